/*
 * Lets the user write a deviation remark, optionally filled from a cached template, and posts it
 * with the cluster and work type of the stored day plan to "dcr/save". On create, initView reads
 * the templates from the local DBController cache into templateList, which the Templates link
 * hands to SelectionActivity; a returned template replaces the remark text. Save checks the
 * network and that the text is not blank, then builds one DCRTPDevReason object in a one-element
 * list. It shows a progress dialog that both Retrofit callbacks close. A reply that parses as JSON
 * leads to MainActivity, with a toast for the outcome.
 */
package com.melratix.sanfmcg.ui.mydayplan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevRemarksActivity extends AppCompatActivity {
    /**
     * Request code for the template picker; onActivityResult acts only on OK results that carry
     * it.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    DBController dbController;


    EditText et_template;
    Button save_button;
    ArrayList<SelectionModel> templateList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_remarks);

        initView();
    }

    private void initView() {
        TextView tvAddTemplate = findViewById(R.id.tv_add_template);
        dbController = new DBController(this);
        templateList = new ArrayList<>();
        et_template = findViewById(R.id.et_template);
        ImageButton menuButton = findViewById(R.id.menubtn);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView textViewTitle = findViewById(R.id.tv_title);
        TextView tvRemarksLabel = findViewById(R.id.tv_remarks_label);


        // The label is the remarks string followed by an asterisk in the given font colour,
        // rendered through Html.fromHtml so the field reads as required.
        String labelText = getResources().getString(R.string.remarks) + " <font color='#F44336'>*</font>";
        tvRemarksLabel.setText(Html.fromHtml(labelText));



        save_button = findViewById(R.id.save_button);
        textViewTitle.setText("Deviation Remarks");
        ibHome.setVisibility(View.GONE);

        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The template list is filled only here, so templates cached later do not show until the
        // activity is created again.
        getTemplateList();

        tvAddTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DevRemarksActivity.this, SelectionActivity.class);
                // The picker gets whatever getTemplateList loaded; with a null or empty cache this
                // list is empty.
                intent.putExtra("selectionList", templateList);
                intent.putExtra("title", "Templates");
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked first, so an offline user sees that message even when the
                // remark is empty. The text is trimmed only for this check: whitespace-only input
                // is rejected, but saveTPDeviation sends the untrimmed text.
                if (!Constant.isNetworkAvailable(DevRemarksActivity.this)) {
                    Toast.makeText(DevRemarksActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                } else if (et_template.getText().toString().trim().equals("")) {
                    Toast.makeText(DevRemarksActivity.this, "Please Enter Valid Remarks", Toast.LENGTH_SHORT).show();
                } else {
                    saveTPDeviation();
                }

            }
        });
    }

    /**
     * Reads the cached "vwMyDayPlan" response, pulls cluster id, cluster name and work type from
     * it, builds the request and posts it. The progress dialog shown first is closed in each
     * callback.
     */
    private void saveTPDeviation() {
        ProgressDialog.showWithText(DevRemarksActivity.this, getApplicationContext().getString(R.string.data_submitting_please_wait));
        JsonObject jsonObject = new JsonObject();
        String vwMyDayPlan = dbController.getResponse("vwMyDayPlan");
        String Devrsnclstr = "";
        String DevrsnClstrnm = "";
        String wtypeId = "";
        // Each value is read in its own try, so one failing read leaves only that value as ""
        // while the other two are still read.
        try {
            Devrsnclstr = Constant.getResponseFromArrayValue(vwMyDayPlan, "clusterid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DevrsnClstrnm = Constant.getResponseFromArrayValue(vwMyDayPlan, "ClstrName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            wtypeId = Constant.getResponseFromArrayValue(vwMyDayPlan, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String remarks = et_template.getText().toString();
        // Each text value is sent wrapped in single quotes, so a cluster id of 12 goes out as
        // '12'; status is always the plain "3".
        jsonObject.addProperty("clusterid", "'" + Devrsnclstr + "'");
        jsonObject.addProperty("ClstrName", "'" + DevrsnClstrnm + "'");
        jsonObject.addProperty("reason", "'" + remarks + "'");
        jsonObject.addProperty("status", "3");
        jsonObject.addProperty("wtype", "'" + wtypeId + "'");
        JsonObject jsono = new JsonObject();
        // The request body is a one-element list such as
        // [{"DCRTPDevReason":{"clusterid":"'12'",...}}].
        jsono.add("DCRTPDevReason", jsonObject);
        ArrayList<JsonObject> jsonList = new ArrayList<>();
        jsonList.add(jsono);


        // Posted to "dcr/save" with the division, SF code and designation held in Constant.
        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonList),
                "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The dialog is closed before the body is read, so it goes away even when
                    // reading throws.
                    ProgressDialog.cancel();
                    // On an error status body() is null; the exception this throws is caught by
                    // the outer catch, which shows the generic toast.
                    String result = response.body().string();

                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            // MainActivity opens as soon as the reply parses as JSON, before
                            // "success" is read. A reply without "success" still opens it, and the
                            // inner catch then shows the generic toast.
                            Intent intent = new Intent(DevRemarksActivity.this, MainActivity.class);
                            startActivity(intent);

                            if (jsonObject.getBoolean("success")) {
                                Toast.makeText(DevRemarksActivity.this, "Deviation Submited Successfully", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(DevRemarksActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(DevRemarksActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(DevRemarksActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DevRemarksActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the message is logged and a toast shown; the screen stays open with
                // the remark intact, so Save can be tapped again.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                Toast.makeText(DevRemarksActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled here; any other result goes to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                try {
                    if (data == null) {
                        return;
                    }
                    // These defaults apply when the picker omits an extra; because type defaults
                    // to 1, a result without "type" leaves the remark unchanged.
                    String rName = "";
                    int type = 1;
                    String id = "1";
                    int position = 2;
                    if (data.hasExtra("name")) {
                        rName = data.getStringExtra("name");
                    }
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }
                    SanSalesApplication.printUsrLog("onActivityResult: name ", rName + " type " + type + " id " + id + " position " + position + " workTypFlag ");

                    // Templates built by getTemplateList carry type 3, and only such a result
                    // replaces the remark, overwriting any typed text.
                    if (type == 3) {

                        et_template.setText(rName);
                    }


                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Parses the cached "vwDevRmksTemplate" JSON array into SelectionModel entries of (name, id,
     * 3). A null or "" cache leaves the list as it was.
     */
    private void getTemplateList() {
        String devRmksTemplate = dbController.getResponse("vwDevRmksTemplate");
        if (devRmksTemplate != null) {
            if (!devRmksTemplate.equals("")) {
                // Cleared first so a repeated call does not duplicate entries.
                templateList.clear();
                JSONArray templateArray = null;
                try {
                    templateArray = new JSONArray(devRmksTemplate);
                    for (int i = 0; i < templateArray.length(); i++) {
                        // Each item needs "name" and "id"; a missing key throws JSONException,
                        // which ends the loop and keeps the items already added.
                        JSONObject itemArr = templateArray.getJSONObject(i);
                        SelectionModel dates = new SelectionModel(itemArr.getString("name"), itemArr.getString("id"), 3);
                        templateList.add(dates);
                    }

                    SanSalesApplication.printUsrLog("getDevTemplateList: ", String.valueOf(templateList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, with no result set for the caller.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
