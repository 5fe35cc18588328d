/*
 * Read-only list of batch lines for a report, one row per BatchModel showing product name, batch
 * number, quantity and the manufacture and expiry dates. Rows are filled only from the list passed
 * in, with no click handlers or callbacks.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.BatchModel;

import java.util.List;

public class BatchDetailReportAdapter extends RecyclerView.Adapter<BatchDetailReportAdapter.MyViewHolder> {

    List<BatchModel> mDate;
    Context context;
    String flag = "";

    public BatchDetailReportAdapter(Context context, List<BatchModel> mDate) {
        this.context = context;
        this.mDate = mDate;

    }

    @NonNull
    @Override
    public BatchDetailReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_view_report, null, false);
        BatchDetailReportAdapter.MyViewHolder holder = new BatchDetailReportAdapter.MyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BatchDetailReportAdapter.MyViewHolder holder, int position) {
        // Any exception while filling a row is caught and dropped, so a failing item leaves the
        // row's earlier text in place instead of stopping the list.
        try {
            BatchModel batchdetail = mDate.get(position);

            holder.productname.setText(batchdetail.getProduct_detail_name());
            holder.tv_batch_no.setText(batchdetail.getBatchNo());
            // Converted to String because TextView.setText(int) would treat the number as a string
            // resource id.
            holder.tv_batch_qty.setText(String.valueOf(batchdetail.getBatchQty()));
            holder.tv_mfg_date.setText(batchdetail.getMFGDate());
            holder.tv_exp_date.setText(batchdetail.getExpDate());


        } catch (Exception er) {

        }
    }

    @Override
    public int getItemCount() {
        return mDate.size();
    }

    /**
     * Holds the row's text views, found once when the row is created, so binding does no view
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productname, tv_batch_no, tv_batch_qty, tv_mfg_date, tv_exp_date;
        LinearLayout llUom, llTot, llPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productname = itemView.findViewById(R.id.tv_product_name);
            tv_batch_no = itemView.findViewById(R.id.tv_batch_no);
            tv_batch_qty = itemView.findViewById(R.id.tv_batch_qty);
            tv_mfg_date = itemView.findViewById(R.id.tv_mfg_date);
            tv_exp_date = itemView.findViewById(R.id.tv_exp_date);
        }
    }
}
