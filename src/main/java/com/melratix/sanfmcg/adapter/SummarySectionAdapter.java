/*
 * Builds one section of a sectioned RecyclerView that lists order summary lines from
 * OrderItemModel entries and ends with a totals footer. Item rows use item_summary_container, the
 * footer uses item_summary_footer, and header binding hides its llroot view. The totals arrive as
 * strings and are parsed only when the footer is bound, while liters_need decides whether the
 * per-line and total liters views appear.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class SummarySectionAdapter extends Section {
    private static final String TAG = "SummarySectionAdapter";
    private Context context;
    private List<OrderItemModel> data;
    private String totalQty,totalFree;
    private String totalLiters;
     String liters_need;
     String Totalvalue;
    /**
     * Compared with the text of Constant.DIVISION_CODE; when that text equals this value or "106",
     * rows show getClValue in the free column instead of getFree.
     */
    String divOfSNJ ="106,";



    /**
     * Totals are stored unparsed; totalQty, totalFree and totalLiters must later parse as doubles
     * and liters_need must be non-null, or binding throws.
     */
    public SummarySectionAdapter(List<OrderItemModel> summaryDetailsList, String totalQty, String totalFree, String totalLiters, String liters_need,String TotalNetAmt ,Context context) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_summary_container)
                .footerResourceId(R.layout.item_summary_footer)
                .build());

        this.context = context;
        this.data = summaryDetailsList;
        this.totalQty = totalQty;
        this.totalLiters =totalLiters;
        this.totalFree = totalFree;
        this.liters_need = liters_need;
        this.Totalvalue =TotalNetAmt;

    }



    @Override
    public int getContentItemsTotal() {
        return data.size(); // number of items of this section
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // return a custom instance of ViewHolder for the items of this section
        return new SectionListViewHolder(view);
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OrderItemModel orderItemModel = data.get(position);

        // The cast holds because getItemViewHolder returns a SectionListViewHolder for every item
        // row.
        SectionListViewHolder itemHolder = (SectionListViewHolder) holder;

            if(String.valueOf(Constant.DIVISION_CODE).equals(divOfSNJ) || String.valueOf(Constant.DIVISION_CODE).equals("106")) {
                itemHolder.tv_product_free.setText(""+Constant.roundTwoDecimals2((orderItemModel.getClValue())));
            }else {
                itemHolder.tv_product_free.setText(""+Constant.roundTwoDecimals2((orderItemModel.getFree())));
            }

        // A non-empty name gets a one-based number, e.g. position 0 and name "Soap" give "1.
        // Soap"; an empty name gets no number and leaves a blank label.
        String index = orderItemModel.getName().equalsIgnoreCase("")?"":(position + 1)+". ";
        itemHolder.tv_product_name.setText(index + orderItemModel.getName());
        itemHolder.tv_product_qty.setText(""+Constant.roundTwoDecimals2(orderItemModel.getQty()));
        itemHolder.tv_product_liters.setText("" + Constant.getTwoDecimalValue(orderItemModel.getLiters()));
        // Liters are hidden first and shown only when liters_need is "1", so a reused holder never
        // keeps an earlier row's visibility.
        itemHolder.tv_product_liters.setVisibility(View.GONE);
        if (liters_need.equals("1") )
            itemHolder.tv_product_liters.setVisibility(View.VISIBLE);
    }



    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // The header's root layout is hidden, so the section shows no header content.
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.llroot.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerHolder = (FooterViewHolder) holder;

        // Quantity and free totals are parsed and rounded through roundTwoDecimals2 and liters
        // through getTwoDecimalValue; the net total is shown as given after the currency symbol
        // and a space, e.g. "250.5" appears after the symbol unchanged.
        footerHolder.totalQty.setText(Constant.roundTwoDecimals2(Double.parseDouble(totalQty)));
        footerHolder.totalFree.setText(Constant.roundTwoDecimals2(Double.parseDouble(totalFree)));
        footerHolder.totalValue.setText(Constant.CURRENCY_SYMBOL+" "+Totalvalue);
        footerHolder.tv_total_liters.setText(Constant.getTwoDecimalValue(Double.parseDouble(totalLiters)));
        // The same hide-then-show order as the item rows, keyed on liters_need being "1".
        footerHolder.tv_total_liters.setVisibility(View.GONE);
        if (liters_need.equals("1") )
            footerHolder.tv_total_liters.setVisibility(View.VISIBLE);


    }

    /**
     * The ViewHolder for a product row of the summary
     */
    static class SectionListViewHolder extends RecyclerView.ViewHolder{


        TextView tv_product_qty,tv_product_free,tv_product_liters, tv_product_name;



        SectionListViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_product_qty = itemView.findViewById(R.id.tv_product_qty);
            tv_product_free = itemView.findViewById(R.id.tv_product_free);
            tv_product_liters = itemView.findViewById(R.id.tv_product_liters);

        }
    }

    /**
     * The ViewHolder for the header of the summary
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tv_retailer_name,total_net_amount, tv_route;
        LinearLayout llroot;

        HeaderViewHolder(@NonNull View itemView) {

            super(itemView);
            total_net_amount= itemView.findViewById(R.id.total_net_amount);
            llroot=itemView.findViewById(R.id.ll_root1);
        }
    }

    /**
     * The ViewHolder for the totals footer of the summary
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView totalQty,totalFree,totalValue,tv_total_liters;

        FooterViewHolder(@NonNull View itemView) {

            super(itemView);
            totalQty = itemView.findViewById(R.id.tv_total_qty);
            totalFree = itemView.findViewById(R.id.tv_total_free);
            tv_total_liters = itemView.findViewById(R.id.tv_total_liters);
            totalValue = itemView.findViewById(R.id.tv_total_value);

        }
    }
}
