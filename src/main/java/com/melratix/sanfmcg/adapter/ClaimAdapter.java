/*
 * Lets the user edit a list of claim rows (product, amount, quantity) and reports actions to an
 * OnClaimClickListener through onClik with a code. The codes are claim_pos for a tap on the
 * product name, claim_pos + 1 after a valid quantity, and claim_pos + 2 for delete. Edits are
 * written back into the shared ClaimModel objects, so the caller reads them straight from the list
 * or through getProduct.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClaimClickListener;
import com.melratix.sanfmcg.model.ClaimModel;

import java.util.List;

public class ClaimAdapter extends RecyclerView.Adapter<ClaimAdapter.ViewHolder>{

    /**
     * The value 11 is the base action code: 11 picks a product, 12 reports a quantity change, 13
     * asks for deletion.
     */
    public static final int claim_pos = 11;
    Context context;
    List<ClaimModel> claimModels;
    OnClaimClickListener onClaimClickListener;

    public ClaimAdapter(Context context, List<ClaimModel> claimModels, OnClaimClickListener onClaimClickListener) {
        this.context = context;
        this.claimModels = claimModels;
        this.onClaimClickListener = onClaimClickListener;
    }

    public void setClaimModels(List<ClaimModel> claimModels){
        // The list reference is replaced and every row is rebound.
        this.claimModels = claimModels;
        notifyDataSetChanged();
    }

    @Override
    public ClaimAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_claim, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ClaimAdapter.ViewHolder holder, final int position) {
        final ClaimModel model = claimModels.get(position);
        // The id is the 1-based position, rewritten on each bind. After row 2 of 3 is deleted, the
        // former row 3 gets id 2 when it is bound again.
        model.setId(position+1);

        // hide delete button for the first item
        if (position == 0) {
            holder.btn_del.setVisibility(View.GONE);
        } else {
            holder.btn_del.setVisibility(View.VISIBLE);
        }

        holder.et_product_name.setText(model.getProduct_name());
        holder.et_product_price.setText(model.getAmount());
        // A recycled holder may have been disabled by an earlier watcher, so the field is enabled
        // again first.
        holder.et_product_qty.setEnabled(true);
        // The old watcher is removed before setText, so filling the field during bind does not
        // fire it.
        if (holder.qtyWatcher != null) {
            holder.et_product_qty.removeTextChangedListener(holder.qtyWatcher);
        }
        holder.et_product_qty.setText(model.getQty());

        // The previous watcher is removed on every bind before a new one is added, so a recycled
        // holder fires only one watcher; it reads the model at the current adapter position.
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                ClaimModel model = claimModels.get(holder.getAdapterPosition());
                if (!editable.toString().equals("")) {
                    // A quantity typed before a product is chosen disables the field and clears
                    // it. The clear re-enters this method with empty text, which the outer check
                    // skips.
                    if (model.getProduct_name() == null || model.getProduct_name().trim().isEmpty()) {
                        holder.et_product_qty.setEnabled(false);
                        Toast.makeText(context, "Please Select ProductName", Toast.LENGTH_SHORT).show();
                        editable.clear();
                    } else {
                        // Parsing normalises the text, e.g. "5" is stored as "5.0"; text that does
                        // not parse, such as a lone ".", is ignored.
                        try {
                            model.setQty(String.valueOf(Double.parseDouble(editable.toString())));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Code 12 tells the listener that the quantity changed.
                        onClaimClickListener.onClik(claimModels.get(position), holder.getAdapterPosition(), claim_pos + 1);
                    }
                }
            }

        };
        holder.et_product_qty.addTextChangedListener(holder.qtyWatcher);

        holder.et_product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 11 asks the listener to let the user choose a product for this row.
                onClaimClickListener.onClik(claimModels.get(position), holder.getAdapterPosition(), claim_pos);
            }
        });

        holder.et_product_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                ClaimModel model = claimModels.get(holder.getAdapterPosition());
                if (!editable.toString().equals("")) {
                    // The amount is normalised through Double, so "12" is stored as "12.0".
                    model.setAmount(String.valueOf(Double.parseDouble(editable.toString())));
                }
            }

        });

        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is only requested while more than one row exists, so at least one row
                // always remains.
                if (claimModels.size() > 1){
                    onClaimClickListener.onClik(claimModels.get(position), holder.getAdapterPosition(), claim_pos + 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return claimModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView et_product_name, et_product_price;
        EditText et_product_qty;
        Button btn_del;
        TextWatcher qtyWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            et_product_name = itemView.findViewById(R.id.et_product_name);
            et_product_price = itemView.findViewById(R.id.et_product_price);
            et_product_qty = itemView.findViewById(R.id.et_product_qty);
            btn_del = itemView.findViewById(R.id.btn_del);
        }
    }

    /**
     * Returns the live model at that position, including any quantity and amount edits.
     */
    public ClaimModel getProduct(int position){
        return claimModels.get(position);
    }
}
