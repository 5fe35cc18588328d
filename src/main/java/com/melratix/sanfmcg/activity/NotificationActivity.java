/*
 * Shows the user's notifications in a list, taken from a local cache stored under the key
 * "notificationData" when that cache holds data, and fetched from the server when it is empty or
 * when refresh is tapped. Each fetch stores the raw JSON array in the cache, keeps a parsed copy
 * in jsonArray1 and rebuilds notificationModelList, which the adapter displays. Tapping an item
 * sends a notification_viewed call and, on success, sets Read_Sign to 1 in the cached array.
 * Deleting sends notification_delete and, on success, removes the same position from jsonArray1,
 * writes the array back and rebuilds the list from the cache. Both back paths finish with
 * RESULT_OK and closeActivity set.
 */
package com.melratix.sanfmcg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.NotificationAdapter;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnDelClickListener;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.NotificationModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.viewModel.CommonViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    /**
     * Parsed copy of the cached array that delete removes from by position; it is set only when
     * the cache is read at startup, after a fetch, or after a mark-as-viewed, so a delete before
     * any of these leaves it null.
     */
    JSONArray jsonArray1;
    DBController dbController;
    NotificationAdapter notificationAdapter;
    /**
     * Backing list for the adapter. The fetch path replaces it with a new list and hands that list
     * to the adapter, while the delete path clears and refills it in place.
     */
    List<NotificationModel> notificationModelList = new ArrayList<>();
    /**
     * Read once in initViews from Constant.getRsfCode and sent with each fetch; it stays empty
     * until then.
     */
    String currentRsfCode = "";
    OnSuccessListener onSuccessListener;
    TextView tv_no_notify;
    /**
     * Raw cached JSON text, reread from the cache before each parse.
     */
    String notify_data;
    Handler handler;
    Button but_refresh;

    /**
     * Defaults to 1 and may be overridden by the "onback" extra. It is set back to 1 after a
     * successful mark-as-viewed, and within this class it is otherwise only read for logging.
     */
    int isback=1;

    public int getIsback() {
        return isback;
    }

    public void setIsback(int isback) {
        this.isback = isback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initViews();
    }

    public void initViews() {
        ImageButton menuBtn = (ImageButton) findViewById(R.id.menubtn);
        TextView titleTxtView = (TextView) findViewById(R.id.tv_title);
        ImageButton homeBtn = findViewById(R.id.ib_home);
        but_refresh = findViewById(R.id.but_refresh);

        handler=new Handler();

        RecyclerView rv_notifications = findViewById(R.id.rv_notify_count);
        tv_no_notify = (TextView) findViewById(R.id.tv_no_notify);
        titleTxtView.setText("NOTIFICATIONS");
        menuBtn.setImageDrawable(getResources().getDrawable(R.drawable.back));

        Intent intent = getIntent();

        if (intent.hasExtra("onback")){
            setIsback(intent.getIntExtra("onback",1));
        }

        but_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNotificationData();
            }
        });

        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        dbController = new DBController(this);
        currentRsfCode = Constant.getRsfCode("", this);

        // An empty cached value means nothing is stored yet, so the list is fetched. The adapter
        // below is attached in both branches; in the fetch case it starts empty and is filled by
        // the callback.
        if(dbController.getResponse("notificationData").length()==0){
            getNotificationData();
        }else{
            notify_data=dbController.getResponse("notificationData").toString();

            jsonArray1=null;
            try {
                jsonArray1 = new JSONArray(notify_data);
                notificationModelList = new ArrayList<>();
                // An empty cached array shows the empty-state text, while a non-empty one leaves
                // its visibility as the layout sets it.
                if (jsonArray1 != null && jsonArray1.length() > 0) {
                    try {
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(i);

                            NotificationModel notificationModel = new NotificationModel();
                            notificationModel.setNotifyID(jsonObject.getString("NotifyID"));
                            notificationModel.setSubject(jsonObject.getString("Subject"));
                            notificationModel.setNtfyMsg(jsonObject.getString("NtfyMsg"));
                            notificationModel.setCrDt(jsonObject.getString("CrDt"));
                            notificationModel.setTyp(jsonObject.getString("typ"));
                            notificationModel.setActive_Flag(jsonObject.getString("Active_Flag"));
                            notificationModel.setRead_sign(jsonObject.getString("Read_Sign"));
                            String postedDate = jsonObject.getString("CrDt");
                            try {
                                // Keeps CrDt up to its first space, so "D T" gives "D". A CrDt
                                // with no space makes indexOf return -1, and substring then
                                // throws; the exception is caught here and the date is left unset.
                                notificationModel.setDate(postedDate.substring(0, postedDate.indexOf(" ")).trim());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            notificationModelList.add(notificationModel);
                            SanSalesApplication.printUsrLog("aa", "asss" + notificationModelList.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    tv_no_notify.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        SanSalesApplication.printUsrLog("aa", "asss" + notificationModelList.toString());
        rv_notifications.setLayoutManager(new LinearLayoutManager(this));
        // The listener's notify_ID lookups index notificationModelList by adapter position, so
        // that list must stay in the same order as the rows shown.
        rv_notifications.setAdapter(notificationAdapter = new NotificationAdapter(getApplicationContext(), notificationModelList, new OnDelClickListener() {
            @Override
            public void onClickItem(final int postion, Context context) {

                JSONArray jsonArray = new JSONArray();
                Map<String, Object> interfaceParams = new HashMap<>();
                interfaceParams.put("axn", "notification_viewed");
                interfaceParams.put("notify_ID", notificationModelList.get(postion).getNotifyID());
                interfaceParams.put("sf_code", Constant.SF_CODE);

                // ViewModelProviders returns the same CommonViewModel for this activity on each
                // tap, and init plus a new observer on getData run every time.
                CommonViewModel commonViewModel = ViewModelProviders.of(NotificationActivity.this).get(CommonViewModel.class);
                commonViewModel.init();

                commonViewModel.getData(Constant.toRequestBody(jsonArray), interfaceParams, Constant.SF_CODE).observe(NotificationActivity.this, new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(ResponseBody responseBody) {
                        try {
                            // An empty body is ignored with no message, and a missing "success"
                            // key throws a JSONException that is caught below.
                            String response = responseBody.string().trim();

                            if (!response.equals("")) {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean isSuccess = jsonObject.getBoolean("success");

                                if (isSuccess) {
                                    setIsback(1);

                                    // The cache is reread into jsonArray1, so the Read_Sign change
                                    // goes to storage and to the array delete uses, but not to the
                                    // list on screen.
                                    notify_data=dbController.getResponse("notificationData").toString();

                                    try {
                                        jsonArray1 = new JSONArray(notify_data);

                                        if (jsonArray1.length() > 0) {
                                            try {
                                                // The tapped position indexes the cached array; if
                                                // it is out of range, the JSONException is caught
                                                // and the array is written back unchanged.
                                                JSONObject jsonObject1 = jsonArray1.getJSONObject(postion);
                                                jsonObject1.put("Read_Sign","1");

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        dbController.updateProduct("notificationData", jsonArray1.toString());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    SanSalesApplication.printUsrLog("aa","assaaas"+getIsback());

                                } else {
                                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



            }

            @Override
            public void onDelClick(final int pos) {

                JSONArray jsonArray = new JSONArray();
                Map<String, Object> interfaceParams = new HashMap<>();
                interfaceParams.put("axn", "notification_delete");
                interfaceParams.put("notify_ID", notificationModelList.get(pos).getNotifyID());
                interfaceParams.put("sf_code", Constant.SF_CODE);

                CommonViewModel commonViewModel = ViewModelProviders.of(NotificationActivity.this).get(CommonViewModel.class);
                commonViewModel.init();

                commonViewModel.getData(Constant.toRequestBody(jsonArray), interfaceParams, Constant.SF_CODE).observe(NotificationActivity.this, new Observer<ResponseBody>() {
                    @Override
                    public void onChanged(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string().trim();

                            if (!response.equals("")) {
                                JSONObject jsonObject=new JSONObject(response);
                                boolean isSuccess = jsonObject.getBoolean("success");

                                if (isSuccess) {
                                    // Removes by the same position used for the on-screen list,
                                    // relying on jsonArray1 holding items in the displayed order.
                                    jsonArray1.remove(pos);
                                    String sNote = jsonArray1.toString();
                                    SanSalesApplication.printUsrLog("aa", "zzz" + sNote);

                                    // updateProduct returning false is taken to mean no row exists
                                    // yet, so the row is inserted instead.
                                    boolean isUpdated1 = dbController.updateProduct("notificationData", sNote);

                                    if (!isUpdated1) {
                                        dbController.addProduct("notificationData", sNote);

                                    }

                                    // The list is rebuilt from the stored text rather than from
                                    // jsonArray1, so the screen matches what was written.
                                    String jsonArrayData = dbController.getResponse("notificationData").toString();
                                    JSONObject jsonObject1;
                                    JSONArray array1;
                                    try {
                                        array1 = new JSONArray(jsonArrayData);

                                        if (array1.length() > 0) {
                                            try {
                                                // Clearing keeps the same list object the adapter
                                                // already holds.
                                                notificationModelList.clear();

                                                for (int i = 0; i < array1.length(); i++) {
                                                    jsonObject1 = array1.getJSONObject(i);

                                                    NotificationModel notificationModel = new NotificationModel();
                                                    notificationModel.setNotifyID(jsonObject1.getString("NotifyID"));
                                                    notificationModel.setSubject(jsonObject1.getString("Subject"));
                                                    notificationModel.setNtfyMsg(jsonObject1.getString("NtfyMsg"));
                                                    notificationModel.setCrDt(jsonObject1.getString("CrDt"));
                                                    notificationModel.setTyp(jsonObject1.getString("typ"));
                                                    notificationModel.setActive_Flag(jsonObject1.getString("Active_Flag"));
                                                    // Read_Sign is copied here, as in the startup and
                                                    // fetch paths, so items rebuilt after a delete keep
                                                    // their read flag.
                                                    notificationModel.setRead_sign(jsonObject1.getString("Read_Sign"));
                                                    notificationModelList.add(notificationModel);
                                                    SanSalesApplication.printUsrLog("aa", "asssa" + notificationModelList.toString());

                                                    // The adapter is refreshed inside the loop, once per
                                                    // item added.
                                                    notificationAdapter.setNotificationModels(notificationModelList);
                                                    notificationAdapter.notifyDataSetChanged();

                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // The empty-state text is shown when nothing remains.
                                            // It is not hidden in the non-empty branch above.
                                            tv_no_notify.setVisibility(View.VISIBLE);
                                            notificationModelList.clear();

                                            notificationAdapter.setNotificationModels(notificationModelList);
                                            notificationAdapter.notifyDataSetChanged();
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    Toast.makeText(NotificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }));
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("closeActivity", true);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Requests "get/notify" with the division, rsf, SF and state codes. Retrofit on Android
     * delivers these callbacks on the main thread, so views are updated directly.
     */
    private void getNotificationData() {
        Call<ResponseBody> callApi = ApiClient.getClient().create(ApiInterface.class)
                .getSetup("get/notify", Constant.DIVISION_CODE, currentRsfCode, Constant.SF_CODE,String.valueOf(Constant.STATE_CODE));
        callApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body() is null for an unsuccessful HTTP reply; the resulting
                    // NullPointerException reaches the outer catch, which shows the json_exception
                    // toast.
                    String jsonResponse = response.body().string();
                    if (jsonResponse != null) {
                        try {
                            // The reply is parsed before it is stored, so text that is not a JSON
                            // array is not cached.
                            JSONArray jsonArray = new JSONArray(jsonResponse);
                            // Same update-then-insert step as in delete, storing the raw reply
                            // text.
                            boolean isUpdated = dbController.updateProduct("notificationData", jsonResponse);

                            if (!isUpdated) {
                                dbController.addProduct("notificationData", jsonResponse);
                            }
                            // keep the cached array in step with the stored data so deletes work after a refresh
                            jsonArray1 = jsonArray;
                            SanSalesApplication.printUsrLog("TAG", "array length" + jsonArray.length());
                            // A fresh list is built and given to the adapter, so the adapter no
                            // longer holds the list it had before.
                            notificationModelList = new ArrayList<>();

                            if (jsonArray.length() > 0) {
                                tv_no_notify.setVisibility(View.GONE);
                                try {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                        NotificationModel notificationModel = new NotificationModel();
                                        notificationModel.setNotifyID(jsonObject1.getString("NotifyID"));
                                        notificationModel.setSubject(jsonObject1.getString("Subject"));
                                        notificationModel.setNtfyMsg(jsonObject1.getString("NtfyMsg"));
                                        notificationModel.setCrDt(jsonObject1.getString("CrDt"));
                                        notificationModel.setTyp(jsonObject1.getString("typ"));
                                        notificationModel.setActive_Flag(jsonObject1.getString("Active_Flag"));
                                        notificationModel.setRead_sign(jsonObject1.getString("Read_Sign"));
                                        notificationModelList.add(notificationModel);
                                        SanSalesApplication.printUsrLog("aa", "asssa" + notificationModelList.toString());

                                        notificationAdapter.setNotificationModels(notificationModelList);
                                        notificationAdapter.notifyDataSetChanged();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                tv_no_notify.setVisibility(View.VISIBLE);
                                notificationAdapter.setNotificationModels(notificationModelList);
                                notificationAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.json_exception),
                                    Toast.LENGTH_LONG)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs the failure message and shows the network failure toast; the list and cache
                // stay as they were.
                call.cancel();
                SanSalesApplication.printUsrLog("Error", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), getString(R.string.network_call_failure), Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

}
