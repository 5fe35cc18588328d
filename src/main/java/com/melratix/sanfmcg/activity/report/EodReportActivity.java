/*
 * Loads one person's end-of-day sales report for one date from the server and shows it as counts,
 * login times and three lists: secondary orders, primary orders and retailer status. It can also
 * export that report as a multi-page PDF and share it. onCreate calls initViews, which sets the
 * date, attaches the adapters and starts a load. A load starts either at once, or for user type 2
 * after a subordinate is matched or picked. Picking a date, or getting a headquarters result in
 * onActivityResult, calls getEod again; getEod clears the shared lists and fills them and the
 * views in its Retrofit callback. createPdfMultiPage only reads back the views and lists, so it
 * exports whatever the last finished load left on screen.
 */
package com.melratix.sanfmcg.activity.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.InvoiceOrderActivity;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.EodPriOrderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three model lists and the text views are the shared state: getEod writes them and the
 * adapters and the PDF export read them.
 */
public class EodReportActivity extends AppCompatActivity {
    /**
     * Created on the first tap of the date card and then kept, so later taps reopen the same
     * picker instead of building a new one.
     */
    DatePickerDialog dialog;
    /**
     * Report date as yyyy-MM-dd text; getEod sends it as the date field, and the offline path
     * passes it to NoInternetActivity.
     */
    String currentDate;
    TextView tvDate, tv_vtotal_call, tv_vuc,tv_order_nodata,tv_priorder_nodata;
    TextView tvSfName;
    TextView tvDistName,tvVPC,tv_comp_call;
    TextView tv_new_retailer,tv_bill_retailer,tv_deviation,tv_tot_sec_qty,tv_tot_sec_value,tv_tot_pri_qty,tv_tot_pri_value;
    TextView tv_login_time, tv_log_out_time,tv_routename,tv_wrktype;
    RecyclerView rv_eod_data, rv_status_summary,rv_pri_product_summary;
    LinearLayout ll_sec_total,ll_sec_header_title,ll_pri_total,ll_pri_header_title;
    EodAdapter eodAdapter;
    EodPriOrderAdapter eodPriOrderAdapter;
    EodStatusAdapter eodStatusAdapter;
    /**
     * Request code for the subordinate picker; onActivityResult reacts only to this code and to 4.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Secondary order rows. The same list object is given to EodAdapter and read by the PDF
     * export, so it is cleared and refilled in place rather than replaced.
     */
    List<EodModel> eodModelList = new ArrayList<>();
    /**
     * Retailer status rows for the activities section, shared with EodStatusAdapter in the same
     * way.
     */
    List<EodModel> eodModelRetStatusList = new ArrayList<>();

    /**
     * Primary order rows, shared with EodPriOrderAdapter and drawn in the PDF's primary table.
     */
    List<EodModel> eodPriOrdModelList = new ArrayList<>();

    public static final int SECONDARY_VISIT_CALLS = 3;
    public static final int PRIMARY = 1;

