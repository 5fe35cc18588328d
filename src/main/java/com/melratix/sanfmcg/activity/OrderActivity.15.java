package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.AddAddressCategoryAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductGroupAdapter;
import com.melratix.sanfmcg.adapter.RetAddressAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnRetAddressClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends AppCompatActivity {


    List<RetailerAddressModel> retAddressModelList = new ArrayList<>();
    Location clocation;
    LinearLayout ll_supplier_list,ll_cart_screen,ll_retailer,ll_retailer_address,ns_root;
    TextView tv_dist_name,tv_crnt_date,tv_cart_submit_name;
    String distributorName;
    private static final String TAG;
    EditText et_search_product;
    DBController dbController;

    String retAddress = "";
    TextView tv_shipping_address,tv_billing_address;

    ProductCategoryAdapter productCategoryAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductGroupAdapter productGroupadapter;
    RetAddressAdapter retAddressAdapter;

    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();

    ArrayList<CategoryModel> groupList = new ArrayList<>();
    ArrayList<CategoryModel> subGroupList = new ArrayList<>();
    ArrayList<CategoryModel> filteredSubCategoryList = new ArrayList<>();

    int screenType = 2;

    String currentRsfCode = "";
    int distBase = 0;
    String currentDate = "";

    int isCartScreen = 0;
    int productfiltertype = 0;

    String  missedDate ="";
    String missedDtProductRateList = "";
   String missedDtRetProductRateList = "";

    ArrayList<CategoryModel> channelList = new ArrayList<>();
    String shippingAddressId = "";

    /**
     * Switches between the cart view (isCartScreen != 0) and the product entry view. screenType 2
     * is the only type that shows the retailer address row. The caller must set screenType,
     * distBase and isCartScreen before calling this.
     */
    public void updateScreen() {
        if (isCartScreen != 0) {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(LinearLayout.VISIBLE);
            ns_root.setVisibility(LinearLayout.GONE);
            ll_supplier_list.setVisibility(LinearLayout.GONE);
            et_search_product.setVisibility(EditText.GONE);
            ll_retailer.setVisibility(View.GONE);
            ll_retailer_address.setVisibility(LinearLayout.GONE);
            tv_dist_name.setText(distributorName);
            tv_crnt_date.setText(currentDate);
        } else {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(LinearLayout.GONE);
            ns_root.setVisibility(LinearLayout.VISIBLE);
            ll_retailer.setVisibility(View.VISIBLE);
            if (screenType == 2) {
                ll_retailer_address.setVisibility(LinearLayout.VISIBLE);
            } else {
                ll_retailer_address.setVisibility(LinearLayout.GONE);
            }
            et_search_product.setVisibility(EditText.VISIBLE);
            // With screenType 1 and MR_SStockist_Nd set to 1, the supplier list always shows,
            // before any of the hide rules below are checked.
            if (screenType == 1 && Constant.getInstance().getSetup("MR_SStockist_Nd",0, dbController) == 1) {
                    ll_supplier_list.setVisibility(LinearLayout.VISIBLE);
            } else if ((distBase == 1 && screenType == 2) || (Constant.getInstance().getValue("kUserType",1) == 2 && (Constant.getInstance().getSetup("Supplier_Master",0, dbController) == 1)) || (Constant.getInstance().getSetup("MR_SStockist_Nd",0, dbController) == 0 && screenType == 1)) {
                ll_supplier_list.setVisibility(LinearLayout.GONE);
            } else {

                    ll_supplier_list.setVisibility(LinearLayout.VISIBLE);

            }
        }
    }

    /**
     * Returns true only when the rows whose "Stockist_code" equals ProdCode leave a non-zero
     * balance of summed "Stock" minus summed "SalQ". For example, stocks 10 and 5 with sales 3 and
     * 12 give 15 - 15 = 0, so false. A negative balance also returns true. Null, empty or
     * malformed arrays give false.
     */
    public boolean isCheckStock(JSONArray jsonArray, String ProdCode) {
        if (jsonArray != null && jsonArray.length() > 0) {
            int stock, uplordStockQty = 0,salq, saleQty = 0;
            String Prodcode;
            try {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                    stock = jsonObject.getInt("Stock");
                    Prodcode = jsonObject.getString("Stockist_code");
                    salq = jsonObject.getInt("SalQ");
                    // The comparison runs from ProdCode, so a null ProdCode throws
                    // NullPointerException even though a null field from the row does not.
                    if (ProdCode.equals(Prodcode)) {
                        uplordStockQty = uplordStockQty + stock;
                        saleQty = saleQty + salq;
                    }
                }
                // The check runs only after every matching row is summed, so one row with zero
                // left does not decide the result alone.
                if (uplordStockQty - saleQty != 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    /**
     * Marks one row as the only selected row. It uses categoryModelList when productfiltertype is
     * 0, and filteredSubCategoryList otherwise. An out-of-range position is caught and logged, but
     * the flags already cleared stay cleared.
     */
    private void highlightPosition(int selectedPos) {

        try {


            if (productfiltertype == 0) {
                for (int i = 0; i < categoryModelList.size(); i++) {
                    categoryModelList.get(i).setSelected(false);
                    productCategoryListAdapter.notifyItemChanged(i);
                }
                categoryModelList.get(selectedPos).setSelected(true);
                productCategoryListAdapter.notifyItemChanged(selectedPos);
            } else {
                for (int i = 0; i < filteredSubCategoryList.size(); i++) {
                    filteredSubCategoryList.get(i).setSelected(false);
                    productCategoryListAdapter.notifyItemChanged(i);
                }
                filteredSubCategoryList.get(selectedPos).setSelected(true);
                productCategoryListAdapter.notifyItemChanged(selectedPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses subGroupList when productfiltertype is 2, and subCategoryList otherwise. There is no
     * bounds guard here, so selectedPos must be valid for the chosen list.
     */
    private void highlightSubCategoryPosition(int selectedPos) {
        if (productfiltertype == 2) {
            for (int i = 0; i < subGroupList.size(); i++) {
                subGroupList.get(i).setSelected(false);
                productCategoryAdapter.notifyItemChanged(i);
            }
            subGroupList.get(selectedPos).setSelected(true);
            productCategoryAdapter.notifyItemChanged(selectedPos);
        } else {


            for (int i = 0; i < subCategoryList.size(); i++) {
                subCategoryList.get(i).setSelected(false);
                productCategoryAdapter.notifyItemChanged(i);
            }
            subCategoryList.get(selectedPos).setSelected(true);
            productCategoryAdapter.notifyItemChanged(selectedPos);
        }
    }

    /**
     * selectedPos must be a valid index into groupList, or get throws.
     */
    private void highlightGroupPosition(int selectedPos) {

        for (int i = 0; i < groupList.size(); i++) {
            groupList.get(i).setSelected(false);
            productGroupadapter.notifyItemChanged(i);
        }
        groupList.get(selectedPos).setSelected(true);
        productGroupadapter.notifyItemChanged(selectedPos);
    }
    private void highlightChannelPosition(int selectedPos, AddAddressCategoryAdapter addressCategoryAdapter) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).setSelected(false);
            addressCategoryAdapter.notifyItemChanged(i);
        }
        channelList.get(selectedPos).setSelected(true);
        addressCategoryAdapter.notifyItemChanged(selectedPos);
    }
    int stateCode = 0;
    /**
     * Every "&" becomes " and ". For example, "Salt & Sugar" becomes "Salt  and  Sugar", with
     * doubled spaces. A null argument throws.
     */
    public String replaceAnd(String and) {
        System.out.println(and);
        String remark = "";
        if (and.contains("&")) {
            remark = and.replace("&", " and ");
        } else {
            remark = and;
        }
        SanSalesApplication.printUsrLog(TAG, "remarks:" + remark);
        return remark;
    }

    /**
     * Returns the first geocoded address line with its commas removed and the parts joined without
     * separators. For example, "12 Main St, Town" becomes "12 Main St Town". It returns "" when
     * there is no location, the coordinates are zero, or no match is found.
     */
    private String getAddress() {
        String locationAddress = "";
        List<Address> addresses = null;
        try {

            if (clocation != null) {

                // A latitude or longitude of exactly 0 is treated as no fix, so the geocoder is
                // skipped with no message.
                if (Constant.getLatitude(clocation) != 0. && Constant.getLongitude(clocation) != 0.) {
                    Geocoder geocoder = new Geocoder(OrderActivity.this, Locale.getDefault());
                    addresses = geocoder.getFromLocation(
                            Constant.getLatitude(clocation),
                            Constant.getLongitude(clocation),
                            1);
                    try {
                        if (addresses.size() > 0) {
                            Address address = addresses.get(0);
                            String location = address.getAddressLine(0);
                            String[] addressArray = location.split(",");
                            for (String addressArr : addressArray) {
                                locationAddress += addressArr;
                            }
                        } else {
                            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            } else {

                Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Unable to get location for getting address", Toast.LENGTH_LONG).show();

            }

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return locationAddress;

    }

    /**
     * Same as getAddress, but for the given location. It has no null check, so the location is
     * expected to be non-null.
     */
    private String getAddressNew(Location location) {
        String locationAddress = "";
        List<Address> addresses = null;
        try {


            if (Constant.getLatitude(location) != 0. && Constant.getLongitude(location) != 0.) {
                Geocoder geocoder = new Geocoder(OrderActivity.this, Locale.getDefault());
                addresses = geocoder.getFromLocation(
                        Constant.getLatitude(location),
                        Constant.getLongitude(location),
                        1);
                try {
                    if (addresses.size() > 0) {
                        Address address = addresses.get(0);
                        String location1 = address.getAddressLine(0);
                        String[] addressArray = location1.split(",");
                        for (String addressArr : addressArray) {
                            locationAddress += addressArr;
                        }
                    } else {
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }


        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }

        return locationAddress;

    }

    /**
     * Starts the chain that loads rates for missedDate: distributor rates first, then retailer
     * rates, then either the uploaded quantities or the category list. The progress dialog opened
     * here stays up until the second response arrives.
     */
    public void getMdProductRate() {
        ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.data_loading));
        JsonArray array1 = new JsonArray();
        array1.add("name asc");
        JsonObject param = new JsonObject();
        param.addProperty("tableName", "distributroRate");
        JsonArray arr = new JsonArray();
        arr.add("sf_code as id");
        arr.add("sf_name as name");
        param.addProperty("coloumns", arr.toString());
        param.addProperty("orderBy", array1.toString());
        param.addProperty("desig", "mgr");
        param.addProperty("date", missedDate);
        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);


        // The rate endpoint depends on screenType: 2 goes to RetailerwiseRate, 3 to sswiseRate,
        // and any other value to stockistRate. The same missedDate is sent both in the body and as
        // an argument.
        apiInterface1.getSyncDetailsRate(param, screenType == 2 ? "get/RetailerwiseRate" : screenType == 3 ? "get/sswiseRate" : "get/stockistRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String pResponseArray = response.body().string();
                        missedDtProductRateList = pResponseArray;
                        SanSalesApplication.printUsrLog("orderActivityrate1", missedDtProductRateList);


                        // The retailer rate request starts only after this response is stored, so
                        // the two rate lists load one after the other and never overlap.
                        getMdRetProductRate();
                    } else {
                        // An empty body ends the screen instead of going on to the retailer rates.
                        closePreviousActivity();
                    }
                } catch (IOException ex) {
                    SanSalesApplication.printUsrLog("OrderActivityerror:", ex.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The progress dialog from getMdProductRate is not cancelled on this path. Only a
                // response in getMdRetProductRate cancels it.
                Toast.makeText(OrderActivity.this.getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getMdRetProductRate() {

        JsonArray array1 = new JsonArray();
        array1.add("name asc");
        JsonObject param = new JsonObject();
        param.addProperty("tableName", "retailerRate");
        JsonArray arr = new JsonArray();
        arr.add("sf_code as id");
        arr.add("sf_name as name");
        param.addProperty("coloumns", arr.toString());
        param.addProperty("orderBy", array1.toString());
        param.addProperty("desig", "mgr");
        param.addProperty("date", missedDate);
        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);
        apiInterface1.getSyncDetailsRate(param, "get/retailerRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body here throws NullPointerException, which the IOException catch
                    // does not handle.
                    String pResponseArray = response.body().string();
                    missedDtRetProductRateList = pResponseArray;
                    SanSalesApplication.printUsrLog("orderActivityretrate", missedDtRetProductRateList);

                    //load Category and Brands
                    if (Constant.getInstance().getSetup("secondary_upload_Nd",0, dbController) == 1) {
                        getUploadedProductQty();
                    } else {
                        getCategoryList();
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cancels the dialog opened in getMdProductRate. It runs even after an
                // IOException, but not after onFailure.
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(OrderActivity.this.getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * flag 1 sends the picked address to the billing field. Any other value sends it to the
     * shipping field and also stores its id in shippingAddressId.
     */
    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(OrderActivity.this);
        bottomSheetDialog.setContentView(R.layout.bottom_address_sheet_dialog);

        RecyclerView rv_address_list = bottomSheetDialog.findViewById(R.id.rv_address);
        ImageView addAddress = bottomSheetDialog.findViewById(R.id.iv_add_address);

        // When edit_address_need is 1, the add-address button is hidden.
        if (Constant.getInstance().getSetup("edit_address_need",0, dbController) == 1) {
            addAddress.setVisibility(View.GONE);
        } else {
            addAddress.setVisibility(View.VISIBLE);
        }
        bottomSheetDialog.show();

        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
                showAddAddressDialog(0, "", "", "", "", 0);

            }
        });
        rv_address_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given retAddressModelList itself, so changes to that list appear here
        // once the adapter is notified.
        retAddressAdapter = new RetAddressAdapter(getApplicationContext(), retAddressModelList, new OnRetAddressClickListener() {
            @Override
            public void onClick(RetailerAddressModel addressModel, int action) {
                String address = addressModel.getRetAddress();
                String id = addressModel.getId();
                String category = addressModel.getCategory();
                String listedDrCode = addressModel.getListedDrCode();
                String stateName = addressModel.getStateName();
                // This local copy shadows the stateCode field, so the field is not changed by the
                // selection.
                int stateCode = addressModel.getStateCode();
                // Action 30 opens the address for editing and action 31 asks before deleting it.
                // Any other action selects the address.
                if (action == 30) {
                    bottomSheetDialog.cancel();
                    showAddAddressDialog(1, id, address, category, stateName, stateCode);
                } else if (action == 31) {
                    new AlertDialog.Builder(OrderActivity.this)
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure want to delete this address?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // continue with delete
                                    dialog.dismiss();
                                    bottomSheetDialog.cancel();
                                    // The delete is sent only after the user confirms, and after
                                    // the sheet is closed.
                                    deleteRetAddress(listedDrCode, id);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();


                } else {
                    if (flag == 1) {
                        tv_billing_address.setText(address);

                    } else {
                        tv_shipping_address.setText(address);
                        shippingAddressId = id;

                    }
                    bottomSheetDialog.cancel();
                }


            }
        });
        rv_address_list.setAdapter(retAddressAdapter);

    }

}
