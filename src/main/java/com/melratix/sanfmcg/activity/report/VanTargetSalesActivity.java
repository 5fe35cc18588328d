/*
 * Shows a report of each subordinate's sales, van sales and target for the current month. onCreate
 * runs three steps in order. getSFList reads the stored subordinate list into All_Field_ForceList
 * and a quoted code list, getWorkTypeList finds the van-sales work type id, and getTargetSalesData
 * sends the code list with the month and year to the server. The response's Achieved and Target
 * arrays are merged into one row per code, subordinates missing from both get zero rows, and the
 * rows are bound to the RecyclerView through VanTargetSalesAdapter.
 */
package com.melratix.sanfmcg.activity.report;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.VanTargetSalesAdapter;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.VanTargetSalesModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VanTargetSalesActivity extends AppCompatActivity {

    /**
     * Comma-separated, single-quoted subordinate codes built by getSFList, for example ids A1 and
     * B2 give 'A1','B2'. It stays empty when the subordinate response is null or empty, and the
     * request then sends an empty sfcode.
     */
    StringBuilder AllSFCode = new StringBuilder();
    /**
     * Id of the work type whose short name is VTS. It stays an empty string when no such entry is
     * found, and then only achieved rows with an empty Work_Type count as van sales.
     */
    String Van_Sales_Type = "";
    RecyclerView rv_target_sales;
    DBController dbController;
    /**
     * Subordinates as id and name pairs, used to label report rows and to add the zero rows.
     */
    ArrayList<CommonModel> All_Field_ForceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_van_target_sales);

        rv_target_sales = findViewById(R.id.rv_target_sales);
        ImageButton menuBtn = findViewById(R.id.menubtn);
        ImageButton homeBtn = findViewById(R.id.ib_home);
        TextView tv_title = findViewById(R.id.tv_title);

        tv_title.setText("Van TargetvsSales");
        homeBtn.setVisibility(View.GONE);

        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(view -> onBackPressed());

        dbController = new DBController(this);

        // getSFList must run before getTargetSalesData, which reads AllSFCode when it builds the
        // request. getWorkTypeList must also run first, so achieved rows can be split into van
        // sales and sales when the response arrives.
        getSFList();
        getWorkTypeList();
        getTargetSalesData();
    }

    private void getWorkTypeList() {

        if (dbController == null)
            dbController = new DBController(SanSalesApplication.getApplication());
        // The work type list is read from DBController under the key mas_worktype as a JSON array
        // string.
        String response = dbController.getResponse("mas_worktype");

        if (response != null && !response.equals("")) {

            try {

                JSONArray workTypeArray = new JSONArray(response);

                for (int i = 0; i < workTypeArray.length(); i++) {
                    JSONObject object = workTypeArray.getJSONObject(i);


                    // Takes the id of the first entry whose WType_SName is VTS and stops there.
                    // Entries without that key are skipped, and a JSONException leaves
                    // Van_Sales_Type unchanged.
                    if (object.has("WType_SName") && object.getString("WType_SName").equals("VTS")){
                        Van_Sales_Type = object.getString("id");
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    private void getSFList() {
        String response = dbController.getResponse("subordinate");
        CommonModel obj;

        if (response != null && !response.equals("")) {

            try {

                JSONArray sfListArr = new JSONArray(response);
                // A fresh CommonModel is created after each add, so every list entry is a separate
                // object.
                obj = new CommonModel();

                for (int i = 0; i < sfListArr.length(); i++) {

                    JSONObject sfObj = sfListArr.getJSONObject(i);

                    // Only the last code gets no trailing comma, so the list never ends with a
                    // comma.
                    if (i == (sfListArr.length() - 1))
                        AllSFCode.append("'" + sfObj.getString("id") + "'");
                    else {
                        AllSFCode.append("'" + sfObj.getString("id") + "'").append(",");
                    }

                    obj.setId(sfObj.getString("id"));
                    obj.setName(sfObj.getString("name"));

                    All_Field_ForceList.add(obj);
                    obj = new CommonModel();
                }
                SanSalesApplication.printUsrLog("VanTargetSales", "getSFList: " + AllSFCode);

            } catch (JSONException e) {
                // A parse failure keeps the codes and subordinates added before the bad entry.
                e.printStackTrace();
            }

        }



    }

    private void getTargetSalesData() {
        JSONObject Request = new JSONObject();

        String sfcode = String.valueOf(AllSFCode);
        String month = TimeUtils.getCurrentTime("MM");
        String year = TimeUtils.getCurrentTime("yyyy");

        // model_list and sf_code_list grow together, so a code's position in sf_code_list is also
        // the index of its row in model_list.
        ArrayList<VanTargetSalesModel> model_list = new ArrayList<>();
        ArrayList<String> sf_code_list = new ArrayList<>();

        Map<String, Object> params = new HashMap<>();
        // The data travels in these query parameters, with a two-digit month and a four-digit
        // year. The request body is built from the empty Request object.
        params.put("axn", "get/van_target_sales");
        params.put("sfcode", sfcode);
        params.put("month", month);
        params.put("year", year);

        ProgressDialog.showWithText(this,getApplicationContext().getString(R.string.data_loading));

        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();

        viewModel.getData(Constant.toRequestBody(Request), params, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {

                try {
                    // Reading the body can throw IOException, which is caught below. An empty
                    // result binds nothing and only closes the dialog.
                    String result = response.string();
                    SanSalesApplication.printUsrLog("VanTargetSales", result);
                    if (result != null && !result.equals("")) {

                        JSONObject jsonObject = new JSONObject(result);

                        // Both keys are required. If either is missing, getJSONArray throws and
                        // the catch shows the error toast.
                        JSONArray Achieved_Array = jsonObject.getJSONArray("Achieved");
                        JSONArray Target_Array = jsonObject.getJSONArray("Target");

                        for (int i = 0; i < Achieved_Array.length(); i++) {
                            VanTargetSalesModel model =  new VanTargetSalesModel();


                            String sf_code = Achieved_Array.getJSONObject(i).getString("Sf_Code");
                            String work_type_id = Achieved_Array.getJSONObject(i).getString("Work_Type");

                            // The first achieved row for a code creates its row. value_o goes to
                            // van sales when Work_Type equals Van_Sales_Type and to sales
                            // otherwise. The name stays unset when the code is not among the
                            // subordinates.
                            if (!sf_code_list.contains(sf_code)){

                                model.setSf_code(sf_code);

                                for (int j = 0; j < All_Field_ForceList.size(); j++){
                                    if (All_Field_ForceList.get(j).getId().equals(sf_code)){
                                        model.setName(All_Field_ForceList.get(j).getName());
                                        break;
                                    }
                                }

                                if (Van_Sales_Type.equals(work_type_id)){
                                    model.setVan_sales(Achieved_Array.getJSONObject(i).getString("value_o"));
                                }else{
                                    model.setSales(Achieved_Array.getJSONObject(i).getString("value_o"));
                                }

                                model_list.add(model);

                            }else{

                                // A later row for the same code builds a replacement model that
                                // copies the name, the code and the other figure from the existing
                                // row. For example, code A with value 100 of the van type and then
                                // 50 of another type ends with van sales 100 and sales 50. A
                                // second row of the same type replaces the earlier value instead
                                // of adding to it.
                                int index =sf_code_list.indexOf(sf_code);

                                String name = model_list.get(index).getName();
                                String sf_code1 = model_list.get(index).getSf_code();

                                model.setName(name);
                                model.setSf_code(sf_code1);

                                if (Van_Sales_Type.equals(work_type_id)){

                                    String sales = model_list.get(index).getSales();
                                    model.setSales(sales);

                                    String van_sales = Achieved_Array.getJSONObject(i).getString("value_o");

                                    model.setVan_sales(van_sales);

                                }else{

                                    String van_sales = model_list.get(index).getVan_sales();
                                    model.setVan_sales(van_sales);

                                    String sales = Achieved_Array.getJSONObject(i).getString("value_o");

                                    model.setSales(sales);

                                }

                                model_list.set(index,model);

                            }

                            // Records the code on its first occurrence, so later achieved and
                            // target rows for it update the same model_list index.
                            if (!sf_code_list.contains(sf_code))
                                sf_code_list.add(sf_code);

                        }

                        for (int i = 0; i < Target_Array.length(); i++) {
                            VanTargetSalesModel model =  new VanTargetSalesModel();

                            // A target for a code with no achieved row is appended and recorded
                            // in sf_code_list, so a second target for that code updates that row.
                            String sf_code = Target_Array.getJSONObject(i).getString("sf_code");


                            if (!sf_code_list.contains(sf_code)){

                                String target = Target_Array.getJSONObject(i).getString("target_val");

                                model.setTarget(target);
                                model.setSf_code(sf_code);

                                for (int j = 0; j < All_Field_ForceList.size(); j++) {
                                    if (All_Field_ForceList.get(j).getId().equals(sf_code)) {
                                        model.setName(All_Field_ForceList.get(j).getName());
                                        break;
                                    }
                                }

                                model_list.add(model);
                                sf_code_list.add(sf_code);

                            }else{

                                // A target for a code that already has a row keeps that row's
                                // name, code, sales and van sales and takes this target_val. The
                                // target array is keyed by lowercase sf_code, while the achieved
                                // array uses Sf_Code.
                                int index =sf_code_list.indexOf(sf_code);

                                String name = model_list.get(index).getName();
                                String sf_code1 = model_list.get(index).getSf_code();

                                String sales = model_list.get(index).getSales();
                                String van_sales = model_list.get(index).getVan_sales();
                                String target = Target_Array.getJSONObject(i).getString("target_val");

                                model.setName(name);
                                model.setSf_code(sf_code1);
                                model.setSales(sales);
                                model.setVan_sales(van_sales);
                                model.setTarget(target);

                                model_list.set(index,model);

                            }

                        }

                        // Subordinates missing from both the achieved and target data get a row
                        // of "0" values.
                        for (int i = 0; i < All_Field_ForceList.size(); i++) {
                            if (!sf_code_list.contains(All_Field_ForceList.get(i).getId())){
                                VanTargetSalesModel zeroModel = new VanTargetSalesModel();
                                zeroModel.setSf_code(All_Field_ForceList.get(i).getId());
                                zeroModel.setName(All_Field_ForceList.get(i).getName());
                                zeroModel.setTarget("0");
                                zeroModel.setSales("0");
                                zeroModel.setVan_sales("0");

                                model_list.add(zeroModel);
                            }

                        }

                        // Rows appear in achieved order, then target-only codes, then zero rows.
                        VanTargetSalesAdapter adapter = new VanTargetSalesAdapter(VanTargetSalesActivity.this, model_list);

                        rv_target_sales.setLayoutManager(new LinearLayoutManager(VanTargetSalesActivity.this));
                        rv_target_sales.setAdapter(adapter);

                        ProgressDialog.cancel();
                    }
                    ProgressDialog.cancel();

                } catch (IOException | JSONException e) {
                    // A read or parse failure shows a toast and closes the dialog, and no rows are
                    // bound.
                    Toast.makeText(VanTargetSalesActivity.this,"Some thing went wrong",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }

            }
        });
    }

}