    /**
     * Subordinate entries offered in SelectionActivity. It is created only for user type 2 and
     * stays null for other users.
     */
    private ArrayList<SelectionModel> sfList;
     /**
      * Code of the person whose report is loaded; getEod sends it as sfCode, and a headquarters
      * pick replaces it.
      */
     String currentRsfCode = "";
    String Hq = "";
    int reportType = 0;
    String rsfCode = "";
    private TextView tvHeadquarters;
    private DBController dbController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, because every view lookup there depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eod_report);
        Log.e("receiver1","part6");
        initViews();
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("EodReportActivity", "onCreate called");
    }


    /**
     * Finds the views, decides the report date, wires the back, share and date controls, and
     * attaches the adapters before the first load. The adapters must exist before any getEod call,
     * because getEod passes the emptied lists to them straight away.
     */
    private void initViews() {
        Log.e("receiver1","part7");
        CardView cvHeadquarters = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters_order);
        ImageButton btnBack = findViewById(R.id.menubtn);
        ImageButton btnHome = findViewById(R.id.ib_home);
        ImageButton btnSharePdf = findViewById(R.id.ib_share_pdf);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvDate = findViewById(R.id.tv_date);
        CardView cvDate = findViewById(R.id.cv_date);
        rv_eod_data = findViewById(R.id.rv_product_summary);
        rv_status_summary = findViewById(R.id.rv_status_summary);
        rv_pri_product_summary = findViewById(R.id.rv_pri_product_summary);
        tvSfName = findViewById(R.id.name);
        tvDistName = findViewById(R.id.clstrnamme);

        tv_login_time = findViewById(R.id.tv_login_time);
        // This value is replaced by the stored kUserSfCode further down in this method, before any
        // request uses it.
        currentRsfCode = Constant.getRsfCode("",this);
        tv_log_out_time = findViewById(R.id.tv_log_out_time);

        tv_routename = findViewById(R.id.tv_routename);
        tv_new_retailer = findViewById(R.id.tv_new_retailer);
        tv_bill_retailer = findViewById(R.id.tv_bill_retailer);
        tvVPC = findViewById(R.id.tv_vpc);
        tv_vtotal_call = findViewById(R.id.tv_vtotal_call);
        tv_vuc = findViewById(R.id.tv_vuc);

        tv_tot_sec_qty = findViewById(R.id.tv_tot_sec_qty);
        tv_tot_sec_value = findViewById(R.id.tv_tot_sec_value);
        tv_tot_pri_qty = findViewById(R.id.tv_tot_pri_qty);
        tv_tot_pri_value = findViewById(R.id.tv_tot_pri_value);

        ll_pri_header_title = findViewById(R.id.ll_pri_header_title);
        ll_sec_header_title = findViewById(R.id.ll_sec_header_title);
        ll_pri_total = findViewById(R.id.ll_pri_total);
        ll_sec_total = findViewById(R.id.ll_sec_total);

        tv_comp_call = findViewById(R.id.tv_comp_call);
        tv_wrktype = findViewById(R.id.tv_wrktype);
        tv_deviation = findViewById(R.id.tv_deviation);
        tv_priorder_nodata = findViewById(R.id.tv_priorder_nodata);
        tv_order_nodata = findViewById(R.id.tv_order_nodata);
        // Date source order: a reportDate extra comes first, then reportDateNew, then today's date
        // as yyyy-MM-dd.
        Intent intent = getIntent();
        if(intent.hasExtra("reportDate")){
            Log.e("reportDate",intent.getStringExtra("reportDate"));
            // Takes the seventh space-separated token of the extra; an extra with fewer than seven
            // tokens throws here, and the screen fails to start.
            currentDate = intent.getStringExtra("reportDate").split(" ")[6];
        }else if(intent.hasExtra("reportDateNew")){
            currentDate = intent.getStringExtra("reportDateNew");
        }else {
            currentDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        }

        tvTitle.setText("EOD Report");
        btnSharePdf.setVisibility(View.VISIBLE);
        btnHome.setVisibility(View.GONE);
        btnBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        tvDate.setText(currentDate);
        Handler handler = new Handler(Looper.getMainLooper());
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The export uses what the screen holds when tapped; tapping before a load finishes gives
        // a PDF with zero counts and empty tables.
        btnSharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createPdfMultiPage("EOD Report");
            }
        });
        // Must exist before getSFList runs, since that method reads the cached subordinates
        // through it.
        dbController= new DBController(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);

        rv_eod_data.setLayoutManager(linearLayoutManager);
        eodAdapter = new EodAdapter(getApplicationContext(), eodModelList);
        rv_eod_data.setAdapter(eodAdapter);

        rv_pri_product_summary.setLayoutManager(layoutManager2);
        eodPriOrderAdapter = new EodPriOrderAdapter(getApplicationContext(), eodPriOrdModelList);
        rv_pri_product_summary.setAdapter(eodPriOrderAdapter);

        rv_status_summary.setLayoutManager(layoutManager1);
        eodStatusAdapter = new EodStatusAdapter(getApplicationContext(), eodModelRetStatusList);
        rv_status_summary.setAdapter(eodStatusAdapter);

        currentRsfCode =  Constant.getInstance().getValue("kUserSfCode","");
        int userType = Constant.getInstance().getValue("kUserType",1);
        // Type 2 users choose whose report to view through the headquarters card; other users load
        // their own report at once.
        if(userType == 2){
            if (sfList==null)sfList = new ArrayList<>();
            // This may call getEod itself when a cached entry matches the current code; with no
            // match, nothing loads until a headquarters is picked.
            getSFList();
            cvHeadquarters.setVisibility(View.VISIBLE);
            cvHeadquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(EodReportActivity.this, SelectionActivity.class);
                    intent.putExtra("selectionList",sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        }else{
            cvHeadquarters.setVisibility(View.GONE);
            getEod(currentDate);
            // The dialog is shown after the call is queued; this works because the Retrofit
            // callback runs later on the main thread, where it cancels the dialog.
            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_loading));
        }
        cvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int yyyr,mm, dd;
                // With empty date text the picker opens on today's date.
                if (!tvDate.getText().toString().equals("")) {
                    // date text is yyyy-MM-dd
                    String celDate[] = tvDate.getText().toString().split("-");
                    dd = Integer.parseInt(celDate[2]);
                    // DatePickerDialog months start at 0, so month text "03" becomes 2.
                    mm = Integer.parseInt(celDate[1])-1;
                    yyyr = Integer.parseInt(celDate[0]);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    yyyr = calendar.get(Calendar.YEAR);
                    mm = calendar.get(Calendar.MONTH);
                    dd = calendar.get(Calendar.DAY_OF_MONTH);
                }
                // Only the first opening sets the start date; later openings keep the date last
                // chosen in the same dialog.
                if (dialog == null) {
                    dialog = new DatePickerDialog(EodReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int day) {
                            final String selected_date = String.valueOf(year);
                            // Pads month and day to two digits, so month index 2 gives "03" and
                            // day 7 gives "07". This keeps the text in the form the parse above
                            // splits on dashes.
                            String monthAdd = ((month+1) < 10 ? "0" : "")+String.valueOf(month + 1);
                            String dates = ("" + (day < 10 ? "0" : "") + day);
                            String datePicked=year+"-"+monthAdd+"-"+dates;
                            SanSalesApplication.printUsrLog("PickedDate: ","Date: "+datePicked);
                            tvDate.setText(selected_date + "-" + monthAdd + "-" +dates);
                            currentDate = selected_date + "-" + monthAdd + "-" +dates;
                            ProgressDialog.showWithText(EodReportActivity.this, "Data Loading please wait");
                            // Reloads every section for the new date; getEod clears the old rows
                            // first.
                            getEod(currentDate);
                        }
                    }, yyyr, mm, dd);
                    // The latest allowed date is one second before now, so no future day can be
                    // chosen.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                }
                dialog.show();
            }
        });
    }

    /**
     * Builds sfList from the "subordinate" JSON array cached in DBController, one SelectionModel
     * per element with type 6, which is the type onActivityResult acts on. A missing or empty
     * cache leaves the list as it was. A parse error stops at the bad element and keeps the
     * entries already added.
     */
    private void getSFList() {
        String subOrdinates = dbController.getResponse("subordinate");
        if(subOrdinates != null && !subOrdinates.equals("")){
            sfList.clear();
            try{
                JSONArray jsonArray = new JSONArray(subOrdinates);
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    sfList.add(new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),6));
                    // Preselects the user's own entry: it shows that name and loads that report.
                    // Each matching entry starts its own load.
                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                        tvHeadquarters.setText(jsonObject.getString("name"));
                        getEod(currentDate);
                    }
                }
                SanSalesApplication.printUsrLog(InvoiceOrderActivity.TAG, "getSFList: "+sfList);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_REQUEST_CODE:
                    if(data != null){
                        try{
                            // These defaults apply when an extra is missing. Only type 6 changes
                            // the report, so a result with no type extra (default 1) does nothing.
                            String name = "";
                            int type = 1;
                            String id = "1";
                            int position = 2;
                            if(data.hasExtra("name")){
                                name = data.getStringExtra("name");
                            }
                            if(data.hasExtra("type")){
                                type = data.getIntExtra("type",1);
                            }
                            if(data.hasExtra("id")){
                                id = data.getStringExtra("id");
                            }
                            if(data.hasExtra("position")){
                                position = data.getIntExtra("position",2);
                            }
                            SanSalesApplication.printUsrLog(InvoiceOrderActivity.TAG, "onActivityResult: name "+name+" type "+type+" id "+id+" position "+position);
                            if(type == 6){
                                tvHeadquarters.setText(name);
                                // The reload below reads this new code, so the report switches to
                                // the picked person for the same date.
                                currentRsfCode = id;
                                Constant.getInstance().setValue(id, "kSfMonthlyReport");
                                ProgressDialog.showWithText(EodReportActivity.this, "Data Loading please wait");
                                getEod(currentDate);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                // Result code 4 carries a closeActivity flag; when it is true, this screen closes.
                case 4:
                    if(data != null){
                        if(data.hasExtra("closeActivity")){
                            if(data.getBooleanExtra("closeActivity",false)){
                                finish();
                            }
                        }
                    }
                    break;
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("ResourceAsColor")
    private void createPdfMultiPage(String text) {
        try {

            int w = 600, h = 1200;
            PdfDocument pdfDocument = new PdfDocument();
            Paint paint = new Paint();

            PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
            PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);

            Canvas canvas = myPage.getCanvas();
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(24.0f);
            // The date sits at the top right, with the title centred below it.
            canvas.drawText(tvDate.getText().toString(), 450, 50, paint);
            paint.setColor(getResources().getColor(R.color.red));
            paint.setTextSize(24.0f);
            canvas.drawText("EOD Report", 230, 90, paint);

            paint.setColor(getResources().getColor(R.color.blue_mid));
            paint.setTextSize(22.0f);
            // Splits the name into 48-character pieces; the limit is 20 above the length, so it
            // never cuts text. A 100-character name gives 3 pieces (48, 48, 4) drawn 30 apart at x
            // 10. A name of 48 or fewer characters, or an empty one, gives at most one piece and
            // is drawn whole at x 180.
            String[] lines = Split(tvSfName.getText().toString(), 48, tvSfName.getText().toString().length() + 20);
            int y = 130;
            if (lines.length > 1) {
                for (int z = 0; z < lines.length; z++) {
                    System.out.println("lines[" + z + "]: (len: " + lines[z].length() + ") : " + lines[z]);
                    canvas.drawText(lines[z], 10, y, paint);
                    y = y + 30;
                }
            } else {
                canvas.drawText(tvSfName.getText().toString(), 180, y, paint);
            }


            y = y + 44;
            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Login Time", 10, y, paint);
            canvas.drawText("Logout Time", 460, y, paint);
            y = y + 25;

            paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
            paint.setTextSize(18.0f);
            canvas.drawText(tv_login_time.getText().toString(), 10, y, paint);
            canvas.drawText(tv_log_out_time.getText().toString(), 460, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.blue));
            paint.setTextSize(20.0f);
            canvas.drawText("PJP : ", 10, y, paint);

            y = y + 40;
            paint.setColor(Color.BLACK);
            canvas.drawText("Today's Route : ", 10, y, paint);

            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            // Route text wraps the same way, each piece 20 lower at x 160. An empty route draws
            // nothing, and y only moves on by the 20 added below.
            String[] lines_adrs = Split(tv_routename.getText().toString(), 48, tv_routename.getText().toString().length() + 20);
            for (int z = 0; z < lines_adrs.length; z++) {
                System.out.println("lines[" + z + "]: (len: " + lines_adrs[z].length() + ") : " + lines_adrs[z]);
                canvas.drawText(lines_adrs[z], 160, y, paint);
                y = y + 20;
            }


            y = y + 20;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            // The counts are copied from the on-screen views, which getEod sets to "0" before each
            // load, so a failed load exports zeros.
            canvas.drawText("Scheduled Calls : " + tv_vtotal_call.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("Completed Calls : " + tv_comp_call.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("Productive Calls(PC) : " + tvVPC.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("Not Completed Calls : " + tv_vuc.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("New outlet added : " + tv_new_retailer.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("New outlet billed : " + tv_bill_retailer.getText().toString(), 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.black));
            paint.setTextSize(18.0f);
            canvas.drawText("Deviation : " + tv_deviation.getText().toString(), 10, y, paint);

            y = y + 60;
            paint.setColor(getResources().getColor(R.color.blue));
            paint.setTextSize(20.0f);
            canvas.drawText("Today Orders List : ", 10, y, paint);

            y = y + 40;
            paint.setColor(getResources().getColor(R.color.map_circle));
            paint.setTextSize(20.0f);
            canvas.drawText("Secondary Orders : ", 10, y, paint);

            // The header band is a thick line: a stroke width of 80 centred on y covers y-40 to
            // y+40, so the labels at y+4 and y+29 sit inside it.
            y = y + 60;
            paint.setColor(getResources().getColor(R.color.report_van));
            // The stroke width stays at 80 for the row stripes drawn below, so each stripe also
            // covers 80 points around y+20.
            paint.setStrokeWidth(80);
            canvas.drawLine(0, y, 600, (y), paint);

            paint.setTextSize(10.0f);
            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Sku Name", 10, y + 4, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Category", 310, y + 29, paint);
            canvas.drawText("Qty", 410, y + 29, paint);
            canvas.drawText("Total Cost", 460, y + 29, paint);
            y = y + 44;

            // Each row takes 60 points: the product name at y+30, then category, quantity and
            // value 30 lower. After a row, a y of 1100 or more (y+100 >= 1200) starts a new page
            // at y 10, so a long list runs over several pages.
            for (int i = 0; i < eodModelList.size(); i++) {

                y = y + 30;

                if (i % 2 == 0) {

                    paint.setColor(getResources().getColor(R.color.blue_light));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                } else {
                    paint.setColor(getResources().getColor(R.color.bg_color_calls));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                }
                paint.setColor(Color.BLACK);
                paint.setTextSize(16.0f);

                canvas.drawText("" + eodModelList.get(i).getProductName(), 10, y, paint);

                y = y + 30;
                paint.setColor(Color.BLACK);
                paint.setTextSize(16.0f);

                paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
                canvas.drawText(eodModelList.get(i).getProductCatName(), 310, y, paint);
                canvas.drawText(String.valueOf(eodModelList.get(i).getQuantity()), 410, y, paint);
                canvas.drawText(String.valueOf(eodModelList.get(i).getValue()), 510, y, paint);

                if (y + 100 >= h) {
                    pdfDocument.finishPage(myPage);
                    mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                    myPage = pdfDocument.startPage(mypageInfo);
                    canvas = myPage.getCanvas();

                    y = 10;
                }

            }
            // The total lines after the list need about 150 points, so they move to a new page
            // once y reaches 1050.
            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }
            y = y + 60;

            paint.setColor(getResources().getColor(R.color.quantum_amber900));
            paint.setTextSize(18.0f);
            canvas.drawText("TotalSecondary Order Qty For Today : "+tv_tot_sec_qty.getText().toString(), 10, y, paint);

            // start a new page when the next block would run past the page end
            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }

            y = y+40;
            paint.setColor(getResources().getColor(R.color.quantum_amber900));
            paint.setTextSize(18.0f);
            canvas.drawText("Total SecondaryOrder Value For Today(INR): "+tv_tot_sec_value.getText().toString(), 10, y, paint);

            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }

            y = y+40;
            paint.setColor(getResources().getColor(R.color.map_circle));
            paint.setTextSize(20.0f);
            canvas.drawText("Primary Orders: ", 10, y, paint);

            y = y + 60;
            paint.setColor(getResources().getColor(R.color.report_van));
            // Same 80-point band layout as the secondary header, with the same column positions.
            paint.setStrokeWidth(80);
            canvas.drawLine(0, y, 600, (y), paint);

            paint.setTextSize(10.0f);
            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Sku Name", 10, y + 4, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Category", 310, y + 29, paint);
            canvas.drawText("Qty", 410, y + 29, paint);
            canvas.drawText("Total Cost", 460, y + 29, paint);
            y = y + 44;

            // Primary rows follow the same 60-point step and the same page-break check as the
            // secondary rows.
            for (int i = 0; i < eodPriOrdModelList.size(); i++) {

                y = y + 30;
                if (i % 2 == 0) {
                    paint.setColor(getResources().getColor(R.color.grey_50));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                } else {
                    paint.setColor(getResources().getColor(R.color.grey_100));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                }
                if (i % 2 == 0) {
                    paint.setColor(getResources().getColor(R.color.light_purple));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                } else {
                    paint.setColor(getResources().getColor(R.color.light_pink));
                    canvas.drawLine(0, y + 20, 600, (y + 20), paint);
                }
                paint.setColor(Color.BLACK);
                paint.setTextSize(16.0f);

                canvas.drawText("" + eodPriOrdModelList.get(i).getProductName(), 10, y, paint);

                y = y + 30;
                paint.setColor(Color.BLACK);
                paint.setTextSize(16.0f);

                paint.setColor(getResources().getColor(R.color.call_preview_text2_1));
                canvas.drawText(eodPriOrdModelList.get(i).getProductCatName(), 310, y, paint);
                canvas.drawText(String.valueOf(eodPriOrdModelList.get(i).getQuantity()), 410, y, paint);
                canvas.drawText(String.valueOf(eodPriOrdModelList.get(i).getValue()), 510, y, paint);


                if (y + 100 >= h) {
                    pdfDocument.finishPage(myPage);
                    mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                    myPage = pdfDocument.startPage(mypageInfo);
                    canvas = myPage.getCanvas();

                    y = 10;
                }

            }
            y = y + 60;
            paint.setColor(getResources().getColor(R.color.quantum_amber900));
            paint.setTextSize(18.0f);
            canvas.drawText("TotalPrimary Order Qty For Today: "+tv_tot_pri_qty.getText().toString(), 10, y, paint);

            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }

            y = y+40;
            paint.setColor(getResources().getColor(R.color.quantum_amber900));
            paint.setTextSize(18.0f);
            canvas.drawText("Total PrimaryOrder Value For Today(INR): "+tv_tot_pri_value.getText().toString(), 10, y, paint);

            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }

            y = y+60;
            paint.setColor(getResources().getColor(R.color.blue));
            paint.setTextSize(20.0f);
            canvas.drawText("Today activities: ", 10, y, paint);

            if (y + 150 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }

            y = y+50;

            paint.setColor(getResources().getColor(R.color.report_van));
            // A thinner 50-point band for the activities header; its text is drawn 4 below the
            // band's centre line.
            paint.setStrokeWidth(50);
            canvas.drawLine(0, y, 600, (y), paint);

            paint.setTextSize(10.0f);
            y = y + 4;
            paint.setColor(Color.BLACK);
            paint.setTextSize(18.0f);
            canvas.drawText("Customer Name", 10, y, paint);
            canvas.drawText("Activity", 460, y, paint);

            // The header needs only 50 points, so a page break here happens only when y reaches
            // 1150.
            if (y + 50 >= h) {
                pdfDocument.finishPage(myPage);
                mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                myPage = pdfDocument.startPage(mypageInfo);
                canvas = myPage.getCanvas();

                y = 10;
            }
            // Status rows step 30 points each, with a stripe centred on the text baseline; the
            // grey shades alternate by row index.
            for (int i = 0; i < eodModelRetStatusList.size(); i++) {

                y = y + 30;
                if (i % 2 == 0) {
                    paint.setColor(getResources().getColor(R.color.grey_50));
                    canvas.drawLine(0, y, 600, (y), paint);
                } else {
                    paint.setColor(getResources().getColor(R.color.grey_100));
                    canvas.drawLine(0, y, 600, (y), paint);
                }
                paint.setColor(Color.BLACK);
                paint.setTextSize(16.0f);

                paint.setColor(getResources().getColor(R.color.black));

                canvas.drawText(eodModelRetStatusList.get(i).getCustomerName(), 10, y, paint);
                canvas.drawText(String.valueOf(eodModelRetStatusList.get(i).getActivity()), 460, y, paint);

                if (y + 100 >= h) {
                    pdfDocument.finishPage(myPage);
                    mypageInfo = new PdfDocument.PageInfo.Builder(w, h, 1).create();
                    myPage = pdfDocument.startPage(mypageInfo);
                    canvas = myPage.getCanvas();

                    y = 10;
                }

            }

            // Closes the last open page; PdfDocument needs every started page finished before
            // writeTo.
            pdfDocument.finishPage(myPage);
            String path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/sansales/";
            File dir = new File(path);
            // Deletes the whole sansales folder, earlier exports included, and then recreates it,
            // so only the newest PDF stays there.
            deleteRecursive(dir);
            if (!dir.exists())
                dir.mkdirs();
            // The file name is the current time in milliseconds, so each export gets a new name.
            File file = new File(path +  String.valueOf(System.currentTimeMillis()) + ".pdf");
            pdfDocument.writeTo(new FileOutputStream(file));
            pdfDocument.close();

            // The share uses a FileProvider content URI. The authority, package name plus
            // ".provider", must match a provider declared with it; otherwise getUriForFile throws
            // and the catch shows the toast.
            Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            startActivity(ShareCompat.IntentBuilder.from(this)
                    .setType("*/*")
                    .setStream(fileUri)
                    .setChooserTitle("Choose bar")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));

        } catch (Exception e) {
            SanSalesApplication.printUsrLog("main", "error " + e.toString());
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Depth-first delete: a directory's children are removed before the directory, since a
     * non-empty directory cannot be deleted. The results of delete are not checked.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Cuts the first min(length, limit) characters into chunks of chunkSize; the last chunk holds
     * the remainder. The array size is the rounded-up quotient: 100 characters with chunk 48 and
     * limit 120 give (100+47)/48 = 3 chunks of 48, 48 and 4. An empty string gives an empty array,
     * and chunkSize must be above zero.
     */
    public static String[] Split(String bigString, int chunkSize, int limit) {

        char[] chars = bigString.toCharArray();
        int count = Math.min(chars.length, limit);
        String[] result = new String[(count + chunkSize - 1) / chunkSize];
        int j = 0;
        for (int i = 0; i < count; i += chunkSize)
            result[j++] = new String(chars, i, Math.min(chunkSize, count - i));
        return result;

    }

    /**
     * Clears the three lists and resets the totals and counters before asking the server. A failed
     * or empty load therefore shows zeros and empty tables, not the previous date's data. When
     * offline, it closes this screen and opens NoInternetActivity instead.
     */
    private void getEod(String date) {
        eodModelList.clear();
        eodModelRetStatusList.clear();
        eodPriOrdModelList.clear();
        // Passes the emptied lists to the adapters so the tables go blank while the request runs.
        eodAdapter.setEodModelList(eodModelList);
        eodPriOrderAdapter.setEodModelList(eodPriOrdModelList);
        eodStatusAdapter.setEodModelList(eodModelRetStatusList);

        tv_tot_sec_qty.setText("");
        tv_tot_sec_value.setText("");
        tv_tot_pri_qty.setText("");
        tv_tot_pri_value.setText("");
        tv_bill_retailer.setText("0"); tv_new_retailer.setText("0");
        tv_comp_call.setText("0");tvVPC.setText("0");
        tv_vtotal_call.setText("0");tv_vuc.setText("0");
        tv_deviation.setText("0");
        if (Constant.isNetworkAvailable(EodReportActivity.this)) {

            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn","get/Eod");
            jsonParams.put("date",date);
            // A non-empty Constant.DIVISION_CODE is used before the stored kUserDivCode.
            String divisionCode = Constant.DIVISION_CODE.equals("") ? Constant.getInstance().getValue("kUserDivCode", "") : Constant.DIVISION_CODE;
            jsonParams.put("divisionCode", divisionCode);
            jsonParams.put("sfCode",currentRsfCode);
            ApiInterface mApiInterface = ApiClient.getClientEod().create(ApiInterface.class);
            // adddata's JSON goes as the request body, and the map carries axn, date, divisionCode
            // and sfCode.
            Call<ResponseBody> getData = mApiInterface.getEod(Constant.toRequestBody(adddata()), jsonParams);
            getData.enqueue(new Callback<ResponseBody>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // On an HTTP error the body is null, so nothing is read from it.
                    ResponseBody jsonResponse = response.body();
                    // The dialog is dismissed before any check, so it never stays up, even when
                    // the body is null or parsing fails later.
                    ProgressDialog.cancel();
                    if (eodModelList == null) return;
                    if (jsonResponse == null) {
                        Toast.makeText(EodReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.e("EOD report", "data:" + jsonResponse.toString());
                    Hq = Constant.getInstance().getSetup("Sf_HQ","",dbController);
                    try {
                        // getJSONArray throws when a key is missing. A response without any one of
                        // these eight arrays therefore skips every view update below, and the
                        // views keep the zeros set before the request.
                        JSONObject jsonObject = new JSONObject(jsonResponse.string());
                        JSONArray jsonHeaderArray = jsonObject.getJSONArray("TimeRou");
                        JSONArray retDetArray = jsonObject.getJSONArray("RetDet");
                        JSONArray callDetArray = jsonObject.getJSONArray("CallDet");
                        JSONArray secSummaryArray = jsonObject.getJSONArray("SecSummary");
                        JSONArray priSummaryArray = jsonObject.getJSONArray("PriSummary");
                        JSONArray retStsArray = jsonObject.getJSONArray("TodayRetSts");

                        JSONArray secTotalArray = jsonObject.getJSONArray("SecTotal");
                        JSONArray deviationArr = jsonObject.getJSONArray("CallDeviationDet");

                        if (jsonHeaderArray!=null && jsonHeaderArray.length()>0){
                            String slogin_time = "";
                            String slogout_time = "";
                            String sdistName = "";
                            String sSfName = "";
                            String swrktype = "";
                            // Each single-value loop below overwrites its variables on every
                            // element, so with several elements only the last one's fields are
                            // shown.
                            for (int i=0; i<jsonHeaderArray.length(); i++){
                                JSONObject json_data = jsonHeaderArray.getJSONObject(i);
                                String ssfCode = json_data.getString("Sf_Code");
                                sSfName = json_data.getString("SF_Name");
                                slogin_time = json_data.getString("Login_Time");
                                slogout_time = json_data.getString("Logout_Time");
                                sdistName = json_data.getString("ClstrName");
                                swrktype = json_data.getString("wtype");
                            }
                            tvSfName.setText(sSfName);
                            tv_login_time.setText(slogin_time);
                            tv_log_out_time.setText(slogout_time);
                            tv_routename.setText(sdistName);
                            tv_wrktype.setText(swrktype);
                        }
                        if (jsonHeaderArray!=null && jsonHeaderArray.length()>0){
                            int billRetailer = 0;
                            int newRetailer = 0;
                            for (int i=0; i<retDetArray.length(); i++){
                                JSONObject json_data = retDetArray.getJSONObject(i);
                                newRetailer = json_data.getInt("ListedDr_created_Date");
                                billRetailer = json_data.getInt("Billed_Retailer");
                            }
                            tv_bill_retailer.setText(""+billRetailer);
                            tv_new_retailer.setText(""+newRetailer);
                        }
                        int totaccall=0;
                        int totcomcall=0;
                        int totprocall=0;
                        if (callDetArray!=null && callDetArray.length()>0){
                            for (int i=0; i<callDetArray.length(); i++){
                                JSONObject json_data = callDetArray.getJSONObject(i);
                                String checkdt = json_data.getString("Adate");
                                totaccall = json_data.getInt("ac");
                                totcomcall = json_data.getInt("tc");
                                totprocall = json_data.getInt("pc");
                            }
                            tv_comp_call.setText(""+totcomcall);
                            tvVPC.setText(""+totprocall);
                            tv_vtotal_call.setText(""+totaccall);
                            // Not-completed calls are scheduled minus completed: ac 12 and tc 9
                            // show 3.
                            tv_vuc.setText(""+(totaccall-totcomcall));
                        }
                        if (deviationArr != null && deviationArr.length()>0){
                            int deviationCnt = 0;
                            for (int i=0; i<deviationArr.length(); i++){
                                JSONObject jsonObject1 = deviationArr.getJSONObject(i);
                                deviationCnt = jsonObject1.getInt("dc");
                            }
                            tv_deviation.setText(""+deviationCnt);
                        }
                        // The secondary quantity total is the sum of the rows' Qty values, so rows
                        // of 5 and 3 show 8. The secondary value total comes from the SecTotal
                        // array instead.
                        int secTot=0;
                        if (secSummaryArray!=null && secSummaryArray.length()>0){
                            eodModelList.clear();
                            for (int i=0; i<secSummaryArray.length(); i++){
                                JSONObject json_data = secSummaryArray.getJSONObject(i);
                                EodModel eod = new EodModel();
                                if (json_data.has("product_name"))
                                    eod.setProductName(String.valueOf(json_data.getString("product_name")));
                                if (json_data.has("Product_Cat_Name"))
                                    eod.setProductCatName(String.valueOf(json_data.getString("Product_Cat_Name")));
                                if (json_data.has("Qty")) {
                                    eod.setQuantity((int) Double.parseDouble(String.valueOf(json_data.getInt("Qty"))));
                                    secTot=secTot+json_data.getInt("Qty");
                                }
                                if (json_data.has("val"))
                                    eod.setValue((int) Double.parseDouble(String.valueOf(json_data.getInt("val"))));
                                eodModelList.add(eod);
                            }
                        }
                        // The header, total row and list are shown only when rows exist; otherwise
                        // the no-data text takes their place.
                        if (eodModelList.size() > 0) {
                            rv_eod_data.setVisibility(View.VISIBLE);
                            eodAdapter.setEodModelList(eodModelList);
                            ll_sec_header_title.setVisibility(View.VISIBLE);
                            ll_sec_total.setVisibility(View.VISIBLE);
                            tv_tot_sec_qty.setText(""+secTot);

                            tv_order_nodata.setVisibility(View.GONE);
                        } else {
                            rv_eod_data.setVisibility(View.GONE);
                            ll_sec_header_title.setVisibility(View.GONE);
                            ll_sec_total.setVisibility(View.GONE);
                            tv_order_nodata.setVisibility(View.VISIBLE);
                        }

                        if (secTotalArray!=null && secTotalArray.length()>0){
                            double secOrdTot = 0;
                            for (int i=0; i<secTotalArray.length(); i++) {
                                JSONObject js = secTotalArray.getJSONObject(i);
                                // Only the last element's secOrdTot is shown, as a double.
                                secOrdTot = js.getDouble("secOrdTot");
                            }
                            tv_tot_sec_value.setText(""+secOrdTot);
                        }

                        // Both primary totals are summed from the rows here: rows with val 100 and
                        // 250 show 350 as the value total.
                        int priTot=0;
                        int priTotVal = 0;
                        if (priSummaryArray!=null && priSummaryArray.length()>0){
                            eodPriOrdModelList.clear();
                            for (int i=0; i<priSummaryArray.length(); i++){
                                JSONObject json_data = priSummaryArray.getJSONObject(i);
                                EodModel eod = new EodModel();
                                if (json_data.has("product_name"))
                                    eod.setProductName(String.valueOf(json_data.getString("product_name")));
                                if (json_data.has("Product_Cat_Name"))
                                    eod.setProductCatName(String.valueOf(json_data.getString("Product_Cat_Name")));
                                if (json_data.has("Qty")){
                                    eod.setQuantity((int) Double.parseDouble(String.valueOf(json_data.getInt("Qty"))));
                                    priTot=priTot+json_data.getInt("Qty");
                                }
                                if (json_data.has("val")) {
                                    eod.setValue((int) Double.parseDouble(String.valueOf(json_data.getInt("val"))));
                                    priTotVal = priTotVal + json_data.getInt("val");
                                }
                                eodPriOrdModelList.add(eod);
                            }
                        }
                        if (eodPriOrdModelList.size() > 0) {
                            rv_pri_product_summary.setVisibility(View.VISIBLE);
                            eodPriOrderAdapter.setEodModelList(eodPriOrdModelList);
                            ll_pri_header_title.setVisibility(View.VISIBLE);
                            ll_pri_total.setVisibility(View.VISIBLE);
                            tv_tot_pri_qty.setText(""+priTot);
                            tv_tot_pri_value.setText(""+priTotVal);

                            tv_priorder_nodata.setVisibility(View.GONE);
                        } else {
                            rv_pri_product_summary.setVisibility(View.GONE);
                            ll_pri_header_title.setVisibility(View.GONE);
                            ll_pri_total.setVisibility(View.GONE);
                            tv_priorder_nodata.setVisibility(View.VISIBLE);
                        }

                        // With an empty status array the list's visibility is left unchanged,
                        // although its rows were already cleared at the start of getEod.
                        if (retStsArray!=null && retStsArray.length()>0){
                            eodModelRetStatusList.clear();
                            for (int i=0; i<retStsArray.length(); i++){
                                JSONObject json_data = retStsArray.getJSONObject(i);
                                EodModel eod = new EodModel();
                                if (json_data.has("retailerNm"))
                                    eod.setCustomerName(json_data.getString("retailerNm"));
                                if (json_data.has("RetStatus"))
                                    eod.setActivity(json_data.getString("RetStatus"));
                                eodModelRetStatusList.add(eod);
                            }

                            if (eodModelRetStatusList.size() > 0) {
                                rv_status_summary.setVisibility(View.VISIBLE);
                                eodStatusAdapter.setEodModelList(eodModelRetStatusList);
                            } else {
                                rv_status_summary.setVisibility(View.GONE);
                            }
                        }
                        ProgressDialog.cancel();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    SanSalesApplication.printUsrLog("main", "response" + t.toString());
                    Toast.makeText(EodReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    ProgressDialog.cancel();
                }
            });

        } else {
            // Offline: closes this screen and opens NoInternetActivity with eodflag 1 and the
            // current date as reportDate.
            finish();
            ProgressDialog.cancel();
            Intent noCall = new Intent(EodReportActivity.this, NoInternetActivity.class);
            noCall.putExtra("eodflag", 1);
            noCall.putExtra("reportDate",currentDate);
            startActivity(noCall);

        }

    }

    public int getNextPage(int y, int page_height, PdfDocument pdfDocument, PdfDocument.PageInfo mypageInfo, PdfDocument.Page myPage, Canvas canvas){
        if (y + 100 >= page_height) {
            pdfDocument.finishPage(myPage);
            pdfDocument.startPage(mypageInfo).getCanvas();
            y = 10;
        }
        return y;
    }

    /**
     * Builds the body {"orderBy": "[\"name asc\"]", "desig": "mgr"}. orderBy holds the array's
     * JSON text as a string, not an array.
     */
    public JsonObject adddata() {


        JsonObject json_updateStockWrapper = new JsonObject();
        JsonArray json_updateStock = new JsonArray();
        json_updateStock.add("name asc");
        json_updateStockWrapper.addProperty("orderBy", json_updateStock.toString());
        json_updateStockWrapper.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + json_updateStockWrapper);


        return json_updateStockWrapper;
    }

    @Override
    public void onBackPressed() {
        if (Constant.getInstance().getValue("kUserLoggedInKey", false)){
            startActivity(new Intent(EodReportActivity.this, MainActivity.class));
        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The lists are set to null here, so a network callback that arrives after this returns
        // without touching them.
        tvDate = null;
        currentDate = null;
        dialog = null;
        currentRsfCode= null;
        eodModelList  = null;
        eodAdapter  = null;
        eodStatusAdapter = null;
        eodPriOrderAdapter = null;
        super.onDestroy();
    }

}
