/*
 * Starts the app process: it loads stored preferences and, for a user already marked logged in,
 * points the API client at the saved base URL and fills Constant's static session fields
 * (division, SF code, state, designation, currency) from a "get/setup" call, or from the cached
 * "setup" record when offline. It also records Crashlytics keys, tracks the current activity
 * through activity lifecycle callbacks, and tracks process foreground and background through
 * ProcessLifecycleOwner. On each activity resume it clears the screen-capture flag (set again on
 * pause), checks the automatic-time setting, and backfills any still-empty session fields from the
 * cached "login" record. The static sharedInstance and activeScreen are shared with static helpers
 * such as printUsrLog.
 */
package com.melratix.sanfmcg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melratix.sanfmcg.activity.SignInActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SignInModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.BlockInformation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the Application and as a process-level LifecycleObserver. The annotated observer
 * methods below only fire because onCreate calls addObserver.
 */
public class SanSalesApplication extends Application implements LifecycleObserver {
    private static final String TAG = "SanSalesApplication";
    /**
     * Static, and overwritten on every created, started and resumed activity, so it holds the most
     * recent one. It is null until the first activity is created, and getActiveScreen,
     * isTimeAutomatic and printUsrLog all read it.
     */
    public static Activity activeScreen; // Current activity
    /**
     * Follows the process-wide ON_START and ON_STOP events, not individual activities.
     */
    public boolean isAppInForeground = false;
    /**
     * Created in onCreate before getSetUp runs, because getSetUp and the activity callbacks read
     * the cached "login" and "setup" responses through it.
     */
    DBController dbController = null;
    public static boolean getDashbrd = false;
    /**
     * Assigned in onCreate, before getSetUp and before any activity callback, so getApplication
     * returns it to any code that runs later.
     */
    static SanSalesApplication sharedInstance;
    public String activeRoute;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase is initialized before the Crashlytics calls further down use it.
        FirebaseApp.initializeApp(this);
        // Defaults are loaded first because the login check and the saved base URL are read from
        // Constant right after.
        Constant.getInstance().loadDefaults(getApplicationContext());
        sharedInstance = this;
        dbController = new DBController(this);
        try {
            // The default of false means a fresh install skips setup entirely. The try keeps a
            // failing setup, such as a state code that Integer.parseInt rejects, from aborting
            // onCreate.
            if (Constant.getInstance().getValue("kUserLoggedInKey", false)) {
                // The saved base URL is applied before getSetUp builds its client, falling back to
                // ApiClient.BASE_URL_DEFAULT when none is stored.
                ApiClient.updateURLs(Constant.getInstance().getValue("kCurrentBaseUrl", ApiClient.BASE_URL_DEFAULT));
                getSetUp();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FirebaseCrashlytics.getInstance()
            .setCustomKey("currentTime", System.currentTimeMillis());
        FirebaseCrashlytics.getInstance()
            .setCustomKey("deviceId", Constant.getDeviceIdNew(this));
        // Without this registration, the ON_START, ON_STOP and ON_DESTROY methods would never be
        // called.
        ProcessLifecycleOwner.get()
            .getLifecycle()
            .addObserver(this);
        setupActivityListener();
    }

    private void setupActivityListener() {
        registerActivityLifecycleCallbacks(
            new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    activeScreen =
                        activity; // This will be done by all the activites. This will help to get the
                    // visible activity within the application.
                    if (!Constant.isNetworkAvailable(activeScreen.getApplicationContext())) {
                        // This is only a warning; the activity is still created when offline.
                        Toast
                            .makeText(activity, "Please Check Your NetWork Connection", Toast.LENGTH_SHORT)
                            .show();
                    }
                    // After DBController reports an upgrade, the login flag is cleared and the
                    // user is sent to SignInActivity. The upgrade flag is reset before the
                    // redirect, so it happens once. finishAffinity then closes this activity and
                    // the ones below it in the task.
                    if (dbController.isUpgraded()) {
                        Constant.getInstance().setValue(false, "kUserLoggedInKey");
                        Intent intent = new Intent(activity, SignInActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dbController.setUpgraded(false);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    activeScreen =
                        activity; // This will be done by all the activites. This will help to get the
                    // visible activity within the application.
                    isTimeAutomatic(activity);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // Clearing FLAG_SECURE while the activity is in front, and setting it again in
                    // onActivityPaused, keeps each window marked secure whenever it leaves the
                    // foreground.
                    activeScreen =
                        activity; // This will be done by all the activites. This will help to get the
                    // visible activity within the application.
                    activeScreen.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    isTimeAutomatic(activity);
                    // Runs on every resume to refill any session fields that are still empty.
                    updateValues();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    activity
                        .getWindow()
                        .setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
    }

    /**
     * Despite its name, this returns nothing. It reads Settings.Global.AUTO_TIME, using 0 when the
     * setting is unset, and for any value other than 1 starts BlockInformation in a new task that
     * clears the current one.
     */
    public void isTimeAutomatic(Context c) {
        if (Settings.Global.getInt(c.getContentResolver(), Settings.Global.AUTO_TIME, 0) != 1) {
            // The callbacks set activeScreen to this same activity just before calling here.
            // Skipping BlockInformation itself stops its own start and resume from launching it
            // again in a loop.
            if (SanSalesApplication.getApplication()
                .getActiveScreen()
                .getClass() !=
                BlockInformation.class) {
                Intent intent = new Intent(c, BlockInformation.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The launch goes through the Application context, which is why the intent carries
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(intent);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        this.isAppInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        this.isAppInForeground = true;
        // Registers the GPS receiver against whichever activity the lifecycle callbacks recorded
        // last.
        Constant.getInstance().registerReceiverGPS(activeScreen);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        try {
            // Any failure to unregister, for example when the receiver was never registered with
            // this context, is only printed.
            unregisterReceiver(Constant.getInstance().yourReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null until onCreate has assigned sharedInstance.
     */
    public static SanSalesApplication getApplication() {
        return sharedInstance;
    }

    public Activity getActiveScreen() {
        return activeScreen;
    }

    /**
     * First copies identity fields from the saved login model into Crashlytics. Then it fills
     * Constant's session fields either from the network setup call or, when offline, from the
     * cached "setup" record.
     */
    public void getSetUp() {
        try {
            SignInModel loginResponseModel = Constant.getInstance().getLoginResponseModel();
            if (loginResponseModel != null) {
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("sfCode", loginResponseModel.getSfCode());
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("sfName", loginResponseModel.getSfName());
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("sfType", loginResponseModel.getSFType());
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("divCode", loginResponseModel.getDivisionCode());
                FirebaseCrashlytics.getInstance()
                    .setCustomKey("stateCode", loginResponseModel.getStateCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Constant.isNetworkAvailable(this)) {
            // Fields are first taken from the cached "login" JSON object, so Constant has codes
            // before the network reply arrives. An empty string leaves the existing field
            // unchanged; for example, a State_Code of "24" becomes STATE_CODE 24.
            String divisionCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "divisionCode");
            String sfCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfCode");
            String stateCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "State_Code");
            String desigCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"),"desigCode");

            if(!divisionCode.equals("")){
                Constant.DIVISION_CODE=divisionCode;
            }
            if(!sfCode.equals("")) {
                Constant.SF_CODE = sfCode;
                Constant.RSF_CODE = sfCode;
            }
            if(!stateCode.equals("")){
                Constant.STATE_CODE= Integer.parseInt(stateCode);
            }
            if(!desigCode.equals("")){
                Constant.DESIG=desigCode;
            }

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // sfCode is passed in two argument positions, and stateCode is sent as the raw string
            // read above.
            Call<ResponseBody> call = apiService.getSetup("get/setup", divisionCode, sfCode, sfCode, stateCode);
            // The call is asynchronous, so the fields below are updated only after the reply
            // arrives, which can be after activities have already read them.
            call.enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit's body() is null for a non-2xx reply, which makes string()
                            // throw; the outer catch then prints the exception.
                            String responseObject = response.body().string();
                            printUsrLog(TAG, "onResponse: getSetUp "+responseObject);

                            if (responseObject != null) {
                                try {
                                    // The field is recreated here if it is null, so the callback
                                    // always has a database handle to store the response.
                                    if (dbController == null) {
                                        dbController = new DBController(SanSalesApplication.getApplication());
                                    }
                                    // Works as an upsert: when updateProduct returns false, the
                                    // response is inserted as a new "setup" record instead.
                                    if (!dbController.updateProduct("setup", responseObject)) {
                                        dbController.addProduct("setup", responseObject);
                                    }

                                    // The setup reply is read as a JSON array, unlike the login
                                    // object. Its non-empty values override the ones taken from
                                    // login.
                                    String divisionCode = Constant.getResponseFromArrayValue(responseObject, "Division_Code");
                                    String sfCode = Constant.getResponseFromArrayValue(responseObject, "SF_Code");
                                    String stateCode = Constant.getResponseFromArrayValue(responseObject, "State_Code");
                                    String desigCode = Constant.getResponseFromArrayValue(responseObject, "desig_Code");
                                    String currencySymbol = Constant.getResponseFromArrayValue(responseObject, "currency_symbol");
                                    String needDebtorCode = Constant.getResponseFromArrayValue(responseObject, "need_debtor_code");

                                    if(!divisionCode.equals("")){
                                        Constant.DIVISION_CODE=divisionCode;
                                    }
                                    if(!sfCode.equals("")) {
                                        Constant.SF_CODE = sfCode;
                                        Constant.RSF_CODE = sfCode;
                                    }
                                    if(!stateCode.equals("")){
                                        Constant.STATE_CODE= Integer.parseInt(stateCode);
                                    }
                                    if(!desigCode.equals("")){
                                        Constant.DESIG=desigCode;
                                    }
                                    // Unlike the other fields, CURRENCY_SYMBOL is assigned even
                                    // when the value is empty.
                                    Constant.CURRENCY_SYMBOL = currencySymbol;
                                    // A null or blank need_debtor_code becomes 0, while "1"
                                    // becomes 1.
                                    if (needDebtorCode != null && !needDebtorCode.trim().isEmpty()) {
                                        Constant.needDebtorCode = Integer.parseInt(needDebtorCode);
                                    } else {
                                        Constant.needDebtorCode = 0;
                                    }

                                    // Reads "SrtEndKMNd" from the setup record just stored, with 0
                                    // as the default.
                                    Constant.isPlanStartWithKM = Constant.getInstance().getSetup("SrtEndKMNd",0, dbController);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        printUsrLog("Error", "" + t.getMessage());
                    }
                });
        } else {
            try {
                // The offline path reads the same fields from the cached "setup" record. It does
                // not touch needDebtorCode or isPlanStartWithKM.
                String divisionCode = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "Division_Code");
                String sfCode = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "SF_Code");
                String stateCode = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "State_Code");
                String desigCode = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "desig_Code");
                String currencySymbol = Constant.getResponseFromArrayValue(dbController.getResponse("setup"), "currency_symbol");

                if(!divisionCode.equals("")){
                    Constant.DIVISION_CODE=divisionCode;
                }
                if(!sfCode.equals("")) {
                    Constant.SF_CODE = sfCode;
                    Constant.RSF_CODE = sfCode;
                }
                if(!stateCode.equals("")){
                    Constant.STATE_CODE= Integer.parseInt(stateCode);
                }
                if(!desigCode.equals("")){
                    Constant.DESIG=desigCode;
                }
                Constant.CURRENCY_SYMBOL = currencySymbol;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs only when Constant.DEBUG_MODE is set, using a tag of the form "Print Log
     * <ActivitySimpleName> : <tag>". Before any activity exists, getActiveScreen returns null, and
     * the resulting exception is caught and printed.
     */
    public static void printUsrLog(String tag, String msg) {
        if (Constant.DEBUG_MODE) {
            try {
                if (getApplication().getActiveScreen().getClass() != null) {
                    Log.v(
                        "Print Log " + getApplication().getActiveScreen().getClass().getSimpleName() + " : " + tag,
                        msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills in only fields that are still empty, or STATE_CODE when it is still 0, from the cached
     * "login" object. Values already set by getSetUp are therefore never overwritten here.
     */
    private void updateValues() {
        if (Constant.DIVISION_CODE.equals("")) {
            String divisionCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "divisionCode");
            if (!divisionCode.equals("")) {
                Constant.DIVISION_CODE = divisionCode;
            }
        }
        if (Constant.SF_CODE.equals("") || Constant.RSF_CODE.equals("")) {
            String sfCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "sfCode");
            if (!sfCode.equals("")) {
                Constant.SF_CODE = sfCode;
                Constant.RSF_CODE = sfCode;
            }
        }
        if (Constant.STATE_CODE == 0) {
            String stateCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "State_Code");
            if (!stateCode.equals("")) {
                Constant.STATE_CODE = Integer.parseInt(stateCode);
            }
        }
        if (Constant.DESIG.equals("")) {
            String desigCode = Constant.getResponseFromObjectValue(dbController.getResponse("login"), "desigCode");
            if (!desigCode.equals("")) {
                Constant.DESIG = desigCode;
            }
        }
        // Currency is checked for null as well as empty before falling back to the login record.
        if (Constant.CURRENCY_SYMBOL == null || Constant.CURRENCY_SYMBOL.equals("")) {
            String currencySymbol =
                Constant.getResponseFromObjectValue(dbController.getResponse("login"), "currency_symbol");
            if (!currencySymbol.equals("")) {
                Constant.CURRENCY_SYMBOL = currencySymbol;
            }
        }
    }
}
