/*
 * Binds one NewExpenseReportModel per card for the daily-process report, adding the field-force
 * member's name to each card. The list is fixed at construction and has no setter. The additional
 * amount is shown without any sign handling, and there is no status or rejection block.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemExpenseReportCardDailyBinding;
import com.melratix.sanfmcg.model.NewExpenseReportModel;

import java.util.ArrayList;

/**
 * One card per day of the daily-process expense report (several field-force members): member,
 * work type and place, travel (from/to, mode, distance, fare), allowance, additional and hotel
 * amounts and the day's total.
 */
public class NewExpenseReportDailyAdapter extends RecyclerView.Adapter<NewExpenseReportDailyAdapter.ViewHolder> {

    ArrayList<NewExpenseReportModel> expenseReportList;
    Context context;

    /**
     * Held by reference, so changes made later by the caller need a notify to show.
     */
    public NewExpenseReportDailyAdapter(ArrayList<NewExpenseReportModel> expenseReportList, Context context) {
        this.expenseReportList = expenseReportList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemExpenseReportCardDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemExpenseReportCardDailyBinding b = holder.binding;
        NewExpenseReportModel model = expenseReportList.get(position);
        b.sfName.setText(model.getSf_name());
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
        // The amount is shown as stored; unlike NewExpenseReportAdapter, no "-" is added here for
        // deductions.
        b.DAdditionalAmount.setText(model.getDAdditionalAmnt());
        b.hotelBillAmount.setText(model.getHotel_amount());
        b.totAmount.setText(model.getTot_amount());
        b.remarks.setText(model.getRemarks());
        // The divider line is hidden only under the last card.
        b.lineView.setVisibility(position == expenseReportList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return expenseReportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemExpenseReportCardDailyBinding binding;

        ViewHolder(ItemExpenseReportCardDailyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
