/*
 * Binds the fragment_report layout to typed references: a RelativeLayout root and 46 CardView
 * children, each looked up once by id so callers can use them without repeated searches. Control
 * enters through either inflate overload or directly through bind. inflate builds the view tree,
 * attaches it to a parent only when asked, and hands the root to bind. bind checks every required
 * id in a fixed order and builds an instance only once all 46 cards are found, so each public
 * field is non-null for the life of the object. A missing card stops construction with a
 * NullPointerException naming the first absent id.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

public final class FragmentReportBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot. bind casts the view it receives to
     * RelativeLayout, so a layout whose top view is another type fails there with a
     * ClassCastException before this field is ever set.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Card fields start here. Each is final and assigned once in the constructor from the matching
     * lookup in bind. The constructor itself checks nothing, so non-nullness rests on bind having
     * found every view first.
     */
    @NonNull
    public final CardView cvAdvanceAmountDetails;

    @NonNull
    public final CardView cvAttendanceReport;

    @NonNull
    public final CardView cvCanceledReport;

    @NonNull
    public final CardView cvClosingStock;

    @NonNull
    public final CardView cvClosingStockSs;

    @NonNull
    public final CardView cvCollectPaymentDetails;

    @NonNull
    public final CardView cvCustomFormDataView;

    @NonNull
    public final CardView cvDateRangeReport;

    @NonNull
    public final CardView cvDayReport;

    @NonNull
    public final CardView cvDistributorOrderDetails;

    @NonNull
    public final CardView cvDistributorStock;

    @NonNull
    public final CardView cvEmptyContainter;

    @NonNull
    public final CardView cvEodReport;

    @NonNull
    public final CardView cvExpense;

    @NonNull
    public final CardView cvExpenseSfc;

    @NonNull
    public final CardView cvInshopDetails;

    @NonNull
    public final CardView cvLeaveDetails;

    @NonNull
    public final CardView cvMonthlyReport;

    @NonNull
    public final CardView cvMonthlySlideReport;

    @NonNull
    public final CardView cvMrpPriceView;

    @NonNull
    public final CardView cvMyResources;

    @NonNull
    public final CardView cvOrderDetails;

    @NonNull
    public final CardView cvOutletReport;

    @NonNull
    public final CardView cvPrecall;

    @NonNull
    public final CardView cvPrimaryCustomReport;

    @NonNull
    public final CardView cvProdDet;

    @NonNull
    public final CardView cvQuizresults;

    @NonNull
    public final CardView cvRejLeaveReport;

    @NonNull
    public final CardView cvRetailerStatusView;

    @NonNull
    public final CardView cvRetailerWiseReport;

    @NonNull
    public final CardView cvSampleDistributionDetails;

    @NonNull
    public final CardView cvSampleStockLedger;

    @NonNull
    public final CardView cvSecReport;

    @NonNull
    public final CardView cvSecondaryOrderDetails;

    @NonNull
    public final CardView cvStockLoading;

    @NonNull
    public final CardView cvStockUnloading;

    @NonNull
    public final CardView cvSuperstockistOrderDetails;

    @NonNull
    public final CardView cvTargetReport;

    @NonNull
    public final CardView cvTpView;

    @NonNull
    public final CardView cvTpViewDatewise;

    @NonNull
    public final CardView cvTpVisitStatus;

    /**
     * This card and the three after it come from ids beginning cv_Van_ with a capital V
     * (cv_Van_collections, cv_Van_Ledger, cv_Van_stock_transfer, cv_Van_Target_Sales). Resource
     * ids are case-sensitive, so a layout change must keep that exact casing for bind to find
     * them.
     */
    @NonNull
    public final CardView cvVanCollections;

    @NonNull
    public final CardView cvVanLedger;

    @NonNull
    public final CardView cvVanStockTransfer;

    @NonNull
    public final CardView cvVanTargetSales;

    /**
     * This is the only card field without the cv prefix. bind fills it from new_expense_report,
     * the last id checked, so it is set only when all 45 earlier cards were found.
     */
    @NonNull
    public final CardView newExpenseReport;

    /**
     * Private, so instances come only from bind. Parameters follow the same order as the fields
     * and the lookups in bind, and bind passes them positionally. Every one is a CardView, so
     * reordering a parameter without reordering the arguments would silently swap two cards
     * instead of failing to compile.
     */
    private FragmentReportBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvAdvanceAmountDetails, @NonNull CardView cvAttendanceReport,
            @NonNull CardView cvCanceledReport, @NonNull CardView cvClosingStock,
            @NonNull CardView cvClosingStockSs, @NonNull CardView cvCollectPaymentDetails,
            @NonNull CardView cvCustomFormDataView, @NonNull CardView cvDateRangeReport,
            @NonNull CardView cvDayReport, @NonNull CardView cvDistributorOrderDetails,
            @NonNull CardView cvDistributorStock, @NonNull CardView cvEmptyContainter,
            @NonNull CardView cvEodReport, @NonNull CardView cvExpense,
            @NonNull CardView cvExpenseSfc, @NonNull CardView cvInshopDetails,
            @NonNull CardView cvLeaveDetails, @NonNull CardView cvMonthlyReport,
            @NonNull CardView cvMonthlySlideReport, @NonNull CardView cvMrpPriceView,
            @NonNull CardView cvMyResources, @NonNull CardView cvOrderDetails,
            @NonNull CardView cvOutletReport, @NonNull CardView cvPrecall,
            @NonNull CardView cvPrimaryCustomReport, @NonNull CardView cvProdDet,
            @NonNull CardView cvQuizresults, @NonNull CardView cvRejLeaveReport,
            @NonNull CardView cvRetailerStatusView, @NonNull CardView cvRetailerWiseReport,
            @NonNull CardView cvSampleDistributionDetails, @NonNull CardView cvSampleStockLedger,
            @NonNull CardView cvSecReport, @NonNull CardView cvSecondaryOrderDetails,
            @NonNull CardView cvStockLoading, @NonNull CardView cvStockUnloading,
            @NonNull CardView cvSuperstockistOrderDetails, @NonNull CardView cvTargetReport,
            @NonNull CardView cvTpView, @NonNull CardView cvTpViewDatewise,
            @NonNull CardView cvTpVisitStatus, @NonNull CardView cvVanCollections,
            @NonNull CardView cvVanLedger, @NonNull CardView cvVanStockTransfer,
            @NonNull CardView cvVanTargetSales, @NonNull CardView newExpenseReport) {
        // Plain assignments with no checks, relying on bind having rejected every missing view
        // before this runs.
        this.rootView = rootView;
        this.cvAdvanceAmountDetails = cvAdvanceAmountDetails;
        this.cvAttendanceReport = cvAttendanceReport;
        this.cvCanceledReport = cvCanceledReport;
        this.cvClosingStock = cvClosingStock;
        this.cvClosingStockSs = cvClosingStockSs;
        this.cvCollectPaymentDetails = cvCollectPaymentDetails;
        this.cvCustomFormDataView = cvCustomFormDataView;
        this.cvDateRangeReport = cvDateRangeReport;
        this.cvDayReport = cvDayReport;
        this.cvDistributorOrderDetails = cvDistributorOrderDetails;
        this.cvDistributorStock = cvDistributorStock;
        this.cvEmptyContainter = cvEmptyContainter;
        this.cvEodReport = cvEodReport;
        this.cvExpense = cvExpense;
        this.cvExpenseSfc = cvExpenseSfc;
        this.cvInshopDetails = cvInshopDetails;
        this.cvLeaveDetails = cvLeaveDetails;
        this.cvMonthlyReport = cvMonthlyReport;
        this.cvMonthlySlideReport = cvMonthlySlideReport;
        this.cvMrpPriceView = cvMrpPriceView;
        this.cvMyResources = cvMyResources;
        this.cvOrderDetails = cvOrderDetails;
        this.cvOutletReport = cvOutletReport;
        this.cvPrecall = cvPrecall;
        this.cvPrimaryCustomReport = cvPrimaryCustomReport;
        this.cvProdDet = cvProdDet;
        this.cvQuizresults = cvQuizresults;
        this.cvRejLeaveReport = cvRejLeaveReport;
        this.cvRetailerStatusView = cvRetailerStatusView;
        this.cvRetailerWiseReport = cvRetailerWiseReport;
        this.cvSampleDistributionDetails = cvSampleDistributionDetails;
        this.cvSampleStockLedger = cvSampleStockLedger;
        this.cvSecReport = cvSecReport;
        this.cvSecondaryOrderDetails = cvSecondaryOrderDetails;
        this.cvStockLoading = cvStockLoading;
        this.cvStockUnloading = cvStockUnloading;
        this.cvSuperstockistOrderDetails = cvSuperstockistOrderDetails;
        this.cvTargetReport = cvTargetReport;
        this.cvTpView = cvTpView;
        this.cvTpViewDatewise = cvTpViewDatewise;
        this.cvTpVisitStatus = cvTpVisitStatus;
        this.cvVanCollections = cvVanCollections;
        this.cvVanLedger = cvVanLedger;
        this.cvVanStockTransfer = cvVanStockTransfer;
        this.cvVanTargetSales = cvVanTargetSales;
        this.newExpenseReport = newExpenseReport;
    }

    /**
     * Satisfies ViewBinding by returning the top view that bind received, typed as RelativeLayout
     * so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that passes a null parent and false, so the root is built without a container to
     * size it against and is not attached anywhere.
     */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build layout params for the root, but the inflater
     * is always told not to attach. With attachToRoot set to true, inflate would return the parent
     * instead of the layout's root, and bind would then search the wrong tree.
     */
    @NonNull
    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        // Callers passing true must also supply a parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already-inflated tree by searching for each of the 46 ids below
     * rootView in the listed order. Example: if the tree has cv_advance_amount_details,
     * cv_attendance_report and cv_canceled_report but no cv_closing_stock, the fourth lookup
     * returns null. At that point id still holds cv_closing_stock, so the message names that id,
     * and the 42 later ids are never checked.
     */
    @NonNull
    public static FragmentReportBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id kept for the error message.
        int id;
        // The success path leaves this labeled block by the return inside it, so the code after
        // the block runs only after a break on a missing view.
        missingId: {
            // id is reassigned before every lookup so that at any break it names exactly the view
            // that was missing, not the last one found.
            id = R.id.cv_advance_amount_details;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches. It also returns null when
            // rootView is not a ViewGroup, so such a root fails here on the first id. The result
            // is cast to CardView on assignment, so a view with this id but another type throws
            // ClassCastException rather than the missing-view error.
            CardView cvAdvanceAmountDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvAdvanceAmountDetails == null) {
                break missingId;
            }

            id = R.id.cv_attendance_report;
            CardView cvAttendanceReport = ViewBindings.findChildViewById(rootView, id);
            if (cvAttendanceReport == null) {
                break missingId;
            }

            id = R.id.cv_canceled_report;
            CardView cvCanceledReport = ViewBindings.findChildViewById(rootView, id);
            if (cvCanceledReport == null) {
                break missingId;
            }

            id = R.id.cv_closing_stock;
            CardView cvClosingStock = ViewBindings.findChildViewById(rootView, id);
            if (cvClosingStock == null) {
                break missingId;
            }

            // cv_closing_stock_ss is a separate id from cv_closing_stock, checked just before it,
            // and the layout must contain both.
            id = R.id.cv_closing_stock_ss;
            CardView cvClosingStockSs = ViewBindings.findChildViewById(rootView, id);
            if (cvClosingStockSs == null) {
                break missingId;
            }

            id = R.id.cv_collect_payment_details;
            CardView cvCollectPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvCollectPaymentDetails == null) {
                break missingId;
            }

            id = R.id.cv_custom_form_data_view;
            CardView cvCustomFormDataView = ViewBindings.findChildViewById(rootView, id);
            if (cvCustomFormDataView == null) {
                break missingId;
            }

            id = R.id.cv_date_range_report;
            CardView cvDateRangeReport = ViewBindings.findChildViewById(rootView, id);
            if (cvDateRangeReport == null) {
                break missingId;
            }

            id = R.id.cv_day_report;
            CardView cvDayReport = ViewBindings.findChildViewById(rootView, id);
            if (cvDayReport == null) {
                break missingId;
            }

            id = R.id.cv_distributor_order_details;
            CardView cvDistributorOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvDistributorOrderDetails == null) {
                break missingId;
            }

            id = R.id.cv_distributor_stock;
            CardView cvDistributorStock = ViewBindings.findChildViewById(rootView, id);
            if (cvDistributorStock == null) {
                break missingId;
            }

            id = R.id.cv_empty_containter;
            CardView cvEmptyContainter = ViewBindings.findChildViewById(rootView, id);
            if (cvEmptyContainter == null) {
                break missingId;
            }

            id = R.id.cv_eod_report;
            CardView cvEodReport = ViewBindings.findChildViewById(rootView, id);
            if (cvEodReport == null) {
                break missingId;
            }

            id = R.id.cv_expense;
            CardView cvExpense = ViewBindings.findChildViewById(rootView, id);
            if (cvExpense == null) {
                break missingId;
            }

            id = R.id.cv_expense_sfc;
            CardView cvExpenseSfc = ViewBindings.findChildViewById(rootView, id);
            if (cvExpenseSfc == null) {
                break missingId;
            }

            id = R.id.cv_inshop_details;
            CardView cvInshopDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvInshopDetails == null) {
                break missingId;
            }

            id = R.id.cv_leave_details;
            CardView cvLeaveDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvLeaveDetails == null) {
                break missingId;
            }

            id = R.id.cv_monthly_report;
            CardView cvMonthlyReport = ViewBindings.findChildViewById(rootView, id);
            if (cvMonthlyReport == null) {
                break missingId;
            }

            id = R.id.cv_monthly_slide_report;
            CardView cvMonthlySlideReport = ViewBindings.findChildViewById(rootView, id);
            if (cvMonthlySlideReport == null) {
                break missingId;
            }

            id = R.id.cv_mrp_price_view;
            CardView cvMrpPriceView = ViewBindings.findChildViewById(rootView, id);
            if (cvMrpPriceView == null) {
                break missingId;
            }

            id = R.id.cv_my_resources;
            CardView cvMyResources = ViewBindings.findChildViewById(rootView, id);
            if (cvMyResources == null) {
                break missingId;
            }

            id = R.id.cv_order_details;
            CardView cvOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvOrderDetails == null) {
                break missingId;
            }

            // The id here is cv_outlet_Report, with a capital R. The field name follows the same
            // camel-case pattern as its neighbours, but the lookup depends on the id's exact
            // casing.
            id = R.id.cv_outlet_Report;
            CardView cvOutletReport = ViewBindings.findChildViewById(rootView, id);
            if (cvOutletReport == null) {
                break missingId;
            }

            id = R.id.cv_precall;
            CardView cvPrecall = ViewBindings.findChildViewById(rootView, id);
            if (cvPrecall == null) {
                break missingId;
            }

            id = R.id.cv_primary_custom_report;
            CardView cvPrimaryCustomReport = ViewBindings.findChildViewById(rootView, id);
            if (cvPrimaryCustomReport == null) {
                break missingId;
            }

            id = R.id.cv_prod_det;
            CardView cvProdDet = ViewBindings.findChildViewById(rootView, id);
            if (cvProdDet == null) {
                break missingId;
            }

            id = R.id.cv_quizresults;
            CardView cvQuizresults = ViewBindings.findChildViewById(rootView, id);
            if (cvQuizresults == null) {
                break missingId;
            }

            id = R.id.cv_rej_leave_report;
            CardView cvRejLeaveReport = ViewBindings.findChildViewById(rootView, id);
            if (cvRejLeaveReport == null) {
                break missingId;
            }

            id = R.id.cv_retailer_status_view;
            CardView cvRetailerStatusView = ViewBindings.findChildViewById(rootView, id);
            if (cvRetailerStatusView == null) {
                break missingId;
            }

            id = R.id.cv_retailer_wise_report;
            CardView cvRetailerWiseReport = ViewBindings.findChildViewById(rootView, id);
            if (cvRetailerWiseReport == null) {
                break missingId;
            }

            id = R.id.cv_sample_distribution_details;
            CardView cvSampleDistributionDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvSampleDistributionDetails == null) {
                break missingId;
            }

            id = R.id.cv_sample_stock_ledger;
            CardView cvSampleStockLedger = ViewBindings.findChildViewById(rootView, id);
            if (cvSampleStockLedger == null) {
                break missingId;
            }

            id = R.id.cv_sec_report;
            CardView cvSecReport = ViewBindings.findChildViewById(rootView, id);
            if (cvSecReport == null) {
                break missingId;
            }

            id = R.id.cv_secondary_order_details;
            CardView cvSecondaryOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvSecondaryOrderDetails == null) {
                break missingId;
            }

            id = R.id.cv_stock_loading;
            CardView cvStockLoading = ViewBindings.findChildViewById(rootView, id);
            if (cvStockLoading == null) {
                break missingId;
            }

            id = R.id.cv_stock_unloading;
            CardView cvStockUnloading = ViewBindings.findChildViewById(rootView, id);
            if (cvStockUnloading == null) {
                break missingId;
            }

            id = R.id.cv_superstockist_order_details;
            CardView cvSuperstockistOrderDetails = ViewBindings.findChildViewById(rootView, id);
            if (cvSuperstockistOrderDetails == null) {
                break missingId;
            }

            id = R.id.cv_target_report;
            CardView cvTargetReport = ViewBindings.findChildViewById(rootView, id);
            if (cvTargetReport == null) {
                break missingId;
            }

            id = R.id.cv_tp_view;
            CardView cvTpView = ViewBindings.findChildViewById(rootView, id);
            if (cvTpView == null) {
                break missingId;
            }

            id = R.id.cv_tp_view_datewise;
            CardView cvTpViewDatewise = ViewBindings.findChildViewById(rootView, id);
            if (cvTpViewDatewise == null) {
                break missingId;
            }

            id = R.id.cv_tp_visit_status;
            CardView cvTpVisitStatus = ViewBindings.findChildViewById(rootView, id);
            if (cvTpVisitStatus == null) {
                break missingId;
            }

            id = R.id.cv_Van_collections;
            CardView cvVanCollections = ViewBindings.findChildViewById(rootView, id);
            if (cvVanCollections == null) {
                break missingId;
            }

            id = R.id.cv_Van_Ledger;
            CardView cvVanLedger = ViewBindings.findChildViewById(rootView, id);
            if (cvVanLedger == null) {
                break missingId;
            }

            id = R.id.cv_Van_stock_transfer;
            CardView cvVanStockTransfer = ViewBindings.findChildViewById(rootView, id);
            if (cvVanStockTransfer == null) {
                break missingId;
            }

            id = R.id.cv_Van_Target_Sales;
            CardView cvVanTargetSales = ViewBindings.findChildViewById(rootView, id);
            if (cvVanTargetSales == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all 46 cards exist.
            id = R.id.new_expense_report;
            CardView newExpenseReport = ViewBindings.findChildViewById(rootView, id);
            if (newExpenseReport == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only now, after all lookups. A tree with every
            // card under a root of another type therefore passes the checks above and then fails
            // with ClassCastException. The arguments must stay in constructor parameter order.
            return new FragmentReportBinding((RelativeLayout) rootView, cvAdvanceAmountDetails,
                    cvAttendanceReport, cvCanceledReport, cvClosingStock, cvClosingStockSs,
                    cvCollectPaymentDetails, cvCustomFormDataView, cvDateRangeReport, cvDayReport,
                    cvDistributorOrderDetails, cvDistributorStock, cvEmptyContainter, cvEodReport,
                    cvExpense, cvExpenseSfc, cvInshopDetails, cvLeaveDetails, cvMonthlyReport,
                    cvMonthlySlideReport, cvMrpPriceView, cvMyResources, cvOrderDetails,
                    cvOutletReport, cvPrecall, cvPrimaryCustomReport, cvProdDet, cvQuizresults,
                    cvRejLeaveReport, cvRetailerStatusView, cvRetailerWiseReport,
                    cvSampleDistributionDetails, cvSampleStockLedger, cvSecReport,
                    cvSecondaryOrderDetails, cvStockLoading, cvStockUnloading, cvSuperstockistOrderDetails,
                    cvTargetReport, cvTpView, cvTpViewDatewise, cvTpVisitStatus,
                    cvVanCollections, cvVanLedger, cvVanStockTransfer, cvVanTargetSales,
                    newExpenseReport);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its full
        // resource name, in the form package:id/entry, so a missing cv_closing_stock appears as a
        // readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind and of both
        // inflate overloads. Callers see the failure at bind time, not later at a field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
