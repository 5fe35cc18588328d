/*
 * Binds SecOrderValModel rows like the read-only report adapter, but shows approve and reject
 * buttons in place of the status label. Each button passes the row's model and an action code, 1
 * to approve or 2 to reject, to the caller's OnSecApprClickListener through onClickReject. adddata
 * builds a fixed JSON request body that does not depend on the rows.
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnSecApprClickListener;
import com.melratix.sanfmcg.model.SecOrderValModel;

import java.util.List;

public class SecOrderReportApprAdapter extends RecyclerView.Adapter<SecOrderReportApprAdapter.MyViewHolder> {
    private Context context;
    private int rowLayout;
    String EditextReason="";
    String AMod;
    private   OnSecApprClickListener onClickListenerListener;
    private List<SecOrderValModel> Leave_Status_ModelsList;

    /**
     * The listener is called directly from the button handlers, so it must not be null.
     */
    public SecOrderReportApprAdapter(List<SecOrderValModel> Leave_Status_ModelsList, int rowLayout, Context context, OnSecApprClickListener onClickListenerListener) {
        this.Leave_Status_ModelsList = Leave_Status_ModelsList;
        this.rowLayout = rowLayout;
        this.context = context;
        this.onClickListenerListener = onClickListenerListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_month,tv_total,tv_balance,tv_acheived,tv_status;
        LinearLayout ll_status,ll_approve_reject;
        Button btn_reject,btn_approve;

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
            btn_approve= (Button) view.findViewById(R.id.btn_approve);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Values are set only when they are not null; a null month skips the month-year text
        // entirely.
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
            holder.tv_month.setText(Leave_Status_ModelsList.get(position).getMonth()+"-"+Leave_Status_ModelsList.get(position).getYear());

        }


        // The reverse of the read-only adapter: the status area is hidden and the buttons are
        // shown for every row.
        holder.ll_status.setVisibility(View.GONE);
        holder.ll_approve_reject.setVisibility(View.VISIBLE);

        // 1 = approve, 2 = reject
        holder.btn_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons call the same listener method with the model at the bound position;
                // only the numeric code tells approve apart from reject.
                onClickListenerListener.onClickReject(Leave_Status_ModelsList.get(position),1);

            }
        });
        holder.btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListenerListener.onClickReject(Leave_Status_ModelsList.get(position),2);

            }
        });




    }

    /**
     * Gives {"orderBy":"[\"name asc\"]","desig":"mgr"}, logs it and returns it.
     */
    public JsonObject adddata(){

        JsonObject object=new JsonObject();
        JsonArray jsonArray=new JsonArray();
        jsonArray.add("name asc");
        // The array is added as its JSON text, so orderBy holds a string and not a nested array.
        object.addProperty("orderBy",jsonArray.toString());
        object.addProperty("desig","mgr");

        SanSalesApplication.printUsrLog("json", "response" + object);

        return object;

    }

    @Override
    public int getItemCount() {
        return Leave_Status_ModelsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder and its click listeners stay with one
        // position.
        return position;
    }
}
