/*
 * Shows a monthly sales summary for one staff code: it asks MonthlyViewModel for data for the date
 * in tvDate, fills a RecyclerView from the LiveData result, and sums the rows into a totals table.
 * Picking a date in the DatePickerDialog, or picking a subordinate (users of type 2 only), updates
 * currentDate or currentRsfCode and asks the ViewModel again, so the same observer redraws the
 * screen. The share button renders ll_image_share to a bitmap, saves it as a JPEG and opens a
 * share chooser. Before API 29 it first asks for storage permissions. The two item-wise buttons
 * open MonthlyItemWiseSummary for the chosen month, code and report type.
 */
package com.melratix.sanfmcg.activity.report;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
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
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.MonthLyReportAdapter;
import com.melratix.sanfmcg.model.MonthlyModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ShareUtil;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.MonthlyViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the screen's views and the selection state that its listeners share. currentDate and
 * currentRsfCode drive every data request. select_year, select_month and Month_Year_Show drive the
 * item-wise buttons.
 */
public class MonthlySummaryActivity extends AppCompatActivity {
    /**
     * Sent with startActivityForResult when SelectionActivity is opened, and matched again in
     * onActivityResult to read the chosen subordinate.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    private static final String TAG = "MonthlySummaryActivity";
    private TextView tvNoData, getTvPcValue;
    private TextView tvDate, tvTcValue, tvPcValue, tOrderValue, tvPriOrderValue;
    private TableLayout tlTotalMonthlySumm;
    private MonthlyViewModel monthlyReportViewModel;
    private ShimmerFrameLayout shimmerFrameLayout;
    private RecyclerView rvMonthlyList;
    /**
     * Kept in dd/MM/yyyy form because the date click handler splits it on "/" and every getData
     * call passes it through TimeUtils.formatdate.
     */
    private String currentDate = "";
    /**
     * Code of the person whose report is shown. It is replaced when a subordinate of type 6 comes
     * back from SelectionActivity.
     */
    String currentRsfCode = "";
    DBController dbController;
    TextView tvHeadquarters, tv_liters_cap2, tv_liters2;
    /**
     * Built only for users of type 2, and sent whole as the "selectionList" extra to
     * SelectionActivity.
     */
    ArrayList<SelectionModel> sfList;
    LinearLayout ll_image_share, total_monthly_sum;
    ImageView share_image;
    String name, fileName;
    Bitmap bitmapNew = null;
    TextView sec_item_wise_summary, pri_item_wise_summary, tv_pri_order_total_value, tv_pri_order_head;
    /**
     * select_year and select_month stay null until a date is picked, and the item-wise buttons
     * then fall back to year_Month. Month_Year_Show holds a three-letter month name, " - " and the
     * year.
     */
    String select_month, select_year, Month_Year_Show, year_Month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_summary);
        initViews();
    }

    private void initViews() {
        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        tvTcValue = findViewById(R.id.tv_tc_value2);
        tvPcValue = findViewById(R.id.tv_pc_value2);
        tOrderValue = findViewById(R.id.tv_order_value2);
        tvPriOrderValue = findViewById(R.id.tv_pri_order_value2);
        tlTotalMonthlySumm = findViewById(R.id.tl_total_monthly_summ);
        rvMonthlyList = findViewById(R.id.rv_monthly_list);

        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        tvNoData = findViewById(R.id.tv_no_data);
        tvDate = findViewById(R.id.tv_date);
        share_image = findViewById(R.id.share_img);
        ll_image_share = findViewById(R.id.ll_image_share);
        total_monthly_sum = findViewById(R.id.total_month_Sum);
        sec_item_wise_summary = findViewById(R.id.sec_item_wise_summary);
        pri_item_wise_summary = findViewById(R.id.pri_item_wise_summary);
        tv_liters_cap2 = findViewById(R.id.tv_liters_cap2);
        tv_liters2 = findViewById(R.id.tv_liters2);
        tv_pri_order_head = findViewById(R.id.tv_pri_order_head);
        tv_pri_order_total_value = findViewById(R.id.tv_pri_order_total_value);
        CardView btnHead = findViewById(R.id.cv_head_quarters);
        tvHeadquarters = findViewById(R.id.tv_headquarters);
        dbController = new DBController(MonthlySummaryActivity.this);

        tv_title.setText("MONTHLY SUMMARY");
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Starts from the code stored under "kSfMonthlyReport", the same key onActivityResult
        // writes after a subordinate is picked. A chosen subordinate therefore carries over to
        // later visits.
        currentRsfCode = Constant.getRsfCode("kSfMonthlyReport", MonthlySummaryActivity.this);
        // Only the setup value "1" shows the liters caption and total. The default "0", or any
        // other value, hides them.
        String lits = Constant.getInstance().getSetup("Liters_Need", "0", dbController);
        if (lits.equals("1")) {
            tv_liters2.setVisibility(View.VISIBLE);
            tv_liters_cap2.setVisibility(View.VISIBLE);
        } else {
            tv_liters2.setVisibility(View.GONE);
            tv_liters_cap2.setVisibility(View.GONE);
        }
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter keeps this list object, so the observer must clear and refill this same
        // list, not replace it, for notifyDataSetChanged to show new rows.
        List<MonthlyModel> dayReportModelList = new ArrayList<>();
        final MonthLyReportAdapter mAdapterMonthlyReportList = new MonthLyReportAdapter(dayReportModelList, MonthlySummaryActivity.this);
        LinearLayoutManager monthlyReportListLinerLayout = new LinearLayoutManager(this);
        rvMonthlyList.setLayoutManager(monthlyReportListLinerLayout);
        rvMonthlyList.setAdapter(mAdapterMonthlyReportList);

        // Today in three forms: dd/MM/yyyy for tvDate and requests, yyyy-MM as the item-wise
        // default month, and the "MMM - yyyy" label.
        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        year_Month = TimeUtils.getCurrentTime("yyyy-MM");
        Month_Year_Show = TimeUtils.getCurrentTime("MMM - yyyy");
        tvDate.setText(currentDate);

        // init runs before the first request for today's date. The observer is registered after
        // the call, but LiveData hands its latest value to an observer once the activity is
        // active, so an early result is still shown.
        monthlyReportViewModel = ViewModelProviders.of(MonthlySummaryActivity.this).get(MonthlyViewModel.class);
        monthlyReportViewModel.init();
        // The sfName from the stored login response becomes the base of the shared image's file
        // name.
        name = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName");
        monthlyReportViewModel.getData(TimeUtils.formatdate(tvDate.getText().toString()), currentRsfCode);

        monthlyReportViewModel.getMutableLiveData().observe(MonthlySummaryActivity.this, new Observer<List<MonthlyModel>>() {
            @Override
            public void onChanged(@Nullable List<MonthlyModel> monthlyModels) {
                // A null result means no data: the list and both totals views hide and tvNoData
                // shows. A non-null but empty list still shows the table, with every total at
                // zero.
                if (monthlyModels != null) {
                    dayReportModelList.clear();
                    dayReportModelList.addAll(monthlyModels);
                    rvMonthlyList.setVisibility(View.VISIBLE);
                    tlTotalMonthlySumm.setVisibility(View.VISIBLE);
                    total_monthly_sum.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // Only the first row gets the Liters_Need flag, and the guard keeps an empty
                    // list from throwing on get(0).
                    if (dayReportModelList.size() > 0) {
                        dayReportModelList.get(0).setLiters_need(Constant.getInstance().getSetup("Liters_Need", "0", dbController));
                    }
                    updateTotal(monthlyModels);
                    mAdapterMonthlyReportList.notifyDataSetChanged();
                } else {
                    rvMonthlyList.setVisibility(View.GONE);
                    tlTotalMonthlySumm.setVisibility(View.GONE);
                    total_monthly_sum.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                // The shimmer is hidden after every result, null or not. The date picker turns it
                // back on before the next request.
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    shimmerFrameLayout.stopShimmer();
                }
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int day, month, year;
                // Turns the shown dd/MM/yyyy text back into picker fields. The month is reduced by
                // one because DatePickerDialog counts months from 0, so a text month of 11 opens
                // the picker at index 10. Empty text falls back to today from Calendar.
                if (!tvDate.getText().toString().equals("")) {
                    String[] dateValue = tvDate.getText().toString().split("/");
                    day = Integer.parseInt(dateValue[0]);
                    month = Integer.parseInt(dateValue[1]) - 1;
                    year = Integer.parseInt(dateValue[2]);
                } else {
                    Calendar c = Calendar.getInstance();
                    day = c.get(Calendar.DAY_OF_MONTH);
                    month = c.get(Calendar.MONTH);
                    year = c.get(Calendar.YEAR);
                }
                DatePickerDialog dpd = new DatePickerDialog(MonthlySummaryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String yr = String.valueOf(year);
                        // The pre-increment turns the 0-based picker month into 1 to 12 before
                        // zero-padding, which is why the name lookup below subtracts one. Picker
                        // index 2 gives mon "03" and monthName[2], "Mar".
                        String mon = ++monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                        String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        // dateFormat (yyyy-MM-dd) is only logged. Requests use currentDate.
                        String dateFormat = year + "-" + mon + "-" + day;
                        String[] monthName = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                                "Aug", "Sep", "Oct", "Nov", "Dec"};
                        Month_Year_Show = monthName[monthOfYear - 1] + " - " + yr;
                        select_year = yr;
                        select_month = mon;
                        SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + dateFormat);
                        // Rebuilt as dd/MM/yyyy with zero-padded day and month, so the next click
                        // can parse it and formatdate gets the same shape as the first request.
                        currentDate = day + "/" + mon + "/" + yr;
                        tvDate.setText(currentDate);
                        // Hides every result view and shows the shimmer until the observer
                        // receives the answer for the new date.
                        tvNoData.setVisibility(View.GONE);
                        tlTotalMonthlySumm.setVisibility(View.GONE);
                        total_monthly_sum.setVisibility(View.GONE);
                        rvMonthlyList.setVisibility(View.GONE);
                        shimmerFrameLayout.startShimmer();
                        shimmerFrameLayout.setVisibility(View.VISIBLE);

                        monthlyReportViewModel.getData(TimeUtils.formatdate(currentDate), currentRsfCode);
                    }
                }, year, month, day);
                // The latest date allowed is one second before now, so only today and earlier days
                // can be picked.
                dpd.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                dpd.show();
            }
        });

        // Only user type 2, with 1 as the default, gets the headquarters card and the subordinate
        // list. Other users keep the stored code and the card is hidden.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            btnHead.setVisibility(View.VISIBLE);
            btnHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent selectSFIntent = new Intent(MonthlySummaryActivity.this, SelectionActivity.class);
                    selectSFIntent.putExtra("selectionList", sfList);
                    startActivityForResult(selectSFIntent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            btnHead.setVisibility(View.GONE);
        }
        // Both branches build the same file name. The characters ; / : * ? " < > | & and ' become
        // underscores, so a name "A/B" gives "A_B Total Month Summary". Before API 29 the save
        // waits on the permission check, while newer versions save through MediaStore at once.
        share_image.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + " Total Month Summary";
                checkPermission();
            } else {
                fileName = name.replaceAll("[;\\/:*?\"<>|&']", "_") + " Total Month Summary";
                try {
                    saveImage(ShareUtil.createBitmap3(ll_image_share, ll_image_share.getWidth(), ll_image_share.getHeight()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // The month sent is "select_year-select_month" from the last pick, or today's yyyy-MM if
        // none was made. Both branches send Month_Year_Show, because onDateSet also updates it.
        // Report type "1" goes with the shown order total.
        sec_item_wise_summary.setOnClickListener(view -> {
            String selectedMont, show_selected_month;
            if (select_year == null && select_month == null) {
                selectedMont = year_Month;
                show_selected_month = Month_Year_Show;
            } else {
                selectedMont = select_year + "-" + select_month;
                show_selected_month = Month_Year_Show;
            }
            Intent intent = new Intent(MonthlySummaryActivity.this, MonthlyItemWiseSummary.class);
            intent.putExtra("selected_month", selectedMont);
            intent.putExtra("sf_code", currentRsfCode);
            intent.putExtra("show_selected_month", show_selected_month);
            intent.putExtra("reportType", "1");
            intent.putExtra("orderValue", tOrderValue.getText().toString());
            startActivity(intent);
        });

        // Same month choice as the other button, but with report type "2" and the primary order
        // total text, so the next screen gets the figure matching that report.
        pri_item_wise_summary.setOnClickListener(view -> {
            String select_mont, show_selected_month;
            if (select_year == null && select_month == null) {
                select_mont = year_Month;
                show_selected_month = Month_Year_Show;
            } else {
                select_mont = select_year + "-" + select_month;
                show_selected_month = Month_Year_Show;
            }
            Intent intent = new Intent(MonthlySummaryActivity.this, MonthlyItemWiseSummary.class);
            intent.putExtra("selected_month", select_mont);
            intent.putExtra("show_selected_month", show_selected_month);
            intent.putExtra("sf_code", currentRsfCode);
            intent.putExtra("reportType", "2");
            intent.putExtra("orderValue", tv_pri_order_total_value.getText().toString());
            startActivity(intent);
        });

    }

    /**
     * Asks Dexter for the listed permissions and saves the image only when every one is granted.
     * If any is denied nothing is saved and no message appears.
     */
    private void checkPermission() {
        Dexter.withContext(MonthlySummaryActivity.this)
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            try {
                                saveImage(ShareUtil.createBitmap3(ll_image_share, ll_image_share.getWidth(), ll_image_share.getHeight()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Continues the request straight away, without showing any explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * From API 29 it inserts a MediaStore image entry named fileName under DCIM/receipt and shares
     * its content URI. Older versions write to the app's own Pictures folder and share through
     * FileProvider. In both cases the stream is flushed and closed before sharing, so the
     * receiving app reads a complete JPEG at quality 100.
     */
    private void saveImage(Bitmap bitmap) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/receipt");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            OutputStream fos = resolver.openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = bitmap;
            fos.flush();
            fos.close();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("*/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share the file"));

        } else {
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
            if (!dir.exists())
                dir.mkdir();
            // This path names the file with the current time in milliseconds, not fileName, so
            // each share writes a new file.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            OutputStream fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            bitmapNew = bitmap;
            fos.flush();
            fos.close();
            shareImage(file);
        }
    }

    private void shareImage(File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared by the app. getUriForFile throws IllegalArgumentException for a file outside
        // that provider's configured paths.
        Uri apkURI = FileProvider.getUriForFile(
                this,
                getApplicationContext()
                        .getPackageName() + ".provider", file);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, apkURI);
        startActivity(Intent.createChooser(share, "Share the file"));
    }

    /**
     * Adds up all rows: drs goes to the TC total and orders (held in stk) to the PC total. It also
     * sums order value, liters and primary order value, and the rows' stk values (held in
     * monthSum) go to tvPriOrderValue. A null or empty list shows zeros.
     */
    private void updateTotal(List<MonthlyModel> monthlyModels) {
        long stk = 0;
        long monthSum = 0;
        double priOrdVal = 0.0;
        long drs = 0;
        double liters = 0.00;
        double totalOrder = 0.0;

        if (monthlyModels != null) {
            for (MonthlyModel model : monthlyModels) {
                try {
                    if (model.getPriOrdValue() != 0) {
                        priOrdVal = priOrdVal + model.getPriOrdValue();
                    }

                    if (model.getStk() != null) {
                        monthSum += model.getStk();
                    }

                    if (model.getDrs() != null) {
                        drs += model.getDrs();
                    }
                    // Liters arrive as text and may hold thousands separators, so commas are
                    // removed before parsing: "1,250.5" adds 1250.5. A value that can't be parsed
                    // is caught here, so only that row's liters are lost.
                    try {
                        if (model.getLiters() != null) {
                            liters = liters + (Double.parseDouble(model.getLiters().replaceAll(",", "")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model.getOrderValue() != 0) {
                        totalOrder += model.getOrderValue();
                    }

                    if (model.getOrders() != null) {
                        stk += model.getOrders();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        tvTcValue.setText(String.valueOf(drs));
        tvPcValue.setText(String.valueOf(stk));
        // Order value and liters are rounded with roundTwoDecimals. The primary order total is
        // printed as a raw double, so 1500 shows as "1500.0".
        tOrderValue.setText(String.valueOf(Constant.roundTwoDecimals(totalOrder)));
        tv_liters2.setText(String.valueOf(Constant.roundTwoDecimals(liters)));
        tv_pri_order_total_value.setText(String.valueOf(priOrdVal));
        tvPriOrderValue.setText(String.valueOf(monthSum));
    }

    /**
     * Reads the stored "subordinate" JSON array of objects with "name" and "id". Each becomes a
     * SelectionModel of type 6, the type onActivityResult looks for. It also labels the card with
     * the name whose id equals currentRsfCode. A null or empty response leaves the list as it was.
     * A JSONException stops parsing and keeps the entries already added.
     */
    private void getSFList() {
        String sfListRes = dbController.getResponse("subordinate");
        if (sfListRes != null && !sfListRes.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(sfListRes);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                        tvHeadquarters.setText(jsonObject.getString("name"));
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. Any other result code goes to the superclass.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    String name = "";
                    int type = 1;
                    String id = "1";
                    // Defaults apply when an extra is missing. Type defaults to 1, so a result
                    // without a type never changes the selection.
                    int position = 2;
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                    // Type 6 is the type getSFList gives each subordinate. The card label,
                    // currentRsfCode and the stored "kSfMonthlyReport" key all change, then data
                    // for the same currentDate is requested again.
                    if (type == 6) {
                        tvHeadquarters.setText(name);
                        currentRsfCode = id;
                        Constant.getInstance().setValue(id, "kSfMonthlyReport");
                        monthlyReportViewModel.getData(TimeUtils.formatdate(currentDate), currentRsfCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 4) {
                if (data != null && data.hasExtra("closeActivity") && data.getBooleanExtra("closeActivity", false))
                    finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the activity directly. The menu button routes here too.
        finish();
    }

    /**
     * Starts the shimmer on every resume, even when it is hidden because results are showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        // Stops the shimmer before the superclass pause, so the animation doesn't run while the
        // screen isn't in the foreground.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Sets view, ViewModel and state references to null before the superclass teardown. After
        // this point nothing may use them, or it will hit a NullPointerException.
        tvNoData = null;
        tvDate = null;
        tvTcValue = null;
        tvPcValue = null;
        tOrderValue = null;
        tvPriOrderValue = null;
        tlTotalMonthlySumm = null;
        monthlyReportViewModel = null;
        shimmerFrameLayout = null;
        rvMonthlyList = null;
        currentDate = null;
        currentRsfCode = null;
        dbController = null;
        tvHeadquarters = null;
        super.onDestroy();
    }
}
