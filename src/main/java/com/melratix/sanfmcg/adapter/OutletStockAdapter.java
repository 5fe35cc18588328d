/*
 * Shows POP materials as rows, each with an editable stock quantity. It keeps two lists:
 * poplModelList holds the rows on screen, and orgCategoryList is a full copy made by filterList.
 * The name filter searches the full copy, and getProductList returns it. Typing in a row parses
 * the text into that row's model with setStockQty and puts the model into every full-list entry
 * that has the same POP_Code. filterList has to run before any filtering, because until then the
 * full copy is empty and any filter empties the screen.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnPopClickListener;
import com.melratix.sanfmcg.model.PopMaterialModel;

import java.util.ArrayList;
import java.util.List;

public class OutletStockAdapter extends RecyclerView.Adapter<OutletStockAdapter.MyViewHolder> {
    Context context;
    List<PopMaterialModel> poplModelList = new ArrayList<>();
    private OnClosingStockListener onClosingStockListener;
    public static final int QTY_VALUE = 8;
    OnPopClickListener onClickProductListener;
    private List<PopMaterialModel> orgCategoryList = new ArrayList<>();
    /**
     * 1 makes the filter match the keyword anywhere in the name. Any other value matches only at
     * the start of the name.
     */
    int filterType = 1;

    public OutletStockAdapter(List<PopMaterialModel> poplModelList, Context context,
                              OnPopClickListener onClickProductListener) {
        this.context = context;
        this.poplModelList = poplModelList;
        this.onClickProductListener = onClickProductListener;
    }

    /**
     * Swaps the shown list without refreshing the view or touching orgCategoryList, so the caller
     * must call notifyDataSetChanged, and filtering still works on the old copy.
     */
    public void setPoplModelList(List<PopMaterialModel> poplModelList) {
        this.poplModelList = poplModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_outlet_stock, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OutletStockAdapter.MyViewHolder holder, int position) {
        PopMaterialModel popMaterialModel = poplModelList.get(position);
        holder.tv_product_name.setText(popMaterialModel.getPOP_Name());

        // Zero or negative stock shows as an empty box rather than "0".
        if (popMaterialModel.getStockQty() > 0) {
            holder.et_qty_value.setText(popMaterialModel.getStockQty() + "");
        } else {
            holder.et_qty_value.setText("");
        }

        // The watcher finds its row through the holder's adapter position at the moment the text
        // changes, not through the position bound here, so it follows the row if items move.
        holder.et_qty_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PopMaterialModel popMaterialModel1 = poplModelList.get(holder.getAdapterPosition());
                int value = 0;
                // Empty text and text that is not a whole number both leave value at 0, e.g. "12"
                // stores 12 while "" or "1.5" stores 0.
                try {
                    if (!s.toString().equals(""))
                        value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                popMaterialModel1.setStockQty(value);
                // Every full-list entry with the same POP_Code is replaced, not just the first,
                // and the whole list is scanned on each keystroke.
                for (int i = 0; i < orgCategoryList.size(); i++) {

                    if (orgCategoryList.get(i).getPOP_Code().equals(popMaterialModel1.getPOP_Code())) {
                        orgCategoryList.set(i, popMaterialModel1);
                    }

                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return poplModelList.size();
    }

    public Filter getFilter() {
        return filterProducts;
    }

    private final Filter filterProducts = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty query hands back the full list itself; publishResults copies its items, so
            // the two list objects stay separate.
            if (constraint.length() == 0) {
                results.count = orgCategoryList.size();
                results.values = orgCategoryList;
            } else {
                // Matching ignores case: the keyword "ban" matches "Top Banner" when filterType is
                // 1, but with any other value the name must start with "ban".
                String keyword = constraint.toString().toLowerCase();
                List<PopMaterialModel> setList = new ArrayList<>();

                for (PopMaterialModel PopMaterialModel : orgCategoryList) {
                    if (filterType == 1) {
                        if (PopMaterialModel.getPOP_Name().toLowerCase().contains(keyword)) setList.add(PopMaterialModel);
                    } else {
                        if (PopMaterialModel.getPOP_Name().toLowerCase().startsWith(keyword)) setList.add(PopMaterialModel);
                    }
                }
                results.count = setList.size();
                results.values = setList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is cleared and refilled in place, so the list object the caller
            // passed in changes as well.
            poplModelList.clear();
            poplModelList.addAll((ArrayList<PopMaterialModel>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Only the list objects differ; both hold the same models, so a quantity typed on a shown row
     * is also seen in the full copy.
     */
    public void filterList(ArrayList<PopMaterialModel> filterdNames) {
        this.poplModelList = filterdNames;
        orgCategoryList = new ArrayList<>(filterdNames);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_product_name;
        EditText et_qty_value;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tv_product_name = itemView.findViewById(R.id.tv_product_name);
            this.et_qty_value = itemView.findViewById(R.id.tv_qty_value);
        }
    }

    /**
     * Replaces the item by POP_Code in both lists, so the change survives the next filter, then
     * redraws every row.
     */
    public void updateCurrentObject(PopMaterialModel model) {
        for (int i = 0; i < orgCategoryList.size(); i++) {

            if (orgCategoryList.get(i).getPOP_Code().equals(model.getPOP_Code())) {
                orgCategoryList.set(i, model);
            }

        }

        for (int i = 0; i < poplModelList.size(); i++) {

            if (poplModelList.get(i).getPOP_Code().equals(model.getPOP_Code())) {
                poplModelList.set(i, model);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live full list, not a copy, including rows the filter hides and any quantities
     * typed so far.
     */
    public List<PopMaterialModel> getProductList() {
        return orgCategoryList;
    }
}
