/*
 * Shows attendance summary tiles in a RecyclerView, each built from one AttendanceModel2 with its
 * title, number, icon and colours. Tapping a tile's card reads the title shown on it and passes a
 * matching short code plus the context to the OnSuccessListener.MDB callback, so the screen that
 * owns the adapter decides what happens next. A tile whose title matches none of the four known
 * titles ignores taps.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.databinding.TopLayoutBinding;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.AttendanceModel2;

import java.util.ArrayList;

public class AttendanceAdapter2 extends RecyclerView.Adapter<AttendanceAdapter2.ViewHolder> {
    Context context;
    TopLayoutBinding binding;
    ArrayList<AttendanceModel2> list;
    OnSuccessListener.MDB attendance_click;

    public AttendanceAdapter2(Context context, ArrayList<AttendanceModel2> list, OnSuccessListener.MDB attendance_click){
        this.context = context;
        this.list = list;
        this.attendance_click = attendance_click;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // it. The adapter-level binding field is overwritten on each call, so rows read their
        // views through the holder's own binding instead.
        binding = TopLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AttendanceModel2 model = list.get(position);
        holder.binding.tvTitle.setText(model.getTitle());
        // The same text colour drives both the divider and the number, so the two stay matched on
        // each tile.
        holder.binding.divider.setDividerColor(model.getTvColor());

        holder.binding.tvNumber.setText(model.getNumber());
        holder.binding.tvNumber.setTextColor(model.getTvColor());
        holder.binding.imageView.setImageResource(model.getIcon());
        holder.binding.cv.setCardBackgroundColor(model.getCvColor());


        // The code is chosen from the title text shown on the card, so changing a tile's title
        // string changes or drops its click behaviour.
        holder.binding.cv.setOnClickListener(view -> {
            if (holder.binding.tvTitle.getText().equals("In-Market")){
                attendance_click.Attendance_onClick("F",context);
            }else if (holder.binding.tvTitle.getText().equals("Not Logged In")){
                attendance_click.Attendance_onClick("NLI",context);
            } else if (holder.binding.tvTitle.getText().equals("Leave")){
                attendance_click.Attendance_onClick("L",context);
            }else if (holder.binding.tvTitle.getText().equals("Other work type")){
                attendance_click.Attendance_onClick("N",context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TopLayoutBinding binding;
        public ViewHolder(@NonNull TopLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
