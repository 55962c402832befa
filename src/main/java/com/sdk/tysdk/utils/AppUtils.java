/*
 * Compares the app's declared targetSdkVersion, not the device's running SDK level, with 23,
 * Android 6.0.
 */
package com.sdk.tysdk.utils;

import android.content.Context;
import android.os.Build;

public class AppUtils {

    /**
     * 应用的 targetSdkVersion 是否为 Android 6.0 (23) 及以上
     */
    public static boolean veris6(Context context) {
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }
}
