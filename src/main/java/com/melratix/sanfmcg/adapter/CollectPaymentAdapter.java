/*
 * Lists collected payments with customer, date, mode, type and amount. reportType 1 switches each
 * row to the advance-report columns and hides the view link. Any other value shows the
 * payment-report columns, where the view link opens CollectPaymentDetailActivity for that payment.
 * orderType changes the bill-number and pending-amount columns and is passed to the detail screen.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.CollectPaymentDetailActivity;
import com.melratix.sanfmcg.model.CollectPaymentModel;

import java.util.List;

public class CollectPaymentAdapter extends RecyclerView.Adapter<CollectPaymentAdapter.MyViewHolder> {
    List<CollectPaymentModel> modelList;
    Context context;
    int orderType;
    /**
     * Sent as the stk_code extra. It stays empty unless setStockistId is called.
     */
    String stockistId = "";
    int reportType = 0;

    public CollectPaymentAdapter(Context context, List<CollectPaymentModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Rebinds every row, since orderType changes which columns each row shows.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the new type only shows on rows bound afterwards.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setStockistId(String stockistId) {
        this.stockistId = stockistId;
    }

    /**
     * Takes the given list as is and rebinds every row.
     */
    public void setPaymentList(List<CollectPaymentModel> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_payment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectPaymentAdapter.MyViewHolder holder, int position) {
        CollectPaymentModel paymentModel = modelList.get(position);
        // orderType 5 hides the bill number, and orderType 10 shows the pending amount.
        if (orderType == 5) {
            holder.tvBillNo.setVisibility(View.GONE);
        }
        if (orderType == 10) {
            holder.tvPenAmt.setVisibility(View.VISIBLE);
        }
        // In advance-report mode the entry source and amount both come from the payment's type and
        // amount1 values, and the date column is relabelled "Date".
        if (reportType == 1) {
            holder.ll_adv_report_val.setVisibility(View.VISIBLE);
            holder.ll_adv_report_label.setVisibility(View.VISIBLE);
            holder.ll_clt_paymtreport_val.setVisibility(View.GONE);
            holder.ll_clt_paymtreport_label.setVisibility(View.GONE);
            holder.tv_view.setVisibility(View.GONE);
            holder.tv_entry_from.setText(paymentModel.getType());
            holder.tv_adv_amt.setText(paymentModel.getAmount1());
            holder.tv_date_label.setText("Date");
        } else {
            holder.ll_clt_paymtreport_val.setVisibility(View.VISIBLE);
            holder.ll_clt_paymtreport_label.setVisibility(View.VISIBLE);
            holder.ll_adv_report_val.setVisibility(View.GONE);
            holder.ll_adv_report_label.setVisibility(View.GONE);
            holder.tv_date_label.setText("Payment Date");
        }
        // These fields are filled for both report types. Only which container is visible decides
        // what the user sees.
        holder.tv_cus_name.setText(paymentModel.getCus_Name());
        holder.tv_pay_date.setText(paymentModel.getPay_Date1());
        holder.tv_pay_mode.setText(paymentModel.getPay_Mode());
        holder.tv_pay_type.setText(paymentModel.getType());
        holder.tv_pay_amt.setText(paymentModel.getAmount1());
        // The listener captures the payment bound at this position, so a tap opens that payment's
        // details.
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CollectPaymentDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // These extra keys and value types must match what CollectPaymentDetailActivity
                // reads.
                intent.putExtra("order_no", paymentModel.getSl_No());
                intent.putExtra("stk_code", stockistId);
                intent.putExtra("order_type", orderType);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cus_name, tv_pay_date, tv_pay_mode, tv_pay_type, tv_pay_amt, tv_view, tv_adv_amt, tv_entry_from, tv_date_label,
                tvBillNo, tvPenAmt;
        LinearLayout ll_adv_report_label, ll_adv_report_val, ll_clt_paymtreport_label, ll_clt_paymtreport_val;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_cus_name = itemView.findViewById(R.id.tv_cus_name);
            tv_pay_date = itemView.findViewById(R.id.tv_payment_date);
            tv_pay_mode = itemView.findViewById(R.id.tv_pay_mode);
            tv_pay_type = itemView.findViewById(R.id.tv_pay_type);
            tv_pay_amt = itemView.findViewById(R.id.tv_pay_amount);
            tv_view = itemView.findViewById(R.id.tv_view);
            ll_adv_report_label = itemView.findViewById(R.id.ll_adv_report_label);
            ll_adv_report_val = itemView.findViewById(R.id.ll_adv_report_val);
            tv_adv_amt = itemView.findViewById(R.id.tv_adv_amt);
            tv_entry_from = itemView.findViewById(R.id.tv_entry_from);
            tv_date_label = itemView.findViewById(R.id.tv_date_label);
            ll_clt_paymtreport_label = itemView.findViewById(R.id.ll_clt_paymtreport_label);
            ll_clt_paymtreport_val = itemView.findViewById(R.id.ll_clt_paymtreport_val);
            tvBillNo = itemView.findViewById(R.id.tv_bill_no);
            tvPenAmt = itemView.findViewById(R.id.tv_pending_Amt);
        }
    }
}
