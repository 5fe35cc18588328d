package com.melratix.sanfmcg.activity.vansales;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shows the scheme dialog for a product, and looks up and loads distributor (stockiest) entries
// from stored JSON data.
public class samplesActivity extends AppCompatActivity {
    private static final String TAG;
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    String currentRsfCode = "";
    String hq_code = "";
    String distributorName;
    int screenTypeMissed = 0;

    /**
     * Builds a full-width, content-height dialog listing the product's schemes, with a close
     * button that dismisses it.
     */
    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_scheme_view);
        TextView tvProductName = dialog.findViewById(R.id.tv_product_name);
        ImageButton ibClose = dialog.findViewById(R.id.ib_close);
        tvProductName.setText(productModel.getName());
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(productModel.getSchemeList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(schemeAdapter);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        // The width and height are applied after show(), once the dialog window has been created;
        // the copied attributes keep its other settings.
        dialog.getWindow().setAttributes(layoutParams);
    }

    private String getDistributorName(String distributor_text) {
        String partyData = "";
        // For screen types 4 and 5 the stockiest data is keyed by hq_code, otherwise by
        // currentRsfCode, with the same "vwstockiest_Master_APP" suffix.
        if (screenTypeMissed == 4 || screenTypeMissed == 5) {
            partyData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        } else {
            partyData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (partyData != null && !partyData.equals("")) {
            try {
                JSONArray jArr = new JSONArray(partyData);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject = jArr.getJSONObject(i);
                    // The first entry whose "id" equals distributor_text exactly decides the name;
                    // later duplicates are ignored.
                    if (jsonObject.getString("id").equals(distributor_text)) {
                        String distributor_name = jsonObject.getString("name");
                        return distributor_name;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when no entry matches, the stored data is empty, or parsing fails; the caller
        // then gets the current distributorName field, which may be null.
        return distributorName;
    }

    private void getDistributorList() {
        String partyData = "";
        if (screenTypeMissed == 4 || screenTypeMissed == 5) {
            partyData = Constant.getInstance().getValue(hq_code + "vwstockiest_Master_APP", "");
        } else {
            partyData = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        if (partyData != null && !partyData.equals("")) {
            // The list is cleared only when stored data exists, so empty data keeps the previous
            // entries.
            distributorList.clear();
            try {
                // A JSONException part way through stops the loop, leaving only the entries added
                // before the bad one.
                JSONArray jArr = new JSONArray(partyData);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObject = jArr.getJSONObject(i);
                    // The JSON "name" and "id" become the model's first two constructor arguments;
                    // "name" and "id" are required, and a missing one throws.
                    SelectionModel productModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    if (jsonObject.has("town_name")) {
                        productModel.setArea(jsonObject.getString("town_name"));
                    }
                    // When an entry has both "town_name" and "Addr1", this second call overwrites
                    // the area, so "Addr1" wins.
                    if (jsonObject.has("Addr1")) {
                        productModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
                        productModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    distributorList.add(productModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
