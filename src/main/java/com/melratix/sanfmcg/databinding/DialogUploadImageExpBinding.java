/*
 * Binds the dialog_upload_image_exp layout: a ConstraintLayout root with four image buttons and
 * two text views looked up by id. It follows the same inflate-then-bind path as the plain
 * upload-image binding and uses the same ids, plus ib_view. bind returns a binding only when all
 * six views exist; otherwise it throws a NullPointerException naming the first missing resource.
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
public final class DialogUploadImageExpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibCamera;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageButton ibGallery;

    /**
     * The one field this binding has beyond the plain upload-image binding, and it is just as
     * required: a tree without ib_view fails bind here.
     */
    @NonNull
    public final ImageButton ibView;

    @NonNull
    public final TextView tvSelectImg;

    @NonNull
    public final TextView tvUploadImage;

    /**
     * Private, so instances exist only after bind has found all six views.
     */
    private DialogUploadImageExpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibCamera, @NonNull ImageButton ibClose, @NonNull ImageButton ibGallery,
            @NonNull ImageButton ibView, @NonNull TextView tvSelectImg, @NonNull TextView tvUploadImage) {
        this.rootView = rootView;
        this.ibCamera = ibCamera;
        this.ibClose = ibClose;
        this.ibGallery = ibGallery;
        this.ibView = ibView;
        this.tvSelectImg = tvSelectImg;
        this.tvUploadImage = tvUploadImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent layout params.
     */
    @NonNull
    public static DialogUploadImageExpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadImageExpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated ConstraintLayout rather than the
        // parent. Any attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.dialog_upload_image_exp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the six ids in field order and stops at the first miss.
     */
    @NonNull
    public static DialogUploadImageExpBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ib_camera;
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

            // This check separates the two upload-image bindings. A tree lacking ib_view throws
            // here, even when it would pass DialogUploadImageBinding.bind.
            id = R.id.ib_view;
            ImageButton ibView = ViewBindings.findChildViewById(rootView, id);
            if (ibView == null) {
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

            // Reached only when all six lookups succeeded. The cast throws ClassCastException
            // unless the top view is a ConstraintLayout.
            return new DialogUploadImageExpBinding((ConstraintLayout) rootView, ibCamera, ibClose, ibGallery,
                    ibView, tvSelectImg, tvUploadImage);
        }
        // id names the lookup that failed. For example, if only ib_view is absent, the message
        // names ib_view after the first three checks passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
