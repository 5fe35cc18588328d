/*
 * Fills the slide preview strip for product detailing, with one card per slide chosen by its file
 * type. Images are decoded straight from disk, videos get a Glide thumbnail and a play overlay,
 * and a PDF shows its first page image. Tapping either card updates slide time tracking through
 * DBController, using the static Constant fields shared with the rest of the detailing flow, then
 * asks ProductDetailingActivity to show that slide. The tracking order matters: the previous
 * slide's record is closed with the old identity code before a new code is generated for the new
 * slide.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.model.SlideModel;
import com.melratix.sanfmcg.detailing.utils.RandomCodeGenerator;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.io.File;
import java.util.ArrayList;

public class PresentationPreviewSlideAdapter extends RecyclerView.Adapter<PresentationPreviewSlideAdapter.MyViewHolder> {

    /**
     * Click handlers cast this to ProductDetailingActivity, so it must be that type.
     */
    public  Activity Detailing;
    Context context;
    ArrayList<SlideModel> SlideDetailsArrayList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout Parent_Layout;
        public CardView Card_Image, Card_Video;
        public ImageView SlideImageView, ThumbnailVideoView, Video_Play;

        public MyViewHolder(View view) {
            super(view);
            Parent_Layout = view.findViewById(R.id.IPP_LL_ParentLayout);
            Card_Image = view.findViewById(R.id.IPP_Card_Image);
            SlideImageView = view.findViewById(R.id.IPP_ImageView);
            Card_Video = view.findViewById(R.id.IPP_Card_Video);
            ThumbnailVideoView = view.findViewById(R.id.IPP_ThumbnailView);
            Video_Play = view.findViewById(R.id.IPP_Video_Play);
        }
    }

    public PresentationPreviewSlideAdapter(ArrayList<SlideModel> SlideDetailsArrayList, Activity Detailing, Context context) {
        this.SlideDetailsArrayList = SlideDetailsArrayList;
        this.Detailing = Detailing;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presentation_slide_preview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        SlideModel data = SlideDetailsArrayList.get(position);

        // A switch on a String throws NullPointerException when the type is null. Any type other
        // than these three leaves both cards as inflated or recycled.
        switch (data.getFile_Type()){
            case "I":
                holder.Card_Image.setVisibility(View.VISIBLE);
                holder.Card_Video.setVisibility(View.GONE);
                // The image is decoded at full size. If the file cannot be decoded, decodeFile
                // returns null and the ImageView is left empty.
                Bitmap ImageBitmap = BitmapFactory.decodeFile(data.getLocal_Path() + data.getFile_Name());
                holder.SlideImageView.setImageBitmap(ImageBitmap);
                break;
            case "V":
                holder.Card_Image.setVisibility(View.GONE);
                holder.Card_Video.setVisibility(View.VISIBLE);
                RequestOptions requestOptions = new RequestOptions();
                // Glide loads a frame of the local video file to use as its thumbnail.
                Glide.with(context)
                        .load(data.getLocal_Path() + data.getFile_Name())
                        .apply(requestOptions)
                        .thumbnail(Glide.with(context)
                                .load(data.getLocal_Path() + data.getFile_Name())).into(holder.ThumbnailVideoView);
                holder.Video_Play.setImageResource(R.drawable.img_play_btn);
                break;
            case ".pdf":
                holder.Card_Image.setVisibility(View.VISIBLE);
                holder.Card_Video.setVisibility(View.GONE);
                //Set PDF Converted Images to preview
                String PDFImageName = data.getFile_Name().replace(".pdf", "_0.jpg");
                File ImgFile = new File(data.getPDFPath() + PDFImageName);
                // When the page image has not been extracted yet, the card is shown without one.
                if (ImgFile.exists()) {
                    RequestOptions requestOptions1 = new RequestOptions();
                    Glide.with(context)
                            .load(ImgFile.getAbsolutePath())
                            .apply(requestOptions1)
                            .thumbnail(Glide.with(context)
                                    .load(ImgFile.getAbsolutePath())).into(holder.SlideImageView);
                }
                break;
        }

        holder.Card_Image.setOnClickListener(view -> {
            //Check the Current selected slide is same as prev or not
            if (!data.getFile_Name().equals(Constant.SlideFileName)) {
                //Update Slide File Name
                Constant.SlideFileName = SlideDetailsArrayList.get(position).getFile_Name();
                DBController dbController = new DBController(context);
                // Read before the tracking update, because the new track row needs the group's row
                // id.
                String GroupRowID = dbController.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID());
                //Update the Slide End date time
                dbController.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position).getGroup_ID(), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(1));
                // Only an "I" slide starts a new track record here. Other types only close the
                // previous record.
                if (SlideDetailsArrayList.get(position).getFile_Type().equals("I")) {
                    //Generate Random Slide Code
                    Constant.SlideIdentityCode = RandomCodeGenerator.GetRandomCode();
                    // position + 1 stores the slide's order counting from 1, so the first slide is
                    // stored as "1".
                    dbController.CreateSlideTrack(GroupRowID, SlideDetailsArrayList.get(position).getGroup_ID(), SlideDetailsArrayList.get(position).getFile_Name(), String.valueOf(position + 1), SlideDetailsArrayList.get(position).getLocal_Path(),
                            SlideDetailsArrayList.get(position).getFile_Type(), ProductDetailingActivity.GetCurrentDateTime(1), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));
                }
                //Set the Constant value to true for add the initial position slide
                Constant.InitialSlidesPosition = 1;
            }
            ((ProductDetailingActivity) Detailing).SlidePreviewPosition(position);
        });

        // Follows the same tracking flow as the image card, keyed on the same shared Constant
        // fields.
        holder.Card_Video.setOnClickListener(view -> {
            //Check the Current selected slide is same as prev or not
            if (!data.getFile_Name().equals(Constant.SlideFileName)) {
                //Update Slide File Name
                Constant.SlideFileName = SlideDetailsArrayList.get(position).getFile_Name();
                DBController dbController = new DBController(context);
                String GroupRowID = dbController.GetGroupRowID(SlideDetailsArrayList.get(position).getGroup_ID());
                //Update the Slide End date time
                dbController.UpdateSlideTimeTrack(SlideDetailsArrayList.get(position).getGroup_ID(), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(1));
                // The same type check as the image card, so only an "I" slide starts a new track
                // record.
                if (SlideDetailsArrayList.get(position).getFile_Type().equals("I")) {
                    //Generate Random Slide Code
                    Constant.SlideIdentityCode = RandomCodeGenerator.GetRandomCode();
                    dbController.CreateSlideTrack(GroupRowID, SlideDetailsArrayList.get(position).getGroup_ID(), SlideDetailsArrayList.get(position).getFile_Name(), String.valueOf(position + 1), SlideDetailsArrayList.get(position).getLocal_Path(),
                            SlideDetailsArrayList.get(position).getFile_Type(), ProductDetailingActivity.GetCurrentDateTime(1), Constant.SlideIdentityCode, ProductDetailingActivity.GetCurrentDateTime(2));
                }
                //Set the Constant value to true for add the initial position slide
                Constant.InitialSlidesPosition = 1;
            }
            ((ProductDetailingActivity) Detailing).SlidePreviewPosition(position);
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the slide list, so an empty list shows no cards.
        return SlideDetailsArrayList.size();
    }
}
