/*
 * Lists POP materials from cached JSON, lets the user raise quantities and attach photos, and
 * submits all three as one JSON array. initViews reads the intent, sets up the adapter, whose
 * click handler raises quantities and recounts, then loads the list synchronously from
 * DBController through getPoPMaterialList. The submit button validates, asks for confirmation and
 * calls saveOrder. On success saveOrder starts getPopStockList to refresh the cached stock and
 * then finishes. updateUI, isEmptySelected and saveOrder all read the adapter's product list, so
 * the count, the emptiness check and the submitted lines come from the same data.
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.adapter.POpMaterialAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnPopClickListener;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.PopMaterialModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Merchandising activity at an outlet: the POP materials (cached "popList") placed at the
 * checked-in retailer, limited to the promoter's POP stock (cached "popStockList") unless the
 * screen is opened from a secondary call (merchantFromSec 1), with optional photos, submitted to
 * dcr/save.
 */
public class OutletOrderActivity extends AppCompatActivity {

    private static final String TAG = "OutletOrderActivity";
    /**
     * Request code for PhotoListActivity; onActivityResult accepts a returned photo list only
     * under this code.
     */
    public static final int PHOTO_REQUEST_CODE = 3;

    DBController dbController;
    RecyclerView rv_item;
    EditText et_search_product;
    TextView tv_items_count;
    ShimmerFrameLayout shimmerFrameLayout;
    POpMaterialAdapter pOpMaterialAdapter;
    /**
     * Replaced by a new list on each load, which is handed to the adapter through filterList and
     * setPoplModelList.
     */
    ArrayList<PopMaterialModel> popModelList = new ArrayList<>();
    /**
     * Starts from the "photoList" extra, is passed to PhotoListActivity, is replaced on return,
     * and is sent as Activity_Event_Captures.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String retailerName = "", retailerCode = "";
    String checkInTime = "";
    String location = "";
    /**
     * A value of 1 lifts the stock cap in the increment handler, is also given to the adapter, and
     * is sent unquoted in the header.
     */
    int merchantFromSec = 0;
    String currentScreenTimeStamp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_order);
        initViews();
    }

    public void initViews() {
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        RecyclerView rv_header_label = findViewById(R.id.rv_header_label);
        rv_item = findViewById(R.id.rv_sub_category);
        LinearLayout ll_submit = findViewById(R.id.ll_submit);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_items_count = findViewById(R.id.tv_items_count);
        TextView tv_total_cart_amt = findViewById(R.id.tv_total_cart_amt);
        TextView tv_rs = findViewById(R.id.tv_rs);
        TextView tv_retailer_name = findViewById(R.id.tv_retailer_name);
        LinearLayout ll_event_captures = findViewById(R.id.ll_event_captures);
        et_search_product = findViewById(R.id.et_search_product);

        rv_header_label.setVisibility(View.GONE);
        tv_total_cart_amt.setVisibility(View.GONE);
        tv_rs.setVisibility(View.GONE);
        ib_home.setVisibility(View.GONE);
        // The menu button is reused as a back button.
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        dbController = new DBController(SanSalesApplication.getApplication());
        // The entry key is the SF code followed by the open time, fixed once per screen.
        currentScreenTimeStamp = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        String title = "POP ACTIVITY";
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("title")) {
            title = mIntent.getStringExtra("title");
        }
        tv_title.setText(title);
        if (mIntent.hasExtra("retailer_name")) {
            retailerName = mIntent.getStringExtra("retailer_name");
            tv_retailer_name.setText(retailerName);
        }
        if (mIntent.hasExtra("retailer_code")) {
            retailerCode = mIntent.getStringExtra("retailer_code");
        }
        if (mIntent.hasExtra("checkInTime")) {
            checkInTime = mIntent.getStringExtra("checkInTime");
        }
        if (mIntent.hasExtra("merchantFromSec")) {
            merchantFromSec = mIntent.getIntExtra("merchantFromSec", 0);
        }
        if (mIntent.hasExtra("location")) {
            location = mIntent.getStringExtra("location");
        }
        if (mIntent.hasExtra("photoList")) {
            // Added to the empty list, so the caller's photos are the starting set.
            photoList.addAll((List<PhotoModel>) mIntent.getSerializableExtra("photoList"));
        }

        pOpMaterialAdapter = new POpMaterialAdapter(popModelList, getApplicationContext(), new OnPopClickListener() {
            @Override
            public void onClickProduct(int position, PopMaterialModel popMaterialModel, int subCatPosition, int catPosition, int type) {
                // Only type 20 changes a quantity, but every click type still reaches updateUI, so
                // the count is recomputed on any click.
                if (type == 20) {
                    // increase by one, within the stock unless opened from a secondary call
                    if (merchantFromSec == 1 || popMaterialModel.getQty() < popMaterialModel.getStockQty()) {
                        popMaterialModel.setQty(popMaterialModel.getQty() + 1);
                        pOpMaterialAdapter.updateCurrentObject(popMaterialModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "No stock for this product", Toast.LENGTH_SHORT).show();
                    }
                }
                updateUI();
            }
        });
        pOpMaterialAdapter.setMerchantFromSec(merchantFromSec);
        rv_item.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_item.setAdapter(pOpMaterialAdapter);

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter text is lowercased and applied on every edit.
                pOpMaterialAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        });

        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OutletOrderActivity.this, PhotoListActivity.class);
                // Passed only when non-empty, so PhotoListActivity gets no extra when there are no
                // photos.
                if (photoList.size() > 0) {
                    i.putExtra("photoList", photoList);
                }
                startActivityForResult(i, PHOTO_REQUEST_CODE);
            }
        });

        // Stopped in getPoPMaterialList's finally block, which also runs on its early return when
        // no list is cached.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        getPoPMaterialList();

        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: nothing loaded, then no quantity above 0, then confirmation;
                // the network is checked only when OK is pressed.
                if (popModelList.size() == 0) {
                    Toast.makeText(getApplicationContext(), "Empty Product List", Toast.LENGTH_SHORT).show();
                } else if (isEmptySelected()) {
                    Toast.makeText(getApplicationContext(), "Please Enter any Product", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(OutletOrderActivity.this)
                            .setTitle("Order Confirmation")
                            .setMessage("Do you want to Submit POP Activity?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Whether offline or submitted, the dialog closes and the
                                    // entered quantities remain on screen.
                                    if (!Constant.isNetworkAvailable(OutletOrderActivity.this)) {
                                        Toast.makeText(OutletOrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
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
        });
    }

    /**
     * Shows how many materials carry a quantity.
     */
    private void updateUI() {
        int count = 0;
        for (PopMaterialModel model : pOpMaterialAdapter.getProductList()) {
            if (model.getQty() > 0) {
                count++;
            }
        }
        tv_items_count.setText(String.valueOf(count));
    }

    /**
     * Returns false at the first positive quantity, so an empty list counts as empty.
     */
    private boolean isEmptySelected() {
        for (PopMaterialModel model : pOpMaterialAdapter.getProductList()) {
            if (model.getQty() > 0) return false;
        }
        return true;
    }

    /**
     * Builds the material list from the cached "popList" with each material's current stock from
     * the cached "popStockList" (0 when the material has no stock row).
     */
    public void getPoPMaterialList() {
        String popData = dbController.getResponse("popList");
        String popStockData = dbController.getResponse("popStockList");
        Map<String, Integer> stockMap = new HashMap<>();
        try {
            // A missing or empty stock cache leaves stockMap empty, so every material gets stock
            // 0. A malformed cache keeps the rows read before the error, and the material list
            // still loads.
            if (popStockData != null && !popStockData.equals("")) {
                JSONArray stockArray = new JSONArray(popStockData);
                for (int i = 0; i < stockArray.length(); i++) {
                    JSONObject stockObject = stockArray.getJSONObject(i);
                    // A repeated POP_Code keeps the last row's stock, and a row without
                    // Current_Stock counts as 0. A row without POP_Code throws and stops the stock
                    // read.
                    stockMap.put(stockObject.getString("POP_Code"), stockObject.optInt("Current_Stock", 0));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (popData == null || popData.equals("")) {
                // The return sits inside the try, so the finally block still stops the shimmer,
                // and the adapter keeps whatever list it had.
                return;
            }
            JSONArray jsonArray = new JSONArray(popData);
            popModelList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PopMaterialModel popMaterialModel = new PopMaterialModel();
                // POP_Code, POP_Name and POP_UOM are required: if one is missing, getString throws
                // and no part of the list reaches the adapter. The optString fields become "" when
                // absent.
                popMaterialModel.setPOP_Code(jsonObject.getString("POP_Code"));
                popMaterialModel.setPOP_Name(jsonObject.getString("POP_Name"));
                popMaterialModel.setPOP_UOM(jsonObject.getString("POP_UOM"));
                popMaterialModel.setERP_Code(jsonObject.optString("ERP_Code"));
                popMaterialModel.setActive_flag(jsonObject.optString("Active_flag"));
                popMaterialModel.setDivision_Code(jsonObject.optString("Division_Code"));
                popMaterialModel.setSubDivision_code(jsonObject.optString("Sub_Division_Code"));
                Integer stock = stockMap.get(popMaterialModel.getPOP_Code());
                popMaterialModel.setStockQty(stock == null ? 0 : stock);
                popMaterialModel.setRetailer_code(retailerCode);
                // Records each model's index in the cached array.
                popMaterialModel.setCurrentItemPosition(i);
                popModelList.add(popMaterialModel);
            }
            // Both setters receive the same new list before the redraw.
            pOpMaterialAdapter.filterList(popModelList);
            pOpMaterialAdapter.setPoplModelList(popModelList);
            pOpMaterialAdapter.notifyDataSetChanged();
            SanSalesApplication.printUsrLog(TAG, "popModelList" + popModelList);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * dcr/save body: the activity header, the placed materials and the photos, each as a one-key
     * object.
     */
    public void saveOrder() {
        // The three one-key objects go in a fixed order: Activity_Pop_Report_App, then
        // Activity_Sample_Report, then Activity_Event_Captures.
        JsonArray array = new JsonArray();

        JsonObject mainobject = new JsonObject();
        // Header text values carry their own single quotes inside the JSON string; for example,
        // retailer code R01 is sent as 'R01'.
        mainobject.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        mainobject.addProperty("division_code", "'" + Constant.DIVISION_CODE + "'");
        mainobject.addProperty("retailer_id", "'" + retailerCode + "'");
        mainobject.addProperty("retailer_name", "'" + retailerName + "'");
        mainobject.addProperty("pop_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        mainobject.addProperty("pop_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        mainobject.addProperty("checkin_time", "'" + checkInTime + "'");
        // The location is sent as given, without added quotes, and an empty location is sent as
        // the two-character text ''.
        mainobject.addProperty("location", location.equals("") ? "''" : location);
        mainobject.addProperty("merchantFromSec", merchantFromSec);
        mainobject.addProperty("ekey", "'" + currentScreenTimeStamp + "'");
        JsonObject jsonobject1 = new JsonObject();
        jsonobject1.add("Activity_Pop_Report_App", mainobject);
        array.add(jsonobject1);

        JsonArray array1 = new JsonArray();
        for (PopMaterialModel model : pOpMaterialAdapter.getProductList()) {
            // Only materials with a positive quantity are sent, with code and name unquoted and
            // Qty as a number; the sample list may not be empty, because submit requires at least
            // one.
            if (model.getQty() > 0) {
                JsonObject jsonobjInput = new JsonObject();
                jsonobjInput.addProperty("product_code", model.getPOP_Code());
                jsonobjInput.addProperty("product_Name", model.getPOP_Name());
                jsonobjInput.addProperty("Qty", model.getQty());
                array1.add(jsonobjInput);
            }
        }
        JsonObject jsonobjectinputs = new JsonObject();
        jsonobjectinputs.add("Activity_Sample_Report", array1);
        array.add(jsonobjectinputs);

        JsonArray captures = new JsonArray();
        for (PhotoModel photoModel : photoList) {
            JsonObject captureModelObject = new JsonObject();
            // Only the last path segment is sent, so a photo at /storage/x/img_12.jpg gives
            // 'img_12.jpg', and a path without "/" is sent whole.
            String[] urlsArray = photoModel.getPhoto().split("/");
            captureModelObject.addProperty("imgurl", "'" + urlsArray[urlsArray.length - 1] + "'");
            // Embedded quotes are doubled, and a null title or remark is sent as 'null'.
            captureModelObject.addProperty("title", "'" + String.valueOf(photoModel.getTitle()).replace("'", "''") + "'");
            captureModelObject.addProperty("remarks", "'" + String.valueOf(photoModel.getRemarks()).replace("'", "''") + "'");
            captures.add(captureModelObject);
        }
        JsonObject capturesObject = new JsonObject();
        capturesObject.add("Activity_Event_Captures", captures);
        array.add(capturesObject);

        SanSalesApplication.printUsrLog(TAG, "orderlist" + array);
        ProgressDialog.showWithText(OutletOrderActivity.this, getString(R.string.data_submitting_please_wait));
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        api.savJSONArray(Constant.toRequestBody(array), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // Retrofit gives a null body for a non-2xx status, so the resulting exception
                    // is caught below and shown as an "Exception" toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getBoolean("success")) {
                        if (jsonObject.has("msg"))
                            Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(SanSalesApplication.getApplication(), "POP Activity Submitted Successfully", Toast.LENGTH_LONG).show();
                        // Started before finish; its callback only writes the cache through
                        // dbController and touches no views.
                        getPopStockList();
                        finish();
                    } else {
                        // When "success" is false, the screen stays open with the quantities
                        // intact.
                        if (jsonObject.has("msg"))
                            Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(getApplicationContext(), "Response : " + "null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Exception " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refreshes the cached POP stock after a placement, as the GRN screen does after a receipt.
     */
    public void getPopStockList() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/PopStock");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("rSF", Constant.RSF_CODE);
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        ApiClient.getClient().create(ApiInterface.class).getPopStock(jsonParams).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                JsonArray jsonArray = response.body();
                if (jsonArray != null) {
                    // Works as an upsert: it tries an update first and inserts only when
                    // updateProduct returns false. A null body leaves the cache as it was, and a
                    // failure is dropped without notice.
                    if (!dbController.updateProduct("popStockList", jsonArray.toString())) {
                        dbController.addProduct("popStockList", jsonArray.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the photo screen with a "photoList" extra replaces the photos;
        // clearing first carries over removals made there. Any other result goes to super and
        // leaves photoList unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_REQUEST_CODE && data != null && data.hasExtra("photoList")) {
            photoList.clear();
            photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
