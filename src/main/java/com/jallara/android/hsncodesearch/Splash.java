/*
 * Shows a splash screen with an HTML caption that opens a web page when tapped. A background
 * thread launches SearchActivity after a delay and then finishes this activity. Meanwhile onCreate
 * parses the bundled CSV raw resource into ApplicationGlobalClass.Setdata on the main thread, so
 * the list is filled before onCreate returns.
 */
package com.jallara.android.hsncodesearch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class Splash extends Activity {


    TextView company;

    public static String name = "<b>HSN Finder by Acme Labs</b><br>Last Updated - December 2018</br>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_page);

        company = findViewById(R.id.companys);
        company.setText(Html.fromHtml(name));

        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent website = new Intent(Intent.ACTION_VIEW);
                website.setData(Uri.parse("http://www.vendor.example/gst.php"));
                startActivity(website);
            }
        });


        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // sleep takes milliseconds, so the switch comes about three seconds after
                    // onCreate; an interrupt falls into the empty catch and skips the launch.
                    sleep(3000);
                    Intent i = new Intent(Splash.this, SearchActivity.class);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                }
            }
        };
        splashThread.start();

        InputStream inputStream = getResources().openRawResource(R.raw.csvhsn);
        CSVFile csvFile = new CSVFile(inputStream);

        try {
            // Replaces the list reference rather than adding to it, so rows added earlier through
            // DataModle.setdata are dropped; on an encoding error the previous list stays.
            ApplicationGlobalClass.Setdata = csvFile.read();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns each line of the stream into one DataModle, split on the literal "/=". The four fields
     * are brand, product, GST rate and HSN code, in that order.
     */
    private class CSVFile {
        InputStream inputStream;

        public CSVFile(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        public ArrayList<DataModle> read() throws UnsupportedEncodingException {
            ArrayList<DataModle> resultList = new ArrayList<>();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "ISO-8859-1"));
            try {

                String csvLine;

                String split = "/=";
                while ((csvLine = br.readLine()) != null) {
                    // split drops trailing empty strings, so "a/=b/=5/=" yields three fields and
                    // row[3] throws ArrayIndexOutOfBoundsException, which the IOException catch
                    // does not handle.
                    String[] row = csvLine.split(split);
                    DataModle dataModle = new DataModle();
                    dataModle.setBrandName(row[0]);
                    dataModle.setproduct(row[1]);
                    dataModle.setGSTRate(row[2]);
                    dataModle.setHSNcode(row[3]);
                    resultList.add(dataModle);
                }
            } catch (IOException ex) {
                Log.e("Main", ex.getMessage());
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("Main", e.getMessage());
                }
            }
            return resultList;
        }
    }
}
