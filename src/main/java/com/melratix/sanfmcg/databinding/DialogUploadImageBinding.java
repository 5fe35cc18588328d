/*
 * Binds the dialog_upload_image layout: a ConstraintLayout root with three image buttons and two
 * text views found by id. Inflating goes through bind, which checks each id in turn and builds the
 * binding only when all five exist. Otherwise it throws a NullPointerException naming the first
 * missing resource.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Implementing ViewBinding lets generic code get the ConstraintLayout root through getRoot.
 */
public final class DialogUploadImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibCamera;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageButton ibGallery;

    @NonNull
    public final TextView tvSelectImg;

    @NonNull
    public final TextView tvUploadImage;

    /**
     * Private, so only bind creates instances, after all five lookups have succeeded.
     */
    private DialogUploadImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibCamera, @NonNull ImageButton ibClose, @NonNull ImageButton ibGallery,
            @NonNull TextView tvSelectImg, @NonNull TextView tvUploadImage) {
        this.rootView = rootView;
        this.ibCamera = ibCamera;
        this.ibClose = ibClose;
        this.ibGallery = ibGallery;
        this.tvSelectImg = tvSelectImg;
        this.tvUploadImage = tvUploadImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no parent layout params.
     */
    @NonNull
    public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated ConstraintLayout itself, which bind casts. Attachment
        // happens afterwards only when requested.
        View root = inflater.inflate(R.layout.dialog_upload_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ib_camera, ib_close, ib_gallery, tv_select_img and tv_upload_image in that order, and
     * stops at the first one absent.
     */
    @NonNull
    public static DialogUploadImageBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ib_camera;
            // A null result means the id isn't below the root. A view of another class there
            // throws ClassCastException on assignment.
            ImageButton ibCamera = ViewBindings.findChildViewById(rootView, id);
            if (ibCamera == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ib_gallery;
            ImageButton ibGallery = ViewBindings.findChildViewById(rootView, id);
            if (ibGallery == null) {
                break missingId;
            }

            id = R.id.tv_select_img;
            TextView tvSelectImg = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectImg == null) {
                break missingId;
            }

            id = R.id.tv_upload_image;
            TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadImage == null) {
                break missingId;
            }

            // Reached only when all five were found. The cast throws ClassCastException unless the
            // top view is a ConstraintLayout.
            return new DialogUploadImageBinding((ConstraintLayout) rootView, ibCamera, ibClose, ibGallery,
                    tvSelectImg, tvUploadImage);
        }
        // id is the lookup that broke out. For example, with ib_gallery and tv_select_img both
        // absent, only ib_gallery is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
