/*
 * Holds two kinds of state. Static fields act as session globals that every request reads. One
 * lazily created instance owns the preferences file, the GPS watcher and the helpers over the
 * cached JSON responses. That instance opens its preferences on first use from the application
 * when loadDefaults has not run, so getValue and setValue work from any component. Setup and login
 * flags are found by parsing the cached response text again on each call, and any problem falls
 * back to the caller's default. The remaining static helpers build request bodies, round numbers
 * and query device state.
 */
package com.melratix.sanfmcg.singleton;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.BuildConfig;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.SignInActivity;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.SignInModel;
import com.melratix.sanfmcg.sqlite.DBController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Settings and session globals of the app. Values the app keeps between starts are stored in one
 * SharedPreferences file (see loadDefaults); the cached server responses ("login", "setup",
 * "vwMyDayPlan", masters) live in DBController's tblSynMaster or, for the masters synced into
 * preferences, under their key here.
 */
public class Constant {

    /**
     * Name of the preferences file every getValue/setValue goes to.
     */
    public static final String PREFERENCES_NAME = "SanSalesPreferences";

    // Codes of the signed-in user, sent with almost every request. Filled from the "login" row
    // and the server setup by SanSalesApplication.
    public static String SF_CODE = "";
    /**
     * The code whose data requests fetch. After loadDefaults it equals SF_CODE, and getRsfCode
     * falls back to SF_CODE while it is empty.
     */
    public static String RSF_CODE = "";
    public static String DIVISION_CODE = "";
    public static String DESIG = "";
    /**
     * Stays 0 until the setup is read; clearUserData resets it to 0.
     */
    public static int STATE_CODE = 0;
    public static String CURRENCY_SYMBOL = "";
    /**
     * Follows the build type; nothing in this class changes it.
     */
    public static boolean DEBUG_MODE = BuildConfig.DEBUG;

    // Work type short name of van sales ("VTS"); DBController counts van sales values apart.
    public static String WORK_TYPE = "VTS";

    // Setup flags copied into globals at start.
    public static int needDebtorCode = 0;
    public static int isPlanStartWithKM = 0;
    public static int invoiceStatusNeed = 0;

    // Claim screen (SalesSlab) state shared with its invoice adapter.
    public static boolean isSalbSelected = false;
    public static boolean isSalbSelectedCancel = false;

    // Mode of travel chosen on the missed entry screen.
    public static String selectedMotID = "";
    public static String selectedMotName = "";

    // Product detailing (slide presentation) state shared by its screens and adapters.
    public static String SlidesStoragePath = "";
    public static int IsSlideDownloadPopup = 0;
    public static int IsSlideDownloadPopupClosed = 0;
    public static String GroupID = "";
    public static String GroupName = "";
    public static int GroupPosition = 0;
    public static String GroupIdentityCode = "";
    public static String SelectedGroupID = "";
    public static String SelectedGroupName = "";
    public static int SelectedGroupPosition = 0;
    public static String SlideFileName = "";
    public static int SlidePosition = 0;
    public static String SlideIdentityCode = "";
    public static String SelectedSlideFileName = "";
    public static int SelectedSlidePosition = 0;
    public static int InitialSlidesPosition = 0;
    public static boolean IfInitialGroup = true;
    public static String PD_OrderType = "";
    public static String PD_RetailerID = "";
    public static String PD_RetailerName = "";
    public static int GroupReportSerialNo = 0;
    public static String SlideWiseReportSlideName = "";

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static Constant instance;

    /**
     * Always the application context once loadDefaults has run, so holding it in the singleton
     * does not keep a screen alive.
     */
    private Context context;
    private SharedPreferences preferences;

    /**
     * True until the first full master sync after sign-in has queued every request.
     */
    public boolean isFirstTimeSynAll = false;

    /**
     * The list handed to SelectionActivity; screens clear it and add their items before starting
     * the selection screen.
     */
    public List<SelectionModel> selectionModels = new ArrayList<>();

