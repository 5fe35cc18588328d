/*
 * Shows each retailer's name, town and status text, and colours the status from the retailer's
 * doctor-active flag. Only flag "4" reveals a view link. Tapping that link starts
 * EditRetailerActivity with the retailer's name, town name, id and town code as extras. setStatus
 * stores an int and redraws every row.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.EditRetailerActivity;
import com.melratix.sanfmcg.model.RetailerDetailModel;

import java.util.List;

public class RetailerStatusAdapter extends RecyclerView.Adapter<RetailerStatusAdapter.MyviewHolder> {
    Context context;
    int status;
    List<RetailerDetailModel> retailerDetailModelList;

    public RetailerStatusAdapter(Context context, List<RetailerDetailModel> retailerDetailModelList) {
        this.context = context;
        this.retailerDetailModelList = retailerDetailModelList;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the value and redraws every row.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retailer_status, parent, false);
        return new MyviewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        RetailerDetailModel retailerDetailModel = retailerDetailModelList.get(position);
        // This flag string decides both whether the view link is visible and which colour the
        // status text gets.
        String doctorActiveFlag = retailerDetailModel.getDoctorActiveFlag();
        holder.tv_status.setText(retailerDetailModel.getStatus());
        if (doctorActiveFlag.equalsIgnoreCase("4")) {
            holder.tv_view.setVisibility(View.VISIBLE);
            holder.tv_view.setEnabled(true);
        } else {
            // Rows with any flag other than "4" hide the link, so a recycled row that showed it
            // before does not keep it.
            holder.tv_view.setVisibility(View.GONE);
        }
        // Flags "2", "5" and any other value not listed fall through to the default branch. For
        // example, "2" gives black text with the link hidden and disabled.
        switch (doctorActiveFlag) {
            case "0":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.green));
                break;
            case "1":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.grey));
                break;
            case "3":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.call_preview_text3));
                break;
            case "4":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.red));
                break;
            case "6":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                break;
            case "7":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.map_circle));
                break;
            case "9":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.blue));
                break;
            case "8":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.pink_color));
                break;
            // An unknown flag falls back to black and disables the link. The link is
            // re-enabled whenever flag "4" shows it.
            default:
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tv_view.setEnabled(false);
                break;
        }
        // The name and town are read through the list at this position, which is the same item as
        // retailerDetailModel.
        holder.tv_name.setText(retailerDetailModelList.get(position).getName());
        holder.tv_town_name.setText(retailerDetailModelList.get(position).getTownName());

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditRetailerActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("name", retailerDetailModel.getName());
                intent.putExtra("town_name", retailerDetailModel.getTownName());
                intent.putExtra("id", retailerDetailModel.getId());
                intent.putExtra("town_code", retailerDetailModel.getTownCode());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return retailerDetailModelList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_town_name, tv_status, tv_view;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_town_name = itemView.findViewById(R.id.tv_town_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_view = itemView.findViewById(R.id.tv_view);
        }
    }
}
