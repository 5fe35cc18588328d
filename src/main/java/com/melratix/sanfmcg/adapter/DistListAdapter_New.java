/*
 * Shows one row per distributor with a checkbox, a remarks field and an order button. Each row
 * restores its saved remarks and order state from the "Missed_Values_Primary" string held by
 * Constant, and remark edits are written back into that string. Binding parses the stored JSON
 * array and fills the row from the entry whose stockist code matches the row's id. The text
 * watcher parses and rewrites the whole array after every edit. The checkbox, the order button and
 * the template link report to OnClickRetListener with the bound model and position, and the
 * checked flag lives on the SelectionModel so it outlasts view recycling.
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
 * The distributor rows of the missed-entry screen (Missed_Sec_Primary_Order), restored from the
 * "Missed_Values_Primary" entries, each a JSON array of report objects.
 */
public class DistListAdapter_New extends RecyclerView.Adapter<DistListAdapter_New.RetViewHolder> {

    private static final String TAG = "DistListAdapter_New";
    /**
     * Held by reference, so binding marks the caller's own SelectionModel items as checked when a
     * saved entry is found.
     */
    private List<SelectionModel> selectionItemList;
    private Context context;
    private OnClickRetListener onClickListenerListener;

    public DistListAdapter_New(List<SelectionModel> selectionItemList, Context context, OnClickRetListener onClickListenerListener) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.onClickListenerListener = onClickListenerListener;
    }

    @NonNull
    @Override
    public RetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer_multi_select, parent, false);
        return new RetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RetViewHolder holder, int position) {
        SelectionModel selectionModel = selectionItemList.get(position);
        holder.tv_retailer.setText(selectionModel.getName());
        // The old watcher is detached before the text is cleared. It still holds the previous
        // row's model, and if it fired on setText("") it would store an empty remark for that
        // other distributor.
        if (holder.textWatcher != null) {
            holder.et_template.removeTextChangedListener(holder.textWatcher);
        }
        // The view is reset to defaults so a recycled row never shows another distributor's
        // remarks or an "Edit" label; orderText is the layout's original label.
        holder.et_template.setText("");
        holder.but_order.setText(holder.orderText);

        // Each element holds the activity report at index 0, the stockist report at index 1 and
        // the order lines at index 2.
        String missedDet = Constant.getInstance().getValue("Missed_Values_Primary", "");
        // With no stored value the row keeps those defaults and its model's current checked state.
        if (missedDet != null && !missedDet.equals("")) {
            try {
                JSONArray missedCalls = new JSONArray(missedDet);
                for (int i = 0; i < missedCalls.length(); i++) {
                    // The element is turned back into text and parsed again, which yields a
                    // JSONArray whether the element is stored as a nested array or as a JSON
                    // string.
                    JSONArray advObj = new JSONArray(missedCalls.get(i).toString());
                    JSONObject productDetails = advObj.getJSONObject(2);
                    // The order lines are parsed the same way from the value's text.
                    JSONArray productJsonArr = new JSONArray(productDetails.get("Activity_Stk_POB_Report").toString());

                    JSONObject doctorAdvObj = (JSONObject) advObj.getJSONObject(1).get("Activity_Stockist_Report");
                    JSONObject activiRepObj = (JSONObject) advObj.getJSONObject(0).get("Activity_Report_APP");

                    // The stored stockist_code carries single quotes around the distributor id.
                    if (doctorAdvObj.getString("stockist_code").equals("\'" + selectionModel.getId() + "\'")) {
                        holder.et_template.setText(activiRepObj.get("Daywise_Remarks").toString());
                        // Any order line at all switches the button text to "Edit"; an empty array
                        // keeps the layout's default text.
                        if (productJsonArr.length() > 0) {
                            holder.but_order.setText("Edit");
                        }
                        // Restoring forces the checked state on, so a saved entry always shows the
                        // row expanded.
                        selectionModel.setChecked(true);
                        selectionItemList.get(position).setChecked(true);
                        // Only the first matching entry is used; any later entry with the same
                        // code is ignored.
                        break;
                    }
                }
            } catch (JSONException e) {
                // A malformed element ends the scan there; the row keeps whatever was filled
                // before it.
                e.printStackTrace();
            }
        }

        // The previous bind's listener is removed first so the setChecked below cannot write to
        // that bind's position or call onChangeItem.
        holder.cb_joint_work.setOnCheckedChangeListener(null);
        holder.cb_joint_work.setChecked(selectionModel.isChecked());
        // Visibility follows the model, so a restored entry opens the remarks and order button.
        if (selectionModel.isChecked()) {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            holder.but_order.setVisibility(View.VISIBLE);
        } else {
            holder.ll_remarks.setVisibility(View.GONE);
            holder.but_order.setVisibility(View.GONE);
        }

        // A new watcher is made on each bind so it captures this bind's model and holder. It is
        // kept on the holder so the next bind can detach it.
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The stored string is read again on every edit, so changes made since the bind by
                // other rows are kept.
                String missedDet = Constant.getInstance().getValue("Missed_Values_Primary", "");
                // Every element is rebuilt into a fresh array and written back, so all entries are
                // kept, not just the edited one.
                JSONArray newData = new JSONArray();
                if (missedDet != null && !missedDet.equals("")) {
                    try {
                        JSONArray missedCalls = new JSONArray(missedDet);
                        for (int i = 0; i < missedCalls.length(); i++) {

                            JSONArray advObj = new JSONArray(missedCalls.get(i).toString());
                            JSONObject productDetails = advObj.getJSONObject(2);
                            JSONArray productJsonArr = new JSONArray(productDetails.get("Activity_Stk_POB_Report").toString());
                            JSONObject doctorAdvObj = (JSONObject) advObj.getJSONObject(1).get("Activity_Stockist_Report");
                            JSONObject activiRepObj = (JSONObject) advObj.getJSONObject(0).get("Activity_Report_APP");

                            if (doctorAdvObj.getString("stockist_code").equals("\'" + selectionModel.getId() + "\'")) {
                                // Each "&" in the remarks becomes " and " before saving, so "A&B"
                                // is stored as "A and B".
                                activiRepObj.put("Daywise_Remarks", holder.et_template.getText().toString().replace("&", " and "));
                            } else {
                                // Other entries get their current remark written back unchanged.
                                // If any entry lacks Daywise_Remarks, get throws, and the whole
                                // write is skipped.
                                activiRepObj.put("Daywise_Remarks", activiRepObj.get("Daywise_Remarks"));
                            }
                            // The parsed copy is added in the original order, so each element is
                            // saved as a nested array even if it was stored as a string.
                            newData.put(advObj);
                        }
                        // Nothing is written when the stored value is empty, so typing only
                        // persists for rows that already have a saved entry.
                        Constant.getInstance().setValue(newData.toString(), "Missed_Values_Primary");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The watcher is attached only after the restore's setText calls, so restoring a remark
        // does not trigger a save.
        holder.et_template.addTextChangedListener(holder.textWatcher);

        // Replaces any earlier listener; the captured position comes from this bind and goes stale
        // if items move without a rebind.
        holder.cb_joint_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This writes through the list at the captured position, not through the captured
                // model; the two are the same object while positions are unchanged.
                selectionItemList.get(position).setChecked(isChecked);
                if (isChecked) {
                    holder.ll_remarks.setVisibility(View.VISIBLE);
                    holder.but_order.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_remarks.setVisibility(View.GONE);
                    holder.but_order.setVisibility(View.GONE);
                }
                // The listener is told only after the row's visibility has been updated.
                onClickListenerListener.onChangeItem(selectionModel, position);
            }
        });

        holder.but_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order button passes the bound model and position; what opens is decided by
                // the listener.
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
        return selectionItemList.size();
    }


    /**
     * Besides the views, the holder keeps the watcher currently attached to et_template and the
     * order button's default label.
     */
    class RetViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_joint_work;
        LinearLayout ll_remarks;
        Button but_order;
        TextView tv_add_template, tv_retailer;
        EditText et_template;
        TextWatcher textWatcher;
        CharSequence orderText;

        RetViewHolder(View view) {
            super(view);
            cb_joint_work = view.findViewById(R.id.cb_joint_work);
            ll_remarks = view.findViewById(R.id.ll_remarks);
            but_order = view.findViewById(R.id.but_order);
            // Read right after inflation, before any bind can change it, so every bind can restore
            // the layout's own label.
            orderText = but_order.getText();
            tv_add_template = view.findViewById(R.id.tv_add_template);
            tv_retailer = view.findViewById(R.id.tv_retailer);
            et_template = view.findViewById(R.id.et_template);
        }
    }
}
