/*
 * Downloads the headquarters part of the master data for one rsf code on a worker thread and
 * caches it under keys tied to that code. The constructor copies the isHQSync entries from the
 * caller's sync plan, or from a plan built on a detached BaseActivity. doInBackground then sends
 * one blocking getSyncDetails request per entry, in plan order, and stores each non-empty body
 * under rsfCode followed by the table name. onPostExecute hands control back to the listener on
 * the main thread.
 */
package com.melratix.sanfmcg.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.BaseActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.listerner.OnSuccessListener;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Fetches the headquarters-specific masters (the entries of BaseActivity's master sync plan marked
 * isHQSync: retailers, distributors, routes, rates, ...) for one rsf code and stores each under
 * rsfCode + table name, in preferences or in DBController as the plan says, the same way
 * MasterSyncFragment stores them. The listener is called on the main thread once every request has
 * finished; a failed request leaves that master as it was cached before.
 *
 * MasterSyncFragment keeps its own private AsyncMaster: that one runs the whole plan through the
 * fragment's progress views, this one only the HQ part for screens that switch headquarters.
 */
public class AsyncMaster extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "AsyncMaster";

    private final String rsfCode;
    private final OnSuccessListener onSuccessListener;
    private final Context context;
    private final List<SyncModel> syncList = new ArrayList<>();

    public AsyncMaster(String rsfCode, OnSuccessListener onSuccessListener, Context context) {
        this.rsfCode = rsfCode;
        this.onSuccessListener = onSuccessListener;
        // Only the application context is kept, so the running task does not hold on to the
        // calling screen; DBController and the preferences need nothing more.
        this.context = context.getApplicationContext();
        List<SyncModel> plan;
        if (context instanceof BaseActivity) {
            plan = ((BaseActivity) context).masterSyncList;
        } else {
            // The plan is only built by BaseActivity.addData, which needs no window, so screens
            // that are not BaseActivity subclasses build one on a detached instance.
            BaseActivity planHolder = new BaseActivity();
            planHolder.addData();
            plan = planHolder.masterSyncList;
        }
        // Plan order is kept. If the plan has no HQ entries, syncList stays empty, no request is
        // sent, and the listener is still called.
        for (SyncModel syncModel : plan) {
            if (syncModel.isHQSync()) {
                syncList.add(syncModel);
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        DBController dbController = new DBController(context);
        // Each request runs with execute(), which blocks this thread, so one slow master delays
        // every later one.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        for (SyncModel syncModel : syncList) {
            try {
                Response<ResponseBody> response = api.getSyncDetails(syncModel.getInputValue(), syncModel.getAxn(),
                        Constant.DIVISION_CODE, Constant.SF_CODE, rsfCode, Constant.STATE_CODE, Constant.DESIG, BuildConfig.VERSION_NAME).execute();
                // An absent body (for example on a non-2xx response) or an empty one stores
                // nothing, so the value cached earlier stays.
                String data = response.body() != null ? response.body().string() : null;
                if (data != null && !data.equals("")) {
                    // For example, rsf code "HQ5" with table name "_List" gives the key
                    // "HQ5_List", so each headquarters keeps its own copy of the same master.
                    String tableName = rsfCode + syncModel.getTableName();
                    if (syncModel.isLoadFromSharedPreference()) {
                        Constant.getInstance().setValue(data, tableName);
                    } else if (!dbController.updateProduct(tableName, data)) {
                        dbController.addProduct(tableName, data);
                    }
                }
            } catch (Exception e) {
                SanSalesApplication.printUsrLog(TAG, "sync failed: " + syncModel.getAxn() + " " + e.getMessage());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // The listener is optional and runs after the whole loop, however many requests failed.
        if (onSuccessListener != null) {
            onSuccessListener.onClickItem();
        }
    }
}
