/*
 * Lays out the reports menu and wires every card to an Intent for its report screen, adding the
 * extras that choose a variant where one screen serves several cards. The only state is the
 * placement argument, read in onCreate, and the view binding, which lives from onCreateView to
 * onDestroyView. onCreate decides whether the fragment takes over the back button: only the drawer
 * placement registers a callback, which swaps the content area for HomeFragment. Cards for reports
 * without a screen are hidden after the listeners are set.
 */
package com.melratix.sanfmcg.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleDistributionDetailsActivity;
import com.melratix.sanfmcg.activity.SampleStockLedgerActivity;
import com.melratix.sanfmcg.activity.expense.ExpenseReportSfcActivity;
import com.melratix.sanfmcg.activity.report.AdvanceAmtReportActivity;
import com.melratix.sanfmcg.activity.report.AttendanceReportActivity;
import com.melratix.sanfmcg.activity.report.ClosingStockReportActivity;
import com.melratix.sanfmcg.activity.report.CountResourcesActivity;
import com.melratix.sanfmcg.activity.report.CollectPaymtReportActivity;
import com.melratix.sanfmcg.activity.report.CustomDataReportActivity;
import com.melratix.sanfmcg.activity.report.DayReportActivity;
import com.melratix.sanfmcg.activity.report.DayReportDateRangeFilterActivity;
import com.melratix.sanfmcg.activity.report.DistOrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.EodReportActivity;
import com.melratix.sanfmcg.activity.report.LeaveHistoryActivity;
import com.melratix.sanfmcg.activity.report.MRPViewReportActivity;
import com.melratix.sanfmcg.activity.report.MonthlySummaryActivity;
import com.melratix.sanfmcg.activity.report.MyResourceActivity;
import com.melratix.sanfmcg.activity.report.NewExpenseReport;
import com.melratix.sanfmcg.activity.report.OrderDetailsReportActivity;
import com.melratix.sanfmcg.activity.report.OutletReportActivity;
import com.melratix.sanfmcg.activity.report.RejectedLeaveDet;
import com.melratix.sanfmcg.activity.report.RetailerStatusReportActivity;
import com.melratix.sanfmcg.activity.report.StockLoadingUnloadingActivity;
import com.melratix.sanfmcg.activity.report.TPReportActivity;
import com.melratix.sanfmcg.activity.report.TargetSalesAnalysis;
import com.melratix.sanfmcg.activity.report.VanLedgerReportActivity;
import com.melratix.sanfmcg.activity.report.VanStockTransferReportActivity;
import com.melratix.sanfmcg.activity.report.VanTargetSalesActivity;
import com.melratix.sanfmcg.activity.tp.TpVisitStatusViewActivity;
import com.melratix.sanfmcg.databinding.FragmentReportBinding;
import com.melratix.sanfmcg.detailing.reports.DetailingGroupWiseMonthlyReport;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.ui.tabs.QuizResultsReportActivity;

/**
 * Reports menu: one card per report, each opening its report screen. Shown from the drawer inside
 * MainActivity and, with 1 as argument, inside ReportActivity, which has its own toolbar and back.
 */
public class ReportFragment extends Fragment {

    /**
     * Key under which newInstance stores the placement and onCreate reads it back; both sides must
     * use the same key.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * 1 when the fragment sits in ReportActivity, 2 (the default) when it is shown from the drawer.
     */
    private int mParam1 = 2;

    private FragmentReportBinding binding;

    /**
     * The framework recreates fragments through this no-argument constructor, so the placement has
     * to travel in the arguments Bundle rather than as a constructor parameter.
     */
    public ReportFragment() {
        // Required empty public constructor
    }

    /**
     * Keeping the value in the arguments instead of a field lets it survive recreation, because
     * onCreate reads it from the Bundle again. Example: newInstance(1) gives a fragment whose
     * onCreate sets mParam1 to 1 and registers no back callback.
     */
    public static ReportFragment newInstance(int param1) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 keeps its default of 2, so any instance not made through
        // newInstance behaves as the drawer placement.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }

