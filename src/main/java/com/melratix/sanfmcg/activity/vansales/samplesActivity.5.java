package com.melratix.sanfmcg.activity.vansales;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CallPreviewActivity;
import com.melratix.sanfmcg.adapter.SampleProductListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class samplesActivity extends AppCompatActivity {
    private static final String TAG=samplesActivity.class.getSimpleName();

    LinearLayout ll_cart,ll_cart_screen;
    ShimmerFrameLayout shimmerFrameLayout;
    SampleProductListAdapter sampleproductListAdapter = null;
    DBController dbController;

    String collectedAmt="",dateOfIntrument="",intrumenttype="";

    String distributorName,orderDateTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
    int screenType = 2,isCallPreviewVisible= 1,isCartScreen = 0;
    double totalAmount = 0,distAmnt,tax_total=0,dis_total=0;

    Location clocation;

    String template;

    /**
     * Holds one free-goods line for the order summary: the product name given free and the
     * quantity given.
     */
    public static class FreeItemDetails {
        String Free_Product_Name;
        int Free_Qty;

        public String getFree_Product_Name() {
            return Free_Product_Name;
        }

        public void setFree_Product_Name(String free_Product_Name) {
            this.Free_Product_Name = free_Product_Name;
        }

        public int getFree_Qty() {
            return Free_Qty;
        }

        public void setFree_Qty(int free_Qty) {
            this.Free_Qty = free_Qty;
        }

        public FreeItemDetails() {

        }
        public FreeItemDetails(String name, int qty) {
            this.Free_Product_Name=name;
            this.Free_Qty=qty;
        }
    }

    @Override
    public void onBackPressed() {

        // On the cart screen, Back returns to the product list. Only from the product list does it
        // ask before closing the activity.
        if(isCartScreen == 0){

            new AlertDialog.Builder(this)
                    .setTitle("Confirm Exit")
                    .setMessage("Do you want to close the Order Screen?")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        else{
            // Dropping the flag and redrawing switches the view back without finishing the
            // activity.
            isCartScreen = 0;
            updateScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    int totalItemsCount = 0;

    /**
     * Recomputes the order totals from the adapter's current product list. It also writes each
     * selected product's line total back into its model.
     */
    private void updateUI() {

        // Totals are reset first, so calling this again after a quantity change replaces the old
        // figures instead of adding to them.
        totalItemsCount = 0;
        totalAmount = 0.0;
        tax_total  = 0.0;
        dis_total = 0.0;

        List<CategoryModel.ProductModel> stringList=new ArrayList<>();
        List<FreeItemDetails> freeItemsList=new ArrayList<>();

        try{
            SanSalesApplication.printUsrLog("dfh","etgxr" + sampleproductListAdapter.getProductList().size());
            for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
                // A product counts as selected when it has a quantity or a positive getClOption
                // value. The payload built in primaryOrder only includes products whose quantity
                // is above zero.
                if (model.getQuantity() > 0 || model.getClOption()>0) {
                    totalItemsCount++;
                    SanSalesApplication.printUsrLog(TAG, "updateUI: getTotalAmount " + model.getTotalAmount());
                    double totalPriceTemp = 0.0;

                    try{
                        // Line total is the unit price times the quantity times the order
                        // conversion. Discount comes off first, then tax is added on the
                        // discounted amount. Both percentages are on a 0 to 100 scale. For
                        // example, price 10, quantity 2 and conversion 12 give 240. A 5% discount
                        // makes it 228, and 18% tax on that gives 269.04.
                        totalPriceTemp = getActualPrice(model) * model.getQuantity() * model.getOrdConv();
                        double discPrice = totalPriceTemp - ((model.getDiscountPercent()/100)*totalPriceTemp);
                        double taxAmt = discPrice + ((model.getTaxPercent()/100)*discPrice);
                        model.setTotalAmount(taxAmt);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    List<CategoryModel.Scheme> schemeList = model.getSchemeList();
                    int freeQty = model.getFreeCount();
                    FreeItemDetails m=new FreeItemDetails();
                    if (freeQty > 0) {
                        String fpName = model.getName();

                        // When the first scheme names an offered product, the free goods are
                        // listed under that product instead of the ordered one.
                        if (schemeList.size() > 0 && !schemeList.get(0).getOffProdNm().equals(""))
                            fpName = schemeList.get(0).getOffProdNm();

                        if(freeItemsList.size()!=0){
                            for (int ij=0;freeItemsList.size()>ij;ij++){
                                if(!freeItemsList.get(ij).getFree_Product_Name().equals(fpName)){
                                    m.setFree_Product_Name(fpName);
                                    m.setFree_Qty(freeQty);
                                }else {
                                    // When a free line with the same name already exists, its
                                    // quantity is added to this one and the entry is replaced at
                                    // the same position.
                                    int freeq=freeQty+freeItemsList.get(ij).getFree_Qty();
                                    m.setFree_Product_Name(fpName);
                                    m.setFree_Qty(freeq);
                                    freeItemsList.remove(ij);
                                    freeItemsList.add(ij,m);
                                    break;
                                }
                            }
                            freeItemsList.add(m);
                        }else {
                            m.setFree_Product_Name(fpName);
                            m.setFree_Qty(freeQty);
                            freeItemsList.add(m);
                        }
                    }
                    // Tax and discount totals are read from the model's own stored amounts, not
                    // from the percentages applied just above.
                    totalAmount += model.getTotalAmount();
                    tax_total = tax_total+model.getTaxAmt();
                    dis_total = dis_total + model.getDiscountAmt();

                    SanSalesApplication.printUsrLog("zxsd","taxAmt:"+tax_total+"disAmt:"+dis_total);

                    int i = model.getQuantity();
                    int shipCnt = model.getOrdConv();
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // The shimmer animation is stopped while the activity is not visible.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    String stockistid = "";

    ArrayList<PhotoModel> photoList=new ArrayList<>();
    ArrayList<PhotoModel> callPhotoList=new ArrayList<>();
    String currentScreenTimeStamp="";

    String Addr1 = "",town_code = "",clusterId = "";

    String checkinTime;
    int phoneOder;

    /**
     * Builds the full order payload as a JSON array of named sections and sends it to "dcr/save".
     * When there is no network, it queues the payload offline instead.
     */
    private void primaryOrder()  {
        ProgressDialog.show(getApplicationContext());
        JsonArray jsonElements=new JsonArray();
        String worktype_c="",worked_with_c="";

        // Each day-plan field is read in its own try block, so one missing key does not stop the
        // others from being read.
        String outString = dbController.getResponse("vwMyDayPlan");
        try {
            worktype_c = Constant.getResponseFromArrayValue(outString,"worktype");
        }catch (Exception e){
            e.printStackTrace();
        }

        // A cluster id that is already set is kept. The day plan's "ClstrName" is used only when
        // the cluster id is empty.
        if(clusterId.equalsIgnoreCase("")){
            try {
                clusterId = Constant.getResponseFromArrayValue(outString,"ClstrName");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        try {
            worked_with_c = Constant.getResponseFromArrayValue(outString,"worked_with_code");
        }catch (Exception e){
            e.printStackTrace();
        }


        JsonObject lstvalues = new JsonObject();
        // String fields are sent already wrapped in single quotes. Numeric fields such as
        // orderValue and No_Of_items are sent without quotes.
        lstvalues.addProperty("Worktype_code","'" + worktype_c + "'");
        lstvalues.addProperty("Town_code","'" + clusterId + "'");
        lstvalues.addProperty("RateEditable","''");
        lstvalues.addProperty("dcr_activity_date","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        lstvalues.addProperty("Daywise_Remarks",replaceAnd(template));
        lstvalues.addProperty("eKey",currentScreenTimeStamp);
        lstvalues.addProperty("rx","'1'");
        lstvalues.addProperty("rx_t","''");
        lstvalues.addProperty("DataSF","'" + Constant.SF_CODE + "'");


        JsonObject Activity_Report_APP = new JsonObject();
        Activity_Report_APP.add("Activity_Report_APP", lstvalues);
        jsonElements.add(Activity_Report_APP);

        JsonObject lstvalues3 = new JsonObject();
        lstvalues3.addProperty("Stockist_POB", collectedAmt);
        lstvalues3.addProperty("Worked_With","'" + worked_with_c + "'");
        lstvalues3.addProperty("location","'"+Constant.getLatitude(clocation)+":"+Constant.getLongitude(clocation) + "'");
        lstvalues3.addProperty("geoaddress", getAddress());
        lstvalues3.addProperty("superstockistid","''");
        lstvalues3.addProperty("Stk_Meet_Time","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        lstvalues3.addProperty("modified_time","'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        lstvalues3.addProperty("date_of_intrument", TimeUtils.formatdate(dateOfIntrument));
        lstvalues3.addProperty("intrumenttype",intrumenttype);
        lstvalues3.addProperty("orderValue", totalAmount);
        lstvalues3.addProperty("Aob",0);
        lstvalues3.addProperty("CheckinTime",checkinTime);
        lstvalues3.addProperty("CheckoutTime",TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        lstvalues3.addProperty("taxTotalValue", tax_total);
        lstvalues3.addProperty("discTotalValue", dis_total);
        // Subtotal is the grand total minus distAmnt minus total tax. For example, a total of 1180
        // with distAmnt 0 and tax 180 gives 1000.
        lstvalues3.addProperty("subTotal", totalAmount-distAmnt-tax_total);
        lstvalues3.addProperty("No_Of_items", totalItemsCount);
        lstvalues3.addProperty("PhoneOrderTypes",phoneOder);

        // On screenType 3 the super stockist code fills both doctor_id and stockist_code, and a
        // version of 8 is added. The other screens send the super stockist and the stockist as
        // separate codes.
        if(screenType == 3) {
            lstvalues3.addProperty("doctor_id", "'" + superStockistCode + "'");
            lstvalues3.addProperty("stockist_code","'" + superStockistCode + "'");
            lstvalues3.addProperty("version", 8);
            lstvalues3.addProperty("stockist_name","'" + distributorName + "'");
        }
        else {
            lstvalues3.addProperty("Super_Stck_code","'" + superStockistCode + "'");
            lstvalues3.addProperty("stockist_code", "'" + stockistid + "'");
            lstvalues3.addProperty("stockist_name", "'" + distributorName + "'");
        }

        // The f_key ties this stockist section to the Activity_Report_APP section in the same
        // payload.
        JsonObject f_key = new JsonObject();
        f_key.addProperty("Activity_Report_Code","'Activity_Report_APP'");
        lstvalues3.add("f_key",f_key);
        JsonObject Activity_Stockist_Report = new JsonObject();
        Activity_Stockist_Report.add("Activity_Stockist_Report", lstvalues3);
        jsonElements.add(Activity_Stockist_Report);

        JsonArray Activity_Stk_POB_Report = new JsonArray();
        ArrayList<CategoryModel.ProductModel> selectedData=new ArrayList<>();

        for (CategoryModel.ProductModel model : sampleproductListAdapter.getProductList()) {
            if (model.getQuantity() > 0) {
                selectedData.add(model);
                JsonObject calculation = new JsonObject();
                calculation.addProperty("product_code", model.getId());
                calculation.addProperty("product_Name", model.getName());
                calculation.addProperty("rx_Conqty", model.getQuantity());
                // rx_Conqty keeps the quantity as entered. Qty is converted with the order
                // conversion, so 3 entered with a conversion of 12 sends 36.
                calculation.addProperty("Qty", model.getQuantity() * model.getOrdConv());
                calculation.addProperty("PQty", 0);
                calculation.addProperty("cb_qty", 0);
                calculation.addProperty("free", model.getFreeCount());
                calculation.addProperty("Pfree", 0);
                calculation.addProperty("Rate", getActualPrice(model));
                // The model's price is set to the same rate sent here, so the selected products
                // passed to the preview show that rate.
                model.setPrice(getActualPrice(model));
                calculation.addProperty("PieseRate", model.getDistributorPrice());
                calculation.addProperty("discount", model.getDiscountPercent());
                calculation.addProperty("FreeP_Code", model.getFreeP_Code());
                calculation.addProperty("Fname", model.getFree_product_name());
                calculation.addProperty("discount_price", model.getDiscountAmt());
                calculation.addProperty("tax", model.getTaxPercent());
                calculation.addProperty("tax_price", model.getTaxAmt());
                calculation.addProperty("OrdConv", model.getOrdConv());
                calculation.addProperty("product_unit_name", model.getProductUnitName());
                calculation.addProperty("selectedScheme", model.getSelectedScheme());
                calculation.addProperty("selectedOffProCode", model.getSelectedOffProCode());
                calculation.addProperty("selectedOffProName", model.getSelectedOffProName());
                calculation.addProperty("selectedOffProUnit", model.getSelectedOffProUnit());

                JsonObject f_key1 = new JsonObject();
                f_key1.addProperty("activity_stockist_code", "Activity_Stockist_Report");
                calculation.add("f_key", f_key1);

                Activity_Stk_POB_Report.add(calculation);
            }
        }

        JsonObject Activity_Stk_POB_Report1 = new JsonObject();
        Activity_Stk_POB_Report1.add("Activity_Stk_POB_Report", Activity_Stk_POB_Report);
        jsonElements.add(Activity_Stk_POB_Report1);


        // These sections are always present in the payload, even when no samples, pending bills or
        // competitor products are sent.
        JsonObject Activity_Stk_Sample_Report1 = new JsonObject();
        Activity_Stk_Sample_Report1.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonElements.add(Activity_Stk_Sample_Report1);

        JsonObject Activity_Event_Captures = new JsonObject();
        JsonArray Activity_Event_Captures1 = new JsonArray();

        for(int i =0; i < photoList.size();i++){
            JsonObject f_key2 = new JsonObject();
            // Only the file name after the last "/" of the photo path is sent as imgurl.
            String[] arr_path1 = photoList.get(i).getPhoto().split("/");
            f_key2.addProperty("imgurl", "'" + arr_path1[arr_path1.length-1] + "'");
            f_key2.addProperty("title", "'" + photoList.get(i).getTitle() + "'");
            f_key2.addProperty("remarks", "'" + photoList.get(i).getRemarks() + "'");
            JsonObject f_keyll = new JsonObject();
            f_keyll.addProperty("Activity_Report_Code","Activity_Report_APP");
            f_key2.add("f_key", f_keyll);
            Activity_Event_Captures1.add(f_key2);
        }
        Activity_Event_Captures.add("Activity_Event_Captures",Activity_Event_Captures1);
        jsonElements.add(Activity_Event_Captures);

        JsonObject PENDING_Bills = new JsonObject();
        PENDING_Bills.add("PENDING_Bills",new JsonArray());
        jsonElements.add(PENDING_Bills);

        JsonObject Compititor_Product = new JsonObject();
        Compititor_Product.add("Compititor_Product",new JsonArray());
        jsonElements.add(Compititor_Product);

        JsonObject Activity_Event_Captures_Call = new JsonObject();
        JsonArray Activity_Event_Captures_Call_Img = new JsonArray();

        for(int i =0; i < callPhotoList.size();i++){
            JsonObject f_key2 = new JsonObject();
            String[] arr_path1 = callPhotoList.get(i).getPhoto().split("/");
            f_key2.addProperty("imgurl", "'" + arr_path1[arr_path1.length-1] + "'");
            f_key2.addProperty("title", "'" + callPhotoList.get(i).getTitle() + "'");
            f_key2.addProperty("remarks", "'" + callPhotoList.get(i).getRemarks() + "'");
            JsonObject f_keyll = new JsonObject();
            f_keyll.addProperty("Activity_Report_Code","Activity_Report_APP");
            f_key2.add("f_key", f_keyll);
            Activity_Event_Captures_Call_Img.add(f_key2);
        }
        Activity_Event_Captures_Call.add("Activity_Event_Captures_Call",Activity_Event_Captures_Call_Img);
        jsonElements.add(Activity_Event_Captures_Call);


        SanSalesApplication.printUsrLog(TAG,"order: jsonElements " + jsonElements);
        // Offline, the payload is stored with the current time in milliseconds as its key. It is
        // saved for "dcr/save" with type 1, or type 4 when screenType is 3.
        if (!Constant.isNetworkAvailable(this)) {
            int type=1;
            if(screenType==3){
                type=4;
            }

            boolean status= dbController.addDataOfflineCalls(String.valueOf(System.currentTimeMillis()), jsonElements.toString(), "dcr/save", type);

            if (status) {
                // The local order status is updated only for screenType 1. Its last flag is "1"
                // only when the order total is above zero.
                if(screenType == 1){
                    dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), totalAmount > 0 ? "1":"0");
                }
                Toast.makeText(SanSalesApplication.getApplication(), "Primary Order will be saved to server in offline", Toast.LENGTH_SHORT).show();
                closePreviousActivity();
            } else {
                Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            }


        } else {
            Call<ResponseBody> dcrCall = ApiClient.getClient().create(com.melratix.sanfmcg.api.ApiInterface.class).saveJSONArray(Constant.toRequestBody(jsonElements),"dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            dcrCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body makes this line throw, and the outer catch then shows
                        // "Exception 2".
                        String res=response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + res);
                        if (res != null) {

                            try {

                                JSONObject jsonObj=null;

                                JSONObject jsonObject=new JSONObject(res);

                                // "priTransNo" may be absent. When it is present, only its first
                                // entry is read, and its "code" is passed to the preview as
                                // trans_slno.
                                if(jsonObject.has("priTransNo"))
                                {
                                    JSONArray jsonArray=jsonObject.getJSONArray("priTransNo");
                                    jsonObj=jsonArray.getJSONObject(0);
                                }

                                if (jsonObject.getBoolean("success")) {
                                    if(screenType == 1){
                                        dbController.updateOrderContentValues("1", stockistid, String.valueOf(totalAmount), totalAmount > 0 ? "1":"0");
                                    }
                                    if(screenType == 1)
                                        Toast.makeText(samplesActivity.this, "Primary Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    else
                                        Toast.makeText(samplesActivity.this, "Super Stockist Order Submitted Successfully", Toast.LENGTH_LONG).show();
                                    ProgressDialog.cancel();

                                    // With the preview enabled the preview screen opens. Otherwise
                                    // the previous activity is closed directly.
                                    if(isCallPreviewVisible == 1) {
                                        Intent intent = new Intent(samplesActivity.this, CallPreviewActivity.class);
                                        if (jsonObj != null)
                                            intent.putExtra("trans_slno", jsonObj.getString("code"));

                                        intent.putExtra("screenType", screenType);
                                        intent.putExtra("distributorName", distributorName);
                                        intent.putExtra("distributorCode", stockistid);
                                        intent.putExtra("currentScreenTimeStamp", currentScreenTimeStamp);
                                        intent.putExtra("orderDateTime", orderDateTime);
                                        intent.putExtra("categoryModelList", selectedData);
                                        intent.putExtra("order_taken_address", "");
                                        // getTotalNewWeight returns a string, which is parsed and
                                        // rounded to two decimals for the preview.
                                        intent.putExtra("total_net_weight", Constant.getTwoDecimalValue(Double.parseDouble(getTotalNewWeight())));
                                        intent.putExtra("total_amount", totalAmount);
                                        intent.putExtra("Addr1", Addr1);
                                        intent.putExtra("town_code", town_code);
                                        // This overwrites the distributorCode put above. Screens
                                        // other than 1 pass the super stockist code instead.
                                        if (screenType == 1)
                                            intent.putExtra("distributorCode", stockistid);
                                        else
                                            intent.putExtra("distributorCode", superStockistCode);
                                        // The preview is started with request code 4.
                                        startActivityForResult(intent, 4);
                                    }else {
                                        closePreviousActivity();
                                    }
                                } else {
                                    Toast.makeText(samplesActivity.this, "Response : false", Toast.LENGTH_LONG).show();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(samplesActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }


                        } else {
                            Toast.makeText(samplesActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(samplesActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the cart views are shown again, so the user can retry
                    // from the same screen.
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                    ll_cart.setVisibility(View.VISIBLE);
                    ll_cart_screen.setVisibility(View.VISIBLE);
                    SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                    Toast.makeText(samplesActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    String superStockistCode = "";
}
