/*
 * Shows every invoice of one date for one SF, with the day's net total. onCreate reads the date
 * and the report SF code from the intent, hides the parts of the shared layout this screen does
 * not use, attaches InvoiceAdapter to rvDateWise and then calls getInvoices. The request callback
 * refills invoiceList and always ends in showList, on a parse error and on a network failure too.
 * invoiceList is the one list that the callback, showList and the adapter all read, so each reply
 * replaces its rows rather than adding to them.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityDayInvoiceBinding;
import com.melratix.sanfmcg.model.OrderListModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Invoices of one report day (drill-down of the monthly report's invoice count): every invoice
 * raised on that date for the report's SF, fetched with get/invoiceordlist over the one-day
 * range, with its customer, items, quantity and value and the day's net total.
 */
public class DayInvoiceActivity extends AppCompatActivity {
    /**
     * Tag passed to SanSalesApplication.printUsrLog when the reply cannot be parsed.
     */
    private static final String TAG = "DayInvoiceActivity";

    ActivityDayInvoiceBinding binding;
    /**
     * Both stay "" when the intent lacks them. reportSFCode then falls back to
     * Constant.getRsfCode, while an empty date is still shown and sent as-is.
     */
    String date = "", reportSFCode = "";
    /**
     * Final, so the adapter and the request callback always refer to this same list; only its
     * contents change between replies.
     */
    final List<OrderListModel> invoiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // Without a "date" extra, date stays "" and goes out as both ends of the range.
        if (intent.hasExtra("date"))
            date = intent.getStringExtra("date");
        // An explicit "reportSFCode" extra wins, even an empty one; the stored RSF code is used
        // only when the extra is absent.
        reportSFCode = intent.hasExtra("reportSFCode") ? intent.getStringExtra("reportSFCode") : Constant.getRsfCode("", this);

        DBController dbController = new DBController(SanSalesApplication.getApplication());
        binding.dayReportDate.setText(date);
        binding.fieldForceName.setText(Constant.getInstance().getSetup("SF_Name", "", dbController));
        // The binding's layout also holds item-wise, free, litre and sharing sections; all of them
        // stay hidden here so only the invoice list and its total show.
        binding.rvItemWise.setVisibility(View.GONE);
        binding.rvFreeDetails.setVisibility(View.GONE);
        binding.tvFreeLabel.setVisibility(View.GONE);
        binding.tvLiterLabel.setVisibility(View.GONE);
        binding.tvWhatsapp.setVisibility(View.GONE);
        binding.tvIbMessage.setVisibility(View.GONE);

        binding.rvDateWise.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any request, so showList can always call
        // getAdapter().notifyDataSetChanged() without a null adapter.
        binding.rvDateWise.setAdapter(new InvoiceAdapter());
        getInvoices();
    }

    private void getInvoices() {
        Map<String, Object> params = new HashMap<>();
        params.put("axn", "get/invoiceordlist");
        params.put("divisionCode", Constant.DIVISION_CODE);
        params.put("rSF", reportSFCode);
        params.put("sfCode", Constant.SF_CODE);
        params.put("DistributorCode", "");
        params.put("retailerId", "");
        params.put("from_date", date);
        params.put("to_date", date);

        ProgressDialog.showWithText(this, getString(R.string.data_loading));
        ApiClient.getClient().create(ApiInterface.class).getInvoiceOrderDetails(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The dialog is closed first, so it goes away even if reading or parsing the body
                // throws.
                ProgressDialog.cancel();
                // Cleared before parsing. A reply that fails partway leaves only the rows read
                // before the error, never rows from an earlier reply.
                invoiceList.clear();
                try {
                    // On a non-2xx response Retrofit's body() is null; the exception is caught
                    // below and the list is shown as it stands, which is empty.
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        OrderListModel model = new OrderListModel();
                        model.setOrderNo(jsonObject.optString("orderNo"));
                        // Missing values default to 0 here and in optInt, so such a row adds
                        // nothing to the day's total.
                        model.setOrderValue(jsonObject.optDouble("orderValue", 0));
                        model.setOrderDate(jsonObject.optString("Order_Date"));
                        model.setQty(jsonObject.optInt("Quantity"));
                        model.setItem(jsonObject.optInt("item"));
                        model.setCustName(jsonObject.optString("cusName"));
                        invoiceList.add(model);
                    }
                } catch (Exception e) {
                    SanSalesApplication.printUsrLog(TAG, "getInvoices: " + e.getMessage());
                }
                // Runs after the catch as well, so the zero-billing state or the partial list is
                // always drawn.
                showList();
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ProgressDialog.cancel();
                // A failed request shows the same empty state as an empty day, followed by a toast
                // carrying the failure text.
                invoiceList.clear();
                showList();
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
    }

    private void showList() {
        // The total is the sum of the raw row values, e.g. invoices of 120.5 and 79.5 give 200.0,
        // which is rounded only when displayed.
        double total = 0;
        for (OrderListModel model : invoiceList)
            total += model.getOrderValue();
        // These two visibilities are always opposite: an empty list shows only zeroBilling,
        // otherwise only the list.
        binding.zeroBilling.setVisibility(invoiceList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDateWise.setVisibility(invoiceList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.totalNetAmount.setText(Constant.CURRENCY_SYMBOL + " " + Constant.roundTwoDecimals(total));
        // The whole list is replaced on each reply, so every row is rebound.
        binding.rvDateWise.getAdapter().notifyDataSetChanged();
    }

    /**
     * One row an invoice: number, date, customer, items, quantity and value.
     */
    class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the secondary-order row layout; the constructor hides the parts of it that
            // invoices do not fill.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sec_order_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            OrderListModel model = invoiceList.get(position);
            holder.order_no.setText(model.getOrderNo());
            holder.order_date.setText(model.getOrderDate());
            // Each row's value is rounded the same way as the footer total.
            holder.order_value.setText(String.valueOf(Constant.roundTwoDecimals(model.getOrderValue())));
            holder.tv_qty.setText(String.valueOf(model.getQty()));
            holder.tv_items.setText(String.valueOf(model.getItem()));
            holder.cust_name.setText(model.getCustName());
        }

        @Override
        public int getItemCount() {
            return invoiceList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView order_no, order_value, order_date, tv_qty, tv_items, cust_name;

            ViewHolder(View itemView) {
                super(itemView);
                order_no = itemView.findViewById(R.id.order_no);
                order_value = itemView.findViewById(R.id.order_value);
                order_date = itemView.findViewById(R.id.order_date);
                tv_qty = itemView.findViewById(R.id.tv_qty);
                tv_items = itemView.findViewById(R.id.tv_items);
                cust_name = itemView.findViewById(R.id.cust_name);
                // tv_type and eye_image belong to the shared row layout and stay hidden for
                // invoice rows.
                itemView.findViewById(R.id.tv_type).setVisibility(View.GONE);
                itemView.findViewById(R.id.eye_image).setVisibility(View.GONE);
            }
        }
    }
}
