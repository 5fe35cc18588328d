/*
 * Shows a list of category headers as tappable labels, in a layout identical to the other category
 * adapters. A tap sends the category's product list, its name and its position to an
 * OnCategoryClickListener. Each row's look follows its own CategoryModel's isSelected flag. To
 * move the highlight, the caller changes those flags and then calls setSubCategoryList or
 * updateData, both of which replace the list and redraw all rows.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

public class ProductCategoryListAdapter extends RecyclerView.Adapter<ProductCategoryListAdapter.ProductCategoryListViewHolder> {

    private static final String TAG = "ProductCategoryListAdapter";
    private Context context;
    private List<CategoryModel> categoryList;
    private OnCategoryClickListener onClickProductListener;


    public ProductCategoryListAdapter(List<CategoryModel> categoryList, Context context, OnCategoryClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
    }

    /**
     * Same effect as updateData: replaces the list reference and rebinds every visible row.
     */
    public void setSubCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductCategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order, parent
                , false);

        return new ProductCategoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryListViewHolder holder, int position) {
        final CategoryModel categoryModel = categoryList.get(position);
        holder.tv_header_label.setText(categoryModel.getName());
        // The position is captured when the row is bound; because every list change calls
        // notifyDataSetChanged, each row is rebound before the position can go stale.
        holder.tv_header_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickCategory(categoryModel.getProductModelArrayList(), categoryModel.getName(), position);

            }
        });
        // The drawable is built fresh on each bind so that no two rows share one mutable
        // background.
        if (categoryModel.isSelected()) {
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(context.getResources().getColor(R.color.white));
            // The outline colour, 2 px stroke and 10 px radius are the same in both states; only
            // the fill and text colours swap.
            drawable.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            drawable.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(drawable);
        } else {
            // Unselected rows use white text on a dark fill, the reverse of the selected style.
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.white));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
            drawable.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            drawable.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Swaps in the new list and redraws all rows; an empty list shows no headers.
     */
    public void updateData(List<CategoryModel> newData) {
        this.categoryList = newData;
        notifyDataSetChanged();
    }


    /**
     * Caches the header label once per inflated row.
     */
    class ProductCategoryListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_label;

        ProductCategoryListViewHolder(View itemView) {
            super(itemView);
            tv_header_label = itemView.findViewById(R.id.tv_header_label);
        }
    }
}
