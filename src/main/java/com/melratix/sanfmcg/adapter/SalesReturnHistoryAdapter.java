/*
 * Reuses the secondary order list card for sales returns. Each bind fills in the number, date,
 * value and customer, and hides the order-only views: quantity, items, type and the eye icon. A
 * tap on any row goes to the CustomerOrderListener's click, with an empty string as the fourth
 * argument. The list is kept by reference, and its size is the row count.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.CustomerOrderListener;
import com.melratix.sanfmcg.model.SalesReturnHistoryModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;

/**
 * Sales returns of the history list (number, date, customer, value); a tap hands the return's
 * date and number to the screen, which opens its print view.
 */
public class SalesReturnHistoryAdapter extends RecyclerView.Adapter<SalesReturnHistoryAdapter.ViewHolder> {
    Context context;
    ArrayList<SalesReturnHistoryModel> list;
    CustomerOrderListener customerOrderListener;

    public SalesReturnHistoryAdapter(Context context, ArrayList<SalesReturnHistoryModel> list, CustomerOrderListener customerOrderListener) {
        this.context = context;
        this.list = list;
        this.customerOrderListener = customerOrderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sec_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesReturnHistoryModel model = list.get(position);
        holder.order_no.setText(model.getOrderNo());
        holder.order_date.setText(model.getDate());
        // Joining with "" turns the rounded total into text.
        holder.order_value.setText(Constant.roundTwoDecimals(model.getTotal()) + "");
        holder.cust_name.setText(model.getName());
        holder.cust_name.setVisibility(View.VISIBLE);
        // The four views hidden here belong to order rows; hiding them leaves number, date, value
        // and customer.
        holder.tv_qty.setVisibility(View.GONE);
        holder.tv_items.setVisibility(View.GONE);
        holder.tv_type.setVisibility(View.GONE);
        holder.eye_image.setVisibility(View.GONE);
        holder.cv_order_list.setOnClickListener(v ->
                customerOrderListener.click(model.getDate(), model.getOrderNo(), model.getName(), "", model.getTotal()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views of item_sec_order_list once per holder; the layout must contain all these
     * ids, because each one is used on bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView order_no, order_value, order_date, tv_qty, tv_items, tv_type, cust_name;
        CardView cv_order_list;
        ImageView eye_image;

        ViewHolder(View itemView) {
            super(itemView);
            order_no = itemView.findViewById(R.id.order_no);
            order_value = itemView.findViewById(R.id.order_value);
            order_date = itemView.findViewById(R.id.order_date);
            tv_qty = itemView.findViewById(R.id.tv_qty);
            tv_items = itemView.findViewById(R.id.tv_items);
            tv_type = itemView.findViewById(R.id.tv_type);
            cv_order_list = itemView.findViewById(R.id.cv_order_list);
            cust_name = itemView.findViewById(R.id.cust_name);
            eye_image = itemView.findViewById(R.id.eye_image);
        }
    }
}
