/*
 * Binds the item_myresource_routecount layout, whose RelativeLayout root is exposed both privately
 * as rootView and publicly as rlParentlayout, along with four TextViews looked up by id. inflate
 * creates the view and hands it to bind. bind casts the root first, then searches for route_name,
 * tv_area, tv_back and tv_count in that order, and returns a holder only when all four are found.
 * Any absent id ends in a NullPointerException that names it.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ItemMyresourceRoutecountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same RelativeLayout as rootView. This field is public, while rootView is reachable
     * only through getRoot.
     */
    @NonNull
    public final RelativeLayout rlParentlayout;

    @NonNull
    public final TextView routeName;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvCount;

    private ItemMyresourceRoutecountBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentlayout, @NonNull TextView routeName, @NonNull TextView tvArea,
            @NonNull TextView tvBack, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.rlParentlayout = rlParentlayout;
        this.routeName = routeName;
        this.tvArea = tvArea;
        this.tvBack = tvBack;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyresourceRoutecountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_width and layout_height are not applied until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyresourceRoutecountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_myresource_routecount, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyresourceRoutecountBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws a
        // ClassCastException at once, ahead of any missing-view check.
        RelativeLayout rlParentlayout = (RelativeLayout) rootView;

        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.route_name;
            TextView routeName = ViewBindings.findChildViewById(rootView, id);
            if (routeName == null) {
                break missingId;
            }

            // tv_area is an app-wide id name that item_monthly_summary also uses. The search is
            // limited to this root's descendants, so only this layout's view is found.
            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // The second cast repeats the first on the same object, so rootView and rlParentlayout
            // end up identical.
            return new ItemMyresourceRoutecountBinding((RelativeLayout) rootView, rlParentlayout, routeName,
                    tvArea, tvBack, tvCount);
        }
        // Reached only by a break; id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
