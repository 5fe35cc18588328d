package com.melratix.sanfmcg.activity.vansales;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VanSalesOrderActivity extends AppCompatActivity {

    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();
    String distributorName, stktCode = "";
    Location clocation;
    DBController dbController;
    double disPercnt, distAmnt;
    int phoneOder, editOrder = 0;
    String retailerId, checkinTime, stockistid;
    String template;
    private int isAdvOrRef = 1;
    double payAmt = 0;
    double totalAmount = 0;
    int previousOrderAmountUsed;
    int screenType = 2;
    int vanSalesOrder;
    int flag = 0;
    int isCallPreviewVisible = 1;
    LinearLayout ns_root, ll_cart;
    ProductListAdapter productListAdapter;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String retailerName = "";
    String target = "";
    String currentScreenTimeStamp = "";
    String currentRsfCode = "";
    String clusterId = "";
    String rateEdited = "";
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    ShimmerFrameLayout shimmerFrameLayout;

    // Builds the secondary order payload and sends it to the server, or stores it for offline sync
    private void secondaryOrder(String modeCode, String modeName) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        ns_root.setVisibility(View.GONE);
        ll_cart.setVisibility(View.GONE);
        JsonArray jsonElements = new JsonArray();
        // Nested Objects: Activity_Report_APP
        JsonObject Activity_Report_APP = new JsonObject();

        // Each day-plan field is read in its own try block. A missing or unreadable key leaves
        // only that value as "", and the order is still sent.
        String mydayPlan = dbController.getResponse( "vwMyDayPlan");
        String worktype = "";
        try {
            worktype = Constant.getResponseFromArrayValue(mydayPlan, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            clusterId = Constant.getResponseFromArrayValue(mydayPlan, "clusterid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String workPlaceCode = "";
        try {
            workPlaceCode = Constant.getResponseFromArrayValue(mydayPlan, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any ordered product whose rate was edited marks the whole order as rate-edited. Products
        // with quantity 0 are ignored. This loop only ever sets the flag to "1".
        for (CategoryModel.ProductModel p : productListAdapter.getProductList()) {
            if(p.getQuantity() > 0 && p.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }

        //Activity_Report_APP Objects
        Activity_Report_APP.addProperty("Worktype_code", "'" + worktype + "'");
        Activity_Report_APP.addProperty("Town_code", "'" + clusterId + "'");
        Activity_Report_APP.addProperty("RateEditable", "'" + rateEdited + "'");
        // The activity date is always today at midnight, even though the meet and modified times
        // use orderDateTime, which is fixed when the activity is created.
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        Activity_Report_APP.addProperty("Daywise_Remarks", "'" + template + "'");
        // eKey is the screen timestamp and, unlike the fields around it, is sent without quotes.
        Activity_Report_APP.addProperty("eKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");
        Activity_Report_APP.addProperty("rrSF", "'" + currentRsfCode + "'");
        Activity_Report_APP.addProperty("payment_mode_code", "'" + modeCode + "'");
        Activity_Report_APP.addProperty("payment_mode_name", "'" + modeName + "'");
        Activity_Report_APP.addProperty("cash_received", "'" + (payAmt) + "'");

        // Amount paid beyond the net order value. For example, payAmt 1000, totalAmount 900 and
        // distAmnt 50 give 150; a payment of 800 gives -150, which is clamped to 0 below.
        double availableAmt = (payAmt - totalAmount) - distAmnt;

        Activity_Report_APP.addProperty("previousAmountUsed", previousOrderAmountUsed);
        Activity_Report_APP.addProperty("Cust_Code", retailerId);
        if (availableAmt < 0) {
            availableAmt = 0;
        }
        // The excess goes to only one of the two fields: 1 records it as advance, 2 records it as
        // refund. Any other value sends 0 in both, and the excess is not recorded.
        if (isAdvOrRef == 1) {
            Activity_Report_APP.addProperty("AdvAmount", availableAmt);
            Activity_Report_APP.addProperty("RefAmount", 0);
        } else if (isAdvOrRef == 2) {
            Activity_Report_APP.addProperty("AdvAmount", 0);
            Activity_Report_APP.addProperty("RefAmount", availableAmt);
        } else {
            Activity_Report_APP.addProperty("AdvAmount", 0);
            Activity_Report_APP.addProperty("RefAmount", 0);
        }

        // Paid amount minus the excess. In the example above, 1000 - 150 = 850, which is the net
        // order value. When the customer underpays, the excess is 0, so the whole payment is sent.
        Activity_Report_APP.addProperty("PayAmount", "'" + (payAmt - availableAmt) + "'");
        Activity_Report_APP.addProperty("vanSalesOrders", vanSalesOrder);

        //General
        JsonObject General = new JsonObject();
        General.add("Activity_Report_APP", Activity_Report_APP);
        // Each section is wrapped in its own single-key object and added to the top-level array in
        // this order, including sections that are empty.
        jsonElements.add(General);

        // Nested Objects: Activity_Doctor_Report
        JsonObject Activity_Doctor_Report = new JsonObject();

        //Activity_Doctor_Report Objects
        Activity_Doctor_Report.addProperty("Doctor_POB", 0);
        Activity_Doctor_Report.addProperty("Worked_With", "'" + workPlaceCode + "'");
        Activity_Doctor_Report.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        Activity_Doctor_Report.addProperty("modified_time", "'" + orderDateTime + "'");
        Activity_Doctor_Report.addProperty("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
        // stktCode takes the stockist id here. The preview intent later writes "distributorCode"
        // from both stktCode and stockistid; the second write wins, and both values are the same.
        stktCode = stockistid;
        Activity_Doctor_Report.addProperty("stockist_code", "'" + stktCode + "'");
        Activity_Doctor_Report.addProperty("stockist_name", "'" + distributorName + "'");
        Activity_Doctor_Report.addProperty("superstockistid", "''");
        Activity_Doctor_Report.addProperty("Discountpercent", 0);
        Activity_Doctor_Report.addProperty("CheckinTime", checkinTime);
        Activity_Doctor_Report.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        Activity_Doctor_Report.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        Activity_Doctor_Report.addProperty("geoaddress", "");
        Activity_Doctor_Report.addProperty("PhoneOrderTypes", phoneOder);
        Activity_Doctor_Report.addProperty("Order_Stk", "'" + stockistid + "'");
        Activity_Doctor_Report.addProperty("Order_No", "''");
        Activity_Doctor_Report.addProperty("rootTarget", target);
        // orderValue is the net after the discount amount, while finalNetAmt sends totalAmount
        // before the discount.
        Activity_Doctor_Report.addProperty("orderValue", totalAmount - distAmnt);
        Activity_Doctor_Report.addProperty("disPercnt", disPercnt);
        Activity_Doctor_Report.addProperty("disValue", distAmnt);
        Activity_Doctor_Report.addProperty("finalNetAmt", totalAmount);
        Activity_Doctor_Report.addProperty("rateMode", "free");
        Activity_Doctor_Report.addProperty("discount_price", 0);
        Activity_Doctor_Report.addProperty("doctor_code", "'" + retailerId + "'");
        Activity_Doctor_Report.addProperty("doctor_name", "'" + retailerName + "'");

        JsonObject f_key = new JsonObject();
        f_key.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        // f_key names the parent section this row belongs to. The value must match that section's
        // key in this array.
        Activity_Doctor_Report.add("f_key", f_key);
        Activity_Doctor_Report.addProperty("orderFlag", flag);

        //General
        JsonObject General_ADR = new JsonObject();
        General_ADR.add("Activity_Doctor_Report", Activity_Doctor_Report);
        jsonElements.add(General_ADR);

        // Nested Object: Activity_Sample_Report
        JsonArray Activity_Sample_Report = new JsonArray();

        ArrayList<CategoryModel.ProductModel> selectedData = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // A product is included when it has an order quantity or a closing-stock value. Lines
            // with quantity 0 but cb_qty above 0 are still sent and still appear in the preview
            // list.
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0) {
                selectedData.add(productModel);
                //Activity_Sample_Report Objects
                JsonObject ASR_Object = new JsonObject();
                ASR_Object.addProperty("product_code", productModel.getId());
                ASR_Object.addProperty("product_Name", productModel.getName());
                // Quantity in base units. For example, 3 ordered units with a conversion of 12
                // send 36, while rx_Conqty keeps the 3 as entered.
                ASR_Object.addProperty("Product_Rx_Qty", productModel.getQuantity() * productModel.getOrdConv());
                ASR_Object.addProperty("UnitId", productModel.getUnitCode());
                ASR_Object.addProperty("UnitName", productModel.getProductUnitName());
                ASR_Object.addProperty("rx_Conqty", productModel.getQuantity());
                ASR_Object.addProperty("Product_Rx_NQty", 0);
                double taxAmt;
                // Line total after discount and tax, stored under "Product_Sample_Qty". For
                // example, quantity 2, conversion 6 and price 10 give 120; with a discount of 5
                // and tax of 12 the total is 127.
                taxAmt = ((productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel))
                        - productModel.getDiscountAmt()) + productModel.getTaxAmt();
                ASR_Object.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue(taxAmt));
                ASR_Object.addProperty("rateedited", productModel.getRatedEdited());
                ASR_Object.addProperty("retailer_price", productModel.getVansalesPrice());
                ASR_Object.addProperty("vanSalesOrder", vanSalesOrder);

                ASR_Object.addProperty("mrp_price", productModel.getMrpPrice());
                ASR_Object.addProperty("isMarginRate", Constant.getInstance().getSetup("Prod_Card", 0, dbController));
                ASR_Object.addProperty("Dis_type", productModel.getDiscountType());
                // Stock fields are sent only for van sales orders. The balance is the stock on
                // hand minus the base-unit quantity, and it is not checked against zero here.
                if (vanSalesOrder == 1) {
                    int prodQuantity = productModel.getQuantity() * productModel.getOrdConv();
                    ASR_Object.addProperty("old_stock", productModel.getBalance_stock());
                    ASR_Object.addProperty("new_stock", prodQuantity);
                    ASR_Object.addProperty("balance_stock", productModel.getBalance_stock() - prodQuantity);
                }

                // A missing or empty net weight is sent as 0.0. A non-numeric value makes
                // parseDouble throw and stops the submit.
                ASR_Object.addProperty("net_weight", productModel.getProduct_netwt() != null && !productModel.getProduct_netwt().equals("") ? Constant.roundTwoDecimals(Double.parseDouble(productModel.getProduct_netwt())) : 0.0);
                ASR_Object.addProperty("free", productModel.getFreeCount());
                ASR_Object.addProperty("FreePQty", 0);
                ASR_Object.addProperty("FreeP_Code", productModel.getFreeP_Code());
                ASR_Object.addProperty("Fname", productModel.getFree_product_name());
                ASR_Object.addProperty("discount", productModel.getDiscountPercent());
                ASR_Object.addProperty("discount_price", productModel.getDiscountAmt());
                ASR_Object.addProperty("tax", productModel.getTaxPercent());
                ASR_Object.addProperty("tax_price", productModel.getTaxAmt());
                ASR_Object.addProperty("Rate", getActualPrice(productModel));
                // This writes the resolved price back into the shared product model. selectedData
                // holds the same objects and is passed to the preview screen, so the preview shows
                // this price.
                productModel.setPrice(getActualPrice(productModel));
                ASR_Object.addProperty("re", getDistributorName(retailerName));
                ASR_Object.addProperty("Mfg_Date", "");
                ASR_Object.addProperty("cb_qty", productModel.getClOption());
                ASR_Object.addProperty("RcpaId", "");
                ASR_Object.addProperty("Ccb_qty", 0);
                ASR_Object.addProperty("PromoVal", 0);
                ASR_Object.addProperty("rx_remarks", 0);
                ASR_Object.addProperty("rx_remarks_Id", 0);
                ASR_Object.addProperty("OrdConv", productModel.getOrdConv());
                ASR_Object.addProperty("selectedScheme", productModel.getSelectedScheme());
                ASR_Object.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                ASR_Object.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                ASR_Object.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonObject f_key_A = new JsonObject();
                // This links each product row to the Activity_Doctor_Report section by name.
                // Unlike the key at 176, the name is unquoted.
                f_key_A.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                ASR_Object.add("f_key", f_key_A);
                Activity_Sample_Report.add(ASR_Object);
            }
        }
        //General
        JsonObject General_ASR = new JsonObject();
        General_ASR.add("Activity_Sample_Report", Activity_Sample_Report);
        jsonElements.add(General_ASR);

        // Nested Object: Trans_Order_Details
        JsonArray Trans_Order_Details = new JsonArray();
        //General
        JsonObject General_TOD = new JsonObject();
        General_TOD.add("Trans_Order_Details", Trans_Order_Details);
        jsonElements.add(General_TOD);


        // Nested Object: Activity_Input_Report
        JsonArray Activity_Input_Report = new JsonArray();

        //General
        JsonObject General_AIR = new JsonObject();
        General_AIR.add("Activity_Input_Report", Activity_Input_Report);
        jsonElements.add(General_AIR);


        // Nested Object: Activity_Event_Captures
        JsonObject eventCaptures = new JsonObject();
        JsonArray Activity_Event_Captures = new JsonArray();
        //Activity_Event_Captures Objects
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject AEC_Object = new JsonObject();
            // Only the file name, the last path segment, of each photo is sent.
            String[] arr = photoList.get(i).getPhoto().split("/");
            String str = arr[arr.length - 1];
            AEC_Object.addProperty("imgurl", "'" + str + "'");
            AEC_Object.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            AEC_Object.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject f_key_AEC = new JsonObject();
            f_key_AEC.addProperty("Activity_Report_Code", "Activity_Report_APP");
            AEC_Object.add("f_key", f_key_AEC);
            Activity_Event_Captures.add(AEC_Object);
        }
        eventCaptures.add("Activity_Event_Captures", Activity_Event_Captures);
        jsonElements.add(eventCaptures);


        // Nested Object: PENDING_Bills
        JsonObject PendingBills = new JsonObject();
        JsonArray PENDING_Bills = new JsonArray();
        PendingBills.add("PENDING_Bills", PENDING_Bills);
        jsonElements.add(PendingBills);


        // Nested Object: Competitor_Product
        JsonObject Competitor_Product = new JsonObject();
        JsonArray Compititor_Product = new JsonArray();
        Competitor_Product.add("Compititor_Product", Compititor_Product);
        jsonElements.add(Competitor_Product);


        // The full payload is written to the user log before sending.
        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

        // Offline, the payload is queued under the current millisecond time as its key, to be sent
        // later to the same "dcr/save" endpoint. The screen closes only if the insert succeeds.
        if (!Constant.isNetworkAvailable(this)) {
            if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", 2)) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                Constant.getInstance().updateRetailerSelectedList(stockistid);

                if(screenType == 2) {
                    // Local order status is "1" when the net value is positive and "0" otherwise.
                    // The same update also runs after an online success.
                    dbController.updateOrderContentValues("2",retailerId,String.valueOf(totalAmount-distAmnt),(totalAmount-distAmnt) > 0 ? "1" : "0");
                }

                Toast.makeText(VanSalesOrderActivity.this,"Secondary Order will be saved to server in offline",Toast.LENGTH_SHORT).show();
                closePreviousActivity();
            } else {
                // The loading shimmer stays visible here, because no view is restored in this
                // branch.
                Toast.makeText(VanSalesOrderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The call is asynchronous, so both callbacks must bring back the views that were
            // hidden at the start.
            Call<ResponseBody> Callto = ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(jsonElements),"dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            Callto.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The views are restored before the body is parsed, so the screen comes
                        // back even when parsing fails.
                        ll_cart.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        ns_root.setVisibility(View.VISIBLE);
                        Constant.getInstance().updateRetailerSelectedList(retailerId);
                        Constant.getInstance().updateRetailerSelectedList(stockistid);
                        // Any exception here, including one raised while reading the body, skips
                        // the inner handling and goes to the outer catch below.
                        String responseBody = response.body().string();
                        if (responseBody != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseBody);
                                // A missing "success" key throws. The inner catch then shows the
                                // exception text instead of a server message.
                                if (jsonObject.getBoolean("success")) {

                                    if(screenType == 2) {
                                        dbController.updateOrderContentValues("2",retailerId,String.valueOf(totalAmount-distAmnt),(totalAmount-distAmnt) > 0 ? "1" : "0");
                                    }

                                    if (jsonObject.has("msg")) {
                                        Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(SanSalesApplication.getApplication(), "VanSales Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    }

                                    // The preview opens only when it is enabled and at least one
                                    // product has an order quantity. Otherwise the screen closes.
                                    if(isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                        Intent intent = new Intent(VanSalesOrderActivity.this, CallPreviewActivity.class);
                                        intent.putExtra("screenType", 4);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stktCode);
                                        intent.putExtra("retailerId", retailerId);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("retailerName", retailerName);
                                        intent.putExtra("order_taken_address", "");
                                        intent.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                        intent.putExtra("total_amount", totalAmount - distAmnt);
                                        intent.putExtra("tlDistPercent", disPercnt);
                                        intent.putExtra("tlDistAmt", distAmnt);
                                        // This is the same excess as in the payload: payment minus
                                        // net value, floored at 0.
                                        double availableAmt = (payAmt - totalAmount) - distAmnt;
                                        if (availableAmt < 0) {
                                            availableAmt = 0;
                                        }
                                        intent.putExtra("AdvAmount", availableAmt);
                                        // For any value other than 1 or 2, "isAdvOrRef" is not put
                                        // at all.
                                        if (isAdvOrRef == 1) {
                                            intent.putExtra("isAdvOrRef", "Advance");
                                        } else if (isAdvOrRef == 2) {
                                            intent.putExtra("isAdvOrRef", "Refund");
                                        }
                                        intent.putExtra("payAmount", payAmt);
                                        // Request code 4 is used for the preview in both the
                                        // success and exception paths.
                                        startActivityForResult(intent, 4);
                                    } else {
                                        closePreviousActivity();
                                    }
                                } else {
                                    if (jsonObject.has("msg")) {
                                        Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(VanSalesOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(VanSalesOrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(VanSalesOrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        // This path runs when handling the response itself threw. A preview is
                        // still opened for new orders (editOrder 0) that have quantities;
                        // otherwise the retailer details are cleared.
                        ProgressDialog.cancel();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));
                        if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                            Intent intent = new Intent(VanSalesOrderActivity.this, CallPreviewActivity.class);
                            intent.putExtra("retailerId", retailerId);
                            if (intent.hasExtra("stockistid") && intent.getStringExtra("stockistid") != null) {
                                stockistid = intent.getStringExtra("stockistid");
                            }
                            intent.putExtra("orderDateTime", orderDateTime);
                            startActivityForResult(intent, 4);
                        } else {
                            clearRetailerDet();
                        }
                        ex.printStackTrace();
                        Toast.makeText(VanSalesOrderActivity.this, "Exception 2 " + ex.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    // On a network failure the form is shown again, so the user can resubmit.
                    // Nothing is queued offline in this branch.
                    ll_cart.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    ns_root.setVisibility(View.VISIBLE);
                    Toast.makeText(VanSalesOrderActivity.this, "Failure : " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
