/*
 * Lists sample GRN products, each with a name and an editable quantity. Each typed quantity is
 * written straight into its model, and the row position and new value go to an
 * OnQtyChangeListener. Each bind makes a fresh TextWatcher for that row's model and keeps it in
 * the EditText's tag, so the next bind of the recycled view can remove it before setting new text.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnQtyChangeListener;
import com.melratix.sanfmcg.model.SampleGRNProductsModel;

import java.util.ArrayList;
import java.util.List;

public class SampleProductsAdapter extends RecyclerView.Adapter<SampleProductsAdapter.MyViewHolder> {

    List<SampleGRNProductsModel> Sampleprodlist;
    Context context;
    OnQtyChangeListener qtyChangeListener;
    public SampleProductsAdapter(List<SampleGRNProductsModel> Sampleprodlist,OnQtyChangeListener listener) {
        this.Sampleprodlist = Sampleprodlist;
        this.qtyChangeListener = listener;
    }
    /**
     * Leaves the listener null, so quantity edits still update the models but nothing is reported.
     */
    public SampleProductsAdapter(Context context, List Sampleprodlist) {
        this.context = context;
        this.Sampleprodlist = Sampleprodlist;
    }

    /**
     * Sets no list, so filterList has to supply one before the RecyclerView asks for the item
     * count.
     */
    public SampleProductsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_grn,parent,false) ;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SampleGRNProductsModel product = Sampleprodlist.get(position);
        holder.tvproductName.setText(product.getName());
        // The previous watcher is kept in the tag so a recycled view does not update the wrong item
        if (holder.et_qty.getTag() instanceof TextWatcher) {
            holder.et_qty.removeTextChangedListener((TextWatcher) holder.et_qty.getTag());
        }
        // The text is set while no watcher is attached, so binding neither changes the model nor
        // calls the listener; a quantity of 0 shows as an empty field.
        holder.et_qty.setText(product.getQty() == 0 ? "" : String.valueOf(product.getQty()));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // An empty or unparseable entry stores 0: "" and "x" both give 0, while "12" gives
                // 12.
                int newQty = 0;
                try {
                    if (!s.toString().isEmpty()) {
                        newQty = Integer.parseInt(s.toString());
                    }
                } catch (NumberFormatException ignored) {}
                product.setQty(newQty);
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && qtyChangeListener != null) {
                    qtyChangeListener.onQtyChanged(pos, newQty);
                }
            }
        };
        holder.et_qty.addTextChangedListener(watcher);
        holder.et_qty.setTag(watcher);

    }

    @Override
    public int getItemCount() {
        return Sampleprodlist.size();
    }


    public void filterList(ArrayList<SampleGRNProductsModel> filteredList) {
        // Replaces the list reference rather than copying into it, then redraws every row.
        Sampleprodlist = filteredList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvproductName;
        EditText et_qty;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvproductName=itemView.findViewById(R.id.tv_product_name);
            et_qty=itemView.findViewById(R.id.et_qty);
        }
    }
}
