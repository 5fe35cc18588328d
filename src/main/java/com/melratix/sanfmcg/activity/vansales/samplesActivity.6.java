package com.melratix.sanfmcg.activity.vansales;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that saves a sample order into a missed-order entry kept in Constant's stored values,
 * under "MissedValuesPrimary", "Missed_Values_Primary" or "MissedValues", rather than sending it
 * straight away.
 */
public class samplesActivity extends AppCompatActivity {
    private static final String TAG = samplesActivity.class.getSimpleName();
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout ns_root;
    LinearLayout ll_cart;
    LinearLayout ll_cart_screen;
    SampleProductListAdapter sampleproductListAdapter;
    int totalItemsCount = 0;
    double totalAmount = 0;
    double distAmnt;
    double disPercnt;
    double dis_total = 0.0;
    double tax_total = 0.0;
    String distributorName;
    String checkinTime;
    int phoneOder;
    String stockistid = "";
    String target = "";
    String currentScreenTimeStamp = "";
    String town_code = "";
    String template;
    int editOrder = 0;
    String retailerId;
    int MissedPosition;
    /**
     * Captured once when the activity is created. Meet time and modified_time therefore share this
     * value, while CheckoutTime is read at save time.
     */
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String rateEdited = "";
    String superStockistCode = "";
    int rcpaId = 0;
    String retLatitude = "";
    String retLongitude = "";
    String currentLatitude = "";
    String currentLongitude = "";
    String currentAddress = "";
    String stktCode = "";
    Location clocation;

