/*
 * Inflates the van ledger detail layout through its generated view binding and sets the binding's
 * root as the content view; nothing else is read, loaded or wired here.
 */
package com.melratix.sanfmcg.activity.report;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.databinding.ActivityVanLedgerDetailBinding;

/**
 * Opened from a row of the van ledger report. The report starts it with no extras and its layout
 * (activity_van_ledger_detail) holds only the container, so the screen shows that container; back
 * returns to the report.
 */
public class VanLedgerDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding stays local because no view is touched after inflation.
        ActivityVanLedgerDetailBinding binding = ActivityVanLedgerDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
