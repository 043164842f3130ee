/*
 * Shows the shared rows in a vertical RecyclerView and narrows them as the user types. Every
 * change to the search box's text goes to the adapter's filter, which decides which rows stay in
 * the list.
 */
package com.jallara.android.hsncodesearch;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class SearchActivity extends Activity {


    EditText search;
    RecyclerView recyclerView;
    Contactadapter contactadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        search = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the shared ApplicationGlobalClass.Setdata list, so this screen
        // shows whatever rows that list holds when the activity is created.
        contactadapter = new Contactadapter(this, ApplicationGlobalClass.Setdata);
        recyclerView.setAdapter(contactadapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including the one that clears the box, so the filter
                // also receives an empty string; the tests show that an empty query brings back
                // the full list.
                contactadapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
