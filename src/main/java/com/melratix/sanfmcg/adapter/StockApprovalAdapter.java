/*
 * Shows one card per StockApprovalModel with distributor name, HQ name and submission date, and
 * hands the tapped record to OnApprovalClickListener.onClickCategory. setApprovalList swaps the
 * list and redraws all cards.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnApprovalClickListener;
import com.melratix.sanfmcg.model.StockApprovalModel;

import java.util.List;

public class StockApprovalAdapter extends RecyclerView.Adapter<StockApprovalAdapter.viewHolder> {
    List<StockApprovalModel>approvalList;
    Context context;
    OnApprovalClickListener listener;
    /**
     * The list is held by reference, and every card tap goes to the given listener.
     */
    public StockApprovalAdapter(Context context, List<StockApprovalModel> approvalList, OnApprovalClickListener listener) {
        this.context = context;
        this.approvalList = approvalList;
        this.listener = listener;
    }
    /**
     * Keeps the given list by reference and redraws every card; the tap handlers read this field
     * when tapped, so they see the new list.
     */
    public void setApprovalList(List<StockApprovalModel> approvalList) {
        this.approvalList = approvalList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_approval_list, parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockApprovalAdapter.viewHolder holder, int position) {
        // The record is looked up in approvalList when the card is tapped, using the position
        // captured at bind time.
        holder.cvViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickCategory(approvalList.get(position));
            }
        });
        holder.tvDrName.setText(approvalList.get(position).getDistributor_name());
        holder.tvHqName.setText(approvalList.get(position).getHq_name());
        holder.tvDateTime.setText(approvalList.get(position).getSubmitted_date());

    }

    @Override
    public int getItemCount() {
        return approvalList.size();
    }

    /**
     * Holds the three text views and the card that receives taps from item_stock_approval_list.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView tvHqName,tvDrName, tvDateTime;
        CardView cvViewItem;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvHqName = itemView.findViewById(R.id.tv_hq_name);
            tvDrName = itemView.findViewById(R.id.tv_dr_name);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            cvViewItem = itemView.findViewById(R.id.cv_view);
        }
    }
}
