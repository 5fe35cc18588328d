/*
 * Runs a product detailing presentation: a full-screen slide list for one group, a scrollable
 * preview strip, a side panel of groups and a stop button. These sit on one screen, and the three
 * overlays are always shown or hidden together. InitView shows the group named by the
 * "SelectedGroup" extra and builds the side panel. Moving between groups goes through static
 * fields in Constant. It closes the previous group's and slide's time-track rows in DBController
 * and opens a new group track under a freshly generated identity code. Stop closes the open
 * tracks, packs all group and slide track rows into a "Detailing" JSON array and posts it with
 * Retrofit. On a 200 or 201 reply it resets the Constant session fields, empties both track tables
 * and finishes.
 */
package com.melratix.sanfmcg.detailing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.detailing.adapter.PresentationPreviewSlideAdapter;
import com.melratix.sanfmcg.detailing.adapter.PresentationSidePanelAdapter;
import com.melratix.sanfmcg.detailing.adapter.PresentationSlideAdapter;
import com.melratix.sanfmcg.detailing.model.GroupModel;
import com.melratix.sanfmcg.detailing.model.SlideModel;
import com.melratix.sanfmcg.detailing.model.TrackGroupModel;
import com.melratix.sanfmcg.detailing.model.TrackSlideModel;
import com.melratix.sanfmcg.detailing.utils.CustomLinearLayoutManager;
import com.melratix.sanfmcg.detailing.utils.RandomCodeGenerator;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailingActivity extends AppCompatActivity {

    /*Product Detailing Declaration*/
    public RelativeLayout PD_RL_ParentLayout;
    /**
     * The preview strip and the side panel overlay the slides; both start invisible and toggle
     * together with the stop button.
     */
    public FrameLayout PD_FL_PreviewLayout, PD_FL_SidePanelLayout;
    public FrameLayout PD_FL_StopButton;
    public RecyclerView PD_RV_ProductGroupList;
    public RecyclerView PD_RV_PresentationList, PD_RV_ProductPreviewList;
    public LinearLayout PD_LL_PresentationLayout;
    public ImageView PD_IV_Stop;

    /*Global Variable*/
    public ArrayList<GroupModel> SlideGroupList = new ArrayList<>();
    /**
     * One entry per group, in the order of the cached "SlideGroup" JSON;
     * Constant.SelectedGroupPosition and Constant.GroupPosition index into it.
     */
    public DBController DB;
    /**
     * Every stored file row, reloaded each time the side panel is rebuilt.
     */
    public ArrayList<SlideModel> SlideDetailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI();
        setContentView(R.layout.activity_product_detailing);
        InitView();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus, for example after the notification shade closes, reapplies the
        // full-screen flags, because the user can clear them by revealing the system bars.
        if (hasFocus)
        {
            SanSalesApplication.printUsrLog("Tag", "Notification bar is pushed up");
            hideSystemUI();
        }
        else
            SanSalesApplication.printUsrLog("Tag", "Notification bar is pulled down");
        super.onWindowFocusChanged(hasFocus);
    }

    public void InitView() {
        /*Product Detailing Intialization*/
        PD_RL_ParentLayout = findViewById(R.id.PD_RL_ParentLayout);
        PD_FL_PreviewLayout = findViewById(R.id.PD_FL_PreviewLayout);
        PD_RV_ProductPreviewList = findViewById(R.id.PD_RV_ProductPreviewList);
        PD_FL_SidePanelLayout = findViewById(R.id.PD_FL_SidePanelLayout);
        PD_RV_ProductGroupList = findViewById(R.id.PD_RV_ProductGroupList);
        PD_LL_PresentationLayout = findViewById(R.id.PD_LL_PresentationLayout);
        PD_RV_PresentationList = findViewById(R.id.PD_RV_PresentationList);
        PD_FL_StopButton = findViewById(R.id.PD_FL_StopButton);
        PD_IV_Stop = findViewById(R.id.PD_IV_Stop);

        // All overlays start hidden until SlidePreviewSheetVisible shows them.
        PD_FL_PreviewLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_SidePanelLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_StopButton.setVisibility(FrameLayout.INVISIBLE);

        DB = new DBController(ProductDetailingActivity.this);

        // Order matters: the group track is closed with the current Constant.GroupIdentityCode and
        // the slide track is closed before the upload reads both tables. SlideGroupList.get needs
        // Constant.SelectedGroupPosition to be a valid index.
        PD_IV_Stop.setOnClickListener(v -> {
            DB.UpdateGroupTimeTrack(SlideGroupList.get(Constant.SelectedGroupPosition).getGroupID(), GetCurrentDateTime(1), Constant.GroupIdentityCode);
            DB.UpdateSlideTimeTrack(Constant.SelectedGroupID, Constant.SlideIdentityCode, GetCurrentDateTime(1));
            SlidesTrackingData();
        });

        String SelectedGroup = getIntent().getStringExtra("SelectedGroup");
        // Defaults to 0, so the side panel scrolls to the first group when the extra is missing.
        int SelectedPosition = getIntent().getIntExtra("SelectedGroupPosition", 0);
        // The slides are built before the side panel. The side panel is called with refresh 1 so
        // that it scrolls to the selected group.
        SlidePanelSelectedGroup(SelectedGroup);
        PresentationSidePanelList(1, SelectedPosition);
    }

    @Override
    public void onBackPressed() {
        
    }
    /**
     * The same flags as the PDF viewer: bars hidden, content laid out full screen, and immersive
     * mode on.
     */
    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    /* Side Panel Management */

    public void PresentationSidePanelList(int refresh, int position) {
        // Each rebuild also deletes all group track rows, so any group tracking recorded before
        // this point is dropped.
        SlideGroupList.clear();
        DB.DeleteGroupTrack();
        SlideDetailList = new ArrayList<>(DB.ReadAllFilesDetails());

        // A cached JSON array whose objects carry "Group_ID" and "DGrpName". If it is null or
        // empty, parsing is skipped and the side panel shows no groups.
        String Slides = DB.getResponse("SlideGroup");
        String DGrpCode="";
        if (Slides!=null && !Slides.equals("")) {
            try {
                JSONArray GrpSln = new JSONArray(Slides);
                for (int i = 0; i < GrpSln.length(); i++) {
                    JSONObject jsonObject = GrpSln.getJSONObject(i);
                    String GrpCode = jsonObject.getString("Group_ID");
                    String GrpName = jsonObject.getString("DGrpName");

                    // The first file row that matches a group supplies that group's path, name and
                    // type. DGrpCode suppresses later rows of the same group. For example, groups
                    // G1 and G2 with rows [G1 a, G1 b, G2 c] give G1 with a and G2 with c. A group
                    // code repeated in the JSON is skipped only when no other group was added
                    // between the two.
                    for (int j=0;j<SlideDetailList.size();j++){
                        if ((SlideDetailList.get(j).getGroup_ID()).equals(GrpCode)){
                            if (!DGrpCode.equals(GrpCode)) {
                                String LocalPath = SlideDetailList.get(j).getLocal_Path();
                                String FileName = SlideDetailList.get(j).getFile_Name();
                                String FileType = SlideDetailList.get(j).getFile_Type();
                                GroupModel model = new GroupModel(GrpCode, GrpName, LocalPath, FileName, FileType);
                                SlideGroupList.add(model);
                                DGrpCode = SlideDetailList.get(j).getGroup_ID();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed entry stops parsing there. Groups added before it stay, and the
                // adapter is still built from them.
                e.printStackTrace();
            }
        }
        PresentationSidePanelAdapter adapter = new PresentationSidePanelAdapter(SlideGroupList, ProductDetailingActivity.this, getApplicationContext());
        PD_RV_ProductGroupList.setHasFixedSize(true);
        PD_RV_ProductGroupList.setItemViewCacheSize(20);
        PD_RV_ProductGroupList.setDrawingCacheEnabled(true);
        PD_RV_ProductGroupList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        CustomLinearLayoutManager verticalLayoutManager = new CustomLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        verticalLayoutManager.setScrollEnabled(true);
        PD_RV_ProductGroupList.setLayoutManager(verticalLayoutManager);
        PD_RV_ProductGroupList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Only refresh 1 scrolls to the given position; any other value leaves the list at its
        // start.
        if (refresh == 1) {
            Objects.requireNonNull(PD_RV_ProductGroupList.getLayoutManager()).scrollToPosition(position);
        }
    }

    /**
     * Hides the overlays and loads the group's slides. If the group has no slides, both lists keep
     * their previous adapters.
     */
    public void SlidePanelSelectedGroup(String GroupID) {
        PD_FL_PreviewLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_SidePanelLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_StopButton.setVisibility(FrameLayout.INVISIBLE);
        ArrayList<SlideModel> SelectedGroupItems = DB.GetPDSelectedGroup(GroupID);
        if (SelectedGroupItems.size() > 0){
            PresentationSlideAdapter adapter = new PresentationSlideAdapter(SelectedGroupItems, ProductDetailingActivity.this, getApplicationContext());
            PD_RV_PresentationList.setHasFixedSize(true);
            PD_RV_PresentationList.setItemViewCacheSize(20);
            PD_RV_PresentationList.setDrawingCacheEnabled(true);
            PD_RV_PresentationList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            CustomLinearLayoutManager presentationLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            // The main slide list cannot be scrolled through its layout manager, but the preview
            // strip below can.
            presentationLayoutManager.setScrollEnabled(false);
            PD_RV_PresentationList.setLayoutManager(presentationLayoutManager);
            PD_RV_PresentationList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            PresentationPreviewSlideAdapter previewSlideAdapter = new PresentationPreviewSlideAdapter(SelectedGroupItems, ProductDetailingActivity.this, getApplicationContext());
            PD_RV_ProductPreviewList.setHasFixedSize(true);
            PD_RV_ProductPreviewList.setItemViewCacheSize(20);
            PD_RV_ProductPreviewList.setDrawingCacheEnabled(true);
            PD_RV_ProductPreviewList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            CustomLinearLayoutManager horizontalLayoutManager = new CustomLinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            horizontalLayoutManager.setScrollEnabled(true);
            PD_RV_ProductPreviewList.setLayoutManager(horizontalLayoutManager);
            PD_RV_ProductPreviewList.setAdapter(previewSlideAdapter);
            previewSlideAdapter.notifyDataSetChanged();
        }

    }

    public void SwipedNextGroup() {
        // Advances only when a next index exists. With 3 groups and position 2, the check 3 <= 2
        // fails and nothing changes.
        if ((Constant.SelectedGroupPosition + 1) <= (SlideGroupList.size() - 1)) {
            // The old index is saved before advancing, so the old group's track can still be
            // closed after the new group is shown.
            Constant.GroupPosition = Constant.SelectedGroupPosition;
            Constant.SelectedGroupPosition = Constant.SelectedGroupPosition + 1;
            Constant.SelectedGroupID = SlideGroupList.get(Constant.SelectedGroupPosition).getGroupID();
            Constant.SelectedGroupName = SlideGroupList.get(Constant.SelectedGroupPosition).getGroupName();
            SlidePanelSelectedGroup(Constant.SelectedGroupID);

            // Closes the old group's track under the old identity code and the current slide track
            // under Constant.SlideIdentityCode. Both use a "yyyy-MM-dd HH:mm:ss" time.
            DB.UpdateGroupTimeTrack(SlideGroupList.get(Constant.GroupPosition).getGroupID(), GetCurrentDateTime(1), Constant.GroupIdentityCode);
            DB.UpdateSlideTimeTrack(Constant.GroupID, Constant.SlideIdentityCode, GetCurrentDateTime(1));

            // A new identity code is generated only after the old track is closed, because
            // UpdateGroupTimeTrack matches on the old code. The new row stores a start time
            // (format 1) and a date (format 2).
            Constant.GroupIdentityCode = RandomCodeGenerator.GetRandomCode();
            DB.CreateGroupTrack(Constant.SelectedGroupID, Constant.SelectedGroupName, GetCurrentDateTime(1), "Product_Detailing", Constant.GroupIdentityCode, GetCurrentDateTime(2));
            // Keeps the highlighted side-panel entry in view.
            Objects.requireNonNull(PD_RV_ProductGroupList.getLayoutManager()).scrollToPosition(Constant.SelectedGroupPosition);
        }
    }

    public void SwipedPrevGroup() {
        // At position 0 the check -1 >= 0 fails, so the first group has no previous group. The
        // rest mirrors SwipedNextGroup.
        if (((Constant.SelectedGroupPosition - 1) >= 0) && ((Constant.SelectedGroupPosition - 1) <= (SlideGroupList.size() - 1))) {
            Constant.GroupPosition = Constant.SelectedGroupPosition;
            Constant.SelectedGroupPosition = Constant.SelectedGroupPosition - 1;
            Constant.SelectedGroupID = SlideGroupList.get(Constant.SelectedGroupPosition).getGroupID();
            Constant.SelectedGroupName = SlideGroupList.get(Constant.SelectedGroupPosition).getGroupName();
            SlidePanelSelectedGroup(Constant.SelectedGroupID);

            DB.UpdateGroupTimeTrack(SlideGroupList.get(Constant.GroupPosition).getGroupID(), GetCurrentDateTime(1), Constant.GroupIdentityCode);
            DB.UpdateSlideTimeTrack(Constant.GroupID, Constant.SlideIdentityCode, GetCurrentDateTime(1));

            Constant.GroupIdentityCode = RandomCodeGenerator.GetRandomCode();
            DB.CreateGroupTrack(Constant.SelectedGroupID, Constant.SelectedGroupName, GetCurrentDateTime(1), "Product_Detailing", Constant.GroupIdentityCode, GetCurrentDateTime(2));
            Objects.requireNonNull(PD_RV_ProductGroupList.getLayoutManager()).scrollToPosition(Constant.SelectedGroupPosition);
        }
    }

    /* Slide View Helper Function*/

    public void SlidePreviewPosition(int Position) {
        // Jumps the main list to the tapped preview slide and closes the overlays.
        Objects.requireNonNull(PD_RV_PresentationList.getLayoutManager()).scrollToPosition(Position);
        PD_FL_PreviewLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_SidePanelLayout.setVisibility(FrameLayout.INVISIBLE);
        PD_FL_StopButton.setVisibility(FrameLayout.INVISIBLE);
    }

    public void SlidePreviewSheetVisible() {
        // Reapplies full screen first, then shows all three overlays at once.
        hideSystemUI();
        PD_FL_PreviewLayout.setVisibility(FrameLayout.VISIBLE);
        PD_FL_SidePanelLayout.setVisibility(FrameLayout.VISIBLE);
        PD_FL_StopButton.setVisibility(FrameLayout.VISIBLE);
    }

    public void SlidePreviewSheetHide() {
        // Because the three frames always toggle together, the preview's visibility stands for all
        // of them.
        if (PD_FL_PreviewLayout.getVisibility() == FrameLayout.VISIBLE) {
            PD_FL_PreviewLayout.setVisibility(FrameLayout.INVISIBLE);
            PD_FL_SidePanelLayout.setVisibility(FrameLayout.INVISIBLE);
            PD_FL_StopButton.setVisibility(FrameLayout.INVISIBLE);
        }

    }
    /* Slide View Helper Function*/

    public void ProductList(){

        // Clears all slide track rows and then loads the first group's slides. SlideGroupList must
        // be non-empty, or get(0) throws.
        DB.DeleteSlideTrack();
        ArrayList<SlideModel> GroupList = DB.GetPDSelectedGroup(SlideGroupList.get(0).getGroupID());

        if(GroupList.size()>0){
            PresentationSlideAdapter presentationLayoutAdapter = new PresentationSlideAdapter(GroupList,ProductDetailingActivity.this, getApplicationContext());
            PD_RV_PresentationList.setHasFixedSize(true);
            PD_RV_PresentationList.setItemViewCacheSize(20);
            PD_RV_PresentationList.setDrawingCacheEnabled(true);
            PD_RV_PresentationList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            CustomLinearLayoutManager horizontalLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            horizontalLayoutManager.setScrollEnabled(false);
            PD_RV_PresentationList.setLayoutManager(horizontalLayoutManager);
            // Unlike SlidePanelSelectedGroup, this path attaches a PagerSnapHelper so slides
            // settle one at a time.
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(PD_RV_PresentationList);
            PD_RV_PresentationList.setAdapter(presentationLayoutAdapter);
            presentationLayoutAdapter.notifyDataSetChanged();
        }
    }

    public void SetSlidePosition(int position){
        // Moves the main slide list directly to the given index.
        Objects.requireNonNull(PD_RV_PresentationList.getLayoutManager()).scrollToPosition(position);
    }

    /**
     * Codes 1 to 4 give "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MM-yyyy" and "dd/MM/yyyy". Any
     * other code leaves DateFormat null, and setTimeZone then throws NullPointerException.
     */
    public static String GetCurrentDateTime(int intDateFormat) {
        long unixTime = System.currentTimeMillis();
        SimpleDateFormat DateFormat = null;
        switch (intDateFormat){
            case 1:
                DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                break;
            case 2:
                DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                break;
            case 3:
                DateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                break;
            case 4:
                DateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                break;
            default:
                break;
        }
        // Times are always rendered in Asia/Kolkata, whatever the device's zone.
        DateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        return DateFormat.format(new Date(unixTime));
    }


    private void SlidesTrackingData() {
        try {
            // The request metadata: the action name, user and division codes, and the order and
            // retailer context held in Constant.
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "save/slidetrackdetails");
            jsonParams.put("SF_Code", Constant.SF_CODE);
            jsonParams.put("Div_Code", Constant.DIVISION_CODE);
            jsonParams.put("OrderType", Constant.PD_OrderType);
            jsonParams.put("RetailerID", Constant.PD_RetailerID);
            jsonParams.put("RetailerName", Constant.PD_RetailerName);
            SanSalesApplication.printUsrLog("SlideActivity", jsonParams.toString());

            ArrayList<TrackGroupModel> LocalTrackGroup = DB.GetTrackSlideGroup();
            ArrayList<TrackSlideModel> LocalTrackSlide = DB.ReadAllSlideDetails();

            StringBuilder json = new StringBuilder();

            // One object is reused for every group. Every key is overwritten each pass, and its
            // text is copied into the StringBuilder at append time, so no values carry over
            // between groups.
            JSONObject SlideElement = new JSONObject();
            for (int i=0;i<LocalTrackGroup.size();i++){
                TrackGroupModel trackGroupModel = LocalTrackGroup.get(i);
                SlideElement.put("Code",trackGroupModel.getGroup_id());
                SlideElement.put("Name",trackGroupModel.getGroup_name());
                SlideElement.put("Group",trackGroupModel.getPrimary_id());
                SlideElement.put("ProdFeedbk",trackGroupModel.getGroup_product_feedback());
                SlideElement.put("Rating",trackGroupModel.getGroup_product_rating());

                JSONObject Timesline = new JSONObject();
                Timesline.put("sTm",trackGroupModel.getGroup_start_time());
                Timesline.put("eTm",trackGroupModel.getGroup_end_time());
                System.out.println(Timesline);

                SlideElement.put("Timesline",Timesline);
                SlideElement.put("Mod",trackGroupModel.getMode());
                SlideElement.put("SmpQty",trackGroupModel.getSmp_qty());
                SlideElement.put("Type",trackGroupModel.getType());

                JSONArray aSlidesJ = new JSONArray();
                for (int j=0;j<LocalTrackSlide.size();j++){
                    TrackSlideModel trackSlideModel = LocalTrackSlide.get(j);
                    // A slide belongs to a group when its foreign id equals the group's primary
                    // id. SlidePath joins the stored path and the slide name with no separator.
                    if(trackGroupModel.getPrimary_id().equals(trackSlideModel.getForeign_id())) {
                        JSONObject ArraySlides = new JSONObject();
                        ArraySlides.put("Slide",trackSlideModel.getSlide());
                        ArraySlides.put("SlidePath",trackSlideModel.getSlide_path()+trackSlideModel.getSlide());
                        ArraySlides.put("SlideRem", trackSlideModel.getSlide_remark());
                        ArraySlides.put("SlideType", trackSlideModel.getSlide_type());
                        ArraySlides.put("SlideRating", trackSlideModel.getSlide_rating());
                        ArraySlides.put("SlideId", trackSlideModel.getSlide_id());
                        JSONObject tms = new JSONObject();
                        tms.put("eTm",trackSlideModel.getSlide_end_time());
                        tms.put("sTm",trackSlideModel.getSlide_start_time());
                        ArraySlides.put("Times",tms);

                        aSlidesJ.put(ArraySlides);
                    }
                }
                SlideElement.put("Slides",aSlidesJ);
                // Each group's JSON text is followed by a comma, so the buffer ends with one
                // trailing comma.
                json.append(SlideElement);
                json.append(",");
            }

            // The trailing comma is stripped and the text is wrapped in brackets, then parsed back
            // into an array. Two groups give "{..},{..}," → "[{..},{..}]"; no groups give "[]".
            String processedString = "["+json.toString().replaceAll(",$", "")+"]" ;
            JSONArray arfinal = new JSONArray(processedString);
            JSONObject SlideObject = new JSONObject();
            SlideObject.put("Detailing",arfinal);
            SanSalesApplication.printUsrLog("SlideActivity", SlideObject.toString());

            Call<ResponseBody> trackCall;
            ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
            // The metadata map and the serialized "Detailing" object are sent together; the call
            // runs asynchronously through enqueue.
            trackCall = api.InsertSlideTrackingDetails(jsonParams, SlideObject.toString());
            trackCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    // The body is logged as it is; Retrofit leaves the body null on
                    // non-2xx replies.
                    SanSalesApplication.printUsrLog("SlideActivity", response.code() + " - " + response.body());
                    // Only 200 or 201 ends the session. Any other code keeps the Constant state
                    // and local track rows and leaves the activity open, so stop can be pressed
                    // again.
                    if (response.code() == 200 || response.code() == 201) {
                        Constant.PD_OrderType = "";
                        Constant.PD_RetailerID = "";
                        Constant.PD_RetailerName = "";

                        Constant.IfInitialGroup = true;
                        Constant.InitialSlidesPosition = 0;

                        Constant.GroupID = "";
                        Constant.GroupName = "";
                        Constant.GroupIdentityCode = "";
                        Constant.GroupPosition = 0;

                        Constant.SlidePosition = 0;
                        Constant.SlideFileName = "";
                        Constant.SlideIdentityCode = "";

                        Constant.SelectedGroupID = "";
                        Constant.SelectedGroupName = "";
                        Constant.SelectedGroupPosition = 0;

                        Constant.SelectedSlidePosition = 0;
                        Constant.SelectedSlideFileName = "";
                        // The track tables are emptied only after a confirmed upload, so their
                        // rows are never lost on a failed send.
                        DB.DeleteGroupTrack();
                        DB.DeleteSlideTrack();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only logged; nothing is reset or deleted.
                    SanSalesApplication.printUsrLog("SlideActivity:Error", "" + t.getMessage());
                }
            });
        } catch (Exception e) {
            // Any exception while building the payload, such as a JSONException or a bad index, is
            // printed and no request is sent.
            e.printStackTrace();
        }

    }


}
