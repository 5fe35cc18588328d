/*
 * Shows product rows with a name, a price and a unit, where the price and unit depend on state set
 * before binding. tagId selects the rate source, stockistId is the key into each product's rate
 * maps, and the two counts gate the fallbacks. getActualPrice and getActualUnitName walk the same
 * order of fallbacks: retailer rate, then distributor rate, then MRP. The setters for this state
 * do not redraw, so callers should set it before setRateList or another full refresh.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.model.CategoryModel;

import java.util.HashMap;
import java.util.List;

public class MRPViewAdapter extends RecyclerView.Adapter<MRPViewAdapter.MyViewHolder> {

    Context context;
    List<CategoryModel.ProductModel> productModelList;
    /**
     * With these empty defaults, an adapter used without setTagId takes the MRP-only branch in
     * both lookup methods.
     */
    String stockistId = "";
    String tagId = "";
    /**
     * A non-zero count disables the fallbacks that depend on it, as traced in getActualPrice.
     */
    int retProdRateCnt = 0;
    int distProdRateCnt = 0;

    public MRPViewAdapter(Context context, List<CategoryModel.ProductModel> productModelList) {
        this.context = context;
        this.productModelList = productModelList;
    }

    public void setRateList(List<CategoryModel.ProductModel> productModelList) {
        this.productModelList = productModelList;
        // Rebinds every row, which also applies any tagId, stockistId or count set since the last
        // redraw.
        notifyDataSetChanged();
    }

    public void setStockistId(String stockistId) {
        this.stockistId = stockistId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setRetProdRateCnt(int cnt) {
        this.retProdRateCnt = cnt;
    }

    public void setDistProdRateCnt(int cnt) {
        this.distProdRateCnt = cnt;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View serVerView = inflater.inflate(R.layout.item_mrp_view, parent, false);
        return new MyViewHolder(serVerView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.productName.setText(productModelList.get(position).getName());
        // String concatenation turns the double into text, for example 12.5 or 40.0.
        holder.mrpPrice.setText("" + getActualPrice(productModelList.get(position)));
        holder.tv_unit_name.setText("" + getActualUnitName(productModelList.get(position)));
        // Logs the two counts once per bound row.
        SanSalesApplication.printUsrLog("mrpviewReportActivity", "mrp:" + retProdRateCnt + "dmrp:" + distProdRateCnt);
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView productName, mrpPrice, tv_unit_name;

        public MyViewHolder(View itemView) {
            super(itemView);

            productName = itemView.findViewById(R.id.product_name);
            mrpPrice = itemView.findViewById(R.id.mrp_price);
            tv_unit_name = itemView.findViewById(R.id.tv_unit_name);
        }
    }

    // Rate for the stockist, falling back to the MRP when no rate is set
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        // With tagId "1" the stockist's retail rate wins. If it is missing or 0, the distributor
        // rate is used only when retProdRateCnt is 0, and the MRP only when both counts are 0. For
        // example, with no retail rate, a distributor rate of 12.5 and retProdRateCnt 0, the
        // result is 12.5; with retProdRateCnt 3, both fallbacks are skipped and the result is 0.
        // With tagId "2" the distributor rate is used, then the MRP when distProdRateCnt is 0. Any
        // other tag uses the MRP alone.
        double tmpPrice = 0;
        if (tagId.equals("1")) {
            HashMap<String, Double> distRateList = productModel.getDistList();
            HashMap<String, Double> retRateList = productModel.getRetRateList();
            try {
                // Each map lookup is null-checked before unboxing, since unboxing a null Double
                // throws. A null map throws and is caught below, and the MRP fallback after the
                // catch still runs.
                if (retRateList.get(stockistId) != null)
                    tmpPrice = retRateList.get(stockistId);
                if (tmpPrice == 0) {
                    if (distRateList.get(stockistId) != null && retProdRateCnt == 0)
                        tmpPrice = distRateList.get(stockistId);
                }
            } catch (Exception ex) {
                SanSalesApplication.printUsrLog("Error", ex.getMessage());
                ex.printStackTrace();
            }
            // A non-numeric MRP here is logged and leaves the price at 0.
            if (tmpPrice == 0 && isValidRate(productModel.getMrpPrice()) && retProdRateCnt == 0 && distProdRateCnt == 0) {
                try {
                    tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                } catch (NumberFormatException ex) {
                    SanSalesApplication.printUsrLog("Error", ex.getMessage());
                }
            }
        } else if (tagId.equals("2")) {
            HashMap<String, Double> distRateList = productModel.getDistList();
            try {
                if (distRateList.get(stockistId) != null)
                    tmpPrice = distRateList.get(stockistId);
                // Here the MRP parse shares the outer try, so a non-numeric MRP is caught by the
                // general handler and the price stays 0.
                if (tmpPrice == 0 && isValidRate(productModel.getMrpPrice()) && distProdRateCnt == 0) {
                    tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                }
            } catch (Exception ex) {
                SanSalesApplication.printUsrLog("Error", ex.getMessage());
                ex.printStackTrace();
            }
        } else {
            if (isValidRate(productModel.getMrpPrice())) {
                try {
                    tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                } catch (NumberFormatException ex) {
                    SanSalesApplication.printUsrLog("Error", ex.getMessage());
                }
            }
        }
        // A result of 0 means no usable rate was found.
        return tmpPrice;
    }

    // Unit name belonging to the rate chosen the same way as in getActualPrice
    public String getActualUnitName(CategoryModel.ProductModel productModel) {
        // tmpPrice only records whether a rate was found, so that later fallbacks are skipped. The
        // method returns the unit paired with the first rate taken, or "PIECE" when none applies.
        // Zero rates are skipped explicitly, matching getActualPrice's treatment of 0 as missing.
        double tmpPrice = 0;
        String actualUnitName = "PIECE";
        if (tagId.equals("1")) {
            HashMap<String, Double> distRateList = productModel.getDistList();
            HashMap<String, Double> retRateList = productModel.getRetRateList();
            HashMap<String, String> distUnitNameList = productModel.getDistListUnitName();
            HashMap<String, String> retUnitNameList = productModel.getRetRateListUnitName();
            try {
                if (retRateList.get(stockistId) != null && retRateList.get(stockistId) != 0) {
                    tmpPrice = retRateList.get(stockistId);
                    // The unit comes from the matching unit map and is null if that map has no
                    // entry for the stockist.
                    actualUnitName = retUnitNameList.get(stockistId);
                }

                if (tmpPrice == 0) {
                    if (distRateList.get(stockistId) != null && distRateList.get(stockistId) != 0 && retProdRateCnt == 0) {
                        tmpPrice = distRateList.get(stockistId);
                        actualUnitName = distUnitNameList.get(stockistId);
                    }
                }
            } catch (Exception ex) {
                SanSalesApplication.printUsrLog("Error", ex.getMessage());
                ex.printStackTrace();
            }
            if (tmpPrice == 0 && isValidRate(productModel.getMrpPrice()) && retProdRateCnt == 0 && distProdRateCnt == 0) {
                try {
                    tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                    // If parsing the MRP fails, this assignment is skipped and the unit stays
                    // "PIECE".
                    actualUnitName = productModel.getProduct_Sale_Unit();
                } catch (NumberFormatException ex) {
                    SanSalesApplication.printUsrLog("Error", ex.getMessage());
                }
            }
        } else if (tagId.equals("2")) {
            HashMap<String, Double> distRateList = productModel.getDistList();
            HashMap<String, String> distUnitNameList = productModel.getDistListUnitName();

            try {
                if (distRateList.get(stockistId) != null && distRateList.get(stockistId) != 0) {
                    tmpPrice = distRateList.get(stockistId);
                    actualUnitName = distUnitNameList.get(stockistId);
                }
                if (tmpPrice == 0) {
                    if (isValidRate(productModel.getMrpPrice()) && distProdRateCnt == 0) {
                        tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                        actualUnitName = productModel.getProduct_Sale_Unit();
                    }
                }
            } catch (Exception ex) {
                SanSalesApplication.printUsrLog("Error", ex.getMessage());
                ex.printStackTrace();
            }
        } else {
            if (isValidRate(productModel.getMrpPrice())) {
                try {
                    tmpPrice = Double.parseDouble(productModel.getMrpPrice());
                } catch (NumberFormatException ex) {
                    SanSalesApplication.printUsrLog("Error", ex.getMessage());
                }
            }
            // In the MRP-only branch the sale unit is returned even when the MRP is invalid or
            // cannot be parsed.
            actualUnitName = productModel.getProduct_Sale_Unit();
        }
        return actualUnitName;
    }

    /**
     * Treats both a null reference and the text "null", in any letter case, as no rate.
     */
    public boolean isValidRate(String rate) {
        return rate != null && !rate.equalsIgnoreCase("null");
    }


}
