package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.CategoryModel.ProductModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderActivity extends AppCompatActivity {


    Double actualPrice=0.0;
    ProductListAdapter productListAdapter;
    ArrayList<ProductModel> productList= new ArrayList<>();
    CartScreenAdapter cartScreenAdapter;


    /**
     * In web offer mode with isFreeEditMin set, the free quantity can only be lowered. Without
     * isFreeEditMin, it can be changed only when free goods already exist. Outside web offer mode,
     * any value is accepted and the edited flag is not set.
     */
    private void showEditFreeDialog( final ProductModel productModel) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_edit_price);
        Integer tempFree = productModel.getFreeCount();
        final EditText edtQty = dialog.findViewById(R.id.et_price);
        final TextView tvNewOrder = dialog.findViewById(R.id.tv_new_order);
        final TextView tvTitle = dialog.findViewById(R.id.tittle);
        edtQty.setText(String.valueOf(tempFree));
        tvTitle.setText("Edit Free Qty");
        edtQty.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});

        tvNewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field shows a message, but a non-numeric value such as "." would throw
                // from parseDouble. The length filter limits the field to 3 characters, so values
                // stay at 999 or below.
                if (!edtQty.getText().toString().equals("")){

                    double tempF =   Double.parseDouble(edtQty.getText().toString());
                    if (Constant.getInstance().getSetup("OfferMode_web",0,dbController) == 1){
                        if (Constant.getInstance().getSetup("isFreeEditMin",0,dbController)==1) {
                            if (tempF > 0) {
                                if (productModel.getFreeCount()>= tempF) {
                                    productModel.setFreeCount((int) tempF);

                                    productModel.setFreeEdited(1);


                                    productListAdapter.updateCurrentObject(productModel);

                                  for (int i=0;i<productList.size();i++){

                                      if (productModel.getCode().equals(productList.get(i).getCode())) {

                                          if (validateProductPrice(productModel, productList, i)) {

                                              productList.set(i, productModel);
                                          }
                                      }

                                      // dismiss is called inside the loop, once for each list
                                      // entry, so it runs even when no code matches. It does not
                                      // run when the list is empty.
                                      dialog.dismiss();
                                  }

                                }

                                else{

                                    Toast.makeText(OrderActivity.this, "Free Qty is less then actual free qty", Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                Toast.makeText(OrderActivity.this, "Free Qty should be greater than Zero", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            if (productModel.getFreeCount() > 0) {
                                if (tempF > 0) {
                                    productModel.setFreeCount((int) tempF);

                                    productModel.setFreeEdited(1);

                                    productListAdapter.updateCurrentObject(productModel);

                                    for (int i=0;i<productList.size();i++){

                                        if (productModel.getCode().equals(productList.get(i).getCode())) {
                                            if (validateProductPrice(productModel, productList, i)) {
                                                productList.set(i, productModel);
                                            }
                                        }

                                        dialog.dismiss();

                                    }

                                } else {
                                    Toast.makeText(OrderActivity.this, "Free Qty should be greater than Zero", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(OrderActivity.this, "Scheme Not Eligible", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        productModel.setFreeCount((int) tempF);
                        productListAdapter.updateCurrentObject(productModel);
                        for (int i=0;i<productList.size();i++){
                            if (productModel.getCode().equals(productList.get(i).getCode())) {
                                if (validateProductPrice(productModel, productList, i)) {
                                    productList.set(i, productModel);
                                }
                            }

                        }

                        dialog.dismiss();
                    }
                }

                else{

                    Toast.makeText(OrderActivity.this, "Please enter Free Quantity", Toast.LENGTH_SHORT).show();

                }





            }
        });

        dialog.show();


    }

    String stockistid="";
    int screenType=2;




    int editOrder=0;
    int schemeVisibility=0;
    int schemeBased=0;
    int prischemeVisibility=0;
    int prischemeBased=0;
    int ssschemeVisibility=0;
    int ssschemeBased=0;
    int superStockistVisible=0;
    String superStockistCode="";
    int distBase=0;
    String distributorLabel="";

    /**
     * This is true when schemes are visible but not scheme-based for the current screen type: 2
     * for the main scheme flags, 1 for the pri flags and 3 for the ss flags.
     */
    private Boolean IscheckSchemeVisibility() {
        if (schemeVisibility==1 && schemeBased==0 && screenType==2){
            return true;
        }
        if (prischemeVisibility==1 && prischemeBased==0 && screenType==1){
            return true;
        }
        if (ssschemeVisibility==1 && ssschemeBased==0 && screenType==3){
            return true;
        }
        return false;
    }


    private void updateSchemeData(ProductModel productModel) {


        List<CategoryModel.Scheme> list = productModel.getSchemeList();



        int totalQty = 0;
        int freeSchemesQty = 0;
        double totalValue = 0.0;

        double schemeBasedApplied = 0.0;
        double totalApplicableSchemeValue = 0.0;


        CategoryModel.Scheme defaultSchemes = null;


        totalQty = productModel.getQuantity();
        // freeSchemesQty counts base units: quantity times order conversion, with a zero
        // conversion treated as 1. For example, 3 cases of 12 give 36.
        freeSchemesQty = totalQty * (productModel.getOrdConv() == 0 ? 1 : productModel.getOrdConv().intValue());
        // This uses the conversion as it is, so a zero conversion makes totalValue zero even
        // though freeSchemesQty treats the conversion as 1.
        totalValue = productModel.getQuantity() * productModel.getOrdConv() * getActualPrice(productModel);

        try {
            schemeBasedApplied = freeSchemesQty * getActualPrice(productModel);

        } catch (NumberFormatException e) {
            schemeBasedApplied = 0.0;
            e.printStackTrace();
        }

        // When schemes are visible but not scheme-based for the current screen, calculateDiscount
        // handles the product and this method does no other work, including the list and UI
        // refresh below.
        if (IscheckSchemeVisibility()) {
            calculateDiscount(productModel);
        } else {


            if (checkSchemeBased()){
                // A value scheme ("V") is chosen whenever its threshold fits totalValue, so the
                // last one in list order wins. A quantity scheme is chosen only when its threshold
                // is at least as large as the current best and no larger than freeSchemesQty, so
                // the largest one that fits wins.
                for (CategoryModel.Scheme scheme : list) {
                    if (scheme.getScheme() != 0) {
                        if (scheme.getSchemeType().equals("V")) {

                            if (scheme.getScheme() <= totalValue) {

                                defaultSchemes = scheme;

                            }

                        } else {
                            //  QTY
                            int tempApplicable = scheme.getScheme();
                            // Both value and quantity schemes share totalApplicableSchemeValue,
                            // and the check uses <=, so a later scheme with the same threshold
                            // replaces an earlier one.
                            if (totalApplicableSchemeValue <= tempApplicable && tempApplicable <= freeSchemesQty) {

                                totalApplicableSchemeValue = tempApplicable;

                                defaultSchemes = scheme;

                            }

                        }
                    }
                }



                // Retailer schemes apply only on screen type 2. They are compared as quantity
                // schemes against the best threshold found so far, so they can replace a product
                // scheme.
                if (screenType == 2) {

                    List<CategoryModel.Scheme> retSchemeList = productModel.getRetSchemeList();

                    for (CategoryModel.Scheme scheme : retSchemeList
                    ) {

                        if (scheme.getScheme() != 0) {
                            int tempApplicable = scheme.getScheme();
                            if (totalApplicableSchemeValue <= tempApplicable && tempApplicable <= freeSchemesQty) {

                                totalApplicableSchemeValue = tempApplicable;

                                defaultSchemes = scheme;

                            }
                        }
                    }
                }



                double actualPrice = getActualPrice(productModel);

                int offQty = 0;
                double offPrice = 0.0;
                String dcTyp = "%";
                double dcPer = 0.0;
                String getSchemeType = "";

                if (defaultSchemes != null) {
                    // The threshold of the chosen scheme replaces the running maximum, because a
                    // value scheme may have been chosen without updating it.
                    totalApplicableSchemeValue = defaultSchemes.getScheme();
                    dcTyp = defaultSchemes.getDiscountType().equals("") ? "%" : defaultSchemes.getDiscountType();
                    getSchemeType = defaultSchemes.getPkg();

                    offQty = defaultSchemes.getFq();
                    if (defaultSchemes.getOffProd() != null && !defaultSchemes.getOffProd().equals("")) {
                        productModel.setFreeP_Code(defaultSchemes.getOffProd());
                    } else {
                        productModel.setFreeP_Code(defaultSchemes.getPCode());
                    }
                }


                offPrice = actualPrice;

                if (schemeBased == 1) {
                    if (offPrice > 0 && defaultSchemes != null) {


                        if (defaultSchemes.getSchemeType().equals("V")) {

                            // For a value scheme, the free quantity is multiplied by the number of
                            // whole thresholds reached. For example, a threshold of 1000, a total
                            // of 2500 and 2 free per slab give 2 * 2 = 4.
                            offQty = (int) (offQty * (int) (totalValue / totalApplicableSchemeValue));


                        } else {
                            // QTY
                            double val = (freeSchemesQty / totalApplicableSchemeValue);
                            if (getSchemeType.equals("Y")) {
                                val = (int) val;
                            }
                            offQty = (int) (offQty * val);

                        }
                    }

                } else {
                    offQty = productModel.getFreeCount();
                }


                productModel.setSelectedScheme((int) totalApplicableSchemeValue);
                productModel.setSelectedOffProCode(productModel.getUnitCode());
                productModel.setSelectedOffProName(productModel.getProductUnitName());
                productModel.setSelectedOffProUnit(String.valueOf(productModel.getOrdConv()));

                if (defaultSchemes != null) {
                    productModel.setSelectedOffProUnitCode(defaultSchemes.getFreeUnit());
                    productModel.setSelectedOffProUnitName(defaultSchemes.getFreeUnit());
                }

                // If freeEditNd is 0, the free count is always recalculated. If it is 1, the free
                // count is recalculated only in web offer mode and only when the user has not
                // edited it, so a manual edit survives recalculation.
                if (freeEditNd==0){
                    productModel.setFreeCount((int) offQty);
                }
                else if (freeEditNd == 1) {
                   if ( schemeBased==1 && Constant.getInstance().getSetup("OfferMode_web",0,dbController) == 1){
                       if (productModel.getFreeEdited() == 0 ) {
                           productModel.setFreeCount((int) offQty);
                           productModel.setOrgFreeCount((int) offQty);
                           productModel.setTemplateNames("");
                       }
                   }
                }

                try {
                    schemeBasedApplied = freeSchemesQty * getActualPrice(productModel);

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                double appliedDisc = 0.0;

                if (schemeBased == 1) {

                    if (defaultSchemes != null) {
                        dcPer = defaultSchemes.getDisc();
                        // For "Rs" with a non-zero price, a fixed amount is given per slab. For
                        // example, 36 units, a threshold of 10 and 5 Rs give 3.6 * 5 = 18 in the
                        // non-"Y" case, while integer division gives 3 * 5 = 15 in the "Y" case.
                        switch (dcTyp) {
                            case "%":
                                appliedDisc = freeSchemesQty * actualPrice * (dcPer / 100);

                                break;

                            case "Rs":
                                if (actualPrice != 0) {
                                    if (getSchemeType.equals("Y")) {

                                        if (defaultSchemes.getSchemeType().equals("V")) {

                                            appliedDisc = ((int) totalValue / defaultSchemes.getScheme()) * dcPer;
                                        } else {
                                            // QTY
                                            appliedDisc = (freeSchemesQty / defaultSchemes.getScheme()) * dcPer;


                                        }

                                    } else {

                                        if (defaultSchemes.getSchemeType().equals("V")) {

                                            appliedDisc = ((int) totalValue / defaultSchemes.getScheme()) * dcPer;
                                        } else {
                                            // QTY
                                            appliedDisc = ((double) freeSchemesQty / defaultSchemes.getScheme()) * dcPer;
                                        }

                                    }
                                    break;
                                }
                                // a zero price falls through to the free product case

                            case "FP":
                                if (freeSchemesQty > 0) {
                                    dcPer = 0.0;
                                    appliedDisc = 0.0;
                                }
                                break;
                        }

                    }


                } else {
                    dcPer = productModel.getDiscountPercent();
                    dcTyp = "%";

                    if (dcPer > 0) {

                        appliedDisc = schemeBasedApplied * (dcPer / 100);
                    } else {
                        appliedDisc = 0.0;
                    }
                }

                if (!(dcTyp.equals("")) && appliedDisc > 0) {

                    if (dcTyp.equals("Rs")) {
                        // A fixed discount is turned back into a percentage of the gross value.
                        // For example, 18 off 360 gives 5%. If totalValue is zero this divides by
                        // zero.
                        dcPer = (appliedDisc / totalValue) * 100;
                        productModel.setDiscountPercent(Constant.roundTwoDecimals(dcPer));
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(appliedDisc));
                    } else {
                        productModel.setDiscountPercent(dcPer);
                        productModel.setDiscountAmt(Constant.roundTwoDecimals(appliedDisc));
                    }

                } else {
                    productModel.setDiscountPercent(dcPer);
                    productModel.setDiscountAmt(0.0);
                    appliedDisc = 0.0;
                }


                double taxPer = 0.0;
                double taxAmt = 0.0;
                try {
                    taxPer = productModel.getTaxPercent();

                } catch (NumberFormatException e) {

                    e.printStackTrace();
                }

                productModel.setTaxPercent(taxPer);

                // Tax is charged on the net value after discount, so totalValue changes meaning
                // here from gross to net.
                totalValue = schemeBasedApplied - appliedDisc;

                if ((totalValue * (taxPer / 100)) > 0.0) {

                    taxAmt = totalValue * (taxPer / 100);
                }

                try {
                    if (productModel.getTaxList() != null && productModel.getTaxList().size() > 0) {
                        List<CategoryModel.TaxModel> taxList = productModel.getTaxList();

                        List<CategoryModel.TaxModel> tempTaxlist = new ArrayList<>();

                        // Only tax components with a positive rate are kept, each with an amount
                        // worked out from the net value, and the product's tax list is replaced by
                        // this filtered list.
                        for (int i = 0; i < taxList.size(); i++) {

                            if (taxList.get(i).getTaxValue() > 0) {
                                double taxPercentAmt = totalValue * (taxList.get(i).getTaxValue() / 100);
                                CategoryModel.TaxModel model = new CategoryModel.TaxModel(taxList.get(i).getTaxId(), taxList.get(i).getTaxType(), taxList.get(i).getTaxValue(), taxPercentAmt);

                                tempTaxlist.add(model);

                            }


                        }
                        productModel.setTaxList(tempTaxlist);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                productModel.setTaxAmt(taxAmt);

                double total = totalValue + taxAmt;

                total = Constant.roundTwoDecimals(total);
                // A negative total, for example when the discount is larger than the value, is
                // stored as zero.
                if (total > 0) {
                    productModel.setTotalAmount(total);
                } else {
                    productModel.setTotalAmount(0.0);
                }
            }

            try {


                productListAdapter.updateCurrentObject(productModel);

                SanSalesApplication.printUsrLog("cfvnbv","fghasad"+productList.size());

                // Only list entries with the same code and the same price for the screen are
                // replaced, so an entry with the same code at a different rate keeps its own data.
                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if (validateProductPrice(productModel, productList, i)) {
                            productList.set(i, productModel);
                        }
                    }
                }

                updateUI();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // The cart adapter is updated in a separate try block, so a failure in the product
            // adapter block, for example when it is not set up on this screen, does not stop the
            // cart update.
            try {


                cartScreenAdapter.updateCurrentObject(productModel);


                for (int i = 0; i < productList.size(); i++) {
                    if (productModel.getCode().equals(productList.get(i).getCode())) {
                        if (validateProductPrice(productModel, productList, i)) {
                            productList.set(i, productModel);
                        }
                    }
                }
                updateUI();
            }
            catch (Exception exception)

            {


                exception.printStackTrace();
            }


        }
    }



    DBController dbController;

    private Boolean checkSchemeVisibility() {

        if (schemeVisibility == 1 && screenType == 2) {
            return true;
        }
        if (prischemeVisibility == 1 && screenType == 1) {
            return true;
        }
        if (ssschemeVisibility == 1 && screenType == 3) {
            return true;
        }
        return false;
    }
    private Boolean checkSchemeBased() {

        if (schemeBased == 1 && screenType == 2) {
            return true;
        }
        if (prischemeBased == 1 && screenType == 1) {
            return true;
        }
        if (ssschemeBased == 1 && screenType == 3) {
            return true;
        }
        return false;
    }

    /**
     * This returns true when the screen's price field matches, so two entries with the same code
     * are treated as the same line only if their screen rate is equal: SS base rate on screen 3,
     * MRP or retailer price on screen 2 depending on Prod_Card, and distributor price otherwise.
     */
    private Boolean validateProductPrice(ProductModel model, ArrayList<ProductModel> productList, Integer pos) {

        if (screenType == 3) {
            if (model.getSsBaseRate() != productList.get(pos).getSsBaseRate()) {
                return false;
            }
        } else if (screenType == 2) {
            if (Constant.getInstance().getSetup("Prod_Card",0,dbController)==1) {

                if (model.getMrpPrice() != productList.get(pos).getMrpPrice()) {
                    return false;
                }
            }
            else{

                if (model.getRetailerPrice() != productList.get(pos).getRetailerPrice()) {
                    return false;
                }


            }
        } else {
            if (model.getDistributorPrice() != productList.get(pos).getDistributorPrice()) {
                return false;
            }
        }
        return true;
    }
    public double getActualPrice(ProductModel productModel)
    {

        double actualValue = 0;

        // The price comes from the product's own price when an order is being edited or the screen
        // type is 3; otherwise rate lists keyed by distributor or super stockist are tried first,
        // and any zero result falls back to getPrice().
        if(editOrder != 1)
        {
            if(screenType!=3)
            {

                HashMap<String, Double> distList = productModel.getDistList();
                HashMap<String, Double> newdistList = productModel.getNewDistList();
                HashMap<String, Double> retRateList = productModel.getRetRateList();
                List<CategoryModel.Scheme> recSchemeList = productModel.getRetSchemeList();
                productModel.getNewRetRateList();
                actualValue = productModel.getRetailerRate();
                try {
                    if (screenType == 2 &&
                            actualValue != 0) {
                        // the retailer rate is used as it is
                    }
                    else if (screenType == 2 &&
                            (retRateList.get(superStockistCode) != null || retRateList.get(stockistid) != null)) {

                        // The super stockist rate is read first, but the next statement always
                        // overwrites it with the distributor rate; if that lookup is null,
                        // unboxing throws, the catch keeps the super stockist value, and the
                        // remaining branches are skipped.
                        actualValue = (superStockistCode != null && !superStockistCode.equals("")) ?
                                retRateList.get(superStockistCode) : 0.0;

                        // a missing distributor rate keeps the super stockist rate
                        try {
                            actualValue = retRateList.get(stockistid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if (screenType == 2 && (newdistList.get(superStockistCode) != null || newdistList.get(stockistid) != null)) {

                        actualValue = (superStockistCode != null && !superStockistCode.equals("")) ?
                                newdistList.get(superStockistCode) : 0.0;

                        try {
                            actualValue = newdistList.get(stockistid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (screenType == 2 && recSchemeList.size() > 0) {
                        double schemeValue = 0.0;

                        for (int i = 0; i < recSchemeList.size(); i++) {
                            // Only "FP" schemes set a price here, and a later qualifying scheme
                            // overwrites an earlier one. For example, quantity 2 with a conversion
                            // of 12 gives 24 units, so every FP scheme with a threshold of 24 or
                            // less qualifies and the last one in list order sets the price.
                            if (recSchemeList.get(i).getDiscountType().equalsIgnoreCase("FP")) {
                                if (recSchemeList.get(i).getScheme() <= (productModel.getQuantity() * productModel.getOrdConv())) {
                                    actualValue = recSchemeList.get(i).getDisc();
                                    schemeValue = actualValue;
                                    // When a fixed-price scheme applies, the discount on the model
                                    // is reset here, before updateSchemeData works out a new one.
                                    productModel.setDiscountAmt(0.0);
                                    productModel.setDiscountPercent(0.0);
                                }
                            }

                        }


                        if (schemeValue > 0) {
                            // the fixed price of the scheme is used
                        } else {
                            actualValue = 0.0;
                        }

                    } else if (screenType == 1) {

                        if (distList.get(stockistid) != null) {

                            actualValue = distList.get(stockistid);

                        } else {
                            actualValue = 0.0;
                        }

                    } else
                        actualValue = 0.0;

                } catch (Exception e) {
                    actualValue = 0.0;
                    e.printStackTrace();
                }

                // A rate of zero from any branch, or from an exception, is treated as missing, so
                // getPrice() is the final fallback and this method returns zero only when
                // getPrice() is also zero.
                if (actualValue == 0) {
                    actualValue = productModel.getPrice();
                }

            }

            else
            {
                actualValue = productModel.getPrice();
            }
        }
        else
        {
            actualValue=productModel.getPrice();
        }
        return actualValue;
    }
    private boolean isValidDistributorRate() {

        // The Toast warning is shown and false is returned only when every condition holds: the
        // screen type is not 3, the required distributor or super stockist selection is missing,
        // and on screen type 1 stockistid is non-empty.
        if(screenType != 3
                && (!Constant.getInstance().isRateByDistBasedSetup(screenType,dbController)
                || (distBase != 0 || superStockistCode.equals(""))
                && (distBase != 2 || stockistid.equals("") || editOrder != 0))
                && ((superStockistVisible == 1 && superStockistCode.equals(""))
                || (superStockistVisible == 0 && stockistid.equals("") && editOrder == 0))
                && (screenType != 1 || !stockistid.equals(""))){
            Toast.makeText(this, "Please Select "+distributorLabel, Toast.LENGTH_SHORT).show();
            return false;
        }

        return  true;
    }



    int freeEditNd=0;
    


}
