/*
 * Lists expense-approval header rows and opens the matching detail screen for each. expenseType 2
 * is checked first: that branch shows name and date, hides the amount, and opens
 * ExpenseApprovalSfcActivity. Otherwise, exp_process_type 0 shows name, date and amount, and its
 * button opens NewExpenseDetails with the period and employee extras. Any other value shows a
 * pending-count card that opens NewExpenseAprpovalDailyActivity. The inflated layout and the
 * ViewHolder lookups depend only on exp_process_type, while the binding branch depends first on
 * expenseType.
 */
package com.melratix.sanfmcg.adapter;

import static com.melratix.sanfmcg.singleton.Constant.CURRENCY_SYMBOL;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.approval.NewExpenseAprpovalDailyActivity;
import com.melratix.sanfmcg.activity.approval.NewExpenseDetails;
import com.melratix.sanfmcg.activity.expense.ExpenseApprovalSfcActivity;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;

import java.util.ArrayList;

public class NewExpenseApprovalHeaderAdapter extends RecyclerView.Adapter<NewExpenseApprovalHeaderAdapter.ViewHolder> {

    ArrayList<NewExpenseApprovalHeaderModel> expense_list;
    String period_id;
    Context context;
    /**
     * exp_process_type picks the layout and the views looked up; expenseType picks how each row is
     * bound and which screen a click opens.
     */
    int exp_process_type,expenseType;

    public NewExpenseApprovalHeaderAdapter(Context context, ArrayList<NewExpenseApprovalHeaderModel> newExpenseApprovalHeaderModel, String period_id, int exp_proc_Type,int expType){
        this.context=context;
        this.expense_list = newExpenseApprovalHeaderModel;
        this.period_id=period_id;
        this.exp_process_type = exp_proc_Type;
        this.expenseType=expType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View sView=exp_process_type == 0 ? mInflater.inflate(R.layout.item_new_expense_header, parent, false) : mInflater.inflate(R.layout.item_expense_approval_header, parent, false);
        return new ViewHolder(sView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This branch binds name, date, amount and btn_view, which are the views the ViewHolder
        // finds when exp_process_type is 0.
        if (expenseType == 2) {
            holder.name.setText(expense_list.get(position).getName());
            holder.date.setText(expense_list.get(position).getDate());
            holder.amount.setVisibility(View.GONE);
            holder.btn_view.setOnClickListener(view -> {
                // Each extra is read from the row's own model at click time, including period_id;
                // the adapter-level period_id field is not used here.
                Intent intent = new Intent(context, ExpenseApprovalSfcActivity.class);
                intent.putExtra("sf_code", expense_list.get(position).getSf_code());
                intent.putExtra("from_date", expense_list.get(position).getFrom_date());
                intent.putExtra("to_date", expense_list.get(position).getTo_date());
                intent.putExtra("month", expense_list.get(position).getMonth());
                intent.putExtra("year", expense_list.get(position).getYear());
                intent.putExtra("period_id", expense_list.get(position).getPeriod_id());
                context.startActivity(intent);
            });
        }else{
            if (exp_process_type == 0) {

                holder.name.setText(expense_list.get(position).getName());
                holder.date.setText(expense_list.get(position).getDate());
                holder.amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getAmount());

                holder.btn_view.setOnClickListener(view -> {
                    // Compared with the expenseType 2 branch, this Intent also carries "name",
                    // "trans_slno" and "emp_id".
                    Intent intent = new Intent(context, NewExpenseDetails.class);
                    intent.putExtra("sf_code", expense_list.get(position).getSf_code());
                    intent.putExtra("name", expense_list.get(position).getName());
                    intent.putExtra("trans_slno", expense_list.get(position).getTrans_slno());
                    intent.putExtra("from_date", expense_list.get(position).getFrom_date());
                    intent.putExtra("to_date", expense_list.get(position).getTo_date());
                    intent.putExtra("month", expense_list.get(position).getMonth());
                    intent.putExtra("year", expense_list.get(position).getYear());
                    intent.putExtra("emp_id", expense_list.get(position).getEmp_id());
                    intent.putExtra("period_id", expense_list.get(position).getPeriod_id());
                    context.startActivity(intent);
                });
            } else {

                holder.tv_name.setText(expense_list.get(position).getName());
                // The pending count string is shown as-is and is also the value the click handler
                // tests.
                holder.tv_expCount.setText(expense_list.get(position).getPending_count());

                holder.cv_exp_pending.setOnClickListener(view -> {
                    // Only the exact text "0" shows the toast; any other value, for example "3",
                    // opens the daily approval screen for this row's sf_code.
                    if(expense_list.get(position).getPending_count().equals("0")){
                        Toast.makeText(context,"No Expense Available For Approval",Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent(context, NewExpenseAprpovalDailyActivity.class);
                        intent.putExtra("sf_code", expense_list.get(position).getSf_code());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return expense_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,date,amount, tv_name;
        TextView tv_expCount;
        Button btn_view;
        CardView cv_exp_pending;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views from the other layout are never looked up and stay null, so the binding code
            // must only use the fields that match exp_process_type.
            if (exp_process_type == 0) {
                name = itemView.findViewById(R.id.name);
                date = itemView.findViewById(R.id.expense_date);
                amount = itemView.findViewById(R.id.exp_amount);
                btn_view = itemView.findViewById(R.id.btn_view);
            } else {
                tv_expCount=itemView.findViewById(R.id.tv_exp_count);
                tv_name=itemView.findViewById(R.id.tv_sfName);
                cv_exp_pending= itemView.findViewById(R.id.cv_expPending);
            }
        }
    }
}
