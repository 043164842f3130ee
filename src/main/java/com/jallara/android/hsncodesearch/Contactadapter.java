package com.jallara.android.hsncodesearch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rows are drawn from filterList. DashboardList stays the full source that every filter pass
 * copies from.
 */
public class Contactadapter extends RecyclerView.Adapter<Contactadapter.MyViewHolder> {
    private ArrayList<DataModle> DashboardList;
    String itemValue = "";
    Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView hns_code, product,designation, gst_rate,other_gst_rate;

        LinearLayout mainll;

        MyViewHolder(View view) {
            super(view);
            other_gst_rate = view.findViewById(R.id.other_gst_rate);
            hns_code = view.findViewById(R.id.hns_code);
            designation = view.findViewById(R.id.designation);
            product = view.findViewById(R.id.product);
            gst_rate = view.findViewById(R.id.gst_rate);
            mainll = view.findViewById(R.id.mainll);
           // tf is set in the adapter constructor, which always runs before onCreateViewHolder
           // creates any holder.
           other_gst_rate.setTypeface(tf);
        }
    }
    Typeface tf;
    public Contactadapter(Context mContext, ArrayList<DataModle> DashboardList) {
        this.DashboardList = DashboardList;
        this.context=mContext;
        // Start with every row so the full list shows before any search.
        this.filterList.addAll(DashboardList);
        tf = Typeface.createFromAsset(mContext.getAssets(),"Rupee.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contactview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            final DataModle dataModle = filterList.get(position);
            // Only a leading and a trailing quote are removed here, while the HSN code loses every
            // quote.
            String product = dataModle.getproduct().replaceAll("^\"|\"$", "");
            String hsnCode = dataModle.getHSNcode().replace("\"", "");
            // The HSN code is split after two characters, so "847130" shows as a large bold "84"
            // with a small "7130". A code shorter than two characters throws, and the catch below
            // leaves that row's views as they were.
            String chapter = hsnCode.substring(0, 2);
            String restOfCode = hsnCode.substring(2);

            holder.hns_code.setText(Html.fromHtml("<font size='100' color='#000000'><b>" + chapter + "</font></b><small>" + restOfCode + "</small>"));
            // Highlighting needs at least two search characters. The match is case-sensitive
            // against the upper-cased query, so only upper-case occurrences in the product
            // text are marked. quote and quoteReplacement keep regex and "$" characters in the
            // query literal.
            if (itemValue.length() > 1) {
                product = product.replaceAll(Pattern.quote(itemValue.toUpperCase()), Matcher.quoteReplacement("<font size='70' color='#f5971b' > <b><u>" + itemValue.toUpperCase() + "</b></u></font>"));
                holder.designation.setText(Html.fromHtml(product), TextView.BufferType.SPANNABLE);
            } else {
                holder.designation.setText(Html.fromHtml(product));
            }
            // The CESS line shows only when the trimmed brand field is longer than two
            // characters.
            if (dataModle.getBrandName().trim().length() > 2) {
                holder.other_gst_rate.setVisibility(View.VISIBLE);
                // the Rupee font draws ` as the rupee sign
                String brndamt = dataModle.getBrandName().replace("RS.", "`");
                holder.other_gst_rate.setText("CESS- " + brndamt);
            }else{
                holder.other_gst_rate.setVisibility(View.GONE);
            }
            holder.gst_rate.setText(dataModle.getGSTRate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        if(filterList != null)
        return filterList.size();
        else
         return 0;
    }
    private ArrayList<DataModle> filterList=new ArrayList<>();
    /**
     * itemValue is set at once on the calling thread so the next bind highlights the new text. The
     * matches are found on a worker thread, and filterList takes them on the UI thread, only while
     * no later search has started, before notifyDataSetChanged. context must be an Activity for
     * that cast. A row matches when its brand, HSN code or product contains the trimmed query,
     * ignoring case.
     */
    public void filter(final String text) {
        try {
            itemValue=text.trim();
            // Searching could be complex..so we will dispatch it to a different thread...
            new Thread(new Runnable() {
                @Override public void run() {
                    // Build the matches apart; filterList changes only on the UI thread below
                    final ArrayList<DataModle> matches = new ArrayList<>();
                    if(TextUtils.isEmpty(text.trim())) {
                        matches.addAll(DashboardList);
                    } else {
                        // Iterate in the original List and add it to the matches...
                        for (DataModle item : DashboardList) {
                            if (item.getBrandName().toUpperCase().contains(text.trim().toUpperCase()) || item.getHSNcode().toUpperCase().contains(text.trim().toUpperCase()) || item.getproduct().toUpperCase().contains(text.trim().toUpperCase())) {
                                // Adding Matched items
                                matches.add(item);
                            }
                        }
                    }
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Set on UI Thread, unless a later search has started since
                            if (!text.trim().equals(itemValue)) return;
                            filterList.clear();
                            filterList.addAll(matches);
                            notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
}
}
