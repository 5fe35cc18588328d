/*
 * Tests the drawer's edit-retailer screen. editRaviStores stores the route's retailers in both the
 * table and the Constant singleton, opens the fragment and picks the first retailer. Its details
 * then come from the canned get/Cusretailer answer. Each submit waits for a location fix: a blank
 * owner is refused with no upd/retailer write, while a valid one sends the new name, the owner,
 * the id and the latest fix. Deactivation goes through a confirm dialog, sends the selected id to
 * get/Deactivate and clears the selection. A second retailer picked on the same form is
 * deactivated with its own id.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.ui.EditRetailerFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 30: editing and deactivating a retailer from the drawer.
 */
public class EditRetailerTest extends RetailerTestBase {

    /** The chosen retailer's details as get/Cusretailer answers them. */
    private static final String RAVI_STORES = "{\"Static_Data\":[{\"RetailerName\":\"Ravi Stores\","
            + "\"Addr\":\"2 Bazaar St\",\"cityname\":\"Chennai\",\"pin_code\":\"600002\",\"street\":\"Bazaar St\","
            + "\"contactperson\":\"Ravi\",\"PhoneNo\":\"9840000001\",\"State_Name\":\"Tamil Nadu\",\"State_Id\":\"24\","
            + "\"Doc_ClsCode\":2,\"Doc_Class_ShortName\":\"A Class\",\"doc_special_code\":4,\"Doc_Spec_ShortName\":\"Grocery\","
            + "\"keyoutlet\":\"0\",\"lat\":\"13.1\",\"long\":\"80.2\",\"imgurl\":\"\"}],\"customGrp\":[],\"Dynamic_View\":[]}";

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theChosenRetailersDetailsAreEditedWithTheCurrentPlaceAndItCanBeDeactivated() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // UNLNeed, retImgNonMandatory and deactRetailerNeed turn on the screen's fields, allow a
        // missing image and show the deactivate action.
        setup(data).addProperty("UNLNeed", 1);
        setup(data).addProperty("retImgNonMandatory", 1);
        setup(data).addProperty("deactRetailerNeed", "1");
        reads(data).add("get/Cusretailer", JsonParser.parseString(RAVI_STORES));
        // The route's retailers, as the sync stored them and as the screen reloads them after a change.
        String retailers = "[{\"id\":\"101\",\"name\":\"Ravi Stores\",\"town_code\":\"11\",\"town_name\":\"Market Road\"},"
                + "{\"id\":\"102\",\"name\":\"Mani Traders\",\"town_code\":\"11\",\"town_name\":\"Market Road\"}]";
        View form = editRaviStores(data, retailers);
        assertEquals("Bazaar St", ((TextView) form.findViewById(R.id.et_street)).getText().toString());

        ((TextView) form.findViewById(R.id.et_owner_name)).setText("");
        form.findViewById(R.id.btn_submit).performClick();
        // The fix comes after the click, so validation runs only once a location is available.
        fix(13.05, 80.25);
        assertEquals("Please Enter Owner Name", ShadowToast.getTextOfLatestToast());
        // A refused submit never writes upd/retailer.
        assertTrue(writes("upd/retailer").isEmpty());

        ((TextView) form.findViewById(R.id.et_owner_name)).setText("Ravi Kumar");
        ((TextView) form.findViewById(R.id.et_new_retailer)).setText("Ravi Super Stores");
        form.findViewById(R.id.btn_submit).performClick();
        // This second fix, 13.06, is the latitude that reaches the sent data, so each submit uses
        // the fix taken for it.
        fix(13.06, 80.26);
        waitUntil(() -> !writes("upd/retailer").isEmpty());
        JsonObject sent = writes("upd/retailer").get(0).getAsJsonObject("data");
        assertEquals("Ravi Super Stores", sent.get("name").getAsString());
        assertEquals("Ravi Kumar", sent.get("ContactPerson").getAsString());
        assertEquals("101", sent.get("id").getAsString());
        assertEquals(13.06, sent.get("lat").getAsDouble(), 1e-9);
        waitUntil(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The update leaves the selection open, so it is picked again before deactivating.
        form.findViewById(R.id.cv_selected_retailer).performClick();
        pick(main, new SelectionModel("Ravi Super Stores", "101", 8));
        form.findViewById(R.id.tv_deactivate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Deactivated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one deactivation is sent, with the retailer id in form.data, and the chosen
        // retailer text is cleared afterwards.
        assertEquals(1, writes("get/Deactivate").size());
        assertEquals("101", writes("get/Deactivate").get(0).getAsJsonObject("form").get("data").getAsString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_selected_retailer)).getText().toString());

