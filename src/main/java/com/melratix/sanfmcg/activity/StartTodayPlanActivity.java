/*
 * Runs the start-of-day screen: it gets the device location, checks the form and posts an
 * attendance record to the "dcr/save" endpoint. There are two flows, and the setup values read in
 * initViews pick one. The start button path uses startDayPlan and can ask for a start km and photo
 * in a dialog. The form path loads travel modes and routes, collects allowance, places, mode,
 * start km and an uploaded image, and submits through newstartDayPlan. Picks made in
 * SelectionActivity and PhotoListActivity come back through onActivityResult and fill the fields
 * that the submit handlers read. After a reply with msg "1", goToNextActivity opens
 * NotificationActivity when notifications exist, or just finishes the screen.
 */
package com.melratix.sanfmcg.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.model.NotificationModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.DialogUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

public class StartTodayPlanActivity extends BaseActivity {
    private final static String TAG = StartTodayPlanActivity.class.getSimpleName();
    /**
     * Read from Constant.getRsfCode in initViews. It is the prefix of the cached route key in
     * getRouteList and is sent with the get/notify call. onDestroy sets it to null.
     */
    String currentRsfCode = "";
    /**
     * Setup value under "SrtEndKMNd". A value of 1 makes the start button open the km dialog. A
     * value of 1 or 2, together with exp_auto 2, shows the form instead. A value of 2 also hides
     * the allowance and km rows and skips the start-km checks at submit.
     */
    int isPlanStartWithKM = 0;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Set inside each LocationFinder callback before any submit method runs. Both payload builders
     * take lat and long from it, so it must be assigned first.
     */
    Location clocation;
    /**
     * Photos returned by PhotoListActivity under request code 3. Only the first entry is previewed
     * and sent as startKmPhoto. The km dialog will not submit while this list is empty. onDestroy
     * sets it to null.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    DBController dbController;
    ImageButton ib_start;
    TextView tv_mode_of_travel;
    /**
     * Built by getRouteList. Whenever the cache parses, it ends with an "Others" entry whose id is
     * "0". It is copied into Constant.selectionModels just before SelectionActivity opens for the
     * to-place pick.
     */
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ImageView imageView;
    Spinner alw_type;
    ArrayList<String> spinner_list = new ArrayList<>();
    Button btn_submit, pho_btn;
    CheckBox driver_need;
    EditText enter_from_place;
    LinearLayout llsrt_km_Need;
    ArrayList<String> alw_type_list = new ArrayList<>();
    ImageView ivKm;
    /**
     * Value typed in the start-km dialog. When it is non-empty, startDayPlan sends it as
     * day_start_km and attaches the first photo. The form flow never sets it.
     */
    String km = "";
    CardView select_to_place;
    CardView ll_enterplace;
    ScrollView exp_scroll_view;
    TextView to_place;
    EditText enter_to_place;
    /**
     * Stockist id taken from the cached vwMyDayPlan response. getRouteList keeps a route only if
     * that route's stockist_code contains this id.
     */
    String distributorId = "";
    /**
     * The name and id of the picked travel mode are set in onActivityResult for type 17. Both are
     * cleared every time the allowance spinner changes, so a mode chosen under another allowance
     * is never sent.
     */
    String Selected_travel_mode = "";
    String Selected_mode_id = "";

    /**
     * Text of the allowance item currently selected in the spinner. getFilteredMot matches it as a
     * substring against each mode's eligibility string.
     */
    String Selected_daily_allowance = "";
    String From_place = "";
    String To_place = "";
    /**
     * Filled from srt_km only when stEndNeed is not "0" and a captured image path exists.
     * Otherwise it stays "", and both payloads send that as day_start_km.
     */
    String Starting_km = "";
    /**
     * Shared by the mode-of-travel pick and the to-place pick. onActivityResult tells them apart
     * by the "type" extra, not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;

    /**
     * Absolute path of the captured image, set by the capture callback. Start km and file_name are
     * read at submit only when this is non-empty.
     */
    String picturePathFinal1;
    String notify_data;
    /**
     * Bare file name of the uploaded image, sent as imgurl. An empty value stops submission with
     * "Please capture the start image" when the mode needs a start km.
     */
    String file_name = "";
    /**
     * Id of the picked route. The submit handler overwrites it with "-1" when the to-place label
     * reads "Others" and the typed place is used.
     */
    String To_placeID = "";
    /**
     * Kept as the text "true" or "false", mirroring the driver checkbox. It is forced to "false"
     * when the chosen mode's DriverNeed is not 1.
     */
    String driver_allowance = "false";
    EditText srt_km;
    /**
     * StEndNeed of the chosen mode as text, and "" until a mode is picked. "1", combined with
     * isPlanStartWithKM other than 2, makes start km and an image mandatory. "0" stops the start
     * km from being read at all.
     */
    String stEndNeed = "";
    /**
     * NeedAttachment of the chosen mode. getTravelModeData stores "0" when the server sent JSON
     * null.
     */
    String attach_need = "";

