/*
 * Wraps the inflated item_circular_view layout for one list entry with file details and three
 * action icons. The inflate overloads produce the view and delegate to bind. bind treats the root
 * as a CardView and publishes it twice, as the private root and as cvExpense. It then finds the
 * six children by ID, in declaration order. If any child is absent, it throws a
 * NullPointerException with that child's resource name.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemCircularViewBinding implements ViewBinding {
    private final CardView rootView;
    /**
     * The same CardView instance as rootView, not a separate child; bind fills both fields from
     * the root.
     */
    public final CardView cvExpense;
    public final ImageView download;
    public final TextView filename;
    public final TextView filesize;
    public final ImageView filetypeimage;
    public final ImageView share;
    public final ImageView view;

    private ItemCircularViewBinding(CardView rootView, CardView cvExpense, ImageView download,
            TextView filename, TextView filesize, ImageView filetypeimage, ImageView share, ImageView view) {
        this.rootView = rootView;
        this.cvExpense = cvExpense;
        this.download = download;
        this.filename = filename;
        this.filesize = filesize;
        this.filetypeimage = filetypeimage;
        this.share = share;
        this.view = view;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemCircularViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCircularViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps attachment under this method's
        // control while the parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_circular_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCircularViewBinding bind(View rootView) {
        int id;
        // Cast before any child lookup, so a root of another type throws ClassCastException even
        // when every child is present.
        CardView cvExpense = (CardView) rootView;
        // A null from any lookup breaks out here, and id keeps the failing ID; for example, if
        // share is missing, the code reaches the throw with id set to R.id.share.
        missing: {
        id = R.id.download;
        ImageView download = ViewBindings.findChildViewById(rootView, id);
        if (download == null) {
            break missing;
        }
        id = R.id.filename;
        TextView filename = ViewBindings.findChildViewById(rootView, id);
        if (filename == null) {
            break missing;
        }
        id = R.id.filesize;
        TextView filesize = ViewBindings.findChildViewById(rootView, id);
        if (filesize == null) {
            break missing;
        }
        id = R.id.filetypeimage;
        ImageView filetypeimage = ViewBindings.findChildViewById(rootView, id);
        if (filetypeimage == null) {
            break missing;
        }
        id = R.id.share;
        ImageView share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            break missing;
        }
        // The local for R.id.view is named viewIcon and is stored in the field view.
        id = R.id.view;
        ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
        if (viewIcon == null) {
            break missing;
        }
        // cvExpense appears twice because it fills both the root and the cvExpense field.
        return new ItemCircularViewBinding(cvExpense, cvExpense, download, filename, filesize, filetypeimage, share, viewIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
