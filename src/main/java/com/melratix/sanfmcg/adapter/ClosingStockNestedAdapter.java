/*
 * Shows one header row per CategoryModel, each holding a nested RecyclerView of that category's
 * products. The child adapter depends on stockType: PRI_RETURN_STOCK gets a PriSalesRetEntAdapter
 * and every other value gets a ClosingStockAdapter. Product clicks in the child are passed on to
 * the listener given to the matching constructor. The stock type and distributor, retailer and
 * return settings are read during view creation and binding, so they must be set before the list
 * is laid out. Text search runs through getFilter against the orgCategoryList snapshot, which
 * filterList, filteritems and filterListByCategory fill, and category narrowing keeps only rows
 * with a given id.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnPriSaleReturnListener;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.ArrayList;
import java.util.List;

public class ClosingStockNestedAdapter extends RecyclerView.Adapter<ClosingStockNestedAdapter.ClosingStockNestedViewHolder> implements Filterable {

    /**
     * List the RecyclerView shows. Filtering clears and refills it in place, so it changes the
     * very list object last handed to updateData, filterList or filteritems.
     */
    private List<CategoryModel> selectionItemList;
    private Activity context;
    OnClosingStockListener closingStockListener;
    OnPriSaleReturnListener onPriSaleReturnListener;
    public static final int CLOSING_STOCK_DB_OR_SS = 1;
    public static final int VAN_STOCK_LOADING = 2;
    public static final int VAN_STOCK_UNLOADING = 3;
    public static final int VAN_STOCK_APPROVAL = 4;
    public static final int VAN_RETAIN_STOCK = 5;
    public static final int PRI_RETURN_STOCK = 6;
    public static final int VAN_STOCK_TRANSFER = 7;
    /**
     * Each of these three flags hides its matching column when it is 1 and shows it for any other
     * value.
     */
    int hideCaseField = 0;
    int hideBatchNoField = 0;
    int hideMfgField = 0;

    /**
     * Full list that searches and category filters start from. It stays empty until filterList or
     * filteritems copies into it, or filterListByCategory copies the current rows into it.
     */
    private List<CategoryModel> orgCategoryList = new ArrayList<>();
    /**
     * 1 matches product names by substring; any other value matches by prefix.
     */
    int filterType = 1;
    int stockType = CLOSING_STOCK_DB_OR_SS;
    int returnType = 1;

    String distributorLabelName;
    String distributorId;
    String retailerId;

    /**
     * Constructor for closing and van stock screens. Product clicks go to OnClosingStockListener,
     * and onPriSaleReturnListener stays unset.
     */
    public ClosingStockNestedAdapter(List<CategoryModel> selectionItemList, Activity context,
                                     int hideCaseField, int hideBatchNoField, int hideMfgField, OnClosingStockListener closingStockListener, int filterType) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.hideCaseField = hideCaseField;
        this.hideBatchNoField = hideBatchNoField;
        this.hideMfgField = hideMfgField;
        this.closingStockListener = closingStockListener;
        this.filterType = filterType;
    }

    /**
     * Constructor for primary sales returns. The listener is stored as onPriSaleReturnListener, so
     * closingStockListener stays unset.
     */
    public ClosingStockNestedAdapter(List<CategoryModel> selectionItemList, Activity context,
                                     int hideCaseField, int hideBatchNoField, int hideMfgField, OnPriSaleReturnListener closingStockListener, int filterType) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.hideCaseField = hideCaseField;
        this.hideBatchNoField = hideBatchNoField;
        this.hideMfgField = hideMfgField;
        this.onPriSaleReturnListener = closingStockListener;
        this.filterType = filterType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setDistributorLabelName(String distributorLabelName) {
        this.distributorLabelName = distributorLabelName;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }



    @NonNull
    @Override
    public ClosingStockNestedAdapter.ClosingStockNestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resId = R.layout.item_nester_closing_product;
        // stockType is only read here when a holder is created, and getItemViewType is not
        // overridden. All rows therefore share one layout: closing-stock type 1 uses the closing
        // layout, and every other type uses the loading layout.
        if (stockType != CLOSING_STOCK_DB_OR_SS) {
            resId = R.layout.item_nested_stock_loading;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new ClosingStockNestedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClosingStockNestedAdapter.ClosingStockNestedViewHolder holder, int position) {
        CategoryModel productModel = selectionItemList.get(position);

        // For closing stock, the case, batch and mfg labels each follow their hide flag.
        if (stockType == CLOSING_STOCK_DB_OR_SS) {
            holder.tv_category_head.setText(productModel.getName());  //set brand name
            if (hideCaseField == 1) {
                holder.tv_case_label.setVisibility(View.GONE);
            } else {
                holder.tv_case_label.setVisibility(View.VISIBLE);
            }
            if (hideBatchNoField == 1) {
                holder.tv_bach_no_label.setVisibility(View.GONE);
            } else {
                holder.tv_bach_no_label.setVisibility(View.VISIBLE);
            }
            if (hideMfgField == 1) {
                holder.tv_mgf_label.setVisibility(View.GONE);
            } else {
                holder.tv_mgf_label.setVisibility(View.VISIBLE);
            }
        } else {

            // Opening-stock labels appear only for van loading. INVISIBLE keeps their space, so
            // the columns still line up.
            if (stockType == VAN_STOCK_LOADING) {
                holder.tv_op_stock_case_label.setVisibility(View.VISIBLE);
                holder.tv_op_stock_piece_label.setVisibility(View.VISIBLE);
            } else {
                holder.tv_op_stock_case_label.setVisibility(View.INVISIBLE);
                holder.tv_op_stock_piece_label.setVisibility(View.INVISIBLE);
            }
            // A category with an empty product list hides its header and labels. A null list
            // leaves them as a recycled holder last set them.
            if (productModel.getProductModelArrayList() != null) {
                if (productModel.getProductModelArrayList().size() > 0) {
                    holder.tv_case_label.setVisibility(View.VISIBLE);
                    holder.tv_piece_label.setVisibility(View.VISIBLE);
                    holder.tv_category_head.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_case_label.setVisibility(View.GONE);
                    holder.tv_piece_label.setVisibility(View.GONE);
                    holder.tv_category_head.setVisibility(View.GONE);
                }
            }
            holder.tv_category_head.setText(productModel.getName());  //set brand name
            // Batch and manufacturing columns are never shown on the stock-loading layout.
            holder.tv_bach_no_label.setVisibility(View.GONE);
            holder.tv_mgf_label.setVisibility(View.GONE);
        }
        // Each bind builds a fresh layout manager and a fresh child adapter for the category's
        // product list. The child therefore always shows this category's products, even when the
        // holder is recycled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.rv_item_nested.setLayoutManager(layoutManager);
        // Return entries use PriSalesRetEntAdapter, which also receives the return type and
        // retailer id. The other types do not use these values.
        if (stockType == PRI_RETURN_STOCK) {
            holder.priSalesRetEntAdapter = new PriSalesRetEntAdapter(productModel.getProductModelArrayList(), context);
            holder.priSalesRetEntAdapter.setClosingStockAdapter(holder.priSalesRetEntAdapter);
            holder.priSalesRetEntAdapter.setDistributorId(distributorId);
            holder.priSalesRetEntAdapter.setDistributorLabelName(distributorLabelName);
            holder.priSalesRetEntAdapter.setReturnType(returnType);
            holder.priSalesRetEntAdapter.setRetailerId(retailerId);
            // Product taps in the child are forwarded with all their arguments to the listener
            // given to the second constructor.
            holder.priSalesRetEntAdapter.setOnClosingStockListener(new OnPriSaleReturnListener() {
                @Override
                public void onClickProduct(int position, CategoryModel.ProductModel productModel, int productType, int focusPosition, String type, int qty, PriSalesRetEntAdapter closingStockAdapter) {
                    onPriSaleReturnListener.onClickProduct(position, productModel, productType, focusPosition, type, qty, closingStockAdapter);
                }
            });
            holder.rv_item_nested.setAdapter(holder.priSalesRetEntAdapter);
        } else {
            holder.closingStockAdapter = new ClosingStockAdapter(productModel.getProductModelArrayList(), context, hideCaseField, hideBatchNoField, hideMfgField);
            holder.closingStockAdapter.setClosingStockAdapter(holder.closingStockAdapter);
            holder.closingStockAdapter.setDistributorId(distributorId);
            holder.closingStockAdapter.setDistributorLabelName(distributorLabelName);
            // Product taps in the child are forwarded unchanged to the listener given to the first
            // constructor.
            holder.closingStockAdapter.setOnClosingStockListener(new OnClosingStockListener() {
                @Override
                public void onClickProduct(int position, CategoryModel.ProductModel productModel, int productType, int focusPosition, String type, int qty, ClosingStockAdapter closingStockAdapter) {
                    closingStockListener.onClickProduct(position, productModel, productType, focusPosition, type, qty, closingStockAdapter);
                }
            });
            // Only ClosingStockAdapter receives the stock type. Here that type can be closing
            // stock, loading, unloading, approval, retain or transfer.
            holder.closingStockAdapter.setStockType(stockType);
            holder.rv_item_nested.setAdapter(holder.closingStockAdapter);
        }

    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }

    /**
     * Replaces only the displayed list, not orgCategoryList. Later searches still start from the
     * earlier snapshot.
     */
    public void updateData(List<CategoryModel> productModelArrayList) {
        selectionItemList = productModelArrayList;
        notifyDataSetChanged();

    }

    class ClosingStockNestedViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_item_nested;
        TextView tv_category_head, tv_piece_label, tv_case_label, tv_bach_no_label, tv_mgf_label, tv_op_stock_case_label,
                tv_op_stock_piece_label;
        ClosingStockAdapter closingStockAdapter;
        PriSalesRetEntAdapter priSalesRetEntAdapter;


        ClosingStockNestedViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_item_nested = itemView.findViewById(R.id.rv_item_nested);
            tv_category_head = itemView.findViewById(R.id.tv_category_head);
            tv_op_stock_case_label = itemView.findViewById(R.id.tv_op_stock_case_label);
            tv_op_stock_piece_label = itemView.findViewById(R.id.tv_op_stock_piece_label);
            tv_case_label = itemView.findViewById(R.id.tv_case_label);
            tv_piece_label = itemView.findViewById(R.id.tv_piece_label);
            tv_bach_no_label = itemView.findViewById(R.id.tv_bach_no_label);
            tv_mgf_label = itemView.findViewById(R.id.tv_mgf_label);
        }
    }

    /**
     * Returns the unfiltered snapshot, not the rows currently displayed.
     */
    public List<CategoryModel> getProductList() {
        return orgCategoryList;
    }

    @Override
    public Filter getFilter() {
        return productFilter;
    }

    /**
     * Shows the given list and keeps a separate copy as the search base. Filtering can then clear
     * the shown list without losing the full data.
     */
    public void filterList(ArrayList<CategoryModel> filterModeList) {
        selectionItemList = filterModeList;
        orgCategoryList = new ArrayList<>(filterModeList);
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(selectionItemList);
        }
        notifyDataSetChanged();
    }

    private final Filter productFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            // performFiltering runs off the main thread, so it iterates a copy of the snapshot
            // rather than the live list.
            ArrayList<CategoryModel> categoryList = new ArrayList<>(orgCategoryList);
            // An empty query restores every category with its full product list.
            if (charSequence.length() == 0) {
                filterResults.count = categoryList.size();
                filterResults.values = categoryList;
            } else {
                String filterString = charSequence.toString().toLowerCase();
                List filteredList = new ArrayList<>();
                for (CategoryModel category : categoryList) {
                    // The narrowed product list is set on categoryNew, so the category objects in
                    // orgCategoryList keep their full product lists.
                    CategoryModel categoryNew = new CategoryModel(category);
                    ArrayList<CategoryModel.ProductModel> itemsModelsListNew = new ArrayList<>();
                    ArrayList<CategoryModel.ProductModel> itemsModelListClone = new ArrayList<>(categoryNew.getProductModelArrayList());
                    for (CategoryModel.ProductModel itemsModel : itemsModelListClone) {
                        // Example: the query "soap" matches "Lux Soap 100g" when filterType is 1,
                        // since "lux soap 100g" contains "soap". Prefix mode rejects it because
                        // the name starts with "lux".
                        if (filterType == 1) {
                            if (itemsModel.getName().toLowerCase().contains(filterString)) {
                                itemsModelsListNew.add(itemsModel);
                            }
                        } else {
                            if (itemsModel.getName().toLowerCase().startsWith(filterString)) {
                                itemsModelsListNew.add(itemsModel);
                            }
                        }
                    }
                    // A category with no matching products is left out, so no empty header
                    // appears.
                    if (itemsModelsListNew.size() > 0) {
                        categoryNew.setProductModelArrayList(itemsModelsListNew);
                        filteredList.add(categoryNew);
                    }
                }
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. It empties the shown list and copies the results into it,
            // then rebinds every row.
            selectionItemList.clear();
            selectionItemList.addAll((ArrayList<CategoryModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Shows the given list, keeps a copy as the snapshot, and narrows the rows to the id of the
     * first entry. An empty list shows a toast instead, and any exception is only printed.
     */
    public void filteritems(ArrayList<CategoryModel> filterModeList) {
        selectionItemList = filterModeList;
        orgCategoryList = new ArrayList<>(filterModeList);
        try {
            if (filterModeList.size() > 0) {
                Integer cat_id = filterModeList.get(0).getId();
                filterListByCategory(cat_id);
            } else {
                Toast.makeText(SanSalesApplication.getApplication(), "empty Category/brand list", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The snapshot is filled before clear() runs. If it came after, the current rows would already
     * be gone and the snapshot would stay empty.
     */
    public void filterListByCategory(Integer cat_id) {
        if (orgCategoryList.size() == 0) {
            orgCategoryList.addAll(selectionItemList);
        }
        selectionItemList.clear();

        for (int i = 0; i < orgCategoryList.size(); i++) {
            // Filter category and brand based
            if (orgCategoryList.get(i).getId() != null) {
                // Integer ids are compared with equals, so ids above the small-integer cache still
                // match by value. Entries with a null id are skipped.
                if (orgCategoryList.get(i).getId().equals(cat_id)) {
                    selectionItemList.add(orgCategoryList.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

}
