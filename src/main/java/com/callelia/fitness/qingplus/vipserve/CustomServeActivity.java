/*
 * Loads the custom service's WeChat details once in init and keeps them in customServe. The click
 * handler reads that field, so the copy and add-teacher buttons do nothing until the load has
 * succeeded. The save button saves whatever the QR image view shows at that moment.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.vipserve.dto.CustomServeDTO;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.util.ClipboardUtils;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The dietitian of the user's custom service: her WeChat QR code and account, loaded from the
 * server; the user copies the account, saves the QR code, or copies it and opens WeChat to add her.
 */
public class CustomServeActivity extends BaseActivity {

    @Inject
    VipServeService vipServeService;

    LinearLayout custom_serve_root_layout;
    ImageView custom_serve_weixin_qrcode_iv;
    TextView custom_serve_weixin_account_tv;

    private CustomServeDTO customServe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_serve;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("定制服务");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must happen before vipServeService is used two lines below.
        getActivityComponent().inject(this);
        showProgressDialog();
        mRxManager.add(vipServeService.getCustomServeWeixinPic().subscribe(new Subscriber<CustomServeDTO>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                ToastUtil.show("加载失败");
            }

            @Override
            public void onNext(CustomServeDTO dto) {
                dismissProgressDialog();
                // The DTO is kept for the click handler; until onNext runs, customServe stays
                // null.
                customServe = dto;
                StImageUtils.loadCommonImage(CustomServeActivity.this, dto.getWeChatPic(), 0, custom_serve_weixin_qrcode_iv);
                custom_serve_weixin_account_tv.setText(dto.getWeChat());
            }
        }));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_serve_copy_weixin_btn:
                copyWechat();
                break;
            case R.id.custom_serve_save_qrcode_btn:
                // The saved picture is drawn from the image view on a white background, so tapping
                // before the QR code loads saves an image without the code.
                QJShareUtils.saveViewToGallery(this, custom_serve_weixin_qrcode_iv);
                break;
            case R.id.custom_serve_add_teacher_layout:
                // WeChat is opened only after the account is on the clipboard, so the user can
                // paste it to add the dietitian. With no account, nothing happens.
                if (copyWechat()) {
                    QJShareUtils.openWechat(this);
                }
                break;
        }
    }

    private boolean copyWechat() {
        // A missing DTO or account returns false with no toast, and the add-teacher branch then
        // skips opening WeChat.
        if (customServe == null || customServe.getWeChat() == null) {
            return false;
        }
        ClipboardUtils.copyText(customServe.getWeChat());
        ToastUtil.show("微信号已复制");
        return true;
    }
}
