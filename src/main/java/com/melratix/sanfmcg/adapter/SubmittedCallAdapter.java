/*
 * Binds a list of SubmittedCallModel records into item_submitted_call rows showing names, a route
 * and times, and for type 2 an order-time row plus view, edit and delete controls. The caller
 * gives type and the list to the constructor, then may call setOrderType and setEdSubCallNd before
 * rows are bound, because onBindViewHolder reads both to choose labels and which buttons appear.
 * Button clicks report the current model, an action code and the row's current adapter position to
 * the shared OnOrderClickListener, either directly or after a confirmation dialog. The code-3
 * reports from tv_delete are also followed by a clearDatabase call on "dashboard_dataupdate" and
 * by resetting SanSalesApplication.getDashbrd to false.
 */
package com.melratix.sanfmcg.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnOrderClickListener;
import com.melratix.sanfmcg.model.SubmittedCallModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

public class SubmittedCallAdapter extends RecyclerView.Adapter<SubmittedCallAdapter.SubmittedCallViewHolder> {
    private static final String TAG = "SubmittedCallAdapter";
    private Context context;
    private OnOrderClickListener onOrderClickListener;
    private ArrayList<SubmittedCallModel> submittedCallModels;
    /**
     * Only the value 2 turns on the order-time and modify rows and all edit and delete logic; any
     * other value hides both rows.
     */
    int type;
    /**
     * Chooses label text and edit/delete rules: 4 and 1 hide the distributor row in type 2, 2 ties
     * the buttons to an order number and positive value, and 1 ties them to an additional product
     * code; it is 0 unless set.
     */
    int orderType = 0;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Must be 1, while kIsEndDayDone is false, for edit or delete to become visible; the default 0
     * keeps both invisible.
     */
    int edSubCallNd = 0;
    String retailerLabelName,routeLabelName,distributorLabelName;
    public void setEdSubCallNd(int edSubCallNd) {
        this.edSubCallNd = edSubCallNd;
    }

    /**
     * The three captions are read from setup once here, through a DBController on the given
     * context, so binding reuses these strings instead of querying for each row; the list is kept
     * by reference.
     */
    public SubmittedCallAdapter(int type,ArrayList<SubmittedCallModel> submittedCallModels, Context context, OnOrderClickListener onOrderClickListener) {
        this.context = context;
        this.submittedCallModels = submittedCallModels;
        this.onOrderClickListener = onOrderClickListener;
        this.type=type;

        DBController db=new DBController(context);
        retailerLabelName= Constant.getInstance().getSetup("DrCap","Retailer",db);
        routeLabelName= Constant.getInstance().getSetup("StkRoute","Route",db);
        distributorLabelName= Constant.getInstance().getSetup("StkCap","Distributor",db);
    }

