package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingHomeActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.report.ProdDetReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 37: product detailing to a retailer, and the product detailing report of job 62. The order screen's detailing tile records the chosen
 * retailer and order type and opens the slide groups downloaded to the device; the show of a
 * group ends with the stop button, which sends the tracked session to the server.
 */
public class ProductDetailingTest extends ReportTest {

    @Test
    public void aGroupShownToTheRetailerIsSentWithTheRetailerWhenTheShowStops() throws Exception {
        signInToMain();
        // A downloaded slide group, as master sync (SlideGroup) and the slide download leave it.
        db.addProduct("SlideGroup", "[{\"Group_ID\":\"G1\",\"DGrpName\":\"Choco range\"}]");
        db.CreateProductDetailingTable("G1", "Choco range", "intro.png", "I", "2026-01-01", "2026-12-31",
                server.getBaseUrl() + "slides/intro.png", app.getFilesDir() + "/", "", "", "");
        // What the detailing tile of the order screen sets before it opens the groups.
        Constant.PD_OrderType = "Secondary";
        Constant.PD_RetailerID = "R1";
        Constant.PD_RetailerName = "Sri Stores";

        ProductDetailingHomeActivity home = Robolectric.buildActivity(ProductDetailingHomeActivity.class).setup().get();
        idle();
        GridView groups = home.findViewById(R.id.gv_groups);
        assertEquals(1, groups.getAdapter().getCount());
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.PDH_CV_Slides).performClick();

        ProductDetailingActivity show = launch(ProductDetailingActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("G1", Constant.SelectedGroupID);
        show.findViewById(R.id.PD_IV_Stop).performClick();
        waitUntil(() -> !tracking().isEmpty());
        JsonObject query = tracking().get(0).getAsJsonObject("query");
        assertEquals("R1", query.get("RetailerID").getAsString());
        assertEquals("Sri Stores", query.get("RetailerName").getAsString());
        assertEquals("Secondary", query.get("OrderType").getAsString());
        assertTrue(tracking().get(0).getAsJsonObject("form").get("data").getAsString().contains("Detailing"));
        waitUntil(show::isFinishing);
        // The session is over: the next one starts with no retailer.
        assertEquals("", Constant.PD_RetailerID);
    }

    @Test
    public void theProductDetailingReportListsTheContentAndOpensADownloadedFile() throws Exception {
        read("getProductDetailing", "{\"data\":[{\"Content_type\":\"application/pdf\",\"Division_Code\":\"1\",\"Product_Detail_Name\":\"Choco Bar\","
                + "\"LanguageName\":\"English\",\"File_Name\":\"choco.pdf\",\"File_Type\":\"P\"}]}");
        signInToMain();
        openReports();
        ProdDetReportActivity report = launch(ProdDetReportActivity.class, tapCard(R.id.cv_prod_det));
        waitForText(report, "Choco Bar");
        assertTrue(visibleTexts(report).contains("English"));

        File folder = new File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail");
        folder.mkdirs();
        Files.write(new File(folder, "choco.pdf").toPath(), new byte[]{'%', 'P', 'D', 'F'});
        report.findViewById(R.id.btn_view).performClick();
        Intent view = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("prod_detail/choco.pdf"));
    }

    private List<JsonObject> tracking() {
        return server.getWrites().stream().filter(w -> "save/slidetrackdetails".equals(w.get("axn").getAsString()))
                .collect(Collectors.toList());
    }
}
