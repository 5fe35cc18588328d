/*
 * Shows POP materials as orderable rows where the user types a quantity, with plus and minus
 * buttons and a name filter. Each holder gets one TextWatcherQty when it is created, and
 * onBindViewHolder points that watcher at the holder. A text change is checked against stock when
 * merchantFromSec is 0. It is then written to the row's model with setQty, copied into
 * orgCategoryList and reported to the OnPopClickListener with code 22. The minus button lowers the
 * quantity and reports 19, while the plus button only reports 20. poplModelList holds the shown
 * rows, and orgCategoryList holds the copy made by filterList that the filter searches.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnPopClickListener;
import com.melratix.sanfmcg.model.PopMaterialModel;

import java.util.ArrayList;
import java.util.List;

public class POpMaterialAdapter extends RecyclerView.Adapter<POpMaterialAdapter.MyViewHolder> {
    Context context;
    List<PopMaterialModel> poplModelList = new ArrayList<>();
    private OnClosingStockListener onClosingStockListener;
    /**
     * Action code the select-quantity button passes to the listener.
     */
    public static final int QTY_VALUE = 8;
    public static final int UOM = 9;
    OnPopClickListener onClickProductListener;
    private List<PopMaterialModel> orgCategoryList = new ArrayList<>();
    /**
     * 1 selects substring matching in the filter; any other value selects prefix matching.
     */
    int filterType = 1;
    /**
     * Controls stock handling. 1 hides the stock line and skips the stock check, 0 shows the line
     * and enforces the check, and any other value shows the line but skips the check.
     */
    int merchantFromSec=0;

    public POpMaterialAdapter(List<PopMaterialModel> poplModelList, Context context,
                              OnPopClickListener onClickProductListener) {
        this.context = context;
        this.poplModelList = poplModelList;
        this.onClickProductListener = onClickProductListener;
    }

    public void setPoplModelList(List<PopMaterialModel> poplModelList) {
        this.poplModelList = poplModelList;
    }

    public void setMerchantFromSec(int merchantFromSec)
    {
        this.merchantFromSec = merchantFromSec;
    }
    public OnClosingStockListener getOnClosingStockListener() {
        return onClosingStockListener;
    }

    /**
     * Takes effect on the next filter call; the rows already shown are not refiltered.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setOnClosingStockListener(OnClosingStockListener onClosingStockListener) {
        this.onClosingStockListener = onClosingStockListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pop_material, parent, false);

        // The watcher is made once per holder and attached in the holder's constructor, so a
        // recycled row keeps a single watcher instead of gaining one per bind.
        return new MyViewHolder(view, new TextWatcherQty());
    }

    @Override
    public void onBindViewHolder(@NonNull POpMaterialAdapter.MyViewHolder holder, int position) {
        PopMaterialModel popMaterialModel = poplModelList.get(position);
        // These views are hidden on every bind, so a recycled row never shows them.
        holder.ll_discount_root.setVisibility(View.GONE);
        holder.ll_tax_root.setVisibility(View.GONE);
        holder.ib_select_quantity.setVisibility(View.GONE);

        // Must run before the setText below, because setText fires the watcher at once and the
        // watcher must already point at this holder. As a result, binding a row also runs the
        // watcher, which re-checks the shown quantity and reports code 22.
        holder.twQty.bindPosition(position, holder);
        holder.tv_product_name.setText(popMaterialModel.getPOP_Name());
        holder.tv_qty_pack.setText(popMaterialModel.getPOP_UOM());
        holder.tv_quantity_value.setText(popMaterialModel.getQty() + "");
        holder.ll_quantity_calc.setVisibility(View.GONE);
        if (merchantFromSec==1){
            holder.tv_stock_order.setVisibility(View.GONE);
        }else{
            holder.tv_stock_order.setVisibility(View.VISIBLE);
            holder.tv_stock_order.setText("Stock in Piece: "+popMaterialModel.getStockQty());
        }
        // A quantity of zero or less shows as an empty box, and the watcher then reads the empty
        // text as 0.
        if (popMaterialModel.getQty() > 0) {
            holder.et_qty_value.setText(popMaterialModel.getQty() + "");
        } else {
            holder.et_qty_value.setText("");
        }

        // Plus leaves the quantity untouched and only reports the row with code 20.
        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PopMaterialModel popMaterialModel1 = poplModelList.get(holder.getAbsoluteAdapterPosition());
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            popMaterialModel1, 0, popMaterialModel1.getCurrentItemPosition(), 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final PopMaterialModel popMaterialModel1 = poplModelList.get(holder.getAbsoluteAdapterPosition());
                    // Lowers the bound model's quantity by one with a floor of 0, e.g. 3 becomes
                    // 2, and 0 stays 0 because max(-1, 0) is 0.
                    popMaterialModel.setQty(Math.max(popMaterialModel.getQty() - 1, 0));
                    // Setting the text runs the watcher synchronously, so the new value is checked
                    // and reported with code 22 before the 19 below. Here 0 shows as "0", not
                    // blank.
                    holder.et_qty_value.setText(popMaterialModel.getQty() + "");
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            popMaterialModel1, 0, popMaterialModel1.getCurrentItemPosition(), 19);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.ib_select_quantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row with QTY_VALUE (8); the button is hidden in every bind above.
                PopMaterialModel popMaterialModel = poplModelList.get(holder.getAbsoluteAdapterPosition());
                onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                        popMaterialModel, 0, popMaterialModel.getCurrentItemPosition(), QTY_VALUE);
            }
        });
    }

    public class TextWatcherQty implements TextWatcher {
        private int position;
        MyViewHolder holder;

        private void bindPosition(int position, MyViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any exception in this method is printed and the edit is dropped, including a row
            // lookup for a holder that is not attached.
            try {
                SanSalesApplication.printUsrLog("PopmaterialAdapter","edit text adapter");
                PopMaterialModel popMaterialModel1 = poplModelList.get(holder.getAdapterPosition());
                int value = 0;
                try {
                    // Empty or non-numeric text counts as 0: "" and "abc" both give 0, while "4"
                    // gives 4.
                    if (!s.toString().equals(""))
                        value = Integer.parseInt(s.toString());

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Example: with stock 5, typing 7 fails, shows the minimum-quantity toast and
                // clears the box. The clearing runs this watcher again with "", which gives 0 and
                // passes since 0 <= 5, so 0 is stored and reported with code 22. With stock 0, the
                // no-stock toast shows instead.
                if(merchantFromSec==0 && !isValidlist(value,popMaterialModel1.getStockQty())){
                    if(popMaterialModel1.getStockQty()==0){
                        Toast.makeText(context, "No stock for this product", Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(context, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                    holder.et_qty_value.setText("");
                }
                else{
                    // Only a value that passed the check, or skipped it, reaches the model; a
                    // rejected value never does.
                    popMaterialModel1.setQty(value);
                    holder.tv_quantity_value.setText(String.valueOf(value));

                    // Puts the same model into every orgCategoryList entry with its POP_Code, so
                    // getProductList returns the new quantity even for rows the filter hides.
                    for (int i = 0; i < orgCategoryList.size(); i++) {

                        if (orgCategoryList.get(i).getPOP_Code().equals(popMaterialModel1.getPOP_Code())) {
                            orgCategoryList.set(i, popMaterialModel1);
                        }

                    }
                    // Re-reads the row by absolute position for the report, which always uses code
                    // 22.
                    PopMaterialModel popMaterialModel = poplModelList.get(holder.getAbsoluteAdapterPosition());
                    onClickProductListener.onClickProduct(holder.getAdapterPosition(),
                            popMaterialModel, 0, popMaterialModel.getCurrentItemPosition(), 22);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return poplModelList.size();
    }

    public Filter getFilter() {
        return filterProducts;
    }

    private final Filter filterProducts = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // An empty query restores the full list.
            if (constraint.length() == 0) {
                results.count = orgCategoryList.size();
                results.values = orgCategoryList;
            } else {
                // Matching ignores case: "ban" finds "Top Banner" when filterType is 1, but any
                // other value needs a name that starts with "ban".
                String keyword = constraint.toString().toLowerCase();
                List<PopMaterialModel> setList = new ArrayList<>();

                for (PopMaterialModel PopMaterialModel : orgCategoryList) {
                    if (filterType == 1) {
                        if (PopMaterialModel.getPOP_Name().toLowerCase().contains(keyword)) setList.add(PopMaterialModel);
                    } else {
                        if (PopMaterialModel.getPOP_Name().toLowerCase().startsWith(keyword)) setList.add(PopMaterialModel);
                    }
                }
                results.count = setList.size();
                results.values = setList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android runs this on the main thread. The shown list is cleared and refilled in
            // place, so the caller's list object changes too.
            poplModelList.clear();
            poplModelList.addAll((ArrayList<PopMaterialModel>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Shown rows use the caller's list, while the filter source is a new list holding the same
     * model objects, so quantity changes made through either list are seen in both.
     */
    public void filterList(ArrayList<PopMaterialModel> filterdNames) {
        this.poplModelList = filterdNames;
        orgCategoryList = new ArrayList<>(filterdNames);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product_name, tv_product_price, tv_quantity_value,tv_qty_pack;
        EditText et_qty_value;
        ImageView iv_product_img;
        LinearLayout ll_discount_root, ll_tax_root, ll_root_cl,ll_discount_amt,ll_free;
        LinearLayout ll_quantity_calc,ll_discount;
        EditText et_cl_option;
        TextView tv_dis_percent, tv_dis_amt_value, tv_tax_percent, tv_tax_amt_value, tv_total_amt, tv_unity_qty,tv_stock_order,tv_free_value;
        ImageButton ib_decrease, ib_increase, ib_select_quantity, ib_edit_price, ib_scheme_view;
        POpMaterialAdapter.TextWatcherQty twQty;
        public MyViewHolder(View itemView, POpMaterialAdapter.TextWatcherQty twQty) {
            super(itemView);
            this.tv_product_name = itemView.findViewById(R.id.tv_product_name);
            this.et_qty_value = itemView.findViewById(R.id.tv_qty_value);
            this.ll_free = itemView.findViewById(R.id.ll_free);
            this.tv_free_value = itemView.findViewById(R.id.tv_free_value);
            this.tv_product_price = itemView.findViewById(R.id.tv_product_price);
            this.tv_quantity_value = itemView.findViewById(R.id.tv_quantity_value);
            this.tv_total_amt = itemView.findViewById(R.id.tv_total_amt);
            this.tv_qty_pack=itemView.findViewById(R.id.tv_qty_pack);

            this.ib_edit_price = itemView.findViewById(R.id.ib_edit_price);
            this.tv_unity_qty = itemView.findViewById(R.id.tv_unity_qty);
            this.ll_discount_root = itemView.findViewById(R.id.ll_discount_root);
            this.tv_dis_percent = itemView.findViewById(R.id.tv_dis_value);
            this.tv_dis_amt_value = itemView.findViewById(R.id.tv_dis_amt_value);

            this.ll_tax_root = itemView.findViewById(R.id.ll_tax_root);
            this.tv_tax_percent = itemView.findViewById(R.id.tv_tax_value);
            this.tv_tax_amt_value = itemView.findViewById(R.id.tv_tax_amt_value);

            this.ll_root_cl = itemView.findViewById(R.id.ll_root_cl);
            this.et_cl_option = itemView.findViewById(R.id.et_cl_option);
            this.iv_product_img = itemView.findViewById(R.id.iv_product_img);
            this.ll_discount = itemView.findViewById(R.id.ll_discount);
            this.ll_discount_amt = itemView.findViewById(R.id.ll_discount_amt);
            this.tv_stock_order=itemView.findViewById(R.id.tv_stock_order);
            this.ib_scheme_view = itemView.findViewById(R.id.ib_scheme_view);
            this.ib_decrease = itemView.findViewById(R.id.ib_decrease);
            this.ib_increase = itemView.findViewById(R.id.ib_increase);
            this.ib_select_quantity = itemView.findViewById(R.id.ib_select_quantity);
            this.ll_quantity_calc = itemView.findViewById(R.id.ll_quantity_calc);

            this.twQty = twQty;
            et_qty_value.addTextChangedListener(twQty);
        }
    }

    /**
     * Replaces items by POP_Code in both lists and then redraws everything; if no entry matches,
     * nothing changes and nothing is added.
     */
    public void updateCurrentObject(PopMaterialModel model) {
        for (int i = 0; i < orgCategoryList.size(); i++) {

            if (orgCategoryList.get(i).getPOP_Code().equals(model.getPOP_Code())) {
                orgCategoryList.set(i, model);
            }

        }

        for (int i = 0; i < poplModelList.size(); i++) {

            if (poplModelList.get(i).getPOP_Code().equals(model.getPOP_Code())) {
                poplModelList.set(i, model);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live full list, not a copy, including rows the filter hides.
     */
    public List<PopMaterialModel> getProductList() {
        return orgCategoryList;
    }

    // Entered quantity must not exceed the available stock
    private boolean isValidlist(int v1, int v2){
        // Equal passes: 5 against stock 5 is accepted, 6 is not.
        return v1 <= v2;
    }
}
