/*
 * Sets up a toolbar with only a back button and a caption from the setup table, then adds
 * AddRetailerFragment once into fl_container. Every way out finishes with RESULT_OK and a boolean
 * loadList extra, so the caller can tell whether to reload.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.AddRetailerFragment;

/**
 * Hosts AddRetailerFragment outside MainActivity (the "add new retailer" link of the secondary
 * call). The fragment reads masterSyncList from here and, once the new retailer is saved and the
 * retailer list reloaded, presses back, which tells the caller to reload its list.
 */
public class AddNewRetailerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_retailer);
        initViews();
    }

    private void initViews() {
        ImageButton ib_menubtn = findViewById(R.id.menubtn);
        TextView tvtitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        // The caption comes from the "DrCap" setup entry, defaulting to "Retailer", so the title
        // reads "Add New Retailer" when unset.
        String DR = Constant.getInstance().getSetup("DrCap", "Retailer", new DBController(this));
        tvtitle.setText("Add New " + DR);
        ib_home.setVisibility(View.GONE);
        ib_menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The toolbar back button closes without asking the caller to reload.
        ib_menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("loadList", false);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        boolean isHideToolbar = false;
        Intent intent = getIntent();
        // Without the extra, or with it false, the fragment gets mode 2.
        if (intent.hasExtra("isHideToolbar")) {
            isHideToolbar = intent.getBooleanExtra("isHideToolbar", false);
        }
        // Mode 1 hides the fragment's own toolbar and makes it use this activity's masterSyncList.
        if (getSupportFragmentManager().findFragmentByTag("add_retailer_fragment") == null) {
            // After a recreation the fragment manager restores the tagged fragment, so the check
            // stops a second copy being added.
            loadFragment(AddRetailerFragment.newInstance(isHideToolbar ? 1 : 2));
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, fragment, "add_retailer_fragment");
        // Back never pops this entry: onBackPressed is overridden without calling super, so it
        // finishes the activity instead, reporting loadList true.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("loadList", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
