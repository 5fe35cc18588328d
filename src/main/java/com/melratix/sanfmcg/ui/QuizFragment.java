/*
 * Shows the quizzes assigned to the user one at a time and lets the user start the quiz on screen
 * or page to the next one. For each quiz it shows the title, description, question count, summed
 * points, allowed attempts, dates and duration. Each onResume calls getquizdettails, which refills
 * quizmodelList and quizpointsmodelList from one response and then calls setdata(0) and
 * clickEvents(0). setdata fills the views for one position and asks getskipdet for that quiz's
 * attempts, answer flag and best score, which it stores in the shared fields attempts,
 * view_answers_flag, finalsubmit and your_score. clickEvents then reads those fields to decide
 * whether Begin and Next are visible. Begin opens QuizActivity through the host activity's
 * launcher, and Next cycles through the list, wrapping from the last quiz to the first.
 */
package com.melratix.sanfmcg.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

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

public class QuizFragment extends Fragment {

    DBController dbController;
    TextView tv_vtitle,tvw_totalqns,tvw_score,tv_attempt,tv_skip,tv_fromdate,tv_todate,tv_duration,
    tv_currentpos,tv_totalpos,tv_description,tv_totattempt,total_score;
    RelativeLayout rl_no_data,rl_parent,rl_layout;
    Button begin_quiz,btn_next;
    /**
     * Quiz count text from the first element of the QuizCount array. The pager shows it as the
     * total, so it can differ from quizmodelList.size(). If a later response has no count, the
     * previous value stays.
     */
    String quiz_count = "";
    /**
     * Quizzes in the order the details response lists them. The list is cleared at the start of
     * each reload. The positions that setdata, clickEvents and the Next button pass around are
     * indexes into this list.
     */
    List<Quizmodel>quizmodelList = new ArrayList<>();
    ImageView iv_cancel;
    LinearLayout ll_title;
    LottieAnimationView quizanim;
    /**
     * One entry per Qust_points row whose Quiz_Id matches a loaded quiz. Each entry holds the
     * point text at index 0 and the quiz id at index 1, and setdata sums the entries for the quiz
     * on screen.
     */
    List<Quizmodel.QuizpointsModel>quizpointsmodelList = new ArrayList<>();
    String quiz_points;
    /**
     * Created without an explicit Looper, so it posts to the looper of the thread that builds the
     * fragment. The blink runnable is scheduled and removed through it.
     */
    private final Handler handler = new Handler();
    private boolean isBlinking = false;
    private int currentColorIndex = 0;
    /**
     * Colours the blinking title steps through, in array order, one per tick.
     */
    private final int[] colors = {
            Color.RED,
            Color.GREEN,
            Color.BLUE,
            Color.MAGENTA,
            Color.YELLOW
    };
    String  quiz_totalpoints = "0";
    /**
     * Filled by getskipdet for the quiz most recently requested. These are shared fields, so they
     * keep the previous quiz's values until that quiz's response is parsed. clickEvents reads
     * attempts, view_answers_flag and your_score to set the buttons.
     */
    int quiz_skip = 0,attempts = 0,your_score = 0;
    int view_answers_flag = 0,finalsubmit = 0;
    private String cancelprefs1 = "dialogcancel";
    /**
     * Each tick reposts itself 500 ms later while isBlinking is true. A tick that finds the flag
     * false does not repost, so clearing the flag ends the chain within one period.
     */
    private Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            if (isBlinking) {
                // Choose the next color
                toptitle.setTextColor(colors[currentColorIndex]);
                // Move to the next color in the array
                currentColorIndex = (currentColorIndex + 1) % colors.length;
                // Schedule the next color change after 500ms
                handler.postDelayed(this, 500);
            }
        }
    };
    TextView toptitle;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_quiz, container, false);
        // Binds every view field before the root is returned, so the network callbacks started
        // later from onResume find them set.
        initviews(root);
        return root;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain turned off, the fragment instance is rebuilt on configuration changes. Its
        // lists and counters are then refilled by the reload in onResume.
        setRetainInstance(false);
    }
    /**
     * Looks up all view fields, names the toolbar "Quiz", and wires the menu button to open the
     * host's drawer and the home button to navigate home. Both listeners need the host activity to
     * contain drawer_layout and to be a MainActivity.
     */
    private void initviews(View view) {
        tv_vtitle = view.findViewById(R.id.tv_ttitle);
        tv_description = view.findViewById(R.id.tv_description);
        tvw_totalqns = view.findViewById(R.id.tvw_totalqns);
        tv_totalpos = view.findViewById(R.id.tv_totalpos);
        tv_totattempt = view.findViewById(R.id.tv_totattempt);
        tvw_score = view.findViewById(R.id.tv_totalscore);
        tv_attempt = view.findViewById(R.id.tv_attempt);
        begin_quiz = view.findViewById(R.id.btn_begin);
        btn_next = view.findViewById(R.id.btn_next);
        tv_skip = view.findViewById(R.id.tv_skip);
        tv_currentpos = view.findViewById(R.id.tv_currentpos);
        tv_fromdate = view.findViewById(R.id.tv_from);
        tv_todate = view.findViewById(R.id.tv_to);
        tv_duration = view.findViewById(R.id.tv_alottedtime);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        rl_parent = view.findViewById(R.id.rl_parent);
        rl_layout = view.findViewById(R.id.rl_layout);
        quizanim = view.findViewById(R.id.animation_view);
        total_score = view.findViewById(R.id.tv_yourscore);
        iv_cancel = view.findViewById(R.id.iv_backward);
        ll_title = view.findViewById(R.id.ll_title);
        // The controller is built from requireContext(), so initviews must run while the fragment
        // is attached, as it does from onCreateView.
        dbController = new DBController(requireContext());
        LinearLayout toolbar = view.findViewById(R.id.tool_bar);
        toolbar.setVisibility(View.VISIBLE);
        ImageButton menubutton = view.findViewById(R.id.menubtn);
        ImageButton backButton = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Quiz");
        menubutton.setOnClickListener(v -> {
            DrawerLayout d = requireActivity().findViewById(R.id.drawer_layout);
            d.openDrawer(GravityCompat.START);
        });
        // The cast assumes the host is MainActivity; any other host throws ClassCastException when
        // the button is tapped.
        backButton.setOnClickListener(v -> ((MainActivity) requireActivity()).navController.navigate(R.id.nav_home));
    }
    /**
     * Restarts the header animation, then fills the views for the quiz at position and starts the
     * attempt lookup that ends in clickEvents for the same position.
     */
    private void setdata(int position) {
        // The animator drives the Lottie progress from 0 to 1 over ValueAnimator's default
        // duration, and playAnimation also starts the view's own playback.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            quizanim.setProgress(value); // Set the progress to animate from 0.0 to 1.0
        });
        animator.start();
        quizanim.playAnimation();
        // An out-of-range position, including 0 when the list is empty, only replays the animation
        // and leaves every view and button as it was.
        if (position >= 0 && position < quizmodelList.size())
        {
            tv_totalpos.setText(quiz_count);
            tv_currentpos.setText(String.valueOf(position + 1));
            Quizmodel quiz = quizmodelList.get(position);
            String v_id = quiz.getId();
            tv_vtitle.setText(quiz.getQuiz_title());
            tv_description.setText(quiz.getQuiz_description());
            tvw_totalqns.setText(quiz.getQues_count());
            int v_totalscore = 0;
            // Sums the point entries tagged with this quiz id. For example, entries ["10","Q1"],
            // ["5","Q1"] and ["20","Q2"] give 15 for Q1. Entries with fewer than two elements are
            // skipped, and point text that is not an integer makes Integer.parseInt throw out of
            // setdata.
            for (Quizmodel.QuizpointsModel model : quizpointsmodelList) {
                List<String> quizPoints = model.getQuizPoints();
                if (quizPoints != null && quizPoints.size() > 1 && quizPoints.get(1).equals(v_id)) {
                    int v_pscore = Integer.parseInt(quizPoints.get(0));
                    v_totalscore += v_pscore;
                }
            }
            tvw_score.setText(String.valueOf(v_totalscore));
            // A retake value of "0" is shown as 1 and also written back into the model as "1".
            // clickEvents' later check therefore sees a limit of 1 for this quiz, not 0.
            if(!quiz.getQuiz_retake().equals("0")){
                tv_totattempt.setText(quiz.getQuiz_retake());
            }
            else{
                quiz.setQuiz_retake("1");
                tv_totattempt.setText("1");
            }
            Log.d("totalcalc", "Total score for quiz " + v_id + ": " + v_totalscore);
            tv_fromdate.setText(quiz.getFrom_date());
            tv_todate.setText(quiz.getTo_date());
            // "00:00:00" means no time limit and shows ∞. Any other value goes through
            // separateTime, so "01:30:00" shows as "1 hr 30 min".
            if(!quiz.getQuiz_duration().equals("00:00:00")){
                tv_duration.setText(separateTime(quiz.getQuiz_duration()));
            }
            else{
                tv_duration.setText("∞");
            }
            // A first guess at Next's visibility from the list size alone. clickEvents may change
            // it once this quiz's attempt data arrives.
            if(quizmodelList.size() == 1){
                btn_next.setVisibility(View.GONE);
            }
            else{
                btn_next.setVisibility(View.VISIBLE);
                btn_next.setText("Next");
            }
            // The thread only enqueues the request. Retrofit delivers the response through its
            // callback executor, and the callback then posts clickEvents to the UI thread.
            // clickEvents therefore runs only after this quiz's attempts and score have been
            // parsed. It does not run if the request fails, which leaves the buttons as set above.
            new Thread(() -> {
                try {
                    getskipdet(quiz.getId(), position, () -> {
                        ThreadUtils.runOnUiThread(() -> {
                            try {
                                clickEvents(position);
                            } catch (Exception e) {
                                Log.e("UIUpdateError", "Exception during clickEvents", e);
                            }
                        });
                    });
                } catch (Exception e) {
                    Log.e("ThreadError", "Exception in background thread", e);
                }
            }).start();

        }
    }
    /**
     * Clears both lists before asking, so an empty or failed response cannot leave quizzes from
     * the previous load. The request carries today's date as yyyy-MM-dd, the division code and the
     * SF code.
     */
    private void getquizdettails(){
        quizmodelList.clear();
        quizpointsmodelList.clear();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = dateFormat.format(new Date());
        Log.e("date",formattedDate);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody>call = apiInterface.getQuizdetails("get/quizdetailsview", Constant.DIVISION_CODE, formattedDate,Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null)
                    {
                        String responseData = response.body().string();
                        if (!responseData.isEmpty()) {
                            try {
                                // Naming the object R hides the resource class R for the rest of
                                // this try block. Resource ids cannot be written as R.* here
                                // without the full package name.
                                JSONObject R = new JSONObject(responseData);
                                if(R.has("QuizDet"))
                                {
                                    JSONArray data2 = R.getJSONArray("QuizDet");
                                    if(data2.length() > 0)
                                    {
                                        // Each element becomes one Quizmodel, and keys missing
                                        // from an element leave the model's defaults. getInt on
                                        // Quiz_Skip or Quiz_Shuffle throws JSONException for a
                                        // non-numeric value, which abandons the rest of the parse
                                        // and shows the parse toast.
                                        for(int g = 0;g < data2.length(); g++)
                                        {
                                            JSONObject data3 = data2.getJSONObject(g);
                                            Quizmodel quizobj = new Quizmodel();
                                            if(data3.has("Quiz_Id"))
                                                quizobj.setId(data3.getString("Quiz_Id"));
                                            if(data3.has("Quiz_Gent_Id"))
                                                quizobj.setGent_id(data3.getString("Quiz_Gent_Id"));
                                            if(data3.has("Quiz_Title"))
                                                quizobj.setQuiz_title(data3.getString("Quiz_Title"));
                                            if(data3.has("Quiz_Desc"))
                                                quizobj.setQuiz_description(data3.getString("Quiz_Desc"));
                                            if(data3.has("Effective_From"))
                                                quizobj.setFrom_date(data3.getString("Effective_From"));
                                            if(data3.has("Effective_To"))
                                                quizobj.setTo_date(data3.getString("Effective_To"));
                                            if(data3.has("Quiz_Active_flag"))
                                                quizobj.setQuiz_flag(data3.getString("Quiz_Active_flag"));
                                            if(data3.has("Created_Date"))
                                                quizobj.setCreated_date(data3.getString("Created_Date"));
                                            if(data3.has("Quiz_Skip"))
                                                quizobj.setQuiz_skip(data3.getInt("Quiz_Skip"));
                                            if(data3.has("Quiz_Retake"))
                                                quizobj.setQuiz_retake(data3.getString("Quiz_Retake"));
                                            if(data3.has("Quiz_passPer"))
                                                quizobj.setQuizpass_percent(data3.getString("Quiz_passPer"));
                                            if(data3.has("Quiz_Duration"))
                                                quizobj.setQuiz_duration(data3.getString("Quiz_Duration"));
                                            if(data3.has("Quiz_Shuffle"))
                                                quizobj.setQuizpass_shuffle(data3.getInt("Quiz_Shuffle"));
                                            if(data3.has("Question_Count"))
                                                quizobj.setQues_count(data3.getString("Question_Count"));
                                            if(data3.has("total_score"))
                                                quizobj.setTotalscore(data3.getString("total_score"));
                                            quizmodelList.add(quizobj);
                                        }
                                    }
                                }
                                // Only the first element of QuizCount is read; further elements
                                // are ignored.
                                if(R.has("QuizCount"))
                                {
                                    JSONArray data2 = R.getJSONArray("QuizCount");
                                    if(data2.length() > 0)
                                    {
                                        JSONObject data3 = data2.getJSONObject(0);
                                        if(data3.has("Quiz_count"))
                                            quiz_count = data3.getString("Quiz_count");
                                    }
                                }
                                // Needs QuizDet to be parsed first, because each point row is
                                // matched against the quiz ids already in the list. A row is kept
                                // only when its Quiz_Id is non-empty, matches a loaded quiz and
                                // has Qust_Points. The break stops at the first match, so one row
                                // adds at most one entry.
                                if(R.has("Qust_points"))
                                {
                                    JSONArray pointsarray = R.getJSONArray("Qust_points");
                                    if(pointsarray.length() > 0){
                                        for(int k = 0;k < pointsarray.length();k++){
                                            JSONObject data4 = pointsarray.getJSONObject(k);
                                            String quiz_id = data4.optString("Quiz_Id");
                                            for (int h = 0; h < quizmodelList.size();h++) {
                                                String q_id = quizmodelList.get(h).getId();
                                                if (!quiz_id.isEmpty() && quiz_id.equals(q_id)) {
                                                    Quizmodel.QuizpointsModel obj = new Quizmodel.QuizpointsModel();
                                                    if(data4.has("Qust_Points")){
                                                        obj.addQuizPoint(data4.getString("Qust_Points"),quiz_id);
                                                        quizpointsmodelList.add(obj);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Shows the quiz layout when at least one quiz was parsed;
                                // otherwise it shows the no-data panel and hides the title row.
                                if(!quizmodelList.isEmpty()){
                                    rl_no_data.setVisibility(View.GONE);
                                    rl_layout.setVisibility(View.VISIBLE);
                                    ll_title.setVisibility(View.VISIBLE);
                                }
                                else{
                                    rl_no_data.setVisibility(View.VISIBLE);
                                    rl_layout.setVisibility(View.GONE);
                                    ll_title.setVisibility(View.GONE);
                                    tv_vtitle.setText("No Quiz Available");
                                }
                                // clickEvents(0) runs straight away with whatever attempts and
                                // score the fields already hold. The callback started inside
                                // setdata runs it again for position 0 once fresh values arrive.
                                // With an empty list, quizmodelList.get(0) inside clickEvents
                                // throws, and the outer catch only prints the stack trace.
                                setdata(0);
                                clickEvents(0);
                                Log.d("quizlist",""+ quizmodelList.toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(requireActivity().getApplicationContext(), "Failed to parse JSON", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else{
                            rl_no_data.setVisibility(View.VISIBLE);
                            rl_layout.setVisibility(View.GONE);
                            ll_title.setVisibility(View.GONE);
                            tv_vtitle.setText("No Quiz Available");
                        }
                    } else {
                        // A non-2xx status shows its code; the views keep their previous state.
                        Toast.makeText(requireActivity().getApplicationContext(), "Failed: " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No toast is shown if the fragment is already detached when the failure arrives.
                call.cancel();
                if (getActivity() != null) {
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * The first colour change comes 500 ms after the call, and then one every 500 ms. Calling it
     * again while already blinking posts a second chain, and the two chains run side by side until
     * stopBlinking.
     */
    private void startBlinking() {
        isBlinking = true;
        handler.postDelayed(blinkRunnable, 500); // Start after a short delay
    }

    /**
     * removeCallbacks drops every pending post of the runnable, so all chains stop at once. The
     * title then stays visible in black.
     */
    private void stopBlinking() {
        isBlinking = false;
        handler.removeCallbacks(blinkRunnable);
        toptitle.setVisibility(View.VISIBLE);
        toptitle.setTextColor(Color.BLACK); // Reset to single color when not blinking
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Expects three colon-separated integer parts as H:M:S and leaves out any part that is zero.
     * For example, "00:45:05" gives "45 min 5 sec", and "02:00:00" gives "2 hr" after trim removes
     * the trailing space. Fewer than three parts throws ArrayIndexOutOfBoundsException, and all
     * zeros gives an empty string.
     */
    private String separateTime(String duration){
        String[] time = duration.split(":");
        int hours = Integer.parseInt(time[0]);
        int minutes = Integer.parseInt(time[1]);
        int seconds = Integer.parseInt(time[2]);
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
    /**
     * Sets Begin and Next visibility for the quiz at position from the shared attempt fields, then
     * installs the click listeners for both buttons. The position lives in a one-element array
     * because the lambdas must be able to change it, and a captured local must be effectively
     * final.
     */
    private void clickEvents(int position){
        int[] quizpos = {position};
        // When the retake limit is reached, Begin is hidden and Next shows only if there is more
        // than one quiz. For example, retake "2" with attempts 2 hides Begin, while attempts 1
        // falls through to the else branch. A retake value that is not an integer throws
        // NumberFormatException.
        if(attempts >= Integer.parseInt(quizmodelList.get(position).getQuiz_retake()) && Integer.parseInt(quizmodelList.get(position).getQuiz_retake()) != 0){
            begin_quiz.setVisibility(View.GONE);
            if(quizmodelList.size() == 1){
                btn_next.setVisibility(View.GONE);
            }
            else{
                btn_next.setVisibility(View.VISIBLE);
            }
        }
        else{
            begin_quiz.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.GONE);
            // With an answer flag of 0, Begin stays visible whatever the score, and the pass check
            // only decides whether Next appears. With any other flag, Begin is hidden and Next
            // depends on the list size alone.
            if(view_answers_flag == 0) {
                begin_quiz.setVisibility(View.VISIBLE);
                                                btn_next.setVisibility(View.GONE);
                                                // Passing needs a percentage at or above the pass
                                                // percent, so a score exactly equal to it counts.
                                                // For example, 45 of 60 is 75.0, which passes a
                                                // pass percent of "75". A total score of 0 makes
                                                // percentCalc return Infinity or NaN instead of
                                                // throwing.
                                                if((percentCalc(your_score,Integer.parseInt(quizmodelList.get(position).getTotalscore()))) >= Integer.parseInt(quizmodelList.get(position).getQuizpass_percent()))
                                                {
                                                    begin_quiz.setVisibility(View.VISIBLE);
                                                                                if(quizmodelList.size() == 1){
                                                                                    btn_next.setVisibility(View.GONE);
                                                                                }
                                                                                else{                  
                                                                                    btn_next.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                            else{
                                                                                begin_quiz.setVisibility(View.VISIBLE);
                                                                                btn_next.setVisibility(View.GONE);
                                                                            }
                                                                        }
                                                                        else{
                                                                            begin_quiz.setVisibility(View.GONE);
                                                                            if(quizmodelList.size() == 1){
                                                                                btn_next.setVisibility(View.GONE);
                                                                            }
                                                                            else{
                                                                                btn_next.setVisibility(View.VISIBLE);
                                                                            }
                                                                        }
                }

        // The network check comes first. NoInternetActivity is opened only when the active screen
        // is not already that activity. Otherwise the stored attendanceView flag must be true
        // before the quiz can start.
        begin_quiz.setOnClickListener(view -> {
            if (!Constant.isNetworkAvailable(getContext()) && (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class)) {
                startActivity(new Intent(getContext(), NoInternetActivity.class));
            } else {

                boolean isLog = Constant.getInstance().getValue("attendanceView", false);
                if (isLog) {
                    // The progress dialog is shown before the launch. getskipdet does not cancel
                    // it.
                    ProgressDialog.showWithText(requireContext(), requireActivity().getApplicationContext().getString(R.string.data_loading));
                    Intent ia = new Intent(requireActivity(), QuizActivity.class);
                    ia.putExtra("quiz_id", quizmodelList.get(quizpos[0]).getId());
                    ia.putExtra("quiz_timer", quizmodelList.get(quizpos[0]).getQuiz_duration());
                    // The quiz_totalpoints and Totalscore extras both carry the summed points text
                    // that setdata put in tvw_score, not the model's totalscore field.
                    ia.putExtra("quiz_totalpoints", tvw_score.getText().toString());
                    // attempt is the shared field from the last getskipdet response, which is the
                    // count for the quiz on screen once its callback has run.
                    ia.putExtra("attempt", attempts);
                    ia.putExtra("shuffle", quizmodelList.get(quizpos[0]).getQuizpass_shuffle());
                    ia.putExtra("attempt_retake", quizmodelList.get(quizpos[0]).getQuiz_retake());
                    ia.putExtra("Totalscore", tvw_score.getText().toString());
                    ia.putExtra("Title", tv_vtitle.getText().toString());
                    ia.putExtra("passpercent", quizmodelList.get(quizpos[0]).getQuizpass_percent());
                    ((MainActivity) requireActivity()).quizLaunchers.launch(ia);
                    onDetach();
                } else {
                    Toast.makeText(requireContext(), "Please Submit MydayPlan to begin", Toast.LENGTH_SHORT).show();
                }
            }
        });
                // Moves to the next quiz and wraps after the last; with three quizzes, position 2
                // goes to 0. setdata then refreshes the views and starts a new lookup, which calls
                // clickEvents for the new position and replaces both listeners.
                btn_next.setOnClickListener(view -> {
                    if(quizpos[0] + 1 < quizmodelList.size())
                    {
                        quizpos[0] = quizpos[0] + 1;
                        setdata(quizpos[0]);
                    }
                    else{
                        quizpos[0] = 0;
                        setdata(quizpos[0]);
                    }
                });
        }
    /**
     * Only the first entry of a comma-separated division code is sent. An empty attempt record
     * resets the attempts, flags and score. Other values missing from the response keep their
     * previous values, and those may come from another quiz. The callback runs after any parse
     * result, but it does not run in onFailure.
     */
    private void getskipdet(String quiz_id, int position, Runnable callback) {
        String div_code = Constant.DIVISION_CODE;
        if (div_code.contains(",")) {
            String[] div_arr = Constant.DIVISION_CODE.split(",");
            div_code = div_arr[0].trim();
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody>call = apiInterface.getquizdet("get/quizskipdet",div_code,quiz_id,Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null)
                    {
                        String responseData = response.body().string();
                        Log.e("respq",""+ responseData);
                        if (!responseData.isEmpty()) {
                            try {
                                JSONObject Q_data = new JSONObject(responseData);
                                // optJSONArray returns null when a key is missing or is not an
                                // array, so an absent section is skipped instead of throwing.
                                JSONArray skipdet = Q_data.optJSONArray("skipdet");
                                if (skipdet != null && skipdet.length() > 0) {
                                    // Only the first skip record is read; it sets quiz_skip, which
                                    // later requests do not reset.
                                    JSONObject startdata = skipdet.getJSONObject(0);
                                    if(startdata.has("No_of_skips"))
                                    {
                                        quiz_skip = startdata.getInt("No_of_skips");
                                    }
                                }
                                JSONArray attempts_det = Q_data.optJSONArray("attemptdet");
                                if (attempts_det != null && attempts_det.length() > 0) {
                                    // Only the first attempt record is used. Keys missing from it
                                    // leave those fields at their earlier values.
                                    JSONObject att = attempts_det.getJSONObject(0);
                                    if(att.has("attempts"))
                                    {
                                        attempts = att.getInt("attempts");
                                    }
                                    if(att.has("View_Answers_flag"))
                                    {
                                        view_answers_flag = att.getInt("View_Answers_flag");
                                    }
                                    if(att.has("finalsubmit"))
                                    {
                                        finalsubmit = att.getInt("finalsubmit");
                                    }
                                }
                                else{
                                    // A quiz never attempted starts from nothing, not from the
                                    // previous quiz's values.
                                    attempts = 0;
                                    view_answers_flag = 0;
                                    finalsubmit = 0;
                                    your_score = 0;
                                }
                                // your_score takes the first record's Max_Total_Score. When there
                                // is no score array, it keeps 0 after the reset above, or its
                                // earlier value if an attempt record was present.
                                JSONArray scores = Q_data.optJSONArray("totalscore");
                                if (scores != null && scores.length() > 0) {
                                    JSONObject data4 = scores.getJSONObject(0);
                                    if(data4.has("Max_Total_Score")){
                                        your_score = data4.getInt("Max_Total_Score");
                                    }
                                }
                                // Shows the attempt count and best score for the quiz on screen.
                                // This happens before the callback's clickEvents uses the same
                                // fields.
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
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.run();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                if (getActivity() != null) {
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Builds a one-element JSON array and posts it to get/insertskipdet. The array holds the first
     * division code, the SF code, a timestamp, the quiz id, a skip count of 1 and the quiz's
     * configured skip count.
     */
    private void skipinsertion(String quiz_id,int position)
    {
        try {
            String div_code = Constant.DIVISION_CODE;
            if (div_code.contains(",")) {
                String[] div_arr = Constant.DIVISION_CODE.split(",");
                div_code = div_arr[0].trim();
            }
            String createdDate;
            DateTimeFormatter formatter = null;
            // The java.time API is only present from API level 26, so older devices send no
            // timestamp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createdDate = LocalDateTime.now().format(formatter);
            }
            else{
                createdDate = null;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("divisionCode", div_code);
            jsonObject.put("sf_code", Constant.SF_CODE);
            // A null value makes JSONObject.put remove the key. Below API 26 the createdDate field
            // is therefore left out of the body, not sent as null.
            jsonObject.put("createdDate", createdDate);
            jsonObject.put("quiz_id", quiz_id);
            jsonObject.put("no_of_skips",1);
            // get(position) throws IndexOutOfBoundsException for a position outside the list, and
            // the outer catch only prints it, so no request is sent.
            jsonObject.put("actual_skips",quizmodelList.get(position).getQuiz_skip());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            Log.d("saveQuiz details",jsonArray.toString());
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            Call<ResponseBody> call = apiInterface.saveuserDetails(Constant.toRequestBody(jsonArray), "get/insertskipdet", div_code, Constant.SF_CODE);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // For a non-2xx response, body() returns null, so this call throws and the
                        // outer catch cancels the progress dialog.
                        String res = response.body().string();
                        if (res != null) {
                            try {
                                JSONObject obj = new JSONObject(res);
                                // success=true cancels the dialog. success=false with a Msg only
                                // logs the message and leaves the dialog open. success=false
                                // without a Msg cancels it. A missing success key throws, and the
                                // catch cancels it.
                                if (obj.getBoolean("success")) {
                                    ProgressDialog.cancel();
                                } else {
                                    if (obj.has("Msg")) {
                                        Log.e("msg", obj.getString("Msg"));
                                    } else {
                                        ProgressDialog.cancel();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failure shows the connection toast only when the fragment is still
                    // attached, and leaves any progress dialog open.
                    if (getActivity() != null) {
                        Toast.makeText(requireActivity().getApplicationContext(),
                                getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from QuizActivity, so attempt counts and
        // scores are fetched fresh each time.
        getquizdettails();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Multiplying by 100.0 before dividing makes the arithmetic double. For example, 7 of 9 gives
     * about 77.78, where int division would give 0.
     */
    private double percentCalc(int score, int totalscore){
        double percent = (score * 100.0) / totalscore;
        return percent;
    }
}
