/*
 * Shows expense entries awaiting approval, using one of two row layouts chosen by
 * exp_process_type. Type 0 uses the monthly detail layout with a reject button; any other value
 * uses the daily layout with approve and reject buttons. Each row prints its amounts prefixed with
 * CURRENCY_SYMBOL. It also computes a two-decimal total from four string amounts plus a signed
 * additional amount. Button clicks are not handled here; they pass the row position, and for a
 * monthly reject also its date, to the DMS.ExpenseReport callback supplied by the host.
 */
package com.melratix.sanfmcg.adapter;

import static android.view.View.GONE;
import static com.melratix.sanfmcg.singleton.Constant.CURRENCY_SYMBOL;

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
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.NewExpenseApprovalHeaderModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class NewExpenseApprovalDetailAdapter extends RecyclerView.Adapter<NewExpenseApprovalDetailAdapter.ViewHolder> {

    ArrayList<NewExpenseApprovalHeaderModel> expense_list;
    Context context;
    DMS.ExpenseReport mViewReport;
    /**
     * Fixed at construction, this value drives three things that must agree: the inflated layout,
     * which buttons the ViewHolder looks up, and which listeners onBindViewHolder attaches.
     */
    int exp_process_type;

    public NewExpenseApprovalDetailAdapter(Context context, ArrayList<NewExpenseApprovalHeaderModel> newExpenseApprovalHeaderModel, DMS.ExpenseReport mViewReport, int exp_process_type){
        this.context=context;
        this.expense_list = newExpenseApprovalHeaderModel;
        this.mViewReport=mViewReport;
        this.exp_process_type=exp_process_type;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            // Only two layouts exist: 0 selects item_new_expense_detail, and any other value
            // selects item_daily_new_expense_approval.
            View sView= exp_process_type == 0 ? mInflater.inflate(R.layout.item_new_expense_detail, parent, false) : mInflater.inflate(R.layout.item_daily_new_expense_approval,parent,false);
            return new ViewHolder(sView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(expense_list.get(position).getName());
        holder.date.setText(expense_list.get(position).getDate());

        // A null or blank mode of travel hides the whole row; "0" or "0.00" shows "-" instead. The
        // row is made visible again otherwise, so a recycled holder shows it.
        if (expense_list.get(position).getMot() == null || expense_list.get(position).getMot().trim().isEmpty()) {
            holder.llt_mode_of_travel.setVisibility(GONE);
        } else {
            holder.llt_mode_of_travel.setVisibility(View.VISIBLE);
            if (expense_list.get(position).getMot().equals("0")||expense_list.get(position).getMot().equals("0.00")){
                holder.tv_travel_mode.setText("-");
            }else{
                holder.tv_travel_mode.setText(expense_list.get(position).getMot());
            }
        }

        holder.from_place.setText(expense_list.get(position).getFrom_place());
        holder.to_place.setText(expense_list.get(position).getTo_place());
        holder.work_type.setText(expense_list.get(position).getWork_type());
        holder.amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getAmount());
        holder.exp_type.setText("Daily Allowance ("+expense_list.get(position).getExp_type()+")");
        holder.da_amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getDa_amount());
        holder.hotal_amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getHotel_Bill_Amt());
        holder.travel_amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getTravel_amount());

        // The distance may arrive as the literal text "null", which is treated like a missing
        // value. For example, "12" shows "Travel Expense (12KM)", while null or "null" shows
        // "Travel Expense ( 0 KM)".
        if (expense_list.get(position).getTravel_km() != null && !expense_list.get(position).getTravel_km().equals("null")) {
            holder.dist_km.setText("Travel Expense" + " (" + expense_list.get(position).getTravel_km() + "KM)");
        } else {
            holder.dist_km.setText("Travel Expense" + " ( 0 KM)");
        }

        holder.worked_place.setText(expense_list.get(position).getWorked_place());
        holder.add_amount.setText(CURRENCY_SYMBOL + expense_list.get(position).getAdd_amount());


        // This signed value feeds the total below: it is positive when the extra amount is added
        // and negative when it is deducted.
        double DAdditionAmt = 0;

        if (expense_list.get(position).getDAdditionalAmnt() != null && !expense_list.get(position).getDAdditionalAmnt().equals("")) {

            // An empty add/deduct flag is treated as "ADD"; any other flag deducts. For example,
            // "50" with another flag is shown as "-" + symbol + "50" and parsed as -50.
            if (expense_list.get(position).getDailyAddDeduct().equals("ADD") || expense_list.get(position).getDailyAddDeduct().equals("")) {
                holder.DAdditionalAmount.setText(CURRENCY_SYMBOL + expense_list.get(position).getDAdditionalAmnt());
                DAdditionAmt = Double.parseDouble(expense_list.get(position).getDAdditionalAmnt());
            } else {
                holder.DAdditionalAmount.setText("-" + CURRENCY_SYMBOL + expense_list.get(position).getDAdditionalAmnt());
                DAdditionAmt = Double.parseDouble("-" + expense_list.get(position).getDAdditionalAmnt());
            }
        } else {
            // With no additional amount, the row shows symbol + "0" and adds nothing to the total.
            holder.DAdditionalAmount.setText(CURRENCY_SYMBOL + "0");
            DAdditionAmt = 0;
        }

        DecimalFormat decimalformat = new DecimalFormat("0.00");
        // Every amount string must be numeric, because Double.parseDouble throws
        // NumberFormatException on empty or non-numeric text and nothing here catches it. For
        // example, 200 + 500 + 0 + 150 + (-50) = 800, which is shown as symbol + "800.00".
        double total = Double.parseDouble(expense_list.get(position).getDa_amount()) +
                Double.parseDouble(expense_list.get(position).getHotel_Bill_Amt()) +
                Double.parseDouble(expense_list.get(position).getAdd_amount()) +
                Double.parseDouble(expense_list.get(position).getTravel_amount()) +
                DAdditionAmt;
        holder.tot_amount.setText(CURRENCY_SYMBOL + decimalformat.format(total));

        // the reject button only exists in the monthly detail layout
        if (exp_process_type == 0) {
            // A work type of "Not Claimed" or "Not Applicable" hides the reject button; any other
            // work type shows it. Because every branch sets the visibility, recycled holders are
            // handled.
            if (expense_list.get(position).getWork_type().equals("Not Claimed")) {
                holder.btn_reject.setVisibility(GONE);
            } else {
                if (expense_list.get(position).getWork_type().equals("Not Applicable")) {
                    holder.btn_reject.setVisibility(GONE);
                } else {
                    holder.btn_reject.setVisibility(View.VISIBLE);
                }
            }
        }

        if(exp_process_type == 0){
            // The lambda captures the bind-time position and that row's date, and passes both to
            // rejectClick.
            holder.btn_reject.setOnClickListener(view->{
                String date = expense_list.get(position).getDate();
                mViewReport.rejectClick(date,position);
            });
        }else{
            // In the daily layout both buttons pass only the bind-time position; the host must map
            // that index back to its own list.
            holder.daily_reject.setOnClickListener(view->{
                mViewReport.daily_reject(position);
            });
            holder.daily_approve.setOnClickListener(view->{
                mViewReport.daily_approve(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return expense_list.size();
    }

    /**
     * The holder is a non-static inner class, so it can read exp_process_type and look up only the
     * buttons that exist in the inflated layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date,from_place,to_place,work_type,name,amount,exp_type,da_amount,hotal_amount,travel_amount,dist_km,worked_place,add_amount,tot_amount,tv_travel_mode;
        LinearLayout llt_mode_of_travel;
        TextView DAdditionalAmount;
        Button btn_reject,daily_approve,daily_reject;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.date);
            from_place = itemView.findViewById(R.id.from_place);
            to_place = itemView.findViewById(R.id.to_place);
            work_type = itemView.findViewById(R.id.work_type);
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
            exp_type = itemView.findViewById(R.id.exp_type);
            da_amount = itemView.findViewById(R.id.da_amount);
            hotal_amount = itemView.findViewById(R.id.hotal_amount);
            travel_amount = itemView.findViewById(R.id.travel_amount);
            dist_km = itemView.findViewById(R.id.distance_km);
            worked_place = itemView.findViewById(R.id.worked_place);
            add_amount = itemView.findViewById(R.id.add_amount);
            tot_amount = itemView.findViewById(R.id.tot_amount);
            tv_travel_mode=itemView.findViewById(R.id.tv_travel_mode);
            llt_mode_of_travel=itemView.findViewById(R.id.llt_mode_of_travel);

            // Buttons from the other layout are never looked up and stay null; onBindViewHolder
            // only touches the buttons for the current type.
            if(exp_process_type == 0) {
                btn_reject = itemView.findViewById(R.id.btn_reject);
            }else{
                daily_approve = itemView.findViewById(R.id.approve_btn);
                daily_reject = itemView.findViewById(R.id.reject_btn);
            }
            DAdditionalAmount=itemView.findViewById(R.id.DAdditionalAmount);

        }
    }
}
