/*
 * Binds each MonthlyModel day record to an item_monthly_summary card showing date, work type,
 * remarks and area. Below that is a call-details block that appears only when at least one of
 * three counts is positive. That block shows order value, liters and three counts, and the
 * positive counts become clickable. Each click builds an Intent with the same five extras and
 * starts either OrderReportDetailsActivity or DayInvoiceActivity from the hosting Activity with
 * request code 4. updateData swaps the backing list and redraws every row.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.DayInvoiceActivity;
import com.melratix.sanfmcg.activity.report.OrderReportDetailsActivity;
import com.melratix.sanfmcg.model.MonthlyModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class MonthLyReportAdapter extends RecyclerView.Adapter<MonthLyReportAdapter.MonthlyReportViewHolder> {

    private static final String TAG = "MonthLyReportAdapter";
    private List<MonthlyModel> monthlyList;
    /**
     * Both fields receive the same constructor argument; activity is the one used to build and
     * launch the detail Intents.
     */
    private Activity context,activity;

    public MonthLyReportAdapter(List<MonthlyModel> monthlyList, Activity mContext) {
        this.context = mContext;
        this.activity = mContext;
        this.monthlyList = monthlyList;
    }

    @NonNull
    @Override
    public MonthlyReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monthly_summary, parent, false);
        return new MonthLyReportAdapter.MonthlyReportViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MonthlyReportViewHolder holder, int position) {

        // Click listeners below capture this selectionModel, so a click opens the details of the
        // record bound here; rebinding the holder replaces those listeners.
        MonthlyModel selectionModel = monthlyList.get(position);
        if (selectionModel.getAdate() != null) holder.tv_event_date.setText(selectionModel.getAdate());
        if (selectionModel.getWtype() != null) holder.tv_work_type.setText(selectionModel.getWtype());
        if (selectionModel.getRemarks() != null) {
            holder.tv_remarks.setVisibility(View.VISIBLE);
            holder.tv_remarks.setText(selectionModel.getRemarks());
        } else {
            holder.tv_remarks.setVisibility(View.GONE);
        }
        if (selectionModel.getTerrWrk() != null) holder.tv_area.setText(selectionModel.getTerrWrk());

        // A null count counts as zero here, so the block shows when any of drs, orders or stk is
        // above zero. For example, drs = 0, orders = null and stk = 3 shows the block.
        if ((selectionModel.getDrs() != null && selectionModel.getDrs() > 0) ||
                (selectionModel.getOrders() != null && selectionModel.getOrders() > 0) ||
                (selectionModel.getStk() != null && selectionModel.getStk() > 0)) {
            // visible PC and TC Values
            holder.ll_call_details.setVisibility(View.VISIBLE);
            // show order value
            holder.tv_order_value.setText(String.valueOf(Constant.roundTwoDecimals(selectionModel.getOrderValue())));
            // getLiters() is parsed with Double.parseDouble after removing thousands separators,
            // as the screen's total does; a null, empty or non-numeric value leaves the liters
            // text empty.
            try {
                // For example, "1,234.567" has its comma stripped to "1234.567" and is parsed to
                // 1234.567 before Constant.roundTwoDecimals is applied.
                holder.tv_liters.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(selectionModel.getLiters().replaceAll(",", "")))));
            } catch (NullPointerException | NumberFormatException e) {
                holder.tv_liters.setText("");
            }


            if (selectionModel.getDrs() != null && selectionModel.getDrs() > 0) {
                // show TC Values
                holder.tv_tc_value.setText(String.valueOf(selectionModel.getDrs()));
                holder.tv_tc_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The TC count opens OrderReportDetailsActivity with isProductiveCalls
                        // false and reportType 3.
                        showRetailerOrderDetails(selectionModel.getACode(), selectionModel.getAdate(), false, 3, selectionModel.getSFCode());
                    }
                });
            } else {
                // 0 Values
                holder.tv_tc_value.setText("0");
            }

            // The invoice count is a string, so both "" and "0" mean no invoices. For example, "0"
            // hides the label and the count, while "2" shows them and makes the count open
            // DayInvoiceActivity.
            if (selectionModel.getInvoicecount() != null && !selectionModel.getInvoicecount().equals("") && !selectionModel.getInvoicecount().equals("0")) {
                // visible invoice count and values
                holder.tv_inv_label.setVisibility(View.VISIBLE);
                holder.tv_inv_order_value.setVisibility(View.VISIBLE);

                holder.tv_inv_order_value.setText(String.valueOf(selectionModel.getInvoicecount()));
                holder.tv_inv_order_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DayInvoiceDetails(selectionModel.getACode(), selectionModel.getAdate(), false, 2, selectionModel.getSFCode());
                    }
                });
            } else {
                // gone label and values
                holder.tv_inv_label.setVisibility(View.GONE);
                holder.tv_inv_order_value.setVisibility(View.GONE);
            }

            // The invoice total is shown as its raw value via String.valueOf, with no two-decimal
            // rounding.
            if (selectionModel.getInvoicevalue() > 0.0) {
                // show invoice order
                holder.tv_inv_order_head.setVisibility(View.VISIBLE);
                holder.tv_inv_order_total_value.setVisibility(View.VISIBLE);
                // show  invoice values
                holder.tv_inv_order_total_value.setText(String.valueOf(selectionModel.getInvoicevalue()));
                holder.tv_inv_order_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DayInvoiceDetails(selectionModel.getACode(), selectionModel.getAdate(), false, 2, selectionModel.getSFCode());
                    }
                });
            } else {
                // gone invoice label and values
                holder.tv_inv_order_head.setVisibility(View.GONE);
                holder.tv_inv_order_total_value.setVisibility(View.GONE);
            }

            if (selectionModel.getOrders() != null && selectionModel.getOrders() > 0) {
                // show PC Values
                holder.tv_pc_value.setText(String.valueOf(selectionModel.getOrders()));
                holder.tv_pc_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The PC count opens the same report screen as the TC count, but with
                        // isProductiveCalls true and reportType 2.
                        showRetailerOrderDetails(selectionModel.getACode(), selectionModel.getAdate(), true, 2, selectionModel.getSFCode());
                    }
                });
            } else {
                // show 0 values
                holder.tv_pc_value.setText("0");
            }

            if (selectionModel.getStk() != null && selectionModel.getStk() > 0) {
                // show order count
                holder.tv_pri_order_value.setText(String.valueOf(selectionModel.getStk()));

                // This branch only hides the primary total and heading; nothing in this adapter
                // sets those two views to visible.
                if (selectionModel.getPriOrdValue() == null) {
                    // gone label and count values
                    holder.tv_pri_order_total_value.setVisibility(View.GONE);
                    holder.tv_pri_order_head.setVisibility(View.GONE);
                }

                holder.tv_pri_order_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The primary order count uses isProductiveCalls true and reportType 1.
                        // Together with the PC and TC clicks, this gives the three report types 1,
                        // 2 and 3.
                        showRetailerOrderDetails(selectionModel.getACode(), selectionModel.getAdate(), true, 1, selectionModel.getSFCode());
                    }
                });
            } else {
                // 0 count
                holder.tv_pri_order_value.setText("0");
            }
        } else {
            // gone these layout
            holder.ll_call_details.setVisibility(View.GONE);
            // 0 values
            holder.tv_pri_order_value.setText("0");
            // The counts are reset even though their block is hidden, so a recycled holder holds
            // no stale numbers if it is later bound to a row that shows the block.
            holder.tv_pc_value.setText("0");
            holder.tv_tc_value.setText("0");
        }
    }

    /**
     * Starts OrderReportDetailsActivity with the extras "date", "aCode", "isProductiveCalls",
     * "reportType" and "reportSFCode". The receiving screen must read these exact keys.
     */
    private void showRetailerOrderDetails(String ACode, String date, boolean isGroupProductCalls, int reportType, String SfCode) {
        Intent intent = new Intent(activity, OrderReportDetailsActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("aCode", ACode);
        intent.putExtra("isProductiveCalls", isGroupProductCalls);
        intent.putExtra("reportType", reportType);
        intent.putExtra("reportSFCode", SfCode);
        // Because this uses startActivityForResult with request code 4, the result is delivered to
        // the hosting Activity's onActivityResult, not to the adapter.
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Uses the same five extra keys and request code 4 as showRetailerOrderDetails, but the target
     * is DayInvoiceActivity. Every call in this adapter passes isProductiveCalls false and
     * reportType 2.
     */
    private void DayInvoiceDetails(String ACode, String date, boolean isGroupProductCalls, int reportType, String SfCode) {
        Intent intent = new Intent(activity, DayInvoiceActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("aCode", ACode);
        intent.putExtra("isProductiveCalls", isGroupProductCalls);
        intent.putExtra("reportType", reportType);
        intent.putExtra("reportSFCode", SfCode);
        activity.startActivityForResult(intent, 4);
    }


    @Override
    public int getItemCount() {
        return monthlyList.size();
    }


    /**
     * Keeps a reference to the given list rather than a copy. notifyDataSetChanged rebinds all
     * visible rows, so getItemCount reflects the new list immediately.
     */
    public void updateData(List<MonthlyModel> list) {
        this.monthlyList = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up every row view once when the layout is inflated, so onBindViewHolder only sets
     * values on cached references.
     */
    class MonthlyReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_event_date, tv_work_type, tv_remarks, tv_area;
        TextView  tv_tc_value, tv_pc_value, tv_order_value, tv_pri_order_value;
        TextView tv_inv_order_head, tv_inv_order_total_value, tv_pri_order_head, tv_pri_order_total_value, tv_inv_label,tv_liters;
        LinearLayout ll_call_details;
        TextView  tv_inv_order_value;


        MonthlyReportViewHolder(View itemView) {
            super(itemView);
            tv_event_date = itemView.findViewById(R.id.tv_event_date);
            tv_work_type = itemView.findViewById(R.id.tv_work_type);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
            tv_area = itemView.findViewById(R.id.tv_area);
            tv_tc_value = itemView.findViewById(R.id.tv_tc_value);
            tv_pc_value = itemView.findViewById(R.id.tv_pc_value);
            tv_order_value = itemView.findViewById(R.id.tv_order_value);
            tv_pri_order_value = itemView.findViewById(R.id.tv_pri_order_value);
            ll_call_details = itemView.findViewById(R.id.ll_call_details);
            tv_inv_order_value = itemView.findViewById(R.id.tv_inv_order_value);
            tv_inv_order_head = itemView.findViewById(R.id.tv_inv_order_head);
            tv_inv_order_total_value = itemView.findViewById(R.id.tv_inv_order_total_value);
            tv_pri_order_head = itemView.findViewById(R.id.tv_pri_order_head);
            tv_pri_order_total_value = itemView.findViewById(R.id.tv_pri_order_total_value);
            tv_inv_label = itemView.findViewById(R.id.tv_inv_label);
            tv_liters = itemView.findViewById(R.id.tv_liters);
        }

    }

}
