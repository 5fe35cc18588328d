/*
 * Loads a list of form modules from the server and lets the user pick one to request its stored
 * entries. onCreate binds views through initViews, which reads an integer "flag" extra from the
 * launching intent. That flag picks both the server action sent by getDataItem and the mode set on
 * the list adapter. Tapping the form-name card opens SelectionActivity with the current module
 * list. The pick returns through onActivityResult, which shows the chosen name and passes its id
 * to getCustomDataDetails.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DynamicFormlistAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomDataReportActivity extends AppCompatActivity {
    TextView tvHeadquarters, tv_custom_form_name;
    RecyclerView rvcustomFormDataView;
    CardView cv_head_quarters, cv_custom_form_name;
    DBController dbController;
    /**
     * Starts as the code from Constant.getRsfCode, is replaced by the returned id when a type-4
     * result arrives, and is sent as "data" with every detail request.
     */
    String currentRsfCode = "";
    DynamicFormlistAdapter dynamicFormlistAdapter;
    LinearLayout ll_custom_form;
    /**
     * Filled by getDataItem's callback, shown by the adapter and sent whole to SelectionActivity
     * as the "selectionList" extra, so the picker offers whatever the last response held.
     */
    ArrayList<SelectionModel> modelArrayList = new ArrayList<>();
    /**
     * onActivityResult handles a returned result only when it carries this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    private CommonViewModel commonViewModel;
    /**
     * Values 1, 2 and 3 each choose a server action and an adapter mode; when the extra is missing
     * it stays 0, which sends an empty action and sets no adapter mode.
     */
    int flag=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_data_report);
        initViews();
    }

    public void initViews() {
        ImageButton ibMenuBtn = findViewById(R.id.menubtn);
        ImageButton ibBack = findViewById(R.id.ib_home);
        TextView tv_title=findViewById(R.id.tv_title);
        rvcustomFormDataView=findViewById(R.id.rv_custom_form_data);
        cv_custom_form_name=findViewById(R.id.cv_custom_form_name);
        tv_custom_form_name=findViewById(R.id.tv_custom_form_name);

        tv_title.setText("Custom Form Data View");
        ibBack.setVisibility(View.GONE);
        ibMenuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        ibMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent e=getIntent();
        if (e.hasExtra("flag")) {
            flag = e.getIntExtra("flag", 0);
        }
        // Read before any request is built, because getCustomDataDetails sends this value.
        currentRsfCode = Constant.getRsfCode("",this);
        dbController=new DBController(this);

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        cv_custom_form_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
                intent.putExtra("selectionList", modelArrayList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        // Offline, only a toast is shown, but the adapter below is still set up, so the list
        // simply stays empty.
        if (Constant.isNetworkAvailable(CustomDataReportActivity.this)) {
            getDataItem();
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvcustomFormDataView.setLayoutManager(llm);
        // getDataItem has already replaced modelArrayList with a fresh list, so the adapter starts
        // on that instance; the response comes back asynchronously, after this setup, and then
        // hands the filled list to the adapter.
        dynamicFormlistAdapter = new DynamicFormlistAdapter(getApplicationContext(),modelArrayList);
        dynamicFormlistAdapter.setIsCustomList(1);
        // Copies the same 1/2/3 choice that getDataItem used for the action, so the rows match the
        // module kind requested.
        if(flag==1){
            dynamicFormlistAdapter.setflag(1);
        }else if(flag==2){
            dynamicFormlistAdapter.setflag(2);
        }else if(flag==3){
            dynamicFormlistAdapter.setflag(3);
        }
        rvcustomFormDataView.setAdapter(dynamicFormlistAdapter);
    }

    /**
     * Sends one request for the module list and turns the JSON array reply into SelectionModel
     * rows; every path out of the callback closes the progress dialog.
     */
    public void getDataItem() {
        String axn = "";
        if(flag==1){
             axn="get/CustomModuleType";
        }else if(flag==2){
            axn="get/SecondaryModule";
        }else if(flag==3){
            axn="get/PrimaryModule";
        }else {
            axn="";
        }
        // The dialog is closed in onFailure, after a body is parsed, or when the body is missing
        // or cannot be parsed.
        ProgressDialog.showWithText(this,getApplicationContext().getString(R.string.data_loading));
        // The action string goes in the body with the division, state and user codes taken from
        // Constant at call time.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", axn);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("sfCode", Constant.RSF_CODE);
        // Swapped for a new list before the call, so a later response never adds to rows from an
        // earlier load.
        modelArrayList = new ArrayList<>();
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(jsonParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody data = response.body();
                    // Retrofit gives a null body for a non-success HTTP status, and that case
                    // takes the else branch with a toast.
                    if (data != null && !data.equals("")) {
                        modelArrayList.clear();
                        // The body must be a JSON array; a reply such as
                        // [{"ModuleId":"7","ModuleName":"Survey"}] yields one row with id "7" and
                        // name "Survey", and a missing key leaves that field unset.
                        JSONArray customformname = new JSONArray(data.string());
                        for (int i = 0; i < customformname.length(); i++) {
                            JSONObject object = customformname.getJSONObject(i);
                            SelectionModel selectionModel = new SelectionModel();
                            if (object.has("ModuleId")) {
                                selectionModel.setId(object.getString("ModuleId"));
                            }
                            if (object.has("ModuleName")) {
                                selectionModel.setName(object.getString("ModuleName"));
                            }
                            // Type 1 is the value that case 1 in onActivityResult routes to the
                            // detail load.
                            selectionModel.setType(1);
                            modelArrayList.add(selectionModel);
                        }
                        ProgressDialog.cancel();
                        dynamicFormlistAdapter.setModelArrayList(modelArrayList);
                    } else {
                        ProgressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                    Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (intent == null) {
                    return;
                }
                try {
                    String name = "", moduleId = "1";
                    int type = 1;
                    if (intent.hasExtra("name")) {
                        name = intent.getStringExtra("name");
                    }
                    if (intent.hasExtra("type")) {
                        type = intent.getIntExtra("type", 1);
                    }
                    if (intent.hasExtra("id")) {
                        moduleId = intent.getStringExtra("id");
                    }
                    SelectionModel selectionModellist = null;
                    if (intent.hasExtra("selectionListModel")) {
                        selectionModellist = (SelectionModel) intent.getSerializableExtra("selectionListModel");
                    }
                    // Case 1 takes its name and id from the serialized "selectionListModel" extra,
                    // not from the name and id extras; when that extra is absent the exception is
                    // caught below and nothing changes. Case 4 keeps the returned id for later
                    // detail requests, and other types are ignored.
                    switch (type) {
                        case 1:
                            tv_custom_form_name.setText(selectionModellist.getName());
                            getCustomDataDetails(selectionModellist.getId());
                            Log.d("xszdf","data:"+selectionModellist.getName()+selectionModellist.getId());
                            break;

                        case 4:
                            tvHeadquarters.setText(name);
                            currentRsfCode = moduleId;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Builds an action map and a separate parameter map and passes both, with currentRsfCode, to
     * the view model; the division code loses its commas, so "12," becomes "12".
     */
    private void getCustomDataDetails(String ModuleId) {
        String divisionCode = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> params = new HashMap<>();
        params.put("data", currentRsfCode);
        params.put("moduleId", ModuleId);
        params.put("divcode", divisionCode);

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/customformdatadetail");
        // The LiveData is observed with this activity as owner, so updates stop once it is
        // destroyed.
        commonViewModel.getData13_1(jsonParams, params,currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
               // The body is read in full as a string; a read error is only printed.
               try {
                   String data

                           = responseBody.string();
                   if (data != null) {
                       data.equals("");
                   }
               }catch (Exception e) {
                   e.printStackTrace();
               }
            }
        });
    }

}
