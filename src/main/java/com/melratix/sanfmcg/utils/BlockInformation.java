/*
 * Keeps the user on this screen until automatic time is turned on. The button opens the system
 * date settings. Every onResume, including the return from those settings, reads
 * Settings.Global.AUTO_TIME; when it reads 1, the app's launch activity is started in a new,
 * cleared task and this screen closes.
 */
package com.melratix.sanfmcg.utils;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;

/**
 * Shown instead of every screen while automatic date and time is off (SanSalesApplication starts
 * it in a cleared task). It offers the date settings, and once automatic time is on again it
 * starts the app afresh.
 */
public class BlockInformation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_information);
        Button openSettings = findViewById(R.id.btn_open_date_settings);
        openSettings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_DATE_SETTINGS)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default 0 counts a missing setting as off, so the block stays in place.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launch);
            }
            // finish runs even when no launch intent exists, so the block never stays on screen
            // once automatic time is on.
            finish();
        }
    }
}
