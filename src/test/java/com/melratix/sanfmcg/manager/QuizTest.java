/*
 * Walks the quiz feature from both entry points, the drawer's quiz list and the pop-up that home
 * shows. It follows a quiz to the results screen, the answers screen and the leaderboard. Tests
 * feed quiz details, attempt and skip data, and questions through read(...), then check what each
 * screen shows and what the app posts. Some tests switch the data mid-test with neverAttempted(),
 * which restarts the server on the changed data. Others point the app at heldNetwork(), a socket
 * that never answers, so that clicks land while calls are still pending. Those tests finish with
 * awaitCalls() after the socket closes, so the dropped calls fail before the test ends. The
 * results screen is also built directly from an intent to check its pass and retake rules.
 */
package com.melratix.sanfmcg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.QuizActivity;
import com.melratix.sanfmcg.activity.QuizLeaderBoardActivity;
import com.melratix.sanfmcg.activity.QuizResultsActivity;
import com.melratix.sanfmcg.activity.ViewAnswersActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.tabs.QuizDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

/** Job 36: a quiz from the quiz list to its result and answers, and the result's pass and retake rules. */
public class QuizTest extends ManagerTest {
    /**
     * One quiz that allows two attempts, with a 50 percent pass mark, two questions and a total
     * score of 20.
     */
    private static final String QUIZZES = "{\"QuizDet\":[{\"Quiz_Id\":\"Q1\",\"Quiz_Title\":\"Geography\",\"Quiz_Retake\":\"2\",\"Quiz_passPer\":\"50\","
            + "\"Quiz_Duration\":\"00:00:00\",\"Quiz_Shuffle\":0,\"Quiz_Skip\":0,\"Question_Count\":\"2\",\"total_score\":\"20\","
            + "\"Effective_From\":\"2026-12-01\",\"Effective_To\":\"2026-12-31\"}],\"Qust_points\":[{\"Quiz_Id\":\"Q1\",\"Qust_Points\":\"20\"}]}";
    /**
     * Attempt data for a quiz never attempted: zero attempts, no skips and no score yet.
     */
    private static final String ATTEMPTS = "{\"skipdet\":[],\"attemptdet\":[{\"attempts\":0,\"View_Answers_flag\":0}],\"totalscore\":[]}";
    /** Geography, which allows one attempt, then History, which allows two; each may be skipped once. */
    private static final String TWO_QUIZZES = ("{\"QuizDet\":[" + quiz("Q1", "Geography", "1") + "," + quiz("Q2", "History", "2") + "]}")
            .replace("\"Quiz_Skip\":0", "\"Quiz_Skip\":1");
    /**
     * Attempt data with one skip and one attempt taken, answers viewable, and a best score of 15.
     * Against Geography's single allowed attempt in TWO_QUIZZES, this leaves Geography with no
     * attempt left, so it cannot be begun.
     */
    private static final String USED_UP = "{\"skipdet\":[{\"No_of_skips\":1}],\"attemptdet\":[{\"attempts\":1,\"View_Answers_flag\":1}],"
            + "\"totalscore\":[{\"Max_Total_Score\":15}]}";
    /** Geography and History, each allowing two attempts, of which one is taken with a score at the pass mark. */
    private static final String AT_THE_MARK_QUIZZES = "{\"QuizDet\":[" + quiz("Q1", "Geography", "2") + "," + quiz("Q2", "History", "2") + "]}";
    /**
     * One attempt taken with a best score of 10. Against a total of 20 and a 50 percent pass mark,
     * that is exactly the pass mark, with one of the two attempts left.
     */
    private static final String AT_THE_MARK = "{\"skipdet\":[],\"attemptdet\":[{\"attempts\":1,\"View_Answers_flag\":0}],"
            + "\"totalscore\":[{\"Max_Total_Score\":10}]}";

