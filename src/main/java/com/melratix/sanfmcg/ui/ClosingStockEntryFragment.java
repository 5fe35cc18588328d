/*
 * Lets a user enter or edit closing stock quantities for one distributor or super stockist and
 * post them to the server. initView wires the screen and reads setup flags. In distributor mode it
 * also preselects the stockist id found in the cached vwMyDayPlan response and calls
 * getCurrentStock, which fetches any stock already saved for that stockist. updateUI then either
 * shows a summary with an Edit button or builds the product grid through getCategoryList, merging
 * cached category, product and rate JSON with saved values when editing. Each typed quantity flows
 * back through updateData to recompute that row's total, and updateClosingStock packs every row
 * with a positive case or piece quantity, plus the captured photos, into one request. The fields
 * distributorId, editable, jsonOldData and fragmentType are shared by all these steps, so the
 * order in which they are set matters.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.PhotoListActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.ClosingStockAdapter;
import com.melratix.sanfmcg.adapter.ClosingStockNestedAdapter;
import com.melratix.sanfmcg.adapter.ProductCategoryListAdapter;
import com.melratix.sanfmcg.listerner.OnCategoryClickListener;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the whole screen state in mutable fields. fragmentType chooses distributor mode
 * (CL_STOCK_DB) or super stockist mode, and that choice changes labels, request actions, data
 * sources and pricing.
 */
public class ClosingStockEntryFragment extends Fragment {

    private final static String TAG = ClosingStockEntryFragment.class.getSimpleName();

    /**
     * Today's date as dd/MM/yyyy, set once in initView. The request dates are read back from
     * tvDate rather than from this field.
     */
    private String currentDate = "";
    CardView cvDate;
    TextView tvDate;
    CardView cvDistributors;
    TextView tvDistributors;
    RecyclerView rvClosingStock;
    TextView tvTotalProductCount;
    ImageView ivEventCaptures;
    Button btnSave;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Headquarters code whose cached masters are used. It prefixes cache keys such as
     * category_master, product_master and distributroRate, and is passed with every request. It
     * changes when a headquarters is picked in onActivityResult.
     */
    String currentRsfCode = "";
    /**
     * Headquarters choices filled by getSFList. The list is only created when kUserType is 2, and
     * that is also the only case where getSFList is called.
     */
    ArrayList<SelectionModel> sfList;
    /**
     * Choices for the stockist picker, rebuilt by getDistributerList from the source for the
     * current mode. It is copied into Constant.selectionModels each time the picker opens.
     */
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    DBController dbController;
    LinearLayout ll_headquarters;
    TextView tvHeadquarters;
    /**
     * Id of the selected stockist. An empty string means none is chosen: getCurrentStock then
     * requests nothing, and the save handler refuses to save.
     */
    String distributorId = "";
    /**
     * Photos returned under request code 3 from PhotoListActivity. They are sent with the save as
     * Activity_Event_Captures and passed back to the photo screen when it is reopened.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String distributorName = "";
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Categories with their nested products, rebuilt by getCategoryList and shown by the nested
     * adapter. updateData writes quantity changes back into the product lists held here.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    /**
     * Holds the same CategoryModel objects for the horizontal label strip. The selected flag set
     * by highlightPosition lives on these shared objects.
     */
    ArrayList<CategoryModel> categoryModelListLabel = new ArrayList<>();
    CommonViewModel commonViewModel;

    TextView tv_last_update_date, tv_cancel_edit;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    LinearLayout ll_top;
    EditText et_search_product;
    Activity activity;
    LinearLayout ll_last_update_date, ll_dist_head;
    /**
     * Set to 1 when the server already holds rows for this stockist and date, and to 0 otherwise.
     * It is sent with the save, tells getCategoryList to merge saved values, and makes
     * getActualPrice use the stored price.
     */
    int editable = 0;
    /**
     * Rows returned by getCurrentStock, each with Stockist_Code, product, quantities, Rate and
     * dates. Null or empty means a fresh entry.
     */
    JSONArray jsonOldData = null;
    ProductCategoryListAdapter productCategoryListAdapter;
    RecyclerView header_label;
    /**
     * Index of the last category tapped in the label strip. The parameter of the same name in
     * onClickCategory hides this field, which is why the code writes to it through
     * ClosingStockEntryFragment.this.
     */
    int categoryPosition = 0;
    /**
     * Setup values, read with 0 as the fallback, that are passed to the nested adapter to control
     * the case, batch and manufacturing inputs.
     */
    int hideCaseField = 0;
    int hideBatchNoField = 0;
    int hideMfgField = 0;
    /**
     * Search mode for the nested adapter, read from setup with 1 as the fallback.
     */
    int filterType = 1;
    /**
     * Caption for a distributor taken from setup key StkCap, with Distributor as the fallback. It
     * is used in the label, the picker hint and the missing-selection toast.
     */
    String distributorLabelName = "";

    /**
     * Fragment type -> add closing stock entry for distributor or super stockist
     */

    private int fragmentType = CL_STOCK_DB;

    /**
     * Back handler that asks for confirmation and, on yes, replaces the content area with
     * HomeFragment.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirmation")
                    .setMessage("Do you want to Exit")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // getActivity() can be null once the fragment is detached. The catch
                            // keeps a late tap from crashing; the error is only printed.
                            try {
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.content_main, new HomeFragment());
                                transaction.addToBackStack(null);
                                transaction.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    };

    /**
     * Mode values stored under ARG_FRAGMENT_TYPE. Every mode check in this class compares against
     * CL_STOCK_DB, so any other value behaves as super stockist mode.
     */
    public static final int CL_STOCK_DB = 1;
    public static final int CL_STOCK_SS = 2;
    public static final String ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE";

