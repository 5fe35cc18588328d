/*
 * Reads the payment number, stockist code and order type from the intent and asks
 * get/collectpaymentdetail for that payment. The header views are filled from the first object of
 * the returned array. The bills in its Payment_Details array are copied into billList, which the
 * inner BillAdapter reads directly, so showPayment refills the list and then notifies the adapter.
 * The reference rows and the advance and refund rows are hidden when they have nothing to show,
 * and the bill card is hidden when there are no bills.
 */
package com.melratix.sanfmcg.activity.report;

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

import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityCollectPaymtDetailBinding;
import com.melratix.sanfmcg.singleton.Constant;

import org.json.JSONArray;
import org.json.JSONException;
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
 * One collected payment of the collect payment report: the payment record (customer, date, mode,
 * reference, bank, advance and refund) and the bills it paid. The record carries the keys the
 * payment screen saves (PendingPaymentDetailsNative) and its bills in Payment_Details.
 */
public class CollectPaymentDetailActivity extends AppCompatActivity {

    private static final String TAG = "CollectPaymentDetailActivity";

    ActivityCollectPaymtDetailBinding binding;
    /**
     * Empty defaults stand when an extra is missing, and are then sent in the request as they are.
     */
    String orderNo = "", stkCode = "";
    int orderType = 0;
    /**
     * Shared between showPayment, which refills it, and BillAdapter, which binds straight from it.
     * Change it only together with notifyDataSetChanged.
     */
    final List<JSONObject> billList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectPaymtDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.hasExtra("order_no"))
            orderNo = intent.getStringExtra("order_no");
        if (intent.hasExtra("stk_code"))
            stkCode = intent.getStringExtra("stk_code");
        if (intent.hasExtra("order_type"))
            orderType = intent.getIntExtra("order_type", 0);

        binding.clPayDetRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request, so the list starts empty and showPayment
        // only has to notify it.
        binding.clPayDetRecyclerview.setAdapter(new BillAdapter());
        getPaymentDetail();
    }

    private void getPaymentDetail() {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("axn", "get/collectpaymentdetail");
        queryParams.put("divisionCode", Constant.DIVISION_CODE);
        queryParams.put("Sl_No", orderNo);
        queryParams.put("stockist_code", stkCode);
        queryParams.put("orderType", orderType);
        // sfCode comes from Constant.getRsfCode with an empty first argument, not from the intent.
        queryParams.put("sfCode", Constant.getRsfCode("", this));
        SanSalesApplication.printUsrLog(TAG, "params " + queryParams);

        ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(queryParams).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (body == null)
                        return;
                    JSONArray jsonArray = new JSONArray(body.string());
                    // Only the first record is shown. An empty array leaves every field and the
                    // bill list blank, and no message is shown.
                    if (jsonArray.length() > 0)
                        showPayment(jsonArray.getJSONObject(0));
                } catch (Exception e) {
                    // Errors from parsing or from showPayment are only printed; views that were
                    // already set stay as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
    }

    private void showPayment(JSONObject payment) throws JSONException {
        // Falls back to the payment number from the intent when Sl_No is absent; the other fields
        // fall back to an empty string.
        binding.tvPaymentNo.setText(payment.optString("Sl_No", orderNo));
        binding.tvCustomerName.setText(payment.optString("Cust_Name"));
        binding.tvCustomerAddress.setText(payment.optString("Address"));
        binding.tvPayDate.setText(payment.optString("Pay_Date"));
        binding.tvPayMode.setText(payment.optString("Mode"));
        binding.tvPayType.setText(payment.optString("cType"));
        binding.tvReferenceNo.setText(payment.optString("Reference_No"));
        binding.tvBankName.setText(payment.optString("Bk_name"));
        binding.tvAdvanceAmt.setText(payment.optString("Advance_pay"));
        binding.tvRefundAmt.setText(payment.optString("Refund_Amount"));

        // Cash has no reference or bank; advance and refund show only when there is an amount.
        int refVisibility = payment.optString("Reference_No").equals("") ? View.GONE : View.VISIBLE;
        binding.lltReferenceLable.setVisibility(refVisibility);
        binding.lltReferenceValue.setVisibility(refVisibility);
        // Advance and refund share one pair of rows, shown if either amount parses above zero. For
        // example, Advance_pay "0" with Refund_Amount "150.00" shows them, while "" and "0" for
        // both hides them.
        int advVisibility = amount(payment.optString("Advance_pay")) > 0 || amount(payment.optString("Refund_Amount")) > 0 ? View.VISIBLE : View.GONE;
        binding.lltAdvRefLable.setVisibility(advVisibility);
        binding.lltAdvRefValue.setVisibility(advVisibility);

        // Cleared first, so a repeated call does not append the bills twice.
        billList.clear();
        JSONArray bills = payment.optJSONArray("Payment_Details");
        if (bills != null) {
            for (int i = 0; i < bills.length(); i++)
                billList.add(bills.getJSONObject(i));
        }
        // The bill card is hidden when Payment_Details is missing or empty.
        binding.cvVanLedger.setVisibility(billList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.clPayDetRecyclerview.getAdapter().notifyDataSetChanged();
    }

    /**
     * Text that is not a plain number counts as zero, so "" and "1,200" both give 0 and the
     * matching rows stay hidden. parseDouble does accept surrounding spaces.
     */
    private static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One row per paid bill: number and date, then billed, paid and pending amounts.
     */
    class BillAdapter extends RecyclerView.Adapter<BillAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform two-line layout supplies text1 and text2, which ViewHolder looks up.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JSONObject bill = billList.get(position);
            // Missing keys show as empty text, so a bill without a date reads as its number
            // followed by two spaces.
            holder.text1.setText(bill.optString("bill_no") + "  " + bill.optString("bill_date"));
            // Amounts are shown as the server sent them, without parsing or rounding.
            holder.text2.setText("Bill " + bill.optString("bill_amt") + "  Paid " + bill.optString("paid_amt") + "  Pending " + bill.optString("Pen_amt"));
        }

        @Override
        public int getItemCount() {
            return billList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView text1, text2;

            ViewHolder(View itemView) {
                super(itemView);
                text1 = itemView.findViewById(android.R.id.text1);
                text2 = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
