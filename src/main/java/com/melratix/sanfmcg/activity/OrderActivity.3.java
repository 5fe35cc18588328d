package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartEmptycanDataAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.UOMTypeTotal;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.IOException;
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

public class OrderActivity extends AppCompatActivity {
    private static final String TAG;
    public static RecyclerView rv_uom_product_list;
    DBController dbController;
    String distributorName;
    LinearLayout llt_emptycan_total;
    ProductListAdapter productListAdapter;
    String retailerId;

    List<CategoryModel.UomModel> uomModelArrayList = new ArrayList<>();

    String stockistid = "";
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    int screenType = 2;  // for Primary -1 and for orders - 2
    int screenTypeMissed = 0;  //  PRIMARY_EDIT&RET_ORDER = 4 ,  PRIMARY&ORDER_EDIT = 5
    String currentRsfCode = "";
    double outstandingAmt = 0.00;
    String creditDays = "0";
    String hq_code = "";
    String MarginWiseRate = "";
    String productBilledList = "";

    /**
     * Fetches the outstanding amount for the selected stockist and retailer; the result lands in
     * the field asynchronously, so readers before the response see the previous value (0.00
     * initially).
     */
    private void getOutstandingAmt() {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getOutstandingAmt("get/outstandingAmt", stockistid, retailerId, creditDays);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseBody = response.body().string();
                        JSONArray outstandingJsonArr = new JSONArray(responseBody);

                        // An empty array leaves outstandingAmt unchanged rather than resetting it
                        // to zero.
                        if (outstandingJsonArr.length() > 0) {
                            JSONObject jsonObject = outstandingJsonArr.getJSONObject(0);
                            outstandingAmt = jsonObject.getDouble("outstandingAmt");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), "Error reading response", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getBaseContext(), "Response is not successful or empty", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(getBaseContext(), "Network request failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Loads uploaded billed product data; getCategoryList runs only when the body is non-empty, so
     * an empty response leaves the category list unloaded.
     */
    private void getUploadedProductQty() {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getProductUploadedData("get/product_upload_data", retailerId, Constant.DIVISION_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ResponseBody responseData = response.body();
                SanSalesApplication.printUsrLog(TAG, "onResponse:  " + responseData);
                if (responseData != null) {
                    try {
                        String response_data_String = responseData.string();
                        if (response_data_String != null && !response_data_String.equals("")) {
                            productBilledList = response_data_String;
                            getCategoryList();
                        } else {
                            productBilledList = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Toast.makeText(getBaseContext(), "Network request failed: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Rescales the product's ordered quantity into each of its UOMs, using getOrdConv() as the
     * conversion of the unit it was ordered in. Example: ordered 10 with ordConv 12; a UOM with
     * conQty 12 gets 10, one with conQty 1 gets 10*1 = 10, one with conQty 24 gets round(10/24) =
     * 0.
     */
    public static void updateIssuedQty(CategoryModel.ProductModel productModel){
        for(CategoryModel.UomModel uomModel : productModel.getUomList()){
            if(productModel.getOrdConv() == uomModel.getConQty()){
                uomModel.setIssued(productModel.getQuantity());
            } else if (productModel.getOrdConv() > uomModel.getConQty()) {
                // A smaller UOM multiplies by its own conQty, not by the ratio ordConv/conQty, so
                // the result equals ordConv/conQty times the order only when conQty is 1.
                uomModel.setIssued(productModel.getQuantity() *  uomModel.getConQty());
            } else if (productModel.getOrdConv() < uomModel.getConQty()) {
                // Float division before Math.round rounds to the nearest whole unit instead of
                // truncating; 5/2 gives 3 here, while int division would give 2.
                float quantity = (float) productModel.getQuantity();
                float uomConQty = (float)uomModel.getConQty();
                uomModel.setIssued(Math.round(quantity / uomConQty));
            }else{
                float quantity = (float) productModel.getQuantity();
                float uomConQty = (float)uomModel.getConQty();
                uomModel.setIssued(Math.round(quantity / uomConQty));
            }
        }
    }
    /**
     * Chain entry: margin rates load first, then either the uploaded-quantity call or the category
     * list, depending on the secondary_upload_Nd setup flag. An empty body stops the chain, and
     * neither path here dismisses the progress dialog.
     */
    private void getMarginRate() {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getMarginRate("get/MarginwiseRate", retailerId, Constant.DIVISION_CODE, Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                ResponseBody responseData = response.body();
                SanSalesApplication.printUsrLog(TAG, "onResponse:  " + responseData);
                if (responseData != null) {
                    try {
                        String response_data_String = responseData.string();
                        if (response_data_String != null && !response_data_String.equals("")) {
                            MarginWiseRate = response_data_String;
                            // With the flag set to 1, getCategoryList is reached only through
                            // getUploadedProductQty, so it waits for both responses.
                            if(Constant.getInstance().
                                    getSetup("secondary_upload_Nd", 0, dbController) == 1){
                                getUploadedProductQty();
                            }else{
                                getCategoryList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }catch (Exception e){
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Failure only logs; MarginWiseRate stays as it was and no category list is
                // requested.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
            }
        });
    }

    /**
     * Rebuilds the empty-can totals from the current product list on every call, so the list is
     * cleared first and totals never carry over between calls.
     */
    private void updateEmptyCan() {

        // This first visibility result is provisional: it is overwritten further down by whether
        // any totals were collected.
        if((screenType == 1 || screenType == 2) && Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1){
            rv_uom_product_list.setVisibility(View.VISIBLE);
            llt_emptycan_total.setVisibility(View.VISIBLE);

        } else {
            rv_uom_product_list.setVisibility(View.GONE);
            llt_emptycan_total.setVisibility(View.GONE);
        }
        // Flattens every UOM of every product, whether ordered or not; the filtering by quantity
        // happens in the loop below.
        uomModelArrayList.clear();
        for(CategoryModel.ProductModel productModel : productListAdapter.getProductList()){
            for(CategoryModel.UomModel uomModel : productModel.getUomList()){
                uomModelArrayList.add(uomModel);
            }
        }

        // Totals are keyed by UOM type, so UOMs with the same type name across different products
        // are summed into one row.
        Map<String,UOMTypeTotal> uomTypeTotalMap = new HashMap<>();
        for(CategoryModel.UomModel uomModel : uomModelArrayList){
            //seperate the uom daata by name then set to map and combine
            String uomType = uomModel.getUomType();
            int  damagedata = uomModel.getDamagedQty();
            int returndata = uomModel.getReturnQty();
            int conQty = uomModel.getConQty();
            int subdamageqty = uomModel.getSalordret();
            int issuedQty = uomModel.getIssued();
            int subrecqty = uomModel.getPurchaseordret();
            String productCode = uomModel.getProductCode();

            // The inner scan only pairs this UOM with its owning product (id equals the UOM's
            // product code); every other product is skipped by the id check.
            for(CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                // Once a type has an entry, later UOMs of that type are added without checking the
                // salordret/purchaseordret flag; only the first UOM that creates the entry is
                // gated by it.
                if (uomTypeTotalMap.containsKey(uomType)) {
                    // A UOM counts when its product has an ordered quantity or when the UOM itself
                    // has damaged or returned units, so return-only lines are still totalled.
                    if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                        UOMTypeTotal uomTypeTotal = uomTypeTotalMap.get(uomType);
                        uomTypeTotal.totalDamageQty += damagedata;
                        uomTypeTotal.totalReturnQty += returndata;
                        uomTypeTotal.qty += issuedQty;
                    }
                } else {
                    // Screen type 1 gates new entries on purchaseordret, screen type 2 on
                    // salordret; any other screen type never creates entries, so the map stays
                    // empty and the section is hidden.
                    if (screenType == 1) {
                        if (subrecqty == 1) {
                            if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                                UOMTypeTotal uomTypeTotal = new UOMTypeTotal();
                                uomTypeTotal.uomType = uomType;
                                uomTypeTotal.totalDamageQty = damagedata;
                                uomTypeTotal.totalReturnQty = returndata;
                                // conversionQty is taken from the first UOM of the type only and
                                // is not summed or checked against later UOMs of the same type.
                                uomTypeTotal.conversionQty = conQty;
                                uomTypeTotal.qty = issuedQty;
                                uomTypeTotalMap.put(uomType, uomTypeTotal);
                            }
                        }
                    } else if (screenType == 2) {
                        if (subdamageqty == 1) {
                            if (productModel.getId().equals(productCode) && (productModel.getQuantity() > 0 || uomModel.getDamagedQty() > 0 || uomModel.getReturnQty() > 0)) {
                                UOMTypeTotal uomTypeTotal = new UOMTypeTotal();
                                uomTypeTotal.uomType = uomType;
                                uomTypeTotal.totalDamageQty = damagedata;
                                uomTypeTotal.totalReturnQty = returndata;
                                uomTypeTotal.conversionQty = conQty;
                                uomTypeTotal.qty = issuedQty;
                                uomTypeTotalMap.put(uomType, uomTypeTotal);
                            }
                        }
                    }
                }
            }
        }

        List<UOMTypeTotal> uomTypeTotals = new ArrayList<>(uomTypeTotalMap.values());
        // Final visibility depends only on whether any totals exist, overriding the setup flag
        // check above.
        if(uomTypeTotals.size() > 0){
            rv_uom_product_list.setVisibility(View.VISIBLE);
            llt_emptycan_total.setVisibility(View.VISIBLE);
        }else{
            rv_uom_product_list.setVisibility(View.GONE);
            llt_emptycan_total.setVisibility(View.GONE);
        }
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getBaseContext());
        rv_uom_product_list.setLayoutManager(rvLayoutManager);
        rv_uom_product_list.setHasFixedSize(true);
        CartEmptycanDataAdapter cartEmptycanDataAdapter = new CartEmptycanDataAdapter(getBaseContext(), uomTypeTotals);
        rv_uom_product_list.setAdapter(cartEmptycanDataAdapter);

    }


    /*For VIEW THE SCHEME*/
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        final Dialog schemeViewDialog = new Dialog(this);
        schemeViewDialog.setContentView(R.layout.dialog_scheme_view);
        TextView product_name = schemeViewDialog.findViewById(R.id.tv_product_name);
        ImageButton ib_close_button = schemeViewDialog.findViewById(R.id.ib_close);
        product_name.setText(productModel.getName());


        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                schemeViewDialog.dismiss();
            }
        });
        List<CategoryModel.Scheme> schemesList = productModel.getSchemeList();
        if (screenType == 2) {
            if (productModel.getRetSchemeList().size() > 0) {
                schemesList = productModel.getRetSchemeList();
            } else {
                schemesList = productModel.getSchemeList();
            }
        }

        RecyclerView rvSchemeView = schemeViewDialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(schemesList,this);
        rvSchemeView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvSchemeView.setAdapter(schemeAdapter);

        // Attributes are copied from the dialog window so only width and height change; they are
        // applied after show() so the window exists with its final size.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(schemeViewDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        schemeViewDialog.show();
        schemeViewDialog.getWindow().setAttributes(layoutParams);
    }



    /**
     * Replaces any filters already set on the field with a single length filter.
     */
    private void setEditTextMaxLength(EditText editText, int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
    }

    /**
     * Stockist master data is cached per code: edit screens (4 and 5) read it under hq_code,
     * others under currentRsfCode. When no entry matches or the data is missing or malformed, the
     * current distributorName field is returned as is.
     */
    private String getDistributorName(String stockistId) {
        String distData = "";
        if(screenTypeMissed == 4 ||
                screenTypeMissed == 5){
            distData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        }else{
            distData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (distData != null) {
            if (!distData.equals("")) {
                try {
                    JSONArray jSONArray = new JSONArray(distData);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jsonObject = jSONArray.getJSONObject(i);
                        if (jsonObject.getString("id").equals(stockistId)) {
                            return jsonObject.getString("name");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return distributorName;
    }

    private void getDistributorList() {
        String distributor_data = "";
        if(screenTypeMissed == 4 ||
                screenTypeMissed == 5){
            distributor_data = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        }else{
            distributor_data = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (distributor_data != null) {
            if (!distributor_data.equals("")) {
                // The list is cleared only when cached data exists, so missing data keeps the
                // previous entries.
                distributorList.clear();
                try {
                    JSONArray dist_jsonArray = new JSONArray(distributor_data);
                    for (int i = 0; i < dist_jsonArray.length(); i++) {
                        JSONObject jsonObject = dist_jsonArray.getJSONObject(i);
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                        if(jsonObject.has("town_name")){
                            selectionModel.setArea(jsonObject.getString("town_name"));
                        }
                        // Addr1 is applied after town_name, so when both exist the address
                        // replaces the town as the displayed area.
                        if(jsonObject.has("Addr1")){
                            selectionModel.setArea(jsonObject.getString("Addr1"));
                        }
                        if(jsonObject.has("town_code")){
                            selectionModel.setTownCode(jsonObject.getString("town_code"));
                        }
                        distributorList.add(selectionModel);
                    }

                    SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Only checks that the cached rate data parses as a JSON array; the parsed result is discarded
     * and a parse failure is just logged.
     */
    private void getRatelist() {
        String rateData = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        try {
            new JSONArray(rateData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
