/*
 * Manages an editable list of sale lines. Each line has a product name picked through the
 * OnSaleClickListener, a quantity and a price, all written straight into the SaleModel list. Every
 * bind renumbers the model's id, swaps in fresh text watchers and rewires the buttons. A name tap
 * reports code sale_pos to the listener and a parsed price reports sale_pos - 1, so the listener
 * can tell them apart, while quantity edits report nothing.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnSaleClickListener;
import com.melratix.sanfmcg.model.SaleModel;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.ViewHolder> {
    Context context;
    List<SaleModel> saleModels;
    /**
     * The listener gets 13 for a name tap and 12 after a price entry.
     */
    public static final int sale_pos = 13;

    OnSaleClickListener onSaleClickListener;

    public SaleAdapter(Context context, List<SaleModel> saleModels, OnSaleClickListener onSaleClickListener) {
        this.context = context;
        this.saleModels = saleModels;
        this.onSaleClickListener = onSaleClickListener;
    }

    public void setSaleModels(List<SaleModel> saleModels) {
        this.saleModels = saleModels;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SaleModel saleModel = saleModels.get(position);
        // Ids follow the current order and are one-based, so after a delete and rebind the rows
        // read 1, 2, 3 again with no gap.
        saleModel.setId(position+1);

        // The first row gets no delete button, and the delete handler below also keeps a single
        // remaining row.
        if (position ==0){
            holder.btn_del.setVisibility(View.GONE);
        }else {
            holder.btn_del.setVisibility(View.VISIBLE);
        }
        // A bill basis of "1" hides the price field, so for those lines only the quantity can be
        // entered.
        if(saleModel.getBill_basis().equals("1")){
            holder.et_product_price.setVisibility(View.GONE);
        }else {
            holder.et_product_price.setVisibility(View.VISIBLE);
        }

        holder.et_product_name.setText(saleModel.getProduct_name());
        // The watcher from an earlier bind is removed before a new one is added, so a recycled
        // row fires only the watcher of its current bind.
        if (holder.qtyWatcher != null) {
            holder.et_product_qty.removeTextChangedListener(holder.qtyWatcher);
        }
        // Re-enabled on every bind because a watcher disables the field when text is typed before
        // a product is chosen.
        holder.et_product_qty.setEnabled(true);
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SaleModel saleModel1 = saleModels.get(holder.getAdapterPosition());

                if (!s.toString().equals("")) {
                    SaleModel saleModel2 = saleModels.get(position);
                    if (saleModel2.getProduct_name() == null || saleModel2.getProduct_name().trim().isEmpty()) {
                        holder.et_product_qty.setEnabled(false);
                        Toast.makeText(context, "Please Select ProductName", Toast.LENGTH_SHORT).show();
                        // Clearing the text re-enters afterTextChanged with an empty string, which
                        // the empty check ignores.
                        s.clear();
                    } else {
                        // Input that cannot be parsed yet, such as ".", is ignored. The quantity
                        // is saved as the row's qty; the price watcher writes the amount.
                        double qty;
                        try {
                            qty = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // String.valueOf on the parsed double stores "2" as "2.0" and "1.50" as
                        // "1.5".
                        saleModel1.setQty(String.valueOf(qty));
                    }
                }
            }
        };
        holder.et_product_qty.addTextChangedListener(holder.qtyWatcher);

        // A name tap does not edit the model here. Choosing the product is left to the listener,
        // which receives code sale_pos.
        holder.et_product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaleClickListener.onClik(saleModels.get(position),holder.getAdapterPosition(), sale_pos);

            }
        });

        // Same removal as for the quantity watcher, so a recycled row writes only to its current
        // line.
        if (holder.priceWatcher != null) {
            holder.et_product_price.removeTextChangedListener(holder.priceWatcher);
        }
        holder.et_product_price.setEnabled(true);
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SaleModel saleModel1 = saleModels.get(holder.getAdapterPosition());

                if (!s.toString().equals("")) {

                    SaleModel saleModel2 = saleModels.get(position);
                    if (saleModel2.getProduct_name() == null || saleModel2.getProduct_name().trim().isEmpty()) {
                        holder.et_product_price.setEnabled(false);
                        Toast.makeText(context, "Please Select ProductName", Toast.LENGTH_SHORT).show();
                        s.clear();
                    } else {

                        double amount;
                        try {
                            amount = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // A price of "25" is stored as "25.0" before the listener is told, so the
                        // listener sees the amount already saved.
                        saleModel1.setAmount(String.valueOf(amount));

                        onSaleClickListener.onClik(saleModels.get(position), holder.getAdapterPosition(), sale_pos-1);

                    }
                }
            }
        };
        holder.et_product_price.addTextChangedListener(holder.priceWatcher);


        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the line at the holder's current position and rebinds all rows, which
                // renumbers the ids. With one line left, the tap does nothing.
                if (saleModels.size() > 1) {
                    saleModels.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleModels.size();
    }

    /**
     * Returns the model at an index into the current list and throws IndexOutOfBoundsException for
     * an index outside it.
     */
    public SaleModel getProduct(int pos) {
        return saleModels.get(pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView et_product_name;
        EditText et_product_price;
        EditText et_product_qty;
        Button btn_del;
        /**
         * Each watcher is kept on the holder so the next bind can remove it before attaching a new
         * one.
         */
        TextWatcher qtyWatcher;
        TextWatcher priceWatcher;


        public ViewHolder(View itemView) {
            super(itemView);

            et_product_name = (TextView) itemView.findViewById(R.id.et_product_name);
            et_product_price = itemView.findViewById(R.id.et_product_price);
            et_product_qty = itemView.findViewById(R.id.et_product_qty);
            btn_del = itemView.findViewById(R.id.btn_del);
        }
    }
}
