/*
 * Binds editable product rows for a return entry. Each row shows the product name, a return
 * quantity, a Damage/Expiry return type and remarks. Each edit is written into the row's
 * ProductModel and also into the entry with the same code in orgCategoryList, which getProductList
 * hands back. modelList is the visible subset and orgCategoryList the full set. filterList
 * replaces both and shows the first product's category, and filterListByCategory rebuilds the
 * visible rows from the full set. Edit listeners look up the row through getAdapterPosition when
 * they fire, so each change lands on the product currently shown in that holder.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class PrimaryReturnAdapter  extends RecyclerView.Adapter<PrimaryReturnAdapter.MyViewHolder> {

    Context context;
    List<CategoryModel.ProductModel> modelList;
    /**
     * The full, unfiltered product set that filterListByCategory selects from and getProductList
     * returns.
     */
    private List<CategoryModel.ProductModel> orgCategoryList = new ArrayList<>();
    OnProductClickListener onClickProductListener;
    private OnClosingStockListener onClosingStockListener;
    PrimaryReturnAdapter primaryReturnAdapter;
    /**
     * Only written to the log in onBindViewHolder.
     */
    String distributorName = "";
    String distributorId = "";

    public PrimaryReturnAdapter(List<CategoryModel.ProductModel> modelList, Context context) {
        this.context = context;
        this.modelList = modelList;
    }


    public OnClosingStockListener getOnClosingStockListener() {
        return onClosingStockListener;
    }

    public void setOnClosingStockListener(OnClosingStockListener onClosingStockListener) {
        this.onClosingStockListener = onClosingStockListener;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public PrimaryReturnAdapter getPrimaryReturnAdapter() {
        return primaryReturnAdapter;
    }

    public void setPrimaryReturnAdapter(PrimaryReturnAdapter primaryReturnAdapter) {
        this.primaryReturnAdapter = primaryReturnAdapter;
    }

    @Override
    public PrimaryReturnAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_primary_return_stock, parent, false);
        return new PrimaryReturnAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PrimaryReturnAdapter.MyViewHolder holder, int position) {
        try {
            holder.tvProductName.setText(modelList.get(position).getName());
            // Appending "" turns whatever getReturnQty returns into display text.
            holder.etReturnQty.setText(modelList.get(position).getReturnQty()+"");
            holder.etRemarks.setText(modelList.get(position).getRemarks());

            SanSalesApplication.printUsrLog("Adapter", "distributor name1"+distributorName);
            SanSalesApplication.printUsrLog("Adapter", "111distributorId"+distributorId);

            holder.etReturnQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current adapter position rather than the bind-time
                    // position, so an edit goes to the product now shown in this row.
                    CategoryModel.ProductModel productModel = modelList.get(holder.getAdapterPosition());
                    String userEnteredValueQty = "";
                    try {
                        // The quantity is stored as raw text; an empty field is saved as "", and
                        // nothing is parsed as a number here.
                        if (!holder.etReturnQty.getText().toString().equals("")) {
                            userEnteredValueQty = holder.etReturnQty.getText().toString();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    productModel.setReturnQty(userEnteredValueQty);
                    // Matches on product code and replaces every entry with that code. After
                    // filterList both lists share the same ProductModel objects, because the
                    // ArrayList copy constructor copies references.
                    for (int i = 0; i < orgCategoryList.size(); i++) {
                        if (orgCategoryList.get(i).getCode().equals(productModel.getCode())) {
                            orgCategoryList.set(i, productModel);
                        }
                    }
                }
            });
            List<String> categoryList = new ArrayList<String>();
            // Index 0 is Damage and 1 is Expiry. The chosen index is saved as spinPos and restored
            // by the setSelection call below when the row is bound again.
            categoryList.add("Damage");
            categoryList.add("Expiry");
            holder.spReturnType.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, categoryList));
            holder.spReturnType.setSelection(modelList.get(position).getSpinPos());
            // Spinner reports its initial selection through this listener after layout, so
            // returnType is filled even when the user never opens the spinner.
            holder.spReturnType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedItem = parent.getItemAtPosition(position).toString();
                    CategoryModel.ProductModel categoryModel = modelList.get(holder.getAdapterPosition());
                    categoryModel.setReturnType(selectedItem);
                    categoryModel.setSpinPos(position);
                    for (int i = 0; i < orgCategoryList.size(); i++) {
                        if (orgCategoryList.get(i).getCode().equals(categoryModel.getCode())) {
                            orgCategoryList.set(i, categoryModel);
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            holder.etRemarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    CategoryModel.ProductModel productModel = modelList.get(holder.getAdapterPosition());
                    String userEnteredValueQty = "";
                    try {
                        // Remarks are stored the same way as the quantity: empty text becomes "",
                        // and the matching full-list entry is updated.
                        if (!holder.etRemarks.getText().toString().equals("")) {
                            userEnteredValueQty = holder.etRemarks.getText().toString();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    productModel.setRemarks(userEnteredValueQty);
                    for (int i = 0; i < orgCategoryList.size(); i++) {
                        if (orgCategoryList.get(i).getCode().equals(productModel.getCode())) {
                            orgCategoryList.set(i, productModel);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * The given list becomes modelList itself, and orgCategoryList becomes a separate copy of it.
     * The category of the first product decides which rows stay visible, and an empty list only
     * shows a toast.
     */
    public void filterList(ArrayList<CategoryModel.ProductModel> filterProductlist) {
        this.modelList = filterProductlist;
        this.orgCategoryList = new ArrayList<>(filterProductlist);
        try {
            if (filterProductlist.size() > 0) {
                filterListByCategory(filterProductlist.get(0).getCatid());
            } else {
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the visible rows from the full set, keeping those whose catid equals productCat by
     * Integer value, e.g. 3 keeps only category-3 products. modelList is cleared in place, so a
     * list passed into filterList is emptied and refilled as well.
     */
    public void filterListByCategory(Integer productCat) {
        // Seeds the full set from the current rows when it is empty, so filtering before any
        // filterList call still has products to select from.
        if (this.orgCategoryList.size() == 0) {
            this.orgCategoryList.addAll(modelList);
        }
        this.modelList.clear();
        for (int ik = 0; ik < this.orgCategoryList.size(); ik++) {
            if (this.orgCategoryList.get(ik).getCatid().equals(productCat)) {
                this.modelList.add(this.orgCategoryList.get(ik));
            }
        }
        notifyDataSetChanged();
    }

    public CategoryModel.ProductModel getProduct(int index) {
        return modelList.get(index);
    }

    /**
     * Returns the full set with all edits applied, not only the rows in the current category.
     */
    public List<CategoryModel.ProductModel> getProductList() {
        return orgCategoryList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName;
        Spinner spReturnType;
        EditText etReturnQty;
        EditText etRemarks;

        public MyViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tv_pdt_nm);
            spReturnType = (Spinner) view.findViewById(R.id.sp_return_type);
            etReturnQty = (EditText) view.findViewById(R.id.et_return_qty);
            etRemarks = (EditText) view.findViewById(R.id.et_remarks);
        }
    }
}
