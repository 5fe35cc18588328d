/*
 * Lists orders with number, date, value rounded to two decimals, quantity, item count, type and
 * customer name. The type field picks the mode: the default 5 shows the type label and makes the
 * whole card tappable, sending date, order number, customer code, credit days and credit limit to
 * CustomerOrderListener. Any other type shows the customer name and an eye icon that sends only
 * date and order number, with blanks and 0.0 for the rest. The setters for type, subtype and
 * stockist id do not refresh the list, so they take effect on rows bound after they are called.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.CustomerOrderListener;
import com.melratix.sanfmcg.model.OrderListModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceViewOrderAdapter extends RecyclerView.Adapter<InvoiceViewOrderAdapter.InvoiceCallViewHolder> {

    private static final String TAG = "SubmittedViewOrderAdapter";
    private List<OrderListModel> selectionItemList;
    private Context context;
    CustomerOrderListener customerOrderListener;
    String stockistid = "";
    /**
     * 5 is the default mode; other values switch to the eye-icon layout in onBindViewHolder.
     */
    int type = 5;
    /**
     * Only checked in mode 5, where 1 also shows the customer name.
     */
    int subtype = 0;

    public InvoiceViewOrderAdapter(Context context, List<OrderListModel> selectionModels, CustomerOrderListener customerOrderListener) {
        this.context = context;
        this.selectionItemList = selectionModels;
        this.customerOrderListener = customerOrderListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateData(List<OrderListModel> models) {
        this.selectionItemList = models;
        notifyDataSetChanged();
    }

    public void setStockistid(String stockistid) {
        this.stockistid = stockistid;
    }

    @Override
    public InvoiceCallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sec_order_list, parent, false);
        return new InvoiceCallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceCallViewHolder holder, int position) {
        OrderListModel orderListModel = selectionItemList.get(position);
        holder.order_no.setText(orderListModel.getOrderNo());
        holder.order_date.setText(orderListModel.getOrderDate() + "");
        holder.order_value.setText(Constant.roundTwoDecimals(orderListModel.getOrderValue()) + "");
        holder.tv_qty.setText(orderListModel.getQty() + "");
        holder.tv_items.setText(orderListModel.getItem() + "");
        holder.tv_type.setText(orderListModel.getType());
        holder.cust_name.setText(orderListModel.getCustName());

        // Visibility is reset on each bind because holders are reused across rows and modes.
        holder.tv_type.setVisibility(View.VISIBLE);
        holder.cust_name.setVisibility(View.GONE);
        holder.eye_image.setVisibility(View.GONE);

        if (type != 5) {
            holder.cust_name.setVisibility(View.VISIBLE);
            holder.eye_image.setVisibility(View.VISIBLE);
            holder.tv_type.setVisibility(View.GONE);
            holder.eye_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The date is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", dropping
                    // the time before it is passed on.
                    String date = TimeUtils.getFormattedDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", orderListModel.getOrderDate());
                    customerOrderListener.click(date, orderListModel.getOrderNo(), "", "", 0.0);
                }
            });
        } else {
            if (subtype == 1) {
                holder.cust_name.setVisibility(View.VISIBLE);
            }

            holder.cv_order_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String date = TimeUtils.getFormattedDate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", orderListModel.getOrderDate());
                    String creditDays = "";
                    double creditLimit = 0.0d;
                    String custCode = "";
                    // Missing customer code, credit days and credit limit become "", "" and 0.0,
                    // so the listener gets no nulls; the limit is a boxed value, unboxed only
                    // after the null check.
                    if (orderListModel.getCustCode() != null) {
                        custCode = orderListModel.getCustCode();
                    }
                    if (orderListModel.getCreditDays() != null) {
                        creditDays = orderListModel.getCreditDays();
                    }
                    if (orderListModel.getCreditLimit() != null) {
                        creditLimit = orderListModel.getCreditLimit();
                    }
                    customerOrderListener.click(date, orderListModel.getOrderNo(), custCode, creditDays, creditLimit);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }

    class InvoiceCallViewHolder extends RecyclerView.ViewHolder {
        TextView order_no, order_value, order_date, tv_qty, tv_items, tv_type, cust_name;
        CardView cv_order_list;
        ImageView eye_image;

        InvoiceCallViewHolder(View itemView) {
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

    /**
     * Points the adapter at the filtered list, so the earlier list is dropped here and must be
     * passed back through updateData to show all orders again.
     */
    public void filterList(ArrayList<OrderListModel> filterSec) {
        selectionItemList = filterSec;
        notifyDataSetChanged();
    }


}
