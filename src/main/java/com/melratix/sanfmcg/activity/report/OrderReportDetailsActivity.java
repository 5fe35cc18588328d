/*
 * Reads the day, activity code, report type, filters and report SF from the intent and sets the
 * title from reportType. The day's calls are fetched from get/vwVstDet with a name-ascending sort
 * in the body. onResponse filters the answer into orderList, first by order number when one was
 * passed, then by a positive order value for productive calls. The inner OrderAdapter binds
 * straight from orderList, and showList switches between it and the no-data text, so the list
 * changes only in the callbacks followed by showList. A progress dialog covers the request and
 * both callbacks cancel it.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ItemOrderDetailReportBinding;
import com.melratix.sanfmcg.model.OrderDetailReportModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls of one report day (drill-down of the day and monthly reports): the visits of the day's
 * activity code (aCode) fetched with get/vwVstDet. reportType 1 lists primary orders, 2 the
 * productive calls (isProductiveCalls: only calls with an order value), 3 every call. Opened with
 * an order_no (retailer-wise orders), only that order is listed.
 */
public class OrderReportDetailsActivity extends AppCompatActivity {

    private static final String TAG = "OrderReportDetailsActivity";

    /**
     * All empty by default. An empty orderNo means no order filter, and an empty stk leaves the
     * date line as just the date.
     */
    String date = "", aCode = "", reportSFCode = "", orderNo = "", stk = "";
    boolean isProductiveCalls = false;
    /**
     * 3 when the intent gives no reportType, which means the TOTAL CALLS title and typ 1 in the
     * request.
     */
    int reportType = 3;
    TextView tvNoData;
    RecyclerView rvOrderDetails;
    final List<OrderDetailReportModel> orderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report_details);

        ImageButton menuButton = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        TextView tvDate = findViewById(R.id.tv_date);
        tvNoData = findViewById(R.id.tv_no_data);
        rvOrderDetails = findViewById(R.id.rv_order_details);
        ibHome.setVisibility(View.GONE);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuButton.setOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        if (intent.hasExtra("date"))
            date = intent.getStringExtra("date");
        if (intent.hasExtra("aCode"))
            aCode = intent.getStringExtra("aCode");
        if (intent.hasExtra("isProductiveCalls"))
            isProductiveCalls = intent.getBooleanExtra("isProductiveCalls", false);
        if (intent.hasExtra("reportType"))
            reportType = intent.getIntExtra("reportType", 3);
        if (intent.hasExtra("order_no"))
            orderNo = intent.getStringExtra("order_no");
        if (intent.hasExtra("stk"))
            stk = intent.getStringExtra("stk");
        // The report's SF; without it the selected headquarters (or the signed-in user) is used.
        reportSFCode = intent.hasExtra("reportSFCode") ? intent.getStringExtra("reportSFCode") : Constant.getRsfCode("", this);

        // Any value other than 1 or 2 falls into TOTAL CALLS.
        if (reportType == 1)
            tvTitle.setText("PRIMARY ORDERS");
        else if (reportType == 2)
            tvTitle.setText("PRODUCTIVE CALLS");
        else
            tvTitle.setText("TOTAL CALLS");
        // With stk set, the line reads the date, a spaced dash, then stk.
        tvDate.setText(stk.equals("") ? date : date + " - " + stk);

        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this));
        rvOrderDetails.setAdapter(new OrderAdapter());
        getOrderDetails();
    }

    private void getOrderDetails() {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("axn", "get/vwVstDet");
        jsonMap.put("ACd", aCode);
        // As in the order details report: 7 gives the primary orders, 1 the secondary calls.
        jsonMap.put("typ", reportType == 1 ? 7 : 1);
        jsonMap.put("rptDt", date);
        // RsfCode carries the report's SF, while sfCode and rSF both carry the signed-in
        // Constant.SF_CODE.
        jsonMap.put("RsfCode", reportSFCode);
        jsonMap.put("divisionCode", Constant.DIVISION_CODE);
        jsonMap.put("sfCode", Constant.SF_CODE);
        jsonMap.put("rSF", Constant.SF_CODE);
        jsonMap.put("State_Code", Constant.STATE_CODE);
        SanSalesApplication.printUsrLog(TAG, "params " + jsonMap);

        JsonObject data = new JsonObject();
        JsonArray sorts = new JsonArray();
        sorts.add("name asc");
        // The sort list is sent as a string, so the body is {"orderBy":"[\"name asc\"]"} and not a
        // nested array.
        data.addProperty("orderBy", sorts.toString());

        ProgressDialog.showWithText(this, getString(R.string.data_loading));
        ApiClient.getClient().create(ApiInterface.class).getOrderDetailResponse(Constant.toRequestBody(data), jsonMap).enqueue(new Callback<List<OrderDetailReportModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<OrderDetailReportModel>> call, @NonNull Response<List<OrderDetailReportModel>> response) {
                ProgressDialog.cancel();
                // Cleared first, so a null body or a fully filtered answer ends in the no-data
                // state.
                orderList.clear();
                List<OrderDetailReportModel> list = response.body();
                if (list != null) {
                    for (OrderDetailReportModel model : list) {
                        // With an order number set, every other call is skipped, including calls
                        // whose Order_No is null.
                        if (!orderNo.equals("") && !orderNo.equals(model.getOrder_No()))
                            continue;
                        // Productive calls need an order value above zero; a missing, empty or
                        // unparsable value counts as 0 and is dropped. The two filters combine, so
                        // an order-number screen opened as productive shows that order only when
                        // its value is positive.
                        if (isProductiveCalls && orderValue(model) <= 0)
                            continue;
                        orderList.add(model);
                    }
                }
                showList();
            }

            @Override
            public void onFailure(@NonNull Call<List<OrderDetailReportModel>> call, @NonNull Throwable t) {
                call.cancel();
                ProgressDialog.cancel();
                orderList.clear();
                showList();
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Commas are stripped before parsing, so "1,250.50" gives 1250.5. Null, "" or text such as
     * "NA" give 0, the last after printing the exception.
     */
    private static double orderValue(OrderDetailReportModel model) {
        try {
            if (model.getOrderValue() != null && !model.getOrderValue().equals(""))
                return Double.parseDouble(model.getOrderValue().replaceAll(",", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void showList() {
        // Visibility follows whether orderList is empty; the adapter is then notified to redraw
        // from the same list.
        tvNoData.setVisibility(orderList.isEmpty() ? View.VISIBLE : View.GONE);
        rvOrderDetails.setVisibility(orderList.isEmpty() ? View.GONE : View.VISIBLE);
        rvOrderDetails.getAdapter().notifyDataSetChanged();
    }

    /**
     * One card per call: retailer, order number, territory, order value and remarks.
     */
    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemOrderDetailReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderDetailReportModel model = orderList.get(position);
            // Numbering follows the filtered list, so the first shown call is numbered 1 even if
            // earlier calls were skipped.
            holder.binding.nameOrder.setText((position + 1) + ". " + (model.getName() != null ? model.getName() : ""));
            holder.binding.orderId.setText(model.getOrder_No() != null ? model.getOrder_No() : "");
            holder.binding.territory.setText(model.getTerritory() != null ? model.getTerritory() : "");
            // Shows the parsed number after Constant.roundTwoDecimals, not the raw string, so a
            // comma-formatted or empty value is shown as a number.
            holder.binding.orderValue.setText(String.valueOf(Constant.roundTwoDecimals(orderValue(model))));
            holder.binding.remarks.setText(model.getRemarks() != null ? model.getRemarks() : "");
            // The nested product list in the item layout is hidden on every bind; this screen
            // fills no product lines.
            holder.binding.rvProductDetail.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return orderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemOrderDetailReportBinding binding;

            ViewHolder(ItemOrderDetailReportBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
