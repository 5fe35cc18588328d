/*
 * Shows one submitted order from the values passed in the launching Intent, and fills its product
 * rows either by parsing the delimited "products" and "product_name" extras or by fetching them
 * from the server by order number. The share button captures the ll_pdf_view layout as a bitmap.
 * On Android versions before 10 it first asks for storage permission. The bitmap is saved as a
 * JPEG by saveImage, placed on a single PDF page by createPdf, and sent through
 * ShareUtil.sharePdfToWhatsapp. The play button plays an audio note from the app cache, or first
 * downloads it with the S3 TransferUtility; the stop button stops and releases the player. The
 * listeners and helpers share the fields productList, fileName, bitmapNew, audioName and
 * mediaPlayer.
 */
package com.melratix.sanfmcg.activity.calls;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SubmittedViewOrderAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.OrderItemModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ShareUtil;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderViewListActivity extends AppCompatActivity {
    private static final String TAG = "OrderViewListActivity";
    TextView tv_joint_work;
    TextView tv_rout_name, tv_remarks, tv_meet_time, tv_order_time, tv_pob, tv_order_value, tv_distributor_name, tv_retailer_name, tv_whatsapp;
    RecyclerView rv_call_preview;
    SubmittedViewOrderAdapter mAdapterDayReportList;
    LinearLayout ll_pdf_view, ll_total_dist_amt, ll_final_amt;
    ImageView iv_audio_play, iv_audio_stop;
    /**
     * Base name of the shared PDF. The share click handler builds it from the retailer and
     * distributor names, and createPdf writes the file as fileName + ".pdf".
     */
    String fileName = "";
    String retailerName = "";
    String distributorName = "";
    /**
     * Passes the capture from saveImage to createPdf. createPdf reads its width, height and
     * pixels, so saveImage must set it before it calls createPdf.
     */
    Bitmap bitmapNew = null;
    String IMAGES_FOLDER_NAME = "receipt";
    /**
     * Rows the adapter shows. The products parser in initViews replaces this list, and the
     * getOrderDetails callback clears and refills whatever list the field then holds.
     */
    List<OrderItemModel> productList = new ArrayList<>();
    /**
     * Static, so every instance of this screen shares it; initViews creates a new one on each
     * launch.
     */
    static Util util;
    TextView tv_dist_ss_label, tv_retailer_label, tv_route_label, tv_dis_amt, tv_dist_percnt, tv_final_amt;
    /**
     * Stays 2 when no ORDER_TYPE extra is sent. Type 2, type 1 and every other value each pick a
     * different set of visible rows and labels.
     */
    int orderType = 2;
    String folderNm = "";
    /**
     * A new player is made on each play click, and it is released by the stop button or in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_view_list);
        initViews();
    }

    private void initViews() {
        tv_retailer_name = findViewById(R.id.tv_retailer_name);
        tv_distributor_name = findViewById(R.id.tv_distributor_name);
        tv_rout_name = findViewById(R.id.tv_rout_name);
        tv_joint_work = findViewById(R.id.tv_joint_work);
        rv_call_preview = findViewById(R.id.rv_call_preview);
        tv_meet_time = findViewById(R.id.tv_meet_time);
        tv_order_time = findViewById(R.id.tv_order_time);
        tv_pob = findViewById(R.id.tv_pob);
        tv_order_value = findViewById(R.id.tv_order_value);
        tv_remarks = findViewById(R.id.tv_remarks);
        tv_whatsapp = findViewById(R.id.tv_whatsapp);
        ll_pdf_view = findViewById(R.id.ll_pdf_view);
        iv_audio_play = findViewById(R.id.iv_audio_play);
        iv_audio_stop = findViewById(R.id.iv_audio_stop);
        ll_total_dist_amt = findViewById(R.id.ll_total_dist_amt);
        ll_final_amt = findViewById(R.id.ll_final_amt);
        tv_dis_amt = findViewById(R.id.tv_dis_amt);
        tv_dist_percnt = findViewById(R.id.tv_dist_percnt);
        tv_final_amt = findViewById(R.id.tv_final_amt);

        ImageButton ibBack = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        ib_home.setVisibility(View.GONE);
        LinearLayout llRetailerName = findViewById(R.id.ll_retailer_name);
        LinearLayout llOrderValue = findViewById(R.id.ll_order_value);
        tv_dist_ss_label = findViewById(R.id.tv_dist_ss_label);
        tv_retailer_label = findViewById(R.id.tv_retailer_label);
        tv_route_label = findViewById(R.id.tv_route_label);
        util = new Util();
        // The static transferUtility must be set here, before any play click can reach
        // DownloadPhoto.
        transferUtility = util.getTransferUtility(this);
        DBController db = new DBController(this);
        // Key prefix for the audio download: a Logo_Name setup value of X gives "X_Audio", and the
        // object key becomes "X_Audio/" + audioName.
        folderNm = Constant.getInstance().getSetup("Logo_Name", "", db) + "_Audio";

        tvTitle.setText("Order View");
        ibBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.back));
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        mAdapterDayReportList = new SubmittedViewOrderAdapter(productList, this);
        LinearLayoutManager lay_man = new LinearLayoutManager(this);
        rv_call_preview.setLayoutManager(lay_man);
        rv_call_preview.setAdapter(mAdapterDayReportList);
        // Which extra holds the distributor name depends on the type. Type 2 switches this key to
        // "distributorName", and other types read it from "retailerName" while the retailer row is
        // hidden.
        String distributorKey = "retailerName";
        Intent intent = getIntent();
        if (intent.hasExtra("ORDER_TYPE")) {
            // The default of 1 is never used, because hasExtra has already been checked.
            orderType = intent.getIntExtra("ORDER_TYPE", 1);
        }
        if (orderType == 2) {
            llRetailerName.setVisibility(View.VISIBLE);
            if (intent.hasExtra("retailerName")) {
                retailerName = intent.getStringExtra("retailerName");
                tv_retailer_name.setText(retailerName);
            }
            tv_retailer_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", db));
            distributorKey = "distributorName";

        } else {
            llRetailerName.setVisibility(View.GONE);
        }
        // Trace of the label: type 1 gets StkCap + " Name" with the order value hidden, type 3
        // gets "SS Name" with the order value shown, and type 2 gets the StkCap label again from
        // the block below.
        if (orderType != 1) {

            llOrderValue.setVisibility(View.VISIBLE);
            tv_dist_ss_label.setText("SS Name");
        } else {
            llOrderValue.setVisibility(View.GONE);
            tv_dist_ss_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor", db) + " Name");

        }
        if (orderType == 2) {
            ll_total_dist_amt.setVisibility(View.VISIBLE);
            ll_final_amt.setVisibility(View.VISIBLE);
            // This overwrites the "SS Name" set just above, so only types other than 1 and 2 keep
            // that label.
            tv_dist_ss_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor", db) + " Name");
        } else {
            ll_total_dist_amt.setVisibility(View.GONE);
            ll_final_amt.setVisibility(View.GONE);
        }
        if (intent.hasExtra(distributorKey)) {
            distributorName = intent.getStringExtra(distributorKey);
        }
        tv_distributor_name.setText(distributorName);

        if (intent.hasExtra("routeName")) {
            // A missing value, an empty string, or the literal text "null" all show "-" rather
            // than blank.
            if (intent.getStringExtra("routeName") == null || intent.getStringExtra("routeName").equals("") || intent.getStringExtra("routeName").equalsIgnoreCase("null")) {
                tv_rout_name.setText("-");
            } else {
                tv_rout_name.setText(intent.getStringExtra("routeName"));
            }
            tv_route_label.setText(Constant.getInstance().getSetup("StkRoute", "Route", db));
        }

        if (intent.hasExtra("jointWork")) {
            String jointWork = intent.getStringExtra("jointWork");
            // A blank, missing, or literal "null" joint-work value clears the field, the same way
            // remarks are handled below.
            if (jointWork == null || jointWork.equals("") || jointWork.equalsIgnoreCase("null")) {
                tv_joint_work.setText("");
            } else {
                tv_joint_work.setText(jointWork);
            }

        }
        if (intent.hasExtra("startOrderTime")) {
            tv_meet_time.setText(intent.getStringExtra("startOrderTime"));
        }
        if (intent.hasExtra("endOrderTime")) {
            tv_order_time.setText(intent.getStringExtra("endOrderTime"));
        }
        double pobValue = 0;
        // When present and non-empty, pob must parse as a number. When absent it stays 0 and shows
        // as "0.0".
        if (intent.hasExtra("pob") && !intent.getStringExtra("pob").equals("")) {
            pobValue = Double.parseDouble(intent.getStringExtra("pob"));
        }
        tv_pob.setText(String.valueOf(pobValue));

        double orderValue = 0;
        if (intent.hasExtra("orderValue") && !intent.getStringExtra("orderValue").equals("")) {
            orderValue = Double.parseDouble(intent.getStringExtra("orderValue"));
        }
        String finalAmt = "";
        if (intent.hasExtra("finalNetAmnt") && !intent.getStringExtra("finalNetAmnt").equals("")) {
            finalAmt = intent.getStringExtra("finalNetAmnt");
        }
        String tlDisPercent = "";
        if (intent.hasExtra("tlDisPercnt") && !intent.getStringExtra("tlDisPercnt").equals("")) {
            tlDisPercent = intent.getStringExtra("tlDisPercnt");
        }
        String tlDisAmt = "";
        if (intent.hasExtra("tlDisAmt") && !intent.getStringExtra("tlDisAmt").equals("")) {
            tlDisAmt = intent.getStringExtra("tlDisAmt");
        }
        // Only type 2 uses the discount values. Other types show the pob value as the order value.
        if (orderType == 2) {
            if (tlDisAmt.equals("")) {
                tlDisAmt = "0";
            }
            // With tlDisAmt "15" the discount rows stay visible: the order value shows
            // finalNetAmnt and the final-amount row shows orderValue, both rounded by
            // Constant.roundTwoDecimals. With "0" or a missing value, both discount rows are
            // hidden and the order value shows orderValue.
            if (Double.parseDouble(tlDisAmt) > 0) {

                // A finalNetAmnt equal to the text "null" leaves the order value as laid out.
                if (finalAmt != null && !finalAmt.equals("null")) {
                    tv_order_value.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(finalAmt))));
                }

                // An empty tlDisPercnt, like a zero one, leaves the label without a percentage.
                if (!tlDisPercent.equals("") && Double.parseDouble(tlDisPercent) > 0) {
                    tv_dist_percnt.setText("Total Discount ( " + tlDisPercent + " % )");
                }

                tv_dis_amt.setText(tlDisAmt);
                tv_final_amt.setText(String.valueOf(Constant.roundTwoDecimals(orderValue)));
            } else {
                ll_total_dist_amt.setVisibility(View.GONE);
                ll_final_amt.setVisibility(View.GONE);
                tv_order_value.setText(String.valueOf(Constant.roundTwoDecimals(orderValue)));
            }


        } else {
            // A missing pob extra puts "0.0" here.
            tv_order_value.setText(String.valueOf(pobValue));
        }

        if (intent.hasExtra("remarks")) {
            String remarks = intent.getStringExtra("remarks");
            if (remarks == null || remarks.equals("") || remarks.equalsIgnoreCase("null")) {
                tv_remarks.setText("");
            } else {
                tv_remarks.setText(remarks);
            }

        }
        if (intent.hasExtra("audioName")) {
            audioName = intent.getStringExtra("audioName");
        }
        // The play button appears only when an audio name was sent; the stop button starts hidden
        // either way.
        if (audioName != null && !audioName.equalsIgnoreCase("")) {
            iv_audio_play.setVisibility(View.VISIBLE);
            iv_audio_stop.setVisibility(View.GONE);

            SanSalesApplication.printUsrLog("yyfh", "audioName:" + audioName);
        } else {
            iv_audio_play.setVisibility(View.GONE);
            iv_audio_stop.setVisibility(View.GONE);
        }


        String products = "";
        String product_name = "";
        if (intent.hasExtra("order_no")) {
            SanSalesApplication.printUsrLog(TAG, "order_no" + intent.getStringExtra("order_no"));
            // The request is asynchronous, so its rows arrive after onCreate has returned. Once a
            // non-null body is received, the callback clears any rows parsed from products below.
            getOrderDetails(intent.getStringExtra("order_no"));
        }
        if (intent.hasExtra("products")) {
            products = intent.getStringExtra("products");
        }
        if (intent.hasExtra("product_name")) {
            product_name = intent.getStringExtra("product_name");
        }

        // Each '#' entry of products is paired by index with the '#' entry of product_name. Each
        // field is parsed in its own try block, so a field that fails to parse keeps its default
        // ("" or 0) and the other fields still parse.
        if (products != null && !products.equals("")) {
            productList = new ArrayList<>();
            String[] prodName = products.split("#");
            String[] prodNameTmp = product_name.split("#");
            for (int i = 0; i < prodName.length; i++) {
                OrderItemModel model = new OrderItemModel();
                double value = 0;
                double qty = 0;
                double free = 0;
                String name = "";
                String freeProductName = "";
                try {
                    // The name is the text before the first '~'. freeProductName is the text after
                    // the last '%'; with no '%', lastIndexOf gives -1, so the whole entry is
                    // taken. If there is no '~', substring throws first and both stay "".
                    name = prodNameTmp[i].substring(0, prodNameTmp[i].indexOf("~")).trim();
                    freeProductName = prodNameTmp[i].substring(prodNameTmp[i].lastIndexOf("%") + 1, prodNameTmp[i].length()).trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The value is the text from the first '~' up to the last '$', with everything
                    // but digits and dots removed: for "A~12.5$3*x^1" this gives "~12.5", so 12.5.
                    String tmp = prodName[i].substring(prodName[i].indexOf("~"), prodName[i].lastIndexOf("$")).trim();
                    if (!tmp.equals("")) {
                        value = Double.parseDouble(tmp.replaceAll("[^0-9.]", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String tmpQty = "";
                    if (orderType == 2) {
                        // The quantity runs from the last '$' to the first '*' for type 2, or to
                        // the first '@' for other types: "A~12.5$3*x^1" gives "$3", so 3.
                        tmpQty = prodName[i].substring(prodName[i].lastIndexOf("$"), prodName[i].indexOf("*")).trim();
                    } else {
                        tmpQty = prodName[i].substring(prodName[i].lastIndexOf("$"), prodName[i].indexOf("@")).trim();
                    }

                    if (!tmpQty.equals("")) {
                        qty = Double.parseDouble(tmpQty.replaceAll("[^0-9.]", ""));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Free runs from the last '^' to the end, so "^1" gives 1. With no '^',
                    // substring(-1) throws and free stays 0.
                    String tmpFree = prodName[i].substring(prodName[i].lastIndexOf("^")).trim();
                    if (!tmpFree.equals("")) {
                        free = Double.parseDouble(tmpFree.replaceAll("[^0-9.]", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A free quantity with no named free product falls back to the ordered product's
                // own name.
                if (freeProductName.equals("") && free > 0) {
                    freeProductName = name;
                }
                model.setName(name);
                model.setValue(value);
                model.setQty(qty);
                model.setFree(free);
                model.setFreeProductname(freeProductName);
                productList.add(model);


            }
            mAdapterDayReportList.updateData(productList);
        }

        tv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces become underscores, and the names are joined with no separator: "Shop A"
                // and "Dist B" give "Shop_ADist_B". With neither name, the current epoch millis
                // are used instead.
                if (retailerName != null && !retailerName.equals("")) {
                    fileName += retailerName.replaceAll(" ", "_");
                }
                if (distributorName != null && !distributorName.equals("")) {
                    fileName += distributorName.replaceAll(" ", "_");
                }
                if (fileName.equals("")) {
                    fileName = String.valueOf(System.currentTimeMillis());
                }

                // From Android 10, saveImage writes through MediaStore, which needs no storage
                // permission, so the capture runs at once. Earlier versions go through the Dexter
                // request first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    checkPermission();
                } else {
                    try {
                        // The capture is taken at the layout's current on-screen width and height.
                        final Bitmap bitmap = ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight());
                        saveImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(OrderViewListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        iv_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                iv_audio_stop.setVisibility(View.VISIBLE);
               iv_audio_play.setVisibility(View.GONE);

                // The audio is cached under its own name in the app cache dir. Once a download
                // completes, later clicks play the local copy without downloading again.
                File cacheFile1 = new File(getApplicationContext().getCacheDir(), audioName);
                if (cacheFile1.exists()) {
                    try {
                        mediaPlayer = new MediaPlayer();
                        SanSalesApplication.printUsrLog("yyfh", "filecheck:" + cacheFile1);
                        mediaPlayer.setDataSource(cacheFile1.getAbsolutePath());
                        // prepare blocks the UI thread until the file is ready. On an IOException
                        // the click logs the error and returns without playing.
                        mediaPlayer.prepare(); // might take long for buffering.
                    } catch (IOException e) {
                        e.printStackTrace();
                        SanSalesApplication.printUsrLog("yyfh", "filecheck" + e.toString());
                        return;
                    }
                    // A player that was just prepared is not playing, so this click takes the
                    // start branch.
                    if (mediaPlayer.isPlaying()) {
                        SanSalesApplication.printUsrLog("yyfh", "filecheckpause");
                        mediaPlayer.pause();
                    } else {
                        SanSalesApplication.printUsrLog("yyfh", "filecheckstart");
                        mediaPlayer.start();
                    }
                } else {
                    mediaPlayer = new MediaPlayer();
                    // The extension is the text from the last dot on: "note.mp3" gives ".mp3".
                    String ext = audioName.substring(audioName.lastIndexOf("."), audioName.length());
                    DownloadPhoto(mediaPlayer,audioName, ext, folderNm);
                }


            }
        });

        iv_audio_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_audio_stop.setVisibility(View.GONE);
                iv_audio_play.setVisibility(View.VISIBLE);
                File cacheFile = new File(getApplicationContext().getCacheDir(), audioName);
                // The player is stopped and released only when the cached file exists. While a
                // download is still running, only the buttons change.
                if (cacheFile.exists()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }

                }
            }
        });
    }


    public void checkPermission() {
        // Asks for the camera and storage permissions from PermissionUtils, and starts the same
        // capture-and-share path as the Android 10+ branch.
        Dexter.withContext(this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // If any permission is denied, nothing happens and no message is shown. A capture
                // IOException here is only logged.
                if (report.areAllPermissionsGranted()) {
                    try {
                        final Bitmap bitmap = ShareUtil.createBitmap3(ll_pdf_view, ll_pdf_view.getWidth(), ll_pdf_view.getHeight());
                        saveImage(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public void getOrderDetails(String orderNo) {
        // Every request sends the "get/SecOrderDets" action, the user and division codes held in
        // Constant, and the order number.
        Map<String, Object> myMap = new HashMap<String, Object>();
        myMap.put("axn", "get/SecOrderDets");
        myMap.put("divisionCode", Constant.DIVISION_CODE);
        myMap.put("rSF", Constant.RSF_CODE);
        myMap.put("sfCode", Constant.SF_CODE);
        myMap.put("State_Code", Constant.STATE_CODE);
        myMap.put("Order_No", orderNo);
        Call<ResponseBody> callCount = ApiClient.getClient().create(ApiInterface.class).getSecOrderDet(myMap);
        callCount.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    ResponseBody res = response.body();
                    SanSalesApplication.printUsrLog("SubmittedOrderActivity", "secOrderlist" + res.toString());
                    // A null body leaves the current rows as they are.
                    if (res == null || res.equals("")) {

                    } else {
                        // Clears before parsing, so the server's rows replace any rows parsed from
                        // the products extra rather than being added to them.
                        productList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(res.string());
                            SanSalesApplication.printUsrLog("OrderViewListActivity", "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                OrderItemModel model = new OrderItemModel();
                                String name = "", freeProductName = "";
                                double qty = 0, value = 0, free = 0;
                                // The body is read as a JSON array of product objects. A missing
                                // key keeps its default of "" or 0, while a present but
                                // non-numeric number field throws JSONException and ends the loop.
                                if (jObj.has("Product_Name"))
                                    name = jObj.getString("Product_Name");

                                if (jObj.has("Quantity"))
                                    qty = jObj.getDouble("Quantity");
                                if (jObj.has("value"))
                                    value = jObj.getDouble("value");

                                if (jObj.has("free"))
                                    free = jObj.getDouble("free");

                                if (jObj.has("Offer_ProductNm"))
                                    freeProductName = jObj.getString("Offer_ProductNm");

                                model.setName(name);
                                model.setValue(value);
                                model.setQty(qty);
                                model.setFree(free);
                                model.setFreeProductname(freeProductName);
                                productList.add(model);

                            }
                            mAdapterDayReportList.updateData(productList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the call is cancelled and logged, and the shown rows stay unchanged.
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure" + t.toString());
            }
        });
    }

    private void saveImage(Bitmap bitmap) throws IOException {
        OutputStream output;

        // On Android 10+ the JPEG is inserted into MediaStore under DCIM/receipt. Before that, it
        // goes to the app's external Pictures dir.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();

            // The gallery entry is named by epoch millis, not by fileName; only the PDF uses
            // fileName.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Quality 100 keeps the most detail, and the same bitmap is what goes on the PDF page.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + IMAGES_FOLDER_NAME);

            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            output = resolver.openOutputStream(imageUri);

            // For saving image in android 10 and above
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bitmapNew = bitmap;
        } else {
            String imagesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString();
            File file = new File(imagesDir);

            if (!file.exists()) {
                // mkdir creates only the last directory level, which is enough for this
                // app-specific folder.
                file.mkdir();
            }

            // The file is named by the current millis, so each share writes a new JPEG.
            File image = new File(file, System.currentTimeMillis() + ".jpg");
            output = new FileOutputStream(image);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            bitmapNew = bitmap;

        }
        // The stream from either branch is flushed and closed before createPdf, which then reads
        // only bitmapNew.
        output.flush();
        output.close();
        createPdf();

    }

    private void createPdf() {
        // The PDF goes in the app's external cache dir. A fileName of "Shop_A" gives Shop_A.pdf,
        // and a later share with the same name overwrites it.
        File sdPdfPath = new File(getExternalCacheDir().getAbsolutePath() + File.separator + fileName + ".pdf");

        // create a new document
        PdfDocument myPdfDocument = new PdfDocument();

        try {
            // The page size matches the capture exactly: a 720x1280 bitmap gives a 720x1280 page,
            // page number 1.
            PdfDocument.PageInfo myPageInfo = new PdfDocument.PageInfo.Builder(bitmapNew.getWidth(),
                    bitmapNew.getHeight(), 1).create();
            PdfDocument.Page myPage = myPdfDocument.startPage(myPageInfo);
            Canvas canvas = myPage.getCanvas();

            Paint paint = new Paint();

            // Paints the page white first, so transparent areas of the capture come out white.
            paint.setColor(Color.parseColor("#ffffff"));
            canvas.drawPaint(paint);

            // scaled the bitmap according to the page size
            bitmapNew = Bitmap.createScaledBitmap(
                    bitmapNew, bitmapNew.getWidth(), bitmapNew.getHeight(), true);
            // The image is scaled to its own width and height, so it fills the page 1:1 from the
            // top-left corner.
            canvas.drawBitmap(bitmapNew, 0, 0, null);

            myPdfDocument.finishPage(myPage);


            // write the document content
            myPdfDocument.writeTo(new FileOutputStream(sdPdfPath));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // close the document
            myPdfDocument.close();
        }

        // The file is shared only if writing produced a non-empty file. If the write failed, the
        // IOException was logged above and the user sees a toast instead.
        if (sdPdfPath.exists() && sdPdfPath.length() > 0) {
            ShareUtil.sharePdfToWhatsapp(this, sdPdfPath);
        } else {
            Toast.makeText(this, "Something went wrong while creating the PDF :(", Toast.LENGTH_SHORT).show();
        }
    }

   /**
    * Static and shared by all instances; initViews must set it before DownloadPhoto runs.
    */
   static TransferUtility transferUtility;
    /**
     * Set once from the Intent in initViews and read by both audio click listeners.
     * DownloadPhoto's parameter of the same name hides this field.
     */
    String audioName;

    /**
     * Starts an asynchronous download of folderNm + "/" + audioName from the "happic" bucket into
     * the cache file that the play click checks. When the download completes, the file is played
     * on the given player. Any exception thrown while starting the download is swallowed.
     */
    private void DownloadPhoto(final MediaPlayer mediaPlayer, final String audioName, final String ext, final String folderNm) {
 try {
        final File cacheFile = new File(getApplicationContext().getCacheDir(), audioName);
        SanSalesApplication.printUsrLog("yyfh", "yfikh" + cacheFile);
        TransferObserver downloadObserver = transferUtility.download("happic", folderNm + "/" + audioName, cacheFile);


        // Attach a listener to the observer to get state update and progress notifications
        downloadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // On COMPLETED the cached file is prepared and started, just like the cached
                // branch of the play click, and a completion toast follows.
                if (TransferState.COMPLETED == state) {
                    try {

                        SanSalesApplication.printUsrLog("yyfh","yfikh"+String.valueOf(cacheFile));
                        mediaPlayer.setDataSource(cacheFile.getAbsolutePath());
                        mediaPlayer.prepare(); // might take long for buffering.
                    } catch (IOException | IllegalStateException e) {
                        // A player released meanwhile (stopped, or the screen closed) plays nothing.
                        e.printStackTrace();
                        return;
                    }

                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {

                        mediaPlayer.start();
                    }
                    Toast.makeText(getApplicationContext(), "Audio Download Completed!", Toast.LENGTH_SHORT).show();
                } else if (TransferState.FAILED == state) {
                    // Only a completed or a failed download shows a toast; any other state change
                    // is ignored.
                    Toast.makeText(getApplicationContext(), "Download Failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
            }

        });
 } catch (Exception e) {
 }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; onDestroy then releases the player.
        finish();
    }

    /**
     * Releases the player and drops the view references and the captured bitmap on destroy; a
     * running transfer is not stopped here.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        tv_retailer_name = null;
        tv_distributor_name = null;
        tv_rout_name = null;
        tv_joint_work = null;
        rv_call_preview = null;
        tv_meet_time = null;
        tv_order_time = null;
        tv_pob = null;
        tv_order_value = null;
        tv_remarks = null;
        tv_whatsapp = null;
        bitmapNew = null;
        IMAGES_FOLDER_NAME = null;
        ll_pdf_view = null;
        iv_audio_play = null;
        iv_audio_stop = null;
        super.onDestroy();
    }
}
