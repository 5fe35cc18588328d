/*
 * Binds a list of EodModel rows into RecyclerView items inflated from item_eod_summary_container,
 * each showing product name, category, quantity and value. Any field that is null, or 0 for the
 * numbers, is hidden instead of shown. The adapter keeps the caller's list by reference.
 * setEodModelList swaps that list and rebinds every row, and getItemCount reads its size.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;

import java.util.List;

public class EodAdapter extends RecyclerView.Adapter<EodAdapter.MyViewHolder> {

    /**
     * Both onBindViewHolder and getItemCount read this list, so it must be non-null whenever the
     * RecyclerView lays out or counts items.
     */
    List<EodModel> eodModelList;
    Context context;


    public EodAdapter(Context context, List<EodModel> eodModelList) {
        this.context = context;
        this.eodModelList = eodModelList;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no finer change information is given
     * to the RecyclerView.
     */
    public void setEodModelList(List<EodModel> eodModelList) {
        this.eodModelList = eodModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eod_summary_container, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Each view is set to VISIBLE or GONE on every bind because holders are recycled. Without the
     * VISIBLE branch, a row hidden for one item would stay hidden for the next item bound to it.
     */
    @Override
    public void onBindViewHolder(@NonNull EodAdapter.MyViewHolder holder, int position) {
        if (eodModelList.get(position).getProductName() != null) {
            holder.tv_productname.setVisibility(View.VISIBLE);
            holder.tv_productname.setText(eodModelList.get(position).getProductName());
        } else {
            holder.tv_productname.setVisibility(View.GONE);
        }
        if (eodModelList.get(position).getProductCatName() != null) {
            holder.tv_categoryname.setVisibility(View.VISIBLE);
            holder.tv_categoryname.setText(eodModelList.get(position).getProductCatName());
        } else {
            holder.tv_categoryname.setVisibility(View.GONE);
        }
        // Zero means "absent" here: quantity 12 shows "12", but quantity 0 hides the view rather
        // than showing "0".
        if (eodModelList.get(position).getQuantity() != 0) {
            holder.tv_productqty.setVisibility(View.VISIBLE);
            holder.tv_productqty.setText(String.valueOf(eodModelList.get(position).getQuantity()));
        } else {
            holder.tv_productqty.setVisibility(View.GONE);
        }
        // Only 0 is tested, so a negative value still shows, for example "-50".
        if (eodModelList.get(position).getValue() != 0) {
            holder.tv_producttotal.setVisibility(View.VISIBLE);
            holder.tv_producttotal.setText(String.valueOf(eodModelList.get(position).getValue()));
        } else {
            holder.tv_producttotal.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return eodModelList.size();
    }

    /**
     * The four TextViews are looked up once when the holder is created, so binding does no
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_productname, tv_categoryname, tv_productqty, tv_producttotal;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_productname = itemView.findViewById(R.id.tv_product_name);
            tv_categoryname = itemView.findViewById(R.id.tv_category_name);
            tv_productqty = itemView.findViewById(R.id.tv_product_qty);
            tv_producttotal = itemView.findViewById(R.id.tv_product_total);
        }
    }
}
