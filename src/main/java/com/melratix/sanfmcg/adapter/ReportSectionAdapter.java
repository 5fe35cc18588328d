/*
 * Builds one section of a sectioned RecyclerView report for a single order: a header with
 * retailer, route, contact and mobile details, one row per order item, and a footer with totals,
 * remarks and an optional audio clip. The constructor picks the layouts from the division code,
 * stores the values it is given and reads display settings through DBController. Tapping the
 * retailer name requests the order status over Retrofit and opens a status dialog, which can then
 * fetch the invoice and open WebViewActivity. The header's view button opens PrintViewActivity
 * with the whole item list. The footer plays audio from the cache directory or first downloads it
 * through TransferUtility, and the play handler, the stop handler and the download callback all
 * share the mediaPlayer field.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.WebViewActivity;
import com.melratix.sanfmcg.activity.report.PrintViewActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The host sectioned adapter calls the get*ViewHolder and onBind* methods below for the header,
 * each item and the footer. All three binders read the same fields, so a change to a field after
 * construction affects every later bind.
 */
public class ReportSectionAdapter extends Section {

    /**
     * Its size is the section's item count, and the whole list is handed to PrintViewActivity, so
     * it must be an ArrayList.
     */
    private List<OrderItemModel> data;
    private Context context;
    /**
     * Several of these values are checked against the literal text "null" as well as Java null,
     * and the checks differ from field to field, so keep each check as it stands when editing.
     */
    private String retailerName, routeName,netAmount, remarks,retMobNo,rejectRemark,audioName,cashreceived,
            finalNetAmnt,tlDisPercnt,tlDisAmt,refundAmount,stkGst,advanceAmount,retalier_Address,routeLabelName;
            private String distributorName;
    /**
     * isHideContainer hides item rows, the header block and the net amount row. isProductiveCalls
     * controls the star, the view button and the remarks or audio row. The header and the footer
     * combine the two flags in different ways.
     */
    private boolean isProductiveCalls,isHideContainer;
    /**
     * Created once in the constructor from the given context. Every setup lookup in this class
     * goes through it.
     */
    DBController dbController;
    /**
     * Shared by the play handler, the stop handler and the download callback. Stop sets it to
     * null, and the download callback compares against it to decide whether a finished download
     * should still play.
     */
    MediaPlayer mediaPlayer;
    /**
     * Static, so it is shared by every instance. It is reassigned on each footer bind, which must
     * happen before DownloadPhoto runs.
     */
    static TransferUtility transferUtility;
    static Util util;
    String divOfSNJ = "106,";
    /**
     * The S3 key prefix for audio files: the "Logo_Name" setup value with "_Audio" appended. For
     * example, a setup value of "abc" gives "abc_Audio".
     */
    String folderNm = "";
    /**
     * A value of 1 hides the route row and takes the mobile number from stkMobNo or mobNo. Any
     * other value shows the route and uses retMobNo.
     */
    int reportType;
    String orderNo,stockistName,orderDate,stkMobNo,mobNo,liters,liters_need,secOrdRemarks,purposeOfVisit,contactPerson,contactPersonNumber,poNumber;
    private static final String TAG = ReportSectionAdapter.class.getSimpleName();

