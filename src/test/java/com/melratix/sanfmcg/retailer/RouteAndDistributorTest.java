/*
 * Tests the add-route and add-distributor forms from the drawer. The route form has one mandatory
 * text custom field, Landmark. It must refuse submits in order: missing distributor, then route
 * name, then the mandatory field. It then saves both the route and the custom values. The
 * distributor test gives the dcr/save of AddnewDistributor a success answer, then checks the name
 * check and the saved fields.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.ui.AddDistributorFragment;
import com.melratix.sanfmcg.ui.AddRouteFragment;
import com.melratix.sanfmcg.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 31 (add route) and 32 (add distributor) from the drawer.
 */
public class RouteAndDistributorTest extends RetailerTestBase {

    @Test
    public void aNewRouteNeedsItsDistributorNameAndMandatoryCustomFieldThenBothAreSaved() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("AddRoute_Nd", 1);
        // Landmark is a TAS field of length 30 with Mandate 1. The form labels it with a trailing
        // asterisk, which the wait below looks for.
        reads(data).add("get/CustomDetails", JsonParser.parseString("{"
                + "\"customGrp\":[{\"FieldGroupId\":3,\"FGroupName\":\"Beat\",\"FGTableName\":\"Route_Extra\"}],"
                + "\"customData\":[{\"FieldGroupId\":3,\"Field_Name\":\"Landmark\",\"Fld_Type\":\"TAS\",\"ModuleId\":\"4\",\"Field_Col\":\"landmark\","
                + "\"Fld_Symbol\":\"\",\"Fld_Src_Name\":\"\",\"Fld_Src_Field\":\"\",\"Fld_Length\":30,\"Mandate\":1,\"flag\":0,\"FGTableName\":\"Route_Extra\"}]}"));
        openMain(data, false);

        drawerItem(R.id.nav_add_route);
        assertTrue(shown() instanceof AddRouteFragment);
        // The starred label appearing shows that the custom details have loaded and the field has
        // been built.
        waitUntil(() -> find(shown().requireView(), "Landmark *") != null);
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select the Distributor", ShadowToast.getTextOfLatestToast());

        shown().requireView().findViewById(R.id.cv_distributors).performClick();
        // The picked distributor's id, D7, is later sent as Stockist_code.
        pick(main, new SelectionModel("Sri Balaji Agencies", "D7", 2));
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Route Name", ShadowToast.getTextOfLatestToast());
        ((TextView) shown().requireView().findViewById(R.id.et_route_name)).setText("Lake View");
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the mandatory fields", ShadowToast.getTextOfLatestToast());
        // The three refused submits must not have written any Addnewroute entry.
        assertNull(entry("Addnewroute"));

        // Landmark is the only custom field, so it is the first EditText under dynamic_data.
        EditText landmark = all(shown().requireView().findViewById(R.id.dynamic_data), EditText.class).get(0);
        landmark.setText("Near the lake");
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        // The test waits for route_dynamic_data, not just Addnewroute, so that the custom values
        // have been saved too.
        waitUntil(() -> entry("route_dynamic_data") != null && shown() instanceof HomeFragment);
        JsonObject route = entry("Addnewroute").getAsJsonObject();
        assertEquals("Lake View", route.get("routename").getAsString());
        assertEquals("D7", route.get("Stockist_code").getAsString());
        JsonArray groups = entry("dynamic_data_detail").getAsJsonArray();
        // Each itemdetail pairs the field's Field_Col, landmark, with the text typed into it.
        assertEquals("{\"column_name\":\"landmark\",\"data_value\":\"Near the lake\"}",
                groups.get(0).getAsJsonObject().getAsJsonArray("itemdetail").get(0).toString());
    }

    @Test
    public void aNewDistributorNeedsItsNameAndIsSavedForTheUsersHeadquarters() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("AddDistibutor_Nd", 1);
        // A canned dcr/save answer for the AddnewDistributor entry, reporting success true with a
        // message.
        JsonObject saved = new JsonObject();
        saved.addProperty("axn", "dcr/save");
        saved.addProperty("entry", "AddnewDistributor");
        saved.add("answer", JsonParser.parseString("{\"success\":true,\"msg\":\"Saved\"}"));
        JsonArray writes = new JsonArray();
        writes.add(saved);
        data.add("writes", writes);
        openMain(data, false);

        drawerItem(R.id.nav_add_distributor);
        assertTrue(shown() instanceof AddDistributorFragment);
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter the Distributor Name", ShadowToast.getTextOfLatestToast());
        ((TextView) shown().requireView().findViewById(R.id.et_distributor_name)).setText("Kumar Traders");
        ((TextView) shown().requireView().findViewById(R.id.et_erp_code)).setText("ERP-55");
        ((TextView) shown().requireView().findViewById(R.id.et_mobile_number)).setText("9840098400");
        shown().requireView().findViewById(R.id.btn_submit).performClick();
        // After the save, the drawer is expected back on home, with the name, ERP code and mobile
        // sent unquoted.
        waitUntil(() -> entry("AddnewDistributor") != null && shown() instanceof HomeFragment);
        JsonObject distributor = entry("AddnewDistributor").getAsJsonObject();
        assertEquals("Kumar Traders", distributor.get("distributorname").getAsString());
        assertEquals("ERP-55", distributor.get("erp_code").getAsString());
        assertEquals("9840098400", distributor.get("mobilenumber").getAsString());
    }
}
