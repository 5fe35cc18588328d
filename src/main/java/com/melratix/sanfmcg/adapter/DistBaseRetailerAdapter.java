/*
 * Lists retailer names one per row by reusing the route-count row layout and hiding its count,
 * area and back views on every bind. Rows are numbered from the adapter position rather than from
 * any field of the model.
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

/**
 * The numbered names of the retailers served by one distributor (My Resources), in the row
 * layout of RouteCountAdapter without its count, area and arrow.
 */
public class DistBaseRetailerAdapter extends RecyclerView.Adapter<DistBaseRetailerAdapter.MyviewHolder> {
    Context context;
    ArrayList<CommonModel> nameList;

    public DistBaseRetailerAdapter(Context context, ArrayList<CommonModel> nameList) {
        this.context = context;
        this.nameList = nameList;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_myresource_routecount, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        // Numbering starts at 1 with no space after the dot: position 0 with the name Shop shows
        // "1.Shop".
        holder.tv_route_name.setText(String.valueOf(position + 1) + "." + nameList.get(position).getName());
        // Hidden on each bind, so no path ever shows these views for this list.
        holder.tv_count.setVisibility(View.GONE);
        holder.tv_area.setVisibility(View.GONE);
        holder.tv_back.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count follows nameList as passed in; any change to it needs a notify call from its
        // owner.
        return nameList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_route_name, tv_count, tv_back, tv_area;

        public MyviewHolder(View itemView) {
            super(itemView);
            tv_route_name = itemView.findViewById(R.id.route_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_back = itemView.findViewById(R.id.tv_back);
            tv_area = itemView.findViewById(R.id.tv_area);
        }
    }
}
