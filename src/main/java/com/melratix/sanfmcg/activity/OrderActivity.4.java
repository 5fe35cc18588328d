package com.melratix.sanfmcg.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.StockBaseOrderModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {

    LinearLayout ns_root;
    ShimmerFrameLayout shimmerFrameLayout;
    ProductCategoryListAdapter productCategoryListAdapter;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();
    ArrayList<CategoryModel> groupList = new ArrayList<>();
    String retailerId;
    DBController dbController;
    List<CategoryModel.ProductModel> editingOrderList;
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    ProductListAdapter productListAdapter;
    String stockistid = "";
    String superStockistCode = "";
    int screenType = 2;
    int screenTypeMissed = 0;
    String currentRsfCode = "";
    int editOrder = 0;
    String unitConversionListResponse = "";
    String missedDtProductRateList = "", missedDtRetProductRateList = "", productBilledList = "";
    int stockBasedOrder = 0;
    int distBase = 0;
    String MarginWiseRate = "";
    int productfiltertype = 0;

    String retailerCatId = "";

    // Builds the category and product lists from the stored master, rate, scheme, unit and tax responses.
    private void getCategoryList() {
        var categoryResponse = dbController.getResponse(currentRsfCode + "category_master");
        var productMaster = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        var rateList = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        var retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
        // A screenTypeMissed of 4 overrides every screenType branch. In that case both rate lists
        // come from the fields for the missed order rather than from stored values.
        if (screenTypeMissed != 4) {
            if (screenType == 2) {
                // On the retailer screen, the Prod_Card setup flag decides the rate source. When
                // it is 1, the rates come from MarginWiseRate, which this method never fills.
                // Otherwise they come from the stored retailer rate card.
                rateList = Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1 ? MarginWiseRate : Constant.getInstance().getValue(currentRsfCode + "retailerRateCard", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            } else if (screenType == 3) {
                rateList = Constant.getInstance().getValue(currentRsfCode + "SSRateCard", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            } else {
                rateList = Constant.getInstance().getValue(currentRsfCode + "stockistRate", "");
                retailerPrice = Constant.getInstance().getValue(currentRsfCode + "retailerRate", "");
            }
        } else {
            rateList = missedDtProductRateList;
            retailerPrice = missedDtRetProductRateList;
        }
        var productStockResponse = dbController.getResponse("stockUpdation");
        var schemeResponse = dbController.getResponse("schemes");
        var productTaxResponse = dbController.getResponse("ProdTaxDets");
        var taxMasterResponse = dbController.getResponse("TaxMaster");
        var retailerSchemeResponse = dbController.getResponse("Retailer_Scheme");

        JSONArray categoryResponseArray = null;
        JSONArray productMasterResponseArray = null;
        JSONArray rateListResponseArray = null;
        JSONArray schemeResponseArray = null;
        JSONArray productTaxResponseArray = null;
        JSONArray taxMasterResponseArray = null;
        JSONArray productStockArray = null;
        JSONArray retailerRateArray = null;
        JSONArray retailerSchemeArray = null;
        JSONArray retailerCardRateArray = null;
        JSONArray currentitemarray = null;
        JSONArray productBilledArray = null;

        // Each response is parsed on its own, so one bad source leaves just that array null and
        // the others are still used.
        try {
            categoryResponseArray = new JSONArray(categoryResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productMasterResponseArray = new JSONArray(productMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            rateListResponseArray = new JSONArray(rateList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            schemeResponseArray = new JSONArray(schemeResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productTaxResponseArray = new JSONArray(productTaxResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            taxMasterResponseArray = new JSONArray(taxMasterResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A null or empty stock response leaves the stock array null rather than failing to
            // parse.
            if (productStockResponse != null && !productStockResponse.equals("")) {
                productStockArray = new JSONArray(productStockResponse);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            retailerCardRateArray = new JSONArray(retailerPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            retailerSchemeArray = new JSONArray(retailerSchemeResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            retailerRateArray = new JSONArray(unitConversionListResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            currentitemarray = new JSONArray("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productBilledArray = new JSONArray(productBilledList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both lists are cleared only when the category response parses and is non-empty. If it
        // fails to parse or is empty, the previous categories and products are kept and shown
        // again.
        if (categoryResponseArray != null && categoryResponseArray.length() > 0) {
            categoryModelList.clear();
            productList.clear();
            try {
                for (int itemIndex1 = 0; itemIndex1 < categoryResponseArray.length(); itemIndex1++) {
                    CategoryModel categoryModel;
                    JSONObject mainJsonObject = categoryResponseArray.getJSONObject(itemIndex1);
                    // Entries with an id of -1 are skipped entirely and never become categories.
                    if (mainJsonObject.getInt("id") != -1) {
                        var categoryId = mainJsonObject.getInt("id");
                        var divisionCode = mainJsonObject.getInt("Division_Code");
                        var product_cat_code = mainJsonObject.getString("Product_Cat_Code");
                        var name = mainJsonObject.getString("name");
                        var categoryImage = mainJsonObject.getString("Cat_Image");
                        var sample_qty = mainJsonObject.getString("SampleQty");
                        categoryModel = new CategoryModel(categoryId, divisionCode, product_cat_code, name, categoryImage, sample_qty);
                        ArrayList<CategoryModel.ProductModel> list = new ArrayList<>();
                        // Products are collected by walking the rate list, not the product master.
                        // A product with no rate entry for this category never appears, and each
                        // rate entry is looked up in the master by a linear scan.
                        if (rateListResponseArray != null && rateListResponseArray.length() > 0) {
                            for (int productJsonObjIndex = 0; productJsonObjIndex < rateListResponseArray.length(); productJsonObjIndex++) {
                                JSONObject productJsonObject = rateListResponseArray.getJSONObject(productJsonObjIndex);
                                int categoryIdRecv = productJsonObject.getInt("cate_id");

                                if (categoryIdRecv == categoryId) {
                                    var prodId = productJsonObject.getString("Product_Detail_Code");
                                    if (productMasterResponseArray != null) {
                                        if (productMasterResponseArray.length() > 0) {
                                            // Any JSONException inside this loop, such as a
                                            // missing required key or a non-numeric
                                            // Product_cat_code, ends the product scan for the
                                            // whole category. The products already built are
                                            // dropped, because the list is attached to the
                                            // category only after the loop finishes.
                                            try {
                                                for (int productMasterJsonObjIndex = 0; productMasterJsonObjIndex < productMasterResponseArray.length(); productMasterJsonObjIndex++) {
                                                    JSONObject productMasterJsonObject = productMasterResponseArray.getJSONObject(productMasterJsonObjIndex);
                                                    var productDetailsCode = productMasterJsonObject.getString("id");
                                                    // The master is matched by string id against
                                                    // Product_Detail_Code. If the master holds duplicate
                                                    // ids, one model is built for each duplicate.
                                                    if (prodId.equals(productDetailsCode)) {
                                                        var productName = productMasterJsonObject.getString("name");
                                                        var saleErpCode = productMasterJsonObject.getString("Sale_Erp_Code");
                                                        var productCatCode = productMasterJsonObject.getString("Product_cat_code");
                                                        var productGrpCode = productMasterJsonObject.getInt("Product_Grp_Code");
                                                        var productCatId = productMasterJsonObject.getInt("Product_cat_code");
                                                        var productBrdCode = productMasterJsonObject.getInt("cateid");
                                                        String unitcode = "", productuom = "";
                                                        if (productMasterJsonObject.has("product_unit") && productMasterJsonObject.getString("product_unit") != null) {
                                                            productuom = productMasterJsonObject.getString("product_unit");
                                                        }
                                                        if (productMasterJsonObject.has("Unit_code") && productMasterJsonObject.getString("Unit_code") != null) {
                                                            unitcode = productMasterJsonObject.getString("Unit_code");
                                                        }
                                                        // The conversion factor defaults to 1, so a product
                                                        // with no OrdConv key still multiplies price and
                                                        // quantity unchanged in the totals.
                                                        int ordconv = 1;
                                                        if (productMasterJsonObject.has("OrdConv")) {
                                                            ordconv = productMasterJsonObject.getInt("OrdConv");
                                                        }

                                                        // On screen type 2, the sale unit, base unit code
                                                        // and secondary conversion replace the values from
                                                        // product_unit, Unit_code and OrdConv, but only for
                                                        // keys the record actually has. An edited order can
                                                        // still override them again below.
                                                        if (screenType == 2) {
                                                            if (productMasterJsonObject.has("Product_Sale_Unit")) {
                                                                productuom = productMasterJsonObject.getString("Product_Sale_Unit");
                                                            }
                                                            if (productMasterJsonObject.has("Base_Unit_code")) {
                                                                unitcode = productMasterJsonObject.getString("Base_Unit_code");
                                                            }
                                                            if (productMasterJsonObject.has("OrdConvSec")) {
                                                                ordconv = productMasterJsonObject.getInt("OrdConvSec");
                                                            }
                                                        }

                                                        var productTypeCode = productMasterJsonObject.getString("Product_Type_Code");
                                                        var product_image = productMasterJsonObject.getString("Product_Image");
                                                        var productDescription = productMasterJsonObject.getString("Product_Description");
                                                        var productNetwt = productMasterJsonObject.getString("product_netwt");
                                                        var productCode = productMasterJsonObject.getString("Code");
                                                        var pSerialNumber = productMasterJsonObject.getInt("pSlNo");
                                                        double price = 0, discountPercent = 0, discountAmt = 0, taxPercent = 0;
                                                        int quantity = 0, orgQuantity = 0, freeDrmQty = 0, free = 0, rateEdited = 0, isMarginRate = 0, division_Code = 0, order_flag = 0;
                                                        String templateNames = "", discountType = "", transPOrdNo = "";
                                                        double productRate;
                                                        // The rate key depends on the screen type:
                                                        // Distributor_Price for 1, Retailor_Price for 2, and
                                                        // SS_Base_Rate for any other value. A missing key
                                                        // throws, and that skips the rest of this category's
                                                        // products.
                                                        if (screenType == 1) {
                                                            productRate = productJsonObject.getDouble("Distributor_Price");
                                                        } else if (screenType == 2) {
                                                            productRate = productJsonObject.getDouble("Retailor_Price");
                                                        } else {
                                                            productRate = productJsonObject.getDouble("SS_Base_Rate");
                                                        }

                                                        String product_unit = productuom;
                                                        if (editOrder == 1 && editingOrderList != null && editingOrderList.size() > 0) {
                                                            for (CategoryModel.ProductModel model : editingOrderList) {
                                                                // Codes are compared after trimming and ignoring
                                                                // case, and only lines with a positive quantity
                                                                // count. If several lines match, the last matching
                                                                // line wins, because the loop does not break.
                                                                if (prodId.trim().equalsIgnoreCase(model.getCode().trim()) && model.getQuantity() > 0) {
                                                                    // Values from the editing list are copied only when
                                                                    // validateEditOrderPrice accepts the stored prices
                                                                    // against the current rate and MRP. If it rejects
                                                                    // them, the product keeps zero quantity and no
                                                                    // discount, as if it were not being edited.
                                                                    if (validateEditOrderPrice(model.getPrice(), productRate, model.getRatedEdited(), model.getOrgRetailerPrice(), model.getOrgDistributorPrice(),
                                                                            model.getIsMarginRate(), model.getMrpPrice(), productJsonObject.getString("MRP_Price"))) {
                                                                        // The branch for screenType 1 copies division, order
                                                                        // flag and transaction number but never touches
                                                                        // orgQuantity, templateNames, unitcode, isMarginRate
                                                                        // or the actual free quantity. Those keep their
                                                                        // defaults on that screen.
                                                                        if (screenType == 1) {
                                                                            discountPercent = model.getDiscountPercent();
                                                                            discountAmt = model.getDiscountAmt();
                                                                            division_Code = model.getDivision_Code();

                                                                            rateEdited = model.getRatedEdited();
                                                                            order_flag = model.getOrder_flag();
                                                                            transPOrdNo = model.getTrans_POrd_No();
                                                                            discountType = model.getDiscountType();
                                                                            price = model.getPrice();
                                                                            quantity = model.getQuantity();
                                                                            freeDrmQty = model.getFreeCount();
                                                                            product_unit = model.getProductUnitName();
                                                                            ordconv = model.getOrdConv();
                                                                        } else {
                                                                            price = model.getPrice();
                                                                            quantity = model.getQuantity();
                                                                            orgQuantity = model.getOrgQuantity();
                                                                            freeDrmQty = model.getFreeCount();
                                                                            product_unit = model.getProductUnitName();
                                                                            discountPercent = model.getDiscountPercent();
                                                                            discountAmt = model.getDiscountAmt();
                                                                            discountType = model.getDiscountType();
                                                                            templateNames = model.getTemplateNames();
                                                                            unitcode = model.getUnitCode();
                                                                            product_unit = model.getProductUnitName();
                                                                            ordconv = model.getOrdConv();
                                                                            rateEdited = model.getRatedEdited();
                                                                            isMarginRate = model.getIsMarginRate();
                                                                            free = model.getActualFree();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        double distributorPrice = 0.0;
                                                        double retailerPrice_ = 0.0;
                                                        double distCasePrice = 0.0;
                                                        double ssBaseRate = 0.0;
                                                        double ssCaseRate = 0.0;
                                                        String retailerCasePrice = "";
                                                        CategoryModel.ProductModel model = new CategoryModel.ProductModel(prodId, productName, product_unit,
                                                                productTypeCode, productDescription, unitcode, pSerialNumber, categoryId, productNetwt, productCode, ordconv);
                                                        model.setIsMarginRate(isMarginRate);
                                                        model.setActualFree(free);
                                                        model.setOrgQuantity(orgQuantity);
                                                        model.setTemplateNames(templateNames);
                                                        model.setImgUrl(product_image);
                                                        model.setQuantity(quantity);
                                                        model.setFreeCount(freeDrmQty);
                                                        model.setDiscountPercent(discountPercent);
                                                        model.setDiscountType(discountType);
                                                        model.setRatedEdited(rateEdited);
                                                        model.setDivision_Code(division_Code);
                                                        model.setOrder_flag(order_flag);
                                                        model.setTrans_POrd_No(transPOrdNo);
                                                        model.setSaleErpCode(saleErpCode);
                                                        // Product_cat_code is read both as a string to parse
                                                        // here and as an int above. A value that is not
                                                        // numeric throws at the earlier getInt, before this
                                                        // parse runs.
                                                        model.setProductSubCatId(Integer.parseInt(productCatCode));
                                                        model.setProductGroupId(productGrpCode);
                                                        model.setProductGrpCode(productGrpCode);
                                                        model.setProductCatCode(productCatId);
                                                        model.setProductBrdCode(productBrdCode);
                                                        // Stock rows are attached only on screen type 2 when
                                                        // stock based ordering is on. A model with no
                                                        // matching PCode keeps whatever stock list it had,
                                                        // because the setter runs only on a match.
                                                        if (screenType == 2 && stockBasedOrder == 1) {
                                                            List<StockBaseOrderModel> stkorderlist = new ArrayList<>();
                                                            if (productStockArray != null && productStockArray.length() > 0) {
                                                                try {
                                                                    for (int i = 0; i < productStockArray.length(); i++) {
                                                                        JSONObject productstk = productStockArray.getJSONObject(i);
                                                                        String pCode = productstk.getString("PCode");
                                                                        int Stock = productstk.getInt("Stock");
                                                                        String Stockist_code = productstk.getString("Stockist_code");
                                                                        int SalQ = productstk.getInt("SalQ");
                                                                        if (model.getId().equals(pCode)) {
                                                                            StockBaseOrderModel stockBaseOrderModel = new StockBaseOrderModel();
                                                                            stockBaseOrderModel.setSales_qty(SalQ);
                                                                            stockBaseOrderModel.setStk_code(Stockist_code);
                                                                            stockBaseOrderModel.setStock_piece(Stock);
                                                                            stockBaseOrderModel.setStock_product_code(pCode);
                                                                            stkorderlist.add(stockBaseOrderModel);

                                                                            // The same growing list is set again on every match,
                                                                            // so the model ends up with all matching stock rows.
                                                                            model.setStockBaseOrderModels(stkorderlist);
                                                                        }
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        }
                                                        // The billed quantity is taken from the last row
                                                        // whose prod_code matches. Each later match
                                                        // overwrites the earlier one rather than adding to
                                                        // it.
                                                        if (screenType == 2 && productBilledArray != null && productBilledArray.length() > 0) {
                                                            try {
                                                                for (int i = 0; i < productBilledArray.length(); i++) {
                                                                    JSONObject productstk = productBilledArray.getJSONObject(i);
                                                                    String pCode = productstk.getString("prod_code");
                                                                    int qty = productstk.getInt("Quantity");

                                                                    if (prodId.equals(pCode)) {
                                                                        model.setProductBilledQty(qty);
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        try {
                                                            // Only the case and base rates for the current
                                                            // screen type are read. The other rate fields keep
                                                            // 0.0 or an empty string.
                                                            if (screenType == 3) {
                                                                // A missing SS rate key is caught here, so the
                                                                // product keeps a 0.0 SS rate. The same missing key
                                                                // on the other screens aborts the whole price block
                                                                // instead.
                                                                try {
                                                                    ssBaseRate = productJsonObject.getDouble("SS_Base_Rate");
                                                                    ssCaseRate = productJsonObject.getDouble("SS_Case_Rate");
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else if (screenType == 2) {
                                                                retailerPrice_ = productJsonObject.getDouble("Retailor_Price");
                                                                retailerCasePrice = productJsonObject.getString("RetailCasePrice");
                                                            } else {
                                                                distributorPrice = productJsonObject.getDouble("Distributor_Price");
                                                                distCasePrice = productJsonObject.getDouble("DistCasePrice");
                                                            }
                                                            String mrpPrice = productJsonObject.getString("MRP_Price");
                                                            String min_price = productJsonObject.getString("Min_price");
                                                            String min_price_type = productJsonObject.getString("Min_price_type");
                                                            String procutdetailcode = productJsonObject.getString("Product_Detail_Code");
                                                            model.setDistributorPrice(distributorPrice);
                                                            model.setRetailerPrice(retailerPrice_);
                                                            model.setDistCasePrice(distCasePrice);
                                                            // An edited order keeps its own price; otherwise the rate for the screen type is used.
                                                            if (price == 0 || editOrder == 0) {
                                                                if (screenType == 3) {
                                                                    price = ssBaseRate;
                                                                } else if (screenType == 2) {
                                                                    price = retailerPrice_;
                                                                } else {
                                                                    price = distributorPrice;
                                                                }
                                                            }
                                                            // This is an interim total using discountPercent.
                                                            // The same model gets a new total further down from
                                                            // discountAmt and tax, and only that later value is
                                                            // kept. For example, 2 units × 10.0 × ordconv 12 =
                                                            // 240.0, and a 5% discount leaves 228.0.
                                                            double totalPrice2 = quantity * price * ordconv;
                                                            double temp2 = (discountPercent / 100) * totalPrice2;
                                                            double temp_discount2 = totalPrice2 - temp2;
                                                            double tot2 = temp_discount2;
                                                            model.setTotalAmount(tot2);
                                                            HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                            HashMap<String, Double> newdistmap = new HashMap<String, Double>();
                                                            try {
                                                                // distList maps each Stockist_Code to its price and
                                                                // to its Rate_in_piece. An empty string or a field
                                                                // that fails to parse gives 0.0. Duplicate codes
                                                                // keep the last row.
                                                                if (!productJsonObject.isNull("distList")) {
                                                                    JSONArray distlist = productJsonObject.getJSONArray("distList");
                                                                    for (int j = 0; j < distlist.length(); j++) {
                                                                        JSONObject jsonObject1 = distlist.getJSONObject(j);
                                                                        double distcurprice = 0.0;
                                                                        double newdistcurprice = 0.0;
                                                                        try {
                                                                            if (jsonObject1.getString("price") != null && !jsonObject1.getString("price").equals("")) {
                                                                                distcurprice = jsonObject1.getDouble("price");
                                                                            }
                                                                            if (jsonObject1.getString("Rate_in_piece") != null && !jsonObject1.getString("Rate_in_piece").equals("")) {
                                                                                newdistcurprice = jsonObject1.getDouble("Rate_in_piece");
                                                                            }
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        // These puts run outside the inner try, so a row
                                                                        // without Stockist_Code ends the whole distList
                                                                        // loop. The outer catch swallows that error.
                                                                        distmap.put(jsonObject1.getString("Stockist_Code"), distcurprice);
                                                                        newdistmap.put(jsonObject1.getString("Stockist_Code"), newdistcurprice);
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The actual price is always the retailer rate, even
                                                            // on the other screens where it stays 0.0.
                                                            model.setPrice(price);
                                                            model.setActualPrice(retailerPrice_);
                                                            model.setRetailCasePrice(retailerCasePrice);
                                                            model.setMrpPrice(mrpPrice);
                                                            model.setMin_price(min_price);
                                                            model.setMin_price_type(min_price_type);
                                                            model.setProcutDetailCode(procutdetailcode);

                                                            model.setSsBaseRate(ssBaseRate);
                                                            model.setSsCaseRate(ssCaseRate);
                                                            model.setDistList(distmap);
                                                            model.setNewDistList(newdistmap);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        // currentitemarray is created from an empty string,
                                                        // which fails to parse as a JSON array. It therefore
                                                        // stays null, and this block never runs.
                                                        if (currentitemarray != null && currentitemarray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < currentitemarray.length(); j++) {
                                                                    JSONObject jsonObject1 = currentitemarray.getJSONObject(j);
                                                                    var prod_code = jsonObject1.getString("Product_Detail_Code");
                                                                    if (prod_code.equals(prodId)) {
                                                                        HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                                        double distcurprice = 0.0;
                                                                        try {
                                                                            if (!jsonObject1.isNull("newretList")) {
                                                                                JSONArray distlist = jsonObject1.getJSONArray("newretList");
                                                                                for (int k = 0; k < distlist.length(); k++) {
                                                                                    JSONObject jsonObject2 = distlist.getJSONObject(k);
                                                                                    try {
                                                                                        Log.e("ListedDrCode", jsonObject2.getString("ListedDrCode"));
                                                                                        Log.e("retailerid", retailerId);
                                                                                        if (jsonObject2.getString("ListedDrCode") != null && !jsonObject2.getString("ListedDrCode").equals("")) {
                                                                                            // The retailer match uses contains on ListedDrCode,
                                                                                            // so a retailerId that is a substring of a longer
                                                                                            // code also matches.
                                                                                            if (jsonObject2.getString("ListedDrCode").contains(retailerId)) {
                                                                                                if (jsonObject2.getString("Rate_in_piece") != null && !jsonObject2.getString("Rate_in_piece").equals("")) {
                                                                                                    distcurprice = jsonObject2.getDouble("Rate_in_piece");
                                                                                                } else {
                                                                                                    distcurprice = 0.0;
                                                                                                }
                                                                                                distmap.put(jsonObject2.getString("Territory_Code"), distcurprice);
                                                                                            }
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        model.setNewRetRateList(distmap);
                                                                        // The retailer rate is the rate from the last
                                                                        // matching newretList row, or the last value set, as
                                                                        // the loop never resets it.
                                                                        model.setRetailerRate(distcurprice);
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Only the first card entry whose code matches is
                                                        // used. The rates themselves come from this
                                                        // product's own retList and not from that card
                                                        // entry.
                                                        if (retailerCardRateArray != null && retailerCardRateArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < retailerCardRateArray.length(); j++) {
                                                                    JSONObject jsonObject1 = retailerCardRateArray.getJSONObject(j);
                                                                    if (jsonObject1.getString("Product_Detail_Code").equals(productDetailsCode)) {
                                                                        HashMap<String, Double> distmap = new HashMap<String, Double>();
                                                                        try {
                                                                            if (!productJsonObject.isNull("retList")) {
                                                                                JSONArray distlist = productJsonObject.getJSONArray("retList");
                                                                                double distcurprice = 0.0;
                                                                                for (int k = 0; k < distlist.length(); k++) {
                                                                                    JSONObject jsonObject2 = distlist.getJSONObject(k);
                                                                                    try {
                                                                                        if (jsonObject2.getString("cat_id") != null && !jsonObject2.getString("cat_id").equals("")) {
                                                                                            // Rows are kept only when their cat_id equals
                                                                                            // retailerCatId. Rows with an empty cat_id are
                                                                                            // skipped, so an empty retailerCatId matches
                                                                                            // nothing.
                                                                                            if (retailerCatId.equals(jsonObject2.getString("cat_id"))) {
                                                                                                if (jsonObject2.getString("Rate_in_piece") != null && !jsonObject2.getString("Rate_in_piece").equals("")) {
                                                                                                    distcurprice = jsonObject2.getDouble("Rate_in_piece");
                                                                                                } else {
                                                                                                    distcurprice = 0.0;
                                                                                                }
                                                                                                distmap.put(jsonObject2.getString("stockiest_code"), distcurprice);
                                                                                            }
                                                                                        }
                                                                                    } catch (JSONException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                }
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        model.setRetRateList(distmap);
                                                                        break;
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Retailer schemes apply only on screen type 2, and
                                                        // only those with schemeFor S are kept. The inner
                                                        // check for screen type 2 always holds here.
                                                        if (screenType == 2) {
                                                            List<CategoryModel.Scheme> list1 = new ArrayList<>();
                                                            if (retailerSchemeArray != null && retailerSchemeArray.length() > 0) {
                                                                try {
                                                                    for (int j = 0; j < retailerSchemeArray.length(); j++) {
                                                                        JSONObject jsonObject1 = retailerSchemeArray.getJSONObject(j);
                                                                        String pCode = jsonObject1.has("PCode") ? jsonObject1.getString("PCode") : "";
                                                                        Log.e("retpCode:", pCode);
                                                                        if (pCode.equals(productDetailsCode)) {
                                                                            Log.e("retpCode2:", pCode);
                                                                            int Scheme = jsonObject1.has("Scheme") ? jsonObject1.getInt("Scheme") : 0;
                                                                            int FQ = jsonObject1.has("FQ") ? jsonObject1.getInt("FQ") : 0;
                                                                            double Disc = jsonObject1.has("Disc") ? jsonObject1.getDouble("Disc") : 0.0;
                                                                            String pkg = jsonObject1.has("pkg") ? jsonObject1.getString("pkg") : "";
                                                                            String OffProd = jsonObject1.has("OffProd") ? jsonObject1.getString("OffProd") : "";
                                                                            String schType = jsonObject1.has("schType") ? jsonObject1.getString("schType") : "";
                                                                            String SchUnit = jsonObject1.has("SchUnit") ? jsonObject1.getString("SchUnit") : "";
                                                                            String Free_Unit_Code = jsonObject1.has("Free_Unit_Code") ? jsonObject1.getString("Free_Unit_Code") : "";
                                                                            String OffProdNm = jsonObject1.has("OffProdNm") ? jsonObject1.getString("OffProdNm") : "";
                                                                            String Stockist_Code = jsonObject1.has("Stockist_Code") ? jsonObject1.getString("Stockist_Code") : "";
                                                                            String Discount_Type = jsonObject1.has("Discount_Type") ? jsonObject1.getString("Discount_Type") : "";
                                                                            String schemeType = jsonObject1.has("schemeType") ? jsonObject1.getString("schemeType") : "";
                                                                            String schemeFor = jsonObject1.has("schemeFor") ? jsonObject1.getString("schemeFor") : "";

                                                                            CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                            if (schemeFor.equalsIgnoreCase("S")) {
                                                                                if (screenType == 2) {
                                                                                    scheme.setPCode(pCode);
                                                                                    scheme.setScheme(Scheme);
                                                                                    scheme.setFq(FQ);
                                                                                    scheme.setDisc(Disc);
                                                                                    scheme.setPkg(pkg);
                                                                                    scheme.setOffProd(OffProd);
                                                                                    scheme.setSchType(schType);
                                                                                    scheme.setSchUnit(SchUnit);
                                                                                    scheme.setFreeUnit(Free_Unit_Code);
                                                                                    scheme.setOffProdNm(OffProdNm);
                                                                                    scheme.setStockistCode(Stockist_Code);
                                                                                    scheme.setDiscountType(Discount_Type);
                                                                                    scheme.setSchemeType(schemeType);
                                                                                    scheme.setSchemeFor(schemeFor);
                                                                                    // The free product name is overwritten by each
                                                                                    // accepted scheme, so the last accepted one is kept.
                                                                                    // The general scheme loop below may overwrite it
                                                                                    // again.
                                                                                    model.setFree_product_name(scheme.getOffProdNm());
                                                                                    list1.add(scheme);
                                                                                    Log.e("prodrretscheme", list1.toString());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (JSONException e) {
                                                                    // A parse error keeps the schemes collected so far
                                                                    // and stops the scan.
                                                                    SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                    e.printStackTrace();
                                                                }
                                                                Log.e("prodretscheme", "list:" + list1.toString());
                                                            }
                                                            Log.e("prodretscheme", "list1:" + list1);
                                                            model.setRetSchemeList(list1);
                                                            Log.e("retailerscheme", "list2:" + model.getRetSchemeList());
                                                        }

                                                        // General schemes are filtered by the screen type
                                                        // the schemeFor value is tied to: S for 2, P for 1
                                                        // and SS for 3. Other schemeFor values are never
                                                        // kept.
                                                        List<CategoryModel.Scheme> list1 = new ArrayList<>();
                                                        if (schemeResponseArray != null && schemeResponseArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < schemeResponseArray.length(); j++) {
                                                                    JSONObject jsonObject1 = schemeResponseArray.getJSONObject(j);
                                                                    String pCode = jsonObject1.has("PCode") ? jsonObject1.getString("PCode") : "";
                                                                    if (pCode.equals(productDetailsCode)) {
                                                                        int Scheme = jsonObject1.has("Scheme") ? jsonObject1.getInt("Scheme") : 0;
                                                                        int FQ = 0;
                                                                        // FQ, Disc and Discount_Type are read inside their
                                                                        // own catches, so a bad value becomes 0 or an empty
                                                                        // string instead of ending the scan.
                                                                        try {
                                                                            FQ = jsonObject1.has("FQ") ? jsonObject1.getInt("FQ") : 0;
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        double Disc = 0;
                                                                        try {
                                                                            Disc = jsonObject1.has("Disc") ? jsonObject1.getDouble("Disc") : 0.0;
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        String pkg = jsonObject1.has("pkg") ? jsonObject1.getString("pkg") : "";
                                                                        String OffProd = jsonObject1.has("OffProd") ? jsonObject1.getString("OffProd") : "";
                                                                        String schType = jsonObject1.has("schType") ? jsonObject1.getString("schType") : "";
                                                                        String SchUnit = jsonObject1.has("SchUnit") ? jsonObject1.getString("SchUnit") : "";
                                                                        String Free_Unit_Code = jsonObject1.has("Free_Unit_Code") ? jsonObject1.getString("Free_Unit_Code") : "";
                                                                        String Free_Unit = jsonObject1.has("Free_Unit") ? jsonObject1.getString("Free_Unit") : "";
                                                                        String OffProdNm = jsonObject1.has("OffProdNm") ? jsonObject1.getString("OffProdNm") : "";

                                                                        String Stockist_Code = jsonObject1.has("Stockist_Code") ? jsonObject1.getString("Stockist_Code") : "";
                                                                        String Discount_Type = "";
                                                                        try {
                                                                            Discount_Type = jsonObject1.has("Discount_Type") ? jsonObject1.getString("Discount_Type") : "";
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                        String schemeType = jsonObject1.has("schemeType") ? jsonObject1.getString("schemeType") : "";
                                                                        String schemeFor = jsonObject1.has("schemeFor") ? jsonObject1.getString("schemeFor") : "";
                                                                        String getRetCode = jsonObject1.has("Ret_code") ? jsonObject1.getString("Ret_code") : "";

                                                                        CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                                        if (schemeFor.equalsIgnoreCase("S")) {
                                                                            if (screenType == 2) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setRetCode(getRetCode);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        } else if (schemeFor.equalsIgnoreCase("P")) {
                                                                            if (screenType == 1) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        } else if (schemeFor.equalsIgnoreCase("SS")) {
                                                                            if (screenType == 3) {
                                                                                scheme.setPCode(pCode);
                                                                                scheme.setScheme(Scheme);
                                                                                scheme.setFq(FQ);
                                                                                scheme.setDisc(Disc);
                                                                                scheme.setPkg(pkg);
                                                                                scheme.setOffProd(OffProd);
                                                                                scheme.setSchType(schType);
                                                                                scheme.setSchUnit(SchUnit);
                                                                                scheme.setFreeUnit(Free_Unit_Code);
                                                                                scheme.setFreeUnitName(Free_Unit);
                                                                                scheme.setOffProdNm(OffProdNm);
                                                                                scheme.setStockistCode(Stockist_Code);
                                                                                scheme.setDiscountType(Discount_Type);
                                                                                scheme.setSchemeType(schemeType);
                                                                                scheme.setSchemeFor(schemeFor);
                                                                                model.setFree_product_name(scheme.getOffProdNm());
                                                                                list1.add(scheme);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // The base scheme list and the working scheme list
                                                        // receive the same list object.
                                                        model.setBaseSchemeList(list1);
                                                        model.setSchemeList(list1);
                                                        List<CategoryModel.UomModel> uomModels = new ArrayList<>();
                                                        // Unit rows come from unitConversionListResponse,
                                                        // despite the variable name. On screen 2 a row needs
                                                        // salordret equal to 1, and on screen 1 it needs
                                                        // purchaseordret equal to 1. On other screens no
                                                        // units are kept.
                                                        if (retailerRateArray != null && retailerRateArray.length() > 0) {
                                                            try {
                                                                for (int j = 0; j < retailerRateArray.length(); j++) {
                                                                    JSONObject jsonObject1 = retailerRateArray.getJSONObject(j);
                                                                    var uomProductCode = jsonObject1.has("Product_Code") ? jsonObject1.getString("Product_Code") : "";
                                                                    if (uomProductCode.equals(productDetailsCode)) {
                                                                        var uomTypeName = jsonObject1.has("name") ? jsonObject1.getString("name") : "";
                                                                        var uomTypeId = jsonObject1.has("id") ? jsonObject1.getString("id") : "";
                                                                        var isSaleOrderAllow = jsonObject1.has("salordret") ? jsonObject1.getInt("salordret") : 0;
                                                                        var isPurchaseOrderAllow = jsonObject1.has("purchaseordret") ? jsonObject1.getInt("purchaseordret") : 0;
                                                                        // A missing ConQty gives a conversion of 0 for that
                                                                        // unit.
                                                                        var conQty = jsonObject1.has("ConQty") ? jsonObject1.getInt("ConQty") : 0;
                                                                        CategoryModel.UomModel uomModel = new CategoryModel.UomModel();
                                                                        if (screenType == 2) {
                                                                            if (isSaleOrderAllow == 1) {
                                                                                uomModel.setUomType(uomTypeName);
                                                                                uomModel.setProductCode(uomProductCode);
                                                                                uomModel.setProductName(productName);
                                                                                uomModel.setPurchaseordret(isPurchaseOrderAllow);
                                                                                uomModel.setSalordret(isSaleOrderAllow);
                                                                                uomModel.setConQty(conQty);
                                                                                uomModel.setUomId(uomTypeId);
                                                                                uomModels.add(uomModel);
                                                                            }
                                                                        } else if (screenType == 1) {
                                                                            if (isPurchaseOrderAllow == 1) {
                                                                                uomModel.setUomType(uomTypeName);
                                                                                uomModel.setProductCode(uomProductCode);
                                                                                uomModel.setProductName(productName);
                                                                                uomModel.setPurchaseordret(isPurchaseOrderAllow);
                                                                                uomModel.setSalordret(isSaleOrderAllow);
                                                                                uomModel.setConQty(conQty);
                                                                                uomModel.setUomId(uomTypeId);
                                                                                uomModels.add(uomModel);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        model.setUomList(uomModels);
                                                        List<CategoryModel.TaxModel> taxModels = new ArrayList<>();
                                                        if (productTaxResponseArray != null && productTaxResponseArray.length() > 0) {
                                                            try {
                                                                for (int i = 0; i < productTaxResponseArray.length(); i++) {
                                                                    JSONObject taxObject = productTaxResponseArray.getJSONObject(i);
                                                                    var taxProductCode = taxObject.has("Product_Code") ? taxObject.getString("Product_Code") : "";

                                                                    if (taxProductCode.equals(productDetailsCode)) {
                                                                        // The tax percent adds up every matching tax row.
                                                                        // For example, rows of 6.0 and 6.0 give 12.0. A row
                                                                        // without Value skips the sum but then throws at the
                                                                        // getDouble below, which ends the tax scan.
                                                                        if (taxObject.has("Value")) {
                                                                            taxPercent += (taxObject.getDouble("Value"));
                                                                        }
                                                                        taxModels.add(new CategoryModel.TaxModel(taxObject.getInt("Tax_Id"), taxObject.getString("Tax_Name"), taxObject.getDouble("Value"), 0.0));
                                                                    }
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        model.setTaxList(taxModels);
                                                        // This total replaces the one set after the price
                                                        // was chosen. It subtracts the flat discountAmt
                                                        // rather than discountPercent, then adds tax on the
                                                        // discounted amount. For example, 4 units × 25.0 ×
                                                        // ordconv 6 = 600.0, less discountAmt 30.0 = 570.0,
                                                        // plus 12% tax (68.4) gives 638.4.
                                                        double temp = ((quantity * price * ordconv) - discountAmt);
                                                        double tot = temp + (temp * (taxPercent / 100));
                                                        model.setTotalAmount(tot);
                                                        model.setDiscountAmt(discountAmt);
                                                        model.setTaxAmt(temp * (taxPercent / 100));
                                                        model.setTaxPercent(taxPercent);
                                                        // The category position is the index this category
                                                        // will take once it is added below. The item
                                                        // position is the product's index inside its own
                                                        // category list. Both are recorded before the model
                                                        // is added.
                                                        if (categoryModelList != null) {
                                                            model.setCategoryPosition(categoryModelList.size());
                                                        } else {
                                                            model.setCategoryPosition(0);
                                                        }
                                                        model.setCurrentItemPosition(list.size());
                                                        productList.add(model);
                                                        list.add(model);
                                                    }
                                                }
                                                // The product list is attached to the category once
                                                // for each matching rate entry. Each time, the same
                                                // list is set again after it has grown.
                                                categoryModel.setProductModelArrayList(list);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The category is added even when it has no rates or no matching products.
                        // In that case its product list stays unset.
                        categoryModelList.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The first category starts out selected, provided any were built.
        if (categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
        }
        // Adapters and views are touched only on the UI thread. This suggests the method runs on a
        // worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (productList != null) {
                    productListAdapter.filterList(productList);
                }
                // The super stockist code is passed only on screen 3. Every other screen passes
                // stockistid.
                if (screenType == 2) {
                    setschemeData(retailerId, stockistid);
                } else if (screenType == 3) {
                    setschemeData(retailerId, superStockistCode);
                } else {
                    setschemeData(retailerId, stockistid);
                }
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                updateUI();

                // When the product filter type is greater than 0, sub categories are loaded, and
                // type 2 adds product groups. The first item of each list is then selected and
                // used to filter.
                if (productfiltertype > 0) {
                    getSubCategoryListData();
                    if (productfiltertype == 2) {
                        getProductGroupData();
                    }

                    if (subCategoryList.size() > 0) {
                        subCategoryList.get(0).setSelected(true);
                        getFilteredSubCatogoryList(subCategoryList.get(0).getId(), 1);
                    }

                    if (groupList.size() > 0) {
                        groupList.get(0).setSelected(true);
                        getFilteredGroupList(groupList.get(0).getId(), 1);
                    }
                }
            }
        });

        try {
            // The day plan lookup runs only on the retailer screen when distBase is 1 or 2, and
            // its result is not used here. Any failure is only logged.
            if (screenType == 2 && (distBase == 1 || distBase == 2)) {
                Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "stockistid");
            }
        } catch (Exception e) {
            SanSalesApplication.printUsrLog("orderactivity", e.toString());
        }
    }
}
