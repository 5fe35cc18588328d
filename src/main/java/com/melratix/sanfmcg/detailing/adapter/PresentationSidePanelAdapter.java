/*
 * Shows the slide groups as a scrolling side panel of thumbnails and names, and keeps the shared
 * selection and group time tracking in the static fields of Constant. The first row bound while
 * Constant.IfInitialGroup is set opens a group-track row in the database and becomes the
 * selection. Tapping a row closes the previous group's track and the current slide's track, opens
 * a new track for the tapped group, and then asks ProductDetailingActivity to show that group.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.model.GroupModel;
import com.melratix.sanfmcg.detailing.utils.RandomCodeGenerator;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

public class PresentationSidePanelAdapter extends RecyclerView.Adapter<PresentationSidePanelAdapter.MyViewHolder>
{
    ArrayList<GroupModel> SlideGroupArrayList;
    /**
     * Cast to ProductDetailingActivity on every click, so it must be an instance of that activity.
     */
    public Activity SidePanelSlides;
    /**
     * Used for the Glide loads and for every DBController this adapter opens.
     */
    Context Context;

    public PresentationSidePanelAdapter(ArrayList<GroupModel> mSlideGroupList, Activity activity,Context context)
    {
        this.SlideGroupArrayList = mSlideGroupList;
        this.SidePanelSlides = activity;
        this.Context = context;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout ISSP_LL_ParentLayout,ISSP_LL_SubParentLayout;
        public ShapeableImageView ISSP_IV_Slides;
        public TextView ISSP_TV_GroupName;

        public MyViewHolder(View v)
        {
            super(v);
            ISSP_LL_ParentLayout = (RelativeLayout) v.findViewById(R.id.ISSP_LL_ParentLayout);
            ISSP_LL_SubParentLayout = (RelativeLayout) v.findViewById(R.id.ISSP_LL_SubParentLayout);
            ISSP_IV_Slides = (ShapeableImageView) v.findViewById(R.id.ISSP_IV_Slides);
            ISSP_TV_GroupName = (TextView) v.findViewById(R.id.ISSP_TV_GroupName);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_side_panel, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @SuppressLint({"Range", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(@NonNull PresentationSidePanelAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") final int pos)
    {
        final GroupModel GGData = this.SlideGroupArrayList.get(pos);

        // Only the first row bound while the flag is set, whatever its position, opens a track and
        // becomes the selection. Clearing the flag at the end stops later binds and rebinds from
        // opening more tracks.
        if(Constant.IfInitialGroup)
        {
            // The new code is kept in Constant so that the click handler can later close this same
            // track row.
            Constant.GroupIdentityCode = RandomCodeGenerator.GetRandomCode();

            DBController db = new DBController(Context);
            db.CreateGroupTrack(GGData.getGroupID(),GGData.getGroupName(),ProductDetailingActivity.GetCurrentDateTime(1),"Product_Detailing",Constant.GroupIdentityCode,ProductDetailingActivity.GetCurrentDateTime(2));

            Constant.SelectedGroupPosition = pos;
            Constant.SelectedGroupID = GGData.getGroupID();
            Constant.SelectedGroupName = GGData.getGroupName();
            Constant.SelectedSlideFileName = GGData.getFileName();
            Constant.IfInitialGroup = false;
        }

        RequestOptions options = new RequestOptions();

        // The path and file name are joined as plain strings, so any separator must already end
        // the path. The same source is also used as the thumbnail request.
        Glide.with(Context)
                .load(GGData.getFilePath()+GGData.getFileName()).apply(options)
                .thumbnail(Glide.with(Context).load(GGData.getFilePath()+GGData.getFileName())).into(holder.ISSP_IV_Slides);

        holder.ISSP_TV_GroupName.setText(GGData.getGroupName());


        holder.ISSP_LL_SubParentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                 // Resets the shared slide position to 0 for the newly chosen group.
                 Constant.InitialSlidesPosition = 0;
                 // The previous selection is saved before pos overwrites it, because the update
                 // below needs the previous group's ID.
                 Constant.GroupPosition = Constant.SelectedGroupPosition;

                 Constant.SelectedGroupPosition = pos;
                 Constant.SelectedGroupID = GGData.getGroupID();
                 Constant.SelectedGroupName = GGData.getGroupName();


                DBController db = new DBController(Context);

                // Closes the previous group's track using the identity code still held from when
                // that track was opened. If the new code were generated first, this update would
                // point at the wrong row.
                db.UpdateGroupTimeTrack(SlideGroupArrayList.get(Constant.GroupPosition).getGroupID(),ProductDetailingActivity.GetCurrentDateTime(1),Constant.GroupIdentityCode);
                // Constant.GroupID and Constant.SlideIdentityCode are read from shared state that
                // this adapter never sets.
                db.UpdateSlideTimeTrack(Constant.GroupID,Constant.SlideIdentityCode,ProductDetailingActivity.GetCurrentDateTime(1));

                Constant.GroupIdentityCode = RandomCodeGenerator.GetRandomCode();
                db.CreateGroupTrack(Constant.SelectedGroupID, Constant.SelectedGroupName,ProductDetailingActivity.GetCurrentDateTime(1),"Product_Detailing",Constant.GroupIdentityCode,ProductDetailingActivity.GetCurrentDateTime(2));

                ((ProductDetailingActivity) SidePanelSlides).SlidePanelSelectedGroup(Constant.SelectedGroupID);
            }
        });


    }


    @Override
    public int getItemCount()
    {
        return SlideGroupArrayList.size();
    }
}
