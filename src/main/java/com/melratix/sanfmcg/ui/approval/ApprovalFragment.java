/*
 * Shows a set of approval cards, each starting an approval activity, several of them passing an
 * int extra ("approvalType" or "loadstockappr") that tells a shared target activity what to load.
 * initView, run from onCreateView, creates a DBController and reads setup values through Constant
 * to show or hide the secondary-order-value, new-expense, old-expense and van-stock-transfer
 * cards; the release and approval-master cards are always made visible. The int argument passed to
 * newInstance and read in onCreate decides whether the toolbar appears. A back press and both
 * toolbar buttons replace content_main with a new HomeFragment.
 */
package com.melratix.sanfmcg.ui.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SampleGRNApprovalActivity;
import com.melratix.sanfmcg.activity.approval.DayplanReleaseApprovalActivity;
import com.melratix.sanfmcg.activity.approval.DevApproval;
import com.melratix.sanfmcg.activity.approval.ExpenseApprovalsActivity;
import com.melratix.sanfmcg.activity.approval.LeaveApprovalActivity;
import com.melratix.sanfmcg.activity.approval.NewExpenseApproval;
import com.melratix.sanfmcg.activity.approval.NewExpenseDailyHeader;
import com.melratix.sanfmcg.activity.approval.SecOrderValApproval;
import com.melratix.sanfmcg.activity.approval.StockApprovalListActivity;
import com.melratix.sanfmcg.activity.approval.TravelApprovalActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;

