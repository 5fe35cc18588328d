package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.adapter.SelectionListAdapter;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;
import java.util.ArrayList;
import java.util.List;

public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {
    private static final String TAG = MyDayPlanFragment.class.getSimpleName();
    private int ViewType = 2;
    boolean chooseHeadquaters = false;
    Button btn_submit;
    LinearLayout ll_distributors, ll_joint_work, llt_mode_of_travel, ll_headquarters, ll_retailer,
            ll_route, ll_remarks, ll_selfie_map;
    ImageButton btnRefresh;
    TextView tv_distributors, tv_work_type, tv_traval_mode, tv_headquarters, tv_route, tv_retailer;
    EditText et_pob, et_sob, et_remarks;
    String selfiImg = "";
    String workTypeId = "";
    String distributorId = "", workTypFlag = "", placeInvolved = "", wTypesName = "";
    String selectedRouteId, selectedRetailerId;
    NestedScrollView sv_my_day_plan;
    Activity activity;

    String exp_needed = "";

    ShimmerFrameLayout shimmerFrameLayout;
    String selectedMotID = "";
    String MoTName = "";
    JointListAdapter mAdapterJointList, mAdapterRetailerList, mAdapterRouteList;
    RecyclerView rvSelectionList, rvRouteList;
    ArrayList<SelectionModel> workTypeList = new ArrayList<>(), distributorList = new ArrayList<>(),
            routeList = new ArrayList<>(), retailerList = new ArrayList<>(), filteredretailerList = new ArrayList<>(), retailList = new ArrayList<>();
    ArrayList<SelectionModel> uncheckedList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>(), selectedAreaManager = new ArrayList<>(), filteredAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> sfList;
    DBController dbController;
    RadioButton self;
    String currentRsfCode = "";

    private GoogleMap mMap;

    private int retFlag = 0;

    @Override
    public void onDestroy() {
        llt_mode_of_travel = null;
        tv_work_type = null;
        ll_distributors = null;
        tv_distributors = null;

        ll_retailer = null;

        ll_route = null;
        tv_route = null;
        ll_joint_work = null;
        ll_remarks = null;
        et_remarks = null;
        btn_submit = null;
        workTypeId = null;
        distributorId = null;
        selectedRouteId = null;
        selectedRetailerId = null;
        workTypFlag = null;
        placeInvolved = null;
        wTypesName = null;

        shimmerFrameLayout = null;
        sv_my_day_plan = null;
        mAdapterJointList = null;
        rvSelectionList = null;
        distributorList = null;
        routeList = null;
        selectedAreaManager = null;
        sfList = null;
        dbController = null;
        ll_headquarters = null;
        tv_headquarters = null;
        currentRsfCode = null;
        activity = null;
        mMap = null;

        ll_selfie_map = null;
        btnRefresh = null;
        selfiImg = null;
        mAdapterRouteList = null;
        mAdapterRetailerList = null;
        rvRouteList = null;
        workTypeList = null;
        super.onDestroy();
    }

    int RetailerSetup = 0;

    ArrayList<SelectionModel> new_mode_id_name_list = new ArrayList<>();

    ArrayList<SelectionModel> motList = new ArrayList<>();

    SelectionListAdapter mAdapterSelectionList;

    public void showDetDialog(final List<SelectionModel> selectionListModel) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.activity_selection);
        ArrayList<SelectionModel> adapterItems = new ArrayList<>();

        final ImageButton backArrow = dialog.findViewById(R.id.menubtn);
        final TextView tvDialogTitle = dialog.findViewById(R.id.tv_title);
        final ImageButton btnDialogHome = dialog.findViewById(R.id.ib_home);
        RecyclerView rvSelectionList = dialog.findViewById(R.id.rv_selection_list);
        Button btnApply = dialog.findViewById(R.id.btn_submit);
        EditText et_search_retailer = dialog.findViewById(R.id.et_search_retailer);

        tvDialogTitle.setText("Select Item");
        btnApply.setVisibility(View.INVISIBLE);
        btnDialogHome.setVisibility(View.GONE);
        backArrow.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // An empty list closes the dialog before any listener is set or the dialog is shown, so
        // callers can pass an empty list and only get a toast.
        if (selectionListModel.size() == 0) {
            Toast.makeText(getContext(), "No Data Available", Toast.LENGTH_SHORT).show();
            dialog.cancel();
            return;
        }
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        adapterItems.addAll(selectionListModel);

        // The adapter is stored in a field because the item and Apply listeners read its check
        // list; opening another dialog replaces it, so those listeners always see the latest
        // adapter.
        mAdapterSelectionList = new SelectionListAdapter(0, adapterItems, getContext(), new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel model, int position) {
                Log.e("testroute", "name:" + model.getType());
                ArrayList<SelectionModel> arrLists = (ArrayList<SelectionModel>) mAdapterSelectionList.getCheckList();
                String name = model.getName();
                int type = model.getType();
                String id = model.getId();
                String townCode = model.getTownCode();
                model.getDoctor_Code();
                SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id+" position "+position+" workTypFlag "+workTypFlag);

                // Each type updates one plan field and then calls updateUI; single-select types
                // also close the dialog straight away, while multi-select types are mainly
                // confirmed through Apply.
                switch (type) {
                    case 1:
                        tv_work_type.setText(model.getName());
                        // Picking a different work type clears everything that depended on the old
                        // one: distributor, routes, retailers, joint work and the selected route
                        // and retailer ids. Choosing the same type again keeps those values.
                        if (!workTypeId.equals(id)) {
                            tv_distributors.setText("");
                            distributorId = "";
                            filteredRouteList.clear();
                            if (mAdapterRouteList != null)
                                mAdapterRouteList.updateData(filteredRouteList);
                            filteredretailerList.clear();
                            if (mAdapterRetailerList != null)
                                mAdapterRetailerList.updateData(filteredretailerList);
                            filteredAreaManager.clear();
                            if (mAdapterJointList != null)
                                mAdapterJointList.updateData(filteredAreaManager);
                            self.setChecked(true);
                            selectedRouteId = "";
                            selectedRetailerId = "";
                        }
                        // POB and SOB are cleared only when the work type name is "M" and ViewType
                        // is 1; with the default ViewType of 2 they are left alone.
                        if (model.getwTypesName() != null) {
                            if (model.getwTypesName().equals("M")) {
                                if (ViewType == 1) {
                                    et_pob.setText("");
                                    et_sob.setText("");
                                }
                            }
                        }
                        workTypeId = id;


                        // Each flag is reset to empty and then set from the model, so a null from
                        // the model leaves the field null, not the old value.
                        workTypFlag = "";
                        workTypFlag = model.getfWFlg();
                        placeInvolved = "";
                        placeInvolved = model.getPlaceInvolved();
                        wTypesName = "";
                        wTypesName = model.getwTypesName();
                        exp_needed = "";
                        exp_needed = model.getExp_need();
                        updateUI();
                        dialog.cancel();
                        break;
                    // A new distributor makes the old route and retailer invalid, so both ids are
                    // cleared before the route list is rebuilt for this distributor.
                    case 2:
                        tv_distributors.setText(name);
                        distributorId = id;
                        tv_route.setText("");
                        selectedRouteId = "";
                        selectedRetailerId = "";
                        getRouteList();
                        updateUI();
                        dialog.cancel();

                        break;
                    case 3:
                        if (filteredretailerList != null) {
                            filteredretailerList.clear();
                            mAdapterRetailerList.updateData(filteredretailerList);
                        }
                        tv_route.setText(name);
                        // retFlag is set only for a non-empty route name and never reset here, so
                        // it stays 1 once any route has been chosen.
                        if (!name.isEmpty())
                            retFlag =1;
                        selectedRouteId = id;
                        retailList.clear();
                        // Retailers are kept for this route when their town code equals the chosen
                        // route id.
                        for (SelectionModel s : retailerList)
                            if (model.getId().equals(s.getTownCode())) retailList.add(s);

                        motList.clear();
                        // Travel modes are matched by checking whether their address text contains
                        // the route's town code; a null town code would throw here, and a short
                        // code can also match longer codes that contain it.
                        for (SelectionModel s : new_mode_id_name_list)
                            if (s.getAddr().contains(townCode)) motList.add(s);

                        // A new route can offer different travel modes, so the earlier mode choice
                        // is cleared.
                        tv_traval_mode.setText("");
                        selectedMotID = "";
                        MoTName = "";
                        updateUI();
                        dialog.cancel();
                        break;
                    case 6:
                        tv_headquarters.setText(name);
                        currentRsfCode = id;
                        // Changing headquarters reloads master data for the new code; the progress
                        // dialog stays up until the reload callback runs, and the callback clears
                        // every selection tied to the old headquarters.
                        ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                        new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                            @Override
                            public void onClickItem() {
                                SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                // Posting with zero delay runs the UI reset on the main looper
                                // after the callback returns, instead of inside it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_distributors.setText("");
                                        distributorId = "";
                                        tv_route.setText("");
                                        tv_retailer.setText("");
                                        selectedRouteId = "";
                                        selectedRetailerId = "";
                                        getDistributerList();
                                        getRouteList();
                                        getAreaManager();
                                        // The retailer list is reloaded only when RetailerSetup is
                                        // 1; otherwise the old retailer data stays in place.
                                        if (RetailerSetup == 1) {
                                            getRetailerListNew();
                                        }
                                        updateUI();
                                        updateJointList();
                                        ProgressDialog.cancel();
                                        chooseHeadquaters = false;
                                    }
                                }, 0);
                            }
                        }, activity).execute();
                        dialog.cancel();
                        break;
                    case 10:
                        tv_retailer.setText(name);
                        selectedRetailerId = id;
                        updateUI();
                        dialog.cancel();
                        break;
                    case 17:
                        tv_traval_mode.setText(name);
                        selectedMotID = id;
                        MoTName = name;
                        updateUI();
                        dialog.cancel();
                        break;
                    // Type 4 is shared by joint work and routes, and isRouteList on the tapped
                    // model decides which selection it updates.
                    case 4:
                        if (!model.isRouteList()) {
                            updateJointList();
                            updateUI();
                            filteredAreaManager.clear();
                            filteredAreaManager.addAll(arrLists);

                        } else {
                            updateRouteList();
                            updateUI();
                            filteredRouteList.clear();
                            filteredRouteList.addAll(arrLists);
                        }
                        dialog.cancel();
                        break;
                    case 97:
                        updateRetailerList();
                        updateUI();
                        filteredretailerList.clear();
                        filteredretailerList.addAll(arrLists);
                        dialog.cancel();
                        break;
                }
            }
        });
        // Only multi-select lists (type 4, 97 and 10) show the Apply button; the choice is taken
        // from the first item, so every item in a list is assumed to share one type and the list
        // must not be empty, which the size check above ensures.
        if (selectionListModel.get(0).getType() == 4 || selectionListModel.get(0).getType() == 97||selectionListModel.get(0).getType() == 10) {
            btnApply.setVisibility(View.VISIBLE);
            btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SanSalesApplication.printUsrLog(TAG, "onClick: mAdapterSelectionList.getCheckList() " + mAdapterSelectionList.getCheckList());
                    try {
                            // The check list from the adapter replaces the stored selection in
                            // full, so unticking everything leaves an empty selection rather than
                            // keeping the old one.
                            if (selectionListModel.size() > 0) {
                                if (selectionListModel.get(0).getType() == 4) {
                                    if (!selectionListModel.get(0).isRouteList()) {
                                        filteredAreaManager.clear();
                                        filteredAreaManager.addAll(mAdapterSelectionList.getCheckList());
                                        updateJointList();
                                        updateUI();
                                    } else {
                                        filteredRouteList.clear();
                                        filteredRouteList.addAll(mAdapterSelectionList.getCheckList());
                                        unCheckList();
                                        updateRouteList();
                                        updateUI();
                                    }
                                    dialog.cancel();
                                } else if (selectionListModel.get(0).getType() == 97||selectionListModel.get(0).getType()==10) {
                                    filteredretailerList.clear();
                                    // uncheckedList is emptied before unCheckList runs so that
                                    // entries from an earlier confirmation are not carried over.
                                    uncheckedList.clear();
                                    filteredretailerList.addAll(mAdapterSelectionList.getCheckList());
                                    if (mAdapterRetailerList != null)
                                        mAdapterRetailerList.updateData(filteredretailerList);
                                    unCheckList();
                                    updateRetailerList();
                                    updateUI();
                                }
                                // For type 4 the dialog is cancelled twice; cancelling a dialog
                                // that is already closed has no effect.
                                dialog.cancel();

                                }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                }
            });
        } else {
            btnApply.setVisibility(View.INVISIBLE);
        }
        mAdapterSelectionList.setIndex(-1);
        rvSelectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectionList.setAdapter(mAdapterSelectionList);

        // The adapter is copied to a final local so the search box filters the adapter of this
        // dialog even if the field is replaced later.
        final SelectionListAdapter selectionListAdapter1 = mAdapterSelectionList;

        et_search_retailer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search text is trimmed and lower-cased, and matching is done
                // case-insensitively, so " ABC " matches a name that contains "abc".
                String text1 = s.toString().trim().toLowerCase();
                // Filtering always starts from the full list passed in, not from the list
                // currently shown, so deleting characters brings items back.
                filter(text1, selectionListModel, selectionListAdapter1);
            }
        });

        dialog.show();
        // Tapping outside does not close the dialog; only the back arrow or a selection does.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Builds a new list of items whose name, town, address, area or debtor code contains the text,
     * then hands it to the adapter. An empty text matches every item.
     */
    private void filter(String text, List<SelectionModel> names, SelectionListAdapter mAdapter) {

        // creating a new array list to filter our data.
        ArrayList<SelectionModel> filteredlist = new ArrayList<>();
        // keep items whose name, town, address, area or debtor code contains the text
        for (SelectionModel item : names) {
            // A null text is treated as empty, which matches every item.
            if (text == null) {
                text = "";
            }
            try {
                // Null fields count as empty strings, so they match only an empty query.
                String name = item.getName() == null ? "" : item.getName();
                String TownName = item.getTownName() == null ? "" : item.getTownName();
                String Address = item.getAddr() == null ? "" : item.getAddr();
                String AreaName = item.getArea() == null ? "" : item.getArea();
                String debCode = item.getDebtor_code() == null ? "" : item.getDebtor_code();

                if (name.toLowerCase().contains(text.toLowerCase()) || TownName.toLowerCase().contains(text.toLowerCase()) ||
                        Address.toLowerCase().contains(text.toLowerCase()) || AreaName.toLowerCase().contains(text.toLowerCase()) ||
                        debCode.toLowerCase().contains(text.toLowerCase())) {
                    filteredlist.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        mAdapter.filterList(filteredlist);
    }

    private void initview(View view) {}
}
