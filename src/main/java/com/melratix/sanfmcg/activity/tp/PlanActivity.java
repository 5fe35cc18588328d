/*
 * Hosts MyDayPlanFragment in fl_container under a toolbar with a back arrow, and reports back to
 * its caller when closed. initViews reads the optional isHideToolbar, tpPlan and tour_date extras.
 * It chooses the tour-plan view when isHideToolbar is true and the my-day-plan view otherwise.
 */
package com.melratix.sanfmcg.activity.tp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;

public class PlanActivity extends AppCompatActivity {

    String tpPlan = "";
    String tourDate = "";
    boolean isHideToolbar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        initViews();
    }

    private void initViews() {
        ImageButton backBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        tv_title.setText(getString(R.string.add_tp_entry));
        ib_home.setVisibility(View.GONE);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        Intent intent = getIntent();
        if (intent.hasExtra("isHideToolbar")) {
            isHideToolbar = intent.getBooleanExtra("isHideToolbar", false);
        }
        if (intent.hasExtra("tpPlan")){
            tpPlan=intent.getStringExtra("tpPlan");
        }
        if (intent.hasExtra("tour_date")){
            tourDate=intent.getStringExtra("tour_date");
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The tag check keeps a recreated activity, whose fragment manager has already restored
        // tp_fragment, from adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag("tp_fragment") == null)
            loadFragment(MyDayPlanFragment.newInstance(isHideToolbar ? MyDayPlanFragment.VIEW_TOUR_PLAN : MyDayPlanFragment.VIEW_MY_DAY_PLAN, tpPlan,tourDate));
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, fragment, "tp_fragment");
        // The fragment goes on the back stack, but onBackPressed is overridden, so back closes the
        // activity instead of popping the fragment.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        SanSalesApplication.printUsrLog("PlanActivity", "onBackPressed: Called ");
        // Both the toolbar arrow and the system back key end here with RESULT_OK and
        // isNavigateTocalendar set to true.
        Intent result = new Intent();
        result.putExtra("isNavigateTocalendar", true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
