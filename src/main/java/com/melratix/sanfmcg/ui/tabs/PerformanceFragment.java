/*
 * Shows a manager's sales performance as a grouped bar chart of target against achieved value for
 * each listed field-force member, plus summary cards for total target, achieved, balance and
 * achievement percent. The member list is read once from the cached "subordinate" response. Each
 * spinner choice (Secondary or Primary) zeroes every member's figures and requests
 * manager_performance for that type, and the reply's Target and Achieved rows are merged into the
 * list by rules that differ when the user's designation is "ASM". setChart then builds the bars
 * and, through the two entry builders, the running totals and names that setAdapter turns into
 * cards, so setChart has to run first. Picking one member in SelectionActivity redraws from the
 * list already held, without a new request.
 */
package com.melratix.sanfmcg.ui.tabs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.adapter.AttendanceAdapter2;
import com.melratix.sanfmcg.adapter.ManagerDashboardAdapter;
import com.melratix.sanfmcg.databinding.FragmentPerformanceBinding;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.AttendanceModel2;
import com.melratix.sanfmcg.model.CommonModel;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.SpinnerAdapter;
import com.melratix.sanfmcg.utils.TimeUtils;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerformanceFragment extends Fragment {

    FragmentPerformanceBinding binding;
    DBController dbController;
    BarChart barChart;
    /**
     * Index 0 colours the target bars and index 1 the achieved bars in setChart.
     */
    public static final int[] MATERIAL_COLORS = {
            rgb("#11B0C6"),
            rgb("#EB5757")
    };

    ArrayList<AttendanceModel2> myList;
    AttendanceAdapter2 adapter;
    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    /**
     * One entry per member in the order getSFList found them; position i becomes bar group i and
     * label "E(i+1)". Entries are swapped for new objects rather than changed in place.
     */
    ArrayList<CommonModel> All_Field_ForceList = new ArrayList<>();
    JSONArray target_Array, achieved_Array;
    /**
     * Holds the picked member's name in single-member mode; getTargetEntries clears it on every
     * call.
     */
    LinkedHashSet<String> selected_filed_name = new LinkedHashSet<>();
    /**
     * Options handed to SelectionActivity; the first is "ALL FIELD FORCE" with id "0", the value
     * that sf_id uses for all members.
     */
    ArrayList<SelectionModel> sfList = new ArrayList<>();
    /**
     * Designation of the logged-in user, set in getSFList; it is sent as Type and "ASM" selects
     * the second merge branch.
     */
    String dsg = "";
    LinkedHashSet<String> all_data_sfCode = new LinkedHashSet<>();
    /**
     * Stays -1 until setBarWidth computes a width.
     */
    float defaultBarWidth = -1;
    SpinnerAdapter spinnerAdapter;
    double ach_percent = 0;
    /**
     * Axis labels "E1".."En", refilled by getSalesEntries before setChart reads them.
     */
    List<String> xAxisValues = new ArrayList<>();
    /**
     * Member names for the all-members summary list; as a LinkedHashSet it keeps first-insertion
     * order and drops a name that repeats.
     */
    LinkedHashSet<String> field_force_name = new LinkedHashSet<>();

    /**
     * Running totals: getTargetEntries adds into target and getSalesEntries into ach, so every
     * caller zeroes them before setChart; bal and ach_percent are derived in setAdapter.
     */
    double ach = 0, target = 0, bal = 0;
    /**
     * "0" means all members are shown; otherwise it is the id of the member picked in
     * SelectionActivity.
     */
    String sf_id = "0";
    /**
     * Member count taken after getSFList; used as the number of bar groups and as the subList
     * length in all-members mode.
     */
    int field_force_size = 0;

    /**
     * Parses the hex digits after '#' and splits them into red, green and blue bytes, e.g.
     * "#11B0C6" gives r=17, g=176, b=198. Color.rgb makes the result fully opaque, so an alpha
     * byte in an eight-digit string is dropped.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * Spinner labels; the chosen position is sent as sec_or_pri, so 0 asks for Secondary and 1 for
     * Primary figures.
     */
    String[] list = {"Secondary", "Primary"};

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPerformanceBinding.inflate(inflater, container, false);
        myList = new ArrayList<>();
        dbController = new DBController(SanSalesApplication.getApplication());
        // init registers the selection listener before setSpinnerAdapter fills the spinner, so a
        // selection event raised while filling it reaches the listener and starts the first load.
        init();
        spinnerAdapter = new SpinnerAdapter();
        barChart = binding.biChart;
        spinnerAdapter.setSpinnerAdapter(list, binding.spinnerPriority, getActivity());
        return binding.getRoot();
    }

    private void init() {
        binding.spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reset target and order values before loading the selected type
                for (int i = 0; i < All_Field_ForceList.size(); i++) {
                    // Each entry is replaced by a copy with zero target and order, because the
                    // non-ASM merge adds reply values onto what is already there; without this,
                    // switching type would pile Primary figures onto Secondary ones.
                    CommonModel down_ForceList = new CommonModel();
                    String id2 = All_Field_ForceList.get(i).getId();
                    String name = All_Field_ForceList.get(i).getName();
                    String reportIng_sf = All_Field_ForceList.get(i).getReportIng_sf();
                    down_ForceList.setId(id2);
                    down_ForceList.setName(name);
                    down_ForceList.setReportIng_sf(reportIng_sf);
                    down_ForceList.setTarget_value(0);
                    down_ForceList.setOrder_value(0);
                    All_Field_ForceList.set(i, down_ForceList);
                }
                // A new type resets the view to all members, since the next reply replaces every
                // figure.
                sf_id = "0";
                binding.filedforce.setText("ALL FIELD FORCE");
                getPerformsData(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.AllFieldForce.setOnClickListener(view -> {
            // sfList travels as the extra "selectionList"; the pick comes back in onActivityResult
            // under request code 1.
            Intent intent = new Intent(requireContext(), SelectionActivity.class);
            intent.putExtra("selectionList", sfList);
            startActivityForResult(intent, 1);
        });
        // The member list is built from the local cache only, once per view creation.
        getSFList();
    }

    private void getSFList() {
        String sfResponse = dbController.getResponse("subordinate");
        // With no cached response both lists stay empty and field_force_size keeps its earlier
        // value, 0 on first use, so the chart gets no bar groups.
        if (sfResponse == null || sfResponse.equals("")) {
        } else {
            sfList.clear();
            All_Field_ForceList.clear();
            try {
                JSONArray jsonArray = new JSONArray(sfResponse);
                // The all-members option goes first so its id "0" matches the sf_id value for
                // all-members mode.
                sfList.add(new SelectionModel("ALL FIELD FORCE", "0", 6));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CommonModel mDownList = new CommonModel();
                    // The user's own row becomes a list entry too, and its dsg is kept for the
                    // request and the merge branch.
                    if (jsonObject.getString("id").equals(Constant.SF_CODE)) {
                        dsg = jsonObject.getString("dsg");
                        if (dsg.equals("ASM")) {
                            mDownList.setId(jsonObject.getString("id"));
                            mDownList.setName(jsonObject.getString("name"));
                            mDownList.setReportIng_sf(jsonObject.getString("rtoSF"));
                            mDownList.setOrder_value(0);
                            mDownList.setTarget_value(0);
                            sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        } else {
                            mDownList.setId(jsonObject.getString("id"));
                            mDownList.setName(jsonObject.getString("name"));
                            mDownList.setReportIng_sf(jsonObject.getString("rtoSF"));
                            mDownList.setTarget_value(0);
                            mDownList.setOrder_value(0);
                            sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        }
                        All_Field_ForceList.add(mDownList);
                    }
                    // Rows reporting straight to the user are added as members; a row that is both
                    // the user's own and reports to the user passes both tests and is added twice
                    // as the same object.
                    if (Constant.SF_CODE.equals(jsonObject.getString("rtoSF"))) {
                        mDownList.setId(jsonObject.getString("id"));
                        mDownList.setName(jsonObject.getString("name"));
                        mDownList.setReportIng_sf(jsonObject.getString("rtoSF"));
                        mDownList.setTarget_value(0);
                        mDownList.setOrder_value(0);
                        sfList.add(new SelectionModel(jsonObject.getString("name"), jsonObject.getString("id"), 6));
                        All_Field_ForceList.add(mDownList);
                    }
                }
                // Counted here so the chart's group count matches the list built above.
                field_force_size = All_Field_ForceList.size();
            } catch (JSONException e) {
                // A malformed cache stops the loop; entries added before the error stay, and
                // field_force_size is not updated.
                e.printStackTrace();
            }
        }
    }


    private void getPerformsData(int sec_or_Pri) {
        JsonObject jsonObject = new JsonObject();
        Map<String, Object> queryParam = new HashMap<>();
        // Figures are requested for today's date in yyyy-MM-dd form.
        String cuDate = TimeUtils.getCurrentTime("yyyy-MM-dd");
        queryParam.put("axn", "get/manager_performance");
        queryParam.put("sfcode", Constant.SF_CODE);
        queryParam.put("Type", dsg);
        // Commas are removed from the division code before it is sent.
        queryParam.put("Div_code", Constant.DIVISION_CODE.replace(",", ""));
        queryParam.put("date", cuDate);
        queryParam.put("sec_or_pri", sec_or_Pri);

        // The view model is scoped to this fragment, but the LiveData is observed with the
        // activity as owner, so a reply can arrive after the fragment has left.
        CommonViewModel viewModel = ViewModelProviders.of(PerformanceFragment.this).get(CommonViewModel.class);
        viewModel.init();
        viewModel.getData(Constant.toRequestBody(jsonObject), queryParam, Constant.RSF_CODE).observe(requireActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // Drops a reply that lands once the fragment is detached, since the handler below
                // uses requireContext and the binding.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                try {
                    // string() consumes the body, so it is read once here and only the copy is
                    // used.
                    String mResponse = String.valueOf(responseBody.string());
                    // Everything from the last load is cleared before parsing, so an empty or
                    // failed reply leaves an empty chart and no cards.
                    myList.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    barChart.clear();
                    all_data_sfCode.clear();
                    field_force_name.clear();
                    xAxisValues.clear();
                    target = 0;
                    ach = 0;
                    bal = 0;
                    ach_percent = 0;
                    if (!mResponse.equals("")) {
                        JSONObject jsonObject = new JSONObject(mResponse);
                        binding.summaryText.setVisibility(View.VISIBLE);
                        target_Array = new JSONArray();
                        achieved_Array = new JSONArray();
                        // A reply without the "Target" or "Achieved" key throws JSONException,
                        // which ends the handler after the clearing above.
                        target_Array = jsonObject.getJSONArray("Target");
                        achieved_Array = jsonObject.getJSONArray("Achieved");

                        if (!dsg.equals("ASM")) {
                            if (achieved_Array.length() > 0) {
                                ArrayList<String> achieved_list = new ArrayList<>();
                                ArrayList<String> target_list = new ArrayList<>();

                                // achieved_list keeps the array's order, so indexOf on a code
                                // gives the position of the first row with that Sf_Code.
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    achieved_list.add(achieved_Array.getJSONObject(i).getString("Sf_Code"));
                                }
                                for (CommonModel common : All_Field_ForceList) {
                                    target_list.add(common.getId());
                                }
                                // Add order values of indirect subordinates to their reporting manager's entry
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    String reporting_code = achieved_Array.getJSONObject(i).getString("reporting_code");
                                    // Rows that already report to a listed person, to "admin", or
                                    // to someone with no achieved row, are left as they are. Any
                                    // other row's order value is folded
                                    // into the achieved row whose Sf_Code equals its
                                    // reporting_code.
                                    if (target_list.contains(reporting_code) || reporting_code.equals("admin") || !achieved_list.contains(reporting_code)) {
                                    } else {

                                        // Folding runs in array order and writes back into
                                        // achieved_Array, so a row already enlarged passes its new
                                        // total on when it is reached later. Example: listed L1,
                                        // row S1 reports to L1 with 100 and row S2 reports to S1
                                        // with 40; S2's 40 is added to S1, making 140.
                                        int index = achieved_list.indexOf(reporting_code);
                                        JSONObject firstObj = achieved_Array.getJSONObject(index);
                                        JSONObject sObj = achieved_Array.getJSONObject(i);
                                        double fOrder = firstObj.getDouble("order_value");
                                        double sOrder = sObj.getDouble("order_value");
                                        double mOrder = fOrder + sOrder;
                                        achieved_Array.getJSONObject(index).put("order_value", mOrder);
                                    }
                                }

                                // Each achieved row credits the first entry, in list order, whose
                                // id equals either its Sf_Code or its reporting_code, adding to
                                // what is there. Continuing the example, S1's 140 goes to L1
                                // through reporting_code, while S2 matches no entry and adds
                                // nothing.
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    JSONObject jsonObject1 = achieved_Array.getJSONObject(i);
                                    for (int z = 0; z < All_Field_ForceList.size(); z++) {
                                        if ((!jsonObject1.getString("Sf_Code").equals(All_Field_ForceList.get(z).getId()))
                                                && (!jsonObject1.getString("reporting_code").equals(All_Field_ForceList.get(z).getId()))) {
                                        } else {
                                            // The replacement keeps the entry's target and raises
                                            // only its order value.
                                            CommonModel aFL = new CommonModel();
                                            String id = All_Field_ForceList.get(z).getId();
                                            String name = All_Field_ForceList.get(z).getName();
                                            String reportIng_sf = All_Field_ForceList.get(z).getReportIng_sf();
                                            double target_value = All_Field_ForceList.get(z).getTarget_value();
                                            double sspOrderValue = All_Field_ForceList.get(z).getOrder_value();
                                            double orderValue = jsonObject1.getDouble("order_value");
                                            double totalOrderValue = sspOrderValue + orderValue;
                                            aFL.setId(id);
                                            aFL.setName(name);
                                            aFL.setReportIng_sf(reportIng_sf);
                                            aFL.setTarget_value(target_value);
                                            aFL.setOrder_value(totalOrderValue);
                                            All_Field_ForceList.set(z, aFL);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Targets use the same Sf_Code-or-reporting_code match and are summed,
                            // but target rows get no folding of indirect reports first.
                            if (target_Array.length() > 0) {
                                for (int i = 0; i < target_Array.length(); i++) {
                                    JSONObject jsonObject1 = target_Array.getJSONObject(i);
                                    for (int z = 0; z < All_Field_ForceList.size(); z++) {
                                        if ((!jsonObject1.getString("Sf_Code").equals(All_Field_ForceList.get(z).getId()))
                                                && (!jsonObject1.getString("reporting_code").equals(All_Field_ForceList.get(z).getId()))) {
                                        } else {
                                            CommonModel aFL = new CommonModel();
                                            String id = All_Field_ForceList.get(z).getId();
                                            String name = All_Field_ForceList.get(z).getName();
                                            String reportIng_sf = All_Field_ForceList.get(z).getReportIng_sf();
                                            double orderValue = All_Field_ForceList.get(z).getOrder_value();
                                            double sspTargetValue = All_Field_ForceList.get(z).getTarget_value();
                                            double targetValue = jsonObject1.getDouble("target_val");
                                            double totalTargetValue = sspTargetValue + targetValue;
                                            aFL.setId(id);
                                            aFL.setName(name);
                                            aFL.setReportIng_sf(reportIng_sf);
                                            aFL.setTarget_value(totalTargetValue);
                                            aFL.setOrder_value(orderValue);
                                            All_Field_ForceList.set(z, aFL);
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // For "ASM" only an exact Sf_Code match counts, and a target row
                            // replaces the entry's target instead of adding to it; targets are
                            // merged before orders here.
                            if (target_Array.length() > 0) {
                                for (int i = 0; i < target_Array.length(); i++) {
                                    JSONObject jsonObject1 = target_Array.getJSONObject(i);
                                    for (int z = 0; z < All_Field_ForceList.size(); z++) {
                                        if (!jsonObject1.getString("Sf_Code").equals(All_Field_ForceList.get(z).getId())) {
                                        } else {
                                            CommonModel aFL = new CommonModel();
                                            String id = All_Field_ForceList.get(z).getId();
                                            String name = All_Field_ForceList.get(z).getName();
                                            String reportIng_sf = All_Field_ForceList.get(z).getReportIng_sf();
                                            double orderValue = All_Field_ForceList.get(z).getOrder_value();
                                            double targetValue = jsonObject1.getDouble("target_val");
                                            aFL.setId(id);
                                            aFL.setName(name);
                                            aFL.setReportIng_sf(reportIng_sf);
                                            aFL.setTarget_value(targetValue);
                                            aFL.setOrder_value(orderValue);
                                            All_Field_ForceList.set(z, aFL);
                                            break;
                                        }
                                    }
                                }
                            }

                            if (achieved_Array.length() > 0) {
                                ArrayList<String> achieved_list = new ArrayList<>();
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    achieved_list.add(achieved_Array.getJSONObject(i).getString("Sf_Code"));
                                }
                                // Add order values of indirect subordinates to their reporting manager's entry
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    String reporting_code = achieved_Array.getJSONObject(i).getString("reporting_code");
                                    // A row whose reporting_code is another row's Sf_Code, other
                                    // than the user's own code, adds its order value to that row;
                                    // rows reporting straight to the user stay as they are.
                                    if (achieved_list.contains(reporting_code)) {
                                        if (Constant.SF_CODE.equals(reporting_code)) {
                                        } else {
                                            JSONObject sObj = achieved_Array.getJSONObject(i);
                                            int index = achieved_list.indexOf(reporting_code);
                                            JSONObject firstObj = achieved_Array.getJSONObject(index);
                                            double fOrder = firstObj.getDouble("order_value");
                                            double sOrder = sObj.getDouble("order_value");
                                            double mOrder = fOrder + sOrder;
                                            achieved_Array.getJSONObject(index).put("order_value", mOrder);
                                        }
                                    }
                                }

                                // Each achieved row sets, not adds, the order value of the entry
                                // with the same id; rows for ids not in the list are dropped.
                                for (int i = 0; i < achieved_Array.length(); i++) {
                                    JSONObject jsonObject1 = achieved_Array.getJSONObject(i);
                                    for (int z = 0; z < All_Field_ForceList.size(); z++) {
                                        if (!jsonObject1.getString("Sf_Code").equals(All_Field_ForceList.get(z).getId())) {
                                        } else {
                                            CommonModel aFL = new CommonModel();
                                            String id = All_Field_ForceList.get(z).getId();
                                            String name = All_Field_ForceList.get(z).getName();
                                            String reportIng_sf = All_Field_ForceList.get(z).getReportIng_sf();
                                            double target_value = All_Field_ForceList.get(z).getTarget_value();
                                            double orderValue = jsonObject1.getDouble("order_value");
                                            aFL.setId(id);
                                            aFL.setName(name);
                                            aFL.setReportIng_sf(reportIng_sf);
                                            aFL.setTarget_value(target_value);
                                            aFL.setOrder_value(orderValue);
                                            All_Field_ForceList.set(z, aFL);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // setChart must come first because its entry builders fill target, ach and
                        // the names that setAdapter shows.
                        setChart(field_force_size);
                        setAdapter();
                    } else {
                        // The chart and cards were already cleared above, so only this message
                        // remains on screen.
                        Toast.makeText(getContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException | JSONException e) {
                    // On a read or parse error the cleared state stays and nothing is redrawn.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setAdapter() {
        myList.clear();
        ManagerDashboardAdapter adapter;
        // The names list follows the mode: every member's name for all members, otherwise only the
        // picked member's.
        if (sf_id.equals("0")) {
            adapter = new ManagerDashboardAdapter(field_force_name, requireContext());
        } else {
            adapter = new ManagerDashboardAdapter(selected_filed_name, requireContext());
        }
        binding.summaryRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.summaryRv.setAdapter(adapter);
        DecimalFormat df = new DecimalFormat("0.00");
        // The balance is floored at zero when achieved exceeds target.
        bal = target - ach;
        if (bal < 0) {
            bal = 0;
        }
        // Example: target 500 and ach 350 give bal 150 and 70.00 percent. ach above target gives
        // over 100, capped at 100; target 0 with ach above 0 gives infinity, also capped at 100;
        // both 0 give NaN, which fails the two comparisons and is set to 0 by the last test.
        ach_percent = (ach / target) * 100;
        if (ach_percent > 100) {
            ach_percent = 100;
        } else if (ach_percent < 0) {
            ach_percent = 0;
        } else if (Double.isNaN(ach_percent)) {
            ach_percent = 0;
        }
        // Four cards in fixed order, each value shown with two decimals through df.
        myList.add(new AttendanceModel2("Target", df.format(target), R.drawable.target, ContextCompat.getColor(requireContext(), R.color.blue), ContextCompat.getColor(requireContext(), R.color.light_blue)));
        myList.add(new AttendanceModel2("Achieved", df.format(ach), R.drawable.ach, ContextCompat.getColor(requireContext(), R.color.pink_color), ContextCompat.getColor(requireContext(), R.color.light_pink)));
        myList.add(new AttendanceModel2("Bal to do", df.format(bal), R.drawable.todo, ContextCompat.getColor(requireContext(), R.color.yellow), ContextCompat.getColor(requireContext(), R.color.light_yellow)));
        myList.add(new AttendanceModel2("Achievement(%)", df.format(ach_percent), R.drawable.achiement, ContextCompat.getColor(requireContext(), R.color.green), ContextCompat.getColor(requireContext(), R.color.light_green)));

        // The field keeps this adapter so the next reply can notify it after clearing myList; card
        // clicks do nothing.
        this.adapter = new AttendanceAdapter2(requireContext(), myList, new OnSuccessListener.MDB() {
            @Override
            public void Attendance_onClick(String value, Context context) {
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rv.setAdapter(this.adapter);
    }

    private void setChart(int fieldForceSize) {
        // Targets are built first; both builders run before the formatter below, which needs
        // xAxisValues from getSalesEntries.
        List<BarEntry> targetValueList = getTargetEntries(fieldForceSize);
        List<BarEntry> achievedValueList = getSalesEntries(fieldForceSize);
        dataSets = new ArrayList<>();
        BarDataSet set1;
        set1 = new BarDataSet(targetValueList, "Target");
        set1.setColor(MATERIAL_COLORS[0]);
        set1.setValueTextColor(Color.rgb(55, 70, 73));
        set1.setValueTextSize(8f);
        BarDataSet set2 = new BarDataSet(achievedValueList, "Achievement");
        set2.setColors(MATERIAL_COLORS[1]);
        set2.setValueTextColor(Color.rgb(55, 70, 73));
        set2.setValueTextSize(8f);
        dataSets.add(set1);
        dataSets.add(set2);
        BarData data = new BarData(dataSets);
        barChart.setData(data);
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setAxisMinimum(0);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        // The limit equals the number of groups, so it shrinks with the member count.
        barChart.setMaxVisibleValueCount(fieldForceSize);
        barChart.setVisibleXRangeMinimum(3);
        barChart.setPinchZoom(false);
        barChart.animateY(1000);
        barChart.setDrawGridBackground(false);

        Legend l = barChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setTextSize(14f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        XAxis xl = barChart.getXAxis();
        xl.setGranularity(1f);
        xl.setCenterAxisLabels(true);
        xl.setDrawGridLines(true);
        xl.setLabelRotationAngle(0);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // setBarWidth later overwrites this maximum with one based on group width.
        xl.setAxisMaximum(fieldForceSize);
        // All-members mode labels groups "E1".."En" from xAxisValues; single-member mode has a
        // single group labelled "E1".
        if (sf_id.equals("0")) {
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        } else {
            List<String> xaxis = new ArrayList<>();
            xaxis.add("E1");
            barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xaxis));
        }
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setTypeface(Typeface.DEFAULT);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawGridLines(true);
        leftAxis.setStartAtZero(true);
        barChart.getAxisRight().setEnabled(false);
        // Bar width and grouping are applied after data and axes are set, because grouping needs
        // the bar data in place.
        setBarWidth(data, fieldForceSize);
        barChart.invalidate();
        barChart.notifyDataSetChanged();
        // Scrolls back to the first group after a redraw.
        barChart.moveViewToX(0);
    }

    private void setBarWidth(BarData data, int edgeForceSize) {
        if (dataSets.size() > 1) {
            // With the two sets from setChart the width is 0.7 / 2 - 0.02 = 0.33, which is not
            // negative, so the width is applied.
            defaultBarWidth = 0.7f / dataSets.size() - 0.02f;
            if (defaultBarWidth >= 0)
                data.setBarWidth(defaultBarWidth);
            else {
                Toast.makeText(requireContext(), "Default Barwdith " + defaultBarWidth, Toast.LENGTH_SHORT).show();
            }
            if (edgeForceSize != -1) {
                barChart.getXAxis().setAxisMinimum(0f);
                // Group width is groupSpace plus each set's bar width and space: 0.30 + 2 * (0.33
                // + 0.02) = 1.0, so with 5 members the axis runs from 0 to 5.
                barChart.getXAxis().setAxisMaximum(0 + barChart.getBarData().getGroupWidth(0.30f, 0.02f) * edgeForceSize);
                barChart.getXAxis().setCenterAxisLabels(true);
            } else {
                Toast.makeText(requireContext(), "no of bar groups is " + edgeForceSize, Toast.LENGTH_SHORT).show();
            }
            // At most three groups fit the view at once; the rest are reached by scrolling.
            barChart.setVisibleXRangeMaximum(3f);
            // groupBars lays each entry out by its position in its set, starting at x = 0, so the
            // x given to each BarEntry is overwritten.
            barChart.groupBars(0f, 0.30f, 0.02f);
            barChart.invalidate();
        }
    }

    private List<BarEntry> getSalesEntries(int fieldForceSize) {
        List<BarEntry> entries = new ArrayList<>();
        xAxisValues.clear();
        // Adds each included member's order value to ach and a matching "E" label; in
        // single-member mode the loop stops at the first id equal to sf_id.
        for (int i = 0; i < All_Field_ForceList.size(); i++) {
            if (sf_id.equals("0")) {
                entries.add(new BarEntry(i, (float) All_Field_ForceList.get(i).getOrder_value()));
                ach = ach + All_Field_ForceList.get(i).getOrder_value();
                xAxisValues.add("E" + (i + 1));
            } else {
                if (All_Field_ForceList.get(i).getId().equals(sf_id)) {
                    entries.add(new BarEntry(i, (float) All_Field_ForceList.get(i).getOrder_value()));
                    ach = ach + All_Field_ForceList.get(i).getOrder_value();
                    xAxisValues.add("E" + (i + 1));
                    break;
                }
            }
        }
        if (sf_id.equals("0")) {
            // In all-members mode the list holds one entry per member, so the subList spans
            // field_force_size entries; single-member mode returns the zero or one entry found.
            List<BarEntry> entries1 = entries.subList(0, fieldForceSize);
            return entries1;
        } else {
            List<BarEntry> entries1 = entries.subList(0, entries.size());
            return entries1;
        }
    }

    private List<BarEntry> getTargetEntries(int fieldForceSize) {
        List<BarEntry> entries = new ArrayList<>();
        // Only selected_filed_name is cleared here; field_force_name is cleared in the reply
        // handler, so in single-member mode it keeps earlier names plus the picked one.
        selected_filed_name.clear();
        for (int i = 0; i < All_Field_ForceList.size(); i++) {
            if (sf_id.equals("0")) {
                entries.add(new BarEntry(i, (float) All_Field_ForceList.get(i).getTarget_value()));
                field_force_name.add(All_Field_ForceList.get(i).getName());
                // Adds each included member's target to the running total that setAdapter reads.
                target = target + All_Field_ForceList.get(i).getTarget_value();
            } else {
                if (All_Field_ForceList.get(i).getId().equals(sf_id)) {
                    entries.add(new BarEntry(i, (float) All_Field_ForceList.get(i).getTarget_value()));
                    selected_filed_name.add(All_Field_ForceList.get(i).getName());
                    field_force_name.add(All_Field_ForceList.get(i).getName());
                    target = target + All_Field_ForceList.get(i).getTarget_value();
                    break;
                }
            }
        }
        if (sf_id.equals("0")) {
            List<BarEntry> entries1 = entries.subList(0, fieldForceSize);
            return entries1;
        } else {
            List<BarEntry> entries1 = entries.subList(0, entries.size());
            return entries1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result returns without changes; the request and result codes are not checked.
        if (data == null) {
            return;
        }
        String name = "";
        if (data.hasExtra("name")) {
            // name stays "" when the extra is missing, which clears the label.
            name = data.getStringExtra("name");
        }
        if (data.hasExtra("id"))
            sf_id = data.getStringExtra("id");
        binding.filedforce.setText(name);
        // Totals are zeroed because the entry builders add onto them; the chart and cards are
        // rebuilt from the held list without a new request.
        ach = 0;
        target = 0;
        setChart(field_force_size);
        setAdapter();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
