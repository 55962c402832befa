/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.bean;

public class TYRCPUI {
    private String roleid;
    private String rolename;
    private String zoneid;
    private String zonename;

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getZoneid() {
        return zoneid;
    }

    public void setZoneid(String zoneid) {
        this.zoneid = zoneid;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }
}
