package com.melratix.sanfmcg.activity.vansales;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VanSalesOrderActivity extends AppCompatActivity {
    private static final String TAG = VanSalesOrderActivity.class.getSimpleName();
    ProductCategoryListAdapter productCategoryListAdapter;
    CartScreenAdapter cartScreenAdapter;
    ProductListAdapter productListAdapter;
    DBController dbController;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    int screenTypeMissed = 0;
    double totalAmount = 0;
    List<CategoryModel.ProductModel> editingOrderList;
    int rcpaId=0;

    ArrayList<PhotoModel> photoList = new ArrayList<>();

    TextView tv_supplier, tv_payment;
    EditText et_template;
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();


    String currentRsfCode = "";
    public int currentPosition = -1;
    String unitConversionListResponse = "";
    int schemeVisibility = 0, schemeBased = 0;
    int vanSalesOrder;
    String superStockistCode = "", stockistid, distributorName, payTypeCode, payTypeName;
    int isCartScreen = 0;
    int stockBasedOrder = 0;
    int productRemarksNeed = 0;


    private boolean isHavingOrderQty() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // A product counts as ordered if it has a quantity or a closing-stock option;
            // templates and competitor data are not enough here.
            if (model.getQuantity() > 0||model.getClOption() > 0) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidQty() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // Looser than isHavingOrderQty: remarks templates count when remarks are required, and
            // competitor entries count when rcpaId is 1.
            if (model.getQuantity() > 0 ||model.getClOption() > 0|| (productRemarksNeed == 1 && model.getTemplateIds().length() > 0) || (rcpaId == 1 && model.getCompetitorModel().size() > 0)) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidTotal() {
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // Same rule as isValidQty except a quantity only counts when the line total is also
            // positive.
            if ((model.getQuantity() > 0 && model.getTotalAmount()>0)||model.getClOption() > 0|| (productRemarksNeed == 1 && model.getTemplateIds().length() > 0) || (rcpaId == 1 && model.getCompetitorModel().size() > 0)) {
                return true;
            }
        }

        return false;
    }

    private boolean isValidOrderAmount() {
        // Zero is accepted as a valid order amount.
        return totalAmount >= 0;
    }


    private String getTotalNewWeight() {
        double weight = 0;
        for (CategoryModel.ProductModel model : productListAdapter.getProductList()) {
            // Products with no net weight are skipped; a non-numeric value throws
            // NumberFormatException. Example: net weight "0.5" with quantity 4 adds 2.0.
            if (model.getProduct_netwt() != null && !model.getProduct_netwt().equals("")) {
                double productWeight = Double.parseDouble(model.getProduct_netwt());
                weight += (productWeight * model.getQuantity());
            }
        }
        return weight + "";
    }


    public void clearRetailerDet() {
        Constant.getInstance().removeValue("retailerName");
        Constant.getInstance().removeValue("retailerId");
        Constant.getInstance().removeValue("retailerCheckInTime");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result refreshes the UI and returns without calling super; only non-OK results
        // reach the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                photoList.clear();
                // Replaces the whole photo list with the one returned by the photo screen; the
                // extra must be present and a list of PhotoModel.
                photoList.addAll((List<? extends PhotoModel>) data.getSerializableExtra("photoList"));
            } else if (requestCode == 2) {
                // Only this branch guards against a missing Intent; the photo and template
                // branches dereference data directly.
                if (data == null) return;
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                // Missing extras fall back to fixed defaults, so a result without a type is
                // handled as type 1, which matches no case below.
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                SelectionModel mSelection = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;

                CategoryModel.ProductModel productModel = null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                switch (type) {
                    case 7:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);
                            // Compared against the original free count before it is overwritten,
                            // so the edited flag reflects the user's change rather than the stored
                            // value.
                            productModel.setIseditedFree(productModel.getOrgFree() != Integer.parseInt(id));

                            productModel.setFreeCount(Integer.parseInt(id));
                            SanSalesApplication.printUsrLog(TAG, "a free count" + productModel.getFreeCount());
                            int productConv = productModel.getOrdConv();
                            int quan = productModel.getQuantity();
                            int packName = productModel.getBalance_stock();
                            int freeeCount = productModel.getFreeCount();
                            SanSalesApplication.printUsrLog(TAG, " free new quantity" + quan + "packName" + productModel.getProductUnitName() + "productConv" + productConv + " productOldStock" + packName + "freeeCount" + freeeCount);
                            // For van sales the new free count is checked together with quantity,
                            // conversion and balance stock; on failure the free count is reset to
                            // 0 and the remaining steps of this case are skipped.
                            if (vanSalesOrder == 1 && !isValidlist(productConv, quan, packName, freeeCount)) {
                                productModel.setFreeCount(0);
                                Toast.makeText(this, "Please select minimum quantity of item 3", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // Repeats the assignment above; reached only when validation passed or
                            // van sales is off.
                            productModel.setFreeCount(Integer.parseInt(id));
                        }
                        break;
                    case 9:
                        // Unit change is the only product edit that can come from the cart screen,
                        // so it reads the row from whichever adapter is showing.
                        productModel = isCartScreen != 0 ? cartScreenAdapter.getProduct(currentPosition) : productListAdapter.getProduct(currentPosition);
                        productModel.setProductUnitName(name);
                        productModel.setUnitCode(id);
                        // The selected unit's conversion factor travels in the selection's area
                        // field as a numeric string; Integer.parseInt throws if it is not one.
                        if (mSelection != null && mSelection.getArea() != null && !mSelection.getArea().equals(""))
                            productModel.setOrdConv(Integer.parseInt(mSelection.getArea()));
                        productModel.getOrdConv();
                        int productConv = productModel.getOrdConv();
                        int quan = productModel.getQuantity();
                        int packName = productModel.getBalance_stock();
                        int freeeCount = productModel.getFreeCount();
                        SanSalesApplication.printUsrLog(TAG, " Conv new quantity" + quan + "packName" + productModel.getProductUnitName() + "productConv" + productConv + " productOldStock" + packName + "freeeCount" + freeeCount);
                        // On failed van-sales validation the new unit name, code and conversion
                        // set above stay on the model; only the discount recalculation is skipped.
                        if (vanSalesOrder == 1 && !isValidlist(productConv, quan, packName, freeeCount)) {
                            Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        productModel.setProductUnitName(name);
                        productModel.getQuantity();
                        if (schemeVisibility == 1 && schemeBased == 0)
                            calculateDiscount(productModel);
                        break;
                    case 8:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);

                            if (mSelection != null && mSelection.getArea() != null && !mSelection.getArea().equals(""))
                                productModel.setOrdConv(Integer.parseInt(mSelection.getArea()));
                            String packName1 = productModel.getProductUnitName();
                            int productConv1 = productModel.getOrdConv();
                            // The chosen quantity arrives as the id string and must parse as an
                            // int; it is validated before being stored, so a rejected value never
                            // reaches the model, though a new conversion factor set just above
                            // does.
                            int quan1 = Integer.parseInt(id);
                            int packName2 = productModel.getBalance_stock();
                            int freeeCount1 = productModel.getFreeCount();
                            SanSalesApplication.printUsrLog(TAG, " quan new quantity" + quan1 + "packName" + packName1 + "productConv" + productConv1 + " productOldStock" + packName2 + "freeeCount" + freeeCount1);
                            if (vanSalesOrder == 1 && !isValidlist(productConv1, quan1, packName2, freeeCount1)) {
                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            productModel.setQuantity(quan1);
                            if (schemeVisibility == 1 && schemeBased == 0)
                                calculateDiscount(productModel);
                        }
                        break;
                    case 10:
                        if (!id.equals("")) {
                            productModel = productListAdapter.getProduct(currentPosition);
                            double discount = Double.parseDouble(id);
                            int orderQty = productModel.getQuantity();
                            // Gross line value is unit price times order quantity times the unit's
                            // conversion factor. Example: price 10.0, quantity 3, conversion 12
                            // gives 360.0; a discount of 5 then yields 18.0 off and a total of
                            // 342.0.
                            double totalAmount = getActualPrice(productModel) * (orderQty * productModel.getOrdConv());
                            double discountAmount;
                            // a positive value is a percentage, anything else is taken as the amount itself
                            if (discount > 0)
                                discountAmount = totalAmount * (discount / 100);
                            else
                                discountAmount = discount;
                            // The raw entered value is stored as the percent even when it was
                            // taken as an amount, so readers of getDiscountPercent see a negative
                            // or zero figure in that case.
                            productModel.setDiscountPercent(discount);
                            productModel.setDiscountAmt(discountAmount);
                            double nAmount = (totalAmount - discountAmount);
                            productModel.setTotalAmount(Constant.roundTwoDecimals(nAmount));
                            // Marks the line as edited only when the entered value differs from
                            // the product's original discount percentage; exact double comparison,
                            // so re-entering the same value keeps it unedited.
                            productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != discount);
                        }
                        break;
                    case 11:
                        tv_supplier.setText(name);
                        superStockistCode = id;
                        stockistid = id;
                        distributorName = name;
                        // Screen type 4 drops stock-based ordering once a supplier is chosen.
                        if (screenTypeMissed == 4) {
                            stockBasedOrder = 0;
                        }
                        break;
                    case 33:
                        et_template.setText(name);
                        break;
                    case 99:
                        tv_payment.setText(name);
                        payTypeCode = id;
                        payTypeName = name;
                        break;
                    case 4:
                        // The UI is refreshed before the template list is replaced and again at
                        // the end of onActivityResult.
                        updateUI();
                        productModel = productListAdapter.getProduct(currentPosition);
                        productModel.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> selectedTemplates = new ArrayList<>();
                        selectedTemplates.addAll((List<? extends SelectionModel>) data.getSerializableExtra("multipleList"));
                        productModel.setProductTemplateSelected(selectedTemplates);
                        StringBuilder tempName = new StringBuilder(""), templateId = new StringBuilder("");
                        // Names and ids are joined into comma-separated strings only when remarks
                        // are required; otherwise both are set to empty, which makes isValidQty
                        // ignore templates for this product.
                        if (productRemarksNeed == 1 && productModel.getProductTemplateSelected().size() > 0) {
                            for (int i = 0; i < productModel.getProductTemplateSelected().size(); i++) {
                                if (i != 0) {
                                    tempName.append(",");
                                    templateId.append(",");
                                }
                                tempName.append(productModel.getProductTemplateSelected().get(i).getName());
                                templateId.append(productModel.getProductTemplateSelected().get(i).getId());
                            }
                        }
                        productModel.setTemplateIds(templateId.toString());
                        productModel.setTemplateNames(tempName.toString());
                        break;
                }
                // Scheme data is refreshed for any case that picked a product model, including a
                // failed quantity or unit check.
                if (productModel != null) updateSchemeData(productModel);
            } else if (requestCode == 4 && data != null) {
                // Propagates a close request up the chain so each screen that opened the next one
                // also finishes.
                if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false))
                    closePreviousActivity();
            }
            updateUI();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void closePreviousActivity() {
        Intent mIntent = new Intent();
        mIntent.putExtra("closeActivity", true);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * Returns the shared unitConversionList field, so a later call or getOrdQty clears what an
     * earlier caller holds; on parse failure a fresh empty list is returned.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {
        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return new ArrayList<>();
        unitConversionList.clear();
        try {
            JSONArray jsonArray = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Product codes are compared exactly here but trimmed in getOrdQty.
                if (jsonObject.getString("Product_Code").equals(productCode)) {
                    SelectionModel unitModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                    unitModel.setArea(jsonObject.getString("ConQty"));
                    unitConversionList.add(unitModel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return unitConversionList;
    }

    private String getSupplierName(String id) {
        String supplierResponse = dbController.getResponse("supplier");
        if (supplierResponse == null || supplierResponse.equals("")) return "";
        try {
            JSONArray jsonArray = new JSONArray(supplierResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getString("id").equals(id)) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void getSupplierList() {
        String suppliersResponse = dbController.getResponse("supplier");
        if (suppliersResponse == null || suppliersResponse.equals("")) return;
        supplierList.clear();
        try {
            JSONArray jsonArray = new JSONArray(suppliersResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                supplierList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11));
            }
            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void getCompetitorDet() {
        // Competitor master data is stored per RSF code, so the key changes with currentRsfCode.
        String competitorListResponse= dbController.getResponse(currentRsfCode+"Mas_RCPA");
        if (competitorListResponse== null || competitorListResponse.equals("")) return;
        competitorDetList.clear();
        try {
            JSONArray jsonArray = new JSONArray(competitorListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                competitorDetList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 20));
            }
            SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void getProductTemplates() {
        String productTemplateResponse = dbController.getResponse("vwProductTemplate");
        if (productTemplateResponse == null || productTemplateResponse.equals("")) return;
        productTemplate.clear();
        try {
            JSONArray jsonArray = new JSONArray(productTemplateResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                productTemplate.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4));
            }
            SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Falls back to the default choices 1, 2 and 5 when nothing is stored or the stored array is
     * empty; malformed JSON leaves the list empty.
     */
    private void getRandomNumberList() {
        String randomNumResponse = dbController.getResponse("randomnumber");
        randomNumberList.clear();

        if (randomNumResponse == null || randomNumResponse.equals("")) {
            addDefaultRandomNumbers();
            return;
        }

        try {
            JSONArray jsonArray = new JSONArray(randomNumResponse);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    randomNumberList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7));
                }
            } else {
                addDefaultRandomNumbers();
            }

            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }

    /**
     * Returns the conversion quantity for a product and unit, or 1 when no response, no match, a
     * blank ConQty or a parse error. It also clears unitConversionList as a side effect.
     */
    private int getOrdQty(String productCode, String unitId) {
        if (unitConversionListResponse == null || unitConversionListResponse.equals("")) return 1;
        unitConversionList.clear();
        try {
            JSONArray jsonArray = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonObject.getString("Product_Code").trim().equals(productCode.trim()) &&
                        jsonObject.getString("id").equals(unitId.trim())) {

                    if (!jsonObject.isNull("ConQty") && !jsonObject.getString("ConQty").equals("")) {
                        return jsonObject.getInt("ConQty");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 1;
    }

    @Override
    protected void onDestroy() {
        productCategoryListAdapter = null;
        productListAdapter = null;
        dbController = null;
        categoryModelList = null;
        productList = null;
        photoList = null;
        unitConversionList = null;
        randomNumberList = null;
        editingOrderList = null;
        supplierList = null;
        super.onDestroy();
    }
}
