/*
 * Lists attendance entries, one item_mdb_attendance_details row per CommonModel, showing a name
 * plus an optional work type, phone number and time. onBindViewHolder hides each optional TextView
 * whose value is the literal text "null" and shows it otherwise. Because visibility is set on
 * every bind, recycled rows never keep a previous entry's state. The list is held by reference and
 * read on each bind and each count.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.CommonModel;

import java.util.ArrayList;

public class MDBAttendanceDetailAdapter extends RecyclerView.Adapter<MDBAttendanceDetailAdapter.MyViewHolder> {

    Context context;
    ArrayList<CommonModel> attendance_details_list;

    public MDBAttendanceDetailAdapter(Context context, ArrayList<CommonModel> attendance_details_list) {
        this.context = context;
        this.attendance_details_list = attendance_details_list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_mdb_attendance_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.sf_name.setText(attendance_details_list.get(position).getName());
        // The comparison is against the four-letter string "null", since the value arrives as
        // text. A real null reference here would throw NullPointerException, so getFlag, getPhone
        // and getCheckouttime must return non-null.
        if (!attendance_details_list.get(position).getFlag().equals("null")) {
            holder.sf_workType.setVisibility(View.VISIBLE);
            holder.sf_workType.setText(attendance_details_list.get(position).getFlag());
        } else
            holder.sf_workType.setVisibility(View.GONE);
        if (!attendance_details_list.get(position).getPhone().equals("null")) {
            holder.sf_phone.setVisibility(View.VISIBLE);
            holder.sf_phone.setText(attendance_details_list.get(position).getPhone());
        } else
            holder.sf_phone.setVisibility(View.GONE);
        // The login-time view is filled from getCheckouttime.
        if (!attendance_details_list.get(position).getCheckouttime().equals("null")) {
            holder.sf_login_time.setVisibility(View.VISIBLE);
            holder.sf_login_time.setText(attendance_details_list.get(position).getCheckouttime());
        } else
            holder.sf_login_time.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return attendance_details_list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView sf_name, sf_workType, sf_phone, sf_login_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            sf_name = itemView.findViewById(R.id.tv_sfName);
            sf_workType = itemView.findViewById(R.id.tv_workType);
            sf_phone = itemView.findViewById(R.id.tv_phone);
            sf_login_time = itemView.findViewById(R.id.tv_login_time);

        }
    }
}
