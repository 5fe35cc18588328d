package com.melratix.sanfmcg.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.singleton.Util;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.PermissionUtils;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.util.ArrayList;
import java.util.Calendar;

public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {
    private GoogleMap mMap;

    static Util util;
    static TransferUtility transferUtility;
    private int mParam1 = 2;

    CardView cv_email;
    LinearLayout ll_email,ll_headquarters;
    TextView tv_route,tv_mobile_number,tv_retailer_photo,tv_dob,tv_retailer_class,tv_email_label,tv_retailer_channel,tv_headquarters;
    DatePickerDialog dialog;
    EditText et_address,et_new_retailer,et_pin_code,et_street,et_city,et_phone,et_gst_number,et_email,et_owner_name;
    SwitchCompat sw_key_outlet;
    CardView cv_dob;

    ScrollView sv_add_new_retailer;
    ImageView iv_retailer_photo;
    Activity activity;
    LinearLayout ll_dob,ll_gst_no,dynamic_data_layout;
    ShimmerFrameLayout shimmerFrameLayout;
    String retailerLabelName;
    Button btn_submit;
    Location clocation;
    CheckBox cbGeoTagging;
    Spinner state_nameSpinner;
    DBController dbController;
    String selected_stateName,selected_stateID;
    ArrayList<dynamicDataModel> store_list;
    ArrayList<CommonModel> state_idName_list;
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> classList = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    ArrayList<SelectionModel> channelList = new ArrayList<>();
    String picturePathFinal12,timestamp,routeId="";
    String currentRsfCode;
    String currentDate;
    String emailPattern;
    boolean isEmailNeed,isDobFieldNeed,isGSTFieldNeed,isDobMandatory,isPhoneMandatory, isEmailMandatory;
    String currentScreenTimeStamp="";
    int maxRouteOutlet,retImgNonMandatoryNd;

    Boolean isDateShow,isTimeShow,isFromDateEmpty,isToDateEmpty,isDateclicked,isTimeclicked,isFromTimeEmpty,isToTimeEmpty;

    private void initView(View v){
        activity = requireActivity();
        if (SanSalesApplication.getApplication().isAppInForeground && !Constant.getInstance().getValue("USER_REJECTED_PERMISSION",false)) {
            PermissionUtils.checkPermission(SanSalesApplication.getApplication().getActiveScreen());
        }
        CardView cv_route = v.findViewById(R.id.cv_route);
        tv_route=v.findViewById(R.id.tv_route);
        tv_mobile_number=v.findViewById(R.id.tv_mobile_number);
        et_new_retailer=v.findViewById(R.id.et_new_retailer);
        CardView cv_retailer_photo=v.findViewById(R.id.cv_retailer_photo);
        tv_retailer_photo=v.findViewById(R.id.tv_retailer_photo);
        iv_retailer_photo=v.findViewById(R.id.iv_retailer_photo);
        et_address=v.findViewById(R.id.tv_address);
        et_street=v.findViewById(R.id.et_street);
        et_city=v.findViewById(R.id.et_city);
        et_pin_code=v.findViewById(R.id.et_pin_code);
        et_phone=v.findViewById(R.id.et_phone);
        CardView cv_retailer_class = v.findViewById(R.id.cv_retailer_class);
        tv_retailer_class=v.findViewById(R.id.tv_retailer_class);
        CardView cv_retailer_channel = v.findViewById(R.id.cv_retailer_channel);
        tv_retailer_channel=v.findViewById(R.id.tv_retailer_channel);
        btn_submit=v.findViewById(R.id.btn_submit);
        shimmerFrameLayout=v.findViewById(R.id.shimmerFrameLayout);
        sv_add_new_retailer=v.findViewById(R.id.sv_add_new_retailer);
        cbGeoTagging=v.findViewById(R.id.cb_add_geo_tagging);
        ll_dob=v.findViewById(R.id.ll_dob);
        cv_dob=v.findViewById(R.id.cv_dob);
        tv_dob=v.findViewById(R.id.tv_dob);
        et_gst_number=v.findViewById(R.id.et_gst_number);
        ll_gst_no=v.findViewById(R.id.ll_gst_no);
        ll_email=v.findViewById(R.id.ll_email);
        cv_email=v.findViewById(R.id.cv_email);
        et_email=v.findViewById(R.id.et_email);
        tv_email_label=v.findViewById(R.id.tv_email_label);
        ll_headquarters=v.findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters=v.findViewById(R.id.cv_head_quarters);
        tv_headquarters=v.findViewById(R.id.tv_headquarters);
        et_owner_name=v.findViewById(R.id.et_owner_name);
        sw_key_outlet=v.findViewById(R.id.sw_key_outlet);
        ImageButton ib_refresh=v.findViewById(R.id.ib_refresh);
        TextView tv_route_label=v.findViewById(R.id.tv_route_label);
        TextView tv_retailer_label=v.findViewById(R.id.tv_retailer_label_name);
        TextView tv_key_retailer_label=v.findViewById(R.id.tv_key_retailer_name);
        TextView tv_retailer_class_label=v.findViewById(R.id.tv_retailer_class_label);
        TextView tv_retailer_category_label=v.findViewById(R.id.tv_retailer_category_label);
        state_nameSpinner = v.findViewById(R.id.state_names);
        dynamic_data_layout = v.findViewById(R.id.dynamic_data);

        dbController=new DBController(requireActivity());
        timestamp= String.valueOf(TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")
                , "yyyy-MM-dd HH:mm:ss"));
        Log.e("timestamp",timestamp);

        retailerLabelName= Constant.getInstance().getSetup("DrCap","Retailer",dbController);

        tv_route_label.setText(Html.fromHtml(Constant.getInstance().getSetup("StkRoute","Route",dbController)+" <font color='#F44336'>*</font>"));
        tv_retailer_label.setText(Html.fromHtml(retailerLabelName+" Name<font color='#F44336'>*</font>"));
        tv_key_retailer_label.setText("Key "+retailerLabelName);
        tv_retailer_class_label.setText(Html.fromHtml(retailerLabelName+" Class <font color='#F44336'>*</font>"));
        tv_retailer_category_label.setText(Html.fromHtml(retailerLabelName+" Category <font color='#F44336'>*</font>"));

        maxRouteOutlet= Constant.getInstance().getSetup("MaxRouteOutlet",0,dbController);
        retImgNonMandatoryNd= Constant.getInstance().getSetup("retImgNonMandatory",0,dbController);

        // When the photo is not mandatory (setting 1), the location is fetched straight away to
        // fill the address and place a map marker. If the map is not ready yet, only a toast is
        // shown and no marker is placed.
        if(retImgNonMandatoryNd==1){
            new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                @Override
                public void OnLocationRecived(Location location) {
                    ProgressDialog.cancel();
                    // A null location is rejected only when the "GeoChk" login setup is 0.
                    // Otherwise a null location is stored and the address is still filled.
                    if(Constant.getInstance().getLoginSetup("GeoChk", 0,dbController)==0 && location==null){
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                        return;
                    }
                    clocation = location;
                    et_address.setText(getAddress());
                    try {
                        if (mMap != null) {
                            LatLng mumbai = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                            mMap.addMarker(new MarkerOptions().position(mumbai).title(""));
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(mumbai));
                            mMap.animateCamera(CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(mumbai.latitude, mumbai.longitude), 16.0F));
                        } else {
                            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "map null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 1 : " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        if(Constant.getInstance().getSetup("is_ph_mandatory",0,dbController)==1) {
            tv_mobile_number.setText(Html.fromHtml(activity.getString(R.string.mobile_no)+" <font color='#F44336'>*</font>"));
        }


        // "Needed" and "Mandatory" are substring flag lists. For example, "dob,email" enables both
        // fields. Because contains() is used, any value containing "gs" also enables GST.
        String mandatoryDB,dobIsNeeded= Constant.getInstance().getSetup("Needed","",dbController);
        mandatoryDB= Constant.getInstance().getSetup("Mandatory","",dbController);
        if(dobIsNeeded.contains("dob")){
            isDobFieldNeed=true;
        }
        if(dobIsNeeded.contains("gs")){
            isGSTFieldNeed=true;
        }
        if(dobIsNeeded.contains("email")){
            isEmailNeed=true;
        }

        if(mandatoryDB.contains("dob")){
            isDobMandatory=true;
        }
        if(mandatoryDB.contains("phone")){
            isPhoneMandatory=true;
            tv_mobile_number.setText(Html.fromHtml(activity.getString(R.string.mobile_no)+" <font color='#F44336'>*</font>"));
        }

        // Email visibility follows only the Needed list. A Mandatory entry for email just adds the
        // asterisk, and is enforced only when Needed also has it.
        if(isEmailNeed){
            ll_email.setVisibility(View.VISIBLE);
        }else {
            ll_email.setVisibility(View.GONE);
        }
        if(mandatoryDB.contains("email")){
            isEmailMandatory=true;
            tv_email_label.setText(Html.fromHtml(activity.getString(R.string.email_id)+" <font color='#F44336'>*</font>"));
        }

        ib_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.getting_location));
                new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                    @Override
                    public void OnLocationRecived(Location location) {
                        ProgressDialog.cancel();
                        // The manual refresh always rejects a null location, whatever GeoChk says,
                        // and keeps the previous clocation.
                        if (location == null) {
                            Toast.makeText(activity, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                            return;
                        }
                        clocation = location;
                        et_address.setText(getAddress());
                    }
                });

            }
        });
        util = new Util();
        transferUtility = util.getTransferUtility(getContext());
        LinearLayout ll=v.findViewById(R.id.ll_toolbar);
        // mParam1 is fixed at 2 here, so the toolbar branch is the one that runs.
        if(mParam1 ==1){
            ll.setVisibility(View.GONE);
        }else {
            ll.setVisibility(View.VISIBLE);
            ImageButton menubtn=v.findViewById(R.id.menubtn);
            ImageButton btn_refresh=v.findViewById(R.id.ib_home);
            TextView title=v.findViewById(R.id.tv_title);
            title.setText("Add New "+retailerLabelName);
            menubtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                }
            });
            btn_refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // The screen key is "N-", then the SF code, then the current time stamp in the yyyy-MM-dd
        // HH:mm:ss format. It is fixed once, when the view is set up.
        currentScreenTimeStamp="N-"+Constant.SF_CODE+"-"+ TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
        currentRsfCode= Constant.getRsfCode("kSfNewRetailer",activity);
        cv_retailer_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The photo is taken only while online, with permission request 200.
                if(Constant.isNetworkAvailable(requireActivity())){
                    checkPermission(200,0);
                }else {
                    Toast.makeText(requireActivity(),"Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if(isDobFieldNeed){
            ll_dob.setVisibility(View.VISIBLE);
            cv_dob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int year, month, day;
                    // An existing DOB is read back from its dd/MM/yyyy display text, and the month
                    // is converted to the 0-based form the picker expects. For example,
                    // "05/03/1990" opens at day 5, month 2, year 1990.
                    if(!tv_dob.getText().toString().equals("")){
                        String currentDatetv = tv_dob.getText().toString();
                        String[] dateTv= currentDatetv.split("/");
                        day= Integer.parseInt(dateTv[0]);
                        month=Integer.parseInt(dateTv[1])-1;
                        year=Integer.parseInt(dateTv[2]);
                    }else {
                        Calendar calendar = Calendar.getInstance();
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    }
                    // The dialog is built only once, so the start date computed on later clicks is
                    // ignored. The picker itself keeps the last choice.
                    if(dialog==null) {
                        dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                                String month,day;
                                String years = String.valueOf(y);
                                // The picker months are 0-based, so 1 is added. The month and day
                                // are zero-padded, so March 5 shows as 05/03/yyyy and is stored as
                                // yyyy-03-05.
                                int cm = m + 1;
                                if (cm < 10) {
                                    month = "0" + cm;
                                } else {
                                    month = String.valueOf(cm);
                                }
                                if (d < 10) {
                                    day = "0" + d;
                                } else {
                                    day = String.valueOf(d);
                                }
                                tv_dob.setText(day + "/" + month + "/" + years);
                                currentDate=years+"-"+month+"-"+day;
                            }
                        }, year, month, day);
                        // The maximum date is one second before now, which blocks any future DOB.
                        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
                    }
                    dialog.show();
                }
            });
        }else {
            ll_dob.setVisibility(View.GONE);
        }

        if(isGSTFieldNeed){
            ll_gst_no.setVisibility(View.VISIBLE);
        }else {
            ll_gst_no.setVisibility(View.GONE);
        }

        cv_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                // The route list is passed through the shared Constant holder rather than the
                // intent extras. The picker reads it there because "isLoadFromConstant" is true.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(routeList);
                intent.putExtra("isLoadFromConstant", true);
                // The route, class, channel and headquarters pickers all use request code 2, so
                // the result has to be routed by its content, not by the code.
                startActivityForResult(intent, 2);
            }
        });
        cv_retailer_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList", classList);
                startActivityForResult(intent, 2);
            }
        });
        cv_retailer_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SelectionActivity.class);
                intent.putExtra("selectionList", channelList);
                startActivityForResult(intent, 2);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tv_route.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select "+Constant.getInstance().getSetup("StkRoute","Route",dbController)+" Type", Toast.LENGTH_SHORT).show();
                }
                else if(maxRouteOutlet!=0 && !checkMaxRouteRetailer(routeId)) {
                    Constant.showToast(getContext(),"Reach maximum Route Outlet,Please select another Route");
                    return;
                }
                else if (et_new_retailer.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the New "+retailerLabelName+" Name", Toast.LENGTH_SHORT).show();
                }
                else if (et_owner_name.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter Owner Name", Toast.LENGTH_SHORT).show();
                }
                else if(retImgNonMandatoryNd==0 && (picturePathFinal12==null || picturePathFinal12.length()==0)) {
                    Toast.makeText(activity, "Please Add "+retailerLabelName+" Photo", Toast.LENGTH_SHORT).show();
                }
                else if (et_address.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Address", Toast.LENGTH_SHORT).show();
                }
                else if (et_street.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Street", Toast.LENGTH_SHORT).show();
                }
                else if (et_city.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the City", Toast.LENGTH_SHORT).show();
                }
                else if (et_pin_code.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Enter the Pin Code", Toast.LENGTH_SHORT).show();
                }
                else if (isPhoneMandatory && (et_phone.getText().toString().equals("") || et_phone.getText().toString().length()!=10)) {
                    Toast.makeText(activity, "Please Enter Valid Mobile No", Toast.LENGTH_SHORT).show();
                }
                else if (isEmailNeed && isEmailMandatory && !et_email.getText().toString().equals("") && !et_email.getText().toString().trim().matches(emailPattern)) {
                    Toast.makeText(activity, "Please Enter Vaild Email Id", Toast.LENGTH_SHORT).show();
                }
                else if (isDobFieldNeed && isDobMandatory && currentDate.equals("")) {
                    Toast.makeText(activity, "Please Select the DOB", Toast.LENGTH_SHORT).show();
                }
                else if (tv_retailer_class.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select the "+retailerLabelName+" Class", Toast.LENGTH_SHORT).show();
                }
                else if (tv_retailer_channel.getText().toString().equals("")) {
                    Toast.makeText(activity, "Please Select the "+retailerLabelName+" Category", Toast.LENGTH_SHORT).show();
                }
                else if(!Constant.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
                else if (selected_stateName.equals("")) {
                    Toast.makeText(activity, "Please Select the State Name", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Validate the dynamic custom fields before saving
                    for(int i = 0; i< store_list.size(); i++){
                        // The && binds tighter than ||, so a null getData() always enters this
                        // block, while an empty or blank one enters only when a from or to date is
                        // filled in or the entry is mandatory.
                        if(store_list.get(i).getData()==null || store_list.get(i).getData().trim().isEmpty()
                                && (!isFromDateEmpty || !isToDateEmpty || store_list.get(i).getMandatory() == 1)) {
                            // Only a mandatory entry with no data stops the save here; an empty
                            // optional entry falls through to the date and time checks below.
                            if(store_list.get(i).getMandatory()==1 && (store_list.get(i).getData()==null || store_list.get(i).getData().trim().isEmpty())){
                                Toast.makeText(requireActivity(), "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The date and time range flags are fragment-wide rather than per
                            // entry, so one unfilled range blocks the save on whichever entry
                            // reaches this point first.
                            if(isDateclicked && isDateShow){
                                if (isFromDateEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (isToDateEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Date fields", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if(isTimeclicked && isTimeShow){
                                if (isFromTimeEmpty ||isToTimeEmpty) {
                                    Toast.makeText(requireActivity(), "Please fill all Time fields", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                    // Connectivity is checked again just before saving, because the dynamic-field
                    // loop runs after the earlier network check.
                    if(Constant.isNetworkAvailable(requireContext())) {
                        saveRetailer();
                    }
                }
            }
        });
        getRouteList();
        getClassList();
        getChannelList();
        getRetailerListFromDB();
        // Headquarters selection is shown only for user type 2. sfList is created lazily so that
        // getSFList() has a list to fill.
        if(Constant.getInstance().getValue("kUserType",1)==2){
            if(sfList==null) {
                sfList=new ArrayList<>();
            }
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, SelectionActivity.class);
                    intent.putExtra("selectionList", sfList);
                    startActivityForResult(intent, 2);
                }
            });
        }else {
            ll_headquarters.setVisibility(View.GONE);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }


        // The default route comes from the day plan: the name goes to the label and the id to
        // routeId. With a maximum set, a route that is already full is cleared so the user must
        // pick another one.
        String product =  Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "ClstrName");
        routeId =  Constant.getResponseFromArrayValue(dbController.getResponse("vwMyDayPlan"), "clusterid");
        // A maxRouteOutlet of 0 means no limit per route, so the check is skipped. The same rule
        // applies in the submit handler.
        if(maxRouteOutlet ==0) {
            tv_route.setText(product);
        }else if(checkMaxRouteRetailer(routeId)) {
            tv_route.setText(product);
        }else {
            Constant.showToast(getContext(),"Reach maximum Route Outlet,Please select another Route");
            tv_route.setText("");
            routeId="";
        }


        checkForAndroid6();
        getStateData();
        getCustomData();
        state_nameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is taken as the "no state" placeholder, which clears the selection.
                // For other positions, state_idName_list is indexed by the spinner position, so it
                // must line up with the spinner's adapter, including the placeholder.
                if (parent.getSelectedItemPosition() > 0) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    ((TextView) parent.getChildAt(0)).setTextSize(15);
                    selected_stateName = parent.getSelectedItem().toString();
                    selected_stateID = state_idName_list.get(position).getId().toString();
                } else {
                    selected_stateName = "";
                    selected_stateID = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

}
