/*
 * Shows one saved custom-form entry as read-only rows, built at run time from a server reply.
 * initViews reads the moduleId, entryId, sfCode and mode extras and calls getCustomDataDetails,
 * which asks CommonViewModel for the entry detail and, for modes 5 and 6, fills the check-in and
 * check-out times. Fields whose stored value is looked up in a master list (types CM, RM, SSM, SMM
 * with a source set) each send one master-data request. The shared counter in onMasterFinished
 * runs loadData only after every such request has answered or failed; with no such fields,
 * loadData runs at once. loadData draws a header per group and a label/value row per field, using
 * getHasMapList for master values, extractAmount for number-currency values and an S3 download for
 * photo fields.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instance state ties the steps together: getCustomDataDetails fills master_list, the master
 * callbacks count into masterResponseCount, and loadData reads the two parsed JSON arrays that are
 * handed along from the first reply.
 */
public class CustomDataDetPreviewActivity extends AppCompatActivity {
    /**
     * Static, so every instance of this activity shares these two; each call to initViews replaces
     * them with new ones built from the application context.
     */
    static TransferUtility transferUtility;
    static Util util;
    /**
     * Both stay "" when the launching intent lacks the extra, and that empty text is sent to the
     * server as it is.
     */
    String moduleId = "", entryId = "";
    private CommonViewModel commonViewModel;

