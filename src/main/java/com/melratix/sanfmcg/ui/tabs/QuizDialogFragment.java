/*
 * Shows a dialog that pages through the quizzes the server returns for today's date, one at a
 * time, and lets the user begin, skip or step past each one. onCreate starts the quiz list
 * download, and its response fills quizmodelList, quiz_count and the per-question points before
 * calling setdata and clickEvents for the first quiz. setdata fills the card for a position and
 * asks getskipdet for that quiz's skip, attempt and best-score record. That record lands in shared
 * fields (quiz_skip, attempts, your_score, view_answers_flag), which clickEvents then reads to
 * choose the visible buttons. Begin hands the quiz to QuizActivity through the host's launcher,
 * Skip posts a record through skipinsertion, and a static flag blocks a second copy until
 * dismissal.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.activity.QuizActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.Quizmodel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog fragment whose state lives in fields shared by the network callbacks and the button
 * listeners, so each page change overwrites the previous quiz's values rather than keeping them
 * per quiz.
 */
public class QuizDialogFragment extends DialogFragment {

    RelativeLayout rl_layout,rl_parent,rl_no_data;
    TextView tv_vtitle, tv_description, tvw_totalqns, tvw_score, tv_fromdate, tv_todate, tv_duration, tv_skip,
    tv_currentpos,tv_totalpos,tv_totattempt,tv_attempt,total_score,toptitle;
    Button begin_quiz, btn_next;
    /**
     * Total quiz count as the server sent it in QuizCount, shown verbatim as the denominator of
     * the page indicator; it stays empty if that array is absent.
     */
    String quiz_count="";
    ImageView iv_cancel;
    /**
     * Quizzes in server order; a position passed to setdata, clickEvents and skipinsertion is an
     * index into this list.
     */
    List<Quizmodel> quizmodelList = new ArrayList<>();
    /**
     * One entry per matched Qust_points object, each holding a points string and a quiz id;
     * setdata sums the points whose id matches the shown quiz.
     */
    List<Quizmodel.QuizpointsModel> quizpointsmodelList = new ArrayList<>();
    LottieAnimationView quizanim;
    /**
     * Drives the title blink by reposting blinkRunnable on the same handler every 500 ms.
     */
    private final Handler handler = new Handler();
    private boolean isBlinking = false;
    private int currentColorIndex = 0;
    /**
     * Palette the blink walks through in order, wrapping back to red after yellow.
     */
    private final int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.YELLOW};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up here, so any code that touches the view fields must run after this
        // point.
        View view = inflater.inflate(R.layout.dialog_fragment, container, false);
        initviews(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme);
        setRetainInstance(false);
        // The quiz download starts as soon as the fragment is created; its response handler fills
        // the views that initviews binds.
        getquizdettails();
    }
    /**
     * Static, so it is shared by every instance: while one dialog is showing, any further show
     * call is ignored until onDismiss clears it.
     */
    public static boolean shown;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second call, for example from a repeated trigger in the host, returns here without
        // adding another fragment.
        if (shown) {
            return;
        }
        super.show(manager, tag);
        // Set only after the fragment transaction has been requested, so a show that throws leaves
        // the flag false.
        shown = true;
    }

    /**
     * Binds every view field and creates the DBController that clickEvents and getskipdet use to
     * read the quiz_mand setup value.
     */
    private void initviews(View view){
        // The field names and ids cross over: toptitle holds R.id.tv_vtitle, the blinking header,
        // and tv_vtitle holds R.id.tv_title, the quiz title.
        toptitle = (TextView) view.findViewById(R.id.tv_vtitle);
        tv_vtitle = (TextView) view.findViewById(R.id.tv_title);
        tv_description = (TextView) view.findViewById(R.id.tv_description);
        tvw_totalqns = (TextView) view.findViewById(R.id.tvw_totalqns);
        tv_totalpos = (TextView) view.findViewById(R.id.tv_totalpos);
        tv_totattempt = (TextView) view.findViewById(R.id.tv_totattempt);
        tvw_score = (TextView) view.findViewById(R.id.tv_totalscore);
        tv_attempt = (TextView) view.findViewById(R.id.tv_attempt);
        begin_quiz = (Button) view.findViewById(R.id.btn_begin);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        tv_skip = (TextView) view.findViewById(R.id.tv_skip);
        tv_currentpos = (TextView) view.findViewById(R.id.tv_currentpos);
        tv_fromdate = (TextView) view.findViewById(R.id.tv_from);
        tv_todate = (TextView) view.findViewById(R.id.tv_to);
        tv_duration = (TextView) view.findViewById(R.id.tv_alottedtime);
        rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);
        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        quizanim = (LottieAnimationView) view.findViewById(R.id.animation_view);
        total_score = (TextView) view.findViewById(R.id.tv_yourscore);
        iv_cancel = (ImageView) view.findViewById(R.id.iv_backward);
        // requireContext works here because initviews is only called from onCreateView, after the
        // fragment is attached.
        dbController = new DBController(requireContext());
    }
    /**
     * Renders the quiz at position into the card and then fetches that quiz's skip and attempt
     * record, wiring the buttons only after that record has arrived.
     */
    private void setdata(final int position) {

        // The animator sweeps the Lottie progress from 0 to 1 over the animator's default duration
        // each time a page is shown.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(animation ->
                quizanim.setProgress((float) animation.getAnimatedValue())
        );
        valueAnimator.start();
        quizanim.playAnimation();

        // An out-of-range position leaves every view as it was; an empty list therefore shows only
        // the animation.
        if (position >= 0 && position < quizmodelList.size()) {
            tv_totalpos.setText(quiz_count);
            tv_currentpos.setText(String.valueOf(position+1));
            Quizmodel currentQuiz = quizmodelList.get(position);
            tv_vtitle.setText(currentQuiz.getQuiz_title());
            tv_description.setText(currentQuiz.getQuiz_description());
            tvw_totalqns.setText(currentQuiz.getQues_count());
            String currentQuizId = currentQuiz.getId();
            int totalScore = 0;

            // Sums points for the current quiz only: entries ["5","Q1"] and ["3","Q1"] give 8 for
            // quiz Q1, while ["4","Q2"] is ignored. An entry with fewer than two items is skipped,
            // and a non-numeric points string throws NumberFormatException.
            for (Quizmodel.QuizpointsModel quizModel : quizpointsmodelList) {
                List<String> quizPointsList = quizModel.getQuizPoints();
                    if (quizPointsList != null && quizPointsList.size() > 1 && quizPointsList.get(1).equals(currentQuizId)) {
                        int points = Integer.parseInt(quizPointsList.get(0));
                        totalScore += points;
                    }
            }
            tvw_score.setText(String.valueOf(totalScore));

            String quiz_retake = currentQuiz.getQuiz_retake();
            // A retake value of "0" is rewritten to "1" on the model itself, so later reads in
            // clickEvents and the QuizActivity extras see 1 for that quiz.
            if (!quiz_retake.equals("0")) {
                tv_totattempt.setText(currentQuiz.getQuiz_retake());
            }else{
                currentQuiz.setQuiz_retake("1");
                tv_totattempt.setText("1");
            }
            Log.d("totalcalc", "Total score for quiz " + currentQuizId + ": " + totalScore);
            tv_fromdate.setText(currentQuiz.getFrom_date());
            tv_todate.setText(currentQuiz.getTo_date());

            // "00:00:00" means no time limit and is shown as ∞; any other value goes through
            // separateTime, so "01:30:00" is shown as "1 hr 30 min".
            if(!currentQuiz.getQuiz_duration().equals("00:00:00")) {
                tv_duration.setText(separateTime(currentQuiz.getQuiz_duration()));
            } else {
                tv_duration.setText("∞");
            }
                // The last page labels the button Close: with three quizzes, position 2 gives 3 ==
                // 3 and shows Close, and the click handler dismisses instead of advancing.
                if(quizmodelList.size()==(position+1)){
                    btn_next.setText("Close");
                }else{
                    btn_next.setText("Next");
                }

            // getskipdet itself enqueues an asynchronous request, and the callback posts
            // clickEvents back to the UI thread, so the buttons are decided only after attempts,
            // your_score and view_answers_flag hold this quiz's values.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getskipdet(currentQuiz.getId(), position, new Runnable() {
                            @Override
                            public void run() {
                                ThreadUtils.runOnUiThread(() -> {
                                    try {
                                        clickEvents(position);
                                    } catch (Exception e) {
                                        Log.e("UIUpdateError", "Exception during clickEvents", e);
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        Log.e("ThreadError", "Exception in background thread", e);
                    }
                }
            }).start();
        }
    }

    /**
     * Tapping outside or pressing back marks the dialog as cancelled in the dialogcancel
     * preferences.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences(cancelprefs1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("iscancel", true);
        editor.apply();
    }
    /**
     * Every dismissal, including Begin, Close and the cancel icon, also writes iscancel as true
     * and clears the static shown flag so the dialog can be shown again.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
        SharedPreferences sharedPrefs = requireActivity().getSharedPreferences(cancelprefs1, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("iscancel", true);
        editor.apply();
    }

    /**
     * Downloads today's quizzes, parses the three arrays of the response, and shows either the
     * first quiz or the empty state.
     */
    private void getquizdettails() {
        // Blinking starts with the request and only stopBlinking, called from onDestroy, ends it,
        // so the header cycles colours for the dialog's whole life.
        startBlinking();
        quizmodelList.clear();
        // The request date is the device's local day in yyyy-MM-dd form, for example 2-digit month
        // and day padded with zeros.
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        Log.e("date",date);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getQuizdetails("get/quizdetails",Constant.DIVISION_CODE,date, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // The body can be read only once, so it is copied into resp_quiz before any
                    // parsing.
                    if (response.isSuccessful() && response.body() != null) {
                        String resp_quiz = response.body().string();
                        if (!resp_quiz.isEmpty()) {
                            try {
                                JSONObject jsonResponse = new JSONObject(resp_quiz);

                                if (jsonResponse.has("QuizDet")) {
                                    JSONArray quizArray = jsonResponse.getJSONArray("QuizDet");
                                    if (quizArray.length() > 0) {
                                        // Each field is copied only when its key is present, so a
                                        // missing key leaves that Quizmodel property at whatever
                                        // default the model gives it.
                                        for (int i = 0; i < quizArray.length(); i++) {
                                            JSONObject quizObject = quizArray.getJSONObject(i);
                                            Quizmodel quiz = new Quizmodel();
                                            if (quizObject.has("Quiz_Id")) quiz.setId(quizObject.getString("Quiz_Id"));
                                            if (quizObject.has("Quiz_Gent_Id")) quiz.setGent_id(quizObject.getString("Quiz_Gent_Id"));
                                            if (quizObject.has("Quiz_Title")) quiz.setQuiz_title(quizObject.getString("Quiz_Title"));
                                            if (quizObject.has("Quiz_Desc")) quiz.setQuiz_description(quizObject.getString("Quiz_Desc"));
                                            if (quizObject.has("Effective_From")) quiz.setFrom_date(quizObject.getString("Effective_From"));
                                            if (quizObject.has("Effective_To")) quiz.setTo_date(quizObject.getString("Effective_To"));
                                            if (quizObject.has("Quiz_Active_flag")) quiz.setQuiz_flag(quizObject.getString("Quiz_Active_flag"));
                                            if (quizObject.has("Created_Date")) quiz.setCreated_date(quizObject.getString("Created_Date"));
                                            if (quizObject.has("Quiz_Skip")) quiz.setQuiz_skip(quizObject.getInt("Quiz_Skip"));
                                            if (quizObject.has("Quiz_Retake")) quiz.setQuiz_retake(quizObject.getString("Quiz_Retake"));
                                            if (quizObject.has("Quiz_passPer")) quiz.setQuizpass_percent(quizObject.getString("Quiz_passPer"));
                                            if (quizObject.has("Quiz_Duration")) quiz.setQuiz_duration(quizObject.getString("Quiz_Duration"));
                                            if (quizObject.has("Quiz_Shuffle")) quiz.setQuizpass_shuffle(quizObject.getInt("Quiz_Shuffle"));
                                            if (quizObject.has("Question_Count")) quiz.setQues_count(quizObject.getString("Question_Count"));
                                            if (quizObject.has("total_score")) quiz.setTotalscore(quizObject.getString("total_score"));

                                            quizmodelList.add(quiz);
                                        }
                                    }
                                }

                                // Only the first element of QuizCount is read; further elements
                                // are ignored.
                                if (jsonResponse.has("QuizCount")) {
                                    JSONArray quizCountArray = jsonResponse.getJSONArray("QuizCount");
                                    if (quizCountArray.length() > 0) {
                                        JSONObject countObject = quizCountArray.getJSONObject(0);
                                        if (countObject.has("Quiz_count")) quiz_count = countObject.getString("Quiz_count");
                                    }
                                }

                                if (jsonResponse.has("Qust_points")) {
                                    JSONArray quizPerArray = jsonResponse.getJSONArray("Qust_points");
                                    if (quizPerArray.length() > 0) {
                                        // Each points object is kept only if its Quiz_Id is
                                        // non-empty and matches a loaded quiz; the break stops
                                        // after the first match, so a points object is added at
                                        // most once even if two quizzes share an id.
                                        for (int i = 0; i < quizPerArray.length(); i++) {
                                            JSONObject pointsObject = quizPerArray.getJSONObject(i);
                                            String quizId = pointsObject.optString("Quiz_Id");
                                            for (int j=0;j<quizmodelList.size();j++){
                                                String mid_id = quizmodelList.get(j).getId();
                                                if ((!quizId.isEmpty()) && (quizId.equals(mid_id))){
                                                    Quizmodel.QuizpointsModel quizpoints = new Quizmodel.QuizpointsModel();
                                                    // A matching object without Qust_Points adds
                                                    // nothing, yet the break still ends the search for
                                                    // it.
                                                    if (pointsObject.has("Qust_Points")) {
                                                        quizpoints.addQuizPoint(pointsObject.getString("Qust_Points"),quizId);
                                                        quizpointsmodelList.add(quizpoints);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Exactly one of the empty-state layout and the quiz layout is
                                // visible after parsing, chosen by whether any quiz was loaded.
                                if (!quizmodelList.isEmpty()) {
                                    rl_no_data.setVisibility(View.GONE);
                                    rl_layout.setVisibility(View.VISIBLE);
                                } else {
                                    rl_no_data.setVisibility(View.VISIBLE);
                                    rl_layout.setVisibility(View.GONE);
                                    tv_vtitle.setText("No Quiz Available");
                                }
                                // setdata fills the first card and schedules its own clickEvents
                                // call after getskipdet; this direct call wires the buttons at
                                // once, using whatever attempt values the fields hold until then.
                                setdata(0);
                                clickEvents(0);
                                Log.d("quizlist",""+ quizmodelList.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(requireActivity().getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("respq", "Empty response body");
                        }
                    } else {
                        // Any non-2xx status shows its numeric code, for example "Failed: 500".
                        Toast.makeText(requireActivity().getApplicationContext(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A transport failure only shows a toast, and only while the fragment is still
                // attached to an activity.
                call.cancel();
                if (getActivity() != null) {
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * The first colour change happens 500 ms after this call; blinkRunnable then keeps
     * rescheduling itself.
     */
    private void startBlinking() {
        isBlinking = true;
        handler.postDelayed(blinkRunnable, 500);
    }
    private void stopBlinking() {
        // Clearing the flag and removing pending callbacks together ensure no queued run changes
        // the colour after this point; the title is then left visible in black.
        isBlinking = false;
        handler.removeCallbacks(blinkRunnable);
        toptitle.setVisibility(View.VISIBLE);
        toptitle.setTextColor(Color.BLACK);
    }
    // Cycles the title colour every 500 ms while blinking is on
    private Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            if (isBlinking) {
                toptitle.setTextColor(colors[currentColorIndex]);
                // The index wraps with modulo: after index 4 (yellow) it returns to 0 (red).
                currentColorIndex = (currentColorIndex + 1) % colors.length;
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the blink loop so the handler no longer posts runs against this fragment's title
        // after destruction.
        stopBlinking();
    }

    /**
     * Turns an H:M:S string into words, dropping zero parts: "00:05:30" gives "5 min 30 sec",
     * "02:00:00" gives "2 hr". Fewer than three parts throws ArrayIndexOutOfBoundsException, and
     * all zeros give an empty string.
     */
    private String separateTime(String time) {
        String[] timeparts = time.split(":");
        int hours = Integer.parseInt(timeparts[0]);
        int minutes = Integer.parseInt(timeparts[1]);
        int seconds = Integer.parseInt(timeparts[2]);
        StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours).append(" hr ");
        }
        if (minutes > 0) {
            result.append(minutes).append(" min ");
        }
        if (seconds > 0) {
            result.append(seconds).append(" sec");
        }
        // trim removes the trailing space left when the last non-zero part is hours or minutes.
        return result.toString().trim();
    }

    DBController dbController;
    /**
     * Decides which of Begin and Next are visible for the quiz at position and rebinds all four
     * click listeners; each call replaces the listeners set by the previous call.
     */
    private void clickEvents(int position) {
        // Lambdas and anonymous classes can only capture effectively final locals, so the mutable
        // page index lives in this object's field and is shared by the Next and Skip handlers.
        var wrapper = new Object() {
            int currentPosition = position;
        };

        // A quiz_mand setup value of 1 makes the quiz mandatory and hides the cancel icon; any
        // other value, including the default 0, shows it.
        if (Constant.getInstance().getSetup("quiz_mand", 0, dbController) == 1){
            iv_cancel.setVisibility(View.GONE);
        }else{
            iv_cancel.setVisibility(View.VISIBLE);
        }
        // Bound before the quiz list is read, so the icon also closes a dialog with no quiz.
        iv_cancel.setOnClickListener(view -> dismiss());

        // Once the attempts reach a non-zero retake limit, only Next is offered: retake "2" with 2
        // attempts hides Begin. Retake 0 never triggers this branch.
        if (attempts >= Integer.parseInt(quizmodelList.get(position).getQuiz_retake()) && Integer.parseInt(quizmodelList.get(position).getQuiz_retake()) != 0){
            begin_quiz.setVisibility(View.GONE);
            btn_next.setVisibility(View.VISIBLE);

        }else{
            begin_quiz.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
            // A zero view-answers flag allows another try, with Next added once the stored best
            // score passes; a non-zero flag leaves only Next.
            if (view_answers_flag == 0){
                begin_quiz.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                // The percentage uses the best stored score against the quiz's total score. A
                // score of 8 out of 10 gives 80.0, which beats a pass mark of "70". An equal value
                // also counts as a pass.
                double per = percentCalc(your_score, Integer.parseInt(quizmodelList.get(position).getTotalscore()));
                if (per >= Integer.parseInt(quizmodelList.get(position).getQuizpass_percent())) {
                    begin_quiz.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.VISIBLE);
                }else{
                    begin_quiz.setVisibility(View.VISIBLE);
                    btn_next.setVisibility(View.GONE);
                }
            }else {
                begin_quiz.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
            }
        }

        begin_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the user is sent to NoInternetActivity unless it is already
                // the active screen; in that case the flow falls through to the attendance check.
                if (!Constant.isNetworkAvailable(getContext())) {
                    SanSalesApplication.getApplication();
                    if (SanSalesApplication.activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(getContext(), NoInternetActivity.class));
                        return;
                    }
                }
                // Starting a quiz needs the attendanceView flag to be true; otherwise only a toast
                // is shown.
                if (Constant.getInstance().getValue("attendanceView",false)) {
                    ProgressDialog.showWithText(requireContext(),requireActivity().getApplicationContext().getString(R.string.data_loading));
                    Intent intent = new Intent(requireActivity(), QuizActivity.class);
                    // Extras are read through wrapper.currentPosition, so after Next or Skip the
                    // launched quiz is the one currently displayed.
                    intent.putExtra("quiz_id", quizmodelList.get(wrapper.currentPosition).getId());
                    intent.putExtra("quiz_timer", quizmodelList.get(wrapper.currentPosition).getQuiz_duration());
                    // Both quiz_totalpoints and Totalscore carry the summed question points that
                    // setdata wrote into tvw_score.
                    intent.putExtra("quiz_totalpoints", tvw_score.getText().toString());
                    intent.putExtra("attempt", attempts);
                    intent.putExtra("shuffle", quizmodelList.get(wrapper.currentPosition).getQuizpass_shuffle());
                    intent.putExtra("attempt_retake", quizmodelList.get(wrapper.currentPosition).getQuiz_retake());
                    intent.putExtra("Totalscore", tvw_score.getText().toString());
                    intent.putExtra("Title", tv_vtitle.getText().toString());
                    intent.putExtra("passpercent", quizmodelList.get(wrapper.currentPosition).getQuizpass_percent());
                    ((MainActivity) requireActivity()).quizLauncher.launch(intent);
                    dismiss();
                }else{
                    Toast.makeText(requireContext(), "Please Submit MydayPlan to begin", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_next.setOnClickListener(v -> {
            // Advances to the next quiz, for which setdata refetches the skip record and calls
            // clickEvents again; on the last quiz the button closes the dialog.
            if (wrapper.currentPosition + 1 < quizmodelList.size()) {
                wrapper.currentPosition++;
                setdata(wrapper.currentPosition);
            } else {
                dismiss();
            }
        });

        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping asks for confirmation first because each confirmed skip is posted to
                // the server and counts against the quiz's allowed skips.
                new AlertDialog.Builder(requireContext())
                        .setTitle("Skip Quiz")
                        .setMessage("Do you really want to skip? You will lose your skip count.")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The skip is recorded for the quiz being left before the index
                                // moves, so the id sent is the skipped quiz's, not the next one's.
                                if (wrapper.currentPosition + 1 < quizmodelList.size()) {
                                    skipinsertion(quizmodelList.get(wrapper.currentPosition).getId(),wrapper.currentPosition);
                                    wrapper.currentPosition++;
                                    setdata(wrapper.currentPosition);
                                }else{
                                    skipinsertion(quizmodelList.get(wrapper.currentPosition).getId(),wrapper.currentPosition);
                                    dismiss();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(R.drawable.quiz)
                        .show();
            }
        });
    }
    String quiz_points;
    String quiz_totalpoints = "0";
    int quiz_skip = 0;
    /**
     * These counters persist across quizzes. A getskipdet response with an empty attempt record
     * resets them; one that otherwise lacks a field leaves the previous quiz's value in place.
     */
    int attempts = 0,your_score = 0;
    int view_answers_flag=0,finalsubmit=0;

    /**
     * Fetches the user's skip count, attempt record and best score for one quiz into the shared
     * fields, updates the skip link and counters, then runs callback.
     */
    private void getskipdet(String quiz_id, final int position, @Nullable final Runnable callback) {
        String result = Constant.DIVISION_CODE;
        // Only the first code of a comma-separated division list is sent: "12, 34" becomes "12".
        String divisionCode = result.contains(",") ? result.split(",")[0].trim() : result;
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getquizdet("get/quizskipdet",divisionCode, quiz_id, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String resp_quiz = response.body().string();
                        Log.e("respq", ""+resp_quiz);

                        if (!resp_quiz.isEmpty()) {
                            try {
                                JSONObject jsonResponse = new JSONObject(resp_quiz);
                                // optJSONArray returns null for a missing key, so an absent
                                // skipdet array is treated like an empty one and resets the skip
                                // count to 0.
                                JSONArray quizSkipDet = jsonResponse.optJSONArray("skipdet");
                                if (quizSkipDet != null && quizSkipDet.length() > 0) {
                                    JSONObject quizObject = quizSkipDet.getJSONObject(0);
                                    if (quizObject.has("No_of_skips")) {
                                        quiz_skip = quizObject.getInt("No_of_skips");
                                    }
                                } else {
                                    quiz_skip = 0;
                                }

                                JSONArray quizattemptDet = jsonResponse.optJSONArray("attemptdet");
                                if (quizattemptDet != null && quizattemptDet.length() > 0) {
                                    JSONObject quizObject = quizattemptDet.getJSONObject(0);
                                    if (quizObject.has("attempts")) {
                                        attempts = quizObject.getInt("attempts");
                                    }
                                    if (quizObject.has("View_Answers_flag")) {
                                        view_answers_flag = quizObject.getInt("View_Answers_flag");
                                    }
                                    if (quizObject.has("finalsubmit")) {
                                        finalsubmit = quizObject.getInt("finalsubmit");
                                    }
                                } else {
                                    // A quiz never attempted starts from nothing, not from the
                                    // previous quiz's values.
                                    attempts = 0;
                                    view_answers_flag = 0;
                                    finalsubmit = 0;
                                    your_score = 0;
                                }

                                // When attemptdet is present but totalscore is absent or empty,
                                // your_score keeps the previous quiz's value.
                                JSONArray quizTotalScor = jsonResponse.optJSONArray("totalscore");
                                if (quizTotalScor != null && quizTotalScor.length() > 0) {
                                    JSONObject quizObject = quizTotalScor.getJSONObject(0);
                                    if (quizObject.has("Max_Total_Score")) {
                                        your_score = quizObject.getInt("Max_Total_Score");
                                    }
                                }

                                // The skip link shows only while skips used stay below the quiz's
                                // allowance and the quiz is not mandatory: 1 used of 3 allowed
                                // shows it, 3 of 3 hides it.
                                if ((quiz_skip < quizmodelList.get(position).getQuiz_skip())&& Constant.getInstance().getSetup("quiz_mand", 0, dbController) != 1) {
                                    tv_skip.setVisibility(View.VISIBLE);
                                }else{
                                    tv_skip.setVisibility(View.GONE);
                                }
                                tv_attempt.setText(String.valueOf(attempts));
                                total_score.setText(String.valueOf(your_score));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(requireActivity().getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(requireActivity().getApplicationContext(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The callback runs after success, HTTP errors and parse errors alike, but not
                // from onFailure, so a failed request leaves the buttons as the previous
                // clickEvents call set them.
                if (callback != null) {
                    callback.run();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                call.cancel();
                if (getActivity() != null) {
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts one skip record for quiz_id to the insertskipdet endpoint; the index selects the quiz
     * whose skip allowance is sent along.
     */
    private void skipinsertion(String quiz_id,int position) {
        try {
            String resultString = Constant.DIVISION_CODE;

            if (resultString.contains(",")) {
                String[] parts = resultString.split(",");
                resultString = parts[0].trim();
            }
            LocalDateTime currentDateTime = null;
            DateTimeFormatter formatter1 = null;
            // java.time exists only from API 26, so on older devices createdDate stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formatter1 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                currentDateTime = LocalDateTime.now();
            }

            String createdDate = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createdDate = currentDateTime.format(formatter1);
            }
            // On devices below API 26 the null createdDate makes JSONObject.put drop that key, so
            // the record is sent without a creation time.
            JSONArray multiArray = getJsonArray(quiz_id, position,resultString, createdDate);

            String saveQuiz = multiArray.toString();
            Log.d("saveQuiz details",saveQuiz);

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> stringCall = apiInterface.saveuserDetails(Constant.toRequestBody(multiArray), "get/insertskipdet", resultString, Constant.SF_CODE);
            stringCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // The reply is expected to be a JSON object with a boolean success field;
                        // a missing field throws and is handled by the inner catch.
                        String jsonResponse = response.body().string();
                        if (jsonResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                boolean success = jsonObject.getBoolean("success");
                                // The progress dialog is closed on success, or on failure without
                                // a Msg; a failure carrying Msg is only logged and leaves it open.
                                if (success) {
                                    ProgressDialog.cancel();
                                }else{
                                    if (jsonObject.has("Msg")) {
                                        Log.e("msg", jsonObject.getString("Msg"));
                                    }else{
                                        ProgressDialog.cancel();
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                ProgressDialog.cancel();
                            }
                        } else {
                            Toast.makeText(requireActivity().getApplicationContext(), "Response: null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    private JSONArray getJsonArray(String quiz_id,int position, String resultString, String createdDate) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("divisionCode", resultString);
        obj.put("sf_code", Constant.SF_CODE);
        obj.put("createdDate", createdDate);
        obj.put("quiz_id", quiz_id);
        obj.put("no_of_skips", 1);
        obj.put("actual_skips", quizmodelList.get(position).getQuiz_skip());
        JSONArray multiArray = new JSONArray();
        multiArray.put(obj);
        return multiArray;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Window settings are applied in onStart because the dialog window exists by then: it wraps
     * its content, has a transparent background so the layout's own shape shows, and is centred
     * vertically.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = android.view.Gravity.CENTER_VERTICAL;
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * Score as a percentage of the maximum: 8 of 10 gives 80.0. Because the arithmetic is in
     * double, a maximum of 0 yields Infinity for a positive score and NaN for 0, and NaN fails
     * every >= comparison.
     */
    private double percentCalc(int mobScore, int mcqScore) {
        return (mobScore * 100.0) / mcqScore;
    }
    /**
     * Name of the preferences file where onCancel and onDismiss record iscancel.
     */
    private String cancelprefs1 = "dialogcancel";
}
