/*
 * Read-only list of POP materials. Each row shows the name and three numbers taken straight from
 * the model (sQty, SaleQty and StockQty), with no arithmetic between them. The adapter holds the
 * caller's list and has no filter or input handling.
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
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.PopMaterialModel;

import java.util.ArrayList;
import java.util.List;

public class OutletStockViewAdapter extends RecyclerView.Adapter<OutletStockViewAdapter.MyViewHolder> {
    Context context;
    List<PopMaterialModel> popMaterialModelList = new ArrayList<>();

    public OutletStockViewAdapter(Context context, List<PopMaterialModel> popMaterialModelList) {
        this.context = context;
        this.popMaterialModelList = popMaterialModelList;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged for the
     * rows to redraw.
     */
    public void setPopStockList(List<PopMaterialModel> popMaterialModelList)
    {
        this.popMaterialModelList = popMaterialModelList;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stock_view, parent, false);
        return new OutletStockViewAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutletStockViewAdapter.MyViewHolder holder, int position) {
        PopMaterialModel popMaterialModel = popMaterialModelList.get(position);
        holder.tv_name.setText(popMaterialModel.getPOP_Name());
        // Each number is turned into text by concatenation, because an int passed straight to
        // setText would be read as a string resource id.
        holder.tv_stock.setText(popMaterialModel.getsQty()+"");
        holder.tv_sale.setText(popMaterialModel.getSaleQty()+"");
        int op = popMaterialModel.getsQty();
        int cl = popMaterialModel.getSaleQty();
        holder.tv_current_stock.setText(popMaterialModel.getStockQty()+"");
    }

    @Override
    public int getItemCount() {
        // Logs the list size on every call, and RecyclerView asks for the count often during
        // layout.
        SanSalesApplication.printUsrLog("qaa","aaa"+popMaterialModelList.size());
        return popMaterialModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_stock,tv_sale,tv_current_stock;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_pname);
            tv_stock = itemView.findViewById(R.id.tv_pstock);
            tv_sale = itemView.findViewById(R.id.tv_psale);
            tv_current_stock = itemView.findViewById(R.id.tv_pcrntstock);
        }
    }
}
