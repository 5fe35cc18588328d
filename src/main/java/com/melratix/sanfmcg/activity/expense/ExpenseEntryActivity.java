/*
 * Collects one day's expense claim and posts it to the server. A date arrives either from the
 * launching intent or from the date picker, and getDayPlan then loads that day's work type, place
 * and allowance type; when exp_auto is 2, getTravelData also fills in the travel mode, start and
 * end km and the fare. The user types an amount for each expense option in the RecyclerView,
 * attaches photos from the camera or gallery, and may add hotel bills; btn_save runs the checks
 * and calls saveExpense, or saveSFCExpense when SrtEndKMNd is 2. After a successful save,
 * uploadMultipleImages sends every attached file and closes the screen on a success message. The
 * travel strings (mot_name, MaxKm, StEndNeed, Expense_Amount, Expense_Km) are written by the
 * travel fetch, the mode pick and the km dialog, and read at save time; currentExpensePosition
 * tells the result handlers which row a photo belongs to, with -5 meaning a hotel bill.
 */
package com.melratix.sanfmcg.activity.expense;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.util.IOUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.BaseActivity;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.PhotoListAdapter;
import com.melratix.sanfmcg.adapter.ViewPagerAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.camera.RealPathUtil;
import com.melratix.sanfmcg.listerner.OnPhotoListener;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.TravelApprovalModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.squareup.picasso.Picasso;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseEntryActivity extends BaseActivity {

    private static final String TAG = ExpenseEntryActivity.class.getSimpleName();
    /**
     * Request code for callCamera; onActivityResult handles it by saving the returned thumbnail
     * bitmap to MediaStore and uploading the resulting file.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 1000;
    Button btn_save;
    CommonViewModel commonViewModel;
    /**
     * Selected expense date, where "" means none chosen; isValidDate and the save checks test for
     * that. Picker dates are built without zero padding (year 2024, month 3, day 5 gives
     * "2024-3-5"), while intent dates are kept as passed.
     */
    String date = "";
    DatePickerDialog dpd;
    CardView cv_select_date, cv_allowance_type, cv_staying_type;
    TextView date_label, tv_date, tv_work_type, tv_work_place, tv_worked_place, tv_allowance_type, claim_km,
            tv_staying_type,
            srt_km, end_km, tv_ticket_fare, tv_travel_mode,
            tv_expense_title, tv_restriction_note;
    EditText et_from, et_to, et_km, et_fare, et_hotel_bill, et_kilometer, edit_fare;
    RecyclerView rv_daily_expense;
    RecyclerView daily_Route;
    PhotoListAdapter mAdapterPhotoList;
    /**
     * One PhotoModel per expense option from get/DAExp, shared with mAdapterPhotoList. remarks
     * holds the typed amount, photo holds the latest local file path, and multiple_imgList holds
     * every attached URI, which is what uploadMultipleImages and the save payloads read.
     */
    ArrayList<PhotoModel> expenseOptionList;
    DBController dbController;
    /**
     * Hotel bill photos; PhotoListActivity's result (request 3) replaces the whole list, and
     * saveExpense sends each entry under HotelBillAttachment.
     */
    ArrayList<PhotoModel> hotelBillList = new ArrayList<>();
    ArrayList<SelectionModel> allowanceTypeList = new ArrayList<>();
    ArrayList<SelectionModel> stayingTypeList = new ArrayList<>();
    /**
     * Staying type id from getStayingList: 0 means nothing chosen, 1 is "With Hotel", 2 is
     * "Without Hotel". Only 1 makes the hotel bill amount and photo count at save.
     */
    int stayingType = 0;
    LinearLayout ll_from, ll_to, ll_event_captures, ll_hotel_bill_amount, ll_staying_type, llt_expense,
            ll_show_km, ll_saving_km,
            ll_fare, ll_srt_end_km, ll_srt_end_km2, ll_ticket_fare, ll_mode_of_travel, ll_enter_km;
    /**
     * Its size is handed to PhotoListAdapter when the adapter is built; a multi-image gallery
     * result replaces it with a new empty list.
     */
    ArrayList<Uri> img_uri_list = new ArrayList<>();
    Spinner mode_of_travel;
    ImageButton ib_edit_mot, edit_ticket_fare;
    ImageView srt_km_photo, end_km_photo, img_ticket, edit_km;
    TextView tv_fuel_allowance;
    TextView show_date, mode_travel;
    CardView cv_show_date, cv_mode_travel;
    TextView tot_amount, edit_srt_km, edit_end_km, edit_personal_km, tv_mode_travel,
            tot_km, tot_dis, personal_km, per_km_fare, tv_km_fare;
    private final Context context = this;
    RecyclerView rv_worked_place;
    NestedScrollView exp_scroll_view;
    /**
     * allowanceType is the value sent as "HQ" in Expense_New, normally the selected model's addr
     * (the server's newname) rather than the visible name. btn_save refuses to save while it is
     * "". dsg_code comes from the stored subordinate response and is passed to get/travel_data.
     */
    String allowanceType = "", dsg_code;
    /**
     * Index into expenseOptionList of the row whose photo is being picked, set by
     * showImageChooserDialog; -5 marks the hotel bill flow, and uploadProfileFromCamGallery resets
     * it to 0 once a hotel bill is stored.
     */
    int currentExpensePosition = 0;
    double max_km_or_fare = 0.0;
    Activity activity = this;
    String mot_name = "";
    String clstrName;
    String workType;
    String mot_id = "";
    String allwanceType;
    /**
     * StEndNeed "0" means the chosen mode is claimed by fare; any other value means by start and
     * end km (see case 17 and calculateKMFare). MaxKm is the matching cap, read through maxKm().
     */
    String StEndNeed = "";
    String MaxKm = "";
    String Fuel_Charge = "";
    /**
     * Expense_Km and Expense_Amount are sent as exp_km and exp_amount; they are set by travel
     * data, the km dialog and fare entry, and cleared to "" whenever the mode or day changes.
     */
    String Expense_Km = "";
    String Expense_Amount = "";
    /**
     * Day, month (1 to 12) and year of the last picker choice.
     */
    int only_month = 0, only_date = 0, only_year = 0;
    WorkedPlaceListAdapter workedPlaceListAdapter;
    ImageView imageView;
    private ShimmerFrameLayout shimmerFrameLayout;
    TextView tv_no_hierarchy;
    int expMandatoryPhotoNeed = 1;
    /**
     * When 1, the restriction note is shown and the date picker's minimum date may be moved to the
     * 1st of the current month.
     */
    int isRestrictExpenseEntry = 0;
    int restrictionDay = 0;
    /**
     * hotel_Bill_Nd 1 makes staying type mandatory for non-HQ allowance; hotel_Bill_Photo_Nd 1
     * makes a hotel photo mandatory for staying type 1. start_end_plan_need is the SrtEndKMNd
     * setup: 3 hides From/To and takes the destination and km from travel data; 2 switches saving
     * to saveSFCExpense.
     */
    int hotel_Bill_Nd = 0, hotel_Bill_Photo_Nd = 0, start_end_plan_need, exp_auto;


    // pointer coordinates captured when the second finger goes down
    float[] lastEvent = null;
    /**
     * d is the two-finger angle in degrees recorded at ACTION_POINTER_DOWN; newRot is the angle on
     * the latest move, and their difference is added to the view's rotation.
     */
    float d = 0f;
    float newRot = 0f;
    /**
     * Set on ACTION_OUTSIDE and ACTION_UP; while true, ACTION_MOVE is ignored until the next
     * ACTION_DOWN clears it.
     */
    private boolean isOutSide;

    /**
     * Set from leave_validate in the travel response; while true, both save paths stop at the
     * first check.
     */
    boolean isDay_leave_pending;
    /**
     * The period fields come from the launching intent and are sent unchanged in Expense_New.
     * exp_needed "1" hides the km edit button and any other value shows it.
     */
    String routeName, period_id, period_name, from_date, to_date, exp_needed = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_entry);
        initViews();
    }

    /**
     * Six-decimal formatter used on travel_km before Constant.roundTwoDecimals brings it to two
     * places.
     */
    DecimalFormat df;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    LinearLayout ll_call_location;
    /**
     * Gesture state for viewTransformation: NONE, DRAG for one finger, ZOOM for two fingers more
     * than 10 px apart.
     */
    private int mode = NONE;
    // remember some things for zooming
    private PointF start = new PointF();
    private PointF mid = new PointF();
    float oldDist = 1f;
    private boolean isZoomAndRotate;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Offset from the raw touch point to the view's position at ACTION_DOWN, so a drag keeps the
     * finger's spot on the image.
     */
    private float xCoOrdinate, yCoOrdinate;


    ArrayList<TravelApprovalModel> mode_id_name_list = new ArrayList<>();
    /**
     * new_mode_id_name_list holds every travel mode from get/travelmode; the filter list starts as
     * a copy and, after an allowance pick, holds only the modes whose eligibility text contains
     * that allowance name. The mode picker shows the filter list.
     */
    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<>();
    ArrayList<SelectionModel> new_mode_id_name_filter_list = new ArrayList<>();


    /**
     * Binds the views and listeners, reads the setup flags from DBController, and chooses the
     * entry path. An intent carrying selected_date goes straight to getDayPlan; otherwise exp_auto
     * > 0 checks the approval hierarchy first, and the form is shown directly when it is 0. It
     * also starts the fetches for travel modes, expense options and allowance types.
     */
    private void initViews() {

        ImageButton menubtn = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);

        cv_select_date = findViewById(R.id.cv_select_date);
        date_label = findViewById(R.id.date_label);
        tv_date = findViewById(R.id.tv_date);
        cv_show_date = findViewById(R.id.cv_show_date);
        show_date = findViewById(R.id.show_date);
        tv_work_type = findViewById(R.id.tv_work_type);
        tv_work_place = findViewById(R.id.tv_work_place);
        tv_worked_place = findViewById(R.id.tv_worked_place);

        et_from = findViewById(R.id.et_from);
        et_to = findViewById(R.id.et_to);

        cv_allowance_type = findViewById(R.id.cv_allowance_type);
        tv_allowance_type = findViewById(R.id.tv_allowance_type);

        et_km = findViewById(R.id.et_km);
        et_fare = findViewById(R.id.et_fare);

        cv_staying_type = findViewById(R.id.cv_staying_type);
        tv_staying_type = findViewById(R.id.tv_staying_type);

        et_hotel_bill = findViewById(R.id.et_hotel_bill);
        rv_daily_expense = findViewById(R.id.rv_daily_expense);
        btn_save = findViewById(R.id.btn_save);

        ll_event_captures = findViewById(R.id.ll_event_captures);
        ll_hotel_bill_amount = findViewById(R.id.ll_hotel_bill_amount);
        ll_staying_type = findViewById(R.id.ll_staying_type);
        llt_expense = findViewById(R.id.llt_expense);
        tv_expense_title = findViewById(R.id.tv_expense_title);
        tv_restriction_note = findViewById(R.id.tv_restriction_note);
        srt_km = findViewById(R.id.srt_km);
        end_km = findViewById(R.id.end_km);
        edit_km = findViewById(R.id.ib_edit_km);
        srt_km_photo = findViewById(R.id.srt_img);
        end_km_photo = findViewById(R.id.end_img);
        tot_km = findViewById(R.id.total_km);
        tot_dis = findViewById(R.id.tv_total_km);
        personal_km = findViewById(R.id.personal_km);
        claim_km = findViewById(R.id.claimable_km);
        per_km_fare = findViewById(R.id.fare_km);
        tv_km_fare = findViewById(R.id.tv_km_fare);
        ll_srt_end_km = findViewById(R.id.srt_end_need);
        ll_srt_end_km2 = findViewById(R.id.ll_srt_end_need);
        ll_show_km = findViewById(R.id.ll_showkm);
        mode_of_travel = findViewById(R.id.mode_travel);
        ll_saving_km = findViewById(R.id.ll_save_km);
        ll_fare = findViewById(R.id.ll_fare);
        tot_amount = findViewById(R.id.total_amount);
        mode_travel = findViewById(R.id.travel_mode);
        tv_travel_mode = findViewById(R.id.tv_travel_mode);
        ll_ticket_fare = findViewById(R.id.ll_ticket_fare);
        tv_ticket_fare = findViewById(R.id.tv_ticket_fare);
        img_ticket = findViewById(R.id.img_ticket_capture);
        edit_ticket_fare = findViewById(R.id.edit_ticket_amount);
        tv_no_hierarchy = findViewById(R.id.no_hierarchy);
        exp_scroll_view = findViewById(R.id.exp_scroll_view);
        ll_mode_of_travel = findViewById(R.id.ll_mode_of_travel);
        cv_mode_travel = findViewById(R.id.cv_mode_travel);
        tv_mode_travel = findViewById(R.id.tv_mode_travel);
        ib_edit_mot = findViewById(R.id.ib_edit_mot);
        ll_enter_km = findViewById(R.id.ll_enter_km);
        et_kilometer = findViewById(R.id.et_kilometer);
        tv_fuel_allowance = findViewById(R.id.tv_fuel_allowance);
        ll_from = findViewById(R.id.ll_from);
        ll_to = findViewById(R.id.ll_to);

        df = new DecimalFormat("0.000000");
        // Started before any allowance can be picked, so the mode lists are usually filled by the
        // time case 11 in onActivityResult filters them.
        getTravelModeData();
        // The km edit dialog is prefilled from the start, end and personal km labels. Its save
        // button writes the values back and leaves calculateKMFare to recompute totals and decide
        // whether the dialog closes.
        edit_km.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(ExpenseEntryActivity.this);
            dialog.setContentView(R.layout.travel_expense_km_edit);
            edit_srt_km = (TextView) dialog.findViewById(R.id.edit_srt_km);
            edit_end_km = (TextView) dialog.findViewById(R.id.edit_end_km);
            edit_srt_km.setText(srt_km.getText().toString());
            edit_end_km.setText(end_km.getText().toString());

            edit_personal_km = (TextView) dialog.findViewById(R.id.edit_personal_km);
            edit_personal_km.setText(personal_km.getText().toString());


            edit_srt_km.requestFocusFromTouch();

            Button btn_save = dialog.findViewById(R.id.btn_save);
            btn_save.setOnClickListener(view1 -> {
                String srt_km_val = edit_srt_km.getText().toString();
                String end_km_val = edit_end_km.getText().toString();
                String personal_km_val = edit_personal_km.getText().toString();
                double personal_km_used = 0.0;
                if (personal_km_val != null && !personal_km_val.equalsIgnoreCase("")) {
                    personal_km_used = Double.parseDouble(personal_km_val);
                }
                double total_km = 0.0;
                // The difference is computed only when the start, end and personal fields are
                // filled. With personal km blank, total_km stays 0, so the check below rejects it
                // as personal km over the total.
                if (!edit_srt_km.getText().toString().trim().isEmpty() && !edit_end_km.getText().toString().trim().isEmpty() && !edit_personal_km.getText().toString().trim().isEmpty()) {
                    total_km = Double.parseDouble(end_km_val) - Double.parseDouble(srt_km_val) - personal_km_used;
                }
                // Checks run in this order: blank start, blank end, end not above start, then
                // claimable km not positive. Start 100, end 150, personal 10 gives 40 and passes;
                // personal 60 gives -10 and is rejected.
                if (srt_km_val.equals("")) {
                    Toast.makeText(ExpenseEntryActivity.this, "Please enter the Start Km", Toast.LENGTH_SHORT).show();
                } else if (end_km_val.equals("")) {
                    Toast.makeText(ExpenseEntryActivity.this, "Please enter the End Km", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(end_km_val) <= Double.parseDouble(srt_km_val)) {
                    Toast.makeText(ExpenseEntryActivity.this, "Please provide a valid km", Toast.LENGTH_SHORT).show();
                } else if (total_km <= 0) {
                    Toast.makeText(ExpenseEntryActivity.this, "Personal Km should be less then total km", Toast.LENGTH_SHORT).show();
                } else {
                    // Values go back to the labels with two decimals first, because
                    // calculateKMFare reads them from there.
                    DecimalFormat fmt = new DecimalFormat("0.00");
                    srt_km.setText(fmt.format(Double.parseDouble(srt_km_val)));
                    end_km.setText(fmt.format(Double.parseDouble(end_km_val)));
                    personal_km.setText(fmt.format(personal_km_used));
                    calculateKMFare(dialog);
                }

            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        });

        // Reuses the km dialog layout with the km block hidden and only the amount field shown, so
        // the ticket fare can be corrected.
        edit_ticket_fare.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(ExpenseEntryActivity.this);
            dialog.setContentView(R.layout.travel_expense_km_edit);
            LinearLayout llt_edit_km = (LinearLayout) dialog.findViewById(R.id.ll_srt_end_km);
            LinearLayout llt_edit_amount = (LinearLayout) dialog.findViewById(R.id.ll_edited_amount);
            llt_edit_km.setVisibility(View.GONE);
            llt_edit_amount.setVisibility(View.VISIBLE);

            edit_fare = dialog.findViewById(R.id.edit_tvFare);
            edit_fare.setText(tv_ticket_fare.getText());
            Button btn_save = dialog.findViewById(R.id.btn_save);
            btn_save.setOnClickListener(v -> {
                if (edit_fare.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ExpenseEntryActivity.this, "Please enter the Fare", Toast.LENGTH_SHORT).show();
                    return;
                }
                double fareAmt = Double.parseDouble(edit_fare.getText().toString());
                // A blank MaxKm (no mode or travel data yet) or "null" counts as 0, no cap.
                if (maxKm() > 0 && maxKm() < fareAmt) {
                    Toast.makeText(ExpenseEntryActivity.this, "Fare should be lower then max fare", Toast.LENGTH_SHORT).show();
                } else {
                    Expense_Amount = String.valueOf(fareAmt);
                    tv_ticket_fare.setText(String.valueOf(fareAmt));
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        });


        // Checks the typed fare against the cap on every change. Clearing an over-cap value
        // re-enters afterTextChanged with "", which the empty check skips, so there is no loop.
        et_fare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                SanSalesApplication.printUsrLog("fareAmt", editable.toString());
                if (!editable.toString().equals("")) {
                    double fareAmt = Double.parseDouble(editable.toString());
                    if (maxKm() > 0 && maxKm() < fareAmt) {
                        et_fare.setText("");
                        Toast.makeText(ExpenseEntryActivity.this, "Fare should be lower then max fare", Toast.LENGTH_SHORT).show();
                    } else {
                        Expense_Amount = String.valueOf(fareAmt);
                    }
                }
            }
        });

        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        dbController = new DBController(this);

        tv_title.setText("DAILY EXPENSE ENTRY");
        ib_home.setVisibility(View.GONE);
        menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The route label in the hint comes from the StkRoute setup, with "Route" as the default.
        et_to.setHint("Enter the " + Constant.getInstance().getSetup("StkRoute", "Route", dbController) + " Name");

        expenseOptionList = new ArrayList<>();
        // Setup flags with their defaults; they decide which sections show and which save checks
        // apply.
        expMandatoryPhotoNeed = Constant.getInstance().getSetup("expensePhotoNeed", 1, dbController);
        isRestrictExpenseEntry = Constant.getInstance().getSetup("restrict_exp", 0, dbController);
        hotel_Bill_Nd = Constant.getInstance().getSetup("Hotel_Bill_Nd", 0, dbController);
        hotel_Bill_Photo_Nd = Constant.getInstance().getSetup("Hotel_Bill_Photo_Nd", 1, dbController);
        start_end_plan_need = Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController);
        exp_auto = Constant.getInstance().getSetup("exp_auto", 0, dbController);
        // The note names the previous month and the cut-off day in the current month; with
        // restrictionDay 5 in March it reads "February Month Expense can be updated upto 5 March".
        if (isRestrictExpenseEntry == 1) {
            tv_restriction_note.setVisibility(View.VISIBLE);
            restrictionDay = Constant.getInstance().getSetup("restricted_exp_day", 0, dbController);
            String currentMonth = TimeUtils.getCurrentTimeStamp("MMMM");
            Calendar cal = Calendar.getInstance();
            // Today is parsed from a dd/MM/yyyy string and moved back one month, and TimeUtils
            // then gives that month's name.
            Date date = TimeUtils.getDate("dd/MM/yyyy", TimeUtils.getCurrentTime("dd/MM/yyyy"));
            cal.setTime(date);
            cal.add(Calendar.MONTH, -1);
            String previousDate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(cal.getTime());
            previousDate = TimeUtils.getFormattedDate("dd/MM/yyyy", "MMMM", previousDate);
            tv_restriction_note.setText(previousDate + " Month Expense can be updated upto " + restrictionDay + " " + currentMonth);
        } else {
            tv_restriction_note.setVisibility(View.GONE);
        }

        // With plan type 3, From/To are hidden; btn_save only checks them while visible, and the
        // destination comes from the worked place.
        if (start_end_plan_need != 3) {
            ll_from.setVisibility(View.VISIBLE);
            ll_to.setVisibility(View.VISIBLE);
        } else {
            ll_from.setVisibility(View.GONE);
            ll_to.setVisibility(View.GONE);
        }

        // The mode-of-travel picker appears only for plan type 0 with exp_auto 2, the same pair
        // that case 11 and saveExpense test.
        if (start_end_plan_need == 0 && exp_auto == 2) {
            ll_mode_of_travel.setVisibility(View.VISIBLE);
        } else {
            ll_mode_of_travel.setVisibility(View.GONE);
        }


        // Re-reads SrtEndKMNd; with 2, the travel and allowance block is hidden and btn_save takes
        // the short saveSFCExpense path.
        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
            llt_expense.setVisibility(View.GONE);
        } else {
            llt_expense.setVisibility(View.VISIBLE);
        }

        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Both mode controls open SelectionActivity on the filtered modes; the pick returns with
        // type 17.
        cv_mode_travel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ExpenseEntryActivity.this, SelectionActivity.class);
                i.putExtra("selectionList", new_mode_id_name_filter_list);
                startActivityForResult(i, ACTIVITY_REQUEST_CODE);
            }
        });


        ib_edit_mot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ExpenseEntryActivity.this, SelectionActivity.class);
                i.putExtra("selectionList", new_mode_id_name_filter_list);
                startActivityForResult(i, ACTIVITY_REQUEST_CODE);
            }
        });

        // The three preview dialogs show the image view's current drawable full screen, so they
        // show whatever Glide has loaded so far.
        srt_km_photo.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(ExpenseEntryActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.image_preview);
            Button dialogButton = dialog.findViewById(R.id.btnIvClose);
            ImageView iv_preview_image = (ImageView) dialog.findViewById(R.id.iv_preview_image);
            iv_preview_image.setBackgroundDrawable(srt_km_photo.getDrawable());

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();
        });

        end_km_photo.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(ExpenseEntryActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.image_preview);
            Button dialogButton = dialog.findViewById(R.id.btnIvClose);
            ImageView iv_preview_image = (ImageView) dialog.findViewById(R.id.iv_preview_image);
            iv_preview_image.setBackgroundDrawable(end_km_photo.getDrawable());

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();
        });

        img_ticket.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.image_preview);
            Button dialogButton = dialog.findViewById(R.id.btnIvClose);
            ImageView iv_preview_image = (ImageView) dialog.findViewById(R.id.iv_preview_image);
            iv_preview_image.setBackgroundDrawable(img_ticket.getDrawable());

            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(v1 -> dialog.dismiss());

            dialog.show();
        });

        cv_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current date value (read as yyyy-MM-dd, with one
                // subtracted from the month because Calendar months start at 0) or on today when
                // no date is set. A parse failure leaves 0/0/0.
                Calendar now = Calendar.getInstance();
                int year = 0, month = 0, day = 0;
                if (!ExpenseEntryActivity.this.date.equals("")) {
                    try {
                        year = Integer.parseInt(TimeUtils.getFormattedDate("yyyy-MM-dd", "yyyy", ExpenseEntryActivity.this.date));
                        month = Integer.parseInt(TimeUtils.getFormattedDate("yyyy-MM-dd", "MM", ExpenseEntryActivity.this.date)) - 1;
                        day = Integer.parseInt(TimeUtils.getFormattedDate("yyyy-MM-dd", "dd", ExpenseEntryActivity.this.date));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    year = now.get(Calendar.YEAR); // Initial year selection
                    month = now.get(Calendar.MONTH); // Initial month selection
                    day = now.get(Calendar.DAY_OF_MONTH); // Inital day selection
                }
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        only_date = dayOfMonth;
                        only_month = monthOfYear + 1;
                        only_year = year;
                        tv_date.setText(date);
                        // Each pick reloads the day plan, which resets staying type, hotel bills
                        // and option amounts.
                        getDayPlan(date);
                    }
                };
                dpd = DatePickerDialog.newInstance(dateSetListener, year, month, day);
                Calendar maxDate = Calendar.getInstance();
                // Once today's day of month reaches restrictionDay, the minimum becomes the 1st of
                // this month and the previous month can no longer be picked. With restrictionDay
                // 5, on the 7th the minimum is the 1st; on the 3rd there is no minimum. The
                // maximum is always today.
                if (isRestrictExpenseEntry == 1) {
                    int currentDate = maxDate.get(Calendar.DAY_OF_MONTH);
                    if (currentDate >= restrictionDay) {
                        maxDate.set(Calendar.DAY_OF_MONTH, 1);
                        dpd.setMinDate(maxDate);
                    }
                }
                dpd.setMaxDate(Calendar.getInstance());
                dpd.show(getSupportFragmentManager(), "DatepickerdialogFrom");
            }
        });

        // The allowance and staying pickers open only once a date is set; their results come back
        // as types 11 and 12.
        cv_allowance_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDate()) {
                    Intent i = new Intent(ExpenseEntryActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", allowanceTypeList);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        cv_staying_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDate()) {
                    Intent i = new Intent(ExpenseEntryActivity.this, SelectionActivity.class);
                    i.putExtra("selectionList", stayingTypeList);
                    startActivityForResult(i, ACTIVITY_REQUEST_CODE);
                }
            }
        });

        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidDate()) {
                    // -5 routes the permission check, chooser and upload into the hotel bill flow
                    // rather than an expense row.
                    checkPermission(-5);
                }
            }
        });

        Intent intent = getIntent();
        // A date from the caller hides the picker and shows the fixed date label, and the period
        // fields are taken for the save payload.
        if (intent.hasExtra("selected_date")) {
            cv_select_date.setVisibility(View.GONE);
            cv_show_date.setVisibility(View.VISIBLE);
            btn_save.setVisibility(View.VISIBLE);
            exp_scroll_view.setVisibility(View.VISIBLE);
            date = intent.getStringExtra("selected_date");
            show_date.setText(date);
            period_id = intent.getStringExtra("period_id");
            period_name = intent.getStringExtra("period_name");
            from_date = intent.getStringExtra("from_date");
            to_date = intent.getStringExtra("to_date");
            exp_needed = intent.getStringExtra("exp_needed");
            if (!exp_needed.equals("1"))
                edit_km.setVisibility(View.VISIBLE);
            else
                edit_km.setVisibility(View.GONE);
            getDayPlan(intent.getStringExtra("selected_date"));
        } else {
            // With exp_auto enabled, the form stays hidden until getHyrData shows a non-empty
            // approval hierarchy.
            if (Constant.getInstance().getSetup("exp_auto", 0, dbController) > 0) {
                getHyrData();
            } else {
                btn_save.setVisibility(View.VISIBLE);
                exp_scroll_view.setVisibility(View.VISIBLE);
                tv_no_hierarchy.setVisibility(View.GONE);
                cv_select_date.setVisibility(View.VISIBLE);
                cv_show_date.setVisibility(View.GONE);
            }
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SrtEndKMNd 2 path checks only pending leave, amounts and photos before
                // saveSFCExpense. The other path checks, in order: leave, date, work type, visible
                // From/To, allowance, mode (only when modes are offered), visible km and fare
                // fields, then staying type and hotel bill for non-HQ, then amounts and photos.
                String kmText = et_km.getText().toString();
                SanSalesApplication.printUsrLog("kmText", kmText);
                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                    if (isDay_leave_pending) {
                        Toast.makeText(ExpenseEntryActivity.this, "Leave is in Pending Kindly Contact Manager", Toast.LENGTH_SHORT).show();
                    } else if (!isInValidExpenseTextBox()) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select expense Amount", Toast.LENGTH_SHORT).show();
                    } else if (!isInValidExpensePhoto()) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select expense photo", Toast.LENGTH_SHORT).show();
                    } else {
                        saveSFCExpense();
                    }
                } else {
                    if (isDay_leave_pending) {
                        Toast.makeText(ExpenseEntryActivity.this, "Leave is in Pending Kindly Contact Manager", Toast.LENGTH_SHORT).show();
                    } else if (date.equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select the Valid Date", Toast.LENGTH_SHORT).show();
                    } else if (tv_work_type.getText().toString().equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select Date to get Work Type", Toast.LENGTH_SHORT).show();
                    } else if (ll_from.getVisibility() == View.VISIBLE && et_from.getText().toString().trim().equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Enter From", Toast.LENGTH_SHORT).show();
                    } else if (ll_to.getVisibility() == View.VISIBLE && et_to.getText().toString().trim().equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Enter To", Toast.LENGTH_SHORT).show();
                    } else if (allowanceType.equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select Allowance Type", Toast.LENGTH_SHORT).show();
                    } else if (start_end_plan_need == 0 && exp_auto == 2 && new_mode_id_name_filter_list.size() > 0 && tv_mode_travel.getText().toString().equals("")) {
                        Toast.makeText(ExpenseEntryActivity.this, "Mode of Travel Required to Submit ", Toast.LENGTH_SHORT).show();
                    } else if (et_km.getText().toString().equals("") && ll_saving_km.getVisibility() == View.VISIBLE) {
                        Toast.makeText(ExpenseEntryActivity.this, "Km Required To Submit Expense", Toast.LENGTH_SHORT).show();
                    } else if (et_fare.getText().toString().equals("") && ll_fare.getVisibility() == View.VISIBLE) {
                        Toast.makeText(ExpenseEntryActivity.this, "Fare Required To Submit Expense", Toast.LENGTH_SHORT).show();
                    } else if (!tv_allowance_type.getText().toString().equals("HQ")) {
                        if (stayingType == 0 && hotel_Bill_Nd == 1) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select Staying Type", Toast.LENGTH_SHORT).show();
                        } else if (stayingType == 1 && hotelBillList.isEmpty() && hotel_Bill_Photo_Nd == 1) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select Hotel expense Photo", Toast.LENGTH_SHORT).show();
                        } else if (stayingType == 1 && et_hotel_bill.getText().toString().equals("")) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Enter Bill Amount", Toast.LENGTH_SHORT).show();
                        } else if (!isInValidExpenseTextBox()) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select expense Amount", Toast.LENGTH_SHORT).show();
                        } else if (!isInValidExpensePhoto()) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select expense photo", Toast.LENGTH_SHORT).show();
                        } else {
                            saveExpense();
                        }
                    } else {
                        if (stayingType == 1 && et_hotel_bill.getText().toString().equals("")) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Enter Bill Amount", Toast.LENGTH_SHORT).show();
                        } else if (!isInValidExpenseTextBox()) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select expense Amount", Toast.LENGTH_SHORT).show();
                        } else if (!isInValidExpensePhoto()) {
                            Toast.makeText(ExpenseEntryActivity.this, "Please Select expense photo", Toast.LENGTH_SHORT).show();
                        } else {
                            saveExpense();
                        }
                    }
                }
            }
        });
        // The adapter's callbacks: onDeleteItem opens the photo chooser for that row once an
        // amount is entered, onEnterTitle zooms a photo from a file path, onImgClick opens the
        // pager over the row's URIs, and onEnterRemarks stores the typed amount.
        mAdapterPhotoList = new PhotoListAdapter(expenseOptionList, img_uri_list.size(), this, new OnPhotoListener() {
            @Override
            public void onDeleteItem(PhotoModel imageModel, int position) {
                if (imageModel.getRemarks().equals("")) {
                    Toast.makeText(ExpenseEntryActivity.this, "Please Enter expense Amount First", Toast.LENGTH_SHORT).show();
                } else {
                    if (isValidDate()) {
                        checkPermission(position);
                    }
                }
            }

            @Override
            public void onEnterTitle(String title, int pos) {
                SanSalesApplication.printUsrLog("texttt", title);
                if (title != null && !title.equals("")) {
                    showZoomableImage(title);
                }
            }

            @Override
            public void onImgClick(ArrayList<Uri> image, int img_count) {
                showPopupImages(image, img_count);
            }

            @Override
            public void onEnterRemarks(String s, int position) {
                expenseOptionList.get(position).setRemarks(s);

                // Each change schedules its own rebind a second later, so fast typing queues
                // several notifyItemChanged calls for the same row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterPhotoList.notifyItemChanged(position);
                    }
                }, 1000);
            }
        });
        mAdapterPhotoList.setType(2);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_daily_expense.setLayoutManager(llm);
        rv_daily_expense.setAdapter(mAdapterPhotoList);

        // getExpenseOptionsList and both save methods use this ViewModel; the other fetches get
        // the same activity-scoped instance again through ViewModelProviders and call init on it.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        getExpenseOptionsList();
        getAllowanceList();
        getStayingList();

        ll_hotel_bill_amount.setVisibility(View.GONE);
        ll_staying_type.setVisibility(View.GONE);

        // dsg_code is taken from the first entry of the stored subordinate response; if parsing
        // fails it stays null and only a short toast appears.
        String repString = dbController.getResponse("subordinate");
        if (repString != null && !repString.equals("")) {
            try {
                JSONArray array = new JSONArray(repString);
                JSONObject obj = array.getJSONObject(0);
                dsg_code = obj.getString("dsg_code");
            } catch (Exception e) {
                Toast.makeText(ExpenseEntryActivity.this, "ie", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Asks get/Approval_Hyr whether this user has an approval hierarchy. A non-empty array shows
     * the form and save button, an empty one shows the no-hierarchy message, and in both cases the
     * date picker card is shown.
     */
    private void getHyrData() {
        JsonObject rootObj = new JsonObject();
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "get/Approval_Hyr");
        queryString.put("sf_code", Constant.SF_CODE);
        queryString.put("division_code", Constant.DIVISION_CODE);

        CommonViewModel commonViewModel = ViewModelProviders.of(ExpenseEntryActivity.this)
                .get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(rootObj), queryString, Constant.RSF_CODE).observe(ExpenseEntryActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if (responseBody != null && !responseBody.equals(" ")) {
                        String res = responseBody.string();
                        JSONArray array = new JSONArray(res);
                        if (array.length() > 0) {
                            btn_save.setVisibility(View.VISIBLE);
                            exp_scroll_view.setVisibility(View.VISIBLE);
                            tv_no_hierarchy.setVisibility(View.GONE);
                        } else {
                            btn_save.setVisibility(View.GONE);
                            exp_scroll_view.setVisibility(View.GONE);
                            tv_no_hierarchy.setVisibility(View.VISIBLE);
                        }
                        cv_select_date.setVisibility(View.VISIBLE);
                        cv_show_date.setVisibility(View.GONE);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Recomputes the km claim from the labels the dialog just wrote. Start 100, end 150, personal
     * 10 and fare 3 give 50 km travelled, 40 claimable and 120.00, shown with the currency symbol
     * and stored in Expense_Amount and Expense_Km. The dialog closes only when the amount (fare
     * mode) or the claimable km (km mode) is within a positive MaxKm; otherwise the new values
     * stay and the dialog stays open.
     */
    private void calculateKMFare(Dialog dialog) {
        String srt_km_val = srt_km.getText().toString();
        String end_km_val = end_km.getText().toString();
        String personalKm = personal_km.getText().toString();
        String fareKm = per_km_fare.getText().toString();
        String maxKmFare = tv_km_fare.getText().toString();
        // If any label is blank nothing is computed and the dialog stays open.
        if (srt_km_val.equals("") || end_km_val.equals("") || personalKm.equals("") || fareKm.equals("")) {
        } else {
            double kmDiff = Double.parseDouble(end_km_val) - Double.parseDouble(srt_km_val);
            double total_claimable_km = kmDiff - Double.parseDouble(personal_km.getText().toString());
            double total_amt = total_claimable_km * Double.parseDouble(per_km_fare.getText().toString());

            double maxAllowedFare = Double.parseDouble(tv_km_fare.getText().toString());

            tot_amount.setText(Constant.CURRENCY_SYMBOL + decimalFormat.format(total_amt));
            tot_km.setText(decimalFormat.format(kmDiff));
            claim_km.setText(decimalFormat.format(total_claimable_km));
            Expense_Amount = decimalFormat.format(total_amt);
            Expense_Km = decimalFormat.format(total_claimable_km);

            // The server can send end km as the text "null"; the km field is only filled when it
            // is not.
            if (!end_km_val.equals("null")) {
                et_km.setText(decimalFormat.format(total_claimable_km));
            }
            if (StEndNeed.equals("0")) {
                if (maxKm() > 0 && maxKm() < total_amt) {
                    Toast.makeText(ExpenseEntryActivity.this, "Total amount should be less then max amount", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                }
            } else {
                if (maxKm() > 0 && maxKm() < total_claimable_km) {
                    Toast.makeText(ExpenseEntryActivity.this, "Claimable Km Should be less than max km", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                }
            }
        }
    }


    /** MaxKm as a number; blank or "null" (no limit given) counts as 0. */
    private double maxKm() {
        return MaxKm.isEmpty() || MaxKm.equals("null") ? 0 : Double.parseDouble(MaxKm);
    }

    /**
     * Loads recorded travel for the date. The response carries travel_data rows, a leave_validate
     * row and an optional travel_km total; it fills the labels and images, sets the travel fields,
     * or resets them for manual entry when no rows come back.
     */
    private void getTravelData(String date) {
        JsonObject rootObj = new JsonObject();
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "get/travel_data");
        queryString.put("sf_code", Constant.SF_CODE);
        queryString.put("date", date);
        queryString.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
        queryString.put("dsg_code", dsg_code);
        queryString.put("state_code", Constant.STATE_CODE);
        queryString.put("expType", start_end_plan_need);
        SanSalesApplication.printUsrLog("query", String.valueOf(queryString));

        CommonViewModel commonViewModel = ViewModelProviders.of(ExpenseEntryActivity.this)
                .get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(rootObj), queryString, Constant.RSF_CODE).observe(ExpenseEntryActivity.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String res = responseBody.string();
                    SanSalesApplication.printUsrLog("res", res);
                    JSONObject jsonRes = new JSONObject(res);
                    JSONArray array = jsonRes.getJSONArray("travel_data");
                    JSONArray arrayLeaveValidate = jsonRes.getJSONArray("leave_validate");
                    // Only the first leave_validate row is read; "0" clears the leave flag and any
                    // other value sets it.
                    JSONObject lvObj = arrayLeaveValidate.getJSONObject(0);
                    String LeavePending = lvObj.getString("leave_pending");
                    if (LeavePending.equals("0")) {
                        isDay_leave_pending = false;
                    } else {
                        isDay_leave_pending = true;
                    }
                    if (array.length() > 0) {
                        double total_km = 0.0;
                        double claimable_km = 0.0, amt = 0.0;
                        TravelApprovalModel approvalModel = new TravelApprovalModel();
                        // Every row overwrites the same model and the travel fields, so only the
                        // last row's values are shown and saved.
                        for (int i = 0; i < array.length(); i++) {
                            approvalModel.setTravel_mode(array.getJSONObject(i).getString("MOT_Name"));
                            approvalModel.setTravel_mode(array.getJSONObject(i).getString("MOT_Name"));
                            approvalModel.setFrom_place(array.getJSONObject(i).getString("From_Place"));
                            if (start_end_plan_need == 3) {
                                approvalModel.setTo_place(array.getJSONObject(i).getString("worked_place"));
                            } else {
                                approvalModel.setTo_place(array.getJSONObject(i).getString("To_Place"));
                            }
                            approvalModel.setSrt_km(array.getJSONObject(i).getString("Start_Km"));
                            approvalModel.setEnd_km(array.getJSONObject(i).getString("End_Km"));
                            approvalModel.setShow_km(array.getJSONObject(i).getString("StEndNeed"));
                            // Image names get the SF_CODE and an underscore in front before being
                            // joined to ApiClient.BASE_IMG for Glide.
                            approvalModel.setSrt_img(Constant.SF_CODE + "_" + array.getJSONObject(i).getString("Image_Url"));
                            approvalModel.setEnd_img(Constant.SF_CODE + "_" + array.getJSONObject(i).getString("End_Image_Url"));
                            approvalModel.setMode_id(array.getJSONObject(i).getString("MOT"));
                            approvalModel.setPersonal_km(array.getJSONObject(i).getString("Personal_Km"));
                            approvalModel.setFare(array.getJSONObject(i).getString("Fuel_Charge"));
                            mot_name = array.getJSONObject(i).getString("MOT_Name");
                            mot_id = array.getJSONObject(i).getString("MOT");
                            StEndNeed = array.getJSONObject(i).getString("StEndNeed");
                            MaxKm = array.getJSONObject(i).getString("MaxKm");
                            Fuel_Charge = array.getJSONObject(i).getString("Fuel_Charge");


                            need_attachment = array.getJSONObject(i).getString("need_attachment");
                            ticket_fare = array.getJSONObject(i).getString("fare");
                        }

                        double t_km = 0.0;
                        // travel_km is shown rounded to two places and kept in t_km for the plan-3
                        // fuel amount below.
                        if (jsonRes.has("travel_km")) {
                            t_km = jsonRes.getDouble("travel_km");
                            tot_dis.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble("" + df.format(jsonRes.getDouble("travel_km"))))));
                        }
                        tv_date.setText(date);
                        tv_work_type.setText(workType);
                        tv_work_place.setText(clstrName);
                        tv_worked_place.setText(approvalModel.getTo_place());
                        mode_travel.setText(approvalModel.getTravel_mode());
                        tv_travel_mode.setText(approvalModel.getTravel_mode());
                        et_from.setText(approvalModel.getFrom_place());
                        et_to.setText(approvalModel.getTo_place());
                        srt_km.setText(approvalModel.getSrt_km());
                        end_km.setText(approvalModel.getEnd_km());
                        personal_km.setText(approvalModel.getPersonal_km());
                        per_km_fare.setText(approvalModel.getFare());
                        tv_km_fare.setText(approvalModel.getFare());
                        Glide.with(SanSalesApplication.getApplication())
                                .load(ApiClient.BASE_IMG + approvalModel.getSrt_img())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(new RequestOptions()).into(srt_km_photo);
                        Glide.with(SanSalesApplication.getApplication())
                                .load(ApiClient.BASE_IMG + approvalModel.getEnd_img())
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(new RequestOptions()).into(end_km_photo);

                        SanSalesApplication.printUsrLog("srtKMTest", approvalModel.getSrt_km() + "," + approvalModel.getEnd_km());

                        // A non-"0" StEndNeed means km mode. If end km is "null" or "0" the block
                        // is shown with zero totals; otherwise start 1000, end 1080, personal 5
                        // and fare 2.5 give 80 km, 75 claimable and 187.5.
                        if (!approvalModel.getShow_km().equals("0")) {
                            if (approvalModel.getEnd_km().equals("null") || approvalModel.getEnd_km().equals("0")) {
                                ll_show_km.setVisibility(View.VISIBLE);
                            } else {
                                total_km = Double.parseDouble(approvalModel.getEnd_km()) - Double.parseDouble(approvalModel.getSrt_km());
                                claimable_km = total_km - Double.parseDouble(approvalModel.getPersonal_km());
                                amt = (total_km - Double.parseDouble(approvalModel.getPersonal_km())) * Double.parseDouble(approvalModel.getFare());
                                ll_show_km.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Fare mode shows no km block; when need_attachment is set, the ticket
                            // fare and the end image (used as the ticket photo) are shown and the
                            // fare becomes the amount.
                            ll_show_km.setVisibility(View.GONE);
                            if (need_attachment.equals("0") || need_attachment.equals("")) {
                            } else {
                                ll_ticket_fare.setVisibility(View.VISIBLE);
                                tv_ticket_fare.setText(ticket_fare);
                                Glide.with(SanSalesApplication.getApplication())
                                        .load(ApiClient.BASE_IMG + approvalModel.getEnd_img())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .apply(new RequestOptions()).into(img_ticket);
                                amt = Double.parseDouble(ticket_fare);
                            }
                        }


                        Expense_Amount = decimalFormat.format(amt);
                        Expense_Km = decimalFormat.format(claimable_km);

                        // For plan type 3 with travel_km above 0, the amount is travel_km times
                        // the fuel charge: 42.5 km at 3 gives 127.50 in Expense_Amount and the
                        // fuel allowance label, while tot_amount still shows the value computed
                        // above.
                        if (t_km > 0 && start_end_plan_need == 3) {
                            double fuelCharge = Double.parseDouble(approvalModel.getFare());
                            double totalCharge = t_km * fuelCharge;
                            Expense_Amount = decimalFormat.format(totalCharge);
                            tv_fuel_allowance.setText(Expense_Amount);
                        }

                        tot_amount.setText(Constant.CURRENCY_SYMBOL + decimalFormat.format(amt));
                        tot_km.setText(decimalFormat.format(total_km));
                        claim_km.setText(decimalFormat.format(claimable_km));
                        if (!approvalModel.getEnd_km().equals("null"))
                            et_km.setText(decimalFormat.format(claimable_km));

                        // From/To come from travel data and are locked, and the manual km and fare
                        // rows are hidden.
                        et_from.setEnabled(false);
                        et_to.setEnabled(false);
                        ll_saving_km.setVisibility(View.GONE);
                        ll_fare.setVisibility(View.GONE);
                        if (start_end_plan_need == 3) {
                            ll_srt_end_km2.setVisibility(View.VISIBLE);
                            ll_srt_end_km.setVisibility(View.GONE);
                        } else {
                            ll_srt_end_km.setVisibility(View.VISIBLE);
                            ll_srt_end_km2.setVisibility(View.GONE);
                        }
                    } else {
                        tv_date.setText(date);
                        tv_work_type.setText(workType);
                        tv_work_place.setText(clstrName);
                        tv_worked_place.setText(clstrName);
                        tv_allowance_type.setText(getAllowanceName(allwanceType));
                        if (tv_allowance_type.getText().toString().equals("HQ")) {
                            ll_staying_type.setVisibility(View.GONE);
                            ll_hotel_bill_amount.setVisibility(View.GONE);
                        } else {
                            ll_staying_type.setVisibility(View.VISIBLE);
                        }
                        ll_saving_km.setVisibility(View.VISIBLE);
                        ll_fare.setVisibility(View.GONE);
                        ll_srt_end_km.setVisibility(View.GONE);
                        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 3) {
                            ll_srt_end_km2.setVisibility(View.VISIBLE);
                            ll_saving_km.setVisibility(View.GONE);
                            ll_enter_km.setVisibility(View.GONE);
                        } else {
                            ll_srt_end_km2.setVisibility(View.GONE);
                            ll_enter_km.setVisibility(View.GONE);
                            ll_saving_km.setVisibility(View.VISIBLE);
                        }

                        //Travel Data
                        mot_name = "";
                        mot_id = "";
                        StEndNeed = "";
                        MaxKm = "";
                        Fuel_Charge = "";
                        Expense_Amount = "";
                        Expense_Km = "";

                        et_from.setText("");
                        et_to.setText("");
                        et_km.setText("");

                        et_from.setEnabled(true);
                        et_to.setEnabled(true);
                    }
                } catch (IOException | JSONException e) {
                    Log.e("error", e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads every travel mode for the state and division into both mode lists. It clears them
     * first, so repeated calls do not duplicate entries; failures leave the lists as they were.
     */
    private void getTravelModeData() {
        JsonObject rootObj = new JsonObject();
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "get/travelmode");
        queryString.put("State_Code", Constant.STATE_CODE);
        queryString.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));

        Call<ResponseBody> call = ApiClient.getClient()
                .create(ApiInterface.class).getResponse(Constant.toRequestBody(rootObj), queryString);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String repString = response.body().string();
                        new_mode_id_name_list.clear();
                        new_mode_id_name_filter_list.clear();
                        if (repString.equals("[]") && repString.equals(null) && repString.equals("")) {
                            Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray array = new JSONArray(repString);
                            for (int i = 0; i < array.length(); i++) {
                                CommonModel cm;
                                cm = new CommonModel();
                                JSONObject obj = array.getJSONObject(i);

                                // The type 17 matches the case onActivityResult uses for a mode
                                // pick. addr carries the eligible allowance names, doctor_Code the
                                // StEndNeed flag and claim_val the MaxKm cap, which case 17 reads
                                // back.
                                SelectionModel selectionModel = new SelectionModel(obj.getString("MOT"), obj.getString("Sl_No"), 17);
                                selectionModel.setAddr(obj.getString("Alw_Eligibilty"));
                                selectionModel.setDoctor_Code(obj.getString("StEndNeed"));
                                selectionModel.setClaim_val(obj.getString("MaxKm"));


                                new_mode_id_name_list.add(selectionModel);
                                new_mode_id_name_filter_list.add(selectionModel);
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    /**
     * Shows a local image file in a dialog with Picasso, with the placeholder until it loads;
     * touches go to viewTransformation, which drags, scales and rotates the view itself.
     */
    public void showZoomableImage(String dialogImage) {
        AlertDialog.Builder builders = new AlertDialog.Builder(this);

        builders.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        AlertDialog builder = builders.create();

        View v = getLayoutInflater().inflate(R.layout.image_zoom_dialog, null);
        imageView = (ImageView) v.findViewById(R.id.iv_image);
        try {
            Picasso.with(this)
                    .load(new File(dialogImage))
                    .placeholder(R.drawable.icon_placeholder)
                    .into(imageView);

            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ImageView view = (ImageView) v;
                    view.bringToFront();
                    viewTransformation(view, event);
                    return true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.setView(v);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.show();
    }

    ViewPagerAdapter mViewPagerAdapter;

    /**
     * Shows a row's attached URIs in a ViewPager. Deleting one removes it, sets photo_count to the
     * remaining size minus one and closes the dialog; with 3 images, one delete leaves a count of
     * 1, and deleting the last gives -1, which clears the row's photo path.
     */
    private void showPopupImages(ArrayList<Uri> multiple_imgList, int img_count) {
        AlertDialog.Builder builders = new AlertDialog.Builder(this);

        builders.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builders.create();

        View v = getLayoutInflater().inflate(R.layout.activity_pop_up_images, null);
        ViewPager viewPagerMain = v.findViewById(R.id.viewPagerMain);
        mViewPagerAdapter = new ViewPagerAdapter(this, multiple_imgList, new OnPhotoListener.OnDeleteListener() {
            @Override
            public void onDeletePhoto(ArrayList<Uri> list, int i) {

                multiple_imgList.remove(i);
                // img_count is used as the row index into expenseOptionList.
                expenseOptionList.get(img_count).setPhoto_count(multiple_imgList.size() - 1);
                if (expenseOptionList.get(img_count).getPhoto_count() == -1)
                    expenseOptionList.get(img_count).setPhoto("");
                // When images remain, the row's photo path is moved to the first remaining URI's
                // file path, so the required-photo check still passes.
                if (multiple_imgList.size()>0){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String realPath = RealPathUtil.getPath(ExpenseEntryActivity.this, multiple_imgList.get(0));
                        expenseOptionList.get(img_count).setPhoto(realPath);
                    } else {
                        Uri uri = Uri.parse(String.valueOf(multiple_imgList.get(0)));
                        String realPath = getRealPathFromURI(ExpenseEntryActivity.this, uri);
                        expenseOptionList.get(img_count).setPhoto(realPath);
                    }
                }
                mAdapterPhotoList.notifyDataSetChanged();
                mViewPagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
                Toast.makeText(ExpenseEntryActivity.this, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        viewPagerMain.setAdapter(mViewPagerAdapter);
        dialog.setView(v);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void viewTransformation(View view, MotionEvent event) {
        // Masking with ACTION_MASK removes the pointer index bits, so a second finger reports
        // ACTION_POINTER_DOWN whichever finger it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only if the fingers are more than 10 px apart; the angle and
                // lastEvent are recorded either way.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = rotation(event);
                break;
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
                break;
            // ACTION_UP has no break and runs on into the ACTION_POINTER_UP reset of mode and
            // lastEvent.
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
                if (mode == DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                }
                isOutSide = true;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    // Each two-finger move sets the scale to newDist/oldDist times the current
                    // scale, and adds the angle change since the second finger went down to the
                    // current rotation.
                    if (mode == ZOOM && event.getPointerCount() == 2) {

                        float newDist1 = spacing(event);
                        if (newDist1 > 10f) {
                            float scale = (newDist1 / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        if (lastEvent != null) {
                            newRot = rotation(event);
                            view.setRotation(view.getRotation() + (newRot - d));
                        }
                    }
                }
                break;
        }
    }


    /*
     * --------------------------------------------------------------
     * Rotation
     * --------------------------------------------------------------
     */
    private float rotation(MotionEvent event) {
        // Angle of the line between the first two pointers in degrees, from -180 to 180; pointers
        // at (0,0) and (10,10) give atan2(-10,-10), that is -135.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);

    }

    /*
     * --------------------------------------------------------------
     * Spacing
     * --------------------------------------------------------------
     */
    private float spacing(MotionEvent event) {
        // Distance between the first two pointers, cut to whole pixels by the int cast; (0,0) and
        // (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        // Midpoint of the first two pointers; (0,0) and (10,20) give (5,10).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


    /**
     * Returns true when the photos are acceptable and false when a row that needs a mandatory
     * photo has an amount but no photo path. Rows without an amount are not checked.
     */
    private boolean isInValidExpensePhoto() {
        boolean isValid = true;
        for (PhotoModel images : expenseOptionList) {
            if (images.getPhotoNeed().equals("1") && images.getPhotoMandatory().equals("1") && !images.getRemarks().equals("") && images.getRemarks() != null) {
                if (images.getPhoto() == null || images.getPhoto().equals("")) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Returns true unless some row has a photo path but no amount.
     */
    private boolean isInValidExpenseTextBox() {
        boolean isValid = true;
        for (PhotoModel images : expenseOptionList) {
            if (images.getPhoto() != null && !images.getPhoto().equals("")) {
                if (images.getRemarks() == null || images.getRemarks().equals("")) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    /**
     * Shows new day-plan values and resets everything tied to the old day: staying type, hotel
     * bill amount and photos, and every option's amount and photo.
     */
    private void updateData(String workType, String clstrName, String allowanceType) {
        tv_work_type.setText(workType);
        tv_work_place.setText(clstrName);
        tv_worked_place.setText(clstrName);
        tv_allowance_type.setText(allowanceType);
        tv_staying_type.setText("");
        et_hotel_bill.setText("");
        hotelBillList.clear();
        stayingType = 0;
        clearExpenseOption();
    }

    /**
     * Clears each option's amount and photo path; multiple_imgList and photo_count stay as they
     * are.
     */
    private void clearExpenseOption() {
        for (int i = 0; i < expenseOptionList.size(); i++) {
            expenseOptionList.get(i).setPhoto("");
            expenseOptionList.get(i).setRemarks("");
        }
        mAdapterPhotoList.notifyDataSetChanged();
    }

    /**
     * Looks up a display name in allowanceTypeList by exact match and, when found, sets
     * allowanceType to its addr. With no match, or while the list is still loading, it returns ""
     * and leaves allowanceType unchanged.
     */
    private String getAllowanceName(String allowanceType) {
        String allowanceName = "";
        for (SelectionModel model : allowanceTypeList) {
            if (model.getName().equals(allowanceType)) {
                allowanceName = model.getName();
                this.allowanceType = model.getAddr();
                break;
            }
        }
        return allowanceName;
    }

    /**
     * Posts get/DateofExpense for the date with an orderBy of ["name asc"] serialised as a string.
     * The first row gives work type, cluster and allowance; exp_auto 2 hands over to
     * getTravelData, otherwise the labels are filled here and the travel fields cleared. In every
     * non-empty response the staying type, hotel bills and option amounts are reset, and the
     * shimmer is hidden.
     */
    private void getDayPlan(String date) {
        try {
            JsonObject rootObj = new JsonObject();

            JsonArray orderBy = new JsonArray();
            orderBy.add("name asc");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rootObj.addProperty("orderBy", orderBy.toString());
                rootObj.addProperty("desig", "mgr");
            }

            Map<String, Object> queryString = new HashMap<>();
            queryString.put("axn", "get/DateofExpense");
            queryString.put("Dateofexp", date);
            queryString.put("Type", Constant.getInstance().getValue("kUserType", 1));
            queryString.put("sfCode", Constant.RSF_CODE);
            queryString.put("div_code", Constant.DIVISION_CODE.replace(",", ""));
            queryString.put("rSF", Constant.RSF_CODE);
            queryString.put("State_Code", Constant.STATE_CODE);

            CommonViewModel commonViewModel = ViewModelProviders.of(ExpenseEntryActivity.this)
                    .get(CommonViewModel.class);
            commonViewModel.init();
            commonViewModel.getData(Constant.toRequestBody(rootObj), queryString, Constant.RSF_CODE).observe(ExpenseEntryActivity.this, new Observer<ResponseBody>() {
                @Override
                public void onChanged(ResponseBody responseBody) {
                    String res = "";
                    try {
                        if (responseBody != null) {
                            res = responseBody.string();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                    if (!res.equals("")) {
                        try {
                            JSONArray array = new JSONArray(res);

                            // The route name comes from the stored vwMyDayPlan. getMyPlanData runs
                            // asynchronously, so the re-read right after it sees only what is
                            // already stored.
                            String vwPlan = dbController.getResponse("vwMyDayPlan");
                            if (vwPlan.equalsIgnoreCase("")) {
                                getMyPlanData();
                                vwPlan = dbController.getResponse("vwMyDayPlan");
                            }

                            routeName = Constant.getResponseFromArrayValue(vwPlan, "ClstrName");
                            if (routeName != null) {
                                tv_worked_place.setText(" " + routeName);
                            }


                            if (array.length() > 0) {
                                JSONObject j = array.getJSONObject(0);
                                workType = j.getString("WorkType");
                                clstrName = j.getString("ClstrName");
                                allwanceType = j.getString("Allowance_Type");
                                if (Constant.getInstance().getSetup("exp_auto", 0, dbController) == 2) {
                                    getTravelData(date);
                                } else {
                                    tv_date.setText(date);
                                    tv_work_type.setText(workType);
                                    tv_work_place.setText(clstrName);
                                    tv_worked_place.setText(clstrName);
                                    tv_allowance_type.setText(getAllowanceName(allwanceType));
                                    if (tv_allowance_type.getText().toString().equals("HQ")) {
                                        ll_staying_type.setVisibility(View.GONE);
                                        ll_hotel_bill_amount.setVisibility(View.GONE);
                                    } else {
                                        ll_staying_type.setVisibility(View.VISIBLE);
                                    }

                                    // Plan type 3 keeps the manual km row as it is, because its km
                                    // comes from travel data.
                                    if (start_end_plan_need != 3) {
                                        ll_saving_km.setVisibility(View.VISIBLE);
                                    }

                                    ll_fare.setVisibility(View.GONE);
                                    ll_srt_end_km.setVisibility(View.GONE);
                                    ll_srt_end_km2.setVisibility(View.GONE);

                                    //Travel Data
                                    mot_name = "";
                                    mot_id = "";
                                    StEndNeed = "";
                                    MaxKm = "";
                                    Fuel_Charge = "";
                                    Expense_Amount = "";
                                    Expense_Km = "";

                                    et_from.setText("");
                                    et_to.setText("");
                                    et_km.setText("");

                                    et_from.setEnabled(true);
                                    et_to.setEnabled(true);
                                }

                                // Runs whichever branch filled the labels, so the previous day's
                                // hotel and expense entries never carry over.
                                tv_staying_type.setText("");
                                et_hotel_bill.setText("");
                                hotelBillList.clear();
                                stayingType = 0;
                                clearExpenseOption();
                            } else {
                                if (Constant.getInstance().getSetup("exp_auto", 0, dbController) == 2) {
                                    getTravelData(date);
                                }
                                Toast.makeText(ExpenseEntryActivity.this, "Please Select a Valid Date", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("ghj", e.getMessage());
        }
    }

    /**
     * Fetches the day plan through sync entry 17. If Constant.isValidPlan passes, the data is
     * stored as vwMyDayPlan and kPlanState is set to 2; otherwise, or if handling throws,
     * updatePlanData runs.
     */
    private void getMyPlanData() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // Sync list entry 17 (the day plan, built by BaseActivity) supplies the input value and the axn.
        api.getSyncDetails(
                masterSyncList.get(17).getInputValue(),
                masterSyncList.get(17).getAxn(),
                Constant.DIVISION_CODE, Constant.SF_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (activity != null) {
                                String data = response.body().string();
                                SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + data);
                                if (data != null) {
                                    try {
                                        if (!Constant.isValidPlan(data)) {
                                            updatePlanData(data);
                                        } else {
                                            Constant.getInstance().setValue(2, "kPlanState");
                                            if (!dbController.updateProduct("vwMyDayPlan", data)) {
                                                dbController.addProduct("vwMyDayPlan", data);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        updatePlanData(data);
                                    }
                                } else {
                                    updatePlanData(data);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        if (activity != null) {
                            SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                            Toast.makeText(activity, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * After deciding whether to clear the stored plan, it sets kPlanState to 3 and opens
     * MainActivity with CLEAR_TOP, leaving this screen.
     */
    private void updatePlanData(String data) {
        // the stored plan is cleared unless the response reports a finished tour plan
        boolean tourPlanDone = false;
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() > 0) {
                JSONObject j = array.getJSONObject(0);
                try {
                    if (j.has("tourplanDone") && j.getInt("tourplanDone") != 0) {
                        tourPlanDone = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!tourPlanDone) {
            if (!dbController.updateProduct("vwMyDayPlan", "")) {
                dbController.addProduct("vwMyDayPlan", "");
            }
        }
        Constant.getInstance().setValue(3, "kPlanState");
        startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


    /**
     * Loads the expense options from the ExpenseWeb array into PhotoModels with no amount, a photo
     * count of 0 and an empty URI list. The list is replaced only when the array has entries; an
     * empty array just hides the section title.
     */
    private void getExpenseOptionsList() {
        JsonObject rootObj = new JsonObject();
        JsonArray orderBy = new JsonArray();
        orderBy.add("name asc");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootObj.addProperty("orderBy", orderBy.toString());
            rootObj.addProperty("desig", "mgr");
        }
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "get/DAExp");
        queryString.put("sfCode", Constant.RSF_CODE);
        queryString.put("rSF", Constant.RSF_CODE);
        queryString.put("State_Code", Constant.STATE_CODE);
        commonViewModel.getData2(Constant.toRequestBody(rootObj), queryString, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                String res = "";
                try {
                    if (responseBody != null) {
                        res = responseBody.string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SanSalesApplication.printUsrLog(TAG, "onChanged: res " + res);
                if (!res.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        JSONArray array = jsonObject.getJSONArray("ExpenseWeb");
                        if (array.length() > 0) {
                            expenseOptionList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject j = array.getJSONObject(i);
                                PhotoModel imageModel = new PhotoModel();
                                imageModel.setId(j.getString("ID"));
                                imageModel.setTitle(j.getString("Name"));
                                imageModel.setPhotoNeed(j.getString("Photo_Nd"));
                                imageModel.setPhotoMandatory(j.getString("Photo_Mandatory"));
                                imageModel.setPhoto_count(0);
                                imageModel.setMultiple_imgList(new ArrayList<>());
                                expenseOptionList.add(imageModel);
                            }
                            mAdapterPhotoList.notifyDataSetChanged();
                        } else {
                            tv_expense_title.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Builds [{"dailyExpenseSFC": [...]}] with one object per option: its numeric ID (0 if missing
     * or not a number), name, amount from remarks, remarks and Photo_Nd (1 when null or "null").
     * The date goes as EntDate in the query. On a success reply the attached images are uploaded
     * with the server's msg, or the default text when msg is absent.
     */
    private void saveSFCExpense() {
        JsonArray rootArray = new JsonArray();
        JsonArray insideContent = new JsonArray();
        for (PhotoModel em : this.expenseOptionList) {
            JsonObject expOption = new JsonObject();
            int optionID = 0;
            try {
                if (em.getId() != null)
                    optionID = Integer.parseInt(em.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            expOption.addProperty("ID", optionID);
            expOption.addProperty("Name", em.getTitle());
            expOption.addProperty("amt", em.getRemarks());
            expOption.addProperty("exp_remarks", em.getExpense_remarks());
            StringBuilder imgName = new StringBuilder();
            // File names come from multiple_imgList: two URIs give "a.jpg,b.jpg," and the
            // substring below drops the trailing comma.
            if (em.getPhoto() != null && !em.getPhoto().equals("")) {
                for (int i = 0; i < em.getMultiple_imgList().size(); i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String realPath = RealPathUtil.getPath(this, em.getMultiple_imgList().get(i));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    } else {
                        String realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(em.getMultiple_imgList().get(i))));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    }

                }

                imgName = new StringBuilder(imgName.substring(0, imgName.length() - 1));
                expOption.addProperty("imgData", imgName.toString());
                expOption.addProperty("prvImage", imgName.toString());
            } else {
                expOption.addProperty("imgData", "");
                expOption.addProperty("prvImage", "");
            }
            int photoNeed = 1;
            try {
                if (em.getPhotoNeed() != null && !em.getPhotoNeed().equals("null"))
                    photoNeed = Integer.parseInt(em.getPhotoNeed());
            } catch (Exception e) {
                e.printStackTrace();
            }
            expOption.addProperty("Photo_Nd", photoNeed);
            insideContent.add(expOption);
        }
        JsonObject itemObject0 = new JsonObject();
        itemObject0.add("dailyExpenseSFC", insideContent);
        rootArray.add(itemObject0);
        //what we need to send
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "dcr/save");
        queryString.put("State_Code", Constant.STATE_CODE);
        queryString.put("EntDate", date);
        SanSalesApplication.printUsrLog(TAG, "saveExpense: rootArray " + rootArray);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        commonViewModel.getData3(Constant.toRequestBody(rootArray), queryString, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                if (responseBody != null) {
                    try {
                        String res = responseBody.string();
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (!res.equals("")) {
                            JSONObject jsonObject = new JSONObject(res);

                            if (jsonObject.getBoolean("success")) {
                                String msg_string = "Expense Applied Successfully";
                                if (jsonObject.has("msg"))
                                    msg_string = jsonObject.getString("msg");
                                uploadMultipleImages(msg_string);
                            } else {
                                Toast.makeText(ExpenseEntryActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Builds the save payload as a JSON array of five objects in this order: dailyExpenseNew (per
     * option), EA with the mode name, ActivityCaptures (one imgurl per option, same order),
     * Expense_New with day, travel and totals, and HotelBillAttachment.
     */
    private void saveExpense() {
        JsonArray rootArray = new JsonArray();
        JsonArray insideContent = new JsonArray();
        for (PhotoModel em : this.expenseOptionList) {
            JsonObject expOption = new JsonObject();

            int optionID = 0;
            try {
                if (em.getId() != null)
                    optionID = Integer.parseInt(em.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            expOption.addProperty("ID", optionID);

            expOption.addProperty("Name", em.getTitle());
            expOption.addProperty("amt", em.getRemarks());
            expOption.addProperty("exp_remarks", em.getExpense_remarks());


            StringBuilder imgName = new StringBuilder();

            if (em.getPhoto() != null && !em.getPhoto().equals("")) {
                for (int i = 0; i < em.getMultiple_imgList().size(); i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String realPath = RealPathUtil.getPath(this, em.getMultiple_imgList().get(i));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    } else {
                        String realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(em.getMultiple_imgList().get(i))));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    }

                }

                imgName = new StringBuilder(imgName.substring(0, imgName.length() - 1));
                expOption.addProperty("imgData", imgName.toString());
                expOption.addProperty("prvImage", imgName.toString());
            } else {
                expOption.addProperty("imgData", "");
                expOption.addProperty("prvImage", "");
            }
            int photoNeed = 1;
            try {
                if (em.getPhotoNeed() != null && !em.getPhotoNeed().equals("null"))
                    photoNeed = Integer.parseInt(em.getPhotoNeed());
            } catch (Exception e) {
                e.printStackTrace();
            }
            expOption.addProperty("Photo_Nd", photoNeed);
            insideContent.add(expOption);
        }
        JsonObject itemObject0 = new JsonObject();
        itemObject0.add("dailyExpenseNew", insideContent);
        rootArray.add(itemObject0);


        JsonObject itemObject1 = new JsonObject();
        itemObject1.addProperty("MOT", mot_name);
        JsonObject itemObject2 = new JsonObject();
        itemObject2.add("EA", itemObject1);
        rootArray.add(itemObject2);

        JsonObject itemObject3 = new JsonObject();
        JsonArray insideContentFinal = new JsonArray();
        // imgurl lists each option's attached file names, comma-joined in the same order as
        // dailyExpenseNew, or "" when the option has no photo.
        for (PhotoModel em : this.expenseOptionList) {
            StringBuilder imgName = new StringBuilder();
            if (em.getPhoto() != null && !em.getPhoto().equals("")) {
                for (int i = 0; i < em.getMultiple_imgList().size(); i++) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String realPath = RealPathUtil.getPath(this, em.getMultiple_imgList().get(i));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    } else {
                        String realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(em.getMultiple_imgList().get(i))));
                        File file = new File(realPath);
                        imgName.append(file.getName());
                        imgName.append(",");
                    }

                }

                imgName = new StringBuilder(imgName.substring(0, imgName.length() - 1));
                JsonObject imgData = new JsonObject();
                imgData.addProperty("imgurl", imgName.toString());
                insideContentFinal.add(imgData);

            } else {
                JsonObject imgData = new JsonObject();
                imgData.addProperty("imgurl", "");
                insideContentFinal.add(imgData);
            }
        }

        itemObject3.add("ActivityCaptures", insideContentFinal);
        rootArray.add(itemObject3);

        JsonObject itemObject4 = new JsonObject();
        JsonObject expOptionObject = new JsonObject();
        expOptionObject.addProperty("WorkType", tv_work_type.getText().toString());
        expOptionObject.addProperty("mydayplanWorkPlace", tv_work_place.getText().toString());
        expOptionObject.addProperty("mydayplanWorkedPlace", tv_worked_place.getText().toString());
        expOptionObject.addProperty("Routename", et_from.getText().toString());
        expOptionObject.addProperty("Enterdate", date);

        double claimable_km = 0.0;

        // Plan type 3 takes the km from Expense_Km set by travel data; the others take the typed
        // km field. A blank or unparsable value stays 0.0.
        if (start_end_plan_need == 3) {
            if (!Expense_Km.isEmpty())
                claimable_km = Double.parseDouble(Expense_Km);
        } else {
            try {
                if (!et_km.getText().toString().equals("")) {
                    claimable_km = Double.parseDouble(et_km.getText().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        expOptionObject.addProperty("KM", claimable_km);

        double hotelBillAmount = 0;
        try {
            if (!et_hotel_bill.getText().toString().equals("")) {
                hotelBillAmount = Double.parseDouble(et_hotel_bill.getText().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        expOptionObject.addProperty("Billamount", hotelBillAmount);
        // For plan type 0 with exp_auto 2, HQ is sent as the displayed allowance name rather than
        // the stored addr.
        if (start_end_plan_need == 0 && exp_auto == 2) {
            allowanceType = tv_allowance_type.getText().toString();
        }
        expOptionObject.addProperty("HQ", allowanceType);
        expOptionObject.addProperty("stayingtype", stayingType);

        expOptionObject.addProperty("MOT", mot_name);

        expOptionObject.addProperty("mot_id", mot_id);
        expOptionObject.addProperty("st_endNeed", StEndNeed);
        expOptionObject.addProperty("max_km", MaxKm);
        expOptionObject.addProperty("fuel_charge", Fuel_Charge);
        expOptionObject.addProperty("exp_km", Expense_Km);
        expOptionObject.addProperty("exp_amount", Expense_Amount);
        String totalExpenseAmt = getTotalExpenseAmt();
        expOptionObject.addProperty("TotalAmount", totalExpenseAmt);

        if (start_end_plan_need != 3) {
            expOptionObject.addProperty("Toworkplace", et_to.getText().toString());
        } else {
            expOptionObject.addProperty("Toworkplace", tv_worked_place.getText().toString());
        }

        expOptionObject.addProperty("period_name", period_name);
        expOptionObject.addProperty("period_id", period_id);
        expOptionObject.addProperty("from_date", from_date);
        expOptionObject.addProperty("to_date", to_date);

        expOptionObject.addProperty("srt_km", srt_km.getText().toString());
        expOptionObject.addProperty("end_km", end_km.getText().toString());
        expOptionObject.addProperty("fare_amt", et_fare.getText().toString());
        expOptionObject.addProperty("personal_km", personal_km.getText().toString());

        // entered_km is the typed kilometer only for plan type 3 and non-blank input; otherwise
        // "0".
        expOptionObject.addProperty("entered_km", start_end_plan_need == 3 && !et_kilometer.getText().toString().isEmpty() ? et_kilometer.getText().toString() : "0");
        expOptionObject.addProperty("exp_auto", exp_auto);
        expOptionObject.addProperty("exp_process_type", Constant.getInstance().getSetup("exp_process_type", 0, dbController));

        itemObject4.add("Expense_New", expOptionObject);
        rootArray.add(itemObject4);


        JsonArray insideContent1 = new JsonArray();


        // Each hotel bill sends the last path segment of its file and its title and remarks inside
        // single quotes, with inner quotes doubled: "it's" becomes 'it''s'.
        for (int i = 0; i < hotelBillList.size(); i++) {
            JsonObject assetOptionFinal = new JsonObject();
            PhotoModel imgModel = this.hotelBillList.get(i);
            String[] imgex = imgModel.getPhoto().split("/");
            assetOptionFinal.addProperty("imgurl", "'" + imgex[imgex.length - 1] + "'");
            assetOptionFinal.addProperty("title", "'" + String.valueOf(imgModel.getTitle()).replace("'", "''") + "'");
            assetOptionFinal.addProperty("remarks", "'" + String.valueOf(imgModel.getRemarks()).replace("'", "''") + "'");
            insideContent1.add(assetOptionFinal);
        }
        JsonObject itemObject5 = new JsonObject();
        itemObject5.add("HotelBillAttachment", insideContent1);

        rootArray.add(itemObject5);

        //what we need to send
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "dcr/save");
        queryString.put("State_Code", Constant.STATE_CODE);
        SanSalesApplication.printUsrLog(TAG, "saveExpense: rootArray " + rootArray);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // Same reply handling as saveSFCExpense: the shimmer stops, success moves on to the image
        // upload, and anything else shows a server-problem toast.
        commonViewModel.getData3(Constant.toRequestBody(rootArray), queryString, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {

                if (responseBody != null) {
                    try {
                        String res = responseBody.string();
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (!res.equals("")) {
                            JSONObject jsonObject = new JSONObject(res);

                            if (jsonObject.getBoolean("success")) {
                                String msg_string = "Expense Applied Successfully";
                                if (jsonObject.has("msg"))
                                    msg_string = jsonObject.getString("msg");
                                uploadMultipleImages(msg_string);
                            } else {
                                Toast.makeText(ExpenseEntryActivity.this, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Sums the amounts typed in the rows and skips blank or non-numeric ones: "100", "" and "50.5"
     * give "150.5".
     */
    private String getTotalExpenseAmt() {
        double totalAmt = 0;
        for (PhotoModel model : expenseOptionList) {
            try {
                if (!model.getRemarks().equals("")) {
                    totalAmt += Double.parseDouble(model.getRemarks());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(totalAmt);
    }

    /**
     * One request code for every SelectionActivity pick; the "type" extra in the result decides
     * the case: 11 allowance, 12 staying type, 17 travel mode.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Handles only RESULT_OK and passes everything else to super. Request 3 brings back the edited
     * hotel bill list, 2 a picker choice, REQUEST_CAPTURE_IMAGE a camera thumbnail, and
     * SELECT_PICTURE gallery images for a row or a hotel bill.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        if (resultCode == RESULT_OK) {
            SelectionModel selectionListModel = null;
            if (requestCode == 3) {
                hotelBillList.clear();
                hotelBillList.addAll((ArrayList<PhotoModel>) returnIntent.getSerializableExtra("photoList"));
            } else if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (returnIntent == null) {
                    return;
                }
                try {
                    // With no type extra the default 1 matches no case and the result is ignored.
                    int type = 1;
                    String typename = "";
                    String id = "";
                    if (returnIntent.hasExtra("type")) {
                        type = returnIntent.getIntExtra("type", 1);
                    }
                    if (returnIntent.hasExtra("name")) {
                        typename = returnIntent.getStringExtra("name");
                    }
                    if (returnIntent.hasExtra("id")) {
                        id = returnIntent.getStringExtra("id");
                    }

                    if (returnIntent.hasExtra("selectionListModel")) {
                        selectionListModel = (SelectionModel) returnIntent.getSerializableExtra("selectionListModel");
                    }
                    switch (type) {
                        case 11:
                            tv_allowance_type.setText(typename);
                            // Choosing HQ hides and clears the staying type and hotel bill so none
                            // of it is sent.
                            if (tv_allowance_type.getText().toString().equals("HQ")) {
                                ll_staying_type.setVisibility(View.GONE);
                                ll_hotel_bill_amount.setVisibility(View.GONE);
                                tv_staying_type.setText("");
                                et_hotel_bill.setText("");
                                hotelBillList.clear();
                                stayingType = 0;
                            } else {
                                ll_staying_type.setVisibility(View.VISIBLE);
                            }

                            // Changing the allowance drops the chosen mode and its cap, then
                            // refilters by substring, so eligibility text "HQ,OS" matches "HQ". If
                            // no mode fits, the km and fare rows are hidden.
                            if (start_end_plan_need == 0 && exp_auto == 2) {
                                new_mode_id_name_filter_list.clear();
                                tv_mode_travel.setText("");
                                mot_id = "";
                                mot_name = "";
                                MaxKm = "";
                                StEndNeed = "";
                                Expense_Amount = "";


                                et_fare.setText("");
                                et_km.setText("");

                                for (SelectionModel model : new_mode_id_name_list) {
                                    if (model.getAddr().contains(tv_allowance_type.getText().toString())) {
                                        new_mode_id_name_filter_list.add(model);
                                    }
                                }
                                if (new_mode_id_name_filter_list.size() > 0) {
                                    ll_mode_of_travel.setVisibility(View.VISIBLE);
                                    ll_saving_km.setVisibility(View.VISIBLE);
                                    ll_fare.setVisibility(View.GONE);
                                    et_km.setVisibility(View.VISIBLE);
                                } else {
                                    ll_mode_of_travel.setVisibility(View.GONE);
                                    ll_saving_km.setVisibility(View.GONE);
                                    et_km.setVisibility(View.GONE);
                                    ll_fare.setVisibility(View.GONE);
                                }
                            }

                            if (selectionListModel != null) {
                                allowanceType = selectionListModel.getAddr();
                            } else {
                                allowanceType = typename;
                            }
                            break;
                        case 12:
                            tv_staying_type.setText(typename);
                            // The staying id comes from getStayingList; 1 ("With Hotel") shows
                            // bill capture and amount, and anything else hides them.
                            stayingType = Integer.parseInt(id);
                            if (stayingType == 1) {
                                ll_event_captures.setVisibility(View.VISIBLE);
                                ll_hotel_bill_amount.setVisibility(View.VISIBLE);
                            } else {
                                ll_event_captures.setVisibility(View.GONE);
                                ll_hotel_bill_amount.setVisibility(View.GONE);
                            }
                            break;
                        case 17:
                            mot_id = id;
                            mot_name = typename;
                            tv_mode_travel.setText(mot_name);
                            tv_travel_mode.setText(mot_name);
                            // The cap and the km/fare flag come from the fields getTravelModeData
                            // stored in the selected mode model.
                            MaxKm = selectionListModel.getClaim_val();
                            StEndNeed = selectionListModel.getDoctor_Code();
                            if (start_end_plan_need != 3) {
                                // A fare mode shows the fare row and clears km, fare and amount; a
                                // km mode shows the km row and clears only the fare.
                                if (StEndNeed.equals("0")) {
                                    ll_fare.setVisibility(View.VISIBLE);
                                    ll_saving_km.setVisibility(View.GONE);
                                    et_km.setVisibility(View.GONE);
                                    et_km.setText("");
                                    et_fare.setText("");
                                    Expense_Amount = "";
                                } else {
                                    ll_fare.setVisibility(View.GONE);
                                    ll_saving_km.setVisibility(View.VISIBLE);
                                    et_km.setVisibility(View.VISIBLE);
                                    et_fare.setText("");
                                }
                            }

                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                if (requestCode == REQUEST_CAPTURE_IMAGE) {
                    // The camera thumbnail is saved to MediaStore under the current time in
                    // milliseconds, and the path Constant.getRealPathFromURI resolves for it is
                    // uploaded.
                    if (returnIntent.getExtras().get("data") != null) {
                        Bitmap b = (Bitmap) (returnIntent.getExtras().get("data"));
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        Uri tempUri = Uri.parse(MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), b, "" + System.currentTimeMillis(), null));

                        File image_path = new File(Constant.getRealPathFromURI(this, tempUri));
                        SanSalesApplication.printUsrLog(TAG, "onActivityResult: image_path " + image_path);

                        uploadProfileFromCamGallery(image_path.getAbsolutePath());
                    }
                }
            } else if (requestCode == SELECT_PICTURE) {
                // The hotel bill flow takes a single image and uploads it; the upload callback
                // then adds it to hotelBillList.
                if (currentExpensePosition == -5) {
                    if (returnIntent != null && returnIntent.getData() != null) {
                        Uri selectedImageUri = returnIntent.getData();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            String realPath = RealPathUtil.getPath(ExpenseEntryActivity.this, selectedImageUri);
                            uploadProfileFromCamGallery(realPath);
                        } else {
                            String realPath = getRealPathFromURI(ExpenseEntryActivity.this, Uri.parse(String.valueOf(selectedImageUri)));
                            uploadProfileFromCamGallery(realPath);
                        }
                    } else {
                        Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (returnIntent != null) {
                        String realPath = "";
                        // A multi-select result appends every URI to the row; the photo path
                        // becomes the last image's file path and photo_count is the list size
                        // minus one. One image already attached plus two picked gives a size of 3
                        // and a count of 2.
                        if (returnIntent.getClipData() != null) {
                            ClipData mClipData = returnIntent.getClipData();
                            img_uri_list = new ArrayList<>();
                            for (int i = 0; i < returnIntent.getClipData().getItemCount(); i++) {

                                ClipData.Item item = returnIntent.getClipData().getItemAt(i);
                                Uri uri = item.getUri();

                                expenseOptionList.get(currentExpensePosition).getMultiple_imgList().add(uri);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    realPath = RealPathUtil.getPath(this, uri);
                                } else {
                                    realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(uri)));
                                }
                            }
                            expenseOptionList.get(currentExpensePosition).setPhoto(realPath);
                            if (expenseOptionList.get(currentExpensePosition).getMultiple_imgList().size() > 0) {
                                expenseOptionList.get(currentExpensePosition).setPhoto_count(expenseOptionList.get(currentExpensePosition).getMultiple_imgList().size() - 1);
                            } else
                                expenseOptionList.get(currentExpensePosition).setPhoto_count(0);
                            mAdapterPhotoList.notifyItemChanged(currentExpensePosition);

                        } else {
                            // A single pick appends one URI; a row with only that image gets a
                            // count of 0.
                            Uri selectedImageUri = returnIntent.getData();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                realPath = RealPathUtil.getPath(this, selectedImageUri);
                            } else {
                                realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(selectedImageUri)));
                            }
                            expenseOptionList.get(currentExpensePosition).getMultiple_imgList().add(selectedImageUri);
                            expenseOptionList.get(currentExpensePosition).setPhoto(realPath);
                            if (expenseOptionList.get(currentExpensePosition).getMultiple_imgList().size() > 1) {
                                expenseOptionList.get(currentExpensePosition).setPhoto_count(expenseOptionList.get(currentExpensePosition).getMultiple_imgList().size() - 1);
                            } else
                                expenseOptionList.get(currentExpensePosition).setPhoto_count(0);
                            mAdapterPhotoList.notifyItemChanged(currentExpensePosition);
                        }
                    } else {
                        Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, returnIntent);
        }
    }

    /**
     * Copies the content behind the URI into a sansales folder under Pictures (app-specific
     * external storage from Android 10 on, public storage before that), named after the URI path's
     * last segment, and returns the copy's absolute path. Returns null when that segment is empty
     * or missing; a file of the same name is overwritten.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String displayName = getFileName(uri);
        if (!TextUtils.isEmpty(displayName)) {
            String root;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sansales";
            } else {
                root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/sansales";
            }
            File root_folder = new File(root);
            if (!root_folder.exists()) {
                root_folder.mkdirs();
            }

            File file = new File(root_folder, displayName);
            copy(context, uri, file);
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Returns the text after the last '/' of the URI path, "" when the path ends with '/', and
     * null for a null URI or a path with no slash.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String uriString = uri.getPath();
        int index = uriString.lastIndexOf('/');
        if (index != -1) {
            return uriString.substring(index + 1);
        }
        return null;
    }

    /**
     * Both streams close through try-with-resources. The destination file is created even when the
     * provider returns no stream, and copy errors are only printed, so the file can be left empty
     * or cut short.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            try (InputStream inputStream = context.getContentResolver().openInputStream(srcUri)) {
                try (OutputStream outputStream = new FileOutputStream(dstFile)) {
                    if (inputStream != null) {
                        IOUtils.copyStream(inputStream, outputStream);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Builds a temporary file name from the current time
    public static String getFilename() {
        // The US locale keeps the digits ASCII, and the leading dot makes the file hidden on
        // Unix-like systems.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return ".TEMP_" + timestamp + ".xxx";
    }

    /**
     * Sends every attached URI from every row, in row order, in one multipart call under file[].
     * With no images it just shows the message. The screen closes only when the message contains
     * "uccess" (matching "Success" or "success") and, for an upload, when the reply's error flag
     * is false.
     */
    private void uploadMultipleImages(String msg_string) {
        List<Uri> imageList = new ArrayList<>();
        List<MultipartBody.Part> idiv = new ArrayList<>();
        for (PhotoModel model : expenseOptionList) {
            imageList.addAll(model.getMultiple_imgList());
        }
        for (Uri uri : imageList) {
            idiv.add(prepareFilePart(uri));
        }
        if (idiv.size() > 0) {
            Map<String, Object> queryString = new HashMap<>();
            queryString.put("axn", "multiple_imgUpload");
            queryString.put("sf_code", Constant.SF_CODE);
            queryString.put("division_code", Constant.DIVISION_CODE);

            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.image_uploading));

            //Getting retrofit service using our utils class
            Call<ResponseBody> call = ApiClient.getClient()
                    .create(ApiInterface.class).multipleImageUpload(queryString, idiv);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String responseString = response.body() != null ? response.body().string() : null;
                        if (responseString != null && !responseString.equals("")) {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // An error reply shows no toast, but the progress dialog is still
                            // cancelled below.
                            if (!jsonObject.getBoolean("error")) {
                                Toast.makeText(ExpenseEntryActivity.this, msg_string, Toast.LENGTH_SHORT).show();
                                if (msg_string.contains("uccess"))
                                    finish();
                            }
                        }
                        ProgressDialog.cancel();
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(ExpenseEntryActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    // A failed upload is reported to the error endpoint with the message and a
                    // yyyy-MM-dd HH:mm:ss timestamp.
                    sendErrorDataToServer(1, "expense:" + t.getMessage(), TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                    ProgressDialog.cancel();
                }
            });
        } else {
            Toast.makeText(this, msg_string, Toast.LENGTH_SHORT).show();
            if (msg_string.contains("uccess"))
                finish();
        }
    }

    private MultipartBody.Part prepareFilePart(Uri uri) {
        String realPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            realPath = RealPathUtil.getPath(this, uri);
        } else {
            realPath = getRealPathFromURI(this, Uri.parse(String.valueOf(uri)));
        }
        File file = new File(realPath);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("file[]", file.getName(), requestFile);
    }

    String picturePathFinal1 = "";

    /**
     * Uploads one file as "imgfile". Any non-null reply counts as done. In the hotel flow it
     * appends a PhotoModel with that path and opens PhotoListActivity (request 3) so titles and
     * remarks can be edited; otherwise it only sets the row's photo path.
     */
    private void uploadProfileFromCamGallery(String path) {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.image_uploading));
        File imagefile = new File(path);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), imagefile);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", imagefile.getName(), requestFile);

        Call<ResponseBody> call = apiService.imageUpload(body, Constant.SF_CODE, "imgupload");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    String res = response.body() != null ? response.body().string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    if (res != null) {
                        if (currentExpensePosition == -5) {
                            // The position is reset before the list opens, so a later result is
                            // not treated as another hotel bill unless the chooser sets -5 again.
                            currentExpensePosition = 0;
                            PhotoModel model = new PhotoModel();
                            model.setRemarks("");
                            model.setTitle("");
                            model.setPhoto(path);
                            hotelBillList.add(model);

                            Intent i = new Intent(ExpenseEntryActivity.this, PhotoListActivity.class);
                            i.putExtra("distributorName", "");
                            i.putExtra("retailerName", "");
                            i.putExtra("routeName", "");
                            i.putExtra("hideTopDetails", "0");
                            if (hotelBillList.size() > 0)
                                i.putExtra("photoList", hotelBillList);
                            startActivityForResult(i, 3);
                        } else {
                            expenseOptionList.get(currentExpensePosition).setPhoto(path);
                            mAdapterPhotoList.notifyItemChanged(currentExpensePosition);
                        }
                    } else {
                        Toast.makeText(ExpenseEntryActivity.this, "Response : null", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                    Toast.makeText(ExpenseEntryActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(ExpenseEntryActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reports a client-side error with id, message and time; sfCode is sent as the fixed text
     * "Login", and a success reply shows a short toast.
     */
    public void sendErrorDataToServer(int id, String errorData, String date) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("sfCode", "Login");
        queryString.put("id", id);
        queryString.put("errorData", errorData);
        queryString.put("date", date);
        api.saveXmlErrorDataNew(queryString, "save/errordatanew", "0", Constant.SF_CODE, Constant.SF_CODE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    if (res != null && !res.equals("") && !res.equals("[]")) {
                        JSONObject jsonObject = new JSONObject(res);
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(getApplicationContext(), "Error Captured", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() after super makes sure the activity ends even if the back handling in the
        // superclass does not.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animation runs only while the screen is in the foreground; getDayPlan and
        // the save replies hide it again.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Fields are nulled on destroy, so late network callbacks may find null references;
        // getAllowanceList checks its list for null for this reason.
        shimmerFrameLayout = null;
        expenseOptionList = null;
        dbController = null;
        btn_save = null;
        commonViewModel = null;
        date = null;
        dpd = null;
        cv_select_date = null;
        tv_date = null;
        tv_work_type = null;
        tv_work_place = null;
        tv_worked_place = null;
        et_from = null;
        et_to = null;
        cv_allowance_type = null;
        tv_allowance_type = null;
        et_km = null;
        cv_staying_type = null;
        tv_staying_type = null;
        et_hotel_bill = null;
        rv_daily_expense = null;
        mAdapterPhotoList = null;
        hotelBillList = null;
        allowanceTypeList = null;
        stayingTypeList = null;
        allowanceType = null;
        ll_event_captures = null;
        super.onDestroy();
    }

    /**
     * Stores the target position first, because every camera and gallery result reads
     * currentExpensePosition. The hotel layout (-5) also has a view button that opens the current
     * bills in PhotoListActivity.
     */
    private void showImageChooserDialog(int clickPosition) {
        currentExpensePosition = clickPosition;
        Dialog dialog = new Dialog(ExpenseEntryActivity.this);

        if (clickPosition == -5) {
            dialog.setContentView(R.layout.dialog_upload_image_exp);
        } else {
            dialog.setContentView(R.layout.dialog_upload_image);
        }

        ImageButton ib_camera = dialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = dialog.findViewById(R.id.ib_gallery);
        ImageButton ib_view = dialog.findViewById(R.id.ib_view);
        ImageButton ib_close = dialog.findViewById(R.id.ib_close);

        if (clickPosition == -5) {
            ib_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hotelBillList.size() > 0) {
                        Intent i = new Intent(ExpenseEntryActivity.this, PhotoListActivity.class);
                        i.putExtra("distributorName", "");
                        i.putExtra("retailerName", "");
                        i.putExtra("routeName", "");
                        i.putExtra("hideTopDetails", "0");
                        i.putExtra("photoList", hotelBillList);
                        startActivityForResult(i, 3);
                    } else {
                        Toast.makeText(ExpenseEntryActivity.this, "Please Select Hotel Bills", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Code 143 is the only request code captureFile's listener acts on.
                captureFile(143);
            }
        });


        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser();
            }
        });
        dialog.show();
    }

    /**
     * Starts the system camera for a thumbnail only if some app can handle the intent; the result
     * comes back as REQUEST_CAPTURE_IMAGE.
     */
    private void callCamera() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(camera, REQUEST_CAPTURE_IMAGE);
        }
    }

    /**
     * The listener is set on AllowancCapture before that screen starts, so the photo's file path
     * comes back through it. Hotel bills are uploaded at once; rows get a FileProvider URI
     * appended and a count of the list size minus one.
     */
    public void captureFile(Integer reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String name, String photo) {
                if (reqCode == 143) {
                    File image_path = new File(photo);
                    if (currentExpensePosition == -5) {
                        picturePathFinal1 = image_path.getAbsolutePath();
                        uploadProfileFromCamGallery(picturePathFinal1);
                    } else {
                        Uri uri = FileProvider.getUriForFile(ExpenseEntryActivity.this, "com.melratix.sanfmcg.provider", image_path);
                        expenseOptionList.get(currentExpensePosition).setPhoto(photo);
                        expenseOptionList.get(currentExpensePosition).getMultiple_imgList().add(uri);
                        expenseOptionList.get(currentExpensePosition).setPhoto_count(expenseOptionList.get(currentExpensePosition).getMultiple_imgList().size() - 1);
                        mAdapterPhotoList.notifyItemChanged(currentExpensePosition);
                    }
                }
            }
        });
        Intent i2 = new Intent(ExpenseEntryActivity.this, AllowancCapture.class);
        i2.putExtra("allowance", "TAClaim");
        startActivity(i2);
    }

    /**
     * Requests the camera and storage permissions through Dexter and opens the chooser only when
     * all are granted; a denial does nothing visible.
     */
    public void checkPermission(int pos) {
        Dexter.withContext(this)
                .withPermissions(
                        PermissionUtils.getCameraStoragePermissionList()
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            showImageChooserDialog(pos);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Rows may take several images from the gallery and hotel bills only one; results come back as
     * SELECT_PICTURE.
     */
    private void imageChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        if (currentExpensePosition != -5) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        } else {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
    }

    private static final int SELECT_PICTURE = 103;

    /**
     * The list is emptied at once and refilled when the reply arrives, so pickers opened before
     * then show nothing. Each entry gets type 11 and carries newname as addr, which becomes
     * allowanceType on selection. Failures are ignored and leave the list empty.
     */
    private void getAllowanceList() {
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "get/Allow_Type");
        queryString.put("division_code", Constant.DIVISION_CODE.replace(",", ""));
        allowanceTypeList.clear();

        Call<ResponseBody> call = ApiClient.getClient()
                .create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject), queryString);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody rb = response.body();
                if (rb != null && allowanceTypeList != null) {
                    try {
                        String res = rb.string();
                        if (res != null && !res.equals("")) {
                            JSONArray jsonArray = new JSONArray(res);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 11);
                                selectionModel.setAddr(jsonObject.getString("newname"));
                                allowanceTypeList.add(selectionModel);
                            }

                            SanSalesApplication.printUsrLog(TAG, "getAllowanceList: " + allowanceTypeList);
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Fixed staying choices; ids "1" and "2" become stayingType in case 12.
     */
    private void getStayingList() {
        stayingTypeList.add(new SelectionModel("With Hotel", "1", 12));
        stayingTypeList.add(new SelectionModel("Without Hotel", "2", 12));
    }

    /**
     * Shows a toast and returns false when no date is set, so each picker and the photo chooser
     * can stop early.
     */
    private boolean isValidDate() {
        boolean isValidDate = true;
        if (date == null || date.equals("")) {
            isValidDate = false;
        }
        if (!isValidDate) {
            Toast.makeText(this, "Please Select Valid Date", Toast.LENGTH_SHORT).show();
        }
        return isValidDate;
    }

    /**
     * Set from the last travel_data row; need_attachment "0" or "" means there is no ticket to
     * show, and ticket_fare then becomes the amount for fare-mode travel.
     */
    String ticket_fare = "";
    String need_attachment = "";
}
