package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductGroupAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {

    ShimmerFrameLayout shimmerFrameLayout;
    TextView tv_title_header, tv_items_count, tv_total_cart_amt, prc_to_pay, prc_dt_item, prc_dt_qty, prc_dt_tlAmt, tv_rs;
    EditText et_dist_amt;
    public static RecyclerView free_cart_screen;
    int totalQtyvalue = 0;
    double disPercnt, distAmnt;
    int categoryPosition = 0;
    int totalItemsCount = 0;
    double totalAmount = 0;
    double dis_total = 0;
    double tax_total = 0;
    int screenType = 2;
    String currentRsfCode = "";
    int isCartScreen = 0;
    double finalAmt = 0;
    DBController dbController;

    private static final String TAG;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();
    ArrayList<CategoryModel> groupList = new ArrayList<>();

    ArrayList<CategoryModel> subGroupList = new ArrayList<>();
    ArrayList<CategoryModel> filteredSubCategoryList = new ArrayList<>();

    ProductCategoryListAdapter productCategoryListAdapter;
    ProductCategoryAdapter productCategoryAdapter;
    ProductGroupAdapter productGroupadapter;
    ProductListAdapter productListAdapter;

// Category Listing
public void getFilteredSubCatogoryList(int productCatCode,int mode) {
    // This list is cleared on every call. When nothing matches, the adapter is not updated and
    // keeps its previous sub-category list.
    filteredSubCategoryList.clear();
    if (categoryModelList != null && categoryModelList.size() > 0) {
        String productCatCode1;
        for (int k = 0; k < categoryModelList.size(); k++) {
            // The leading comma plus the ",code," search matches whole codes only, so code 1 does
            // not match 11. For a stored value "3,12," the test string is ",3,12,", which contains
            // ",12,". A stored value without a trailing comma cannot match its last code.
            productCatCode1 = ("," + categoryModelList.get(k).getProductCatCode());
            Log.e("productCatCode:", productCatCode1);
            Log.e("productCatCode:", "," + productCatCode + ",");
            if (productCatCode1.contains("," + productCatCode + ",")) {
                filteredSubCategoryList.add(categoryModelList.get(k));
            }
        }

    }
    if (filteredSubCategoryList.size() > 0) {
        productCategoryListAdapter.setSubCategoryList(filteredSubCategoryList);
        if (mode == 1) {
            // Mode 1 selects the first matching sub-category, filters the products to it and shows
            // its name as the title. Any other mode only clears the selection flags.
            filteredSubCategoryList.get(0).setSelected(true);
            productListAdapter.filterListByCategory(filteredSubCategoryList.get(0).getId());
            tv_title_header.setText(filteredSubCategoryList.get(0).getName());
        } else {
            for (int j = 0; j < filteredSubCategoryList.size(); j++) {
                filteredSubCategoryList.get(j).setSelected(false);
            }
        }
    }
}

    // Group Listing
    public void getFilteredGroupList(int productGroupCode,int mode) {
        subGroupList.clear();
        if (subCategoryList != null && subCategoryList.size() > 0) {
            String productGroupCode1;
            for (int k = 0; k < subCategoryList.size(); k++) {
                // Group numbers use the same comma-wrapped whole-code match as product category
                // codes.
                productGroupCode1 = ("," + subCategoryList.get(k).getGrpno());
                if (productGroupCode1.contains("," + productGroupCode + ",")) {
                    subGroupList.add(subCategoryList.get(k));
                }
            }

        }
        if (subGroupList.size() > 0) {
            productCategoryAdapter.setSubCategoryList(subGroupList);
            if (mode == 1) {
                subGroupList.get(0).setSelected(true);
                productListAdapter.filterListByCategory(filteredSubCategoryList.get(0).getId());
                tv_title_header.setText(filteredSubCategoryList.get(0).getName());
            } else {
                for (int j = 0; j < groupList.size(); j++) {
                    groupList.get(j).setSelected(false);
                }
            }

        }
    }


    //Category Listing from the stored response
    public void getSubCategoryListData() {
        // The cache key is prefixed with currentRsfCode, so each code value reads its own stored
        // response.
        String productcatlist = dbController.getResponse(currentRsfCode+"product_category_new");
        ArrayList<CategoryModel> catelSubSlist = new ArrayList<>();
        CategoryModel.ProductModel childChild = new CategoryModel.ProductModel();
        try {
            // A null or malformed response throws JSONException before the clear below. In that
            // case subCategoryList keeps its earlier contents.
            JSONArray cateJArray = new JSONArray(productcatlist);
            subCategoryList.clear();
            if (cateJArray.length() > 0) {
                for (int t = 0; t < cateJArray.length(); t++) {
                    JSONObject cjsonObject = cateJArray.getJSONObject(t);
                    int childCategoryCode = cjsonObject.getInt("id");
                    int childDivisionCode = cjsonObject.getInt("Division_Code");
                    String productCatCode = cjsonObject.getString("Product_Cat_Code");
                    String childCategoryName = cjsonObject.getString("name");
                    String sampleQty = cjsonObject.getString("SampleQty");
                    String grpno = cjsonObject.getString("Product_Grp_Code");

                    CategoryModel childCategory = new CategoryModel(childCategoryCode, childDivisionCode, productCatCode, childCategoryName,"",sampleQty,grpno
                    );
                    subCategoryList.add(childCategory);

                }
                // The adapter is refreshed only when the array is non-empty. An empty response
                // clears the list without notifying it.
                productCategoryAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Product Group Listing from the stored response
    public void getProductGroupData() {
        String productgrplist = dbController.getResponse(currentRsfCode+"product_group");
        try {
            // Parsing happens before groupList is cleared, so a failed parse leaves the previous
            // groups in place.
            JSONArray productGrpJArray = new JSONArray(productgrplist);
            groupList.clear();
            if (productGrpJArray.length() > 0) {
                for (int t = 0; t < productGrpJArray.length(); t++) {
                    JSONObject groupsJsonObject = productGrpJArray.getJSONObject(t);
                    int groupCodw = groupsJsonObject.getInt("id");
                    String productName = groupsJsonObject.getString("name");
                    String ProdGrpSlNo = groupsJsonObject.getString("ProdGrp_Sl_No");
                    CategoryModel grpList = new CategoryModel(groupCodw, productName, ProdGrpSlNo);
                    groupList.add(grpList);
                }
                productGroupadapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prices are compared with exact double equality. Screen type 1 accepts the retailer scheme
     * discount as a valid price, other screens accept the scheme discount. With tax included, the
     * two price strings are compared instead of the numbers.
     */
    private Boolean validateEditOrderPrice(double orgPrice, double orderPrice, Integer schemeFlag, Double schemeDiscount, Double retSchemeDis, Integer isTaxincluded, String SecondarySalesPrice, String RetailorPrice) {
        if (screenType == 1) {
            if (schemeFlag == 1 && retSchemeDis == orderPrice) {
                return true;
            } else {
                return orgPrice == orderPrice ? true : false;
            }

        } else {
            if (isTaxincluded == 1) {
                return SecondarySalesPrice.equals(RetailorPrice);
            } else {
                if (schemeFlag == 1 && schemeDiscount == orderPrice) {
                    return true;
                } else {
                    return orgPrice == orderPrice ? true : false;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // From the cart screen, Back returns to the product list instead of asking to leave.
        if (isCartScreen == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            OrderActivity.this.finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The shimmer animation is stopped while the screen is paused.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    public static class FreeItemDetails  {
        String Free_Product_Name;
        int Free_Qty;

        public String getFree_Product_Name() {
            return Free_Product_Name;
        }

        public void setFree_Product_Name(String free_Product_Name) {
            Free_Product_Name = free_Product_Name;
        }

        public int getFree_Qty() {
            return Free_Qty;
        }

        public void setFree_Qty(int free_Qty) {
            Free_Qty = free_Qty;
        }

        public FreeItemDetails() {

        }

        public FreeItemDetails(String free_Product_Name, int free_Qty) {
            Free_Product_Name = free_Product_Name;
            Free_Qty = free_Qty;
        }
    }


    private void updateUI() {
        try {
            if (categoryModelList.size() > 0) {
                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The totals are reset because this method recomputes everything from the product list on
        // each call.
        totalItemsCount = 0;
        totalAmount = 0;
        tax_total = 0;
        dis_total = 0;
        int totalQty = 0;
        ArrayList<FreeItemDetails> CFDlist = new ArrayList<>();
        List<FreeItemDetails> FreeList = new ArrayList<FreeItemDetails>();

        try {
            SanSalesApplication.printUsrLog("dfh", "etgxr" + productListAdapter.getProductList().size());
            for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                // A line counts if it has a quantity or a value from getClOption, even when its
                // quantity is zero.
                if (productModel.getQuantity() > 0 || productModel.getClOption() > 0) {
                    totalItemsCount = totalItemsCount + 1;

                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + productModel.getTotalAmount());
                    try {
                        // The line amount is price times quantity times order conversion, for
                        // example 50 × 4 × 6 = 1200.
                        double totalorderamt = getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv();
                        double amt = totalorderamt;
                        if (IscheckSchemeVisibility()) {
                            if (productModel.getDiscountType().equals("%")) {
                                // Discount Percentage calculation
                                double disAmount = productModel.getDiscountPercent() / 100.0 * totalorderamt;
                                amt = totalorderamt - disAmount;
                                // tax calculation
                                amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                                productModel.setTotalAmount(amt);
                            } else {
                                // A flat discount is subtracted once per line, whatever the
                                // quantity.
                                double disAmount = productModel.getDiscountAmt();
                                amt = totalorderamt - disAmount;
                                // tax calculation
                                amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                                productModel.setTotalAmount(amt);
                            }
                        } else {
                            // When scheme visibility is off, the percentage path is always used.
                            double disAmount = productModel.getDiscountPercent() / 100.0 * totalorderamt;
                            amt = totalorderamt - disAmount;
                            // tax calculation
                            amt = amt + amt * (productModel.getTaxPercent() / 100.0);
                            productModel.setTotalAmount(amt);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    List<CategoryModel.Scheme> schemeItem;
                    // On screen types 1 to 3, retailer schemes take precedence when present.
                    // Otherwise the general scheme list is used.
                    if (screenType== 2||screenType==1||screenType==3) {
                        if (  productModel.getRetSchemeList()!= null && productModel.getRetSchemeList().size()>0) {
                            schemeItem = productModel.getRetSchemeList();
                        } else {
                            schemeItem = productModel.getSchemeList();
                        }
                    } else {
                        schemeItem = productModel.getSchemeList();
                    }

                    int freeCount = productModel.getFreeCount();
                    FreeItemDetails Freeitems = new FreeItemDetails();

                    if (freeCount > 0) {
                        int maxQualQty = 0;
                        String FreeProductName = productModel.getName();
                        if (schemeItem.size() > 0) {
                            for (CategoryModel.Scheme scheme : schemeItem) {
                                FreeProductName = productModel.getName();

                                if (scheme.getScheme() != 0) {
                                    int QualQty = scheme.getScheme();

                                    if (scheme.getSchemeType().equals("V")) {
                                        // Value schemes compare the threshold with quantity times
                                        // price, without the order conversion.
                                        if (scheme.getScheme() <= (productModel.getQuantity() * getActualPrice(productModel))) {
                                            // An empty offer product name means the free item is
                                            // the ordered product itself.
                                            if (scheme.getOffProdNm().equalsIgnoreCase("")) {
                                                FreeProductName = productModel.getName();
                                            } else {
                                                FreeProductName = scheme.getOffProdNm();
                                            }
                                        }
                                    } else {
                                        // Quantity schemes keep the highest threshold not above
                                        // quantity × conversion. Because of "<=", a later scheme
                                        // with an equal threshold replaces the free product name.
                                        if (maxQualQty <= QualQty && QualQty <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                            maxQualQty = QualQty;
                                            if (scheme.getOffProdNm().equalsIgnoreCase("")) {
                                                FreeProductName = productModel.getName();
                                            } else {
                                                FreeProductName = scheme.getOffProdNm();
                                            }

                                        }

                                    }

                                }
                            }
                        }

                        // Only the first entry is checked. A matching name is merged into index 0,
                        // for example 2 + 3 gives 5 units. Any other name is appended, even if it
                        // matches a later entry.
                        if (FreeList.size() != 0) {
                            if (FreeList.size() > 0) {
                                if (FreeList.get(0).getFree_Product_Name().equalsIgnoreCase(FreeProductName)) {
                                    int FreeQty = freeCount + FreeList.get(0).getFree_Qty();
                                    Freeitems.setFree_Product_Name(FreeProductName);
                                    Freeitems.setFree_Qty(FreeQty);
                                    FreeList.remove(0);
                                    FreeList.add(0, Freeitems);
                                } else {
                                    Freeitems.setFree_Product_Name(FreeProductName);
                                    Freeitems.setFree_Qty(freeCount);
                                    FreeList.add(Freeitems);
                                }
                            }
                        } else {
                            Freeitems.setFree_Product_Name(FreeProductName);
                            Freeitems.setFree_Qty(freeCount);
                            FreeList.add(Freeitems);
                        }
                    }

                    // Tax and discount totals come from the model fields, not from the amounts
                    // computed above.
                    totalAmount += productModel.getTotalAmount();
                    tax_total += productModel.getTaxAmt();
                    dis_total += productModel.getDiscountAmt();
                    SanSalesApplication.printUsrLog("zxsd", "taxAmt:" + tax_total + "disAmt:" + dis_total);
                    // The total quantity counts base units, quantity × conversion, for example 4 ×
                    // 6 = 24.
                    totalQty = totalQty + (productModel.getQuantity() * productModel.getOrdConv());

                }
            }

             // Scheme Free List
            LinearLayoutManager ActiveUsr = new LinearLayoutManager(getBaseContext());
            free_cart_screen.setLayoutManager(ActiveUsr);
            free_cart_screen.setHasFixedSize(true);

            // LinkedHashSet keeps the first-seen order of the free items.
            Set<OrderActivity.FreeItemDetails> uniqueValues = new LinkedHashSet<>(FreeList);
            ArrayList<OrderActivity.FreeItemDetails> FreeitemList = new ArrayList<>(uniqueValues);

            FreeScreenAdapter mAnalyticsAdapter = new FreeScreenAdapter(getBaseContext(), FreeitemList);
            free_cart_screen.setAdapter(mAnalyticsAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SanSalesApplication.printUsrLog("zxsd", "taxAmt:" + tax_total + "disAmt:" + dis_total);

        tv_items_count.setText(String.valueOf(totalItemsCount));
        tv_total_cart_amt.setText(String.valueOf(Constant.roundTwoDecimals(totalAmount)));
        prc_dt_tlAmt.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_to_pay.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_dt_item.setText("Price (" + totalItemsCount + " items)");
        prc_dt_qty.setText("" + totalQty);
        totalQtyvalue = totalQty;
        tv_rs.setText("" + Constant.CURRENCY_SYMBOL);

        // A discount percentage takes priority over a typed amount. For example, 2% of 1134 gives
        // 22.68. The payable amount is computed from the rounded text in et_dist_amt.
        if (disPercnt > 0) {
            distAmnt = totalAmount * (double) (disPercnt / 100.00);
            if (distAmnt > 0) {
                et_dist_amt.setText(String.valueOf(Constant.roundTwoDecimals(distAmnt)));
                finalAmt = totalAmount - Double.parseDouble(et_dist_amt.getText().toString());
                prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
            }
        } else if (distAmnt > 0) {
            finalAmt = totalAmount - distAmnt;
            prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
            tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
        }

        updateEmptyCan();
    }

}
