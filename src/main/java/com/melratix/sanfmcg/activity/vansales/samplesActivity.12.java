package com.melratix.sanfmcg.activity.vansales;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.RetAddressAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnRetAddressClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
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

/**
 * Screen for choosing a retailer's billing and shipping addresses and loading rate lists for a
 * given date. Network results arrive on Retrofit callbacks and are stored in fields, so fields
 * such as missedDate, currentRsfCode and retailerId must be set before the loaders run.
 */
public class samplesActivity extends AppCompatActivity {
    private static final String TAG = samplesActivity.class.getSimpleName();
    TextView tv_billing_address, tv_shipping_address;
    DBController dbController;
    int screenType = 2;
    int screenTypeMissed = 0;
    String currentRsfCode = "";
    int editOrder = 0;
    String missedDate = "";

    String missedDtProductRateList = "", missedDtRetProductRateList = "";
    List<RetailerAddressModel> retAddressModelList = new ArrayList<>();
    RetAddressAdapter retAddressAdapter;
    String retAddress = "";
    String retailerId;
    TextView tv_state;
    ArrayList<CategoryModel> channelList = new ArrayList<>();
    String addressCategory = "";
    ArrayList<SelectionModel> stateList = new ArrayList<>();
    int stateCode = 0;
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * First step of a two-request chain. It fetches distributor rates for missedDate and, only on
     * a non-empty body, starts getMdRetProductRate. The progress dialog opened here is cancelled
     * only at the end of the second request's response handler.
     */
    public void getMdProductRate() {
        ProgressDialog.show(this);
        JsonArray arryJson = new JsonArray();
        arryJson.add("name" + " asc");

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tableName", "distributroRate");
        JsonArray arryJson1 = new JsonArray();
        arryJson1.add("sf_code as id");
        arryJson1.add("sf_name as name");
        jsonObject1.addProperty("coloumns", arryJson1.toString());
        jsonObject1.addProperty("orderBy", arryJson.toString());
        jsonObject1.addProperty("desig", "mgr");
        jsonObject1.addProperty("date", missedDate);
        // The same missedDate goes both in the JSON body and as a separate argument. Both should
        // change together so the request stays consistent.
        Call<ResponseBody> callSynkInsert = ApiClient.getClient().create(ApiInterface.class).getSyncDetailsRate(jsonObject1, "get/distributorRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate);
        callSynkInsert.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body means the server sent no content. The chain stops here and the
                    // screen is closed, so the retailer rate and category steps never run.
                    if (response.body() != null) {
                        String res = response.body().string();
                        missedDtProductRateList = res;
                        SanSalesApplication.printUsrLog("samplesActivityrate1", missedDtProductRateList);
                        // The retailer rate request is started only after the distributor rates
                        // are stored. This keeps missedDtProductRateList filled before anything
                        // later reads both lists.
                        getMdRetProductRate();
                    } else {
                        closePreviousActivity();
                    }

                } catch (IOException e) {
                    SanSalesApplication.printUsrLog("samplesActivityerror:", e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Second step of the chain, started from getMdProductRate. It stores retailer rates and then
     * loads categories.
     */
    public void getMdRetProductRate() {
        JsonArray arryJson = new JsonArray();
        arryJson.add("name" + " asc");

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("tableName", "retailerRate");
        JsonArray arryJson1 = new JsonArray();
        arryJson1.add("sf_code as id");
        arryJson1.add("sf_name as name");
        jsonObject1.addProperty("coloumns", arryJson1.toString());
        jsonObject1.addProperty("orderBy", arryJson.toString());
        jsonObject1.addProperty("desig", "mgr");
        jsonObject1.addProperty("date", missedDate);
        Call<ResponseBody> callSynkInsert = ApiClient.getClient().create(ApiInterface.class).getSyncDetailsRate(jsonObject1, "get/retailerRate", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, missedDate);
        callSynkInsert.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String res = response.body().string();
                        missedDtRetProductRateList = res;
                        SanSalesApplication.printUsrLog("samplesActivityretrate", missedDtRetProductRateList);
                        getCategoryList();
                    } else {
                        closePreviousActivity();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This runs after both the success and the null-body paths. It closes the dialog
                // opened at the start of getMdProductRate.
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * flag chooses which field a tapped row fills: 1 writes the billing address, any other value
     * writes the shipping address. The list shown is whatever retAddressModelList holds when this
     * is called.
     */
    private void showBottomSheetDialog(int flag) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_address_sheet_dialog);
        RecyclerView rv_address = bottomSheetDialog.findViewById(R.id.rv_address);
        ImageView iv_add_address = bottomSheetDialog.findViewById(R.id.iv_add_address);

        bottomSheetDialog.show();
        iv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.cancel();
                // key 0 opens the dialog in add mode, with empty values and state code 0.
                showAddAddressDialog(0, "", "", "", "", 0);
            }
        });
        rv_address.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        retAddressAdapter = new RetAddressAdapter(getApplicationContext(), retAddressModelList, new OnRetAddressClickListener() {
            @Override
            public void onClick(RetailerAddressModel retailerAddressModel, int pos) {
                String retAddress = retailerAddressModel.getRetAddress();
                String id = retailerAddressModel.getId();
                String category = retailerAddressModel.getCategory();
                String listedDrCode = retailerAddressModel.getListedDrCode();
                String stateName = retailerAddressModel.getStateName();
                int stateCode = retailerAddressModel.getStateCode();

                // The adapter reports edit and delete actions as pos values 30 and 31 rather than
                // a row index. A real row at index 30 or 31 would therefore be read as an action
                // instead of a selection. Any change to these codes must match the adapter.
                if (pos == 30) {
                    bottomSheetDialog.cancel();
                    showAddAddressDialog(1, id, retAddress, category, stateName, stateCode);

                } else if (pos == 31) {
                    new AlertDialog.Builder(samplesActivity.this)
                            .setTitle("Confirm Delete")
                            .setMessage("Are you sure want to delete this address?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    bottomSheetDialog.cancel();
                                    // The delete request uses the row's own listedDrCode, not the
                                    // activity's retailerId.
                                    deleteRetAddress(listedDrCode, id);

                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                } else {
                    if (flag == 1) {
                        tv_billing_address.setText(retAddress);
                    } else {
                        tv_shipping_address.setText(retAddress);
                    }

                    bottomSheetDialog.cancel();
                }
            }
        });

        rv_address.setAdapter(retAddressAdapter);
    }

