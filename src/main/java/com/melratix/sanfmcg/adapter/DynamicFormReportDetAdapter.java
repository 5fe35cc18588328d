/*
 * Lists the saved entries in modelArrayList by name, with the icon hidden. moduleId, sfCode and
 * mode are set by the caller and forwarded on every tap, with the row's name as entryId.
 * setModelArrayList redraws. The other setters do not redraw, but they are read when a row is
 * tapped, so later changes still reach the next tap.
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
import com.melratix.sanfmcg.activity.report.CustomDataDetPreviewActivity;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.ArrayList;

/**
 * The saved entries of one custom-form module (each row's name is its EntryId). A tap opens the
 * entry in CustomDataDetPreviewActivity for the module, the SF it was saved for and the mode (5
 * secondary-call form, 6 primary-call form, else a company custom form).
 */
public class DynamicFormReportDetAdapter extends RecyclerView.Adapter<DynamicFormReportDetAdapter.MyViewHolder> {
    Context context;
    ArrayList<SelectionModel> modelArrayList;
    /**
     * Both stay empty strings until set, and they are sent as they are.
     */
    String moduleId = "", sfCode = "";
    int mode = 0;

    public DynamicFormReportDetAdapter(Context context, ArrayList<SelectionModel> modelArrayList) {
        this.context = context;
        this.modelArrayList = modelArrayList;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setSfCode(String sfCode) {
        this.sfCode = sfCode;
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
        // Entries never show an icon; this is set on every bind so a recycled card stays
        // consistent.
        holder.iv_icon.setVisibility(View.GONE);
        holder.cv_head.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomDataDetPreviewActivity.class);
            intent.putExtra("moduleId", moduleId);
            // The row's display name doubles as the entry id the preview screen loads.
            intent.putExtra("entryId", model.getName());
            intent.putExtra("sfCode", sfCode);
            intent.putExtra("mode", mode);
            // The context is the application context, so the screen starts in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null; setModelArrayList replaces it and redraws.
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
