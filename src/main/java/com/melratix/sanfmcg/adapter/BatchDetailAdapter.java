/*
 * Lists the stock batches of a product and lets the user set a quantity per batch with plus and
 * minus buttons or by typing. Button taps never change the model directly: they compute the new
 * quantity and hand it to BatchClickListener.onClickBatch with the row position and the whole
 * list, leaving the update and refresh to the listener. Typed input is checked against the batch's
 * stock inside a TextWatcher and written to the model with setBatchQty only when it fits;
 * otherwise the row is highlighted and a toast is shown.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.BatchClickListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.List;

public class BatchDetailAdapter extends RecyclerView.Adapter<BatchDetailAdapter.MyviewHolder> {
    List<CategoryModel.BatchDetailModel> batchDetailModelList;
    Context context;
    BatchClickListener batchClickListener;
    CategoryModel.ProductModel ProductModel;
    /**
     * Scratch value shared by every row and handler; each handler reassigns it before use, so it
     * carries nothing from one event to the next.
     */
    Integer count = 0;

    public BatchDetailAdapter(Context context,
                              List<CategoryModel.BatchDetailModel> batchDetailModelList,
                              BatchClickListener batchClickListener,
                              CategoryModel.ProductModel mProductModel) {
        this.context = context;
        this.batchDetailModelList = batchDetailModelList;
        this.batchClickListener = batchClickListener;
        this.ProductModel = mProductModel;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batch_view, parent, false);
        MyviewHolder holder = new MyviewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, final int position) {

        CategoryModel.BatchDetailModel model = batchDetailModelList.get(position);
        holder.tv_batch_no.setText(model.getBatchNo());
        holder.tv_instock.setText("InStock " + model.getInstock());
        holder.tv_mfg_date.setText((model.getMfg_date()));
        holder.tv_exp_date.setText((model.getExp_date()));
        // A recycled holder may still carry the watcher bound to a previous row's model; removing
        // it before setText stops the refresh from writing this row's quantity into that other
        // model.
        holder.edt_qty_value.removeTextChangedListener(holder.qtyWatcher);
        holder.edt_qty_value.setText(String.valueOf(model.getBatchQty()));
        holder.ib_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from the model's stored quantity, not the EditText, so with quantity 4
                // and stock 5 the listener gets 5, while with quantity 5 it gets nothing and the
                // toast shows because 6 exceeds stock.
                count = model.getBatchQty();
                count += 1;
                if (count <= model.getInstock()) {
                    batchClickListener.onClickBatch(position, 1, batchDetailModelList, count);
                } else {
                    Toast.makeText(context, "No Stock in this batch kindly select another batch", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.ib_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = model.getBatchQty();
                // The quantity never goes below zero, and at zero the listener is still called
                // with 0.
                if (count > 0) {
                    count -= 1;
                }
                batchClickListener.onClickBatch(position, 1, batchDetailModelList, count);
            }
        });

        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text, such as while the field is being cleared, is skipped and keeps the
                // stored quantity. With stock 10, typing 7 stores 7 and restores the white
                // background; typing 12 leaves the stored quantity unchanged and marks the row
                // with the border background.
                if (!editable.toString().equals("")) {
                    count = Integer.valueOf(editable.toString());

                    if (count <= model.getInstock()) {
                        model.setBatchQty(count);
                        holder.llt_batch_root.setBackground(context.getDrawable(R.drawable.shape_white));

                    } else {
                        holder.llt_batch_root.setBackground(context.getDrawable(R.drawable.border_background));
                        Toast.makeText(context, "No Stock in this batch kindly select another batch", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Attached only after the initial setText, so filling the field during bind does not run
        // validation or call setBatchQty.
        holder.edt_qty_value.addTextChangedListener(holder.qtyWatcher);
    }

    /**
     * Sums the chosen quantities over the product's full batch list held in ProductModel, not the
     * adapter's list, and returns 0 when there are no batches.
     */
    private Integer getInStock() {

        Integer instock = 0;
        for (CategoryModel.BatchDetailModel model : ProductModel.getBatchDetailList()) {
            instock += model.getBatchQty();
        }
        return instock;
    }

    @Override
    public int getItemCount() {
        return batchDetailModelList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView tv_batch_no, tv_instock, tv_mfg_date, tv_exp_date;
        EditText edt_qty_value;
        ImageButton ib_increase, ib_decrease;
        LinearLayout llt_batch_root;
        TextWatcher qtyWatcher;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            tv_batch_no = itemView.findViewById(R.id.tv_batch_no);
            tv_instock = itemView.findViewById(R.id.tv_instock);
            ib_decrease = itemView.findViewById(R.id.ib_decrease);
            ib_increase = itemView.findViewById(R.id.ib_increase);
            tv_mfg_date = itemView.findViewById(R.id.tv_mfg_date);
            tv_exp_date = itemView.findViewById(R.id.tv_exp_date);
            edt_qty_value = itemView.findViewById(R.id.edt_qty_value);
            llt_batch_root = itemView.findViewById(R.id.llt_batch_root);
        }
    }
}
