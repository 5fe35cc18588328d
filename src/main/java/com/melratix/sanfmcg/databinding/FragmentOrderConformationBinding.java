/*
 * Holds typed references to the views of the order confirmation layout: a headquarters card and
 * its text, a card with a spinner, heading and data containers, a RecyclerView with its wrapping
 * layout, and a no-data text. inflate builds the layout and calls bind; bind can also be given an
 * existing view tree. bind resolves each id in a fixed order and throws, naming the first one it
 * cannot find, so a returned binding has every field set. scrolllayout is not looked up by id: it
 * and the private root are the same RelativeLayout object.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentOrderConformationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvHeadQuarters;

    @NonNull
    public final Spinner discSpinner;

    @NonNull
    public final CardView discfilter;

    @NonNull
    public final LinearLayout headingLayout;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final LinearLayout recyclerlinear;

    @NonNull
    public final RecyclerView reportList;

    /**
     * Unlike the other public fields, this is not a child found by id; bind fills it with the root
     * view itself.
     */
    @NonNull
    public final RelativeLayout scrolllayout;

    @NonNull
    public final TextView tvHeadquartersOrder;

    @NonNull
    public final TextView tvNoData;

    private FragmentOrderConformationBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvHeadQuarters, @NonNull Spinner discSpinner,
            @NonNull CardView discfilter, @NonNull LinearLayout headingLayout,
            @NonNull LinearLayout llData, @NonNull LinearLayout recyclerlinear,
            @NonNull RecyclerView reportList, @NonNull RelativeLayout scrolllayout,
            @NonNull TextView tvHeadquartersOrder, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.cvHeadQuarters = cvHeadQuarters;
        this.discSpinner = discSpinner;
        this.discfilter = discfilter;
        this.headingLayout = headingLayout;
        this.llData = llData;
        this.recyclerlinear = recyclerlinear;
        this.reportList = reportList;
        this.scrolllayout = scrolllayout;
        this.tvHeadquartersOrder = tvHeadquartersOrder;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderConformationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no container layout params; the caller sets them
        // when it adds getRoot to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderConformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent is used only for layout params and root stays the
        // inflated layout rather than the parent; the add happens below. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_order_conformation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderConformationBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on break, the code after the block reports the
        // view whose lookup just failed.
        missingId: {
            id = R.id.cv_head_quarters;
            CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
            if (cvHeadQuarters == null) {
                break missingId;
            }

            id = R.id.disc_spinner;
            Spinner discSpinner = ViewBindings.findChildViewById(rootView, id);
            if (discSpinner == null) {
                break missingId;
            }

            id = R.id.discfilter;
            CardView discfilter = ViewBindings.findChildViewById(rootView, id);
            if (discfilter == null) {
                break missingId;
            }

            id = R.id.headingLayout;
            LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.recyclerlinear;
            LinearLayout recyclerlinear = ViewBindings.findChildViewById(rootView, id);
            if (recyclerlinear == null) {
                break missingId;
            }

            id = R.id.report_list;
            RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
            if (reportList == null) {
                break missingId;
            }

            // The root view itself is the scroll layout
            RelativeLayout scrolllayout = (RelativeLayout) rootView;

            // id is not updated for scrolllayout because that step cannot fail, so id still holds
            // report_list until this reassignment.
            id = R.id.tv_headquarters_order;
            TextView tvHeadquartersOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadquartersOrder == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            // Reached only when all eight id lookups succeeded; the rootView and scrolllayout
            // arguments get the same object, and the cast throws ClassCastException if the root is
            // not a RelativeLayout.
            return new FragmentOrderConformationBinding((RelativeLayout) rootView, cvHeadQuarters,
                    discSpinner, discfilter, headingLayout, llData, recyclerlinear, reportList,
                    scrolllayout, tvHeadquartersOrder, tvNoData);
        }
        // For example, if disc_spinner is absent, the block exits with id equal to
        // R.id.disc_spinner. getResourceName turns that id into the full resource name shown in
        // the message, whether or not the later views exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
