/*
 * Shows expense entries in one of two modes held in the type field. Report mode shows a colored
 * status line; approval mode shows an approve/reject row and passes a tapped entry to an
 * OnExpenseApproveListener. The two-argument constructor starts in report mode and the
 * three-argument one in approval mode. setType only changes the field, so rows already on screen
 * keep their old mode until they are rebound. updateData swaps the whole list and redraws.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnExpenseApproveListener;
import com.melratix.sanfmcg.model.ExpenseReportModel;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.List;

public class ExpenseReportAdapter extends RecyclerView.Adapter<ExpenseReportAdapter.ExpenseReportViewHolder> {

    private static final String TAG = "ExpenseReportAdapter";
    private static final int EXPENSE_REPORT = 1;
    public static final int APPROVAL_LIST = 2;
    private Context context;
    private List<ExpenseReportModel> expenseList;
    OnExpenseApproveListener onExpenseApproveListener;
    /**
     * Starts in report mode; only the three-argument constructor and setType change it.
     */
    int type = EXPENSE_REPORT;

    public ExpenseReportAdapter(List<ExpenseReportModel> expenseList, Context context) {
        this.context = context;
        this.expenseList = expenseList;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the listener and switches type to APPROVAL_LIST, so reject taps have a receiver and
     * rows bind with the approve/reject layout.
     */
    public ExpenseReportAdapter(List<ExpenseReportModel> expenseList, Context context,
                                OnExpenseApproveListener onExpenseApproveListener) {
        this.context = context;
        this.expenseList = expenseList;
        this.onExpenseApproveListener = onExpenseApproveListener;
        type = APPROVAL_LIST;
    }


    @NonNull
    @Override
    public ExpenseReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_expense_report, parent, false);

        return new ExpenseReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseReportViewHolder holder,
                                 int position) {
        ExpenseReportModel model = expenseList.get(position);

        if (model.getExpenseDate() != null) {
            // Converts the stored date from month-first to day-first order through TimeUtils. A
            // value written MM/dd/yyyy comes out as dd/MM/yyyy, with day and month swapped and the
            // year left last.
            holder.tv_date.setText(TimeUtils.getFormattedDate("MM/dd/yyyy",
                    "dd/MM/yyyy", model.getExpenseDate()));
        } else {
            // Each text field is cleared when its value is null. The holder may be recycled from
            // another row and would otherwise keep that row's text.
            holder.tv_date.setText("");
        }
        if (model.getExpenseWtype() != null) {
            holder.tv_work_type.setText(model.getExpenseWtype());
        } else {
            holder.tv_work_type.setText("");
        }

        if (model.getPlaceOfWork() != null) {
            holder.tv_work_place.setText(model.getPlaceOfWork());
        } else {
            holder.tv_work_place.setText("");
        }
        if (model.getExpenseDistance() != null) {
            holder.tv_distance.setText(model.getExpenseDistance());
        } else {
            holder.tv_distance.setText("");
        }
        if (model.getRemarks() != null) {
            holder.tv_remarks.setText(model.getRemarks());
        } else {
            holder.tv_remarks.setText("");
        }
        // The total uses INVISIBLE rather than GONE, so the view keeps its space and the row
        // layout does not shift for a day with no total.
        if (model.getDailyTotal() != null) {
            holder.tv_total.setVisibility(View.VISIBLE);
            holder.tv_total.setText(model.getDailyTotal());
        } else {
            holder.tv_total.setVisibility(View.INVISIBLE);
        }

        // Only an exact match with EXPENSE_REPORT picks report mode. Every other type value, not
        // just APPROVAL_LIST, falls through to the approval layout.
        if (type == EXPENSE_REPORT) {
            holder.ll_status.setVisibility(View.VISIBLE);
            holder.ll_approve_reject.setVisibility(View.GONE);
            if (model.getExpStatus() != null) {

                // Any status containing "Rejected" (a case-sensitive substring match) is drawn
                // red, and every other status gets the normal text color. The color is set on
                // every bind, so a recycled row does not stay red.
                if (model.getExpStatus().contains("Rejected")) {
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    holder.tv_status.setTextColor(context.getResources().getColor(R.color.call_preview_text2));
                }

                holder.tv_status.setText(model.getExpStatus());
            } else {
                holder.tv_status.setText("");
            }
        } else {

            holder.ll_status.setVisibility(View.GONE);
            holder.ll_approve_reject.setVisibility(View.VISIBLE);

            // The click handler reads the row's position at tap time through getAdapterPosition
            // instead of capturing position. It therefore reports the entry the row shows at that
            // moment, even after the list has shifted.
            holder.btn_reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onExpenseApproveListener.onClickReject(expenseList.get(holder.getAdapterPosition()));
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        return expenseList.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; the current mode stays as it is.
     */
    public void updateData(List<ExpenseReportModel> expenseReportModels) {
        this.expenseList = expenseReportModels;
        notifyDataSetChanged();
    }

    class ExpenseReportViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_work_type, tv_work_place, tv_distance, tv_remarks, tv_total, tv_status;
        Button btn_reject;
        LinearLayout ll_status, ll_approve_reject;

        ExpenseReportViewHolder(View itemView) {
            super(itemView);

            tv_date = itemView.findViewById(R.id.tv_date);
            tv_work_type = itemView.findViewById(R.id.tv_work_type);
            tv_work_place = itemView.findViewById(R.id.tv_work_place);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_status = itemView.findViewById(R.id.ll_status);
            ll_approve_reject = itemView.findViewById(R.id.ll_approve_reject);
            btn_reject = itemView.findViewById(R.id.btn_reject);
        }
    }

}
