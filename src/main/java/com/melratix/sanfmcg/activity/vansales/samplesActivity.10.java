package com.melratix.sanfmcg.activity.vansales;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.CompetitorAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.RetailerAddressModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for picking sample products. Selection screens return through onActivityResult, and the
 * extras "type" and "id" decide which product field changes.
 */
public class samplesActivity extends AppCompatActivity {
    private static final String TAG = samplesActivity.class.getSimpleName();
    ProductCategoryListAdapter productCategoryListAdapter;
    SampleProductListAdapter sampleproductListAdapter;
    DBController dbController;  // helper for local sqlite operations
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();     // list of product categories
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    String stockistid = "";
    ArrayList<PhotoModel> photoList = new ArrayList<>();                   // selected photos
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();   //list of unit which is shown to uom field under sub category
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();


    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();


    int screenType = 2;
    int screenTypeMissed = 0;
    String currentRsfCode = "";
    int editOrder = 0;
    CartScreenAdapter cartScreenAdapter;
    CompetitorAdapter competitorAdapter;
    public int currentPosition = -1,cmptCurrentPosition=-1;                   // used to get the current position from product list adapter
    List<CategoryModel.ProductModel> editingOrderList;
    String unitConversionListResponse = "";     // the local json response of unit conversion
    String superStockistCode = "", supplierCode = "";                                 // selected super stockist code
    int stockBasedOrder = 0;                           // on = 1 or off = 0, whether ordering is limited by available stock

    int distBase = 0;
    String distributorLabel = "";
    int isCartScreen = 0;
    int productRemarksNeed = 0;

    EditText et_template;
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    List<RetailerAddressModel> retAddressModelList = new ArrayList<>();

    String distributorName;
    TextView tv_state;

    ArrayList<CategoryModel> channelList=new ArrayList<>();

