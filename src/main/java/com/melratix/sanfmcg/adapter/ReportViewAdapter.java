/*
 * Lists orders as report rows showing serial number, date, order number, retailer, distributor
 * name and a value rounded to two decimals. Taps are passed to a DMS.ViewReport callback together
 * with the tapped OrderModel. Dispatch, reject and a tap anywhere on the row each go to their own
 * callback method.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.OrderModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ReportViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<OrderModel> orderModelList;
    /**
     * Receives each row's dispatch, reject and row taps.
     */
    DMS.ViewReport mViewReport;
    String reportType;
    public ReportViewAdapter(Context mContext, List<OrderModel> orderModels, DMS.ViewReport mViewReport,String reportType)
    {
        this.context=mContext;
        this.orderModelList=orderModels;
        this.mViewReport=mViewReport;
        this.reportType = reportType;
    }
   int  slno=1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_report_list,null,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        MyViewHolder holder = (MyViewHolder) mholder;
        // The serial number comes from the 1-based position, so it follows list order rather than
        // any value stored in the order.
        holder.txtsNo.setText(String.valueOf(position+1));
        holder.txtOrderDate.setText(orderModelList.get(position).getOrderDate());
        holder.txtOrderID.setText(orderModelList.get(position).getOrderNo());
        holder.txtRet.setText(orderModelList.get(position).getRetailerName());
        holder.txtDis.setText(orderModelList.get(position).getDisName());
        // An empty value string shows 0.0. Otherwise the text is parsed as a float, rounded
        // half-up to 2 places through BigDecimal and printed as a double, so trailing zeros drop:
        // "123.456" shows 123.46 and "10" shows 10.0.
        float value=0.00f;
        if (!orderModelList.get(position).getOrderValue().equals(""))
         value= Float.parseFloat(orderModelList.get(position).getOrderValue());
        BigDecimal bd =new BigDecimal(value);
        bd=bd.setScale(2, RoundingMode.HALF_UP);
        double num2 =bd.doubleValue();
        holder.txtValue.setText(String.valueOf(num2));

        // The position is read at click time through getAdapterPosition, so a tap reports the
        // order now in that row even if the list shifted after binding.
        holder.btnDispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mViewReport.dispatchClick(orderModelList.get(holder.getAdapterPosition()));
            }
        });

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewReport.reportClick(orderModelList.get(holder.getAdapterPosition()));
            }
        });

        // Uses the same click-time position lookup as the other two listeners.
        holder.btnRejected.setOnClickListener(v -> {
            mViewReport.rejectedClick (orderModelList.get(holder.getAdapterPosition()));
        });


    }

    @Override
    public int getItemCount() {
        return orderModelList.size();
    }

    Dialog rejecteddialog;

    /**
     * Views for one report row; llRoot is the tappable row area that triggers reportClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtOrderID, txtRet, txtDis,txtValue
                ,txtOrderDate;Button btnDispatch;Button btnRejected;
        TextView txtsNo;
        LinearLayout linearLayout;
        RelativeLayout llRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtsNo = itemView.findViewById(R.id.txt_serial);
            txtOrderID = itemView.findViewById(R.id.txt_order);
            txtOrderDate = itemView.findViewById(R.id.txt_date);
            txtValue = itemView.findViewById(R.id.txt_total);
            txtDis = itemView.findViewById(R.id.txt_dis);
            txtRet = itemView.findViewById(R.id.txt_retailer);
            btnDispatch=itemView.findViewById(R.id.btn_dispatch);
            btnRejected=itemView.findViewById(R.id.btn_reject);
            linearLayout = itemView.findViewById(R.id.row_report);
            llRoot = itemView.findViewById(R.id.ll_root);
        }
    }

}
