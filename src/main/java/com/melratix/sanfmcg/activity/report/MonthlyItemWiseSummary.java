/*
 * Builds a monthly item-wise sales summary for one field-force code and month, then shares it as a
 * PDF. onCreate reads the intent extras and picks either the secondary (type "1") or the primary
 * (type "2") request. Each observer merges the returned rows by product name, totals quantity,
 * free and liters, and binds them to a sectioned RecyclerView. The share button captures
 * ll_pdf_view as a bitmap. saveImage writes it as a JPEG, keeps it in bitmapNew and then calls
 * createPdf, which wraps that bitmap in a one-page PDF and hands it to ShareUtil.
 */
package com.melratix.sanfmcg.activity.report;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.adapter.SummarySectionAdapter;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled in onCreate or by the response observers and then read by the share flow.
 * fileName and bitmapNew must be set before saveImage and createPdf run.
 */
public class MonthlyItemWiseSummary extends AppCompatActivity {

    ShimmerFrameLayout shimmerFrameLayout;
    RecyclerView item_wise_summary;
    NestedScrollView nestedScrollView;
    LinearLayout ll_pdf_view;
    TextView field_force_name, whatsapp_Share, selected_month_year, type_of_summary;
    /**
     * Holds one entry per product name, compared case-insensitively, after merging. It is cleared
     * at the start of each load, so only one load's rows are ever shown.
     */
    List<OrderItemModel> monthlysummaryItemModelList = new ArrayList<>();
    DBController dbController;
    /**
     * jobType and Hq are resolved only after a non-empty response. report_Type decides both the
     * request type and the "(Sec)"/"(Pri)" file-name suffix.
     */
    String name = "", jobType = "", Hq = "", resSetup, month_Year, report_Type;
    /**
     * orderValue defaults to "0" when the extra is absent. It is passed to the adapter as its own
     * argument, separately from the computed row totals.
     */
    String sf_code = "", month_year_to_show, orderValue = "0";
    /**
     * Set by the share click handler before any save. saveImage and createPdf both build their
     * output names from it.
     */
    String fileName = "";
    /**
     * Written by saveImage and read by createPdf. createPdf needs it to be non-null, which holds
     * because saveImage always assigns it before calling createPdf.
     */
    Bitmap bitmapNew = null;
    /**
     * Used only on Android Q and above, as the subfolder under DCIM for the saved JPEG.
     */
    String IMAGES_FOLDER_NAME = "receipt";

