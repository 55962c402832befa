/* Stand-in for the channel SDK com.flamingo.sdk.access: no screens, no server. */
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
    public int mResultCode;
}
