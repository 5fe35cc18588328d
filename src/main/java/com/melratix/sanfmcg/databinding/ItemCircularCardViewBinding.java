/*
 * Wraps the inflated item_circular_card_view layout and gives typed access to one entry's name and
 * size labels. It also exposes the type image and three action icons. The inflate overloads create
 * the view and pass it to bind. bind finds all six children by ID and wraps them around the
 * CardView root. A missing child stops the build with a NullPointerException naming its resource.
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

public final class ItemCircularCardViewBinding implements ViewBinding {
    /**
     * The layout root, expected to be a CardView. Unlike the sibling circular-view binding, it is
     * not also exposed as a public field.
     */
    private final CardView rootView;
    public final ImageView download;
    public final TextView filename;
    public final TextView filesize;
    public final ImageView filetypeimage;
    public final ImageView share;
    /**
     * Holds the child whose ID is R.id.view, which is a child ImageView and not the root.
     */
    public final ImageView view;

    private ItemCircularCardViewBinding(CardView rootView, ImageView download, TextView filename,
            TextView filesize, ImageView filetypeimage, ImageView share, ImageView view) {
        this.rootView = rootView;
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

    public static ItemCircularCardViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCircularCardViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached below only on request, so the same parent is
        // never added to twice.
        View root = inflater.inflate(R.layout.item_circular_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCircularCardViewBinding bind(View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block with id left at that child's ID,
        // which the code after the block uses for the exception message.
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
        // The child with ID R.id.view is held in the local viewIcon and then stored in the field
        // view.
        id = R.id.view;
        ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
        if (viewIcon == null) {
            break missing;
        }
        // The root must be a CardView; the cast runs only once all six children have been found.
        return new ItemCircularCardViewBinding((CardView) rootView, download, filename, filesize, filetypeimage, share, viewIcon);
        }
        // getResourceName gives the package:type/name form of the ID that failed, so the message
        // points at the exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
