/*
 * Shows a stock loading or unloading report for a date range and exports it as a shared PDF. The
 * report type comes from the launching intent's title extra and is sent to the server as the type
 * parameter. Loading runs as two chained server calls: getStockEkey fetches one key and time per
 * load, and only when it returns rows does getStock fetch product rows, which are grouped under
 * their keys and handed to the adapter. Picking either date re-runs the chain with the current
 * range. The PDF export reads the same two shared lists, so it reflects whatever the last
 * completed fetch left in them.
 */
package com.melratix.sanfmcg.activity.report;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.StockLoadingTimeAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.StockModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockLoadingUnloadingActivity extends AppCompatActivity {
    /**
     * Every product row from the last getStock response; each row carries the ekey of the load it
     * belongs to.
     */
    ArrayList<StockModel> stockList = new ArrayList<>();
    /**
     * One entry per ekey with its Max_Time; getStock attaches each entry's matching rows, and both
     * the adapter and the PDF walk this list in server order.
     */
    ArrayList<StockModel> stockEkeyList = new ArrayList<>();
    ArrayList<StockModel> stock = new ArrayList<>();
    StockLoadingTimeAdapter stockLoadingTimeAdapter;
    RecyclerView rvStockTime;
    /**
     * title holds the intent's title extra; Date is rebuilt as "from To to" whenever the range
     * changes.
     */
    String title = "", oldkey = "", Date = "", fileName = "", IMAGES_FOLDER_NAME = "receipt";
    TextView tvTitle;
    DBController dbController;
    TextView tv_title_name, tv_no_data, fromDate, toDate;
    /**
     * Both are yyyy-MM-dd strings, the format the date pickers parse back and the server receives.
     */
    String currentDateFrom, currentDateTo;
    LinearLayout recycle_head;
    CardView cv_Van_Ledger;
    /**
     * Read from the local setup table in initViews and drawn as the PDF heading; stays empty if
     * the setup has no CompanyName.
     */
    String companyName = "";
    private static final String TAG = "VanSalesActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_loading_unloading);

        dbController = new DBController(this);
        Intent i = this.getIntent();
        // Without the extra, title stays empty, so the headings are blank and an empty type is
        // sent to the server.
        if (i.hasExtra("title")) {
            title = i.getStringExtra("title");
        }
        // title must be set before this call, which uses it for the headings and as the report
        // type of the first fetch.
        initViews();

    }

    private void initViews() {
        ImageButton back = findViewById(R.id.menubtn);
        ImageButton Home = findViewById(R.id.ib_home);
        ImageButton PrintPdf = findViewById(R.id.ib_share_pdf);
        tvTitle = findViewById(R.id.tv_title);
        tv_title_name = findViewById(R.id.tv_title_name);
        tv_no_data = findViewById(R.id.tv_no_data);
        fromDate = findViewById(R.id.from_date);
        toDate = findViewById(R.id.to_date);
        rvStockTime = findViewById(R.id.rv_stock_loading);
        recycle_head = findViewById(R.id.recycle_head);
        cv_Van_Ledger = findViewById(R.id.cv_Van_Ledger);

        tvTitle.setText(title);
        tv_title_name.setText(title);
        Home.setVisibility(View.GONE);
        PrintPdf.setVisibility(View.VISIBLE);

        back.setImageDrawable(getResources().getDrawable(R.drawable.back));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        PrintPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exports whatever the lists hold at this moment; if a fetch is still running, the
                // PDF shows the previous data.
                createPdfMultiPage(title);
            }
        });
        // Both ends default to today, so the first load covers a single day.
        currentDateFrom = TimeUtils.getCurrentTime("yyyy-MM-dd");
        currentDateTo = TimeUtils.getCurrentTime("yyyy-MM-dd");
        fromDate.setText(currentDateFrom);
        toDate.setText(currentDateTo);
        Date  = currentDateFrom + " To " + currentDateTo;
        // Starts the first two-step fetch; results arrive later on the Retrofit callbacks.
        getStockEkey(currentDateFrom, currentDateTo, title);
        companyName = Constant.getInstance().getSetup("CompanyName", "",dbController);
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal;
                int dayOfMonth;
                int month;
                int year;
                // Opens the picker on the date shown in the field, parsed from its yyyy-MM-dd
                // text; the month is reduced by one because DatePickerDialog months count from
                // zero. An empty field falls back to today.
                if (!fromDate.getText().toString().equals("")) {
                    String cdt = fromDate.getText().toString();
                    String[] arrOfStr = cdt.split("-");
                    year = Integer.parseInt(arrOfStr[0]);
                    month = Integer.parseInt(arrOfStr[1]) - 1;
                    dayOfMonth = Integer.parseInt(arrOfStr[2]);
                } else {
                    cal = Calendar.getInstance();
                    dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        StockLoadingUnloadingActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @TargetApi(11)
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String mn = String.valueOf(year);
                        // Back to a one-based month, then zero-padded to two digits, e.g.
                        // monthOfYear 2 becomes "03" and day 7 becomes "07", so the result matches
                        // the yyyy-MM-dd form parsed above.
                        monthOfYear += 1;
                        String monthNumberString = monthOfYear > 9 ? String.valueOf(monthOfYear) : "0" + monthOfYear;
                        mn = mn + "-" + monthNumberString;
                        mn = mn + "-" + (dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);
                        String PickedDate = mn;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + PickedDate);
                        currentDateFrom = PickedDate;
                        Date  = currentDateFrom + " To " + currentDateTo;
                        // Refetches with the new start and the current end; the field is then
                        // updated so the picker reopens on this date next time.
                        getStockEkey(currentDateFrom, currentDateTo, title);

                        fromDate.setText(currentDateFrom);
                    }
                }, year, month, dayOfMonth);
                // Caps the picker at the current moment minus a second, so only today and earlier
                // days can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal;
                int dayOfMonth;
                int month;
                int year;
                // Same parsing and fallback as the from-date picker, applied to the end date.
                if (!toDate.getText().toString().equals("")) {
                    String cdt = toDate.getText().toString();
                    String[] arrOfStr = cdt.split("-");
                    year = Integer.parseInt(arrOfStr[0]);
                    month = Integer.parseInt(arrOfStr[1]) - 1;
                    dayOfMonth = Integer.parseInt(arrOfStr[2]);
                } else {
                    cal = Calendar.getInstance();
                    dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
                    month = cal.get(Calendar.MONTH);
                    year = cal.get(Calendar.YEAR);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        StockLoadingUnloadingActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @TargetApi(11)
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String mn = String.valueOf(year);
                        monthOfYear += 1;
                        String monthNumberString = monthOfYear > 9 ? String.valueOf(monthOfYear) : "0" + monthOfYear;
                        mn = mn + "-" + monthNumberString;
                        mn = mn + "-" + (dayOfMonth > 9 ? String.valueOf(dayOfMonth) : "0" + dayOfMonth);
                        String PickedDate = mn;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + PickedDate);
                        // Only the end changes; the start keeps its value, and the range is sent
                        // exactly as picked.
                        currentDateTo = PickedDate;
                        Date  = currentDateFrom + " To " + currentDateTo;
                        getStockEkey(currentDateFrom, currentDateTo, title);
                        toDate.setText(currentDateTo);
                    }
                }, year, month, dayOfMonth);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

    }

    /**
     * Draws the report onto 600 by 800 pages, saves it in the app's external Documents folder and
     * opens a share chooser for it. The header fills the top of the first page; then, for each
     * key, its date is printed, followed by every stockList row with the same ekey as a name line
     * and a quantity line.
     */
    private void createPdfMultiPage(String title) {
        try {
            oldkey = "";
            PdfDocument pdfDocument = new PdfDocument();
            // Every page is started from this one PageInfo, so all pages share its size and page
            // number 1.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(600, 800, 1).create();
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            int startCol2 = 20;
            int startRow = 50;
            paint.setColor(getResources().getColor(R.color.red));
            paint.setTextSize(24);
            // Heading baselines run at y 50, 90 and 130 for the company, the title and the user
            // name.
            canvas.drawText(companyName, 230, startRow, paint);
            paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
            startRow = startRow + 40;

            paint.setTextSize(18);
            canvas.drawText(title, startCol2 - 10, startRow, paint);
            startRow = startRow + 40;

            // The user name is read from the sfName field of the stored login response.
            String name = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName");
            name = "Name : " + name;

            paint.setTextSize(18);
            canvas.drawText(name, startCol2 - 10, startRow, paint);
            startRow = startRow + 45;
            paint.setColor(getResources().getColor(R.color.report_van));
            // A horizontal line with an 80-point stroke at y 175 paints a band from 135 to 215
            // across the page; the column headings are drawn inside it at 179 and 204.
            paint.setStrokeWidth(80);
            canvas.drawLine(0, startRow, 600, startRow, paint);
            paint.setTextSize(10);
            paint.setColor(Color.BLACK);

            paint.setTextSize(18);
            canvas.drawText("productName", startCol2 - 10, startRow + 4, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(18);
            canvas.drawText("CaseQty", 310, startRow + 29, paint);

            canvas.drawText("PiceQty", 410, startRow + 29, paint);

            canvas.drawText("Totalqty", 510, startRow + 29, paint);

            // The body starts at y 219. Each key adds 40 before its date, and each product adds 30
            // for the name and 30 for the quantities, e.g. the first product's name lands at 289
            // and its quantities at 319.
            startRow = startRow + 44;
            for (int i = 0; i < stockEkeyList.size(); i++) {
                paint.setColor(getResources().getColor(R.color.call_preview_text));
                startRow = startRow + 40;
                paint.setTextSize(20);
                canvas.drawText(stockEkeyList.get(i).getDate() + "", startCol2 - 10, startRow, paint);
                for (int j = 0; j < stockList.size(); j++) {
                    if (stockEkeyList.get(i).getEkey().equals(stockList.get(j).getEkey())) {
                        startRow = startRow + 30;
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(16);
                        canvas.drawText(stockList.get(j).getProduct_name() + "", startCol2 - 10, startRow, paint);
                        startRow = startRow + 30;
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(16);
                        paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
                        canvas.drawText(stockList.get(j).getCaseQty() + "", 310, startRow, paint);
                        canvas.drawText(stockList.get(j).getPiceQty() + "", 410, startRow, paint);
                        canvas.drawText(stockList.get(j).getTotalqty() + "", 510, startRow, paint);
                        // start a new page when the next entry would not fit
                        if (startRow + 150 >= 800) {
                            // The test fires once startRow reaches 650, leaving 150 points; the
                            // new page continues at y 10 without repeating the column headings.
                            startRow = 10;
                            pdfDocument.finishPage(page);
                            page = pdfDocument.startPage(pageInfo);
                            canvas = page.getCanvas();
                        }
                    }

                }
            }
            // Closes the last page, which holds only the header when no rows matched.
            pdfDocument.finishPage(page);
            String filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/sansales/";
            File dir = new File(filePath);
            // The folder is wiped and recreated on each export, so only the newest PDF remains in
            // it; the timestamp name keeps successive exports apart.
            deleteRecursive(dir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath + String.valueOf(System.currentTimeMillis()) + ".pdf");
            pdfDocument.writeTo(new FileOutputStream(file));
            pdfDocument.close();
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus .provider, or getUriForFile throws and the catch below reports it.
            Uri apkURI = FileProvider.getUriForFile(
                    this,
                    this.getPackageName() + ".provider", file);

            // The read-permission flag lets the app picked in the chooser open the content URI.
            startActivity(ShareCompat.IntentBuilder.from(this)
                    .setType("*/*")
                    .setStream(apkURI)
                    .setChooserTitle("Choose bar")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (Exception e) {
            // Any failure in drawing, writing or sharing is logged and shown in a long toast;
            // nothing is rethrown.
            SanSalesApplication.printUsrLog("main", "error " + e.toString());
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cuts text into consecutive pieces of len characters, reading at most maxLen characters. E.g.
     * "abcdefg" with len 3 and maxLen 10 gives "abc", "def", "g"; with maxLen 5 it gives "abc",
     * "de". len must be positive, or the size division throws.
     */
    public static String[] Split(String text, int len, int maxLen) {
        char[] data = text.toCharArray();
        int max = Math.min(data.length, maxLen);
        // The array size is max divided by len, plus one for a shorter final piece.
        String[] result = new String[max / len + ((max % len != 0) ? 1 : 0)];
        int from = 0;
        int to = 0;
        int idx = 0;

        for (from = 0, to = 0; from < max; from = to) {
            to = Math.min(from + len, max);
            String value = new String(data, from, to - from);
            result[idx++] = value;
        }
        return result;
    }

    /**
     * First step: asks the server for the load keys and times in the range, filtered by the
     * current rep, state and division codes and the report type. Only a non-empty answer leads to
     * getStock; an empty or missing body clears both lists and shows the no-data text.
     */
    private void getStockEkey(String fromDate, String toDate, String type) {
        Map<String, Object> queryMapListCall = new HashMap<>();
        queryMapListCall.put("axn", "get/stockEkey");
        queryMapListCall.put("from_date", fromDate);
        queryMapListCall.put("to_date", toDate);
        queryMapListCall.put("sfcode", Constant.RSF_CODE);
        queryMapListCall.put("State_Code", Constant.STATE_CODE);
        queryMapListCall.put("division", Constant.DIVISION_CODE);
        queryMapListCall.put("type", type);
        SanSalesApplication.printUsrLog(TAG, "queryParem" + queryMapListCall);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        api.geStockResponse(queryMapListCall).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> Response) {
                // Retrofit returns a null body for an unsuccessful HTTP response, which lands in
                // the empty branch.
                JsonArray response = Response.body();
                SanSalesApplication.printUsrLog("OrderActivity", "response" + response);
                if (response != null && response.size() > 0) {
                    try {
                        // The key list is cleared here when the server returns rows, and in the
                        // empty branch below otherwise, so the PDF export never prints old keys.
                        stockEkeyList.clear();
                        // The Gson array is reserialised and parsed with org.json; a row missing
                        // ekey or Max_Time throws JSONException, which is rethrown unchecked.
                        String jsonInString = response.toString();
                        JSONArray jsonArray = new JSONArray(jsonInString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String Ekey = jsonObject.getString("ekey");
                            String Date = jsonObject.getString("Max_Time");
                            StockModel stockData = new StockModel(Ekey, Date);
                            stockEkeyList.add(stockData);
                        }
                        // The chained call reuses the same range and type, so its rows line up
                        // with these keys.
                        getStock(fromDate, toDate, type);

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    stockEkeyList.clear();
                    stockList.clear();
                    // The adapter is created only after a successful getStock, so it can still be
                    // null here.
                    if (stockLoadingTimeAdapter != null) {
                        stockLoadingTimeAdapter.notifyDataSetChanged();
                    }
                    cv_Van_Ledger.setVisibility(View.GONE);
                    recycle_head.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("StockLoadingUnloadingActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Second step: fetches the product rows for the same range, then gives every key its own list
     * of matching rows and rebuilds the adapter.
     */
    private void getStock(String fromDate, String toDate, String type) {
        Map<String, Object> queryMapListCall = new HashMap<>();
        queryMapListCall.put("axn", "get/StockLoading");
        queryMapListCall.put("from_date", fromDate);
        queryMapListCall.put("to_date", toDate);
        queryMapListCall.put("sfcode", Constant.RSF_CODE);
        queryMapListCall.put("State_Code", Constant.STATE_CODE);
        queryMapListCall.put("division", Constant.DIVISION_CODE);
        queryMapListCall.put("type", type);
        SanSalesApplication.printUsrLog(TAG, "queryParem" + queryMapListCall);
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        api.geStockResponse(queryMapListCall).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> Response) {
                JsonArray response = Response.body();
                SanSalesApplication.printUsrLog("OrderActivity", "response" + response);
                if (response != null && response.size() > 0) {
                    try {
                        cv_Van_Ledger.setVisibility(View.VISIBLE);
                        recycle_head.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        // Cleared before parsing so rows from an earlier range do not mix with the
                        // new ones.
                        stockList.clear();

                        String jsonInString = response.toString();
                        JSONArray jsonArray = new JSONArray(jsonInString);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String ProductName = jsonObject.getString("Product_Detail_Name");
                            String CaseQty = jsonObject.getString("CaseQty");
                            String PiceQty = jsonObject.getString("PiceQty");
                            String Totalqty = jsonObject.getString("Totalqty");
                            String Ekey = jsonObject.getString("ekey");
                            String Date = jsonObject.getString("Max_Time");
                            StockModel stockData = new StockModel(ProductName, CaseQty, PiceQty, Totalqty, Ekey, Date);
                            stockList.add(stockData);
                        }
                        // Groups rows by ekey, e.g. keys A and B with rows A1, B1 and A2 give A
                        // the list A1, A2 and B the list B1; rows whose ekey matches no key appear
                        // neither on screen nor in the PDF.
                        for (int i = 0; i < stockEkeyList.size(); i++) {
                            ArrayList<StockModel> stockFinalList = new ArrayList<>();
                            for (int j = 0; j < stockList.size(); j++) {
                                if (stockEkeyList.get(i).getEkey().equals(stockList.get(j).getEkey())) {
                                    stockFinalList.add(stockList.get(j));
                                }
                            }
                            stockEkeyList.get(i).setstockFinalList(stockFinalList);

                        }
                        // A new layout manager and adapter are set on each successful load rather
                        // than the old adapter being refreshed.
                        rvStockTime.setLayoutManager(new LinearLayoutManager(StockLoadingUnloadingActivity.this, LinearLayoutManager.VERTICAL, false));
                        stockLoadingTimeAdapter = new StockLoadingTimeAdapter(StockLoadingUnloadingActivity.this, stockEkeyList);
                        rvStockTime.setAdapter(stockLoadingTimeAdapter);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // stockEkeyList keeps the keys just loaded, so a PDF export then prints their
                    // dates without product rows.
                    stockList.clear();
                    cv_Van_Ledger.setVisibility(View.GONE);
                    recycle_head.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("StockLoadingUnloadingActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * Deletes depth first because File.delete removes a directory only when it is empty; for a
     * path that does not exist, delete just returns false.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();

    }
}
