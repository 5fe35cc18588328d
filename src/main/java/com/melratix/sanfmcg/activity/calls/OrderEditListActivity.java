/*
 * Shows one submitted order from a DCR and lets the user reopen it for editing. The DCR code,
 * order number and screen type come from the launching intent. Every onResume posts a
 * "get/vwOrderDetails" request through CommonViewModel and scans the returned JSON array for the
 * first row whose DCR_Code and Trans_Sl_No both match those values. That row fills three text
 * views and is captured by the edit button, whose click copies its fields into intent extras and
 * opens either the van sales or the regular order screen. commonViewModel must be set in onCreate
 * before onResume can run the request.
 */
package com.melratix.sanfmcg.activity.calls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesOrderActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the one matched order row; no list adapter is involved, so a response with several
 * matching rows still shows just the first.
 */
public class OrderEditListActivity extends AppCompatActivity {

    TextView tv_orderId,tv_product_name,tv_order_value;
    ImageButton ib_edit_order;
    /**
     * Both stay empty when the intent lacks them; an empty DCR code is still sent in the query,
     * and an empty order number can only match rows whose Trans_Sl_No is empty.
     */
    String transDetailSlno="",orderNo="";
    CommonViewModel commonViewModel;
    /**
     * Defaults to 2 and is forwarded as the last "screenType" extra when editing, so it decides
     * the value the order screen receives.
     */
    int screenType=2;
    String currentRsfCode="";
    /**
     * Written only by getRetailerList; both stay 0 until a retailer row with the requested id is
     * found.
     */
    double creditLimit=0;
    int creditDays=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit_list);
        initViews();
    }

    private void initViews() {
        ImageButton backBtn=(ImageButton)findViewById(R.id.menubtn);
        TextView tv_header=(TextView) findViewById(R.id.tv_title);
        ImageButton ib_home=(ImageButton) findViewById(R.id.ib_home);
        ib_home.setVisibility(View.GONE);

        tv_orderId=(TextView)findViewById(R.id.tv_orderId);
        ib_edit_order=(ImageButton)findViewById(R.id.ib_edit_order);
        tv_product_name=(TextView)findViewById(R.id.tv_product_name);
        tv_order_value=(TextView) findViewById(R.id.tv_order_value);

        // Used as the key prefix for the cached retailer list in getRetailerList, while the order
        // request itself uses Constant.RSF_CODE.
        currentRsfCode = Constant.getRsfCode("", this);

        Intent i=getIntent();
        // hasExtra guards keep the field defaults when a caller omits a value, for example
        // screenType stays 2 rather than the getIntExtra fallback being the only safeguard.
        if(i.hasExtra("transDetailSlno")){
            transDetailSlno=i.getStringExtra("transDetailSlno");
        }
        if(i.hasExtra("Order_No")){
            orderNo=i.getStringExtra("Order_No");
        }
        if(i.hasExtra("screenType")){
            screenType=i.getIntExtra("screenType",2);
        }

        tv_header.setText("SUBMITTED DCR");
        backBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
        // Created here so it exists before onResume calls getOrderDetails; init is called once per
        // activity creation.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the order screen fetches the row again and
        // refreshes the shown values and the button's captured data.
        getOrderDetails();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK result is consumed here without reaching the superclass; any other result
        // code is passed on to super.
        if (resultCode == RESULT_OK) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Looks up the retailer by id and stores its credit limit and credit days
    private Boolean getRetailerList(String purpose) {

        // Reads the cached retailer master stored under the RSF code plus "vwDoctor_Master_APP";
        // an empty or missing cache falls straight through to false.
        String dataval = Constant.getInstance().getValue(currentRsfCode + "vwDoctor_Master_APP", "");
        if (dataval != null && !dataval.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(dataval);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Compares ids as strings, so the first row whose "id" equals purpose wins and
                    // later duplicates are ignored.
                    if(jsonObject.getString("id").equals(purpose)){
                        creditLimit= jsonObject.getDouble("Credit_Limit");
                        creditDays= jsonObject.getInt("Credit_Days");
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void getOrderDetails(){
        JsonObject params = new JsonObject();

        // sort string format
        JsonArray sortArray = new JsonArray();
        sortArray.add("name asc");

        // The sort list is sent as its serialized JSON text, so the body carries orderBy as the
        // string ["name asc"] rather than as a nested array.
        params.addProperty("orderBy", sortArray.toString());
        params.addProperty("desig", "mgr");

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/vwOrderDetails");
        queryMap.put("DCR_Code", transDetailSlno);
        queryMap.put("State_Code", Constant.STATE_CODE);

        // The observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed; each resume registers a new observer on the LiveData
        // returned by that call.
        commonViewModel.getData(Constant.toRequestBody(params), queryMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    // The response body is read once into a string; an empty string skips all UI
                    // updates and leaves the views as they were.
                    String res = response.string();
                    if (res != null && !res.equals("")) {
                        JSONArray jsonArray = new JSONArray(res);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // getString throws if either key is missing, which jumps to the
                                // outer catch and stops scanning the remaining rows.
                                if(jsonObject.getString("DCR_Code").equals(transDetailSlno) &&
                                        jsonObject.getString("Trans_Sl_No").equals(orderNo)){
                                    if(!jsonObject.isNull("DCR_Code")){
                                        tv_orderId.setText(jsonObject.getString("DCR_Code"));
                                    }
                                    // Each view is only updated when its field is present and not
                                    // JSON null, so a null Products value leaves the previous text
                                    // in place.
                                    if(!jsonObject.isNull("Products")){
                                        tv_product_name.setText(jsonObject.getString("Products"));
                                    }
                                    if(!jsonObject.isNull("POB_Value")){
                                        // The order value is read as a double and passed through
                                        // Constant.roundTwoDecimals before display, so a numeric
                                        // string such as "1250.456" is parsed rather than shown
                                        // raw.
                                        tv_order_value.setText(String.valueOf(Constant.roundTwoDecimals(jsonObject.getDouble("POB_Value"))));
                                    }
                                    // The listener keeps a reference to the matched jsonObject, so
                                    // the extras are read from that row when the button is
                                    // clicked, not when the response arrives.
                                    ib_edit_order.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                Intent i;
                                                // OrderType "3" selects the van sales screen; any
                                                // other value, including "03" or "3 " with a space,
                                                // opens the regular order screen. A missing
                                                // OrderType throws to the outer catch and nothing
                                                // opens.
                                                if (jsonObject.getString("OrderType").equals("3")) {
                                                    i = new Intent(OrderEditListActivity.this, VanSalesOrderActivity.class);
                                                } else {
                                                    i = new Intent(OrderEditListActivity.this, OrderActivity.class);
                                                }
                                                // These flags are set the same way for both target
                                                // screens, whichever one was chosen above.
                                                i.putExtra("editOrder", 1);
                                                try {
                                                    i.putExtra("Trans_Sl_No", jsonObject.getString("Trans_Sl_No"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                i.putExtra("vanSalesOrder", 1);
                                                // This value is overwritten by the final putExtra
                                                // for the same key, so the target sees the field
                                                // screenType; with no intent extra that is still 2,
                                                // and a caller passing 5 yields 5.
                                                i.putExtra("screenType", 2);
                                                // Unlike the fields below, this read has no own try,
                                                // so a row without Stockist_Code aborts the whole
                                                // click through the outer catch and no screen is
                                                // started.
                                                i.putExtra("stockistid", jsonObject.getString("Stockist_Code"));
                                                i.putExtra("phoneOder", 3);
                                                try {
                                                    // Each optional field has its own try so a missing
                                                    // key only drops that one extra while the rest are
                                                    // still added and the screen still opens.
                                                    i.putExtra("DCR_Code", jsonObject.getString("DCR_Code"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("POB", jsonObject.getString("POB"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("POB_Value", jsonObject.getString("POB_Value"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Cust_Code", jsonObject.getString("Cust_Code"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    i.putExtra("OrderType", jsonObject.getString("OrderType"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Stockist_Code", jsonObject.getString("Stockist_Code"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Route", jsonObject.getString("Route"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("net_weight_value", jsonObject.getString("net_weight_value"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("rateMode", jsonObject.getString("rateMode"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("discount_price", jsonObject.getString("discount_price"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("TDPercent", jsonObject.getString("TDPercent"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Additional_Prod_Dtls", jsonObject.getString("Additional_Prod_Dtls"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Additional_Prod_Code1", jsonObject.getString("Additional_Prod_Code1"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("Additional_Prod_Code", jsonObject.getString("Additional_Prod_Code"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("taxValue", jsonObject.getString("taxValue"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("po_number", jsonObject.getString("po_number"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // An empty discount amount is sent as "0" so the
                                                    // order screen always gets a numeric string when the
                                                    // key exists; a missing key throws and the extra is
                                                    // left out.
                                                    if (jsonObject.getString("tlDistAmnt") != null && !jsonObject.getString("tlDistAmnt").equalsIgnoreCase("")) {
                                                        i.putExtra("tlDistAmnt", jsonObject.getString("tlDistAmnt"));
                                                    } else {
                                                        i.putExtra("tlDistAmnt", "0");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // Same rule as the amount above: an empty percentage
                                                    // becomes "0", a missing key skips the extra.
                                                    if (jsonObject.getString("tlDistPtcnt") != null && !jsonObject.getString("tlDistPtcnt").equalsIgnoreCase("")) {
                                                        i.putExtra("tlDistPtcnt", jsonObject.getString("tlDistPtcnt"));
                                                    } else {
                                                        i.putExtra("tlDistPtcnt", "0");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("billingAddress", jsonObject.getString("billingAddress"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("shippingAddress", jsonObject.getString("shippingAddress"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    i.putExtra("secOrdRemark", jsonObject.getString("secOrdRemark"));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Put last so it replaces the fixed 2 set earlier
                                                // under the same key.
                                                i.putExtra("screenType", screenType);
                                                // The order screen is started without a request
                                                // code, so onActivityResult receives nothing from it
                                                // and the refresh relies on onResume instead.
                                                startActivity(i);
                                            }
                                            catch (JSONException ex){
                                                ex.printStackTrace();
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared before super.onDestroy; any later use of them from this instance
        // would see null instead of the views and ViewModel.
        tv_orderId=null;
        ib_edit_order=null;
        tv_product_name=null;
        tv_order_value=null;
        transDetailSlno=null;
        orderNo=null;
        commonViewModel=null;
        super.onDestroy();
    }
}
