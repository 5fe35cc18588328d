package com.melratix.sanfmcg.activity.vansales;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CategoryModel.ProductModel;
import com.melratix.sanfmcg.model.CategoryModel.Scheme;
import com.melratix.sanfmcg.model.OldStockModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VanSalesOrderActivity extends AppCompatActivity {

    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<ProductModel> productList = new ArrayList<>();
    CartScreenAdapter cartScreenAdapter;
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductListAdapter productListAdapter;
    String currentRsfCode = "";
    DBController dbController;
    int vanSalesOrder;
    int schemeVisibility = 0;
    int schemeBased = 0;
    ArrayList<OldStockModel> stockModelArrayList = new ArrayList<>();
    double unitQty = 1.0;

    private void showEditDiscountDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new = dialog.findViewById(R.id.tittle);
        tv_new.setText("Edit Discount");
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText(String.valueOf(productModel.getDiscountPercent()));

        tv_new_order.setOnClickListener(v -> {
            double discount, amount;
            if (!et_price.getText().toString().equals("")) {
                // Non-numeric text makes parseDouble throw NumberFormatException, which this
                // handler does not catch.
                discount = Double.parseDouble(et_price.getText().toString());
            } else {
                discount = 0;

            }
            double price = getActualPrice(productModel);
            int qty = productModel.getQuantity();
            int convFactor = productModel.getOrdConv();
            // Line value is unit price times base units. For example, price 50, quantity 4 and
            // conversion 10 give 2000.
            amount = price * (qty * convFactor);
            // Empty input is taken as 0, which passes this check and clears the discount.
            if (discount >= 0) {

                if (productModel.getDiscountType().equals("%")) {

                    // A positive percentage is turned into an amount of the line value
                    double discountAmt = discount;
                    if (discount > 0) {
                        discountAmt = discount / 100;
                        discountAmt = discountAmt * amount;
                    }
                    // A discount must stay strictly below the line value. For example, 10% of 2000
                    // is 200 and is accepted. With quantity 0 the value is 0, so every discount is
                    // rejected.
                    if (amount > discountAmt) {
                        productModel.setDiscountPercent(discount);
                        productModel.setDiscountAmt(discountAmt);
                        dialog.dismiss();
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if(validateProductPrice(productModel, productList, i))
                                    productList.set(i, productModel);
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(VanSalesOrderActivity.this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // For an amount discount, the entered number is stored as both the amount and
                    // the percent field.
                    if (amount > discount) {
                        productModel.setDiscountAmt(discount);
                        productModel.setDiscountPercent(discount);
                        dialog.dismiss();
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if(validateProductPrice(productModel, productList, i))
                                    productList.set(i, productModel);
                            }
                        }
                        updateUI();
                    } else
                        Toast.makeText(VanSalesOrderActivity.this,
                                "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (productModel.getDiscountType().equals("%")) {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid Discount Percent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid Discount Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    private void showEditPriceDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        // unitQty is updated as a side effect of opening the dialog, even if the price is never
        // saved.
        unitQty = (double) productModel.getOrdConv();
        et_price.setText(String.valueOf(getActualPrice(productModel)));
        tv_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double price;
                if (!et_price.getText().toString().equals("")) {
                    price = Double.parseDouble(et_price.getText().toString());
                } else {
                    price = 0;
                }
                if (price >= 0) {
                    Integer qty = productModel.getQuantity();
                    productModel.setQuantity(qty);
                    int convFactor = productModel.getOrdConv();
                    // A price differing from the current one marks the line as rate-edited.
                    // Re-entering the same price clears the mark.
                    if (getActualPrice(productModel) != price) {
                        productModel.setRatedEdited(1);
                    } else {
                        productModel.setRatedEdited(0);
                    }
                    productModel.setPrice(price);
                    dialog.dismiss();
                    productListAdapter.updateCurrentObject(productModel);
                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            if(validateProductPrice(productModel, productList, i))
                                productList.set(i, productModel);
                        }
                    }
                    updateUI();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog.show();
    }

    private void showEditFreeDialog(final ProductModel productModel) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        Integer freeQty = productModel.getFreeCount();
        final EditText edtQty = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        TextView tittle = dialog.findViewById(R.id.tittle);
        edtQty.setText(String.valueOf(freeQty));
        tittle.setText("Edit Free Qty");

        tv_new_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double disc = 0;
                if (!edtQty.getText().toString().equals("")) {
                    disc = Double.parseDouble(edtQty.getText().toString());
                    // Decimal input is truncated to a whole free quantity. Unlike the other
                    // dialogs, this one does not call updateUI.
                    productModel.setFreeCount((int) disc);
                    productListAdapter.updateCurrentObject(productModel);
                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            if(validateProductPrice(productModel, productList, i))
                                productList.set(i, productModel);
                        }
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(VanSalesOrderActivity.this, "Please enter Free Quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getCategoryList();
            return null;
        }
    }

    private void updateSchemeData(ProductModel productModel) {
        List<Scheme> scheme = productModel.getSchemeList();
        // Entered quantity is in base units; a conversion factor of 0 is treated as 1 so the slab
        // check still sees the ordered count. The amount on the next line uses the raw factor, so
        // a zero factor gives an amount of 0.
        int enterQty = productModel.getQuantity() * (productModel.getOrdConv() != 0 ? productModel.getOrdConv() : 1);
        double amount = productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel);
        // With schemes visible but not scheme-based, discount comes from calculateDiscount and
        // none of the slab logic below runs.
        if (schemeVisibility == 1 && this.schemeBased == 0) {
            calculateDiscount(productModel);
        } else {
            Scheme spinnerData = null;
            int curSch = 0;
            if (schemeBased == 1) {
                // Value schemes take the last one reached; others take the highest quantity slab reached
                for (Scheme tempScheme : scheme) {
                    if (tempScheme.getScheme() != 0) {
                        int tempInt = tempScheme.getScheme();
                        switch (tempScheme.getSchemeType()) {
                            case "V":
                                // Value slabs are not ranked, so the last qualifying entry in list
                                // order wins, not the largest.
                                if (tempScheme.getScheme() <= amount) {
                                    spinnerData = tempScheme;
                                }
                                break;

                            default:
                                // A later scheme with an equal slab replaces an earlier one,
                                // because the test is curSch <= tempInt. For example, slabs 10 and
                                // 20 with enterQty 25 select the 20 slab.
                                if (curSch <= tempInt && (tempInt <= enterQty)) {
                                    spinnerData = tempScheme;
                                    curSch = tempInt;
                                }
                        }
                    }
                }
            }

            String discountType = "%";
            String selectedSchemePackInv = "";
            int selectedFqty = 0;

            if (spinnerData != null) {
                curSch = spinnerData.getScheme();
                // An empty discount type on the scheme keeps the default "%".
                if (!spinnerData.getDiscountType().equals("")) {
                    discountType = spinnerData.getDiscountType();
                }
                // The free product falls back to the scheme's own product code when no offer
                // product is set.
                if (spinnerData.getOffProd() != null && !spinnerData.getOffProd().equals("")) {
                    productModel.setFreeP_Code(spinnerData.getOffProd());
                } else {
                    productModel.setFreeP_Code(spinnerData.getPCode());
                }
                selectedSchemePackInv = spinnerData.getPkg();
                selectedFqty = spinnerData.getFq();
            }
            double ra = getActualPrice(productModel);
            if (schemeBased == 1) {

                if (ra > 0 && spinnerData != null) {
                    if (spinnerData.getSchemeType().equals("V")) {
                        // Value schemes grant free quantity per whole multiple of the slab. For
                        // example, amount 1050.75 becomes 1050; with slab 500 that is 2 multiples,
                        // and with Fq 3 the free quantity is 6.
                        int intValue = (int) amount;
                        int freeOrdCon = (int) (intValue / spinnerData.getScheme());
                        selectedFqty = (int) (freeOrdCon * selectedFqty);
                    } else {
                        double freeOrdCon = (double) enterQty / spinnerData.getScheme();
                        int freeQty = 0;
                        // With pack "Y" only whole slabs earn free goods. For example, enterQty
                        // 25, slab 10 and Fq 2 give 2 * 2 = 4. Otherwise the fraction counts
                        // before truncation: 2.5 * 2 = 5.
                        if (selectedSchemePackInv.equals("Y")) {
                            int q = (int) freeOrdCon;
                            freeQty = q * selectedFqty;
                        } else {
                            freeQty = (int) (freeOrdCon * selectedFqty);
                        }
                        selectedFqty = freeQty;
                    }
                }
            } else {
                // When not scheme-based, the free count already on the product is kept unchanged.
                selectedFqty = productModel.getFreeCount();
            }
            productModel.setSelectedScheme(curSch);
            // The selected offer product is always the product's own unit, whatever the scheme's
            // offer product code.
            productModel.setSelectedOffProCode(productModel.getUnitCode());
            productModel.setSelectedOffProName(productModel.getProductUnitName());
            productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
            productModel.setFreeCount(selectedFqty);

            double qty = 0, discountagainstsch = 0, disc = 0, value = 0;
            try {
                // Gross line value is base quantity times unit price. The name qty holds a value,
                // not a count.
                qty = enterQty * getActualPrice(productModel);
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }


            if (schemeBased == 1) {

                if (spinnerData != null) {

                    disc = spinnerData.getDisc();
                    switch (discountType) {
                        case "%": {
                            discountagainstsch = 0;
                            double unitPrice = ra;
                            if (unitPrice != 0) {
                                value = unitPrice * enterQty;
                                // A percentage scheme discount applies to the whole line. For
                                // example, price 50, enterQty 40 and disc 5 give 2000 * 0.05 =
                                // 100.
                                discountagainstsch = value * (disc / 100);
                            }

                        }
                        break;
                        case "Rs": {
                            double unitPrice = ra;
                            double selectedSchemeAmt = spinnerData.getDisc();
                            if (unitPrice != 0) {
                                if (!selectedSchemePackInv.equals("Y")) {
                                    if (spinnerData.getSchemeType().equals("V")) {
                                        // The amount is truncated to an integer before dividing by
                                        // the slab, so this is whole-number division. For example,
                                        // 1050 / 500 = 2, and with Rs 20 per slab the discount is
                                        // 40.
                                        discountagainstsch = (int) amount / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * discountagainstsch;
                                    } else {
                                        // Quantity slabs without pack "Y" give a prorated
                                        // discount. For example, 25 / 10 = 2.5, and with Rs 20 per
                                        // slab the discount is 50.
                                        discountagainstsch = (double) enterQty / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * discountagainstsch;
                                    }
                                } else {
                                    if (spinnerData.getSchemeType().equals("V")) {
                                        double intValue = (int) amount;
                                        double freeOrdCon = (int) (intValue / spinnerData.getScheme());
                                        discountagainstsch = freeOrdCon * selectedSchemeAmt;
                                    } else {
                                        // Both operands are integers here, so only whole slabs
                                        // count. For example, 25 / 10 = 2, and with Rs 20 per slab
                                        // the discount is 40.
                                        double freeOrdCon = enterQty / spinnerData.getScheme();
                                        discountagainstsch = selectedSchemeAmt * freeOrdCon;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            } else {
                disc = productModel.getDiscountPercent();
                if (disc > 0) {
                    value = disc / 100;
                    discountagainstsch = value * qty;
                } else {
                    discountagainstsch = 0;
                }

            }
            // No positive discount means a stored amount of 0, while the percent field still
            // receives disc.
            if (discountType.equals("") || discountagainstsch <= 0) {
                productModel.setDiscountPercent(disc);
                productModel.setDiscountAmt(0);
                discountagainstsch = 0;
            } else {
                if (discountType.equals("Rs")) {
                    // A rupee discount is also shown as a percent of the line amount. For example,
                    // 150 off 3000 gives 5.0. If the amount is 0, this division is not finite.
                    productModel.setDiscountPercent(Constant.roundTwoDecimals((discountagainstsch / amount) * 100));
                } else {
                    productModel.setDiscountPercent(disc);
                }
                productModel.setDiscountAmt(Constant.roundTwoDecimals(discountagainstsch));
            }

            double tx = 0;

            try {
                tx = productModel.getTaxPercent();
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }

            productModel.setTaxPercent(tx);


            // Tax is charged on the value after discount. For example, 2000 - 100 = 1900, and at
            // 12% the tax is 228, giving a total of 2128.
            double valBefTx = qty - discountagainstsch;
            double val = (tx / 100) * valBefTx;
            // A negative taxable value, when the discount exceeds the value, yields zero tax
            // rather than a credit.
            if (val <= 0) {
                val = 0;
            }
            productModel.setTaxAmt(val);

            double taxAmt = valBefTx + val;
            taxAmt = Constant.roundTwoDecimals(taxAmt);
            // The total is rounded to two decimals first and then floored at 0.
            taxAmt = taxAmt <= 0 ? 0 : taxAmt;
            productModel.setTotalAmount(taxAmt);
            // Both adapters are updated in separate try blocks, so a failure in one, for example
            // an adapter not yet created, does not stop the other.
            try {
                productListAdapter.updateCurrentObject(productModel);
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if(validateProductPrice(productModel, productList, i))
                            productList.set(i, productModel);
                    }
                }
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                cartScreenAdapter.updateCurrentObject(productModel);
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if(validateProductPrice(productModel, productList, i))
                            productList.set(i, productModel);
                    }
                }
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only for van sales orders whose van sales price matches the list entry at pos.
     * In every other case the caller leaves productList unchanged.
     */
    private Boolean validateProductPrice(ProductModel productModel, ArrayList<ProductModel> modelList, Integer pos) {
        if (vanSalesOrder == 1) {
            if (productModel.getVansalesPrice() == modelList.get(pos).getVansalesPrice()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * For van sales, ores 1 allows editing only when the category code equals rate_cd. Otherwise,
     * an edit-enabled flag with a new base price equal to the minimum allows it. Failing both, it
     * is allowed only if the base price equals the minimum. Non-van orders always return false.
     */
    private Boolean validateEditOrderPrice(double basePrice, double minPrice, Integer enbleEditPrice, Double newBasePrice,
                                           Integer ores, String categoryCode, String rate_cd) {
        if (vanSalesOrder == 1) {
            if (ores == 1) {
                if (categoryCode.equals(rate_cd)) {
                    return true;
                } else {
                    return false;
                }
            } else if (enbleEditPrice == 1 && newBasePrice == minPrice) {
                return true;
            } else {
                if (basePrice != minPrice) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * The price is the rate stored on the product. The retail rate list is fetched, but its result
     * does not affect the value returned.
     */
    public double getActualPrice(ProductModel productModel) {
        double rate = 0;
        productModel.getNewRetRateList();
        rate = productModel.getPrice();
        return rate;
    }

    private void getCurrentStock() {
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("axn", "get/DYBInv");
        queryParam.put("rptSF", currentRsfCode);
        queryParam.put("Mod", 5);
        queryParam.put("Op_Flag", 1);
        queryParam.put("sfCode", Constant.RSF_CODE);
        queryParam.put("rSF", Constant.RSF_CODE);
        queryParam.put("State_Code", Constant.STATE_CODE);
        queryParam.put("divisionCode", Constant.DIVISION_CODE);
        queryParam.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
        SanSalesApplication.printUsrLog("OrderActivity", "queryParem" + queryParam);
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add("name asc");
        jsonObject.addProperty("orderBy", jsonArray.toString());
        jsonObject.addProperty("desig", "mgr");

        Call<ArrayList<OldStockModel>> callto = ApiClient.getClient().create(ApiInterface.class).getOldStockResponse(Constant.toRequestBody(jsonObject), queryParam);
        callto.enqueue(new Callback<ArrayList<OldStockModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OldStockModel>> call, Response<ArrayList<OldStockModel>> response) {
                ArrayList<OldStockModel> modelArrayList = response.body();
                // Old stock is cleared before the body is checked, so an empty or failed response
                // leaves no stock data.
                stockModelArrayList.clear();
                if (modelArrayList != null && modelArrayList.size() > 0) {
                    stockModelArrayList.addAll(modelArrayList);
                    // Categories load only after stock has arrived, so product rows can be matched
                    // against stock.
                    GetCategoryAsyntask task = new GetCategoryAsyntask();
                    task.execute();
                    // Margin rates are fetched only when the Prod_Card setup flag is 1.
                    if (Constant.getInstance().getSetup("Prod_Card", 0, dbController) == 1)
                        getMarginRate();
                } else {

                    Toast.makeText(VanSalesOrderActivity.this, "No data from server, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OldStockModel>> call, Throwable t) {
                // The failed call is cancelled, and the user must retry manually.
                call.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(VanSalesOrderActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void highlightPosition(int pos) {
        // Clears every row so that only the category at pos stays selected. pos must be within
        // categoryModelList.
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }
        categoryModelList.get(pos).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(pos);
    }
}
