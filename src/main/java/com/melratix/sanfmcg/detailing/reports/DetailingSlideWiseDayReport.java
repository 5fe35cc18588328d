/*
 * onCreate reads the session keys from the intent, sets up the main list and calls GetSlideRpt.
 * The response is kept whole in SlideRptArray, and the main list gets one row per run of
 * consecutive equal SlideID values. LoadSlideChildRecyclerView reads the same kept array and
 * rebuilds a nested list each time it is called, so it finds rows only after a response has
 * arrived. The main list is shared with its adapter and is refilled in place.
 */
package com.melratix.sanfmcg.detailing.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityDetailingGroupwiseSlideReportBinding;
import com.melratix.sanfmcg.detailing.adapter.DetailingSlideWiseDayReportChildAdapter;
import com.melratix.sanfmcg.detailing.adapter.DetailingSlideWiseDayReportMainAdapter;
import com.melratix.sanfmcg.detailing.model.DetailingSlideWiseDayReportChildModel;
import com.melratix.sanfmcg.detailing.model.DetailingSlideWiseDayReportMainModel;
import com.melratix.sanfmcg.singleton.Constant;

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
 * Slide-wise report of one detailing group session (opened from a group row of the monthly
 * detailing report): one row per slide shown, each with the list of its viewing times. The rows
 * of the last answer are kept so that each slide's child list is built from them.
 */
public class DetailingSlideWiseDayReport extends AppCompatActivity {

