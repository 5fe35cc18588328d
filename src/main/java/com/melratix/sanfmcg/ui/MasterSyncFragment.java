/*
 * Drives the master data download screen. Each layout row is bound to a SyncModel in the host
 * MainActivity's masterSyncList. A row tap, the sync-all card or the first-time background pass
 * calls getSyncDetails, which fetches that entry, stores the raw response in the database or
 * stored preferences, and swaps a spinner for a count or failure label. All calls share
 * progressCount, totalSyncListSize and currentRsfCode, the code sent for headquarters-scoped
 * entries. Once a background pass has every entry synced, the stored day plan decides between
 * HomeFragment and the plan screen. initView must run first, since it sets dbController, activity
 * and every bound view.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SelectionListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.detailing.adapter.MasterSyncDownloadDetailsAdapter;
import com.melratix.sanfmcg.detailing.model.SlidesDownloadModel;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MasterSyncFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = MasterSyncFragment.class.getSimpleName();
    /**
     * Request code that onActivityResult requires before it reads a picked headquarters; a
     * RESULT_OK result carrying any other code is dropped there without reaching super.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Spinner views, one per sync row; initView binds each to a SyncModel, and getSyncDetails
     * makes it visible while the request for that entry is in flight and hides it when a result
     * arrives.
     */
    GifImageView giv_retailer, giv_distributors, giv_work_type, giv_channel, giv_category, giv_class,
            giv_qualification, giv_product_brands, giv_product, giv_product_rate, giv_tax_details,
            giv_productwise_tax_details, giv_inputs, giv_joint_work, giv_route, giv_leave_type,
            giv_template, giv_my_day_plan, giv_pending_bills, giv_category_rates, giv_schemes,
            giv_claim_type, giv_primary_schemes,giv_stockist_schemes, giv_slab, giv_gift_claim, giv_primary_piece, giv_dev_rem_templates,
            giv_ratecard_rate, giv_retailer_rate, giv_comptitor_name, giv_retailer_ratecard_rate,giv_missed_date,
            giv_ss_rate,giv_state_list,giv_gift_claim_products,giv_vansales_rate,giv_stockist_rate,giv_product_group,giv_product_category,
            giv_new_retailer_rate,giv_margin_rate,giv_slide_group,giv_slide_details;
    /**
     * Assigned in initView and cleared in onDestroy; getSyncDetails recreates it when a response
     * arrives while it is null.
     */
    DBController dbController;
    LinearLayout ll_headquarters;
    CardView cv_head_quarters;
    /**
     * The fail_* labels double as result labels: after a non-empty response getSyncDetails clears
     * their drawables and writes the record count, while the failure paths only make them visible.
     * tv_sync_count and tv_sync_message report the background pass through updateCount.
     */
    TextView tv_headquarters, tv_sync_count, tv_sync_message,fail_retailer, fail_distributors, fail_work_type, fail_channel,
            fail_category, fail_class, fail_qualification, fail_product_brands, fail_product, fail_product_rate,
            fail_tax_details, fail_productwise_tax_details, fail_inputs, fail_joint_work, fail_route,
            fail_leave_type, fail_template, fail_my_day_plan, fail_pending_bills, fail_category_rates,
            fail_schemes, fail_claim_type, fail_primary_schemes, fail_stockist_schemes,fail_slab, fail_gift_claim, fail_primary_piece, fail_dev_rem_templates,fail_gift_claim_products,
            fail_retailer_rates,fail_group, fail_slide,fail_ratecard_rate, fail_retailer_rate,fail_competitor_name,fail_missed_date,
            fail_ss_rate,fail_state_list,fail_vansales_rate,fail_stockist_rate,fail_product_group,fail_product_category,
            fail_new_retailer_rate,fail_margin_rate;
    /**
     * Parallel lists filled in the same order in initView, so index i of one pairs with index i of
     * the other; the binding loop relies on that pairing when it attaches both views to one
     * SyncModel.
     */
    private ArrayList<GifImageView> gifImageViewArrayList = new ArrayList<>();
    private ArrayList<TextView> failImageViewArrayList = new ArrayList<>();
    /**
     * Subordinate code sent for entries whose isHQSync is true and prefixed to their storage key;
     * initView sets it to the user's own SF_CODE, and a pick in the headquarters dialog or
     * onActivityResult replaces it.
     */
    String currentRsfCode = "";
    ImageButton btnMenu;
    CardView cv_sync_all_data;
    ImageButton ib_home;
    private String mParam1;
    private String mParam2;

    /**
     * Slide download popup; onCreateView creates it only when the "proddet" setup value is 0, the
     * same condition under which initView shows the slide download row that opens it.
     */
    Dialog PopupDownloadList;
    ListView DownloadList;

    /**
     * Subordinates offered to a type 2 user, built by getSFList and handed to showDetDialog;
     * mAdapterSelectionList holds the adapter of the most recently opened dialog so its item
     * handler can reach it.
     */
    ArrayList<SelectionModel> sfList;
    SelectionListAdapter mAdapterSelectionList;

    /**
     * Cached host activity, cast to MainActivity wherever masterSyncList or navigateToMyPLan is
     * needed, which means this fragment only works inside MainActivity; onDestroy clears it.
     */
    Activity activity;
    /**
     * totalSyncListSize starts at 35 but initView replaces it with the size of masterSyncList;
     * progressCount counts background responses and is shown against that size in updateCount.
     */
    int totalSyncListSize = 35, progressCount = 0;

    public MasterSyncFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that puts both strings in the arguments Bundle, so they are still available when the
     * framework recreates the fragment from its empty constructor.
     */
    public static MasterSyncFragment newInstance(String param1, String param2) {
        MasterSyncFragment fragment = new MasterSyncFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered with this fragment as lifecycle owner, so it only intercepts
        // back presses while the fragment is at least started; instead of popping the stack it
        // replaces the content area with HomeFragment and pushes that transaction on the back
        // stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                tx.replace(R.id.content_main, new HomeFragment());
                tx.addToBackStack(null);
                tx.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Arguments are absent when the fragment was built with the empty constructor rather than
        // newInstance, leaving both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Root view of the last inflation; onCreateView returns it after any exception is printed, so
     * a failure inside initView yields a partly wired screen rather than a crash.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_master_sync, container, false);
            // Creates the slide download popup only for the setup value 0, matching the check in
            // initView that decides whether the slide rows are shown and wired.
            if (Constant.getInstance().getSetup("proddet", 1, dbController) == 0) {
                PopupDownloadList = new Dialog(getActivity());
            }
            // All view lookups, list bindings, listeners and the first-time sync start here.
            initView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initView(View view) {
        // requireActivity throws if the fragment is not attached; the cached reference is what the
        // later callbacks and AsyncMaster use.
        activity = requireActivity();
        btnMenu = view.findViewById(R.id.menubtn);
        TextView tv_title = view.findViewById(R.id.tv_title);
        ib_home = view.findViewById(R.id.ib_home);
        cv_sync_all_data = view.findViewById(R.id.cv_sync_all_data);

        LinearLayout ll_retailer = view.findViewById(R.id.ll_retailer);
        LinearLayout ll_distributors = view.findViewById(R.id.ll_distributors);
        LinearLayout ll_work_type = view.findViewById(R.id.ll_work_type);
        LinearLayout ll_channel = view.findViewById(R.id.ll_channel);
        LinearLayout ll_category = view.findViewById(R.id.ll_category);
        LinearLayout ll_class = view.findViewById(R.id.ll_class);
        LinearLayout ll_qualification = view.findViewById(R.id.ll_qualification);
        LinearLayout ll_product_brands = view.findViewById(R.id.ll_product_brands);
        LinearLayout ll_product = view.findViewById(R.id.ll_product);
        LinearLayout ll_product_rate = view.findViewById(R.id.ll_product_rate);
        LinearLayout ll_tax_details = view.findViewById(R.id.ll_tax_details);
        LinearLayout ll_productwise = view.findViewById(R.id.ll_productwise);
        LinearLayout ll_inputs = view.findViewById(R.id.ll_inputs);
        LinearLayout ll_joint_work = view.findViewById(R.id.ll_joint_work);
        LinearLayout ll_leave_type = view.findViewById(R.id.ll_leave_type);
        LinearLayout ll_missed_date = view.findViewById(R.id.ll_missed_date);
        LinearLayout ll_ratecard_rate = view.findViewById(R.id.ll_ratecard_rate);
        LinearLayout ll_retailer_rate = view.findViewById(R.id.ll_retailer_rate);
        LinearLayout ll_vansales_rate = view.findViewById(R.id.ll_vansales_rate);
        LinearLayout ll_competitor_name = view.findViewById(R.id.ll_competitor_name);
        LinearLayout ll_retailer_ratecard_rate = view.findViewById(R.id.ll_retailer_ratecard_rate);
        LinearLayout ll_state_list = view.findViewById(R.id.ll_state_list);
        LinearLayout ll_gift_claim_products = view.findViewById(R.id.ll_gift_claim_products);
        LinearLayout ll_templates = view.findViewById(R.id.ll_templates);
        LinearLayout ll_dev_rem_templates = view.findViewById(R.id.ll_dev_rem_templates);
        LinearLayout ll_my_day_plan = view.findViewById(R.id.ll_my_day_plan);
        LinearLayout ll_pending_bills = view.findViewById(R.id.ll_pending_bills);
        LinearLayout ll_category_rates = view.findViewById(R.id.ll_category_rates);
        LinearLayout ll_schemes = view.findViewById(R.id.ll_schemes);
        LinearLayout ll_claim_type = view.findViewById(R.id.ll_claim_type);
        LinearLayout ll_primary_schemes = view.findViewById(R.id.ll_primary_schemes);
        LinearLayout ll_slab = view.findViewById(R.id.ll_slab);
        LinearLayout ll_gift_claim = view.findViewById(R.id.ll_gift_claim);
        LinearLayout ll_primary_piece = view.findViewById(R.id.ll_primary_piece);
        LinearLayout ll_route = view.findViewById(R.id.ll_route);
        LinearLayout ll_slide_group = view.findViewById(R.id.ll_slide_group);
        LinearLayout ll_slide_details = view.findViewById(R.id.ll_slide_details);
        LinearLayout ll_slide_download = view.findViewById(R.id.ll_slide_download);
        LinearLayout ll_stockist_schemes = view.findViewById(R.id.ll_stockist_schemes);
        LinearLayout ll_ss_rate = view.findViewById(R.id.ll_ss_rate);
        LinearLayout ll_stockist_rate = view.findViewById(R.id.ll_stockist_rate);
        LinearLayout ll_product_rates = view.findViewById(R.id.ll_product_group);
        LinearLayout ll_product_categories = view.findViewById(R.id.ll_product_category);
        LinearLayout ll_new_retailer_rate = view.findViewById(R.id.ll_new_retailer_rate);
        LinearLayout ll_margin_rate = view.findViewById(R.id.ll_margin_rate);
        Button btn_clear_data = view.findViewById(R.id.btn_clear_data);

        giv_retailer = view.findViewById(R.id.giv_retailer);
        giv_distributors = view.findViewById(R.id.giv_distributors);
        giv_work_type = view.findViewById(R.id.giv_work_type);
        giv_channel = view.findViewById(R.id.giv_channel);
        giv_category = view.findViewById(R.id.giv_category);
        giv_class = view.findViewById(R.id.giv_class);
        giv_qualification = view.findViewById(R.id.giv_qualification);
        giv_product_brands = view.findViewById(R.id.giv_product_brands);
        giv_product = view.findViewById(R.id.giv_product);
        giv_product_rate = view.findViewById(R.id.giv_product_rate);
        giv_tax_details = view.findViewById(R.id.giv_tax_details);
        giv_productwise_tax_details = view.findViewById(R.id.giv_productwise_tax_details);
        giv_inputs = view.findViewById(R.id.giv_inputs);
        giv_joint_work = view.findViewById(R.id.giv_joint_work);
        giv_route = view.findViewById(R.id.giv_route);
        giv_leave_type = view.findViewById(R.id.giv_leave_type);
        giv_missed_date = view.findViewById(R.id.giv_missed_date);
        giv_ratecard_rate = view.findViewById(R.id.giv_ratecard_rate);
        giv_retailer_rate = view.findViewById(R.id.giv_retailer_rate);
        giv_comptitor_name = view.findViewById(R.id.giv_competitor_name);
        giv_retailer_ratecard_rate = view.findViewById(R.id.giv_retailer_ratecard_rate);
        giv_ss_rate = view.findViewById(R.id.giv_ss_rate);
        giv_state_list = view.findViewById(R.id.giv_state_list);
        giv_gift_claim_products = view.findViewById(R.id.giv_gift_claim_products);
        giv_vansales_rate = view.findViewById(R.id.giv_vansales_rate);
        giv_stockist_rate = view.findViewById(R.id.giv_stockist_rate);
        giv_product_group = view.findViewById(R.id.giv_product_group);
        giv_product_category = view.findViewById(R.id.giv_product_category);
        giv_new_retailer_rate = view.findViewById(R.id.giv_new_retailer_rate);
        giv_margin_rate = view.findViewById(R.id.giv_margin_rate);
        giv_template = view.findViewById(R.id.giv_template);
        giv_my_day_plan = view.findViewById(R.id.giv_my_day_plan);
        giv_pending_bills = view.findViewById(R.id.giv_pending_bills);
        giv_category_rates = view.findViewById(R.id.giv_category_rates);
        giv_schemes = view.findViewById(R.id.giv_schemes);
        giv_claim_type = view.findViewById(R.id.giv_claim_type);
        giv_primary_schemes = view.findViewById(R.id.giv_primary_schemes);
        giv_slab = view.findViewById(R.id.giv_slab);
        giv_gift_claim = view.findViewById(R.id.giv_gift_claim);
        giv_primary_piece = view.findViewById(R.id.giv_primary_piece);
        giv_dev_rem_templates = view.findViewById(R.id.giv_dev_rem_templates);
        giv_stockist_schemes = view.findViewById(R.id.giv_stockist_schemes);
        giv_slide_group = view.findViewById(R.id.giv_slide_group);
        giv_slide_details = view.findViewById(R.id.giv_slide_details);

        fail_retailer = view.findViewById(R.id.fail_retailer);
        fail_distributors = view.findViewById(R.id.fail_distributors);
        fail_work_type = view.findViewById(R.id.fail_work_type);
        fail_channel = view.findViewById(R.id.fail_channel);
        fail_category = view.findViewById(R.id.fail_category);
        fail_class = view.findViewById(R.id.fail_class);
        fail_qualification = view.findViewById(R.id.fail_qualification);
        fail_product_brands = view.findViewById(R.id.fail_product_brands);
        fail_product = view.findViewById(R.id.fail_product);
        fail_product_rate = view.findViewById(R.id.fail_product_rate);
        fail_tax_details = view.findViewById(R.id.fail_tax_details);
        fail_productwise_tax_details = view.findViewById(R.id.fail_productwise_tax_details);
        fail_inputs = view.findViewById(R.id.fail_inputs);
        fail_joint_work = view.findViewById(R.id.fail_joint_work);
        fail_route = view.findViewById(R.id.fail_route);
        fail_leave_type = view.findViewById(R.id.fail_leave_type);
        fail_missed_date = view.findViewById(R.id.fail_missed_date);
        fail_ratecard_rate = view.findViewById(R.id.fail_ratecard_rate);
        fail_competitor_name = view.findViewById(R.id.fail_competitor_name);
        fail_retailer_rate = view.findViewById(R.id.fail_retailer_ratecard_rate);
        fail_retailer_rates = view.findViewById(R.id.fail_retailer_rates);
        fail_ss_rate = view.findViewById(R.id.fail_ss_rate);
        fail_state_list = view.findViewById(R.id.fail_state_list);
        fail_gift_claim_products = view.findViewById(R.id.fail_gift_claim_products);
        fail_vansales_rate = view.findViewById(R.id.fail_vansales_rate);
        fail_stockist_rate = view.findViewById(R.id.fail_stockist_rate);
        fail_product_group = view.findViewById(R.id.fail_product_group);
        fail_product_category = view.findViewById(R.id.fail_product_category);
        fail_new_retailer_rate = view.findViewById(R.id.fail_new_retailer_rate);
        fail_margin_rate = view.findViewById(R.id.fail_margin_rate);
        fail_template = view.findViewById(R.id.fail_template);
        fail_my_day_plan = view.findViewById(R.id.fail_my_day_plan);
        fail_pending_bills = view.findViewById(R.id.fail_pending_bills);
        fail_category_rates = view.findViewById(R.id.fail_category_rates);
        fail_schemes = view.findViewById(R.id.fail_schemes);
        fail_claim_type = view.findViewById(R.id.fail_claim_type);
        fail_primary_schemes = view.findViewById(R.id.fail_primary_schemes);
        fail_slab = view.findViewById(R.id.fail_slab);
        fail_gift_claim = view.findViewById(R.id.fail_gift_claim);
        fail_primary_piece = view.findViewById(R.id.fail_primary_piece);
        fail_dev_rem_templates = view.findViewById(R.id.fail_dev_rem_templates);
        fail_stockist_schemes = view.findViewById(R.id.fail_stockist_schemes);
        fail_group = view.findViewById(R.id.fail_group);
        fail_slide = view.findViewById(R.id.fail_slide);

        /*head_quarter*/
        ll_headquarters = view.findViewById(R.id.ll_headquarters);
        cv_head_quarters = view.findViewById(R.id.cv_head_quarters);
        tv_headquarters = view.findViewById(R.id.tv_headquarters);
        tv_sync_count = view.findViewById(R.id.tv_sync_count);
        tv_sync_message = view.findViewById(R.id.tv_sync_message);

        tv_title.setText("MASTER SYNC");

        // dbController is first assigned here, so the setup lookups below and every sync callback
        // depend on initView having run.
        dbController = new DBController(SanSalesApplication.getApplication());

        // Both lists are cleared first because the fields outlive the view: when the same instance
        // inflates its view again, initView would otherwise append a second set of views and shift
        // every index.
        gifImageViewArrayList.clear();
        gifImageViewArrayList.add(giv_retailer);
        gifImageViewArrayList.add(giv_distributors);
        gifImageViewArrayList.add(giv_work_type);
        gifImageViewArrayList.add(giv_channel);
        gifImageViewArrayList.add(giv_category);
        gifImageViewArrayList.add(giv_class);
        gifImageViewArrayList.add(giv_qualification);
        gifImageViewArrayList.add(giv_product_brands);
        gifImageViewArrayList.add(giv_product);
        gifImageViewArrayList.add(giv_product_rate);
        gifImageViewArrayList.add(giv_tax_details);
        gifImageViewArrayList.add(giv_productwise_tax_details);
        gifImageViewArrayList.add(giv_inputs);
        gifImageViewArrayList.add(giv_joint_work);
        gifImageViewArrayList.add(giv_route);
        gifImageViewArrayList.add(giv_leave_type);
        gifImageViewArrayList.add(giv_template);
        gifImageViewArrayList.add(giv_my_day_plan);
        gifImageViewArrayList.add(giv_pending_bills);
        gifImageViewArrayList.add(giv_category_rates);
        gifImageViewArrayList.add(giv_schemes);
        gifImageViewArrayList.add(giv_claim_type);
        gifImageViewArrayList.add(giv_primary_schemes);
        gifImageViewArrayList.add(giv_slab);
        gifImageViewArrayList.add(giv_gift_claim);
        gifImageViewArrayList.add(giv_primary_piece);
        gifImageViewArrayList.add(giv_dev_rem_templates);
        gifImageViewArrayList.add(giv_stockist_schemes);
        gifImageViewArrayList.add(giv_slide_group);
        gifImageViewArrayList.add(giv_slide_details);
        gifImageViewArrayList.add(giv_missed_date);
        gifImageViewArrayList.add(giv_ratecard_rate);
        gifImageViewArrayList.add(giv_retailer_rate);
        gifImageViewArrayList.add(giv_ss_rate);
        gifImageViewArrayList.add(giv_comptitor_name);
        gifImageViewArrayList.add(giv_retailer_ratecard_rate);
        gifImageViewArrayList.add(giv_state_list);
        gifImageViewArrayList.add(giv_gift_claim_products);
        gifImageViewArrayList.add(giv_vansales_rate);
        gifImageViewArrayList.add(giv_stockist_rate);
        gifImageViewArrayList.add(giv_product_group);
        gifImageViewArrayList.add(giv_product_category);
        gifImageViewArrayList.add(giv_new_retailer_rate);
        gifImageViewArrayList.add(giv_margin_rate);

        failImageViewArrayList.clear();
        failImageViewArrayList.add(fail_retailer);
        failImageViewArrayList.add(fail_distributors);
        failImageViewArrayList.add(fail_work_type);
        failImageViewArrayList.add(fail_channel);
        failImageViewArrayList.add(fail_category);
        failImageViewArrayList.add(fail_class);
        failImageViewArrayList.add(fail_qualification);
        failImageViewArrayList.add(fail_product_brands);
        failImageViewArrayList.add(fail_product);
        failImageViewArrayList.add(fail_product_rate);
        failImageViewArrayList.add(fail_tax_details);
        failImageViewArrayList.add(fail_productwise_tax_details);
        failImageViewArrayList.add(fail_inputs);
        failImageViewArrayList.add(fail_joint_work);
        failImageViewArrayList.add(fail_route);
        failImageViewArrayList.add(fail_leave_type);
        failImageViewArrayList.add(fail_template);
        failImageViewArrayList.add(fail_my_day_plan);
        failImageViewArrayList.add(fail_pending_bills);
        failImageViewArrayList.add(fail_category_rates);
        failImageViewArrayList.add(fail_schemes);
        failImageViewArrayList.add(fail_claim_type);
        failImageViewArrayList.add(fail_primary_schemes);
        failImageViewArrayList.add(fail_slab);
        failImageViewArrayList.add(fail_gift_claim);
        failImageViewArrayList.add(fail_primary_piece);
        failImageViewArrayList.add(fail_dev_rem_templates);
        failImageViewArrayList.add(fail_stockist_schemes);
        failImageViewArrayList.add(fail_group);
        failImageViewArrayList.add(fail_slide);
        failImageViewArrayList.add(fail_missed_date);
        failImageViewArrayList.add(fail_ratecard_rate);
        failImageViewArrayList.add(fail_retailer_rates);
        failImageViewArrayList.add(fail_ss_rate);
        failImageViewArrayList.add(fail_competitor_name);
        failImageViewArrayList.add(fail_retailer_rate);
        failImageViewArrayList.add(fail_state_list);
        failImageViewArrayList.add(fail_gift_claim_products);
        failImageViewArrayList.add(fail_vansales_rate);
        failImageViewArrayList.add(fail_stockist_rate);
        failImageViewArrayList.add(fail_product_group);
        failImageViewArrayList.add(fail_product_category);
        failImageViewArrayList.add(fail_new_retailer_rate);
        failImageViewArrayList.add(fail_margin_rate);

        TextView tv_distributor_label = view.findViewById(R.id.tv_distributor_label);
        TextView tv_retailer_label = view.findViewById(R.id.tv_retailer_label);
        TextView tv_route_label = view.findViewById(R.id.tv_route_label);
        // Three row captions are read through Constant.getSetup with a setup key and a literal
        // caption, instead of being fixed in the layout.
        tv_distributor_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor", dbController));
        tv_retailer_label.setText(Constant.getInstance().getSetup("DrCap", "Retailer", dbController));
        tv_route_label.setText(Constant.getInstance().getSetup("StkRoute", "Route", dbController));

        // From here on the sync-all loop and the progress text use the real size of masterSyncList
        // instead of the initial 35.
        totalSyncListSize = ((MainActivity) activity).masterSyncList.size();
        // Headquarters-scoped syncs use the signed-in user's own code until a subordinate is
        // picked.
        currentRsfCode = Constant.SF_CODE;

        // Views from index 26 on belong to sync entries at other positions of the master sync list
        for (int i = 0; i < gifImageViewArrayList.size(); i++) {
            // Mapping applied: 26→34, 27→35, 28→36, 29→37, 30→39, 31→33, 32→45, 33→46, 34→40
            // through 37→43, and 38→47 through 43→52, with 0–25 mapping to themselves.
            // masterSyncList must therefore hold at least 53 entries or get() throws, and entries
            // 26–32, 38 and 44 get no views from this loop, so getSyncDetails sees whatever views
            // they already hold and skips any that are null.
            if (i == 26) {
                ((MainActivity) activity).masterSyncList.get(34).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(34).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 27) {
                ((MainActivity) activity).masterSyncList.get(35).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(35).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 28) {
                ((MainActivity) activity).masterSyncList.get(36).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(36).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 29) {
                ((MainActivity) activity).masterSyncList.get(37).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(37).setFailImageView(failImageViewArrayList.get(i));
            }else if (i == 30) {
                ((MainActivity) activity).masterSyncList.get(39).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(39).setFailImageView(failImageViewArrayList.get(i));
            }else if (i == 31) {
                ((MainActivity) activity).masterSyncList.get(33).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(33).setFailImageView(failImageViewArrayList.get(i));
            }else if (i == 32) {
                ((MainActivity) activity).masterSyncList.get(45).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(45).setFailImageView(failImageViewArrayList.get(i));
            }else if (i == 33) {
                ((MainActivity) activity).masterSyncList.get(46).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(46).setFailImageView(failImageViewArrayList.get(i));
            }else if (i == 34) {
                ((MainActivity) activity).masterSyncList.get(40).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(40).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 35) {
                ((MainActivity) activity).masterSyncList.get(41).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(41).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 36) {
                ((MainActivity) activity).masterSyncList.get(42).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(42).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 37) {
                ((MainActivity) activity).masterSyncList.get(43).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(43).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 38) {
                ((MainActivity) activity).masterSyncList.get(47).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(47).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 39) {
                ((MainActivity) activity).masterSyncList.get(48).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(48).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 40) {
                ((MainActivity) activity).masterSyncList.get(49).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(49).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 41) {
                ((MainActivity) activity).masterSyncList.get(50).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(50).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 42) {
                ((MainActivity) activity).masterSyncList.get(51).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(51).setFailImageView(failImageViewArrayList.get(i));
            } else if (i == 43) {
                ((MainActivity) activity).masterSyncList.get(52).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(52).setFailImageView(failImageViewArrayList.get(i));
            } else {
                ((MainActivity) activity).masterSyncList.get(i).setGifImageView(gifImageViewArrayList.get(i));
                ((MainActivity) activity).masterSyncList.get(i).setFailImageView(failImageViewArrayList.get(i));
            }
        }

        // Opens the activity's navigation drawer from the start edge; updateCount disables this
        // button while a background pass is still counting responses.
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Mirrors the back-press handler: HomeFragment replaces the content area and the
        // transaction goes on the back stack; exceptions, such as a detached fragment in
        // requireActivity, are only printed.
        ib_home.setVisibility(View.VISIBLE);
        ib_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FragmentTransaction tx = requireActivity().getSupportFragmentManager().beginTransaction();
                    tx.replace(R.id.content_main, new HomeFragment());
                    tx.addToBackStack(null);
                    tx.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Sync-all needs connectivity first and then an enabled card; updateCount disables the
        // card while background responses are arriving, and re-enables it afterwards.
        cv_sync_all_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constant.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                } else if (!cv_sync_all_data.isEnabled()) {
                    Toast.makeText(activity, "Please wait while data syncing", Toast.LENGTH_SHORT).show();
                } else {
                    syncAll();
                }
            }
        });

        btn_clear_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear-data confirmation; only the OK button wipes anything, while cancel just
                // dismisses the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Today Activity")
                        .setMessage("Do you want to Clear App Data?")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes the app cache directory recursively; a failure is shown
                                // as a long toast, but the table and key clearing below still
                                // runs.
                                try {
                                    File dir = new File(requireContext().getCacheDir().toString());
                                    deleteDir(dir);
                                } catch (Exception e) {
                                    Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                                // Clears three local tables, blanks six stored user keys, resets
                                // the iscancel flag in the dialogcancel preferences to false, and
                                // finally clears user data and logs out through Constant.
                                dbController.clearDatabase("tblSynMaster");
                                dbController.clearDatabase("table_location");
                                dbController.clearDatabase("table_dashboard");
                                Constant.getInstance().setValue("", "kUserNameLabelKey");
                                Constant.getInstance().setValue("", "kUserCompanyShortUrlKey");
                                Constant.getInstance().setValue("", "kUserProfileUrlKey");
                                Constant.getInstance().setValue("", "kUserSfCode");
                                Constant.getInstance().setValue("", "kUserDivCode");
                                Constant.getInstance().setValue("", "kUserBaseUrl");
                                MainActivity.cancelprefs = requireActivity().getSharedPreferences("dialogcancel", Context.MODE_PRIVATE);
                                MainActivity.cancelprefs.edit().putBoolean("iscancel", false).apply();
                                Constant.getInstance().clearUserData();
                                Constant.getInstance().logoutUser(activity);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

        // Single-row taps pass isShowProgressBar as true, so onResponse calls updateCount(-2)
        // instead of advancing progressCount; rows 0–25 use the same number for the list entry and
        // the position argument.
        ll_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(0), true, 0);
            }
        });

        ll_distributors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(1), true, 1);
            }
        });
        ll_work_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(2), true, 2);
            }
        });
        ll_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(3), true, 3);
            }
        });

        ll_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(4), true, 4);
            }
        });

        ll_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(5), true, 5);
            }
        });

        ll_qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(6), true, 6);
            }
        });

        ll_product_brands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(7), true, 7);
            }
        });

        ll_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(8), true, 8);
            }
        });

        ll_product_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(9), true, 9);
            }
        });
        ll_tax_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(10), true, 10);
            }
        });
        ll_productwise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(11), true, 11);
            }
        });
        ll_inputs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(12), true, 12);
            }
        });
        ll_joint_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(13), true, 13);
            }
        });
        ll_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(14), true, 14);
            }
        });
        ll_leave_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(15), true, 15);
            }
        });
        ll_missed_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list entry is 39 while position is 30, its index in the view lists; position
                // is only compared with totalSyncListSize in onResponse, and with at least 53
                // entries the tap always ends in updateCount(-2).
                getSyncDetails(((MainActivity) activity).masterSyncList.get(39), true, 30);
            }
        });
        ll_templates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(16), true, 16);
            }
        });
        ll_my_day_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(17), true, 17);
            }
        });
        ll_pending_bills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(18), true, 18);
            }
        });
        ll_category_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(19), true, 19);
            }
        });
        ll_schemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(20), true, 20);
            }
        });
        ll_claim_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(21), true, 21);
            }
        });
        ll_primary_schemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(22), true, 22);
            }
        });
        ll_slab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(23), true, 23);
            }
        });
        ll_gift_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(24), true, 24);
            }
        });
        ll_primary_piece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(25), true, 25);
            }
        });
        ll_dev_rem_templates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From here on rows pass the remapped list entry with the view-list index as
                // position, for example entry 34 with position 26, following the table in the
                // binding loop.
                getSyncDetails(((MainActivity) activity).masterSyncList.get(34), true, 26);
            }
        });
        ll_stockist_schemes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(35), true, 27);
            }
        });
        ll_ratecard_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(33), true, 31);
            }
        });
        ll_retailer_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(45), true, 32);
            }
        });
        ll_ss_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(46), true, 33);
            }
        });
        ll_competitor_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(40), true, 34);
            }
        });
        ll_retailer_ratecard_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(41), true, 35);
            }
        });
        ll_state_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(42), true, 36);
            }
        });
        ll_gift_claim_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(43), true, 37);
            }
        });
        ll_vansales_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(47), true, 38);
            }
        });
        ll_stockist_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(48), true, 39);
            }
        });
        ll_product_rates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(49), true, 40);
            }
        });
        ll_product_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(50), true, 41);
            }
        });
        ll_new_retailer_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(51), true, 42);
            }
        });
        ll_margin_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(52), true, 43);
            }
        });

        // Slide rows and the download popup exist only when the "proddet" setup value is 0;
        // otherwise the three rows are hidden and receive no listeners.
        if (Constant.getInstance().getSetup("proddet", 1, dbController) == 0) {
            ll_slide_download.setVisibility(View.VISIBLE);
            ll_slide_group.setVisibility(View.VISIBLE);
            ll_slide_details.setVisibility(View.VISIBLE);
            ll_slide_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowPopUpFilesDownloader();
                }
            });
            ll_slide_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Slide group and slide details use list entries 36 and 37, with positions 28
                    // and 29 from the binding table.
                    getSyncDetails(((MainActivity) activity).masterSyncList.get(36), true, 28);
                }
            });
            ll_slide_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSyncDetails(((MainActivity) activity).masterSyncList.get(37), true, 29);
                }
            });
        } else {
            ll_slide_download.setVisibility(View.GONE);
            ll_slide_group.setVisibility(View.GONE);
            ll_slide_details.setVisibility(View.GONE);
        }

        // The first-time flag starts a background pass over every list entry with
        // isShowProgressBar false, the only path that advances progressCount and can end in the
        // day-plan navigation.
        if (Constant.getInstance().isFirstTimeSynAll) {
            new AsyncMaster().execute();
        }

        // Only users whose stored kUserType is 2 see the headquarters row; getSFList fills the
        // list once here, so a newer stored subordinate_master response shows up only after the
        // next initView.
        if (Constant.getInstance().getValue("kUserType", 1)== 2) {
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);

            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog lists the current sfList; choosing a type 6 entry there sets
                    // currentRsfCode for every later headquarters-scoped sync.
                    showDetDialog(sfList);
                }
            });
        } else {
            ll_headquarters.setVisibility(View.GONE);
        }
    }

    /**
     * Depth-first delete: children go first because File.delete only removes empty directories.
     * The first child that fails stops the walk and returns false, leaving later entries and the
     * directory itself in place while earlier ones are already gone. An empty directory skips the
     * loop and is deleted at once, a plain file is deleted directly, and null or a path that is
     * neither file nor directory returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Rebuilds sfList from the stored subordinate_master JSON array and leaves it untouched when
     * that response is null or empty. Each element needs string id and name fields; the element
     * whose id equals the user's own SF_CODE is skipped, and every kept entry gets type 6, the
     * type both pick handlers check for. A JSONException stops the loop and keeps the entries
     * added before it.
     */
    private void getSFList() {
        String sfMaster = dbController.getResponse("subordinate_master");
        if (sfMaster != null && !sfMaster.equals("")) {
            sfList.clear();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(sfMaster);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mSubordinateObject = jsonArray.getJSONObject(i);
                    if (!mSubordinateObject.getString("id").equals(Constant.SF_CODE)) {
                        SelectionModel selectionModel = new SelectionModel(mSubordinateObject.getString("name"),
                                mSubordinateObject.getString("id"), 6);
                        sfList.add(selectionModel);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets progressCount and requests entries 0 to totalSyncListSize − 1 at once; each request
     * is asynchronous, so responses arrive in any order. Because isShowProgressBar is true and i
     * never reaches totalSyncListSize, each response ends in updateCount(-2), which hides the
     * counter and re-enables the controls rather than counting up.
     */
    private void syncAll() {
        progressCount = 0;
        for (int i = 0; i < totalSyncListSize; i++) {
            getSyncDetails(((MainActivity) activity).masterSyncList.get(i), true, i);
        }
    }

    /**
     * Requests one master entry and records the outcome on its SyncModel and views. It may run on
     * AsyncMaster's worker thread, which is why every view change is posted through runOnUiThread.
     * isShowProgressBar selects the reporting path: false counts the response toward progressCount
     * and may finish the first-time pass, while true only refreshes the controls. position is used
     * solely in that progress branch.
     */
    private void getSyncDetails(final SyncModel syncModel, final boolean isShowProgressBar, final int position) {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (syncModel.getGifImageView() != null) {
                        syncModel.getGifImageView().setVisibility(View.VISIBLE);
                    }
                    if (syncModel.getFailImageView() != null) {
                        syncModel.getFailImageView().setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        String temp = currentRsfCode;
        // Headquarters-scoped entries send the picked subordinate code; every other entry sends
        // the user's own SF_CODE in that slot, whatever is selected.
        if (!syncModel.isHQSync()) {
            temp = Constant.SF_CODE;
        }

        SanSalesApplication.printUsrLog(TAG, "getSyncDetails: data currentRsfCode "+ temp);

        SanSalesApplication.printUsrLog(TAG, "getSyncDetails: data : "+ syncModel.getInputValue());
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        final String finalTemp = temp;
        // The call is enqueued, so this method returns before any response; finalTemp is captured
        // so that a headquarters pick made while the request is pending does not change the key
        // this response is stored under.
        api.getSyncDetails(syncModel.getInputValue(), syncModel.getAxn(), Constant.DIVISION_CODE,
                Constant.SF_CODE, finalTemp, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response can arrive after the user has left the screen; returning here keeps
                // the requireActivity calls below from throwing on a detached fragment.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                try {
                    // A background call whose position differs from totalSyncListSize increments
                    // progressCount and reports its position, a position equal to the size reports
                    // -1, and everything else, including every tap, reports -2. Any delivered
                    // response counts, even one with an empty body, while onFailure never does.
                    // For example, a background response at position 5 with progressCount 9 makes
                    // it 10 and shows "10/53" on a 53-entry list. Position 0 reaches updateCount's
                    // non-positive branch.
                    if (totalSyncListSize != position && !isShowProgressBar) {
                        progressCount++;
                        updateCount(position);
                    } else if (totalSyncListSize == position) {
                        updateCount(-1);
                    } else {
                        updateCount(-2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String data = null;
                try {
                    // string() consumes the body, so it is read only once here; a missing body,
                    // which Retrofit gives for non-2xx statuses, leaves data null and takes the
                    // failure branch.
                    data = response != null && response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + data);

                if (data != null && !data.equals("")) {
                    // Any non-empty body marks the entry synced before its content is parsed or
                    // stored; the completion check below counts these flags.
                    syncModel.setDataSynced(true);

                    try {
                        // The count shown is the array length for a JSON array and 0 for a JSON
                        // object; a scalar value keeps the previous count, and unparsable text
                        // goes to the catch, which shows the label with the previous count. For
                        // example, a body holding a three-element array shows 3.
                        Object json = new JSONTokener(data).nextValue();
                        if (json instanceof JSONArray) {
                            JSONArray jsonArray = new JSONArray(data);
                            syncModel.setCount(jsonArray.length());
                        } else if (json instanceof JSONObject) {
                            syncModel.setCount(0);
                        }
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (syncModel.getGifImageView() != null) {
                                    syncModel.getGifImageView().setVisibility(View.INVISIBLE);
                                }
                                if (syncModel.getFailImageView() != null) {
                                    syncModel.getFailImageView().setVisibility(View.VISIBLE);
                                    // Clearing the compound drawables turns the failure label into
                                    // a plain count label for this entry.
                                    syncModel.getFailImageView().setCompoundDrawables(null, null, null, null);
                                    syncModel.getFailImageView().setText(String.valueOf(syncModel.getCount()));
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Parsing problems do not block storage: the label is still switched to
                        // the count and the raw text is stored below.
                        e.printStackTrace();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (syncModel.getGifImageView() != null) {
                                    syncModel.getGifImageView().setVisibility(View.INVISIBLE);
                                }
                                if (syncModel.getFailImageView() != null) {
                                    syncModel.getFailImageView().setVisibility(View.VISIBLE);
                                    syncModel.getFailImageView().setCompoundDrawables(null, null, null, null);
                                    syncModel.getFailImageView().setText(String.valueOf(syncModel.getCount()));
                                }
                            }
                        });
                    }

                    try {
                        // onDestroy clears dbController, so a late response recreates it here
                        // rather than failing on the store.
                        if (dbController == null) {
                            dbController = new DBController(SanSalesApplication.getApplication());
                        }
                        String tab_Name;
                        // Headquarters-scoped responses are keyed by subordinate code plus table
                        // name, so data for several subordinates is kept side by side; for example
                        // code "A1" and table "Route" give the key "A1Route".
                        if (!syncModel.isHQSync()) {
                            tab_Name = syncModel.getTableName();
                        } else {
                            tab_Name = finalTemp + syncModel.getTableName();
                        }

                        // Database entries are updated in place and added only when updateProduct
                        // returns false; entries flagged for preferences go through
                        // Constant.setValue under the same key.
                        if (!syncModel.isLoadFromSharedPreference()) {
                            if (!dbController.updateProduct(tab_Name, data)) {
                                dbController.addProduct(tab_Name, data);
                            }
                        } else {
                            Constant.getInstance().setValue(data,tab_Name);
                        }

                        // Only the background pass checks for completion: once every entry in
                        // masterSyncList has its synced flag set, the stored day plan decides the
                        // next screen. Flags set by earlier syncs also count, since nothing in
                        // this class clears them before a pass; only onFailure sets one back to
                        // false.
                        if (!isShowProgressBar) {
                            int passCount = 0;
                            for (int i = 0; i < ((MainActivity) activity).masterSyncList.size(); i++) {
                                if (((MainActivity) activity).masterSyncList.get(i).isDataSynced()) {
                                    passCount += 1;
                                }
                            }
                            SanSalesApplication.printUsrLog(TAG, "onResponse: passCount " + passCount);
                            if (passCount == ((MainActivity) activity).masterSyncList.size()) {
                                // An empty stored day plan triggers a fresh fetch; a stored plan
                                // accepted by Constant.isValidPlan sets kPlanState to 2 and opens
                                // HomeFragment, and any other sets it to 3 and opens the plan
                                // screen.
                                String response_myday = dbController.getResponse("vwMyDayPlan");
                                if (response_myday.equals("")) {
                                    getMyPlanData();
                                } else {
                                    if (Constant.isValidPlan(response_myday)) {
                                        Constant.getInstance().setValue(2, "kPlanState");
                                        // getActivity() is used without its own null check,
                                        // relying on the isAdded guard at the top of onResponse.
                                        FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                                        tx.replace(R.id.content_main, new HomeFragment());
                                        tx.addToBackStack(null);
                                        tx.commit();
                                    } else {
                                        Constant.getInstance().setValue(3, "kPlanState");
                                        ((MainActivity) activity).navigateToMyPLan();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A storage or navigation failure re-enables the controls through
                        // updateCount(-1) and shows the failure label; the synced flag set above
                        // is left as it is.
                        e.printStackTrace();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateCount(-1);
                                if (syncModel.getGifImageView() != null) {
                                    syncModel.getGifImageView().setVisibility(View.GONE);
                                }
                                if (syncModel.getFailImageView() != null) {
                                    syncModel.getFailImageView().setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                } else {
                    // Null or empty bodies count as failures: the spinner is removed and the
                    // failure label shown, and the synced flag keeps its earlier value.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCount(-1);
                            if (syncModel.getGifImageView() != null) {
                                syncModel.getGifImageView().setVisibility(View.GONE);
                            }
                            if (syncModel.getFailImageView() != null) {
                                syncModel.getFailImageView().setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The call is cancelled before the detach guard; unlike the empty-body branch, a
                // transport failure also clears the synced flag, so passCount cannot include this
                // entry until it syncs again.
                call.cancel();
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCount(-1);

                        syncModel.setDataSynced(false);
                        if (syncModel.getGifImageView() != null) {
                            syncModel.getGifImageView().setVisibility(View.GONE);
                        }
                        if (syncModel.getFailImageView() != null) {
                            syncModel.getFailImageView().setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        });
    }

    /**
     * Fetches the day plan directly, reusing entry 17's input value and action but sending the
     * user's own SF_CODE in both code slots. A valid plan is stored under vwMyDayPlan, kPlanState
     * becomes 2 and HomeFragment replaces the screen; an invalid plan or an exception from
     * isValidPlan goes to updatePlanData instead. A missing body makes string() throw, which lands
     * in the outer catch and shows a toast without navigating.
     */
    private void getMyPlanData() {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

        api.getSyncDetails(((MainActivity) activity).masterSyncList.get(17).getInputValue(),
                ((MainActivity) activity).masterSyncList.get(17).getAxn(),
                Constant.DIVISION_CODE, Constant.SF_CODE, Constant.SF_CODE,
                Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The cached activity is checked together with isAdded; onDestroy clears
                    // activity, so a response after destruction returns here.
                    if (activity == null || !isAdded()) {
                        return;
                    }
                    String data = response.body().string();
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getSyncDetails " + data);
                    if (data != null) {
                        try {
                            if (!Constant.isValidPlan(data)) {
                                updatePlanData(data);
                            } else {
                                Constant.getInstance().setValue(2, "kPlanState");
                                // Only a plan that passed isValidPlan is written here, using the
                                // same update-else-add pattern as the sync storage.
                                if (!dbController.updateProduct("vwMyDayPlan", data)) {
                                    dbController.addProduct("vwMyDayPlan", data);
                                }
                                FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
                                tx.replace(R.id.content_main, new HomeFragment());
                                tx.addToBackStack(null);
                                tx.commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            updatePlanData(data);
                        }
                    } else {
                        updatePlanData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // Transport failures only log and toast; kPlanState and the stored plan are left
                // unchanged and the user stays on this screen.
                call.cancel();
                if (activity == null || !isAdded()) {
                    return;
                }
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(SanSalesApplication.getApplication(),
                        getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called when no usable day plan came back; it always ends by setting kPlanState to 3 and
     * opening the plan screen, whatever the parsing outcome.
     */
    private void updatePlanData(String data) {
        // The stored day plan is cleared unless the first entry reports a finished tour plan
        boolean tourPlanDone = false;
        try {
            JSONArray jsonArray = new JSONArray(data);
            if (jsonArray.length() > 0 ) {
                JSONObject dayPlan = jsonArray.getJSONObject(0);
                try {
                    // A missing key, a zero, or a value getInt cannot read as a number leaves the
                    // flag false; for example, a first entry with tourplanDone 1 keeps the stored
                    // plan, while an empty array or tourplanDone 0 blanks it.
                    tourPlanDone = dayPlan.has("tourplanDone") && dayPlan.getInt("tourplanDone") != 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!tourPlanDone) {
            // Blanking stores an empty string instead of removing the row, so the next background
            // completion check finds an empty plan and calls getMyPlanData again.
            if (!dbController.updateProduct("vwMyDayPlan", "")) {
                dbController.addProduct("vwMyDayPlan", "");
            }
        }
        Constant.getInstance().setValue(3, "kPlanState");
        ((MainActivity) activity).navigateToMyPLan();
    }

    /**
     * Accepts a picked item only for RESULT_OK with ACTIVITY_REQUEST_CODE and a non-null intent.
     * Missing extras fall back to an empty name, type 1, id "1" and position 2, and because only
     * type 6 changes anything, a result without a type extra is ignored. Non-OK results go to
     * super, while OK results with other request codes stop here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (data == null) {
                    return;
                }
                try {
                    String name = "";
                    if (data.hasExtra("name")) {
                        name = data.getStringExtra("name");
                    }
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

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name +
                            " type " + type + " id " + id + " position " + position);
                    // Type 6 is the type getSFList gives subordinates; the name is shown on the
                    // headquarters card and the id becomes the code for later headquarters-scoped
                    // syncs.
                    if (type == 6) {
                        tv_headquarters.setText(name);
                        currentRsfCode = id;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the slide download list from the stored SlideDetails response and shows it in
     * PopupDownloadList, which onCreateView creates only when the slide rows are enabled. Each
     * call sets the content view again, so the close button and ListView are looked up fresh every
     * time.
     */
    public void ShowPopUpFilesDownloader() {
        PopupDownloadList.setContentView(R.layout.activity_file_download);
        ImageView buttonClose = (ImageView) PopupDownloadList.findViewById(R.id.buttonClose);
        DownloadList = (ListView) PopupDownloadList.findViewById(R.id.DownloadList);
        buttonClose.setOnClickListener(view-> PopupDownloadList.dismiss());

        // Slides are kept under a SAN_SALES folder in the app's external downloads directory; the
        // path, with a trailing slash, is published in Constant.SlidesStoragePath, and each group
        // folder below is created inside it.
        File folder = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "SAN_SALES");
        Constant.SlidesStoragePath = folder.getAbsolutePath() + "/";
        if (!folder.exists()) { folder.mkdir(); }

        DBController db = new DBController(SanSalesApplication.getApplication());
        ArrayList<SlidesDownloadModel> DownloadFiles = new ArrayList<>();
        String TempData = db.getResponse("SlideDetails");
        if (TempData != null && !TempData.equals("")) {
            JSONArray SlidesData = null;
            try {
                SlidesData = new JSONArray(TempData);
                // Each slide needs five string fields. A folder named by Group_ID is made if
                // absent, and the model gets the group's display name, the remote URL of
                // GetServerPath plus the file name, and the local group path. A JSONException
                // stops the loop and keeps the slides already added.
                for (int i = 0; i < SlidesData.length(); i++) {
                    JSONObject jsnobject = SlidesData.getJSONObject(i);
                    String GroupId = jsnobject.getString("Group_ID");
                    String FileName = jsnobject.getString("File_Name");
                    String FileType = jsnobject.getString("File_Type");
                    String EffectFrom = jsnobject.getString("Effect_From");
                    String EffectTo = jsnobject.getString("Effect_To");
                    File f = new File(Constant.SlidesStoragePath ,GroupId);
                    String GroupPath = f.getAbsolutePath() + "/";
                    if (!f.exists()) { f.mkdir(); }
                    SlidesDownloadModel files = new SlidesDownloadModel(GroupId,GetGroupName(GroupId),FileName,FileType,EffectFrom,EffectTo,GetServerPath() + FileName,GroupPath);
                    DownloadFiles.add(files);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter receives this fragment along with the slide list and the activity.
        MasterSyncDownloadDetailsAdapter adapter = new MasterSyncDownloadDetailsAdapter(DownloadFiles, this, getActivity());
        DownloadList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The dialog opens only when there is at least one slide, so an empty list gives no
        // visible response to the tap. It takes 90% of each screen dimension with no dimming, for
        // example 972 × 2106 pixels on a 1080 × 2340 screen, and is not cancelable, so back
        // presses and outside taps leave it open.
        if(DownloadFiles.size() > 0) {
            WindowManager.LayoutParams params = PopupDownloadList.getWindow().getAttributes();
            params.dimAmount = 0f;
            PopupDownloadList.getWindow().setAttributes(params);

            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.90);
            PopupDownloadList.getWindow().setLayout(width, height);
            PopupDownloadList.setCancelable(false);
            PopupDownloadList.show();
        }
    }

    /**
     * Remote folder for slide files: ApiClient's current base joined with its slide path, to which
     * ShowPopUpFilesDownloader appends each file name.
     */
    public static String GetServerPath() {
        return ApiClient.CURRENT_BASE + ApiClient.SLIDE_PATH;
    }

    /**
     * Looks up a slide group's display name in the stored SlideGroup JSON array. With several
     * matching Group_ID entries the last one wins, and no match or a JSONException returns an
     * empty string. Each call opens a new DBController and parses the whole array again, once per
     * slide in the downloader.
     */
    public String GetGroupName(String grpID){
        String groupName = "";
        DBController db = new DBController(SanSalesApplication.getApplication());
        String Slidegroup = db.getResponse("SlideGroup");
        JSONArray slidegroup=null;
        try {
            slidegroup = new JSONArray(Slidegroup);
            for(int i=0;i< slidegroup.length();i++){
                JSONObject obj = slidegroup.getJSONObject(i);
                String grpId = obj.getString("Group_ID");
                if(grpID.equals(grpId)){
                    groupName = obj.getString("DGrpName");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return groupName;
    }

    public void ScrollToBottom(int position){
        // Passing the item count, say 5, selects index 4, the last row; DownloadList is only
        // assigned once ShowPopUpFilesDownloader has run.
        DownloadList.setSelection(position - 1); // set the last item to display on list
    }

    public void ClosePopup(){
        // PopupDownloadList exists only when the "proddet" setup value was 0 at view creation.
        PopupDownloadList.dismiss();
    }

    @Override
    public void onDestroy() {
        // Drops references to views, lists, the database helper and the activity; the sync and
        // day-plan callbacks check isAdded or the activity before using them, and getSyncDetails
        // recreates dbController if a late response still needs it.
        giv_retailer = null;
        giv_distributors = null;
        giv_work_type = null;
        giv_channel = null;
        giv_category = null;
        giv_class = null;
        giv_qualification = null;
        giv_product_brands = null;

        giv_product = null;
        giv_product_rate = null;
        giv_tax_details = null;
        giv_productwise_tax_details = null;
        giv_inputs = null;
        giv_joint_work = null;
        giv_route = null;
        giv_leave_type = null;
        giv_template = null;
        giv_my_day_plan = null;
        giv_pending_bills = null;
        giv_category_rates = null;
        giv_schemes = null;
        giv_claim_type = null;
        giv_primary_schemes = null;
        giv_stockist_schemes = null;
        giv_slab = null;
        giv_gift_claim = null;
        giv_primary_piece = null;
        dbController = null;
        ll_headquarters = null;
        cv_head_quarters = null;
        tv_headquarters = null;
        gifImageViewArrayList = null;
        failImageViewArrayList = null;
        currentRsfCode = null;
        activity = null;

        fail_retailer = null;
        fail_distributors = null;
        fail_work_type = null;
        fail_channel = null;
        fail_category = null;
        fail_class = null;
        fail_qualification = null;
        fail_product_brands = null;
        fail_product = null;
        fail_product_rate = null;
        fail_tax_details = null;
        fail_productwise_tax_details = null;
        fail_inputs = null;
        fail_joint_work = null;
        fail_route = null;
        fail_leave_type = null;
        fail_template = null;
        fail_my_day_plan = null;
        fail_pending_bills = null;
        fail_category_rates = null;
        fail_schemes = null;
        fail_claim_type = null;
        fail_primary_schemes = null;
        fail_stockist_schemes = null;
        fail_slab = null;
        fail_gift_claim = null;
        fail_primary_piece = null;
        fail_dev_rem_templates = null;
        fail_gift_claim_products = null;
        fail_vansales_rate = null;
        super.onDestroy();
    }

    /**
     * Runs the first-time pass: doInBackground enqueues a request for every masterSyncList entry
     * with isShowProgressBar false. Enqueueing returns at once, so onPostExecute clears
     * isFirstTimeSynAll as soon as the requests are queued, not after their responses, and later
     * initView calls do not start another pass even if some requests are still pending or end in
     * failure.
     */
    private class AsyncMaster extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... voids) {
            // Iterates the full list size with each index as position, so position never equals
            // the list size and progressCount grows by one per delivered response.
            for (int i = 0; i < ((MainActivity) activity).masterSyncList.size(); i++) {
                getSyncDetails(((MainActivity) activity).masterSyncList.get(i), false, i);
            }
            return "";
        }

        @Override
        protected void onPostExecute(String message) {
            super.onPostExecute(message);
            Constant.getInstance().isFirstTimeSynAll = false;
            SanSalesApplication.printUsrLog(TAG, "onPostExecute: message => "+ message);
        }
    }

    /**
     * Refreshes the progress text and the lock on the menu, home and sync-all controls, always on
     * the UI thread. A positive position shows "progressCount/totalSyncListSize" and keeps the
     * controls disabled until progressCount reaches 37; 0, -1 and -2 unlock them at once. For
     * example, progressCount 12 with position 7 on a 53-entry list shows "12/53" and locks the
     * controls, while progressCount 37 hides the counter and unlocks them.
     */
    private void updateCount(int pos) {
        final int position = pos;
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tv_sync_count != null) {
                    if (position > 0) {
                        tv_sync_count.setText(progressCount +"/"+ totalSyncListSize);
                        if (progressCount >= 37) {
                            tv_sync_count.setVisibility(View.GONE);
                            cv_sync_all_data.setClickable(true);
                            cv_sync_all_data.setEnabled(true);
                            tv_sync_message.setVisibility(View.GONE);
                            btnMenu.setEnabled(true);
                            btnMenu.setClickable(true);
                            ib_home.setEnabled(true);
                            ib_home.setClickable(true);
                        } else {
                            tv_sync_count.setVisibility(View.VISIBLE);
                            cv_sync_all_data.setClickable(false);
                            cv_sync_all_data.setEnabled(false);
                            tv_sync_message.setVisibility(View.VISIBLE);
                            btnMenu.setEnabled(false);
                            btnMenu.setClickable(false);
                            ib_home.setEnabled(false);
                            ib_home.setClickable(false);
                        }
                    } else {
                        // Non-positive codes always unlock the controls; the counter stays visible
                        // only for 0 or -1 with fewer than 37 responses counted, keeping its last
                        // text on screen.
                        if (progressCount >= 37 || position == -2) {
                            tv_sync_count.setVisibility(View.GONE);
                        } else {
                            tv_sync_count.setVisibility(View.VISIBLE);
                        }
                        cv_sync_all_data.setClickable(true);
                        cv_sync_all_data.setEnabled(true);
                        tv_sync_message.setVisibility(View.GONE);
                        btnMenu.setEnabled(true);
                        btnMenu.setClickable(true);
                        ib_home.setEnabled(true);
                        ib_home.setClickable(true);
                    }
                }
            }
        });
    }

    /**
     * Shows a searchable dialog over the given entries; an empty list shows a toast instead and
     * the dialog is never displayed. The adapter works on a copy, while the search filters the
     * original parameter. A tap on a type 6 entry sets the headquarters name and currentRsfCode
     * and closes the dialog; taps on other types leave it open.
     */
    public void showDetDialog(List<SelectionModel> List) {
        int fromClassOrDay = 0;
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.activity_selection);
        ArrayList<SelectionModel> selectionListModel = new ArrayList<>();
        ImageButton ib_menu = dialog.findViewById(R.id.menubtn);
        TextView tv_Title = dialog.findViewById(R.id.tv_title);
        ImageButton ib_home = dialog.findViewById(R.id.ib_home);
        RecyclerView rv_SelectionList = dialog.findViewById(R.id.rv_selection_list);
        Button btn_submit = dialog.findViewById(R.id.btn_submit);
        EditText et_search = dialog.findViewById(R.id.et_search_retailer);
        btn_submit.setVisibility(View.INVISIBLE);
        ib_home.setVisibility(View.GONE);

        // The top-left button is turned into a back arrow; in the non-empty branch it cancels the
        // dialog.
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        if (List.size() == 0) {
            Toast.makeText(getContext(), "No Data Available", Toast.LENGTH_SHORT).show();
            dialog.cancel();
        } else {
            ib_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            selectionListModel.addAll(List);
            SelectionListAdapter selectionListAdapter = new SelectionListAdapter(fromClassOrDay, selectionListModel, getContext(), new OnClickListener() {
                @Override
                public void onClickItem(SelectionModel selectionModel, int index) {
                    Log.e("testroute", "name:" + selectionModel.getName());
                    // mAdapterSelectionList is assigned before the dialog is shown, so it is set
                    // by the time any item can be tapped.
                    ArrayList<SelectionModel> list = (ArrayList<SelectionModel>) mAdapterSelectionList.getCheckList();
                    String name = selectionModel.getName();
                    int type = selectionModel.getType();
                    String id = selectionModel.getId();

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name +
                            " type " + type + " id " + id + " position " + index);
                    if (type == 6) {
                        tv_headquarters.setText(name);
                        currentRsfCode = id;
                        dialog.cancel();
                    }

                }
            });
            btn_submit.setVisibility(View.INVISIBLE);
            mAdapterSelectionList = selectionListAdapter;
            mAdapterSelectionList.setIndex(-1);

            rv_SelectionList.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_SelectionList.setAdapter(mAdapterSelectionList);
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit filters from the full original list, so deleting characters widens
                    // the result again, and an empty box matches every entry.
                    String searchText = s.toString().trim().toLowerCase();
                    filter(searchText, List, selectionListAdapter);
                }
            });

            dialog.show();
            // Outside taps are blocked only after the dialog is shown; the back arrow and the back
            // key still close it.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Keeps entries whose name, town, address, area or debtor code contains the text, ignoring
     * case; null fields count as empty strings, and empty text matches every entry because every
     * string contains "". For example, "nor" keeps an entry named "North Depot" through its name.
     * An exception on one entry skips only that entry, and the adapter receives the new list
     * through filterList.
     */
    private void filter(String text, List<SelectionModel> retailer, SelectionListAdapter adapter) {
        ArrayList<SelectionModel> filterRetailerList = new ArrayList<>();
        //looping through existing elements
        if (text == null) {
            text = "";
        }
        for (SelectionModel re : retailer) {
            try {
                String name = re.getName();
                String town = re.getTownName();
                String addr = re.getAddr();
                String area = re.getArea();
                String code = re.getDebtor_code();
                if (name == null)
                    name = "";
                if (town == null)
                    town = "";
                if (addr == null)
                    addr = "";
                if (area == null)
                    area = "";
                if (code == null)
                    code = "";

                if (name.toLowerCase().contains(text.toLowerCase()) ||
                        town.toLowerCase().contains(text.toLowerCase()) ||
                        addr.toLowerCase().contains(text.toLowerCase()) ||
                        area.toLowerCase().contains(text.toLowerCase()) ||
                        code.toLowerCase().contains(text.toLowerCase())) {
                    filterRetailerList.add(re);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filterRetailerList);
    }

    /**
     * Posts an error record of user code, error id, text and date as a map to the
     * save/errordatanew action, with division, user code and currentRsfCode as separate arguments.
     * A toast appears only when the body is non-empty, not "[]", parses as a JSON object and has
     * success set to true. Any exception, including a missing body or requireContext on a detached
     * fragment, is printed and ignored, and a transport failure only cancels the call.
     */
    public void sendErrorDataToServer(int errorId, String error, String errorDate) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("sfCode", Constant.SF_CODE);
        jsonParams.put("id", errorId);
        jsonParams.put("errorData", error);
        jsonParams.put("date", errorDate);
        api.saveXmlErrorDataNew(jsonParams, "save/errordatanew", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String data = response.body().string();
                            if (data != null && !data.equals("") && !data.equals("[]")) {
                                JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.getBoolean("success")) {
                                    Toast.makeText(requireContext(), "Error Captured", Toast.LENGTH_SHORT).show();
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
}
