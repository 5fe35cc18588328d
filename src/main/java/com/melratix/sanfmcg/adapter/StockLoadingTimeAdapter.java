/*
 * Shows stock grouped by time. Each outer row prints a StockModel's date and nests a vertical
 * RecyclerView that lists that entry's getstockFinalList through StockLoadingandUnloadingAdapter.
 * setLedgeList replaces the outer list and redraws it.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.StockModel;

import java.util.ArrayList;
import java.util.List;

public class StockLoadingTimeAdapter extends RecyclerView.Adapter<StockLoadingTimeAdapter.MyViewHolder> {

    List<StockModel> stockEkeyList =  new ArrayList<>();
    Context context;
    /**
     * Holds only the inner adapter created by the most recent bind; each row's RecyclerView keeps
     * its own instance.
     */
    StockLoadingandUnloadingAdapter stockLoadingandUnloadingAdapter;
    ArrayList<StockModel> stockList = new ArrayList<>();
    ArrayList<StockModel> finalList = new ArrayList<StockModel>();


    public StockLoadingTimeAdapter(Context context , ArrayList<StockModel> stockEkeyList) {
        this.context = context;
        this.stockEkeyList = stockEkeyList;
    }
    /**
     * Keeps the given list by reference and redraws every row, which rebuilds each nested list.
     */
    public void setLedgeList(ArrayList<StockModel> stockEkeyList) {
        this.stockEkeyList = stockEkeyList;
       notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stockloading_time,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockLoadingTimeAdapter.MyViewHolder holder, int position) {
        holder.tv_time.setText(stockEkeyList.get(position).getDate());
          //setAdapter
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // shows the products of its new position and not those of the one it showed before.
        holder.rv_stock.setLayoutManager(manager);
        stockLoadingandUnloadingAdapter = new StockLoadingandUnloadingAdapter(context, stockEkeyList.get(position).getstockFinalList());
        holder.rv_stock.setAdapter(stockLoadingandUnloadingAdapter);

    }

    @Override
    public int getItemCount() {
        return stockEkeyList.size();
    }

    /**
     * Holds the date text and the nested RecyclerView from item_stockloading_time.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_time;
        RecyclerView rv_stock;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time =  itemView.findViewById(R.id.tv_time);
            rv_stock =  itemView.findViewById(R.id.rv_stock);
        }
    }
}
