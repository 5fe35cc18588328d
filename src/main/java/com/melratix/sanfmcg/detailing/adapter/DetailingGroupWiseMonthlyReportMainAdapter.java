/*
 * Shows one card per activity date in the monthly group-wise report; each card holds a nested list
 * of that day's group rows. The nested list is filled by
 * DetailingGroupWiseMonthlyReport.LoadChildRecyclerView. The activity given to the constructor
 * must therefore be that report, or binding throws a ClassCastException.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.model.DetailingGroupWiseMonthlyReportMainModel;
import com.melratix.sanfmcg.detailing.reports.DetailingGroupWiseMonthlyReport;

import java.util.ArrayList;

public class DetailingGroupWiseMonthlyReportMainAdapter extends RecyclerView.Adapter<DetailingGroupWiseMonthlyReportMainAdapter.MyViewHolder> {

    ArrayList<DetailingGroupWiseMonthlyReportMainModel> MonthlyRptDetailingGroupList;
    Activity MonthlyPresentationReport;
    Context Context;

    public DetailingGroupWiseMonthlyReportMainAdapter(ArrayList<DetailingGroupWiseMonthlyReportMainModel> monthlyRptDetailingGroupList, Activity monthlyPresentationReport, android.content.Context context) {
        MonthlyRptDetailingGroupList = monthlyRptDetailingGroupList;
        MonthlyPresentationReport = monthlyPresentationReport;
        Context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_wise_monthly_main_rpt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        DetailingGroupWiseMonthlyReportMainModel list = MonthlyRptDetailingGroupList.get(position);

        // The host activity is asked for the inner list each time a card is bound, including when
        // a recycled card is reused for another date; the card's own inner RecyclerView and the
        // date are passed along.
        holder.tv_RptDate.setText(list.getActivityDate());

        ((DetailingGroupWiseMonthlyReport) MonthlyPresentationReport).LoadChildRecyclerView(holder.rv_records, list.getActivityDate());
    }

    @Override
    public int getItemCount() {

        return MonthlyRptDetailingGroupList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up here, but this adapter never changes the header row's visibility or content.
         */
        public TableRow tr_header;

        public TextView tv_RptDate;

        public RecyclerView rv_records;

        public MyViewHolder(View view) {
            super(view);

            tr_header = view.findViewById(R.id.tr_header);
            tv_RptDate = view.findViewById(R.id.tv_RptDate);
            rv_records = view.findViewById(R.id.rv_records);
        }
    }
}
