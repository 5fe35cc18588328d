package com.melratix.sanfmcg.activity.vansales;

import android.content.Intent;
import android.location.Location;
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
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class samplesActivity extends AppCompatActivity {
    private static final String TAG;
    SampleProductListAdapter sampleproductListAdapter;
    TextView tv_shipping_address;
    TextView tv_billing_address;
    EditText edt_po_number;
    CheckBox cb_shipping_address;
    String template;
    EditText et_template;
    String checkinTime;
    String orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String clusterId = "";
    String currentLatitude = "";
    String currentLongitude = "";
    String currentAddress = "";
    String rateEdited = "";
    Location clocation;
    DBController dbController;
    double disPercnt;
    double distAmnt;
    String distributorName;
    LinearLayout ll_cart;
    LinearLayout ll_cart_screen;
    int phoneOder;
    String retailerId;
    String routeName;
    ShimmerFrameLayout shimmerFrameLayout;
    int totalItemsCount = 0;
    double totalAmount = 0.0;
    double dis_total = 0.0;
    double tax_total = 0.0;
    String stockistid = "";
    String retailerName = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String target = "";
    String currentScreenTimeStamp = "";
    int screenType = 2;
    int editOrder = 0;
    String ACCalls = "";
    int isCallPreviewVisible = 1;
    String superStockistCode = "";
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    int rcpaId = 0;
    String retLatitude = "";
    String retLongitude = "";
    String retailerMobNo = "";
    String retailerEmailId = "";
    String retailerSpecCode = "";
    String stktCode = "";

    // Builds the secondary order payload, then saves it offline or posts it to the server.
    private void secondaryOrder() {
        SanSalesApplication.printUsrLog(TAG, "secondary order submit");
        ProgressDialog.show(this);
        // Each element is a one-key object naming a section. They are added in a fixed order:
        // report header, doctor report, sample lines, order details, inputs, photos, pending
        // bills, competitor products, call photos.
        JsonArray jsonElements = new JsonArray();
        String myday = dbController.getResponse("vwMyDayPlan");
        String worktype = "";
        // Each day-plan lookup has its own try block. A missing key leaves only that value as ""
        // and the others are still read.
        try {
            worktype = Constant.getResponseFromArrayValue(myday, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cluster comes from the day plan only when the screen has not already set one.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(myday, "clusterid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String workedWithCode = "";
        try {
            workedWithCode = Constant.getResponseFromArrayValue(myday, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

 // Scans only lines with a positive quantity and stops at the first one whose rate was edited.
 // rateEdited is never reset to "" here, so once it is "1" it stays "1" for every later submit
 // from this screen.
 for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                if (model.getRatedEdited() == 1) {
                    rateEdited = "1";
                    break;
                }
            }
        }

        JsonObject jsonObject = new JsonObject();
        // Many values carry literal single quotes inside the string. A work type W1 is sent as the
        // text 'W1', and an empty value as ''.
        jsonObject.addProperty("Worktype_code", "'" + worktype + "'");
        jsonObject.addProperty("Town_code", "'" + clusterId + "'");
        jsonObject.addProperty("RateEditable", "'" + rateEdited + "'");
        // The activity date is today's date with the time fixed to midnight, while Doc_Meet_Time
        // uses the time the screen was opened.
        jsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        jsonObject.addProperty("Daywise_Remarks", replaceAnd(template));
        jsonObject.addProperty("eKey", currentScreenTimeStamp);
        jsonObject.addProperty("rx", "'1'");
        jsonObject.addProperty("rx_t", "''");
        jsonObject.addProperty("DataSF", "'" + Constant.SF_CODE + "'");
        jsonObject.addProperty("po_number", edt_po_number.getText().toString());

        JsonObject jsonActivityReportApp = new JsonObject();
        jsonActivityReportApp.add("Activity_Report_APP", jsonObject);
        jsonElements.add(jsonActivityReportApp);

        JsonObject jsonObject2 = new JsonObject();

        jsonObject2.addProperty("Doctor_POB", 0);
        jsonObject2.addProperty("Worked_With", "'" + workedWithCode + "'");
        jsonObject2.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        jsonObject2.addProperty("modified_time", "'" + orderDateTime + "'");
        jsonObject2.addProperty("net_weight_value", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
        // A super stockist code, when present, takes precedence as stockist_code. Order_Stk below
        // always carries stockistid. stktCode is also what the preview screen receives as
        // distributorCode.
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }
        jsonObject2.addProperty("stockist_code", "'" + stktCode + "'");
        jsonObject2.addProperty("stockist_name", "'" + distributorName + "'");
        jsonObject2.addProperty("superstockistid", "''");
        jsonObject2.addProperty("Discountpercent", 0);
        // Check-in time is whatever the screen was given. Check-out is taken at the moment of
        // submit.
        jsonObject2.addProperty("CheckinTime", checkinTime);
        jsonObject2.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        jsonObject2.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        jsonObject2.addProperty("geoaddress", getAddress());
        jsonObject2.addProperty("retLatitude", retLatitude);
        jsonObject2.addProperty("retLongitude", retLongitude);
        jsonObject2.addProperty("currentLatitude", currentLatitude);
        jsonObject2.addProperty("currentLongitude", currentLongitude);
        jsonObject2.addProperty("currentAddrss", currentAddress);
        jsonObject2.addProperty("billingAddr", tv_billing_address.getText().toString());
        // Ticking the checkbox sends the billing address as the shipping address too.
        jsonObject2.addProperty("shippingAddr", cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude + "knkj" + currentLongitude);
        jsonObject2.addProperty("PhoneOrderTypes", phoneOder);
        jsonObject2.addProperty("Order_Stk", "'" + stockistid + "'");
        jsonObject2.addProperty("Order_No", "''");
        jsonObject2.addProperty("rootTarget", target);
        // orderValue is the total less the bill-level discount, and subTotal also removes tax.
        // With totalAmount 500, distAmnt 50 and tax_total 30, orderValue is 450 and subTotal is
        // 420. finalNetAmt is the undiscounted 500.
        jsonObject2.addProperty("orderValue", (totalAmount - distAmnt));
        jsonObject2.addProperty("disPercnt", disPercnt);
        jsonObject2.addProperty("disValue", distAmnt);
        jsonObject2.addProperty("finalNetAmt", totalAmount);
        jsonObject2.addProperty("taxTotalValue", tax_total);
        jsonObject2.addProperty("discTotalValue", dis_total);
        jsonObject2.addProperty("subTotal", (totalAmount - distAmnt - tax_total));
        jsonObject2.addProperty("No_Of_items", totalItemsCount);
        jsonObject2.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));
        // editOrder 1 marks the submission as edited pricing. Any other value is sent as "free".
        jsonObject2.addProperty("rateMode", editOrder == 1 ? "editPrice" : "free");
        jsonObject2.addProperty("discount_price", 0);
        jsonObject2.addProperty("doctor_code", "'" + retailerId + "'");
        jsonObject2.addProperty("doctor_name", "'" + retailerName + "'");
        jsonObject2.addProperty("doctor_mobile", retailerMobNo);
        jsonObject2.addProperty("doctor_email", retailerEmailId);
        jsonObject2.addProperty("doctor_spec_code", retailerSpecCode);
        jsonObject2.addProperty("doctor_route", "'" + routeName + "'");

        JsonObject activityreportapp = new JsonObject();
        activityreportapp.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        jsonObject2.add("f_key", activityreportapp);

        JsonObject activityDoctorInnerJsonObject = new JsonObject();
        activityDoctorInnerJsonObject.add("Activity_Doctor_Report", jsonObject2);
        jsonElements.add(activityDoctorInnerJsonObject);

        JsonArray activitySampleReportJsonArray = new JsonArray();
        ArrayList<CategoryModel.ProductModel> product_list = new ArrayList<>();
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            // A product is reported if it has a quantity, a closing-stock entry, selected remarks
            // or any competitor rows. Lines with zero quantity can therefore still appear. Only
            // these models reach product_list for the preview screen.
            if ((model.getQuantity()) > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0 || model.getCompetitorModel().size() > 0) {
                product_list.add(model);
                JsonObject jsonT = new JsonObject();
                jsonT.addProperty("product_code", model.getId());
                jsonT.addProperty("product_Name", model.getName());
                // The quantity is converted to base units by the order conversion factor. For
                // example, 3 units with OrdConv 12 gives 36, while rx_Conqty keeps the entered 3.
                jsonT.addProperty("Product_Rx_Qty", (model.getQuantity() * model.getOrdConv()));
                jsonT.addProperty("UnitId", model.getUnitCode());
                jsonT.addProperty("UnitName", model.getProductUnitName());
                jsonT.addProperty("rx_Conqty", model.getQuantity());

                jsonT.addProperty("Product_Rx_NQty", 0);
                // This field carries the line value, not a count. With 36 base units at rate 2.5,
                // discount 5 and tax 4.5, the value is 90 - 5 + 4.5 = 89.5, rounded to two
                // decimals.
                jsonT.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                jsonT.addProperty("vanSalesOrder", 0);
                jsonT.addProperty("sale_erp_code", model.getSaleErpCode());
                double productNetWT = 0;
                // A null or empty net weight is sent as 0 rather than parsed.
                if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                    productNetWT = Constant.roundTwoDecimals(Double.parseDouble(model.getProduct_netwt()));
                }
                String freeProdName = "";
                List<CategoryModel.Scheme> list = new ArrayList<>();
                list = model.getSchemeList();
                // With free quantity, the free item name defaults to the product itself. It is
                // replaced by the offer product name only when the first scheme has a non-empty
                // one.
                if (model.getFreeCount() > 0) {
                    freeProdName = model.getName();
                    if (list.size() > 0) {
                        if (!list.get(0).getOffProdNm().equals("")) {
                            freeProdName = list.get(0).getOffProdNm();
                        }
                    }
                }
                jsonT.addProperty("net_weight", productNetWT);
                jsonT.addProperty("free", (model.getFreeCount()));
                jsonT.addProperty("FreePQty", 0);
                jsonT.addProperty("FreeP_Code", model.getFreeP_Code());
                jsonT.addProperty("Fname", freeProdName);
                jsonT.addProperty("discount", model.getDiscountPercent());
                jsonT.addProperty("discount_price", model.getDiscountAmt());
                jsonT.addProperty("tax", model.getTaxPercent());
                jsonT.addProperty("tax_price", model.getTaxAmt());
                jsonT.addProperty("Rate", getActualPrice(model));
                // This writes the resolved rate back into the model. The same objects sit in
                // product_list, so the preview screen sees the updated price.
                model.setPrice(getActualPrice(model));
                jsonT.addProperty("Mfg_Date", "");
                jsonT.addProperty("cb_qty", model.getClOption());
                jsonT.addProperty("RcpaId", rcpaId);
                jsonT.addProperty("Ccb_qty", 0);
                jsonT.addProperty("PromoVal", 0);
                jsonT.addProperty("rx_remarks", model.getTemplateNames());
                jsonT.addProperty("rx_remarks_Id", model.getTemplateIds());
                jsonT.addProperty("OrdConv", model.getOrdConv());
                jsonT.addProperty("selectedScheme", model.getSelectedScheme());
                jsonT.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                jsonT.addProperty("selectedOffProName", model.getSelectedOffProName());
                jsonT.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                JsonArray compititorJsonArray = new JsonArray();
                ArrayList<CompetitorModel> compititermodel = new ArrayList<>();
                for (CompetitorModel m : model.getCompetitorModel()) {
                    // Competitor rows with an empty name are skipped. A product included only
                    // because it has competitor rows may still send an empty CompetitorDet.
                    if (m.getCompetitor_name().length() > 0) {
                        compititermodel.add(m);
                        JsonObject compititorJsonObject = new JsonObject();
                        compititorJsonObject.addProperty("Competitor_Name", m.getCompetitor_name());
                        compititorJsonObject.addProperty("Competitor_Product_Name", m.getCompetitor_product_name());
                        compititorJsonObject.addProperty("Prod_Qty", m.getQty());
                        compititorJsonObject.addProperty("Prod_Rate", m.getRate());
                        compititorJsonObject.addProperty("Prod_Value", m.getValue());
                        compititorJsonArray.add(compititorJsonObject);
                    }
                }
                jsonT.add("CompetitorDet", compititorJsonArray);

                // The f_key links each sample line to the doctor report section, just as that
                // section links to the activity report.
                final JsonObject doctorReportActivityAppObject = new JsonObject();
                doctorReportActivityAppObject.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                jsonT.add("f_key", doctorReportActivityAppObject);
                activitySampleReportJsonArray.add(jsonT);
            }
        }
        // This is an effectively final copy of worktype so the response callback can use it.
        final String finalWorkType = worktype;

        JsonObject activitySampleReportObjectArray = new JsonObject();
        activitySampleReportObjectArray.add("Activity_Sample_Report", activitySampleReportJsonArray);
        jsonElements.add(activitySampleReportObjectArray);

        JsonObject tranOrderDetails = new JsonObject();
        // Order details, inputs, pending bills and competitor products are always sent as empty
        // arrays. The section keys are present even with no data.
        tranOrderDetails.add("Trans_Order_Details", new JsonArray());
        jsonElements.add(tranOrderDetails);

        JsonObject activityInputReport = new JsonObject();
        activityInputReport.add("Activity_Input_Report", new JsonArray());
        jsonElements.add(activityInputReport);

        JsonObject activityEventCapture = new JsonObject();
        JsonArray activityEventCaptureJsonArray = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject img = new JsonObject();
            // Only the file name after the last "/" is sent, so /a/b/img1.jpg becomes img1.jpg.
            String[] mainImagePath = photoList.get(i).getPhoto().split("/");
            img.addProperty("imgurl", "'" + mainImagePath[mainImagePath.length - 1] + "'");
            img.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            img.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject imgActivityReport = new JsonObject();
            imgActivityReport.addProperty("Activity_Report_Code", "Activity_Report_APP");
            img.add("f_key", imgActivityReport);
            activityEventCaptureJsonArray.add(img);
        }
        activityEventCapture.add("Activity_Event_Captures", activityEventCaptureJsonArray);
        jsonElements.add(activityEventCapture);

        JsonObject pendingbill = new JsonObject();
        pendingbill.add("PENDING_Bills", new JsonArray());
        jsonElements.add(pendingbill);

        JsonObject comtitorProduct = new JsonObject();
        comtitorProduct.add("Compititor_Product", new JsonArray());
        jsonElements.add(comtitorProduct);

        JsonObject activityEventCaptureCall = new JsonObject();
        JsonArray activityEventCaptureJsonCallArray = new JsonArray();
        // Call photos use the same shape as order photos but go into their own section.
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject img = new JsonObject();
            String[] mainImagePath = callPhotoList.get(i).getPhoto().split("/");
            img.addProperty("imgurl", "'" + mainImagePath[mainImagePath.length - 1] + "'");
            img.addProperty("title", "'" + callPhotoList.get(i).getTitle() + "'");
            img.addProperty("remarks", "'" + callPhotoList.get(i).getRemarks() + "'");
            JsonObject imgActivityReport = new JsonObject();
            imgActivityReport.addProperty("Activity_Report_Code", "Activity_Report_APP");
            img.add("f_key", imgActivityReport);
            activityEventCaptureJsonCallArray.add(img);
        }
        activityEventCaptureCall.add("Activity_Event_Captures_Call", activityEventCaptureJsonCallArray);
        jsonElements.add(activityEventCaptureCall);

        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);

        // Without a network, the whole payload is queued locally under a millisecond timestamp key
        // for "dcr/save" with type 2. The method then returns, so nothing is posted in this path.
        if (!Constant.isNetworkAvailable(samplesActivity.this)) {
            boolean dataValue = dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()),
                    jsonElements.toString(), "dcr/save", 2);
            if (dataValue) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                if (screenType == 2) {
                    // Local order totals are updated only for screen type 2. The flag is "1" when
                    // the net amount (total less discount) is above zero and "0" otherwise.
                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0");
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                clearRetailerDet();
                // This local success path closes the screen directly and never opens the call
                // preview.
                closePreviousActivity();
            } else {
                Toast.makeText(samplesActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Division, staff code and designation from Constant go with the request alongside the
        // JSON body.
        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The retailer is marked as selected before the body is read, so this happens
                    // even when the server later reports failure.
                    Constant.getInstance().updateRetailerSelectedList(retailerId);
                    String resource = response.body().string();
                    if (resource != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(resource);
                            // Only a response with success true updates local data and leaves the
                            // screen. Every other outcome shows a toast and keeps the user here.
                            if (jsonObject.getBoolean("success")) {
                                if (screenType == 2) {
                                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0");
                                    // An existing local record for the retailer is updated in
                                    // place. Otherwise a new entry is written with route and call
                                    // details.
                                    if (dbController.checkExists(retailerId)) {
                                        dbController.updateValuesExData(retailerId, clusterId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0", finalWorkType);
                                    } else {
                                        dbController.updateData("2", clusterId, String.valueOf(totalAmount - distAmnt), (totalAmount - distAmnt) > 0 ? "1" : "0", routeName, ACCalls, finalWorkType);
                                    }
                                    dbController.updateSCData(retailerId, (totalAmount - distAmnt) > 0 ? 1 : 0);
                                }
                                if (jsonObject.has("msg")) {
                                    Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                }
                                ProgressDialog.cancel();
                                SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));
                                // The preview opens only for a new order with preview enabled and
                                // an ordered quantity. All other successes close the screen
                                // instead.
                                if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                    // getString throws if trans_slno is absent. That lands in the
                                    // catch below, which shows a toast after the success toast has
                                    // already been shown.
                                    String trans_slno = jsonObject.getString("trans_slno");
                                    Intent it = new Intent(samplesActivity.this, CallPreviewActivity.class);
                                    it.putExtra("screenType", screenType);
                                    it.putExtra("distributorName", distributorName);
                                    it.putExtra("distributorCode", stktCode);
                                    it.putExtra("retailerId", retailerId);
                                    it.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                    it.putExtra("orderDateTime", orderDateTime);
                                    it.putExtra("categoryModelList", product_list);
                                    it.putExtra("trans_slno", trans_slno);
                                    it.putExtra("order_taken_address", "");
                                    // Net weight is passed with two decimals, the same value as
                                    // net_weight_value in the payload.
                                    it.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                    it.putExtra("total_amount", totalAmount - distAmnt);
                                    it.putExtra("tlDistPercent", disPercnt);
                                    it.putExtra("tlDistAmt", distAmnt);
                                    it.putExtra("billingAddr", tv_billing_address.getText().toString());
                                    it.putExtra("secOrdRemark", replaceAnd(et_template.getText().toString()));
                                    // Request code 4 identifies the preview result when it comes
                                    // back to this screen.
                                    startActivityForResult(it, 4);
                                } else {
                                    closePreviousActivity();
                                }
                                // Retailer details are cleared after either branch. The preview
                                // intent has already captured the values it needs.
                                clearRetailerDet();
                                return;
                            } else if (jsonObject.has("msg")) {
                                Toast.makeText(SanSalesApplication.getApplication(), jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(samplesActivity.this, "Response : " + "null", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(samplesActivity.this, "Response : " + "null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the cart views are restored and the shimmer stopped, so
                // the user can submit again.
                ll_cart.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                ll_cart_screen.setVisibility(View.VISIBLE);
                SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                Toast.makeText(samplesActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
