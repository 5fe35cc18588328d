/*
 * Binds the timed viewings of slides on the slide-wise day report, one row per viewing with its
 * start time, end time and time spent. Consecutive rows with the same slide name form a block, and
 * only the first row of a block shows the slide ID and name. Each such row also stores the name in
 * Constant.SlideWiseReportSlideName. The first row of the list also shows the table header and the
 * slide line.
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
import com.melratix.sanfmcg.detailing.model.DetailingSlideWiseDayReportChildModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;

public class DetailingSlideWiseDayReportChildAdapter extends RecyclerView.Adapter<DetailingSlideWiseDayReportChildAdapter.MyViewHolder> {

    /**
     * Blocks come only from adjacent rows: if a slide's rows are split by another slide's rows,
     * its ID and name show again at the start of each run.
     */
    ArrayList<DetailingSlideWiseDayReportChildModel> SlideWiseDayChildRptList;

    public Activity SlideWiseDayReport;

    Context Context;

    public DetailingSlideWiseDayReportChildAdapter(ArrayList<DetailingSlideWiseDayReportChildModel> slideWiseDayChildRptList, Activity slideWiseDayReport, android.content.Context context) {
        SlideWiseDayChildRptList = slideWiseDayChildRptList;
        SlideWiseDayReport = slideWiseDayReport;
        Context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_wise_day_child_rpt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        DetailingSlideWiseDayReportChildModel list = SlideWiseDayChildRptList.get(position);

        // Only the first row shows the header row and the slide line. It also seeds the shared
        // last-seen slide name.
        if (position == 0) {

            holder.tr_header.setVisibility(View.VISIBLE);
            holder.v_slide_line.setVisibility(View.VISIBLE);
            // tv_sl_no shows the slide ID, not a running count.
            holder.tv_sl_no.setText(list.getSlideID());
            holder.tv_slide_name.setText(list.getSlideName());
            Constant.SlideWiseReportSlideName = list.getSlideName();
        } else {

            holder.tr_header.setVisibility(View.GONE);
            holder.v_slide_line.setVisibility(View.GONE);
            // Rows are compared by slide name with the row before them in the list, so the
            // result does not depend on the order in which rows are bound.
            if (!list.getSlideName().equals(SlideWiseDayChildRptList.get(position - 1).getSlideName())) {

                // Example: names X, X, Y bind as X, blank, Y. SlideWiseReportSlideName ends up
                // holding the name of the last block start that was bound.
                holder.tv_sl_no.setText(list.getSlideID());
                holder.tv_slide_name.setText(list.getSlideName());
                Constant.SlideWiseReportSlideName = list.getSlideName();
            } else {
                // Blanked explicitly so a recycled holder does not keep the text of an earlier
                // row.
                holder.tv_sl_no.setText("");
                holder.tv_slide_name.setText("");
            }
        }

        // Times are set on every row, whether or not it starts a block.
        holder.tv_start_date.setText(list.getStartTime());
        holder.tv_end_date.setText(list.getEndTime());
        holder.tv_total_sec.setText(list.getSpendTime());

    }

    @Override
    public int getItemCount() {
        return SlideWiseDayChildRptList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TableRow tr_header;
        View v_slide_line;
        TableRow tr_rows;
        TextView tv_sl_no;
        TextView tv_slide_name;
        TextView tv_start_date;
        TextView tv_end_date;
        TextView tv_total_sec;

        public MyViewHolder(View view) {
            super(view);

            tr_header = view.findViewById(R.id.tr_header);
            v_slide_line = view.findViewById(R.id.v_slide_line);
            tr_rows = view.findViewById(R.id.tr_rows);
            tv_sl_no = view.findViewById(R.id.tv_sl_no);
            tv_slide_name = view.findViewById(R.id.tv_slide_name);
            tv_start_date = view.findViewById(R.id.tv_start_date);
            tv_end_date = view.findViewById(R.id.tv_end_date);
            tv_total_sec = view.findViewById(R.id.tv_total_sec);
        }
    }
}
