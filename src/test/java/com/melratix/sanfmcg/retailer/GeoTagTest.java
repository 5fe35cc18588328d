/*
 * Exercises the drawer's Geo Tagging list, which shows only retailers without a lat/long. Tapping
 * a row, once a fix arrives, starts MapActivity. The Tag button stores a GeoTagging entry of type
 * 1 with the fixed position and finishes, returning isLoadList so the list reloads. The search
 * icon filters the list by the typed text. When the save answer is refused the map stays open, and
 * a retailer that already has a place opens the map with Tag and Refresh hidden.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Job 33: geo-tagging a retailer from the drawer's Geo Tagging list.
 */
public class GeoTagTest extends RetailerTestBase {

    @Test
    public void anUntaggedRetailerIsTaggedAtTheCurrentPositionAndTheListReloads() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("GEOTagNeed", 1);
        // rows and row build table rows from alternating key/value pairs.
        tables(data).add("vwTown_Master_APP", rows(row("id", "11", "name", "Market Road", "stockist_code", "D1")));
        // Only the first retailer has an empty lat/long, so only it is listed.
        tables(data).add("vwDoctor_Master_APP", rows(
                row("id", "101", "name", "Ravi Stores", "town_code", "11", "lat", "", "long", "", "ListedDr_Address1", "2 Bazaar St"),
                row("id", "102", "name", "Tagged Mart", "town_code", "11", "lat", "13.1", "long", "80.2")));
        gpsOn();
        openMain(data, false);

        drawerItem(R.id.nav_geo_tagging);
        waitShown(() -> visibleTexts(main).contains("Ravi Stores"));
        assertFalse(visibleTexts(main).contains("Tagged Mart"));

        tapRow(main.findViewById(R.id.rv_retailer_list), 0, R.id.cl_root);
        // The map request is only read after this fix, which supplies the position the tag stores.
        fix(13.05, 80.25);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), request.getComponent().getClassName());

        MapActivity map = Robolectric.buildActivity(MapActivity.class, request).setup().get();
        assertTrue(visibleTexts(map).contains("Ravi Stores"));
        map.findViewById(R.id.btn_tag).performClick();
        waitUntil(map::isFinishing);
        // Code, lat and lng are stored single-quoted, and the position comes from the fix, not the
        // retailer.
        JsonObject tag = entry("GeoTagging").getAsJsonObject();
        assertEquals("'101'", tag.get("code").getAsString());
        assertEquals("'13.05'", tag.get("lat").getAsString());
        assertEquals("'80.25'", tag.get("lng").getAsString());
        assertEquals(1, tag.get("type").getAsInt());
        // isLoadList in the result is what tells the list to reload.
        assertTrue(shadowOf(map).getResultIntent().getBooleanExtra("isLoadList", false));
    }

    @Test
    public void aSearchWithCapitalsByTheSearchIconFindsTheRetailer() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        setup(data).addProperty("GEOTagNeed", 1);
        tables(data).add("vwTown_Master_APP", rows(row("id", "11", "name", "Market Road", "stockist_code", "D1")));
        tables(data).add("vwDoctor_Master_APP", rows(
                row("id", "101", "name", "Ravi Stores", "town_code", "11", "lat", "", "long", ""),
                row("id", "103", "name", "Kumar Traders", "town_code", "11", "lat", "", "long", "")));
        openMain(data, false);
        drawerItem(R.id.nav_geo_tagging);
        waitShown(() -> visibleTexts(main).contains("Ravi Stores"));

        // A tap on the search icon at the field's right end.
        EditText search = main.findViewById(R.id.et_search_retailer);
        search.setText("Ravi");
        waitShown(() -> search.getWidth() > 0);
        // x is getRight(), which is at least the field's width, so the ACTION_UP lands at the
        // right end where the search icon sits.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getRight(), search.getHeight() / 2f, 0));
        RecyclerView list = main.findViewById(R.id.rv_retailer_list);
        // The filter has already run when the touch returns, so the count is checked at once. The
        // visible texts are then waited for.
        assertEquals(1, list.getAdapter().getItemCount());
        waitShown(() -> visibleTexts(main).contains("Ravi Stores") && !visibleTexts(main).contains("Kumar Traders"));
    }

    @Test
    public void aRefusedTagKeepsTheMapOpenAndATaggedRowOnlyShowsItsPlace() throws Exception {
        JsonObject data = data();
        // The only write rule answers dcr/save for the GeoTagging entry with success false.
        JsonObject refuse = new JsonObject();
        refuse.addProperty("axn", "dcr/save");
        refuse.addProperty("entry", "GeoTagging");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        refuse.add("answer", answer);
        com.google.gson.JsonArray writes = new com.google.gson.JsonArray();
        writes.add(refuse);
        data.add("writes", writes);
        startServer(data);
        signIn(USER, PASSWORD);

        com.melratix.sanfmcg.model.SelectionModel retailer = new com.melratix.sanfmcg.model.SelectionModel("Ravi Stores", "R1", 2);
        // The map is opened directly with extras and no lat/lng on the retailer, standing for an
        // untagged retailer at 13.05, 80.25.
        Intent intent = new Intent(app, MapActivity.class).putExtra("selectionModel", retailer)
                .putExtra("type", 1).putExtra("tagId", "2").putExtra("lat", "13.05").putExtra("lng", "80.25");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        map.findViewById(R.id.btn_tag).performClick();
        // The entry is still stored, and a toast appears, while the refused answer leaves the map
        // open.
        waitUntil(() -> entry("GeoTagging") != null && !map.isFinishing() && org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(map.isFinishing());

        // The same retailer object is reused, so setting its place before it goes into the new
        // intent makes the map treat it as already tagged.
        retailer.setLat("13.1");
        retailer.setLng("80.2");
        MapActivity tagged = Robolectric.buildActivity(MapActivity.class, new Intent(app, MapActivity.class)
                .putExtra("selectionModel", retailer).putExtra("type", 1).putExtra("tagId", "1")).setup().get();
        assertEquals(android.view.View.GONE, tagged.findViewById(R.id.btn_tag).getVisibility());
        assertEquals(android.view.View.GONE, tagged.findViewById(R.id.ib_refresh).getVisibility());
    }
}
