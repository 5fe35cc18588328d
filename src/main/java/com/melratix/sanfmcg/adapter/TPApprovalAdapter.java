/*
 * Fills each row of a tour-plan approval list from a TPApprovalModel. The date, work type,
 * objective and POB/SOB text are set on every bind, while the worked-at, retailer, worked-with,
 * joint-work, POB and SOB sections are shown or hidden per row. Multi-value fields arrive joined
 * by "$$" and are shown comma separated. The retailer section also depends on retailerSetup, which
 * each view holder's constructor reloads from the Tp_based_Retailer setup, so onCreateViewHolder
 * has run before the first onBindViewHolder reads it.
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
import com.melratix.sanfmcg.model.TPApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.List;

public class TPApprovalAdapter extends RecyclerView.Adapter<TPApprovalAdapter.TPApprovalViewHolder> {
    Context context;
    List<TPApprovalModel> tpApprovalList;
    DBController dbController;
    /**
     * Written by TPApprovalViewHolder's constructor into this outer field. Only the value 1 lets
     * the retailer section show, and it stays 0 until the first holder is created.
     */
    int retailerSetup = 0;

    /**
     * The list is stored by reference, not copied. getItemCount and onBindViewHolder read it
     * directly.
     */
    public TPApprovalAdapter(Context context, List<TPApprovalModel> tpApprovalList) {
        this.context = context;
        this.tpApprovalList = tpApprovalList;
    }

    @Override
    public TPApprovalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tp_approval_list, parent, false);
        return new TPApprovalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TPApprovalViewHolder holder, int position) {
        // Every optional section below sets its visibility in both branches because holders are
        // reused. Without that, a section left visible by an earlier row would keep showing its
        // stale text.
        TPApprovalModel tpApprovalModel = tpApprovalList.get(position);
        holder.tv_tp_date.setText(tpApprovalModel.getTourDate());
        holder.tv_tp_workType.setText(tpApprovalModel.getWorktypeNameB());
        holder.tv_tv_remarks.setText(tpApprovalModel.getObjective());
        holder.tv_pob.setText(tpApprovalModel.getTPOB());
        holder.tv_sob.setText(tpApprovalModel.getTSOB());

        if (tpApprovalModel.getTerritoryCode1() != null && !tpApprovalModel.getTerritoryCode1().equals("")) {
            holder.ll_worked_at.setVisibility(View.VISIBLE);
            // The regex matches the literal two-character "$$" separator, so "T1$$T2$$T3" becomes
            // "T1, T2, T3".
            String workedAt = tpApprovalModel.getTerritoryCode1().replaceAll("\\$\\$", ", ");
            holder.tv_tp_worked_at.setText(workedAt);
        } else {
            holder.ll_worked_at.setVisibility(View.GONE);
        }

        // Needs a non-empty retailer name and retailerSetup equal to 1. With any other setup value
        // the section stays hidden even when a name is present.
        if (tpApprovalModel.getRetailer_name() != null && !tpApprovalModel.getRetailer_name().equals("") && retailerSetup == 1) {
            holder.ll_Retailer.setVisibility(View.VISIBLE);
            String workedAt = tpApprovalModel.getRetailer_name().replaceAll("\\$\\$", ", ");
            holder.tv_retailer.setText(workedAt);
        } else {
            holder.ll_Retailer.setVisibility(View.GONE);
        }

        if (tpApprovalModel.getWorkedWithSFName() != null && !tpApprovalModel.getWorkedWithSFName().equals("")) {
            holder.ll_hq.setVisibility(View.VISIBLE);
            holder.tv_tp_hq.setText(tpApprovalModel.getWorkedWithSFName());
        } else {
            holder.ll_hq.setVisibility(View.GONE);
        }

        if (tpApprovalModel.getJointWorkName1() != null && !tpApprovalModel.getJointWorkName1().equals("")) {
            holder.ll_joint_work.setVisibility(View.VISIBLE);
            String jointWorkName = tpApprovalModel.getJointWorkName1().replaceAll("\\$\\$", ", ");
            holder.tv_joint_work.setText(jointWorkName);
        } else {
            holder.ll_joint_work.setVisibility(View.GONE);
        }

        // POB and SOB rows show only when the work type equals "Field Work" exactly, including
        // case, and the value is non-empty. For example, work type "Leave" with TPOB "500" hides
        // the POB row.
        if (tpApprovalModel.getWorktypeNameB().equals("Field Work") && tpApprovalModel.getTPOB() != null && !tpApprovalModel.getTPOB().isEmpty()) {
            holder.ll_pob.setVisibility(View.VISIBLE);
            holder.tv_pob.setText(tpApprovalModel.getTPOB());
        } else {
            holder.ll_pob.setVisibility(View.GONE);
        }
        if (tpApprovalModel.getWorktypeNameB().equals("Field Work") && tpApprovalModel.getTSOB() != null && !tpApprovalModel.getTSOB().isEmpty()) {
            holder.ll_sob.setVisibility(View.VISIBLE);
            holder.tv_sob.setText(tpApprovalModel.getTSOB());
        } else {
            holder.ll_sob.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tpApprovalList.size();
    }

    public class TPApprovalViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tp_date, tv_tp_workType, tv_tp_hq, tv_tp_worked_at, tv_retailer, tv_tv_remarks, tv_pob, tv_sob, tv_joint_work;
        LinearLayout ll_hq, ll_worked_at, ll_Retailer, ll_pob, ll_sob, ll_joint_work;

        /**
         * Besides caching the row views, each construction opens a new DBController on the
         * adapter's context and rereads the Tp_based_Retailer setup into the outer retailerSetup
         * field. The holder created last therefore decides the flag for every row.
         */
        public TPApprovalViewHolder(View itemView) {
            super(itemView);
            tv_tp_date = itemView.findViewById(R.id.tv_tp_date);
            tv_tp_workType = itemView.findViewById(R.id.tv_tp_workType);
            ll_hq = itemView.findViewById(R.id.ll_hq);
            tv_tp_hq = itemView.findViewById(R.id.tv_tp_hq);
            ll_worked_at = itemView.findViewById(R.id.ll_worked_at);
            ll_Retailer = itemView.findViewById(R.id.ll_retailer);
            tv_tp_worked_at = itemView.findViewById(R.id.tv_tp_worked_at);
            tv_retailer = itemView.findViewById(R.id.tv_retailer);
            tv_tv_remarks = itemView.findViewById(R.id.tv_tv_remarks);
            ll_joint_work = itemView.findViewById(R.id.ll_joint_work);
            tv_joint_work = itemView.findViewById(R.id.tv_joint_work);
            ll_pob = itemView.findViewById(R.id.ll_pob);
            ll_sob = itemView.findViewById(R.id.ll_sob);
            tv_pob = itemView.findViewById(R.id.tv_pob);
            tv_sob = itemView.findViewById(R.id.tv_sob);
            dbController = new DBController(context);
            retailerSetup = Constant.getInstance().getSetup("Tp_based_Retailer", 0, dbController);
        }
    }
}
