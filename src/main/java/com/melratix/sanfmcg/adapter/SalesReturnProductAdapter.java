/*
 * Each row shows one SalesReturnProductModel and edits it in place. The plus and minus buttons
 * change its return quantity through setReturnQty and then rebind that row, and the popup writes
 * the return type straight to the model. The models belong to the caller's list, so the screen
 * reads the edited quantities, amounts, tax and types from its own list. Without a CalculateTotal
 * set, edits still update the models but no total is recomputed.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.SalesReturnProductItemTwoBinding;
import com.melratix.sanfmcg.model.SalesReturnProductModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lines of an invoice for a partial return: the user steps each line's return quantity between 0
 * and the invoiced quantity and picks Saleable / Non Saleable; every change recomputes the line's
 * return amount and tax and calls back the screen's total.
 */
public class SalesReturnProductAdapter extends RecyclerView.Adapter<SalesReturnProductAdapter.ViewHolder> {
    Context context;
    ArrayList<SalesReturnProductModel> list;
    CalculateTotal calculateTotal;

    public interface CalculateTotal {
        void calculate();
    }

    public SalesReturnProductAdapter(Context context, ArrayList<SalesReturnProductModel> list) {
        this.context = context;
        this.list = list;
    }

    public void setCalculateTotal(CalculateTotal calculateTotal) {
        this.calculateTotal = calculateTotal;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SalesReturnProductItemTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesReturnProductModel model = list.get(position);
        // Always two decimals; for example, 12.5 shows as 12.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // A line with no type yet becomes Saleable on first bind, so the model holds a type once
        // its row has been shown.
        if (model.getReturntype() == null) {
            model.setReturntype("Saleable");
        }
        holder.binding.ProductName.setText(model.getProduct_Name());
        holder.binding.MatCode.setText(model.getSale_Erp_Code());
        holder.binding.MRP.setText(decimalFormat.format(model.getMRP()));
        holder.binding.Rate.setText(decimalFormat.format(model.getPrice()));
        holder.binding.UOM.setText(model.getUOM());
        holder.binding.retUOM.setText(model.getUOM());
        holder.binding.invQty.setText(String.valueOf(model.getInvQty()));
        holder.binding.retQty.setText(String.valueOf(model.getRetQty()));
        holder.binding.retAmount.setText(decimalFormat.format(model.getRetAmount()));
        holder.binding.tvRetType.setText(model.getReturntype());

        holder.binding.retQtyPlus.setOnClickListener(v -> {
            // Plus stops at the invoiced quantity; for example, with 5 invoiced and 5 chosen, the
            // tap does nothing.
            if (model.getRetQty() < model.getInvQty()) {
                setReturnQty(model, model.getRetQty() + 1);
                // The rebind redraws quantity and amount from the updated model; the adapter
                // position is read at tap time.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.binding.retQtyMns.setOnClickListener(v -> {
            // Minus stops at 0, so the quantity never goes negative.
            if (model.getRetQty() > 0) {
                setReturnQty(model, model.getRetQty() - 1);
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.binding.rlRetType.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.getMenu().add("Saleable");
            popupMenu.getMenu().add("Non Saleable");
            popupMenu.setOnMenuItemClickListener(item -> {
                // A type change leaves amount and tax as they are, so no total callback is made;
                // only the label is updated.
                model.setReturntype(item.getTitle().toString());
                holder.binding.tvRetType.setText(model.getReturntype());
                return true;
            });
            popupMenu.show();
        });
    }

    /**
     * Amount is price times quantity times Con_Fac, as the screen's total counts it; tax is the
     * invoiced tax shared out by quantity.
     */
    private void setReturnQty(SalesReturnProductModel model, int qty) {
        model.setRetQty(qty);
        // For example, price 20, quantity 3 and Con_Fac 6 give 360.
        model.setRetAmount(model.getPrice() * qty * model.getCon_Fac());
        // A zero invoiced quantity gives tax 0 instead of dividing by zero; for example, invoiced
        // tax 50 over 10 units with 4 returned gives 20.
        model.setRetTax(model.getInvQty() == 0 ? 0 : model.getInvTax() * qty / model.getInvQty());
        // The callback runs after the model is updated, so the total reads the new amount and tax.
        if (calculateTotal != null)
            calculateTotal.calculate();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SalesReturnProductItemTwoBinding binding;

        public ViewHolder(@NonNull SalesReturnProductItemTwoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