    /**
     * Watches the location providers while the app is in the foreground (registerReceiverGPS) and
     * asks the user to turn GPS back on when it is switched off.
     */
    public BroadcastReceiver yourReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast fires for any provider change, so the GPS state is checked again here
            // rather than assumed.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    showGPSDisabledAlert();
                }
            }
        }
    };
    /**
     * Keeps registerReceiverGPS from registering the same receiver twice.
     */
    private boolean isGPSReceiverRegistered = false;

    private Constant() {
    }

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    /**
     * Opens the preferences file and restores the codes of a signed-in user that were stored at
     * sign-in, so requests made before the setup is read again already carry them.
     */
    public void loadDefaults(Context context) {
        // The application context is stored instead of the given one, so any context may be passed
        // in.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Without the stored signed-in flag the globals keep whatever values they have, which are
        // empty after a fresh start.
        if (getValue(StringConstants.IS_USER_LOGGED_IN, false)) {
            String sfCode = getValue(StringConstants.USER_SFCODE, "");
            // An empty stored code leaves the current globals unchanged instead of wiping them.
            if (!sfCode.equals("")) {
                SF_CODE = sfCode;
                RSF_CODE = sfCode;
            }
            String divCode = getValue(StringConstants.USER_DIVCODE, "");
            if (!divCode.equals("")) {
                DIVISION_CODE = divCode;
            }
        }
    }

    /**
     * Opens the file lazily on first use, e.g. from a service started before any screen has called
     * loadDefaults. That call also restores the session codes.
     */
    private SharedPreferences getPreferences() {
        if (preferences == null) {
            loadDefaults(SanSalesApplication.getApplication());
        }
        return preferences;
    }

    public String getValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * A key stored under a different type makes SharedPreferences throw ClassCastException.
     */
    public int getValue(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The value comes first and the key second, the reverse of getValue. apply makes the new value
     * visible to getValue at once and writes it to disk in the background.
     */
    public void setValue(String value, String key) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void setValue(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public void setValue(boolean value, String key) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void removeValue(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * A value of the cached "setup" response (an array whose first object holds the flags). A
     * missing, empty or non-numeric value gives the default. Without a DBController (a screen
     * that has not made its own yet) the app's database is read.
     */
    public int getSetup(String key, int defaultValue, DBController dbController) {
        try {
            // The setup response is read from the database and parsed again on every call; nothing
            // is cached here. E.g. a stored "1" or " 1 " gives 1, while "true" throws and gives
            // the default.
            String value = getResponseFromArrayValue(orAppDatabase(dbController).getResponse(StringConstants.SETUP), key);
            if (value.trim().equals("")) {
                return defaultValue;
            }
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * A text value of the cached "setup" response; a missing or empty value gives the default.
     */
    public String getSetup(String key, String defaultValue, DBController dbController) {
        try {
            String value = getResponseFromArrayValue(orAppDatabase(dbController).getResponse(StringConstants.SETUP), key);
            // Unlike the numeric version, the value is returned untrimmed, so a value of only
            // spaces comes back as it is rather than as the default.
            if (value.equals("")) {
                return defaultValue;
            }
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static DBController orAppDatabase(DBController dbController) {
        // A DBController made here is a new helper on the application each time, not shared with
        // the caller.
        return dbController != null ? dbController : new DBController(SanSalesApplication.getApplication());
    }

    /**
     * A flag of the cached "login" response (one object); a missing, empty or non-numeric value
     * gives the default.
     */
    public int getLoginSetup(String key, int defaultValue, DBController dbController) {
        try {
            // The login response is a single object, not an array, so the object reader is used.
            String value = getResponseFromObjectValue(orAppDatabase(dbController).getResponse(StringConstants.LOGIN), key);
            if (value.trim().equals("")) {
                return defaultValue;
            }
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The value of key in the first object of a JSON array text, as text (a JSON null reads as
     * "null"). Gives "" when the text is not such an array or the key is missing.
     */
    public static String getResponseFromArrayValue(String response, String key) {
        try {
            // A response that is not valid JSON throws inside the try and ends in "" instead of an
            // exception.
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject.has(key)) {
                    // getString turns numbers and booleans into text, e.g. 1 gives "1".
                    return jsonObject.getString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The value of key in a JSON object text, as text. Gives "" when the text is not an object or
     * the key is missing.
     */
    public static String getResponseFromObjectValue(String response, String key) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The model of the sign-in response, stored as JSON under kLoggedInModelKey at sign-in; null
     * when nobody has signed in.
     */
    public SignInModel getLoginResponseModel() {
        String json = getValue(StringConstants.LOGIN_MODEL, "");
        if (json.equals("")) {
            return null;
        }
        // Parsed anew on every call, so each caller gets its own object.
        return new Gson().fromJson(json, SignInModel.class);
    }

    /**
     * The code whose data a screen works on: the headquarters last chosen on that screen (stored
     * under key) or else the signed-in user's own code.
     */
    public static String getRsfCode(String key, Context context) {
        // E.g. with RSF_CODE "", SF_CODE "A1" and "B2" stored under key, the result is "B2". An
        // empty key skips the lookup and gives "A1".
        String code = RSF_CODE.equals("") ? SF_CODE : RSF_CODE;
        if (!key.equals("")) {
            String selected = getInstance().getValue(key, "");
            if (!selected.equals("")) {
                code = selected;
            }
        }
        return code;
    }

    /**
     * A field of the distributor with the given id in the distributor master cached for rsfCode;
     * "" when it is not found.
     */
    public static String getValueName(String distributorId, String key, String rsfCode) {
        try {
            // The master is stored under the code followed by the DISTRIBUTOR suffix, so each
            // headquarters has its own list. A missing entry reads as "", which fails to parse and
            // falls into the catch, giving "".
            JSONArray jsonArray = new JSONArray(getInstance().getValue(rsfCode + StringConstants.DISTRIBUTOR, ""));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Ids are compared as text, so a numeric id in the JSON matches its decimal text.
                if (jsonObject.optString("id").equals(distributorId)) {
                    // optString gives "" when the matching distributor lacks the key.
                    return jsonObject.optString(key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A day plan response is valid when its first row is dated today ("yyyy-MM-dd 00:00:00" in
     * name.date).
     */
    public static boolean isValidPlan(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            if (jsonArray.length() > 0) {
                String planDate = jsonArray.getJSONObject(0).getJSONObject("name").getString("date");
                // Today's date in the device's time zone followed by " 00:00:00". A plan whose
                // date carries any other time part does not match.
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date()) + " 00:00:00";
                return today.equals(planDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Super stockist ordering is on when the setup MR_SStockist_Nd is 1.
     */
    public boolean isSuperStockist(DBController dbController) {
        // Any other setup value, including a missing one, gives false.
        return getSetup(StringConstants.SUPER_STOCKIST_NEED, 0, dbController) == 1;
    }

    /**
     * Secondary order rates (screen type 2) follow the chosen distributor when the setup
     * DisWsSecRt_Nd is 1; other screens never take distributor-wise rates.
     */
    public boolean isRateByDistBasedSetup(int screenType, DBController dbController) {
        // E.g. screen type 2 with a setup value of 1 gives true. Any other screen type gives false
        // without the setup being read.
        return screenType == 2 && getSetup(StringConstants.DIST_WISE_SEC_RT_ND, 0, dbController) == 1;
    }

    /**
     * The geofencing radius in metres (setup DisRad); 0 when it is not set.
     */
    public double getMeters(Context context) {
        try {
            // A new DBController on the given context is opened for each call.
            String value = getSetup(StringConstants.GEOFENCING_DISTANCE, "", new DBController(context));
            if (!value.trim().equals("")) {
                // E.g. "150" gives 150.0; text that is not a number falls into the catch and gives
                // 0.
                return Double.parseDouble(value.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Remembers a retailer that has had a call submitted today, in the list kept under
     * LAST_SELECTED_RETAILER (a JSON array of ids, each once).
     */
    public void updateRetailerSelectedList(String retailerId) {
        if (retailerId == null) {
            return;
        }
        // If the stored text cannot be read as an array, this empty list remains, so the stored
        // list is replaced by one holding only the new id.
        JsonArray ids = new JsonArray();
        try {
            String stored = getValue(StringConstants.LAST_SELECTED_RETAILER, "");
            if (!stored.equals("")) {
                ids = new Gson().fromJson(stored, JsonArray.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < ids.size(); i++) {
            // A duplicate returns before any write is made.
            if (ids.get(i).getAsString().equals(retailerId)) {
                return;
            }
        }
        ids.add(retailerId);
        setValue(ids.toString(), StringConstants.LAST_SELECTED_RETAILER);
    }

    /**
     * Drops everything stored for the signed-in user: the preferences, the cached server
     * responses and the session codes.
     */
    public void clearUserData() {
        // clear removes every key, including the signed-in flag and the retailer list, not only
        // the session values.
        getPreferences().edit().clear().apply();
        try {
            // context is set by now, because getPreferences above ran loadDefaults if it had not
            // run yet.
            new DBController(context).clearDatabase(DBController.TABLE_COMMON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SF_CODE = "";
        RSF_CODE = "";
        DIVISION_CODE = "";
        DESIG = "";
        STATE_CODE = 0;
        selectionModels.clear();
    }

    /**
     * Ends the session and shows the sign-in screen in a new task.
     */
    public void logoutUser(Context context) {
        // Only the signed-in flag is reset here. This method does not call clearUserData, so
        // stored codes and caches stay.
        setValue(false, StringConstants.IS_USER_LOGGED_IN);
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the
        // screens of the old task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    /**
     * Registers yourReceiver for location provider changes, once, on the application context
     * (SanSalesApplication unregisters it there). The screen in front, when there is one, gets an
     * alert at once if GPS is already off.
     */
    public void registerReceiverGPS(Context activeScreen) {
        // Falls back to the application when loadDefaults has not run yet.
        Context appContext = context != null ? context : SanSalesApplication.getApplication();
        if (!isGPSReceiverRegistered) {
            ContextCompat.registerReceiver(appContext, yourReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                    ContextCompat.RECEIVER_EXPORTED);
            isGPSReceiverRegistered = true;
        }
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        // A null screen only registers the receiver; no alert or toast is shown.
        if (activeScreen != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlert();
        }
    }

    private void showGPSDisabledAlert() {
        // A dialog needs an Activity window, so the front screen is used. With no front screen, or
        // one that is finishing, a toast on the stored context is shown instead.
        Activity activity = SanSalesApplication.getApplication() != null ? SanSalesApplication.getApplication().getActiveScreen() : null;
        if (activity == null || activity.isFinishing()) {
            Toast.makeText(context, "Please turn on GPS", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled, so the only way out is the Settings button, which opens
        // the location settings and closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("GPS is turned off. Please turn it on to continue.")
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as unavailable.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Wi-Fi, ethernet and 3G or newer mobile networks count as fast; 2G (GPRS, EDGE, CDMA, 1xRTT,
     * iDEN) does not.
     */
    public static boolean isNetworkConnectionFast(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            default:
                // Unknown or newer mobile subtypes fall through to here and count as fast.
                return true;
        }
    }

    public static boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) SanSalesApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // On current Android versions getRunningServices lists only this app's own services, which
        // covers every class this check is given.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The body of a multipart "data" part: the JSON text of the value.
     */
    public static RequestBody toRequestBody(JsonObject jsonObject) {
        // Every overload ends in the String form, so every body gets the same content type.
        return toRequestBody(jsonObject.toString());
    }

    public static RequestBody toRequestBody(JsonArray jsonArray) {
        return toRequestBody(jsonArray.toString());
    }

    public static RequestBody toRequestBody(JSONObject jsonObject) {
        return toRequestBody(jsonObject.toString());
    }

    public static RequestBody toRequestBody(JSONArray jsonArray) {
        return toRequestBody(jsonArray.toString());
    }

    /**
     * A list of objects is sent as one JSON array.
     */
    public static RequestBody toRequestBody(List<JsonObject> jsonObjects) {
        // Gson serialises the whole list as one array, e.g. two objects give "[{...},{...}]".
        return toRequestBody(new Gson().toJson(jsonObjects));
    }

    public static RequestBody toRequestBody(String value) {
        // Sent with the content type text/plain whatever the text holds.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Rounds half up to two decimals, e.g. 10.005 gives 10.01.
     */
    public static double roundTwoDecimals(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so a value like
        // 10.005 rounds as written rather than by its binary approximation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A quantity rounded to two decimals without trailing zeros, e.g. 2.50 gives "2.5" and 3.0
     * gives "3".
     */
    public static String roundTwoDecimals2(double value) {
        // stripTrailingZeros alone would print 10 as "1E+1"; toPlainString keeps it as "10".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Always two decimals, e.g. 12.5 gives "12.50".
     */
    public static String getTwoDecimalValue(double value) {
        // Same rounding as roundTwoDecimals2, but the trailing zeros are kept.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatCurrency(double amount) {
        // E.g. an empty symbol and 7 give "7.00".
        return CURRENCY_SYMBOL + getTwoDecimalValue(amount);
    }

    public static long getFormattedValue(double value) {
        // Math.round rounds halves toward positive infinity, e.g. 2.5 gives 3 and -2.5 gives -2.
        return Math.round(value);
    }

    /**
     * True when the start date is not after the end date; both in "yyyy-M-d" form.
     */
    public static boolean checkDates(String startDate, String endDate, Activity activity) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            // SimpleDateFormat is lenient by default, so one-digit months and days parse as well
            // as two-digit ones. Equal dates give true, and text that cannot be parsed gives
            // false.
            return !format.parse(startDate).after(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Latitude of a fix, 0 when there is none.
     */
    public static double getLatitude(Location location) {
        return location == null ? 0 : location.getLatitude();
    }

    public static double getLongitude(Location location) {
        // 0 when there is no fix, as in getLatitude.
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Great-circle distance in metres between two points (haversine, mean earth radius).
     */
    public static double meterDistanceBetweenPoints(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // a is the squared half-chord between the points. atan2 of its square roots gives the
        // central angle, and multiplying by the radius gives metres; e.g. one degree of latitude
        // comes to about 111195 m.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return earthRadius * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String getDeviceIdNew(Context context) {
        // ANDROID_ID, which on Android 8 and newer differs per app signing key and per user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getBatteryPercentage(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The remaining charge as a percentage from 0 to 100. A device that does not report it
        // gives Integer.MIN_VALUE.
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    /**
     * The file path behind a media content Uri; a file Uri gives its own path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // Queries the DATA column of the content provider. A provider without that column throws
        // from getColumnIndexOrThrow, and an empty result gives null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // Closed once the first row has been read. A Uri the resolver cannot query gives a
            // null cursor and a null path.
            cursor.close();
        }
        return path;
    }

    public static void hideKeyboard(Context context) {
        // Only an activity has a focused view and a window to take the keyboard from.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view == null) {
            view = new View(context);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Ends typing in a search box: the keyboard closes and the box loses focus, the list filters
     * on the text already entered.
     */
    public static void performSearch(EditText editText, Context context) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showToast(Context context, String message) {
        // Must be called on a thread with a Looper, such as the main thread the repositories'
        // callbacks run on.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
