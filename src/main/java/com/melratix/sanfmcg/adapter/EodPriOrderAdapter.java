/*
 * Binds a list of EodModel entries to rows showing product name, category, quantity and value,
 * hiding any field that has no data. A null hides the text fields and zero hides the numeric ones,
 * so a zero quantity shows no quantity at all rather than "0". setEodModelList swaps in a new list
 * and redraws every row at once.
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
import com.melratix.sanfmcg.activity.report.EodModel;

import java.util.List;

public class EodPriOrderAdapter extends RecyclerView.Adapter<EodPriOrderAdapter.MyViewHolder> {

    Context context;
    List<EodModel> eodModelList;

    public EodPriOrderAdapter(Context context, List<EodModel> eodModelList) {
        this.context = context;
        this.eodModelList = eodModelList;
    }

    /**
     * Replaces the backing list reference, not its contents, then calls notifyDataSetChanged so
     * all visible rows rebind. From then on the adapter reads only from the new list.
     */
    public void setEodModelList(List<EodModel> eodModelList) {
        this.eodModelList = eodModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eod_summary_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Visibility is set in both branches because views are recycled. Without the VISIBLE
        // branch, a row that once hid its name would stay hidden when rebound to an item that has
        // one.
        if (eodModelList.get(position).getProductName() != null) {
            holder.tv_productname.setVisibility(View.VISIBLE);
            holder.tv_productname.setText(eodModelList.get(position).getProductName());
        } else {
            holder.tv_productname.setVisibility(View.GONE);
        }
        // Same rule as the name: a null category hides the view.
        if (eodModelList.get(position).getProductCatName() != null) {
            holder.tv_categoryname.setVisibility(View.VISIBLE);
            holder.tv_categoryname.setText(eodModelList.get(position).getProductCatName());
        } else {
            holder.tv_categoryname.setVisibility(View.GONE);
        }

        // Zero counts as no data: a quantity of 0 hides the view instead of showing "0". Any
        // nonzero quantity, including a negative one, is shown through String.valueOf.
        if (eodModelList.get(position).getQuantity() != 0) {
            holder.tv_productqty.setVisibility(View.VISIBLE);
            holder.tv_productqty.setText(String.valueOf(eodModelList.get(position).getQuantity()));
        } else {
            holder.tv_productqty.setVisibility(View.GONE);
        }

        // The value follows the same zero rule, and String.valueOf prints the raw number with no
        // rounding or currency formatting.
        if (eodModelList.get(position).getValue() != 0) {
            holder.tv_producttotal.setVisibility(View.VISIBLE);
            holder.tv_producttotal.setText(String.valueOf(eodModelList.get(position).getValue()));
        } else {
            holder.tv_producttotal.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return eodModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_productname, tv_categoryname, tv_productqty,tv_producttotal;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_productname = itemView.findViewById(R.id.tv_product_name);
            tv_categoryname = itemView.findViewById(R.id.tv_category_name);
            tv_productqty = itemView.findViewById(R.id.tv_product_qty);
            tv_producttotal = itemView.findViewById(R.id.tv_product_total);
        }
    }

}
