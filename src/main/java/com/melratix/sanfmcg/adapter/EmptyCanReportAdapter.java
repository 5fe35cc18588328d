/*
 * Binds one EmptyCanReturnReportModel per row, showing its date and four quantities. The list is
 * passed in once and never replaced, so the caller must notify the adapter after changing it.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemCanReportBinding;
import com.melratix.sanfmcg.model.EmptyCanReturnReportModel;

import java.util.List;

/**
 * The rows of one unit in the empty-can report: per date the stock, returned, damaged and balance
 * quantities.
 */
public class EmptyCanReportAdapter extends RecyclerView.Adapter<EmptyCanReportAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference; the adapter has no setter for it.
     */
    List<EmptyCanReturnReportModel> reportList;

    public EmptyCanReportAdapter(Context context, List<EmptyCanReturnReportModel> reportList) {
        this.context = context;
        this.reportList = reportList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCanReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmptyCanReturnReportModel model = reportList.get(position);
        holder.binding.tvDate.setText(model.getDate());
        // String.valueOf passes the quantities as text. If they are numeric, this avoids the
        // setText(int) overload, which would treat the number as a resource id.
        holder.binding.stockQty.setText(String.valueOf(model.getStockQty()));
        holder.binding.tvReturnQty.setText(String.valueOf(model.getReturnQty()));
        holder.binding.tvDamageQty.setText(String.valueOf(model.getDamageQty()));
        holder.binding.tvBalanceQty.setText(String.valueOf(model.getBalance()));
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCanReportBinding binding;

        ViewHolder(ItemCanReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
