/*
 * Holds typed references to the views of the outbox submitted-calls layout: three cards, a
 * container for one count, a ScrollView, four count or label texts and a no-data text. inflate
 * builds the layout and calls bind, or bind can wrap a view tree built elsewhere. bind looks up
 * all ten children in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. svRoot is found by id inside the root, so it
 * is a separate object from the RelativeLayout root.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentOutboxSubmittedCallsBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot hands back this object, which is what a caller attaches to
     * the screen.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cvDcr;

    @NonNull
    public final CardView cvPrimary;

    @NonNull
    public final CardView cvSuperStockist;

    @NonNull
    public final LinearLayout llDcrCount;

    /**
     * A ScrollView found by id beneath the root; it is not the object getRoot returns.
     */
    @NonNull
    public final ScrollView svRoot;

    @NonNull
    public final TextView tvDcrCount;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvPrimaryCount;

    @NonNull
    public final TextView tvSecondaryLabel;

    @NonNull
    public final TextView tvSuperStockistCount;

    /**
     * Private, so instances come only from bind, which passes all eleven arguments non-null.
     */
    private FragmentOutboxSubmittedCallsBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvDcr, @NonNull CardView cvPrimary, @NonNull CardView cvSuperStockist,
            @NonNull LinearLayout llDcrCount, @NonNull ScrollView svRoot,
            @NonNull TextView tvDcrCount, @NonNull TextView tvNoData,
            @NonNull TextView tvPrimaryCount, @NonNull TextView tvSecondaryLabel,
            @NonNull TextView tvSuperStockistCount) {
        this.rootView = rootView;
        this.cvDcr = cvDcr;
        this.cvPrimary = cvPrimary;
        this.cvSuperStockist = cvSuperStockist;
        this.llDcrCount = llDcrCount;
        this.svRoot = svRoot;
        this.tvDcrCount = tvDcrCount;
        this.tvNoData = tvNoData;
        this.tvPrimaryCount = tvPrimaryCount;
        this.tvSecondaryLabel = tvSecondaryLabel;
        this.tvSuperStockistCount = tvSuperStockistCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutboxSubmittedCallsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater applies no container layout params; the caller sets them
        // when it adds getRoot to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutboxSubmittedCallsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so the inflater returns the layout's own root,
        // which bind casts. When attachToParent is true, parent must be non-null because it
        // receives the view through addView.
        View root = inflater.inflate(R.layout.fragment_outbox_submitted_calls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutboxSubmittedCallsBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; it is read after the labeled block only when a lookup
        // has broken out.
        int id;
        missingId: {
            id = R.id.cv_dcr;
            CardView cvDcr = ViewBindings.findChildViewById(rootView, id);
            if (cvDcr == null) {
                break missingId;
            }

            id = R.id.cv_primary;
            CardView cvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cvPrimary == null) {
                break missingId;
            }

            id = R.id.cv_super_stockist;
            CardView cvSuperStockist = ViewBindings.findChildViewById(rootView, id);
            if (cvSuperStockist == null) {
                break missingId;
            }

            id = R.id.ll_dcr_count;
            LinearLayout llDcrCount = ViewBindings.findChildViewById(rootView, id);
            if (llDcrCount == null) {
                break missingId;
            }

            id = R.id.sv_root;
            ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.tv_dcr_count;
            TextView tvDcrCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDcrCount == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_primary_count;
            TextView tvPrimaryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPrimaryCount == null) {
                break missingId;
            }

            id = R.id.tv_secondary_label;
            TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondaryLabel == null) {
                break missingId;
            }

            id = R.id.tv_super_stockist_count;
            TextView tvSuperStockistCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSuperStockistCount == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null; the cast requires the view
            // given to bind to be a RelativeLayout and otherwise throws ClassCastException.
            return new FragmentOutboxSubmittedCallsBinding((RelativeLayout) rootView, cvDcr,
                    cvPrimary, cvSuperStockist, llDcrCount, svRoot, tvDcrCount, tvNoData,
                    tvPrimaryCount, tvSecondaryLabel, tvSuperStockistCount);
        }
        // For example, if tv_primary_count and tv_secondary_label are both absent, the break after
        // tv_primary_count leaves id at R.id.tv_primary_count. Only that name, resolved by
        // getResourceName, appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
