/* Stand-in for the channel SDK com.flamingo.sdk.access: no screens, no server. */
package com.flamingo.sdk.access;

public class GPApiFactory {
    private static final GPApi API = new GPApi();

    public static GPApi getGPApi() {
        return API;
    }
}
