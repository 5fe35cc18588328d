/*
 * Hosts the report screen as a ReportFragment inside fl_container, with a back button in place of
 * the menu. The isHideToolbar extra picks the fragment's argument: true gives newInstance(1),
 * while false or absent gives newInstance(2).
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.report.ReportFragment;

public class ReportActivity extends AppCompatActivity {
    boolean isHideToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        tv_title.setText("REPORTS");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        Intent intent = getIntent();
        if (intent.hasExtra("isHideToolbar"))
            isHideToolbar = intent.getBooleanExtra("isHideToolbar", false);

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The tag check keeps a fragment restored after recreation, such as a rotation, from
        // having a second copy added on top of it.
        if (getSupportFragmentManager().findFragmentByTag("report_fragment") == null)
            loadFragment(ReportFragment.newInstance(isHideToolbar? 1:2));
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fl_container, fragment, "report_fragment");
        // onBackPressed finishes the activity without popping this back stack entry.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
