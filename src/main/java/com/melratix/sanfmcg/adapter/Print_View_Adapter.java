/*
 * Binds OrderItemModel order lines to rows of a print preview list, using one of two row layouts
 * chosen by an integer mode. setType stores the mode, and both onCreateViewHolder and
 * onBindViewHolder read it. So it has to be set before rows are created, otherwise a row can be
 * inflated for one mode and bound for another. Mode 10 gives the return row, which has a return
 * type line. Any other value gives the sale row, which has free quantity and tax. Quantities are
 * cast to int for display, and money values are printed with two decimals.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderItemModel;

import java.text.DecimalFormat;
import java.util.List;

public class Print_View_Adapter extends RecyclerView.Adapter<Print_View_Adapter.MyViewHolder> {
    Context context;
    /**
     * Order lines in display order; getItemCount returns its size.
     */
    List<OrderItemModel> mDate;
    String flag = "";
    /**
     * Layout mode: 10 means return rows, and any other value, including the default 0, means sale
     * rows.
     */
    int type = 0;

    public Print_View_Adapter(Context context, List<OrderItemModel> mDate) {
        this.context = context;
        this.mDate = mDate;
    }

    /**
     * Call this before the list creates its rows, because the inflated layout and the binding
     * branch both depend on this value.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView ;
        if (type == 10) {
            itemView = inflater.inflate(R.layout.item_print_view_ret, null, false);
        } else {
            itemView = inflater.inflate(R.layout.item_print_view, null, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // The try block ends binding at the first exception, leaving the rest of the row's
            // views as they were.
            OrderItemModel getPosition = mDate.get(position);
            if (type != 10) {
                holder.productname.setText("" + getPosition.getName());
                // Cast to int before display, so any fractional part of the quantity is dropped.
                holder.productqty.setText("" + (int) getPosition.getEqty());
                holder.productUOM.setText("" + getPosition.getUnitName());
                // "##0.00" always prints two decimals and at least one integer digit, so 5 shows
                // as 5.00 and 0.5 as 0.50.
                holder.productrate.setText("" + new DecimalFormat("##0.00").format(getPosition.getRate()));
                holder.producttotal.setText("" + new DecimalFormat("##0.00").format(getPosition.getValue()));
                holder.productFree.setText("" + (int) getPosition.getFree());
                holder.productDisc.setText("" + new DecimalFormat("##0.00").format(getPosition.getDisc()));
                holder.ProductTax.setText("" + new DecimalFormat("##0.00").format(getPosition.getTaxPrice()));
                // Visibility is set explicitly because recycled holders keep whatever state their
                // last bind left.
                holder.productFree.setVisibility(View.VISIBLE);
                holder.productDisc.setVisibility(View.VISIBLE);
                holder.ProductTax.setVisibility(View.VISIBLE);
                holder.rlt_return_Type.setVisibility(View.GONE);
            } else {
                // Return rows fill the same name, quantity, unit, rate, total and discount fields
                // but skip free quantity and tax.
                holder.productname.setText("" + getPosition.getName());
                holder.productqty.setText("" + (int) getPosition.getEqty());
                holder.productUOM.setText("" + getPosition.getUnitName());
                holder.productrate.setText("" + new DecimalFormat("##0.00").format(getPosition.getRate()));
                holder.producttotal.setText("" + new DecimalFormat("##0.00").format(getPosition.getValue()));
                holder.productDisc.setText("" + new DecimalFormat("##0.00").format(getPosition.getDisc()));
                // Shows the return type block that sale rows hide, with the value placed after a
                // fixed label.
                holder.rlt_return_Type.setVisibility(View.VISIBLE);
                holder.tv_returnType.setText("Return Type : " + getPosition.getReturnType());
                holder.productDisc.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return mDate.size();
    }

    /**
     * Looks up each row view once per inflated layout, so binding does no lookups; findViewById
     * returns null for any id not present in that layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productname, productqty, productrate, producttotal, ProductTax, productUOM, productDisc, productFree, tv_returnType;
        RelativeLayout rlt_return_Type;
        LinearLayout llUom, llPrice, llTot;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            productname = itemView.findViewById(R.id.productname);
            productqty = itemView.findViewById(R.id.productqty);
            productrate = itemView.findViewById(R.id.productrate);
            producttotal = itemView.findViewById(R.id.producttotal);
            productUOM = itemView.findViewById(R.id.productUom);
            ProductTax = itemView.findViewById(R.id.taxAmnt);
            productDisc = itemView.findViewById(R.id.discAmnt);
            productFree = itemView.findViewById(R.id.freeqty);
            rlt_return_Type = itemView.findViewById(R.id.rlt_return_Type);
            tv_returnType = itemView.findViewById(R.id.tv_returnType);
            llUom = itemView.findViewById(R.id.llUOM);
            llPrice = itemView.findViewById(R.id.llPrice);
            llTot = itemView.findViewById(R.id.llTot);
        }
    }
}
