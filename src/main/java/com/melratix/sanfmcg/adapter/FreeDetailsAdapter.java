/*
 * Shows the free items of an order, one row per OrderItemModel, with a product name and the free
 * quantity as a whole number. When the free product name is empty, the item's own name is shown
 * instead. Any exception while binding is caught and ignored, leaving the row with whatever text
 * it had before.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderItemModel;

import java.util.List;

public class FreeDetailsAdapter extends RecyclerView.Adapter<FreeDetailsAdapter.MyViewHolder> {

    Context context;
    List<OrderItemModel> mDate;
    String flag = "";

    public FreeDetailsAdapter(Context context, List<OrderItemModel> mDate) {
        this.context = context;
        this.mDate = mDate;
    }

    @NonNull
    @Override
    public FreeDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params on the XML root are not applied and
        // RecyclerView supplies default ones.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_freedetails_view, null, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeDetailsAdapter.MyViewHolder holder,
                                 int position) {

        try {

            OrderItemModel model = mDate.get(position);

            // If getFreeProductname returns null, the isEmpty call throws, the catch below absorbs
            // it, and both text updates are skipped.
            if (!model.getFreeProductname().isEmpty()) {
                holder.productname.setText(model.getFreeProductname());
            } else {
                holder.productname.setText(model.getName());
            }

            // The (int) cast drops any fractional part, so 2.9 shows as "2". The empty-string
            // prefix turns the number into text.
            holder.tv_qty.setText("" + (int) model.getFree());


        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return mDate.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productname;
        TextView tv_qty;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            productname = itemView.findViewById(R.id.tv_product_name);


            tv_qty = itemView.findViewById(R.id.tv_qty);


        }
    }

}
