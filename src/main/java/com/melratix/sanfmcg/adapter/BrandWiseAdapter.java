/*
 * Lists brand-wise effective call counts, one row per DayReportModel.Brndwise showing the brand
 * name and its retail count. The data can be swapped later through updateData, which replaces the
 * list and redraws every row.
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
import com.melratix.sanfmcg.model.DayReportModel;

import java.util.List;

public class BrandWiseAdapter extends RecyclerView.Adapter<BrandWiseAdapter.BrandWiseViewHolder> {
    private static final String TAG = "BrandWiseAdapter";
    private List<DayReportModel.Brndwise> selectionItemList;
    private Context context;

    public BrandWiseAdapter(List<DayReportModel.Brndwise> list, Context context) {
        this.context = context;
        this.selectionItemList = list;
    }

    @NonNull
    @Override
    public BrandWiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brandwise_effec_calls, parent, false);
        BrandWiseAdapter.BrandWiseViewHolder holder = new BrandWiseAdapter.BrandWiseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BrandWiseViewHolder holder, int position) {
        DayReportModel.Brndwise selectionItem = selectionItemList.get(position);
        holder.tv_item_name.setText(selectionItem.getProductBrdName());
        // Converted to String because setText(int) would look the number up as a string resource
        // id.
        holder.tv_item_count.setText(String.valueOf(selectionItem.getRetailCount()));

    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }


    /**
     * Keeps the passed list itself rather than a copy, so later changes by the caller show up at
     * the next bind; notifyDataSetChanged rebinds all rows because no diff is computed.
     */
    public void updateData(List<DayReportModel.Brndwise> data) {
        this.selectionItemList = data;
        notifyDataSetChanged();
    }


    /**
     * Finds the name and count views once for each inflated row.
     */
    class BrandWiseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name, tv_item_count;

        BrandWiseViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_count = itemView.findViewById(R.id.tv_item_count);
        }

    }
}
