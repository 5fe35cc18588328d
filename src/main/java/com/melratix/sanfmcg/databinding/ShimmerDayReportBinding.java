/*
 * Binds the shimmer_day_report layout to a BarChart from MPAndroidChart, a LinearLayout and eleven
 * TextViews. The layout's root is a ShimmerFrameLayout from the Facebook shimmer library. inflate
 * builds the view tree and passes the root to bind, which looks up the children in a fixed order.
 * The root itself is exposed both through getRoot and as the shimmerFrameLayout field. A missing
 * child ends bind with a NullPointerException naming that child's ID.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;

public final class ShimmerDayReportBinding implements ViewBinding {
    /**
     * The root view, private and returned by getRoot; typed as ShimmerFrameLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * A BarChart rather than a TextView, so its content is set through the chart library's API,
     * not setText.
     */
    @NonNull
    public final BarChart chartCalls;

    @NonNull
    public final LinearLayout llGraphData;

    /**
     * The same object as rootView; bind assigns both from casts of the single root view.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final TextView tvEffective;

    @NonNull
    public final TextView tvItemCount;

    @NonNull
    public final TextView tvItemName;

    @NonNull
    public final TextView tvOrderValue;

    @NonNull
    public final TextView tvPcValue;

    @NonNull
    public final TextView tvPriOrderValue;

    @NonNull
    public final TextView tvTcValue;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalLines;

    @NonNull
    public final TextView tvTotalProductsSold;

    @NonNull
    public final TextView tvWorkType;

    /**
     * Arguments are stored into fields in the order given. Most are TextViews, so swapping two in
     * the call from bind would still compile but would bind the wrong views.
     */
    private ShimmerDayReportBinding(@NonNull ShimmerFrameLayout rootView, @NonNull BarChart chartCalls,
            @NonNull LinearLayout llGraphData, @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull TextView tvEffective, @NonNull TextView tvItemCount, @NonNull TextView tvItemName,
            @NonNull TextView tvOrderValue, @NonNull TextView tvPcValue, @NonNull TextView tvPriOrderValue,
            @NonNull TextView tvTcValue, @NonNull TextView tvTotal, @NonNull TextView tvTotalLines,
            @NonNull TextView tvTotalProductsSold, @NonNull TextView tvWorkType) {
        this.rootView = rootView;
        this.chartCalls = chartCalls;
        this.llGraphData = llGraphData;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvEffective = tvEffective;
        this.tvItemCount = tvItemCount;
        this.tvItemName = tvItemName;
        this.tvOrderValue = tvOrderValue;
        this.tvPcValue = tvPcValue;
        this.tvPriOrderValue = tvPriOrderValue;
        this.tvTcValue = tvTcValue;
        this.tvTotal = tvTotal;
        this.tvTotalLines = tvTotalLines;
        this.tvTotalProductsSold = tvTotalProductsSold;
        this.tvWorkType = tvWorkType;
    }

    @NonNull
    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerDayReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerDayReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below.
        View root = inflater.inflate(R.layout.shimmer_day_report, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerDayReportBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its ID so the error can name it.
        int id;
        missingId:
        {
            // chart_calls is looked up first, so when it and any text view are both missing, the
            // error names chart_calls.
            id = R.id.chart_calls;
            BarChart chartCalls = ViewBindings.findChildViewById(rootView, id);
            if (chartCalls == null) {
                break missingId;
            }

            id = R.id.ll_graph_data;
            LinearLayout llGraphData = ViewBindings.findChildViewById(rootView, id);
            if (llGraphData == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a ShimmerFrameLayout but contains
            // chart_calls and ll_graph_data passes both lookups and then throws ClassCastException
            // before any text view is checked.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

            // From here id is reassigned before each text view lookup. If tv_effective and
            // tv_item_count exist but tv_item_name does not, the break leaves id as
            // R.id.tv_item_name.
            id = R.id.tv_effective;
            TextView tvEffective = ViewBindings.findChildViewById(rootView, id);
            if (tvEffective == null) {
                break missingId;
            }

            id = R.id.tv_item_count;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            id = R.id.tv_item_name;
            TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemName == null) {
                break missingId;
            }

            id = R.id.tv_order_value;
            TextView tvOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_pc_value;
            TextView tvPcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPcValue == null) {
                break missingId;
            }

            id = R.id.tv_pri_order_value;
            TextView tvPriOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPriOrderValue == null) {
                break missingId;
            }

            id = R.id.tv_tc_value;
            TextView tvTcValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTcValue == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_lines;
            TextView tvTotalLines = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLines == null) {
                break missingId;
            }

            id = R.id.tv_total_products_sold;
            TextView tvTotalProductsSold = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalProductsSold == null) {
                break missingId;
            }

            id = R.id.tv_work_type;
            TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkType == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the object already held in
            // shimmerFrameLayout, so both fields refer to the same view.
            return new ShimmerDayReportBinding((ShimmerFrameLayout) rootView, chartCalls,
                    llGraphData, shimmerFrameLayout, tvEffective, tvItemCount, tvItemName,
                    tvOrderValue, tvPcValue, tvPriOrderValue, tvTcValue, tvTotal, tvTotalLines,
                    tvTotalProductsSold, tvWorkType);
        }
        // Converts the last assigned id into its resource name so the exception names the first
        // child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
