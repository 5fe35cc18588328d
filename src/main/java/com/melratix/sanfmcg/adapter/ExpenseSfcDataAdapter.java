/*
 * Lists expense claims with status, amount and date, and opens ExpenseSfcDataActivity for a claim
 * when its view icon or its view label is tapped. Both click handlers go through
 * goToExpenseDataActivity. That method puts the whole NewExpenseReportModel into the intent under
 * the key "expenseReportModel", so the receiving screen must read the same key. The Context given
 * to the constructor is the one used to start the activity.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.expense.ExpenseSfcDataActivity;
import com.melratix.sanfmcg.model.NewExpenseReportModel;

import java.util.ArrayList;

public class ExpenseSfcDataAdapter extends RecyclerView.Adapter<ExpenseSfcDataAdapter.MyviewHolder> {

    Context context;
    ArrayList<NewExpenseReportModel> ExpenseReportArrayList;

    public ExpenseSfcDataAdapter(Context context, ArrayList<NewExpenseReportModel> ExpenseReportArrayList) {
        this.context = context;
        this.ExpenseReportArrayList = ExpenseReportArrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_sfc_data, parent, false);
        return new MyviewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // The click listeners capture this model and are set again on every bind, so a recycled
        // row always opens the claim it currently shows.
        NewExpenseReportModel Model = ExpenseReportArrayList.get(position);

        // Status, amount and date are shown exactly as the model returns them, with no checks or
        // formatting.
        holder.tv_claim_status.setText(Model.getExp_Status());

        holder.tv_claim_amount.setText(Model.getTotalAmount());

        holder.tv_expense_date.setText(Model.getDate());

        // The icon and the label trigger the same action, so a tap on either view opens the claim.
        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToExpenseDataActivity(Model);
            }
        });

        holder.tv_view_expense_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToExpenseDataActivity(Model);
            }
        });

    }

    @Override
    public int getItemCount() {

        return ExpenseReportArrayList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView tv_claim_status;
        TextView tv_claim_amount;
        TextView tv_expense_date;
        TextView tv_view_expense_data;
        ImageView iv_view;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_claim_status = itemView.findViewById(R.id.tv_claim_status);
            tv_claim_amount = itemView.findViewById(R.id.tv_claim_amount);
            tv_expense_date = itemView.findViewById(R.id.tv_expense_date);
            tv_view_expense_data = itemView.findViewById(R.id.tv_view_expense_data);
            iv_view = itemView.findViewById(R.id.iv_view);
        }
    }

    /**
     * Putting a model object in an Intent means it travels as a Serializable or Parcelable extra.
     * startActivity is called on the stored context without FLAG_ACTIVITY_NEW_TASK, a form Android
     * accepts from an Activity context.
     */
    private void goToExpenseDataActivity(NewExpenseReportModel model) {

        Intent i = new Intent(context, ExpenseSfcDataActivity.class);
        i.putExtra("expenseReportModel", model);
        context.startActivity(i);
    }

}
