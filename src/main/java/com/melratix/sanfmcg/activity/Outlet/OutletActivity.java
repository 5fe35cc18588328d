/*
 * Shows a menu of outlet tasks: check-in, check-out, activity, GRN, and the inshop activity,
 * opening stock and closing stock. The IsOutlet and inShop_field extras decide which rows and
 * cards are visible, and captions come from the cached "setup" response when it holds a usable
 * value. On creation the screen loads the retailer list from stored preferences and starts two
 * background requests that cache POP lists in the local database. Most card taps go through
 * checkExist, which fetches today's check-ins and routes each open one by the tapped card's key
 * and the entry's type "M" or "I". Inshop routes can first chain further server queries for stock
 * or order values before a target screen opens. When no open check-in exists, an alert offers to
 * open the check-in screen.
 */
package com.melratix.sanfmcg.activity.Outlet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.InshopActivity;
import com.melratix.sanfmcg.activity.InshopOpeningStockActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CheckInModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutletActivity extends AppCompatActivity {
    /**
     * Filled only by getRetailerList from stored JSON. Its mobile-number slot holds the retailer's
     * "id" when the record has one, and getRetailerName matches check-ins against that slot.
     */
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    /**
     * Cleared and refilled on every successful checkExist response, so it only ever mirrors the
     * latest server list for today.
     */
    ArrayList<CheckInModel> checkInList = new ArrayList<>();
    DBController dbController;
    /**
     * retailerName and retailer_code are overwritten by checkExist for each open check-in.
     * getclosingStockQtys, getOrdStockQty and getInshopCloseQty send retailer_code as retCode, so
     * they rely on checkExist having set it first. The label strings start as built-in captions
     * and may be replaced from the setup response.
     */
    String retailerName = "",outletLabel1,outletLabel2,outletLabel3,outletLabel4,inshop1,inshop_loading,retailer_code = "",resSetup = "",inshop_closing,currentRsfCode = "";
    /**
     * Both default to 1 when the launching intent lacks the extra. isoutlet 1 shows the outlet
     * row; any other value shows the inshop row. inShop_field 1, 2 or 3 picks which inshop cards
     * are shown and how check-out is validated.
     */
    int isoutlet = 1,inShop_field = 1;
    LinearLayout ll_second_row,ll_third_row;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet);
        // All wiring happens in initViews, including the first retailer load and the two POP
        // fetches, so they run again each time the activity is created.
        initViews();
    }

    /**
     * Reads the launch extras, sets row and card visibility, resolves captions from the cached
     * setup response, starts the data loads, and attaches a click listener to every card. Each
     * listener reads the label fields at click time, so the caption overrides must run before any
     * tap.
     */
    private void initViews() {
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        CardView cv_check_in = findViewById(R.id.cv_outlet_check_in);
        CardView cv_check_out = findViewById(R.id.cv_outlet_check_out);
        CardView cv_activity = findViewById(R.id.cv_outlet_activity);
        CardView cv_grn = findViewById(R.id.cv_outlet_grn);

        TextView tv_outlet1 = findViewById(R.id.tv_outlet1);
        TextView tv_outlet2 = findViewById(R.id.tv_outlet2);
        TextView tv_outlet3 = findViewById(R.id.tv_outlet3);
        TextView tv_outlet4 = findViewById(R.id.tv_outlet4);

        CardView cv_insale_activity = findViewById(R.id.cv_insale_activity);
        TextView tv_insale1 = findViewById(R.id.tv_insale1);

        CardView cv_inshop_opening_stock = findViewById(R.id.cv_inshop_loading);
        TextView tv_inshop_loading = findViewById(R.id.tv_inshop_loading);

        CardView cv_inshop_closing_stock = findViewById(R.id.cv_inshop_closing);
        TextView tv_inshop_closing = findViewById(R.id.tv_inshop_closing);

        ll_second_row = findViewById(R.id.ll_second_row);
        ll_third_row  = findViewById(R.id.ll_third_row);

        String title = "Outlet";
        Intent intent = getIntent();

        // Missing extras keep the defaults: title "Outlet", isoutlet 1 and inShop_field 1.
        if (intent.hasExtra("title")){
            title = intent.getStringExtra("title");
        }

        if (intent.hasExtra("IsOutlet")){
            isoutlet = intent.getIntExtra("IsOutlet",1);
        }
        if (intent.hasExtra("inShop_field")){
            inShop_field = intent.getIntExtra("inShop_field",1);
        }

        // Example: isoutlet 2 with inShop_field 2 hides the outlet row and the closing card,
        // leaving inshop activity and opening stock. inShop_field 3 hides only the inshop activity
        // card. Any value other than 1 to 3 leaves all three inshop cards visible.
        if(isoutlet == 1){
            ll_third_row.setVisibility(View.GONE);
        }else{
            ll_second_row.setVisibility(View.GONE);
            if(inShop_field == 1){
                cv_inshop_opening_stock.setVisibility(View.GONE);
                cv_inshop_closing_stock.setVisibility(View.GONE);
            }else  if(inShop_field ==2){
                cv_inshop_closing_stock.setVisibility(View.GONE);
            }else if(inShop_field ==3){
                cv_insale_activity.setVisibility(View.GONE);
            }
        }

        tv_title.setText(title);
        ib_home.setVisibility(View.GONE);
        // The menu button is shown with a back icon, and its click handler below calls
        // onBackPressed. The home button is hidden.
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        dbController = new DBController(SanSalesApplication.getApplication());
        // The stored "setup" response is the source for all caption overrides below.
        // currentRsfCode is later used as the retailer storage key prefix and as the sfCode in
        // several requests.
        resSetup = dbController.getResponse("setup");
        currentRsfCode = Constant.getRsfCode("",this);

        // Built-in captions, used whenever the setup response has no usable value for a key.
        outletLabel1="Check-In";
        outletLabel2="Check-Out";
        outletLabel3="Activity";
        outletLabel4="GRN";
        inshop1="Inshop Activity";
        inshop_loading="Inshop Opening Stock";
        inshop_closing = "Inshop Closing Stock";

        // A caption is replaced only when the setup value is neither empty nor the text "null"
        // (any letter case). For example, Check_In_Cap "NULL" keeps "Check-In", while "Visit
        // Start" becomes the label. inshop_loading and inshop_closing are not put on a view here;
        // they travel as titles to the opening and closing stock screens.
        if (!Constant.getResponseFromArrayValue(resSetup,"Check_In_Cap").equalsIgnoreCase("null") && !Constant.getResponseFromArrayValue(resSetup,"Check_In_Cap").equals("")){
            outletLabel1 = Constant.getResponseFromArrayValue(resSetup,"Check_In_Cap");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Check_Out_Cap").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Check_Out_Cap").equals("")){
            outletLabel2 = Constant.getResponseFromArrayValue(resSetup,"Check_Out_Cap");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Promoters_Activity_Caption").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Promoters_Activity_Caption").equals("")){
            outletLabel3 = Constant.getResponseFromArrayValue(resSetup,"Promoters_Activity_Caption");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Promoters_GRN_Caption").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Promoters_GRN_Caption").equals("")){
            outletLabel4 = Constant.getResponseFromArrayValue(resSetup,"Promoters_GRN_Caption");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Inshop_Activity_Cap").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Inshop_Activity_Cap").equals("")){
            inshop1 = Constant.getResponseFromArrayValue(resSetup,"Inshop_Activity_Cap");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Inshop_OP_Stock_Cap").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Inshop_OP_Stock_Cap").equals("")){
            inshop_loading = Constant.getResponseFromArrayValue(resSetup,"Inshop_OP_Stock_Cap");
        }
        if (!Constant.getResponseFromArrayValue(resSetup,"Inshop_CL_Stock_Cap").equalsIgnoreCase("null") &&!Constant.getResponseFromArrayValue(resSetup,"Inshop_CL_Stock_Cap").equals("")){
            inshop_closing = Constant.getResponseFromArrayValue(resSetup,"Inshop_CL_Stock_Cap");
        }

        // Only the four outlet captions and the inshop activity caption are written to text views.
        tv_outlet1.setText(outletLabel1);
        tv_outlet2.setText(outletLabel2);
        tv_outlet3.setText(outletLabel3);
        tv_outlet4.setText(outletLabel4);
        tv_insale1.setText(inshop1);

        // The retailer list loads synchronously from storage. The two POP calls are asynchronous
        // and store their results only in the database, so nothing on this screen waits for them.
        getRetailerList();
        getPoPMaterialList();
        getPopStockList();


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        cv_check_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check-in opens directly, without querying the server, and passes the caption and
                // isoutlet.
                Intent intent = new Intent(OutletActivity.this, OutletCheckInActivity.class);
                intent.putExtra("title",outletLabel1);
                intent.putExtra("isoutlet",isoutlet);
                startActivity(intent);
            }
        });
        cv_check_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check-out and the activity card pass keys 1 and 2 to checkExist, which confirms
                // an open check-in on the server before anything opens.
                checkExist(1);
            }
        });
        cv_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkExist(2);
            }
        });
        cv_grn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GRN opens the stock screen directly, with no check-in lookup.
                Intent intent = new Intent(OutletActivity.this, OutletStockActivity.class);
                intent.putExtra("title",outletLabel4);
                startActivity(intent);
            }
        });
        cv_insale_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inshop activity, opening stock and closing stock use keys 3, 4 and 5 in
                // checkExist.
                checkExist(3);
            }
        });
        cv_inshop_opening_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkExist(4);
            }
        });
        cv_inshop_closing_stock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkExist(5);
            }
        });
    }
        /**
         * Compares every check-in against every retailer by Retailer_Code and the retailer's
         * mobile-number slot. Each match overwrites both fields, so the last matching pair wins.
         * For example, if check-ins for retailers A and then B both match, the fields end with B's
         * name and code.
         */
        public void getRetailerName(){
        for (int i=0;i<checkInList.size();i++){
            for (int j=0;j<retailerList.size();j++){
                if (checkInList.get(i).getRetailer_Code().equals(retailerList.get(j).getMobileNumber())){
                    retailerName = retailerList.get(j).getName();
                    retailer_code = retailerList.get(j).getMobileNumber();
                }
            }
        }
    }

        // key: 1 check-out, 2 activity, 3 inshop activity, 4 inshop opening stock, 5 inshop closing stock
        public  void  checkExist(int key){
            // When offline it shows a toast and sends no request. checkInList and the retailer
            // fields keep their earlier values.
            if (Constant.isNetworkAvailable(this)){
                ProgressDialog.showWithText(this,getApplicationContext().getString(R.string.data_loading));
                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                // Asks for check-ins dated today in yyyy-MM-dd form from the current device clock,
                // using the static division, RSF, SF and state codes from Constant.
                Call<ResponseBody> ds =  apiInterface.getSetup1("get/checkInList", Constant.DIVISION_CODE,Constant.RSF_CODE,
                        Constant.SF_CODE, String.valueOf(Constant.STATE_CODE), TimeUtils.getCurrentTime("yyyy-MM-dd"));
                ds.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An IOException while reading the body closes the progress dialog and
                        // only prints the trace; the user sees no message.
                        try {
                            // response.body() is null on an HTTP error status. That case goes to
                            // the null branch below, which closes the progress dialog.
                            String responseBody = response.body() != null ? response.body().string() : null;
                            SanSalesApplication.printUsrLog("CheckInActivity","responseBody"+responseBody);
                            if (responseBody!=null){
                                // Cleared before parsing so that entries from an earlier tap never
                                // mix with this response.
                                checkInList.clear();
                                try {
                                    String contents = responseBody.toString();
                                    // The body must be a top-level JSON array. Any other shape
                                    // throws JSONException, which the handler below turns into a
                                    // closed dialog with no message.
                                    JSONArray jsonArray = new JSONArray(contents);
                                    SanSalesApplication.printUsrLog("CheckOutActivity", "jsonArray" + jsonArray.length());
                                    for(int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // Sl_No, Sf_Code, Retailer_Code and eKey are required: one
                                        // missing field throws and stops parsing, and no routing
                                        // happens for the entries already added.
                                        CheckInModel checkInModel = new CheckInModel(jsonObject.getInt("Sl_No"),jsonObject.getString("Sf_Code"), jsonObject.getString("Retailer_Code"), jsonObject.getString("eKey"));
                                        if(jsonObject.has("CIn_Time")){
                                            // CIn_Time arrives as a string that itself holds a
                                            // JSON object with a "date" field. If it fails to
                                            // parse, the error is logged and the entry is kept
                                            // without a time.
                                            String str = jsonObject.getString("CIn_Time");
                                            try {
                                                JSONObject jsonObject1 = new JSONObject(str);
                                                if (jsonObject1.has("date")) {
                                                    String strDate = jsonObject1.getString("date");
                                                    checkInModel.setcIn_Time(new CheckInModel.CInTime(strDate));
                                                    checkInModel.setcTime(jsonObject1.getString("date"));
                                                }
                                            } catch (JSONException e) {
                                                SanSalesApplication.printUsrLog("Error", e.toString());
                                            }
                                        }
                                        // C_Flag, Entry_Type and Retailer_Name are optional. Only
                                        // entries whose flag reads 1 count as open check-ins
                                        // below.
                                        if(jsonObject.has("C_Flag")){
                                            checkInModel.setC_flag(jsonObject.getInt("C_Flag"));
                                        }
                                        if(jsonObject.has("Entry_Type")){
                                            checkInModel.setEntry_type(jsonObject.getString("Entry_Type"));
                                        }
                                        if(jsonObject.has("Retailer_Name")){
                                            checkInModel.setRetailer_name(jsonObject.getString("Retailer_Name"));
                                        }
                                        checkInList.add(checkInModel);
                                    }
                                    // count tracks how many open check-ins were routed. Zero means
                                    // the user has not checked in today.
                                    int count = 0;
                                    if (checkInList.size()!=0){

                                        for (int i=0;i<checkInList.size();i++){

                                            // Routing runs once for each open entry, not just the
                                            // first, and each pass overwrites retailerName and
                                            // retailer_code with that entry's values.
                                            if (checkInList.get(i).getC_flag()==1){
                                                int checkin_slno= checkInList.get(i).getSl_No();
                                                retailerName= checkInList.get(i).getRetailer_name();
                                                retailer_code = checkInList.get(i).getRetailer_Code();
                                                count = count+1;
                                                // The activity card (key 2) needs an entry of type
                                                // "M". An "I" entry only shows a toast that the
                                                // check-in was made inshop.
                                                if(key==2){
                                                    if(checkInList.get(i).getEntry_type().equals("M")){
                                                        Intent intent = new Intent(OutletActivity.this, OutletOrderActivity.class);
                                                        intent.putExtra("retailer_name",retailerName);
                                                        intent.putExtra("retailer_code",retailer_code);
                                                        intent.putExtra("title", outletLabel3);
                                                        startActivity(intent);
                                                    }else{
                                                        Toast.makeText(getApplicationContext(),"Already CheckedIn in Inshop",Toast.LENGTH_SHORT).show();
                                                    }
                                                }else if(key==3){
                                                    if(checkInList.get(i).getEntry_type().equals("I")){
                                                        // With inShop_field 1, inshop activity opens at
                                                        // once. Any other value first asks
                                                        // getInshopOpStockList whether opening stock exists
                                                        // for this check-in number.
                                                        if(inShop_field == 1){
                                                            Intent intent = new Intent(OutletActivity.this, InshopActivity.class);
                                                            intent.putExtra("retailer_name",retailerName);
                                                            intent.putExtra("retailer_code", retailer_code);
                                                            intent.putExtra("title", inshop1);
                                                            intent.putExtra("inshopField",inShop_field);
                                                            intent.putExtra("checkin_slno",checkin_slno);
                                                            startActivity(intent);
                                                        }else{
                                                            getInshopOpStockList(checkin_slno,retailerName,retailer_code,key);
                                                        }
                                                    }else{
                                                        Toast.makeText(getApplicationContext(),"Already CheckedIn in Merchandise",Toast.LENGTH_SHORT).show();
                                                    }
                                                }else if(key==4){
                                                    // Opening stock (key 4) needs an "I" entry and opens
                                                    // the stock screen with isOpening 1. Closing stock
                                                    // uses the same screen with isOpening 2, set in
                                                    // getInshopOpStockList.
                                                    if(checkInList.get(i).getEntry_type().equals("I")){
                                                        Intent intent = new Intent(OutletActivity.this, InshopOpeningStockActivity.class);
                                                        intent.putExtra("title",inshop_loading);
                                                        intent.putExtra("isOpening",1);
                                                        intent.putExtra("retailer_name",retailerName);
                                                        intent.putExtra("retailer_code", retailer_code);
                                                        intent.putExtra("checkin_slno",checkin_slno);
                                                        intent.putExtra("inshopField",inShop_field);
                                                        startActivity(intent);
                                                    }else{
                                                        Toast.makeText(getApplicationContext(),"Already CheckedIn in Merchandise",Toast.LENGTH_SHORT).show();
                                                    }

                                                }else if(key==5){
                                                    // Closing stock (key 5) only opens after
                                                    // getInshopOpStockList finds a non-empty stock list
                                                    // for this check-in.
                                                    if(checkInList.get(i).getEntry_type().equals("I")){
                                                        getInshopOpStockList(checkin_slno,retailerName,retailer_code,key);
                                                    }else{
                                                        Toast.makeText(getApplicationContext(),"Already CheckedIn in Merchandise",Toast.LENGTH_SHORT).show();
                                                    }

                                                }else{
                                                    // This branch serves key 1 and any key outside 2 to
                                                    // 5. Only an inshop entry on the inshop layout with
                                                    // inShop_field other than 1 goes through the stock
                                                    // checks. For example, isoutlet 2, inShop_field 1
                                                    // and type "I" opens check-out directly.
                                                    if((checkInList.get(i).getEntry_type().equals("I")) && isoutlet == 2 && inShop_field != 1){
                                                        getclosingStockQtys(checkin_slno);
                                                    }else{

                                                        Intent intent = new Intent(OutletActivity.this, OutletCheckOutActivity.class);
                                                        intent.putExtra("title",outletLabel2);
                                                        intent.putExtra("isoutlet",isoutlet);
                                                        startActivity(intent);
                                                    }

                                                }
                                            }
                                        }
                                        // No entry had C_Flag 1, so the check-in prompt is offered
                                        // instead.
                                        if (count==0){
                                            setAlertBox();
                                            ProgressDialog.cancel();
                                        }
                                        // The progress dialog is closed as soon as routing starts.
                                        // Requests chained from here, such as
                                        // getInshopOpStockList, continue without it.
                                        ProgressDialog.cancel();
                                    }else {
                                        // An empty array from the server gets the same check-in
                                        // prompt as a list with no open entries.
                                        setAlertBox();
                                        ProgressDialog.cancel();
                                    }


                                } catch (JSONException e) {
                                    ProgressDialog.cancel();
                                    e.printStackTrace();
                                }
                            }else {
                                ProgressDialog.cancel();
                                Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException e) {
                            ProgressDialog.cancel();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure closes the dialog and shows the error text in a
                        // toast. checkInList keeps its earlier contents.
                        call.cancel();
                        SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                        ProgressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                Toast.makeText(this, getString( R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Reads stored JSON under the key currentRsfCode + "vwDoctor_Master_APP". For example,
         * code "R1" reads "R1vwDoctor_Master_APP". A null or empty value leaves retailerList
         * unchanged.
         */
        private void getRetailerList(){

            String response  = Constant.getInstance().getValue(currentRsfCode+"vwDoctor_Master_APP","");
            SanSalesApplication.printUsrLog("OutletCheckInActivity", "retailerResponse" + response);
            if (response!=null && !response.equals("")){
                retailerList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The constructor takes name and Mobile_Number; both are required, and a
                        // missing one throws, ending the loop with earlier records kept. When an
                        // "id" field exists it replaces the mobile-number slot, and Mobile_Number
                        // is copied to the area field instead.
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("Mobile_Number"), 2);
                        if(jsonObject.has("id")){
                            selectionModel.setMobileNumber(jsonObject.getString("id"));
                        }
                        if(jsonObject.has("town_name")){
                            selectionModel.setTownName(jsonObject.getString("town_name"));
                        }
                        if(jsonObject.has("lat")){
                            selectionModel.setLat(jsonObject.getString("lat"));
                        }
                        if(jsonObject.has("long")){
                            selectionModel.setLng(jsonObject.getString("long"));
                        }
                        if(jsonObject.has("Mobile_Number")){
                            selectionModel.setArea(jsonObject.getString("Mobile_Number"));
                        }
                        if(jsonObject.has("ListedDr_Address1")){
                            selectionModel.setAddr(jsonObject.getString("ListedDr_Address1"));
                        }
                        if(jsonObject.has("imgurl")){
                            selectionModel.setProfileImage(jsonObject.getString("imgurl"));
                        }
                        if(jsonObject.has("town_code")){
                            selectionModel.setTownCode(jsonObject.getString("town_code"));
                        }
                        retailerList.add(selectionModel);

                    }
                    SanSalesApplication.printUsrLog("OutletCheckInActivity","getRetailerList: " + retailerList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Asks whether to check in. OK opens the check-in screen with isoutlet but without the
         * title extra that the check-in card passes; Cancel only closes the dialog.
         */
        public void setAlertBox(){
            new AlertDialog.Builder(this)
                    .setTitle("Check-In")
                    .setMessage("Do you want to Check-In")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(OutletActivity.this, OutletCheckInActivity.class);
                    intent.putExtra("isoutlet",isoutlet);
                    startActivity(intent);
                }
            }) .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
                    .show();
        }
    /**
     * Fetches the POP material list for currentRsfCode and stores it in the database under
     * "popList". It tries an update first and adds a new row only when the update reports false,
     * so the key holds one copy. Errors are only logged or printed.
     */
    public void getPoPMaterialList(){
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/popList");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("rSF", Constant.RSF_CODE);
        data.put("sfCode", currentRsfCode);
        data.put("State_Code", Constant.STATE_CODE);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getPopList(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray res= response.body();
                    SanSalesApplication.printUsrLog("OutletOrderActivity","res"+res.toString());
                    // The database is written only when a body exists. An error status leaves the
                    // cached list as it was.
                    if (res!=null&& !res.equals("")){
                        if(!dbController.updateProduct("popList",res.toString())){
                            SanSalesApplication.printUsrLog("OutletOrderActivity","response2");
                            dbController.addProduct("popList",res.toString());
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("OutletOrderActivity", "onFailure" + t.toString());
            }
        });
    }
    /**
     * Same update-then-add caching as the POP material list, stored under "popStockList". Unlike
     * that request, it sends Constant.SF_CODE as sfCode rather than currentRsfCode.
     */
    public void getPopStockList(){
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/PopStock");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("rSF", Constant.RSF_CODE);
        data.put("sfCode", Constant.SF_CODE);
        data.put("State_Code", Constant.STATE_CODE);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getPopStock(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray res= response.body();
                    SanSalesApplication.printUsrLog("OutletOrderActivity","PopStocklist"+res.toString());
                    if (res!=null&& !res.equals("")){
                        if(!dbController.updateProduct("popStockList",res.toString())){
                            SanSalesApplication.printUsrLog("OutletOrderActivity","response2");
                            dbController.addProduct("popStockList",res.toString());
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("OutletOrderActivity", "onFailure" + t.toString());
            }
        });
    }
    /**
     * Looks up inshop stock lines for one check-in number. A non-empty result means opening stock
     * was entered: it is cached under "inshopStockList", and key 3 opens inshop activity while any
     * other key opens the stock screen in closing mode (isOpening 2). An empty result asks the
     * user to enter opening stock first.
     */
    public void getInshopOpStockList(int slno,String retailer_name,String retailer_code,int key) {
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/InshopStockList");
        data.put("SF",  Constant.SF_CODE);
        data.put("Checkin_No", slno);
        data.put("divisionCode",  Constant.DIVISION_CODE);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getList(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                Intent intent;
                try {
                    JsonArray res = response.body();
                    SanSalesApplication.printUsrLog("OutletActivity", "Stocklist" + res.toString());
                    if (res != null && !res.equals("") && res.size() > 0) {
                        if (!dbController.updateProduct("inshopStockList", res.toString())) {
                            SanSalesApplication.printUsrLog("OutletActivity", "response2");
                            dbController.addProduct("inshopStockList", res.toString());
                        }
                        if(key == 3){
                            intent = new Intent(OutletActivity.this, InshopActivity.class);
                            intent.putExtra("title", inshop1);
                        }else{
                            intent = new Intent(OutletActivity.this, InshopOpeningStockActivity.class);
                            intent.putExtra("title",inshop_closing);
                            intent.putExtra("isOpening",2);
                        }
                        // The retailer name and code come from the parameters captured in
                        // checkExist, not from the fields, so a later overwrite of the fields does
                        // not change what this screen receives.
                        intent.putExtra("retailer_name",retailer_name);
                        intent.putExtra("retailer_code", retailer_code);
                        intent.putExtra("checkin_slno",slno);
                        intent.putExtra("inshopField",inShop_field);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(),"Plese first enter Inshop Opening Stock",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(getApplicationContext(),exception.toString(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("OutletActivity", "onFailure" + t.toString());
                Toast.makeText(getApplicationContext(),t.toString(),Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Runs before inshop check-out when inShop_field is not 1. A non-empty result asks the user to
     * enter opening stock and stops there. An empty result continues by inShop_field: 2 checks
     * order values, 3 checks closing values, and any other value opens check-out.
     */
    public void getclosingStockQtys(int checkin_slno){
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/inshopClStock");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("rSF", Constant.RSF_CODE);
        data.put("sfCode", currentRsfCode);
        data.put("State_Code", Constant.STATE_CODE);
        // The check-in number comes from the routed entry, while retCode reads the retailer_code
        // field last set by checkExist.
        data.put("checkInNo", checkin_slno);
        data.put("retCode",retailer_code);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray res= response.body();
                    if (res!=null&& !res.equals("") && !res.isEmpty()){
                        Toast.makeText(getApplicationContext(),"Please Enter Opening Stock",Toast.LENGTH_SHORT).show();
                    }else{
                        if(inShop_field == 2){
                            getOrdStockQty(checkin_slno);
                        }else if(inShop_field == 3){
                            getInshopCloseQty(checkin_slno);
                        }else{
                            Intent intent = new Intent(OutletActivity.this, OutletCheckOutActivity.class);
                            intent.putExtra("title",outletLabel2);
                            intent.putExtra("isoutlet",isoutlet);
                            startActivity(intent);
                        }

                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            // Failure is only logged. The progress dialog is already closed, so the tap ends with
            // no visible response.
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
            }
        }); }
    /**
     * With inShop_field 2, check-out opens only when the order-value query returns rows. An empty
     * result asks whether to close the order without activity.
     */
    public void getOrdStockQty(int checkin_slno){
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/inshopOrdValue");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("rSF", Constant.RSF_CODE);
        data.put("sfCode", currentRsfCode);
        data.put("State_Code", Constant.STATE_CODE);
        data.put("checkInNo", checkin_slno);
        data.put("retCode",retailer_code);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray res= response.body();
                    SanSalesApplication.printUsrLog("InshopOpeningStockActivity","res"+res.toString());
                    // Any non-empty array counts as an existing order value; the row contents are
                    // not inspected.
                    if (res!=null&& !res.equals("") && res.size()>0){
                        Intent intent = new Intent(OutletActivity.this, OutletCheckOutActivity.class);
                        intent.putExtra("title",outletLabel2);
                        intent.putExtra("isoutlet",isoutlet);
                        startActivity(intent);
                    }else{
                        showAlertMessage();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
            }
        });
    }
    /**
     * With inShop_field 3, check-out opens only when closing values exist for this check-in;
     * otherwise a toast asks for closing stock. Failure is only logged.
     */
    public void getInshopCloseQty(int checkin_slno){
        Map<String, Object> data = new HashMap<>();
        data.put("axn", "get/inshopClValue");
        data.put("divisionCode", Constant.DIVISION_CODE);
        data.put("rSF", Constant.RSF_CODE);
        data.put("sfCode", currentRsfCode);
        data.put("State_Code", Constant.STATE_CODE);
        data.put("checkInNo", checkin_slno);
        data.put("retCode",retailer_code);
        Call<JsonArray> call = ApiClient.getClient().create(ApiInterface.class).getQueryResponse(data);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                try {
                    JsonArray res= response.body();
                    if (res!=null&& !res.equals("") && res.size()>0){
                        Intent intent = new Intent(OutletActivity.this, OutletCheckOutActivity.class);
                        intent.putExtra("title",outletLabel2);
                        intent.putExtra("isoutlet",isoutlet);
                        startActivity(intent);
                    }else{
                        Toast.makeText(getApplicationContext(),"Please Enter Closing Stock",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                SanSalesApplication.printUsrLog("InshopOpeningStockActivity", "onFailure" + t.toString());
            }
        });
    }
    /**
     * Confirms check-out when no order activity was found. OK opens the check-out screen with the
     * caption and isoutlet; Cancel closes the dialog and nothing opens.
     */
    public void showAlertMessage(){
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Do you want to close the order without Activity")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(OutletActivity.this, OutletCheckOutActivity.class);
                intent.putExtra("title",outletLabel2);
                intent.putExtra("isoutlet",isoutlet);
                startActivity(intent);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .show();
    }
}
