/*
 * Lists the orders that the "get/findorder" API returns for the order number passed in the intent,
 * and lets the user narrow them by text. initViews reads the intent extras, binds the adapter to
 * the shared orderList, then starts getOrderDet, whose callback refills orderList and hands it to
 * the adapter. filter builds a fresh list from orderList and passes it to the adapter's
 * filterList, leaving orderList whole so each search starts from every loaded order. The Go button
 * opens CustomerOrderListActivity with the retailer and stockist extras this screen received.
 */
package com.melratix.sanfmcg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.InvoiceViewOrderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.OrderListModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceOrderListActivity extends AppCompatActivity {

    RecyclerView rvSelectionList;
    private final Context context = this;
    ImageView btn_search;
    Button btn_go;
    TextView order_no;
    LinearLayout ll_order;
    TextView tv_distributor, tv_distributor_label, tv_date_of_payment, tv_payment_type, tv_order_type;
    EditText et_template, et_collected_amount;
    DBController dbController;
    String resSetup;
    InvoiceViewOrderAdapter invoiceViewOrderAdapter;
    EditText et_text;
    String order_text;
    /**
     * stockistid and head stay null if their extras are absent, and the Go button then forwards
     * them as null.
     */
    String stockistid;
    String head;
    /**
     * Set from the "super_stockist" extra, 0 when it is missing.
     */
    int invoiceScreen = 0;
    /**
     * Filled only by getOrderDet; filter reads it but never changes it.
     */
    List<OrderListModel> orderList = new ArrayList<>();
    /**
     * Defaults to an empty string, so the Go button forwards "" rather than null when no
     * retailerId extra came in.
     */
    String retailerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_order_list);
        initViews();
    }

    private void initViews() {

        ImageButton ibmenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        rvSelectionList = findViewById(R.id.rv_selection_list);
        btn_search = findViewById(R.id.iv_search);
        order_no = findViewById(R.id.edit_order);
        btn_go = findViewById(R.id.btn_go);
        et_text = findViewById(R.id.et_search_retailer);
        ll_order = findViewById(R.id.ll_order);
        tv_distributor = findViewById(R.id.tv_distributor);
        tv_distributor_label = findViewById(R.id.tv_distributor_label);
        et_template = findViewById(R.id.et_template);
        et_collected_amount = findViewById(R.id.et_collected_amount);
        tv_date_of_payment = findViewById(R.id.tv_date_of_payment);
        tv_payment_type = findViewById(R.id.tv_payment_type);
        tv_order_type = findViewById(R.id.tv_order_type);
        dbController = new DBController(this);
        // Text stored under the "setup" key, read once when the screen opens.
        resSetup = dbController.getResponse("setup");

        ibmenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        String headerTitle = "ORDER LIST";
        Intent intent = getIntent();
        // The title falls back to "ORDER LIST" when there is no title extra.
        if (intent.hasExtra("title")) {
            headerTitle = intent.getStringExtra("title");
        }
        if (intent.hasExtra("retailerName")) {
            head = intent.getStringExtra("retailerName");
        }
        if (intent.hasExtra("stockistid")) {
            stockistid = intent.getStringExtra("stockistid");
        }
        if (intent.hasExtra("retailerId")) {
            retailerId = intent.getStringExtra("retailerId");
        }
        if (intent.hasExtra("super_stockist")) {
            invoiceScreen = intent.getIntExtra("super_stockist", 0);
        }

        tvTitle.setText(headerTitle);

        ibmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (intent.hasExtra("order_no"))
            SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "order_no" + intent.getStringExtra("order_no"));

        // The list shows the orders the server finds for the order number, and the search
        // narrows them; a tap on an order opens nothing.
        rvSelectionList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the same orderList instance that getOrderDet later clears and
        // refills.
        invoiceViewOrderAdapter = new InvoiceViewOrderAdapter(getApplicationContext(), orderList, (orderDate, orderNo, custCode, creditDays, creditLimit) -> {
        });
        rvSelectionList.setAdapter(invoiceViewOrderAdapter);
        // Runs on every create; without an order_no extra the order number passed is null.
        getOrderDet(intent.getStringExtra("order_no"));

        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InvoiceOrderListActivity.this, CustomerOrderListActivity.class);
                intent.putExtra("retailerName", head);
                intent.putExtra("stockistid", stockistid);
                intent.putExtra("retailerId", retailerId);
                startActivity(intent);
            }
        });

        btn_search.setOnClickListener(view -> {
            // An empty field only shows a toast, so clearing the search does not bring back the
            // full list.
            if (!et_text.getText().toString().equals("")) {
                filter(et_text.getText().toString());
            } else {
                Toast.makeText(context, "Search field cannot be empty", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getOrderDet(String s) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Sends the order number with the division and SF codes from Constant and an empty final
        // argument.
        Call<ResponseBody> call = apiInterface.getOrderDet("get/findorder", s, Constant.DIVISION_CODE, Constant.SF_CODE, "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody response1 = response.body();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + response.body().toString());
                    if (response1 != null && !response1.equals("")) {
                        // Cleared before parsing, so a new response replaces earlier results
                        // instead of adding to them.
                        orderList.clear();
                        try {
                            // string() reads the body once; the body must be a JSON array of order
                            // objects, or the JSONException catch skips the adapter refresh.
                            JSONArray jsonArray = new JSONArray(response1.string());
                            SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                OrderListModel orderListModel = new OrderListModel();
                                // Missing keys keep these defaults, e.g. {"orderNo":"A1"} becomes
                                // order A1 with date "" and value 0.
                                String orderNo = "", orderDate = "";
                                double orderValue = 0;
                                if (jsonObject.has("orderNo")) orderNo = jsonObject.getString("orderNo");
                                if (jsonObject.has("orderValue")) orderValue = jsonObject.getDouble("orderValue");
                                if (jsonObject.has("orderDate")) orderDate = jsonObject.getString("orderDate");
                                orderListModel.setOrderNo(orderNo);
                                orderListModel.setOrderValue(orderValue);
                                orderListModel.setOrderDate(orderDate);
                                orderList.add(orderListModel);
                            }
                            // The adapter is refreshed only after every element has parsed.
                            invoiceViewOrderAdapter.updateData(orderList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the error is only logged, and the list keeps whatever it showed.
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * An item passes when the text occurs in any of six fields; every field except the order value
     * is compared in lower case. Null fields count as "", so they match only empty text.
     */
    private void filter(String text) {
        ArrayList<OrderListModel> filteredlist = new ArrayList<>();
        for (OrderListModel item : orderList) {
            try {
                String orderCode, orderName, DestributerStockist, DestributerStockistName, SfCode;

                // A zero order value is matched as "0.0"
                String orderValue = String.valueOf(0.0);
                // Null text becomes "", which every field contains, so all items pass.
                if (text == null) {
                    text = "";
                }

                orderCode = item.getOrderNo() == null ? "" : item.getOrderNo();
                orderName = item.getOrderDate() == null ? "" : item.getOrderDate();
                DestributerStockist = item.getDistributorCode() == null ? "" : item.getDistributorCode();
                DestributerStockistName = item.getDistributorName() == null ? "" : item.getDistributorName();
                SfCode = item.getSfName() == null ? "" : item.getSfName();

                // Non-zero values use Double's string form, e.g. 1250.0 becomes "1250.0", so both
                // "1250" and ".0" match it.
                if (item.getOrderValue() != 0.0) {
                    orderValue = String.valueOf(item.getOrderValue());
                }

                // orderValue is not lower-cased, since digits and the decimal point have no case.
                if (orderCode.toLowerCase().contains(text.toLowerCase()) || orderName.toLowerCase().contains(text.toLowerCase())
                        || DestributerStockist.toLowerCase().contains(text.toLowerCase()) || orderValue.contains(text)
                        || DestributerStockistName.toLowerCase().contains(text.toLowerCase()) || SfCode.toLowerCase().contains(text.toLowerCase())) {
                    filteredlist.add(item);
                }

            } catch (Exception e) {
                // An exception skips only the current item, and the loop goes on.
                e.printStackTrace();
            }
        }
        // filterList gets the new list; orderList itself is untouched.
        if (invoiceViewOrderAdapter != null) {
            invoiceViewOrderAdapter.filterList(filteredlist);
        }
    }
}
