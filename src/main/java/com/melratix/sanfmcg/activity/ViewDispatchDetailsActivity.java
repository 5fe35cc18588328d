/*
 * Shows the line items of one order passed in the launching Intent and lets the user dispatch or
 * reject that order on the server. initViews reads the extras and splits a "#"-separated product
 * string and a matching tax string into one JSON row per product for DateReportAdapter. It shows
 * the sum of the per-line tax values and an optional overall discount, then wires the two buttons.
 * Dispatch goes through a confirmation dialog to dispatchOrder. Rejection opens a remarks popup;
 * its template picker returns through onActivityResult, and rejectedOrderdialog then calls
 * confirmRejectOrder. On an explicit success flag, both requests record the outcome in back and
 * close the screen.
 */
package com.melratix.sanfmcg.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.DateReportAdapter;
import com.melratix.sanfmcg.model.OrderModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.OrderConformationFragment;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewDispatchDetailsActivity extends AppCompatActivity {

    RecyclerView dateRecyclerView;

    /**
     * unitConversionListResponse is the cached unit conversion JSON, loaded once in initViews and
     * scanned by getOrdQty. Additional_Prod_Dtls and tax_price start empty, so without those
     * extras no rows are built.
     */
    String unitConversionListResponse = "", Additional_Prod_Dtls = "", currentRsfCode = "";
    String productId, orderDate, orderNo = "", name = "", tax_price = "";
    DateReportAdapter mDateReportAdapter;
    ArrayList<Integer> mArrayList;
    TextView totalValue, fintotalValue, tvOrderType;
    Button payNow;
    LinearLayout linearLayout, totalLayout;
    LinearLayout payment;
    DBController dbController;
    LinearLayout llOrderType;
    private static final String TAG = ViewDispatchDetailsActivity.class.getSimpleName();
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Set by rejectedOrder; onActivityResult writes the chosen template into this view, so the
     * popup must be inflated before a template result arrives.
     */
    View popup;
    /**
     * Outcome code passed to OrderConformationFragment.newInstance on leaving: 0 when the user
     * just goes back, 1 after a successful dispatch, 2 after a successful rejection.
     */
    int back = 0;
    /**
     * The discount strings default to "0", so the discount and final total rows stay hidden when
     * the extras are absent.
     */
    String type = "", tlDistPer = "0", tlDistAmt = "0";
    /**
     * Filled by getTemplateList and handed to SelectionActivity as the choices for rejection
     * remarks.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    TextView tv_discount, tv_discount_label;
    LinearLayout fintotalLayout, DiscountLayout;
    Dialog mydialog;
    Button btn_Rejected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_dispatch_details);
        initViews();
    }

    private void initViews() {
        linearLayout = findViewById(R.id.linearlayout);
        payment = findViewById(R.id.paymentLayout);
        tvOrderType = findViewById(R.id.tv_order_type);
        llOrderType = findViewById(R.id.ll_order_type);

        mArrayList = new ArrayList<>();
        totalValue = findViewById(R.id.total_value);
        fintotalValue = findViewById(R.id.fin_total_value);
        tv_discount=findViewById(R.id.tv_discount);
        tv_discount_label=findViewById(R.id.tv_discount_label);
        fintotalLayout=findViewById(R.id.fintotalLayout);
        totalLayout =findViewById(R.id.totalLayout);
        DiscountLayout =findViewById(R.id.DiscountLayout);
        dbController = new DBController(this);
        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView title = findViewById(R.id.tv_title);
        ImageButton homeBtn = findViewById(R.id.ib_home);
        homeBtn.setVisibility(View.GONE);

        TextView txtProductId = findViewById(R.id.txt_product_id);
        TextView txtOrderDate = findViewById(R.id.txt_order_Date);
        dateRecyclerView = findViewById(R.id.date_recycler);
        currentRsfCode = Constant.getRsfCode("", this);
        unitConversionListResponse = dbController.getResponse("unitConversion"); // get unit_conversion from SQlite db
        title.setText("View Details");
        menuButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // The extra only has to be present, whatever its value, to hide the payment layout.
        if (intent.hasExtra("hidebuttons")) {
            payment.setVisibility(View.GONE);
        }
        if (intent.hasExtra("Additional_Prod_Dtls")) {
            Additional_Prod_Dtls = intent.getStringExtra("Additional_Prod_Dtls");
        }
        if (intent.hasExtra("tax_price")) {
            tax_price = intent.getStringExtra("tax_price");
        }
        if (intent.hasExtra("orderNo")) {
            orderNo = intent.getStringExtra("orderNo");
        }
        if (intent.hasExtra("tlDisPercnt")) {
            tlDistPer = intent.getStringExtra("tlDisPercnt");
        }
        if (intent.hasExtra("tlDisAmt")) {
            tlDistAmt = intent.getStringExtra("tlDisAmt");
        }
        if (intent.hasExtra("orderModel")) {
            OrderModel orderModel = intent.getParcelableExtra("orderModel");
            if (orderModel.getOrderNo() != null) {
                productId = orderModel.getOrderNo();
            }
            if (orderModel.getOrderDate() != null) {
                orderDate = orderModel.getOrderDate();
            }
            if(orderModel.getOrder_type()!=null){
                type=orderModel.getOrder_type();
            }
            // Any order type other than "0" shows Phone Order, including the empty default when
            // the model has none.
            if(type.equals("0")){
                tvOrderType.setText("Field Order");
            }
            else {
                tvOrderType.setText("Phone Order");
            }
            String Product_Name = "";
            String CQty = "";
            String Rate = "";
            String discount_price = "";
            String Free = "";
            String Additional_Prod_Dtls = this.Additional_Prod_Dtls;
            orderModel.getAdditionalProductCode();
            String tax_price = this.tax_price;
            txtProductId.setText(productId);
            txtOrderDate.setText(orderDate);


            int int_free = 0;
            int orderQty = 1;
            String ordValStr = "0";

            double taxvalue = 0;
            double sum_of_taxvalue = 0;

            // Rows and totals are built only for a non-empty product string; otherwise the list
            // stays empty and the total views keep their layout values.
            if (Additional_Prod_Dtls != null && !Additional_Prod_Dtls.equals("")) {

                JSONArray jarray = new JSONArray();

                //jarray of product name, ordered qty, rate, tax and free qty

                String tax_str = tax_price;
                // Both strings are split on "#", and the tax array is indexed by the same position
                // as the product array. If tax_price has fewer segments than Additional_Prod_Dtls,
                // the missing tax rates are taken as empty.
                String[] each_tax_price_arr = tax_str.split("#");
                String[] message = Additional_Prod_Dtls.split("#");
                // Worked example for one segment "Soap~118$5@x+1%y-2*50!z": name "Soap", taxval
                // 118.0, CQty 5, Free 1, discount_price "2", Rate "50".
                for (int i = 0; i < message.length; i++) {
                    // The local copy is overwritten with the current segment, and disc_price keeps
                    // the same text for the discount lookup.
                    Additional_Prod_Dtls = message[i].trim();
                    String disc_price=Additional_Prod_Dtls;
                    String each_tax_price = i < each_tax_price_arr.length ? each_tax_price_arr[i].trim() : "";
                    if (!Additional_Prod_Dtls.equals("")) {
                        //loop for product details separated #

                        //product name is up to the first ~

                        try {
                            // The name is the text before the first "~". With no "~", indexOf
                            // gives -1, substring throws, and the name falls back to empty.
                            Product_Name = Additional_Prod_Dtls.substring(0, Additional_Prod_Dtls.indexOf("~")).trim();
                        } catch (Exception e) {
                            Product_Name = "";
                            e.printStackTrace();
                        }
                        try {
                            // Quantity lies between the last "$" and the first "@". Characters
                            // other than digits and "." are stripped, so "5 pcs" gives 5. "2.5"
                            // fails Integer.parseInt and becomes 1. With no "$" at all, the slice
                            // starts at index 0.
                            CQty = Additional_Prod_Dtls.substring(Additional_Prod_Dtls.lastIndexOf("$") + 1, Additional_Prod_Dtls.indexOf("@")).trim();
                            if (!CQty.equals("")) {
                                String CQty_str = CQty.replaceAll("[^0-9.]", "");
                                orderQty = Integer.parseInt(CQty_str);
                            } else {
                                orderQty = 1;
                            }
                        } catch (Exception e) {
                            orderQty = 1;
                            e.printStackTrace();
                        }


                        try {
                            // Free quantity lies between the first "+" and the first "%", with the
                            // same stripping; a missing marker or an unparsable number gives 0.
                            Free = Additional_Prod_Dtls.substring(Additional_Prod_Dtls.indexOf("+") + 1, Additional_Prod_Dtls.indexOf("%")).trim();
                            if (!Free.equals("")) {
                                String free_str = Free.replaceAll("[^0-9.]", "");
                                int_free = Integer.parseInt(free_str);
                            } else {
                                int_free = 0;
                            }


                        } catch (Exception e) {
                            int_free = 0;
                            e.printStackTrace();
                        }

                        try {
                            // The discount is the raw text between the first "-" and the first
                            // "*". It is kept as a string and never parsed, so a "-" earlier in
                            // the segment shifts what is read.
                            discount_price = disc_price.substring(disc_price.indexOf("-") + 1, disc_price.indexOf("*")).trim();

                        } catch (Exception e) {
                            discount_price = "";
                            e.printStackTrace();
                        }

                        // the order value is only read when the rate could be read
                        try {
                            // Rate is the text between the first "*" and the first "!", kept as a
                            // string.
                            Rate = Additional_Prod_Dtls.substring(Additional_Prod_Dtls.indexOf("*") + 1, Additional_Prod_Dtls.indexOf("!")).trim();

                            try {
                                // This takes the tail from "*", then drops everything up to its
                                // first ".". With no ".", indexOf gives -1 and the +1 keeps the
                                // whole tail, so "*50!z" strips to "50".
                                ordValStr = Additional_Prod_Dtls.substring(Additional_Prod_Dtls.indexOf("*"), Additional_Prod_Dtls.length()).trim();
                                ordValStr = ordValStr.substring(ordValStr.indexOf(".") + 1).trim();
                                if (!ordValStr.equals("")) {
                                    ordValStr = ordValStr.replaceAll("[^0-9.]", "");
                                }
                            } catch (Exception e) {
                                ordValStr = "";
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            Rate = "";
                            ordValStr = "";
                            e.printStackTrace();
                        }

                        try {
                            if (!ordValStr.equals("")) {
                                // getOrdQty is looked up with the product name and this order
                                // value string as the unit id.
                                getOrdQty(Product_Name, ordValStr);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The per-line tax value lies between the last "~" and the first "$"
                            // and is parsed as a double. The grand total is built from these
                            // values.
                            String taxvalueText = Additional_Prod_Dtls.substring(Additional_Prod_Dtls.lastIndexOf("~") + 1, Additional_Prod_Dtls.indexOf("$")).trim();
                            if (!taxvalueText.equals("")) {
                                String taxvalue_str = taxvalueText.replaceAll("[^0-9.]", "");
                                taxvalue = Double.parseDouble(taxvalue_str);
                            } else {
                                taxvalue = 0;
                            }


                        } catch (Exception e) {
                            taxvalue = 0;
                            e.printStackTrace();
                        }
                        sum_of_taxvalue = sum_of_taxvalue + taxvalue;
                        JSONObject jDate = null;
                        try {
                            jDate = new JSONObject();
                            jDate.put("Product_Name", Product_Name);
                            jDate.put("CQty", orderQty);
                            jDate.put("Rate", Rate);
                            jDate.put("taxRate", each_tax_price);
                            jDate.put("taxval", taxvalue);
                            jDate.put("discount_price", discount_price);
                            jDate.put("Free", int_free);
                            jDate.put("Offer_Product_Unit", "");

                            // Each row goes in at the segment's own index, so positions match the
                            // tax array. A skipped empty segment leaves a null slot that org.json
                            // pads in.
                            jarray.put(i, jDate);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


                mDateReportAdapter = new DateReportAdapter(this, jarray);
                dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                dateRecyclerView.setAdapter(mDateReportAdapter);

                // The total shown is the sum of the taxval fields only, formatted to two decimals.
                totalValue.setText(Constant.getTwoDecimalValue(sum_of_taxvalue));
                // The extras can carry the literal text "null", which is mapped to zero before
                // parsing.
                if(tlDistAmt.equals("null")){tlDistAmt="0";}
                if(tlDistPer.equals("null")){tlDistPer="0";}
                // Example: sum 500, tlDistAmt "50", tlDistPer "10" shows 450.00 as the final
                // total, the label "Total Discount ( 10 % )" and discount text "50".
                if (Double.parseDouble(tlDistAmt)>0){
                    DiscountLayout.setVisibility(View.VISIBLE);
                    fintotalLayout.setVisibility(View.VISIBLE);
                    fintotalValue.setText(Constant.getTwoDecimalValue(sum_of_taxvalue-Double.parseDouble(tlDistAmt)));
                    // With a zero percentage the label keeps its layout text and only the amount
                    // is shown.
                    if (Double.parseDouble(tlDistPer)>0){tv_discount_label.setText("Total Discount ( "+tlDistPer+" % )");}
                    tv_discount.setText(tlDistAmt);
                }else {
                    DiscountLayout.setVisibility(View.GONE);
                    fintotalLayout.setVisibility(View.GONE);
                    totalValue.setText(Constant.getTwoDecimalValue(sum_of_taxvalue));
                }
            }

        }


        payNow = findViewById(R.id.green_btn);


        payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the user only sees a toast and no dialog opens.
                if (!Constant.isNetworkAvailable(ViewDispatchDetailsActivity.this)) {
                    Toast.makeText(ViewDispatchDetailsActivity.this, "Please check the Internet connection", Toast.LENGTH_SHORT).show();
                } else {

                    // The dispatch request is sent only from the OK button of this dialog.
                    new AlertDialog.Builder(ViewDispatchDetailsActivity.this)
                            .setTitle("Confirm Dispatch")
                            .setMessage("Do you want to dispatch this order?")

                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Continue with Dispatch operation
                                    dispatchOrder();


                                    dialog.dismiss();

                                }
                            })

                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .show();

                }

            }
        });

        btn_Rejected=findViewById(R.id.red_btn);

        // This button only opens the remarks popup; the request waits for the popup's own
        // confirmation.
        btn_Rejected.setOnClickListener((v -> {
            if (!Constant.isNetworkAvailable(ViewDispatchDetailsActivity.this)) {
                Toast.makeText(ViewDispatchDetailsActivity.this, "Please check the Internet connection", Toast.LENGTH_SHORT).show();
            } else {
                rejectedOrder();

            }
        }));


    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // The current back code goes to the fragment factory before the activity finishes.
        OrderConformationFragment.newInstance(back);
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with request code 2 are handled here; every other result goes to the
        // superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }
                // The selected template name replaces whatever the user typed in the popup's
                // remarks field.
                EditText rejremarks = popup.findViewById(R.id.rej_remarks);
                rejremarks.setText(name);

                if (data != null) {
                    if (data.hasExtra("closeActivity")) {
                        boolean closeActivity = data.getBooleanExtra("closeActivity", false);
                        // A result carrying closeActivity true closes this screen as well.
                        if (closeActivity) {
                            finish();

                        }
                    }
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Scans the cached unit conversion array for the first row whose Product_Code matches
     * product_id and whose id matches unit_id, with a non-empty ConQty. It returns that ConQty and
     * stops there. It returns 1 when the cache is empty, nothing matches or a row lacks a field;
     * the JSONException is caught, and because a value is set only just before the break, that
     * case also yields 1.
     */
    private int getOrdQty(String product_id, String unit_id) {
        //function to get order quantity

        int unitOrQty = 1;
        String unitOrgQty_qry = unitConversionListResponse;
        if (unitOrgQty_qry != null && !unitOrgQty_qry.equals("")) {

            try {
                JSONArray jsonArray = new JSONArray(unitOrgQty_qry);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    if (jsonObject.getString("Product_Code").trim().equals(product_id.trim())) {
                        if (jsonObject.getString("id").equals(unit_id.trim())) {
                            if (!jsonObject.isNull("ConQty")) {
                                if (!jsonObject.getString("ConQty").equals("")) {
                                    unitOrQty = jsonObject.getInt("ConQty");
                                    break;
                                }
                            }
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


    private void dispatchOrder() {
        JsonObject jParams = new JsonObject();
        Map<String, Object> mapQueryString = new HashMap<>();
        // The request body is an empty JSON object; the order is identified only by Trans_Slno in
        // the query map.
        mapQueryString.put("axn", "updateDispatchFlag");
        mapQueryString.put("State_Code", Constant.STATE_CODE);
        mapQueryString.put("Trans_Slno", orderNo);

        // ViewModelProviders.of(this) returns the activity's CommonViewModel; init runs before
        // getData, whose LiveData is observed for this activity's lifecycle.
        CommonViewModel model = ViewModelProviders.of(this).get(CommonViewModel.class);
        model.init();
        model.getData(Constant.toRequestBody(jParams), mapQueryString, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    if ((result != null) && !result.equals("")) {
                        JSONObject jresult = new JSONObject(result);
                        // Only an explicit success true acts. A false flag, an empty body or an
                        // exception leaves the user on this screen with no message.
                        if (!jresult.isNull("success") && jresult.getBoolean("success")) {


                            // back is set before onBackPressed so the fragment factory receives
                            // the dispatch code.
                            back = 1;
                            Toast.makeText(ViewDispatchDetailsActivity.this, "Dispatched Successfully", Toast.LENGTH_SHORT).show();

                            onBackPressed();


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    private void rejectedOrder() {
         // dbController is replaced by one built on the application context before templates are
         // read.
         dbController = new DBController(SanSalesApplication.getApplication());

        // Templates are reloaded from the cache each time the popup opens.
        getTemplateList();

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popup = inflater.inflate(R.layout.rejectedpopup, null);
            // The popup is created focusable so its remarks field can take keyboard input.
            PopupWindow pw = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw.showAtLocation(popup, Gravity.CENTER, 0, 0);

        final EditText rejremarks = popup.findViewById(R.id.rej_remarks);
        TextView template = popup.findViewById(R.id.template);


            Button btn_Confirm = popup.findViewById(R.id.btn_Confirm);


            btn_Confirm.setOnClickListener((v -> {
                // Empty remarks show an error on the field. Whitespace-only text is not empty, so
                // it passes.
                if(rejremarks.getText().toString().equals("")){
                    rejremarks.setError("Please provide the reason");
                }else{
                rejectedOrderdialog(rejremarks,pw);}
            }));
            template.setOnClickListener((v -> {
                // The selection comes back to onActivityResult under ACTIVITY_REQUEST_CODE.
                Intent intent = new Intent(this, SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }));

        }
    private void getTemplateList() {
        // A null or empty cache response returns early, so templateList keeps the entries from the
        // previous call.
        String response = dbController.getResponse("vwRmksTemplate");
        if (response != null && !response.equals("")) {
            templateList.clear();
            try {
                // A parse error partway through leaves the entries added before it in
                // templateList.
                JSONArray templateArray = new JSONArray(response);
                for (int i = 0; i < templateArray.length(); i++) {
                    JSONObject templateObject = templateArray.getJSONObject(i);
                    SelectionModel templateModel = new SelectionModel(
                            templateObject.getString("name"),
                            templateObject.getString("id"),
                            3);
                    templateList.add(templateModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void rejectedOrderdialog(EditText text, PopupWindow pw) {
        new AlertDialog.Builder(this)
                .setTitle("Confirm Rejection")
                .setMessage("Do you want to reject this order?")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue with rejection
                        confirmRejectOrder(text);

                        dialog.dismiss();
                        pw.dismiss();

                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes only the dialog and leaves the popup open so the remarks
                        // can be changed.
                        dialog.dismiss();

                    }
                })
                .show();

    }
    private void confirmRejectOrder(EditText text) {

        // The reason is read when OK is pressed, so it includes any template text written in by
        // onActivityResult.
        String rejct_rsn = text.getText().toString();
        JsonObject jParams = new JsonObject();
        Map<String, Object> mapQueryString = new HashMap<>();
        mapQueryString.put("axn", "updRejOrderFlag");
        mapQueryString.put("State_Code", Constant.STATE_CODE);
        mapQueryString.put("Trans_Slno", orderNo);
        mapQueryString.put("rejectedreason", rejct_rsn);

        CommonViewModel model = ViewModelProviders.of(this).get(CommonViewModel.class);
        model.init();
        model.getData(Constant.toRequestBody(jParams), mapQueryString, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String result = responseBody.string();
                    if ((result != null) && !result.equals("")) {
                        JSONObject jresult = new JSONObject(result);
                        if (!jresult.isNull("success") && jresult.getBoolean("success")) {
                            Toast.makeText(ViewDispatchDetailsActivity.this, "Order Rejected Successfully", Toast.LENGTH_SHORT).show();
                            // Code 2 marks a rejection for onBackPressed.
                            back = 2;
                            onBackPressed();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears view, adapter and data references before the superclass teardown.
        dateRecyclerView = null;
        productId = null;
        orderDate = null;
        mDateReportAdapter = null;
        mArrayList = null;
        totalValue = null;
        payNow = null;
        linearLayout = null;
        dbController = null;
        tvOrderType = null;
        llOrderType = null;
        unitConversionListResponse = null;
        currentRsfCode = null;
        orderNo = null;
        super.onDestroy();
    }
}
