/*
 * Displays one row per CategoryModel in an ArrayAdapter-backed list. Each row shows the category
 * name and sets a vertical LinearLayoutManager on the row's inner RecyclerView; no adapter is
 * attached to that inner list here.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.ArrayList;

public class PrimaryReturnNestedAdapter extends ArrayAdapter<CategoryModel> {
    Context context;
    ArrayList<CategoryModel> categoryModels;
    OnClosingStockListener closingStockListener;

    public PrimaryReturnNestedAdapter(Context context, ArrayList<CategoryModel> countryModelArrayList) {
        super(context, 0, countryModelArrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused, so inflation happens only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_nested_primary_return_entry, parent, false);
        }
        // Items come from the list handed to the superclass constructor, indexed by this row's
        // position.
        CategoryModel categoryModel = getItem(position);
        RecyclerView rv_item = convertView.findViewById(R.id.rv_item_nested);
        TextView tvCategoryName = convertView.findViewById(R.id.tv_category_name);
        tvCategoryName.setText(categoryModel.getName());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rv_item.setLayoutManager(layoutManager);
        return convertView;
    }
}
