/*
 * Checks report screens reached from the reports page against canned server answers registered
 * with read before sign-in. The custom form test walks from the module list to its entries and
 * then one entry's preview, checking the extras passed along and the stored value shown. The
 * expense tests feed periodic and daily answers into NewExpenseReport and check per-day totals,
 * signed add or deduct amounts, rejection remarks and the split of the travel text into two
 * places. The sample test checks that the distribution list and the stock ledger show the served
 * quantities. EXP_DAY and DAILY_EXP_DAY are filled with String.format to make several days from
 * one record.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleDistributionDetailsActivity;
import com.melratix.sanfmcg.activity.SampleStockLedgerActivity;
import com.melratix.sanfmcg.activity.report.CustomDataDetPreviewActivity;
import com.melratix.sanfmcg.activity.report.CustomDataDetailReportActivity;
import com.melratix.sanfmcg.activity.report.CustomDataReportActivity;
import com.melratix.sanfmcg.activity.report.NewExpenseReport;
import com.melratix.sanfmcg.singleton.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Job 62: custom form reports (module, its entries, one entry), the expense reports (periodic and
 * daily) and the sample reports.
 */
public class FormExpenseAndSampleReportsTest extends ReportTest {

    @Test
    public void theCustomFormReportOpensAModulesEntriesAndThenOneEntry() throws Exception {
        // One module and two entries; the second entry is the one opened later.
        read("get/CustomModuleType", "[{\"ModuleId\":\"M3\",\"ModuleName\":\"Shelf Audit\"}]");
        read("get/CustomEntryId", "[{\"EntryId\":\"E101\"},{\"EntryId\":\"E102\"}]");
        // The entry's one field, an amount kept with its symbol as the form stores it.
        read("get/customformdatadetail", "{\"customGrp\":[{\"FieldGroupId\":1,\"FGroupName\":\"Shelf\",\"FGTableName\":\"T1\"}],"
                + "\"Dynamic_View\":[{\"FieldGroupId\":1,\"Field_Name\":\"Display rent\",\"Fld_Type\":\"NC\",\"ModuleId\":\"M3\","
                + "\"Fld_Symbol\":\"$\",\"Field_Col\":\"c1\",\"Fld_Src_Name\":\"\",\"Fld_Src_Field\":\"\",\"Fld_Length\":10,"
                + "\"Mandate\":0,\"flag\":0,\"data_value\":\"$1250.50\",\"FGTableName\":\"T1\"}]}");
        signInToMain();
        openReports();
        CustomDataReportActivity modules = launch(CustomDataReportActivity.class, tapCard(R.id.cv_custom_form_data_view));
        waitForText(modules, "Shelf Audit");
        ((RecyclerView) modules.findViewById(R.id.rv_custom_form_data)).getChildAt(0).findViewById(R.id.cv_head).performClick();

        ShadowToast.reset();
        // The module tap started an intent on the application, and launching it gives the entry
        // list; toasts are cleared first so the check below sees only the entry screen's.
        CustomDataDetailReportActivity entries = launch(CustomDataDetailReportActivity.class, shadowOf(app).getNextStartedActivity());
        waitForText(entries, "E102");
        // Opened from the module list (no mode), the screen asks only for the module's entries.
        assertFalse(ShadowToast.showedToast("Something went wrong, please try again"));
        // Row 1 is entry E102, whose intent must carry the module, the entry and the signed-in
        // code.
        row(entries.findViewById(R.id.rv_custom_form_data), 1).findViewById(R.id.cv_head).performClick();
        Intent entry = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomDataDetPreviewActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("M3", entry.getStringExtra("moduleId"));
        assertEquals("E102", entry.getStringExtra("entryId"));
        assertEquals(Constant.SF_CODE, entry.getStringExtra("sfCode"));
        // The preview must show data_value exactly as stored, symbol included.
        waitForText(launch(CustomDataDetPreviewActivity.class, entry), "$1250.50");
    }

    /** One member's day of the daily expense report (getExpenseReportDetailsDaily), on the given date. */
    static final String DAILY_EXP_DAY = "{\"Expense_Date\":\"%s\",\"Mot\":\"Bike\",\"Expense_wtype\":\"Field Work\","
            + "\"Dayplan_Work_place\":\"Market Road\",\"Travel\":\"Chennai - Tambaram\",\"Expense_Distance\":\"18\",\"Expense_Fare\":\"90\","
            + "\"Expense_All_Type\":\"HQ\",\"Expense_DA\":\"150\",\"Additional\":\"0\",\"Htlbill\":\"0\",\"Daily_Total\":\"240\",\"sfname\":\"Ravi - MR\"}";

    /**
     * Five placeholders, filled in this order: date, DailyAddDeduct, Hotel_Bill_Amt, Exp_Status
     * and rej_remarks; fare 50, DA 200 and the added or deducted amount 20 are the same on every
     * day.
     */
    private static final String EXP_DAY = "{\"ADate\":\"%s\",\"Mot\":\"Bus\",\"WType\":\"Field Work\",\"ClstrName\":\"Market Road\",\"Town_Name\":\"Chennai\","
            + "\"WorkedPlace\":\"Tambaram\",\"Expense_Km\":\"20\",\"Expense_Amount\":\"50\",\"DAtype\":\"HQ\",\"ExpDA\":\"200\",\"DailyRemarks\":\"\","
            + "\"DailyAddDeduct\":\"%s\",\"DAdditionalAmnt\":\"20\",\"Hotel_Bill_Amt\":\"%s\",\"Exp_Status\":\"%s\",\"rej_remarks\":\"%s\"}";

