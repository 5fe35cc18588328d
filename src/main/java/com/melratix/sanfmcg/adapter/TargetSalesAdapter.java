/*
 * Shows one row per TargetSalesModel: product name, target quantity and value, and sold quantity
 * and value, with an empty string for any null field. After filling the text, onBindViewHolder
 * turns the four figures into numbers, counting blanks as zero. All five columns are painted in
 * the highlight colour when at least one figure is positive, and in opaque black otherwise.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.TargetSalesModel;

import java.util.List;

public class TargetSalesAdapter extends RecyclerView.Adapter<TargetSalesAdapter.MyviewHolder> {

    Context context;
    /**
     * Row data read by position in onBindViewHolder and sized in getItemCount.
     */
    List<TargetSalesModel> attendanceModelList;

    public TargetSalesAdapter(Context context, List<TargetSalesModel> attendanceModelList) {
        this.context = context;
        this.attendanceModelList = attendanceModelList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_target_sales, parent, false);
        return new MyviewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        // Each field starts as "" and is replaced only when the model value is non-null. A null
        // therefore never reaches setText or the parsing below.
        String proName = "";
        if (attendanceModelList.get(position).getProduct_Name() != null) {
            proName = attendanceModelList.get(position).getProduct_Name();
        }
        holder.tv_product.setText("" + proName);

        String tQty = "";
        if (attendanceModelList.get(position).getTarQty() != null) {
            tQty = attendanceModelList.get(position).getTarQty();
        }
        holder.tv_tqty.setText("" + tQty);
        String tv = "";
        if (attendanceModelList.get(position).getTarget() != null) {
            tv = attendanceModelList.get(position).getTarget();
        }
        holder.tv_tval.setText("" + tv);

        String sqty = "";
        if (attendanceModelList.get(position).getQuantity() != null) {
            sqty = attendanceModelList.get(position).getQuantity();
        }
        holder.tv_sqty.setText("" + sqty);

        String sv = "";
        if (attendanceModelList.get(position).getOrd_val() != null) {
            sv = attendanceModelList.get(position).getOrd_val();
        }
        holder.tv_sval.setText("" + sv);
         // Blank strings become "0" so that parseDouble below does not throw on "". Non-numeric text
         // would still throw NumberFormatException.
         if (tQty.equals("")){
             tQty="0";
         }
        if (sqty.equals("")){
            sqty="0";
        }
        if (tv.equals("")){
            tv="0";
        }
        if (sv.equals("")){
            sv="0";
        }
        // Rows with any target or sales figure are highlighted
        if (Double.parseDouble(tQty) > 0 || Double.parseDouble(sqty) > 0 || Double.parseDouble(tv) > 0 || Double.parseDouble(sv) > 0) {
            // For example, tQty "0", sqty "", tv "0" and sv "12.5" give 12.5 > 0, so the row is
            // highlighted. A row where every figure is zero or negative falls to the else branch.
            holder.tv_product.setTextColor(Color.parseColor("#173aef"));
            holder.tv_tqty.setTextColor(Color.parseColor("#173aef"));
            holder.tv_tval.setTextColor(Color.parseColor("#173aef"));
            holder.tv_sqty.setTextColor(Color.parseColor("#173aef"));
            holder.tv_sval.setTextColor(Color.parseColor("#173aef"));
        }else {
            // Both branches set all five colours because a reused holder keeps the colour from its
            // previous row.
            holder.tv_product.setTextColor(Color.parseColor("#FF000000"));
            holder.tv_tqty.setTextColor(Color.parseColor("#FF000000"));
            holder.tv_tval.setTextColor(Color.parseColor("#FF000000"));
            holder.tv_sqty.setTextColor(Color.parseColor("#FF000000"));
            holder.tv_sval.setTextColor(Color.parseColor("#FF000000"));
        }
    }

    @Override
    public int getItemCount() {
        return attendanceModelList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_product, tv_tqty, tv_tval, tv_sqty, tv_sval;
        LinearLayout linear_row;

        /**
         * Looks up the five text cells and the row container by id once per holder, so binding
         * does not repeat the lookups.
         */
        public MyviewHolder(View view) {
            super(view);
            tv_product = view.findViewById(R.id.tv_product);
            tv_tqty = view.findViewById(R.id.tv_tqty);
            tv_tval = view.findViewById(R.id.tv_tval);
            tv_sqty = view.findViewById(R.id.tv_sqty);
            tv_sval = view.findViewById(R.id.tv_sval);
            linear_row = view.findViewById(R.id.linear_row);
        }
    }
}
