/* Stand-in for the channel SDK com.flamingo.sdk.access: no screens, no server. */
package com.flamingo.sdk.access;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** What a user would answer on the channel's own screens is set in the public fields. */
public class GPApi {
    /** The account signed in with; null: the user did not sign in. */
    public String loginUin;
    public String loginToken;
    /** The exit dialog's answer. */
    public int exitChoice;
    public final List<GPSDKGamePayment> payments = new ArrayList<>();
    public final List<GPSDKPlayerInfo> uploads = new ArrayList<>();

    public void login(Activity activity, IGPUserObsv obsv) {
        GPUserResult result = new GPUserResult();
        result.mErrCode = loginUin != null ? 0 : 1;
        obsv.onFinish(result);
    }

    public String getLoginUin() {
        return loginUin;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /** Keeps the payment and takes no money: the answer is always unpaid. */
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        payments.add(payment);
        GPPayResult result = new GPPayResult();
        result.mErrCode = 1;
        obsv.onPayFinish(result);
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        uploads.add(info);
        GPUploadPlayerInfoResult result = new GPUploadPlayerInfoResult();
        result.mResultCode = 0;
        obsv.onUploadFinish(result);
    }

    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = exitChoice;
        obsv.onExitFinish(result);
    }
}