public class ApprovalFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String TAG = "ApprovalFragment";

    /**
     * Codes sent as the "approvalType" extra. Only DEV_VAL_APPROVAL is referenced by name below;
     * the other listeners pass the literals 1, 2, 4 and 5 directly, and DEV_VAL_APPROVAL and
     * VIEW_DAYPLAN_RELEASE share the value 5.
     */
    public static final int TP_APPROVAL = 1;
    public static final int LEAVE_APPROVAL = 2;
    public static final int SEC_ORD_VAL_APPROVAL = 4;
    public static final int VIEW_DAYPLAN_RELEASE = 5;
    public static final int DEV_VAL_APPROVAL = 5;

    /**
     * Defaults to 2 so the toolbar shows when no arguments are given; only 1 hides it.
     */
    private int mParam1 = 2;

    DBController dbController;

    public ApprovalFragment() {
        // Required empty public constructor
    }

    /**
     * Stored in the arguments Bundle so the value is restored when the framework recreates the
     * fragment.
     */
    public static ApprovalFragment newInstance(int param1) {
        ApprovalFragment fragment = new ApprovalFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back always swaps in a fresh HomeFragment instead of popping, and addToBackStack(null)
        // records the swap so a later pop returns here.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        };

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Keeps the default of 2 unless arguments were supplied.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approval, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {
        ImageButton mMenu = v.findViewById(R.id.menubtn);
        TextView tv_title = v.findViewById(R.id.tv_title);
        CardView leave_approval = v.findViewById(R.id.cv_leave_approval);
        CardView tp_approval = v.findViewById(R.id.cv_tp_approval);
        CardView expense_approval = v.findViewById(R.id.cv_expense_approval);
        CardView sec_ord_val_approval = v.findViewById(R.id.cv_sec_order_val_approval);
        CardView Dev_val_approval = v.findViewById(R.id.cv_dev_approval);
        CardView newExpense_approval = v.findViewById(R.id.newExpense_approval);
        CardView release_approval = v.findViewById(R.id.cv_release_approval);
        CardView stock_approval = v.findViewById(R.id.cv_van_stk_transfer);
        CardView sample_approval = v.findViewById(R.id.cv_sample_request_approval);
        CardView approvalmstr = v.findViewById(R.id.cv_approval);
        // Built on the application context and kept in a field because the new-expense card's
        // listener reads another setup value on each tap.
        dbController = new DBController(SanSalesApplication.getApplication());

        // Only a stored value of 0 makes the card visible; any other value leaves it at whatever
        // visibility the layout gives it.
        if(Constant.getInstance().getSetup("SecOrdValConfAppr",1, dbController)==0)
            sec_ord_val_approval.setVisibility(View.VISIBLE);

        // A value of 2 swaps the old expense card for the new one; any other value leaves both at
        // the layout's visibility.
        if(Constant.getInstance().getSetup("exp_auto",0, dbController)==2) {
            newExpense_approval.setVisibility(View.VISIBLE);
            expense_approval.setVisibility(View.GONE);
        }

        // These two cards are shown no matter what the setup values are.
        release_approval.setVisibility(View.VISIBLE);
        approvalmstr.setVisibility(View.VISIBLE);

        LinearLayout ll_toolbar = v.findViewById(R.id.ll_toolbar);

        // A value of 1 hides the toolbar and leaves the menu and home buttons without listeners;
        // any other value shows it titled Approvals.
        if (mParam1 == 1) {
            ll_toolbar.setVisibility(View.GONE);
        } else {
            ll_toolbar.setVisibility(View.VISIBLE);
            ImageButton ib_home = v.findViewById(R.id.ib_home);
            ib_home.setVisibility(View.VISIBLE);
            tv_title.setText("Approvals");
            // Here the menu button goes home, the same as ib_home, rather than opening a drawer.
            mMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToHome();
                }
            });

            ib_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToHome();
                }
            });
        }

        // Read at tap time: exp_process_type equal to 0 opens NewExpenseApproval, any other value
        // opens NewExpenseDailyHeader, so a changed setting applies on the next tap.
        newExpense_approval.setOnClickListener(view -> startActivity(Constant.getInstance().getSetup("exp_process_type",0,dbController)==0?new Intent(requireActivity(), NewExpenseApproval.class):new Intent(requireActivity(), NewExpenseDailyHeader.class)));

        // Leave approval sends approvalType 2 to LeaveApprovalActivity.
        leave_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), LeaveApprovalActivity.class);
                intent.putExtra("approvalType", 2);
                startActivity(intent);
            }
        });
        // The day-plan release screen receives 5.
        release_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), DayplanReleaseApprovalActivity.class);
                intent.putExtra("approvalType", 5);
                startActivity(intent);
            }
        });
        // Secondary order value approval receives 4.
        sec_ord_val_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SecOrderValApproval.class);
                intent.putExtra("approvalType", 4);
                startActivity(intent);
            }
        });

        // Sends the value of DEV_VAL_APPROVAL, which is 5.
        Dev_val_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), DevApproval.class);
                intent.putExtra("approvalType", DEV_VAL_APPROVAL);
                startActivity(intent);
            }
        });

        // TP approval reuses LeaveApprovalActivity and tells itself apart only by approvalType 1,
        // so that activity must handle both 1 and 2.
        tp_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), LeaveApprovalActivity.class);
                intent.putExtra("approvalType", 1);
                startActivity(intent);
            }
        });

        // No extra is sent, unlike the other approval screens.
        expense_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), ExpenseApprovalsActivity.class);
                startActivity(intent);
            }
        });
        // The approval-master card and the van stock transfer card open the same
        // StockApprovalListActivity, told apart by loadstockappr 1 here and 2 below.
        approvalmstr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(requireActivity(), StockApprovalListActivity.class);
                        intent.putExtra("loadstockappr", 1);
                        startActivity(intent);
                    }
                });
        // Read once while the view is built: only a value of 1 shows the card and wires its
        // listener; any other value hides it with no listener.
        if(Constant.getInstance().getSetup("vanStkTransfApprNd",0, dbController)==1) {
            stock_approval.setVisibility(View.VISIBLE);
            stock_approval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireActivity(), StockApprovalListActivity.class);
                    intent.putExtra("loadstockappr", 2);
                    startActivity(intent);
                }
            });
        }
        else
            stock_approval.setVisibility(View.GONE);

        // Looked up inline with no setup check, so the travel card is clickable whenever the
        // layout shows it.
        v.findViewById(R.id.cv_travel_approval).setOnClickListener(view -> startActivity(new Intent(requireActivity(), TravelApprovalActivity.class)));
        // Opens the sample GRN approval screen with no extra.
        sample_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), SampleGRNApprovalActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Same transaction as the back-press callback, so the menu, home and back all lead to a fresh
     * HomeFragment.
     */
    private void redirectToHome() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, new HomeFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        // Drops the reference so the DBController can be collected along with the fragment.
        if(dbController!=null)
            dbController = null;
        super.onDestroy();
    }
}
