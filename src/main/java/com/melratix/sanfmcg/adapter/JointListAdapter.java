/*
 * Shows a list of SelectionModel names for choosing joint work. Only the ll_image area is
 * tappable; a tap hands the model and the position captured at bind time to the OnClickListener.
 * updateData replaces the whole list and rebinds every row.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.List;

public class JointListAdapter  extends RecyclerView.Adapter<JointListAdapter.JointWorkViewHolder> {
    private static final String TAG = JointListAdapter.class.getSimpleName();
    /**
     * Held by reference; updateData swaps it for a new list.
     */
    private List<SelectionModel> selectionItemList;
    private Context context;
    private OnClickListener onClickListenerListener;

    public JointListAdapter(List<SelectionModel> selectionModels, Context context, OnClickListener onClickListenerListener) {
        this.context = context;
        this.selectionItemList = selectionModels;
        this.onClickListenerListener = onClickListenerListener;
    }

    @Override
    public JointWorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_joint_work, parent, false);
        return new JointWorkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final JointWorkViewHolder holder, final int position) {
        final SelectionModel selectionModel = selectionItemList.get(position);
        holder.tv_joint_type.setText(selectionModel.getName());
        // The listener is set on ll_image, not on the whole row, so taps elsewhere in the row do
        // nothing.
        holder.ll_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when bound, which matches the list only until items
                // move without a full rebind.
                onClickListenerListener.onClickItem(selectionModel,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }


    /**
     * Replaces the list and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void updateData(List<SelectionModel> selectionModels) {
        this.selectionItemList = selectionModels;
        notifyDataSetChanged();
    }


    class JointWorkViewHolder extends RecyclerView.ViewHolder {
        TextView tv_joint_type;
        LinearLayout ll_image;

        JointWorkViewHolder(View view) {
            super(view);
            ll_image=view.findViewById(R.id.ll_image);
            tv_joint_type = view.findViewById(R.id.tv_joint_type);
        }
    }
}