    @NonNull
    @Override
    public SubmittedCallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the row itself, while parent still
        // supplies the layout params for the row's root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submitted_call, parent, false);
        return new SubmittedCallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubmittedCallViewHolder holder, final int position) {
        // The bound position is used only here; click handlers read the holder's position at click
        // time because the row may have moved since binding.
        final SubmittedCallModel submittedCallModel = submittedCallModels.get(position);

        // Both branches set visibility because holders are reused, so a view hidden for an earlier
        // row must be shown again; getTransDetailName must not be null, and an empty value hides
        // the retailer name and its label.
        if (submittedCallModel.getTransDetailName().equalsIgnoreCase("") ){
            holder.tv_retailer_name.setVisibility(View.GONE);
            holder.tv_retailer_label.setVisibility(View.GONE);
        }else {
            holder.tv_retailer_name.setVisibility(View.VISIBLE);
            holder.tv_retailer_label.setVisibility(View.VISIBLE);
        }

        // For orderType 4 the distributor caption becomes fixed text; otherwise the setup caption
        // gets a suffix, e.g. a caption "Distributor" gives "Distributor Name : ".
        if (orderType==4)
        {
            holder.tv_distributor_label.setText("SS Order");

        }else{
            holder.tv_distributor_label.setText(distributorLabelName+" Name : ");
        }

        holder.tv_retailer_name.setText(submittedCallModel.getTransDetailName());
        holder.tv_distributor_name.setText(submittedCallModel.getStockistName());

        // The route is shown only when SDPName is non-null and is not the literal text "null"; a
        // value of "null" hides both route views, and "-" is written even though the view is then
        // GONE.
        if (submittedCallModel.getSDPName() != null && !submittedCallModel.getSDPName().equals("null")){
            holder.tv_route_name.setText(submittedCallModel.getSDPName());

            holder.tv_route_name.setVisibility(View.VISIBLE);
            holder.tv_route_label.setVisibility(View.VISIBLE);

        }else{
            holder.tv_route_name.setText("-");
            holder.tv_route_name.setVisibility(View.GONE);
            holder.tv_route_label.setVisibility(View.GONE);
        }

        holder.tv_meet_time.setText(submittedCallModel.getStartOrderTime());

        // These captions are set after the visibility steps and before the type 2 branch, which
        // may overwrite the retailer caption for orderType 4 or 1.
        holder.tv_retailer_label.setText(retailerLabelName+" Name : ");
        holder.tv_route_label.setText(routeLabelName);

        // Type 2 rows also get the end time and the modify controls; text set inside this branch
        // replaces the start time and captions written above.
        if (type==2) {
            holder.ll_order_time.setVisibility(View.VISIBLE);
            holder.ll_modify.setVisibility(View.VISIBLE);

            holder.tv_order_time.setText(submittedCallModel.getEndOrderTime());
            if (orderType==4) {
                holder.ll_distributor.setVisibility(View.GONE);
                holder.tv_retailer_label.setText("SS Order");
                // For orderType 4 both time fields show getDate() of the mod and visit times,
                // replacing the start and end order times that were just set.
                holder.tv_meet_time.setText(""+submittedCallModel.getModTime().getDate());
                holder.tv_order_time.setText(""+submittedCallModel.getVstTime().getDate());


            } else if (orderType==1) {
                holder.ll_distributor.setVisibility(View.GONE);
                holder.tv_retailer_label.setText(distributorLabelName+" Name : ");
            }else {
                holder.ll_distributor.setVisibility(View.VISIBLE);
                holder.tv_retailer_label.setText(retailerLabelName+" Name : ");
            }

            // The view control sends action code 1 for every orderType and regardless of
            // end-of-day state.
            holder.tv_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 1, holder.getAbsoluteAdapterPosition());
                }
            });


            // Delete is offered only while kIsEndDayDone (read with default false) is unset and
            // edSubCallNd is 1; otherwise delete is INVISIBLE, which still keeps its layout space.
            if(!Constant.getInstance().getValue("kIsEndDayDone",false) && edSubCallNd==1){
                if (orderType==2) {
                    // An orderType 2 row is deletable only with an order number that is non-null,
                    // non-empty and not "null" in any case, plus a value above zero; e.g. number
                    // "null" with value 150 leaves delete invisible.
                    if (submittedCallModel.getOrderNo() != null && !submittedCallModel.getOrderNo().equals("") && !submittedCallModel.getOrderNo().equalsIgnoreCase("null") && submittedCallModel.getOrderValue()>0) {
                        holder.tv_delete.setVisibility(View.VISIBLE);
                        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no collected amount the delete is reported straight away;
                                // with a collected amount, order type "3" first asks for
                                // confirmation and any other order type is reported directly;
                                // getOrderType must not be null here.
                                if (submittedCallModel.getColl_Amt() == 0) {
                                    onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());
                                    // After the listener call, "dashboard_dataupdate" is passed to
                                    // clearDatabase on a DBController built from the application
                                    // context and getDashbrd is set false; the same three steps
                                    // follow every code-3 report from tv_delete.
                                    DBController dbController = new DBController(SanSalesApplication.getApplication());
                                    dbController.clearDatabase("dashboard_dataupdate");
                                    SanSalesApplication.getDashbrd = false;
                                }else {
                                    if (submittedCallModel.getOrderType().equalsIgnoreCase("3"))
                                    {
                                        // Only OK reports code 3 and runs the clearing steps;
                                        // cancel just dismisses the dialog.
                                        new AlertDialog.Builder(context)
                                                .setTitle("Order Information")
                                                .setMessage("This Order Payment Already done,So Order Not change If you want to change this Order Cancel the order And Do new Order,Do you want to Cancel the Order?")
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                        onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());
                                                        DBController dbController = new DBController(SanSalesApplication.getApplication());
                                                        dbController.clearDatabase("dashboard_dataupdate");
                                                        SanSalesApplication.getDashbrd = false;

                                                    }})
                                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                    else
                                    {
                                        onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());
                                        DBController dbController = new DBController(SanSalesApplication.getApplication());
                                        dbController.clearDatabase("dashboard_dataupdate");
                                        SanSalesApplication.getDashbrd = false;
                                    }



                                    }
                            }
                        });
                    } else {
                        holder.tv_delete.setVisibility(View.INVISIBLE);
                    }
                    }
                else if (orderType==1){
                    // For orderType 1, delete depends only on a present additional product code,
                    // using the same non-null, non-empty, not-"null" test, with no
                    // collected-amount check.
                    if (submittedCallModel.getAdditionalProdCode() != null && !submittedCallModel.getAdditionalProdCode().equals("") && !submittedCallModel.getAdditionalProdCode().equalsIgnoreCase("null")) {
                        holder.tv_delete.setVisibility(View.VISIBLE);
                        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());
                                DBController dbController = new DBController(SanSalesApplication.getApplication());
                                dbController.clearDatabase("dashboard_dataupdate");
                                SanSalesApplication.getDashbrd = false;
                            }
                        });
                    } else {
                        holder.tv_delete.setVisibility(View.INVISIBLE);
                    }
                }
                else {
                    // For any other orderType the delete view stays INVISIBLE although a code-3
                    // listener is attached.
                    holder.tv_delete.setVisibility(View.INVISIBLE);
                    holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());
                            DBController dbController= new DBController(SanSalesApplication.getApplication());
                            dbController.clearDatabase("dashboard_dataupdate");
                            SanSalesApplication.getDashbrd = false;
                        }
                    });
                }
            }
            else {
                holder.tv_delete.setVisibility(View.INVISIBLE);
            }

            // Repeats the delete gate to decide the edit control, so edit and delete share the
            // same end-of-day and edSubCallNd rule.
            if(!Constant.getInstance().getValue("kIsEndDayDone",false) && edSubCallNd==1){
                if (orderType==2) {
                    if (submittedCallModel.getOrderNo() != null && !submittedCallModel.getOrderNo().equals("") && !submittedCallModel.getOrderNo().equalsIgnoreCase("null") && submittedCallModel.getOrderValue()>0) {
                        holder.tv_edit.setVisibility(View.VISIBLE);
                        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Edit with no collected amount reports code 2; a paid order of
                                // type "3" shows the same dialog as delete, whose OK reports code
                                // 3 without the clearing steps, and other types report code 2.
                                if (submittedCallModel.getColl_Amt() == 0) {
                                    onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 2, holder.getAbsoluteAdapterPosition());
                                }else {
                                    if (submittedCallModel.getOrderType().equalsIgnoreCase("3"))
                                    {
                                        new AlertDialog.Builder(context)
                                                .setTitle("Order Information")
                                                .setMessage("This Order Payment Already done,So Order Not change If you want to change this Order Cancel the order And Do new Order,Do you want to Cancel the Order?")
                                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                        onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 3, holder.getAbsoluteAdapterPosition());

                                                    }})
                                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                    }
                                    else
                                    {
                                        onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 2, holder.getAbsoluteAdapterPosition());
                                    }

                                }
                            }
                        });
                    } else {
                        holder.tv_edit.setVisibility(View.INVISIBLE);

                    }
                }
                else  if (orderType==1){
                    // Runs on every bind of a type 2, orderType 1 row at error level;
                    // String.valueOf turns a null code into the text "null".
                    Log.e("submittedCallModel.getAdditionalProdCode()",String.valueOf(submittedCallModel.getAdditionalProdCode()));


                    // The same non-null, non-empty, not-"null" test as the delete branch, so edit
                    // and delete appear together for orderType 1.
                    if (submittedCallModel.getAdditionalProdCode() != null && !submittedCallModel.getAdditionalProdCode().equals("") && !submittedCallModel.getAdditionalProdCode().equalsIgnoreCase("null")) {
                        holder.tv_edit.setVisibility(View.VISIBLE);
                        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 2, holder.getAbsoluteAdapterPosition());
                            }
                        });
                    } else {
                        holder.tv_edit.setVisibility(View.INVISIBLE);

                    }
                }
                else {
                    // As with delete, other orderType values leave edit INVISIBLE while still
                    // attaching a code-2 listener.
                    holder.tv_edit.setVisibility(View.INVISIBLE);
                    holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onOrderClickListener.onClickItem(submittedCallModels.get(holder.getAbsoluteAdapterPosition()), 2, holder.getAbsoluteAdapterPosition());
                        }
                    });
                }


            }
            else {
                holder.tv_edit.setVisibility(View.INVISIBLE);
            }
        }
        else{
            // Rows of other types hide both rows, so no edit, delete or view listener is set for
            // them in this bind.
            holder.ll_order_time.setVisibility(View.GONE);
            holder.ll_modify.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return submittedCallModels.size();
    }


    /**
     * Returns the held list itself, so a change made to it shows only after the adapter is
     * notified.
     */
    public ArrayList<SubmittedCallModel> getData(){
        return submittedCallModels;
    }

    /**
     * Swaps in the new list by reference and redraws every row; no per-item change events are
     * sent.
     */
    public void updateData(ArrayList<SubmittedCallModel> mList) {
        this.submittedCallModels = mList;
        notifyDataSetChanged();
    }


    /**
     * Looks up the views of one item_submitted_call row once when the holder is created, so
     * binding does not search the layout again.
     */
    class SubmittedCallViewHolder extends RecyclerView.ViewHolder {
        TextView tv_retailer_name, tv_distributor_name, tv_route_name,tv_meet_time,
                tv_order_time,tv_view,tv_edit,tv_delete,tv_retailer_label,tv_distributor_label,tv_route_label;
        LinearLayout ll_order_time,ll_modify,ll_distributor;


        SubmittedCallViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_retailer_name = itemView.findViewById(R.id.tv_retailer_name);
            tv_distributor_name = itemView.findViewById(R.id.tv_distributor_name);
            tv_route_name= itemView.findViewById(R.id.tv_route_name);
            tv_meet_time= itemView.findViewById(R.id.tv_meet_time);
            ll_order_time=itemView.findViewById(R.id.ll_order_time);
            ll_modify=itemView.findViewById(R.id.ll_modify);
            tv_order_time= itemView.findViewById(R.id.tv_order_time);
            tv_view=itemView.findViewById(R.id.tv_view);
            tv_edit= itemView.findViewById(R.id.tv_edit);
            tv_delete=itemView.findViewById(R.id.tv_delete);
            ll_distributor= itemView.findViewById(R.id.ll_distributor);
            tv_retailer_label=itemView.findViewById(R.id.tv_retailer_label);
            tv_distributor_label= itemView.findViewById(R.id.tv_distributor_label);
            tv_route_label=itemView.findViewById(R.id.tv_route_label);
        }
    }
}
