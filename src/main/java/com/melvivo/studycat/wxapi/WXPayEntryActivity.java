/*
 * Receives WeChat SDK callbacks in this activity. The API handle is created once in onCreate. Both
 * the launch intent and any later intent go to handleIntent, which calls back onResp with this
 * activity as handler. For payment responses only, it closes itself and shows a toast for each
 * known error code. On success it also posts a PaySucEvent on the default EventBus.
 */
package com.melvivo.studycat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melvivo.studycat.event.PaySucEvent;
import com.melvivo.studycat.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = WXPayEntryActivity.class.getName();
	
    private IWXAPI api;
    private Intent mIntent;
    private String mSource;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this newer intent rather
		// than the original launch one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
		// Non-payment responses return here, so the activity stays open for them.
		if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) return;
		finish();
		
		// Error codes other than these three produce no toast or event.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			ToastUtils.showToast("支付成功");
			EventBus.getDefault().post(new PaySucEvent());
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			ToastUtils.showToast("取消支付");
			Log.d("用户取消支付", ".....");
			break;
		case BaseResp.ErrCode.ERR_COMM:
			ToastUtils.showToast("支付失败,请重新尝试");
			break;
		}
	}
}
