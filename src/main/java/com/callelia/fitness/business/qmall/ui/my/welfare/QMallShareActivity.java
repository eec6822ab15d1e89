/*
 * Opens a share page whose address comes from the server. On init it requests data containing
 * "url" and "exchangecode", parses it as JSON, and then puts a WebViewFragment for that url into
 * qm_share_contentFrame. The fragment is added only when the frame holds none yet, so a fragment
 * restored there is not joined by a second one.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewFragment;

public class QMallShareActivity extends BaseActivity {

    private String url;
    private String exchangecode;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("邀请好友");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getExchangeCode();
    }

    private void getExchangeCode(){

        applicationEx.getServiceHelper().getQMallService().getExchangeCode(new ValidationHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                // The response data is read as a JSON object, and both values are taken from it by
                // key.
                JSONObject jsonObject = JSON.parseObject(result.getData());

                url = jsonObject.getString("url");
                exchangecode = jsonObject.getString("exchangecode");

                // Looks in the container first so the web page is added only once.
                WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.qm_share_contentFrame);
                if(fragment == null){

                    // The url from the response is passed to the fragment together with the flag
                    // true.
                    fragment = WebViewFragment.newInstance(url,true);
                    UIUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.qm_share_contentFrame);
                }
            }
        });

    }

    public static void launchActivity(Context context){
        Utils.jumpUI(context,QMallShareActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_share;
    }
}
