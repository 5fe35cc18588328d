/*
 * Shows category headers as tappable labels. A tap sends the category's product list, its name and
 * its row position to an OnCategoryClickListener. Highlighting comes only from each
 * CategoryModel's isSelected flag, so the caller marks the chosen model and then redraws through
 * setSubCategoryList or updateData. A selected label gets dark text on a white rounded box with a
 * dark outline; the others get white text on a filled dark box.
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

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ProductCategoryViewHolder> {
    private Context context;
    private List<CategoryModel.ProductModel> new_categoryList = new ArrayList<>();
    private List<CategoryModel> categoryList;
    private OnCategoryClickListener onClickProductListener;
    private int selectedItem = 0;

    public ProductCategoryAdapter(List<CategoryModel> categoryList, Context context, OnCategoryClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
    }

    /**
     * Does the same as updateData: replaces the list and rebinds every row.
     */
    public void setSubCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Stores pos and redraws every row; the highlight each row shows still comes from its model's
     * isSelected flag.
     */
    public void selectFirstItem(int pos) {
        this.selectedItem = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order, parent
                , false);
        return new ProductCategoryAdapter.ProductCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryViewHolder holder, int position) {
        final CategoryModel categoryModel = categoryList.get(position);
        holder.tv_header_label.setText(categoryModel.getName());
        // The listener captures the bind-time position; every list change here goes through
        // notifyDataSetChanged, so rows are rebound and the captured position is refreshed.
        holder.tv_header_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickCategory(categoryModel.getProductModelArrayList(), categoryModel.getName(), position);
            }
        });

        // A new GradientDrawable per bind keeps each row's background separate, because changing
        // colours on a shared drawable would alter every row that uses it.
        if (categoryModel.isSelected()) {
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(context.getResources().getColor(R.color.white));
            // Both branches draw the same 2 px outline and 10 px corner radius, so only the fill
            // colour and text colour differ between the two states.
            drawable.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            drawable.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(drawable);
        } else {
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
     * Replaces the backing list and redraws everything; getItemCount reads the new list's size
     * from then on.
     */
    public void updateData(List<CategoryModel> newData) {
        this.categoryList = newData;
        notifyDataSetChanged();
    }


    /**
     * Holds the single header label that each bind restyles.
     */
    class ProductCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_label;

        ProductCategoryViewHolder(View itemView) {
            super(itemView);
            tv_header_label = itemView.findViewById(R.id.tv_header_label);
        }
    }
}
