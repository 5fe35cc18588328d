/*
 * Lists product detail entries, each row showing a name, a secondary language name and a view
 * button. Tapping the button passes that row's entry to an OnProdDetListener through
 * onClickReject. The listener is supplied only by the three-argument constructor, which also sets
 * the mode to APPROVAL_LIST. The two-argument constructor keeps the default EXPENSE_REPORT mode
 * and sets no listener. updateData replaces the whole backing list and redraws every row.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnProdDetListener;
import com.melratix.sanfmcg.model.ProdDetReportModel;

import java.util.List;

public class ProdDetReportAdapter extends RecyclerView.Adapter<ProdDetReportAdapter.ProdDetViewHolder> {

    private static final String TAG = "ProdDetReportAdapter";
    private static final int EXPENSE_REPORT = 1;
    public static final int APPROVAL_LIST = 2;
    private Context context;
    private List<ProdDetReportModel> expenseList;
    OnProdDetListener onExpenseApproveListener;
    /**
     * Mode value: it starts at EXPENSE_REPORT and is changed by setType or by the three-argument
     * constructor.
     */
    int type = EXPENSE_REPORT;

    public ProdDetReportAdapter(List<ProdDetReportModel> expenseList, Context context) {
        this.context = context;
        this.expenseList = expenseList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProdDetReportAdapter(List<ProdDetReportModel> expenseList, Context context, OnProdDetListener onExpenseApproveListener) {
        this.context = context;
        this.expenseList = expenseList;
        this.onExpenseApproveListener = onExpenseApproveListener;
        this.type = APPROVAL_LIST;
    }

    @NonNull
    @Override
    public ProdDetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prod_det_report, parent
                , false);
        return new ProdDetViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProdDetViewHolder holder, int position) {
        final ProdDetReportModel model = expenseList.get(position);
        // A null name or language name is skipped rather than shown, so the view keeps whatever
        // text it already had.
        if (model.getProduct_Detail_Name() != null){
            holder.tv_name.setText(model.getProduct_Detail_Name());
        }
        if (model.getLanguageName() != null){
            holder.tv_subname.setText(model.getLanguageName());
        }
        // The row's position is read when the click happens, through getAdapterPosition, so the
        // entry passed on is the one at the row's current place, not the position captured at bind
        // time.
        holder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onExpenseApproveListener.onClickReject(expenseList.get(holder.getAdapterPosition()));
            }
        });


    }

    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * without any item-by-item diffing.
     */
    public void updateData(List<ProdDetReportModel> newData) {
        this.expenseList = newData;
        notifyDataSetChanged();
    }

    class ProdDetViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_subname;
        ImageView btn_view;

        /**
         * Caches the two labels and the button so each bind can use them directly.
         */
        ProdDetViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_subname = itemView.findViewById(R.id.tv_subname);
            btn_view = itemView.findViewById(R.id.btn_view);
        }
    }
}
