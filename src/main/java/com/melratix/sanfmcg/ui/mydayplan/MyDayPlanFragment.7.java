package com.melratix.sanfmcg.ui.mydayplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SelectionActivity;
import com.melratix.sanfmcg.activity.tp.PlanFragment;
import com.melratix.sanfmcg.adapter.JointListAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.AsyncMaster;
import com.melratix.sanfmcg.utils.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDayPlanFragment extends PlanFragment implements OnMapReadyCallback {

    private static final String TAG;
    Activity activity;
    RecyclerView rvSelectionList, rvRouteList, rvRetailerList;
    JointListAdapter mAdapterJointList, mAdapterRouteList, mAdapterRetailerList;
    TextView tv_work_type, tv_route, tv_distributors, tv_headquarters, tv_retailer;
    RadioButton joint_work, self;
    Button btn_submit;
    LinearLayout ll_joint_work, ll_dev_button, ll_event_captures, ll_cutoffplan;
    ShimmerFrameLayout shimmerFrameLayout;
    NestedScrollView sv_my_day_plan;


    DBController dbController;

    String workTypeId = "";
    String selectedRouteId, selectedRetailerId;
    String distributorId = "";
    String workTypFlag = "";
    String placeInvolved = "";
    String wTypesName = "";
    String exp_needed = "";
    ArrayList<SelectionModel> routeList = new ArrayList<>();
    ArrayList<SelectionModel> retailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredretailerList = new ArrayList<>();
    ArrayList<SelectionModel> filteredRouteList = new ArrayList<>();

    ArrayList<SelectionModel> selectedAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> filteredAreaManager = new ArrayList<>();
    ArrayList<SelectionModel> templateList = new ArrayList<>();

    EditText et_template;

    String currentRsfCode = "";
    private int ViewType = 2;

    boolean chooseHeadquaters = false;

    int TPDCRDeviateActive = 1;

    int TP_ND = 0;
    int MyplnEvent_Capture = 1;
    /**
     * onResume reads the deviation, event-capture and TP_ND setup flags; the value set here is the
     * fallback passed to getSetup when no stored setting exists.
     */
    int RetailerSetup = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Setup flags are re-read on every resume, so a change made while the screen was in the
        // background takes effect when the user returns.
        TPDCRDeviateActive = Constant.getInstance().getSetup("TPDCR_Deviation", TPDCRDeviateActive, dbController);
        MyplnEvent_Capture = Constant.getInstance().getSetup("MyplnEvent_Capture", MyplnEvent_Capture, dbController);
        TP_ND = Constant.getInstance().getSetup("TP_ND", TP_ND, dbController);
        if (ViewType == 2) {
            if (TPDCRDeviateActive == 0) {
                ll_dev_button.setVisibility(View.VISIBLE);
                getTPDetails();
            } else {
                ll_dev_button.setVisibility(View.GONE);
            }
            // When TPDCRDeviateActive is 0 and TP_ND is 0, getTPDetails has already run in the
            // branch above, so this call runs it a second time on the same resume.
            if (TPDCRDeviateActive == 0 && TP_ND == 0) {
                getTPDetails();
            }
            if (MyplnEvent_Capture == 0) {
                ll_event_captures.setVisibility(View.VISIBLE);
            } else {
                ll_event_captures.setVisibility(View.GONE);
            }
            // TP_ND equal to 1 selects the mandatory variant, getTPDetails_Mand, and this is
            // independent of the deviation flag.
            if (TP_ND == 1) {
                getTPDetails_Mand();
            }
        } else {
            ll_dev_button.setVisibility(View.GONE);
            ll_event_captures.setVisibility(View.GONE);
        }
        // The joint-work radio state follows the saved selection: an empty filteredAreaManager
        // means the plan is treated as self work and the joint list is hidden.
        if (filteredAreaManager.size() == 0) {
            joint_work.setChecked(false);
            self.setChecked(true);
            ll_joint_work.setVisibility(View.GONE);
        } else {
            joint_work.setChecked(true);
            ll_joint_work.setVisibility(View.VISIBLE);
            self.setChecked(false);
        }
        updateJointList();
        // With ViewType 2 the activity is cast to MainActivity, so this fragment must be hosted by
        // MainActivity in that mode or the cast throws.
        if (ViewType == 2) {

            ((MainActivity) activity).updateMenuName();
        } else {
            updateRouteList();
            updateRetailerList();
        }

    }

    @Override
    public void onPause() {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
        }
        super.onPause();
    }

    /**
     * This only acts while shimmerFrameLayout is non-null; once the cutoff lock has set it to
     * null, the form and submit button stay hidden.
     */
    private void setViewVisibility() {
        if (shimmerFrameLayout != null) {
            btn_submit.setVisibility(View.VISIBLE);
            sv_my_day_plan.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            shimmerFrameLayout.stopShimmer();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK go to the superclass; handled OK results return early and
        // never reach it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (data == null) {
                    return;
                }
                try {
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    // A missing "type" extra defaults to 1, so an incomplete result is handled as
                    // a work-type pick.
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    // A missing "id" extra defaults to "1", not to an empty string.
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    // The route id is cleared before every selection result, including a route
                    // pick, whose own case then sets it again.
                    selectedRouteId = "";
                    switch (type) {
                        case 1:
                            tv_work_type.setText(name);
                            // Dependent choices are cleared only when the work type actually
                            // changes, so picking the same type again keeps the distributor and
                            // route.
                            if (!workTypeId.equals(id)) {
                                tv_distributors.setText("");
                                distributorId = "";
                                tv_route.setText("");
                                selectedRouteId = "";
                                selectedRetailerId = "";
                            }
                            workTypeId = id;
                            workTypFlag = "";
                            // These flags are reset to empty before each read, so a previous work
                            // type's flags never carry over when the new result lacks them.
                            if (data.hasExtra("FWFlg")) {
                                workTypFlag = data.getStringExtra("FWFlg");
                            }
                            placeInvolved = "";
                            if (data.hasExtra("Place_Involved")) {
                                placeInvolved = data.getStringExtra("Place_Involved");
                            }
                            wTypesName = "";
                            if (data.hasExtra("WType_SName")) {
                                wTypesName = data.getStringExtra("WType_SName");
                            }
                            exp_needed = "";
                            if (data.hasExtra("exp_need")) {
                                exp_needed = data.getStringExtra("exp_need");
                            }
                            updateUI();
                            break;
                        // Changing the distributor invalidates the route and retailer picks, and
                        // the route list is reloaded for the new distributor.
                        case 2:
                            tv_distributors.setText(name);
                            distributorId = id;
                            tv_route.setText("");
                            selectedRouteId = "";
                            selectedRetailerId = "";
                            getRouteList();
                            updateUI();
                            break;
                        // Type 6 changes headquarters: master data for the new code is fetched in
                        // the background, and every dependent list is reloaded only in the success
                        // callback.
                        case 6:
                            tv_headquarters.setText(name);
                            currentRsfCode = id;
                            ProgressDialog.showWithText(activity, getActivity().getString(R.string.data_loading));
                            AsyncMaster getDayPlans = new AsyncMaster(currentRsfCode, new OnSuccessListener() {
                                @Override
                                public void onClickItem() {
                                    SanSalesApplication.printUsrLog(TAG, "onClickItem: Called ");
                                    // postDelayed with 0 ms puts the reload on the message queue
                                    // instead of running it inside the AsyncMaster callback.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_distributors.setText("");
                                            distributorId = "";
                                            tv_route.setText("");
                                            selectedRouteId = "";
                                            getDistributerList();
                                            getRouteList();
                                            getAreaManager();
                                            // The retailer list is reloaded only when the
                                            // RetailerSetup flag is 1; it starts at 0 here.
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
                            }, activity);
                            getDayPlans.execute();
                            break;
                        case 4:
                            // Type 4 is a multi-selection result; the isRouteList extra decides
                            // whether it goes to the route list or to the joint-work managers.
                            boolean isRouteList = data.hasExtra("isRouteList") ? data.getBooleanExtra("isRouteList", false) : false;
                            SanSalesApplication.printUsrLog(TAG, "onActivityResult: multipleList " + data.getSerializableExtra("multipleList"));
                            if (!isRouteList) {
                                // The refresh runs before the list is replaced, so on this pass it
                                // marks checked items from the previous selection.
                                updateJointList();
                                updateUI();
                                filteredAreaManager.clear();
                                filteredAreaManager.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            } else {
                                updateRouteList();
                                updateUI();
                                filteredRouteList.clear();
                                filteredRouteList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            }
                            break;
                        case 3:
                            tv_route.setText(name);
                            selectedRouteId = id;
                            updateUI();
                            break;
                        // Type 97 replaces the retailer selection and then falls into case 10,
                        // which sets the retailer label and refreshes again.
                        case 97:
                            selectedRetailerId = id;
                            updateRetailerList();
                            updateUI();
                            filteredretailerList.clear();
                            filteredretailerList.addAll((List<SelectionModel>) data.getSerializableExtra("multipleList"));
                            // falls through to also show the selected retailer name
                        case 10:
                            tv_retailer.setText(name);
                            selectedRetailerId = id;
                            updateRetailerList();
                            updateUI();
                            break;
                    }
                } catch (Exception e) {
                    // Any failure while reading the result is shown to the user as a toast with
                    // the exception text rather than rethrown.
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
            else if (requestCode == 15) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // The current time in milliseconds is used as the image title, so each capture
                // gets a distinct title.
                String path = MediaStore.Images.Media.insertImage(activity.getApplicationContext().getContentResolver(), photo, System.currentTimeMillis() + "", null);
                Uri imageUri = Uri.parse(path);

                File finalFile2 = new File(Constant.getRealPathFromURI(activity, imageUri));

                SanSalesApplication.printUsrLog(TAG, "onActivityResult: image_path " + finalFile2);

                String picturePathFinal = finalFile2.getAbsolutePath();
                uploadProfileFromCamGallery(picturePathFinal);
            } else if (requestCode == 100) {
                if (data == null) {
                    return;
                }
                try {
                    String name = data.hasExtra("name") ? data.getStringExtra("name") : "";
                    int type = data.hasExtra("type") ? data.getIntExtra("type", 1) : 1;
                    String id = data.hasExtra("id") ? data.getStringExtra("id") : "1";
                    int position = data.hasExtra("position") ? data.getIntExtra("position", 2) : 2;
                    SanSalesApplication.printUsrLog(TAG, "onActivityResult: name " + name + " type " + type + " id " + id + " position " + position + " workTypFlag " + workTypFlag);
                    selectedRouteId = "";
                    switch (type) {
                        case 3:
                            et_template.setText(name);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * These helpers clear every checked flag, then re-check the items whose id appears in the
     * filtered selection. Ids are compared with equals, so a null id on a master item throws.
     */
    private void updateJointList() {
        for (SelectionModel s : selectedAreaManager) {
            s.setChecked(false);
        }
        if (filteredAreaManager.size() > 0) {
            for (SelectionModel search : filteredAreaManager) {
                for (SelectionModel type : selectedAreaManager) {
                    if (type.getId().equals(search.getId())) {
                        // Any id that matches forces the joint-work radio on.
                        joint_work.setChecked(true);
                        type.setChecked(true);
                    }
                }
            }
            if (mAdapterJointList != null) {
                mAdapterJointList.notifyDataSetChanged();
            }
            rvSelectionList.setVisibility(View.VISIBLE);
        } else {
            rvSelectionList.setVisibility(View.GONE);
        }
    }

    private void updateRouteList() {
        for (SelectionModel s : routeList) {
            s.setChecked(false);
        }
        if (filteredRouteList.size() > 0) {
            for (SelectionModel search : filteredRouteList) {
                for (SelectionModel type : routeList) {
                    if (type.getId().equals(search.getId())) {
                        type.setChecked(true);
                    }
                }
            }
            // The route refresh also notifies the retailer adapter, because retailers shown may
            // depend on the chosen routes.
            if (mAdapterRetailerList != null) {
                mAdapterRetailerList.notifyDataSetChanged();
            }
            if (mAdapterRouteList != null) {
                mAdapterRouteList.notifyDataSetChanged();
            }
            rvRouteList.setVisibility(View.VISIBLE);
        } else {
            rvRouteList.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the route and joint refreshes, this one gives the adapter the filtered list itself
     * rather than notifying it.
     */
    private void updateRetailerList() {
        for (SelectionModel s : retailerList) {
            s.setChecked(false);
        }
        if (!filteredretailerList.isEmpty()) {
            for (SelectionModel search : filteredretailerList) {
                for (SelectionModel type : retailerList) {
                    if (type.getId().equals(search.getId())) {
                        type.setChecked(true);
                    }
                }
            }
            if (mAdapterRetailerList != null) {
                mAdapterRetailerList.updateData(filteredretailerList);
            }
            rvRetailerList.setVisibility(View.VISIBLE);
        } else {
            rvRetailerList.setVisibility(View.GONE);
        }
    }


    ArrayList<ShifttimeModel> shifttimeModelArrayList = new ArrayList<>();

    /**
     * Loads shift and cutoff times for a headquarters. When a comma-separated list is passed, only
     * the first code is used; for example, "HQ1, HQ2" gives "HQ1".
     */
    private void getDayplancutofftime(String headquarter) {
        // The list is cleared before the request, so it stays empty until the response arrives and
        // also if the call fails.
        shifttimeModelArrayList.clear();

        String id = headquarter;
        if (headquarter.contains(",")) {
            id = headquarter.split(",")[0].trim();
        }
        ApiInterface apiService1 = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> callTemplateList = apiService1.getcutofftime("get/cutofftimedet", id, Constant.SF_CODE);
        callTemplateList.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "findorder" + res);
                    // An empty or null body leaves the list empty, and the cutoff check is then
                    // skipped.
                    if (!(res == null || res.equals(""))) {
                        try {
                            JSONArray jsonArray = new JSONArray(res);
                            SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "jsonArray" + jsonArray.length());


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);


                                ShifttimeModel shifttimeModel = new ShifttimeModel();

                                String Shift_st_Time = "";
                                String Shift_ed_Time = "";
                                String break_Hour = "";
                                String date_time = "";
                                String Cuttime = "";

                                // Fields missing from a row become empty strings, so each model
                                // always has non-null values.
                                if (jsonObject.has("Shift_st_Time")) {
                                    Shift_st_Time = jsonObject.getString("Shift_st_Time");
                                }
                                if (jsonObject.has("Shift_ed_Time")) {
                                    Shift_ed_Time = jsonObject.getString("Shift_ed_Time");
                                }

                                if (jsonObject.has("break_Hour")) {
                                    break_Hour = jsonObject.getString("break_Hour");
                                }

                                if (jsonObject.has("Sh_stTime")) {
                                    date_time = jsonObject.getString("Sh_stTime");
                                }
                                if (jsonObject.has("Cutoff_Time")) {
                                    Cuttime = jsonObject.getString("Cutoff_Time");
                                }

                                shifttimeModel.setShiftstrtime(Shift_st_Time);
                                shifttimeModel.setShiftendtime(Shift_ed_Time);
                                shifttimeModel.setBreakhrtime(break_Hour);
                                shifttimeModel.setShiftsectime(date_time);
                                shifttimeModel.setCutoffTime(Cuttime);
                                shifttimeModelArrayList.add(shifttimeModel);
                            }
                            // When the cutoff check reports that the plan is locked, the form is
                            // hidden for good. Setting shimmerFrameLayout to null stops
                            // setViewVisibility from showing it again later.
                            if (cutofftimevalidate()) {
                                if (shimmerFrameLayout != null) {
                                    shimmerFrameLayout.setVisibility(View.GONE);
                                }
                                shimmerFrameLayout = null;
                                btn_submit.setVisibility(View.GONE);
                                sv_my_day_plan.setVisibility(View.GONE);
                                ll_cutoffplan.setVisibility(View.VISIBLE);
                                getcutoffplanalert();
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
                // A failed call is only logged; the plan form stays usable.
                call.cancel();
                SanSalesApplication.printUsrLog("InvoiceOrderListActivity", "onFailure" + t.toString());
            }
        });
    }

    /**
     * The lock dialog's OK starts the release request, but only when the network is available;
     * otherwise it just shows a toast and closes.
     */
    private void getcutoffplanalert() {
        new AlertDialog.Builder(getContext())
                .setTitle("MyDay Plan entry locked")
                .setMessage("Please submit release request to line Manager/Administrator")

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (!Constant.isNetworkAvailable(getContext())) {
                            Toast.makeText(getContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        } else {
                            getreasonforlate();
                        }
                        dialog.dismiss();
                    }
                })

                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This builds the late-login reason dialog. et_template is rebound to this dialog's field, so
     * the template-picker result writes into it.
     */
    private void getreasonforlate() {

        View customLayout = LayoutInflater.from(getContext()).inflate(R.layout.cutoffplan_dialog, null);
        TextView tv_add_template = customLayout.findViewById(R.id.tv_add_template);
        et_template = customLayout.findViewById(R.id.et_template);
        // The template list loads asynchronously, so opening the picker before it finishes may
        // show an empty list.
        getcutoffTemplateList(Constant.DIVISION_CODE);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("Reason for late login")
                .setView(customLayout)
                .setPositiveButton(android.R.string.ok, null) //Set to null. We override the onclick
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();

        // Overriding the handler after show keeps the dialog open until the input is valid
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constant.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                } else {
                    if (et_template.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getContext(), "Please enter reason", Toast.LENGTH_SHORT).show();
                    } else {
                        // The request is sent only after the network check passes and a non-blank
                        // reason is entered; only then is the dialog dismissed.
                        sendcutOffapproval(Constant.DIVISION_CODE);
                        alertDialog.dismiss();
                    }
                }
            }
        });

        tv_add_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SelectionActivity.class);
                intent.putExtra("selectionList", templateList);
                startActivityForResult(intent, 100);

            }
        });

    }


}
