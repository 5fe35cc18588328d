/*
 * Lists selectable retailer rows and fills each row's remarks and order label from a JSON array
 * saved in the Constant store under "Missed_Values". Each element of that array is itself a
 * three-element array: index 0 wraps "Activity_Report_APP" holding "Daywise_Remarks", index 1
 * wraps "Activity_Doctor_Report" holding "doctor_code", and index 2 holds
 * "Activity_Sample_Report". A row matches when doctor_code equals the model's mobile number in
 * single quotes. Editing the remarks rebuilds and saves the whole array. The checkbox, the order
 * button and the template link forward the model and its position to OnClickRetListener.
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

public class RetListAdapter_New extends RecyclerView.Adapter<RetListAdapter_New.RetViewHolder> {

    private static final String TAG = "RetListAdapter_New";
    /**
     * Shared with the caller: binding marks matched items checked, and updateData replaces the
     * reference.
     */
    private List<SelectionModel> selectionItemList;
    private Context context;
    private OnClickRetListener onClickListenerListener;

    public RetListAdapter_New(List<SelectionModel> selectionItemList, Context context, OnClickRetListener onClickListenerListener) {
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
        if (holder.remarksWatcher != null) {
            // The previous watcher is removed before the text is cleared, so the clear does not
            // overwrite another retailer's saved remarks.
            holder.et_template.removeTextChangedListener(holder.remarksWatcher);
        }
        holder.et_template.setText("");
        // Restores the layout's own label so that an "Edit" label left from a recycled row does
        // not carry over.
        holder.but_order.setText(holder.defaultOrderText);

        String missedDet = Constant.getInstance().getValue("Missed_Values", "");
        if (missedDet != null && !missedDet.equals("")) {
            try {
                JSONArray missedCalls = new JSONArray(missedDet);
                for (int i = 0; i < missedCalls.length(); i++) {
                    // Each element is turned back into text and parsed again, so entries stored
                    // either as nested arrays or as JSON strings are read the same way.
                    JSONArray advObj = new JSONArray(missedCalls.get(i).toString());
                    JSONObject productDetails = advObj.getJSONObject(2);
                    JSONArray productJsonArr = new JSONArray(productDetails.get("Activity_Sample_Report").toString());

                    JSONObject doctorAdvObj = (JSONObject) advObj.getJSONObject(1).get("Activity_Doctor_Report");
                    JSONObject activiRepObj = (JSONObject) advObj.getJSONObject(0).get("Activity_Report_APP");

                    // Stored codes include the quote marks. For example, a mobile number of "123"
                    // matches a doctor_code of "'123'".
                    if (doctorAdvObj.getString("doctor_code").equals("\'" + selectionModel.getMobileNumber() + "\'")) {
                        holder.et_template.setText(activiRepObj.get("Daywise_Remarks").toString());
                        // Any recorded sample lines turn the button into "Edit". An empty
                        // "Activity_Sample_Report" array leaves the default label.
                        if (productJsonArr.length() > 0) {
                            holder.but_order.setText("Edit");
                        }
                        // After a match the model stays checked in the shared list, even if the
                        // user had unchecked it before.
                        selectionModel.setChecked(true);
                        selectionItemList.get(position).setChecked(true);
                        break;
                    }
                }
            } catch (JSONException e) {
                // A parse failure stops the search at that element, leaving whatever was set
                // before it.
                e.printStackTrace();
            }
        }

        // Cleared just before setChecked, so restoring the state does not call onChangeItem for an
        // earlier row.
        holder.cb_joint_work.setOnCheckedChangeListener(null);
        holder.cb_joint_work.setChecked(selectionModel.isChecked());
        if (selectionModel.isChecked()) {
            holder.ll_remarks.setVisibility(View.VISIBLE);
            holder.but_order.setVisibility(View.VISIBLE);
        } else {
            holder.ll_remarks.setVisibility(View.GONE);
            holder.but_order.setVisibility(View.GONE);
        }

        holder.remarksWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the latest saved array on each edit rather than reusing the one parsed
                // during bind.
                String missedDet = Constant.getInstance().getValue("Missed_Values", "");
                // Every entry is copied into this new array. If any entry fails to parse, setValue
                // is skipped and the saved string stays as it was.
                JSONArray newData = new JSONArray();
                if (missedDet != null && !missedDet.equals("")) {
                    try {
                        JSONArray missedCalls = new JSONArray(missedDet);
                        for (int i = 0; i < missedCalls.length(); i++) {

                            JSONArray advObj = new JSONArray(missedCalls.get(i).toString());
                            JSONObject productDetails = advObj.getJSONObject(2);
                            JSONArray productJsonArr = new JSONArray(productDetails.get("Activity_Sample_Report").toString());
                            JSONObject doctorAdvObj = (JSONObject) advObj.getJSONObject(1).get("Activity_Doctor_Report");
                            JSONObject activiRepObj = (JSONObject) advObj.getJSONObject(0).get("Activity_Report_APP");

                            if (doctorAdvObj.getString("doctor_code").equals("\'" + selectionModel.getMobileNumber() + "\'")) {
                                // Each "&" becomes " and " before saving; for example, "A&B" is
                                // stored as "A and B".
                                activiRepObj.put("Daywise_Remarks", holder.et_template.getText().toString().replace("&", " and "));
                            } else {
                                activiRepObj.put("Daywise_Remarks", activiRepObj.get("Daywise_Remarks"));
                            }
                            // activiRepObj is the object held inside advObj, so the put above is
                            // carried into the entry added here.
                            newData.put(advObj);
                        }
                        // The argument order is value first, then key, which is the reverse of
                        // getValue.
                        Constant.getInstance().setValue(newData.toString(), "Missed_Values");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        holder.et_template.addTextChangedListener(holder.remarksWatcher);

        holder.cb_joint_work.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the list item at the position captured during this bind, then notifies
                // the listener.
                selectionItemList.get(position).setChecked(isChecked);
                if (isChecked) {
                    holder.ll_remarks.setVisibility(View.VISIBLE);
                    holder.but_order.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_remarks.setVisibility(View.GONE);
                    holder.but_order.setVisibility(View.GONE);
                }
                onClickListenerListener.onChangeItem(selectionModel, position);
            }
        });

        holder.but_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Replaces the list and redraws every row.
     */
    public void updateData(List<SelectionModel> selectionItemList) {
        this.selectionItemList = selectionItemList;
        notifyDataSetChanged();
    }

    class RetViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_joint_work;
        LinearLayout ll_remarks;
        Button but_order;
        TextView tv_add_template, tv_retailer;
        EditText et_template;
        /**
         * Remembers the watcher added in the last bind so the next bind can detach it.
         */
        TextWatcher remarksWatcher;
        CharSequence defaultOrderText;

        RetViewHolder(View view) {
            super(view);
            cb_joint_work = view.findViewById(R.id.cb_joint_work);
            ll_remarks = view.findViewById(R.id.ll_remarks);
            but_order = view.findViewById(R.id.but_order);
            tv_add_template = view.findViewById(R.id.tv_add_template);
            tv_retailer = view.findViewById(R.id.tv_retailer);
            et_template = view.findViewById(R.id.et_template);
            // Captured once from the inflated layout to reset the button label on rebind.
            defaultOrderText = but_order.getText();
        }
    }
}
