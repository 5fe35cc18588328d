/*
 * Lists per-date tour-plan visit figures from DayReportModel.Dayrep: the tour-plan count, the
 * visit count and the visit percentage. Each is shaded with bg_color_calls when positive, and
 * shown as "0" on white otherwise. Tapping a positive tour-plan or visit count opens
 * TpVisitActivity for that date with type "tp" or "dcr" and the code stored by setSfCode. The
 * activity is started for a result with request code 4, so the hosting Activity receives the
 * outcome. Call setSfCode before rows can be tapped, or "" is sent.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.TpVisitActivity;
import com.melratix.sanfmcg.model.DayReportModel;

import java.util.List;

public class TpVisitReportAdapter extends RecyclerView.Adapter<TpVisitReportAdapter.DayReportViewHolder> {
    private Activity context;
    private List<DayReportModel.Dayrep> dayReportModelList;
    private List<DayReportModel.Brndwise> brndwises;
    /**
     * Overwritten with each bound row's date in onBindViewHolder. After binding it holds the last
     * bound row's date, not the value setCurrentDate stored.
     */
    String currentDate = "";
    String sfCode = "";

    /**
     * An Activity rather than a plain Context is required because showTpVisitDetails calls
     * startActivityForResult on it. The list is kept by reference.
     */
    public TpVisitReportAdapter(List<DayReportModel.Dayrep> dayReportModelList, Activity context) {
        this.context = context;
        this.dayReportModelList = dayReportModelList;
    }

    public void setSfCode(String sf_code) {
        this.sfCode = sf_code;
    }

    public void setCurrentDate(String date) {
        this.currentDate = date;
    }

    @NonNull
    @Override
    public DayReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tp_visit_status, parent, false);
        return new DayReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayReportViewHolder holder, int position) {
        final DayReportModel.Dayrep dayReportModel = dayReportModelList.get(position);

        currentDate = dayReportModel.getAdate();
        holder.tv_event_date.setText(dayReportModel.getAdate());
        // A click listener is attached only when the count is positive.
        if (dayReportModel.getTpc() > 0) {
            holder.tv_tpc_value.setText(String.valueOf(dayReportModel.getTpc()));
            holder.tv_tpc_value.setBackgroundColor(context.getResources().getColor(R.color.bg_color_calls));
            holder.tv_tpc_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SanSalesApplication.printUsrLog("hm","fhg" + dayReportModel.getACode());
                    // The shown text is reread at click time. The else branch below writes "0" but
                    // leaves in place any listener attached by an earlier bind of this holder, and
                    // this check stops such a row from opening details.
                    if (!holder.tv_tpc_value.getText().equals("0")) {
                        showTpVisitDetails(dayReportModel.getAdate(), "tp", sfCode);
                    }
                }
            });
        } else {
            holder.tv_tpc_value.setText("0");
            holder.tv_tpc_value.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (dayReportModel.getVc() > 0) {
            holder.tv_vc_value.setText(String.valueOf(dayReportModel.getVc()));
            holder.tv_vc_value.setBackgroundColor(context.getResources().getColor(R.color.bg_color_calls));
            holder.tv_vc_value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!holder.tv_vc_value.getText().equals("0")) {
                        showTpVisitDetails(dayReportModel.getAdate(), "dcr", sfCode);
                    }
                }
            });
        } else {
            holder.tv_vc_value.setText("0");
            holder.tv_vc_value.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // The percentage is printed with String.valueOf and has no click action.
        if (dayReportModel.getTpVisitPercent() > 0) {
            holder.tv_tpvs_percent.setText(String.valueOf(dayReportModel.getTpVisitPercent()));
            holder.tv_tpvs_percent.setBackgroundColor(context.getResources().getColor(R.color.bg_color_calls));
        } else {
            holder.tv_tpvs_percent.setText("0");
            holder.tv_tpvs_percent.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Request code 4 identifies this launch in the calling Activity's onActivityResult. The type
     * extra selects "tp" or "dcr" details, and sf_code passes through whatever setSfCode stored.
     */
    private void showTpVisitDetails(String date, String type, String sf_code) {
        Intent intent = new Intent(context, TpVisitActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("sf_code", sf_code);
        context.startActivityForResult(intent, 4);
    }

    @Override
    public int getItemCount() {
        return dayReportModelList.size();
    }

    /**
     * Replaces the list reference without copying it, then redraws every row. Passing null would
     * make getItemCount throw a NullPointerException.
     */
    public void updateData(List<DayReportModel.Dayrep> dayReportModelList) {
        this.dayReportModelList = dayReportModelList;
        this.notifyDataSetChanged();
    }

    class DayReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tpc_value, tv_vc_value, tv_tpvs_percent, tv_event_date;

        DayReportViewHolder(View itemView) {
            super(itemView);
            tv_tpc_value = itemView.findViewById(R.id.tv_tpc_value);
            tv_vc_value = itemView.findViewById(R.id.tv_vc_value);
            tv_tpvs_percent = itemView.findViewById(R.id.tv_tpvs_percent);
            tv_event_date = itemView.findViewById(R.id.tv_event_date);
        }
    }
}
