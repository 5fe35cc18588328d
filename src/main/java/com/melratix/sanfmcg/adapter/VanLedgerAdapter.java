/*
 * Shows a van stock ledger with one row per product: opening, load, in-stock, out, sale and
 * current stock. The list passed in is held and edited in place, because the product-name filter
 * replaces its contents on publish; the caller's list therefore changes too and must be mutable.
 * Row taps report the row's current adapter position to OnVanLedgeClickListener.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnVanLedgeClickListener;
import com.melratix.sanfmcg.model.VanLedgerModel;

import java.util.ArrayList;
import java.util.List;

public class VanLedgerAdapter extends RecyclerView.Adapter<VanLedgerAdapter.MyViewHolder> {
    Context context;
    List<VanLedgerModel.Ledge> ledgeList;
    private List<VanLedgerModel.Ledge> orgCategoryList=new ArrayList<>();
    OnVanLedgeClickListener ledgeClickListener;

    public VanLedgerAdapter(Context context, List<VanLedgerModel.Ledge> ledgeList, OnVanLedgeClickListener ledgeClickListener) {
        this.context = context;
        this.ledgeList = ledgeList;
        this.ledgeClickListener = ledgeClickListener;
    }

    /**
     * Swaps in a new list by reference and rebinds all rows; any later filtering then edits this
     * new list in place.
     */
    public void setLedgeList(List<VanLedgerModel.Ledge> ledgeList) {
        this.ledgeList = ledgeList;
        notifyDataSetChanged();

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_van_ledger, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.productName.setText(ledgeList.get(position).getProduct_Detail_Name());
        holder.op.setText(String.valueOf(ledgeList.get(position).getOP()));
        holder.load.setText(String.valueOf(ledgeList.get(position).getCredit()));
        // In-stock is opening plus credit, so OP 10 and credit 5 show 15; out, sale and current
        // stock are shown as the model gives them.
        holder.instock.setText(String.valueOf(ledgeList.get(position).getOP()+ledgeList.get(position).getCredit()));
        holder.out.setText(String.valueOf(ledgeList.get(position).getDebit()));
        holder.sale.setText(String.valueOf(ledgeList.get(position).getSale()));
        holder.cstock.setText(String.valueOf(ledgeList.get(position).getCurrentStock()));
        // getAdapterPosition is read at click time, so the reported index reflects any moves since
        // binding; it is -1 (NO_POSITION) if the row has already been removed.
        holder.itemView.setOnClickListener(v -> ledgeClickListener.onVanLedgeClick(holder.getAdapterPosition()));
    }

    private final Filter productFilter = new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults results = new Filter.FilterResults();
            // An empty or null query returns a copy of the list, so publishResults can clear
            // ledgeList without losing the rows it is about to add back.
            if (charSequence == null || charSequence.length() == 0) {
                results.count = ledgeList.size();
                results.values = new ArrayList<>(ledgeList);
            } else {
                // Matching is a case-insensitive substring test on the product name, so "soap"
                // matches "Bath SOAP"; entries without a name never match.
                String filterPattern = charSequence.toString().toLowerCase();
                List<VanLedgerModel.Ledge> filteredList = new ArrayList<>();
                for (VanLedgerModel.Ledge prd : ledgeList) {
                    if (prd.getProduct_Detail_Name() != null && prd.getProduct_Detail_Name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(prd);
                    }
                }
                results.count = filteredList.size();
                results.values = filteredList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            ledgeList.clear();
            if (results.values != null) {
                ledgeList.addAll((List<VanLedgerModel.Ledge>) results.values);
            }
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return productFilter;
    }

    @Override
    public int getItemCount() {
        return ledgeList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productName,op,instock,out,cstock,load,sale;
        LinearLayout layout;


        public MyViewHolder(View itemView) {
            super(itemView);

            productName= itemView.findViewById(R.id.detail_name);
            op= itemView.findViewById(R.id.op);
            instock= itemView.findViewById(R.id.instock);
            out= itemView.findViewById(R.id.out);
            cstock= itemView.findViewById(R.id.cstock);
            load= itemView.findViewById(R.id.load);
            sale= itemView.findViewById(R.id.sale);
            layout=itemView.findViewById(R.id.van_ledge_adapter);
        }
    }
}
