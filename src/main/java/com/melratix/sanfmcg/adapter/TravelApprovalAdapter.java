/*
 * Shows travel claims for approval, one row each, and works out the claim amount from odometer
 * readings. When a row's show_km is anything other than "0", the row shows start and end readings
 * with their photos loaded from the image base URL, derives total, claimable and amount values,
 * and lets each photo open full-screen; otherwise those views are hidden in favour of a
 * placeholder image. The Approve and Reject buttons pass the formatted amount, the fare currently
 * shown and the row's ukey to the TravelApproval callback supplied by the caller.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.model.TravelApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TravelApprovalAdapter extends RecyclerView.Adapter<TravelApprovalAdapter.TravelViewHolder> {
    Context context;
    ArrayList<TravelApprovalModel> travel_mode_list;
    OnKMDialogListener.TravelApproval travelApproval;
    /**
     * Formats with exactly two decimals, so 50.5 shows as 50.50 and 160 as 160.00; the decimal
     * separator follows the default locale.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * The list is held by reference, and the callback receives every approve and reject click from
     * all rows.
     */
    public TravelApprovalAdapter(Context context, ArrayList<TravelApprovalModel> travel_mode_list, OnKMDialogListener.TravelApproval travelApproval) {
        this.context = context;
        this.travel_mode_list = travel_mode_list;
        this.travelApproval = travelApproval;
    }

    @Override
    public TravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_screen, parent, false);

        return new TravelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TravelViewHolder holder, int position) {
        // Stays 0 when the km section is hidden, so in that case the callbacks receive "0.00" as
        // the amount.
        double total_amount = 0;

        holder.date.setText(travel_mode_list.get(position).getDate());
        holder.travel_mode.setText(travel_mode_list.get(position).getTravel_mode());
        holder.from_place.setText(travel_mode_list.get(position).getFrom_place());
        holder.to_place.setText(travel_mode_list.get(position).getTo_place());

        // show_km is compared as text, so only the exact string "0" hides the km section; a null
        // show_km would throw here.
        if(!travel_mode_list.get(position).getShow_km().equals("0")){
            holder.ll_srt_end_need.setVisibility(View.VISIBLE);
            holder.line_view.setVisibility(View.VISIBLE);
            holder.srt_end_show_img.setVisibility(View.GONE);

            holder.srt_km.setText(travel_mode_list.get(position).getSrt_km());
            holder.end_km.setText(travel_mode_list.get(position).getEnd_km());

            String srt_img = travel_mode_list.get(position).getSrt_img();
            // Glide is bound to the application rather than to a screen, so the load is not tied
            // to an activity lifecycle; the URL is the image base plus the stored file name, and
            // both the source and the decoded image are cached on disk.
            Glide.with(SanSalesApplication.getApplication())
                    .load(ApiClient.BASE_IMG+srt_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions())
                    .into(holder.srt_img);


            String end_img = travel_mode_list.get(position).getEnd_img();
            Glide.with(SanSalesApplication.getApplication())
                    .load(ApiClient.BASE_IMG+end_img)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions())
                    .into(holder.end_img);

            // The preview reuses the drawable already in the thumbnail, so it shows whatever Glide
            // has loaded so far without a second request. This start-photo dialog is not
            // cancelable, so only the Close button dismisses it.
            holder.srt_img.setOnClickListener(v0->{
                final Dialog marked_customer_dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                marked_customer_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                marked_customer_dialog.setCancelable(false);

                marked_customer_dialog.setContentView(R.layout.image_preview);

                Button btnClose = marked_customer_dialog.findViewById(R.id.btnIvClose);
                ImageView iv_preview = marked_customer_dialog.findViewById(R.id.iv_preview_image);
                iv_preview.setBackgroundDrawable(holder.srt_img.getDrawable());

                btnClose.setOnClickListener(v1 ->
                        marked_customer_dialog.dismiss());

                marked_customer_dialog.show();
            });
            holder.end_img.setOnClickListener(v0->{
                final Dialog marked_customer_dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                marked_customer_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Unlike the start-photo preview, this dialog can also be closed with the Back
                // button or a touch outside it.
                marked_customer_dialog.setCancelable(true);

                marked_customer_dialog.setContentView(R.layout.image_preview);

                Button btnClose = marked_customer_dialog.findViewById(R.id.btnIvClose);
                ImageView iv_preview = marked_customer_dialog.findViewById(R.id.iv_preview_image);
                iv_preview.setBackgroundDrawable(holder.end_img.getDrawable());

                btnClose.setOnClickListener(v1 ->
                        marked_customer_dialog.dismiss());

                marked_customer_dialog.show();
            });

            // Readings arrive as strings and must parse as numbers, or parseDouble throws.
            // Example: start 100, end 150.5, personal 10.5 and fare 4 give total 50.50, claimable
            // 40.00 and amount 160.00.
            double totalKM = Double.parseDouble(travel_mode_list.get(position).getEnd_km()) -
                    Double.parseDouble(travel_mode_list.get(position).getSrt_km());
            holder.total_km.setText(decimalFormat.format(totalKM));

            holder.personal_km.setText(travel_mode_list.get(position).getPersonal_km());
            double claimable_KM = totalKM - (Double.parseDouble(travel_mode_list.get(position).getPersonal_km()));

            holder.claim_km.setText(decimalFormat.format(claimable_KM));

            holder.per_km_fare.setText(travel_mode_list.get(position).getFare());
            // The fare is multiplied with the unrounded claimable km; rounding happens only when
            // the result is formatted.
            total_amount = claimable_KM * Double.parseDouble(travel_mode_list.get(position).getFare());
            holder.tot_amount.setText(Constant.CURRENCY_SYMBOL + decimalFormat.format(total_amount));
        }
        else {
            // In rows without readings the placeholder image takes the place of the km block and
            // its divider line.
            holder.ll_srt_end_need.setVisibility(View.GONE);
            holder.line_view.setVisibility(View.GONE);
            holder.srt_end_show_img.setVisibility(View.VISIBLE);
        }

        // amt and ukey are captured once per bind, while km_fare is read from the fare view at the
        // moment of the click.
        String amt = decimalFormat.format(total_amount);
        String ukey = travel_mode_list.get(position).getUkey();
        holder.reject.setOnClickListener(v->{
            String km_fare = String.valueOf(holder.per_km_fare.getText());
            // Reject and approve send the same three values; only the callback method that
            // receives them differs.
            travelApproval.OnRejectClick(amt,km_fare,ukey);
        });

        holder.approve.setOnClickListener(v->{
            String km_fare = String.valueOf(holder.per_km_fare.getText());
            travelApproval.OnApproveClick(amt,km_fare,ukey);
        });

    }


    @Override
    public int getItemCount() {
        return travel_mode_list.size();
    }

    /**
     * Each view is looked up once when the row layout is inflated, so binding only sets values and
     * listeners.
     */
    public class TravelViewHolder extends RecyclerView.ViewHolder {
        TextView date, travel_mode, from_place, to_place, srt_km, end_km, total_km, per_km_fare;
        LinearLayout ll_showKm, ll_srt_end_need;
        ImageView srt_img, end_img, srt_end_show_img;
        Button reject, approve;
        EditText personal_km;
        TextView claim_km, tot_amount;
        View line_view;

        public TravelViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            travel_mode = itemView.findViewById(R.id.travel_mode);
            from_place = itemView.findViewById(R.id.from_place);
            to_place = itemView.findViewById(R.id.to_place);
            srt_km = itemView.findViewById(R.id.srt_km);
            end_km = itemView.findViewById(R.id.end_km);
            ll_showKm = itemView.findViewById(R.id.ll_showkm);
            srt_img = itemView.findViewById(R.id.srt_img);
            end_img = itemView.findViewById(R.id.end_img);
            reject = itemView.findViewById(R.id.reject_btn);
            approve = itemView.findViewById(R.id.approve_btn);
            total_km = itemView.findViewById(R.id.total_km);
            personal_km = itemView.findViewById(R.id.personal_km);
            claim_km = itemView.findViewById(R.id.claimable_km);
            per_km_fare = itemView.findViewById(R.id.fare_km);
            tot_amount = itemView.findViewById(R.id.total_amount);
            ll_srt_end_need = itemView.findViewById(R.id.srt_end_need);
            srt_end_show_img = itemView.findViewById(R.id.from_to_img_view);
            line_view = itemView.findViewById(R.id.line_view);
        }
    }
}
