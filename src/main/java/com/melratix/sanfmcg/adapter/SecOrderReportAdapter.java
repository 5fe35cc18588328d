/*
 * Binds a caller-supplied list of SecOrderValModel rows into read-only rows showing name, achieved
 * value, balance, total, month-year and an approval status label. The approve and reject area is
 * always hidden here, and each row uses the layout resource passed to the constructor.
 */
package com.melratix.sanfmcg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SecOrderValModel;

import java.util.List;

public class SecOrderReportAdapter extends RecyclerView.Adapter<SecOrderReportAdapter.MyViewHolder> {
    private Context context;
    private int rowLayout;
    String EditextReason="";
    String AMod;
    private List<SecOrderValModel> Leave_Status_ModelsList;

    /**
     * The list is stored as given, so the adapter reads whatever that list holds at bind time.
     */
    public SecOrderReportAdapter(List<SecOrderValModel> Leave_Status_ModelsList, int rowLayout, Context context) {
        this.Leave_Status_ModelsList = Leave_Status_ModelsList;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_month,tv_total,tv_balance,tv_acheived,tv_status;
        LinearLayout ll_status,ll_approve_reject;
        Button btn_reject;

        public MyViewHolder(View view) {
            super(view);
            tv_name= (TextView) view.findViewById(R.id.tv_name);
            tv_month=(TextView) view.findViewById(R.id.tv_month);
            tv_total= (TextView) view.findViewById(R.id.tv_total);
            tv_balance= (TextView) view.findViewById(R.id.tv_balance);
            tv_acheived= (TextView) view.findViewById(R.id.tv_acheived);
            tv_total= (TextView) view.findViewById(R.id.tv_total);
            tv_status= (TextView) view.findViewById(R.id.tv_status);
            ll_status= (LinearLayout) view.findViewById(R.id.ll_status);
            ll_approve_reject= (LinearLayout) view.findViewById(R.id.ll_approve_reject);
            btn_reject= (Button) view.findViewById(R.id.btn_reject);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each value is set only when it is not null, so a null field leaves the text that the row
        // layout already has.
        if(Leave_Status_ModelsList.get(position).getFieldForceName()!=null){
            holder.tv_name.setText(Leave_Status_ModelsList.get(position).getFieldForceName());
        }
        if(Leave_Status_ModelsList.get(position).getAcheived_value()!=null){
            holder.tv_acheived.setText(Leave_Status_ModelsList.get(position).getAcheived_value());

        }
        if(Leave_Status_ModelsList.get(position).getDiff_value()!=null){
            holder.tv_balance.setText(Leave_Status_ModelsList.get(position).getDiff_value());

        }
        if(Leave_Status_ModelsList.get(position).getTot_order_value()!=null){
            holder.tv_total.setText(Leave_Status_ModelsList.get(position).getTot_order_value());

        }
        if(Leave_Status_ModelsList.get(position).getMonth()!=null){
            // Month and year are joined with a hyphen; a null year is printed as "null".
            holder.tv_month.setText(Leave_Status_ModelsList.get(position).getMonth()+"-"+Leave_Status_ModelsList.get(position).getYear());

        }
        // A null status or "0" shows "Not Verify"; any other value is shown as the server sent it.
        if(Leave_Status_ModelsList.get(position).getApprove_status()!=null&&!Leave_Status_ModelsList.get(position).getApprove_status().equals("0")){
            holder.tv_status.setText(Leave_Status_ModelsList.get(position).getApprove_status());

        }else{
            holder.tv_status.setText("Not Verify");

        }



            // Every row shows the status area and hides the approval buttons.
            holder.ll_status.setVisibility(View.VISIBLE);
            holder.ll_approve_reject.setVisibility(View.GONE);





    }
     // end onBindViewHolder() method

    @Override
    public int getItemCount() {
        return Leave_Status_ModelsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }
}
