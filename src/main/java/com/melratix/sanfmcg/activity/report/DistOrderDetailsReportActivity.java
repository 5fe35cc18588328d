/*
 * Shows one day's orders by distributor, or by super stockist, depending on the "orderType" intent
 * extra (1 means distributors, any other value means super stockists). Setup reads that extra,
 * shows today's date and requests that date's orders. Picking a date, or a headquarters returned
 * from SelectionActivity, changes pickedDate or sf_code and sends the request again. Each server
 * reply is cached through DBController, turned into models and reduced to a list of names with how
 * often each name occurs, which the adapter shows. The model list and both count lists are the
 * same objects given to the adapter, so they are cleared and refilled in place, never replaced.
 */
package com.melratix.sanfmcg.activity.report;

import static com.melratix.sanfmcg.SanSalesApplication.printUsrLog;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DistOrderDetReportAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SecOrderDetModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistOrderDetailsReportActivity extends AppCompatActivity {
    RecyclerView rv_dist_details;
    TextView tvDate, no_data, tv_headquarters;
    DBController dbController;
    String currentRsfCode;
    /**
     * Date as shown in tvDate, in dd/MM/yyyy form; the picker reads its starting value back from
     * that text.
     */
    String currentDate = "";
    TextView tv_no_data;
    /**
     * The same date in yyyy-MM-dd form; it is sent to the server and given to the adapter.
     */
    String pickedDate = "";
    ShimmerFrameLayout shimmerFrameLayout;
    DistOrderDetReportAdapter distOrderDetAdapter;
    /**
     * Shared with the adapter from initViews onward and refilled on each non-empty reply.
     */
    ArrayList<SecOrderDetModel> secOrderDetModels = new ArrayList<>();
    ArrayList<SecOrderDetModel> filterList1 = new ArrayList<>();
    /**
     * Parallel to countList: the name at index i occurred countList.get(i) times in the last
     * reply.
     */
    ArrayList filterList = new ArrayList();
    ArrayList countList = new ArrayList();
    /**
     * Headquarters choices built from the cached subordinate_master reply and passed to
     * SelectionActivity.
     */
    ArrayList<SelectionModel> sfList = new ArrayList<>();
    int type = 1;
    int orderType = 1;
    /**
     * Starts as the logged-in user's code, is replaced by a headquarters choice, and is sent as
     * sfCode and stamped on each stockist model.
     */
    private String sf_code = Constant.SF_CODE;
    /**
     * Matched in onActivityResult to recognise the reply from SelectionActivity.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_order_detail_report);
        initViews();
    }

    /**
     * Binds the views, chooses the title and endpoint mode from the intent, and sets up the
     * adapter and click handlers. It also starts the first request for today's date.
     */
    private void initViews() {
        final ImageButton ib_back = (ImageButton) findViewById(R.id.menubtn);
        final TextView tv_title = (TextView) findViewById(R.id.tv_title);
        final ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
        rv_dist_details = (RecyclerView) findViewById(R.id.rv_dist_details);
        CardView cv_date = (CardView) findViewById(R.id.cv_date);
        CardView cv_headquarters = (CardView) findViewById(R.id.cv_head_quarters);
        tvDate = findViewById(R.id.tv_date);
        no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_headquarters = (TextView) findViewById(R.id.tv_headquarters);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmerFrameLayout);

        ib_home.setVisibility(View.GONE);
        ib_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Without the extra, orderType stays 1, the distributor report.
        if (intent.hasExtra("orderType"))
            orderType = intent.getIntExtra("orderType", 1);

        if (orderType == 1) {
            tv_title.setText("DISTRIBUTORWISE ORDER");
        } else {
            tv_title.setText("SUPERSTOCKISTWISE ORDER");
        }

        // Shimmer stays hidden until getOrderDetails starts a request.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        dbController = new DBController(SanSalesApplication.getApplication());
        currentRsfCode = Constant.getRsfCode("", this);
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        pickedDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        tvDate.setText(currentDate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // The adapter is given the three lists as they are now, so later clear and add calls on
        // them change what it shows.
        distOrderDetAdapter = new DistOrderDetReportAdapter(secOrderDetModels, getApplicationContext(),filterList,countList);
        rv_dist_details.setLayoutManager(linearLayoutManager);
        rv_dist_details.setAdapter(distOrderDetAdapter);

        // The headquarters picker appears only for user type 2 on the distributor report. In that
        // case getSFList may already have sent requests for a subordinate before the request
        // below.
        if (Constant.getInstance().getValue("kUserType",1) == 2 && orderType == 1) {
            getSFList();
            cv_headquarters.setVisibility(View.VISIBLE);
        } else {
            cv_headquarters.setVisibility(View.GONE);
        }

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int date, month, year;
                // Parses the shown dd/MM/yyyy text and subtracts one from the month, because
                // DatePickerDialog counts months from 0. For example "05/03/…" opens the picker on
                // day 5, month index 2.
                if (!tvDate.getText().toString().equals("")) {
                    String[] fullDate = tvDate.getText().toString().split("/");
                    date = Integer.parseInt(fullDate[0]);
                    month = Integer.parseInt(fullDate[1]) - 1;
                    year = Integer.parseInt(fullDate[2]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    date = calendar.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(DistOrderDetailsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                        // Display Selected date in TextView
                        String show_year = String.valueOf(year);
                        // Pads both parts to two digits: month index 2 and day 5 give show_month
                        // "03" and show_date "05". pickedDate then becomes "<year>-03-05" and the
                        // display becomes "05/03/<year>".
                        String show_month = month + 1 < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
                        String show_date = date < 10 ? "0" + date : String.valueOf(date);

                        pickedDate = year + "-" + show_month + "-" + show_date;
                        printUsrLog("PickedDate: ", "Date: " + pickedDate);
                        currentDate = show_date + "/" + show_month + "/" + show_year;
                        tvDate.setText(currentDate);

                        no_data.setVisibility(View.GONE);
                        // Refetches for the chosen day; the adapter's date is set right after,
                        // while the reply is still pending.
                        getOrderDetails(pickedDate);
                        distOrderDetAdapter.setDate(pickedDate);
                    }
                }, year, month, date);

                // The maximum date is one second before now, so no future day can be picked.
                long now = System.currentTimeMillis() - 1000;
                datePickerDialog.getDatePicker().setMaxDate(now);
                datePickerDialog.show();
            }
        });


        // The call is asynchronous, so setDate and setTyp run before the reply is handled.
        getOrderDetails(pickedDate);
        distOrderDetAdapter.setDate(pickedDate);
        distOrderDetAdapter.setTyp(orderType);

        cv_headquarters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DistOrderDetailsReportActivity.this, SelectionActivity.class);
                // The result comes back through onActivityResult with this request code.
                intent.putExtra("selectionList", sfList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

    }

    /**
     * Reads the cached subordinate list, a JSON array of objects with "id" and "name". It fills
     * sfList with type-6 SelectionModels for every entry whose id differs from the user's own
     * code. Nothing happens if the cache is null or empty.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");
                if (response != null && !response.equals("")) {
                    sfList.clear();
                    try {
                        JSONArray arr = new JSONArray(response);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            if (!obj.getString("id").equals(Constant.SF_CODE)) {
                                sfList.add(new SelectionModel(obj.getString("name"), obj.getString("id"), 6));
                                // The header and sf_code always take the array's first entry,
                                // whichever entry is being added. A request is sent once for each
                                // entry added.
                                tv_headquarters.setText(arr.getJSONObject(0).getString("name"));
                                sf_code = arr.getJSONObject(0).getString("id");
                                getOrderDetails(pickedDate);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error stops the loop, leaving sfList with the entries added
                        // before it.
                        e.printStackTrace();
                    }

        }
    }

    /**
     * Shows the shimmer, hides the list and posts the query for the given yyyy-MM-dd date. The
     * reply is handled asynchronously in the callback below.
     */
    public void getOrderDetails(String date) {

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        rv_dist_details.setVisibility(View.GONE);

        Map<String, Object> params = new HashMap<>();
        // The "axn" value chooses the distributor or super-stockist order endpoint.
        if (orderType == 1) {
            params.put("axn", "get/distords");
        } else {
            params.put("axn", "get/ssorder_app");
        }
        // The server gets the day as a timestamp at midnight, for example "<date> 00:00:00".
        params.put("order_date", date + " 00:00:00");
        params.put("code", currentRsfCode);
        params.put("divisionCode", Constant.DIVISION_CODE);
        // Uses sf_code as it is when the request is built, so a headquarters change afterwards
        // needs a new call.
        params.put("sfCode", sf_code);
        params.put("rSF", currentRsfCode);
        params.put("State_Code", Constant.STATE_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getResponse(Constant.toRequestBody(adddata()), params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // A missing body becomes null and takes the "No data from server" branch.
                    String theResult = body != null ? body.string() : null;
                    printUsrLog("bxc", "zc" + theResult);
                    ArrayList<String> userList = new ArrayList<>();
                    if (theResult != null && !theResult.isEmpty()) {
                        // The raw reply is cached under "distOrderList". If updateProduct returns
                        // false, addProduct stores it under the same key instead.
                        boolean flag = dbController.updateProduct("distOrderList", theResult.toString());
                        if (!flag) {
                            printUsrLog("Dxdf", "response2");
                            dbController.addProduct("distOrderList", theResult.toString());
                        }
                        // Models are cleared only when a non-empty reply arrives. After a failure,
                        // the previous models stay in the list.
                        secOrderDetModels.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(theResult);
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    SecOrderDetModel secOrderDetModel = new SecOrderDetModel();
                                    // Every array element adds one model. The name is counted from
                                    // "StockistName" when present, otherwise from "SF". An element
                                    // with neither key adds a blank model and is not counted.
                                    if (jsonObject1.has("StockistName")) {
                                        secOrderDetModel.setStockiest_name(jsonObject1.getString("StockistName"));
                                        secOrderDetModel.setSf_code(sf_code);
                                        userList.add(jsonObject1.getString("StockistName"));
                                    }else if(jsonObject1.has("SF")){
                                        userList.add(jsonObject1.getString("SF"));
                                    }
                                    secOrderDetModels.add(secOrderDetModel);
                                }
                                no_data.setVisibility(View.GONE);
                            } else {
                                // An empty array shows the no-data text. setCountFrequencies still
                                // runs with an empty list, which empties the adapter's name and
                                // count lists.
                                no_data.setVisibility(View.VISIBLE);
                            }
                            // Grouping and counting happen here. A parse error clears the
                            // shimmer in the catch below and shows the no-data message.
                            setCountFrequencies(userList);
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            rv_dist_details.setVisibility(View.VISIBLE);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            Toast.makeText(DistOrderDetailsReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                        Toast.makeText(DistOrderDetailsReportActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed.
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the shimmer is hidden and a toast is shown, but the list stays hidden
                // and earlier data is kept.
                call.cancel();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                printUsrLog("main", "response" + t.toString());
                Toast.makeText(DistOrderDetailsReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the reply from SelectionActivity. Only a type-6 selection, a headquarters built in
     * getSFList, changes the report.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                String name = "", mob = "", id = "1";
                int type = 1;
                // Defaults used when the returned intent lacks an extra: empty name, id "1", type
                // 1 and position 2.
                int pos = 2;
                try {
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    if (data.hasExtra("position")) {
                        pos = data.getIntExtra("position", 2);
                    }
                    if (type == 3) {

                        if (data.hasExtra("selectionListModel")) {
                            SelectionModel distributor = (SelectionModel) data.getSerializableExtra("selectionListModel");
                            mob = distributor.getMobileNumber();
                        }
                    }

                    // A headquarters choice replaces the header text and sf_code, then reloads the
                    // same pickedDate for that code.
                    if (type == 6) {
                        tv_headquarters.setText(name);
                        sf_code = id;
                        getOrderDetails(pickedDate);
                    }
                } catch (Exception e) {
                    // Any exception while reading the extras is only printed, leaving the current
                    // report unchanged.
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the request body. "orderBy" holds the JSON array's text, not an array, so the body is
     * {"orderBy":"[\"name asc\"]","desig":"mgr"}.
     */
    public JsonObject adddata() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");
        printUsrLog("json", "response" + jsonObject);
        return jsonObject;
    }

    /**
     * Turns the list of names into unique names and their counts, which the adapter shows side by
     * side. For example, ["A","B","A"] gives filterList [A, B] and countList [2, 1], though the
     * order of the pairs follows the HashSet, not the input.
     */
    public void setCountFrequencies(ArrayList items){
        filterList.clear();
        countList.clear();

        // Collections.frequency scans the whole input once for each unique name, so the work grows
        // with names times unique names.
        Set uniqueListItems = new HashSet(items);
        Iterator itr = uniqueListItems.iterator();
        String value = null;
        while (itr.hasNext()) {
            value = itr.next().toString();
            printUsrLog("jkj", "vgyh" + Collections.frequency(items, value));
            filterList.add(value);
            countList.add(Collections.frequency(items, value));
        }
        printUsrLog("jkj", "vgyhdrgjh" + filterList);
        printUsrLog("jkjdfg", "sfdgc" + countList);

        // The adapter gets the same two lists it already holds, and the refresh redraws every row.
        distOrderDetAdapter.setList(filterList,countList);
        distOrderDetAdapter.notifyDataSetChanged();
    }
}
