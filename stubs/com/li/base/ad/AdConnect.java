// Stand-in for the base library's ad service AdConnect (com.li.base, not served by any registry):
// it shows no ad. The receiver is registered with the activity, so the activity's
// unregisterReceiver finds it; no ad ever closes, so nothing is broadcast to it.
package com.li.base.ad;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public class AdConnect {

    public static final String ACTION_AD_CLOSED = "com.li.base.ad.AD_CLOSED";

    public static void registerReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.registerReceiver(receiver, new IntentFilter(ACTION_AD_CLOSED));
    }

    public static void showAD(Activity activity) {
    }

    public static void showAdmobRewarded(Activity activity) {
    }
}
