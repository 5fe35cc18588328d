/*
 * Binds each AttendanceModel to an attendance row: name, phone, work type, distributor, cluster,
 * planned, login and logout times, remarks, and optional order start and end times. Optional
 * fields set visibility in both branches, so recycled rows never keep an earlier row's state. Most
 * optional fields hide only on null, while remarks also hide when empty. Tapping the remarks
 * toggles between two lines and a long expansion.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.AttendanceModel;

import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.MyviewHolder> {

    Context context;
    List<AttendanceModel> attendanceModelList;

    public class MyviewHolder extends RecyclerView.ViewHolder {
        
        TextView tvName, tvMobileNo, tvTime, tvWorktype, tvDistName, tvClstrName;
        TextView startTime, endTime;
        TextView tv_remarks, tv_login_time, tv_logout_time;
        LinearLayout llStartTime, llEndTime, llRemarks;


        public MyviewHolder(final View view) {
            super(view);
            tvName = view.findViewById(R.id.name);
            tvMobileNo = view.findViewById(R.id.mobileNo);
            tvDistName = view.findViewById(R.id.distname);
            tvClstrName = view.findViewById(R.id.clstrnamme);
            tvTime = view.findViewById(R.id.time);
            tvWorktype = view.findViewById(R.id.field_work);
            startTime = view.findViewById(R.id.start_time);
            endTime = view.findViewById(R.id.end_time);
            llStartTime = view.findViewById(R.id.ll_start_time);
            llEndTime = view.findViewById(R.id.ll_end_time);
            tv_remarks = view.findViewById(R.id.remarks);
            llRemarks = view.findViewById(R.id.ll_remarks);
            tv_login_time = view.findViewById(R.id.tv_login_time);
            tv_logout_time = view.findViewById(R.id.tv_log_out_time);



        }
    }


    public AttendanceAdapter(Context context, List<AttendanceModel> attendanceModelList) {
        this.context = context;
        this.attendanceModelList = attendanceModelList;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attendance, parent, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position) {


        String name_s = "";
        // A null name is shown as an empty label.
        if (attendanceModelList.get(position).getSfName() != null) {
            name_s = attendanceModelList.get(position).getSfName();
        }
        holder.tvName.setText(name_s);

        // A non-empty number is wrapped, so "12345" becomes "( PH : 12345 )". An empty string
        // leaves the view visible but blank; only null hides it.
        if (attendanceModelList.get(position).getmOb() != null) {
            String mobiele_no = attendanceModelList.get(position).getmOb();
            if (!mobiele_no.equals(""))
                mobiele_no = "( PH : " + mobiele_no + " )";
            holder.tvMobileNo.setVisibility(View.VISIBLE);
            holder.tvMobileNo.setText(mobiele_no);
        } else {
            holder.tvMobileNo.setVisibility(View.GONE);
        }
        // Work type, distributor and cluster hide only on null; an empty string keeps the view
        // visible with no text.
        if (attendanceModelList.get(position).getWorktypeNameB() != null) {
            holder.tvWorktype.setVisibility(View.VISIBLE);
            holder.tvWorktype.setText(attendanceModelList.get(position).getWorktypeNameB());
        } else {
            holder.tvWorktype.setVisibility(View.GONE);
        }
        if (attendanceModelList.get(position).getDistName() != null) {
            holder.tvDistName.setVisibility(View.VISIBLE);
            holder.tvDistName.setText(attendanceModelList.get(position).getDistName());
        } else {
            holder.tvDistName.setVisibility(View.GONE);
        }
        if (attendanceModelList.get(position).getClstrName() != null) {
            holder.tvClstrName.setVisibility(View.VISIBLE);
            holder.tvClstrName.setText(attendanceModelList.get(position).getClstrName());
        } else {
            holder.tvClstrName.setVisibility(View.GONE);
        }
        String time_t = "";

        if (attendanceModelList.get(position).getPlnTime() != null) {
            time_t = attendanceModelList.get(position).getPlnTime();
        }
        holder.tvTime.setText(time_t);

        String log_out_time = "";
        if (attendanceModelList.get(position).getLogoutTime() != null) {
            log_out_time = attendanceModelList.get(position).getLogoutTime();
        }

        // A logout of "00:00:00" counts as no logout and is shown blank. The login time gets no
        // such check.
        if ("00:00:00".equals(log_out_time)) {
            log_out_time = "";
        }


        holder.tv_logout_time.setText(log_out_time);

        String login_time = "";
        if (attendanceModelList.get(position).getLoginTime() != null) {
            login_time = attendanceModelList.get(position).getLoginTime();
        }
        holder.tv_login_time.setText(login_time);

        // Unlike the fields above, remarks hide for empty text too, and the whole remarks
        // container is hidden, not just the text.
        if (attendanceModelList.get(position).getRemarks() != null
                && !attendanceModelList.get(position).getRemarks().equals("")) {
            holder.llRemarks.setVisibility(View.VISIBLE);
            holder.tv_remarks.setText(attendanceModelList.get(position).getRemarks());
        } else {
            holder.llRemarks.setVisibility(View.GONE);
        }
        // A row showing 2 lines expands to 100. Any other value collapses to 2, so the first tap
        // expands only if the layout starts at 2.
        holder.tv_remarks.setOnClickListener(v -> {
            if (holder.tv_remarks.getMaxLines() == 2)
                holder.tv_remarks.setMaxLines(100);
            else
                holder.tv_remarks.setMaxLines(2);
        });

        // Designation code "2" gets call_preview_text, and every other code, including null, gets
        // call_preview_text2.
        if (attendanceModelList.get(position).getDesigCode() != null && attendanceModelList.get(position).getDesigCode().equals("2")) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.call_preview_text));
        } else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.call_preview_text2));

        }


        // A null start or end time hides its whole container, label included; an empty string
        // still shows it.
        String str_time = attendanceModelList.get(position).getStartOrderTime();
        if (str_time != null) {
            holder.startTime.setText(str_time);
            holder.llStartTime.setVisibility(View.VISIBLE);
        } else {
            holder.llStartTime.setVisibility(View.GONE);
        }
        String endTime = attendanceModelList.get(position).getEndOrderTime();
        if (endTime != null) {
            holder.endTime.setText(endTime);
            holder.llEndTime.setVisibility(View.VISIBLE);
        } else {
            holder.llEndTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return attendanceModelList.size();
    }
}
