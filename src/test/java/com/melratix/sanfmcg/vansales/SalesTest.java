package com.melratix.sanfmcg.vansales;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.MainActivity;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.BaseActivity;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.model.SyncModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Base of this part's tests: the stand-in's data with one distributor, one super stockist, one
 * retailer, a category of two products and their rates, a signed-in user, and the masters synced
 * into the app the way its master sync stores them. The screen is tall because the stock screens
 * stack every field above their lists.
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class SalesTest extends AppTest {

    /** example.json plus the masters these jobs read. */
    protected static JsonObject salesData() throws Exception {
        JsonObject data = data();
        JsonObject tables = data.getAsJsonObject("tables");
        tables.add("vwstockiest_Master_APP", JsonParser.parseString(
                "[{\"id\":\"D1\",\"name\":\"Sri Ganesh Agencies\",\"town_name\":\"Madurai\",\"town_code\":\"T1\"}]"));
        tables.add("vwDoctor_Master_APP", JsonParser.parseString(
                "[{\"id\":\"R1\",\"name\":\"Ram Stores\",\"town_code\":\"T1\",\"town_name\":\"Anna Nagar\",\"Distributor_Code\":\"D1\"}]"));
        tables.add("category_master", JsonParser.parseString(
                "[{\"id\":1,\"name\":\"Biscuits\",\"Product_Cat_Code\":\"BIS\",\"State_Code\":24,\"Division_Code\":1,"
                        + "\"Cat_Image\":\"\",\"SampleQty\":\"0\"}]"));
        tables.add("product_master", JsonParser.parseString("["
                + product("P1", "Marie Gold", 1) + "," + product("P2", "Good Day", 2) + "]"));
        // Today's plan: field work on Anna Nagar with distributor D1.
        tables.add("vwMyDayPlan", JsonParser.parseString(
                "[{\"worktype\":\"1\",\"FWFlg\":\"F\",\"subordinateid\":\"\",\"clusterid\":\"T1\","
                        + "\"ClstrName\":\"Anna Nagar\",\"stockistid\":\"D1\",\"name\":{\"date\":\""
                        + TimeUtils.getCurrentTime("yyyy-MM-dd") + " 00:00:00\"}}]"));
        JsonObject reads = data.getAsJsonObject("reads");
        reads.add("get/distributorRate", JsonParser.parseString("[" + rate("P1", 10) + "," + rate("P2", 20) + "]"));
        reads.add("get/vansalesRate", JsonParser.parseString("[" + rate("P1", 10) + "," + rate("P2", 20) + "]"));
        reads.add("get/SupplierMster", JsonParser.parseString("[{\"id\":\"SS1\",\"name\":\"Kavya Super Stockist\"}]"));
        return data;
    }

    private static String product(String id, String name, int slNo) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"product_unit\":\"PCS\",\"Product_Type_Code\":\"T\","
                + "\"Unit_code\":\"1\",\"pSlNo\":" + slNo + ",\"product_netwt\":\"100\",\"Product_Description\":\"\","
                + "\"Base_Unit_code\":\"1\",\"Product_Sale_Unit\":\"PCS\",\"OrdConvSec\":\"1\",\"Code\":\"" + id + "\","
                + "\"cateid\":1,\"OrdConv\":12,\"Sale_Erp_Code\":\"\",\"Product_Image\":\"\"}";
    }

    private static String rate(String id, double price) {
        return "{\"Product_Detail_Code\":\"" + id + "\",\"State_Code\":24,\"Division_Code\":1,\"Distributor_Price\":" + price
                + ",\"Retailor_Price\":" + price + ",\"VanSale_Price\":" + price + ",\"DistCasePrice\":" + (price * 12)
                + ",\"RetailCasePrice\":\"" + (price * 12) + "\",\"MRP_Price\":\"" + price + "\",\"SS_Base_Rate\":" + price
                + ",\"SS_Case_Rate\":" + (price * 12) + ",\"cate_id\":1,\"Min_price\":\"0\",\"Min_price_type\":\"0\",\"Rate_in_piece\":\"" + price + "\"}";
    }

    /** Starts the stand-in with the data, signs in and syncs the masters as the master sync does. */
    protected void signInWithMasters(JsonObject data) throws Exception {
        startServer(data);
        assertNotNull(signIn(USER, PASSWORD));
        DBController db = new DBController(app);
        waitUntil(() -> !db.getResponse("setup").equals(""));
        BaseActivity plan = new BaseActivity();
        plan.addData();
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        for (SyncModel model : plan.masterSyncList) {
            Response<ResponseBody> response = api.getSyncDetails(model.getInputValue(), model.getAxn(), Constant.DIVISION_CODE,
                    Constant.SF_CODE, Constant.RSF_CODE, Constant.STATE_CODE, Constant.DESIG, "8.3.1").execute();
            String body = response.body().string();
            String name = model.isHQSync() ? Constant.RSF_CODE + model.getTableName() : model.getTableName();
            if (model.isLoadFromSharedPreference()) {
                Constant.getInstance().setValue(body, name);
            } else if (!db.updateProduct(name, body)) {
                db.addProduct(name, body);
            }
        }
    }

    /** Opens the main screen the way the check-in screen does, after the masters are synced. */
    protected MainActivity openMain() {
        Constant.getInstance().isFirstTimeSynAll = false;
        Intent intent = new Intent(app, MainActivity.class).putExtra("isFirstTime", false).putExtra("isSecondTime", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Picks a drawer item and returns the screen it shows. */
    protected static Fragment drawerItem(MainActivity main, int itemId) {
        MainActivity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** The action the server answers with an HTTP error; see failing. */
    private static volatile String failingAxn;

    /**
     * From now on the server answers the action (none: null) with an HTTP error, which the
     * stand-in cannot give: the app's calls of it get status 500 and no body, the others go on to
     * the stand-in.
     */
    protected static void failing(String axn) {
        failingAxn = axn;
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", ApiClient.getClient().newBuilder()
                .client(new OkHttpClient.Builder().addInterceptor(chain -> failingAxn != null && failingAxn.equals(chain.request().url().queryParameter("axn"))
                        ? new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(500)
                                .message("Internal Server Error").body(ResponseBody.create("", null)).build()
                        : chain.proceed(chain.request())).build()).build());
    }

    /** The stand-in's kept writes of one action, oldest first: their posted data. */
    protected List<JsonElement> posted(String axn) {
        return server.getWrites().stream().filter(w -> axn.equals(w.get("axn").getAsString()))
                .map(w -> w.get("data")).collect(Collectors.toList());
    }

    /** Presses OK on the confirmation dialog showing now. */
    protected static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Every view with the id under root, nested lists included, in layout order. */
    protected static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
