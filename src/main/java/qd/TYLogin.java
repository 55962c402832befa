/*
 * Bridges a TYRSDK login request to the GP API login and reports the outcome back to TYRSDK.
 * onCall starts the GP login with the stored Activity and the shared observer. The observer's
 * onFinish turns code 0 into a success carrying the uin and token, and code 1 into a failure with
 * an empty bean.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPUserObsv;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.TYRUtils;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.cb.ILoginCB;
import com.tygrm.sdk.core.TYRSDK;

import java.util.HashMap;

public class TYLogin implements ILoginCB {
    @Override
    public void onCall(TYRLoginResult loginResult) {
        TYRL.e("TYLogin init onCall()");
        GPApiFactory.getGPApi().login(mActivity, igpUserObsv);

    }
    private IGPUserObsv igpUserObsv= new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult result) {
            int resultCode = result.mErrCode;
            // Codes other than 0 and 1 match no case, so TYRSDK gets no login result for them.
            switch (resultCode){
                case 0:
                    TYRLoginBean data = new TYRLoginBean();
                    // The uin and token go into a map that TYRUtils.map2Jsonzy turns into the raw
                    // data, and the same values also fill the token and sID fields.
                    HashMap map = new HashMap<>();
                    map.put("game_uin",GPApiFactory.getGPApi().getLoginUin());
                    map.put("token",GPApiFactory.getGPApi().getLoginToken());
                    Log.w("TYYSDK","login game_uin : "+GPApiFactory.getGPApi().getLoginUin());
                    data.setRawJson(TYRUtils.map2Jsonzy(map));
                    data.setToken(GPApiFactory.getGPApi().getLoginToken());
                    data.setsID(GPApiFactory.getGPApi().getLoginUin());
            TYRSDK.getInstance().setLoginResult(true, data);

                    Log.w("TYYSDK","login success");
                    break;
                case 1:
                    Log.w("TYYSDK","登录回调:登录失败");
                    TYRSDK.getInstance().setLoginResult(false, new TYRLoginBean());
                    break;
            }
        }
    };

    private Activity mActivity;
    public TYLogin(Activity activity){
        this.mActivity=activity;
    }

}
