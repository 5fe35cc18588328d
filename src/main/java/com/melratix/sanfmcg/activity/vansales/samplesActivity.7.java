package com.melratix.sanfmcg.activity.vansales;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the quantities entered on the sample product list and writes them back into the cached
 * missed-visit entry at MissedPosition.
 */
public class samplesActivity extends AppCompatActivity {
    int MissedPosition;
    SampleProductListAdapter sampleproductListAdapter;
    String stockistid = "";
    String rateEdited = "";
    String superStockistCode = "";
    int rcpaId = 0;
    String stktCode = "";

    // Gathers the sample product rows into a report and stores it in the missed-values cache.
    private void secondaryOrderMissed1() {
        // Only the first product with a positive quantity and an edited rate is needed, so the
        // loop stops there. rateEdited is never reset to empty here, so it keeps "1" from an
        // earlier call.
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0 && model.getRatedEdited() == 1) {
                rateEdited = "1";
                break;
            }
        }
        // The super stockist code takes precedence whenever it is non-empty; otherwise the
        // stockist id is used.
        if (!superStockistCode.equals("")) {
            stktCode = superStockistCode;
        } else {
            stktCode = stockistid;
        }
        JsonArray orderDetailLst = new JsonArray();
        List<CategoryModel.ProductModel> prod = new ArrayList<>();
        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            // A row is kept if it carries any input at all: a quantity, a closing option, chosen
            // remarks or competitor entries. A row with zero quantity can therefore still appear.
            if (model.getQuantity() > 0 || model.getClOption() > 0 || model.getTemplateIds().length() > 0 || model.getCompetitorModel().size() > 0) {
                prod.add(model);
                JsonObject product = new JsonObject();
                product.addProperty("product_code", model.getId());
                product.addProperty("product_Name", model.getName());
                // Quantity times OrdConv gives the base-unit count, for example 3 entered with
                // OrdConv 12 gives 36.
                product.addProperty("Product_Rx_Qty", model.getQuantity() * model.getOrdConv());
                product.addProperty("UnitId", model.getUnitCode());
                product.addProperty("UnitName", model.getProductUnitName());
                product.addProperty("rx_Conqty", model.getQuantity());
                product.addProperty("Product_Rx_NQty", 0);
                // Line value is the base quantity times the rate, minus discount, plus tax. For
                // example, 36 at 2.50 with discount 5 and tax 4.5 gives 89.50.
                product.addProperty("Product_Sample_Qty", Constant.getTwoDecimalValue((model.getQuantity() * model.getOrdConv()) * getActualPrice(model) - model.getDiscountAmt() + model.getTaxAmt()));
                product.addProperty("vanSalesOrder", 0);
                double nw = 0;
                // A null or empty net weight is sent as 0 rather than being parsed.
                if (!(model.getProduct_netwt() == null || model.getProduct_netwt().equals(""))) {
                    nw = Constant.roundTwoDecimals(Double.parseDouble(model.getProduct_netwt()));
                }
                String offPName = "";
                List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                schemeList = model.getSchemeList();
                // The free item name defaults to the product itself. The first scheme's offer
                // product name is used instead when it is set.
                if (model.getFreeCount() > 0) {
                    offPName = model.getName();
                    if (schemeList.size() > 0 && !schemeList.get(0).getOffProdNm().equals("")) {
                        offPName = schemeList.get(0).getOffProdNm();
                    }
                }
                product.addProperty("net_weight", nw);
                product.addProperty("free", model.getFreeCount());
                product.addProperty("FreePQty", 0);
                product.addProperty("FreeP_Code", model.getFreeP_Code());
                product.addProperty("Fname", offPName);
                product.addProperty("discount", model.getDiscountPercent());
                product.addProperty("discount_price", model.getDiscountAmt());
                product.addProperty("tax", model.getTaxPercent());
                product.addProperty("tax_price", model.getTaxAmt());
                product.addProperty("Rate", getActualPrice(model));
                // The rate sent is also written back to the model, so the adapter rows keep the
                // price used in the report.
                model.setPrice(getActualPrice(model));
                product.addProperty("Mfg_Date", "");
                product.addProperty("cb_qty", model.getClOption());
                product.addProperty("RcpaId", rcpaId);
                product.addProperty("Ccb_qty", 0);
                product.addProperty("PromoVal", 0);
                product.addProperty("rx_remarks", model.getTemplateNames());
                product.addProperty("rx_remarks_Id", model.getTemplateIds());
                product.addProperty("OrdConv", model.getOrdConv());
                product.addProperty("selectedScheme", model.getSelectedScheme());
                product.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                product.addProperty("selectedOffProName", model.getSelectedOffProName());
                product.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());
                JsonArray competitorDetails = new JsonArray();
                List<CompetitorModel> competitorModelList = new ArrayList<>();
                for (CompetitorModel competitor : model.getCompetitorModel()) {
                    // Competitor rows without a name are dropped from the report.
                    if (competitor.getCompetitor_name().length() > 0) {
                        competitorModelList.add(competitor);
                        JsonObject competitorObj = new JsonObject();
                        competitorObj.addProperty("Competitor_Name", competitor.getCompetitor_name());
                        competitorObj.addProperty("Competitor_Product_Name", competitor.getCompetitor_product_name());
                        competitorObj.addProperty("Prod_Qty", competitor.getQty());
                        competitorObj.addProperty("Prod_Rate", competitor.getRate());
                        competitorObj.addProperty("Prod_Value", competitor.getValue());
                        competitorDetails.add(competitorObj);
                    }
                }
                product.add("CompetitorDet", competitorDetails);
                JsonObject activity_sample_report = new JsonObject();
                activity_sample_report.addProperty("Activity_MSL_Code", "Activity_Doctor_Report");
                product.add("f_key", activity_sample_report);
                orderDetailLst.add(product);
            }
        }
        JsonObject ActivitySampleReport = new JsonObject();
        ActivitySampleReport.add("Activity_Sample_Report", orderDetailLst);
        String MissedValues = Constant.getInstance().getValue("Missed_Values", "");
        // With no missed values cached, nothing is stored, but the screen still closes.
        if (MissedValues != null && !MissedValues.equals("")) {
            try {
                JSONArray main = new JSONArray(MissedValues);
                // Each missed entry is itself a JSON array stored as a string; it is parsed again
                // so its third element can be edited.
                JSONArray InnerData = new JSONArray(main.get(MissedPosition).toString());
                // The sample report object is expected at index 2 of the entry; getJSONObject
                // throws JSONException if that slot is missing or not an object, and the cache is
                // then left unchanged.
                JSONObject jsonObject = InnerData.getJSONObject(2);
                // The Gson JsonArray is placed into an org.json object, so the value saved comes
                // from its toString output rather than a parsed org.json array.
                jsonObject.put("Activity_Sample_Report", orderDetailLst);
                // put replaces the entry at MissedPosition in place
                main.put(MissedPosition, InnerData);
                Constant.getInstance().setValue(main.toString(), "Missed_Values");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        closePreviousActivity();
    }

    public void clearRetailerDet() {
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }
}
