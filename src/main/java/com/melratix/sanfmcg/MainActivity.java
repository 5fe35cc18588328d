/*
 * Hosts the app's main screen: a navigation drawer whose items swap fragments into the
 * content_main container, plus the sign-off, background-upload and update flows around it.
 * onCreate reads setup flags through Constant and DBController to decide which drawer items
 * appear, starts or stops the tracking service, schedules reminders, picks the first fragment,
 * fills the drawer header and asks Play for updates. Sign-off runs from the drawer's logout item
 * through location lookup, logoutDialog, an optional selfie (checkPermission, captureFile,
 * uploadProfileFromCamGallery) and logout, which ends in dayLogout for a day end. A connectivity
 * receiver calls checkData, which pushes queued audio files to S3 and resends queued orders, with
 * isOnProgress holding off repeat runs for five seconds.
 */
package com.melratix.sanfmcg;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.CursorWindow;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.activity.BaseActivity;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.activity.ShowQrCodeActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.service.LocationUpdatesService;
import com.melratix.sanfmcg.service.NotificationScheduler;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.AddDistributorFragment;
import com.melratix.sanfmcg.ui.AddRetailerFragment;
import com.melratix.sanfmcg.ui.AddRouteFragment;
import com.melratix.sanfmcg.ui.ClaimGiftFragment;
import com.melratix.sanfmcg.ui.ClosingSaleEntryFragment;
import com.melratix.sanfmcg.ui.ClosingStockEntryFragment;
import com.melratix.sanfmcg.ui.EditRetailerFragment;
import com.melratix.sanfmcg.ui.EndExpenseFragment;
import com.melratix.sanfmcg.ui.MasterSyncFragment;
import com.melratix.sanfmcg.ui.MyProfileFragment;
import com.melratix.sanfmcg.ui.OrderConformationFragment;
import com.melratix.sanfmcg.ui.OutboxOrSubmittedCallFragment;
import com.melratix.sanfmcg.ui.PaymentFragment;
import com.melratix.sanfmcg.ui.PrimaryReturnStockEntryFragment;
import com.melratix.sanfmcg.ui.QuizFragment;
import com.melratix.sanfmcg.ui.SecOrderValFragment;
import com.melratix.sanfmcg.ui.SecOrderValViewFragment;
import com.melratix.sanfmcg.ui.StartExpenseFragment;
import com.melratix.sanfmcg.ui.adminforms.AdminFormsFragment;
import com.melratix.sanfmcg.ui.approval.ApprovalFragment;
import com.melratix.sanfmcg.ui.geotagging.GeoTaggingTabFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.ui.locationfinder.LocationFinderFragment;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;
import com.melratix.sanfmcg.ui.report.ReportFragment;
import com.melratix.sanfmcg.ui.tabs.QuizDialogFragment;
import com.melratix.sanfmcg.utils.DialogUtils;
import com.melratix.sanfmcg.utils.NotificationUtils;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.utils.TimerService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {
    /**
     * Passed to NavigationUI.navigateUp in onSupportNavigateUp and set to null in onDestroy.
     */
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * Static, so the reference is shared across instances until onDestroy sets it to null;
     * onCreate, setUpNavigation, updateMenuName and the NavController override all read it.
     */
    public static NavigationView navigationView;
    DrawerLayout drawer;
    /**
     * onCreate assigns an anonymous NavController whose navigate(int) fires a drawer item;
     * onSupportNavigateUp later overwrites it with the controller found for
     * nav_host_fragment_content_main.
     */
    public NavController navController;
    DBController dbController;
    MenuItem nav_my_day_plan;
    /**
     * Drawer title for the day-plan item, built in updateMenuName: "Switch " plus the route
     * caption once attendanceView is true, otherwise "My Day Plan".
     */
    String myDayPlanName = "";
    /**
     * Raw "setup" response from the database; the header's designation line looks up "Desig" in
     * it.
     */
    public String resSetup = "";
    /**
     * Static handle on the "dialogcancel" preferences; its "iscancel" flag suppresses the quiz
     * fetch in updateMenuName, and logout resets the flag to false.
     */
    public static SharedPreferences cancelprefs;
    /**
     * Channel_Entry setup value; 1 switches the drawer to its reduced item set and makes
     * logoutDialog(LOGOUT) ask "Do you want to Logout?".
     */
    public int channelEntryNeeded = 0;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The three codes below are passed as "from" to logoutDialog and logout: PLAN_END sends
     * StartTime 1 with the day-end fields and then calls dayLogout, CLEAR_DATA wipes local tables
     * and keys, and LOGOUT clears the day plan and signs out.
     */
    public final static int PLAN_END = 2;
    public final static int CLEAR_DATA = 3;
    public final static int LOGOUT = 4;
    /**
     * version holds availableVersionCode from checkUpdates and is compared with the ForceUpdateNd
     * setup in checkUpdates and onActivityResult; it stays 0 until an update is found.
     */
    int order_confirmationND,version;
    /**
     * On logout(PLAN_END), planEndRemarks and kmValue go into the request body, and kmImg, kmtitle
     * and kmRemarks form the endKmPhoto object when kmImg is non-empty.
     */
    public String planEndRemarks = "", kmValue = "", kmImg = "", kmtitle = "", kmRemarks = "", personal_kmText = "", end_imgName = "", end_mot_id = "", end_kmText = "", end_remarksText = "";
    public String worked_place = "";
    /**
     * User_Logout_Selfie setup value; with 1, a confirmed sign-off first captures and uploads a
     * selfie, and logout attaches it as StopWorkPhoto.
     */
    int selfieLogoutActive = 0;
    /**
     * Built lazily by getS3Client and reused on later calls.
     */
    private AmazonS3Client sS3Client;
    /**
     * Filled lazily by getCredProvider once AWSMobileClient initialisation has reported back.
     */
    private AWSCredentialsProvider sMobileClient;
    static Util util;
    /**
     * Static; rebuilt from Util on each onCreate and used by fileUpload for audio uploads.
     */
    static TransferUtility transferUtility;
    /**
     * Last path segment of the uploaded selfie, set in uploadProfileFromCamGallery; while empty,
     * logout sends no StopWorkPhoto.
     */
    String selfiImg = "";
    /**
     * Static; remembers which sign-off flow started the selfie capture so the upload callback can
     * call logout with the same code. It starts at 4, the value of LOGOUT.
     */
    public static int CURRENT_DIALOG = 4;
    /**
     * PaymtNd setup value; the payments drawer item is shown only when it is 1, which overrides
     * the visibility chosen by the channel branch.
     */
    int paymtNd = 0;
    Menu menu;
    Activity activity;
    String imgurl = "";
    /**
     * Default reminder time, used when the Notify_Time setup is absent and passed to
     * NotificationScheduler.
     */
    String notifyTime = "20:00";
    /**
     * Eod_Notify_Nd setup value; 1 together with attendanceView schedules the daily notification
     * in onCreate.
     */
    int eodNotifyNd = 0;
    private boolean iscancel = false;
    private String myDayPlan = "";
    AlarmManager alarmManager;
   /**
    * Created in onCreate; checkUpdates and the update_text click handler both query it for
    * AppUpdateInfo.
    */
   private AppUpdateManager appUpdateManager;
   TextView update_text;
   /**
    * Set to 1 by checkUpdates when an update exists whose version code is not the forced one.
    */
   int update_available=0;
    /**
     * Request code for the Play update flow; onActivityResult matches it to report the outcome.
     */
    public static final int APP_UPDATE = 100;
    /**
     * Filled from the launching intent's extras; isFirstTimeLoggedIn (or
     * Constant.isFirstTimeSynAll) makes onCreate open MasterSyncFragment instead of HomeFragment.
     */
    boolean isFirstTimeLoggedIn = false, isSecondTimeLoggedIn = false;
    private LocationUpdatesService mService = null;
    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the activity reaches STARTED; on RESULT_OK it opens the quiz dialog.
     */
    public ActivityResultLauncher<Intent> quizLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data1 = result.getData();
                    showDialogFragment();
                }
            });
    /**
     * Same pattern as quizLauncher, but on RESULT_OK it swaps in QuizFragment through navigate().
     */
    public ActivityResultLauncher<Intent> quizLaunchers = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data1 = result.getData();
                   navigate();
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, otherwise the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        // Reflection on the private static CursorWindow.sCursorWindowSize raises the window to 10
        // * 1024 * 1024 = 10,485,760 bytes for cursors opened afterwards; if the field is missing
        // or inaccessible the stack trace is printed and the default size stays.
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, 10 * 1024 * 1024);  // Raise the cursor window size to 10MB
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        // The extra is read only when present, so the field keeps its false default otherwise.
        if (intent.hasExtra("isFirstTime")) {
            isFirstTimeLoggedIn = intent.getBooleanExtra("isFirstTime", false);
        }

        // Any MissedDone extra, whatever its value, blanks the four stored missed-value keys.
        if (intent.hasExtra("MissedDone")) {
            Constant.getInstance().setValue("", "MissedValues");
            Constant.getInstance().setValue("", "MissedValuesPrimary");
            Constant.getInstance().setValue("", "MissedValues_save");
            Constant.getInstance().setValue("", "MissedValuesPrimary_save");
        }

        if (intent.hasExtra("isSecondTime")) {
            isSecondTimeLoggedIn = intent.getBooleanExtra("isSecondTime", false);
        }
        dbController = new DBController(this);
        // getSetup takes the current field value as its default, so a missing User_Logout_Selfie
        // row leaves 0.
        selfieLogoutActive = Constant.getInstance().getSetup("User_Logout_Selfie", selfieLogoutActive, dbController);
        SanSalesApplication.printUsrLog(TAG, "LOGOUT_SELFIE" + selfieLogoutActive);
        // Stored in a static on Constant so other screens can read the invoice flag without
        // querying the database again.
        Constant.invoiceStatusNeed = Constant.getInstance().getSetup("invoiceStatusNd", 0, dbController);
        notifyTime = Constant.getInstance().getSetup("Notify_Time", notifyTime, dbController);
        eodNotifyNd = Constant.getInstance().getSetup("Eod_Notify_Nd", eodNotifyNd, dbController);
        // The reminder is scheduled only when both the setup flag is 1 and attendanceView is true;
        // otherwise nothing is scheduled here.
        if (eodNotifyNd == 1) {
            boolean isPlanned = Constant.getInstance().getValue("attendanceView", false);
            if (isPlanned) {
                // Scheduling
                NotificationScheduler.scheduleDailyNotification(this, notifyTime);
            }
        }

        // TimerService follows the Geo_Track setup on every onCreate: with 1 it is started if not
        // already running, with any other value it is stopped if running.
        int isGEOTrack = Constant.getInstance().getSetup("Geo_Track", 0, dbController);
        if (isGEOTrack == 1) {
            if (!Constant.isMyServiceRunning(TimerService.class)) {
                Intent trackService = new Intent(this, TimerService.class);
                startService(trackService);
            }
        } else if (Constant.isMyServiceRunning(TimerService.class)) {
            Intent trackService = new Intent(this, TimerService.class);
            stopService(trackService);
        }

        // util and transferUtility are static, so each new instance replaces the previous
        // TransferUtility.
        util = new Util();
        transferUtility = util.getTransferUtility(this);
        // Read once here and reused for the header's designation lookup.
        resSetup = dbController.getResponse("setup");
        paymtNd = Constant.getInstance().getSetup("PaymtNd", 0, dbController);
        SanSalesApplication.printUsrLog("hg", "r6y:" + paymtNd);
        // Must run before the drawer block below, which reads the kUserType value this call
        // stores.
        getUserType();
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // No toolbar is passed, so the toggle only listens to drawer open and close events.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        );
        drawer.setDrawerListener(toggle);
        // Each local "MenuButtonClicked" broadcast opens the drawer; the receiver is unregistered
        // in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("MenuButtonClicked"));
        channelEntryNeeded = Constant.getInstance().getSetup("Channel_Entry", channelEntryNeeded, dbController);
        order_confirmationND = Constant.getInstance().getSetup("order_confirmationND", 1, dbController);
        // Every replace in onCreate is added to the back stack, so Back pops to the fragment
        // committed before it.
        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.replace(R.id.content_main, new HomeFragment());
        fr.addToBackStack(null);
        fr.commit();
        // Clearing before inflating keeps items from being added twice if the menu is rebuilt.
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        // These locals shadow the fields menu and nav_my_day_plan, which stay null after onCreate;
        // updateMenuName looks the day-plan item up when the field is null.
        Menu menu = navigationView.getMenu();
        MenuItem nav_location_finder = menu.findItem(R.id.nav_location_finder);
        MenuItem nav_order_conformation = menu.findItem(R.id.nav_order_conformation);
        MenuItem nav_submitted_calls = menu.findItem(R.id.nav_submitted_calls);
        MenuItem nav_reports = menu.findItem(R.id.nav_reports);
        MenuItem nav_payments = menu.findItem(R.id.nav_payments);
        MenuItem nav_approvals = menu.findItem(R.id.nav_approvals);
        MenuItem nav_quiz = menu.findItem(R.id.nav_quiz);
        MenuItem nav_geo_tagging = menu.findItem(R.id.nav_geo_tagging);
        MenuItem nav_outbox = menu.findItem(R.id.nav_outbox);
        MenuItem nav_my_day_plan = menu.findItem(R.id.nav_my_day_plan);
        MenuItem nav_add_new_retailer = menu.findItem(R.id.nav_add_new_retailer);
        MenuItem nav_claim_gift = menu.findItem(R.id.nav_claim_gift);
        MenuItem nav_edit_retailer = menu.findItem(R.id.nav_edit_retailer);
        MenuItem nav_admin_forms = menu.findItem(R.id.nav_admin_forms);
        MenuItem nav_closing_stock_entry_db = menu.findItem(R.id.nav_closing_stock_entry_db);
        MenuItem nav_sec_order_val_view = menu.findItem(R.id.nav_sec_order_val_view);
        MenuItem nav_sec_order_val = menu.findItem(R.id.nav_sec_order_val);
        MenuItem nav_primary_stock_return_entry = menu.findItem(R.id.nav_primary_stock_return_entry);
        MenuItem nav_my_profile = menu.findItem(R.id.nav_my_profile);
        MenuItem nav_add_route = menu.findItem(R.id.nav_add_route);
        MenuItem nav_add_distributor = menu.findItem(R.id.nav_add_distributor);
        MenuItem nav_closing_stock_entry_ss = menu.findItem(R.id.nav_closing_stock_entry_ss);
        MenuItem nav_srt_expense = menu.findItem(R.id.nav_srt_expense);
        MenuItem nav_end_expense = menu.findItem(R.id.nav_end_expense);
        MenuItem nav_closing_sale_entry_db = menu.findItem(R.id.nav_closing_sale_entry_db);

        // Expense items appear only when exp_auto is 2 and SrtEndKMNd is neither 0 nor 2. Example:
        // exp_auto 2 with SrtEndKMNd 1 shows both; SrtEndKMNd 2 or exp_auto 0 hides both.
        if (Constant.getInstance().getSetup("exp_auto", 0, dbController) == 2) {
            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) != 0) {
                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                    nav_srt_expense.setVisible(false);
                    nav_end_expense.setVisible(false);
                } else {
                    nav_srt_expense.setVisible(true);
                    nav_end_expense.setVisible(true);
                }
            } else {
                nav_srt_expense.setVisible(false);
                nav_end_expense.setVisible(false);
            }
        } else {
            nav_srt_expense.setVisible(false);
            nav_end_expense.setVisible(false);
        }


        if (Constant.getInstance().getSetup("Claim_Need", 0, dbController) == 1) {
            nav_claim_gift.setVisible(true);
        } else {
            nav_claim_gift.setVisible(false);
        }
        if (Constant.getInstance().getSetup("ClSaleEntryNd", 0, dbController) == 1) {
            nav_closing_sale_entry_db.setVisible(true);
        } else {
            nav_closing_sale_entry_db.setVisible(false);
        }
        if (Constant.getInstance().getSetup("Quiz_need", 0, dbController) == 1) {
            nav_quiz.setVisible(true);
        } else {
            nav_quiz.setVisible(false);
        }
                    // With Channel_Entry 0 the full set is shown, edit-retailer follows UNLNeed,
                    // and order confirmation is hidden when need_order_con is 1. Otherwise a
                    // reduced set is shown and edit-retailer follows need_order_con.
                    if (channelEntryNeeded == 0) {
                        if (Constant.getInstance().getSetup("UNLNeed", 0, dbController) == 1) {
                            nav_edit_retailer.setVisible(true);
                        } else {
                            nav_edit_retailer.setVisible(false);
                        }
                        if (Constant.getInstance().getSetup("need_order_con", 0, dbController) == 1) {
                            nav_order_conformation.setVisible(false);
                        } else {
                            nav_order_conformation.setVisible(true);
                        }
                        nav_submitted_calls.setVisible(true);
                        nav_reports.setVisible(true);
                        nav_payments.setVisible(true);
                        nav_outbox.setVisible(true);
                        nav_my_day_plan.setVisible(true);
                        nav_admin_forms.setVisible(true);
                        nav_closing_stock_entry_db.setVisible(true);
                        nav_closing_stock_entry_ss.setVisible(true);
                        nav_primary_stock_return_entry.setVisible(true);
                        nav_my_profile.setVisible(true);
                }
                else {
                            if (Constant.getInstance().getSetup("need_order_con", 0, dbController) == 1) {
                                nav_edit_retailer.setVisible(true);
                            } else {
                                nav_edit_retailer.setVisible(false);
                            }
                            nav_closing_stock_entry_db.setVisible(true);
                            nav_closing_stock_entry_ss.setVisible(false);
                            nav_reports.setVisible(true);
                            nav_payments.setVisible(true);
                            nav_my_day_plan.setVisible(true);
                            nav_order_conformation.setVisible(false);
                            nav_submitted_calls.setVisible(false);
                            nav_outbox.setVisible(false);
                            nav_admin_forms.setVisible(false);
                            nav_my_profile.setVisible(false);
        }

                        try
        {
            // kUserType defaults to 1; only 2 shows the location finder and approvals items.
            int fmcgUserClicked = Constant.getInstance().getValue("kUserType", 1);
            if (fmcgUserClicked == 2)
            {
                nav_location_finder.setVisible(true);
                nav_approvals.setVisible(true);
            }
            else
            {
                nav_location_finder.setVisible(false);
                nav_approvals.setVisible(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            if (dbController == null) dbController = new DBController(this);
            // SecOrdValConfAppr defaults to 1, so both order-value items stay hidden unless the
            // setup explicitly holds 0.
            nav_sec_order_val_view.setVisible(Constant.getInstance().getSetup("SecOrdValConfAppr", 1, dbController) == 0);
            nav_sec_order_val.setVisible(Constant.getInstance().getSetup("SecOrdValConfAppr", 1, dbController) == 0);
            nav_geo_tagging.setVisible(Constant.getInstance().getSetup("GEOTagNeed",0,dbController) == 1);
            nav_add_route.setVisible(Constant.getInstance().getSetup("AddRoute_Nd",0,dbController) == 1);
            nav_add_distributor.setVisible(Constant.getInstance().getSetup("AddDistibutor_Nd",0,dbController) == 1);
            nav_add_new_retailer.setVisible(Constant.getInstance().getSetup("UNLNeed",0, dbController) == 1);
            nav_closing_stock_entry_ss.setVisible(Constant.getInstance().getSetup("CL_SS_ND", 0, dbController) == 1);
            nav_payments.setVisible(paymtNd == 1);
            // Titles are built from setup captions with fallbacks. Example: StkRoute "Beat" gives
            // "Add Beat"; a missing row gives "Add Route".
            nav_add_route.setTitle("Add "+ Constant.getInstance().getSetup("StkRoute","Route", dbController));
            nav_add_distributor.setTitle("Add "+ Constant.getInstance().getSetup("StkCap","Distributor", dbController));
            nav_add_new_retailer.setTitle("Add New "+ Constant.getInstance().getSetup("DrCap","Retailer", dbController));
            nav_edit_retailer.setTitle("Edit "+ Constant.getInstance().getSetup("DrCap","Retailer", dbController));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Commits MasterSyncFragment; the branch below then replaces it again, and the last
        // committed replace is the one on screen.
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new MasterSyncFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFirstTimeSynAll on Constant or the isFirstTime launch extra keeps the sync screen
        // first; any other start lands on HomeFragment.
        if (Constant.getInstance().isFirstTimeSynAll || isFirstTimeLoggedIn) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new MasterSyncFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
        // The drawer header is view 0; its name, designation, photo and version views are filled
        // below.
        View headerView = navigationView.getHeaderView(0);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_job_type = headerView.findViewById(R.id.tv_job_type);
        LinearLayout llt_profile = headerView.findViewById(R.id.llt_profile);
        CircleImageView profile_pic = headerView.findViewById(R.id.iv_profile_pic);
        // Tapping the profile block opens ShowQrCodeActivity with this URL, and does nothing when
        // the stored ORUrlKey value is null or blank.
        imgurl = Constant.getInstance().getValue("ORUrlKey", "");
        tv_name.setText(Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        llt_profile.setOnClickListener(v -> {
            if (imgurl != null && !imgurl.trim().isEmpty()) {
                Intent intent12 = new Intent(MainActivity.this, ShowQrCodeActivity.class);
                intent12.putExtra("imgUrl", imgurl);
                startActivity(intent12);
            }
        });
        // Designation comes from "Desig" in the setup array, falling back to desigCode from the
        // login response when that lookup returns an empty string.
        tv_job_type.setText(Constant.getResponseFromArrayValue(resSetup, "Desig").equals("") ? Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode") : Constant.getResponseFromArrayValue(resSetup, "Desig"));
        try {
            // The photo is loaded only when a profile URL is stored; DiskCacheStrategy.ALL lets
            // Glide cache both the original and the resized image.
            if (!Constant.getInstance().getValue("kUserProfileUrlKey", "").equals("")) {
                Glide.with(this).load(Constant.getInstance().getValue("kUserProfileUrlKey", "")).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(profile_pic);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Connectivity changes reach networkChangeReceiver, which triggers checkData to resend
        // queued work.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
        // Schedules the repeating AlmReceiver alarm with ID 1001 each time the activity is
        // created.
        sendAlarmNotify(1001,"San Sales","Alarm Alert !.");
        navigationView.setNavigationItemSelectedListener(item -> {
            // Every screen except outbox and home needs the network; without it the no-internet screen opens instead
            switch (item.getItemId()) {
                case R.id.nav_add_distributor: {
                    // The extra activeScreen test avoids opening NoInternetActivity when it is
                    // already on top; in that case the break leaves the drawer open and the
                    // current fragment in place.
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new AddDistributorFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_add_new_retailer: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new AddRetailerFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_add_route: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new AddRouteFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_admin_forms: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new AdminFormsFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_approvals: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new ApprovalFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_claim_gift: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new ClaimGiftFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_closing_sale_entry_db: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new ClosingSaleEntryFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_closing_stock_entry_db: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    // ClosingStockEntryFragment reads ARG_FRAGMENT_TYPE, 1 here and 2 for the
                    // nav_closing_stock_entry_ss item below.
                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_FRAGMENT_TYPE", 1);
                    ClosingStockEntryFragment closingStockEntryFragment = new ClosingStockEntryFragment();
                    closingStockEntryFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, closingStockEntryFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_closing_stock_entry_ss: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_FRAGMENT_TYPE", 2);
                    ClosingStockEntryFragment csss = new ClosingStockEntryFragment();
                    csss.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, csss);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_edit_retailer: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new EditRetailerFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_end_expense: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new EndExpenseFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_geo_tagging: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new GeoTaggingTabFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_home: {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new HomeFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_location_finder: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new LocationFinderFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_logout: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    // The progress dialog stays up until LocationFinder reports, and is cancelled
                    // first thing in the callback.
                    ProgressDialog.showWithText(MainActivity.this, getApplicationContext().getString(R.string.getting_location));
                    Activity activeScreen = SanSalesApplication.getApplication().getActiveScreen();
                    new LocationFinder(activeScreen, new LocationEvents() {
                        @Override
                        public void OnLocationRecived(Location location) {
                            ProgressDialog.cancel();
                            // With GeoChk 0 a missing location only shows a retry toast; a found
                            // location is saved as text under kLatitudeKey and kLongitudeKey,
                            // which logout sends later.
                            if (Constant.getInstance().getLoginSetup("GeoChk", 0, dbController) == 0 && location == null) {
                                Toast.makeText(MainActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            } else if (location != null) {
                                Constant.getInstance().setValue(String.valueOf(location.getLatitude()), "kLatitudeKey");
                                Constant.getInstance().setValue(String.valueOf(location.getLongitude()), "kLongitudeKey");
                                // Setting CURRENT_DIALOG lets the selfie upload callback resume
                                // logout with the same code.
                                CURRENT_DIALOG = LOGOUT;
                                logoutDialog(CURRENT_DIALOG);
                            }
                        }
                    });
                    break;
                }
                case R.id.nav_master_sync: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new MasterSyncFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_my_day_plan: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new MyDayPlanFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_my_profile: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new MyProfileFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_order_conformation: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new OrderConformationFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_outbox: {
                    // The outbox skips the network check because it lists locally queued calls;
                    // type 1 selects the outbox view, and submitted calls use the same fragment
                    // with type 2.
                    OutboxOrSubmittedCallFragment outboxOrSubmittedCallFragment = new OutboxOrSubmittedCallFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_FRAGMENT_TYPE", 1);
                    outboxOrSubmittedCallFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, outboxOrSubmittedCallFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_payments: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new PaymentFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_primary_stock_return_entry: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new PrimaryReturnStockEntryFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_quiz: {
                    if (item.getItemId() != R.id.nav_quiz && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new QuizFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_reports: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new ReportFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_sec_order_val: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new SecOrderValFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_sec_order_val_view: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new SecOrderValViewFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_srt_expense: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new StartExpenseFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                case R.id.nav_submitted_calls: {
                    if (item.getItemId() != R.id.nav_outbox && item.getItemId() != R.id.nav_home
                            && !Constant.isNetworkAvailable(MainActivity.this)
                            && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(MainActivity.this, NoInternetActivity.class));
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("ARG_FRAGMENT_TYPE", 2);
                    OutboxOrSubmittedCallFragment submittedCallFragment = new OutboxOrSubmittedCallFragment();
                    submittedCallFragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, submittedCallFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    drawer.close();
                    break;
                }
                default:
                    break;
            }
            // Returning false leaves the tapped item unhighlighted in the NavigationView.
            return false;
        });
        // navController.navigate(<drawer item id>) from the fragments opens that drawer item.
        navController = new NavController(this) {
            @Override
            public void navigate(int resId) {
                // performIdentifierAction runs the drawer listener above for this id, so calls
                // from fragments get the same network check and fragment swap as a tap.
                navigationView.getMenu().performIdentifierAction(resId, 0);
            }
        };
        update_text=headerView.findViewById(R.id.update_available);
        TextView tv_version=headerView.findViewById(R.id.tv_version);
        // This local version string shadows the int field; a missing package name falls back to
        // "1.0", shown as "V_1.0".
        String version;
        try {
            version =SanSalesApplication.getApplication().getPackageManager().getPackageInfo(SanSalesApplication.getApplication().getPackageName(), 0).versionName;  } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version ="1.0";
        }

        tv_version.setText("V_"+version);

        // checkUpdates queries asynchronously; its listener may hide update_text or start the flow
        // after onCreate has returned.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        checkUpdates();

        // A tap re-queries Play: an available update that allows IMMEDIATE starts that flow with
        // APP_UPDATE; any other answer hides the label.
        update_text.setOnClickListener(view -> appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,MainActivity.this, APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    update_text.setVisibility(View.GONE);
                }
            }
        }));

       // Refreshes the stored Firebase token on every creation.
       getToken();
    }

    private void checkUpdates() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // When an update is available its version code is kept in the field for
                // onActivityResult to compare.
                if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)) {
                    version=appUpdateInfo.availableVersionCode();

                    SanSalesApplication.printUsrLog("Version", String.valueOf(version));
                    // A forced update is one whose code equals ForceUpdateNd. Example:
                    // ForceUpdateNd 57 and available 57 starts the flow at once, IMMEDIATE if
                    // allowed or else FLEXIBLE; available 58 only sets update_available to 1.
                    if(Constant.getInstance().getSetup("ForceUpdateNd",0, new DBController(MainActivity.this))==version)
                    {
                        try {
                            if(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                            {
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo, AppUpdateType.IMMEDIATE,
                                        MainActivity.this,  APP_UPDATE);
                            }
                            else {
                                appUpdateManager.startUpdateFlowForResult(
                                        appUpdateInfo, AppUpdateType.FLEXIBLE,
                                        MainActivity.this,  APP_UPDATE);

                            }
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        update_available=1;

                    }

                } else {
                    // No update available, so the header's update label is hidden.
                    update_text.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Builds a broadcast to AlmReceiver carrying ID (as text), Title and Message, then schedules
     * it to repeat.
     */
    public void sendAlarmNotify(int id, String title, String message) {
        Intent intent = new Intent(this, AlmReceiver.class);
        intent.putExtra("ID",String.valueOf(id));
        intent.putExtra("Title",title);
        intent.putExtra("Message",message);
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag; this path uses FLAG_MUTABLE
        // there and FLAG_IMMUTABLE on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

        } else {
            // Request code 0 and the same target mean later calls resolve to the same
            // PendingIntent, and setRepeating replaces any alarm already set with it.
            pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

        }
           alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

          // A trigger time of 5000 ms after the epoch is already past, so the first broadcast
          // fires right away and then about every fifteen minutes; RTC alarms do not wake a
          // sleeping device.
          alarmManager.setRepeating(AlarmManager.RTC, 5000,  AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
    }

    public void logoutDialog(int from) {
        try {
            // The defaults cover LOGOUT without channel entry. Example: LOGOUT with
            // channelEntryNeeded 1 asks "Do you want to Logout?", and PLAN_END keeps the "Today
            // Activity" title with the end-day question.
            String message = "Do you want to Stop Your Day Work?";
            String title = "Today Activity";
            if (from == LOGOUT && channelEntryNeeded == 1) {
                message = "Do you want to Logout?";
                title = "Logout";
            } else if (from == PLAN_END) {
                message = "Are you sure you want to End Today?";
            }
            new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The selfie step applies when selfieLogoutActive is 1 and either the day is
                    // ending or SrtEndNd (default 1) is 1; otherwise sign-off goes straight to
                    // logout.
                    if (selfieLogoutActive == 1 && (from == PLAN_END || (Constant.getInstance().getSetup("SrtEndNd", 1, dbController) == 1))) {
                        CURRENT_DIALOG = from;
                        checkPermission();
                    } else {
                        logout(from);
                    }
                }
            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks up the controller for nav_host_fragment_content_main and replaces the
        // drawer-forwarding controller set in onCreate.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates first, if a service reference is held.
        if (mService != null) {
            mService.removeLocationUpdates();
        }
        // Matches the registration in onCreate; the drawer receiver must go before drawer is set
        // to null, since it calls openDrawer.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        mAppBarConfiguration = null;
        drawer = null;
        // navigationView is static, so clearing it here releases the view once the activity is
        // gone.
        navigationView = null;
        navController = null;
        dbController = null;
        mService = null;
        nav_my_day_plan = null;
        myDayPlanName = null;
        resSetup = null;
        menu = null;
        selfiImg = null;
        // A dialog still showing when the activity dies would leak its window, so it is dismissed
        // before super.onDestroy.
        if (DialogUtils.permissionDialog != null && DialogUtils.permissionDialog.isShowing()) DialogUtils.permissionDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Rebuilds the drawer like onCreate but with fewer rules: Channel_Entry defaults to 0, there
     * are no expense, quiz or closing-sale toggles, and edit-retailer starts visible in both
     * branches before the overrides below.
     */
    private void setUpNavigation() {
        channelEntryNeeded = Constant.getInstance().getSetup("Channel_Entry", 0, dbController);

        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        Menu menu = navigationView.getMenu();

        MenuItem nav_location_finder = menu.findItem(R.id.nav_location_finder);
        MenuItem nav_order_conformation = menu.findItem(R.id.nav_order_conformation);
        MenuItem nav_submitted_calls = menu.findItem(R.id.nav_submitted_calls);
        MenuItem nav_reports = menu.findItem(R.id.nav_reports);
        MenuItem nav_payments = menu.findItem(R.id.nav_payments);
        MenuItem nav_approvals = menu.findItem(R.id.nav_approvals);
        MenuItem nav_geo_tagging = menu.findItem(R.id.nav_geo_tagging);
        MenuItem nav_outbox = menu.findItem(R.id.nav_outbox);
        MenuItem nav_my_day_plan = menu.findItem(R.id.nav_my_day_plan);
        MenuItem nav_add_new_retailer = menu.findItem(R.id.nav_add_new_retailer);
        MenuItem nav_claim_gift = menu.findItem(R.id.nav_claim_gift);
        MenuItem nav_edit_retailer = menu.findItem(R.id.nav_edit_retailer);
        MenuItem nav_admin_forms = menu.findItem(R.id.nav_admin_forms);
        MenuItem nav_closing_stock_entry_db = menu.findItem(R.id.nav_closing_stock_entry_db);
        MenuItem nav_sec_order_val_view = menu.findItem(R.id.nav_sec_order_val_view);
        MenuItem nav_sec_order_val = menu.findItem(R.id.nav_sec_order_val);
        MenuItem nav_primary_stock_return_entry = menu.findItem(R.id.nav_primary_stock_return_entry);
        MenuItem nav_my_profile = menu.findItem(R.id.nav_my_profile);
        MenuItem nav_add_route = menu.findItem(R.id.nav_add_route);
        MenuItem nav_add_distributor = menu.findItem(R.id.nav_add_distributor);
        MenuItem nav_closing_stock_entry_ss = menu.findItem(R.id.nav_closing_stock_entry_ss);


        if (Constant.getInstance().getSetup("Claim_Need", 0, dbController) == 1) {
            nav_claim_gift.setVisible(true);
        } else {
            nav_claim_gift.setVisible(false);
        }

                    // Same split as onCreate, except edit-retailer and order confirmation are not
                    // tied to UNLNeed or need_order_con here.
                    if (channelEntryNeeded == 0) {
                        nav_edit_retailer.setVisible(true);
                        nav_order_conformation.setVisible(true);
                        nav_submitted_calls.setVisible(true);
                        nav_reports.setVisible(true);
                        nav_payments.setVisible(true);
                        nav_outbox.setVisible(true);
                        nav_my_day_plan.setVisible(true);
                        nav_admin_forms.setVisible(true);
                        nav_closing_stock_entry_db.setVisible(true);
                        nav_closing_stock_entry_ss.setVisible(true);
                        nav_primary_stock_return_entry.setVisible(true);
                        nav_my_profile.setVisible(true);

                }
                else {
                        nav_edit_retailer.setVisible(true);
                        nav_closing_stock_entry_db.setVisible(true);
                        nav_closing_stock_entry_ss.setVisible(false);
                        nav_reports.setVisible(true);
                        nav_payments.setVisible(true);
                        nav_my_day_plan.setVisible(true);
                        nav_order_conformation.setVisible(false);
                        nav_submitted_calls.setVisible(false);
                        nav_outbox.setVisible(false);
                        nav_admin_forms.setVisible(false);
                        nav_my_profile.setVisible(false);
        }

        try
        {
            int fmcgUserClicked = Constant.getInstance().getValue("kUserType", 1);
            if (fmcgUserClicked == 2)
            {
                nav_location_finder.setVisible(true);
                nav_approvals.setVisible(true);
            }
            else
            {
                nav_location_finder.setVisible(false);
                nav_approvals.setVisible(false);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // As in onCreate, these overrides run after the channel branch and decide the final
        // visibility and titles.
        try
        {
            if (dbController == null) dbController = new DBController(this);
            nav_sec_order_val_view.setVisible(Constant.getInstance().getSetup("SecOrdValConfAppr", 1, dbController) == 0);
            nav_sec_order_val.setVisible(Constant.getInstance().getSetup("SecOrdValConfAppr", 1, dbController) == 0);
            nav_geo_tagging.setVisible(Constant.getInstance().getSetup("GEOTagNeed",0,dbController) == 1);
            nav_add_route.setVisible(Constant.getInstance().getSetup("AddRoute_Nd",0,dbController) == 1);
            nav_add_distributor.setVisible(Constant.getInstance().getSetup("AddDistibutor_Nd",0,dbController) == 1);
            nav_add_new_retailer.setVisible(Constant.getInstance().getSetup("UNLNeed",0, dbController) == 1);
            nav_closing_stock_entry_ss.setVisible(Constant.getInstance().getSetup("CL_SS_ND", 0, dbController) == 1);
            nav_payments.setVisible(paymtNd == 1);
            nav_add_route.setTitle("Add "+ Constant.getInstance().getSetup("StkRoute","Route", dbController));
            nav_add_distributor.setTitle("Add "+ Constant.getInstance().getSetup("StkCap","Distributor", dbController));
            nav_add_new_retailer.setTitle("Add New "+ Constant.getInstance().getSetup("DrCap","Retailer", dbController));
            nav_edit_retailer.setTitle("Edit "+ Constant.getInstance().getSetup("DrCap","Retailer", dbController));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new MasterSyncFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches commit HomeFragment, so the screen ends on Home after the sync fragment
        // above.
        if (Constant.getInstance().isFirstTimeSynAll || isFirstTimeLoggedIn) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    getToken();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The day-plan title and quiz check refresh only while the application marks itself as in
        // the foreground.
        if (SanSalesApplication.getApplication().isAppInForeground) {
            updateMenuName();
        }
    }


    public void updateMenuName() {
        // Mode 0 is MODE_PRIVATE; "iscancel" is false until some other code sets it, and logout
        // resets it.
        cancelprefs = getSharedPreferences("dialogcancel", 0);
        iscancel = cancelprefs.getBoolean("iscancel", false);
        myDayPlan = dbController.getResponse("vwMyDayPlan");
        if (dbController == null) dbController = new DBController(this);
        try {
            boolean isPlanned = Constant.getInstance().getValue("attendanceView", false);
            if (isPlanned) {
                // Example: attendanceView true with StkRoute "Beat" gives "Switch Beat".
                myDayPlanName = "Switch " + Constant.getInstance().getSetup("StkRoute", "Route", dbController);
                // The quiz is fetched only when Quiz_need is 1, the prompt has not been cancelled,
                // and either the plan's FWFlg is "F" or quiz_mand is 1. Example: FWFlg "L" with
                // quiz_mand 0 skips it.
                if (Constant.getInstance().getSetup("Quiz_need", 0, dbController) == 1 && !iscancel) {
                    if (Constant.getResponseFromArrayValue(myDayPlan, "FWFlg").equals("F") || Constant.getInstance().getSetup("quiz_mand", 0, dbController) == 1) {
                        getQuizDetails();
                    }
                }
            } else {
                myDayPlanName = "My Day Plan";
            }
            // When the field is null the item is only looked up here; otherwise its title is
            // updated.
            if (nav_my_day_plan == null) {
                menu = navigationView.getMenu();
                nav_my_day_plan = menu.findItem(R.id.nav_my_day_plan);
            } else {
                nav_my_day_plan.setTitle(myDayPlanName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getQuizDetails() {
        // The date goes to the server as yyyy-MM-dd in the device's default locale.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Log.e("date", formattedDate);
        // The blocking execute() runs on a single background thread; results are posted back
        // through a main-looper Handler, because dialogs and toasts must be shown on the UI
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try {
                Response<ResponseBody> retrofitResponse = ApiClient.getClient().create(ApiInterface.class)
                        .getQuizdetails("get/quizdetails", Constant.DIVISION_CODE, formattedDate, Constant.SF_CODE)
                        .execute();
                // The body is read before success is checked; a null body throws here and lands in
                // the catch, which posts the generic toast.
                String responseBody = retrofitResponse.body().string();
                JSONObject responseObject = new JSONObject(responseBody);
                JSONArray quizDet = responseObject.optJSONArray("QuizDet");
                // A quiz counts as present only when QuizDet exists and has at least one entry.
                boolean hasQuiz = quizDet != null && quizDet.length() > 0;
                handler.post(() -> {
                    if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                        if (Constant.getInstance().getValue("attendanceView", false)) {
                            // attendanceView and Quiz_need are checked again on the main thread,
                            // and QuizDialogFragment.shown keeps a second dialog from opening
                            // while one is up.
                            if (Constant.getInstance().getSetup("Quiz_need", 0, dbController) == 1 && hasQuiz && !QuizDialogFragment.shown) {
                                QuizDialogFragment dialog3 = new QuizDialogFragment();
                                dialog3.show(getSupportFragmentManager(), "QuizDialogFragment");
                                // Cancelable unless quiz_mand is 1, so a mandatory quiz cannot be
                                // dismissed by back or an outside tap.
                                dialog3.setCancelable(Constant.getInstance().getSetup("quiz_mand", 0, dbController) == 1 ? false : true);
                            } else {
                                System.out.print("empty quiz");
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Failed: " + retrofitResponse.code(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Called from quizLaunchers on RESULT_OK to show QuizFragment.
     */
    private void navigate() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, new QuizFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Unlike getQuizDetails, this does not check QuizDialogFragment.shown before showing.
     */
    public void showDialogFragment() {
        QuizDialogFragment dialog = new QuizDialogFragment();
        dialog.show(getSupportFragmentManager(), "QuizDialogFragment");
        dialog.setCancelable(Constant.getInstance().getSetup("quiz_mand", 0, dbController) == 1 ? false : true);
    }


    private void getToken() {
        // Asynchronous; on success the token is stored under kFirebaseToken. requireNonNull throws
        // if a successful task has no result.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = Objects.requireNonNull(task.getResult()).getToken();
                Constant.getInstance().setValue(token, "kFirebaseToken");
                if(task.getException()!=null)
                    SanSalesApplication.printUsrLog(TAG, "getInstanceId failed" + task.getException().getMessage());
                return;
            }
            // A failed task only logs its exception message; no stored token is changed.
            if(task.getException()!=null)
                SanSalesApplication.printUsrLog(TAG, "getInstanceId failed" + task.getException().getMessage());
        });
    }

    private void setUpHeaderLayout() {
        // Fills the same header fields as onCreate, without the profile click handler.
        View headerView = navigationView.getHeaderView(0);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_job_type = headerView.findViewById(R.id.tv_job_type);
        CircleImageView profile_pic = headerView.findViewById(R.id.iv_profile_pic);

        tv_name.setText(Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        tv_job_type.setText(Constant.getResponseFromArrayValue(resSetup, "Desig").equals("") ? Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode") : Constant.getResponseFromArrayValue(resSetup, "Desig"));
        try {
            if (!Constant.getInstance().getValue("kUserProfileUrlKey", "").equals("")) {
                Glide.with(this).load(Constant.getInstance().getValue("kUserProfileUrlKey", "")).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(profile_pic);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    private void getUserType() {
        // SF_type becomes kUserType. Example: "2" stores 2, null or empty stores 1, and a
        // non-numeric value makes parseInt throw NumberFormatException.
        String userType = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "SF_type");
        int userID = userType != null && !userType.equals("") ? Integer.parseInt(userType) : 1;
        Constant.getInstance().setValue(userID, "kUserType");
    }

    /**
     * Enqueues one getSyncDetails call per masterSyncList entry at the same time, so responses may
     * arrive in any order.
     */
    public void syncAll(boolean isShowProgressBar, String rsfCode) {
        for (SyncModel masterSyncSF : masterSyncList) {
            getSyncDetails(masterSyncSF, isShowProgressBar, rsfCode);
        }

    }

    public void getSyncDetails(SyncModel syncModel, boolean isShowProgressBar, String rsfCode) {
        if (isShowProgressBar) {
            Constant.hideKeyboard(this);
            ProgressDialog.show(this);
        }
        String RSF_CODE;
        // Non-HQ entries always sync for the signed-in SF code; HQ entries use the rsfCode passed
        // in.
        if (!syncModel.isHQSync()) {
            RSF_CODE = Constant.SF_CODE;
        } else {
            RSF_CODE = rsfCode;
        }
        SanSalesApplication.printUsrLog(TAG, "getSyncDetails: RSF_CODE " + rsfCode +" data "+ syncModel.getInputValue());
        ApiClient.getClient().create(ApiInterface.class).getSyncDetails(syncModel.getInputValue(), syncModel.getAxn(), Constant.DIVISION_CODE, Constant.SF_CODE, RSF_CODE,Constant.STATE_CODE,Constant.DESIG,BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    if (isShowProgressBar) {
                        // The progress dialog is cancelled before the body is read, so a body that
                        // fails to read still clears it.
                        ProgressDialog.cancel();
                    }
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails "+res);
                    if (res != null) {
                        try {
                            if (dbController == null) dbController = new DBController(MainActivity.this);
                            // Storage key: the table name, prefixed with the RSF code for HQ
                            // entries. Example: RSF "MR12" with table "tblRoute" gives
                            // "MR12tblRoute".
                            String type = "";
                            if (!syncModel.isHQSync()) {
                                type = syncModel.getTableName();
                            } else {
                                type = RSF_CODE + syncModel.getTableName();
                            }
                            // Database entries are updated in place, with addProduct used when
                            // updateProduct reports no existing row; shared-preference entries are
                            // stored under the same key instead.
                            if (!syncModel.isLoadFromSharedPreference()) {
                                if (!dbController.updateProduct(type, res)) {
                                    dbController.addProduct(type, res);
                                }
                            } else {
                                Constant.getInstance().setValue(res, type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Response null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "Exception 2 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                call.cancel();
                // A failed call clears the progress dialog, logs the message and shows a short
                // toast; nothing is stored.
                if (isShowProgressBar) {
                    ProgressDialog.cancel();
                }
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(MainActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * commit throws IllegalStateException after the activity state has been saved; the catch then
     * attempts HomeFragment instead.
     */
    public void navigateToMyPLan() {
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new MyDayPlanFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content_main, new HomeFragment());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();

        }
    }
    private BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs only on gaining a network, and skips the flush while isOnProgress is still set
            // from a run in the last five seconds.
            if (Constant.isNetworkAvailable(context)) {
                SanSalesApplication.printUsrLog(TAG, "Network Available ");
                if (dbController == null) dbController = new DBController(context);
                if (!isOnProgress)
                    checkData(dbController, context);
            }
        }
    };
    /**
     * Set by checkData and cleared by a timer five seconds later, not when uploads finish.
     * Example: broadcasts two seconds apart run checkData once; one arriving six seconds later
     * runs it again.
     */
    boolean isOnProgress = false;

    public void checkData(DBController db, Context context) {
        isOnProgress = true;
        if (db == null) {
            db = new DBController(context);
        }
        // Each queued audio row gets its own upload thread; an exception for one row is printed
        // and the loop carries on.
        if (db.getAudioPath().size() > 0) {
            List<HashMap<String, String>> audios = db.getAudioPath();
            for (HashMap<String, String> audio : audios) {
                try {
                    uploadAudioFile(audio, db);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Queued orders are resent one request per row; rows stay queued until the server answers
        // success.
        if (db.getAllDataKey(DBController.ALL_ORDER).size() > 0) {
            List<HashMap<String, String>> list = db.getAllDataKey(DBController.ALL_ORDER);
            for (HashMap<String, String> data : list) {
                try {
                    sendDataToServer(data, db, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // new Handler() binds to the calling thread's Looper; from the connectivity receiver that
        // is the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isOnProgress = false;
            }
        }, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void sendDataToServer(HashMap<String, String> data, DBController db, Context context) {
        SanSalesApplication.printUsrLog(TAG, "sendDataToServer: data=> " + data);
        // The stored JSON goes as the request body, with the row's axnKey as the action.
        ApiClient.getClient().create(ApiInterface.class).saveJSONArray(Constant.toRequestBody(data.get("dataResponse")), data.get("axnKey"), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    if (res != null && !res.equals("")) {
                        JSONObject jsonObject = new JSONObject(res);
                        SanSalesApplication.printUsrLog(TAG, "onResponse: " + jsonObject);
                        // Only an explicit success of true marks the row sent and posts a
                        // notification keyed by dataKey; any other reply leaves it for the next
                        // connectivity change.
                        if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                            db.updateDataOfflineCalls(data.get("dataKey"));
                            NotificationUtils.createNotification(context, data.get("dataKey"), "Order Updated to server successfully");
                        }
                    }
                } catch (IOException | JSONException | NullPointerException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                call.cancel();
                t.printStackTrace();
            }
        });
    }


    public void logout(int from) {
        // Both an available and a fast enough connection are required; either failing shows the
        // same toast and sends nothing.
        if (Constant.isNetworkAvailable(MainActivity.this)) {
            if (Constant.isNetworkConnectionFast(MainActivity.this)) {
                // StartTime is 1 for a day end and 0 for every other code.
                int type = (from == PLAN_END ? 1 : 0);
                JsonObject jsonObject = new JsonObject();
                // Coordinates saved by the drawer logout path are sent as text, defaulting to "0"
                // when none were saved.
                jsonObject.addProperty("Lattitude", Constant.getInstance().getValue("kLatitudeKey", "0"));
                jsonObject.addProperty("Langitude", Constant.getInstance().getValue("kLongitudeKey", "0"));
                jsonObject.addProperty("StartTime", type);
                jsonObject.addProperty("currentTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                // date_time and date are wrapped in single quotes, so the quote characters are
                // sent as part of those values.
                jsonObject.addProperty("date_time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
                jsonObject.addProperty("date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + "'");
                jsonObject.addProperty("time", TimeUtils.getCurrentTime("HH:mm:ss"));
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("axn", "get/logouttime");
                params.put("sfCode", Constant.SF_CODE);
                params.put("divisionCode", Constant.DIVISION_CODE);
                if (from == PLAN_END) {
                    jsonObject.addProperty("remarks", planEndRemarks);
                    jsonObject.addProperty("day_end_km", kmValue);
                    params.put("SrtEndNd", Constant.getInstance().getSetup("SrtEndNd", 1, dbController));
                    params.put("day", 1);
                    if (kmImg != null && !kmImg.equals("")) {
                        JsonObject jsonObject_km = new JsonObject();
                        // Only the file name is sent. Example: "/storage/pics/km_1.jpg" gives
                        // "km_1.jpg".
                        String[] imgPath = kmImg.split("/");
                        jsonObject_km.addProperty("imgurl", imgPath[imgPath.length - 1]);
                        jsonObject_km.addProperty("title", kmtitle);
                        jsonObject_km.addProperty("remarks", kmRemarks);
                        jsonObject.add("endKmPhoto", jsonObject_km);
                    }

                }
                cancelprefs = getSharedPreferences("dialogcancel", 0);
                // Resetting iscancel lets updateMenuName fetch the quiz again on the next planned
                // day.
                cancelprefs.edit().putBoolean("iscancel", false).apply();
                // The selfie is attached only when one was uploaded and the selfie setting is on.
                if (!selfiImg.equals("") && selfieLogoutActive == 1) {
                    JsonObject jsonObject_selfie = new JsonObject();
                    jsonObject_selfie.addProperty("imgurl", selfiImg);
                    jsonObject.add("StopWorkPhoto", jsonObject_selfie);
                }
                SanSalesApplication.printUsrLog("TAG", "111jsonObject" + jsonObject);
                ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject), params).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                        try {
                            String res = response.body().string();
                            SanSalesApplication.printUsrLog(TAG, "onResponse: logout " + res);
                            if (res != null && !res.equals("")) {
                                try {
                                    JSONObject obj = new JSONObject(res);
                                    // getBoolean throws JSONException when "success" is missing,
                                    // which reaches the "Exception 1" toast; false does nothing.
                                    if (obj.getBoolean("success") == true) {
                                        // CLEAR_DATA wipes three tables and six stored user keys
                                        // before signing out; PLAN_END keeps the session and asks
                                        // dayLogout to close the day.
                                        if (from == CLEAR_DATA) {
                                            dbController.clearDatabase("tblSynMaster");
                                            dbController.clearDatabase("table_location");
                                            dbController.clearDatabase("table_dashboard");
                                            Constant.getInstance().setValue("", "kUserNameLabelKey");
                                            Constant.getInstance().setValue("", "kUserCompanyShortUrlKey");
                                            Constant.getInstance().setValue("", "kUserProfileUrlKey");
                                            Constant.getInstance().setValue("", "kUserSfCode");
                                            Constant.getInstance().setValue("", "kUserDivCode");
                                            Constant.getInstance().setValue("", "kUserBaseUrl");
                                            Constant.getInstance().clearUserData();
                                            Constant.getInstance().logoutUser(MainActivity.this);
                                        } else if (from == PLAN_END) {
                                            dayLogout();
                                        } else {
                                            // Plain logout blanks the stored day plan and then
                                            // signs out.
                                            dbController.updateProduct("vwMyDayPlan", "");
                                            Constant.getInstance().logoutUser(MainActivity.this);
                                            SanSalesApplication.printUsrLog("MainActivity", "logout api" + from);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(MainActivity.this, "Exception 1: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MainActivity.this, "Response : null or empty", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Exception 2: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                        call.cancel();
                        SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                        Toast.makeText(MainActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(this, "Check your Network Connection", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Check your Network Connection", Toast.LENGTH_LONG).show();
        }
    }

    public void dayLogout() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("axn", "get/logout_day");
        params.put("sfCode", Constant.SF_CODE);
        params.put("divisionCode", Constant.DIVISION_CODE);
        // Sends an empty JSON array as the body; the action and user codes travel as query
        // parameters.
        ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(new JsonArray()), params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: dayLogout " + res);
                    if (res != null && !res.equals("")) {
                        try {
                            JSONObject js = new JSONObject(res);
                            // cnt greater than 0 marks the day closed with kIsEndDayDone and
                            // returns to HomeFragment; cnt 0 changes nothing, and a missing cnt
                            // throws into the "Exception 1" toast.
                            int cnt = js.getInt("cnt");
                            if (cnt > 0) {
                                Constant.getInstance().setValue(true, "kIsEndDayDone");
                                try {
                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                                    fragmentTransaction.addToBackStack(null);
                                    fragmentTransaction.commit();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(MainActivity.this, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(MainActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //camera
    public void checkPermission() {
        // Capture starts only when every camera and storage permission is granted; any denial ends
        // the flow with no message.
        Dexter.withContext(MainActivity.this).withPermissions(PermissionUtils.getCameraStoragePermissionList()).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    captureFile(143);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                // Continues straight to the system prompt without showing a rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }

    private void takeSelfie() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no camera app is installed, and then nothing is
        // started.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, 15);
        }
    }

    public void captureFile(Integer reqCode) {
        // The listener is static on AllowancCapture and must be set before the activity starts,
        // because the capture result comes back through it rather than through onActivityResult.
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String mImageURI, String path) {
                // Only request code 143, the one checkPermission passes, leads to the selfie
                // upload.
                if (reqCode == 143) {
                    File file = new File(path);
                    picturePathFinal1 = file.getAbsolutePath();
                    uploadProfileFromCamGallery(picturePathFinal1);
                }
            }
        });
        Intent intent = new Intent(this, AllowancCapture.class);
        intent.putExtra("allowance","TAClaim");
        startActivity(intent);
    }

    /**
     * Absolute path of the last captured selfie, set in the capture listener before upload.
     */
    String picturePathFinal1 = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request 15 the camera returns a thumbnail Bitmap in the "data" extra; it is saved to
        // MediaStore under a millisecond timestamp title, resolved to a file path and uploaded.
        if (resultCode == RESULT_OK && requestCode == 15) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), photo, "" + System.currentTimeMillis(), null);
            Uri tempUri = Uri.parse(path);
            File finalFile = new File(Constant.getRealPathFromURI(MainActivity.this, tempUri));
            SanSalesApplication.printUsrLog(TAG, "onActivityResult: image_path " + finalFile);
            uploadProfileFromCamGallery(finalFile.getAbsolutePath());
        }

        if (requestCode == APP_UPDATE) {
            // RESULT_OK hides the update label and confirms the install.
            if (resultCode == RESULT_OK) {
                update_text.setVisibility(View.GONE);
                Toast.makeText(this, "Sucessfully Updated!!!",Toast.LENGTH_SHORT).show();

            }
            else if(Constant.getInstance().getSetup("ForceUpdateNd",0, new DBController(this))==version)
            {
                Toast.makeText(this, "Update Required, please try again",Toast.LENGTH_SHORT).show();

                checkUpdates();
            }
            else if (resultCode == RESULT_CANCELED) {
               Toast.makeText(getApplicationContext(), "Please update soon", Toast.LENGTH_SHORT).show();
            }

            else if (resultCode == com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(getApplicationContext(), "Update failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }
        // Passed to super so fragment and launcher results are still delivered.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadProfileFromCamGallery(String finalFile) {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.image_uploading));
        File file = new File(finalFile);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The file is sent as multipart field "imgfile" under its own name, with action imgupload
        // and the user's SF code.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        //Creating multipart
        MultipartBody.Part images = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);
        //Executing API call and getting response
        apiInterface.imageUpload(images, Constant.SF_CODE, "imgupload").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    // Any non-null body counts as uploaded, whatever the status code; a null body
                    // shows a toast and sign-off stops.
                    String res = response.body() != null ? response.body().string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res "+res);
                    if (res != null) {
                        String[] imgPath = finalFile.split("/");
                        // Storing only the file name and then calling logout with the remembered
                        // code continues the sign-off that logoutDialog began.
                        selfiImg = imgPath[imgPath.length - 1];
                        logout(CURRENT_DIALOG);
                    } else {
                        Toast.makeText(MainActivity.this, "Response : null ", Toast.LENGTH_SHORT).show();
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, "Exception : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                call.cancel();
                // The dialog is cancelled on failure as well, so it is not left on screen.
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(MainActivity.this, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra("message");
            SanSalesApplication.printUsrLog("receiver", "Got message: " + message);
            drawer.openDrawer(Gravity.START);
        }
    };

    @Override
    public void onBackPressed() {

        // Default back handling pops the fragment back stack built by the replace calls.
        super.onBackPressed();
        SanSalesApplication.printUsrLog(TAG, "onBackPressed: ");
    }


    public AmazonS3Client getS3Client(Context context) {
        // Built once from the S3TransferUtility Region in the AWS configuration; a JSONException
        // leaves it null, and the next call tries again.
        if (sS3Client == null) {
            try {
                JSONObject jsonObject = new AWSConfiguration(context).optJsonObject("S3TransferUtility");
                String region = jsonObject.getString("Region");
                Region region2 = Region.getRegion(region);
                // getCredProvider blocks until AWSMobileClient reports, so this method must be
                // called off the main thread, as uploadAudioFile does.
                AWSCredentialsProvider awsCredentialsProvider = getCredProvider(context);
                sS3Client = new AmazonS3Client(awsCredentialsProvider, region2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    private AWSCredentialsProvider getCredProvider(Context context) {
        if (sMobileClient == null) {
            // The latch turns the callback-based initialize into a blocking call; success and
            // error both release it.
            final CountDownLatch latch = new CountDownLatch(1);

            AWSMobileClient.getInstance().initialize(context, new com.amazonaws.mobile.client.Callback<UserStateDetails>() {

                @Override
                public void onResult(UserStateDetails userStateDetails) {
                    latch.countDown();
                }

                @Override
                public void onError(Exception e) {
                    latch.countDown();
                }
            });
            try {
                latch.await();
                // Stored whether initialisation succeeded or failed; an interrupted wait leaves
                // the field null and the next call starts again.
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        return sMobileClient;
    }

    public void uploadAudioFile(HashMap<String, String> filePath, DBController db) {
        // Runs on a fresh thread per file because the S3 existence check and put are blocking
        // network calls.
        new Thread(() -> {
        try {
            SanSalesApplication.printUsrLog("AudioActivity", "filePath:" + filePath);
            File file = new File(filePath.get("audioPath"));
            // Folder key is the Logo_Name setup plus "_Audio". Example: "abc" gives "abc_Audio/".
            String folderName = Constant.getInstance().getSetup("Logo_Name", "", dbController) + "_Audio";
            boolean isExists = getS3Client(getApplicationContext()).doesObjectExist("happic", folderName + "/");
            if (isExists) {
                fileUpload(folderName, file, filePath.get("dataKey"), db);
            } else {
                // Create the empty folder object before uploading into it
                ByteArrayInputStream emptyContetnt = new ByteArrayInputStream(new byte[0]);
                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentLength(0);
                getS3Client(getApplicationContext()).putObject("happic", folderName + "/", emptyContetnt, metadata);
                fileUpload(folderName, file, filePath.get("dataKey"), db);
            }
        } catch (Exception e) {
        }
        }).start();
    }

    public void fileUpload(String folderName, File file, String key, DBController db) {
        try {
            // The object key is the folder plus the local file name, so a second upload with the
            // same name replaces the earlier object.
            TransferObserver replaceFile = transferUtility.upload("happic", folderName + "/" + file.getName(), file);
            replaceFile.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only COMPLETED marks the row as sent; FAILED and other states leave it
                    // queued for the next connectivity change.
                    if (TransferState.COMPLETED == state) {
                        Toast.makeText(getApplicationContext(), "Audio Upload Completed!", Toast.LENGTH_SHORT).show();
                        db.updateAudioOffline(key);
                    } else if (TransferState.FAILED == state) {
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
            SanSalesApplication.printUsrLog("AudioRecordActivity", e.getMessage());
        }
    }

    public void getMyPlanData() {
        // Uses entry 17 of masterSyncList for the input and action, syncing for the signed-in SF
        // code.
        ApiClient.getClient().create(ApiInterface.class).getSyncDetails(masterSyncList.get(17).getInputValue(), masterSyncList.get(17).getAxn(), Constant.DIVISION_CODE, Constant.SF_CODE, Constant.SF_CODE,Constant.STATE_CODE,Constant.DESIG,BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {

                try {
                    String res = response.body().string();
                    if (res != null) {
                        try {

                            // Stores the plan under vwMyDayPlan, adding a row when none exists to
                            // update.
                            if (!dbController.updateProduct("vwMyDayPlan", res)) {
                                dbController.addProduct("vwMyDayPlan", res);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                call.cancel();
                Toast.makeText(getApplicationContext(), "failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void updatePlanData(String res) {
        // A plan with a completed tour plan keeps its stored data
        boolean tourPlanDone = false;
        try {
            // Only the first element's tourplanDone is read. Example: [{"tourplanDone":1}] keeps
            // the stored plan; [] or text that is not a JSON array clears it.
            JSONArray myPlan = new JSONArray(res);
            if (myPlan.length() > 0) {
                JSONObject obj = myPlan.getJSONObject(0);
                try {
                    if (obj.has("tourplanDone") && obj.getInt("tourplanDone") != 0) {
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
            // The stored plan is blanked rather than replaced; res itself is never saved here.
            if (!dbController.updateProduct("vwMyDayPlan", "")) {
                dbController.addProduct("vwMyDayPlan", "");
            }
        }

        // Set to 3 after every call, whichever way the check went.
        Constant.getInstance().setValue(3, "kPlanState");
    }
}
