/*
 * Shows a quiz's questions and options next to previously recorded answers in a scrolling list.
 * onCreate reads the answer details and quiz id from the launching intent, wires the back button,
 * then calls getQuestions, which requests the quiz's questions over Retrofit. The reply's Question
 * array becomes question models, and each entry of its Options array whose Qust_Id matches is
 * appended to the options list attached to that question. The finished questions and the answer
 * details go to a ViewAnswerAdapter on the recycler view, and failures show a short toast.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.QuizOptionModel;
import com.melratix.sanfmcg.model.QuizquestionModel;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ViewAnswersActivity extends AppCompatActivity {
    /**
     * Answer details from the caller. This stays null if the intent has no "answerDetailsList"
     * extra, and it is passed to the adapter as it is.
     */
    List<AnswerDetailModel> answerDetailModelList;
    /**
     * Both lists are cleared at the start of each fetch and filled by the response callback.
     */
    List<QuizquestionModel> questionlist = new ArrayList<>();
    List<QuizOptionModel> optionsList = new ArrayList<>();
    RecyclerView rv_view_answers;
    ViewAnswerAdapter viewAnswerAdapter;
    DBController dbController;
    /**
     * Quiz identifier sent with the request. An empty string is sent when the intent has no
     * "quiz_id" extra.
     */
    String quiz_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_answers);
        ImageButton backBtn = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton homebtn = findViewById(R.id.ib_home);
        dbController = new DBController(getApplicationContext());
        Intent intent = getIntent();
        if (intent.hasExtra("answerDetailsList")) {
            // The extra is cast unchecked, so the caller must put a serializable list of
            // AnswerDetailModel under this key.
            answerDetailModelList = (List<AnswerDetailModel>) intent.getSerializableExtra("answerDetailsList");
        }
        if (intent.hasExtra("quiz_id")){
            quiz_id = intent.getStringExtra("quiz_id");
        }

        rv_view_answers = findViewById(R.id.recycler_view);
        rv_view_answers.setLayoutManager(new LinearLayoutManager(this));

        tvTitle.setText("Quiz Answers");
        homebtn.setVisibility(View.GONE);
        backBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Back returns RESULT_OK with an empty intent, so the caller learns only that the screen
        // was closed.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                setResult(RESULT_OK, data);
                finish();
            }
        });

        // The layout manager is already set, so the list can lay out as soon as the async callback
        // attaches the adapter.
        getQuestions();
    }

    private void getQuestions(){
        this.optionsList.clear();
        this.questionlist.clear();
        // Whatever values the Constant singleton holds at this moment are sent with the request.
        String divcode = com.melratix.sanfmcg.singleton.Constant.DIVISION_CODE;
        String sfcode = com.melratix.sanfmcg.singleton.Constant.SF_CODE;



        ApiInterface getQuestions = ApiClient.getClient().create(ApiInterface.class);
        // The endpoint path is passed as an argument together with the division code, quiz id and
        // SF code.
        Call<ResponseBody> call = getQuestions.getquizdet("get/quizquestions", divcode, quiz_id, sfcode);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // A successful code with a null body also falls to the else branch and shows
                    // the HTTP code.
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonString = response.body().string();
                        // An empty body is ignored silently, with no toast and no adapter.
                        if (!jsonString.isEmpty()) {
                            // Convert String to JSONObject
                            try {
                                JSONObject quizObject = new JSONObject(jsonString);

                                // Get Question array
                                JSONArray question = quizObject.getJSONArray("Question");

                                // If the array contains at least one question
                                if (question.length() > 0) {

                                    // Build each question with its matching options
                                    for (int i = 0; i < question.length(); i++) {
                                        JSONObject firstquestion = question.getJSONObject(i);
                                        QuizquestionModel questionModel = new QuizquestionModel();

                                        questionModel.setQust_Id(firstquestion.optString("Qust_Id"));
                                        questionModel.setQuiz_Id(firstquestion.optString("Quiz_Id"));
                                        questionModel.setQust_Type(firstquestion.optString("Qust_Type"));
                                        questionModel.setQuestion(firstquestion.optString("Question"));
                                        questionModel.setQust_Points(firstquestion.optString("Qust_Points"));
                                        questionModel.setQuiz_Image(firstquestion.optString("Quiz_Image"));

                                        // The Options array is looked up again for every question
                                        // and scanned in full, so n questions and m options take n
                                        // times m comparisons.
                                        JSONArray options = quizObject.getJSONArray("Options");
                                        for (int j = 0; j < options.length(); j++) {
                                            JSONObject firstoptions = options.getJSONObject(j);
                                            // getString throws when an option lacks Qust_Id, which
                                            // aborts the whole parse. The question fields above
                                            // use optString and fall back to an empty string
                                            // instead. For example, if the question's Qust_Id is
                                            // "5", an option with Qust_Id "5" is kept and one with
                                            // "6" is skipped.
                                            if (firstoptions.getString("Qust_Id").equals(questionModel.getQust_Id())){
                                                QuizOptionModel optionModel = new QuizOptionModel();
                                                optionModel.setQust_Id(firstoptions.optString("Qust_Id"));
                                                optionModel.setQuiz_Id(firstoptions.optString("Quiz_Id"));
                                                optionModel.setAns_Id(firstoptions.optString("Ans_Id"));
                                                optionModel.setQuiz_Option_val(firstoptions.optString("Quiz_Option_val"));
                                                // optInt gives 0 when Crt_Value is missing or not
                                                // numeric.
                                                optionModel.setCrt_Value(firstoptions.optInt("Crt_Value"));
                                                optionModel.setOption_Image(firstoptions.optString("Option_Image"));

                                                optionsList.add(optionModel);
                                            }
                                        }
                                        questionModel.setOptionsList(optionsList);

                                        questionlist.add(questionModel);
                                    }

                                    // Retrofit on Android delivers this callback on the main
                                    // thread, so the adapter can be attached here directly.
                                    viewAnswerAdapter = new ViewAnswerAdapter(questionlist, answerDetailModelList, getApplicationContext());
                                    rv_view_answers.setAdapter(viewAnswerAdapter);

                                } else {
                                    // Shown when the Question array exists but is empty. The list
                                    // then has no adapter.
                                    Toast.makeText(getApplicationContext(), "No questions available", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Other errors, such as an IOException while reading the body, are only
                    // logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failed call is marked cancelled, and the user sees only a retry message.
                call.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
