/*
 * Binds the activity_sec_custom_form_report_det layout by finding five required descendants of its
 * RelativeLayout root and storing them in final fields. If any is missing, it throws with that
 * view's resource name. The root itself fills two fields.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

/**
 * Built only through bind, after all five lookups succeed, so its view fields are never null.
 */
public final class ActivitySecCustomFormReportDetBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView fromDate;

    public final LinearLayout lltCustReportHeader;

    public final RecyclerView rvCustFormReport;

    public final TextView toDate;

    public final TextView tvNoData;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both. Changes made
     * through either field affect one view.
     */
    public final RelativeLayout vanLedger;

    private ActivitySecCustomFormReportDetBinding(RelativeLayout rootView, TextView fromDate,
                                                  LinearLayout lltCustReportHeader, RecyclerView rvCustFormReport,
                                                  TextView toDate, TextView tvNoData, RelativeLayout vanLedger) {
        this.rootView = rootView;
        this.fromDate = fromDate;
        this.lltCustReportHeader = lltCustReportHeader;
        this.rvCustFormReport = rvCustFormReport;
        this.toDate = toDate;
        this.tvNoData = tvNoData;
        this.vanLedger = vanLedger;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySecCustomFormReportDetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static ActivitySecCustomFormReportDetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sec_custom_form_report_det, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ActivitySecCustomFormReportDetBinding bind(View rootView) {
        // The lookup order is from_date, llt_cust_report_header, rv_cust_form_report, to_date,
        // tv_no_data. That order decides which id is reported when several are missing.
        int id = R.id.from_date;

        TextView from_date = ViewBindings.findChildViewById(rootView, id);
        if (from_date != null) {
            id = R.id.llt_cust_report_header;
            LinearLayout llt_cust_report_header = ViewBindings.findChildViewById(rootView, id);
            if (llt_cust_report_header != null) {
                id = R.id.rv_cust_form_report;
                RecyclerView rv_cust_form_report = ViewBindings.findChildViewById(rootView, id);
                if (rv_cust_form_report != null) {
                    id = R.id.to_date;

                    TextView to_date = ViewBindings.findChildViewById(rootView, id);
                    if (to_date != null) {
                        id = R.id.tv_no_data;

                        TextView tv_no_data = ViewBindings.findChildViewById(rootView, id);
                        if (tv_no_data != null) {
                            // The root layout itself is the van ledger view
                            RelativeLayout van_ledger = (RelativeLayout)rootView;

                            // The root was already cast to RelativeLayout for van_ledger, so any
                            // other root type throws before this second cast is reached.
                            return new ActivitySecCustomFormReportDetBinding( (RelativeLayout)rootView, from_date, llt_cust_report_header, rv_cust_form_report, to_date, tv_no_data, van_ledger);
                        }
                    }
                }
            }
        }
        // id holds the last one assigned. For example, a missing to_date leaves id equal to
        // R.id.to_date. The root is never looked up, so it is never the reported id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
