/*
 * Shows, for a chosen date, the products moved by van stock transfer, as case, piece and total
 * quantities per product. Start-up loads the transfer-to candidates from the server and then
 * fetches today's rows into ledgeList, the same list the RecyclerView adapter draws from. Users of
 * type 2 also get a headquarters picker built from cached subordinate data; choosing one swaps
 * sfcode, reloads the candidates and clears any transfer-to choice. Both pickers open
 * SelectionActivity with request code 2, and onActivityResult routes the result by its returned
 * type: 6 for headquarters, 3 for transfer-to. Each change of date or selection fetches the rows
 * again.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.VanStkTransferRepAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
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

public class VanStockTransferReportActivity extends AppCompatActivity {
    private static final String TAG = "VanStockTransferReportActivity";
    /**
     * Both pickers use this code, but onActivityResult compares against the literal 2, so changing
     * this value alone would stop picker results from being handled.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    RecyclerView vanTransferRecyclerview;
    CardView cv_head_quarters, cv_transfer_from, cv_transfer_to;
    TextView tv_headquarters, tv_transfer_from, tv_transfer_to, tv_no_data, tvDate;
    LinearLayout ll_headquarters;
    DBController dbController;
    /**
     * currentDateFrom holds the yyyy-MM-dd text shown in tvDate and sent as selectdate.
     */
    String currentDateFrom, currentRsfCode = "";
    VanStkTransferRepAdapter vanStkTransferRepAdapter;

    /**
     * This exact list instance is handed to the adapter, so each detail response clears and
     * refills it in place instead of replacing it.
     */
    List<CategoryModel.ProductModel> ledgeList = new ArrayList<>();
    /**
     * sfList holds the transfer-to candidates from the get/vantranfer response, each tagged with
     * type 3 so the picker result reaches the transfer-to branch.
     */
    ArrayList<SelectionModel> sfList = new ArrayList<>();
    /**
     * headList holds subordinates read from the local cache, each tagged with type 6 for the
     * headquarters branch.
     */
    ArrayList<SelectionModel> headList = new ArrayList<>();
    /**
     * sfcode starts as the logged-in user's code and is replaced when a headquarters is picked; it
     * is sent as sfCode in both requests and also as Rsf_code and rSF in the detail request.
     */
    String sfcode = Constant.SF_CODE;
    /**
     * Empty strings mean no transfer-to target is chosen; they are still sent as transferToId and
     * transferToNm, and a headquarters change resets them to empty.
     */
    String transferToId = "", transferToName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vanstock_transfer_report);
        initViews();
    }

    public void initViews() {
        ImageButton menuBtn = findViewById(R.id.menubtn);
        ImageButton homeBtn = findViewById(R.id.ib_home);
        ImageButton shareBtn = findViewById(R.id.ib_share_pdf);
        TextView title = findViewById(R.id.tv_title);
        cv_head_quarters = findViewById(R.id.cv_head_quarters);
        cv_transfer_from = findViewById(R.id.cv_transfer_from);
        cv_transfer_to = findViewById(R.id.cv_transfer_to);
        tv_headquarters = findViewById(R.id.tv_headquarters);
        tv_transfer_from = findViewById(R.id.tv_transfer_from);
        tv_transfer_to = findViewById(R.id.tv_transfer_to);
        ll_headquarters = findViewById(R.id.ll_headquarters);



        vanTransferRecyclerview = findViewById(R.id.van_ledger_recyclerview);
        tv_no_data = findViewById(R.id.tv_no_data);
        tvDate = findViewById(R.id.tv_date);
        title.setText("VAN Stock Transfer");
        homeBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(this);
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The user type is read with a default of 1, so only a stored value of 2 shows the
        // headquarters picker; its list is built synchronously from the cache, while other users
        // get a fixed from name from setup.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
            ll_headquarters.setVisibility(View.VISIBLE);
        } else {
            cv_head_quarters.setVisibility(View.GONE);
            ll_headquarters.setVisibility(View.GONE);
            tv_transfer_from.setText(Constant.getInstance().getSetup("SF_Name", "",dbController));
        }
        // The request is asynchronous, so the transfer-to list may still be empty when the rest of
        // this method runs or when the picker is first opened.
        getTransferDetail();
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        tvDate.setText(currentDateFrom);
        currentRsfCode = Constant.getRsfCode("kSfVANSALESLOADING", VanStockTransferReportActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        vanTransferRecyclerview.setLayoutManager(layoutManager);
        // The adapter receives the ledgeList reference, which is why later fetches only mutate the
        // list and notify the adapter.
        vanStkTransferRepAdapter = new VanStkTransferRepAdapter(getApplicationContext(), ledgeList);
        vanTransferRecyclerview.setAdapter(vanStkTransferRepAdapter);
        // ledgeList is still empty at this point because no detail request has been made yet. The
        // screen therefore starts on the "no data" view until the first fetch returns rows.
        if ((ledgeList.size() > 0)) {
            tv_no_data.setVisibility(View.GONE);
            vanTransferRecyclerview.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            vanTransferRecyclerview.setVisibility(View.GONE);

        }
        // The first fetch uses today's date and no transfer-to target, because both selections
        // start empty.
        getVanStockTransferDetail(currentDateFrom);


        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mYear, mMonth, mDay;
                // tvDate holds yyyy-MM-dd text, so splitting on "-" gives year, month and day; the
                // month is reduced by 1 because the picker counts months from 0, so "03" becomes
                // 2.
                if (!tvDate.getText().toString().equals("")) {
                    String[] separated = tvDate.getText().toString().split("-");
                    mYear = Integer.parseInt(separated[0]);
                    mMonth = Integer.parseInt(separated[1]) - 1;
                    mDay = Integer.parseInt(separated[2]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    mMonth = c.get(Calendar.MONTH);
                    mYear = c.get(Calendar.YEAR);
                }
                // Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(VanStockTransferReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yr, int month, int day) {
                        String mYear = String.valueOf(yr);
                        // Month and day are zero-padded so the text matches the yyyy-MM-dd format
                        // that the split above expects; month index 2 becomes "03" and day 7
                        // becomes "07".
                        String mMonth = ((month + 1) < 10) ? "0" + (month + 1) : String.valueOf(month + 1);
                        String mDay = (day < 10) ? "0" + day : String.valueOf(day);
                        String currentDateString;
                        currentDateString = mYear + "-" + mMonth + "-" + mDay;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + currentDateString);

                        // The picked date is stored, fetched and shown, so the next dialog opens
                        // on it and later selection changes reuse it through tvDate.
                        currentDateFrom = currentDateString;
                        getVanStockTransferDetail(currentDateFrom);
                        tvDate.setText(currentDateFrom);
                    }
                }, mYear, mMonth, mDay);
                // Capping at one second before now limits choices to today and earlier days.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();

            }
        });
        cv_head_quarters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VanStockTransferReportActivity.this, SelectionActivity.class);
                // headList travels in the intent itself, while the transfer-to picker below
                // receives its list through the shared singleton instead.
                intent.putExtra("selectionList", headList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        cv_transfer_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VanStockTransferReportActivity.this, SelectionActivity.class);
                // The shared list is cleared and then filled from sfList, so at launch it holds
                // exactly the current candidates; the intent only carries the isLoadFromConstant
                // flag.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(sfList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
    }

    /**
     * Sends the date together with sfcode and the chosen transfer-to target, then rebuilds
     * ledgeList from the reply; with no network it only shows a toast and leaves the current rows
     * and views as they are.
     */
    private void getVanStockTransferDetail(String date) {

        if (Constant.isNetworkAvailable(this)) {

            Map<String, Object> queryResReq = new HashMap<>();
            queryResReq.put("axn", "get/vanStckTransProdDet");
            queryResReq.put("selectdate", date);
            queryResReq.put("Rsf_code", sfcode);
            queryResReq.put("divisionCode", Constant.DIVISION_CODE);
            queryResReq.put("sfCode", sfcode);
            queryResReq.put("rSF", sfcode);
            queryResReq.put("State_Code", Constant.STATE_CODE);
            queryResReq.put("transferToId", transferToId);
            queryResReq.put("transferToNm", transferToName);

            ApiClient.getClient().create(ApiInterface.class).getResQueryResponses(queryResReq).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // Retrofit returns a null body for a non-success HTTP status as well as for an
                    // empty reply, and both cases end here in the generic toast.
                    if (response.body() != null) {
                        try {
                            String stringResponse = response.body().string();
                            // Clearing before parsing makes each response replace the previous
                            // date's or target's rows rather than appending to them.
                            ledgeList.clear();
                            if (stringResponse != null && !stringResponse.isEmpty()) {
                                // The reply must be a top-level JSON array whose elements carry
                                // integer caseQty, pieceQty and totQty plus string pCode and
                                // pName; a missing key or a non-array reply raises JSONException
                                // and the parsing toast.
                                JSONArray jsonArray = new JSONArray(stringResponse);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    CategoryModel.ProductModel model = new CategoryModel.ProductModel();
                                    model.setQuantity(jsonObject.getInt("caseQty"));
                                    model.setPieceQty(jsonObject.getInt("pieceQty"));
                                    // The server's total quantity is stored in the old_total_qty
                                    // field of the model.
                                    model.setOld_total_qty(jsonObject.getInt("totQty"));
                                    model.setCode(jsonObject.getString("pCode"));
                                    model.setName(jsonObject.getString("pName"));
                                    ledgeList.add(model);
                                }
                                if ((ledgeList.size() > 0)) {
                                    tv_no_data.setVisibility(View.GONE);
                                    vanTransferRecyclerview.setVisibility(View.VISIBLE);

                                    // The adapter is given the same list it already holds, and
                                    // notifyDataSetChanged makes it redraw the refilled rows.
                                    vanStkTransferRepAdapter.setLedgeList(ledgeList);
                                    vanStkTransferRepAdapter.notifyDataSetChanged();
                                } else {
                                    tv_no_data.setVisibility(View.VISIBLE);
                                    vanTransferRecyclerview.setVisibility(View.GONE);
                                }
                            } else
                                Toast.makeText(VanStockTransferReportActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(VanStockTransferReportActivity.this, "Error parsing response, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(VanStockTransferReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(VanStockTransferReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else
            Toast.makeText(VanStockTransferReportActivity.this, "Please check your network connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the transfer-to candidates for the current sfcode; unlike the detail request, rSF here
     * comes from Constant.RSF_CODE and stays the same when the headquarters changes.
     */
    private void getTransferDetail() {
        Map<String, Object> queryResReq = new HashMap<>();
        queryResReq.put("axn", "get/vantranfer");
        queryResReq.put("divisionCode", Constant.DIVISION_CODE);
        queryResReq.put("sfCode", sfcode);
        queryResReq.put("rSF", Constant.RSF_CODE);
        queryResReq.put("State_Code", Constant.STATE_CODE);
        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + queryResReq);
        JsonObject jsonObject = new JsonObject();
        JsonArray array = new JsonArray();
        array.add("name asc");
        jsonObject.addProperty("orderBy", array.toString());
        jsonObject.addProperty("desig", Constant.DESIG);
        SanSalesApplication.printUsrLog("OrderActivity", "jsonObject" + jsonObject);

        ApiClient.getClient().create(ApiInterface.class).getResQueryResponses(queryResReq).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                SanSalesApplication.printUsrLog("Activity", "response" + response.body());

                SanSalesApplication.printUsrLog("Activity", "callback1");
                sfList.clear();
                try {
                    // A missing body, or a JSON or IO failure, shows a toast and leaves the picker
                    // empty.
                    if (responseBody == null) {
                        Toast.makeText(VanStockTransferReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    // The reply must be a JSON object containing hqDetails; a missing key throws
                    // JSONException, and an empty array leaves sfList empty.
                    JSONArray jsonArray = jsonObject.getJSONArray("hqDetails");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            SelectionModel sfModel = new SelectionModel();
                            sfModel.setId(obj.getString("SfCode"));
                            sfModel.setName(obj.getString("SfName"));
                            // Type 3 is what onActivityResult uses to treat the picked entry as
                            // the transfer-to target.
                            sfModel.setType(3);
                            sfList.add(sfModel);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(VanStockTransferReportActivity.this, "Error parsing response, please try again", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(VanStockTransferReportActivity.this, "Error parsing response, please try again", Toast.LENGTH_SHORT).show();
                }

            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                // Unlike the other failure paths, this toast shows the exception text itself.
                Toast.makeText(VanStockTransferReportActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {


            // Both pickers share request code 2, so which one answered is decided by the returned
            // type rather than by the request code.
            if (requestCode == 2) {
                if (data == null)
                    return;
                try {
                    String name = "";
                    // These defaults apply when an extra is missing; a default type of 1 matches
                    // neither case, so such a result changes nothing.
                    int type = 1;
                    String id = "1";
                    int position = 2;
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);
                    SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                    SanSalesApplication.printUsrLog("bnm", "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                    switch (type) {
                        // For a headquarters pick the new code becomes both sfcode and the from
                        // name, and the old target is cleared before the refetch so the request
                        // never pairs the new headquarters with a target from the previous list.
                        case 6:
                            tv_headquarters.setText(name);
                            sfcode = id;
                            // This reload runs asynchronously and the detail fetch below does not
                            // wait for it, but the detail request only needs sfcode and the
                            // cleared target.
                            getTransferDetail();
                            tv_transfer_from.setText(name);
                            tv_transfer_to.setText("");
                            transferToId = transferToName = "";
                            // tvDate's text is the same yyyy-MM-dd value as currentDateFrom, so
                            // the refetch keeps the date the user last chose.
                            getVanStockTransferDetail(tvDate.getText().toString());
                            break;
                        case 3:
                            tv_transfer_to.setText(name);
                            transferToId = id;
                            transferToName = name;
                            // Only the target changes here; sfcode and the date stay as they were,
                            // so the rows narrow to transfers toward this member.
                            getVanStockTransferDetail(tvDate.getText().toString());
                            break;

                    }
                } catch (Exception e) {
                    // Any failure while reading the extras is printed and swallowed, leaving
                    // labels, selections and rows unchanged.
                    e.printStackTrace();
                }
            }


        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the headquarters list from the cached subordinate_master JSON array, skipping the
     * logged-in user's own id; if the cache is null or empty, headList is not cleared and keeps
     * whatever it held.
     */
    private void getSFList() {
        String stockValues = dbController.getResponse("subordinate_master");
        if (stockValues != null && !stockValues.equals("")) {
            headList.clear();

            try {
                JSONArray jsonArray = new JSONArray(stockValues);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        SelectionModel selectionModel = new SelectionModel(
                                jsonObject.getString("name"),
                                jsonObject.getString("id"),
                                6);
                        headList.add(selectionModel);
                        // After each added entry, currentRsfCode is set to the id at index 0 of
                        // the cached array, whichever entry was just added.
                        currentRsfCode = jsonArray.getJSONObject(0).getString("id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


}
