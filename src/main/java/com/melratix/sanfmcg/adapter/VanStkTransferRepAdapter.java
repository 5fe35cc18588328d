/*
 * Shows a read-only list of products for a van stock transfer report. Each row gives the product
 * name, its quantity, piece quantity and old total quantity in the case, piece and total columns.
 * The list is held by reference, and setLedgeList replaces it and rebinds every row.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

public class VanStkTransferRepAdapter extends  RecyclerView.Adapter<VanStkTransferRepAdapter.MyViewHolder>
{
    Context context;
    List<CategoryModel.ProductModel> ledgeList;


    /**
     * Takes a raw List, so its elements are not type-checked here; an element that is not a
     * ProductModel fails with ClassCastException only when onBindViewHolder reads it.
     */
    public VanStkTransferRepAdapter(Context context, List ledgeList) {
        this.context = context;
        this.ledgeList = ledgeList;

    }

    public void setLedgeList(List<CategoryModel.ProductModel> ledgeList) {
        this.ledgeList = ledgeList;
        notifyDataSetChanged();

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vanstock_transfer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvproductName.setText(ledgeList.get(position).getName());
        // Numbers go through String.valueOf because passing an int to setText would be read as a
        // string resource id.
        holder.tvCase.setText(String.valueOf(ledgeList.get(position).getQuantity()));
        holder.tvPiece.setText(String.valueOf(ledgeList.get(position).getPieceQty()));
        holder.tvTotal.setText(String.valueOf(ledgeList.get(position).getOld_total_qty()));

    }
    @Override
    public int getItemCount() {
        return ledgeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvproductName,tvCase,tvPiece,tvTotal;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvproductName= itemView.findViewById(R.id.detail_name);
            tvCase= itemView.findViewById(R.id.tvCase);
            tvPiece= itemView.findViewById(R.id.tvPiece);
            tvTotal= itemView.findViewById(R.id.tvTotal);
        }
    }
}
