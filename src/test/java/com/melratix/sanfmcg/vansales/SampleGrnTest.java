package com.melratix.sanfmcg.vansales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.AppTest;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.SampleGrnActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Job 38, sample GRN: the home card "SAMPLE GRN" opens SampleGrnActivity with the approval flag the
 * server gave; the products come from get/sampleproducts and the received quantities go to
 * save/samplegrn.
 */
public class SampleGrnTest extends AppTest {

    private static JsonObject sampleData() throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("reads").add("get/sampleproducts", JsonParser.parseString(
                "[{\"id\":\"SP1\",\"name\":\"Paracip sample\",\"Product_Type_Code\":\"T\",\"product_unit\":\"Strip\"},"
                        + "{\"id\":\"SP2\",\"name\":\"Zincovit sample\",\"Product_Type_Code\":\"T\",\"product_unit\":\"Box\"}]"));
        return data;
    }

    private SampleGrnActivity open() {
        Intent intent = new Intent(app, SampleGrnActivity.class);
        intent.putExtra("flag", 1);
        ActivityController<SampleGrnActivity> controller = Robolectric.buildActivity(SampleGrnActivity.class, intent).setup();
        SampleGrnActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_samplegrn);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount() && list.getChildCount() > 0);
        return activity;
    }

    private static List<JsonObject> writesOf(com.melratix.sanfmcg.stub.StubServer server, String axn) {
        return server.getWrites().stream().filter(w -> axn.equals(w.get("axn").getAsString())).collect(Collectors.toList());
    }

    @Test
    public void theQuantityTypedForASearchedProductIsSavedForThatProductOnly() throws Exception {
        startServer(sampleData());
        signIn(USER, PASSWORD);
        SampleGrnActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_samplegrn);
        assertEquals("Paracip sample", ((TextView) list.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_search_products)).setText("zinc");
        waitUntil(() -> list.getChildCount() == 1);
        ((EditText) list.getChildAt(0).findViewById(R.id.et_qty)).setText("5");

        activity.findViewById(R.id.btn_submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);

        List<JsonObject> saves = writesOf(server, "save/samplegrn");
        assertEquals(1, saves.size());
        JsonArray sent = JsonParser.parseString(saves.get(0).getAsJsonObject("form").get("data").getAsString()).getAsJsonArray();
        JsonArray lines = sent.get(0).getAsJsonObject().getAsJsonArray("Order_Details");
        assertEquals(1, lines.size());
        JsonObject line = lines.get(0).getAsJsonObject();
        assertEquals("SP2", line.get("product_code").getAsString());
        assertEquals(5, line.get("Product_Qty").getAsInt());
        assertEquals("Box", line.get("UOM_Nm").getAsString());
    }

    @Test
    public void aGrnWithNoQuantityIsRefused() throws Exception {
        startServer(sampleData());
        signIn(USER, PASSWORD);
        SampleGrnActivity activity = open();
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select atleast one product", ShadowToast.getTextOfLatestToast());
        assertTrue(writesOf(server, "save/samplegrn").isEmpty());
        assertTrue(!activity.isFinishing());
    }
}
