package com.melratix.sanfmcg.activity.vansales;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VanSalesOrderActivity extends AppCompatActivity {

    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();
    double totalAmount = 0, disPercnt, distAmnt;
    String retailerId, retailerName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    int flag = 0;
    String Trans_Sl_No = "", DCR_Code = "", POB = "", Cust_Code = "", Stockist_Code = "", Route = "", net_weight_value = "", rateMode = "", TDPercent = "", rateEdited = "";
    int editOrder = 0, phoneOder, previousOrderAmountUsed;
    double payAmt = 0.0, PreviousRefundAmount = 0.0;
    EditText et_search_product;
    TextView tv_crnt_date, tv_supplier, tv_dist_name, tv_cart_submit_name;
    private int isAdvOrRef = 1;
    LinearLayout ll_cart_screen, ns_root, ll_cart, ll_retailer;
    int isCartScreen = 0;
    String currentDate = "";
    ArrayList<SelectionModel> paymentfilterList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    ProductListAdapter productListAdapter;

    private void getPaymentTypeList() {
        if (Constant.isNetworkAvailable(this)) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "get/paymentmode");
            jsonParams.put("sfCode", Constant.SF_CODE);
            jsonParams.put("divisionCode", Constant.DIVISION_CODE);
            retrofit2.Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getPaymentList(jsonParams);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    List<String> listModels = new ArrayList<>();
                    // The list is cleared before parsing, so a failed parse leaves it empty rather
                    // than stale.
                    paymentfilterList.clear();
                    try {
                        String responseBody = response.body().string();
                        JSONArray jsonArray = new JSONArray(responseBody);
                        listModels.clear();
                        // The pending amount is fetched only after the payment-mode body parses as
                        // a JSON array. A read or parse failure skips it.
                        getPendingAmount();
                        for (int x = 0; x < jsonArray.length(); x++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(x);
                            // Each mode needs both Name and Code. One missing key aborts the loop
                            // and keeps only the modes added so far.
                            paymentfilterList.add(new SelectionModel(jsonObj.getString("Name"), jsonObj.getString("Code"), 99));
                        }

                    } catch (IOException | JSONException errJson) {
                        errJson.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Log error here since request failed
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    private void getPendingAmount() {
        if (Constant.isNetworkAvailable(this)) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "get/pendingAmount");
            jsonParams.put("sfCode", Constant.SF_CODE);
            // When an order is being edited, its stored customer code is used. A new order uses
            // the selected retailer instead.
            if (editOrder == 1) {
                jsonParams.put("Cust_Code", Cust_Code);
            } else {
                jsonParams.put("Cust_Code", retailerId);
            }
            retrofit2.Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getPendingAmount(jsonParams);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseBody = response.body().string();
                        JSONArray jsonArray = new JSONArray(responseBody);
                        // Only the first element is read. An empty array or a missing
                        // refund_amount throws JSONException, which is caught, so
                        // PreviousRefundAmount keeps its earlier value.
                        JSONObject jsonObj = jsonArray.getJSONObject(0);
                        PreviousRefundAmount = jsonObj.getDouble("refund_amount");
                    } catch (IOException | JSONException errJson) {
                        errJson.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Log error here since request failed
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
        }
    }

    public void setschemeData(String filteredVendorCode) {

        // This expects productListAdapter to be set already. An empty product list skips the
        // refresh entirely.
        if(productListAdapter.getProductList() !=null && productListAdapter.getProductList().size() > 0) {
            for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                List<CategoryModel.Scheme> baseSchemeList = productModel.getBaseSchemeList();
                if (baseSchemeList != null && !baseSchemeList.isEmpty()) {
                    for (int i = 0; i < baseSchemeList.size(); i++) {
                        CategoryModel.Scheme scheme = baseSchemeList.get(i);
                        // A scheme with an empty retailer code applies to every distributor.
                        // Otherwise it is kept only when its code list contains filteredVendorCode
                        // as a substring.
                        if (!scheme.getRetCode().equalsIgnoreCase("")) {
                            if (scheme.getRetCode().contains(filteredVendorCode)) {
                                SanSalesApplication.printUsrLog(TAG, "Scheme not applicable for distributor: " + filteredVendorCode);
                                schemeList.add(scheme);
                            }
                        } else {
                            schemeList.add(scheme);
                        }
                    }
                    // The scheme list is replaced only when the product has base schemes. A
                    // product with none keeps whatever scheme list it had before.
                    productModel.setSchemeList(schemeList);
                }
            }
            // A single refresh after all products are filtered, so the list redraws once.
            productListAdapter.notifyDataSetChanged();
        }
    }

    private void updateDCROrder(String payCode, String payName) {
        // The cart is hidden and the shimmer is shown while the update is in flight. onFailure
        // turns the shimmer off and shows the cart again.
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        double totalValue = 0.0, totalDiscount = 0.0, totalDis = 0.0, totalTax = 0.0;
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        int i = 0;
        for (CategoryModel.ProductModel ye : productListAdapter.getProductList()) {
            // A product is sent when it has an ordered quantity or a positive ClOption, so a line
            // with zero quantity can still appear.
            if (ye.getQuantity() > 0 || ye.getClOption() > 0) {
                JsonObject jObj = new JsonObject();
                jObj.addProperty("product", ye.getId());
                jObj.addProperty("UnitId", ye.getUnitCode());
                jObj.addProperty("UnitName", ye.getProductUnitName());
                jObj.addProperty("product_Nm", ye.getName());
                jObj.addProperty("OrdConv", ye.getOrdConv());
                jObj.addProperty("free", ye.getFreeCount());
                jObj.addProperty("HSN", "");
                jObj.addProperty("Rate", getActualPrice(ye));
                jObj.addProperty("imageUri", ye.getImgUrl());
                jObj.addProperty("Schmval", 0);
                // rx_qty is in base units (quantity times conversion), while rx_Conqty keeps the
                // quantity as entered.
                jObj.addProperty("rx_qty", (ye.getQuantity() * ye.getOrdConv()));
                jObj.addProperty("recv_qty", 0);
                jObj.addProperty("rateedited", ye.getRatedEdited());
                jObj.addProperty("retailer_price", ye.getVansalesPrice());
                jObj.addProperty("mrp_price", ye.getMrpPrice());
                jObj.addProperty("isMarginRate", ye.getIsMarginRate());
                jObj.addProperty("Dis_type", ye.getDiscountType());
                // An empty or null net weight is sent as 0. Any other value must parse as a
                // double, or this throws and stops building the order.
                jObj.addProperty("product_netwt", (ye.getProduct_netwt() != null && !ye.getProduct_netwt().equals("")) ? Constant.roundTwoDecimals(Double.parseDouble(ye.getProduct_netwt())) : 0);
                jObj.addProperty("netweightvalue", 0);
                jObj.addProperty("conversionQty", ye.getOrdConv());
                jObj.addProperty("cateid", ye.getCatid());
                jObj.addProperty("UcQty", ye.getOrdConv());
                jObj.addProperty("rx_Conqty", ye.getQuantity());
                jObj.addProperty("id", ye.getId());
                jObj.addProperty("name", ye.getName());
                jObj.addProperty("rx_remarks", ye.getTemplateNames());
                jObj.addProperty("rx_remarks_Id", ye.getTemplateIds());

                // Line total; stays 0 when it cannot be computed
                double sampleQty = 0.0;
                try {
                    // The line total is quantity times conversion times the effective price, less
                    // the line discount, plus the line tax, rounded to two decimals. For example,
                    // 2 units with a conversion of 12 at 10.0, a 20 discount and 12 tax give
                    // 232.0. If this throws, the line is still sent with sample_qty 0 and left out
                    // of every order total.
                    sampleQty = Constant.roundTwoDecimals(ye.getQuantity() * ye.getOrdConv() * getActualPrice(ye) - ye.getDiscountAmt() + ye.getTaxAmt());
                    totalValue += sampleQty;
                    // This adds up per-line discount percentages, not amounts, so Discountpercent
                    // is a plain sum. For example, two lines at 5% give 10.
                    totalDis += ye.getDiscountPercent();
                    totalDiscount += ye.getDiscountAmt();
                    totalTax += ye.getTaxAmt();
                    // i counts only lines whose total was computed, so No_Of_items can be lower
                    // than the number of entries in Products.
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jObj.addProperty("sample_qty", String.valueOf(sampleQty));
                jObj.addProperty("FreeP_Code", ye.getFreeP_Code());
                jObj.addProperty("Fname", ye.getFree_product_name());
                jObj.addProperty("PromoVal", 0);
                jObj.addProperty("discount", ye.getDiscountPercent());
                jObj.addProperty("discount_price", ye.getDiscountAmt());
                jObj.addProperty("tax", ye.getTaxPercent());
                jObj.addProperty("tax_price", ye.getTaxAmt());
                jObj.addProperty("selectedScheme", ye.getSelectedScheme());
                jObj.addProperty("selectedOffProCode", ye.getSelectedOffProCode());
                jObj.addProperty("selectedOffProName", ye.getSelectedOffProName());
                jObj.addProperty("selectedOffProUnit", ye.getSelectedOffProUnit());

                jsonArray.add(jObj);
                // Once any sent line has an edited rate, RateEditable stays "1" for the rest of
                // this activity's life, because nothing here resets it.
                if (ye.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
            }
        }
        jsonObject.add("Products", jsonArray);
        JsonArray activityEventCapturesArray = new JsonArray();
        for (int j = 0; j < photoList.size(); j++) {
            JsonObject activityEventCapturesObj = new JsonObject();
            // Only the last path segment of the photo path is sent, as the image name. Text values
            // here are wrapped in single quotes.
            String[] fileName = photoList.get(j).getPhoto().split("/");
            activityEventCapturesObj.addProperty("imgurl", "'" + fileName[fileName.length - 1] + "'");
            activityEventCapturesObj.addProperty("title", "'" + photoList.get(j).getTitle() + "'");
            activityEventCapturesObj.addProperty("remarks", "'" + photoList.get(j).getRemarks() + "'");
            JsonObject fKeyObj = new JsonObject();
            fKeyObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            activityEventCapturesObj.add("f_key", fKeyObj);
            activityEventCapturesArray.add(activityEventCapturesObj);
        }
        jsonObject.add("Activity_Event_Captures", activityEventCapturesArray);
        jsonObject.addProperty("POB", POB);
        // The order value is the sum of line totals net of the distributor discount amount.
        // finalNetAmt is sent separately from totalAmount.
        jsonObject.addProperty("Value", String.valueOf(totalValue - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt", totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totalTax));
        jsonObject.addProperty("discTotalValue", String.valueOf(totalDiscount));
        // The subtotal is the tax-inclusive sum of line totals minus total tax. Line discounts are
        // already taken out of it.
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals(totalValue - totalTax)));
        jsonObject.addProperty("No_Of_items", String.valueOf(i));
        jsonObject.addProperty("Cust_Code", "'" + Cust_Code + "'");
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        // The activity date is always today at midnight, in yyyy-MM-dd format, whatever the
        // order's original date.
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        jsonObject.addProperty("Discountpercent", totalDis);
        jsonObject.addProperty("discount_price", totalDiscount);
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", "'" + Stockist_Code + "'");
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("payment_mode_code", "'" + payCode + "'");
        jsonObject.addProperty("payment_mode_name", "'" + payName + "'");
        jsonObject.addProperty("previousAmountUsed", previousOrderAmountUsed);
        jsonObject.addProperty("Cust_Code", Cust_Code);
        jsonObject.addProperty("orderFlag", flag);
        // Whatever the collected amount exceeds the net amount plus the distributor discount
        // becomes the advance or refund. It is clamped at 0 so an underpayment never sends a
        // negative balance. For example, payAmt 1000, totalAmount 850 and distAmnt 50 give 100.
        double reminAmount = payAmt - totalAmount - distAmnt;
        if (reminAmount < 0) {
            reminAmount = 0;
        }
        // isAdvOrRef decides which field carries the remainder: 1 puts it in AdvAmount, 2 puts it
        // in RefAmount, and any other value sends 0 in both.
        if (isAdvOrRef == 1) { // advance
            jsonObject.addProperty("AdvAmount", reminAmount);
            jsonObject.addProperty("RefAmount", 0);
        } else if (isAdvOrRef == 2) { // refund
            jsonObject.addProperty("AdvAmount", 0);
            jsonObject.addProperty("RefAmount", reminAmount);
        } else {
            jsonObject.addProperty("AdvAmount", 0);
            jsonObject.addProperty("RefAmount", 0);
        }
        // PayAmount is the part of the collection applied to this order. With the figures above,
        // 1000 - 100 gives 900, sent wrapped in single quotes.
        jsonObject.addProperty("PayAmount", "'" + (payAmt - reminAmount) + "'");
        jsonObject.addProperty("PayAmount", "'" + (payAmt - reminAmount) + "'");
        jsonObject.addProperty("collectedAmount", payAmt);
        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);
        if (Constant.isNetworkAvailable(this)) {
            ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(jsonObject), "dcr/updateProducts", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                //geting success response from a server
                                String jObjStr = response.body().string();
                                if (jObjStr != null) {
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(jObjStr);
                                        // A body without a boolean "success" throws and is
                                        // reported through the inner catch.
                                        boolean success = jsonObject1.getBoolean("success");
                                        if (success) {
                                            Toast.makeText(VanSalesOrderActivity.this, "VanSales Order Updated Successfully", Toast.LENGTH_LONG).show();
                                            // Success leaves this screen through
                                            // closePreviousActivity.
                                            closePreviousActivity();
                                        } else {
                                            Toast.makeText(VanSalesOrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(VanSalesOrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(VanSalesOrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(VanSalesOrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            ll_cart.setVisibility(View.VISIBLE);
                            SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                            Toast.makeText(VanSalesOrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            //No internet connection available message
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    public void updateScreen() {
        // A nonzero isCartScreen shows the cart summary with the retailer and date. Zero returns
        // to the searchable product list.
        if (isCartScreen != 0) {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(View.VISIBLE);
            ns_root.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            ll_retailer.setVisibility(View.GONE);
            tv_dist_name.setText(retailerName);
            tv_crnt_date.setText(currentDate);
        } else {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(View.GONE);
            ns_root.setVisibility(View.VISIBLE);
            ll_retailer.setVisibility(View.VISIBLE);
            tv_supplier.setVisibility(View.GONE);
            et_search_product.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getCategoryList runs on a background thread here so the work does not block the UI thread.
     */
    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getCategoryList();
            return null;
        }
    }

}
