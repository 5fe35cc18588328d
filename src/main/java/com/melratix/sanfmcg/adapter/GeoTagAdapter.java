/*
 * Lists stores with name, address and a location icon, tinted by whether the store has a latitude.
 * Taps are reported to an OnClickListener with the item and its position. filterList swaps in a
 * new list, such as a search result, and getData returns whichever list is current, so positions
 * reported on tap refer to the list now shown. setIsGeoTag turns the missing-location tint on or
 * off.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.SelectionModel;

import java.util.ArrayList;

public class GeoTagAdapter extends RecyclerView.Adapter<GeoTagAdapter.GeoTagViewHolder> {
    private static final String TAG = "GeoTagAdapter";

    private ArrayList<SelectionModel> selectionModel;
    private Context context;
    private OnClickListener onSelectionListener;
    /**
     * A nonzero value (default 1) turns on the missing-location highlight; 0 gives every row the
     * same tint whatever its coordinates.
     */
    private int isGeoTag = 1;

    public GeoTagAdapter(ArrayList<SelectionModel> selectionModel,
                         Context context,
                         OnClickListener onSelectionListener) {
        this.context = context;
        this.selectionModel = selectionModel;
        this.onSelectionListener = onSelectionListener;
    }

    public void setIsGeoTag(int isGeoTag) {
        this.isGeoTag = isGeoTag;
    }

    @NonNull
    @Override
    public GeoTagViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_geo_tagg, viewGroup, false);
        return new GeoTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GeoTagViewHolder holder, int position) {
        SelectionModel geoTagModel = selectionModel.get(position);

        holder.tv_store_name.setText(geoTagModel.getName());
        holder.tv_address.setText(geoTagModel.getAddr());

        // A row gets the header-line tint only when the flag is nonzero and the latitude is null
        // or empty; every other case gets the normal text tint. Examples: flag 1 with latitude ""
        // gets the header-line color, flag 1 with latitude "12.9" gets the text color, and flag 0
        // always gets the text color. Only latitude is checked.
        if (isGeoTag != 0 && (selectionModel.get(holder.getAbsoluteAdapterPosition()).getLat() == null
                || selectionModel.get(holder.getAbsoluteAdapterPosition()).getLat().equals(""))) {

            // Both branches load, wrap and tint the drawable on every bind, so a recycled row
            // never keeps the previous row's color.
            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context,
                    R.drawable.icon_geo_tag));
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.call_preview_header_line));
            holder.iv_loc.setImageDrawable(drawable);
        } else {

            Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context,
                    R.drawable.icon_geo_tag));
            DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.call_preview_text2));
            holder.iv_loc.setImageDrawable(drawable);
        }


        holder.cl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item passed is the one captured at bind time, while the position is read at
                // tap time through getAbsoluteAdapterPosition.
                onSelectionListener.onClickItem(geoTagModel, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return selectionModel.size();
    }

    /**
     * Returns the list reference the adapter is showing, which after filterList is the filtered
     * list, not the one passed to the constructor.
     */
    public ArrayList<SelectionModel> getData() {
        return selectionModel;
    }

    /**
     * Replaces the list reference, not its contents, and rebinds every row. The constructor's list
     * is not kept, so showing it again means passing it back into filterList.
     */
    public void filterList(ArrayList<SelectionModel> list) {
        this.selectionModel = list;
        // Inform the Adapter
        // about the changes
        notifyDataSetChanged();
    }

    class GeoTagViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout cl_root;
        TextView tv_store_name, tv_address;
        ImageView iv_loc;

        GeoTagViewHolder(View itemView) {
            super(itemView);

            cl_root = itemView.findViewById(R.id.cl_root);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            iv_loc = itemView.findViewById(R.id.iv_loc);
            tv_address = itemView.findViewById(R.id.tv_address);
        }

    }

}