    @Test
    public void thePeriodicExpenseReportTotalsEachDayAndShowsWhyADayWasRejected() throws Exception {
        read("get/periodicWise", "[{\"Period_Name\":\"First half\",\"Period_Id\":\"P1\",\"From_Date\":\"1\",\"To_Date\":\"15\"}]");
        // Day one deducts, has a 300 hotel bill and is approved; day two adds, has no hotel bill
        // and is rejected with a reason; daily_exp gives 100 to day one only.
        read("getExpenseReportDetails", "{\"exp_data\":[" + String.format(EXP_DAY, "2026-12-02", "DEDUCT", "300", "Approved", "")
                + "," + String.format(EXP_DAY, "2026-12-03", "ADD", "0", "Rejected", "No bill") + "],"
                + "\"daily_exp\":[{\"edate\":\"2026-12-02\",\"amt\":\"100\"}],\"add_sub_exp\":[],\"sum_add_data\":[]}");
        signInToMain();
        openReports();
        NewExpenseReport report = launch(NewExpenseReport.class, tapCard(R.id.new_expense_report));
        report.findViewById(R.id.select_periodic).performClick();
        Intent picker = shadowOf(report).getNextStartedActivity();
        // The periodic picker's result is handed back directly with the period's name, id and day
        // range, which is what starts the report load.
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("name", "First half").putExtra("id", "P1")
                .putExtra("from_date", "1").putExtra("to_date", "15"));
        RecyclerView days = report.findViewById(R.id.rv_expense_data);
        // The adapter may be set after the answer arrives, so both its presence and its two rows
        // are awaited.
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        // Day 1: daily expenses 100 + fare 50 + DA 200 + hotel 300, less the deducted 20.
        View first = row(days, 0);
        // The total is shown with one decimal and already has the deduction taken off, while the
        // added or deducted amount itself shows with a minus sign for DEDUCT.
        assertEquals("630.0", text(first, R.id.tot_amount));
        assertEquals("-20", text(first, R.id.DAdditionalAmount));
        assertEquals(View.GONE, first.findViewById(R.id.ll_rej_remarks).getVisibility());
        // Day 2 is added up (50 + 200 + 20) and, being rejected, shows its reason.
        View second = row(days, 1);
        assertEquals("270.0", text(second, R.id.tot_amount));
        assertEquals("No bill", text(second, R.id.exp_rej_remarks));
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_rej_remarks).getVisibility());
    }

    @Test
    public void theDailyExpenseReportListsEachMembersDays() throws Exception {
        // The second day's Travel is a single place with no dash.
        read("getExpenseReportDetailsDaily", "{\"data\":[" + String.format(DAILY_EXP_DAY, "2026-12-04") + ","
                + String.format(DAILY_EXP_DAY, "2026-12-05").replace("Chennai - Tambaram", "Chennai") + "]}");
        // With exp_process_type set to 1 in the setup, the daily list fills with no period chosen.
        data.getAsJsonObject("reads").getAsJsonArray("get/setup").get(0).getAsJsonObject().addProperty("exp_process_type", 1);
        signInToMain();
        openReports();
        NewExpenseReport report = launch(NewExpenseReport.class, tapCard(R.id.new_expense_report));
        RecyclerView days = report.findViewById(R.id.rv_expense_data_daily);
        waitUntil(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        View day = row(days, 0);
        // The member name shown drops the sfname text from the dash onward, and the Travel text is
        // split on its dash into the from and to places.
        assertEquals("Ravi", text(day, R.id.sf_name));
        assertEquals("Chennai", text(day, R.id.from_place));
        assertEquals("Tambaram", text(day, R.id.to_place));
        // Daily_Total is shown as served, with no decimal added, unlike the periodic total.
        assertEquals("240", text(day, R.id.tot_amount));
        // A Travel with no dash is listed as its place with no to place.
        View oneplace = row(days, 1);
        assertEquals("Chennai", text(oneplace, R.id.from_place));
        assertEquals("", text(oneplace, R.id.to_place));
    }

    /**
     * Reads the text of one view inside a list row as a string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theSampleReportsShowTheSamplesGivenAtEachVisitAndTheStockLedger() throws Exception {
        // One customer with one sampled product of quantity 3 in Pcs.
        read("get/samplestockreport", "{\"success\":true,\"data\":[{\"Cust_name\":\"Sri Stores\",\"sl_no\":1,\"details\":[{\"product_code\":\"P1\","
                + "\"product_name\":\"Choco Bar\",\"quantity\":3,\"uom_name\":\"Pcs\",\"trans_sl_no\":1}]}]}");
        // Opening 10 plus top-up 5 less issued 3 gives the balance of 12; each of the four numbers
        // must be visible in the ledger.
        read("get/samplestockdetails", "{\"success\":true,\"data\":[{\"Prod_Code\":\"P1\",\"prod_name\":\"Choco Bar\",\"OpeningQty\":10,"
                + "\"Topup\":5,\"issuedQty\":3,\"Balance\":12}]}");
        signInToMain();
        openReports();
        SampleDistributionDetailsActivity given = launch(SampleDistributionDetailsActivity.class, tapCard(R.id.cv_sample_distribution_details));
        waitForText(given, "Sri Stores");
        // Both the product name and its quantity must be among the visible texts, in any order.
        assertTrue(visibleTexts(given).containsAll(Arrays.asList("Choco Bar", "3")));

        SampleStockLedgerActivity ledger = launch(SampleStockLedgerActivity.class, tapCard(R.id.cv_sample_stock_ledger));
        waitForText(ledger, "Choco Bar");
        assertTrue(visibleTexts(ledger).containsAll(Arrays.asList("10", "5", "3", "12")));
    }
}
