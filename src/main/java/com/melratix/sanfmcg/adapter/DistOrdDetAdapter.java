/*
 * Binds SecOrderDetModel rows into ItemDisOrdDetailBinding cards, using one date and one typ that
 * the caller sets before binding and that apply to every row. typ picks one of two groups of
 * views, and on each bind the other group is set GONE, because holders are reused across rows.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemDisOrdDetailBinding;
import com.melratix.sanfmcg.model.SecOrderDetModel;

import java.util.ArrayList;

/**
 * Orders of one distributor (typ 1, or 3 for a super stockist: order number, supplier, value and
 * status) or of one sub-ordinate's secondary orders (any other typ: order number, retailer with
 * its address and phone, value), for the date the report was opened for.
 */
public class DistOrdDetAdapter extends RecyclerView.Adapter<DistOrdDetAdapter.ViewHolder> {
    ArrayList<SecOrderDetModel> orderDetModelList;
    Context context;
    /**
     * When the date is null or empty, only the order number is shown.
     */
    String date = "";
    int typ = 0;

    public DistOrdDetAdapter(ArrayList<SecOrderDetModel> orderDetModelList, Context context) {
        this.orderDetModelList = orderDetModelList;
        this.context = context;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    /**
     * Only replaces the reference and does not redraw, so the caller must notify the adapter
     * afterwards.
     */
    public void setOrderDetModelList(ArrayList<SecOrderDetModel> orderDetModelList) {
        this.orderDetModelList = orderDetModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDisOrdDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SecOrderDetModel model = orderDetModelList.get(position);
        ItemDisOrdDetailBinding binding = holder.binding;
        // For example, order "ORD12" with date "D" shows "ORD12 (D)", while an empty date shows
        // just "ORD12".
        binding.tvOrderId.setText(date == null || date.isEmpty() ? model.getOrder_No() : model.getOrder_No() + " (" + date + ")");
        binding.tvOrderValue.setText(model.getOrder_Value());
        // Both branches set the visibility of all five views, so a recycled holder never keeps the
        // other layout's fields showing.
        if (typ == 1 || typ == 3) {
            binding.tvOrderTo.setVisibility(View.VISIBLE);
            binding.tvOrdSts.setVisibility(View.VISIBLE);
            binding.tvOrderTo.setText(model.getSup_Name());
            binding.tvOrdSts.setText(model.getOrdStatus());
            binding.tvSubName.setVisibility(View.GONE);
            binding.tvSubAddr.setVisibility(View.GONE);
            binding.tvSubMob.setVisibility(View.GONE);
        } else {
            binding.tvOrderTo.setVisibility(View.GONE);
            binding.tvOrdSts.setVisibility(View.GONE);
            binding.tvSubName.setVisibility(View.VISIBLE);
            binding.tvSubAddr.setVisibility(View.VISIBLE);
            binding.tvSubMob.setVisibility(View.VISIBLE);
            // In the sub-ordinate layout, the supplier fields of the model carry the retailer's
            // name, address and phone.
            binding.tvSubName.setText(model.getSup_Name());
            binding.tvSubAddr.setText(model.getSup_Addr());
            binding.tvSubMob.setText(model.getSup_mob());
        }
    }

    @Override
    public int getItemCount() {
        // The list must be set, not null, before the adapter is attached.
        return orderDetModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDisOrdDetailBinding binding;

        public ViewHolder(@NonNull ItemDisOrdDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
