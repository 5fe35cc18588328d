/*
 * Shows the orders for a sales force code that still await action, and lets the user open,
 * dispatch or reject each one. getSubmittedCallsList loads the "vwactivity_msl_details" table
 * through CommonViewModel and keeps only records whose Order_Flag is null or 0. Each row's
 * callbacks open details (a second request, then ViewDispatchDetailsActivity), dispatch
 * (updateDispatchFlag) or reject with a typed reason (updRejOrderFlag), and a successful dispatch
 * or rejection reloads the list. A spinner of distributor names filters rows by swapping in a new
 * adapter. When the user type is 2, a header card switches the sales force code to a subordinate
 * taken from a locally cached list and reloads.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.RejectedOrders;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.ViewDispatchDetailsActivity;
import com.melratix.sanfmcg.adapter.ReportViewAdapter;
import com.melratix.sanfmcg.listerner.DMS;
import com.melratix.sanfmcg.model.OrderModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Back presses are intercepted and replaced by a transaction to HomeFragment. Orders, distributor
 * names and picker lists are kept in fields that are shared by the adapter callbacks and the
 * network observers below.
 */
public class OrderConformationFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //----------------<< View >>-------------------
    RecyclerView mReportList;
    /**
     * Made visible instead of llData when a successful load keeps no orders.
     */
    TextView tvNoData;
    LinearLayout llData;
    /**
     * Stopped and hidden at the end of every list response, whether parsing succeeded or not.
     */
    ShimmerFrameLayout shimmerFrameLayout;

    //----------------<< Variable >>-------------------

    List<OrderModel> orderModelList = new ArrayList<>();
    /**
     * The spinner listener replaces this field on each selection, and getSubmittedCallsList calls
     * notifyDataSetChanged on whichever adapter the field holds at that moment.
     */
    ReportViewAdapter mReportViewAdapter;
    /**
     * Reads cached JSON strings by key: "subordinate" for the headquarters picker and
     * "vwRmksTemplate" for rejection templates.
     */
    DBController dbController;

    /**
     * A single Dialog is reused for every rejection popup. Each rejectedClick resets its content
     * view, and the dispatch and rejection confirmations both dismiss it.
     */
    Dialog mydialog;
    /**
     * Static, so it is shared by every instance of this fragment. onResume reloads the list only
     * while it is non-zero. newInstance sets it, and onCreate and onDestroy both set it back to 3.
     */
    private static int check = 3;

    //----------------<< String >>-------------------
    private String currentDate = "", mParam1, mParam2;
    /**
     * Passed unchanged to each ReportViewAdapter created here. onDestroy sets it to null.
     */
    String OrderType = "2";
    /**
     * Overwritten from the details response in getAdditionalDetails before
     * ViewDispatchDetailsActivity is opened.
     */
    String Additional_Prod_Code1 = "";
    String Additional_Prod_Dtls = "";
    String transSlNo = "";

    //----------------<< Array List >>-------------------
    ArrayList<SelectionModel> templateList = new ArrayList<>();

    //----------------<< Switching Distributor >>-------------------
    private TextView tvHeadquarters;

    /**
     * Filled by getSFList with one SelectionModel of type 6 per cached subordinate, and handed to
     * SelectionActivity as "selectionList".
     */
    private ArrayList<SelectionModel> sfList;
    /**
     * Copied from Constant.RSF_CODE when the fragment object is built, and replaced when a
     * subordinate is picked. It is sent as Sf_Code in the list request, while the third getData
     * argument stays Constant.RSF_CODE.
     */
    String currentRsfCode = Constant.RSF_CODE;

    //----------------<< Filter >>-------------------
    CardView disc_filter;

    //----------------<< Spinner Filter >>-------------------
    Spinner disc_spinner;
    /**
     * Keeps insertion order and drops repeated names. onResume adds the placeholder, and when the
     * set is still empty at that point the placeholder becomes entry 0, which the spinner listener
     * treats as "no filter". Nothing in this class removes entries, so names gathered from earlier
     * loads stay in the spinner.
     */
    LinkedHashSet<String> discList = new LinkedHashSet<>();

    /**
     * Stores backType both as the "BackType" string argument and in the static check field.
     * onCreate, which runs later, sets check to 3 again.
     */
    public static OrderConformationFragment newInstance(int backType) {
        OrderConformationFragment fragment = new OrderConformationFragment();
        Bundle args = new Bundle();
        // Kept as a String, so any reader must call getString("BackType") and parse it back.
        args.putString("BackType", String.valueOf(backType));
        fragment.setArguments(args);
        check = backType;
        return fragment;
    }

    public OrderConformationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the host activity, so it exists before any row callback can show it.
        mydialog = new Dialog(getActivity());
        check = 3;
        // Enabled from the start, so back never pops this fragment. It pushes a new HomeFragment
        // onto the back stack instead.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction fragmentTransFrag = getActivity().getSupportFragmentManager().beginTransaction();
                HomeFragment homeFragment = new HomeFragment();
                fragmentTransFrag.replace(R.id.content_main, homeFragment);
                fragmentTransFrag.addToBackStack(null);
                fragmentTransFrag.commit();
            }
        };
        // Registering with this fragment as lifecycle owner removes the callback once the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_order_conformation, container, false);
        initView(view);

        return view;
    }

    /**
     * Looks up views, wires the header, the optional headquarters switcher, the list adapter and
     * the distributor filter. tvHeadquarters is found before getSFList runs because getSFList
     * writes the current subordinate's name into it. The list views and adapter are assigned
     * further down, and the list request that getSFList may start touches them only inside its
     * response callback.
     */
    private void initView(View view) {
        //----------------<< Header >>-------------------
        CardView cvHeadquarters = view.findViewById(R.id.cv_head_quarters);
        tvHeadquarters = view.findViewById(R.id.tv_headquarters_order);
        ImageButton btnMenu = view.findViewById(R.id.menubtn);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("Order Confirmation");
        // The "View Details" label opens RejectedOrders and is made visible only on this screen.
        TextView tvViewDetails = view.findViewById(R.id.view_rejected_order);
        tvViewDetails.setVisibility(View.VISIBLE);
        tvViewDetails.setText("View Details");

        //----------------<< Spinner Filter >>-------------------
        disc_spinner = view.findViewById(R.id.disc_spinner);

        //----------------<< Filter >>-------------------
        disc_filter = view.findViewById(R.id.discfilter);

        //----------------<< DataBase >>-------------------
        dbController = new DBController(SanSalesApplication.getApplication());

        tvViewDetails.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), RejectedOrders.class);
            startActivity(intent);
        });
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer lives in the activity layout, not in this fragment's view.
                DrawerLayout dl = requireActivity().findViewById(R.id.drawer_layout);
                dl.openDrawer(Gravity.START);
            }
        });

        //----------------<< Switching Distributor >>-------------------
        if (Constant.getInstance().getValue("kUserType", 1) == 2) {
            // Created once per instance. getSFList clears it before refilling, so repeated calls
            // do not duplicate entries.
            if (sfList == null) {
                sfList = new ArrayList<>();
            }
            getSFList();
            cvHeadquarters.setVisibility(View.VISIBLE);
            cvHeadquarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    // Request code 2 is also used by the template picker. onActivityResult acts on
                    // a selection only when the returned type is 6, the type given to subordinate
                    // entries here.
                    startActivityForResult(intent, 2);
                }
            });
        } else {
            cvHeadquarters.setVisibility(View.GONE);
        }

        //----------------<< View >>-------------------
        llData = view.findViewById(R.id.ll_data);
        tvNoData = view.findViewById(R.id.tv_no_data);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);

        //----------------<< Order List >>-------------------
        mReportList = view.findViewById(R.id.report_list);
        // The list's size does not depend on its content, so RecyclerView can skip re-measuring
        // itself when items change.
        mReportList.setHasFixedSize(true);
        // This adapter wraps orderModelList itself. Clearing and refilling that list and then
        // calling notifyDataSetChanged updates these rows without a new adapter.
        mReportViewAdapter = new ReportViewAdapter(requireActivity(), orderModelList, new DMS.ViewReport() {
            @Override
            public void reportClick(OrderModel orderModel) {
                // Details are fetched from the server first, and the details screen opens only
                // when that response has records.
                getAdditionalDetails(orderModel.getOrderNo(), orderModel);
            }

            @Override
            public void dispatchClick(OrderModel orderModel) {
                // Dispatch goes through a confirmation. OK sends the dispatch request and closes
                // both this alert and the shared popup. Cancel only closes the alert.
                new AlertDialog.Builder(getActivity()).setTitle("Confirm Dispatch").setMessage("Do you want to dispatch this order?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dispatchOrder(orderModel);
                        dialog.dismiss();
                        mydialog.dismiss();
                    }
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void rejectedClick(OrderModel orderModel) {
                dbController = new DBController(SanSalesApplication.getApplication());
                // Refreshes templateList from the cache before the popup is shown, so the picker
                // opened from it gets the current entries.
                getTemplateList();
                // Resetting the content view replaces any views left from an earlier popup, so the
                // lookups below return fresh widgets with no old listeners.
                mydialog.setContentView(R.layout.rejectedpopup);
                TextView template = mydialog.findViewById(R.id.template);
                EditText rejRemarks = mydialog.findViewById(R.id.rej_remarks);
                Button btnConfirm = mydialog.findViewById(R.id.btn_Confirm);
                // A transparent window background lets the layout's own background shape show
                // instead of the default dialog frame.
                mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                mydialog.show();

                btnConfirm.setOnClickListener(view -> {
                    // Only exactly empty text is refused. A reason made of spaces passes on to the
                    // second confirmation.
                    if (rejRemarks.getText().toString().equals("")) {
                        rejRemarks.setError("Please provide the reason");
                    } else {
                        rejectedOrder(orderModel, rejRemarks);
                    }
                });
                template.setOnClickListener(view -> {
                    Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                    intent.putExtra("selectionList", templateList);
                    startActivityForResult(intent, 2);
                });
            }
        }, OrderType);
        mReportList.setAdapter(mReportViewAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        mReportList.setLayoutManager(linearLayoutManager);
        // Rebuilds the list's adapter on every selection. Position 0 holds the placeholder and
        // shows every order, and any other position shows copies of the orders whose distributor
        // name equals the selected text.
        disc_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                ((TextView) parent.getChildAt(0)).setTextSize(15);
                ((TextView) parent.getChildAt(0)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // For example, with orders from Distributor A, B and A, choosing "Distributor A"
                // yields a two-row list. Choosing position 0 returns to all three rows.
                if (parent.getSelectedItemPosition() > 0) {
                    // The copies carry eight fields from each OrderModel. Any other field of
                    // OrderModel is not copied into the filtered rows.
                    ArrayList<OrderModel> filteredOrderModelList = new ArrayList<>();
                    String selectedItem = parent.getSelectedItem().toString();
                    for (int orderModelCount = 0; orderModelList.size() > orderModelCount; orderModelCount++) {
                        if (orderModelList.get(orderModelCount).getDisName().equals(selectedItem)) {
                            OrderModel orderModel = new OrderModel();
                            orderModel.setOrderNo(orderModelList.get(orderModelCount).getOrderNo());
                            orderModel.setOrderValue(orderModelList.get(orderModelCount).getOrderValue());
                            orderModel.setOrder_type(orderModelList.get(orderModelCount).getOrder_type());
                            orderModel.setOrderDate(orderModelList.get(orderModelCount).getOrderDate());
                            orderModel.setRetailerName(orderModelList.get(orderModelCount).getRetailerName());
                            orderModel.setDisName(orderModelList.get(orderModelCount).getDisName());
                            orderModel.setAdditionalProductDetails(orderModelList.get(orderModelCount).getAdditionalProductDetails());
                            orderModel.setAdditionalProductCode(orderModelList.get(orderModelCount).getAdditionalProductCode());

                            filteredOrderModelList.add(orderModel);
                        }
                    }
                    // Same three row actions as the full-list adapter, but over the filtered
                    // copies. Dispatching or rejecting from here still reloads orderModelList and
                    // then notifies this filtered adapter.
                    mReportViewAdapter = new ReportViewAdapter(requireActivity(), filteredOrderModelList, new DMS.ViewReport() {
                        @Override
                        public void reportClick(OrderModel orderModel) {
                            getAdditionalDetails(orderModel.getOrderNo(), orderModel);
                        }

                        @Override
                        public void dispatchClick(OrderModel orderModel) {
                            new AlertDialog.Builder(getActivity()).setTitle("Confirm Dispatch").setMessage("Do you want to dispatch this order?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dispatchOrder(orderModel);
                                    dialog.dismiss();
                                    mydialog.dismiss();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }

                        @Override
                        public void rejectedClick(OrderModel orderModel) {
                            dbController = new DBController(SanSalesApplication.getApplication());
                            getTemplateList();
                            mydialog.setContentView(R.layout.rejectedpopup);
                            TextView template = mydialog.findViewById(R.id.template);
                            EditText rejRemarks = mydialog.findViewById(R.id.rej_remarks);
                            Button btnConfirm = mydialog.findViewById(R.id.btn_Confirm);
                            mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            mydialog.show();

                            btnConfirm.setOnClickListener(view -> {
                                if (rejRemarks.getText().toString().equals("")) {
                                    rejRemarks.setError("Please provide the reason");
                                } else {
                                    rejectedOrder(orderModel, rejRemarks);
                                }
                            });
                            template.setOnClickListener(view -> {
                                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                                intent.putExtra("selectionList", templateList);
                                startActivityForResult(intent, 2);
                            });
                        }
                    }, OrderType);
                    mReportList.setAdapter(mReportViewAdapter);
                    // A new layout manager is attached along with each new adapter.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
                    mReportList.setLayoutManager(linearLayoutManager);
                } else {
                    // Returning to the placeholder restores an adapter over the shared
                    // orderModelList, so later reloads show up in it.
                    mReportViewAdapter = new ReportViewAdapter(requireActivity(), orderModelList, new DMS.ViewReport() {
                        @Override
                        public void reportClick(OrderModel orderModel) {
                            getAdditionalDetails(orderModel.getOrderNo(), orderModel);
                        }

                        @Override
                        public void dispatchClick(OrderModel orderModel) {
                            new AlertDialog.Builder(getActivity()).setTitle("Confirm Dispatch").setMessage("Do you want to dispatch this order?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dispatchOrder(orderModel);
                                    dialog.dismiss();
                                    mydialog.dismiss();
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }

                        @Override
                        public void rejectedClick(OrderModel orderModel) {
                            dbController = new DBController(SanSalesApplication.getApplication());
                            getTemplateList();
                            mydialog.setContentView(R.layout.rejectedpopup);
                            TextView template = mydialog.findViewById(R.id.template);
                            EditText rejRemarks = mydialog.findViewById(R.id.rej_remarks);
                            Button btnConfirm = mydialog.findViewById(R.id.btn_Confirm);
                            mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            mydialog.show();

                            btnConfirm.setOnClickListener(view -> {
                                if (rejRemarks.getText().toString().equals("")) {
                                    rejRemarks.setError("Please provide the reason");
                                } else {
                                    rejectedOrder(orderModel, rejRemarks);
                                }
                            });
                            template.setOnClickListener(view -> {
                                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                                intent.putExtra("selectionList", templateList);
                                startActivityForResult(intent, 2);
                            });
                        }
                    }, OrderType);
                    mReportList.setAdapter(mReportViewAdapter);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
                    mReportList.setLayoutManager(linearLayoutManager);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //----------------<< Switching Distributor >>-------------------

    private void getSFList() {
        // Reads the subordinate list cached under "subordinate". A null or empty value leaves
        // sfList and the header text unchanged.
        String resSFList = dbController.getResponse("subordinate");
        if (resSFList != null && !resSFList.equals("")) {
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(resSFList);

                // Each element must have "name" and "id". A missing key throws JSONException,
                // which stops the loop and keeps the entries already added.
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    SelectionModel sfModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6);
                    sfList.add(sfModel);
                    // The entry whose id equals currentRsfCode sets the header and starts a list
                    // load. If no id matches, this method starts no load. If several match, one
                    // load starts for each.
                    if (currentRsfCode.equals(jsonObject.getString("id"))) {
                        String subordinate = jsonObject.getString("name");
                        tvHeadquarters.setText(subordinate);
                        getSubmittedCallsList();
                    }
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The transSlNo parameter hides the field of the same name, and the request uses the clicked
     * order's number. A progress dialog stays up until the response arrives.
     */
    private void getAdditionalDetails(String transSlNo, OrderModel orderModel) {
        JsonObject jsCommonParams = new JsonObject();
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "get/selectedordersdetail");
        map.put("Trans_Details_SlNo", transSlNo);

        // ViewModelProviders.of(this) returns the same CommonViewModel for this fragment on every
        // call, so this request and the list, dispatch and reject requests share one instance.
        // init() runs before each getData.
        CommonViewModel reportViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        reportViewModel.init();
        reportViewModel.getData(Constant.toRequestBody(jsCommonParams), map, Constant.RSF_CODE).observe(OrderConformationFragment.this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                ProgressDialog.cancel();
                String responses;
                // Defaults sent when no record carries the field: an empty tax price, and "0" for
                // both discount percent and amount.
                String tax_price = "", tlDisPercnt = "0", tlDisAmt = "0";


                try {
                    responses = response.string().trim();
                    // An empty body or "[]" opens nothing and shows no message. The progress
                    // dialog is still cancelled below.
                    if (responses != null && !responses.equals("") && !responses.equals("[]")) {
                        JSONArray jsonArray = new JSONArray(responses);

                        // When several records come back, the last non-null value of each field
                        // wins. Additional_Prod_Dtls and Additional_Prod_Code1 are fields, so they
                        // are cleared first and keep nothing of the previous order's.
                        Additional_Prod_Dtls = "";
                        Additional_Prod_Code1 = "";
                        for (int j = 0; jsonArray.length() > j; j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            if (!jsonObject.isNull("Additional_Prod_Dtls")) {
                                Additional_Prod_Dtls = jsonObject.getString("Additional_Prod_Dtls");
                            }
                            if (!jsonObject.isNull("Additional_Prod_Code1")) {
                                Additional_Prod_Code1 = jsonObject.getString("Additional_Prod_Code1");
                            }
                            if (!jsonObject.isNull("tax_price")) {
                                tax_price = jsonObject.getString("tax_price");
                            }
                            if (!jsonObject.isNull("tlDisPercnt")) {
                                tlDisPercnt = jsonObject.getString("tlDisPercnt");
                            }
                            if (!jsonObject.isNull("tlDisAmt")) {
                                tlDisAmt = jsonObject.getString("tlDisAmt");
                            }
                        }
                        // The percent is sent under the key "tlDistPer", so the receiving activity
                        // must read that key rather than "tlDisPercnt".
                        Intent intent = new Intent(requireActivity(), ViewDispatchDetailsActivity.class);
                        intent.putExtra("orderNo", orderModel.getOrderNo());
                        intent.putExtra("orderModel", orderModel);
                        intent.putExtra("Additional_Prod_Dtls", Additional_Prod_Dtls);
                        intent.putExtra("tax_price", tax_price);
                        intent.putExtra("tlDisAmt", tlDisAmt);
                        intent.putExtra("tlDistPer", tlDisPercnt);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
                ProgressDialog.cancel();
            }
        });
    }

    /**
     * Results other than RESULT_OK go to the superclass. An OK result with a request code other
     * than 2 is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // Fallbacks used when the picker returns no such extra: an empty name, type 1, id
                // "1" and position 2. Type 1 does not reach the subordinate branch below.
                String name = "";
                int type = 1;
                String id = "1";
                int position = 2;
                if (data.hasExtra("name")) {
                    name = data.getStringExtra("name");
                }
                if (data.hasExtra("type")) {
                    type = data.getIntExtra("type", 1);
                }
                if (data.hasExtra("id")) {
                    id = data.getStringExtra("id");
                }
                if (data.hasExtra("position")) {
                    position = data.getIntExtra("position", 2);
                }

                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position);
                // A subordinate pick updates the header and currentRsfCode, stores the id through
                // setValue(id, "kSfMonthlyReport") in that argument order, and reloads the list
                // for the new code.
                if (type == 6) {
                    tvHeadquarters.setText(name);
                    currentRsfCode = id;
                    Constant.getInstance().setValue(id, "kSfMonthlyReport");
                    getSubmittedCallsList();
                }
                // A true "closeActivity" extra finishes the host activity, whatever else was
                // selected.
                if (data != null && data.hasExtra("closeActivity")) {
                    if (data.getBooleanExtra("closeActivity", false)) {
                        getActivity().finish();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Rebuilds templateList from the cached "vwRmksTemplate" response with type 3 entries. A null
     * or empty cache keeps the previous entries, and a malformed element stops parsing after the
     * entries already added.
     */
    private void getTemplateList() {
        String resTemplate = dbController.getResponse("vwRmksTemplate");
        if (resTemplate != null && !resTemplate.equals("")) {
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(resTemplate);

                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(index);
                    SelectionModel templateModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                    templateList.add(templateModel);
                }
                SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A second confirmation after the popup's own check. OK starts the request and dismisses both
     * dialogs at once, without waiting for the server's answer.
     */
    private void rejectedOrder(OrderModel orderModel, EditText rejRemarks) {
        new AlertDialog.Builder(getActivity()).setTitle("Confirm Rejection").setMessage("Do you want to reject this order?").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Runs before mydialog is dismissed on the lines below, and the reason text is
                // read from the EditText inside this call.
                confirmRejectOrder(orderModel, rejRemarks);
                dialog.dismiss();
                mydialog.dismiss();
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }

    private void confirmRejectOrder(OrderModel orderModel, EditText rejRemarks) {
        // On success the progress dialog is dismissed when the refresh triggered here returns.
        // Otherwise this callback cancels it and says the rejection went wrong.
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_submitting_please_wait));
        String rejectedReason = rejRemarks.getText().toString();

        JsonObject jsRejectedParams = new JsonObject();

        Map<String, Object> param = new HashMap<>();
        // The server action and the order's number identify the rejection. The reason goes in the
        // query map exactly as typed, without trimming.
        param.put("axn", "updRejOrderFlag");
        param.put("State_Code", Constant.STATE_CODE);
        param.put("Trans_Slno", orderModel.getOrderNo());
        param.put("rejectedreason", rejectedReason);

        CommonViewModel rejectedViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        rejectedViewModel.init();
        // The observer is tied to the activity's lifecycle, not the fragment's. It is removed only
        // when the host activity is destroyed.
        rejectedViewModel.getData(Constant.toRequestBody(jsRejectedParams), param, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                String responses;
                try {
                    responses = response.string();
                    if (responses != null && !responses.equals("")) {
                        JSONObject jsonObject = new JSONObject(responses);
                        // A missing or false "success" leaves the list unchanged.
                        if (!jsonObject.isNull("success") && jsonObject.getBoolean("success")) {
                            Toast.makeText(requireActivity(), "Order Rejected Successfully", Toast.LENGTH_SHORT).show();

                            getSubmittedCallsList();
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ProgressDialog.cancel();
                Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the dispatch flag for one order. No reason is sent, and the only confirmation is the
     * dialog shown by dispatchClick.
     */
    private void dispatchOrder(OrderModel orderModel) {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_submitting_please_wait));
        JsonObject jsDispatchParams = new JsonObject();

        Map<String, Object> param = new HashMap<>();
        // Sent as query parameters with an empty JSON body. The state code comes from Constant,
        // and the order is identified by its transaction number.
        param.put("axn", "updateDispatchFlag");
        param.put("State_Code", Constant.STATE_CODE);
        param.put("Trans_Slno", orderModel.getOrderNo());

        CommonViewModel orderViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        orderViewModel.init();
        orderViewModel.getData(Constant.toRequestBody(jsDispatchParams), param, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                try {
                    String responses;
                    responses = response.string();
                    if (responses != null && !responses.equals("")) {
                        JSONObject jsonObject = new JSONObject(responses);
                        if (!jsonObject.isNull("success") && jsonObject.getBoolean("success")) {
                            Toast.makeText(requireActivity(), "Dispatched Successfully", Toast.LENGTH_SHORT).show();
                            // The progress dialog started above is dismissed by this refresh's
                            // callback. Otherwise it is cancelled in the catch block or below it.
                            getSubmittedCallsList();
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Cancelled here and once more below. The failure toast below is shown for
                    // this path too.
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
                ProgressDialog.cancel();
                Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the order table for currentRsfCode and rebuilds orderModelList, the distributor
     * spinner and the empty-state views. Its response cancels any progress dialog, which is how
     * the dialogs opened by dispatch and rejection close on success.
     */
    private void getSubmittedCallsList() {
        JsonObject jsCommonParams = new JsonObject();
        // The table name travels in the JSON body, while the action, state code and Sf_Code go in
        // the query map.
        jsCommonParams.addProperty("tableName", "vwactivity_msl_details");

        Map<String, Object> map = new HashMap<>();
        map.put("axn", "table/list");
        map.put("State_Code", Constant.STATE_CODE);
        map.put("Sf_Code", currentRsfCode);

        CommonViewModel reportViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        reportViewModel.init();
        reportViewModel.getData(Constant.toRequestBody(jsCommonParams), map, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                // Cancelled first, so a dialog left by a dispatch or rejection closes whether or
                // not parsing succeeds.
                ProgressDialog.cancel();
                String responses;

                try {
                    // A response that arrives after the fragment has left its activity is not
                    // parsed. The shimmer calls below still run.
                    if (isAdded() && getActivity() != null) {
                        responses = response.string().trim();
                        // Cleared before the body is checked, so an empty body leaves the list
                        // empty and shows a toast, while the data and no-data views keep their
                        // previous visibility.
                        orderModelList.clear();
                        if (responses != null && !responses.equals("")) {
                            JSONArray jsonArray = new JSONArray(responses);
                            // keeps the last seen order number when a record has none
                            String orderNo = "";

                            for (int j = 0; jsonArray.length() > j; j++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                // A missing flag counts as 0. Any other value skips the record. A
                                // non-numeric flag makes getInt throw, which leaves the orders
                                // parsed so far in the list.
                                if (jsonObject.isNull("Order_Flag") || jsonObject.getInt("Order_Flag") == 0) {
                                    OrderModel orderModel = new OrderModel();
                                    if (!jsonObject.isNull("Trans_Sl_No")) {
                                        orderNo = jsonObject.getString("Trans_Sl_No");
                                    }
                                    orderModel.setOrderNo(orderNo);
                                    orderModel.setOrderValue(jsonObject.isNull("Order_Value") ? "" : jsonObject.getString("Order_Value"));
                                    orderModel.setOrder_type(jsonObject.isNull("OrderTyp") ? "" : jsonObject.getString("OrderTyp"));
                                    // Activity_Date is an object whose "date" text is parsed with
                                    // the pattern "yyyy-MM-dd HH:mm:ss" and shown as "dd/MM/yyyy".
                                    // A null object or a null "date" gives an empty string.
                                    orderModel.setOrderDate(jsonObject.isNull("Activity_Date") ? "" : !jsonObject.getJSONObject("Activity_Date").isNull("date") ? TimeUtils.getCurrentTimeStamp(TimeUtils.getTimeStamp(jsonObject.getJSONObject("Activity_Date").getString("date"), "yyyy-MM-dd HH:mm:ss"), "dd/MM/yyyy") : "");
                                    orderModel.setRetailerName(jsonObject.isNull("Trans_Detail_Name") ? "" : jsonObject.getString("Trans_Detail_Name"));
                                    orderModel.setDisName(jsonObject.isNull("stockist_name") ? "" : jsonObject.getString("stockist_name"));
                                    // Orders without a distributor name are listed but add no
                                    // spinner entry.
                                    if (!orderModel.getDisName().equals("")) {
                                        discList.add(orderModel.getDisName());
                                    }
                                    orderModel.setAdditionalProductDetails(jsonObject.isNull("Additional_Prod_Dtls") ? "" : jsonObject.getString("Additional_Prod_Dtls"));
                                    orderModel.setAdditionalProductCode(jsonObject.isNull("Additional_Prod_Code1") ? "" : jsonObject.getString("Additional_Prod_Code1"));

                                    orderModelList.add(orderModel);

                                }
                            }

                            if (orderModelList.size() > 0) {
                                llData.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                            } else {
                                llData.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                            // The spinner gets a new adapter on every successful load, in the
                            // set's insertion order, so the placeholder stays first when it was
                            // added first.
                            ArrayList<String> strings = new ArrayList<>(discList);
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, strings);
                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            disc_spinner.setAdapter(arrayAdapter);

                            // The adapter is notified last, after the list, the visibility and the
                            // spinner are updated.
                            mReportViewAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Partial parsing can leave some orders in the list, but the adapter is not
                    // notified on this path.
                    ProgressDialog.cancel();
                    e.printStackTrace();
                    Toast.makeText(requireActivity(), "Something went wrong, Please try again later", Toast.LENGTH_SHORT).show();
                }
                // Runs for every response, including ignored ones and failures, so the loading
                // shimmer never stays up after an answer.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network the list is neither reloaded nor cleared, and only a toast is shown.
        if (Constant.isNetworkAvailable(requireActivity())) {
            // Runs on every resume while check is non-zero, for example after returning from the
            // details or picker activities, so the list reflects the server's latest flags.
            if (check != 0) {
                getSubmittedCallsList();
                // Added after the request starts, and the set ignores it when it already holds
                // this text.
                discList.add("Select Distributor To Filter");
            }
        } else {
            Toast.makeText(requireActivity(), "Please check the Internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Drops references to views, the adapter and the list. Any later use of these fields in
        // this instance would meet null.
        OrderType = null;
        mReportList = null;
        llData = null;
        tvNoData = null;
        orderModelList = null;
        mReportViewAdapter = null;
        transSlNo = null;

        //----------------<< Static Variable >>-------------------
        check = 3;
        tvHeadquarters = null;

        super.onDestroy();
    }
}
