package com.melratix.sanfmcg.activity.vansales;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class samplesActivity extends AppCompatActivity {
    private static final String TAG;
    LinearLayout ll_cart, ns_root;
    LinearLayout ll_cart_screen;
    double totalAmount = 0.0;
    double disPercnt;
    double distAmnt;
    SampleProductListAdapter sampleproductListAdapter;
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    int phoneOder;
    String collectedAmt = "", Trans_Sl_No = "", DCR_Code = "", POB = "", Cust_Code = "", Stockist_Code = "", Route = "",
            net_weight_value = "", rateMode = "", TDPercent = "", rateEdited = "";
    ShimmerFrameLayout shimmerFrameLayout;
    int productRemarksNeed = 0, rcpaId = 0;
    TextView tv_shipping_address, tv_billing_address;
    EditText et_template;
    CheckBox cb_shipping_address;
    String order_No;
    String trans_detail_slno;

    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            // A product counts as ordered if it has a positive quantity or a positive ClOption.
            // Returns false when the list is empty.
            if ((productModel.getQuantity() > 0 || productModel.getClOption() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidQty() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            // Besides a quantity or ClOption, remarks count only when productRemarksNeed is 1, and
            // competitor entries count only when rcpaId is 1.
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0 ||
                    (productRemarksNeed == 1 && productModel.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && productModel.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidTotal() {
        for (CategoryModel.ProductModel productModel : sampleproductListAdapter.getProductList()) {
            // Unlike isValidQty, a positive quantity counts only if the product's total amount is
            // also positive. The other conditions are the same.
            if ((productModel.getQuantity() > 0 && productModel.getTotalAmount() > 0) || productModel.getClOption() > 0
                    || (productRemarksNeed == 1 && productModel.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && productModel.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidOrderAmount() {
        // Only the first product's total is checked.
        Iterator<CategoryModel.ProductModel> iterator = sampleproductListAdapter.getProductList().iterator();
        // Only the first product in the adapter's list is checked; an empty list returns false,
        // and 150 is compared against that one product's total, not the order total.
        return iterator.hasNext() && iterator.next().getTotalAmount() >= 150;
    }

    private void updatePrimaryDCROrder() {
        double Value = 0;
        JsonObject jsonObject = new JsonObject();
        JsonArray mJsonArray = new JsonArray();
        for (CategoryModel.ProductModel modelObj : sampleproductListAdapter.getProductList()) {
            double rate = 0;
            double disPercentage = 0;
            double distValue = 0;
            // Only lines with a positive quantity are sent for the primary order. A line with only
            // ClOption set is skipped here, although updateDCROrder includes it.
            if (modelObj.getQuantity() > 0) {
                JsonObject mJSONobject1 = new JsonObject();
                mJSONobject1.addProperty("product_code", modelObj.getId());
                mJSONobject1.addProperty("product_Name", modelObj.getName());
                mJSONobject1.addProperty("rx_Conqty", modelObj.getQuantity());
                mJSONobject1.addProperty("Qty", (modelObj.getQuantity() * modelObj.getOrdConv()));
                mJSONobject1.addProperty("PQty", 0);
                mJSONobject1.addProperty("cb_qty", 0);
                mJSONobject1.addProperty("free", modelObj.getFreeCount());
                mJSONobject1.addProperty("Pfree", 0);
                mJSONobject1.addProperty("Rate", getActualPrice(modelObj));
                // The computed actual price is written back into the model, so the list's price
                // changes even if the request later fails.
                modelObj.setPrice(getActualPrice(modelObj));
                mJSONobject1.addProperty("PieseRate", modelObj.getDistributorPrice());
                mJSONobject1.addProperty("discount", modelObj.getDiscountPercent());
                mJSONobject1.addProperty("FreeP_Code", 0);
                mJSONobject1.addProperty("Fname", 0);
                mJSONobject1.addProperty("discount_price", modelObj.getDiscountAmt());
                mJSONobject1.addProperty("tax", modelObj.getTaxPercent());
                mJSONobject1.addProperty("tax_price", modelObj.getTaxAmt());
                mJSONobject1.addProperty("OrdConv", modelObj.getOrdConv());
                mJSONobject1.addProperty("product_unit_name", modelObj.getProductUnitName());
                mJSONobject1.addProperty("Trans_POrd_No", modelObj.getTrans_POrd_No());
                mJSONobject1.addProperty("Order_Flag", modelObj.getOrder_flag());
                mJSONobject1.addProperty("Division_code", modelObj.getDivision_Code());
                mJSONobject1.addProperty("selectedScheme", modelObj.getSelectedScheme());
                mJSONobject1.addProperty("selectedOffProCode", modelObj.getSelectedOffProCode());
                mJSONobject1.addProperty("selectedOffProName", modelObj.getSelectedOffProName());
                mJSONobject1.addProperty("selectedOffProUnit", modelObj.getSelectedOffProUnit());
                // rateEdited is a field and is only ever set to "1", never reset. Once any line
                // was rate-edited, later submissions from this screen also send "1".
                if (modelObj.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
                try {
                    // The line value is the quantity in base units (quantity times OrdConv) times
                    // the actual price, less the line discount amount, plus the line tax amount,
                    // rounded to two decimals. For example, 2 packs with OrdConv 6 at 10.00 each,
                    // a discount of 12 and tax of 5.40 give 120 - 12 + 5.40 = 113.40.
                    rate = Constant.roundTwoDecimals((modelObj.getQuantity() * modelObj.getOrdConv()) * getActualPrice(modelObj) - modelObj.getDiscountAmt() +
                            modelObj.getTaxAmt());
                    // If an exception is thrown, rate stays 0 and the line is still sent, but it
                    // adds nothing to Value.
                    Value = Value + rate;
                    disPercentage = modelObj.getDiscountPercent();
                    distValue = modelObj.getDiscountAmt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mJSONobject1.addProperty("sample_qty", String.valueOf(rate));
                mJsonArray.add(mJSONobject1);
            }
        }
        jsonObject.add("Products", mJsonArray);
        JsonArray mJsonArray2 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject mJSONobject2 = new JsonObject();
            // Only the part after the last "/" is sent. A path ending in "/" yields an empty name.
            String[] imageNameList = photoList.get(i).getPhoto().split("/");
            String imageName = imageNameList[imageNameList.length - 1];
            // The photo name, title and remarks are wrapped in single quotes in the payload.
            mJSONobject2.addProperty("imgurl", "'" + imageName + "'");
            mJSONobject2.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            mJSONobject2.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject mfKeyJsonObj = new JsonObject();
            mfKeyJsonObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            mJSONobject2.add("f_key", mfKeyJsonObj);
            mJsonArray2.add(mJSONobject2);
        }
        jsonObject.add("Activity_Event_Captures", mJsonArray2);
        jsonObject.addProperty("POB", POB);
        jsonObject.addProperty("Value", String.valueOf(Value));
        jsonObject.addProperty("order_No", order_No);
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Trans_Detail_slNo", trans_detail_slno);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("orderValue", totalAmount);
        jsonObject.addProperty("Stockist_POB", collectedAmt);
        // The meet time and modified time are quoted timestamps, and the checkout time is
        // unquoted, all taken at request build time. Each call reads the clock separately, so the
        // values can differ by a second across a boundary.
        jsonObject.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        jsonObject.addProperty("modified_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        jsonObject.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        // The activity date is today at midnight, quoted.
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");

        SanSalesApplication.printUsrLog(TAG, "UpdateOrder: jsonObject " + jsonObject);
        // Offline, only a toast is shown. This method changes no views, unlike updateDCROrder.
        if (Constant.isNetworkAvailable(this)) {

            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonObject), "dcr/updatePrimaryProducts",
                    Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // response.body() is null for non-2xx responses. The outer catch then
                        // shows the "Exception 2" toast, and the shimmer is not hidden on that
                        // path.
                        String jsonResponse = response.body().string();
                        SanSalesApplication.printUsrLog("samplesActivity", "updatePrimaryOrderResponse" + jsonResponse);
                        if (jsonResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                boolean isResponse = jsonObject.getBoolean("success");
                                // On success, only closePreviousActivity is called, and the
                                // shimmer and cart views are left as they are.
                                if (isResponse) {
                                    Toast.makeText(samplesActivity.this, "Primary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }

                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    // On a network failure, the cart views hidden before sending are restored;
                    // ns_root is not made visible again here.
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDCROrder() {
        // The cart is hidden and the shimmer is shown before the payload is built. The offline
        // branch below does not restore them.
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);
        double totalValue = 0;
        int totalProduct = 0;
        double totalDiscountPercent = 0;
        double totalDiscountAmount = 0;
        double totalTaxAmount = 0;
        JsonObject jsonObject = new JsonObject();
        JsonArray mJsonArray = new JsonArray();
        for (CategoryModel.ProductModel modelObj : sampleproductListAdapter.getProductList()) {
            // Lines with only a ClOption and zero quantity are included, with rx_qty 0.
            if (modelObj.getQuantity() > 0 || modelObj.getClOption() > 0) {
                JsonObject mJSONobject1 = new JsonObject();
                mJSONobject1.addProperty("product", modelObj.getId());
                mJSONobject1.addProperty("UnitId", modelObj.getUnitCode());
                mJSONobject1.addProperty("UnitName", modelObj.getProductUnitName());
                mJSONobject1.addProperty("product_Nm", modelObj.getName());
                mJSONobject1.addProperty("OrdConv", modelObj.getOrdConv());
                mJSONobject1.addProperty("free", modelObj.getFreeCount());
                mJSONobject1.addProperty("HSN", "");
                mJSONobject1.addProperty("Rate", getActualPrice(modelObj));
                mJSONobject1.addProperty("imageUri", modelObj.getImgUrl());
                mJSONobject1.addProperty("Schmval", 0);
                mJSONobject1.addProperty("rx_qty", (modelObj.getQuantity() * modelObj.getOrdConv()));
                mJSONobject1.addProperty("recv_qty", 0);
                // An empty or missing net weight sends 0. A non-numeric string throws
                // NumberFormatException, and no handler here catches it.
                mJSONobject1.addProperty("product_netwt", modelObj.getProduct_netwt() != null && !modelObj.getProduct_netwt().equals("") ?
                        Constant.roundTwoDecimals(Double.parseDouble(modelObj.getProduct_netwt())) : 0);
                mJSONobject1.addProperty("netweightvalue", 0);
                mJSONobject1.addProperty("conversionQty", modelObj.getOrdConv());
                mJSONobject1.addProperty("cateid", modelObj.getCatid());
                mJSONobject1.addProperty("UcQty", modelObj.getOrdConv());
                mJSONobject1.addProperty("rx_Conqty", modelObj.getQuantity());
                mJSONobject1.addProperty("id", modelObj.getId());
                mJSONobject1.addProperty("name", modelObj.getName());
                mJSONobject1.addProperty("rx_remarks", modelObj.getTemplateNames());
                mJSONobject1.addProperty("rx_remarks_Id", modelObj.getTemplateIds());
                double totalRate = 0;
                try {
                    // This uses the same line formula as the primary update. If an exception is
                    // thrown, totalRate stays 0 and the line is still sent, but it is not counted
                    // in the totals or in No_Of_items.
                    totalRate = Constant.roundTwoDecimals((modelObj.getQuantity() * modelObj.getOrdConv()) * getActualPrice(modelObj) - modelObj.getDiscountAmt() +
                            modelObj.getTaxAmt());

                    totalValue = totalValue + totalRate;
                    totalDiscountPercent += modelObj.getDiscountPercent();
                    totalDiscountAmount += modelObj.getDiscountAmt();
                    totalTaxAmount += modelObj.getTaxAmt();
                    totalProduct = totalProduct + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mJSONobject1.addProperty("sample_qty", String.valueOf(totalRate));
                mJSONobject1.addProperty("FreeP_Code", modelObj.getFreeP_Code());
                mJSONobject1.addProperty("Fname", modelObj.getFree_product_name());
                mJSONobject1.addProperty("PromoVal", 0);
                mJSONobject1.addProperty("discount", modelObj.getDiscountPercent());
                mJSONobject1.addProperty("discount_price", modelObj.getDiscountAmt());
                mJSONobject1.addProperty("tax", modelObj.getTaxPercent());
                mJSONobject1.addProperty("tax_price", modelObj.getTaxAmt());
                mJSONobject1.addProperty("selectedScheme", modelObj.getSelectedScheme());
                mJSONobject1.addProperty("selectedOffProCode", modelObj.getSelectedOffProCode());
                mJSONobject1.addProperty("selectedOffProName", modelObj.getSelectedOffProName());
                mJSONobject1.addProperty("selectedOffProUnit", modelObj.getSelectedOffProUnit());
                mJsonArray.add(mJSONobject1);
                if (modelObj.getRatedEdited() == 1) {
                    rateEdited = "1";
                }
            }
        }
        jsonObject.add("Products", mJsonArray);
        JsonArray mJsonArray2 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject mJSONobject2 = new JsonObject();
            String[] imageNameList = photoList.get(i).getPhoto().split("/");
            String imageName = imageNameList[imageNameList.length - 1];
            mJSONobject2.addProperty("imgurl", "'" + imageName + "'");
            mJSONobject2.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            mJSONobject2.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject mfKeyJsonObj = new JsonObject();
            mfKeyJsonObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            mJSONobject2.add("f_key", mfKeyJsonObj);
            mJsonArray2.add(mJSONobject2);
        }
        jsonObject.add("Activity_Event_Captures", mJsonArray2);
        jsonObject.addProperty("POB", POB);
        // The order-level discount amount is taken off the summed line values here; each line
        // total already has its own line discount removed.
        jsonObject.addProperty("Value", String.valueOf(totalValue - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt", totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totalTaxAmount));
        jsonObject.addProperty("discTotalValue", String.valueOf(totalDiscountAmount));
        // The subtotal is the summed line values less the order-level discount and less the summed
        // line tax. For example, lines worth 118 and 59 with tax of 18 and 9 and an order discount
        // of 10 give 177 - 10 - 27 = 140.
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals(totalValue - distAmnt - totalTaxAmount)));
        jsonObject.addProperty("No_Of_items", String.valueOf(totalProduct));
        jsonObject.addProperty("Cust_Code", "'" + Cust_Code + "'");
        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        // This is the plain sum of each line's discount percent, not an average. For example, two
        // lines at 5% and 10% send 15.
        jsonObject.addProperty("Discountpercent", totalDiscountPercent);
        jsonObject.addProperty("discount_price", totalDiscountAmount);
        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);
        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("billingAddr", tv_billing_address.getText().toString());
        // When the checkbox is ticked, the billing address is also sent as the shipping address.
        jsonObject.addProperty("shippingAddr", cb_shipping_address.isChecked() ?
                tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        // The remark text goes through replaceAnd before it is sent.
        jsonObject.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));

        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);
        if (Constant.isNetworkAvailable(this)) {

            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonObject), "dcr/updateProducts",
                    Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        // A non-2xx response has a null body, which lands in the outer catch with
                        // the views still hidden.
                        String jsonResponse = response.body().string();
                        if (jsonResponse != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonResponse);
                                boolean isResponse = jsonObject.getBoolean("success");
                                if (isResponse) {
                                    Toast.makeText(samplesActivity.this, "Secondary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                    }

                }


                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                }
            });


        } else {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private String getTotalNewWeight() {
        double k = 0;
        for (CategoryModel.ProductModel modelObj_ : sampleproductListAdapter.getProductList()) {
            // This is the net weight times the quantity in order units, not multiplied by OrdConv,
            // unlike the rx_qty field. Lines with no net weight add nothing, and the result is
            // returned as the text of a double, for example "2.5".
            if (modelObj_.getProduct_netwt() != null && !modelObj_.getProduct_netwt().equals(""))
                k += Double.parseDouble(modelObj_.getProduct_netwt()) * modelObj_.getQuantity();
        }
        return "" + k;
    }
}