    /**
     * Builds one quiz's JSON with a 50 percent pass mark, two questions and a total score of 20.
     * Only the id, title and number of allowed attempts vary, and skipping is off until a caller
     * replaces Quiz_Skip.
     */
    private static String quiz(String id, String title, String retake) {
        return "{\"Quiz_Id\":\"" + id + "\",\"Quiz_Title\":\"" + title + "\",\"Quiz_Retake\":\"" + retake + "\",\"Quiz_passPer\":\"50\","
                + "\"Quiz_Duration\":\"00:00:00\",\"Quiz_Shuffle\":0,\"Quiz_Skip\":0,\"Question_Count\":\"2\",\"total_score\":\"20\"}";
    }

    /** From now on the stand-in answers every quiz as never attempted. */
    private void neverAttempted() throws Exception {
        // Replacing the reply and then restarting the server on the same data makes every later
        // skip-details call return the empty lists.
        read("get/quizskipdet", "{\"skipdet\":[],\"attemptdet\":[],\"totalscore\":[]}");
        server.stop();
        startServer(data);
    }

    /** The quiz pop-up's view once it is shown, a new one after the given one. */
    private static View popup(MainActivity main, QuizDialogFragment after) {
        // The fragment must be a QuizDialogFragment, which also rules out null, and must differ
        // from `after` so that a pop-up shown again is told apart from the one it replaced. It
        // must also have a view before its widgets are used. Passing null for `after` accepts the
        // first pop-up found.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") instanceof QuizDialogFragment
                && main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") != after
                && main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment").getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment").getView();
    }

    /** Signs in to home with these quizzes and skip details, and goes home once today's plan is stored. */
    private MainActivity homeWithQuizzes(String quizzes, String skipDetails) throws Exception {
        managerData();
        setup("Quiz_need", 1);
        read("get/quizdetails", quizzes);
        read("get/quizskipdet", skipDetails);
        Constant.getInstance().setValue(true, "attendanceView");
        // The static flag is cleared before sign-in so that the pop-up is not held back by a value
        // left over from an earlier test.
        QuizDialogFragment.shown = false;
        MainActivity main = signInToHome();
        // The pop-up comes when home resumes with today's field-work plan stored.
        DBController db = new DBController(app);
        // The pop-up needs today's field-work plan stored, so the test waits for the stored plan
        // before moving home, where home resumes and shows it.
        waitUntil(() -> db.getResponse("vwMyDayPlan").contains("Route 1"));
        drawer(main, R.id.nav_home);
        return main;
    }

    /** Signs in to home, whose pop-up offers one quiz, never attempted, which may be skipped. */
    private MainActivity homeOfferingASkippableQuiz() throws Exception {
        // Replacing Quiz_Skip in the one quiz's JSON turns skipping on. With empty attempt data,
        // the quiz counts as never attempted.
        MainActivity main = homeWithQuizzes("{\"QuizDet\":[" + quiz("Q1", "Geography", "1").replace("\"Quiz_Skip\":0", "\"Quiz_Skip\":1") + "]}",
                "{\"skipdet\":[],\"attemptdet\":[],\"totalscore\":[]}");
        View popup = popup(main, null);
        // The skip link is visible only once the quiz is known to be skippable, so the helper
        // returns only when skipping can be tested.
        waitUntil(() -> popup.findViewById(R.id.tv_skip).isShown());
        return main;
    }

    /** From now on the network holds each call until the socket returned is closed, and then drops it. */
    private static ServerSocket heldNetwork() throws IOException {
        // Port 0 takes any free port, and the socket never accepts connections. Calls therefore
        // queue in its backlog of 50 without a reply until the socket closes, and then they fail.
        ServerSocket held = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Every later API call goes to the held socket instead of the test server.
        ApiClient.updateURLs("http://127.0.0.1:" + held.getLocalPort() + "/");
        return held;
    }

    private static void press(int button) {
        // The newest dialog is taken to be an androidx AlertDialog, and the button constant
        // selects which of its buttons is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
    }

    /** On a phone window each answer row shows one tick, beside the answer's word. */
    private static void assertOneTickPerAnswer(QuizActivity quiz, String... answers) {
        // The rows are laid out at phone size first, so that isShown reflects real visibility.
        layOutPhone(quiz);
        RecyclerView options = quiz.findViewById(R.id.rv_options);
        // One row must exist per expected answer, in the same order.
        assertEquals(answers.length, options.getChildCount());
        for (int i = 0; i < answers.length; i++) {
            View row = options.getChildAt(i);
            boolean radio = row.findViewById(R.id.radio_option).isShown();
            // Comparing the two visibilities with != passes only when exactly one of the radio
            // button and the check box is shown.
            assertTrue(answers[i] + " shows one tick", radio != row.findViewById(R.id.checkbox_option).isShown());
            // The answer's word lives in a different text view depending on which control the row
            // shows, so the test reads the text view that goes with it.
            TextView word = row.findViewById(radio ? R.id.tv_option_text : R.id.tv_checkbox_text);
            assertTrue(word.isShown());
            assertEquals(answers[i], word.getText().toString());
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aQuizIsSubmittedOnlyWhenAnsweredAndItsAnswersCanBeSeen() throws Exception {
        managerData();
        setup("Quiz_need", 1);
        read("get/quizdetailsview", QUIZZES);
        read("get/quizskipdet", ATTEMPTS);
        // Question 1 is type 1 and shows radio buttons, with a single correct answer. Question 2
        // is type 2 and shows check boxes, where Chennai and Kolkata are correct and Ooty is not.
        // Each question is worth 10 points.
        read("get/quizquestions", "{\"Question\":[{\"Qust_Id\":\"1\",\"Quiz_Id\":\"Q1\",\"Qust_Type\":\"1\",\"Question\":\"Capital of India?\","
                + "\"Qust_Points\":\"10\",\"Quiz_Image\":\"\"},{\"Qust_Id\":\"2\",\"Quiz_Id\":\"Q1\",\"Qust_Type\":\"2\",\"Question\":\"Which are metros?\","
                + "\"Qust_Points\":\"10\",\"Quiz_Image\":\"\"}],\"Options\":[{\"Qust_Id\":\"1\",\"Quiz_Id\":\"Q1\",\"Ans_Id\":\"A1\","
                + "\"Quiz_Option_val\":\"Delhi\",\"Crt_Value\":1,\"Option_Image\":\"\"},{\"Qust_Id\":\"1\",\"Quiz_Id\":\"Q1\",\"Ans_Id\":\"A2\","
                + "\"Quiz_Option_val\":\"Mumbai\",\"Crt_Value\":0,\"Option_Image\":\"\"},{\"Qust_Id\":\"2\",\"Quiz_Id\":\"Q1\",\"Ans_Id\":\"B1\","
                + "\"Quiz_Option_val\":\"Chennai\",\"Crt_Value\":1,\"Option_Image\":\"\"},{\"Qust_Id\":\"2\",\"Quiz_Id\":\"Q1\",\"Ans_Id\":\"B2\","
                + "\"Quiz_Option_val\":\"Kolkata\",\"Crt_Value\":1,\"Option_Image\":\"\"},{\"Qust_Id\":\"2\",\"Quiz_Id\":\"Q1\",\"Ans_Id\":\"B3\","
                + "\"Quiz_Option_val\":\"Ooty\",\"Crt_Value\":0,\"Option_Image\":\"\"}]}");
        read("get/quizanswerdet", "[{\"qust_id\":\"1\",\"attempt_answerid\":\"A1\",\"actual_answerid\":\"A1\"}]");
        MainActivity main = signInToHome();
        Constant.getInstance().setValue(true, "attendanceView");
        drawer(main, R.id.nav_quiz);
        waitForText(main, "Geography");
        waitUntil(() -> shown(main, R.id.btn_begin));
        main.findViewById(R.id.btn_begin).performClick();
        QuizActivity quiz = next(main, QuizActivity.class);
        waitForText(quiz, "Capital of India?");
        assertOneTickPerAnswer(quiz, "Delhi", "Mumbai");
        row(quiz, R.id.rv_options, 0, R.id.radio_option).performClick();
        quiz.findViewById(R.id.btn_next).performClick();
        waitForText(quiz, "Which are metros?");
        assertOneTickPerAnswer(quiz, "Chennai", "Kolkata", "Ooty");
        assertTrue("a many-answer question is ticked in check boxes", row(quiz, R.id.rv_options, 0, R.id.checkbox_option).isShown());

        // Moving on from the last question with nothing ticked brings up a dialog asking for every
        // answer, and nothing is saved.
        quiz.findViewById(R.id.btn_next).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please answer all the questions before submitting.", message.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(writes("save/quizdetails").isEmpty());

        row(quiz, R.id.rv_options, 0, R.id.checkbox_option).performClick();
        row(quiz, R.id.rv_options, 1, R.id.checkbox_option).performClick();
        // With both correct boxes ticked, submitting asks for confirmation. The idle then lets
        // delayed work on the main looper run before the test waits for the save.
        quiz.findViewById(R.id.btn_next).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        JsonObject saved = awaitWrite("save/quizdetails").getAsJsonArray().get(0).getAsJsonObject();
        // Full marks: 10 for Delhi plus 10 for the two correct ticks on the second question gives
        // the quiz's total of 20.
        assertEquals(20, saved.get("total_score").getAsDouble(), 0.001);
        JsonArray ticks = saved.getAsJsonArray("quiz_data");
        // Each tick is saved as its own entry, giving 3 entries: one for the radio question and
        // one each for the two ticked boxes, in tick order.
        assertEquals(3, ticks.size());
        JsonObject answer = ticks.get(0).getAsJsonObject();
        assertEquals("A1", answer.get("attempt_answerid").getAsString());
        assertEquals("A1", answer.get("actual_answerid").getAsString());
        assertEquals("B1", ticks.get(1).getAsJsonObject().get("attempt_answerid").getAsString());
        assertEquals("B2", ticks.get(2).getAsJsonObject().get("attempt_answerid").getAsString());

        QuizResultsActivity result = next(quiz, QuizResultsActivity.class);
        assertTrue(visibleTexts(result).contains("Congratulations!"));
        // A passing result hides the retake button.
        assertFalse(shown(result, R.id.btn_retake_quiz));
        result.findViewById(R.id.btn_view_answers).performClick();
        waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        ViewAnswersActivity answers = next(result, ViewAnswersActivity.class);
        // The answers screen numbers each question and shows the answer that was picked.
        waitForText(answers, "1. Capital of India?");
        assertTrue(visibleTexts(answers).contains("Delhi"));
    }

    @Test
    public void theDailyQuizPopsUpOnHomeAndCannotBeSkippedWhenMandatory() throws Exception {
        managerData();
        setup("Quiz_need", 1);
        setup("quiz_mand", 1);
        read("get/quizdetails", QUIZZES);
        read("get/quizskipdet", ATTEMPTS);
        Constant.getInstance().setValue(true, "attendanceView");
        QuizDialogFragment.shown = false;
        MainActivity main = signInToHome();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") != null);
        QuizDialogFragment popup = (QuizDialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment");
        // With quiz_mand set, the pop-up cannot be cancelled, so the user cannot dismiss it
        // without acting on it.
        assertFalse(popup.isCancelable());
        waitUntil(() -> popup.getView() != null && popup.getView().findViewById(R.id.btn_begin).isShown());

        popup.getView().findViewById(R.id.btn_begin).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        // Begin starts the quiz with the quiz's id and pass percentage carried as string extras.
        assertEquals("Q1", quiz.getStringExtra("quiz_id"));
        assertEquals("50", quiz.getStringExtra("passpercent"));
    }

    @Test
    public void aQuizNeverAttemptedAfterOneWhoseAttemptsAreTakenCanBeBegunFromTheList() throws Exception {
        managerData();
        setup("Quiz_need", 1);
        read("get/quizdetailsview", TWO_QUIZZES);
        read("get/quizskipdet", USED_UP);
        MainActivity main = signInToHome();
        drawer(main, R.id.nav_quiz);
        waitForText(main, "Geography");
        // Geography's single attempt is used up, so only the next button is offered, not begin.
        waitUntil(() -> shown(main, R.id.btn_next) && !shown(main, R.id.btn_begin));
        // The attempt data is switched before moving on, so History loads as never attempted.
        neverAttempted();
        main.findViewById(R.id.btn_next).performClick();
        waitForText(main, "History");
        awaitCalls();
        assertTrue(shown(main, R.id.btn_begin));
        // The attempt counter shows 0 for History.
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_attempt)).getText().toString());

        // The network is gone as the list moves on, and the user goes back before the failure comes.
        server.stop();
        // The list moves on while the server is down, and going back before the failure arrives
        // must not break the app. awaitCalls lets the failed call finish within the test.
        main.findViewById(R.id.btn_next).performClick();
        main.onBackPressed();
        awaitCalls();
    }

    @Test
    public void thePopUpOffersAQuizNeverAttemptedAndOnceNoneIsLeftItsIconClosesIt() throws Exception {
        MainActivity main = homeWithQuizzes(TWO_QUIZZES, USED_UP);
        View popup = popup(main, null);
        // As in the list, Geography's attempt is used up, so the pop-up offers next and not begin.
        waitUntil(() -> popup.findViewById(R.id.btn_next).isShown() && !popup.findViewById(R.id.btn_begin).isShown());
        neverAttempted();
        popup.findViewById(R.id.btn_next).performClick();
        awaitCalls();
        assertTrue(popup.findViewById(R.id.btn_begin).isShown());
        // TWO_QUIZZES allows one skip per quiz, and History's skip data shows none used after the
        // switch, so its skip link is shown.
        assertTrue("History was never skipped", popup.findViewById(R.id.tv_skip).isShown());
        popup.findViewById(R.id.btn_begin).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals("Q2", quiz.getStringExtra("quiz_id"));
        // The attempt extra is an int counting the attempts already taken, here 0. The default of
        // -1 would show that the extra was missing.
        assertEquals(0, quiz.getIntExtra("attempt", -1));

        // The quiz is done and none is left for today: the pop-up comes back empty, and its icon closes it.
        read("get/quizdetails", "{\"QuizDet\":[]}");
        server.stop();
        startServer(data);
        // The current pop-up is kept so that popup(...) can wait for the new one that replaces it.
        QuizDialogFragment first = (QuizDialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment");
        // Returning from the quiz brings the pop-up back. With an empty quiz list it shows "No
        // Quiz Available".
        shadowOf(main).receiveResult(quiz, Activity.RESULT_OK, new Intent());
        View empty = popup(main, first);
        waitUntil(() -> "No Quiz Available".equals(((TextView) empty.findViewById(R.id.tv_title)).getText().toString()));
        empty.findViewById(R.id.iv_backward).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") == null);
        TextView title = empty.findViewById(R.id.tv_vtitle);
        // The title's colour is sampled twice, a second apart on the main looper. If it still
        // blinked after the pop-up closed, the two samples could differ.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int colour = title.getCurrentTextColor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a closed pop-up's title stops blinking", colour, title.getCurrentTextColor());
    }

    @Test
    public void aQuizScoredAtThePassMarkLetsThePopUpMoveOnAndBeginStartsTheQuizShown() throws Exception {
        MainActivity main = homeWithQuizzes(AT_THE_MARK_QUIZZES, AT_THE_MARK);
        View popup = popup(main, null);
        waitUntil(() -> "Geography".equals(((TextView) popup.findViewById(R.id.tv_title)).getText().toString()));
        awaitCalls();
        // A best score of exactly the pass mark, with an attempt left, still offers both next and
        // begin.
        assertTrue(popup.findViewById(R.id.btn_next).isShown() && popup.findViewById(R.id.btn_begin).isShown());
        try (ServerSocket held = heldNetwork()) {
            // The user begins History before its attempts come.
            popup.findViewById(R.id.btn_next).performClick();
            popup.findViewById(R.id.btn_begin).performClick();
            assertEquals("Q2", shadowOf(main).getNextStartedActivity().getStringExtra("quiz_id"));
        }
        // The held calls fail once the socket closes, and awaitCalls lets them finish while the
        // test is still running.
        awaitCalls();
    }

    @Test
    public void aQuizScoredAtThePassMarkLetsTheListMoveOnAndBeginStartsTheQuizShown() throws Exception {
        managerData();
        setup("Quiz_need", 1);
        read("get/quizdetailsview", AT_THE_MARK_QUIZZES);
        read("get/quizskipdet", AT_THE_MARK);
        MainActivity main = signInToHome();
        Constant.getInstance().setValue(true, "attendanceView");
        drawer(main, R.id.nav_quiz);
        waitForText(main, "Geography");
        awaitCalls();
        // The list applies the same pass-mark rule as the pop-up: both buttons are shown.
        assertTrue(shown(main, R.id.btn_next) && shown(main, R.id.btn_begin));
        try (ServerSocket held = heldNetwork()) {
            // The user begins History before its attempts come.
            main.findViewById(R.id.btn_next).performClick();
            waitForText(main, "History");
            // Begin is clicked after History is shown but before its attempt data arrives, and it
            // must still start History.
            main.findViewById(R.id.btn_begin).performClick();
            assertEquals("Q2", shadowOf(main).getNextStartedActivity().getStringExtra("quiz_id"));
        }
        awaitCalls();
    }

    @Test
    public void skippingTheLastQuizClosesThePopUpAndTheAppRunsOnWhenTheSkipThenFails() throws Exception {
        MainActivity main = homeOfferingASkippableQuiz();
        View popup = popup(main, null);
        try (ServerSocket held = heldNetwork()) {
            // The skip is confirmed while its call is held. The pop-up has no other quiz left, so
            // it closes at once without waiting for the reply, and the later failure must not
            // disturb the app.
            popup.findViewById(R.id.tv_skip).performClick();
            press(DialogInterface.BUTTON_POSITIVE);
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") == null);
        }
        awaitCalls();
    }

    @Test
    public void aPopUpClosedBeforeItsQuizzesFailToLoadLeavesTheAppRunning() throws Exception {
        MainActivity main = homeOfferingASkippableQuiz();
        // Beginning the quiz launches it. The fragment kept afterwards lets the next pop-up be
        // told apart.
        popup(main, null).findViewById(R.id.btn_begin).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        QuizDialogFragment first = (QuizDialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment");
        try (ServerSocket held = heldNetwork()) {
            // Back from the quiz the pop-up comes again, and the user closes it before its list comes.
            shadowOf(main).receiveResult(quiz, Activity.RESULT_OK, new Intent());
            popup(main, first);
            ((QuizDialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment")).requireDialog().cancel();
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QuizDialogFragment") == null);
        }
        awaitCalls();
    }

    @Test
    public void theLeaderboardRanksPassersFirstByFewestAttemptsThenScore() throws Exception {
        managerData();
        setup("Quiz_need", 1);
        read("get/quizlist", "[{\"Quiz_Title\":\"Geography\",\"Quiz_id\":\"Q1\",\"Quiz_passPer\":50,\"total_score\":10}]");
        // With a total of 10 and a 50 percent pass mark, 5 passes. The demo user (8 points, 1
        // attempt), Cara (6, 1) and Anil (9, 2) pass, while Bala (4, 1) fails.
        read("get/quizleaderboarddets", "[{\"sf_name\":\"Anil\",\"SF_Code\":\"MR0005\",\"Max_Total_Score\":9,\"Max_No_Of_Attempts\":2},"
                + "{\"sf_name\":\"Bala\",\"SF_Code\":\"MR0006\",\"Max_Total_Score\":4,\"Max_No_Of_Attempts\":1},"
                + "{\"sf_name\":\"Cara\",\"SF_Code\":\"MR0007\",\"Max_Total_Score\":6,\"Max_No_Of_Attempts\":1},"
                + "{\"sf_name\":\"Demo User\",\"SF_Code\":\"MR0001\",\"Max_Total_Score\":8,\"Max_No_Of_Attempts\":1}]");
        QuizLeaderBoardActivity board = open(signInToHome(), R.id.ll_quiz_leaderboard, QuizLeaderBoardActivity.class);
        waitForText(board, "Geography");
        // Among the passers, one attempt ranks ahead of two, so the demo user and Cara come before
        // Anil. The demo user's 8 beats Cara's 6. Bala fails and comes last despite needing only
        // one attempt. The signed-in user's own row reads "You".
        String[] expected = {"You", "Cara", "Anil", "Bala"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) row(board, R.id.rv_quizleaderboard, i, R.id.tv_name)).getText().toString());
        }
    }

    /**
     * Builds the results screen directly from an intent, with the given score and attempt count
     * against a total of 10, a 50 percent pass mark and two allowed attempts.
     */
    private static QuizResultsActivity result(int score, int attempts) {
        Intent intent = new Intent().putExtra("your_score", score).putExtra("attempts", attempts).putExtra("total_questions", 2)
                .putExtra("totalscore", "10").putExtra("Title", "Geography").putExtra("quiz_id", "Q1").putExtra("passPer", "50")
                .putExtra("quiz_timer", "00:00:00").putExtra("attempt_retake", "2");
        intent.setClassName("com.melratix.sanfmcg", QuizResultsActivity.class.getName());
        return Robolectric.buildActivity(QuizResultsActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aQuizIsPassedFromThePassMarkUpAndRetakenOnlyWhileAttemptsRemain() throws Exception {
        // There is no sign-in here, so the server is started directly on fresh data for the
        // results screen's calls.
        startServer(data());
        // A score of 4 is below the 5 that 50 percent of 10 requires. With 1 of 2 attempts used,
        // the quiz fails and a retake is offered.
        QuizResultsActivity belowTheMark = result(4, 1);
        List<String> texts = visibleTexts(belowTheMark);
        assertTrue(texts.contains("Quiz Failed"));
        assertTrue(shown(belowTheMark, R.id.btn_retake_quiz));
        // The quiz's title and result come first, then the scores, then the buttons that act on them.
        View result = layOutPhone(belowTheMark);
        // Checks that the results screen reads in order: the title and verdict first, then the
        // scores, then the buttons that act on them.
        assertReadingOrder(result.findViewById(R.id.tv_quiz_title), result.findViewById(R.id.tv_result_title),
                result.findViewById(R.id.tv_conditional_message), result.findViewById(R.id.tv_your_score_value),
                result.findViewById(R.id.tv_total_score_value), result.findViewById(R.id.tv_total_questions_value),
                result.findViewById(R.id.tv_attempts_value), result.findViewById(R.id.btn_view_answers),
                result.findViewById(R.id.btn_retake_quiz), result.findViewById(R.id.btn_continue));
        belowTheMark.findViewById(R.id.btn_retake_quiz).performClick();
        Intent retake = shadowOf(belowTheMark).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), retake.getComponent().getClassName());
        // The retake carries the attempts taken so far, here 1, as its attempt extra, and passes
        // the pass percentage on unchanged.
        assertEquals(1, retake.getIntExtra("attempt", 0));
        assertEquals("50", retake.getStringExtra("passpercent"));

        // With 2 of 2 attempts used, no retake is offered, even though 4 still fails.
        assertFalse(shown(result(4, 2), R.id.btn_retake_quiz));
        // A score of 5 is exactly 50 percent of 10, and it passes: the pass mark counts as passed.
        assertTrue(visibleTexts(result(5, 2)).contains("Congratulations!"));
    }
}
