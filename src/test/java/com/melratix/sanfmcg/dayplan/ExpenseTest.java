package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.StartExpenseFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the start of a day's expense (places travelled) from the drawer. */
public class ExpenseTest extends DayPlanPartTest {

    @Test
    public void aStartExpenseNeedsItsDateAndReachesTheServerWithTheChosenPlaces() throws Exception {
        JsonObject data = dataWithSetup("exp_auto", 2, "SrtEndKMNd", 1);
        table(data, "vwTown_Master_APP", "[{\"id\":\"11\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\",\"Allowance_Type\":\"HQ\"}]");
        read(data, "get/expSubmitDates", "{\"srt_end_exp\":[],\"exp_submit\":[],\"attance_flg\":[],\"srt_exp\":[]}");
        writeAnswer(data, "dcr/save", "New_TP_Attendance", "{\"Attendance\":\"[{\\\"msg\\\":\\\"1\\\"}]\"}");
        MainActivity main = signInToMain(data);
        StartExpenseFragment expense = (StartExpenseFragment) drawer(main, R.id.nav_srt_expense, StartExpenseFragment.class);

        gpsFix(13.0827, 80.2707);
        expense.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> "Please select the date".equals(ShadowToast.getTextOfLatestToast()));

        expense.getView().findViewById(R.id.cv_select_date).performClick();
        confirmDate(main, "DatepickerdialogFrom");
        ((EditText) expense.getView().findViewById(R.id.from_place)).setText("Head office");
        expense.getView().findViewById(R.id.select_to_place).performClick();
        pick(main, "Anna Nagar");
        assertTrue(posted("New_TP_Attendance").isEmpty());

        expense.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("New_TP_Attendance").isEmpty());
        JsonObject start = posted("New_TP_Attendance").get(0);
        assertEquals("Head office", start.get("from_place").getAsString());
        assertEquals("Anna Nagar", start.get("to_place").getAsString());
        assertEquals("11", start.get("to_placeID").getAsString());
        waitUntil(() -> content(main) instanceof HomeFragment);
        assertEquals("Start Expense Submitted Successfully", ShadowToast.getTextOfLatestToast());
    }
}
