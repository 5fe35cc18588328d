/*
 * Builds and runs the app's home screen. On each view creation it reads stored setup, login and
 * day-plan responses from DBController and fills a two-column table of tile cards; setup flags,
 * the user type and whether the day has ended decide which tiles appear and where they lead. Most
 * tiles check the stored plan's FWFlg: when it is "F" they open their screen, sometimes after a
 * start-day check, and otherwise they move to the day-plan screen. onStart drops a plan that is
 * not for today and then either fetches a new one or redraws the dashboard. getDashboardData2 and
 * updatetodb store the dashboard in DBController, and refreshTodayView reads it back for the route
 * list, month totals and pie chart. The end-day button collects location, kilometres, remarks and
 * photos through DialogUtils or DialogUtils2, copies them into MainActivity fields, then logs out
 * or posts the end-day data.
 */
package com.melratix.sanfmcg.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.api.Context;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.CustomFormActivity;
import com.melratix.sanfmcg.activity.CustomerOrderListActivity;
import com.melratix.sanfmcg.activity.DCRActivity;
import com.melratix.sanfmcg.activity.DistributorHuntingActivity;
import com.melratix.sanfmcg.activity.ManagerDashBoard;
import com.melratix.sanfmcg.activity.NoInternetActivity;
import com.melratix.sanfmcg.activity.NotificationActivity;
import com.melratix.sanfmcg.activity.OrderedListActivity;
import com.melratix.sanfmcg.activity.Outlet.OutletActivity;
import com.melratix.sanfmcg.activity.OutletReviewActivity;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.PriSaleReturnEntActivity;
import com.melratix.sanfmcg.activity.PrimaryOrderActivity;
import com.melratix.sanfmcg.activity.QuizLeaderBoardActivity;
import com.melratix.sanfmcg.activity.SalesInvoiceReturnActivity;
import com.melratix.sanfmcg.activity.SampleActivity;
import com.melratix.sanfmcg.activity.SampleGrnActivity;
import com.melratix.sanfmcg.activity.SecondaryOrderActivity;
import com.melratix.sanfmcg.activity.StartTodayPlanActivity;
import com.melratix.sanfmcg.activity.TravelPunchLocationActivity;
import com.melratix.sanfmcg.activity.report.ReportActivity;
import com.melratix.sanfmcg.activity.vansales.VanSalesActivity;
import com.melratix.sanfmcg.adapter.OffersAdapter;
import com.melratix.sanfmcg.adapter.RouteViewAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.detailing.activity.ProductDetailingActivity;
import com.melratix.sanfmcg.detailing.adapter.SlidesDownloadAdapter;
import com.melratix.sanfmcg.detailing.model.SlidesDownloadModel;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.listerner.OnKMDialogListener;
import com.melratix.sanfmcg.listerner.onListItemClick;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.RouteModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.AddRetailerFragment;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;
import com.melratix.sanfmcg.ui.tabs.QuizDialogFragment;
import com.melratix.sanfmcg.utils.DialogUtils;
import com.melratix.sanfmcg.utils.DialogUtils2;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must be MainActivity, because several methods here cast it to read
 * masterSyncList or to write kmValue, planEndRemarks and related fields. Tile building happens
 * once per view creation, in initViews. onStart and onResume repeat the plan, dashboard and
 * notification checks each time the fragment comes back into view.
 */
public class HomeFragment extends Fragment {
    public static  SharedPreferences sharedPreferences;
    /**
     * Name of the private preferences file that remembers when the slide download popup was last
     * closed. Both the popup's close button and ClosePopup write to it.
     */
    public static final String SHARED_PREF_SLIDES_DOWNLOADED_DATE = "SHARED_PREF_SLIDES_DOWNLOADED_DATE";
    /**
     * Key that holds the close time from ProductDetailingActivity.GetCurrentDateTime(3). initViews
     * opens the slide popup only while this value reads as empty, and nothing in this class clears
     * it again.
     */
    public static final String SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY = "SLIDES_DOWNLOADED_DATE";

    /**
     * Photos picked on PhotoListActivity for the end-day kilometre image. onActivityResult
     * replaces its contents on request code 3, and onImageClick passes it back to the picker so
     * earlier picks reappear. onSubmitPlan refuses to end the day with an empty list when
     * isPlanStartWithKM is 1. onDestroy sets it to null.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    ListView DownloadList;
    private static final String TAG = HomeFragment.class.getSimpleName();
    private PieChart todayChart, monthChart;
    public List<RouteModel> routeModelList = new ArrayList<>();
    Activity activity;
    Context context;
    Button fab_day_end, fab_day_end2, mdb;
    /**
     * File name of the last end-day photo taken with AllowancCapture. OnImageURIPick records it
     * right after enqueuing the upload. onEndDayPlan copies it into MainActivity and posts it as
     * imageUrl. It stays empty when no photo was taken.
     */
    String end_imgName = "";
    /**
     * Kilometre reading accepted by onSubmitPlan; the same text is also written to
     * MainActivity.kmValue at that point.
     */
    String km = "";
    /**
     * Image view from the end-day dialog, captured in onImageClick so that onActivityResult can
     * show the first picked photo in it. While it is null the picked photos are still stored but
     * nothing is displayed.
     */
    ImageView ivKm;
    int van_tour_sale_show = 0;
    /**
     * Values for the IsOutlet extra that tell OutletActivity whether the outlet tile (1) or the
     * inshop tile (2) opened it.
     */
    public static final int OUTLET_SCREEN = 1;
    public static final int INSHOP_SCREEN = 2;

    TextView tv_route, tv_ac, tv_tc, tv_pc, tv_bac, tv_ord, tv_tc1, tv_pc1, tv_target, loadingtext, tv_notification_msg,
            tv_achieved, tv_balance, tv_secondary, tv_primary_order, tv_ncount,lblSlideNo;
    TextClock tc_time;
    RecyclerView daily_Route;
    RouteViewAdapter routeViewAdapter;
    CardView cv_secondary, cv_primary;
    LinearLayout linOffer,ll_root, ll_punchLocation,ll_van_achieved, ll_quiz_leaderboard;
    FloatingActionButton fab_report;

    ShimmerFrameLayout shimmerFrameLayout;
    ScrollView sv_my_day_plan;
    DBController dbController;
    String resMyDayPlan = "";
    String routeName, retailerName, distributorName, secondaryLabel, primaryLabel, superStockistLabel;
    String invoiceLabelcv, orderedListcv;
    /**
     * Setup switches read once in initViews. Each one is compared with 1 to decide whether its
     * tile is added, and the outlet tile also needs merchantSecNeed to be 0. channelEntry works
     * differently: 0 builds the full order tile set, any other value adds a single DCRActivity
     * tile.
     */
    int channelEntry = 0, promoterEntry = 0, merchantSecNeed = 0, inShopEntry = 0;
    /**
     * primReturnEntry and secReturnEntry are both read from the OrdRetNeed setup key, so the
     * primary and secondary return tiles appear or hide together. sample_management_need controls
     * both sample tiles, and invoiceEntry controls the two invoice tiles.
     */
    int primReturnEntry = 0, secReturnEntry = 0,invoiceEntry = 0,sample_management_need=0;
    int SalesInvoiceReturn = 0;
    String currentRsfCode = "", priSaleRetEntLabel, secSaleRetEntLabel, sample_GRNlabel, sample_activityLabel;
    /**
     * returnType extras for PriSaleReturnEntActivity, which serves both return tiles and learns
     * from this value which one opened it.
     */
    public static final int PRIMARY_ORDER_RETURN_ENTRY = 1;
    public static final int SECONDARY_ORDER_RETURN_ENTRY = 2;


    String resSetup = "", inSaleLabel = "";
    String invoiceLabel;
    String outletLabel;
    String invoiceview;
    String customFormLabel;
    public SharedPreferences.Editor editor;
    public static final int Outlet = 1;
    public static final int inshop = 1;
    /**
     * Inshop mode sent to OutletActivity as inShop_field. It stays 1 unless setup supplies an
     * Inshop_Type that is neither empty nor the literal "null".
     */
    int inshop_field = 1;
    /**
     * The starting values of these three are the fallbacks passed to getSetup. A missing setup
     * entry therefore leaves isPlanStartWithKM at 0 (no photo required), hideEndDay at 1 (end-day
     * button may show) and endDayRemarksNotMandatory at 1 (remarks optional).
     */
    int isPlanStartWithKM = 0;
    int hideEndDay = 1;
    int endDayRemarksNotMandatory = 1;
    /**
     * Count of cards added by createCardView; its parity decides whether a card opens a new table
     * row. initViews resets it to 0 before adding the first tile.
     */
    int num;
    TableLayout tableLayout;
    /**
     * Row currently being filled by createCardView: an odd-numbered card creates it and the
     * following even-numbered card is added to it.
     */
    TableRow rowNew;
    /**
     * Set by getWorkTypeList from the first mas_worktype entry whose WType_SName is "VTS". The
     * flag is sent with dashboard and notification requests, and when it equals "VTS" it selects
     * the van branch of refreshTodayView. The id decides in updatetodb which month order value
     * counts as van achievement. Both stay empty when no such work type exists.
     */
    String van_sales_work_flag = "";
    String van_sales_work_type_id = "";
    RouteModel routeModel = new RouteModel();
    ProgressBar bar;
    int custFormNd = 0;
    String errorXmlData = "";
    /**
     * Month balance shown in tv_balance, recomputed by refreshTodayView as a decimal string. It
     * holds "00" when neither target nor achievement is known.
     */
    String balance = "";
    TextView today_Date, tv_van_achieved;
    String sffType = "";
    /**
     * Slide download dialog. initViews creates it only when the proddet setup is 0, and
     * ShowPopUpFilesDownloader is reached from initViews under the same condition, so the dialog
     * already exists there.
     */
    Dialog PopupDownloadList;
    /**
     * Raw body of the last quiz details response, kept by getquizdettails.
     */
    String quizres="";
    RecyclerView ryclOffers;
    ImageView btnCloseOffer;

