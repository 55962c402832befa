/*
 * Checks each job the plug-in does for the host: TYApplication's back-key listener, TYLogin, TYPay
 * and TYSubmit. Each one turns a TYRSDK call into a GPApi call and reports back to TYRSDK. GPApi
 * and TYRSDK are shared singletons, so setUp empties the recorded payments and uploads and resets
 * the listener and pay result before every test. Each test sets the channel's answer, such as
 * exitChoice or loginUin, before running its job.
 */
package qd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.flamingo.sdk.access.GPApi;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRLoginResult;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.bean.TYRUploadInfo;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;

import java.security.Permission;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {
    private final GPApi channel = GPApiFactory.getGPApi();
    private final TYRSDK host = TYRSDK.getInstance();
    private Activity act;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        channel.payments.clear();
        channel.uploads.clear();
        // With the listener cleared, backKey's assertNotNull proves that the application's
        // onCreate registered a new one in this very test.
        host.setIActivityListener(null);
        // Resetting to false means the true seen in the payment test can only come from TYPay.
        host.setPayResult(false, null);
    }

    /**
     * Runs the application's onCreate, then sends a back-key-down event with no back callback and
     * returns whether the listener handled it.
     */
    private boolean backKey() {
        new TYApplication(act.getApplication()).onCreate(act.getApplication());
        IOtherCB listener = host.getIActivityListener();
        assertNotNull(listener);
        return listener.onKeyDown(act, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), null);
    }

    @Test
    public void applicationHookRegistersTheBackKeyListener() {
        // Answer 2 is handled as stay: the key is consumed, the activity keeps running and nothing
        // is started.
        channel.exitChoice = 2;
        assertTrue(backKey());
        assertFalse(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void confirmedExitGoesHomeAndEndsTheProcess() {
        channel.exitChoice = 1;
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so only System.exit is blocked. checkExit turns
        // exit(0) into a SecurityException carrying exit 0 instead of ending the test JVM. On Java
        // 18 and later, this call throws UnsupportedOperationException unless
        // java.security.manager=allow is set.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            backKey();
            // fail throws AssertionError, which the catch below does not take, so a run that never
            // reaches exit fails the test.
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The old manager is restored even when an assertion fails, so later tests run without
            // the exit block.
            System.setSecurityManager(old);
        }
        Intent home = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // assertEquals on the flags means NEW_TASK is the only flag on the home intent. This
        // intent and the finishing both happened before the exit call threw.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(act.isFinishing());
    }

    @Test
    public void loginReportsTheAccountOrFailure() throws Exception {
        channel.loginUin = "u-1";
        channel.loginToken = "t-1";
        new TYLogin(act).onCall(new TYRLoginResult());
        TYRLoginBean bean = host.getLoginBean();
        assertTrue(host.isLoginSuccess());
        assertEquals("u-1", bean.getsID());
        assertEquals("t-1", bean.getToken());
        // The raw JSON holds the account under game_uin and the token under token.
        JSONObject raw = new JSONObject(bean.getRawJson());
        assertEquals("u-1", raw.getString("game_uin"));
        assertEquals("t-1", raw.getString("token"));

        channel.loginUin = null;
        // A null loginUin makes GPApi.login report error code 1. The host then holds a failed
        // login with a bean whose sID and raw JSON are null.
        new TYLogin(act).onCall(new TYRLoginResult());
        assertFalse(host.isLoginSuccess());
        assertNull(host.getLoginBean().getsID());
        assertNull(host.getLoginBean().getRawJson());
    }

    @Test
    public void paymentCarriesTheOrderToTheChannel() throws Exception {
        TYRCPUI cp = new TYRCPUI();
        cp.setRoleid("r-1");
        cp.setRolename("Nick");
        cp.setZoneid("z-1");
        cp.setZonename("Zone");
        TYRPayResult order = new TYRPayResult();
        order.setRelease_order_no("o-9");
        order.setProduct_name("Gems");
        order.setCp_userinfo(cp);
        order.setAgent_orderinfo(new JSONObject().put("order_price", "6.5"));
        new TYPay(act).onCall(order);

        GPSDKGamePayment p = channel.payments.get(0);
        // Worked mapping: price 6.5 fills both price fields as a float, and the product name fills
        // the name, description and item id. The order number fills serial and reserved, and the
        // role and zone fill the player and server fields. Count is 1 and rate is 0.0.
        assertEquals("6.5 6.5 Gems Gems Gems o-9 o-9 r-1 Nick z-1 Zone 1 0.0", p.mItemPrice + " " + p.mItemOrigPrice + " "
                + p.mItemName + " " + p.mPaymentDes + " " + p.mItemId + " " + p.mSerialNumber + " " + p.mReserved + " "
                + p.mPlayerId + " " + p.mPlayerNickName + " " + p.mServerId + " " + p.mServerName + " " + p.mItemCount + " " + p.mRate);
        // The paying activity is passed through as the same object.
        assertSame(act, p.mCurrentActivity);
        // This is true even though GPApi.buy always answers error code 1.
        assertTrue(host.isPaySuccess());
        assertNotNull(host.getPayBean());
    }

    @Test
    public void roleReportSendsEachTypeWithItsCode() {
        TYRUploadInfo role = new TYRUploadInfo();
        role.setRoleid("r-1");
        role.setRolename("Nick");
        role.setZoneid("z-1");
        role.setZonename("Zone");
        role.setRolelevel("30");
        role.setBalance("99");
        role.setVip("5");
        // Codes start at 100 and rise by one in the order below, so JOIN_SERVER is 100 and EXIT is
        // 103.
        int code = 100;
        for (UserUploadType type : new UserUploadType[]{UserUploadType.JOIN_SERVER, UserUploadType.UPGRADE,
                UserUploadType.CREATE_ROLE, UserUploadType.EXIT}) {
            role.setType(type);
            new TYSubmit(act).onCall(role);
            GPSDKPlayerInfo info = channel.uploads.get(channel.uploads.size() - 1);
            // Level and vip stay strings, while the balance 99 arrives as the float 99.0.
            assertEquals(code++ + " 30 r-1 Nick z-1 Zone 5 99.0", info.mType + " " + info.mGameLevel + " " + info.mPlayerId + " "
                    + info.mPlayerNickName + " " + info.mServerId + " " + info.mServerName + " " + info.mGameVipLevel + " " + info.mBalance);
        }
        // One upload per call gives four in all, since setUp emptied the list.
        assertEquals(4, channel.uploads.size());
    }
}
