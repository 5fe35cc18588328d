/*
 * Lists custom-form modules by name. isCustomList is read at bind time to show or hide the icon,
 * while flag is read only when a card is tapped to pick the detail screen. Each tap sends the
 * module's id and name. Only setModelArrayList redraws, so setIsCustomList should come before the
 * list is shown.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.report.CustomDataDetailReportActivity;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.ArrayList;

/**
 * The custom-form modules of the custom data report. A tap opens the module's entries: flag 1
 * (company custom forms) in CustomDataDetailReportActivity, flag 2 (secondary call modules) in
 * SecCustomFormReportDetActivity, flag 3 (primary call modules) in
 * PrimaryCustomFormReportDetActivity.
 */
public class DynamicFormlistAdapter extends RecyclerView.Adapter<DynamicFormlistAdapter.MyViewHolder> {
    Context context;
    ArrayList<SelectionModel> modelArrayList;
    /**
     * Any value other than 2 or 3, including the default 0, opens CustomDataDetailReportActivity.
     */
    int flag = 0;
    /**
     * 1 shows each module with the custom-form icon.
     */
    int isCustomList = 0;

    public DynamicFormlistAdapter(Context context, ArrayList<SelectionModel> modelArrayList) {
        this.context = context;
        this.modelArrayList = modelArrayList;
    }

    /**
     * Does not redraw; the change shows only on cards bound afterwards.
     */
    public void setIsCustomList(int isCustomList) {
        this.isCustomList = isCustomList;
    }

    /**
     * Read inside the click handler, so a change applies to the next tap without a rebind.
     */
    public void setflag(int flag) {
        this.flag = flag;
    }

    /**
     * Takes the new list and redraws.
     */
    public void setModelArrayList(ArrayList<SelectionModel> modelArrayList) {
        this.modelArrayList = modelArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_form, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SelectionModel model = modelArrayList.get(position);
        holder.tv_name.setText(model.getName());
        // Set on every bind so a recycled card matches the current setting.
        holder.iv_icon.setVisibility(isCustomList == 1 ? View.VISIBLE : View.GONE);
        holder.cv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> target;
                if (flag == 2) {
                    target = SecCustomFormReportDetActivity.class;
                } else if (flag == 3) {
                    target = PrimaryCustomFormReportDetActivity.class;
                } else {
                    target = CustomDataDetailReportActivity.class;
                }
                Intent intent = new Intent(context, target);
                // The model's id travels as moduleId and its name as the screen title.
                intent.putExtra("moduleId", model.getId());
                intent.putExtra("title", model.getName());
                // The context is the application context, so the screen starts in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cv_head;
        ImageView iv_icon;
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            cv_head = itemView.findViewById(R.id.cv_head);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
