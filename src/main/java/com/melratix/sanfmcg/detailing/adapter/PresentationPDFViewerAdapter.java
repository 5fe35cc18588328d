/*
 * Shows the page images of a converted PDF, one per RecyclerView item. Each page is loaded with
 * Glide from its saved image path if the file exists. Swipe and tap events on a page are sent back
 * to PDFViewer, which must be a PDFImageViewerActivity because every callback casts to it. A left
 * swipe moves to the next slide, a right swipe to the previous one, and a double tap or the close
 * icon closes the viewer.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.activity.PDFImageViewerActivity;
import com.melratix.sanfmcg.detailing.model.PDFFilesImageViewModel;
import com.melratix.sanfmcg.detailing.utils.OnSwipeTouchListener;

import java.io.File;
import java.util.ArrayList;

public class PresentationPDFViewerAdapter extends RecyclerView.Adapter<PresentationPDFViewerAdapter.MyViewHolder> {

    /**
     * Every listener casts this to PDFImageViewerActivity, so any other Activity type throws
     * ClassCastException on the first gesture.
     */
    public Activity PDFViewer;
    Context context;
    ArrayList<PDFFilesImageViewModel> PDFFilesArrayList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout PDF_LL_ParentLayout;
        public ImageView PV_IV_Close, PDF_ImageView;

        /**
         * Looks up the container that receives gestures, the close icon and the page image.
         */
        public MyViewHolder(View view) {
            super(view);
            PDF_LL_ParentLayout = view.findViewById(R.id.PDF_LL_ParentLayout);
            PV_IV_Close = view.findViewById(R.id.PV_IV_Close);
            PDF_ImageView = view.findViewById(R.id.PDF_ImageView);
        }
    }

    public PresentationPDFViewerAdapter(ArrayList<PDFFilesImageViewModel> PDFFilesArrayList, Activity PDFViewer, Context context) {
        this.PDFFilesArrayList = PDFFilesArrayList;
        this.PDFViewer = PDFViewer;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_image_view_slide_show, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // set the data in items
        PDFFilesImageViewModel data = PDFFilesArrayList.get(position);

        //Set PDF Converted Images to preview
        File ImgFile = new File(data.getPDFImagePath() + data.getPDFImageFileName());
        // When the image file is missing, no Glide request is made for this item.
        if (ImgFile.exists()) {
            RequestOptions requestOptions = new RequestOptions();
            // The thumbnail request loads the same file as the main request.
            Glide.with(context)
                    .load(ImgFile.getAbsolutePath())
                    .apply(requestOptions)
                    .thumbnail(Glide.with(context)
                            .load(ImgFile.getAbsolutePath())).into(holder.PDF_ImageView);
        }

        //Swipe PDF Converted Image for slideshow
        holder.PDF_LL_ParentLayout.setOnTouchListener(new OnSwipeTouchListener(PDFViewer) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                //Call Previous Slide
                ((PDFImageViewerActivity) PDFViewer).SlidePDFViewerPreviousPosition(position);
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                //Call Next Slide
                ((PDFImageViewerActivity) PDFViewer).SlidePDFViewerNextPosition(position);
            }

            @Override
            public void onSwipeUp() {
                super.onSwipeDown();
            }

            @Override
            public void onSwipeDown() {
                super.onSwipeDown();
            }

            @Override
            public void onClick(){
                super.onClick();
            }

            @Override
            public void onDoubleClick(){
                // A double tap closes the viewer, just like the close icon below.
                super.onDoubleClick();
                ((PDFImageViewerActivity) PDFViewer).ClosePDFViewer();
            }
        });

        //Close IV
        holder.PV_IV_Close.setOnClickListener(view -> {
            ((PDFImageViewerActivity) PDFViewer).ClosePDFViewer();
        });
    }

    @Override
    public int getItemCount() {
        // One item per page image in the list. An empty list shows nothing.
        return PDFFilesArrayList.size();
    }
}
