/*
 * Keeps the shared DataModle list in a static field; Application.onCreate, which runs before any
 * activity starts, resets it to an empty list.
 */
package com.jallara.android.hsncodesearch;

import android.app.Application;

import java.util.ArrayList;

public class ApplicationGlobalClass extends Application {
    public static ArrayList<DataModle> Setdata = new ArrayList<DataModle>();
    public static DataModle dM = new DataModle();

    @Override
    public void onCreate() {
        super.onCreate();
        Setdata = new ArrayList<DataModle>();

    }
}
