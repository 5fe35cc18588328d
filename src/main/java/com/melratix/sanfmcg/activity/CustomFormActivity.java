/*
 * Lists the custom form modules for the current user in a grid, fetched from the server when the
 * screen opens. initViews sets the title from the optional "title" extra (default "Custom Form"),
 * wires the back button and calls getDataItem. That method posts the "get/CustomModuleType" action
 * with the division, state and sf codes held in Constant, parses the reply as a JSON array of
 * modules, and switches between the grid and the no-data text.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CustomFormAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomFormActivity extends AppCompatActivity {

    GridView gv_item;
    TextView tv_no_data;

    DBController dbController;

    ArrayList<dynamicDataModel> modelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_form);

        initViews();
    }

    private void initViews() {
        ImageButton ibBack = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        tv_no_data = findViewById(R.id.tv_no_data);

        Intent intent = getIntent();
        String title = "Custom Form";
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        tvTitle.setText(title);
        ibHome.setVisibility(View.GONE);
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        dbController = new DBController(SanSalesApplication.getApplication());

        gv_item = findViewById(R.id.gv_item);

        getDataItem();
    }

    public void getDataItem() {
        Map<String, Object> jsonParams = new HashMap<>();
        // Goes through the getCollectPaymentList call, with axn naming the action and the other
        // three keys taken from Constant's static codes.
        jsonParams.put("axn", "get/CustomModuleType");
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);

        // A fresh list for each call; the callback clears it again before filling, so entries are
        // never appended to an earlier response.
        modelArrayList = new ArrayList<>();

        ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(jsonParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit's body() is null for a non-2xx response, which lands in the no-data
                    // branch.
                    ResponseBody jsonObject = response.body();
                    if (jsonObject != null && !jsonObject.equals("")) {
                        modelArrayList.clear();

                        // string() consumes the whole body once, and the reply must be a top-level
                        // array; for example [{"ModuleId":3,"ModuleName":"Survey"}] yields one
                        // model with id 3 and name "Survey".
                        JSONArray jsonArray = new JSONArray(jsonObject.string());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            dynamicDataModel modelData = new dynamicDataModel();

                            // A missing key leaves that model field at its default, so an entry
                            // with neither key still adds an item to the grid.
                            if (object.has("ModuleId")) {
                                modelData.setModuleId(object.getInt("ModuleId"));
                            }
                            if (object.has("ModuleName")) {
                                modelData.setModuleName(object.getString("ModuleName"));
                            }
                            modelArrayList.add(modelData);

                            // The adapter is rebuilt and set on every pass over the same growing
                            // list, so after the last pass the grid shows every entry; an empty
                            // array sets no adapter.
                            CustomFormAdapter paymentAdapter = new CustomFormAdapter(getApplicationContext(), modelArrayList);
                            gv_item.setAdapter(paymentAdapter);
                        }
                        if (modelArrayList.size() > 0) {
                            tv_no_data.setVisibility(View.GONE);
                            gv_item.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                            gv_item.setVisibility(View.GONE);
                        }
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                        gv_item.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A read or parse failure is only logged, leaving the grid and no-data text as
                    // they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures only show a toast; the grid and no-data text keep their
                // previous visibility.
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