    public ReportSectionAdapter(List<OrderItemModel> data,
                                String retailerName,
                                String routeName,
                                String netAmount,
                                String remarks,
                                Context context,
                                boolean isProductiveCalls,
                                boolean isHideContainer,
                                String retalier_Address,
                                String audioName,String finalNetAmnt,String tlDisPercnt,String tlDisAmt,
                                int reportType,String orderNo,String stockistName,String orderDate,String stkMobNo,String mobNo,
                                String distributorName,String liters,String liters_need,String secOrdRemarks,String stkGst,
                                String purposeOfVisit,String contactPerson,String contactPersonNumber,String poNumber,
                                String refundAmount,String advanceAmount,String cashreceived,String retMobNo,String rejectRemark
                                ) {

        // The alternate item and header layouts are used only when the division code, as a string,
        // is exactly "106" or "106,". Any other value gives the standard layouts. The footer
        // layout is the same in both cases.
        super(SectionParameters.builder()
                .itemResourceId(!String.valueOf(Constant.DIVISION_CODE).equals("106,") && !String.valueOf(Constant.DIVISION_CODE).equals("106") ?
                        R.layout.item_report_product : R.layout.item_report_product_snj)
                .headerResourceId(!String.valueOf(Constant.DIVISION_CODE).equals("106,") && !String.valueOf(Constant.DIVISION_CODE).equals("106") ?
                        R.layout.item_header_report : R.layout.item_header_report_snj)
                .footerResourceId(R.layout.item_footer_report)
                .build());

        this.context = context;
        this.data = data;
        this.retailerName = retailerName;
        this.routeName = routeName;
        this.distributorName = distributorName;
        this.netAmount = netAmount;
        this.remarks = remarks;
        this.audioName=audioName;
        this.finalNetAmnt=finalNetAmnt;
        this.tlDisPercnt=tlDisPercnt;
        this.tlDisAmt=tlDisAmt;
        this.isProductiveCalls = isProductiveCalls;
        this.isHideContainer = isHideContainer;
        this.retalier_Address=retalier_Address;
        this.reportType=reportType;
        this.orderNo=orderNo;
        this.stockistName=stockistName;
        this.orderDate=orderDate;
        this.stkMobNo=stkMobNo;
        this.mobNo=mobNo;
        this.liters=liters;
        this.liters_need=liters_need;
        this.secOrdRemarks=secOrdRemarks;
        this.stkGst=stkGst;
        this.purposeOfVisit=purposeOfVisit;
        this.contactPerson=contactPerson;
        this.contactPersonNumber=contactPersonNumber;
        this.poNumber=poNumber;
        this.refundAmount=refundAmount;
        this.advanceAmount=advanceAmount;
        this.cashreceived=cashreceived;
        this.retMobNo=retMobNo;
        this.rejectRemark=rejectRemark;
        this.dbController = new DBController(context);
        // The label comes from the "StkRoute" setup, falls back to "Route", and always has " : "
        // appended. With no setup value this gives "Route : ".
        this.routeLabelName = Constant.getInstance().getSetup("StkRoute", "Route", dbController)+" : ";

        // The key prefix is computed once here, so a change to the setup later does not affect
        // this instance.
        folderNm = Constant.getInstance().getSetup("Logo_Name","", dbController)+"_Audio";
    }

    @Override
    public int getContentItemsTotal() {
        // Returns the number of item rows. The header and footer are counted by the host adapter,
        // not here.
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SectionListViewHolder(view);
    }

