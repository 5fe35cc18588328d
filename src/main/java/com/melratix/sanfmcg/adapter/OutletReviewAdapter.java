/*
 * Shows one checkbox row per BrandModel and, on each tap, writes the checkbox's state into the
 * model's avail and ec flags. Binding a row first resets both flags to false, so the flags record
 * only taps made since the row was last bound.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.BrandModel;

import java.util.List;

public class OutletReviewAdapter extends RecyclerView.Adapter<OutletReviewAdapter.MyViewHolder> {
    private Context context;
    /**
     * Layout resource supplied by the caller; it must contain tv_name, ck_avail and ck_ec.
     */
    private int rowLayout;
    private List<BrandModel> Leave_Status_ModelsList;
    String EditextReason = "";
    String AMod;

    public OutletReviewAdapter(List<BrandModel> Leave_Sta, int row, Context context) {
        this.Leave_Status_ModelsList = Leave_Sta;
        this.rowLayout = row;
        this.context = context;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        CheckBox ck_avail, ck_ec;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            ck_avail = itemView.findViewById(R.id.ck_avail);
            ck_ec = itemView.findViewById(R.id.ck_ec);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_name.setText(Leave_Status_ModelsList.get(position).getName());
        Leave_Status_ModelsList.get(position).setEc(false);
        Leave_Status_ModelsList.get(position).setAvail(false);
        // The handlers use the position captured at bind time. Because getItemViewType ties each
        // holder to one position, that captured index stays the row's own.
        holder.ck_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ck_ec.isChecked()) {
                    Leave_Status_ModelsList.get(position).setEc(true);
                } else {
                    Leave_Status_ModelsList.get(position).setEc(false);
                }
            }
        });
        holder.ck_avail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ck_avail.isChecked()) {
                    Leave_Status_ModelsList.get(position).setAvail(true);
                } else {
                    Leave_Status_ModelsList.get(position).setAvail(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Leave_Status_ModelsList.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and never shares holders between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
