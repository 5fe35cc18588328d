/*
 * Shows product group headers as tappable labels. A tap reports the group's product list, its name
 * and its row position to an OnCategoryClickListener. The highlight follows each CategoryModel's
 * isSelected flag: a selected label gets dark text on a white outlined box, and an unselected one
 * gets white text on a dark filled box. The caller changes those flags and then redraws with
 * setSubCategoryList or updateData, both of which replace the list and rebind every row.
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

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ProductGroupViewHolder> {

    private Context context;
    private List<CategoryModel.ProductModel> new_categoryList = new ArrayList<>();
    private List<CategoryModel> categoryList;
    private OnCategoryClickListener onClickProductListener;
    private int selectedItem = 0;


    public ProductGroupAdapter(List<CategoryModel> categoryList, Context context, OnCategoryClickListener onClickProductListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.onClickProductListener = onClickProductListener;
    }

    /**
     * Replaces the list and rebinds every row, exactly as updateData does.
     */
    public void setSubCategoryList(List<CategoryModel> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Stores pos and redraws every row; each row's highlight still comes from its own model's
     * isSelected flag.
     */
    public void selectFirstItem(int pos) {
        this.selectedItem = pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order, parent
                , false);
        return new ProductGroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductGroupViewHolder holder, int position) {
        final CategoryModel categoryModel = categoryList.get(position);
        holder.tv_header_label.setText(categoryModel.getName());
        // The click reports the position captured at bind time; any list swap here goes through
        // notifyDataSetChanged, which rebinds rows and refreshes the value.
        holder.tv_header_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProductListener.onClickCategory(categoryModel.getProductModelArrayList(), categoryModel.getName(), position);

            }
        });

        // A new drawable is built per bind so rows never share a background whose colours could
        // change under them.
        if (categoryModel.isSelected()) {
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(context.getResources().getColor(R.color.white));
            // The 2 px outline and 10 px corners are the same in both states; only the fill and
            // text colours differ.
            drawable.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            drawable.setCornerRadius(10);
            holder.tv_header_label.setBackgroundDrawable(drawable);
        } else {
            // Unselected rows reverse the colours, giving white text on a dark filled box.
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
     * Replaces the backing list and redraws all rows; getItemCount then reports the new list's
     * size.
     */
    public void updateData(List<CategoryModel> newData) {
        this.categoryList = newData;
        notifyDataSetChanged();
    }


    /**
     * Keeps the header label found once when the row is inflated.
     */
    class ProductGroupViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_label;

        ProductGroupViewHolder(View itemView) {
            super(itemView);
            tv_header_label = itemView.findViewById(R.id.tv_header_label);
        }
    }
}
