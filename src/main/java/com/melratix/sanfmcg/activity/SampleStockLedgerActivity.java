/*
 * Shows a per-product sample stock ledger (opening, top-up, issued and balance quantities) for one
 * staff code on one date, fetched from a server. On start it puts today's date in the label and
 * fetches that date. For user type 2 it also loads a subordinate list from the local database, so
 * another staff code can be picked in SelectionActivity; the pick comes back through
 * onActivityResult. A start, a date pick or a staff pick each runs the same network check and then
 * getstockdetails. That method parses the JSON reply into stockList, switches between the table
 * and the no-data view, and binds a new adapter. The fields sfcode and Datef are the shared state
 * that every request reads.
 */
package com.melratix.sanfmcg.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SampleLedgerAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SampleLedgerModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's state lives in its fields, and every fetch is asynchronous, so views change only
 * inside the Retrofit callbacks.
 */
public class SampleStockLedgerActivity extends AppCompatActivity {
    private static final String TAG = "OrderDetailsReportActivity";
    TextView tvDate;
    LinearLayout ll_date;
    RecyclerView rv_stockdetails;
    /**
     * Holds the rows of the latest reply. It is cleared at the start of each fetch and refilled
     * before it is bound to the list.
     */
    List<SampleLedgerModel> stockList = new ArrayList<>();

    CardView cv_head_quarters;
    private DBController dbController;

