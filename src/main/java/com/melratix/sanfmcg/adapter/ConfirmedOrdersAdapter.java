/*
 * Shows a list of orders as rows, each with a serial number, date, order number, retailer,
 * distributor, coloured status and an order value rounded to two decimals. The adapter keeps the
 * list it was given and reads from it on every bind, so changes to that list appear only after the
 * caller notifies the adapter. Tapping a row's report area passes the order at the row's current
 * position to the ViewConfirmedReport callback.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.OrderModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ConfirmedOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;
        List<OrderModel> orderModelList;
        DMS.ViewConfirmedReport viewReport;

        int slno=1 ;
/**
 * The list is stored as passed, not copied, so the caller and the adapter share the same list.
 */
public ConfirmedOrdersAdapter(Context con, List<OrderModel> orderModelList, DMS.ViewConfirmedReport viewReport) {
        this.context = con;
        this.orderModelList = orderModelList;
        this.viewReport=viewReport;
        }

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_confirmed_orders, parent, false);
        return new MyViewHolder(view);
        }

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Serial numbers come from the position, so they start at 1 and follow display order; for
        // example, position 0 shows "1".
        myViewHolder.txtsNo.setText(String.valueOf(position+1));
        myViewHolder.txtOrderDate.setText(orderModelList.get(position).getOrderDate());

        myViewHolder.txtOrderID.setText(orderModelList.get(position).getOrderNo());
        myViewHolder.txtRet.setText(orderModelList.get(position).getRetailerName());
        myViewHolder.txtDis.setText(orderModelList.get(position).getDisName());
        // Only the exact, case-sensitive text "Dispatched" gets the teal colour. Any other status,
        // including the same word in different case, is shown in red.
        if(orderModelList.get(position).getOrderStatus().equals("Dispatched")){
        myViewHolder.txtStatus.setTextColor(Color.parseColor("#10adc2"));
        }else{
        myViewHolder.txtStatus.setTextColor(Color.parseColor("#F44336"));
        }
        myViewHolder.txtStatus.setText(orderModelList.get(position).getOrderStatus());
        // An empty value string counts as 0. Any other value is parsed as a float, so text that is
        // not a number throws NumberFormatException.
        float orderValue = 0;
        if (!orderModelList.get(position).getOrderValue().equals("")) {
        orderValue = Float.parseFloat(orderModelList.get(position).getOrderValue());
        }
        // The float goes into BigDecimal with its exact binary value and is then rounded half-up
        // to two places. For example, "12.345" becomes 12.35. Converting back to double drops
        // trailing zeros, so a value of 10 displays as "10.0".
        BigDecimal bigDecimal = new BigDecimal(orderValue);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        double roundOrderVal = bigDecimal.doubleValue();
        myViewHolder.txtValue.setText(String.valueOf(roundOrderVal));
        // The position is read when the click happens rather than when the row is bound, so the
        // callback gets the row's current order even after items shift.
        myViewHolder.reportclick.setOnClickListener(view -> viewReport.reportClick(orderModelList.get(myViewHolder.getAdapterPosition())));
        }

@Override
public int getItemCount() {
        return orderModelList.size();
        }

public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtsNo, txtOrderID,  txtOrderDate,  txtValue, txtDis, txtRet, txtStatus;
        LinearLayout reportclick;
public MyViewHolder(View view) {
        super(view);
        txtsNo=view.findViewById(R.id.txt_serial);
        txtOrderID=view.findViewById(R.id.txt_order);
        txtOrderDate=view.findViewById(R.id.txt_date);
        txtValue=view.findViewById(R.id.txt_total);
        txtDis=view.findViewById(R.id.txt_dis);
        txtRet=view.findViewById(R.id.txt_retailer);
        reportclick =view.findViewById(R.id.row_report);
        txtStatus=view.findViewById(R.id.txt_status);
        }
        }
}