    /**
     * key 0 adds a new address and any other key edits the address with the given id. Category is
     * passed in but not used. Saves send the activity field addressCategory instead.
     */
    public void showAddAddressDialog(int key, String id, String address, String category, String stateName, int stateCode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.add_new_address_alert_dialog);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        Button btn_close = dialog.findViewById(R.id.btn_close);
        LinearLayout ll_my_location = dialog.findViewById(R.id.ll_my_location);
        TextView tv_category_name = dialog.findViewById(R.id.tv_category_name);
        EditText et_address = dialog.findViewById(R.id.et_address);
        // tv_state is kept as a field, not a local, so the result of the state picker (request
        // code 2) can write into the dialog that is currently open.
        tv_state = dialog.findViewById(R.id.tv_state);

        if (key != 0) {
            et_address.setText(address);
            tv_state.setText(stateName);
            // In edit mode the activity-wide stateCode is replaced with the edited row's code. In
            // add mode it keeps its last value until a state is picked.
            this.stateCode = stateCode;
        }

        ll_my_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressDialog.show(samplesActivity.this);
                // The location callback is given the application's active screen as its context.
                // The callback fills the address box from the fix, and a null fix only shows a
                // hint to retry.
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(),
                        new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location lctn) {
                                ProgressDialog.cancel();
                                if (lctn == null) {
                                    Toast.makeText(samplesActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    et_address.setText(getAddressNew(lctn));
                                }
                            }
                        }
                );
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An address and a state name are both required. Only the displayed state text is
                // checked, not the stored stateCode.
                if (et_address.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(), "Please enter address");
                } else if (tv_state.getText().toString().equals("")) {
                    Constant.showToast(getApplicationContext(), "Please select state");
                } else {
                    if (key == 0) {
                        // The stateCode sent is read from the field at the moment of submit, not
                        // the method parameter. This lets a state picked later in the dialog take
                        // effect.
                        saveRetAddress(et_address.getText().toString(), addressCategory, tv_state.getText().toString(), samplesActivity.this.stateCode);
                    } else {
                        editRetAddress(et_address.getText().toString(), id, addressCategory, tv_state.getText().toString(), samplesActivity.this.stateCode);
                    }
                    dialog.cancel();
                }
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when getStateList has filled stateList. Otherwise a toast
                // is shown.
                if (stateList.size() > 0) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", stateList);
                    startActivityForResult(intent, 2);
                } else {
                    Toast.makeText(getApplicationContext(), "State not available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
        // Outside taps do not dismiss the dialog. It closes only through submit or close.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Inserts a new address for retailerId. On any non-empty reply the address list is reloaded
     * and the sheet is shown again in billing mode (flag 1). Exceptions, including a null body,
     * are only printed.
     */
    public void saveRetAddress(String address, String category, String stateName, int stateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/insertRetAddress");
        map.put("listedDrCode", retailerId);
        map.put("address", address);
        map.put("stateName", stateName);
        map.put("stateCode", stateCode);
        map.put("category", category);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Updates the address with the given id. After success it refreshes the list the same way as
     * saveRetAddress.
     */
    public void editRetAddress(String address, String id, String category, String stateName, int stateCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/updateRetAddress");
        map.put("listedDrCode", retailerId);
        map.put("address", address);
        map.put("stateName", stateName);
        map.put("stateCode", stateCode);
        map.put("id", id);
        map.put("category", category);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Deletes one address row. After success it reloads the list in billing mode.
     */
    public void deleteRetAddress(String listedDrCode, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/deleteRetAddress");
        map.put("listedDrCode", listedDrCode);
        map.put("id", id);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);


        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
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
     * Rebuilds retAddressModelList from the server and, if the list is not empty, shows the sheet
     * with the given flag.
     */
    public void getRetAddress(int flag) {

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/retAddress");
        map.put("listedDrCode", retailerId);
        map.put("divisionCode", Constant.DIVISION_CODE);
        map.put("sfCode", Constant.RSF_CODE);

        Call<ResponseBody> responseBodyCall = ApiClient.getClient().create(ApiInterface.class).getResQueryResponse(map);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "res" + res.toString());
                    if (res != null) {
                        // The list is cleared first, so repeated refreshes do not stack up
                        // duplicate rows.
                        retAddressModelList.clear();
                        // For a new order (editOrder 0), the retailer's default address retAddress
                        // is put first as an "Other" row with the session state code. For an edit
                        // order only the server rows are shown.
                        if (editOrder == 0) {
                            RetailerAddressModel retailerAddressModel = new RetailerAddressModel(retailerId, retAddress, "", "Other", "", Constant.STATE_CODE);
                            retAddressModelList.add(retailerAddressModel);
                        }

                        // The server may answer with a literal null, with or without a leading
                        // CRLF. Parsing that text as a JSON array would throw, so it is skipped
                        // and only the default row, if any, is kept.
                        if (!res.equals("\r\nnull") && !res.equals("null")) {
                            JSONArray jsonArray = new JSONArray(res.toString());
                            SanSalesApplication.printUsrLog(TAG, "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RetailerAddressModel retailerAddressModel = new RetailerAddressModel();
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
                                // State_Code may be missing or the text "null". In that case the
                                // model keeps its default state code.
                                if (jsonObject.has("State_Code") && jsonObject.getString("State_Code") != null && !jsonObject.getString("State_Code").equals("null")) {
                                    retailerAddressModel.setStateCode(jsonObject.getInt("State_Code"));
                                }
                                if (jsonObject.has("addr_edit_delete ") && jsonObject.getString("addr_edit_delete") != null && !jsonObject.getString("addr_edit_delete").equals("null")) {
                                    retailerAddressModel.setAddrEditDelete(jsonObject.getInt("addr_edit_delete "));
                                }

                                retAddressModelList.add(retailerAddressModel);
                            }
                        }
                        // When editOrder is 1 and the server returns no rows, the list stays empty
                        // and no sheet appears.
                        if (retAddressModelList.size() > 0) {
                            showBottomSheetDialog(flag);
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

    /**
     * Fills channelList from a fixed set of eight categories with ids 1 to 8. The list is cleared
     * first, so calling this again does not duplicate entries.
     */
    private void getChannelList() {
        channelList.clear();
        try {
            String stockList = "[{\"id\":\"1\",\"name\":\"Store\"},{\"id\":\"2\",\"name\":\"Super Market\"},{\"id\":\"3\",\"name\":\"Hotel\"},{\"id\":\"4\",\"name\":\"Medical\"},{\"id\":\"5\",\"name\":\"Organic Shop\"},{\"id\":\"6\",\"name\":\"Institution\"},{\"id\":\"7\",\"name\":\"Bar\"},{\"id\":\"8\",\"name\":\"Other\"}]";
            JSONArray mapArray = new JSONArray(stockList);
            for (int i = 0; i < mapArray.length(); i++) {
                JSONObject jsonObject = mapArray.getJSONObject(i);
                CategoryModel model = new CategoryModel(jsonObject.getInt("id"), jsonObject.getString("name"));
                channelList.add(model);
            }
            SanSalesApplication.printUsrLog(TAG, "getChannelList: " + channelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * State list is read from a stored value keyed by currentRsfCode plus "Mas_State". If that
     * value is empty, the previous stateList is left as it was. Each entry is tagged with 42,
     * which marks it as a state selection.
     */
    private void getStateList() {
        String response = Constant.getInstance().getValue(currentRsfCode + "Mas_State", "");
        if (response != null && !response.equals("")) {
            stateList.clear();
            try {
                JSONArray mapArray = new JSONArray(response);

                for (int i = 0; i < mapArray.length(); i++) {
                    JSONObject jsonObject = mapArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("StateName"),
                            jsonObject.getString("State_Code"), 42);
                    stateList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getStateList: " + stateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Remark templates come from the local cached table vwRmksTemplate and are tagged 33. An empty
     * cache leaves templateList unchanged.
     */
    private void getTemplateList() {
        String res = dbController.getResponse("vwRmksTemplate");
        SanSalesApplication.printUsrLog(TAG, "templateList" + res);
        if (res != null && !res.equals("")) {
            templateList.clear();
            try {
                JSONArray mapArray = new JSONArray(res);

                for (int i = 0; i < mapArray.length(); i++) {
                    JSONObject jsonObject = mapArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"),
                            jsonObject.getString("id"),
                            33);
                    templateList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * True when value1 times value2 plus value4 does not exceed value3. For example, 2, 5, 12, 1
     * gives 2*5+1 = 11, which is at most 12, so the result is true. value3 is the upper limit. The
     * int arithmetic can overflow for large inputs.
     */
    private boolean isValidlist(int value1, int value2, int value3, int value4) {
        int add;
        add = value1 * value2 + value4;
        if (add <= value3)
            return true;
        else
            return false;
    }

    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Categories are loaded unless screenTypeMissed is 4. For edit orders, screenType must
            // also not be 1.
            if ((editOrder == 0 && screenTypeMissed != 4) || (editOrder == 1 && screenType != 1 && screenTypeMissed != 4))
                getCategoryList();
            return null;
        }
    }

    /**
     * Free item line: the product name and the free quantity.
     */
    public static class FreeItemDetails {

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
}
