/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.constan;

public enum UserUploadType {
    JOIN_SERVER, UPGRADE, CREATE_ROLE, EXIT
}
