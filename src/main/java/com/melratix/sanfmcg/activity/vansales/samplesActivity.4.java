package com.melratix.sanfmcg.activity.vansales;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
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

public class samplesActivity extends AppCompatActivity {

    DBController dbController;

    LinearLayout ns_root;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    SampleProductListAdapter sampleproductListAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    int screenType = 2, screenTypeMissed = 0;
    String currentRsfCode ="";
    int editOrder = 0;
     int stockBasedOrder = 0;
    String retailerCatId = "";
    String missedDtProductRateList = "";
    String missedDtRetProductRateList = "";
    List<CategoryModel.ProductModel> editingOrderList;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Builds categoryModelList and productList from the cached master JSON, then hands both to the
     * adapters on the UI thread. Any block whose JSON fails to parse is left null and simply
     * skipped below, so a bad cache yields fewer products rather than an exception.
     */
    private void getCategoryList() {
        String categoryMaster = dbController.getResponse(currentRsfCode+"category_master");
        String productMaster = Constant.getInstance().getValue(currentRsfCode+"product_master", "");
        String sampleDistList = Constant.getInstance().getValue(currentRsfCode+"distributroRate", "");
        String sampleRetList = Constant.getInstance().getValue(currentRsfCode+"retailerRate", "");
        // For screenTypeMissed 4 the rate lists come from the fields set for that screen instead
        // of the cached rates. The cached values read just above are then only used when this
        // branch is not taken.
        if(screenTypeMissed == 4) {
            sampleDistList = missedDtProductRateList;
            sampleRetList = missedDtRetProductRateList;
        } else {
              sampleDistList = Constant.getInstance().getValue(currentRsfCode+"distributroRate", "");
               sampleRetList = Constant.getInstance().getValue(currentRsfCode+"retailerRate", "");
        }

        String productStockUpdate = dbController.getResponse("stockUpdation");
        String schemeData = "", prodTaxDt  = "", taxMaster = "";
        // screenType picks the scheme table: 2 reads "schemes", 3 reads "StockistSchemes", and any
        // other value falls back to "PrimarySchemes".
        if(screenType == 2) {
            schemeData = dbController.getResponse("schemes");
        } else if (screenType == 3) {
             schemeData = dbController.getResponse("StockistSchemes");
        } else {
             schemeData = dbController.getResponse("PrimarySchemes");
        }
        prodTaxDt = dbController.getResponse("ProdTaxDets");
         taxMaster = dbController.getResponse("TaxMaster");
        JSONArray CategoryListObjArry =  null;
        try {
            CategoryListObjArry = new JSONArray(
                    categoryMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray productListObjArry =  null;
        try {
            productListObjArry = new JSONArray(
                    productMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray distListObjArry =  null;
        try {
            distListObjArry = new JSONArray(sampleDistList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray schemeListObjArry =  null;
        try {
            schemeListObjArry = new JSONArray(schemeData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray prodTaxObjArry =  null;
        try {
            prodTaxObjArry = new JSONArray(prodTaxDt);
        } catch (JSONException e) {e.printStackTrace(); }
        JSONArray taxMasterObjArry =  null;
        try {
            taxMasterObjArry = new JSONArray(taxMaster);
        } catch (JSONException e) {e.printStackTrace(); }

        JSONArray productStockUpdateArry = null;
        // Stock updates are optional. An empty or null response leaves the array null, and the
        // stock-based matching further down is then skipped.
        if (productStockUpdate != null && !productStockUpdate.equals("")) {
            try {
                productStockUpdateArry = new JSONArray(productStockUpdate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONArray retListObjArry =  null;
        try {
            retListObjArry = new JSONArray(sampleRetList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both lists are cleared only when the category master has entries. With an empty or
        // unreadable master, the previous contents stay and are shown again.
        if (CategoryListObjArry != null && CategoryListObjArry.length() > 0) {
                categoryModelList.clear();
                productList.clear();
                try {
                for (int i = 0; i < CategoryListObjArry.length(); i++) {
                        JSONObject child = CategoryListObjArry.getJSONObject(i);
                        // Categories with id -1 are dropped entirely and get no products.
                        if (child.getInt("id") != -1) {
                            int id = child.getInt("id");
                            int divCode = child.getInt("Division_Code");
                            String pcatId = child.getString("Product_Cat_Code");
                            String Name = child.getString("name");
                            String catImage = child.getString("Cat_Image");
                            String SampleQty = child.getString("SampleQty");;
                            CategoryModel model = new CategoryModel(id, divCode, pcatId, Name, catImage,SampleQty);

                            // Every category rescans the whole product master and keeps only rows
                            // whose cateid equals this category id. The work grows as categories
                            // times products, and products with no matching category never appear.
                            if (productListObjArry != null && productListObjArry.length() > 0) {
                                try {
                                ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                                for (int j = 0; j < productListObjArry.length(); j++) {
                                    int cateid = productListObjArry.getJSONObject(j).getInt("cateid");
                                    if (cateid == id) {
                                        String pid = productListObjArry.getJSONObject(j).getString("id");
                                        String catName = productListObjArry.getJSONObject(j).getString("name");
                                        String Sale_Erp_Code = productListObjArry.getJSONObject(j).getString("Sale_Erp_Code");
                                        String Unit = "";
                                        String BaseUnit = "";
                                        int ordConv = 1;
                                        // Unit defaults to "" and ordConv to 1 when the master
                                        // omits these keys. An ordConv of 1 keeps the quantity
                                        // times price times ordConv totals equal to qty times
                                        // price.
                                        if(productListObjArry.getJSONObject(j).has("product_unit") && productListObjArry.getJSONObject(j).getString("product_unit") != null){
                                            Unit = productListObjArry.getJSONObject(j).getString("product_unit");
                                        }

                                        if(productListObjArry.getJSONObject(j).has("Unit_code") && productListObjArry.getJSONObject(j).getString("Unit_code") != null){
                                            BaseUnit = productListObjArry.getJSONObject(j).getString("Unit_code");
                                        }
                                        if(productListObjArry.getJSONObject(j).has("OrdConv")) {
                                            ordConv = productListObjArry.getJSONObject(j).getInt("OrdConv");
                                        }
                                        // On screenType 2 the sale-unit fields take precedence
                                        // over the general unit, base unit and conversion read
                                        // just above.
                                        if(screenType == 2) {
                                            if(productListObjArry.getJSONObject(j).has("Product_Sale_Unit")) {
                                                Unit = productListObjArry.getJSONObject(j).getString("Product_Sale_Unit");
                                            }
                                            if(productListObjArry.getJSONObject(j).has("Base_Unit_code")) {
                                                BaseUnit = productListObjArry.getJSONObject(j).getString("Base_Unit_code");
                                            }
                                            if(productListObjArry.getJSONObject(j).has("OrdConvSec")) {
                                                ordConv = productListObjArry.getJSONObject(j).getInt("OrdConvSec");
                                            }
                                        }

                                        String ProductTypeCode = productListObjArry.getJSONObject(j).getString("Product_Type_Code");
                                        String impUrl = productListObjArry.getJSONObject(j).getString("Product_Image");
                                        String Description = productListObjArry.getJSONObject(j).getString("Product_Description");
                                        String NetWeight = productListObjArry.getJSONObject(j).getString("product_netwt");
                                        String Code = productListObjArry.getJSONObject(j).getString("Code");
                                        int pSlNo = productListObjArry.getJSONObject(j).getInt("pSlNo");
                                        double price = 0, discountAmount = 0, taxPercentage = 0;
                                        int qty = 0, free = 0, all_offer_quantity = 0, order_flag = 0;
                                        String trans_p_order_no = "";
                                        // In edit mode, saved values from editingOrderList
                                        // overwrite the master defaults for matching codes with a
                                        // positive quantity. The codes are compared trimmed and
                                        // case-insensitively. The loop does not stop at a match,
                                        // so if one code appears twice, the last matching entry
                                        // wins.
                                        if(editOrder == 1 && editingOrderList != null && editingOrderList.size() > 0) {
                                            for(CategoryModel.ProductModel productModel : editingOrderList) {
                                                if( (pid.trim().equalsIgnoreCase(productModel.getCode().trim())) && productModel.getQuantity() > 0) {
                                                    // Only screenType 1 restores free-offer quantity
                                                    // (stored in Division_Code), order flag and
                                                    // transaction order number. Other screens restore
                                                    // the base unit code instead.
                                                    if(screenType == 1) {
                                                        qty =  productModel.getQuantity();
                                                        free = productModel.getFreeCount();
                                                        ordConv = productModel.getOrdConv();
                                                        price = productModel.getPrice();
                                                        Unit = productModel.getProductUnitName();
                                                        discountAmount = productModel.getDiscountPercent();
                                                        // The offer quantity is carried in the Division_Code
                                                        // field of the model, both when it is read here and
                                                        // when it is written back below.
                                                        all_offer_quantity = productModel.getDivision_Code();
                                                        order_flag = productModel.getOrder_flag();
                                                        trans_p_order_no = productModel.getTrans_POrd_No();
                                                    } else {
                                                        qty =  productModel.getQuantity();
                                                        free = productModel.getFreeCount();
                                                        BaseUnit = productModel.getUnitCode();
                                                        Unit = productModel.getProductUnitName();
                                                        ordConv = productModel.getOrdConv();
                                                        price = productModel.getPrice();
                                                        discountAmount = productModel.getDiscountPercent();
                                                    }
                                                }
                                            }
                                        }
                                        CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(pid, catName, Unit,
                                                ProductTypeCode, Description, BaseUnit,
                                                pSlNo, cateid, NetWeight, Code, ordConv);
                                        productModel.setImgUrl(impUrl);
                                        productModel.setQuantity(qty);
                                        productModel.setFreeCount(free);
                                        productModel.setDiscountPercent(discountAmount);
                                        productModel.setDivision_Code(all_offer_quantity);
                                        productModel.setOrder_flag(order_flag);
                                        productModel.setTrans_POrd_No(trans_p_order_no);
                                        productModel.setSaleErpCode(Sale_Erp_Code);

                                        // Stock rows are attached only on screenType 2 with
                                        // stockBasedOrder 1. Every row whose PCode equals the
                                        // product id is added, so one product can hold entries for
                                        // several stockists.
                                        if(screenType == 2) {
                                            if(stockBasedOrder == 1) {
                                                List<StockBaseOrderModel> stockBaseOrderModels = new ArrayList<>();
                                                if(productStockUpdateArry != null && productStockUpdateArry.length() > 0) {
                                                    try {
                                                        for (int stk = 0; stk < productStockUpdateArry.length(); stk++) {
                                                            JSONObject stockItem = productStockUpdateArry.getJSONObject(stk);
                                                            String PCode = stockItem.getString("PCode");
                                                            int Stock = stockItem.getInt("Stock");
                                                            String stk_Cd = stockItem.getString("Stockist_code");
                                                            int sales_qty = stockItem.getInt("SalQ");
                                                            if(productModel.getId().equals(PCode)) {
                                                                StockBaseOrderModel stockBaseOrderModel = new StockBaseOrderModel();
                                                                stockBaseOrderModel.setSales_qty(sales_qty);
                                                                stockBaseOrderModel.setStk_code(stk_Cd);
                                                                stockBaseOrderModel.setStock_piece(Stock);
                                                                stockBaseOrderModel.setStock_product_code(PCode);
                                                                stockBaseOrderModels.add(stockBaseOrderModel);
                                                                // The same list instance is set again on each match.
                                                                // The model ends up holding all matches, and
                                                                // products with no match keep whatever stock list
                                                                // the model starts with.
                                                                productModel.setStockBaseOrderModels(stockBaseOrderModels);
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        }


                                        // Only the first rate row whose Product_Detail_Code equals
                                        // pid is used, because of the break at the end. A product
                                        // with no rate row keeps a price of 0 unless the edit data
                                        // supplied one.
                                        if(distListObjArry != null &&  distListObjArry.length() > 0) {
                                            try {
                                                for (int dist = 0; dist < distListObjArry.length(); dist++) {
                                                    JSONObject itemDist = distListObjArry.getJSONObject(dist);
                                                    String PCode = itemDist.getString("Product_Detail_Code");
                                                      if(PCode.equals(pid)) {
                                                          int StateCode = itemDist.getInt("State_Code");
                                                          int DivisionCode = itemDist.getInt("Division_Code");
                                                          double Distributor_Price = itemDist.getDouble("Distributor_Price");
                                                          double Retailor_Price = itemDist.getDouble("Retailor_Price");
                                                          double DistCasePrice = itemDist.getDouble("DistCasePrice");
                                                          String RetailCasePrice = itemDist.getString("RetailCasePrice");
                                                          String MRP_Price = itemDist.getString("MRP_Price");
                                                          double SS_Base_Rate = 0, SS_Case_Rate = 0;
                                                          String Product_Detail_Code = itemDist.getString("Product_Detail_Code");
                                                          // SS rates are optional per row. If either one is
                                                          // missing, the parse error is caught and that rate
                                                          // stays 0 (or only the first one is set), while the
                                                          // rest of the row is still applied.
                                                          try {
                                                               SS_Base_Rate = itemDist.getDouble("SS_Base_Rate");
                                                               SS_Case_Rate =itemDist.getDouble("SS_Case_Rate");
                                                          } catch (JSONException e) {
                                                               e.printStackTrace();
                                                          }

                                                          productModel.setStateCod(StateCode);
                                                          productModel.setDivisionCode(DivisionCode);
                                                          productModel.setDistributorPrice(Distributor_Price);
                                                          productModel.setRetailerPrice(Retailor_Price);
                                                          productModel.setDistCasePrice(DistCasePrice);

                                                          // An edited line that already has a non-zero price
                                                          // keeps it. Otherwise the price follows the screen:
                                                          // 3 uses the SS base rate, 2 the retailer price, and
                                                          // anything else the distributor price.
                                                          if(price != 0 && editOrder != 0) {
                                                              price = price;
                                                          } else {
                                                              if(screenType == 3){
                                                                  price = SS_Base_Rate;
                                                              } else if(screenType == 2) {
                                                                  price = Retailor_Price;
                                                              } else {
                                                                  price = Distributor_Price;
                                                              }
                                                          }


                                                          // This total is replaced later by the tax-inclusive
                                                          // total set near the end of the loop. Example: qty
                                                          // 2, price 50, ordConv 12 and 10% discount give 1200
                                                          // - 120 = 1080.
                                                          double totalAmount = qty * price* ordConv;
                                                          double disAmount  = (discountAmount/100) * totalAmount;
                                                          totalAmount = totalAmount - disAmount;

                                                          productModel.setTotalAmount(totalAmount);
                                                          HashMap<String, Double> distList = new HashMap<>();
                                                          HashMap<String, Double> newDistList = new HashMap<>();
                                                          try {
                                                              // The stockist rate maps are keyed by Stockist_Code.
                                                              // A blank price or Rate_in_piece is stored as 0, and
                                                              // a repeated stockist code keeps the later value.
                                                              if(itemDist.isNull("distList")) {} else {
                                                                  JSONArray itemArry = itemDist.getJSONArray("distList");
                                                                  for(int dt = 0; dt < itemArry.length(); dt++) {
                                                                      JSONObject delItem = itemArry.getJSONObject(dt);
                                                                      double rate = 0;
                                                                      double newRate = 0;
                                                                      // A missing price key throws inside this inner try.
                                                                      // The rates stay 0 and the stockist is still put in
                                                                      // both maps with 0.
                                                                      try {
                                                                          if(delItem.getString("price")!=null){
                                                                                if(!delItem.getString("price").equals("")) {
                                                                                     rate = delItem.getDouble("price");
                                                                                }

                                                                          }
                                                                          if(delItem.getString("Rate_in_piece") != null && !delItem.getString("Rate_in_piece").equals("")) {
                                                                              newRate = delItem.getDouble("Rate_in_piece");
                                                                          }
                                                                      } catch (JSONException e) {
                                                                          e.printStackTrace();
                                                                      }
                                                                      distList.put(delItem.getString("Stockist_Code"), rate);
                                                                      newDistList.put(delItem.getString("Stockist_Code"), newRate);
                                                                  }
                                                              }
                                                          } catch (Exception e) {
                                                              e.printStackTrace();
                                                          }
                                                          productModel.setPrice(price);
                                                          productModel.setRetailCasePrice(RetailCasePrice);
                                                          productModel.setMrpPrice(MRP_Price);
                                                          productModel.setProcutDetailCode(Product_Detail_Code);
                                                          productModel.setSsBaseRate(SS_Base_Rate);
                                                          productModel.setSsCaseRate(SS_Case_Rate);
                                                          productModel.setDistList(distList);
                                                          productModel.setNewDistList(newDistList);
                                                          break;
                                                      }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }

                                        if(retListObjArry != null &&  retListObjArry.length() > 0) {
                                            try {
                                                for (int retL = 0; retL < retListObjArry.length(); retL++) {
                                                    JSONObject itemRet = retListObjArry.getJSONObject(retL);
                                                    String PCode = itemRet.getString("Product_Detail_Code");
                                                    if(PCode.equals(pid)) {
                                                        HashMap<String,Double> retList = new HashMap<>();
                                                        try {
                                                            // Retailer rates are kept only for entries whose
                                                            // cat_id equals retailerCatId. With an empty
                                                            // retailerCatId, no non-blank cat_id can match, and
                                                            // the map stays empty.
                                                            if(itemRet.isNull("retList")) {} else {
                                                                JSONArray itemArry = itemRet.getJSONArray("retList");
                                                                for(int rt = 0; rt < itemArry.length(); rt++) {
                                                                    JSONObject delItem = itemArry.getJSONObject(rt);
                                                                    try {
                                                                        if (delItem.getString("cat_id") != null &&
                                                                                !delItem.getString("cat_id").equals("")) {
                                                                            if (retailerCatId.equals(delItem.getString("cat_id"))) {
                                                                                double rate = 0;
                                                                                if(delItem.getString("Rate_in_piece") != null && !delItem.getString("Rate_in_piece").equals("")) {
                                                                                    rate = delItem.getDouble("Rate_in_piece");
                                                                                }
                                                                                // Note the key here is "stockiest_code", spelled
                                                                                // differently from the "Stockist_Code" key in the
                                                                                // distributor list.
                                                                                retList.put(delItem.getString("stockiest_code"), rate);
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
                                                        productModel.setRetRateList(retList);
                                                        break;
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        List<CategoryModel.Scheme> schemeList = new ArrayList<>();
                                        // All scheme rows for the product are collected, unlike
                                        // the rate lists, which stop at the first match. Missing
                                        // fields default to 0 or "".
                                        if(schemeListObjArry != null &&  schemeListObjArry.length() > 0) {
                                            try {
                                                for (int k = 0; k < schemeListObjArry.length(); k++) {
                                                    JSONObject itemscheme = schemeListObjArry.getJSONObject(k);
                                                    String PCode = "";
                                                    if(itemscheme.has("PCode")) {
                                                         PCode = itemscheme.getString("PCode");
                                                    }
                                                    if(PCode.equals(pid)) {
                                                        int Scheme = 0, Fq = 0;
                                                        double Disc = 0;
                                                        String Pkg = "",
                                                             OffProd = "",
                                                            SchType = "",
                                                            SchUnit = "", FreeUnit = "",
                                                            OffProdNm = "",
                                                            Stockist_Code= "",
                                                            Discount_Type = "";

                                                        if(itemscheme.has("Scheme")) {
                                                              Scheme = itemscheme.getInt("Scheme");
                                                        }
                                                        if(itemscheme.has("FQ")) {
                                                             Fq = itemscheme.getInt("FQ");
                                                        }
                                                        if(itemscheme.has("Disc")) {
                                                             Disc =  itemscheme.getDouble("Disc");
                                                        }
                                                        if(itemscheme.has("pkg")) {
                                                              Pkg = itemscheme.getString("pkg");
                                                        }
                                                        if(itemscheme.has("OffProd")) {
                                                             OffProd = itemscheme.getString("OffProd");
                                                        }
                                                        if(itemscheme.has("schType")) {
                                                           SchType =  itemscheme.getString("schType");
                                                        }
                                                        if(itemscheme.has("SchUnit")) {
                                                               SchUnit = itemscheme.getString("SchUnit");
                                                        }
                                                         if(itemscheme.has("FreeUnit")) {
                                                               FreeUnit = itemscheme.getString("FreeUnit");
                                                         }
                                                         if(itemscheme.has("OffProdNm")) {
                                                             OffProdNm = itemscheme.getString("OffProdNm");
                                                         }
                                                         if(itemscheme.has("Stockist_Code")) {
                                                                Stockist_Code = itemscheme.getString("Stockist_Code");
                                                         }
                                                         if(itemscheme.has("Discount_Type")) {
                                                             Discount_Type = itemscheme.getString("Discount_Type");
                                                         }
                                                        CategoryModel.Scheme scheme = new CategoryModel.Scheme();
                                                        scheme.setPCode(PCode);
                                                        scheme.setScheme(Scheme);
                                                        scheme.setFq(Fq);
                                                        scheme.setDisc(Disc);
                                                        scheme.setPkg(Pkg);
                                                        scheme.setOffProd(OffProd);
                                                        scheme.setSchType(SchType);
                                                        scheme.setSchUnit(SchUnit);
                                                        scheme.setFreeUnit(FreeUnit);
                                                        scheme.setOffProdNm(OffProdNm);
                                                        scheme.setStockistCode(Stockist_Code);
                                                        scheme.setDiscountType(Discount_Type);
                                                        // When several schemes match, the free product name
                                                        // shown comes from the last one in the list.
                                                        productModel.setFree_product_name(scheme.getOffProdNm());
                                                        schemeList.add(scheme);
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                // A parse error on one scheme row abandons the
                                                // remaining rows for this product. Schemes already
                                                // collected are still attached.
                                                SanSalesApplication.printUsrLog("ghj", "ujh" + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }
                                        productModel.setSchemeList(schemeList);

                                        // Tax is computed on the price chosen above, so the same
                                        // screen and edit rules apply to it.
                                        double orderPriceToUse = price;
                                        if (prodTaxObjArry != null && prodTaxObjArry.length() > 0) {
                                            try {
                                                // first matching tax entry; a product without one is looked up as Tax_Id 0
                                                int taxMstId = 0;
                                                for (int pt = 0; pt < prodTaxObjArry.length(); pt++) {
                                                    JSONObject childProdTax = prodTaxObjArry.getJSONObject(pt);
                                                    String PCode = childProdTax.has("Product_Code") ? childProdTax.getString("Product_Code") : "";
                                                    if (PCode.equals(pid)) {
                                                        taxMstId = childProdTax.has("Tax_Id") ? childProdTax.getInt("Tax_Id") : 0;
                                                        break;
                                                    }
                                                }
                                                // Only the first master row with the matching Tax_Id
                                                // counts, and its Value is read as an int
                                                // percentage. A matched row without Value leaves
                                                // taxPercentage at 0.
                                                if (taxMasterObjArry != null && taxMasterObjArry.length() > 0) {
                                                    for (int tm = 0; tm < taxMasterObjArry.length(); tm++) {
                                                        JSONObject childTaxMaster = taxMasterObjArry.getJSONObject(tm);
                                                        int Tax_Id = 0;
                                                        Tax_Id = childTaxMaster.has("Tax_Id") ? childTaxMaster.getInt("Tax_Id") : 0;
                                                        if (taxMstId == Tax_Id) {
                                                            if(childTaxMaster.has("Value")) {
                                                                taxPercentage = (double)childTaxMaster.getInt("Value");
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Discount is taken before tax, and tax applies to the
                                        // discounted amount. Example: price 50, qty 2, ordConv 12
                                        // gives 1200. A 10% discount leaves 1080, and 5% tax adds
                                        // 54, for a total of 1134.
                                        double totalBeforeAmount = orderPriceToUse * qty * ordConv;
                                        // From here on discountAmount holds a currency amount
                                        // rather than a percentage. The model's discount percent
                                        // was already set earlier from the original value.
                                        discountAmount  = (discountAmount/100) * totalBeforeAmount;
                                        totalBeforeAmount = totalBeforeAmount - discountAmount;
                                        double taxAmount = (taxPercentage/100) * totalBeforeAmount;
                                        totalBeforeAmount = totalBeforeAmount + taxAmount;
                                        productModel.setTotalAmount(totalBeforeAmount);
                                        productModel.setDiscountAmt(discountAmount);
                                        productModel.setTaxAmt(taxAmount);
                                        productModel.setTaxPercent(taxPercentage);

                                        // categoryPosition is the index this category will take
                                        // once it is added at the end of the loop, because it is
                                        // added only after its products are built.
                                        // currentItemPosition is the product's index within its
                                        // own category.
                                        if(categoryModelList != null) {
                                            productModel.setCategoryPosition(categoryModelList.size());
                                        } else {
                                            productModel.setCategoryPosition(0);
                                        }
                                        productModel.setCurrentItemPosition(productModelArrayList.size());
                                        productList.add(productModel);
                                        productModelArrayList.add(productModel);
                                    }
                                }
                                model.setProductModelArrayList(productModelArrayList);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A category is added even when it has no products. It then has no
                            // product list set if the product master was empty.
                            categoryModelList.add(model);
                        }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }
        // The first category is preselected so the category list opens with a highlighted entry.
        if(categoryModelList.size() > 0) {
            categoryModelList.get(0).setSelected(true);
        }
        // The model lists are filled off the UI thread, so adapter updates and view visibility
        // changes are posted back to it. The shimmer is hidden only after the data is handed to
        // the adapters.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sampleproductListAdapter.filterList(productList);
                productCategoryListAdapter.notifyDataSetChanged();
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                ns_root.setVisibility(View.VISIBLE);
                updateUI();
            }
        });

    }

}