    ArrayList<SelectionModel> stateList=new ArrayList<>();
    int stateCode=0;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to the superclass. The branches below handle only
        // successful results, and updateUI runs once after any of them.
        if ((resultCode == RESULT_OK)) {
            if (requestCode == 3) {
                photoList.clear();
                // The request 3 branch dereferences data without a null check, unlike request
                // codes 2 and 10. The returned photo list replaces the old one instead of adding
                // to it.
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));

            } else if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                // A missing extra falls back to a default: name "", type 1, id "1", position 2. A
                // type of 1 matches no case below, so nothing changes.
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;


                SelectionModel selectionListModel = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                // Only cases that set product reach updateSchemeData after the switch. The
                // competitor, template text and state cases leave it null.
                CategoryModel.ProductModel product = null;

                switch (type) {
                    case 4: {
                        // product template (remarks) selection
                        updateUI();
                        // currentPosition starts at -1, so it must be set from the product list
                        // adapter before a selection screen is opened.
                        product = sampleproductListAdapter.getProduct(currentPosition);
                        // The old selection is cleared before the new list is built, so
                        // re-selecting replaces the templates rather than appending to them.
                        product.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> templateList = new ArrayList<>();
                        templateList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                        product.setProductTemplateSelected(templateList);
                        StringBuilder templateNames = new StringBuilder("");
                        StringBuilder templateIds = new StringBuilder("");
                        // With productRemarksNeed off, or with an empty selection, the ids and
                        // names are stored as empty strings. Example: templates A(1) and B(3) give
                        // ids "1,3" and names "A,B".
                        if (productRemarksNeed == 1 && product.getProductTemplateSelected().size() > 0) {
                            for (int i = 0; i < product.getProductTemplateSelected().size(); i++) {
                                if (i != 0) {
                                    templateNames.append(",");
                                    templateIds.append(",");
                                }
                                templateNames.append(((SelectionModel) product.getProductTemplateSelected().get(i)).getName());
                                templateIds.append(((SelectionModel) product.getProductTemplateSelected().get(i)).getId());
                            }
                        }
                        product.setTemplateIds(templateIds.toString());
                        product.setTemplateNames(templateNames.toString());
                        break;
                    }
                    case 7:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                // The free count is marked as edited only when it differs from the
                                // original free count. Integer.parseInt throws if id is not
                                // numeric.
                                product.setIseditedFree(product.getOrgFree() != Integer.parseInt(id));
                                product.setFreeCount(Integer.parseInt(id));
                                int orderedConvQuantity = product.getOrdConv();
                                int orderedQuantity = product.getQuantity();
                                int invStockCount = product.getClosingStockOrder();
                                int freeCount = product.getFreeCount();

                                // A stock check happens only on screen type 2 with stock-based
                                // ordering on. In any other mode the free count is taken as is.
                                if (screenType == 2 && stockBasedOrder == 1) {

                                    if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                        // When the ordered quantity plus free items fail the stock
                                        // check, the free count is reset to 0 rather than to its
                                        // previous value.
                                        product.setFreeCount(0);
                                        Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();

                                    } else {
                                        product.setFreeCount(Integer.parseInt(id));
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                // Quantity is in selected units. The line total below uses
                                // quantity times the unit conversion factor.
                                int quantity = Integer.parseInt(id);

                                int orderedConvQuantity = product.getOrdConv();
                                int orderedQuantity = quantity;
                                int invStockCount = product.getClosingStockOrder();
                                int freeCount = product.getFreeCount();


                                if (screenType == 2 && stockBasedOrder == 1) {

                                    if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                        // a distributor must be selected before stock can be checked
                                        if ((distBase != 0 || !superStockistCode.isEmpty()) && (distBase != 1 && distBase != 2 || !stockistid.isEmpty())) {
                                            // A rejected quantity with zero closing stock means
                                            // the product has no stock at all. Otherwise the
                                            // quantity itself is too large.
                                            if ((!superStockistCode.isEmpty() && invStockCount == 0) || (!stockistid.isEmpty() && invStockCount == 0)) {
                                                Toast.makeText(this, "No stock for this product", Toast.LENGTH_SHORT).show();
                                            } else
                                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();
                                    } else {
                                        product.setQuantity(quantity);
                                        // Example: price 10, quantity 3, conversion 12 gives 360.
                                        // At a 5% discount the discount is 18, and the total is
                                        // rounded to two decimals as 342.00.
                                        double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                        double discount = product.getDiscountPercent();
                                        // A discount of zero or less is stored as the discount
                                        // amount without scaling.
                                        if (discount > 0) {
                                            discount = (discount / 100) * totalPrice;
                                        }
                                        product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));
                                        product.setDiscountAmt(discount);

                                    }

                                } else {

                                    product.setQuantity(quantity);
                                    double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                    double discount = product.getDiscountPercent();
                                    if (discount > 0) {
                                        discount = (discount / 100) * totalPrice;
                                    }
                                    product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));
                                    product.setDiscountAmt(discount);

                                }

                            }
                        }
                        break;
                    case 9:
                        // A unit change can come from the product list or from the cart screen,
                        // depending on isCartScreen. The other cases always read from the product
                        // list.
                        product = isCartScreen == 0 ? sampleproductListAdapter.getProduct(currentPosition) : cartScreenAdapter.getProduct(currentPosition);
                        product.setUnitCode(id);
                        // The old conversion factor is kept so it can be restored if the new unit
                        // fails the stock check.
                        int uomConversion = product.getOrdConv();
                        // The area field of the selection holds the conversion quantity, set from
                        // ConQty in getUnitConversionList. When it is blank, the conversion factor
                        // stays unchanged.
                        if (selectionListModel != null && selectionListModel.getArea() != null && !selectionListModel.getArea().equals("")) {
                            product.setOrdConv(Integer.parseInt(selectionListModel.getArea()));

                        }
                        double totalAmount = 0;
                        int orderedConvQuantity = product.getOrdConv();
                        int orderedQuantity = product.getQuantity();
                        int invStockCount = product.getClosingStockOrder();
                        int freeCount = product.getFreeCount();
                        if (screenType == 2 && stockBasedOrder == 1) {

                            if (!isValidlist(orderedConvQuantity, orderedQuantity, invStockCount, freeCount)) {
                                Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                // restore the previous unit conversion
                                product.setOrdConv((Integer) uomConversion);
                            } else {
                                // The unit name and total are updated only when the unit is
                                // accepted. The unit code was already set to id above, even when
                                // the stock check rejects the unit.
                                product.setProductUnitName(name);
                                int quantity = product.getQuantity();
                                totalAmount = getActualPrice(product) * (quantity * product.getOrdConv());
                                double discount = product.getDiscountPercent();
                                if (discount > 0) {
                                    discount = (discount / 100) * totalAmount;
                                }
                                product.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discount));
                                product.setDiscountAmt(discount);
                            }

                        } else {
                            product.setProductUnitName(name);
                            int quantity = product.getQuantity();
                            totalAmount = getActualPrice(product) * (quantity * product.getOrdConv());
                            double discount = product.getDiscountPercent();
                            if (discount > 0) {
                                discount = (discount / 100) * totalAmount;
                            }
                            product.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discount));
                            product.setDiscountAmt(discount);
                        }


                        break;

                    case 10:
                        if (isValidDistributorRate()) {
                            if (!id.equals("")) {
                                product = sampleproductListAdapter.getProduct(currentPosition);
                                double percentage = Double.parseDouble(id);
                                int quantity = product.getQuantity();
                                double totalPrice = getActualPrice(product) * (quantity * product.getOrdConv());
                                // Unlike the quantity cases, the discount percentage is stored
                                // even when it is zero or negative. A non-positive percentage is
                                // kept as the amount itself.
                                double discount = percentage;
                                if (percentage > 0) {
                                    discount = (percentage / 100) * totalPrice;
                                }
                                product.setDiscountPercent(percentage);
                                product.setDiscountAmt(discount);
                                product.setTotalAmount(Constant.roundTwoDecimals(totalPrice - discount));

                                // The discount is marked as edited only when the percentage
                                // differs from the original discount percentage.
                                product.setEditedDiscount(product.getOrgDiscPercentage() != percentage);
                            }
                        }
                        break;
                    case 11:
                        // One selection fills both codes. On screen type 1, stockistid and the
                        // distributor name are left as they were.
                        superStockistCode = id;
                        if (screenType != 1) {
                            stockistid = id;
                            distributorName = name;
                        }

                        // When screenTypeMissed is 4, stock-based ordering is turned off at this
                        // point. This changes which branch runs below.
                        if (screenTypeMissed == 4) {
                            stockBasedOrder = 0;
                        }


                        if (screenType == 1) {
                            sampleproductListAdapter.setSupplierCode(id);
                        }

                        if(screenType==1 && editOrder==1){
                            supplierCode = superStockistCode;

                        }

                        if (screenType == 2 && stockBasedOrder == 1) {
                            if (sampleproductListAdapter != null) {
                                sampleproductListAdapter.setSuperStockistCode(superStockistCode);

                                // This repeats the outer condition and is always true here, so the
                                // else below never runs.
                                if (screenType == 2 && stockBasedOrder == 1) {
                                    String jsonString = dbController.getResponse("stockUpdation");
                                    JSONArray parent = null;
                                    try {
                                        // If the stored stock response fails to parse, parent
                                        // stays null, and isCheckStock is called with null.
                                        parent = new JSONArray(jsonString);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    boolean isStockAvailable = isCheckStock(parent, superStockistCode);
                                    // Both outcomes refresh the list. The only difference is
                                    // whether the no-stock message is shown.
                                    if (isStockAvailable) {
                                        sampleproductListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    } else {
                                        Toast.makeText(this, "Stock not available for this " + distributorLabel, Toast.LENGTH_SHORT).show();
                                        sampleproductListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    }

                                } else {
                                    sampleproductListAdapter.notifyDataSetChanged();
                                    updateUI();

                                }

                            }
                        } else {
                            // Outside the stock-checked mode, the adapter gets the super stockist
                            // code on screen type 2 and the stockist id otherwise.
                            sampleproductListAdapter.setSuperStockistCode(screenType == 2 ? superStockistCode : stockistid);
                            sampleproductListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 20:
                        // cmptCurrentPosition must be set by the competitor adapter before the
                        // competitor picker opens.
                        CompetitorModel model = competitorAdapter.getProduct(cmptCurrentPosition);
                        SanSalesApplication.printUsrLog("dtgf","vffhzxazsc:"+cmptCurrentPosition+"model:"+model);
                        model.setCompetitor_name(name);
                        competitorAdapter.notifyItemChanged(cmptCurrentPosition);

                        break;
                    case 33:
                        et_template.setText(name);
                        break;
                    case 42:
                        tv_state.setText(name);
                        // parseInt throws if the returned state id is not numeric.
                        stateCode = Integer.parseInt(id);
                }


                if (product != null) {
                    updateSchemeData(product);
                }

            } else if (requestCode == 9) {
                callPhotoList.clear();
                callPhotoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
                // This sets a flag recording that the first-call selfie was taken: the primary
                // flag on screen type 1, the secondary flag otherwise.
                if(screenType == 1)
                    Constant.getInstance().setValue(true, "priFirstCallSelfie");
                else
                Constant.getInstance().setValue(true, "secFirstCallSelfie");
                SanSalesApplication.printUsrLog("fh" , "kjyu" + photoList.toString());
                SanSalesApplication.printUsrLog("fh" , "kjyu" + "priFirstCallSelfie");
            } else if (requestCode == 10) {
                if (data == null) {
                    return;
                }
                String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                SelectionModel selectionListModel = data.hasExtra("selectionListModel") ? (SelectionModel) data.getSerializableExtra("selectionListModel") : null;
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                // Type 35 is only logged. This branch changes no state.
                if (type == 35) {
                    SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                    SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);


                }


                SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);
            }else if (requestCode == 4) {
                if (data != null) {
                    // The close request goes one level back: this activity returns the same flag
                    // and finishes, so its caller can close as well.
                    if (data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                        closePreviousActivity(); // Close the previous activity
                    }
                }
            }

            updateUI();

        } else
            super.onActivityResult(requestCode, resultCode, data);

    }

    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Returns the units for a product from the cached unit conversion JSON. Each unit carries its
     * ConQty in the area field and uses type 9, matching the unit case in onActivityResult.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {

        // With no cached response, a new empty list is returned and the shared list keeps its old
        // contents.
        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return new ArrayList<>();

        // The shared list is refilled on every call, so an earlier result seen by a caller changes
        // too.
        unitConversionList.clear();

        try {
            JSONArray parent = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("Product_Code").equals(productCode)) {
                    SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                    child.setArea(jsonObject.getString("ConQty"));
                    unitConversionList.add(child);
                }
            }

            SanSalesApplication.printUsrLog(TAG, "getUnitConversionList: " + unitConversionList);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error partway through returns an empty list. The shared list may then hold
            // only the units read before the error.
            return new ArrayList<>();
        }

        return unitConversionList;
    }

    /**
     * Looks up a supplier name by id in the stored supplier response. It returns "" when nothing
     * is stored, on a parse error, or when no id matches.
     */
    private String getSupplierName(String id) {
        String jsonString = dbController.getResponse("supplier");

        if(jsonString==null || jsonString.equals(""))
            return "";



        try {
            JSONArray parent = new JSONArray(jsonString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("id").equals(id)) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    private void getSupplierList() {
        String responseString = dbController.getResponse("supplier");

        // With no stored response, the existing supplier list is kept rather than cleared.
        if(responseString==null || responseString.equals(""))
            return;

        supplierList.clear();
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                // Type 11 routes a supplier pick to the distributor case in onActivityResult.
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                supplierList.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    private void getCompetitorDet() {
        // The competitor master is stored per RSF code, so currentRsfCode must be set before this
        // runs.
        String responseString = dbController.getResponse(currentRsfCode + "Mas_RCPA");

        if(responseString==null || responseString.equals(""))
            return;

        competitorDetList.clear();
        int type = 20;
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                competitorDetList.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void getProductTemplates() {
        String responseString = dbController.getResponse("vwProductTemplate");

        if(responseString==null || responseString.equals(""))
            return;

        productTemplate.clear();
        int type = 4;
        try {
            JSONArray parent = new JSONArray(responseString);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                productTemplate.add(child);

            }


            SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    /**
     * Loads the free-quantity choices, using type 7 to match the free count case. The list is
     * cleared before the empty check, so the defaults replace any old entries.
     */
    private void getRandomNumberList() {
        String responseString = dbController.getResponse("randomnumber");

        randomNumberList.clear();
        if(responseString==null || responseString.equals("")) {
            addDefaultRandomNumbers();
            return;
        }

        int type = 7;
        try {
            JSONArray parent = new JSONArray(responseString);
            if(parent.length()>0){
                for (int i = 0; i < parent.length(); i++) {
                    JSONObject jsonObject = parent.getJSONObject(i);
                    SelectionModel child = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), type);
                    randomNumberList.add(child);
                }
            }else{
                // An empty stored array also falls back to the defaults 1, 2 and 5.
                addDefaultRandomNumbers();
            }

            SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void addDefaultRandomNumbers(){
        int type=7;
        randomNumberList.add(new SelectionModel("1", "1", type));
        randomNumberList.add(new SelectionModel("2", "2", type));
        randomNumberList.add(new SelectionModel("5", "5", type));

    }

    /**
     * Returns the conversion quantity for a product and unit, or 1 when there is no data, no
     * match, a blank ConQty, or a parse error. Codes are trimmed before comparison. The stored id
     * is not trimmed.
     */
    private int getOrdQty(String productCode,String productUnit) {

        if (unitConversionListResponse == null || unitConversionListResponse.equals(""))
            return 1;

        // This clears the shared unit list even though the method never refills it.
        unitConversionList.clear();

        try {
            int uomQty = 1;
            JSONArray parent = new JSONArray(unitConversionListResponse);
            for (int i = 0; i < parent.length(); i++) {
                JSONObject jsonObject = parent.getJSONObject(i);
                if (jsonObject.getString("Product_Code").trim().equals(productCode.trim()) && jsonObject.getString("id").equals(productUnit.trim())) {
                    if (!jsonObject.isNull("ConQty") && !jsonObject.getString("ConQty").equals("")) {
                        // getInt accepts ConQty given as a number or as a numeric string. The
                        // first matching row with a value wins.
                        uomQty = jsonObject.getInt("ConQty");
                        break;
                    }
                }
            }

            SanSalesApplication.printUsrLog(TAG, "unitOrQty: " + uomQty);
            return uomQty;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 1;
    }


    @Override
    protected void onDestroy() {
        // References are dropped so lists and adapters are not held after destroy. Any late
        // callback that reads these fields will find them null.
        productCategoryListAdapter = null;
        sampleproductListAdapter = null;
        dbController = null;
        categoryModelList = null;
        productList = null;
        photoList = null;
        unitConversionList = null;
        randomNumberList = null;
        editingOrderList = null;
        supplierList = null;
        tv_state=null;
        stateCode=0;
        stateList=null;
        channelList=null;
        retAddressModelList=null;
        super.onDestroy();
    }

}
