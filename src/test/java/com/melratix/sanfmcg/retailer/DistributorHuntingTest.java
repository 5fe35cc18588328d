/*
 * Covers a distributor-hunting day. The day plan is marked "DH" so the tile appears, and the
 * prospect screen opens from it once a location fix exists. Saving is refused field by field, with
 * phone checked last, and nothing is stored until every field is filled. The saved
 * DCRDetail_Distributors_Hunting entry holds single-quoted values, including the first distributor
 * type and the fixed latitude, and no photos are captured.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.DistributorHuntingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 13: a prospect distributor's visit on a distributor-hunting day.
 */
public class DistributorHuntingTest extends RetailerTestBase {

    @Test
    public void onAHuntingDayTheTileRecordsTheProspectWithItsPlaceAfterEveryFieldIsFilled() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // FWFlg "DH" on the first day-plan row turns the field-work day into a hunting day, which
        // brings up the hunting tile.
        data.getAsJsonObject("tables").getAsJsonArray("vwMyDayPlan").get(0).getAsJsonObject().addProperty("FWFlg", "DH");
        // These types fill the screen's type choice. The first, "Wholesale", is what gets saved,
        // since no other type is picked.
        reads(data).add("getDiscType", JsonParser.parseString("[{\"DiscType\":\"Wholesale\"},{\"DiscType\":\"Retail\"}]"));
        gpsOn();
        openMain(data, false);
        home();
        tile("DISTRIBUTOR\nHUNTING");
        Intent intent = shadowOf(main).getNextStartedActivity();
        DistributorHuntingActivity hunting = Robolectric.buildActivity(DistributorHuntingActivity.class, intent).setup().get();
        // The fix is given after the screen is built, and it supplies the 13.05 latitude saved
        // below.
        fix(13.05, 80.25);
        waitUntil(() -> visibleTexts(hunting).contains("Wholesale"));

        // On an empty form the name is the first field reported.
        hunting.findViewById(R.id.btn_save).performClick();
        assertEquals("Please Enter Distributor Name", ShadowToast.getTextOfLatestToast());
        type(hunting, R.id.et_distributor_name, "Sri Balaji Agencies");
        type(hunting, R.id.et_address, "4 Mill Road");
        type(hunting, R.id.et_area, "Guindy");
        type(hunting, R.id.et_contact_person, "Balaji");
        type(hunting, R.id.et_remarks, "Interested");
        type(hunting, R.id.et_state, "Tamil Nadu");
        hunting.findViewById(R.id.btn_save).performClick();
        // With every field but the phone filled, the phone is the only one left to report, and
        // still nothing is stored.
        assertEquals("Please Enter Phone Number", ShadowToast.getTextOfLatestToast());
        assertNull(entry("DCRDetail_Distributors_Hunting"));

        type(hunting, R.id.et_phone_number, "9840012345");
        hunting.findViewById(R.id.btn_save).performClick();
        waitUntil(hunting::isFinishing);
        JsonObject prospect = entry("DCRDetail_Distributors_Hunting").getAsJsonObject();
        // Values are saved wrapped in single quotes.
        assertEquals("'Sri Balaji Agencies'", prospect.get("name").getAsString());
        assertEquals("'9840012345'", prospect.get("phone").getAsString());
        assertEquals("'Wholesale'", prospect.get("distype").getAsString());
        assertEquals("'13.05'", prospect.get("lat").getAsString());
        JsonArray photos = entry("Activity_Event_Captures").getAsJsonArray();
        // No photo was taken, so the capture list is written but empty.
        assertEquals(0, photos.size());
    }

    /**
     * Sets text through TextView so it works for any text field, failing if the id is absent or
     * not a TextView.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
