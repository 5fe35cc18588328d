/*
 * Shows one row per map key, with the key as a title and a nested vertical list. That list's
 * EmptyCanReportAdapter gets the key's list of EmptyCanReturnReportModel entries. A position is
 * matched to a key by indexing the map's key set as an array, so row order follows the map's own
 * iteration order and the row count is the number of keys.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.EmptyCanReturnReportModel;

import java.util.List;
import java.util.Map;

public class EmptyCanReturnDataAdapter extends RecyclerView.Adapter<EmptyCanReturnDataAdapter.ViewHolder> {

    public static final int claim_pos = 11;
    Context context;
    Map<String, List<EmptyCanReturnReportModel>> uomNameMap;
    EmptyCanReportAdapter emptyCanReportAdapter;

    public EmptyCanReturnDataAdapter(Context context, Map<String, List<EmptyCanReturnReportModel>> hashMap) {
        this.context = context;
        this.uomNameMap = hashMap;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_can_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The key set is copied to an array on every bind, so a position means the key at that
        // index in the map's iteration order. Changing the map between binds can shift which key a
        // given position shows.
        String uomName = (String) uomNameMap.keySet().toArray()[position];

        List<EmptyCanReturnReportModel> emptyCanReportModelLists = uomNameMap.get(uomName);

        holder.tv_uom_name.setText(uomName);

        // rv_empty_report

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.rv_empty_report.setLayoutManager(layoutManager);

        // A new nested adapter is built on each bind and stored in this shared field, so the field
        // only refers to the adapter of the row bound most recently.
        emptyCanReportAdapter = new EmptyCanReportAdapter(context, emptyCanReportModelLists);
        holder.rv_empty_report.setAdapter(emptyCanReportAdapter);

    }

    @Override
    public int getItemCount() {
        return uomNameMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_uom_name;
        RecyclerView rv_empty_report;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_uom_name = itemView.findViewById(R.id.tv_uom_name);
            rv_empty_report = itemView.findViewById(R.id.rv_empty_report);
        }
    }

}
