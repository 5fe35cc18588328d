package com.melratix.sanfmcg.home;

import com.google.gson.JsonObject;
import com.melratix.sanfmcg.model.SyncModel;
import org.junit.Test;

public class ScratchP9Test extends HomeTestBase {
    @Test
    public void debug() throws Exception {
        JsonObject data = data();
        fieldWorkPlan(data);
        openMain(data, true);
        for (int i = 0; i < 400; i++) { idle(); Thread.sleep(25); }
        System.out.println("P9DBG first shown=" + shown());
        int n = 0;
        for (SyncModel m : main.masterSyncList) { if (!m.isDataSynced()) System.out.println("P9DBG unsynced " + m.getAxn() + " " + m.getTableName()); else n++; }
        System.out.println("P9DBG synced " + n + "/" + main.masterSyncList.size());
        System.out.println("P9DBG plan " + db.getResponse("vwMyDayPlan"));
    }
}
