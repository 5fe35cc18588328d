/*
 * Records visits for a missed date. The user picks a headquarters (only when the stored user type
 * is 2), an optional distributor and a route. The screen then lists retailers on that route (the
 * "secondary" flow) or distributors (any other flow). Ticking a row appends a JSON entry to a
 * stored working value ("Missed_Values" or "Missed_Values_Primary"), and unticking removes it.
 * Picking a remarks template writes that entry's Daywise_Remarks. Each picker returns through
 * onActivityResult and is told apart by its "type" extra. Save checks every entry, copies the
 * working values to "_save" keys and opens Missed_Entry_Activity.
 */
package com.melratix.sanfmcg.activity.adminform;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.OrderActivity;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.DistListAdapter_New;
import com.melratix.sanfmcg.adapter.RetListAdapter_New;
import com.melratix.sanfmcg.listerner.OnClickRetListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds picker state in fields and the built entries in stored values, so the list, the template
 * picker and save all read the same JSON array from Constant.
 */
public class Missed_Sec_Primary_Order extends AppCompatActivity {

    /**
     * Log tag passed to SanSalesApplication.printUsrLog by the list loaders.
     */
    private static final String TAG = "MissedSecPrimaryOrder";
    LinearLayout ll_distributors, ll_headquarters, ll_route;
    TextView tv_distributors, tv_headquarters, tv_route;
    RecyclerView rvRouteList,rvRouteList1;
    RetListAdapter_New mAdapterRouteList;
    DistListAdapter_New mAdapterRouteList1;
    Button btn_save;
    DBController dbController;
    /**
     * Values taken from the launching intent and copied verbatim into every Activity_Report_APP
     * object; a missing extra leaves the field null, while hq_code and hq_name start as empty
     * strings.
     */
    String placeInvolved, workTypeId, workTypFlag, wTypesName, workTypeName, date, hq_code="", hq_name="";
    /**
     * Empty means no distributor is chosen; getRouteList filters with
     * String.contains(distributorId), and contains("") is true for any string, so an empty id
     * keeps every route that has a stockist_code.
     */
    String distributorId = "";
    /**
     * Id of the chosen route; retailers are kept only when their town code equals it, and it is
     * written as Town_code and mypln_town_id.
     */
    String selectedRouteId;
    /**
     * Remarks templates built as type 7 models, so a pick from them reaches case 7 in
     * onActivityResult.
     */
    ArrayList<SelectionModel> templateList = new ArrayList<>();
    /**
     * Subset of retailerList whose town code equals selectedRouteId; it backs the secondary
     * RecyclerView.
     */
    ArrayList<SelectionModel> filteredRetailerList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> distributorList = new ArrayList<>();
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    /**
     * Filled by getAreaManager with type 4 models from the salesforce master of the current code.
     */
    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();

    /**
     * eKey shared by every entry built on this screen; it is set once in initViews and never
     * changed.
     */
    String currentScreenTimeStamp = "";
    /**
     * Prefix for the cached master keys (for example currentRsfCode + "vwTown_Master_APP"); a
     * headquarters pick replaces it and reloads all lists.
     */
    String currentRsfCode = "";
    /**
     * Id of the row whose template button was tapped last; case 7 matches it against doctor_code
     * or stockist_code.
     */
    String selectedId  = "";
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Set when the headquarters picker opens and cleared after the new headquarters' lists are
     * reloaded.
     */
    boolean chooseHeadquaters = false;

    CommonViewModel commonViewModel;

