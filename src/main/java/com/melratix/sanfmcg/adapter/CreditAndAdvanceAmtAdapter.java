/*
 * Lists payment entries with their date, who entered them, the amount and the balance, plus a
 * checkbox showing whether the entry's amount is used. The checkbox is set from the model on every
 * bind. A tap reports the row's current position, the whole list and the new checked state to
 * CreditClickListener. This adapter never writes the checked state back into the model, so the
 * listener decides what changes.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.CreditClickListener;
import com.melratix.sanfmcg.model.PaymentModel;

import java.util.List;

public class CreditAndAdvanceAmtAdapter extends RecyclerView.Adapter<CreditAndAdvanceAmtAdapter.MyViewHolder> {
    Context context;
    List<PaymentModel> modelList;
    CreditClickListener clickListener;

    public CreditAndAdvanceAmtAdapter(Context context, List<PaymentModel> modelList, CreditClickListener clickListener) {
        this.context = context;
        this.modelList = modelList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public CreditAndAdvanceAmtAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_advance_and_credit_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreditAndAdvanceAmtAdapter.MyViewHolder holder, int position) {
        final PaymentModel model = modelList.get(position);
        holder.tv_date.setText(model.getDate());
        holder.tv_entry_by.setText(model.getEntryBy());
        holder.tv_amount.setText(String.valueOf(model.getAmt()));
        // A balance of zero or below is shown as "Balance Amt : 0". For example, -25 shows as 0,
        // while a positive balance is appended unchanged.
        if (model.getBalAmt() > 0) {
            holder.tv_bal_Amt.setText("Balance Amt : " + model.getBalAmt());
        } else {
            holder.tv_bal_Amt.setText("Balance Amt : " + 0);
        }

        // The checked state is set both ways on every bind, so a reused row never keeps the
        // previous entry's tick.
        if (model.getAmountUsed()) {
            holder.useAmount.setChecked(true);
        } else {
            holder.useAmount.setChecked(false);
        }
        // A click listener fires only on user taps, so the setChecked above does not call the
        // callback. By the time onClick runs the checkbox has already toggled, so isChecked
        // reports the new state.
        holder.useAmount.setOnClickListener((v) -> {
            clickListener.onClick(holder.getAdapterPosition(), modelList, holder.useAmount.isChecked());
        });

    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * A static holder that looks up its views once, when the row is created.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_entry_by, tv_amount, tv_bal_Amt;
        CheckBox useAmount;

        public MyViewHolder(View view) {
            super(view);
            tv_date = view.findViewById(R.id.tv_date);
            tv_entry_by = view.findViewById(R.id.tv_entry_by);
            tv_amount = view.findViewById(R.id.tv_amount);
            useAmount = view.findViewById(R.id.cb_use_amount);
            tv_bal_Amt = view.findViewById(R.id.tv_bal_amt);
        }
    }
}
