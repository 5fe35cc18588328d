/*
 * Collects a daily calls summary and submits it to the server. On start it loads the
 * "Doctor_Specialty" response from the local database into a DCRAdapter, whose edits are summed
 * into the calls made field, and it loads cached retailers for a picker. Each "add" creates a row
 * with a retailer label, picked through SelectionActivity and written back in onActivityResult,
 * and a value field. Submit waits for a location, checks the network and the picked rows, then
 * posts a ChannelDCR payload to "dcr/save". On success it fetches calls data through getCalls and
 * closes the screen.
 */
package com.melratix.sanfmcg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.DCRAdapter;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnEditTextChangeListener;
import com.melratix.sanfmcg.model.DynamicModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.InputFilterMinMax;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.PlanViewModel;
import com.melratix.sanfmcg.viewModel.RetailerViewModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCRActivity extends BaseActivity {

    private static final String TAG = DCRActivity.class.getSimpleName();
    /**
     * Request code for the retailer picker; onActivityResult acts only on OK results carrying this
     * code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    Button btn_submit, btn_add;
    /**
     * Rows for the adapter, filled by getChannelList before the adapter is built around this same
     * list instance.
     */
    List<SelectionModel> channelList;
    /**
     * One entry per added retailer row, in the order the rows sit in ll_retailer_container; the id
     * stays "" until a retailer is picked for that row.
     */
    List<DynamicModel> extraRetailerList;
    DCRAdapter mAdapterSelectionList;
    RecyclerView rvSelectionList;
    NestedScrollView ns_root;
    EditText et_calls_made, et_productive_calls, et_sales_value, et_lines_sold;
    LinearLayout ll_retailer_container;
    DBController dbController;
    private RetailerViewModel retailerViewModel;
    /**
     * Built once in initViews and sent as EKEY, so repeated submits from one screen instance share
     * the same key.
     */
    String currentScreenTimeStamp = "";
    /**
     * Choices for the retailer picker, copied into the shared Constant selection list each time a
     * picker opens.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Location from the latest submit callback; it can be null when GeoChk is not 0.
     */
    Location clocation;
    /**
     * Label of the row whose picker was opened most recently; onActivityResult writes the picked
     * name into it.
     */
    TextView tmpView;
    private PlanViewModel myDayPlanViewModel;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Prefix of the retailer cache key, also passed to the calls request in getCalls.
     */
    String currentRsfCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcractivity);
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rvSelectionList = findViewById(R.id.rv_selection_list);
        btn_submit = findViewById(R.id.btn_submit);
        ns_root = findViewById(R.id.ns_root);
        et_calls_made = findViewById(R.id.et_calls_made);
        et_productive_calls = findViewById(R.id.et_productive_calls);
        et_sales_value = findViewById(R.id.et_sales_value);
        et_lines_sold = findViewById(R.id.et_lines_sold);
        btn_add = findViewById(R.id.btn_add);
        ll_retailer_container = findViewById(R.id.ll_retailer_container);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        TextView tv_retailer_order_label = findViewById(R.id.tv_retailer_order_label);

        ib_home.setVisibility(View.VISIBLE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(this);
        channelList = new ArrayList<>();
        extraRetailerList = new ArrayList<>();
        // Key shape is "DCR" + SF_CODE + "-" + the current time passed through
        // TimeUtils.getTimeStamp with the same pattern on both sides.
        currentScreenTimeStamp = "DCR" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        currentRsfCode = Constant.getRsfCode("", DCRActivity.this);
        String title = getResources().getString(R.string.calls_summary);

        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }

        tv_title.setText(title);
        // The label caption comes from the setup entry "DrCap", with "Retailer" passed into the
        // lookup, followed by " Order Values".
        tv_retailer_order_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController) + " Order Values");
        retailerViewModel = ViewModelProviders.of(this).get(RetailerViewModel.class);
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        // Both view models are initialised here, before updateDCR and getCalls observe their
        // requests.
        retailerViewModel.init();
        myDayPlanViewModel.init();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays up until the location callback cancels it.
                ProgressDialog.showWithText(DCRActivity.this,
                        getApplicationContext().getString(R.string.getting_location));

                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();

                        int isGeoChk = Constant.getInstance().getLoginSetup("GeoChk", 0, dbController);


                        // A missing location is refused only when GeoChk is 0; with any other
                        // setting submit goes on and clocation is null.
                        if (isGeoChk == 0 && location == null) {
                            Toast.makeText(DCRActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        } else {
                            clocation = location;
                            if (!Constant.isNetworkAvailable(DCRActivity.this)) {
                                Toast.makeText(DCRActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                            } else {
                                // Network is checked before the fields, so offline users see the
                                // network message even with incomplete rows.
                                if (isValidRetailerFields()) {
                                    updateDCR();
                                } else {
                                    Toast.makeText(DCRActivity.this, "Please add the Value", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });

            }
        });

        // Shimmer starts here and getChannelList stops it in the same call, since the data comes
        // from the local database.
        shimmerFrameLayout.startShimmer();
        getChannelList();
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new row's index equals its later position in extraRetailerList: the first
                // row gets 0, the second 1, and so on.
                int index = extraRetailerList.size();
                addMessageBox(index);
            }
        });

        mAdapterSelectionList = new DCRAdapter(channelList, new OnEditTextChangeListener() {
            @Override
            public void onChange() {
                // Calls made mirrors the adapter total; a total of zero or below shows 0.
                long total_calls = 0;
                if (mAdapterSelectionList.getData() > 0) {
                    total_calls = Constant.getFormattedValue(mAdapterSelectionList.getData());
                }
                et_calls_made.setText(String.valueOf(total_calls));
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvSelectionList.setLayoutManager(mLayoutManager);
        rvSelectionList.setAdapter(mAdapterSelectionList);

        getRetailerList();
        PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        et_productive_calls.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit reinstalls a filter bounding productive calls between 0 and the
                // current calls made text, so the bound tracks later changes to calls made.
                et_productive_calls.setFilters(new InputFilter[]{new InputFilterMinMax("0", et_calls_made.getText().toString())});
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fails on the first row that has a picked retailer but an empty value; rows never picked (id
     * "") are skipped, and with no rows it returns true.
     */
    private boolean isValidRetailerFields() {
        boolean isAllFieldNotEmpty = true;
        for (int i = 0; i < extraRetailerList.size(); i++) {
            if (!extraRetailerList.get(i).getId().equals("")) {
                if (extraRetailerList.get(i).getEditText().getText().toString().equals("")) {
                    return false;
                }
            }
        }
        return isAllFieldNotEmpty;
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result; the header buttons and the success path of getCalls
        // all close the screen this way.
        finish();
    }

    /**
     * Appends a row with a tappable retailer label and a single-line value field, records it in
     * extraRetailerList with an empty id, then scrolls to the bottom. The index is captured by the
     * label's listener and sent to the picker so the result can find this row.
     */
    public void addMessageBox(final int index) {
        @SuppressLint("ResourceType") final TextView textView = new TextView(this);
        textView.setTextSize(15f);
        textView.setHintTextColor(getResources().getColor(R.color.grey));
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setHint("Retailer Name");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DCRActivity.this, SelectionActivity.class);
                // The picker reads from the shared Constant list, so it is cleared and refilled
                // with retailerList on every open.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(retailerList);
                intent.putExtra("isLoadFromConstant", true);
                intent.putExtra("index", index);
                // Set before starting the picker so the returned name lands on this row's label.
                tmpView = textView;
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        final EditText valueEdit = new EditText(this);
        valueEdit.setTextSize(15f);
        valueEdit.setHintTextColor(getResources().getColor(R.color.grey));
        valueEdit.setTextColor(getResources().getColor(R.color.black));
        valueEdit.setHint("values");
        valueEdit.setSingleLine(true);

        LinearLayout mSingleVariantLayout = new LinearLayout(this);
        mSingleVariantLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams parentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(30, 5, 5, 15);
        // Width 0 with weight 1.0 lets the label and the value field split the row's width
        // equally; both children share this one params object.
        TableLayout.LayoutParams childparams = new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        textView.setLayoutParams(childparams);
        valueEdit.setLayoutParams(childparams);
        mSingleVariantLayout.setLayoutParams(parentParams);
        mSingleVariantLayout.addView(textView);
        mSingleVariantLayout.addView(valueEdit);
        extraRetailerList.add(new DynamicModel(textView, valueEdit, ""));
        ll_retailer_container.addView(mSingleVariantLayout);
        moveToBottomChat();
    }

    private void moveToBottomChat() {
        // Posting defers the scroll until the new row has been laid out, so the scroll reaches the
        // true bottom.
        ns_root
                .post(new Runnable() {
                    @Override
                    public void run() {
                        ns_root
                                .fullScroll(View.FOCUS_DOWN);
                    }
                });
    }

    /**
     * Parses the stored response as an array of objects with name and id, each added with type 5.
     * Null or empty data leaves the list untouched; a JSON error keeps the rows parsed before it.
     * In every case the shimmer is hidden and the form shown.
     */
    private void getChannelList() {
        String jsonData = dbController.getResponse("Doctor_Specialty");

        if (jsonData != null && !jsonData.equals("")) {
            // Cleared only when data exists, so a missing response keeps whatever the list already
            // holds.
            channelList.clear();
            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel channelName = new SelectionModel(jsonObject.getString("name"),
                            jsonObject.getString("id"), 5);
                    channelList.add(channelName);
                }
                SanSalesApplication.printUsrLog(TAG, "getChannelList: " + channelList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        ns_root.setVisibility(View.VISIBLE);

    }

    /**
     * Builds the "ChannelDCR" payload and sends it. The form and submit button are hidden until
     * the reply arrives; they come back unless the save succeeds.
     */
    private void updateDCR() {

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        ns_root.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);

        // Final shape: an array with one object whose "ChannelDCR" key holds dcrJsonObject.
        JsonArray jsonArray = new JsonArray();
        JsonObject dcrJsonObject = new JsonObject();
        JsonObject childJsonObject = new JsonObject();

        JsonArray jontWorkSelectedListArray = new JsonArray();
        JsonObject workTypeJsonObject = new JsonObject();
        JsonObject customerJsonObject = new JsonObject();
        JsonArray SendToserverListJsonObject = new JsonArray();

        dcrJsonObject.add("jontWorkSelectedList", jontWorkSelectedListArray);
        dcrJsonObject.add("worktype", workTypeJsonObject);
        dcrJsonObject.addProperty("vansales", 0);
        dcrJsonObject.addProperty("HomeNd", 0);
        dcrJsonObject.addProperty("hasGps", true);
        dcrJsonObject.addProperty("isDraft", false);
        // Sent as "latitude:longitude", with the same values repeated in logoutLAT and logoutLANG.
        dcrJsonObject.addProperty("location", Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation));
        dcrJsonObject.addProperty("logoutLAT", Constant.getLatitude(clocation));
        dcrJsonObject.addProperty("logoutLANG", Constant.getLongitude(clocation));
        dcrJsonObject.addProperty("editableOrder", 0);
        dcrJsonObject.add("customer", customerJsonObject);
        dcrJsonObject.add("SendToserverList", SendToserverListJsonObject);

        JsonArray retailerArray = new JsonArray();
        // A row whose value is not a number (for example empty) is dropped from retailer_Orders
        // and does not stop the submit; slabCount keeps the row's original position, so gaps can
        // appear.
        for (int i = 0; i < extraRetailerList.size(); i++) {
            try {
                JsonObject retailer_Orders = new JsonObject();
                retailer_Orders.addProperty("slabCount", i);
                // A row never picked still has id "" and is sent as long as its value parses.
                retailer_Orders.addProperty("retailerid", extraRetailerList.get(i).getId());
                // BigDecimal keeps the typed decimal text exact, for example "120.50" stays
                // 120.50.
                retailer_Orders.addProperty("Values", new BigDecimal(extraRetailerList.get(i).getEditText().getText().toString()));
                retailer_Orders.addProperty("name", extraRetailerList.get(i).getTextView().getText().toString());
                retailer_Orders.addProperty("$$hashKey", "077");
                retailerArray.add(retailer_Orders);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        dcrJsonObject.add("retailer_Orders", retailerArray);
        dcrJsonObject.addProperty("EKEY", currentScreenTimeStamp);

        JsonArray channelNameArray = new JsonArray();
        // Only the rows the adapter reports as entered are sent; the calls count is taken from
        // each row's slNo, and a row whose id or slNo does not parse as a long is skipped.
        List<SelectionModel> enteredList = mAdapterSelectionList.getEnteredList();
        for (int j = 0; j < enteredList.size(); j++) {
            try {
                JsonObject channelName = new JsonObject();
                channelName.addProperty("id", Long.parseLong(enteredList.get(j).getId()));
                channelName.addProperty("name", enteredList.get(j).getName());
                channelName.addProperty("$$hashKey", "07A");
                channelName.addProperty("calls", Long.parseLong(enteredList.get(j).getSlNo()));
                channelNameArray.add(channelName);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        dcrJsonObject.add("ChannelNameList", channelNameArray);

        JsonArray TotalsCallsFormArray = new JsonArray();
        // Each total is added only when its field is non-empty, under fixed ids 1 to 4; sales
        // value is read as a decimal, the other three as whole numbers.
        if (!et_calls_made.getText().toString().equals("")) {
            JsonObject totalsCallsForm = new JsonObject();

            totalsCallsForm.addProperty("id", 1);
            totalsCallsForm.addProperty("name", "Calls Made");
            totalsCallsForm.addProperty("$$hashKey", "06Z");
            totalsCallsForm.addProperty("total", Long.parseLong(et_calls_made.getText().toString()));
            TotalsCallsFormArray.add(totalsCallsForm);
        }
        if (!et_productive_calls.getText().toString().equals("")) {
            JsonObject totalsCallsForm = new JsonObject();

            totalsCallsForm.addProperty("id", 2);
            totalsCallsForm.addProperty("name", "Productive Calls");
            totalsCallsForm.addProperty("$$hashKey", "06Z");
            totalsCallsForm.addProperty("total", Long.parseLong(et_productive_calls.getText().toString()));
            TotalsCallsFormArray.add(totalsCallsForm);
        }
        if (!et_sales_value.getText().toString().equals("")) {
            JsonObject totalsCallsForm = new JsonObject();

            totalsCallsForm.addProperty("id", 3);
            totalsCallsForm.addProperty("name", "Sales Value");
            totalsCallsForm.addProperty("$$hashKey", "06Z");
            totalsCallsForm.addProperty("total", new BigDecimal(et_sales_value.getText().toString()));
            TotalsCallsFormArray.add(totalsCallsForm);
        }
        if (!et_lines_sold.getText().toString().equals("")) {
            JsonObject totalsCallsForm = new JsonObject();

            totalsCallsForm.addProperty("id", 4);
            totalsCallsForm.addProperty("name", "Lines Sold");
            totalsCallsForm.addProperty("$$hashKey", "06Z");
            totalsCallsForm.addProperty("total", Long.parseLong(et_lines_sold.getText().toString()));
            TotalsCallsFormArray.add(totalsCallsForm);
        }
        // Uses the device clock at submit time.
        dcrJsonObject.addProperty("entryDate", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        dcrJsonObject.add("TotalsCallsForm", TotalsCallsFormArray);

        childJsonObject.add("ChannelDCR", dcrJsonObject);
        jsonArray.add(childJsonObject);

        SanSalesApplication.printUsrLog(TAG, "updateDCR: jsonArray " + jsonArray);


        // Posts the payload to "dcr/save"; the observer is tied to this activity's lifecycle.
        retailerViewModel.updateGeoTagg(Constant.toRequestBody(jsonArray), "dcr/save").observe(this, new Observer<String>() {
            @Override
            public void onChanged(String result) {
                SanSalesApplication.printUsrLog(TAG, "onChanged: updateDCR response " + result);
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                // On a failed or unparseable reply the form comes back with a message; an empty
                // reply just shows the form again.
                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A reply without a boolean "success" throws here and falls through to the
                        // error toast.
                        if (jsonObject.getBoolean("success")) {
                            Constant.showToast(DCRActivity.this, "calls Summary submitted Successfully");
                            // The return skips re-showing the form; getCalls then brings up the
                            // shimmer and closes the screen.
                            getCalls();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(DCRActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                ns_root.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Only OK results with the picker's code are read. Defaults apply to missing extras (name "",
     * type 1, id "1"), and only a result with type 2 and an "index" extra updates a row. OK
     * results with other codes are dropped, and non-OK results go to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent photoData) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (photoData == null) {
                    return;
                }
                try {
                    String name = "";
                    int type = 1;
                    String id = "1";
                    int typeId = 2;

                    if (photoData.hasExtra("name")) {
                        name = photoData.getStringExtra("name");
                    }

                    if (photoData.hasExtra("type")) {
                        type = photoData.getIntExtra("type", 1);
                    }
                    if (photoData.hasExtra("id")) {
                        id = photoData.getStringExtra("id");
                    }
                    if (photoData.hasExtra("position")) {
                        typeId = photoData.getIntExtra("position", 2);
                    }
                    if (type == 2) {
                        if (photoData.hasExtra("index")) {

                            // The index is the row position addMessageBox sent to the picker; any
                            // exception here is caught below and the row stays as it was.
                            int index = photoData.getIntExtra("index", -1);
                            DynamicModel model = extraRetailerList.get(index);
                            // tmpView and the model's label are the same view when the picker was
                            // opened from this row, so both get the same name.
                            tmpView.setText(name);
                            model.getTextView().setText(name);
                            // Once the id is set, isValidRetailerFields requires this row's value
                            // before submit.
                            model.setId(id);
                            extraRetailerList.set(index, model);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, photoData);
        }

    }

    /**
     * Reads the retailer JSON cached under currentRsfCode + "vwDoctor_Master_APP" (a code ABC
     * gives key "ABCvwDoctor_Master_APP"). Each entry becomes a type 2 choice, with mobile number
     * and town added when present. Empty data leaves retailerList unchanged.
     */
    private void getRetailerList() {
        String jsonData = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");

        if (jsonData != null && !jsonData.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(jsonData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"),
                            jsonObject.getString("id"), 2);
                    if (jsonObject.has("Mobile_Number"))
                        selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                    if (jsonObject.has("town_name"))
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    retailerList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests data with the input value and action of masterSyncList entry 26. Any non-null
     * readable body closes the screen. A null body or a read failure shows an error, and the form
     * stays hidden because updateDCR hid it.
     */
    private void getCalls() {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        myDayPlanViewModel.getData(masterSyncList.get(26).getInputValue(), masterSyncList.get(26).getAxn(), currentRsfCode)
                .observe(this, new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(ResponseBody body) {
                        try {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            // The body can be read only once, so its text is kept here; a read
                            // error is caught below.
                            String response = body != null ? body.string() : null;
                            if (body != null && response != null) {
                                try {
                                    onBackPressed();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(DCRActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(DCRActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(DCRActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Stops only the animation; the shimmer's visibility is left as it is.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops references to views, lists, view models and strings before the framework tears the
        // activity down.
        btn_submit = null;
        mAdapterSelectionList = null;
        rvSelectionList = null;
        channelList = null;
        ns_root = null;
        et_calls_made = null;
        et_productive_calls = null;
        et_sales_value = null;
        et_lines_sold = null;
        btn_add = null;
        ll_retailer_container = null;
        extraRetailerList = null;
        dbController = null;
        retailerViewModel = null;
        currentScreenTimeStamp = null;
        retailerList = null;
        tmpView = null;
        myDayPlanViewModel = null;
        shimmerFrameLayout = null;
        currentRsfCode = null;
        super.onDestroy();
    }
}
