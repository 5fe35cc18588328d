/*
 * Shows product categories as a row of tappable labels drawn as rounded chips. Tapping a label
 * hands that category's product list, name and position to OnCategoryClickListener. The adapter
 * only reads each model's selected flag to pick colours; updating that flag and refreshing the
 * list is up to the caller.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

public class InvoiceProductCategoryListAdapter extends RecyclerView.Adapter<InvoiceProductCategoryListAdapter.InvoiceProductCategoryListViewHolder> {
    private static final String TAG = "ProductCategoryListAdapter";
    /**
     * Held by reference, so changes the caller makes to these models show up once it calls a
     * notify method.
     */
    private List<CategoryModel> categoryList;
    private OnCategoryClickListener onClickProductListener;
    private Context context;

    public InvoiceProductCategoryListAdapter(List<CategoryModel> categoryList, Context context, OnCategoryClickListener onListClickProductItem) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onListClickProductItem;
    }

    @Override
    public InvoiceProductCategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_order, parent, false);
        return new InvoiceProductCategoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoiceProductCategoryListViewHolder holder, final int position) {
        CategoryModel categoryModel = categoryList.get(position);
        holder.tv_header_label.setText(categoryModel.getName());
        holder.tv_header_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time along with the category's products and
                // name.
                onClickProductListener.onClickCategory(categoryModel.getProductModelArrayList(), categoryModel.getName(), position);
            }
        });

        // Selected chips are white with colorPrimaryDark text and border; unselected ones are
        // filled colorPrimaryDark with white text. Both use a 2 px stroke and a 10 px corner
        // radius.
        if (categoryModel.isSelected()) {
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            // A fresh drawable per bind keeps rows from sharing one mutable background.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(context.getResources().getColor(R.color.white));
            shape.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(shape);
        } else {
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.white));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(shape);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class InvoiceProductCategoryListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_label;

        InvoiceProductCategoryListViewHolder(View view) {
            super(view);
            tv_header_label = view.findViewById(R.id.tv_header_label);
        }
    }
}
