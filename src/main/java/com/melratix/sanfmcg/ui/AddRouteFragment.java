package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.camera.AllowancCapture;
import com.melratix.sanfmcg.camera.OnImagePickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.ui.mydayplan.MyDayPlanFragment;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ImageFilePath;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import com.melratix.sanfmcg.viewModel.PlanViewModel;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRouteFragment extends Fragment {

    /**
     * Shared by every SelectionActivity launch (distributor, allowance type, headquarters).
     * onActivityResult tells the answers apart by the returned "type" extra, not by this code.
     * File fields use request codes from 10000 upward, so they never collide with it.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Argument keys. newInstance writes both strings into the fragment's Bundle and onCreate reads
     * them back, so the values survive the framework recreating the fragment from its arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "AddRetailerFragment";
    Button btn_submit;
    ShimmerFrameLayout shimmerFrameLayout;
    ScrollView sv_add_new_route;
    CardView cv_distributors, cv_allowance_type, cv_head_quarters;
    TextView tv_distributors, tv_allowance_type, tv_headquarters;
    /**
     * distributorId starts as the stockist id from the stored day plan and is replaced by a
     * distributor pick; saveRoute sends it as Stockist_code. The two label names come from setup
     * and are reused in every hint, title and validation message.
     */
    String allowanceId, distributorId, distributorLabelName, routeLabelName;
    /**
     * Headquarters choices, built only when kUserType is 2. getSFList fills it from
     * subordinate_master and leaves out the signed-in SF_CODE, so the user's own code is never
     * offered.
     */
    ArrayList<SelectionModel> sfList;
    LinearLayout ll_headquarters;
    EditText et_route_name, et_target, et_route_populations, et_minprod;
    DatePickerDialog dialog;
    /**
     * Static, so every instance of this fragment shares it. initView replaces it each time a view
     * is created, and fileUpload depends on it having been set before any file arrives.
     */
    static TransferUtility transferUtility;
    static Util util;
    /**
     * Per-screen key "AR-<SF_CODE>-<timestamp>", built once in initView and sent as DrKeyId, so
     * every save from one view carries the same key.
     */
    String currentScreenTimeStamp = "";
    /**
     * One dynamicDataModel per rendered custom input, in render order. Listeners write the user's
     * value into their own model, the submit check scans the list, and routeDynamicData groups its
     * entries by FldGrpId. A null data value means the input was never touched.
     */
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    private PlanViewModel myDayPlanViewModel;
    private CommonViewModel commonViewModel;
    DBController dbController;
    private String mParam1, mParam2;
    /**
     * Filled by getDistributerList (type 2) and getAllowanceList (type 1). SelectionActivity
     * echoes the type back, and onActivityResult uses it to pick the branch that applies the
     * answer.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>(), allowanceList = new ArrayList<>();
    /**
     * currentRsfCode prefixes the keys of stored masters, e.g. currentRsfCode +
     * "vwstockiest_Master_APP", and is the SF code sent with saves; a headquarters pick changes
     * it. territoryCode holds the Tcode of the chosen distributor and is posted as
     * Territory_SName.
     */
    String currentRsfCode = "", territoryCode = "";
    /**
     * Created lazily by getCredProvider and getS3Client and kept for the fragment's life, so the
     * blocking AWS initialisation runs once per instance unless it fails.
     */
    private AWSCredentialsProvider sMobileClient;
    private AmazonS3Client sS3Client;
    LinearLayout dynamic_data_layout;
    /**
     * Local path of the last file picked or captured. It is set just before uploadImageFile is
     * called with it.
     */
    String picturePathFinal1;
    /**
     * Both maps use a file field's request code (10000, 10001, …) as key and hold that row's
     * upload icon and file-name label. A result whose request code is not a key here is not
     * treated as a file pick.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    /**
     * group_list holds one entry per custom group in server order and drives the grouping in
     * routeDynamicData. master_list holds one entry per field whose options come from a master
     * that must be downloaded before rendering.
     */
    ArrayList<dynamicDataModel> group_list = new ArrayList<>();
    ArrayList<dynamicDataModel> master_list = new ArrayList<>();
    /**
     * Number of master responses stored so far. getCustomData resets it, and getDataFromMasterss
     * renders the form when it reaches master_list.size().
     */
    int masterResponseCount = 0;
    /**
     * Flags for the date-range (DR) and time-range (TR) fields. isDateShow and isTimeShow turn
     * true once such a field is rendered, isDateclicked and isTimeclicked once any end is picked,
     * and each Empty flag turns false when its end is picked. They are fragment-wide rather than
     * per field, and the submit check reads them.
     */
    Boolean isDateShow = false , isTimeShow = false, isFromDateEmpty = true, isToDateEmpty = true,isDateclicked = false, isTimeclicked = false , isFromTimeEmpty = true, isToTimeEmpty = true;

    public AddRouteFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that stores the two strings as arguments before returning the fragment, so they are
     * restored along with the fragment when the framework recreates it.
     */
    public static AddRouteFragment newInstance(String param1, String param2) {
        AddRouteFragment fragment = new AddRouteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    String resMyDayPlan = "";

    /**
     * Besides the Back handling, copies the optional arguments into fields. getArguments() is null
     * when the fragment was built with the plain constructor instead of newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so while it is started Back replaces
        // the content with HomeFragment instead of popping this fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The replacement goes on the back stack, so pressing Back again from HomeFragment
                // pops the transaction and brings this screen back.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_main, new HomeFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Each new view runs initView, which also starts the custom-field request, so a recreated view
     * triggers a fresh download and render.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_route, container, false);
        initView(view);
        return view;
    }

    /**
     * Wires the fixed form. It then loads, in order, the distributor and allowance lists and the
     * headquarters list for user type 2, preselects the distributor from the stored day plan, and
     * finally starts getCustomData. The lists must be filled before any card is tapped, because
     * the click handlers pass their current contents.
     */
    private void initView(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_route = view.findViewById(R.id.sv_add_new_route);
        ll_headquarters = view.findViewById(R.id.ll_headquarters);
        cv_head_quarters = view.findViewById(R.id.cv_head_quarters);
        tv_headquarters = view.findViewById(R.id.tv_headquarters);
        cv_distributors = view.findViewById(R.id.cv_distributors);
        tv_distributors = view.findViewById(R.id.tv_distributors);
        et_route_name = view.findViewById(R.id.et_route_name);
        cv_allowance_type = view.findViewById(R.id.cv_allowance_type);
        tv_allowance_type = view.findViewById(R.id.tv_allowance_type);
        et_target = view.findViewById(R.id.et_target);
        et_route_populations = view.findViewById(R.id.et_route_populations);
        et_minprod = view.findViewById(R.id.et_minprod);
        dynamic_data_layout = view.findViewById(R.id.dynamic_data);
        // Fixed at view creation; later saves from the same view reuse it as DrKeyId.
        currentScreenTimeStamp = "AR-" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // Reads the SF code stored under "kSfNewRoute". onActivityResult writes that key when a
        // headquarters is chosen, so the last choice is restored the next time the screen opens.
        currentRsfCode = Constant.getRsfCode("kSfNewRoute",requireActivity());
        dbController = new DBController(SanSalesApplication.getApplication());
        // Scoped to this fragment; getCustomData uses a separate instance scoped to the activity.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        ImageButton menuBtn = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_distributor_label = view.findViewById(R.id.tv_distributor_label);
        TextView tv_route_label = view.findViewById(R.id.tv_route_label);
        TextView tv_route_pop_label = view.findViewById(R.id.tv_route_pop_label);
        // Configurable wording for the route and distributor entities. The hints, labels, title
        // and toasts below are all built from these two strings.
        routeLabelName = Constant.getInstance().getSetup("StkRoute","Route",dbController);
        distributorLabelName =  Constant.getInstance().getSetup("StkCap","Distributor",dbController);
        util = new Util();
        transferUtility = util.getTransferUtility(getContext());
        // Required fields are marked with an HTML red asterisk, rendered through Html.fromHtml.
        String routeHeading = routeLabelName +" Name <font color='#F44336'>*</font>";
        tv_distributor_label.setText(Html.fromHtml(distributorLabelName +" Name <font color='#F44336'>*</font>"));
        tv_route_label.setText(Html.fromHtml(routeHeading));
        tv_distributors.setHint("Select "+distributorLabelName);
        et_route_name.setHint("Enter the "+routeLabelName+" Name");
        tv_title.setText("Add "+routeLabelName);
        tv_route_pop_label.setText(routeLabelName+" Populations");
        et_route_populations.setHint("Enter the "+routeLabelName+" Populations");
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer belongs to the host activity, so it is looked up on requireActivity()
                // rather than in this fragment's view.
                DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
            }
        });
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The home button opens MyDayPlanFragment, while the system Back handler
                // registered in onCreate opens HomeFragment.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_main, new MyDayPlanFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        cv_distributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The distributor list is handed over through the Constant singleton rather than
                // as an extra, signalled by isLoadFromConstant. The singleton list is cleared
                // first, so SelectionActivity sees only the current distributors.
                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        cv_allowance_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allowance options, and later headquarters options, travel as an intent extra
                // instead of through the singleton.
                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                intent.putExtra("selectionList", allowanceList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed fields are checked first and by their text only: the distributor label,
                // then the route name. Target, populations, minimum productivity and allowance
                // type may stay empty.
                if (tv_distributors.getText().toString().equals("")) {
                    Toast.makeText(requireActivity(), "Please Select the "+distributorLabelName, Toast.LENGTH_SHORT).show();
                } else if (et_route_name.getText().toString().equals("")) {
                    Toast.makeText(requireActivity(), "Please Enter "+routeLabelName+" Name", Toast.LENGTH_SHORT).show();
                } else {
                    // Custom fields are validated only when the network is up. Offline, the only
                    // result is the connectivity toast.
                    if (Constant.isNetworkAvailable(requireActivity())) {
                        for(int i = 0 ; i < store_list.size() ; i++){
                            // Because && binds tighter than ||, an entry is examined when its data
                            // is null, or when its data is blank and either a date-range end has
                            // been picked or the entry is mandatory. L entries never stop
                            // submission, because loadData fills their data up front. The first
                            // branch that matches shows its message and returns, so later entries
                            // are not checked.
                            if(store_list.get(i).getData() == null || (store_list.get(i).getData().trim().isEmpty()) && (isFromDateEmpty == false || isToDateEmpty == false || store_list.get(i).getMandatory() == 1)){
                                if(store_list.get(i).getMandatory() == 1 && (store_list.get(i).getData() == null || store_list.get(i).getData().trim().isEmpty())){
                                    Toast.makeText(requireActivity(),"Please fill all the mandatory fields",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else if(isDateclicked && isDateShow && isFromDateEmpty == true){
                                    Toast.makeText(requireActivity(),"Please fill all Date fields",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else if(isDateclicked && isDateShow && isToDateEmpty == true) {
                                    Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                else if(isTimeclicked && isTimeShow && (isFromTimeEmpty || isToTimeEmpty)){
                                    Toast.makeText(requireActivity() , "Please fill all Time fields" , Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        // Connectivity is checked a second time right before the save is sent.
                        if (Constant.isNetworkAvailable(requireContext())) {
                            saveRoute();
                        }
                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The lists must exist before the cards can be tapped. For user type 2, getSFList also
        // writes the name of the current currentRsfCode into tv_headquarters.
        getDistributerList();
        getAllowanceList();
        // kUserType defaults to 1 when unset, which hides the headquarters row.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else
            ll_headquarters.setVisibility(View.GONE);
        // Preselects the distributor from the "stockistid" of the stored day plan.
        // getDistributorName also sets territoryCode, so saveRoute has a territory even when the
        // user never opens the distributor list.
        String jsData = dbController.getResponse("vwMyDayPlan");
        distributorId = Constant.getResponseFromArrayValue(jsData,"stockistid");
        tv_distributors.setText(getDistributorName(distributorId));
        // Started last, after the fixed form is ready. It shows a progress dialog until the custom
        // fields are rendered or a request fails.
        getCustomData();
    }

    /**
     * Looks up a distributor name by id in the stockist master stored for currentRsfCode and
     * returns the first match. On a match it also sets territoryCode when the entry has Tcode: id
     * "12" with {"id":"12","name":"North","Tcode":"T4"} returns "North" and sets territoryCode to
     * "T4". It returns "" when nothing is stored, nothing matches or the JSON cannot be read, and
     * territoryCode then keeps its previous value.
     */
    private String getDistributorName(String distributorCode) {
        String distributorDataStr = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (distributorDataStr != null && !distributorDataStr.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(distributorDataStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(distributorCode)) {
                        if(jsonObject.has("Tcode"))
                            territoryCode = jsonObject.getString("Tcode");
                        return jsonObject.getString("name");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Rebuilds distributorList from the same stored stockist master: one type-2 SelectionModel per
     * entry, with an optional area (town_name) and town code (Tcode). When nothing is stored the
     * old list is kept; a JSON error partway leaves the entries read so far.
     */
    private void getDistributerList() {
        String stockiestListStr = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (stockiestListStr != null && !stockiestListStr.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(stockiestListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Type 2 is what SelectionActivity sends back for this list, so the answer is
                    // applied in the distributor branch of onActivityResult.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    if(jsonObject.has("town_name"))
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    if(jsonObject.has("Tcode"))
                        selectionModel.setTownCode(jsonObject.getString("Tcode"));
                    distributorList.add(selectionModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offers four fixed allowance types with ids "1" to "4", all of type 1. The stored
     * Mas_Doc_Class response is only checked for being non-empty, not parsed. Without it the list
     * stays as it was, which is empty on first load.
     */
    private void getAllowanceList() {
        String allowanceListStr = dbController.getResponse("Mas_Doc_Class");
        if (allowanceListStr != null && !allowanceListStr.equals("")) {
            allowanceList.clear();
            allowanceList.add(new SelectionModel("EX", "1", 1));
            allowanceList.add(new SelectionModel("HQ", "2", 1));
            allowanceList.add(new SelectionModel("OS", "3", 1));
            allowanceList.add(new SelectionModel("OX", "4", 1));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start shows the form and hides the shimmer; saveRoute does the opposite while a
        // save is in flight.
        setViewVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animation runs only while the fragment is resumed: it starts here and stops
        // in onPause.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    private void setViewVisibility() {
        sv_add_new_route.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    /**
     * Handles two kinds of result. Answers from SelectionActivity arrive under
     * ACTIVITY_REQUEST_CODE and are told apart by their "type" extra; file picks use a request
     * code that is a key of imageViewMap. Only RESULT_OK is handled here and other results go to
     * the superclass. An exception in the selection branch is printed and the form keeps its
     * earlier values.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null)
                    return;
                try {
                    // Defaults for missing extras: a result without a "type" extra is applied as
                    // an allowance pick with id "1".
                    String name = "";
                    int type = 1;
                    String id = "1";
                    int position = 2;
                    if (data.hasExtra("name"))
                        name = data.getStringExtra("name");
                    if (data.hasExtra("type"))
                        type = data.getIntExtra("type", 1);
                    if (data.hasExtra("id"))
                        id = data.getStringExtra("id");
                    if (data.hasExtra("position"))
                        position = data.getIntExtra("position", 2);
                    switch (type) {
                        case 1:
                            tv_allowance_type.setText(name);
                            allowanceId = id;
                            break;
                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            // A distributor pick replaces territoryCode with the returned model's
                            // town code when the whole model comes back. Otherwise the previous
                            // territoryCode stays.
                            if (data.hasExtra("selectionListModel")) {
                                SelectionModel selectionModel = (SelectionModel) data.getSerializableExtra("selectionListModel");
                                territoryCode = selectionModel.getTownCode();
                            }
                            break;
                        case 6:
                            // Headquarters pick. The id becomes currentRsfCode and is saved under
                            // kSfNewRoute so it is remembered, and a progress dialog covers the
                            // master download that follows.
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            Constant.getInstance().setValue(id, "kSfNewRoute");
                            ProgressDialog.showWithText(requireActivity(), getActivity().getString(R.string.data_loading));
                            // AsyncMaster downloads the masters for the new SF code. When it
                            // reports completion, the distributor and allowance choices are
                            // cleared, because they belonged to the previous headquarters, and the
                            // distributor list is rebuilt from the new code's stored master.
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    // A delay of 0 posts the reset as a separate message on the
                                    // looper of the thread that created the Handler, instead of
                                    // running it inside the callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";
                                            tv_allowance_type.setText("");
                                            allowanceId = "";
                                            getDistributerList();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, requireActivity()).execute();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // File pick. The URI's mime type decides how a local path is obtained; then the
                // row shows the file name, the matching store_list entry records it and the upload
                // starts at once.
                if (imageViewMap.containsKey(requestCode)){
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        if (uri != null && !uri.equals("")) {
                            String mimeType = getContext().getContentResolver().getType(uri);
                            if (mimeType != null) {
                                // PDFs are copied into the app cache to get a readable file, and
                                // images are resolved to a path with ImageFilePath. Any other type
                                // leaves picturePathFinal1 as it was.
                                if (mimeType.equals("application/pdf")) {
                                    picturePathFinal1 = processContentUri(uri);
                                } else if (mimeType.startsWith("image/")) {
                                    picturePathFinal1 = ImageFilePath.getPath(requireActivity(), uri);
                                }
                                ImageView imageView = imageViewMap.get(requestCode);
                                TextView textView = textViewMap.get(requestCode);
                                textView.setVisibility(View.VISIBLE);
                                if(imageView != null) {
                                    if (mimeType.startsWith("image/")) {
                                        // The label shows SF_CODE, an underscore and the
                                        // document's display name, e.g. "<SF_CODE>_scan.pdf".
                                        textView.setText(Constant.SF_CODE +"_"+ getFileInfoFromUri(uri));
                                    } else {
                                        textView.setText(Constant.SF_CODE+"_"+ getFileInfoFromUri(uri));
                                    }
                                    // store_list records the local file's name, which for a PDF is
                                    // the cache temp file (file_<digits>.pdf) rather than the
                                    // display name. fileUpload builds the object key from the same
                                    // name, so for PDFs the recorded value matches the uploaded
                                    // key's last part.
                                    File imgFile = new File(picturePathFinal1);
                                    for(int i = 0 ; i < store_list.size() ; i++){
                                        String code = "";
                                        // Code 0 is mapped to "00" and any other code to its
                                        // decimal text to match getImgKey.
                                        if(requestCode==0){
                                            code = "00";
                                        }else{
                                            code = String.valueOf(requestCode);
                                        }
                                        if((store_list.get(i).getImgKey() != null) && (store_list.get(i).getImgKey().equals(code))){
                                            store_list.get(i).setData(Constant.SF_CODE + "_" + imgFile.getName());
                                        }
                                    }
                                    // The upload starts right after the pick; submitting later
                                    // only sends the recorded name.
                                    uploadImageFile(picturePathFinal1);
                                }
                            }
                        }
                        else{
                            Toast.makeText(requireActivity(),"Something went wrong, please try again",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        // A successful result without a URI only shows the toast; the row keeps
                        // its earlier file.
                        Toast.makeText(requireActivity(),"Something went wrong, please try again",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            // Cancelled or failed results go to the superclass; selections and file rows keep
            // their previous values.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the form behind the shimmer and posts the fixed route fields to dcr/save through
     * commonViewModel. Only a JSON reply with success true moves on: a toast, then the custom
     * values when any exist, then the master refresh that leaves the screen.
     */
    private void saveRoute() {
        sv_add_new_route.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        JsonArray finalJsonArray = new JsonArray();
        JsonObject objNewRouteDetails = new JsonObject();
        // The fixed form goes under the single key "Addnewroute" inside a one-element array, e.g.
        // [{"Addnewroute":{"routename":…,"Stockist_code":…}}]. Allowance_Type carries the
        // displayed text, and Sf_HQ is read from the stored setup response at save time.
        objNewRouteDetails.addProperty("routename", et_route_name.getText().toString());
        objNewRouteDetails.addProperty("Target", et_target.getText().toString());
        objNewRouteDetails.addProperty("Populations", et_route_populations.getText().toString());
        objNewRouteDetails.addProperty("minprod", et_minprod.getText().toString());
        objNewRouteDetails.addProperty("Allowance_Type", tv_allowance_type.getText().toString());
        String jsData = dbController.getResponse("setup");
        objNewRouteDetails.addProperty("Sf_HQ", Constant.getResponseFromArrayValue(jsData,"Sf_HQ"));
        objNewRouteDetails.addProperty("Stockist_code", distributorId);
        objNewRouteDetails.addProperty("Territory_SName", territoryCode);
        objNewRouteDetails.addProperty("Sf_code", currentRsfCode);
        objNewRouteDetails.addProperty("DrKeyId", currentScreenTimeStamp);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("Addnewroute", objNewRouteDetails);
        finalJsonArray.add(jsonObject);
        // axn selects the server action and sfCode is the signed-in user. currentRsfCode, passed
        // separately, is the SF the route is saved for.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("axn", "dcr/save");
        hashMap.put("sfCode", Constant.SF_CODE);
        // observe is tied to this fragment, so a reply is delivered only while it is started and
        // not after it is destroyed. The body is read once with string(); any exception while
        // reading or parsing is only printed.
        commonViewModel.getData(Constant.toRequestBody(finalJsonArray), hashMap, currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String strResponse = response.string();
                    if (strResponse != null && !strResponse.equals("")) {
                        JSONObject jsonObject = new JSONObject(strResponse);
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(SanSalesApplication.getApplication(), "New " + routeLabelName + " Added Successfully", Toast.LENGTH_LONG).show();
                            // Custom values are posted only when at least one custom input exists,
                            // and only after the route save succeeded. routeDynamicData and
                            // getRouteList both start here, so their replies can arrive in either
                            // order, and each navigates away on success.
                            if(store_list.size() > 0){
                                routeDynamicData();
                            }
                            getRouteList();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads one master list again for currentRsfCode after a route was added, stores it, then
     * replaces this screen with HomeFragment. A read failure shows the generic error toast
     * instead, and the screen stays.
     */
    private void getRouteList() {
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        // Uses the input value and axn of entry 14 of MainActivity's masterSyncList. The host
        // activity must therefore be MainActivity, and that list must hold at least 15 entries.
        myDayPlanViewModel.getData(((MainActivity)requireActivity()).masterSyncList.get(14).getInputValue(), ((MainActivity)requireActivity()).masterSyncList.get(14).getAxn(), currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String strResponse = responseBody.string();
                    if (responseBody != null && strResponse != null ) {
                        try {
                            // The raw reply replaces the stored master under currentRsfCode +
                            // "vwTown_Master_APP", the same prefix scheme used for the stockist
                            // master.
                            Constant.getInstance().setValue(strResponse, currentRsfCode + "vwTown_Master_APP");
                            // The screen is left only after the stored master has been updated.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_main, new HomeFragment());
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds the headquarters choices from the stored subordinate_master as type-6
     * SelectionModels, skipping the signed-in SF_CODE. Type 6 sends a pick to the headquarters
     * branch of onActivityResult. Nothing changes when the response is missing.
     */
    private void getSFList() {
        String hqMasterListStr = dbController.getResponse("subordinate_master");
        if (hqMasterListStr != null && !hqMasterListStr.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(hqMasterListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        // Labels the row with the name of the headquarters restored into
                        // currentRsfCode, without a new pick.
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {
                            tv_headquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the custom field definitions for module 4 with an empty JSON body, then splits them
     * into groups (customGrp) and fields (customData). Fields that draw options from a master are
     * collected in master_list, and each master is fetched first. The form is rendered once all of
     * them are stored, or at once when there are none. Read and parse errors close the dialog.
     */
    private void getCustomData() {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        JSONObject jsonObject = new JSONObject();

        // Commas are removed from the division code before sending, so "3," becomes "3".
        final String demo = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("axn", "get/CustomDetails");
        hashMap.put("divisionCode", demo);
        hashMap.put("moduleId", 4);
        // Scoped to the activity, unlike commonViewModel, but observed with this fragment as
        // owner, so delivery stops with the fragment.
        CommonViewModel commonViewModel13_1 = ViewModelProviders.of(((FragmentActivity) requireContext())).get(CommonViewModel.class);
        commonViewModel13_1.init();
        commonViewModel13_1.getData13_1(Constant.toRequestBody(jsonObject), hashMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String response = "";
                    if (responseBody != null) {
                        response = responseBody.string();
                    }
                    if (response != null && !response.equals("")) {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // customGrp and customData arrive as JSON text inside string values, so
                        // each is read with getString and parsed a second time.
                        JSONArray jsonArray = new JSONArray(jsonObject1.getString("customGrp"));
                        JSONArray jsonArray2 = new JSONArray(jsonObject1.getString("customData"));

                        {
                            master_list.clear();
                            for (int j = 0; j < jsonArray2.length(); j++) {
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                                // A field needs a master download only when Fld_Src_Name and
                                // Fld_Src_Field are both non-empty and not the text "null".
                                if (jsonObject2.getString("Fld_Src_Name") != null && !jsonObject2.getString("Fld_Src_Name").equalsIgnoreCase("null") && jsonObject2.getString("Fld_Src_Field") != null && !jsonObject2.getString("Fld_Src_Field").equalsIgnoreCase("null")
                                        && !jsonObject2.getString("Fld_Src_Name").equals("") && !jsonObject2.getString("Fld_Src_Field").equals("")) {
                                    // This is a substring test on "CM,RM,SSM,SMM", so CM, RM, SSM
                                    // and SMM pass, and so does any type that occurs inside that
                                    // text, such as "SM". RO and SSO do not pass.
                                    if ("CM,RM,SSM,SMM".contains(jsonObject2.getString("Fld_Type"))) {
                                        dynamicDataModel data = new dynamicDataModel(jsonObject2.getString("Fld_Src_Name"), jsonObject2.getString("Fld_Src_Field"));
                                        master_list.add(data);
                                    }
                                }
                            }
                            // With at least one master to fetch, the dialog stays up and the
                            // callback that stores the last master renders the form. With none,
                            // the form renders at once and the dialog closes.
                            if (master_list.size() > 0) {
                                masterResponseCount = 0;
                                for (int i = 0; i < master_list.size(); i++) {
                                    // All master requests are fired together. jsonArray and
                                    // jsonArray2 are passed along so that whichever callback
                                    // completes the count can render.
                                    getDataFromMasterss(master_list.get(i).getFldSrcName(), master_list.get(i).getFldSrcFld(), i, jsonArray, jsonArray2);
                                }
                            } else {
                                loadData(jsonArray, jsonArray2);
                                ProgressDialog.cancel();
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one master list (get/masterData for the given masterName and fieldName) with
     * Retrofit and stores the raw reply under SourceName. When the last outstanding master has
     * been stored, it closes the dialog and renders the form through loadData with the definitions
     * passed in.
     */
    public void getDataFromMasterss(String SourceName, String SourceFld, int position, JSONArray jsonArray, JSONArray jsonArray2) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("axn", "get/masterData");
        hashMap.put("divisionCode", Constant.DIVISION_CODE);
        hashMap.put("State_Code", Constant.STATE_CODE);
        hashMap.put("masterName", SourceName);
        hashMap.put("fieldName", SourceFld);
        hashMap.put("sfCode", Constant.RSF_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getCollectPaymentList(hashMap);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> callback, @NonNull Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    // A response without a body returns here, before the counter is raised.
                    if (responseBody == null || responseBody.equals("")) {
                        return;
                    }
                    try {
                        String strResponse = responseBody.string();
                        // The raw reply is stored under the master's name, the key that
                        // getListWithCode and getListWithModel read when loadData builds options.
                        // Two fields sharing a master name store under the same key, and the later
                        // reply is kept.
                        Constant.getInstance().setValue(strResponse, SourceName);

                        // loadData runs once every master response has been stored, whatever
                        // order they arrive in.
                        if (++masterResponseCount == master_list.size()) {
                            // Reached by at most one callback per round. With three masters
                            // answered in the order 2, 0, 1, the counter goes 1, 2, 3 and
                            // rendering happens on the third. Retrofit delivers these callbacks on
                            // the Android main thread, so the increments do not race.
                            ProgressDialog.cancel();
                            loadData(jsonArray, jsonArray2);
                        }
                    } catch (IOException e) {
                        ProgressDialog.cancel();
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> callback, @NonNull Throwable t) {
                // A failed request closes the dialog and shows a toast. The counter is not raised,
                // so the form is not rendered in this round.
                ProgressDialog.cancel();
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders the custom form into dynamic_data_layout. For each group in jsonArray it adds a
     * heading, then every field in jsonArray2 with the same FieldGroupId, built according to
     * Fld_Type. Each input gets a dynamicDataModel in store_list carrying column, group, type,
     * mandatory flag and table name, and its listener fills in the data. Master-backed options
     * read what getDataFromMasterss stored, so the masters must be stored first.
     */
    public void loadData(JSONArray jsonArray, JSONArray jsonArray2) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getInt and getString throw when a key is missing. The JSONException ends the
                // whole build at the outer catch, and the views already added stay on screen.
                int FieldGroupId = jsonObject.getInt("FieldGroupId");
                String FGroupName = jsonObject.getString("FGroupName");
                String FGTableName = jsonObject.getString("FGTableName");

                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // 10 dp above and below and 15 dp at the sides, converted to pixels for the
                // current screen density. The same params object is reused by the cards and lists
                // built for this group.
                int margin_top_bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int margin_left_right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                ll.setMargins(margin_left_right, margin_top_bottom, margin_left_right, margin_top_bottom);

                TextView tv = new TextView(this.requireContext());
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(18);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                tv.setPadding(pad,0, 0,0);
                tv.setText(FGroupName);

                // The heading is added before its fields so it sits above them. It stays hidden
                // until a matching field is found.
                dynamic_data_layout.addView(tv);

                // Group heading stays hidden until a field of this group is found
                tv.setVisibility(View.GONE);

                // Group entries carry only id, name and table name. routeDynamicData later walks
                // group_list and collects the store_list values with the same FldGrpId.
                dynamicDataModel d = new dynamicDataModel();
                d.setFldGrpId(FieldGroupId);
                d.setFldGrpName(FGroupName);
                d.setGrpTableName(FGTableName);
                group_list.add(d);

                if (jsonArray2.length() > 0) {
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                        int FieldGroupId2;
                        // A null FieldGroupId becomes 0, so such a field appears only under a
                        // group whose id is 0.
                        if (jsonObject2.getString("FieldGroupId") != null && !jsonObject2.getString("FieldGroupId").equalsIgnoreCase("null")) {
                            FieldGroupId2 = jsonObject2.getInt("FieldGroupId");
                        } else {
                            FieldGroupId2 = 0;
                        }
                        // Every group scans all fields, so fields appear in group order, and in
                        // server order within a group.
                        if (FieldGroupId == FieldGroupId2) {
                            tv.setVisibility(View.VISIBLE);

                            String Field_Name = jsonObject2.getString("Field_Name");
                            String Fld_Type = jsonObject2.getString("Fld_Type");
                            String ModuleId = jsonObject2.getString("ModuleId");
                            String Fld_Symbol = jsonObject2.getString("Fld_Symbol");
                            String Field_Col = jsonObject2.getString("Field_Col");
                            String Fld_Src_Name = jsonObject2.getString("Fld_Src_Name");
                            String Fld_Src_Field = jsonObject2.getString("Fld_Src_Field");
                            // These reads throw when a key is missing, which stops rendering for
                            // the rest of the form.
                            int Fld_Length = jsonObject2.getInt("Fld_Length");
                            int Mandate = jsonObject2.getInt("Mandate");
                            int flag = jsonObject2.getInt("flag");
                            String FGTableName2 = jsonObject2.getString("FGTableName");

                            // contains("TA") accepts any type holding those letters, which already
                            // covers TAS and TAM. N and NP are numeric inputs that share this
                            // text-box layout.
                            if (Fld_Type.contains("TA") || Fld_Type.equals("N") || Fld_Type.equals("NP") || Fld_Type.equals("TAS") || Fld_Type.equals("TAM")) {

                                CardView cardView2 = new CardView(this.requireContext());

                                TextView textView_FldName2 = new TextView(this.requireContext());
                                EditText editText2 = new EditText(this.requireContext());
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad2,0, 0,0);
                                // Mandatory labels get a red asterisk through Html.fromHtml. The
                                // asterisk becomes part of the label's text, which matters for the
                                // L type below.
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                editText2.setHint("Enter the Data");

                                // N and NP take digits with a decimal point on one line, TAS takes
                                // single-line text, and everything else, TA and TAM included, is
                                // multi-line. Every variant is capped at Fld_Length characters.
                                if (Fld_Type.equals("N") || Fld_Type.equals("NP")) {
                                    editText2.setSingleLine(true);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Fld_Length)});
                                    editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                } else if (Fld_Type.equals("TAS")) {
                                    editText2.setSingleLine(true);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Fld_Length)});
                                    editText2.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else {
                                    editText2.setSingleLine(false);
                                    editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Fld_Length)});
                                    editText2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                }
                                editText2.setTextSize(14);
                                editText2.setTextColor(Color.BLACK);
                                editText2.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                editText2.setBackgroundColor(Color.TRANSPARENT);
                                // The listener captures this model, so later edits update this
                                // exact store_list entry.
                                dynamicDataModel d22 = new dynamicDataModel();
                                d22.setColumn(Field_Col);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setMandatory(Mandate);
                                d22.setGrpTableName(FGTableName2);
                                editText2.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // Runs after every edit, so the model always holds the
                                        // full current text. Clearing the box stores "", which the
                                        // submit check treats as empty.
                                        d22.setData(editable.toString());
                                    }
                                });
                                cardView2.addView(editText2);
                                store_list.add(d22);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("L")) {

                                TextView textView_FldName2 = new TextView(this.requireContext());
                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad2,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";

                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                dynamicDataModel d22 = new dynamicDataModel();
                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                // A label has no input, so its data is set from the displayed text
                                // and is never empty. With Field_Name "Note" and Mandate 1 the
                                // stored value is "Note *", because the rendered asterisk is part
                                // of the text.
                                d22.setData(textView_FldName2.getText().toString());
                                store_list.add(d22);
                                dynamic_data_layout.addView(textView_FldName2);
                            } else if (Fld_Type.equals("NC")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout linearLayout = new LinearLayout(this.requireContext());
                                TextView currency_Symbol = new TextView(this.requireContext());
                                LinearLayout linearLayout1 = new LinearLayout(this.requireContext());
                                EditText editText2 = new EditText(this.requireContext());
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);
                                linearLayout.setWeightSum(2);
                                // Weights 0.3 and 1.7 out of a sum of 2 give the symbol box 15% of
                                // the row width and the amount box 85%.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);
                                linearLayout1.setLayoutParams(layoutParams);
                                linearLayout1.setGravity(Gravity.CENTER);
                                linearLayout1.setBackgroundColor(Color.GRAY);
                                dynamicDataModel d22 = new dynamicDataModel();
                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);


                                editText2.setLayoutParams(layoutParams2);
                                editText2.setTextSize(14);
                                editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                editText2.setHint("Enter the amount");
                                editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Fld_Length)});
                                editText2.setBackgroundColor(Color.TRANSPARENT);
                                editText2.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                editText2.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // Stores the symbol in front of the typed amount: symbol
                                        // "$" and input "250" give "$250". Once anything has been
                                        // typed, clearing the amount still leaves the symbol, so
                                        // the entry no longer counts as empty.
                                        d22.setData(currency_Symbol.getText().toString() + editable);
                                    }
                                });


                                currency_Symbol.setText(Fld_Symbol);
                                currency_Symbol.setTextColor(Color.WHITE);
                                currency_Symbol.setTextSize(16);
                                currency_Symbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad222 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad222,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";

                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }

                                linearLayout1.addView(currency_Symbol);
                                linearLayout.addView(linearLayout1);
                                linearLayout.addView(editText2);
                                store_list.add(d22);

                                cardView2.addView(linearLayout);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("D")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout linearLayout = new LinearLayout(this.requireContext());
                                TextView textView_View = new TextView(this.requireContext());

                                dynamicDataModel d22 = new dynamicDataModel();
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                                textView_View.setLayoutParams(params);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad2222 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad2222,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                textView_View.setHint("Select The Date");
                                textView_View.setGravity(Gravity.START);
                                textView_View.setTextSize(14);
                                textView_View.setTextColor(Color.BLACK);
                                textView_View.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_View.setBackgroundColor(Color.TRANSPARENT);
                                textView_View.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reopening starts the picker at the date already shown.
                                        // The text is parsed back as dd/MM/yyyy, so the day comes
                                        // first and the month is made zero-based for
                                        // DatePickerDialog; with no text the picker starts at
                                        // today.
                                        int Year, Month, Day;
                                        if (!textView_View.getText().toString().equals("")) {
                                            String[] DateList = textView_View.getText().toString().split("/");
                                            Day = Integer.parseInt(DateList[0]);
                                            Month = (Integer.parseInt(DateList[1]) - 1);
                                            Year = Integer.parseInt(DateList[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            Year = c.get(Calendar.YEAR);
                                            Month = c.get(Calendar.MONTH);
                                            Day = c.get(Calendar.DAY_OF_MONTH);
                                        }
                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                        String myYear = String.valueOf(year);
                                                        // DatePicker months are zero-based, so one is added
                                                        // before formatting. Day 5 in month index 2 becomes
                                                        // "05/03/" followed by the year.
                                                        monthOfYear += 1;
                                                        String myMonth = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                                                        String myDay = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                                        textView_View.setText(myDay + "/" + myMonth + "/" + myYear);
                                                        // Only a picked date sets the data; until then the
                                                        // entry stays null.
                                                        d22.setData(textView_View.getText().toString());
                                                    }
                                                }, Year, Month, Day);
                                        DatePicker datePicker = dialog.getDatePicker();
                                        long currentTimeMillis;
                                        currentTimeMillis = datePicker.getMaxDate();
                                        dialog.show();
                                    }
                                });

                                d22.setMandatory(Mandate);
                                d22.setColumn(Field_Col);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                store_list.add(d22);
                                linearLayout.addView(textView_View);
                                cardView2.addView(linearLayout);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("DR")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                // Records that a date-range field exists, which turns on the date
                                // checks at submit.
                                isDateShow = true;
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout linearLayout = new LinearLayout(this.requireContext());
                                TextView textView_From_Date = new TextView(this.requireContext());
                                TextView textView_To_Date = new TextView(this.requireContext());
                                TextView seperator = new TextView(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);
                                // Three children with weight 1 each split the row into equal
                                // thirds: From, "to" and To.
                                linearLayout.setWeightSum(3);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

                                textView_From_Date.setLayoutParams(params);
                                seperator.setLayoutParams(params);
                                textView_To_Date.setLayoutParams(params);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad222222 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad222222,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                textView_From_Date.setHint("Select From Date");
                                textView_From_Date.setGravity(Gravity.CENTER);
                                textView_From_Date.setTextSize(14);
                                textView_From_Date.setTextColor(Color.BLACK);
                                textView_From_Date.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_From_Date.setBackgroundColor(Color.TRANSPARENT);
                                textView_From_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int Year, Month, Day;
                                        if (!textView_From_Date.getText().toString().equals("")) {
                                            String[] DateList = textView_From_Date.getText().toString().split("/");
                                            Day = Integer.parseInt(DateList[0]);
                                            Month = (Integer.parseInt(DateList[1]) - 1);
                                            Year = Integer.parseInt(DateList[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            Year = c.get(Calendar.YEAR);
                                            Month = c.get(Calendar.MONTH);
                                            Day = c.get(Calendar.DAY_OF_MONTH);
                                        }
                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                        String myYear = String.valueOf(year);
                                                        monthOfYear += 1;
                                                        String myMonth = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                                                        String myDay = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                                        // Picking either end sets isDateclicked and clears
                                                        // that end's Empty flag. The flags are shared by
                                                        // every date-range field on the screen.
                                                        isDateclicked = true;
                                                        isFromDateEmpty = false;
                                                        textView_From_Date.setText(myDay + "/" + myMonth + "/" + myYear);
                                                        // The value joins both ends with "to" and no spaces,
                                                        // e.g. "<from>to<to>". With only one end picked the
                                                        // other side is empty, giving "<from>to" or
                                                        // "to<to>".
                                                        d22.setData(textView_From_Date.getText().toString() + "to" + textView_To_Date.getText().toString());
                                                    }
                                                }, Year, Month, Day);
                                        DatePicker datePicker = dialog.getDatePicker();
                                        long currentTimeMillis;
                                        currentTimeMillis = datePicker.getMaxDate();
                                        dialog.show();
                                    }
                                });
                                textView_To_Date.setHint("Select To Date");
                                textView_To_Date.setGravity(Gravity.CENTER);
                                textView_To_Date.setTextSize(14);
                                textView_To_Date.setTextColor(Color.BLACK);
                                textView_To_Date.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_To_Date.setBackgroundColor(Color.TRANSPARENT);
                                textView_To_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int Year, Month, Day;
                                        if (!textView_To_Date.getText().toString().equals("")) {
                                            String[] DateList = textView_To_Date.getText().toString().split("/");
                                            Day = Integer.parseInt(DateList[0]);
                                            Month = (Integer.parseInt(DateList[1]) - 1);
                                            Year = Integer.parseInt(DateList[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            Year = c.get(Calendar.YEAR);
                                            Month = c.get(Calendar.MONTH);
                                            Day = c.get(Calendar.DAY_OF_MONTH);
                                        }
                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                        String myYear = String.valueOf(year);
                                                        monthOfYear += 1;
                                                        String myMonth = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                                                        String myDay = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                                        isDateclicked = true;
                                                        isToDateEmpty = false;
                                                        textView_To_Date.setText(myDay + "/" + myMonth + "/" + myYear);
                                                        d22.setData(textView_From_Date.getText().toString() + "to" + textView_To_Date.getText().toString());
                                                    }
                                                }, Year, Month, Day);
                                        DatePicker datePicker = dialog.getDatePicker();
                                        long currentTimeMillis;
                                        currentTimeMillis = datePicker.getMaxDate();
                                        dialog.show();
                                    }
                                });

                                seperator.setText("to");
                                seperator.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                seperator.setGravity(Gravity.CENTER);
                                seperator.setTextSize(14);
                                seperator.setTextColor(Color.BLACK);


                                d22.setMandatory(Mandate);
                                d22.setColumn(Field_Col);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                store_list.add(d22);

                                linearLayout.addView(textView_From_Date);
                                linearLayout.addView(seperator);
                                linearLayout.addView(textView_To_Date);
                                cardView2.addView(linearLayout);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("T")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout linearLayout = new LinearLayout(this.requireContext());
                                TextView textView_Time = new TextView(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                                textView_Time.setLayoutParams(params);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad222222 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad222222,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                textView_Time.setHint("Select Time");
                                textView_Time.setGravity(Gravity.START);
                                textView_Time.setTextSize(14);
                                textView_Time.setTextColor(Color.BLACK);
                                textView_Time.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_Time.setBackgroundColor(Color.TRANSPARENT);
                                textView_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int hour, minute;
                                        // Reopening parses the shown time back with pattern hh:mm
                                        // aa. If parsing fails the picker opens at 00:00; with no
                                        // text it opens at the current time.
                                        if (!textView_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            minute = 0;
                                            try {
                                                Date date = new SimpleDateFormat("hh:mm aa").parse(textView_Time.getText().toString());
                                                hour = date.getHours();
                                                minute = date.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar c = Calendar.getInstance();
                                            hour = c.get(Calendar.HOUR_OF_DAY);
                                            minute = c.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                                // The picker runs in 12-hour mode. The chosen hour
                                                // and minute are formatted as hh:mm aa in the
                                                // default locale, so hourOfDay 14 and minute 5 show
                                                // as "02:05 PM" in an English locale.
                                                Time time = new Time(hourOfDay, minuteOfHour, 0);
                                                textView_Time.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                d22.setData(textView_Time.getText().toString());
                                            }
                                        }, hour, minute, false);
                                        timePickerDialog.show();
                                    }
                                });

                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                store_list.add(d22);
                                linearLayout.addView(textView_Time);
                                cardView2.addView(linearLayout);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("TR")) {
                                // Records that a time-range field exists, which turns on the time
                                // check at submit.
                                isTimeShow = true;
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout linearLayout = new LinearLayout(this.requireContext());
                                TextView textView_From_Time = new TextView(this.requireContext());
                                TextView textView_To_Time = new TextView(this.requireContext());
                                TextView time_partition = new TextView(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);
                                linearLayout.setWeightSum(3);

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);

                                textView_From_Time.setLayoutParams(params);
                                time_partition.setLayoutParams(params);
                                textView_To_Time.setLayoutParams(params);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad222222 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_FldName2.setPadding(pad222222,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                textView_From_Time.setHint("Select From Time");
                                textView_From_Time.setGravity(Gravity.CENTER);
                                textView_From_Time.setTextSize(14);
                                textView_From_Time.setTextColor(Color.BLACK);
                                textView_From_Time.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_From_Time.setBackgroundColor(Color.TRANSPARENT);
                                textView_From_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int hour, minute;
                                        if (!textView_From_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            minute = 0;
                                            try {
                                                Date date = new SimpleDateFormat("hh:mm aa").parse(textView_From_Time.getText().toString());
                                                hour = date.getHours();
                                                minute = date.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar c = Calendar.getInstance();
                                            hour = c.get(Calendar.HOUR_OF_DAY);
                                            minute = c.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                                Time time = new Time(hourOfDay, minuteOfHour, 0);
                                                textView_From_Time.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                isTimeclicked = true;
                                                isFromTimeEmpty = false;
                                                // Same "<from>to<to>" form as the date range, built
                                                // from the two time labels, with the same shared
                                                // flags.
                                                d22.setData(textView_From_Time.getText().toString() + "to" + textView_To_Time.getText().toString());
                                            }
                                        }, hour, minute, false);
                                        timePickerDialog.show();
                                    }
                                });
                                textView_To_Time.setHint("Select To Time");
                                textView_To_Time.setGravity(Gravity.CENTER);
                                textView_To_Time.setTextSize(14);
                                textView_To_Time.setTextColor(Color.BLACK);
                                textView_To_Time.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                textView_To_Time.setBackgroundColor(Color.TRANSPARENT);
                                textView_To_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        int hour, minute;
                                        if (!textView_To_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            minute = 0;
                                            try {
                                                Date date = new SimpleDateFormat("hh:mm aa").parse(textView_To_Time.getText().toString());
                                                hour = date.getHours();
                                                minute = date.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar c = Calendar.getInstance();
                                            hour = c.get(Calendar.HOUR_OF_DAY);
                                            minute = c.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
                                                Time time = new Time(hourOfDay, minuteOfHour, 0);
                                                textView_To_Time.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                isTimeclicked = true;
                                                isToTimeEmpty = false;
                                                d22.setData(textView_From_Time.getText().toString() + "to" + textView_To_Time.getText().toString());
                                            }
                                        }, hour, minute, false);
                                        timePickerDialog.show();
                                    }
                                });

                                time_partition.setText("to");
                                time_partition.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                time_partition.setGravity(Gravity.CENTER);
                                time_partition.setTextSize(14);
                                time_partition.setTextColor(Color.BLACK);

                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                store_list.add(d22);

                                linearLayout.addView(textView_From_Time);
                                linearLayout.addView(time_partition);
                                linearLayout.addView(textView_To_Time);
                                cardView2.addView(linearLayout);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("SSO") || Fld_Type.equals("SSM")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                Spinner selection_Spinner = new Spinner(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                textView_FldName2.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()), 0, 0, 0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }

                                List<SelectionModel> spinnerDataList = new ArrayList<>();
                                SelectionModel[] spinnerDataList3;
                                // SSM options come from the stored master through
                                // getListWithModel. SSO options are the comma-separated values in
                                // Fld_Src_Field. Both start with a "Select Data" item whose id is
                                // "0".
                                if (Fld_Type.equals("SSM")) {
                                    spinnerDataList.add(new SelectionModel("Select Data"+","+"", "1",0));
                                    getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                    spinnerDataList3 = getListWithModel(Fld_Src_Name, Fld_Src_Field);
                                } else {

                                    // SSO example: Fld_Src_Field "Yes,No" gives Select Data/0,
                                    // Yes/1 and No/2.
                                    ArrayList<String> spinnerDataList2 = new ArrayList<>(Arrays.asList(Fld_Src_Field.split(",")));
                                    spinnerDataList3 = new SelectionModel[spinnerDataList2.size() + 1];
                                    spinnerDataList3[0] = new SelectionModel();
                                    spinnerDataList3[0].setName("Select Data");
                                    spinnerDataList3[0].setId("0");

                                    for (int i2 = 0; i2 < spinnerDataList2.size(); i2++) {
                                        spinnerDataList3[i2 + 1] = new SelectionModel();
                                        spinnerDataList3[i2 + 1].setName(spinnerDataList2.get(i2).toString());
                                        spinnerDataList3[i2 + 1].setId("" + (i2 + 1));
                                    }
                                }
                                // SpinAdapter shows each model's name rather than its toString
                                // text.
                                SpinAdapter spinAdapter2 = new SpinAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerDataList3);

                                spinAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                selection_Spinner.setAdapter(spinAdapter2);

                                selection_Spinner.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                d22.setMandatory(Mandate);
                                d22.setColumn(Field_Col);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setGrpTableName(FGTableName2);
                                d22.setFldType(Fld_Type);

                                selection_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position2, long id) {
                                        // Position 0 is the placeholder. The first automatic
                                        // selection callback lands there and is ignored, and
                                        // choosing the placeholder later leaves the previous value
                                        // in place.
                                        if (selection_Spinner.getSelectedItemPosition() > 0) {

                                            SelectionModel model = spinAdapter2.getItem(position2);
                                            // SSM stores the master id; SSO stores the visible
                                            // text.
                                            if (Fld_Type.equals("SSM")) {
                                                d22.setData(model.getId());
                                            } else {
                                                d22.setData(model.getName());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                                store_list.add(d22);
                                cardView2.addView(selection_Spinner);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("RO") || Fld_Type.equals("RM")) {
                                List<SelectionModel> radiobuttontList = new ArrayList<>();
                                CardView cardView2 = new CardView(this.requireContext());
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                RadioGroup radio_group = new RadioGroup(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                radio_group.setLayoutParams(ll);
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                textView_FldName2.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()), 0, 0, 0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }
                                radio_group.setOrientation(RadioGroup.VERTICAL);

                                radio_group.setOrientation(RadioGroup.VERTICAL);

                                ArrayList<String> radioButtonDataList2 = new ArrayList<>();
                                List<SelectionModel> radioButtontList2 = new ArrayList<>();
                                // RM buttons come from the stored master through getListWithCode
                                // and show "name-id". RO buttons are the comma-separated values of
                                // Fld_Src_Field and show the value alone.
                                if (Fld_Type.equals("RM")) {
                                    radioButtontList2 = getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                } else {
                                    ArrayList<String> radioButtonDataList3 = new ArrayList<>(Arrays.asList(Fld_Src_Field.split(",")));
                                    for (int i3 = 0; i3 < radioButtonDataList3.size(); i3++) {
                                        SelectionModel model = new SelectionModel();
                                        model.setName(radioButtonDataList3.get(i3));
                                        model.setId((i3+1) + "");
                                        radioButtontList2.add(model);
                                    }
                                }
                                RadioButton[] radio_button = new RadioButton[radioButtontList2.size()];
                                for (int k = 0; k < radioButtontList2.size(); k++) {
                                    radio_button[k] = new RadioButton(this.requireContext());
                                    if (Fld_Type.equalsIgnoreCase("RM")) {
                                        radio_button[k].setText(radioButtontList2.get(k).getName() + "-" + radioButtontList2.get(k).getId()); // set the Radio Button Text
                                    } else {
                                        radio_button[k].setText(radioButtontList2.get(k).getName());
                                    }
                                    radio_group.addView(radio_button[k]); //the RadioButtons are added to the radioGroup instead of the main layout
                                }

                                radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        try {
                                            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                                            if (Fld_Type.equals("RM")) {
                                                // RM keeps the piece after the first hyphen, so
                                                // "Zone-7" stores "7". RO stores the whole button
                                                // text.
                                                d22.setData(radioButton.getText().toString().split("-")[1]);
                                            } else {
                                                d22.setData(radioButton.getText().toString());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                store_list.add(d22);
                                cardView2.addView(radio_group);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("CO") || Fld_Type.equals("CM") || Fld_Type.equals("SMO") || Fld_Type.equals("SMM")) {
                                TextView textView_FldName2 = new TextView(this.requireContext());
                                CardView cardView2 = new CardView(this.requireContext());
                                LinearLayout multiSelection_list = new LinearLayout(this.requireContext());
                                dynamicDataModel d22 = new dynamicDataModel();
                                multiSelection_list.setLayoutParams(ll);
                                multiSelection_list.setOrientation(LinearLayout.VERTICAL);
                                cardView2.setLayoutParams(ll);
                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);

                                textView_FldName2.setTextColor(Color.BLACK);
                                textView_FldName2.setTextSize(15);
                                textView_FldName2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                textView_FldName2.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()), 0, 0, 0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_FldName2.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_FldName2.setText(Field_Name);
                                }

                                ArrayList<String> multiSpinnerDataList2 = new ArrayList<>();
                                List<SelectionModel> multiSpinnerDataList3 = new ArrayList<>();
                                // CM and SMM options come from the stored master; CO and SMO
                                // options come from the comma list in Fld_Src_Field.
                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                    multiSpinnerDataList3 = getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                } else {
                                    ArrayList<String> multiSpinnerDataList4 = new ArrayList<>(Arrays.asList(Fld_Src_Field.split(",")));
                                    for (int i3 = 0; i3 < multiSpinnerDataList4.size(); i3++) {
                                        SelectionModel model = new SelectionModel();
                                        model.setName(multiSpinnerDataList4.get(i3));
                                        // The id is the index followed by the character "1" as
                                        // text, so the first three options get "01", "11" and
                                        // "21".
                                        model.setId(i3 + "1");
                                        multiSpinnerDataList3.add(model);
                                    }
                                }

                                CheckBox[] ck = new CheckBox[multiSpinnerDataList3.size()];

                                List<SelectionModel> finalMultiSpinnerDataList = multiSpinnerDataList3;
                                for (int k = 0; k < finalMultiSpinnerDataList.size(); k++) {
                                    ck[k] = new CheckBox(this.requireContext());
                                    ck[k].setText(finalMultiSpinnerDataList.get(k).getName());
                                    // The view id is the option's index in
                                    // finalMultiSpinnerDataList, which the listener uses to find
                                    // the option again.
                                    ck[k].setId(k);
                                    // The tag is the field's index j in customData. It matches the
                                    // tag set on d22 below, and the checked branch uses it to find
                                    // this field's store_list entry.
                                    ck[k].setTag("" + j);

                                    ck[k].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            int checkBox_id = buttonView.getId();
                                            // Ticking appends one value with a comma separator:
                                            // the option id for CM and SMM, the box text for CO
                                            // and SMO. Ticking ids "3" and then "5" stores "3,5".
                                            if (isChecked) {
                                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                                    if (d22.getData() != null && !d22.getData().equals(""))
                                                        d22.setData(d22.getData() + "," + finalMultiSpinnerDataList.get(checkBox_id).getId());
                                                    else
                                                        d22.setData(finalMultiSpinnerDataList.get(checkBox_id).getId());
                                                } else {
                                                    if (d22.getData() != null && !d22.getData().equals(""))
                                                        d22.setData(d22.getData() + "," + buttonView.getText().toString());
                                                    else
                                                        d22.setData(buttonView.getText().toString());
                                                }
                                                // Points every store_list entry with the same tag at
                                                // d22. That entry is d22 already, so the list keeps
                                                // the live model.
                                                for (int i = 0; i < store_list.size(); i++) {
                                                    if ((store_list.get(i).getTag() != null) && buttonView.getTag().toString().equals(store_list.get(i).getTag())) {
                                                        store_list.set(i, d22);
                                                    }
                                                }
                                            } else {
                                                // Unticking finds the model's position through
                                                // indexOf and then removes the value from its comma
                                                // list.
                                                int model = store_list.indexOf(d22);
                                                String finalData = store_list.get(model).getData().toString();
                                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                                    String var = finalMultiSpinnerDataList.get(checkBox_id).getId();
                                                    // Removes the value together with one neighbouring
                                                    // comma. Unticking "b" from "a,b,c" gives "a,c", and
                                                    // unticking the only value gives "". Only a whole
                                                    // entry is removed, so "1" leaves "11" alone.
                                                    if (finalData.contains("," + var + ","))
                                                        finalData = finalData.substring(0, finalData.indexOf("," + var + ",")) + finalData.substring(finalData.indexOf("," + var + ",") + var.length() + 1);
                                                    else if (finalData.endsWith("," + var))
                                                        finalData = finalData.substring(0, finalData.length() - var.length() - 1);
                                                    else if (finalData.startsWith(var + ","))
                                                        finalData = finalData.substring(var.length() + 1);
                                                    else if (finalData.equals(var))
                                                        finalData = "";
                                                    d22.setData(finalData);
                                                } else {
                                                    // CO and SMO remove by text replacement. From
                                                    // "a,b,c", unticking "b" gives "a,c", unticking "a"
                                                    // gives "b,c" and unticking "c" gives "a,b". replace
                                                    // removes every occurrence of the matched text.
                                                    if (finalData.contains("," + buttonView.getText() + ","))
                                                        finalData = finalData.replace("," + buttonView.getText(), "");
                                                    else if (finalData.contains("," + buttonView.getText()))
                                                        finalData = finalData.replace("," + buttonView.getText(), "");
                                                    else if (finalData.contains(buttonView.getText() + ","))
                                                        finalData = finalData.replace(buttonView.getText() + ",", "");
                                                    else
                                                        finalData = finalData.replace(buttonView.getText(), "");
                                                    d22.setData(finalData);
                                                }
                                                store_list.set(model, d22);
                                            }
                                        }
                                    });
                                    multiSelection_list.addView(ck[k]);
                                }

                                d22.setMandatory(Mandate);
                                // Must equal the checkbox tags set above, or the checked branch
                                // would not find this entry.
                                d22.setTag(String.valueOf(j));
                                d22.setColumn(Field_Col);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setGrpTableName(FGTableName2);
                                d22.setFldType(Fld_Type);
                                store_list.add(d22);
                                cardView2.addView(multiSelection_list);
                                dynamic_data_layout.addView(textView_FldName2);
                                dynamic_data_layout.addView(cardView2);
                            } else if (Fld_Type.equals("FSC") || Fld_Type.equals("FC") || Fld_Type.equals("FS")) {
                                CardView cardView2 = new CardView(getContext());
                                TextView textView_title = new TextView(getContext());
                                LinearLayout linearLayout = new LinearLayout(getContext());
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                linearLayout.setGravity(Gravity.CENTER);
                                linearLayout.setWeightSum(2);
                                ImageView imageView = new ImageView(getContext());
                                TextView fileName = new TextView(getContext());
                                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                int margin_top_bottom2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int margin_left_right2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                linearParams.setMargins(margin_left_right2, margin_top_bottom2, margin_left_right2, margin_top_bottom2);


                                // Weights 1.8 and 0.2 give the file-name card most of the row and
                                // leave the rest to the upload icon.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f);

                                cardView2.setRadius(5);
                                cardView2.setCardBackgroundColor(Color.WHITE);
                                cardView2.setMaxCardElevation(15);
                                cardView2.setCardElevation(10);
                                cardView2.setLayoutParams(params);

                                fileName.setTextColor(Color.BLACK);
                                fileName.setTextSize(15);
                                fileName.setGravity(Gravity.START);
                                fileName.setLayoutParams(linearParams);

                                cardView2.addView(fileName);
                                linearLayout.addView(cardView2);

                                imageView.setImageResource(R.drawable.ic_upload_file);
                                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
                                imageView.setLayoutParams(params2);
                                linearLayout.addView(imageView);
                                linearLayout.setLayoutParams(linearParams);


                                textView_title.setTextColor(Color.BLACK);
                                textView_title.setTextSize(15);
                                textView_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int pad2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());;
                                textView_title.setPadding(pad2,0, 0,0);
                                String s = Field_Name + "<font color='red'> *</font>";
                                if (Mandate == 1) {
                                    textView_title.setText(Html.fromHtml(s), TextView.BufferType.SPANNABLE);

                                } else {
                                    textView_title.setText(Field_Name);
                                }
                                // request code and view-map key: unique per file row and above the fixed request codes
                                String key = String.valueOf(10000 + imageViewMap.size());
                                // The click needs a network connection, because the upload starts
                                // as soon as a file arrives. FC opens the camera and FS the
                                // document picker. FSC checks camera and storage permissions first
                                // and then lets the user choose between the two.
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(Constant.isNetworkAvailable(getContext())) {
                                            if(Fld_Type.equals("FC")){
                                                captureFile(Integer.parseInt(key));

                                            }
                                            else if(Fld_Type.equals("FS")){
                                                imageChooser(Integer.parseInt(key));
                                            }
                                            else {
                                                checkPermission(999999, Integer.parseInt(key));
                                            }
                                        }else{
                                            Toast.makeText(
                                                    getContext(),
                                                    "Please check the internet connectivity",
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                        }
                                    }

                                });
                                // Registering the row under its key makes onActivityResult and
                                // captureFile accept results for it. With two file fields the keys
                                // are 10000 and 10001.
                                imageViewMap.put(Integer.parseInt(key), imageView);
                                textViewMap.put(Integer.parseInt(key),fileName);
                                dynamicDataModel d22 = new dynamicDataModel();
                                d22.setColumn(Field_Col);
                                d22.setMandatory(Mandate);
                                d22.setFldGrpId(FieldGroupId2);
                                d22.setFldType(Fld_Type);
                                d22.setGrpTableName(FGTableName2);
                                // imgKey ties this entry to its row, so the name of a picked or
                                // captured file can be written into it.
                                d22.setImgKey(key);
                                store_list.add(d22);
                                dynamic_data_layout.addView(textView_title);
                                dynamic_data_layout.addView(linearLayout);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the capture screen and receives the photo through a listener rather than
     * onActivityResult. reqCode is the file row's key; the listener records the photo's name in
     * that row and in store_list, then uploads it.
     */
    public void captureFile(Integer reqCode) {
        // The listener is set statically on AllowancCapture before the capture screen starts. A
        // later captureFile call replaces it, so only the latest request receives the photo.
        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String thumbNail, String filePath) {
                // Photos for a code without a file row are dropped.
                if (imageViewMap.containsKey(reqCode)) {
                    File imgFile = new File(filePath);
                    picturePathFinal1 = imgFile.getAbsolutePath();
                    ImageView imageView = imageViewMap.get(reqCode);
                    TextView textView = textViewMap.get(reqCode);
                    textView.setVisibility(View.VISIBLE);
                    if(imageView != null) {
                        textView.setText(Constant.SF_CODE+"_"+imgFile.getName());
                    }
                    // Writes SF_CODE + "_" + the captured file's name into every entry whose
                    // imgKey equals the code. Code 0 is written as "00", as in onActivityResult.
                    for(int i = 0 ; i < store_list.size() ; i++){
                        String code = "";
                        if(reqCode==0){
                            code = "00";
                        }else{
                            code = String.valueOf(reqCode);
                        }
                        if((store_list.get(i).getImgKey() != null) && (store_list.get(i).getImgKey().equals(code))){
                            store_list.get(i).setData(Constant.SF_CODE + "_" + imgFile.getName());
                        }
                    }
                    uploadImageFile(picturePathFinal1);
                }
            }
        });
        Intent intToCapture = new Intent(requireActivity(), AllowancCapture.class);
        intToCapture.putExtra("allowance", "TAClaim");
        // Started with startActivity, not for a result; the photo comes back only through the
        // listener above.
        startActivity(intToCapture);
    }

    /**
     * Prepares a local file for upload: images are compressed, the folder marker in the bucket is
     * created if missing, and the file is handed to fileUpload.
     */
    public void uploadImageFile(String filePath) {
        File file = new File(filePath);
        // Images are recognised by ".png", ".jpg" or ".jpeg" anywhere in the path,
        // case-sensitively, and compressed with Compressor first. If compression throws, the
        // original file is uploaded. PDFs go up unchanged.
        if(filePath.contains(".png")||filePath.contains(".jpg")||filePath.contains(".jpeg")){
            try {
                file = new Compressor(getContext()).compressToFile(new File(filePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            file = new File(filePath);
        }
        // Any exception from the S3 calls or fileUpload is caught below without a message, and
        // then no upload takes place.
        try {
            // Objects go into a folder named after the Logo_Name setup value followed by "_Route".
            String path = Constant.getInstance().getSetup("Logo_Name","",dbController)+"_Route";
            // S3 has no real folders. When the marker object "<path>/" is missing, a zero-length
            // object with that key is written first, so the folder exists before the file goes in.
            if(getS3Client(getContext()).doesObjectExist("happic",path+"/")){
                fileUpload(path,file);
            }else{
                InputStream ist = new ByteArrayInputStream(new byte[0]);
                ObjectMetadata meta = new ObjectMetadata();
                meta.setContentLength(0);
                getS3Client(getContext()).putObject("happic",path+"/",ist, meta);
                fileUpload(path,file);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns one AmazonS3Client per fragment instance, created on first use in the region named
     * under S3TransferUtility in the AWS configuration. If that configuration cannot be read, it
     * returns null and tries again on the next call.
     */
    public AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            try {
                Region S3Region = Region.getRegion(new AWSConfiguration(context)
                        .optJsonObject("S3TransferUtility")
                        .getString("Region"));
                sS3Client = new AmazonS3Client(getCredProvider(context), S3Region);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    /**
     * Initialises AWSMobileClient once and returns it as the credentials provider. The calling
     * thread waits until initialisation reports back. If the wait is interrupted the field stays
     * null, and the next call initialises again.
     */
    private AWSCredentialsProvider getCredProvider(Context context) {
        if (sMobileClient == null) {
            final CountDownLatch latch = new CountDownLatch(1);
            AWSMobileClient.getInstance().initialize(
                    context,
                    new com.amazonaws.mobile.client.Callback<UserStateDetails>() {
                        @Override
                        public void onResult(UserStateDetails result) {
                            latch.countDown();
                        }

                        @Override
                        public void onError(Exception e) {
                            latch.countDown();
                        }
                    }
            );
            try {
                // Blocks until either callback fires. Both count the latch down, so an
                // initialisation error still continues and the instance is cached.
                latch.await();
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return sMobileClient;
    }

    public void fileUpload(String path,File file) {
        TransferObserver uploadObserver = transferUtility.upload("happic", path + "/" + Constant.SF_CODE + "_" + file.getName(), file);
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only the final states show a toast; progress updates are ignored.
                if (TransferState.COMPLETED == state) {
                    // Handle a completed upload.
                    Toast.makeText(getContext(), "File Upload Completed!", Toast.LENGTH_SHORT).show();

                } else if (TransferState.FAILED == state) {
                    //some error occurred.
                    Toast.makeText(getContext(), "File Upload Failed!", Toast.LENGTH_SHORT).show();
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
    }

    /**
     * Requests the camera and storage permissions from PermissionUtils through Dexter and
     * continues only when all are granted. If any is denied, nothing happens.
     */
    public void checkPermission(int position, int dynamicId) {
        Dexter.withContext(getContext())
                .withPermissions(PermissionUtils.getCameraStoragePermissionList())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // Every call in this class passes 999999, which opens the
                            // camera-or-gallery dialog for dynamicId.
                            if(position == 999999){
                                showDynamicImageChooserDialog(position, dynamicId);
                            }else {
                                captureFile(9143);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing lets the system permission prompt appear again, with no
                        // custom explanation shown.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Shows the camera-or-gallery choice for a file row. Each button dismisses the dialog first,
     * then starts capture or the document picker with dynamicId as the row key. The dialog uses
     * the application's active screen as its context.
     */
    private void showDynamicImageChooserDialog(int position , int dynamicId) {
        Dialog alertDialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        alertDialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ib_close = alertDialog.findViewById(R.id.ib_close);
        ImageButton ib_camera = alertDialog.findViewById(R.id.ib_camera);
        ImageButton ib_gallery = alertDialog.findViewById(R.id.ib_gallery);

        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        ib_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                captureFile(dynamicId);
            }
        });

        ib_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                imageChooser(dynamicId);
            }
        });

        alertDialog.show();
    }

    /**
     * Returns the display name of a content URI, or "" when the query returns no row or no
     * display-name column. The cursor is closed in finally, even when reading throws.
     */
    private String getFileInfoFromUri(Uri uri) {
        String[] projection = {
                OpenableColumns.DISPLAY_NAME,
                MediaStore.Images.Media.DATA
        };
        Cursor cursor = null;
        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (nameIndex != -1) {
                    String displayName = cursor.getString(nameIndex);
                    String filePath = cursor.getString(dataIndex);
                    return displayName;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Copies the document behind a content URI into a new .pdf temp file in the app cache and
     * returns its absolute path, so the upload code gets a real file. An IOException yields "".
     */
    private String processContentUri(Uri uri) {
        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
            File tempFile = createTempFileWithExtension(".pdf");
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            int bytesRead;
            // Copies up to 1024 bytes at a time until read returns -1 at the end of the stream.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            outputStream.close();
            return tempFile.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * File.createTempFile puts generated characters between prefix and suffix, so each call makes
     * a new file named like file_<digits>.pdf in the cache directory.
     */
    private File createTempFileWithExtension(String extension) throws IOException {
        String fileName = "file_";
        File storageDir = getContext().getCacheDir();
        return File.createTempFile(fileName, extension, storageDir);
    }

    /**
     * Joins, with commas, one field from every element of the JSON array stored under key. The
     * second part of f names that field.
     */
    public String getList(String key, String f) {
        List<String> l = new ArrayList<>();
        String s = Constant.getInstance().getValue(key, "");
        String list = "";
        // f must look like "<first>,<second>". With f "code,name" and stored
        // [{"code":"7","name":"Zone"}] the result is "Zone". An f without a comma makes index 1
        // throw ArrayIndexOutOfBoundsException, which the JSONException catch does not handle.
        String data = f.split(",")[1];
        if (s != null && !s.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(data)) {
                        l.add(jsonObject.getString(data));
                    }
                }
                list = TextUtils.join(",", l);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Opens the system document picker limited to PDFs and images through EXTRA_MIME_TYPES, with
     * the base type left as a wildcard. The file row's key is the request code, so
     * onActivityResult can find the row again.
     */
    private void imageChooser(int position) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"application/pdf","image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, position);
    }

    /**
     * Builds and posts the custom values of the new route once the route save has succeeded. The
     * first array element carries the user code; the second carries the values grouped by custom
     * group, each as {column_name, data_value}.
     */
    private void routeDynamicData() {
        JsonArray jsonArray = new JsonArray();

        JsonObject headerReq = new JsonObject();

        // The code is sent wrapped in single quotes: "'" + SF_CODE + "'".
        headerReq.addProperty("sf_code", "'" + Constant.SF_CODE + "'");

        JsonObject mainObjReq = new JsonObject();

        mainObjReq.add("route_dynamic_data", headerReq);

        jsonArray.add(mainObjReq);
        JsonArray itemArray = new JsonArray();
        try {
            // Every group is sent, even one with no values, as {groupId, grpTableName,
            // itemdetail}. A value joins a group when its FldGrpId matches.
            for(int i = 0 ; i < group_list.size() ; i++){
                JsonObject groupDetailSubmit = new JsonObject();
                int grp_id = group_list.get(i).getFldGrpId();
                String tableName = group_list.get(i).getGrpTableName();
                JsonArray itemDetailArray = new JsonArray();
                for(int j = 0 ; j < store_list.size() ; j++){
                    JsonObject itemDetailSubmit = new JsonObject();
                    dynamicDataModel dataModel = store_list.get(j);
                    // Entries with null data, meaning never touched, are left out; an empty string
                    // is still sent.
                    if(dataModel.getData() != null){
                        if(group_list.get(i).getFldGrpId() == dataModel.getFldGrpId()){
                            try{
                                itemDetailSubmit.addProperty("column_name",dataModel.getColumn());
                                itemDetailSubmit.addProperty("data_value",dataModel.getData());
                                itemDetailArray.add(itemDetailSubmit);
                            }catch (JsonSyntaxException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
                groupDetailSubmit.addProperty("groupId",grp_id);
                groupDetailSubmit.addProperty("grpTableName",tableName);
                groupDetailSubmit.add("itemdetail",itemDetailArray);
                itemArray.add(groupDetailSubmit);
            }
        }catch (JsonSyntaxException e){
            e.printStackTrace();
        }

        JsonObject decidedItemArray = new JsonObject();
        decidedItemArray.add("dynamic_data_detail",itemArray);

        jsonArray.add(decidedItemArray);

        if ((Constant.isNetworkAvailable(getContext()))) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Posts the two-element array [{route_dynamic_data}, {dynamic_data_detail}] to
            // dcr/save with the division, SF code and designation.
            Call<ResponseBody> call = apiInterface.save1JSONArray(Constant.toRequestBody(jsonArray),"dcr/save",Constant.DIVISION_CODE,Constant.SF_CODE,Constant.DESIG);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    {
                        try {
                            String res = response.body().string();
                            if (res != null) {
                                JSONObject jsonObject = new JSONObject(res);
                                if (jsonObject.getBoolean("success")) {
                                    // onBackPressed goes through the activity's dispatcher, which
                                    // reaches the callback from onCreate while this fragment is
                                    // started, replacing it with HomeFragment.
                                    requireActivity().onBackPressed();
                                    Toast.makeText(SanSalesApplication.getApplication(), "Data Inserted Successfully", Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(getContext(),"Response : null",Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException | IOException e2) {
                            e2.printStackTrace();
                            Toast.makeText(getContext(),"Exception 2 "+ e2.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Toast.makeText(getContext(),"Failure : " + t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same as getList, but collects the field named by the first part of f. With f "code,name" and
     * [{"code":"7","name":"Zone"}] it returns "7". Elements without that field are skipped, and
     * nothing stored gives "".
     */
    public String getCodeList(String key, String f) {
        List<String> l = new ArrayList<>();
        String s = Constant.getInstance().getValue(key, "");
        String list = "";
        String[] data_list = f.split(",");
        String data = data_list[0];
        if (s != null && !s.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(data)) {
                        l.add(jsonObject.getString(data));
                    }
                }
                list = TextUtils.join(",", l);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public void onDestroy() {
        // Drops references to views, lists and helpers when the fragment is destroyed. The static
        // transferUtility and util stay in place.
        allowanceList = null;
        allowanceId = null;
        btn_submit = null;
        cv_allowance_type = null;
        cv_distributors = null;
        distributorId = null;
        distributorList = null;
        sv_add_new_route = null;
        shimmerFrameLayout = null;
        tv_allowance_type = null;
        tv_distributors = null;
        myDayPlanViewModel = null;
        et_target = null;
        et_route_name = null;
        et_route_populations = null;
        et_minprod = null;
        dbController = null;
        commonViewModel = null;
        currentScreenTimeStamp = null;
        cv_head_quarters = null;
        ll_headquarters = null;
        tv_headquarters = null;
        sfList = null;
        currentRsfCode = null;
        super.onDestroy();
    }

    /**
     * Turns a stored master into option models: the first part of f names the id field and the
     * second the name field. With f "code,name" and [{"code":"7","name":"Zone"}] the list holds
     * one model with id "7" and name "Zone". Every JSON element yields a model even when a field
     * is missing, and nothing stored gives an empty list.
     */
    public List<SelectionModel> getListWithCode(String key, String f) {
        List<SelectionModel> l = new ArrayList<>();
        String s = Constant.getInstance().getValue(key, "");
        String[] data_list = f.split(",");
        String data = data_list[0];
        String nameType = data_list[1];
        if (s != null && !s.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel model = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(nameType))
                        model.setName(jsonObject.getString(nameType));
                    if (jsonObject.has(data))
                        model.setId(jsonObject.getString(data));
                    l.add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return l;
    }

    /**
     * Spinner variant of getListWithCode with the same field rules, but it returns an array that
     * starts with the "Select Data" placeholder. When nothing is stored under key it returns null.
     */
    public SelectionModel[] getListWithModel(String key, String f) {
        String s = Constant.getInstance().getValue(key, "");
        String[] data_list = f.split(",");
        String data = data_list[0];
        String nameType = data_list[1];
        SelectionModel[] list = null;
        if (s != null && !s.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(s);
                // Length is entries + 1: slot 0 holds the placeholder with id "0", and slot i
                // holds JSON element i - 1. A JSON error partway leaves the later slots null.
                list = new SelectionModel[jsonArray.length()+1];
                list[0] = new SelectionModel();
                list[0].setName("Select Data");
                list[0].setId("0");
                for (int i = 1; i <= jsonArray.length(); i++) {
                    list[i] = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i - 1);
                    if (jsonObject.has(nameType))
                        list[i].setName(jsonObject.getString(nameType));
                    if (jsonObject.has(data))
                        list[i].setId(jsonObject.getString(data));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * ArrayAdapter over a fixed SelectionModel array that displays each model's name, used for the
     * SSO and SSM spinners. getItem returns the model, so the selection listener can read its id
     * or name.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        Context cont;
        private SelectionModel[] values;
        public SpinAdapter(Context context, int textViewResourceId, SelectionModel[] values) {
            super(context, textViewResourceId, values);
            cont = context;
            this.values = values;
        }

        /**
         * Counts the whole array, including the placeholder at index 0.
         */
        public int getCount() {
            return values.length;
        }

        public SelectionModel getItem(int position) {
            return values[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses ArrayAdapter's TextView but replaces its text with the model's name, so the
            // closed spinner shows names rather than SelectionModel's toString text.
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The open drop-down list gets the same black name text as the closed spinner.
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, because the models carry string ids.
            return position;
        }
    }
}
