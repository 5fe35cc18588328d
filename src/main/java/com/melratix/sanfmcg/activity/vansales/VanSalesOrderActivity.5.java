package com.melratix.sanfmcg.activity.vansales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.adapter.FreeScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Order screen for van sales. It keeps per-category product state and recomputes cart totals, the
 * free-item list and the order discount from the adapter's products.
 */
public class VanSalesOrderActivity extends AppCompatActivity {
    private static final String TAG;
    EditText et_dist_amt;
    TextView tv_total_cart_amt;
    TextView prc_dt_tlAmt, prc_dt_item, prc_dt_qty, prc_to_pay;
    TextView tv_title_header, tv_rs, tv_items_count;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ProductListAdapter productListAdapter;
    public static RecyclerView free_cart_screen;
    int categoryPosition = 0;
    int totalItemsCount = 0;
    double totalAmount = 0;
    double dis_total = 0;
    int schemeVisibility = 0;
    int schemeBased = 0;
    double disPercnt, distAmnt, finalAmt = 0;

    ShimmerFrameLayout shimmerFrameLayout;
    int isCartScreen = 0;

    /**
     * When the cart screen is showing, back returns to the product screen instead of closing. Only
     * the product screen asks for confirmation before finishing.
     */
    @Override
    public void onBackPressed() {
        if (isCartScreen == 0) {
            new AlertDialog.Builder(VanSalesOrderActivity.this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            paramDialogInterface.dismiss();
                            finish();
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds every total from scratch on each call, so the counters are reset first. An empty
     * category list leaves the header unchanged.
     */
    private void updateUI() {
        try {
            if (categoryModelList.size() > 0) {
                tv_title_header.setText(categoryModelList.get(categoryPosition).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        totalItemsCount = 0;
        totalAmount = 0;
        dis_total = 0;
        int Qty = 0;
        try {
            for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
                // A product counts as ordered if it has a quantity or a positive ClOption, even
                // when its quantity is zero.
                if (model.getQuantity() > 0 || model.getClOption() > 0) {
                    totalItemsCount++;

                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + model.getTotalAmount());

                    try {
                        // The line value is in base units, for example price 10 × quantity 3 ×
                        // OrdConv 2 = 60.
                        double total = (getActualPrice(model) * model.getQuantity() * model.getOrdConv());

                        double unitdiscountdPretotal=0;
                        double unitdiscountTotal = 0;
                        double netamountdis=0;
                        // A flat-amount discount is only possible when schemes are visible and not
                        // scheme based. In every other case the percentage is used. Tax is charged
                        // on the amount left after the discount. For example, 60 with 10% off
                        // gives 54, and 5% tax on that adds 2.7, so the line total is 56.7.
                        if (schemeBased == 0 && schemeVisibility == 1) {
                            if (model.getDiscountType().equals("%")) {
                                unitdiscountdPretotal=(model.getDiscountPercent() /100) * total;
                                netamountdis=total - unitdiscountdPretotal;
                                unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                            }
                            else {
                                unitdiscountdPretotal=model.getDiscountAmt();
                                netamountdis=total - unitdiscountdPretotal;
                                unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                            }

                        } else {
                            unitdiscountdPretotal=(model.getDiscountPercent()/100) * total;
                            netamountdis=total-unitdiscountdPretotal;
                            unitdiscountTotal = netamountdis*(model.getTaxPercent()/100);
                        }

                       // If the calculation throws, the model keeps its previous total, and that
                       // value is still added to the cart total below.
                       model.setTotalAmount(total-unitdiscountdPretotal+unitdiscountTotal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    totalAmount += model.getTotalAmount();

                    // Sums the DiscountAmt field whatever the discount type is, so with percentage
                    // discounts it need not match the discount applied above.
                    dis_total += model.getDiscountAmt();

                    // Quantity is reported in base units, matching the line value.
                    Qty = Qty + (model.getQuantity() * model.getOrdConv());
                }
            }

            List<CategoryModel.ProductModel> free_scheme_list = new ArrayList<>();
            List<OrderActivity.FreeItemDetails> free_scheme_productList = new ArrayList<>();
            for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
                // Products with template IDs are included even with no quantity, so their free
                // items can still be listed.
                if (model.getQuantity() > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0) {

                    free_scheme_list.add(model);
                }
            }
            // Merge free quantities of items offering the same free product; duplicates are removed below
            for (int fr = 0; free_scheme_list.size() > fr; fr++) {
                CategoryModel.ProductModel pM = free_scheme_list.get(fr);
                int free_count = free_scheme_list.get(fr).getFreeCount();
                List<CategoryModel.Scheme> schemeModelList = pM.getSchemeList();
                OrderActivity.FreeItemDetails free_details = new OrderActivity.FreeItemDetails();
                if (free_count > 0) {
                    String s = pM.getName();
                    // The free item is labelled with the first scheme's offered product name when
                    // that is non-empty, otherwise with the product's own name.
                    if (schemeModelList.size() > 0) {
                        if (!schemeModelList.get(0).getOffProdNm().equals(""))
                            s = schemeModelList.get(0).getOffProdNm();
                    }
                    if (free_scheme_productList.size() != 0) {
                        int val = 0;
                        while (free_scheme_productList.size() > val) {
                            // Names are matched case-insensitively. On a match the quantities are
                            // added and the entry is replaced at the same index.
                            if (free_scheme_productList.get(val).getFree_Product_Name().equalsIgnoreCase(s)) {
                                int free_qty = free_count;
                                int sel_product = free_scheme_productList.get(val).getFree_Qty();
                                free_qty = free_qty + sel_product;
                                free_details.setFree_Product_Name(s);
                                free_details.setFree_Qty(free_qty);
                                free_scheme_productList.remove(val);
                                free_scheme_productList.add(val, free_details);
                                break;
                            } else {
                                free_details.setFree_Product_Name(s);
                                free_details.setFree_Qty(free_count);
                                val++;
                            }
                        }
                        free_scheme_productList.add(free_details);
                    } else {
                        free_details.setFree_Product_Name(s);
                        free_details.setFree_Qty(free_count);
                        free_scheme_productList.add(free_details);
                    }
                }
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
            free_cart_screen.setLayoutManager(layoutManager);
            free_cart_screen.setHasFixedSize(true);
            // Builds a list with repeats removed according to FreeItemDetails equality, keeping
            // the first-seen order.
            ArrayList<OrderActivity.FreeItemDetails> shop_free_list = new ArrayList<>(new LinkedHashSet<>(free_scheme_productList));
            FreeScreenAdapter mAdapter = new FreeScreenAdapter(getBaseContext(), shop_free_list);
            free_cart_screen.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


        tv_items_count.setText(String.valueOf(totalItemsCount));
        tv_items_count.setText("" + totalItemsCount);
        tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(totalAmount));
        prc_dt_tlAmt.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));
        prc_to_pay.setText(Constant.CURRENCY_SYMBOL + Constant.roundTwoDecimals(totalAmount));

        prc_dt_item.setText("Price (" + totalItemsCount + " items)");
        prc_dt_qty.setText("" + Qty);
        tv_rs.setText("" + Constant.CURRENCY_SYMBOL);

        // A percentage discount is recomputed from the current total each time. Otherwise a
        // previously set fixed amount is subtracted.
        if (disPercnt > 0) {
            distAmnt = (disPercnt / 100) * totalAmount;
            if (distAmnt > 0) {
                et_dist_amt.setText(String.valueOf(Constant.roundTwoDecimals(distAmnt)));
                // Parses the rounded text back, so the payable amount uses the rounded discount.
                // For example, 10% of 123.456 shows 12.35, leaving 111.106.
                finalAmt = totalAmount - (Double.parseDouble(et_dist_amt.getText().toString()));
                prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
                tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
            }
        } else if (distAmnt > 0) {
            finalAmt = totalAmount - distAmnt;
            prc_to_pay.setText("" + Constant.roundTwoDecimals(finalAmt));
            tv_total_cart_amt.setText("" + Constant.roundTwoDecimals(finalAmt));
        }
    }

    @Override
    protected void onPause() {
        // Stops the placeholder animation while the screen is not in the foreground.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }
}
