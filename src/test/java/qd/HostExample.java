/*
 * Drives the plug-in once from start to finish, the way the host SDK would, and prints each step's
 * input and outcome instead of asserting. TYApplication's hooks run first and leave an activity
 * listener in TYRSDK, which then takes the activity lifecycle and the back key. TYLogin, TYPay and
 * TYSubmit carry login, payment and role reports to the channel's GPApi, and the PermissionUtil
 * calls come after them. GPApi and TYRSDK are single shared instances, so every step reads its
 * outcome back from them.
 */
package qd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.sdk.tysdk.utils.PermissionUtil;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The start: does the host SDK's part and prints each job's input and what came back. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, including the TYRSDK setter lines logged through TYRL, to
        // standard output between the printed steps.
        ShadowLog.stream = System.out;
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = act.getApplication();
        GPApi channel = GPApiFactory.getGPApi();
        TYRSDK host = TYRSDK.getInstance();

        TYApplication application = new TYApplication(app);
        application.onAttachBaseContext(app, app);
        application.onCreate(app);
        application.onConfigurationChanged(app.getResources().getConfiguration(), app);
        // The listener is read only after the application's onCreate, which is where TYApplication
        // registers it with TYRSDK.
        IOtherCB listener = host.getIActivityListener();
        show("1. application onCreate; listener in TYRSDK", listener);
        listener.onCreate(act);
        listener.onResume(act);
        listener.onNewIntent(new Intent(), act);
        listener.onPause(act);

        // GPApi.exit hands exitChoice back as the dialog's result code, so it must be set before
        // the back key is sent.
        channel.exitChoice = 0;
        boolean handled = listener.onKeyDown(act, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), null);
        show("2. back key, exit dialog answers 0 (stay)", "handled " + handled + ", finishing " + act.isFinishing());

        channel.loginUin = "10001";
        channel.loginToken = "token-abc";
        // A non-null loginUin makes GPApi.login report error code 0, so TYRSDK gets a successful
        // login with sID 10001 and token token-abc.
        new TYLogin(act).onCall(new TYRLoginResult());
        TYRLoginBean bean = host.getLoginBean();
        show("3. login as 10001 / token-abc", host.isLoginSuccess() + ", sID " + bean.getsID() + ", token " + bean.getToken() + ", raw " + bean.getRawJson());

        TYRCPUI cp = new TYRCPUI();
        cp.setRoleid("r-7");
        cp.setRolename("Hero");
        cp.setZoneid("s1");
        cp.setZonename("Server One");
        TYRPayResult order = new TYRPayResult();
        order.setRelease_order_no("order-42");
        order.setProduct_name("60 gems");
        order.setCp_userinfo(cp);
        // The price is a string in the order info, and the channel payment receives it as the
        // float 6.0.
        order.setAgent_orderinfo(new JSONObject().put("order_price", "6.00"));
        new TYPay(act).onCall(order);
        // Reads the first payment on the shared GPApi. Unlike PluginJobsTest.setUp, nothing here
        // clears that list beforehand.
        GPSDKGamePayment p = channel.payments.get(0);
        // GPApi.buy always answers error code 1, yet the printed pay result is whatever TYPay left
        // on TYRSDK, which PluginJobsTest expects to be true.
        show("4. pay order-42, 60 gems, order_price 6.00", p.mItemName + " x" + p.mItemCount + " at " + p.mItemPrice + ", serial " + p.mSerialNumber
                + ", player " + p.mPlayerId + " " + p.mPlayerNickName + ", server " + p.mServerId + "; TYRSDK pay result " + host.isPaySuccess());

        TYRUploadInfo role = new TYRUploadInfo();
        role.setRoleid("r-7");
        role.setRolename("Hero");
        role.setZoneid("s1");
        role.setZonename("Server One");
        role.setRolelevel("12");
        role.setVip("3");
        // Each TYSubmit call appends one GPSDKPlayerInfo, so the last upload belongs to the
        // current type. The types run in declaration order and come out as codes 100 to 103.
        for (UserUploadType type : UserUploadType.values()) {
            role.setType(type);
            new TYSubmit(act).onCall(role);
            GPSDKPlayerInfo info = channel.uploads.get(channel.uploads.size() - 1);
            show("5. role r-7 Hero level 12 vip 3, " + type, "type " + info.mType + ", " + info.mPlayerId + " " + info.mPlayerNickName
                    + " level " + info.mGameLevel + " vip " + info.mGameVipLevel + " at " + info.mServerId + " " + info.mServerName);
        }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With only CAMERA granted, this line reads true false false false false.
        show("6. CAMERA granted only: camera, read_write, read, write, null", PermissionUtil.canCAMERA(act) + " "
                + PermissionUtil.canREAD_WRITE(act) + " " + PermissionUtil.canREAD_EXTERNAL(act) + " "
                + PermissionUtil.canWRITE_EXTERNAL(act) + " " + PermissionUtil.canCAMERA(null));

        PermissionUtil.requestPermissions_CAMERA(act, 100);
        // Expected output is [android.permission.CAMERA] code 100, then both storage permissions,
        // read first, with code 101.
        showRequest("7. requestPermissions_CAMERA(act, 100)", shadowOf(act).getLastRequestedPermission());
        PermissionUtil.requestPermissions_EXTERNAL_STORAGE(act, 101);
        showRequest("   requestPermissions_EXTERNAL_STORAGE(act, 101)", shadowOf(act).getLastRequestedPermission());

        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // Drops any activity started in earlier steps, so the next one read is the settings page
        // that check30 opens. If check30 starts nothing, started is null and the print throws
        // NullPointerException.
        shadowOf(act).clearNextStartedActivities();
        boolean granted = PermissionUtil.check30(act);
        Intent started = shadowOf(act).getNextStartedActivity();
        show("8. check30, all-files access not granted", granted + ", started " + started.getAction() + " " + started.getDataString());

        show("9. getImeil", PermissionUtil.getImeil(act));

        listener.onDestroy(act);
        application.onTerminate(app);
    }

    /**
     * Prints the permissions and code of a recorded request, for example
     * [android.permission.CAMERA] code 100. A null request throws NullPointerException.
     */
    private static void showRequest(String job, ShadowActivity.PermissionsRequest req) {
        show(job, Arrays.toString(req.requestedPermissions) + " code " + req.requestCode);
    }

    private static void show(String job, Object result) {
        System.out.println(">> " + job + ": " + result);
    }
}
