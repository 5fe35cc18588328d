/*
 * Binds the PDF image viewer screen, holding its RelativeLayout root twice, as rootView and as
 * PVRLParentLayout, plus one required RecyclerView. inflate builds the tree from
 * R.layout.activity_pdf_image_viewer and passes its root to bind. bind takes the parent layout
 * from the cast root instead of looking it up, then finds PV_RV_PDFViewer and throws naming that
 * id if it is absent.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityPdfImageViewerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, since bind fills it from the cast root instead of a
     * lookup; getRoot and this field return one view.
     */
    @NonNull
    public final RelativeLayout PVRLParentLayout;

    /**
     * Shows nothing until a caller sets a layout manager and an adapter; this class only holds the
     * reference.
     */
    @NonNull
    public final RecyclerView PVRVPDFViewer;

    private ActivityPdfImageViewerBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout PVRLParentLayout, @NonNull RecyclerView PVRVPDFViewer) {
        this.rootView = rootView;
        this.PVRLParentLayout = PVRLParentLayout;
        this.PVRVPDFViewer = PVRVPDFViewer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfImageViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so bind receives the new root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pdf_image_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPdfImageViewerBinding bind(@NonNull View rootView) {
        // The root layout doubles as the parent layout view.
        RelativeLayout PVRLParentLayout = (RelativeLayout) rootView;

        // The root was already cast before this line, so a root of another type fails with
        // ClassCastException before the RecyclerView lookup even runs.
        int id = R.id.PV_RV_PDFViewer;
        RecyclerView PVRVPDFViewer = ViewBindings.findChildViewById(rootView, id);
        if (PVRVPDFViewer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast again here; the first and second arguments are the same RelativeLayout
        // object.
        return new ActivityPdfImageViewerBinding((RelativeLayout) rootView, PVRLParentLayout, PVRVPDFViewer);
    }
}
