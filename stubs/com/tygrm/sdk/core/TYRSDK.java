/* Stand-in for the host SDK com.tygrm.sdk, which loads the plug-in. */
package com.tygrm.sdk.core;

import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.cb.IOtherCB;

/** Keeps what the plug-in hands the host, so that the host can act on it. */
public class TYRSDK {
    private static final TYRSDK INSTANCE = new TYRSDK();

    private IOtherCB activityListener;
    private boolean loginSuccess;
    private TYRLoginBean loginBean;
    private boolean paySuccess;
    private TYRPayBean payBean;

    public static TYRSDK getInstance() {
        return INSTANCE;
    }

    public void setIActivityListener(IOtherCB listener) {
        TYRL.e("TYRSDK setIActivityListener " + listener);
        activityListener = listener;
    }

    public IOtherCB getIActivityListener() {
        return activityListener;
    }

    public void setLoginResult(boolean success, TYRLoginBean bean) {
        TYRL.e("TYRSDK setLoginResult " + success + " " + bean);
        loginSuccess = success;
        loginBean = bean;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public TYRLoginBean getLoginBean() {
        return loginBean;
    }

    public void setPayResult(boolean success, TYRPayBean bean) {
        TYRL.e("TYRSDK setPayResult " + success + " " + bean);
        paySuccess = success;
        payBean = bean;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public TYRPayBean getPayBean() {
        return payBean;
    }
}
