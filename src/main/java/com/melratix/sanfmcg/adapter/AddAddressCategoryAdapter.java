/*
 * Renders category names as tappable rounded labels, filling selected ones and outlining the rest.
 * Taps go to OnAddrCategoryListenter with the category's id, name and position. Selection comes
 * only from each CategoryModel's isSelected, which this adapter never changes. Whoever handles the
 * listener must update the models and refresh the adapter for the highlight to move.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnAddrCategoryListenter;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

public class AddAddressCategoryAdapter extends RecyclerView.Adapter<AddAddressCategoryAdapter.ViewHolder> {
    List<CategoryModel> categoryModelList;
    Context context;
    OnAddrCategoryListenter onAddrCategoryListenter;

    public AddAddressCategoryAdapter(Context context, List<CategoryModel> categoryModelList, OnAddrCategoryListenter onAddrCategoryListenter) {
        this.categoryModelList = categoryModelList;
        this.context = context;
        this.onAddrCategoryListenter = onAddrCategoryListenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header_label;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_header_label = itemView.findViewById(R.id.tv_header_label);
        }
    }


    @NonNull
    @Override
    public AddAddressCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddAddressCategoryAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final CategoryModel categoryModel = categoryModelList.get(position);
        holder.tv_header_label.setText(categoryModel.getName());
        holder.tv_header_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was last bound.
                onAddrCategoryListenter.onClickCategory(categoryModel.getId(),categoryModel.getName(),position);
            }
        });

        // Each bind builds a fresh drawable and sets both the text and background colour, so a
        // recycled holder never keeps the previous row's selected look. Selected rows get white
        // text on a colorPrimaryDark fill, and unselected rows get colorPrimaryDark text on white.
        // Both share the 2-pixel stroke and radius 10, so the label's shape does not shift between
        // states.
        if(categoryModel.isSelected()){
            holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.white));
             GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setCornerRadius(10);

            holder.tv_header_label.setBackgroundDrawable(shape);
        }
        else {
           holder.tv_header_label.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(context.getResources().getColor(R.color.white));
            shape.setStroke(2, context.getResources().getColor(R.color.colorPrimaryDark));
            shape.setCornerRadius(10);

            holder.tv_header_label.setBackgroundDrawable(shape);

        }

    }

    @Override
    public int getItemCount() {
        return categoryModelList.size();
    }

}
