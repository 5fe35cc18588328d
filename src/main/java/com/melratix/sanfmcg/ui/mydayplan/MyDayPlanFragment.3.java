package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.activity.tp.TPCalendarActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.RetailerModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Day plan screen. Loads travel modes, the retailer list, the day plan release
 * status and the tour plan details, and opens the tour plan calendar when needed.
 */
public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> retailList = new ArrayList<>();
    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<>();

    ArrayList<SelectionModel> motList = new ArrayList<>();

    String currentRsfCode = "";
    private int ViewType = 2;

    Activity activity;
    int TPDCRDeviateActive = 1;
    int TP_ND = 0;
    int TP_Remainder_Date = 28;
    int TP_Mandatory_ND = 28;

    ShimmerFrameLayout shimmerFrameLayout;
    Button btn_submit;
    String releaseflg = "";
    LinearLayout ll_cutoffplan;
    TextView tv_dayplanreleasestatus;
    NestedScrollView sv_my_day_plan;

    DBController dbController;

    /**
     * Request body for the tour plan call: sort by name ascending with desig set to "mgr". orderBy
     * is sent as a JSON array serialized to a string, not as a nested array.
     */
    public JsonObject adddata() {
        JsonObject values = new JsonObject();
        JsonArray ordarray = new JsonArray();
        ordarray.add("name asc");
        values.addProperty("orderBy", ordarray.toString());
        values.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json", "response" + values);
        return values;
    }

    private void getTravelModeData() {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("axn", "get/travelmode");
        queryParams.put("State_Code", Constant.STATE_CODE);
        // Every comma is removed, not just the trailing one. For example, "3," becomes "3" and
        // "3,5" becomes "35".
        queryParams.put("Division_Code", Constant.DIVISION_CODE.replace(",", ""));
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject), queryParams);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String stringBuilder = response.body().string();
                        // Both lists are cleared before parsing, so repeated calls replace the
                        // entries instead of appending to them. Only new_mode_id_name_list is
                        // filled here.
                        new_mode_id_name_list.clear();
                        motList.clear();

                        if (stringBuilder.equals("[]") && stringBuilder.equals(null) && stringBuilder.equals("")) {
                            Toast.makeText(requireContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray jsonArray = new JSONArray(stringBuilder);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CommonModel commonModel = new CommonModel();
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // Each travel mode keeps MOT as the name and Sl_No as the id. The
                                // getString calls throw JSONException if a key is missing, which
                                // ends the loop with the items parsed so far kept.
                                SelectionModel mSetupModel = new SelectionModel(jsonObject1.getString("MOT"), jsonObject1.getString("Sl_No"), 17);
                                // The allowance eligibility, start/end need and max km values are
                                // stored in general-purpose SelectionModel fields, so readers must
                                // use these same setters' getters.
                                mSetupModel.setAddr(jsonObject1.getString("Alw_Eligibilty"));
                                mSetupModel.setDoctor_Code(jsonObject1.getString("StEndNeed"));
                                mSetupModel.setClaim_val(jsonObject1.getString("MaxKm"));
                                new_mode_id_name_list.add(mSetupModel);
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
            }
        });
    }

    private void getRetailerListNew() {
        JsonObject query = new JsonObject();
        query.addProperty("tableName", "vwDoctor_Master_APP");
        JsonArray columns = new JsonArray();
        columns.add("doctor_code as id");
        columns.add("doctor_name as name");
        columns.add("town_code");
        columns.add("town_name");
        columns.add("lat");
        columns.add("long");
        columns.add("addrs");
        columns.add("ListedDr_Address1");
        columns.add("ListedDr_Sl_No");
        columns.add("Mobile_Number");
        columns.add("Doc_cat_code");
        columns.add("ContactPersion");
        columns.add("Doc_Special_Code");
        columns.add("Distributor_Code");
        columns.add("Doctor_Code");
        columns.add("gst");
        columns.add("createdDate");
        columns.add("Doctor_Active_flag");
        columns.add("ListedDr_Email");
        columns.add("Spec_Doc_Code");
        columns.add("debtor_code");
        // The key is spelled "coloumns", as the request expects it.
        query.addProperty("coloumns", columns.toString());

        JsonArray where = new JsonArray();
        where.add("isnull(Doctor_Active_flag,0) in('0','6','7')");

        query.addProperty("where", where.toString());

        JsonArray sort = new JsonArray();
        sort.add("name asc");
        query.addProperty("orderBy", sort.toString());
        query.addProperty("desig", "mgr");

        try {
            // The retailer query uses currentRsfCode, which starts as an empty string, together
            // with the fixed value "8.3.1".
            Call<List<RetailerModel>> call = ApiClient.getClient().create(ApiInterface.class).getRetailerDetails(query, "table/list", Constant.DIVISION_CODE, Constant.SF_CODE, currentRsfCode, Constant.STATE_CODE, Constant.DESIG, "8.3.1");
            call.enqueue(new Callback<List<RetailerModel>>() {
                @Override
                public void onResponse(Call<List<RetailerModel>> call, Response<List<RetailerModel>> response) {
                    if (response.body() != null) {
                        retailerList.clear();
                        // Retailer items are tagged with type 10 when ViewType is 2, otherwise
                        // with 97.
                        final int selType = ViewType == 2 ? 10 : 97;
                        List<RetailerModel> retailerModels = response.body();
                        for (int i = 0; i < retailerModels.size(); i++) {
                            RetailerModel retailerModel = retailerModels.get(i);
                            SelectionModel retailerModel1 = new SelectionModel(retailerModel.getName(), retailerModel.getId(), selType);
                            // The flag defaults to "0" and is overwritten below only when the
                            // server sends a value.
                            retailerModel1.setDoctorActiveflag("0");
                            if (retailerModel.getMobileNumber() != null)
                                retailerModel1.setMobileNumber(retailerModel.getMobileNumber());

                            if (retailerModel.getTownName() != null)
                                retailerModel1.setTownName(retailerModel.getTownName());

                            if (retailerModel.getLat() != null)
                                retailerModel1.setLat(retailerModel.getLat());

                            if (retailerModel.getLong() != null)
                                retailerModel1.setLng(retailerModel.getLong());

                            // The mobile number is copied into both the mobile and area fields.
                            if (retailerModel.getMobileNumber() != null)
                                retailerModel1.setArea(retailerModel.getMobileNumber());

                            if (retailerModel.getListedDrAddress1() != null)
                                retailerModel1.setAddr(retailerModel.getListedDrAddress1());

                            // The listed serial number is stored in the profile image field.
                            if (retailerModel.getListedDrSlNo() != null)
                                retailerModel1.setProfileImage(retailerModel.getListedDrSlNo());

                            if (retailerModel.getTownCode() != null)
                                retailerModel1.setTownCode(retailerModel.getTownCode());

                            if (retailerModel.getDocCatCode() != null)
                                retailerModel1.setDoc_cat_code(String.valueOf(retailerModel.getDocCatCode()));

                            if (retailerModel.getDoctorActiveFlag() != null)
                                retailerModel1.setDoctorActiveflag(retailerModel.getDoctorActiveFlag());


                            if (retailerModel.getListedDrEmail() != null) {
                                retailerModel1.setEmailId(retailerModel.getListedDrEmail());
                            }

                            if (retailerModel.getDebtorCode() != null) {
                                retailerModel1.setDebtor_code(retailerModel.getDebtorCode());
                            }


                            if (retailerModel.getDocSpecialCode() != null) {
                                retailerModel1.setSpc_doc_code(String.valueOf(retailerModel.getDocSpecialCode()));
                            }
                            retailerList.add(retailerModel1);
                        }
                        // retailList is rebuilt from scratch on each response. It holds only
                        // retailers whose town code equals getRouteCode(), and it is filled only
                        // when ViewType is 2.
                        if (ViewType == 2) {
                            retailList.clear();
                            for (SelectionModel retailerModel1 : retailerList) {

                                // getTownCode() is called on every item, but a town code is set
                                // only when the server sent one.
                                if (retailerModel1.getTownCode().equals(getRouteCode())) {
                                    retailList.add(retailerModel1);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<RetailerModel>> call, Throwable t) {
                    call.cancel();
                    Log.e("sdf", "msg:" + t.toString());
                    Toast.makeText(getContext(), "msg:" + t.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getContext(), "msg:" + ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private void getdayplanrelease() {
        // The dialog is cancelled on a response before the body is read. It is cancelled again
        // after the flag is handled.
        ProgressDialog.showWithText(requireActivity(), requireContext().getString(R.string.data_loading));
        String div = Constant.DIVISION_CODE;
        // Only the first division is sent. For example, "3,5," becomes "3", and a value without a
        // comma is used unchanged.
        if (div.contains(",")) {
            div = div.split(",")[0].trim();
        }
        String divcode = div;
        String date = TimeUtils.getCurrentTime("yyyy-MM-dd");
        Call<ResponseBody> call;
        call = ApiClient.getClient().create(ApiInterface.class).getcommonresponse("get/checkreleaseflagdayplan", divcode, date, Constant.SF_CODE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ProgressDialog.cancel();
                    String responseData = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + responseData);
                    if (responseData != null && !responseData.equals("")) {

                        try {
                            // Only a body that looks like a JSON object is parsed. If the body
                            // lacks Release_flag, releaseflg keeps its previous value, which
                            // starts as an empty string.
                            if (responseData.trim().startsWith("{")) {
                                JSONObject Jobj = new JSONObject(responseData);
                                if (Jobj.has("Release_flag")) {
                                    releaseflg = Jobj.getString("Release_flag");
                                }
                            }
                            // A flag of "2" goes on to the cutoff-time check. A flag of "0" hides
                            // the plan and shows the pending message. Any other value leaves the
                            // screen as it is.
                            if (releaseflg.equals("2")) {
                                getDayplancutofftime(Constant.DIVISION_CODE);
                            } else if (releaseflg.equals("0")) {
                                if (shimmerFrameLayout != null)
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                // The field is cleared after hiding, so later code that checks it
                                // for null leaves the shimmer alone.
                                shimmerFrameLayout = null;
                                sv_my_day_plan.setVisibility(View.GONE);
                                btn_submit.setVisibility(View.GONE);
                                ll_cutoffplan.setVisibility(View.VISIBLE);
                                tv_dayplanreleasestatus.setText("Approval Pending ...");
                            }
                            ProgressDialog.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(requireContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception Ex) {
                    Ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });
    }


    private void getTPDetails_Mand() {

        // The dialog is closed in onResponse both before and after parsing. In onFailure it is not
        // closed.
        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
        Map<String, Object> queryParams = new HashMap<String, Object>();
        queryParams.put("axn", "get/tpdetails_mand");
        queryParams.put("divisionCode", Constant.DIVISION_CODE);
        queryParams.put("sfCode", Constant.SF_CODE);
        queryParams.put("rSF", Constant.SF_CODE);
        queryParams.put("State_Code", Constant.STATE_CODE);
        Call<JsonObject> call = ApiClient.getClient().create(ApiInterface.class).GetTPDetails(Constant.toRequestBody(adddata()), queryParams);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The callback can arrive after the fragment is detached. getString and the
                // launcher need an attached fragment, so the response is dropped in that case.
                if (getActivity() == null || !isAdded()) return;
                ProgressDialog.cancel();
                if (response != null) {
                    try {
                        String today = TimeUtils.getCurrentTime("dd/MM/yyyy");
                        String monthName = getString(R.string.current_month);
                        String title = TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", today);
                        String month = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", today);
                        String year = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", today);

                        // The next month is found by adding one calendar month to today. Calendar
                        // clamps the day to the end of the month, so 31/01 becomes the last day of
                        // February and the month and year stay correct.
                        Calendar c = Calendar.getInstance();
                        c.setTime(TimeUtils.getDate("dd/MM/yyyy", today));
                        c.add(Calendar.MONTH, 1);

                        String currentDateformat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(c.getTime());

                        String nextmonth = TimeUtils.getFormattedDate("dd/MM/yyyy", "MM", currentDateformat);
                        String nextyear = TimeUtils.getFormattedDate("dd/MM/yyyy", "yyyy", currentDateformat);
                        String nextmonthLabel = getString(R.string.next_month);
                        String nextmonthTitle = TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDateformat);


                        // The body must hold "current" and "next" arrays. Their lengths decide
                        // whether a calendar is opened and for which month.
                        JSONArray currentMonthTPDetails = new JSONArray(response.body().getAsJsonObject().get("current").toString());
                        JSONArray nextMonthTPDetails = new JSONArray(response.body().getAsJsonObject().get("next").toString());

                        // Setup values replace the field defaults on every response, and the
                        // current defaults are passed as fallbacks.
                        TP_Remainder_Date = Constant.getInstance().getSetup("TP_Remainder_Date", TP_Remainder_Date, dbController);
                        TP_Mandatory_ND = Constant.getInstance().getSetup("TP_Mandatory_ND", TP_Mandatory_ND, dbController);
                        Calendar curDate = Calendar.getInstance();
                        int day = curDate.get(Calendar.DAY_OF_MONTH);
                        int mandatoryDay = TP_Mandatory_ND;
                        int reminderDay = TP_Remainder_Date;
                        SanSalesApplication.printUsrLog("TP_Mandatory_ND", String.valueOf(TP_Mandatory_ND));
                        // The reminder shows only when the current or next month has no plan and
                        // today falls between the reminder day and the mandatory day, both
                        // inclusive. With the defaults of 28 and 28 the days are equal, so no
                        // reminder appears unless setup gives different values. For example, with
                        // a reminder day of 25 and a mandatory day of 28, day 26 shows the toast.
                        if (nextMonthTPDetails.length() == 0 || currentMonthTPDetails.length() == 0) {
                            if (day >= reminderDay && day <= mandatoryDay && reminderDay != mandatoryDay) {
                                Toast.makeText(getActivity(), "Reminder Enter the Tour plan", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // An empty current month opens the calendar for the current month only
                        // when TPDCRDeviateActive is 0 or TP_ND is 1. The return skips the
                        // next-month check, so only one calendar is launched per response. With
                        // the field defaults of 1 and 0, this branch does not run.
                        if (currentMonthTPDetails.length() == 0 && (TPDCRDeviateActive == 0 || TP_ND == 1)) {
                            Intent intent = new Intent(getContext(), TPCalendarActivity.class);
                            // The month and year are passed as two-digit month and four-digit year
                            // strings taken from today.
                            intent.putExtra("month", month);
                            intent.putExtra("year", year);
                            intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", today));
                            intent.putExtra("isCurrentMonth", true);
                            intent.putExtra("isTPDeviation", 1);
                            someActivityResultLauncher.launch(intent);
                            return;
                        } else if (nextMonthTPDetails.length() == 0) {
                            // The next-month calendar opens only on or after the mandatory day.
                            // For example, with TP_Mandatory_ND at 28, day 28 launches it and day
                            // 27 does not.
                            if (day >= mandatoryDay) {
                                Intent intent = new Intent(getContext(), TPCalendarActivity.class);
                                // The next-month values come from today plus one month, so
                                // December rolls over to January of the following year.
                                intent.putExtra("month", nextmonth);
                                intent.putExtra("year", nextyear);
                                intent.putExtra("titleLabel", TimeUtils.getFormattedDate("dd/MM/yyyy", " [ MMMM - yyyy ] ", currentDateformat));
                                intent.putExtra("isCurrentMonth", false);
                                intent.putExtra("isTPDeviation", 1);
                                someActivityResultLauncher.launch(intent);
                            }
                        }
                        SanSalesApplication.printUsrLog("tpdet", String.valueOf(nextMonthTPDetails));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ProgressDialog.cancel();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                call.cancel();
                // The call is cancelled before the attachment check, so a detached fragment skips
                // only the toast.
                if (getActivity() == null || !isAdded()) return;
                SanSalesApplication.printUsrLog("main", "response" + t.toString());
                Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
