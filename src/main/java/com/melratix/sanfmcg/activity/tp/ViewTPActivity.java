/*
 * Shows one tour-plan entry taken from the launching intent's "tp" serializable extra, and reveals
 * each detail row only when its value is present. initViews runs once from onCreate. It first
 * reads the "Tp_based_Retailer" setup into retailerSetup, then fills the rows, resolving
 * joint-work ids against a cached user list. While the plan is unconfirmed, an edit button opens
 * PlanActivity through someActivityResultLauncher. Its result either finishes this screen with a
 * "closeActivity" result for the caller or just finishes it. Missing plan data shows a toast and
 * finishes.
 */
package com.melratix.sanfmcg.activity.tp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.TPModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewTPActivity extends AppCompatActivity {

    /**
     * Field used for the setup lookup in initViews; the plan-filling code below creates and uses
     * its own local instance instead.
     */
    DBController dbController;
    /**
     * Only the value 1 lets the retailer row appear; any other value, including the default 0,
     * keeps it hidden.
     */
    int retailerSetup = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_tpactivity);
        initViews();
    }

    private void initViews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView _mTitle = findViewById(R.id.tv_title);
        ImageButton btn_home = findViewById(R.id.ib_home);
        dbController = new DBController(getApplicationContext());
        // The second argument is the default used by getSetup, so a missing setup behaves as
        // "off".
        retailerSetup = Constant.getInstance().getSetup("Tp_based_Retailer", 0, dbController);

        _mTitle.setText(getString(R.string.add_tp_entry));
        btn_home.setVisibility(View.VISIBLE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and the system back both end in onBackPressed, which finishes
                // without setting a result.
                onBackPressed();
            }
        });


        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home closes this screen and asks the caller to close too, through the result set
                // in closePreviousActivity.
                closePreviousActivity();
            }
        });

        Intent i = getIntent();
        ImageButton btn_edit = findViewById(R.id.ib_edit);

        // Both conditions must hold; an absent extra or a null value falls to the final else,
        // which shows a toast and finishes.
        if (i.hasExtra("tp") && i.getSerializableExtra("tp") != null) {
            TPModel tp = (TPModel) i.getSerializableExtra("tp");
            if (tp != null) {
                TextView tpDetails = findViewById(R.id.tv_tour_plan_details);
                TextView hq = findViewById(R.id.tv_hq);
                TextView worktype = findViewById(R.id.tv_work_type);
                TextView dist = findViewById(R.id.tv_distributor);
                TextView jntWork = findViewById(R.id.tv_joint_work);
                TextView route = findViewById(R.id.tv_route);
                TextView etRetailer = findViewById(R.id.tv_retailer);
                TextView remarks = findViewById(R.id.tv_remarks);
                TextView tv_pob = findViewById(R.id.tv_pob);
                TextView tv_sob = findViewById(R.id.tv_sob);

                tpDetails.setText(getString(R.string.tour_plan_details) + " " + tp.getDate());

                if (tp.getHQName() != null && !tp.getHQName().equals("")) {
                    hq.setVisibility(View.VISIBLE);
                    hq.setText(getString(R.string.hq_name) + " " + tp.getHQName());
                }

                if (tp.getWorktypeName() != null && !tp.getWorktypeName().equals("")) {
                    worktype.setVisibility(View.VISIBLE);
                    worktype.setText(tp.getWorktypeName());
                }
                // This local shadows the field, and every setup lookup in the rows below goes
                // through it.
                DBController dbController = new DBController(ViewTPActivity.this);

                if (tp.getWorkedWithName() != null && !tp.getWorkedWithName().equals("")) {
                    dist.setVisibility(View.VISIBLE);
                    // The label prefix comes from the "StkCap" setup, falling back to
                    // "Distributor" when that setup is missing.
                    dist.setText(Constant.getInstance().getSetup("StkCap", "Distributor", dbController) + " Name : " + tp.getWorkedWithName());
                }

                if (tp.getJointWorkName1() != null && !tp.getJointWorkName1().equals("")) {
                    jntWork.setVisibility(View.VISIBLE);
                    // Names are stored joined by "$$", and the escaped regex turns "A$$B" into "A,
                    // B". The joint-work block further down may overwrite this text.
                    jntWork.setText("Joint Work : " + tp.getJointWorkName1().replaceAll("\\$\\$", ", "));
                }

                if (tp.getRouteName() != null && !tp.getRouteName().equals("")) {
                    route.setVisibility(View.VISIBLE);
                    route.setText(Constant.getInstance().getSetup("StkRoute", "Route", dbController) + " : " + tp.getRouteName().replaceAll("\\$\\$", ", "));
                }

                // The retailer row needs a non-empty name and retailerSetup equal to 1, and the
                // inner check also excludes work type code 7.
                if (tp.getRetailerName() != null && !tp.getRetailerName().isEmpty() && retailerSetup == 1) {
                    if (tp.getWorktypeCode() != 7) {
                        etRetailer.setVisibility(View.VISIBLE);
                        etRetailer.setText(Constant.getInstance().getSetup("vwDoctor_Master_APP", "Retailer", dbController) + " : " + tp.getRetailerName().replaceAll("\\$\\$", ", "));
                    }
                }

                // A null getWorktypeName() simply does not match here, as in the guarded use
                // above. The match is exact and case-sensitive against "Field Work".
                if ("Field Work".equals(tp.getWorktypeName())) {
                    if (tp.getPob() != null && !tp.getPob().isEmpty()) {
                        tv_pob.setVisibility(View.VISIBLE);
                        tv_pob.setText("POB :  " + tp.getPob());
                    }
                }
                // SOB uses the same exact "Field Work" match as POB and has its own non-empty
                // check, so either row can show without the other.
                if ("Field Work".equals(tp.getWorktypeName())) {
                    if (tp.getSob() != null && !tp.getSob().isEmpty()) {
                        tv_sob.setVisibility(View.VISIBLE);
                        tv_sob.setText("SOB :  " + tp.getSob());
                    }
                }

                // Turns the "$$"-joined id list into user names from the cached salesforce_master
                // JSON. For example, "12$$15" splits into ["12","15"], and the names whose "id"
                // matches are appended in that id order. A value made only of separators, such as
                // "$$", splits to an empty array, which the length check skips.
                if (tp.getJointWorkName() != null && !tp.getJointWorkName().equals("")) {
                    String[] ids = tp.getJointWorkName().split("\\$\\$");
                    if (ids.length > 0) {
                        // The cached response is looked up under a key built from getRsfCode
                        // followed by "salesforce_master".
                        String allUser = dbController.getResponse(Constant.getRsfCode("", this) + "salesforce_master");
                        StringBuilder sb = new StringBuilder();
                        for (String id : ids) {
                            try {
                                // The array is parsed again for every id, and a JSONException is
                                // caught per id. That id then adds nothing, while the other ids
                                // are still resolved.
                                JSONArray array = new JSONArray(allUser);
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject obj = array.getJSONObject(j);
                                    if (obj.getString("id").equals(id)) {
                                        // A separator is added only once something has been
                                        // appended, so the result has no leading comma.
                                        if (!sb.toString().equals(""))
                                            sb.append(", ");
                                        sb.append(obj.getString("name"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // This replaces any text set from getJointWorkName1 and shows the row even
                        // when no id matched, leaving just "Joint Work : ".
                        jntWork.setText("Joint Work : " + sb.toString());
                        jntWork.setVisibility(View.VISIBLE);
                    }
                }


                // Remarks are always written. String concatenation renders a null remark as the
                // text "null".
                remarks.setText(getString(R.string._remarks) + " " + tp.getRemarks());


                // Only plans with getConfirmed() equal to 0 get a visible, wired edit button;
                // otherwise the button keeps its layout state.
                if (tp.getConfirmed() == 0) {
                    btn_edit.setVisibility(View.VISIBLE);
                    btn_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // PlanActivity gets the date on its own plus the whole TPModel
                            // serialized by Gson under "tpPlan".
                            Intent i = new Intent(ViewTPActivity.this, PlanActivity.class);
                            i.putExtra("isHideToolbar", true);
                            i.putExtra("tour_date", tp.getDate());
                            Gson gson = new Gson();
                            String jsonInString = gson.toJson(tp);
                            i.putExtra("tpPlan", jsonInString);
                            // The result comes back to the callback registered in
                            // someActivityResultLauncher.
                            someActivityResultLauncher.launch(i);
                        }
                    });
                }
            } else {
                Toast.makeText(this, "invalid TP data", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        } else {
            Toast.makeText(this, "invalid TP data", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * The launcher is created in a field initializer, so registration happens before onCreate, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Intent data = result.getData();
                    // Only RESULT_OK is handled. When "closeActivity" is present it wins over
                    // "isNavigateTocalendar", and the screen reacts only when the chosen extra is
                    // true.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        if (data != null && data.hasExtra("closeActivity")) {
                            if (data.getBooleanExtra("closeActivity", false)) {
                                // Passes the close request on to this screen's own caller.
                                closePreviousActivity();
                            }
                        } else if (data != null && data.hasExtra("isNavigateTocalendar")) {
                            if (data.getBooleanExtra("isNavigateTocalendar", false)) {
                                // Returns to the caller without a result.
                                onBackPressed();
                            }
                        }


                    }


                }
            });


    /**
     * These lifecycle overrides only call through to super.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets RESULT_OK with "closeActivity" true before finishing, so a caller handling results like
     * this screen does can close in turn.
     */
    private void closePreviousActivity() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("closeActivity", true);
        ViewTPActivity.this.setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
