/*
 * Holds one plan record as a JSON string and reads its fields through getters that choose a parser
 * by mode. setMyDayPlan stores the JSON and a Context, and it must be called before any getter.
 * The mode comes from the isMyDayPlan argument set through newInstance and defaults to true when
 * there are no arguments. In my-day-plan mode values are read with
 * Constant.getResponseFromArrayValue, otherwise with getResponseFromObjectValue, and several
 * fields use different keys in the two modes. Each getter also stores its result in the matching
 * field.
 */
package com.melratix.sanfmcg.activity.tp;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melratix.sanfmcg.singleton.Constant;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PlanFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PlanFragment extends Fragment {
    /**
     * The key holds a boolean written with putString in newInstance, so it is read back with
     * getString and parsed.
     */
    private static final String ARG_PARAM1 = "isMyDayPlan";
    private static final String ARG_PARAM2 = "param2";

    Context context;
    String myDayPlan = "";
    /**
     * Stays true only when no arguments are set. Otherwise Boolean.parseBoolean gives true only
     * for the string true, in any case, and false for any other string or null.
     */
    boolean isMyDayPlan = true;
    String remarks = "";
    String routeName = "";
    String routecode = "";
    String retailerName = " ";
    String distributorId = "";
    String workTypFlag = "";
    String placeInvolved = "";
    String wTypesName = "";
    String workTypeId = "";
    String selectedRouteId = "";
    String selectedRetailerId = "";
    String jointListId = "";
    String hqId = "";
    String hqName = "";
    /**
     * pob and sob hold 0 until their getters run.
     */
    String pob = "0";
    String sob = "0";

    public PlanFragment() {
        // Required empty public constructor
    }

    /**
     * Both values are stored as strings. onCreate parses param1 as the mode flag, so callers pass
     * true or false as text.
     */
    public static PlanFragment newInstance(String param1, String param2) {
        PlanFragment fragment = new PlanFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isMyDayPlan = Boolean.parseBoolean(getArguments().getString(ARG_PARAM1));


        }
    }

    public void setMyDayPlan(String jsonData,Context context) {
        myDayPlan = jsonData;
        // The context is used only by getSelectedHQId in my-day-plan mode.
        this.context = context;
    }

    public String getRemarks() {
        if (isMyDayPlan)
            remarks = Constant.getResponseFromArrayValue(myDayPlan, "remarks");
        else
            remarks = Constant.getResponseFromObjectValue(myDayPlan, "remarks");
        return remarks;
    }

    public String getPob() {
        if (isMyDayPlan)
            pob = Constant.getResponseFromArrayValue(myDayPlan, "pob");
        else
            pob = Constant.getResponseFromObjectValue(myDayPlan, "pob");
        return pob;
    }

    public String getSob() {
        if (isMyDayPlan)
            sob = Constant.getResponseFromArrayValue(myDayPlan, "sob");
        else
            sob = Constant.getResponseFromObjectValue(myDayPlan, "sob");
        return sob;
    }

    public String getRouteName() {
        // The key is ClstrName in my-day-plan mode and RouteName otherwise.
        if (isMyDayPlan)
            routeName = Constant.getResponseFromArrayValue(myDayPlan, "ClstrName");
        else
            routeName = Constant.getResponseFromObjectValue(myDayPlan, "RouteName");
        return routeName;
    }

    public String getRetailerName() {
        if (isMyDayPlan)
            retailerName = Constant.getResponseFromArrayValue(myDayPlan, "Retailer_Name");
        else
            retailerName = Constant.getResponseFromObjectValue(myDayPlan, "Retailer_Name");
        return retailerName;
    }

    /**
     * In object mode this reads "RouteCode", the same key as getSelectedRouteId.
     */
    public String getRouteCode() {
        if (isMyDayPlan)
            routecode = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
        else
            routecode = Constant.getResponseFromObjectValue(myDayPlan, "RouteCode");
        return routecode;
    }

    public String getDistributorId() {
        // The distributor id comes from stockistid in my-day-plan mode and from Worked_with_Code
        // otherwise.
        if (isMyDayPlan)
            distributorId = Constant.getResponseFromArrayValue(myDayPlan, "stockistid");
        else
            distributorId = Constant.getResponseFromObjectValue(myDayPlan, "Worked_with_Code");
        return distributorId;
    }

    public String getWorkTypFlag() {
        if (isMyDayPlan)
            workTypFlag = Constant.getResponseFromArrayValue(myDayPlan, "FWFlg");
        else {
            // In object mode the flag comes from worktype_name: F when it contains Field, DH when
            // it contains Hunting or Searching, and empty otherwise. The DH check runs last and
            // wins, so Field Hunting gives DH.
            workTypFlag = "F";
            if (!Constant.getResponseFromObjectValue(myDayPlan, "worktype_name").contains("Field")){
                workTypFlag = "";
            }
            if (Constant.getResponseFromObjectValue(myDayPlan, "worktype_name").contains("Hunting")||
                    Constant.getResponseFromObjectValue(myDayPlan, "worktype_name").contains("Searching")){
                workTypFlag = "DH";
            }
        }
        return workTypFlag;
    }


    public String getPlaceInvolved() {
        if (isMyDayPlan)
            placeInvolved = Constant.getResponseFromArrayValue(myDayPlan, "Place_Inv");
        else placeInvolved= Constant.getResponseFromObjectValue(myDayPlan, "Place_Inv");
        return placeInvolved;
    }

    public String getwTypesName() {

        if (isMyDayPlan)
            wTypesName = Constant.getResponseFromArrayValue(myDayPlan, "WType_SName");
        else
            wTypesName = Constant.getResponseFromObjectValue(myDayPlan, "WType_SName");
        return wTypesName;
    }

    public String getWorkTypeId() {
        if (isMyDayPlan)
            workTypeId = Constant.getResponseFromArrayValue(myDayPlan, "worktype");
        else

            workTypeId = Constant.getResponseFromObjectValue(myDayPlan, "worktype_code");
        return workTypeId;
    }

    public String getSelectedRouteId() {
        if (isMyDayPlan)
            selectedRouteId = Constant.getResponseFromArrayValue(myDayPlan, "clusterid");
        else selectedRouteId = Constant.getResponseFromObjectValue(myDayPlan, "RouteCode");
        return selectedRouteId;
    }

    public String getSelectedRetailerId() {
        // Both modes read Retailer_Name, the same key getRetailerName uses, so this returns the
        // same value.
        if (isMyDayPlan)
            selectedRetailerId = Constant.getResponseFromArrayValue(myDayPlan, "Retailer_Name");
        else selectedRetailerId = Constant.getResponseFromObjectValue(myDayPlan, "Retailer_Name");
        return selectedRetailerId;
    }

    public String getSelectedJointListId() {
        // The key is worked_with_code in my-day-plan mode and JointWork_Name otherwise.
        if (isMyDayPlan)
            jointListId = Constant.getResponseFromArrayValue(myDayPlan, "worked_with_code");
        else jointListId = Constant.getResponseFromObjectValue(myDayPlan, "JointWork_Name");
        return jointListId;
    }

    public String getSelectedHQId() {
        if (isMyDayPlan)
            hqId = Constant.getRsfCode("", context);
        else hqId = Constant.getResponseFromObjectValue(myDayPlan, "HQ_Code");
        return hqId;
    }

    public String getSelectedHQName() {
        if (isMyDayPlan) {
            // My-day-plan mode has no HQ name source, so the result is an empty string.
            hqName = "";
        } else hqName = Constant.getResponseFromObjectValue(myDayPlan, "HQ_Name");
        return hqName;
    }

}
