/*
 * Inflates a white panel of three share-target checkboxes and makes them act as a single choice
 * that can also be cleared. A click on any box unchecks the other two and posts a dismiss request
 * on RxBus under "dismissPopwindow"; callers read or preset the choice through the share-type
 * constants.
 */
package com.callelia.fitness.business.feed.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;

public class FeedShareSelectView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.weibo_radio)
    CheckBox weiboRadio;
    @BindView(R.id.wechat_radio)
    CheckBox wechatRadio;
    @BindView(R.id.qzone_radio)
    CheckBox qzoneRadio;

    /**
     * Codes returned by getShareType and accepted by setShareType; 0 means no box is checked.
     */
    public static final int SHARE_TYPE_NO = 0;
    public static final int SHARE_TYPE_WECHAT = 1;
    public static final int SHARE_TYPE_WEIBO = 2;
    public static final int SHARE_TYPE_QZONE = 3;

    public FeedShareSelectView(Context context) {
        super(context);
        initView();
    }

    public FeedShareSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedShareSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_share_select, this, true);
        // Binding must come before setListener, since the checkbox fields are null until then.
        ButterKnife.bind(this, this);
        setBackgroundColor(Color.WHITE);

        setListener();
    }

    private void setListener() {
        weiboRadio.setOnClickListener(this);
        wechatRadio.setOnClickListener(this);
        qzoneRadio.setOnClickListener(this);
    }

    /**
     * Checks weibo, then wechat, then qzone and returns the first one checked; clicks leave at
     * most one checked, and none gives SHARE_TYPE_NO.
     */
    public int getShareType() {
        if (weiboRadio.isChecked()) {
            return SHARE_TYPE_WEIBO;
        } else if (wechatRadio.isChecked()) {
            return SHARE_TYPE_WECHAT;
        } else if (qzoneRadio.isChecked()) {
            return SHARE_TYPE_QZONE;
        }
        return SHARE_TYPE_NO;
    }

    public void setShareType(int type) {
        // All boxes are cleared first, so a type with no case, such as SHARE_TYPE_NO, leaves
        // nothing checked.
        weiboRadio.setChecked(false);
        wechatRadio.setChecked(false);
        qzoneRadio.setChecked(false);
        switch (type) {
            case SHARE_TYPE_WECHAT: {
                wechatRadio.setChecked(true);
                break;
            }
            case SHARE_TYPE_WEIBO: {
                weiboRadio.setChecked(true);
                break;
            }
            case SHARE_TYPE_QZONE: {
                qzoneRadio.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weibo_radio:
                wechatRadio.setChecked(false);
                qzoneRadio.setChecked(false);
                break;
            case R.id.wechat_radio:
                weiboRadio.setChecked(false);
                qzoneRadio.setChecked(false);
                break;
            case R.id.qzone_radio:
                weiboRadio.setChecked(false);
                wechatRadio.setChecked(false);
                break;
        }

        RxBus.getDefault().post(true, "dismissPopwindow");
    }
}
