/*
 * Shows one row per day-report entry in a RecyclerView, each row giving a serial number, a name
 * and a visit status read straight from the model. The adapter holds a reference to the caller's
 * list rather than a copy, so updateData is the way to swap in new rows, since it also triggers a
 * full rebind. showTpVisitDetails opens the visit activity with date, type and sf_code extras and
 * request code 4, which is why the context is held as an Activity.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.tp.TpVisitActivity;
import com.melratix.sanfmcg.model.DayReportModel;

import java.util.List;

public class TpVisitViewAdapter extends RecyclerView.Adapter<TpVisitViewAdapter.DayReportViewHolder> {

    /**
     * Typed as Activity because startActivityForResult exists only on Activity, not on a plain
     * Context.
     */
    private Activity context;
    private List<DayReportModel.Dayrep> dayReportModelList;
    private List<DayReportModel.Brndwise> brndwises;

    public TpVisitViewAdapter(List<DayReportModel.Dayrep> dayReportModelList, Activity context) {
        this.context = context;
        this.dayReportModelList = dayReportModelList;
    }

    @Override
    public DayReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visit_status_view, parent, false);
        return new DayReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayReportViewHolder holder, int position) {

        final DayReportModel.Dayrep dayReportModel = dayReportModelList.get(position);

        holder.tv_retailer_name.setText(dayReportModel.getsFName());
        holder.tv_sl_no.setText(dayReportModel.getSlNo());
        holder.tv_visit_status.setText(dayReportModel.getVisitStatus());

    }

    private void showTpVisitDetails(String date, String type, String sf_code) {
        Intent intent = new Intent(context, TpVisitActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("sf_code", sf_code);
        // The result is delivered to the host Activity's onActivityResult with request code 4,
        // where it can be told apart from other requests.
        context.startActivityForResult(intent, 4);
    }

    @Override
    public int getItemCount() {
        return dayReportModelList.size();
    }

    public void updateData(List<DayReportModel.Dayrep> dayReportModelList) {
        this.dayReportModelList = dayReportModelList;
        // notifyDataSetChanged rebinds every visible row, because no per-item difference between
        // the old and new lists is computed.
        notifyDataSetChanged();
    }

    class DayReportViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sl_no, tv_retailer_name, tv_visit_status;

        DayReportViewHolder(View itemView) {
            super(itemView);

            tv_sl_no = itemView.findViewById(R.id.tv_sl_no);
            tv_retailer_name = itemView.findViewById(R.id.tv_retailer_name);
            tv_visit_status = itemView.findViewById(R.id.tv_visit_status);

        }
    }
}
