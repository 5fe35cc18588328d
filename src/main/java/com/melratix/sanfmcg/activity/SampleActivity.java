/*
 * Shows a searchable list of sample products with their stock balances, lets the user set
 * quantities, and submits them as a sample order for one customer. initviews reads the launch
 * extras and loads the cached retailer list. It then wires the submit button and search box,
 * requests the products, and loads the quantity choices. getSampleproducts hands the server arrays
 * to getproducts, which builds productList and the adapter. Adapter callbacks either open
 * SelectionActivity for a quantity, with the result applied in onActivityResult, or rebuild the
 * total and orgprodList. On submit, validate checks orgprodList and the customer name before
 * saveOrder posts the JSON payload.
 */
package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleProductAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnSampleProductListner;
import com.melratix.sanfmcg.model.SampleProductModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SampleActivity extends AppCompatActivity {

    DBController dbController;
    LinearLayout ll_nodata;
    CardView cv_custname;
    LinearLayout ll_amt;
    EditText et_search;
    LinearLayout ll_submit;
    EditText et_custname;
    RecyclerView rv_sampleorder;
    SampleProductAdapter sampleProductAdapter;
    TextView tv_items_count;
    /**
     * Request code for the quantity picker; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Prefix for the cached retailer key; it stays empty until initviews reads it.
     */
    private String currentRsfCode = "";

    /**
     * Filled by getRetailerListFromDB from the cached JSON; cleared only when a non-empty cache
     * value exists.
     */
    private ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Set to 1 by the "viaSecorder" extra, which locks the customer field to retailerName and
     * sends retailerId as custid; any other value leaves the field editable and sends an empty
     * custid.
     */
    private int flag = 0;
    /**
     * Number of products with a quantity above zero, recomputed by updateUI.
     */
    int totalItemsCount = 0;

    /**
     * Taken from the launch extras; both stay null when those extras are absent.
     */
    private String retailerName, retailerId;

    /**
     * Quantity choices passed to SelectionActivity, loaded from the database or falling back to 1,
     * 2 and 5.
     */
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    /**
     * currentPosition is the adapter index that onActivityResult writes a picked quantity to.
     */
    int categoryPosition = 0, currentPosition = 0;
    /**
     * Full product list built by getproducts and shared with the adapter; filter reads it but
     * never shrinks it, so clearing the search restores every product.
     */
    ArrayList<SampleProductModel> productList = new ArrayList<>();
    /**
     * Subset of productList with quantity above zero, rebuilt by updateQty; validate and saveOrder
     * read only this list.
     */
    ArrayList<SampleProductModel> orgprodList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_activty);
        // All view setup, listener wiring and the first product request happen here.
        initviews();
    }

    private void initviews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        ImageButton ibhome = findViewById(R.id.ib_home);
        cv_custname=(CardView)findViewById(R.id.cv_custname);
        et_custname = findViewById(R.id.et_custname);
        rv_sampleorder = findViewById(R.id.rv_sampleorder);
        dbController = new DBController(getApplicationContext());
        tv_items_count = findViewById(R.id.tv_items_count);
        et_search = findViewById(R.id.et_search_products);
        ll_submit=(LinearLayout)findViewById(R.id.ll_submit);
        ll_nodata=(LinearLayout)findViewById(R.id.ll_nodata);
        Intent intent = getIntent();
        // Read only when present, so flag stays 0 for launches without this extra.
        if (intent.hasExtra("viaSecorder")) {
            flag = intent.getIntExtra("viaSecorder", 0);
        }

        if (intent.hasExtra("retailerName")) {
            retailerName = intent.getStringExtra("retailerName");
        }

        if (intent.hasExtra("retailerId")) {
            retailerId = intent.getStringExtra("retailerId");
        }

        // Must run before getRetailerListFromDB, which prepends this code to its cache key.
        currentRsfCode = Constant.getRsfCode("kSfEditRetailer", getApplicationContext());
        title.setText("Sample Activity");
        ibhome.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // With flag 1 the customer is fixed and the name field cannot be edited; otherwise the
        // card is enabled and the field prompts for a name.
        if (flag == 1) {
            et_custname.setText(retailerName);
            et_custname.setClickable(false);
            et_custname.setFocusable(false);
            et_custname.setEnabled(false);
        } else {
            cv_custname.setClickable(true);
            cv_custname.setFocusable(true);
            cv_custname.setEnabled(true);
            et_custname.setHint("Enter Customer Name");


        }
        // Reads the cache under the key built from currentRsfCode, which was set just above.
        getRetailerListFromDB();
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Submitting needs both a non-empty orgprodList and a customer name. When validation
        // fails, a filled-in name means the order is empty, so that message is shown; an empty
        // name always gets the name prompt.
        ll_submit.setOnClickListener(v -> {
            if (validate()) {
                if (!Constant.isNetworkAvailable(getApplicationContext())) {
                    // When NoInternetActivity is already the active screen, there is no return, so
                    // the code falls through to saveOrder.
                    if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                        return;
                    }
                }
                saveOrder();
            }
            else if (!et_custname.getText().toString().trim().isEmpty()) {
                Toast.makeText(this.getApplicationContext(), "Order is empty", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(this.getApplicationContext(), "Enter the customer name", Toast.LENGTH_SHORT).show();
            }
        });

        // Only afterTextChanged acts; the query is trimmed and lowercased before it reaches
        // filter.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim().toLowerCase();
                filter(text);
            }
        });


        // When offline, NoInternetActivity opens and the product request is skipped, unless that
        // screen is already active, in which case the request is still made.
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class)
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            else
                getSampleproducts();

        } else {
            getSampleproducts();
        }
        // Loads the quantity choices that the adapter's picker callback passes to
        // SelectionActivity.
        getRandomNumberList();
    }


    /**
     * Parses the cached retailer JSON array; each entry needs "name" and "id", while mobile
     * number, town name and town code are optional. An empty or missing cache value leaves the
     * list as it was. A JSONException stops parsing but keeps the entries already added.
     */
    private void getRetailerListFromDB() {
        String response = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (response != null && !response.equals("")) {
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                JSONObject jsonObj;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObj = jsonArray.getJSONObject(i);
                        retailerList.add(new SelectionModel(jsonObj.getString("name"),
                                jsonObj.getString("id"), 7));

                        // Indexing by i reaches the entry just added only because the list was
                        // cleared before the loop.
                        if (jsonObj.has("Mobile_Number")) {
                            retailerList.get(i).setMobileNumber(jsonObj.getString("Mobile_Number"));
                        }

                        if (jsonObj.has("town_name")) {
                            retailerList.get(i).setArea(jsonObj.getString("town_name"));
                        }

                        if (jsonObj.has("town_code")) {
                            retailerList.get(i).setTownCode(jsonObj.getString("town_code"));
                        }


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for confirmation first; OK builds and posts the payload, and Cancel only dismisses the
     * dialog.
     */
    private void saveOrder() {
        AlertDialogBox.showCustomDialog(this, "SAN SALES", "Are You Sure Want to Submit order?", "OK", "Cancel", false, new AlertBox() {
            @Override
            public void PositiveMethod(DialogInterface dialog, int id) {
                ProgressDialog.showWithText(SampleActivity.this, "Submitting Sample Products...");
                // The payload is an array holding one object with Activity_Report_Head,
                // Activity_new_Report and Order_Details.
                JSONArray data = new JSONArray();
                JSONObject data1 = new JSONObject();
                try {
                    JSONObject activitydata = new JSONObject();
                    activitydata.put("SF", Constant.SF_CODE);
                    // Uses the total text written by updateUI, trimmed, so "   38" is sent as
                    // "38".
                    activitydata.put("totalqty", tv_items_count.getText().toString().trim());
                    activitydata.put("custname", et_custname.getText().toString());
                    activitydata.put("custid", flag == 1 ? retailerId : "");
                    data1.put("Activity_Report_Head", activitydata);
                    JSONObject gpsdata = new JSONObject();
                    gpsdata.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                    JSONArray tot_order = new JSONArray();


                    // Only products in orgprodList become order lines, so updateQty must have run
                    // since the last quantity change.
                    for (int j = 0; j < orgprodList.size(); j++) {
                        JSONObject order = new JSONObject();
                        order.put("product_Name", orgprodList.get(j).getProduct_name());
                        order.put("product_code", orgprodList.get(j).getId());
                        order.put("Product_Qty", orgprodList.get(j).getQty());
                        order.put("UOM_Nm", orgprodList.get(j).getProductUnit());
                        tot_order.put(order);
                    }
                    data1.put("Activity_new_Report", gpsdata);
                    data1.put("Order_Details", tot_order);
                    data.put(data1);
                    Log.e("datapro", data.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Posts the payload string to the "save/sampleorder" path with the division and SF
                // codes.
                Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).saveSampleGRN(data.toString(), "save/sampleorder", Constant.DIVISION_CODE, Constant.SF_CODE);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {

                            JSONObject object = null;
                            try {
                                // The Gson body is converted to text and reparsed with org.json to
                                // read "success".
                                object = new JSONObject(response.body().toString());
                                // The screen closes only when "success" is the string "true". Any
                                // other reply cancels the progress dialog and shows a message.
                                if (object.getString("success").equals("true")) {
                                    ProgressDialog.cancel();


                                    finish();

                                } else {
                                    ProgressDialog.cancel();
                                    Toast.makeText(getApplicationContext(), "Failed to submit order", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A missing "success" key or a null body lands here; the dialog
                                // closes with no message.
                                e.printStackTrace();
                                ProgressDialog.cancel();
                            }


                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(getApplicationContext(), "Server returned an error", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure only closes the dialog; the screen stays open, so the
                        // user can submit again.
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
     * Requests products and stock for the first division code and today's date, then passes both
     * arrays to getproducts; every path closes the progress dialog.
     */
    private void getSampleproducts() {
        ProgressDialog.showWithText(this, "Getting Sample Products...");

// Extract the division code if it's comma-separated
        String divisionCodeRaw = Constant.DIVISION_CODE;
        // A value such as "12, 15" gives "12"; a value without a comma is used whole.
        String Division_Code = divisionCodeRaw.contains(",") ? divisionCodeRaw.split(",")[0].trim() : divisionCodeRaw;

// Get current date in the required format
        String Current_Date = TimeUtils.getCurrentTime("yyyy-MM-dd");

// Call the combined products and stock API
        Call<ResponseBody> call = ApiClient.getClient()
                .create(ApiInterface.class)
                .getdata("get/sampleorderproducts", Division_Code, Constant.SF_CODE, Current_Date);

// Enqueue the call
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body can be read only once, so it is kept in this string.
                        String jsonString = response.body().string();
                        if (!jsonString.isEmpty()) {
                            JSONObject root = new JSONObject(jsonString);
                            JSONArray productsArray = root.optJSONArray("products");
                            JSONArray stockArray = root.optJSONArray("stockdata");

                            // Both arrays are required. If either is missing, no adapter is
                            // created, so filter does nothing until a later successful load.
                            if (productsArray != null && stockArray != null) {
                                getproducts(productsArray, stockArray);
                                // Cancelled after getproducts so the dialog stays up while the
                                // list is built; a JSONException from getproducts goes to the
                                // catch below, which also cancels it.
                                ProgressDialog.cancel();
                            } else {
                                Toast.makeText(getApplicationContext(), "No data available", Toast.LENGTH_SHORT).show();
                                ProgressDialog.cancel();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Failed to fetch data", Toast.LENGTH_SHORT).show();
                            ProgressDialog.cancel();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Server returned an error", Toast.LENGTH_SHORT).show();
                        ProgressDialog.cancel();
                    }
                } catch (JSONException e) {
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
                // Network errors cancel the call, close the dialog and show a retry message.
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * Builds an id-to-balance map from the stock array, then one model per product with its
     * balance, then shows the list through a new adapter. Stock entries without "Balance" count as
     * 0, and for a duplicate id the last entry wins. A product missing "id" or "name" throws,
     * which leaves the products added so far in productList without an adapter.
     */
    private void getproducts(JSONArray response, JSONArray stockResponse) throws JSONException {

        Map<String, Integer> balanceMap = new HashMap<>();

// First: Build the map from stock response
        for (int i = 0; i < stockResponse.length(); i++) {
            JSONObject stockObj = stockResponse.getJSONObject(i);
            String id = stockObj.getString("id");
            int balance = stockObj.optInt("Balance", 0);
            balanceMap.put(id, balance);
        }

// Now: Parse product list
        for (int i = 0; i < response.length(); i++) {
            JSONObject json = response.getJSONObject(i);

            String id = json.getString("id");
            String product_name = json.getString("name");
            String productUnit = json.has("product_unit") ? json.getString("product_unit") : "";
            String unit_code = json.has("Unit_code") ? json.getString("Unit_code") : "";
            // Defaults to 1, so a product without OrdConv adds its quantity unchanged to the
            // updateUI total.
            int ordConv = json.has("OrdConv") ? json.getInt("OrdConv") : 1;

            String Product_Type_Code = json.optString("Product_Type_Code", "");
            String Product_Image = json.optString("Product_Image", "");
            String Product_Description = json.optString("Product_Description", "");
            String product_netwt = json.optString("product_netwt", "0");
            String Code = json.optString("Code", "");
            int pSlNo = json.optInt("pSlNo", 0);
            int balanceQty=0;


            // Look up the stock balance
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                balanceQty = balanceMap.getOrDefault(id, 0);
            } else {
                // legacy fallback
                if (balanceMap.containsKey(id)) {
                    balanceQty = balanceMap.get(id);
                }
            }

            // Create model
            SampleProductModel productModel = new SampleProductModel(
                    id,
                    product_name,
                    productUnit,
                    Product_Type_Code,
                    Product_Description,
                    unit_code,
                    pSlNo,
                    product_netwt,
                    Code,
                    ordConv,
                    Product_Image,
                    balanceQty

            );

            // Add to list
            productList.add(productModel);
        }



        // Swaps the list for the no-data view when the server returned no products.
        if (productList.isEmpty()) {
            ll_nodata.setVisibility(View.VISIBLE);
            rv_sampleorder.setVisibility(View.GONE);
        } else {
            ll_nodata.setVisibility(View.GONE);
            rv_sampleorder.setVisibility(View.VISIBLE);
        }

        // The adapter gets the same productList, so quantity changes made in the adapter are
        // visible to updateUI and updateQty. The isFromActionView argument picks the action: 8
        // opens the picker, 19, 20 and 30 recompute totals, and any other value does nothing.
        sampleProductAdapter = new SampleProductAdapter(productList, getApplicationContext(), new OnSampleProductListner() {
            @Override
            public void onClicksampleProduct(int pos, SampleProductModel product, int type, int isFromNumpadDialog, int isFromActionView) {
                if (isFromActionView == 8) {
                    // Every choice gets type 8 before the list is sent to the picker.
                    for (SelectionModel selectionModel : randomNumberList) {
                        selectionModel.setType(isFromActionView);
                    }
                    Intent selectionIntent = new Intent(SampleActivity.this, SelectionActivity.class);
                    selectionIntent.putExtra("selectionList", randomNumberList);
                    selectionIntent.putExtra("index", -4);
                    selectionIntent.putExtra("inputType", 2);
                    startActivityForResult(selectionIntent, ACTIVITY_REQUEST_CODE);
                } else if (isFromActionView == 19 || isFromActionView == 20
                        || isFromActionView == 30) {
                    // updateUI and updateQty both read the full productList.
                    updateUI();
                    updateQty();
                }


            }


        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rv_sampleorder.setLayoutManager(mLayoutManager);
        rv_sampleorder.setAdapter(sampleProductAdapter);

    }


    /**
     * Clears the list first so repeated loads don't duplicate entries. Uses the database value
     * stored under "randomnumber" and falls back to the defaults when that value is empty or an
     * empty array. A JSONException keeps the entries parsed so far and adds no defaults.
     */
    private void getRandomNumberList() {
        String response = dbController.getResponse("randomnumber");
        randomNumberList.clear();
        if (response != null && !response.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                JSONObject jsonObj;
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObj = jsonArray.getJSONObject(i);
                        randomNumberList.add(new SelectionModel(jsonObj.getString("name"),
                                jsonObj.getString("id"), 7));
                    }
                } else {
                    addDefaultRandomNumbers();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            addDefaultRandomNumbers();
        }
    }


    private void addDefaultRandomNumbers() {
        // Each default uses the same string as name and id, so the id parses straight to that
        // quantity in onActivityResult.
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another code or a non-OK result are skipped, including the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == ACTIVITY_REQUEST_CODE) {
            if (data == null) {
                return;
            }
            try {
                String name = "";
                int type;
                String id = "1";

                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }

                // When no type extra is present it defaults to 1, which matches no case, so
                // nothing changes.
                type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;

                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                }

                int currentIndex = 2;

                if (data.hasExtra("position")) {
                    currentIndex = data.getIntExtra("position", 2);
                }

                switch (type) {
                    case 7:

                        // Type 7 puts the chosen name into the customer field.
                        et_custname.setText(name);
                        break;

                    case 8:

                        // Type 8 parses the id as the quantity; for example, id "5" sets quantity
                        // 5 on the product at currentPosition. A non-numeric id throws and is
                        // caught below. updateUI and updateQty are not called here, so the total
                        // and orgprodList keep their values until the adapter's next 19, 20 or 30
                        // callback.
                        if (!id.equals("")) {

                            SampleProductModel product = sampleProductAdapter.getProduct(currentPosition);
                            int input = Integer.parseInt(id);
                            int conv = product.getOrdConv();
                            product.setQty(input);
                            sampleProductAdapter.notifyDataSetChanged();

                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only inside the matching-result branch.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    //filter
    private void filter(String query) {
        // A null query becomes empty, which every product contains, so the full list is shown.
        if (query == null) query = "";

        ArrayList<SampleProductModel> filteredList = new ArrayList<>();

        for (SampleProductModel model : productList) {
            try {
                String productName = model.getProduct_name() != null ? model.getProduct_name() : "";
                String modelId = model.getId() != null ? model.getId() : "";
                String amount = model.getProduct_name() != null ? model.getProduct_name() : "";

                if (productName.toLowerCase().contains(query.toLowerCase()) ||
                        modelId.toLowerCase().contains(query.toLowerCase()) ||
                        amount.toLowerCase().contains(query.toLowerCase())) {

                    filteredList.add(model);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // The adapter stays null until getproducts has run, so typing before the products load has
        // no effect.
        if (sampleProductAdapter != null) {
            sampleProductAdapter.filterList(filteredList);
        }
    }


    /**
     * Rebuilds orgprodList from scratch, so a product whose quantity drops back to 0 leaves the
     * order.
     */
    private void updateQty() {
        orgprodList.clear();
        for (int k = 0; k < productList.size(); k++) {
            if (productList.get(k).getQty() > 0) {
                orgprodList.add(productList.get(k));

            }
        }
        Log.e("Qty", "size" + orgprodList.size());
    }

    private boolean validate() {
        // The order is valid only when at least one product has a quantity and the trimmed
        // customer name is non-empty.
        return !orgprodList.isEmpty() && !et_custname.getText().toString().trim().isEmpty();
    }


    /**
     * Sums quantity times OrdConv over the full product list. For example, 3 units with
     * OrdConv 12 plus 2 units with OrdConv 1 shows 38. Products hidden by a search filter are
     * still counted.
     */
    private void updateUI() {
        totalItemsCount = 0;
        int totalQty = 0;
        for (SampleProductModel order : productList) {
            if (order.getQty() > 0) {
                // Counts products, not units: in the example above, 38 units come from 2 products,
                // so the count is 2.
                totalItemsCount++;
                int qty = (order.getQty() * order.getOrdConv());
                totalQty += qty;
            }
        }
        tv_items_count.setText("   " + totalQty);
    }


}
