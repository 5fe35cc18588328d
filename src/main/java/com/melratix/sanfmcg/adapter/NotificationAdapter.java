/*
 * Binds notification models to cards and sends both row actions to one OnDelClickListener supplied
 * by the screen, which owns the list and its server calls. The list is shared by reference with
 * the caller. setNotificationModels swaps it without any redraw, so the caller must notify the
 * adapter afterwards. Clicks read the holder's adapter position at tap time rather than the
 * position it was bound at, so they still point at the right row after rows above it are removed.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.activity.NotifyDetailActivity;
import com.melratix.sanfmcg.databinding.ItemNotificationBinding;
import com.melratix.sanfmcg.listerner.OnDelClickListener;
import com.melratix.sanfmcg.model.NotificationModel;

import java.util.List;

/**
 * Rows of NotificationActivity: subject and time, a tick once read. A tap reports the item as
 * viewed (through the listener, which tells the server) and opens NotifyDetailActivity; delete
 * hands the position to the listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    Context context;
    List<NotificationModel> notificationModels;
    OnDelClickListener onDelClickListener;

    public NotificationAdapter(Context context, List<NotificationModel> notificationModels, OnDelClickListener onDelClickListener) {
        this.context = context;
        this.notificationModels = notificationModels;
        this.onDelClickListener = onDelClickListener;
    }

    /**
     * Replaces the list only; no notify is made here, so rows change on the next notify or rebind.
     */
    public void setNotificationModels(List<NotificationModel> notificationModels) {
        this.notificationModels = notificationModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationModel model = notificationModels.get(position);
        holder.binding.tvSub.setText(model.getSubject());
        holder.binding.tvNotifyTime.setText(model.getCrDt());
        // The read flag comes as a string: only exactly "1" shows the tick, and any other value,
        // null included, hides it.
        holder.binding.ivTick.setVisibility("1".equals(model.getRead_sign()) ? View.VISIBLE : View.GONE);

        holder.binding.cvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // The item is taken from the list before the listener runs, so the detail screen
                // gets this row's data whatever the listener then does.
                NotificationModel item = notificationModels.get(pos);
                onDelClickListener.onClickItem(pos, view.getContext());
                Intent intent = new Intent(context, NotifyDetailActivity.class);
                intent.putExtra("sub", item.getSubject());
                intent.putExtra("msg", item.getNtfyMsg());
                intent.putExtra("date", item.getCrDt());
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDelClickListener.onDelClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return notificationModels == null ? 0 : notificationModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationBinding binding;

        public ViewHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
