/*
 * Every callback carries the row position. Title and remarks arrive as the new text, and an image
 * click arrives as the whole URI list, so a viewer can start at that position.
 */
package com.melratix.sanfmcg.listerner;

import android.net.Uri;

import com.melratix.sanfmcg.model.PhotoModel;

import java.util.ArrayList;

/**
 * Actions on a photo of the photo list.
 */
public interface OnPhotoListener {
    void onDeleteItem(PhotoModel photoModel, int position);

    void onEnterTitle(String title, int position);

    void onImgClick(ArrayList<Uri> imageURL, int position);

    void onEnterRemarks(String remarks, int position);

    /**
     * Delete of a photo shown in the pager.
     */
    interface OnDeleteListener {
        void onDeletePhoto(ArrayList<Uri> list, int position);
    }
}
