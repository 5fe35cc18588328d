/*
 * Lists check-in records as report rows showing a name and times, and opens a detail screen for
 * the tapped record. isoutlet picks the screen: 1 opens OutletPopDetailActivity and any other
 * value opens InshopDetailActivity. Both receive the same retailer name, code and serial extras.
 * The list is held by reference and replaced through setPopStockList.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.InshopDetailActivity;
import com.melratix.sanfmcg.activity.report.OutletPopDetailActivity;
import com.melratix.sanfmcg.model.CheckInModel;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OutletReportAdapter extends RecyclerView.Adapter<OutletReportAdapter.MyViewHolder> {

    Context context;
    List<CheckInModel> checkInList = new ArrayList<>();

    String todayDate = "";
    String date = "";
    /**
     * 1 sends taps to OutletPopDetailActivity; any other value sends them to InshopDetailActivity.
     */
    int isoutlet=1;

    public OutletReportAdapter(Context context, List<CheckInModel> checkInList) {
        this.context = context;
        this.checkInList = checkInList;
    }

    public int getIsoutlet() {
        return isoutlet;
    }

    public void setIsoutlet(int isoutlet) {
        this.isoutlet = isoutlet;
    }

    /**
     * Swaps the backing list without notifying, so the caller must call a notify method before the
     * rows change.
     */
    public void setPopStockList(List<CheckInModel> checkInList) {
        this.checkInList = checkInList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_stock,tv_sale,tv_inTime,tv_activity_view;
        LinearLayout ll_parent;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_pname);
            tv_stock = view.findViewById(R.id.tv_pstock);
            tv_sale = view.findViewById(R.id.tv_psale);
            tv_inTime = view.findViewById(R.id.tv_inTime);
            tv_activity_view = view.findViewById(R.id.tv_Activity_view);
            ll_parent = view.findViewById(R.id.ll_parent);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outlet_report_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Recomputed as a yyyy-MM-dd string on every bind.
        todayDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        CheckInModel checkInModel = checkInList.get(position);
        holder.tv_name.setText(checkInModel.getName());
        holder.tv_stock.setText(checkInModel.getcTime());
        // When c_flag is 1, the out-time and in-time cells show a dash instead of values.
        if(checkInModel.getC_flag()==1){
            holder.tv_sale.setText("-");
            holder.tv_inTime.setText("-");
        }else {
            holder.tv_sale.setText(checkInModel.getcTimeOut());
            holder.tv_inTime.setText(checkInModel.getIn_Time());
        }
        // The lambda captures this bind's checkInModel, so a tap opens the record last bound to
        // this row.
        holder.ll_parent.setOnClickListener(view -> {
            if(isoutlet==1) {
                Intent intent = new Intent(context, OutletPopDetailActivity.class);
                // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("retailerName", checkInModel.getName());
                intent.putExtra("retailerCode", checkInModel.getRetailer_Code());
                intent.putExtra("Sl_No", checkInModel.getSl_No());
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, InshopDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("retailerName", checkInModel.getName());
                intent.putExtra("retailerCode", checkInModel.getRetailer_Code());
                intent.putExtra("Sl_No", checkInModel.getSl_No());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.checkInList.size();
    }
}
