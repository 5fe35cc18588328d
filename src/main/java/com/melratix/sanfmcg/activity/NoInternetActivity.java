/*
 * Gives a single retry button that checks connectivity through Constant.isNetworkAvailable: while
 * offline it only shows a toast, and once online it finishes.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.EodReportActivity;
import com.melratix.sanfmcg.databinding.ActivityNoInternetBinding;
import com.melratix.sanfmcg.singleton.Constant;

/**
 * Shown in place of a screen that needs the network while the device is offline. Retry goes back
 * once the network is there; the EOD report, which closes itself before opening this screen
 * ("eodflag" 1), is opened again for the same "reportDate".
 */
public class NoInternetActivity extends AppCompatActivity {
    ActivityNoInternetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvNoInternet.setText(getString(R.string.please_check_internet_connection));
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.isNetworkAvailable(NoInternetActivity.this)) {
                    // "eodflag" defaults to 0, so only callers that pass 1 get the report
                    // reopened, and the date is passed on under the key "reportDateNew".
                    if (getIntent().getIntExtra("eodflag", 0) == 1) {
                        Intent intent = new Intent(NoInternetActivity.this, EodReportActivity.class);
                        intent.putExtra("reportDateNew", getIntent().getStringExtra("reportDate"));
                        startActivity(intent);
                    }
                    // Runs after startActivity in both cases, so this screen leaves the back stack
                    // whether or not the report is reopened.
                    finish();
                } else {
                    Toast.makeText(NoInternetActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
