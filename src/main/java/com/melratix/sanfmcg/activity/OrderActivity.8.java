package com.melratix.sanfmcg.activity;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrderActivity extends AppCompatActivity {

    ProductListAdapter productListAdapter;
    int screenType = 2;
    String stockistid = "", rateEdited = "";
    String stktCode = "", superStockistCode = "";
    int MissedPosition;
    int rcpaId=0;

    // Builds the order lines of the products on screen and stores them in the saved missed entry at MissedPosition.
    private void secondaryOrderMissed1() {
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // Only ever set to "1" here and never cleared, so one edited-rate line with quantity
            // marks the whole order.
            if (productModel.getQuantity() > 0 && productModel.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }
        // A super stockist code, when present, takes precedence over the stockist id.
        if (!superStockistCode.equals("")){
            stktCode = superStockistCode;
        }else{
            stktCode = stockistid;
        }

        JsonArray jsonOrderArray = new JsonArray();
        List<CategoryModel.ProductModel> productArrayList = new ArrayList<>();
        for (CategoryModel.ProductModel productModel : productListAdapter.getProductList()) {
            // A product is kept if it has any quantity, closing stock, remark or competitor entry,
            // so lines with zero quantity can still be saved.
            if (productModel.getQuantity() > 0
                    || productModel.getClOption() > 0
                    || productModel.getTemplateIds().length() > 0
                    || productModel.getCompetitorModel().size() > 0) {
                productArrayList.add(productModel);
                JsonObject jsonObjectSecondary = new JsonObject();
                jsonObjectSecondary.addProperty("product_code", productModel.getId());
                jsonObjectSecondary.addProperty("product_Name", productModel.getName());
                // Sent in base units, e.g. 3 entered at OrdConv 12 gives 36. rx_Conqty keeps the
                // entered 3.
                jsonObjectSecondary.addProperty("Product_Rx_Qty", productModel.getQuantity()* productModel.getOrdConv());

                jsonObjectSecondary.addProperty("UnitId", productModel.getUnitCode());
                jsonObjectSecondary.addProperty("UnitName", productModel.getProductUnitName());
                jsonObjectSecondary.addProperty("rx_Conqty", productModel.getQuantity());
                jsonObjectSecondary.addProperty("Product_Rx_NQty", 0);
                // Line value is base quantity × rate − discount + tax, rounded to two decimals.
                // For example, 3 × 12 = 36 units at 2.5 gives 90, minus 5 discount plus 1.8 tax
                // gives 86.8.
                jsonObjectSecondary.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((productModel.getQuantity()*productModel.getOrdConv()) * getActualPrice(productModel) - productModel.getDiscountAmt() + productModel.getTaxAmt()));
                jsonObjectSecondary.addProperty("vanSalesOrder", 0);

                double net_weight = 0.0;
                // Null or empty net weight is sent as 0. Non-numeric text throws
                // NumberFormatException.
                if (productModel.getProduct_netwt() != null) {
                    if (!productModel.getProduct_netwt().equals("")) {
                        net_weight = Double.parseDouble(productModel.getProduct_netwt());
                    }
                }
                String offerName = "";
                int freeValue = 0;
                // highest quantity slab matched so far
                int freePercent = 0;
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                // On screen type 2, retailer schemes replace the general schemes whenever any
                // exist.
                if (screenType == 2) {
                    if (productModel.getRetSchemeList().size() > 0) {
                        schemeList = productModel.getRetSchemeList();
                    } else {
                        schemeList = productModel.getSchemeList();
                    }
                } else {
                    schemeList = productModel.getSchemeList();
                }

                // Without a free count no offer name is sent, even if schemes exist.
                if (productModel.getFreeCount() > 0) {
                    offerName = productModel.getName();
                    if (schemeList.size() > 0) {
                        for (CategoryModel.Scheme scheme : schemeList) {
                            offerName = productModel.getName();
                            if (scheme.getScheme() != 0) {
                                if (scheme.getSchemeType().equals("V")) {
                                    // Value schemes compare entered quantity × rate without
                                    // OrdConv, unlike the quantity slabs below.
                                    if (scheme.getScheme() <= productModel.getQuantity() * getActualPrice(productModel)) {
                                        offerName = scheme.getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : scheme.getOffProdNm();
                                    }
                                } else {
                                    freeValue = scheme.getScheme();
                                    // Slabs are compared against base units (quantity × OrdConv).
                                    // Because of `<=`, the largest slab not above that total wins
                                    // whatever the list order. With slabs 10 and 20 and 25 units,
                                    // 20 is chosen.
                                    if (freePercent <= freeValue && freeValue <= productModel.getQuantity() * productModel.getOrdConv()) {
                                        freePercent = freeValue;
                                        offerName = scheme.getOffProdNm().equalsIgnoreCase("") ? productModel.getName() : scheme.getOffProdNm();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    offerName = "";
                }

                jsonObjectSecondary.addProperty("net_weight", net_weight);
                jsonObjectSecondary.addProperty("free", productModel.getFreeCount());
                jsonObjectSecondary.addProperty("FreePQty", 0);
                jsonObjectSecondary.addProperty("FreeP_Code", productModel.getFreeP_Code());

                jsonObjectSecondary.addProperty("Fname", offerName);
                jsonObjectSecondary.addProperty("discount", productModel.getDiscountPercent());
                jsonObjectSecondary.addProperty("discount_price", productModel.getDiscountAmt());
                jsonObjectSecondary.addProperty("tax", productModel.getTaxPercent());
                jsonObjectSecondary.addProperty("tax_price", productModel.getTaxAmt());
                jsonObjectSecondary.addProperty("Rate", getActualPrice(productModel));
                // The rate sent is also written back to the model as its price.
                productModel.setPrice(getActualPrice(productModel));
                jsonObjectSecondary.addProperty("Mfg_Date", "");
                jsonObjectSecondary.addProperty("cb_qty", productModel.getClOption());
                jsonObjectSecondary.addProperty("RcpaId", rcpaId);
                jsonObjectSecondary.addProperty("Ccb_qty", 0);

                jsonObjectSecondary.addProperty("PromoVal", 0);
                jsonObjectSecondary.addProperty("rx_remarks", productModel.getTemplateNames());
                jsonObjectSecondary.addProperty("rx_remarks_Id", productModel.getTemplateIds());
                jsonObjectSecondary.addProperty("OrdConv", productModel.getOrdConv());

                jsonObjectSecondary.addProperty("selectedScheme", productModel.getSelectedScheme());
                jsonObjectSecondary.addProperty("selectedOffProCode", productModel.getSelectedOffProCode());

                jsonObjectSecondary.addProperty("selectedOffProName", productModel.getSelectedOffProName());
                jsonObjectSecondary.addProperty("selectedOffProUnit", productModel.getSelectedOffProUnit());

                JsonArray jsonCompetitorArray = new JsonArray();
                List<CompetitorModel> competitorModelArrayList = new ArrayList<>();
                for (CompetitorModel competitorModel : productModel.getCompetitorModel()) {
                    // Competitor rows with an empty name are left out of CompetitorDet.
                    if (competitorModel.getCompetitor_name().length() > 0) {
                        competitorModelArrayList.add(competitorModel);
                        JsonObject jsonObjectCompetitor = new JsonObject();
                        jsonObjectCompetitor.addProperty("Competitor_Name", competitorModel.getCompetitor_name());
                        jsonObjectCompetitor.addProperty("Competitor_Product_Name", competitorModel.getCompetitor_product_name());
                        jsonObjectCompetitor.addProperty("Prod_Qty", competitorModel.getQty());
                        jsonObjectCompetitor.addProperty("Prod_Rate", competitorModel.getRate());
                        jsonObjectCompetitor.addProperty("Prod_Value", competitorModel.getValue());
                        jsonCompetitorArray.add(jsonObjectCompetitor);
                    }
                }
                jsonObjectSecondary.add("CompetitorDet", jsonCompetitorArray);
                JsonObject jsonObject1 = new JsonObject();
                jsonObject1.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                jsonObjectSecondary.add("f_key", jsonObject1);
                jsonOrderArray.add(jsonObjectSecondary);
            }
        }

        JsonObject jsonObjectReportArray = new JsonObject();
        jsonObjectReportArray.add("Activity_Sample_Report", jsonOrderArray);

        String fetchMissedValue = Constant.getInstance().getValue("Missed_Values", "");
        // With no saved missed values, the built order is dropped and the screen just closes.
        if (fetchMissedValue != null && !fetchMissedValue.equals("")) {
            try {
                JSONArray jsonArrayResult = new JSONArray(fetchMissedValue);
                // Each saved missed entry is itself a JSON array, and its element at index 2 holds
                // the report object. A missing position or index throws JSONException, which is
                // only printed, so nothing is stored, yet the screen still closes below.
                JSONArray jsonArrayNew = new JSONArray(jsonArrayResult.get(MissedPosition).toString());
                jsonArrayNew.getJSONObject(2).put("Activity_Sample_Report", jsonOrderArray);
                jsonArrayResult.remove(MissedPosition);
                jsonArrayResult.put(MissedPosition, jsonArrayNew);
                Constant.getInstance().setValue(jsonArrayResult.toString(), "Missed_Values");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        closePreviousActivity();
    }

    /**
     * Removes the stored retailer name, id and check-in time.
     */
    public void clearRetailerDet(){
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }

}
