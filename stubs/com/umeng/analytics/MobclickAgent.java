/*
 * Stand-in for the Umeng analytics SDK. The service is not rebuilt: sessions are not reported.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
