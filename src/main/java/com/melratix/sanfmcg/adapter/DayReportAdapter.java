/*
 * Turns each day-report row into a card: it null-guards every field, shows optional blocks only
 * when their value is present, draws a two-bar calls chart and attaches drill-down taps to the
 * call counts. The date handed to a drill-down comes from the row itself in range mode and from
 * currentDate otherwise, so in single-day mode the screen must call setCurrentDate before rows are
 * bound. The row list, brand-wise list and activity are held as given and never changed here.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.melratix.sanfmcg.activity.report.OrderReportDetailsActivity;
import com.melratix.sanfmcg.databinding.ItemDayReportBinding;
import com.melratix.sanfmcg.model.DayReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per field-force row of the day report (or of a date range when isDateRange is true):
 * work type, total/productive calls, order values, lines and products sold. Tapping a call count
 * opens the order report of that day, started with request code 4 so the report screen gets its
 * result. The brand-wise list is filled by the screen only when the report has a single row.
 */
public class DayReportAdapter extends RecyclerView.Adapter<DayReportAdapter.DayReportViewHolder> {

    private final List<DayReportModel.Brndwise> brndwiseList;
    private final List<DayReportModel.Dayrep> dayReportList;
    private final Activity activity;
    /**
     * Fixed at construction; it decides both whether the per-card date shows and which date the
     * drill-downs get, and in range mode a row without Adate still falls back to currentDate.
     */
    private final boolean isDateRange;
    /**
     * The shown date (dd/MM/yyyy) the report was asked for; for a range, the last bound set.
     */
    private String currentDate = "";

    public DayReportAdapter(List<DayReportModel.Brndwise> brndwiseList, List<DayReportModel.Dayrep> dayReportList, Activity activity, boolean isDateRange) {
        this.brndwiseList = brndwiseList;
        this.dayReportList = dayReportList;
        this.activity = activity;
        this.isDateRange = isDateRange;
    }