    LinearLayout dynamic_data_layout;
    /**
     * Gains one model for each group that loadData walks, with that group's id, name and table
     * name.
     */
    ArrayList<dynamicDataModel> group_list = new ArrayList<>();
    TextView tv_no_data;
    /**
     * Starts as the code from Constant.getRsfCode and is replaced by the sfCode extra when
     * present. It is sent as "data" in the detail request and passed as the third argument of
     * getData13_1.
     */
    String currentRsfCode = "";
    TextView checkin, checkout;
    DBController dbController;
    /**
     * Fields whose values need a master list. Its size is both the number of master requests sent
     * and the count that onMasterFinished waits for.
     */
    ArrayList<dynamicDataModel> master_list = new ArrayList<>();
    Context context;
    /**
     * Read from the intent, default 0. Modes 5 and 6 show the check-in/out row and make the
     * reply's Time_Detail array be parsed. The value is also sent to the server.
     */
    int mode = 0;
    /**
     * Hold the last InTime and OutTime found in Time_Detail. They stay "" when no entry has the
     * key.
     */
    String inTime = "", outTime = "";
    /**
     * Incremented once per finished master request, whether it succeeded or failed. It is never
     * reset, so it counts all requests made during this activity's life.
     */
    int masterResponseCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_data_preview_report);
        // setContentView must run first, because initViews finds every view by id in that layout.
        initViews();
    }

    public void initViews() {
        ImageButton iv_back = findViewById(R.id.menubtn);
        ImageButton ib_home = findViewById(R.id.ib_home);
        TextView tv_title = findViewById(R.id.tv_title);
        LinearLayout checkInOutLayout = findViewById(R.id.ll_checkinout);
        tv_no_data = findViewById(R.id.tv_no_data);
        checkin = findViewById(R.id.tv_checkinn);
        checkout = findViewById(R.id.tv_checkoutt);
        dynamic_data_layout = findViewById(R.id.ll_dynamic_data);
        // Kept hidden while data loads so no partial form shows. loadData makes it visible.
        dynamic_data_layout.setVisibility(View.GONE);
        util = new Util();
        // Built here, before any loadData run, because previewphoto uses this static utility to
        // download photo fields.
        transferUtility = util.getTransferUtility(getApplicationContext());
        tv_title.setText("Form Details");
        ib_home.setVisibility(View.GONE);
        // The menu button is reused as a back button: new icon, and a tap goes through
        // onBackPressed.
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Default code, replaced below when the intent carries an sfCode extra.
        currentRsfCode = Constant.getRsfCode("", this);
        dbController = new DBController(this);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        // The view model must be initialised before getCustomDataDetails calls getData13_1 on it.
        commonViewModel.init();
        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one keeps the field's default.
        if (intent.hasExtra("moduleId")) {
            moduleId = intent.getStringExtra("moduleId");
        }
        if (intent.hasExtra("entryId")) {
            entryId = intent.getStringExtra("entryId");
        }
        if (intent.hasExtra("sfCode")) {
            currentRsfCode = intent.getStringExtra("sfCode");
        }
        if (intent.hasExtra("mode")) {
            mode = intent.getIntExtra("mode", 0);
        }

        // Only modes 5 and 6 show the check-in/out row. The reply handler uses the same test to
        // decide whether to parse Time_Detail.
        if (mode == 5 || mode == 6)
            checkInOutLayout.setVisibility(View.VISIBLE);
        else checkInOutLayout.setVisibility(View.GONE);


        // Called last, after mode and currentRsfCode are final, because the request body and the
        // reply handling both read them.
        getCustomDataDetails(moduleId, entryId);

    }


    /**
     * Requests the detail of one entry and turns the reply into master-list requests or a direct
     * loadData call. The progress dialog is cancelled on every path: here on an empty reply or an
     * error, or later in onMasterFinished once the masters are done.
     */
    private void getCustomDataDetails(String moduleId, String entryID) {
        ProgressDialog.
                showWithText(this, getApplicationContext().getString(R.string.data_loading));
        // Commas are removed from the division code before sending, e.g. "A,B," becomes "AB".
        // getDataFromMasterss sends the code unchanged.
        String divCode = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> map = new HashMap<>();
        map.put("data", currentRsfCode);
        map.put("moduleId", moduleId);
        map.put("mode", mode);

        map.put("divcode", divCode);
        map.put("entryId", entryID);


        Map<String, Object> map1 = new HashMap<>();
        // The action name goes in its own map, apart from the payload map, as getData13_1 takes
        // them as separate arguments.
        map1.put("axn", "get/customformdatadetail");

        // Observed with this activity as lifecycle owner, so LiveData delivers onChanged on the
        // main thread, where touching the views here is allowed.
        commonViewModel.getData13_1(map1, map, currentRsfCode).observe(CustomDataDetPreviewActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    // The body is read into a string once. OkHttp's string() consumes the body, so
                    // every later parse uses this copy. A null responseBody throws here and falls
                    // into the catch below.
                    String responseBodyy=responseBody.string();
                    // An empty reply shows the no-data text and draws nothing.
                    if (responseBodyy != null && !responseBodyy.equals("")) {

                        JSONObject dataObj = new JSONObject(responseBodyy);
                        // Read with getString and then parsed. Android's org.json returns an
                        // array's JSON text from getString, so this works whether the server sends
                        // the array itself or sends it as JSON text in a string.
                        JSONArray customGrp = new JSONArray(dataObj.getString("customGrp"));
                        JSONArray Dynamic_View = new JSONArray(dataObj.getString("Dynamic_View"));
                        if (mode == 5 || mode == 6) {
                            // Parses the same body text again. checkInobj holds the same content
                            // as dataObj.
                            JSONObject checkInobj = new JSONObject(responseBodyy);
                            JSONArray timeDetails = new JSONArray(checkInobj.getString("Time_Detail"));

                            // Each entry that has a key overwrites the field, so the last InTime
                            // and the last OutTime in the array win, even if they come from
                            // different entries.
                            for (int i = 0; i < timeDetails.length(); i++) {
                                JSONObject timeObj = timeDetails.getJSONObject(i);
                                if (timeObj.has("InTime"))
                                    inTime = timeObj.getString("InTime");
                                if (timeObj.has("OutTime"))
                                    outTime = timeObj.getString("OutTime");
                            }

                            checkin.setText(inTime);
                            checkout.setText(outTime);
                        }


                        for (int k = 0; k < Dynamic_View.length(); k++) {
                            JSONObject views = Dynamic_View.getJSONObject(k);
                            // getString returns a JSON null as the text "null", so that text is
                            // rejected here along with missing sources. A missing key throws
                            // instead and ends the handler in the catch below.
                            if (views.getString("Fld_Src_Name") != null && !views.getString("Fld_Src_Name").equalsIgnoreCase("null") &&
                                    views.getString("Fld_Src_Field") != null && !views.getString("Fld_Src_Field").equalsIgnoreCase("null")) {
                                if (!views.getString("Fld_Src_Name").equals("") && !views.getString("Fld_Src_Field").equals("")) {
                                    // A substring test against the text "CM,RM,SSM,SMM". Besides
                                    // the four listed types, any type that appears inside that
                                    // text, such as "SM", also passes.
                                    if ("CM,RM,SSM,SMM".contains(views.getString("Fld_Type"))) {
                                        dynamicDataModel load_dynamic_models = new dynamicDataModel(views.getString("Fld_Src_Name"), views.getString("Fld_Src_Field"));
                                        master_list.add(load_dynamic_models);
                                    }
                                }
                            }
                        }

                        // One master request is sent per collected field. The form is drawn when
                        // every request has answered or failed, as getDataFromMasterss counts.
                        if (master_list.size() > 0) {
                            for (int i = 0; i < master_list.size(); i++) {
                                // Each request is asynchronous, so this loop only starts them.
                                // Drawing happens later in onMasterFinished, after the last
                                // callback.
                                getDataFromMasterss(master_list.get(i).getFldSrcName(), master_list.get(i).getFldSrcFld(), i,customGrp,Dynamic_View);
                            }
                        } else {
                            // No master lookups are needed, so the dialog is closed and the form
                            // is drawn at once.
                            ProgressDialog.cancel();
                            loadData(customGrp,Dynamic_View);
                        }
                        // Hidden as soon as the reply parses, even while master requests are still
                        // pending.
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        ProgressDialog.cancel();
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A null body, malformed JSON or a missing key all end here. The dialog
                    // closes, the form stays hidden and no message is shown.
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the first number in the text, with its thousands separators and decimals, or "" if
     * there is none. A sign or symbol is left out. For example, "$12.75" gives "12.75", "1,250"
     * gives "1,250", and "abc" gives "".
     */
    private String extractAmount(String data_valuee) {
        String amount = "";
        String input = data_valuee;
        // Digit runs joined by single dots or commas. "1.234,56" gives "1.234,56", "12." gives
        // "12" because a separator needs digits after it, and "a 5 b 6" gives "5".
        Pattern pattern = Pattern.compile("\\d+([.,]\\d+)*");
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            amount = matcher.group(0);
        }
        return amount;
    }

    /**
     * For each group, adds a bold header and then one row for every Dynamic_View entry whose
     * FieldGroupId matches. Entries are scanned once per group, so the work is groups times
     * entries. The first JSONException stops the whole method, and rows already added stay on
     * screen.
     */
    public void loadData(JSONArray custom_grp_data, JSONArray Dynamic_View) {
        try {
            dynamic_data_layout.setVisibility(View.VISIBLE);

            // An empty group array shows the no-data text and hides the form.
            if (custom_grp_data.length() > 0) {
                for (int i = 0; i < custom_grp_data.length(); i++) {
                    JSONObject customGrpObj = custom_grp_data.getJSONObject(i);
                    // getInt throws when FieldGroupId is missing or not numeric, which ends
                    // loadData at the catch below.
                    int fieldGrpId = customGrpObj.getInt("FieldGroupId");
                    String fieldGrpName = customGrpObj.getString("FGroupName");
                    String fieldGrpTableName = customGrpObj.getString("FGTableName");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    // dp are turned into pixels for the screen density and truncated by the cast.
                    // For example, 10dp at density 2.625 is 26.25, which gives 26px.
                    int paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                    int sidePaddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                    layoutParams.setMargins(sidePaddingInDp, paddingInDp, sidePaddingInDp, paddingInDp);
                    // The group header is added hidden and only shown once a field of this group
                    // is found. A group with no matching fields leaves an invisible header in the
                    // layout.
                    TextView tv = new TextView(this);
                    tv.setTextColor(getResources().getColor(R.color.primary, null));
                    tv.setTextSize(18.0f);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    int paddingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                    tv.setPadding(paddingInPixels, 0, 0, 0);
                    tv.setText(fieldGrpName);
                    dynamic_data_layout.addView(tv);
                    tv.setVisibility(View.GONE);

                    // One model per group is stored in group_list, whether or not any field
                    // matches.
                    dynamicDataModel load_group_models = new dynamicDataModel();
                    load_group_models.setFldGrpId(fieldGrpId);
                    load_group_models.setFldGrpName(fieldGrpName);
                    load_group_models.setGrpTableName(fieldGrpTableName);
                    group_list.add(load_group_models);
                    if (Dynamic_View.length() > 0) {
                        for (int j = 0; j < Dynamic_View.length(); j++) {
                            JSONObject viewObj = Dynamic_View.getJSONObject(j);
                            // A JSON null FieldGroupId counts as group 0, so such fields appear
                            // under a group whose id is 0. A number, e.g. 5, is read as text "5"
                            // for the null test and then as the int 5.
                            int grpId = viewObj.getString("FieldGroupId") == null || viewObj.getString("FieldGroupId").equalsIgnoreCase("null") ? 0 : viewObj.getInt("FieldGroupId");
                            if (fieldGrpId == grpId) {
                                String fld_name = viewObj.getString("Field_Name");
                                String fieldType = viewObj.getString("Fld_Type");
                                String moduleId = viewObj.getString("ModuleId");
                                String fld_symbol = viewObj.getString("Fld_Symbol");
                                String fld_col = viewObj.getString("Field_Col");
                                String fld_src_name = viewObj.getString("Fld_Src_Name");
                                String fld_src_fld = viewObj.getString("Fld_Src_Field");
                                // Fld_Length, Mandate and flag must be numeric in every matching
                                // entry. A missing or non-numeric one ends loadData, even though
                                // these three values are not used to draw the row.
                                int fld_len = viewObj.getInt("Fld_Length");
                                int fld_mandate = viewObj.getInt("Mandate");
                                int flag = viewObj.getInt("flag");
                                String data_value = viewObj.getString("data_value");
                                // Symbol followed by the first number of the value. For
                                // example, symbol "$" and value "45.90" give "$45.90". An empty
                                // symbol with a value that has no digits gives "", which the NC
                                // row shows as "-".
                                String currencySymbolWithAmount = fld_symbol + (extractAmount(data_value));

                                String fld_gr_table_name = viewObj.getString("FGTableName");
                                // Shown as soon as any field matches, even when its type falls
                                // through every branch below and no row is drawn.
                                tv.setVisibility(View.VISIBLE);

                                LinearLayout mainLayout = null;
                                TextView headerLabel = null;
                                TextView headerValue = null;
                                ImageView getPhotoImage = null;

                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );

                                // Each row gets 5dp above and below and no side margin.
                                // paddingInDp and sidePaddingInDp are reassigned, so they no
                                // longer hold the header values.
                                paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                sidePaddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());

                                layoutParams1.setMargins(sidePaddingInDp, paddingInDp, sidePaddingInDp, paddingInDp);

                                // Branch order matters: any type containing "TA" is taken here, so
                                // "TAS" and "TAM" never reach their own equals tests. Types
                                // matched by no branch get no row.
                                if (fieldType.contains("TA") || fieldType.equals("N") || fieldType.equals("TAS") || fieldType.equals("NP") || fieldType.equals("TAM")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    // An empty stored value is shown as "-". The same rule applies
                                    // in each branch below unless noted.
                                    if (!data_value.equals("")) {
                                        headerValue.setText(data_value);
                                    } else {
                                        headerValue.setText("-");
                                    }
                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("DR")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (!data_value.equals("")) {
                                        headerValue.setText(data_value);
                                    } else {
                                        headerValue.setText("-");
                                    }
                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                }else if (fieldType.equals("D")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);
                                    mainLayout.setLayoutParams(layoutParams1);


                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (!data_value.equals("")) {
                                        headerValue.setText(data_value);
                                    } else {
                                        headerValue.setText("-");
                                    }
                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("SSO") || fieldType.equals("SSM")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (fieldType.equals("SSM")) {
                                        // Built from the master JSON stored for fld_src_name,
                                        // keyed by the first field listed in fld_src_fld. See
                                        // getHasMapList.
                                        HashMap<String, String> map_list = getHasMapList(fld_src_name, fld_src_fld);
                                        if (!data_value.equals("")) {
                                            // The stored value is used as a key. With
                                            // Fld_Src_Field "A,B" and a master record
                                            // {"A":"x","B":"7"}, a stored "x" shows "7". A key
                                            // missing from the map gives null from get.
                                            headerValue.setText(map_list.get(data_value));
                                        } else {
                                            headerValue.setText("-");
                                        }
                                    } else {
                                        if (!data_value.equals("")) {
                                            headerValue.setText(data_value);
                                        } else {
                                            headerValue.setText("-");
                                        }

                                    }
                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);


                                } else if (fieldType.equals("NC")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    // Number-currency fields show the symbol plus the number
                                    // extracted above, not the raw stored value.
                                    if (!currencySymbolWithAmount.equals("")) {
                                        // A symbol with a value that has no digits still shows the
                                        // symbol alone, e.g. "$" with "n/a" shows "$".
                                        headerValue.setText(currencySymbolWithAmount);
                                    } else {
                                        headerValue.setText("-");
                                    }

                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("TR")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (!data_value.equals("")) {
                                        headerValue.setText(data_value);
                                    } else {
                                        headerValue.setText("-");
                                    }

                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("T")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (!data_value.equals("")) {
                                        headerValue.setText(data_value);
                                    } else {
                                        headerValue.setText("-");
                                    }

                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("RO") || fieldType.equals("RM")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (fieldType.equals("RM")) {
                                        // Rebuilt from the stored master JSON on every RM row, not
                                        // cached between rows.
                                        HashMap<String, String> map_list = getHasMapList(fld_src_name, fld_src_fld);

                                        if (!data_value.equals("")) {
                                            headerValue.setText(map_list.get(data_value));
                                        } else {
                                            headerValue.setText("-");
                                        }
                                    } else {
                                        if (!data_value.equals("")) {
                                            headerValue.setText(data_value);
                                        } else {
                                            headerValue.setText("-");
                                        }

                                    }

                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("CO") || fieldType.equals("CM") || fieldType.equals("SMO") || fieldType.equals("SMM")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    headerValue = new TextView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );
                                    headerLabel.setLayoutParams(layoutParam);
                                    headerValue.setLayoutParams(layoutParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");

                                    headerValue.setTextSize(15.0f);
                                    headerValue.setGravity(Gravity.START);
                                    headerValue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    headerValue.setPadding(paddingInDp, 0, 0, 0);
                                    if (fieldType.equals("CM") || fieldType.equals("SMM")) {
                                        String value = "";
                                        ArrayList<String> values = new ArrayList<>();
                                        HashMap<String, String> map_list = getHasMapList(fld_src_name, fld_src_fld);
                                        if (!data_value.equals("")) {
                                            // Each part is looked up and joined with a trailing
                                            // comma. With map {"x1":"a","x2":"b"}, "x1,x2" shows
                                            // "a,b,". A part missing from the map adds the text
                                            // "null,", since Java string concatenation writes null
                                            // as "null".
                                            String[] newStr = data_value.split(",");
                                            values = new ArrayList<String>(Arrays.asList(newStr));
                                            for (int d = 0; values.size() > d; d++) {
                                                String displayName = values.get(d);
                                                String spinnerDispName = map_list.get(displayName);
                                                value = value + spinnerDispName + ",";
                                            }
                                            headerValue.setText(value);
                                        } else {
                                            headerValue.setText("-");
                                        }
                                    } else {
                                        if (!data_value.equals("")) {
                                            headerValue.setText(data_value);
                                        } else {
                                            headerValue.setText("-");
                                        }
                                    }

                                    mainLayout.addView(headerLabel);
                                    mainLayout.addView(headerValue);
                                    dynamic_data_layout.addView(mainLayout);

                                } else if (fieldType.equals("FSC") || fieldType.equals("FC") || fieldType.equals("FS")) {

                                    headerLabel = new TextView(getApplicationContext());
                                    getPhotoImage = new ImageView(getApplicationContext());
                                    mainLayout = new LinearLayout(getApplicationContext());
                                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    mainLayout.setLayoutParams(layoutParams1);

                                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                    );

                                    // Fixed 100dp by 100dp box, and FIT_CENTER scales the
                                    // downloaded picture to fit inside it.
                                    LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(
                                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()),
                                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics())
                                    );

                                    headerLabel.setLayoutParams(layoutParam);
                                    getPhotoImage.setLayoutParams(imgParam);

                                    headerLabel.setTextColor(Color.BLACK);
                                    headerLabel.setTextSize(15.0f);
                                    headerLabel.setGravity(Gravity.START);
                                    headerLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                    headerLabel.setPadding(paddingInDp, 0, 0, 0);
                                    headerLabel.setText(fld_name + ": ");
                                    getPhotoImage.setForegroundGravity(Gravity.START);

                                    paddingInDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                    getPhotoImage.setPadding((paddingInDp), 0, 0, 0);
                                    getPhotoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    if (!data_value.isEmpty()) {
                                        // The download is asynchronous, so the thumbnail stays
                                        // empty until the transfer completes and previewphoto sets
                                        // the bitmap.
                                        previewphoto(getPhotoImage, data_value, headerLabel);
                                        // Enlarges whatever drawable the thumbnail holds at the
                                        // moment it is tapped.
                                        imageClickPreview(getPhotoImage);
                                        mainLayout.addView(headerLabel);
                                        mainLayout.addView(getPhotoImage);
                                        dynamic_data_layout.addView(mainLayout);
                                    } else {
                                        // Overwritten straight away by the next line, so a photo
                                        // field with no value shows its label alone, with no "-".
                                        headerLabel.setText("-");
                                        headerLabel.setText(fld_name + ": ");
                                        mainLayout.addView(headerLabel);
                                        dynamic_data_layout.addView(mainLayout);
                                    }

                                }

                            }
                        }
                        // Runs once per group after its fields are drawn, inside the check for a
                        // non-empty Dynamic_View. An empty Dynamic_View leaves these two views as
                        // they were.
                        dynamic_data_layout.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                    }

                }
            } else {
                    tv_no_data.setVisibility(View.VISIBLE);
                    dynamic_data_layout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // Rows already added for earlier fields and groups stay visible. The rest of the form
            // is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Splits the file name at its last dot, downloads the object into a temp file, and on
     * completion decodes it into getPhotoImage. All errors end in a toast, and headerLabel is not
     * changed here.
     */
    private void previewphoto(ImageView getPhotoImage, String photoname, TextView headerLabel) {
        try {
            // "abc123.jpg" gives extension ".jpg" and name "abc123". A name with no dot makes
            // lastIndexOf return -1, substring throws, and the catch below shows a toast.
            String fileExtension = photoname.substring(photoname.lastIndexOf("."));
            String orderName = photoname.substring(0, photoname.lastIndexOf("."));
            // File.createTempFile needs a prefix of at least three characters, so a name such as
            // "ab.jpg" throws IllegalArgumentException and ends in the catch.
            File file = File.createTempFile(orderName, fileExtension);
            String logo_name = Constant.getInstance().getSetup("Logo_Name", "", dbController);
            String fileNm = logo_name + "_CustomForm";
            // The object key is the Logo_Name setup value plus "_CustomForm", then "/" and the
            // photo name, e.g. "X_CustomForm/abc123.jpg" when Logo_Name is "X".
            TransferObserver observer = transferUtility.download("happic", fileNm + "/" + photoname, file);
            Log.e("fileNm", fileNm + "/" + photoname);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {

                    if (TransferState.COMPLETED == state) {
                        // BitmapFactory.decodeFile returns null when the file cannot be decoded,
                        // and the image view then shows nothing.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        getPhotoImage.setImageBitmap(bitmap);
                        getPhotoImage.setVisibility(View.VISIBLE);
                    } else if (TransferState.FAILED == state) {
                        // A failed transfer only shows a toast. The empty thumbnail stays in its
                        // row.
                        Toast.makeText(getApplicationContext(), "Image Doesn't exist!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    // Errors from the transfer are logged and shown with the exception's message.
                    SanSalesApplication.printUsrLog("TAG", ex.getMessage());
                    Toast.makeText(getApplicationContext(), "Error: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception exception) {
            // Covers the name-splitting and temp-file errors above, along with any failure while
            // starting the download.
            SanSalesApplication.printUsrLog("tag", exception.getMessage());
            Toast.makeText(getApplicationContext(), "Exception: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Opens a dialog that shows the thumbnail's current drawable. A tap before the download
     * finishes shows an empty preview, because the drawable is read at tap time, not when the
     * listener is set.
     */
    private void imageClickPreview(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Dialog dialog = new Dialog(CustomDataDetPreviewActivity.this);
                    dialog.setContentView(R.layout.dialog_image_preview);
                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    ImageButton menubtn = dialog.findViewById(R.id.menubtn);
                    tv_title.setText("Image Preview");
                    // The dialog layout's menu button is hidden. Only the close button dismisses
                    // it.
                    menubtn.setVisibility(View.INVISIBLE);
                    ImageView dialogImageView = dialog.findViewById(R.id.dialog_image_view);
                    ImageButton closeButton = dialog.findViewById(R.id.close_button);
                    ImageView clickedImageView = imageView;
                    Drawable imageDrawable = clickedImageView.getDrawable();
                    // The same Drawable object is shown in both views. It is not copied into a new
                    // one.
                    dialogImageView.setImageDrawable(imageDrawable);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Fetches one master list and stores its raw JSON under masterName for getHasMapList to read
     * later. position is this field's index in master_list. The form draws once every call has
     * answered or failed. Fields sharing a master name overwrite the same stored value.
     */
    public void getDataFromMasterss(String masterName, String fieldName, int position, JSONArray customGrp, JSONArray Dynamic_View) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/masterData");
        // The division code is sent with its commas, unlike the detail request. sfCode comes from
        // Constant.RSF_CODE, not from currentRsfCode, so it can differ when the intent supplied an
        // sfCode.
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("State_Code", Constant.STATE_CODE);
        map.put("masterName", masterName);
        map.put("fieldName", fieldName);
        map.put("sfCode", Constant.RSF_CODE);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Enqueued asynchronously. On Android, Retrofit runs the callbacks on the main thread, so
        // the counter and the views are only updated from that thread.
        Call<ResponseBody> call = apiInterface.getCollectPaymentList(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // Retrofit gives a null body for a non-success HTTP status. Then nothing is
                    // stored, yet the request still counts as finished below.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && !responseBody.equals("")) {
                        try {
                            String responseBodyy = response.body().string();
                            // Stored by master name, so a later reply for the same name replaces
                            // this one. getHasMapList reads whatever was stored last.
                            Constant.getInstance().setValue(responseBodyy, masterName);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The form is rendered once every master request has finished
                    onMasterFinished(customGrp, Dynamic_View);
                } catch (Exception e) {
                    // An exception thrown before onMasterFinished runs skips the count for this
                    // request. The same catch also receives any non-JSON exception from loadData.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed request shows a toast and still counts as finished.
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                onMasterFinished(customGrp, Dynamic_View);
            }
        });
    }

    /**
     * Called once per master request. For example, with three fields in master_list, the first two
     * calls only count and the third cancels the dialog and draws the form.
     */
    private void onMasterFinished(JSONArray customGrp, JSONArray Dynamic_View) {
        masterResponseCount++;
        // An equality test, so the draw happens on exactly the call that reaches the size.
        if (masterResponseCount == master_list.size()) {
            ProgressDialog.cancel();
            loadData(customGrp, Dynamic_View);
        }
    }

    /**
     * Builds a map from the stored master JSON array. Each record with both keys adds
     * value-of-first-field to value-of-second-field, where the fields come from fieldName
     * "first,second". With nothing stored, the map is empty.
     */
    public HashMap<String, String> getHasMapList(String masterName, String fieldName) {
        ArrayList<String> strList = new ArrayList<>();
        // Returns "" when this master has not been stored, e.g. when its request failed, and that
        // gives an empty map.
        String getData = Constant.getInstance().getValue(masterName, "");
        String nameAndCode = fieldName;
        // fieldName must hold at least two comma-separated names. With no comma, reading index 1
        // throws ArrayIndexOutOfBoundsException, which the JSONException catch below does not
        // handle.
        String[] fieldArray = nameAndCode.split(",");
        String code = fieldArray[1];
        String name = fieldArray[0];
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            if (getData != null && !getData.equals("")) {
                JSONArray data_array = new JSONArray(getData);
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject data_obj = data_array.getJSONObject(i);
                    // Records lacking either field are skipped, not treated as an error.
                    if (data_obj.has(code) && data_obj.has(name)) {
                        // A repeated first-field value keeps the last record's second field.
                        // Records {"A":"x","B":"1"} then {"A":"x","B":"2"} give x mapped to "2".
                        hashMap.put(data_obj.getString(name), data_obj.getString(code));
                    }
                }
            }
        } catch (JSONException e) {
            // Stored text that is not a JSON array, or a record that is not an object, stops the
            // loop. Entries added before that point are still returned.
            e.printStackTrace();
        }
        // Logs the whole map at debug level each time it is built, once per master-backed row.
        Log.d("ssfdf", "data:" + hashMap);
        return hashMap;
    }
}
