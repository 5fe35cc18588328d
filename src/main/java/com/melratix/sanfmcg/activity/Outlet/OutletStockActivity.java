/*
 * Lets a user enter stock quantities for a list of point-of-sale materials and submit them to the
 * server as an outlet stock report. At start it loads the cached material list into the
 * RecyclerView adapter and parses the cached retailer list. Tapping a product's type 8 control
 * opens SelectionActivity to pick a number, which comes back through onActivityResult and is
 * written onto the product at currentPosition. Saving requires at least one positive quantity,
 * asks for confirmation, then posts a two-part JSON array to "dcr/save". On success it refreshes
 * the cached POP stock list and closes the screen.
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.OutletStockAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnPopClickListener;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.PopMaterialModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Products are held in popModelList and mirrored into outletStockAdapter; the save path reads
 * quantities back from the adapter's product list.
 */
public class OutletStockActivity extends AppCompatActivity {
    private static final String TAG = "OutletStockActivity";
    RecyclerView rv_item;
    DBController dbController;
    OutletStockAdapter outletStockAdapter;
    ArrayList<PopMaterialModel> popModelList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    /**
     * Set from the adapter callback's subCatPosition on every product click.
     */
    int categoryPosition = 0;
    /**
     * Index of the product whose quantity picker is open; it stays -1 until a product is clicked
     * and is read when the type 8 result returns.
     */
    public int currentPosition = -1;
    EditText et_search_product;
    String retailerLabelName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Request code shared by the selection results; onActivityResult tells them apart by the
     * returned "type" extra (2 for a retailer, 8 for a quantity).
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    String retailerName = "";
    ShimmerFrameLayout shimmerFrameLayout;
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    String retailer_code = "";
    Location clocation;
    boolean isGeoFencing;
    /**
     * Fixed once per screen creation and sent as "ekey", so repeated submits from the same screen
     * instance carry the same key.
     */
    String currentScreenTimeStamp = "";
    String title;
    String currentRsfCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_stock);
        initViews();
    }

    public void initViews() {
        ImageButton backButton = (ImageButton) findViewById(R.id.menubtn);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
        TextView tv_tl_date = (TextView) findViewById(R.id.tv_tl_date);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerFrameLayout);
        et_search_product = (EditText) findViewById(R.id.et_search_product);
        rv_item = (RecyclerView) findViewById(R.id.rv_sub_category);
        Button btn_save = (Button) findViewById(R.id.btn_save);

        // The date slot in the toolbar is reused as a "Stock View" link that opens
        // OutletStockViewActivity.
        tv_tl_date.setText("Stock View");
        tv_tl_date.setVisibility(View.VISIBLE);
        // Default heading, replaced when the launching intent carries a "title" extra.
        title = "OUTLET GRN";
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("title")) {
            title = mIntent.getStringExtra("title");
        }
        tv_title.setText(title);
        ib_home.setVisibility(View.GONE);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_tl_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutletStockActivity.this, OutletStockViewActivity.class);
                startActivity(intent);

            }
        });

        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("", this);
        retailerLabelName = Constant.getInstance().getSetup("DrCap", "Retailer", dbController);
        // Key is the SF code followed by the current time converted to a timestamp.
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        // The shimmer placeholder keeps running until getPoPMaterialList finds a non-empty cached
        // list; an empty list leaves it visible.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);


        // Parses the retailer cache into retailerList; it must run after currentRsfCode is set
        // because the cache key starts with that code.
        getRetailerList();

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText " + s.toString());
                // Search text is lower-cased before filtering, so the adapter's filter receives
                // only lower-case queries.
                outletStockAdapter.getFilter().filter(s.toString().toLowerCase());
            }

        });


        // The adapter starts with the empty initial popModelList; the real list is handed over
        // later by getPoPMaterialList.
        outletStockAdapter = new OutletStockAdapter(popModelList, getApplicationContext(), new OnPopClickListener() {
            @Override
            public void onClickProduct(int position, PopMaterialModel categoryModel, int subCatPosition, int catPosition, int type) {
                currentPosition = position;
                categoryPosition = subCatPosition;
                // Only type 8 clicks open the number picker; every choice is retagged with type 8
                // so the returned result is routed to the quantity branch of onActivityResult.
                if (type == 8) {
                    for (SelectionModel randomNumber : randomNumberList) {
                        randomNumber.setType(type);
                    }
                    Intent intent = new Intent(OutletStockActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", randomNumberList);
                    intent.putExtra("index", -4);
                    intent.putExtra("inputType", InputType.TYPE_CLASS_NUMBER);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_item.setLayoutManager(mLayoutManager);
        rv_item.setAdapter(outletStockAdapter);
        // Must run after the adapter exists, since it pushes the parsed list into it.
        getPoPMaterialList();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks popModelList for products at all, then the adapter's list for at least
                // one positive quantity, before offering to submit.
                if (popModelList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Empty Product List", Toast.LENGTH_SHORT).show();
                } else {
                    if (isEmptySelected()) {
                        Toast.makeText(getApplicationContext(), "Please Enter any Product", Toast.LENGTH_SHORT).show();

                    } else {
                        new AlertDialog.Builder(OutletStockActivity.this)
                                .setTitle("Order Confirmation")
                                .setMessage("Do you want to Submit Outlet Stock?")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Without a network connection nothing is sent and the
                                        // dialog just closes, keeping the entered quantities on
                                        // screen.
                                        if (!Constant.isNetworkAvailable(OutletStockActivity.this)) {
                                            Toast.makeText(OutletStockActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                                        } else {
                                            saveOrder();
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    }
                }
            }
        });
    }

    /**
     * Returns false as soon as any product has a quantity above zero; an empty list or all-zero
     * quantities give true.
     */
    private boolean isEmptySelected() {
        List<PopMaterialModel> med = outletStockAdapter.getProductList();
        for (PopMaterialModel model : med) {
            if (!(String.valueOf(model.getStockQty()) == null) && !(String.valueOf(model.getStockQty()).equals(""))) {
                if (model.getStockQty() > 0) return false;
            }

        }
        return true;
    }

    /**
     * Builds a JSON array of two objects: a header under "Activity_OutletStock_Report_App" and the
     * product lines under "Activity_Sample_Report".
     */
    public void saveOrder() {
        JsonArray array = new JsonArray();

        JsonObject mainobject = new JsonObject();
        // Each header value is wrapped in single quotes inside the JSON string, for example
        // sf_code becomes the SF code between two quote marks.
        mainobject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        mainobject.addProperty("division_code", "'" + Constant.DIVISION_CODE + "'");
        // retailer_code and retailerName stay empty unless a type 2 selection result has set them.
        mainobject.addProperty("retailer_id", "'" + retailer_code + "'");
        mainobject.addProperty("retailer_name", "'" + retailerName + "'");
        mainobject.addProperty("stock_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        mainobject.addProperty("stock_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        mainobject.addProperty("stock_type", "'" + "1" + "'");
        // Same key for every submit from this screen instance.
        mainobject.addProperty("ekey", "'" + currentScreenTimeStamp + "'");

        JsonObject jsonobject1 = new JsonObject();
        jsonobject1.add("Activity_OutletStock_Report_App", mainobject);
        array.add(jsonobject1);

        // Products with a positive stock quantity
        JsonArray array1 = new JsonArray();
        // Only products with a positive quantity go out: with quantities 3, 0 and 5, two lines are
        // sent, carrying 3 and 5.
        List<PopMaterialModel> med = outletStockAdapter.getProductList();
        for (PopMaterialModel model : med) {
            if (!(String.valueOf(model.getStockQty()) == null)) {

                if (model.getStockQty() > 0) {
                    JsonObject jsonobjInput = new JsonObject();
                    jsonobjInput.addProperty("product_code", model.getPOP_Code());
                    jsonobjInput.addProperty("product_Name", model.getPOP_Name());
                    jsonobjInput.addProperty("product_stock_qty", model.getStockQty());
                    array1.add(jsonobjInput);

                }

            }

        }

        // The product array is added even when empty, so the request always has two elements.
        JsonObject jsonobjectinputs = new JsonObject();
        jsonobjectinputs.add("Activity_Sample_Report", array1);
        array.add(jsonobjectinputs);


        SanSalesApplication.printUsrLog(TAG, "orderlist" + array.toString());

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        // The JSON array is sent as the request body along with division, SF code and designation.
        Call<ResponseBody> responseBodyCall = api.savJSONArray(Constant.toRequestBody(array), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body makes this line throw, which the outer catch reports as
                    // "Exception 2".
                    String responseBody = response.body().string();
                    if (responseBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // The server's "success" flag decides the branch; its "msg" is shown
                            // when present, otherwise a default text.
                            if (jsonObject.getBoolean("success")) {
                                if (jsonObject.has("msg"))
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                else {
                                    Toast.makeText(SanSalesApplication.getApplication(), "Stock Submitted Successfully", Toast.LENGTH_LONG).show();
                                }

                                // The stock refresh is only started here; its callback runs after
                                // finish() has been called on this screen.
                                getPopStockList();
                                finish();
                            } else {
                                if (jsonObject.has("msg"))
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                else
                                    Toast.makeText(getApplicationContext(), "Response : " + "null", Toast.LENGTH_LONG).show();

                            }

                        } catch (Exception e) {
                            // Reached when the body is not valid JSON or has no "success" field.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else
                        Toast.makeText(getApplicationContext(), "Response : " + "null", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure: the call is cancelled and the error is logged and
                // shown; the screen stays open so the user can retry.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled here; any other result goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            // Request code 3 replaces photoList wholesale with the returned "photoList".
            if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
            } else {
                if (requestCode == ACTIVITY_REQUEST_CODE) {
                    // An OK result without data carries nothing to apply.
                    if (data == null) {
                        return;
                    }
                    try {
                        String name = "";
                        if (data.hasExtra("name"))
                            name = data.getStringExtra("name");
                        // Type defaults to 1 when the extra is missing, in which case neither
                        // branch below applies and only the log line runs.
                        int type = 1;
                        if (data.hasExtra("type"))
                            type = data.getIntExtra("type", 1);
                        if (type == 2) {
                            if (data.hasExtra("selectionListModel")) {
                                SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                                SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: selectionListModel " + selectionModel);
                                retailerName = selectionModel.getName();
                                // The mobile number field holds the retailer id when the cache
                                // supplied one (see getRetailerList), so that id becomes
                                // retailer_code.
                                retailer_code = selectionModel.getMobileNumber();
                            }

                        } else if (type == 8) {
                            // A type 8 result is the number picked for the product at
                            // currentPosition; its id holds the quantity.
                            PopMaterialModel popMaterialModel = popModelList.get(currentPosition);
                            // A non-numeric id or a position outside popModelList throws here and
                            // is caught below, leaving the quantity unchanged.
                            popMaterialModel.setStockQty(Integer.parseInt(data.getStringExtra("id")));
                            outletStockAdapter.updateCurrentObject(popMaterialModel);
                        }


                        SanSalesApplication.printUsrLog("OutletCheckInActivity", "onActivityResult: name " + name + " type " + type + " id " + (data.hasExtra("id") ? data.getStringExtra("id") : "1") + " position " + (data.hasExtra("position") ? data.getIntExtra("position", 2) : 2) + " workTypFlag ");


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Request code 4 with closeActivity true closes this screen and passes the
                    // same flag back to its own caller.
                    if( requestCode == 4 ){
                        if (data != null && data.hasExtra("closeActivity")) {
                            if (data.getBooleanExtra("closeActivity", false)) {
                                closePreviousActivity();
                            }
                        }
                    }
                }
            }

        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns OK with closeActivity true so the previous screen can close in turn, then finishes
     * this one.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Fills randomNumberList from the cached "randomnumber" response, each entry tagged type 7
     * with its name and id.
     */
    private void getRandomNumberList() {
        String response = dbController.getResponse("randomnumber");
        randomNumberList.clear();
        // A missing or empty cache, or an empty array, falls back to the three default values 1, 2
        // and 5.
        if (response == null || response.equals("")) {
            addDefaultRandomNumbers();
            return;
        }
        try {
            // The list was cleared first, so a JSON error part way through leaves only the entries
            // parsed before it.
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    randomNumberList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7));
                }
            } else {
                addDefaultRandomNumbers();
            }
            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rather than replaces; callers clear the list first.
     */
    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }

    /**
     * Fills filteredRetailerList either by distance from clocation or by matching the day plan's
     * cluster id, then publishes it through the shared Constant instance.
     */
    private void applyGeofencing(Intent intent, boolean isGeoFencing) {
        String responseStr = dbController.getResponse("vwMyDayPlan");
        String clusterCode = Constant.getResponseFromArrayValue(responseStr, "clusterid");
        filteredRetailerList.clear();
        // With geofencing, a retailer is kept when its distance is within the configured radius:
        // for a 100 m radius, one 80 m away is kept and one 120 m away is dropped.
        if (isGeoFencing) {
            double radius = Constant.getInstance().getMeters(this);
            for (SelectionModel selectionModel : retailerList) {
                // Retailers with missing or empty coordinates are skipped, and unparseable ones
                // are dropped by the NumberFormatException catch.
                if (selectionModel.getLat() != null && selectionModel.getLng() != null &&
                        !selectionModel.getLat().equals("") && !selectionModel.getLng().equals("")) {
                    try {
                        double distance = Constant.meterDistanceBetweenPoints(Double.parseDouble(selectionModel.getLat()), Double.parseDouble(selectionModel.getLng()),
                                Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        if (distance <= radius) {
                            filteredRetailerList.add(selectionModel);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Without geofencing, the retailer's town code must equal the "clusterid" from the
            // cached day plan.
            for (SelectionModel selectionModel : retailerList) {
                if (selectionModel.getTownCode().equals(clusterCode)) {
                    filteredRetailerList.add(selectionModel);
                }
            }
        }
        // The shared list is cleared and refilled, so it holds only this filter's result; the
        // intent carries just the "isLoadFromConstant" flag, not the list.
        Constant.getInstance().selectionModels.clear();
        Constant.getInstance().selectionModels.addAll(filteredRetailerList);
        intent.putExtra("isLoadFromConstant", true);

    }


    /**
     * Parses the cached retailer JSON for the current RSF code into retailerList as type 2
     * selection models.
     */
    private void getRetailerList() {
        String retailerResponse = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        SanSalesApplication.printUsrLog("OutletCheckInActivity", "retailerResponse" + retailerResponse);
        // An empty or missing cache returns before clearing, so any earlier retailerList contents
        // stay.
        if (retailerResponse == null || retailerResponse.equals("")) {
            return;
        }
        retailerList.clear();
        try {
            JSONArray jsonArray = new JSONArray(retailerResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // "name" and "Mobile_Number" are required; a missing one throws, ending the loop
                // with only the retailers parsed so far.
                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                // When present, "id" overwrites the mobile number slot, while the original mobile
                // number is kept as the area.
                if (jsonObject.has("id"))
                    selectionModel.setMobileNumber(jsonObject.getString("id"));
                if (jsonObject.has("town_name"))
                    selectionModel.setTownName(jsonObject.getString("town_name"));
                if (jsonObject.has("lat"))
                    selectionModel.setLat(jsonObject.getString("lat"));
                if (jsonObject.has("long"))
                    selectionModel.setLng(jsonObject.getString("long"));
                if (jsonObject.has("Mobile_Number"))
                    selectionModel.setArea(jsonObject.getString("Mobile_Number"));
                if (jsonObject.has("ListedDr_Address1"))
                    selectionModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                if (jsonObject.has("imgurl"))
                    selectionModel.setProfileImage(jsonObject.getString("imgurl"));
                if (jsonObject.has("town_code"))
                    selectionModel.setTownCode(jsonObject.getString("town_code"));
                retailerList.add(selectionModel);
            }
            SanSalesApplication.printUsrLog("OutletCheckInActivity", "getRetailerList: " + retailerList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached "popList" JSON and turns each entry into a PopMaterialModel with its code,
     * name, unit, ERP code, active flag and division codes.
     */
    public void getPoPMaterialList() {
        String popdata = dbController.getResponse("popList");
        SanSalesApplication.printUsrLog(TAG, "popdata" + popdata);
        try {
            JSONArray jsonArray = new JSONArray(popdata);
            SanSalesApplication.printUsrLog("OutletOrderActivity", "PopMaterialList" + popdata.toString());
            // An empty array leaves the previous list and the adapter untouched, and the shimmer
            // keeps running.
            if (jsonArray.length() > 0) {
                // A new list object replaces the old one; any of the seven keys missing throws,
                // which leaves this new list unsent to the adapter.
                popModelList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String popCode = jsonObject.getString("POP_Code");
                    String popName = jsonObject.getString("POP_Name");
                    String popUOm = jsonObject.getString("POP_UOM");
                    String erpCode = jsonObject.getString("ERP_Code");
                    String activeFlag = jsonObject.getString("Active_flag");
                    String subdivisionCode = jsonObject.getString("Sub_Division_Code");
                    String divisionCode = jsonObject.getString("Division_Code");

                    PopMaterialModel popMaterialModel = new PopMaterialModel();
                    popMaterialModel.setPOP_Code(popCode);
                    popMaterialModel.setPOP_Name(popName);
                    popMaterialModel.setPOP_UOM(popUOm);
                    popMaterialModel.setERP_Code(erpCode);
                    popMaterialModel.setActive_flag(activeFlag);
                    popMaterialModel.setDivision_Code(divisionCode);
                    popMaterialModel.setSubDivision_code(subdivisionCode);
                    popModelList.add(popMaterialModel);

                }

                // The adapter gets the new list both as its filtered and its full list, so
                // searching starts from the whole set.
                outletStockAdapter.filterList(popModelList);
                outletStockAdapter.setPoplModelList(popModelList);
                outletStockAdapter.notifyDataSetChanged();
                SanSalesApplication.printUsrLog("OrderActivity", "popModelList" + popModelList);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests the current POP stock from the server and stores it in the local "popStockList"
     * cache.
     */
    public void getPopStockList() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/PopStock");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        // Uses the RSF code held in Constant rather than currentRsfCode.
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        Call<JsonArray> responseBodyCall = apiInterface.getPopStock(jsonParams);
        responseBodyCall.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray jsonArray = response.body();
                    SanSalesApplication.printUsrLog("OutletOrderActivity", "PopStocklist" + jsonArray);
                    if (jsonArray != null && !jsonArray.equals("")) {
                        // Update first; when that reports false, the entry is added instead, so
                        // the cache ends with one up-to-date value either way.
                        boolean res = dbController.updateProduct("popStockList", jsonArray.toString());
                        if (!res) {
                            SanSalesApplication.printUsrLog("OutletOrderActivity", "response2");
                            dbController.addProduct("popStockList", jsonArray.toString());
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Response null", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

                // Failures are only shown and logged; the cached stock list keeps its previous
                // value.
                call.cancel();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                SanSalesApplication.printUsrLog("OutletOrderActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Both the toolbar back button and the system back key ask for confirmation; only OK finishes
     * the screen, discarding unsaved quantities.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(OutletStockActivity.this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to close the Outlet Stock Screen?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
