/*
 * Application-level callback for the TYRSDK bridge: it stores the context it is built with and, in
 * onCreate, registers an IOtherCB with the TYRSDK singleton to receive activity lifecycle and
 * input events. Nearly every callback only calls TYRL.e with a marker string naming the event. The
 * one with behaviour is onKeyDown, which hands the decision to leave the game to the GP API's exit
 * flow and ends the process if that flow reports code 1.
 */
package qd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRABean;
import com.tygrm.sdk.cb.IApplicationCB;
import com.tygrm.sdk.cb.IOtherCB;
import com.tygrm.sdk.cb.ITYRBackCallBack;
import com.tygrm.sdk.core.TYRSDK;

public class TYApplication implements IApplicationCB {

    private Context mContext;

    public TYApplication(Context context) {
        this.mContext = context;

    }

    @Override
    public void onAttachBaseContext(Context base, Application app) {
        TYRL.e("application init onAttachBaseContext");
    }


    @Override
    public void onCreate(Application app) {
        // One anonymous listener is built per onCreate call; each callback receives the Activity
        // it concerns as an argument, so no Activity is kept in a field.
        TYRSDK.getInstance().setIActivityListener(new IOtherCB() {
            @Override
            public void onCreate(Activity act) {
                TYRL.e("application init onCreate");
            }

            @Override
            public void onStart(Activity act) {
                TYRL.e("application init onStart");

            }

            @Override
            public void onResume(Activity act) {
                TYRL.e("application init onResume");
            }

            @Override
            public void onPause(Activity act) {
                TYRL.e("application init onPause");
            }

            @Override
            public void onStop(Activity act) {
                TYRL.e("application init onStop");
            }

            @Override
            public void onDestroy(Activity act) {
                TYRL.e("application init onDestroy");

            }

            @Override
            public void onRestart(Activity act) {
                TYRL.e("application init onRestart");

            }

            @Override
            public void onNewIntent(Intent newIntent, Activity act) {
                TYRL.e("application init onNewIntent");
            }

            @Override
            public void onBackPressed(Activity act) {
                TYRL.e("application init onBackPressed");
            }

            @Override
            public boolean onKeyDown(final Activity act, int keyCode, KeyEvent event, final ITYRBackCallBack backCB) {
                TYRL.e("application init onKeyDown");
                // Instead of closing at once, the key press starts the GP exit flow, whose outcome
                // arrives asynchronously in onExitFinish.
                GPApiFactory.getGPApi().exit(new IGPExitObsv() {
                    @Override
                    public void onExitFinish(GPExitResult exitResult) {
                        // Only result code 1 leads to shutdown; any other code leaves the game
                        // running with no further action.
                        if (exitResult.mResultCode == 1) {
                            //游戏退出时的处理逻辑
                            Intent home = new Intent(Intent.ACTION_MAIN);
                            home.addCategory(Intent.CATEGORY_HOME);
                            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            act.startActivity(home);
                            act.finish();
                            // System.exit(0) ends the VM immediately, so later callbacks such as
                            // onDestroy in this listener do not run for this shutdown.
                            System.exit(0);
                        }
                    }
                });
                // Returns true synchronously, whatever onExitFinish later receives.
                return true;
            }

            @Override
            public void onAttachedToWindow(Activity act) {
                TYRL.e("application init onAttachedToWindow");
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity act) {
                // Only the marker is recorded; grant results for any request code are not acted on
                // here.
                TYRL.e("application init onRequestPermissionsResult");
            }

            @Override
            public void onRestoreInstanceState(Bundle savedInstanceState, Activity act) {
                TYRL.e("application init onRestoreInstanceState");
            }

            @Override
            public void onSaveInstanceState(Bundle outState, Activity act) {
                TYRL.e("application init onSaveInstanceState");
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data, Activity act) {
                // Activity results for any request code only reach the marker call; nothing here
                // reads resultCode or data.
                TYRL.e("application init onActivityResult");
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig, Activity act) {
                TYRL.e("application init onConfigurationChanged");
            }

            @Override
            public void onGameLogout(TYRABean otherData) {
                TYRL.e("application init onGameLogout");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Application app) {
        // This one handles the application-level configuration change, as distinct from the
        // per-Activity onConfigurationChanged in the listener above.
        TYRL.e("application init onConfigurationChanged");
    }


    @Override
    public void onTerminate(Application app) {
        TYRL.e("application init onTerminate");
    }
}
