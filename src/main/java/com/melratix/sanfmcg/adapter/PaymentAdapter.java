/*
 * Shows each PaymentModel in the given list as a row of read-only amounts, each rounded to two
 * decimals through Constant.roundTwoDecimals. rec_amt only decides whether the allotted amount is
 * shown; the allotment itself comes from each model's getAmt. setPaymentList and setRec_amt both
 * redraw every row, so the fragment can update the model amounts first and then call setRec_amt to
 * show them.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.PaymentModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

/**
 * Lists the pending bills of a retailer: bill number and date, billed, already paid and pending
 * amounts, and the part of the received amount that PaymentFragment.setRecAmt allotted to the
 * bill. The allotment is worked out by the fragment; this list only shows it.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.MyViewHolder> {
    Context context;
    List<PaymentModel> modelList;
    /**
     * Starts at zero so the amount column is blank until a received amount is set.
     */
    Double rec_amt = 0.0;

    public PaymentAdapter(Context context, List<PaymentModel> modelList) {
        this.context = context;
        this.modelList = modelList;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void setPaymentList(List<PaymentModel> paymentList) {
        this.modelList = paymentList;
        notifyDataSetChanged();
    }

    /**
     * The amount typed as received. While it is zero no bill has an allotment, so the amount
     * column stays empty.
     */
    public void setRec_amt(Double rec_amt) {
        this.rec_amt = rec_amt;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PaymentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_pending_payment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentAdapter.MyViewHolder holder, int position) {
        final PaymentModel model = modelList.get(position);
        holder.tv_bill_no.setText(model.getBillNo());
        holder.tv_bill_date.setText(model.getBillDate());
        // Billed and pending amounts are shown after rounding to two decimals; the paid column
        // below is worked out from the same two values.
        holder.tv_billed_Amt.setText(String.valueOf(Constant.roundTwoDecimals(model.getBilledAmt())));
        holder.tv_pending_Amt.setText(String.valueOf(Constant.roundTwoDecimals(model.getPendingAmt())));
        // What was paid on the bill before: billed less pending.
        holder.tv_paid_Amt.setText(String.valueOf(Constant.roundTwoDecimals(model.getBilledAmt() - model.getPendingAmt())));
        // Null counts the same as zero, and both clear the field. For example, a received amount
        // of 500 shows each bill's getAmt, and 0 shows blanks.
        if (rec_amt != null && rec_amt > 0) {
            holder.et_amt.setText(String.valueOf(Constant.roundTwoDecimals(model.getAmt())));
        } else {
            // Cleared explicitly because a recycled holder may still hold another bill's amount.
            holder.et_amt.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list, so setPaymentList changes it.
        return modelList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bill_no, tv_bill_date, tv_billed_Amt, tv_pending_Amt, tv_paid_Amt;
        EditText et_amt;

        public MyViewHolder(View view) {
            super(view);
            tv_bill_no = view.findViewById(R.id.tv_bill_no);
            tv_bill_date = view.findViewById(R.id.tv_bill_date);
            tv_billed_Amt = view.findViewById(R.id.tv_billed_Amt);
            tv_pending_Amt = view.findViewById(R.id.tv_pending_Amt);
            tv_paid_Amt = view.findViewById(R.id.tv_paid_Amt);
            et_amt = view.findViewById(R.id.et_amt);
            // The allotment follows the received amount; it is not typed per bill.
            et_amt.setEnabled(false);
        }
    }
}
