/*
 * Shows the list of all secondary order value confirmations for the current month in a
 * RecyclerView, with no input or submit. The request has the same shape as the single-entry
 * screen's but uses the "_all" action. The "trans_order" array is deserialised with Gson into
 * SecOrderValModel objects and handed to SecOrderReportAdapter. An empty array reveals the
 * not_show layout. Back press goes to home, and the menu button opens the drawer.
 */
package com.melratix.sanfmcg.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SecOrderReportAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SecOrderValModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecOrderValViewFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    TextView  msg;
    DBController dbController;
    CommonViewModel commonViewModel;
    Gson gson;
    /**
     * userType and the model list are reassigned on each load that reaches the list step; the list
     * is replaced, not appended to.
     */
    Type userType;
    List<SecOrderValModel> SecOrderValModelList;
    LinearLayout show,not_show;

    private RecyclerView recyclerView;

    public SecOrderValViewFragment() {
    }
    public static MyProfileFragment newInstance(String param1, String param2) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Like the entry screen, back replaces content_main with a new HomeFragment on the back
        // stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.content_main, new HomeFragment());
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sec_order_val_view, container, false);
        initView(view);
        return view;
    }

    /**
     * The layout manager and Gson are set up before the load starts, because the response callback
     * uses both to fill the list.
     */
    private void initView(View View) {
        ImageButton back = View.findViewById(R.id.menubtn);
        TextView title = View.findViewById(R.id.tv_title);
        msg = View.findViewById(R.id.msg);
        show = View.findViewById(R.id.show);
        not_show = View.findViewById(R.id.not_show);

        recyclerView = View.findViewById(R.id.secOrderValView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        gson = new Gson();
        dbController = new DBController(SanSalesApplication.getApplication());
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        title.setText("Sec Order Val Confirmation View");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.view.View view = requireActivity().findViewById(R.id.drawer_layout);
                DrawerLayout mDrawerLayout = (DrawerLayout) view;
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        getSecOrderValCOnfirm();

    }
    public JsonObject adddata() {
        JsonObject jsGetListReq = new JsonObject();
        JsonArray jsOrderBy = new JsonArray();
        jsOrderBy.add("name asc");
        jsGetListReq.addProperty("orderBy", jsOrderBy.toString());
        jsGetListReq.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json","response" + jsGetListReq);
        return jsGetListReq;
    }

    private void getSecOrderValCOnfirm() {
        // The dialog is closed on the early return, at the end of onResponse, and in onFailure.
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("axn", "GetSecOrderConfirmView_all");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar.MONTH is zero-based, so March is sent as 2.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        mapValue.put("month", currentMonth);
        mapValue.put("year", currentYear);
        mapValue.put("divisionCode", Constant.DIVISION_CODE);
        mapValue.put("sfCode", Constant.SF_CODE);
        mapValue.put("rSF", Constant.SF_CODE);
        mapValue.put("State_Code", Constant.STATE_CODE);
        ApiClient.getClient().create(ApiInterface.class).GetSecOrderConfirmView(Constant.toRequestBody(adddata()),mapValue).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                // If the body or either array key is missing, the dialog is closed and the screen
                // is left as it is, with no message.
                if (body == null || !body.has("sec_ord_confirm") || !body.has("trans_order")) {
                    ProgressDialog.cancel();
                    return;
                }
                JSONArray jsonArray2 = null ;
                JSONArray jsonArray = null ;

                try {
                    // Both keys were checked above, so get() is non-null here.
                    jsonArray = new JSONArray(response.body().getAsJsonObject().get("sec_ord_confirm").toString());
                    jsonArray2 = new JSONArray(response.body().getAsJsonObject().get("trans_order").toString());
                    // An empty "trans_order" array shows not_show; any rows hide it again.
                    if(jsonArray2.length() == 0){
                        not_show.setVisibility(View.VISIBLE);
                    }else{
                        not_show.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The body was checked for null above.
                SanSalesApplication.printUsrLog("teeest",String.valueOf(response.body().getAsJsonObject()));

                String stringValues = String.valueOf(response.body().getAsJsonObject().get("msg"));
                // When the server sends a "msg", no adapter is set, so the list keeps whatever it
                // showed before.
                if(stringValues.equals("null")){
                    userType = new TypeToken<ArrayList<SecOrderValModel>>() {
                    }.getType();
                    // If "trans_order" failed to parse, jsonArray2 is null, String.valueOf gives
                    // "null", and Gson returns null for the list.
                    SecOrderValModelList = (List<SecOrderValModel>) gson.fromJson(String.valueOf(jsonArray2), userType);
                    // Each load sets a fresh adapter that draws each row with
                    // item_secorderconfirm_report.
                    recyclerView.setAdapter(new SecOrderReportAdapter(SecOrderValModelList, R.layout.item_secorderconfirm_report, getActivity()));
                }

                ProgressDialog.cancel();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Cancels the call and logs the error, then closes the dialog; the toast is shown
                // only while the fragment is attached.
                call.cancel();
                SanSalesApplication.printUsrLog("main","response" + t.toString());
                ProgressDialog.cancel();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