    /**
     * Registers the back handler, inflates fragment_home and lets initViews wire every view and
     * tile before the root view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Back presses on the home screen finish the whole hosting activity instead of popping
        // fragments.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                requireActivity().finish();

            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when this view is destroyed
        // and a recreated view registers a fresh one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        initViews(view);
        return view;
    }

    /**
     * Runs once per inflated view. It finds the views, reads the cached setup, plan and login
     * responses, builds the tile grid through createCardView, and finally starts the work-type,
     * offer and start-day checks. Tile click handlers read fields such as resMyDayPlan at tap
     * time, so when onStart later replaces those fields, taps follow the new values.
     */
    private void initViews(View view) {
        activity = requireActivity();
        dbController = new DBController(SanSalesApplication.getApplication());
        // Same proddet test as the slide popup check near the end of this method. Keeping the two
        // in step means PopupDownloadList exists whenever ShowPopUpFilesDownloader runs from here.
        if(Constant.getInstance().getSetup("proddet",1,dbController)==0){
        PopupDownloadList=new Dialog(activity);}
        ImageButton menubtn = view.findViewById(R.id.menubtn);
        RelativeLayout rl_notify = view.findViewById(R.id.rl_notify);
        daily_Route = view.findViewById(R.id.daily_routeCycle);
        tv_ncount = view.findViewById(R.id.tv_ncount);
        TextView tv_title = view.findViewById(R.id.tv_title);
        cv_secondary = view.findViewById(R.id.cv_secondary);
        cv_primary = view.findViewById(R.id.cv_primary);
        fab_report = view.findViewById(R.id.fab_report);
        tc_time = view.findViewById(R.id.tc_time);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        sv_my_day_plan = (ScrollView) view.findViewById(R.id.sv_my_day_plan);
        tv_route = view.findViewById(R.id.tv_route);
        tv_ac = view.findViewById(R.id.tv_ac);
        loadingtext= view.findViewById(R.id.loading);
        tv_tc = view.findViewById(R.id.tv_tc);
        tv_pc = view.findViewById(R.id.tv_pc);
        tv_bac = view.findViewById(R.id.tv_bac);
        tv_ord = view.findViewById(R.id.tv_ord);
        tv_tc1 = view.findViewById(R.id.tv_tc1);
        tv_pc1 = view.findViewById(R.id.tv_pc1);
        tv_target = view.findViewById(R.id.tv_target);
        tv_achieved = view.findViewById(R.id.tv_achieved);
        tv_balance = view.findViewById(R.id.tv_balance);
        todayChart = view.findViewById(R.id.chart2);
        monthChart = view.findViewById(R.id.chart1);
        ll_root = view.findViewById(R.id.ll_root);
        today_Date = view.findViewById(R.id.today_date);
        mdb = view.findViewById(R.id.manager_button);
        bar = view.findViewById(R.id.progress_bar);
        linOffer = view.findViewById(R.id.linOffer);
        linOffer.setVisibility(View.GONE);
        ryclOffers = view.findViewById(R.id.ryclOffers);
        lblSlideNo = view.findViewById(R.id.lblSlideNo);
        btnCloseOffer=view.findViewById(R.id.btnCloseOffer);
        fab_day_end = view.findViewById(R.id.fab_day_end);
        tv_notification_msg = view.findViewById(R.id.tv_notification_msg);
        TextView tv_route_label = view.findViewById(R.id.tv_route_label);
        tableLayout = view.findViewById(R.id.table_layout);
        tv_van_achieved=view.findViewById(R.id.tv_van_sale_achieved);
        ll_van_achieved=view.findViewById(R.id.ll_van_achieved);
        ll_quiz_leaderboard=view.findViewById(R.id.ll_quiz_leaderboard);
        ll_punchLocation=view.findViewById(R.id.ll_punchLocation);
        // Snapshot of Constant.RSF_CODE, sent as the rsf code with dashboard and notification
        // requests. Later changes to the constant do not reach this copy.
        currentRsfCode = Constant.RSF_CODE;
        tv_title.setText(getResources().getString(R.string.home));
        sample_GRNlabel = "Sample GRN";
        sample_activityLabel = "Sample Activty";

        // Shows full date and time when the device uses 24-hour mode; in 12-hour mode the
        // TextClock keeps its own format.
        tc_time.setFormat24Hour("yyyy-MM-dd HH:mm:ss");
        // Only user type 2 gets the manager dashboard button. A missing kUserType reads as 1 and
        // leaves the button untouched.
        int userType = Constant.getInstance().getValue("kUserType",1);
        if(userType==2)
        {
            mdb.setVisibility(View.VISIBLE);
        }

        // The quiz leaderboard and manual punch location entries depend on the Quiz_need and
        // manual_punchloc_Nd setups. Each click handler also needs a network connection; without
        // one it only shows a toast.
        if(Constant.getInstance().getSetup("Quiz_need",0,dbController) == 1){
            ll_quiz_leaderboard.setVisibility(View.VISIBLE);
        }else{
            ll_quiz_leaderboard.setVisibility(View.GONE);
        }
        ll_quiz_leaderboard.setOnClickListener(v ->{
            if (Constant.isNetworkAvailable(requireContext())){
                startActivity(new Intent(requireActivity(),QuizLeaderBoardActivity.class));
            }else {
                Toast.makeText(requireContext(),getString(R.string.please_check_internet_connection),Toast.LENGTH_SHORT).show();
            }
        });
        if(Constant.getInstance().getSetup("manual_punchloc_Nd",0,dbController) == 1){
            ll_punchLocation.setVisibility(View.VISIBLE);
        }else{
            ll_punchLocation.setVisibility(View.GONE);
        }
        ll_punchLocation.setOnClickListener(v ->{

            if (Constant.isNetworkAvailable(requireContext())){
                startActivity(new Intent(requireActivity(),TravelPunchLocationActivity.class));
            }else {
                Toast.makeText(requireContext(),getString(R.string.please_check_internet_connection),Toast.LENGTH_SHORT).show();
            }

        });

        mdb.setOnClickListener(v -> {
            if (Constant.isNetworkAvailable(requireContext())) {
                startActivity(new Intent(requireActivity(), ManagerDashBoard.class));
            } else {
                Toast.makeText(requireContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
        // The dd/MM/yyyy pattern is formatted with the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        today_Date.setText(dateFormat.format(date));
        // Cached vwMyDayPlan and setup responses; an empty string means nothing is stored yet. The
        // plan goes into the field so tile handlers and checkStartDay can read it, and it is read
        // again further down into a local copy.
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        resSetup = dbController.getResponse("setup");
        SanSalesApplication.printUsrLog("ass", "asdas" + resMyDayPlan.toString());
        invoiceLabelcv = getString(R.string.invoiceLabel_cv);
        orderedListcv = getString(R.string.orderedList_cv);
        // Setup values for the end-day flow. SrtEndKMNd is read into isPlanStartWithKM, which
        // requires a photo when it is 1. SrtEndNd must be 1 for the end-day button to show.
        // SrtEndNd_rem set to 0 makes end-day remarks mandatory.
        isPlanStartWithKM = Constant.getInstance().getSetup("SrtEndKMNd", isPlanStartWithKM, dbController);
        hideEndDay = Constant.getInstance().getSetup("SrtEndNd", hideEndDay, dbController);
        endDayRemarksNotMandatory = Constant.getInstance().getSetup("SrtEndNd_rem", endDayRemarksNotMandatory, dbController);
        // The route caption comes from StkRoute, defaulting to "Route", and is shown followed by "
        // : ", e.g. "Route : ".
        tv_route_label.setText(Constant.getInstance().getSetup("StkRoute", "Route", dbController) + " : ");
        custFormNd = Constant.getInstance().getSetup("Cus_Form_Nd",0,dbController);
        customFormLabel = "Custom Form";
        // SFFtype from the login response. The value "D", in any case, removes the order and
        // return tiles and makes the invoice tiles appear.
        sffType = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "SFFtype");

        // The drawer is looked up on the activity at each tap, so the activity layout must contain
        // drawer_layout when the menu button is used.
        menubtn.setOnClickListener(v -> {
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START);
        });
        rl_notify.setVisibility(View.VISIBLE);

        ImageButton ib_refresh_calls = view.findViewById(R.id.ib_refresh_calls);
        // Manual refresh reloads the dashboard from the server, replacing the stored route and
        // month data and redrawing the lists.
        ib_refresh_calls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDashboardData2();
            }
        });
        // Closing the offer panel records kIsProdNewLaunchDone, so later runs of initViews skip
        // getOfferNotify. onStart resets the flag when the stored plan is missing, empty or from
        // an earlier day.
        btnCloseOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linOffer.setVisibility(View.GONE);
                Constant.getInstance().setValue(true, "kIsProdNewLaunchDone");
            }
        });

        // The end-day button shows only while kIsEndDayDone is false and SrtEndNd is 1. For
        // example, SrtEndNd 0 hides it even before the day has ended.
        boolean isDayEnded = Constant.getInstance().getValue("kIsEndDayDone", false);
        if (isDayEnded || hideEndDay != 1) {
            fab_day_end.setVisibility(View.GONE);
        } else {
            fab_day_end.setVisibility(View.VISIBLE);
            fab_day_end.setOnClickListener(v -> {
                // Location is requested before either end-day dialog opens. The progress dialog
                // opened here closes as soon as LocationFinder reports back, with or without a
                // fix.
                ProgressDialog.showWithText(requireContext(), requireContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location loc) {
                        ProgressDialog.cancel();
                        // A missing location blocks the end-day flow only when the GeoChk login
                        // setup is 0. With any other GeoChk value the flow continues and the
                        // coordinates stored earlier are left in place.
                        if(Constant.getInstance().getLoginSetup("GeoChk",0,dbController) == 0 && loc == null) {
                            Toast.makeText(requireActivity(), "Please try again, if unable to get location, please restart app or relogin or restart phone",
                                    Toast.LENGTH_LONG).show();
                        }
                        else {
                            if (loc != null) {
                                // Coordinates are saved as strings in Constant's key-value store
                                // before the dialog opens.
                                Constant.getInstance().setValue(String.valueOf(loc.getLatitude()), "kLatitudeKey");
                                Constant.getInstance().setValue(String.valueOf(loc.getLongitude()), "kLongitudeKey");
                            }
                            // SrtEndKMNd 3 selects the DialogUtils2 end-day dialog; every other
                            // value uses DialogUtils. Both get listeners with identical bodies, so
                            // a change to one flow has to be repeated in the other to keep them
                            // alike.
                            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 3) {
                                DialogUtils2.showStartEndDialog(activity, getString(R.string.end_km),
                                        getString(R.string.end_plan), new OnKMDialogListener() {
                                            // Checks run in order: a required photo first, then
                                            // mandatory remarks. Until both pass, the dialog stays
                                            // open and only a toast appears. On success the
                                            // kilometre reading and remarks are copied to
                                            // MainActivity before logout starts.
                                            @Override
                                            public void onSubmitPlan(String km, String planEndRemarks, Dialog dialog) {
                                                if (isPlanStartWithKM == 1 && photoList.size() == 0) {
                                                    Toast.makeText(activity, "Please Select the Photo", Toast.LENGTH_SHORT).show();
                                                } else if (endDayRemarksNotMandatory == 0 && planEndRemarks.equals("")) {
                                                    Toast.makeText(activity, "Please Enter the remarks", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    dialog.dismiss();
                                                    HomeFragment.this.km = km;
                                                    ((MainActivity) requireActivity()).kmValue = km;
                                                    ((MainActivity) requireActivity()).planEndRemarks = planEndRemarks;

                                                    // User_Logout_Selfie 0 logs out at once with mode 2;
                                                    // any other value goes through
                                                    // MainActivity.logoutDialog(2) instead.
                                                    if (Constant.getInstance().getSetup("User_Logout_Selfie", 0, dbController) == 0) {
                                                        ((MainActivity) requireActivity()).logout(2);
                                                    } else {
                                                        ((MainActivity) requireActivity()).logoutDialog(2);
                                                    }

                                                }
                                            }

                                            // Opens PhotoListActivity with request code 3 to pick
                                            // the kilometre photo. onActivityResult handles the
                                            // result, filling photoList and the image view
                                            // remembered here.
                                            @Override
                                            public void onImageClick(ImageView ivKm) {
                                                HomeFragment.this.ivKm = ivKm;

                                                Intent intent = new Intent(activity, PhotoListActivity.class);
                                                intent.putExtra("hideTopDetails", true);
                                                if (photoList.size() > 0) {
                                                    intent.putExtra("photoList", photoList);
                                                }
                                                startActivityForResult(intent, 3);

                                            }

                                            // Registers the pick listener on AllowancCapture
                                            // before starting that activity, because the picked
                                            // image comes back through this static listener rather
                                            // than through onActivityResult. The returned path is
                                            // uploaded and, once the upload gets a response body,
                                            // shown in the dialog's image view.
                                            @Override
                                            public void onPhotoClick(ImageView end_img) {
                                                AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
                                                    @Override
                                                    public void OnImageURIPick(Bitmap imageBitmap, String filenameNew, String path) {
                                                        File file = new File(path);
                                                        String picturePathFinal1 = file.getAbsolutePath();

                                                        uploadProfileFromCamGallery(picturePathFinal1, end_img);
                                                        // The name is taken from the local path, not from
                                                        // the upload response, so it is set even if the
                                                        // upload later fails.
                                                        end_imgName = file.getName();
                                                    }
                                                });

                                                Intent i = new Intent(activity, AllowancCapture.class);
                                                i.putExtra("allowance", "TAClaim");
                                                startActivity(i);
                                            }

                                            // Copies every end-day input into MainActivity fields,
                                            // closes the dialog and posts post/endDayExpense
                                            // through CommonViewModel. The JSON body is empty; all
                                            // values travel in the parameter map. date_time and
                                            // date come from the same clock in the forms
                                            // yyyy-MM-dd HH:mm:ss and yyyy-MM-dd, and endEntry is
                                            // always 0 here.
                                            @Override
                                            public void onEndDayPlan(String end_mot_id, String kmText, String remarksText, String personal_kmText, Dialog dialogs, String fare) {

                                                ((MainActivity) requireActivity()).kmValue = kmText;
                                                ((MainActivity) requireActivity()).planEndRemarks = remarksText;
                                                ((MainActivity) requireActivity()).end_remarksText = remarksText;
                                                ((MainActivity) requireActivity()).end_kmText = kmText;
                                                ((MainActivity) requireActivity()).personal_kmText = personal_kmText;
                                                ((MainActivity) requireActivity()).end_imgName = end_imgName;
                                                ((MainActivity) requireActivity()).end_mot_id = end_mot_id;
                                                dialogs.dismiss();

                                                JsonObject json = new JsonObject();
                                                Map<String, Object> postParams = new HashMap<>();
                                                postParams.put("axn", "post/endDayExpense");
                                                postParams.put("sf_code", Constant.SF_CODE);
                                                postParams.put("date_time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                                postParams.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                                                postParams.put("endEntry", 0);
                                                postParams.put("fare", fare);
                                                postParams.put("endKM", kmText);
                                                postParams.put("endRemarks", remarksText);
                                                postParams.put("personalKM", personal_kmText);
                                                postParams.put("imageUrl", end_imgName);
                                                postParams.put("endModID", end_mot_id);

                                                // The ViewModel is scoped to the activity and
                                                // observed with the activity as lifecycle owner, so
                                                // the observer can outlive this fragment's view.
                                                CommonViewModel viewModel = ViewModelProviders.of(requireActivity()).get(CommonViewModel.class);
                                                viewModel.init();
                                                viewModel.getData(Constant.toRequestBody(json), postParams, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
                                                    @Override
                                                    public void onChanged(ResponseBody responseBody) {
                                                        try {
                                                            // string() consumes the body, so it is read once and
                                                            // kept. An empty body does nothing. JSON without a
                                                            // success key throws JSONException, which is only
                                                            // printed, so the user stays logged in.
                                                            String res = responseBody.string();
                                                            if (!res.equals("") && res != null) {
                                                                JSONObject jsonObject = new JSONObject(res);
                                                                boolean success = jsonObject.getBoolean("success");

                                                                // Only success true triggers logout(2) and the
                                                                // confirmation toast; success false shows nothing.
                                                                if (success) {
                                                                    ((MainActivity) requireActivity()).logout(2);
                                                                    
                                                                    Toast.makeText(activity, "Day Ended Successfully", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        } catch (IOException | JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onDialogDismiss() {
                                            }
                                        }, isPlanStartWithKM, getActivity());
                            } else {
                                // Same end-day flow as the branch above, driven by DialogUtils
                                // instead of DialogUtils2.
                                DialogUtils.showStartEndDialog(activity, getString(R.string.end_km),
                                        getString(R.string.end_plan), new OnKMDialogListener() {
                                            @Override
                                            public void onSubmitPlan(String km, String planEndRemarks, Dialog dialog) {
                                                if (isPlanStartWithKM == 1 && photoList.size() == 0) {
                                                    Toast.makeText(activity, "Please Select the Photo", Toast.LENGTH_SHORT).show();
                                                } else if (endDayRemarksNotMandatory == 0 && planEndRemarks.equals("")) {
                                                    Toast.makeText(activity, "Please Enter the remarks", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    dialog.dismiss();
                                                    HomeFragment.this.km = km;
                                                    ((MainActivity) requireActivity()).kmValue = km;
                                                    ((MainActivity) requireActivity()).planEndRemarks = planEndRemarks;

                                                    if (Constant.getInstance().getSetup("User_Logout_Selfie", 0, dbController) == 0) {
                                                        ((MainActivity) requireActivity()).logout(2);
                                                    } else {
                                                        ((MainActivity) requireActivity()).logoutDialog(2);
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onImageClick(ImageView ivKm) {
                                                HomeFragment.this.ivKm = ivKm;

                                                Intent intent = new Intent(activity, PhotoListActivity.class);
                                                intent.putExtra("hideTopDetails", true);
                                                if (photoList.size() > 0) {
                                                    intent.putExtra("photoList", photoList);
                                                }
                                                startActivityForResult(intent, 3);

                                            }

                                            @Override
                                            public void onPhotoClick(ImageView end_img) {
                                                AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
                                                    @Override
                                                    public void OnImageURIPick(Bitmap imageBitmap, String filenameNew, String path) {
                                                        File file = new File(path);
                                                        String picturePathFinal1 = file.getAbsolutePath();

                                                        uploadProfileFromCamGallery(picturePathFinal1, end_img);
                                                        end_imgName = file.getName();
                                                    }
                                                });

                                                Intent i = new Intent(activity, AllowancCapture.class);
                                                i.putExtra("allowance", "TAClaim");
                                                startActivity(i);
                                            }

                                            @Override
                                            public void onEndDayPlan(String end_mot_id, String kmText, String remarksText, String personal_kmText, Dialog dialogs, String fare) {

                                                ((MainActivity) requireActivity()).kmValue = kmText;
                                                ((MainActivity) requireActivity()).planEndRemarks = remarksText;
                                                ((MainActivity) requireActivity()).end_remarksText = remarksText;
                                                ((MainActivity) requireActivity()).end_kmText = kmText;
                                                ((MainActivity) requireActivity()).personal_kmText = personal_kmText;
                                                ((MainActivity) requireActivity()).end_imgName = end_imgName;
                                                ((MainActivity) requireActivity()).end_mot_id = end_mot_id;
                                                dialogs.dismiss();

                                                JsonObject json = new JsonObject();
                                                Map<String, Object> postParams = new HashMap<>();
                                                postParams.put("axn", "post/endDayExpense");
                                                postParams.put("sf_code", Constant.SF_CODE);
                                                postParams.put("date_time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                                postParams.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));
                                                postParams.put("endEntry", 0);
                                                postParams.put("fare", fare);
                                                postParams.put("endKM", kmText);
                                                postParams.put("endRemarks", remarksText);
                                                postParams.put("personalKM", personal_kmText);
                                                postParams.put("imageUrl", end_imgName);
                                                postParams.put("endModID", end_mot_id);

                                                CommonViewModel viewModel = ViewModelProviders.of(requireActivity()).get(CommonViewModel.class);
                                                viewModel.init();
                                                viewModel.getData(Constant.toRequestBody(json), postParams, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
                                                    @Override
                                                    public void onChanged(ResponseBody responseBody) {
                                                        try {
                                                            String res = responseBody.string();
                                                            if (!res.equals("") && res != null) {
                                                                JSONObject jsonObject = new JSONObject(res);
                                                                boolean success = jsonObject.getBoolean("success");

                                                                if (success) {
                                                                    ((MainActivity) requireActivity()).logout(2);
                                                                    
                                                                    Toast.makeText(activity, "Day Ended Successfully", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        } catch (IOException | JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onDialogDismiss() {
                                            }
                                        }, isPlanStartWithKM, getActivity());
                            }
                        }
                    }
                });
            });
        }

        // Setup flags that decide which tiles initViews adds, each falling back to 0. For
        // channelEntry a missing key means the full order tile set; for the others it hides their
        // tile.
        channelEntry = Constant.getInstance().getSetup("Channel_Entry", 0, dbController);
        promoterEntry = Constant.getInstance().getSetup("PromotersND", 0, dbController);
        inShopEntry = Constant.getInstance().getSetup("InshopND", 0, dbController);
        primReturnEntry = Constant.getInstance().getSetup("OrdRetNeed", 0, dbController);
        SalesInvoiceReturn = Constant.getInstance().getSetup("SecInvReturnNd", 0, dbController);
        secReturnEntry = Constant.getInstance().getSetup("OrdRetNeed", 0, dbController);
        merchantSecNeed = Constant.getInstance().getSetup("MerchantSecOrdNd", 0, dbController);
        invoiceEntry = Constant.getInstance().getSetup("invoiceNeed", 0, dbController);
        sample_management_need= Constant.getInstance().getSetup("sample_act_need", 0, dbController);


        // Default captions come from string resources, and setup values such as EDrCap replace
        // them when present. num is reset here so the first card starts a fresh table row.
        secondaryLabel = getString(R.string.secondary_order);
        invoiceLabel = getString(R.string.invoice_order);
        invoiceview = getString(R.string.invoice_view);
        num = 0;
        if (!Constant.getResponseFromArrayValue(resSetup, "EDrCap").equals(""))
            secondaryLabel = Constant.getResponseFromArrayValue(resSetup, "EDrCap");
        // Retailer-only logins, where getRetailer_only is not 0, get an Add New tile instead of
        // the order, return and outlet tiles.
        int mRetOnly = Constant.getInstance().getLoginResponseModel().getRetailer_only();


        // No task tiles are added once the day has ended. The report button, notifications and
        // plan checks further down still run.
        if (!isDayEnded) {
            if (mRetOnly == 0) {
                    // When the plan's FWFlg equals "DH", the Distributor Hunting tile is the only
                    // tile from this group. Other values lead to the order tiles and, when
                    // enabled, Brand Availability.
                    if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("DH")) {
                        CardView cv_dis = createCardView("Distributor\nHunting".toUpperCase(Locale.ROOT), R.drawable.distributor_hunting, view);

                        cv_dis.setOnClickListener(v -> {
                            // Start-day gate: SrtNd 0 with attendanceView still false sends the
                            // user to StartTodayPlanActivity. This tile has no SrtEndKMNd
                            // shortcut.
                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                startActivity(new Intent(activity, StartTodayPlanActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), DistributorHuntingActivity.class);
                                intent.putExtra("title", "Distributor Hunting");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // SFFtype "D" skips every order and return tile in this block, though
                        // Brand Availability further down can still appear.
                        if(!sffType.equalsIgnoreCase("D")) {
                            // channelEntry 0 builds the full set below; any other value adds only
                            // one tile that opens DCRActivity under the secondary caption.
                            if (channelEntry == 0) {
                                // Van sales users of type 1 get none of these order cards
                                if (Constant.getInstance().getSetup("Van_Sales_ND", 0, dbController) != 1 || Constant.getInstance().getValue("kUserType",1) != 1) {
                                    CardView cv_secondary = createCardView(secondaryLabel.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                                    cv_secondary.setOnClickListener(v -> {
                                        // Routing shared by most tiles below. With FWFlg "F",
                                        // SrtNd 0 and attendanceView false, the screen opens only
                                        // when SrtEndKMNd is 2, after attendanceView is set true
                                        // and START_DAY_PLAN_DONE set to "2"; otherwise
                                        // StartTodayPlanActivity opens. When the start is done or
                                        // not required, the screen opens directly. Any other FWFlg
                                        // replaces content_main with MyDayPlanFragment on the back
                                        // stack. Example: FWFlg "F", SrtNd 0, SrtEndKMNd 0 leads
                                        // to StartTodayPlanActivity.
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    // Setting attendanceView true here lets every later
                                                    // tile tap pass the start-day gate until the stored
                                                    // flag changes.
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), SecondaryOrderActivity.class);
                                                    intent.putExtra("title", secondaryLabel);
                                                    intent.putExtra("vanSalesOrder", 0);
                                                    // stockBasedOrder is read at tap time, so a setup
                                                    // change made after the view was built still takes
                                                    // effect.
                                                    intent.putExtra("stockBasedOrder", Constant.getInstance().getSetup("stockBasedOrder", 0, dbController));
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), SecondaryOrderActivity.class);
                                                intent.putExtra("title", secondaryLabel);
                                                intent.putExtra("vanSalesOrder", 0);
                                                intent.putExtra("stockBasedOrder", Constant.getInstance().getSetup("stockBasedOrder", 0, dbController));
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                // getActivity() returns null once the fragment has
                                                // detached. The resulting exception is caught and
                                                // only printed, so a late tap does nothing.
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                // StkNeed is compared as the string "1". When EStkCap is non-empty
                                // it replaces the default primary caption.
                                if (Constant.getResponseFromArrayValue(resSetup, "StkNeed").equals("1")) {
                                    primaryLabel = getString(R.string.primary_order);
                                    if (!Constant.getResponseFromArrayValue(resSetup, "EStkCap").equals(""))
                                        primaryLabel = Constant.getResponseFromArrayValue(resSetup, "EStkCap");
                                    CardView cv_primary = createCardView(primaryLabel.toUpperCase(Locale.ROOT), R.drawable.primary, view);

                                    cv_primary.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), PrimaryOrderActivity.class);
                                                    // PrimaryOrderActivity serves both this tile and the
                                                    // super stockist tile; super_stockist 0 here and 1
                                                    // there tells them apart.
                                                    intent.putExtra("super_stockist", 0);
                                                    intent.putExtra("title",primaryLabel);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), PrimaryOrderActivity.class);
                                                intent.putExtra("super_stockist", 0);
                                                intent.putExtra("title",primaryLabel);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                // The super stockist tile appears whenever
                                // Constant.isSuperStockist reports true for the stored data.
                                if (Constant.getInstance().isSuperStockist(dbController)) {
                                    superStockistLabel = getString(R.string.super_stockist_order);
                                    // A caption from setup is used only when it is neither empty
                                    // nor the literal string "null", the same test applied to the
                                    // other optional captions.
                                    if (!Constant.getResponseFromArrayValue(resSetup, "ssorder_Caption").equals("") &&
                                            !Constant.getResponseFromArrayValue(resSetup, "ssorder_Caption").equals("null"))
                                        superStockistLabel = Constant.getResponseFromArrayValue(resSetup, "ssorder_Caption");
                                    CardView cv_ss = createCardView(superStockistLabel.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                                    cv_ss.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), PrimaryOrderActivity.class);
                                                    intent.putExtra("super_stockist", 1);
                                                    intent.putExtra("title", superStockistLabel);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), PrimaryOrderActivity.class);
                                                intent.putExtra("super_stockist", 1);
                                                intent.putExtra("title", superStockistLabel);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                // The primary return tile opens PriSaleReturnEntActivity with
                                // returnType PRIMARY_ORDER_RETURN_ENTRY, using the same routing as
                                // the order tiles.
                                if (primReturnEntry == 1) {
                                    priSaleRetEntLabel = "PRIMARY RETURN ENTRY";
                                    if (!Constant.getResponseFromArrayValue(resSetup, "PSRECap").equals("")) {
                                        priSaleRetEntLabel = Constant.getResponseFromArrayValue(resSetup, "EStkCap");
                                    }
                                    CardView cv_psave = createCardView(priSaleRetEntLabel.toUpperCase(Locale.ROOT), R.drawable.pri_return, view);
                                    cv_psave.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), PriSaleReturnEntActivity.class);
                                                    intent.putExtra("title", priSaleRetEntLabel);
                                                    intent.putExtra("returnType", PRIMARY_ORDER_RETURN_ENTRY);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), PriSaleReturnEntActivity.class);
                                                intent.putExtra("title", priSaleRetEntLabel);
                                                intent.putExtra("returnType", PRIMARY_ORDER_RETURN_ENTRY);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                if (secReturnEntry == 1) {
                                    secSaleRetEntLabel = "SECONDARY RETURN ENTRY";
                                    if (!Constant.getResponseFromArrayValue(resSetup, "PSRECap").equals("")) {
                                        secSaleRetEntLabel = Constant.getResponseFromArrayValue(resSetup, "EDrCap");
                                    }
                                    CardView cv_ssave = createCardView(secSaleRetEntLabel.toUpperCase(Locale.ROOT), R.drawable.pri_return, view);
                                    cv_ssave.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), PriSaleReturnEntActivity.class);
                                                    intent.putExtra("title", secSaleRetEntLabel);
                                                    intent.putExtra("returnType", SECONDARY_ORDER_RETURN_ENTRY);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), PriSaleReturnEntActivity.class);
                                                intent.putExtra("title", secSaleRetEntLabel);
                                                intent.putExtra("returnType", SECONDARY_ORDER_RETURN_ENTRY);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                // Sales invoice return differs from the other tiles: when the
                                // start-day gate applies it always opens StartTodayPlanActivity,
                                // with no SrtEndKMNd 2 shortcut.
                                if (SalesInvoiceReturn == 1) {
                                    CardView cv_sivret = createCardView("SALES INVOICE RETURN".toUpperCase(Locale.ROOT), R.drawable.pri_return, view);
                                    cv_sivret.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                            } else {
                                                Intent intent = new Intent(getActivity(), SalesInvoiceReturnActivity.class);
                                                intent.putExtra("title", "SALES INVOICE RETURN");
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                // The outlet tile needs PromotersND 1 and MerchantSecOrdNd 0. Its
                                // caption comes from Promoters_Caption when present and otherwise
                                // defaults to OUTLET.
                                if (promoterEntry == 1 && merchantSecNeed == 0) {
                                    outletLabel = "OUTLET";
                                    if (!Constant.getResponseFromArrayValue(resSetup, "Promoters_Caption").equals("") &&
                                            !Constant.getResponseFromArrayValue(resSetup, "Promoters_Caption").equals("null"))
                                        outletLabel = Constant.getResponseFromArrayValue(resSetup, "Promoters_Caption");
                                    CardView cv_ret = createCardView(outletLabel.toUpperCase(Locale.ROOT), R.drawable.icon_merchandise, view);
                                    cv_ret.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), OutletActivity.class);
                                                    intent.putExtra("title", outletLabel);
                                                    intent.putExtra("IsOutlet", OUTLET_SCREEN);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), OutletActivity.class);
                                                intent.putExtra("title", outletLabel);
                                                intent.putExtra("IsOutlet", OUTLET_SCREEN);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }

                                if (inShopEntry == 1) {
                                    inSaleLabel = "INSHOP";
                                    if (!Constant.getResponseFromArrayValue(resSetup, "Inshop_Caption").equals("") &&
                                            !Constant.getResponseFromArrayValue(resSetup, "Inshop_Caption").equals("null"))
                                        inSaleLabel = Constant.getResponseFromArrayValue(resSetup, "Inshop_Caption");
                                    // Inshop_Type must be an integer string whenever it is
                                    // non-empty and not "null". Integer.parseInt throws
                                    // NumberFormatException for anything else, and initViews does
                                    // not catch it.
                                    if (!Constant.getResponseFromArrayValue(resSetup, "Inshop_Type").equals("") &&
                                            !Constant.getResponseFromArrayValue(resSetup, "Inshop_Type").equals("null"))
                                        inshop_field = Integer.parseInt(Constant.getResponseFromArrayValue(resSetup, "Inshop_Type"));
                                    CardView cv_ssh = createCardView(inSaleLabel.toUpperCase(Locale.ROOT), R.drawable.icon_super_stockist, view);
                                    cv_ssh.setOnClickListener(v -> {
                                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                            if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                                if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                    Constant.getInstance().setValue(true, "attendanceView");
                                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                    Intent intent = new Intent(getActivity(), OutletActivity.class);
                                                    intent.putExtra("title", inSaleLabel);
                                                    intent.putExtra("IsOutlet", INSHOP_SCREEN);
                                                    intent.putExtra("inShop_field", inshop_field);
                                                    startActivity(intent);
                                                } else {
                                                    startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                                }
                                            } else {
                                                Intent intent = new Intent(getActivity(), OutletActivity.class);
                                                intent.putExtra("title", inSaleLabel);
                                                intent.putExtra("IsOutlet", INSHOP_SCREEN);
                                                intent.putExtra("inShop_field", inshop_field);
                                                startActivity(intent);
                                            }
                                        } else {
                                            try {
                                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                                transaction.addToBackStack(null);
                                                transaction.commit();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                }
                            } else {
                                // Channel entry mode: a single tile under the secondary caption
                                // that opens DCRActivity, with the usual start-day routing.
                                CardView cv_secondary = createCardView(secondaryLabel.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                                cv_secondary.setOnClickListener(v -> {
                                    if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                        if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                                Constant.getInstance().setValue(true, "attendanceView");
                                                Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                                Intent intent = new Intent(getActivity(), DCRActivity.class);
                                                intent.putExtra("title", secondaryLabel);
                                                startActivity(intent);
                                            } else {
                                                startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                            }
                                        } else {
                                            Intent intent = new Intent(getActivity(), DCRActivity.class);
                                            intent.putExtra("title", secondaryLabel);
                                            startActivity(intent);
                                        }
                                    } else {
                                        try {
                                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                            transaction.replace(R.id.content_main, new MyDayPlanFragment());
                                            transaction.addToBackStack(null);
                                            transaction.commit();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                        // Brand Availability appears when outlet_review_need is 1 or 2, for any
                        // FWFlg except "DH". Unlike the order tiles, a plan that is not "F" is
                        // handled by MainActivity's navController moving to nav_my_day_plan.
                        if ((Constant.getInstance().getSetup("outlet_review_need", 0, dbController) == 1
                                || Constant.getInstance().getSetup("outlet_review_need", 0, dbController) == 2)
                        ) {
                            CardView bill = createCardView("Brand Availability".toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                            bill.setOnClickListener(v -> {
                                if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                                    if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                            Constant.getInstance().setValue(true, "attendanceView");
                                            Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                            Intent intent = new Intent(getActivity(), OutletReviewActivity.class);
                                            intent.putExtra("title", "Outlet Review");
                                            startActivity(intent);
                                        } else {
                                            startActivity(new Intent(activity, StartTodayPlanActivity.class));
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), OutletReviewActivity.class);
                                        intent.putExtra("title", "Outlet Review");
                                        startActivity(intent);
                                    }
                                } else {
                                    try {
                                        ((MainActivity) activity).navController.navigate(R.id.nav_my_day_plan);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
            } else {
                // Retailer-only users get a single Add New tile that replaces content_main with
                // AddRetailerFragment, skipping the plan and start-day checks.
                CardView Cv_add_retailer = createCardView("Add New ", R.drawable.secondary, view);
                Cv_add_retailer.setOnClickListener(v -> {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new AddRetailerFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                });
            }
            // The invoice tiles appear when invoiceNeed is 1 or SFFtype is "D", whether or not the
            // login is retailer-only. Two cards are added: one opening OrderedListActivity and one
            // opening CustomerOrderListActivity.
            if (invoiceEntry == 1||sffType.equalsIgnoreCase("D")) {

                if (!Constant.getResponseFromArrayValue(resSetup, "invoice").equals("")
                        && !Constant.getResponseFromArrayValue(resSetup, "invoice").equals("null")) {
                    invoiceLabel = Constant.getResponseFromArrayValue(resSetup, "invoice");
                }
                // This card's caption comes from the invoiceLabel_cv string resource.
                CardView cv_order_invoice = createCardView(invoiceLabelcv.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                cv_order_invoice.setOnClickListener(v -> {
                    if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                        if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                Constant.getInstance().setValue(true, "attendanceView");
                                Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                Intent intent = new Intent(activity, OrderedListActivity.class);
                                // The three names are read from the fields at tap time. routeName
                                // is set from ClstrName later in initViews, before any tap can
                                // happen.
                                intent.putExtra("distributorName", distributorName);
                                intent.putExtra("retailerName", retailerName);
                                intent.putExtra("routeName", routeName);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(activity, StartTodayPlanActivity.class));
                            }
                        } else {
                            Intent intent = new Intent(activity, OrderedListActivity.class);
                            intent.putExtra("distributorName", distributorName);
                            intent.putExtra("retailerName", retailerName);
                            intent.putExtra("routeName", routeName);
                            startActivity(intent);
                        }
                    } else {
                        try {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_main, new MyDayPlanFragment());
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The setup key contains spaces and must match "Sales invoice View" exactly.
                if (!Constant.getResponseFromArrayValue(resSetup, "Sales invoice View").equals("") &&
                        !Constant.getResponseFromArrayValue(resSetup, "Sales invoice View").equals("null")) {
                    invoiceview = Constant.getResponseFromArrayValue(resSetup, "Sales invoice View");
                }

                CardView invoice_View = createCardView(invoiceview.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                invoice_View.setOnClickListener(v -> {
                    if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                        if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                            if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                Constant.getInstance().setValue(true, "attendanceView");
                                Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                Intent intent = new Intent(getActivity(), CustomerOrderListActivity.class);

                                intent.putExtra("title", invoiceview);
                                intent.putExtra("super_stockist", 1);
                                intent.putExtra("invoicetype", 6);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(activity, StartTodayPlanActivity.class));
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), CustomerOrderListActivity.class);
                            intent.putExtra("title", invoiceview);
                            intent.putExtra("super_stockist", 1);
                            intent.putExtra("invoicetype", 6);
                            startActivity(intent);
                        }
                    } else {
                        try {
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_main, new MyDayPlanFragment());
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }



        // Sample GRN tile. With FWFlg "F" it needs a network connection, and it opens
        // NoInternetActivity only when that screen is not already the active one. It then asks the
        // server for the sample approval flag. The start-day gate runs inside the callback: flag 1
        // or 2 opens SampleGrnActivity with that flag, and any other value shows the approval
        // pending alert. Errors reach showAlert with their text as the title.
        if(sample_management_need==1) {
            CardView sample_entry = createCardView(sample_GRNlabel.toUpperCase(Locale.ROOT), R.drawable.ic_grn_new, view);
            sample_entry.setOnClickListener(v -> {
                if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                    if (!Constant.isNetworkAvailable(requireContext()) && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                        startActivity(new Intent(requireContext(), NoInternetActivity.class));
                    } else {
                        getSampleapprFlag(new FlagCallback() {
                            @Override
                            public void onFlagFetched(int flag) {
                                if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                    if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                        Constant.getInstance().setValue(true, "attendanceView");
                                        Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                        // Within the SrtEndKMNd 2 shortcut, the start is marked
                                        // done before the flag is checked, so a pending approval
                                        // still records attendanceView.
                                        if(flag==1||flag==2) {
                                            navigateToActivity(SampleGrnActivity.class, flag);
                                        }else {

                                            showAlert("Sample GRN");

                                        }
                                    } else {
                                        // StartTodayPlanActivity is opened through the same
                                        // helper, with flag 0.
                                        navigateToActivity(StartTodayPlanActivity.class, 0);
                                    }
                                } else {
                                    if(flag==1||flag==2) {
                                        navigateToActivity(SampleGrnActivity.class, flag);
                                    } else {
                                        showAlert("Sample GRN");
                                    }
                                }
                            }

                            @Override
                            public void onError(String message) {
                                showAlert(message);
                            }
                        });
                    }
                } else {
                    navigateToFragment(new MyDayPlanFragment());
                }
            });
        }
            // The sample activity tile follows the same flow as Sample GRN and ends in
            // SampleActivity; both tiles depend on sample_act_need.
            if(sample_management_need==1){
                CardView sample_act = createCardView(sample_activityLabel.toUpperCase(Locale.ROOT), R.drawable.secondary, view);
                sample_act.setOnClickListener(v -> {
                    if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                        if (!Constant.isNetworkAvailable(requireContext()) && SanSalesApplication.getApplication().activeScreen.getClass() != NoInternetActivity.class) {
                            startActivity(new Intent(requireContext(), NoInternetActivity.class));
                        } else {
                            getSampleapprFlag(new FlagCallback() {
                                @Override
                                public void onFlagFetched(int flag) {
                                    if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0 && !Constant.getInstance().getValue("attendanceView", false)) {
                                        if (Constant.getInstance().getSetup("SrtEndKMNd", 0, dbController) == 2) {
                                            Constant.getInstance().setValue(true, "attendanceView");
                                            Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                            if(flag==1||flag==2) {
                                                navigateToActivity(SampleActivity.class, flag);
                                            }else {
                                                showAlert("Sample Activity");
                                            }
                                        } else {
                                            navigateToActivity(StartTodayPlanActivity.class, 0);
                                        }
                                    } else {
                                        if(flag==1||flag==2) {
                                            navigateToActivity(SampleActivity.class, flag);
                                        }else {
                                            showAlert("Sample Activity");
                                        }
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    showAlert(message);
                                }
                            });
                        }
                    } else {
                        navigateToFragment(new MyDayPlanFragment());
                    }
                });
            }
        // The van sales tile opens VanSalesActivity directly, without plan or start-day checks.
        if(Constant.getInstance().getSetup("Van_Sales_ND", 0, dbController)==1) {
            CardView van_sales_manage = createCardView("VAN SALES", R.drawable.delivery_van, view);
            van_sales_manage.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), VanSalesActivity.class));
            });
        }

        // The custom form tile checks only for FWFlg "F" and skips the start-day gate used by the
        // order tiles.
        if (custFormNd==1){
            CardView cusForm = createCardView(customFormLabel.toUpperCase(Locale.ROOT), R.drawable.ic_custom_form, view);

            cusForm.setOnClickListener(v -> {
                if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals("F")) {
                    Intent intent = new Intent(getActivity(), CustomFormActivity.class);
                    intent.putExtra("title", customFormLabel);
                    startActivity(intent);
                } else {
                    try {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_main, new MyDayPlanFragment());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        }

        }

        // The report button is wired whether or not the day has ended.
        fab_report.setOnClickListener(v -> {
            Intent intent=new Intent(activity, ReportActivity.class);
            intent.putExtra("isHideToolbar",true);
            startActivity(intent);
        });

        // subordinateid from the stored plan. When it is present and no town list is stored for
        // it, MainActivity.syncAll is asked to sync for that id.
        String sfcode = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "subordinateid");


        if(!sfcode.equals("")){
            // The preference key joins the id and a fixed suffix; for example, id 12 gives
            // 12vwTown_Master_APP.
            String town = Constant.getInstance().getValue(Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "subordinateid")+"vwTown_Master_APP","");

            if(town.equals("")){
                ((MainActivity) activity).syncAll(false, Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "subordinateid"));
            }
        }


        // Notifications are fetched only when none are stored; otherwise the stored array is
        // shown. In this cached path every entry with an NtfyMsg joins the ticker text, while the
        // badge counts only entries whose Read_Sign is not "1". Example: Read_Sign values 1, 0, 0,
        // each with a message, give a badge of 2 and all three messages joined by ". ".
        if (dbController.getResponse("notificationData").length() == 0) {
            getNotificationData();
        } else {
            String resNotify = dbController.getResponse("notificationData").toString();
            try {
                JSONArray jsonArrayNotofy = new JSONArray(resNotify);

                // An empty stored array hides the badge and leaves the ticker untouched.
                if (jsonArrayNotofy.length() > 0) {
                    tv_ncount.setVisibility(View.VISIBLE);
                    StringBuilder msg = new StringBuilder();
                    int notify_count = 0;
                    for (int i = 0; i < jsonArrayNotofy.length(); i++) {
                        JSONObject jsonObject = jsonArrayNotofy.getJSONObject(i);
                        // An entry without Read_Sign throws JSONException, which ends the loop
                        // before either the ticker or the badge is updated.
                        if (!jsonObject.getString("Read_Sign").equals("1")) {
                            notify_count++;
                        }

                        if (!jsonObject.isNull("NtfyMsg")) {
                            if (!msg.toString().equals("")) msg.append(". ");
                            msg.append(jsonObject.getString("NtfyMsg"));
                        }
                    }
                    setDisplayMsg(msg.toString());
                    // The badge shows the unread count even when it is 0, as long as the array has
                    // entries.
                    tv_ncount.setText("" + notify_count);
                }else {
                    tv_ncount.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rl_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NotificationActivity.class);
                intent.putExtra("onback", 1);
                startActivity(intent);
            }
        });

        // The route list is looked up again on the same view. Fixed size tells RecyclerView that
        // adapter changes never change its own size.
        daily_Route = (RecyclerView) view.findViewById(R.id.daily_routeCycle);
        daily_Route.setHasFixedSize(true);
        // This local copy shadows the field for the rest of the method.
        String resMyDayPlan = dbController.getResponse("vwMyDayPlan");

        // getMyPlanData is asynchronous, so the re-read right after it returns what was stored
        // before the request. The new plan arrives later, through its callback.
        if (resMyDayPlan.equalsIgnoreCase("")) {
            getMyPlanData();
            resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        }
        // ClstrName from the stored plan fills the route label and is later passed to
        // OrderedListActivity.
        routeName = Constant.getResponseFromArrayValue(resMyDayPlan, "ClstrName");
        if (routeName != null) {
            tv_route.setText(" " + routeName);
        }
        if(Constant.getInstance().getSetup("proddet",1,dbController)==0){
        String sharedDate = getActivity().getSharedPreferences(SHARED_PREF_SLIDES_DOWNLOADED_DATE,
                android.content.Context.MODE_PRIVATE).getString(SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY, "");
        // The slide popup opens only when proddet is 0, Constant.IsSlideDownloadPopup is still 0
        // and no close time is stored. ClosePopup and the close button set the flag to 2 and store
        // a time.
        if (Constant.IsSlideDownloadPopup==0&&sharedDate.equals("")) {
            ShowPopUpFilesDownloader();
        }
        }

        // Runs after the tiles are built, so the van sales work flag and id are set before onStart
        // can trigger dashboard requests.
        getWorkTypeList();
        // New launch offers are requested only when Product_New_Launch_Need is 1 and the offer
        // panel has not been closed since the flag was last reset.
        if (Constant.getInstance().getSetup("Product_New_Launch_Need",0,  dbController)==1 && !Constant.getInstance().getValue("kIsProdNewLaunchDone", false )) {
            getOfferNotify();
        }
        // checkStartDay reads the resMyDayPlan field loaded at the top of this method.
        checkStartDay();
    }

    /**
     * Starts the given activity with flag as its only extra.
     */
    private void navigateToActivity(Class<?> activityClass, int flag) {
        Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * Replaces content_main with the given fragment and adds the change to the back stack.
     * Failures such as a missing activity are only printed.
     */
    private void navigateToFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_main, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alert whose title is the given text, above a fixed "Sample Request Approval Pending"
     * message. Error texts from getSampleapprFlag are therefore shown as titles over that same
     * message.
     */
    private void showAlert(String message) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(message)
                .setMessage("Sample Request Approval Pending")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .setIcon(R.drawable.ic_grn_new)
                .show();

    }

    /**
     * Fetches new launch offers for the division and user. When the body parses as a JSON array it
     * goes to assignOffGetNotify; a body that is not an array is printed and ignored. Without a
     * network connection no request is made and a toast is shown instead.
     */
    public void getOfferNotify() {
        if (Constant.isNetworkAvailable(getActivity())) {

            Call<ResponseBody> callProfileDetails = ApiClient.getClient().create(ApiInterface.class).getProductNewLaunch("get/productNewLaunch", Constant.DIVISION_CODE, Constant.SF_CODE);

            callProfileDetails.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only a present body is read; a missing body leaves the offer panel
                        // hidden.
                        if (response.body() != null) {
                            String responseData = response.body().string();

                            if (responseData != null) {
                                try {

                                    JSONArray fRes = new JSONArray(responseData);

                                    SanSalesApplication.printUsrLog("productNewLaunch", "response:" + fRes);

                                    assignOffGetNotify(fRes);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else
                                Toast.makeText(getActivity(), "Response null", Toast.LENGTH_SHORT).show();
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(requireContext(), t.toString(), Toast.LENGTH_SHORT).show();


                }
            });
        } else {
            Toast.makeText(requireContext(), getString(R.string.please_check_internet_connection),Toast.LENGTH_SHORT).show();
        }


    }
    /**
     * Requests today's quiz details, with the date formatted as yyyy-MM-dd. When attendanceView is
     * true, Quiz_need is 1 and QuizDet is a non-empty array, it shows QuizDialogFragment.
     * quiz_mand 1 makes that dialog impossible to cancel.
     */
    private void getquizdettails(){

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date currentDate = new Date();
            String date = dateFormat.format(currentDate);
            Log.e("date",date);

            Call<ResponseBody> quizData = ApiClient.getClient().create(ApiInterface.class).getQuizdetails("get/quizdetails",Constant.DIVISION_CODE,date,Constant.SF_CODE);
            quizData.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Unsuccessful HTTP codes and missing bodies are ignored without a
                        // message; only transport failures show a toast.
                        if (response.isSuccessful() && response.body() != null) {

                            String res = response.body().string();
                            quizres = res;
                            JSONObject jsonObject = new JSONObject(res);
                            JSONArray quizDetailsArray = jsonObject.optJSONArray("QuizDet");
                            boolean hasQuizDet = quizDetailsArray != null && quizDetailsArray.length() > 0;
                            boolean isAttendanceView = Constant.getInstance().getValue("attendanceView", false);
                            if (isAttendanceView) {
                                if (hasQuizDet && Constant.getInstance().getSetup("Quiz_need", 0, dbController) == 1) {
                                    QuizDialogFragment dialogFragment = new QuizDialogFragment();
                                    dialogFragment.show(requireActivity().getSupportFragmentManager(), "QuizDialogFragment");
                                    if(Constant.getInstance().getSetup("quiz_mand",0, dbController)==1){
                                       dialogFragment.setCancelable(false);
                                    }else{
                                        dialogFragment.setCancelable(true);
                                    }

                                } else{
                                    System.out.println("no quiz");
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(requireActivity().getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the offer carousel only for a non-empty array; an empty array leaves linOffer hidden,
     * as initViews set it. Items scroll horizontally and PagerSnapHelper stops on one offer at a
     * time.
     */
    void assignOffGetNotify(JSONArray fRes) {
        if (fRes.length() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ryclOffers.setLayoutManager(layoutManager);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView( ryclOffers);
              // The counter text is written only on scroll, so lblSlideNo keeps its layout text
              // until the first swipe.
              ryclOffers.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                  @Override
                  public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                      // The counter is 1-based. For example, first visible position 2 among five
                      // offers reads 3/5.
                      int v=((LinearLayoutManager)  ryclOffers.getLayoutManager()).findFirstVisibleItemPosition();
                      lblSlideNo.setText((v+1)+"/"+ fRes.length());
                  }
              });

            // Item taps do nothing here.
            OffersAdapter offAdapter = new OffersAdapter( fRes, getActivity(), new onListItemClick() {
                @Override
                public void onItemClick(JSONObject TModel) {
                }


            });
            ryclOffers.setAdapter(offAdapter);

            linOffer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans the cached mas_worktype array for the first entry whose WType_SName is "VTS" and stops
     * there. It stores that entry's name and id, sets Constant.WORK_TYPE to the id and shows the
     * van achievement row. With no cache, or no match, nothing changes.
     */
    private void getWorkTypeList() {
        if (dbController == null) {
            dbController = new DBController(SanSalesApplication.getApplication());
        }

        String work_types = dbController.getResponse("mas_worktype");
        if (work_types != null && !work_types.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(work_types);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("WType_SName")) {
                        if (jsonObject.getString("WType_SName").equals("VTS")) {
                            van_sales_work_flag = jsonObject.getString("WType_SName");
                            van_sales_work_type_id = jsonObject.getString("id");
                            Constant.WORK_TYPE = jsonObject.getString("id");
                            ll_van_achieved.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getWorkTypeList All: " + work_types);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the picked end-day photo as multipart field imgfile with a wildcard media type,
     * using the local file name as the part's file name. Any non-null response body counts as
     * success, and the local file, not a server copy, is loaded into the dialog image through
     * Glide. A null body shows a toast.
     */
    private void uploadProfileFromCamGallery(String picturePathFinal1, ImageView end_img) {
        File file = new File(picturePathFinal1);
        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);

        RequestBody requestFileProfile = RequestBody.create(MediaType.parse("*/*"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFileProfile);
        Call<ResponseBody> call = ai.imageUpload(body, Constant.SF_CODE, "imgupload");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body() != null ? response.body().string() : null;
                    SanSalesApplication.printUsrLog(TAG, "onResponse: res " + res);
                    if (res != null) {
                        try {
                            Glide.with(requireActivity()).load(picturePathFinal1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions())
                                    .into(end_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(requireActivity(), "Response : null", Toast.LENGTH_SHORT).show();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog(TAG, "onFailure: t.getMessage() " + t.getMessage());
                Toast.makeText(requireActivity(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs only with a network connection. It resets kIsEndDayDone and kIsProdNewLaunchDone
     * whenever the stored plan is missing, empty or not for today. It then fetches a plan, or
     * after 200 ms reveals the content and sends the stored plan to updatePlanData or
     * refreshTodayView, depending on Constant.isValidPlan.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Constant.isNetworkAvailable(getContext())) {
            resMyDayPlan = dbController.getResponse("vwMyDayPlan");
            // No stored plan at all counts as a new day, so both flags are reset.
            if (resMyDayPlan.equals("")) {
                Constant.getInstance().setValue(false, "kIsEndDayDone");
                Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
            } else {
                try {
                    JSONArray jsonArray = new JSONArray(resMyDayPlan);
                    if (jsonArray.length() > 0) {
                        // The first element must hold a name object with a date string. A missing
                        // key throws JSONException, which skips the staleness check and keeps the
                        // stored plan.
                        String resDate = jsonArray.getJSONObject(0).getJSONObject("name").getString("date");
                        Date date = new Date();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // Stored dates carry a midnight time, so " 00:00:00" is appended to
                        // today's yyyy-MM-dd before the exact string comparison. Any other date or
                        // time part counts as stale.
                        String today = format.format(date) + " 00:00:00";
                        if (!today.equals(resDate)) {
                            // Clearing the stored plan and the field together makes the check
                            // below fetch today's plan.
                            dbController.updateProduct("vwMyDayPlan", "");
                            resMyDayPlan = "";
                            Constant.getInstance().setValue(false, "kIsEndDayDone");
                            Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
                        }

                    }else {
                        Constant.getInstance().setValue(false, "kIsEndDayDone");
                        Constant.getInstance().setValue(false, "kIsProdNewLaunchDone");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A plan cleared just above for being stale is treated as absent here, so today's
            // plan is fetched.
            if (resMyDayPlan.equals("")) {
                getMyPlanData();
            } else {
                // The no-argument Handler uses the main thread's looper, because onStart runs on
                // it. The 200 ms delay postpones hiding the shimmer and showing the plan and
                // report button.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setViewVisibility();
                    }
                }, 200);
                // Constant.isValidPlan chooses the path. An invalid stored plan goes through
                // updatePlanData, which may clear it and moves to the plan screen. A valid one
                // redraws the dashboard from stored data.
                if (!Constant.isValidPlan(resMyDayPlan)) {
                    updatePlanData(resMyDayPlan);
                }
                else {
                    refreshTodayView();
                }
            }
        }
    }

    /**
     * Requests the day plan using the input value and action from MainActivity.masterSyncList
     * entry 17, plus division, user, state, designation and app version. A plan that
     * Constant.isValidPlan accepts is stored under vwMyDayPlan with kPlanState 2; it is updated in
     * place, or inserted when no row was updated. Any other body goes to updatePlanData.
     */
    private void getMyPlanData() {
        Call<ResponseBody> ResponseBodyCall = ApiClient.getClient().create(ApiInterface.class)
                .getSyncDetails(((MainActivity) activity).masterSyncList.get(17).getInputValue(), ((MainActivity) activity).masterSyncList.get(17).getAxn(), Constant.DIVISION_CODE
                        , Constant.SF_CODE, Constant.SF_CODE, Constant.STATE_CODE, Constant.DESIG
                        , BuildConfig.VERSION_NAME);

        ResponseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Callbacks that arrive after the fragment has left its activity do nothing,
                    // so no views or contexts are touched.
                    if(activity != null && isAdded()) {
                        // A null body throws here and is caught by the outer handler, which shows
                        // an Exception toast.
                        String res = response.body().string();

                        SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + res);

                        if (res != null) {
                            try {
                                if (!Constant.isValidPlan(res)) {
                                    updatePlanData(res);
                                } else {
                                    // kPlanState 2 marks a valid stored plan; updatePlanData sets
                                    // 3.
                                    Constant.getInstance().setValue(2, "kPlanState");
                                    boolean isUpdate = dbController.updateProduct("vwMyDayPlan", res);
                                    if (!isUpdate) {
                                        dbController.addProduct("vwMyDayPlan", res);
                                    }
                                }
                            } catch (Exception je) {
                                // If checking or storing throws, the body is treated like an
                                // invalid plan.
                                je.printStackTrace();
                                updatePlanData(res);
                            }
                        } else {
                            updatePlanData(res);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                if(activity != null && isAdded()) {
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                    Toast.makeText(activity, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Always ends by setting kPlanState to 3 and asking MainActivity to move to the plan screen.
     * For example, [{"tourplanDone":1}] keeps the stored plan, while [], [{"tourplanDone":0}] or
     * text that is not a JSON array clears it. getInt also accepts a numeric string such as "1".
     */
    private void updatePlanData(String res) {
        // A plan with a non-zero tourplanDone is kept; anything else clears the stored plan
        boolean clearPlan = true;
        try {
            JSONArray jsonArray = new JSONArray(res);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                try {
                    if (jsonObject.has("tourplanDone") &&
                            jsonObject.getInt("tourplanDone") != 0) {
                        clearPlan = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (clearPlan) {
            // Writes an empty string instead of deleting, inserting the row when no update
            // happened, so later reads get "" and treat the plan as absent.
            boolean isUpdate = dbController.updateProduct("vwMyDayPlan", "");
            if (!isUpdate) {
                dbController.addProduct("vwMyDayPlan", "");
            }
        }
        Constant.getInstance().setValue(3, "kPlanState");
        ((MainActivity) activity).navigateToMyPLan();
    }

    /**
     * With a network connection it refreshes the drawer menu names, recounts unread notifications
     * from the stored array and starts the shimmer; setViewVisibility and the network failure
     * callbacks stop or hide it later. Without a connection it only shows a toast.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (Constant.isNetworkAvailable(getContext())) {
            ((MainActivity) activity).updateMenuName();
            updateNotifyCount();
            shimmerFrameLayout.startShimmer();
        } else {
            Toast.makeText(activity, "Please Check Your NetWork Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        // The shimmer animation stops whenever the fragment pauses; onResume restarts it when
        // online.
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Reveals the plan content and report button and hides the loading shimmer. It is skipped when
     * the fragment is no longer attached, because delayed and network callbacks can arrive after
     * that.
     */
    private void setViewVisibility() {
        if(activity != null && isAdded()) {
            sv_my_day_plan.setVisibility(View.VISIBLE);
            fab_report.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
        }
    }

    /**
     * Requests dashboard data with masterSyncList entry 26 and the van sales work flag. The
     * progress bar and loading text show, and the route list hides, while the request runs. On a
     * response, table_dashboard is cleared, the raw body is stored as dashboardData, updatetodb
     * parses it into the route and month tables and redraws, and the bar is hidden.
     */
    private void getDashboardData2() {
        if (Constant.isNetworkAvailable(activity)) {

            Call<ResponseBody> dashboardDataCall = ApiClient.getClient().create(ApiInterface.class)
                    .getDashboardData(((MainActivity) activity).masterSyncList.get(26).getInputValue(), ((MainActivity) activity).masterSyncList.get(26).getAxn()
                            , Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode,van_sales_work_flag, Constant.STATE_CODE);
            bar.setVisibility(View.VISIBLE);
            loadingtext.setVisibility(View.VISIBLE);
            daily_Route.setVisibility(View.GONE);
            dashboardDataCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if(activity != null && isAdded()) {
                            setViewVisibility();

                            String res = response.body().string();
                            if (res != null) {
                                if (dbController == null)
                                    dbController = new DBController(SanSalesApplication.getApplication());
                                // Old dashboard rows are cleared before storing, so the stored
                                // body and the parsed tables come from the same response.
                                dbController.clearDatabase("table_dashboard");
                                boolean isUpdate = dbController.updateProduct("dashboardData", res);
                                if (!isUpdate) {
                                    dbController.addProduct("dashboardData", res);
                                }
                                updatetodb(res);
                            }
                            bar.setVisibility(View.GONE);
                            loadingtext.setVisibility(View.GONE);
                            daily_Route.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(activity, "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    if(activity != null && isAdded()) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                        Toast.makeText(activity, "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(activity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects a JSON object with today and month objects. today.drlist becomes the call list, each
     * DrCode with its pc count. today.calls gives one dashboard row per route. month supplies
     * calls, order, target_val and two order values. Any missing key throws JSONException, which
     * stops the update before refreshTodayView runs.
     */
    private void updatetodb(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            JSONObject jsonObject1 = jsonObject.getJSONObject("today");
            JSONObject jsonObject2 = jsonObject.getJSONObject("month");
            JSONArray jsonArray = jsonObject1.getJSONArray("calls");
            JSONArray jsonArray1 = jsonObject1.getJSONArray("drlist");
            dbController.clrCallListData();
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject3 = jsonArray1.getJSONObject(i);
                dbController.setCallListData(jsonObject3.getString("DrCode"), jsonObject3.getInt("pc"));
            }
            String TC = jsonObject2.getString("calls");
            String TOR = jsonObject2.getString("order");
            String TAR = jsonObject2.getString("target_val");
            String ACH = "", VANACH = "";
            // Month order values are split by work type. If the van work type id equals workType,
            // orderVal is van achievement and orderVal2 the general one; if it equals workType2
            // they swap; otherwise van achievement is "0" and orderVal is used. Example: van id 7
            // with workType2 7 gives ACH = orderVal and VANACH = orderVal2.
            if (van_sales_work_type_id.equals(jsonObject2.getString("workType"))) {
                VANACH = jsonObject2.getString("orderVal");
                ACH = jsonObject2.getString("orderVal2");
            } else if (van_sales_work_type_id.equals(jsonObject2.getString("workType2"))) {
                ACH = jsonObject2.getString("orderVal");
                VANACH = jsonObject2.getString("orderVal2");
            } else {
                VANACH ="0";
                ACH = jsonObject2.getString("orderVal");
            }


            // Both dashboard update tables are emptied first. Each route row below repeats the
            // month totals next to its own route counts.
            dbController.clearDatabase("dashboard_dataupdate");
            dbController.clearDatabase("dashboard_mdataupdate");
            if (jsonArray.length() > 0) {


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject3 = jsonArray.getJSONObject(i);
                    String RName = jsonObject3.getString("RouteName");
                    String RCC = jsonObject3.getString("RCCOUNT");
                    String TC1 = jsonObject3.getString("calls");
                    String TOR1 = jsonObject3.getString("order");
                    String ACH2 = jsonObject3.getString("orderVal");
                    String EffF = jsonObject3.getString("cluster");

                    int pc = Integer.parseInt(RCC);
                    int tc = Integer.parseInt(TC1);

                    dbController.setDashboardData(RCC, TC1, TOR1, ACH2, EffF, RName, TC, TOR, TAR, ACH, VANACH);
                }
            } else {
                // When there are no routes today, one placeholder row with zero counts and empty
                // names is still stored, so the month totals are saved and shown.
                dbController.setDashboardData("0", "0", "0.0", "0.0", "", "", TC, TOR, TAR, ACH, VANACH);
            }
            refreshTodayView();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads today's route rows and the month summary back from DBController, and sets the adapter
     * with whatever route list was read. Any exception, for example a value that does not parse as
     * a number, ends the method silently and leaves the views as they were.
     */
    private void refreshTodayView() {
        try {
            List<RouteModel> routeModelList = dbController.getHomeTodayData();
            // SanSalesApplication.getDashbrd becomes true after the first automatic fetch, so an
            // empty dashboard does not trigger a new request each time this method runs.
            if ((routeModelList == null || routeModelList.size() < 1)&& !SanSalesApplication.getDashbrd ) {
                getDashboardData2();
                SanSalesApplication.getDashbrd = true;
            }
                routeViewAdapter = new RouteViewAdapter(getActivity(), routeModelList);
                daily_Route.setAdapter(routeViewAdapter);
                LinearLayoutManager horizontalLayoutManagaer
                        = new LinearLayoutManager(requireActivity());
                daily_Route.setLayoutManager(horizontalLayoutManagaer);
            RouteModel monthModelList = dbController.getHomeMonthData();
            // A null MTC means no month data is stored, so the month labels, balance and chart are
            // left unchanged.
            if (monthModelList.getMTC() != null) {
                // Van sales users (flag "VTS") also see van achievement. Their balance is the
                // target text already shown minus achievement, clamped at 0. Example: target
                // 5000.00 and achievement 6200 give -1200, which becomes 0.0.
                if(van_sales_work_flag.equals("VTS")){
                    double mach = Double.parseDouble(monthModelList.getMACH());
                    if(mach<0.00){mach=0.00;}
                    balance=String.valueOf(mach);
                    tv_tc1.setText(" "+monthModelList.getMTC());
                    tv_pc1.setText(" "+monthModelList.getMPC());

                    String targetValue = monthModelList.getMTAR();
                    if (!targetValue.equals("null")) {

                        // Values in scientific notation are reformatted with two decimals; for
                        // example 1.5E7 becomes 15000000.00. Plain numbers go through
                        // Constant.getTwoDecimalValue.
                        if (targetValue.contains("e") || targetValue.contains("E")) {
                            double targetDouble = Double.parseDouble(targetValue);
                            String formattedTarget = String.format("%.2f", targetDouble);
                            tv_target.setText(formattedTarget);
                        } else {
                            tv_target.setText(Constant.getTwoDecimalValue(Double.parseDouble(monthModelList.getMTAR())));
                        }
                    }
                    String achValue = monthModelList.getMACH();
                    if (!achValue.equals("null")) {
                        if (achValue.contains("e") || achValue.contains("E")) {
                            double achDouble = Double.parseDouble(achValue);
                            String formattedAch = String.format("%.2f", achDouble);
                            tv_achieved.setText(formattedAch);
                        } else {
                            tv_achieved.setText(Constant.getTwoDecimalValue(Double.parseDouble(monthModelList.getMACH())));
                        }
                    }

                    String vachvalue = monthModelList.getMVANACH();
                    if (!vachvalue.equals("null")) {
                        if (vachvalue.contains("e") || vachvalue.contains("E")) {
                            double vanachDouble = Double.parseDouble(vachvalue);
                            String formattedAch = String.format("%.2f", vanachDouble);
                            tv_van_achieved.setText(formattedAch);
                        } else {
                            tv_van_achieved.setText(Constant.getTwoDecimalValue(Double.parseDouble(monthModelList.getMVANACH())));
                        }
                    }
                    // tv_target's text must parse as a double at this point; for example "5000.00"
                    // works.
                    double b = Double.parseDouble(tv_target.getText().toString()) - mach;
                    if (b < 0.00) {
                        b = 0.00;
                    }
                    balance = String.valueOf(b);
                }else {
                    // Balance for other users: target minus achievement, clamped at 0, when both
                    // exist; 0.0 when only achievement exists; the target, clamped at 0, when only
                    // the target exists; "00" when neither exists. Example: target 800 and
                    // achievement 300 give 500.0.
                    if (monthModelList.getMACH() != null && !monthModelList.getMACH().equals("null")) {
                        if (monthModelList.getMTAR() != null && !monthModelList.getMTAR().equals("null")) {
                            double b = Double.parseDouble(monthModelList.getMTAR()) - Double.parseDouble(monthModelList.getMACH());

                            if (b < 0.00) {
                                b = 0.00;
                            }
                            balance = String.valueOf(b);
                        } else {
                            balance = String.valueOf(0.00);
                        }

                    } else if (monthModelList.getMTAR() != null && !monthModelList.getMTAR().equals("null")) {

                        double mach = Double.parseDouble(monthModelList.getMTAR());
                        if (mach < 0.00) {
                            mach = 0.00;
                        }
                        balance = String.valueOf(mach);
                    } else {
                        balance = "00";
                    }

                    tv_tc1.setText(" " + monthModelList.getMTC());
                    tv_pc1.setText(" " + monthModelList.getMPC());


                    String targetValue = monthModelList.getMTAR();
                    if (!targetValue.equals("null")) {

                        if (targetValue.contains("e")) {
                            double targetDouble = Double.parseDouble(targetValue);
                            String formattedTarget = String.format("%.2f", targetDouble);
                            tv_target.setText(formattedTarget);
                        } else {
                            tv_target.setText(Constant.getTwoDecimalValue(Double.parseDouble(monthModelList.getMTAR())));
                        }
                    }
                    String achValue = monthModelList.getMACH();
                    if (!achValue.equals("null")) {
                        if (achValue.contains("e") || achValue.contains("E")) {
                            double achDouble = Double.parseDouble(achValue);
                            String formattedAch = String.format("%.2f", achDouble);
                            tv_achieved.setText(formattedAch);
                        } else {
                            tv_achieved.setText(Constant.getTwoDecimalValue(Double.parseDouble(monthModelList.getMACH())));
                        }
                    }
                }
                // A balance in exponent form gets two decimals through String.format. Otherwise it
                // is rounded through Constant.roundTwoDecimals, and "00" becomes zero.
                if (balance.contains("e") || balance.contains("E")) {
                    double balDouble = Double.parseDouble(balance);
                    String formattedBal = String.format("%.2f", balDouble);
                    tv_balance.setText(formattedBal);
                } else {
                    tv_balance.setText(String.valueOf(Constant.roundTwoDecimals(Double.parseDouble(balance))));
                }
                setPieCharts(monthModelList);
            }

        } catch (Exception Ex) {
        }
    }

    /**
     * Draws monthly productive versus unproductive calls. With MPC 12 and MTC 20 the slices are
     * 12, tagged 0, and 8, tagged 1. When both are zero the chart is hidden. A non-numeric MPC or
     * MTC throws NumberFormatException, which refreshTodayView swallows.
     */
    private void setPieCharts(RouteModel data) {
        List<PieEntry> pe = new ArrayList<>();
        float PC = Float.parseFloat(data.getMPC());
        float TC = Float.parseFloat(data.getMTC());
        // A zero value gets no slice, so the chart never draws an empty wedge. The 0 or 1 tag
        // travels as entry data to the tap handler.
        if (PC != 0) pe.add(new PieEntry(PC, 0));
        float UPC = (TC - PC);
        if (UPC != 0) pe.add(new PieEntry(UPC, 1));


        // Colors are applied in entry order: productive first, unproductive second, and holo blue
        // appended as a third.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(activity.getResources().getColor(R.color.productive));
        colors.add(activity.getResources().getColor(R.color.unproductive));
        if (pe.size() > 0) {
            monthChart.setVisibility(View.VISIBLE);
            PieDataSet pd = new PieDataSet(pe, "Calls");
            colors.add(ColorTemplate.getHoloBlue());
            pd.setColors(colors);
            PieData data1 = new PieData(pd);
            monthChart.setDrawEntryLabels(false);
            monthChart.setData(data1);
            monthChart.getDescription().setEnabled(false);
            // Both axes animate over 5000 ms each time the data is set.
            monthChart.animateXY(5000, 5000);
            monthChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Entry data is the Integer 0 or 1, so its string form decides which toast
                    // appears.
                    if (e.getData().toString().equals("1")) {
                        Toast.makeText(activity, "Un Productive Calls", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "Productive Calls", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected() {
                }
            });
        } else {
            monthChart.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches notifications through the dashboard endpoint with action get/notify. The body is
     * stored under notificationData only after it parses as a JSON array. Here read entries
     * (Read_Sign "1") are skipped entirely, so the ticker holds only unread messages; for example,
     * entries 1, 0, 0 give a badge of 2 and two messages.
     */
    private void getNotificationData() {
        Call<ResponseBody> dashboardDataCall = ApiClient.getClient().create(ApiInterface.class)
                .getDashboardData(((MainActivity) activity).masterSyncList.get(26).getInputValue(), "get/notify"
                        , Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode,van_sales_work_flag, Constant.STATE_CODE);
        dashboardDataCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(activity != null && isAdded()) {
                        String res = response.body().string();
                        if (res != null) {
                            try {
                                JSONArray jsonArrayNotofy = new JSONArray(res);
                                boolean isUpdate = dbController.updateProduct("notificationData", res);
                                if (!isUpdate) {
                                    dbController.addProduct("notificationData", res);
                                }
                                if (jsonArrayNotofy.length() > 0) {
                                    tv_ncount.setVisibility(View.VISIBLE);
                                    StringBuilder msg = new StringBuilder();
                                    int notify_count = 0;
                                    for (int i = 0; i < jsonArrayNotofy.length(); i++) {
                                        JSONObject jsonObject = jsonArrayNotofy.getJSONObject(i);
                                        // getString throws for a missing Read_Sign. The inner
                                        // catch then stops the badge and ticker update, but the
                                        // body has already been stored.
                                        if (!jsonObject.getString("Read_Sign").equals("1"))
                                            notify_count++;
                                        else
                                            continue;

                                        if (!jsonObject.isNull("NtfyMsg")) {
                                            if (!msg.toString().equals("")) msg.append(". ");
                                            msg.append(jsonObject.getString("NtfyMsg"));
                                        }
                                    }
                                    tv_ncount.setText("" + notify_count);
                                    setDisplayMsg(msg.toString());
                                } else {
                                    tv_ncount.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, getString(R.string.json_exception), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                if(activity != null && isAdded() && shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    SanSalesApplication.printUsrLog("Error", t.getMessage() + "");
                    Toast.makeText(activity, getString(R.string.network_call_failure), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the notification text in red. setSelected(true) is what lets a marquee-ellipsized
     * TextView start scrolling.
     */
    private void setDisplayMsg(String s) {
        if(tv_notification_msg!= null) {
            tv_notification_msg.setText(s);
            tv_notification_msg.setTextColor(Color.RED);
            tv_notification_msg.setSelected(true);
            tv_notification_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one white tile with an icon and a bold caption and places it in the two-column
     * TableLayout. Odd-numbered calls create a new 350 px row and put the card at index 0;
     * even-numbered calls add it at index 1 of that row. Example: the first three tiles fill row
     * one left and right, then row two left. The caller attaches the click listener.
     */
    public CardView createCardView(String appName, int id, View view) {
        num = num + 1;
        CardView cardView = new CardView(this.getContext());
        RelativeLayout viewGroup = new RelativeLayout(this.getContext());

        // An even call reuses rowNew, so num must start at 0 for each build, making the first card
        // odd.
        if (num % 2 != 0) {

            rowNew = new TableRow(view.getContext());
            TableRow.LayoutParams layoutParamsNew = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    350
            );
            rowNew.setWeightSum(2);
            rowNew.setLayoutParams(layoutParamsNew);

        }
        // Set the CardView layoutParams
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.MATCH_PARENT
        );
        // Each card takes weight 1 of the row's weight sum 2. Two cards therefore split the width
        // equally, and a lone card in the last row fills half.
        layoutParams.setMargins(25, 20, 25, 10);
        layoutParams.weight = 1;
        cardView.setLayoutParams(layoutParams);

        // Set CardView corner radius
        cardView.setRadius(10);

        // Set cardView content padding
        cardView.setPadding(25, 20, 25, 20);

        // Set a background color for CardView
        cardView.setCardBackgroundColor(Color.WHITE);

        // Set CardView elevation
        cardView.setElevation(25);

        // set header title
        TextView textView = new TextView(this.getContext());
        ImageView imageView = new ImageView(this.getContext());

        // CardView lays its children out as a FrameLayout, so FrameLayout.LayoutParams are used
        // for the caption container and the icon.
        ViewGroup.LayoutParams CardParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        viewGroup.setLayoutParams(CardParams);

        RelativeLayout.LayoutParams layoutParamsText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The caption sits bottom-centre in a full-size RelativeLayout layered over the icon.
        layoutParamsText.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParamsText.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParamsText.setMargins(5, 20, 5, 5);
        textView.setLayoutParams(layoutParamsText);

        ViewGroup.LayoutParams layoutParamsImage = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        ((FrameLayout.LayoutParams) layoutParamsImage).gravity = Gravity.CENTER_HORIZONTAL;
        ((FrameLayout.LayoutParams) layoutParamsImage).setMargins(0, 40, 0, 0 + 100);
        // The icon spans the card width with 40 px above and 100 px below, leaving room for the
        // caption underneath.
        imageView.setLayoutParams(layoutParamsImage);

        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(Color.BLACK);
        imageView.setImageResource(id);

        // set the title
        textView.setText(appName);

        // put the imageView in CardView.
        cardView.addView(imageView);

        // put the textView to ViewGroup.
        viewGroup.addView(textView);
        // put the viewGroup in CardView.
        cardView.addView(viewGroup);

        // The first card of a row goes in at index 0, and the row joins the table at that moment,
        // so it shows even if no second card follows.
        if (num % 2 != 0) {
            //add table row in first 0 index
            rowNew.addView(cardView, 0);

            // add table row in tableLayout
            tableLayout.addView(rowNew);

        } else {
            rowNew.addView(cardView, 1);
        }


        return cardView;
    }

    /**
     * Only RESULT_OK results are handled, and only for request code 3. photoList is replaced by
     * the returned list, the first photo's getPhoto, getTitle and getRemarks values go to
     * MainActivity, and Glide shows that photo in the remembered image view. Both dialog helpers
     * are then asked to show their dialog again. Results other than RESULT_OK go to the
     * superclass; OK results with other codes are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 3 is the PhotoListActivity pick started from either end-day dialog's
            // onImageClick.
            if (requestCode == 3){
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));

                try {
                    if (ivKm != null && photoList.size() > 0) {
                        ivKm.setVisibility(View.VISIBLE);
                        ((MainActivity) requireActivity()).kmImg = photoList.get(0).getPhoto();
                        ((MainActivity) requireActivity()).kmtitle =photoList.get(0).getTitle();
                        ((MainActivity) requireActivity()).kmRemarks =photoList.get(0).getRemarks();

                        Glide.with(this).load(photoList.get(0).getPhoto())
                                .diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions())
                                .into(ivKm);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogUtils.showDialog();
                DialogUtils2.showDialog();
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only with SrtNd 0 does it look up the work type whose FWFlg matches the plan's. When that
     * work type's exp_needed is "1", the action depends on START_DAY_PLAN_DONE: "3" queries
     * get/srtExpenseData for today, "1" opens StartTodayPlanActivity at once, and other states do
     * nothing.
     */
    public void checkStartDay() {
        String StrtEnd = "0";
        if (Constant.getInstance().getSetup("SrtNd", 1, dbController) == 0) {
            if (dbController == null) {
                dbController = new DBController(SanSalesApplication.getApplication());
            }

            String work_types = dbController.getResponse("mas_worktype");
            if (work_types != null && !work_types.equals("")) {
                try {
                    JSONArray jsonArray = new JSONArray(work_types);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each matching work type overwrites StrtEnd with its exp_needed, so the
                        // last match decides; a match without exp_needed keeps the earlier value.
                        if (Constant.getResponseFromArrayValue(resMyDayPlan, "FWFlg").equals(jsonObject.getString("FWFlg"))) {
                            if (jsonObject.has("exp_needed")) {
                                StrtEnd = jsonObject.getString("exp_needed");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // START_DAY_PLAN_DONE reads as "0" when unset, which takes neither branch.
        if (StrtEnd.equals("1")) {
            if (Constant.getInstance().getValue("START_DAY_PLAN_DONE", "0").equals("3")) {
                JsonObject json = new JsonObject();
                Map<String, Object> postParams = new HashMap<>();
                postParams.put("axn", "get/srtExpenseData");
                postParams.put("sf_code", Constant.SF_CODE);
                postParams.put("date", TimeUtils.getCurrentTime("yyyy-MM-dd"));

                // The ViewModel is scoped to this fragment but observed with the activity as
                // owner. An empty array marks the start as pending ("1") and opens
                // StartTodayPlanActivity; any entries mark it done ("2").
                CommonViewModel viewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
                viewModel.init();
                viewModel.getData(Constant.toRequestBody(json), postParams, Constant.RSF_CODE).observe(getActivity(), new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(ResponseBody responseBody) {

                        if (responseBody != null) {
                            try {
                                String res = responseBody.string();

                                JSONArray jsonArray = new JSONArray(res);

                                if (jsonArray.length() == 0) {
                                    Constant.getInstance().setValue("1", "START_DAY_PLAN_DONE");
                                    Intent i;

                                    i = new Intent(activity, StartTodayPlanActivity.class);

                                    startActivity(i);

                                } else {
                                    Constant.getInstance().setValue("2", "START_DAY_PLAN_DONE");
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else if (Constant.getInstance().getValue("START_DAY_PLAN_DONE", "0").equals("1")) {
                startActivity(new Intent(activity, StartTodayPlanActivity.class));

            }
        }
    }
    /**
     * Asks get/sampleapprflag using the first division code, trimmed; for example, "4, 9" becomes
     * "4". An empty body, or an empty apprflag array, reports flag 1; otherwise the first entry's
     * flag is reported. success false, a parse error, a null body or a network failure go to
     * onError. The progress dialog opened here is cancelled on every path.
     */
    private void getSampleapprFlag(FlagCallback callback) {
        try {
            String divcode = Constant.DIVISION_CODE;
            if (divcode.contains(",")) {
                String[] divisions = divcode.split(",");
                divcode = divisions[0].trim();
            }
            ProgressDialog.showWithText(requireContext(), "Fetching Data...");

            Call<ResponseBody> apprflg = ApiClient.getClient().create(ApiInterface.class)
                    .getcommonresponse("get/sampleapprflag", divcode,"", Constant.SF_CODE);

            apprflg.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            String output = body.string();
                            // An empty body counts as flag 1, the same as an empty apprflag array.
                            if (!output.isEmpty()) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(output);
                                    boolean success = jsonResponse.getBoolean("success");
                                    if (success) {
                                        JSONArray apprflgArray = jsonResponse.getJSONArray("apprflag");
                                        if (apprflgArray.length() > 0) {
                                            JSONObject dataObject = apprflgArray.getJSONObject(0);
                                            int flag = dataObject.getInt("flag");
                                            callback.onFlagFetched(flag);

                                        } else {
                                            callback.onFlagFetched(1);
                                        }
                                    } else {
                                        callback.onError("Failed to fetch data");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    callback.onError("Error parsing response");
                                }
                            } else {
                                callback.onFlagFetched(1);
                            }
                        } else {
                            callback.onError("No response from server");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("An error occurred: " + e.getMessage());
                    } finally {
                        ProgressDialog.cancel();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    call.cancel();
                    SanSalesApplication.printUsrLog("DayplanReleaseApprovalActivity", "onFailure: " + e.toString());
                    callback.onError("Failed to fetch data: " + e.getMessage());
                    ProgressDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ProgressDialog.cancel();
            callback.onError("An error occurred: " + e.getMessage());
        }
    }
    /**
     * Receives either the approval flag or an error text from getSampleapprFlag.
     */
    public interface FlagCallback {
        void onFlagFetched(int flag);
        void onError(String message);
    }
    /**
     * Prepares the slide download dialog. It makes sure a SAN_SALES folder exists in the app's
     * external downloads directory, records that folder as Constant.SlidesStoragePath, and builds
     * one SlidesDownloadModel per stored SlideDetails entry, each with its own Group_ID folder and
     * a URL made of base URL, slide path and file name. The dialog shows only for a non-empty
     * list, undimmed and not cancelable, so it closes through its close button or ClosePopup.
     */
    public void ShowPopUpFilesDownloader() {
        PopupDownloadList.setContentView(R.layout.activity_file_download);
        ImageView buttonClose = PopupDownloadList.findViewById(R.id.buttonClose);
        DownloadList = PopupDownloadList.findViewById(R.id.DownloadList);
        // Cleared each time the popup is prepared; only the close button sets it to 1.
        Constant.IsSlideDownloadPopupClosed=0;

        // getExternalFilesDir is app-specific storage, and mkdir creates only the SAN_SALES folder
        // itself.
        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES");
        Constant.SlidesStoragePath = file.getAbsolutePath() + "/";
        if (!file.exists()) {
            file.mkdir();
        }
        // Closing stores the current time in preferences, which stops initViews from opening the
        // popup again, and sets IsSlideDownloadPopup to 2.
        buttonClose.setOnClickListener(view -> {

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(SHARED_PREF_SLIDES_DOWNLOADED_DATE, android.content.Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY, ProductDetailingActivity.GetCurrentDateTime(3));
            editor.apply();

            PopupDownloadList.dismiss();
            Constant.IsSlideDownloadPopupClosed = 1;
            Constant.IsSlideDownloadPopup = 2;
        });
                DBController db_ob = new DBController(SanSalesApplication.getApplication());
        ArrayList<SlidesDownloadModel> SlidesDownloadList = new ArrayList<>();

        String slcontent = db_ob.getResponse("SlideDetails");
                if (slcontent != null && !slcontent.equals("")) {
                    String SlidePath = ApiClient.BASE_URL_DEFAULT + ApiClient.SLIDE_PATH;
                    try {
                        JSONArray JArrSLDet = new JSONArray(slcontent);

                        for (int i = 0; i < JArrSLDet.length(); i++) {
                            JSONObject obj = JArrSLDet.getJSONObject(i);

                            String Group_ID = obj.getString("Group_ID");
                            String FileName = obj.getString("File_Name");
                            String FileType = obj.getString("File_Type");
                            String Effect_From = obj.getString("Effect_From");
                            String Effect_To = obj.getString("Effect_To");
                            // Group folders are created with mkdir directly under the storage
                            // path, which exists by this point.
                            File GrpNamefile = new File(Constant.SlidesStoragePath, Group_ID);
                            String DownloadedPath = GrpNamefile.getAbsolutePath() + "/";
                            if (!GrpNamefile.exists()) {
                                GrpNamefile.mkdir();
                            }

                            SlidesDownloadList.add(new SlidesDownloadModel(Group_ID, GetGroupName(Group_ID), FileName, FileType, Effect_From, Effect_To, SlidePath + FileName, DownloadedPath));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SlidesDownloadAdapter SlidesDownloadAdapter = new SlidesDownloadAdapter(SlidesDownloadList, this, getActivity());
        DownloadList.setAdapter(SlidesDownloadAdapter);
        SlidesDownloadAdapter.notifyDataSetChanged();
        // With no stored slides the dialog is never shown and no close time is stored, so a later
        // initViews tries again while IsSlideDownloadPopup is still 0.
        if (SlidesDownloadList.size() > 0) {
            WindowManager.LayoutParams layoutParams = PopupDownloadList.getWindow().getAttributes();
            layoutParams.dimAmount = 0.0f;
            PopupDownloadList.getWindow().setAttributes(layoutParams);

            // The dialog takes 90% of each screen dimension; for example, a 1080 × 2340 px display
            // gives a 972 × 2106 px dialog.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
            PopupDownloadList.getWindow().setLayout(width, height);
            PopupDownloadList.setCancelable(false);
            PopupDownloadList.show();
        }
    }

    /**
     * Looks up DGrpName for a Group_ID in the stored SlideGroup array. The last match wins, and an
     * empty string is returned when nothing matches or the data does not parse. It opens its own
     * DBController on each call, which means once per slide.
     */
    public String GetGroupName(String Group_ID) {
        String DGrpName="";
        DBController db_ob = new DBController(SanSalesApplication.getApplication());

        String jsonSlGroup = db_ob.getResponse("SlideGroup");
        try {
            JSONArray JArrGroup = new JSONArray(jsonSlGroup);

            for (int i = 0; i < JArrGroup.length(); i++) {
                JSONObject obj = JArrGroup.getJSONObject(i);

                if (Group_ID.equals(obj.getString("Group_ID"))) {
                    DGrpName = obj.getString("DGrpName");
                }
            }
        }
                catch (JSONException e) {
            e.printStackTrace();
                }
        return DGrpName;
    }
    /**
     * Selects position i - 1, so i is a 1-based item number; for example, 5 selects position 4.
     */
    public void ScrollToBottom(int i) {
        DownloadList.setSelection(i-1);
    }
    /**
     * Stores the close time and sets IsSlideDownloadPopup to 2, like the close button, but leaves
     * IsSlideDownloadPopupClosed at 0.
     */
    public void ClosePopup() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(SHARED_PREF_SLIDES_DOWNLOADED_DATE, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SHARED_PREF_SLIDES_DOWNLOADED_DATE_KEY, ProductDetailingActivity.GetCurrentDateTime(3));
        editor.apply();

        PopupDownloadList.dismiss();
        Constant.IsSlideDownloadPopup=2;
    }
    /**
     * Recounts unread notifications from the stored array without touching the ticker text. An
     * empty stored string leaves the badge as it is, and an empty array hides it.
     */
    public void updateNotifyCount(){
        String resNotify = dbController.getResponse("notificationData").toString();
        try {
            if(!resNotify.isEmpty()) {
                JSONArray jsonArrayNotofy = new JSONArray(resNotify);
                SanSalesApplication.printUsrLog("ppp", "aaas" + jsonArrayNotofy.toString());

                if (jsonArrayNotofy.length() > 0) {
                    tv_ncount.setVisibility(View.VISIBLE);
                    int notify_count = 0;

                    for (int i = 0; i < jsonArrayNotofy.length(); i++) {
                        JSONObject jsonObject = jsonArrayNotofy.getJSONObject(i);
                        if (!jsonObject.getString("Read_Sign").equals("1"))
                            notify_count++;
                        else
                            continue;
                    }
                    tv_ncount.setText("" + notify_count);
                } else {
                    tv_ncount.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops references to views, data and the activity, then cancels any open end-day dialog. The
     * plan, dashboard and notification callbacks check activity and isAdded before touching views,
     * so responses arriving afterwards are skipped.
     */
    @Override
    public void onDestroy() {

        todayChart = null;
        monthChart = null;
        cv_secondary = null;
        cv_primary = null;
        fab_report = null;
        tc_time = null;
        shimmerFrameLayout = null;
        sv_my_day_plan = null;
        tv_route = null;
        tv_ac = null;
        tv_tc = null;
        tv_pc = null;
        tv_bac = null;
        tv_ord = null;
        tv_tc1 = null;
        tv_pc1 = null;
        tv_target = null;
        tv_achieved = null;
        tv_balance = null;
        ll_root = null;
        tv_secondary = null;
        tv_primary_order = null;
        dbController = null;
        resMyDayPlan = null;
        currentRsfCode = null;
        resSetup = null;
        activity = null;
        fab_day_end = null;
        fab_day_end2 = null;
        photoList = null;
        km = null;
        ivKm = null;


        DialogUtils.cancelDialog();
        DialogUtils2.cancelDialog();
        super.onDestroy();
    }

    /**
     * Counts errordata elements at any depth of an XML string and returns 0 when parsing fails.
     * The string is converted to bytes with the platform default charset.
     */
    public int getErrorDataLength(String inputString) {
        int errorDataLength = 0;

        try {
            // Parse the XML from the input string
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Refuse DTDs so external entities are never resolved
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // For parsers that lack the DOCTYPE feature, entity references are left unexpanded
                // instead.
                factory.setExpandEntityReferences(false);
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(new ByteArrayInputStream(inputString.getBytes()));

            // Use XPath to evaluate the XML
            XPathFactory xPathfactory = XPathFactory.newInstance();
            XPath xpath = xPathfactory.newXPath();
            // //errordata matches elements with that name anywhere in the document; for example,
            // two nested errordata nodes give 2.
            XPathExpression expr = xpath.compile("//errordata");

            // Execute the XPath expression and get the result as a NodeList
            NodeList errorDataNodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);

            // Get the length of the nodeList
            errorDataLength = errorDataNodes.getLength();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorDataLength;
    }



}
