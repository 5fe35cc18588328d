/*
 * Shows a list of name and amount lines in a RecyclerView. The list starts empty, so no rows are
 * drawn until NewExpenseSummary supplies a list and triggers a full redraw. Each row is bound
 * straight from the model at its position, with the currency symbol from Constant put before the
 * amount.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemExpenseSummaryAdditionalBinding;
import com.melratix.sanfmcg.model.NewExpenseSummaryAddModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;

/**
 * The additional (Type "2") lines of an expense summary: one row per line with its name and
 * amount. Built empty; NewExpenseSummary hands it the lines once the summary has loaded.
 */
public class NewExpenseSummaryAdd extends RecyclerView.Adapter<NewExpenseSummaryAdd.MyViewHolder> {
    Context context;
    /**
     * Starts as an empty list so getItemCount can run, giving 0, before any lines are handed in.
     */
    ArrayList<NewExpenseSummaryAddModel> addModelArrayList = new ArrayList<>();

    /**
     * Keeps the caller's list (not a copy), so later changes to it show on the next refresh.
     */
    public void NewExpenseSummary(ArrayList<NewExpenseSummaryAddModel> addModelArrayList, Context context) {
        this.addModelArrayList = addModelArrayList;
        this.context = context;
        // Redraws every row, since the whole list may have been replaced.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemExpenseSummaryAdditionalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are read from the list by position on every bind, so the caller's list must not
        // shrink without a refresh.
        NewExpenseSummaryAddModel model = addModelArrayList.get(position);
        holder.binding.additionalExpHeader.setText(model.getAdd_det_name());
        // The amount goes in as its own string form right after the symbol, with no rounding or
        // formatting here.
        holder.binding.additionalExpData.setText(Constant.CURRENCY_SYMBOL + model.getAdd_det_amount());
    }

    @Override
    public int getItemCount() {
        return addModelArrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemExpenseSummaryAdditionalBinding binding;

        public MyViewHolder(@NonNull ItemExpenseSummaryAdditionalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
