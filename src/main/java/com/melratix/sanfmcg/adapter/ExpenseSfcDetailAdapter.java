/*
 * Lists the route legs of an expense claim, one row per sfcRouteModel, showing from and to places,
 * kilometers, rate per kilometer and total. Rows are display-only: no click listeners are set, and
 * each bind copies fields straight from the model with no calculation.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.expense.ExpenseSfcDataActivity;
import com.melratix.sanfmcg.model.NewExpenseReportModel;

import java.util.ArrayList;

public class ExpenseSfcDetailAdapter extends RecyclerView.Adapter<ExpenseSfcDetailAdapter.MyviewHolder> {

    Context context;
    ArrayList<NewExpenseReportModel.sfcRouteModel> ExpenseReportArrayList;

    public ExpenseSfcDetailAdapter(Context context, ArrayList<NewExpenseReportModel.sfcRouteModel> ExpenseReportArrayList) {
        this.context = context;
        this.ExpenseReportArrayList = ExpenseReportArrayList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_sfc_details, parent, false);
        return new MyviewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // Rows are read by index from the list reference given to the constructor. Outside changes
        // to that list appear only when rows are rebound.
        NewExpenseReportModel.sfcRouteModel Model = ExpenseReportArrayList.get(position);

        holder.tv_from_place.setText(Model.getFrom_place());

        holder.tv_to_place.setText(Model.getTo_place());

        holder.tv_per_km.setText(Model.getPer_Km());

        // The total is turned into text with String.valueOf. It is read from the model as stored,
        // not calculated here from kilometers and per-km rate.
        holder.tv_total.setText(String.valueOf(Model.getTotal()));

        holder.tv_kilometer.setText(Model.getKm());


    }

    @Override
    public int getItemCount() {

        return ExpenseReportArrayList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView tv_from_place;
        TextView tv_to_place;
        TextView tv_kilometer;
        TextView tv_per_km;
        TextView tv_total;


        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_from_place = itemView.findViewById(R.id.tv_from_place);
            tv_to_place = itemView.findViewById(R.id.tv_to_place);
            tv_kilometer = itemView.findViewById(R.id.tv_kilometer);
            tv_per_km = itemView.findViewById(R.id.tv_per_km);
            tv_total = itemView.findViewById(R.id.tv_total);


        }
    }

    /**
     * Opens ExpenseSfcDataActivity with a whole claim under the "expenseReportModel" key, as the
     * claim list adapter does. It takes a full NewExpenseReportModel, not a route leg.
     */
    private void goToExpenseDataActivity(NewExpenseReportModel model) {

        Intent i = new Intent(context, ExpenseSfcDataActivity.class);
        i.putExtra("expenseReportModel", model);
        context.startActivity(i);
    }

}
