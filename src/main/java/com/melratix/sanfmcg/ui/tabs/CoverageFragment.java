/*
 * Shows a coverage summary for the signed-in user's field force over a chosen period, with one row
 * each for retailers, routes and distributors giving totals, visited, new, coverage percent and
 * not-visited counts. Each time the fragment becomes visible, init works out the current month's
 * bounds and wires a period spinner and two date pickers. Every chosen range goes through
 * getFiledForceList, which fetches the field force list, rebuilds the quoted code string AllSFCode
 * and then calls getAllData with the same range. getAllData sends those codes and dates, parses
 * the reply into three CoverageModel rows in the shared list that coverageAdapter shows, and
 * closes the progress dialog on every path after parsing starts. AllSFCode must be filled before
 * getAllData reads it, so getAllData only ever runs from inside the field force response.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.CoverageAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.FragmentCoverageBinding;
import com.melratix.sanfmcg.model.CoverageModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.receiver.AlmReceiver;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.SpinnerAdapter;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoverageFragment extends Fragment {
    FragmentCoverageBinding binding;

    /**
     * Backing list handed to coverageAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object and only needs notifyDataSetChanged.
     */
    ArrayList<CoverageModel> list;
    CoverageAdapter coverageAdapter;
    DBController dbController;

    SpinnerAdapter spinnerAdapter;
    /**
     * Spinner choices; their positions 0 to 3 select the month, today, week and custom branches in
     * the listener set up by init.
     */
    String[] list2 = {"This month","Today","This Week","Custom"};

    /**
     * Current month bounds as yyyy-MM-dd text, set by init and used for the "This month" choice.
     */
    String first_day;
    String last_day;
    ArrayList<SelectionModel> sfList;
    /**
     * Quoted, comma-joined field force ids sent as the sfcode parameter of the coverage request.
     */
    StringBuilder AllSFCode = new StringBuilder();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because init and the network callbacks reach the spinner,
        // date fields and list through it after this method returns.
        binding = FragmentCoverageBinding.inflate(inflater, container, false);

        spinnerAdapter = new SpinnerAdapter();
        spinnerAdapter.setSpinnerAdapter(list2, binding.spinnerPriority, getActivity());
        spinnerAdapter = new SpinnerAdapter();
        list = new ArrayList<>();
        dbController = new DBController(requireContext());
        coverageAdapter = new CoverageAdapter(getContext(), list);
        // A vertical list; the adapter already holds the list object that getAllData later
        // refills.
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rv.setAdapter(coverageAdapter);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            init();
        }
    }

    /**
     * Sets up the period selection and triggers the first load; the data for any range is fetched
     * by getFiledForceList.
     */
    private void init() {
        Calendar calendar = Calendar.getInstance();
        String mon;
        // Calendar.MONTH is zero-based, so one is added and single digits are zero-padded, e.g. a
        // month index of 1 becomes 2 and then "02".
        if ((calendar.get(Calendar.MONTH)+1)<10){
             mon=("0"+(calendar.get(Calendar.MONTH)+1));
        }else {
             mon=(""+(calendar.get(Calendar.MONTH)+1));
        }
        first_day = (calendar.get(Calendar.YEAR)+"-"+mon+"-"+"01");
        // getActualMaximum gives the last day of the current month, e.g. 28 or 29 for February
        // depending on the year, and 30 or 31 for other months.
        last_day = (calendar.get(Calendar.YEAR)+"-"+mon+"-"+calendar.getActualMaximum(Calendar.DATE));

        // Loads the month at once when the spinner already rests on "This month", without waiting
        // for a selection event.
        if (binding.spinnerPriority.getSelectedItemPosition() == 0)
            getFiledForceList(first_day, last_day);
        binding.spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Custom only reveals the date fields; nothing is fetched until both fields hold a
                // picked date.
                if (position == 3) {
                    binding.customdate.setVisibility(View.VISIBLE);
                }else if (position==0){
                    binding.customdate.setVisibility(View.GONE);
                    getFiledForceList( first_day, last_day);
                }else if (position==1){
                    binding.customdate.setVisibility(View.GONE);
                    // Today uses the same date as both start and end of the range.
                    String currentTime = TimeUtils.getCurrentTime("yyyy-MM-dd");
                    getFiledForceList( currentTime, currentTime);
                }else{
                    Calendar cal = Calendar.getInstance();
                    binding.customdate.setVisibility(View.GONE);
                    // The week runs from Monday of the current week, taken as a Monday-first
                    // week, to 6 days later, which is Sunday.
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String mon = sdf.format(cal.getTime());
                    // Six single-day steps move the calendar from Monday to Sunday of that week.
                    for (int i = 0; i < 6; i++) {
                        cal.add(Calendar.DATE, 1);
                    }
                    String sun = sdf.format(cal.getTime());
                    getFiledForceList(mon, sun);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                binding.customdate.setVisibility(View.GONE);
            }
        });

        // Both pickers open on today's date; each one writes its own field and fetches only when
        // the other field is also filled.
        binding.fromDate.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // Builds yyyy-MM-dd from the picker values, zero-padding month and day, e.g.
                    // year Y, monthOfYear 8, day 5 gives "Y-09-05".
                    String datedata = String.valueOf(year);
                    String mont;
                    String daydata;
                    if ((monthOfYear + 1) < 10) {
                        mont = "0" + (monthOfYear + 1);
                    } else {
                        mont = String.valueOf(monthOfYear + 1);
                    }
                    if (dayOfMonth < 10) {
                        daydata = "0" + dayOfMonth;
                    } else {
                        daydata = String.valueOf(dayOfMonth);
                    }
                    String date = datedata + "-" + mont + "-" + daydata;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                    binding.fromDate.setText(date);
                    // The from and to texts are sent as picked; no check here stops a from date
                    // later than the to date.
                    if (!binding.fromDate.getText().toString().equals("") && !binding.toDate.getText().toString().equals("")) {
                        getFiledForceList(String.valueOf(binding.fromDate.getText()), String.valueOf(binding.toDate.getText()));
                    }
                }
            }, mYear, mMonth, mDay);
            // Caps the picker one second before the current moment, so days after today cannot be
            // chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
        // Mirror of the from-date handler, writing into the to-date field instead.
        binding.toDate.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    String datedata = String.valueOf(year);
                    String mont;
                    String daydata;
                    if ((monthOfYear + 1) < 10) {
                        mont = "0" + (monthOfYear + 1);
                    } else {
                        mont = String.valueOf(monthOfYear + 1);
                    }
                    if (dayOfMonth < 10) {
                        daydata = "0" + dayOfMonth;
                    } else {
                        daydata = String.valueOf(dayOfMonth);
                    }
                    String date = datedata + "-" + mont + "-" + daydata;
                    SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                    binding.toDate.setText(date);
                    if (!binding.fromDate.getText().toString().equals("") && !binding.toDate.getText().toString().equals("")) {
                        getFiledForceList( String.valueOf(binding.fromDate.getText()), String.valueOf(binding.toDate.getText()));
                    }
                }
            }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        });
    }

    /**
     * Fetches the field force under Constant.SF_CODE and, on success, goes on to the coverage
     * query for the given range.
     */
    private void getFiledForceList(String first_day, String last_day) {
        // The request body is an empty JSON object; the action and filters go in the parameter map
        // instead.
        JSONObject jsonObject = new JSONObject();
        // sfList is replaced before the call, so while the request is in flight it holds an empty
        // list.
        sfList = new ArrayList<>();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("axn", "get/sfDetails");
        stringObjectMap.put("division_code", Constant.DIVISION_CODE);
        // Only the end of the range is sent as selected_date for this lookup.
        stringObjectMap.put("selected_date", last_day);
        stringObjectMap.put("sf_code", Constant.SF_CODE);

        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getResponse(Constant.toRequestBody(jsonObject), stringObjectMap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody bodyRes = response.body();

                if (bodyRes != null) {
                    try {
                        // A null or empty reply returns quietly, leaving sfList, AllSFCode and the
                        // shown coverage as they were.
                        String body = bodyRes.string();
                        if (body == null || body.equals(""))
                            return;

                        sfList.clear();
                        // AllSFCode is rebuilt here so ids from an earlier reply are not carried
                        // into the next coverage request.
                        AllSFCode = new StringBuilder();
                        LinkedList<String> strArr = new LinkedList<>();
                        try {
                            JSONArray jsonArray = new JSONArray(body);

                            // A synthetic "ALL FIELD FORCE" entry with id "0" is always put first,
                            // ahead of the returned records.
                            sfList.add(new SelectionModel("ALL FIELD FORCE", "0", 6));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);

                                sfList.add(new SelectionModel(obj.getString("name"), obj.getString("id"), 6));
                                strArr.add(obj.getString("id"));

                                // quoted, comma-separated list of all field force codes
                                if (i == jsonArray.length() - 1) {
                                    // The last id gets no trailing comma, so ids 12 and 15 give
                                    // '12','15'.
                                    AllSFCode.append("'").append(obj.getString("id")).append("'");
                                } else {
                                    AllSFCode.append("'").append(obj.getString("id")).append("'").append(",");
                                }
                            }

                            // The coverage call needs a context for its progress dialog and view
                            // model, so it is skipped if the fragment has been detached.
                            if (isAdded())
                                getAllData(first_day, last_day);
                            SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                // The toast is skipped if the failure arrives after the fragment is detached.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds sfList from a locally stored "subordinate" reply, with the same record shape and
     * quoting as the network reply in getFiledForceList.
     */
    private void getSFList() {
        sfList = new ArrayList<>();
        String subData = dbController.getResponse("subordinate");
        // With nothing stored, sfList stays as the empty list just created and AllSFCode is left
        // unchanged.
        if (subData == null || subData.equals(""))
            return;

        sfList.clear();
        try {
            JSONArray jsonArray = new JSONArray(subData);

            sfList.add(new SelectionModel("ALL FIELD FORCE", "0", 6));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                sfList.add(new SelectionModel(obj.getString("name"), obj.getString("id"), 6));

                if (i == jsonArray.length() - 1) {
                    // Ids are appended to AllSFCode as it already stands, in the same quoted
                    // format as getFiledForceList.
                    AllSFCode.append("'").append(obj.getString("id")).append("'");
                } else {
                    AllSFCode.append("'").append(obj.getString("id")).append("'").append(",");
                }
            }

            SanSalesApplication.printUsrLog(AlmReceiver.TAG, "getSFList: " + sfList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries coverage for the given range using AllSFCode, which the caller must have filled, and
     * turns the reply into three rows.
     */
    private void getAllData(String fromDate, String toDate) {

        JSONObject jsonObject = new JSONObject();
        // The list is emptied before the request, so if the reply is empty or unreadable the
        // adapter is left showing nothing.
        list.clear();

        String allSf = String.valueOf(AllSFCode);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("axn", "get/CoverageDetails");
        stringObjectMap.put("sfcode", allSf);
        stringObjectMap.put("fromdate", fromDate);
        stringObjectMap.put("todate", toDate);

        // The dialog opened here is closed by each branch of the observer below; a reply that
        // never arrives leaves it open.
        ProgressDialog.showWithText(requireContext(), getActivity().getString(R.string.data_loading));

        // The view model is fetched and initialised on each call, and its LiveData is observed
        // with the activity as lifecycle owner.
        CommonViewModel commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        commonViewModel.getData(Constant.toRequestBody(jsonObject), stringObjectMap, Constant.RSF_CODE).observe(requireActivity(), data -> {
            if (getActivity()==null || !isAdded() )// skip updates while the fragment is detached
                return;
            try {
                // Only ResponseBody.string() is read here, so the body is consumed once per
                // update.
                String body = data.string();

                // An empty body or an empty JSON array means no coverage for the range. The list
                // stays cleared because list.clear() already ran, and the adapter is notified
                // here.
                if (body == null || body.equals("") || body.equals("[]")) {
                    coverageAdapter.notifyDataSetChanged();
                    Toast.makeText(requireContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    ProgressDialog.cancel();

                    return;
                }
                // The reply must be an object holding the arrays totRetail, totRoute, totDis,
                // newRetail, newRoute, newDis and visit_Details, each read at index 0; any missing
                // key or empty array throws JSONException and ends in the catch below.
                JSONObject jsonObject1 = new JSONObject(body);
                JSONArray retailAllArray = jsonObject1.getJSONArray("totRetail");
                JSONArray routeAllArray = jsonObject1.getJSONArray("totRoute");
                JSONArray distributorAllArray = jsonObject1.getJSONArray("totDis");

                JSONArray retailNewArray = jsonObject1.getJSONArray("newRetail");
                JSONArray routeNewArray = jsonObject1.getJSONArray("newRoute");
                JSONArray distributorNewArray = jsonObject1.getJSONArray("newDis");

                JSONArray VisitDetails = jsonObject1.getJSONArray("visit_Details");

                JSONObject VisitDetailsObj = VisitDetails.getJSONObject(0);

                JSONObject retailAllObj = retailAllArray.getJSONObject(0);
                JSONObject routeAllObj = routeAllArray.getJSONObject(0);
                JSONObject distributorAllObj = distributorAllArray.getJSONObject(0);

                JSONObject retailNewObj = retailNewArray.getJSONObject(0);
                JSONObject routeNewObj = routeNewArray.getJSONObject(0);
                JSONObject distributorNewObj = distributorNewArray.getJSONObject(0);

                int totRetail = retailAllObj.getInt("total_retailer");
                int totRoute = routeAllObj.getInt("total_route");
                int totDisto = distributorAllObj.getInt("total_dis");

                int totRetailNew = retailNewObj.getInt("new_retailer");
                int totRouteNew = routeNewObj.getInt("new_route");
                int totDisNew = distributorNewObj.getInt("new_dis");

                // Visited counts for retailers, routes and distributors all come from the first
                // visit_Details entry.
                int VisitRetract = VisitDetailsObj.getInt("Ret");
                int VisitRot = VisitDetailsObj.getInt("rout");
                int VisitDis = VisitDetailsObj.getInt("dis");

                // Not visited is total minus visited for each kind; nvRet is found the same way
                // further down.
                int nvRout = totRoute - VisitRot;
                int nvdis = totDisto - VisitDis;

                // Coverage is visited over total times 100, e.g. 45 visited of 120 retailers gives
                // 37.5 before rounding by Constant.roundTwoDecimals.
                double retCov = Constant.roundTwoDecimals(((double)VisitRetract / totRetail * 100));
                int nvRet = totRetail - VisitRetract;
                double rotCov = Constant.roundTwoDecimals((double)VisitRot / totRoute * 100);
                double disCov = Constant.roundTwoDecimals((double)VisitDis / totDisto * 100);

                // When total and visited are both 0 the quotient is NaN, and this check shows it
                // as 0.
                double ret_per = Double.isNaN(retCov) ? 0 : retCov;
                double rot_per = Double.isNaN(rotCov) ? 0 : rotCov;
                double dis_per = Double.isNaN(disCov) ? 0 : disCov;

                // Cleared again right before the refill, so the list holds only these three rows
                // even if it changed during the request.
                list.clear();

                // Arguments run as title, five labels, then the five values in the same order as
                // the labels, then a colour; this first row has an empty title.
                list.add(new CoverageModel("", "Total Retailers", "Visited Retailers", "New Retailers", "Coverage(%)", "Not Visited Retailers",
                        String.valueOf(totRetail), String.valueOf(VisitRetract), String.valueOf(totRetailNew), String.valueOf(ret_per), String.valueOf(nvRet), ContextCompat.getColor(getContext(), R.color.yellow)));
                list.add(new CoverageModel("Route", "Total Route", "Visited Route", "New Route", "Coverage(%)", "Not Visited Route",
                        String.valueOf(totRoute), String.valueOf(VisitRot), String.valueOf(totRouteNew), String.valueOf(rot_per), String.valueOf(nvRout), ContextCompat.getColor(getContext(), R.color.yellow)));
                // The distributor row uses green while the retailer and route rows above use
                // yellow.
                list.add(new CoverageModel("Distributors", "Total Distributors", "Visited Distributors", "New Distributors", "Coverage(%)", "Not Visited Distributors",
                        String.valueOf(totDisto), String.valueOf(VisitDis), String.valueOf(totDisNew), String.valueOf(dis_per), String.valueOf(nvdis), ContextCompat.getColor(getContext(), R.color.green)));

                // The dialog is closed before the adapter refresh so the three new rows show once
                // the dialog is gone.
                ProgressDialog.cancel();
                coverageAdapter.notifyDataSetChanged();

            } catch (IOException | JSONException e) {
                // On a read or parse failure the list keeps whatever was cleared or partly added,
                // and the adapter is refreshed so the screen matches it.
                coverageAdapter.notifyDataSetChanged();
                ProgressDialog.cancel();
                e.printStackTrace();
            }

        });
    }

}
