package com.melratix.sanfmcg.activity;
import android.view.View;
import android.widget.CheckBox;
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
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderActivity extends AppCompatActivity {
    private static final String TAG;
    ProductListAdapter productListAdapter;
    LinearLayout ll_cart ,ll_cart_screen,ns_root;
    double totalAmount = 0;
    ShimmerFrameLayout shimmerFrameLayout;
     double disPercnt;
     double distAmnt = 0;
    Integer orderFlag =0;

     ArrayList<PhotoModel> photoList=new ArrayList<>();
     String Trans_Sl_No = "", DCR_Code = "", POB = "", Cust_Code = "", Stockist_Code = "", Route = "",
             net_weight_value = "",rateMode="",TDPercent="",rateEdited="";
     int phoneOder;
    String purposeOfVisit="",
            contactPersonName="",
            contactPersonNumber="",
            shippingAddressId="";
    CheckBox cb_shipping_address;
    EditText edt_po_number;
    TextView tv_billing_address,tv_shipping_address;
    EditText et_template;


    /**
     * Hides the cart views and shows the shimmer, builds the order JSON from the adapter's
     * products, photos and form fields, and posts it to dcr/updateProducts. Only onFailure
     * restores the cart views; on a response the shimmer keeps showing whether or not the update
     * succeeded.
     */
    private void updateDCROrder() {
        ll_cart.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        ns_root.setVisibility(View.GONE);
        ll_cart_screen.setVisibility(View.GONE);
        JsonObject jsonObject = new JsonObject();
        JsonArray Products = new JsonArray();
        for (CategoryModel.ProductModel pm : productListAdapter.getProductList()) {
            if (pm.getQuantity() > 0 && pm.getFreeCount()!=pm.getOrgFreeCount()) {
                // orderFlag becomes 56 when it was already 6, otherwise 5; the first ordered
                // product whose free count differs from its original free count decides it, and
                // the loop stops there.
                orderFlag = Integer.parseInt(orderFlag == 6 ? "56" :"5");
                break;
            }
        }
        JsonObject productjson;
        int prodCnt = 0;
        double totProdAmtAfterTax = 0;
        double totOverallProdDiscPerc = 0;
        double totOverallProdDiscAmount = 0;
        double totOverallProdTaxAmount = 0;
        for (CategoryModel.ProductModel pm : productListAdapter.getProductList()) {
            // A product goes into the payload when it has a positive quantity or a positive
            // ClOption value, so lines with zero quantity can still be sent.
            if (pm.getQuantity() > 0 || (pm.getClOption() >0)) {
                productjson = new JsonObject();
                productjson.addProperty("product", pm.getId());
                productjson.addProperty("UnitId", pm.getUnitCode());
                productjson.addProperty("UnitName", pm.getProductUnitName());
                productjson.addProperty("product_Nm", pm.getName());
                productjson.addProperty("OrdConv", pm.getOrdConv());
                productjson.addProperty("free", pm.getFreeCount());
                productjson.addProperty("HSN", "");
                productjson.addProperty("Rate", getActualPrice(pm));
                productjson.addProperty("imageUri", pm.getImgUrl());
                productjson.addProperty("Schmval", 0);
                // rx_qty is the quantity in base units (quantity times OrdConv); rx_Conqty keeps
                // the entered quantity.
                productjson.addProperty("rx_qty", pm.getQuantity() * pm.getOrdConv());
                productjson.addProperty("recv_qty", 0);
                productjson.addProperty("productBrdCode",pm.getProductBrdCode());
                productjson.addProperty("productCatCode",pm.getProductCatCode());
                productjson.addProperty("productGrpCode",pm.getProductGrpCode());
                // An empty or null net weight is sent as 0; any other value must parse as a
                // double.
                productjson.addProperty("product_netwt", (pm.getProduct_netwt() != null && !pm.getProduct_netwt().equals("")) ? Double.parseDouble(pm.getProduct_netwt()) : 0);
                productjson.addProperty("netweightvalue", 0);
                productjson.addProperty("conversionQty", pm.getOrdConv());
                productjson.addProperty("cateid", pm.getCatid());
                productjson.addProperty("UcQty", pm.getOrdConv());
                productjson.addProperty("rx_Conqty", pm.getQuantity());
                productjson.addProperty("id", pm.getId());
                productjson.addProperty("name", pm.getName());
                productjson.addProperty("rateedited", pm.getRatedEdited());
                productjson.addProperty("retailer_price", pm.getRetailerPrice());
                productjson.addProperty("rx_remarks", pm.getTemplateNames());
                productjson.addProperty("rx_remarks_Id", pm.getTemplateIds());
                productjson.addProperty("rx_promoter", pm.isPromoterNd()?1:0);
                double amtAftrTax=0;
                try {
                    // Line amount after tax is quantity times OrdConv times the actual price, less
                    // the line discount, plus the line tax, rounded to two decimals; for example 3
                    // x 2 x 10.0 - 5.0 + 2.7 gives 57.7.
                    amtAftrTax = Constant.roundTwoDecimals((pm.getQuantity() * pm.getOrdConv() * getActualPrice(pm))-pm.getDiscountAmt() + pm.getTaxAmt());
                    totProdAmtAfterTax += amtAftrTax;
                    totOverallProdDiscPerc += pm.getDiscountPercent();
                    totOverallProdDiscAmount += pm.getDiscountAmt();
                    totOverallProdTaxAmount += pm.getTaxAmt();
                    prodCnt++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // sample_qty carries the line amount after tax as a string, not a sample quantity.
                productjson.addProperty("sample_qty", String.valueOf(amtAftrTax));
                productjson.addProperty("FreeP_Code", pm.getFreeP_Code());
                productjson.addProperty("Fname", pm.getFree_product_name());
                productjson.addProperty("PromoVal", 0);
                productjson.addProperty("discount", pm.getDiscountPercent());
                productjson.addProperty("discount_price", pm.getDiscountAmt());
                productjson.addProperty("tax", pm.getTaxPercent());
                productjson.addProperty("tax_price", pm.getTaxAmt());
                productjson.addProperty("selectedScheme", pm.getSelectedScheme());
                productjson.addProperty("selectedOffProCode", pm.getSelectedOffProCode());
                productjson.addProperty("selectedOffProName", pm.getSelectedOffProName());
                productjson.addProperty("selectedOffProUnit", pm.getSelectedOffProUnit());
                Products.add(productjson);
                // rateEdited is only ever set to "1" here and never reset in this method, so one
                // edited line marks the whole order as rate-edited.
                if (pm.getRatedEdited() == 1) {
                    rateEdited = "1";
                }

                JsonArray jsonArray = new JsonArray();
                JsonObject taxJsonobj;
                List<CategoryModel.TaxModel> taxlist = new ArrayList<>();
                for (CategoryModel.TaxModel tm : pm.getTaxList()) {
                    // Only taxes with a positive value are sent; the taxlist filled alongside is
                    // not read again in this method.
                    if(tm.getTaxValue()>0){
                        taxlist.add(tm);
                        taxJsonobj = new JsonObject();
                        taxJsonobj.addProperty("taxId",tm.getTaxId());
                        taxJsonobj.addProperty("taxName",tm.getTaxType());
                        taxJsonobj.addProperty("taxValue",tm.getTaxValue());
                        taxJsonobj.addProperty("taxAmt",tm.getTaxAmt());
                        taxJsonobj.addProperty("productCode",pm.getId());
                        jsonArray.add(taxJsonobj);
                    }
                }
                // taxDetails is attached after productjson has been added to Products; the array
                // holds the same object, so the entry still gains this field.
                productjson.add("taxDetails",jsonArray);
            }

        }
        jsonObject.add("Products", Products);

        JsonArray Event_Captures = new JsonArray();

        for (int i = 0; i < photoList.size(); i++) {
            JsonObject photos = new JsonObject();
            String[] photoSplit = photoList.get(i).getPhoto().split("/");
            // Only the file name after the last "/" is sent, wrapped in single quotes, as are
            // title and remarks.
            photos.addProperty("imgurl", "'"+photoSplit[photoSplit.length - 1]+"'");
            photos.addProperty("title", "'"+photoList.get(i).getTitle()+"'");
            photos.addProperty("remarks", "'"+photoList.get(i).getRemarks()+"'");
            JsonObject f_key = new JsonObject();
            f_key.addProperty("Activity_Report_Code", "Activity_Report_APP");
            photos.add("f_key", f_key);
            Event_Captures.add(photos);
        }

        jsonObject.add("Activity_Event_Captures", Event_Captures);

        jsonObject.addProperty("POB", POB);
        // Value is the sum of line amounts after tax less the order-level discount amount
        // distAmnt.
        jsonObject.addProperty("Value", String.valueOf(totProdAmtAfterTax - distAmnt));
        jsonObject.addProperty("disPercnt", disPercnt);
        jsonObject.addProperty("disValue", distAmnt);
        jsonObject.addProperty("finalNetAmt",totalAmount);
        jsonObject.addProperty("taxTotalValue", String.valueOf(totOverallProdTaxAmount));
        jsonObject.addProperty("discTotalValue", String.valueOf(totOverallProdDiscAmount));
        // subTotal removes the summed line tax from Value; for example 118.0 - 10.0 - 18.0 gives
        // 90.0.
        jsonObject.addProperty("subTotal", String.valueOf(Constant.roundTwoDecimals((totProdAmtAfterTax - distAmnt - totOverallProdTaxAmount))));
        jsonObject.addProperty("No_Of_items",String.valueOf(prodCnt));
        // Cust_Code is sent wrapped in single quotes, unlike the other codes.
        jsonObject.addProperty("Cust_Code", "'"+Cust_Code+"'");

        jsonObject.addProperty("DCR_Code", DCR_Code);
        jsonObject.addProperty("Trans_Sl_No", Trans_Sl_No);
        jsonObject.addProperty("Route", Route);
        jsonObject.addProperty("net_weight_value", net_weight_value);
        // Discountpercent is the plain sum of the line discount percentages, not an average.
        jsonObject.addProperty("Discountpercent", totOverallProdDiscPerc);
        jsonObject.addProperty("discount_price", totOverallProdDiscAmount);

        jsonObject.addProperty("target", TDPercent);
        jsonObject.addProperty("rateMode", rateMode);
        jsonObject.addProperty("Stockist", Stockist_Code);

        jsonObject.addProperty("RateEditable", rateEdited);
        jsonObject.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject.addProperty("billingAddr",tv_billing_address.getText().toString());
        // When the checkbox is ticked, the billing address text is also sent as the shipping
        // address.
        jsonObject.addProperty("shippingAddr",cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() :tv_shipping_address.getText().toString());
        jsonObject.addProperty("shippingAddrId",shippingAddressId);
        jsonObject.addProperty("secOrderRemark",replaceAnd(et_template.getText().toString()));
        jsonObject.addProperty("purpose_of_visit",purposeOfVisit);
        jsonObject.addProperty("contact_person",contactPersonName);
        jsonObject.addProperty("contact_person_number",contactPersonNumber);
        jsonObject.addProperty("po_number",edt_po_number.getText().toString());
        jsonObject.addProperty("orderFlag",orderFlag);
        jsonObject.addProperty("promoter_catalog", isValidPromoterQty()?1:0);

        JsonObject jsonObject1 = new JsonObject();

        SanSalesApplication.printUsrLog(TAG, "order: jsonObject " + jsonObject);

        // With no network nothing is sent and the views hidden above stay hidden.
        if (Constant.isNetworkAvailable(OrderActivity.this)) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

            apiInterface.saveJSONArray(Constant.toRequestBody(jsonObject),
                    "dcr/updateProducts",
                    Constant.DIVISION_CODE,
                    Constant.SF_CODE,
                    Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Reads the body as a string; a null body throws here and is reported by
                        // the outer catch as "Exception 2".
                        String resp = response.body().string();
                        if (resp != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(resp);
                                // getBoolean throws if "success" is missing, which the inner catch
                                // reports as "Exception 1".
                                if (jsonObject.getBoolean("success")) {
                                    Toast.makeText(OrderActivity.this, "Secondary Order Updated Successfully", Toast.LENGTH_LONG).show();
                                    closePreviousActivity();
                                } else {
                                    if (jsonObject.has("Msg")) {
                                        Toast.makeText(OrderActivity.this, jsonObject.getString("Msg"), Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText(OrderActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                    }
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
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Total weight is the sum of product_netwt x quantity x OrdConv over every product whose net
     * weight is set; for example 0.5 x 4 x 6 adds 12.0. Products with zero quantity add nothing.
     */
    private String getTotalNewWeight() {
        double TotalWeight = 0;
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                // A net weight that is not a number makes parseDouble throw, and nothing in this
                // method catches it.
                TotalWeight = TotalWeight + (Double.parseDouble(model.getProduct_netwt()) * ((model.getQuantity()) * model.getOrdConv()));

            }
        }
        return "" + TotalWeight;
    }

}
