/*
 * Shows a list of orders in which each row holds its own nested RecyclerView. For every order, the
 * bind step builds a SectionedRecyclerViewAdapter with one ReportSectionAdapter. That section is
 * fed from the order's fields plus the report type and productive-calls flag given to the
 * constructor. updateData swaps in a new list and rebinds all rows.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderDetailsModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class ReportNestedAdapter extends RecyclerView.Adapter<ReportNestedAdapter.ReportNestedViewHolder> {
    private static final String TAG = "ReportNestedAdapter";
    
  /**
   * Replaced as a whole by updateData; rows read it only by position.
   */
  private   List<OrderDetailsModel> selectionItemList;

    private Context context;
    /**
     * When this is true and an order's isHideContainer is also true, that order's row shows no
     * nested list.
     */
    private boolean isProductiveCalls;
    int reportType;
    public ReportNestedAdapter(List<OrderDetailsModel> selectionItemList, Context context, boolean isProductiveCalls,int reportType) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.isProductiveCalls=isProductiveCalls;
        this.reportType = reportType;
    }

    @Override
    public ReportNestedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nester_retailer_product, parent, false);
        return new ReportNestedViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ReportNestedViewHolder holder, int position) {

            OrderDetailsModel itemBeat = selectionItemList.get(position);
            // Hidden containers of productive calls get no nested list
            if (isProductiveCalls&&itemBeat.isHideContainer()){
                // Clearing the adapter matters because rows are recycled: without it, a hidden
                // order would keep the nested list of whichever order used the view before.
                holder.rv_item_nested.setAdapter(null);

            }
            else {

            // A new section adapter is built on every bind, holding one section for this order.
            // The title is the 1-based row number and the retailer name, so position 0 gives "1. "
            // followed by that name.
            SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
            sectionAdapter.addSection(new ReportSectionAdapter(itemBeat.getOrderItemModelList(),(position+1)+". "+itemBeat.getRetailerName(), itemBeat.getRouteName(), itemBeat.getNetAmount(), itemBeat.getRemarks(), context,isProductiveCalls,itemBeat.isHideContainer(),itemBeat.getRetailerAddress(),itemBeat.getAudioName(),itemBeat.getFinalNetAmnt(),itemBeat.getTlDisPercnt(),itemBeat.getTlDisAmt(),reportType,itemBeat.getOredrNo(),itemBeat.getStockistName(),itemBeat.getOrderDate(),itemBeat.getStkMobNo(),itemBeat.getMobNo(),itemBeat.getDistributorName(),itemBeat.getLiters(),itemBeat.getLiters_need(), itemBeat.getSecOrdRemarks(), itemBeat.getStkGst(), itemBeat.getPurposeOfVisit(), itemBeat.getContactPerson(), itemBeat.getContactPersonNumber(), itemBeat.getPoNumber(), itemBeat.getRefundAmount(), itemBeat.getAdvanceAmount(), itemBeat.getCashreceived(), itemBeat.getRetMobNo(), itemBeat.getRejectRemarks()));

            // A fresh vertical layout manager is also set on each bind, before the adapter is
            // attached.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rv_item_nested.setLayoutManager(mLayoutManager);
            holder.rv_item_nested.setAdapter(sectionAdapter);

            }
    }


    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }

    /**
     * Keeps the given list itself as the data and redraws every row.
     */
    public void updateData(List<OrderDetailsModel> productList) {
        selectionItemList = productList;
        notifyDataSetChanged();
    }

    /**
     * Holds only the nested RecyclerView; its layout manager and adapter are set on each bind.
     */
    class ReportNestedViewHolder extends RecyclerView.ViewHolder {

    RecyclerView rv_item_nested;
        ReportNestedViewHolder(View itemView) {
        super(itemView);
            rv_item_nested = itemView.findViewById(R.id.rv_item_nested);
        }
    }
}
