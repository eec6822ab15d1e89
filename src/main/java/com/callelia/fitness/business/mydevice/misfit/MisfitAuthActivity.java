package com.callelia.fitness.business.mydevice.misfit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.webview.WebViewActivity;

/**
 * Binding a Misfit band: the bind button opens the server's Misfit page, whose end hands the token
 * back through the web view client; the buy button opens the shop link when there is one.
 */
public class MisfitAuthActivity extends BaseActivity implements View.OnClickListener {
    private static final String EXTRA_BUY_URL = "buyUrl";

    private String mBuyUrl;

    public static void launchActivity(Context context, String buyUrl) {
        Intent intent = new Intent(context, MisfitAuthActivity.class);
        intent.putExtra(EXTRA_BUY_URL, buyUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_misfit_auth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mBuyUrl = getIntent().getStringExtra(EXTRA_BUY_URL);
        findViewById(R.id.misfit_bind_layout).setOnClickListener(this);
        View buy = findViewById(R.id.misfit_buy_button);
        buy.setOnClickListener(this);
        buy.setVisibility(StringUtils.isEmpty(mBuyUrl) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.misfit_bind_layout) {
            WebViewActivity.launchActivity(this, URLs.V5_1_MISFIT_REDIRECT_URI);
        } else if (v.getId() == R.id.misfit_buy_button) {
            WebViewActivity.launchActivity(this, mBuyUrl);
        }
    }
}
