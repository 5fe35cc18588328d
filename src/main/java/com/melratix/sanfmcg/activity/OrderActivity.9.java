package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.service.LocationFinder;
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

public class OrderActivity extends AppCompatActivity {

    private static final String TAG = OrderActivity.class.getSimpleName();

    CheckBox cb_shipping_address;
    EditText et_template, edt_po_number;
    ProductListAdapter productListAdapter;
    DBController dbController;
    double totalAmount = 0, distAmnt, disPercnt;
    double dis_total = 0, tax_total = 0;
    int totalItemsCount = 0;
    Integer orderFlag = 0;
    String routeName, distributorName, stockistid = "", template, retailerId, retailerName = "", target = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    String currentScreenTimeStamp = "", ACCalls = "", orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    String rateEdited = "";
    int screenType = 2, editOrder = 0, isCallPreviewVisible = 1, firstCallSelfie = 0, rcpaId = 0, phoneOder, expOrdNdApproval = 0;
    LinearLayout ll_cart, ll_cart_screen;
    ShimmerFrameLayout shimmerFrameLayout;
    String clusterId = "", retLatitude = "", retLongitude = "",
            currentLatitude = "", currentLongitude = "", currentAddress = "",
            checkinTime, retailerMobNo = "", retailerEmailId = "", retailerSpecCode = "";
    String purposeOfVisit = "", contactPersonName = "", contactPersonNumber = "";
    Location clocation;
    String uKey = "", shippingAddressId = "";
    TextView tv_shipping_address, tv_billing_address;

    String superStockistCode = "", stktCode = "";

