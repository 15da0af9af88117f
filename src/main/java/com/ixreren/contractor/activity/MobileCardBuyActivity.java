/*
 * Opens a screen that only shows the mobile card purchase layout and has no logic of its own.
 */
package com.ixreren.contractor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixreren.contractor.R;

public class MobileCardBuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_card_buy);
    }
}
