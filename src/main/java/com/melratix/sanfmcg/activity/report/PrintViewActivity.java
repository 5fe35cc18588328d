/*
 * Shows a finished order or invoice passed in through Intent extras, and lets the user print it on
 * a Bluetooth receipt printer or share it as a PDF. initViews reads the extras into fields, fills
 * the on-screen summary and picks labels and visible sections by reportType. getFreeProduct and
 * getBatchDetails build the free-goods and batch lists, and the screen, printBill and createPdf
 * all read them. Printing runs isBluetoothAvailable, then showPrinterSettingDialog to set
 * paperSize, then showPrinterList, which calls printBill once a printer connects. The static
 * mPrint_view_activity lets the static printAlignedString reach getSpace, so it is set in onCreate
 * and cleared in onDestroy.
 */
package com.melratix.sanfmcg.activity.report;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.InvoiceOrderActivity;
import com.melratix.sanfmcg.activity.printer.Printama;
import com.melratix.sanfmcg.adapter.BatchDetailReportAdapter;
import com.melratix.sanfmcg.adapter.FreeDetailsAdapter;
import com.melratix.sanfmcg.adapter.Print_View_Adapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.BatchModel;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold both the parsed extras and the view references; printBill and createPdf read the
 * same fields, so they only make sense after initViews has filled them.
 */
public class PrintViewActivity extends AppCompatActivity {

    Print_View_Adapter mReportViewAdapter;
    /**
     * retailer_name is the retailer extra cut before its first '('; it is shown on screen and
     * heads the printout and the PDF bill-to block.
     */
    private String retailer_name, routeName, orderDate;
    String orderNo = "";
    String po_number = "";

    private String retalier_Address;
    private String finalNetAmnt, tlDisPercnt;
    /**
     * netAmount comes from the netAmount extra. BalanceAmount is netAmount minus cashreceived,
     * computed once in initViews and printed as the balance.
     */
    private double netAmount, BalanceAmount;
    private String stockistName;
    private String stkMobNo;
    String dcrCode = "";
    private String mobNo, outstandAmt;
    /**
     * Printer width in millimetres as picked in the size dialog: 58, 80 or 102. printBill uses the
     * narrow 32-column layout for 58 and a wider layout for the other two.
     */
    int paperSize = 80;
    /**
     * Cash discount parsed from the tolatDistAmnt extra; the cash-discount lines on the printout
     * and in the PDF appear only when it is above zero.
     */
    private double tlDisAmt = 0.0;
    /**
     * Several of these views are only looked up in initViews and then nulled in onDestroy; others
     * feed their text back into printBill and createPdf.
     */
    TextView netamount, returnNetAmt, cashdiscount, totalfreeqty, totalqty, totalitem, subtotal, invoicedate, retaileAddress, billnumber,
            retailername, retailerroute, back, tvOrderType, tvRetailorPhone,
            tvDistributorPh, tvDistributorName, tvOutstanding, tvPaidAmt, tvHeader, tvDistId, tvDistAdd, tv_batch, tv_free, gstLabel,
            gstrate, returngstLabel, returngstrate, returntotalqty, returntotalitem, returnsubtotal, schemediscount, poNumber;
    RecyclerView printrecyclerview;
    ImageView ivPrint, ivShare;
    LinearLayout llOutletParent, llDistCall, row_report, row_report_ret;
    RelativeLayout rlDisc, rlTax, rlSchDisc;
    Button btn_createinvoice;
    CardView cv_batch_details, cv_free_details;
    DBController dbController;
    RecyclerView rv_batch_details,rv_free_details;
    BatchDetailReportAdapter batchDetailReportAdapter;
    FreeDetailsAdapter freeDetailsAdapter;
    /**
     * Chooses labels, visible rows and the print layout. Values handled: 1 primary, 2 and 3
     * secondary, 4 super stockist, 5 and 6 invoice (5 adds the create-invoice button), 10 sales
     * invoice return; any other value falls to the default invoice branch.
     */
    int reportType = 0;
    /**
     * Static handle to the live activity, read by the static printAlignedString to call the
     * instance method getSpace.
     */
    public static PrintViewActivity mPrint_view_activity;
    /**
     * Two fixed decimals: 12.5 becomes 12.50 and 0 becomes 0.00. Used for rates, totals, tax and
     * free quantities on the printout and in the PDF.
     */
    NumberFormat formatter = new DecimalFormat("##0.00");

