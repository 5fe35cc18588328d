package com.melratix.sanfmcg.activity;

import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that builds order payloads and writes them back into cached "missed" records held by
 * Constant, under the keys "MissedValuesPrimary", "Missed_Values_Primary" and "MissedValues".
 */
public class OrderActivity extends AppCompatActivity {
    String template;
    String retailerId;
    ProductListAdapter productListAdapter;
    double totalAmount = 0, dis_total = 0, tax_total = 0;
    int totalItemsCount = 0;
    Location clocation;
    double distAmnt, disPercnt;
    private static final String TAG = OrderActivity.class.getSimpleName();
    String distributorName;
    String checkinTime;
    int MissedPosition;
    String stockistid = "";
    String target = "";
    String currentScreenTimeStamp = "";
    int phoneOder;
    String town_code = "";
    int editOrder = 0;
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String rateEdited = "";
    String superStockistCode = "";
    int rcpaId = 0;
    String retLatitude = "", retLongitude = "";
    String currentLatitude = "", currentLongitude = "", currentAddress = "";

    LinearLayout ll_cart, ns_root, ll_cart_screen;
    ShimmerFrameLayout shimmerFrameLayout;
    String stktCode = "";

    private void primaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "Primary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        // rateEdited becomes "1" if any ordered product (quantity above 0) had its rate edited. It
        // is never reset to "" here, so a "1" from an earlier call carries over.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonArray productDetails = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                product.addProperty("rx_Conqty", model.getQuantity());

                // Qty is in base units: the ordered quantity times the conversion factor. For
                // example, 3 cases with OrdConv 12 gives 36.
                product.addProperty("Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("PQty", 0);
                product.addProperty("cb_qty", 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("Pfree", 0);
                product.addProperty("Rate", getActualPrice(model));
                // This overwrites the model's price with the actual price, so the adapter's list
                // is changed as a side effect of building the payload.
                model.setPrice(getActualPrice(model));
                product.addProperty("PieseRate", model.getDistributorPrice());
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("product_unit_name", model.getProductUnitName());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                //for adding f_key
                JsonObject product1 = new JsonObject();
                product1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                product.add("f_key", product1);

                productDetails.add(product);
            }
        }

        // The returned Intent is discarded.
        getIntent();


