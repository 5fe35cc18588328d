/*
 * Runs one timed quiz attempt. It loads the questions and their options from the server, shows
 * them one at a time with Next and Previous buttons, and counts down the time limit. When the
 * attempt ends it scores the chosen answers, posts the attempt back and opens the results screen.
 * getQuestions fills questionlist and optionsList, which setdata, calculateScore,
 * getCorrectOptionsCount and saveQuiz all read, while the user's picks are collected through
 * QuizOptionAdapter.getSelectedOptions. An attempt is saved from the Finish button or from the
 * timer's onFinish; otherwise onStop or onDestroy saves a zero-score attempt, and isMethodCalled
 * keeps these paths from saving twice.
 */
package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.QuizOptionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.QuizOptionModel;
import com.melratix.sanfmcg.model.QuizquestionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state of one attempt: where the user is in the question list, the countdown, and the
 * flag that records whether the attempt has already been saved.
 */
public class QuizActivity extends AppCompatActivity {
    TextView no_of_qns, qns_mark, qns_text, timerTextView, tv_attempt, tot_qns;
    RecyclerView rv_options;
    /**
     * Filled from the launching intent in initviews; Totalscore, Title, passPer and quiz_timer are
     * only handed on to the results screen, except quiz_timer, which also sets up the countdown.
     */
    String quiz_id, quiz_timer, Totalscore, Title, passPer;
    /**
     * attempt is the number of earlier attempts, so the screen and the results intent both show
     * attempt + 1; position is the index of the question now on screen.
     */
    int attempt = 0, position = 0;
    /**
     * The value 1 makes getQuestions shuffle both lists; any other value keeps server order.
     */
    private int shuffle = 0;
    ImageView iv_qnimg;
    CardView cv_imgroot;
    Button btn_prev, btn_next;
    CountDownTimer countDownTimer;
    List<QuizquestionModel> questionlist = new ArrayList<>();
    /**
     * Holds the options of every question in one flat list; each screen picks out its own options
     * by matching Qust_Id.
     */
    List<QuizOptionModel> optionsList = new ArrayList<>();
    /**
     * Updated on every countdown tick and subtracted from totalTimeInMillis in stopTimer to get
     * the time used.
     */
    private long timeRemainingInMillis = 0;
    private long totalTimeInMillis = 0;
    QuizOptionAdapter quizOptionAdapter;
    DBController dbController;
    /**
     * Set to true once an attempt has been saved, so that onStop and onDestroy do not send a
     * second, zero-score record.
     */
    private boolean isMethodCalled = false;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // All setup happens in initviews, and the question data only arrives later through the
        // async call it starts.
        initviews();
    }

    private void initviews() {
        // Closes any shared progress dialog left open by the previous screen before this one shows
        // its own.
        ProgressDialog.cancel();
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);

        ImageButton ib_home;
        ib_home = findViewById(R.id.ib_home);

        Intent intent = getIntent();
        quiz_id = intent.getStringExtra("quiz_id");
        // Expected in HH:MM:SS form and must not be null, because it is compared with equals and
        // split on ':' below.
        quiz_timer = intent.getStringExtra("quiz_timer");
        attempt = intent.getIntExtra("attempt", 0);
        Totalscore = intent.getStringExtra("Totalscore");
        Title = intent.getStringExtra("Title");
        passPer = intent.getStringExtra("passpercent");
        shuffle = intent.getIntExtra("shuffle", 0);
        rv_options = findViewById(R.id.rv_options);
        tv_attempt = findViewById(R.id.tv_attempt);
        qns_text = findViewById(R.id.qns_text);
        tot_qns = findViewById(R.id.tot_qns);
        btn_prev = findViewById(R.id.btn_prev);
        btn_next = findViewById(R.id.btn_next);
        no_of_qns = findViewById(R.id.no_of_qns);
        qns_mark = findViewById(R.id.qns_mark);
        iv_qnimg = findViewById(R.id.iv_qnimg);
        cv_imgroot = findViewById(R.id.cv_imgroot);
        timerTextView = findViewById(R.id.timerTextView);


        tv_title.setText("Quiz");
        ib_home.setVisibility(View.GONE);
        dbController = new DBController(getApplicationContext());
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        // Asynchronous: the first question is shown only from the response callback, so the screen
        // starts out empty.
        getQuestions();
        // The value "00:00:00" means an untimed quiz, in which case no timer is created and
        // stopTimer later returns its not-running text.
        if (!quiz_timer.equals("00:00:00")) {
            startTimer(quiz_timer);
        }
        tv_attempt.setText(String.valueOf(attempt + 1));

        menubtn.setOnClickListener(v -> {
            onBackPressed();
        });
        btn_next.setOnClickListener(v -> {
            // When offline, the NoInternetActivity screen is opened unless it is already the
            // active screen, and the tap is ignored.
            if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                    SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                return;
            }

            // On any question but the last this moves forward; on the last one (labelled Finish by
            // setdata) the same button submits.
            if (position < questionlist.size() - 1) {
                position++;
                setdata(position);
            } else {
                // Selections are collected through a new adapter built over the full option and
                // question lists, not through the adapter that is bound to the RecyclerView.
                quizOptionAdapter = new QuizOptionAdapter(optionsList, questionlist);
                List<QuizOptionModel> selectedOptions = quizOptionAdapter.getSelectedOptions();
                // Collapses the selected options to distinct question ids, so a question with two
                // picked options counts once. For example, with 3 questions and picks on Q1 (two
                // options) and Q2, the set size is 2, not 3, and the Incomplete Quiz dialog is
                // shown.
                Set<String> answeredQuestions = new HashSet<>();
                for (QuizOptionModel option : selectedOptions) {
                    answeredQuestions.add(option.getQust_Id());
                }
                if (answeredQuestions.size() == questionlist.size()) {

                    // The score is computed before the dialog, from the selections as they stand
                    // at the moment Finish is tapped.
                    double score = calculateScore(selectedOptions, questionlist);
                    // Show confirmation dialog
                    new AlertDialog.Builder(QuizActivity.this)
                            .setTitle("Quiz Submit")
                            .setMessage("Would you like to submit the quiz?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress dialog cannot be cancelled, so it stays up for
                                    // the whole 2-second wait before the save and the move to the
                                    // results screen.
                                    showProgressDialog();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            // stopTimer is evaluated first, which freezes the time
                                            // used that is sent; mode 1 makes saveQuiz send one
                                            // row per selected answer.
                                            saveQuiz(Constant.DIVISION_CODE, stopTimer(), score, 1);
                                            // Must be set before finish(), because finishing
                                            // triggers onStop and onDestroy, which would otherwise
                                            // save a zero-score attempt on top of this one.
                                            isMethodCalled = true;

                                            dismissProgressDialog();
                                            Intent intent1 = new Intent(QuizActivity.this, QuizResultsActivity.class);
                                            // The cast drops any fraction, so a partial-credit
                                            // score of 7.5 is shown as 7.
                                            intent1.putExtra("your_score", (int) score);
                                            intent1.putExtra("attempts", attempt + 1);
                                            intent1.putExtra("total_questions", questionlist.size());
                                            intent1.putExtra("totalscore", Totalscore);
                                            intent1.putExtra("Title", Title);
                                            intent1.putExtra("quiz_id", quiz_id);
                                            intent1.putExtra("passPer", passPer);
                                            intent1.putExtra("quiz_timer", quiz_timer);
                                            // Passes the incoming attempt_retake extra through
                                            // unchanged.
                                            intent1.putExtra("attempt_retake", getIntent().getStringExtra("attempt_retake"));

                                            setResult(RESULT_OK, intent1);
                                            startActivity(intent1);
                                            finish();
                                        }
                                    }, 2000);  // Delay for 2000 milliseconds (2 seconds)

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // User clicked No button
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(R.drawable.quiz)
                            .show();

                } else {
                    // Handle case when some questions are not answered
                    new AlertDialog.Builder(QuizActivity.this)
                            .setTitle("Incomplete Quiz")
                            .setMessage("Please answer all the questions before submitting.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // User clicked OK button
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(R.drawable.choose)
                            .show();
                }
            }
        });
        // Shares the same offline check as Next; on the first question a toast is shown instead of
        // moving.
        btn_prev.setOnClickListener(v -> {
            if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                    SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                return;
            }
            if (position > 0) {
                position--;
                setdata(position);
            } else {
                Toast.makeText(this, "This is the first question.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called from setdata each time a question with an image is shown, replacing the image's click
     * listener so that a tap opens that question's image in a full dialog.
     */
    private void imageClickPreview(ImageView i1, String imgstr) {
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure while building the dialog is only printed, and the tap then does
                // nothing.
                try {
                    Context context = v.getContext();

                    // Initialize dialog and its views
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_image_preview);

                    TextView tv_title = dialog.findViewById(R.id.tv_title);
                    ImageButton menubtn = dialog.findViewById(R.id.menubtn);
                    ImageView dialogImageView = dialog.findViewById(R.id.dialog_image_view);
                    ImageButton closeButton = dialog.findViewById(R.id.close_button);
                    tv_title.setText("Image Preview");
                    // The dialog layout's menu button is hidden; only the close button dismisses
                    // it.
                    menubtn.setVisibility(View.INVISIBLE);
                    // Load the quiz image into the preview
                    Glide.with(context).load(ApiClient.BASE_PRODUCT_IMG_QUIZ + imgstr).placeholder(R.drawable.product_place_holder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(dialogImageView);
                    // Set up the close button listener
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // Show the dialog
                    dialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startTimer(String time) {
        // Parse time string into milliseconds
        String[] timeParts = time.split(":");
        // Converts to milliseconds, e.g. "00:10:30" gives (0 + 600 + 30) * 1000 = 630000 ms. The
        // sum is worked out in int before it is stored in the long field.
        totalTimeInMillis = (Integer.parseInt(timeParts[0]) * 3600 +
                Integer.parseInt(timeParts[1]) * 60 +
                Integer.parseInt(timeParts[2])) * 1000;

        // Ticks once a second; each tick redraws the label and records the time left.
        countDownTimer = new CountDownTimer(totalTimeInMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                timeRemainingInMillis = millisUntilFinished;

                // Extract hours, minutes, and seconds from the milliseconds
                long hours = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                long minutes = (millisUntilFinished / (1000 * 60)) % 60;
                long seconds = (millisUntilFinished / 1000) % 60;

                // Format the time string
                String timeFormatted = formatTime(hours, minutes, seconds);
                // Update TextView with the formatted time
                timerTextView.setText(timeFormatted);
            }

            // On time-out, whatever is selected is scored without the all-answered check that the
            // Finish button applies.
            public void onFinish() {
                quizOptionAdapter = new QuizOptionAdapter(optionsList, questionlist);
                List<QuizOptionModel> selectedOptions = quizOptionAdapter.getSelectedOptions();
                double score = calculateScore(selectedOptions, questionlist);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // If the device is offline when the 2-second delay ends, nothing
                                // is saved and the screen stays open.
                                if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                                        SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                                    startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                                    return;
                                }
                                // Timer has already finished, so the time used comes from the
                                // remaining time recorded on its last tick.
                                saveQuiz(Constant.DIVISION_CODE, stopTimer(), score, 1);
                                isMethodCalled = true;

                                Intent intent = new Intent(QuizActivity.this, QuizResultsActivity.class);
                                intent.putExtra("your_score", (int) score);
                                intent.putExtra("attempts", attempt + 1);
                                intent.putExtra("total_questions", questionlist.size());
                                intent.putExtra("totalscore", Totalscore);
                                intent.putExtra("Title", Title);
                                intent.putExtra("quiz_id", quiz_id);
                                intent.putExtra("passPer", passPer);
                                intent.putExtra("quiz_timer", quiz_timer);
                                intent.putExtra("attempt_retake", getIntent().getStringExtra("attempt_retake"));

                                startActivity(intent);
                                finish();
                            }
                        },
                        2000);  // Delay for 2000 milliseconds (2 seconds)

            }
        }.start();
    }

    /**
     * Returns the time used as HH:MM:SS. For example, with a total of 600000 ms and 450000 ms
     * remaining it returns "00:02:30". Cancelling here stops further ticks, so
     * timeRemainingInMillis no longer changes after the call.
     */
    public String stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();

            // Calculate time used
            long timeUsedInMillis = totalTimeInMillis - timeRemainingInMillis;
            long hours = (timeUsedInMillis / (1000 * 60 * 60)) % 24;
            long minutes = (timeUsedInMillis / (1000 * 60)) % 60;
            long seconds = (timeUsedInMillis / 1000) % 60;

            // Format the time used as a string
            String timeUsed = formatTimedet(hours, minutes, seconds);
            Log.d("Timer", "Timer stopped with time used: " + timeUsed);

            return timeUsed;
        } else {
            // For untimed quizzes this text is what saveQuiz sends as attempt_duration.
            return "Timer was not running";
        }
    }

    /**
     * Builds a fresh dialog each time; the transparent window background lets only the inflated
     * progress layout show.
     */
    private void showProgressDialog() {
        progressDialog = new Dialog(this);
        LayoutInflater inflater = getLayoutInflater();
        View progress= inflater.inflate(R.layout.progress_dialog, null);
        TextView progress_message = progress.findViewById(R.id.progress_message);
        progress_message.setText("Submitting your quiz...");
        progressDialog.setContentView(progress);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Guarded so that a dialog that was never shown, or is already closed, does not fail on
        // dismiss.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Zero-padded form used for the duration sent to the server, unlike formatTime, which is only
     * for the on-screen countdown.
     */
    private String formatTimedet(long hours, long minutes, long seconds) {
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Leaves out zero parts, so 60000 ms left gives "1 min"; when all three parts are zero the
     * result is an empty string.
     */
    private String formatTime(long hours, long minutes, long seconds) {
        StringBuilder formattedTime = new StringBuilder();

        if (hours > 0) {
            formattedTime.append(hours).append(" hr ");
        }
        if (minutes > 0) {
            formattedTime.append(minutes).append(" min ");
        }
        if (seconds > 0) {
            formattedTime.append(seconds).append(" sec");
        }

        return formattedTime.toString().trim();
    }

    private void getQuestions() {
        ProgressDialog.show(getApplicationContext());
        // Clearing both lists first keeps a repeated load from appending duplicates.
        optionsList.clear();
        questionlist.clear();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getquizdet("get/quizquestions", Constant.DIVISION_CODE, quiz_id, Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // The body can be read only once, so it is kept as a string for parsing.
                        String jsonString = response.body().string();
                        if (!jsonString.isEmpty()) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);
                                // Questions and options come as two sibling top-level arrays,
                                // "Question" and "Options", linked by Qust_Id.
                                JSONArray jsonArray = jsonObject.getJSONArray("Question");
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        QuizquestionModel questionModel = new QuizquestionModel();

                                        // Set data for QuizquestionModel based on your JSON keys
                                        if (object.has("Qust_Id")) {
                                            questionModel.setQust_Id(object.getString("Qust_Id"));// Id
                                        }
                                        if (object.has("Quiz_Id")) {
                                            questionModel.setQuiz_Id(object.getString("Quiz_Id"));// Id
                                        }

                                        if (object.has("Qust_Type")) {
                                            questionModel.setQust_Type(object.getString("Qust_Type"));// Type
                                        }
                                        if (object.has("Question")) {
                                            questionModel.setQuestion(object.getString("Question"));
                                        }
                                        if (object.has("Qust_Points")) {
                                            questionModel.setQust_Points(object.getString("Qust_Points"));
                                        }
                                        if (object.has("Quiz_Image")) {
                                            questionModel.setQuiz_Image(object.getString("Quiz_Image"));
                                        }


                                        // Parsing options array from JSON
                                        JSONArray optionsArray = jsonObject.getJSONArray("Options");
                                        for (int j = 0; j < optionsArray.length(); j++) {
                                            JSONObject optionObject = optionsArray.getJSONObject(j);

                                            // getString throws if an option entry lacks Qust_Id;
                                            // that JSONException aborts the whole parse and shows
                                            // the parse-failure toast.
                                            String od = optionObject.getString("Qust_Id");
                                            if (od.equals(questionModel.getQust_Id())) {
                                                QuizOptionModel optionModel = new QuizOptionModel();
                                                if (optionObject.has("Qust_Id")) {
                                                    optionModel.setQust_Id(optionObject.getString("Qust_Id"));
                                                }
                                                if (optionObject.has("Quiz_Id")) {
                                                    optionModel.setQuiz_Id(optionObject.getString("Quiz_Id"));
                                                }
                                                if (optionObject.has("Ans_Id")) {
                                                    optionModel.setAns_Id(optionObject.getString("Ans_Id"));
                                                }
                                                if (optionObject.has("Quiz_Option_val")) {
                                                    optionModel.setQuiz_Option_val(optionObject.getString("Quiz_Option_val"));
                                                }
                                                if (optionObject.has("Crt_Value")) {
                                                    // Crt_Value 1 marks a correct option;
                                                    // calculateScore, getCorrectOptionsCount and
                                                    // saveQuiz all test for exactly 1.
                                                    optionModel.setCrt_Value(optionObject.getInt("Crt_Value"));
                                                }
                                                if (optionObject.has("Option_Image")) {
                                                    optionModel.setOption_Image(optionObject.getString("Option_Image"));
                                                }
                                                optionsList.add(optionModel);
                                            }
                                        }

                                        questionlist.add(questionModel);
                                        // When shuffling is on, both lists are reshuffled after
                                        // each question is appended, so the final order is random
                                        // for questions and for the flat option list alike.
                                        if (shuffle == 1) {
                                            Collections.shuffle(optionsList);
                                            Collections.shuffle(questionlist);
                                        }

                                        questionModel.setOptionsList(optionsList);
                                    }

                                    // Runs only after every question has been parsed, so that
                                    // setdata can already see the full list size for the counter
                                    // and the Finish label.
                                    setdata(0);
                                    ProgressDialog.cancel();
                                } else {
                                    // An empty question array leaves the screen without content;
                                    // only a toast is shown.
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On network failure the spinner is closed and a toast shown; the questions are
                // not fetched again automatically.
                call.cancel();
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Out-of-range positions are ignored, so a call made before the questions load does nothing.
     */
    private void setdata(int pos) {
        if (questionlist.size() > pos && pos >= 0) {
            tot_qns.setText(String.valueOf(questionlist.size()));
            QuizquestionModel questionModel = questionlist.get(pos);
            qns_text.setText(questionModel.getQuestion());
            no_of_qns.setText(String.valueOf(pos + 1));
            // Shows the question's point value in parentheses, e.g. "(5) ".
            qns_mark.setText("(" + questionModel.getQust_Points() + ") ");

            // The image card is shown only when the question has a non-empty image name; otherwise
            // it is hidden so that an earlier question's image does not stay on screen.
            if (questionModel.getQuiz_Image() != null && !questionModel.getQuiz_Image().isEmpty()) {
                cv_imgroot.setVisibility(View.VISIBLE);
                Glide.with(iv_qnimg.getContext())
                        .load(ApiClient.BASE_PRODUCT_IMG_QUIZ + questionModel.getQuiz_Image())
                        .placeholder(R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(iv_qnimg);
                imageClickPreview(iv_qnimg, questionModel.getQuiz_Image());
            } else {
                cv_imgroot.setVisibility(View.GONE);
            }


            // The last question relabels Next as Finish, which matches the submit branch in the
            // Next listener.
            if (pos == questionlist.size() - 1) {
                btn_next.setText("Finish");
            } else {
                btn_next.setText("Next");
            }

            // Picks this question's options out of the flat list, keeping their order in
            // optionsList, which may be shuffled.
            List<QuizOptionModel> list = new ArrayList<>();
            for (QuizOptionModel option : optionsList) {
                String od = option.getQust_Id();
                if (questionModel.getQust_Id().equals(od)) {
                    list.add(option);
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(QuizActivity.this);
            rv_options.setLayoutManager(layoutManager);
            // A new adapter is created on every move, so the option list is rebuilt for each
            // question shown.
            quizOptionAdapter = new QuizOptionAdapter(getApplicationContext(), list, questionlist);
            // Type "2" is passed as 2, the multi-answer type that calculateScore splits points
            // for; every other type value is passed as 1.
            quizOptionAdapter.setQuestType("2".equals(questionModel.getQust_Type()) ? 2 : 1);
            quizOptionAdapter.setSelectedOption(pos);
            rv_options.setAdapter(quizOptionAdapter);
        }
    }

    /**
     * Adds up points over all questions from the given options. Type "2" questions earn a share of
     * their points for each correct option picked, and other types earn full points for each
     * picked correct option. A missing or non-numeric Qust_Points makes parseDouble throw, and
     * nothing here catches it.
     */
    private double calculateScore(List<QuizOptionModel> selectedOptions, List<QuizquestionModel> questions) {
        double score = 0;

        for (QuizquestionModel question : questions) {
            String qustId = question.getQust_Id();
            double questionPoint;
            // Check if the question type is 2
            if (question.getQust_Type().equals("2")) {
                // Calculate point of each correct option

                questionPoint = Double.parseDouble(question.getQust_Points()) / getCorrectOptionsCount(qustId);
            } else {
                questionPoint = Double.parseDouble(question.getQust_Points());
            }

            // totalCorrectCount counts the correct options present in the list whether picked or
            // not; correctCount counts only those that are also marked selected.
            int totalCorrectCount = 0;
            int correctCount = 0;
            for (QuizOptionModel option : selectedOptions) {
                if (option.getQust_Id().equals(qustId) && option.getCrt_Value() == 1) {
                    totalCorrectCount++;
                }
            }
            for (QuizOptionModel option : selectedOptions) {
                if (option.getQust_Id().equals(qustId) && option.getCrt_Value() == 1 && option.isSelected()) {
                    correctCount++;
                }
            }

            // Accumulate score based on the question type
            if (question.getQust_Type().equals("2")) {
                // Wrong picks take nothing away, e.g. 4 points, 2 correct, one correct and one
                // wrong picked gives 2.0.
                if (totalCorrectCount > 0) {
                    score += questionPoint * correctCount;
                }
            } else {
                // Logic for question type other than 2
                for (QuizOptionModel option : selectedOptions) {
                    // Apart from adding up the score, this loop records the attempted answer and
                    // the earned and possible points on each option; saveQuiz later sends these
                    // fields. Type "2" questions do not set them here.
                    if (option.getQust_Id().equals(qustId)) {
                        if (option.getCrt_Value() == 1 && option.isSelected()) {
                            option.setAttempt_Crt_Value(option.getQuiz_Option_val());
                            option.setActualqustionPoints(question.getQust_Points());
                            option.setQustionPoints(question.getQust_Points());
                            score += questionPoint;
                        } else {
                            // Wrong or unselected option scores zero
                            option.setQustionPoints(String.valueOf(0));
                            option.setActualqustionPoints(question.getQust_Points());
                            option.setAttempt_Crt_Value(option.getQuiz_Option_val());
                        }

                    }
                }
            }
        }
        return score;
    }

    /**
     * Posts one attempt record. With i equal to 1 it sends a row per selected answer; any other
     * value sends a zero-filled row for every option. The current score and time used are sent
     * either way.
     */
    private void saveQuiz(String divisionCode, String time_used, double score, int i) {
        if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            return;
        }
        try {
            ProgressDialog.showWithText(getApplicationContext(),
                    getString(R.string.data_loading));

            // Only the first code of a comma-separated list is used, e.g. "A, B" becomes "A"; that
            // trimmed value is also sent as the request parameter.
            if (divisionCode.contains(",")) {
                String[] parts = divisionCode.split(",");
                divisionCode = parts[0].trim();
            }
            DateTimeFormatter formatter = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            }
            // Stays null below API 26, and JSONObject.put with a null value removes the key, so
            // older devices send no createdDate at all.
            String createdDate = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createdDate = LocalDateTime.now().format(formatter);
            }

            JSONArray jsonArray = new JSONArray();

            if (i == 1) {
                // Create a map for faster lookup
                Map<String, QuizOptionModel> optionsMap = new HashMap<>();
                for (QuizOptionModel option : optionsList) {
                    optionsMap.put(option.getQust_Id(), option);
                }

                // Reads the adapter most recently assigned to the field, which in both submit
                // paths is the one just built over the full lists.
                List<QuizOptionModel> selectedOptions = quizOptionAdapter.getSelectedOptions();

                // One row per selected option, so a multi-answer question can produce several rows
                // with the same qust_id.
                for (int pos = 0; pos < selectedOptions.size(); pos++) {
                    QuizOptionModel selectedOption = selectedOptions.get(pos);
                    String questionId = selectedOption.getQust_Id();

                    if (optionsMap.containsKey(questionId)) {
                        QuizOptionModel attemptedOption = optionsMap.get(questionId);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("quiz_id", selectedOption.getQuiz_Id());
                        jsonObject.put("qust_id", selectedOption.getQust_Id());
                        jsonObject.put("attempt_answerid", selectedOption.getAns_Id());
                        jsonObject.put("attempt_answer", selectedOption.getAttempt_Crt_Value());
                        jsonObject.put("attempt_score", selectedOption.getQustionPoints());

                        // The first correct option found for the question is sent as the actual
                        // answer, even when the question has more than one correct option.
                        QuizOptionModel correctOption = null;
                        for (QuizOptionModel option : optionsList) {
                            if (option.getQust_Id().equals(selectedOption.getQust_Id()) && option.getCrt_Value()==1) {
                                correctOption = option;
                                break;
                            }
                        }

                        if (correctOption != null && attemptedOption != null) {
                            jsonObject.put("actual_answer", correctOption.getQuiz_Option_val());
                            jsonObject.put("actual_answerid", correctOption.getAns_Id());
                            jsonObject.put("actual_score", selectedOption.getActualqustionPoints());

                        } else {
                            // Placeholder values are sent when the question has no option marked
                            // correct.
                            jsonObject.put("actual_answer", "");
                            jsonObject.put("actual_answerid", 0);
                            jsonObject.put("actual_score", 0);
                        }
                        jsonArray.put(jsonObject);
                    }
                }
            } else {
                // Every option produces its own zero-filled row, so a question with four options
                // sends four rows carrying the same quiz_id and qust_id.
                for (QuizOptionModel option : optionsList) {
                    // Create JSON object for each option
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("quiz_id", option.getQuiz_Id());
                    jsonObject.put("qust_id", option.getQust_Id());
                    jsonObject.put("attempt_answerid", 0);
                    jsonObject.put("attempt_answer", "");
                    jsonObject.put("attempt_score", 0);

                    jsonObject.put("actual_answer", "");
                    jsonObject.put("actual_answerid", 0);
                    jsonObject.put("actual_score", 0);

                    jsonArray.put(jsonObject);
                }
            }

            // Create JSON object for the main data
            JSONObject mainObject = new JSONObject();
            mainObject.put("divisionCode", divisionCode);
            mainObject.put("sf_code", Constant.SF_CODE);
            mainObject.put("createdDate", createdDate);
            mainObject.put("quiz_id", quiz_id);

            mainObject.put("attempt_duration", time_used);
            mainObject.put("total_score", score);
            // Always sent as 1, including the zero-score records saved from onStop and onDestroy.
            mainObject.put("attempt_status", 1);

            mainObject.put("quiz_data", jsonArray);

            JSONArray mainArray = new JSONArray();
            mainArray.put(mainObject);
            Log.d("saveQuiz details", mainArray.toString());
            // Fire-and-forget: the screen may already be finishing while this runs, and the
            // callbacks only close the shared progress dialog or show a toast.
            ApiClient.getClient().create(ApiInterface.class).saveuserDetails(Constant.toRequestBody(mainArray), "save/quizdetails", divisionCode, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // On an HTTP error body() is null; the resulting exception is caught by
                        // the outer catch, which closes the progress dialog.
                        String jsonString = response.body().string();
                        if (jsonString != null) {
                            try {
                                JSONObject jsonResponse = new JSONObject(jsonString);
                                // A missing success key throws JSONException, which the inner
                                // catch handles by closing the progress dialog.
                                boolean success = jsonResponse.getBoolean("success");
                                if (success) {
                                    ProgressDialog.cancel();
                                } else {
                                    // Handle unsuccessful response
                                    if (jsonResponse.has("Msg")) {
                                        String message = jsonResponse.getString("Msg");
                                        Log.e("msg", message);
                                    } else {
                                        ProgressDialog.cancel();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialog.cancel();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Response: null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the attempt is not retried or stored locally; only a toast is
                    // shown.
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the correct options a question has across the full option list; calculateScore
     * divides a type "2" question's points by this count.
     */
    private int getCorrectOptionsCount(String qustId) {
        int selectionCount = 0;
        for (QuizOptionModel option : optionsList) {
            if (option.getQust_Id().equals(qustId) && option.getCrt_Value() == 1) {
                selectionCount++;
            }
        }
        return selectionCount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first stops ticks and the time-out submit from firing against a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // When offline, the screen returns before saving, so no attempt record is sent from here.
        if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            return;
        }
        // Reached only if neither Finish nor the time-out saved the attempt; a zero score with
        // placeholder rows is then recorded.
        if (!isMethodCalled) {
            saveQuiz(Constant.DIVISION_CODE, stopTimer(), 0, 0);
            isMethodCalled = true;
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same offline rule as onDestroy; the save below runs only when the device is online.
        if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
            startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
            return;
        }
        // Leaving the screen in any way, such as Home or another app coming forward, records a
        // zero-score attempt and closes the quiz, so it cannot be resumed.
        if (!isMethodCalled) {
            saveQuiz(Constant.DIVISION_CODE, stopTimer(), 0, 0);
            isMethodCalled = true;
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Yes closes the screen without submitting, and the onStop that finish() brings on then
        // records the zero-score attempt, because isMethodCalled is still false.
        new AlertDialog.Builder(QuizActivity.this).setTitle("Exit Quiz").setMessage("Do you really want to exit? You will lose your attempt.").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!Constant.isNetworkAvailable(getApplicationContext()) &&
                        SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                    startActivity(new Intent(getApplicationContext(), NoInternetActivity.class));
                    // When offline, the Yes tap opens NoInternetActivity and leaves the quiz open.
                    return;
                }
                Intent resultIntent = new Intent();
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setIcon(R.drawable.quiz).show();
    }
}
