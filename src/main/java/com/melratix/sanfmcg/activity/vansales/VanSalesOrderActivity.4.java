package com.melratix.sanfmcg.activity.vansales;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.OldStockModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VanSalesOrderActivity extends AppCompatActivity {

    private static final String TAG;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout ns_root;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductListAdapter productListAdapter;
    DBController dbController;

    int screenType = 2;
    String currentRsfCode = "";

    String retailerId;
    ArrayList<OldStockModel> stockModelArrayList= new ArrayList<>();

    int editOrder = 0;
    List<CategoryModel.ProductModel> editingOrderList;
    int vanSalesOrder;
    String MarginWiseRate = "";

    /**
     * Builds categoryModelList and productList from the cached category, product, rate card,
     * scheme and tax responses, then refreshes the screen. Only the final block touches views, and
     * it goes through runOnUiThread, so the parsing part may run off the main thread.
     */
    private void getCategoryList() {
        // Cache keys carry currentRsfCode as a prefix, so each RSF code reads its own category and
        // product data; an empty code reads the unprefixed keys.
        String categoryResponse = dbController.getResponse("" + currentRsfCode + "category_master");
        String productResponse = Constant.getInstance().getValue("" + currentRsfCode + "product_master", "");
        String rateCardResponse = "";
        // When setup flag Prod_Card is 1, the rate card comes from the in-memory MarginWiseRate
        // string instead of the stored VansalesRateCard value, so MarginWiseRate must be filled
        // before this runs.
        if(Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1){
            rateCardResponse = MarginWiseRate;
        }else{
            rateCardResponse = Constant.getInstance().getValue("" + currentRsfCode + "VansalesRateCard", "");
        }
        String schemesResp = dbController.getResponse("schemes");
        String ProdTaxDetsResp = dbController.getResponse("ProdTaxDets");
        String TaxMasterResp = dbController.getResponse("TaxMaster");
        SanSalesApplication.printUsrLog(TAG,"getCategoryList: schemes "+schemesResp );
        JSONArray categoryJsonArray = null;
        // Each response is parsed on its own; if one fails, its array stays null and only the
        // section that depends on it is skipped, while the rest still loads.
        try {
            categoryJsonArray = new JSONArray(categoryResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray productJsonArray = null;
        try {
            productJsonArray = new JSONArray(productResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray rateCardJsonArray = null;
        try {
            rateCardJsonArray = new JSONArray(rateCardResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray schemesArr = null;
        try {
            schemesArr=new JSONArray(schemesResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray taxDetArr=null;
        try {
            taxDetArr =new JSONArray(ProdTaxDetsResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray TaxMastDetArr = null;
        try {
            TaxMastDetArr =new JSONArray(TaxMasterResp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        JSONArray empSchemeArr = null;
        try {
            empSchemeArr =new JSONArray("");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Both lists are cleared only when category data is present. With no categories, the
        // previous contents stay in place and the UI refresh at the end still runs on them.
        if (categoryJsonArray != null && categoryJsonArray.length() > 0) {
            categoryModelList.clear();
            productList.clear();

            try {
                for (int i = 0; i < categoryJsonArray.length(); i++) {

                    JSONObject jsonObject = categoryJsonArray.getJSONObject(i);
                    // Categories with id -1 are left out of the list entirely.
                    if (jsonObject.getInt("id") != -1) {

                        int categoryId = jsonObject.getInt("id");
                        int divisionCode = jsonObject.getInt("Division_Code");
                        String code = jsonObject.getString("Product_Cat_Code");
                        String name = jsonObject.getString("name");
                        String catImg = jsonObject.getString("Cat_Image");
                        CategoryModel categoryModel = null;
                        categoryModel = new CategoryModel(categoryId, divisionCode, code, name, catImg, jsonObject.getString("SampleQty"));

                        //Product
                        if (rateCardJsonArray != null && rateCardJsonArray.length() > 0) {
                            ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                            // Products are ordered by rate-card row, not by product master order.
                            // The nested loops cost categories × rate-card rows × products.
                            for (int k = 0; k < rateCardJsonArray.length(); k++) {
                                JSONObject rateCardJson = rateCardJsonArray.getJSONObject(k);
                                String catId = rateCardJson.getInt("cate_id") + "";

                                //Product
                                if (catId.equals(categoryId + "")) {
                                    String rateCardJsonId = rateCardJson.getString("Product_Detail_Code");

                                    if (productJsonArray != null && productJsonArray.length() > 0) {
                                        try {
                                            for (int j = 0; j < productJsonArray.length(); j++) {
                                                JSONObject productJson = productJsonArray.getJSONObject(j);
                                                String productId = productJson.getString("id");

                                                // Products are linked to rate-card rows by exact
                                                // string equality of id and Product_Detail_Code. A
                                                // product that matches several rows for the same
                                                // category is added once per row.
                                                if (rateCardJsonId.equals(productId)) {
                                                    String productName = productJson.getString("name");
                                                    productJson.getString("Sale_Erp_Code");

                                                    String productUnitName = "";
                                                    if (productJson.has("product_unit"))
                                                        productUnitName = productJson.getString("product_unit") != null ? productJson.getString("product_unit") : "";
                                                    String productUnitCode = "";
                                                    if (productJson.has("Unit_code"))
                                                        productUnitCode = productJson.getString("Unit_code") != null ? productJson.getString("Unit_code") : "";
                                                    int ordConv = 1;
                                                    if (productJson.has("OrdConv"))
                                                        ordConv = productJson.getInt("OrdConv");
                                                    // For screen type 2, the sale-unit fields replace
                                                    // the base unit name, code and conversion whenever
                                                    // they are present.
                                                    if (screenType == 2) {
                                                        if (productJson.has("Product_Sale_Unit"))
                                                            productUnitName = productJson.getString("Product_Sale_Unit");

                                                        if (productJson.has("Base_Unit_code"))
                                                            productUnitCode = productJson.getString("Base_Unit_code");

                                                        if (productJson.has("OrdConvSec"))
                                                            ordConv = productJson.getInt("OrdConvSec");


                                                    }
                                                    String ProdTypeCode = productJson.getString("Product_Type_Code");
                                                    String productImage = productJson.getString("Product_Image");
                                                    String productDescription = productJson.getString("Product_Description");
                                                    String ProductNetWt = productJson.getString("product_netwt");
                                                    String ProductCode = productJson.getString("Code");
                                                    String productSlNo = productJson.getInt("pSlNo") + "";
                                                    CategoryModel.ProductModel productModel = null;
                                                    double price = rateCardJson.getDouble("VanSale_Price");

                                                    int quantity = 0, freeCount = 0;
                                                    double totPrice = 0, discountPercent = 0, discountAmt = 0;
                                                    String discountType = "";
                                                    int ratedEdited = 0;
                                                    int isMarginRate = 0;

                                                    // When editing, the saved line is restored only if
                                                    // its quantity is above 0 and validateEditOrderPrice
                                                    // accepts it. Codes are compared trimmed and
                                                    // case-insensitively. The loop has no break, so with
                                                    // duplicates the last matching entry wins.
                                                    if (editOrder == 1) {
                                                        if (editingOrderList != null && editingOrderList.size() > 0) {
                                                            for (CategoryModel.ProductModel product : editingOrderList) {
                                                                if (productId.trim().equalsIgnoreCase(product.getCode().trim())) {
                                                                    if (product.getQuantity() > 0 &&
                                                                            validateEditOrderPrice(product.getPrice(),
                                                                                    price, product.getRatedEdited(),
                                                                                    product.getOrgVanSalesPrice(),
                                                                                    product.getIsMarginRate(),
                                                                                    product.getMrpPrice(),
                                                                                    rateCardJson.getString("MRP_Price"))) {

                                                                        quantity = product.getQuantity();
                                                                        freeCount = product.getFreeCount();
                                                                        productUnitCode = product.getUnitCode();
                                                                        productUnitName = product.getProductUnitName();
                                                                        ordConv = product.getOrdConv();
                                                                        totPrice = product.getPrice();
                                                                        discountPercent = product.getDiscountPercent();
                                                                        discountAmt = product.getDiscountAmt();
                                                                        discountType = product.getDiscountType();
                                                                        ratedEdited = product.getRatedEdited();
                                                                        isMarginRate = product.getIsMarginRate();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }

                                                    productModel = new CategoryModel.ProductModel(productId, productName,
                                                            productUnitName, ProdTypeCode, productDescription, productUnitCode, Integer.parseInt(productSlNo),
                                                            categoryId, ProductNetWt, ProductCode, ordConv);
                                                    productModel.setIsMarginRate(isMarginRate);
                                                    productModel.setImgUrl(productImage);
                                                    productModel.setQuantity(quantity);
                                                    productModel.setFreeCount(freeCount);
                                                    productModel.setDiscountPercent(discountPercent);
                                                    productModel.setRatedEdited(ratedEdited);
                                                    // The balance is the sum of Totalqty over every
                                                    // stock row for this product. When editing, the
                                                    // quantity already on the order is added back.
                                                    // Example: rows of 5 and 3 with an edited quantity
                                                    // of 2 give a balance of 10.
                                                    if(vanSalesOrder == 1){
                                                        int tot=0;
                                                        for(int a=0;a<stockModelArrayList.size();a++) {
                                                            if (productModel.getId().equals(stockModelArrayList.get(a).getProd_Code())) {
                                                                tot=tot+stockModelArrayList.get(a).getTotalqty() ;
                                                            }
                                                        }
                                                        if(editOrder == 1){
                                                            productModel.setBalance_stock(Math.abs(tot + productModel.getQuantity()));
                                                        }else {
                                                            productModel.setBalance_stock(Math.abs(tot));
                                                        }
                                                    }
                                                    int divisionCod = 0;
                                                    int stateCod = 0;
                                                    double vansales = 0, dist = 0, retail = 0, ssbase = 0, ssCase = 0;
                                                    double distCasePric = 0;
                                                    String caseRate = "", mrpPrice = "", minPrice = "", minPriceType="",procucDetCode="";
                                                    // the edited price is kept when the rate fields cannot be read
                                                    price = totPrice;
                                                    try {
                                                        stateCod = rateCardJson.getInt("State_Code");
                                                        divisionCod = rateCardJson.getInt("Division_Code");
                                                        if(screenType == 3) {
                                                            try {
                                                                ssbase = rateCardJson.getDouble("SS_Base_Rate");
                                                                ssCase = rateCardJson.getDouble("SS_Case_Rate");
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }else if(screenType == 2){
                                                            if(vanSalesOrder == 1)
                                                                vansales = rateCardJson.getDouble("VanSale_Price");
                                                            else {
                                                                retail = rateCardJson.getDouble("Retailor_Price");
                                                                caseRate = rateCardJson.getString("RetailCasePrice");
                                                            }
                                                        }else {
                                                            dist = rateCardJson.getDouble("Distributor_Price");
                                                            distCasePric = rateCardJson.getDouble("DistCasePrice");
                                                        }
                                                        // other screen types are priced at the distributor rate
                                                        price = dist;
                                                        mrpPrice = rateCardJson.getString("MRP_Price");
                                                        minPrice = rateCardJson.getString("Min_price");
                                                        minPriceType = rateCardJson.getString("Min_price_type");
                                                        procucDetCode = rateCardJson.getString("Product_Detail_Code");
                                                        productModel.setStateCod(stateCod);
                                                        productModel.setDivisionCode(divisionCod);
                                                        productModel.setDistributorPrice(dist);
                                                        productModel.setRetailerPrice(retail);
                                                        productModel.setDistCasePrice(distCasePric);
                                                        productModel.setVansalesPrice(vansales);
                                                        productModel.setDiscountType(discountType);
                                                        // The restored price from the order being edited
                                                        // takes priority. Otherwise the price comes from the
                                                        // screen type: 3 uses SS_Base_Rate, 2 uses
                                                        // VanSale_Price for van sales or Retailor_Price
                                                        // otherwise. Any other type keeps the value set just
                                                        // above.
                                                        if(totPrice != 0 && editOrder != 0)
                                                            price = totPrice;
                                                        else {
                                                            if (screenType == 3) {
                                                                price = ssbase;
                                                            } else if (screenType ==2) {
                                                                if(vanSalesOrder == 1)
                                                                    price = vansales;
                                                                else
                                                                    price = retail;
                                                            }
                                                        }
                                                        // Example: quantity 2 × price 50 × ordConv 12 =
                                                        // 1200; with a 10% discount this becomes 1080. This
                                                        // total is replaced further down once tax is known.
                                                        double amtt=quantity*price*ordConv;
                                                        amtt=amtt-(discountPercent/100)*amtt;

                                                        productModel.setTotalAmount(amtt);
                                                        HashMap<String, Double> distMap = new HashMap<>();
                                                        HashMap<String, Double> distNewMap = new HashMap<>();
                                                        try {
                                                            // Maps Stockist_Code to the piece price and the
                                                            // Rate_in_piece price. Empty values become 0, and a
                                                            // repeated stockist code keeps its last row.
                                                            if (!rateCardJson.isNull("distList")) {
                                                                JSONArray distListArr = rateCardJson.getJSONArray("distList");
                                                                for (int p = 0; p < distListArr.length(); p++) {
                                                                    JSONObject distListObj = distListArr.getJSONObject(p);
                                                                    double DistPrice = 0;
                                                                    double DistPriceNew = 0;
                                                                    try {
                                                                        if (distListObj.getString("price") != null && !distListObj.getString("price").equals(""))
                                                                            DistPrice = distListObj.getDouble("price");
                                                                        if (distListObj.getString("Rate_in_piece") != null && !distListObj.getString("Rate_in_piece").equals(""))
                                                                            DistPriceNew = distListObj.getDouble("Rate_in_piece");
                                                                    } catch (JSONException jsonException) {
                                                                        jsonException.printStackTrace();
                                                                    }
                                                                    distMap.put(distListObj.getString("Stockist_Code"), DistPrice);
                                                                    distNewMap.put(distListObj.getString("Stockist_Code"), DistPriceNew);
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        productModel.setPrice(price);
                                                        productModel.setActualPrice(retail);
                                                        productModel.setRetailCasePrice(caseRate);
                                                        productModel.setMrpPrice(mrpPrice);
                                                        productModel.setMin_price(minPrice);
                                                        productModel.setMin_price_type(minPriceType);
                                                        productModel.setProcutDetailCode(procucDetCode);
                                                        productModel.setSsBaseRate(ssbase);
                                                        productModel.setSsCaseRate(ssCase);
                                                        productModel.setDistList(distMap);
                                                        productModel.setNewDistList(distNewMap);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                    // A retailer-specific rate applies when ListedDrCode
                                                    // contains retailerId as a substring. Among matching
                                                    // rows, the last one sets retailerRate. Only the
                                                    // first scheme row for this product is read, because
                                                    // of the break.
                                                    if (empSchemeArr != null && empSchemeArr.length() > 0) {
                                                        try {
                                                            for (int p = 0; p < empSchemeArr.length(); p++) {
                                                                JSONObject distListObj = empSchemeArr.getJSONObject(p);
                                                                if (distListObj.getString("Product_Detail_Code").equals(productId)) {

                                                                    HashMap<String, Double> empSchemeMap = new HashMap<>();
                                                                    double emprate = 0;
                                                                    try {
                                                                        if (!distListObj.isNull("newretList")) {
                                                                            JSONArray newretList = distListObj.getJSONArray("newretList");
                                                                            for (int emp = 0; emp < newretList.length(); emp++) {
                                                                                JSONObject rateObj = newretList.getJSONObject(emp);
                                                                                try {
                                                                                    // These log lines run for every rate row that is
                                                                                    // read.
                                                                                    Log.e( "ListedDrCode",rateObj.getString("ListedDrCode"));
                                                                                    Log.e( "retailerid",retailerId);
                                                                                    if (rateObj.getString("ListedDrCode") != null
                                                                                            && !rateObj.getString("ListedDrCode").equals("")
                                                                                            && rateObj.getString("ListedDrCode").contains(retailerId)) {
                                                                                        double Rate_in_piece = 0;

                                                                                        if (rateObj.getString("Rate_in_piece") != null && !rateObj.getString("Rate_in_piece").equals(""))
                                                                                            Rate_in_piece = rateObj.getDouble("Rate_in_piece");

                                                                                        empSchemeMap.put(rateObj.getString("Territory_Code"), Rate_in_piece);
                                                                                        emprate = Rate_in_piece;
                                                                                    }

                                                                                } catch (JSONException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    productModel.setNewRetRateList(empSchemeMap);
                                                                    productModel.setRetailerRate(emprate);
                                                                    break;
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                    }


                                                    List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                                                    // Only schemes whose schemeFor is S, compared
                                                    // case-insensitively, are kept. The free product
                                                    // name is taken from the last such scheme.
                                                    if (schemesArr != null && schemesArr.length() > 0) {
                                                        try {
                                                            for (int o = 0; o < schemesArr.length(); o++) {
                                                                JSONObject empScheme = schemesArr.getJSONObject(o);
                                                                String pCode = empScheme.has("PCode")? empScheme.getString("PCode"):"";
                                                                if (pCode.equals(productId)) {

                                                                    int schemeVal = empScheme.has("Scheme")? empScheme.getInt("Scheme"):0;
                                                                    int fq = 0;

                                                                    try {
                                                                        fq = empScheme.has("FQ")? empScheme.getInt("FQ"):0;
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    double discount = 0.0;

                                                                    try {
                                                                        discount = empScheme.has("Disc")? empScheme.getDouble("Disc"):0.0;
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }


                                                                    String pkg = empScheme.has("pkg")? empScheme.getString("pkg"):"";

                                                                    String offProd = "";

                                                                    if(empScheme.has("OffProd")){
                                                                        offProd = empScheme.getString("OffProd");
                                                                    }

                                                                    String schtype = empScheme.has("schType") ? empScheme.getString("schType") : "";
                                                                    String offProdNm = empScheme.has("OffProdNm") ? empScheme.getString("OffProdNm") : "";
                                                                    String stockistCode = empScheme.has("Stockist_Code") ? empScheme.getString("Stockist_Code") : "";
                                                                    String schemeDiscountType = "";

                                                                    try {
                                                                        schemeDiscountType = empScheme.has("Discount_Type") ? empScheme.getString("Discount_Type") : "";
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }

                                                                    String schemeType = "";
                                                                    String schemeFor = "";
                                                                    if(empScheme.has("schemeType")) {
                                                                        schemeType = empScheme.getString("schemeType");
                                                                    }
                                                                    if(empScheme.has("schemeFor")) {
                                                                        schemeFor = empScheme.getString("schemeFor");
                                                                    }

                                                                    String retCode = empScheme.has("Ret_code") ? empScheme.getString("Ret_code") : "";

                                                                    CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                    if(schemeFor.equalsIgnoreCase("S")) {
                                                                        scheme.setPCode(pCode);
                                                                        scheme.setScheme(schemeVal);
                                                                        scheme.setFq(fq);
                                                                        scheme.setDisc(discount);
                                                                        scheme.setPkg(pkg);
                                                                        scheme.setOffProd(offProd);
                                                                        scheme.setSchType(schtype);
                                                                        scheme.setOffProdNm(offProdNm);
                                                                        scheme.setStockistCode(stockistCode);
                                                                        scheme.setRetCode(retCode);
                                                                        scheme.setDiscountType(schemeDiscountType);
                                                                        scheme.setSchemeType(schemeType);
                                                                        scheme.setSchemeFor(schemeFor);
                                                                        productModel.setFree_product_name(scheme.getOffProdNm());
                                                                        schemeList.add(scheme);
                                                                    }

                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    // The same list instance is stored as both the base
                                                    // and the current scheme list.
                                                    productModel.setBaseSchemeList(schemeList);
                                                    productModel.setSchemeList(schemeList);

                                                    double taxPercent = 0;
                                                    if (taxDetArr != null && taxDetArr.length() > 0) {
                                                        try {
                                                            // products without a tax row are looked up with tax id 0
                                                            int taxId = 0;
                                                            for (int u = 0; u < taxDetArr.length(); u++) {
                                                                JSONObject productTaxJsonObject = taxDetArr.getJSONObject(u);
                                                                String pCode = productTaxJsonObject.has("Product_Code")? productTaxJsonObject.getString("Product_Code"):"";
                                                                if(pCode.equals(productId)) {
                                                                    taxId = productTaxJsonObject.has("Tax_Id")? productTaxJsonObject.getInt("Tax_Id"):0;
                                                                    break;
                                                                }
                                                            }
                                                            // The first TaxMaster row whose Tax_Id equals taxId
                                                            // supplies the percent. A row without Tax_Id counts
                                                            // as id 0.
                                                            if(TaxMastDetArr!=null && TaxMastDetArr.length()>0){
                                                                for (int t = 0; t < TaxMastDetArr.length(); t++) {
                                                                    JSONObject TaxMastObj=TaxMastDetArr.getJSONObject(t);
                                                                    int tid=TaxMastObj.has("Tax_Id")? TaxMastObj.getInt("Tax_Id"):0;
                                                                    if(taxId==tid){
                                                                        if(TaxMastObj.has("Value"))
                                                                            taxPercent = TaxMastObj.getInt("Value");
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    // Screen type 2 subtracts the stored discount
                                                    // amount; the other types derive the discount from
                                                    // discountPercent. Example: 2 × 50 × 12 = 1200, a
                                                    // 10% discount is 120, the net is 1080, 5% tax is
                                                    // 54, and the total is 1134.
                                                    double totQty_Price = quantity * price * ordConv;
                                                    double taxVal;
                                                    if (screenType == 2) {
                                                        double netAmt = totQty_Price - discountAmt;
                                                        taxVal = netAmt * (taxPercent / 100);
                                                        productModel.setTotalAmount(netAmt + taxVal);
                                                        productModel.setDiscountAmt(discountAmt);
                                                    }else {
                                                        double disVal = totQty_Price * (discountPercent / 100);
                                                        double netAmt = totQty_Price - disVal;
                                                        taxVal = netAmt * (taxPercent / 100);
                                                        productModel.setTotalAmount(netAmt + taxVal);
                                                        productModel.setDiscountAmt(disVal);
                                                    }
                                                    productModel.setTaxAmt(taxVal);
                                                    productModel.setTaxPercent(taxPercent);

                                                    // The category is appended only after its products
                                                    // are built, so the current list size equals the
                                                    // index this category will get.
                                                    productModel.setCategoryPosition(categoryModelList != null ? categoryModelList.size() : 0);
                                                    // This is the index of the product within its own
                                                    // category list, before it is added.
                                                    productModel.setCurrentItemPosition(productModelArrayList.size());

                                                    productList.add(productModel);
                                                    productModelArrayList.add(productModel);
                                                }
                                            }
                                            categoryModel.setProductModelArrayList(productModelArrayList);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        categoryModelList.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category starts out selected so the screen opens on it.
        if (categoryModelList.size() > 0)
            categoryModelList.get(0).setSelected(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Everything in this block runs on the main thread because it updates adapters and
                // views. Scheme data and the UI update come after the product list is in place.
                productListAdapter.filterList(productList);
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                setschemeData(retailerId);
                updateUI();

            }
        });
    }
}
