/*
 * Shows one day's order report for a field-force code and lets the user share it as text or as a
 * PDF image. initViews reads the intent extras and wires the views, then calls getAcodeReport for
 * today's date. That call's response fills the header and passes the first day-report code to
 * getOrderDetailReport. The detail response parses each order's packed product string into item
 * lines, sums them per product into a summary list, and groups orders by territory and distributor
 * for RouteStockistAdapter. currentDate and currentRsfCode drive every fetch, and picking a date
 * or another subordinate re-runs the same chain; getMessage and the image share read whatever the
 * last detail response left behind.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.RouteStockistAdapter;
import com.melratix.sanfmcg.adapter.SummarySectionAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.DetailRouteDistModel;
import com.melratix.sanfmcg.model.OrderDetailCodeReportModel;
import com.melratix.sanfmcg.model.OrderDetailReportModel;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.utils.TimeUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsReportActivity extends AppCompatActivity {
    private static final String TAG = OrderDetailsReportActivity.class.getSimpleName();
    /**
     * rvOrderDetail lists orders grouped by route and distributor; rv_item_wise lists the
     * per-product totals built from every parsed order.
     */
    private RecyclerView rvOrderDetail, rv_item_wise;
    /**
     * Orders from the latest detail response. The list is cleared at the start of each detail
     * response, and getMessage reads it for the text share, so the shared text matches whatever
     * was loaded last.
     */
    private List<OrderDetailReportModel> orderDetailsReportActivityList;
    private RouteStockistAdapter orderDetailsReportAdapter;
    private DBController dbController;
    private ImageView company_logo;
    TextView tv_free_label;
    private TextView tvNoData, tvHeadquarters;
    private TextView tvDate;
    /**
     * Distinct territory/distributor pairs from the latest detail response. Each pair later
     * receives its own sub-list of orders before the list goes to RouteStockistAdapter.
     */
    private List<DetailRouteDistModel> routeStockistList;
    /**
     * Report date in yyyy-MM-dd form; the date card parses this same format back into year, month
     * and day.
     */
    private String currentDate;
    /**
     * Sent as RsfCode on both requests and used as the key prefix for the cached product master
     * read during parsing; changed when a subordinate is picked.
     */
    private String currentRsfCode = "";
    /**
     * Built on the first date-card click only, so the picker's starting date comes from tvDate at
     * that first click; later clicks reopen the same dialog.
     */
    private DatePickerDialog dialog;
    private List<OrderItemModel> itemModelList;
    private LinearLayout ll_pdf_view, ll_share_msg, ll_share_text;
    TextView field_force_name, day_report_order_date;
    /**
     * Logged-in user's sfName, appended as the last line of the text share.
     */
    private String orderTakenBY = "";
    /**
     * Base name of the PDF in the external cache dir; the Q-and-later share branch sets it to the
     * current time in milliseconds before saving.
     */
    private String fileName = "";
    /**
     * Bitmap last written by saveImage; createPdf reads it for the page size and draws it onto the
     * page.
     */
    private Bitmap bitmapNew = null;
    /**
     * Sub-folder under DCIM where the Q-and-later branch of saveImage inserts the JPEG.
     */
    private String IMAGES_FOLDER_NAME = "receipt";
    private ShimmerFrameLayout shimmerFrameLayout;
    private String routeName = "";
    /**
     * Compared with Constant.DIVISION_CODE, together with the literal "106", to decide whether the
     * summary's extra column shows free quantity or the "CB" value.
     */
    String divOfSNJ = "106,";
    String resSetup;
    /**
     * Subordinate entries for SelectionActivity, filled by getSFList; each entry carries type 6,
     * which onActivityResult checks on return.
     */
    private ArrayList<SelectionModel> sfList;
    /**
     * Request code for SelectionActivity; onActivityResult only acts on a subordinate pick when
     * this code comes back.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * distributorName, retailer, routeName and liters are scratch values that getMessage
     * overwrites for each order while it builds the text.
     */
    String distributorName;
    String retailer;
    /**
     * Reset to 0 before each order's products are parsed, and reassigned in getMessage from each
     * order's order value.
     */
    double netAmount;
    TextView tv_liter_label;
    String liters = "";
    /**
     * String form of net_amount after Constant.roundTwoDecimals; it is refreshed after every
     * parsed line, and the summary adapter receives it as the grand total.
     */
    String totalvalue = "";
    /**
     * Running total of parsed line values. It is added to for every product line of every order
     * and is reset when each detail response arrives.
     */
    double net_amount=0;
    /**
     * Per-product totals over all orders, merged by case-insensitive name; rebuilt from scratch in
     * each pass of the detail loop.
     */
    private List<OrderItemModel> summaryItemModelList;
    /**
     * 1 shows the intent's title and requests detail type 7; any other value shows "ORDER DETAILS"
     * and requests type 1.
     */
    int reportType = 0;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_report);

        // All view lookup, listener setup and the first network fetch happen in initViews.
        initViews();
    }

    /**
     * Binds views, reads reportType and title from the intent, sets up the date picker, the
     * subordinate selector and the two share buttons, and starts the first report load for today.
     */
    private void initViews() {

        ImageButton ibMenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        CardView cv_date = findViewById(R.id.cv_date_order_detail);
        ImageView whatsapp = findViewById(R.id.whatsapp);
        ImageView notify = findViewById(R.id.notify);
        ll_pdf_view = findViewById(R.id.ll_total_content);
        field_force_name = findViewById(R.id.field_force_name);
        day_report_order_date = findViewById(R.id.day_report_date);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        Intent i = getIntent();
        // Both extras are optional: without reportType the report uses type 1, and without title
        // the heading falls back to "ORDER DETAILS".
        if (i.hasExtra("reportType"))
            reportType = i.getIntExtra("reportType",0);

        if (i.hasExtra("title"))
            title = i.getStringExtra("title");

        if (reportType == 1){
            tvTitle.setText(title);
        } else
            tvTitle.setText("ORDER DETAILS");
        // The home button is hidden and the menu button is reused as a back arrow that calls
        // onBackPressed.
        ibHome.setVisibility(View.GONE);

        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        tvDate = findViewById(R.id.tv_date);

        rvOrderDetail = findViewById(R.id.rv_order_details);
        rv_item_wise = findViewById(R.id.rv_item_summary);
        // Today's date seeds tvDate so the first fetch and the date picker agree on the format.
        currentDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        String dateToShow = currentDate;
        tvDate.setText(dateToShow);
        tvNoData = findViewById(R.id.no_data);
        ll_share_msg = findViewById(R.id.ll_share);
        ll_share_text = findViewById(R.id.ll_share_txt);
        company_logo = findViewById(R.id.iv_company_logo);
        tv_free_label = findViewById(R.id.tv_free_label);

        CardView cv_headquarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters_order);
        tv_liter_label = findViewById(R.id.tv_liter_label);
        tv_liter_label.setVisibility(View.GONE);

        dbController = new DBController(SanSalesApplication.getApplication());
        // The selected field-force code is read from the value stored under the
        // "kSfOrderDetailsReport" key.
        currentRsfCode = Constant.getRsfCode("kSfOrderDetailsReport", this);
        orderDetailsReportActivityList = new ArrayList<>();
        itemModelList = new ArrayList<>();
        summaryItemModelList=new ArrayList<>();
        LinearLayoutManager layManager = new LinearLayoutManager(this);
        rvOrderDetail.setLayoutManager(layManager);

        // The cached login response supplies the name used as "Order Taken By" in the text share.
        String outletDetails = new DBController(this).getResponse("login");
        orderTakenBY = Constant.getResponseFromObjectValue(outletDetails, "sfName");

        ibMenu.setOnClickListener(view -> {
            onBackPressed();
        });

        cv_date.setOnClickListener(view -> {
            int day, month, year;

            // Splits tvDate on "-" into year, month and day; the month is lowered by one because
            // DatePickerDialog counts months from 0, so a month part of "03" becomes 2. If tvDate
            // is empty, the calendar's current day is used instead.
            if (!tvDate.getText().toString().equals("")) {
                String date = tvDate.getText().toString();
                String[] dateSplit = date.split("-");
                year = Integer.parseInt(dateSplit[0]);
                month = Integer.parseInt(dateSplit[1]) - 1;
                day = Integer.parseInt(dateSplit[2]);
            } else {
                Calendar cal = Calendar.getInstance();
                day = cal.get(Calendar.DAY_OF_MONTH);
                month = cal.get(Calendar.MONTH);
                year = cal.get(Calendar.YEAR);
            }
            if (dialog == null) {
                dialog = new DatePickerDialog(OrderDetailsReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                String sy = String.valueOf(year);
                                int m = month + 1;
                                String sm = m < 10 ? "0" + m : String.valueOf(m);
                                String sd = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                String pickedDate = sy + "-" + sm + "-" + sd;
                                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + pickedDate);
                                tvDate.setText(pickedDate);
                                // currentDate is updated before the fetch so that later
                                // subordinate picks reload the same picked day.
                                currentDate = pickedDate;
                                getAcodeReport(currentDate);
                            }
                        }, year, month, day);

                // Capping the max date one second before now stops any future day from being
                // picked.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            }
            dialog.show();
        });

        // First load for today's date; the detail fetch is chained from this call's response.
        getAcodeReport(currentDate);

        // Only user type 2 sees the headquarters card; it loads the subordinate list and opens
        // SelectionActivity with it, expecting a type 6 result back.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            cv_headquarters.setVisibility(View.VISIBLE);
            cv_headquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderDetailsReportActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else cv_headquarters.setVisibility(View.GONE);

        // Shares the report as plain text through the system chooser; getMessage runs twice here,
        // once for the text body and once for the chooser title.
        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getMessage());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getMessage()));
            }
        });

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android Q the share first asks for the camera and storage permissions in
                // checkPermission; from Q on, saveImage writes through MediaStore, so it is called
                // straight away.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    checkPermission();
                } else {
                    // share pdf
                    try {
                        fileName = String.valueOf(System.currentTimeMillis());
                        // The report container is rendered at its current on-screen width and
                        // height, so the image matches what is laid out at the moment of the
                        // click.
                        Bitmap bitmap2 = ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight());
                        saveImage(bitmap2);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(OrderDetailsReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Case-insensitive name lookup used before merging summary lines; entries with a null name are
     * skipped, and an empty list returns false.
     */
    private boolean isProductExist(List<OrderItemModel> itemModelList, String name) {
        for (OrderItemModel model : itemModelList) {
            if (model.getName() != null && model.getName().equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, then builds and shares the PDF. From Q on, the JPEG
     * is inserted through MediaStore under DCIM/receipt with the current time as its display name;
     * below Q, it goes into the app's external Pictures dir as <millis>.jpg. Either branch keeps
     * the bitmap in bitmapNew for createPdf.
     */
    private void saveImage(Bitmap bitmap) throws IOException {
        OutputStream outputStream;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);
            Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = contentResolver.openOutputStream(imageUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            bitmapNew = bitmap;
        } else {
            String imageFolderString = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File folder = new File(imageFolderString);
            if (!folder.exists()) {
                folder.mkdir();
            }
            String filename = System.currentTimeMillis() + ".jpg";
            File file = new File(folder, filename);
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            bitmapNew = bitmap;
        }
        // The stream is flushed and closed before createPdf runs; the PDF itself is drawn from the
        // in-memory bitmap, not from the saved JPEG.
        outputStream.flush();
        outputStream.close();

        createPdf();

    }

    /**
     * Builds a one-page PDF exactly the size of bitmapNew, fills it white, draws the bitmap at the
     * top-left corner, writes it to <cache>/<fileName>.pdf and passes it to
     * ShareUtil.sharePdfToWhatsapp. The document is closed in finally, even when writing fails.
     */
    private void createPdf() {
        File filePath = new File(getExternalCacheDir().getAbsolutePath() + File.separator + fileName + ".pdf");
        PdfDocument document = new PdfDocument();
        try {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmapNew.getWidth(), bitmapNew.getHeight(), 1).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);

            bitmapNew = Bitmap.createScaledBitmap(bitmapNew, bitmapNew.getWidth(), bitmapNew.getHeight(), true);
            canvas.drawBitmap(bitmapNew, 0, 0, null);
            document.finishPage(page);

            document.writeTo(new FileOutputStream(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            document.close();
        }

        // Sharing goes ahead only when the file exists and is non-empty; otherwise a toast is
        // shown, which also covers the case where the write threw.
        if (filePath.exists() && filePath.length() > 0) {
            ShareUtil.sharePdfToWhatsapp(OrderDetailsReportActivity.this, filePath);
        } else Toast.makeText(this, "Something went wrong while creating the PDF :(", Toast.LENGTH_SHORT).show();

    }

    /**
     * Request body sent with both report calls: orderBy holds the JSON text of the one-element
     * array (["name asc"]) as a plain string, not as a nested array, and desig is "mgr".
     */
    public JsonObject adddata() {
        JsonObject jsonObject = new JsonObject();
        JsonArray sorts = new JsonArray();
        sorts.add("name asc");
        jsonObject.addProperty("orderBy", sorts.toString());
        jsonObject.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + jsonObject);
        return jsonObject;
    }

    /**
     * First call of the load chain. It posts get/OrderDayReport with the date, the selected code
     * and the division, SF and state constants, and shows a progress dialog. On a non-empty dayrep
     * it fills the header, starts the shimmer placeholder and requests the details with the first
     * entry's ACode.
     */
    private void getAcodeReport(String date) {
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("axn", "get/OrderDayReport");
        jsonMap.put("rptDt", date);
        jsonMap.put("RsfCode", currentRsfCode);
        jsonMap.put("divisionCode", Constant.DIVISION_CODE);
        jsonMap.put("sfCode", Constant.SF_CODE);
        jsonMap.put("rSF", Constant.SF_CODE);
        jsonMap.put("State_Code", Constant.STATE_CODE);

        // This dialog is cancelled by this call's response or failure, and again at the start of
        // getOrderDetailReport.
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<OrderDetailCodeReportModel> orderDetailCodeReportModelCall = apiInterface.getAcodeResponse(Constant.toRequestBody(adddata()), jsonMap);
        orderDetailCodeReportModelCall.enqueue(new Callback<OrderDetailCodeReportModel>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetailCodeReportModel> call, @NonNull Response<OrderDetailCodeReportModel> response) {
                ProgressDialog.cancel();
                OrderDetailCodeReportModel orderDetailCodeReportModel = response.body();
                if (orderDetailCodeReportModel != null) {
                    if (orderDetailCodeReportModel.getDayrep().size() > 0) {
                        ll_pdf_view.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);

                        // The header is resolved from the cached subordinate list, and falls back
                        // to the logged-in user when no such list is cached.
                        String response1 = dbController.getResponse("subordinate");

                        if (response1 != null && !response1.equals("")) {
                            try {
                                JSONArray arrayData = new JSONArray(response1);
                                for (int i = 0; i < arrayData.length(); i++) {
                                    JSONObject jsonObject = arrayData.getJSONObject(i);
                                    // A matching id writes that subordinate's header and stops the
                                    // loop. Each non-matching entry seen before it writes the
                                    // logged-in user's header, so with no match the header ends up
                                    // showing the logged-in user.
                                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                                        field_force_name.setText(jsonObject.getString("name") + " - " + jsonObject.getString("dsg") + "( " + jsonObject.getString("hq") + " )");
                                        day_report_order_date.setText(tvDate.getText());
                                        break;
                                    } else {
                                        resSetup = dbController.getResponse("setup");
                                        String desigCode = "";
                                        String name = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName");
                                        // The designation comes from the setup response's "Desig"
                                        // when that is non-empty, else from the login response's
                                        // desigCode; the headquarters comes from the Sf_HQ setup
                                        // value.
                                        if (!Constant.getResponseFromArrayValue(resSetup, "Desig").equals("")) {
                                            desigCode = Constant.getResponseFromArrayValue(resSetup, "Desig");
                                        } else
                                            desigCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode");
                                        String hq = Constant.getInstance().getSetup("Sf_HQ", "", dbController);
                                        field_force_name.setText(name + " - " + desigCode + "( " + hq + " )");
                                        day_report_order_date.setText(tvDate.getText());
                                    }
                                }
                                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            resSetup = dbController.getResponse("setup");
                            String desigCode = "";
                            String name = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName");
                            if (!Constant.getResponseFromArrayValue(resSetup, "Desig").equals("")) {
                                desigCode = Constant.getResponseFromArrayValue(resSetup, "Desig");
                            } else
                                desigCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode");
                            String hq = Constant.getInstance().getSetup("Sf_HQ", "", dbController);
                            field_force_name.setText(name + " - " + desigCode + "( " + hq + " )");
                            day_report_order_date.setText(tvDate.getText());
                        }

                        // Only the first day-report entry's ACode is used, even if several are
                        // returned.
                        getOrderDetailReport(orderDetailCodeReportModel.getDayrep().get(0).getACode());
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        // The lists are set INVISIBLE rather than GONE, so they keep their layout
                        // space while the shimmer shows; the detail response makes them visible
                        // again.
                        rvOrderDetail.setVisibility(View.INVISIBLE);
                        rv_item_wise.setVisibility(View.INVISIBLE);
                        ll_share_msg.setVisibility(View.GONE);
                        ll_share_text.setVisibility(View.GONE);
                        company_logo.setVisibility(View.GONE);
                    } else {
                        ll_pdf_view.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                        ll_share_msg.setVisibility(View.GONE);
                        ll_share_text.setVisibility(View.GONE);
                        company_logo.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }
                } else tvNoData.setVisibility(View.VISIBLE);
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<OrderDetailCodeReportModel> call, @NonNull Throwable t) {
                // A failed call only logs and shows a toast; the previous report, if any, stays on
                // screen.
                call.cancel();
                SanSalesApplication.printUsrLog("main1", "response" + t.toString());
                Toast.makeText(OrderDetailsReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                ProgressDialog.cancel();
            }
        });
    }


    /**
     * Second call of the load chain. It posts get/vwVstDet for one ACode and turns the returned
     * orders into item lines, a per-product summary and route/distributor groups. The progress
     * dialog is cancelled at once, because the shimmer placeholder set by the caller stands in as
     * the loading indicator.
     */
    private void getOrderDetailReport(String acode) {
        ProgressDialog.cancel();
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("axn", "get/vwVstDet");
        jsonMap.put("ACd", acode);
        // typ 7 is requested when the activity was opened with reportType 1; otherwise typ 1.
        if (reportType == 1){
            jsonMap.put("typ",7);
        } else jsonMap.put("typ",1);

        jsonMap.put("RsfCode", currentRsfCode);
        jsonMap.put("divisionCode", Constant.DIVISION_CODE);
        jsonMap.put("sfCode", Constant.SF_CODE);
        jsonMap.put("rSF", Constant.SF_CODE);
        jsonMap.put("State_Code", Constant.STATE_CODE);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<List<OrderDetailReportModel>> listCall = apiInterface.getOrderDetailResponse(Constant.toRequestBody(adddata()), jsonMap);
        listCall.enqueue(new Callback<List<OrderDetailReportModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<OrderDetailReportModel>> call, @NonNull Response<List<OrderDetailReportModel>> response) {
                List<OrderDetailReportModel> orderDetailReportModelList = response.body();
                // The list and the running total are reset before the null check, so a null body
                // also leaves the order list empty.
                orderDetailsReportActivityList.clear();
                net_amount = 0;

                if (orderDetailReportModelList != null) {
                    if (orderDetailReportModelList.size() > 0) {
                        orderDetailsReportActivityList.addAll(orderDetailReportModelList);
                        ll_share_msg.setVisibility(View.VISIBLE);
                        ll_share_text.setVisibility(View.VISIBLE);
                        company_logo.setVisibility(View.VISIBLE);
                        rvOrderDetail.setVisibility(View.VISIBLE);
                        rv_item_wise.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();

                        // Rebuilt on every response, so groups from an earlier date or subordinate
                        // never carry over.
                        routeStockistList = new ArrayList<>();

                        for (OrderDetailReportModel orderDetailReportActivityListModel : orderDetailsReportActivityList) {
                            String products = orderDetailReportActivityListModel.getProducts();
                            String tax_price=orderDetailReportActivityListModel.getTax_price();
                            // A pair is added only if List.contains finds no equal
                            // DetailRouteDistModel already in the list; how duplicates are matched
                            // depends on that class's equals.
                            DetailRouteDistModel dummyItem = new DetailRouteDistModel(orderDetailReportActivityListModel.getTerritory(), orderDetailReportActivityListModel.getDistributorName());
                            if (!routeStockistList.contains(dummyItem)) {
                                routeStockistList.add(new DetailRouteDistModel(orderDetailReportActivityListModel.getTerritory(),
                                        orderDetailReportActivityListModel.getDistributorName()));
                            }
                            // A fresh list per order, so each order keeps its own item lines after
                            // setOrderItemModelList.
                            itemModelList = new ArrayList<>();
                            String[] itemSplit=null;

                            // tax_price holds space-separated tax amounts, where the i-th token
                            // belongs to the i-th product; a product with no matching token gets
                            // tax "0".
                            if (!tax_price.equals("")){
                               itemSplit=tax_price.split(" ");
                            }
                            // products is comma-separated, and each entry packs its fields between
                            // marker characters that the blocks below cut apart with
                            // indexOf/lastIndexOf. Each block catches its own exception and keeps
                            // its default of 0 or "", so one malformed field does not stop the
                            // others.
                            if (!products.equals("")) {

                                itemModelList.clear();
                                netAmount = 0;
                                String[] productSplit = products.split(",");

                                for (int i = 0; i < productSplit.length; i++) {
                                    String taxpriceValue="0";
                                    if (itemSplit!=null&&itemSplit.length>i){
                                        taxpriceValue=itemSplit[i];
                                    }

                                    double qty = 0.0;
                                    try{
                                        String compareValue = ") (";
                                        // Quantity is the text from the last ") (" up to the first
                                        // "@". For example, ") (12 @" trims to ") (12", and
                                        // stripping everything except digits and dots leaves 12.0.
                                        int startIndex = productSplit[i].lastIndexOf(compareValue);
                                        int lastIndex = productSplit[i].indexOf("@");
                                        String resultString = productSplit[i].substring(startIndex,lastIndex).trim();
                                        if (!resultString.equals("")) {
                                            qty = Double.parseDouble(resultString.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    double free = 0.0;
                                    try {
                                        String compareValue = "+";
                                        // Free quantity is the text between the first "+" and the
                                        // first "%".
                                        int startIndex = productSplit[i].indexOf(compareValue);
                                        int lastIndex = productSplit[i].indexOf("%");
                                        String resultString = productSplit[i].substring(startIndex + 1, lastIndex).trim();

                                        if (!resultString.equals("")) {
                                            free = Double.parseDouble(resultString.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    double discamt = 0.0;
                                    try {
                                        String compareValue = "-";
                                        // Discount is the text between the last "-" and the first
                                        // "*".
                                        int startIndex = productSplit[i].lastIndexOf(compareValue);
                                        int lastIndex = productSplit[i].indexOf("*");
                                        String resultString = productSplit[i].substring(startIndex + 1, lastIndex).trim();

                                        if (!resultString.equals("")) {
                                            discamt = Double.parseDouble(resultString.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    double taxamt=0.0;
                                    try {
                                        // The tax token is stripped to digits and dots; a token
                                        // left empty makes parseDouble throw, and tax stays 0.
                                        taxamt = Double.parseDouble(taxpriceValue.replaceAll("[^0-9.]", ""));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    double rate = 0.0;
                                    try {
                                        String compareValue = "*";
                                        // Rate is the text between the first "*" and the first
                                        // "!".
                                        int startIndex = productSplit[i].indexOf(compareValue);
                                        int lastIndex = productSplit[i].indexOf("!");
                                        String resultString = productSplit[i].substring(startIndex + 1, lastIndex).trim();

                                        if (!resultString.equals("")) {
                                            rate = Double.parseDouble(resultString.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The text between "@" and "+" is only logged; it does not
                                        // feed any value.
                                        String compareValue = "@";
                                        int startIndex = productSplit[i].indexOf(compareValue);
                                        int lastIndex = productSplit[i].indexOf("+");
                                        String resultString = productSplit[i].substring(startIndex + 1, lastIndex).trim();
                                        SanSalesApplication.printUsrLog("hbj","gjhlit"+resultString);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Computed line value, e.g. qty 5 at rate 20 plus tax 3 minus
                                    // discount 1 gives 102. Its integer part is then searched for
                                    // as "( 102", and if found, the text from there to the last "
                                    // ) ( " replaces the computed value.
                                    double value = ((qty * rate) + taxamt) - discamt;
                                    try {
                                        String compareValue = "( " + new Double(value).intValue();
                                        int startIndex = productSplit[i].indexOf(compareValue);
                                        int lastIndex = productSplit[i].lastIndexOf(" ) ( ");
                                        String resultString = productSplit[i].substring(startIndex, lastIndex).trim();

                                        if (!resultString.equals("")) {
                                            value = Double.parseDouble(resultString.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        // If "( <int value>" or " ) ( " is absent, substring gets
                                        // index -1 and throws, and the computed value is rounded
                                        // instead, so 101.6 becomes 102.0.
                                        value=Math.round(value);
                                        e.printStackTrace();
                                    }

                                    String productName = "";
                                    try {
                                        // The name is everything before "( <int value>", using the
                                        // value as settled above; if that text is absent,
                                        // substring(0, -1) throws and the name stays "".
                                        String compareValue = "( " + new Double(value).intValue();
                                        int startIndex = productSplit[i].indexOf(compareValue);
                                        productName = productSplit[i].substring(0, startIndex).trim();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String productName1 = "";
                                    try {
                                        String compareValue = "( " + String.valueOf(new Double(value).intValue());
                                        String compareValue1 = "^";
                                        int startIndex1 = productSplit[i].indexOf(compareValue1);
                                        // lastIndexOf("") returns the string's length, so the
                                        // product code runs from just after the first "^" to the
                                        // end of the entry.
                                        int lastIndex = productSplit[i].lastIndexOf("");
                                        String prodReplace = productSplit[i].substring(
                                                startIndex1 + 1, lastIndex).trim();
                                        JSONArray productreplace;
                                        // The product master cached for the current code is
                                        // searched for an entry whose id equals that product code;
                                        // if several match, the last one's name wins. An
                                        // unparsable master leaves productreplace null, the loop
                                        // then throws, and the outer catch keeps productName1
                                        // empty.
                                        String productmaster = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
                                        try {
                                            productreplace = new JSONArray(productmaster);
                                        } catch (JSONException e) {
                                            productreplace = null;
                                            e.printStackTrace();
                                        }
                                        for (int stkIndex = 0; stkIndex < productreplace.length(); stkIndex++) {
                                            JSONObject stkObj = productreplace.getJSONObject(stkIndex);
                                            String code = stkObj.getString("id");
                                            if (prodReplace.equals(code)){
                                                productName1 = stkObj.getString("name");
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String productcomp = "";
                                    int clvalue = 0;
                                    try {

                                        String compareValue1 = "!";
                                        // The value between the first and last "!" is kept as text
                                        // and as an int; a decimal point left after stripping
                                        // makes parseInt fail, and clvalue becomes 0.
                                        int startIndex1 = productSplit[i].indexOf(compareValue1);
                                        int lastIndex = productSplit[i].lastIndexOf("!");
                                        productcomp = productSplit[i].substring(
                                                startIndex1 + 1, lastIndex).trim();
                                        SanSalesApplication.printUsrLog("hbj", "gjh" + productcomp);
                                        if (!productcomp.equals("")) {
                                            clvalue = Integer.parseInt(productcomp.replaceAll("[^0-9.]", ""));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        clvalue = 0;
                                    }

                                    String productUnit ="";
                                    try {

                                        String compareValue1 = "!";
                                        // Unit is the text between the last "!" and the last "%";
                                        // liters, parsed next, is the text between the last "%"
                                        // and the last "*".
                                        int startIndex1 = productSplit[i].lastIndexOf(compareValue1);
                                        int lastIndex = productSplit[i].lastIndexOf("%");
                                        productUnit = productSplit[i].substring(
                                                startIndex1 + 1, lastIndex).trim();
                                        SanSalesApplication.printUsrLog("hbj", "gjh" + productUnit);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    double productLiters = 0;
                                    try {
                                        String compareValue = "%";
                                        int startIndex = productSplit[i].lastIndexOf(compareValue);
                                        int lastIndex = productSplit[i].lastIndexOf("*");
                                        String litersValue = productSplit[i].substring(startIndex + 1, lastIndex).trim();

                                        if (!litersValue.equals("")){
                                            productLiters  = Double.parseDouble(litersValue.replaceAll("[^0-9.]", ""));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    String finalProductName;
                                    // The master's name is preferred, and the parsed name is used
                                    // only when no master entry matched; both go into the item
                                    // model.
                                    if (productName1.equals(""))
                                        finalProductName = productName;
                                    else  finalProductName = productName1;
                                    // net_amount is never reset between orders, so it and
                                    // totalvalue end as the sum over every line of every order,
                                    // e.g. lines of 102 and 50.5 give 152.5.
                                    net_amount = net_amount + value;
                                    totalvalue=String.valueOf(Constant.roundTwoDecimals(net_amount));
                                    itemModelList.add(new OrderItemModel(productName, rate, qty, free, discamt, value,taxamt,clvalue,productUnit,productLiters,0.0,finalProductName,"",""));
                                    // The same list reference is set on each pass, so the order
                                    // ends up holding all of its lines.
                                    orderDetailReportActivityListModel.setOrderItemModelList(itemModelList);
                                }
                            } else {
                                // An order with an empty products string gets one all-zero
                                // placeholder line; the summary skips it because its quantity is
                                // 0.
                                List<OrderItemModel> itemModelList1 = new ArrayList<>();
                                itemModelList1.add(new OrderItemModel("", 0, 0, 0, 0, 0,0,0,"",0,0,"","",""));
                                orderDetailReportActivityListModel.setOrderItemModelList(itemModelList1);
                            }
                            if (orderDetailsReportActivityList.size()>0){
                                // The summary is rebuilt from scratch over the whole order list
                                // after each order is parsed, so only the pass after the last
                                // order sees every order's lines.
                                summaryItemModelList.clear();
                                for (OrderDetailReportModel order_obj:orderDetailsReportActivityList) {
                                    if (order_obj.getOrderItemModelList() != null) {
                                        for (OrderItemModel currentItem : order_obj.getOrderItemModelList()) {
                                            OrderItemModel summaryModel=new OrderItemModel();
                                            SanSalesApplication.printUsrLog(TAG,"updateData: OrderItemModel "+currentItem);
                                            // Lines with zero quantity are left out of the
                                            // summary, including lines that carry only free
                                            // quantity.
                                            if (currentItem.getQty()==0){
                                                continue;
                                            }

                                            // Lines whose names match case-insensitively are
                                            // merged into one: quantity, free, value, the "!"
                                            // value and liters are summed, and the rate is taken
                                            // from the latest line. For example, 5 and then 3 of
                                            // one product give 8. Discount and tax are not carried
                                            // into summary rows.
                                            if (summaryItemModelList.size() != 0 && isProductExist(summaryItemModelList, currentItem.getName())) {
                                                OrderItemModel exist_summary = null;
                                                int index = 0;
                                                for (int k = 0; k < summaryItemModelList.size(); k++) {
                                                    if (summaryItemModelList.get(k).getName() != null && summaryItemModelList.get(k).getName().equalsIgnoreCase(currentItem.getName())) {
                                                        index = k;
                                                        exist_summary = summaryItemModelList.get(k);
                                                        break;
                                                    }
                                                }
                                                if (exist_summary != null){
                                                    summaryModel.setName(currentItem.getName());
                                                    double qty = (exist_summary.getQty() + currentItem.getQty());
                                                    double free = (exist_summary.getFree() + currentItem.getFree());
                                                    double value = (exist_summary.getValue() + currentItem.getValue());
                                                    int summary_clValue = (exist_summary.getClValue() + currentItem.getClValue());
                                                    double summaryLiters = (exist_summary.getLiters() + currentItem.getLiters());
                                                    summaryModel.setFree(free);
                                                    summaryModel.setQty(qty);
                                                    summaryModel.setRate(currentItem.getRate());
                                                    summaryModel.setValue(value);
                                                    summaryModel.setClValue(summary_clValue);
                                                    summaryModel.setLiters(summaryLiters);
                                                    summaryItemModelList.set(index, summaryModel);
                                                }
                                            }else {
                                                summaryModel.setName(currentItem.getName());
                                                summaryModel.setFree(currentItem.getFree());
                                                summaryModel.setQty(currentItem.getQty());
                                                summaryModel.setRate(currentItem.getRate());
                                                summaryModel.setValue(currentItem.getValue());
                                                summaryModel.setClValue(currentItem.getClValue());
                                                summaryModel.setLiters(currentItem.getLiters());
                                                summaryItemModelList.add(summaryModel);
                                            }
                                        }
                                    }
                                }

                                String summary_Total_Qty = "0";
                                String summary_Total_Liters = "0";
                                String summary_clqty="0";
                                double productQty = 0,productFree = 0,productLiters = 0;
                                int clqty=0;

                                // Column totals for the summary footer, summed over the merged
                                // rows.
                                for (OrderItemModel product : summaryItemModelList) {
                                    productQty += product.getQty();
                                    productLiters += product.getLiters();
                                    productFree += product.getFree();
                                    clqty += product.getClValue();
                                }
                                    // these divisions show closing balance instead of free quantity
                                    if (!String.valueOf(Constant.DIVISION_CODE).equals("106") && !String.valueOf(Constant.DIVISION_CODE).equals(divOfSNJ)) {
                                        // The extra column's label and total follow the division:
                                        // "Free" with summed free quantity, or "CB" with the
                                        // summed "!" values.
                                        tv_free_label.setText("Free");
                                        summary_clqty = String.valueOf(productFree);
                                    } else {
                                        tv_free_label.setText("CB");
                                        summary_clqty = String.valueOf(clqty);
                                    }

                                    summary_Total_Qty = String.valueOf(productQty);
                                    summary_Total_Liters = String.valueOf(productLiters);
                                    SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
                                    // The summary section receives the merged rows, the footer
                                    // totals, a literal "0" and totalvalue as the overall amount.
                                    adapter.addSection(new SummarySectionAdapter(summaryItemModelList, summary_Total_Qty, summary_clqty, summary_Total_Liters, "0", totalvalue, OrderDetailsReportActivity.this));
                                    LinearLayoutManager layManager1 = new LinearLayoutManager(OrderDetailsReportActivity.this);
                                    rv_item_wise.setLayoutManager(layManager1);
                                    rv_item_wise.setAdapter(adapter);

                            }
                        }

                        // Each route/distributor pair collects the orders whose distributor name
                        // and territory both equal its own, by string equality.
                        for (int i = 0; i < routeStockistList.size(); i++) {
                            List<OrderDetailReportModel> stockistList = new ArrayList<>();
                            for (int j = 0; j < orderDetailsReportActivityList.size(); j++) {
                                if (routeStockistList.get(i).getDistributorName().equals(orderDetailsReportActivityList.get(j).getDistributorName()) && routeStockistList.get(i).getTerritory().equals(orderDetailsReportActivityList.get(j).getTerritory()))
                                    stockistList.add(orderDetailsReportActivityList.get(j));
                            }
                            routeStockistList.get(i).setOrderDetailReportModelList(stockistList);
                        }
                        // The adapter gets both the flat order list and the grouped pairs; it is
                        // recreated on every response rather than updated.
                        orderDetailsReportAdapter = new RouteStockistAdapter(getApplicationContext(), orderDetailsReportActivityList, routeStockistList);
                        rvOrderDetail.setAdapter(orderDetailsReportAdapter);
                        ProgressDialog.cancel();
                        ProgressDialog.cancel();
                    } else tvNoData.setVisibility(View.VISIBLE);
                } else tvNoData.setVisibility(View.VISIBLE);
                // The shimmer is hidden after any response, including an empty or null body.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(@NonNull Call<List<OrderDetailReportModel>> call, @NonNull Throwable t) {
                // A failed call logs the error and shows a toast.
                call.cancel();
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(OrderDetailsReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills sfList from the cached subordinate JSON as name/id entries tagged with type 6, and
     * sets the headquarters label to the entry whose id equals currentRsfCode. Nothing changes
     * when no subordinate response is cached; a parse error keeps the entries added before it.
     */
    private void getSFList() {
        String getExSf = dbController.getResponse("subordinate");
        if (getExSf != null && !getExSf.equals("")) {
            sfList.clear();
            try {
                JSONArray arrayData = new JSONArray(getExSf);
                for (int i = 0; i < arrayData.length(); i++) {
                    JSONObject jsonObject = arrayData.getJSONObject(i);
                    sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                    if (currentRsfCode.equals(jsonObject.getString("id")))
                        tvHeadquarters.setText(jsonObject.getString("name"));
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;

                try {
                    String name = "";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");

                    int type = 1;
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);

                    String id = "1";
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");

                    int position = 2;
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);

                    // SF list
                    if (type == 6) {
                        tvHeadquarters.setText(name);
                        currentRsfCode = id;
                        Constant.getInstance().setValue(id, "kSfMonthlyReport");
                        getAcodeReport(currentDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4) {

                // A request code 4 result with closeActivity set to true finishes this screen.
                if (data != null) {
                    if (data.hasExtra("closeActivity")) {
                        if (data.getBooleanExtra("closeActivity", false))
                            finish();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the text share. For each order it writes the distributor, retailer and route, then
     * each item's name, rate, quantity and value, then the order's own order value parsed as a
     * double and a separator line; "Order Taken By" closes the text. An order value that is not
     * numeric makes parseDouble throw.
     */
    private String getMessage() {
        StringBuilder msgText = new StringBuilder();

        for (int i=0;i<orderDetailsReportActivityList.size();i++) {

            routeName = orderDetailsReportActivityList.get(i).getTerritory();
            liters= orderDetailsReportActivityList.get(i).getLiters();
            netAmount=Double.parseDouble(orderDetailsReportActivityList.get(i).getOrderValue());
            distributorName = orderDetailsReportActivityList.get(i).getDistributorName();
            retailer = orderDetailsReportActivityList.get(i).getName();
            msgText.append("Distributor : ").append(distributorName).append("\n").append("Retailer : ").append(retailer).append("\n").append("Route : ").append(routeName).append("\n");
            for (OrderItemModel item : orderDetailsReportActivityList.get(i).getOrderItemModelList()) {
                msgText.append(item.getName()).append("\n").append("Rate : ").append(item.getRate()).append(" Qty : ").append(item.getQty()).append(" Value : ").append(item.getValue()).append("\n");
            }
            msgText.append("Net Amount : ").append(netAmount).append("\n").append("------------******------------\n");
        }
        msgText.append("Order Taken By : ").append(orderTakenBY).append("\n");
        return msgText.toString();
    }
    /**
     * The pre-Q share path: it asks for the camera and storage permission list through Dexter and
     * renders and saves the report only when all of them are granted. This path does not set
     * fileName before saveImage runs.
     */
    public void checkPermission() {
        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // share pdf
                            try {
                                Bitmap bitmap2 = ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight());
                                saveImage(bitmap2);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The rationale callback continues the request straight away, so the
                        // system permission prompt appears without an explanation screen.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }
}
