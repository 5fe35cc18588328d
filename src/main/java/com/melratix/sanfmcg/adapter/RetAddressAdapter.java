/*
 * Lists a retailer's addresses with their category and sends taps back through
 * OnRetAddressClickListener, with the tapped address and an action code. The first row is always
 * shown as fixed, with edit and delete icons hidden and a different icon. Other rows show edit and
 * delete only when the address's AddrEditDelete flag is 1. Tapping the row itself reports
 * RET_ADDRESS_SET, the edit icon RET_ADDRESS_EDIT and the delete icon RET_ADDRESS_DELETE.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnRetAddressClickListener;
import com.melratix.sanfmcg.model.RetailerAddressModel;

import java.util.List;

public class RetAddressAdapter extends RecyclerView.Adapter<RetAddressAdapter.MyviewHolder> {

    Context context;
    /**
     * Read by position in onBindViewHolder; row 0 is treated specially whatever address it holds.
     */
    List<RetailerAddressModel> retailerAddressModelList;
    OnRetAddressClickListener onRetAddressClickListener;

    public RetAddressAdapter(Context mContext, List<RetailerAddressModel> retailerAddressModelList, OnRetAddressClickListener onRetAddressClickListener) {
        this.context = mContext;
        this.retailerAddressModelList = retailerAddressModelList;
        this.onRetAddressClickListener = onRetAddressClickListener;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_address, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        RetailerAddressModel retailerAddressModel = retailerAddressModelList.get(position);
        holder.tv_address_name.setText(retailerAddressModel.getRetAddress());
        holder.tv_category.setText(retailerAddressModel.getCategory());
        // Position 0 takes priority over the flag: even with AddrEditDelete set to 1, the first
        // address gets no edit or delete icon and uses ic_other instead of ic_store.
        if(position == 0){
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_edit.setVisibility(View.GONE);
            holder.iv_cat_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_other));
        } else if (retailerAddressModel.getAddrEditDelete() == 1) {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_cat_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_store));
        } else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_edit.setVisibility(View.GONE);
            holder.iv_cat_img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_store));
        }
        // Listeners are attached in every branch, but icons set to GONE cannot be tapped, so rows
        // without them never send edit or delete.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the model captured at bind time, together with the action code.
                onRetAddressClickListener.onClick(retailerAddressModel, RET_ADDRESS_EDIT);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetAddressClickListener.onClick(retailerAddressModel, RET_ADDRESS_DELETE);
            }
        });
        // Tapping anywhere on the row, including row 0, reports RET_ADDRESS_SET.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetAddressClickListener.onClick(retailerAddressModel, RET_ADDRESS_SET);
            }
        });

    }

    /**
     * Action codes passed as the second argument of OnRetAddressClickListener.onClick; each value
     * is distinct, so callers can switch on them.
     */
    public static final int RET_ADDRESS_EDIT = 30;
    public static final int RET_ADDRESS_DELETE = 31;
    public static final int RET_ADDRESS_SET = 32;

    @Override
    public int getItemCount() {
        return retailerAddressModelList.size();
    }

    /**
     * tv_address_name is bound to the view with id tv_address; the other fields use ids matching
     * their names.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder{

        TextView tv_address_name, tv_category;
        ImageView iv_edit, iv_delete, iv_cat_img;
        LinearLayout ll_parent;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            tv_address_name = itemView.findViewById(R.id.tv_address);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_category = itemView.findViewById(R.id.tv_category);
            iv_cat_img = itemView.findViewById(R.id.iv_cat_img);
            ll_parent = itemView.findViewById(R.id.ll_parent);
        }
    }
}
