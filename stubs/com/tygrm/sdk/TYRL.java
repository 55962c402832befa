/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk;

import android.util.Log;

public class TYRL {
    public static void e(String msg) {
        Log.e("TYRL", msg);
    }
}