    /**
     * Order lines from the itemList extra; every total and every printed or drawn item row is
     * computed from this list.
     */
    List<OrderItemModel> itemModelList = new ArrayList<>();
    /**
     * Filled only by the getBatchDetails response, so it stays empty until that network call
     * returns.
     */
    List<BatchModel> batchList = new ArrayList<>();
    private int cashDisc = 0;
    /**
     * schemeVisibility mirrors the OfferMode setup; when it is 1 the wide printout gains Free and
     * Disc columns. schemeBased is read only when schemeVisibility is 1.
     */
    int schemeVisibility = 0, schemeBased = 0;
    /**
     * cashreceived starts as ".00", which the print code treats as nothing received and which
     * parses to 0 for the balance.
     */
    String currentRsfCode = "", stkGst = "", advAmount = "", refundAmount = "", cashreceived = ".00", Titletv = "", stkCode = "", retId = "";
    /**
     * 1 when batch details must be fetched, shown on screen, printed and drawn into the PDF.
     */
    int batchDetNd = 0;
    /**
     * Free goods merged by product name by getFreeProduct; drives the free sections on screen, on
     * the printout and in the PDF.
     */
    List<OrderItemModel> freeList = new ArrayList<>();
    /**
     * title is the header word chosen by reportType; companyName comes from the CompanyName setup
     * and heads the printout for every type except 2 and 3.
     */
    String title = "", companyName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print__view);

        // The static handle is set before initViews, so it already exists when any print started
        // from this screen needs it.
        mPrint_view_activity = this;
        initViews();

    }
    /**
     * Reads every extra, fills the screen and wires the buttons. The order matters: itemModelList
     * must be read before getFreeProduct and the totals, and freeList must be built before the
     * free card is shown or hidden.
     */
    public void initViews() {
        ImageButton back = findViewById(R.id.menubtn);
        TextView tv = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        netamount = findViewById(R.id.netamount);
        cashdiscount = findViewById(R.id.cashdiscount);
        billnumber = findViewById(R.id.billnumber);
        poNumber = findViewById(R.id.tv_po_number);
        tv_batch = findViewById(R.id.tv_batch);
        tv_free = findViewById(R.id.tv_free);
        totalfreeqty = findViewById(R.id.totalfreeqty);
        totalqty = findViewById(R.id.totalqty);
        totalitem = findViewById(R.id.totalitem);
        subtotal = findViewById(R.id.subtotal);
        invoicedate = findViewById(R.id.invoicedate);
        retaileAddress = findViewById(R.id.retaileAddress);
        retailername = findViewById(R.id.retailername);
        retailerroute = findViewById(R.id.retailerroute);
        cv_batch_details = findViewById(R.id.cv_batch_details);
        cv_free_details = findViewById(R.id.cv_free_details);
        tvDistributorName = findViewById(R.id.distributor_Name);
        tvDistributorPh = findViewById(R.id.distPhoneNum);
        llDistCall = findViewById(R.id.llDistCall);
        tvOrderType = findViewById(R.id.tvTypeLabel);
        tvRetailorPhone = findViewById(R.id.retailePhoneNum);
        tvOutstanding = findViewById(R.id.tvOutstanding);
        tvPaidAmt = findViewById(R.id.tvPaidAmt);
        tvHeader = findViewById(R.id.tvHeader);
        gstLabel = findViewById(R.id.gstLabel);
        gstrate = findViewById(R.id.gstrate);
        tvDistAdd = findViewById(R.id.tvAdd);
        tvDistId = findViewById(R.id.tvDistId);
        btn_createinvoice = findViewById(R.id.btn_invoice);
        returntotalqty = findViewById(R.id.returnTotalqty);
        returntotalitem = findViewById(R.id.returnTotalitem);
        returnsubtotal = findViewById(R.id.returnSubtotal);
        returngstLabel = findViewById(R.id.returnInvTax);
        returngstrate = findViewById(R.id.returnGstrate);
        returnNetAmt = findViewById(R.id.tvReturnAmt);
        ivPrint = findViewById(R.id.ivPrint);
        ivShare = findViewById(R.id.iv_share);
        printrecyclerview = findViewById(R.id.printrecyclerview);
        rv_batch_details = findViewById(R.id.rv_batch_details);
        rv_free_details = findViewById(R.id.rv_free_details);
        llOutletParent = findViewById(R.id.llOutletParent);
        rlDisc = findViewById(R.id.rlDisc);
        schemediscount = findViewById(R.id.schemediscount);
        row_report = findViewById(R.id.row_report);
        row_report_ret = findViewById(R.id.row_report_new);
        rlTax = findViewById(R.id.rlTax);
        rlSchDisc = findViewById(R.id.rlSchDisc);

        // Title starts as DAY REPORT; types 5, 6 and 10 replace it with the title extra further
        // down.
        tv.setText("DAY REPORT");

        ib_home.setVisibility(View.GONE);
        btn_createinvoice.setVisibility(View.GONE);

        // The menu button is turned into a back arrow that just calls onBackPressed.
        back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        currentRsfCode = Constant.getRsfCode("", PrintViewActivity.this);

        Intent intent = getIntent();
        // First read of the type; the invoicetype extra read later overrides it when that extra is
        // present.
        reportType = intent.getIntExtra("reportType", 0);
        // Without this extra the list stays empty, so the screen shows zero items and zero totals.
        if (intent.hasExtra("itemList")) {
            itemModelList = (List<OrderItemModel>) intent.getSerializableExtra("itemList");
        }
        // Must follow the itemList read, since freeList is built from it and checked below to show
        // or hide the free card.
        getFreeProduct(itemModelList);

        if (intent.hasExtra("retailerName")) {
            String rname = intent.getStringExtra("retailerName");
            // Keeps the text before the first '(': "Shop One (S1)" gives "Shop One " with a
            // trailing space. The extra is expected to contain a '('.
            retailer_name = rname.substring(0, rname.indexOf("("));
        }
        orderNo = intent.getStringExtra("orderNo");
        po_number = intent.getStringExtra("po_number");
        retalier_Address = intent.getStringExtra("retailerAddress");
        stockist_address = intent.getStringExtra("stockistAddress");
        finalNetAmnt = intent.getStringExtra("finalNetAmount");
        // tolatDistAmnt and netAmount are parsed as doubles, so both extras must be numeric
        // strings such as "25.50".
        tlDisAmt = Double.parseDouble(intent.getStringExtra("tolatDistAmnt"));
        tlDisPercnt = intent.getStringExtra("totalDistPercnt");
        batchDetNd = intent.getIntExtra("batchDetNd",0);
        netAmount = Double.parseDouble(intent.getStringExtra("netAmount"));
        stockistName = intent.getStringExtra("stockistName");
        orderDate = intent.getStringExtra("orderDate");

        // A literal "null" string from the caller is shown as an empty date.
        if (orderDate.equals("null")) orderDate = "";

        // The free card and its heading appear only when at least one line carries free goods.
        if (freeList.size() > 0) {
            tv_free.setVisibility(View.VISIBLE);
            cv_free_details.setVisibility(View.VISIBLE);
            freeDetailsAdapter = new FreeDetailsAdapter(this, freeList);
            rv_free_details.setAdapter(freeDetailsAdapter);
        }else {
            tv_free.setVisibility(View.GONE);
            cv_free_details.setVisibility(View.GONE);
        }

        // The batch card is shown up front and the fetch starts; getBatchDetails sets the
        // visibility again once it has parsed a non-empty response.
        if (batchDetNd == 1) {
            tv_batch.setVisibility(View.VISIBLE);
            cv_batch_details.setVisibility(View.VISIBLE);
            getBatchDetails();
        } else {
            tv_batch.setVisibility(View.GONE);
            cv_batch_details.setVisibility(View.GONE);
        }

        // Logs the order date.
        SanSalesApplication.printUsrLog(orderDate, "datte");

        stkMobNo = intent.getStringExtra("stkMobNo");
        mobNo = intent.getStringExtra("mobNo");
        stkCode = intent.getStringExtra("stkcode");
        retId = intent.getStringExtra("retId");

        // Uses the earlier reportType as the default, so invoicetype wins only when that extra
        // exists.
        reportType = intent.getIntExtra("invoicetype",reportType);

        // Each optional extra keeps its field default when absent; cashreceived then keeps ".00".
        if (intent.hasExtra("stkGst")) {
            stkGst = intent.getStringExtra("stkGst");
        }
        if (intent.hasExtra("ref_amt")) {
            refundAmount = intent.getStringExtra("ref_amt");
        }
        if (intent.hasExtra("dcr_code")) {
            dcrCode = intent.getStringExtra("dcr_code");
        }
        if (intent.hasExtra("adv_amt")) {
            advAmount = intent.getStringExtra("adv_amt");
        }
        if (intent.hasExtra("cashreceived")) {
            cashreceived = intent.getStringExtra("cashreceived");
        }

        // Scheme columns follow the OfferMode setup; scheme_based is read only when OfferMode is
        // 1.
        schemeVisibility = Constant.getInstance().getSetup("OfferMode",0, dbController);
        if(schemeVisibility == 1) schemeBased = Constant.getInstance().getSetup("scheme_based",0, dbController);

        // Balance stays 0 when cashreceived is null or blank. Example: netAmount 500 and
        // cashreceived "200.00" give 300.0; the default ".00" parses to 0, so the balance equals
        // the net amount.
        if (cashreceived != null && !cashreceived.trim().isEmpty()){
        BalanceAmount = netAmount - Double.parseDouble(cashreceived);
        }

        // Each branch sets the header word and which contact fills the distributor block. For
        // types 1 and 4 the retailer's name and phone go into the distributor block and the outlet
        // block is hidden.
        if (reportType == 1) {
            title = "PRIMARY";
            retailername.setText(retailer_name);
            llOutletParent.setVisibility(View.GONE);
            tvDistributorName.setText(retailer_name);
            tvDistributorPh.setText(mobNo);
            rlDisc.setVisibility(View.GONE);
        } else if (reportType == 2 || reportType == 3) {
            title = "SECONDARY";
            retailername.setText(retailer_name);
            tvDistributorName.setText(stockistName);
            // A missing or "null" stockist phone hides the whole call row instead of showing the
            // text.
            if (stkMobNo == null || stkMobNo.equals("null")){
                llDistCall.setVisibility(View.GONE);
            }else{
                tvDistributorPh.setText(stkMobNo);
            }
            tvRetailorPhone.setText(mobNo);
            cashdiscount.setText("" + tlDisAmt);
            rlDisc.setVisibility(View.VISIBLE);
        } else if (reportType == 5) {
            title = "INVOICE";
            Titletv = intent.getStringExtra("title");
            btn_createinvoice.setVisibility(View.VISIBLE);
            retailername.setText(retailer_name);
            tvDistributorName.setText(stockistName);
            ProgressDialog.cancel();
            tv.setText(Titletv);
            if (stkMobNo == null || stkMobNo.equals("null")){
                llDistCall.setVisibility(View.GONE);
            }else{
                tvDistributorPh.setText(stkMobNo);
            }
            tvRetailorPhone.setText(mobNo);
            cashdiscount.setText("" + tlDisAmt);
            rlDisc.setVisibility(View.VISIBLE);
        } else if (reportType == 6) {
            title = "INVOICE";
            Titletv = intent.getStringExtra("title");
            btn_createinvoice.setVisibility(View.GONE);
            retailername.setText(retailer_name);
            tvDistributorName.setText(stockistName);
            ProgressDialog.cancel();
            tv.setText(Titletv);
            if (stkMobNo == null || stkMobNo.equals("null")){
                llDistCall.setVisibility(View.GONE);
            }else{
                tvDistributorPh.setText(stkMobNo);
            }
            tvRetailorPhone.setText(mobNo);
            cashdiscount.setText("" + tlDisAmt);
            rlDisc.setVisibility(View.VISIBLE);
        }
        else if (reportType == 10) {
            title = "SALES INVOICE RETURN";
            Titletv = intent.getStringExtra("title");
            btn_createinvoice.setVisibility(View.GONE);
            retailername.setText(retailer_name);
            tvDistributorName.setText(stockistName);
            ProgressDialog.cancel();
            tv.setText(Titletv);
            if (stkMobNo == null || stkMobNo.equals("null")){
                llDistCall.setVisibility(View.GONE);
            }else{
                tvDistributorPh.setText(stkMobNo);
            }
            tvRetailorPhone.setText(mobNo);
            cashdiscount.setText("" + tlDisAmt);
            rlDisc.setVisibility(View.VISIBLE);
            row_report.setVisibility(View.GONE);
            row_report_ret.setVisibility(View.VISIBLE);
            rlTax.setVisibility(View.GONE);
            rlSchDisc.setVisibility(View.VISIBLE);
        }  else if (reportType == 4) {
            title = "SUPER STOCKIST";
            llOutletParent.setVisibility(View.GONE);
            tvDistributorName.setText(retailer_name);
            tvDistributorPh.setText(mobNo);
            rlDisc.setVisibility(View.GONE);
        } else {
            title = "INVOICE";
            retailername.setText(retailer_name);
            tvDistributorName.setText(stockistName);
            tvDistributorPh.setText(stkMobNo);
            rlDisc.setVisibility(View.VISIBLE);
        }

        // For example reportType 2 gives "SECONDARY ORDER".
        tvHeader.setText(title + " ORDER");

        dbController = new DBController(SanSalesApplication.getApplication());
        // CompanyName is printed as the large heading for most report types in printBill.
        companyName = Constant.getInstance().getSetup("CompanyName", "", dbController);

        retaileAddress.setText(retalier_Address);
        // The distributor address row appears only for a non-empty address; createPdf checks the
        // same view's text before drawing address lines.
        if (stockist_address != null && !stockist_address.isEmpty()){
            tvDistAdd.setVisibility(View.VISIBLE);
            tvDistAdd.setText(stockist_address);
        }



        // Net amount is shown with the currency symbol from Constant and rounded to two decimals.
        netamount.setText(Constant.CURRENCY_SYMBOL + " " + Constant.roundTwoDecimals(netAmount));

        // The PO line needs both the po_num_nd setup at 1 and a non-blank po_number; printBill and
        // createPdf repeat the same test.
        if (Constant.getInstance().getSetup("po_num_nd",0, dbController) == 1){
            if (po_number != null && !po_number.trim().isEmpty()){
                poNumber.setText("Po Number : "+po_number);
            }

        }

        billnumber.setText(orderNo);
        invoicedate.setText(orderDate);
        // Totals are summed from itemModelList; getTotalTax and getTotalScheme return strings,
        // which are parsed back to double here only to round again for display.
        totalitem.setText("" + itemModelList.size());
        gstrate.setText("" + Constant.roundTwoDecimals(Double.parseDouble(getTotalTax(itemModelList))));
        schemediscount.setText("" + Constant.roundTwoDecimals(Double.parseDouble(getTotalScheme(itemModelList))));

        // The adapter is attached first and told the report type afterwards through setType.
        mReportViewAdapter = new Print_View_Adapter(this, itemModelList);
        printrecyclerview.setAdapter(mReportViewAdapter);

        mReportViewAdapter.setType(reportType);

        btn_createinvoice.setOnClickListener(new View.OnClickListener() {
            // Computed once when the listener is created, stripping brackets: "(INV12)" becomes
            // "INV12".
            String order_no = orderNo.replace("(", "").replace(")", "").trim();

            @Override
            public void onClick(View view) {

                // Shows a loading dialog, opens InvoiceOrderActivity in edit mode (editorder 1)
                // with the order, title, distributor, retailer and dcr keys, then finishes this
                // screen.
                ProgressDialog.showWithText(PrintViewActivity.this, getApplicationContext().getString(R.string.data_loading));
                Intent intent = new Intent(PrintViewActivity.this, InvoiceOrderActivity.class);
                intent.putExtra("orderNo", order_no);
                intent.putExtra("title", Titletv);
                intent.putExtra("stockistid", stkCode);
                intent.putExtra("retailerId", retId);
                intent.putExtra("dcr_code",dcrCode);
                intent.putExtra("editorder", 1);
                intent.putExtra("retailerName", retailer_name);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });

        ivPrint.setOnClickListener(view -> {
            try{
                // Three outcomes: Bluetooth off gives a toast; on Android 12 (API S) and above a
                // missing BLUETOOTH_CONNECT permission is requested with request code 2; otherwise
                // the paper-size dialog opens.
                if (!isBluetoothAvailable()) {
                    Toast.makeText(PrintViewActivity.this.getApplicationContext(), "Check Bluetooth Connection", Toast.LENGTH_SHORT).show();
                } else if (isBluetoothAvailable() && ContextCompat.checkSelfPermission(PrintViewActivity.this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(PrintViewActivity.this, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 2);
                } else {
                    showPrinterSettingDialog();
                }
            }catch (Exception e){
                // Any exception from the Bluetooth checks or the dialog is only logged.
                SanSalesApplication.printUsrLog("wdzsgdg", e.getMessage());
            }

        });
        // Share builds a PDF from the current field and view values and opens a share chooser.
        ivShare.setOnClickListener(view -> createPdf());
    }
    /**
     * Opens Printama's printer picker for the chosen width. The callback message is always
     * toasted; only a message without "failed" counts as connected and triggers printBill.
     */
    private void showPrinterList(int mPaperSize) {
        Printama.showPrinterList(PrintViewActivity.this, R.color.blue_start, mPaperSize, s -> {
            Constant.showToast(PrintViewActivity.this, s);
            String message = "Connected to : " + s;
            if (!s.contains("failed")) {
                Constant.showToast(PrintViewActivity.this, message);
                printBill();
            }
        });
    }

    /**
     * True only when a default adapter exists, is enabled and reports STATE_ON; on a device
     * without Bluetooth getDefaultAdapter returns null, which gives false.
     */
    public boolean isBluetoothAvailable() {
        BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
        return bleAdapter != null && bleAdapter.isEnabled() && bleAdapter.getState() == BluetoothAdapter.STATE_ON;
    }

    /**
     * Sums each line's getDisc and returns the total rounded by Constant.roundTwoDecimals as a
     * string: discounts 1.50 and 2.25 give 3.75. An empty list gives the rounded zero.
     */
    public String getTotalScheme(List<OrderItemModel> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            total = total + list.get(i).getDisc();
        }
        return String.valueOf(Constant.roundTwoDecimals(total));
    }

    /**
     * Free lines are merged by free product name, summing their quantities. The first line seen
     * for a name is added to freeList as a copy, so the later setFree on it leaves that entry in
     * itemModelList as it is.
     */
    public void getFreeProduct(List<OrderItemModel> list) {
        // freeList is never cleared here, so each call adds to what earlier calls built; initViews
        // calls it once.
        for (int i = 0; i < list.size(); i++) {
            // Lines with no free quantity (zero or below) are skipped.
            if(list.get(i).getFree() > 0){
                String proname = list.get(i).getFreeProductname();
                boolean f = false;
                for (int j = 0; j < freeList.size(); j++) {
                    // Matching is by free product name with equals, so two order lines that give
                    // the same free product merge: free 2 and free 3 give one entry of 5.
                    if (freeList.get(j).getFreeProductname().equals(proname)) {
                        double freeqty = freeList.get(j).getFree() + list.get(i).getFree();
                        freeList.get(j).setFree(freeqty);
                        f = true;
                        break;
                    }
                }
                if (!f) {
                    OrderItemModel freeItem = new OrderItemModel(proname, list.get(i).getFree());
                    // The new entry takes the ordered item's name from the first line that gives
                    // this free product.
                    freeItem.setName(list.get(i).getName());
                    freeList.add(freeItem);
                }
            }

        }
    }

    /**
     * Each free quantity is cast to int before summing, so fractions are dropped per line: 2.7 and
     * 1.5 give 3, not 4. If an exception stops the loop, the partial sum so far is returned.
     */
    public String getTotalfree(List<OrderItemModel> list) {
        int total = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                int free = (int) list.get(i).getFree();
                total = total + free;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return String.valueOf(total);
    }
    /**
     * Adds width and height in mils and divides by 1000 with integer division: 8000 and 11000 mils
     * give 19.
     */
    private float calculateTextSize(PrintAttributes printAttributes) {
        PrintAttributes.MediaSize mediaSize = printAttributes.getMediaSize();
        int totalSizeMils = (mediaSize.getWidthMils() + mediaSize.getHeightMils()) / 1000;
        return totalSizeMils;
    }

    /**
     * Fetches batch rows for this invoice with the get/invqtybatchdet action, sending the invoice
     * number without brackets. The call is asynchronous, so batchList fills only when onResponse
     * runs; a print or PDF started earlier sees an empty list.
     */
    private void getBatchDetails() {
        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("axn", "get/invqtybatchdet");
        mapValue.put("distCode", stkCode);
        mapValue.put("divisionCode", Constant.DIVISION_CODE);
        mapValue.put("invNo", orderNo.replace("(", "").replace(")", "").trim());

        Call<JsonArray> getPrivilege = ApiClient.getClient().create(ApiInterface.class).getBatchReportDetails(mapValue);
        getPrivilege.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                // A null or empty body leaves batchList and the card as they were.
                JsonArray val = response.body();
                SanSalesApplication.printUsrLog("OrderActivity", "response" + val);
                if (val != null && val.size() > 0) {
                    try {
                        // Cleared first so a repeated response replaces the rows instead of adding
                        // duplicates.
                        batchList.clear();
                        // The Gson array is serialised again and parsed with org.json so each row
                        // can be read with typed getters. Every row must carry all five keys and
                        // BatchQty must be numeric, otherwise a JSONException is thrown.
                        JSONArray jsonNStockCompetiObject = new JSONArray(val.toString());
                        for (int i = 0; i < jsonNStockCompetiObject.length(); i++) {
                            JSONObject jsonNStockPrdObject = jsonNStockCompetiObject.getJSONObject(i);
                            String productName = jsonNStockPrdObject.getString("product_detail_name");
                            Integer batchQty = jsonNStockPrdObject.getInt("BatchQty");
                            String batchNo = jsonNStockPrdObject.getString("BatchNo");
                            String mfg = jsonNStockPrdObject.getString("MFGDate");
                            String exp = jsonNStockPrdObject.getString("ExpDate");
                            BatchModel batchModel = new BatchModel();
                            batchModel.setBatchNo(batchNo);
                            batchModel.setBatchQty(batchQty);
                            batchModel.setExpDate(exp);
                            batchModel.setProduct_detail_name(productName);
                            batchModel.setMFGDate(mfg);
                            batchList.add(batchModel);
                        }

                        // Visibility is set again from the parsed list, after the card was shown
                        // up front in initViews.
                        if (batchList.size() > 0){
                            tv_batch.setVisibility(View.VISIBLE);
                            cv_batch_details.setVisibility(View.VISIBLE);
                        }else {
                            tv_batch.setVisibility(View.GONE);
                            cv_batch_details.setVisibility(View.GONE);
                        }


                        // A new adapter is built on each response rather than notifying the old
                        // one.
                        batchDetailReportAdapter = new BatchDetailReportAdapter(PrintViewActivity.this, batchList);
                        rv_batch_details.setAdapter(batchDetailReportAdapter);

                    } catch (JSONException e) {
                        // A parse failure is rethrown unchecked from the callback instead of being
                        // handled.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                // On failure the call is cancelled and logged; the batch card stays as initViews
                // left it.
                call.cancel();
                SanSalesApplication.printUsrLog("StockLoadingUnloadingActivity", "onFailure" + t.toString());
            }
        });
    }
    /**
     * Returns the second dot-separated part when there is more than one, otherwise the whole
     * string: "12.Shop One" gives "Shop One", "A.B.C" gives "B", and "Shop One" stays as it is.
     */
    public String getName(String fullname){
        String s[] = fullname.split("\\.");

        String text = s.length > 1 ? s[1] : null;

        if( text != null ){

            return text;
        }else{
            return s[0];
        }
    }
