/*
 * Forwards a TYRSDK player-info report to the GP API. It copies the role, server, level, VIP and
 * balance fields into a GPSDKPlayerInfo, picks an mType from the UserUploadType, and uploads it.
 * The upload's result only leads to a log entry, so a failed report is neither retried nor passed
 * back to the caller.
 */
package qd;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.ISubmitCB;
import com.tygrm.sdk.constan.UserUploadType;

public class TYSubmit implements ISubmitCB {
    @Override
    public void onCall(TYRUploadInfo submitUserData) {
        TYRL.e("TYSubmit init onCall()");
        String roleid = submitUserData.getRoleid();
        String rolename = submitUserData.getRolename();
        String zoneid = submitUserData.getZoneid();
        String zonename = submitUserData.getZonename();
        String rolelevel = submitUserData.getRolelevel();

        String balance = submitUserData.getBalance();
        String vip = submitUserData.getVip();

        UserUploadType type = submitUserData.getType();

        GPSDKPlayerInfo playerInfo= new GPSDKPlayerInfo();
        // Level, ids, names and VIP are copied through as strings with no empty or null check.
        playerInfo.mGameLevel = rolelevel;
        playerInfo.mPlayerId = roleid;
        playerInfo.mPlayerNickName = rolename;
        playerInfo.mServerId = zoneid;//区服ID
        playerInfo.mServerName = zonename;//区服名称

        playerInfo.mGameVipLevel = vip;//vip等级
        // A null or empty balance counts as 0; anything else must parse as a float, so "12.5"
        // gives 12.5f and a non-numeric value throws NumberFormatException before any upload.
        playerInfo.mBalance = TextUtils.isEmpty(balance) ? 0f : Float.parseFloat(balance);//玩家余额

        // JOIN_SERVER, UPGRADE, CREATE_ROLE and EXIT map to mType 100, 101, 102 and 103; any other
        // type matches no case and nothing is uploaded, and a null type makes the switch throw
        // NullPointerException.
        switch (type) {
            case JOIN_SERVER://登陆进入服务器
                playerInfo.mType = 100;
                // The four branches differ only in mType; each upload reports back asynchronously,
                // and result code 0 is logged as success and any other code as failure.
                GPApiFactory.getGPApi().uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {
                    @Override
                    public void onUploadFinish(GPUploadPlayerInfoResult uploadResult) {
                        if (uploadResult.mResultCode == 0){
                            Log.w("TYYSDK", "上报数据成功");
                        }else {
                            Log.w("TYYSDK", "上报数据失败");
                        }
                    }
                });
                break;
            case UPGRADE:
                playerInfo.mType = 101;
                GPApiFactory.getGPApi().uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {
                    @Override
                    public void onUploadFinish(GPUploadPlayerInfoResult uploadResult) {
                        if (uploadResult.mResultCode == 0){
                            Log.w("TYYSDK", "上报数据成功");
                        }else {
                            Log.w("TYYSDK", "上报数据失败");
                        }
                    }
                });
                break;
            case CREATE_ROLE:
            playerInfo.mType = 102;
                GPApiFactory.getGPApi().uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {
                    @Override
                    public void onUploadFinish(GPUploadPlayerInfoResult uploadResult) {
                        if (uploadResult.mResultCode == 0){
                            Log.w("TYYSDK", "上报数据成功");
                        }else {
                            Log.w("TYYSDK", "上报数据失败");
                        }
                    }
                });
                break;
            case EXIT:
            playerInfo.mType = 103;
                GPApiFactory.getGPApi().uploadPlayerInfo(playerInfo, new IGPUploadPlayerInfoObsv() {
                    @Override
                    public void onUploadFinish(GPUploadPlayerInfoResult uploadResult) {
                        if (uploadResult.mResultCode == 0){
                            Log.w("TYYSDK", "上报数据成功");
                        }else {
                            Log.w("TYYSDK", "上报数据失败");
                        }
                    }
                });
                break;
        }
    }

    private Activity mActivity;

    public TYSubmit(Activity activity) {
        this.mActivity = activity;
    }
}
