/*
 * Shows a monthly quiz leaderboard. It loads the quiz list for the first division code, takes the
 * first quiz as the default, and fetches each row's Max_Total_Score and Max_No_Of_Attempts for
 * that quiz and the shown month. A quiz picked in SelectionActivity returns through
 * onActivityResult, and a month picked in MonthYearPickerDialog returns through its listener. Both
 * reload through getLeaderboarddet and share the fields quiz_id, formattedDate, passper and
 * total_score. The first leaderboard load waits for the quiz list, because the total score that
 * each row is divided by comes from that response.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.LeaderboardAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.LeaderboardModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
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

public class QuizLeaderboardFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Sent with the SelectionActivity request and matched again in onActivityResult, so a result
     * is only applied when it comes back with this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    CardView cv_Quiz;
    TextView tvQuizTitle, tvDate;
    LinearLayout leaderboardContainer;
    RecyclerView rvQuizleaderboard;
    List<LeaderboardModel> playerList = new ArrayList<>();
    ArrayList<SelectionModel> quizList = new ArrayList<>();
    /**
     * Maps a quiz id to {pass percentage, total score}, so that a quiz picked later can be scored
     * against its own figures. It is never cleared, and reloading the list overwrites entries that
     * have the same id.
     */
    Map<String, int[]> quizScores = new HashMap<>();
    DBController dbController;
    LeaderboardAdapter leaderboardAdapter;
    /**
     * Both split lists are cleared and rebuilt on each leaderboard load, then merged into
     * playerList with passing rows first.
     */
    List<LeaderboardModel> passingPlayersList = new ArrayList<>();
    List<LeaderboardModel> nonPassingPlayersList = new ArrayList<>();
    /**
     * Stays empty until the quiz list arrives with a first entry that has a title.
     * getLeaderboarddet sends this field, not a parameter, as the quiz id.
     */
    String quiz_id = "";
    /**
     * Holds the first day of the shown month as dd-MM-yyyy. The day is always 01 because the
     * calendar is set to day 1. A later quiz change reuses it, so the chosen month persists across
     * quiz changes.
     */
    String formattedDate;
    int passper = 0, total_score = 0;
    /**
     * A value of 0 for both means no month has been picked yet. selectedMonth uses Calendar's
     * zero-based numbering, so 0 is January.
     */
    private int selectedYear = 0;
    private int selectedMonth = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_leaderboard, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        cv_Quiz = view.findViewById(R.id.cv_Quiz);
        tvQuizTitle = view.findViewById(R.id.tv_quiztitle);
        tvDate = view.findViewById(R.id.tv_date);
        leaderboardContainer = view.findViewById(R.id.main);
        rvQuizleaderboard = view.findViewById(R.id.rv_quizleaderboard);
        dbController = new DBController(getActivity());

        // With nothing picked yet, both the request date and the label come from the current year
        // and month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        String monthName = getMonthName(month);

        if (selectedYear != 0 || selectedMonth != 0) {
            calendar.set(selectedYear, selectedMonth, 1);
        } else {
            calendar.set(year, month, 1);
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = dateFormat.format(calendar.getTime());
        // The label uses the current month name and year, even when the calendar above was set
        // from a stored selection.
        tvDate.setText(String.format("%s %d", monthName, year));

        // The selection screen receives quizList as it stands when tapped. Before the quiz list
        // has loaded, that list is empty.
        cv_Quiz.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SelectionActivity.class);
            intent.putExtra("selectionList", quizList);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        tvDate.setOnClickListener(v -> showMonthYearPickerDialog());

        // The first leaderboard load runs only after the quiz list response. A total_score of 0 is
        // refused here because getLeaderboarddet divides by it. This covers an empty list and a
        // first quiz without a Quiz_Title.
        getQuizList(() -> {
            if (total_score != 0) {
                getLeaderboarddet(formattedDate, passper, total_score);
            } else {
                Toast.makeText(getActivity(), "Failed to retrieve quiz details", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getQuizList(Runnable onSuccess) {
        quizList.clear();

        // Only the first entry of a comma-separated division code is sent. For example, "D1, D2"
        // splits to "D1" after trimming.
        String divisionCode = Constant.DIVISION_CODE;
        if (Constant.DIVISION_CODE.contains(",")) {
            divisionCode = Constant.DIVISION_CODE.split(",")[0].trim();
        }

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getQuizLList("get/quizlist", divisionCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResponseString = response.body().string();
                        Log.e("respq", "" + jsonResponseString);
                        try {
                            JSONArray jsonArray = new JSONArray(jsonResponseString);

                            // The first quiz supplies the initial title, id, pass percentage and
                            // total score. A quiz chosen later uses its own figures from
                            // quizScores.
                            if (jsonArray.length() > 0) {
                                JSONObject firstQuiz = jsonArray.getJSONObject(0);
                                if(firstQuiz.has("Quiz_Title")) {
                                    tvQuizTitle.setText(firstQuiz.getString("Quiz_Title"));
                                    quiz_id = firstQuiz.getString("Quiz_id");
                                    passper = firstQuiz.getInt("Quiz_passPer");
                                    total_score = firstQuiz.getInt("total_score");
                                }

                                // Every quiz is added to the selection list with type 2.
                                // onActivityResult only applies results of type 2. optInt stores 0
                                // for a missing pass percentage or total score, whereas the
                                // first-quiz branch above uses getInt, which throws.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    SelectionModel selectionModel = new SelectionModel(
                                            jsonObject.getString("Quiz_Title"),
                                            jsonObject.getString("Quiz_id"),
                                            2
                                    );
                                    quizList.add(selectionModel);
                                    quizScores.put(jsonObject.getString("Quiz_id"), new int[]{jsonObject.optInt("Quiz_passPer"), jsonObject.optInt("total_score")});
                                }

                                // onSuccess is also run when the array is empty. In that case
                                // total_score keeps its earlier value, which is 0 on a fresh view,
                                // so the caller shows its own failure toast.
                                getActivity().runOnUiThread(onSuccess);
                            } else {
                                Toast.makeText(getActivity(), "No quizzes available", Toast.LENGTH_SHORT).show();
                                getActivity().runOnUiThread(onSuccess);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

    }

    /**
     * Whenever either stored value is non-zero, the stored selection wins over the arguments for
     * the request date. The label always uses the arguments. The picker listener passes the stored
     * values, so the two agree there.
     */
    private void updateDisplayedDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        if (selectedYear != 0 || selectedMonth != 0) {
            calendar.set(selectedYear, selectedMonth, 1);
        } else {
            calendar.set(year, month, 1);
        }
        String monthName = getMonthName(month);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        formattedDate = dateFormat.format(calendar.getTime());
        tvDate.setText(String.format("%s %d", monthName, year));
    }

    private void showMonthYearPickerDialog() {
        // On first open the dialog gets year 0 and month 1, because nothing has been picked. The
        // month is always passed one above the zero-based stored value.
        MonthYearPickerDialog monthYearPickerDialog = new MonthYearPickerDialog();
        monthYearPickerDialog.setInitialDate(selectedYear, selectedMonth + 1);

        // The returned month is used directly as Calendar's zero-based month and as the index into
        // getMonthName.
        monthYearPickerDialog.setListener((year, monthOfYear) -> {
            selectedYear = year;
            selectedMonth = monthOfYear;
            updateDisplayedDate(selectedYear, selectedMonth);

            // This local formattedDate hides the field but holds the same first-of-month value
            // that updateDisplayedDate has just stored. The reload keeps the current quiz's pass
            // figures.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.set(selectedYear, selectedMonth, 1);
            String formattedDate = dateFormat.format(calendar.getTime());

            ThreadUtils.runOnUiThread(() -> {
                getLeaderboarddet(formattedDate, passper, total_score);
            });
        });

        monthYearPickerDialog.show(requireActivity().getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Maps a zero-based month from 0 to 11 to its English name. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getMonthName(int month) {
        String[] monthNames = {
                "January", "February", "March", "April",
                "May", "June", "July", "August",
                "September", "October", "November", "December"
        };
        return monthNames[month];
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to the superclass. A RESULT_OK result with a different
        // request code is silently ignored by the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if (data == null) {
                        return;
                    }
                    try {
                        // Missing extras fall back to type 1 and empty strings. A result without
                        // "type" is therefore ignored.
                        int type = 1;
                        if (data.hasExtra("type")) {
                            type = data.getIntExtra("type", 1);
                        }
                        String name = "";
                        String id = "";

                        if (data.hasExtra("name")) {
                            name = data.getStringExtra("name");
                        }

                        if (data.hasExtra("id")) {
                            id = data.getStringExtra("id");
                        }

                        if (type == 2) {
                            tvQuizTitle.setText(name);
                            quiz_id = id;
                            // Reloads with the stored month and the chosen quiz's own pass
                            // figures.
                            int[] scores = quizScores.get(id);
                            // An id missing from quizScores keeps the previous quiz's pass
                            // percentage and total score for the new quiz.
                            if (scores != null) {
                                passper = scores[0];
                                total_score = scores[1];
                            }
                            getLeaderboarddet(formattedDate, passper, total_score);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The passper and total_score parameters hide the fields of the same names, so the scoring
     * inside the callback uses the values passed here. The quiz id is still read from the field.
     */
    private void getLeaderboarddet(String formattedDate, int passper, int total_score) {
        // All three lists are emptied before the request, so a failed or empty response never
        // leaves rows from an earlier quiz or month merged with new ones.
        playerList.clear();
        passingPlayersList.clear();
        nonPassingPlayersList.clear();
        // The progress dialog is cancelled on every response path, including parse errors, thrown
        // exceptions and onFailure, so it cannot stay on screen.
        ProgressDialog.showWithText(requireActivity(), getResources().getString(R.string.data_loading));

        // Extract only the first division code from Constant.DIVISION_CODE
        String divisionCode = Constant.DIVISION_CODE;
        if (Constant.DIVISION_CODE.contains(",")) {
            divisionCode = Constant.DIVISION_CODE.split(",")[0].trim(); // Get the first one
        }

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getLeaderboarddetMDB(
                "get/quizleaderbrdmdb",
                divisionCode,
                quiz_id,
                formattedDate,
                Constant.SF_CODE
        );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String jsonResponseString = response.body().string();
                        Log.e("respq", "" + jsonResponseString);
                        // An empty body is treated like an empty array and shows the no-data
                        // message instead of failing to parse.
                        if (!jsonResponseString.isEmpty()) {
                            try {
                                JSONArray jsonArray = new JSONArray(jsonResponseString);

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String sfName = jsonObject.getString("Sf_Name");
                                        String sfCode = jsonObject.getString("SF_Code");
                                        int maxTotalScore = jsonObject.getInt("Max_Total_Score");
                                        int noOfAttempts = jsonObject.getInt("Max_No_Of_Attempts");
                                        // Integer percentage, truncated toward zero. For example,
                                        // 7 of 9 gives 700 / 9 = 77, so a pass mark of 78 fails.
                                        // total_score and passper are those of the quiz shown.
                                        int pass = (maxTotalScore * 100) / total_score;

                                        LeaderboardModel player = new LeaderboardModel(sfName, maxTotalScore, noOfAttempts, sfCode);
                                        // A row passes at exactly the pass mark. For example, a
                                        // percentage of 60 against a passper of 60 goes to the
                                        // passing list.
                                        if (pass >= passper) {
                                            passingPlayersList.add(player);
                                        } else {
                                            nonPassingPlayersList.add(player);
                                        }
                                    }
                                    // Each group is sorted on its own before merging, so no
                                    // failing row can rank above a passing one, even with fewer
                                    // attempts.
                                    sortLeaderboardLists();
                                    playerList.addAll(passingPlayersList); // Add passing players first
                                    playerList.addAll(nonPassingPlayersList); // Then add non-passing players
                                    updateRecyclerView();
                                    ProgressDialog.cancel();
                                } else {
                                    showNoDataAvailableMessage();
                                    ProgressDialog.cancel();
                                }
                            } catch (JSONException e) {
                                // A parse failure leaves playerList empty after the clear above.
                                // The adapter is not notified, so any rows already on screen
                                // remain until the next successful load.
                                e.printStackTrace();
                                Toast.makeText(requireActivity(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                                ProgressDialog.cancel();
                            }
                        } else {
                            showNoDataAvailableMessage();
                            ProgressDialog.cancel();
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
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
                Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Both lists use the same ordering. For example, rows with (1 attempt, 80) and (1 attempt, 90)
     * come out as 90 then 80, and a row with 2 attempts and 100 comes after both.
     */
    private void sortLeaderboardLists() {
        // Fewer attempts rank higher, and ties are broken by higher score.
        Collections.sort(passingPlayersList, (lhs, rhs) -> {
            if (lhs.getAttempts() != rhs.getAttempts()) {
                return Integer.compare(lhs.getAttempts(), rhs.getAttempts());
            } else {
                return Integer.compare(rhs.getScore(), lhs.getScore());
            }
        });

        Collections.sort(nonPassingPlayersList, (lhs, rhs) -> {
            if (lhs.getAttempts() != rhs.getAttempts()) {
                return Integer.compare(lhs.getAttempts(), rhs.getAttempts());
            } else {
                return Integer.compare(rhs.getScore(), lhs.getScore());
            }
        });
    }

    /**
     * A new layout manager and a new adapter over playerList are attached on every successful
     * load, replacing the previous ones.
     */
    private void updateRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        rvQuizleaderboard.setLayoutManager(layoutManager);
        LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(requireActivity(), playerList);
        rvQuizleaderboard.setAdapter(leaderboardAdapter);
        leaderboardAdapter.notifyDataSetChanged();
    }

    private void showNoDataAvailableMessage() {
        // Clearing playerList and notifying the adapter that is already attached empties the list
        // on screen after a quiz or month with no rows.
        playerList.clear();
        // No adapter is set until the first non-empty result arrives
        if (rvQuizleaderboard.getAdapter() != null) {
            rvQuizleaderboard.getAdapter().notifyDataSetChanged();
        }
        Toast.makeText(requireActivity(), "No data available", Toast.LENGTH_SHORT).show();
    }
}
