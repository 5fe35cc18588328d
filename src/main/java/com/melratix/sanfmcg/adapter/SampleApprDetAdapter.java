/*
 * Binds a list of SampleGRNProductsModel to simple two-text rows. filterList replaces the shown
 * list with the one given, such as a search result, and redraws every row. The adapter keeps no
 * copy of the full list, so the caller must keep it to restore all rows.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SampleGRNProductsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only rows of a sample GRN waiting for approval: product name and the quantity received.
 * The approver only approves or rejects the whole GRN, so nothing here is editable.
 */
public class SampleApprDetAdapter extends RecyclerView.Adapter<SampleApprDetAdapter.MyViewHolder> {

    Context context;
    List<SampleGRNProductsModel> Sampleprodlist;

    public SampleApprDetAdapter(Context context, List<SampleGRNProductsModel> Sampleprodlist) {
        this.context = context;
        this.Sampleprodlist = Sampleprodlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_samplegrnview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SampleGRNProductsModel product = Sampleprodlist.get(position);
        holder.tvproductName.setText(product.getName());
        // The unit is shown beside the quantity when the server sends one.
        String uom = product.getUom_name() == null ? "" : product.getUom_name();
        // For example, quantity 12 with unit Box shows "12 Box"; with no unit it shows just "12".
        holder.tv_qty.setText(uom.isEmpty() ? String.valueOf(product.getQty()) : product.getQty() + " " + uom);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after filterList it gives the filtered size.
        return Sampleprodlist.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filterList(ArrayList<SampleGRNProductsModel> filteredList) {
        // The given list is used by reference, not copied.
        Sampleprodlist = filteredList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvproductName, tv_qty;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvproductName = itemView.findViewById(R.id.tv_product_name);
            tv_qty = itemView.findViewById(R.id.tv_qty);
        }
    }
}
