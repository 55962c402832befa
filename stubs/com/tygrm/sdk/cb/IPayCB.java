/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRPayResult;

public interface IPayCB {
    void onCall(TYRPayResult data);
}
