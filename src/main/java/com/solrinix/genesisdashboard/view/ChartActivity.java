/*
 * Shows the chart screen by inflating its layout, with no logic of its own beyond that.
 */
package com.solrinix.genesisdashboard.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinix.genesisdashboard.R;

public class ChartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
    }
}
