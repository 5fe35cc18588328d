/*
 * Shows one stored PDF as a horizontal list of page images that snaps to one page at a time.
 * onCreate reads the "FileName" and "Position" extras and loads every file row from DBController.
 * It then finds the row whose file name matches and splits that row's "~"-separated image names
 * into PDFFilesImageViewModel items, all sharing the row's PDF path, for
 * PresentationPDFViewerAdapter. The adapter is given this activity. The public methods move the
 * list one page forward or back, or close the viewer after recording the slide's end time.
 */
package com.melratix.sanfmcg.detailing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.adapter.PresentationPDFViewerAdapter;
import com.melratix.sanfmcg.detailing.model.PDFFilesImageViewModel;
import com.melratix.sanfmcg.detailing.model.SlideModel;
import com.melratix.sanfmcg.detailing.utils.CustomLinearLayoutManager;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.Objects;

public class PDFImageViewerActivity extends AppCompatActivity {

    /*PDF Image Viewer Declaration*/
    RelativeLayout PV_RL_ParentLayout;
    RecyclerView PV_RV_PDFViewer;

    /*Global Variables*/
    DBController DB;
    /**
     * Filled once in onCreate from DB.ReadAllFilesDetails(); its indices are what
     * GetProductPosition returns.
     */
    public ArrayList<SlideModel> ProductDetailingMediaList = new ArrayList<>();
    String FileName = "";
    /**
     * Holds the parsed "Position" extra; the row lookup in onCreate uses a separate local of the
     * same name.
     */
    int Position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI();
        setContentView(R.layout.activity_pdf_image_viewer);

        PV_RL_ParentLayout = findViewById(R.id.PV_RL_ParentLayout);
        PV_RV_PDFViewer = findViewById(R.id.PV_RV_PDFViewer);

        FileName = getIntent().getStringExtra("FileName");
        // Integer.parseInt throws NumberFormatException if the extra is absent or not a plain
        // integer.
        Position = Integer.parseInt(getIntent().getStringExtra("Position"));

        ArrayList<PDFFilesImageViewModel> PDFItems = new ArrayList<>();
        DB = new DBController(this);
        ProductDetailingMediaList.addAll(DB.ReadAllFilesDetails());

        /*PDF Image List Parsing*/
        int Position = GetProductPosition(FileName);
        String PDFPath = ProductDetailingMediaList.get(Position).getPDFPath();
        String PDFItem = ProductDetailingMediaList.get(Position).getPDFToImagesName();
        // For example, "p1.png~p2.png~p3.png" gives three pages, each paired with the same
        // PDFPath; a string with no "~" gives a single page.
        String[] PDFItemList = PDFItem.split("~");
        for (String s : PDFItemList){
            PDFFilesImageViewModel pdfFilesImageViewModel = new PDFFilesImageViewModel(s, PDFPath);
            PDFItems.add(pdfFilesImageViewModel);
        }

        /*PDF Image Viewer Adapter Intialization*/
        PresentationPDFViewerAdapter adapter = new PresentationPDFViewerAdapter(PDFItems,PDFImageViewerActivity.this, getApplicationContext());
        PV_RV_PDFViewer.setHasFixedSize(true);
        PV_RV_PDFViewer.setItemViewCacheSize(20);
        PV_RV_PDFViewer.setDrawingCacheEnabled(true);
        PV_RV_PDFViewer.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        CustomLinearLayoutManager horizontalLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalLayoutManager.setScrollEnabled(false);
        PV_RV_PDFViewer.setLayoutManager(horizontalLayoutManager);
        // PagerSnapHelper makes a fling settle on exactly one full-width page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(PV_RV_PDFViewer);
        PV_RV_PDFViewer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The loop has no break, so the last match wins: for names [a, b, a] and "a" it returns 2.
     * With no match it returns 0, the same as a match at index 0.
     */
    public int GetProductPosition(String FileName) {
        int ItemPosition = 0;
        for (int i = 0; i < ProductDetailingMediaList.size(); i++)
            if (ProductDetailingMediaList.get(i).getFile_Name().equals(FileName))
                ItemPosition = i;
        return ItemPosition;
    }

    /*PDF Image Viewer*/
    public void SlidePDFViewerNextPosition(int position) {
        Objects.requireNonNull(PV_RV_PDFViewer.getLayoutManager()).scrollToPosition(position + 1);
    }

    public void SlidePDFViewerPreviousPosition(int position) {
        Objects.requireNonNull(PV_RV_PDFViewer.getLayoutManager()).scrollToPosition(position - 1);
    }

    public void ClosePDFViewer(){
        // Closes the open slide track with a "yyyy-MM-dd HH:mm:ss" Asia/Kolkata timestamp before
        // the activity ends.
        DB.UpdateSlideTimeTrack(Constant.SelectedGroupID, Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(1));
        finish();
    }

    private void hideSystemUI() {
        // Hides the status and navigation bars and lays content out beneath them, so pages use the
        // whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, without the slide-time update that ClosePDFViewer makes.
        finish();
    }
}
