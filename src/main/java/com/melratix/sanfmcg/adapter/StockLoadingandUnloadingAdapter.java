/*
 * Lists one row per StockModel with its product name and its case, total and piece quantities;
 * StockLoadingTimeAdapter uses it as the inner list of each time group. It only displays data and
 * has no click handlers or update methods.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.StockModel;

import java.util.ArrayList;
import java.util.List;

public class StockLoadingandUnloadingAdapter extends RecyclerView.Adapter<StockLoadingandUnloadingAdapter.MyViewHolder> {
    List<StockModel> stockList = new ArrayList<>();
    Context context;

    /**
     * Keeps the list passed in, which StockLoadingTimeAdapter takes from getstockFinalList of one
     * time group.
     */
    public StockLoadingandUnloadingAdapter(Context context, List<StockModel> stockList) {
        this.context = context;
        this.stockList = stockList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stockloading_unloading,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockLoadingandUnloadingAdapter.MyViewHolder holder, int position) {
        holder.productName.setText(stockList.get(position).getProduct_name());
        // Quantities go through String.valueOf so that setText receives text; an int passed
        // straight to setText would be treated as a string resource id.
        holder.tvCaseQty.setText(String.valueOf(stockList.get(position).getCaseQty()));
        holder.tvTotalQty.setText(String.valueOf(stockList.get(position).getTotalqty()));
        holder.tvPiceQty.setText(String.valueOf(stockList.get(position).getPiceQty()));

    }

    @Override
    public int getItemCount() {
        return stockList.size();
    }

    /**
     * Holds the product name and the three quantity text views from item_stockloading_unloading.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView productName,tvCaseQty,tvTotalQty,tvPiceQty;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productName= itemView.findViewById(R.id.tv_product_name);
            tvCaseQty = itemView.findViewById(R.id.tv_caseQty);
            tvTotalQty = itemView.findViewById(R.id.tv_totalqty);
            tvPiceQty = itemView.findViewById(R.id.tv_piceQty);

        }
    }
}
