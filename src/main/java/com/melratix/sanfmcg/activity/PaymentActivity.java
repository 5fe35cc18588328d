/*
 * Hosts PaymentFragment for one retailer, passing on the retailer id and name, the source flag and
 * the order type from the intent extras. The defaults are empty strings, 0 and "SecOrder". The
 * fragment is added once under the tag "payment_fragment" and gets these values as its arguments.
 * Leaving returns RESULT_OK with a loadList extra: false from the back arrow and true from the
 * system back.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.PaymentFragment;

public class PaymentActivity extends BaseActivity {
    String retailerId = "";
    String retailerName = "";
    int activityFromSec = 0;
    String orderType = "SecOrder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);

        initViews();
    }

    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        // When true, the fragment is created with mode 1; otherwise it gets mode 2.
        boolean isHideToolbar = false;

        tv_title.setText("Payments");
        ib_home.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        Intent intent = getIntent();
        if (intent.hasExtra("isHideToolbar"))
            isHideToolbar = intent.getBooleanExtra("isHideToolbar", false);

        if (intent.hasExtra("activityFromSec"))
            activityFromSec = intent.getIntExtra("activityFromSec", 0);

        if (intent.hasExtra("retailerId"))
            retailerId = intent.getStringExtra("retailerId");

        if (intent.hasExtra("retailerName"))
            retailerName = intent.getStringExtra("retailerName");

        if (intent.hasExtra("orderType"))
            orderType = intent.getStringExtra("orderType");

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("loadList", false);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });

        // The tag check stops a second fragment being added when the activity is recreated and the
        // FragmentManager has already restored the first.
        if (getSupportFragmentManager().findFragmentByTag("payment_fragment") == null)
            loadFragment(PaymentFragment.newInstance(isHideToolbar ? 1 : 2));
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_container, fragment, "payment_fragment");
        // Because onBackPressed is overridden below without calling super, the back key finishes
        // the activity instead of popping this entry.
        transaction.addToBackStack(null);

        Bundle bundle = new Bundle();
        bundle.putString("retailerId", retailerId);
        bundle.putString("retailerName", retailerName);
        bundle.putInt("activityFromSec", activityFromSec);
        bundle.putString("orderType", orderType);
        // Arguments are attached before commit, while the fragment is not yet added.
        fragment.setArguments(bundle);

        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("loadList", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
