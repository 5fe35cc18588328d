package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen for editing an existing retailer's details. It loads routes, classes, channels, states
 * and retailers, checks the form in a fixed order, and submits only after a device location has
 * been obtained. Map readiness is reported through OnMapReadyCallback.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {

    private int mParam1 = 2;

    private CommonViewModel commonViewModel,commonViewModel1;
    static Util util;
    Activity activity;

    static TransferUtility transferUtility;

    TextView tv_route, tv_retailer_photo, tv_selected_retailer;
    EditText et_new_retailer, tv_address, et_phone, et_pin_code,et_street,et_city, et_owner_name,et_email,et_gst_number;
    ImageView iv_retailer_photo;
    CardView cv_retailer_class, cv_retailer_channel,cv_distributors,cv_dob,cv_email,cv_state_name;
    TextView tv_retailer_class, tv_retailer_channel,tv_distributors,tv_dob,tv_email_label,tv_headquarters,tv_state_name;

    Button btn_submit;
    LinearLayout dynamic_data_layout,ll_retailer_details,ll_distributors,ll_dob,ll_headquarters,ll_email;
    ScrollView sv_add_new_retailer;
    SwitchCompat sw_key_outlet;
    ShimmerFrameLayout shimmerFrameLayout;
    DatePickerDialog dialog;
    Location clocation;
    int retImgNonMandatoryNd;
    String picturePathFinal12,currentDate,retailerLabelName,emailPattern,timestamp;
    String id = "", townCode = "", name ="", town_name = "";
    String currentRsfCode,myDayPlan;
    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>(),filteredRetailerList = new ArrayList<>(),classList = new ArrayList<>(),
                                    channelList = new ArrayList<>(),distributorList = new ArrayList<>(),sfList,state_idName_list;
    String routeId = "", distributorId = "";

    String currentScreenTimeStamp = "", selectedRetailerId;
    DBController dbController;
    boolean  isPhoneMandatory,isDobFieldNeed,isEmailNeed,isDobMandatory,isGSTFieldNeed,isEmailMandatory;
    Boolean isDateShow, isTimeShow, isFromDateEmpty, isToDateEmpty, isDateclicked, isTimeclicked, isFromTimeEmpty, isToTimeEmpty;
    int screenType;
    LinearLayout ll_gst_no;

    private void initView(View rootView) {
        CardView cv_route = rootView.findViewById(R.id.cv_route);
        tv_route = rootView.findViewById(R.id.tv_route);

        et_new_retailer = rootView.findViewById(R.id.et_new_retailer);

        CardView cv_retailer_photo = rootView.findViewById(R.id.cv_retailer_photo);
        tv_retailer_photo = rootView.findViewById(R.id.tv_retailer_photo);
        iv_retailer_photo = rootView.findViewById(R.id.iv_retailer_photo);

        tv_address = rootView.findViewById(R.id.edt_address);
        et_street = rootView.findViewById(R.id.et_street);
        et_city = rootView.findViewById(R.id.et_city);
        et_pin_code = rootView.findViewById(R.id.et_pin_code);
        et_phone = rootView.findViewById(R.id.et_phone);

        cv_retailer_class = rootView.findViewById(R.id.cv_retailer_class);
        tv_retailer_class = rootView.findViewById(R.id.tv_retailer_class);

        cv_retailer_channel = rootView.findViewById(R.id.cv_retailer_channel);
        tv_retailer_channel = rootView.findViewById(R.id.tv_retailer_channel);

        btn_submit = rootView.findViewById(R.id.btn_submit);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_retailer = rootView.findViewById(R.id.sv_add_new_retailer);
        et_gst_number = rootView.findViewById(R.id.et_gst_number);
        ll_gst_no = rootView.findViewById(R.id.ll_gst_no);
        dynamic_data_layout = rootView.findViewById(R.id.dynamic_data);
        ll_headquarters = rootView.findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters = rootView.findViewById(R.id.cv_head_quarters);
        tv_headquarters = rootView.findViewById(R.id.tv_headquarters);

        ll_distributors = rootView.findViewById(R.id.ll_distributors);
        cv_distributors = rootView.findViewById(R.id.cv_distributors);
        tv_distributors = rootView.findViewById(R.id.tv_distributors);
        et_owner_name = rootView.findViewById(R.id.et_owner_name);

        sw_key_outlet = rootView.findViewById(R.id.sw_key_outlet);

        ll_dob = rootView.findViewById(R.id.ll_dob);
        cv_dob = rootView.findViewById(R.id.cv_dob);
        tv_dob = rootView.findViewById(R.id.tv_dob);

        ll_email = rootView.findViewById(R.id.ll_email);
        cv_email = rootView.findViewById(R.id.cv_email);
        et_email = rootView.findViewById(R.id.et_email);
        tv_email_label = rootView.findViewById(R.id.tv_email_label);

        CardView cv_selected_retailer = rootView.findViewById(R.id.cv_selected_retailer);
        tv_selected_retailer = rootView.findViewById(R.id.tv_selected_retailer);

        TextView tv_deactivate = rootView.findViewById(R.id.tv_deactivate);

        ll_retailer_details = rootView.findViewById(R.id.ll_retailer_details);

        TextView tv_distributor_label = rootView.findViewById(R.id.tv_distributor_label);
        TextView tv_route_label = rootView.findViewById(R.id.tv_route_label);
        TextView tv_retailer_details_label = rootView.findViewById(R.id.tv_retailer_details_label);
        TextView tv_retailer_name_label = rootView.findViewById(R.id.tv_retailer_name_label);
        TextView tv_key_retailer_label = rootView.findViewById(R.id.tv_key_retailer_label);
        TextView tv_retailer_class_label = rootView.findViewById(R.id.tv_retailer_class_label);
        TextView tv_retailer_category_label = rootView.findViewById(R.id.tv_retailer_category_label);
        cv_state_name = rootView.findViewById(R.id.cv_stateName);
        tv_state_name = rootView.findViewById(R.id.tv_stateName);

        dbController = new DBController(SanSalesApplication.getApplication());

        // The label comes from the DrCap setup, with "Retailer" as the default. It is reused in
        // headings, hints and messages.
        retailerLabelName= Constant.getInstance().getSetup("DrCap", "Retailer",dbController);

        timestamp = String.valueOf(TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));

            tv_distributor_label.setText(Constant.getInstance().getSetup("StkCap", "Distributor",dbController));
        // The HTML font tag adds a red asterisk to mark the field as required.
        tv_route_label.setText(Html.fromHtml(Constant.getInstance().getSetup("StkRoute", "Route",dbController) + " <font color='#F44336'>*</font>"));
        tv_retailer_details_label.setText(retailerLabelName + " Details");
        tv_retailer_name_label.setText(Html.fromHtml(retailerLabelName + " Name <font color='#F44336'>*</font>"));
        et_new_retailer.setHint("New " + retailerLabelName + " Name");
        tv_key_retailer_label.setText("Key " + retailerLabelName);
        tv_retailer_class_label.setText(Html.fromHtml(retailerLabelName + " Class <font color='#F44336'>*</font>"));
        tv_retailer_category_label.setText(Html.fromHtml(retailerLabelName + " Category <font color='#F44336'>*</font>"));

        // retImgNonMandatoryNd defaults to 0, which makes the photo required.
        retImgNonMandatoryNd = Constant.getInstance().getSetup("retImgNonMandatory",0,dbController);

        currentRsfCode = Constant.getRsfCode("kSfEditRetailer", requireActivity());

        util = new Util();
        transferUtility = util.getTransferUtility(getContext());

        LinearLayout ll_toolbar = rootView.findViewById(R.id.ll_toolbar);
        // When mParam1 is 1, the toolbar is hidden. mParam1 starts at 2, so the toolbar is shown
        // unless that value is changed.
        if (mParam1 == 1)
            ll_toolbar.setVisibility(View.GONE);
        else {
            ll_toolbar.setVisibility(View.VISIBLE);

            ImageButton menubtn = rootView.findViewById(R.id.menubtn);
            ImageButton ib_home = rootView.findViewById(R.id.ib_home);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            // When screenType is 1, the menu button becomes a back button, and both toolbar
            // buttons go back instead of opening the drawer or home.
            if (screenType == 1)
                menubtn.setImageDrawable(getResources().getDrawable(R.drawable.back));
            tv_title.setText("EDIT " + retailerLabelName);
            menubtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(screenType == 1)
                        requireActivity().onBackPressed();
                    else {
                        final DrawerLayout drawer = requireActivity().findViewById(R.id.drawer_layout);
                        drawer.openDrawer(Gravity.START);
                    }

                }
            });

            ib_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(screenType == 1)
                        requireActivity().onBackPressed();
                    else {
                        // The home screen is added to the back stack, so pressing back returns
                        // here.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_main, new HomeFragment());
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
            });
        }

        // Needed and Mandatory are text setups matched by substring. For example, any value
        // containing "gs" turns on the GST field.
        String needField = Constant.getInstance().getSetup("Needed","",dbController);
        String mandatoryField = Constant.getInstance().getSetup("Mandatory","",dbController);

        // These flags are only ever set to true here and never reset within this method.
        if (needField.contains("dob")) {
            isDobFieldNeed = true;
        }

        if (needField.contains("gs")){
            isGSTFieldNeed =true;
        }

        if (mandatoryField.contains("dob")) {
            isDobMandatory = true;
        }

        if (mandatoryField.contains("phone"))
        {
            isPhoneMandatory = true;
        }

        if (needField.contains("email")) {
            isEmailNeed = true;
        }

        if (isEmailNeed)
            ll_email.setVisibility(View.VISIBLE);
        else
            ll_email.setVisibility(View.GONE);

        if (mandatoryField.contains("email")) {
            isEmailMandatory = true;
            // The red asterisk marks email as required.
            tv_email_label.setText(Html.fromHtml(activity.getString(R.string.email_id)+" <font color='#F44336'>*</font>"));
        }

        // ViewModelProviders.of(this).get returns the same instance for the same class and owner,
        // so commonViewModel and commonViewModel1 refer to one object, and init runs on it twice.
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        commonViewModel1 = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel1.init();

        // The key has the form "N-<SF_CODE>-<timestamp>". It is built once per view setup.
        currentScreenTimeStamp = "N-" + Constant.SF_CODE + "-" + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        cv_retailer_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo picker opens only when the network is available.
                if (Constant.isNetworkAvailable(requireActivity()))
                    checkPermission(200, 0);
                else
                    Toast.makeText(requireActivity(), "Please check the internet connectivity", Toast.LENGTH_SHORT)
                            .show();
            }
        });

        if (isDobFieldNeed) {
            ll_dob.setVisibility(View.VISIBLE);

            cv_dob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar calendar;

                    int d, m, y;
                    // tv_dob holds dates as dd/MM/yyyy. The month is reduced by one because
                    // Calendar months start at zero. For example, "05/03/1990" gives d=5, m=2,
                    // y=1990.
                    if (!tv_dob.getText().toString().equals("")) {
                        String[] arr = tv_dob.getText().toString().split("/");
                        d = Integer.parseInt(arr[0]);
                        m = Integer.parseInt(arr[1]) - 1;
                        y = Integer.parseInt(arr[2]);
                    } else {
                        calendar = Calendar.getInstance();
                        d = calendar.get(Calendar.DAY_OF_MONTH);
                        m = calendar.get(Calendar.MONTH);
                        y = calendar.get(Calendar.YEAR);
                    }

                    // The picker is built only once, so its starting date comes from the first
                    // time it opens. Later opens reuse the same dialog, which keeps whatever date
                    // was last chosen.
                    if (dialog == null) {
                        dialog = new DatePickerDialog(
                                requireActivity(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        String mYear = String.valueOf(year);
                                        // Month and day are padded to two digits. For example, a
                                        // monthOfYear of 2 becomes "03" and a day of 5 becomes
                                        // "05".
                                        String mMonth = ((monthOfYear + 1) < 10) ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
                                        String mDay = (dayOfMonth < 10) ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                                        tv_dob.setText(mDay + "/" + mMonth + "/" + mYear);
                                        // currentDate uses yyyy-MM-dd, for example 1990-03-05,
                                        // while tv_dob shows 05/03/1990.
                                        currentDate = mYear + "-" + mMonth + "-" + mDay;
                                    }
                                }, y, m, d);
                        // Dates after the present moment cannot be picked, so a date of birth can
                        // never be in the future.
                        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    dialog.show();
                }
            });

        } else {
            ll_dob.setVisibility(View.GONE);
        }

        if (isGSTFieldNeed)
            ll_gst_no.setVisibility(View.VISIBLE);
        else
            ll_gst_no.setVisibility(View.GONE);


        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                // The list goes to SelectionActivity through the shared Constant instance rather
                // than through the intent. It is cleared first so entries from an earlier picker
                // are not mixed in.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                // Every picker on this screen uses request code 2, so the result handling cannot
                // tell them apart by code alone.
                startActivityForResult(intent, 2);

            }
        });

        cv_retailer_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                // Class, channel, state and headquarters lists are sent as intent extras, while
                // route, retailer and distributor lists are sent through the shared Constant
                // instance.
                intent.putExtra("selectionList", classList);
                startActivityForResult(intent, 2);
            }
        });

        cv_retailer_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(requireActivity(), SelectionActivity.class);
                intent.putExtra("selectionList", channelList);
                startActivityForResult(intent, 2);
            }
        });

        cv_state_name.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), SelectionActivity.class);
            intent.putExtra("selectionList", state_idName_list);
            startActivityForResult(intent, 2);
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks run inside the location callback, so nothing is checked or sent until
                // a location result arrives.
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location clocation) {

                        // A null location stops the submit entirely, and none of the field checks
                        // run.
                        if (clocation == null) {
                            Toast.makeText(requireContext(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }

                        // The parameter has the same name as the field, so the field is set
                        // through EditRetailerFragment.this.
                        EditRetailerFragment.this.clocation = clocation;

                        // Only the first failing check shows a toast. The order of this chain
                        // decides which message the user sees.
                        if (tv_route.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select " + Constant.getInstance().getSetup("StkRoute", "Route",dbController) + " Type", Toast.LENGTH_SHORT).show();
                        }else if (tv_selected_retailer.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the " + retailerLabelName, Toast.LENGTH_SHORT).show();
                        } else if (et_new_retailer.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the New " + retailerLabelName + " Name", Toast.LENGTH_SHORT).show();
                        } else if (et_owner_name.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
                        }else if (retImgNonMandatoryNd == 0 && (picturePathFinal12 == null || picturePathFinal12.length() == 0)) {
                            Toast.makeText(requireContext(), "Please Add " + retailerLabelName + " Photo", Toast.LENGTH_SHORT).show();
                        }else if (tv_address.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Address", Toast.LENGTH_SHORT).show();
                        }else if (et_street.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Street", Toast.LENGTH_SHORT).show();
                        }else if (et_city.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the City", Toast.LENGTH_SHORT).show();
                        }else if (et_pin_code.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Enter the Pin Code", Toast.LENGTH_SHORT).show();
                        }else  if (isPhoneMandatory && (et_phone.getText().toString().equals("") || et_phone.getText().toString().length() != 10))
                        {
                            Toast.makeText(requireContext(),"Please Enter Valid Mobile No",Toast.LENGTH_SHORT).show();
                        }else if (isEmailNeed && isEmailMandatory && !et_email.getText().toString().equals("") && !et_email.getText().toString().trim().matches(emailPattern)){
                            Toast.makeText(requireActivity(),"Please Enter Vaild Email Id",Toast.LENGTH_SHORT).show();
                        }else if (isDobFieldNeed && isDobMandatory && currentDate.equals("")){
                            Toast.makeText(requireContext(),"Please Select the DOB",Toast.LENGTH_SHORT).show();
                        }
                        else if (tv_retailer_class.getText().toString().equals("")) {
                            Toast.makeText(requireActivity(), "Please Select the " + retailerLabelName + " Class", Toast.LENGTH_SHORT).show();
                        } else if (tv_retailer_channel.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the " + retailerLabelName + " Channel", Toast.LENGTH_SHORT).show();
                        }
                        else if (tv_state_name.getText().toString().equals("")) {
                            Toast.makeText(requireContext(), "Please Select the state name", Toast.LENGTH_SHORT).show();
                        }
                        else if (!Constant.isNetworkAvailable(requireActivity())) {
                            Toast.makeText(requireContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        } else {
                            // Dynamic fields are checked one by one, and the first failing field
                            // returns without updating. Because && binds tighter than ||, a null
                            // value always enters this block. A blank value enters it only when a
                            // date flag is non-empty or the field is mandatory.
                            for (int i = 0; i < store_list.size(); i++) {
                                if (store_list.get(i).getData() == null || store_list.get(i).getData().trim().equals("")
                                        && (!isFromDateEmpty || !isToDateEmpty || store_list.get(i).getMandatory() == 1)) {

                                    if (store_list.get(i).getMandatory() == 1 && (store_list.get(i).getData() == null || store_list.get(i).getData().trim().equals(""))) {
                                        Toast.makeText(requireContext(), "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isDateclicked && isDateShow && isFromDateEmpty) {
                                        Toast.makeText(requireContext(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isDateclicked && isDateShow && isToDateEmpty) {
                                        Toast.makeText(requireContext(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else if (isTimeclicked && isTimeShow && (isFromTimeEmpty || isToTimeEmpty)) {
                                        Toast.makeText(requireContext(), "Please fill all Time fields", Toast.LENGTH_SHORT).show();

                                        return;
                                    }
                                }
                            }
                            // This is reached only when every dynamic field has passed.
                            updateRetailer();
                        }
                    }
                });
            }
        });

        // Retailer details start hidden.
        ll_retailer_details.setVisibility(View.GONE);
        cv_selected_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retailers can be picked only when online and after a route is chosen. An empty
                // filtered list produces a message instead of opening the picker.
                if (!Constant.isNetworkAvailable(requireContext()))
                    Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                else if (tv_route.getText().toString().equals(""))
                    Constant.showToast(requireContext(), "Please Select the Route");
                else if (filteredRetailerList.size() == 0)
                    Constant.showToast(requireContext(), "No Retailer Available");
                else {
                    Intent intent = new Intent(requireContext(), SelectionActivity.class);

                    Constant.getInstance().selectionModels.clear();
                    Constant.getInstance().selectionModels.addAll(filteredRetailerList);
                    intent.putExtra("isLoadFromConstant", true);
                    startActivityForResult(intent, 2);
                }
            }
        });

        try {

            String deactRetailerNeed = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "deactRetailerNeed");

            // The deactivate option is shown only when the setup value is exactly 1. An empty
            // value hides it, and a non-numeric value lands in the catch below, which also hides
            // it.
            if (!deactRetailerNeed.equals("") && Integer.parseInt(deactRetailerNeed) == 1) {
                tv_deactivate.setVisibility(View.VISIBLE);
                tv_deactivate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constant.isNetworkAvailable(requireContext()))
                            showDeActivationPopup();
                        else
                            Toast.makeText(requireContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                tv_deactivate.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tv_deactivate.setVisibility(View.GONE);
        }


        myDayPlan = dbController.getResponse("vwMyDayPlan");

        // The default distributor is taken from the stored day plan.
        distributorId = Constant.getResponseFromArrayValue(myDayPlan, "stockistid");

        getRouteList();
        getClassList();
        getChannelList();
        getRetailerListFromDB();
        getStateList();

        // User type 2 gets headquarters and distributor pickers. Every other type hides both and
        // takes its route straight from the day plan.
        if(Constant.getInstance().getValue("kUserType",1)  == 2 ) {

            if(sfList==null)
                sfList = new ArrayList<>();

            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(view -> {
                Intent intent = new Intent(requireContext(), SelectionActivity.class);
                intent.putExtra("selectionList", sfList);
                startActivityForResult(intent, 2);
            });



            ll_distributors.setVisibility(View.VISIBLE);
            getDistributerList();
            cv_distributors.setOnClickListener(view -> {
                Intent intent = new Intent(requireContext(), SelectionActivity.class);

                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant", true);
                startActivityForResult(intent, 2);
            });

            String distributorName = getDistributorName(distributorId);
            tv_distributors.setText(distributorName);

            // The route from the day plan is applied only when the day-plan distributor resolves
            // to a name.
            if(!distributorName.equals("")) {
                String routeName = Constant.getResponseFromArrayValue(myDayPlan, "ClstrName");
                routeId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
                updateRetailerList();
            }



        }else{
            ll_headquarters.setVisibility(View.GONE);
            ll_distributors.setVisibility(View.GONE);

            // Here the route id comes from the day plan with no distributor check.
            String routeName = Constant.getResponseFromArrayValue(myDayPlan, "ClstrName");
            routeId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
            updateRetailerList();


        }

        // When screenType is 1, the retailer passed in by the caller fills the form. Route and
        // retailer selection are then locked, so this retailer cannot be swapped for another.
        if(screenType == 1){
            et_new_retailer.setText(name);
            tv_route.setText(town_name);
            tv_selected_retailer.setText(name);
            // routeId is replaced by the passed townCode, overriding the day-plan route set above.
            routeId = townCode;
            selectedRetailerId = id;
            updateRetailerDetails();

            cv_route.setEnabled(false);
            cv_selected_retailer.setEnabled(false);
        }

        // The map is requested only if the child map fragment exists in the layout.
        SupportMapFragment supportMapFragment = ((SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map));
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }

    }

}