    /**
     * Builds the whole secondary-order payload as one JSON array of single-key section objects and
     * posts it to "dcr/save", or queues it locally when there is no network. The same array is
     * sent either way, so any change to a section changes both the online and the offline upload.
     */
    private void secondaryOrder() {

        SanSalesApplication.printUsrLog(TAG, "secondary order submit");

        ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.call_submitting));
        JsonArray jsonElements = new JsonArray();
        JsonObject dataJsonObject1 = new JsonObject();
        JsonObject dataJsonObject11temp = new JsonObject();
        JsonObject dataJsonObject11sub1 = new JsonObject();
        JsonObject dataJsonObject2 = new JsonObject();
        JsonObject dataJsonObject3 = new JsonObject();
        JsonArray dataJsonObject3sub = new JsonArray();
        JsonObject dataJsonObject4 = new JsonObject();
        JsonArray dataJsonObject4sub = new JsonArray();
        JsonObject dataJsonObject5 = new JsonObject();
        JsonArray dataJsonObject5sub = new JsonArray();

        String workType = "";
        // All three values come from the same cached day-plan response. Each lookup is wrapped
        // separately so that one missing key leaves that value empty, or keeps the existing
        // clusterId, without stopping the rest.
        String response = dbController.getResponse("vwMyDayPlan");
        try {
            workType = Constant.getResponseFromArrayValue(response, "worktype");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A clusterId already set for this call wins; the day plan only fills it when it is empty.
        if (clusterId.equalsIgnoreCase("")) {
            try {
                clusterId = Constant.getResponseFromArrayValue(response, "clusterid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String workedWithCode = "";
        try {
            workedWithCode = Constant.getResponseFromArrayValue(response, "worked_with_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only lines with quantity above zero count, so a rate edited on a product that was not
        // ordered does not mark the order.
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // rateEdited is a field and is only ever set to "1" here, never cleared. Once any
            // submit sees an ordered line with an edited rate, later submits from this screen also
            // report "1".
            if (productModel.getQuantity() > 0 && productModel.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }

        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            if (productModel.getQuantity() > 0 && productModel.getFreeCount() != productModel.getOrgFreeCount()) {
                // orderFlag becomes 5 when any ordered line's free count differs from its original
                // free count. If the flag was already 6, set by the credit-approval dialog below,
                // it becomes 56 so both conditions are carried in one value.
                orderFlag = Integer.parseInt(orderFlag == 6 ? "56" : "5");
                break;
            }
        }

        // Most string values are wrapped in single quotes here, but some are not, such as eKey,
        // uKey, CheckinTime and the address and coordinate fields. Keep each field's quoting as it
        // is when adding or moving one.
        dataJsonObject11temp.addProperty("Worktype_code","'" + workType + "'");
        dataJsonObject11temp.addProperty("Town_code","'" + clusterId + "'");
        dataJsonObject11temp.addProperty("RateEditable","'" + rateEdited + "'");
        dataJsonObject11temp.addProperty("dcr_activity_date","'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00'");
        // Remarks pass through replaceAnd before they go into the payload; the secondary remark
        // below is treated the same way.
        dataJsonObject11temp.addProperty("Daywise_Remarks", replaceAnd(template));
        dataJsonObject11temp.addProperty("eKey", currentScreenTimeStamp);
        dataJsonObject11temp.addProperty("orderFlag", orderFlag);
        dataJsonObject11temp.addProperty("uKey", uKey);
        dataJsonObject11temp.addProperty("rx","'1'");
        dataJsonObject11temp.addProperty("rx_t","''");
        dataJsonObject11temp.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        dataJsonObject11sub1.add("Activity_Report_APP", dataJsonObject11temp);

        jsonElements.add(dataJsonObject11sub1);


        dataJsonObject1.addProperty("Doctor_POB", 0);
        dataJsonObject1.addProperty("Worked_With", "'" + workedWithCode + "'");
        dataJsonObject1.addProperty("Doc_Meet_Time", "'" + orderDateTime + "'");
        dataJsonObject1.addProperty("modified_time", "'" + orderDateTime + "'");
        // getTotalNewWeight returns a string that is parsed here. If it is not numeric,
        // parseDouble throws before any request is made.
        dataJsonObject1.addProperty("net_weight_value", Double.parseDouble(getTotalNewWeight()));

        // A super-stockist code, when present, replaces the stockist id as stockist_code.
        // Order_Stk below always sends the plain stockistid. stktCode is also passed to the
        // preview screen as distributorCode.
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }

        dataJsonObject1.addProperty("stockist_code", "'" + stktCode + "'");
        dataJsonObject1.addProperty("stockist_name", "'" + distributorName + "'");
        dataJsonObject1.addProperty("superstockistid", "''");

        dataJsonObject1.addProperty("Discountpercent", 0);
        dataJsonObject1.addProperty("CheckinTime", checkinTime);
        dataJsonObject1.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        dataJsonObject1.addProperty("location", "'" + Constant.getLatitude(clocation) + ":" + Constant.getLongitude(clocation) + "'");
        dataJsonObject1.addProperty("geoaddress", getAddress());
        dataJsonObject1.addProperty("retLatitude", retLatitude);
        dataJsonObject1.addProperty("retLongitude", retLongitude);
        dataJsonObject1.addProperty("currentLatitude", currentLatitude);
        dataJsonObject1.addProperty("currentLongitude", currentLongitude);
        dataJsonObject1.addProperty("currentAddrss", currentAddress);
        dataJsonObject1.addProperty("billingAddr", tv_billing_address.getText().toString());
        // With the checkbox ticked, the billing address is sent as the shipping address as well.
        dataJsonObject1.addProperty("shippingAddr", cb_shipping_address.isChecked() ? tv_billing_address.getText().toString() : tv_shipping_address.getText().toString());
        dataJsonObject1.addProperty("shippingAddrId", shippingAddressId);
        dataJsonObject1.addProperty("expOrdNdApproval", expOrdNdApproval);
        SanSalesApplication.printUsrLog("lkjnkl", currentLatitude +"knkj"+ currentLongitude);

        dataJsonObject1.addProperty("PhoneOrderTypes", phoneOder);
        dataJsonObject1.addProperty("Order_Stk", "'" + stockistid + "'");
        dataJsonObject1.addProperty("Order_No", "''");
        dataJsonObject1.addProperty("purpose_of_visit", "'" + purposeOfVisit + "'");
        dataJsonObject1.addProperty("contact_person", "'" + contactPersonName + "'");
        dataJsonObject1.addProperty("contact_person_number", "'" + contactPersonNumber + "'");
        dataJsonObject1.addProperty("rootTarget", target);
        // orderValue is the total minus the order-level discount. For example, a total of 1000
        // with distAmnt 50 gives orderValue 950, while finalNetAmt still sends 1000. subTotal then
        // takes off tax too: with tax_total 100 it is 1000 - 50 - 100 = 850.
        dataJsonObject1.addProperty("orderValue", totalAmount - distAmnt);
        dataJsonObject1.addProperty("disPercnt", disPercnt);
        dataJsonObject1.addProperty("disValue", distAmnt);
        dataJsonObject1.addProperty("finalNetAmt", totalAmount);
        dataJsonObject1.addProperty("taxTotalValue", tax_total);
        dataJsonObject1.addProperty("discTotalValue", dis_total);
        dataJsonObject1.addProperty("subTotal", totalAmount - distAmnt - tax_total);
        dataJsonObject1.addProperty("No_Of_items", totalItemsCount);
        dataJsonObject1.addProperty("secOrderRemark", replaceAnd(et_template.getText().toString()));
        dataJsonObject1.addProperty("rateMode", editOrder == 1 ? "editPrice" : "free");
        dataJsonObject1.addProperty("discount_price", 0);
        dataJsonObject1.addProperty("doctor_code", "'" + retailerId + "'");
        dataJsonObject1.addProperty("doctor_name", "'" + retailerName + "'");
        dataJsonObject1.addProperty("doctor_mobile", retailerMobNo);
        dataJsonObject1.addProperty("doctor_email", retailerEmailId);
        dataJsonObject1.addProperty("doctor_spec_code", retailerSpecCode);
        dataJsonObject1.addProperty("po_number", edt_po_number.getText().toString());
        dataJsonObject1.addProperty("doctor_route", "'" + routeName + "'");
        dataJsonObject1.addProperty("promoter_catalog", isValidPromoterQty() ? 1 : 0);

        // This f_key links the doctor-report row to the Activity_Report_APP section above.
        JsonObject fkey = new JsonObject();
        fkey.addProperty("Activity_Report_Code", "'Activity_Report_APP'");
        dataJsonObject1.add("f_key", fkey);
        dataJsonObject2.add("Activity_Doctor_Report", dataJsonObject1);
        jsonElements.add(dataJsonObject2);

        ArrayList<CategoryModel.ProductModel> orderDetailsModels = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // A product is sent when it has an order quantity, a closing-stock value, remarks,
            // competitor entries or the promoter flag. A line with zero quantity can still appear
            // with only those extras.
            if (productModel.getQuantity() > 0 || productModel.getClOption() > 0 ||
                    productModel.getTemplateNames().length() > 0 || productModel.getCompetitorModel().size() > 0 ||
                    productModel.isPromoterNd()) {
                orderDetailsModels.add(productModel);

                JsonObject dataJsonObject2sub20 = new JsonObject();

                dataJsonObject2sub20.addProperty("product_code", productModel.getId());
                dataJsonObject2sub20.addProperty("product_Name", productModel.getName());
                // Product_Rx_Qty is in base units: quantity times the order conversion. For
                // example, 3 cases at OrdConv 12 gives 36, while rx_Conqty keeps the 3.
                dataJsonObject2sub20.addProperty("Product_Rx_Qty", productModel.getQuantity() * productModel.getOrdConv());
                dataJsonObject2sub20.addProperty("UnitId", productModel.getUnitCode());
                dataJsonObject2sub20.addProperty("UnitName", productModel.getProductUnitName());
                dataJsonObject2sub20.addProperty("rx_Conqty", productModel.getQuantity());
                dataJsonObject2sub20.addProperty("Product_Rx_NQty", 0);
                // This is the line value: base quantity times the actual price, minus the line
                // discount, plus the line tax, rounded to two decimals. For example, 36 at 10.0,
                // with 20 off and 18 tax, gives 360 - 20 + 18 = 358.00.
                dataJsonObject2sub20.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((productModel.getQuantity() * productModel.getOrdConv()) * getActualPrice(productModel) - productModel.getDiscountAmt() + productModel.getTaxAmt()));
                dataJsonObject2sub20.addProperty("vanSalesOrder", 0);
                dataJsonObject2sub20.addProperty("sale_erp_code", productModel.getSaleErpCode());
                dataJsonObject2sub20.addProperty("rateedited", productModel.getRatedEdited());
                dataJsonObject2sub20.addProperty("retailer_price", productModel.getRetailerPrice());
                dataJsonObject2sub20.addProperty("Dis_type", productModel.getDiscountType());
                dataJsonObject2sub20.addProperty("productBrdCode", productModel.getProductBrdCode());
                dataJsonObject2sub20.addProperty("productCatCode", productModel.getProductCatCode());
                dataJsonObject2sub20.addProperty("productGrpCode", productModel.getProductGrpCode());

                // An empty or null net weight counts as 0. Any other non-numeric text makes
                // parseDouble throw.
                double net_weight = productModel.getProduct_netwt() != null && !productModel.getProduct_netwt().equals("") ? Double.parseDouble(productModel.getProduct_netwt()) : 0;
                List<CategoryModel.Scheme> schemeLists = new ArrayList<>();

                // On screen type 2, retailer-specific schemes take precedence when the product has
                // any; otherwise the general scheme list is used.
                if (screenType == 2) {
                    if (productModel.getRetSchemeList().size() > 0) {
                        schemeLists = productModel.getRetSchemeList();
                    } else {
                        schemeLists = productModel.getSchemeList();
                    }
                } else {
                    schemeLists = productModel.getSchemeList();
                }
                // name of the offer product from the last scheme the ordered quantity or value reaches
                String flavaname = "";
                // Fname is only worked out when free goods were given. It starts as the product
                // name on every pass, so a later scheme that does not qualify resets it to the
                // product name.
                if (productModel.getFreeCount() > 0) {
                    if (schemeLists.size() > 0) {
                        int schemePcs = 0;
                        for (int i = 0; schemeLists.size() > i; i++) {
                            flavaname = productModel.getName();
                            if (schemeLists.get(i).getScheme() != 0) {
                                int offerVal = schemeLists.get(i).getScheme();
                                // Value-type schemes compare the threshold with quantity times
                                // price. This uses the entered quantity, not the base-unit
                                // quantity.
                                if (schemeLists.get(i).getSchemeType().equals("V")) {
                                    if (schemeLists.get(i).getScheme() <= productModel.getQuantity() * getActualPrice(productModel)) {
                                        flavaname = schemeLists.get(i).getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : schemeLists.get(i).getOffProdNm();
                                    }
                                } else {
                                    // Quantity-type schemes need a threshold no larger than the
                                    // base quantity and at least the largest threshold matched so
                                    // far, so the highest qualifying slab sets the offer name. For
                                    // example, slabs 6 and 12 with 15 units end on the 12 slab.
                                    if (schemePcs <= offerVal &&
                                            offerVal <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                        schemePcs = offerVal;
                                        flavaname = schemeLists.get(i).getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : schemeLists.get(i).getOffProdNm();
                                    }
                                }
                            }
                        }
                    }
                }


                dataJsonObject2sub20.addProperty("net_weight", Double.valueOf(net_weight));
                // Both branches send the free count and the mode; only mode 1 also sends org_free.
                if (Constant.getInstance().getSetup("OfferMode_web", 0, dbController) == 1) {
                    dataJsonObject2sub20.addProperty("free", productModel.getFreeCount());
                    dataJsonObject2sub20.addProperty("org_free", productModel.getOrgFreeCount());
                    dataJsonObject2sub20.addProperty("OfferMode_web", Integer.valueOf(Constant.getInstance().getSetup("OfferMode_web", 0, dbController)));
                } else {

                    dataJsonObject2sub20.addProperty("free", productModel.getFreeCount());
                    dataJsonObject2sub20.addProperty("OfferMode_web", Integer.valueOf(Constant.getInstance().getSetup("OfferMode_web", 0, dbController)));

                }
                dataJsonObject2sub20.addProperty("FreePQty", 0);
                dataJsonObject2sub20.addProperty("FreeP_Code", productModel.getFreeP_Code());
                dataJsonObject2sub20.addProperty("Fname", flavaname);
                dataJsonObject2sub20.addProperty("discount", productModel.getDiscountPercent());
                dataJsonObject2sub20.addProperty("discount_price", productModel.getDiscountAmt());
                dataJsonObject2sub20.addProperty("tax", productModel.getTaxPercent());
                dataJsonObject2sub20.addProperty("tax_price", productModel.getTaxAmt());
                dataJsonObject2sub20.addProperty("Rate", getActualPrice(productModel));
                // The product model is changed here: its price becomes the actual price that was
                // sent. selectedData hands these same objects to the preview screen.
                productModel.setPrice(getActualPrice(productModel));
                dataJsonObject2sub20.addProperty("Mfg_Date", "");
                dataJsonObject2sub20.addProperty("cb_qty", productModel.getClOption());
                dataJsonObject2sub20.addProperty("RcpaId",rcpaId);
                dataJsonObject2sub20.addProperty("Ccb_qty", 0);
                dataJsonObject2sub20.addProperty("PromoVal", 0);
                dataJsonObject2sub20.addProperty("rx_remarks", productModel.getTemplateNames());
                dataJsonObject2sub20.addProperty("rx_remarks_Id", productModel.getTemplateIds());
                int promoterVal = productModel.isPromoterNd() ? 1 : 0;
                dataJsonObject2sub20.addProperty("rx_promoter", promoterVal);
                dataJsonObject2sub20.addProperty("OrdConv", productModel.getOrdConv());
                dataJsonObject2sub20.addProperty("selectedScheme", productModel.getSelectedScheme());
                dataJsonObject2sub20.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());
                dataJsonObject2sub20.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                dataJsonObject2sub20.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());
                dataJsonObject2sub20.addProperty("selectedOffProUnitCode", productModel.getSelectedOffProUnitCode());
                dataJsonObject2sub20.addProperty("selectedOffProUnitName", productModel.getSelectedOffProUnitName());


                JsonArray competitor_data = new JsonArray();
                ArrayList<CompetitorModel> competitorModels = new ArrayList<>();
                for (CompetitorModel d : productModel.getCompetitorModel()) {
                    // Competitor rows with a blank name are dropped.
                    if (d.getCompetitor_name().length() > 0) {
                        competitorModels.add(d);
                        JsonObject dataJsonObject33 = new JsonObject();
                        dataJsonObject33.addProperty("Competitor_Name", d.getCompetitor_name());
                        dataJsonObject33.addProperty("Competitor_Product_Name", d.getCompetitor_product_name());
                        dataJsonObject33.addProperty("Prod_Qty", d.getQty());
                        dataJsonObject33.addProperty("Prod_Rate", d.getRate());
                        dataJsonObject33.addProperty("Prod_Value", d.getValue());
                        competitor_data.add(dataJsonObject33);
                    }
                }
                dataJsonObject2sub20.add("CompetitorDet", competitor_data);

                JsonArray taxDet = new JsonArray();
                ArrayList<CategoryModel.TaxModel> taxModels = new ArrayList<>();
                for (CategoryModel.TaxModel d : productModel.getTaxList()) {
                    // Only taxes with a rate above zero are listed, and each row repeats the
                    // product code.
                    if (d.getTaxValue() > 0) {
                        taxModels.add(d);
                        JsonObject dataJsonTaxObject = new JsonObject();
                        dataJsonTaxObject.addProperty("taxId", d.getTaxId());
                        dataJsonTaxObject.addProperty("taxName", d.getTaxType());
                        dataJsonTaxObject.addProperty("taxValue", d.getTaxValue());
                        dataJsonTaxObject.addProperty("taxAmt", d.getTaxAmt());
                        dataJsonTaxObject.addProperty("productCode", productModel.getId());
                        taxDet.add(dataJsonTaxObject);
                    }
                }
                dataJsonObject2sub20.add("taxDetails", taxDet);


                JsonArray promoterCompetitor = new JsonArray();
                ArrayList<CategoryModel.ProductModel> promoterModels = new ArrayList<>();
                // This loop runs over the list it was just created with, which is empty at this
                // point. As written, PromoterDet is always sent as an empty array.
                for (CategoryModel.ProductModel d : promoterModels) {
                    if (productModel.isPromoterNd()) {
                        promoterModels.add(productModel);
                        JsonObject dataJsonPromoterObject = new JsonObject();
                        dataJsonPromoterObject.addProperty("Promoter", promoterVal);
                        promoterCompetitor.add(dataJsonPromoterObject);
                    }
                }
                dataJsonObject2sub20.add("PromoterDet", promoterCompetitor);


                JsonObject fkey25 = new JsonObject();
                fkey25.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                dataJsonObject2sub20.add("f_key", fkey25);
                dataJsonObject3sub.add(dataJsonObject2sub20);
            }

        }
        // Copied into a final local so the async callback can read the work type.
        String finalWorkType = workType;
        ArrayList<CategoryModel.ProductModel> selectedData = orderDetailsModels;
        dataJsonObject3.add("Activity_Sample_Report", dataJsonObject3sub);
        jsonElements.add(dataJsonObject3);

        // Trans_Order_Details and Activity_Input_Report are always sent as empty arrays. The
        // sections themselves are still included in the payload.
        dataJsonObject4.add("Trans_Order_Details", dataJsonObject4sub);
        jsonElements.add(dataJsonObject4);

        dataJsonObject5.add("Activity_Input_Report", dataJsonObject5sub);
        jsonElements.add(dataJsonObject5);

        JsonObject dataJsonObject38 = new JsonObject();
        JsonArray dataJsonObject39 = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject dataJsonObject40 = new JsonObject();
            // Only the file name after the last "/" is sent; a path without "/" is sent whole.
            String[] s = photoList.get(i).getPhoto().split("/");
            dataJsonObject40.addProperty("imgurl", "'" + s[s.length - 1] + "'");
            dataJsonObject40.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            dataJsonObject40.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");

            JsonObject fkey40 = new JsonObject();
            fkey40.addProperty("Activity_Report_Code", "Activity_Report_APP");
            dataJsonObject40.add("f_key", fkey40);

            dataJsonObject39.add(dataJsonObject40);
        }
        dataJsonObject38.add("Activity_Event_Captures", dataJsonObject39);
        jsonElements.add(dataJsonObject38);

        JsonObject dataJsonObject77 = new JsonObject();
        JsonArray dataJsonObject78 = new JsonArray();
        dataJsonObject77.add("PENDING_Bills", dataJsonObject78);
        jsonElements.add(dataJsonObject77);

        JsonObject dataJsonObject81 = new JsonObject();
        JsonArray dataJsonObject82 = new JsonArray();
        dataJsonObject81.add("Compititor_Product", dataJsonObject82);
        jsonElements.add(dataJsonObject81);

        JsonObject dataJsonObject39A = new JsonObject();
        JsonArray dataJsonObject40A = new JsonArray();
        for (int i = 0; i < callPhotoList.size(); i++) {
            JsonObject dataJsonObject41 = new JsonObject();

            String[] s = callPhotoList.get(i).getPhoto().split("/");
            dataJsonObject41.addProperty("imgurl", "'" + s[s.length - 1] + "'");
            dataJsonObject41.addProperty("title", "'" + callPhotoList.get(i).getTitle() + "'");
            dataJsonObject41.addProperty("remarks", "'" + callPhotoList.get(i).getRemarks() + "'");

            JsonObject fkey41 = new JsonObject();
            fkey41.addProperty("Activity_Report_Code", "Activity_Report_APP");
            dataJsonObject41.add("f_key", fkey41);

            dataJsonObject40A.add(dataJsonObject41);
        }
        dataJsonObject39A.add("Activity_Event_Captures_Call", dataJsonObject40A);
        jsonElements.add(dataJsonObject39A);

        JsonObject dataJsonObjectReturn = new JsonObject();
        JsonObject dataJsonObjectReturnDetail = new JsonObject();
        JsonArray dataJsonArrayReturnDetail = new JsonArray();
        // Return rows are built only on screen type 2, only for UOMs flagged for sales-order
        // return, and only when an issued, return or damaged quantity is non-zero.
        for (CategoryModel.ProductModel m : productListAdapter.getProductList()) {
            for (CategoryModel.UomModel u : m.getUomList()) {
                if (screenType == 2 && u.getSalordret() == 1) {
                    JsonObject detailsJson = new JsonObject();
                    if (u.getIssued() > 0 || u.getReturnQty() > 0 || u.getDamagedQty() > 0) {
                        detailsJson.addProperty("productname", u.getProductName());
                        detailsJson.addProperty("product_code", u.getProductCode());
                        detailsJson.addProperty("returnqty", u.getReturnQty());
                        detailsJson.addProperty("damageqty", u.getDamagedQty());
                        detailsJson.addProperty("issuedqty", u.getIssued());
                        detailsJson.addProperty("uom_name", u.getUomType());
                        detailsJson.addProperty("uom_id", u.getUomId());
                        detailsJson.addProperty("order_type", "2");
                        detailsJson.addProperty("retailerId", retailerId);
                        detailsJson.addProperty("distributorId", "");
                        dataJsonArrayReturnDetail.add(detailsJson);
                    }
                }
            }
        }
        dataJsonObjectReturnDetail.add("productReturnDetail", dataJsonArrayReturnDetail);
        dataJsonObjectReturn.add("Activity_Return_Detail", dataJsonObjectReturnDetail);
        jsonElements.add(dataJsonObjectReturn);
        SanSalesApplication.printUsrLog(TAG, "order: jsonElements " + jsonElements);
        // With no network, the payload is stored under a millisecond-time key for a later upload.
        // Local order totals are updated at once, as if the submit had succeeded.
        if (!Constant.isNetworkAvailable(OrderActivity.this)) {
            boolean dataOffline = dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), ("dcr/save"), 2);
            // If the local insert fails, the user stays on the screen so the order is not lost.
            if (dataOffline) {
                Constant.getInstance().updateRetailerSelectedList(retailerId);
                if (screenType == 2) {
                    // Flag "1" marks a retailer with a positive net order value; "0" marks a visit
                    // with no value.
                    String flag = totalAmount - distAmnt > 0 ? "1" : "0";
                    dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), flag);
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                clearRetailerDet();
                closePreviousActivity();
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }

        } else {
            ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements), ("dcr/save"), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // This runs before the body is checked, so the retailer is marked as
                        // selected even on a failure response. response.body() is null for non-2xx
                        // replies, so calling string() throws there and falls to the outer catch.
                        Constant.getInstance().updateRetailerSelectedList(retailerId);
                        String responseBody = response.body().string();
                        if (responseBody != null) {
                            try {
                                JSONObject obj = new JSONObject(responseBody);
                                if (obj.getBoolean("success")) {

                                    if (screenType == 2) {
                                        String flag = totalAmount - distAmnt > 0 ? "1" : "0";
                                        dbController.updateOrderContentValues("2", retailerId, String.valueOf(totalAmount - distAmnt), flag);
                                        // The call summary row for this retailer is updated if it
                                        // exists, otherwise a new one is written.
                                        if (dbController.checkExists(retailerId)) {
                                            dbController.updateValuesExData(retailerId, clusterId, String.valueOf(totalAmount - distAmnt), flag, finalWorkType);
                                        } else {
                                            dbController.updateData("2", clusterId, String.valueOf(totalAmount - distAmnt), flag, routeName, ACCalls, finalWorkType);
                                        }
                                        dbController.updateSCData(retailerId, totalAmount - distAmnt > 0 ? 1 : 0);

                                    }

                                    if (obj.has("msg"))
                                        Toast.makeText(SanSalesApplication.getApplication(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(SanSalesApplication.getApplication(), "Secondary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    ProgressDialog.cancel();

                                    SanSalesApplication.printUsrLog(TAG, "onResponse: (editOrder == 0) " + (editOrder == 0));

                                    // The preview is shown only for a new order, with previews
                                    // enabled and some order quantity. Otherwise the screen is
                                    // closed straight away. The server must return trans_slno on
                                    // this path, or getString throws into the inner catch.
                                    if (editOrder == 0 && isCallPreviewVisible == 1 && isHavingOrderQty()) {
                                        String trans_slno = obj.getString("trans_slno");
                                        Intent intent = new Intent(OrderActivity.this, CallPreviewActivity.class);
                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stktCode);
                                        intent.putExtra("retailerId", retailerId);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("trans_slno", trans_slno);
                                        intent.putExtra("order_taken_address", "");
                                        intent.putExtra("total_net_weight", getTotalNewWeight());
                                        intent.putExtra("total_amount", totalAmount - distAmnt);
                                        intent.putExtra("tlDistPercent", disPercnt);
                                        intent.putExtra("tlDistAmt", distAmnt);
                                        intent.putExtra("billingAddr", tv_billing_address.getText().toString());
                                        intent.putExtra("secOrdRemark", replaceAnd(et_template.getText().toString()));
                                        startActivityForResult(intent, 4);
                                    } else {
                                        closePreviousActivity();
                                    }

                                    clearRetailerDet();
                                } else {
                                    // An sf_status key in a failure response logs the user out.
                                    if (obj.has("sf_status")) {
                                        Toast.makeText(OrderActivity.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                                        Constant.getInstance().logoutUser(OrderActivity.this);
                                        ProgressDialog.cancel();
                                    } else if (obj.has("needExpOrdApproval")) {
                                        expOrdNdApproval = obj.getInt("needExpOrdApproval");
                                        if (expOrdNdApproval == 1) {
                                            new AlertDialog.Builder(OrderActivity.this)
                                                    .setTitle("Order Confirmation")
                                                    .setMessage("The credit limit has been exceeded, and the order will be sent for approval")
                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            orderFlag = 6;
                                                            expOrdNdApproval = 1;
                                                            ProgressDialog.showWithText(OrderActivity.this, getApplicationContext().getString(R.string.getting_location));
                                                            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                                                                @Override
                                                                public void OnLocationRecived(Location loc) {
                                                                    ProgressDialog.cancel();
                                                                    // With GeoChk off, a null location blocks the
                                                                    // re-submit. With it on, the submit goes ahead with
                                                                    // a null location.
                                                                    if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && loc == null) {
                                                                        Toast.makeText(OrderActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();

                                                                    } else {
                                                                        try {
                                                                            clocation = loc;
                                                                            new AlertDialog.Builder(OrderActivity.this)
                                                                                    .setTitle("Order Confirmation")
                                                                                    .setMessage("Do you want to Submit?")
                                                                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            if (screenType == 2) {//secondary order
                                                                                                // If a first-call selfie is required and has not
                                                                                                // been taken, the photo screen opens first (request
                                                                                                // 9) instead of submitting.
                                                                                                if (firstCallSelfie == 1 && !Constant.getInstance().getValue("secFirstCallSelfie", false) && callPhotoList.size() == 0) {
                                                                                                    Intent intent = new Intent(OrderActivity.this, PhotoListActivity.class);
                                                                                                    intent.putExtra("distributorName", distributorName);
                                                                                                    intent.putExtra("retailerName", retailerName);
                                                                                                    intent.putExtra("routeName", routeName);
                                                                                                    startActivityForResult(intent, 9);
                                                                                                } else {
                                                                                                    secondaryOrder();
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    })
                                                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                            dialog.dismiss();
                                                                                            expOrdNdApproval = 0;
                                                                                        }
                                                                                    })
                                                                                    .show();
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            expOrdNdApproval = 0;
                                                        }
                                                    })
                                                    .show();
                                        }
                                        if (obj.has("msg")) {
                                            // The server message is shown only when no approval
                                            // dialog is pending, to avoid clashing with the
                                            // dialog.
                                            if (expOrdNdApproval == 0)
                                                Toast.makeText(SanSalesApplication.getApplication(), obj.getString("msg"), Toast.LENGTH_LONG).show();
                                        } else
                                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                                    }
                                }
                                ProgressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ProgressDialog.cancel();
                                Toast.makeText(OrderActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(OrderActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                        Toast.makeText(OrderActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a transport failure the cart views are shown again, so the user can retry
                    // with the same entries.
                    ll_cart.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart_screen.setVisibility(View.VISIBLE);

                    ProgressDialog.cancel();
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(OrderActivity.this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
