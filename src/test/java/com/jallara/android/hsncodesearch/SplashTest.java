/*
 * Before each test, launches the app through its launch intent, then checks the splash screen. It
 * verifies the application and launcher classes, the text shown, the table loaded into
 * ApplicationGlobalClass.Setdata, the page that a tap on the text opens, and the later hand-over
 * to SearchActivity.
 */
package com.jallara.android.hsncodesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    Context context;
    Activity splash;

    @Before
    public void launch() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Each test gets a fresh splash that has already been created, started and resumed.
        splash = Launcher.open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void startShowsSplashLine() {
        assertTrue(context instanceof ApplicationGlobalClass);
        assertTrue(splash instanceof Splash);
        // trim() drops the surrounding whitespace, so only the two lines of text are compared.
        assertEquals("HSN Finder by Acme Labs\nLast Updated - December 2018",
                ((TextView) splash.findViewById(R.id.companys)).getText().toString().trim());
    }

    @Test
    public void loadsTable() {
        assertEquals(12, ApplicationGlobalClass.Setdata.size());
        DataModle coal = ApplicationGlobalClass.Setdata.get(0);
        assertEquals("RS.400 PER TONNE", coal.getBrandName());
        assertTrue(coal.getproduct().startsWith("COAL; BRIQUETTES"));
        assertEquals("5%", coal.getGSTRate());
        assertEquals("2701", coal.getHSNcode());
        // Row 1 has an empty brand field, while coal's brand field holds its per-tonne charge.
        assertEquals("", ApplicationGlobalClass.Setdata.get(1).getBrandName());
    }

    @Test
    public void tapOpensMakersPage() {
        splash.findViewById(R.id.companys).performClick();
        // The click starts an ACTION_VIEW intent, which Robolectric records instead of opening.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://www.vendor.example/gst.php", page.getDataString());
    }

    @Test
    public void handsOverToSearchAfterThreeSeconds() throws Exception {
        // Nothing has been started right after launch, so the hand-over is delayed, and
        // nextStarted then waits for it.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = Launcher.nextStarted(splash);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that Splash called finish after starting the search screen, which
        // takes it off the back stack.
        assertTrue(splash.isFinishing());
    }
}
