/*
 * Builds a closing stock entry screen. Products from cached category, product and rate masters are
 * grouped by category, and the user types case and piece counts per product for one distributor.
 * The non-zero lines are then posted together with any captured photos. Master keys are prefixed
 * with currentRsfCode, so picking another headquarters (offered when kUserType is 2) reloads the
 * masters through AsyncMaster and rebuilds the lists. categoryModelList is the shared state:
 * getCategoryList fills it, the nested adapter shows and filters it, and updateData writes edits
 * back into it. Prices come from getActualPrice, which depends on distributorId, so the
 * distributor must be set before lists are built or totals are computed.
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
 * Every exit path (home button, back press, successful save) replaces the content_main container
 * with HomeFragment and adds the transaction to the back stack.
 */
public class ClosingSaleEntryFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "ClosingSaleEntryFragment";

    CardView cvDate, cvDistributors;
    TextView tvDate, tvDistributors;
    RecyclerView rvClosingStock;
    TextView tvTotalProductCount;
    ImageView ivEventCaptures;
    Button btnSave;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Today's date in dd/MM/yyyy, shown in tvDate; the save request converts that text to
     * yyyy-MM-dd.
     */
    private String currentDate = "";
    public static final String ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE";
    /**
     * Stock type values for ClosingStockNestedAdapter.setStockType; this screen sets CL_STOCK_DB
     * in initView.
     */
    public static final int CL_STOCK_DB = 1;
    public static final int CL_STOCK_SS = 2;
    /**
     * Prefix for every master key read here (category, product, rate and distributor masters). It
     * is set from Constant.getRsfCode in initView and replaced when a headquarters is picked.
     */
    String currentRsfCode = "";
    /**
     * Shared by the distributor and headquarters pickers, so onActivityResult tells them apart by
     * the returned type extra (2 or 6), not by this code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Only distributorList gets a list here; sfList is created in initView and only for user type
     * 2.
     */
    ArrayList<SelectionModel> sfList, distributorList = new ArrayList<>();
    DBController dbController;
    TextView tvHeadquarters;
    /**
     * An empty id means no distributor is chosen, and the save button then refuses with a prompt.
     */
    String distributorId = "";
    /**
     * Photos returned by PhotoListActivity under request code 3. They are sent as
     * Activity_Event_Captures on save and passed back in when the photo screen reopens.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    String distributorName = "";
    /**
     * Both lists hold the same CategoryModel objects. The first feeds the product adapter; the
     * second feeds the horizontal category strip, whose selected flag highlightPosition sets.
     */
    ArrayList<CategoryModel> categoryModelList = new ArrayList<>();
    ArrayList<CategoryModel> categoryModelListLabel = new ArrayList<>();
    CommonViewModel commonViewModel;
    TextView tv_last_update_date, tv_cancel_edit;
    ClosingStockNestedAdapter closingStockNestedAdapter;
    /**
     * updateUI sets this to 0. At 1, getActualPrice returns the product's stored price and
     * getProductModels merges jsonOldData; the value is also sent as the editable save parameter.
     */
    int editable = 0;
    LinearLayout ll_top, ll_last_update_date;
    EditText et_search_product;
    LinearLayout ll_dist_head;
    /**
     * Earlier stock rows with product, Stockist_Code, cb_qty, pieces and Rate fields, read by
     * getProductModels only when editable is 1.
     */
    JSONArray jsonOldData = null;
    ProductCategoryListAdapter productCategoryListAdapter;
    RecyclerView header_label;
    /**
     * Index of the category last tapped in the strip.
     */
    int categoryPosition = 0;
    Activity activity;
    /**
     * Setup flags, default 0, handed to the nested adapter to hide the case, batch and manufacture
     * date inputs.
     */
    int hideCaseField = 0;
    int hideBatchNoField = 0;
    int hideMfgField = 0;
    private String mParam1;
    private String mParam2;
    /**
     * Search filter mode from setup, default 1, passed unchanged to the nested adapter.
     */
    int filterType = 1;
    String distributorLabelName = "";
    LinearLayout ll_headquarters;

    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Confirmation")
                    .setMessage("Do you want to Exit")
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.content_main, new HomeFragment());
                                ft.addToBackStack(null);
                                ft.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the confirmation dialog field above, this callback goes straight to HomeFragment
        // without asking.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_main, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        // Bound to this fragment's lifecycle, so it is active only while the fragment is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * All wiring happens in initView during inflation, so views, adapters and listeners are
     * rebuilt each time the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_closing_sale_entry, container, false);
        initView(view);
        return view;
    }

    /**
     * Order matters here: currentRsfCode must be read before any master lookup, and distributorId
     * must be set before updateUI hands it to the adapter. The distributor picker list is filled
     * last because only the picker reads it.
     */
    private void initView(View view) {
        activity = requireActivity();
        ImageButton back_btn = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ib_home.setVisibility(View.VISIBLE);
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
        // Built on the application context, not the activity, so the controller does not hold a
        // reference to the activity.
        dbController = new DBController(SanSalesApplication.getApplication());
        TextView tv_distributor_label = view.findViewById(R.id.tv_distributor_label);
        // Label used for the distributor in captions, hints and the missing-selection toast. It
        // comes from the StkCap setup and falls back to "Distributor".
        distributorLabelName = Constant.getInstance().getSetup("StkCap", "Distributor", dbController);
        CardView cv_head_quarters=view.findViewById(R.id.cv_head_quarters);

        // The stored headquarters code under kSfClosingStock, which prefixes every master key this
        // screen reads.
        currentRsfCode = Constant.getRsfCode("kSfClosingStock", activity);
        tv_distributor_label.setText(distributorLabelName);
        tvDistributors.setHint("Select "+distributorLabelName);

        tv_title.setText("Closing Sale Entry (DB)");

        // The three hide flags and the filter type are read once here; changing setup while the
        // screen is open has no effect until the view is recreated.
        hideCaseField = Constant.getInstance().getSetup("hideClosingStockCase", 0, dbController);
        hideBatchNoField = Constant.getInstance().getSetup("hideClosingStockBatch", 0, dbController);
        hideMfgField = Constant.getInstance().getSetup("hideClosingStockMfg", 0, dbController);
        filterType = Constant.getInstance().getSetup("searchFilterType", 1, dbController);

        // Every count the user types is routed back through updateData, which parses the text and
        // recomputes the product's total.
        closingStockNestedAdapter = new ClosingStockNestedAdapter(categoryModelList, activity, 
                hideCaseField, hideBatchNoField, hideMfgField, new OnClosingStockListener() {
            @Override
            public void onClickProduct(int position, CategoryModel.ProductModel productModel, int categoryPosition, int currentItemPosition, String type, int fromWhere, ClosingStockAdapter closingStockAdapter) {
                updateData(position, productModel, categoryPosition, currentItemPosition, type, fromWhere, closingStockAdapter);
            }
        }, filterType);
        closingStockNestedAdapter.setStockType(CL_STOCK_DB);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvClosingStock.setLayoutManager(layoutManager);
        rvClosingStock.setAdapter(closingStockNestedAdapter);

        // The menu button opens the activity's navigation drawer, looked up by id drawer_layout in
        // the host activity.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                drawer.openDrawer(GravityCompat.START);
            }
        });

        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.content_main, new HomeFragment());
                    ft.addToBackStack(null);
                    ft.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        currentDate = TimeUtils.getCurrentTime("dd/MM/yyyy");
        tvDate.setText(currentDate);

        // Opens the photo screen under request code 3. Existing photos are passed in only when
        // there are some, so the photo screen starts empty otherwise.
        ivEventCaptures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PhotoListActivity.class);
                intent.putExtra("distributorName", distributorName);
                intent.putExtra("retailerName", "");
                intent.putExtra("routeName", "");
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);
            }
        });


        et_search_product.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SanSalesApplication.printUsrLog(TAG, "onTextChanged: test ");
            }

            @Override
            public void afterTextChanged(Editable s) {
                SanSalesApplication.printUsrLog(TAG, "onQueryTextChange: newText ");

                // While a search term is present the date, distributor header and last update rows
                // are hidden, leaving more room for results; clearing the box shows them again.
                if (s.toString().length() > 0) {
                    ll_last_update_date.setVisibility(View.GONE);
                    cvDate.setVisibility(View.GONE);
                    ll_dist_head.setVisibility(View.GONE);

                } else {
                    ll_last_update_date.setVisibility(View.VISIBLE);
                    ll_dist_head.setVisibility(View.VISIBLE);
                    cvDate.setVisibility(View.VISIBLE);
                }
                // The term is lowercased before it reaches the adapter filter.
                String text = s.toString().toLowerCase();
                updateData(text);
            }
        });

        et_search_product.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so the
                // keyboard handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Constant.performSearch(et_search_product, requireActivity());
                    return true;
                }
                return false;
            }
        });

        // User type 2 gets the headquarters picker, backed by the subordinate list; other users
        // see only their own code.
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);

            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    // The list travels as an intent extra here, unlike the distributor picker,
                    // which hands its list over through Constant.selectionModels.
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                }
            });
        } else {
            ll_headquarters.setVisibility(View.GONE);
        }
        // init is called before any getData request is made through this view model.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        setDistributorListener(1);
        // The default distributor is the stockistid in the cached vwMyDayPlan response; the name
        // is then resolved from the distributor master for the current code.
        distributorId = dbController.getResponse("vwMyDayPlan");
        distributorId = Constant.getResponseFromArrayValue(distributorId, "stockistid");
        // If the plan's stockist is not in the master, the name is empty and saving asks the user
        // to pick a distributor.
        distributorName = getDistributorName(distributorId);
        tvDistributors.setText(distributorName);

        updateUI();
        getDistributerList();
    }

    /**
     * Hands the lowercased search term to the nested adapter's filter; an empty term comes from a
     * cleared box.
     */
    private void updateData(String text) {
        closingStockNestedAdapter.getFilter().filter(text);
    }

    /**
     * Type 1 attaches the picker; any other value removes the click listener. Only 1 is passed in
     * this class.
     */
    private void setDistributorListener(int type) {
        if (type == 1) {
            cvDistributors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    // The picker is told to read its items from the shared
                    // Constant.selectionModels list, so that list is replaced with this screen's
                    // distributors before launching.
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

    private void getCurrentStock() {
        if (!distributorId.equals("")) {
            Map<String, Object> jsonParams = new HashMap<>();
            jsonParams.put("axn", "get/currentStock");
            jsonParams.put("scode", distributorId);
            jsonParams.put("cldt", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", tvDate.getText().toString()));
            jsonParams.put("State_Code", Constant.STATE_CODE);

            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);

            commonViewModel.getData(jsonParams, new HashMap<String, Object>(), currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
                @Override
                public void onChanged(ResponseBody responseBody) {
                    try {

                        String currentStocksString = responseBody.string();

                        if (shimmerFrameLayout != null) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }

                        ll_top.setVisibility(View.VISIBLE);

                        if (!currentStocksString.equals("")) {

                            jsonOldData = new JSONArray(currentStocksString);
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
     * Resets the screen to new-entry mode and rebuilds the lists. When the category master parses,
     * fresh ProductModel objects replace the old ones, so counts typed before are dropped.
     */
    private void updateUI() {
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

    /**
     * Counts every product in categoryModelList, not only those visible after a search or category
     * filter.
     */
    private int getTotalProductCount() {
        int count = 0;
        for (CategoryModel categoryModel : categoryModelList) {
            count += categoryModel.getProductModelArrayList().size();
        }
        return count;
    }

    /**
     * Builds a two-element body: first a saleUpdation array of product lines, then an
     * Activity_Event_Captures array of photos. The body is posted as dcr/save with the
     * distributor, date, state and editable parameters.
     */
    private void updateClosingStock() {

        JsonArray jsonArray = new JsonArray();

        JsonObject spinnerJson = new JsonObject();
        JsonArray spinnerJsonArray = new JsonArray();

        List<CategoryModel> productList = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : productList) {
            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModel.getProductModelArrayList();
            for (CategoryModel.ProductModel productModel : productModelArrayList) {
                // Only products with a case or piece count are sent; products left at zero are
                // left out of the body.
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    JsonObject taskJson = new JsonObject();
                    taskJson.addProperty("product", productModel.getId());
                    taskJson.addProperty("product_Nm", productModel.getName());
                    taskJson.addProperty("recv_qty", 0);
                    taskJson.addProperty("cb_qty", productModel.getQuantity());
                    taskJson.addProperty("pieces", productModel.getPieceQty());
                    // Rate is the price per unit of the case conversion. For a price of 6 and
                    // OrdConv 12, the rate is 6 / 12 = 0.5.
                    taskJson.addProperty("Rate", (getActualPrice(productModel)) / productModel.getOrdConv());
                    taskJson.addProperty("conversionQty", productModel.getOrdConv());
                    taskJson.addProperty("MRP_Price", productModel.getMrpPrice());
                    // Line value, computed as in updateData: price times cases times OrdConv plus
                    // price times pieces. For price 5, OrdConv 12, 2 cases and 3 pieces: 5*2*12 +
                    // 5*3 = 135.
                    taskJson.addProperty("sample_qty", (getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) + (getActualPrice(productModel) * productModel.getPieceQty()));
                    taskJson.addProperty("Mgf_date", productModel.getMgf());
                    taskJson.addProperty("batch_no", productModel.getBatchNo());
                    // Total units: cases converted by OrdConv plus loose pieces. The same example
                    // gives 2*12 + 3 = 27.
                    taskJson.addProperty("total_qty", productModel.getQuantity() * productModel.getOrdConv() + productModel.getPieceQty());
                    spinnerJsonArray.add(taskJson);
                }
            }
        }

        spinnerJson.add("saleUpdation", spinnerJsonArray);
        jsonArray.add(spinnerJson);

        JsonObject photoJson = new JsonObject();
        JsonArray photoArray = new JsonArray();
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject photoJsonObject = new JsonObject();
            // Only the file name after the last slash of the local photo path is sent, not the
            // full path.
            String[] split = photoList.get(i).getPhoto().split("/");
            // Values are wrapped in single quotes. In title and remarks, each inner quote is
            // doubled, so a title Shop's front is sent as 'Shop''s front'; a null title becomes
            // the text null.
            photoJsonObject.addProperty("imgurl", "'"+split[split.length - 1]+"'");
            photoJsonObject.addProperty("title", "'"+String.valueOf(photoList.get(i).getTitle()).replace("'", "''")+"'");
            photoJsonObject.addProperty("remarks", "'"+String.valueOf(photoList.get(i).getRemarks()).replace("'", "''")+"'");

            JsonObject jsonObject = new JsonObject();
            // Every photo carries the same f_key object naming Activity_Report_APP.
            jsonObject.addProperty("Activity_Report_Code", "Activity_Report_APP");
            photoJsonObject.add("f_key", jsonObject);
            photoArray.add(photoJsonObject);
        }

        photoJson.add("Activity_Event_Captures", photoArray);
        jsonArray.add(photoJson);

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("axn", "dcr/save");
        jsonParams.put("editable", editable);
        jsonParams.put("sCode", distributorId);
        // tvDate holds dd/MM/yyyy; the server receives the same date as yyyy-MM-dd.
        jsonParams.put("Selectdate", TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy-MM-dd", tvDate.getText().toString()));
        jsonParams.put("State_Code", Constant.STATE_CODE);

        SanSalesApplication.printUsrLog(TAG, "updateClosingStock: jsonArray " + jsonArray);

        // The save button and the list are hidden while the request runs, so the user cannot edit
        // counts or send a second save.
        shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.GONE);
        ll_top.setVisibility(View.GONE);
        rvClosingStock.setVisibility(View.GONE);
        header_label.setVisibility(View.GONE);

        // The observer is tied to the activity's lifecycle, not the fragment's view.
        commonViewModel.getData13_1(Constant.toRequestBody(jsonArray), jsonParams, currentRsfCode).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {

                    String response = responseBody.string();

                    // onDestroy sets these fields to null, so the check skips restoring views when
                    // the reply arrives after the fragment is gone.
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        btnSave.setVisibility(View.VISIBLE);
                        rvClosingStock.setVisibility(View.VISIBLE);
                        header_label.setVisibility(View.VISIBLE);
                        ll_top.setVisibility(View.VISIBLE);
                    }

                    // An empty reply restores the screen with no message and leaves the user on
                    // it.
                    if (!response.equals("")) {

                        JSONObject jsonObject = new JSONObject(response);
                        // Only a true success flag leaves the screen for HomeFragment. A missing
                        // success key throws a JSONException, which the catch only prints.
                        if (jsonObject.getBoolean("success")) {
                            Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show();
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.content_main, new HomeFragment());
                            ft.addToBackStack(null);
                            ft.commit();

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
     * Scans the distributor master for the current code and returns the first name whose id
     * matches. It returns an empty string when the id is absent, the master is empty or the JSON
     * does not parse.
     */
    private String getDistributorName(String id) {
        String distributerList = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (distributerList != null && !distributerList.equals("")) {
            try {
                JSONArray distributerListArray = new JSONArray(distributerList);
                for (int i = 0; i < distributerListArray.length(); i++) {
                    JSONObject jsonObject = distributerListArray.getJSONObject(i);
                    if (jsonObject.getString("id").equals(id)) {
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
     * Fills sfList from the cached subordinate_master response, leaving out the logged-in user's
     * own SF_CODE. The list is cleared only when a response exists, so an empty response keeps the
     * previous entries.
     */
    private void getSFList() {
        String subOrdinateList = dbController.getResponse("subordinate_master");
        if (subOrdinateList != null && !subOrdinateList.equals("")) {
            sfList.clear();
            try {
                JSONArray subOrdinateListArray = new JSONArray(subOrdinateList);
                for (int i = 0; i < subOrdinateListArray.length(); i++) {
                    JSONObject jsonObject = subOrdinateListArray.getJSONObject(i);
                    if (!jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        // Type 6 marks these entries as headquarters; it is the value
                        // onActivityResult switches on for the headquarters branch.
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        // Shows the name of the headquarters whose id equals the stored code, so
                        // the label matches currentRsfCode on open.
                        if (currentRsfCode.equals(jsonObject.getString("id"))) {
                            tvHeadquarters.setText(jsonObject.getString("name"));
                        }
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: "+sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the distributor picker list from the master for the current code, with type 2 for
     * the distributor branch of onActivityResult. A missing master leaves the old list untouched.
     */
    private void getDistributerList() {
        String distributerList = Constant.getInstance().getValue(currentRsfCode + "vwstockiest_Master_APP", "");
        if (distributerList != null && !distributerList.equals("")) {
            distributorList.clear();
            try {
                JSONArray distributerListArray = new JSONArray(distributerList);
                for (int i = 0; i < distributerListArray.length(); i++) {
                    JSONObject jsonObject = distributerListArray.getJSONObject(i);
                    SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                    // town_name is optional; entries without it get no area.
                    if (jsonObject.has("town_name")) {
                        selectionModel.setArea(jsonObject.getString("town_name"));
                    }
                    distributorList.add(selectionModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each of the three masters parses independently, so a bad product or rate master still yields
     * categories, only without products or prices. When the category master is missing or empty
     * the old lists are kept as they are.
     */
    private void getCategoryList() {

        String categoryMaster = dbController.getResponse(currentRsfCode + "category_master");
        String productMaster = Constant.getInstance().getValue(currentRsfCode + "product_master", "");
        String distributorRateMaster = Constant.getInstance().getValue(currentRsfCode + "distributroRate", "");

        JSONArray categoryMasterArray = null;
        JSONArray productMasterArray = null;
        JSONArray distributorRateMasterArray = null;

        try {
            categoryMasterArray = new JSONArray(categoryMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            productMasterArray = new JSONArray(productMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            distributorRateMasterArray = new JSONArray(distributorRateMaster);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (categoryMasterArray != null && categoryMasterArray.length() > 0) {
            categoryModelList.clear();
            categoryModelListLabel.clear();
            // a malformed category stops the whole list; a malformed product only empties its category
            try {
                for (int i = 0; i < categoryMasterArray.length(); i++) {
                    JSONObject jsonObject = categoryMasterArray.getJSONObject(i);
                    // Categories with id -1 are skipped entirely, so they get neither a label nor
                    // products.
                    if (jsonObject.getInt("id") != -1) {
                        int catId = jsonObject.getInt("id");
                        String catCode = jsonObject.getString("Product_Cat_Code");
                        String catName = jsonObject.getString("name");
                        CategoryModel categoryModel = new CategoryModel(catId, 0, catCode, catName, "", "");
                        if (productMasterArray != null && productMasterArray.length() > 0) {
                            try {
                                // The position passed is the index this category will take once
                                // added. With category ids 5, -1 and 7, id 5 gets 0 and id 7 gets
                                // 1, because -1 is skipped.
                                categoryModel.setProductModelArrayList(getProductModels(catId, categoryModelList.size(), productMasterArray, distributorRateMasterArray));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        categoryModelList.add(categoryModel);
                        categoryModelListLabel.add(categoryModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SanSalesApplication.printUsrLog("closing fragment", "dist name1"+ distributorName);
        // The strip adapter gets categoryModelListLabel; a new adapter replaces the old one on
        // every rebuild.
        productCategoryListAdapter = new ProductCategoryListAdapter(categoryModelListLabel, requireContext(), new OnCategoryClickListener() {
            @Override
            public void onClickCategory(List<CategoryModel.ProductModel> ProdctDetailList, String catName, int catPosition) {
                // The category id for filtering is taken from the first product, so a category
                // with no products cannot be filtered and only shows a toast.
                if (ProdctDetailList.size() > 0) {
                    categoryPosition = catPosition;
                    closingStockNestedAdapter.filterListByCategory(ProdctDetailList.get(0).getCatid());
                    highlightPosition(catPosition);
                } else {
                    Toast.makeText(getContext(), "There is no product Available for this category", Toast.LENGTH_SHORT).show();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        header_label.setLayoutManager(layoutManager);
        header_label.setAdapter(productCategoryListAdapter);
        // The distributor id and label are pushed to the adapter on each rebuild, so the adapter
        // works with the distributor chosen last.
        closingStockNestedAdapter.setDistributorId(distributorId);
        closingStockNestedAdapter.setDistributorLabelName(distributorLabelName);
        // The save listener, product list and count are set only when at least one category was
        // built; otherwise a listener from an earlier rebuild, if any, stays attached.
        if (categoryModelList.size() > 0) {

            closingStockNestedAdapter.filteritems(categoryModelList);
            // The first category starts highlighted, though the adapter shows the full list rather
            // than that category alone.
            highlightPosition(0);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in order: empty list, then a missing distributor id or name, then
                    // no counts entered; only when all pass is the save sent.
                    if (categoryModelList.size() == 0) {
                        Toast.makeText(activity, "Empty Product List", Toast.LENGTH_SHORT).show();

                    } else if (distributorId.equals("") || distributorName.equals("")) {

                        Toast.makeText(activity, "Please Select the " + distributorLabelName, Toast.LENGTH_SHORT).show();
                    } else if (isEmptySelected()) {
                        Toast.makeText(activity, "Please Enter any Product Qty", Toast.LENGTH_SHORT).show();

                    } else {
                        updateClosingStock();
                    }
                }
            });
            tvTotalProductCount.setText(String.valueOf(getTotalProductCount()));
        }
    }

    /**
     * Builds the products of one category from the product master, matching on cateid. Each
     * product is priced from the first rate master row whose Product_Detail_Code equals the
     * product id. A missing required field throws JSONException to the caller, which then leaves
     * that category's product list as the CategoryModel constructor left it.
     */
    private ArrayList<CategoryModel.ProductModel> getProductModels(int catId, int position, JSONArray productMasterArray, JSONArray distributorRateMasterArray) throws JSONException {
        ArrayList<CategoryModel.ProductModel> productModelArrayList = new ArrayList<>();
        for (int i = 0; i < productMasterArray.length(); i++) {
            JSONObject jsonObject = productMasterArray.getJSONObject(i);
            if (jsonObject.getInt("cateid") == catId) {
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String unit = jsonObject.getString("product_unit");
                String productTypeCode = jsonObject.getString("Product_Type_Code");
                String unitCode = jsonObject.getString("Unit_code");
                String productCode = jsonObject.getString("Code");
                // OrdConv is optional, and without it one case counts as one piece. Saved data can
                // override it below.
                int ordConv = 1;
                if (jsonObject.has("OrdConv")) {
                    ordConv = jsonObject.getInt("OrdConv");
                }
                int quantity = 0;
                int pieces = 0;
                double price = 0;
                double totalAmount = 0;
                String mgf = "";
                String batchNo = "";
                // Saved counts are merged only when editable is 1 and earlier stock rows exist;
                // otherwise every product starts at zero.
                if (editable == 1 && jsonOldData != null && jsonOldData.length() > 0) {
                    for (int cs = 0; cs < jsonOldData.length(); cs++) {
                        JSONObject jsonObjectCs = jsonOldData.getJSONObject(cs);
                        String csProductId = jsonObjectCs.getString("product");
                        String stockistCode = jsonObjectCs.getString("Stockist_Code");
                        int csQty = jsonObjectCs.getInt("cb_qty");
                        int csPieceQty = jsonObjectCs.getInt("pieces");
                        // A saved row must match the product id ignoring case, match the current
                        // distributor and have a case or piece count. The first such row wins
                        // because of the break.
                        if (id.trim().equalsIgnoreCase(csProductId) && stockistCode.equals(distributorId)&&(csQty > 0 || csPieceQty > 0)) {
                            ordConv = jsonObjectCs.getInt("conversionQty");
                            double rate = 0;
                            // Rate may be the literal text null; the rate then stays 0, and so
                            // does the price derived from it.
                            if (jsonObjectCs.getString("Rate") != null && !jsonObjectCs.getString("Rate").equals("null")) {
                                rate = jsonObjectCs.getDouble("Rate");
                            }
                            mgf = jsonObjectCs.getString("Mgf_date");
                            totalAmount = jsonObjectCs.getDouble("sample_qty");
                            if (!jsonObjectCs.isNull("batch_no")) {
                                batchNo = jsonObjectCs.getString("batch_no");
                            }
                            // The saved Rate is divided by the saved conversion: Rate 60 with
                            // conversionQty 12 gives a price of 5.
                            price = rate / ordConv;
                            quantity = csQty;
                            pieces = csPieceQty;
                            break;
                        }
                    }
                }
                // Products start with free count 0. With no matching rate row, no price setters
                // run and the ProductModel keeps its constructor values.
                CategoryModel.ProductModel productModel = new CategoryModel.ProductModel(id, name, unit, productTypeCode, "", unitCode, 0, catId, "", productCode, ordConv);
                productModel.setQuantity(quantity);
                productModel.setFreeCount(0);
                productModel.setPieceQty(pieces);
                productModel.setMgf(mgf);
                productModel.setBatchNo(batchNo);
                if (distributorRateMasterArray != null && distributorRateMasterArray.length() > 0) {
                    try {
                        for (int a = 0; a < distributorRateMasterArray.length(); a++) {
                            JSONObject jsonObject1 = distributorRateMasterArray.getJSONObject(a);
                            if (jsonObject1.getString("Product_Detail_Code").equals(id)) {
                                int State_Code = jsonObject1.getInt("State_Code");
                                int Division_Code = jsonObject1.getInt("Division_Code");
                                double Distributor_Price = jsonObject1.getDouble("Distributor_Price");
                                double Retailor_Price = jsonObject1.getDouble("Retailor_Price");
                                double DistCasePrice = jsonObject1.getDouble("DistCasePrice");
                                String RetailCasePrice = jsonObject1.getString("RetailCasePrice");
                                String MRP_Price = jsonObject1.getString("MRP_Price");
                                String Product_Detail_Code = jsonObject1.getString("Product_Detail_Code");
                                double SS_Base_Rate = 0;
                                double SS_Case_Rate;
                                // SS rates are optional. If the base rate is missing both stay 0;
                                // if only the case rate is missing, the base rate is kept and the
                                // case rate is 0.
                                try {
                                    SS_Base_Rate = jsonObject1.getDouble("SS_Base_Rate");
                                    SS_Case_Rate = jsonObject1.getDouble("SS_Case_Rate");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    SS_Case_Rate = 0;
                                }
                                productModel.setStateCod(State_Code);
                                productModel.setDivisionCode(Division_Code);
                                productModel.setDistributorPrice(Distributor_Price);
                                productModel.setRetailerPrice(Retailor_Price);
                                productModel.setDistCasePrice(DistCasePrice);
                                // A saved price replaces the master distributor price only in edit
                                // mode and only when it is non-zero.
                                if (price != 0 && editable != 0) {
                                    Distributor_Price = price;
                                }
                                // A total taken from saved data is kept; otherwise it is cases
                                // times price times OrdConv. For 2 cases at 5 with OrdConv 12 that
                                // is 120, and pieces are not counted here.
                                if (totalAmount == 0)
                                    totalAmount = quantity * Distributor_Price * ordConv;
                                productModel.setTotalAmount(totalAmount);
                                // Maps each Stockist_Code to that distributor's own price for this
                                // product. A missing or empty price maps to 0, which
                                // getActualPrice treats as no override.
                                HashMap<String, Double> distList = new HashMap<>();
                                try {
                                    if (!jsonObject1.isNull("distList")) {
                                        JSONArray distListArray = jsonObject1.getJSONArray("distList");
                                        for (int k = 0; k < distListArray.length(); k++) {
                                            JSONObject jsonObjectDist = distListArray.getJSONObject(k);
                                            double prices = 0d;
                                            try {
                                                if (jsonObjectDist.getString("price") != null && !jsonObjectDist.getString("price").equals("")) {
                                                    prices = jsonObjectDist.getDouble("price");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // A repeated Stockist_Code overwrites the earlier
                                            // entry, so the last price listed wins.
                                            distList.put(jsonObjectDist.getString("Stockist_Code"), prices);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                productModel.setPrice(Distributor_Price);
                                productModel.setRetailCasePrice(RetailCasePrice);
                                productModel.setMrpPrice(MRP_Price);
                                productModel.setProcutDetailCode(Product_Detail_Code);
                                productModel.setSsBaseRate(SS_Base_Rate);
                                productModel.setSsCaseRate(SS_Case_Rate);
                                productModel.setDistList(distList);
                                // Only the first rate row for a product is used.
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Each product records its category index and its index within the category, the
                // positions the adapter's click callback reports back.
                productModel.setCategoryPosition(position);
                productModel.setCurrentItemPosition(productModelArrayList.size());
                productModelArrayList.add(productModel);
            }
        }
        return productModelArrayList;
    }

    /**
     * Clears the selected flag on every label and notifies each row, then selects one row.
     * position must be a valid index in categoryModelListLabel.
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
     * Returns true when no product in the adapter's list has a case or piece count above zero; it
     * stops at the first product that has one.
     */
    private boolean isEmptySelected() {
        List<CategoryModel> productList = closingStockNestedAdapter.getProductList();
        for (CategoryModel categoryModel : productList) {
            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModel.getProductModelArrayList();
            for (CategoryModel.ProductModel productModel : productModelArrayList) {
                if (productModel.getQuantity() > 0 || productModel.getPieceQty() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only RESULT_OK results are handled here. Request 2 carries a picker result whose type extra
     * picks the branch; request 3 carries the photo list. Cancelled results go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) return;
                try {
                    String name = "";
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
                    // Missing extras fall back to name "", type 1, id "1" and position 2. Type 1
                    // matches no case, so a result without a type changes nothing, and position is
                    // only logged.
                    int type = 1;
                    if (data.hasExtra("type")) {
                        type = data.getIntExtra("type", 1);
                    }
                    String id = "1";
                    if (data.hasExtra("id")) {
                        id = data.getStringExtra("id");
                    }
                    int position = 2;
                    if (data.hasExtra("position")) {
                        position = data.getIntExtra("position", 2);
                    }

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " +name + " type " +
                            type + " id " +id + " position " +position);

                    switch (type) {
                        case 2: {
                            // The returned name is shown at once and then replaced by the master's
                            // name for the id, so an id not in the master leaves the box empty.
                            tvDistributors.setText(name);
                            distributorId = id;
                            distributorName = getDistributorName(distributorId);
                            tvDistributors.setText(distributorName);
                            // Rebuilding after a distributor change drops any counts typed for the
                            // previous distributor.
                            updateUI();
                            break;
                        }
                        case 6: {
                            tvHeadquarters.setText(name);
                            // From here on, every master lookup uses the chosen subordinate's
                            // code.
                            currentRsfCode = id;
                            // Stores the new code with Constant under the kSfClosingStock name
                            // that initView reads through getRsfCode.
                            Constant.getInstance().setValue(currentRsfCode, "kSfClosingStock");
                            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                            // AsyncMaster loads the masters for the new code; the rebuild waits
                            // for its callback so the lists are read only after loading.
                            AsyncMaster master = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    // The Handler is created in onActivityResult on the main
                                    // thread, so the reset below runs on the UI thread even if
                                    // onClickItem is called from another thread.
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The distributor box and id are cleared because
                                            // distributors belong to the previous code;
                                            // distributorName is left as it was.
                                            tvDistributors.setText("");
                                            distributorId = "";
                                            jsonOldData = null;
                                            getDistributerList();
                                            updateUI();
                                            ProgressDialog.cancel();
                                        }
                                    }, 0);
                                }
                            }, activity);
                            master.execute();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                photoList.clear();
                photoList.addAll((List<PhotoModel>) data.getSerializableExtra("photoList"));
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Restarts the shimmer animation each time the fragment becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmer();
    }

    /**
     * The shimmer is stopped before the superclass pause, while the view still exists.
     */
    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }

    /**
     * Drops references to views, adapters and lists. Any later callback finds these fields null,
     * which the shimmer checks in the observers test for.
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
     * Adapter callback for a typed count. The text goes into the case count when fromWhere is 1
     * and into the piece count otherwise. The product's total is recomputed, the product is stored
     * back into categoryModelList, and the tapped row is refreshed.
     */
    private void updateData(int currentPosition, CategoryModel.ProductModel productModel, int categoryPosition, int currentItemPosition, String type, int fromWhere, ClosingStockAdapter adapter) {
        SanSalesApplication.printUsrLog("ClosingStockNested", "updateData: currentPosition " + currentPosition + " categoryPosition " + categoryPosition +
                " itemPosition " + currentItemPosition);

        // Empty text counts as 0; any other text must be digits, as Integer.parseInt requires.
        int text = 0;
        if (type.length() > 0) {
            text = Integer.parseInt(type);
        }
        if (fromWhere == 1) {
            productModel.setQuantity(text);
        } else {
            productModel.setPieceQty(text);
        }
        // Total is price times cases times OrdConv plus price times pieces. At price 5, OrdConv
        // 12, 2 cases and 3 pieces: 120 + 15 = 135.
        productModel.setTotalAmount((getActualPrice(productModel) * productModel.getQuantity() * productModel.getOrdConv()) +
                (getActualPrice(productModel) * productModel.getPieceQty()));

        boolean breakingOut = false;
        // Finds the product by id across all categories and puts this instance in that slot; the
        // search stops at the first match.
        for (int i = 0; i < categoryModelList.size(); i++) {
            ArrayList<CategoryModel.ProductModel> productModelArrayList = categoryModelList.get(i).getProductModelArrayList();
            for (int j = 0; j < productModelArrayList.size(); j++) {
                if (productModelArrayList.get(j).getId().equals(productModel.getId())) {
                    productModelArrayList.set(j, productModel);
                    categoryModelList.get(i).setProductModelArrayList(productModelArrayList);
                    breakingOut = true;
                    break;
                }
            }
            if (breakingOut) {
                break;
            }
        }
        // Only the row the user edited is refreshed, and only when the inner adapter was passed
        // in.
        if (adapter != null) {
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * Outside edit mode, the distributor-specific price from distList wins when it exists and is
     * non-zero; otherwise the product's distributor price is used. With distList mapping the
     * current distributor to 4.5, the result is 4.5; with no entry or 0, it is the master
     * distributor price.
     */
    public double getActualPrice(CategoryModel.ProductModel item) {
        double priceNew = 0d;
        if (editable != 1) {
            HashMap<String, Double> distList = item.getDistList();
            try {
                // If the map lookup throws, the catch leaves priceNew at 0, so the distributor
                // price is used.
                if (distList.get(distributorId) != null) {
                    priceNew = distList.get(distributorId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (priceNew == 0) {
                priceNew = item.getDistributorPrice();
            }
        } else {
            // In edit mode the product's stored price is used. getProductModels fills it from the
            // saved rate divided by the conversion.
            priceNew = item.getPrice();
        }
        return priceNew;
    }

}
