/*
 * Walks a company-defined form from the home tile to its saved entry. The custom-form flag and two
 * canned answers supply one module and one field group. The test opens the module list, taps the
 * single module and builds the form from the intent with moduleId 7. A submit with the mandatory
 * number blank is refused and writes no entry. Once the number and a radio choice are filled, the
 * submit stores a header with the module id and a group whose itemdetail holds one column/value
 * pair per field in field order.
 */
package com.melratix.sanfmcg.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.activity.CustomFormActivity;
import com.melratix.sanfmcg.activity.CustomFormDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 39: a company-defined form from the home tile.
 */
public class CustomFormTest extends RetailerTestBase {

    @Test
    public void theCustomFormTileOpensAModuleWhoseMandatoryFieldIsNeededBeforeTheEntryIsSaved() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        // Cus_Form_Nd set to 1 is what puts the CUSTOM FORM tile on the home screen.
        setup(data).addProperty("Cus_Form_Nd", 1);
        reads(data).add("get/CustomModuleType", JsonParser.parseString(
                "[{\"ModuleId\":7,\"ModuleName\":\"Shelf Audit\"}]"));
        // Facings is a numeric field with Mandate 1. Display is an RO field whose choices come
        // from the comma list in Fld_Src_Field, giving "Good" and "Poor".
        reads(data).add("get/CustomDetails", JsonParser.parseString("{"
                + "\"customGrp\":[{\"FieldGroupId\":1,\"FGroupName\":\"Shelf\",\"FGTableName\":\"Shelf_Audit\"}],"
                + "\"customData\":["
                + "{\"FieldGroupId\":1,\"Field_Name\":\"Facings\",\"Fld_Type\":\"N\",\"ModuleId\":\"7\",\"Field_Col\":\"facings\","
                + "\"Fld_Src_Name\":\"\",\"Fld_Src_Field\":\"\",\"Fld_Length\":4,\"Mandate\":1,\"flag\":0,\"FGTableName\":\"Shelf_Audit\"},"
                + "{\"FieldGroupId\":1,\"Field_Name\":\"Display\",\"Fld_Type\":\"RO\",\"ModuleId\":\"7\",\"Field_Col\":\"display\","
                + "\"Fld_Src_Name\":\"\",\"Fld_Src_Field\":\"Good,Poor\",\"Fld_Length\":0,\"Mandate\":0,\"flag\":0,\"FGTableName\":\"Shelf_Audit\"}]}"));
        openMain(data, false);
        home();
        tile("CUSTOM FORM");
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        CustomFormActivity list = Robolectric.buildActivity(CustomFormActivity.class, listIntent).setup().get();
        GridView grid = list.findViewById(R.id.gv_item);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // The cell view is built straight from the adapter, because the GridView is never laid out
        // here and so has no child to tap.
        View module = grid.getAdapter().getView(0, null, grid);
        module.findViewById(R.id.cv_head).performClick();
        // The form's intent is taken from the application's shadow rather than the list
        // activity's.
        Intent formIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(7, formIntent.getIntExtra("moduleId", 0));

        CustomFormDetailActivity form = Robolectric.buildActivity(CustomFormDetailActivity.class, formIntent).setup().get();
        // The submit button stays hidden until the fields have loaded, so a click before then
        // would test nothing.
        waitUntil(() -> form.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please fill all the mandatory fields", ShadowToast.getTextOfLatestToast());
        // A refused submit writes no custom_dynamic_data entry at all.
        assertNull(entry("custom_dynamic_data"));

        // The first EditText in the dynamic area belongs to Facings, the only text field.
        all(form.findViewById(R.id.ll_dynamic_data), EditText.class).get(0).setText("12");
        find(form.getWindow().getDecorView(), "Poor").performClick();
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(form::isFinishing);
        JsonObject header = entry("custom_dynamic_data").getAsJsonObject();
        assertEquals(7, header.get("moduleId").getAsInt());
        JsonObject group = entry("dynamic_data_detail").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Shelf_Audit", group.get("grpTableName").getAsString());
        // Facings is first in itemdetail, matching its order in customData, and its value is
        // stored as the string "12".
        assertEquals("{\"column_name\":\"facings\",\"data_value\":\"12\"}", group.getAsJsonArray("itemdetail").get(0).toString());
        assertEquals("Poor", group.getAsJsonArray("itemdetail").get(1).getAsJsonObject().get("data_value").getAsString());
        assertFalse(writes("dcr/save").isEmpty());
    }
}
