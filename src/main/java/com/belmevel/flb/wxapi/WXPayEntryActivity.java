/*
 * Receives WeChat Pay results: onCreate builds an SDK handle and passes the launching intent to
 * it, and the SDK calls back onReq or onResp. onResp acts only on pay responses. Error code 0
 * opens the success screen; any other code shows a toast and opens the error screen with type 2.
 * Either way the activity then finishes.
 */
package com.belmevel.flb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belmevel.flb.activity.ZFError;
import com.belmevel.flb.activity.ZFSuccess;
import com.belmevel.flb.util.Log;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    /**
     * Read only when onCreate builds the SDK handle, so a change affects later instances only.
     */
    public static String WX_APP_ID="YOUR_WX_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so later reads see this newest intent rather than the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "WXPayEntryActivity = "+baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "WXPayEntryActivity = "+baseResp.errCode);
        // Responses of any other type are ignored and leave this activity open.
        if (baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            if (baseResp.errCode==0){
                startActivity(new Intent(WXPayEntryActivity.this, ZFSuccess.class));
                finish();
            }else{
                Toast.makeText(WXPayEntryActivity.this, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(WXPayEntryActivity.this, ZFError.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
            }
        }
    }


}
