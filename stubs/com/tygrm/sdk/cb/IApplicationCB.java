/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.cb;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationCB {
    void onAttachBaseContext(Context base, Application app);

    void onCreate(Application app);

    void onConfigurationChanged(Configuration newConfig, Application app);

    void onTerminate(Application app);
}
