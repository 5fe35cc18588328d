/*
 * Shows editable count rows: each SelectionModel's name beside an EditText whose text is stored in
 * the model's slNo field. Every edit writes back into the model and the list, then calls
 * OnEditTextChangeListener.onChange, so the screen can re-read the total through getData or the
 * filled rows through getEnteredList. updateData swaps in a new list and redraws every row.
 */
package com.melratix.sanfmcg.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnEditTextChangeListener;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.ArrayList;
import java.util.List;

public class DCRAdapter  extends RecyclerView.Adapter<DCRAdapter.SelectionViewHolder> {

    private static final String TAG = "DCRAdapter";
    private List<SelectionModel> selectionItemList;
    private OnEditTextChangeListener onEditTextChangeListener;

    public DCRAdapter(List<SelectionModel> selectionItemList, OnEditTextChangeListener onEditTextChangeListener) {
        this.selectionItemList = selectionItemList;
        this.onEditTextChangeListener = onEditTextChangeListener;
    }

    @NonNull
    @Override
    public SelectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dcr, parent, false);
        return new SelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionViewHolder holder, int position) {
        SelectionModel selectionModel = selectionItemList.get(position);
        holder.tv_dcr.setText(selectionModel.getName());
        // The previous watcher is removed before a new one is added, so an edit writes only
        // into the model bound at this position.
        if (holder.textWatcher != null) {
            holder.et_count.removeTextChangedListener(holder.textWatcher);
        }
        // The text is set while no watcher is attached, so filling the box from the model neither
        // calls onChange nor rewrites the model.
        holder.et_count.setText(selectionModel.getSlNo());
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The model captured at bind time is updated, and set stores it back at the
                // position this row was bound to.
                selectionModel.setSlNo(editable.toString());
                selectionItemList.set(position, selectionModel);
                onEditTextChangeListener.onChange();
            }
        };
        holder.et_count.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }


    /**
     * Adds up slNo across all rows, skipping null or empty values. For example, "2", "" and "3.5"
     * sum to 5.5. Any other text that is not a number makes parseDouble throw
     * NumberFormatException.
     */
    public double getData() {
        double sum = 0;
        for (SelectionModel selectionModel : selectionItemList) {
            if (selectionModel.getSlNo() != null) {
                if (!selectionModel.getSlNo().equals(""))
                    sum = sum + Double.parseDouble(selectionModel.getSlNo());
            }
        }
        return sum;
    }


    /**
     * Returns a new list holding, in list order, the rows whose slNo is neither null nor empty.
     * The models inside are the same instances as in the adapter's list.
     */
    public List<SelectionModel> getEnteredList() {
        List<SelectionModel> enteredSelectionItemList = new ArrayList<>();

        for (int i = 0; i < selectionItemList.size(); i++) {
            SelectionModel selectionModel = selectionItemList.get(i);
            if (selectionModel.getSlNo() != null) {
                if (!selectionModel.getSlNo().equals("")) {
                    enteredSelectionItemList.add(selectionModel);
                }
            }
        }
        return enteredSelectionItemList;
    }

    /**
     * The new list replaces the stored reference. notifyDataSetChanged then rebinds every visible
     * row, which re-attaches each row's watcher to the new models.
     */
    public void updateData(List<SelectionModel> selectionItemList){
        this.selectionItemList = selectionItemList;
        notifyDataSetChanged();
    }

    class SelectionViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        TextView tv_dcr;
        EditText et_count;
        /**
         * Kept on the holder so the next bind can detach it before attaching a new one.
         */
        TextWatcher textWatcher;

        SelectionViewHolder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_dcr = itemView.findViewById(R.id.tv_dcr);
            et_count = itemView.findViewById(R.id.et_count);
        }
    }
}
