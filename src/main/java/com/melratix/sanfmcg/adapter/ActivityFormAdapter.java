/*
 * Lists form modules as icon-and-label rows, and opens CustomFormDetailActivity for the tapped
 * module when the host's current selection allows it. The host sets the mode and ids through the
 * setters. flag 1 needs a stockistid, flag 2 needs a retailerCode, and any other flag makes taps
 * do nothing. The click listener reads these fields when tapped, not when bound, so later setter
 * calls take effect without rebinding. The single-argument constructor leaves itemList null, so
 * getItemCount needs the two-argument constructor.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CustomFormDetailActivity;
import com.melratix.sanfmcg.activity.FormModel;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.List;

public class ActivityFormAdapter extends RecyclerView.Adapter<ActivityFormAdapter.ViewHolder> {
    private List<FormModel> itemList;
    private Context context;
    /**
     * Passed on unchanged as the "currentStamp" extra.
     */
    private String currentTimeStamp = "";
    private String retailerCode = "";
    /**
     * When this is 1 in retailer mode, a tap also needs visiblity to be non-zero.
     */
    private int setSecCheckin = 0;
    private int flag = 0;
    private String stockistid = "";
    /**
     * In retailer mode with setSecCheckin 1, the value 0 blocks the tap with a check-in prompt.
     */
    private int visiblity = 0;

    public ActivityFormAdapter(Context context) {
        this.context = context;
    }

    public ActivityFormAdapter(Context context, List<FormModel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setCurrentTimeStamp(String currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public void setSecCheckin(int setSecCheckin) {
        this.setSecCheckin = setSecCheckin;
    }

    public void setVisiblity(int visiblity) {
        this.visiblity = visiblity;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setStockistid(String stockistid) {
        this.stockistid = stockistid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create the new view holder
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_forms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Bind the data to the view holder
        final FormModel item = itemList.get(position);
        holder.imageView.setImageResource(item.getImageResId());
        holder.textView.setText(item.getText());

        // The fields are read when the row is tapped, so the mode and ids in force at that moment
        // decide the outcome.
        holder.ll_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (flag == 1) {
                    // Null and empty distributor ids are both rejected with a prompt.
                    if (stockistid != null && !stockistid.equals("")) {
                        Intent intent = new Intent(context, CustomFormDetailActivity.class);
                        intent.putExtra("title", item.getText());
                        intent.putExtra("moduleId", item.getId());
                        intent.putExtra("moduleName", item.getText());
                        // Allows startActivity to work when the stored context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("secflag", 1);
                        intent.putExtra("currentStamp", currentTimeStamp);
                        // Formatted at tap time, so it differs from the stored currentStamp, which
                        // the host sets earlier.
                        intent.putExtra("currenttime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        // The distributor id goes under the same "retailerCode" key used in
                        // retailer mode, so the detail screen reads one key in both modes.
                        intent.putExtra("retailerCode", stockistid);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please Select Distributor", Toast.LENGTH_SHORT).show();
                    }
                } else if (flag == 2) {
                    // A missing retailer is reported before the check-in requirement is looked at.
                    if (retailerCode == null || retailerCode.equals("")) {
                        Toast.makeText(context, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                    } else if (setSecCheckin == 1 && visiblity == 0) {
                        Toast.makeText(context, "Kindly Check in", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, CustomFormDetailActivity.class);
                        intent.putExtra("title", item.getText());
                        intent.putExtra("moduleId", item.getId());
                        intent.putExtra("moduleName", item.getText());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("secflag", 1);
                        intent.putExtra("currentStamp", currentTimeStamp);
                        intent.putExtra("currenttime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        intent.putExtra("retailerCode", retailerCode);
                        context.startActivity(intent);
                    }
                }
            }

        });

    }

    /**
     * Throws if the adapter was built with the one-argument constructor, since itemList is then
     * null.
     */
    @Override
    public int getItemCount() {
        // Return the size of the data set
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        LinearLayout ll_head;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            textView = itemView.findViewById(R.id.text_view);
            ll_head = itemView.findViewById(R.id.ll_head);
        }
    }
}
