/*
 * An adapter that lists POP materials for an outlet, one row per PopMaterialModel, showing the
 * material's name and quantity. A row whose quantity is zero or below still takes a position, but
 * its ll_head view is hidden. setPopList swaps the backing list.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.PopMaterialModel;

import java.util.List;

public class OutletPopDetailadapter extends RecyclerView.Adapter<OutletPopDetailadapter.MyViewHolder> {
    Context context;

    List<PopMaterialModel> popMaterialModelList;


    public OutletPopDetailadapter(Context context, List<PopMaterialModel> popMaterialModelList) {
        this.context = context;
        this.popMaterialModelList = popMaterialModelList;
    }

    /**
     * Only swaps the list reference; getItemCount and onBindViewHolder read whichever list is held
     * when the RecyclerView next calls them.
     */
    public void setPopList(List<PopMaterialModel> popMaterialModelList) {
        this.popMaterialModelList = popMaterialModelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outlet_pop_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PopMaterialModel popMaterialModel = popMaterialModelList.get(position);
        holder.tv_name.setText(popMaterialModel.getPOP_Name());
        // Appending an empty string turns the numeric quantity into text, avoiding the
        // setText(int) overload that would treat a bare int as a resource id.
        holder.tv_activity_view.setText(popMaterialModel.getQty() + "");
        // A quantity of 0 or -2 hides ll_head, while 3 shows it; the row's position in the list is
        // kept either way.
        if (popMaterialModel.getQty() <= 0) {
            holder.ll_head.setVisibility(View.GONE);
        } else {
            // Recycled holders may have been hidden by an earlier item
            holder.ll_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        // Logs the list size each time the RecyclerView asks for the count, which can happen many
        // times per layout pass.
        SanSalesApplication.printUsrLog("aasa", "size" + popMaterialModelList.size());
        return popMaterialModelList.size();
    }

    /**
     * Caches the name and quantity views and the ll_head container, found once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_stock, tv_sale, tv_activity_view;
        LinearLayout ll_head;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_pname);
            tv_activity_view = itemView.findViewById(R.id.tv_Activity_view);
            ll_head = itemView.findViewById(R.id.ll_head);
        }
    }

}