    /**
     * Updates the stored primary missed-order entry for the current stockist with the cart
     * contents and header values, then closes the previous screen.
     */
    private void primaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "Primary order submit");

        // Shows the shimmer and hides the product list and cart while the save runs.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            // Sets rateEdited to "1" if any ordered product had its rate changed. Products with
            // zero quantity are ignored. Nothing here resets it to another value, so the field
            // keeps whatever it held before.
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                // Qty is in base units: quantity times the order conversion. For example, 3
                // ordered with OrdConv 12 gives Qty 36, while rx_Conqty keeps 3.
                productObject.addProperty("Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("PQty", 0);
                productObject.addProperty("cb_qty", 0);
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("Pfree", 0);
                productObject.addProperty("Rate", getActualPrice(p));
                // Writes the resolved price back into the adapter's model, so the list shows the
                // same rate that was saved.
                p.setPrice(getActualPrice(p));
                productObject.addProperty("PieseRate", p.getDistributorPrice());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("OrdConv", p.getOrdConv());
                productObject.addProperty("product_unit_name", p.getProductUnitName());

                //Scheme details
                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                fKeyObject.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }
        JSONObject listOfItems;
        String value = Constant.getInstance().getValue("MissedValuesPrimary", "");

        JSONArray jsonArray = null;

        // With no stored missed-order list there is nothing to update. The screen is then left in
        // its loading state, because closePreviousActivity is not called on this path.
        if (value != null && !value.equals("")) {
            try {
                jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    listOfItems = jsonArray.getJSONObject(i);
                    String id = listOfItems.getString("id");
                    // Entries are matched by stockist id. Only the first match is updated because
                    // of the break.
                    if (id.equals(stockistid)) {

                        // Fields written here carry literal single quotes inside the stored text,
                        // for example RateEditable becomes '1' with the apostrophes. Fields such
                        // as eKey, town_code and CheckinTime are stored bare, so keep each field's
                        // quoting as it is.
                        listOfItems.put("RateEditable", "'" + rateEdited + "'");
                        // The activity date is today's date at midnight. The time of the visit
                        // goes into the meet-time fields instead.
                        listOfItems.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        listOfItems.put("Daywise_Remarks", "'" + template + "'");
                        listOfItems.put("eKey", currentScreenTimeStamp);
                        listOfItems.put("rx", "'1'");
                        listOfItems.put("rx_t", "''");
                        listOfItems.put("DataSF", "'" + Constant.SF_CODE + "'");
                        listOfItems.put("Doctor_POB", 0);
                        listOfItems.put("Stk_Meet_Time", "'" + orderDateTime + "'");
                        listOfItems.put("modified_time", "'" + orderDateTime + "'");
                        // getTotalNewWeight returns text that is parsed here. A
                        // NumberFormatException from a non-numeric value is not a JSONException,
                        // so the catch below does not handle it.
                        listOfItems.put("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));

                        // A non-empty super stockist code takes precedence over stockistid as the
                        // stockist code sent with the order.
                        if (!superStockistCode.equals("")) {
                            stktCode = superStockistCode;
                        } else {
                            stktCode = stockistid;
                        }

                        listOfItems.put("town_code", town_code);

                        listOfItems.put("stockist_code", "'" + stktCode + "'");

                        listOfItems.put("stockist_name", "'" + distributorName + "'");


                        listOfItems.put("superstockistid", "''");
                        listOfItems.put("Discountpercent", 0);
                        listOfItems.put("CheckinTime", checkinTime);
                        listOfItems.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        // Location is stored as 'latitude:longitude' inside single quotes.
                        listOfItems.put("location", "'" + String.valueOf(Constant.getLatitude(clocation)) + ":" + String.valueOf(Constant.getLongitude(clocation)) + "'");
                        listOfItems.put("geoaddress", getAddress());
                        listOfItems.put("PhoneOrderTypes", phoneOder);
                        listOfItems.put("Order_Stk", "'" + stockistid + "'");
                        listOfItems.put("Order_Stk_code", stockistid);
                        listOfItems.put("Super_Stck_code", "'" + superStockistCode + "'");
                        listOfItems.put("Super_Stck_order_code", superStockistCode);
                        listOfItems.put("Order_No", "''");
                        listOfItems.put("rootTarget", target);
                        listOfItems.put("orderValue", totalAmount);
                        // editOrder 1 marks the order as edited price; any other value marks it as
                        // free.
                        listOfItems.put("rateMode", (editOrder == 1) ? "editPrice" : "free");
                        listOfItems.put("discount_price", 0);

                        // order details
                        listOfItems.remove("productDetails");
                        // productDetails is stored as a serialized string, not a nested array. The
                        // old key is removed first so the new text fully replaces it, and readers
                        // of this entry must parse it a second time.
                        listOfItems.put("productDetails", productDetailsArray.toString());
                        // This is reached only when a stored entry's id matches. Even so, the
                        // array is still written back after the loop ends.
                        closePreviousActivity();
                        break;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole array is rewritten, including entries that were not touched. If no id matched,
        // the stored text is saved unchanged.
        Constant.getInstance().setValue(String.valueOf(jsonArray), "MissedValuesPrimary");


    }

    /**
     * Replaces the Activity_Stk_POB_Report part of the entry at MissedPosition in
     * "Missed_Values_Primary" with the current products, then closes the previous screen. Failures
     * are logged only.
     */
    private void primaryOrderMissed1() {

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                productObject.addProperty("Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("PQty", 0);
                productObject.addProperty("cb_qty", 0);
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("Pfree", 0);
                productObject.addProperty("Rate", getActualPrice(p));
                p.setPrice(getActualPrice(p));
                productObject.addProperty("PieseRate", p.getDistributorPrice());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("OrdConv", p.getOrdConv());
                productObject.addProperty("product_unit_name", p.getProductUnitName());

                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                fKeyObject.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        // Built but not stored; the stored entry receives productDetailsArray directly below.
        JsonObject ordergObject = new JsonObject();
        ordergObject.add("Activity_Stk_POB_Report", productDetailsArray);

        String value = Constant.getInstance().getValue("Missed_Values_Primary", "");
        if (value != null && !value.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(value);
                // MissedPosition indexes the outer stored array. Each element is itself a JSON
                // array, held as text or as an array, and is re-parsed here. Its third element, at
                // index 2, holds the POB report. An index out of range throws JSONException, so
                // nothing is saved, but closePreviousActivity below still runs.
                JSONArray jsonArray2 = new JSONArray(jsonArray.get(MissedPosition).toString());
                JSONObject json = jsonArray2.getJSONObject(2);
                json.put("Activity_Stk_POB_Report", productDetailsArray);
                // replace the entry in place
                jsonArray.put(MissedPosition, jsonArray2);
                Constant.getInstance().setValue(jsonArray.toString(), "Missed_Values_Primary");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        closePreviousActivity();
    }

    /**
     * Updates the stored secondary missed-order entry for the current retailer with product lines,
     * totals and location, then closes the previous screen.
     */
    private void secondaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JsonArray productDetailsArray = new JsonArray();
        List<CategoryModel.ProductModel> openingProductList = new ArrayList<>();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            // Unlike primary orders, a product is also kept when it has only closing stock
            // (cb_qty) or remarks selected, even with zero quantity.
            if (p.getQuantity() > 0 || p.getClOption() > 0 || p.getTemplateIds().length() > 0) {
                openingProductList.add(p);
                JsonObject productObject = new JsonObject();
                productObject.addProperty("product_code", p.getId());
                productObject.addProperty("product_Name", p.getName());
                productObject.addProperty("Product_Rx_Qty", (p.getQuantity() * p.getOrdConv()));
                productObject.addProperty("UnitId", p.getUnitCode());
                productObject.addProperty("UnitName", p.getProductUnitName());
                productObject.addProperty("rx_Conqty", p.getQuantity());
                productObject.addProperty("Product_Rx_NQty", 0);
                // Line value is base quantity times rate, minus discount, plus tax. For example,
                // quantity 2, OrdConv 6, rate 10, discount 5 and tax 3 give 120 - 5 + 3 = 118.
                productObject.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue(((p.getQuantity() * p.getOrdConv()) * getActualPrice(p)) - p.getDiscountAmt() + p.getTaxAmt()));
                productObject.addProperty("vanSalesOrder", 0);
                // A blank or missing net weight counts as 0. Any other text must be numeric, or
                // parseDouble throws.
                productObject.addProperty("net_weight", (p.getProduct_netwt() == null || p.getProduct_netwt().equals("")) ? 0 : Constant.roundTwoDecimals(Double.parseDouble(p.getProduct_netwt())));
                productObject.addProperty("free", p.getFreeCount());
                productObject.addProperty("FreePQty", 0);
                productObject.addProperty("FreeP_Code", p.getFreeP_Code());
                productObject.addProperty("Fname", p.getFree_product_name());
                productObject.addProperty("discount", p.getDiscountPercent());
                productObject.addProperty("discount_price", p.getDiscountAmt());
                productObject.addProperty("tax", p.getTaxPercent());
                productObject.addProperty("tax_price", p.getTaxAmt());
                productObject.addProperty("Rate", getActualPrice(p));
                p.setPrice(getActualPrice(p));
                productObject.addProperty("Mfg_Date", "");
                productObject.addProperty("cb_qty", p.getClOption());
                productObject.addProperty("RcpaId", rcpaId);
                productObject.addProperty("Ccb_qty", 0);
                productObject.addProperty("PromoVal", 0);
                productObject.addProperty("rx_remarks", p.getTemplateNames());
                productObject.addProperty("rx_remarks_Id", p.getTemplateIds());
                productObject.addProperty("OrdConv", p.getOrdConv());

                //Scheme details
                productObject.addProperty("selectedScheme", p.getSelectedScheme());
                productObject.addProperty("selectedOffProCode", p.getSelectedOffProCode());
                productObject.addProperty("selectedOffProName", p.getSelectedOffProName());
                productObject.addProperty("selectedOffProUnit", p.getSelectedOffProUnit());

                JsonObject fKeyObject = new JsonObject();
                // The f_key names the parent report table row these product lines attach to: the
                // doctor report here, the stockist report for primary orders.
                fKeyObject.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                productObject.add("f_key", fKeyObject);

                productDetailsArray.add(productObject);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel p : sampleproductListAdapter.getProductList()) {
            if (p.getQuantity() > 0 && p.getRatedEdited() == 1) /* check all list product to edit rate */ {
                rateEdited = "1";
                break;
            }
        }

        JSONObject listOfItems;
        String value = Constant.getInstance().getValue("MissedValues", "");

        JSONArray jsonArray = null;

        if (value != null && !value.equals("")) {
            try {
                jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    listOfItems = jsonArray.getJSONObject(i);
                    String id = listOfItems.getString("id");
                    // Secondary entries are matched by retailer id. Only the first match is
                    // updated.
                    if (id.equals(retailerId)) {

                        listOfItems.put("RateEditable", "'" + rateEdited + "'");
                        listOfItems.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        listOfItems.put("Daywise_Remarks", "'" + template + "'");
                        listOfItems.put("eKey", currentScreenTimeStamp);
                        listOfItems.put("rx", "'1'");
                        listOfItems.put("rx_t", "''");
                        listOfItems.put("DataSF", "'" + Constant.SF_CODE + "'");
                        listOfItems.put("Doctor_POB", 0);
                        listOfItems.put("Doc_Meet_Time", "'" + orderDateTime + "'");
                        listOfItems.put("modified_time", "'" + orderDateTime + "'");
                        listOfItems.put("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));

                        if (!superStockistCode.equals("")) {
                            stktCode = superStockistCode;
                        } else {
                            stktCode = stockistid;
                        }

                        // Unlike primary orders, stockist code and name are stored without
                        // surrounding quotes.
                        listOfItems.put("stockist_code", stktCode);

                        listOfItems.put("stockist_name", distributorName);


                        listOfItems.put("superstockistid", "''");
                        listOfItems.put("Discountpercent", 0);

                        listOfItems.put("CheckinTime", checkinTime);
                        listOfItems.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        listOfItems.put("location", "'" + String.valueOf(Constant.getLatitude(clocation)) + ":" + String.valueOf(Constant.getLongitude(clocation)) + "'");
                        listOfItems.put("geoaddress", getAddress());

                        listOfItems.put("retLatitude", retLatitude);
                        listOfItems.put("retLongitude", retLongitude);
                        listOfItems.put("currentLatitude", currentLatitude);
                        listOfItems.put("currentLongitude", currentLongitude);
                        listOfItems.put("currentAddrss", currentAddress);


                        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);

                        listOfItems.put("PhoneOrderTypes", phoneOder);
                        listOfItems.put("Order_Stk", "'" + stockistid + "'");
                        // Here Order_Stk_code carries the super stockist code, while Order_Stk
                        // carries stockistid.
                        listOfItems.put("Order_Stk_code", superStockistCode);
                        listOfItems.put("Order_No", "''");
                        listOfItems.put("rootTarget", target);
                        // orderValue is the total less the distributor discount, and subTotal also
                        // removes tax. For example, total 1000, distAmnt 50 and tax 90 give
                        // orderValue 950 and subTotal 860, while finalNetAmt stays 1000.
                        listOfItems.put("orderValue", totalAmount - distAmnt);
                        listOfItems.put("disPercnt", disPercnt);
                        listOfItems.put("disValue", distAmnt);

                        listOfItems.put("finalNetAmt", totalAmount);
                        listOfItems.put("taxTotalValue", tax_total);
                        listOfItems.put("discTotalValue", dis_total);
                        listOfItems.put("subTotal", totalAmount - distAmnt - tax_total);
                        listOfItems.put("No_Of_items", totalItemsCount);
                        listOfItems.put("rateMode", (editOrder == 1) ? "editPrice" : "free");
                        listOfItems.put("discount_price", 0);

                        // order details
                        listOfItems.remove("productDetails");
                        listOfItems.put("productDetails", productDetailsArray.toString());
                        closePreviousActivity();
                        break;
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole array is rewritten. If no retailer id matched, the stored text is saved
        // unchanged.
        Constant.getInstance().setValue(String.valueOf(jsonArray), "MissedValues");

    }


}
