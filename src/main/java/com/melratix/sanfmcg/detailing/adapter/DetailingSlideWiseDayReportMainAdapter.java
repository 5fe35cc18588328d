/*
 * Lists the slides viewed in one group on the slide-wise day report, each card with a preview and
 * a nested list of its viewings. A slide whose name contains ".pdf" gets the fixed PDF icon; any
 * other slide is loaded with Glide from MasterSyncFragment.GetServerPath() followed by the slide
 * name. The nested list is filled by DetailingSlideWiseDayReport.LoadSlideChildRecyclerView with
 * the slide's group and slide IDs. The activity given to the constructor must therefore be that
 * report, or binding throws a ClassCastException.
 */
package com.melratix.sanfmcg.detailing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.detailing.model.DetailingSlideWiseDayReportMainModel;
import com.melratix.sanfmcg.detailing.reports.DetailingSlideWiseDayReport;
import com.melratix.sanfmcg.ui.MasterSyncFragment;

import java.util.ArrayList;

public class DetailingSlideWiseDayReportMainAdapter extends RecyclerView.Adapter<DetailingSlideWiseDayReportMainAdapter.MyViewHolder> {

    /**
     * One entry per slide; an entry's position decides whether the separator below its card is
     * drawn.
     */
    ArrayList<DetailingSlideWiseDayReportMainModel> SlideWiseDayList;

    Activity SlideWiseDayReport;

    Context Context;

    /**
     * The context stored here is the one Glide.with uses, so image loads are tied to that
     * context's lifecycle.
     */
    public DetailingSlideWiseDayReportMainAdapter(ArrayList<DetailingSlideWiseDayReportMainModel> slideWiseDayList, Activity slideWiseDayReport, android.content.Context context) {
        SlideWiseDayList = slideWiseDayList;
        SlideWiseDayReport = slideWiseDayReport;
        Context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slide_wise_day_main_rpt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        DetailingSlideWiseDayReportMainModel list = SlideWiseDayList.get(position);

        // This is a substring test, so a name with ".pdf" anywhere in it counts as a PDF, not just
        // one ending in it.
        if (!list.getSlideName().contains(".pdf")) {

            // Example: server path "P" and slide name "s.jpg" give the URL "Ps.jpg". With
            // DiskCacheStrategy.ALL, Glide keeps both the downloaded and the transformed image on
            // disk, so later binds of the same slide can skip the network.
            String SlideName = MasterSyncFragment.GetServerPath() + list.getSlideName();
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(Context).load(SlideName).apply(requestOptions).thumbnail(Glide.with(Context).load(SlideName)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_image);

            holder.iv_image.setVisibility(View.VISIBLE);
            holder.iv_pdf_image.setVisibility(View.GONE);

        } else {

            // Each branch sets both views, so a recycled holder shows the right one.
            holder.iv_image.setVisibility(View.GONE);

            holder.iv_pdf_image.setVisibility(View.VISIBLE);
        }

        ((DetailingSlideWiseDayReport) SlideWiseDayReport).LoadSlideChildRecyclerView(holder.rv_slide_records, list.getGroupID(), list.getSlideID());

        // The last row hides its separator and other rows show it, so a recycled holder shows
        // the right one.
        if (SlideWiseDayList.size() - 1 == position) {

            holder.v_slide_line.setVisibility(View.GONE);
        } else {

            holder.v_slide_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return SlideWiseDayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public CardView cv_slide_image;

        public ImageView iv_image, iv_pdf_image;

        public BarChart bc_slide_chart;

        public RecyclerView rv_slide_records;

        public View v_slide_line;

        public MyViewHolder(View view) {
            super(view);

            cv_slide_image = view.findViewById(R.id.cv_slide_image);
            iv_image = view.findViewById(R.id.iv_image);
            iv_pdf_image = view.findViewById(R.id.iv_pdf_image);
            bc_slide_chart = view.findViewById(R.id.bc_slide_chart);
            rv_slide_records = view.findViewById(R.id.rv_slide_records);
            v_slide_line = view.findViewById(R.id.v_slide_line);
        }
    }
}
