/*
 * Renders one order's report as a section of a sectioned RecyclerView: a header with retailer and
 * order details, one row per OrderItemModel, and a footer with remarks, discount and net totals,
 * and an audio note. The constructor picks header and item layouts by Constant.DIVISION_CODE and
 * reads setup values (liters flag, labels, audio folder) once through DBController. The bind
 * methods then read these stored fields, and the header's view button passes most of them to
 * PrintViewActivity. The footer's play button plays the audio file from the app cache, or
 * downloads it through the static transferUtility that the footer bind sets just before wiring
 * that button. Playback state lives in the shared mediaPlayer field, which the play and stop
 * clicks both use.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.report.PrintViewActivity;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailReportSectionAdapter extends Section {

    private static final String TAG = "DetailReportSectionAdapter";
    /**
     * Rows of this section. Its size is the item count, and position indexes it directly.
     */
    private List<OrderItemModel> models;
    private Context context;
    private String retailerName, routeName, netAmount, remarks, audioName;
    private String orderId;
    /**
     * These two flags gate visibility together. Only when isProductive is false and
     * isHideContainer is true are the header container, star, view button and footer net-amount
     * row shown, and the footer then shows secOrderRemarks instead of remarks.
     */
    boolean isProductive, isHideContainer;
    private String finalNetAmnt;
    /**
     * Discount strings that the footer bind parses with Double.parseDouble. An empty tlDisAmt is
     * overwritten with "0" there, so a view click after a footer bind sends "0".
     */
    private String tlDisPercnt, tlDisAmt;
    private String routeNameLabel = "";
    private String distributorNameLabel = "";
    private String distributorName;
    private String orderDate;
    private String stkMobNo;
    private String mobNo;
    /**
     * Fixed at 2 and sent as the reportType extra. Nothing in this class changes it.
     */
    private int reportType = 2;
    /**
     * Player for the audio note, shared by the play and stop listeners. Each play click creates a
     * new player and replaces this reference.
     */
    MediaPlayer mediaPlayer;
    /**
     * Object key prefix for audio downloads, set in the constructor.
     */
    String folderNm = "";
    private String retAddress;
    String secOrderRemarks;
    /**
     * Setup flag. The header shows the liters row only when this is "1".
     */
    String liters_need = "";
    String stkGst, purposeOfVisit;
    String contactPerson, contactPersonNumber, poNumber;
    DBController dbController;
    String refundAmount, advanceAmount;
    float cashreceived;
    /**
     * Liters total as text. It is parsed as a double only when liters_need is "1" and it is not
     * "0", so in that case it must be numeric.
     */
    String liters;
    String rejectedRemarks;

    public DetailReportSectionAdapter(List<OrderItemModel> models,
                                      String retailerName,
                                      String retAddress,
                                      String orderId,
                                      String routeName,
                                      String netAmount,
                                      String remarks,
                                      String audioName,
                                      String finalNetAmnt,
                                      String tlDisPercnt,
                                      String tlDisAmt,
                                      Context context,
                                      boolean isProductive,
                                      boolean isHideContainer,
                                      String distributorName,
                                      String orderDate, String stkMobNo, String mobNo, String secOrderRemarks,
                                      String stkGst, String purposeOfVisit,
                                      String contactPerson, String contactPersonNumber, String poNumber,
                                      String refundAmount, String advanceAmount, float cashreceived, String liters,
                                      String rejectedRemarks) {

        // Header and item layouts share one test: a DIVISION_CODE whose string form is "106" or
        // "106," gets the _snj layouts, and any other value gets the default ones. The footer
        // layout is the same for both.
        super(SectionParameters.builder()
                .itemResourceId(
                        !String.valueOf(Constant.DIVISION_CODE).equals("106,") && !String.valueOf(Constant.DIVISION_CODE).equals("106")
                                ? R.layout.item_report_product
                                : R.layout.item_report_product_snj
                )
                .headerResourceId(
                        !String.valueOf(Constant.DIVISION_CODE).equals("106,") && !String.valueOf(Constant.DIVISION_CODE).equals("106")
                                ? R.layout.item_header_report
                                : R.layout.item_header_report_snj
                )
                .footerResourceId(R.layout.item_footer_report)
                .build());

        this.context = context;
        this.models = models;
        this.retailerName = retailerName;
        this.routeName = routeName;
        this.netAmount = netAmount;
        this.remarks = remarks;
        this.audioName = audioName;
        this.orderId = orderId;
        this.isProductive = isProductive;
        this.isHideContainer = isHideContainer;
        this.finalNetAmnt = finalNetAmnt;
        this.tlDisPercnt = tlDisPercnt;
        this.tlDisAmt = tlDisAmt;
        this.distributorName = distributorName;
        this.orderDate = orderDate;
        this.stkMobNo = stkMobNo;
        this.mobNo = mobNo;
        this.retAddress = retAddress;
        this.secOrderRemarks = secOrderRemarks;
        this.stkGst = stkGst;
        this.purposeOfVisit = purposeOfVisit;
        this.contactPerson = contactPerson;
        this.contactPersonNumber = contactPersonNumber;
        this.poNumber = poNumber;
        this.refundAmount = refundAmount;
        this.advanceAmount = advanceAmount;
        this.cashreceived = cashreceived;
        this.liters = liters;
        this.rejectedRemarks = rejectedRemarks;

        // The controller is kept because onBindHeaderViewHolder reads the po_num_nd setup through
        // it on every header bind.
        dbController = new DBController(context);
        // The default "0" keeps the liters row hidden unless the setup supplies "1".
        liters_need=Constant.getInstance().getSetup("Liters_Need","0",dbController);
        // The labels are the StkRoute and StkCap setup values, with Route and Stockist as
        // fallbacks, each followed by " :".
        routeNameLabel = Constant.getInstance().getSetup("StkRoute", "Route", dbController) + " :";
        distributorNameLabel = Constant.getInstance().getSetup("StkCap", "Stockist", dbController) + " :";

        // Example: if Logo_Name is "abc", folderNm is "abc_Audio", and DownloadPhoto fetches the
        // key abc_Audio/<audioName>.
        folderNm = Constant.getInstance().getSetup("Logo_Name", "", dbController) + "_Audio";
    }

    @Override
    public int getContentItemsTotal() {
        return models.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section
        return new SectionListViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SectionListViewHolder itemHolder = (SectionListViewHolder) holder;
        // position is relative to this section, so it indexes models directly, and position 0 is
        // shown as "1. ".
        OrderItemModel model = models.get(position);

        // position + 1 + ". " is int-plus-String concatenation, so the third model (position 2)
        // named Soap shows "3. Soap". A model with an empty name gets no number.
        String strProductIndex = model.getName().equalsIgnoreCase("") ? "" : String.valueOf(position + 1 + ". ");
        itemHolder.tv_product_name.setText(strProductIndex + model.getName());
        itemHolder.tv_rate.setText(String.valueOf(Constant.roundTwoDecimals(model.getRate())));
        itemHolder.tv_qty.setText(String.valueOf(Constant.roundTwoDecimals2(model.getQty())));
        itemHolder.tv_free.setText(String.valueOf(Constant.roundTwoDecimals2(model.getFree())));
        itemHolder.tv_disc.setText(String.valueOf(Constant.roundTwoDecimals(model.getDisc())));
        itemHolder.tv_value.setText(String.valueOf(Constant.roundTwoDecimals(model.getValue())));
        itemHolder.tv_tax_value.setText(String.valueOf(Constant.roundTwoDecimals(model.getTaxPrice())));
        // clValue is shown as is, without the rounding used for the other columns.
        itemHolder.tv_cl_value.setText(String.valueOf(model.getClValue()));

        if (!isProductive && isHideContainer) {
            itemHolder.ll_root_container.setVisibility(View.VISIBLE);
            itemHolder.tv_product_name.setVisibility(View.VISIBLE);
        } else {
            itemHolder.ll_root_container.setVisibility(View.GONE);
            itemHolder.tv_product_name.setVisibility(View.GONE);
        }

        // This check runs last, so it decides the row's final visibility: empty-named models are
        // hidden and named ones shown, whatever the two flags above say.
        if (model.getName().equals("")) {
            itemHolder.ll_root_container.setVisibility(View.GONE);
            itemHolder.tv_product_name.setVisibility(View.GONE);
        } else {
            itemHolder.ll_root_container.setVisibility(View.VISIBLE);
            itemHolder.tv_product_name.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

        // orderId may arrive as the text "null", which is treated like a real null. Example:
        // retailer Shop with orderId 42 shows "Shop( 42 )", while a missing id shows "Shop(  )".
        if (orderId != null && !orderId.equals("null")) {
            headerHolder.tv_retailer_name.setText(retailerName + "( " + orderId + " )");
        } else {
            headerHolder.tv_retailer_name.setText(retailerName + "(  )");
        }

        // Route and stockist rows are hidden on every bind of this section.
        headerHolder.ll_route.setVisibility(View.GONE);
        headerHolder.ll_stockist.setVisibility(View.GONE);

        headerHolder.tv_retailer_address.setText(retAddress);

        // Each optional row below is shown only when its value is non-null and not blank after
        // trim. Otherwise its container is set GONE, which also resets a recycled holder that
        // showed the row before.
        if (purposeOfVisit != null && !purposeOfVisit.trim().isEmpty()) {
            headerHolder.llt_purposeOfVisit.setVisibility(View.VISIBLE);
            headerHolder.tv_purposeOfVisit.setText(purposeOfVisit);
        } else
            headerHolder.llt_purposeOfVisit.setVisibility(View.GONE);

        // If liters_need or liters is null, neither branch runs and liters_linear keeps whatever
        // visibility it had. Example: liters_need "1" with liters "12.5" shows
        // getTwoDecimalValue(12.5), while liters "0" hides the row.
        if (liters_need != null && liters != null) {
            if (liters_need.equals("1") && !liters.equals("0")) {
                headerHolder.liters_linear.setVisibility(View.VISIBLE);
                headerHolder.tv_liters.setText("" + Constant.getTwoDecimalValue(Double.parseDouble(liters)));
            } else
                headerHolder.liters_linear.setVisibility(View.GONE);
        }

        // The PO number row needs both the po_num_nd setup equal to 1 and a non-blank poNumber.
        // The default 0 leaves the row off when the setup gives no value.
        if (Constant.getInstance().getSetup("po_num_nd", 0, dbController) == 1
                && poNumber != null && !poNumber.trim().isEmpty()) {
            headerHolder.llt_po_number.setVisibility(View.VISIBLE);
            headerHolder.tv_po_number.setText(poNumber);
        } else
            headerHolder.llt_po_number.setVisibility(View.GONE);

        if (contactPerson != null && !contactPerson.trim().isEmpty()) {
            headerHolder.llt_contact_person.setVisibility(View.VISIBLE);
            headerHolder.tv_contact_person.setText(contactPerson);
        } else
            headerHolder.llt_contact_person.setVisibility(View.GONE);

        if (contactPersonNumber != null && !contactPersonNumber.trim().isEmpty()) {
            headerHolder.llt_contact_person_number.setVisibility(View.VISIBLE);
            headerHolder.tv_contact_person_number.setText(contactPersonNumber);
        } else
            headerHolder.llt_contact_person_number.setVisibility(View.GONE);


        // The star and view button follow the same flag condition as the header container below.
        if (!isProductive && isHideContainer) {
            headerHolder.tv_star.setVisibility(View.VISIBLE);
            headerHolder.btn_view.setVisibility(View.VISIBLE);
        } else {
            headerHolder.tv_star.setVisibility(View.GONE);
            headerHolder.btn_view.setVisibility(View.GONE);
        }

        if (!isProductive && isHideContainer) {
            headerHolder.ll_header.setVisibility(View.VISIBLE);
        } else {
            headerHolder.ll_header.setVisibility(View.GONE);
        }


        // The listener reads the fields at click time, not bind time, so changes made after this
        // bind, such as tlDisAmt becoming "0" in the footer bind, are what get sent.
        headerHolder.btn_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PrintViewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast selects the Serializable putExtra overload, and it requires models to
                // be an ArrayList at runtime or the click throws ClassCastException.
                intent.putExtra("itemList", (ArrayList) models);
                intent.putExtra("orderNo", orderId);
                // Unlike the header text, this label always puts orderId in parentheses as it
                // stands.
                intent.putExtra("retailerName", retailerName + "( " + orderId + " )");
                intent.putExtra("retailerAddress", retAddress);
                intent.putExtra("netAmount", netAmount);
                intent.putExtra("finalNetAmount", finalNetAmnt);
                intent.putExtra("tolatDistAmnt", tlDisAmt);
                intent.putExtra("totalDistPercnt", tlDisPercnt);
                intent.putExtra("reportType", reportType);
                intent.putExtra("stockistName", distributorName);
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
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;


        // util and transferUtility are static, so each footer bind replaces the instance that
        // every DownloadPhoto call uses, across all instances of this section.
        util = new Util();
        transferUtility = util.getTransferUtility(context);

        // Under the same condition that shows the header, the footer shows its net-amount row and
        // secOrderRemarks. Otherwise the row is hidden and the plain remarks are shown.
        if (!isProductive && isHideContainer) {
            footerHolder.ll_footer_net_amt.setVisibility(View.VISIBLE);
            footerHolder.tv_remarks.setText(secOrderRemarks);
        } else {
            footerHolder.ll_footer_net_amt.setVisibility(View.GONE);
            footerHolder.tv_remarks.setText(remarks);
        }

        // The reject-remarks row appears only for a non-null, non-empty rejectedRemarks, and it is
        // hidden otherwise so a recycled footer does not keep old text.
        if (rejectedRemarks != null && !rejectedRemarks.equals("")) {
            footerHolder.ll_reject_remark.setVisibility(View.VISIBLE);
            footerHolder.tv_reject_remarks.setText(rejectedRemarks);
        } else {
            footerHolder.ll_reject_remark.setVisibility(View.GONE);
        }


        // The play icon shows only when an audio name exists, and the stop icon starts hidden on
        // every bind. A bind during playback therefore resets the icons while the player keeps
        // running.
        if (audioName != null && !audioName.equalsIgnoreCase("")) {
            footerHolder.iv_audio_play.setVisibility(View.VISIBLE);
            footerHolder.iv_audio_stop.setVisibility(View.GONE);
            SanSalesApplication.printUsrLog("yyfh", "audioName:"+audioName);
        } else {
            footerHolder.iv_audio_play.setVisibility(View.GONE);
            footerHolder.iv_audio_stop.setVisibility(View.GONE);
        }

        // parseDouble rejects empty text, so an empty discount amount becomes "0" first. The field
        // itself is changed, not a local copy.
        if (tlDisAmt.equals(""))
            tlDisAmt = "0";

        // With a positive discount, tv_net_amt shows finalNetAmnt and tv_final_amt shows
        // netAmount. Example: tlDisAmt "50", finalNetAmnt "950" and netAmount "1000" give the
        // currency plus roundTwoDecimals(950), "50" unchanged, and the currency plus
        // roundTwoDecimals(1000). A zero or negative discount hides the discount and final rows
        // and puts netAmount in tv_net_amt.
        if (Double.parseDouble(tlDisAmt) > 0) {
            if (finalNetAmnt != null && !finalNetAmnt.equals("null")) {
                footerHolder.tv_net_amt.setText(Constant.CURRENCY_SYMBOL + " " + String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(finalNetAmnt))));
            }

            // tlDisPercnt is parsed only when it is non-null and non-empty.
            if (tlDisPercnt != null && !tlDisPercnt.equals("") && Double.parseDouble(tlDisPercnt) > 0) {
                // The percentage is shown as its raw text, so "5" displays as "Total Discount ( 5
                // % )".
                footerHolder.tv_dist_percnt.setText("Total Discount ( " + tlDisPercnt + " % )");
            }

            footerHolder.tv_dis_amt.setText(tlDisAmt);
            // netAmount is parsed only when it is not null or "null", as in the else branch below.
            if (netAmount != null && !netAmount.equals("null")) {
                footerHolder.tv_final_amt.setText(Constant.CURRENCY_SYMBOL + " " + (Constant.roundTwoDecimals(Double.parseDouble(netAmount))));
            }

        } else {
            footerHolder.ll_total_dist_amt.setVisibility(View.GONE);
            footerHolder.ll_final_amt.setVisibility(View.GONE);

            if (netAmount != null && !netAmount.equals("null")) {
                footerHolder.tv_net_amt.setText(Constant.CURRENCY_SYMBOL + " " + String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(netAmount))));
            }

        }


        // The icons swap to stop first. Then the cached file named audioName is played if present;
        // otherwise a download starts and its completion handler plays the file.
        footerHolder.iv_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerHolder.iv_audio_stop.setVisibility(View.VISIBLE);
                footerHolder.iv_audio_play.setVisibility(View.GONE);

                // The cache file is named exactly audioName, the same path DownloadPhoto writes
                // to, so a finished download is found here on the next click.
                File nf = context.getCacheDir();
                File file = new File(nf, audioName);

                if (file.exists()) {
                    try {
                        // A new player is created on each click that finds the file. A freshly
                        // prepared player is not playing, so the isPlaying test below goes to
                        // start.
                        mediaPlayer = new MediaPlayer();
                        SanSalesApplication.printUsrLog("yyfh", "filecheck:"+file);
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        footerHolder.iv_audio_stop.setVisibility(View.GONE);
                        footerHolder.iv_audio_play.setVisibility(View.VISIBLE);
                        return;
                    }

                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                } else {

                    mediaPlayer = new MediaPlayer();
                    // The extension runs from the last dot onward, so "note.mp3" gives ".mp3".
                    // audioName must contain a dot here, or substring throws.
                    String extension = audioName.substring(audioName.lastIndexOf("."), audioName.length());
                    DownloadPhoto(mediaPlayer, audioName, extension, folderNm);
                }
            }
        });

        // Pressing stop always restores the play icon, but it stops and releases the player only
        // when the cached file exists and a player is set.
        footerHolder.iv_audio_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                footerHolder.iv_audio_stop.setVisibility(View.GONE);
                footerHolder.iv_audio_play.setVisibility(View.VISIBLE);
                File nf = context.getCacheDir();
                File file = new File(nf, audioName);
                if (file.exists() && (mediaPlayer != null)) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    /**
     * Looks up the item row's views once per inflated view. tv_cl_value is bound to the R.id.tv_cl
     * view.
     */
    static class SectionListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_rate, tv_qty, tv_free, tv_disc, tv_value, tv_tax_value, tv_cl_value;
        LinearLayout ll_root_container;

        SectionListViewHolder(View v) {
            super(v);

            ll_root_container = v.findViewById(R.id.ll_root_container);
            tv_product_name = v.findViewById(R.id.tv_product_name);
            tv_rate = v.findViewById(R.id.tv_rate);
            tv_qty = v.findViewById(R.id.tv_qty);
            tv_free = v.findViewById(R.id.tv_free);
            tv_disc = v.findViewById(R.id.tv_disc);
            tv_value = v.findViewById(R.id.tv_value);
            tv_tax_value = v.findViewById(R.id.tv_tax_value);
            tv_cl_value = v.findViewById(R.id.tv_cl);
        }
    }

    /**
     * Both the default and _snj header layouts must contain these ids, because findViewById
     * returns null for a missing id and the header bind calls methods on each view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_retailer_name, tv_star, tv_retailer_address, tv_purposeOfVisit, tv_po_number, tv_contact_person, tv_contact_person_number;
        Button btn_view;
        LinearLayout ll_header, ll_route, ll_stockist, llt_contact_person, llt_contact_person_number, llt_purposeOfVisit, llt_po_number;
        LinearLayout liters_linear;
        TextView tv_liters;


        HeaderViewHolder(View headerView) {
            super(headerView);
            ll_header = headerView.findViewById(R.id.ll_header);
            tv_retailer_name = headerView.findViewById(R.id.tv_retailer_name);
            tv_star = headerView.findViewById(R.id.tv_star);
            btn_view = headerView.findViewById(R.id.btn_view);
            ll_route = headerView.findViewById(R.id.ll_route);
            ll_stockist = headerView.findViewById(R.id.ll_stockist);
            tv_retailer_address = headerView.findViewById(R.id.tv_retailer_address);
            tv_purposeOfVisit = headerView.findViewById(R.id.tv_Purpose);
            tv_contact_person = headerView.findViewById(R.id.tv_contact_person);
            tv_contact_person_number = headerView.findViewById(R.id.tv_contact_number);
            tv_po_number = headerView.findViewById(R.id.tv_po_number);
            llt_purposeOfVisit = headerView.findViewById(R.id.llt_purpose_of_visit);
            llt_contact_person_number = headerView.findViewById(R.id.llt_contact_number);
            llt_contact_person = headerView.findViewById(R.id.llt_contact_person);
            llt_po_number = headerView.findViewById(R.id.llt_po_number);
            liters_linear = headerView.findViewById(R.id.liters_linear);
            tv_liters = headerView.findViewById(R.id.tv_liters);


        }
    }

    /**
     * Holds the footer views. The reject-remarks container is looked up by the id
     * ll_reject_remarks.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_footer_net_amt, ll_remarks, ll_total_dist_amt, ll_final_amt, ll_reject_remark;
        ImageView iv_audio_play, iv_audio_stop;
        TextView tv_remarks, tv_net_amt, tv_dis_amt, tv_dist_percnt, tv_final_amt, tv_reject_remarks;

        FooterViewHolder(View footerView) {
            super(footerView);
            ll_footer_net_amt = footerView.findViewById(R.id.ll_footer_net_amt);
            tv_net_amt = footerView.findViewById(R.id.tv_net_amt);
            tv_remarks = footerView.findViewById(R.id.tv_remarks);
            ll_remarks = footerView.findViewById(R.id.ll_remarks);

            iv_audio_play = footerView.findViewById(R.id.iv_audio_play);
            iv_audio_stop = footerView.findViewById(R.id.iv_audio_stop);

            ll_total_dist_amt = footerView.findViewById(R.id.ll_total_dist_amt);
            ll_final_amt = footerView.findViewById(R.id.ll_final_amt);
            tv_dis_amt = footerView.findViewById(R.id.tv_dis_amt);
            tv_dist_percnt = footerView.findViewById(R.id.tv_dist_percnt);
            tv_final_amt = footerView.findViewById(R.id.tv_final_amt);
            tv_reject_remarks = footerView.findViewById(R.id.tv_reject_remarks);
            ll_reject_remark = footerView.findViewById(R.id.ll_reject_remarks);
        }
    }

    /**
     * Shared across all instances: set in onBindFooterViewHolder and read by DownloadPhoto.
     */
    static TransferUtility transferUtility;
    static Util util;

    /**
     * Downloads folderNm/imageName from a fixed bucket into the cache dir under imageName. On
     * COMPLETED it loads that file into the given player, starts it and shows a toast; on FAILED
     * it shows a failure toast. The listener uses the mediaPlayer parameter, so it plays the
     * player created for that click even if the field has been replaced since.
     */
    private void DownloadPhoto(MediaPlayer mediaPlayer, String imageName, String extension, String folderNm) {
        try {
            File nf = context.getCacheDir();
            File file = new File(nf, imageName);
            transferUtility.download("happic", folderNm + "/" + imageName, file).
                    setTransferListener(new TransferListener() {
                        @Override
                        public void onStateChanged(int id, TransferState state) {
                            // Only COMPLETED and FAILED act. Other states, such as in progress,
                            // pass through without effect.
                            if (TransferState.COMPLETED == state) {
                                try {
                                    mediaPlayer.setDataSource(file.getAbsolutePath());
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mediaPlayer.release();
                                    // The outer field is named with a qualifier because the
                                    // parameter of the same name shadows it inside this listener.
                                    DetailReportSectionAdapter.this.mediaPlayer = null;
                                    return;
                                }

                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                } else {
                                    mediaPlayer.start();
                                }
                                Toast.makeText(context, "Audio Download Completed!", Toast.LENGTH_SHORT).show();
                            } else if (TransferState.FAILED == state) {
                                Toast.makeText(context, "Download Failed!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Progress updates are received but not shown.
                        @Override
                        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        }

                        @Override
                        public void onError(int i, Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
        }
    }
}
