/*
 * Checks that calling setdata on the shared DataModle ApplicationGlobalClass.dM builds a new row
 * and appends it to ApplicationGlobalClass.Setdata, while dM's own fields stay empty.
 */
package com.jallara.android.hsncodesearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataModleTest {

    @Test
    public void setdataAppendsRowAndLeavesModelUnchanged() {
        DataModle dM = ApplicationGlobalClass.dM;
        dM.setdata("12%", "AERATED WATERS", "28%", "2202");
        DataModle row = ApplicationGlobalClass.Setdata.get(ApplicationGlobalClass.Setdata.size() - 1);
        // Joining the four getters with "|" checks brand, product, rate and code in one assertion,
        // in the order that setdata takes them.
        assertEquals("12%|AERATED WATERS|28%|2202", row.getBrandName() + "|" + row.getproduct() + "|" + row.getGSTRate() + "|" + row.getHSNcode());
        // dM only serves as a factory here, and all four of its own fields read as empty strings.
        assertEquals("|||", dM.getBrandName() + "|" + dM.getproduct() + "|" + dM.getGSTRate() + "|" + dM.getHSNcode());
    }
}
