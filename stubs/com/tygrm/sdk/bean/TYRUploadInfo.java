/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.bean;

import com.tygrm.sdk.constan.UserUploadType;

/** The role's id, name and zone come from TYRCPUI. */
public class TYRUploadInfo extends TYRCPUI {
    private String rolelevel;
    private String balance;
    private String vip;
    private UserUploadType type;

    public String getRolelevel() {
        return rolelevel;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public UserUploadType getType() {
        return type;
    }

    public void setType(UserUploadType type) {
        this.type = type;
    }
}
