/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.bean;

public class TYRPayBean {
}
