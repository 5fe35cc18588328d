/*
 * Lets a field user record a prospective distributor: a form of contact and location fields, an
 * optional remarks template, attached photos and a distributor type, all sent as one structured
 * JSON array to the "dcr/save" endpoint. On opening, the device location is looked up. The result
 * fills the address, area and state fields through reverse geocoding and centres the map on a
 * marker. The distributor types come from a server call observed through a ViewModel, and the
 * remarks templates come from a response cached in the local database. The shared fields
 * clocation, Distributor_type, photoList and currentScreenTimeStamp are filled by those callbacks
 * and by returning child screens, and are read only when Save builds the payload.
 */
package com.melratix.sanfmcg.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.LocationEvents;
import com.melratix.sanfmcg.model.PhotoModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.service.LocationFinder;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen controller that also receives the map callback, so onMapReady may arrive before or after
 * the first location fix.
 */
public class DistributorHuntingActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = DistributorHuntingActivity.class.getSimpleName();
    /**
     * Request code for the template picker; the photo list uses 3 and a closing result uses 4, all
     * handled in onActivityResult.
     */
    public static final int ACTIVITY_REQUEST_CODE = 2;
    Activity activity;
    DBController dbController;
    EditText et_dist_name, et_address, et_area, et_contact_person,et_phone_number,et_remarks,et_state_name,et_gst_no,et_selling_product;
    LinearLayout ll_event_captures, ll_disc_type;
    Spinner disc_type_spinner;
    /**
     * Remarks templates read from the local cache in getTemplateList and handed whole to
     * SelectionActivity; each entry is built with type 3, which onActivityResult uses to route the
     * picked name into the remarks field.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * Photos returned by PhotoListActivity; replaced wholesale on each return and read by
     * saveDistributorHunting to build the capture rows.
     */
    ArrayList<PhotoModel> photoList = new ArrayList<>();
    /**
     * Set by the spinner listener; it stays empty if the type list never loads, and the payload
     * then carries '' for distype.
     */
    String Distributor_type = "";
    private GoogleMap mMap;
    String resMyDayPlan = "";
    /**
     * Entry key sent as eKey; computed once in initViews, so every save attempt from the same
     * screen instance reuses the same key.
     */
    String currentScreenTimeStamp = "";
    String worktype = "";
    /**
     * Last location fix; written by both location callbacks and read by getAddress, the map marker
     * and the lat/long fields of the payload.
     */
    Location clocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_hunting);
        initViews();
    }

    /**
     * Wires every view and listener, then starts three independent loads: the location lookup, the
     * distributor-type request and the local template read. The map is requested last, so the map
     * and the location can arrive in either order.
     */
    public void initViews() {
        ImageButton ib_menu = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton ib_home = findViewById(R.id.ib_home);
        disc_type_spinner = findViewById(R.id.disc_type_spinner);
        ll_disc_type = findViewById(R.id.ll_Disc_Type);
        CardView cv_distributor_name = findViewById(R.id.cv_distributor_name);
        CardView cv_address = findViewById(R.id.cv_address);
        CardView cv_area = findViewById(R.id.cv_area);
        CardView cv_contact_person = findViewById(R.id.cv_contact_person);
        CardView cv_phone_number = findViewById(R.id.cv_phone_number);
        CardView cv_remarks = findViewById(R.id.cv_remarks);
        et_dist_name = findViewById(R.id.et_distributor_name);
        et_address = findViewById(R.id.et_address);
        et_area = findViewById(R.id.et_area);
        et_contact_person = findViewById(R.id.et_contact_person);
        et_phone_number = findViewById(R.id.et_phone_number);
        et_remarks = findViewById(R.id.et_remarks);
        et_state_name = findViewById(R.id.et_state);
        et_gst_no = findViewById(R.id.et_gst_no);
        et_selling_product = findViewById(R.id.et_selling_product);
        TextView tv_templates = findViewById(R.id.tv_templates);
        ll_event_captures = findViewById(R.id.ll_event_captures);
        Button btn_save = findViewById(R.id.btn_save);

        // Re-runs the full lookup, which refreshes clocation, overwrites the address, area and
        // state fields, and drops one more marker on the map.
        ImageButton btn_refresh = (ImageButton) findViewById(R.id.ib_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationFind();
            }
        });

        // The menu button is reused as a back button and the home button is hidden, so back
        // navigation is the only exit from the top bar.
        ib_home.setVisibility(View.GONE);
        ib_menu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Callers may override the heading through a "title" extra; otherwise the default text is
        // shown.
        Intent intent = getIntent();
        String title = "Distributor Hunting";
        if (intent.hasExtra("title"))
            title = intent.getStringExtra("title");

        tv_title.setText(title);

        // Runs before dbController is created; this is harmless because the location callback only
        // touches views, the geocoder and the map.
        locationFind();
        getTypeofDisc();
        // The selected view is restyled on each selection, and its text becomes the distributor
        // type sent with the save.
        disc_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                ((TextView) parent.getChildAt(0)).setTextSize(15);
                Distributor_type = (parent.getSelectedItem().toString());

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The database helper must exist before the day-plan and template reads below.
        dbController = new DBController(SanSalesApplication.getApplication());

        // Reads the cached day-plan response and pulls its "worktype" value, which becomes
        // Worktype_code in the report header.
        resMyDayPlan = dbController.getResponse("vwMyDayPlan");
        worktype = Constant.getResponseFromArrayValue(resMyDayPlan, "worktype");

        // Key layout is "EK", then the user code, then the TimeUtils timestamp of the current time
        // formatted as yyyy-MM-dd HH:mm:ss.
        currentScreenTimeStamp = "EK" + Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

        SanSalesApplication.printUsrLog("ass", "asdas" + resMyDayPlan.toString());
        // Must run after dbController is assigned, since it reads the template cache through it.
        getTemplateList();

        tv_templates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template list goes out as an extra; the pick comes back under
                // ACTIVITY_REQUEST_CODE.
                Intent intent = new Intent(DistributorHuntingActivity.this, com.melratix.sanfmcg.activity.SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            }
        });

        ll_event_captures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Earlier photos are passed back only when some exist, so the photo screen opens
                // empty the first time; its result comes back under request code 3.
                Intent intent = new Intent(DistributorHuntingActivity.this, PhotoListActivity.class);
                intent.putExtra("hideTopDetails", "true");
                if (photoList.size() > 0) {
                    intent.putExtra("photoList", photoList);
                }
                startActivityForResult(intent, 3);

            }
        });

        // Checks run in a fixed order and only the first empty field is reported. GST number and
        // selling product are optional. Because the test is an exact match with "", text made only
        // of spaces passes.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (et_dist_name.getText().toString().equals("")){
                   Toast.makeText(getApplicationContext(), "Please Enter Distributor Name", Toast.LENGTH_SHORT).show();
               } else if (et_address.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
               } else if (et_area.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter Area", Toast.LENGTH_SHORT).show();
               } else if (et_contact_person.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter Contact Person Name", Toast.LENGTH_SHORT).show();
               } else if (et_phone_number.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter Phone Number", Toast.LENGTH_SHORT).show();
               } else if (et_remarks.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter Remarks", Toast.LENGTH_SHORT).show();
               } else if (et_state_name.getText().toString().equals("")) {
                   Toast.makeText(getApplicationContext(), "Please Enter State Name", Toast.LENGTH_SHORT).show();
               }
               else {
                    // With a fix already held, the save goes ahead at once; otherwise a fresh
                    // lookup runs first, and the save continues only when it returns a location.
                    if (clocation != null && !clocation.equals("")) {
                        saveDistributorHunting();
                    } else {
                        ProgressDialog.showWithText(DistributorHuntingActivity.this, getApplicationContext().getString(R.string.getting_location));
                        // This fallback stores the new fix but, unlike locationFind, does not
                        // refill the address fields or move the map.
                        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
                            @Override
                            public void OnLocationRecived(Location location) {
                                ProgressDialog.cancel();
                                if (location == null) {
                                    Toast.makeText(DistributorHuntingActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                                } else {
                                    clocation = location;
                                    saveDistributorHunting();
                                }
                            }
                        });
                    }
                }
            }
        });

        // The map fragment is optional in the layout; without it onMapReady never runs and mMap
        // stays null, which locationFind checks for.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Sends an empty JSON array body with axn=getDiscType and fills the spinner from each
     * element's "DiscType" string. The type row stays hidden unless a non-empty list arrives.
     */
    private void getTypeofDisc() {
        JSONArray mJsonArray = new JSONArray();
        Map<String, Object> queryString = new HashMap<>();
        queryString.put("axn", "getDiscType");
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        // The ViewModel belongs to this activity, and the observer is bound to its lifecycle, so
        // updates stop once the screen is destroyed.
        LiveData<ResponseBody> userList2 = commonViewModel.getData(Constant.toRequestBody(mJsonArray), queryString, Constant.RSF_CODE);
        userList2.observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody response) {
                final ArrayList<String> dist_types = new ArrayList<String>();

                try {

                    String responseJsonStr = null;
                    if (response != null) {
                        responseJsonStr = response.string().trim();
                    }
                    SanSalesApplication.printUsrLog(TAG, "onResponse: getData " + responseJsonStr);

                    // A null body, an empty string or "[]" leaves the spinner unset and the type
                    // row hidden.
                    if (responseJsonStr != null && !responseJsonStr.equals("") && !responseJsonStr.equals("[]")) {
                        JSONArray array = new JSONArray(responseJsonStr);

                        for (int i = 0; array.length() > i; i++) {
                            JSONObject jsonobject = array.getJSONObject(i);
                            String name = jsonobject.getString("DiscType");
                            dist_types.add(name);
                        }
                        // Items are shown in server order; the spinner's first entry becomes the
                        // default type when the listener reports it.
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(DistributorHuntingActivity.this, android.R.layout.simple_spinner_item, dist_types);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
                        disc_type_spinner.setAdapter(spinnerArrayAdapter);
                        ll_disc_type.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Rebuilds templateList from the "vwRmksTemplate" cache entry. A missing or empty cache leaves
     * the list as it was. A JSON error partway through keeps the entries already added.
     */
    private void getTemplateList() {
        String response = dbController.getResponse("vwRmksTemplate");
        if (response != null && !response.equals("")) {
            templateList.clear();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonobject = array.getJSONObject(i);
                    // Type 3 marks these as remarks templates, the value onActivityResult checks
                    // before writing into the remarks field.
                    SelectionModel selectionModelO = new SelectionModel(jsonobject.getString("name"), jsonobject.getString("id"), 3);
                    templateList.add(selectionModelO);
                }

                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps text in single quotes and doubles any inner quote, e.g. O'Brien becomes 'O''Brien'; a
     * null value becomes 'null' through String.valueOf.
     */
    private static String quoteLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Builds a five-element array in a fixed order: report header, hunting detail, photo captures,
     * then empty pending-bill and competitor lists. Every value is pre-wrapped in single quotes.
     * On success the screen closes; on any failure it stays open with the form intact, so the user
     * can retry.
     */
    public void saveDistributorHunting() {

        /*###################Activity_Report_APP###########*/
        JsonArray Activity_design_master = new JsonArray();

        JsonObject parentMainObject = new JsonObject();
        JsonObject Activity_Report_APP = new JsonObject();
        // Worktype, timestamp, key and user code are wrapped directly rather than through
        // quoteLiteral, so any quote inside them is not doubled.
        Activity_Report_APP.addProperty("Worktype_code", "'" + worktype + "'");
        Activity_Report_APP.addProperty("Town_code", "''");
        Activity_Report_APP.addProperty("RateEditable", "''");
        Activity_Report_APP.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        // The remarks text appears twice, here as the day remark and again in the detail row.
        Activity_Report_APP.addProperty("Daywise_Remarks", quoteLiteral(et_remarks.getText().toString()));
        Activity_Report_APP.addProperty("eKey", "'" + currentScreenTimeStamp + "'");
        Activity_Report_APP.addProperty("rx", "'1'");
        Activity_Report_APP.addProperty("rx_t", "''");
        Activity_Report_APP.addProperty("DataSF", "'" + Constant.SF_CODE + "'");

        parentMainObject.add("Activity_Report_APP", Activity_Report_APP);
        Activity_design_master.add(parentMainObject);
        /*#################END####################*/
        /*#################DCRDetail_Distributors_Hunting###########*/
        JsonObject child0Object = new JsonObject();
        JsonObject Activity_DCR_APP = new JsonObject();
        JsonObject f_key = new JsonObject();
        // Child rows carry this f_key naming Activity_Report_APP as their Activity_Report_Code,
        // linking them back to the header entry by name.
        f_key.addProperty("Activity_Report_Code", "Activity_Report_APP");
        Activity_DCR_APP.add("f_key", f_key);
        Activity_DCR_APP.addProperty("name", quoteLiteral(et_dist_name.getText().toString()));
        Activity_DCR_APP.addProperty("address", quoteLiteral(et_address.getText().toString()));
        Activity_DCR_APP.addProperty("contact", quoteLiteral(et_contact_person.getText().toString()));
        Activity_DCR_APP.addProperty("phone", quoteLiteral(et_phone_number.getText().toString()));
        Activity_DCR_APP.addProperty("area", quoteLiteral(et_area.getText().toString()));
        // Coordinates come from clocation through Constant helpers; save is only reached after a
        // fix has been set.
        Activity_DCR_APP.addProperty("lat", "'" + Constant.getLatitude(clocation) + "'");
        Activity_DCR_APP.addProperty("long", "'" + Constant.getLongitude(clocation) + "'");
        // Empty when no type was loaded or chosen.
        Activity_DCR_APP.addProperty("distype", quoteLiteral(Distributor_type));
        Activity_DCR_APP.addProperty("remarks", quoteLiteral(et_remarks.getText().toString()));
        Activity_DCR_APP.addProperty("state_name", quoteLiteral(et_state_name.getText().toString()));
        Activity_DCR_APP.addProperty("gst_no", quoteLiteral(et_gst_no.getText().toString()));
        Activity_DCR_APP.addProperty("selling_product", quoteLiteral(et_selling_product.getText().toString()));
        Activity_DCR_APP.addProperty("Worked_With", "''");
        child0Object.add("DCRDetail_Distributors_Hunting", Activity_DCR_APP);

        Activity_design_master.add(child0Object);
        /*#################END####################*/
        /*#################Captures###########*/
        JsonObject child1Object = new JsonObject();
        JsonArray Activity_Event_Captures_APP = new JsonArray();

        // One capture row per attached photo. With no photos the array is sent empty, not left
        // out.
        for (int i = 0; i < photoList.size(); i++) {
            JsonObject captureModelObject = new JsonObject();
            String imgUrl = photoList.get(i).getPhoto();
            // Only the file name after the last "/" is kept, e.g. "/storage/pics/IMG_7.jpg" gives
            // "IMG_7.jpg"; a path without "/" is kept whole.
            String[] urlsArray = imgUrl.split("/");
            imgUrl = urlsArray[urlsArray.length - 1];
            captureModelObject.addProperty("imgurl", quoteLiteral(imgUrl));
            captureModelObject.addProperty("title", quoteLiteral(photoList.get(i).getTitle()));
            captureModelObject.addProperty("remarks", quoteLiteral(photoList.get(i).getRemarks()));
            JsonObject f_keyObj = new JsonObject();
            f_keyObj.addProperty("Activity_Report_Code", "Activity_Report_APP");
            captureModelObject.add("f_key", f_keyObj);
            Activity_Event_Captures_APP.add(captureModelObject);
        }

        child1Object.add("Activity_Event_Captures", Activity_Event_Captures_APP);
        Activity_design_master.add(child1Object);
        /*#################END####################*/
        /*#################PENDING_Bills###########*/
        JsonObject child2Object = new JsonObject();
        // Sent as an empty list so that the array keeps all five sections in the same order.
        JsonArray Pending_Bills_APP = new JsonArray();
        child2Object.add("PENDING_Bills", Pending_Bills_APP);
        Activity_design_master.add(child2Object);
        /*#################END####################*/
        /*#################Compititor_Product###########*/
        JsonObject child3Object = new JsonObject();
        JsonArray Compititor_Product_APP = new JsonArray();

        child3Object.add("Compititor_Product", Compititor_Product_APP);
        Activity_design_master.add(child3Object);
        /*#################END####################*/


        SanSalesApplication.printUsrLog("OutletCheckInActivity", "orderlist" + Activity_design_master.toString());
        // The dialog stays up until one of the callback paths below cancels it.
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.data_submitting_please_wait));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Division, user and designation codes go along as separate arguments to saJSONArray
        // beside the JSON body and the "dcr/save" path.
        Call<ResponseBody> callSaveDchVal = apiInterface.saJSONArray(Constant.toRequestBody(Activity_design_master), "dcr/save", Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG);
        callSaveDchVal.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure reading the body lands in the outer catch, which dismisses the
                    // dialog and shows "Exception 2".
                    String jsonRes = response.body().string();
                    if (jsonRes == null) {
                        ProgressDialog.cancel();
                        Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        JSONObject jsonResObj = new JSONObject(jsonRes);

                        // A server "msg" takes priority over the default text in both outcomes.
                        if (jsonResObj.getBoolean("success")) {
                            if (jsonResObj.has("msg"))
                                Toast.makeText(SanSalesApplication.getApplication(), jsonResObj.getString("msg"), Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(SanSalesApplication.getApplication(), "Distributor Hunting Submitted Successfully", Toast.LENGTH_LONG).show();
                            // The toast uses the application context, so it still shows after
                            // finish() ends this screen.
                            finish();
                            ProgressDialog.cancel();

                        } else {
                            // On a rejected save the screen stays open with the form intact, so
                            // the user can correct it and press Save again.
                            if (jsonResObj.has("msg"))
                                Toast.makeText(SanSalesApplication.getApplication(), jsonResObj.getString("msg"), Toast.LENGTH_LONG).show();
                            else
                                Toast.makeText(getApplicationContext(), "Response : null", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Exception 1 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                    // Reached after both success and rejection, and after a parse error in the
                    // inner try, so the dialog is always dismissed on these paths.
                    ProgressDialog.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();

                    Toast.makeText(getApplicationContext(), "Exception 2 " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure leaves the form intact; pressing Save again sends a new
                // request with the same eKey.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Dispatches returning screens by request code: 2 is the template picker, 3 the photo list, 4
     * a close signal. Results other than RESULT_OK go to the superclass, and RESULT_OK results do
     * not.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled child therefore leaves the remarks, photos and open state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                if (intent == null)
                    return;
                try {
                    String title = "";
                    if (intent.hasExtra("name"))
                        title = intent.getStringExtra("name");
                    // Missing extras fall back to type 1, id "1" and position 2; with type 1 the
                    // only effect is the log line.
                    int type = 1;
                    if (intent.hasExtra("type"))
                        type = intent.getIntExtra("type", 1);
                    if (type == 2) {
                        if (intent.hasExtra("selectionListModel")) {
                            SelectionModel spinnerListAdapterSelectedModel = (SelectionModel) intent.getSerializableExtra("selectionListModel");
                            SanSalesApplication.printUsrLog(TAG, "onActivityResult: selectionListModel " + spinnerListAdapterSelectedModel);
                        }
                    }
                    String id = "1";
                    if (intent.hasExtra("id"))
                        id = intent.getStringExtra("id");
                    int position = 2;
                    if (intent.hasExtra("position"))
                        position = intent.getIntExtra("position", 2);
                    String workTypFlag = "";
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + title + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    // Only a type-3 pick, the kind built in getTemplateList, copies the chosen
                    // name into the remarks field, replacing any typed text.
                    if (type == 3) {
                        et_remarks.setText(title);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                // The returned list replaces the old one instead of being merged, so deleting
                // photos on that screen removes them here too.
                photoList.clear();
                photoList.addAll((List<PhotoModel>) intent.getSerializableExtra("photoList"));
            }
            else if (requestCode == 4) {
                // A result carrying closeActivity set to true closes this screen as well.
                if (intent != null && intent.hasExtra("closeActivity")) {
                    boolean closeActivity = intent.getBooleanExtra("closeActivity", false);
                    if (closeActivity)
                        finish();
                }
            }
        } else
            super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Only stores the map and sets its gestures; markers are added later by locationFind, and only
     * if the map is ready by then.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Panning is off and zoom stays on, so the view stays centred on the marker while the user
        // can still zoom.
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
    }

    /**
     * Reverse-geocodes clocation to one result and returns its first address line. As side effects
     * it writes locality into the area field and admin area into the state field, replacing user
     * text. It returns "" when either coordinate is exactly 0, when there is no match, or on any
     * error.
     */
    private String getAddress() {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            // A zero latitude or longitude skips the geocoder entirely, so no toast is shown and
            // the address comes back empty.
            if (Constant.getLatitude(clocation) != 0 && Constant.getLongitude(clocation) != 0) {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                // An IOException here, e.g. no geocoding service or network, is caught by the
                // outer handler as "Exception 4".
                List<Address> addressList = geocoder.getFromLocation(Constant.getLatitude(clocation), Constant.getLongitude(clocation), 1);
                try {
                    if (addressList.size() > 0) {
                        Address address = addressList.get(0);


                        // Pieces are appended with no separator, so the commas are dropped: "12
                        // Main St, Springfield" becomes "12 Main St Springfield", keeping the
                        // space after the comma.
                        String mAddress[] = address.getAddressLine(0).split(",");
                        for (String anItemList : mAddress) {
                            stringBuilder.append(anItemList);
                        }

                        String city = "";
                        String fName = "";
                        String thoroughfare = "";
                        String adminArea = "";
                        if (address.getFeatureName() != null && !address.getFeatureName().equals(""))
                            fName = address.getFeatureName();
                        if (address.getThoroughfare() != null && !address.getThoroughfare().equals(""))
                            thoroughfare = address.getThoroughfare();
                        // Area and state are filled only when the geocoder supplies them, so
                        // otherwise the user's earlier entries stay.
                        if (address.getLocality() != null && !address.getLocality().equals("")) {
                            city = address.getLocality();
                            et_area.setText(city);
                        }


                        // Admin area is the state or province level, which fills the required
                        // state field.
                        if (address.getAdminArea() != null && !address.getAdminArea().equals("")) {
                            adminArea = address.getAdminArea();
                            et_state_name.setText(adminArea);
                        }

                    } else {
                        Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), " No address array", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 5 : " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SanSalesApplication.getApplication().getActiveScreen(), "Exception 4 : cannot get your address in your phone, please try again", Toast.LENGTH_LONG).show();
        }
        // The builder is still empty on every path where no address was read.
        return stringBuilder.toString();
    }

    /**
     * Shows a progress dialog, then on a fix stores it, refills the address fields through
     * getAddress and centres the map at zoom 16. On a null fix only a toast is shown, and the
     * earlier clocation and fields are kept.
     */
    public void locationFind() {
        ProgressDialog.showWithText(this, getApplicationContext().getString(R.string.getting_location));
        new LocationFinder(SanSalesApplication.getApplication().getActiveScreen(), new LocationEvents() {
            @Override
            public void OnLocationRecived(Location location) {
                ProgressDialog.cancel();
                if (location == null) {
                    Toast.makeText(DistributorHuntingActivity.this, "Please try again, if unable to get location, please restart app or relogin or restart phone", Toast.LENGTH_LONG).show();
                } else {
                    clocation = location;
                    // getAddress also overwrites the area and state fields, so a refresh replaces
                    // those entries too.
                    et_address.setText(getAddress());
                    // If the map is not ready yet, no marker is placed and none is added later;
                    // onMapReady does not read clocation.
                    if (mMap != null) {
                        LatLng location_cen = new LatLng(Constant.getLatitude(clocation), Constant.getLongitude(clocation));
                        // Earlier markers are not cleared, so each refresh adds one more;
                        // moveCamera jumps to the point before the animated zoom to level 16.
                        mMap.addMarker(new MarkerOptions().position(location_cen).title(""));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(location_cen));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location_cen.latitude, location_cen.longitude), 16));
                    }
                }
            }
        });

    }
}
