/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.bean;

import org.json.JSONObject;

public class TYRPayResult {
    private String release_order_no;
    private String product_name;
    private TYRCPUI cp_userinfo;
    private JSONObject agent_orderinfo;

    public String getRelease_order_no() {
        return release_order_no;
    }

    public void setRelease_order_no(String release_order_no) {
        this.release_order_no = release_order_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public TYRCPUI getCp_userinfo() {
        return cp_userinfo;
    }

    public void setCp_userinfo(TYRCPUI cp_userinfo) {
        this.cp_userinfo = cp_userinfo;
    }

    public JSONObject getAgent_orderinfo() {
        return agent_orderinfo;
    }

    public void setAgent_orderinfo(JSONObject agent_orderinfo) {
        this.agent_orderinfo = agent_orderinfo;
    }
}
