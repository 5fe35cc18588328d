/*
 * Shows one row per DetailRouteDistModel with its territory and distributor name. Each row nests a
 * vertical RecyclerView that lists that group's order detail models through
 * OrderDetailsReportAdapter. The row count comes only from routeStockistList, so that list must be
 * non-null, whether it was passed to the constructor or to setRtStkReportActivityList.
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
import com.melratix.sanfmcg.model.DetailRouteDistModel;
import com.melratix.sanfmcg.model.OrderDetailReportModel;
import com.melratix.sanfmcg.model.OrderItemModel;

import java.util.List;

public class RouteStockistAdapter extends RecyclerView.Adapter<RouteStockistAdapter.MyViewHolder> {

    Context context;
    List<OrderDetailReportModel> reportActivityList,filterList;
    List<OrderItemModel> models;
    OrderDetailsReportAdapter orderDetailsReportAdapter;
    List<DetailRouteDistModel> routeStockistList;

    public RouteStockistAdapter(Context context, List<OrderDetailReportModel> reportActivityList,List<DetailRouteDistModel> routeStockistList) {
        this.context = context;
        this.reportActivityList = reportActivityList;
        this.routeStockistList=routeStockistList;
    }


    /**
     * Swaps all three lists together and calls notifyDataSetChanged, so every visible row is
     * rebound, including its nested list.
     */
    public void setRtStkReportActivityList(List<OrderDetailReportModel> reportActivityList,List<OrderItemModel> models,List<DetailRouteDistModel> routeStockistList){
        this.reportActivityList  = reportActivityList;
        this.models = models;
        this.routeStockistList = routeStockistList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nester_retailer_product_mod, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_route.setText(routeStockistList.get(position).getTerritory());
        holder.tv_stockist.setText(routeStockistList.get(position).getDistributorName());
        // Each bind builds a fresh nested adapter and layout manager, so a recycled row never
        // keeps the previous group's items. The field holds only the adapter from the latest bind.
        orderDetailsReportAdapter = new OrderDetailsReportAdapter(context,routeStockistList.get(position).getOrderDetailReportModelList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        holder.rv_item_nested.setLayoutManager(layoutManager);
        holder.rv_item_nested.setAdapter(orderDetailsReportAdapter);
    }

    @Override
    public int getItemCount() {
        return routeStockistList.size();
    }

    /**
     * Holds the row's two labels and its nested RecyclerView, looked up once from
     * item_nester_retailer_product_mod.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_item_nested;
        TextView tv_route,tv_stockist;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rv_item_nested = itemView.findViewById(R.id.rv_item_nested);
            tv_route = itemView.findViewById(R.id.tv_route);
            tv_stockist = itemView.findViewById(R.id.tv_stockist);
        }
    }

}
