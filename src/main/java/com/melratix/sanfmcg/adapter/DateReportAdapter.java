/*
 * Binds each slot of a JSON product array to a report row, reading every field with optString, so
 * numbers show as their text and a missing key shows an empty field.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemReportProductBinding;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Product lines of a dispatched order: name, quantity, rate, discount, free quantity, tax and line
 * value, one JSON object each (Product_Name, CQty, Rate, discount_price, Free, taxRate, taxval).
 * An index the caller left unset (a skipped empty segment) is a JSON null and shows an empty row.
 */
public class DateReportAdapter extends RecyclerView.Adapter<DateReportAdapter.ViewHolder> {

    Context context;
    JSONArray productArray;

    public DateReportAdapter(Context context, JSONArray productArray) {
        this.context = context;
        this.productArray = productArray;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemReportProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemReportProductBinding b = holder.binding;
        // optJSONObject gives null for a JSON null, a non-object value or an index past the end,
        // so all of these take the hidden branch.
        JSONObject product = productArray.optJSONObject(position);
        if (product == null) {
            // The row stays in the count but collapses, so the adapter size always equals the
            // array length.
            b.llRootContainer.setVisibility(View.GONE);
            return;
        }
        // A recycled holder may have been collapsed by an earlier null slot, so visibility is
        // restored on every bind.
        b.llRootContainer.setVisibility(View.VISIBLE);
        b.tvProductName.setText(product.optString("Product_Name"));
        b.tvQty.setText(product.optString("CQty"));
        b.tvRate.setText(product.optString("Rate"));
        b.tvDisc.setText(product.optString("discount_price"));
        b.tvFree.setText(product.optString("Free"));
        b.tvTaxValue.setText(product.optString("taxRate"));
        b.tvValue.setText(product.optString("taxval"));
        // The tvCl and remark views of the shared row layout are always hidden here.
        b.tvCl.setVisibility(View.GONE);
        b.tvProductRemark.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return productArray.length();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemReportProductBinding binding;

        ViewHolder(ItemReportProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
