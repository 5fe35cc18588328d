/*
 * Fills a list of coverage cards, each with a title tinted in the model's colour and five
 * number/title pairs taken from a CoverageModel. onCreateViewHolder inflates a
 * CoverageLayoutBinding, and each holder keeps its own binding, so binding a row writes straight
 * to that row's views. Rows at positions 1 and 2 show the card title and the visible section, and
 * they hide newLayout.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.CoverageLayoutBinding;
import com.melratix.sanfmcg.model.CoverageModel;

import java.util.ArrayList;

public class CoverageAdapter extends RecyclerView.Adapter<CoverageAdapter.ViewHolder> {
    Context context;
    ArrayList<CoverageModel> list;
    /**
     * Each onCreateViewHolder call overwrites this field, so it always points to the most recently
     * created row. Binding uses the holder's own binding instead.
     */
    CoverageLayoutBinding binding;

    public CoverageAdapter(Context context, ArrayList<CoverageModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CoverageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = CoverageLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverageAdapter.ViewHolder holder, int position) {
        final CoverageModel model = list.get(position);
        holder.binding.tvCardTitle.setText(model.getTvCardTitle());
        // getTvTint is passed to ColorStateList.valueOf as a colour int, so it must already be a
        // resolved ARGB colour.
        holder.binding.tvCardTitle.setCompoundDrawableTintList(ColorStateList.valueOf(model.getTvTint()));
        holder.binding.tvNumber1.setText(model.getTvNumber1());
        holder.binding.tvNumber2.setText(model.getTvNumber2());
        holder.binding.tvNumber3.setText(model.getTvNumber3());
        holder.binding.tvNumber4.setText(model.getTvNumber4());
        holder.binding.tvNumber5.setText(model.getTvNumber5());
        holder.binding.tvTitle1.setText(model.getTvTitle1());
        holder.binding.tvTitle2.setText(model.getTvTitle2());
        holder.binding.tvTitle3.setText(model.getTvTitle3());
        holder.binding.tvTitle4.setText(model.getTvTitle4());
        holder.binding.tvTitle5.setText(model.getTvTitle5());
        // Visibility changes only for positions 1 and 2. Every other position leaves the three
        // views as they already are.
        if (position == 1 || position == 2) {
            holder.binding.tvCardTitle.setVisibility(View.VISIBLE);
            holder.binding.layoutVisibilty.setVisibility(View.VISIBLE);
            holder.binding.newLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CoverageLayoutBinding binding;

        /**
         * The root view of the binding becomes the item view, and the binding is kept so later
         * binds can reach its views by field.
         */
        public ViewHolder(@NonNull CoverageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