/**
 * Connects through Printama at paperSize and writes the receipt in order: heading, retailer and
 * bill details, item table, totals, payment lines, free goods, batch details, then a paper feed
 * and close. 58 mm paper uses 32-column layouts padded with getSpace; 80 and 102 mm use wider
 * headers and fixed right-aligned fields. Exceptions thrown while starting the connection are
 * logged.
 */
public void printBill() {
    try {
        Printama.getBitmapFromVector(PrintViewActivity.this, R.drawable.ologo);
        Printama.with(PrintViewActivity.this, paperSize).connect(printama -> {
            //TITLE
            if (reportType == 2 || reportType == 3) {
                printama.setNormalText();
                printama.printTextln(0,  stockistName);
                // GST is skipped when null, empty or the string "null".
                if(stkGst!=null && !stkGst.equals("") && !stkGst.equals("null")) {
                    printama.printTextln(0, "GST No : " + stkGst);
                }
                printama.printTextln(0,  (getName(retailer_name)).trim());
            }else if(reportType == 6 || reportType == 10){
                printama.setWideTallBold();
                printama.setTallBold();
                printama.printTextln(-1, companyName);
                printama.addNewLine();
                printama.setNormalText();
                printama.printTextln(0,  retailer_name);
            } else {
                printama.setWideTallBold();
                printama.setTallBold();
                printama.printTextln(-1, companyName);
                printama.addNewLine();
                printama.setNormalText();
                printama.printTextln(0,  retailername.getText().toString().trim());
            }
            printama.setNormalText();
            // retalier_Address is compared directly, so it must not be null here; an empty address
            // prints no line.
            if (!retalier_Address.equals(""))
                printama.printTextln(0, retalier_Address);
            // The mobile line is skipped when mobNo is null or blank.
            if(mobNo != null && !mobNo.trim().isEmpty()){
                printama.printTextln(0,  "Mob No : "+mobNo);
            }

            printama.setBold();
            printama.printText("Bill No : "+ billnumber.getText().toString());
            printama.addNewLine();
            printama.setNormalText();

            // Same PO test as on screen; the printed text is the view's "Po Number : " label.
            if (Constant.getInstance().getSetup("po_num_nd",0, dbController) == 1){
                if (po_number != null && !po_number.trim().isEmpty()){
                    printama.printText(poNumber.getText().toString());
                    printama.addNewLine();
                    printama.setNormalText();
                }

            }

            printama.printText("Date : " + invoicedate.getText().toString());
            printama.addNewLine();

            // 80 and 102 mm get the full rule and every other width the short one; the same test
            // repeats for every rule below.
            if(paperSize == 80 || paperSize == 102){
                printama.printLine();
            } else {
                printama.printSmallLine();
            }
            printama.addNewLine();

            printama.setBold();
            printama.printTextln("Item");

            // The wide table with Free and Disc columns is used only when schemes are on and the
            // paper is not 58 mm; return bills (type 10) drop Free, Disc and Tax from the header.
            if (schemeVisibility == 1 && paperSize != 58){
                String carryItem;
                if(reportType != 10){
                    carryItem = "UOM       Qty       Price       Free      Disc   Tax      Total";
                }else{
                    carryItem = "UOM           Qty           Price          Total";
                }

                printama.printTextln(carryItem);

            }else{
                String carryItem;
                if(paperSize == 58){
                    if(reportType != 10){
                        carryItem = "UOM   Qty Price   Tax   Total ";
                    }else{
                        carryItem = "UOM     Qty   Price     Total ";
                    }
                    printama.printTextln(carryItem);
                }else{
                    if(reportType != 10){
                        carryItem = "UOM       Qty       Price   Tax      Total";
                    }else{
                        carryItem = "UOM           Qty           Price          Total";
                    }
                    printama.printTextln(carryItem);
                }
            }

            if(paperSize == 80 || paperSize == 102){
                printama.printLine();
            } else {
                printama.printSmallLine();
            }
            printama.addNewLine();

            // One bold name line per item, then one row of values laid out to match the header
            // chosen above.
            for (int i = 0; i < itemModelList.size(); i++) {

                printama.setBold();
                printama.printTextln(itemModelList.get(i).getName().toString().trim());
                printama.setNormalText();

                String itemsUOM = itemModelList.get(i).getUnitName();
                // substring(0, length) keeps the whole unit name, so the UOM is not cut to any
                // width.
                String uom = itemsUOM.substring(0, itemsUOM.length());

                // Quantity comes from getEqty cast to int, so a fractional quantity loses its
                // decimals.
                String itemsqty = String.valueOf((int) itemModelList.get(i).getEqty());
                String item_total;
                String rate = String.valueOf(formatter.format(itemModelList.get(i).getRate()));
                String item_rate;
                    String total = String.valueOf(formatter.format(itemModelList.get(i).getValue()));
                    item_total = total;
                // The free quantity is cast to int before formatting, so 2.6 prints as 2.00.
                String freeqty = String.valueOf(formatter.format((int) itemModelList.get(i).getFree()));
                item_rate =  rate;
                // Padding rule used throughout: prefix a fixed run of spaces, then cut off as many
                // leading characters as the value has. The result is always as long as the run and
                // right-aligned: "2.00" after 11 spaces gives 7 spaces plus "2.00". A value longer
                // than the run keeps only its last characters.
                String item_freeqty = "           " + freeqty;
                String free = item_freeqty.substring(freeqty.length(), item_freeqty.length());
                String disc = String.valueOf(formatter.format((itemModelList.get(i).getDisc())));
                String item_disc = "          " + disc;
                // Discount gets a 10-character field, one narrower than the others.
                String dis = item_disc.substring(disc.length(), item_disc.length());
                String tax = String.valueOf(formatter.format((itemModelList.get(i).getTaxPrice())));
                if (schemeVisibility == 1 && paperSize != 58) {
                    if(reportType != 10) {
                        String item_qty = "           " + itemsqty;
                        String qty = item_qty.substring(itemsqty.length(), item_qty.length());

                        String f_rate = "           " + item_rate;
                        String price = f_rate.substring(item_rate.length(), f_rate.length());

                        String total_amount = "           " + item_total;
                        String totalamnt = total_amount.substring(item_total.length(), total_amount.length());

                        // Tax gets a 9-character field.
                        String Tax = "         " + tax;
                        String taxrate = Tax.substring(tax.length(), Tax.length());

                        // For UOM "BOX", qty 2, price 45.00, free 0.00, disc 0.00, tax 8.10 and
                        // total 98.10 the row is BOX, then fields of 11, 11, a single space, 11,
                        // 10, 9 and 11 characters.
                        String carry_item = uom + qty + price + " " + free + dis + taxrate + totalamnt;
                        printama.printTextln(carry_item);
                    }else {
                        String item_qty = "           " + itemsqty;
                        String qty = item_qty.substring(itemsqty.length(), item_qty.length());

                        String f_rate = "           " + item_rate;
                        String price = f_rate.substring(item_rate.length(), f_rate.length());

                        String total_amount = "           " + item_total;
                        String totalamnt = total_amount.substring(item_total.length(), total_amount.length());

                        // Return rows put 11 fixed spaces before each of the 11-character qty,
                        // price and total fields.
                        String carry_item = uom + "           " + qty + "           " + price + "           "+ totalamnt;
                        printama.printTextln(carry_item);
                    }
                } else {
                    // Narrow rows left-align each value and pad it after with getSpace: UOM to 5,
                    // quantity to 3, rate to 7, tax to 6, total to 7, with single spaces between.
                    // A value already at or over its width gets no padding and pushes the rest of
                    // the row right.
                    if(paperSize == 58){
                        if(reportType != 10){
                            itemsqty = "" + itemsqty;
                            item_rate = "" + item_rate;
                            item_total = "" + item_total;
                            tax = "" + tax;
                            String carry_item = uom + getSpace(5, uom) + " " + itemsqty + getSpace(3, itemsqty) + " " + item_rate + getSpace(7, item_rate) + tax + getSpace(6, tax) + " " + item_total + getSpace(7, item_total);
                            printama.printTextln(carry_item);
                        }else{
                            itemsqty = "" + itemsqty;
                            item_rate = "" + item_rate;
                            item_total = "" + item_total;
                            // Return rows on 58 mm add extra fixed spaces in place of the tax
                            // column.
                            String carry_item = uom + " " + getSpace(5, uom) + "  " + itemsqty + getSpace(3, itemsqty) + "   " +item_rate + getSpace(7, item_rate) + "   " + item_total + getSpace(7, item_total);
                            printama.printTextln(carry_item);
                        }
                    }else{
                        if(reportType != 10) {

                            String item_qty = "           " + itemsqty;
                            String qty = item_qty.substring(itemsqty.length(), item_qty.length());

                            String f_rate = "           " + item_rate;
                            String price = f_rate.substring(item_rate.length(), f_rate.length());

                            String total_amount = "           " + item_total;
                            String totalamnt = total_amount.substring(item_total.length(), total_amount.length());

                            String Tax = "         " + tax;
                            String taxrate = Tax.substring(tax.length(), Tax.length());
                            // Wide rows without schemes join UOM with qty, price, tax and total
                            // fields of 11, 11, 9 and 11 characters.
                            String carry_item = uom + qty + price + taxrate + totalamnt;
                            printama.printTextln(carry_item);
                        }else{
                            String item_qty = "           " + itemsqty;
                            String qty = item_qty.substring(itemsqty.length(), item_qty.length());

                            String f_rate = "           " + item_rate;
                            String price = f_rate.substring(item_rate.length(), f_rate.length());

                            String total_amount = "           " + item_total;
                            String totalamnt = total_amount.substring(item_total.length(), total_amount.length());

                            String carry_item = uom + "           " + qty + "           " + price + "           " + totalamnt;
                            printama.printTextln(carry_item);
                        }
                    }
                }

            }

            if(paperSize == 80 || paperSize == 102){
                printama.printLine();
            } else {
                printama.printSmallLine();
            }

            // Each total value is prefixed with 11 spaces and padded on the left with getSpace so
            // label, padding and value fill the line. On 58 mm every label plus its getSpace width
            // is 32: for item count "3", item is 12 characters, getSpace(22, item) gives 10, and
            // "Total Item" (10) + 10 + 12 = 32 columns.
            String item = "           " + totalitem.getText().toString();
            String dis = "           " + tlDisAmt;
            String tax = "           " + getTotalTax(itemModelList);
            String scheme = "           " + getTotalScheme(itemModelList);
            String freeqty = "           "+getTotalfree(itemModelList);
            printama.addNewLine();

            if(paperSize != 80 && paperSize != 102){
                printama.printText("Total Item" + getSpace(22, item) + item);
                printama.addNewLine();
                if(reportType != 10){
                    printama.printText("Total Free Qty" + getSpace(18, freeqty) + freeqty);
                    printama.addNewLine();
                    printama.printText("Tax" + getSpace(29, tax) + tax);
                    printama.addNewLine();
                    // On 58 mm the scheme line needs schemeVisibility 1 and a positive total; the
                    // wide branch below checks only the positive total.
                    if (schemeVisibility == 1 && Double.parseDouble(getTotalScheme(itemModelList)) > 0) {
                        printama.printText("Scheme Discount" + getSpace(17, scheme) + scheme);
                        printama.addNewLine();
                    }
                    if (tlDisAmt > 0) {
                        // Cash discount uses the raw double's string, so 25.5 prints as "25.5"
                        // rather than a two-decimal value.
                        printama.printText("Cash Discount" + getSpace(19, String.valueOf(tlDisAmt)) + tlDisAmt);
                        printama.addNewLine();
                    }
                }
                printama.setBold();
                // Net amount uses the two-decimal formatter, so it prints without the currency
                // symbol shown on screen.
                String netAmountText = "" + formatter.format(netAmount);
                printama.printText("Net amount" + getSpace(22, netAmountText) + netAmountText);
                printama.setNormalText();
                // Payment lines are printed only for types other than 5, 6 and 10. A refund is
                // shown before an advance; otherwise cash received and the balance print.
                if(reportType != 6 && reportType != 5 && reportType != 10){
                    if ( refundAmount != null && !refundAmount.equals(".00") && (cashreceived != null && !cashreceived.equals(".00")) && !cashreceived.equals("")) {
                        printama.printText("Cash Received" + getSpace(19, String.valueOf(cashreceived)) + cashreceived);
                        printama.printText("Refund Amt" + getSpace(22, refundAmount) + refundAmount);
                    } else if (advAmount != null && !advAmount.equals(".00") && (cashreceived != null && !cashreceived.equals(".00")) && !cashreceived.equals("")) {
                        printama.printText("Cash Received" + getSpace(19, String.valueOf(cashreceived)) + cashreceived);
                        printama.printText("Advance Amt" + getSpace(21, advAmount) + advAmount);
                    } else {
                        if (!cashreceived.equals(".00") && !cashreceived.equals("")) {
                            printama.printText("Cash Received" + getSpace(19, String.valueOf(cashreceived)) + cashreceived);
                        } else {
                            // A blank or ".00" cash value is replaced by "0.00" in the field
                            // itself, so any later print from this screen sees "0.00".
                            cashreceived = "0.00";
                            printama.printText("Cash Received" + getSpace(19, String.valueOf(cashreceived)) + cashreceived);
                        }
                        // Balance uses BalanceAmount computed in initViews, not the cash value
                        // printed just above.
                        printama.printText("Balance Amt" + getSpace(21, Constant.getTwoDecimalValue(BalanceAmount)) + Constant.getTwoDecimalValue(BalanceAmount));
                    }
                }
            }else{
                // On 80 and 102 mm the label widths grow by 16 columns: "Total Item" (10) + 38 =
                // 48.
                printama.printText("Total Item" + getSpace(38, item) + item);
                printama.addNewLine();

                if(reportType != 10){
                    printama.printText("Tax" + getSpace(45, tax) + tax);
                    printama.addNewLine();
                    if (Double.parseDouble(getTotalScheme(itemModelList)) > 0) {
                        printama.printText("Scheme Discount" + getSpace(33, scheme) + scheme);
                        printama.addNewLine();
                    }
                    if (tlDisAmt > 0) {
                        // Here the cash discount uses the 11-space padded string dis, unlike the
                        // narrow branch.
                        printama.printText("Cash Discount" + getSpace(34, dis) + dis);
                        printama.addNewLine();
                        if(paperSize == 80 || paperSize == 102) {
                            printama.printLine();
                        } else {
                            printama.printSmallLine();
                        }
                    }
                }

                printama.addNewLine();
                printama.setBold();
                String netAmountText = "" + formatter.format(netAmount);
                printama.printText("Net amount" + getSpace(38, netAmountText) + netAmountText);
                printama.setNormalText();

                if(reportType != 6 && reportType != 5 && reportType != 10){
                    // Unlike the narrow branch, an empty refund string is also excluded here.
                    if (refundAmount != null && !refundAmount.equals(".00") && !refundAmount.equals("") && (cashreceived != null && !cashreceived.equals(".00"))) {
                        printama.printText("Cash Received" + getSpace(35, String.valueOf(cashreceived)) + cashreceived);
                        printama.printText("Refund Amt" + getSpace(38, refundAmount) + refundAmount);
                    } else if (advAmount != null && !advAmount.equals(".00") && (cashreceived != null && !cashreceived.equals(".00")) && !cashreceived.equals("")) {
                        printama.printText("Cash Received" + getSpace(35, String.valueOf(cashreceived)) + cashreceived);
                        printama.printText("Advance Amt" + getSpace(37, advAmount) + advAmount);
                    } else {
                        if (!cashreceived.equals(".00") && !cashreceived.equals("")) {
                            printama.printText("Cash Received" + getSpace(35, String.valueOf(cashreceived)) + cashreceived);
                        } else {
                            cashreceived = "0.00";
                            printama.printText("Cash Received" + getSpace(35, String.valueOf(cashreceived)) + cashreceived);
                        }
                        printama.printText("Balance Amt" + getSpace(37, Constant.getTwoDecimalValue(BalanceAmount)) + Constant.getTwoDecimalValue(BalanceAmount));
                    }

                }
            }

            // The free-goods block prints only when getFreeProduct found at least one free line.
            if(freeList.size() > 0 ){

                if(paperSize == 80 || paperSize == 102){
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }

                printama.setBold();
                // The Qty heading sits further right on wider paper to match the 39-character name
                // field used below.
                if(paperSize == 58) {
                    printama.printTextln("Free Product Name            Qty");
                }else{
                    printama.printTextln("Free Product Name                         Qty");
                }

                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
                printama.addNewLine(1);
                for (int i = 0; i < freeList.size(); i++) {
                    printama.setSmallText();
                    String productname = freeList.get(i).getFreeProductname();
                    String product_name = productname.substring(0, productname.length());

                    // Free quantity is cast to int, so fractions are dropped on print.
                    String qty = "" + String.valueOf((int) freeList.get(i).getFree());

                    // Names go through printAlignedString: up to 19 characters on 58 mm or 39 on
                    // wider paper share a line with the quantity; longer names wrap.
                    if(paperSize == 58){
                        printAlignedString(product_name, 19, "left", qty, printama, paperSize);
                    }else{
                        printAlignedString(product_name, 39, "left", qty, printama, paperSize);
                    }

                }
                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
                printama.addNewLine(2);
            }

            // Prints batchList as it stands when printBill runs, so its rows depend on
            // getBatchDetails having already returned.
            if (batchDetNd == 1){

                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
                printama.setBold();
                printama.printTextln("Batch Details");


                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
                printama.addNewLine(1);
                printama.setBold();

                //header
                printama.printTextln("Product Name");
                if(paperSize == 58) {
                    printama.printTextln("BatchNo                BatchQty");
                    printama.printTextln("MFGDate                EXPDate ");
                }else{
                    printama.printTextln("BatchNo                           BatchQty");
                    printama.printTextln("MFGDate                           EXPDate ");
                }

                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
                printama.addNewLine();

                for (int i = 0; i < batchList.size(); i++) {

                    printama.setBold();
                    printama.printTextln(batchList.get(i).getProduct_detail_name().toString().trim());
                    printama.setNormalText();

                    String batchno = batchList.get(i).getBatchNo();
                    // substring(0, length) keeps the whole batch number.
                    String batchNo = batchno.substring(0, batchno.length());

                    // getBatchQty returns an Integer; a null quantity would fail on intValue.
                    String batchqty = String.valueOf(batchList.get(i).getBatchQty().intValue());

                    String mfg = batchList.get(i).getMFGDate();
                    String exp = batchList.get(i).getExpDate();

                    printama.addNewLine(1);
                    // On 58 mm the batch number shares a 15-character field with the quantity and
                    // the MFG date an 18-character field with the expiry date.
                    if (paperSize == 58){
                        batchqty = "" + batchqty;
                        mfg = "" + mfg;
                        exp = "" + exp;
                        printAlignedString(batchNo, 15, "left", batchqty, printama, paperSize);
                        printAlignedString(mfg, 18, "left", exp, printama, paperSize);
                    } else {
                        // Wide rows right-align the quantity in 11 characters, the MFG date in 10
                        // and the expiry date in 11 before passing them to printAlignedString.
                        String item_qty = "           " + batchqty;
                        String qty = item_qty.substring(batchqty.length(), item_qty.length());

                        String MFG = "          " + mfg;
                        String MFGDate = MFG.substring(mfg.length(), MFG.length());

                        String EXP = "           " + exp;
                        String EXPDate = EXP.substring(exp.length(), EXP.length());

                        // The batch number gets a 25-character field before the quantity; the date
                        // row gives 33 characters to the padded MFG date.
                        printAlignedString(batchNo, 25, "left", qty, printama, paperSize);
                        printAlignedString(MFGDate, 33, "left", EXPDate, printama, paperSize);
                        printama.addNewLine(1);
                    }

                }

                if(paperSize == 80 || paperSize == 102) {
                    printama.printLine();
                } else {
                    printama.printSmallLine();
                }
            }



            printama.addNewLine();
            // Finishes with line spacing and a paper feed, then closes the printer connection.
            printama.setLineSpacing(5);
            printama.feedPaper();
            printama.close();
        });
    }catch (Exception e){
        SanSalesApplication.printUsrLog("PRINT: ", e.getMessage());
    }
}

    /**
     * Returns length minus value.length() spaces, or an empty string when the value already fills
     * the width: getSpace(5, "BOX") gives two spaces and getSpace(3, "1200") gives none.
     */
    public String getSpace(int length, String value) {

        int size = length - value.length();
        String sp = "";

        if (size > 0) {
            for (int i = 0; i < size; i++) {

                sp = sp + " ";
            }
        }

        return sp;
    }

    /**
     * When withText fits in limit it shares one line with lastText: on 58 mm withText is padded to
     * limit and lastText right-aligned in 12 characters, so "Soap", 19, "4" gives "Soap" + 15
     * spaces + 11 spaces + "4". Wider paper right-aligns lastText in 5 characters. getSpace is
     * reached through mPrint_view_activity, so the activity must still be alive; any exception is
     * printed and ends the call.
     */
    public static void printAlignedString(String withText, int limit, String alignment, String lastText, Printama printama, int paperSize) {
        try {
            if (withText.length() <= limit){
                if (paperSize == 58){
                    printama.printTextln(withText+mPrint_view_activity.getSpace(limit, withText)+mPrint_view_activity.getSpace(12, lastText)+lastText);
                } else {
                    printama.printTextln(withText + mPrint_view_activity.getSpace(limit, withText) + mPrint_view_activity.getSpace(5, lastText) + lastText);
                }
            } else {
                // Longer text is cut into chunks of limit characters with a \G lookbehind split:
                // 45 characters at limit 19 give 19, 19 and 7. The first chunk carries 11 spaces
                // and lastText, the rest print alone, and nothing prints unless alignment is
                // "left".
                String[] arr = withText.split("(?<=\\G.{" + limit + "})");
                Boolean isFirstTime = false;
                for (String value : arr) {

                    if (alignment.equalsIgnoreCase("left")) {
                        if (!isFirstTime) {
                            printama.printTextln(value + "           " + lastText);
                        } else printama.printTextln(value);
                        isFirstTime = true;
                    }
                }
                // On paper other than 58 mm, lastText is then printed once more after 32 spaces,
                // with no line break.
                if (paperSize != 58){
                    printama.printText("                                "+lastText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set from the stockistAddress extra in initViews; createPdf uses its length to bound the
     * address split.
     */
    private String stockist_address;

    /**
     * Draws the bill onto 700×800 PDF pages with a running y coordinate yaxis, writes the file
     * into the app's documents folder and opens a share chooser. Whenever the next row would reach
     * the bottom (yaxis + 20 ≥ 800) the page is finished and a new one starts at yaxis 10. Any
     * exception is logged and shown in a toast.
     */
    private void createPdf() {

        try {

            PdfDocument pdfDocument = new PdfDocument();
            int pageNo = 1;
            PdfDocument.PageInfo pageInfo = null;
                // Every new page is started from this same PageInfo, so all pages carry page
                // number 1.
                pageInfo = new PdfDocument.PageInfo.Builder(700, 800, pageNo).create();
                PdfDocument.Page myPage1 = pdfDocument.startPage(pageInfo);


                Canvas canvas = myPage1.getCanvas();
                Paint paint = new Paint();

            paint.setColor(Color.BLACK);
            paint.setTextSize( 17);
            String distributorname = tvDistributorName.getText().toString();

            // Drawing starts 50 units from the top with the distributor name at x 10.
            int yaxis = 50;

            canvas.drawText(distributorname, 10, yaxis, paint);

            yaxis += 20;

            if(!(tvDistAdd.getText().toString().equals(""))) {

                paint.setColor(Color.DKGRAY);
                paint.setTextSize(14);
                    // The address is wrapped into 70-character lines drawn 20 units apart; the
                    // limit is the stockist address length, which matches the view text set from
                    // it.
                    String[] lines = Split(tvDistAdd.getText().toString(), 70, stockist_address.length());
                    for(int i=0; i < lines.length; i++) {

                        System.out.println("lines["+i+"]: (len: "+lines[i].length()+") : "+lines[i]);
                        canvas.drawText(lines[i], 10, yaxis, paint);
                        yaxis += 20;
                    }
            }


            // The phone line is drawn only while its view is visible; types with no stockist phone
            // hide its row, but this view itself stays visible.
            if(tvDistributorPh.getVisibility()==View.VISIBLE) {
                paint.setTextSize(17);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(tvDistributorPh.getText().toString(), 10, yaxis, paint);
                yaxis += 30;
            }

            paint.setTextSize(18);
            paint.setColor(Color.BLACK);
            canvas.drawText("Bill TO", 10, yaxis, paint);

            paint.setTextSize(18);

            paint.setStrokeWidth(5);



            // yaxis is raised by 30 before the retailer name is drawn, since the compound
            // assignment runs first.
            canvas.drawText(retailer_name, 10, yaxis+=30, paint);
            yaxis += 20;

            if(tvRetailorPhone.getVisibility()==View.VISIBLE) {
                paint.setTextSize(17);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(tvRetailorPhone.getText().toString(), 10, yaxis, paint);
                yaxis += 30;
            }

            paint.setColor(Color.BLACK);
            paint.setTextSize(14);
            paint.setTextAlign(Paint.Align.LEFT);

            // The retailer address block is drawn only while its view is visible, with the same
            // 70-character wrapping as the distributor address.
            if(retaileAddress.getVisibility()==View.VISIBLE) {


                canvas.drawText("Address :", 10, yaxis, paint);
                paint.setColor(Color.DKGRAY);

                paint.setTextSize(14);
                yaxis +=20;

                String[] lines = Split(retalier_Address, 70, retalier_Address.length());
                for(int i=0; i < lines.length; i++) {

                    System.out.println("lines["+i+"]: (len: "+lines[i].length()+") : "+lines[i]);
                    canvas.drawText(lines[i], 10, yaxis, paint);
                    yaxis += 20;
                }

            }

            // The document number and effective-from lines are drawn only when the doc_no setup
            // equals this exact code; together they take 40 units.
            if(Constant.getInstance().getSetup("doc_no", "", dbController).equals("MTG-04-003")) {
                paint.setColor(Color.BLACK);
                canvas.drawText("Doc Number : ", 10, yaxis, paint);

                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                String order_no = Constant.getInstance().getSetup("doc_no","", dbController);
                canvas.drawText(order_no, 110, yaxis, paint);

                paint.setColor(Color.BLACK);
                canvas.drawText("Effective From : ", 10, yaxis + 20, paint);

                paint.setColor(getResources().getColor(R.color.call_preview_text3));
                String gst_n = Constant.getInstance().getSetup("effective_from","", dbController);
                canvas.drawText(gst_n, 110, yaxis + 20, paint);

                yaxis+=40;
            }

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(5);
            canvas.drawLine(0, yaxis, 700, yaxis, paint);

            // The grey band is one line with a thick stroke centred on yaxis + 30: 55 units tall
            // when a PO number adds a second text row, 40 otherwise. The bill number sits 5 below
            // the centre, the date at x 450 on the same row, and the PO 18 below it.
            if (Constant.getInstance().getSetup("po_num_nd", 0, dbController) == 1
                    && po_number != null && !po_number.trim().isEmpty()){
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(55);
                canvas.drawLine(0, yaxis+=30, 700, yaxis, paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(15);
                String order_no = "" + billnumber.getText().toString();
                canvas.drawText(order_no, 10, yaxis+=5, paint);

                String po_num = "" + poNumber.getText().toString();
                canvas.drawText(po_num, 10, yaxis + 18, paint);

                String odate =  "" + invoicedate.getText().toString();
                canvas.drawText(odate, 450, yaxis, paint);
            } else {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(40);
                canvas.drawLine(0, yaxis+=30, 700, yaxis, paint);
                paint.setColor(Color.BLACK);
                paint.setTextSize(15);
                String order_no = "" + billnumber.getText().toString();
                canvas.drawText(order_no, 10, yaxis+=5, paint);

                String odate =  "" + invoicedate.getText().toString();
                canvas.drawText(odate, 450, yaxis, paint);
            }

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(1);
            canvas.drawLine(0, yaxis += 25, 700, yaxis, paint);

            paint.setColor(Color.BLACK);
            paint.setTextSize(15);

            // Column headers sit at fixed x positions one row under "Item"; return bills drop Free
            // and Tax and shift Price, Disc and Total left.
            if (reportType != 10){
                canvas.drawText("Item", 10, yaxis+=20, paint);

                canvas.drawText("UOM", 233, yaxis + 20, paint);
                canvas.drawText("Qty", 303, yaxis + 20, paint);
                canvas.drawText("Free", 353, yaxis + 20, paint);
                canvas.drawText("Price", 403, yaxis + 20, paint);
                canvas.drawText("Tax", 463, yaxis + 20, paint);
                canvas.drawText("Disc", 528, yaxis + 20, paint);
                canvas.drawText("Total", 588, yaxis + 20, paint);
            } else {
                canvas.drawText("Item", 10, yaxis+=20, paint);

                canvas.drawText("UOM", 233, yaxis + 20, paint);
                canvas.drawText("Qty", 303, yaxis + 20, paint);
                canvas.drawText("Price", 383, yaxis + 20, paint);
                canvas.drawText("Disc", 453, yaxis + 20, paint);
                canvas.drawText("Total", 553, yaxis + 20, paint);
            }
            // The header block takes 30 units, then a rule closes it.
            yaxis += 30;

            paint.setColor(Color.BLACK);
            canvas.drawLine(0, yaxis, 700, yaxis, paint);


            // Each item takes two rows 20 units apart: the name, then the values at the header x
            // positions.
            for (int j = 0; j < itemModelList.size(); j++) {

                String item_name = itemModelList.get(j).getName()+"                               ";

                paint.setColor(Color.DKGRAY);
                paint.setTextSize(14);

                item_name = item_name.substring(0, item_name.length() - String.valueOf(itemModelList.get(j).getName()).length());
                String qty = "     " + String.valueOf((itemModelList.get(j).getQty()));
                qty = qty.substring(String.valueOf(itemModelList.get(j).getQty()).length(), qty.length());
                String free = "     " + String.valueOf((itemModelList.get(j).getFree()));
                free = free.substring(String.valueOf(itemModelList.get(j).getFree()).length(), free.length());
                String mrp = String.valueOf(formatter.format(itemModelList.get(j).getRate()));
                mrp = "           " + mrp;
                mrp = mrp.substring(String.valueOf(formatter.format(itemModelList.get(j).getRate())).length(), mrp.length());
                String amount = String.valueOf(formatter.format(itemModelList.get(j).getValue()));
                amount = "           " + amount;
                amount = amount.substring(String.valueOf(formatter.format(itemModelList.get(j).getValue())).length(), amount.length());

                SanSalesApplication.printUsrLog("Values length: ", "item: " + item_name.length() + " qty: " + qty.length() + " rate: " + mrp.length()
                        + " amt : " + amount.length());

                if (reportType!=10) {
                    canvas.drawText("" + itemModelList.get(j).getName(), 10, yaxis += 20, paint);
                    canvas.drawText("" + itemModelList.get(j).getUnitName(), 233, yaxis+=20 , paint);
                    canvas.drawText("" + itemModelList.get(j).getQty(), 303, yaxis, paint);
                    canvas.drawText("" + itemModelList.get(j).getFree(), 353, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getRate()), 403, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getTaxPrice()), 463, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getDisc()), 523, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getValue()), 588, yaxis, paint);
                } else {
                    canvas.drawText("" + itemModelList.get(j).getName(), 10, yaxis += 20, paint);
                    canvas.drawText("" + itemModelList.get(j).getUnitName(), 233, yaxis+=20 , paint);
                    canvas.drawText("" + itemModelList.get(j).getQty(), 303, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getRate()), 383, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getDisc()), 453, yaxis, paint);
                    canvas.drawText("" + formatter.format(itemModelList.get(j).getValue()), 553, yaxis, paint);
                }
                // The page-break check runs after each item, so an item is never split but can
                // reach the bottom edge.
                if (yaxis + 20 >= 800) {
                    pdfDocument.finishPage(myPage1);
                    myPage1 = pdfDocument.startPage(pageInfo);
                    canvas = myPage1.getCanvas();
                    yaxis = 10;
                }
            }

            paint.setColor(Color.DKGRAY);
            // The totals block starts below a rule 20 units under the last item.
            yaxis+=20;

            canvas.drawLine(0, yaxis, 700, yaxis, paint);
            yaxis+=30;
            paint.setColor(Color.DKGRAY);
            canvas.drawText("Total Item", 10, yaxis, paint);

            canvas.drawText(totalitem.getText().toString(), 530, yaxis, paint);
            yaxis += 30;
            // Return bills skip the tax line, so Scheme Discount moves up 30 units.
            if(reportType!=10) {
                canvas.drawText("Total Tax", 10, yaxis, paint);
                canvas.drawText(getTotalTax(itemModelList), 530, yaxis, paint);
                yaxis +=30;
            }
            canvas.drawText("Scheme Discount", 10, yaxis, paint);
            canvas.drawText(getTotalScheme(itemModelList), 530, yaxis, paint);

            paint.setTextSize(16);
            canvas.drawText("Net Amount", 10, yaxis += 30, paint);
            // Net amount is taken from the on-screen text, so it includes the currency symbol.
            canvas.drawText(netamount.getText().toString(), 530, yaxis, paint);
            yaxis += 30;
            // The cash-discount line is drawn only for a positive discount and uses the on-screen
            // text.
            if(tlDisAmt>0){
                canvas.drawText("Cash Discount", 10, yaxis, paint);
                canvas.drawText(cashdiscount.getText().toString(), 530, yaxis, paint);
                yaxis+=20;
            }

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(5);
            canvas.drawLine(0, yaxis, 700, yaxis, paint);

            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(5);

            // Two thick rules 20 units apart close the totals, then a page-break check runs before
            // the free section.
            canvas.drawLine(0, yaxis += 20, 700, yaxis, paint);
            if (yaxis + 20 >= 800) {
                pdfDocument.finishPage(myPage1);
                myPage1 = pdfDocument.startPage(pageInfo);
                canvas = myPage1.getCanvas();
                yaxis = 10;
            }
            // fheight is the free-section heading size; it drops to 14 for the product rows.
            int fheight = 16, space = 20;
            // The free section is drawn only when freeList has entries, with its own heading and a
            // page-break check after each part.
            if (freeList.size() > 0) {
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis += space, 700, yaxis, paint);

                paint.setTextSize(fheight);
                paint.setColor(Color.BLACK);
                canvas.drawText("Free Product Details", 10, yaxis += 20, paint);

                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis += 15, 700, yaxis, paint);
                if (yaxis + 20 >= 800) {
                    pdfDocument.finishPage(myPage1);
                    myPage1 = pdfDocument.startPage(pageInfo);
                    canvas = myPage1.getCanvas();
                    yaxis = 10;
                }
                paint.setTextSize(fheight);
                paint.setColor(Color.BLACK);
                canvas.drawText("Free Product Name", 10, yaxis += 20, paint);
                canvas.drawText("Qty", 560, yaxis, paint);

                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis += 15, 700, yaxis, paint);
                if (yaxis + 20 >= 800) {
                    pdfDocument.finishPage(myPage1);
                    myPage1 = pdfDocument.startPage(pageInfo);
                    canvas = myPage1.getCanvas();
                    yaxis = 10;
                }

                for (int i=0; i<freeList.size(); i++){

                    fheight=14;
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(fheight);

                    String productname = freeList.get(i).getFreeProductname();
                    String product_name = productname.substring(0, productname.length());

                    // Quantities are cast to int, matching the printout.
                    String qty = "" + String.valueOf((int) freeList.get(i).getFree());
                    canvas.drawText(product_name, 10, yaxis += 20, paint);
                    canvas.drawText(qty, 560, yaxis, paint);

                    if (yaxis + 20 >= 800) {
                        pdfDocument.finishPage(myPage1);
                        myPage1 = pdfDocument.startPage(pageInfo);
                        canvas = myPage1.getCanvas();
                        yaxis = 10;
                    }
                }

                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis += space, 700, yaxis, paint);
            }
            int fheight2 = 16;
            // The batch section needs 50 units of room before its heading, a larger margin than
            // the per-row checks.
            if (batchDetNd==1){
                // page break
                if (yaxis + 50 >= 800) {
                    pdfDocument.finishPage(myPage1);
                    myPage1 = pdfDocument.startPage(pageInfo);
                    canvas = myPage1.getCanvas();
                    yaxis = 10;

                }
                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis +=25, 700, yaxis, paint);


                paint.setTextSize(fheight2);
                paint.setColor(Color.BLACK);
                canvas.drawText("Batch Details", 10, yaxis+=20, paint);


                paint.setColor(Color.BLACK);
                paint.setStrokeWidth(1);
                canvas.drawLine(0, yaxis += 15, 700, yaxis, paint);

                // page break
                if (yaxis + 20 >= 800) {
                    pdfDocument.finishPage(myPage1);
                    myPage1 = pdfDocument.startPage(pageInfo);
                    canvas = myPage1.getCanvas();
                    yaxis = 10;
                }


                paint.setColor(Color.BLACK);
                paint.setTextSize(15);
                // The batch header spans two rows: product name, then batch number with quantity,
                // MFG and expiry columns.
                canvas.drawText("Product name", 10, yaxis+=20, paint);
                canvas.drawText("Batch No", 10, yaxis+=20, paint);
                canvas.drawText("Batch Qty", 380, yaxis, paint);
                canvas.drawText("MFGDate", 460, yaxis, paint);
                canvas.drawText("EXPDate", 560, yaxis, paint);

                paint.setColor(Color.BLACK);
                canvas.drawLine(0, yaxis += 10, 700, yaxis, paint);


                // Each batch row takes two lines: product name, then number, quantity and dates.
                for (int j = 0; j < batchList.size(); j++) {

                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(14);


                    canvas.drawText("" + batchList.get(j).getProduct_detail_name(), 10, yaxis += 20, paint);
                    canvas.drawText("" + batchList.get(j).getBatchNo(), 10, yaxis +=20, paint);
                    canvas.drawText("" + batchList.get(j).getBatchQty(), 390, yaxis, paint);
                    canvas.drawText("" + batchList.get(j).getMFGDate(), 460, yaxis, paint);
                    canvas.drawText("" + batchList.get(j).getExpDate(), 550, yaxis, paint);
                    if (yaxis + 20 >= 800) {
                        pdfDocument.finishPage(myPage1);
                        myPage1 = pdfDocument.startPage(pageInfo);
                        canvas = myPage1.getCanvas();
                        yaxis = 10;
                    }
                }
                paint.setColor(Color.DKGRAY);
                canvas.drawLine(0, yaxis += 20, 700, yaxis, paint);

                paint.setColor(Color.DKGRAY);

            }
            // The last page must be finished before writeTo, or it is left out of the file.
            pdfDocument.finishPage(myPage1);
            // Files go under hap/ in the app-specific documents directory; the folder is deleted
            // with its contents first, so only the newest PDF remains.
            String dirPath =  getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/hap/";

            File file1 = new File(dirPath);

            deleteRecursive(file1);

            if (!file1.exists()) {
                file1.mkdirs();
            }

            // The name is the current time in milliseconds followed by bill.pdf.
            String targetPdfPath =  dirPath + System.currentTimeMillis() + "bill.pdf";

            File filePath = new File(targetPdfPath);
            pdfDocument.writeTo(new FileOutputStream(filePath));

            Toast.makeText(PrintViewActivity.this, "Done", Toast.LENGTH_LONG)
                    .show();

            // The document is closed only after it has been written out.
            pdfDocument.close();

            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app; the chooser intent grants read access to the URI.
            Uri uri = FileProvider.getUriForFile(
                    this,
                    getApplicationContext().getPackageName() + ".provider", filePath);

            startActivity(
                    ShareCompat.IntentBuilder.from(this)
                            .setType("*/*") // most general type
                            .setStream(uri)
                            .setChooserTitle("Choose bar")
                            .createChooserIntent()
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            );


        }catch (Exception e){
            SanSalesApplication.printUsrLog("main", "error "+e.toString());
            Toast.makeText(PrintViewActivity.this, "Something wrong: "+e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cuts text into chunks of chunkSize characters up to limit, which is capped at the text
     * length. The array size rounds up: 150 characters at 70 give (150 + 69) / 70 = 3 chunks of
     * 70, 70 and 10. Empty text gives an empty array.
     */
    public static String[] Split(String text, int chunkSize, int limit) {

        char[] data = text.toCharArray();

        limit = Math.min(data.length, limit) ;
        String[] result = new String[(limit + chunkSize - 1) / chunkSize];

        int count = 0;

        for(int i = 0; i < limit; i += chunkSize) {
            result[count++] = new String(data, i, Math.min(chunkSize, limit - i)) ;
        }
        return result;
    }

    /**
     * Sums getTaxPrice over the list and returns it rounded as a string; used for the screen, the
     * printed Tax line and the PDF Total Tax.
     */
    public String getTotalTax(List<OrderItemModel> list) {

        double total = 0;

        for (int i = 0; i < list.size(); i++) {
            total = total + list.get(i).getTaxPrice();
        }

        return String.valueOf(Constant.roundTwoDecimals(total));
    }

    /**
     * Deletes children depth-first before the folder itself, since File.delete cannot remove a
     * non-empty folder; delete's result is ignored, so a missing path just passes.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    /**
     * Every opening resets the choice to 80 mm with that radio checked. Changing the radio sets
     * paperSize, and an unknown id falls back to 80. Print closes the dialog and passes paperSize
     * to showPrinterList; the close icon only dismisses. Tapping outside does not dismiss it.
     */
    public void showPrinterSettingDialog(){
        Dialog dialog = new Dialog(PrintViewActivity.this);
        dialog.setContentView(R.layout.dialog_printer_size);
        Button btn_print = dialog.findViewById(R.id.btn_print);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        RadioGroup radioGroup = dialog.findViewById(R.id.radioGroup);
        RadioButton rb80 = dialog.findViewById(R.id.rb_size_80);
        rb80.setChecked(true);
        paperSize = 80;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = dialog.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.rb_size_58:
                        paperSize = 58;
                        break;
                    case R.id.rb_size_80:
                        paperSize = 80;
                        break;
                    case R.id.rb_size_102:
                        paperSize = 102;
                        break;
                    default:
                        paperSize = 80;
                        break;
                }
            }
        });
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.cancel();
                showPrinterList(paperSize);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.cancel();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void getReturnDetails(String orderNo){ }



    /**
     * Clears the static handle and drops view and string references. After this,
     * printAlignedString can no longer reach getSpace and fails inside its own try.
     */
    @Override
    protected void onDestroy() {
        mPrint_view_activity = null;
        netamount = null;
        returnNetAmt = null;
        cashdiscount = null;
        gstLabel = null;
        gstrate = null;
        totalfreeqty = null;
        totalqty = null;
        totalitem = null;
        subtotal = null;
        invoicedate = null;
        retaileAddress = null;
        billnumber = null;
        retailername = null;
        retailerroute = null;
        back = null;
        tvOrderType = null;
        tvRetailorPhone = null;
        tvDistributorPh = null;
        tvDistributorName = null;
        tvOutstanding = null;
        tvPaidAmt = null;
        tvHeader = null;
        tvDistId = null;
        tvDistAdd = null;
        returngstLabel = null;
        returngstrate = null;
        returntotalqty = null;
        returntotalitem = null;
        returnsubtotal = null;
        schemediscount = null;
        ivPrint = null;
        ivShare = null;
        llOutletParent = null;
        rlDisc = null;
        rlSchDisc = null;
        retailer_name = null;
        routeName = null;
        retalier_Address = null;
        finalNetAmnt = null;
        tlDisPercnt = null;
        orderNo = null;
        title = null;
        mReportViewAdapter = null;
        printrecyclerview = null;
        stockistName = null;
        orderDate = null;
        stkMobNo = null;
        mobNo = null;
        outstandAmt = null;
        dbController = null;
        super.onDestroy();
    }
}
