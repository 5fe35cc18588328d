/*
 * Binds one day's group rows in the monthly group-wise report. Each row that starts a new group is
 * numbered; rows that repeat the group above them have their number and name blanked. The running
 * number lives in the static Constant.GroupReportSerialNo, which any list bound by this adapter
 * reads and advances. The first row of each group shows an icon that opens
 * DetailingSlideWiseDayReport for that transaction, group and date. A divider is drawn only where
 * the next row starts a new group.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.model.DetailingGroupWiseMonthlyReportChildModel;
import com.melratix.sanfmcg.detailing.reports.DetailingSlideWiseDayReport;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;

public class DetailingGroupWiseMonthlyReportChildAdapter extends RecyclerView.Adapter<DetailingGroupWiseMonthlyReportChildAdapter.MyViewHolder> {

    /**
     * Rows for one date; getRepeatedGroupCodeFlag is 1 on a row that continues the group of the
     * row above it and 0 on a row that starts a new one.
     */
    ArrayList<DetailingGroupWiseMonthlyReportChildModel> MonthlyChildRptList;
    public Activity MonthlyPresentationReport;
    Context Context;

    public DetailingGroupWiseMonthlyReportChildAdapter(ArrayList<DetailingGroupWiseMonthlyReportChildModel> monthlyChildRptList, Activity monthlyPresentationReport, android.content.Context context) {
        MonthlyChildRptList = monthlyChildRptList;
        MonthlyPresentationReport = monthlyPresentationReport;
        Context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_wise_monthly_child_rpt, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        DetailingGroupWiseMonthlyReportChildModel list = MonthlyChildRptList.get(position);

        // Position 0 always shows its number, name and icon, and prints the counter without
        // advancing it, so its number is whatever the counter holds when this list is bound.
        if (position == 0) {

            holder.tv_slno.setText(String.valueOf(Constant.GroupReportSerialNo));
            holder.tv_group_name.setText(list.getGroupName());
            holder.tv_startdate.setText(list.getGPStartTime());
            holder.tv_enddate.setText(list.getGPEndTime());
            holder.tv_totaltime.setText(list.getGPSpendTime());
            holder.iv_slideview.setVisibility(View.VISIBLE);

        } else {

            // A repeated row keeps only its times; the icon is made INVISIBLE rather than GONE, so
            // it still takes up its space in the row.
            if (list.getRepeatedGroupCodeFlag() == 1) {

                holder.tv_slno.setText("");
                holder.tv_group_name.setText("");
                holder.tv_startdate.setText(list.getGPStartTime());
                holder.tv_enddate.setText(list.getGPEndTime());
                holder.tv_totaltime.setText(list.getGPSpendTime());
                holder.iv_slideview.setVisibility(View.INVISIBLE);

            } else {

                // The counter advances on every bind of such a row, including a rebind after
                // scrolling. Example: counter 3 with flags 0, 1, 0 gives the numbers 3, blank, 4.
                ++Constant.GroupReportSerialNo;

                holder.tv_slno.setText(String.valueOf(Constant.GroupReportSerialNo));
                holder.tv_group_name.setText(list.getGroupName());
                holder.tv_startdate.setText(list.getGPStartTime());
                holder.tv_enddate.setText(list.getGPEndTime());
                holder.tv_totaltime.setText(list.getGPSpendTime());
                holder.iv_slideview.setVisibility(View.VISIBLE);
            }
        }

        // The divider below a row appears only when the next row starts a new group, so a group's
        // rows stay together; the last row never gets one.
        if (MonthlyChildRptList.size() - 1 != position) {

            if (MonthlyChildRptList.get(position + 1).getRepeatedGroupCodeFlag() == 0) {

                holder.v_line.setVisibility(View.VISIBLE);
            } else {

                holder.v_line.setVisibility(View.GONE);
            }
        }

        if (MonthlyChildRptList.size() - 1 == position) {

            holder.v_line.setVisibility(View.GONE);
        }

        // The listener captures this row's model. FLAG_ACTIVITY_NEW_TASK is set because the start
        // goes through the stored Context, which need not be an activity.
        holder.iv_slideview.setOnClickListener(v -> {

            Intent i = new Intent(Context, DetailingSlideWiseDayReport.class);
            i.putExtra("TransDG_SlNo", list.getTransDG_SlNo());
            i.putExtra("GroupID", list.getGroupID());
            i.putExtra("Date", list.getActivityDate());
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context.startActivity(i);
        });
    }

    @Override
    public int getItemCount() {

        return MonthlyChildRptList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_slno;
        public TextView tv_group_name;
        public TextView tv_startdate;
        public TextView tv_enddate;
        public TextView tv_totaltime;
        public ImageView iv_slideview;
        public View v_line;

        public MyViewHolder(View view) {
            super(view);

            tv_slno = view.findViewById(R.id.tv_slno);
            tv_group_name = view.findViewById(R.id.tv_group_name);
            tv_startdate = view.findViewById(R.id.tv_startdate);
            tv_enddate = view.findViewById(R.id.tv_enddate);
            tv_totaltime = view.findViewById(R.id.tv_totaltime);
            iv_slideview = view.findViewById(R.id.iv_slideview);
            v_line = view.findViewById(R.id.v_line);
        }
    }
}
