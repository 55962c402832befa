/*
 * Answers and requests Android runtime permissions for the camera and external storage, and builds
 * a device identifier string. The can* checks all work the same way: a null context gives false;
 * below API 23, or when AppUtils.veris6 is false, they give true; otherwise the result of
 * checkSelfPermission decides. The requestPermissions_* methods only start the system prompt, and
 * the answer arrives later in the Activity's onRequestPermissionsResult under the given request
 * code. check30 handles all-files access from API 30 on, and getImeil chooses its source by API
 * level.
 */
package com.sdk.tysdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.Stack;

import java.lang.reflect.Method;
import java.util.UUID;

public class PermissionUtil {

    /**
     * 判断相机权限
     */
    public static boolean canCAMERA(Context act){
        // Starts as granted, so on API levels below 23, or when AppUtils.veris6 returns false, the
        // method reports true without asking the system.
        boolean flag = true;
        // A null context cannot be queried, so it counts as not granted instead of throwing.
        if (act==null){
            return false;
        }
        // Context.checkSelfPermission exists only from API 23 (M), so this guard keeps older
        // devices away from that call.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                int re = act.checkSelfPermission(Manifest.permission.CAMERA);
                if (re != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 判断读写存储权限
     */
    public static boolean canREAD_WRITE(Context act){
        // Uses the same null, API-level and AppUtils.veris6 gates as canCAMERA, then decides on
        // WRITE_EXTERNAL_STORAGE alone.
        boolean flag = true;
        if (act==null){
            return false;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                int re = act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (re != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }

        return flag;
    }

    /**
     * 判断读取存储权限
     */
    public static boolean canREAD_EXTERNAL(Context act){
        // Same gates as canCAMERA; only READ_EXTERNAL_STORAGE is checked, so a granted write
        // permission alone does not make this true.
        boolean flag = true;
        if (act==null){
            return false;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                int re = act.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                if (re != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }

        return flag;
    }

    /**
     * 判断写入存储权限
     */
    public static boolean canWRITE_EXTERNAL(Context act){
        boolean flag = true;
        if (act==null){
            return false;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                int re = act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (re != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 获取设备标志符
     */
    public static String getImeil(Context act){
        // The TelephonyManager is used only on the pre-23 branch, but it is fetched first, so a
        // null act throws NullPointerException here on every API level.
        TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
        String imeil = null;
        // From API 23 on, the value comes from getUniquePsuedoID; below that it comes from
        // Stack.getDeviceId with the TelephonyManager.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            imeil = PermissionUtil.getUniquePsuedoID();
        }else {
            imeil = Stack.getDeviceId(tm);
        }
        return imeil;
    }


    public static String getUniquePsuedoID() {
        // After the fixed prefix, each Build field adds one digit, its length mod 10, giving 13
        // more digits; for example, a MODEL 12 characters long adds 2. Only lengths count, so
        // devices whose fields differ but have equal lengths produce the same string.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) +
                (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) +
                (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) +
                (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) +
                (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) +
                (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) +
                (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10); //13 位
        String serial = null;
        // The UUID takes the digit string's int hashCode as its high half and the serial's
        // hashCode as its low half; each int is sign-extended to long, so a negative hash fills
        // the upper 32 bits of its half with ones, and at most 64 bits vary.
        try {
            // If the reflective lookup, the read or toString fails (for example on a null value),
            // the catch puts in a fixed placeholder, so the method still returns a UUID.
            serial = Build.class.getField("SERIAL").get(null).toString();
            //一个64 位数字转16进制字符串
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();

        } catch (Exception exception) {
            //get serial returned null
            serial = "serial"; // 随便一个初始化
        }

        //使用硬件信息拼凑出来的15 位号码
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }


    public static void requestPermissions_CAMERA(Activity act,int req) {
        if (act==null){
            return ;
        }
        // Does nothing on a null activity, below API 23, or when AppUtils.veris6 is false;
        // otherwise the dialog opens asynchronously and the answer comes back with code req.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                act.requestPermissions(new String[]{Manifest.permission.CAMERA}, req);
            }
        }
    }

    public static void requestPermissions_EXTERNAL_STORAGE(Activity act,int req) {
        if (act==null){
            return ;
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if (AppUtils.veris6(act)) {
                // Logs whether read and write are each missing (true means not granted) before
                // asking.
                Log.e("", "requestPermissions_EXTERNAL_STORAGE: 1 isread "+(act.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)+" iswrite "+(act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED));
                Log.e("", "requestPermissions_EXTERNAL_STORAGE: 2" );
                // Both permissions are requested together, even if one is already held.
                act.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, req);
            }
        }
    }

    /**
     * Logs the caller's page name, then returns whatever check30(Activity) returns.
     */
    public static boolean check30(Activity act,String pageName) {
        Log.e("PermissionUtil", "check30: "+pageName );
        return check30(act);
    }



    public static boolean check30(Activity act) {
        // Below API 30 (R) there is no all-files-access check, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // Environment.isExternalStorageManager is called through reflection; the cast
                // unboxes its result as a Boolean.
                Method method = Class.forName("android.os.Environment").getDeclaredMethod("isExternalStorageManager");
                method.setAccessible(true);
                boolean isGranted = (Boolean) method.invoke(null);
                // When access is missing, the app's own settings page for all-files access opens
                // and false returns at once; the user's choice is known only after returning, via
                // request code 0.
                if (!isGranted) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + act.getPackageName()));
                    act.startActivityForResult(intent, 0);
                    return false;
                }
            } catch (Exception e) {
                // Any exception during lookup or invocation is reported as granted.
                return true;
            }
        }

        return true;
    }
}
