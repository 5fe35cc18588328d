/*
 * Shows a list of LeaveDetailModel entries as item_leave_history rows in a RecyclerView, one row
 * per list element. onCreateViewHolder inflates a row, and the nested holder caches that row's
 * views. onBindViewHolder fills those views from the model at that position, colours the status
 * text by its value, and shows or hides the reason and rejection-reason rows. setDataList swaps in
 * a new list reference and redraws every row.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.LeaveDetailModel;

import java.util.List;

public class LeaveDetailAdapter extends RecyclerView.Adapter<LeaveDetailAdapter.LeaveDetailViewHolder> {

    /**
     * Rows are read straight from this list, so getItemCount and onBindViewHolder see any change
     * the caller makes to it; it must not be null.
     */
    private List<LeaveDetailModel> leaveDetailModelList;
    private final Context context;

    public LeaveDetailAdapter(Context context, List<LeaveDetailModel> leaveDetailModelList) {
        // The cast requires an Activity, and any other Context type throws ClassCastException
        // here. The stored context is used to resolve colours while binding.
        this.context = (Activity) context;
        this.leaveDetailModelList = leaveDetailModelList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataList(List<LeaveDetailModel> leaveDetailModelList) {
        this.leaveDetailModelList = leaveDetailModelList;
        // notifyDataSetChanged rebinds every visible row, since no per-item change information is
        // available.
        notifyDataSetChanged();
    }

    @Override
    public LeaveDetailAdapter.LeaveDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View leaveView = layoutInflater.inflate(R.layout.item_leave_history, parent, false);
        return new LeaveDetailAdapter.LeaveDetailViewHolder(leaveView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final LeaveDetailAdapter.LeaveDetailViewHolder holder, int position) {
        LeaveDetailModel model = leaveDetailModelList.get(position);
        String strStatus = model.getLeave_status();
        holder.status.setText(strStatus);
        // The match is exact and case-sensitive: for example "approved" falls through to the
        // default black, while the visibility check below uses equalsIgnoreCase. strStatus must be
        // non-null, because a switch on a null String throws NullPointerException.
        switch (strStatus) {
            case "Approved":
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.green));
                break;
            case "Rejected":
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case "Pending":
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case "Cancelled":
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.orange));
                break;
            default:
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // The type name is assigned again unconditionally further down, so this guarded call does
        // not decide the final text.
        if (model.getLeave_Type_Name() != null)
            holder.leave_type.setText(model.getLeave_Type_Name());
        holder.tvdate.setText(model.getLeave_Date());
        holder.applied_leave.setText(model.getCreated_Date());
        holder.leave_reason.setText(model.getReason());

        // This visibility is provisional: the rejected-reason check further down sets llt_rejected
        // again, so only that later check decides whether the row shows.
        if (model.getLeave_status().equalsIgnoreCase("Approved")) {
            holder.llt_rejected.setVisibility(View.GONE);
        } else {
            holder.llt_rejected.setVisibility(View.VISIBLE);
            holder.rejected_reason.setText(model.getRejected_Reason());
        }
        // Several fields are set twice in this method from the same model getters, so the repeated
        // calls leave the same values in place.
        holder.tv_no_of_days.setText(model.getNo_of_Days());
        holder.leave_type.setText(model.getLeave_Type_Name());
        holder.tvdate.setText(model.getLeave_Date());
        // The date always renders blue, whatever the status is.
        holder.tvdate.setTextColor(context.getResources().getColor(R.color.blue));
        holder.applied_leave.setText(model.getCreated_Date());
        // Both null and an empty string hide the reason row, so a recycled row never keeps the
        // previous item's reason visible.
        if (model.getReason() != null && !model.getReason().equals("")) {
            holder.llt_reason.setVisibility(View.VISIBLE);
            holder.leave_reason.setText(model.getReason());
        } else {
            holder.llt_reason.setVisibility(View.GONE);
        }
        // The same rule applies to the rejection reason, which overrides the status-based
        // visibility set above.
        if (model.getRejected_Reason() != null && !model.getRejected_Reason().equals("")) {
            holder.llt_rejected.setVisibility(View.VISIBLE);
            holder.rejected_reason.setText(model.getRejected_Reason());
        } else {
            holder.llt_rejected.setVisibility(View.GONE);
        }
        holder.tv_no_of_days.setText(model.getNo_of_Days());
    }

    @Override
    public int getItemCount() {
        return leaveDetailModelList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public static class LeaveDetailViewHolder extends RecyclerView.ViewHolder {

        TextView tvdate, tv_no_of_days, leave_type, status, applied_leave, leave_reason, rejected_reason;
        LinearLayout llt_rejected, llt_reason;

        public LeaveDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvdate = itemView.findViewById(R.id.tv_leave_date);
            tv_no_of_days = itemView.findViewById(R.id.tv_no_of_days);
            leave_type = itemView.findViewById(R.id.tv_leave_type);
            status = itemView.findViewById(R.id.tv_status);
            llt_rejected = itemView.findViewById(R.id.llt_rejected);
            llt_reason = itemView.findViewById(R.id.llt_reason);
            applied_leave = itemView.findViewById(R.id.tv_applied_leave);
            leave_reason = itemView.findViewById(R.id.tv_leave_reason);
            rejected_reason = itemView.findViewById(R.id.tv_rejected_reason);
        }
    }
}
