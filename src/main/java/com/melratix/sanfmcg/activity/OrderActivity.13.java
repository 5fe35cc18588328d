package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.CompetitorAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.listerner.OnComptrClickListener;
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

public class OrderActivity extends AppCompatActivity {
    private static final String TAG = "" + OrderActivity.class.getSimpleName();
    TextView tv_state;
    DBController dbController;
    ProductCategoryListAdapter productCategoryListAdapter;
    ProductListAdapter productListAdapter;
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();

    ArrayList<SelectionModel> randomNumberList = new ArrayList<>();

    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    CompetitorAdapter competitorAdapter;
    String unitConversionListResponse = "";
    Double actualPrice = 0.0;
    double unitQty = 1;


    /**
     * Quick-pick quantities offered by default.
     */
    private void addDefaultRandomNumbers() {
        randomNumberList.add(new SelectionModel("1", "1", 7));
        randomNumberList.add(new SelectionModel("2", "2", 7));
        randomNumberList.add(new SelectionModel("5", "5", 7));
    }


    /**
     * Looks up the conversion quantity for one product code and unit id in the cached
     * unit-conversion JSON. It returns 1 when the response is null or empty, when no entry
     * matches, or when parsing fails before a match is found.
     */
    private int getOrdQty(String product_code, String ord_qty) {

        int unitOrQty = 1;

        if (unitConversionListResponse != null && !unitConversionListResponse.equals("")) {

            // unitConversionList is emptied on every call. This runs even though the lookup reads
            // only the JSON string.
            unitConversionList.clear();
            try {
                JSONArray productArray = new JSONArray(unitConversionListResponse);
                for (int i = 0; i < productArray.length(); i++) {
                    JSONObject ob = productArray.getJSONObject(i);

                    // Both sides of the product code are trimmed, but only the requested unit id
                    // is trimmed. The first match with a non-empty ConQty wins and stops the scan.
                    if (ob.getString("Product_Code").trim().equals(product_code.trim()) && ob.getString("id").equals(ord_qty.trim())) {
                        if (!ob.isNull("ConQty") && !ob.getString("ConQty").equals("")) {
                            // getInt throws JSONException if ConQty is not numeric. The catch
                            // below then returns the default of 1.
                            unitOrQty = ob.getInt("ConQty");
                            break;
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "unitOrQty: " + unitOrQty);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return unitOrQty;
    }

    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();

    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ArrayList<SelectionModel> unitConversionList = new ArrayList<>();
    List<CategoryModel.ProductModel> editingOrderList;
    ArrayList<SelectionModel> supplierList = new ArrayList<>();
    CartScreenAdapter cartScreenAdapter;
    int screenType = 2;
    int stateCode = 0;
    public int cmptCurrentPosition = -1;
    List<RetailerAddressModel> retAddressModelList = new ArrayList<>();
    ArrayList<CategoryModel> channelList = new ArrayList<>();
    ArrayList<SelectionModel> stateList = new ArrayList<>();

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
        tv_state = null;
        stateCode = 0;
        stateList = null;
        channelList = null;
        retAddressModelList = null;
        super.onDestroy();
    }


    /**
     * Edits the discount value in the product's own discount type. For "%" the entry is a
     * percentage; otherwise it is a flat amount.
     */
    private void showEditDiscountDialog(
            CategoryModel.ProductModel model
    ) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tittle = dialog.findViewById(R.id.tittle);
        tittle.setText("Edit Discount");

        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText("" + model.getDiscountPercent());
        tv_new_order.setOnClickListener(v -> {
            double enteredDiscount = 0;
            if (!et_price.getText().toString().equals("")) {
                enteredDiscount = Double.parseDouble(et_price.getText().toString());
            }

            int qty = model.getQuantity();

            // The basis for validation is actual price times quantity times order conversion. For
            // example, price 50, qty 2 and conversion 5 give 500.
            double totalAmount = getActualPrice(model) * (qty * model.getOrdConv());
            if ((enteredDiscount >= 0)) {

                if (model.getDiscountType().equals("%")) {
                    // A zero percent keeps an amount of 0, so clearing the discount is accepted
                    // whenever the total is positive.
                    double discountAmount = enteredDiscount;
                    if (enteredDiscount > 0) {
                        // Example: 10% of 500 gives an amount of 50.
                        discountAmount = (enteredDiscount / 100) * totalAmount;
                    }

                    // The discount must be strictly below the line value, so a 100% discount is
                    // refused.
                    if (totalAmount > discountAmount) {
                        model.setDiscountPercent(enteredDiscount);
                        model.setDiscountAmt(discountAmount);

                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(model);
                        for (int i = 0; i < productList.size(); i++) {
                            if (model.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(model, productList, i)) {
                                    productList.set(i, model);
                                }
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (totalAmount > enteredDiscount) {
                        model.setDiscountAmt(enteredDiscount);
                        // For flat discounts the same figure goes into both fields, matching how
                        // calculateDiscount reads the percent field.
                        model.setDiscountPercent(enteredDiscount);

                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(model);

                        for (int i = 0; i < productList.size(); i++) {
                            if (model.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(model, productList, i)) {
                                    productList.set(i, model);
                                }
                            }
                        }
                        updateUI();
                    } else {
                        Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {

                if (model.getDiscountType().equals("%")) {
                    Toast.makeText(this, "Please enter valid Discount Percent", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please enter valid Discount Amount", Toast.LENGTH_SHORT).show();
                }
            }

        });
        dialog.show();
    }

    /**
     * Edits the flat discount amount and derives the matching percentage from it. Zero or negative
     * entries are refused, so this dialog cannot clear a discount.
     */
    private void showEditDiscountAmountDialog(
            CategoryModel.ProductModel model
    ) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tittle = dialog.findViewById(R.id.tittle);
        tittle.setText("Edit Discount Amount");

        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        et_price.setText("" + model.getDiscountAmt());
        tv_new_order.setOnClickListener(v -> {
            double enteredDiscount = 0;
            if (!et_price.getText().toString().equals("")) {
                enteredDiscount = Double.parseDouble(et_price.getText().toString());
            }

            int qty = model.getQuantity();

            double totalAmount = getActualPrice(model) * (qty * model.getOrdConv());

            if (enteredDiscount > 0) {
                if (totalAmount > enteredDiscount) {
                    double actualPrice = getActualPrice(model);

                    // Example: qty 5, conversion 2, price 10 gives a value of 100. A 25 discount
                    // yields 0.25, which is stored as 25.0 percent after rounding.
                    double actualDiscount = enteredDiscount / (model.getQuantity() * model.getOrdConv() * actualPrice);

                    double newDiscount = actualDiscount * 100;

                    model.setDiscountAmt(enteredDiscount);
                    model.setDiscountPercent(Constant.roundTwoDecimals(newDiscount));
                    dialog.dismiss();

                    productListAdapter.updateCurrentObject(model);
                    for (int i = 0; i < productList.size(); i++) {
                        if (model.getCode().equals(productList.get(i).getCode())) {
                            if (validateProductPrice(model, productList, i)) {
                                productList.set(i, model);
                            }
                        }
                    }
                    updateUI();
                } else {
                    Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Please enter valid discount Amount", Toast.LENGTH_SHORT).show();
            }

        });
        dialog.show();
    }

    /**
     * Recomputes the discount amount from the stored percent or flat value, but only while schemes
     * are visible. Otherwise the scheme data drives the line.
     */
    public void calculateDiscount(
            CategoryModel.ProductModel model
    ) {
        if (IscheckSchemeVisibility()) {


            double totalAmount = getActualPrice(model) * (model.getQuantity() * model.getOrdConv());

            // A zero quantity leaves the model untouched and skips the adapter and UI refresh.
            if (model.getQuantity() > 0) {
                if (model.getDiscountType().equals("%")) {
                    double discountAmount = 0;
                    // With a zero total, neither the amount nor the total is updated.
                    if (totalAmount > 0) {
                        double discountPercent = model.getDiscountPercent();
                        if (discountPercent > 0) {
                            discountAmount = discountPercent / 100 * totalAmount;
                        }

                        // When the discount reaches or exceeds the line value, it is reset to zero
                        // rather than capped, and the user is warned.
                        if (totalAmount > discountAmount) {

                            model.setTotalAmount(totalAmount);
                            model.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));

                        } else {
                            model.setDiscountPercent(0.0);
                            model.setDiscountAmt(0.0);
                            Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {

                    if (totalAmount > 0) {
                        // For non-percentage discounts the "percent" field holds the flat amount
                        double discountAmount = model.getDiscountPercent();
                        if (totalAmount > discountAmount) {
                            model.setTotalAmount(totalAmount);
                            model.setDiscountAmt(Constant.roundTwoDecimals(discountAmount));
                        } else {
                            model.setDiscountPercent(0.0);
                            model.setDiscountAmt(0.0);

                            Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                productListAdapter.updateCurrentObject(model);
                // cartScreenAdapter is refreshed as well as the product list, so it must be set
                // before this path runs.
                cartScreenAdapter.updateCurrentObject(model);


                updateUI();
            }

        } else {
            updateSchemeData(model);
            updateUI();
        }
    }

    /**
     * Opens the competitor entry dialog for one product. Any exception while building it is only
     * printed, and no dialog appears.
     */
    public void showCompetitorDet(CategoryModel.ProductModel productModel, int position) {
        try {
            List<CompetitorModel> models;
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.item_competitor_dialog);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TextView tv_product_name = dialog.findViewById(R.id.tv_product_name);
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            ImageView iv_add_details = dialog.findViewById(R.id.iv_add_details);
            ImageView iv_close = dialog.findViewById(R.id.iv_close);
            LinearLayout ll_parent = dialog.findViewById(R.id.ll_parent);
            RecyclerView rv_competitor = dialog.findViewById(R.id.rv_competitor);

            SanSalesApplication.printUsrLog("sizeee", "" + productModel.getCompetitorModel().size());
            // A product without competitor rows gets one blank row to fill in. Otherwise the
            // product's own list is edited in place, so added rows reach the model even if the
            // dialog is closed without submitting.
            if (productModel.getCompetitorModel().size() == 0) {
                models = new ArrayList<CompetitorModel>();
                models.add(new CompetitorModel());
            } else {
                models = productModel.getCompetitorModel();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            rv_competitor.setLayoutManager(linearLayoutManager);
            competitorAdapter = new CompetitorAdapter(getApplicationContext(), models, new OnComptrClickListener() {
                @Override
                public void onClik(CompetitorModel model, int position, int selectionTypeId) {
                    // The tapped row is remembered so the result from the selection screen can be
                    // applied to it.
                    cmptCurrentPosition = position;
                    // Selection type 20 opens the competitor-name picker with request code 2.
                    if (selectionTypeId == 20) {
                        Intent intent = new Intent(OrderActivity.this, SelectionActivity.class);
                        intent.putExtra("selectionList", competitorDetList);
                        intent.putExtra("title", "Select Competitor name");
                        startActivityForResult(intent, 2);
                    }
                }
            });
            rv_competitor.setAdapter(competitorAdapter);
            iv_add_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    models.add(new CompetitorModel());
                    competitorAdapter.notifyItemInserted(models.size() - 1);
                }
            });
            tv_product_name.setText(productModel.getName());
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SanSalesApplication.printUsrLog("data", "" + models.toString());
                    if (models.size() > 0) {
                        // Rows are checked in order, and the first row missing a name, a product
                        // name or a non-zero quantity stops the submit with a message.
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getCompetitor_name() == null || models.get(i).getCompetitor_name().trim().isEmpty()) {
                                Toast.makeText(OrderActivity.this, "Please select Competitor name", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (models.get(i).getCompetitor_product_name() == null || models.get(i).getCompetitor_product_name().trim().isEmpty()) {
                                Toast.makeText(OrderActivity.this, "Please enter Competitor product name", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (models.get(i).getQty() == 0) {
                                Toast.makeText(OrderActivity.this, "Please enter Qty", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The list is only assigned back to the product once every row passes.
                        productModel.setCompetitorModel(models);
                        dialog.cancel();

                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.show();
            // After this, only the close icon or a successful submit dismisses the dialog; an
            // outside tap does not.
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showEditPriceDialog(
            CategoryModel.ProductModel productModel,
            Integer position) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        EditText et_price = dialog.findViewById(R.id.et_price);
        TextView tv_new_order = dialog.findViewById(R.id.tv_new_order);
        // Entry is capped at six characters, decimal point included.
        et_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        unitQty = productModel.getOrdConv();
        // The bounded-price path applies only when setup flag uni_edtprc_nd is 1 and screenType is
        // 2. Every other combination takes the unbounded branch below.
        if (Constant.getInstance().getSetup("uni_edtprc_nd", 0, dbController) == 1 && screenType == 2) {
            double minPrice = 0.0;

            Double maximumprice = 0.0;
            final Double finalMaximumprice = Double.valueOf(productModel.getMrpPrice());

            et_price.setText("" + (getActualPrice(productModel)));
            actualPrice = productModel.getActualPrice();

            // Minimum price is either a percentage below the actual price or a fixed value
            if (productModel.getMin_price_type().equals("P")) {
                Double per = Double.valueOf(productModel.getMin_price());
                Double amt = per / 100;
                minPrice = amt * Double.valueOf(actualPrice);
                minPrice = actualPrice - minPrice;
            } else {
                minPrice = Double.parseDouble(productModel.getMin_price());
            }

            final double finalminPrice = minPrice;
            tv_new_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double price1 = 0.0;
                    if (!et_price.getText().toString().equals("")) {
                        price1 = Double.parseDouble(et_price.getText().toString());
                    }
                    final double price = price1;
                    // Both bounds are inclusive: the price must lie between the computed floor and
                    // the product's MRP. An empty field counts as 0 and is rejected whenever the
                    // floor is above 0.
                    if (price >= finalminPrice && price <= finalMaximumprice) {
                        int currentQty = productModel.getQuantity();
                        productModel.setQuantity(currentQty);


                        // Quantity is in order units, so it is scaled by the order conversion.
                        // Example: qty 3, conversion 12, price 10 gives 360.
                        double totalAmount = (currentQty * productModel.getOrdConv()) * price;

                        // The stored percent is turned into an amount against the new total.
                        // Example: 5% of 360 is 18, so the stored total is 342.
                        double discountAmount = productModel.getDiscountPercent();
                        if (discountAmount > 0) {
                            discountAmount = (discountAmount / 100) * totalAmount;
                        }

                        productModel.setTotalAmount(Constant.roundTwoDecimals(totalAmount - discountAmount));

                        productModel.setDiscountAmt(discountAmount);
                        // The rate is flagged as edited only when the entered price differs from
                        // the product's actual price. Re-entering the same price clears the flag.
                        if (getActualPrice(productModel) != price) {
                            productModel.setRatedEdited(1);
                        } else {
                            productModel.setRatedEdited(0);
                        }
                        productModel.setPrice(price);
                        dialog.dismiss();

                        productListAdapter.updateCurrentObject(productModel);
                        // Every list entry with the same code is replaced by this model, but only
                        // where validateProductPrice accepts that position.
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }
                        }
                        updateUI();
                    } else Toast.makeText(OrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            et_price.setText("" + (getActualPrice(productModel)));

            tv_new_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double price = 0;

                    if (!et_price.getText().toString().equals("")) {
                        price = Double.parseDouble(et_price.getText().toString());
                    }
                    // This path has no floor or MRP ceiling; any non-negative price is accepted.
                    // An empty field means 0.
                    if (price >= 0) {
                        int currentQty = productModel.getQuantity();
                        productModel.setQuantity(currentQty);


                        currentQty *= productModel.getOrdConv();

                        if (getActualPrice(productModel) != price) {
                            productModel.setRatedEdited(1);
                        } else {
                            productModel.setRatedEdited(0);
                        }
                        productModel.setPrice(price);

                        dialog.dismiss();
                        // The discount is recalculated from the new price instead of inline.
                        // calculateDiscount also refreshes both adapters and the UI.
                        calculateDiscount(productModel);
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i = 0; i < productList.size(); i++) {
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }
                        }
                        updateUI();
                    } else Toast.makeText(OrderActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();
                }
            });
        }
        dialog.show();
    }


}
