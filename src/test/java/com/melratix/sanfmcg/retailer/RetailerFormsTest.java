/*
 * Covers the add-new-retailer form opened from the drawer. One test fills the form in the order
 * its checks demand: name, then class, then state. A save that fails because the server is stopped
 * keeps the form on screen, and a second save succeeds once the server runs again. The other test
 * delays one custom field's master reply through an interceptor installed in the shared Retrofit
 * client. It checks that both dropdown fields are still filled when the answers come in reverse
 * order.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.ui.AddRetailerFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Job 29: a new retailer on today's route from the drawer.
 */
public class RetailerFormsTest extends RetailerTestBase {

    @Test
    public void aNewRetailerNeedsItsDetailsClassCategoryAndStateThenIsSavedOnTodaysRoute() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // The UNLNeed and retImgNonMandatory flags and the single-state reply are set before the
        // app opens, so the form is built with them.
        setup(data).addProperty("UNLNeed", 1);
        setup(data).addProperty("retImgNonMandatory", 1);
        reads(data).add("get/state", JsonParser.parseString("[{\"StateName\":\"Tamil Nadu\",\"State_Code\":\"24\"}]"));
        gpsOn();
        openMain(data, false);

        drawerItem(R.id.nav_add_new_retailer);
        assertTrue(shown() instanceof AddRetailerFragment);
        // The fix is given as soon as the form shows; its latitude reappears as lat in the saved
        // row.
        fix(13.05, 80.25);
        View form = shown().requireView();
        // A state spinner with an adapter means the state list has arrived.
        waitShown(() -> ((Spinner) form.findViewById(R.id.state_names)).getAdapter() != null);
        assertEquals("Market Road", ((TextView) form.findViewById(R.id.tv_route)).getText().toString());

        // Each submit reports only the first missing item: first the name, then the class, then
        // the state once name and class are filled.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter the New Retailer Name", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_new_retailer, "Lakshmi Stores");
        type(form, R.id.et_owner_name, "Lakshmi");
        type(form, R.id.tv_address, "12 Temple St");
        type(form, R.id.et_street, "Temple St");
        type(form, R.id.et_city, "Chennai");
        type(form, R.id.et_pin_code, "600001");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select the Retailer Class", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.cv_retailer_class).performClick();
        pick(main, new SelectionModel("A Class", "2", 3));
        form.findViewById(R.id.cv_retailer_channel).performClick();
        pick(main, new SelectionModel("Grocery", "4", 5));
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select the State Name", ShadowToast.getTextOfLatestToast());
        // No retailer row may be written while a check fails.
        assertNull(entry("unlisted_doctor_master_new"));

        Spinner state = form.findViewById(R.id.state_names);
        // Index 1 is Tamil Nadu, the only state in the reply, as the saved state name shows.
        state.setSelection(1);
        // A Spinner passes its selection to its listener only after layout, so it is measured and
        // laid out, and idle runs the callback that was posted.
        state.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        state.layout(0, 0, 1080, 200);
        idle();
        // a save that cannot reach the server brings the form back, to be sent again
        awaitCalls();
        server.stop();
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> main.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // The form stays visible after the failure, ready to be sent again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.sv_add_new_retailer).getVisibility());
        startServer(data);
        form.findViewById(R.id.btn_submit).performClick();
        // Success writes the row and returns to the home fragment, so the wait needs both.
        waitUntil(() -> entry("unlisted_doctor_master_new") != null && shown() instanceof HomeFragment);
        JsonObject retailer = entry("unlisted_doctor_master_new").getAsJsonObject();
        // Text fields such as the name, town code and latitude are stored inside single quotes,
        // while class and channel are numbers and the state name is plain.
        assertEquals("'Lakshmi Stores'", retailer.get("unlisted_doctor_name").getAsString());
        assertEquals("'11'", retailer.get("town_code").getAsString());
        assertEquals(2, retailer.get("unlisted_class").getAsInt());
        assertEquals(4, retailer.get("unlisted_specialty_code").getAsInt());
        assertEquals("Tamil Nadu", retailer.get("unlisted_doctor_statename").getAsString());
        assertEquals("'13.05'", retailer.get("lat").getAsString());
    }

    @Test
    public void customFieldsAreFilledWhenTheirMastersAnswerOutOfOrder() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("UNLNeed", 1);
        // Both fields read from masters, Mas_Brand and Mas_Shelf, and every masterData request
        // gets the same Tea list.
        reads(data).add("get/CustomDetails", JsonParser.parseString("{"
                + "\"customGrp\":[{\"FieldGroupId\":1,\"FGroupName\":\"Outlet\",\"FGTableName\":\"Outlet_Extra\"}],"
                + "\"customData\":[" + masterField("Brand", "Mas_Brand") + "," + masterField("Shelf", "Mas_Shelf") + "]}"));
        reads(data).add("get/masterData", JsonParser.parseString("[{\"id\":\"1\",\"name\":\"Tea\"}]"));
        gpsOn();
        openMain(data, false);
        // The first master's answer is held until the last one has been handled.
        CountDownLatch brandHeld = new CountDownLatch(1);
        Retrofit client = ApiClient.getClient();
        // The interceptor holds only the request whose masterName is Mas_Brand, and holds it until
        // the latch is released.
        OkHttpClient http = ((OkHttpClient) client.callFactory()).newBuilder().addInterceptor(chain -> {
            if ("Mas_Brand".equals(chain.request().url().queryParameter("masterName"))) {
                try {
                    brandHeld.await();
                } catch (InterruptedException e) {
                    // An interceptor may throw only IOException, so an interrupt is wrapped in
                    // one.
                    throw new IOException(e);
                }
            }
            return chain.proceed(chain.request());
        }).build();
        // The rebuilt client replaces ApiClient's static retrofit field before the form opens, so
        // the form's master requests pass through the interceptor.
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", client.newBuilder().client(http).build());

        drawerItem(R.id.nav_add_new_retailer);
        // Shelf is stored first; only then is Brand released, so Brand answers last even though it
        // is the first field.
        waitShown(() -> !Constant.getInstance().getValue("Mas_Shelf", "").isEmpty());
        brandHeld.countDown();
        waitShown(() -> !Constant.getInstance().getValue("Mas_Brand", "").isEmpty());
        idle();
        // Fields appear in declaration order, Brand then Shelf, and each must have Tea at item 1.
        List<Spinner> fields = all(shown().requireView().findViewById(R.id.dynamic_data), Spinner.class);
        assertEquals(2, fields.size());
        assertEquals("Tea", ((SelectionModel) fields.get(0).getAdapter().getItem(1)).getName());
        assertEquals("Tea", ((SelectionModel) fields.get(1).getAdapter().getItem(1)).getName());
    }

    /**
     * This builds one SSM custom field in group 1; its column is the name in lower case, for
     * example Brand becomes brand, and it reads id,name from the given master.
     */
    private static String masterField(String name, String master) {
        return "{\"FieldGroupId\":1,\"Field_Name\":\"" + name + "\",\"Fld_Type\":\"SSM\",\"ModuleId\":\"3\",\"Fld_Symbol\":\"\","
                + "\"Field_Col\":\"" + name.toLowerCase() + "\",\"Fld_Src_Name\":\"" + master + "\",\"Fld_Src_Field\":\"id,name\","
                + "\"Fld_Length\":0,\"Mandate\":0,\"flag\":0,\"FGTableName\":\"Outlet_Extra\"}";
    }

    /**
     * Text is set directly on the view, with no key events.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
