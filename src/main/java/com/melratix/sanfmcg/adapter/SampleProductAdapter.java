/*
 * Shows sample products in a RecyclerView, each row with its name, unit, image, stock and an
 * editable quantity, and searches them by name through a Filter. A quantity changes through the
 * plus/minus buttons or by typing in the row's EditText. That field's TextWatcherQty caps the
 * value at stock, writes it to the model and reports UPDATE_TOTAL to the OnSampleProductListner.
 * The displayed list productlist and the search source orgCategoryList start as the same list, but
 * filtering and filterList replace only productlist. Each watcher keeps its row's bound position
 * and holder, which onBindViewHolder refreshes before it sets the text.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.listerner.OnSampleProductListner;
import com.melratix.sanfmcg.model.SampleProductModel;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

public class SampleProductAdapter extends RecyclerView.Adapter<SampleProductAdapter.SampleProductItemViewHolder> implements Filterable {
    private static final String TAG = SampleProductAdapter.class.getSimpleName();
    private List<SampleProductModel> productlist;
    private OnSampleProductListner onClickProductListener;

    private Context context;
    DBController dbController;

    /**
     * Codes passed as the last listener argument or used as filter modes. In this class only
     * CONTAINS, UOM and UPDATE_TOTAL are read, and any filterType other than CONTAINS, such as
     * STARTS_WIDTH, makes the search match name prefixes.
     */
    public static final int STARTS_WIDTH=2;
    public static final int CONTAINS=1;
    public static final int PRODUCT_TEMPLATE=4;
    public static final int SCHEME_VIEW=12;
    public static final int FREE_VALUE=7;
    public static final int QTY_VALUE=8;
    public static final int DISCOUNT_PERCENT=10;
    public static final int UOM=9;

    public static final int UPDATE_TOTAL = 30;

    /**
     * The filter reads this list, not productlist. It is the list given to the constructor.
     */
    private List<SampleProductModel> orgCategoryList = new ArrayList<>();
    /**
     * Defaults to substring matching; setFilterType changes the mode used by the next search.
     */
    int filterType = CONTAINS;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }


    /**
     * Filtered lists hold these same model objects, so a quantity set while a search is active is
     * still on the model after the search is cleared.
     */
    public SampleProductAdapter(ArrayList<SampleProductModel> productlist, Context context,OnSampleProductListner onClickProductListner) {
        this.context = context;
        this.productlist = productlist;
        this.orgCategoryList = productlist;
        this.onClickProductListener = onClickProductListner;
        dbController = new DBController(this.context);
    }

    @Override
    public SampleProductItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample_list, parent, false);
        // Each holder gets one watcher here, and that watcher is reused for every later bind of
        // the holder.
        TextWatcherQty qty = new TextWatcherQty();
        return new SampleProductItemViewHolder(view, qty);
    }

    @Override
    public void onBindViewHolder(SampleProductItemViewHolder holder, int position) {
        SampleProductModel sampleProductModel = productlist.get(position);
        holder.tv_product_name.setText(sampleProductModel.getProduct_name());
        holder.tv_qty_pack.setText(sampleProductModel.getProductUnit());

        // Detach the watcher while the recycled view gets its text, so binding does not count as user input
        holder.et_qty_value.removeTextChangedListener(holder.twQty);
        holder.twQty.bindPosition(position, holder);
        // getQuantity turns 0 into an empty field, so a row with no quantity shows blank rather
        // than 0.
        holder.et_qty_value.setText(getQuantity(sampleProductModel.getQty()));
        holder.et_qty_value.addTextChangedListener(holder.twQty);

        // An empty name or the literal text "null" gets the placeholder directly, which also
        // clears the image a recycled row had. Otherwise Glide loads the base URL plus the image
        // name and shows the placeholder while it loads.
        if(!sampleProductModel.getProduct_Image().isEmpty()&&!sampleProductModel.getProduct_Image().equals("null")) {
            try {
                Glide.with(holder.iv_product_img)
                        .load(ApiClient.BASE_PRODUCT_IMG + sampleProductModel.getProduct_Image())
                        .placeholder(R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_product_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder.iv_product_img.setImageResource(R.drawable.product_place_holder);
        }

        holder.tv_qty_pack.setVisibility(View.VISIBLE);
        holder.tv_qty_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so the listener gets the
                // row's current index in productlist along with code UOM.
                onClickProductListener.onClicksampleProduct(holder.getAdapterPosition(),productlist.get(holder.getAdapterPosition()),productlist.get(holder.getAdapterPosition()).getCategoryPosition()
                ,productlist.get(holder.getAdapterPosition()).getCurrentItemPosition(),UOM);
            }
        });
        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SampleProductModel
                            model = productlist.get(holder.getAbsoluteAdapterPosition());
                    // The floor is zero: 2 becomes 1 and 0 stays 0. Setting the text runs the
                    // attached watcher, which also stores the quantity and reports UPDATE_TOTAL
                    // before this handler reports code 19.
                    int value = sampleProductModel.getQty()-1;
                    sampleProductModel.setQty(Math.max(value, 0));
                    holder.et_qty_value.setText(getQuantity(sampleProductModel.getQty()));
                    onClickProductListener.onClicksampleProduct(holder.getAdapterPosition(),model, model.getCategoryPosition(), model.getCurrentItemPosition(), 19);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SampleProductModel
                            model = productlist.get(holder.getAbsoluteAdapterPosition());
                    // There is no upper bound here; the watcher run by the setText below caps the
                    // value at stock. With balance 3 and quantity 3, the model first becomes 4 and
                    // the field shows 4. The watcher then sets both back to 3 and shows the toast,
                    // and code 20 is reported last.
                    int value = sampleProductModel.getQty()+1;
                    sampleProductModel.setQty(value);
                    holder.et_qty_value.setText(getQuantity(value));
                    onClickProductListener.onClicksampleProduct(holder.getAdapterPosition(),model, model.getCategoryPosition(), model.getCurrentItemPosition(), 20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.tv_stock_order.setVisibility(View.VISIBLE);
        holder.tv_stock_order.setTypeface(null, Typeface.BOLD);
        holder.tv_stock_order.setText("InStock: " + sampleProductModel.getBalance());
        // Only a balance of exactly zero shows in red; any other value, including a negative one,
        // shows in green.
        if (sampleProductModel.getBalance() == 0) {
            holder.tv_stock_order.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.tv_stock_order.setTextColor(ContextCompat.getColor(context, R.color.green));
        }
        holder.ll_remarks.setVisibility(View.GONE);
        holder.twQty.bindPosition(position, holder);
        holder.twQty.holder=holder;

    }

    /**
     * Maps any quantity of zero or less to an empty string: 5 gives "5", while 0 and -1 give "".
     */
    private String getQuantity(int quantity) {
        if (quantity > 0) {
            return String.valueOf(quantity);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return productlist.size();
    }

    /**
     * Replaces the list reference instead of copying into it. Later publishResults calls replace
     * it again with a new list.
     */
    public void filterList(ArrayList<SampleProductModel> filteredList) {
        productlist = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return filterProducts;
    }

    private final Filter filterProducts = new Filter() {
        // Filter runs this on its worker thread and runs publishResults afterwards on the main
        // thread. An empty query returns the whole source list. Otherwise both sides are
        // lowercased, so the query "so" matches "Soap" in either mode but matches "Mild soap" only
        // in CONTAINS mode.
        @Override
        protected FilterResults performFiltering(CharSequence searchString) {
            FilterResults results = new FilterResults();
            if (searchString.length() == 0) {
                results.count = orgCategoryList.size();
                results.values = orgCategoryList;
            } else {
                String searchStr = searchString.toString().toLowerCase();
                List<SampleProductModel> resultData = new ArrayList<>();
                // The loop always reads the constructor's list, so an earlier search never narrows
                // a later one.
                List<SampleProductModel> productList = orgCategoryList;
                for (SampleProductModel data : productList) {
                    if(filterType==CONTAINS) {
                        if (data.getProduct_name().toLowerCase().contains(searchStr)) {
                            resultData.add(data);
                        }
                    }else{
                        if (data.getProduct_name().toLowerCase().startsWith(searchStr)) {
                            resultData.add(data);
                        }
                    }
                }
                results.count = resultData.size();
                results.values = resultData;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // productlist is replaced by a new list, so the source list and the caller's list are
            // left as they are.
            // The cast works because both branches of performFiltering return an ArrayList.
            productlist = new ArrayList<>((ArrayList<SampleProductModel>) filterResults.values);
            notifyDataSetChanged();
        }


    };

    /**
     * Returns the displayed list itself, not a copy, so after a search it holds only the matching
     * rows.
     */
    public List<SampleProductModel> getProductList() {
        return productlist;
    }

    /**
     * pos indexes the displayed list, which may be filtered.
     */
    public SampleProductModel getProduct(int pos) {
        return productlist.get(pos);
    }

    class SampleProductItemViewHolder extends RecyclerView.ViewHolder {
         TextView tv_product_name, tv_stock_order, tv_qty_pack;
        ImageButton ib_decrease, ib_increase;
        EditText et_qty_value,edt_remark;
        ImageView iv_product_img;
        LinearLayout ll_remarks;

        TextWatcherQty twQty;

        SampleProductItemViewHolder(View view, TextWatcherQty qty) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            et_qty_value = view.findViewById(R.id.tv_qty_value);
            tv_qty_pack = view.findViewById(R.id.tv_qty_pack);
            iv_product_img = itemView.findViewById(R.id.iv_product_img);
            tv_stock_order = itemView.findViewById(R.id.tv_stock_order);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            ll_remarks=itemView.findViewById(R.id.ll_remarks);
            edt_remark=itemView.findViewById(R.id.edt_remark);

            twQty = qty;
            et_qty_value.addTextChangedListener(twQty);
        }
    }

    /**
     * Turns typed text into the quantity of the row last given to bindPosition. position picks the
     * model, while holder supplies the EditText and the current adapter position for the report.
     */
    public class TextWatcherQty implements TextWatcher{
        private int position,type;
        SampleProductItemViewHolder holder;
        private void bindPosition(int position, SampleProductItemViewHolder hdr) {
            this.position = position;
            this.holder = hdr;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            try {
                SanSalesApplication.printUsrLog(TAG, "afterTextChanged: s.toString() " + s.toString());

                // position comes from the last bind, so it indexes productlist as it was at that
                // time.
                SampleProductModel
                        model = productlist.get(position);

                // An empty field counts as 0, and text that fails to parse also leaves 0 after the
                // log.
                int qty = 0;
                try {
                    qty = !s.toString().equals("") ? Integer.parseInt(s.toString()) : 0;
                }catch (NumberFormatException e){
                    SanSalesApplication.printUsrLog("dvgtu","fg "+e.getMessage());
                    e.printStackTrace();
                }
                // The entered quantity is capped at the available stock
                if (qty > model.getBalance()) {
                    qty = model.getBalance();
                    Toast.makeText(context, "Can't exceed Stock", Toast.LENGTH_SHORT).show();
                }
                // Rewriting the field runs this method again with the capped text, which then
                // matches and stores the same value. For example, with balance 5, typing 8 sets
                // the field back to 5, and the model and listener end up with 5.
                if (!s.toString().isEmpty() && qty != Integer.parseInt(s.toString())) {
                    holder.et_qty_value.setText(String.valueOf(qty));
                }
                model.setQty(qty);
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder has no current adapter position. In that case no
                // report is sent, though the model has already been updated.
                if (pos != RecyclerView.NO_POSITION && onClickProductListener != null) {
                        onClickProductListener.onClicksampleProduct(pos, model, model.getCategoryPosition(), model.getCurrentItemPosition(), UPDATE_TOTAL);
                }
            }catch (Exception e){
                SanSalesApplication.printUsrLog("dvgtu","fg "+e.getMessage());
                e.printStackTrace();
            }
        }
    }

}
