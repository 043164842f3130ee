/*
 * Round-trips a string, an int and a boolean through Pref against the Robolectric application
 * context. It also checks that each getter returns the caller's default when the key is absent or
 * holds a value of another type.
 */
package com.jallara.android.hsncodesearch;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {

    Context context = RuntimeEnvironment.getApplication();
    Pref pref = new Pref();

    @Test
    public void savesAndReadsBack() {
        pref.saveToPrefs(context, "name", "coal");
        pref.saveToPrefsInt(context, "count", 7);
        pref.saveToPrefsBoolean(context, "seen", true);
        assertEquals("coal", pref.getFromPrefs(context, "name", null));
        // The getters return boxed Integer and Boolean values, hence the comparisons with
        // Integer.valueOf and Boolean.TRUE.
        assertEquals(Integer.valueOf(7), pref.getFromPrefsInt(context, "count", 0));
        assertEquals(Boolean.TRUE, pref.getFromPrefsBoolean(context, "seen", false));
    }

    @Test
    public void returnsDefaultForAbsentKeyOrOtherType() {
        pref.saveToPrefs(context, "name", "coal");
        assertEquals("none", pref.getFromPrefs(context, "absent", "none"));
        // "name" holds a String, so reading it as an int or a boolean gives back the defaults 3
        // and false instead of throwing.
        assertEquals(Integer.valueOf(3), pref.getFromPrefsInt(context, "name", 3));
        assertEquals(Boolean.FALSE, pref.getFromPrefsBoolean(context, "name", false));
    }
}