    private String currentRsfCode = "";
    private ArrayList<SelectionModel> sfList;
    private TextView tvHeadquarters;
    LinearLayout ll_no_data;
    CardView cv_table;
    /**
     * Starts as the logged-in staff code and is replaced when a headquarters is picked. Each
     * request sends it, and getSFList uses it to label the current entry.
     */
    private String sfcode = Constant.SF_CODE;
    /**
     * The display form day/month/year. The date click handler splits this same text on '/' to seed
     * the picker.
     */
    private String currentDatef;
    /**
     * Built lazily on the first tap and then reused, so later taps open it at its own last picked
     * date rather than at the label's date.
     */
    private DatePickerDialog dialog;
    /**
     * The date form sent to the server. It starts as yyyy-MM-dd and is replaced by year-month-day
     * from the picker.
     */
    private String Datef;
    public static final int ACTIVITY_REQUEST_CODE=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_stock_ledger_activty);
        initviews();
    }

    private void initviews() {
        ImageButton backButton=findViewById(R.id.menubtn);
        TextView title=findViewById(R.id.tv_title);
        ImageButton homeButton=findViewById(R.id.ib_home);
        tvDate=findViewById(R.id.tv_date);
        ll_date=findViewById(R.id.ll_date);
        rv_stockdetails=findViewById(R.id.rv_sampleledger);
        cv_head_quarters=findViewById(R.id.cv_head_quarters);
        tvHeadquarters=findViewById(R.id.tv_headquarters_order);
        ll_no_data=findViewById(R.id.ll_no_data);
        cv_table=findViewById(R.id.cv_table);

        dbController=new DBController(getApplicationContext());

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        // Calendar.MONTH is zero-based, hence the +1. Day 7 with month index 0 becomes "7/1/"
        // followed by the year.
        currentDatef = c.get(Calendar.DAY_OF_MONTH) + "/" +month + "/" + year;
        Datef = TimeUtils.getCurrentTime("yyyy-MM-dd");

        //set the title for the screen
        title.setText("Sample Stock Ledger");
        homeButton.setVisibility(View.GONE);
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The stored user type defaults to 1, so the headquarters card appears only when the
        // stored value is 2.
        if(Constant.getInstance().getValue("kUserType", 1) == 2){
            // getSFList clears the list, so the list must exist before that call.
            if(sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            cv_head_quarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SampleStockLedgerActivity.this, SelectionActivity.class);
                    // Passes the list built by getSFList. The chosen entry returns to
                    // onActivityResult under ACTIVITY_REQUEST_CODE.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
                }
            });
        }else{
            cv_head_quarters.setVisibility(View.GONE);
        }

        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day, month, year;
                // Reads day, month and year back from the label's d/m/yyyy text. For example,
                // "9/11/…" gives day 9 and month index 10 after the decrement.
                if(!tvDate.getText().toString().equals("")){
                    String[] dateStr = tvDate.getText().toString().split("/"); //Split Date
                    year = Integer.parseInt(dateStr[2]);
                    month = Integer.parseInt(dateStr[1]) - 1; //Reduce month to match with Calender Class
                    day = Integer.parseInt(dateStr[0]);
                }else{
                    Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }

                // These seed values take effect only when the dialog is first created.
                if(dialog == null){
                    //Create DatePicker instance
                    dialog = new DatePickerDialog(SampleStockLedgerActivity.this,
                            new DatePickerDialog.OnDateSetListener() {
                                // monthOfYear is zero-based like Calendar, so each use adds 1.
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    //convert the selected year, month and day separately to update in the date text field separately.
                                    String syear=String.valueOf(year);
                                    String smonth;
                                    String sday;
                                    if((monthOfYear+1)<10){
                                        smonth=""+(monthOfYear+1);
                                    }
                                    else {
                                        smonth=String.valueOf(monthOfYear+1);
                                    }

                                    if(dayOfMonth<10){
                                        sday=""+dayOfMonth;
                                    }
                                    else {
                                        sday=String.valueOf(dayOfMonth);
                                    }
                                    // The same pick is kept in two forms: year-month-day for the
                                    // request and day/month/year for the label.
                                    String pickedDate=year+"-"+smonth+"-"+sday;
                                    SanSalesApplication.printUsrLog("PickedDate: ","Date: "+pickedDate);
                                    currentDatef=sday+"/"+smonth+"/"+syear;
                                    tvDate.setText(currentDatef);
                                    Datef = pickedDate;
                                    // When offline and NoInternetActivity is not already the
                                    // active screen, that screen opens and no fetch happens. If it
                                    // is already active, the fetch still runs.
                                    if (!Constant.isNetworkAvailable(getApplicationContext())) {
                                        if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                                            Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                                            startActivity(intent);
                                            return;
                                        }
                                    }
                                    getstockdetails(Datef);
                                }
                            },year,month,day);
                    // Caps the picker one second before now, so today can still be chosen but
                    // future days cannot.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                }
                dialog.show();
            }
        });

        tvDate.setText(currentDatef);

        // Runs the same offline check as a date pick before the first fetch for today's date.
        if (!Constant.isNetworkAvailable(getApplicationContext())) {
            if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                startActivity(intent);
                return;
            }
        }

        getstockdetails(Datef);

    }

    private void getSFList() {
        // Reads the cached "subordinate" JSON array. A null or empty cache returns at once and
        // leaves sfList as it was.
        String response = dbController.getResponse("subordinate");
        if (response == null || response.equals(""))
            return;
        sfList.clear();
        try {
            JSONArray listarray = new JSONArray(response);
            for(int i = 0; i < listarray.length(); i++){
                JSONObject object = listarray.getJSONObject(i);
                // Each entry is tagged with type 6, the only type that the switch in
                // onActivityResult acts on.
                SelectionModel model = new SelectionModel(object.getString("name"),
                        object.getString("id"),
                        6);
                sfList.add(model);
                // Labels the headquarters card with the entry whose id matches the current staff
                // code. The label stays unchanged if no entry matches.
                if(sfcode.equals(object.getString("id"))) {
                    tvHeadquarters.setText(object.getString("name"));

                }
            }
            SanSalesApplication.printUsrLog(TAG, "getSFList: "+sfList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getstockdetails(String datef) {
        // Cleared before the request, so rows from the last date or staff code do not mix with the
        // new reply.
        stockList.clear();
        ProgressDialog.showWithText(this , "Getting Sample stocks...");
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        String Div_Code= Constant.DIVISION_CODE;
        String dvision_code;

        // Only the first of several comma-separated division codes is sent. For example, "A, B"
        // becomes "A" after the trim.
        if (Div_Code.contains(",")){
            String[] separated = Div_Code.split(",");
            dvision_code = separated[0].trim();
        }else{
            dvision_code  = Div_Code;
        }

        apiInterface.getdata("get/samplestockdetails",dvision_code,sfcode,datef)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        {
                            try {
                                // Dismissed before any parsing, so the dialog closes even when
                                // parsing later throws.
                                ProgressDialog.cancel();
                                // Check if the response is successful and has a body
                                if (response.isSuccessful() && response.body() != null) {
                                    // The body can be read only once, so its text is kept in
                                    // responseData for parsing.
                                    String responseData = response.body().string();
                                    if (!responseData.isEmpty()) {
                                        JSONObject responseObject = new JSONObject(responseData);
                                        // getBoolean throws if "success" is missing, and the catch
                                        // below turns that into the generic error toast.
                                        boolean success = responseObject.getBoolean("success");

                                        if (success) {
                                            JSONArray objarray = responseObject.getJSONArray("data");
                                            for (int i = 0; i < objarray.length(); i++) {
                                                JSONObject object = objarray.getJSONObject(i);
                                                // getString and getInt throw on a missing or
                                                // non-numeric field. One bad row then ends the loop
                                                // before any view changes, and the rows added before
                                                // it stay in stockList.
                                                SampleLedgerModel stockModel = new SampleLedgerModel(
                                                        object.getString("Prod_Code"),
                                                        object.getString("prod_name"),
                                                        object.getInt("OpeningQty"),
                                                        object.getInt("Topup"),
                                                        object.getInt("issuedQty"),
                                                        object.getInt("Balance"));
                                                stockList.add(stockModel);
                                            }
                                            // An empty "data" array hides the table and list and
                                            // shows the no-data layout instead.
                                            if (stockList.isEmpty()) {
                                                cv_table.setVisibility(View.GONE);
                                                rv_stockdetails.setVisibility(View.GONE);
                                                ll_no_data.setVisibility(View.VISIBLE);

                                            } else {
                                                cv_table.setVisibility(View.VISIBLE);
                                                rv_stockdetails.setVisibility(View.VISIBLE);
                                                ll_no_data.setVisibility(View.GONE);
                                                updateUIWithStockDetails(stockList);
                                            }
                                        } else {
                                            // When success is false, only a toast appears, and the
                                            // views keep whatever the previous request showed.
                                            Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Handle the case where the response data is empty
                                        Toast.makeText(getApplicationContext(), "Failed to fetch data", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Handle the case where the response was not successful
                                    Toast.makeText(getApplicationContext(), "Server returned an error", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "An error occurred", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Cancels the call and closes the progress dialog, so the screen does not
                        // stay blocked after a network error.
                        call.cancel();

                        ProgressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

                    }
                });

    }

    private void updateUIWithStockDetails(List<SampleLedgerModel> stockList) {
        // Builds a new layout manager and adapter on every successful fetch instead of updating an
        // existing adapter.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SampleStockLedgerActivity.this);
        SampleLedgerAdapter adapter = new SampleLedgerAdapter(getApplicationContext(), stockList);
        rv_stockdetails.setLayoutManager(layoutManager);
        rv_stockdetails.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. Any other result code goes to the superclass
        // instead.
        if(resultCode == RESULT_OK){

            // ACTIVITY_REQUEST_CODE is used when opening the headquarters selection.
            if(requestCode == ACTIVITY_REQUEST_CODE){//SF-Selection
                // Missing extras fall back to defaults. The default type 1 matches no case below,
                // so nothing changes.
                if(data == null)return;
                try{
                    String name = "";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");
                    int type = 1;
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);
                    String nodeId = "1";
                    if (data.hasExtra("id"))
                        nodeId =data.getStringExtra("id");
                    int position = 2;
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);

                  SanSalesApplication.printUsrLog(TAG, "onActivityResult: name "+name+" type "+type+" id "+nodeId+" position "+position);

                    switch (type){
                        case 6:{
                            tvHeadquarters.setText(name);
                            // Later date picks reuse this code. The current Datef is kept, so the
                            // same date is fetched again for the newly chosen staff.
                            sfcode=nodeId;
                            if (!Constant.isNetworkAvailable(getApplicationContext())) {
                                if (SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                                    Intent intent = new Intent(getApplicationContext(), NoInternetActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                            }
                            getstockdetails(Datef);
                        }
                        break;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            else if(requestCode==4){//close screen
                // Result code 4 closes this screen only when the returned data carries
                // closeActivity set to true.
                if(data!=null) {
                    if (data.hasExtra("closeActivity")) {
                        boolean mCloseActivity = data.getBooleanExtra("closeActivity", false);
                        if (mCloseActivity)
                            this.finish();
                    }
                }
            }

        }
        else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
