/*
 * Loads the user's secondary order value for the current month from the server, lets the user
 * enter the value supplied against it, and posts the confirmation back. The booked value comes
 * from the first "trans_order" row and is also shown as the starting balance. As the user types,
 * the balance is recalculated as booked minus supplied. If the load response carries a "msg", the
 * entry form is hidden and the message is shown instead. The submit reads the booked, supplied and
 * balance values from the screen's text views, so it depends on the load having filled them. Back
 * press and the menu button both lead away from this screen, to the home fragment and the
 * navigation drawer.
 */
package com.melratix.sanfmcg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.ui.home.HomeFragment;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds one confirmation form; all state lives in the bound views, and the load and submit methods
 * read and write them directly.
 */
public class SecOrderValFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * bookedValue and balance hold numbers as display text; the text watcher and the submit both
     * read them back from the views rather than from any field.
     */
    TextView bookedValue, balance,msg;
    EditText suppliedValue;
    Button btn_submit;
    DBController dbController;
    CommonViewModel commonViewModel;
    /**
     * Only one of these is visible after a load: show holds the entry form when the server sends
     * no message, and not_show holds the message.
     */
    LinearLayout show,not_show;
    public SecOrderValFragment() {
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
        // Replaces whatever fills content_main with a new HomeFragment and adds that to the back
        // stack, so back from here always lands on home rather than popping the previous entry.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.content_main, new HomeFragment());
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
            }
        };
        // Tied to this fragment's lifecycle, so the callback is active only while this screen is
        // started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sec_order_val, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds every view first, then creates the database controller and view model, wires the
     * listeners, and only then starts the load, because the response callback writes into the
     * views bound here.
     */
    private void initView(View View) {
        ImageButton back = View.findViewById(R.id.menubtn);
        TextView title = View.findViewById(R.id.tv_title);
        bookedValue = View.findViewById(R.id.bookedValue);
        balance = View.findViewById(R.id.balance);
        msg = View.findViewById(R.id.msg);
        suppliedValue = View.findViewById(R.id.suppliedValue);
        btn_submit = View.findViewById(R.id.btn_submit);
        show = View.findViewById(R.id.show);
        not_show = View.findViewById(R.id.not_show);

        dbController = new DBController(SanSalesApplication.getApplication());
        commonViewModel = ViewModelProviders.of(this).get(CommonViewModel.class);
        commonViewModel.init();
        title.setText("Sec Order Val Confirmation");

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; any other text is sent as-is, and the balance
                // sent is whatever the watcher last computed.
                if(suppliedValue.getText().toString().equals("")){
                    Toast.makeText(getActivity(), "Enter Total supplied value.", Toast.LENGTH_SHORT).show();
                }else {
                    applySecOrderValConfirm();
                }
            }
        });


        suppliedValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: booked "1500" and typed "400" give a balance of "1100.0"; typing "1600"
                // gives "-100.0". Clearing the field counts as 0, so the balance returns to the
                // booked value. If either text does not parse, such as a lone "." or an empty
                // booked value, the exception is caught and the balance keeps its previous text.
                try {
                double bookedValuee = Double.parseDouble(String.valueOf(bookedValue.getText()));
                double suppliedValuee = 0 ;
                if (charSequence.length() != 0) {
                    suppliedValuee = Double.parseDouble(String.valueOf(charSequence));
                }
                double resultBalance = bookedValuee - suppliedValuee ;
                // Double.toString always adds a decimal part, so a whole result such as 1100 is
                // displayed as "1100.0".
                balance.setText(String.valueOf(Double.parseDouble(String.valueOf(resultBalance))));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer belongs to the activity's layout, so it is looked up from the
                // activity and not from this fragment's view.
                android.view.View view = requireActivity().findViewById(R.id.drawer_layout);
                DrawerLayout mDrawerLayout = (DrawerLayout) view;
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
        });

        getSecOrderValCOnfirm();
    }

    /**
     * Builds the request body, whose orderBy holds the array's JSON text as a string:
     * {"orderBy":"[\"name asc\"]","desig":"mgr"}.
     */
    public JsonObject adddata() {
        JsonObject jsGetListReq = new JsonObject();
        JsonArray jsOrderBy = new JsonArray();
        jsOrderBy.add("name asc");
        jsGetListReq.addProperty("orderBy", jsOrderBy.toString());
        jsGetListReq.addProperty("desig", "mgr");
        SanSalesApplication.printUsrLog("json","response" + jsGetListReq);
        return jsGetListReq;
    }
    /**
     * Shows the loading dialog. The response or failure callback closes it. Calendar.MONTH is
     * zero-based, so March is sent as 2; the submit sends the same zero-based value.
     */
    private void getSecOrderValCOnfirm() {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_loading));
        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("axn", "GetSecOrderConfirmView");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        mapValue.put("month", currentMonth);
        mapValue.put("year", currentYear);
        mapValue.put("divisionCode", Constant.DIVISION_CODE);
        mapValue.put("sfCode", Constant.SF_CODE);
        // rSF is sent with the same code as sfCode.
        mapValue.put("rSF", Constant.SF_CODE);
        mapValue.put("State_Code", Constant.STATE_CODE);
        ApiClient.getClient().create(ApiInterface.class).GetSecOrderConfirmView(Constant.toRequestBody(adddata()),mapValue).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response2) {
                // Stays null if the body or "trans_order" is missing or does not parse; the get(0)
                // below then throws NullPointerException, which is caught.
                JSONArray jsonArray2 = null ;

                try {
                    // This array is parsed but not used; a missing key throws NullPointerException
                    // here, which the catch below handles.
                    JSONArray jsonArray = new JSONArray(response2.body().getAsJsonObject().get("sec_ord_confirm").toString());
                    jsonArray2 = new JSONArray(response2.body().getAsJsonObject().get("trans_order").toString());

                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    // String.valueOf of a missing key yields "null", and so does a JSON null
                    // value, so both cases take the form branch. A null body throws
                    // NullPointerException, which the catch handles.
                    String stringValues = String.valueOf(response2.body().getAsJsonObject().get("msg"));

                    if(stringValues.equals("null")){
                        // Only the first transaction row is used; an empty "trans_order" array
                        // throws JSONException, which skips the cancel below; the catch then
                        // cancels the progress dialog.
                        JSONObject jsonObjects = new JSONObject(String.valueOf(jsonArray2.get(0)));
                        // The same order value fills both fields, so the balance starts equal to
                        // the booked value until the user types.
                        bookedValue.setText(String.valueOf(jsonObjects.get("ordervalue")));
                        balance.setText(String.valueOf(jsonObjects.get("ordervalue")));
                        show.setVisibility(View.VISIBLE);
                        not_show.setVisibility(View.GONE);
                    }else{
                        show.setVisibility(View.GONE);
                        not_show.setVisibility(View.VISIBLE);
                        // JsonElement.toString keeps JSON quoting, so a string message is
                        // displayed with its surrounding double quotes.
                        msg.setText(response2.body().getAsJsonObject().get("msg").toString());
                    }

                    // Reached only if nothing above threw; otherwise the catch and the failure
                    // callback cancel the dialog.
                    ProgressDialog.cancel();
                } catch (JSONException | NullPointerException e) {
                    ProgressDialog.cancel();
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network or conversion failure, the dialog is closed and the toast is shown
                // only if the fragment is still attached.
                call.cancel();
                ProgressDialog.cancel();
                SanSalesApplication.printUsrLog("main","response" + t.toString());
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Sends a one-element array [{"SecOrderValueConfirm":{month, year, order_value,
     * acheived_value, balance}}]. The three values are sent as display strings, for example
     * "1500", "400" and "1100.0". The sf_name comes from the stored "login" response.
     */
    private void applySecOrderValConfirm() {
        ProgressDialog.showWithText(getContext(), getActivity().getString(R.string.data_submitting_please_wait));
        JsonArray jsonArrayMain = new JsonArray();
        JsonObject jsonObjectMain = new JsonObject();
        JsonObject jsonProduct = new JsonObject();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        jsonProduct.addProperty("month",currentMonth);
        jsonProduct.addProperty("year",currentYear);
        jsonProduct.addProperty("order_value",bookedValue.getText().toString());
        jsonProduct.addProperty("acheived_value",suppliedValue.getText().toString());
        jsonProduct.addProperty("balance",balance.getText().toString());

        jsonObjectMain.add("SecOrderValueConfirm", jsonProduct);
        jsonArrayMain.add(jsonObjectMain);
        Map<String, Object> mapValue = new HashMap<>();
        mapValue.put("axn", "dcr/save");
        mapValue.put("State_Code", Constant.STATE_CODE);
        mapValue.put("sf_name", Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfName"));
        // The observer is registered against the activity's lifecycle, not the fragment's view, so
        // it stays active for as long as the activity does.
        commonViewModel.getData2(Constant.toRequestBody(jsonArrayMain), mapValue, Constant.RSF_CODE).observe(getActivity(), new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody response) {
                // The dialog is closed before parsing, so it closes for every emitted response. A
                // null response throws NullPointerException in string(), which lands in the
                // generic catch and its toast.
                ProgressDialog.cancel();
                try {
                    String responseStr = response.string();
                    // An empty body produces no message and no navigation; the dialog has already
                    // been closed.
                    if (!responseStr.equals("")) {
                        JSONObject jsonObject = new JSONObject(responseStr);
                        boolean ack = jsonObject.getBoolean("success");
                        if (ack) {
                            Toast.makeText(getActivity(), "Secondary Order Val Confirmation Applied Successfully", Toast.LENGTH_SHORT).show();
                            // On success, MainActivity is started with a plain intent and no
                            // flags.
                            Intent i = new Intent(getActivity(), MainActivity.class);
                            startActivity(i);
                        } else {
                            Toast.makeText(getActivity(), "Server problem, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
