/*
 * Shows a list of OrderItemModel entries as item_product_view rows, one product per row with name,
 * quantity, value, free quantity and free product name, taking the list from the constructor or
 * from updateData.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class SubmittedViewOrderAdapter extends RecyclerView.Adapter<SubmittedViewOrderAdapter.SubmittedCallViewHolder> {
    private static final String TAG = "SubmittedViewOrderAdapter";
    private Context context;
    private List<OrderItemModel> selectionItemList ;

    public SubmittedViewOrderAdapter(List<OrderItemModel> selectionItemList ,Context context) {
        this.context = context;
        this.selectionItemList =selectionItemList;
    }

    @NonNull
    @Override
    public SubmittedCallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_view, parent, false);
        return new SubmittedCallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubmittedCallViewHolder holder, final int position) {
        // Quantity is shown as returned, while value and free quantity pass through
        // Constant.roundTwoDecimals; the free name must be cleared because holders are reused, or
        // a row without free items would show an earlier row's name.
        final OrderItemModel oderItem = selectionItemList.get(position);
        holder.tv_product_name.setText(oderItem.getName());
        holder.tv_product_qty.setText(String.valueOf(oderItem.getQty()));
        holder.tv_product_value.setText(String.valueOf(Constant.roundTwoDecimals(oderItem.getValue())));
        holder.tv_free_qty.setText(String.valueOf(Constant.roundTwoDecimals(oderItem.getFree())));

        // The free product name is set only when the free quantity is above zero. Otherwise it
        // is cleared.
        if(oderItem.getFree()>0)
            holder.tv_free_name.setText(oderItem.getFreeProductname());
        else
            holder.tv_free_name.setText("");

    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }


    /**
     * Replaces the list by reference and redraws every row through notifyDataSetChanged.
     */
    public void updateData(List<OrderItemModel> mList) {
        this.selectionItemList = mList;
        notifyDataSetChanged();
    }

    /**
     * Holds the five text views of one row, found once when the holder is created.
     */
    class SubmittedCallViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_product_qty, tv_product_value,tv_free_qty,tv_free_name;


        SubmittedCallViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_qty = itemView.findViewById(R.id.tv_product_qty);
            tv_product_value= itemView.findViewById(R.id.tv_product_value);
            tv_free_qty= itemView.findViewById(R.id.tv_free_qty);
            tv_free_name= itemView.findViewById(R.id.tv_free_name);

        }
    }
}
