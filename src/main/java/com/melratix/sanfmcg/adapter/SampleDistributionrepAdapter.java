/*
 * Two adapters are nested. The outer one binds one customer per card, and for each card it builds
 * a new ProductAdapter over that customer's detail list and a new LinearLayoutManager for the
 * card's inner RecyclerView. The inner adapter uses the platform's two-line list item, with the
 * product name on the first line and the quantity on the second. Nothing is cached between binds,
 * so a recycled card always gets the product list of the customer it now shows.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemDistributionSampleReportBinding;
import com.melratix.sanfmcg.model.SampleDistributionModel;
import com.melratix.sanfmcg.model.SampleProductModel;

import java.util.List;

/**
 * Sample distribution report: one card per customer visit with the samples given there (product
 * and quantity) in a nested list.
 */
public class SampleDistributionrepAdapter extends RecyclerView.Adapter<SampleDistributionrepAdapter.ViewHolder> {

    Context context;
    List<SampleDistributionModel> dataList;

    public SampleDistributionrepAdapter(Context context, List<SampleDistributionModel> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDistributionSampleReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SampleDistributionModel model = dataList.get(position);
        holder.binding.tvCustomerName.setText(model.getCust_name());
        // A fresh layout manager on each bind; setting it replaces the one the recycled card had.
        holder.binding.rvProductList.setLayoutManager(new LinearLayoutManager(context));
        // A new inner adapter per bind ties the card to this customer's details; null details give
        // zero rows.
        holder.binding.rvProductList.setAdapter(new ProductAdapter(model.getDetails()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDistributionSampleReportBinding binding;

        ViewHolder(ItemDistributionSampleReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The samples of one visit: product name and quantity.
     */
    static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
        /**
         * Held as given and may be null, which getItemCount treats as empty.
         */
        final List<SampleProductModel> products;

        ProductAdapter(List<SampleProductModel> products) {
            this.products = products;
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_2 supplies the text1 and text2 views that the holder looks up.
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
            SampleProductModel product = products.get(position);
            holder.name.setText(product.getProduct_name());
            holder.qty.setText(String.valueOf(product.getQty()));
        }

        @Override
        public int getItemCount() {
            return products != null ? products.size() : 0;
        }

        static class ProductViewHolder extends RecyclerView.ViewHolder {
            final TextView name, qty;

            ProductViewHolder(View itemView) {
                super(itemView);
                // text1 and text2 are the ids inside the platform layout inflated above.
                name = itemView.findViewById(android.R.id.text1);
                qty = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
