package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class SettingAboutActivity extends BaseActivity {

    /**
     * Package-private so SettingAboutActivity_ViewBinding can assign them. They must be bound
     * before init runs, because init dereferences them.
     */
    TextView setting_about_version_textView;
    TextView setting_about_channel_textView;
    TextView setting_about_copyright_textView;
    ImageView activity_setting_about_logo_imageview;

    /**
     * Time of the logo tap that opened the current double-tap window. Starting at 0 means the
     * first tap only opens a window.
     */
    private long clickTime = 0;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("关于");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    private void init() {
        // The end year is the current date formatted with the pattern "yyyy", so the range
        // advances each year without a code change.
        setting_about_copyright_textView.setText("Copyright © 2012-" + DateUtils.getCurrentDate("yyyy") + " Acme Labs");
        setting_about_version_textView.setText("版本V" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName);
        // Concatenating with "" turns a null channel into the text "null" instead of throwing.
        setting_about_channel_textView.setText("" + QJAppInfoUtils.getAppCHChannel(applicationEx));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_about_logo_imageview:
                // a second tap within 300 ms shows the API hosts
                if (System.currentTimeMillis() - clickTime > 300) {
                    clickTime = System.currentTimeMillis();
                    break;
                }
                ToastUtils.showShort(URLs.BASE_HOST + "\n" + URLs.BASE_H5_HOST);
                break;
            case R.id.setting_about_website_text:
                // startActivity throws ActivityNotFoundException when no app handles the link. The
                // catch only prints the trace, so the tap then does nothing.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://3g.app.example/"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_about_weibo_text:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://weibo.com/u/1234567890"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.setting_about_policy_text:
                WebViewActivity.launchActivity(SettingAboutActivity.this,"https://m.app.example/html/community/V6/views/agreement.html");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_about;
    }
}
