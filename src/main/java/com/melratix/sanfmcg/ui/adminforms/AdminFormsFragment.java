/*
 * Shows a set of admin form cards, each starting its own activity when tapped, plus an optional
 * toolbar with menu and home buttons. newInstance stores an int in the fragment arguments,
 * onCreate copies it into mParam1, and initView (run from onCreateView) uses it to decide whether
 * the toolbar is shown. Two setup values, read through Constant with a DBController, decide which
 * expense screen opens and whether the missed-entry card appears. A back press and the home button
 * both replace the content_main container with a new HomeFragment.
 */
package com.melratix.sanfmcg.ui.adminforms;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.adminform.LeaveFormActivity;
import com.melratix.sanfmcg.activity.adminform.MissedEntryActivity;
import com.melratix.sanfmcg.activity.expense.ExpenseEntryActivity;
import com.melratix.sanfmcg.activity.expense.new_ExpenseEntry;
import com.melratix.sanfmcg.activity.report.CircularViewActivity;
import com.melratix.sanfmcg.activity.tp.TPEntryMonthSelectionActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;

public class AdminFormsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String TAG = "AdminFormsFragment";

    /**
     * Defaults to 2 so a fragment built without arguments shows the toolbar; initView hides the
     * toolbar only when this is 1.
     */
    private int mParam1 = 2;

    DBController dbController;

    public AdminFormsFragment() {
        // Required empty public constructor
    }

    /**
     * The flag goes into the arguments Bundle rather than a field because the framework restores
     * arguments when it recreates the fragment through the empty constructor.
     */
    public static AdminFormsFragment newInstance(int param1) {
        AdminFormsFragment fragment = new AdminFormsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back never pops to the previous screen; it always swaps in a fresh HomeFragment, and
        // addToBackStack(null) records that swap so a later pop returns here.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        };

        // The callback is tied to this fragment's lifecycle, so it is only active while this
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);


        // Overwrites the default only when arguments exist, e.g. newInstance(1) leaves mParam1 at
        // 1 and the toolbar hidden.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_forms, container, false);
        initView(view);
        return view;
    }

    private void initView(View v) {

        CardView leave_form = v.findViewById(R.id.cv_leave_form);
        CardView tp_entry = v.findViewById(R.id.cv_tp_entry);
        CardView expense_entry = v.findViewById(R.id.cv_expense_entry);
        CardView circular_entry = v.findViewById(R.id.cv_circular);
        CardView missed_entry = v.findViewById(R.id.cv_missed_entry);

        // Built on the application context and kept in a field because the expense card's listener
        // reads a setup value again on every tap.
        dbController = new DBController(SanSalesApplication.getApplication());

        LinearLayout ll_toolbar = v.findViewById(R.id.ll_toolbar);

        // A value of 1 hides the toolbar and skips wiring the menu and home buttons; any other
        // value, such as the default 2, shows it with the admin forms title.
        if (mParam1 == 1) {
            ll_toolbar.setVisibility(View.GONE);
        } else {
            ll_toolbar.setVisibility(View.VISIBLE);
            ImageButton mMenu = v.findViewById(R.id.menubtn);
            ImageButton ib_home = v.findViewById(R.id.ib_home);
            TextView tv_title = v.findViewById(R.id.tv_title);
            ib_home.setVisibility(View.VISIBLE);
            tv_title.setText(getString(R.string.admin_forms));

            mMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on the host activity's layout containing a DrawerLayout with id
                    // drawer_layout; the fragment's own view is not searched.
                    DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
                    drawer.openDrawer(Gravity.START);
                }
            });

            ib_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToHome();
                }
            });
        }

        leave_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), LeaveFormActivity.class);
                startActivity(intent);
            }
        });

        tp_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireActivity(), TPEntryMonthSelectionActivity.class);
                startActivity(intent);
            }
        });

        // The setup is read at tap time, so a changed value applies on the next tap: exp_auto
        // equal to 2 opens new_ExpenseEntry, any other value opens ExpenseEntryActivity.
        expense_entry.setOnClickListener(view -> {
            startActivity(Constant.getInstance().getSetup("exp_auto",0,dbController)==2?new Intent(requireActivity(), new_ExpenseEntry.class):new Intent(requireActivity(), ExpenseEntryActivity.class));
        });

        // Read once while the view is built: only a value of 1 gives the card a listener, any
        // other value hides it, and a changed setting shows only after the view is recreated.
        if(Constant.getInstance().getSetup("MsdDate",0, dbController)==1) {
            missed_entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(requireActivity(), MissedEntryActivity.class);
                    startActivity(intent);
                }
            });
        } else
            missed_entry.setVisibility(View.GONE);

        circular_entry.setOnClickListener(view -> startActivity(new Intent(requireActivity(), CircularViewActivity.class)));


    }


    /**
     * Same transaction as the back-press callback, so the home button and back lead to the same
     * place.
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