    ActivityDetailingGroupwiseSlideReportBinding binding;
    DetailingSlideWiseDayReportMainAdapter aDetailingSlideWiseDayReportMainAdapter;
    /**
     * The adapter reads this same list object, so it is cleared and refilled rather than replaced.
     */
    ArrayList<DetailingSlideWiseDayReportMainModel> SlideWiseDayArrayList = new ArrayList<>();
    /**
     * Empty until the first response and replaced whole by each response; child lists are built
     * only from it.
     */
    JSONArray SlideRptArray = new JSONArray();
    /**
     * These stay "" when the intent lacks the extra and are then sent as-is.
     */
    String TransDG_SlNo = "", GroupID = "", RptDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailingGroupwiseSlideReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.hasExtra("TransDG_SlNo"))
            TransDG_SlNo = intent.getStringExtra("TransDG_SlNo");
        if (intent.hasExtra("GroupID"))
            GroupID = intent.getStringExtra("GroupID");
        if (intent.hasExtra("Date"))
            RptDate = intent.getStringExtra("Date");
        binding.tvRptDate.setText(RptDate);

        // The child adapter prints a slide's name only on its first row.
        Constant.SlideWiseReportSlideName = "";

        // The adapter is attached with the empty list before the request, so the view exists while
        // loading.
        aDetailingSlideWiseDayReportMainAdapter = new DetailingSlideWiseDayReportMainAdapter(SlideWiseDayArrayList, this, getApplicationContext());
        binding.rvSlideRpt.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvSlideRpt.setItemAnimator(new DefaultItemAnimator());
        binding.rvSlideRpt.setAdapter(aDetailingSlideWiseDayReportMainAdapter);

        GetSlideRpt();
    }

    /**
     * Requests the slides of the group session and fills the main list with the first row of each
     * run of equal SlideID values.
     */
    public void GetSlideRpt() {
        try {
            Map<String, String> Data = new HashMap<>();
            // axn selects the server action; the JSON built below goes as the request's string
            // argument.
            Data.put("axn", "get/detailingslidewiseday_rpt");
            JSONObject sData = new JSONObject();
            sData.put("SF", Constant.SF_CODE);
            sData.put("div", Constant.DIVISION_CODE);
            sData.put("TransDG_SlNo", TransDG_SlNo);
            sData.put("GroupID", GroupID);
            sData.put("rpt_date", RptDate);
            SanSalesApplication.printUsrLog("SlideWise_Rpt", sData.toString());
            // Uses the standard client with 60-second timeouts, not the end-of-day one.
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            api.getDataAsJArray(Data, sData.toString()).enqueue(new Callback<JsonArray>() {
                @Override
                public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                    // Cleared first, so a null body or a parse error still ends with the header
                    // hidden and "No Records".
                    SlideWiseDayArrayList.clear();
                    try {
                        if (response.body() != null) {
                            // The Gson array is parsed again through its text into org.json, which
                            // gives optString with "" for missing keys.
                            SlideRptArray = new JSONArray(response.body().toString());
                            String LastSlideID = "";
                            for (int i = 0; i < SlideRptArray.length(); i++) {
                                JSONObject jDetObj = SlideRptArray.getJSONObject(i);
                                String SlideID = jDetObj.optString("SlideID");
                                // Only adjacent rows merge. For example the SlideIDs A, A, B, A
                                // give three main rows: A, B and A.
                                if (!LastSlideID.equals(SlideID)) {
                                    LastSlideID = SlideID;
                                    // A main row takes its times, rating and remarks from the
                                    // first viewing of its run; later viewings appear only in the
                                    // child list.
                                    SlideWiseDayArrayList.add(new DetailingSlideWiseDayReportMainModel(jDetObj.optString("TransDG_SlNo"), jDetObj.optString("GroupID"), SlideID,
                                            jDetObj.optString("SlideName"), jDetObj.optString("SlideType"), jDetObj.optString("StartTime"), jDetObj.optString("EndTime"),
                                            jDetObj.optString("SpendTime"), jDetObj.optString("Path"), jDetObj.optString("Rating"), jDetObj.optString("Remarks")));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Rows added before the failing element stay in the list.
                        e.printStackTrace();
                    }
                    binding.trHeader.setVisibility(SlideWiseDayArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                    aDetailingSlideWiseDayReportMainAdapter.notifyDataSetChanged();
                    if (SlideWiseDayArrayList.isEmpty())
                        Toast.makeText(getApplicationContext(), "No Records", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<JsonArray> call, Throwable t) {
                    // A failed request only logs: no toast is shown and the list keeps what it
                    // showed before. The + "" turns a null message into "null".
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                }
            });
        } catch (Exception ex) {
            // Catches JSONException from building the request body, in which case no request is
            // sent.
            ex.printStackTrace();
        }
    }

    /**
     * Fills a slide row's nested list with every viewing of that slide in the kept answer.
     */
    public void LoadSlideChildRecyclerView(RecyclerView rv_slide_records, String GroupID, String SlideID) {
        // A new list and adapter on every call means a recycled row never shows another slide's
        // times.
        ArrayList<DetailingSlideWiseDayReportChildModel> SlideChildArrayList = new ArrayList<>();
        DetailingSlideWiseDayReportChildAdapter childAdapter = new DetailingSlideWiseDayReportChildAdapter(SlideChildArrayList, this, getApplicationContext());
        rv_slide_records.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_slide_records.setItemAnimator(new DefaultItemAnimator());
        rv_slide_records.setAdapter(childAdapter);
        try {
            for (int i = 0; i < SlideRptArray.length(); i++) {
                JSONObject jDetObj = SlideRptArray.getJSONObject(i);
                // Searches the whole array, so in the A, A, B, A example each A row lists all
                // three A viewings. The GroupID parameter shadows the field of the same name.
                if (GroupID.equals(jDetObj.optString("GroupID")) && SlideID.equals(jDetObj.optString("SlideID"))) {
                    SlideChildArrayList.add(new DetailingSlideWiseDayReportChildModel(jDetObj.optString("TransDG_SlNo"), GroupID, SlideID,
                            jDetObj.optString("SlideName"), jDetObj.optString("SlideType"), jDetObj.optString("StartTime"), jDetObj.optString("EndTime"),
                            jDetObj.optString("SpendTime"), jDetObj.optString("Path"), jDetObj.optString("Rating"), jDetObj.optString("Remarks")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter was attached while the list was empty, so it is told about the filled list
        // here.
        childAdapter.notifyDataSetChanged();
    }
}
