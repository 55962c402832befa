/*
 * Returns the device ID that the given TelephonyManager reports.
 */
package com;

import android.telephony.TelephonyManager;

public class Stack {

    /**
     * 获取设备 IMEI
     */
    public static String getDeviceId(TelephonyManager tm) {
        return tm.getDeviceId();
    }
}
