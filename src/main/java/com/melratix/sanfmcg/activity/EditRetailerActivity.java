/*
 * Hosts the edit-retailer fragment and returns a "loadList" flag to the caller when it closes. It
 * sets the title from a setup caption, reads the retailer id, town code, town name, name and
 * toolbar mode from the intent, and adds the fragment once under a fixed tag. The toolbar back
 * button returns RESULT_OK with loadList false, while the system back returns RESULT_OK with
 * loadList true, so the caller can decide whether to reload its list.
 */
package com.melratix.sanfmcg.activity;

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
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.EditRetailerFragment;

public class EditRetailerActivity extends AppCompatActivity {
    /**
     * Absent extras leave these at the empty-string default, which is what the fragment then
     * receives.
     */
    String id="",townCode="",name="",town_name="";
    DBController dbController;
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
        Constant cc = Constant.getInstance();
        DBController dd = new DBController(this);
        // The title word comes from Constant.getSetup for key "DrCap", with "Retailer" passed
        // alongside; the result is prefixed with "Edit ".
        String DR = cc.getSetup("DrCap", "Retailer", dd);
        String title = "Edit ";
        title += DR;
        tvtitle.setText(title);
        ib_home.setVisibility(View.GONE);
        ib_menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(EditRetailerActivity.this);
        Intent intent =getIntent();
        boolean isHideToolbar=false;
        // This flag picks the fragment's first argument below: true gives 1, false or absent gives
        // 2.
        if(intent.hasExtra("isHideToolbar")) {
             isHideToolbar = intent.getBooleanExtra("isHideToolbar",false);
        }
        ib_menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("loadList",false);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        if(intent.hasExtra("id")){
            id = intent.getStringExtra("id");
        }
        if(intent.hasExtra("town_code")){
            townCode = intent.getStringExtra("town_code");
        }
        if(intent.hasExtra("town_name")){
            town_name = intent.getStringExtra("town_name");
        }
        if(intent.hasExtra("name")){
            name = intent.getStringExtra("name");
        }
        // On recreation the fragment manager restores the tagged fragment itself, so this check
        // stops a second copy being added on top of it.
        if (getSupportFragmentManager().findFragmentByTag("edit_retailer_fragment") == null) {
            loadFragment(EditRetailerFragment.newInstance(isHideToolbar?1:2,name,town_name,id,townCode,1));
        }
    }
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container,fragment,"edit_retailer_fragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * The base method is not called, so the back-stack entry added in loadFragment is never popped
     * here; back always finishes the activity with loadList true.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("loadList",true);
        setResult(Activity.RESULT_OK, intent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
