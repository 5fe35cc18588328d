/*
 * Edits a list of competitor product rows in place. Each row holds a product name, quantity and
 * rate, and every edit is written straight into its CompetitorModel. Each quantity or rate change
 * recomputes value as qty × rate, then shows it and stores it as a string on the model. The first
 * row has no delete icon, and deletion always leaves at least one row. Each holder keeps its three
 * TextWatchers so a rebind can detach them before writing new text into the fields.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnComptrClickListener;
import com.melratix.sanfmcg.model.CompetitorModel;

import java.util.List;

public class CompetitorAdapter extends RecyclerView.Adapter<CompetitorAdapter.ViewHolder> {
    Context context;
    List<CompetitorModel> competitorModels;
    /**
     * Request code passed to the listener when a competitor name is tapped.
     */
    public static final int COMPETITOR_DET = 20;
    OnComptrClickListener onComptrClickListener;

    public CompetitorAdapter(Context context, List<CompetitorModel> competitorModels, OnComptrClickListener onComptrClickListener) {
        this.context = context;
        this.competitorModels = competitorModels;
        this.onComptrClickListener = onComptrClickListener;
    }

    /**
     * Takes the given list as is and rebinds every row.
     */
    public void setCompetitorModels(List<CompetitorModel> competitorModels) {
        this.competitorModels = competitorModels;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competitor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CompetitorModel model = competitorModels.get(position);
        // The old watchers are detached before setText. Otherwise binding would trigger them and
        // write parsed values back into a model. Each bind would also stack another watcher on the
        // same field.
        holder.et_competitor_product_name.removeTextChangedListener(holder.nameWatcher);
        holder.et_qty.removeTextChangedListener(holder.qtyWatcher);
        holder.et_product_price.removeTextChangedListener(holder.priceWatcher);
        holder.tv_competitor_name.setText(model.getCompetitor_name());
        holder.et_competitor_product_name.setText(model.getCompetitor_product_name());
        // Ids are renumbered from display order on every bind, so after a deletion the rows bound
        // again read 1, 2, 3 and so on.
        model.setId(position + 1);
        // Row 0 cannot be deleted.
        if (position == 0) {
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        holder.et_qty.setText("" + model.getQty());
        holder.et_product_price.setText("" + model.getRate());
        // Example: qty 3 and rate 12.5 show "37.5".
        holder.tv_value.setText("" + (model.getQty() * model.getRate()));
        // The new watcher is saved on the holder in the same expression, so the next bind can
        // remove it.
        holder.et_competitor_product_name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Return the model that holds this row
                CompetitorModel model = competitorModels.get(holder.getAdapterPosition());
                model.setCompetitor_product_name(s.toString());
            }
        });
        holder.et_qty.addTextChangedListener(holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Return the model that holds this row
                CompetitorModel currentModel = competitorModels.get(holder.getAdapterPosition());
                // An empty field counts as qty 0. Partial input such as "." keeps the previous qty.
                try {
                    currentModel.setQty(!s.toString().equals("") ? Integer.parseInt(s.toString()) : 0);
                } catch (NumberFormatException e) {
                }
                // Value is recomputed from the updated qty and the stored rate. Example: clearing
                // the qty field gives 0 × 12.5 = 0.0.
                holder.tv_value.setText("" + (currentModel.getQty() * currentModel.getRate()));
                currentModel.setValue(String.valueOf(currentModel.getQty() * currentModel.getRate()));
            }
        });

        holder.et_product_price.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Return the model that holds this row
                CompetitorModel currentModel = competitorModels.get(holder.getAdapterPosition());
                // An empty price keeps the previous rate, unlike quantity, where an empty field
                // becomes 0.
                if (!s.toString().equals("")) {
                    try {
                        currentModel.setRate(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the previous rate.
                    }
                }
                holder.tv_value.setText("" + (currentModel.getQty() * currentModel.getRate()));
                currentModel.setValue(String.valueOf(currentModel.getQty() * currentModel.getRate()));
            }
        });
        holder.tv_competitor_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time together with that row's model.
                onComptrClickListener.onClik(model, position, COMPETITOR_DET);
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is ignored when only one row remains.
                if (competitorModels.size() > 1) {
                    competitorModels.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    notifyItemRangeChanged(holder.getAdapterPosition(), competitorModels.size() - 1);
                    // A full rebind after removal refreshes every row's id and delete-icon
                    // visibility.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return competitorModels.size();
    }

    public CompetitorModel getProduct(int position) {
        return competitorModels.get(position);
    }

    /**
     * Removes a row from outside the list while keeping at least one. Only the removed slot is
     * notified, so other rows refresh their ids when they are next bound.
     */
    public void removeAt(int position) {
        if (competitorModels.size() > 1) {
            competitorModels.remove(position);
            notifyItemRemoved(position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_competitor_name, tv_value;
        EditText et_qty, et_product_price, et_competitor_product_name;
        ImageView iv_delete;
        /**
         * The watchers currently attached to this holder's fields, kept so onBindViewHolder can
         * detach them.
         */
        TextWatcher nameWatcher, qtyWatcher, priceWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_competitor_name = itemView.findViewById(R.id.tv_company_name);
            et_qty = itemView.findViewById(R.id.et_qty_value);
            et_product_price = itemView.findViewById(R.id.et_product_price);
            tv_value = itemView.findViewById(R.id.tv_value);
            et_competitor_product_name = itemView.findViewById(R.id.et_competitor_product_name);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
