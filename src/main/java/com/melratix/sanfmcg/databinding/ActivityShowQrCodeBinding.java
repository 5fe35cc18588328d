/*
 * Holds the close icon, the QR image and the root of the activity_show_qr_code layout. inflate
 * parses the layout and passes its root to bind, which checks the two images in turn and fails on
 * the first one that is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityShowQrCodeBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivQrPhoto;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a child lookup.
     */
    public final RelativeLayout main;

    private ActivityShowQrCodeBinding(RelativeLayout rootView,
                                       ImageView ivClose,
                                       ImageView ivQrPhoto,
                                       RelativeLayout main) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivQrPhoto = ivQrPhoto;
        this.main = main;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params during inflation. The root joins parent through
     * addView only when attachToParent is true.
     */
    @NonNull
    public static ActivityShowQrCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_show_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowQrCodeBinding bind(@NonNull View rootView) {
        // Each missing view throws at its own check rather than through a shared exit. iv_close is
        // tested first, so with both images absent the message names iv_close.
        String missingId;
        int id;

        ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            id = R.id.iv_close;
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ImageView ivQrPhoto = ViewBindings.findChildViewById(rootView, R.id.iv_qr_photo);
        if (ivQrPhoto == null) {
            id = R.id.iv_qr_photo;
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is reused as main, so a root that is not a RelativeLayout fails here with
        // ClassCastException.
        RelativeLayout main = (RelativeLayout) rootView;

        return new ActivityShowQrCodeBinding((RelativeLayout) rootView, ivClose, ivQrPhoto, main);
    }
}
