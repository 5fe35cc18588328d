/*
 * Binds in-shop stock report rows to a RecyclerView, one row per product showing its name and its
 * opening, sale and closing quantities. A mode value, set through setInshop_field and 1 by
 * default, is read on each bind and picks which columns show and which value is computed. Mode 1
 * hides opening and closing, mode 2 derives closing from opening minus sale, and any other value
 * derives sale from opening minus closing.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.InshopDetailModel;

import java.util.List;

public class InshopDetailAdapter extends RecyclerView.Adapter<InshopDetailAdapter.MyViewHolder> {

    Context context;
    List<InshopDetailModel> inshopDetailList;


    /**
     * The mode is read on every bind, so changing it affects only rows bound afterwards; nothing
     * here refreshes the list.
     */
    int inshop_field=1;

    public int getInshop_field() {
        return inshop_field;
    }

    public void setInshop_field(int inshop_field) {
        this.inshop_field = inshop_field;
    }

    public InshopDetailAdapter(Context context, List<InshopDetailModel> inshopDetailList) {
        this.context = context;
        this.inshopDetailList = inshopDetailList;

    }

    /**
     * Swaps the backing list without notifying the adapter, so the caller has to trigger a refresh
     * for the new rows to show.
     */
    public void setList(List<InshopDetailModel> inshopDetailList) {
        this.inshopDetailList = inshopDetailList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inshop_report_view, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // All three quantities are first written from the model as they are; the mode branches
        // below may overwrite the closing or sale text with a computed value.
        InshopDetailModel model = this.inshopDetailList.get(position);
        holder.tv_name.setText(model.getProdName());
        holder.tv_op_stock.setText(model.getOpQty() + "");
        holder.tv_sale_qty.setText(model.getSaleQty() + "");
        holder.tv_cl_stock.setText(model.getClQty() + "");

        if(inshop_field == 1){
            holder.tv_op_stock.setVisibility(View.GONE);
            holder.tv_cl_stock.setVisibility(View.GONE);
        }else if(inshop_field == 2){

            // Closing is shown as opening minus sale, floored at zero: opening 10 and sale 4 show
            // 6, while opening 3 and sale 5 show 0.
            int value = model.getOpQty() - model.getSaleQty();

            if(value<=0){
                value = 0;
            }

            holder.tv_op_stock.setVisibility(View.VISIBLE);
            holder.tv_cl_stock.setVisibility(View.VISIBLE);
            holder.tv_cl_stock.setText(value+"");
        }else {
            // Sale is shown as opening minus closing, floored at zero: opening 12 and closing 5
            // show 7.
            int value = model.getOpQty() - model.getClQty();

            if(value<=0){
                value = 0;
            }

            holder.tv_sale_qty.setText(value+"");
            holder.tv_sale_qty.setVisibility(View.VISIBLE);
            holder.tv_op_stock.setVisibility(View.VISIBLE);
            holder.tv_cl_stock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        SanSalesApplication.printUsrLog("aasa","size"+inshopDetailList.size());
        return inshopDetailList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_op_stock, tv_sale_qty, tv_cl_stock;
        LinearLayout ll_head;

        public MyViewHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_pname);
            tv_op_stock = (TextView) view.findViewById(R.id.tv_op_qty);
            tv_sale_qty = (TextView) view.findViewById(R.id.tv_sale_qty);
            tv_cl_stock = (TextView) view.findViewById(R.id.tv_cl_qty);
            ll_head = (LinearLayout) view.findViewById(R.id.ll_head);

        }
    }
}
