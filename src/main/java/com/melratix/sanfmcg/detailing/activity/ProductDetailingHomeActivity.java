/*
 * Shows a grid of presentation groups and starts a slide show for the group the user picks.
 * onCreate hides the system bars, inflates the layout and calls InitView. InitView clears the
 * shared selection fields in Constant and the group and slide track tables, then calls
 * PresentationPanel to build the grid. PresentationPanel pairs each group from the stored
 * "SlideGroup" JSON response with the first local slide file of that group, and hands the list to
 * ProductDetailingHomeAdapter along with this activity. ReadyToSlideShow records the chosen group
 * in Constant and in a new group track row, then replaces this screen with
 * ProductDetailingActivity.
 */
package com.melratix.sanfmcg.detailing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.adapter.ProductDetailingHomeAdapter;
import com.melratix.sanfmcg.detailing.model.DetailingHomeGroupModel;
import com.melratix.sanfmcg.detailing.model.DetailingHomeSlideModel;
import com.melratix.sanfmcg.detailing.utils.RandomCodeGenerator;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailingHomeActivity extends AppCompatActivity {

    /**
     * Every locally stored slide file, reloaded by PresentationPanel; each entry carries its group
     * ID, local path, file name and file type.
     */
    public ArrayList<DetailingHomeSlideModel> ProductDetailingHomeSlideList;
    /**
     * One entry per group that has at least one slide, in the order the groups appear in the JSON
     * response; this same list object is the one the grid adapter holds.
     */
    public ArrayList<DetailingHomeGroupModel> ProductDetailingHomeGroupList = new ArrayList<>();
    ImageView IV_Close;
    DBController DB;
    GridView gv_group;
    ProductDetailingHomeAdapter productDetailingHomeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called before setContentView so the layout is first laid out with the system bars
        // already hidden.
        hideSystemUI();
        setContentView(R.layout.activity_product_detailing_home);
        InitView();
    }

    public void InitView() {

        IV_Close = findViewById(R.id.IV_Close);
        gv_group = findViewById(R.id.gv_groups);

        // Every shared selection, identity and position field is reset here, so a slide show
        // started from this screen begins with no leftover group or slide from an earlier run.
        Constant.IfInitialGroup = true;

        Constant.SlideIdentityCode = "";

        Constant.GroupID = "";
        Constant.GroupName = "";
        Constant.GroupIdentityCode = "";
        Constant.GroupPosition = 0;
        Constant.SlidePosition = 0;
        Constant.SlideFileName = "";

        Constant.SelectedGroupID = "";
        Constant.SelectedGroupName = "";
        Constant.SelectedGroupPosition = 0;
        Constant.SelectedSlidePosition = 0;
        Constant.SelectedSlideFileName = "";

        DB = new DBController(ProductDetailingHomeActivity.this);
        // Group and slide track rows from an earlier visit are deleted each time this screen is
        // built, before ReadyToSlideShow writes a new group track row.
        DB.DeleteGroupTrack();
        DB.DeleteSlideTrack();

        // The close icon is the only way out of this screen, because onBackPressed does nothing.
        IV_Close.setOnClickListener(v -> {

            finish();
        });

        PresentationPanel();
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                        // Hide the nav bar and status bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void PresentationPanel() {

        // Cleared first so that calling this again does not append duplicate groups.
        ProductDetailingHomeGroupList.clear();

        ProductDetailingHomeSlideList = new ArrayList<>(DB.ReadAllFilesForDetailingHomeDetails());

        // A null or empty response leaves the grid empty. A response that fails to parse keeps
        // only the groups read before the failure.
        String json = DB.getResponse("SlideGroup");

        String group_ID = "";

        if (json != null) {

            if (!json.equals("")) {

                try {

                    JSONArray jsonarray = new JSONArray(json);

                    for (int i = 0; i < jsonarray.length(); i++) {

                        JSONObject jsonobject = jsonarray.getJSONObject(i);

                        String GroupID = jsonobject.getString("Group_ID");
                        String GroupName = jsonobject.getString("DGrpName");

                        for (int j = 0; j < ProductDetailingHomeSlideList.size(); j++) {

                            if (ProductDetailingHomeSlideList.get(j).getGroup_ID().equals(GroupID)) {

                                // group_ID holds the last group added, so only the first matching
                                // slide of a group becomes its tile. Example: slides A1, A2, B1
                                // and groups [A, B] give a tile A showing A1's file and a tile B
                                // showing B1's file; a group with no slides gets no tile.
                                if (!group_ID.equals(GroupID)) {

                                    String LocalPath = ProductDetailingHomeSlideList.get(j).getLocal_Path();
                                    String FileName = ProductDetailingHomeSlideList.get(j).getFile_Name();
                                    String FileType = ProductDetailingHomeSlideList.get(j).getFile_Type();

                                    DetailingHomeGroupModel Obj = new DetailingHomeGroupModel(GroupID, GroupName, LocalPath, FileName, FileType);
                                    ProductDetailingHomeGroupList.add(Obj);

                                    group_ID = ProductDetailingHomeSlideList.get(j).getGroup_ID();
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter is built even when the list is empty, so the grid always has an adapter
        // attached.
        productDetailingHomeAdapter = new ProductDetailingHomeAdapter(ProductDetailingHomeGroupList, this, getApplicationContext());
        gv_group.setDrawingCacheEnabled(true);
        gv_group.setDrawingCacheQuality(ViewGroup.DRAWING_CACHE_QUALITY_HIGH);
        gv_group.setAdapter(productDetailingHomeAdapter);
        productDetailingHomeAdapter.notifyDataSetChanged();

    }

    /**
     * Left empty so the system back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stores the selection in Constant and writes a group track row with a new random identity
     * code and two time values from ProductDetailingActivity.GetCurrentDateTime. It then opens
     * ProductDetailingActivity with the group ID and position as extras and finishes this screen.
     */
    public void ReadyToSlideShow(int position, String groupId, String groupName) {

        Constant.SelectedGroupPosition = position;
        Constant.SelectedGroupID = groupId;
        Constant.SelectedGroupName = groupName;

        // Generated before the track row is written, so the same code is both kept in Constant and
        // stored with the row.
        Constant.GroupIdentityCode = RandomCodeGenerator.GetRandomCode();
        // The track row takes the groupId and groupName passed in.
        DB.CreateGroupTrack(groupId, groupName, ProductDetailingActivity.GetCurrentDateTime(1), "Product_Detailing", Constant.GroupIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));

        Intent i = new Intent(ProductDetailingHomeActivity.this, ProductDetailingActivity.class);
        i.putExtra("SelectedGroup", groupId);
        i.putExtra("SelectedGroupPosition", position);
        startActivity(i);
        // Finishing removes this screen from the back stack, so leaving the slide show does not
        // return here.
        finish();
    }
}
