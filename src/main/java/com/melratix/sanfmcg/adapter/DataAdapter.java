/*
 * Backs a searchable list of CommonModel entries, each showing its name and, when present, its
 * address. Two lists are kept: the full list and a filtered view of it. Binding and item count
 * read only the filtered view, which starts out as the full list itself. getFilter matches names
 * while ignoring case and all whitespace. A row tap passes the filtered list, the tapped position
 * and typeName to the Master_Interface callback, so positions index the filtered list, not the
 * full one.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.CommonModel;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataViewHolder> implements Filterable {
    List<CommonModel> contactList;
    private List<CommonModel> contactListFiltered;
    DMS.Master_Interface updateUi;
    int typeName;

    /**
     * The context is cast to DMS.Master_Interface, so it must implement that interface or a
     * ClassCastException is thrown here.
     */
    public DataAdapter(List<CommonModel> contactList, Context context, int typeName) {
        this.contactList = contactList;
        this.typeName = typeName;
        this.contactListFiltered = contactList;
        this.updateUi = (DMS.Master_Interface) context;
    }

    /**
     * Takes the callback separately, for callers whose context does not implement
     * Master_Interface.
     */
    public DataAdapter(List<CommonModel> contactList, int typeName, DMS.Master_Interface updateUi) {
        this.contactList = contactList;
        this.typeName = typeName;
        this.contactListFiltered = contactList;
        this.updateUi = updateUi;
    }

    @Override
    public DataViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinnear_search_item, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        final CommonModel lists = contactListFiltered.get(position);
        holder.mTextName.setText(lists.getName());
        // The address view is hidden when the address is null or empty and shown otherwise. It is
        // set both ways on every bind, so reused rows stay correct.
        if (lists.getAddress() != null && !lists.getAddress().equals("")) {
            holder.tv_address.setText(lists.getAddress());
            holder.tv_address.setVisibility(View.VISIBLE);
        } else {
            holder.tv_address.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. performFiltering runs on the filter's worker thread, and
        // publishResults runs afterwards on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    contactListFiltered = contactList;
                } else {
                    List<CommonModel> filteredList = new ArrayList<>();
                    // Both the query and each name are lowercased and have all whitespace removed
                    // before the contains check. For example, the query "Ri ce" matches "Brown
                    // rice", because "rice" is found in "brownrice".
                    String filterPattern = charString.toLowerCase().trim().replaceAll("\\s", "");
                    for (CommonModel row : contactList) {
                        String name = row.getName().toLowerCase().trim().replaceAll("\\s", "");
                        if (name.contains(filterPattern)) {
                            filteredList.add(row);
                        }
                    }
                    contactListFiltered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = contactListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The published results become the list that binding reads, and all rows are
                // redrawn; the log records the new row count.
                contactListFiltered = (ArrayList<CommonModel>) results.values;
                SanSalesApplication.printUsrLog("FILTERED_RESULT", String.valueOf(contactListFiltered.size()));
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns true only for null or "", so a string of spaces counts as not empty.
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.isEmpty())
            return true;
        return false;
    }


    /**
     * The holder is its own click listener and is registered once, when the row is created.
     */
    public class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextName;
        public TextView mTextPhone;
        public TextView mTextAddress;
        public TextView tv_address;

        public DataViewHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.txt_name);
            mTextPhone = itemView.findViewById(R.id.txt_phone);
            mTextAddress = itemView.findViewById(R.id.txt_address);
            tv_address = itemView.findViewById(R.id.tv_address);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time and indexes whatever contactListFiltered holds at
            // that moment.
            updateUi.OnclickMasterType(contactListFiltered, getAdapterPosition(), typeName);
        }
    }
}
