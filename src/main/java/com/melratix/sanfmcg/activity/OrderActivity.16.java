package com.melratix.sanfmcg.activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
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
    private static final String TAG = OrderActivity.class.getSimpleName();
    String retailerId;
    int screenType=2;
    int screenTypeMissed=0;
    String currentRsfCode="";
    DBController dbController;
    ProductListAdapter productListAdapter;
    int editOrder=0;
    List<RetailerAddressModel> retAddressModelList=new ArrayList<>();
    String retAddress="";
    ArrayList<CategoryModel> channelList=new ArrayList<>();
    String addressCategory="";
    ArrayList<SelectionModel> stateList=new ArrayList<>();
    ArrayList<SelectionModel> templateList=new ArrayList<>();
    int stateCode=0;
    TextView tv_state;
    /**
     * key 0 opens the dialog to add an address; any other value edits the row slno, pre-filling
     * the address, state name and state code.
     */
    public void showAddAddressDialog(int key,String slno,String address,String category,String stateName,int stateCode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_new_address_alert_dialog);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        LinearLayout ll_my_location=dialog.findViewById(R.id.ll_my_location);
        TextView tv_category_name=dialog.findViewById(R.id.tv_category_name);

        EditText et_address=dialog.findViewById(R.id.et_address);
        // tv_state is a field so the state picked in SelectionActivity can be written into the
        // open dialog.
        tv_state=dialog.findViewById(R.id.tv_state);
        if (key!=0) {
            et_address.setText(address);
            tv_state.setText(stateName);
            // The state code is kept on the activity, not the dialog, because the state picker
            // result arrives in the activity and overwrites it there; submit reads it back from
            // this field.
            this.stateCode=stateCode;
        }
        ll_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog.showWithText(OrderActivity.this,getApplicationContext().getString(R.string.getting_location));
                // The finder is attached to the application's active screen rather than this
                // dialog; a null location means no fix was obtained, and the typed address is left
                // untouched.
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location mlocation) {
                        ProgressDialog.cancel();
                        if (mlocation==null) {
                            Toast.makeText(OrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        }else {
                            et_address.setText(getAddressNew(mlocation));
                        }
                    }
                });
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both address and state must be filled; the dialog stays open until they are, so
                // a partial address is never sent.
                if (et_address.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(),"Please enter address");
                } else if (tv_state.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(),"Please select state");
                } else {
                    if(key==0)
                        saveRetAddress(et_address.getText().toString(),addressCategory,tv_state.getText().toString(),OrderActivity.this.stateCode);
                    else
                        editRetAddress(et_address.getText().toString(),slno,addressCategory,tv_state.getText().toString(),OrderActivity.this.stateCode);
                    // The dialog closes as soon as the request is queued, without waiting for the
                    // server reply.
                    dialog.cancel();
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {dialog.cancel();}
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stateList.size() > 0) {
                    Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", stateList);
                    // Request code 2 identifies the state selection result when it comes back to
                    // the activity.
                    startActivityForResult(intent, 2);
                } else Toast.makeText(getApplicationContext(),"State not available", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
        // Touching outside does not close the dialog, so an address being typed is not lost by
        // accident.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Inserts a new address for the current retailer; the sheet is refreshed only after the server
     * answers, and failures are only logged.
     */
    public void saveRetAddress(String address,String category,String stateName,int stateCode) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/insertRetAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("address", address);
        jsonParams.put("stateName", stateName);
        jsonParams.put("stateCode", stateCode);
        jsonParams.put("category", category);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        // Any non-empty reply is taken as success and the list is fetched again so
                        // the sheet shows the new address; the reply content itself is not
                        // checked.
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Same request as saveRetAddress plus the row id, which picks the stored address to overwrite.
     */
    public void editRetAddress(String address,String slno,String category,String stateName,int stateCode) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/updateRetAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("address", address);
        jsonParams.put("stateName", stateName);
        jsonParams.put("stateCode", stateCode);
        jsonParams.put("id", slno);
        jsonParams.put("category", category);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Deletes one address by id; unlike the other calls the retailer code comes from the argument
     * rather than from retailerId.
     */
    public void deleteRetAddress(String ListedDrCode,String slno) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/deleteRetAddress");
        jsonParams.put("listedDrCode", ListedDrCode);
        jsonParams.put("id", slno);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null && !res.equals("")) {
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                        getRetAddress(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }
    /**
     * Fetches the retailer's saved addresses and rebuilds the list shown in the bottom sheet; key
     * is passed through unchanged to showBottomSheetDialog.
     */
    public void getRetAddress(int key) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("axn", "get/retAddress");
        jsonParams.put("listedDrCode", retailerId);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null on an HTTP error status; the resulting exception is caught
                    // below and the sheet is simply not refreshed.
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null) {
                        // The list is rebuilt from scratch on every fetch, so entries from an
                        // earlier call or a deleted address never linger.
                        retAddressModelList.clear();
                        // For a new order the retailer's own address is placed first as an "Other"
                        // entry with the session state code, so the sheet always has at least one
                        // choice; when editing an order this entry is left out.
                        if (editOrder==0) {
                            RetailerAddressModel retailerAddressModel=new RetailerAddressModel(retailerId,retAddress,"","Other","", Constant.STATE_CODE);
                            retAddressModelList.add(retailerAddressModel);
                        }
                        // The server signals no saved addresses with the body "null", sometimes
                        // preceded by CRLF; parsing that as a JSON array would throw, so both
                        // forms are skipped and only the default entry, if any, remains.
                        if(!res.equals("\r\nnull") && !res.equals("null")){
                            JSONArray jsonArray = new JSONArray((res.toString()));
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RetailerAddressModel retailerAddressModel=new RetailerAddressModel();

                                if (jsonObject.has("ListedDrCode")) {
                                    retailerAddressModel.setListedDrCode(jsonObject.getString("ListedDrCode"));
                                }
                                if (jsonObject.has("Address")) {
                                    retailerAddressModel.setRetAddress(jsonObject.getString("Address"));
                                }
                                if (jsonObject.has("id")) {
                                    retailerAddressModel.setId(jsonObject.getString("id"));
                                }
                                if (jsonObject.has("Category")) {
                                    retailerAddressModel.setCategory(jsonObject.getString("Category"));
                                }
                                if (jsonObject.has("State_Name")) {
                                    retailerAddressModel.setStateName(jsonObject.getString("State_Name"));
                                }

                                // State_Code is read as text first so that a JSON null, which
                                // getString returns as the text "null", is skipped instead of
                                // making getInt throw and abort the whole list.
                                if (jsonObject.has("State_Code") && jsonObject.getString("State_Code")!=null && !jsonObject.getString("State_Code").equals("null")) {
                                    retailerAddressModel.setStateCode(jsonObject.getInt("State_Code"));
                                }

                                // The presence test uses the key "addr_edit_delete " with a
                                // trailing space, while the null checks read "addr_edit_delete"
                                // without it; the value is then read from the spaced key, so only
                                // a response carrying the spaced key can set the flag.
                                if (jsonObject.has("addr_edit_delete ") && jsonObject.getString("addr_edit_delete")!=null && !jsonObject.getString("addr_edit_delete").equals("null")) {
                                    retailerAddressModel.setAddrEditDelete(jsonObject.getInt("addr_edit_delete "));
                                }
                                retAddressModelList.add(retailerAddressModel);
                            }
                        }
                        // The sheet opens only when something is listed, so editing an order for a
                        // retailer with no saved addresses shows nothing.
                        if (retAddressModelList.size()>0) {
                            showBottomSheetDialog(key);
                        }
                        SanSalesApplication.printUsrLog(TAG, "dfs:" + res.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });

    }
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Categories are loaded for every screen except screenTypeMissed 4, and when editing
            // an order also not for screenType 1.
            if ((editOrder==0 && screenTypeMissed!=4) || (editOrder==1 && screenType!=1 && screenTypeMissed!=4)){
                getCategoryList();
            }
            return null;
        }

    }
    private void getChannelList() {
        channelList.clear();
        try {
            // The channel list is fixed in code, so the ids here are what gets stored for a chosen
            // channel.
            JSONArray jsonArray = new JSONArray("[{\"id\":\"1\",\"name\":\"Store\"},{\"id\":\"2\",\"name\":\"Super Market\"},{\"id\":\"3\",\"name\":\"Hotel\"},{\"id\":\"4\",\"name\":\"Medical\"},{\"id\":\"5\",\"name\":\"Organic Shop\"},{\"id\":\"6\",\"name\":\"Institution\"},{\"id\":\"7\",\"name\":\"Bar\"},{\"id\":\"8\",\"name\":\"Other\"}]");
            for(int i=0;i<jsonArray.length();i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                CategoryModel categoryModel=new CategoryModel(jsonObject.getInt("id"),jsonObject.getString("name"));
                channelList.add(categoryModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getChannelList: "+channelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getStateList() {
        // State masters are stored per user, keyed by the current RSF code followed by
        // "Mas_State"; with nothing stored the previous list is kept.
        String res= Constant.getInstance().getValue(currentRsfCode+"Mas_State","");
        if (res != null && !res.equals("")) {
            stateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(res);
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // 42 and 33 below are selection type values passed to SelectionModel; their
                    // meaning lies in that class.
                    SelectionModel selectionModel=new SelectionModel(jsonObject.getString("StateName"),jsonObject.getString("State_Code"),42);
                    stateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: "+stateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getTemplateList() {
        String templateList=dbController.getResponse("vwRmksTemplate");
        SanSalesApplication.printUsrLog(TAG, "templateList"+templateList);
        if(templateList!=null && !templateList.equals("")) {
            // The field is cleared only when a template response exists, so an empty cache keeps
            // the previous templates.
            this.templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(templateList );
                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),33);
                    this.templateList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: "+this.templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Keeps on each product only the schemes that apply to this retailer or stockist and refreshes
     * the list; products without base schemes are left unchanged.
     */
    public void setschemeData(String retCode,String stockCode){
        if(productListAdapter.getProductList() == null || productListAdapter.getProductList().size() <= 0){
            return;
        }
        for(CategoryModel.ProductModel productModel :productListAdapter.getProductList()){
            List<CategoryModel.Scheme> schemeList = new ArrayList<>();
            if(productModel.getBaseSchemeList() != null && !productModel.getBaseSchemeList().isEmpty()) {
                for (int i = 0; i <productModel.getBaseSchemeList().size(); i++) {
                    CategoryModel.Scheme baseSchemeList = productModel.getBaseSchemeList().get(i);
                    // On screenType 2 a scheme naming retailers applies when its retailer codes
                    // contain retCode; a scheme with no retailer codes falls back to the stockist
                    // match. Matching is by substring, so a code that is part of a longer code
                    // also matches.
                    if (screenType==2) {
                        if (!baseSchemeList.getRetCode().equals("")) {
                            if (baseSchemeList.getRetCode().contains(retCode)) {
                                SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: " + retCode);
                                schemeList.add(baseSchemeList);
                            }
                        } else {
                            if (baseSchemeList.getStockistCode().contains(stockCode))
                                schemeList.add(baseSchemeList);
                        }
                    } else {
                        if (baseSchemeList.getStockistCode().contains(stockCode)) {
                            SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: "+stockCode);
                            schemeList.add(baseSchemeList);
                        }
                    }
                }
                // The filtered list replaces the previous one each time, so an empty list here
                // removes all schemes from the product.
                productModel.setSchemeList(schemeList);
            }
        }
        productListAdapter.notifyDataSetChanged();
    }

    public static class FreeItemDetails{
        String Free_Product_Name;
        int Free_Qty;

        public String getFree_Product_Name() {
            return Free_Product_Name;
        }

        public void setFree_Product_Name(String free_Product_Name) {
            Free_Product_Name = free_Product_Name;
        }

        public int getFree_Qty() {
            return Free_Qty;
        }

        public void setFree_Qty(int free_Qty) {
            Free_Qty = free_Qty;
        }

        public FreeItemDetails() {
        }

        public FreeItemDetails(String free_Product_Name, int free_Qty) {
            Free_Product_Name = free_Product_Name;
            Free_Qty = free_Qty;
        }
    }

    /**
     * Free-of-charge limit check: packages times units per package plus free units must not exceed
     * the limit. For example 12 per package, 3 packages and 4 free gives 40, which passes a limit
     * of 40 but not 39.
     */
    private boolean isValidlist(int prPkgQty,int tobe_added_pkgs,int foc_handing_limit,int free_qty){
        int in_hand_qty=(prPkgQty*tobe_added_pkgs)+free_qty;
        return in_hand_qty<=foc_handing_limit;
    }
}
