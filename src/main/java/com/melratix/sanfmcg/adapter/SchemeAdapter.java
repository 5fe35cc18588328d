/*
 * Shows CategoryModel.Scheme items in one of two modes fixed by the constructor. Scheme rows show
 * free quantity, discount and scheme threshold texts, while payment-type rows show the package
 * value and report clicks. The type field, not viewType, picks the layout in onCreateViewHolder
 * and the cast and binding in onBindViewHolder. Every row in one adapter therefore uses the same
 * holder class.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnVanLedgeClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class SchemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int type;
    /**
     * type is set once by whichever constructor is called and decides the mode for every row.
     */
    private static final int SCHEME_LIST = 1, PAYMENT_TYPE_LIST = 2;
    private static final String TAG = SchemeAdapter.class.getSimpleName();
    private List<CategoryModel.Scheme> selectionItemList;
    OnVanLedgeClickListener onPaymentTypeListener;

    /**
     * Scheme mode takes no listener, and its rows get no click handling.
     */
    public SchemeAdapter(List<CategoryModel.Scheme> selectionItemList, Context context) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.type = SCHEME_LIST;
    }

    /**
     * Payment-type mode needs the listener, because each row's click calls it.
     */
    public SchemeAdapter(List<CategoryModel.Scheme> objects, Context context, OnVanLedgeClickListener onPaymentTypeListener) {
        this.context = context;
        this.selectionItemList = objects;
        this.onPaymentTypeListener = onPaymentTypeListener;
        this.type = PAYMENT_TYPE_LIST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (type == SCHEME_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheme, parent, false);
            SchemeViewHolder svh = new SchemeViewHolder(view);
            return svh;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_type, parent, false);
            PaymentTypeViewHolder svh = new PaymentTypeViewHolder(view);
            return svh;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        CategoryModel.Scheme scheme = selectionItemList.get(pos);
        if (type == SCHEME_LIST) {
            SchemeViewHolder schemeViewHolder = (SchemeViewHolder) holder;
            String free = "";
            // Example: with fq 2 and an offered product code that differs from the product's own
            // code, the text is "Free : 2" plus a space and the offered product name; when the
            // codes match, it is just "Free : 2".
            free = "Free : " + scheme.getFq();
            if (!scheme.getOffProd().equals(scheme.getPCode())) {
                free = free + " " + scheme.getOffProdNm();
            }
            schemeViewHolder.tv_free.setText(free);
            // Only the exact type "%" is shown as a percent, as in "Discount : 5 %"; any other
            // type puts the currency symbol after the amount.
            if (scheme.getDiscountType().equals("%")) {
                schemeViewHolder.tv_discount.setText("Discount : " + scheme.getDisc() + " " + scheme.getDiscountType());
            } else {
                schemeViewHolder.tv_discount.setText("Discount : " + scheme.getDisc() + " " + Constant.CURRENCY_SYMBOL);
            }
            // Type "V" is shown as a value with the currency symbol; any other type is shown as a
            // quantity, as in "Scheme : 10 Qty".
            if (scheme.getSchemeType().equals("V")) {
                schemeViewHolder.tv_scheme.setText("Scheme : " + scheme.getScheme() + " " + Constant.CURRENCY_SYMBOL);
            } else {
                schemeViewHolder.tv_scheme.setText("Scheme : " + scheme.getScheme() + " Qty");
            }
        } else {
            PaymentTypeViewHolder paymentTypeViewHolder = (PaymentTypeViewHolder) holder;
            paymentTypeViewHolder.tv_payment_type.setText(scheme.getPkg());
            paymentTypeViewHolder.cv_payment_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the listener gets the row's current
                    // index.
                    onPaymentTypeListener.onVanLedgeClick(paymentTypeViewHolder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }

    public void updateData(List<CategoryModel.Scheme> list) {
        // Keeps the given list reference rather than a copy, then redraws every row.
        this.selectionItemList = list;
        notifyDataSetChanged();
    }

    class SchemeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_scheme, tv_free, tv_discount;

        SchemeViewHolder(View itemView) {
            super(itemView);
            tv_scheme = itemView.findViewById(R.id.tv_scheme);
            tv_free = itemView.findViewById(R.id.tv_free);
            tv_discount = itemView.findViewById(R.id.tv_discount);
        }
    }

    class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_payment_type;
        CardView cv_payment_type;

        PaymentTypeViewHolder(View itemView) {
            super(itemView);
            cv_payment_type = itemView.findViewById(R.id.cv_payment_type);
            tv_payment_type = itemView.findViewById(R.id.tv_payment_type);
        }
    }
}