        // On the same screen the next retailer shows its details and is deactivated with its own id.
        form.findViewById(R.id.cv_selected_retailer).performClick();
        pick(main, new SelectionModel("Mani Traders", "102", 8));
        // The same get/Cusretailer answer serves every retailer, so the second one shows the same
        // street.
        waitUntil(() -> form.findViewById(R.id.ll_retailer_details).getVisibility() == View.VISIBLE);
        assertEquals("Bazaar St", ((TextView) form.findViewById(R.id.et_street)).getText().toString());
        // Checks on the phone-sized layout that the chosen retailer and the deactivate action can
        // both be reached.
        assertInReach(layOutPhone(main), R.id.tv_selected_retailer, R.id.tv_deactivate);
        form.findViewById(R.id.tv_deactivate).performClick();
        // Cancelling the dialog sends nothing, so the count stays at one after idling.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, writes("get/Deactivate").size());
        form.findViewById(R.id.tv_deactivate).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The second deactivation is known to be done once both its write and the cleared
        // selection are seen.
        waitUntil(() -> writes("get/Deactivate").size() == 2 && ((TextView) form.findViewById(R.id.tv_selected_retailer)).getText().length() == 0);
        assertEquals("102", writes("get/Deactivate").get(1).getAsJsonObject("form").get("data").getAsString());
    }

    @Test
    public void aMandatoryEmailLeftBlankIsRefused() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("UNLNeed", 1);
        setup(data).addProperty("retImgNonMandatory", 1);
        setup(data).addProperty("Needed", "email");
        setup(data).addProperty("Mandatory", "email");
        reads(data).add("get/Cusretailer", JsonParser.parseString(RAVI_STORES));
        String retailers = "[{\"id\":\"101\",\"name\":\"Ravi Stores\",\"town_code\":\"11\",\"town_name\":\"Market Road\"}]";
        View form = editRaviStores(data, retailers);

        form.findViewById(R.id.btn_submit).performClick();
        fix(13.05, 80.25);
        assertEquals("Please Enter Vaild Email Id", ShadowToast.getTextOfLatestToast());
        assertTrue(writes("upd/retailer").isEmpty());
    }

    /** Opens the edit screen with the route's retailers stored and picks Ravi Stores; returns the form. */
    private View editRaviStores(JsonObject data, String retailers) throws Exception {
        // The retailers go into the synced table and also into the Constant singleton, under the
        // rsf code plus the table name.
        tables(data).add("vwDoctor_Master_APP", JsonParser.parseString(retailers));
        gpsOn();
        openMain(data, false);
        home();
        com.melratix.sanfmcg.singleton.Constant.getInstance().setValue(retailers,
                com.melratix.sanfmcg.singleton.Constant.getRsfCode("", app) + "vwDoctor_Master_APP");
        drawerItem(R.id.nav_edit_retailer);
        assertTrue(shown() instanceof EditRetailerFragment);
        View form = shown().requireView();
        form.findViewById(R.id.cv_selected_retailer).performClick();
        pick(main, new SelectionModel("Ravi Stores", "101", 8));
        // The form is ready once the chosen retailer's name has filled the editable name field.
        waitUntil(() -> "Ravi Stores".contentEquals(((TextView) form.findViewById(R.id.et_new_retailer)).getText()));
        return form;
    }
}
