package com.melratix.sanfmcg.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.CompetitorAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends AppCompatActivity {
    private static final String TAG = OrderActivity.class.getSimpleName();


    CartScreenAdapter cartScreenAdapter;
    CompetitorAdapter competitorAdapter;
    DBController dbController;
    String retailerId;
    EditText et_template;
    String distributorName;
    TextView tv_state;
    TextView tv_supplier;
    String stockistid = "";

    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    ArrayList<SelectionModel> productTemplate = new ArrayList<>();
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    int screenType = 2;
    int screenTypeMissed = 0;

    String currentRsfCode = "";

    int editOrder = 0;
    public int currentPosition = -1;
    public int cmptCurrentPosition = -1;
    String unitConversionListResponse = "";
    String superStockistCode = "";
    String supplierCode = "";
    int stockBasedOrder = 0;
    int distBase = 0;
    String distributorLabel = "";
    int isCartScreen = 0;
    int productRemarksNeed = 0;
    ArrayList<PhotoModel> callPhotoList = new ArrayList<>();
    int stateCode = 0;

    /**
     * Gives the supplier's name for an id from the cached supplier response, or an empty string
     * when the cache is empty, unparsable or has no match.
     */
    private String getSupplierName(String supplierId) {
        String supplier = dbController.getResponse("supplier");
        String supplierName = "";
        if (supplier != null && !supplier.equals("")) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(supplier);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(supplierId)) {
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return supplierName;
    }

    /**
     * Rebuilds supplierList from the cached response. An empty cache leaves the previous list as
     * it was; a parse error can leave it partly filled.
     */
    private void getSupplierList() {
        String supplierResponse = dbController.getResponse("supplier");
        if (supplierResponse != null && !supplierResponse.equals("")) {
            supplierList.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(supplierResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    supplierList.add(rNumber);
                }
                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + supplierList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The competitor cache key is the current RSF code followed by Mas_RCPA, so currentRsfCode
     * must be set before this call.
     */
    private void getCompetitorDet() {

        String CompetitorList = dbController.getResponse(currentRsfCode+"Mas_RCPA");
        if (CompetitorList != null && !CompetitorList.equals("")) {
            competitorDetList.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(CompetitorList);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel template = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 20);
                    competitorDetList.add(template);
                }
                SanSalesApplication.printUsrLog(TAG, "competitorDetList : " + competitorDetList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void getProductTemplates() {
        String productTemplates = dbController.getResponse("vwProductTemplate");
        if (productTemplates != null && !productTemplates.equals("")) {
            productTemplate.clear();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(productTemplates);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel template = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 4);
                    productTemplate.add(template);
                }
                SanSalesApplication.printUsrLog(TAG, "productTemplate : " + productTemplate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The list is always cleared first, so defaults replace stale entries whenever the cache is
     * empty or holds an empty array. A parse error leaves the list empty without defaults.
     */
    private void getRandomNumberList() {
        String randNum = dbController.getResponse("randomnumber");
        randomNumberList.clear();
        org.json.JSONArray jsonArray;
        if (randNum != null && !randNum.equals("")) {
            try {
                jsonArray = new JSONArray(randNum);
                if(jsonArray.length() > 0){

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 7);
                        randomNumberList.add(rNumber);
                    }
                }else {
                    addDefaultRandomNumbers();
                }
                SanSalesApplication.printUsrLog(TAG, "getRandomNumberList: " + randomNumberList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            addDefaultRandomNumbers();
        }
    }



    ProductListAdapter productListAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                // These defaults stand in when the picker leaves out an extra.
                String name = "", id = "1";
                int type = 1, position = 2, quantity = 0;
                SelectionModel selectionListModel = null;
                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }
                if (data.hasExtra("type")) {
                    type = data.getIntExtra("type", 1);
                }
                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                }
                if (data.hasExtra("position")) {
                    position = data.getIntExtra("position", 2);
                }
                if (data.hasExtra("selectionListModel")) {
                    selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                CategoryModel.ProductModel productModel = null;


                // type tells which selection list returned the result
                switch (type) {
                    case 10:
                        if(!isValidDistributorRate() || id.equals("")){
                            break;
                        }
                        // Discount result: the code in id is a percentage when above zero, so line
                        // price times quantity times order conversion is taken off at that rate;
                        // e.g. price 50, qty 2, conversion 6 gives 600, and 10 percent takes off
                        // 60 for a total of 540. A zero id leaves the discount amount at zero.
                        productModel = productListAdapter.getProduct(currentPosition);
                        double disPer = Double.parseDouble(id);
                        int qty = productModel.getQuantity();
                        // The line amount is in base units: quantity is in the selected unit and
                        // getOrdConv gives base units per that unit, so both must be multiplied
                        // before the discount is applied.
                        double prdActualPrice = getActualPrice(productModel)*(qty*productModel.getOrdConv());
                        double disAmount = disPer;
                        if (disPer > 0) {
                            disAmount = (prdActualPrice * (disPer / 100.0));
                        }
                        productModel.setDiscountPercent(disPer);
                        productModel.setDiscountAmt(disAmount);
                        productModel.setTotalAmount(Constant.roundTwoDecimals(prdActualPrice-disAmount));
                        // The discount counts as edited only when the chosen percent differs from
                        // the product's original discount percentage; picking the original value
                        // again clears the flag.
                        productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != disPer);
                        break;

                    case 4:

                        // Template result: the UI is refreshed before the product is read so
                        // currentPosition refers to the list as shown.
                        updateUI();
                        productModel = productListAdapter.getProduct(currentPosition);
                        productModel.getProductTemplateSelected().clear();
                        ArrayList<SelectionModel> multipleSelection = new ArrayList<>();
                        multipleSelection.addAll((ArrayList<SelectionModel>) data.getSerializableExtra("multipleList"));
                        productModel.setProductTemplateSelected(multipleSelection);
                        StringBuilder productTemplates = new StringBuilder("");
                        StringBuilder productTemplatesIds = new StringBuilder("");
                        // Names and ids are joined with commas only when product remarks are
                        // needed; otherwise both are stored as empty strings even though the
                        // selection is kept.
                        if (productRemarksNeed == 1) {
                            if (productModel.getProductTemplateSelected().size() > 0) {
                                for (int i = 0; i < productModel.getProductTemplateSelected().size(); i++) {
                                    if (i != 0) {
                                        productTemplates.append(",");
                                        productTemplatesIds.append(",");
                                    }
                                    productTemplates.append(productModel.getProductTemplateSelected().get(i).getName());
                                    productTemplatesIds.append(productModel.getProductTemplateSelected().get(i).getId());
                                }
                            }
                        }
                        productModel.setTemplateIds(productTemplatesIds.toString());
                        productModel.setTemplateNames(productTemplates.toString());

                        break;

                    case 9:
                        if (isValidDistributorRate()) {
                            if (isCartScreen == 0) {
                                productModel = productListAdapter.getProduct(currentPosition);
                            } else {
                                // Unit changes can come from either the product list or the cart,
                                // so the product is taken from whichever screen is showing at
                                // currentPosition.
                                productModel = cartScreenAdapter.getProduct(currentPosition);
                            }

                            productModel.setProductUnitName(name);
                            productModel.setUnitCode(id);

                            // The previous conversion is kept so it can be put back if the new
                            // unit would break the stock check below.
                            int currentOrdConv = productModel.getOrdConv();

                            // The selected unit carries its conversion quantity in the area field
                            // (set from ConQty in getUnitConversionList); an empty or missing
                            // value keeps the current conversion.
                            if (selectionListModel != null && selectionListModel.getArea() != null && !selectionListModel.getArea().equals("")) {
                                productModel.setOrdConv(Integer.parseInt(selectionListModel.getArea()));
                            }

                            int orderConv = productModel.getOrdConv();
                            int orderQuantity = productModel.getQuantity();
                            int closingStockOrderList = productModel.getClosingStockOrder();
                            int freeQuantity = productModel.getFreeCount();

                            // Stock is enforced only on the secondary order screen with
                            // stock-based ordering; elsewhere any unit is accepted and the amounts
                            // are recalculated at once.
                            if (screenType == 2 && stockBasedOrder == 1) {

                                if (isValidlist(orderConv, orderQuantity, closingStockOrderList, freeQuantity)) {
                                    productModel.setProductUnitName(name);
                                    orderQuantity = productModel.getQuantity();
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                } else {
                                    // The rejected unit's conversion is undone, but the unit name
                                    // and code set above remain on the product.
                                    productModel.setOrdConv(currentOrdConv);
                                    Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                productModel.setProductUnitName(name);
                                orderQuantity = productModel.getQuantity();
                                updateIssuedQty(productModel);
                                calculateDiscount(productModel);
                            }
                        }
                        // Both adapters are refreshed so the list and the cart show the same
                        // amounts whichever one started the change.
                        productListAdapter.notifyDataSetChanged();
                        cartScreenAdapter.notifyDataSetChanged();
                        break;

                    case 8:
                        if(isValidDistributorRate()) {
                            if (!id.equals("")) {
                                productModel = productListAdapter.getProduct(currentPosition);
                                // Quantity result: id holds the entered count and must parse as an
                                // int, or parseInt throws.
                                int quantityEntered = Integer.parseInt(id);
                                int ordConvEntered = productModel.getOrdConv();
                                int closingStock = productModel.getClosingStockOrder();
                                int freeQuantiyEntered = productModel.getFreeCount();
                                if (screenType == 2 && stockBasedOrder == 1) {
                                    if (isValidlist(ordConvEntered, quantityEntered, closingStock, freeQuantiyEntered)) {
                                        productModel.setQuantity(quantityEntered);
                                        updateIssuedQty(productModel);
                                        calculateDiscount(productModel);
                                        getActualPrice(productModel);
                                        qty = productModel.getOrdConv();
                                    } else {
                                        // The message depends on why the stock check failed: no
                                        // distributor chosen when distBase needs one, no stock at
                                        // the chosen stockist, or too little quantity. The message
                                        // names distributorLabel when neither distBase nor a super
                                        // stockist is set.
                                        if (distBase != 0 || !superStockistCode.isEmpty()){
                                            if ((distBase == 1 || distBase == 2) && stockistid.isEmpty()) {
                                                Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();

                                            } else {
                                                if ((!superStockistCode.isEmpty() && closingStock==0) || (!stockistid.isEmpty() && closingStock==0)) {
                                                    Toast.makeText(this, "No stock for this product", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }else {
                                            Toast.makeText(this, "Select " + distributorLabel, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    productModel.setQuantity(quantityEntered);
                                    updateIssuedQty(productModel);
                                    calculateDiscount(productModel);
                                    getActualPrice(productModel);
                                }
                            }
                        }
                        break;

                    case 7:
                        if(isValidDistributorRate()) {
                            if (!id.equals("")) {
                                productModel = productListAdapter.getProduct(currentPosition);
                                // Free quantity result: the free count is set first so the check
                                // below sees the new offer quantity; it falls back to zero if
                                // quantity plus free goes over stock.
                                boolean isEdit = productModel.getOrgFree() != Integer.parseInt(id);
                                productModel.setIseditedFree(isEdit);
                                productModel.setFreeCount(Integer.parseInt(id));
                                int conversion = productModel.getOrdConv();
                                quantity = productModel.getQuantity();
                                int closingOrder = productModel.getClosingStockOrder();
                                int offerQty = productModel.getFreeCount();

                                if (screenType == 2 && stockBasedOrder == 1) {
                                    if (isValidlist(conversion, quantity, closingOrder, offerQty)) {
                                        productModel.setFreeCount(Integer.parseInt(id));
                                    } else {
                                        productModel.setFreeCount(0);
                                        Toast.makeText(this, "Please select minimum quantity of item", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    productModel.setFreeCount(Integer.parseInt(id));
                                }
                            }
                        }
                        break;

                    // Competitor result: failures such as a bad cmptCurrentPosition are caught so
                    // a bad index does not end the result handling.
                    case 20:
                        CompetitorModel competitorModel;
                        try{
                            competitorModel = competitorAdapter.getProduct(cmptCurrentPosition);
                            SanSalesApplication.printUsrLog("dtgf","vffhzxazsc:"+cmptCurrentPosition+"model:"+competitorModel);
                            competitorModel.setCompetitor_name(name);
                            competitorAdapter.notifyItemChanged(cmptCurrentPosition);
                        }catch (Exception e){e.printStackTrace();}
                        break;

                    // Supplier result: superStockistCode is always updated. On screens other than
                    // the primary one the choice also becomes the distributor, and the outstanding
                    // amount and scheme data are reloaded for it.
                    case 11:
                        tv_supplier.setText(name);
                        superStockistCode = id;

                        if (screenType != 1) {
                            stockistid = id;
                            distributorName = name;
                            getOutstandingAmt();
                            setschemeData(retailerId, stockistid);
                        }
                        else {
                            // On the primary screen, screenTypeMissed 4 turns off stock-based
                            // ordering for the rest of this activity.
                            if (screenTypeMissed == 4) {
                                stockBasedOrder = 0;
                            }
                        }

                            if (screenType == 1) {
                                productListAdapter.setSupplierCode(superStockistCode);
                            }
                            if (screenType == 1){
                                if(editOrder == 1){
                                    supplierCode = superStockistCode;
                                }
                            }
                            if (screenType == 2 && stockBasedOrder == 1) {
                                if (productListAdapter != null) {
                                    productListAdapter.setSuperStockistCode(superStockistCode);
                                    if (screenType == 2 && stockBasedOrder == 1) {
                                        // The stock response is parsed here only to check whether
                                        // the chosen supplier has any stock. A parse failure
                                        // leaves lstStock null for isCheckStock. The list is
                                        // refreshed either way, with a warning when there is no
                                        // stock.
                                        String stock = dbController.getResponse("stockUpdation");
                                        JSONArray lstStock = null;
                                        try {
                                            lstStock = new JSONArray(stock);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (isCheckStock(lstStock, superStockistCode)) {
                                            productListAdapter.notifyDataSetChanged();
                                            updateUI();
                                        } else {
                                            Toast.makeText(this, "Stock not available for this " + distributorLabel, Toast.LENGTH_SHORT).show();
                                            productListAdapter.notifyDataSetChanged();
                                            updateUI();
                                        }
                                    } else {
                                        productListAdapter.notifyDataSetChanged();
                                        updateUI();
                                    }
                                }
                            } else {
                                // The adapter takes superStockistCode on the secondary screen and
                                // stockistid otherwise, so each screen filters its products by its
                                // own code.
                                if(screenType == 2){
                                    productListAdapter.setSuperStockistCode(superStockistCode);
                                }
                                else {
                                    productListAdapter.setSuperStockistCode(stockistid);
                                }
                                productListAdapter.notifyDataSetChanged();
                            }
                            break;
                            case 33:
                                et_template.setText(name);
                                break;

                            case 42:
                                tv_state.setText(name);
                                // The state code must be numeric; parseInt throws on any other id.
                                stateCode = Integer.parseInt(id);

                                break;

                            default:
                                break;

                        }

                        // Scheme data is refreshed only when a product result changed a product
                        // and the distributor rate is valid; supplier, template and state results
                        // leave productModel null and skip this.
                        if (productModel != null && isValidDistributorRate()) {
                            updateSchemeData(productModel);
                        }
                    }  else if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((ArrayList<PhotoModel>) data.getSerializableExtra("photoList"));

            }else if (requestCode == 9) {
                    callPhotoList.clear();
                    callPhotoList.addAll((ArrayList<PhotoModel>) data.getSerializableExtra("photoList"));
                    // After a call photo, the matching first-call-selfie flag is set per screen:
                    // priFirstCallSelfie for the primary screen and secFirstCallSelfie otherwise.
                    if (screenType == 1)
                        Constant.getInstance().setValue(true, "priFirstCallSelfie");
                    else
                        Constant.getInstance().setValue(true, "secFirstCallSelfie");

                    SanSalesApplication.printUsrLog("fh", "kjyu" + photoList.toString());
                    SanSalesApplication.printUsrLog("fh", "kjyu" + "priFirstCallSelfie");

                }
            else if (requestCode == 10) {
                if (data == null) {
                    return;
                }
                String name = "", id = "1";
                int type = 1, position = 2;
                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }
                if (data.hasExtra("type")) {
                    type = data.getIntExtra("type", 1);
                }
                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                }
                if (data.hasExtra("position")) {
                    position = data.getIntExtra("position", 2);
                }
                if (data.hasExtra("selectionListModel")) {
                    SelectionModel selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                }

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                if (type == 35) {
                    SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                    SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);
                }

                SanSalesApplication.printUsrLog(TAG, "kjyuJH" + name);
                SanSalesApplication.printUsrLog(TAG, "kjyuHB" + id);

            }

            else if (requestCode == 4) {
                // The close request is passed up so the whole chain of screens finishes together.
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false)) {
                    closePreviousActivity();
                }
            }
            // The UI is refreshed after every successful result, including ones that changed
            // nothing.
            updateUI();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Returns RESULT_OK with closeActivity so the calling screen can close itself too.
     */
    private void closePreviousActivity() {
        Intent intent = new Intent();
        intent.putExtra("closeActivity", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }



    /**
     * Gives the units for one product code, each carrying its conversion quantity in area. The
     * returned object is the shared field list, so a later call overwrites results a caller still
     * holds.
     */
    private ArrayList<SelectionModel> getUnitConversionList(String productCode) {
        if (unitConversionListResponse != null && !unitConversionListResponse.equals("")) {
            unitConversionList.clear();
            org.json.JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(unitConversionListResponse);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("Product_Code").equals(productCode)) {
                        SelectionModel rNumber = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 9);
                        rNumber.setArea(jsonObject.getString("ConQty"));
                        unitConversionList.add(rNumber);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getUnitConversionList: " + unitConversionList);
                return unitConversionList;
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }
}