    /**
     * No refresh follows, so cards already bound keep the date their listeners captured until they
     * are bound again.
     */
    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    @NonNull
    @Override
    public DayReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayReportViewHolder(ItemDayReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayReportViewHolder holder, int position) {
        ItemDayReportBinding b = holder.binding;
        // Any getter below may return null; each gets a fallback so a partial row still binds.
        DayReportModel.Dayrep dayReport = dayReportList.get(position);

        b.tvSfName.setText(dayReport.getSFName() != null ? dayReport.getSFName() : "");
        b.tvWorkType.setText(dayReport.getWtype() != null ? dayReport.getWtype() : "");
        // A range lists several days, so each card shows its own date.
        if (isDateRange && dayReport.getAdate() != null) {
            b.tvEventDate.setVisibility(View.VISIBLE);
            b.tvEventDate.setText(dayReport.getAdate());
        } else {
            b.tvEventDate.setVisibility(View.GONE);
        }
        // The report date for the drill-downs: the row's own date in a range, else the shown date.
        String date = isDateRange && dayReport.getAdate() != null ? dayReport.getAdate() : TimeUtils.formatdate(currentDate);

        // Null counts become 0, which also disables their drill-down below; drs feeds TC, orders
        // feeds PC and stk the primary count.
        int tc = dayReport.getDrs() != null ? dayReport.getDrs() : 0;
        int pc = dayReport.getOrders() != null ? dayReport.getOrders() : 0;
        int pri = dayReport.getStk() != null ? dayReport.getStk() : 0;

        b.tvTcValue.setText(String.valueOf(tc));
        b.tvPcValue.setText(String.valueOf(pc));
        b.tvPriOrderValue.setText(String.valueOf(pri));
        // A zero count sets the listener to null so a recycled card never runs an earlier row's
        // drill-down; for example tc 0 with pc 3 leaves only the PC value tappable.
        b.tvTcValue.setOnClickListener(tc > 0 ? v -> showRetailerOrderDetails(dayReport.getACode(), date, false, 3, dayReport.getSFCode()) : null);
        // Productive calls and primary orders pass isProductiveCalls true; only the total-calls
        // drill-down passes false.
        b.tvPcValue.setOnClickListener(pc > 0 ? v -> showRetailerOrderDetails(dayReport.getACode(), date, true, 2, dayReport.getSFCode()) : null);
        b.tvPriOrderValue.setOnClickListener(pri > 0 ? v -> showRetailerOrderDetails(dayReport.getACode(), date, true, 1, dayReport.getSFCode()) : null);

        double orderValue = 0;
        try {
            // Thousands separators are stripped before parsing, so "1,234.50" becomes 1234.5; an
            // unparsable value leaves 0 and only prints the stack trace.
            if (dayReport.getOrderValue() != null && !dayReport.getOrderValue().equals(""))
                orderValue = Double.parseDouble(dayReport.getOrderValue().replaceAll(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        b.tvOrderValue.setText(String.valueOf(Constant.roundTwoDecimals(orderValue)));

        // A null primary value hides both its heading and amount, while a zero value still shows.
        if (dayReport.getPriValue() != null) {
            b.tvPriOrderHead.setVisibility(View.VISIBLE);
            b.tvPriOrderTotalValue.setVisibility(View.VISIBLE);
            b.tvPriOrderTotalValue.setText(String.valueOf(Constant.roundTwoDecimals(dayReport.getPriValue())));
        } else {
            b.tvPriOrderHead.setVisibility(View.GONE);
            b.tvPriOrderTotalValue.setVisibility(View.GONE);
        }

        // "" and "0" both mean no invoices.
        if (dayReport.getInvoicecount() != null && !dayReport.getInvoicecount().equals("") && !dayReport.getInvoicecount().equals("0")) {
            b.tvInvLabel.setVisibility(View.VISIBLE);
            b.tvInvOrderValue.setVisibility(View.VISIBLE);
            b.tvInvOrderValue.setText(dayReport.getInvoicecount());
        } else {
            b.tvInvLabel.setVisibility(View.GONE);
            b.tvInvOrderValue.setVisibility(View.GONE);
        }
        // Unlike the primary value, a zero invoice value hides the block just as null does.
        if (dayReport.getInvValue() != null && dayReport.getInvValue() > 0) {
            b.tvInvOrderHead.setVisibility(View.VISIBLE);
            b.tvInvOrderTotalValue.setVisibility(View.VISIBLE);
            b.tvInvOrderTotalValue.setText(String.valueOf(Constant.roundTwoDecimals(dayReport.getInvValue())));
        } else {
            b.tvInvOrderHead.setVisibility(View.GONE);
            b.tvInvOrderTotalValue.setVisibility(View.GONE);
        }

        // The screen copies the Liters_Need setup into each row.
        if ("1".equals(dayReport.getLiters_need())) {
            b.tvLitersCap.setVisibility(View.VISIBLE);
            b.tvLiters.setVisibility(View.VISIBLE);
            // With litres shown, a null amount reads as 0 rather than an empty field.
            b.tvLiters.setText(dayReport.getLiters() != null ? dayReport.getLiters() : "0");
        } else {
            b.tvLitersCap.setVisibility(View.GONE);
            b.tvLiters.setVisibility(View.GONE);
        }

        // A null or empty ss string hides the label together with the value.
        if (dayReport.getSs() != null && !dayReport.getSs().equals("")) {
            b.tvSsLabel.setVisibility(View.VISIBLE);
            b.tvSsValue.setVisibility(View.VISIBLE);
            b.tvSsValue.setText(dayReport.getSs());
        } else {
            b.tvSsLabel.setVisibility(View.GONE);
            b.tvSsValue.setVisibility(View.GONE);
        }

        b.tvTotalLines.setText(dayReport.getTotalLines() != null ? dayReport.getTotalLines() : "0");
        b.tvTotalProductsSold.setText(dayReport.getTotalProductsSold() != null ? dayReport.getTotalProductsSold() : "0");
        b.tvEffective.setText(dayReport.getBrandEc() != null ? dayReport.getBrandEc() : "");
        // The total adds total calls and primary orders, so tc 5 with pri 2 shows 7; productive
        // calls are not added.
        b.tvTotal.setText(String.valueOf(tc + pri));

        // Calls chart: total against productive calls.
        if (tc > 0 || pc > 0) {
            b.llGraphData.setVisibility(View.VISIBLE);
            List<BarEntry> entries = new ArrayList<>();
            // Bar x 0 holds the total calls and x 1 the productive calls, in one data set.
            entries.add(new BarEntry(0, tc));
            entries.add(new BarEntry(1, pc));
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(new BarDataSet(entries, "TC / PC"));
            b.chartCalls.setData(new BarData(dataSets));
            b.chartCalls.getDescription().setEnabled(false);
            b.chartCalls.invalidate();
        } else {
            // Reached only when both counts are zero; a chart with one zero bar still shows.
            b.llGraphData.setVisibility(View.GONE);
            // Clearing drops the data an earlier row set on this recycled chart.
            b.chartCalls.clear();
        }

        // Brand-wise counts belong to the single row of a one-person report.
        if (dayReportList.size() == 1 && brndwiseList.size() > 0) {
            // Every bind makes a new layout manager and BrandWiseAdapter; with more than one day
            // row the brand list is always hidden.
            b.rvBrandWise.setVisibility(View.VISIBLE);
            b.rvBrandWise.setLayoutManager(new LinearLayoutManager(activity));
            b.rvBrandWise.setAdapter(new BrandWiseAdapter(brndwiseList, activity));
        } else {
            b.rvBrandWise.setVisibility(View.GONE);
        }
    }

    /**
     * Same extras as the monthly summary's drill-down: reportType 3 lists all calls, 2 the
     * productive calls, 1 the primary orders.
     */
    private void showRetailerOrderDetails(String ACode, String date, boolean isProductiveCalls, int reportType, String SfCode) {
        Intent intent = new Intent(activity, OrderReportDetailsActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("aCode", ACode);
        intent.putExtra("isProductiveCalls", isProductiveCalls);
        intent.putExtra("reportType", reportType);
        intent.putExtra("reportSFCode", SfCode);
        // Request code 4 lets the hosting activity recognise this return in its onActivityResult.
        activity.startActivityForResult(intent, 4);
    }

    @Override
    public int getItemCount() {
        // Only day rows are counted; brand-wise entries never add cards.
        return dayReportList.size();
    }

    static class DayReportViewHolder extends RecyclerView.ViewHolder {
        final ItemDayReportBinding binding;

        DayReportViewHolder(ItemDayReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
