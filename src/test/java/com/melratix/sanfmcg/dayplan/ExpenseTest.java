/*
 * Robolectric tests that drive the expense screens against a faked server. Each test registers the
 * server's answers on a data object before signInToMain, opens a screen from the drawer or the
 * admin forms, then clicks, types and takes photos as a user would. They check toasts, laid-out
 * positions and the requests written. The start and end expense tests cover the checks that refuse
 * a submit and the fields sent when one goes through. The month tests reach a day's expense entry
 * through openExpenseMonth and openPlannedDay, and waitUntil is used wherever a result arrives
 * later than the click.
 */
package com.melratix.sanfmcg.dayplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.expense.ExpenseEntryActivity;
import com.melratix.sanfmcg.activity.expense.new_ExpenseEntry;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.ui.EndExpenseFragment;
import com.melratix.sanfmcg.ui.StartExpenseFragment;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Jobs 6 (start of a day's expense from the drawer) and 47 (expense entry from the admin forms). */
public class ExpenseTest extends DayPlanPartTest {

    /** The travel modes of get/travelmode: a bus without and a bike with start and end km. */
    static final String TRAVEL_MODES = "[{\"Sl_No\":\"3\",\"MOT\":\"Bus\",\"Alw_Eligibilty\":\"HQ,OS\",\"StEndNeed\":0,\"DriverNeed\":0,\"NeedAttachment\":\"0\"},"
            + "{\"Sl_No\":\"4\",\"MOT\":\"Bike\",\"Alw_Eligibilty\":\"HQ,OS\",\"StEndNeed\":1,\"DriverNeed\":0,\"NeedAttachment\":\"1\"}]";

    /**
     * Covers the refused submit without a date, the date picker's earliest day, the start km a
     * bike needs, and the fields of the accepted start expense.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aStartExpenseNeedsItsDateAndReachesTheServerWithTheChosenPlaces() throws Exception {
        // The setup gives flags in name and value pairs; restrict_exp and restricted_exp_day are
        // the settings under which the picker's earliest day is checked below.
        JsonObject data = dataWithSetup("exp_auto", 2, "SrtEndKMNd", 1, "restrict_exp", 1, "restricted_exp_day", 1);
        // There is one town only, so picking "Anna Nagar" later must send its id 11 as to_placeID.
        table(data, "vwTown_Master_APP", "[{\"id\":\"11\",\"name\":\"Anna Nagar\",\"stockist_code\":\"D1\",\"Allowance_Type\":\"HQ\"}]");
        read(data, "get/travelmode", TRAVEL_MODES);
        read(data, "get/expSubmitDates", "{\"srt_end_exp\":[],\"exp_submit\":[],\"attance_flg\":[],\"srt_exp\":[]}");
        // The save answers with msg "1", the reply after which the success toast awaited at the
        // end of this test appears.
        writeAnswer(data, "dcr/save", "New_TP_Attendance", "{\"Attendance\":\"[{\\\"msg\\\":\\\"1\\\"}]\"}");
        MainActivity main = signInToMain(data);
        StartExpenseFragment expense = (StartExpenseFragment) drawer(main, R.id.nav_srt_expense, StartExpenseFragment.class);
        // on a phone window the header stands at the top and every field and button is in reach and named
        View root = layOutPhone(main);
        assertOnTop(root, R.id.toolbar);
        assertInReach(root, R.id.from_place, R.id.tv_mode_of_travel, R.id.pho_btn, R.id.btn_submit);
        assertEquals("Photo", ((TextView) root.findViewById(R.id.pho_btn)).getText().toString());
        // a place not in the list is typed in the field that "Others" shows
        expense.getView().findViewById(R.id.select_to_place).performClick();
        pick(main, "Others");
        assertInReach(layOutPhone(main), R.id.enter_to_place);

        // The location is set before each submit and delivered after the click, because the submit
        // waits for a fix; every click on btn_submit in this test is followed by deliverFix.
        gpsFix(13.0827, 80.2707);
        expense.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        // With no date chosen, the submit stops at the date toast.
        waitUntil(() -> "Please select the date".equals(ShadowToast.getTextOfLatestToast()));

        expense.getView().findViewById(R.id.cv_select_date).performClick();
        // past the restriction day, last month's days can no longer be picked
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom") != null);
        // The dialog is found by its tag. A minimum date on the first of this month means no day
        // of the previous month can be chosen.
        Calendar earliest = ((DatePickerDialog) main.getSupportFragmentManager().findFragmentByTag("DatepickerdialogFrom")).getMinDate();
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), earliest.get(Calendar.MONTH));
        assertEquals(1, earliest.get(Calendar.DAY_OF_MONTH));
        confirmDate(main, "DatepickerdialogFrom");
        ((EditText) expense.getView().findViewById(R.id.from_place)).setText("Head office");
        expense.getView().findViewById(R.id.select_to_place).performClick();
        pick(main, "Anna Nagar");
        // both modes are offered; the bus needs no start km, the bike does
        expense.getView().findViewById(R.id.tv_mode_of_travel).performClick();
        pick(main, "Bus");
        // Bus has StEndNeed 0 in TRAVEL_MODES and hides the start km row; Bike has 1 and shows it.
        // Choosing a second mode replaces the first.
        assertEquals(View.GONE, expense.getView().findViewById(R.id.ll_srtKM).getVisibility());
        expense.getView().findViewById(R.id.tv_mode_of_travel).performClick();
        pick(main, "Bike");
        assertEquals("Bike", ((TextView) expense.getView().findViewById(R.id.tv_mode_of_travel)).getText().toString());
        assertEquals(View.VISIBLE, expense.getView().findViewById(R.id.ll_srtKM).getVisibility());
        assertInReach(layOutPhone(main), R.id.srt_km);
        expense.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> "Please fill the start km".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit wrote nothing under New_TP_Attendance, so the accepted submit below
        // is the entry read with get(0).
        assertTrue(posted("New_TP_Attendance").isEmpty());

        ((EditText) expense.getView().findViewById(R.id.srt_km)).setText("1200");
        expense.getView().findViewById(R.id.btn_submit).performClick();
        deliverFix(13.0827, 80.2707);
        waitUntil(() -> !posted("New_TP_Attendance").isEmpty());
        // mod_id "4" and stEndNeed "1" are the Bike row's Sl_No and StEndNeed, and to_placeID "11"
        // is the town's id, so each chosen item's key is sent along with its name.
        JsonObject start = posted("New_TP_Attendance").get(0);
        assertEquals("Head office", start.get("from_place").getAsString());
        assertEquals("Anna Nagar", start.get("to_place").getAsString());
        assertEquals("11", start.get("to_placeID").getAsString());
        assertEquals("Bike", start.get("mode_name").getAsString());
        assertEquals("4", start.get("mod_id").getAsString());
        assertEquals("1", start.get("stEndNeed").getAsString());
        assertEquals("1200", start.get("day_start_km").getAsString());
        waitUntil(() -> "Start Expense Submitted Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // the expense screen makes way for the home screen
        waitUntil(() -> !(content(main) instanceof StartExpenseFragment));
    }

    /**
     * Ends today's expense: refused without a date, then without a fare, then with a fare of 500
     * against MaxKm 400, and finally sent with 120.
     */
    @Test
    public void anEndExpenseNeedsAFareWithinTheModesLimit() throws Exception {
        JsonObject data = dataWithSetup("exp_auto", 2, "SrtEndKMNd", 1);
        // only a day whose start expense was given can be ended: today
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        // srt_exp lists today in dd/MM/yyyy, the form used for full_date; the other three lists
        // stay empty.
        read(data, "get/expSubmitDates", "{\"srt_end_exp\":[],\"exp_submit\":[],\"attance_flg\":[],\"srt_exp\":[{\"full_date\":\"" + today + "\"}]}");
        // A bus day with no km and a MaxKm of 400; its MOT "3" is the value endModID must carry.
        read(data, "get/srtExpenseData", "[{\"From_Place\":\"Head office\",\"To_Place\":\"Anna Nagar\",\"MOT_Name\":\"Bus\","
                + "\"Start_Km\":\"0\",\"MOT\":\"3\",\"StEndNeed\":\"0\",\"NeedAttachment\":\"1\",\"MaxKm\":\"400\"}]");
        MainActivity main = signInToMain(data);
        EndExpenseFragment end = (EndExpenseFragment) drawer(main, R.id.nav_end_expense, EndExpenseFragment.class);
        View screen = end.getView();

        screen.findViewById(R.id.end_btnPlan).performClick();
        // The toast is checked straight after the click without waitUntil, so this refusal must be
        // shown synchronously with the click.
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.cv_select_date).performClick();
        confirmDate(main, "DatepickerdialogFrom");
        // The destination from get/srtExpenseData appearing on screen shows that the day's start
        // data has loaded.
        waitUntil(() -> texts(screen).contains("Anna Nagar"));

        screen.findViewById(R.id.end_btnPlan).performClick();
        assertEquals("Please enter the fare amount", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.end_fare)).setText("500");
        screen.findViewById(R.id.end_btnPlan).performClick();
        assertEquals("Fare should be less then max fare", ShadowToast.getTextOfLatestToast());
        // A refused fare sends nothing, so no write carries the post/endDayExpense action.
        assertTrue(server.getWrites().stream().noneMatch(w -> w.get("axn").getAsString().equals("post/endDayExpense")));

        ((EditText) screen.findViewById(R.id.end_fare)).setText("120");
        screen.findViewById(R.id.end_btnPlan).performClick();
        waitUntil(() -> "End expense submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the "query" object of the first end-expense write; findFirst().get() fails the
        // test if none was written.
        JsonObject sent = server.getWrites().stream().filter(w -> w.get("axn").getAsString().equals("post/endDayExpense"))
                .findFirst().get().getAsJsonObject("query");
        assertEquals("120", sent.get("fare").getAsString());
        assertEquals("3", sent.get("endModID").getAsString());
    }

    /**
     * A bike with km and an attachment but MaxKm null. Checks that the odometer photo goes to the
     * end image and that a missing limit does not block the submit.
     */
    @Test
    public void anEndExpenseWithKmAndAnAttachmentTakesItsOdometerPhotoAndSubmitsWithoutAMaxKm() throws Exception {
        JsonObject data = dataWithSetup("exp_auto", 2, "SrtEndKMNd", 1);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date());
        read(data, "get/expSubmitDates", "{\"srt_end_exp\":[],\"exp_submit\":[],\"attance_flg\":[],\"srt_exp\":[{\"full_date\":\"" + today + "\"}]}");
        // a bike with start and end km that also needs an attachment, and no km limit (MaxKm null)
        read(data, "get/srtExpenseData", "[{\"From_Place\":\"Head office\",\"To_Place\":\"Anna Nagar\",\"MOT_Name\":\"Bike\","
                + "\"Start_Km\":\"100\",\"MOT\":\"4\",\"StEndNeed\":\"1\",\"NeedAttachment\":\"1\",\"MaxKm\":null}]");
        MainActivity main = signInToMain(data);
        EndExpenseFragment end = (EndExpenseFragment) drawer(main, R.id.nav_end_expense, EndExpenseFragment.class);
        View screen = end.getView();
        screen.findViewById(R.id.cv_select_date).performClick();
        confirmDate(main, "DatepickerdialogFrom");
        waitUntil(() -> texts(screen).contains("Anna Nagar"));

        // the end odometer photo shows as the end image, not as the attachment
        screen.findViewById(R.id.pho_btn).performClick();
        // An 8 by 8 photo is enough here, because only the view it lands in is checked.
        takePhoto(next(main, AllowancCapture.class), 8, 8);
        ImageView endImage = screen.findViewById(R.id.image);
        ImageView attachment = screen.findViewById(R.id.atch_image);
        // Waiting for either image to fill before asserting means a photo sent to the attachment
        // view fails the check instead of timing out.
        waitUntil(() -> endImage.getDrawable() != null || attachment.getDrawable() != null);
        assertNull(attachment.getDrawable());

        ((EditText) screen.findViewById(R.id.end_km)).setText("150");
        ((EditText) screen.findViewById(R.id.end_fare)).setText("50");
        screen.findViewById(R.id.end_btnPlan).performClick();
        waitUntil(() -> "End expense submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.getWrites().stream().filter(w -> w.get("axn").getAsString().equals("post/endDayExpense"))
                .findFirst().get().getAsJsonObject("query");
        // endKM "150" is the typed value; the start in the day's data was 100.
        assertEquals("150", sent.get("endKM").getAsString());
        // Only the prefix of the uploaded image name is checked.
        assertTrue(sent.get("imageUrl").getAsString().startsWith("TAClaim_"));
    }

    /** A day's travel of get/travel_data: by km (the bike's start and end km) or by fare (a bus ticket). */
    private static final String KM_DAY = "{\"MOT_Name\":\"Bike\",\"MOT\":\"4\",\"StEndNeed\":\"1\",\"Start_Km\":\"100\",\"End_Km\":\"150\",\"Personal_Km\":\"10\","
            + "\"Fuel_Charge\":\"3\",\"MaxKm\":\"400\",\"need_attachment\":\"0\",\"fare\":\"0\",\"From_Place\":\"Head office\",\"To_Place\":\"Anna Nagar\",\"Image_Url\":\"s.jpg\",\"End_Image_Url\":\"e.jpg\"}";
    /**
     * A bus day with a fare of 120 and an attachment; its fare shows as tv_ticket_fare in
     * aFareDayShowsOnlyItsFarePencil.
     */
    private static final String FARE_DAY = "{\"MOT_Name\":\"Bus\",\"MOT\":\"3\",\"StEndNeed\":\"0\",\"Start_Km\":\"0\",\"End_Km\":\"0\",\"Personal_Km\":\"0\","
            + "\"Fuel_Charge\":\"0\",\"MaxKm\":\"400\",\"need_attachment\":\"1\",\"fare\":\"120\",\"From_Place\":\"Head office\",\"To_Place\":\"Anna Nagar\",\"Image_Url\":\"s.jpg\",\"End_Image_Url\":\"t.jpg\"}";

    /**
     * With no travel row, the travel_data list is empty.
     */
    private new_ExpenseEntry openExpenseMonth(String dayPlanAnswer) throws Exception {
        return openExpenseMonth(dayPlanAnswer, "");
    }

    /**
     * Registers the month's server answers, signs in and opens expense entry from the admin forms.
     * The two DAExp options, Food and Hotel, become the two rows the fare test counts, and OS is
     * the allowance type it picks.
     */
    private new_ExpenseEntry openExpenseMonth(String dayPlanAnswer, String travel) throws Exception {
        JsonObject data = dataWithSetup("exp_auto", 2, "exp_process_type", 1);
        read(data, "get/new_DateofExpense", dayPlanAnswer);
        read(data, "get/submgr", "[{\"id\":\"MR0001\",\"name\":\"Demo User\",\"dsg_code\":\"MR\"}]");
        // The travel row is placed between the brackets as it is, so "" gives an empty array and
        // KM_DAY or FARE_DAY gives a one-element array.
        read(data, "get/travel_data", "{\"travel_data\":[" + travel + "],\"leave_validate\":[{\"leave_pending\":\"0\"}]}");
        read(data, "get/DAExp", "{\"ExpenseWeb\":[{\"ID\":\"1\",\"Name\":\"Food\",\"Photo_Nd\":\"1\",\"Photo_Mandatory\":\"0\"},"
                + "{\"ID\":\"2\",\"Name\":\"Hotel\",\"Photo_Nd\":\"1\",\"Photo_Mandatory\":\"0\"}]}");
        read(data, "get/Allow_Type", "[{\"id\":\"2\",\"name\":\"OS\",\"newname\":\"OS\"}]");
        MainActivity main = signInToMain(data);
        AdminFormsFragment forms = (AdminFormsFragment) drawer(main, R.id.nav_admin_forms, AdminFormsFragment.class);
        forms.getView().findViewById(R.id.cv_expense_entry).performClick();
        return next(main, new_ExpenseEntry.class);
    }

    /**
     * Builds the date as year-month-day without zero padding, raising Calendar's zero-based month
     * by one. Month index 2 on day 5 gives year-3-5, the form show_date is compared with.
     */
    private static String today() {
        Calendar today = Calendar.getInstance();
        return today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * With an empty day_plan, today cannot be opened and the approval button asks for a period.
     * The month picker's reading order is checked along the way.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void aDayWithoutADayPlanIsRefusedAndNothingGoesForApprovalWithoutAPeriod() throws Exception {
        new_ExpenseEntry month = openExpenseMonth("{\"day_plan\":[]}");
        // the month picker reads the year and month it picks, their list, then Cancel and OK
        month.findViewById(R.id.month_year).performClick();
        waitUntil(() -> true);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOutFullLength(picker);
        assertReadingOrder(picker.findViewById(R.id.year_text), picker.findViewById(R.id.month_text),
                picker.findViewById(R.id.rv_year_month), picker.findViewById(R.id.cancel), picker.findViewById(R.id.ok));
        picker.findViewById(R.id.cancel).performClick();

        // Today is clicked; with no day plan the toast appears and no activity is started.
        clickDay(month.findViewById(R.id.calendarView), Calendar.getInstance());
        waitUntil(() -> "Please Select a Valid Date".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(month).peekNextStartedActivity());

        month.findViewById(R.id.btn_sendApproval).performClick();
        assertEquals("Select the period", ShadowToast.getTextOfLatestToast());
        // The refused approval made no send_forApproval_periodic write.
        assertTrue(server.getWrites().stream().noneMatch(w -> w.get("axn").getAsString().equals("send_forApproval_periodic")));
    }

    /** Opens the expense entry of today, a planned field day whose travel is the given row. */
    private ExpenseEntryActivity openPlannedDay(String travel) throws Exception {
        // A day_plan row with FWFlg "F" makes a click on today ask for confirmation instead of
        // refusing it.
        new_ExpenseEntry month = openExpenseMonth("{\"day_plan\":[{\"FWFlg\":\"F\"}]}", travel);

        clickDay(month.findViewById(R.id.calendarView), Calendar.getInstance());
        // The confirmation is an AlertDialog; its positive button starts ExpenseEntryActivity,
        // which next() returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return next(month, ExpenseEntryActivity.class);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aPlannedDayOpensItsExpenseEntry() throws Exception {
        ExpenseEntryActivity entry = openPlannedDay(KM_DAY);
        // show_date must match today()'s unpadded year-month-day form.
        assertEquals(today(), ((TextView) entry.findViewById(R.id.show_date)).getText().toString());
        assertEquals(View.VISIBLE, entry.findViewById(R.id.btn_save).getVisibility());
        // a km day: on a phone its km pencil shows, the fare pencil does not
        waitUntil(() -> "Bike".equals(((TextView) entry.findViewById(R.id.travel_mode)).getText().toString()));
        assertInReach(layOutPhone(entry), R.id.ib_edit_km);
        // its km dialog draws its own background over the screen behind
        entry.findViewById(R.id.ib_edit_km).performClick();
        Drawable km = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground();
        // The dialog's content root must have an opaque background, so nothing behind it shows
        // through.
        assertTrue("the km dialog is see-through", km != null && km.getOpacity() == PixelFormat.OPAQUE);
        assertFalse(entry.findViewById(R.id.edit_ticket_amount).isShown());
        // today has no valid day plan on this phone yet: the entry reloads it and, finding none,
        // sends the user back to the main screen to plan the day
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent peeked at above and checks that it targets
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void aFareDayShowsOnlyItsFarePencil() throws Exception {
        ExpenseEntryActivity entry = openPlannedDay(FARE_DAY);
        waitUntil(() -> "Bus".equals(((TextView) entry.findViewById(R.id.travel_mode)).getText().toString()));
        RecyclerView options = entry.findViewById(R.id.rv_daily_expense);
        // Two rows, one per DAExp option, must be bound before the rows are read by position.
        waitUntil(() -> options.getAdapter().getItemCount() == 2);
        assertInReach(layOutPhone(entry), R.id.edit_ticket_amount);
        // The fare of 120 comes from FARE_DAY's fare field.
        assertEquals("120", ((TextView) entry.findViewById(R.id.tv_ticket_fare)).getText().toString());
        // each expense option's row reads its name, then its amount field and its camera
        View food = options.getChildAt(0);
        assertReadingOrder(food.findViewById(R.id.tv_header_label), food.findViewById(R.id.remarks), food.findViewById(R.id.iv_photo));
        assertFalse(entry.findViewById(R.id.ib_edit_km).isShown());
        // staying out with a hotel, the bill's photo dialog reads its title and close, then what to
        // pick and the camera, gallery and view buttons
        entry.findViewById(R.id.cv_allowance_type).performClick();
        pick(entry, "OS");
        entry.findViewById(R.id.cv_staying_type).performClick();
        pick(entry, "With Hotel");
        assertInReach(layOutPhone(entry), R.id.ll_event_captures);
        entry.findViewById(R.id.ll_event_captures).performClick();
        waitUntil(() -> true);
        View photo = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layOutFullLength(photo);
        assertReadingOrder(photo.findViewById(R.id.tv_upload_image), photo.findViewById(R.id.ib_close), photo.findViewById(R.id.tv_select_img),
                photo.findViewById(R.id.ib_camera), photo.findViewById(R.id.ib_gallery), photo.findViewById(R.id.ib_view));
        // The camera, gallery and view buttons must each look different from one another.
        assertLookApart(photo.findViewById(R.id.ib_camera), photo.findViewById(R.id.ib_gallery), photo.findViewById(R.id.ib_view));
        photo.findViewById(R.id.ib_close).performClick();
        // a photo taken for the first option shows small within its row, and the next option stays in reach
        ((EditText) food.findViewById(R.id.remarks)).setText("150");
        food.findViewById(R.id.iv_photo).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ib_camera).performClick();
        // A 300 by 400 photo, larger than its thumbnail, so the check below sees that it is scaled
        // down in the row.
        takePhoto(next(entry, AllowancCapture.class), 300, 400);
        // layOutPhone runs inside the condition, so each check sees the row after a fresh layout
        // until the photo's BitmapDrawable is set.
        waitUntil(() -> layOutPhone(entry) != null
                && ((ImageView) options.getChildAt(0).findViewById(R.id.iv_selected_photo)).getDrawable() instanceof BitmapDrawable);
        layOutPhone(entry);
        View taken = options.getChildAt(0).findViewById(R.id.iv_selected_photo);
        assertReadingOrder(options.getChildAt(0).findViewById(R.id.iv_photo), taken, options.getChildAt(1).findViewById(R.id.tv_header_label));
        // At xxhdpi one dp is three pixels, so the thumbnail may be at most 64 dp, or 192 pixels,
        // tall.
        assertTrue("the taken photo is not small", taken.getHeight() <= 64 * 3);
        assertInReach(options.getChildAt(1), R.id.tv_header_label);
    }
}
