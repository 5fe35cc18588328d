/*
 * Drives the product detailing report, opened from its card in the reports menu, against canned
 * server replies. One test checks that a listed row shows its name and language. It then checks
 * that tapping view on a file already written to the download folder starts an ACTION_VIEW intent
 * whose Uri reads back the same bytes. The other test checks that a reply with no data list leaves
 * the loading dialog closed.
 */
package com.melratix.sanfmcg.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.ui.report.ProdDetReportActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Job 62, the product detailing report (job 37's detailing itself: SlideDetailingTest): the
 * content the server lists, and a downloaded file opened in a viewer.
 */
public class ProductDetailingTest extends ReportTest {

    @Test
    public void theProductDetailingReportListsTheContentAndOpensADownloadedFile() throws Exception {
        read("getProductDetailing", "{\"data\":[{\"Content_type\":\"application/pdf\",\"Division_Code\":\"1\",\"Product_Detail_Name\":\"Choco Bar\","
                + "\"LanguageName\":\"English\",\"File_Name\":\"choco.pdf\",\"File_Type\":\"P\"}]}");
        signInToMain();
        openReports();
        ProdDetReportActivity report = launch(ProdDetReportActivity.class, tapCard(R.id.cv_prod_det));
        waitForText(report, "Choco Bar");
        assertTrue(visibleTexts(report).contains("English"));

        // The folder is the pictures external-files directory plus Download/prod_detail, which
        // matches the suffix asserted for the intent's Uri below; it is written before the click
        // so that the view button finds an existing choco.pdf.
        File folder = new File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/Download/prod_detail");
        folder.mkdirs();
        // Four bytes are enough content; the same array is compared byte for byte once the file is
        // read back through the content resolver.
        Files.write(new File(folder, "choco.pdf").toPath(), new byte[]{'%', 'P', 'D', 'F'});
        report.findViewById(R.id.btn_view).performClick();
        Intent view = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("prod_detail/choco.pdf"));
        // The viewer reads the file through the Uri it is handed.
        try (InputStream opened = report.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(new byte[]{'%', 'P', 'D', 'F'}, opened.readAllBytes());
        }
    }

    @Test
    public void aReplyWithoutAListClosesTheLoadingDialog() throws Exception {
        // This reply carries only success false and no data array, so no row can be listed.
        read("getProductDetailing", "{\"success\":false}");
        signInToMain();
        openReports();
        launch(ProdDetReportActivity.class, tapCard(R.id.cv_prod_det));
        // Waiting for the outstanding calls lets the request finish before the dialog is checked;
        // checking straight after launch would see it still showing.
        awaitCalls();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
