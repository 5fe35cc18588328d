/*
 * Binds one NewExpenseReportModel per card. The list starts empty, so getItemCount is 0 until
 * NewExpenseReport supplies data. Each bind sets every field, including the sign of the additional
 * amount and whether the rejection block is shown, so recycled cards carry nothing over from
 * another day.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemExpenseReportCardBinding;
import com.melratix.sanfmcg.model.NewExpenseReportModel;

import java.util.ArrayList;

/**
 * One card per day of the new expense report: work type and place, travel (from/to, mode,
 * distance, fare), allowance, additional and hotel amounts, the day's total and its approval
 * status, with the rejection remarks of a rejected day. The screen keeps one instance and hands
 * it each new list through NewExpenseReport.
 */
public class NewExpenseReportAdapter extends RecyclerView.Adapter<NewExpenseReportAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so the adapter can be attached before any data arrives.
     */
    ArrayList<NewExpenseReportModel> expenseReportList = new ArrayList<>();
    Context context;

    /**
     * This is a regular method, not a constructor. It replaces the list and context and then
     * redraws the whole list.
     */
    public void NewExpenseReport(ArrayList<NewExpenseReportModel> expenseReportList, Context context) {
        this.expenseReportList = expenseReportList;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemExpenseReportCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemExpenseReportCardBinding b = holder.binding;
        NewExpenseReportModel model = expenseReportList.get(position);
        b.date.setText(model.getDate());
        b.workType.setText(model.getWork_typ());
        b.workPlace.setText(model.getWork_place());
        b.fromPlace.setText(model.getFrom_place());
        b.toPlace.setText(model.getTo_place());
        b.travelMode.setText(model.getMot());
        b.distance.setText(model.getDistance());
        b.fare.setText(model.getFare());
        b.daType.setText(model.getDa_type());
        b.daExpense.setText(model.getDa_expense());
        b.amount.setText(model.getAmount());
        // The screen subtracts the additional amount unless DailyAddDeduct is "ADD" or empty.
        String addDeduct = model.getDailyAddDeduct();
        // A null amount becomes empty text, so the card never shows "null" or "-null".
        String additional = model.getDAdditionalAmnt() != null ? model.getDAdditionalAmnt() : "";
        // For example, with amount "150", a DailyAddDeduct of "ADD", empty or null shows "150",
        // and any other value shows "-150".
        b.DAdditionalAmount.setText(addDeduct != null && !addDeduct.equals("ADD") && !addDeduct.equals("") ? "-" + additional : additional);
        b.hotelBillAmount.setText(model.getHotel_amount());
        b.totAmount.setText(model.getTot_amount());
        b.remarks.setText(model.getRemarks());
        b.expStatus.setText(model.getExp_Status());
        // The match is exact and case-sensitive. Calling equals on the literal keeps a null status
        // from throwing.
        if ("Rejected".equals(model.getExp_Status())) {
            b.llRejRemarks.setVisibility(View.VISIBLE);
            b.expRejRemarks.setText(model.getRej_remarks());
        } else {
            b.llRejRemarks.setVisibility(View.GONE);
        }
        // The separator is hidden only on the last card; with three days, position 2 has none.
        b.lineView.setVisibility(position == expenseReportList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return expenseReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemExpenseReportCardBinding binding;

        ViewHolder(ItemExpenseReportCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
