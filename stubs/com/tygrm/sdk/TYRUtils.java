/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk;

import org.json.JSONObject;

import java.util.Map;

public class TYRUtils {
    /** The map as a JSON object string. */
    public static String map2Jsonzy(Map map) {
        return new JSONObject(map).toString();
    }
}
