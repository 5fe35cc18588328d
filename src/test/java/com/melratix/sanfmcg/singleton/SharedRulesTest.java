/*
 * Tests the shared rules that every screen relies on. These are Constant's key-value settings with
 * defaults, and the setup and login flags read from cached rows. They also cover TimeUtils date
 * rewriting and whole-day counts, and Constant's request bodies and two-decimal rounding.
 */
package com.melratix.sanfmcg.singleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.sqlite.DBController;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import okio.Buffer;

/** The rules of the shared classes that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void settingsRoundTripAndFallBackToTheirDefaultOnceRemoved() {
        Constant constant = Constant.getInstance();
        constant.setValue("MR0001", "kUserSfCode");
        constant.setValue(true, "kUserLoggedInKey");
        assertEquals("MR0001", constant.getValue("kUserSfCode", ""));
        assertTrue(constant.getValue("kUserLoggedInKey", false));
        // Once a key is removed, reading it returns the given default again.
        constant.removeValue("kUserSfCode");
        assertEquals("", constant.getValue("kUserSfCode", ""));
    }

    @Test
    public void setupAndLoginFlagsAreReadFromTheCachedRowsWithTheirDefaultsWhereMissing() {
        Constant constant = Constant.getInstance();
        DBController db = new DBController(RuntimeEnvironment.getApplication());
        // With no setup row cached, the default 7 comes back.
        assertEquals(7, constant.getSetup("SrtNd", 7, db));
        db.addProduct("setup", "[{\"SrtNd\":\"1\",\"StkRoute\":\"Route\",\"DisRad\":\"\"}]");
        db.addProduct("login", "{\"GeoChk\":1,\"sfName\":\"Demo User\"}");
        // The cached string 1 is read as the int 1, while the empty DisRad falls back to the
        // default 5.
        assertEquals(1, constant.getSetup("SrtNd", 0, db));
        assertEquals("Route", constant.getSetup("StkRoute", "", db));
        assertEquals(5, constant.getSetup("DisRad", 5, db));
        assertEquals(1, constant.getLoginSetup("GeoChk", 0, db));
        // A non-numeric login value, read with an int default, gives that default, 3.
        assertEquals(3, constant.getLoginSetup("sfName", 3, db));
    }

    @Test
    public void datesAreRewrittenForTheServerAndCountedInWholeDays() {
        // dd/MM/yyyy becomes yyyy-MM-dd. Text that does not parse is returned unchanged.
        assertEquals("2024-03-05", TimeUtils.formatdate("05/03/2024"));
        assertEquals("not a date", TimeUtils.formatdate("not a date"));
        Date lateEvening = TimeUtils.getDate("yyyy-MM-dd HH:mm:ss", "2024-03-05 23:00:00");
        Date earlyMorning = TimeUtils.getDate("yyyy-MM-dd HH:mm:ss", "2024-03-07 01:00:00");
        // 23:00 on the 5th to 01:00 on the 7th is 26 hours, yet it counts as 2, so days are
        // counted by date rather than in 24-hour blocks. Reversing the arguments gives -2.
        assertEquals(2, TimeUtils.dayDifference(lateEvening, earlyMorning));
        assertEquals(-2, TimeUtils.dayDifference(earlyMorning, lateEvening));
    }

    @Test
    public void aRequestBodyCarriesTheJsonTextAndAmountsRoundHalfUp() throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("sfCode", "MR0001");
        Buffer body = new Buffer();
        Constant.toRequestBody(data).writeTo(body);
        assertEquals("{\"sfCode\":\"MR0001\"}", body.readUtf8());
        // The double nearest 10.005 lies just below it, so plain binary rounding would give 10.0.
        // With a delta of 0, the result must be exactly 10.01.
        assertEquals(10.01, Constant.roundTwoDecimals(10.005), 0);
    }
}
