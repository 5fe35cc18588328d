package com.melratix.sanfmcg.activity.vansales;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CartScreenAdapter;
import com.melratix.sanfmcg.adapter.ProductListAdapter;
import com.melratix.sanfmcg.adapter.SchemeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VanSalesOrderActivity extends AppCompatActivity {
    private static final String TAG;
    ArrayList<CategoryModel> categoryModelList = new ArrayList<CategoryModel>();
    ProductListAdapter productListAdapter;
    CartScreenAdapter cartScreenAdapter;
    CardView cv_leave_history;
    ArrayList<CategoryModel> filterpaymentDetailList;
    String distributorName, retailerId;
    int screenTypeMissed = 0;
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    String currentRsfCode = "";
    double outstandingAmt = 0;
    String MarginWiseRate = "";

    private class GetCategoryAsyntask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getCategoryList();
            return null;
        }
    }

    /**
     * Returns 1 only when the order amount is nonzero and strictly below the credit limit plus the
     * outstanding amount. With limit 1000 and outstanding 200, an order of 1199 gives 1, while
     * 1200 or 0 give 0.
     */
    private int isCreditLimit(double creditLimit, double orderAmount) {
        return orderAmount < (creditLimit + outstandingAmt) && orderAmount != 0 ? 1 : 0;
    }

    /**
     * Works out the line value from the actual price times quantity times order conversion, then
     * checks the discount against it. It does nothing when the quantity is zero or less.
     */
    public void calculateDiscount(CategoryModel.ProductModel productList) {
        // The quantity is scaled by the order conversion first. For example, price 10, quantity 3
        // and conversion 12 give a value of 360.
        double productvalue = getActualPrice(productList) * (productList.getQuantity() * productList.getOrdConv());
        if (productList.getQuantity() > 0) {
            double discountPercent;
            // A "%" type treats the discount as a percentage of the line value. Any other type
            // treats the same field as a fixed amount.
            if (productList.getDiscountType().equals("%")) {
                if (productvalue > 0) {
                    if (productList.getDiscountPercent() > 0) {
                        // For example, 5% of a value of 360 gives a discount of 18.0.
                        discountPercent = (productList.getDiscountPercent() / 100) * productvalue;
                    } else {
                        discountPercent = 0;
                    }
                    // A discount that equals or exceeds the line value is rejected. The stored
                    // percent and amount are reset to zero, and the total amount is left
                    // unchanged.
                    if (productvalue > discountPercent) {
                        productList.setTotalAmount(productvalue);
                        productList.setDiscountAmt(Constant.roundTwoDecimals(discountPercent));
                    } else {
                        productList.setDiscountPercent(0.0);
                        productList.setDiscountAmt(0.0);
                        Toast.makeText(this, "Please Enter Discount Percentage less than Product Value", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (productvalue > 0) {
                    // For a fixed amount the discount field is used as given, so a value of 50
                    // against a line value of 360 is accepted.
                    discountPercent = productList.getDiscountPercent();
                    if (productvalue > discountPercent) {
                        productList.setTotalAmount(productvalue);
                        productList.setDiscountAmt(Constant.roundTwoDecimals(discountPercent));
                    } else {

                        productList.setDiscountPercent(0.0);
                        productList.setDiscountAmt(0.0);
                        Toast.makeText(this, "Please Enter Discount Amount  less than  Product Value", Toast.LENGTH_SHORT).show();

                    }
                }
            }
            // Both adapters receive the same object, so the product list and the cart show the
            // same values. updateUI then runs after every recalculation where the quantity is
            // positive.
            productListAdapter.updateCurrentObject(productList);
            cartScreenAdapter.updateCurrentObject(productList);
            updateUI();
        }
    }

    /**
     * The text argument is not used, so the filtered list always ends up as a full copy of the
     * category list. The card is hidden only when that copy is empty.
     */
    private void setFilterPaymentList(String text) {
        filterpaymentDetailList.clear();
        for (CategoryModel categoryModel : categoryModelList) {
            filterpaymentDetailList.add(categoryModel);
        }
        if (filterpaymentDetailList.size() <= 0) {
            cv_leave_history.setVisibility(View.GONE);
        }
    }

    private void showSchemeDialog(CategoryModel.ProductModel productModel) {
        Dialog schemeDialog = new Dialog(this);
        schemeDialog.setContentView(R.layout.dialog_scheme_view);

        TextView productName = schemeDialog.findViewById(R.id.tv_product_name);
        ImageButton closeButton = schemeDialog.findViewById(R.id.ib_close);
        productName.setText(productModel.getName());
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                schemeDialog.dismiss();

            }
        });

        RecyclerView schemeViewRecycler = schemeDialog.findViewById(R.id.rv_scheme_view);
        SchemeAdapter schemeAdapter = new SchemeAdapter(productModel.getSchemeList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        schemeViewRecycler.setLayoutManager(layoutManager);
        schemeViewRecycler.setAdapter(schemeAdapter);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        //Copy the dialog window attributes into a new layoutparams instance
        lp.copyFrom(schemeDialog.getWindow().getAttributes());

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        schemeDialog.show();

        // The width and height changes only apply once these attributes are set again after
        // show().
        schemeDialog.getWindow().setAttributes(lp);
    }

    /**
     * Converts the appended units through the product conversion and adds the new quantity, then
     * compares the result with the old quantity. For example, 2 appended, conversion 6 and new 3
     * give 15, which fails when the old quantity is 14.
     */
    private boolean isValidlist(int appendQty, int prodConversion, int oldQty, int newQty) {
        int Qty = (appendQty * prodConversion) + newQty;
        if (Qty > oldQty) {
            SanSalesApplication.printUsrLog(TAG, "new quantity+" + Qty + "old qty" + oldQty);
            return false;
        }
        return true;
    }

    private String getDistributorName(String id) {
        String distributor;
        // Screen types 4 and 5 skip the cached stockist list, so for those types the name passed
        // in earlier is always returned.
        if (screenTypeMissed != 4 && screenTypeMissed != 5) {
            distributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        } else {
            distributor = "";
        }

        // A null or empty cache, an id with no match, or malformed JSON all fall back to the
        // stored distributor name.
        if (distributor != null && !distributor.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(distributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(id)) {
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return distributorName;
    }

    private void getDistributorList() {
        String distributor = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");

        // The list is cleared only when cached data exists. Otherwise the previous entries stay in
        // place.
        if (distributor != null && !distributor.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributor);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    // When both keys are present, Addr1 overwrites town_name as the area.
                    if (jsonObject.has("Addr1")) {
                        selectionModel.setArea(jsonObject.getString("Addr1"));
                    }
                    if (jsonObject.has("town_code")) {
                        selectionModel.setTownCode(jsonObject.getString("town_code"));
                    }
                    distributorList.add(selectionModel);

                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getMarginRate() {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The progress dialog is shown here, but this callback never dismisses it on any path.
        apiInterface.getMarginRate("get/MarginwiseRate", retailerId, Constant.DIVISION_CODE, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody res = response.body();
                    SanSalesApplication.printUsrLog(TAG, "onResponse:  " + res);
                    if (res != null) {
                        try {
                            // ResponseBody.string() can be read only once, which is why the result
                            // is kept in a local variable.
                            String responseData = res.string();
                            if (responseData != null && !responseData.equals("")) {
                                MarginWiseRate = responseData;
                                // The category list loads only after a non-empty margin rate has
                                // been stored, so getCategoryList can read MarginWiseRate. An
                                // empty or null body skips loading entirely.
                                new GetCategoryAsyntask().execute();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());

            }
        });
    }

}
