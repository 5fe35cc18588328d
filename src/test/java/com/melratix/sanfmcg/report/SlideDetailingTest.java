package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingHomeActivity;
import com.melratix.sanfmcg.detailing.model.TrackGroupModel;
import com.melratix.sanfmcg.orders.OrdersTestBase;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.stub.StubServer;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 37: product detailing (setup proddet 0). Master sync brings the slide groups and slides,
 * the home screen's download popup fetches each slide from the default server's slide folder,
 * and the order screen's detailing tile shows a downloaded group to the chosen retailer; the
 * stop button sends the tracked session with that retailer and order type.
 */
public class SlideDetailingTest extends OrdersTestBase {
    private static final byte[] SLIDE = {(byte) 0x89, 'P', 'N', 'G'};

    @Override
    protected StubServer startServer(JsonObject data) throws IOException {
        StubServer started = super.startServer(data);
        // Slides are fetched from the default server (system property sanfmcg.base.url).
        ApiClient.BASE_URL_DEFAULT = started.getBaseUrl();
        return started;
    }

    @Test
    public void aDownloadedGroupIsShownToTheRetailerAndTrackedWhenTheShowStops() throws Exception {
        JsonObject data = slideData();
        openHome(data);

        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup.findViewById(R.id.DownloadList));
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES/G1");
        waitUntil(() -> {
            layOutFullLength(popup.getWindow().getDecorView());
            return !popup.isShowing();
        });
        assertArrayEquals(SLIDE, Files.readAllBytes(new File(folder, "intro.png").toPath()));
        assertArrayEquals(SLIDE, Files.readAllBytes(new File(folder, "offer.png").toPath()));
        // One row of the slide table for each slide, however often the list was laid out.
        assertEquals(2, new DBController(app).ReadAllFilesForDetailingHomeDetails().size());

        clickText(main, "SECONDARY ORDER");
        Activity visit = next(main);
        visit.findViewById(R.id.tv_retailer).performClick();
        choose(visit, "Ravi Stores");
        visit.findViewById(R.id.ll_prod_detailing).performClick();
        Activity home = next(visit);
        assertTrue(home instanceof ProductDetailingHomeActivity);
        GridView groups = home.findViewById(R.id.gv_groups);
        assertEquals(1, groups.getAdapter().getCount());
        groups.getAdapter().getView(0, null, groups).findViewById(R.id.PDH_CV_Slides).performClick();
        // The tapped tile's group is the one its track row holds.
        TrackGroupModel tracked = new DBController(app).GetTrackSlideGroup().get(0);
        assertEquals("G1 Choco range", tracked.getGroup_id() + " " + tracked.getGroup_name());

