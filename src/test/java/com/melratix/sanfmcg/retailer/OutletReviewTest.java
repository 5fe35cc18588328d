/*
 * Exercises the brand availability screen on a day with a field work plan. The screen checks for a
 * retailer first and then for a brand or remark. A complete review is sent only once a location
 * fix arrives. Brands and retailers are stored through the database and the singleton between
 * openings of the screen, and each opening reads what is stored at that point. The last part shows
 * that a screen destroyed before its fix arrives adds no second review.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.OutletReviewActivity;
import com.melratix.sanfmcg.model.SelectionModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14: an outlet review (brand availability) of a retailer on today's route.
 */
public class OutletReviewTest extends RetailerTestBase {

    @Test
    public void aReviewNeedsARetailerAndABrandOrRemarkThenIsSentWithThePlansRoute() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // This setup flag is switched on with the plan and GPS before the main screen opens, since
        // they are read when the app starts.
        setup(data).addProperty("outlet_review_need", 1);
        gpsOn();
        openMain(data, false);
        // Before the first sync no brand is stored: the screen opens with none and still checks
        // what is missing.
        home();
        tile("BRAND AVAILABILITY");
        // Each opening builds the activity from the intent the tile started from main.
        OutletReviewActivity bare = Robolectric.buildActivity(OutletReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        bare.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Retailer", ShadowToast.getTextOfLatestToast());
        String brands = "[{\"id\":\"1\",\"name\":\"Biscuits\"}]";
        // The key is the rsf code prefix followed by category_master; the row is updated if one
        // exists, and otherwise added.
        String key = com.melratix.sanfmcg.singleton.Constant.getRsfCode("", app) + "category_master";
        if (!db.updateProduct(key, brands)) {
            db.addProduct(key, brands);
        }
        // The retailer's town_code 11 is what the sent review must carry as its cluster.
        com.melratix.sanfmcg.singleton.Constant.getInstance().setValue(
                "[{\"id\":\"101\",\"name\":\"Ravi Stores\",\"Mobile_Number\":\"9840000001\",\"town_code\":\"11\"}]",
                com.melratix.sanfmcg.singleton.Constant.getRsfCode("", app) + "vwDoctor_Master_APP");
        // The screen is opened again so that it reads the brand and retailer that were just
        // stored.
        home();
        tile("BRAND AVAILABILITY");
        OutletReviewActivity review = Robolectric.buildActivity(OutletReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Field Order", ((TextView) review.findViewById(R.id.tv_order_type)).getText().toString());

        review.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Retailer", ShadowToast.getTextOfLatestToast());
        review.findViewById(R.id.cv_retailer).performClick();
        SelectionModel retailer = new SelectionModel("Ravi Stores", "101", 2);
        retailer.setMobileNumber("101");
        // The retailer is picked through the selection helper rather than through the list
        // dialog's views.
        pick(review, retailer);
        review.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Atleast One Brand or Remarks..", ShadowToast.getTextOfLatestToast());
        // Neither failed submit may produce a saved review.
        assertNull(entry("svCallRevw"));

        ((TextView) review.findViewById(R.id.et_template)).setText("Shelf well stocked");
        review.findViewById(R.id.btn_submit).performClick();
        // The location fix is given only after submit, and the review appears once the fix has
        // come.
        fix(13.05, 80.25);
        waitUntil(() -> entry("svCallRevw") != null);
        JsonObject sent = entry("svCallRevw").getAsJsonObject();
        assertEquals("101", sent.get("doctorid").getAsString());
        assertEquals("Shelf well stocked", sent.get("remarks").getAsString());
        assertEquals("11", sent.get("cluster").getAsString());

        // A screen left while its location is still sought sends nothing when the fix comes late.
        home();
        tile("BRAND AVAILABILITY");
        ActivityController<OutletReviewActivity> left = Robolectric.buildActivity(OutletReviewActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        left.get().findViewById(R.id.cv_retailer).performClick();
        pick(left.get(), retailer);
        ((TextView) left.get().findViewById(R.id.et_template)).setText("Shelf empty");
        left.get().findViewById(R.id.btn_submit).performClick();
        // The activity is destroyed before the fix comes, and the stored review still holds the
        // earlier remarks, so nothing new was sent.
        left.pause().stop().destroy();
        fix(13.05, 80.25);
        assertEquals("Shelf well stocked", entry("svCallRevw").getAsJsonObject().get("remarks").getAsString());
    }
}