    /**
     * Wires up the views, reads the login and setup responses cached in DBController, reads the
     * intent extras and starts exactly one network load. It also installs the share handler, whose
     * path depends on the SDK level.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_item_wise_summary);
        ImageButton menuBtn=findViewById(R.id.menubtn);
        TextView tv_title=findViewById(R.id.tv_title);
        item_wise_summary=findViewById(R.id.monthly_item_wise);
        field_force_name=findViewById(R.id.field_force_name);
        selected_month_year=findViewById(R.id.selected_month_year);
        whatsapp_Share=findViewById(R.id.tv_whatsapp);
        ll_pdf_view = findViewById(R.id.ll_pdf_view);
        shimmerFrameLayout=findViewById(R.id.shimmerFrameLayout);
        nestedScrollView = findViewById(R.id.summary_order_details);
        type_of_summary=findViewById(R.id.type_of_summary);
        // The shimmer runs until a response arrives. Each observer stops and hides it on success
        // and on IOException or JSONException.
        shimmerFrameLayout.startShimmer();
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_title.setText("Monthly Item Wise Summary");
        dbController=new DBController(this);
        // The raw setup response is kept so that the observers can read "Desig" from it when they
        // build the header.
        resSetup=dbController.getResponse("setup");
        // The sfName from the login response is used both in the header text and as the base of
        // the shared file name.
        name = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName");
        final Intent intent = getIntent();

        // Each extra is read only if present. Otherwise the field keeps its initial value, which
        // is null for month_Year, report_Type and month_year_to_show.
        if (intent.hasExtra("selected_month")) {
            month_Year = intent.getStringExtra("selected_month");
        }

        if (intent.hasExtra("reportType")) {
            report_Type = intent.getStringExtra("reportType");
        }

        if (intent.hasExtra("show_selected_month")) {
            month_year_to_show = intent.getStringExtra("show_selected_month");
        }


        if (intent.hasExtra("sf_code")) {
            sf_code = intent.getStringExtra("sf_code");
        }

        // When this extra is missing, the adapter receives "0" in the slot where orderValue is
        // passed.
        if(intent.hasExtra("orderValue")){
            orderValue = intent.getStringExtra("orderValue");
        }

        // Only the exact string "1" selects the secondary load. Any other reportType value falls
        // through to the primary load.
        if (report_Type.equals("1")) {
            getDataSettoCycle(month_Year, month_year_to_show);
        } else {
            getPriDataSettoCycle(month_Year, month_year_to_show);
        }

        // The file name is rebuilt on every click, so it always matches the current report type.
        whatsapp_Share.setOnClickListener(v -> {
            // Below Android Q, saving to storage goes through the runtime permission request. From
            // Q onward, the MediaStore insert in saveImage is used directly with no permission
            // prompt.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (report_Type.equals("1")) {
                    // Replaces ; / : * ? " < > | & and ' with underscores, then adds a suffix. For
                    // example, the name "A/B" becomes "A_B(Sec)" for report type "1".
                    fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + "(Sec)";
                } else {
                    fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + "(Pri)";
                }
                checkPermission();
            } else {
                try {

                    if (report_Type.equals("1")) {
                        fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + "(Sec)";
                    } else {
                        fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + "(Pri)";
                    }
                    // Captures the layout at its current measured width and height. This local
                    // variable shadows the field, but saveImage assigns the field itself before
                    // creating the PDF.
                    @SuppressWarnings("deprecation") final Bitmap bitmapNew = ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight());
                    MonthlyItemWiseSummary.this.saveImage(bitmapNew);


                } catch (IOException e) {
                    // An IOException from writing the JPEG ends up here. The user sees a toast and
                    // no PDF is made.
                    e.printStackTrace();
                    Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests the secondary summary with axn get/Monthly_ItemWise, type "1", the chosen month and
     * sf_code. It then merges the response rows per product and binds them to the list.
     */
    private void getDataSettoCycle(String month_Year, String month_year_to_show) {

        // The request body is an empty JSON object. Everything the server needs travels in params.
        JsonObject mJsonObject = new JsonObject();
        Map<String, Object> params = new HashMap<>();
        // Clearing first stops rows from an earlier load from being merged with this one.
        monthlysummaryItemModelList.clear();
        params.put("axn", "get/Monthly_ItemWise");
        params.put("date", month_Year);
        params.put("sfcode", sf_code);
        params.put("type", "1");


        CommonViewModel commonViewModel = ViewModelProviders.of(MonthlyItemWiseSummary.this).get(CommonViewModel.class);
        commonViewModel.init();
        // The observer is tied to this activity's lifecycle, so onChanged runs only while the
        // activity is active.
        commonViewModel.getData(Constant.toRequestBody(mJsonObject), params, Constant.RSF_CODE).observe(MonthlyItemWiseSummary.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // A null body is ignored, and the shimmer keeps running in that case.
                if (responseBody != null) {

                    try {
                        // The body can be consumed only once, so it is read into a String a single
                        // time here.
                        String result = responseBody.string();


                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        // An empty body or a lone CRLF counts as "no data". The shimmer is hidden,
                        // and the scroll view and list stay untouched.
                        if (result == null || result.equals("") || result.equals("\r\n")) {

                        } else {
                            // The response must be a JSON array of objects. Each object needs
                            // Product_Name, plus Qty, Free and OrderVal as strings that parse as
                            // numbers.
                            JSONArray jsonArray = new JSONArray(result);

                            // Made visible before the loop, so it shows even when the array is
                            // empty.
                            nestedScrollView.setVisibility(View.VISIBLE);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                OrderItemModel orderItemModel = new OrderItemModel();
                                String prdName;
                                double prdQty, prdFree;
                                // The first row always starts a new entry, because there is
                                // nothing to merge it with yet.
                                if (monthlysummaryItemModelList.size() == 0) {
                                    // now filling all prd details
                                    prdName = jsonObject.getString("Product_Name");
                                    prdQty = Double.parseDouble(jsonObject.getString("Qty"));
                                    prdFree = Double.parseDouble(jsonObject.getString("Free"));
                                    double totalvalue = Double.parseDouble(jsonObject.getString("OrderVal"));
                                    orderItemModel.setName(prdName);
                                    orderItemModel.setQty(prdQty);
                                    orderItemModel.setFree(prdFree);
                                    orderItemModel.setTotalvalue(totalvalue);
                                    monthlysummaryItemModelList.add(orderItemModel);
                                } else {

                                    // Because the list never holds two names that match
                                    // case-insensitively, the loop below finds the one entry that
                                    // isProductExist just detected.
                                    if (isProductExist(monthlysummaryItemModelList, jsonObject.getString("Product_Name"))) {
                                        // need to add and pass the values
                                        OrderItemModel orderItemModelObject = null;
                                        int index = 0;
                                        for (int j = 0; j < monthlysummaryItemModelList.size(); j++) {
                                            OrderItemModel pOrder = monthlysummaryItemModelList.get(j);
                                            if (pOrder.getName() != null && pOrder.getName().equalsIgnoreCase(jsonObject.getString("Product_Name"))) {
                                                orderItemModelObject = monthlysummaryItemModelList.get(j);
                                                index = j;
                                                break;
                                            }
                                        }
                                        if (orderItemModelObject != null) {
                                            prdName = jsonObject.getString("Product_Name");
                                            // Quantities are summed onto the existing entry. For
                                            // example, Soap with Qty 2, Free 1, OrderVal 100,
                                            // followed by soap with Qty 3, Free 0, OrderVal 150,
                                            // gives one entry named "soap" with 5, 1 and 250.
                                            prdQty = (orderItemModelObject.getQty()) + Double.parseDouble(jsonObject.getString("Qty"));
                                            prdFree = (orderItemModelObject.getFree()) + Double.parseDouble(jsonObject.getString("Free"));
                                            orderItemModel.setName(prdName);
                                            orderItemModel.setQty(prdQty);
                                            orderItemModel.setFree(prdFree);
                                            orderItemModel.setTotalvalue(orderItemModelObject.getTotalvalue() + Double.parseDouble(jsonObject.getString("OrderVal")));

                                            // This replaces the entry with a new model that
                                            // carries name and the summed qty, free and total
                                            // value; the footer total passed to the adapter comes
                                            // from the orderValue extra, not from these rows.
                                            monthlysummaryItemModelList.set(index, orderItemModel);
                                        }
                                    } else {

                                        // A product not seen before gets its own entry, appended
                                        // in response order.
                                        prdName = jsonObject.getString("Product_Name");
                                        prdQty = Double.parseDouble(jsonObject.getString("Qty"));
                                        prdFree = Double.parseDouble(jsonObject.getString("Free"));
                                        double totalvalue = Double.parseDouble(jsonObject.getString("OrderVal"));
                                        orderItemModel.setName(prdName);
                                        orderItemModel.setQty(prdQty);
                                        orderItemModel.setFree(prdFree);
                                        orderItemModel.setTotalvalue(totalvalue);
                                        monthlysummaryItemModelList.add(orderItemModel);
                                    }
                                }
                            }

                            // The totals are summed over the merged entries. getLiters is never
                            // set in this method, so totalLiters is simply whatever these models
                            // report.
                            double totalQty = 0, totalFree = 0, totalValue = 0, totalLiters = 0.0;
                            for(OrderItemModel orderItemModel : monthlysummaryItemModelList){
                                totalQty += orderItemModel.getQty();
                                totalLiters += orderItemModel.getLiters();
                                totalFree += orderItemModel.getFree();
                                totalValue += orderItemModel.getTotalvalue();
                            }
                            // The designation comes from "Desig" in the setup response when that
                            // value is non-empty. Otherwise it falls back to desigCode from the
                            // login response.
                            if (!Constant.getResponseFromArrayValue(resSetup, "Desig").equals(""))
                                jobType = Constant.getResponseFromArrayValue(resSetup, "Desig");
                            else
                                jobType = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode");
                            // The headquarters value is read from the setup data, with "" as the
                            // default.
                            Hq = Constant.getInstance().getSetup("Sf_HQ", "", dbController);

                            // The header reads "name - designation( HQ )". This is the text that
                            // is captured into the shared image.
                            field_force_name.setText(name + " - " + jobType+"( "+Hq+" )");
                            selected_month_year.setText(month_year_to_show);
                            type_of_summary.setText("Monthly ItemWise Summary - Secondary");
                            // Passes the merged rows, the summed qty, free and liters, a fixed
                            // "0", and the orderValue extra to a single section.
                            @SuppressWarnings("deprecation") SummarySectionAdapter summarySectionAdapter = new SummarySectionAdapter(monthlysummaryItemModelList,String.valueOf(totalQty),String.valueOf(totalFree), String.valueOf(totalLiters),"0",orderValue, MonthlyItemWiseSummary.this);
                            SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                            sectionAdapter.addSection(summarySectionAdapter);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MonthlyItemWiseSummary.this);
                            item_wise_summary.setLayoutManager(linearLayoutManager);
                            // A new adapter and layout manager are set on every load, which
                            // replaces anything shown before.
                            item_wise_summary.setAdapter(sectionAdapter);
                        }

                    } catch (IOException | JSONException e) {
                        // On a read or JSON parse failure, only the shimmer is hidden. Any rows
                        // merged before the failure stay in the list but are never bound.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Same flow as the secondary load, but it sends type "2" and labels the summary Primary.
     * responseBody is used here without a null check.
     */
    private void getPriDataSettoCycle(String month_Year, String month_year_to_show) {
        JsonObject mJsonObject = new JsonObject();
        Map<String, Object> params = new HashMap<>();
        monthlysummaryItemModelList.clear();
        params.put("axn", "get/Monthly_ItemWise");
        params.put("date", month_Year);
        params.put("sfcode", sf_code);
        params.put("type", "2");


        CommonViewModel commonViewModel = ViewModelProviders.of(MonthlyItemWiseSummary.this).get(CommonViewModel.class);
        commonViewModel.init();
        // The observer is tied to the activity lifecycle in the same way as in the secondary load.
        commonViewModel.getData(Constant.toRequestBody(mJsonObject), params, Constant.RSF_CODE).observe(MonthlyItemWiseSummary.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                try {
                    // The body is consumed once into a String. An empty or CRLF-only result hides
                    // the shimmer and shows nothing.
                    String result = responseBody.string();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);

                    if (result == null || result.equals("") || result.equals("\r\n")) {

                    } else {

                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Unlike the secondary path, the scroll view becomes visible only when
                            // the array has at least one row.
                            nestedScrollView.setVisibility(View.VISIBLE);
                            OrderItemModel orderItemModel = new OrderItemModel();
                            String prdName;
                            double prdQty, prdFree;
                            if (monthlysummaryItemModelList.size() == 0) {


                                // now filling all prd details
                                prdName = jsonObject.getString("Product_Name");
                                prdQty = Double.parseDouble(jsonObject.getString("Qty"));
                                prdFree = Double.parseDouble(jsonObject.getString("Free"));
                                double totalvalue = Double.parseDouble(jsonObject.getString("OrderVal"));
                                orderItemModel.setName(prdName);
                                orderItemModel.setQty(prdQty);
                                orderItemModel.setFree(prdFree);
                                orderItemModel.setTotalvalue(totalvalue);
                                monthlysummaryItemModelList.add(orderItemModel);
                            } else {

                                // The merge rule matches the secondary path: product names are
                                // compared case-insensitively, and the later row's spelling of the
                                // name is kept.
                                if (isProductExist(monthlysummaryItemModelList, jsonObject.getString("Product_Name"))) {
                                    // need to add and pass the values
                                    OrderItemModel orderItemModelObject = null;
                                    int index = 0;
                                    for (int j = 0; j < monthlysummaryItemModelList.size(); j++) {
                                        OrderItemModel pOrder = monthlysummaryItemModelList.get(j);
                                        if (pOrder.getName() != null && pOrder.getName().equalsIgnoreCase(jsonObject.getString("Product_Name"))) {
                                            orderItemModelObject = monthlysummaryItemModelList.get(j);
                                            index = j;
                                            break;
                                        }
                                    }
                                    if (orderItemModelObject != null) {
                                        prdName = jsonObject.getString("Product_Name");
                                        prdQty = (orderItemModelObject.getQty()) + Double.parseDouble(jsonObject.getString("Qty"));
                                        prdFree = (orderItemModelObject.getFree()) + Double.parseDouble(jsonObject.getString("Free"));
                                        orderItemModel.setName(prdName);
                                        orderItemModel.setQty(prdQty);
                                        orderItemModel.setFree(prdFree);
                                        orderItemModel.setTotalvalue(orderItemModelObject.getTotalvalue() + Double.parseDouble(jsonObject.getString("OrderVal")));

                                        monthlysummaryItemModelList.set(index, orderItemModel);
                                    }
                                } else {

                                    prdName = jsonObject.getString("Product_Name");
                                    prdQty = Double.parseDouble(jsonObject.getString("Qty"));
                                    prdFree = Double.parseDouble(jsonObject.getString("Free"));
                                    double totalvalue = Double.parseDouble(jsonObject.getString("OrderVal"));
                                    orderItemModel.setName(prdName);
                                    orderItemModel.setQty(prdQty);
                                    orderItemModel.setFree(prdFree);
                                    orderItemModel.setTotalvalue(totalvalue);
                                    monthlysummaryItemModelList.add(orderItemModel);
                                }
                            }
                        }

                        // The totals are computed over the merged entries in the same way as for
                        // the secondary summary.
                        double totalQty = 0, totalFree = 0, totalValue = 0, totalLiters = 0.0;
                        for(OrderItemModel orderItemModel : monthlysummaryItemModelList){
                            totalQty += orderItemModel.getQty();
                            totalFree += orderItemModel.getFree();
                            totalLiters+=orderItemModel.getLiters();
                            totalValue += orderItemModel.getTotalvalue();
                        }

                        if (!Constant.getResponseFromArrayValue(resSetup, "Desig").equals(""))
                            jobType = Constant.getResponseFromArrayValue(resSetup, "Desig");
                        else
                            jobType = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode");
                        Hq = Constant.getInstance().getSetup("Sf_HQ", "", dbController);
                        field_force_name.setText(name + " - " + jobType+"( "+Hq+" )");
                        selected_month_year.setText(month_year_to_show);
                        type_of_summary.setText("Monthly ItemWise Summary - Primary");
                        // The adapter arguments match the secondary path: summed qty, free and
                        // liters, a fixed "0", and the orderValue extra.
                        SummarySectionAdapter summarySectionAdapter = new SummarySectionAdapter(monthlysummaryItemModelList, String.valueOf(totalQty),String.valueOf(totalFree), String.valueOf(totalLiters),"0", orderValue, MonthlyItemWiseSummary.this);
                        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                        sectionAdapter.addSection(summarySectionAdapter);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MonthlyItemWiseSummary.this);
                        item_wise_summary.setLayoutManager(linearLayoutManager);
                        item_wise_summary.setAdapter(sectionAdapter);

                    }
                } catch (IOException | JSONException e) {
                    // A read or JSON failure leaves the list unbound, and only the loading shimmer
                    // is removed.
                    e.printStackTrace();
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Returns true when any entry with a non-null name equals product_Name, ignoring case. It
     * scans the whole list even after a match, and an empty list gives false.
     */
    private boolean isProductExist(List<OrderItemModel> orderTotal, String product_Name) {
        boolean isExist = false;
        for (OrderItemModel orderItemModel : orderTotal) {
            if (orderItemModel.getName() != null && orderItemModel.getName().equalsIgnoreCase(product_Name))
                isExist = true;
        }
        return isExist;

    }

    /**
     * Writes the bitmap as a JPEG at quality 100, then chains into createPdf. The order matters,
     * because createPdf reads bitmapNew, which is assigned here.
     */
    private void saveImage(Bitmap finalBitmap) throws IOException {
        OutputStream stream = null;

        // From Q onward, the image goes through MediaStore into shared storage. Below Q, it goes
        // into this app's external pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // for 29 and above
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            // saves into a folder under DCIM through MediaStore
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The display name has no extension. The JPEG MIME type set above tells MediaStore
            // what kind of file it is.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);

            // Inserts a new image row and opens a stream to it. The JPEG bytes are then written
            // through the ContentResolver.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,    contentValues);
            stream = resolver.openOutputStream(imageUri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Keeps the captured bitmap so that createPdf can draw it onto the PDF page.
            bitmapNew = finalBitmap;
        } else {        // for 28 and below
            // This is the app-specific external pictures directory, and mkdir is called if it does
            // not exist yet.
            String directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(directory);
            if (!file.exists()) {
                file.mkdir();
            }
            // Opening a FileOutputStream on an existing fileName.jpg truncates it, so a repeated
            // share of the same report replaces the earlier image.
            File outFile = new File(file, fileName + ".jpg");
            stream = new FileOutputStream(outFile);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bitmapNew = finalBitmap;
        }

        // The stream is flushed and closed only on the success path. An exception from the writes
        // above skips this and goes to the caller.
        stream.flush();
        stream.close();

        // Runs after the JPEG is saved and reuses bitmapNew rather than the saved file.
        createPdf();
    }

    /**
     * Used below Android Q. It asks for the camera and storage permission list, and only when
     * every permission is granted does it capture and save the layout.
     */
    public void checkPermission() {
        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If any permission is denied, nothing happens and no message is shown.
                        if (report.areAllPermissionsGranted()) {
                            try {

                                MonthlyItemWiseSummary.this.saveImage(ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system dialog instead of showing a custom
                        // explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Builds a single-page PDF the same size as the captured bitmap. It then shares the file, or
     * shows a toast if the file is missing or empty.
     */
    private void createPdf(){
        // The PDF goes into the external cache directory. A previous PDF with the same fileName is
        // overwritten.
        File pdfFile = new File(getExternalCacheDir().getAbsolutePath() + File.separator + fileName+".pdf");
        PdfDocument document = new PdfDocument();
        try {
            // The page size is the bitmap's size in pixels, so a 1080×2400 capture gives a
            // 1080×2400 page numbered 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmapNew.getWidth(), bitmapNew.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));

            // The canvas is filled white before the bitmap is drawn.
            canvas.drawPaint(paint);
            // To make background white, otherwise background will be default pdf background
            //create a bitmap for showing item image to pdf with below code
            bitmapNew = Bitmap.createScaledBitmap(bitmapNew, bitmapNew.getWidth(), bitmapNew.getHeight(), true);
            // The bitmap is drawn at the top-left corner with no scaling, so it covers the whole
            // page.
            canvas.drawBitmap(bitmapNew, 0, 0, null);
            document.finishPage(page);

            // An IOException while writing is logged. The size check below then decides whether to
            // share.
            document.writeTo(new FileOutputStream(pdfFile));

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The document is closed on both success and failure, which releases its resources.
            document.close();
        }

        // Shares only a file that exists and is non-empty. A failed or empty write shows a toast
        // instead.
        if (pdfFile.exists() && pdfFile.length() > 0)
            ShareUtil.sharePdfToWhatsapp(this,pdfFile);
        else
            Toast.makeText(this,"Something went wrong while creating the PDF :(", Toast.LENGTH_SHORT).show();
    }

}
