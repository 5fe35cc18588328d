/*
 * Takes the retailer name, code and check-in number from the intent and posts the check-in number
 * with the current SF to get/InshopStockList. Every object of the answer is kept in stockList.
 * showList then switches between the column header and the no-data text and notifies the inner
 * InshopStockAdapter. That adapter binds each row straight from stockList through the text helper.
 * A failed call clears the list, so the screen ends in its no-data state.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityInshopDetailBinding;
import com.melratix.sanfmcg.databinding.ItemInshopReportViewBinding;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In-shop details of one check-in of the outlet report: per product the opening stock, the sale
 * (the in-shop order) and the closing stock recorded by the promoter, as get/InshopStockList gives
 * them for that check-in number.
 */
public class InshopDetailActivity extends AppCompatActivity {

    private static final String TAG = "InshopDetailActivity";

    ActivityInshopDetailBinding binding;
    String retailerName = "", retailerCode = "";
    /**
     * 0 when the intent has no Sl_No; the request is still sent, with Checkin_No 0.
     */
    int slNo = 0;
    String currentRsfCode = "";
    final List<JsonObject> stockList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInshopDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent.hasExtra("retailerName"))
            retailerName = intent.getStringExtra("retailerName");
        if (intent.hasExtra("retailerCode"))
            retailerCode = intent.getStringExtra("retailerCode");
        if (intent.hasExtra("Sl_No"))
            slNo = intent.getIntExtra("Sl_No", 0);
        binding.tvRetailerName.setText(retailerName);
        // Read once here; the request uses this stored value.
        currentRsfCode = Constant.getRsfCode("", this);

        binding.rvSubCategory1.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubCategory1.setAdapter(new InshopStockAdapter());
        getInshopStockList();
    }

    private void getInshopStockList() {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/InshopStockList");
        jsonParams.put("SF", currentRsfCode);
        jsonParams.put("Checkin_No", slNo);
        jsonParams.put("divisionCode", Constant.DIVISION_CODE);
        // retailerCode is only logged; it is not part of the request.
        SanSalesApplication.printUsrLog(TAG, "retailer " + retailerCode + " params " + jsonParams);

        // Retrofit hands the answer over already parsed as a Gson JsonArray.
        ApiClient.getClient().create(ApiInterface.class).getList(jsonParams).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Cleared before refilling, so a null body or a reload cannot leave stale rows.
                stockList.clear();
                JsonArray array = response.body();
                if (array != null) {
                    for (JsonElement element : array) {
                        // Elements that are not objects, such as JSON nulls or plain values, are
                        // skipped instead of failing the whole list.
                        if (element.isJsonObject())
                            stockList.add(element.getAsJsonObject());
                    }
                }
                // Called even when the body is null, which then shows the no-data text.
                showList();
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                stockList.clear();
                showList();
                Constant.showToast(SanSalesApplication.getApplication(), "Failure : " + t.getLocalizedMessage());
            }
        });
    }

    private void showList() {
        // The column header shows only when there is at least one row.
        if (stockList.size() > 0) {
            binding.llHead.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.llHead.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        // The adapter reads stockList directly, so this notify is what redraws the rows.
        binding.rvSubCategory1.getAdapter().notifyDataSetChanged();
    }

    /**
     * A missing key or a JSON null gives ""; other primitives come back as text, e.g. the number
     * 12 as "12".
     */
    private static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /**
     * One row per product: name (the code when the answer has no name), opening, sale, closing.
     */
    class InshopStockAdapter extends RecyclerView.Adapter<InshopStockAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemInshopReportViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            JsonObject row = stockList.get(position);
            String name = text(row, "Product_Detail_Name");
            // When the name is empty or missing the product code is shown instead; if both are
            // missing the cell is blank.
            holder.binding.tvPname.setText(name.equals("") ? text(row, "Product_Detail_Code") : name);
            holder.binding.tvOpQty.setText(text(row, "op"));
            // The sale column shows the ord field.
            holder.binding.tvSaleQty.setText(text(row, "ord"));
            holder.binding.tvClQty.setText(text(row, "cl"));
        }

        @Override
        public int getItemCount() {
            return stockList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemInshopReportViewBinding binding;

            ViewHolder(ItemInshopReportViewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
