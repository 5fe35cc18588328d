/*
 * Shows the closing stock held by one distributor or super stockist on a chosen date, grouped by
 * product category, and shares a snapshot of the screen as a PDF. initView reads the screen type
 * and setup flags, builds the headquarters and stockist pick lists from cached JSON, and may start
 * the first stock request. getCurrentStock fetches stock rows through CommonViewModel into
 * jsonOldData; updateUI then toggles the result views, and getCategoryList joins category,
 * product, rate and stock data into sections of the recycler adapter. Picks made in
 * SelectionActivity come back to onActivityResult under request code 2 and change distributorId or
 * currentRsfCode before stock is fetched again. The share button renders a layout to a bitmap, and
 * saveImage then createPdf turn it into a JPEG and a one-page PDF that ShareUtil sends.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.BaseActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.HeaderSectionAdapter;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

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

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClosingStockReportActivity extends BaseActivity
{
    /**
     * Holds 2, the same request code that both selection launches pass as a literal and that
     * onActivityResult checks.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    CardView cv_date,cv_distributors;
    TextView tvDate,tv_distributors;
    RecyclerView rv_closing_stock;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Selected report date in dd/MM/yyyy form; it is kept equal to the text of tvDate, which is
     * what getCurrentStock actually reads.
     */
    private String currentDate = "";
    /**
     * Headquarters code used as the prefix of every cached master key read here and passed to
     * CommonViewModel.getData; it starts from Constant.getRsfCode and is replaced when a
     * headquarters is picked.
     */
    String currentRsfCode = "";
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    DBController dbController;
    TextView tvHeadquarters;
    /**
     * An empty distributorId means no stockist is chosen, and getCurrentStock then sends no
     * request at all.
     */
    String distributorId = "", distributorName = "";
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    SectionedRecyclerViewAdapter sectionAdapter;
    CommonViewModel commonViewModel;
    /**
     * Last stock response as a JSON array of rows; updateUI and getCategoryList both read it, and
     * picking a new headquarters resets it to null.
     */
    JSONArray jsonOldData = null;
    TextView tv_last_update_date;
    TextView tv_whatsapp;
    LinearLayout ll_last_updated_location, ll_pdf_view, ll_distributor, ll_headquarters, ll_whatsapp_share;
    /**
     * Base name for the shared JPEG and PDF, copied from the stockist label each time the share
     * button is tapped.
     */
    String fileName = "";
    TextView tv_total_value;
    /**
     * Setup flags that default to 0 and are handed unchanged to every section adapter to show or
     * hide the case, batch and manufacturing date columns.
     */
    int hideCaseField = 0, hideBatchNoField = 0, hideMfgField = 0;
    /**
     * Running sum of product totals; updateUI resets it to 0 right before getCategoryList adds to
     * it, so repeated loads don't accumulate.
     */
    double totalValue_OverAll = 0;
    /**
     * 1 (the default) selects the distributor report; any other value selects the super stockist
     * report, changing labels, the request action and where the stockist list comes from.
     */
    int type = 1;

    /*Share Pdf*/
    Bitmap bitmapNew = null;
    /**
     * Subfolder under DCIM that MediaStore saves the snapshot into on Android Q and later.
     */
    String IMAGES_FOLDER_NAME = "receipt";
    private static final String TAG = ClosingStockReportActivity.class.getSimpleName();
    /*End*/

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_closing_stock_report);
        // All view lookup, listener wiring and the first data load happen in initView, so the
        // layout must be set before it runs.
        initView();
    }

    private void initView()
    {
        ImageButton ib_home, ib_menu;
        TextView title;
        ib_menu = findViewById(R.id.menubtn);
        ib_home = findViewById(R.id.ib_home);
        title = findViewById(R.id.tv_title);
        cv_date = findViewById(R.id.cv_date);
        tvDate = findViewById(R.id.tv_date);
        cv_distributors = findViewById(R.id.cv_distributors);
        tv_distributors = findViewById(R.id.tv_distributors);
        rv_closing_stock = findViewById(R.id.rv_closing_stock);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tv_last_update_date = findViewById(R.id.tv_last_update_date);
        ll_headquarters = findViewById(R.id.ll_headquarters);
        tv_whatsapp = findViewById(R.id.tv_whatsapp);
        ll_last_updated_location = findViewById(R.id.ll_last_updated_location);
        ll_pdf_view = findViewById(R.id.ll_pdf_view);
        ll_distributor = findViewById(R.id.ll_distributor);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        ll_whatsapp_share = findViewById(R.id.share_page);
        tv_total_value = findViewById(R.id.total_value);

        // The type extra is read before any label is set or any list is loaded, because both
        // depend on it.
        Intent intent = getIntent();
        if (intent.hasExtra("type"))
        {
            type = intent.getIntExtra("type", 1);
        }

        CardView cvHeadquarters = findViewById(R.id.cv_head_quarters);
        dbController = new DBController(this);
        // The key passed here is the same key that the headquarters branch of onActivityResult
        // passes to Constant.setValue with the newly picked code.
        currentRsfCode = Constant.getRsfCode("kSfClosingStockReport", ClosingStockReportActivity.this);

        /*Check Hide Field or not*/
        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0, dbController);
        hideBatchNoField = Constant.getInstance().getSetup("hideClosingStockBatch", 0, dbController);
        hideMfgField = Constant.getInstance().getSetup("hideClosingStockMfg", 0, dbController);

        TextView tv_distributor_label = findViewById(R.id.tv_distributor_label);
        // The setup caption for a stockist falls back to "Distributor"; the variable is reused
        // below for the toolbar title once the label text has been set.
        String toolbar = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        tv_distributor_label.setText(toolbar);
        tv_distributors.setHint("Select " + toolbar);
        // For type 1 the caption label is kept, while for other types the label and hint are
        // overwritten with the super stockist wording.
        if (type == 1)
        {
            tv_distributor_label.setText(toolbar);
            tv_distributors.setHint("Select " + toolbar);
            toolbar = getString(R.string.current_stocks_view_db);
        }
        else
        {
            tv_distributor_label.setText("Super Stockist");
            tv_distributors.setHint("Select Super Stockist");
            toolbar = getString(R.string.current_stocks_view_ss);
        }
        title.setText(toolbar);
        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        // The adapter starts empty; getCategoryList removes and re-adds its sections after each
        // successful load.
        sectionAdapter = new SectionedRecyclerViewAdapter();
        rv_closing_stock.setLayoutManager(new LinearLayoutManager(this));
        rv_closing_stock.setAdapter(sectionAdapter);

        // Today in dd/MM/yyyy; the date picker listener and getCurrentStock both parse this exact
        // format.
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tvDate.setText(currentDate);

        commonViewModel = ViewModelProviders.of(ClosingStockReportActivity.this).get(CommonViewModel.class);
        commonViewModel.init();

        tvDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int pYear, pMonth, pDay;
                // The picker opens on the date already shown; DatePickerDialog months are
                // zero-based, so a month field of 3 becomes pMonth 2. Today is used only when the
                // text is empty.
                if (!tvDate.getText().toString().equals(""))
                {
                    String[] bydate = tvDate.getText().toString().split("/");
                    pDay = Integer.parseInt(bydate[0]);
                    pMonth = Integer.parseInt(bydate[1]) - 1;
                    pYear = Integer.parseInt(bydate[2]);

                }
                else
                {
                    final Calendar calendar = Calendar.getInstance();
                    pDay = calendar.get(Calendar.DATE);
                    pMonth = calendar.get(Calendar.MONTH);
                    pYear = calendar.get(Calendar.YEAR);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(ClosingStockReportActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, final int year, int monthOfYear, int dayOfMonth)
                    {
                        final String selectedYear = String.valueOf(year);
                        String selectedMonth;
                        // Day and month are zero-padded so the text keeps the dd/MM/yyyy layout,
                        // e.g. monthOfYear 2 gives monthPos 3 and "03", and day 9 gives "09".
                        int monthPos = monthOfYear + 1;
                        if (monthPos < 10)
                        {
                            selectedMonth = "0" + monthPos;
                        }
                        else
                        {
                            selectedMonth = String.valueOf(monthPos);
                        }
                        final String selectedDate;
                        if (dayOfMonth < 10)
                        {
                            selectedDate = "0" + dayOfMonth;
                        }
                        else
                        {
                            selectedDate = String.valueOf(dayOfMonth);
                        }
                        // This yyyy-MM-dd string is only logged; the request date is taken later
                        // from tvDate.
                        final String date = year + "-" + selectedMonth + "-" + selectedDate;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                        currentDate = selectedDate + "/" + selectedMonth + "/" + selectedYear;
                        tvDate.setText(currentDate);

                        // The loading shimmer is shown before getCurrentStock, which starts it
                        // again itself when it does send a request.
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                        getCurrentStock();

                    }
                },
                        pYear, pMonth, pDay);
                // The newest date allowed is one second before now, so only today and earlier days
                // can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        tv_whatsapp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The stockist label text becomes the base name of both output files.
                fileName = (String) tv_distributors.getText();
                // Below Android Q the image is written to a file path, so storage permissions are
                // requested first; from Q on it goes through MediaStore and is saved directly.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                {
                    checkPermission();
                }
                else
                {
                    try
                    {
                        // ShareUtil.createBitmap3 renders the share layout at its current
                        // on-screen width and height.
                        saveImage(ShareUtil.createBitmap3(ll_whatsapp_share, ll_whatsapp_share.getWidth(), ll_whatsapp_share.getHeight()));
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(ClosingStockReportActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Only user type 2 gets the headquarters picker; other users stay on the code from
        // Constant.getRsfCode.
        int userType = Constant.getInstance().getValue("kUserType", 1);

        if (userType == 2)
        {
            // sfList is created here because getSFList clears and fills it without checking it
            // first.
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cvHeadquarters.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(ClosingStockReportActivity.this, SelectionActivity.class);
                    // Entries built by getSFList carry type 6, so a pick from this list takes the
                    // headquarters branch of onActivityResult.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, 2);
                }
            });
        }
        else
        {
            ll_headquarters.setVisibility(View.GONE);
        }

        setDistributorListener();

        // For type 1 the stockist from the day plan cached under "vwMyDayPlan" is preselected and
        // its stock is loaded at once; other types wait until the user picks a stockist.
        if (type == 1)
        {
            distributorId = dbController.getResponse("vwMyDayPlan");
            distributorId = Constant.getResponseFromArrayValue(distributorId, "stockistid");
            distributorName = getDistributorName(distributorId);
            tv_distributors.setText(distributorName);
            getCurrentStock();
        }
        // The stockist pick list is built for every type, after any preselection, from the source
        // that matches type.
        getDistributerList();
    }

    private void setDistributorListener()
    {
        // The list travels through the shared Constant.selectionModels list rather than an intent
        // extra; it is cleared first so entries from another screen don't appear. Its entries
        // carry type 2, which selects the stockist branch of onActivityResult.
        cv_distributors.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ClosingStockReportActivity.this, SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Builds the stock query for the selected stockist and date and observes the response through
     * CommonViewModel; the observer is tied to this activity's lifecycle.
     */
    private void getCurrentStock()
    {
        Map<String, Object> stockQueryMap = new HashMap<>();
        Map<String, Object> stockUrlMap = new HashMap<>();

        if (!distributorId.equals(""))
        {
            // Type 1 asks for distributor stock and any other type asks for super stockist stock.
            if (type == 1)
                stockQueryMap.put("axn", "get/StockDetails");
            else
                stockQueryMap.put("axn", "get/StockDetailsSS");
            stockQueryMap.put("scode", distributorId);
            // The shown dd/MM/yyyy date is converted to yyyy-MM-dd for the cldt parameter.
            stockQueryMap.put("cldt", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", tvDate.getText().toString()));
            stockQueryMap.put("State_Code", Constant.STATE_CODE);

            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);

            commonViewModel.getData(stockQueryMap, stockUrlMap, currentRsfCode).observe(this, new Observer<ResponseBody>()
            {
                @Override
                public void onChanged(ResponseBody responseBody)
                {
                    try
                    {

                        // The body is read into a string once; an empty response keeps the
                        // previous jsonOldData and screen, and any read or parse failure is caught
                        // and only logged.
                        String output = responseBody.string();
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (!output.equals(""))
                        {
                            // The response must be a JSON array of stock rows, and it replaces
                            // jsonOldData before updateUI reads it.
                            jsonOldData = new JSONArray(output);
                            updateUI();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Hides the result views when there are no stock rows; otherwise shows them, fills in the
     * last-update date and rebuilds the category sections.
     */
    private void updateUI()
    {
        if (jsonOldData == null || jsonOldData.length() <= 0)
        {
            tv_last_update_date.setText("");
            rv_closing_stock.setVisibility(View.GONE);
            tv_whatsapp.setVisibility(View.GONE);
            tv_total_value.setVisibility(View.GONE);
            ll_last_updated_location.setVisibility(View.GONE);
        }
        else
        {
            String updatedDate = "";
            rv_closing_stock.setVisibility(View.VISIBLE);
            tv_whatsapp.setVisibility(View.VISIBLE);
            tv_total_value.setVisibility(View.VISIBLE);
            ll_last_updated_location.setVisibility(View.VISIBLE);
            // Only the first row whose Stockist_Code matches the selected stockist supplies the
            // date; rows that fail to parse are skipped, and when none match the label stays
            // empty.
            for (int i = 0; i < jsonOldData.length(); i++)
            {
                try
                {
                    JSONObject object = jsonOldData.getJSONObject(i);

                    String stockistCode = object.getString("Stockist_Code");

                    if (stockistCode.equals(distributorId))
                    {
                        JSONObject jsonObject = object.getJSONObject("updateDate");
                        String date = jsonObject.getString("date");
                        // The server timestamp in yyyy-MM-dd HH:mm:ss is shown as dd/MM/yyyy.
                        updatedDate = TimeUtils.getFormattedDate("yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy", date);
                        break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            tv_last_update_date.setText(updatedDate);
            // The total is zeroed here because getCategoryList only adds to it.
            totalValue_OverAll = 0;
            getCategoryList();
        }
    }

    /**
     * Looks up the display name for a stockist id in the same source that getDistributerList uses
     * for the current type; it returns an empty string when the data is missing, unreadable or has
     * no matching id.
     */
    private String getDistributorName(String id)
    {
        String response = "";
        if (type == 1)
            response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        else
        {
            response = dbController.getResponse("supplier");
        }

        if (response != null && !response.equals(""))
        {
            try
            {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject stokistObj = jsonArray.getJSONObject(i);
                    // Ids are compared as strings, and the first match wins.
                    if (stokistObj.getString("id").equals(id))
                    {
                        return stokistObj.getString("name");
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Fills sfList from the cached subordinate master and leaves out the signed-in user's own
     * code; each entry is built with type 6 so that a pick routes to the headquarters branch.
     */
    private void getSFList()
    {
        String response = dbController.getResponse("subordinate_master");
        if (response != null && !response.equals(""))
        {
            sfList.clear();
            try
            {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE))
                    {
                        SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6);
                        sfList.add(selectionModel);

                        // While building the list, the headquarters label is set to the name of
                        // the entry that matches the current code.
                        if (currentRsfCode.equals(jsonObject.getString("id")))
                        {
                            tvHeadquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds distributorList for the current type and headquarters code; each entry carries type
     * 2 and, when present, its town name as the area.
     */
    private void getDistributerList()
    {
        String response;
        if (type == 1)
        {
            response = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        }
        else
        {
            response = dbController.getResponse("supplier");
        }
        if (response != null && !response.equals(""))
        {
            // The old list is cleared only when there is data to parse; a JSONException part-way
            // through leaves the entries read up to that point.
            distributorList.clear();
            try
            {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);

                    if (jsonObject.has("town_name"))
                    {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins four sources into categoryModelList: category and product masters for the current
     * headquarters, the rate list, and the stock rows in jsonOldData. A product appears only when
     * a stock row for the selected stockist has a case or piece quantity above zero.
     */
    private void getCategoryList()
    {
        String category_response = dbController.getResponse(currentRsfCode + "category_master");
        String product_response = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String rate_response = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        // Each source is parsed on its own, and a source that fails stays null, so only the joins
        // that depend on it are skipped.
        JSONArray categoryList = null;
        try
        {
            categoryList = new JSONArray(category_response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        JSONArray productArray = null;
        try
        {
            productArray = new JSONArray(product_response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        JSONArray rateArray = null;
        try
        {
            rateArray = new JSONArray(rate_response);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        if (categoryList != null && categoryList.length() > 0)
        {
            categoryModelList.clear();
            for (int i = 0; i < categoryList.length(); i++)
            {
                CategoryModel model;
                try
                {
                    JSONObject obj = categoryList.getJSONObject(i);
                    // The category with id -1 never gets a section.
                    if (obj.getInt("id") == -1)
                        continue;
                    int cId = obj.getInt("id");
                    String code = obj.getString("Product_Cat_Code");
                    String name = obj.getString("name");

                    model = new CategoryModel(cId, 0, code, name, "", "");

                    if (productArray != null && productArray.length() > 0)
                    {
                        ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                        // A failure while reading products keeps the category but leaves its product list unset
                        try
                        {
                            for (int j = 0; j < productArray.length(); j++)
                            {
                                JSONObject object = productArray.getJSONObject(j);

                                int c_id = object.getInt("cateid");
                                // Products are matched to their category through cateid.
                                if (c_id == cId)
                                {
                                    String p_id = object.getString("id");
                                    String p_name = object.getString("name");
                                    String unit = object.getString("product_unit");
                                    String d_code = object.getString("Product_Type_Code");
                                    String img_name = "";
                                    String m_code = object.getString("Unit_code");
                                    String prod_code = object.getString("Code");

                                    // OrdConv is read but not used; the conversion quantity comes from the stock data
                                    if (object.has("OrdConv"))
                                        object.getInt("OrdConv");

                                    if (jsonOldData != null && jsonOldData.length() > 0)
                                    {
                                        for (int k = 0; k < jsonOldData.length(); k++)
                                        {
                                            JSONObject jsonObj = jsonOldData.getJSONObject(k);
                                            String pId = jsonObj.getString("product");
                                            String product_stockistId = jsonObj.getString("Stockist_Code");
                                            int cbQty = jsonObj.getInt("cb_qty");
                                            int pcQty = jsonObj.getInt("pieces");


                                            // Stock rows match product ids after trimming the
                                            // product id and ignoring case, and they must also
                                            // belong to the selected stockist.
                                            if (p_id.trim().equalsIgnoreCase(pId))
                                            {
                                                if (product_stockistId.equals(distributorId))
                                                {
                                                    // Rows with zero cases and zero pieces are left out,
                                                    // so products without stock don't appear.
                                                    if (cbQty > 0 || pcQty > 0)
                                                    {
                                                        int conversionQty = jsonObj.getInt("conversionQty");
                                                        double price = jsonObj.getDouble("Rate");
                                                        String mfgDate = jsonObj.getString("Mgf_date");
                                                        String batchNo = "";

                                                        if (!jsonObj.isNull("batch_no"))
                                                        {
                                                            batchNo = jsonObj.getString("batch_no");
                                                        }

                                                        double total = jsonObj.getDouble("sample_qty");
                                                        // The entry screen saves Rate as the unit price
                                                        // divided by the conversion, so the unit price is
                                                        // Rate times conversionQty, e.g. Rate 0.5 with
                                                        // conversionQty 12 gives 6.
                                                        double efPrice = price * conversionQty;

                                                        CategoryModel.ProductModel model1 = new CategoryModel.ProductModel(p_id, p_name, unit, d_code, img_name, m_code, 0, c_id, "", prod_code, conversionQty);
                                                        model1.setQuantity(cbQty);
                                                        model1.setFreeCount(0);
                                                        model1.setPieceQty(pcQty);
                                                        model1.setMgf(mfgDate);
                                                        model1.setBatchNo(batchNo);
                                                        // Price details come from the first rate row whose
                                                        // Product_Detail_Code equals the product id; if no
                                                        // rate row matches, the product is still listed but
                                                        // its total is neither set nor added to the overall
                                                        // value.
                                                        if (rateArray != null && rateArray.length() > 0)
                                                        {
                                                            for (int l = 0; l < rateArray.length(); l++)
                                                            {
                                                                try
                                                                {
                                                                    JSONObject object2 = rateArray.getJSONObject(l);
                                                                    if (object2.getString("Product_Detail_Code").equals(p_id))
                                                                    {
                                                                        int stateCode = object2.getInt("State_Code");
                                                                        int divisionCode = object2.getInt("Division_Code");
                                                                        double distributorPrice = object2.getDouble("Distributor_Price");
                                                                        double retailerPrice = object2.getDouble("Retailor_Price");
                                                                        double distCasePrice = object2.getDouble("DistCasePrice");
                                                                        String retailCasePrice = object2.getString("RetailCasePrice");
                                                                        String mrpPrice = object2.getString("MRP_Price");
                                                                        String productDetailCode = object2.getString("Product_Detail_Code");
                                                                        double ssBaseRate = 0.0;
                                                                        double ssCaseRate = 0.0;
                                                                        try
                                                                        {
                                                                            // SS_Base_Rate and SS_Case_Rate are optional; when
                                                                            // either is missing the values read so far are kept
                                                                            // and the rest stay 0.0.
                                                                            ssBaseRate = object2.getDouble("SS_Base_Rate");
                                                                            ssCaseRate = object2.getDouble("SS_Case_Rate");
                                                                        }
                                                                        catch (JSONException e)
                                                                        {
                                                                            e.printStackTrace();
                                                                        }
                                                                        model1.setStateCod(stateCode);
                                                                        model1.setDivisionCode(divisionCode);
                                                                        model1.setDistributorPrice(distributorPrice);
                                                                        model1.setRetailerPrice(retailerPrice);
                                                                        model1.setDistCasePrice(distCasePrice);
                                                                        // A stock row with a zero Rate falls back to the
                                                                        // super stockist base rate.
                                                                        if (efPrice == 0.0)
                                                                            efPrice = ssBaseRate;

                                                                        // A non-zero sample_qty is used as the line total as
                                                                        // it stands; otherwise the total is computed, e.g. 2
                                                                        // cases of 12 and 3 pieces at a price of 6 give
                                                                        // 2*6*12 + 3*6 = 162.
                                                                        if (total == 0)
                                                                            total = cbQty * efPrice * conversionQty + pcQty * efPrice;

                                                                        model1.setTotalAmount(total);
                                                                        totalValue_OverAll += total;
                                                                        model1.setPrice(efPrice);
                                                                        model1.setRetailCasePrice(retailCasePrice);
                                                                        model1.setMrpPrice(mrpPrice);
                                                                        model1.setProcutDetailCode(productDetailCode);
                                                                        model1.setSsBaseRate(ssBaseRate);
                                                                        model1.setSsCaseRate(ssCaseRate);
                                                                        break;
                                                                    }
                                                                }
                                                                catch (JSONException e)
                                                                {
                                                                    e.printStackTrace();
                                                                    // An unreadable rate row ends the rate search for
                                                                    // this product and leaves its price fields unset.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // The category position is this category's index
                                                        // once it is appended at the end of the outer loop,
                                                        // and the item position is the product's index
                                                        // within its section.
                                                        model1.setCategoryPosition(categoryModelList.size());
                                                        model1.setCurrentItemPosition(productModelArrayList.size());
                                                        productModelArrayList.add(model1);
                                                        // Only the first qualifying stock row for a product
                                                        // is used; any later rows for the same product are
                                                        // ignored.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                            model.setProductModelArrayList(productModelArrayList);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // A malformed category entry stops the whole category loop, so later
                    // categories are not built.
                    break;
                }
                categoryModelList.add(model);
            }
        }
        // Each category that has products gets its own section, with the column flags applied; if
        // no categories were built, a toast is shown and the old sections stay on screen.
        if (categoryModelList.size() > 0)
        {
            sectionAdapter.removeAllSections();
            for (CategoryModel model : categoryModelList)
            {
                if (model.getProductModelArrayList().size() > 0)
                {
                    HeaderSectionAdapter sectionAdapter1 = new HeaderSectionAdapter(model.getProductModelArrayList(), ClosingStockReportActivity.this, R.layout.item_closing_stock_header, R.layout.item_closing_stock);
                    sectionAdapter1.setScreenType(4);
                    sectionAdapter1.setCategoryName(model.getName());

                    sectionAdapter1.setHideCaseField(hideCaseField);
                    sectionAdapter1.setHideBatchNoField(hideBatchNoField);
                    sectionAdapter1.setHideMfgField(hideMfgField);

                    sectionAdapter.addSection(sectionAdapter1);
                }
            }
            // The double is joined straight into the text, so a total of 162 shows as "Total
            // Value: 162.0".
            tv_total_value.setText("Total Value: " + totalValue_OverAll);
            sectionAdapter.notifyDataSetChanged();
        }
        else
        {
            Toast.makeText(ClosingStockReportActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the camera and storage permissions through Dexter and saves the snapshot only when
     * every permission is granted; a denial does nothing and shows no message.
     */
    public void checkPermission()
    {
        Dexter.withContext(this).withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener()
        {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report)
            {
                if (report.areAllPermissionsGranted())
                    try
                    {

                        saveImage(ShareUtil.createBitmap3(ll_whatsapp_share, ll_whatsapp_share.getWidth(), ll_whatsapp_share.getHeight()));

                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
            {
                // When a rationale is due, the request simply continues without showing one.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100, then builds the PDF from the same bitmap. From Q
     * on it inserts an image into MediaStore under DCIM with fileName as the display name; below Q
     * it writes fileName.jpg into the app's external Pictures directory.
     */
    private void saveImage(Bitmap finalBitmap) throws IOException
    {
        OutputStream fos;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);


            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // bitmapNew is set in both branches because createPdf reads it rather than taking a
            // parameter.
            bitmapNew = finalBitmap;
        }
        else
        {
            String root = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File myDir = new File(root);

            // The app-specific Pictures directory is created if it doesn't exist yet, before the
            // file is opened.
            if (!myDir.exists())
            {
                myDir.mkdir();
            }

            File f = new File(myDir, fileName + ".jpg");

            fos = new FileOutputStream(f);

            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = finalBitmap;
        }


        // The stream is flushed and closed in both branches before the PDF step starts.
        fos.flush();
        fos.close();

        createPdf();
    }

    /**
     * Draws bitmapNew onto a single PDF page of exactly its size in the external cache directory
     * and hands the file to ShareUtil; the file name repeats fileName with a .pdf suffix.
     */
    private void createPdf()
    {
        File file = new File(getExternalCacheDir().getAbsolutePath() + File.separator + fileName + ".pdf");

        PdfDocument document = new PdfDocument();
        try
        {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmapNew.getWidth(), bitmapNew.getHeight(), 1).create();
            PdfDocument.Page pages = document.startPage(pageInfo);
            Canvas canvas = pages.getCanvas();
            Paint paint = new Paint();
            // The page is filled with white first so areas of the bitmap that aren't opaque don't
            // come out blank in the PDF.
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);
            bitmapNew = Bitmap.createScaledBitmap(bitmapNew, bitmapNew.getWidth(), bitmapNew.getHeight(), true);
            canvas.drawBitmap(bitmapNew, 0, 0, null);
            document.finishPage(pages);

            document.writeTo(new FileOutputStream(file));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The document is closed whether or not writing succeeded.
            document.close();
        }

        // Sharing happens only when a non-empty PDF exists; otherwise the user gets a toast
        // instead.
        if (file.exists() && file.length() > 0)
        {
            ShareUtil.sharePdfToWhatsapp(this, file);
        }
        else
        {
            Toast.makeText(this, "Something went wrong while creating the PDF :(", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles picks returned from SelectionActivity; the returned type decides whether a
     * headquarters (6) or a stockist (2) was chosen, and missing extras fall back to name "", type
     * 1, id "1" and position 2. Results that are not OK go to the base class, and OK results are
     * never forwarded there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 2)
            {
                if (data == null)
                    return;

                try
                {
                    String name = "";
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");

                    // This local type holds the selection kind and hides the screen's own type
                    // field inside the switch.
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

                    switch (type)
                    {
                        case 6:

                            tvHeadquarters.setText(name);
                            // The new code is stored both here and through Constant.setValue, so
                            // later cached-master lookups use it.
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfClosingStockReport");

                            ProgressDialog.showWithText(ClosingStockReportActivity.this, ClosingStockReportActivity.this.getApplicationContext().getString(R.string.data_loading));


                            // AsyncMaster reloads the masters for the new code while a progress
                            // dialog is shown; its callback posts the UI reset to a Handler with
                            // no delay.
                            AsyncMaster asyncMaster = new AsyncMaster(currentRsfCode, new OnSuccessListener()
                            {
                                @Override
                                public void onClickItem()
                                {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // The stockist and old stock are cleared before the
                                            // list is rebuilt, so the getCurrentStock call right
                                            // after sends no request until a stockist is picked
                                            // again.
                                            tv_distributors.setText("");
                                            distributorId = "";
                                            jsonOldData = null;
                                            getDistributerList();
                                            getCurrentStock();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, ClosingStockReportActivity.this);
                            asyncMaster.execute();
                            break;

                        case 2:

                            // The returned name is shown at first and then replaced by the name
                            // looked up for the id, which is empty when the lookup finds nothing.
                            tv_distributors.setText(name);
                            distributorId = id;
                            distributorName = getDistributorName(id);
                            tv_distributors.setText(distributorName);
                            getCurrentStock();

                            break;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The shimmer animation is restarted whenever the screen resumes, and stopped again in
        // onPause.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause()
    {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // References to views, lists, the database controller and the view model are dropped
        // before the base class teardown runs.
        cv_date = null;
        tvDate = null;
        cv_distributors = null;
        tv_distributors = null;
        rv_closing_stock = null;
        shimmerFrameLayout = null;
        currentDate = null;
        currentRsfCode = null;
        sfList = null;
        distributorList = null;
        dbController = null;
        tvHeadquarters = null;
        distributorId = null;
        distributorName = null;
        categoryModelList = null;
        sectionAdapter = null;
        commonViewModel = null;
        tv_last_update_date = null;
        tv_whatsapp = null;
        ll_last_updated_location = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back closes this screen directly with finish instead of the default back handling.
        finish();
    }
}
