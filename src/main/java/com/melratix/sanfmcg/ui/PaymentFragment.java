/*
 * Records a customer payment against that customer's pending bills. The user picks a retailer, a
 * distributor or collector, a payment mode and a date through SelectionActivity, and each pick
 * comes back through onActivityResult, where the returned type value decides which field is
 * filled. Picking a distributor, or opening with a retailer outside the "SecOrder" flow, fetches
 * the pending bills into paymentList; the "SecOrder" flow also fetches credit and advance entries
 * into advanceAndCreditList. Typing an amount runs setRecAmt, which spreads the amount over the
 * bills in list order and shows any surplus as an advance or, with the switch on, as a refund.
 * Submit checks the form, then posts an advance-only request when no bill is pending, or a bill
 * payment whose JSON key differs between the "SecOrder" and van flows.
 */
package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.CreditAndAdvanceAmtAdapter;
import com.melratix.sanfmcg.adapter.PaymentAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.CreditClickListener;
import com.melratix.sanfmcg.model.PaymentModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragment extends Fragment {

    /**
     * Every selection screen is launched with this one request code. onActivityResult therefore
     * tells the pickers apart by the returned "type" extra, not by the request code.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    TextView tv_payment_mode,tv_amount_label,tv_selected_retailer,tv_collectedby,tv_dist_name,tv_pay_date,tv_advance_pay,tv_refund_amt;
    EditText et_ref_no,et_bank_name,et_received_amt,et_collected_by;
    Button btn_submit;

    private static final String TAG=PaymentFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Defaults to 2 and is replaced in onCreate by the ARG_PARAM1 value when arguments exist.
     */
    private int mParam1 = 2;
    private String mParam2;
    /**
     * A copy of retailerList whose models carry type 8. This is what the retailer picker receives
     * through the Constant singleton, and onDestroy sets it to null.
     */
    ArrayList<SelectionModel> filteredRetailerList =new ArrayList<>();
    Activity activity;
    CardView cv_ref_no,cv_bank_name;
    DBController dbController;
    LinearLayout ll_ref_no,ll_bank_name,ll_distributor,ll_advance_pay,ll_pay_date,ll_amount,ll_collect_by,ll_payment_mode,ll_refund;

    ArrayList<SelectionModel> retailerList=new ArrayList<>();
    ArrayList<SelectionModel> paymentModeList=new ArrayList<>();
    ArrayList<SelectionModel> distributorList =new ArrayList<>();

    ArrayList<SelectionModel> collectedbyList=new ArrayList<>();
    ArrayList<SelectionModel> vanCollectedbyList=new ArrayList<>();
    RecyclerView rv_pending_payment,rv_advance_or_credit;
    Switch swRefund;
    List<PaymentModel> paymentList= new ArrayList<>();
    List<PaymentModel> advanceAndCreditList=new ArrayList<>();
    PaymentAdapter paymentAdapter;
    CreditAndAdvanceAmtAdapter creditAndAdvanceAmtAdapter;

    String sf_name;
    /**
     * selectedRetailerId and stockistId are sent to the server as the customer and distributor
     * codes. They stay empty until a pick or the arguments set them. currentRsfCode prefixes the
     * cache keys that the master lists are read from.
     */
    String currentRsfCode="",selectedRetailerId="",routeId="",stockistId="";
    /**
     * Holds the id parsed from the chosen payment mode. Only CASH_PAYMENT_MODE (1) lets the user
     * submit without a reference number and bank name.
     */
    int paymentModeId=0;
    int collectedById=0;
    String routeName="";
    String pay_date="";
    /**
     * The surplus last shown as an advance, rounded to two decimals. The switch listener puts it
     * back into tv_advance_pay when the refund switch is turned off.
     */
    Double advanceAmt=0.0;
    Double tlPaidAmt=0.0;
    /**
     * Set to 1 from the arguments, the retailer is fixed: the toolbar is hidden and no click
     * listener is attached to the retailer card.
     */
    int activityFromSec = 0;
    /**
     * eKey is built once per view from SF_CODE and the time the view was set up. Every save from
     * this view sends the same value.
     */
    String eKey = "", orderType = "SecOrder";
    /**
     * amt is the refund sent as Refund_Amount: received amount minus the total paid when the
     * switch is on, otherwise 0. adjAmt is the amount of the chosen credit entry. balAmt is what
     * remains of it after the bills are covered.
     */
    Double amt = 0.00 , adjAmt = 0.0 , balAmt = 0.0;
    /**
     * The bill number and entry source of the chosen credit entry, sent as ordNo and entryby. Both
     * are reset to empty when the entry is released or the retailer or distributor changes.
     */
    String ordNum = "", Entryfrom = "";
    /**
     * True while a credit or advance entry is applied. It locks the amount and mode fields, skips
     * the reference and bank checks, sends Type and paymentType as 0, and hides the advance row in
     * setRecAmt.
     */
    Boolean isAmountUsed = false ;

    /**
     * CASH_PAYMENT_MODE matches id "1" in the fixed mode list. The two collected-by values are
     * matched against the returned type, and both collector lists build their models with type 1.
     */
    public static final int CASH_PAYMENT_MODE = 1;
    public static final int COLLECTED_BY_DISTRIBUTOR = 1;
    public static final int COLLECTED_BY_RETAILER = 2;


    public PaymentFragment() {
    }

    /**
     * Puts only ARG_PARAM1 into the arguments. initView reads other keys from the same bundle
     * ("activityFromSec", "retailerId", "retailerName", "orderType"), so callers that need those
     * must supply them.
     */
    public static PaymentFragment newInstance(int param1 ) {
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers a back handler tied to this fragment's lifecycle. While the fragment is active,
     * Back replaces the content area with a new HomeFragment and records that change on the back
     * stack, instead of popping the back stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);

        }
    }

    /**
     * Each newly created view is wired from scratch by initView, so the listeners and adapters
     * always belong to the current view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_payments, container, false);
        initView(view);
        return view;
    }

    /**
     * The steps run in a set order. Views are looked up first, then the DB controller and rsf code
     * that the master-list loaders depend on, then the adapters, then the arguments. The listeners
     * come last, and some of them read the lists and the orderType set earlier.
     */
    private void initView(View view) {
        activity=getActivity();
        CardView cv_selected_retailer=view.findViewById(R.id.cv_selected_retailer);
        tv_selected_retailer=view.findViewById(R.id.tv_selected_retailer);
        et_received_amt=view.findViewById(R.id.et_received_amt);
        tv_payment_mode=view.findViewById(R.id.tv_payment_mode);
        et_ref_no=view.findViewById(R.id.et_ref_no);
        et_bank_name=view.findViewById(R.id.et_bank_name);
        et_collected_by=view.findViewById(R.id.et_collected_by);
        tv_dist_name=view.findViewById(R.id.tv_dist_name);
        tv_pay_date=view.findViewById(R.id.tv_payment_date);
        tv_advance_pay=view.findViewById(R.id.tv_advance_pay);
        tv_refund_amt=view.findViewById(R.id.tv_refund_amt);
        cv_ref_no=view.findViewById(R.id.cv_ref_no);
        cv_bank_name=view.findViewById(R.id.cv_bank_name);
        ll_ref_no=view.findViewById(R.id.ll_ref_no);
        ll_bank_name=view.findViewById(R.id.ll_bank_name);
        ll_distributor=view.findViewById(R.id.ll_distributor);
        ll_advance_pay=view.findViewById(R.id.ll_advance_pay);
        ll_refund=view.findViewById(R.id.ll_refund);
        rv_pending_payment=view.findViewById(R.id.rv_pending_payment);
        rv_advance_or_credit=view.findViewById(R.id.rv_advance_or_credit);
        btn_submit=view.findViewById(R.id.btn_submit);
        swRefund=view.findViewById(R.id.swRefund);
        tv_amount_label=view.findViewById(R.id.tv_amount_label);
        tv_collectedby=view.findViewById(R.id.tv_collectedby);
        ll_amount=view.findViewById(R.id.ll_amount);
        ll_collect_by=view.findViewById(R.id.ll_collect_by);
        ll_payment_mode=view.findViewById(R.id.ll_payment_mode);
        ll_pay_date=view.findViewById(R.id.ll_pay_date);

        LinearLayout ll_toolbar=view.findViewById(R.id.ll_toolbar);
        ll_toolbar.setVisibility(View.VISIBLE);
        ImageButton menubtn = view.findViewById(R.id.menubtn);
        ImageButton ib_home = view.findViewById(R.id.ib_home);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("PAYMENTS");

        menubtn.setOnClickListener(view1 -> {
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(Gravity.START);
        });
        ib_home.setOnClickListener(v -> {
            NavController navController = ((MainActivity) requireActivity()).navController;
            navController.navigate(R.id.nav_home);
        });
        // dbController has to exist before routeName and sf_name are read, because both queries go
        // through it.
        dbController=new DBController(SanSalesApplication.getApplication());
        // currentRsfCode must be set before getRetailerListFromDB, getDistributorList and
        // getCollectedByList run, because each of them builds its cache key from it.
        currentRsfCode=Constant.getRsfCode("",getActivity());
        routeName = Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"),"ClstrName");
        sf_name=Constant.getInstance().getSetup("SF_Name","",dbController);
        eKey = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        LinearLayoutManager layoutManager=new LinearLayoutManager(activity,RecyclerView.VERTICAL,false);
        rv_pending_payment.setLayoutManager(layoutManager);
        // The adapter receives the same paymentList instance that setRecAmt and
        // getPendingPaymentDets change in place. Each of them then passes the list back through
        // setPaymentList.
        paymentAdapter=new PaymentAdapter(getContext(),paymentList);
        rv_pending_payment.setAdapter(paymentAdapter);
        getRetailerListFromDB();
        getDistributorList();
        // At this point tv_dist_name is still empty, so only master entries whose name is empty
        // pass the filter. The list is rebuilt once a distributor is picked, in the type 11 case.
        getCollectedByList();
        getPaymentModeList();
        initAdapter();

        // With a "SecOrder" argument, the distributor row is shown and the bills wait for a
        // distributor pick. For other order types with a retailer id, the bills are fetched at
        // once with an empty stockistId. An empty id resets activityFromSec to 0, which turns the
        // retailer picker back on.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            activityFromSec  = bundle.getInt("activityFromSec");
            selectedRetailerId  = bundle.getString("retailerId");
            tv_selected_retailer.setText(bundle.getString("retailerName"));
            orderType  = bundle.getString("orderType");

            if(orderType.equalsIgnoreCase("SecOrder"))
            {
                ll_distributor.setVisibility(View.VISIBLE);
            }
            else
            {
                ll_distributor.setVisibility(View.GONE);
                if (selectedRetailerId.equals(""))
                {
                    activityFromSec = 0;
                }
                else
                {
                    getPendingPaymentDets();
                }
            }
        }

        // With the retailer fixed by the caller, the toolbar is hidden and only the van collector
        // list is fetched. Otherwise the "SecOrder" flow keeps the toolbar, other order types hide
        // it and fetch van collectors, and only this branch makes the retailer card clickable.
        if( activityFromSec == 1)
        {
            cv_selected_retailer.clearFocus();
            ll_toolbar.setVisibility(View.GONE);
            getVanCollectedList();
        }
        else
        {
            if(orderType.equalsIgnoreCase("SecOrder"))
            {
                ll_toolbar.setVisibility(View.VISIBLE);
            }
            else
            {
                ll_toolbar.setVisibility(View.GONE);
                getVanCollectedList();
            }
            cv_selected_retailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A network check runs before the picker opens. The retailer list travels
                    // through Constant.selectionModels instead of an intent extra, and the
                    // "isLoadFromConstant" flag marks this.
                    if (!Constant.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(filteredRetailerList.size() == 0)
                    {
                        Constant.showToast(activity,"No Retailer Available");
                        return;
                    }
                    Intent intent=new Intent(activity, SelectionActivity.class);
                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(filteredRetailerList);
                    intent.putExtra("isLoadFromConstant",true);
                    startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
                }
            });
        }





        tv_payment_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An amount is required before a mode can be picked. The bill allocation from
                // setRecAmt therefore already exists when the mode decides whether the reference
                // and bank rows appear.
                if(et_received_amt.getText().toString().equals(""))
                {
                    Toast.makeText(activity, "Please  Enter Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent=new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList",paymentModeList);
                startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
            }
        });


        tv_dist_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the displayed customer name is checked. Picking a distributor clears the
                // bill list and starts a fresh pending-bill fetch for the pair.
                if (tv_selected_retailer.getText().toString().equals(""))
                {
                    Toast.makeText(activity, "Please Select Customer Name", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent=new Intent(activity, SelectionActivity.class);
                    intent.putExtra("selectionList",distributorList);
                    startActivityForResult(intent,ACTIVITY_REQUEST_CODE);
                }
            }
        });

        // The label text comes from one of two string resources depending on order type. Outside
        // "SecOrder" the label is also hidden.
        if (orderType.equalsIgnoreCase("SecOrder"))
        {
            tv_collectedby.setText(requireContext().getText(R.string.Collected_by));

        }
        else
        {
            tv_collectedby.setText(requireContext().getText(R.string.collected_by));
            tv_collectedby.setVisibility(View.GONE);

        }
        et_collected_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(activity, SelectionActivity.class);
                // The comparison ignores case, so "secOrder" matches "SecOrder". Both lists hold
                // type 1 models, so either choice comes back into the COLLECTED_BY_DISTRIBUTOR
                // case.
                intent.putExtra("selectionList", orderType.equalsIgnoreCase("secOrder") ? collectedbyList : vanCollectedbyList);
                startActivityForResult(intent,ACTIVITY_REQUEST_CODE);

            }
        });

        tv_pay_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mday,mMonth,mYear;
                // The shown date has the form dd-MM-yyyy, so the parts are day, month and year.
                // One is taken from the month because DatePickerDialog counts months from 0. With
                // no date shown, the picker opens on today.
                if(!tv_pay_date.getText().toString().equals(""))
                {
                    String [] date=tv_pay_date.getText().toString().split("-");
                    mday=Integer.parseInt(date[0]);
                    mMonth=Integer.parseInt(date[1])-1;
                    mYear=Integer.parseInt(date[2]);
                }
                else
                {
                    final Calendar calendar = Calendar.getInstance();
                    mYear = calendar.get((Calendar.YEAR));
                    mMonth = calendar.get(Calendar.MONTH);
                    mday = calendar.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                String mYear1= String.valueOf(year);
                                // Day and month are padded to two digits: day 7 with month index 0
                                // gives "07" and "01". The display keeps dd-MM-yyyy, while
                                // pay_date, which the save methods send, uses yyyy-MM-dd.
                                String mMonth1 = (month + 1) < 10 ? ("0" + (month + 1)) : String.valueOf(month + 1);
                                String mDay = day < 10 ? ("0" + day) : String.valueOf(day);
                                String PostedDate = mDay + "-" + mMonth1 + "-" + mYear1;
                                SanSalesApplication.printUsrLog("PickedDate: ","Date: "+PostedDate);
                                pay_date=mYear1+"-"+mMonth1+"-"+mDay;
                                tv_pay_date.setText(PostedDate);
                            }
                        }, mYear, mMonth, mday);
                // The max date is set one second before now, so today can still be picked and
                // later days cannot.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });
        et_received_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 
                // Each edit pushes the parsed amount both to the adapter and to setRecAmt, so the
                // per-bill amounts and the advance row follow the text. Setting the text from code
                // (for example "0" on a reset) fires this too.
                Double paid_amt=0.0;
                if(!editable.toString().equals(""))
                {
                    // Empty input, or text that is not yet a number such as a lone ".", counts as 0.
                    try {
                        paid_amt=Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        paid_amt=0.0;
                    }
                }
                paymentAdapter.setRec_amt(paid_amt);
                setRecAmt(paid_amt);
            }
        });

        // Runs once so the refund row matches the switch state when the view is first built. When
        // the switch is on, it parses the received amount text.
        setSwitchAction();
        // Checked, the surplus is treated as a refund: the advance shows 0.0 and the refund is the
        // received amount minus the paid total. With 1000 received and 800 paid, amt is 200 and
        // the text reads "(1000-800.0) = 200.0". Unchecked, the stored advance is shown again.
        swRefund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (swRefund.isChecked())
                {
                    tv_advance_pay.setText("0.0");
                    ll_refund.setVisibility(View.VISIBLE);
                    amt = Double.parseDouble(et_received_amt.getText().toString()) - getTotalPaidAmt() ;
                    tv_refund_amt.setText("("+et_received_amt.getText().toString() + "-" + Constant.roundTwoDecimals(getTotalPaidAmt())+")"+" = " +Constant.roundTwoDecimals(amt));
                }
                else
                {
                    ll_refund.setVisibility(View.GONE);
                    tv_advance_pay.setText(""+advanceAmt );
                    amt = 0.00 ;
                }
            }
        });

        // The checks run in order, and the first failure shows its toast and stops. Reference
        // number and bank name are required only for a non-cash mode with no credit entry applied.
        // With no pending bills, the amount is offered as an advance; otherwise the save method
        // follows the order type.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_selected_retailer.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), "Please Select Customer Name", Toast.LENGTH_SHORT).show();
                }
                else if (tv_dist_name.getText().toString().equals("") && orderType.equalsIgnoreCase("SecOrder"))
                {
                    Toast.makeText(requireActivity(), "Please Select Distributor Name", Toast.LENGTH_SHORT).show();
                }
                else if (et_received_amt.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), " Enter Amount", Toast.LENGTH_SHORT).show();
                }
                else if (tv_payment_mode.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), " Please Select Payment Mode", Toast.LENGTH_SHORT).show();
                }
                else if (paymentModeId != CASH_PAYMENT_MODE && !isAmountUsed && et_ref_no.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), " Enter The Reference Number", Toast.LENGTH_SHORT).show();
                }
                else if (paymentModeId != CASH_PAYMENT_MODE && !isAmountUsed && et_bank_name.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), " Enter Bank Name", Toast.LENGTH_SHORT).show();
                }
                else if (tv_pay_date.getText().toString().equals(""))
                {
                    Toast.makeText(requireActivity(), "Select Pay Date", Toast.LENGTH_SHORT).show();
                }
                else if (paymentList.size()==0)
                {
                    new AlertDialog.Builder(activity)
                            .setTitle("Payment Confirmation")
                            .setMessage("Do you want to pay Amount in Advance?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    saveAdvancePayment();
                                    dialog.dismiss();
                                }})
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
                else
                {
                    new AlertDialog.Builder(activity)
                            .setTitle("Payment Confirmation")
                            .setMessage("Do you want to Submit Payment?")
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    if(orderType.equalsIgnoreCase("SecOrder"))
                                    {
                                        savePaymentDetails();
                                    }
                                    else
                                    {
                                        saveVanPaymentDetails();
                                    }
                                    dialog.dismiss();
                                }})
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }})
                            .show();
                }
            }
        });


    }

    /**
     * updateRetailerList sets type 8 on the same model objects held in retailerList, so the picker
     * returns them under the retailer case. It also clears the shown retailer name; initView may
     * set that name again from the arguments afterwards.
     */
    private void updateRetailerList() {
        SanSalesApplication.printUsrLog(TAG, "updateRetailerList: "+routeName);
        filteredRetailerList.clear();
        for (SelectionModel selectionModel:retailerList)
        {
            selectionModel.setType(8);
            filteredRetailerList.add(selectionModel);
        }
        tv_selected_retailer.setText("");
    }

    private void initAdapter() {
        // The click handler applies or releases one credit or advance entry. isAmountUsed is set
        // before the amount text changes, so the watcher's setRecAmt skips the advance row.
        // checkAdvanceAmount then allocates the entry amount over the bills: with an entry of 500
        // and bills of 300 and 400, the bills get 300 and 200 and balAmt is 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rv_advance_or_credit.setLayoutManager(layoutManager);
        creditAndAdvanceAmtAdapter=new CreditAndAdvanceAmtAdapter(requireContext(), advanceAndCreditList, new CreditClickListener() {
            @Override
            public void onClick(int position , List<PaymentModel> paymentModel , Boolean isUsed) {
                updateIsAmountUsed( paymentModel,  position ,  isUsed);

                if (isUsed)
                {
                    isAmountUsed = isUsed ;
                    et_received_amt.setText(String.valueOf(paymentModel.get(position).getAmt()));
                    ordNum = paymentModel.get(position).getBillNo();
                    Entryfrom = paymentModel.get(position).getEntryBy() ;
                    adjAmt = paymentModel.get(position).getAmt();
                    balAmt = checkAdvanceAmount(paymentModel.get(position).getAmt());
                    paymentModel.get(position).setBalAmt(checkAdvanceAmount(paymentModel.get(position).getAmt()));
                    tv_payment_mode.setText(paymentModel.get(position).getEntryBy());
                    tv_payment_mode.setClickable(false);
                    et_received_amt.setEnabled(false);
                }
                else
                {
                    // On release, the entry's balance goes back to its full amount and the mode
                    // field is unlocked. Setting the amount text to "0" runs setRecAmt(0), which
                    // sets every bill's paid amount to 0.
                    paymentModel.get(position).setBalAmt(paymentModel.get(position).getAmt()) ;
                    isAmountUsed = isUsed ;
                    tv_payment_mode.setText("");
                    tv_payment_mode.setClickable(true);
                    et_received_amt.setText("0");
                    ordNum = "";
                    Entryfrom = "";
                    adjAmt = 0.00;
                    et_received_amt.setEnabled(true);
                }

                creditAndAdvanceAmtAdapter.notifyDataSetChanged();
            }
        });
        rv_advance_or_credit.setAdapter(creditAndAdvanceAmtAdapter);
    }
    /**
     * At most one entry ends up marked used: the clicked position, and only when isUsed is true.
     * Every other entry, or all of them on release, has its used flag cleared and its balance
     * reset to its full amount.
     */
    public void updateIsAmountUsed( List<PaymentModel> list, int itemPosition, Boolean isUsed) {
        for (int i = 0; i < list.size(); i++) {
            PaymentModel item = list.get(i);
            if (i == itemPosition && isUsed) {
                item.setAmountUsed(true);
            }else {
                item.setBalAmt(list.get(i).getAmt()) ;
                item.setAmountUsed(false);
            }

        }
    }

    /**
     * Fetches the van field-force list for this division and state. Each row becomes a type 1
     * model, and town_name is stored as the address. Parse errors are only printed, and a request
     * failure shows a retry toast.
     */
    public void getVanCollectedList() {
        Map<String, Object> QueryParams = new HashMap<>();
        QueryParams.put("axn", "get/vanfieldforce");
        QueryParams.put("divisionCode", Constant.DIVISION_CODE);
        QueryParams.put("stateCode",Constant.STATE_CODE);


        SanSalesApplication.printUsrLog("VanCollectionReportActivity", "Queryparams" + QueryParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.getCollectPaymentList(QueryParams);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    SanSalesApplication.printUsrLog("VanCollectionReportActivity", "vanfieldforcelist" + responseBody.toString());
                    if (responseBody != null && !responseBody.equals("")) {
                        // The list is cleared only when a body is present. The body is read once
                        // with string() and parsed as a JSON array.
                        vanCollectedbyList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                SelectionModel selectionModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 1);
                                if (jsonObject.has("town_name")) {
                                    selectionModel.setAddr(jsonObject.getString("town_name"));
                                }
                                if (jsonObject.has("town_code")) {
                                    selectionModel.setTownCode(jsonObject.getString("town_code"));
                                }
                                vanCollectedbyList.add(selectionModel);
                            }
                            SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + distributorList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("Paymentfragment", "onFailure" + t.toString());
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Fetches the credit and advance entries for the chosen distributor and retailer. Each row
     * keeps its amount (Credit_amt), source, date, order number and server balance (Bal), and
     * starts as not used.
     */
    public void getCreditAndAdvanceList() {
        Map<String, Object> QueryParams = new HashMap<>();
        QueryParams.put("axn", "get/creditandAdvanceAmount");
        QueryParams.put("divisionCode", Constant.DIVISION_CODE);
        QueryParams.put("DistributorCode", stockistId);
        QueryParams.put("retailerCode", selectedRetailerId);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.getCreditAndAdvanceAmount(QueryParams);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && !responseBody.equals("")) {
                        advanceAndCreditList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            if (jsonArray.length()>0)
                            {
                                for (int i = 0; i < jsonArray.length(); i++)
                                {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    PaymentModel paymentModel = new PaymentModel(jsonObject.getDouble("Credit_amt"), jsonObject.getString("entryform"), jsonObject.getString("cdate"),jsonObject.getString("ord_no"));
                                    paymentModel.setAmountUsed(false);
                                    paymentModel.setBalAmt(jsonObject.getDouble("Bal"));
                                    advanceAndCreditList.add(paymentModel);
                                }
                                // The entries are shown only while bills are pending. With no
                                // bills, the list is hidden and the amount and mode inputs are
                                // cleared and unlocked.
                                if(paymentList.size() > 0)
                                {
                                    rv_advance_or_credit.setVisibility(View.VISIBLE);
                                    creditAndAdvanceAmtAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    rv_advance_or_credit.setVisibility(View.GONE);
                                    et_received_amt.setText("");
                                    tv_payment_mode.setText("");
                                    tv_payment_mode.setClickable(true);
                                    et_received_amt.setEnabled(true);
                                }
                            }
                            else
                            {
                                rv_advance_or_credit.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(getContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Rebuilds collectedbyList from the cached distributor master and keeps only the entry whose
     * name equals tv_dist_name, ignoring case. When present, that entry's comma-separated
     * field_code and field_name values are paired by index into extra type 1 models. With codes
     * "A1,A2" and names "X,Y", two more choices follow the distributor.
     */
    private void getCollectedByList()
    {
        String dist_list=Constant.getInstance().getValue(currentRsfCode+ "vwstockiest_Master_APP","");
        if (dist_list!=null)
        {
            if (!dist_list.equals(""))
            {
                SanSalesApplication.printUsrLog("rtg","yyy"+dist_list.toString());
                collectedbyList.clear();
                try {
                    JSONArray jsonArray=new JSONArray(dist_list);

                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        if (tv_dist_name.getText().toString().equalsIgnoreCase(jsonObject.getString("name")))
                        {
                            SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),1);
                            // When a row has both town_name and Addr1, the later Addr1 overwrites
                            // the area.
                            if (jsonObject.has("town_name"))
                            {
                                selectionModel.setArea(jsonObject.getString("town_name"));
                            }
                            if (jsonObject.has("Addr1"))
                            {
                                selectionModel.setArea(jsonObject.getString("Addr1"));
                            }
                            if (jsonObject.has("town_code"))
                            {
                                selectionModel.setTownCode(jsonObject.getString("town_code"));
                            }
                            String fieldCode= "";
                            if (jsonObject.has("field_code"))
                            {
                                fieldCode = jsonObject.getString("field_code");
                            }
                            String FieldName ="";
                            if (jsonObject.has("field_name"))
                            {
                                FieldName = jsonObject.getString("field_name");
                            }
                            collectedbyList.add(selectionModel);
                            if (!fieldCode.equalsIgnoreCase("") && !FieldName.equalsIgnoreCase("")) {
                                String field_code[] = fieldCode.split(",");
                                String field_name[] = FieldName.split(",");
                                for (int a = 0; a < field_code.length; a++) {
                                    SelectionModel selectionModel1 = new SelectionModel(field_name[a].toString(), field_code[a].toString(), 1);
                                    collectedbyList.add(selectionModel1);
                                }
                            }
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }

    }


    private void getRetailerListFromDB()
    {
        // Reads the cached retailer master under the rsf code plus "vwDoctor_Master_APP". The
        // models are built with type 7, which updateRetailerList then replaces with 8. A
        // Distributor_Code, when present, is stored on the model.
        String retailer_list=Constant.getInstance().getValue(currentRsfCode+ "vwDoctor_Master_APP","");
        SanSalesApplication.printUsrLog("PaymentFragment","retailerList"+retailer_list.toString());
        if (retailer_list!=null)
        {
            if (!retailer_list.equals(""))
            {
                retailerList.clear();
                try {
                    JSONArray jsonArray=new JSONArray(retailer_list);
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"), 7);
                        if (jsonObject.has("Mobile_Number"))
                        {
                            selectionModel.setMobileNumber(jsonObject.getString("Mobile_Number"));
                        }
                        if (jsonObject.has("town_name"))
                        {
                            selectionModel.setArea(jsonObject.getString("town_name"));
                        }
                        if (jsonObject.has("town_code"))
                        {
                            selectionModel.setTownCode(jsonObject.getString("town_code"));
                        }
                        if (jsonObject.has("Distributor_Code"))
                        {
                            selectionModel.setStockiestIds(jsonObject.getString("Distributor_Code"));
                        }
                        retailerList.add(selectionModel);
                    }
                    SanSalesApplication.printUsrLog(TAG, "getRetailerList: "+retailerList);
                    updateRetailerList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void getPaymentModeList()
    {
        // A fixed list of five modes with ids 1 to 5, built as type 20 models so the picker result
        // lands in the payment mode case. Id 1 is the cash id that CASH_PAYMENT_MODE checks for.
        String paymentModes="[{\"id\":\"1\",\"name\":\"CASH\"},{\"id\":\"2\",\"name\":\"CHEQUE\"},{\"id\":\"3\",\"name\":\"CREDIT/DEBIT CARD\"},{\"id\":\"4\",\"name\":\"UPI PAYMENT\"},{\"id\":\"5\",\"name\":\"CHALLAN\"}]";
        SanSalesApplication.printUsrLog(TAG, "paymenyModeList"+paymentModes);
        paymentModeList.clear();
        try {
            JSONArray jsonArray=new JSONArray(paymentModes);
            for (int i=0;i<jsonArray.length();i++)
            {
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),20);
                paymentModeList.add(selectionModel);
            }
            SanSalesApplication.printUsrLog(TAG, "getpaymentModeList: "+paymentModeList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    private void getDistributorList()
    {
        // Uses the same cache key as getCollectedByList but keeps every distributor, as type 11
        // models. Addr1 overrides town_name as the area here as well.
        String dist_list=Constant.getInstance().getValue(currentRsfCode+ "vwstockiest_Master_APP","");
        if (dist_list!=null)
        {
            if (!dist_list.equals(""))
            {
                distributorList.clear();
                try {
                    JSONArray jsonArray=new JSONArray(dist_list);
                    for (int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        SelectionModel selectionModel=new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),11);
                        if (jsonObject.has("town_name"))
                        {
                            selectionModel.setArea(jsonObject.getString("town_name"));
                        }
                        if (jsonObject.has("Addr1"))
                        {
                            selectionModel.setArea(jsonObject.getString("Addr1"));
                        }
                        if (jsonObject.has("town_code"))
                        {
                            selectionModel.setTownCode(jsonObject.getString("town_code"));
                        }
                        distributorList.add(selectionModel);
                    }
                    SanSalesApplication.printUsrLog(TAG, "getDistributerList: "+distributorList);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /*Save Advance amount in api server
    on Click of Submit button when pending bill is not there and advance amount entered.*/

    private void saveAdvancePayment()
    {

        // Sends the raw amount text as Advance_Amt along with the customer and distributor codes.
        // It goes through the same endpoint as the other reads, with the axn value choosing the
        // action.
        Map<String, Object> QueryParams = new HashMap<>();
        QueryParams.put("axn", "get/saveadvpayment");
        QueryParams.put("divisionCode", Constant.DIVISION_CODE);
        QueryParams.put("Advance_Amt",et_received_amt.getText().toString());
        QueryParams.put("Customer_Code",selectedRetailerId);
        QueryParams.put("stk_code",stockistId);
        SanSalesApplication.printUsrLog("PaymentFragment", "Queryparams" + QueryParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.getCollectPaymentList(QueryParams);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody=response.body();
                SanSalesApplication.printUsrLog("PaymentFragment", "Advance Amount" + responseBody);
                // Only a reply whose "success" is true counts as saved; else the screen stays.
                boolean saved = false;
                try {
                    saved = responseBody != null && new JSONObject(responseBody.string()).getBoolean("success");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(saved)
                {
                    Toast.makeText(requireActivity(), "Advance Amount Paid successfully", Toast.LENGTH_SHORT).show();
                    // On success, a screen opened normally in the "SecOrder" flow goes to a new
                    // HomeFragment; any other screen returns with Back.
                    if(activityFromSec == 0 && orderType.equalsIgnoreCase("secOrder")){
                        FragmentManager fragmentManager= getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction= fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                    }
                    else
                    {
                        activity.onBackPressed();
                    }
                }
                else
                {
                    Toast.makeText(requireActivity(), "Server problem, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                Toast.makeText(requireActivity(), "Server problem, please try again", Toast.LENGTH_SHORT).show();
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());

            }
        });
    }
    private void savePaymentDetails()
    {
        // Builds a one-element array holding an object under "PendingPaymentDetailsNative".
        // Pay_Date joins the picked yyyy-MM-dd date with the current time and ".000". Type and
        // paymentType are 0 when a credit entry is applied and 1 otherwise.
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();

        jsonObject1.addProperty("Stockist_Id",stockistId);
        jsonObject1.addProperty("Stockist_Name",tv_dist_name.getText().toString());
        jsonObject1.addProperty("Cust_ID",selectedRetailerId);
        jsonObject1.addProperty("Cust_Name",tv_selected_retailer.getText().toString());
        jsonObject1.addProperty("Total_amount",et_received_amt.getText().toString());
        jsonObject1.addProperty("Refund_Amount",amt);
        jsonObject1.addProperty("Mode",tv_payment_mode.getText().toString());
        jsonObject1.addProperty("Reference_No",et_ref_no.getText().toString());
        jsonObject1.addProperty("Bk_name",et_bank_name.getText().toString());
        jsonObject1.addProperty("Pay_Date",pay_date+" "+TimeUtils.getCurrentTime("HH:mm:ss")+".000");
        jsonObject1.addProperty("collect_by",sf_name);
        jsonObject1.addProperty("Remark","");
        jsonObject1.addProperty("Advance_pay",tv_advance_pay.getText().toString());
        jsonObject1.addProperty("Type", isAmountUsed ? 0 : 1);
        jsonObject1.addProperty("paymentType", isAmountUsed ? 0 : 1);
        // getPaidInvoiceNo lists only bills with a paid amount above 0, matching the bills
        // included in Payment_Details below.
        jsonObject1.addProperty("invoice_no",getPaidInvoiceNo());
        jsonObject1.addProperty("Route_code",routeId);
        jsonObject1.addProperty("eKey",eKey);
        jsonObject1.addProperty("ordNo",ordNum);
        jsonObject1.addProperty("entryby",Entryfrom);
        jsonObject1.addProperty("balAmt",balAmt);
        // Sends the part of the credit entry actually used on bills. An entry of 500 with 200 left
        // over gives adjAmt 300.
        jsonObject1.addProperty("adjAmt",adjAmt - balAmt);
        jsonObject1.addProperty("cType", isAmountUsed ? tv_payment_mode.getText().toString() : "payment");
        JsonArray paymentJsonArray=new JsonArray();
        for (PaymentModel model:paymentList)
        {
            // Bills left at 0 by the allocation are left out. Pen_amt is what stays pending after
            // this payment: 400 pending with 250 paid gives 150.
            if (model.getAmt()>0)
            {
                JsonObject billJsonObject=new JsonObject();
                billJsonObject.addProperty("bill_no",model.getBillNo());
                billJsonObject.addProperty("bill_date",model.getBillDate());
                billJsonObject.addProperty("bill_amt",model.getBilledAmt());
                billJsonObject.addProperty("Pen_amt",model.getPendingAmt()-model.getAmt());
                billJsonObject.addProperty("paid_amt",model.getAmt());
                billJsonObject.addProperty("order_no",model.getOrderNo());
                paymentJsonArray.add(billJsonObject);
            }
        }
        jsonObject1.add("Payment_Details",paymentJsonArray);
        jsonObject.add("PendingPaymentDetailsNative",jsonObject1);
        jsonArray.add(jsonObject);


        // The bill payment is posted as the request body, with "dcr/save" and Type "Payment" in
        // the query. Those parameters carry the division, staff, state and rsf codes.
        Map<String,Object> queryParam=new HashMap<>();
        queryParam.put("axn","dcr/save");
        queryParam.put("divisionCode",Constant.DIVISION_CODE);
        queryParam.put("sfCode",Constant.SF_CODE);
        queryParam.put("sfName",sf_name);
        queryParam.put("stateCode",Constant.STATE_CODE);
        queryParam.put("rsfCode",currentRsfCode);
        queryParam.put("Type","Payment");
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: jsonArray "+jsonArray);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: queryParams "+queryParam);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall= apiInterface.getResponses(Constant.toRequestBody(jsonArray),queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    SanSalesApplication.printUsrLog("PaymentFragment", "pendingpaymentlist" + responseBody.toString());
                    if (responseBody != null && !responseBody.equals("")) {
                        JSONObject jsonObject3 = new JSONObject(responseBody.string());

                        // Only a reply whose "success" is true counts as saved, and it triggers
                        // the same navigation as the advance save. Parse errors are only logged,
                        // and onFailure only logs, so neither shows a toast.
                        if (jsonObject3.getBoolean("success")) {
                            Toast.makeText(requireActivity(), "Bill Payment Paid successfully", Toast.LENGTH_SHORT).show();

                            if (activityFromSec == 0 && orderType.equalsIgnoreCase("secOrder")) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            } else {
                                activity.onBackPressed();
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    SanSalesApplication.printUsrLog("sdf","gfdhg"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());

            }
        });
    }


    private void saveVanPaymentDetails()
    {
        // Same request shape as savePaymentDetails, with these differences: the key is
        // "VanPendingPaymentDetailsNative", Pay_Date is the bare picked date, collect_by comes
        // from the collector field, and Type is always 1. The credit fields ordNo, entryby,
        // balAmt, adjAmt, cType and paymentType are not sent.
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();

        jsonObject1.addProperty("Stockist_Id",stockistId);
        jsonObject1.addProperty("Stockist_Name",tv_dist_name.getText().toString());
        jsonObject1.addProperty("Cust_ID",selectedRetailerId);
        jsonObject1.addProperty("Cust_Name",tv_selected_retailer.getText().toString());
        jsonObject1.addProperty("Total_amount",et_received_amt.getText().toString());
        jsonObject1.addProperty("Refund_Amount",amt);
        jsonObject1.addProperty("Mode",tv_payment_mode.getText().toString());
        jsonObject1.addProperty("Reference_No",et_ref_no.getText().toString());
        jsonObject1.addProperty("Bk_name",et_bank_name.getText().toString());
        jsonObject1.addProperty("Pay_Date",pay_date);
        jsonObject1.addProperty("collect_by",et_collected_by.getText().toString());
        jsonObject1.addProperty("Remark","");
        jsonObject1.addProperty("Advance_pay",tv_advance_pay.getText().toString());
        jsonObject1.addProperty("Type", 1);
        jsonObject1.addProperty("invoice_no",getPaidInvoiceNo());
        jsonObject1.addProperty("Route_code",routeId);
        jsonObject1.addProperty("eKey",eKey);
        JsonArray paymentJsonArray=new JsonArray();
        for (PaymentModel model:paymentList)
        {
            if (model.getAmt()>0)
            {
                JsonObject billJsonObject=new JsonObject();
                billJsonObject.addProperty("bill_no",model.getBillNo());
                billJsonObject.addProperty("bill_date",model.getBillDate());
                billJsonObject.addProperty("bill_amt",model.getBilledAmt());
                billJsonObject.addProperty("Pen_amt",model.getPendingAmt()-model.getAmt());
                billJsonObject.addProperty("paid_amt",model.getAmt());
                billJsonObject.addProperty("order_no",model.getOrderNo());
                paymentJsonArray.add(billJsonObject);
            }
        }
        jsonObject1.add("Payment_Details",paymentJsonArray);
        jsonObject.add("VanPendingPaymentDetailsNative",jsonObject1);
        jsonArray.add(jsonObject);


        Map<String,Object> queryParam=new HashMap<>();
        queryParam.put("axn","dcr/save");
        queryParam.put("divisionCode",Constant.DIVISION_CODE);
        queryParam.put("sfCode",Constant.SF_CODE);
        queryParam.put("sfName",sf_name);
        queryParam.put("stateCode",Constant.STATE_CODE);
        queryParam.put("rsfCode",currentRsfCode);
        queryParam.put("Type","Payment");
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: jsonArray "+jsonArray);
        SanSalesApplication.printUsrLog(TAG, "updateLoadingStock: queryParams "+queryParam);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall= apiInterface.getResponses(Constant.toRequestBody(jsonArray),queryParam);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    SanSalesApplication.printUsrLog("PaymentFragment", "pendingpaymentlist" + responseBody.toString());
                    if (responseBody != null && !responseBody.equals("")) {
                        JSONObject jsonObject3 = new JSONObject(responseBody.string());

                        if (jsonObject3.getBoolean("success")) {
                            Toast.makeText(requireActivity(), "Bill Payment Paid successfully", Toast.LENGTH_SHORT).show();

                            if (activityFromSec == 0 && orderType.equalsIgnoreCase("secOrder")) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.content_main, new HomeFragment());
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commit();
                            } else {
                                activity.onBackPressed();
                            }
                        } else {
                            Toast.makeText(requireActivity(), "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e){
                    SanSalesApplication.printUsrLog("sdf","gfdhg"+e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());

            }
        });
    }
    private void getPendingPaymentDets()
    {

        // Sends the distributor and customer codes, RSF_CODE and the order type. Outside
        // "SecOrder", stockistId may still be empty when this runs from initView.
        Map<String, Object> QueryParams = new HashMap<>();
        QueryParams.put("axn", "get/PendingPaymentDets_mod");
        QueryParams.put("divisionCode", Constant.DIVISION_CODE);
        QueryParams.put("stockist_code",stockistId);
        QueryParams.put("Customer_Code",selectedRetailerId);
        QueryParams.put("sfCode",Constant.RSF_CODE);
        QueryParams.put("orderType",orderType);
        SanSalesApplication.printUsrLog("PaymentFragment", "Queryparams" + QueryParams.toString());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> responseBodyCall = apiInterface.getCollectPaymentList(QueryParams);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    SanSalesApplication.printUsrLog("PaymentFragment", "pendingpaymentlist" + responseBody.toString());
                    if (responseBody != null && !responseBody.equals("")) {
                        paymentList.clear();
                        try {
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            SanSalesApplication.printUsrLog("PaymentFragment", "jsonArray" + jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Every field is optional: a missing key leaves an empty string or
                                // 0.00, so a row with no data still becomes a bill.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String InvoiceNo ="";
                                if (jsonObject.has("Invoice_No"))
                                {
                                    InvoiceNo = jsonObject.getString("Invoice_No");
                                }
                                String InvoiceDate ="";
                                if (jsonObject.has("Invoice_Date1"))
                                {
                                    InvoiceDate =jsonObject.getString("Invoice_Date1");
                                }
                                double BillAmt = 0.00;
                                if (jsonObject.has("BillAmt"))
                                {
                                    BillAmt =jsonObject.getDouble("BillAmt");
                                }
                                double PendingAmt = 0.00;
                                if (jsonObject.has("Bal_Amt"))
                                {
                                    PendingAmt =jsonObject.getDouble("Bal_Amt");
                                }
                                String OrderNo ="";
                                if (jsonObject.has("BillNo"))
                                {
                                    OrderNo =jsonObject.getString("BillNo");
                                }
                                PaymentModel paymentModel  = new PaymentModel(InvoiceNo,InvoiceDate,BillAmt,PendingAmt,OrderNo);
                                paymentList.add(paymentModel);

                            }
                            // With bills, the form is shown. The "SecOrder" flow then fetches
                            // credit entries and hides the collector row, while other flows show
                            // the collector row.
                            if(paymentList.size() > 0)
                            {
                                tv_amount_label.setText(R.string.received_amt);
                                rv_pending_payment.setVisibility(View.VISIBLE);
                                ll_amount.setVisibility(View.VISIBLE);
                                if(!orderType.equalsIgnoreCase("secOrder"))
                                {
                                    ll_collect_by.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    getCreditAndAdvanceList();
                                    ll_collect_by.setVisibility(View.GONE);
                                }
                                ll_payment_mode.setVisibility(View.VISIBLE);
                                ll_pay_date.setVisibility(View.VISIBLE);
                                btn_submit.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                // With no bills, "SecOrder" keeps the form but relabels the amount
                                // as an advance, and submit then takes the advance path. Other
                                // flows hide the whole form and show a toast.
                                rv_advance_or_credit.setVisibility(View.GONE);
                                if(orderType.equalsIgnoreCase("secOrder"))
                                {
                                    tv_amount_label.setText(R.string.advance_amt);
                                    rv_advance_or_credit.setVisibility(View.GONE);
                                }
                                else
                                {
                                    Constant.showToast(getContext(), "No Pending Bill for this retailer");
                                    ll_amount.setVisibility(View.GONE);
                                    ll_collect_by.setVisibility(View.GONE);
                                    ll_payment_mode.setVisibility(View.GONE);
                                    ll_pay_date.setVisibility(View.GONE);
                                    btn_submit.setVisibility(View.GONE);
                                    ll_ref_no.setVisibility(View.GONE);
                                    ll_bank_name.setVisibility(View.GONE);
                                }
                            }
                            paymentAdapter.setPaymentList(paymentList);

                            // Applies the amount already in the field to the fresh bills. After a
                            // distributor pick, the field holds "0", so every bill starts at 0.
                            if (!et_received_amt.getText().toString().equals(""))
                            {
                                setRecAmt(Double.parseDouble(et_received_amt.getText().toString()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("SubmittedOrderActivity", "onFailure" + t.toString());

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == ACTIVITY_REQUEST_CODE)
            {
                if (data==null)
                    return;
                try {
                    // A missing extra falls back to a default, and name, id and routeId are read
                    // only when present. The local routeId shadows the field and is copied into it
                    // only in the retailer case.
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
                    String routeId = "";
                    if(data.hasExtra("routeId"))
                    {
                        routeId = data.getStringExtra("routeId");
                    }

                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: " + "name "+name+" type "+type+" id "+id+" position "+ position);
                    // The cases match the type values this fragment gives each list's models: 8
                    // for retailers, 11 for distributors, 20 for payment modes, and 1 for both
                    // collector lists.
                    switch (type)
                    {
                        case 8:
                            tv_selected_retailer.setText(name);
                            selectedRetailerId=id;
                            this.routeId = routeId;
                            // A new retailer clears the distributor, the bills and any applied
                            // credit entry. Each setText on the amount runs the watcher, which,
                            // with an empty bill list, hides the advance and refund rows.
                            tv_dist_name.setText("");
                            paymentList.clear();
                            et_received_amt.setText("");
                            isAmountUsed = false ;
                            tv_payment_mode.setText("");
                            tv_payment_mode.setClickable(true);
                            et_received_amt.setText("0");
                            ordNum = "";
                            Entryfrom = "";
                            adjAmt = 0.00;
                            advanceAndCreditList.clear();
                            rv_advance_or_credit.setVisibility(View.GONE);
                            et_received_amt.setEnabled(true);
                            break;
                        case 11:
                            // The distributor name must be set first, because getCollectedByList
                            // filters by it. The pending-bill fetch is asynchronous, so the resets
                            // below finish before its reply arrives.
                            tv_dist_name.setText(name);
                            stockistId=id;
                            paymentList.clear();
                            advanceAndCreditList.clear();
                            rv_advance_or_credit.setVisibility(View.GONE);
                            getCollectedByList();
                            getPendingPaymentDets();
                            isAmountUsed = false ;
                            tv_payment_mode.setText("");
                            tv_payment_mode.setClickable(true);
                            et_received_amt.setText("0");
                            ordNum = "";
                            Entryfrom = "";
                            adjAmt = 0.00;
                            et_received_amt.setEnabled(true);
                            break;
                        case 20:
                            // Reference and bank rows are shown for every mode except cash,
                            // matching the submit checks for a reference number and bank name.
                            tv_payment_mode.setText(name);;
                            paymentModeId=Integer.parseInt(id);
                            if (paymentModeId!= CASH_PAYMENT_MODE)
                            {
                                ll_ref_no.setVisibility(View.VISIBLE);
                                ll_bank_name.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                ll_ref_no.setVisibility(View.GONE);
                                ll_bank_name.setVisibility(View.GONE);
                            }
                            break;
                        case COLLECTED_BY_DISTRIBUTOR:
                            et_collected_by.setText(name);;
                            collectedById=COLLECTED_BY_DISTRIBUTOR;
                            break;
                        case COLLECTED_BY_RETAILER:
                            et_collected_by.setText(name);;
                            collectedById=COLLECTED_BY_RETAILER;
                            break;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

        }else {
            // Only cancelled or failed results go to the superclass; successful results with
            // another request code are ignored.
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    //Set th paid Amount for the bills;

    public void setRecAmt(Double recAmt)
    {
        // Fills the bills in list order. A bill whose pending amount is below what remains is paid
        // in full; otherwise it takes all that remains. Bills of 300 and 500 with 1000 received
        // get 300 and 500 and leave 200 as an advance. With 600 received, they get 300 and 300.
        SanSalesApplication.printUsrLog("sda","gh"+paymentList.size());

        if (paymentList.size()>0)
        {
            for (int i=0;i<paymentList.size(); i++)
            {
                if (paymentList.get(i).getPendingAmt() < recAmt)
                {
                    recAmt = recAmt - paymentList.get(i).getPendingAmt();
                    paymentList.get(i).setAmt(paymentList.get(i).getPendingAmt());
                }
                else
                {
                    paymentList.get(i).setAmt(recAmt);
                    recAmt = 0.0;
                }
            }
            // The surplus is shown as an advance only when no credit entry is applied.
            // setSwitchAction then recomputes the refund if the switch is on.
            if(!isAmountUsed) {
                if (recAmt > 0) {
                    ll_advance_pay.setVisibility(View.VISIBLE);
                    tv_advance_pay.setText("" + Constant.roundTwoDecimals(recAmt));
                    advanceAmt = Constant.roundTwoDecimals(recAmt) ;
                    setSwitchAction();
                } else{
                    ll_advance_pay.setVisibility(View.GONE);
                    ll_refund.setVisibility(View.GONE);
                }
            }

            paymentAdapter.setPaymentList(paymentList);
        }
        else
        {
            ll_advance_pay.setVisibility(View.GONE);
            ll_refund.setVisibility(View.GONE);
        }
    }

    //Set th paid Amount for the bills;

    public Double checkAdvanceAmount(Double recAmt)
    {
        // Runs the same fill as setRecAmt but only returns the leftover, and touches no advance or
        // refund view. With no bills, it returns 0.
        SanSalesApplication.printUsrLog("sda","gh"+paymentList.size());

        if (paymentList.size()>0)
        {
            for (int i=0;i<paymentList.size(); i++)
            {
                if (paymentList.get(i).getPendingAmt() < recAmt)
                {
                    recAmt = recAmt - paymentList.get(i).getPendingAmt();
                    paymentList.get(i).setAmt(paymentList.get(i).getPendingAmt());
                }
                else
                {
                    paymentList.get(i).setAmt(recAmt);
                    recAmt = 0.0;
                }
            }

            paymentAdapter.setPaymentList(paymentList);
            return  recAmt ;
        }
        else
            return 0.00 ;

    }

    //Returns Paid Invoice Numbers
    private String getPaidInvoiceNo()
    {
        // Joins the numbers of bills with a paid amount above 0, each followed by a comma: two
        // paid bills B1 and B2 give "B1,B2,". With no paid bill, the result is empty.
        String paidInvoice="";
        for (int i=0;i<paymentList.size(); i++)
        {
            if (paymentList.get(i).getAmt()>0)
            {
                paidInvoice+=paymentList.get(i).getBillNo()+",";
            }
        }
        return paidInvoice;
    }

    private double getTotalPaidAmt()
    {
        // Adds up the amounts setRecAmt or checkAdvanceAmount gave the bills. The refund is worked
        // out from this sum.
        double tlPaidAmt = 0.00 ;
        for (int i=0;i<paymentList.size(); i++)
        {
            if (paymentList.get(i).getAmt() > 0)
            {
                tlPaidAmt =  tlPaidAmt + paymentList.get(i).getAmt() ;
            }
        }
        SanSalesApplication.printUsrLog("PaymentFragment","getTotalPaidAmt"+tlPaidAmt);

        return tlPaidAmt ;
    }

    private void setSwitchAction()
    {
        // Shares its refund calculation with the switch listener. Unlike the listener, it does not
        // restore tv_advance_pay when off, so setRecAmt's advance text stays in place.
        if (swRefund.isChecked())
        {
            tv_advance_pay.setText("0.0");
            ll_refund.setVisibility(View.VISIBLE);
            amt = Double.parseDouble(et_received_amt.getText().toString()) - getTotalPaidAmt() ;
            tv_refund_amt.setText("("+et_received_amt.getText().toString() + "-" + Constant.roundTwoDecimals(getTotalPaidAmt())+")"+" = " +Constant.roundTwoDecimals(amt));
        }
        else
        {
            ll_refund.setVisibility(View.GONE);
            amt = 0.00 ;
        }
    }

    @Override
    public void onDestroy() {
        // The retailer list reference is dropped before the superclass finishes destroying the
        // fragment.
        filteredRetailerList=null;
        super.onDestroy();
    }
}
