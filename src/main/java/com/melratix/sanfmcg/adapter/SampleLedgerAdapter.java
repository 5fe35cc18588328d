/*
 * Shows a sample stock ledger in a RecyclerView, one row per SampleLedgerModel. Each row gets the
 * product name and four quantities as text. The adapter holds the caller's list itself, so changes
 * to it show only after a notify call.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemSampleReportBinding;
import com.melratix.sanfmcg.model.SampleLedgerModel;

import java.util.List;

/**
 * Sample stock ledger: per product the opening, top-up, issued and balance quantities.
 */
public class SampleLedgerAdapter extends RecyclerView.Adapter<SampleLedgerAdapter.ViewHolder> {

    Context context;
    List<SampleLedgerModel> stockList;

    public SampleLedgerAdapter(Context context, List<SampleLedgerModel> stockList) {
        this.context = context;
        this.stockList = stockList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates item_sample_report through its view binding with attachToParent false,
        // because RecyclerView attaches the row itself.
        return new ViewHolder(ItemSampleReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SampleLedgerModel model = stockList.get(position);
        holder.binding.tvProductName.setText(model.getProdName());
        // String.valueOf gives text whatever the quantity type is; a bare int passed to setText
        // would be read as a string resource id.
        holder.binding.tvOpeningqty.setText(String.valueOf(model.getOpeningQty()));
        holder.binding.tvTopupqty.setText(String.valueOf(model.getTopup()));
        holder.binding.tvIssuedqty.setText(String.valueOf(model.getIssuedQty()));
        holder.binding.tvBalanceQty.setText(String.valueOf(model.getBalance()));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size at each call; a null list would throw here.
        return stockList.size();
    }

    /**
     * Keeps the binding so each bind reaches the row's views without a lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSampleReportBinding binding;

        ViewHolder(ItemSampleReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