        // From the drawer, back goes to Home as in the other drawer screens; ReportActivity
        // closes itself on back.
        if (mParam1 != 1) {
            // Created enabled, so it takes every back press while it is registered, and the
            // activity's own back handling does not run.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Replaces whatever is in content_main with a fresh HomeFragment, not one
                    // taken from the back stack.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                    // Adding the replacement to the back stack means a later back press can pop it
                    // and show this menu again.
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
            };
            // Passing the fragment as lifecycle owner ties the callback to it: the callback takes
            // part only while the fragment is started and is removed when the fragment is
            // destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field for initView and cleared in onDestroyView.
        binding = FragmentReportBinding.inflate(inflater, container, false);
        // initView reads the inflated binding, so it must run after inflate and before the root is
        // returned.
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Cards like these start their activity with no extras, so the screen's own defaults
        // apply.
        binding.cvDayReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), DayReportActivity.class)));
        binding.cvDateRangeReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), DayReportDateRangeFilterActivity.class)));
        binding.cvMonthlyReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), MonthlySummaryActivity.class)));
        binding.cvEodReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), EodReportActivity.class)));

        // Both order-detail cards open the same screen. reportType 0 comes with no title extra,
        // while reportType 1 also passes its own title.
        binding.cvOrderDetails.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), OrderDetailsReportActivity.class);
            intent.putExtra("reportType", 0);
            startActivity(intent);
        });
        binding.cvSecondaryOrderDetails.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), OrderDetailsReportActivity.class);
            intent.putExtra("reportType", 1);
            intent.putExtra("title", "SECONDARY ORDER DETAILS");
            startActivity(intent);
        });
        // orderType 1 lists distributor orders, 2 super-stockist orders.
        binding.cvDistributorOrderDetails.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), DistOrderDetailsReportActivity.class);
            intent.putExtra("orderType", 1);
            startActivity(intent);
        });
        binding.cvSuperstockistOrderDetails.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), DistOrderDetailsReportActivity.class);
            intent.putExtra("orderType", 2);
            startActivity(intent);
        });
        // type 1 is the distributor closing stock, 2 the super-stockist one.
        binding.cvClosingStock.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), ClosingStockReportActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        binding.cvClosingStockSs.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), ClosingStockReportActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });

        // cvExpense and newExpenseReport both open NewExpenseReport with no extras, so the two
        // cards lead to the same screen.
        binding.cvExpense.setOnClickListener(v -> startActivity(new Intent(requireActivity(), NewExpenseReport.class)));
        binding.newExpenseReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), NewExpenseReport.class)));
        binding.cvExpenseSfc.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ExpenseReportSfcActivity.class)));
        binding.cvLeaveDetails.setOnClickListener(v -> startActivity(new Intent(requireActivity(), LeaveHistoryActivity.class)));
        binding.cvRejLeaveReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), RejectedLeaveDet.class)));
        binding.cvMrpPriceView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), MRPViewReportActivity.class)));
        binding.cvMyResources.setOnClickListener(v -> startActivity(new Intent(requireActivity(), MyResourceActivity.class)));
        // The analysis is of one retailer: the retailer list of My Resources opens it for the one picked.
        binding.cvPrecall.setOnClickListener(v -> {
            // The card passes only retail_count 1; no retailer is chosen at this point.
            Intent intent = new Intent(requireActivity(), CountResourcesActivity.class);
            intent.putExtra("retail_count", 1);
            startActivity(intent);
        });

        // isoutlet 1 is the merchandising (outlet) report, 2 the in-shop one.
        binding.cvOutletReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), OutletReportActivity.class);
            intent.putExtra("isoutlet", 1);
            startActivity(intent);
        });
        binding.cvInshopDetails.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), OutletReportActivity.class);
            intent.putExtra("isoutlet", 2);
            startActivity(intent);
        });

        // flag 1 lists custom modules, 2 secondary modules, 3 primary modules.
        binding.cvCustomFormDataView.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), CustomDataReportActivity.class);
            intent.putExtra("flag", 1);
            startActivity(intent);
        });
        binding.cvSecReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), CustomDataReportActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
        });
        binding.cvPrimaryCustomReport.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), CustomDataReportActivity.class);
            intent.putExtra("flag", 3);
            startActivity(intent);
        });

        // ProdDetReportActivity is in this fragment's own package, so it needs no import.
        binding.cvProdDet.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ProdDetReportActivity.class)));
        binding.cvQuizresults.setOnClickListener(v -> startActivity(new Intent(requireActivity(), QuizResultsReportActivity.class)));
        binding.cvRetailerStatusView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), RetailerStatusReportActivity.class)));
        binding.cvSampleDistributionDetails.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SampleDistributionDetailsActivity.class)));
        binding.cvSampleStockLedger.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SampleStockLedgerActivity.class)));

        // The title is also the type sent with get/stockEkey.
        binding.cvStockLoading.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), StockLoadingUnloadingActivity.class);
            // The title is read from string resources at click time, so changing stock_loading or
            // its translations also changes the type that is sent. The loading and unloading cards
            // differ only in this string.
            intent.putExtra("title", getString(R.string.stock_loading));
            startActivity(intent);
        });
        binding.cvStockUnloading.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), StockLoadingUnloadingActivity.class);
            intent.putExtra("title", getString(R.string.stock_unloading));
            startActivity(intent);
        });

        binding.cvTargetReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), TargetSalesAnalysis.class)));
        // reportType 1 is the monthly tour plan view, 2 the datewise one.
        binding.cvTpView.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), TPReportActivity.class);
            // The monthly card uses the TP_MONTHLY_VIEW constant, while the datewise card below
            // passes the literal 2, so changing the constant does not affect the datewise card.
            intent.putExtra("reportType", TPReportActivity.TP_MONTHLY_VIEW);
            startActivity(intent);
        });
        binding.cvTpViewDatewise.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), TPReportActivity.class);
            intent.putExtra("reportType", 2);
            startActivity(intent);
        });
        binding.cvTpVisitStatus.setOnClickListener(v -> startActivity(new Intent(requireActivity(), TpVisitStatusViewActivity.class)));

        binding.cvVanLedger.setOnClickListener(v -> startActivity(new Intent(requireActivity(), VanLedgerReportActivity.class)));
        binding.cvVanStockTransfer.setOnClickListener(v -> startActivity(new Intent(requireActivity(), VanStockTransferReportActivity.class)));
        binding.cvVanTargetSales.setOnClickListener(v -> startActivity(new Intent(requireActivity(), VanTargetSalesActivity.class)));
        binding.cvAttendanceReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AttendanceReportActivity.class)));
        binding.cvAdvanceAmountDetails.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AdvanceAmtReportActivity.class)));
        binding.cvCollectPaymentDetails.setOnClickListener(v -> startActivity(new Intent(requireActivity(), CollectPaymtReportActivity.class)));
        binding.cvMonthlySlideReport.setOnClickListener(v -> startActivity(new Intent(requireActivity(), DetailingGroupWiseMonthlyReport.class)));

        // These reports have no screen in this app.
        binding.cvRetailerWiseReport.setVisibility(View.GONE);
        // GONE removes these cards from the layout, so they take no space and cannot be tapped.
        binding.cvEmptyContainter.setVisibility(View.GONE);
        binding.cvVanCollections.setVisibility(View.GONE);
        binding.cvDistributorStock.setVisibility(View.GONE);
        binding.cvCanceledReport.setVisibility(View.GONE);
    }

    /**
     * The fragment can outlive its view, for instance while it sits replaced on the back stack.
     * Dropping the binding here releases the view tree until onCreateView inflates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
