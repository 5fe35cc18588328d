package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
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
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends AppCompatActivity {

    private static final String TAG;
    ProductListAdapter productListAdapter;
    ShimmerFrameLayout shimmerFrameLayout;
    int totalItemsCount = 0;
    double totalAmount = 0, distAmnt, dis_total = 0, tax_total = 0;
    String stockistid = "", template;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String currentScreenTimeStamp = "";
    int screenType = 2;
    LinearLayout ll_cart;
    String checkinTime;
    LinearLayout ll_cart_screen;
    String collectedAmt = "", distributorName, dateOfIntrument = "", intrumenttype = "", Addr1 = "", town_code = "", clusterId = "";
    DBController dbController;
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    int phoneOder;
    int isCallPreviewVisible = 1;
    String superStockistCode = "";
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();

    Location clocation;


    /**
     * Builds the primary / super stockist order payload (products, photos, returns and call captures),
     * then submits it to the server, or stores it for offline sync when no network is available.
     */
    private void primaryOrder() {

        // The dialog stays up until a response, failure or offline save. Every exit path below
        // cancels it.
        ProgressDialog.showWithText(OrderActivity.this,
                getApplicationContext().getString(R.string.call_submitting));


        JsonArray jsonElements = new JsonArray();

        // Work type, cluster and worked-with codes come from the cached day plan. A failed lookup
        // is only logged, so the field keeps its empty default and the order is still sent.
        String response = dbController.getResponse("vwMyDayPlan");
        String worktype = "";
        try {
            worktype = Constant.getResponseFromArrayValue(response, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A cluster already set on the screen wins. The day plan is used only when none was set.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(response, "ClstrName");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String worked_with_code = "";
        try {
            worked_with_code = Constant.getResponseFromArrayValue(response, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Most string values are wrapped in single quotes here, so the server receives them as
        // quoted literals. For example, a work type of W1 is sent as "'W1'". Keep this quoting
        // when adding or changing fields, because unquoted values arrive in a different form.
        JsonObject Activity_Report_APP = new JsonObject();
        Activity_Report_APP.addProperty("Worktype_code", "'" + worktype + "'");
        Activity_Report_APP.addProperty("Town_code", "'" + clusterId + "'");
        Activity_Report_APP.addProperty("RateEditable", "''");
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Report_APP.addProperty("Daywise_Remarks", replaceAnd(template));
        // The screen timestamp is sent unquoted as the entry key, unlike its neighbours.
        Activity_Report_APP.addProperty("eKey", currentScreenTimeStamp);
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        JsonObject FinalAll = new JsonObject();
        FinalAll.add("Activity_Report_APP", Activity_Report_APP);
        jsonElements.add(FinalAll);

        JsonObject Activity_Stockist_Report = new JsonObject();
        Activity_Stockist_Report.addProperty("Stockist_POB", collectedAmt);
        Activity_Stockist_Report.addProperty("Worked_With", "'" + worked_with_code + "'");
        // Latitude and longitude are joined with a colon inside one quoted string, for example
        // "'12.9:77.6'".
        Activity_Stockist_Report.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        Activity_Stockist_Report.addProperty("geoaddress", getAddress());
        Activity_Stockist_Report.addProperty("superstockistid", "''");
        Activity_Stockist_Report.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Stockist_Report.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        Activity_Stockist_Report.addProperty("date_of_intrument", TimeUtils.formatdate(dateOfIntrument));
        Activity_Stockist_Report.addProperty("intrumenttype", intrumenttype);
        Activity_Stockist_Report.addProperty("orderValue", totalAmount);
        Activity_Stockist_Report.addProperty("Aob", 0);
        Activity_Stockist_Report.addProperty("CheckinTime", checkinTime);
        Activity_Stockist_Report.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        Activity_Stockist_Report.addProperty("taxTotalValue", tax_total);
        Activity_Stockist_Report.addProperty("discTotalValue", dis_total);
        // The subtotal is derived from the totals rather than summed per line. For example, a
        // total of 1180 with distAmnt 0 and a tax total of 180 gives 1000.
        Activity_Stockist_Report.addProperty("subTotal", totalAmount - distAmnt - tax_total);
        Activity_Stockist_Report.addProperty("No_Of_items", totalItemsCount);
        Activity_Stockist_Report.addProperty("PhoneOrderTypes", phoneOder);
        // A super stockist order (type 3) sends the super stockist code as both doctor_id and
        // stockist_code, and adds version 8. Any other type sends the distributor as the stockist
        // and the super stockist under a separate key.
        if (screenType == 3) {
            Activity_Stockist_Report.addProperty("doctor_id", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("stockist_code", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("version", 8);
            Activity_Stockist_Report.addProperty("stockist_name", "'" + distributorName + "'");

        } else {
            Activity_Stockist_Report.addProperty("Super_Stck_code", "'" + superStockistCode + "'");
            Activity_Stockist_Report.addProperty("stockist_code", "'" + stockistid + "'");
            Activity_Stockist_Report.addProperty("stockist_name", "'" + distributorName + "'");

        }


        // This links the stockist report to the activity report section by its section name.
        JsonObject f_key_Activity_Stockist_Report = new JsonObject();
        f_key_Activity_Stockist_Report.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        Activity_Stockist_Report.add("f_key", f_key_Activity_Stockist_Report);

        JsonObject Activity_Stockist_Report_ = new JsonObject();
        Activity_Stockist_Report_.add("Activity_Stockist_Report", Activity_Stockist_Report);
        jsonElements.add(Activity_Stockist_Report_);

        ArrayList<CategoryModel.ProductModel> selectedData = new ArrayList<>();
        JsonArray Activity_Stk_POB_Report = new JsonArray();
        // Only products with a positive quantity become order lines. The same products are
        // collected into selectedData for the preview screen.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            int qty = productModel.getQuantity();
            if (qty > 0) {
                selectedData.add(productModel);
                JsonObject POB = new JsonObject();
                POB.addProperty("product_code", productModel.getId());// product code
                POB.addProperty("product_Name", productModel.getName()); //product name
                POB.addProperty("rx_Conqty", productModel.getQuantity()); //quantity
                // Qty is converted to base units through the order conversion factor. For example,
                // 3 cases with OrdConv 12 give 36.
                POB.addProperty("Qty", productModel.getQuantity() * productModel.getOrdConv());//Qty
                POB.addProperty("PQty", 0);//Pqty
                POB.addProperty("cb_qty", 0);
                POB.addProperty("free", productModel.getFreeCount());//free
                POB.addProperty("Pfree", 0);//Pfree
                POB.addProperty("Rate", getActualPrice(productModel));
                // Writes the resolved rate back onto the model. Because selectedData holds the
                // same objects, the preview screen shows the rate that was sent.
                productModel.setPrice(getActualPrice(productModel));
                POB.addProperty("PieseRate", productModel.getDistributorPrice());
                POB.addProperty("discount", productModel.getDiscountPercent());//Disc %
                POB.addProperty("FreeP_Code", productModel.getFreeP_Code());
                POB.addProperty("Fname", productModel.getFree_product_name());
                POB.addProperty("discount_price", productModel.getDiscountAmt());//Disc price
                POB.addProperty("tax", productModel.getTaxPercent());
                POB.addProperty("tax_price", productModel.getTaxAmt());
                POB.addProperty("OrdConv", productModel.getOrdConv());
                POB.addProperty("product_unit_name", productModel.getProductUnitName());
                POB.addProperty("rateedited", productModel.getRatedEdited());
                POB.addProperty("distributor_price", productModel.getDistributorPrice());
                POB.addProperty("dis_type", productModel.getDiscountType());

                // scheme details
                POB.addProperty("selectedScheme", productModel.getSelectedScheme());
                POB.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                POB.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                POB.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonObject f_key_Activity_Stockist_Report_POB = new JsonObject();
                f_key_Activity_Stockist_Report_POB.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                POB.add("f_key", f_key_Activity_Stockist_Report_POB);
                Activity_Stk_POB_Report.add(POB);
            }
        }

        JsonObject Activity_Stk_POB_Report_ = new JsonObject();
        Activity_Stk_POB_Report_.add("Activity_Stk_POB_Report", Activity_Stk_POB_Report);
        jsonElements.add(Activity_Stk_POB_Report_);


        // The sample, pending bills and competitor sections are always sent as empty arrays, so
        // every section key is present in the payload.
        JsonObject Activity_Stk_Sample_Report_ = new JsonObject();
        Activity_Stk_Sample_Report_.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonElements.add(Activity_Stk_Sample_Report_);

        JsonObject activityEventCaptures = new JsonObject();
        JsonArray eventCapturesArray = new JsonArray();
        // Only the file name is sent, which is the text after the last "/". For example,
        // "/x/y/p1.jpg" becomes "p1.jpg", and a path without "/" is sent whole.
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject eventCaptures = new JsonObject();
            String temp[] = photoList.get(i).getPhoto().split("/");
            eventCaptures.addProperty("imgurl", "'" + temp[temp.length - 1] + "'");
            eventCaptures.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            eventCaptures.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject f_key_Activity_Event_Captures = new JsonObject();
            f_key_Activity_Event_Captures.addProperty("Activity_Report_Code", "Activity_Report_APP");
            eventCaptures.add("f_key", f_key_Activity_Event_Captures);
            eventCapturesArray.add(eventCaptures);
        }
        activityEventCaptures.add("Activity_Event_Captures", eventCapturesArray);
        jsonElements.add(activityEventCaptures);

        JsonObject PENDING_Bills_ = new JsonObject();
        PENDING_Bills_.add("PENDING_Bills", new JsonArray());
        jsonElements.add(PENDING_Bills_);

        JsonObject compititrProduct = new JsonObject();
        compititrProduct.add("Compititor_Product", new JsonArray());
        jsonElements.add(compititrProduct);

        JsonObject productReturnDetailObj = new JsonObject();
        JsonArray productReturnDetailArray = new JsonArray();
        // Return lines are built only on the primary order screen, and only for UOM entries
        // flagged for purchase order return. An entry whose issued, return and damaged quantities
        // are all zero is skipped.
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            for (CategoryModel.UomModel model1 : model.getUomList()) {
                if (screenType == 1 && model1.getPurchaseordret() == 1) {
                    JsonObject productReturnObject = new JsonObject();
                    if (model1.getIssued() > 0 || model1.getReturnQty() > 0 || model1.getDamagedQty() > 0) {
                        productReturnObject.addProperty("productname", model1.getProductName());
                        productReturnObject.addProperty("product_code", model1.getProductCode());
                        productReturnObject.addProperty("returnqty", model1.getReturnQty());
                        productReturnObject.addProperty("damageqty", model1.getDamagedQty());
                        productReturnObject.addProperty("issuedqty", model1.getIssued());
                        productReturnObject.addProperty("uom_name", model1.getUomType());
                        productReturnObject.addProperty("uom_id", model1.getUomId());
                        productReturnObject.addProperty("order_type", "3");
                        productReturnObject.addProperty("retailerId", "");
                        // On a return line the retailer is left empty and the distributor carries
                        // the stockist id. Order type "3" marks the line as a return.
                        productReturnObject.addProperty("distributorId", stockistid);
                        productReturnDetailArray.add(productReturnObject);
                    }
                }
            }

        }
        Log.v("productReturnDetail", productReturnDetailArray.toString());
        productReturnDetailObj.add("productReturnDetail", productReturnDetailArray);
        jsonElements.add(productReturnDetailObj);


        JsonObject activityEventCapturesCall = new JsonObject();
        JsonArray eventCapturesArrayCall = new JsonArray();
        // Call photos go in their own section, built the same way as the order photos above, with
        // only the file name kept.
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject eventCapturesCall = new JsonObject();
            String temp[] = callPhotoList.get(i).getPhoto().split("/");
            eventCapturesCall.addProperty("imgurl", "'" + temp[temp.length - 1] + "'");
            eventCapturesCall.addProperty("title", "'" + callPhotoList.get(i).getTitle() + "'");
            eventCapturesCall.addProperty("remarks", "'" + callPhotoList.get(i).getRemarks() + "'");
            JsonObject f_key_Activity_Event_CapturesCall = new JsonObject();
            f_key_Activity_Event_CapturesCall.addProperty("Activity_Report_Code", "Activity_Report_APP");
            eventCapturesCall.add("f_key", f_key_Activity_Event_CapturesCall);
            eventCapturesArrayCall.add(eventCapturesCall);
        }
        activityEventCapturesCall.add("Activity_Event_Captures_Call", eventCapturesArrayCall);
        jsonElements.add(activityEventCapturesCall);

        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);
        // Without a network, the payload is stored under the current time in milliseconds with the
        // same endpoint. It is then sent later with order type 4 for a super stockist order and 1
        // otherwise.
        if (!Constant.isNetworkAvailable(OrderActivity.this)) {

            int orderType = (screenType == 3) ? 4 : 1;

            if (dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", orderType)) {
                if (screenType == 1) {
                    // The primary order status is stored as "1" when the total is positive and as
                    // "0" otherwise. This same update runs after a successful online save.
                    dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), ((totalAmount > 0) ? "1" : "0"));
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Primary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                // The offline save is treated as done, so the screen closes without the preview.
                // If the save fails, the user stays on the screen to retry.
                closePreviousActivity();
            } else
                Toast.makeText(OrderActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

        } else {

            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            apiInterface.saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse
                        (Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ProgressDialog.cancel();
                        // If the body is null, as on an error status, this line throws. The outer
                        // catch then shows "Exception 2".
                        String result = response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + result);
                        if (result != null) {
                            try {
                                JSONArray jsonArray;
                                JSONObject jsonObject1 = null;
                                JSONObject jsonObjectResponse = new JSONObject(result);
                                // The transaction number is optional. When it is present, the
                                // first entry's code is passed to the preview as trans_slno.
                                if (jsonObjectResponse.has("priTransNo")) {
                                    jsonArray = jsonObjectResponse.getJSONArray("priTransNo");
                                    jsonObject1 = jsonArray.getJSONObject(0);
                                }
                                if (jsonObjectResponse.getBoolean("success")) {
                                    if (screenType == 1) {
                                        dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), ((totalAmount > 0) ? "1" : "0"));
                                    }
                                    if (screenType == 1) {
                                        Toast.makeText(OrderActivity.this, "Primary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Super Stockist Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    }
                                    ProgressDialog.cancel();
                                    if (isCallPreviewVisible == 1) {
                                        Intent intent = new Intent(OrderActivity.this, CallPreviewActivity.class);
                                        if (jsonObject1 != null)
                                            intent.putExtra("trans_slno", jsonObject1.getString("code"));
                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("order_taken_address", "");
                                        // The weight text must parse as a number. Otherwise the
                                        // inner catch shows "Exception 1" after the order was
                                        // already accepted.
                                        intent.putExtra("total_net_weight", Double.parseDouble(getTotalNewWeight()));
                                        intent.putExtra("total_amount", totalAmount);
                                        intent.putExtra("Addr1", Addr1);
                                        intent.putExtra("town_code", town_code);
                                        // This replaces the distributorCode set above, so a super
                                        // stockist order previews with the super stockist code.
                                        if (screenType == 1) {
                                            intent.putExtra("distributorCode", stockistid);
                                        } else {
                                            intent.putExtra("distributorCode", superStockistCode);
                                        }
                                        // Request code 4 is used for the result coming back from
                                        // the preview screen.
                                        startActivityForResult(intent, 4);
                                    } else
                                        closePreviousActivity();

                                } else {
                                    // A failure carrying sf_status logs the user out after showing
                                    // the server message.
                                    if (jsonObjectResponse.has("sf_status")) {
                                        Toast.makeText(OrderActivity.this, jsonObjectResponse.getString("msg"), Toast.LENGTH_LONG).show();
                                        Constant.getInstance().logoutUser(OrderActivity.this);
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                ProgressDialog.cancel();
                                e.printStackTrace();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            ProgressDialog.cancel();
                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure, the cart views are shown again and the loading shimmer
                    // is stopped, so the user can resubmit.
                    ProgressDialog.cancel();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                    Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();

                }
            });

        }
    }
}
