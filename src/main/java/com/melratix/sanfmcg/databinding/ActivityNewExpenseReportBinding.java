/*
 * Keeps typed references to the views of the activity_new_expense_report layout, so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller that already has
 * the root view can call bind directly. bind looks up each of the sixteen child views by ID in a
 * fixed order. It builds an instance only when every lookup succeeds, and otherwise throws an
 * exception naming the first ID it could not find. Every field is final and is set once, in the
 * private constructor.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class ActivityNewExpenseReportBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the root it receives to
     * LinearLayout only after all lookups succeed, so a root of another type fails at that cast
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvDate;

    @NonNull
    public final CardView cvPeriodic;

    @NonNull
    public final LinearLayout expenseSummaryPeriodic;

    @NonNull
    public final TextView payableAmount;

    /**
     * Typed as LinearLayout despite its name. The view with ID progress_bar must therefore be a
     * LinearLayout, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final TextView rejExpAmount;

    @NonNull
    public final RecyclerView rvAdditionalExp;

    @NonNull
    public final RecyclerView rvExpenseData;

    @NonNull
    public final RecyclerView rvExpenseDataDaily;

    @NonNull
    public final TextView selectPeriodic;

    @NonNull
    public final TextView showNoData;

    @NonNull
    public final TextView sumExpAmount;

    @NonNull
    public final TextView sumExpAmountt;

    @NonNull
    public final TextView totAdded;

    @NonNull
    public final TextView totDeducted;

    @NonNull
    public final TextView tvDate;

    private ActivityNewExpenseReportBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate,
            @NonNull CardView cvPeriodic, @NonNull LinearLayout expenseSummaryPeriodic,
            @NonNull TextView payableAmount, @NonNull LinearLayout progressBar, @NonNull TextView rejExpAmount,
            @NonNull RecyclerView rvAdditionalExp, @NonNull RecyclerView rvExpenseData,
            @NonNull RecyclerView rvExpenseDataDaily, @NonNull TextView selectPeriodic, @NonNull TextView showNoData,
            @NonNull TextView sumExpAmount, @NonNull TextView sumExpAmountt, @NonNull TextView totAdded,
            @NonNull TextView totDeducted, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.cvDate = cvDate;
        this.cvPeriodic = cvPeriodic;
        this.expenseSummaryPeriodic = expenseSummaryPeriodic;
        this.payableAmount = payableAmount;
        this.progressBar = progressBar;
        this.rejExpAmount = rejExpAmount;
        this.rvAdditionalExp = rvAdditionalExp;
        this.rvExpenseData = rvExpenseData;
        this.rvExpenseDataDaily = rvExpenseDataDaily;
        this.selectPeriodic = selectPeriodic;
        this.showNoData = showNoData;
        this.sumExpAmount = sumExpAmount;
        this.sumExpAmountt = sumExpAmountt;
        this.totAdded = totAdded;
        this.totDeducted = totDeducted;
        this.tvDate = tvDate;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so no parent is available to build the root's
     * layout parameters.
     */
    @NonNull
    public static ActivityNewExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to build layout parameters, and the inflater never
     * attaches. Attaching happens afterwards through addView, only when attachToParent is true.
     * Passing true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityNewExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_expense_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores its ID in id before the lookup. When a lookup returns null, the break
     * therefore leaves id holding the ID of the view that was not found.
     */
    @NonNull
    public static ActivityNewExpenseReportBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup a single exit. A break skips the constructor
        // call and falls through to the error path below, while the success path returns from
        // inside the block.
        missingId: {
            id = R.id.cv_date;
            CardView cvDate = ViewBindings.findChildViewById(rootView, R.id.cv_date);
            if (cvDate == null) {
                break missingId;
            }

            id = R.id.cv_periodic;
            CardView cvPeriodic = ViewBindings.findChildViewById(rootView, R.id.cv_periodic);
            if (cvPeriodic == null) {
                break missingId;
            }

            id = R.id.expense_summaryPeriodic;
            LinearLayout expenseSummaryPeriodic = ViewBindings.findChildViewById(rootView, R.id.expense_summaryPeriodic);
            if (expenseSummaryPeriodic == null) {
                break missingId;
            }

            id = R.id.payable_amount;
            TextView payableAmount = ViewBindings.findChildViewById(rootView, R.id.payable_amount);
            if (payableAmount == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LinearLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rej_exp_amount;
            TextView rejExpAmount = ViewBindings.findChildViewById(rootView, R.id.rej_exp_amount);
            if (rejExpAmount == null) {
                break missingId;
            }

            id = R.id.rv_additional_exp;
            RecyclerView rvAdditionalExp = ViewBindings.findChildViewById(rootView, R.id.rv_additional_exp);
            if (rvAdditionalExp == null) {
                break missingId;
            }

            id = R.id.rv_expense_data;
            RecyclerView rvExpenseData = ViewBindings.findChildViewById(rootView, R.id.rv_expense_data);
            if (rvExpenseData == null) {
                break missingId;
            }

            id = R.id.rv_expense_data_daily;
            RecyclerView rvExpenseDataDaily = ViewBindings.findChildViewById(rootView, R.id.rv_expense_data_daily);
            if (rvExpenseDataDaily == null) {
                break missingId;
            }

            id = R.id.select_periodic;
            TextView selectPeriodic = ViewBindings.findChildViewById(rootView, R.id.select_periodic);
            if (selectPeriodic == null) {
                break missingId;
            }

            id = R.id.show_no_data;
            TextView showNoData = ViewBindings.findChildViewById(rootView, R.id.show_no_data);
            if (showNoData == null) {
                break missingId;
            }

            id = R.id.sum_exp_amount;
            TextView sumExpAmount = ViewBindings.findChildViewById(rootView, R.id.sum_exp_amount);
            if (sumExpAmount == null) {
                break missingId;
            }

            id = R.id.sum_exp_amountt;
            TextView sumExpAmountt = ViewBindings.findChildViewById(rootView, R.id.sum_exp_amountt);
            if (sumExpAmountt == null) {
                break missingId;
            }

            id = R.id.tot_added;
            TextView totAdded = ViewBindings.findChildViewById(rootView, R.id.tot_added);
            if (totAdded == null) {
                break missingId;
            }

            id = R.id.tot_deducted;
            TextView totDeducted = ViewBindings.findChildViewById(rootView, R.id.tot_deducted);
            if (totDeducted == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned a view. The arguments follow the
            // constructor's parameter order, which matches the field order.
            return new ActivityNewExpenseReportBinding((LinearLayout) rootView, cvDate, cvPeriodic, expenseSummaryPeriodic, payableAmount, progressBar, rejExpAmount, rvAdditionalExp, rvExpenseData, rvExpenseDataDaily, selectPeriodic, showNoData, sumExpAmount, sumExpAmountt, totAdded, totDeducted, tvDate);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. Only the first missing view is reported: if both cv_date and tv_date are
        // absent, the message names cv_date alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
