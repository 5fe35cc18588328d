/*
 * Inflates or wraps the activity_eod_report layout and holds a typed, final reference to each view
 * the screen uses, so callers look each id up only once. Both inflate overloads end in bind, and
 * bind is also the entry point when the view tree already exists. bind resolves every id in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names the missing resource. The toolbar is wrapped in its own LayoutToolbarBinding, and the root
 * RelativeLayout is reachable both through getRoot and through the main field.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Instances come only from bind, through the private constructor, so a caller never holds a
 * half-filled binding. Either every looked-up view was found or an exception was thrown before
 * construction.
 */
public final class ActivityEodReportBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot to satisfy ViewBinding. It holds the same
     * RelativeLayout object as main, because bind passes the one root view into both constructor
     * slots.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field is set once in the constructor and named after its layout id, with
     * underscores dropped and the next letter capitalised. For example, cv_head_quarters becomes
     * cvHeadQuarters and tv_lable_billOutlet becomes tvLableBillOutlet, so renaming an id in the
     * layout means renaming the field and its lookup in bind.
     */
    public final TextView clstrnamme;
    public final CardView cvDate;
    public final CardView cvHeadQuarters;
    public final CardView cvView;
    public final TextView distname;
    public final LinearLayout llDetails;
    public final LinearLayout llHeadder;
    public final LinearLayout llPriHeaderTitle;
    public final LinearLayout llPriTotal;
    public final LinearLayout llSecHeaderTitle;
    public final LinearLayout llSecTotal;
    public final LinearLayout llStatus;
    public final LinearLayout llStatusData;
    /**
     * Holds a nested binding rather than a plain view, so the toolbar's own children are reached
     * through llToolbar's fields instead of through this class.
     */
    public final LayoutToolbarBinding llToolbar;
    public final LinearLayout lltStartDate;
    /**
     * Unlike the other view fields, main is not found by id search but is the root itself cast to
     * RelativeLayout.
     */
    public final RelativeLayout main;
    public final TextView name;
    /**
     * The three RecyclerViews are only located here; this class sets no adapter or layout manager
     * on them, so the calling code must do that before they show rows.
     */
    public final RecyclerView rvPriProductSummary;
    public final RecyclerView rvProductSummary;
    public final RecyclerView rvStatusSummary;
    public final TextView tvBillRetailer;
    public final TextView tvCompCall;
    public final TextView tvDate;
    public final TextView tvDeviation;
    public final TextView tvHeadquartersOrder;
    public final TextView tvInvLabel;
    public final TextView tvInvOrderHead;
    public final TextView tvInvOrderTotalValue;
    public final TextView tvInvOrderValue;
    public final TextView tvLabelroutename;
    public final TextView tvLabelwrktype;
    public final TextView tvLableBillOutlet;
    public final TextView tvLnp;
    public final TextView tvLogOutTime;
    public final TextView tvLogin;
    public final TextView tvLoginTime;
    public final TextView tvNewRetailer;
    public final TextView tvOrderNodata;
    public final TextView tvPriorderNodata;
    public final TextView tvQtyLabel;
    public final TextView tvRoutename;
    public final TextView tvSsLabel;
    public final TextView tvTotPriQty;
    public final TextView tvTotPriValue;
    public final TextView tvTotSecQty;
    public final TextView tvTotSecValue;
    public final TextView tvValueBillOutlet;
    public final TextView tvVnc;
    public final TextView tvVpc;
    public final TextView tvVtotalCall;
    public final TextView tvVuc;
    public final TextView tvWrktype;

    /**
     * Parameters run in the same order as the fields, and many neighbouring ones share a type,
     * such as the run of TextViews. Two swapped arguments would still compile and would silently
     * point fields at the wrong views, so bind's call must keep this exact order.
     */
    private ActivityEodReportBinding(RelativeLayout rootView, TextView clstrnamme, CardView cvDate,
                                     CardView cvHeadQuarters, CardView cvView, TextView distname,
                                     LinearLayout llDetails, LinearLayout llHeadder,
                                     LinearLayout llPriHeaderTitle, LinearLayout llPriTotal,
                                     LinearLayout llSecHeaderTitle, LinearLayout llSecTotal,
                                     LinearLayout llStatus, LinearLayout llStatusData,
                                     LayoutToolbarBinding llToolbar, LinearLayout lltStartDate,
                                     RelativeLayout main, TextView name,
                                     RecyclerView rvPriProductSummary, RecyclerView rvProductSummary,
                                     RecyclerView rvStatusSummary, TextView tvBillRetailer,
                                     TextView tvCompCall, TextView tvDate, TextView tvDeviation,
                                     TextView tvHeadquartersOrder, TextView tvInvLabel,
                                     TextView tvInvOrderHead, TextView tvInvOrderTotalValue,
                                     TextView tvInvOrderValue, TextView tvLabelroutename,
                                     TextView tvLabelwrktype, TextView tvLableBillOutlet,
                                     TextView tvLnp, TextView tvLogOutTime, TextView tvLogin,
                                     TextView tvLoginTime, TextView tvNewRetailer,
                                     TextView tvOrderNodata, TextView tvPriorderNodata,
                                     TextView tvQtyLabel, TextView tvRoutename, TextView tvSsLabel,
                                     TextView tvTotPriQty, TextView tvTotPriValue,
                                     TextView tvTotSecQty, TextView tvTotSecValue,
                                     TextView tvValueBillOutlet, TextView tvVnc, TextView tvVpc,
                                     TextView tvVtotalCall, TextView tvVuc, TextView tvWrktype) {
        // Plain assignments with no checks; non-null values are ensured by bind's lookups before
        // this constructor runs.
        this.rootView = rootView;
        this.clstrnamme = clstrnamme;
        this.cvDate = cvDate;
        this.cvHeadQuarters = cvHeadQuarters;
        this.cvView = cvView;
        this.distname = distname;
        this.llDetails = llDetails;
        this.llHeadder = llHeadder;
        this.llPriHeaderTitle = llPriHeaderTitle;
        this.llPriTotal = llPriTotal;
        this.llSecHeaderTitle = llSecHeaderTitle;
        this.llSecTotal = llSecTotal;
        this.llStatus = llStatus;
        this.llStatusData = llStatusData;
        this.llToolbar = llToolbar;
        this.lltStartDate = lltStartDate;
        this.main = main;
        this.name = name;
        this.rvPriProductSummary = rvPriProductSummary;
        this.rvProductSummary = rvProductSummary;
        this.rvStatusSummary = rvStatusSummary;
        this.tvBillRetailer = tvBillRetailer;
        this.tvCompCall = tvCompCall;
        this.tvDate = tvDate;
        this.tvDeviation = tvDeviation;
        this.tvHeadquartersOrder = tvHeadquartersOrder;
        this.tvInvLabel = tvInvLabel;
        this.tvInvOrderHead = tvInvOrderHead;
        this.tvInvOrderTotalValue = tvInvOrderTotalValue;
        this.tvInvOrderValue = tvInvOrderValue;
        this.tvLabelroutename = tvLabelroutename;
        this.tvLabelwrktype = tvLabelwrktype;
        this.tvLableBillOutlet = tvLableBillOutlet;
        this.tvLnp = tvLnp;
        this.tvLogOutTime = tvLogOutTime;
        this.tvLogin = tvLogin;
        this.tvLoginTime = tvLoginTime;
        this.tvNewRetailer = tvNewRetailer;
        this.tvOrderNodata = tvOrderNodata;
        this.tvPriorderNodata = tvPriorderNodata;
        this.tvQtyLabel = tvQtyLabel;
        this.tvRoutename = tvRoutename;
        this.tvSsLabel = tvSsLabel;
        this.tvTotPriQty = tvTotPriQty;
        this.tvTotPriValue = tvTotPriValue;
        this.tvTotSecQty = tvTotSecQty;
        this.tvTotSecValue = tvTotSecValue;
        this.tvValueBillOutlet = tvValueBillOutlet;
        this.tvVnc = tvVnc;
        this.tvVpc = tvVpc;
        this.tvVtotalCall = tvVtotalCall;
        this.tvVuc = tvVuc;
        this.tvWrktype = tvWrktype;
    }

    /**
     * The return type is narrowed from View to RelativeLayout, which the interface allows. Callers
     * get the concrete root type without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The inflated root is then not attached anywhere, and because
     * LayoutInflater has no parent it cannot build layout params for the root's layout attributes.
     */
    public static ActivityEodReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the method calls parent.addView
     * on it. When it is false, parent may be null and is used only to build layout params during
     * inflation.
     */
    public static ActivityEodReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. LayoutInflater returns the
        // parent rather than the new view when attachToRoot is true, and bind needs the inflated
        // root itself. The parent is still passed so the root gets layout params that fit it.
        View root = inflater.inflate(R.layout.activity_eod_report, parent, false);
        if (attachToParent) {
            // Attaches only after inflation succeeds, which gives the same end state as inflating
            // with attachToRoot true while keeping the returned reference on the new root.
            parent.addView(root);
        }
        // Runs the same id resolution as a direct bind call, so a layout missing any required id
        // fails here before the caller gets a binding.
        return bind(root);
    }

    /**
     * Preconditions: rootView must be a RelativeLayout, or the casts further down throw
     * ClassCastException, and it must contain every required id. Lookups run in the order written,
     * and the first one that returns null throws at once, so later ids are never checked in that
     * call.
     */
    public static ActivityEodReportBinding bind(View rootView) {
        // A single id variable is reused for each lookup so that the throw after any failed lookup
        // reports exactly the id that was just searched for.
        int id;
        id = R.id.clstrnamme;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself. The generic return is assigned straight to TextView, so a view with
        // this id but of another type would raise ClassCastException here instead of returning
        // null.
        TextView clstrnamme = ViewBindings.findChildViewById(rootView, id);
        // Fails fast here; this check pattern is repeated for every id below.
        if (clstrnamme == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cv_date;
        CardView cvDate = ViewBindings.findChildViewById(rootView, id);
        if (cvDate == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cv_head_quarters;
        CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
        if (cvHeadQuarters == null) {
            throw missingId(rootView, id);
        }

        id = R.id.cv_view;
        CardView cvView = ViewBindings.findChildViewById(rootView, id);
        if (cvView == null) {
            throw missingId(rootView, id);
        }

        id = R.id.distname;
        TextView distname = ViewBindings.findChildViewById(rootView, id);
        if (distname == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_details;
        LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
        if (llDetails == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_headder;
        LinearLayout llHeadder = ViewBindings.findChildViewById(rootView, id);
        if (llHeadder == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_pri_header_title;
        LinearLayout llPriHeaderTitle = ViewBindings.findChildViewById(rootView, id);
        if (llPriHeaderTitle == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_pri_total;
        LinearLayout llPriTotal = ViewBindings.findChildViewById(rootView, id);
        if (llPriTotal == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_sec_header_title;
        LinearLayout llSecHeaderTitle = ViewBindings.findChildViewById(rootView, id);
        if (llSecHeaderTitle == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_sec_total;
        LinearLayout llSecTotal = ViewBindings.findChildViewById(rootView, id);
        if (llSecTotal == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_status;
        LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
        if (llStatus == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_status_data;
        LinearLayout llStatusData = ViewBindings.findChildViewById(rootView, id);
        if (llStatusData == null) {
            throw missingId(rootView, id);
        }

        id = R.id.ll_toolbar;
        // Found as a plain View, because only the nested binding's bind needs it. Any check on the
        // toolbar's own children happens inside LayoutToolbarBinding.bind, so an exception from
        // that call comes from the toolbar layout, not from this one.
        View llToolbarView = ViewBindings.findChildViewById(rootView, id);
        if (llToolbarView == null) {
            throw missingId(rootView, id);
        }
        // Built right after the toolbar's own null check, so it never receives a null view.
        LayoutToolbarBinding llToolbar = LayoutToolbarBinding.bind(llToolbarView);

        id = R.id.llt_start_date;
        LinearLayout lltStartDate = ViewBindings.findChildViewById(rootView, id);
        if (lltStartDate == null) {
            throw missingId(rootView, id);
        }

        // No lookup and no null check, since the root itself is always present. If the layout's
        // root were not a RelativeLayout, this cast would throw before the remaining lookups run.
        RelativeLayout main = (RelativeLayout) rootView;

        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw missingId(rootView, id);
        }

        // Two of the RecyclerViews are distinguished only by the pri prefix in their ids, so care
        // is needed to keep each id matched to its field when editing the layout.
        id = R.id.rv_pri_product_summary;
        RecyclerView rvPriProductSummary = ViewBindings.findChildViewById(rootView, id);
        if (rvPriProductSummary == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_product_summary;
        RecyclerView rvProductSummary = ViewBindings.findChildViewById(rootView, id);
        if (rvProductSummary == null) {
            throw missingId(rootView, id);
        }

        id = R.id.rv_status_summary;
        RecyclerView rvStatusSummary = ViewBindings.findChildViewById(rootView, id);
        if (rvStatusSummary == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_bill_retailer;
        TextView tvBillRetailer = ViewBindings.findChildViewById(rootView, id);
        if (tvBillRetailer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_comp_call;
        TextView tvCompCall = ViewBindings.findChildViewById(rootView, id);
        if (tvCompCall == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(rootView, id);
        if (tvDate == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_deviation;
        TextView tvDeviation = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviation == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_headquarters_order;
        TextView tvHeadquartersOrder = ViewBindings.findChildViewById(rootView, id);
        if (tvHeadquartersOrder == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_inv_label;
        TextView tvInvLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvInvLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_inv_order_head;
        TextView tvInvOrderHead = ViewBindings.findChildViewById(rootView, id);
        if (tvInvOrderHead == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_inv_order_total_value;
        TextView tvInvOrderTotalValue = ViewBindings.findChildViewById(rootView, id);
        if (tvInvOrderTotalValue == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_inv_order_value;
        TextView tvInvOrderValue = ViewBindings.findChildViewById(rootView, id);
        if (tvInvOrderValue == null) {
            throw missingId(rootView, id);
        }

        // These ids contain capital letters in the layout, such as tv_Labelroutename. The R.id
        // constants keep that exact spelling, while the fields are camel-cased.
        id = R.id.tv_Labelroutename;
        TextView tvLabelroutename = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelroutename == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_Labelwrktype;
        TextView tvLabelwrktype = ViewBindings.findChildViewById(rootView, id);
        if (tvLabelwrktype == null) {
            throw missingId(rootView, id);
        }

        // The id spells lable, and the field keeps that spelling. Correcting it in the layout
        // alone would break this lookup at run time, not at compile time, only if the old constant
        // were removed.
        id = R.id.tv_lable_billOutlet;
        TextView tvLableBillOutlet = ViewBindings.findChildViewById(rootView, id);
        if (tvLableBillOutlet == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_lnp;
        TextView tvLnp = ViewBindings.findChildViewById(rootView, id);
        if (tvLnp == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_log_out_time;
        TextView tvLogOutTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLogOutTime == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_login;
        TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
        if (tvLogin == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_login_time;
        TextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
        if (tvLoginTime == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_new_retailer;
        TextView tvNewRetailer = ViewBindings.findChildViewById(rootView, id);
        if (tvNewRetailer == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_order_nodata;
        TextView tvOrderNodata = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNodata == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_priorder_nodata;
        TextView tvPriorderNodata = ViewBindings.findChildViewById(rootView, id);
        if (tvPriorderNodata == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_qty_label;
        TextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvQtyLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_routename;
        TextView tvRoutename = ViewBindings.findChildViewById(rootView, id);
        if (tvRoutename == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_ss_label;
        TextView tvSsLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSsLabel == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_tot_pri_qty;
        TextView tvTotPriQty = ViewBindings.findChildViewById(rootView, id);
        if (tvTotPriQty == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_tot_pri_value;
        TextView tvTotPriValue = ViewBindings.findChildViewById(rootView, id);
        if (tvTotPriValue == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_tot_sec_qty;
        TextView tvTotSecQty = ViewBindings.findChildViewById(rootView, id);
        if (tvTotSecQty == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_tot_sec_value;
        TextView tvTotSecValue = ViewBindings.findChildViewById(rootView, id);
        if (tvTotSecValue == null) {
            throw missingId(rootView, id);
        }

        // Mixed case in tv_value_billOutlet carries through to tvValueBillOutlet; the lookup
        // depends on the exact constant name.
        id = R.id.tv_value_billOutlet;
        TextView tvValueBillOutlet = ViewBindings.findChildViewById(rootView, id);
        if (tvValueBillOutlet == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_vnc;
        TextView tvVnc = ViewBindings.findChildViewById(rootView, id);
        if (tvVnc == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_vpc;
        TextView tvVpc = ViewBindings.findChildViewById(rootView, id);
        if (tvVpc == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_vtotal_call;
        TextView tvVtotalCall = ViewBindings.findChildViewById(rootView, id);
        if (tvVtotalCall == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_vuc;
        TextView tvVuc = ViewBindings.findChildViewById(rootView, id);
        if (tvVuc == null) {
            throw missingId(rootView, id);
        }

        // This is the last lookup. Reaching the constructor call below means every id above was
        // found.
        id = R.id.tv_wrktype;
        TextView tvWrktype = ViewBindings.findChildViewById(rootView, id);
        if (tvWrktype == null) {
            throw missingId(rootView, id);
        }

        // The root is cast to RelativeLayout a second time here for the rootView slot and is also
        // passed as main, so both fields hold one object. Arguments must follow the constructor's
        // parameter order exactly, since adjacent TextViews could be swapped without any compile
        // error.
        return new ActivityEodReportBinding(
                (RelativeLayout) rootView,
                clstrnamme,
                cvDate,
                cvHeadQuarters,
                cvView,
                distname,
                llDetails,
                llHeadder,
                llPriHeaderTitle,
                llPriTotal,
                llSecHeaderTitle,
                llSecTotal,
                llStatus,
                llStatusData,
                llToolbar,
                lltStartDate,
                main,
                name,
                rvPriProductSummary,
                rvProductSummary,
                rvStatusSummary,
                tvBillRetailer,
                tvCompCall,
                tvDate,
                tvDeviation,
                tvHeadquartersOrder,
                tvInvLabel,
                tvInvOrderHead,
                tvInvOrderTotalValue,
                tvInvOrderValue,
                tvLabelroutename,
                tvLabelwrktype,
                tvLableBillOutlet,
                tvLnp,
                tvLogOutTime,
                tvLogin,
                tvLoginTime,
                tvNewRetailer,
                tvOrderNodata,
                tvPriorderNodata,
                tvQtyLabel,
                tvRoutename,
                tvSsLabel,
                tvTotPriQty,
                tvTotPriValue,
                tvTotSecQty,
                tvTotSecValue,
                tvValueBillOutlet,
                tvVnc,
                tvVpc,
                tvVtotalCall,
                tvVuc,
                tvWrktype);
    }

    /**
     * Builds but does not throw the exception, and each caller writes throw missingId(...), which
     * lets the compiler see that execution stops there. getResourceName gives the
     * package:type/entry form, so a missing cv_date yields the message Missing required view with
     * ID: com.melratix.sanfmcg:id/cv_date. If the id had no resource entry at all, getResourceName
     * would itself throw Resources.NotFoundException instead.
     */
    private static NullPointerException missingId(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
