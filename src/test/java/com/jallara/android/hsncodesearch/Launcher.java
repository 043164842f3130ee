/*
 * Drives the app from its launch intent under Robolectric, the way a device launcher would, and
 * prints what a user would see: the splash line, then one line per row of the search list. Splash
 * is opened first, nextStarted waits for it to start the next activity, and type feeds the
 * optional -Dquery text through the search box before each row is bound and printed. The tests
 * reuse the static helpers.
 */
package com.jallara.android.hsncodesearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command, not a test: Robolectric stands in for Android and this class does the
 * launcher's part. Run it with: mvn -q test -Dtest=Launcher -Dquery=coal
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager supplies the launch intent, so this opens whichever activity the
        // manifest marks as the launcher.
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println(((TextView) splash.findViewById(R.id.companys)).getText());

        // If Splash starts nothing, nextStarted returns null and open fails when it reads the
        // component.
        SearchActivity searchActivity = (SearchActivity) open(nextStarted(splash));
        // Without -Dquery the property defaults to empty, and the whole list is printed
        // unfiltered.
        String query = System.getProperty("query", "");
        if (!query.isEmpty()) {
            type(searchActivity, query);
        }
        Contactadapter adapter = searchActivity.contactadapter;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is bound into a fresh holder by hand rather than read from the
            // laid-out RecyclerView, so rows beyond the screen are printed too.
            Contactadapter.MyViewHolder holder = adapter.createViewHolder(searchActivity.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            // The cess column is appended only when binding made other_gst_rate visible for that
            // row.
            String cess = holder.other_gst_rate.getVisibility() == View.VISIBLE ? " | " + holder.other_gst_rate.getText() : "";
            System.out.println(holder.hns_code.getText() + " | " + holder.designation.getText() + " | GST " + holder.gst_rate.getText() + cess);
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Waits up to 10 s for the activity to start another one; null if it starts none. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each check consumes the recorded intent, so a later call sees only a later start; 100
        // polls at 100 ms give the cap of about 10 s.
        for (int i = 0; next == null && i < 100; i++) {
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Types text into the search box and waits until the filter has handed its rows to the list. */
    static void type(SearchActivity activity, String text) throws InterruptedException {
        // A one-element array lets the anonymous observer set a flag that this method can still
        // read, because captured locals must be effectively final.
        final boolean[] changed = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        // The observer is registered before setText, so a notify caused by this edit cannot be
        // missed.
        activity.contactadapter.registerAdapterDataObserver(observer);
        activity.search.setText(text);
        // This allows up to 1000 rounds of 10 ms, about 10 s. Each round idles the main looper so
        // that a notify posted from a worker thread runs and sets the flag.
        for (int i = 0; !changed[0] && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistering means the next call starts with a fresh flag and observers do not pile up
        // on the adapter.
        activity.contactadapter.unregisterAdapterDataObserver(observer);
        // A further 100 ms of looper time lets the RecyclerView lay out the new rows before
        // callers read their holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
