/*
 * Opens SearchActivity and checks its list: row contents, the optional cess column, narrowing by
 * HSN code or by word, underlining of matches, and how product text is shown. The helpers open the
 * activity directly, fetch a laid-out row holder, and count the underline spans in a row's
 * description.
 */
package com.jallara.android.hsncodesearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    SearchActivity open() throws Exception {
        return (SearchActivity) Launcher.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    Contactadapter.MyViewHolder row(SearchActivity activity, int position) {
        // This returns null for a position that has no laid-out holder, so the tests only read
        // rows near the top.
        return (Contactadapter.MyViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    int underlines(Contactadapter.MyViewHolder holder) {
        // Matches are marked with spans, so counting UnderlineSpan over the whole description
        // gives the number of highlighted matches.
        return ((Spanned) holder.designation.getText()).getSpans(0, holder.designation.length(), UnderlineSpan.class).length;
    }

    @Test
    public void listsEveryRow() throws Exception {
        // Running Splash first fills ApplicationGlobalClass.Setdata with the 12-row table that the
        // list is built on.
        Robolectric.buildActivity(Splash.class).setup();
        SearchActivity activity = open();
        assertEquals(12, activity.recyclerView.getAdapter().getItemCount());
        Contactadapter.MyViewHolder coal = row(activity, 0);
        assertEquals("2701", coal.hns_code.getText().toString());
        assertEquals("COAL; BRIQUETTES", coal.designation.getText().toString().substring(0, 16));
        assertEquals("5%", coal.gst_rate.getText().toString());
        assertEquals(View.VISIBLE, coal.other_gst_rate.getVisibility());
        assertEquals("CESS- `400 PER TONNE", coal.other_gst_rate.getText().toString());
        // Row 1, whose brand field is empty in the loaded table, shows no cess column.
        assertEquals(View.GONE, row(activity, 1).other_gst_rate.getVisibility());
    }

    @Test
    public void searchNarrowsHighlightsAndClears() throws Exception {
        Robolectric.buildActivity(Splash.class).setup();
        SearchActivity activity = open();
        // The query matches on the HSN code here, and later on the word "coal" against upper-case
        // text, so matching ignores case.
        Launcher.type(activity, "0902");
        assertEquals(1, activity.contactadapter.getItemCount());
        assertEquals("0902", row(activity, 0).hns_code.getText().toString());
        Launcher.type(activity, "coal");
        assertEquals(1, activity.contactadapter.getItemCount());
        assertEquals(2, underlines(row(activity, 0))); // "COAL" stands twice in the row
        // Clearing the box brings back all 12 rows.
        Launcher.type(activity, "");
        assertEquals(12, activity.contactadapter.getItemCount());
    }

    @Test
    public void productKeepsInnerQuotesAndOneLetterIsNotHighlighted() throws Exception {
        ApplicationGlobalClass.dM.setdata("", "\"12\" PIPES\"", "18%", "7306");
        SearchActivity activity = open();
        Launcher.type(activity, "p");
        // The product "\"12\" PIPES\"" shows as 12" PIPES: the leading and trailing quotes are
        // dropped and the inner quote stays.
        assertEquals("12\" PIPES", row(activity, 0).designation.getText().toString());
        assertEquals(0, underlines(row(activity, 0)));
    }

    @Test
    public void rowsChangeOnlyWhenTheListIsTold() throws Exception {
        ApplicationGlobalClass.dM.setdata("", "PIPES", "18%", "7306");
        SearchActivity activity = open();
        // filter does its work off the main thread. The loop waits until a message has been posted
        // to the main looper, which makes the looper no longer idle.
        activity.contactadapter.filter("no such row");
        for (int i = 0; shadowOf(Looper.getMainLooper()).isIdle() && i < 1000; i++) {
            Thread.sleep(10);
        }
        // Until the looper runs the posted notify, the adapter still reports its old count.
        assertEquals(1, activity.contactadapter.getItemCount()); // the worker has posted its notify
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper is idled, the notify has run and the adapter reports the empty result.
        assertEquals(0, activity.contactadapter.getItemCount());
    }
}
