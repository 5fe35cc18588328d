/*
 * Loads the sample products for the user's first division from the server, lets the user search
 * them and enter quantities, and submits the products with a quantity above zero as one receipt.
 * onCreate calls initviews, which wires the views and listeners and then calls getSampleGrn.
 * getSampleGrn fills Sampleprodlist and builds the adapter over it; when the screen was opened
 * with flag 2, getRejectedProducts then copies earlier quantities onto matching products and shows
 * a reason text. Sampleprodlist is the shared master list: filter hands subsets of it to the
 * adapter, and updateQty derives orderedSampleList from it, which validate checks and saveOrder
 * sends.
 */
package com.melratix.sanfmcg.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleProductsAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SampleGRNProductsModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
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

public class SampleGrnActivity extends AppCompatActivity {

    RecyclerView rv_sample_grn;
    EditText et_search;
    /**
     * Master list of every fetched product. filter passes these same objects to the adapter, so a
     * quantity set on a shown row is read back here by updateQty.
     */
    private List<SampleGRNProductsModel> Sampleprodlist = new ArrayList<>();
    /**
     * Products from Sampleprodlist whose quantity is above zero. updateQty clears and rebuilds it
     * on each call, and saveOrder serializes it.
     */
    private List<SampleGRNProductsModel> orderedSampleList = new ArrayList<>();
    SampleProductsAdapter msampleadapter;
    Button btn_submit;
    /**
     * Action name passed to saveSampleGRN; saveOrder sets it just before building the request.
     */
    private String axn = "";
    LinearLayout ll_nodata,ll_rejectedmsg;
    TextView tv_rejected_msg;
    /**
     * Defaults to 1. When it is 2, getSampleGrn shows the rejection panel and calls
     * getRejectedProducts; any other value hides the panel.
     */
    int approvalflag=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_grn);

        initviews();
    }

    private void initviews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView tv_header_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_sample_grn = findViewById(R.id.rv_samplegrn);
        et_search = findViewById(R.id.et_search_products);
        btn_submit = findViewById(R.id.btn_submit);
        ll_nodata = findViewById(R.id.ll_nodata);
        ll_rejectedmsg = findViewById(R.id.ll_rejectedmsg);
        tv_rejected_msg = findViewById(R.id.tv_rejected_msg);
        Intent int_in=getIntent();
        // The extra replaces the default only when present, and getIntExtra also falls back to 1.
        if (int_in.hasExtra("flag"))
            approvalflag=int_in.getIntExtra("flag",1);

        // getSampleGrn replaces this adapter once products load; until then, filter calls reach
        // this one.
        msampleadapter = new SampleProductsAdapter(getApplicationContext());

        tv_header_title.setText("Sample GRN");
        ib_home.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // When offline, NoInternetActivity is opened unless it is already the active screen, in
        // which case the fetch runs anyway; when online, the fetch runs directly. The submit
        // button and the rejected-products fetch repeat this pattern.
        if(!Constant.isNetworkAvailable(getApplicationContext())){
            if(SanSalesApplication.getApplication().activeScreen.getClass() !=NoInternetActivity.class)
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            else
                getSampleGrn();
        }
        else
            getSampleGrn();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed and lowercased before filtering. An empty box matches every
                // product, because contains("") is true, so clearing it restores the full list.
                String text = s.toString().trim().toLowerCase();
                filter(text);
            }
        });

        btn_submit.setOnClickListener(v -> {
            // validate recomputes orderedSampleList, so saveOrder always sees the quantities as
            // they are at the moment of the tap.
            if (validate()) {
                if(!Constant.isNetworkAvailable(getApplicationContext())){
                    if(SanSalesApplication.getApplication().activeScreen.getClass() !=NoInternetActivity.class)
                        startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                    else
                        saveOrder();
                }
                else
                    saveOrder();
            } else {
                // Reached when no product has a quantity above zero.
                Toast.makeText(getApplicationContext(), "Please select atleast one product", Toast.LENGTH_SHORT).show();
            }


        });

    }

    /**
     * Fetches the product list and, on success, builds the adapter, reveals the list and submit
     * button, and for flag 2 starts the rejected-products fetch. Each path closes the progress
     * dialog, either directly or through showNoDataView.
     */
    private void getSampleGrn()
    {
        ProgressDialog.showWithText(SampleGrnActivity.this, "Getting Sample Products...");

        String divisionCode = Constant.DIVISION_CODE;

        if (divisionCode.contains(","))
            divisionCode = divisionCode.split(",")[0].trim();
        String sfCode = Constant.SF_CODE;


        String currentDate = TimeUtils.getCurrentTime("yyyy-MM-dd");

        // Sends division, SF code and today's date to get/sampleproducts. The body is read as raw
        // text and parsed here as a JSON array.
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getdata("get/sampleproducts", divisionCode, sfCode, currentDate);

        // Make the API call
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An unsuccessful status or a missing body shows the no-data view.
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResponse = response.body().string();

                        // An empty string gets a toast. A body of "[]" is not empty, so it reaches
                        // the length check below and shows the no-data view.
                        if (!jsonResponse.isEmpty()) {
                            JSONArray jsonArray = new JSONArray(jsonResponse);

                            // Process response if the array is not empty
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject outletObj = jsonArray.getJSONObject(i);

                                    SampleGRNProductsModel sampleprodObj = new SampleGRNProductsModel();
                                    // optString with "" defaults turns missing keys into empty
                                    // strings instead of throwing.
                                    sampleprodObj.setId(outletObj.optString("id", ""));
                                    sampleprodObj.setName(outletObj.optString("name", ""));
                                    sampleprodObj.setType(outletObj.optString("Product_Type_Code", ""));
                                    sampleprodObj.setUom_name(outletObj.optString("product_unit", ""));

                                    Sampleprodlist.add(sampleprodObj);
                                }

                                if (!Sampleprodlist.isEmpty()) {
                                    rv_sample_grn.setVisibility(View.VISIBLE);
                                    btn_submit.setVisibility(View.VISIBLE);
                                    ll_nodata.setVisibility(View.GONE);
                                    // The adapter has already set the quantity on its row's product
                                    // (position is in the shown, maybe filtered, list); the
                                    // listener recomputes orderedSampleList so the two stay in step.
                                    msampleadapter = new SampleProductsAdapter(Sampleprodlist, (position, qty) -> {
                                        updateQty();
                                    });
                                    // The rejected fetch is started before setAdapter, but its
                                    // callback runs later. msampleadapter is already assigned
                                    // above, so the notifyDataSetChanged call in that fetch
                                    // reaches the adapter attached here.
                                    if(approvalflag==2)
                                    {
                                        ll_rejectedmsg.setVisibility(View.VISIBLE);
                                        if(!Constant.isNetworkAvailable(getApplicationContext())){
                                            if(SanSalesApplication.getApplication().activeScreen.getClass() !=NoInternetActivity.class)
                                                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                                            else
                                                getRejectedProducts();
                                        }
                                        else
                                            getRejectedProducts();
                                    }
                                    else
                                        ll_rejectedmsg.setVisibility(View.GONE);

                                    rv_sample_grn.setAdapter(msampleadapter);
                                    rv_sample_grn.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

                                    ProgressDialog.cancel();
                                } else {
                                    // Hide the RecyclerView and button if the list is empty
                                    rv_sample_grn.setVisibility(View.GONE);
                                    btn_submit.setVisibility(View.GONE);
                                    ll_nodata.setVisibility(View.VISIBLE);
                                    ProgressDialog.cancel();
                                }
                            } else {
                                showNoDataView();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Failed to fetch data", Toast.LENGTH_SHORT).show();
                            ProgressDialog.cancel();
                        }
                    } else {
                        showNoDataView();
                    }
                } catch (JSONException e) {
                    // Thrown when the body is not a JSON array or an element is not an object.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                    ProgressDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_SHORT).show();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches an earlier submission for the same division and date. It shows the server's reason
     * text and sets each listed product's quantity in Sampleprodlist. Note the argument order
     * here: division, date, then SF code.
     */
    private void getRejectedProducts()
    {
        ProgressDialog.showWithText(SampleGrnActivity.this, "Getting Sample Products...");
        final String reqDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        String divisionCode = Constant.DIVISION_CODE;
        if (divisionCode.contains(","))
            divisionCode = divisionCode.split(",")[0].trim();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> apiCall = apiInterface.getcommonresponse("get/rejectedsampleproducts",divisionCode,reqDate, Constant.SF_CODE);

        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResponse = response.body().string();

                        if (!jsonResponse.isEmpty()) {
                            JSONObject jsonObject = new JSONObject(jsonResponse);

                            // optBoolean gives false when "success" is missing, so that case shows
                            // "Operation not successful".
                            boolean success = jsonObject.optBoolean("success");
                            if (success) {
                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                // getString throws when "reason" is absent. The catch below then
                                // shows the parse toast, and no quantities are applied.
                                String reason = jsonObject.getString("reason");
                                tv_rejected_msg.setText(reason);
                                if (dataArray != null && dataArray.length() > 0) {
                                        // A map from product id to list index lets each returned
                                        // row be matched without scanning the list. For example,
                                        // ids [A, B, C] give {A:0, B:1, C:2}, so a row with
                                        // Product_id B and Qty 5 sets index 1 to 5. Ids not in the
                                        // list are skipped. A missing Qty reads as 0. With
                                        // duplicate ids, the map keeps the last index.
                                        new Thread(() -> {
                                        try {
                                            // Convert Sampleprodlist to a Map for quick lookup
                                            Map<String, Integer> productIdMap = new HashMap<>();
                                            for (int i = 0; i < Sampleprodlist.size(); i++) {
                                                productIdMap.put(Sampleprodlist.get(i).getId(), i);
                                            }

                                            for (int i = 0; i < dataArray.length(); i++) {
                                                JSONObject dataObject = dataArray.getJSONObject(i);
                                                String productId = dataObject.optString("Product_id");
                                                int qty = dataObject.optInt("Qty");
                                                // Check if the Product_id exists in Sampleprodlist and update Qty directly
                                                if (productIdMap.containsKey(productId)) {
                                                    int index = productIdMap.get(productId);
                                                    Sampleprodlist.get(index).setQty(qty); // Direct update
                                                }
                                            }
                                            // Views may only be touched on the main thread, so the
                                            // refresh is posted there. orderedSampleList is not
                                            // updated here; validate rebuilds it on submit.
                                            runOnUiThread(() -> msampleadapter.notifyDataSetChanged());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error processing data", Toast.LENGTH_SHORT).show());
                                        }
                                    }).start();
                                }
                                ProgressDialog.cancel();
                            } else {
                                Toast.makeText(getApplicationContext(), "Operation not successful", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Empty response", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showNoDataView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block closes the dialog on every path, including the ones with
                    // only a toast.
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when at least one product in the full list, not just the filtered rows,
     * has a quantity above zero.
     */
    private boolean validate() {
        updateQty();
        boolean flag;

        flag = !orderedSampleList.isEmpty();

        return flag;
    }

    /**
     * Scans the whole master list, so products hidden by the current search still count. For
     * example, quantities 3, 0 and 2 leave two entries.
     */
    private void updateQty() {
        orderedSampleList.clear();
        for (int i = 0; i < Sampleprodlist.size(); i++) {
            if (Sampleprodlist.get(i).getQty() > 0) {
                orderedSampleList.add(Sampleprodlist.get(i));
            }
        }
        // Logs the resulting count.
        Log.e("Qty", "size" + orderedSampleList.size());
    }

    /**
     * Asks for confirmation, and builds and sends the payload only when OK is pressed. The body is
     * a one-element array holding Activity_Report_Head with SF, Activity_new_Report with today's
     * date, and Order_Details with one entry per ordered product.
     */
    private void saveOrder() {
        axn = "save/samplegrn";
        AlertDialogBox.showCustomDialog(SampleGrnActivity.this, "SAN SALES", "Are You Sure Want to Submit?", "OK", "Cancel", false, new AlertBox() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                ProgressDialog.showWithText(SampleGrnActivity.this, "Submitting Sample Products...");

                JSONArray dataArray = new JSONArray();
                JSONObject masterJsonObject = new JSONObject();

                try {
                    JSONObject activityReportHead = new JSONObject();
                    activityReportHead.put("SF", Constant.SF_CODE);
                    masterJsonObject.put("Activity_Report_Head", activityReportHead);

                    JSONObject activityNewReport = new JSONObject();
                    activityNewReport.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                    JSONArray orderDetailsArray = new JSONArray();

                    // Only orderedSampleList is sent. With products at quantities 3 and 0,
                    // Order_Details holds a single entry.
                    int size = orderedSampleList.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject orderObject = new JSONObject();
                        orderObject.put("product_Name", orderedSampleList.get(i).getName());
                        orderObject.put("product_code", orderedSampleList.get(i).getId());
                        orderObject.put("Product_Qty", orderedSampleList.get(i).getQty());
                        orderObject.put("UOM_Nm", orderedSampleList.get(i).getUom_name());
                        orderDetailsArray.put(orderObject);
                    }

                    masterJsonObject.put("Activity_new_Report", activityNewReport);
                    masterJsonObject.put("Order_Details", orderDetailsArray);

                    dataArray.put(masterJsonObject);
                    Log.e("data", dataArray.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This request passes the full DIVISION_CODE, unlike the two fetches, which send
                // only the first code.
                Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).saveSampleGRN(dataArray.toString(), axn, Constant.DIVISION_CODE,Constant.SF_CODE);

                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            try {
                                // The Gson JsonObject body is turned back into text so that
                                // org.json can read it.
                                JSONObject resp = new JSONObject(response.body().toString());
                                // success is read as a string and compared to "true". getString
                                // coerces a JSON boolean true to "true", so either form is
                                // accepted. On any other value the dialog is closed, a message
                                // is shown and the screen remains.
                                if (resp.getString("success").equals("true")) {
                                    ProgressDialog.cancel();
                                    // On success, the screen closes and the user returns to the
                                    // previous screen.
                                    finish();
                                } else {
                                    ProgressDialog.cancel();
                                    Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialog.cancel();
                            }
                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                        // A network failure only closes the dialog; no message is shown and the
                        // screen stays open.
                        ProgressDialog.cancel();
                    }
                });
            }

            @Override
            public void NegativeMethod(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Keeps each product whose name or id contains the text, ignoring case. A null name or id
     * counts as "". For example, "ab" matches both the name "Tab 10" and the id "AB12".
     */
    private void filter(String txt) {
        ArrayList<SampleGRNProductsModel> filterdNames = new ArrayList<>();
        if (txt == null) {
            txt = "";
        }
        for (SampleGRNProductsModel s : Sampleprodlist) {
            try {
                String name = "";
                String id = "";
                String product_name = "";
                if (s.getName() != null)
                    name = s.getName();
                if (s.getId() != null)
                    id = s.getId();
                if (s.getName() != null)
                    product_name = s.getName();
                if (name.toLowerCase().contains(txt.toLowerCase()) || id.toLowerCase().contains(txt.toLowerCase()) || product_name.toLowerCase().contains(txt.toLowerCase())) {
                    filterdNames.add(s);
                }
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
        // The adapter gets the subset, while Sampleprodlist stays whole. This is why updateQty and
        // later filters still see every product.
        msampleadapter.filterList(filterdNames);
    }

    /**
     * Hides the list and the submit button, shows the empty panel and closes the progress dialog.
     * It is used when the server returns no usable data.
     */
    private void showNoDataView() {
        rv_sample_grn.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);
        ll_nodata.setVisibility(View.VISIBLE);
        ProgressDialog.cancel();
    }


}
