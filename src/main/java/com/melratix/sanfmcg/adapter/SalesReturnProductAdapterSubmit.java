/*
 * Binds the same row layout as SalesReturnProductAdapter but only displays each model. It never
 * changes the models, hides the plus and minus buttons, and sets no handler on the type selector,
 * so nothing in a row can be changed. Values are shown as stored, with prices and amounts in 0.00
 * form, and there is no total callback here.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.SalesReturnProductItemTwoBinding;
import com.melratix.sanfmcg.model.SalesReturnProductModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Read-only review of the lines chosen for return, shown before the return is submitted.
 */
public class SalesReturnProductAdapterSubmit extends RecyclerView.Adapter<SalesReturnProductAdapterSubmit.ViewHolder> {
    Context context;
    ArrayList<SalesReturnProductModel> list;

    public SalesReturnProductAdapterSubmit(Context context, ArrayList<SalesReturnProductModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SalesReturnProductItemTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesReturnProductModel model = list.get(position);
        // For example, a return amount of 360 shows as 360.00.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        holder.binding.ProductName.setText(model.getProduct_Name());
        holder.binding.MatCode.setText(model.getSale_Erp_Code());
        holder.binding.MRP.setText(decimalFormat.format(model.getMRP()));
        holder.binding.Rate.setText(decimalFormat.format(model.getPrice()));
        holder.binding.UOM.setText(model.getUOM());
        holder.binding.retUOM.setText(model.getUOM());
        holder.binding.invQty.setText(String.valueOf(model.getInvQty()));
        holder.binding.retQty.setText(String.valueOf(model.getRetQty()));
        holder.binding.retAmount.setText(decimalFormat.format(model.getRetAmount()));
        // Shown as stored; this list does not fill in a missing type.
        holder.binding.tvRetType.setText(model.getReturntype());
        // Hidden on every bind because the shared layout includes them.
        holder.binding.retQtyPlus.setVisibility(View.GONE);
        holder.binding.retQtyMns.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SalesReturnProductItemTwoBinding binding;

        public ViewHolder(@NonNull SalesReturnProductItemTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
