/*
 * Renders a tour-plan report list, one card per TPReportModel. Holiday or Leave days get a grey
 * card and a visible star. Each text field (date, work type, distributor, joint work, route,
 * retailer, remarks, POB/SOB, name) is shown only when it has content, with "$$"-joined lists
 * turned into comma-separated text. The retailer line also needs the Tp_based_Retailer setup,
 * which is read into retailerSetup whenever a view holder is built. updateData swaps in a new list
 * and redraws everything, and each bind marks its holder non-recyclable.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.TPReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.List;

public class TPReportAdapter extends RecyclerView.Adapter<TPReportAdapter.TPReportViewHolder> {
    DBController dbController;
    private Activity activity;
    private List<TPReportModel> tpReportList;
    private static final String TAG = "TPReportAdapter";
    /**
     * Set by TPReportViewHolder's constructor. The retailer line can show only when this equals 1,
     * and it is 0 until the first holder exists.
     */
    int retailerSetup = 0;

    /**
     * The list is kept by reference, not copied. The Activity supplies resources for card colours
     * and the context for DBController.
     */
    public TPReportAdapter(List<TPReportModel> tpReportList, Activity activity) {
        this.activity = activity;
        this.tpReportList = tpReportList;
    }

    @NonNull
    @Override
    public TPReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tp_report, parent, false);
        return new TPReportViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TPReportViewHolder holder, int position) {
        TPReportModel tpReportModel = tpReportList.get(position);
        // The work type is compared ignoring case, so "HOLIDAY" or "leave" also grey the card and
        // show the star. A null work type takes the white branch.
        if (tpReportModel.getWtype() != null && (tpReportModel.getWtype().equalsIgnoreCase("Holiday") || tpReportModel.getWtype().equalsIgnoreCase("Leave"))) {
            holder.cv_bg.setCardBackgroundColor(activity.getResources().getColor(R.color.colorGrey));
            holder.tv_star.setVisibility(View.VISIBLE);
        } else {
            holder.cv_bg.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
            holder.tv_star.setVisibility(View.GONE);
        }
        // Only null hides the date, so an empty string still leaves the view visible. The fields
        // below differ: they also treat blank or whitespace-only text as absent.
        if (tpReportModel.getDate() != null) {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(tpReportModel.getDate());
        } else {
            holder.tv_date.setVisibility(View.GONE);
        }

        if (tpReportModel.getWtype() != null && !tpReportModel.getWtype().trim().isEmpty()) {
            holder.tv_work_type.setVisibility(View.VISIBLE);
            holder.tv_work_type.setText(tpReportModel.getWtype());
        } else {
            holder.tv_work_type.setVisibility(View.GONE);
        }

        if (tpReportModel.getDistributor() != null && !tpReportModel.getDistributor().trim().isEmpty()) {
            holder.tv_distributor.setVisibility(View.VISIBLE);
            // Turns the "$$"-separated list into comma text, so "D1$$D2" is shown as "D1, D2".
            holder.tv_distributor.setText(tpReportModel.getDistributor().replaceAll("\\$\\$", ", "));
        } else {
            holder.tv_distributor.setVisibility(View.GONE);
        }

        if (tpReportModel.getJointWorkName1() != null && !tpReportModel.getJointWorkName1().trim().isEmpty()) {
            holder.tv_joint_work.setVisibility(View.VISIBLE);
            holder.tv_joint_work.setText(tpReportModel.getJointWorkName1().replaceAll("\\$\\$", ", "));
        } else {
            holder.tv_joint_work.setVisibility(View.GONE);
        }

        if (tpReportModel.getTowns() != null && !tpReportModel.getTowns().trim().isEmpty()) {
            holder.tv_route.setVisibility(View.VISIBLE);
            holder.tv_route.setText(tpReportModel.getTowns().replaceAll("\\$\\$", ", "));
        } else {
            holder.tv_route.setVisibility(View.GONE);
        }

        // The line shows only for a non-blank name when retailerSetup equals 1. The true branch
        // sets visibility on tv_retailer, while the else branch sets it on the ll_retailer
        // container.
        if (tpReportModel.getRetailerName() != null && !tpReportModel.getRetailerName().trim().isEmpty() && retailerSetup == 1) {
            holder.tv_retailer.setVisibility(View.VISIBLE);
            holder.tv_retailer.setText(tpReportModel.getRetailerName().replaceAll("\\$\\$", ", "));
        } else {
            holder.ll_retailer.setVisibility(View.GONE);
        }

        if (tpReportModel.getRemark() != null && !tpReportModel.getRemark().trim().isEmpty()) {
            holder.llt_remarks.setVisibility(View.VISIBLE);
            // The label is prepended in code, so a remark "call early" appears as "Remarks : call
            // early".
            holder.tv_remarks.setText("Remarks : "+tpReportModel.getRemark());
        }
        else {
            holder.llt_remarks.setVisibility(View.GONE);
        }

        // Uses contains, so any work type that includes "Field Work" as a substring shows both the
        // POB and SOB containers. The POB and SOB values are set exactly as the model returns
        // them.
        if (tpReportModel.getWtype() != null && tpReportModel.getWtype().contains("Field Work")) {
            holder.llt_pob.setVisibility(View.VISIBLE);
            holder.llt_sob.setVisibility(View.VISIBLE);
            holder.tv_pob.setText(tpReportModel.getPOB());
            holder.tv_sob.setText(tpReportModel.getSOB());
        }
        else {
            holder.llt_pob.setVisibility(View.GONE);
            holder.llt_sob.setVisibility(View.GONE);
        }

        if (tpReportModel.getSfName() != null && !tpReportModel.getSfName().trim().isEmpty()) {
            holder.tv_sf_name.setVisibility(View.VISIBLE);
            holder.tv_sf_name.setText(tpReportModel.getSfName());
        } else {
            holder.tv_sf_name.setVisibility(View.GONE);
        }
        // This keeps the holder out of RecyclerView's recycle pool. Newly appearing rows then get
        // fresh holders from onCreateViewHolder, and each of those builds another DBController and
        // rereads the retailer setup.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return tpReportList.size();
    }

    /**
     * Replaces the list reference instead of copying it, then redraws all rows through
     * notifyDataSetChanged. Passing null would make getItemCount throw a NullPointerException.
     */
    public void updateData(List<TPReportModel> tpReportList) {
        this.tpReportList = tpReportList;
        this.notifyDataSetChanged();
    }

    class TPReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_work_type, tv_distributor, tv_route, tv_retailer, tv_sf_name, tv_joint_work, tv_pob, tv_sob, tv_star,tv_remarks;
        LinearLayout llt_pob, ll_retailer, llt_sob,llt_remarks;
        CardView cv_bg;

        /**
         * Caches the row views, then uses the outer adapter to open a DBController on the
         * activity. It stores the Tp_based_Retailer setup in retailerSetup, which later binds
         * read.
         */
        TPReportViewHolder(View itemView) {
            super(itemView);
            cv_bg = itemView.findViewById(R.id.cv_bg);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_star = itemView.findViewById(R.id.tv_star);
            tv_work_type = itemView.findViewById(R.id.tv_work_type);
            tv_distributor = itemView.findViewById(R.id.tv_distributor);
            tv_route = itemView.findViewById(R.id.tv_route);
            tv_retailer = itemView.findViewById(R.id.tv_retailer);
            tv_sf_name = itemView.findViewById(R.id.tv_sf_name);
            tv_joint_work = itemView.findViewById(R.id.tv_joint_work);
            tv_sob = itemView.findViewById(R.id.tv_sob);
            tv_pob = itemView.findViewById(R.id.tv_pob);
            llt_pob = itemView.findViewById(R.id.llt_pob);
            ll_retailer = itemView.findViewById(R.id.ll_retailer);
            llt_sob = itemView.findViewById(R.id.llt_sob);
            llt_remarks=itemView.findViewById(R.id.llt_remark);
            tv_remarks=itemView.findViewById(R.id.tv_remarks);
            dbController = new DBController(activity);
            retailerSetup = Constant.getInstance().getSetup("Tp_based_Retailer", 0, dbController);
        }
    }
}
