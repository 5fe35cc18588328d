/*
 * Shows the daily EOD notification with today's date in yyyy-MM-dd format. It fires when the
 * stored logged-in flag is true or when TimeUtils.compareCurrentAndLoginDate returns zero or more
 * for the saved kLoginDate.
 */
package com.melratix.sanfmcg.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.NotificationUtils;
import com.melratix.sanfmcg.utils.TimeUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The second test runs only when the logged-in flag is false. kLoginDate defaults to an
        // empty string when it is not saved.
        if (Constant.getInstance().getValue("kUserLoggedInKey",false) ||
                TimeUtils.compareCurrentAndLoginDate(Constant.getInstance().getValue("kLoginDate",""))>=0) {
            NotificationUtils.showNotification(context,"Daily Notification", "Your EOD Report is Ready for "+TimeUtils.getCurrentTime("yyyy-MM-dd"));
        }
    }
}
