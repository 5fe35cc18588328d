/*
 * Shows a quiz leaderboard for one quiz and one month, fetched from a remote API for the first
 * listed division code. On start it loads the quiz list and takes the first quiz's title, id, pass
 * percentage and total score as defaults. It then requests that quiz's leaderboard for the first
 * day of the current month. Picking another quiz through SelectionActivity, or another month
 * through the picker dialog, reruns the leaderboard request using the shared fields quiz_id,
 * passper, total_score and formattedDate. Each returned row becomes passing or non-passing by its
 * score as a percentage of the total score; each group is sorted, and passing players are listed
 * above non-passing ones.
 */
package com.melratix.sanfmcg.activity;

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

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.LeaderboardAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.LeaderboardModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.MonthYearPickerDialog;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuizLeaderBoardActivity extends AppCompatActivity {


    RecyclerView rvQuizleaderboard;
    DBController dbController;
    TextView tvDate, tvQuizTitle;
    LinearLayout leaderboardContainer;
    CardView cv_Quiz;
    /**
     * Rows handed to the adapter: sorted passing players first, then sorted non-passing players.
     * It is rebuilt on each leaderboard response.
     */
    List<LeaderboardModel> playerList = new ArrayList<>();

    /**
     * Request code for the quiz picker; onActivityResult only acts on a successful result that
     * carries this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Buckets filled while parsing a response and merged into playerList after sorting; they are
     * cleared before each request.
     */
    List<LeaderboardModel> passingPlayersList = new ArrayList<>();
    List<LeaderboardModel> nonPassingPlayersList = new ArrayList<>();

    /**
     * Passed to SelectionActivity as the "selectionList" extra. Every entry is built with type 2,
     * which onActivityResult checks to recognise a quiz choice.
     */
    ArrayList<SelectionModel> quizList = new ArrayList<>();
    /**
     * Maps a quiz id to {pass percentage, total score}. optInt stores 0 when a key is absent, and
     * a repeated id overwrites its earlier entry.
     */
    Map<String, int[]> quizScores = new HashMap<>();

    /**
     * Request date in dd-MM-yyyy form; the day is always set to 1, so it names a whole month.
     */
    String formattedDate;

    /**
     * quiz_id, passper and total_score start empty or zero and are seeded from the first quiz in
     * the list. A total_score still at 0 after that load stops the first leaderboard request.
     */
    String quiz_id = "";
    int passper = 0;
    int total_score = 0;
    LeaderboardAdapter leaderboardAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_leader_board);
        initViews();


    }

    /**
     * Binds views and listeners, computes the initial request date and starts the quiz-list load;
     * the leaderboard is fetched from that load's callback.
     */
    private void initViews() {
        ImageButton imgBack = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton imgViewCenter = findViewById(R.id.ib_home);
        cv_Quiz= findViewById(R.id.cv_Quiz);
        tvQuizTitle= findViewById(R.id.tv_quiztitle);
        tvDate = findViewById(R.id.tv_date);

        leaderboardContainer = findViewById(R.id.main);
        rvQuizleaderboard = findViewById(R.id.rv_quizleaderboard);
        dbController = new DBController(this);
        MonthYearPickerDialog dialog = new MonthYearPickerDialog();

        tvTitle.setText("Quiz Leaderboard");
        imgViewCenter.setVisibility(View.GONE);
        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Initialize the calendar instance
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (0 is January), which matches the index getMonthName
        // expects.
        int month = calendar.get(Calendar.MONTH);
        String monthName = getMonthName(month);
        // Both selection fields are still 0 on first creation, so the current month is used here.
        if (selectedYear == 0 && selectedMonth == 0) {
            // If not changed, use the first day of the current month
            calendar.set(year, month, 1);
        } else {
            // Otherwise, set date as the selected month and year
            calendar.set(selectedYear, selectedMonth, 1);
        }
        formattedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());

        tvDate.setText(String.format("%s %d", monthName, year));
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the quiz chooser; the chosen quiz comes back through onActivityResult with
        // ACTIVITY_REQUEST_CODE.
        cv_Quiz.setOnClickListener(v -> {
            Intent in = new Intent(this, SelectionActivity.class);
            in.putExtra("selectionList", quizList);
            startActivityForResult(in, ACTIVITY_REQUEST_CODE);
        });
        tvDate.setOnClickListener(v -> {
            showMonthYearPickerDialog();

        });
        // The leaderboard request needs quiz_id, passper and total_score, which are only known
        // once the quiz list has returned. A total_score of 0 is treated as missing details, and
        // it also keeps the percentage step in getLeaderboarddet from dividing by zero.
        getQuizList(new Runnable() {
            @Override
            public void run() {
                if (total_score != 0) {
                    getLeaderboarddet(formattedDate, passper, total_score);
                } else {
                    Toast.makeText(QuizLeaderBoardActivity.this, "Failed to retrieve quiz details", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Fetches the quizzes for the division, seeds the defaults from the first entry, fills
     * quizList and quizScores, then posts callback to the UI thread. The callback runs for any
     * successful array, including an empty one, but not on an HTTP error, a network failure or a
     * JSON error.
     */
    private void getQuizList(Runnable callback) {
        quizList.clear();

        // Only the first comma-separated code is sent; for example "D1, D2" becomes "D1".
        String divisionCodeString = Constant.DIVISION_CODE;
        if (divisionCodeString.contains(",")) {
            divisionCodeString = divisionCodeString.split(",")[0].trim();
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> apiCall = apiService.getQuizLList("get/quizlist", divisionCodeString);

        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        Log.e("respq", "" + responseBody);

                        try {
                            JSONArray jsonArray = new JSONArray(responseBody);

                            if (jsonArray.length() > 0) {
                                JSONObject firstObject = jsonArray.getJSONObject(0);

                                // Defaults are taken only when the first entry has Quiz_Title.
                                // Otherwise they keep their previous values, and on first load a
                                // total_score of 0 leads to the failure toast.
                                if (firstObject.has("Quiz_Title")) {
                                    String quizTitle = firstObject.getString("Quiz_Title");
                                    tvQuizTitle.setText(quizTitle);
                                    quiz_id = firstObject.getString("Quiz_id");
                                    passper = firstObject.getInt("Quiz_passPer");
                                    total_score = firstObject.getInt("total_score");

                                }

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws JSONException when an entry lacks
                                    // Quiz_Title or Quiz_id. That ends the loop in the catch
                                    // below, and the callback is skipped.
                                    SelectionModel selectionModel = new SelectionModel(
                                            jsonObject.getString("Quiz_Title"),
                                            jsonObject.getString("Quiz_id"),
                                            2
                                    );
                                    quizList.add(selectionModel);
                                    quizScores.put(jsonObject.getString("Quiz_id"), new int[]{jsonObject.optInt("Quiz_passPer"), jsonObject.optInt("total_score")});
                                }

                                runOnUiThread(callback);
                            } else {
                                Toast.makeText(getApplicationContext(), "No quizzes available", Toast.LENGTH_SHORT).show();
                                runOnUiThread(callback);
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
     * selectedYear and selectedMonth both at 0 mean no month has been picked yet. Picking January
     * still counts as a pick, because the year is nonzero. selectedMonth is used as a zero-based
     * Calendar month.
     */
    private int selectedYear = 0;  // Initialize as 0, meaning no year has been selected
    private int selectedMonth = 0;
    /**
     * Recomputes formattedDate and the header text. The picker listener stores its selection
     * before calling this, so from there the selected month and year are used. The label is built
     * from the arguments passed in.
     */
    private void updateDisplayedDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        if (selectedYear == 0 && selectedMonth == 0) {
            // If not changed, use the given month and year
            calendar.set(year, month, 1);
        } else {
            // Otherwise, set date as the selected month and year
            calendar.set(selectedYear, selectedMonth, 1);
        }
        String monthName = getMonthName(month);
        formattedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.getTime());

        tvDate.setText(String.format("%s %d", monthName, year));


    }
    /**
     * Shows the month-year picker. On a pick it stores the selection, refreshes the header and
     * formattedDate, and reloads the leaderboard for the current quiz_id with the stored passper
     * and total_score.
     */
    private void showMonthYearPickerDialog() {
        MonthYearPickerDialog dialog = new MonthYearPickerDialog();

        // Set the initial date to the currently selected date
        dialog.setInitialDate(selectedYear, selectedMonth + 1);

        // Set up the listener to handle the date selection
        dialog.setListener((year, month) -> {
            // Update displayed date in the UI
            selectedYear = year;
            selectedMonth = month;

            updateDisplayedDate(year, month);
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.set(selectedYear, selectedMonth, 1);
            // This local formattedDate shadows the field and holds the same first-of-month value
            // that updateDisplayedDate just stored there.
            String formattedDate = sdfDate.format(calendar.getTime());
            runOnUiThread(() -> getLeaderboarddet(formattedDate,passper,total_score));

        });

        // Show the dialog
        dialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Helper method to get the month name from the month number (0 - 11).
     */
    private String getMonthName(int month) {
        // Index 0 is January; a month outside 0 to 11 throws ArrayIndexOutOfBoundsException.
        String[] monthNames = {
                "January", "February", "March", "April", "May", "June",
                "July", "August", "September", "October", "November", "December"
        };
        return monthNames[month];
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or other results go to the superclass untouched.
        if (resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A missing Intent is ignored. Any exception while reading extras is only printed, leaving
        // the current quiz unchanged.
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            if (data == null) return;
            try {
                // A missing "type" extra defaults to 1. Only type 2, a quiz choice, changes state
                // and reloads.
                int selectionType = 1;
                if (data.hasExtra("type")) {
                    selectionType = data.getIntExtra("type", 1);
                }
                String selectedName = "";
                if (data.hasExtra("name")) {
                    selectedName = data.getStringExtra("name");
                }
                String selectedId = "";
                if (data.hasExtra("id")) {
                    selectedId = data.getStringExtra("id");
                }
                if (selectionType == 2) {
                    tvQuizTitle.setText(selectedName);
                    quiz_id = selectedId;

                    // passper and total_score are taken from the selected quiz's entry in the
                    // list, so the pass split for this quiz uses its own numbers.
                    int[] scores = quizScores.get(selectedId);
                    // An id not found in quizScores keeps the previous quiz's passper and
                    // total_score.
                    if (scores != null) {
                        passper = scores[0];
                        total_score = scores[1];
                    }
                    // formattedDate still holds the most recently chosen month, so the new quiz
                    // loads for that same month.
                    getLeaderboarddet(formattedDate, passper, total_score);

                }



            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Attaches a fresh adapter over playerList without setting a layout manager.
     */
    private void updateUI() {
        // Pass the single playerList to the adapter
        LeaderboardAdapter adapter = new LeaderboardAdapter(this, playerList);
        rvQuizleaderboard.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Requests the rows for the division, the field quiz_id and the given date, then splits them
     * by the passPer and totalScore arguments, sorts them and shows them. Every exit path,
     * including failures, cancels the progress dialog.
     */
    private void getLeaderboarddet(String date, int passPer, int totalScore) {
        // Cleared before the request so rows from an earlier quiz or month are not mixed into the
        // new result.
        playerList.clear();
        passingPlayersList.clear();
        nonPassingPlayersList.clear();

        ProgressDialog.showWithText(this, getResources().getString(R.string.data_loading));

        String divisionCodeString = Constant.DIVISION_CODE;
        if (divisionCodeString.contains(",")) {
            divisionCodeString = divisionCodeString.split(",")[0].trim();
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> apiCall = apiService.getLeaderboarddet(
                "get/quizleaderboarddets",
                divisionCodeString,
                quiz_id,
                date
        );

        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        Log.e("respq", "" + responseBody);

                        // An empty body is handled the same way as an empty array.
                        if (!responseBody.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(responseBody);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String sfName = jsonObject.getString("sf_name");
                                        String sfCode = jsonObject.getString("SF_Code");
                                        int maxTotalScore = jsonObject.getInt("Max_Total_Score");
                                        int maxNoOfAttempts = jsonObject.getInt("Max_No_Of_Attempts");

                                        // Integer division truncates. For example, a score of 7
                                        // out of 9 gives 700 / 9 = 77, so with passPer 78 that
                                        // player does not pass. A totalScore of 0 throws
                                        // ArithmeticException, which the outer catch handles by
                                        // cancelling the progress dialog without a toast.
                                        int percentage = (maxTotalScore * 100) / totalScore;

                                        LeaderboardModel playerModel = new LeaderboardModel(sfName, maxTotalScore, maxNoOfAttempts, sfCode);

                                        // The threshold is inclusive: a percentage equal to
                                        // passPer counts as passing.
                                        if (percentage >= passPer) {
                                            passingPlayersList.add(playerModel);
                                        } else {
                                            nonPassingPlayersList.add(playerModel);
                                        }
                                    }


                                    // Each group is sorted before merging, so every passing player
                                    // stays above every non-passing one, however many attempts
                                    // they took.
                                    sortLeaderboardLists();
                                    playerList.addAll(passingPlayersList);
                                    playerList.addAll(nonPassingPlayersList);
                                    updateRecyclerView();
                                    ProgressDialog.cancel();
                                } else {
                                    // An empty array clears the shown list and shows a toast
                                    // instead of rows.
                                    showNoDataAvailableMessage();
                                    ProgressDialog.cancel();
                                }
                            } catch (JSONException e) {
                                // Rows already parsed stay in the buckets and are not merged, so
                                // playerList remains empty after a parse error.
                                e.printStackTrace();
                                Toast.makeText(QuizLeaderBoardActivity.this, "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                                ProgressDialog.cancel();
                            }
                        } else {
                            showNoDataAvailableMessage();
                            ProgressDialog.cancel();
                        }
                    } else {
                        Toast.makeText(QuizLeaderBoardActivity.this, "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                        ProgressDialog.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(QuizLeaderBoardActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Both groups rank fewer attempts first. On equal attempts, the higher score comes first.
     */
    private void sortLeaderboardLists() {
        // Worked example: A (2 attempts, score 8), B (3 attempts, score 10) and C (2 attempts,
        // score 9) sort as C, A, B. Attempts decide first, and score breaks the tie between C and
        // A.
        Collections.sort(passingPlayersList, (o1, o2) -> {
            if (o1.getAttempts() != o2.getAttempts()) {
                return Integer.compare(o1.getAttempts(), o2.getAttempts());
            } else {
                return Integer.compare(o2.getScore(), o1.getScore());
            }
        });

        Collections.sort(nonPassingPlayersList, (o1, o2) -> {
            if (o1.getAttempts() != o2.getAttempts()) {
                return Integer.compare(o1.getAttempts(), o2.getAttempts());
            } else {
                return Integer.compare(o2.getScore(), o1.getScore());
            }
        });
    }

    /**
     * Sets a vertical layout manager and a new adapter over playerList on every load, so the list
     * is drawn again from the top.
     */
    private void updateRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvQuizleaderboard.setLayoutManager(layoutManager);

        LeaderboardAdapter adapter = new LeaderboardAdapter(this, playerList);
        rvQuizleaderboard.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void showNoDataAvailableMessage() {
        // Clearing playerList and notifying the existing adapter removes the rows of the previous
        // result from the screen.
        playerList.clear();
        // No adapter is set yet when the first load returns no data
        if (rvQuizleaderboard.getAdapter() != null) {
            rvQuizleaderboard.getAdapter().notifyDataSetChanged();
        }
        Toast.makeText(this, "No data available", Toast.LENGTH_SHORT).show();
    }

}
