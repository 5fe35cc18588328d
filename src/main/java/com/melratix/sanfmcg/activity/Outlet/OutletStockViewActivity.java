/*
 * Shows the POP stock list, first from the cached "popStockList" row so something appears without
 * a network, then refreshed from get/PopStock when the device is online. onCreate binds one list,
 * popStockList, to the adapter. showStockList rebuilds that same list in place and notifies the
 * adapter. The getPopStockList callback stores the fresh answer in the cache before handing it to
 * showStockList. Material names missing from a stock row are filled in from the separately cached
 * "popList".
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.OutletStockViewAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityOutletStockViewBinding;
import com.melratix.sanfmcg.model.PopMaterialModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The promoter's POP stock ("Stock View" of the outlet GRN screen): per material the received
 * quantity, the quantity placed at outlets and the current stock, from get/PopStock (cached as
 * "popStockList", which is shown while offline).
 */
public class OutletStockViewActivity extends AppCompatActivity {

    private static final String TAG = "OutletStockViewActivity";
    ActivityOutletStockViewBinding binding;
    DBController dbController;
    OutletStockViewAdapter outletStockViewAdapter;
    /**
     * The adapter is given this list once in onCreate; afterwards it is only cleared and refilled,
     * never replaced, so the adapter always sees the current rows.
     */
    ArrayList<PopMaterialModel> popStockList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOutletStockViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dbController = new DBController(SanSalesApplication.getApplication());
        outletStockViewAdapter = new OutletStockViewAdapter(getApplicationContext(), popStockList);
        binding.rvSubCategory1.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvSubCategory1.setAdapter(outletStockViewAdapter);

        // The cache is read before the network check, so an offline user still sees the last saved
        // stock; with no cached row the list stays empty.
        showStockList(dbController.getResponse("popStockList"));
        if (Constant.isNetworkAvailable(this)) {
            getPopStockList();
        }
    }

    /**
     * Fills the list from a get/PopStock answer; the material name falls back to the cached
     * "popList" when the stock row has none.
     */
    private void showStockList(String response) {
        // Cleared even when the answer is null or empty, so such an answer shows an empty list
        // rather than old rows.
        popStockList.clear();
        if (response != null && !response.equals("")) {
            Map<String, String> popNames = new HashMap<>();
            // A parse error in popList stops the name map where it failed; names read before that
            // are still used, and the stock rows are parsed regardless.
            try {
                String popData = dbController.getResponse("popList");
                if (popData != null && !popData.equals("")) {
                    JSONArray popArray = new JSONArray(popData);
                    for (int i = 0; i < popArray.length(); i++) {
                        popNames.put(popArray.getJSONObject(i).getString("POP_Code"), popArray.getJSONObject(i).getString("POP_Name"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONArray jsonArray = new JSONArray(response);
                // A JSONException on a row, for example one without POP_Code, ends the loop; rows
                // added before it stay in the list and are shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    PopMaterialModel popMaterialModel = new PopMaterialModel();
                    String popCode = jsonObject.getString("POP_Code");
                    popMaterialModel.setPOP_Code(popCode);
                    String popName = jsonObject.optString("POP_Name", "");
                    // Example: a row with POP_Code "P1" and an empty or absent POP_Name is shown
                    // as "Banner" when popList maps P1 to Banner; when popList lacks P1 the name
                    // stays empty.
                    if (popName.equals("") && popNames.containsKey(popCode)) {
                        popName = popNames.get(popCode);
                    }
                    popMaterialModel.setPOP_Name(popName);
                    // Missing quantities become 0: Stock_Qty is kept as sQty, Sale_Qty as saleQty
                    // and Current_Stock as stockQty.
                    popMaterialModel.setsQty(jsonObject.optInt("Stock_Qty", 0));
                    popMaterialModel.setSaleQty(jsonObject.optInt("Sale_Qty", 0));
                    popMaterialModel.setStockQty(jsonObject.optInt("Current_Stock", 0));
                    popStockList.add(popMaterialModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        outletStockViewAdapter.notifyDataSetChanged();
    }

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
                    // updateProduct reports false when there is no popStockList row yet, and only
                    // then is one added, so the answer is written as an update when the row exists
                    // and as an insert otherwise.
                    if (!dbController.updateProduct("popStockList", jsonArray.toString())) {
                        dbController.addProduct("popStockList", jsonArray.toString());
                    }
                    // Shown from the same string that was just saved, so the screen and the cache
                    // hold the same data.
                    showStockList(jsonArray.toString());
                } else {
                    // Retrofit gives a null body for an unsuccessful HTTP status too; in that case
                    // the cached list stays on screen.
                    Toast.makeText(getApplicationContext(), "Response null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t);
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
