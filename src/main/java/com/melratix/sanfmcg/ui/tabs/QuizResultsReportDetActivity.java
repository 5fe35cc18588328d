/*
 * Shows the result of one quiz attempt. The identifiers come from the extras that
 * QuizResultsReportActivity sets. These values, the first division code and Constant.SF_CODE go
 * into one request. The response object carries three arrays: query1 gives attempt date, attempt
 * count and score; query3 gives the quiz title and maximum score, from which a percentage is
 * computed; query2 gives the number of questions. query2 and query3 are read only when query1 has
 * an entry. A progress dialog covers the request and is closed in finally or in onFailure.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizResultsReportDetActivity extends AppCompatActivity {


    /**
     * Defaults of "" stand in for any extra the launching intent does not carry; quiz_id, date and
     * attempt_id are sent as-is in the request.
     */
    String date="",name="",sf_code="",attempt_id="",quiz_id="",div_code ="";
    TextView tv_name, tv_quiztitle, tv_assigned_points, tv_no_of_attempts;
    TextView tv_date, tv_score, tv_passper, tv_total_qns;
    Button btn_close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_results_report_det);
        initviews();
    }

    private void initviews() {
        ImageButton ib_menuBtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        tv_name = findViewById(R.id.tv_name);
        tv_quiztitle = findViewById(R.id.tv_quiztitle);
        tv_assigned_points = findViewById(R.id.tv_assigned_points);
        tv_no_of_attempts = findViewById(R.id.tv_no_of_attempts);
        tv_date = findViewById(R.id.tv_date);
        tv_score = findViewById(R.id.tv_score);
        tv_passper = findViewById(R.id.tv_passper);
        tv_total_qns = findViewById(R.id.tv_total_qns);
        btn_close = findViewById(R.id.btn_close);

        tv_title.setText("Quiz Results view");

        ib_home.setVisibility(View.GONE);
        ib_menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        Intent in = getIntent();
        if (in.hasExtra("date")) {
            date = in.getStringExtra("date");
        }
        if (in.hasExtra("sfCode")) {
            sf_code = in.getStringExtra("sfCode");
        }
        if (in.hasExtra("attempt_id")) {
            attempt_id = in.getStringExtra("attempt_id");
        }
        if (in.hasExtra("quiz_id")) {
            quiz_id = in.getStringExtra("quiz_id");
        }
        if (in.hasExtra("name")) {
            name = in.getStringExtra("name");
        }
        // Closes this screen through the back navigation and then finish().
        ib_menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                QuizResultsReportDetActivity.this.finish();
            }
        });

        // Runs once per creation, after the extras above are read, because the request uses
        // quiz_id, date and attempt_id.
        getQuizDetails (Constant.DIVISION_CODE);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }




    /**
     * Takes a division code, trims it to its first comma-separated entry ("D1, D2" becomes "D1"),
     * and fills the views from the first element of each result array.
     */
    private void getQuizDetails(String data) {
        ProgressDialog.showWithText(QuizResultsReportDetActivity.this, getApplicationContext().getString(R.string.data_loading));
        if (data.contains(",")) {
            String[] data2 = data.split(",");
            data = data2[0].trim();
        }
        String finalData = data;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call1 = apiInterface.getresultdetailsquizdet("get/quizresultlist", finalData,Constant.SF_CODE,quiz_id,date,attempt_id);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body, such as from an error response, throws here. The outer catch
                    // handles it, and the progress dialog is closed in finally.
                    String respo = response.body().string();
                    SanSalesApplication.printUsrLog("QuizResultsReportDetActivity", "findorder" + respo);
                    // An empty body string leaves every field blank, with no toast.
                    if (respo != null && !(respo.equals(""))) {
                        try {
                            JSONObject jsonObject = new JSONObject(respo);

                            JSONArray query1Array = jsonObject.optJSONArray("query1");
                            // Without a query1 entry nothing is filled, including the title, name
                            // and question count.
                            if (query1Array != null && query1Array.length() > 0) {
                                JSONObject dataObject = query1Array.getJSONObject(0);
                                String attemptDate = dataObject.optString("Attempt_Date", "");
                                String noOfAttempts = dataObject.optString("No_Of_Attempts", "");
                                String totalScore = dataObject.optString("Total_Score", "");
                                tv_score.setText(totalScore);

                                tv_date.setText(attemptDate);
                                tv_no_of_attempts.setText(noOfAttempts);

                                // An empty or non-numeric "Total_Score" throws
                                // NumberFormatException. The outer catch handles it, so the rest
                                // of the screen stays unfilled and an error is shown.
                                float totalScoreValue = Float.parseFloat(totalScore);


                                JSONArray query3Array = jsonObject.optJSONArray("query3");
                                if (query3Array != null && query3Array.length() > 0) {
                                    JSONObject quizInfoObject = query3Array.getJSONObject(0);

                                    String quizTitle = quizInfoObject.optString("Quiz_Title", "");
                                    String quizTotalScore = quizInfoObject.optString("Quiz_Total_Score", "");

                                    tv_quiztitle.setText(quizTitle);
                                    tv_assigned_points.setText(quizTotalScore);
                                    tv_name.setText(name);

                                    float quizTotalScoreValue = Float.parseFloat(quizTotalScore);
                                    // Percentage is score divided by maximum times 100: a score of
                                    // 7 out of 10 shows "70.00%". A maximum of 0 or less shows
                                    // "0.00%" instead of dividing.
                                    if (quizTotalScoreValue > 0) {
                                        float passPercentage = (totalScoreValue / quizTotalScoreValue) * 100;
                                        tv_passper.setText(String.format("%.2f%%", passPercentage));
                                    } else {
                                        tv_passper.setText("0.00%");
                                    }
                                }

                                // Read only after query1 and query3 were processed without an
                                // exception; a parse error above leaves the question count blank.
                                JSONArray query2Array = jsonObject.optJSONArray("query2");
                                if (query2Array != null && query2Array.length() > 0) {
                                    JSONObject totalQuestionsObject = query2Array.getJSONObject(0);

                                    String totalQuestions = totalQuestionsObject.optString("No_Of_Questions", "");
                                    tv_total_qns.setText(totalQuestions);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(QuizResultsReportDetActivity.this, "Unable to load quiz details", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(QuizResultsReportDetActivity.this, "Unable to load quiz details", Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on every onResponse path, including the caught errors, so the dialog
                    // never stays open after a response.
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
                ProgressDialog.cancel();
            }
        });
    }



}
