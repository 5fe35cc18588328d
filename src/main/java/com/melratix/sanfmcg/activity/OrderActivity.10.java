package com.melratix.sanfmcg.activity;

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
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class OrderActivity extends AppCompatActivity {
    private static final String TAG = OrderActivity.class.getSimpleName();
    DBController dbController;
    double totalAmount = 0.0;
    String trans_detail_slno;
    String order_No;
    int phoneOder;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout ll_cart, ll_cart_screen;
    ProductListAdapter productListAdapter;

    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String collectedAmt = "",
            Trans_Sl_No = "",
            DCR_Code = "",
            POB = "",
            Stockist_Code = "",
            Route = "",
            net_weight_value = "",
            rateMode = "",
            TDPercent = "",
            rateEdited = "",
            superStockistCode = "",
            creditDays = "0";
    double outstandingAmt = 0.0;
    int promoterCatalogNd = 0;
    int creditCheck = 0;
    int actionCreditCheck = 0;
    int productRemarksNeed = 0;
    int rcpaId = 0;

    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if (product.getQuantity() > 0 || product.getClOption() > 0) return true;
        }
        return false;
    }

    /**
     * A line counts when it has quantity or a closing option, a remark template (only if remarks
     * are required), competitor data (only if RCPA is on), or a promoter tick.
     */
    private boolean isValidQty() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if (product.getQuantity() > 0 ||
                    product.getClOption() > 0 ||
                    (productRemarksNeed == 1 && product.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && product.getCompetitorModel().size() > 0) ||
                    product.isPromoterNd())
                return true;
        }
        return false;
    }

    private boolean isValidReturnQty() {
        // Return and damaged quantities are only considered when the emptyCanNd setup is 1;
        // otherwise this is always false.
        if (Constant.getInstance().getSetup("emptyCanNd", 0, dbController) == 1) {
            for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
                List<CategoryModel.UomModel> uomList = product.getUomList();
                for (CategoryModel.UomModel uomModel : uomList) {
                    if (uomModel.getReturnQty() > 0 || uomModel.getDamagedQty() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isValidPromoterQty() {
        int isChecked = 0;
        if (promoterCatalogNd == 1) {
            for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
                if (product.isPromoterNd())
                    isChecked++;
            }
            return isChecked > 0;
        } else return false;
    }

    //validation for remove remarks
    private boolean isCheckProductRemark() {
        // For each ordered line, returns true when free items were changed from their original
        // count and the remark text is blank. A line with no original free count ends the scan
        // with false, so later lines are not checked.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0) {
                if (productModel.getOrgFreeCount() > 0) {
                    // intValue compares the counts as ints, which avoids comparing two Integer
                    // references with ==.
                    if (productModel.getFreeCount().intValue() == productModel.getOrgFreeCount().intValue()) {
                        continue;
                    }

                    if (productModel.getTemplateNames() != null) {
                        if (productModel.getTemplateNames().trim().isEmpty()) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * Unlike isValidQty, a quantity only counts here when its line total is also positive, and the
     * promoter tick alone is not enough.
     */
    private boolean isValidTotal() {
        for (CategoryModel.ProductModel product : productListAdapter.getProductList()) {
            if ((product.getQuantity() > 0 && product.getTotalAmount() > 0.0) ||
                    product.getClOption() > 0 ||
                    (productRemarksNeed == 1 && product.getTemplateIds().length() > 0) ||
                    (rcpaId == 1 && product.getCompetitorModel().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidOrderAmount() {
        // Passes when the total is at least the order_max_val_need setup value, which defaults to
        // 0.
        return totalAmount >= Constant.getInstance().getSetup("order_max_val_need", 0, dbController);
    }

    /**
     * Returns 1 (over limit) when credit days are set and any amount is outstanding, or when the
     * new total plus outstanding exceeds a non-zero credit amount. A credit amount of 0 means no
     * limit. For example, limit 10000, outstanding 6000, total 4500 gives 10500 and returns 1.
     * creditDays must parse as an integer, or parseInt throws.
     */
    private int isCreditLimit(double totalAmount, double creditAmount) {
        double amount = totalAmount + outstandingAmt;
        if (Integer.parseInt(creditDays) > 0 && outstandingAmt > 0) {
            return 1;
        } else if (creditAmount < amount && creditAmount != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Maps the setup flags to 0 (no credit check), 1 (check with actionCreditCheck 0) or 2 (check
     * with actionCreditCheck 1); any other combination gives -1.
     */
    private int condtionCheck() {
        if (creditCheck == 0) {
            return 0;
        } else if (creditCheck == 1) {
            if (actionCreditCheck == 0) {
                return 1;
            } else if (actionCreditCheck == 1) {
                return 2;
            }
            return -1;
        } else {
            return -1;
        }
    }


    private void updatePrimaryDCROrder() {

        JsonObject usrOrderData = new JsonObject();

        JsonArray prods = new JsonArray();
        JsonArray activityEventCaptures = new JsonArray();

        JsonObject captures;
        double finalPrice = 0.0;

        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // Only lines with a positive quantity are sent; free-only, remark-only or
            // competitor-only lines that pass the validators are not part of this payload.
            if (productModel.getQuantity() > 0) {
                JsonObject obPrds = new JsonObject();
                obPrds.addProperty("product_code", productModel.getId());
                obPrds.addProperty("product_Name", productModel.getName());
                obPrds.addProperty("rx_Conqty", productModel.getQuantity());
                obPrds.addProperty("Qty", productModel.getQuantity() * productModel.getOrdConv());
                obPrds.addProperty("PQty", 0);
                obPrds.addProperty("cb_qty", 0);
                obPrds.addProperty("free", productModel.getFreeCount());
                obPrds.addProperty("Pfree", 0);
                obPrds.addProperty("Rate", getActualPrice(productModel));
                // The computed actual price is written back onto the model as well, so the
                // adapter's list keeps the price that was sent.
                productModel.setPrice(getActualPrice(productModel));
                obPrds.addProperty("PieseRate", productModel.getDistributorPrice());
                obPrds.addProperty("discount", productModel.getDiscountPercent());
                obPrds.addProperty("FreeP_Code", productModel.getFreeP_Code());
                obPrds.addProperty("Fname", productModel.getFree_product_name());
                obPrds.addProperty("discount_price", productModel.getDiscountAmt());
                obPrds.addProperty("tax", productModel.getTaxPercent());
                obPrds.addProperty("tax_price", productModel.getTaxAmt());
                obPrds.addProperty("OrdConv", productModel.getOrdConv());

                obPrds.addProperty("product_unit_name", productModel.getProductUnitName());
                obPrds.addProperty("Trans_POrd_No", productModel.getTrans_POrd_No());
                obPrds.addProperty("Order_Flag", productModel.getOrder_flag());
                obPrds.addProperty("Division_code", productModel.getDivision_Code());
                obPrds.addProperty("rateedited", productModel.getRatedEdited());
                obPrds.addProperty("distributor_price", productModel.getDistributorPrice());
                obPrds.addProperty("dis_type", productModel.getDiscountType());
                obPrds.addProperty("selectedScheme", productModel.getSelectedScheme());
                obPrds.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                obPrds.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                obPrds.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());
                obPrds.addProperty("productBrdCode", productModel.getProductBrdCode());
                obPrds.addProperty("productCatCode", productModel.getProductCatCode());
                obPrds.addProperty("productGrpCode", productModel.getProductGrpCode());


                // rateEdited is only ever set to "1" here and never reset in this method, so one
                // edited rate marks the whole order, and a value left from an earlier call carries
                // over.
                if (productModel.getRatedEdited() == 1) {
                    rateEdited = "1";
                }


                double sample_qty = 0;
                try {
                    // Line total is quantity times OrdConv times the actual price, minus discount,
                    // plus tax, rounded to two places. For example, 3 units with OrdConv 12 at
                    // 2.50 is 90.00; less 5.00 discount plus 4.50 tax gives 89.50.
                    sample_qty = Constant.roundTwoDecimals((productModel.getQuantity()
                            * productModel.getOrdConv()
                            * getActualPrice(productModel)) - productModel.getDiscountAmt() + productModel.getTaxAmt());
                    // finalPrice is only built from lines whose arithmetic succeeded; on an
                    // exception the line still goes out with sample_qty 0 and adds nothing to
                    // "Value".
                    finalPrice += sample_qty;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                obPrds.addProperty("sample_qty", String.valueOf(sample_qty));

                prods.add(obPrds);

            }
        }

        usrOrderData.add("Products", prods);

        //API_FOR_CAPTURE
        for (int i = 0; i < photoList.size(); i++) {
            captures = new JsonObject();
            // Only the last path segment (the file name) is sent as imgurl; the image file itself
            // is not uploaded by this call.
            String[] split = photoList.get(i).getPhoto().split("/");
            String photoName = split[split.length - 1];
            // These values and the timestamps below are wrapped in single quotes inside the JSON
            // string, unlike CheckoutTime, so the receiving side gets the quotes as part of the
            // text.
            captures.addProperty("imgurl", "\'" + photoName + "\'");
            captures.addProperty("title", "\'" + photoList.get(i).getTitle() + "\'");
            captures.addProperty("remarks", "\'" + photoList.get(i).getRemarks() + "\'");
            JsonObject json = new JsonObject();
            json.addProperty("Activity_Report_Code", "Activity_Report_APP");
            captures.add("f_key", json);
            activityEventCaptures.add(captures);
        }

        usrOrderData.add("Activity_Event_Captures", activityEventCaptures);
        usrOrderData.addProperty("POB", POB);
        // "Value" is the sum just computed from the product lines, while "orderValue" below sends
        // the field totalAmount, so the two can differ.
        usrOrderData.addProperty("Value", String.valueOf(finalPrice));
        usrOrderData.addProperty("order_No", order_No);
        usrOrderData.addProperty("Super_Stck_code", superStockistCode);
        usrOrderData.addProperty("DCR_Code", DCR_Code);
        usrOrderData.addProperty("Trans_Sl_No", Trans_Sl_No);
        usrOrderData.addProperty("Trans_Detail_slNo", trans_detail_slno);
        usrOrderData.addProperty("Route", Route);
        usrOrderData.addProperty("net_weight_value", net_weight_value);
        usrOrderData.addProperty("target", TDPercent);
        usrOrderData.addProperty("rateMode", rateMode);
        usrOrderData.addProperty("Stockist", Stockist_Code);
        usrOrderData.addProperty("RateEditable", rateEdited);
        usrOrderData.addProperty("orderValue", totalAmount);
        usrOrderData.addProperty("Stockist_POB", collectedAmt);
        usrOrderData.addProperty("Stk_Meet_Time", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "\'");
        usrOrderData.addProperty("modified_time", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "\'");
        usrOrderData.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        usrOrderData.addProperty("PhoneOrderTypes", phoneOder);
        // The activity date is today's date at midnight, taken from the device clock, not from any
        // stored report date.
        usrOrderData.addProperty("dcr_activity_date", "\'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00\'");
        SanSalesApplication.printUsrLog(TAG, "UpdateOrder: jsonObject " + usrOrderData);

        if (Constant.isNetworkAvailable(OrderActivity.this)) {

            Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(usrOrderData),
                    "dcr/updatePrimaryProducts", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // response.body() is null for non-2xx replies, so a server error lands in
                        // the outer catch as "Exception 2" rather than the failure branch; the
                        // shimmer and cart views are only restored in onFailure.
                        String outPutResponse = response.body().string();
                        SanSalesApplication.printUsrLog("OrderActivity", "updatePrimaryOrderResponse" + outPutResponse);
                        if (outPutResponse != null) {
                            try {


                                JSONObject jsonObject = new JSONObject(outPutResponse);
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    Toast.makeText(OrderActivity.this, "Primary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(OrderActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }


}
