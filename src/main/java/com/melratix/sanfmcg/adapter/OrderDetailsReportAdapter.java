/*
 * An outer list adapter for an order details report in which each row holds its own nested
 * RecyclerView. When a row is bound, its OrderDetailReportModel is unpacked into a single
 * DetailReportSectionAdapter. That section is added to a new SectionedRecyclerViewAdapter and
 * attached to the row's nested list with a vertical layout manager. setReportActivityList swaps in
 * new data and rebinds every row.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderDetailReportModel;
import com.melratix.sanfmcg.model.OrderItemModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class OrderDetailsReportAdapter extends RecyclerView.Adapter<OrderDetailsReportAdapter.MyViewHolder> {
    Context context;
    List<OrderDetailReportModel> reportActivityList;
    List<OrderItemModel> models;

    public OrderDetailsReportAdapter(Context context, List<OrderDetailReportModel> reportActivityList) {
        this.context = context;
        this.reportActivityList = reportActivityList;
    }

    /**
     * Replaces both lists and calls notifyDataSetChanged, so every visible row is rebound against
     * the new report list.
     */
    public void setReportActivityList(List<OrderDetailReportModel> reportActivityList, List<OrderItemModel> models) {
        this.reportActivityList = reportActivityList;
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nester_retailer_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position indexes reportActivityList directly, matching getItemCount, which returns
        // that list's size.
        OrderDetailReportModel orderDetailReportModel = reportActivityList.get(position);
        // A new section adapter is built on every bind, so a recycled row drops the nested content
        // of the order it showed before.
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();

        DetailReportSectionAdapter reatilerAdapter;

        // The title is prefixed with the 1-based row number, so position 0 with name "A" becomes
        // "1. A". The first boolean is true only for the exact string "0", so "0.00" gives false.
        // The second boolean is true when the order has at least one item.
        reatilerAdapter = new DetailReportSectionAdapter(orderDetailReportModel.getOrderItemModelList(),
                (position + 1) + ". " + orderDetailReportModel.getName(), orderDetailReportModel.getAddress(),
                orderDetailReportModel.getOrder_No(),
                orderDetailReportModel.getTerritory(),
                orderDetailReportModel.getOrderValue(),
                orderDetailReportModel.getRemarks(),
                orderDetailReportModel.getAudioName(),
                orderDetailReportModel.getFinalNetAmnt(),
                orderDetailReportModel.getTlDisPercnt(),
                orderDetailReportModel.getTlDisAmt(),
                context,
                orderDetailReportModel.getOrderValue().equals("0"),
                orderDetailReportModel.getOrderItemModelList().size() > 0,
                orderDetailReportModel.getDistributorName(),
                orderDetailReportModel.getOrderDate(),
                orderDetailReportModel.getStkMobNo(), orderDetailReportModel.getMobNo(),
                orderDetailReportModel.getSecOrdRemark(), orderDetailReportModel.getStkGst(),
                orderDetailReportModel.getPurposeOfVisit(),
                orderDetailReportModel.getContactPerson(), orderDetailReportModel.getContactPersonNum(),
                orderDetailReportModel.getPoNumber(), orderDetailReportModel.getRefundAmount(),
                orderDetailReportModel.getAdvanceAmount(), orderDetailReportModel.getCashreceived(),
                orderDetailReportModel.getLiters(), orderDetailReportModel.getRejectRemarks());

        sectionAdapter.addSection(reatilerAdapter);
        // A new vertical, non-reversed layout manager is attached on each bind, alongside the new
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.rv_item_nested.setLayoutManager(layoutManager);
        holder.rv_item_nested.setAdapter(sectionAdapter);
    }

    @Override
    public int getItemCount() {
        return reportActivityList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_item_nested;

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_item_nested = itemView.findViewById(R.id.rv_item_nested);
        }
    }

}
