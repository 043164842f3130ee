/*
 * Holds one row's brand, product, GST rate and HSN code as strings, each starting empty, so a
 * getter returns null only if null was stored.
 */
package com.jallara.android.hsncodesearch;

import java.util.ArrayList;

public class DataModle {

    String BrandName = "", product = "", GSTRate = "", HSNcode="";
    ArrayList<DataModle> setData;

    public String getHSNcode() {
        return HSNcode;
    }

    public void setHSNcode(String HSNcode) {
        this.HSNcode = HSNcode;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getproduct() {
        return product;
    }

    public void setproduct(String product) {
        this.product = product;
    }


    public String getGSTRate() {
        return GSTRate;
    }

    public void setGSTRate(String GSTRate) {
        this.GSTRate = GSTRate;
    }

    /**
     * Builds a new DataModle instead of filling this one and appends it to the static
     * ApplicationGlobalClass.Setdata list, leaving the receiver unchanged.
     */
    public void setdata( String BrandName, String product, String GSTRate,String HSNCode) {
        DataModle add = new DataModle();
        add.GSTRate = GSTRate;
        add.product = product;
        add.BrandName = BrandName;
        add.HSNcode = HSNCode;
       ApplicationGlobalClass.Setdata.add(add);
    }
}
