/*
 * Shows either the start-expense or end-expense screen in one activity, choosing by the "type"
 * extra and passing "selected_day" to the chosen fragment. The toolbar back button returns
 * RESULT_OK with "loadList" false, while the system back key returns it with true, so the caller
 * can tell which exit was taken.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.EndExpenseFragment;
import com.melratix.sanfmcg.ui.StartExpenseFragment;

public class start_end_exp_activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_end_exp);
        initViews();
    }

    private void initViews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.ib_home).setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        Intent intent = getIntent();

        if (intent.hasExtra("isHideToolbar")) {
            // The flag is read but currently has no effect on the layout.
            intent.getBooleanExtra("isHideToolbar", false);
        }

        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("loadList", false);
                setResult(RESULT_OK, i);
                finish();
            }
        });

        String type = intent.getStringExtra("type");

        String selectedDate = intent.getStringExtra("selected_day");
        // The "type" extra must be present, or equals throws a NullPointerException; any value
        // other than "start" gives the end screen.
        if (type.equals("start"))
            title.setText("Start Expense");
        else
            title.setText("End Expense");

        Fragment fragment = type.equals("start") ? StartExpenseFragment.newInstance(type, selectedDate) :
                EndExpenseFragment.newInstance(type, selectedDate);
        // A recreated activity restores its fragments itself, so this tag check keeps a second
        // copy from being added on top.
        if (getSupportFragmentManager().findFragmentByTag("add_retailer_fragment") == null)
            loadFragment(fragment);
    }


    private void loadFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction
                = getSupportFragmentManager().beginTransaction();
        // This tag must match the one checked in initViews.
        transaction.add(R.id.fl_container, fragment, "add_retailer_fragment");
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra("loadList", true);
        setResult(RESULT_OK, intent);
        finish();

    }
}