        // This repeats the scan at line 64 with the same inputs and sets rateEdited to the same
        // result.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        String missedData = Constant.getInstance().getValue("MissedValuesPrimary", "");
        JSONArray newMissedArray = null;
        if (missedData != null && !missedData.equals("")) {
            JSONArray missedDetailsArray;
            try {
                missedDetailsArray = new JSONArray(missedData);
                // This is the same array as missedDetailsArray, not a copy, so the put calls on
                // missedObj below change what line 191 writes back.
                newMissedArray = missedDetailsArray;
                for (int i = 0; i < missedDetailsArray.length(); i++) {
                    JSONObject missedObj = missedDetailsArray.getJSONObject(i);
                    // Only the first record whose "id" equals stockistid is updated, because of
                    // the break below. If no record matches, the array is saved back unchanged.
                    // getString throws JSONException when a record has no "id", and that abandons
                    // the rest of the loop.
                    if (missedObj.getString("id").equals(stockistid)) {
                        // Most string fields are wrapped in single quotes inside the value, e.g.
                        // rateEdited "1" is stored as "'1'". An empty value becomes "''", so each
                        // field must keep the quoting it has now.
                        missedObj.put("RateEditable", "'" + rateEdited + "'");
                        missedObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        missedObj.put("Daywise_Remarks", "'" + template + "'");
                        missedObj.put("eKey", currentScreenTimeStamp);
                        missedObj.put("rx", "'" + 1 + "'");
                        missedObj.put("rx_t", "''");
                        missedObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                        missedObj.put("Doctor_POB", 0);
                        missedObj.put("Stk_Meet_Time", "'" + orderDateTime + "'");
                        missedObj.put("modified_time", "'" + orderDateTime + "'");
                        // Double.parseDouble throws NumberFormatException on an empty or
                        // non-numeric weight. That exception is not a JSONException, so it is not
                        // caught here.
                        missedObj.put("net_weight_value", Double.parseDouble(getTotalNewWeight()));

                        //for adding stockist_code

                        if (!superStockistCode.equals(""))
                            stktCode = superStockistCode;
                        else
                            stktCode = stockistid;

                        missedObj.put("town_code", town_code);
                        missedObj.put("stockist_code", "'" + stktCode + "'");
                        missedObj.put("stockist_name", "'" + distributorName + "'");
                        missedObj.put("superstockistid", "''");
                        missedObj.put("Discountpercent", 0);
                        missedObj.put("CheckinTime", checkinTime);
                        missedObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        missedObj.put("location", "'" + Constant.getLatitude(clocation) + ":" +
                                Constant.getLongitude(clocation) + "'");
                        missedObj.put("geoaddress", getAddress());
                        missedObj.put("PhoneOrderTypes", phoneOder);

                        //for adding Order_Stk and Order_Stk_code
                        missedObj.put("Order_Stk", "'" + stockistid + "'");
                        missedObj.put("Order_Stk_code", stockistid);
                        missedObj.put("Super_Stck_code", "'" + superStockistCode + "'");
                        missedObj.put("Super_Stck_order_code", superStockistCode);

                        missedObj.put("Order_No", "''");

                        missedObj.put("rootTarget", target);
                        missedObj.put("orderValue", totalAmount);
                        missedObj.put("rateMode", editOrder == 1 ? "editPrice" : "free");
                        missedObj.put("discount_price", 0);

                        // productDetails is stored as a JSON string, not as a nested array, so
                        // whatever reads it back must parse it a second time.
                        missedObj.remove("productDetails");
                        missedObj.put("productDetails", productDetails.toString());

                        // closePreviousActivity runs before the array is persisted at line 191,
                        // and before any later exception could occur. If the save fails, the
                        // screen has already been closed.
                        closePreviousActivity();

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // If the cache was empty or its text failed to parse, newMissedArray is still null, so
        // String.valueOf stores the four-character text "null" under the key. A later read then
        // sees a non-empty value.
        Constant.getInstance().setValue(String.valueOf(newMissedArray), "MissedValuesPrimary");
    }

    /**
     * This updates one entry, picked by position, in the "Missed_Values_Primary" cache. Each entry
     * is itself an array whose element 2 holds the "Activity_Stk_POB_Report" object.
     */
    private void primaryOrderMissed1() {
        JsonArray productDetails = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                product.addProperty("rx_Conqty", model.getQuantity());

                product.addProperty("Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("PQty", 0);
                product.addProperty("cb_qty", 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("Pfree", 0);
                product.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                product.addProperty("PieseRate", model.getDistributorPrice());
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("product_unit_name", model.getProductUnitName());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                //for adding f_key
                JsonObject product1 = new JsonObject();
                product1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                product.add("f_key", product1);

                productDetails.add(product);
            }
        }

        // The login object is built but never stored or sent.
        JsonObject login = new JsonObject();
        login.add("Activity_Stk_POB_Report", productDetails);


        String missedData = Constant.getInstance().getValue("Missed_Values_Primary", "");
        if (missedData != null && !missedData.equals("")) {
            try {
                JSONArray missedDetailsArray = new JSONArray(missedData);
                // MissedPosition must be a valid index in the cached array, and that entry must
                // have at least three elements. Otherwise JSONException is thrown, caught and
                // logged, and nothing is saved.
                JSONArray missedValuesArray = new JSONArray(missedDetailsArray.get(MissedPosition).toString());
                JSONObject missedValuesObj = missedValuesArray.getJSONObject(2);
                missedValuesObj.put("Activity_Stk_POB_Report", productDetails);
                // Removing and then putting at the same index replaces the entry in place. Because
                // remove shifts later elements down first, the put lands back at MissedPosition.
                missedDetailsArray.remove(MissedPosition);
                missedDetailsArray.put(MissedPosition, missedValuesArray);
                Constant.getInstance().setValue(missedDetailsArray.toString(), "Missed_Values_Primary");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This runs whether or not the cache update succeeded, and also when the cache is empty.
        closePreviousActivity();
    }

    private void secondaryOrderMissed() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);

        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonArray product_details = new JsonArray();
        ArrayList<CategoryModel.ProductModel> products = new ArrayList<>();
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // Secondary orders also include products with no quantity if they have a closing-stock
            // option or template ids. getTemplateIds must not return null, or length() throws.
            if (model.getQuantity() > 0 ||
                    model.getClOption() > 0 ||
                    model.getTemplateIds().length() > 0) {
                products.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());

                // Quantity times the conversion factor, e.g. 2 with OrdConv 6 gives 12.
                product.addProperty("Product_Rx_Qty", (model.getQuantity() * model.getOrdConv()));
                product.addProperty("UnitId", model.getUnitCode());
                product.addProperty("UnitName", model.getProductUnitName());
                product.addProperty("rx_Conqty", model.getQuantity());

                product.addProperty("Product_Rx_NQty", 0);
                // Despite the key name, this is a line amount: base quantity times the actual
                // price, minus the discount, plus the tax, rounded to two decimals. For example,
                // 12 × 10.0 − 5 + 6 = 121.00.
                product.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                product.addProperty("vanSalesOrder", 0);
                // An empty or null net weight is sent as 0; any other text must parse as a double,
                // or this throws.
                product.addProperty("net_weight", model.getProduct_netwt() != null && !model.getProduct_netwt().equals("") ? Double.parseDouble(model.getProduct_netwt()) : 0);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("FreePQty", 0);
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", model.getFree_product_name());
                product.addProperty("discount", (model.getDiscountPercent()));
                product.addProperty("discount_price", (model.getDiscountAmt()));
                product.addProperty("tax", (model.getTaxPercent()));
                product.addProperty("tax_price", (model.getTaxAmt()));

                product.addProperty("Rate", getActualPrice(model));
                model.setPrice(getActualPrice(model));
                product.addProperty("Mfg_Date", "");
                product.addProperty("cb_qty", model.getClOption());
                product.addProperty("RcpaId", rcpaId);
                product.addProperty("Ccb_qty", 0);
                product.addProperty("PromoVal", 0);
                product.addProperty("rx_remarks", model.getTemplateNames());
                product.addProperty("rx_remarks_Id", model.getTemplateIds());
                product.addProperty("rx_promoter", model.isPromoterNd() ? 1 : 0);
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());
                JsonObject product2 = new JsonObject();
                product2.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                product.add("f_key", product2);
                product_details.add(product);
            }
        }

        getIntent();

        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        String missedData = Constant.getInstance().getValue("MissedValues", "");
        JSONArray newMissedArray = null;
        if (missedData != null && !missedData.equals("")) {
            JSONArray missedDetailsArray;
            try {
                missedDetailsArray = new JSONArray(missedData);
                newMissedArray = missedDetailsArray;
                for (int i = 0; i < missedDetailsArray.length(); i++) {
                    JSONObject missedObj = missedDetailsArray.getJSONObject(i);
                    // Secondary orders match on retailerId rather than stockistid, and only the
                    // first matching record is updated.
                    if (missedObj.getString("id").equals(retailerId)) {
                        missedObj.put("RateEditable", "'" + rateEdited + "'");
                        missedObj.put("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
                        missedObj.put("Daywise_Remarks", "'" + template + "'");
                        missedObj.put("eKey", currentScreenTimeStamp);
                        missedObj.put("rx", "'" + 1 + "'");
                        missedObj.put("rx_t", "''");
                        missedObj.put("DataSF", "'" + Constant.SF_CODE + "'");
                        missedObj.put("Doctor_POB", 0);
                        missedObj.put("Doc_Meet_Time", "'" + orderDateTime + "'");
                        missedObj.put("modified_time", "'" + orderDateTime + "'");
                        missedObj.put("net_weight_value", Double.parseDouble(getTotalNewWeight()));
                        //for adding stockist_code

                        if (!superStockistCode.equals(""))
                            stktCode = superStockistCode;
                        else
                            stktCode = stockistid;

                        // Unlike the primary path, stockist_code and stockist_name are stored
                        // without the surrounding single quotes.
                        missedObj.put("stockist_code", stktCode);
                        missedObj.put("stockist_name", distributorName);
                        missedObj.put("superstockistid", "''");
                        missedObj.put("Discountpercent", 0);
                        missedObj.put("CheckinTime", checkinTime);
                        missedObj.put("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                        missedObj.put("location", "'" + Constant.getLatitude(clocation) + ":" +
                                Constant.getLongitude(clocation) + "'");
                        missedObj.put("geoaddress", getAddress());
                        missedObj.put("retLatitude", retLatitude);
                        missedObj.put("retLongitude", retLongitude);
                        missedObj.put("currentLatitude", currentLatitude);
                        missedObj.put("currentLongitude", currentLongitude);
                        missedObj.put("currentAddrss", currentAddress);
                        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);
                        missedObj.put("PhoneOrderTypes", phoneOder);

                        //for adding Order_Stk and Order_Stk_code
                        missedObj.put("Order_Stk", "'" + stockistid + "'");
                        // Here Order_Stk_code takes the super stockist code, while the primary
                        // path stores stockistid in the same field.
                        missedObj.put("Order_Stk_code", superStockistCode);

                        missedObj.put("Order_No", "''");

                        missedObj.put("rootTarget", target);
                        // orderValue is the total less distAmnt. For example, a total of 1000 with
                        // distAmnt 50 gives 950. finalNetAmt below keeps the total before that
                        // deduction.
                        missedObj.put("orderValue", totalAmount - distAmnt);
                        missedObj.put("disPercnt", disPercnt);
                        missedObj.put("disValue", distAmnt);

                        missedObj.put("finalNetAmt", totalAmount);
                        missedObj.put("taxTotalValue", tax_total);
                        missedObj.put("discTotalValue", dis_total);
                        // subTotal also deducts the tax total. Continuing the example with
                        // tax_total 90, it is 1000 − 50 − 90 = 860.
                        missedObj.put("subTotal", totalAmount - distAmnt - tax_total);
                        missedObj.put("No_Of_items", totalItemsCount);

                        missedObj.put("rateMode", editOrder == 1 ? "editPrice" : "free");
                        missedObj.put("discount_price", 0);

                        missedObj.remove("productDetails");
                        missedObj.put("productDetails", product_details.toString());

                        closePreviousActivity();

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // As on the primary path, a failed parse or an empty cache stores the text "null" under
        // "MissedValues".
        Constant.getInstance().setValue(String.valueOf(newMissedArray), "MissedValues");
    }

}