    /**
     * Binds the row views once per inflated item layout. Both item layouts must define every id
     * used here.
     */
    static class SectionListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root_container;
        TextView tv_product_name, tv_rate,tv_qty,tv_free,tv_disc,tv_value,tv_tax_value,tv_cl,tv_product_remark;
        SectionListViewHolder(View view) {
            super(view);
            ll_root_container = view.findViewById(R.id.ll_root_container);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_rate = view.findViewById(R.id.tv_rate);
            tv_qty = view.findViewById(R.id.tv_qty);
            tv_free = view.findViewById(R.id.tv_free);
            tv_disc = view.findViewById(R.id.tv_disc);
            tv_value = view.findViewById(R.id.tv_value);
            tv_tax_value = view.findViewById(R.id.tv_tax_value);
            tv_cl = view.findViewById(R.id.tv_cl);
            tv_product_remark = view.findViewById(R.id.tv_product_remark);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The host passes a position relative to this section, so it indexes straight into data.
        SectionListViewHolder itemHolder = (SectionListViewHolder) holder;
        OrderItemModel orderItemModel = data.get(position);
        SanSalesApplication.printUsrLog(TAG, "onBindViewHolder: orderItemModel => position " + position + " " +
                "orderItemModel " + orderItemModel);

        itemHolder.ll_root_container.setVisibility(View.VISIBLE);
        String sno = "";
        // getName() must not be null here. Rows with an empty name get no serial number.
        if(!orderItemModel.getName().equalsIgnoreCase("")){
            // Only the local copy changes, so the number shown is one-based. Position 0 shows as
            // "1. ", and data itself is not affected.
            position = position +1;
            sno = "" + position + ". ";
        }
        itemHolder.tv_product_name.setText(sno+orderItemModel.getName());
        // Rate, discount, value and tax go through roundTwoDecimals, while quantity and free go
        // through roundTwoDecimals2. The CL value is shown as stored.
        itemHolder.tv_rate.setText(String.valueOf(Constant.roundTwoDecimals(orderItemModel.getRate())));
        itemHolder.tv_qty.setText(String.valueOf(Constant.roundTwoDecimals2(orderItemModel.getQty())));
        itemHolder.tv_free.setText(String.valueOf(Constant.roundTwoDecimals2(orderItemModel.getFree())));
        itemHolder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(orderItemModel.getDisc())));
        itemHolder.tv_value.setText(String.valueOf(Constant.roundTwoDecimals(orderItemModel.getValue())));
        itemHolder.tv_tax_value.setText(String.valueOf(Constant.roundTwoDecimals(orderItemModel.getTaxPrice())));
        itemHolder.tv_cl.setText(String.valueOf(orderItemModel.getClValue()));

        // The remark row is hidden for null or empty remarks. Both branches set the visibility
        // because recycled holders keep their previous state.
        if(orderItemModel.getProductRemarks()!=null && !orderItemModel.getProductRemarks().equals("")){
            itemHolder.tv_product_remark.setText(orderItemModel.getProductRemarks());
            itemHolder.tv_product_remark.setVisibility(View.VISIBLE);
        }else{
            itemHolder.tv_product_remark.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the row's space in the list, unlike GONE. This overrides the VISIBLE set
        // at the top of the method.
        if (isHideContainer){
            itemHolder.ll_root_container.setVisibility(View.INVISIBLE);
        }else{
            itemHolder.ll_root_container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    /**
     * Holds the header views. tv_star is looked up twice, and the second lookup returns the same
     * view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_header,ll_route,liters_linear,llt_purposeOfVisit,llt_po_number,llt_contact_person_number,llt_contact_person,mob_linear;
        TextView tv_cl_label, tv_retailer_name, tv_route,tv_stockist,tv_star,tv_route_label_name,tv_retailer_address,tv_purposeOfVisit,tv_contact_person,tv_contact_person_number,tv_po_number,tv_ret_mobno,tv_liters;
        Button btn_view;

        HeaderViewHolder(View view) {
            super(view);
            ll_header = view.findViewById(R.id.ll_header);
            ll_route = view.findViewById(R.id.ll_route);
            tv_cl_label = view.findViewById(R.id.tv_cl_label);
            tv_retailer_name = view.findViewById(R.id.tv_retailer_name);
            tv_route = view.findViewById(R.id.tv_route);
            tv_stockist = view.findViewById(R.id.tv_stockist);
            tv_star = view.findViewById(R.id.tv_star);
            tv_star = view.findViewById(R.id.tv_star);
            tv_route_label_name = view.findViewById(R.id.tv_route_label_name);
            tv_retailer_address = view.findViewById(R.id.tv_retailer_address);
            btn_view = view.findViewById(R.id.btn_view);
            liters_linear = view.findViewById(R.id.liters_linear);
            tv_liters = view.findViewById(R.id.tv_liters);
            tv_purposeOfVisit = view.findViewById(R.id.tv_Purpose);
            tv_contact_person = view.findViewById(R.id.tv_contact_person);
            tv_contact_person_number = view.findViewById(R.id.tv_contact_number);
            tv_po_number = view.findViewById(R.id.tv_po_number);
            llt_purposeOfVisit = view.findViewById(R.id.llt_purpose_of_visit);
            llt_contact_person_number = view.findViewById(R.id.llt_contact_number);
            llt_contact_person = view.findViewById(R.id.llt_contact_person);
            llt_po_number = view.findViewById(R.id.llt_po_number);
            mob_linear = view.findViewById(R.id.mob_linear);
            tv_ret_mobno = view.findViewById(R.id.tv_ret_mobno);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        headerHolder.tv_retailer_name.setText(retailerName);
        // The click does anything only when orderNo is non-blank and the "invoiceStatusNd" setup
        // equals 1. In every other case the tap is ignored.
        headerHolder.tv_retailer_name.setOnClickListener(view -> {
            if (orderNo != null && !orderNo.trim().isEmpty()) {
                int show_invoice = Constant.getInstance().getSetup("invoiceStatusNd", 0, dbController);
                if (show_invoice == 1) {
                    ProgressDialog.showWithText(context, context.getString(R.string.data_loading));
                    Retrofit retrofit = ApiClient.getClient();
                    ApiInterface retioin = retrofit.create(ApiInterface.class);
                    // Requests the status for this order number. A usable reply is JSON with
                    // "success", "docNo" and "orderStatus".
                    Call<ResponseBody> listCall = retioin.getOrderStatus("get/radorderSatus", orderNo);
                    listCall.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                ProgressDialog.cancel();
                                if (response != null) {
                                    // The progress dialog is cancelled before the body is read. The
                                    // status dialog opens only when "success" is true; a false
                                    // result shows nothing.
                                    String apiResponse = response.body().string();
                                    try {
                                        JSONObject jsonObject = new JSONObject(apiResponse);
                                        // getBoolean throws if "success" is missing. That is
                                        // caught below and shown as the "Exception 1" toast.
                                        boolean success = jsonObject.getBoolean("success");
                                        if (success) {
                                            // Passes the adapter's own retailerName and netAmount,
                                            // not values from the reply. Any exception thrown
                                            // while building the dialog also ends in the inner
                                            // catch.
                                            showPaymentStatusDialog(retailerName, netAmount, jsonObject.getString("docNo"), jsonObject.getString("orderStatus"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    // Retrofit always passes a response object to onResponse, so
                                    // this branch is reached only if that does not hold. A null
                                    // body for an unsuccessful HTTP status is different: it throws
                                    // on body().string() and reaches the outer catch as "Exception
                                    // 2".
                                    Toast.makeText(context, "Response : null", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A failed call also dismisses the progress dialog, so the screen is
                            // never left blocked.
                            call.cancel();
                            ProgressDialog.cancel();
                            Toast.makeText(context, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        // The purpose row shows only for non-blank text. Whitespace-only text counts as blank.
        if (purposeOfVisit != null && !purposeOfVisit.trim().isEmpty()) {
            headerHolder.llt_purposeOfVisit.setVisibility(View.VISIBLE);
            headerHolder.tv_purposeOfVisit.setText(purposeOfVisit);
        }else{
            headerHolder.llt_purposeOfVisit.setVisibility(View.GONE);
        }

            // The PO row needs both the "po_num_nd" setup set to 1 and a non-blank poNumber.
            // Otherwise it is hidden.
            if(Constant.getInstance().getSetup("po_num_nd",0,dbController)==1 && poNumber != null && !poNumber.trim().isEmpty()){
                headerHolder.llt_po_number.setVisibility(View.VISIBLE);
                headerHolder.tv_po_number.setText(poNumber);
            }else{
                headerHolder.llt_po_number.setVisibility(View.GONE);
            }

        if (contactPerson != null && !contactPerson.trim().isEmpty()) {
            headerHolder.llt_contact_person.setVisibility(View.VISIBLE);
            headerHolder.tv_contact_person.setText(contactPerson);
        }else{
            headerHolder.llt_contact_person.setVisibility(View.GONE);
        }
        if (contactPersonNumber != null && !contactPersonNumber.trim().isEmpty()) {
            headerHolder.llt_contact_person_number.setVisibility(View.VISIBLE);
            headerHolder.tv_contact_person_number.setText(contactPersonNumber);
        }else{
            headerHolder.llt_contact_person_number.setVisibility(View.GONE);
        }

        // The route row is hidden for reportType 1. For other types it shows routeName, though the
        // checks further down may still hide the route text.
        if(reportType==1){
            headerHolder.ll_route.setVisibility(View.GONE);
        }else{
            headerHolder.ll_route.setVisibility(View.VISIBLE);
            headerHolder.tv_route.setText(routeName);
        }

        if(reportType ==1){
          // For reportType 1, stkMobNo is preferred, mobNo is the fallback, and the row is hidden
          // when both are null or empty.
          if (stkMobNo != null && !stkMobNo.equals("")){
              headerHolder.tv_ret_mobno.setText(stkMobNo);
              headerHolder.mob_linear.setVisibility(View.VISIBLE);
          }else if(mobNo != null && !mobNo.equals("")){
              headerHolder.tv_ret_mobno.setText(mobNo);
              headerHolder.mob_linear.setVisibility(View.VISIBLE);
          }else{
              headerHolder.mob_linear.setVisibility(View.GONE);
          }
        }else{
            // For other report types only the text is set. mob_linear keeps whatever visibility it
            // already had.
            headerHolder.tv_ret_mobno.setText(retMobNo);
        }

        headerHolder.tv_stockist.setText(distributorName);
        headerHolder.tv_route_label_name.setText(routeLabelName);
        headerHolder.tv_retailer_address.setText(retalier_Address);
        // This must stay before the routeName check below, which can hide the same view again.
        headerHolder.tv_route.setVisibility(View.VISIBLE);

        // If either value is null, liters_linear keeps its current visibility. The row shows only
        // when liters_need is "1" and liters is not "0".
        if(liters_need != null && liters != null){
            if((liters_need.equals("1")) && !liters.equals("0")){
                headerHolder.liters_linear.setVisibility(View.VISIBLE);
                // liters must parse as a double. For example, "12.5" parses and is formatted by
                // getTwoDecimalValue, while a non-numeric value throws NumberFormatException.
                headerHolder.tv_liters.setText(""+Constant.getTwoDecimalValue(Double.parseDouble(liters)));
            }else{
                headerHolder.liters_linear.setVisibility(View.GONE);
            }
        }

        headerHolder.tv_route_label_name.setVisibility(View.VISIBLE);

        // A null, empty or "null" routeName, compared without case, hides both the route text and
        // its label. This overrides the two VISIBLE settings above.
        if (routeName==null || routeName.equalsIgnoreCase("") ||routeName.equalsIgnoreCase("null")){
            headerHolder.tv_route.setVisibility(View.GONE);
            headerHolder.tv_route_label_name.setVisibility(View.GONE);
        }
        if (!isHideContainer){
            headerHolder.ll_header.setVisibility(View.VISIBLE);
        }else{
            headerHolder.ll_header.setVisibility(View.GONE);
        }

        // The CL column header comes from the "clcap" setup and defaults to "CL".
        headerHolder.tv_cl_label.setText(Constant.getInstance().getSetup("clcap","CL",dbController));
        // Visible and non-productive shows both the star and the button. Productive hides the star
        // and shows the button. Hidden and non-productive hides both.
        if (!isHideContainer && !isProductiveCalls) {
            headerHolder.tv_star.setVisibility(View.VISIBLE);
            headerHolder.btn_view.setVisibility(View.VISIBLE);
        } else {
            headerHolder.tv_star.setVisibility(View.GONE);
            if (isProductiveCalls) {
                headerHolder.btn_view.setVisibility(View.VISIBLE);
            } else {
                headerHolder.btn_view.setVisibility(View.GONE);
            }
        }

        headerHolder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PrintViewActivity.class);
                // The cast needs data to be an ArrayList. The list goes in as a Serializable
                // extra, so each OrderItemModel must serialize.
                intent.putExtra("itemList", (ArrayList<OrderItemModel>) data);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("po_number", poNumber);
                intent.putExtra("retailerName", retailerName);
                intent.putExtra("retailerAddress", retalier_Address);
                intent.putExtra("netAmount", netAmount);
                intent.putExtra("finalNetAmount", finalNetAmnt);
                // These key spellings must match what PrintViewActivity reads.
                intent.putExtra("tolatDistAmnt", tlDisAmt);
                intent.putExtra("totalDistPercnt", tlDisPercnt);
                intent.putExtra("reportType", reportType);
                intent.putExtra("stockistName", stockistName);
                intent.putExtra("orderDate", orderDate);
                intent.putExtra("stkMobNo", stkMobNo);
                intent.putExtra("mobNo", mobNo);
                intent.putExtra("stkGst", stkGst);
                intent.putExtra("ref_amt", refundAmount);
                intent.putExtra("adv_amt", advanceAmount);
                intent.putExtra("cashreceived", cashreceived);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        // Resets the shared static util and transfer utility each time the footer is bound.
        util = new Util();
        transferUtility = util.getTransferUtility(context);
        if (!isHideContainer) {
            footerHolder.ll_footer_net_amt.setVisibility(View.VISIBLE);
        } else {
            footerHolder.ll_footer_net_amt.setVisibility(View.GONE);
        }
        // The remarks and audio controls show only for non-productive calls with the container
        // hidden. In every other case the remarks text is set to secOrdRemarks, and ll_remarks
        // visibility is left as it is.
        if (!isProductiveCalls && isHideContainer) {
            footerHolder.ll_remarks.setVisibility(View.VISIBLE);
            footerHolder.tv_remarks.setText(remarks);
            // With a non-empty audio name, play is shown and stop is hidden, so playback always
            // starts from the play icon.
            if(audioName!=null && !audioName.equalsIgnoreCase("")){
                footerHolder.iv_audio_play.setVisibility(View.VISIBLE);
                footerHolder.iv_audio_stop.setVisibility(View.GONE);
                SanSalesApplication.printUsrLog("yyfh","audioName:"+audioName);

            }else{
                footerHolder.iv_audio_play.setVisibility(View.GONE);
                footerHolder.iv_audio_stop.setVisibility(View.GONE);
            }
        } else {
            footerHolder.tv_remarks.setText(secOrdRemarks);
        }

        // The reject remark row hides for null, empty or the literal text "null".
        if(rejectRemark != null && !rejectRemark.equals("") && !rejectRemark.equals("null")){
            footerHolder.ll_reject_remarks.setVisibility(View.VISIBLE);
            footerHolder.tv_reject_remarks.setText(rejectRemark);
        }else{
            footerHolder.ll_reject_remarks.setVisibility(View.GONE);
        }

        // Only the text "null" becomes "0". An actual null tlDisAmt throws on equals, and any
        // other value must parse as a double.
        if (tlDisAmt.equals("null")) {
            tlDisAmt = "0";
        }

        // For example, "25.5" is greater than 0, so the net amount shows finalNetAmnt rounded, the
        // discount row shows tlDisAmt as given, and the final row shows netAmount as given.
        if (Double.parseDouble(tlDisAmt) > 0) {
            if (finalNetAmnt != null && !finalNetAmnt.equals("null")) {
                footerHolder.tv_net_amt.setText(Constant.CURRENCY_SYMBOL + " " + String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(finalNetAmnt))));
            }

            // tlDisPercnt must be numeric here. For example, "5" gives "Total Discount ( 5 % )",
            // and 0 or less leaves the label text as it was.
            if (Double.parseDouble(tlDisPercnt) > 0) {
                footerHolder.tv_dist_percnt.setText("Total Discount ( " + tlDisPercnt + " % )");
            }

            footerHolder.tv_dis_amt.setText(tlDisAmt);
            footerHolder.tv_final_amt.setText(netAmount);

        } else {
            // With no discount, both discount rows are hidden and the net amount row shows
            // netAmount rounded, unless it is null or "null".
            footerHolder.ll_total_dist_amt.setVisibility(View.GONE);
            footerHolder.ll_final_amt.setVisibility(View.GONE);
            if (netAmount != null && !netAmount.equals("null")) {
                footerHolder.tv_net_amt.setText(Constant.CURRENCY_SYMBOL + " " + String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(netAmount))));
            }
        }

        // Swaps the icons first, then plays straight from the cache if the file is there.
        // Otherwise it downloads the file, and playback starts once the download completes.
        footerHolder.iv_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerHolder.iv_audio_stop.setVisibility(View.VISIBLE);
                footerHolder.iv_audio_play.setVisibility(View.GONE);
                // The cache path of this name is the same one the stop handler checks and
                // DownloadPhoto writes to.
                File cacheFile = context.getCacheDir();
                File files = new File(cacheFile, audioName);
                if (files.exists()) {
                    try {
                        // Each click builds a new player, because stop releases the old one and a
                        // released player cannot be reused.
                        mediaPlayer = new MediaPlayer();
                        SanSalesApplication.printUsrLog("yyfh","filecheck:"+files);
                        mediaPlayer.setDataSource(files.getAbsolutePath());
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        SanSalesApplication.printUsrLog("yyfh","filecheck"+e.toString());
                        // On a prepare failure the player is released and the field cleared, so
                        // the stop handler will not touch it.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        return;
                    }

                    // A newly prepared player is not playing, so this click starts playback.
                    if (mediaPlayer.isPlaying()) {
                        SanSalesApplication.printUsrLog("yyfh","filecheckpause");
                        mediaPlayer.pause();
                    } else {
                        SanSalesApplication.printUsrLog("yyfh","filecheckstart");
                        mediaPlayer.start();
                    }
                } else {
                    // The new player is stored in the field before the download starts. The
                    // download callback checks this to decide whether to play.
                    mediaPlayer = new MediaPlayer();
                    // audioName must contain a dot. For example, "clip.m4a" gives ".m4a", while a
                    // name with no dot makes substring throw.
                    String extn = audioName.substring(audioName.lastIndexOf("."), audioName.length());
                    DownloadPhoto(mediaPlayer, audioName, extn, folderNm);
                }
            }
        });

        // Restores the play icon and clears the shared player, so a download still in progress
        // will not start playback when it finishes.
        footerHolder.iv_audio_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerHolder.iv_audio_stop.setVisibility(View.GONE);
                footerHolder.iv_audio_play.setVisibility(View.VISIBLE);
                File cacheFile = context.getCacheDir();
                File files = new File(cacheFile, audioName);
                // Stop releases the player only when the cached file exists, and always drops it.
                // A released player cannot be reused, so play always builds a new MediaPlayer.
                if (files.exists()) {
                    if (mediaPlayer != null){
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                }
                mediaPlayer = null;
            }
        });
    }

    /**
     * Downloads audio from S3 into the cache directory and then plays it with the given player.
     * Any exception while starting the transfer is dropped without a message.
     */
    private void DownloadPhoto(MediaPlayer mediaPlayer, String imageName, String imgExtn, String mFolder) {
        File cacheDir;
        try {
            cacheDir = context.getCacheDir();
            File file = new File(cacheDir, imageName);
            SanSalesApplication.printUsrLog("yyfh","yfikh"+file+mFolder+"/");
            // The key is the folder prefix, a slash and the file name. For example,
            // "abc_Audio/clip.m4a" is written to cacheDir/clip.m4a, so the next play click takes
            // the cached branch.
            TransferObserver observer = transferUtility.download("happic", mFolder + "/" + imageName, file);
            observer.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (TransferState.COMPLETED == state) {
                        // If stop was pressed or play clicked again, the field no longer holds
                        // this player and playback is skipped. The downloaded file still stays in
                        // the cache.
                        if (ReportSectionAdapter.this.mediaPlayer != mediaPlayer) {
                            return;
                        }
                        try {
                            SanSalesApplication.printUsrLog("yyfh","yfikh"+String.valueOf(file));
                            mediaPlayer.setDataSource(file.getAbsolutePath());
                            mediaPlayer.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A prepare failure releases this player and clears the shared field,
                            // so a later stop does not call stop on a released player.
                            mediaPlayer.release();
                            ReportSectionAdapter.this.mediaPlayer = null;
                            return;
                        }

                        // The player was only just prepared, so this starts playback, and the
                        // toast follows.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        } else {
                            mediaPlayer.start();
                        }
                        Toast.makeText(context, "Audio Download Completed!", Toast.LENGTH_SHORT).show();
                    } else if (TransferState.FAILED == state) {
                        // Other states, such as in-progress or paused, produce no message.
                        Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                }

                @Override
                public void onError(int id, Exception ex) {
                    // Transfer errors are only printed. The user sees a message only through a
                    // FAILED state change.
                    ex.printStackTrace();
                }
            });
        } catch (Exception exp) {

        }
    }

    /**
     * Holds the footer views. tv_audio is declared but not bound here.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_net_amt, ll_remarks, ll_total_dist_amt, ll_final_amt,ll_reject_remarks;
        TextView tv_remarks, tv_net_amt, tv_dis_amt, tv_final_amt, tv_dist_percnt, tv_audio,tv_reject_remarks;
        ImageView iv_audio_play, iv_audio_stop;

        FooterViewHolder(View view) {
            super(view);
            ll_footer_net_amt = view.findViewById(R.id.ll_footer_net_amt);
            tv_net_amt = view.findViewById(R.id.tv_net_amt);
            tv_remarks = view.findViewById(R.id.tv_remarks);
            ll_remarks = view.findViewById(R.id.ll_remarks);
            iv_audio_play = view.findViewById(R.id.iv_audio_play);
            iv_audio_stop = view.findViewById(R.id.iv_audio_stop);
            ll_total_dist_amt = view.findViewById(R.id.ll_total_dist_amt);
            ll_final_amt = view.findViewById(R.id.ll_final_amt);
            tv_dis_amt = view.findViewById(R.id.tv_dis_amt);
            tv_dist_percnt = view.findViewById(R.id.tv_dist_percnt);
            tv_final_amt = view.findViewById(R.id.tv_final_amt);
            ll_reject_remarks = view.findViewById(R.id.ll_reject_remarks);
            tv_reject_remarks = view.findViewById(R.id.tv_reject_remarks);
        }
    }

    /**
     * Splits on a literal dot and returns the second piece. For example, "abc.def.ghi" gives
     * "def", while "abc" or "abc." leave a single piece and throw ArrayIndexOutOfBoundsException.
     */
    public String getName(String emailstr)
    {
        String str=emailstr;
        String[] parts=str.split("\\.");
        String part1=parts[1];
        return part1;
    }
    /**
     * Builds the order status dialog. It is called from inside the status response handler, so any
     * exception thrown here shows as the "Exception 1" toast.
     */
    private void showPaymentStatusDialog(String retailerName, String netAmount, String inoiceNo, String status) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_invoice_status);
        TextView tv_order_status = (TextView) dialog.findViewById(R.id.tv_order_status);
        TextView tv_doc_num = (TextView) dialog.findViewById(R.id.tv_doc_num);
        TextView tv_order_amount = (TextView) dialog.findViewById(R.id.tv_order_amount);
        TextView tv_retailer_name = (TextView) dialog.findViewById(R.id.tv_retailer_name);
        ImageButton ib_close = (ImageButton) dialog.findViewById(R.id.ib_close);
        ImageView iv_view = dialog.findViewById(R.id.iv_view);
        // netAmount must parse as a double, or the dialog is never shown.
        tv_order_amount.setText(Constant.CURRENCY_SYMBOL + " " + String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(netAmount))));
        // A blank document number shows "-" and hides the view icon, so an invoice can be fetched
        // only when a number is present.
        if (inoiceNo.trim().isEmpty()) {
            tv_doc_num.setText("-");
            iv_view.setVisibility(View.GONE);
        } else {
            tv_doc_num.setText(String.valueOf(inoiceNo));
            iv_view.setVisibility(View.VISIBLE);
        }
        // Shows the part of retailerName between its first and second dots, as getName returns it.
        tv_retailer_name.setText(getName(retailerName));
        tv_order_status.setText(status);

        ib_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        iv_view.setOnClickListener(v -> {
            ProgressDialog.showWithText(context, context.getString(R.string.data_loading));
            Retrofit retrofit = ApiClient.getClient();
            ApiInterface retioin = retrofit.create(ApiInterface.class);
            // Requests invoice details for the document number. The reply must carry "success" and
            // a "response" array whose first object holds "xstring" and "docNo".
            Call<ResponseBody> listCall = retioin.getInvoice("get_invoice_details", inoiceNo);
            listCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ProgressDialog.cancel();
                        // The body is read before the null check. A null body throws here and
                        // reaches the outer catch as "Exception 2".
                        String apiResponse = response.body().string();
                        if (apiResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(apiResponse);
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    // The reply text is parsed a second time just to get the
                                    // array.
                                    JSONArray array = new JSONObject(apiResponse).getJSONArray("response");
                                    try {
                                        // The dialog closes before the first element is read. With
                                        // an empty array, getJSONObject(0) throws, the error is
                                        // only printed, and nothing opens.
                                        dialog.dismiss();
                                        JSONObject o = array.getJSONObject(0);
                                        String data = o.getString("xstring");
                                        String docNo = o.getString("docNo");
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        // The "doc_string" and "docNo" keys must match what
                                        // WebViewActivity reads.
                                        intent.putExtra("doc_string", data);
                                        intent.putExtra("docNo", docNo);
                                        context.startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    ProgressDialog.cancel();
                    Toast.makeText(context, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Copies the window's current attributes and overrides only the width, set to fill the
        // screen, and the height, set to fit the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Back presses and outside taps do not close the dialog. Only the close button or a
        // successful invoice fetch dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // The copied attributes are applied to the window once the dialog is shown.
        dialog.getWindow().setAttributes(lp);
    }
}
