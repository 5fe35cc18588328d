/*
 * Lists target and sales figures per field force member from a list of VanTargetSalesModel. The
 * views of each inflated row are looked up once in MyviewHolder and reused on every bind. Missing
 * figures go through orZero before they are shown.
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
import com.melratix.sanfmcg.model.VanTargetSalesModel;

import java.util.ArrayList;

/**
 * One row per field force member: name, target value, secondary sales and van sales. A figure
 * the server did not send for the member is shown as 0.
 */
public class VanTargetSalesAdapter extends RecyclerView.Adapter<VanTargetSalesAdapter.MyviewHolder> {

    Context context;
    ArrayList<VanTargetSalesModel> modelList;

    public VanTargetSalesAdapter(Context context, ArrayList<VanTargetSalesModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_van_traget_sales without attaching it, since RecyclerView adds the row to
        // the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_van_traget_sales, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        VanTargetSalesModel model = modelList.get(position);
        // A missing name gives a blank cell, unlike the three figures, which fall back to "0".
        holder.tv_sf_name.setText(model.getName() == null ? "" : model.getName());
        holder.tv_target_value.setText(orZero(model.getTarget()));
        holder.tv_sec_sales.setText(orZero(model.getSales()));
        holder.tv_van_sales.setText(orZero(model.getVan_sales()));
    }

    /**
     * Null and "" both become "0"; any other string passes unchanged, including " " or "null". For
     * example "" gives "0" and "1500" stays "1500".
     */
    private String orZero(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Holds the four TextViews found by id when the row view is created, so binding a recycled row
     * does no further lookups.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_sf_name, tv_target_value, tv_sec_sales, tv_van_sales;

        public MyviewHolder(View view) {
            super(view);
            tv_sf_name = view.findViewById(R.id.tv_sf_name);
            tv_target_value = view.findViewById(R.id.tv_target_value);
            tv_sec_sales = view.findViewById(R.id.tv_sec_sales);
            tv_van_sales = view.findViewById(R.id.tv_van_sales);
        }
    }
}
