/*
 * Shows per-UOM totals in a cart summary: each UOMTypeTotal row gives the UOM type with issued,
 * returned and damaged quantities, read straight from the model's public fields. The list is taken
 * at construction and never replaced here.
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
import com.melratix.sanfmcg.model.UOMTypeTotal;

import java.util.List;

public class CartEmptycanDataAdapter extends RecyclerView.Adapter<CartEmptycanDataAdapter.ViewHolder> {
    List<UOMTypeTotal> uomModel;
    Context context;
    public static final int claim_pos = 11;

    public CartEmptycanDataAdapter(Context context, List<UOMTypeTotal> uomModel) {
        this.context = context;
        this.uomModel = uomModel;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_issued_and_return, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        UOMTypeTotal uomModels = uomModel.get(position);
        holder.tv_uom_type.setText(uomModels.uomType);
        // Each count goes through String.valueOf so setText takes it as text rather than a
        // resource id; issued comes from qty, while returned and damaged come from the total
        // fields.
        holder.tv_issued.setText(String.valueOf(uomModels.qty));
        holder.tv_returned.setText(String.valueOf(uomModels.totalReturnQty));
        holder.tv_damage.setText(String.valueOf(uomModels.totalDamageQty));
    }

    @Override
    public int getItemCount() {
        return uomModel.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_uom_type, tv_issued, tv_returned, tv_damage;

        /**
         * Finds the four text views once when the row is inflated, so onBindViewHolder only has to
         * set their text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_uom_type = itemView.findViewById(R.id.tv_uom_type);
            tv_issued = itemView.findViewById(R.id.tv_issued);
            tv_returned = itemView.findViewById(R.id.tv_returned);
            tv_damage = itemView.findViewById(R.id.tv_damage);
        }
    }
}
