/*
 * Shows, for one quiz and one month, which field-force users attempted it, and opens the detail
 * screen for the row the user taps. The first quiz list request picks a default quiz (the first
 * returned) and fills quizList. Its callback then runs the first results request, so quiz_id is
 * set before any results are fetched. After that, picking a quiz through SelectionActivity or a
 * month through MonthYearPickerDialog reruns getQuizresult. The shared fields quiz_id and
 * formattedDate carry the current quiz and month between these paths. Each results load builds a
 * new sectioned adapter over quizResultModelArrayList.
 */
package com.melratix.sanfmcg.ui.tabs;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.detailing.model.QuizResultModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.MonthYearPickerDialog;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultsReportActivity extends AppCompatActivity {

    DBController dbController;
    RecyclerView rv_playerlist;
    LinearLayout ll_cutoff_wait;
    CardView cv_Quiz;
    TextView tvQuizTitle;
    TextView tvDate;


    /**
     * Passed unchanged as the second argument of every HeaderSectionAdapter built in
     * getQuizresult.
     */
    int adapterType=8;
    /**
     * Rows for the current quiz and month. It is cleared at the start of each parsed results
     * response and by showNoDataAvailableMessage, then handed to the section adapter.
     */
    List<QuizResultModel> quizResultModelArrayList = new ArrayList<>();
    SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Options sent to SelectionActivity when the quiz card is tapped; getQuizList rebuilds it from
     * scratch on every call.
     */
    ArrayList<SelectionModel>quizList = new ArrayList<>();
    /**
     * Identifies the quiz-selection result in onActivityResult; the detail screen is started with
     * 100 instead, which that method does not act on.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Empty until the quiz list response sets it from the first quiz, or a type 2 selection comes
     * back.
     */
    String quiz_id="";
    /**
     * The first day of the chosen month as dd-MM-yyyy, sent as the date parameter of the results
     * request; onActivityResult reuses it so a quiz change keeps the chosen month.
     */
    String formattedDate;

    LinearLayout leaderboardContainer;
    RecyclerView rvQuizleaderboard;
    CommonViewModel commonViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_results2);
        initviews();


    }

    private void initviews() {
        ImageButton ib_menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        rv_playerlist = findViewById(R.id.rv_quizplayerlist);
        ll_cutoff_wait = findViewById(R.id.ll_cutoff_wait);
        cv_Quiz = findViewById(R.id.cv_Quiz);
        tvQuizTitle = findViewById(R.id.tv_quiztitle);
        tvDate = findViewById(R.id.tv_date);
        leaderboardContainer = findViewById(R.id.main);
        rvQuizleaderboard = findViewById(R.id.rv_quizleaderboard);

        dbController = new DBController(this);

        tv_title.setText("Quiz Results");

        ib_home.setVisibility(View.GONE);
        ib_menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        ib_menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        java.util.Calendar cal = java.util.Calendar.getInstance();

        int currentYear = cal.get(java.util.Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH); // January is 0
        String currentMonthName = getMonthName(currentMonth); // Use the helper method

        // Set the calendar to the selected date or current date
        if (selectedYear == 0 && selectedMonth == 0) {
            // At startup both selected fields are still 0, so this branch runs and the date
            // becomes the first of the current month.
            cal.set(currentYear, currentMonth, 1);
        } else {
            cal.set(selectedYear, selectedMonth, 1);
        }

        // Format the date
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // For example, if the current month is index 2 (March), the result is "01-03-" followed by
        // the year.
        formattedDate = dateFormat.format(cal.getTime());
        // The label is built from the current month and year, not from selectedYear and
        // selectedMonth.
        tvDate.setText(String.format("%s %d", currentMonthName, currentYear));


        cv_Quiz.setOnClickListener(v -> {
            Intent in = new Intent(QuizResultsReportActivity.this, SelectionActivity.class);
            in.putExtra("selectionList", quizList);
            startActivityForResult(in, ACTIVITY_REQUEST_CODE);
        });

        tvDate.setOnClickListener(v -> {
            showMonthYearPickerDialog();
        });
        // The results call is deferred until the quiz list response has set quiz_id. If that
        // request fails or its items cannot be parsed, the callback never runs and no results
        // load.
        getQuizList(() -> getQuizresult(quiz_id,formattedDate));

    }
    /**
     * 0/0 marks "no month picked yet"; selectedMonth is a 0-based Calendar month, matching
     * getMonthName's index.
     */
    private int selectedYear = 0;
    private int selectedMonth = 0;

    /**
     * When called from the picker listener, selectedYear and selectedMonth already equal the
     * arguments, so both branches give the same date. Example: year Y and month 4 produce
     * "01-05-Y" and the label "May Y".
     */
    private void updateDisplayedDate(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        if (selectedYear == 0 && selectedMonth == 0) {
            cal.set(year, month, 1); // Set to the first day of the selected month
        } else {
            cal.set(selectedYear, selectedMonth, 1); // Keep the previously selected date
        }

        String monthName = getMonthName(month); // Get month name
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = dateFormat.format(cal.getTime());
        tvDate.setText(String.format("%s %d", monthName, year));
    }

    /**
     * The picker reopens on the last chosen month; before any pick this passes year 0 and month 1.
     */
    private  void showMonthYearPickerDialog() {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog();
        dialog.setInitialDate(selectedYear, selectedMonth + 1); // Set initial date (add 1 to month)
        dialog.setListener((year, month) -> {
            // Update the selected year and month
            selectedYear = year;
            selectedMonth = month;
            updateDisplayedDate(selectedYear, selectedMonth);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.set(selectedYear, selectedMonth, 1);
            // This local shadows the field but holds the same first-of-month string that
            // updateDisplayedDate just stored there.
            String formattedDate = outputFormat.format(calendar.getTime());
            runOnUiThread(() -> getQuizresult(quiz_id,formattedDate));
        });
        dialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    // Month index (0-based) to month name
    private String getMonthName(int month) {
        String[] monthNames = {"January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"};
        // Valid only for 0 to 11; any other value throws ArrayIndexOutOfBoundsException.
        return monthNames[month]; // No need to subtract 1 here
    }

    /**
     * Fetches quizzes for the first division code. It sets the default quiz and fills quizList,
     * then runs onLoaded on the UI thread, including when the list is empty. onLoaded is not run
     * on an unsuccessful response, on a network failure or on a JSONException.
     */
    private void getQuizList(Runnable onLoaded) {
        quizList.clear();
        String dataa = Constant.DIVISION_CODE;
        // Only the first entry of a comma-separated division code is sent; for example, "D1, D2"
        // becomes "D1".
        if (dataa.contains(",")) {
            String[] data = dataa.split(",");
            dataa = data[0].trim();
        }

        String finalDataa = dataa;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call1 = apiInterface.getQuizLList("get/quizlist", finalDataa);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseData = response.body().string();
                        Log.e("respq", "" + responseData);
                        try {
                            JSONArray jsonArray = new JSONArray(responseData);
                            if (jsonArray.length() > 0) {
                                JSONObject firstItem = jsonArray.getJSONObject(0);
                                // Only the first quiz sets the title and quiz_id. With no
                                // "Quiz_Title" key on it, quiz_id stays as it was.
                                if(firstItem.has("Quiz_Title") )
                                {
                                    tvQuizTitle.setText(firstItem.getString("Quiz_Title"));
                                    quiz_id = firstItem.getString("Quiz_id");

                                    };

                                // getString throws if any item lacks "Quiz_Title" or "Quiz_id".
                                // The catch below then skips onLoaded, while the items added so
                                // far stay in quizList.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // The third argument 2 is the value that onActivityResult
                                    // requires in the returned "type" extra before it applies a
                                    // selection.
                                    SelectionModel selectionmodel = new SelectionModel(jsonObject.getString("Quiz_Title"), jsonObject.getString("Quiz_id"), 2);
                                    quizList.add(selectionmodel);
                                }
                                runOnUiThread(onLoaded);
                            } else {
                                Toast.makeText(getApplicationContext(), "No quizzes available", Toast.LENGTH_SHORT).show();
                                // With no quizzes, quiz_id keeps its previous value (empty at
                                // startup), and the results request is still sent with it.
                                runOnUiThread(onLoaded);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Loads the players who attempted quiz quizid in the month given by date, a dd-MM-yyyy string,
     * and replaces the list with a fresh adapter. A progress dialog is shown first and closed on
     * every response path and on failure.
     */
    private void getQuizresult(String quizid,String date){
        try {
            JsonObject jsonObject = new JsonObject();
            String dataa = Constant.DIVISION_CODE;
            if (dataa.contains(",")) {
                String[] data = dataa.split(",");
                dataa = data[0].trim();
            }
            String finalDataa = dataa;
            ProgressDialog.showWithText(QuizResultsReportActivity.this, getApplicationContext().getString(R.string.data_loading));

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> call1 = apiInterface.getresultdetailsquiz("get/quizresultplayerlist", finalDataa, Constant.SF_CODE, quizid, date);
            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Retrofit gives a null body for non-2xx responses, so those fall through
                        // to the "No data available" branch.
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String secOrderlistStr = responseBody.string();
                            SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "secOrderlist: " + secOrderlistStr);

                            // Old rows are dropped only once a body has arrived, so a failed
                            // request leaves the previous list on screen.
                            quizResultModelArrayList.clear();
                            try {
                                JSONArray jsonArray = new JSONArray(secOrderlistStr);
                                SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "jsonArray length: " + jsonArray.length());


                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        QuizResultModel ascii = new QuizResultModel();
                                        // optString with "" defaults keeps a row even when a field
                                        // is missing; that field just shows empty.
                                        String name = jsonObject.optString("sfName", "");
                                        String sfCode = jsonObject.optString("Sf_code", "");
                                        String date = jsonObject.optString("attemptDate", "");
                                        String attempId = jsonObject.optString("attempId", "");
                                        ascii.setFieldforceName(name);
                                        ascii.setSf_code(sfCode);
                                        ascii.setDate(date);
                                        ascii.setAttemt_id(attempId);
                                        quizResultModelArrayList.add(ascii);
                                        Log.e("any",""+quizResultModelArrayList);
                                    }
                                }

                                if (!quizResultModelArrayList.isEmpty()) {
                                    rv_playerlist.setVisibility(View.VISIBLE);

                                        // A new adapter is built on every load instead of updating
                                        // the existing one; the list therefore always has exactly
                                        // one section.
                                        sectionAdapter = new SectionedRecyclerViewAdapter();
                                        HeaderSectionAdapter asciiSection = new HeaderSectionAdapter(getApplicationContext(), adapterType, R.layout.item_foot_dayplanrel, R.layout.item_daypanrelease, quizResultModelArrayList);
                                        // The quiz id sent to the detail screen is the quizid
                                        // argument of this load, captured here, not the quiz_id
                                        // field at tap time.
                                        asciiSection.setOnQuizResultsListener((sf_code, date, name, attemptId) -> {
                                            Intent in = new Intent(QuizResultsReportActivity.this, QuizResultsReportDetActivity.class);
                                            in.putExtra("sfCode", sf_code);
                                            in.putExtra("attempt_id", attemptId);
                                            in.putExtra("date", date);
                                            in.putExtra("name", name);
                                            in.putExtra("quiz_id", quizid);
                                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivityForResult(in, 100);
                                        });


                                        sectionAdapter.addSection(asciiSection);


                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                                        rv_playerlist.setLayoutManager(layoutManager);
                                        rv_playerlist.setAdapter(sectionAdapter);
                                        rv_playerlist.getAdapter().notifyDataSetChanged();
                                    }
                                 else {
                                    // An empty JSON array hides the list and shows the toast; a
                                    // body that is not a JSON array is only logged, and the list
                                    // stays as it was.
                                    showNoDataAvailableMessage();
                                    rv_playerlist.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showNoDataAvailableMessage();
                            SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "Response body is null");
                        }
                        // Reached after a JSONException too, because that is caught inside; the
                        // outer catch closes the dialog for other errors.
                        ProgressDialog.cancel();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "onFailure: " + t.toString());
                    ProgressDialog.cancel();

                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Applies a quiz chosen in SelectionActivity: type defaults to 1, and name and id to "". Only
     * a RESULT_OK reply for ACTIVITY_REQUEST_CODE with type 2 changes the quiz.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data != null) {
                    try {
                        int type = 1;
                        if (data.hasExtra("type")) {
                            type = data.getIntExtra("type", 1);
                        }
                        String name = "";
                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }
                        String id = "";
                        if (data.hasExtra("id")) {
                            id = data.getStringExtra("id");
                        }
                        if (type == 2) {
                            tvQuizTitle.setText(name);
                            quiz_id=id;
                            // Uses the stored formattedDate, so the newly chosen quiz is shown for
                            // the month already selected.
                            getQuizresult(id,formattedDate);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } else {
            // Only non-OK results reach the superclass; RESULT_OK replies are handled or ignored
            // above.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

    }



    /**
     * Empties the shared row list and notifies whatever adapter an earlier load set. The null
     * check covers the case where no results have loaded yet.
     */
    private void showNoDataAvailableMessage() {
        // Clear existing data
        quizResultModelArrayList.clear();

        if (rv_playerlist.getAdapter() != null) {
            rv_playerlist.getAdapter().notifyDataSetChanged();
        }

        Toast.makeText(getApplicationContext(), "No data available", Toast.LENGTH_SHORT).show();
    }



}
