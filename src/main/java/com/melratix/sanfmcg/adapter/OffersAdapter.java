/*
 * Renders a JSONArray of offer records directly, with no model class. Each row reads its fields by
 * key with opt calls, so a missing key shows as empty text rather than throwing. Images are loaded
 * by Glide from ApiClient.BASE_PRODUCT_IMG joined with the file name, with a placeholder shown
 * while loading or when there is no image. A tap passes the bound JSONObject back to the listener.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.onListItemClick;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The new-launch offer strip of the home screen: one page per record of get/productNewLaunch
 * (Product_Name, Product_Description, Product_Image under the product image folder); a tap gives
 * the record to the listener.
 */
public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {

    JSONArray offers;
    Context context;
    onListItemClick itemClick;

    public OffersAdapter(JSONArray offers, Context context, onListItemClick itemClick) {
        this.offers = offers;
        this.context = context;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject offer = offers.optJSONObject(position);
        holder.tv_offer_name.setText(offer.optString("Product_Name"));
        holder.tv_offer_desc.setText(offer.optString("Product_Description"));
        String image = offer.optString("Product_Image");
        // optString gives the text "null" for a JSON null value, so both that and an empty string
        // count as no image.
        if (!image.isEmpty() && !image.equals("null")) {
            Glide.with(holder.iv_offer_img)
                    .load(ApiClient.BASE_PRODUCT_IMG + image)
                    .placeholder(R.drawable.product_place_holder)
                    .into(holder.iv_offer_img);
        } else {
            // Set explicitly because the holder may be recycled from a row that showed a loaded
            // image.
            holder.iv_offer_img.setImageResource(R.drawable.product_place_holder);
        }
        // The lambda captures this row's JSONObject, so the listener gets the whole record, not
        // just its position.
        holder.itemView.setOnClickListener(view -> itemClick.onItemClick(offer));
    }

    @Override
    public int getItemCount() {
        // One row per array entry.
        return offers.length();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_offer_img;
        TextView tv_offer_name, tv_offer_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_offer_img = itemView.findViewById(R.id.iv_offer_img);
            tv_offer_name = itemView.findViewById(R.id.tv_offer_name);
            tv_offer_desc = itemView.findViewById(R.id.tv_offer_desc);
        }
    }
}
