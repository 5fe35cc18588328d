/*
 * Shows how many orders of three kinds (secondary, primary and super stockist) are waiting, each
 * on its own card. The counts come from local SQLite tables when the fragment type is 1, and from
 * a server count request otherwise. newInstance stores the type in the arguments and onCreate
 * reads it back. initView binds the views, sets the title and labels, and creates the view model.
 * Each onResume then fills the cards through the update*Count methods and calls updateView, which
 * picks between the card list and the empty-state text. A card click opens SubmittedOrderActivity
 * with the fragment type and a numeric order code.
 */
package com.melratix.sanfmcg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.calls.SubmittedOrderActivity;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutboxOrSubmittedCallFragment extends Fragment {
    /**
     * Key used both for the fragment's argument bundle and for the intent extra passed to
     * SubmittedOrderActivity, so the activity receives the same type value.
     */
    public static final String ARG_FRAGMENT_TYPE = "ARG_FRAGMENT_TYPE";
    /**
     * A value of 1 selects the local outbox counts. Any other value, including the default 0 when
     * no arguments were set, selects the server-side submitted-call counts.
     */
    private int fragmentType;
    ScrollView sv_root;
    LinearLayout ll_dcr_count;
    TextView tv_dcr_count,tv_no_data;
    DBController dbController;

    CommonViewModel commonViewModel;
    CardView cv_primary,cv_dcr,cv_super_stockist;
    TextView tv_primary_count,tv_secondary_label,tv_super_stockist_count;
    ImageButton btnMenu;

    TextView tvTitle;
    /**
     * Intent extra key for the order category code the card listeners send: 1 for primary, 2 for
     * secondary, 4 for super stockist.
     */
    public static final String ORDER_TYPE = "ORDER_TYPE";
    /**
     * Both are set in initView from fragmentType. nodata is written into tv_no_data by updateView
     * when no card is visible.
     */
    String title ="",nodata="";
    /**
     * The type goes into the arguments bundle rather than a field, so it is still readable in
     * onCreate after the framework recreates the fragment through its no-argument constructor.
     */
    public static OutboxOrSubmittedCallFragment newInstance(int type) {
        OutboxOrSubmittedCallFragment fragment = new OutboxOrSubmittedCallFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FRAGMENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */)
        {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                // Back press swaps the content area to a new HomeFragment instead of popping the
                // stack. Because of addToBackStack, pressing back on Home can return to this
                // fragment.
                ft.replace(R.id.content_main,new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
            }
        };
        // The callback is registered against this fragment's lifecycle. It is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // getArguments is null when the fragment was built without newInstance; fragmentType then
        // stays 0 and the fragment behaves as the submitted-calls screen.
        if (getArguments() != null) {
            fragmentType = getArguments().getInt(ARG_FRAGMENT_TYPE);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // attachToRoot is false because the fragment manager adds the returned view to the
       // container itself.
       View view=inflater.inflate(R.layout.fragment_outbox_submitted_calls,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btnMenu = view.findViewById(R.id.menubtn);
        tvTitle = view.findViewById(R.id.tv_title);
        ll_dcr_count = view.findViewById(R.id.ll_dcr_count);
        tv_dcr_count = view.findViewById(R.id.tv_dcr_count);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        sv_root = view.findViewById(R.id.sv_root);
        cv_dcr = view.findViewById(R.id.cv_dcr);
        cv_primary = view.findViewById(R.id.cv_primary);
        tv_primary_count = view.findViewById(R.id.tv_primary_count);
        tv_secondary_label = view.findViewById(R.id.tv_secondary_label);
        cv_super_stockist = view.findViewById(R.id.cv_super_stockist);
        tv_super_stockist_count = view.findViewById(R.id.tv_super_stockist_count);

        // A new DBController is created for every view creation. onResume reads counts through it,
        // and onDestroy drops the reference.
        dbController = new DBController(requireActivity());

        // Only the exact value 1 gives the outbox texts; every other type gets the submitted-calls
        // texts.
        if(fragmentType == 1)
        {
            title="OUTBOX";
            nodata = "No Data Found";
        }
        else
        {
            title="SUBMITTED CALLS";
            nodata = "Empty Calls";
        }
        tvTitle.setText(title);
        // The secondary label defaults to the string resource and is replaced by the non-empty
        // "EDrCap" value from the cached "setup" response. If any step throws, the exception is
        // printed and the label keeps its layout text.
        try {
            String TAG_RETAILER = getString(R.string.secondary_order);
            String setupData = dbController.getResponse("setup");
            if (!Constant.getResponseFromArrayValue(setupData, "EDrCap").equals("")) {
                TAG_RETAILER = Constant.getResponseFromArrayValue(setupData, "EDrCap");
            }
            tv_secondary_label.setText(TAG_RETAILER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) requireActivity().findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            }
        });

        // The view model is scoped to this fragment. init must run here, in onCreateView, because
        // onResume calls getData on it afterwards.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, for example after closing
        // SubmittedOrderActivity, so the counts are reloaded each time.
        if(fragmentType != 1)
        {
            if(Constant.isNetworkAvailable(requireActivity()))
            {
                getSubmittedCallsCount();
            }
            else
            {
                // When offline only a toast is shown; the cards keep their current visibility and
                // updateView is not called.
                Toast.makeText(requireActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            }

        }
        else {
            try {

                // Each count is the number of keys stored for that order table. The secondary
                // table feeds the card labelled with TAG_RETAILER.
                int retailerSize  = dbController.getAllDataKey(DBController.SECONDARY_ORDER).size();
                updateSecondaryCount(retailerSize);

                int doctorSize  = dbController.getAllDataKey(DBController.PRIMARY_ORDER).size();
                updatePrimaryCount(doctorSize);

                int superStokit = dbController.getAllDataKey(DBController.SUPERSTOCKIST_ORDER).size();
                updateSuperStockistCount(superStokit);

                // Must come after all three updates because it reads the visibility each of them
                // has just set.
                updateView();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * The list shows if at least one card is visible. Example: counts 0, 3, 0 leave only
     * cv_primary visible, so sv_root is shown and tv_no_data hidden. With all three at 0 the
     * nodata text is shown.
     */
    private void updateView() {
        if(cv_dcr.getVisibility() == View.VISIBLE || cv_primary.getVisibility() == View.VISIBLE || cv_super_stockist.getVisibility() == View.VISIBLE)
        {
            sv_root.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        }
        else
        {
            sv_root.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText(nodata);
        }
    }

    /**
     * A count above 0 shows the card with the number and replaces any earlier click listener. Zero
     * or a negative count hides the card; tv_no_data is then left to updateView.
     */
    private void updateSecondaryCount(int count) {
        try {

            if(count>0)
            {
                cv_dcr.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                tv_dcr_count.setText(String.valueOf(count));
                cv_dcr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(requireActivity(), SubmittedOrderActivity.class);
                        // fragmentType is read when the card is clicked and sent along with order
                        // code 2 (secondary).
                        intent.putExtra(ARG_FRAGMENT_TYPE,fragmentType);
                        intent.putExtra(ORDER_TYPE,2);
                        startActivity(intent);
                }
                });
            }
            else
            {
                cv_dcr.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Same pattern as updateSecondaryCount, but clicking sends order code 4 (super stockist).
     */
    private void updateSuperStockistCount(int count) {
        try {

            if(count>0)
            {
                cv_super_stockist.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                tv_super_stockist_count.setText(String.valueOf(count));
                cv_super_stockist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(requireActivity(), SubmittedOrderActivity.class);
                        intent.putExtra(ARG_FRAGMENT_TYPE,fragmentType);
                        intent.putExtra(ORDER_TYPE,4);
                        startActivity(intent);
                    }
                });
            }
            else
            {
                cv_super_stockist.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for primary orders with order code 1, but with no try/catch around it.
     */
    private void updatePrimaryCount(int count)
    {
        if(count>0)
        {
            cv_primary.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
            tv_primary_count.setText(String.valueOf(count));
            cv_primary.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(requireActivity(), SubmittedOrderActivity.class);
                    intent.putExtra(ARG_FRAGMENT_TYPE,fragmentType);
                    intent.putExtra(ORDER_TYPE,1);
                    startActivity(intent);
                }
            });
        }
        else
        {
            cv_primary.setVisibility(View.GONE);
        }
    }

    // region: API Call

    private void getSubmittedCallsCount() {
        // No extra headers are sent; only the params map and Constant.RSF_CODE go to getData.
        Map<String,Object> headers = new HashMap<>();

        Map<String,Object> params = new HashMap<>();
        params.put("axn", "entry/count");
        // The date is today's date in yyyy-MM-dd plus 00:00:00, wrapped in single quotes within
        // the value itself.
        params.put("dcr_activity_date", "'"+ TimeUtils.getCurrentTime("yyyy-MM-dd") +" 00:00:00'");
        // The observer is bound to the activity's lifecycle, not the fragment's, so the
        // getActivity/isAdded check below stops UI updates when a response arrives after the
        // fragment has left its activity.
        commonViewModel.getData(params, headers, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                try {
                    if(getActivity() != null && isAdded()) {
                        // OkHttp's ResponseBody.string() reads the whole body and can be consumed
                        // only once. A null responseBody throws here and is caught by the outer
                        // catch.
                        String response = responseBody.string();
                        if (response != null && !response.equals("")) {

                            String TAG_SUCCESS = "success";
                            JSONObject jsonObj = new JSONObject(response);
                            String TAG_RET_DATA = "data";
                            // If "success" is missing or false, no card is changed, but updateView
                            // still runs below.
                            if (jsonObj.has(TAG_SUCCESS) && jsonObj.getBoolean(TAG_SUCCESS)) {

                                JSONArray jsonArray = jsonObj.getJSONArray(TAG_RET_DATA);
                                // An empty "data" array only produces a toast; the cards keep
                                // their previous state.
                                if (jsonArray.length() > 0) {
                                    try {
                                        // Every element is applied in turn, so with several
                                        // elements the last one that has a key sets that card. A
                                        // key that is absent or null leaves its card untouched. A
                                        // value that getInt cannot read passes 0, which hides the
                                        // card.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            int doctorCount = 0;
                                            if (jsonArray.getJSONObject(i).has("doctor_count") && !jsonArray.getJSONObject(i).isNull("doctor_count")) {
                                                try {
                                                    doctorCount = jsonArray.getJSONObject(i).getInt("doctor_count");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                updateSecondaryCount(doctorCount);
                                            }
                                            int stockistCount = 0;
                                            if (jsonArray.getJSONObject(i).has("stockist_count") && !jsonArray.getJSONObject(i).isNull("stockist_count")) {
                                                try {
                                                    stockistCount = jsonArray.getJSONObject(i).getInt("stockist_count");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                updatePrimaryCount(stockistCount);
                                            }
                                            int SuperStokit = 0;
                                            if (jsonArray.getJSONObject(i).has("SuperStokit") && !jsonArray.getJSONObject(i).isNull("SuperStokit")) {
                                                try {
                                                    SuperStokit = jsonArray.getJSONObject(i).getInt("SuperStokit");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                updateSuperStockistCount(SuperStokit);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(requireActivity(), "No data available, Please try again later", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Runs whenever the body is non-empty, whether or not success was
                            // true, so the empty-state text reflects the final card visibility.
                            updateView();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    //endregion

    @Override
    public void onDestroy() {
        // References are cleared only here; since onDestroyView does nothing, the view fields
        // still point to the old views between view destruction and fragment destruction.
        super.onDestroy();
        btnMenu = null;
        tvTitle = null;
        sv_root = null;
        ll_dcr_count = null;
        tv_dcr_count = null;
        tv_no_data = null;
        dbController = null;
        commonViewModel = null;
        cv_primary = null;
        cv_dcr = null;
        tv_primary_count = null;
        tv_secondary_label = null;
        cv_super_stockist = null;
        tv_super_stockist_count = null;
    }

    @Override
    public void onDestroyView() {
        // No view state is released here; all cleanup happens in onDestroy.
        super.onDestroyView();

    }
}