        Activity show = next(home);
        assertTrue(show instanceof ProductDetailingActivity);
        assertEquals("G1", Constant.SelectedGroupID);
        layout(show);
        // The show lists each slide once; the first is on screen, the second is picked from the
        // preview strip after picking the one already shown there.
        assertEquals(2, ((RecyclerView) show.findViewById(R.id.PD_RV_PresentationList)).getAdapter().getItemCount());
        RecyclerView previews = show.findViewById(R.id.PD_RV_ProductPreviewList);
        assertEquals(2, previews.getAdapter().getItemCount());
        previews.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.IPP_Card_Image).performClick();
        layout(show);
        previews.scrollToPosition(1);
        layout(show);
        previews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.IPP_Card_Image).performClick();
        layout(show);
        show.findViewById(R.id.PD_IV_Stop).performClick();
        waitUntil(() -> !tracking().isEmpty());
        JsonObject query = tracking().get(0).getAsJsonObject("query");
        assertEquals("R1", query.get("RetailerID").getAsString());
        assertEquals("Ravi Stores", query.get("RetailerName").getAsString());
        assertEquals("Field Call", query.get("OrderType").getAsString());
        // Every slide shown goes out once, under its group.
        List<String> shown = new ArrayList<>();
        for (JsonElement group : JsonParser.parseString(tracking().get(0).getAsJsonObject("form").get("data").getAsString())
                .getAsJsonObject().getAsJsonArray("Detailing")) {
            for (JsonElement slide : group.getAsJsonObject().getAsJsonArray("Slides")) {
                shown.add(group.getAsJsonObject().get("Code").getAsString() + " " + group.getAsJsonObject().get("Name").getAsString()
                        + "/" + slide.getAsJsonObject().get("Slide").getAsString());
            }
        }
        assertEquals(List.of("G1 Choco range/intro.png", "G1 Choco range/offer.png"), shown);
        waitUntil(show::isFinishing);
        // The session is over: the next one starts with no retailer.
        assertEquals("", Constant.PD_RetailerID);
        assertFalse(popup.isShowing());
    }

    @Test
    public void theMasterSyncDownloadListRecordsAndFetchesEachSlideOnce() throws Exception {
        JsonObject data = slideData();
        // The home screen's download popup was closed earlier today; the slides come from Master Sync.
        app.getSharedPreferences(HomeFragment.SHARED_PREF_SLIDES_DOWNLOADED_DATE, Context.MODE_PRIVATE).edit()
                .putString(HomeFragment.SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY, "2026-01-01").commit();
        openHome(data);
        drawerItem(R.id.nav_master_sync);
        shown().requireView().findViewById(R.id.ll_slide_download).performClick();

        // Each layout of the list binds its rows again.
        Dialog popup = ShadowDialog.getLatestDialog();
        layOutFullLength(popup.getWindow().getDecorView());
        layOutFullLength(popup.getWindow().getDecorView());
        popup.findViewById(R.id.buttonClose).performClick();
        // One row of the slide table for each slide, however often the list was laid out.
        assertEquals(2, new DBController(app).ReadAllFilesForDetailingHomeDetails().size());
        File folder = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES/G1");
        waitUntil(() -> new File(folder, "intro.png").length() == SLIDE.length && new File(folder, "offer.png").length() == SLIDE.length);
        assertArrayEquals(SLIDE, Files.readAllBytes(new File(folder, "intro.png").toPath()));
        assertArrayEquals(SLIDE, Files.readAllBytes(new File(folder, "offer.png").toPath()));
    }

    @Test
    public void aPdfSlideNotDownloadedDoesNotStopTheNextOneBeingExtracted() throws Exception {
        // From the home screen's download popup, on a new start of the app (none handled yet)
        Constant.IsSlideDownloadPopup = 0;
        openHome(twoPdfSlides());
        Dialog popup = ShadowDialog.getLatestDialog();
        waitUntil(() -> {
            layOutFullLength(popup.getWindow().getDecorView());
            return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES/G1/deck").isDirectory();
        });
    }

    @Test
    public void aPdfSlideNotDownloadedDoesNotStopTheNextOneBeingExtractedFromMasterSync() throws Exception {
        JsonObject data = twoPdfSlides();
        app.getSharedPreferences(HomeFragment.SHARED_PREF_SLIDES_DOWNLOADED_DATE, Context.MODE_PRIVATE).edit()
                .putString(HomeFragment.SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY, "2026-01-01").commit();
        openHome(data);
        drawerItem(R.id.nav_master_sync);
        shown().requireView().findViewById(R.id.ll_slide_download).performClick();
        layOutFullLength(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitUntil(() -> new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES/G1/deck").isDirectory());
    }

    /**
     * Two PDF slides, the first not on the server: the extraction goes on past it to the second,
     * whose page folder it makes.
     */
    private JsonObject twoPdfSlides() throws IOException {
        JsonObject data = slideData();
        reads(data).add("get/slides", JsonParser.parseString(("[" + slide("gone.pdf") + "," + slide("deck.pdf") + "]")
                .replace("\"I\"", "\".pdf\"")));
        Files.write(Path.of(data.get("files").getAsString(), "MasterFiles/Slides/deck.pdf"), "%PDF-1.4".getBytes());
        return data;
    }

    /** The orders data with one slide group of two slides, intro.png and offer.png, on the server. */
    private JsonObject slideData() throws IOException {
        JsonObject data = ordersData();
        setup(data).addProperty("proddet", 0);
        reads(data).add("get/slidegroups", JsonParser.parseString("[{\"Group_ID\":\"G1\",\"DGrpName\":\"Choco range\"}]"));
        reads(data).add("get/slides", JsonParser.parseString("[" + slide("intro.png") + "," + slide("offer.png") + "]"));
        Path files = Files.createTempDirectory("slides");
        Files.createDirectories(files.resolve("MasterFiles/Slides"));
        Files.write(files.resolve("MasterFiles/Slides/intro.png"), SLIDE);
        Files.write(files.resolve("MasterFiles/Slides/offer.png"), SLIDE);
        data.addProperty("files", files.toString());
        return data;
    }

    private static String slide(String name) {
        return "{\"Group_ID\":\"G1\",\"File_Name\":\"" + name + "\",\"File_Type\":\"I\","
                + "\"Effect_From\":\"2026-01-01\",\"Effect_To\":\"2026-12-31\"}";
    }

    private List<JsonObject> tracking() {
        return server.getWrites().stream().filter(w -> "save/slidetrackdetails".equals(w.get("axn").getAsString()))
                .collect(Collectors.toList());
    }
}
