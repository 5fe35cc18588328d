/*
 * Shows a list of EodModel rows as customer name and status pairs, using the item_status_summary
 * layout. Each text view is hidden when its value is null. The adapter keeps the caller's list by
 * reference and reads it for both binding and counting. setEodModelList replaces that list and
 * rebinds all rows.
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

public class EodStatusAdapter extends RecyclerView.Adapter<EodStatusAdapter.MyViewHolder> {

    List<EodModel> eodModelList;
    Context context;


    public EodStatusAdapter(Context context, List<EodModel> eodModelList) {
        this.context = context;
        this.eodModelList = eodModelList;
    }

    /**
     * Calling this with null would make the next getItemCount call fail, since that method reads
     * the list's size directly.
     */
    public void setEodModelList(List<EodModel> eodModelList) {
        this.eodModelList = eodModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_status_summary, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EodStatusAdapter.MyViewHolder holder, int position) {
        // VISIBLE and GONE are both set on every bind so that a recycled holder never keeps its
        // previous row's visibility.
        if (eodModelList.get(position).getCustomerName() != null) {
            holder.tv_coustmername.setVisibility(View.VISIBLE);
            holder.tv_coustmername.setText(eodModelList.get(position).getCustomerName());
        } else {
            holder.tv_coustmername.setVisibility(View.GONE);
        }
        // The status text is the Activity value, which comes from the "RetStatus" JSON key.
        if (eodModelList.get(position).getActivity() != null) {
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(eodModelList.get(position).getActivity());
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return eodModelList.size();
    }

    /**
     * The customer name view uses the tv_status_name id, and the status view uses tv_status.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coustmername, tv_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coustmername = itemView.findViewById(R.id.tv_status_name);
            tv_status = itemView.findViewById(R.id.tv_status);

        }
    }
}
