/*
 * Shows a tour plan report for one selected code, as a monthly view or a date-wise view chosen by
 * the "reportType" intent extra. A request built from the shown date and code is sent through
 * CommonViewModel, and the observed response body is parsed with Gson into the RecyclerView or
 * replaced by a no-data message. Picking a date in the dialog, or picking an entry in
 * SelectionActivity (monthly view for user type 2 only), updates that state and repeats the same
 * request. The shimmer placeholder runs while a request is pending and while the screen is
 * resumed, and each response hides it.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.TPReportAdapter;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.TPReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TPReportActivity extends AppCompatActivity {
    private static final String TAG = "TPReportActivity";
    DBController dbController;
    TextView tvHeadquarters;
    ArrayList<SelectionModel> sfList = null;
    private String currentDate = "";
    String currentRsfCode = "";
    CommonViewModel commonViewModel;
    private TextView tvDate;
    private TextView tvNoData;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView rvTPList;
    /**
     * Only TP_MONTHLY_VIEW is tested by value, so any other reportType, not just TP_DATE_VIEW,
     * takes the date-wise path.
     */
    public  static final int TP_MONTHLY_VIEW=1;
    public static final int TP_DATE_VIEW = 2;
    int reportType=TP_MONTHLY_VIEW;
    /**
     * Holds the "axn" query value, set once in initViews from reportType and sent with every
     * request by getQueryObject.
     */
    String axn="";
    /**
     * Request code for SelectionActivity; onActivityResult also treats code 4 separately.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpreport);
        dbController = new DBController(getApplicationContext());
        initViews();
    }

    private void initViews() {

        final ImageButton ibBack = findViewById(R.id.menubtn);
        final TextView tvTitle = findViewById(R.id.tv_title);
        final ImageButton ibHome = findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        rvTPList = findViewById(R.id.rv_monthly_list);
        tvDate = findViewById(R.id.tv_date);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        rvTPList.setHasFixedSize(true);
        CardView cvHeadQuarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        dbController = new DBController(this);
        Intent intent = getIntent();
        if (intent.hasExtra("reportType"))
            reportType = intent.getIntExtra("reportType",TP_MONTHLY_VIEW);
        // This choice fixes both the axn value and which date key getDataObject sends ("mnthYr" or
        // "tpDate") for the life of the screen.
        if (reportType==TP_MONTHLY_VIEW) {
            axn = "tpview";
            tvTitle.setText("TOUR PLAN VIEW");
        } else  {
            axn = "tpviewdt";
            tvTitle.setText("DATEWISE TOUR PLAN VIEW");
        }
        ibHome.setVisibility(View.GONE);
        ibBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Reads the code under the "kSfTPReport" key, the same key onActivityResult later passes
        // to Constant.setValue after a selection.
        currentRsfCode = Constant.getRsfCode("kSfTPReport", this);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The observer below clears and refills this same list object and then notifies the
        // adapter, so the list must not be replaced by a new instance.
        List<TPReportModel> tpReportModelList = new ArrayList<>();
        TPReportAdapter mAdapterTPReportList = new TPReportAdapter(tpReportModelList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTPList.setLayoutManager(layoutManager);
        rvTPList.setAdapter(mAdapterTPReportList);
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tvDate.setText(currentDate);
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // The first request goes out before the observer is registered; LiveData hands its latest
        // value to an observer added afterwards, so an early response is still delivered.
        commonViewModel.getDataNew(getDataObject(), getQueryObject(), currentRsfCode);
        commonViewModel.getMutableLiveData1().observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                String res = "";

                try {
                    // A null body or an IOException leaves res empty, which goes to the no-data
                    // branch.
                    res = (responseBody != null ? responseBody.string() : "");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                List<TPReportModel> tpReportModels = null;
                if (!res.equals("")) {
                    try {
                        // Malformed JSON is caught and leaves tpReportModels null, so the no-data
                        // message is shown. A body of "[]" parses to an empty, non-null list, so
                        // the RecyclerView is shown with no rows and the message stays hidden.
                        tpReportModels = new Gson().fromJson(res, new TypeToken<List<TPReportModel>>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
                if (tpReportModels != null) {
                    tpReportModelList.clear();
                    tpReportModelList.addAll(tpReportModels);
                    rvTPList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    mAdapterTPReportList.notifyDataSetChanged();
                } else {
                    rvTPList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                // Runs for every response, success or not, so the placeholder never stays on after
                // a reply.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }

            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int dtDay;
                int dtMnt;
                int dtYr;
                // Seeds the dialog from the dd/MM/yyyy text, converting to Calendar's zero-based
                // month; for example "05/03/YYYY" gives day 5, month index 2. The text comes from
                // TimeUtils or onDateSet in that format; other text would make parseInt or the
                // index access throw.
                if (!tvDate.getText().toString().equals("")) {
                    String sd[] = tvDate.getText().toString().split("/");
                    dtDay = Integer.parseInt(sd[0]);
                    dtMnt = 0 + Integer.parseInt(sd[1]) - 1;
                    dtYr = Integer.parseInt(sd[2]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    dtDay = c.get(Calendar.DAY_OF_MONTH);
                    dtMnt = c.get(Calendar.MONTH);
                    dtYr = c.get(Calendar.YEAR);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(TPReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String pm1 = String.valueOf(year);
                                String Year = pm1;
                                // The picker's month is zero-based, so it is incremented before
                                // padding; month index 2 and day 7 become "03" and "07", and
                                // currentDate becomes "07/03/" followed by the year.
                                monthOfYear++;
                                pm1 = String.valueOf(monthOfYear);
                                String Month = (pm1.length() == 1) ? ("0" + pm1) : String.valueOf(monthOfYear);
                                pm1 = String.valueOf(dayOfMonth);
                                String Day = (pm1.length() == 1) ? ("0" + pm1) : String.valueOf(dayOfMonth);
                                // pickedDate is only logged; the request uses currentDate through
                                // getDataObject.
                                String pickedDate = Year + "-" + Month + "-" + Day;
                                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDate);
                                currentDate = Day + "/" + Month + "/" + year;
                                tvDate.setText(currentDate);
                                tvNoData.setVisibility(View.GONE);
                                rvTPList.setVisibility(View.GONE);
                                // Hides both result views and shows the placeholder before the new
                                // request, so old rows are not shown against the new date.
                                shimmerFrameLayout.startShimmer();
                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                commonViewModel.getDataNew(getDataObject(), getQueryObject(), currentRsfCode);
                            }
                        }, dtYr, dtMnt, dtDay);
                final Calendar c = Calendar.getInstance();

                // Max date: last day of next month
                c.add(Calendar.MONTH, 2);
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.DAY_OF_MONTH, -1);
                datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        // The headquarters picker is offered only in the monthly view and only when the stored
        // "kUserType" is 2 (default 1).
        if (reportType==TP_MONTHLY_VIEW&&Constant.getInstance().getValue("kUserType", 1) == 2) {
            // getSFList clears and adds to sfList, so it must exist before the call; repeated
            // calls reuse the same list.
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            cvHeadQuarters.setVisibility(View.VISIBLE);
            cvHeadQuarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TPReportActivity.this, SelectionActivity.class);
                    // Sends the list as built by getSFList; if the cached data was empty or
                    // missing, the list sent is empty.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvHeadQuarters.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the choices from the cached "subordinate" JSON array in DBController, making each
     * entry a SelectionModel of type 6, the type onActivityResult acts on. It also sets the
     * headquarters label when an entry's id equals currentRsfCode. A missing or empty cache leaves
     * sfList and the label unchanged.
     */
    private void getSFList() {
        String subord = dbController.getResponse("subordinate");

        if (subord != null && !subord.equals("")) {
            sfList.clear();
            try {
                JSONArray jaSubOrd = new JSONArray(subord);
                for (int i = 0; i < jaSubOrd.length(); i++) {
                    JSONObject jObj = jaSubOrd.getJSONObject(i);
                    sfList.add(new SelectionModel(jObj.getString("name"), jObj.getString("id"), 6));
                    if(currentRsfCode.equals(jObj.getString("id")))
                        tvHeadquarters.setText(jObj.getString("name"));
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: "+sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The date key depends on reportType, and currentDate, the dd/MM/yyyy string, is passed
     * through TimeUtils.formatdate before sending. It must be rebuilt for each request because
     * currentDate and currentRsfCode change.
     */
    public RequestBody  getDataObject() {
        JsonObject jObj = new JsonObject();
        jObj.addProperty("sfCode",currentRsfCode);
        if (reportType==TP_MONTHLY_VIEW)
            jObj.addProperty("mnthYr",TimeUtils.formatdate(currentDate));
        else
            jObj.addProperty("tpDate",TimeUtils.formatdate(currentDate));
        return Constant.toRequestBody(jObj);
    }
    public HashMap<String, Object> getQueryObject() {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn",axn);
        return queryMap;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled here; super.onActivityResult is reached only for
        // other result codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    String name = "";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");

                    // The fallbacks for missing extras (type 1, id "1", position 2) mean a result
                    // without "type" is ignored, since only type 6 acts.
                    int type = 1;
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);

                    String id = "1";
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");

                    int position = 2;
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);


                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name "+name+" type "+type+" id "+id+" position "+position);
                    // Type 6 matches the SelectionModel entries built in getSFList. The label,
                    // currentRsfCode and the stored value are all updated before the request, so
                    // getDataObject sends the new code.
                    if (type == 6) {

                        tvHeadquarters.setText(name);
                        currentRsfCode = id;

                        Constant.getInstance().setValue(id, "kSfTPReport");
                        commonViewModel.getDataNew(getDataObject(), getQueryObject(), currentRsfCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4) {
                // Closes this screen only when the result carries "closeActivity" set to true.
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    finish();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarting the shimmer here runs it on each resume, even when the placeholder view was
        // hidden by an earlier response.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Drops the view, view model and state references once the activity is being destroyed.
        tvNoData = null;
        tvDate = null;
        commonViewModel = null;
        shimmerFrameLayout = null;
        rvTPList = null;
        currentDate = null;
        currentRsfCode = null;
        dbController = null;
        tvHeadquarters = null;
        axn = null;
        super.onDestroy();
    }
}
