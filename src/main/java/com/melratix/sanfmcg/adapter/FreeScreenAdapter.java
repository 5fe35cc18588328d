/*
 * Lists free products given with an order, one row per OrderActivity.FreeItemDetails, showing its
 * product name and quantity. The adapter is typed on the generic RecyclerView.ViewHolder and casts
 * back to its private MyviewHolder in onBindViewHolder. This works because onCreateViewHolder only
 * ever creates that one holder type.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.OrderActivity;

import java.util.List;

public class FreeScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    List<OrderActivity.FreeItemDetails> free_product_list;


    public FreeScreenAdapter(Context context, List<OrderActivity.FreeItemDetails> free_product_list) {
        this.context = context;
        this.free_product_list = free_product_list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_freeproduct_detail, parent, false);
        return new MyviewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast depends on onCreateViewHolder being the only source of holders. A second holder
        // type added without a check here would throw ClassCastException.
        MyviewHolder holder1 = (MyviewHolder) holder;

        holder1.free_product_name.setText(free_product_list.get(position).getFree_Product_Name());
        // String.valueOf turns the quantity into text, so setText never gets a bare int, which it
        // would treat as a string resource id.
        holder1.free_Qty.setText(String.valueOf(free_product_list.get(position).getFree_Qty()));
    }

    @Override
    public int getItemCount() {
        return free_product_list.size();
    }


    /**
     * A private inner holder, so only this adapter can create it or cast to it.
     */
    private class MyviewHolder extends RecyclerView.ViewHolder {

        TextView free_product_name, free_Qty;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            free_product_name = itemView.findViewById(R.id.free_productname);
            free_Qty = itemView.findViewById(R.id.free_qty);


        }
    }


}
