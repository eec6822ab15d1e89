/*
 * Shows the invite-friends page: it fetches a share URL and an exchange code from the shop service
 * and loads that URL in a web view fragment placed in the share content frame. init sets up the
 * title bar and starts the request; the fragment is created only once the response arrives.
 */
package com.callelia.fitness.qmall.ui.my.welfare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewFragment;

public class QMallShareActivity extends BaseActivity{

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_page_name)
    TextView titlePageName;

    private String url;
    private String exchangecode;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_share;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlePageName.setText("邀请好友");
        titleLeft.setVisibility(View.VISIBLE);
        titlePageName.setVisibility(View.VISIBLE);

        getExchangeCode();
    }

    private void getExchangeCode() {
        applicationEx.getServiceHelper().getQMallService().getExchangeCode(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result res) {
                super.onComplete(res);
                // The response data is parsed as a JSON object: its "url" field feeds the web view
                // and its "exchangecode" field is kept in a field.
                JSONObject object = JSON.parseObject(res.getData());
                url = object.getString("url");
                exchangecode = object.getString("exchangecode");

                X5WebViewFragment webViewFragment = (X5WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.qm_share_contentFrame);
                // Adds a fragment only when the container is empty, so a second completion, or a
                // fragment the fragment manager restored after recreation, is reused instead of
                // stacking another web view on top.
                if(webViewFragment == null) {
                    webViewFragment = X5WebViewFragment.newInstance(url, true);
                    UIUtils.addFragmentToActivity(getSupportFragmentManager(), webViewFragment, R.id.qm_share_contentFrame);
                }
            }
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
            }
        });
    }

    public static void launchActivity(Context ctx) {
        Utils.jumpUI(ctx, QMallShareActivity.class);
    }
}
