/*
 * Privacy screen whose two switches mirror appConfig's feed and product flags in inverse: a
 * checked switch means the flag is false. init(Bundle) finds the views, sets the switch states,
 * then attaches the change listeners, so loading the screen writes nothing and posts no bus event.
 * Toggling the feed switch also posts the new checked state on RxBus under the tag
 * "RXBUS_REFRESH_COMMUNITY_FRAGMENT". A separate row opens the agreement page in WebViewActivity.
 */
package com.callelia.fitness.business.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.view.SwitchButton;
import com.callelia.fitness.webview.WebViewActivity;

public class PrivacySetActivity extends BaseActivity {
    private SwitchButton switchButtonRecommendFeed;
    private SwitchButton switchButtonRecommendProduct;
    private RelativeLayout mPrivacyInfoLayout;

    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * For example, checking the switch stores false through setShowPrivacyFeed and posts true. The
     * event carries the switch state, not the stored flag.
     */
    private CompoundButton.OnCheckedChangeListener checkRecommendFeedOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            appConfig.setShowPrivacyFeed(!checkState);
            RxBus.getDefault().post(checkState, "RXBUS_REFRESH_COMMUNITY_FRAGMENT");
        }
    };

    /**
     * Same inversion as the feed switch, but with no bus event.
     */
    private CompoundButton.OnCheckedChangeListener checkRecommendProductOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            appConfig.setShowPrivacyProduct(!checkState);
        }
    };

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("隐私设置");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById();
        init();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void findViewById() {
        switchButtonRecommendFeed = (SwitchButton) findViewById(R.id.switchButton_recommend_feed);
        switchButtonRecommendProduct = (SwitchButton) findViewById(R.id.switchButton_recommend_product);

        mPrivacyInfoLayout = (RelativeLayout) findViewById(R.id.privacy_info_layout);
        // This click handler is set here rather than in setListener; it opens a fixed agreement
        // page.
        mPrivacyInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.launchActivity(PrivacySetActivity.this, "https://m.app.example/html/community/V6/views/agreement.html");
            }
        });
    }

    /**
     * The negation matches the listeners' !checkState writes, so reading and then toggling twice
     * leaves the flag unchanged.
     */
    private void init() {
        boolean showPrivacyFeed = appConfig.isShowPrivacyFeed();
        switchButtonRecommendFeed.setChecked(!showPrivacyFeed);

        boolean showPrivacyProduct = appConfig.isShowPrivacyProduct();
        switchButtonRecommendProduct.setChecked(!showPrivacyProduct);
    }

    /**
     * Runs after init so the setChecked calls there trigger neither writes nor the bus post.
     */
    private void setListener() {
        switchButtonRecommendFeed.setOnCheckedChangeListener(checkRecommendFeedOnChangedListener);
        switchButtonRecommendProduct.setOnCheckedChangeListener(checkRecommendProductOnChangedListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_set;
    }
}
