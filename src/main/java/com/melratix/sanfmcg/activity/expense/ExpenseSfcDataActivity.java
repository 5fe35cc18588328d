/*
 * Fills the detail views once from the NewExpenseReportModel passed in the intent and hands the
 * model's route legs to ExpenseSfcDetailAdapter. initView, called from onCreate, does all the
 * work.
 */
package com.melratix.sanfmcg.activity.expense;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.ExpenseSfcDetailAdapter;
import com.melratix.sanfmcg.databinding.ActivityExpenseSfcDataBinding;
import com.melratix.sanfmcg.model.NewExpenseReportModel;

import java.util.ArrayList;

/**
 * One day of an SFC expense claim, opened from a row of ExpenseSfcDataAdapter with the row's
 * model in the extra "expenseReportModel": the day's work type, travel mode, place types,
 * kilometres, fare, allowance and total, and one line per route leg (ExpenseSfcDetailAdapter).
 * Everything was worked out by the list screen; nothing is loaded here.
 */
public class ExpenseSfcDataActivity extends AppCompatActivity {
    ActivityExpenseSfcDataBinding binding;
    NewExpenseReportModel expenseReportModel;
    /**
     * Copy target for the model's legs; the adapter is given this list, not the model's own.
     */
    ArrayList<NewExpenseReportModel.sfcRouteModel> routeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExpenseSfcDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public void initView() {
        binding.llToolbar.menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.llToolbar.ibHome.setVisibility(View.GONE);
        binding.llToolbar.tvTitle.setText("Expense Details SFC");
        binding.llToolbar.menubtn.setOnClickListener(v -> onBackPressed());

        // The extra must be present and of this type, because every line below reads from the
        // model without a null check.
        expenseReportModel = (NewExpenseReportModel) getIntent().getSerializableExtra("expenseReportModel");

        binding.tvExpenseDate.setText(expenseReportModel.getDate());
        binding.tvExpenseStatus.setText(expenseReportModel.getExp_Status());
        binding.tvWorkType.setText(expenseReportModel.getWork_typ());
        binding.tvModeOfTravel.setText(expenseReportModel.getMot());
        binding.tvPlaceType.setText(expenseReportModel.getTotalPlaceType());
        // This valueOf is the private helper, not String.valueOf, which would print a null
        // kilometre count as the text "null".
        binding.tvDistanceKm.setText(valueOf(expenseReportModel.getTotalKilometer()));
        // Return kilometres, allowance and the amounts are already strings and go straight to the
        // views.
        binding.tvReturnKm.setText(expenseReportModel.getReturnkm());
        binding.tvFare.setText(valueOf(expenseReportModel.getSfcFareAmount()));
        binding.tvAmount.setText(expenseReportModel.getdAmount());
        binding.tvDAdditionalAmount.setText(expenseReportModel.getDAdditionalAmnt());
        binding.tvTotalAmount.setText(expenseReportModel.getTotalAmount());

        // A day marked "Not Claimed" has an empty leg list; a model built elsewhere may have none.
        if (expenseReportModel.getSfcRouteList() != null) {
            routeList.addAll(expenseReportModel.getSfcRouteList());
        }
        // A vertical, non-reversed list, one row per leg in the order the model holds them.
        binding.rvExpenseData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvExpenseData.setAdapter(new ExpenseSfcDetailAdapter(this, routeList));
    }

    /**
     * Kilometres and fare are boxed and stay null on days without them; those show empty.
     */
    private String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
