/*
 * Lists names from a LinkedHashSet as numbered single-text rows. A set has no index, so
 * onBindViewHolder copies it into sf_name_list on every bind and reads the entry at the row
 * position. The set's insertion order keeps the numbering stable across binds.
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

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ManagerDashboardAdapter extends RecyclerView.Adapter<ManagerDashboardAdapter.MyviewHolder> {

    LinkedHashSet<String> sf_name;
    Context context;
    /**
     * Rebuilt from sf_name on each bind and not kept in sync otherwise.
     */
    ArrayList<String> sf_name_list;

    public ManagerDashboardAdapter(LinkedHashSet<String> sf_name, Context context) {
        this.sf_name = sf_name;
        this.context = context;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_singletextview, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        sf_name_list = new ArrayList<>(sf_name);
        // Labels start at E1 and drop every space: position 2 holding "Area Team" becomes "E3 -
        // AreaTeam".
        String name = "E" + (position + 1) + " - " + sf_name_list.get(position).replace(" ", "");
        holder.name.setText(name);
    }

    @Override
    public int getItemCount() {
        // The count comes from the set itself, so it matches the size of the copy made while
        // binding.
        return sf_name.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.sf_names);
        }
    }
}