     /**
      * One request code for every SelectionActivity launch; the "type" extra in the result tells
      * which picker answered.
      */
     public static final int ACTIVITY_REQUEST_CODE = 2;
    /**
     * Subordinate list for the headquarters picker; it is created only for user type 2.
     */
    ArrayList<SelectionModel> sfList;
    /**
     * "secondary" selects the retailer flow; any other value, including the default empty string,
     * selects the distributor flow.
     */
    String typeInp  =  "";
    String routeLabelName = "";
    String distributorLabelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missed_sec_primary_form);
        // All wiring is done once here; the visible list is built later, in onResume.
        initViews();
    }

    private void initViews() {
        ImageButton imbBack = findViewById(R.id.menubtn);
        TextView tv_title = findViewById(R.id.tv_title);
        ImageButton imbHome = findViewById(R.id.ib_home);
        ll_distributors = findViewById(R.id.ll_distributors);
        CardView cv_distributors = findViewById(R.id.cv_distributors);
        tv_distributors= findViewById(R.id.tv_distributors);
        ll_route= findViewById(R.id.ll_route);
        CardView cv_route = findViewById(R.id.cv_route);
        tv_route= findViewById(R.id.tv_route);
        ll_headquarters= findViewById(R.id.ll_headquarters);
        CardView cv_head_quarters = findViewById(R.id.cv_head_quarters);
        tv_headquarters = findViewById(R.id.tv_headquarters);
        rvRouteList= findViewById(R.id.rv_retailer_list);
        rvRouteList1= findViewById(R.id.rv_retailer_list1);
        btn_save= findViewById(R.id.btn_save);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);

        // Headquarters and master-key prefix both start as the stored rsf code, so a user who
        // never picks a headquarters works on their own masters.
        hq_code = currentRsfCode = Constant.getRsfCode("", this);

         TextView tv_distributor_label = findViewById(R.id.tv_distributor_label);
         TextView tv_route_label = findViewById(R.id.tv_route_label);

         // Label texts come from setup keys, with "Route" and "Distributor" as fallbacks, and are
         // reused for the field hints below.
         routeLabelName = Constant.getInstance().getSetup("StkRoute","Route",dbController);
         distributorLabelName = Constant.getInstance().getSetup("StkCap","Distributor",dbController);

         tv_distributor_label.setText(distributorLabelName);
         tv_route_label.setText(routeLabelName);

         tv_distributors.setHint(getString(R.string.select) + " " + distributorLabelName);
         tv_route.setHint(getString(R.string.select) + " " + routeLabelName);


        // Built as "EK" + SF_CODE + "-" + the current time, so all entries created during this
        // visit to the screen carry the same eKey.
        currentScreenTimeStamp = "EK"+Constant.SF_CODE+"-"+ TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss");
        dbController = new DBController(this);
        // Each extra is copied only if present; typeInp keeps "" otherwise, which sends the screen
        // into the distributor flow.
        Intent iin= getIntent();
        if(iin.hasExtra("workTypeId")){
            workTypeId = iin.getStringExtra("workTypeId");
        }
        if(iin.hasExtra("workTypFlag")){
            workTypFlag = iin.getStringExtra("workTypFlag");
        }
        if(iin.hasExtra("placeInvolved")){
            placeInvolved = iin.getStringExtra("placeInvolved");
        }
        if(iin.hasExtra("wTypesName")){
            wTypesName = iin.getStringExtra("wTypesName");
        }
        if(iin.hasExtra("workTypeName")){
            workTypeName = iin.getStringExtra("workTypeName");
        }
        if(iin.hasExtra("date")){
            date = iin.getStringExtra("date");
        }
        if(iin.hasExtra("type")){
            typeInp = iin.getStringExtra("type");
        }

        tv_title.setText("Missed Date Entry");

        // The back button goes through onBackPressed, so it also asks for confirmation before
        // closing.
        imbHome.setVisibility(View.GONE);
        imbBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        imbBack.setOnClickListener(view -> {
            onBackPressed();
        });


        // Save validates the working array of the current flow; error ends as 0 when some entry
        // has neither order lines nor a remark, and as 1 when saving may proceed.
        btn_save.setOnClickListener(v -> {
            Integer error = 0;
            String remarkValue = "";
            if(typeInp.equals("secondary")){
                remarkValue = Constant.getInstance().getValue("Missed_Values", "");
            }else {
                remarkValue = Constant.getInstance().getValue("Missed_Values_Primary", "");
            }
            JSONArray jArray = null;
            // The stored text is parsed only when present; otherwise jArray stays null and the
            // length check further down is not reached because remarkValue is empty.
            if(remarkValue != null && !remarkValue.equals("")){

                try {
                    jArray = new JSONArray(remarkValue);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SanSalesApplication.printUsrLog("jssss", String.valueOf(jArray));

            }
            String doctor_name = "";
            // A route is required before anything is checked, since entries and their town code
            // depend on it.
            if (tv_route.getText().equals("")) {
                Toast.makeText(this, "Please select Route..", Toast.LENGTH_SHORT).show();
            }
            else {
                if(!remarkValue.equals("")){
                    // Each element is re-read from its text form as an array laid out as
                    // [Activity_Report_APP, visit report, order lines, ...], matching the order
                    // set by setMissedSecJson and setMissedPrimaryJson.
                    for(int i=0;i<jArray.length();i++){
                        try {
                            JSONArray jobject = new JSONArray((jArray.get(i).toString()));
                            JSONObject Rmrkobj ;
                            JSONArray orderTrans;
                            JSONObject doctorName;
                            // Secondary entries hold order lines in Activity_Sample_Report and the
                            // visit in Activity_Doctor_Report; primary entries use
                            // Activity_Stk_POB_Report and Activity_Stockist_Report, both at the
                            // same indexes.
                            if(typeInp.equals("secondary")){
                                 Rmrkobj = jobject.getJSONObject(2);
                                 orderTrans = new JSONArray(Rmrkobj.get("Activity_Sample_Report").toString());
                                 doctorName = (JSONObject) jobject.getJSONObject(1).get("Activity_Doctor_Report");
                            }else {
                                Rmrkobj = jobject.getJSONObject(2);
                                orderTrans = new JSONArray(Rmrkobj.get("Activity_Stk_POB_Report").toString());
                                doctorName = (JSONObject) jobject.getJSONObject(1).get("Activity_Stockist_Report");
                            }

                            JSONObject data = jobject.getJSONObject(0);
                            JSONObject jsondata = (JSONObject) data.get("Activity_Report_APP");
                            String Remark = jsondata.getString("Daywise_Remarks");
                            // An entry with neither order lines nor remarks blocks saving
                            if (orderTrans.length() == 0 && Remark.equals("''")) {
                                // The first failing entry stops the loop and its quoted name goes
                                // into the toast; for entries A (2 lines) and B (0 lines, remark
                                // still "''"), A sets error to 1, then B sets it to 0 and breaks,
                                // so the toast names B.
                                error =0;
                                doctor_name = doctorName.getString("doctor_name");
                                break;
                            }
                            // Reached only when this entry has lines or a remark other than the
                            // "''" placeholder; a JSONException skips the entry and leaves error
                            // unchanged.
                            error =1;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Nothing stored or an empty array counts as passing, so save goes ahead with no
                // entries.
                if(remarkValue.equals("") || jArray.length() == 0){
                    error = 1;
                }

                if(error == 0){
                    Toast.makeText(this, "Please select Remarks or Order for "+doctor_name+"..", Toast.LENGTH_SHORT).show();
                }else{
                    // Both working values are copied to their "_save" keys whichever flow is
                    // active; Missed_Entry_Activity opens with request code 4, which
                    // onActivityResult does not handle when the result is OK.
                    Constant.getInstance().setValue(Constant.getInstance().getValue("Missed_Values", ""), "Missed_Values_save");
                    Constant.getInstance().setValue(Constant.getInstance().getValue("Missed_Values_Primary", ""), "Missed_Values_Primary_save");
                    Intent incf = new Intent(this, Missed_Entry_Activity.class);
                    startActivityForResult(incf, 4);
                }
            }
        });
        // Templates load first so the template picker has its list before any row is shown.
        getTemplateList();

        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();

        // User type 2 can act for subordinates: the headquarters row is shown and the masters are
        // fetched for currentRsfCode before the lists are built; other users build them at once
        // from cached data.
        int userType = Constant.getInstance().getValue("kUserType",1);
        if(userType == 2) {
                if(sfList == null)
                    sfList = new ArrayList<>();
            getSFList();
            ll_headquarters.setVisibility(View.VISIBLE);
            cv_head_quarters.setOnClickListener(v -> {
                chooseHeadquaters = true;
                Intent intent = new Intent(Missed_Sec_Primary_Order.this,SelectionActivity.class);
                // The headquarters picker gets sfList as an extra, while the distributor and route
                // pickers read Constant.selectionModels.
                intent.putExtra("selectionList",sfList);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            });
            // The progress dialog stays up until AsyncMaster calls back, and it is cancelled after
            // the three lists are rebuilt.
            ProgressDialog.show(this);
            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                @Override
                public void onClickItem() {
                    // postDelayed with a 0 delay runs the reload as a separate message on the
                    // looper of the thread that created this Handler, after the current callback
                    // returns.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                getDistributerList();
                                getRouteList();
                                getAreaManager();
                                ProgressDialog.cancel();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, 0);

                }
            },this).execute();
        }else {
            ll_headquarters.setVisibility(View.GONE);
            getDistributerList();
            getRouteList();
            getAreaManager();
        }

        // DistBased 1 or 2 enables the distributor picker; any other value hides the distributor
        // row.
        if(Constant.getInstance().getSetup("DistBased",1,dbController) == 1 || Constant.getInstance().getSetup("DistBased",1,dbController) == 2 ){
            cv_distributors.setOnClickListener(v -> {
                Intent intent = new Intent(Missed_Sec_Primary_Order.this,SelectionActivity.class);
                // The shared singleton list is cleared before filling so models from an earlier
                // picker do not remain; isLoadFromConstant tells SelectionActivity to read from
                // it.
                Constant.getInstance().selectionModels.clear();
                Constant.getInstance().selectionModels.addAll(distributorList);
                intent.putExtra("isLoadFromConstant",true);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
            });
        }else{
            ll_distributors.setVisibility(View.GONE);
        }

        cv_route.setOnClickListener(v -> {
            Intent intent = new Intent(this,SelectionActivity.class);
            Constant.getInstance().selectionModels.clear();
            intent.putExtra("isLoadFromConstant",true);
            // With DistBased non-zero and no distributor shown yet, tapping Route lists
            // distributors instead; a pick then returns type 2 and is handled as a distributor
            // choice, which loads the routes.
            if(Constant.getInstance().getSetup("DistBased",1,dbController) != 0 && tv_distributors.getText().toString().equals("")){
                Constant.getInstance().selectionModels.addAll(distributorList);
            }else{
                Constant.getInstance().selectionModels.addAll(routeList);
            }
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        });
    }

    /**
     * Reads the cached vwRmksTemplate response; a null or empty response leaves templateList as it
     * was, and a JSONException keeps the models added before the bad element.
     */
    private void getTemplateList() {
        String response = dbController.getResponse("vwRmksTemplate");
        if(response != null && !response.equals("")){
            templateList.clear();
            try {
                JSONArray jsonArray = new JSONArray(response);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel templateModel = new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),7);
                    templateList.add(templateModel);
                }
                SanSalesApplication.printUsrLog(TAG, "getTemplateList: " + templateList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles only successful results for ACTIVITY_REQUEST_CODE; other successful results, such as
     * request 4 from OrderActivity and Missed_Entry_Activity, are dropped here.
     */
    @Override
    public void onActivityResult(int req, int resCode, Intent in) {
        if (resCode == RESULT_OK) {
            if (req == ACTIVITY_REQUEST_CODE) {
                if (in == null)return;
                try {
                    // A missing "type" defaults to 1, which matches no case, so that result
                    // changes nothing.
                    int type = in.hasExtra("type") ?  in.getIntExtra("type",1) : 1;
                    String name = in.hasExtra("name") ? in.getStringExtra("name"):"";
                    String id = in.hasExtra("id") ? in.getStringExtra("id"):"";
                    switch (type) {
                        // distributor
                        case 2:
                            // A new distributor clears the route, because routes are filtered by
                            // distributor and the old route may no longer be listed.
                            tv_distributors.setText(name);
                            distributorId = id;
                            tv_route.setText("");
                            selectedRouteId = "";
                            getRouteList();
                            break;
                        // route
                        case 3:
                             // Rebuilds the list for the flow: retailers are filtered by the new
                             // route id, and distributors are built only once the route text is
                             // set.
                             tv_route.setText(name);
                            selectedRouteId = id;
                            if(typeInp.equals("secondary")) {
                                getRetailerListView();
                            }else {
                                getDistributerListView();
                            }
                            break;

                        // headquarters
                        case 6:
                            // A new headquarters changes the master-key prefix, so its masters are
                            // fetched first; distributor and route are then cleared and all lists
                            // are rebuilt from the new cache.
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            hq_code = id;
                            hq_name = name;
                            ProgressDialog.show(this);
                            new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";

                                            tv_route.setText("");
                                            selectedRouteId = "";

                                            getDistributerList();
                                            getRouteList();
                                            getAreaManager();

                                            ProgressDialog.cancel();
                                            chooseHeadquaters = false;
                                        }
                                    }, 0);

                                }
                            },this).execute();
                            break;

                        // remarks template
                        case 7:
                            // Rewrites the working array: the entry whose doctor_code equals "'" +
                            // selectedId + "'" gets the template name quoted, with "&" turned into
                            // " and ". For example, selectedId "R1" and name "A&B" give
                            // Daywise_Remarks "'A and B'". Every other entry keeps its value.
                            if(typeInp.equals("secondary")) {
                                String remarkvalue = Constant.getInstance().getValue("Missed_Values", "");
                                // Entries are re-parsed and collected into a new array, so the
                                // stored value is replaced as a whole; when nothing is stored yet,
                                // the template pick is ignored.
                                JSONArray jArray = new JSONArray();
                                if (remarkvalue != null && !remarkvalue.equals("")) {

                                    try {
                                        JSONArray jArray1 = new JSONArray(remarkvalue);
                                        for (int i = 0; i < jArray1.length(); i++) {
                                            JSONArray jobject = new JSONArray((jArray1.get(i).toString()));
                                            JSONObject data = jobject.getJSONObject(0);
                                            JSONObject jsondata = (JSONObject) data.get("Activity_Report_APP");
                                            JSONObject jsondata1 = jobject.getJSONObject(1);
                                            JSONObject jsondata2 = (JSONObject) jsondata1.get("Activity_Doctor_Report");
                                            if (jsondata2.getString("doctor_code").equals("'"+selectedId+"'")) {
                                                jsondata.put("Daywise_Remarks", "'" +name.replace("&", " and ")+"'");
                                            } else {
                                                jsondata.put("Daywise_Remarks", jsondata.get("Daywise_Remarks"));
                                            }
                                            jArray.put(jobject);
                                        }
                                        Log.e("jsonarray1", jArray.toString());
                                        Constant.getInstance().setValue(jArray.toString(), "Missed_Values");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Same rewrite for the distributor flow, matched on stockist_code
                                // inside Activity_Stockist_Report.
                                String remarkvalue = Constant.getInstance().getValue("Missed_Values_Primary","");
                                if(remarkvalue != null && !remarkvalue.equals("")){
                                    try {
                                        JSONArray jArray = new JSONArray(remarkvalue);
                                        JSONArray jArray1 = new JSONArray();
                                        for(int i=0;i<jArray.length();i++){
                                            JSONArray jobject = new JSONArray((jArray.get(i).toString()));
                                            JSONObject data = jobject.getJSONObject(0);
                                            JSONObject jsondata = (JSONObject)data.get("Activity_Report_APP");
                                            JSONObject jsondata1 = jobject.getJSONObject(1);
                                            JSONObject jsondata2 = (JSONObject)jsondata1.get("Activity_Stockist_Report");
                                            if(jsondata2.getString("stockist_code").equals("'"+selectedId+"'")){
                                                jsondata.put("Daywise_Remarks","'"+name.replace("&"," and ")+"'");
                                            }else{
                                                jsondata.put("Daywise_Remarks", jsondata.get("Daywise_Remarks"));
                                            }
                                            jArray1.put(jobject);
                                        }
                                        Constant.getInstance().setValue(jArray1.toString(), "Missed_Values_Primary");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Cancelled or failed results are passed to the superclass and change nothing here.
            super.onActivityResult(req, resCode, in);
        }
    }

    /**
     * Builds the retailer list from the master cached under currentRsfCode. The model's id is set
     * from Mobile_Number and its mobile number from "id", so getMobileNumber() carries the
     * retailer id used as doctor_code.
     */
    private void getRetailerListView() {
        String retailerListResponse = Constant.getInstance().getValue(currentRsfCode+ "vwDoctor_Master_APP","");
        if(retailerListResponse != null && !retailerListResponse.equals("")){
            retailerList.clear();
            try {
                JSONArray jsonArray = new JSONArray(retailerListResponse);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"),jsonObject.getString("Mobile_Number"),2);
                    if(jsonObject.has("id")) model.setMobileNumber(jsonObject.getString("id"));
                    if(jsonObject.has("town_name")) model.setTownName(jsonObject.getString("town_name"));
                    if(jsonObject.has("lat")) model.setLat(jsonObject.getString("lat"));
                    if(jsonObject.has("long")) model.setLng(jsonObject.getString("long"));
                    // The area field also receives Mobile_Number when it is present.
                    if(jsonObject.has("Mobile_Number")) model.setArea(jsonObject.getString("Mobile_Number"));
                    if(jsonObject.has("ListedDr_Address1")) model.setAddr(jsonObject.getString("ListedDr_Address1"));
                    if(jsonObject.has("imgurl")) model.setProfileImage(jsonObject.getString("imgurl"));
                    if(jsonObject.has("town_code")) model.setTownCode(jsonObject.getString("town_code"));
                    retailerList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getRetailerList: " + retailerList);
                filteredRetailerList.clear();
                // Keeps only retailers whose town code equals selectedRouteId; before any route is
                // picked selectedRouteId is null, so equals returns false and the list is empty.
                for(SelectionModel selectionModel : retailerList){
                    if(selectionModel.getTownCode().equals(selectedRouteId))filteredRetailerList.add(selectionModel);
                }
                // A new adapter is created on every call, including each onResume, so the list
                // always reflects the latest cached master.
                mAdapterRouteList = new RetListAdapter_New(filteredRetailerList, this, new OnClickRetListener() {
                    @Override
                    public void onClickItem(SelectionModel model, int position) {
                        // Opens OrderActivity with screenType 2, missed mode 4 and the row's
                        // position in filteredRetailerList.
                        Intent intent = new Intent(Missed_Sec_Primary_Order.this,OrderActivity.class);
                        intent.putExtra("screenType",2);
                        intent.putExtra("screenTypeMissed",4);
                        intent.putExtra("MissedPosition",position);
                        startActivityForResult(intent, 4);

                    }

                    @Override
                    public void onClickTemplate(SelectionModel model, int position) {
                        // Remembers which retailer the template applies to, because the picker
                        // result carries only the template name and id.
                        selectedId = model.getMobileNumber();
                        Intent intent = new Intent(Missed_Sec_Primary_Order.this,SelectionActivity.class);
                        intent.putExtra("selectionList",templateList);
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    }

                    @Override
                    public void onChangeItem(SelectionModel model, int position) {
                        // Reads the current working array, or starts an empty one when nothing is
                        // stored, before adding or removing this retailer's entry.
                        String remarkvalue = Constant.getInstance().getValue("Missed_Values", "");
                        JSONArray jArray = null;
                        if(remarkvalue != null && !remarkvalue.equals("")){
                            try {
                                jArray = new JSONArray(remarkvalue);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            jArray = new JSONArray();
                        }

                        // Ticking appends a new entry at the end of the array and stores the whole
                        // array.
                        if(model.isChecked()) {
                            setMissedSecJson(model, jArray);
                        }else {
                            try {
                                // Unticking removes the first entry whose doctor_code matches the
                                // quoted retailer id, stores the array and returns; if none
                                // matches, nothing is stored.
                                for(int i = 0; i < jArray.length(); i++) {
                                    JSONArray jArray1 = new JSONArray((jArray.get(i).toString()));
                                    JSONObject jsondata2 = (JSONObject) jArray1.getJSONObject(1).get("Activity_Doctor_Report");
                                    if (jsondata2.getString("doctor_code").equals("'"+model.getMobileNumber()+"'")) {
                                        jArray.remove(i);
                                        Constant.getInstance().setValue(jArray.toString(), "Missed_Values");
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                rvRouteList.setLayoutManager(new LinearLayoutManager(this));
                rvRouteList.setAdapter(mAdapterRouteList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one distributor-flow entry as seven single-key objects in a fixed order:
     * Activity_Report_APP, Activity_Stockist_Report, Activity_Stk_POB_Report,
     * Activity_Stk_Sample_Report, Activity_Event_Captures, PENDING_Bills, Compititor_Product. Save
     * and case 7 read indexes 0, 1 and 2, so this order must hold.
     */
    private void setMissedPrimaryJson(SelectionModel model, JSONArray jArray) {
        JsonArray jsonArray1 = new JsonArray();

        JsonObject reportAppJsonObject = new JsonObject();
        // Most text values are wrapped in single quotes, for example workTypeId "5" becomes "'5'";
        // matching code elsewhere compares against the same quoted form.
        reportAppJsonObject.addProperty("Worktype_code", "'" + workTypeId + "'");
        reportAppJsonObject.addProperty("Town_code", "'" + selectedRouteId + "'");
        reportAppJsonObject.addProperty("RateEditable", "''");
        // dcr_activity_date is today at midnight, while the missed date travels separately under
        // "date".
        reportAppJsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
        reportAppJsonObject.addProperty("workTypFlag_Missed", workTypFlag);
        reportAppJsonObject.addProperty("mydayplan", 1);
        // The route name is taken from the route field's current text.
        reportAppJsonObject.addProperty("mypln_town", "'" + tv_route.getText() + "'");
        reportAppJsonObject.addProperty("mypln_town_id", "'" + selectedRouteId + "'");
        reportAppJsonObject.addProperty("hq_code", "'" + hq_code + "'");
        reportAppJsonObject.addProperty("hq_name", "'" + hq_name + "'");
        reportAppJsonObject.addProperty("workTypeId", workTypeId);
        reportAppJsonObject.addProperty("workTypFlag", workTypFlag);
        reportAppJsonObject.addProperty("placeInvolved", placeInvolved);
        reportAppJsonObject.addProperty("wTypesName", wTypesName);
        reportAppJsonObject.addProperty("date", date);
        reportAppJsonObject.addProperty("typeInp", typeInp);
        reportAppJsonObject.addProperty("workTypeName", workTypeName);
        reportAppJsonObject.addProperty("missed_date_entry", 1);
        // "''" is the empty-remark placeholder that save treats as no remark.
        reportAppJsonObject.addProperty("Daywise_Remarks", "''");
        reportAppJsonObject.addProperty("eKey", currentScreenTimeStamp);
        reportAppJsonObject.addProperty("rx", "'1'");
        reportAppJsonObject.addProperty("rx_t", "''");
        reportAppJsonObject.addProperty("DataSF", "'" + Constant.SF_CODE+"'");

        JsonObject reportAppJsonObject1 = new JsonObject();
        reportAppJsonObject1.add("Activity_Report_APP", reportAppJsonObject);
        jsonArray1.add(reportAppJsonObject1);

        JsonObject activityDoctorReport = new JsonObject();
        activityDoctorReport.addProperty("Doctor_POB", 0);
        activityDoctorReport.addProperty("Worked_With", "");
        activityDoctorReport.addProperty("Stk_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        activityDoctorReport.addProperty("modified_time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("net_weight_value", "0");
        activityDoctorReport.addProperty("superstockistid", "''");
        activityDoctorReport.addProperty("Discountpercent", 0);
        activityDoctorReport.addProperty("CheckinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("location", "''");
        activityDoctorReport.addProperty("geoaddress", "");
        activityDoctorReport.addProperty("retLatitude", model.getLat());
        activityDoctorReport.addProperty("retLongitude", model.getLng());
        activityDoctorReport.addProperty("PhoneOrderTypes", 0);
        activityDoctorReport.addProperty("Order_Stk", "");
        activityDoctorReport.addProperty("Order_No", "''");
        activityDoctorReport.addProperty("rootTarget", "0");
        activityDoctorReport.addProperty("orderValue", "0");
        // The distributor's id is written as both Super_Stck_code and stockist_code; stockist_code
        // is the key for removal and template matching.
        activityDoctorReport.addProperty("Super_Stck_code", "'" + model.getId() + "'");
        activityDoctorReport.addProperty("Stockist_POB", "0");
        activityDoctorReport.addProperty("date_of_intrument", "");
        activityDoctorReport.addProperty("intrumenttype", "");
        activityDoctorReport.addProperty("rateMode", "Nill");
        activityDoctorReport.addProperty("discount_price", 0);
        activityDoctorReport.addProperty("stockist_code", "'" + model.getId() + "'");
        activityDoctorReport.addProperty("stockist_name", "'" + model.getName() + "'");

        JsonObject reportAppJsonObject2 = new JsonObject();
        // Points this report at its parent Activity_Report_APP record.
        reportAppJsonObject2.addProperty("Activity_Report_Code","'Activity_Report_APP'");
        activityDoctorReport.add("f_key", reportAppJsonObject2);

        JsonObject activityDoctorReport1 = new JsonObject();
        activityDoctorReport1.add("Activity_Stockist_Report", activityDoctorReport);
        jsonArray1.add(activityDoctorReport1);

        JsonObject activitySampleReport = new JsonObject();
        // Starts with no order lines, so a freshly ticked row fails the save check until it gets a
        // remark or lines.
        activitySampleReport.add("Activity_Stk_POB_Report", new JsonArray());
        jsonArray1.add(activitySampleReport);

        JsonObject activitySampleReport1 = new JsonObject();
        activitySampleReport1.add("Activity_Stk_Sample_Report", new JsonArray());
        jsonArray1.add(activitySampleReport1);

        JsonObject events = new JsonObject();
        events.add("Activity_Event_Captures", new JsonArray());
        jsonArray1.add(events);

        JsonObject pendingBills = new JsonObject();
        pendingBills.add("PENDING_Bills", new JsonArray());
        jsonArray1.add(pendingBills);

        JsonObject competitor = new JsonObject();
        competitor.add("Compititor_Product", new JsonArray());
        jsonArray1.add(competitor);

        // The Gson array is added as one element; readers re-parse each element from its
        // toString(), which gives the same content whether the element is held as text or as an
        // array.
        jArray.put(jsonArray1);
        // Stores the whole array back, replacing the previous working value.
        Constant.getInstance().setValue(String.valueOf(jArray), "Missed_Values_Primary");
        Log.e("Missed_Values_Primary ",Constant.getInstance().getValue("Missed_Values_Primary",""));
    }

    /**
     * Builds one retailer-flow entry as eight single-key objects: Activity_Report_APP,
     * Activity_Doctor_Report, Activity_Sample_Report, Trans_Order_Details, Activity_Input_Report,
     * Activity_Event_Captures, PENDING_Bills, Compititor_Product. The visit report must stay at
     * index 1 and the order lines at index 2.
     */
    private void setMissedSecJson(SelectionModel model, JSONArray jArray) {
        JsonArray jsonArray1 = new JsonArray();

        JsonObject reportAppJsonObject = new JsonObject();
        reportAppJsonObject.addProperty("Worktype_code", "'" + workTypeId + "'");
        reportAppJsonObject.addProperty("Town_code", "'" + selectedRouteId + "'");
        reportAppJsonObject.addProperty("RateEditable", "''");
        reportAppJsonObject.addProperty("dcr_activity_date", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00" + "'");
        reportAppJsonObject.addProperty("workTypFlag_Missed", workTypFlag);
        reportAppJsonObject.addProperty("mydayplan", 1);
        reportAppJsonObject.addProperty("mypln_town", "'" + tv_route.getText() + "'");
        reportAppJsonObject.addProperty("mypln_town_id", "'" + selectedRouteId + "'");
        reportAppJsonObject.addProperty("hq_code", "'" + hq_code + "'");
        reportAppJsonObject.addProperty("hq_name", "'" + hq_name + "'");
        reportAppJsonObject.addProperty("workTypeId", workTypeId);
        reportAppJsonObject.addProperty("workTypFlag", workTypFlag);
        reportAppJsonObject.addProperty("placeInvolved", placeInvolved);
        reportAppJsonObject.addProperty("wTypesName", wTypesName);
        reportAppJsonObject.addProperty("date", date);
        reportAppJsonObject.addProperty("typeInp", typeInp);
        reportAppJsonObject.addProperty("workTypeName", workTypeName);
        reportAppJsonObject.addProperty("missed_date_entry", 1);
        reportAppJsonObject.addProperty("Daywise_Remarks", "''");
        reportAppJsonObject.addProperty("eKey", currentScreenTimeStamp);
        reportAppJsonObject.addProperty("rx", "'1'");
        reportAppJsonObject.addProperty("rx_t", "''");
        reportAppJsonObject.addProperty("DataSF", "'" + Constant.SF_CODE+"'");

        JsonObject reportAppJsonObject1 = new JsonObject();
        reportAppJsonObject1.add("Activity_Report_APP", reportAppJsonObject);
        jsonArray1.add(reportAppJsonObject1);

        JsonObject activityDoctorReport = new JsonObject();
        activityDoctorReport.addProperty("Doctor_POB", 0);
        activityDoctorReport.addProperty("Worked_With", "");
        activityDoctorReport.addProperty("Doc_Meet_Time", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        activityDoctorReport.addProperty("modified_time", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("net_weight_value", "0");
        // The retailer visit is tied to the distributor picked on this screen; with none picked it
        // is written as "''".
        activityDoctorReport.addProperty("stockist_code", "'" + distributorId + "'");
        activityDoctorReport.addProperty("stockist_name", "'" + tv_distributors.getText() + "'");
        activityDoctorReport.addProperty("superstockistid", "''");
        activityDoctorReport.addProperty("Discountpercent", 0);
        activityDoctorReport.addProperty("CheckinTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("CheckoutTime", TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        activityDoctorReport.addProperty("location", "''");
        activityDoctorReport.addProperty("geoaddress", "");
        activityDoctorReport.addProperty("retLatitude", model.getLat());
        activityDoctorReport.addProperty("retLongitude", model.getLng());
        activityDoctorReport.addProperty("PhoneOrderTypes", 0);
        activityDoctorReport.addProperty("Order_Stk", "");
        activityDoctorReport.addProperty("Order_No", "''");
        activityDoctorReport.addProperty("rootTarget", "0");
        activityDoctorReport.addProperty("orderValue", "0");
        activityDoctorReport.addProperty("rateMode", "Nill");
        activityDoctorReport.addProperty("discount_price", 0);
        // doctor_code comes from getMobileNumber(), which getRetailerListView set from the
        // retailer's id.
        activityDoctorReport.addProperty("doctor_code", "'" + model.getMobileNumber() + "'");
        activityDoctorReport.addProperty("doctor_name", "'" + model.getName() + "'");

        JsonObject reportAppJsonObject2 = new JsonObject();
        reportAppJsonObject2.addProperty("Activity_Report_Code","'Activity_Report_APP'");
        activityDoctorReport.add("f_key", reportAppJsonObject2);

        JsonObject activityDoctorReport1 = new JsonObject();
        activityDoctorReport1.add("Activity_Doctor_Report", activityDoctorReport);
        jsonArray1.add(activityDoctorReport1);

        JsonObject activitySampleReport = new JsonObject();
        // Save checks this array for order lines; it starts empty, so the entry needs a remark or
        // lines before saving.
        activitySampleReport.add("Activity_Sample_Report", new JsonArray());
        jsonArray1.add(activitySampleReport);

        JsonObject activitySampleReport3 = new JsonObject();
        activitySampleReport3.add("Trans_Order_Details", new JsonArray());
        jsonArray1.add(activitySampleReport3);

        JsonObject activitySampleReport1 = new JsonObject();
        activitySampleReport1.add("Activity_Input_Report", new JsonArray());
        jsonArray1.add(activitySampleReport1);

        JsonObject events = new JsonObject();
        events.add("Activity_Event_Captures", new JsonArray());
        jsonArray1.add(events);

        JsonObject pendingBills = new JsonObject();
        pendingBills.add("PENDING_Bills", new JsonArray());
        jsonArray1.add(pendingBills);

        JsonObject competitor = new JsonObject();
        competitor.add("Compititor_Product", new JsonArray());
        jsonArray1.add(competitor);
        jArray.put(jsonArray1);
        // Same storage pattern as the distributor flow, under "Missed_Values".
        Constant.getInstance().setValue(String.valueOf(jArray), "Missed_Values");
        Log.e("Missed_Values ",Constant.getInstance().getValue("Missed_Values",""));


    }

    /**
     * Lists subordinates from the cached subordinate_master, leaving out the user's own SF_CODE,
     * as type 6 models for the headquarters picker. It also shows the name of the current
     * headquarters in the headquarters field.
     */
    private void getSFList() {
        String distributorListResponse = dbController.getResponse("subordinate_master");
        if(distributorListResponse != null && !distributorListResponse.equals("")){
            sfList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorListResponse);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(!jsonObject.getString("id").equals(Constant.SF_CODE)){
                        SelectionModel model = new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"), 6);
                        sfList.add(model);

                        if(currentRsfCode.equals(jsonObject.getString("id"))){
                            tv_headquarters.setText(jsonObject.getString("name"));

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
     * Loads distributors from the master cached under the current prefix as type 2 models; a null
     * or empty cache leaves the previous list in place.
     */
    private void getDistributerList() {
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode+ "vwstockiest_Master_APP","");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => "+ distributorListResponse);
        if(distributorListResponse != null && !distributorListResponse.equals("")){
            distributorList.clear();
            try {
                JSONArray jsonArray = new JSONArray(distributorListResponse);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),2);
                    if(jsonObject.has("town_name")) model.setArea(jsonObject.getString("town_name"));
                    distributorList.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getDistributerList after : " + distributorList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the distributor rows only after a route is shown. It refills distributorList, which
     * the distributor picker also reads, with every distributor in the cached master. The route
     * only decides whether the list is built.
     */
    private void getDistributerListView() {
        String distributorListResponse = Constant.getInstance().getValue(currentRsfCode+ "vwstockiest_Master_APP","");
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: " + currentRsfCode);
        SanSalesApplication.printUsrLog(TAG, "getDistributerList: distributorListResponse => "+ distributorListResponse);
        if(!tv_route.getText().equals("")) {
            if (distributorListResponse != null && !distributorListResponse.equals("")) {
                distributorList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(distributorListResponse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SelectionModel model = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 2);
                        if (jsonObject.has("town_name"))
                            model.setArea(jsonObject.getString("town_name"));
                        distributorList.add(model);
                    }

                    mAdapterRouteList1 = new DistListAdapter_New(distributorList, this, new OnClickRetListener() {
                    @Override
                    public void onClickItem(SelectionModel model, int position) {
                        // Opens OrderActivity with screenType 1, missed mode 4 and the row's
                        // position in distributorList.
                        Intent intent = new Intent(Missed_Sec_Primary_Order.this, OrderActivity.class);
                        intent.putExtra("screenType", 1);
                        intent.putExtra("screenTypeMissed", 4);
                        intent.putExtra("MissedPosition", position);
                        startActivityForResult(intent, 4);
                    }

                    @Override
                    public void onClickTemplate(SelectionModel model, int position) {
                        // The distributor flow matches templates and removals by the model's id,
                        // not its mobile number.
                        selectedId = model.getId();
                        Intent intent = new Intent(Missed_Sec_Primary_Order.this, SelectionActivity.class);
                        intent.putExtra("selectionList", templateList);
                        startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                    }

                    @Override
                    public void onChangeItem(SelectionModel model, int position) {
                        // Reads the current distributor-flow array, or starts an empty one when
                        // nothing is stored.
                        String remarkvalue = Constant.getInstance().getValue("Missed_Values_Primary", "");
                        JSONArray jArray = null;
                        if (remarkvalue != null && !remarkvalue.equals("")) {
                            try {
                                jArray = new JSONArray(remarkvalue);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            jArray = new JSONArray();
                        }

                        if (model.isChecked()) {
                            setMissedPrimaryJson(model, jArray);
                        } else {
                            try {
                                // Unticking removes the first entry whose stockist_code matches
                                // "'" + id + "'", then stores and returns.
                                for (int i = 0; i < jArray.length(); i++) {
                                    JSONArray jArray1 = new JSONArray((jArray.get(i).toString()));
                                    JSONObject object = (JSONObject) jArray1.getJSONObject(1).get("Activity_Stockist_Report");
                                    if (object.getString("stockist_code").equals("'" + model.getId() + "'")) {
                                        jArray.remove(i);
                                        Constant.getInstance().setValue(jArray.toString(), "Missed_Values_Primary");
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    });
                    rvRouteList1.setLayoutManager(new LinearLayoutManager(this));
                    rvRouteList1.setAdapter(mAdapterRouteList1);
                    SanSalesApplication.printUsrLog(TAG, "getDistributerList after : " + distributorList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rebuilds routes from the cached town master. When DistBased is non-zero, a route is kept if
     * its stockist_code contains distributorId as a substring. Routes are deduplicated by id. For
     * example, stockist_code "12,34" is kept for ids "12", "3" or "". With DistBased 0, every
     * route is added with no deduplication.
     */
    private void getRouteList() {
        String routeListResponse = Constant.getInstance().getValue(currentRsfCode + "vwTown_Master_APP","");
        if(routeListResponse != null && !routeListResponse.equals("")){
            routeList.clear();
            try {
                JSONArray jsonArray = new JSONArray(routeListResponse);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if(Constant.getInstance().getSetup("DistBased",1,dbController) != 0) {
                        // The empty statement skips a route id that is already listed; only the
                        // else branch adds.
                        if(isValuePresent(routeList,jsonObject.getString("id")));
                        else if(jsonObject.has("stockist_code") && jsonObject.getString("stockist_code").contains(distributorId)){
                            SelectionModel stockistModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                            stockistModel.setStockiestIds(jsonObject.getString("stockist_code"));
                            routeList.add(stockistModel);
                        }
                    } else {
                        SelectionModel stockistModel = new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 3);
                        stockistModel.setStockiestIds(jsonObject.getString("stockist_code"));
                        routeList.add(stockistModel);
                    }
                }
                SanSalesApplication.printUsrLog(TAG, "getRouteList: " + routeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the given value against each model's id (not its name); returns false for an empty
     * list.
     */
    private boolean isValuePresent(ArrayList<SelectionModel> routeList, String name) {
        for(SelectionModel model : routeList){
            if(model.getId().equals(name))return true;
        }
        return false;
    }

    /**
     * Loads area managers for the current prefix as type 4 models; a null or empty response leaves
     * both lists unchanged.
     */
    private void getAreaManager() {
        String areaManagerlistResponse = dbController.getResponse(currentRsfCode+"salesforce_master");
        if(areaManagerlistResponse != null && !areaManagerlistResponse.equals("")){
            filteredAreaManager.clear();
            selectedAreaManager.clear();
            try {
                JSONArray jsonArray = new JSONArray(areaManagerlistResponse);
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SelectionModel model = new SelectionModel(jsonObject.getString("name"),jsonObject.getString("id"),4);
                    selectedAreaManager.add(model);
                }
                SanSalesApplication.printUsrLog(TAG, "getAreaManager: " + selectedAreaManager);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Back asks for confirmation; only OK finishes the screen, and the stored working values
        // are left as they are.
        new AlertDialog.Builder(this)
                .setTitle("Confirm Exit")
                .setMessage("Do you want to close?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the visible list on every return, including after OrderActivity and the
        // pickers; before a route is chosen, the secondary list is empty and the distributor list
        // is not built.
        if(typeInp.equals("secondary")) {
            getRetailerListView();
        }else {
            getDistributerListView();
        }
        // The shimmer runs only while the screen is in front; onPause stops it.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onPause() {
        shimmerFrameLayout.stopShimmer();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
