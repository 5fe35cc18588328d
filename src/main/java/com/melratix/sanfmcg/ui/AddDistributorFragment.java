/*
 * Builds and submits a form that adds a distributor: fixed fields come from the layout, and extra
 * fields are built at run time from a field list sent by the server. initView wires the screen and
 * starts getCustomData, which may first fetch master data per field before loadData creates the
 * widgets and one dynamicDataModel per field in store_list; the widget listeners write user input
 * straight into those models. On submit, saveDistributor posts the fixed fields, and on success
 * disDynamicData posts store_list grouped by group_list while getDistributorList refreshes the
 * cached distributor list and returns home. File fields go through a document picker or the
 * capture screen, keyed by request code in imageViewMap and textViewMap, and each chosen file is
 * uploaded to S3.
 */
package com.melratix.sanfmcg.ui;

import static android.app.Activity.RESULT_OK;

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
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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

/**
 * Fragment that owns the whole add-distributor screen; its fields hold the form state that the
 * view listeners, network callbacks and activity results all share, so they must be read and
 * written on the same thread as the UI.
 */
public class AddDistributorFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings; onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Log tag for this fragment.
     */
    private static final String TAG = "AddDistributorFragment";

    private String mParam1;
    private String mParam2;

    ScrollView sv_add_new_distributor;
    Button btn_submit;
    TextView tv_distributors;

    ShimmerFrameLayout shimmerFrameLayout;

    EditText et_distributor_name, et_username, et_password, et_contact_person, et_mobile_number, et_email, et_address, et_gst_number, et_type, et_norm_value, et_field_officer, et_erp_code;

    /**
     * Fragment-scoped view model used by saveDistributor; getCustomData builds its own
     * activity-scoped instance in a local variable instead of using this field.
     */
    private CommonViewModel commonViewModel;
    /**
     * Created lazily by getDistributorList, and only after a successful save.
     */
    private PlanViewModel myDayPlanViewModel;

    /**
     * Source of cached server responses read by key, such as "setup", "vwMyDayPlan" and
     * "subordinate_master", and of setup values looked up through Constant.getSetup.
     */
    DBController dbController;

    /**
     * Subordinate list shown by the headquarters picker; getSFList fills it, and each entry
     * carries type 6, the type that onActivityResult switches on when a pick comes back.
     */
    ArrayList<SelectionModel> sfList;
    CardView cv_head_quarters;
    LinearLayout ll_headquarters;
    TextView tv_headquarters;

    /**
     * Request code of the headquarters picker; file rows use request codes from 10000 upwards, so
     * onActivityResult tests for this value first and then looks the code up in imageViewMap.
     */
    public final static int ACTIVITY_REQUEST_CODE = 2;
    /**
     * currentScreenTimeStamp is built once per view creation and sent as DrKeyId; currentRsfCode
     * is the code the distributor is saved under, and it becomes the picked headquarters code
     * after a selection in the picker.
     */
    String currentScreenTimeStamp = "", currentRsfCode = "";

    /**
     * store_list holds one model per dynamic field, in the order loadData builds them; listeners
     * write into these same objects, so validation and disDynamicData read the user's input
     * without touching any view.
     */
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    /**
     * One entry per field group from the server's group list; disDynamicData sends one block per
     * entry.
     */
    ArrayList<dynamicDataModel> group_list = new ArrayList<>();
    /**
     * One entry per custom field that needs master data; its size is the number of answers
     * getDataFromMasterss waits for before the form is built.
     */
    ArrayList<dynamicDataModel> master_list = new ArrayList<>();
    /**
     * Number of master-data answers stored so far in the current round; reset to 0 before the
     * fetches start.
     */
    int masterResponseCount = 0;

    /**
     * Container that loadData fills with a title and an input view for every dynamic field.
     */
    LinearLayout dynamic_data_layout;
    /**
     * util and transferUtility are static, so every instance of this fragment shares them, and
     * each run of initView replaces them.
     */
    static Util util;
    static TransferUtility transferUtility;
    /**
     * Both are built lazily on the first upload, by getCredProvider and getS3Client, and then
     * reused by this fragment.
     */
    private AWSCredentialsProvider sMobileClient;
    private AmazonS3Client sS3Client;
    /**
     * Holds the date picker opened most recently; each click on any date field replaces it.
     */
    DatePickerDialog dialog;
    /**
     * Local path of the last file picked or captured, set just before uploadImageFile is called
     * with it.
     */
    String picturePathFinal1;
    /**
     * Both maps are keyed by the request code of a file row: a key present here marks an activity
     * result as a file pick, and the TextView stored under that key is where the chosen file name
     * is shown.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    private Map<Integer, TextView> textViewMap = new HashMap<>();
    /**
     * These flags belong to the whole form, not to one field: isDateShow and isTimeShow turn on
     * when any date-range or time-range row exists, and each Empty flag turns off when any from or
     * to picker is used. Submit validation reads them. isERPMandatory starts true and initView
     * turns it off from setup.
     */
    Boolean isDateShow = false, isTimeShow = false, isFromDateEmpty = true, isToDateEmpty = true, isDateclicked = false, isTimeclicked = false, isFromTimeEmpty = true, isToTimeEmpty = true, isERPMandatory = true;
    /**
     * distributorLabelName comes from the "StkCap" setup value, "Distributor" when unset, and is
     * used in the label, hint, title and toasts.
     */
    String distributorLabelName = "", resMyDayPlan = "";

    public AddDistributorFragment() {
        // Required empty public constructor
    }


    /**
     * Creates the fragment with both strings in its arguments bundle, so they are still there when
     * the framework recreates the fragment through the empty constructor.
     */
    public static AddDistributorFragment newInstance(String param1, String param2) {
        AddDistributorFragment fragment = new AddDistributorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers back handling and reads the arguments; the view itself is built later in
        // onCreateView.
        super.onCreate(savedInstanceState);

        // Back press does not pop this fragment: it replaces the content area with a new
        // HomeFragment and records that step on the back stack.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_main, new HomeFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        };
        // The callback is bound to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Arguments are null when the fragment was made with the constructor rather than
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_add_distributor, container, false);

        initView(view);

        return view;
    }

    /**
     * Finds the views, reads setup values and the user type, wires the fixed listeners and ends
     * with getCustomData, whose progress dialog stays up until the dynamic fields are built.
     */
    private void initView(View view) {
        btn_submit = view.findViewById(R.id.btn_submit);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_distributor = view.findViewById(R.id.sv_add_new_distributor);
        tv_distributors = view.findViewById(R.id.tv_distributors);
        et_distributor_name = view.findViewById(R.id.et_distributor_name);
        et_username = view.findViewById(R.id.et_username);
        et_password = view.findViewById(R.id.et_password);
        et_contact_person = view.findViewById(R.id.et_contact_person);
        et_mobile_number = view.findViewById(R.id.et_mobile_number);
        et_email = view.findViewById(R.id.et_email);
        et_address = view.findViewById(R.id.et_address);
        et_gst_number = view.findViewById(R.id.et_gst_number);
        et_type = view.findViewById(R.id.et_type);
        et_norm_value = view.findViewById(R.id.et_norm_value);
        et_field_officer = view.findViewById(R.id.et_field_officer);
        et_erp_code = view.findViewById(R.id.et_erp_code);
        ll_headquarters = view.findViewById(R.id.ll_headquarters);
        cv_head_quarters = view.findViewById(R.id.cv_head_quarters);
        tv_headquarters = view.findViewById(R.id.tv_headquarters);
        TextView tv_erpcode_label = view.findViewById(R.id.tv_erpcode_label);
        dynamic_data_layout = view.findViewById(R.id.dynamic_data);
        // The key is "AD-" plus SF_CODE plus the TimeUtils stamp of the current time; for a code X
        // and stamp T it reads "AD-X-T". Built once per view creation, so every submit from this
        // view sends the same key.
        currentScreenTimeStamp = "AD-" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // Starting code read through the "kSfNewDistributor" key, the same key onActivityResult
        // writes after a headquarters pick, so the last pick carries over to the next visit.
        currentRsfCode = Constant.getRsfCode("kSfNewDistributor", requireActivity());
        dbController = new DBController(SanSalesApplication.getApplication());
        // Scoped to this fragment by ViewModelProviders.of(this); init must run before getData is
        // called in saveDistributor.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        util = new Util();
        // Stored in the static field, which fileUpload reads for every upload.
        transferUtility = util.getTransferUtility(getContext());

        ImageButton menubtn = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_distributor_label = view.findViewById(R.id.tv_distributor_label);
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        // Html.fromHtml draws the trailing asterisk in red; with the default label the text reads
        // "Distributor Name *".
        String httest = distributorLabelName + " Name <font color='#F44336'>" + "*" + "</font>";
        tv_distributor_label.setText(Html.fromHtml(httest));
        et_distributor_name.setHint("Enter the " + distributorLabelName + " Name");
        // The setup value is a plain string tested by substring: any value containing lowercase
        // "erp" makes the ERP code optional, and then its label gets no asterisk.
        String setup_ERPCODE = Constant.getInstance().getSetup("Mandatory", "", dbController);
        if (setup_ERPCODE.contains("erp")) {
            isERPMandatory = false;
        }
        if (isERPMandatory) {
            tv_erpcode_label.setText(Html.fromHtml("ERP CODE <font color='#F44336'>" + "*" + "</font>"));
        }
        tv_title.setText("Add " + distributorLabelName);


        // The cast needs the activity's layout to contain drawer_layout as a DrawerLayout.
        menubtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DrawerLayout) requireActivity().findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
            }
        });

        // The home button does the same replacement as the back callback registered in onCreate.
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.content_main, new HomeFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Submit checks, in order, the name, the ERP code when mandatory, the network and then the
        // dynamic fields, stopping at the first failure with a toast.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an exactly empty name is rejected; a name of spaces passes this check.
                if (et_distributor_name.getText().toString().equals("")) {
                    Toast.makeText(requireActivity(), "Please Enter the " + distributorLabelName + " Name", Toast.LENGTH_SHORT).show();
                } else if (isERPMandatory && et_erp_code.getText().toString().equals("")) {
                    Toast.makeText(requireActivity(), "Please Enter the ERP Code", Toast.LENGTH_SHORT).show();
                } else if (!Constant.isNetworkAvailable(requireActivity())) {
                    Toast.makeText(requireActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    // Each dynamic field is checked in store_list order; the first problem found
                    // shows a toast and returns, so saveDistributor is not called.
                    for (int i = 0; i < store_list.size(); i++) {
                        // Since && binds tighter than ||, a row enters when its data is null, or
                        // when it is blank and either it is mandatory or some date has been
                        // picked. Data stays null until a listener first writes it, so an
                        // untouched field enters even when optional; label rows always have data
                        // and never enter.
                        if (store_list.get(i).getData() == null || store_list.get(i).getData().trim().isEmpty() && (!(isFromDateEmpty && isToDateEmpty) || store_list.get(i).getMandatory() == 1)) {
                            // Mandatory rows that are null or blank report first; other rows fall
                            // through to the date and time checks, which read the form-wide flags,
                            // so they fire only once a picker has been used and one end of a range
                            // is still empty.
                            if (store_list.get(i).getMandatory() == 1 && (store_list.get(i).getData() == null || store_list.get(i).getData().trim().isEmpty())) {
                                Toast.makeText(requireActivity(), "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (isDateclicked && isDateShow && isFromDateEmpty) {
                                Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (isDateclicked && isDateShow && isToDateEmpty) {
                                Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (isTimeclicked && isTimeShow && (isFromTimeEmpty || isToTimeEmpty)) {
                                Toast.makeText(requireActivity(), "Please fill all Time fields", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                    }
                    // Network is checked again right before saving; if it fails here the click
                    // does nothing.
                    if (Constant.isNetworkAvailable(requireContext())) {
                        saveDistributor();
                    }

                }
            }
        });

        // Only user type 2 gets the headquarters picker; everyone else keeps the code read in
        // initView. The stored user type defaults to 1.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            // The list is created once and then kept; getSFList clears and refills it.
            if (sfList == null) sfList = new ArrayList<>();
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker receives the whole subordinate list and returns name, type and id
                    // extras for the chosen entry.
                    Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            ll_headquarters.setVisibility(View.GONE);
        }

        // Starts loading the dynamic field definitions, which fills dynamic_data_layout when they
        // arrive.
        getCustomData();
    }

    @Override
    public void onStart() {
        // Runs on every start, so the form replaces the shimmer each time the fragment comes back
        // to the foreground, including after saveDistributor had hidden the form.
        super.onStart();
        setViewVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only while the fragment is resumed and is stopped again in onPause.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Shows the form and submit button and hides and stops the loading shimmer.
     */
    private void setViewVisibility() {
        sv_add_new_distributor.setVisibility(View.VISIBLE);
        btn_submit.setVisibility(View.VISIBLE);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results are routed by request code: the headquarters picker first, then any code
        // registered for a file row. Results that are not RESULT_OK go to super; an OK result with
        // an unknown code is dropped.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (intent == null) {
                    return;
                }
                try {
                    String selectedItemName = "";
                    // Defaults used when an extra is missing; type 1 matches no case, so a result
                    // without a type changes nothing.
                    int selectedItemType = 1;
                    String selectedItemCode = "1";
                    if (intent.hasExtra("name")) {
                        selectedItemName = intent.getStringExtra("name");
                    }
                    if (intent.hasExtra("type")) {
                        selectedItemType = intent.getIntExtra("type", 1);
                    }
                    if (intent.hasExtra("id")) {
                        selectedItemCode = intent.getStringExtra("id");
                    }
                    if (intent.hasExtra("position")) {
                        int selectedItemPosition = intent.getIntExtra("position", 2);
                    }
                    // Only type 6, the type getSFList gives every subordinate, is handled.
                    switch (selectedItemType) {
                        case 6:
                            // The picked code replaces currentRsfCode, so the next save sends it
                            // as Sf_code and getDistributorList caches under it; writing it to
                            // "kSfNewDistributor" makes the next initView start from it.
                            currentRsfCode = selectedItemCode;
                            tv_headquarters.setText(selectedItemName);
                            Constant.getInstance().setValue(currentRsfCode, "kSfNewDistributor");
                            ProgressDialog.showWithText(requireActivity(), getActivity().getString(R.string.data_loading));
                            // AsyncMaster is started with the new code and its success callback
                            // closes the progress dialog; posting with a delay of 0 runs the
                            // cancel on a later turn of the looper of the thread running the
                            // callback, not inside it.
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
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
            } else if (imageViewMap.containsKey(requestCode)) {
                if (intent != null && intent.getData() != null) {
                    Uri selectedFileUri = intent.getData();
                    if (selectedFileUri != null && !selectedFileUri.equals("")) {
                        // The MIME type decides how a local path is found: PDFs are copied into
                        // the cache by processContentUri, and images are resolved through
                        // ImageFilePath.getPath.
                        String mimeType = getContext().getContentResolver().getType(selectedFileUri);
                        if (mimeType != null) {

                            if (mimeType.equals("application/pdf")) {
                                picturePathFinal1 = processContentUri(selectedFileUri);
                            } else if (mimeType.startsWith("image/")) {
                                picturePathFinal1 = ImageFilePath.getPath(requireActivity(), selectedFileUri);
                            }
                            ImageView imageView = imageViewMap.get(requestCode);
                            TextView textView = textViewMap.get(requestCode);
                            // The row's name label becomes visible as soon as a file has been
                            // chosen.
                            textView.setVisibility(View.VISIBLE);
                            if (imageView != null) {

                                if (mimeType.startsWith("image/")) {

                                    // The name shown is the display name from the content resolver
                                    // prefixed with SF_CODE, for example X_report.pdf for code X.
                                    // The value stored below uses the local file's name, so a
                                    // copied PDF is stored under its temp file name starting with
                                    // "file_".
                                    String fileInfo = getFileInfoFromUri(selectedFileUri);
                                    textView.setText(Constant.SF_CODE + "_" + fileInfo);

                                } else {
                                    String fileInfo = getFileInfoFromUri(selectedFileUri);
                                    textView.setText(Constant.SF_CODE + "_" + fileInfo);
                                }
                                // The same local path is used both for the stored name and for the
                                // upload.
                                File myfile = new File(picturePathFinal1);
                                // The row whose imgKey matches the request code gets SF_CODE plus
                                // "_" plus the file name as its data, so the mandatory check sees
                                // it as filled.
                                for (int i = 0; i < store_list.size(); i++) {
                                    String key;
                                    // Code 0 is turned back into "00". Any other code is compared
                                    // as plain digits. For example, 10001 is matched against "10001".
                                    if (requestCode == 0) {
                                        key = String.valueOf("00");
                                    } else {
                                        key = String.valueOf(requestCode);
                                    }
                                    if (store_list.get(i).getImgKey() != null && store_list.get(i).getImgKey().equals(key)) {
                                        store_list.get(i).setData(Constant.SF_CODE + "_" + myfile.getName());
                                    }
                                }
                                // The upload starts right after the row is marked; the row's data
                                // is set whether or not the upload later succeeds.
                                uploadImageFile(picturePathFinal1);
                            }
                        }
                    } else {
                        Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Cancelled or failed results go to the base implementation.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Sends the fixed fields as one save request and, on success, sends the dynamic fields and
     * refreshes the distributor list.
     */
    private void saveDistributor() {
        // The shimmer stands in for the form while the request is in flight.
        sv_add_new_distributor.setVisibility(View.GONE);
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        JsonArray reqArray = new JsonArray();
        JsonObject distributorObj = new JsonObject();
        // Every fixed field is sent as its raw text, an empty string when left blank; only the
        // name and the ERP code were checked before this.
        distributorObj.addProperty("distributorname", et_distributor_name.getText().toString());
        distributorObj.addProperty("erp_code", et_erp_code.getText().toString());
        distributorObj.addProperty("Username", et_username.getText().toString());
        distributorObj.addProperty("Password", et_password.getText().toString());
        distributorObj.addProperty("contactpname", et_contact_person.getText().toString());
        distributorObj.addProperty("mobilenumber", et_mobile_number.getText().toString());
        distributorObj.addProperty("email", et_email.getText().toString());
        distributorObj.addProperty("Address", et_address.getText().toString());

        distributorObj.addProperty("gst", et_gst_number.getText().toString());
        distributorObj.addProperty("type", et_type.getText().toString());
        distributorObj.addProperty("normvalue", et_norm_value.getText().toString());
        distributorObj.addProperty("fieldofficer", et_field_officer.getText().toString());


        // HQ and stockist id come from cached responses in dbController, not from the form.
        String resSetup = dbController.getResponse("setup");
        String kHq = Constant.getResponseFromArrayValue(resSetup, "Sf_HQ");

        String responseMyDayPlan = dbController.getResponse("vwMyDayPlan");
        String stockistId = Constant.getResponseFromArrayValue(responseMyDayPlan, "stockistid");

        distributorObj.addProperty("Sf_HQ", kHq);
        distributorObj.addProperty("Stockist_code", stockistId);

        // Sf_code is the picked headquarters code for user type 2 and the initial code for
        // everyone else; DrKeyId is the key built once in initView.
        distributorObj.addProperty("Sf_code", currentRsfCode);
        distributorObj.addProperty("DrKeyId", currentScreenTimeStamp);

        // The body is an array with one wrapper object, shaped like
        // [{"AddnewDistributor":{"distributorname":...,"Sf_code":...,"DrKeyId":...}}].
        JsonObject distributorWrapperObj = new JsonObject();
        distributorWrapperObj.add("AddnewDistributor", distributorObj);
        reqArray.add(distributorWrapperObj);

        Map<String, Object> queryMap = new HashMap<>();
        // The action travels in the query map as axn; disDynamicData uses the same action for the
        // second request.
        queryMap.put("axn", "dcr/save");

        // The observer is bound to this fragment's lifecycle; string() reads the body once, and a
        // null response throws here and is caught below.
        commonViewModel.getData(Constant.toRequestBody(reqArray), queryMap, Constant.SF_CODE).observe(AddDistributorFragment.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String rs = response.string();
                    // An empty body shows nothing and leaves the screen as it is.
                    if (rs != null && !rs.equals("")) {
                        JSONObject resObj = new JSONObject(rs);
                        // The reply must be a JSON object with a boolean success and a string msg;
                        // if either is missing a JSONException is thrown and caught below.
                        boolean b = resObj.getBoolean("success");
                        String msg = resObj.getString("msg");
                        if (b) {
                            // The application context is used so the toast still shows after this
                            // fragment leaves the screen.
                            Toast.makeText(SanSalesApplication.getApplication(), "New " + distributorLabelName + " Added Successfully", Toast.LENGTH_LONG).show();
                            // Dynamic data is sent only when the form has at least one dynamic
                            // field; getDistributorList runs in both cases, so two requests can be
                            // in flight at once, and each ends by leaving this screen.
                            if (store_list.size() > 0) {
                                disDynamicData();
                            }
                            getDistributorList();
                        } else {
                            // The server's msg is shown as is when success is false.
                            Toast.makeText(SanSalesApplication.getApplication(), msg, Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends every dynamic field's value, grouped by field group, in a second save request.
     */
    private void disDynamicData() {
        JsonArray reqArray = new JsonArray();
        JsonObject paramsObj = new JsonObject();
        // The code is wrapped in single quotes, so code X is sent as 'X'; this is the logged-in
        // user's SF_CODE, not currentRsfCode.
        paramsObj.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        JsonObject paramsWrapperObj = new JsonObject();
        paramsWrapperObj.add("distributor_dynamic_data", paramsObj);
        reqArray.add(paramsWrapperObj);

        JsonArray groupArray = new JsonArray();
        try {
            // One block per group in group_list, including groups with no filled fields, which go
            // out with an empty itemdetail array.
            for (int i = 0; group_list.size() > i; i++) {

                JsonObject groupDetailsObj = new JsonObject();
                int fldGrpId = group_list.get(i).getFldGrpId();
                String grpTableName = group_list.get(i).getGrpTableName();

                JsonArray itemArray = new JsonArray();
                // Each group scans the whole store_list and keeps the rows with the same group id.
                // Rows whose data is null are skipped, blank strings are still sent, and label
                // rows always send their shown text, such as "Remarks *" when mandatory, because
                // the asterisk is part of that text.
                for (int j = 0; store_list.size() > j; j++) {
                    JsonObject dataValueObj = new JsonObject();
                    dynamicDataModel data_model = store_list.get(j);

                    if (data_model.getData() != null) {
                        if (group_list.get(i).getFldGrpId() == data_model.getFldGrpId()) {
                            try {
                                dataValueObj.addProperty("column_name", data_model.getColumn());
                                dataValueObj.addProperty("data_value", data_model.getData());
                                itemArray.add(dataValueObj);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                }
                // The group id and table name come from group_list, not from the rows.
                groupDetailsObj.addProperty("groupId", fldGrpId);
                groupDetailsObj.addProperty("grpTableName", grpTableName);
                groupDetailsObj.add("itemdetail", itemArray);
                groupArray.add(groupDetailsObj);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Final body shape:
        // [{"distributor_dynamic_data":{"sf_code":"'X'"}},{"dynamic_data_detail":[{"groupId":1,"grpTableName":...,"itemdetail":[{"column_name":...,"data_value":...}]}]}].
        JsonObject groupDetailsWrapperObj = new JsonObject();
        groupDetailsWrapperObj.add("dynamic_data_detail", groupArray);
        reqArray.add(groupDetailsWrapperObj);
        if (Constant.isNetworkAvailable(getContext())) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Sent through ApiClient directly rather than a view model, with the division code,
            // SF_CODE and designation as further arguments.
            Call<ResponseBody> responseModelCall = apiService.save1JSONArray(Constant.toRequestBody(reqArray), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
            responseModelCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,
                                       Response<ResponseBody> response) {

                    try {
                        String rs = response.body().string();
                        if (rs != null) {
                            JSONObject resObj = new JSONObject(rs);
                            boolean b = resObj.getBoolean("success");
                            if (b) {
                                // Success goes through the activity's back handling, which, while
                                // this fragment's callback is active, replaces the content with
                                // HomeFragment.
                                requireActivity().onBackPressed();
                            } else {
                                Toast.makeText(getContext(), "Response : null", Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    // Network or conversion failures show the throwable's message.
                    Toast.makeText(getContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(getContext(), "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the cached distributor list for currentRsfCode and then shows HomeFragment. The
     * activity must be a MainActivity whose masterSyncList has at least two entries, because entry
     * 1 supplies the request input and action.
     */
    private void getDistributorList() {
        // The plan view model is scoped to this fragment and created on the first call.
        myDayPlanViewModel = ViewModelProviders.of(this).get(PlanViewModel.class);
        myDayPlanViewModel.init();
        myDayPlanViewModel.getData(((MainActivity) requireActivity()).masterSyncList.get(1).getInputValue(), ((MainActivity) requireActivity()).masterSyncList.get(1).getAxn(), currentRsfCode).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody response) {
                try {
                    String rs = response.string();
                    if (response != null && rs != null) {
                        try {
                            // The raw response is cached under the code plus
                            // "vwstockiest_Master_APP"; for code X the key is
                            // "Xvwstockiest_Master_APP".
                            Constant.getInstance().setValue(rs, currentRsfCode + "vwstockiest_Master_APP");
                            // Leaving for HomeFragment is the last step; a failure here shows the
                            // exception's message instead.
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.content_main, new HomeFragment());
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(getActivity(), "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Fills sfList from the cached subordinate list, a JSON array of objects with id and name,
     * leaving out the logged-in user and marking each entry type 6. The entry whose id equals
     * currentRsfCode also sets the headquarters label. With nothing cached the list is left
     * unchanged; a parse error keeps the entries added before it.
     */
    private void getSFList() {
        String response = dbController.getResponse("subordinate_master");
        if (response != null && !response.equals("")) {
            // Cleared first so a repeated call does not add the same subordinates twice.
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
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
     * Requests the field groups and fields for module 2 of the division, collects the fields that
     * need master data, and either builds the form at once or waits for the master fetches.
     */
    private void getCustomData() {
        // The dialog shown here is closed by whichever path builds the form or hits an error.
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        JSONObject jsonObject = new JSONObject();
        // Every comma is removed from the division code for this request, so "5," becomes "5"; the
        // master-data request sends the code unchanged.
        String katiDiv = Constant.DIVISION_CODE.replace(",", "");
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/CustomDetails");
        queryMap.put("divisionCode", katiDiv);
        queryMap.put("moduleId", 2);
        // A local, activity-scoped view model that shadows the field; the cast needs the
        // fragment's context to be a FragmentActivity.
        CommonViewModel commonViewModel = ViewModelProviders.of((FragmentActivity) requireContext()).get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData13_1(Constant.toRequestBody(jsonObject), queryMap, Constant.RSF_CODE).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody body) {
                if (body != null) {
                    try {
                        String responset = body.string();
                        JSONObject jsonObj = new JSONObject(responset);
                        // customGrp and customData are each read as text and parsed as a JSON
                        // array, so both keys must exist in the reply.
                        JSONArray jsonGrpMenuArr = new JSONArray(jsonObj.getString("customGrp"));
                        JSONArray jsonCustomDataArr = new JSONArray(jsonObj.getString("customData"));

                        // Cleared so a second reply does not add its fields on top of the first.
                        master_list.clear();
                        for (int i = 0; i < jsonCustomDataArr.length(); i++) {
                            JSONObject jsonObject = jsonCustomDataArr.getJSONObject(i);

                            // Android's org.json returns a JSON null as the text "null" from
                            // getString, which is why both source values are also compared against
                            // "null" before a field counts as needing master data.
                            if (jsonObject.getString("Fld_Src_Name") != null && !jsonObject.getString("Fld_Src_Name").equalsIgnoreCase("null")) {
                                if (jsonObject.getString("Fld_Src_Field") != null && !jsonObject.getString("Fld_Src_Field").equalsIgnoreCase("null")) {
                                    if (!jsonObject.getString("Fld_Src_Name").equals("") && !jsonObject.getString("Fld_Src_Field").equals("")) {
                                        // The type is tested as a substring of "CM,RM,SSM,SMM", so
                                        // "RM" or "SSM" matches, and so would any fragment of that
                                        // text such as "M". These are the types whose options are
                                        // later read from cached master data.
                                        if ("CM,RM,SSM,SMM".contains(jsonObject.getString("Fld_Type"))) {

                                            dynamicDataModel dynamicDataModel = new dynamicDataModel(jsonObject.getString("Fld_Src_Name"), jsonObject.getString("Fld_Src_Field"));
                                            master_list.add(dynamicDataModel);
                                        }
                                    }
                                }
                            }
                        }
                        // When no field needs master data, the form is built right away. Otherwise
                        // one fetch starts per master_list entry, and the form is built once all
                        // of them have answered.
                        if (master_list.size() > 0) {
                            // The counter is reset before any fetch starts, so answers from this
                            // round are counted from zero.
                            masterResponseCount = 0;

                            for (int i = 0; i < master_list.size(); i++) {
                                // One fetch per entry; both arrays are passed along so the last
                                // answer can build the form.
                                getDataFromMasterss(master_list.get(i).getFldSrcName(), master_list.get(i).getFldSrcFld(), i, jsonGrpMenuArr, jsonCustomDataArr);
                            }
                        } else {
                            ProgressDialog.cancel();
                            loadData(jsonGrpMenuArr, jsonCustomDataArr);
                        }

                    } catch (IOException | JSONException e) {
                        // A read or parse error closes the dialog and no form is built.
                        ProgressDialog.cancel();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches one master table by name and field, with the division, state and RSF_CODE, and
     * caches the raw reply text under the master name, where getListWithCode and getListWithModel
     * later read it.
     */
    public void getDataFromMasterss(String masterName, String filedName, int position, JSONArray jsonGrpMenuArr, JSONArray jsonCustomDataArr) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("axn", "get/masterData");
        queryMap.put("divisionCode", Constant.DIVISION_CODE);
        queryMap.put("State_Code", Constant.STATE_CODE);
        queryMap.put("masterName", masterName);
        queryMap.put("fieldName", filedName);
        queryMap.put("sfCode", Constant.RSF_CODE);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Sent through getCollectPaymentList with this query map, the action being chosen by axn.
        Call<ResponseBody> responseBodyCall = apiInterface.getCollectPaymentList(queryMap);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    // Retrofit gives a null body for non-success HTTP codes; such an answer does
                    // not advance the counter, so loadData does not run in this round.
                    if (body != null && !body.equals("")) {
                        try {
                            String responset = null;
                            responset = body.string();
                            // Two fields using the same master write under the same key, and each
                            // answer still counts once.
                            Constant.getInstance().setValue(responset, masterName);

                            // loadData runs once every master response has been stored, whatever
                            // order they arrive in. The earlier callbacks only cache their
                            // master data under the master name.
                            if (++masterResponseCount == master_list.size()) {
                                ProgressDialog.cancel();
                                loadData(jsonGrpMenuArr, jsonCustomDataArr);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed fetch closes the dialog and shows a toast; the counter does not reach
                // the total, so the form is not built.
                ProgressDialog.cancel();
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * For each group: adds a hidden bold header, records the group, then scans every field and,
     * for fields of that group, appends a title and input view to dynamic_data_layout and a model
     * to store_list. Nothing is cleared first, so each call adds another full copy. A header
     * becomes visible only when at least one field matches.
     */
    public void loadData(JSONArray jsonGrpMenuArr, JSONArray jsonCustomDataArr) {
        try {
            for (int i = 0; i < jsonGrpMenuArr.length(); i++) {
                JSONObject jsonObject = jsonGrpMenuArr.getJSONObject(i);

                // Each group must have FieldGroupId, FGroupName and FGTableName; a missing key
                // throws a JSONException that ends the build, keeping the views added so far.
                int FldGrpId = jsonObject.getInt("FieldGroupId");
                String FGroupName = jsonObject.getString("FGroupName");
                String grpTableName = jsonObject.getString("FGTableName");

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // dp values are turned into pixels for this screen: 10dp top and bottom, 15dp on
                // the sides, so at density 2.0 the margins are 20px and 30px.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int additionalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                layoutParams1.setMargins(additionalMargin, margin, additionalMargin, margin);

                TextView Ftv_GroupName = new TextView(requireContext());
                Ftv_GroupName.setTextColor(Color.BLACK);
                Ftv_GroupName.setTextSize(18);
                Ftv_GroupName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Headers are indented 18dp so they line up with the field titles.
                int sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                Ftv_GroupName.setPadding(sidemargin, 0, 0, 0);
                Ftv_GroupName.setText(FGroupName);
                dynamic_data_layout.addView(Ftv_GroupName);
                Ftv_GroupName.setVisibility(View.GONE);

                dynamicDataModel dynamicDataModel = new dynamicDataModel();
                dynamicDataModel.setFldGrpId(FldGrpId);
                dynamicDataModel.setFldGrpName(FGroupName);
                dynamicDataModel.setGrpTableName(grpTableName);
                group_list.add(dynamicDataModel);

                // Every group scans the whole field array, so a field whose group id matches no
                // group never appears.
                if (jsonCustomDataArr.length() > 0) {
                    for (int j = 0; j < jsonCustomDataArr.length(); j++) {
                        JSONObject CustomDatajsonObject = jsonCustomDataArr.getJSONObject(j);

                        int FieldGroupId = 0;
                        // A field with a JSON null group id reads as "null" and is treated as
                        // group 0, so it shows only under a group whose FieldGroupId is 0.
                        if (CustomDatajsonObject.getString("FieldGroupId") != null && !CustomDatajsonObject.getString("FieldGroupId").equalsIgnoreCase("null")) {
                            FieldGroupId = CustomDatajsonObject.getInt("FieldGroupId");
                        }
                        if (FldGrpId == FieldGroupId) {

                            Ftv_GroupName.setVisibility(View.VISIBLE);
                            String Field_Name = CustomDatajsonObject.getString("Field_Name");
                            String Fld_Type = CustomDatajsonObject.getString("Fld_Type");
                            CustomDatajsonObject.getString("ModuleId");
                            String Fld_Symbol = CustomDatajsonObject.getString("Fld_Symbol");
                            String Field_Col = CustomDatajsonObject.getString("Field_Col");
                            String Fld_Src_Name = CustomDatajsonObject.getString("Fld_Src_Name");
                            String Fld_Src_Field = CustomDatajsonObject.getString("Fld_Src_Field");
                            // Fld_Length and Mandate must be integers; Fld_Length is the maximum
                            // number of characters for text and number inputs, and Mandate 1 marks
                            // the field mandatory.
                            int Fld_Length = CustomDatajsonObject.getInt("Fld_Length");
                            int Mandate = CustomDatajsonObject.getInt("Mandate");
                            CustomDatajsonObject.getInt("flag");
                            String FGTableName = CustomDatajsonObject.getString("FGTableName");

                            // The "TA" substring test comes first, so any type containing "TA",
                            // such as "TAS" and "TAM", builds a text input here; "N" and "NP"
                            // build a number input in the same branch.
                            if (Fld_Type.contains("TA") || Fld_Type.equals("N") || Fld_Type.equals("NP") || Fld_Type.equals("TAS") || Fld_Type.equals("TAM")) {

                                CardView textAreaCardView = new CardView(requireContext());
                                TextView Ftv_Title = new TextView(requireContext());
                                EditText Fet_InputDetails = new EditText(requireContext());
                                textAreaCardView.setLayoutParams(layoutParams1);
                                textAreaCardView.setRadius(5);
                                textAreaCardView.setCardBackgroundColor(Color.WHITE);
                                textAreaCardView.setMaxCardElevation(15);
                                textAreaCardView.setCardElevation(10);

                                Ftv_Title.setTextColor(Color.BLACK);
                                Ftv_Title.setTextSize(15);
                                Ftv_Title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                Ftv_Title.setPadding(sidemargin, 0, 0, 0);
                                // Mandatory titles get a red asterisk through Html.fromHtml; every
                                // field type below repeats this pattern.
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    Ftv_Title.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    Ftv_Title.setText(Field_Name);
                                }

                                Fet_InputDetails.setHint("Enter the Data");
                                // Number types are single-line, accept digits and a decimal point,
                                // and are cut at Fld_Length characters: with length 5, "123.4"
                                // fits and a sixth character is refused.
                                if (Fld_Type.equals("N") || Fld_Type.equals("NP")) {
                                    Fet_InputDetails.setSingleLine(true);
                                    InputFilter[] filterArray = new InputFilter[1];
                                    filterArray[0] = new InputFilter.LengthFilter(Fld_Length);
                                    Fet_InputDetails.setFilters(filterArray);
                                    Fet_InputDetails.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                } else if (Fld_Type.equals("TAS")) {
                                    Fet_InputDetails.setSingleLine(true);
                                    InputFilter[] filterArray = new InputFilter[1];
                                    filterArray[0] = new InputFilter.LengthFilter(Fld_Length);
                                    Fet_InputDetails.setFilters(filterArray);
                                    Fet_InputDetails.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else {
                                    Fet_InputDetails.setSingleLine(false);
                                    InputFilter[] filterArray = new InputFilter[1];
                                    filterArray[0] = new InputFilter.LengthFilter(Fld_Length);
                                    Fet_InputDetails.setFilters(filterArray);
                                    Fet_InputDetails.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                }
                                Fet_InputDetails.setTextSize(14);
                                Fet_InputDetails.setTextColor(Color.BLACK);
                                int topPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int bottomPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int sidePadding1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                // setPadding takes left, top, right, bottom, so despite its name
                                // topPadding is the 20dp left padding; top and bottom are 15dp and
                                // right is 20dp.
                                Fet_InputDetails.setPadding(topPadding, bottomPadding, sidePadding1, bottomPadding);
                                Fet_InputDetails.setBackgroundColor(Color.TRANSPARENT);

                                // The model carries column, group, type, mandate and table name,
                                // which validation and disDynamicData read.
                                dynamicDataModel dataModel = new dynamicDataModel();
                                dataModel.setColumn(Field_Col);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setMandatory(Mandate);
                                dataModel.setGrpTableName(FGTableName);

                                Fet_InputDetails.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        String inputText = s.toString();
                                        dataModel.setData(inputText);
                                    }
                                });
                                textAreaCardView.addView(Fet_InputDetails);
                                // The model is added before its views, and the order of store_list
                                // matches the order on screen.
                                store_list.add(dataModel);
                                dynamic_data_layout.addView(Ftv_Title);
                                dynamic_data_layout.addView(textAreaCardView);
                            } else if (Fld_Type.equals("L")) {
                                TextView lableTitle = new TextView(requireContext());
                                lableTitle.setTextColor(Color.BLACK);
                                lableTitle.setTextSize(15);
                                lableTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lableTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lableTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lableTitle.setText(Field_Name);
                                }
                                dynamicDataModel dataModel = new dynamicDataModel();
                                dataModel.setColumn(Field_Col);
                                dataModel.setMandatory(Mandate);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setGrpTableName(FGTableName);
                                dataModel.setData(lableTitle.getText().toString());
                                store_list.add(dataModel);
                                dynamic_data_layout.addView(lableTitle);
                            } else if (Fld_Type.equals("DR")) {
                                // Marks that the form has a date range; the picked range is stored
                                // as the from text, the word "to" and the to text with no spaces.
                                isDateShow = true;
                                TextView lableTitle = new TextView(requireContext());
                                CardView datecv = new CardView(requireContext());
                                LinearLayout dateLL = new LinearLayout(requireContext());
                                TextView Fdatetv_InputDetails = new TextView(requireContext());
                                TextView Ftoname = new TextView(requireContext());
                                TextView toDatetv_InputDetails = new TextView(requireContext());

                                dynamicDataModel dataModel = new dynamicDataModel();
                                datecv.setLayoutParams(layoutParams1);
                                datecv.setRadius(5);
                                datecv.setCardBackgroundColor(Color.WHITE);
                                datecv.setMaxCardElevation(15);
                                datecv.setCardElevation(10);
                                dateLL.setOrientation(LinearLayout.HORIZONTAL);
                                dateLL.setGravity(Gravity.CENTER);
                                // A weight sum of 3 with each child weighted 1 gives the from
                                // date, the word "to" and the to date equal thirds of the row.
                                dateLL.setWeightSum(3);

                                LinearLayout.LayoutParams date1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                Fdatetv_InputDetails.setLayoutParams(date1);
                                Ftoname.setLayoutParams(date1);
                                toDatetv_InputDetails.setLayoutParams(date1);

                                lableTitle.setTextColor(Color.BLACK);
                                lableTitle.setTextSize(15);
                                lableTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lableTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lableTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lableTitle.setText(Field_Name);
                                }

                                Fdatetv_InputDetails.setHint("Select From Date");
                                Fdatetv_InputDetails.setGravity(Gravity.CENTER);
                                Fdatetv_InputDetails.setTextSize(14);
                                Fdatetv_InputDetails.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                Fdatetv_InputDetails.setPadding(sidemargin, topmargin, sidemargin, topmargin);
                                Fdatetv_InputDetails.setBackgroundColor(Color.TRANSPARENT);
                                // The picker opens on the date already shown, split on "/" as day,
                                // month and year; the month is reduced by 1 because the picker
                                // counts months from 0. An empty field opens on today.
                                Fdatetv_InputDetails.setOnClickListener(v -> {
                                    String mParsedDate = Fdatetv_InputDetails.getText().toString();
                                    int mDay, mMonth, mYear;
                                    if (!mParsedDate.equals("")) {
                                        String[] dateParts = mParsedDate.split("/");
                                        mDay = Integer.parseInt(dateParts[0]);
                                        mMonth = Integer.parseInt(dateParts[1]) - 1;
                                        mYear = Integer.parseInt(dateParts[2]);
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mYear = c.get(Calendar.YEAR);
                                        mMonth = c.get(Calendar.MONTH);
                                        mDay = c.get(Calendar.DAY_OF_MONTH);
                                    }
                                    dialog = new DatePickerDialog(requireActivity(),
                                            new DatePickerDialog.OnDateSetListener() {

                                                @Override
                                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                    String strMonth, strDay;
                                                    strMonth = String.valueOf((monthOfYear + 1));
                                                    strDay = String.valueOf(dayOfMonth);
                                                    if ((monthOfYear + 1) < 10)
                                                        strMonth = "0" + strMonth;
                                                    if (dayOfMonth < 10) strDay = "0" + strDay;
                                                    isDateclicked = true;
                                                    isFromDateEmpty = false;
                                                    Fdatetv_InputDetails.setText(strDay + "/" + strMonth + "/" + year);
                                                    // The value is rebuilt from both views on each pick,
                                                    // so picking one end keeps the other; with only the
                                                    // from date set it ends in "to".
                                                    dataModel.setData(Fdatetv_InputDetails.getText().toString() + "to" + toDatetv_InputDetails.getText().toString());
                                                }
                                            }, mYear, mMonth, mDay);
                                    dialog.getDatePicker().getMaxDate();
                                    dialog.show();

                                });
                                toDatetv_InputDetails.setHint("Select To Date");
                                toDatetv_InputDetails.setGravity(Gravity.CENTER);
                                toDatetv_InputDetails.setTextSize(14);
                                toDatetv_InputDetails.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                toDatetv_InputDetails.setPadding(sidemargin, topmargin, sidemargin, topmargin);
                                toDatetv_InputDetails.setBackgroundColor(Color.TRANSPARENT);
                                toDatetv_InputDetails.setOnClickListener(v -> {
                                    String mParsedDate = toDatetv_InputDetails.getText().toString();
                                    int mDay, mMonth, mYear;
                                    if (!mParsedDate.equals("")) {
                                        String[] dateParts = mParsedDate.split("/");
                                        mDay = Integer.parseInt(dateParts[0]);
                                        mMonth = Integer.parseInt(dateParts[1]) - 1;
                                        mYear = Integer.parseInt(dateParts[2]);
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mYear = c.get(Calendar.YEAR);
                                        mMonth = c.get(Calendar.MONTH);
                                        mDay = c.get(Calendar.DAY_OF_MONTH);
                                    }
                                    dialog = new DatePickerDialog(requireActivity(),
                                            new DatePickerDialog.OnDateSetListener() {

                                                @Override
                                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                    String strMonth, strDay;
                                                    strMonth = String.valueOf((monthOfYear + 1));
                                                    strDay = String.valueOf(dayOfMonth);
                                                    if ((monthOfYear + 1) < 10)
                                                        strMonth = "0" + strMonth;
                                                    if (dayOfMonth < 10) strDay = "0" + strDay;
                                                    toDatetv_InputDetails.setText(strDay + "/" + strMonth + "/" + year);
                                                    // Picking the to date clears the form-wide
                                                    // isToDateEmpty flag that submit validation reads.
                                                    isToDateEmpty = false;
                                                    isDateclicked = true;
                                                    dataModel.setData(Fdatetv_InputDetails.getText().toString() + "to" + toDatetv_InputDetails.getText().toString());
                                                }
                                            }, mYear, mMonth, mDay);
                                    dialog.getDatePicker().getMaxDate();
                                    dialog.show();

                                });
                                Ftoname.setText("to");
                                Ftoname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                Ftoname.setGravity(Gravity.CENTER);
                                Ftoname.setTextSize(14);
                                Ftoname.setTextColor(Color.BLACK);

                                dataModel.setMandatory(Mandate);
                                dataModel.setColumn(Field_Col);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setGrpTableName(FGTableName);
                                store_list.add(dataModel);
                                dateLL.addView(Fdatetv_InputDetails);
                                dateLL.addView(Ftoname);
                                dateLL.addView(toDatetv_InputDetails);
                                datecv.addView(dateLL);
                                dynamic_data_layout.addView(lableTitle);
                                dynamic_data_layout.addView(datecv);
                            } else if (Fld_Type.equals("D")) {

                                TextView lableTitle = new TextView(requireContext());
                                CardView datecv = new CardView(requireContext());
                                LinearLayout dateLL = new LinearLayout(requireContext());
                                TextView datetv = new TextView(requireContext());
                                dynamicDataModel dataModel = new dynamicDataModel();
                                datecv.setLayoutParams(layoutParams1);
                                datecv.setRadius(5);
                                datecv.setCardBackgroundColor(Color.WHITE);
                                datecv.setMaxCardElevation(15);
                                datecv.setCardElevation(10);
                                dateLL.setOrientation(LinearLayout.HORIZONTAL);
                                dateLL.setGravity(Gravity.CENTER);

                                datetv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                                lableTitle.setTextColor(Color.BLACK);
                                lableTitle.setTextSize(15);
                                lableTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lableTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lableTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lableTitle.setText(Field_Name);
                                }

                                datetv.setHint("Select The Date");
                                datetv.setGravity(Gravity.START);
                                datetv.setTextSize(14);
                                datetv.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                                datetv.setPadding(sidemargin, topmargin, 0, topmargin);
                                datetv.setBackgroundColor(Color.TRANSPARENT);
                                // Reopens on the date already shown, or today when empty, the same
                                // way as the range pickers.
                                datetv.setOnClickListener(v -> {
                                    String mParsedDate = datetv.getText().toString();
                                    int mDay, mMonth, mYear;
                                    if (!mParsedDate.equals("")) {
                                        String[] dateParts = mParsedDate.split("/");
                                        mDay = Integer.parseInt(dateParts[0]);
                                        mMonth = Integer.parseInt(dateParts[1]) - 1;
                                        mYear = Integer.parseInt(dateParts[2]);
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mYear = c.get(Calendar.YEAR);
                                        mMonth = c.get(Calendar.MONTH);
                                        mDay = c.get(Calendar.DAY_OF_MONTH);
                                    }
                                    dialog = new DatePickerDialog(requireActivity(),
                                            new DatePickerDialog.OnDateSetListener() {

                                                @Override
                                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                    String strMonth, strDay;
                                                    strMonth = String.valueOf((monthOfYear + 1));
                                                    strDay = String.valueOf(dayOfMonth);
                                                    if ((monthOfYear + 1) < 10)
                                                        strMonth = "0" + strMonth;
                                                    if (dayOfMonth < 10) strDay = "0" + strDay;
                                                    // Stored exactly as shown, for example 07/03/
                                                    // followed by the year.
                                                    datetv.setText(strDay + "/" + strMonth + "/" + year);
                                                    dataModel.setData(datetv.getText().toString());
                                                }
                                            }, mYear, mMonth, mDay);
                                    dialog.getDatePicker().getMaxDate();
                                    dialog.show();

                                });

                                dataModel.setMandatory(Mandate);
                                dataModel.setColumn(Field_Col);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setGrpTableName(FGTableName);
                                store_list.add(dataModel);
                                dateLL.addView(datetv);
                                datecv.addView(dateLL);
                                dynamic_data_layout.addView(lableTitle);
                                dynamic_data_layout.addView(datecv);
                            } else if (Fld_Type.equals("SSO") || Fld_Type.equals("SSM")) {

                                CardView datecv = new CardView(requireContext());
                                TextView datetv = new TextView(requireContext());
                                Spinner selection_Spinner = new Spinner(requireContext());
                                dynamicDataModel dataModel = new dynamicDataModel();
                                datecv.setLayoutParams(layoutParams1);
                                datecv.setRadius(5);
                                datecv.setCardBackgroundColor(Color.WHITE);
                                datecv.setMaxCardElevation(15);
                                datecv.setCardElevation(10);

                                datetv.setTextColor(Color.BLACK);
                                datetv.setTextSize(15);
                                datetv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                datetv.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    datetv.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    datetv.setText(Field_Name);
                                }

                                List<SelectionModel> spinnerSelectionModel = new ArrayList<>();
                                SelectionModel[] spinnerSelectionModels = null;
                                // SSM options come from getListWithModel, which puts a "Select
                                // Data" prompt at index 0 and one entry per cached record after
                                // it.
                                if (Fld_Type.equals("SSM")) {
                                    String fieldName = "Select Data";
                                    String fieldId = "";
                                    spinnerSelectionModel.add(new SelectionModel(fieldName + "," + fieldId, "1", 0));
                                    spinnerSelectionModel = getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                    spinnerSelectionModels = getListWithModel(Fld_Src_Name, Fld_Src_Field);
                                } else {
                                    // Static options: "Yes,No" gives [Select Data with id 0, Yes
                                    // with id 1, No with id 2].
                                    String srcf = Fld_Src_Field;
                                    String[] parts = srcf.split(",");
                                    List<String> array = new ArrayList<>(Arrays.asList(parts));
                                    spinnerSelectionModels = new SelectionModel[array.size() + 1];
                                    spinnerSelectionModels[0] = new SelectionModel();
                                    spinnerSelectionModels[0].setName("Select Data");
                                    spinnerSelectionModels[0].setId("0");
                                    int jtr = 0;
                                    for (int lop = 0; lop < array.size(); lop++) {
                                        jtr = lop + 1;
                                        spinnerSelectionModels[jtr] = new SelectionModel();
                                        spinnerSelectionModels[jtr].setName(array.get(lop).toString());
                                        spinnerSelectionModels[jtr].setId("" + jtr);
                                    }
                                }

                                // SpinAdapter shows each option's name in both the closed spinner
                                // and its drop-down list.
                                SpinAdapter adapter = new SpinAdapter(getActivity(), android.R.layout.simple_spinner_item, spinnerSelectionModels);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                selection_Spinner.setAdapter(adapter);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                selection_Spinner.setPadding(sidemargin, topmargin, sidemargin, topmargin);

                                dataModel.setMandatory(Mandate);
                                dataModel.setColumn(Field_Col);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setGrpTableName(FGTableName);
                                dataModel.setFldType(Fld_Type);
                                selection_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // Position 0 is the prompt and is ignored, so going back
                                        // to it keeps the earlier value. SSM stores the option's
                                        // id and SSO stores its name.
                                        if (selection_Spinner.getSelectedItemPosition() > 0) {

                                            SelectionModel selectionModel = adapter.getItem(position);
                                            if (Fld_Type.equals("SSM")) {
                                                dataModel.setData(selectionModel.getId());
                                            } else {
                                                dataModel.setData(selectionModel.getName());
                                            }
                                        }
                                    }


                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                                store_list.add(dataModel);
                                datecv.addView(selection_Spinner);
                                dynamic_data_layout.addView(datetv);
                                dynamic_data_layout.addView(datecv);
                            } else if (Fld_Type.equals("TR")) {
                                isTimeShow = true;
                                TextView lableTitle = new TextView(requireContext());
                                CardView timeCV = new CardView(requireContext());
                                LinearLayout timeLL = new LinearLayout(requireContext());
                                TextView Ftimetv_InputDetails = new TextView(requireContext());
                                TextView Ftotime = new TextView(requireContext());
                                TextView toTimetv_InputDetails = new TextView(requireContext());

                                dynamicDataModel dataModel = new dynamicDataModel();
                                timeCV.setLayoutParams(layoutParams1);
                                timeCV.setRadius(5);
                                timeCV.setCardBackgroundColor(Color.WHITE);
                                timeCV.setMaxCardElevation(15);
                                timeCV.setCardElevation(10);
                                timeLL.setOrientation(LinearLayout.HORIZONTAL);
                                timeLL.setGravity(Gravity.CENTER);
                                timeLL.setWeightSum(3);

                                LinearLayout.LayoutParams time1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                                Ftimetv_InputDetails.setLayoutParams(time1);
                                Ftotime.setLayoutParams(time1);
                                toTimetv_InputDetails.setLayoutParams(time1);

                                lableTitle.setTextColor(Color.BLACK);
                                lableTitle.setTextSize(15);
                                lableTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lableTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lableTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lableTitle.setText(Field_Name);
                                }

                                Ftimetv_InputDetails.setHint("Select From Time");
                                Ftimetv_InputDetails.setGravity(Gravity.CENTER);
                                Ftimetv_InputDetails.setTextSize(14);
                                Ftimetv_InputDetails.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                Ftimetv_InputDetails.setPadding(sidemargin, topmargin, sidemargin, topmargin);
                                Ftimetv_InputDetails.setBackgroundColor(Color.TRANSPARENT);
                                // The picker opens on the time already shown, parsed as "hh:mm
                                // aa"; Date.getHours gives 0 to 23, so "02:05 PM" opens at 14:05.
                                // A parse failure opens at 00:00 and an empty field opens at the
                                // current time.
                                Ftimetv_InputDetails.setOnClickListener(v -> {
                                    String mParsedDate = Ftimetv_InputDetails.getText().toString();
                                    int mHour, mMinute;
                                    if (!mParsedDate.equals("")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                                        try {
                                            Date date = sdf.parse(Ftimetv_InputDetails.getText().toString());
                                            mHour = date.getHours();
                                            mMinute = date.getMinutes();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mHour = 0;
                                            mMinute = 0;
                                        }
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mHour = c.get(Calendar.HOUR_OF_DAY);
                                        mMinute = c.get(Calendar.MINUTE);
                                    }
                                    // Launch Time Picker Dialog
                                    TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(),
                                            (view, hourOfDay, minute) -> {
                                                // hourOfDay 14 and minute 5 are formatted as "02:05
                                                // PM", with the AM/PM marker taken from the default
                                                // locale.
                                                Time time = new Time(hourOfDay, minute, 0);//seconds by default set to zero
                                                Ftimetv_InputDetails.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                isTimeclicked = true;
                                                isFromTimeEmpty = false;
                                                // Stored like the date range: from time, the word
                                                // "to", then the to time, with no spaces.
                                                dataModel.setData(Ftimetv_InputDetails.getText().toString() + "to" + toTimetv_InputDetails.getText().toString());
                                            }, mHour, mMinute, false);
                                    timePickerDialog.show();

                                });

                                toTimetv_InputDetails.setHint("Select To Time");
                                toTimetv_InputDetails.setGravity(Gravity.CENTER);
                                toTimetv_InputDetails.setTextSize(14);
                                toTimetv_InputDetails.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                toTimetv_InputDetails.setPadding(sidemargin, topmargin, sidemargin, topmargin);
                                toTimetv_InputDetails.setBackgroundColor(Color.TRANSPARENT);
                                toTimetv_InputDetails.setOnClickListener(v -> {
                                    String mParsedDate = toTimetv_InputDetails.getText().toString();
                                    int mHour, mMinute;
                                    if (!mParsedDate.equals("")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                                        try {
                                            Date date = sdf.parse(toTimetv_InputDetails.getText().toString());
                                            mHour = date.getHours();
                                            mMinute = date.getMinutes();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mHour = 0;
                                            mMinute = 0;
                                        }
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mHour = c.get(Calendar.HOUR_OF_DAY);
                                        mMinute = c.get(Calendar.MINUTE);
                                    }
                                    // Launch Time Picker Dialog
                                    TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(),
                                            (view, hourOfDay, minute) -> {
                                                Time time = new Time(hourOfDay, minute, 0);//seconds by default set to zero
                                                toTimetv_InputDetails.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                isTimeclicked = true;
                                                isToTimeEmpty = false;
                                                dataModel.setData(Ftimetv_InputDetails.getText().toString() + "to" + toTimetv_InputDetails.getText().toString());
                                            }, mHour, mMinute, false);
                                    timePickerDialog.show();

                                });
                                Ftotime.setText("to");
                                Ftotime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                Ftotime.setGravity(Gravity.CENTER);
                                Ftotime.setTextSize(14);
                                Ftotime.setTextColor(Color.BLACK);

                                dataModel.setColumn(Field_Col);
                                dataModel.setMandatory(Mandate);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setGrpTableName(FGTableName);
                                store_list.add(dataModel);
                                timeLL.addView(Ftimetv_InputDetails);
                                timeLL.addView(Ftotime);
                                timeLL.addView(toTimetv_InputDetails);
                                timeCV.addView(timeLL);
                                dynamic_data_layout.addView(lableTitle);
                                dynamic_data_layout.addView(timeCV);
                            } else if (Fld_Type.equals("T")) {

                                TextView lableTitle = new TextView(requireContext());
                                CardView times_cv = new CardView(requireContext());
                                LinearLayout timeLL = new LinearLayout(requireContext());
                                TextView timetv = new TextView(requireContext());
                                dynamicDataModel dataModel = new dynamicDataModel();
                                times_cv.setLayoutParams(layoutParams1);
                                times_cv.setRadius(5);
                                times_cv.setCardBackgroundColor(Color.WHITE);
                                times_cv.setMaxCardElevation(15);
                                times_cv.setCardElevation(10);
                                timeLL.setOrientation(LinearLayout.HORIZONTAL);
                                timeLL.setGravity(Gravity.CENTER);

                                timetv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                                lableTitle.setTextColor(Color.BLACK);
                                lableTitle.setTextSize(15);
                                lableTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lableTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lableTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lableTitle.setText(Field_Name);
                                }

                                timetv.setHint("Select Time");
                                timetv.setGravity(Gravity.START);
                                timetv.setTextSize(14);
                                timetv.setTextColor(Color.BLACK);
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int topmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                timetv.setPadding(sidemargin, topmargin, 0, topmargin);
                                timetv.setBackgroundColor(Color.TRANSPARENT);
                                // Reopens on the time already shown, at 00:00 when it cannot be
                                // parsed, or at the current time when empty.
                                timetv.setOnClickListener(v -> {
                                    String mParsedDate = timetv.getText().toString();
                                    int mHour, mMinute;
                                    if (!mParsedDate.equals("")) {
                                        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                                        try {
                                            Date date = sdf.parse(timetv.getText().toString());
                                            mHour = date.getHours();
                                            mMinute = date.getMinutes();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            mHour = 0;
                                            mMinute = 0;
                                        }
                                    } else {
                                        final Calendar c = Calendar.getInstance();
                                        mHour = c.get(Calendar.HOUR_OF_DAY);
                                        mMinute = c.get(Calendar.MINUTE);
                                    }
                                    // Launch Time Picker Dialog
                                    TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(),
                                            (view, hourOfDay, minute) -> {
                                                Time time = new Time(hourOfDay, minute, 0);//seconds by default set to zero
                                                timetv.setText(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(time));
                                                dataModel.setData(timetv.getText().toString());
                                            }, mHour, mMinute, false);
                                    timePickerDialog.show();

                                });

                                dataModel.setColumn(Field_Col);
                                dataModel.setMandatory(Mandate);
                                dataModel.setFldGrpId(FieldGroupId);
                                dataModel.setFldType(Fld_Type);
                                dataModel.setGrpTableName(FGTableName);
                                store_list.add(dataModel);
                                timeLL.addView(timetv);
                                times_cv.addView(timeLL);
                                dynamic_data_layout.addView(lableTitle);
                                dynamic_data_layout.addView(times_cv);
                            } else if (Fld_Type.equals("NC")) {
                                CardView Nocv = new CardView(requireContext());
                                TextView ftvTitle = new TextView(requireContext());
                                LinearLayout hrLL = new LinearLayout(requireContext());
                                TextView symbolTv = new TextView(requireContext());
                                LinearLayout symbolLL = new LinearLayout(requireContext());
                                EditText Fet_InputDetails = new EditText(requireContext());
                                Nocv.setLayoutParams(layoutParams1);
                                Nocv.setRadius(5);
                                Nocv.setCardBackgroundColor(Color.WHITE);
                                Nocv.setMaxCardElevation(15);
                                Nocv.setCardElevation(10);
                                hrLL.setOrientation(LinearLayout.HORIZONTAL);
                                hrLL.setGravity(Gravity.CENTER);
                                hrLL.setWeightSum(2);
                                LinearLayout.LayoutParams symbol1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.30f);

                                LinearLayout.LayoutParams symbol2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);

                                symbolLL.setLayoutParams(symbol1);
                                symbolLL.setGravity(Gravity.CENTER);
                                symbolLL.setBackgroundColor(Color.GRAY);
                                dynamicDataModel dynamicDataModel1 = new dynamicDataModel();
                                dynamicDataModel1.setColumn(Field_Col);
                                dynamicDataModel1.setMandatory(Mandate);
                                dynamicDataModel1.setFldGrpId(FieldGroupId);
                                dynamicDataModel1.setFldType(Fld_Type);
                                dynamicDataModel1.setGrpTableName(FGTableName);

                                Fet_InputDetails.setLayoutParams(symbol2);
                                Fet_InputDetails.setTextSize(14);
                                Fet_InputDetails.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                Fet_InputDetails.setHint("Enter the amount");
                                InputFilter[] filterArray = new InputFilter[1];
                                filterArray[0] = new InputFilter.LengthFilter(Fld_Length);
                                Fet_InputDetails.setFilters(filterArray);
                                Fet_InputDetails.setBackgroundColor(Color.TRANSPARENT);
                                // Padding is 5dp left, 15dp top and bottom, 20dp right.
                                Fet_InputDetails.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
                                Fet_InputDetails.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // The stored value is the symbol followed by the typed
                                        // text, so symbol "Rs" and input "250" give "Rs250".
                                        dynamicDataModel1.setData(symbolTv.getText().toString() + s);
                                    }
                                });

                                // The symbol is set before any typing can happen, so the watcher
                                // above always reads it.
                                symbolTv.setText(Fld_Symbol);
                                symbolTv.setTextColor(Color.WHITE);
                                symbolTv.setTextSize(16);
                                symbolTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                ftvTitle.setTextColor(Color.BLACK);
                                ftvTitle.setTextSize(15);
                                ftvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                ftvTitle.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    ftvTitle.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    ftvTitle.setText(Field_Name);
                                }

                                symbolLL.addView(symbolTv);
                                hrLL.addView(symbolLL);
                                hrLL.addView(Fet_InputDetails);

                                store_list.add(dynamicDataModel1);
                                Nocv.addView(hrLL);
                                dynamic_data_layout.addView(ftvTitle);
                                dynamic_data_layout.addView(Nocv);
                            } else if (Fld_Type.equals("RO") || Fld_Type.equals("RM")) {

                                List<SelectionModel> spinnerSelectionModelr = new ArrayList<>();
                                CardView radiocv = new CardView(requireContext());
                                TextView data = new TextView(requireContext());
                                RadioGroup radioGroup = new RadioGroup(requireContext());
                                dynamicDataModel dynamicDataModel1 = new dynamicDataModel();
                                radioGroup.setLayoutParams(layoutParams1);
                                radiocv.setLayoutParams(layoutParams1);
                                radiocv.setRadius(5);
                                radiocv.setCardBackgroundColor(Color.WHITE);
                                radiocv.setMaxCardElevation(15);
                                radiocv.setCardElevation(10);

                                data.setTextColor(Color.BLACK);
                                data.setTextSize(15);
                                data.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                data.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    data.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    data.setText(Field_Name);
                                }

                                spinnerSelectionModelr = new ArrayList<>();
                                if (Fld_Type.equals("RM")) {
                                    // RM options come from getListWithCode, with no prompt entry.
                                    // For RO, str + 1 + "" adds before joining, so index 0 gets id
                                    // "1" and index 1 gets id "2".
                                    spinnerSelectionModelr = getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                } else {
                                    String staticfld = Fld_Src_Field;
                                    String[] parts = staticfld.split(",");
                                    List<String> array = new ArrayList<>(Arrays.asList(parts));
                                    for (int str = 0; str < array.size(); str++) {
                                        SelectionModel spinnerSelectionModel1 = new SelectionModel();
                                        spinnerSelectionModel1.setName(array.get(str));
                                        spinnerSelectionModel1.setId(str + 1 + "");
                                        spinnerSelectionModelr.add(spinnerSelectionModel1);
                                    }
                                }

                                RadioButton[] radioButton = new RadioButton[spinnerSelectionModelr.size()];
                                for (int i1 = 0; i1 < spinnerSelectionModelr.size(); i1++) {
                                    radioButton[i1] = new RadioButton(requireContext());
                                    if (Fld_Type.equalsIgnoreCase("RM")) {
                                        // An RM button shows name and id joined by "-", for
                                        // example "North-12", and the listener below stores the
                                        // piece after the split, "12".
                                        radioButton[i1].setText(spinnerSelectionModelr.get(i1).getName() + "-" + spinnerSelectionModelr.get(i1).getId());
                                    } else {
                                        radioButton[i1].setText(spinnerSelectionModelr.get(i1).getName());
                                    }
                                    radioGroup.addView(radioButton[i1]);
                                }
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        try {
                                            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                                            if (Fld_Type.equals("RM")) {
                                                String response2 = radioButton.getText().toString();
                                                String[] spiltData = response2.split("-");
                                                dynamicDataModel1.setData(spiltData[1]);
                                            } else {
                                                // RO stores the button's text as the value.
                                                dynamicDataModel1.setData(radioButton.getText().toString());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                dynamicDataModel1.setColumn(Field_Col);
                                dynamicDataModel1.setMandatory(Mandate);
                                dynamicDataModel1.setFldGrpId(FieldGroupId);
                                dynamicDataModel1.setFldType(Fld_Type);
                                dynamicDataModel1.setGrpTableName(FGTableName);
                                store_list.add(dynamicDataModel1);
                                radiocv.addView(radioGroup);
                                dynamic_data_layout.addView(data);
                                dynamic_data_layout.addView(radiocv);
                            } else if (Fld_Type.equals("CO") || Fld_Type.equals("CM") || Fld_Type.equals("SMO") || Fld_Type.equals("SMM")) {

                                CardView checkbox_cv = new CardView(requireContext());
                                TextView checkbox_tv = new TextView(requireContext());
                                LinearLayout checkbox_LL = new LinearLayout(requireContext());
                                checkbox_LL.setLayoutParams(layoutParams1);
                                checkbox_LL.setOrientation(LinearLayout.VERTICAL);

                                checkbox_cv.setLayoutParams(layoutParams1);
                                checkbox_cv.setRadius(5);
                                checkbox_cv.setCardBackgroundColor(Color.WHITE);
                                checkbox_cv.setMaxCardElevation(15);
                                checkbox_cv.setCardElevation(10);

                                checkbox_tv.setTextColor(Color.BLACK);
                                checkbox_tv.setTextSize(15);
                                checkbox_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                checkbox_tv.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    checkbox_tv.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    checkbox_tv.setText(Field_Name);
                                }

                                dynamicDataModel checkboxDataModel = new dynamicDataModel();
                                List<SelectionModel> spinnerCB = new ArrayList<>();
                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                    spinnerCB = getListWithCode(Fld_Src_Name, Fld_Src_Field);
                                } else {
                                    String staticField = Fld_Src_Field;
                                    String[] parts = staticField.split(",");
                                    List<String> array = new ArrayList<>(Arrays.asList(parts));
                                    for (int str = 0; str < array.size(); str++) {
                                        SelectionModel spinnerSelectionModel1 = new SelectionModel();
                                        spinnerSelectionModel1.setName(array.get(str));
                                        // Here the id is index text followed by "1", so index 0
                                        // gets "01" and index 1 gets "11"; CO and SMO store the
                                        // box texts, not these ids.
                                        spinnerSelectionModel1.setId(str + "1");
                                        spinnerCB.add(spinnerSelectionModel1);
                                    }
                                }

                                for (int il = 0; spinnerCB.size() > il; il++) {
                                    CheckBox cb = new CheckBox(requireContext());
                                    cb.setText(spinnerCB.get(il).getName());
                                    // The box id is its index in spinnerCB, which the listener
                                    // uses to find its option in finalModel; the tag is j, the
                                    // field's index in the field array, and the model gets the
                                    // same tag below.
                                    cb.setId(il);
                                    cb.setTag("" + j);//Tag Position
                                    List<SelectionModel> finalModel = spinnerCB;
                                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            int id = buttonView.getId();
                                            // Checking appends with a comma: for CM and SMM the
                                            // option id, so checking "3" then "7" gives "3,7"; for
                                            // CO and SMO the box text.
                                            if (isChecked) {
                                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                                    if (checkboxDataModel.getData() != null && !checkboxDataModel.getData().equals("")) {
                                                        checkboxDataModel.setData(checkboxDataModel.getData() + "," + finalModel.get(id).getId());
                                                    } else {
                                                        checkboxDataModel.setData(finalModel.get(id).getId());
                                                    }
                                                } else {
                                                    if (checkboxDataModel.getData() != null && !checkboxDataModel.getData().equals("")) {
                                                        checkboxDataModel.setData(checkboxDataModel.getData() + "," + buttonView.getText().toString());
                                                    } else {
                                                        checkboxDataModel.setData(buttonView.getText().toString());
                                                    }
                                                }
                                                // Replaces every store_list entry whose tag matches
                                                // this box's tag with this model; only checkbox
                                                // models carry a tag, and j is different for each
                                                // field, so this reaches the field's own entry.
                                                for (int k111 = 0; k111 < store_list.size(); k111++) {
                                                    if (store_list.get(k111).getTag() != null && buttonView.getTag().toString().equals(store_list.get(k111).getTag())) {
                                                        store_list.set(k111, checkboxDataModel);
                                                    }
                                                }
                                            } else {
                                                // Unchecking finds this field's entry with indexOf;
                                                // its data is not null here because checking the box
                                                // earlier set it.
                                                int k111 = store_list.indexOf(checkboxDataModel);
                                                String storeResponse = store_list.get(k111).getData().toString();
                                                if (Fld_Type.equals("CM") || Fld_Type.equals("SMM")) {
                                                    String id11 = finalModel.get(id).getId();
                                                    if (storeResponse.contains("," + id11 + ",")) {
                                                        // Only this whole entry is removed, so a longer id
                                                        // that contains it, such as "11" for "1", is kept.
                                                        int at = storeResponse.indexOf("," + id11 + ",");
                                                        // For "3,7,9" and id 7, the match is at index 1, so
                                                        // "3" is joined to ",9" and the value becomes "3,9".
                                                        String str2 = storeResponse.substring(0, at) + storeResponse.substring(at + id11.length() + 1);
                                                        checkboxDataModel.setData(str2);
                                                    } else if (storeResponse.endsWith("," + id11)) {
                                                        String str2 = storeResponse.substring(0, storeResponse.length() - id11.length() - 1);
                                                        checkboxDataModel.setData(str2);
                                                    } else if (storeResponse.startsWith(id11 + ",")) {
                                                        String str2 = storeResponse.substring(id11.length() + 1);
                                                        checkboxDataModel.setData(str2);
                                                    } else {
                                                        // A value equal to the id alone becomes empty; any
                                                        // other value is kept unchanged.
                                                        String str2 = storeResponse.equals(id11) ? "" : storeResponse;
                                                        checkboxDataModel.setData(str2);
                                                    }
                                                } else {
                                                    // Text values are removed by replace:
                                                    // "Red,Blue,Green" with Blue unchecked loses ",Blue"
                                                    // and becomes "Red,Green"; "Red,Blue" with Red
                                                    // unchecked loses "Red," and becomes "Blue".
                                                    if (storeResponse.contains("," + buttonView.getText() + ",")) {
                                                        String str2 = storeResponse.replace("," + buttonView.getText(), "");
                                                        checkboxDataModel.setData(str2);
                                                    } else if (storeResponse.contains("," + buttonView.getText())) {
                                                        String str2 = storeResponse.replace("," + buttonView.getText(), "");
                                                        checkboxDataModel.setData(str2);
                                                    } else if (storeResponse.contains(buttonView.getText() + ",")) {
                                                        String str2 = storeResponse.replace(buttonView.getText() + ",", "");
                                                        checkboxDataModel.setData(str2);
                                                    } else {
                                                        String str2 = storeResponse.replace(buttonView.getText(), "");
                                                        checkboxDataModel.setData(str2);
                                                    }
                                                }
                                                // Writes the updated model back at the same index.
                                                store_list.set(k111, checkboxDataModel); // Update the item at the specified index
                                            }
                                        }
                                    });
                                    checkbox_LL.addView(cb);
                                }

                                checkboxDataModel.setMandatory(Mandate);
                                checkboxDataModel.setTag(String.valueOf(j));
                                checkboxDataModel.setColumn(Field_Col);
                                checkboxDataModel.setFldGrpId(FieldGroupId);
                                checkboxDataModel.setGrpTableName(FGTableName);
                                checkboxDataModel.setFldType(Fld_Type);
                                store_list.add(checkboxDataModel);
                                checkbox_cv.addView(checkbox_LL);
                                dynamic_data_layout.addView(checkbox_tv);
                                dynamic_data_layout.addView(checkbox_cv);
                            } else if (Fld_Type.equals("FSC") || Fld_Type.equals("FC") || Fld_Type.equals("FS")) {

                                CardView fileCV = new CardView(getContext());
                                TextView lebeltv = new TextView(getContext());
                                LinearLayout fileLL = new LinearLayout(getContext());
                                fileLL.setOrientation(LinearLayout.HORIZONTAL);
                                fileLL.setGravity(Gravity.CENTER);
                                fileLL.setWeightSum(2);
                                ImageView camera_button = new ImageView(getContext());
                                TextView attachment_tv = new TextView(getContext());

                                LinearLayout.LayoutParams fileLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                int margin151 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int margin152 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                fileLayoutParams.setMargins(margin152, margin151, margin152, margin151);

                                // Weights 1.8 and 0.2 give the name card 90% of the row and the
                                // icon 10%.
                                LinearLayout.LayoutParams fileLayoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.8f);

                                LinearLayout.LayoutParams fileLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);

                                fileCV.setRadius(5);
                                fileCV.setCardBackgroundColor(Color.WHITE);
                                fileCV.setMaxCardElevation(15);
                                fileCV.setCardElevation(10);
                                fileCV.setLayoutParams(fileLayoutParams1);

                                attachment_tv.setTextColor(Color.BLACK);
                                attachment_tv.setTextSize(15);
                                attachment_tv.setGravity(Gravity.START);
                                attachment_tv.setLayoutParams(fileLayoutParams);

                                fileCV.addView(attachment_tv);
                                fileLL.addView(fileCV);

                                camera_button.setImageResource(R.drawable.ic_upload_file);
                                camera_button.setLayoutParams(fileLayoutParams2);
                                fileLL.addView(camera_button);
                                fileLL.setLayoutParams(fileLayoutParams);

                                lebeltv.setTextColor(Color.BLACK);
                                lebeltv.setTextSize(15);
                                lebeltv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                sidemargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                lebeltv.setPadding(sidemargin, 0, 0, 0);
                                String htmlText = Field_Name + "<font color='red'>" + " *" + "</font>";
                                if (Mandate == 1) {
                                    lebeltv.setText(Html.fromHtml(htmlText), TextView.BufferType.SPANNABLE);
                                } else {
                                    lebeltv.setText(Field_Name);
                                }
                                // request code and view-map key: unique per file row and above the fixed request codes
                                String uniqueKey = String.valueOf(10000 + imageViewMap.size());

                                camera_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A network connection is needed before picking, because
                                        // each chosen file is uploaded right away.
                                        if (Constant.isNetworkAvailable(getContext())) {
                                            if (Fld_Type.equals("FC")) {
                                                captureFile(Integer.parseInt(uniqueKey));
                                            } else if (Fld_Type.equals("FS")) {
                                                imageChooser(Integer.parseInt(uniqueKey));
                                            } else {
                                                // FSC goes through checkPermission with 999999, the
                                                // value checkPermission compares against to open the
                                                // camera or gallery dialog.
                                                int permissionValue = 999999;
                                                checkPermission(permissionValue, Integer.parseInt(uniqueKey));
                                            }
                                        } else {
                                            Toast.makeText(getContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                // Registering the row here is also what makes the next row's key
                                // one higher: the first file row gets 10000, the second 10001.
                                imageViewMap.put(Integer.parseInt(uniqueKey), camera_button);
                                textViewMap.put(Integer.parseInt(uniqueKey), attachment_tv);

                                dynamicDataModel dynamicDataModel1 = new dynamicDataModel();
                                dynamicDataModel1.setColumn(Field_Col);
                                dynamicDataModel1.setMandatory(Mandate);
                                dynamicDataModel1.setFldGrpId(FieldGroupId);
                                dynamicDataModel1.setFldType(Fld_Type);
                                dynamicDataModel1.setGrpTableName(FGTableName);
                                // imgKey links this row's model to its request code, so a result
                                // for that code fills this row.
                                dynamicDataModel1.setImgKey(uniqueKey);
                                store_list.add(dynamicDataModel1);
                                dynamic_data_layout.addView(lebeltv);
                                dynamic_data_layout.addView(fileLL);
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
     * Registers the picture listener on AllowancCapture before starting the capture screen, so it
     * is in place when a picture comes back. The listener gets the picture's path as name and
     * marks the row exactly as onActivityResult does; a key with no file row does nothing.
     */
    public void captureFile(Integer key) {

        AllowancCapture.setOnImagePickListener(new OnImagePickListener() {
            @Override
            public void OnImageURIPick(Bitmap bitmap, String traVel_mode, String name) {
                if (imageViewMap.containsKey(key)) {
                    File myFile = new File(name);
                    picturePathFinal1 = myFile.getAbsolutePath();
                    ImageView imageView = imageViewMap.get(key);
                    TextView textView = textViewMap.get(key);
                    textView.setVisibility(View.VISIBLE);

                    if (imageView != null) {
                        String imageName = myFile.getName();
                        // The shown name is SF_CODE, "_" and the file name, the same text stored
                        // in the row's data below.
                        textView.setText(Constant.SF_CODE + "_" + imageName);
                    }
                    for (int i = 0; i < store_list.size(); i++) {

                        String keys;
                        // This follows the same rule as onActivityResult. Key 0 is matched
                        // against "00". Any other key is matched against its own decimal text.
                        if (key == 0) {
                            keys = String.valueOf("00");
                        } else {
                            keys = String.valueOf(key);
                        }


                        if (store_list.get(i).getImgKey() != null && store_list.get(i).getImgKey().equals(keys)) {
                            store_list.get(i).setData(Constant.SF_CODE + "_" + myFile.getName());
                        }
                    }
                    // The capture path is uploaded right after the row is marked.
                    uploadImageFile(picturePathFinal1);
                }
            }
        });

        Intent intent = new Intent(requireActivity(), AllowancCapture.class);
        // The capture screen is started without a result code; the picture comes back only through
        // the listener registered above.
        intent.putExtra("allowance", "TAClaim");
        startActivity(intent);
    }

    /**
     * Path extensions are tested by case-sensitive substring anywhere in the path, so "photo.jpg"
     * is compressed and "photo.JPG" is sent as is. If compression throws, the uncompressed file is
     * used. The folder is the Logo_Name setup value plus "_Distributor", and a zero-length
     * "folder/" object is created when absent before the file is handed to fileUpload.
     */
    public void uploadImageFile(String PathFinal) {

        File compressedImageFile = new File(PathFinal);

        if (PathFinal.contains(".png") || PathFinal.contains(".jpg") || PathFinal.contains(".jpeg")) {
            try {
                File imageFile = new File(PathFinal);
                compressedImageFile = new Compressor(getContext()).compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            compressedImageFile = new File(PathFinal);
        }
        try {
            String logoName = Constant.getInstance().getSetup("Logo_Name", "", dbController);
            String logo = logoName + "_Distributor";
            // This local client comes from the instance cached by getS3Client.
            AmazonS3Client sS3Client = getS3Client(getContext());

            // doesObjectExist and putObject run synchronously on the calling thread, and any
            // exception from them stops the upload with no message shown.
            boolean isExist = sS3Client.doesObjectExist("happic", logo + "/");
            if (isExist) {

                fileUpload(logo, compressedImageFile);
            } else {
                byte[] contents = new byte[0];
                InputStream emptyContent = new ByteArrayInputStream(contents);

                ObjectMetadata metadata = new ObjectMetadata();
                metadata.setContentLength(0);
                sS3Client.putObject("happic", logo + "/", emptyContent, metadata);
                fileUpload(logo, compressedImageFile);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds the client once per fragment, with the region read from the S3TransferUtility section
     * of the AWS configuration; a JSONException leaves it null so the next call tries again.
     */
    public AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            try {
                JSONObject jObj = new AWSConfiguration(context).optJsonObject("S3TransferUtility");
                sS3Client = new AmazonS3Client(getCredProvider(context), Region.getRegion(jObj.getString("Region")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return sS3Client;
    }

    /**
     * AWSMobileClient initializes asynchronously, so a CountDownLatch of 1 blocks the calling
     * thread until onResult or onError counts it down. The instance is cached after either
     * callback; an interrupt leaves it null so the next call waits again.
     */
    private AWSCredentialsProvider getCredProvider(final Context context) {

        if (sMobileClient == null) {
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
                sMobileClient = AWSMobileClient.getInstance();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return sMobileClient;
    }

    /**
     * The object key is the folder, "/", SF_CODE, "_" and the file name, matching the value stored
     * in the row's data; for code X and photo.jpg it ends in "X_photo.jpg". Progress is ignored
     * and only completion or failure shows a toast.
     */
    public void fileUpload(String logoName, File compressedImageFile) {

        TransferObserver transferObserver = transferUtility.upload("happic", logoName + "/" + Constant.SF_CODE + "_" + compressedImageFile.getName(), compressedImageFile);

        transferObserver.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    Toast.makeText(getContext(), "File Upload Completed!", Toast.LENGTH_SHORT).show();
                } else if (TransferState.FAILED == state) {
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
     * Asks for the camera and storage permission set and continues only when all of them are
     * granted; a rationale request just continues the request without showing anything.
     */
    public void checkPermission(int permissionValue, int key) {
        Dexter.withContext(getContext()).
                withPermissions(PermissionUtils.getCameraStoragePermissionList()).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // 999999 opens the camera or gallery dialog for the given key; any
                            // other value calls captureFile with 9143, and the key is not passed
                            // on.
                            if (permissionValue == 999999) {
                                showDynamicImageChooserDialog(permissionValue, key);
                            } else {
                                captureFile(9143);
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Offers close, camera and gallery; each button dismisses the dialog first. The dialog is
     * built on the screen returned by getActiveScreen.
     */
    private void showDynamicImageChooserDialog(int permissionValue, int key) {
        final Dialog dialog = new Dialog(SanSalesApplication.getApplication().getActiveScreen());
        dialog.setContentView(R.layout.dialog_upload_image);

        ImageButton ibClose = dialog.findViewById(R.id.ib_close);
        ImageButton ibCamera = dialog.findViewById(R.id.ib_camera);
        ImageButton ibGallery = dialog.findViewById(R.id.ib_gallery);

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                captureFile(key);

            }
        });

        ibGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                imageChooser(key);
            }
        });
        dialog.show();
    }

    /**
     * Returns the display name of the content at the URI, or "" when the query gives no row or no
     * name column; the cursor is closed in every case.
     */
    private String getFileInfoFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = null;

        try {
            cursor = getContext().getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int nameColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                if (nameColumnIndex != -1) {
                    String displayName = cursor.getString(nameColumnIndex);
                    cursor.getString(dataColumnIndex);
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
     * Copies the content into a new cache file named "file_" plus a unique part plus ".pdf", in 1
     * KB chunks, and returns its absolute path; an IOException returns "". Each call makes a new
     * file.
     */
    private String processContentUri(Uri uri) {
        try {
            InputStream inputStream = getContext().getContentResolver().openInputStream(uri);
            File tempFile = createTempFileWithExtension(".pdf");
            FileOutputStream outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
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
     * File.createTempFile gives a unique name with this prefix and suffix inside the app's cache
     * directory.
     */
    private File createTempFileWithExtension(String extension) throws IOException {
        File tempDir = getContext().getCacheDir();
        return File.createTempFile("file_", extension, tempDir);
    }

    /**
     * Fld_Src_Field must have at least two comma parts, since the second one names the field to
     * read. With "Code,Name" and cached [{"Code":"A1","Name":"X"},{"Code":"B2","Name":"Y"}] the
     * result is "X,Y"; with nothing cached or a parse error it is "".
     */
    public String getList(String input, String Fld_Src_Field) {
        List<String> dataList = new ArrayList<>();
        String spinnerValues = Constant.getInstance().getValue(input, "");
        String nameArrayValue = "";
        String[] parts = Fld_Src_Field.split(",");
        nameArrayValue = parts[1];
        if (spinnerValues != null && !spinnerValues.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(spinnerValues);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(nameArrayValue)) {
                        dataList.add(jsonObject.getString(nameArrayValue));
                    }
                }
                return TextUtils.join(",", dataList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    private void imageChooser(int key) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        final String[] mimeTypes = {"application/pdf", "image/*"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, key);
    }

    @Override
    public void onDestroy() {

        // Drops this fragment's references to views, view models, the database helper and the
        // current codes before the base class finishes destroying the fragment.
        btn_submit = null;
        dbController = null;
        shimmerFrameLayout = null;
        sv_add_new_distributor = null;
        tv_distributors = null;
        myDayPlanViewModel = null;
        commonViewModel = null;
        currentScreenTimeStamp = null;
        sfList = null;
        ll_headquarters = null;
        cv_head_quarters = null;
        tv_headquarters = null;
        et_distributor_name = null;
        et_username = null;
        et_password = null;
        et_contact_person = null;
        et_mobile_number = null;
        et_email = null;
        et_address = null;
        et_gst_number = null;
        et_type = null;
        et_norm_value = null;
        et_field_officer = null;
        et_erp_code = null;
        currentRsfCode = null;
        super.onDestroy();

    }

    /**
     * Fld_Src_Field must hold "idKey,nameKey". With "Code,Name" and cached
     * [{"Code":"A1","Name":"X"}] the result is one model with id A1 and name X; a record missing a
     * key leaves that property unset. Nothing cached gives an empty list, and a parse error
     * mid-way keeps the models added before it.
     */
    public List<SelectionModel> getListWithCode(String input, String Fld_Src_Field) {
        List<SelectionModel> selectionModels = new ArrayList<>();

        String spinnerValues = Constant.getInstance().getValue(input, "");
        String idArrayValue = "";
        String nameArrayValue = "";
        String[] parts = Fld_Src_Field.split(",");
        idArrayValue = parts[0];
        nameArrayValue = parts[1];
        if (spinnerValues != null && !spinnerValues.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(spinnerValues);
                for (int i = 0; i < jsonArray.length(); i++) {
                    SelectionModel store_Model = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has(nameArrayValue)) {
                        store_Model.setName(jsonObject.getString(nameArrayValue));
                    }
                    if (jsonObject.has(idArrayValue)) {
                        store_Model.setId(jsonObject.getString(idArrayValue));
                    }
                    selectionModels.add(store_Model);
                }
                return selectionModels;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return selectionModels;
    }

    /**
     * Like getListWithCode but returns an array with a "Select Data" prompt with id "0" at index
     * 0, so two cached records give an array of length 3. It returns null when nothing is cached
     * or the text is not a JSON array.
     */
    public SelectionModel[] getListWithModel(String input, String Fld_Src_Field) {
        String spinnerValues = Constant.getInstance().getValue(input, "");
        String idArrayValue = "";
        String nameArrayValue = "";
        String[] parts = Fld_Src_Field.split(",");
        SelectionModel[] spinnerSelectionModels = null;
        idArrayValue = parts[0];
        nameArrayValue = parts[1];
        if (spinnerValues != null && !spinnerValues.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(spinnerValues);
                spinnerSelectionModels = new SelectionModel[jsonArray.length() + 1];
                spinnerSelectionModels[0] = new SelectionModel();
                spinnerSelectionModels[0].setName("Select Data");
                spinnerSelectionModels[0].setId("0");
                Log.e("yftyugty", "khuiku" + jsonArray.length());
                for (int i = 1; i <= jsonArray.length(); i++) {
                    spinnerSelectionModels[i] = new SelectionModel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i - 1);
                    if (jsonObject.has(nameArrayValue)) {
                        spinnerSelectionModels[i].setName(jsonObject.getString(nameArrayValue));
                    }
                    if (jsonObject.has(idArrayValue)) {
                        spinnerSelectionModels[i].setId(jsonObject.getString(idArrayValue));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return spinnerSelectionModels;
    }


    /**
     * Array adapter over SelectionModel that shows each option's name in black in both the closed
     * spinner and its drop-down list.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId, SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public int getCount() {
            // Count and items come from the array passed in, so the prompt at index 0 counts as an
            // item.
            return values.length;
        }

        @Override
        public SelectionModel getItem(int position) {
            return values[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The base view is reused and only its text and colour are changed, so the name is
            // shown instead of the model's toString.
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }


    }

}
