/*
 * A section for a sectioned RecyclerView that lists previously bought products under one header.
 * The constructor sets the item and header layouts and reads the distributor label once from setup
 * data. The library then asks for the item count, creates holders through the two factory methods,
 * and binds them. Each item row shows a product's name and quantity. The header shows the
 * distributor label, and shows the distributor name only when the list has items.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class OldBoughtSectionAdapter extends Section {

    private Context context;
    /**
     * Backing list read on every count and bind; the position passed to onBindItemViewHolder
     * indexes straight into it.
     */
    private List<CategoryModel.ProductModel> data;
    private static final String TAG = "OldBoughtSectionAdapter";
    private String distributorName, distributorLabelName;

    public OldBoughtSectionAdapter(List<CategoryModel.ProductModel> data, Context context,
                                   String distributorName) {
        super(SectionParameters.builder().itemResourceId(R.layout.item_old_bought)
                .headerResourceId(R.layout.item_header_bought)
                .build());

        this.context = context;
        this.data = data;
        this.distributorName = distributorName;
        DBController db = new DBController(context);
        // Looked up once here through a fresh DBController, so every header bind reuses this
        // string instead of querying again.
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", db);
    }

    @Override
    public int getContentItemsTotal() {
        // An empty list gives zero item rows, which onBindHeaderViewHolder also uses to collapse
        // the header content.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SectionListViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryModel.ProductModel productModel = data.get(position);
        SectionListViewHolder itemHolder = (SectionListViewHolder) holder;

        SanSalesApplication.printUsrLog(TAG, "onBindViewHolder: productModel => position " +
                position + " productModel " + productModel);
        itemHolder.tv_item_name.setText(productModel.getName());
        // Concatenating with an empty string turns the quantity into text, so a quantity of 5 is
        // shown as "5".
        itemHolder.tv_item_qty.setText("" + productModel.getQuantity());
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // Both branches set visibility, so a reused header holder never keeps the state from an
        // earlier bind.
        if (data.size() > 0) {
            headerHolder.ll_root1.setVisibility(View.VISIBLE);
            headerHolder.tv_last_order_amt.setText(distributorName);
        } else {
            headerHolder.ll_root1.setVisibility(View.GONE);
        }
// Set whether or not ll_root1 is visible, so the label view is always filled.
headerHolder.tv_distributor_label.setText(distributorLabelName);
    }

    /**
     * Looks up the header views once per inflated header, so binding only sets text and
     * visibility.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root1;
        TextView tv_last_order_amt,tv_distributor_label;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ll_root1 = itemView.findViewById(R.id.ll_root1);
            tv_last_order_amt = itemView.findViewById(R.id.tv_last_order_amt);
            tv_distributor_label = itemView.findViewById(R.id.tv_distributor_label);
        }
    }

    /**
     * Looks up the name and quantity views once per inflated item row.
     */
    static class SectionListViewHolder extends RecyclerView.ViewHolder {

        TextView tv_item_name, tv_item_qty;

        SectionListViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_qty = itemView.findViewById(R.id.tv_item_qty);
        }
    }
}
