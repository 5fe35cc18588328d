/*
 * Binds the distributor rows of a list from a JSON array that Constant stores under
 * "MissedValuesPrimary", and writes each row's typed remarks back into that array. Every bind
 * first detaches the row's old listeners. It then restores remarks, the order label and the
 * checked state from the entry whose "id" equals the model's id, and attaches new listeners. The
 * checkbox, order button and template link pass the model and its bind position to the
 * OnClickRetListener, which does the order and template work.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClickRetListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The distributor rows of the missed-entry screen: a checkbox, a remarks field and an order button,
 * restored from the "MissedValuesPrimary" entries of Constant (matched on the distributor id).
 */
public class DistListAdapter extends RecyclerView.Adapter<DistListAdapter.JointWorkViewHolder> {

    private static final String TAG = "DistListAdapter";
    /**
     * The caller's list. Checked flags are set on its models here, so the caller can see which
     * rows were ticked.
     */
    private List<SelectionModel> selectionItemList;
    private Context context;
    private OnClickRetListener onClickListenerListener;

    public DistListAdapter(List<SelectionModel> selectionItemList, Context context, OnClickRetListener onClickListenerListener) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.onClickListenerListener = onClickListenerListener;
    }

    @NonNull
    @Override
    public JointWorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer_multi_select, parent, false);
        return new JointWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JointWorkViewHolder holder, int position) {
        SelectionModel selectionModel = selectionItemList.get(position);
        holder.tv_retailer.setText(selectionModel.getName());
        // Detaching the last watcher first stops the clearing and restoring below from writing
        // text into the stored entry of the distributor this recycled row showed before.
        if (holder.textWatcher != null) {
            holder.et_template.removeTextChangedListener(holder.textWatcher);
        }
        holder.et_template.setText("");
        // Resets a label that an earlier bind of this recycled row may have left as "Edit".
        holder.but_order.setText(holder.orderText);

        // Saved entries are matched to a row by comparing their "id" with the row's distributor id;
        // an empty or absent value skips restoring entirely.
        String missedDet = Constant.getInstance().getValue("MissedValuesPrimary", "");
        if (missedDet != null && !missedDet.equals("")) {
            try {
                JSONArray missedCalls = new JSONArray(missedDet);
                for (int i = 0; i < missedCalls.length(); i++) {
                    JSONObject missedCallJson = missedCalls.getJSONObject(i);
                    // The first entry with a matching id wins. For example,
                    // {"id":"D5","remarks":"late","productDetails":"[]"} fills in "late", keeps
                    // the Order label and marks row D5 checked.
                    if (missedCallJson.getString("id").equals(selectionModel.getId())) {
                        holder.et_template.setText(missedCallJson.getString("remarks"));
                        // Only the first product entry is looked at; an empty array has none
                        // and keeps the Order label.
                        JSONArray pdArr = new JSONArray(missedCallJson.getString("productDetails"));
                        // optJSONObject(0) gives null for an empty array, so only a non-empty
                        // first product object turns the label into "Edit".
                        JSONObject pdJson = pdArr.optJSONObject(0);
                        if (pdJson != null && pdJson.length() > 0) {
                            holder.but_order.setText("Edit");
                        }
                        selectionModel.setChecked(true);
                        selectionItemList.get(position).setChecked(true);
                        break;
                    }
                }
            } catch (JSONException e) {
                // A parse error, or a missing "id", "remarks" or "productDetails" key, ends the
                // restore here. The row keeps whatever was already set and binding goes on.
                e.printStackTrace();
            }
        }

        // Clearing the listener before setChecked keeps the restored state from firing
        // onChangeItem on every bind.
        holder.cb_joint_work.setOnCheckedChangeListener(null);
        holder.cb_joint_work.setChecked(selectionModel.isChecked());
        if (selectionModel.isChecked()) {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            holder.but_order.setVisibility(View.VISIBLE);
        } else {
            holder.ll_remarks.setVisibility(View.GONE);
            holder.but_order.setVisibility(View.GONE);
        }

        // The previous watcher is removed on every bind, so a recycled row carries only the
        // watcher of its current position.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored array is read again on each edit, because other rows may have changed
                // it, and the whole array is then stored back. Remarks land only in an existing
                // entry with this row's id. If there is no stored value or no such entry, nothing
                // is saved.
                String missedDet = Constant.getInstance().getValue("MissedValuesPrimary", "");
                if (missedDet != null && !missedDet.equals("")) {
                    try {
                        JSONArray missedCalls = new JSONArray(missedDet);
                        for (int i = 0; i < missedCalls.length(); i++) {
                            JSONObject missedCallJson = missedCalls.getJSONObject(i);
                            if (missedCallJson.getString("id").equals(selectionModel.getId())) {
                                missedCallJson.put("remarks", holder.et_template.getText());
                            } else {
                                missedCallJson.put("remarks", missedCallJson.get("remarks"));
                            }
                        }
                        Constant.getInstance().setValue(missedCalls.toString(), "MissedValuesPrimary");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        holder.et_template.addTextChangedListener(holder.textWatcher);

        holder.cb_joint_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the position captured when this row was bound.
                selectionItemList.get(position).setChecked(isChecked);
                if (isChecked) {
                    holder.ll_remarks.setVisibility(View.VISIBLE);
                    holder.but_order.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_remarks.setVisibility(View.GONE);
                    holder.but_order.setVisibility(View.GONE);
                }
                // The caller is told after the row's own visibility has been updated, so it can
                // react to the new checked state.
                onClickListenerListener.onChangeItem(selectionModel, position);
            }
        });

        holder.but_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order screen itself is left to the listener, which gets the row's model and
                // position.
                onClickListenerListener.onClickItem(selectionModel, position);
            }
        });
        holder.tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListenerListener.onClickTemplate(selectionModel, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row for each model, including unchecked ones, which show only the name and checkbox.
        return selectionItemList.size();
    }


    class JointWorkViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_joint_work;
        LinearLayout ll_remarks;
        Button but_order;
        TextView tv_add_template, tv_retailer;
        EditText et_template;
        TextWatcher textWatcher;
        CharSequence orderText;

        JointWorkViewHolder(View view) {
            super(view);
            cb_joint_work = view.findViewById(R.id.cb_joint_work);
            ll_remarks = view.findViewById(R.id.ll_remarks);
            but_order = view.findViewById(R.id.but_order);
            // Read from the inflated layout before any bind changes it, so this is the label every
            // bind resets the button to.
            orderText = but_order.getText();
            tv_add_template = view.findViewById(R.id.tv_add_template);
            tv_retailer = view.findViewById(R.id.tv_retailer);
            et_template = view.findViewById(R.id.et_template);
        }
    }
}
