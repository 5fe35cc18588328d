/*
 * Rows come from two parallel lists: filterList holds the names and countList holds the counts at
 * the same index. secOrderDetModels is only scanned when a row is tapped, to find the SF code that
 * goes with that name. A tap starts DistOrderdetailActivity with the name, the date, that code and
 * the mapped typ. setList, setDate and setTyp do not redraw; the date and typ are read when a row
 * is tapped, not when it is bound.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.activity.report.DistOrderdetailActivity;
import com.melratix.sanfmcg.databinding.ItemDistOrderDetReportBinding;
import com.melratix.sanfmcg.model.SecOrderDetModel;

import java.util.ArrayList;

/**
 * Distributor-wise (or super-stockist-wise) order counts of a day: one row per distinct name
 * (filterList) with its number of orders (countList, same index). A row opens the orders of that
 * name in DistOrderdetailActivity, which reads them from the cached "distOrderList".
 */
public class DistOrderDetReportAdapter extends RecyclerView.Adapter<DistOrderDetReportAdapter.ViewHolder> {

    private final ArrayList<SecOrderDetModel> secOrderDetModels;
    private final Context context;
    /**
     * Raw lists whose elements are shown through String.valueOf, so any element type works.
     * countList must be at least as long as filterList.
     */
    private ArrayList filterList;
    private ArrayList countList;
    private String date = "";
    /**
     * The report's orderType: 1 distributor orders, 2 super-stockist orders.
     */
    private int typ = 1;

    public DistOrderDetReportAdapter(ArrayList<SecOrderDetModel> secOrderDetModels, Context context, ArrayList filterList, ArrayList countList) {
        this.secOrderDetModels = secOrderDetModels;
        this.context = context;
        this.filterList = filterList;
        this.countList = countList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Replaces both lists without notifying the adapter, so the caller must redraw.
     */
    public void setList(ArrayList filterList, ArrayList countList) {
        this.filterList = filterList;
        this.countList = countList;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDistOrderDetReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is kept in a local so the click handler compares against this row's text.
        String name = String.valueOf(filterList.get(position));
        holder.binding.tvName.setText(name);
        holder.binding.tvCount.setText(String.valueOf(countList.get(position)));
        holder.binding.llParentLayout.setOnClickListener(v -> {
            // Takes the SF code of the first model whose stockist name equals the row name and
            // whose code is not null. If no model matches, an empty string is sent.
            String sfCode = "";
            for (SecOrderDetModel model : secOrderDetModels) {
                if (name.equals(model.getStockiest_name()) && model.getSf_code() != null) {
                    sfCode = model.getSf_code();
                    break;
                }
            }
            Intent intent = new Intent(context, DistOrderdetailActivity.class);
            // The flag lets the activity start from a context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("name", name);
            intent.putExtra("date", date);
            intent.putExtra("sfcode", sfCode);
            // The detail screen reads typ 1 as distributor orders and 3 as super-stockist orders.
            intent.putExtra("typ", typ == 1 ? 1 : 3);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows filterList alone.
        return filterList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDistOrderDetReportBinding binding;

        ViewHolder(ItemDistOrderDetReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
