/*
 * Binds the activity_sec_order_detail_report layout, whose root is a LinearLayout. It finds three
 * CardViews, one RecyclerView and six TextViews among the root's descendants and stores them in
 * final fields. Inflation and binding follow the same path as the other bindings: inflate builds
 * the tree, and bind checks each id in turn. bind builds an instance only if all ten are found,
 * and otherwise throws with the resource name of the first id that was not.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Every field is final and non-null once constructed, because only bind calls the private
 * constructor.
 */
public final class ActivitySecOrderDetailReportBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each view field's type is set by its local in bind. A view with the right id but another
     * class throws ClassCastException during binding.
     */
    public final CardView cvDate;

    public final CardView cvHeadName;

    public final CardView cvHeadQuarters;

    /**
     * Only the reference is stored. No adapter is set here, so the list stays empty until the
     * caller supplies one.
     */
    public final RecyclerView rvDistDetails;

    public final TextView tvDate;

    public final TextView tvHeadquarters;

    public final TextView tvName;

    public final TextView tvNoData;

    public final TextView tvPrimary;

    public final TextView tvSecPri;

    /**
     * Seven view parameters are TextViews or CardViews, so arguments of one type could be swapped
     * without a compile error. bind passes them in declaration order.
     */
    private ActivitySecOrderDetailReportBinding(LinearLayout rootView, CardView cvDate, CardView cvHeadName, CardView cvHeadQuarters, RecyclerView rvDistDetails, TextView tvDate, TextView tvHeadquarters, TextView tvName, TextView tvNoData, TextView tvPrimary, TextView tvSecPri) {
        this.rootView = rootView;
        this.cvDate = cvDate;
        this.cvHeadName = cvHeadName;
        this.cvHeadQuarters = cvHeadQuarters;
        this.rvDistDetails = rvDistDetails;
        this.tvDate = tvDate;
        this.tvHeadquarters = tvHeadquarters;
        this.tvName = tvName;
        this.tvNoData = tvNoData;
        this.tvPrimary = tvPrimary;
        this.tvSecPri = tvSecPri;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySecOrderDetailReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    public static ActivitySecOrderDetailReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root and uses parent only for
        // layout params. Attaching happens on the next step.
        View root = inflater.inflate(R.layout.activity_sec_order_detail_report, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Checks ids in the order cv_date, cv_head_name, cv_head_quarters, rv_dist_details, then the
     * six TextViews, stopping at the first missing one.
     */
    public static ActivitySecOrderDetailReportBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed test it names exactly the view
        // that was not found.
        int id = R.id.cv_date;
        CardView cv_date = ViewBindings.findChildViewById(rootView, id);
        if (cv_date != null) {
            id = R.id.cv_head_name;
            CardView cv_head_name = ViewBindings.findChildViewById(rootView, id);
            if (cv_head_name != null) {
                id = R.id.cv_head_quarters;
                CardView cv_head_quarters = ViewBindings.findChildViewById(rootView, id);
                if (cv_head_quarters != null) {
                    id = R.id.rv_dist_details;
                    RecyclerView rv_dist_details = ViewBindings.findChildViewById(rootView, id);
                    if (rv_dist_details != null) {
                        id = R.id.tv_date;
                        TextView tv_date = ViewBindings.findChildViewById(rootView, id);
                        if (tv_date != null) {
                            id = R.id.tv_headquarters;
                            TextView tv_headquarters = ViewBindings.findChildViewById(rootView, id);
                            if (tv_headquarters != null) {
                                id = R.id.tv_name;
                                TextView tv_name = ViewBindings.findChildViewById(rootView, id);
                                if (tv_name != null) {
                                    id = R.id.tv_no_data;
                                    TextView tv_no_data = ViewBindings.findChildViewById(rootView, id);
                                    if (tv_no_data != null) {
                                        id = R.id.tv_primary;
                                        TextView tv_primary = ViewBindings.findChildViewById(rootView, id);
                                        if (tv_primary != null) {
                                            id = R.id.tv_sec_pri;
                                            TextView tv_sec_pri = ViewBindings.findChildViewById(rootView, id);
                                            // tv_sec_pri is the final check, so the LinearLayout
                                            // cast of the root runs only after all ten views are
                                            // found.
                                            if (tv_sec_pri != null)
                                                return new ActivitySecOrderDetailReportBinding((LinearLayout)rootView, cv_date, cv_head_name, cv_head_quarters, rv_dist_details, tv_date, tv_headquarters, tv_name, tv_no_data, tv_primary, tv_sec_pri);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing tv_primary leaves id equal to R.id.tv_primary, and
        // getResourceName turns it into a full name ending in ":id/tv_primary" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
