/*
 * Turns a TYRSDK pay request into a GPSDKGamePayment and starts the GP API purchase, then reports
 * completion to TYRSDK. The order number, product name and role details come from payResult, and
 * the price comes from the agent order-info JSON. The Activity given to the constructor is passed
 * as the payment's current screen.
 */
package qd;

import android.app.Activity;
import android.util.Log;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.IGPPayObsv;
import com.tygrm.sdk.TYRL;
import com.tygrm.sdk.bean.TYRCPUI;
import com.tygrm.sdk.bean.TYRPayBean;
import com.tygrm.sdk.bean.TYRPayResult;
import com.tygrm.sdk.cb.IPayCB;
import com.tygrm.sdk.core.TYRSDK;

import org.json.JSONObject;

public class TYPay implements IPayCB {
    @Override
    public void onCall(final TYRPayResult payResult) {
        TYRL.e("TYPay init onCall()");
        //以下获取订单数据
        String orderId = payResult.getRelease_order_no();
        String orderName = payResult.getProduct_name();
        TYRCPUI cpUI = payResult.getCp_userinfo();

        JSONObject orderInfo = payResult.getAgent_orderinfo();
        // optString gives an empty string when order_price is missing, and parseFloat then throws
        // NumberFormatException, so no purchase starts; "6.00" becomes 6.0f.
        String price = orderInfo.optString("order_price");
        float money_price = Float.parseFloat(price);

        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = orderName;//商品名称
        payment.mPaymentDes = orderName;//商品描述

        payment.mItemPrice = money_price;
        payment.mItemOrigPrice = money_price;//商品原价

        Log.w("TYYSDK", "amount : " + money_price);
        // The product name also serves as the item id, and the order number fills both the serial
        // number and the reserved field.
        payment.mItemId = orderName;//商品id
        payment.mItemCount = 1;  //商品数量
        payment.mSerialNumber = orderId;//支付订单号
        payment.mReserved = orderId;//扩展字段
        payment.mCurrentActivity = mActivity; //当前界面的Activity
        payment.mPlayerNickName = cpUI.getRolename(); //玩家昵称
        payment.mPlayerId = cpUI.getRoleid(); //玩家id
        payment.mServerId = cpUI.getZoneid();  //区服ID
        payment.mServerName = cpUI.getZonename();  //区服名称
        payment.mRate = 0f;//支付档位
        GPApiFactory.getGPApi().buy(payment, new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult payResult) {
                // A null result is ignored; any non-null result is reported to TYRSDK as success
                // with an empty TYRPayBean, whatever it holds.
                if (payResult == null) {
                    return;
                }
                TYRPayBean payBean = new TYRPayBean();
                TYRSDK.getInstance().setPayResult(true, payBean);
                Log.w("TYYSDK", "pay success");
            }
        });
    }



    private Activity mActivity;

    public TYPay(Activity activity) {
        this.mActivity = activity;
    }

}
