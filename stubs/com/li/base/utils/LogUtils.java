// Stand-in for the base library's LogUtils (com.li.base, not served by any registry): one log line.
package com.li.base.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("LogUtils", msg);
    }
}
