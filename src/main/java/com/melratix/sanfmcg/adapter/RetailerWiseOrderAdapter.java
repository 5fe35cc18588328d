/*
 * Lists a retailer's orders with value, order number, date and supplier name. Tapping a card opens
 * OrderReportDetailsActivity for that order. The adapter has no constructor that takes data: its
 * context, order list and code are set only by the plain method RetailerWiseOrder, so that method
 * must run before the adapter is attached. Until then, the list and context fields are null.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.OrderReportDetailsActivity;
import com.melratix.sanfmcg.model.RetailerWiseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RetailerWiseOrderAdapter extends RecyclerView.Adapter<RetailerWiseOrderAdapter.MyViewHolder> {

    Context context;
    String sf_code;
    ArrayList<RetailerWiseOrderModel> retailerWiseOrderModelArrayList;
    /**
     * Shows at most two decimal places and drops trailing zeros; for example, "1250.50" displays
     * as "1250.5" and "40" displays as "40".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public void RetailerWiseOrder(Context context, ArrayList<RetailerWiseOrderModel> retailerWiseOrderModelArrayList, String sf_code) {
        this.context = context;
        this.retailerWiseOrderModelArrayList = retailerWiseOrderModelArrayList;
        this.sf_code = sf_code;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through the context stored by RetailerWiseOrder, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.item_retailerwise_order, parent, false);
        return new RetailerWiseOrderAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RetailerWiseOrderAdapter.MyViewHolder holder, int position) {
        // The order value must be a numeric string; otherwise parseDouble throws during bind.
        String s = decimalFormat.format(Double.parseDouble(retailerWiseOrderModelArrayList.get(position).getOrder_value()));
        holder.order_value.setText(Constant.CURRENCY_SYMBOL + s);
        holder.order_no.setText(retailerWiseOrderModelArrayList.get(position).getOrder_no());
        holder.order_date.setText(retailerWiseOrderModelArrayList.get(position).getOrder_date());
        holder.supply_name.setText(retailerWiseOrderModelArrayList.get(position).getStockist_Name());

        // The click handler uses the position captured when this row was bound.
        holder.cv_ll_data.setOnClickListener(view -> {
            Intent intent = new Intent(context, OrderReportDetailsActivity.class);
            try {
                // The order date is read as day/month/year and passed on as year-month-day. If it
                // cannot be parsed, the stack trace is printed and no activity is started.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(retailerWiseOrderModelArrayList.get(position).getOrder_date());
                String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("order_no", retailerWiseOrderModelArrayList.get(position).getOrder_no());
                intent.putExtra("stk", retailerWiseOrderModelArrayList.get(position).getRetailer_id());
                intent.putExtra("stk", retailerWiseOrderModelArrayList.get(position).getStockist_Name());
                intent.putExtra("date", formattedDate);
                intent.putExtra("typ", 1);
                context.startActivity(intent);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return retailerWiseOrderModelArrayList.size();
    }

    /**
     * Static, so it does not hold a reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView order_no, order_date, order_value, supply_name;
        CardView cv_ll_data;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            order_no = itemView.findViewById(R.id.order_no);
            order_date = itemView.findViewById(R.id.order_date);
            order_value = itemView.findViewById(R.id.order_value);
            supply_name = itemView.findViewById(R.id.supply_name);
            cv_ll_data = itemView.findViewById(R.id.cv_ll_data);
        }
    }
}
