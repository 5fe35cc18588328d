package com.melratix.sanfmcg.activity.vansales;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.AddAddressCategoryAdapter;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.CompetitorAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.listerner.OnComptrClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CompetitorModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class samplesActivity extends AppCompatActivity {
    private static final String TAG = samplesActivity.class.getSimpleName();
    LinearLayout ll_cart_screen, ns_root;
    ProductCategoryListAdapter productCategoryListAdapter;
    CompetitorAdapter competitorAdapter;
    CartScreenAdapter cartScreenAdapter;
    SampleProductListAdapter sampleproductListAdapter;
    EditText et_search_product;
    TextView tv_cart_submit_name, tv_dist_name, tv_crnt_date;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel.ProductModel> productList = new ArrayList<>();
    String distributorName, stockistid = "";
    DBController dbController;
    ArrayList<SelectionModel> competitorDetList = new ArrayList<>();
    int screenType = 2;
    int editOrder = 0;
    public int cmptCurrentPosition = -1;
    int schemeBased = 0, superStockistVisible = 0;
    String superStockistCode = "";
    int distBase = 0;
    String distributorLabel = "";
    String currentDate = "";
    int isCartScreen = 0;
    ArrayList<CategoryModel> channelList = new ArrayList<>();
    double unitQty = 1.0;
    Location clocation;

    private void showEditDiscountDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = (EditText) dialog.findViewById(R.id.et_price);
        TextView tv_tittle = (TextView) dialog.findViewById(R.id.tittle);
        tv_tittle.setText("Edit Discount");
        final TextView applyButton = (TextView) dialog.findViewById(R.id.tv_new_order);
        et_price.setText(String.valueOf(productModel.getDiscountPercent()));

        applyButton.setOnClickListener(v -> {
            double newPrice = 0;
            if (!et_price.getText().toString().equals(""))
                newPrice = Double.parseDouble(et_price.getText().toString());

            // An empty field parses as 0, which is accepted and clears the discount. A value of
            // exactly 0 is stored as the discount amount itself, and that amount is 0.
            if (newPrice >= 0) {
                int qty = productModel.getQuantity();
                // The gross uses quantity × order conversion. For example, 2 × 12 × 5.0 = 120, and
                // a 10% discount gives 12, so the total is 108.
                double total = productModel.getPrice() * (qty * productModel.getOrdConv());
                double disc_amt = newPrice;

                if (newPrice > 0)
                    disc_amt = newPrice / 100 * total;


                productModel.setDiscountPercent(newPrice);
                productModel.setDiscountAmt(disc_amt);
                productModel.setTotalAmount(Constant.roundTwoDecimals(total - disc_amt));
                // The discount is flagged as edited only when it differs from the product's
                // original discount percent.
                productModel.setEditedDiscount(productModel.getOrgDiscPercentage() != newPrice);

                dialog.dismiss();

                sampleproductListAdapter.updateCurrentObject(productModel);

                // Each productList entry with a matching code is replaced, so the list stays in
                // step with the adapter's copy.
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        productList.set(i, productModel);
                    }
                }
                updateUI();
            } else
                Toast.makeText(samplesActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();


        });
        dialog.show();
    }

    public void showCompetitorDet(CategoryModel.ProductModel productModel, int position) {

        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.item_competitor_dialog);
        TextView tv_product_name = (TextView) dialog.findViewById(R.id.tv_product_name);
        Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
        ImageView iv_add_details = (ImageView) dialog.findViewById(R.id.iv_add_details);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        LinearLayout ll_parent = (LinearLayout) dialog.findViewById(R.id.ll_parent);

        RecyclerView rv_competitor_list = (RecyclerView) dialog.findViewById(R.id.rv_competitor);
        List<CompetitorModel> cmpt;
        SanSalesApplication.printUsrLog("sizeee", "" + productModel.getCompetitorModel().size());
        // An empty competitor list shows one blank row so that the dialog is never empty. The
        // product's own list is reused when it already has entries, so rows added here change it
        // before submit.
        if (productModel.getCompetitorModel().size() == 0) {
            cmpt = new ArrayList<>();
            cmpt.add(new CompetitorModel());
        } else {
            cmpt = productModel.getCompetitorModel();
        }
        rv_competitor_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        competitorAdapter = new CompetitorAdapter(getApplicationContext(), cmpt, new OnComptrClickListener() {
            @Override
            public void onClik(CompetitorModel param, int pos, int type) {
                cmptCurrentPosition = pos;

                // Type 20 opens the selection screen with request code 2. cmptCurrentPosition
                // records which row is to receive the result.
                if (type == 20) {
                    Intent intent = new Intent(samplesActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", competitorDetList);
                    startActivityForResult(intent, 2);
                }
            }
        });

        rv_competitor_list.setAdapter(competitorAdapter);
        iv_add_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cmpt.add(new CompetitorModel());
                competitorAdapter.notifyItemInserted(cmpt.size() - 1);// Notify recycler view new item has been added
            }
        });
        tv_product_name.setText(productModel.getName());
        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SanSalesApplication.printUsrLog("data", "" + cmpt.toString());
                productModel.setCompetitorModel(cmpt);
                dialog.cancel();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }


    private void showEditPriceDialog(CategoryModel.ProductModel productModel) {
        Dialog dialog = new Dialog(samplesActivity.this);
        dialog.setContentView(R.layout.dialog_edit_price);
        final EditText et_price = (EditText) dialog.findViewById(R.id.et_price);
        final TextView applyButton = (TextView) dialog.findViewById(R.id.tv_new_order);

        // unitQty is set from this product's conversion before the dialog is shown.
        unitQty = productModel.getOrdConv();
        et_price.setText(String.valueOf(getActualPrice(productModel)));
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double newPrice = 0;
                if (!et_price.getText().toString().equals(""))
                    newPrice = Double.parseDouble(et_price.getText().toString());

                if (newPrice >= 0) {

                    Integer qty = productModel.getQuantity();
                    int quantity = qty;
                    productModel.setQuantity(qty);
                    int conv = productModel.getOrdConv();
                    // The new total is quantity × conversion × the entered price, and any existing
                    // discount percent is applied again to it. For example, 2 × 12 × 4.0 = 96, and
                    // 10% off gives 86.40.
                    double total = quantity * conv * newPrice;
                    double existDiscount = productModel.getDiscountPercent();

                    if (existDiscount > 0) {
                        existDiscount = existDiscount / 100 * total;
                    }

                    double finalTotal = total - existDiscount;
                    productModel.setTotalAmount(Constant.roundTwoDecimals(finalTotal));
                    productModel.setDiscountAmt(existDiscount);

                    // Because this comparison runs before setPrice, on edited-order screens it
                    // compares the entered value with the previous stored price.
                    if (getActualPrice(productModel) != newPrice) {
                        productModel.setRatedEdited(1);
                    } else {
                        productModel.setRatedEdited(0);
                    }
                    productModel.setPrice(newPrice);
                    dialog.dismiss();

                    sampleproductListAdapter.updateCurrentObject(productModel);

                    for (int i = 0; i < productList.size(); i++) {
                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                            productList.set(i, productModel);
                        }
                    }
                    updateUI();
                } else
                    Toast.makeText(samplesActivity.this, "Please enter valid price", Toast.LENGTH_SHORT).show();


            }
        });
        dialog.show();
    }

    private void updateSchemeData(CategoryModel.ProductModel productModel) {
        List<CategoryModel.Scheme> schemeList = productModel.getSchemeList();
        int conv = productModel.getOrdConv() != 0 ? productModel.getOrdConv() : 1;
        int selectedScheme = 0;
        CategoryModel.Scheme schemeModel = null;
        int qty = productModel.getQuantity();
        // Scheme slabs are matched against the ordered quantity in base units, so the entered
        // quantity is multiplied by the order conversion (zero treated as 1). For example, 3
        // entered at a conversion of 12 is tested as 36.
        qty = qty * conv;

        // pick the highest scheme slab that the ordered quantity reaches
        if (schemeBased == 1) {
            for (CategoryModel.Scheme scheme : schemeList) {
                if (scheme.getScheme() != 0) {
                    int schemePos = scheme.getScheme();

                    // A slab is taken only when the quantity reaches it, and the "<=" on
                    // selectedScheme means a later slab of equal size replaces an earlier one. For
                    // example, with slabs 10, 24 and 50 and a quantity of 36, slab 24 is chosen.
                    if (selectedScheme <= schemePos && schemePos <= qty) {
                        selectedScheme = schemePos;
                        schemeModel = scheme;
                    }
                }
            }
        }

        double price = getActualPrice(productModel);

        String discountType = "%";
        String pkg = "";
        int selectedFreeQty = 0;
        if (schemeModel != null) {
            selectedScheme = schemeModel.getScheme();
            discountType = schemeModel.getDiscountType().equals("") ? "%" : schemeModel.getDiscountType();
            pkg = schemeModel.getPkg();
            selectedFreeQty = schemeModel.getFq();
            if (schemeModel.getOffProd() != null && !schemeModel.getOffProd().equals("")) {
                productModel.setFreeP_Code(schemeModel.getOffProd());
            } else {
                productModel.setFreeP_Code(schemeModel.getPCode());
            }
        }

        if (schemeBased == 1) {
            if (price > 0) {
                double freeQty;
                if (!pkg.equals("Y")) {
                    // Without the "Y" package flag the free quantity scales by fractions. With 36
                    // units, a slab of 24 and 2 free, 36/24 = 1.5, and 1.5 × 2 = 3 free.
                    freeQty = (((double) qty) / ((double) selectedScheme));
                } else
                    freeQty = (int) (((double) qty) / ((double) selectedScheme));

                freeQty = freeQty * (double) selectedFreeQty;
                // The free count is truncated to an int, so fractional free units are dropped. For
                // example, 1.5 × 3 = 4.5 gives 4.
                selectedFreeQty = (int) freeQty;
            }
        } else {
            // When pricing is not scheme based, the free count already on the product is kept as
            // it is.
            selectedFreeQty = productModel.getFreeCount();
        }

        productModel.setSelectedScheme(selectedScheme);
        productModel.setSelectedOffProCode(productModel.getUnitCode());
        productModel.setSelectedOffProName(productModel.getProductUnitName());
        productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));
        productModel.setFreeCount(selectedFreeQty);
        double totalGross;
        try {
            // The gross uses the base-unit quantity, not the entered quantity, so it already
            // includes the conversion.
            double finalPrice = getActualPrice(productModel) * qty;
            totalGross = finalPrice;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            totalGross = 0;
        }

        double disAmt = 0, disc = 0;
        if (schemeBased == 1) {

            if (schemeModel != null) {
                double rate = price;
                disc = schemeModel.getDisc();
                switch (discountType) {
                    case "%":
                        // A "%" scheme discount applies to rate × base quantity. For example, a
                        // rate of 10, a quantity of 36 and 5% give 18.
                        disAmt = rate * qty * (disc / 100);
                        break;
                    case "Rs":
                        if (rate != 0) {
                            if (!pkg.equals("Y"))
                                disAmt = ((double) qty / (double) schemeModel.getScheme()) * disc;
                            else
                                disAmt = ((int) qty / (int) schemeModel.getScheme()) * disc;
                        }
                }
            }

        } else {
            disc = productModel.getDiscountPercent();
            if (disc > 0) {
                disAmt = disc / 100 * totalGross;
            }
        }

        // When no positive discount comes out, the percent is still stored but the amount and
        // disAmt are forced to 0, so tax and the total are worked from the full gross.
        if (discountType != null && !discountType.equals("") && disAmt > 0) {
            productModel.setDiscountPercent(disc);
            productModel.setDiscountAmt(Constant.roundTwoDecimals(disAmt));
        } else {
            productModel.setDiscountPercent(disc);
            productModel.setDiscountAmt(0);
            disAmt = 0;
        }

        double tPerc = 0;
        double tAmt = 0;
        try {
            tPerc = productModel.getTaxPercent();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productModel.setTaxPercent(tPerc);

        // Tax is charged on the discounted gross, and a negative tax or total is clamped to 0.
        double tempValue = totalGross - disAmt;
        tAmt = tempValue * (tPerc / 100);
        tAmt = tAmt > 0 ? tAmt : 0;
        productModel.setTaxAmt(tAmt);
        double finalAmt = Constant.roundTwoDecimals(tempValue + tAmt);

        finalAmt = finalAmt > 0 ? finalAmt : 0;
        productModel.setTotalAmount(finalAmt);

        // Each adapter update sits in its own try block so that an adapter which was never created
        // does not stop the other one from refreshing. The productList entries with the same code
        // are replaced both times.
        try {
            sampleproductListAdapter.updateCurrentObject(productModel);
            SanSalesApplication.printUsrLog("cfvnbv", "fghasad" + productList.size());
            for (int i = 0; i < productList.size(); i++) {
                if (productModel.getCode().equals(productList.get(i).getCode())) {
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
                    productList.set(i, productModel);
                }
            }
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double tempPrice = 0.0d;
        // An edited order, or screen type 3, uses the price stored on the product and skips the
        // per-stockist rate lookup.
        if (editOrder==1 || (screenType==3)) {
            tempPrice = productModel.getPrice();
        } else {
            double rate = 0.0d;
            HashMap<String, Double> rateHashMap = productModel.getDistList();
            HashMap<String, Double> newrateHashMap = productModel.getNewDistList();
            HashMap<String, Double> retSaleRate = productModel.getRetRateList();
            try {
                // For screen type 2, the retail sale rates are tried first and then the new
                // distributor rates. The stockist rate always overwrites the super-stockist rate.
                // If only the super-stockist key is present, the stockist lookup throws, the catch
                // block handles it, and the rate falls back to the product price.
                if (screenType == 2 && (retSaleRate.get(superStockistCode) != null || retSaleRate.get(stockistid) != null)) {
                    rate = (superStockistCode == null || superStockistCode.equals("")) ? 0.0d : retSaleRate.get(superStockistCode).doubleValue();
                    rate = retSaleRate.get(stockistid).doubleValue();
                } else if (screenType == 2 && (newrateHashMap.get(superStockistCode) != null || newrateHashMap.get(stockistid) != null)) {
                    rate = (superStockistCode == null || superStockistCode.equals("")) ? 0.0d : newrateHashMap.get(superStockistCode).doubleValue();
                    rate = newrateHashMap.get(stockistid).doubleValue();
                } else if (screenType == 1 && rateHashMap.get(stockistid) != null) {
                    rate = rateHashMap.get(stockistid).doubleValue();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A rate of zero, whether none was found or the lookup failed, falls back to the
            // product's own price.
            if (rate == 0.0d) {
                rate = (double) productModel.getPrice();
            }
            tempPrice = rate;
        }
        return tempPrice;
    }

    private boolean isValidDistributorRate() {

        boolean isDistributor = true;

        // Validation is skipped for screen type 3. On other screens it fails when the required
        // distributor or super-stockist code is empty under the active rate setup and visibility
        // flags. The user is then shown a prompt using distributorLabel.
        if (screenType != 3
                && (!Constant.getInstance().isRateByDistBasedSetup(screenType, dbController)
                || (distBase != 0 || superStockistCode.equals(""))
                && (distBase != 2 || stockistid.equals("") || editOrder != 0))
                && (superStockistVisible == 1 && superStockistCode.equals("")
                || superStockistVisible == 0 && stockistid.equals("") && editOrder == 0)
                && (screenType != 1 || !stockistid.equals("")))
            isDistributor = false;

        if (!isDistributor)
            Toast.makeText(samplesActivity.this, "Please Select " + distributorLabel, Toast.LENGTH_SHORT).show();

        return isDistributor;
    }

    public void updateScreen() {
        if (isCartScreen == 0) {
            tv_cart_submit_name.setText("Proceed");
            ll_cart_screen.setVisibility(View.GONE);
            ns_root.setVisibility(View.VISIBLE);
            et_search_product.setVisibility(View.VISIBLE);

        } else {
            tv_cart_submit_name.setText("Submit");
            ll_cart_screen.setVisibility(View.VISIBLE);
            ns_root.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            tv_dist_name.setText(distributorName);
            tv_crnt_date.setText(currentDate);
        }
    }

    public boolean isCheckStock(JSONArray jsonStockArray, String stockistId) {

        if (jsonStockArray != null && jsonStockArray.length() > 0) {
            int totalValue = 0;
            int totalQty = 0;
            try {
                for (int i = 0; i < jsonStockArray.length(); i++) {
                    JSONObject jsonObject = jsonStockArray.getJSONObject(i);

                    int stockQty = jsonObject.getInt("Stock");
                    String stockistCode = jsonObject.getString("Stockist_code");
                    int salQty = jsonObject.getInt("SalQ");

                    if (stockistId.equals(stockistCode)) {
                        totalValue = totalValue + stockQty;
                        totalQty = totalQty + salQty;
                    }
                }

                int availableStock = totalValue - totalQty;
                // Only the rows of the given stockist are summed. Stock is reported as available
                // whenever stock minus sold is not zero, so a negative balance also returns true.
                // A null array, an empty array or a JSON error returns false.
                if (availableStock != 0) {
                    return true;
                } else
                    return false;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Every category is deselected before pos is selected, so exactly one item is highlighted. pos
     * must be a valid index.
     */
    private void highlightPosition(int pos) {
        for (int i = 0; i < categoryModelList.size(); i++) {
            categoryModelList.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }

        categoryModelList.get(pos).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(pos);
    }

    private void highlightChannelPosition(int pos, AddAddressCategoryAdapter channelListAdapter) {
        for (int i = 0; i < channelList.size(); i++) {
            channelList.get(i).setSelected(false);
            channelListAdapter.notifyItemChanged(i);
        }

        channelList.get(pos).setSelected(true);
        channelListAdapter.notifyItemChanged(pos);
    }

    public String replaceAnd(String str) {
        System.out.println(str);
        // Each "&" is replaced with " and ". For example, "A&B" becomes "A and B".
        String result = str.replace("&", " " + "and" + " ");
        SanSalesApplication.printUsrLog(TAG, "remarks:" + result);
        return result;
    }

    private String getAddress() {
        StringBuilder finalAddress = new StringBuilder();
        try {
            // A latitude or longitude of exactly 0.0 counts as no fix, and an empty string is
            // returned.
            if (Constant.getLatitude(clocation) != 0.0 && Constant.getLongitude(clocation) != 0.0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                List<Address> listAdress = geoCoder.getFromLocation(Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
                try {
                    if (listAdress.size() > 0) {
                        String splitedAddress = listAdress.get(0).getAddressLine(0);
                        String[] outSplit = splitedAddress.split(",");

                        // The commas are dropped by joining the split parts without a separator,
                        // so "12 Main St, Town" becomes "12 Main St Town".
                        for (String outSplit1 : outSplit)
                            finalAddress.append(outSplit1);
                    } else
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }
        return finalAddress.toString();
    }

    private String getAddressNew(Location location) {
        StringBuilder finalAddress = new StringBuilder();
        try {
            if (Constant.getLatitude(location) != 0.0 && Constant.getLongitude(location) != 0.0) {
                Geocoder geoCoder = new Geocoder(this, Locale.getDefault());
                List<Address> listAdress = geoCoder.getFromLocation(Constant.getLatitude(location), Constant.getLongitude(location), 1);
                try {
                    if (listAdress.size() > 0) {
                        String splitedAddress = listAdress.get(0).getAddressLine(0);
                        String[] outSplit = splitedAddress.split(",");

                        for (String outSplit1 : outSplit)
                            finalAddress.append(outSplit1);
                    } else
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }
        return finalAddress.toString();
    }
}
