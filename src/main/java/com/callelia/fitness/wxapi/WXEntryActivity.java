/*
 * Receives WeChat callbacks through Umeng's WXCallbackActivity. Responses of type 19 are cast to
 * WXLaunchMiniProgram.Resp and their extMsg is read here instead of going to the superclass. Every
 * other response type is passed to super.onResp.
 */
package com.callelia.fitness.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        // 19: response to launching a WeChat mini program
        if (baseResp.getType() == 19) {
            String extraData = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
        }else{
            super.onResp(baseResp);
        }
    }
}
