/*
 * Shows the outcome of one quiz attempt from the values passed in its Intent, decides from them
 * whether the attempt passed and whether a retake is allowed, and offers three ways on. Continue
 * closes the screen, Retake starts QuizActivity again with the quiz's settings, and View Answers
 * fetches this attempt's answers before opening ViewAnswersActivity. The fields filled in onCreate
 * are the state that the click handlers and getAnswers read later.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityQuizResultsBinding;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of a finished quiz attempt, opened by QuizActivity with the attempt's score. The quiz is
 * passed when the score percentage is at or above the pass percent; a failed quiz can be taken again while
 * attempts remain. "View Answers" loads the answers of this attempt and opens ViewAnswersActivity.
 */
public class QuizResultsActivity extends AppCompatActivity {
    ActivityQuizResultsBinding binding;
    int your_score = 0, attempts = 0, total_questions = 0;
    String totalscore, Title, quiz_id, passPer, quiz_timer, attempt_retake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        your_score = intent.getIntExtra("your_score", 0);
        attempts = intent.getIntExtra("attempts", 0);
        total_questions = intent.getIntExtra("total_questions", 0);
        totalscore = intent.getStringExtra("totalscore");
        Title = intent.getStringExtra("Title");
        quiz_id = intent.getStringExtra("quiz_id");
        passPer = intent.getStringExtra("passPer");
        quiz_timer = intent.getStringExtra("quiz_timer");
        attempt_retake = intent.getStringExtra("attempt_retake");

        binding.tvQuizTitle.setText(Title);
        binding.tvYourScoreValue.setText(String.valueOf(your_score));
        binding.tvTotalScoreValue.setText(totalscore);
        binding.tvTotalQuestionsValue.setText(String.valueOf(total_questions));
        binding.tvAttemptsValue.setText(String.valueOf(attempts));

        // Compares the score percent with the pass percent; for example, 7 of 10 gives 70.0, which
        // passes with passPer "70" but fails with "75". A null or non-numeric totalscore or
        // passPer throws NumberFormatException here, inside onCreate.
        boolean passed = percentCalc(your_score, Integer.parseInt(totalscore)) >= Integer.parseInt(passPer);
        int retake = Integer.parseInt(attempt_retake);
        // The same rule as the quiz list: no more attempts once the retake count is reached, and a
        // retake count of 0 sets no limit.
        boolean canRetake = !(attempts >= retake && retake != 0);
        // Passing is checked before the retake count, so a passed quiz never shows Retake even
        // with attempts left. A fail with attempts 3 and retake 3 gives the no-attempts message,
        // while retake 0 lets every failed attempt retry.
        if (passed) {
            binding.tvResultTitle.setText("Congratulations!");
            binding.tvConditionalMessage.setText("You have passed the quiz.");
            binding.btnRetakeQuiz.setVisibility(View.GONE);
        } else if (canRetake) {
            binding.tvResultTitle.setText("Quiz Failed");
            binding.tvConditionalMessage.setText("You did not reach the pass mark. You can retake the quiz.");
            binding.btnRetakeQuiz.setVisibility(View.VISIBLE);
        } else {
            binding.tvResultTitle.setText("Quiz Failed");
            binding.tvConditionalMessage.setText("You did not reach the pass mark and have no attempts left.");
            binding.btnRetakeQuiz.setVisibility(View.GONE);
        }

        binding.btnContinue.setOnClickListener(v -> finish());
        // The extras are passed on under keys that differ from the ones read above ("attempt",
        // "Totalscore" and "passpercent" instead of "attempts", "totalscore" and "passPer").
        // Renaming one of them to match this screen changes what the started screen receives.
        binding.btnRetakeQuiz.setOnClickListener(v -> {
            Intent ia = new Intent(QuizResultsActivity.this, QuizActivity.class);
            ia.putExtra("quiz_id", quiz_id);
            ia.putExtra("quiz_timer", quiz_timer);
            ia.putExtra("attempt", attempts);
            ia.putExtra("attempt_retake", attempt_retake);
            ia.putExtra("Totalscore", totalscore);
            ia.putExtra("Title", Title);
            ia.putExtra("passpercent", passPer);
            startActivity(ia);
            // Finishing after the start removes this result from the back stack, so Back from the
            // new attempt does not land on the old result.
            finish();
        });
        binding.btnViewAnswers.setOnClickListener(v -> getAnswers());
    }

    /**
     * Loads the answers given in this attempt and opens them with the quiz's questions.
     */
    private void getAnswers() {
        // Without a network the request is not sent and NoInternetActivity opens instead, unless
        // that screen is already the active one; in that case this check does not stop the call.
        if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            return;
        }
        // Only the first of a comma-separated division list is sent; for example, "D2, D5" becomes
        // "D2".
        String divisionCode = Constant.DIVISION_CODE;
        if (divisionCode.contains(",")) {
            divisionCode = divisionCode.split(",")[0].trim();
        }
        // The dialog is cancelled at the start of both callbacks, so success, a parse error and a
        // network failure all remove it.
        ProgressDialog.showWithText(QuizResultsActivity.this, getString(R.string.data_loading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getquizAnswerdet("get/quizanswerdet", divisionCode, quiz_id, Constant.SF_CODE, attempts);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // Retrofit leaves body() null for a non-success HTTP status, so that case is
                    // handled here rather than in onFailure.
                    if (response.body() == null) {
                        Toast.makeText(QuizResultsActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A response body can be read only once, so it is turned into a string a
                    // single time and parsed as a top-level array. A JSON object or malformed text
                    // goes to the catch below.
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    ArrayList<AnswerDetailModel> answerDetailModelList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // optString gives an empty string for a missing key, so a row with absent
                        // fields still becomes a model instead of failing the whole list.
                        answerDetailModelList.add(new AnswerDetailModel(jsonObject.optString("qust_id"),
                                jsonObject.optString("attempt_answerid"), jsonObject.optString("actual_answerid")));
                    }
                    Intent intent = new Intent(QuizResultsActivity.this, ViewAnswersActivity.class);
                    intent.putExtra("answerDetailsList", answerDetailModelList);
                    intent.putExtra("quiz_id", quiz_id);
                    startActivity(intent);
                } catch (JSONException | java.io.IOException e) {
                    e.printStackTrace();
                    Toast.makeText(QuizResultsActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(QuizResultsActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private double percentCalc(int score, int totalscore) {
        // This is plain double division. A total of 0 gives NaN when the score is also 0, which
        // compares false and counts as failed, and Infinity for a positive score, which counts as
        // passed.
        return (score * 100.0) / totalscore;
    }
}
