/*
 * Binds the shimmer_geo_tagging layout: its ShimmerFrameLayout root, an EditText, a
 * NestedScrollView and two text views. inflate creates the view tree and defers to bind. bind
 * looks up the children by ID in order and casts the root after the first two lookups. It throws a
 * NullPointerException naming the first missing ID.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.R;

public final class ShimmerGeoTaggingBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * An EditText, so its current input is read through getText.
     */
    @NonNull
    public final EditText etSearchRetailer;

    /**
     * The NestedScrollView is looked up by ID like the other children; only the root is obtained
     * by casting.
     */
    @NonNull
    public final NestedScrollView nsGeoTagging;

    /**
     * The same object as rootView, filled from a cast of the root rather than from a lookup.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final AppCompatTextView tvFilter;

    @NonNull
    public final TextView tvRoute;

    private ShimmerGeoTaggingBinding(@NonNull ShimmerFrameLayout rootView, @NonNull EditText etSearchRetailer,
            @NonNull NestedScrollView nsGeoTagging, @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull AppCompatTextView tvFilter, @NonNull TextView tvRoute) {
        this.rootView = rootView;
        this.etSearchRetailer = etSearchRetailer;
        this.nsGeoTagging = nsGeoTagging;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvFilter = tvFilter;
        this.tvRoute = tvRoute;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerGeoTaggingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerGeoTaggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the inflater never attaches, and addView below
        // does it when asked.
        View root = inflater.inflate(R.layout.shimmer_geo_tagging, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerGeoTaggingBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its ID so the error can name it.
        int id;
        missingId:
        {
            // et_search_retailer is checked first, so when it and later children are missing, the
            // message names et_search_retailer.
            id = R.id.et_search_retailer;
            EditText etSearchRetailer = ViewBindings.findChildViewById(rootView, id);
            if (etSearchRetailer == null) {
                break missingId;
            }

            id = R.id.ns_geo_tagging;
            NestedScrollView nsGeoTagging = ViewBindings.findChildViewById(rootView, id);
            if (nsGeoTagging == null) {
                break missingId;
            }

            // A root that is not a ShimmerFrameLayout but has the first two children passes both
            // lookups and then throws ClassCastException here, before tv_filter is checked.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

            // If the search field and scroll view are found but tv_filter is not, the break leaves
            // id as R.id.tv_filter and the message names it.
            id = R.id.tv_filter;
            AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_route;
            TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvRoute == null) {
                break missingId;
            }

            return new ShimmerGeoTaggingBinding((ShimmerFrameLayout) rootView, etSearchRetailer,
                    nsGeoTagging, shimmerFrameLayout, tvFilter, tvRoute);
        }
        // Converts the last assigned id into its resource name so the exception identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
