package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;

/**
 * The YueKang bonus challenge rules, with the QR code of the service's enterprise WeChat, which
 * the user saves to the gallery to add it.
 */
public class YueKangRuleActivity extends BaseActivity {

    ImageView qiye_wechat_qrcode_iv;
    Button qiye_wechat_qrcode_save_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yuekang_rule;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("悦康规则");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        qiye_wechat_qrcode_save_btn.setOnClickListener(v -> QJShareUtils.saveViewToGallery(this, qiye_wechat_qrcode_iv));
    }
}