    /**
     * Modes whose eligibility contains the selected allowance. When it is empty, the full
     * modeoftravelList is offered instead.
     */
    ArrayList<SelectionModel> filteredmodeoftravelList = new ArrayList<>();
    ArrayList<SelectionModel> modeoftravelList = new ArrayList<>();
    List<NotificationModel> notificationModelList = new ArrayList<>();
    ImageButton ib_home;
    ImageButton iv_back;
    TextView tv_title;
    LinearLayout ll_dailyallowance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_today_plan);
        // initViews does all wiring and needs the layout inflated by setContentView before it
        // runs.
        initViews();
    }

    private void initViews() {
        iv_back = findViewById(R.id.menubtn);
        tv_title = findViewById(R.id.tv_title);
        ib_home = findViewById(R.id.ib_home);
        llsrt_km_Need = findViewById(R.id.ll_srtKM);
        ll_dailyallowance = findViewById(R.id.llt_daily_allowance);
        ib_start = findViewById(R.id.ib_start);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);
        select_to_place = findViewById(R.id.select_to_place);
        to_place = findViewById(R.id.to_place);
        enter_from_place = findViewById(R.id.from_place);
        ll_enterplace = findViewById(R.id.ll_enterplace);
        enter_to_place = findViewById(R.id.enter_to_place);
        btn_submit = findViewById(R.id.btn_submit);
        srt_km = findViewById(R.id.srt_km);
        driver_need = findViewById(R.id.driver_needed);
        exp_scroll_view = findViewById(R.id.exp_scroll_view);
        tv_mode_of_travel = findViewById(R.id.tv_mode_of_travel);
        alw_type = findViewById(R.id.alw_types);
        // Stores "3" under START_DAY_PLAN_DONE as soon as the screen opens. Both success handlers
        // replace it with "2" before leaving.
        Constant.getInstance().setValue("3", "START_DAY_PLAN_DONE");
        pho_btn = findViewById(R.id.pho_btn);
        imageView = findViewById(R.id.image);
        tv_title.setText(getString(R.string.my_day_plan));
        ib_home.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
        iv_back.setImageDrawable(getResources().getDrawable(R.drawable.back));
        currentRsfCode = Constant.getRsfCode("", StartTodayPlanActivity.this);
        // The shimmer stays hidden until startDayPlan shows it for the duration of its request.
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);

        // A separate DBController is created here because the dbController field is only assigned
        // further down in this method. The field's starting value of 0 is passed as the fallback
        // argument.
        isPlanStartWithKM = Constant.getInstance().getSetup("SrtEndKMNd", isPlanStartWithKM, new DBController(this));
        alw_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The listener also fires for the initial item once getTravelModeData attaches the
                // adapter, so the filtered list is ready before the first mode pick.
                Selected_daily_allowance = alw_type.getSelectedItem().toString();
                getFilteredMot(Selected_daily_allowance);
                // The mode choice and its flags are reset because the old mode may not belong to
                // the new allowance. With stEndNeed back at "", submit treats start km as not
                // required.
                tv_mode_of_travel.setText("");
                Selected_travel_mode = "";
                Selected_mode_id = "";
                stEndNeed = "";
                attach_need = "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tv_mode_of_travel.setOnClickListener(v -> {
            Intent intent = new Intent(StartTodayPlanActivity.this, SelectionActivity.class);
            // The shared selection list is emptied here, and the mode list is handed over as an
            // intent extra instead.
            Constant.getInstance().selectionModels.clear();
            // Falls back to the full list when no allowance has filtered yet, or when no mode
            // matched the selected allowance.
            if (!filteredmodeoftravelList.isEmpty()) {
                intent.putExtra("selectionList", filteredmodeoftravelList);
            } else {
                intent.putExtra("selectionList", modeoftravelList);
            }
            intent.putExtra("title", "Mode Of Travel");
            intent.putExtra("isLoadFromConstant", true);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_submit.setOnClickListener(v -> {

            // Field values are captured at click time, before the location arrives. Validation
            // happens later, inside the location callback.
            From_place = enter_from_place.getText().toString();
            // When the picked route label is "Others", the typed place is sent with id "-1".
            // Otherwise the label text is sent, and To_placeID keeps the id stored by
            // onActivityResult.
            if (to_place.getText().equals("Others")) {
                To_place = enter_to_place.getText().toString();
                To_placeID = "-1";
            } else
             To_place = to_place.getText().toString();

            // Any stEndNeed other than "0", including "" before a mode is picked, lets the start
            // km and image name be read. Both are read only when a captured image path is present.
            if (!stEndNeed.equals("0")) {
                if (picturePathFinal1 != null && !picturePathFinal1.equals("")) {
                    Starting_km = srt_km.getText().toString();
                    String imageName = new File(picturePathFinal1).getName();
                    file_name = imageName;
                }
            }

            // This progress dialog stays up until the location callback cancels it.
            ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_submitting_please_wait));
            // LocationFinder reports through OnLocationRecived. The location may be null, and each
            // branch below handles that differently.
            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                @Override
                public void OnLocationRecived(Location location) {
                    ProgressDialog.cancel();

                        // A GeoChk setup value of 0 makes a location mandatory, so a null location
                        // stops here with a retry message. Any other value goes on to validate and
                        // submit even when the location is null.
                        if (Constant.getInstance().getLoginSetup("GeoChk", 0, new DBController(StartTodayPlanActivity.this)) == 0) {
                            if (location == null) {
                                Toast.makeText(StartTodayPlanActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else {
                                clocation = location;
                                if (From_place.equals("")) {
                                    Toast.makeText(StartTodayPlanActivity.this, "Please fill the from place", Toast.LENGTH_SHORT).show();
                                } else if (To_place.equals("")) {
                                    Toast.makeText(StartTodayPlanActivity.this, "Please fill the to place", Toast.LENGTH_SHORT).show();
                                } else if (stEndNeed.equals("1") && isPlanStartWithKM != 2) {
                                    if (srt_km.getText().toString().equals("")) {
                                        Toast.makeText(StartTodayPlanActivity.this, "Please fill the start km", Toast.LENGTH_SHORT).show();
                                    } else if (file_name.equals("")) {
                                        Toast.makeText(StartTodayPlanActivity.this, "Please capture the start image", Toast.LENGTH_SHORT).show();
                                    } else
                                        newstartDayPlan();
                                } else {
                                    newstartDayPlan();
                                }
                            }

                        } else {
                            // Same validation as above, without the null-location guard.
                            clocation = location;
                            if (From_place.equals("")) {
                                Toast.makeText(StartTodayPlanActivity.this, "Please fill the from place", Toast.LENGTH_SHORT).show();
                            } else if (To_place.equals("")) {
                                Toast.makeText(StartTodayPlanActivity.this, "Please fill the to place", Toast.LENGTH_SHORT).show();
                            } else if (stEndNeed.equals("1") && isPlanStartWithKM != 2) {
                                if (srt_km.getText().toString().equals("")) {
                                    Toast.makeText(StartTodayPlanActivity.this, "Please fill the start km", Toast.LENGTH_SHORT).show();
                                } else if (file_name.equals("")) {
                                    Toast.makeText(StartTodayPlanActivity.this, "Please capture the start image", Toast.LENGTH_SHORT).show();
                                } else
                                    newstartDayPlan();
                            } else {
                                newstartDayPlan();
                            }
                        }

                }
            });
        });

        // Start-button flow: it needs a location, then either asks for a start km or submits at
        // once through startDayPlan.
        ib_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog.showWithText(StartTodayPlanActivity.this, getApplicationContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();
                        // Same GeoChk rule as the submit button: 0 requires a non-null location,
                        // any other value goes ahead.
                        if (Constant.getInstance().getLoginSetup("GeoChk", 0, new DBController(StartTodayPlanActivity.this)) == 0) {
                            if (location == null) {
                                Toast.makeText(StartTodayPlanActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else {
                                clocation = location;
                                // Only the value 1 opens the km dialog. With 0 or 2 the plan
                                // starts immediately, km stays "", and day_start_km carries
                                // Starting_km.
                                if (isPlanStartWithKM == 1) {
                                    DialogUtils.showStartEndDialog(StartTodayPlanActivity.this, getString(R.string.start_km), getString(R.string.start_plan), new OnKMDialogListener() {
                                        @Override
                                        public void onSubmitPlan(String km_value, String lat, Dialog dialog) {
                                            // The dialog stays open until at least one photo has
                                            // come back through onImageClick and onActivityResult.
                                            if (photoList.size() == 0)
                                                Toast.makeText(StartTodayPlanActivity.this, "Please Select the Photo", Toast.LENGTH_SHORT).show();
                                            else {
                                                dialog.dismiss();
                                                // km is stored before startDayPlan runs, because
                                                // that method reads km to add day_start_km and
                                                // startKmPhoto.
                                                km = km_value;
                                                startDayPlan();
                                            }
                                        }

                                        @Override
                                        public void onPhotoClick(ImageView ivKm) {
                                        }

                                        @Override
                                        public void onEndDayPlan(String server, String lat, String divcode, String rsfcode, Dialog dialog, String endKm) {

                                        }

                                        @Override
                                        public void onImageClick(ImageView ivPhoto) {
                                            // Keeps the dialog's image view so onActivityResult
                                            // can show the chosen photo in it. Any photos already
                                            // picked are passed back for editing, under request
                                            // code 3.
                                            ivKm = ivPhoto;
                                            Intent intent = new Intent(StartTodayPlanActivity.this, PhotoListActivity.class);
                                            intent.putExtra("hideTopDetails", true);
                                            if (photoList.size() > 0)
                                                intent.putExtra("photoList", photoList);
                                            startActivityForResult(intent, 3);
                                        }

                                        @Override
                                        public void onDialogDismiss() {

                                        }
                                    }, 1, StartTodayPlanActivity.this);

                                } else {
                                    startDayPlan();
                                }
                            }

                        } else {
                            clocation = location;
                            if (isPlanStartWithKM == 1) {
                                DialogUtils.showStartEndDialog(StartTodayPlanActivity.this, getString(R.string.start_km), getString(R.string.start_plan), new OnKMDialogListener() {
                                    @Override
                                    public void onSubmitPlan(String km_value, String lat, Dialog dialog) {
                                        // Same photo requirement as the dialog in the GeoChk 0
                                        // branch.
                                        if (photoList.size() == 0)
                                            Toast.makeText(StartTodayPlanActivity.this, "Please Select the Photo", Toast.LENGTH_SHORT).show();
                                        else {
                                            dialog.dismiss();
                                            km = km_value;
                                            startDayPlan();
                                        }
                                    }

                                    @Override
                                    public void onPhotoClick(ImageView ivKm) {
                                    }

                                    @Override
                                    public void onEndDayPlan(String server, String lat, String divcode, String rsfcode, Dialog dialog, String endKm) {

                                    }

                                    @Override
                                    public void onImageClick(ImageView ivPhoto) {
                                        // Same photo-pick handling as in the branch above.
                                        ivKm = ivPhoto;
                                        Intent intent = new Intent(StartTodayPlanActivity.this, PhotoListActivity.class);
                                        intent.putExtra("hideTopDetails", true);
                                        if (photoList.size() > 0)
                                            intent.putExtra("photoList", photoList);
                                        startActivityForResult(intent, 3);
                                    }

                                    @Override
                                    public void onDialogDismiss() {

                                    }
                                }, 1, StartTodayPlanActivity.this);

                            } else {
                                startDayPlan();
                            }
                        }
                    }
                });
            }
        });

        pho_btn.setOnClickListener(v -> {


            // Capture is allowed only with network because the image is uploaded as soon as it is
            // taken.
            if (Constant.isNetworkAvailable(StartTodayPlanActivity.this)) {
                checkPermission();
            } else {
                Toast.makeText(StartTodayPlanActivity.this, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
            }
        });

        select_to_place.setOnClickListener(v -> {
            // The manual place box is hidden before each pick. onActivityResult shows it again
            // only when the "Others" entry, id "0", comes back.
            ll_enterplace.setVisibility(View.GONE);
            Intent intent = new Intent(StartTodayPlanActivity.this, SelectionActivity.class);
            Constant.getInstance().selectionModels.clear();
            Constant.getInstance().selectionModels.addAll(routeList);
            intent.putExtra("isLoadFromConstant", true);
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });

        driver_need.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox state is mirrored as text because the payload sends
                // driver_allowance as the string "true" or "false".
                if (buttonView.isChecked()) {
                    driver_allowance = "true";
                } else {
                    driver_allowance = "false";
                }
            }
        });

        // getRouteList and goToNextActivity both read this controller, so they must run after this
        // assignment.
        dbController = new DBController(this);
        currentRsfCode = Constant.getRsfCode("", StartTodayPlanActivity.this);
        // The form appears only when isPlanStartWithKM is 1 or 2 and the exp_auto setup is 2.
        // Travel modes and routes are loaded only in that case. For example, isPlanStartWithKM 1
        // with exp_auto 0 gives the start button with the km dialog.
        if (isPlanStartWithKM == 1 || isPlanStartWithKM == 2) {
            if (Constant.getInstance().getSetup("exp_auto", 0, dbController) == 2) {
                ib_start.setVisibility(View.GONE);
                exp_scroll_view.setVisibility(View.VISIBLE);
                btn_submit.setVisibility(View.VISIBLE);

                getTravelModeData();
                getRouteList();
            } else {
                exp_scroll_view.setVisibility(View.GONE);
                btn_submit.setVisibility(View.GONE);
                ib_start.setVisibility(View.VISIBLE);
            }
        } else {
            exp_scroll_view.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            ib_start.setVisibility(View.VISIBLE);
        }

        // A value of 2 hides the allowance and km rows in either flow. The spinner still receives
        // its adapter later, so Selected_daily_allowance is still set.
        if(isPlanStartWithKM==2){
            ll_dailyallowance.setVisibility(View.GONE);
            llsrt_km_Need.setVisibility(View.GONE);
        }
        else
        {
            ll_dailyallowance.setVisibility(View.VISIBLE);
            llsrt_km_Need.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the filtered list from scratch using a substring test. For example, an allowance
     * "A" keeps a mode whose eligibility is "A,B" and drops one whose eligibility is "B".
     */
    private void getFilteredMot(String selected_daily_allowance) {
        filteredmodeoftravelList.clear();

        for (SelectionModel selectionModel: modeoftravelList) {
         if (selectionModel.getfWFlg().contains(selected_daily_allowance))
             filteredmodeoftravelList.add(selectionModel);
        }
    }

    /**
     * Builds the form flow's New_TP_Attendance record from the fields gathered at click time and
     * from clocation, then posts it.
     */
    private void newstartDayPlan() {

        JsonArray array = new JsonArray();
        JsonObject newAttendance = new JsonObject();

        // Taken once, so milli_sec and the formatted times in this record come from the same
        // moment.
        long milli_sec = System.currentTimeMillis();

        // lat, long, date_time and date carry single quotes inside the string value itself. time
        // and milli_sec are sent without them.
        newAttendance.addProperty("lat", ("'" + Constant.getLatitude(clocation) + "'").toString());
        newAttendance.addProperty("long", ("'" + Constant.getLongitude(clocation) + "'").toString());
        newAttendance.addProperty("date_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        newAttendance.addProperty("date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        newAttendance.addProperty("time", TimeUtils.getCurrentTime("HH:mm:ss"));
        newAttendance.addProperty("milli_sec", String.valueOf(milli_sec));
        newAttendance.addProperty("day_start_km", Starting_km);
        newAttendance.addProperty("imgurl", file_name);
        newAttendance.addProperty("mode_name", Selected_travel_mode);
        newAttendance.addProperty("mod_id", Selected_mode_id);
        newAttendance.addProperty("daily_allowance", Selected_daily_allowance);
        newAttendance.addProperty("from_place", From_place);
        newAttendance.addProperty("to_place", To_place);
        newAttendance.addProperty("to_placeID", To_placeID);
        // srtEntry is always 0 in this record.
        newAttendance.addProperty("srtEntry", 0);
        newAttendance.addProperty("attach_need", attach_need);
        newAttendance.addProperty("stEndNeed", stEndNeed);
        // Commas are stripped from the division code, so "1," is sent as "1". The raw value with
        // its comma is still passed as a request argument below.
        newAttendance.addProperty("division_code", Constant.DIVISION_CODE.replace(",", ""));
        newAttendance.addProperty("driver_allowance", driver_allowance);

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("New_TP_Attendance", newAttendance);

        array.add(jsonObject);
        SanSalesApplication.printUsrLog(TAG, "data" + array);
        // The record is wrapped as a one-element array under "New_TP_Attendance" and posted
        // asynchronously. Retrofit delivers the callbacks on the main thread, so toasts and
        // navigation can run directly.
        ApiClient.getClient().create(ApiInterface.class).startMyDay(Constant.toRequestBody(array), "dcr/save", 0, Constant.DIVISION_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String data = null;
                try {
                    // The body is read once into a string. A null body shows the generic error.
                    data = response.body() != null ? response.body().string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + data);
                    if (data != null) {
                        JSONObject jsonObject = new JSONObject(data);
                        // The reply is an object whose "Attendance" value is parsed again as an
                        // array. Only the first element's msg is checked, and an empty array shows
                        // nothing at all.
                        String attendance = jsonObject.getString("Attendance");
                        JSONArray jsonArray = new JSONArray(attendance);
                        if (jsonArray.length() > 0) {
                            JSONObject object = jsonArray.getJSONObject(0);
                            // msg "1" marks the attendance as viewable and START_DAY_PLAN_DONE as
                            // "2" before goToNextActivity leaves the screen. Any other msg only
                            // shows an error.
                            if (object.getString("msg").equals("1")) {
                                Toast.makeText(StartTodayPlanActivity.this, "Today work started successfully", Toast.LENGTH_LONG).show();
                                Constant.getInstance().setValue(true, "attendanceView");
                                Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                goToNextActivity();

                            } else {
                                Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills routeList from the cached town master, keeping only routes tied to the day plan's
     * stockist, then appends "Others".
     */
    private void getRouteList() {
        // The cache key is the RSF code followed by "vwTown_Master_APP". An empty or null value
        // leaves routeList untouched.
        String selPljson = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP", "");
        String d = dbController.getResponse("vwMyDayPlan");
        distributorId = Constant.getResponseFromArrayValue(d, "stockistid");
        if (selPljson != null && !selPljson.equals("")) {
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(selPljson);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // A route is kept when its stockist_code contains distributorId. Codes that
                    // list several stockists therefore still match.
                    if (jsonObject1.has("stockist_code") && jsonObject1.getString("stockist_code") != null && jsonObject1.getString("stockist_code").contains(distributorId)) {
                        SelectionModel selectionModel = new SelectionModel(jsonObject1.getString("name"), jsonObject1.getString("id"), 1);
                        selectionModel.setStockiestIds(jsonObject1.getString("stockist_code"));
                        routeList.add(selectionModel);
                    }
                }
                // The "Others" entry has id "0". Choosing it makes onActivityResult show the
                // manual place box, and submit then sends the typed text with id "-1".
                SelectionModel selectionModel = new SelectionModel("Others", "0", 1);
                selectionModel.setStockiestIds("0");
                routeList.add(selectionModel);
                SanSalesApplication.printUsrLog(TAG, "getRouteList: " + routeList);

            } catch (JSONException e) {
                // routeList was cleared before parsing, so a bad entry leaves only the routes read
                // before it, with no "Others" entry.
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for the camera and storage permissions through Dexter. Capture starts only when every
     * permission is granted; a denial gives no message.
     */
    private void checkPermission() {
        Dexter.withContext(StartTodayPlanActivity.this).withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    captureFile(143);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing the request lets the system prompt appear again instead of stopping
                // at the rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * The listener is registered before the capture screen starts so its result can reach this
     * activity. Only the code 143, as passed by checkPermission, is acted on.
     */
    private void captureFile(int reqCode) {
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap imageFile, String fileName, final String encoded) {
                if (reqCode == 143) {
                    // The encoded argument is treated as a file path. Its absolute form becomes
                    // picturePathFinal1, which submit later reduces to file_name.
                    File imagefile = new File(encoded);
                    picturePathFinal1 = imagefile.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal1);
                }
            }
        });
        Intent intent = new Intent(StartTodayPlanActivity.this, AllowancCapture.class);
        intent.putExtra("allowance", "TAClaim");
        startActivity(intent);
    }

    private void uploadProfileFromCamGallery(String imgpic) {
        File imgFile = new File(imgpic);
        ApiInterface service = ApiClient.getClient().create(ApiInterface.class);
        // The file is sent as a multipart part named "imgfile" with a wildcard media type, along
        // with SF_CODE and "imgupload".
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("*/*"), imgFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgfile", imgFile.getName(), fileReqBody);

        service.imageUpload(part, Constant.SF_CODE, "imgupload").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String res = null;
                try {
                    if (response != null && response.body() != null) {
                        res = response.body().string();
                        SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    }
                    // Any non-null body counts as success and loads the local file into the
                    // preview; the body's content is not inspected. A null body shows "Response :
                    // null".
                    if (res != null) {
                        try {
                            Glide.with(StartTodayPlanActivity.this).load(imgpic).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(imageView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(StartTodayPlanActivity.this, "Response : null", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(StartTodayPlanActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(StartTodayPlanActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the travel modes with axn get/travelmode and the state and comma-stripped division
     * codes, sending an empty JSON body. The result comes through CommonViewModel's LiveData,
     * observed for this activity's lifecycle.
     */
    private void getTravelModeData() {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "get/travelmode");
        jsonParams.put("State_Code", Constant.STATE_CODE);
        jsonParams.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));
        CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        viewModel.init();
        viewModel.getData(Constant.toRequestBody(jsonObject), jsonParams, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String resp = responseBody.string();
                    if (resp == null && resp.equals("[]") && resp.equals(""))
                        Toast.makeText(StartTodayPlanActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    else {

                        // Each entry becomes a SelectionModel, with fields reused as follows.
                        // Sl_No goes to id and MOT to name. Alw_Eligibilty goes to fWFlg,
                        // StEndNeed to count, DriverNeed to to_date and NeedAttachment to
                        // mobileNumber. onActivityResult reads them back through the same getters.
                        JSONArray jsonArray = new JSONArray(resp);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            SelectionModel selectionModel = new SelectionModel();
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String mot = jsonObject.getString("MOT");
                            String alw_eligibility = jsonObject.getString("Alw_Eligibilty");
                            // onActivityResult recognises a mode pick by the type value 17.
                            selectionModel.setType(17);
                            selectionModel.setId(jsonObject.getString("Sl_No"));
                            selectionModel.setName(jsonObject.getString("MOT"));
                            selectionModel.setfWFlg(alw_eligibility);
                            selectionModel.setCount(jsonObject.getInt("StEndNeed"));
                            selectionModel.setTo_date(jsonObject.getInt("DriverNeed"));

                            // A JSON null read with getString comes back as the text "null", so
                            // that case is stored as "0".
                            if (jsonObject.getString("NeedAttachment").equals("null"))
                                selectionModel.setMobileNumber("0");
                            else
                                selectionModel.setMobileNumber(jsonObject.getString("NeedAttachment"));

                            modeoftravelList.add(selectionModel);
                            alw_type_list.add(alw_eligibility);
                        }



                        ArrayAdapter<CharSequence> adapter;
                        // The division value "1," uses the allowance_type_gov array, and every
                        // other division uses allowance_type. Attaching the adapter triggers the
                        // selection listener, which builds the filtered mode list.
                        if (Constant.DIVISION_CODE.equals("1,")) {
                            adapter = ArrayAdapter.createFromResource(StartTodayPlanActivity.this, R.array.allowance_type_gov, android.R.layout.simple_spinner_item);
                        } else {
                            adapter = ArrayAdapter.createFromResource(StartTodayPlanActivity.this, R.array.allowance_type, android.R.layout.simple_spinner_item);
                        }
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        alw_type.setAdapter(adapter);

                        if(isPlanStartWithKM==2) {
                            for (SelectionModel selectionModels : modeoftravelList) {
                                if (selectionModels.getfWFlg().contains(Selected_daily_allowance)) {
                                    spinner_list.add(selectionModels.getName());
                                }
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Toast.makeText(StartTodayPlanActivity.this, "This form is mandatory and you can't skip this", Toast.LENGTH_SHORT).show();
    }
    /**
     * Start-button submission: shows the shimmer, sends a TP_Attendance record with location and
     * time, and adds the km and first photo when the km dialog was used.
     */
    private void startDayPlan() {
        // Wrapped so that a view failure does not stop the request being sent.
        try {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            ib_start.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JsonArray array = new JsonArray();

        JsonObject attendance = new JsonObject();
        attendance.addProperty("lat", ("'" + Constant.getLatitude(clocation) + "'").toString());
        attendance.addProperty("long", ("'" + Constant.getLongitude(clocation) + "'").toString());
        attendance.addProperty("date_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        attendance.addProperty("date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
        attendance.addProperty("time", TimeUtils.getCurrentTime("HH:mm:ss"));
        // day_start_km is first set from Starting_km and then replaced by km when km is non-empty,
        // because addProperty overwrites the same key.
        attendance.addProperty("day_start_km", Starting_km);
        if (!km.equals("")) {
            attendance.addProperty("day_start_km", km);
            if (photoList.size() > 0) {
                JsonObject photo = new JsonObject();
                // Only the last path segment of the first photo is sent. For example,
                // "/a/b/photo.jpg" becomes "photo.jpg", and title and remarks come from the same
                // entry.
                String[] remarks = photoList.get(0).getPhoto().split("/");
                photo.addProperty("imgurl", remarks[remarks.length - 1]);
                photo.addProperty("title", photoList.get(0).getTitle());
                photo.addProperty("remarks", photoList.get(0).getRemarks());
                attendance.add("startKmPhoto", photo);
            }
        }

        JsonObject jsonObject = new JsonObject();
        // This flow uses the key "TP_Attendance", while the form flow uses "New_TP_Attendance".
        jsonObject.add("TP_Attendance", attendance);
        array.add(jsonObject);
        SanSalesApplication.printUsrLog(TAG, "dataaa " + array);
        ApiClient.getClient().create(ApiInterface.class)
                .startMyDay(Constant.toRequestBody(array), "dcr/save", 0, Constant.DIVISION_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String data;
                        try {
                            // The loading state is undone before parsing so the button returns on
                            // any outcome. Only success hides the button again.
                            shimmerFrameLayout.setVisibility(View.GONE);
                            shimmerFrameLayout.stopShimmer();
                            ib_start.setVisibility(View.VISIBLE);
                            // A null body throws here, and the outer catch shows the generic
                            // error.
                            data = response.body().string();
                            SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + data);
                            if (data != null) {
                                try {
                                    // Unlike newstartDayPlan, this reply is parsed directly as an
                                    // array, and only the first element's msg is checked.
                                    JSONArray jsonArray = new JSONArray(data);
                                    if (jsonArray.length() > 0) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        String msg = jsonObject.getString("msg");
                                        if (msg.equals("1")) {
                                            ib_start.setVisibility(View.GONE);
                                            Toast.makeText(StartTodayPlanActivity.this, "Today work started successfully", Toast.LENGTH_LONG).show();
                                            Constant.getInstance().setValue(true, "attendanceView");
                                            Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                            goToNextActivity();
                                        } else {
                                            Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        // onDestroy sets these views to null, and the failure callback can arrive
                        // after that, hence the check.
                        if (shimmerFrameLayout != null && ib_start != null) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            ib_start.setVisibility(View.VISIBLE);
                        }
                        SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                        Toast.makeText(StartTodayPlanActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Chooses where to go after a successful start. An empty cached notificationData triggers a
     * fetch. Otherwise the cache is parsed: a non-empty array opens NotificationActivity with
     * onback 2, and an empty one just finishes. A parse error leaves the screen open.
     */
    private void goToNextActivity() {
        if (dbController.getResponse("notificationData").length() == 0)
            getNotificationData();
        else {
            notify_data = dbController.getResponse("notificationData").toString();
            try {
                JSONArray jNotification = new JSONArray(notify_data);
                if (jNotification.length() > 0) {
                    Intent i = new Intent(StartTodayPlanActivity.this, NotificationActivity.class);
                    i.putExtra("onback", 2);
                    startActivity(i);
                    finish();
                } else {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches notifications with get/notify and stores the raw text under "notificationData".
     * addProduct runs only when updateProduct reports false. Navigation then follows the same rule
     * as goToNextActivity.
     */
    private void getNotificationData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getSetup("get/notify", Constant.DIVISION_CODE, currentRsfCode, Constant.SF_CODE, String.valueOf(Constant.STATE_CODE)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String data;
                try {
                    data = response.body().string();
                    if (data != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(data);
                            boolean b = dbController.updateProduct("notificationData", data);
                            if (!b) {
                                dbController.addProduct("notificationData", data);
                            }
                            if (jsonArray.length() > 0) {
                                Intent i = new Intent(StartTodayPlanActivity.this, NotificationActivity.class);
                                i.putExtra("onback", 2);
                                startActivity(i);
                                finish();
                            } else {
                                finish();
                            }

                        } catch (Exception e) {
                            // Parse and store errors are only logged, so the screen stays open
                            // with no message.
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.json_exception), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.network_call_failure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        // Only RESULT_OK is handled. Cancelled results are dropped without reaching super.
        if (res == RESULT_OK) {
            if (req == 3) {
                // The returned list replaces the current photos entirely rather than adding to
                // them.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
                try {
                    // ivKm is set only when the pick started from the km dialog. The photo is
                    // shown there before DialogUtils.showDialog is called.
                    if (ivKm != null) {
                        ivKm.setVisibility(View.VISIBLE);
                        Glide.with(this).load(photoList.get(0).getPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(ivKm);
                        DialogUtils.showDialog();
                    }
                    // An empty returned list throws when index 0 is read. The catch swallows that,
                    // leaving both previews unchanged.
                    Glide.with(this).load(photoList.get(0).getPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onActivityResult(req, res, data);
            } else if (req == ACTIVITY_REQUEST_CODE) {

                // A selection result without data changes nothing.
                if (data == null)
                    return;
                // Defaults apply when extras are missing: type 1 treats the result as a place
                // pick, and id "1" keeps the manual box hidden.
                String name = "";
                int type = 1;
                String id = "1";
                SelectionModel selectionListModel = null;
                if (data.hasExtra("name"))
                    name = data.getStringExtra("name");
                if (data.hasExtra("type"))
                    type = data.getIntExtra("type", 1);
                if (data.hasExtra("id"))
                    id = data.getStringExtra("id");
                // Id "0" is the "Others" route, so the box for typing the place is shown.
                if (id.equals("0"))
                    ll_enterplace.setVisibility(View.VISIBLE);
                if (data.hasExtra("selectionListModel"))
                    selectionListModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                // Type 17 is a mode pick, and type 1 is a place pick. Any other type is ignored.
                if (type != 1) {
                    if (type == 17) {
                        tv_mode_of_travel.setText(name);
                        Selected_travel_mode = selectionListModel.getName();
                        Selected_mode_id = selectionListModel.getId();
                        // The mode's flags drive the submit checks. For example, StEndNeed 1
                        // becomes stEndNeed "1", shows the km row and makes start km and an image
                        // mandatory.
                        stEndNeed = String.valueOf(selectionListModel.getCount());
                        attach_need = selectionListModel.getMobileNumber();

                        if (selectionListModel.getCount() == 1)
                            llsrt_km_Need.setVisibility(View.VISIBLE);
                        else
                            llsrt_km_Need.setVisibility(View.GONE);

                        // A DriverNeed of 1 shows the checkbox. Any other value hides it and
                        // resets driver_allowance, so a tick made under an earlier mode is not
                        // sent.
                        if (selectionListModel.getTo_date() == 1)
                            driver_need.setVisibility(View.VISIBLE);
                        else {
                            driver_allowance = "false";
                            driver_need.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The route name goes into the label and its id into To_placeID. Submit
                    // replaces the id with "-1" when the label is "Others".
                    to_place.setText(name);
                    To_placeID = id;
                }
            } else
                super.onActivityResult(req, res, data);
        }

    }

    @Override
    protected void onDestroy() {
        // Fields are set to null so that late network callbacks and dialogs stop touching this
        // activity. The null check in startDayPlan's failure callback relies on this. Any dialog
        // opened through DialogUtils is closed as well.
        ib_start = null;
        shimmerFrameLayout = null;
        currentRsfCode = null;
        photoList = null;
        ivKm = null;
        km = null;
        DialogUtils.cancelDialog();
        super.onDestroy();
    }
}
