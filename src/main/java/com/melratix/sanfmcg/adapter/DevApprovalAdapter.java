/*
 * Binds each deviation to a row with approve and reject buttons and hands every decision to the
 * listener, removing nothing itself. The reason box's visibility and text live in the model, so a
 * recycled or rebound row comes back in the same state.
 */
package com.melratix.sanfmcg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.ItemDevReportBinding;
import com.melratix.sanfmcg.model.DevApprovalModel;

import java.util.List;

/**
 * Rows of the deviation approval list. The first Reject tap opens the reason box of the row; the
 * next one rejects with the reason typed there, which must not be empty.
 */
public class DevApprovalAdapter extends RecyclerView.Adapter<DevApprovalAdapter.ViewHolder> {

    /**
     * Called from the button taps; the adapter neither removes the row nor notifies any change
     * after a call.
     */
    public interface OnDevApprovalListener {
        void onApprove(DevApprovalModel model);

        void onReject(DevApprovalModel model, String reason);
    }

    private final List<DevApprovalModel> devApprovalList;
    private final OnDevApprovalListener listener;

    public DevApprovalAdapter(List<DevApprovalModel> devApprovalList, OnDevApprovalListener listener) {
        this.devApprovalList = devApprovalList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDevReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DevApprovalModel model = devApprovalList.get(position);
        ItemDevReportBinding binding = holder.binding;
        binding.tvName.setText(model.getSf_name());
        binding.tvDate.setText(model.getMissed_date());
        binding.tvReason.setText(model.getReason());
        // Restored from the model on every bind, so text typed before a rebind is shown again.
        binding.etRejectionReason.setText(model.getRejectionReason());
        binding.etRejectionReason.setVisibility(model.isRejectionReasonVisible() ? View.VISIBLE : View.GONE);

        // Approval fires at once, whether or not a rejection reason has been opened or typed.
        binding.btnApprove.setOnClickListener(v -> listener.onApprove(model));
        binding.btnReject.setOnClickListener(v -> {
            if (!model.isRejectionReasonVisible()) {
                // Recorded in the model so the box stays open when the row is rebound.
                model.setRejectionReasonVisible(true);
                binding.etRejectionReason.setVisibility(View.VISIBLE);
                return;
            }
            String reason = binding.etRejectionReason.getText().toString().trim();
            // Saved even when empty, so the trimmed text survives a rebind whether or not it is
            // accepted.
            model.setRejectionReason(reason);
            if (reason.isEmpty()) {
                // The field is marked and the listener is not called, so the row stays open for
                // another try.
                binding.etRejectionReason.setError("Please provide the reason");
            } else {
                listener.onReject(model, reason);
            }
        });
    }

    @Override
    public int getItemCount() {
        return devApprovalList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDevReportBinding binding;

        ViewHolder(ItemDevReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