    public ClosingStockEntryFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the mode into the arguments bundle. onCreate reads it back from there, and arguments
     * are restored with the fragment when it is recreated.
     */
    public static ClosingStockEntryFragment newInstance(int type){
        ClosingStockEntryFragment closingStockEntryFragment = new ClosingStockEntryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TYPE, type);
        closingStockEntryFragment.setArguments(args);
        return closingStockEntryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers a back handler that goes straight to HomeFragment without asking, then reads
        // the mode. Without arguments, fragmentType stays CL_STOCK_DB.
        super.onCreate(savedInstanceState);
        // This callback will only be called when MyFragment is at least Started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_main, new HomeFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        };
        // Passing this fragment as the lifecycle owner makes the dispatcher run the callback only
        // while the fragment is started and remove it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null) {
            fragmentType = getArguments().getInt(ARG_FRAGMENT_TYPE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_closing_stock_entry, container, false);
        // All wiring is done while the view is created, so every view field is assigned before any
        // listener or request below can use it.
        initView(view);
        return view;
    }

    /**
     * Binds the views, reads setup and builds the nested adapter and its listeners, then starts
     * loading. In distributor mode it preselects the stockist and fetches its current stock; in
     * both modes it fills the picker list. commonViewModel must exist before getCurrentStock runs,
     * because that method sends its request through it.
     */
    private void initView(View view) {
        activity = requireActivity();
        ImageButton ibMenu = view.findViewById(R.id.menubtn);
        ImageButton ibHome = view.findViewById(R.id.ib_home);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ibHome.setVisibility(View.VISIBLE);
        cvDate = view.findViewById(R.id.cv_date);
        tvDate = view.findViewById(R.id.tv_date);
        et_search_product = view.findViewById(R.id.et_search_product);
        cvDistributors = view.findViewById(R.id.cv_distributors);
        tvDistributors = view.findViewById(R.id.tv_distributors);
        rvClosingStock = view.findViewById(R.id.rv_closing_stock);
        tvTotalProductCount = view.findViewById(R.id.tv_total_product_count);
        ivEventCaptures = view.findViewById(R.id.iv_event_captures);
        btnSave = view.findViewById(R.id.btn_save);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        tv_last_update_date = view.findViewById(R.id.tv_last_update_date);

        ll_headquarters = view.findViewById(R.id.ll_headquarters);
        tv_cancel_edit = view.findViewById(R.id.tv_cancel_edit);
        tvHeadquarters = view.findViewById(R.id.tv_headquarters);

        ll_last_update_date = view.findViewById(R.id.ll_last_update_date);
        ll_top = view.findViewById(R.id.ll_top);
        ll_dist_head = view.findViewById(R.id.ll_dist_head);
        header_label = view.findViewById(R.id.rv_header_label);
        // Created before the getSetup calls below, which read their values through it.
        dbController = new DBController(SanSalesApplication.getApplication());
        TextView lbldistrict = view.findViewById(R.id.tv_distributor_label);
        // Read before the mode branch below, which uses this caption for the distributor label and
        // hint.
        distributorLabelName = Constant.getInstance().getSetup("StkCap","Distributor", dbController);

        CardView cvHeadQuarters = view.findViewById(R.id.cv_head_quarters);
        // Must be set before getDistributerList, getDistributorName and getCategoryList build
        // their cache keys from it.
        currentRsfCode = Constant.getRsfCode("kSfClosingStock", activity);

        String title = "";
        if(fragmentType == CL_STOCK_DB){
            lbldistrict.setText(distributorLabelName);
            tvDistributors.setHint("Select "+distributorLabelName);
            title = getString(R.string.closing_stock_entry_db);
        }
        else{
            lbldistrict.setText("Super Stockist");
            tvDistributors.setHint("Select Super Stockist");
            title = getString(R.string.closing_stock_entry_ss);
        }

        tvTitle.setText(title);

        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0, dbController);
        hideBatchNoField = Constant.getInstance().getSetup("hideClosingStockBatch", 0, dbController);
        hideMfgField = Constant.getInstance().getSetup("hideClosingStockMfg", 0, dbController);
        filterType = Constant.getInstance().getSetup("searchFilterType", 1, dbController);

        // Quantity edits in the adapter rows return through this listener to updateData.
        // updateData stores the value on the product and refreshes only that row.
        closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, hideCaseField, hideBatchNoField, hideMfgField, new OnClosingStockListener() {
            @Override
            public void onClickProduct(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String text, int comingFrom,ClosingStockAdapter adapter) {
                updateData(currentPosition, productModel, categoryPosition, itemPosition, text, comingFrom,adapter);
            }
        }, filterType);
        closingStockNestedAdapter.setStockType(ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvClosingStock.setLayoutManager(linearLayoutManager);
        rvClosingStock.setAdapter(closingStockNestedAdapter);

        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
            }
        });

        ibHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.content_main, new HomeFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The entry date is always today. tvDate is later parsed back from dd/MM/yyyy into
        // yyyy-MM-dd for the cldt and Selectdate parameters, so the text must keep this format.
        String date = currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tvDate.setText(date);

        ivEventCaptures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", "");
                intent.putExtra("routeName", "");
                // The extra is only added when photos exist, so the photo screen starts empty the
                // first time it opens.
                if (photoList.size() > 0)
                    intent.putExtra("photoList", photoList);
                // Request code 3 is what onActivityResult checks to replace photoList with the
                // returned photos.
                startActivityForResult(intent, 3);
            }
        });

        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");
                // Any search text hides the date, stockist and last-update panels to give the list
                // more room. Clearing the text brings them back.
                if (editable.toString().length() > 0) {
                    ll_last_update_date.setVisibility(View.GONE);
                    cvDate.setVisibility(View.GONE);
                    ll_dist_head.setVisibility(View.GONE);
                } else {
                    ll_last_update_date.setVisibility(View.VISIBLE);
                    ll_dist_head.setVisibility(View.VISIBLE);
                    cvDate.setVisibility(View.VISIBLE);
                }
                // The lower-cased query goes to the nested adapter's filter.
                updateData(editable.toString().toLowerCase());
            }
        });

        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed; every other action returns false so
                // the default handling still runs.
                if ((i == EditorInfo.IME_ACTION_SEARCH)) {
                    Constant.performSearch(et_search_product, requireActivity());
                    return true;
                }
                return false;
            }
        });

        // The headquarters picker is only shown when kUserType is 2, read with 1 as the fallback.
        // Other users keep the code read from kSfClosingStock.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null)
                sfList = new ArrayList<>();
            // sfList is created just above because getSFList calls clear and add on it.
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cvHeadQuarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    // Uses the same request code as the stockist picker. onActivityResult tells
                    // the two results apart by the returned type extra.
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            ll_headquarters.setVisibility(View.GONE);
        }

        // The ViewModel is scoped to this fragment and is initialised before any request is made
        // through it.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // Enables the stockist picker in both modes from the start.
        setDistributorListener(1);

        // Only distributor mode preselects a stockist. Super stockist mode starts with
        // distributorId empty and waits for a pick, so no stock is requested yet.
        if(fragmentType == CL_STOCK_DB){
            String odr = dbController.getResponse("vwMyDayPlan");
            distributorId = Constant.getResponseFromArrayValue(odr, "stockistid");
            // getDistributorName returns an empty string when the id is not in the master list,
            // which leaves the picker text blank.
            distributorName = getDistributorName(distributorId);
            tvDistributors.setText(distributorName);
            getCurrentStock();
        }

        // Fills the picker list after the preselection. Both read the same source independently.
        getDistributerList();
    }

    /**
     * Passes the query to the nested adapter's filter, which decides which rows stay visible.
     */
    private void updateData(String newText) {
        closingStockNestedAdapter.getFilter().filter(newText);
    }

    /**
     * Type 1 attaches the picker opener. Any other value removes the click, which updateUI uses to
     * lock the stockist while an edit is open.
     */
    private void setDistributorListener(int type) {
        if (type == 1) {
            cvDistributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    // The list reaches the picker through Constant.selectionModels with
                    // isLoadFromConstant set, not as an extra. It is cleared first so entries left
                    // from another picker do not remain.
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(distributorList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            cvDistributors.setOnClickListener(null);
        }
    }

    /**
     * Asks the server for stock already recorded for distributorId on the shown date, using
     * get/currentStock in distributor mode and get/currentStockSS otherwise. While it waits, the
     * shimmer shows and the top panel hides. A non-empty reply is parsed into jsonOldData and
     * handed to updateUI. An empty reply only restores the panel and keeps the current screen.
     */
    private void getCurrentStock() {
        // Nothing is requested without a selected stockist, so the screen stays as it is.
        if (!distributorId.equals("")) {
            Map<String, Object> params = new HashMap<>();
            if(fragmentType == CL_STOCK_DB)
                params.put("axn", "get/currentStock");
            else
                params.put("axn", "get/currentStockSS");
            params.put("scode", distributorId);
            // The shown dd/MM/yyyy date is converted to yyyy-MM-dd before it is sent.
            params.put("cldt", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", tvDate.getText().toString()));
            params.put("State_Code", Constant.STATE_CODE);
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
            // The reply is observed with the activity as the lifecycle owner. The body is read
            // once as a string, and any failure while reading or parsing is only printed.
            commonViewModel.getData(params, new HashMap<>(), currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
                @Override
                public void onChanged(ResponseBody responseBody) {
                    try {
                        String response = responseBody.string();
                        // onDestroy sets shimmerFrameLayout to null, so a reply that arrives later
                        // skips stopping it.
                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }
                        ll_top.setVisibility(View.VISIBLE);
                        if (!response.equals("")) {
                            // A reply that is not a JSON array throws here; jsonOldData then keeps
                            // its earlier value and updateUI is not called.
                            jsonOldData = new JSONArray(response);
                            updateUI();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Switches between two states. When jsonOldData has rows, the grid is hidden, the last update
     * date shows and the button reads Edit. Otherwise the entry grid shows with a Save button and
     * the product list is built for a new entry.
     */
    private void updateUI() {
        if (jsonOldData != null && jsonOldData.length() > 0) {
            // Set before getCategoryList runs from the Edit click, so saved quantities and rates
            // are merged into the rows.
            editable = 1;
            btnSave.setText(getString(R.string.edit));
            rvClosingStock.setVisibility(View.GONE);
            et_search_product.setVisibility(View.GONE);
            tvTotalProductCount.setVisibility(View.GONE);
            ivEventCaptures.setVisibility(View.GONE);
            tv_cancel_edit.setVisibility(View.GONE);
            header_label.setVisibility(View.GONE);
            String date = "";
            // Uses the update date of the first row that belongs to the current stockist. If no
            // row matches, or a row fails to parse, the label stays empty.
            for (int i = 0; i < jsonOldData.length(); i++) {
                try {
                    JSONObject jsonObject = jsonOldData.getJSONObject(i);
                    if (jsonObject.getString("Stockist_Code").equals(distributorId)) {
                        // Converts updateDate.date from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy.
                        date = TimeUtils.getFormattedDate("yyyy-MM-dd HH:mm:ss",
                                "dd/MM/yyyy",jsonObject.getJSONObject("updateDate").getString("date"));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tv_last_update_date.setText(date);
            // The picker stays active in summary state, so another stockist can still be chosen.
            setDistributorListener(1);
            // Edit builds the grid while editable is still 1 and locks the stockist picker. When
            // getCategoryList finds categories, it replaces this click handler with the save
            // handler, so the next tap saves.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getCategoryList();
                    btnSave.setText(getString(R.string.update));
                    rvClosingStock.setVisibility(View.VISIBLE);
                    header_label.setVisibility(View.VISIBLE);
                    et_search_product.setVisibility(View.VISIBLE);
                    tvTotalProductCount.setVisibility(View.VISIBLE);
                    ivEventCaptures.setVisibility(View.VISIBLE);
                    tv_cancel_edit.setVisibility(View.VISIBLE);
                    setDistributorListener(0);
                }
            });
            // Clears the stockist and the saved rows, then calls updateUI again. That call takes
            // the fresh-entry branch, which unlocks the picker and rebuilds the list with editable
            // set to 0.
            tv_cancel_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    distributorName = "";
                    distributorId = "";
                    tvDistributors.setText("");
                    jsonOldData = null;
                    updateUI();
                }
            });
        } else {
            // Fresh entry: no saved rows exist, so the save will be sent with editable 0 and
            // prices come from the master rates.
            editable = 0;
            tv_last_update_date.setText("");
            btnSave.setText(getString(R.string.save));
            rvClosingStock.setVisibility(View.VISIBLE);
            header_label.setVisibility(View.VISIBLE);
            et_search_product.setVisibility(View.VISIBLE);
            tvTotalProductCount.setVisibility(View.VISIBLE);
            ivEventCaptures.setVisibility(View.VISIBLE);
            tv_cancel_edit.setVisibility(View.GONE);
            setDistributorListener(1);
            getCategoryList();
        }
    }

    /**
     * Counts products in every category of categoryModelList, regardless of the search or category
     * filter. For example, two categories with 3 and 4 products give 7.
     */
    private int getTotalProductCount() {
        int total = 0;
        for (CategoryModel categoryModel : categoryModelList) {
            total += categoryModel.getProductModelArrayList().size();
        }
        return total;
    }

    /**
     * Builds a two-element JSON array. The first object holds the product rows under stockUpdation
     * in distributor mode or stockUpdationSSNative otherwise; the second holds the photo captures.
     * The array is posted as the body of dcr/save with the stockist, date and editable flag as
     * parameters. The form is hidden while waiting, and the fragment returns to HomeFragment when
     * the reply has success true.
     */
    private void updateClosingStock() {
        JsonArray jsonArray = new JsonArray();
        JsonObject stockUpdation = new JsonObject();
        JsonArray productArray = new JsonArray();
        // Rows are read from the adapter's product list, which holds the entered quantities. This
        // local list hides the field of the same name.
        List<CategoryModel> categoryModelList = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : categoryModelList) {
            for (CategoryModel.ProductModel productModel : categoryModel.getProductModelArrayList()) {
                // Rows with neither a positive case count nor a positive piece count are left out
                // of the request.
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    JsonObject product = new JsonObject();
                    product.addProperty("product", productModel.getId());
                    product.addProperty("product_Nm", productModel.getName());
                    product.addProperty("recv_qty", 0);
                    product.addProperty("cb_qty", productModel.getQuantity());
                    product.addProperty("pieces", productModel.getPieceQty());
                    // Rate is the actual price divided by OrdConv. For example, a price of 60 with
                    // OrdConv 12 gives 5.
                    product.addProperty("Rate", getActualPrice(productModel)/ productModel.getOrdConv());
                    product.addProperty("conversionQty", productModel.getOrdConv());
                    product.addProperty("MRP_Price", productModel.getMrpPrice());
                    // sample_qty carries the row value, not a count, using the same formula as
                    // updateData. For example, price 2, 3 cases, OrdConv 12 and 4 pieces give
                    // 2×3×12 + 2×4 = 80.
                    product.addProperty("sample_qty", getActualPrice(productModel)
                            * productModel.getQuantity() * productModel.getOrdConv()
                            + getActualPrice(productModel) * productModel.getPieceQty());
                    product.addProperty("Mgf_date", productModel.getMgf());
                    product.addProperty("batch_no", productModel.getBatchNo());
                    productArray.add(product);
                }
            }
        }
        if(fragmentType == CL_STOCK_DB)
            stockUpdation.add("stockUpdation", productArray);
        else
            stockUpdation.add("stockUpdationSSNative", productArray);

        jsonArray.add(stockUpdation);

        JsonObject images = new JsonObject();
        JsonArray activity_Event_Captures = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject imgeUrl = new JsonObject();
            // Only the text after the last slash of the photo path is sent; a path without a slash
            // is sent whole.
            String[] url = photoList.get(i).getPhoto().split("/");
            imgeUrl.addProperty("imgurl", "'" + url[url.length - 1] + "'");
            // Title and remarks are wrapped in single quotes with inner quotes doubled.
            // String.valueOf turns a null value into the text null.
            imgeUrl.addProperty("title", "'" + String.valueOf(photoList.get(i).getTitle()).replace("'", "''") + "'");
            imgeUrl.addProperty("remarks", "'" + String.valueOf(photoList.get(i).getRemarks()).replace("'", "''") + "'");
            JsonObject f_key = new JsonObject();
            f_key.addProperty("Activity_Report_Code", "Activity_Report_APP");
            imgeUrl.add("f_key", f_key);
            activity_Event_Captures.add(imgeUrl);
        }
        images.add("Activity_Event_Captures", activity_Event_Captures);
        jsonArray.add(images);

        Map<String, Object> params = new HashMap<>();
        params.put("axn", "dcr/save");
        // editable is 1 when getCurrentStock found rows for this stockist and date, and 0
        // otherwise.
        params.put("editable", editable);
        params.put("sCode", distributorId);
        params.put("Selectdate", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", tvDate.getText().toString()));
        params.put("State_Code", Constant.STATE_CODE);
        SanSalesApplication.printUsrLog(TAG, "updateClosingStock: jsonArray "+jsonArray);
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        // The button is hidden while the request runs, so the save cannot be tapped again until
        // the reply arrives.
        btnSave.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        rvClosingStock.setVisibility(View.GONE);
        header_label.setVisibility(View.GONE);
        commonViewModel.getData(Constant.toRequestBody(jsonArray), params, currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    String response = responseBody.string();
                    // Views are only restored while the fragment still holds its shimmer
                    // reference, because onDestroy sets it to null.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                        rvClosingStock.setVisibility(View.VISIBLE);
                        header_label.setVisibility(View.VISIBLE);
                        ll_top.setVisibility(View.VISIBLE);
                    }
                    if (!response.equals("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        // A reply without a success key throws and is only printed. A false value
                        // shows the retry toast and keeps the form open.
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
                            FragmentTransaction transaction;
                            transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.content_main, new HomeFragment());
                            transaction.addToBackStack(null);
                            transaction.commit();
                        } else {
                            Toast.makeText(activity, "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the name for distId in the master JSON for the current mode: the cached
     * vwstockiest_Master_APP for the headquarters in distributor mode, the supplier response
     * otherwise. The first match wins. An empty or unparsable source, or no match, gives an empty
     * string.
     */
    private String getDistributorName(String distId) {
        String distributors;
        if(fragmentType == CL_STOCK_DB)
            distributors = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        else
            distributors = dbController.getResponse("supplier");
        if (distributors != null && !distributors.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(distributors);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(distId)) {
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
     * Fills sfList from the subordinate_master response, leaving out the entry whose id equals
     * Constant.SF_CODE, and shows the name of the entry matching currentRsfCode in the
     * headquarters label. The list is only cleared when a response exists, so an empty cache keeps
     * the earlier entries.
     */
    private void getSFList() {
        String respose = dbController.getResponse("subordinate_master");
        if (respose != null && !respose.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(respose);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Tag 6 is the type value that onActivityResult handles as a headquarters
                        // pick.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {
                            tvHeadquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds distributorList from the same source that getDistributorName reads. Each entry
     * carries tag 2 and uses town_name as its area when present. A parse error stops the loop but
     * keeps the entries already read.
     */
    private void getDistributerList() {
        String distributors;
        if(fragmentType == CL_STOCK_DB)
            distributors = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        else
            distributors = dbController.getResponse("supplier");
        if (distributors != null && !distributors.equals("")) {
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributors);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Tag 2 is the type value that onActivityResult handles as a stockist pick.
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    if (jsonObject.has("town_name"))
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds categoryModelList from the headquarters' cached category, product and
     * distributor-rate JSON, nesting each category's products. It then wires the label strip, the
     * nested adapter and the save handler. When editable is 1, each product takes its quantities,
     * batch, manufacturing date, conversion, rate and total from the matching jsonOldData row.
     * Each lookup scans its whole array, so the work grows as categories × products × (saved rows
     * + rate rows).
     */
    private void getCategoryList() {
        JSONArray jsonArray = null;
        JSONArray productJSONArray = null;
        String response = dbController.getResponse(currentRsfCode + "category_master");
        String prodcutResponse = Constant.getInstance().getValue(currentRsfCode + "product_master", "");

        String distRateResponse = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");
        JSONArray DistributroRateArray = null;

        // Each source is parsed on its own. A bad product or rate cache leaves only that array
        // null and skips its part; a bad category cache skips building the list.
        try {
            jsonArray = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            productJSONArray = new JSONArray(prodcutResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            DistributroRateArray = new JSONArray(distRateResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The lists are only cleared when categories exist, so an empty category cache leaves the
        // previous lists in place.
        if (jsonArray != null && jsonArray.length() > 0) {
            categoryModelList.clear();
            categoryModelListLabel.clear();
            // A parse error stops reading the remaining categories
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Categories with id -1 are skipped and get no label or rows.
                    if (jsonObject.getInt("id") == -1) {
                        continue;
                    }
                    int categoryId = jsonObject.getInt("id");
                    String categoryCode = jsonObject.getString("Product_Cat_Code");
                    String categoryName = jsonObject.getString("name");
                    CategoryModel categoryModel = new CategoryModel(categoryId, 0, categoryCode, categoryName, "", "");
                    if (productJSONArray != null && productJSONArray.length() > 0) {
                        ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
                        // A parse error stops reading products and leaves the category without its product list
                        try {
                            for (int j = 0; j < productJSONArray.length(); j++) {
                                JSONObject productObj = productJSONArray.getJSONObject(j);
                                // Products are tied to a category by cateid, and the whole product
                                // array is scanned once for every category.
                                if (productObj.getInt("cateid") == categoryId) {
                                    String productId = productObj.getString("id");
                                    String productName = productObj.getString("name");
                                    String productUnit = productObj.getString("product_unit");
                                    String productTypeCode = productObj.getString("Product_Type_Code");
                                    String unitCode = productObj.getString("Unit_code");
                                    String productCode = productObj.getString("Code");

                                    // OrdConv falls back to 1, in which case a case and a piece
                                    // count the same in totals.
                                    int OrdConv = 1;
                                    if (productObj.has("OrdConv"))
                                        OrdConv = productObj.getInt("OrdConv");

                                    int quantity = 0;
                                    int pieceQty = 0;
                                    double rate = 0;
                                    double sampleQty = 0;
                                    String mfgDate = "";
                                    String batchNo = "";
                                    // Saved values are merged only in edit mode. The first saved
                                    // row is used whose product matches this id (trimmed, ignoring
                                    // case), whose Stockist_Code is the current stockist, and
                                    // which has a positive case or piece count.
                                    if (editable == 1 && jsonOldData != null && jsonOldData.length() > 0) {
                                        for (int k = 0; k < jsonOldData.length(); k++) {
                                            JSONObject oldObj = jsonOldData.getJSONObject(k);
                                            String oldProductId = oldObj.getString("product");
                                            String oldDistributorId = oldObj.getString("Stockist_Code");
                                            int oldQuantity = oldObj.getInt("cb_qty");
                                            int oldPieceQty = oldObj.getInt("pieces");
                                            if (productId.trim().equalsIgnoreCase(oldProductId)
                                                    && oldDistributorId.equals(distributorId)
                                                    && (oldQuantity > 0 || oldPieceQty > 0)) {
                                                quantity = oldQuantity;
                                                pieceQty = oldPieceQty;
                                                OrdConv = oldObj.getInt("conversionQty");
                                                // org.json returns the text null for a JSON null, so
                                                // rate stays 0 in that case.
                                                if(oldObj.getString("Rate") != null && !oldObj.getString("Rate").equals("null"))
                                                    rate = oldObj.getDouble("Rate");
                                                mfgDate = oldObj.getString("Mgf_date");
                                                sampleQty = oldObj.getDouble("sample_qty");
                                                // A null batch_no leaves the batch empty instead of
                                                // using the text null.
                                                if (!oldObj.isNull("batch_no")) {
                                                    batchNo = oldObj.getString("batch_no");
                                                }
                                                // The saved Rate is multiplied by the conversion
                                                // factor. updateClosingStock writes Rate as the unit
                                                // price divided by OrdConv, so a saved Rate of 5
                                                // with conversionQty 12 yields 60 here. A saved
                                                // conversionQty of 0 gives 0 or NaN.
                                                rate = rate * OrdConv;
                                                break;
                                            }
                                        }
                                    }

                                    CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(productId, productName, productUnit,
                                            productTypeCode, "", unitCode, 0, categoryId, "", productCode, OrdConv);
                                    productModel.setQuantity(quantity);
                                    productModel.setFreeCount(0);
                                    productModel.setPieceQty(pieceQty);
                                    productModel.setMgf(mfgDate);
                                    productModel.setBatchNo(batchNo);

                                    // The first rate row whose Product_Detail_Code equals the
                                    // product id supplies the prices. A product without a rate row
                                    // keeps the model's default prices and total.
                                    if (DistributroRateArray != null && DistributroRateArray.length() > 0) {

                                        try {
                                            for (int k = 0; k < DistributroRateArray.length(); k++) {
                                                JSONObject distObj = DistributroRateArray.getJSONObject(k);
                                                String detailCode = distObj.getString("Product_Detail_Code");
                                                if (detailCode.equals(productId)) {
                                                    int stateCode = distObj.getInt("State_Code");
                                                    int divisionCode = distObj.getInt("Division_Code");
                                                    double distributorPrice = distObj.getDouble("Distributor_Price");
                                                    double retailerPrice = distObj.getDouble("Retailor_Price");
                                                    double distCasePrice = distObj.getDouble("DistCasePrice");
                                                    String retailCasePrice = distObj.getString("RetailCasePrice");
                                                    String mrpPrice = distObj.getString("MRP_Price");
                                                    String product_detail_code = distObj.getString("Product_Detail_Code");
                                                    double SS_Base_Rate = 0 ;
                                                    double SS_Case_Rate ;
                                                    // The super stockist rates are optional. If
                                                    // SS_Base_Rate is missing, both rates stay 0; if
                                                    // only SS_Case_Rate is missing, the base rate is
                                                    // kept and the case rate becomes 0.
                                                    try {
                                                         SS_Base_Rate = distObj.getDouble("SS_Base_Rate");
                                                         SS_Case_Rate = distObj.getDouble("SS_Case_Rate");
                                                    }catch (JSONException jsonException){
                                                        SS_Case_Rate = 0 ;
                                                        jsonException.printStackTrace();
                                                    }

                                                    productModel.setStateCod(stateCode);
                                                    productModel.setDivisionCode(divisionCode);
                                                    // Receives Distributor_Price before the override
                                                    // below. getDistributorPrice therefore keeps the
                                                    // master value, while setPrice gets the chosen one.
                                                    productModel.setDistributorPrice(distributorPrice);
                                                    productModel.setRetailerPrice(retailerPrice);
                                                    productModel.setDistCasePrice(distCasePrice);

                                                    // In edit mode a non-zero saved rate wins. Otherwise
                                                    // super stockist mode uses SS_Base_Rate and
                                                    // distributor mode keeps Distributor_Price. For
                                                    // example, editing with a scaled saved rate of 48
                                                    // prices the row at 48.
                                                    if(rate != 0 && editable!=0)
                                                        distributorPrice = rate;
                                                    else if(fragmentType != CL_STOCK_DB)
                                                        distributorPrice = SS_Base_Rate;

                                                    // A non-zero saved sample_qty is kept as the row
                                                    // total. Otherwise the total is price × cases ×
                                                    // OrdConv; for example, 60 × 2 × 12 = 1440.
                                                    if (sampleQty == 0)
                                                        sampleQty = (distributorPrice * quantity) * OrdConv;
                                                    productModel.setTotalAmount(sampleQty);

                                                    // Get distributor price
                                                    HashMap<String, Double> distList = new HashMap<>();
                                                    try {
                                                        if (!distObj.isNull("distList")) {
                                                            JSONArray jsonArray1 = distObj.getJSONArray("distList");
                                                            for (int j1 = 0; j1 < jsonArray1.length(); j1++) {
                                                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j1);
                                                                double distPrice = 0;
                                                                try {
                                                                    if (jsonObject1.getString("price") != null && !jsonObject1.getString("price").equals("")) {
                                                                        distPrice = jsonObject1.getDouble("price");
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                distList.put(jsonObject1.getString("Stockist_Code"), distPrice);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    // getActualPrice reads this value in edit mode and
                                                    // in super stockist mode.
                                                    productModel.setPrice(distributorPrice);
                                                    productModel.setRetailCasePrice(retailCasePrice);
                                                    productModel.setMrpPrice(mrpPrice);
                                                    productModel.setProcutDetailCode(product_detail_code);
                                                    productModel.setSsBaseRate(SS_Base_Rate);
                                                    productModel.setSsCaseRate(SS_Case_Rate);
                                                    productModel.setDistList(distList);
                                                    break;
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Positions are indexes into the lists being built, counting
                                    // only categories that were not skipped. The adapter returns
                                    // them in its click callback.
                                    productModel.setCategoryPosition(categoryModelList.size());
                                    productModel.setCurrentItemPosition(productModelArrayList.size());
                                    productModelArrayList.add(productModel);
                                }
                            }
                            categoryModel.setProductModelArrayList(productModelArrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A category is still added when it has no products, or when its product
                    // parsing failed.
                    categoryModelList.add(categoryModel);
                    categoryModelListLabel.add(categoryModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SanSalesApplication.printUsrLog("closing fragment", "dist name1" + distributorName);
        // Tapping a label filters the grid by the catid of its first product and highlights that
        // label. An empty category only shows a toast.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelListLabel, requireContext(), new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> list, String categoryName, int categoryPosition) {
                if (list.size() > 0) {
                    ClosingStockEntryFragment.this.categoryPosition = categoryPosition;
                    closingStockNestedAdapter.filterListByCategory(list.get(0).getCatid());
                    highlightPosition(categoryPosition);
                } else {
                    Toast.makeText(getContext(), "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        header_label.setLayoutManager(linearLayoutManager);
        header_label.setAdapter(productCategoryListAdapter);
        // The nested adapter gets the current stockist id and caption each time the list is
        // rebuilt.
        closingStockNestedAdapter.setDistributorId(distributorId);
        closingStockNestedAdapter.setDistributorLabelName(distributorLabelName);
        // The save handler and the product count are only set when categories exist; otherwise
        // btnSave keeps its previous handler.
        if (categoryModelList.size() > 0) {
            closingStockNestedAdapter.filteritems(categoryModelList);
            highlightPosition(0);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: an empty list, then a missing stockist id or name, then
                    // no entered quantity. Only when all pass is the data sent.
                    if (categoryModelList.size() == 0) {
                        Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();
                    } else if (distributorId.equals("") || distributorName.equals("")) {
                        Toast.makeText(activity, "Please Select the "+distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else {
                        if (isEmptySelected()) {
                            Toast.makeText(activity, "Please Enter any Product Qty", Toast.LENGTH_SHORT).show();
                        } else {
                            updateClosingStock();
                        }
                    }
                }
            });
            tvTotalProductCount.setText(String.valueOf(getTotalProductCount()));
        }
    }

    /**
     * Clears the selected flag on every label, sets it on position and notifies each changed item.
     * position must be a valid index of categoryModelListLabel, or get throws.
     */
    private void highlightPosition(int position) {
        for (int i = 0; i < categoryModelListLabel.size(); i++) {
            categoryModelListLabel.get(i).setSelected(false);
            productCategoryListAdapter.notifyItemChanged(i);
        }
        categoryModelListLabel.get(position).setSelected(true);
        productCategoryListAdapter.notifyItemChanged(position);
    }

    /**
     * Returns true when no product in the adapter's list has a positive case or piece quantity.
     * This is the same test updateClosingStock uses to pick rows, so a save started from the
     * button sends at least one product row.
     */
    private boolean isEmptySelected() {
        List<CategoryModel> categoryModelList = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : categoryModelList) {
            for (CategoryModel.ProductModel productModel : categoryModel.getProductModelArrayList()) {
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Handles the stockist and headquarters pickers, which share ACTIVITY_REQUEST_CODE and are
     * told apart by the type extra, and the photo screen under code 3. Results that are not
     * RESULT_OK go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data != null) {
                    try {
                        // Missing extras fall back to an empty name, type 1, id 1 and position 2.
                        // Type 1 matches no case below, so such a result changes nothing.
                        String name = "";
                        if (data.hasExtra("name"))
                            name = data.getStringExtra("name");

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
                        switch (type) {
                            // A stockist pick. The shown name is replaced by the master-list name
                            // for the id, then current stock is fetched, which rebuilds the screen
                            // through updateUI once a non-empty reply arrives.
                            case 2:
                                tvDistributors.setText(name);
                                distributorId = id;
                                distributorName = getDistributorName(distributorId);
                                tvDistributors.setText(distributorName);
                                getCurrentStock();
                                break;
                            // A headquarters pick. currentRsfCode is switched, then AsyncMaster
                            // loads that headquarters' masters before the lists are reloaded.
                            case 6:
                                tvHeadquarters.setText(name);
                                currentRsfCode = id;
                                Constant.getInstance().setValue(id, "kSfClosingStock");
                                ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                                AsyncMaster asyncMaster = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                    @Override
                                    public void onClickItem() {
                                        SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                        // A zero delay still posts the reload as a later message
                                        // on the looper of the thread that called onClickItem.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvDistributors.setText("");
                                                // With the stockist cleared, getCurrentStock sends
                                                // nothing, so the grid is not rebuilt until a new
                                                // stockist is picked.
                                                distributorId = "";
                                                jsonOldData = null;
                                                getDistributerList();
                                                getCurrentStock();
                                                ProgressDialog.cancel();
                                            }
                                        }, 0);
                                    }
                                }, activity);
                                asyncMaster.execute();
                                break;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == 3) {
                // The returned list replaces the current photos rather than adding to them.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts whenever the fragment resumes, including when no request is
        // pending.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Sets view, list and helper fields to null before calling the superclass.
     */
    @Override
    public void onDestroy() {
        cvDate = null;
        tvDate = null;
        cvDistributors = null;
        tvDistributors = null;
        rvClosingStock = null;
        tvTotalProductCount = null;
        ivEventCaptures = null;
        btnSave = null;
        shimmerFrameLayout = null;
        currentDate = null;
        currentRsfCode = null;
        sfList = null;
        distributorList = null;
        dbController = null;
        tvHeadquarters = null;
        distributorId = null;
        photoList = null;
        distributorName = null;
        categoryModelList = null;
        commonViewModel = null;
        tv_last_update_date = null;
        tv_cancel_edit = null;
        closingStockNestedAdapter = null;
        ll_top = null;
        et_search_product = null;
        activity = null;
        ll_last_update_date = null;
        ll_dist_head = null;

        super.onDestroy();
    }

    /**
     * Applies a typed value from a row: comingFrom 1 sets the case quantity, any other value sets
     * the piece quantity. It then recomputes the row total, writes the model back into
     * categoryModelList by product id and refreshes that row. Empty text counts as 0; non-numeric
     * text makes parseInt throw NumberFormatException.
     */
    private void updateData(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int itemPosition, String value, int comingFrom, ClosingStockAdapter adapter) {
        SanSalesApplication.printUsrLog("ClosingStockNested", "updateData: currentPosition "+currentPosition+" categoryPosition "+categoryPosition+" itemPosition "+itemPosition);
        int val = 0;
        if (value.length() > 0) {
            val = Integer.parseInt(value);
        }
        if (comingFrom == 1) {
            productModel.setQuantity(val);
        } else {
            productModel.setPieceQty(val);
        }

        // For example, price 2, OrdConv 12, 3 cases and 4 pieces give 2×3×12 + 2×4 = 80.
        productModel.setTotalAmount((getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) + (getActualPrice(productModel) * productModel.getPieceQty()));

        boolean isFound = false;
        // The search stops at the first product with the same id and replaces that entry in place.
        for (int i = 0; i < categoryModelList.size(); i++) {
            ArrayList<CategoryModel.ProductModel> productModelList = categoryModelList.get(i).getProductModelArrayList();
            for (int j = 0; j < productModelList.size(); j++) {
                if (productModelList.get(j).getId().equals(productModel.getId())) {
                    productModelList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelList);
                    isFound = true;
                    break;
                }
            }
            if (isFound) {
                break;
            }
        }
        // Only the edited row is refreshed, and only when the callback supplied its adapter.
        if(adapter != null) {
            adapter.notifyItemChanged(currentPosition);
        }
    }


    /**
     * For a new entry in distributor mode, the stockist's price from distList is used, falling
     * back to the master Distributor_Price when it is absent or 0. In edit mode, or in super
     * stockist mode, the price chosen in getCategoryList is used. For example, with distList {A:
     * 55}, stockist A gets 55 and stockist B gets Distributor_Price.
     */
    public double getActualPrice(CategoryModel.ProductModel productModel) {
        double actualPrice = 0;
        if (editable != 1 && fragmentType == CL_STOCK_DB) {
            HashMap<String, Double> distList = productModel.getDistList();
            // A null distList makes get throw; the exception is caught, actualPrice stays 0 and
            // the master price is used.
            try {
                if (distList.get(distributorId) != null) {
                    actualPrice = distList.get(distributorId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (actualPrice == 0) {
                actualPrice = productModel.getDistributorPrice();
            }
        } else {
            actualPrice = productModel.getPrice();
        }
        return actualPrice;
    }

}
