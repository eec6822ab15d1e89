/*
 * A row of five share targets built once in the constructor. Each is a label with its icon above
 * it, and each has a fixed SHARE_MEDIA. The chainable setters only store values. A tap reads the
 * current title, content, image and URL and hands them with the item's media to
 * QJShareUtils.socialShare. So the setters may be called any time before the user taps.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享栏: 一行分享平台(微信、朋友圈、QQ、QQ空间、微博), 点击后把设置的标题、内容、图片和链接分享到该平台。
 */
public class CustomShareView extends LinearLayout {

    private final Activity activity;
    private String callBackUrl;
    private String shareTitle;
    private String shareContent;
    private UMImage shareUMImage;
    /**
     * None of these fields has a default, so any setter not called is passed on as null.
     */
    private String shareUrl;

    public CustomShareView(Activity activity, ShareInfoDto shareInfoDto) {
        super(activity);
        this.activity = activity;
        setOrientation(HORIZONTAL);
        addItem("微信", R.mipmap.common_ic_share_weixin, SHARE_MEDIA.WEIXIN);
        addItem("朋友圈", R.mipmap.common_ic_share_friend, SHARE_MEDIA.WEIXIN_CIRCLE);
        addItem("QQ", R.mipmap.common_ic_share_qq, SHARE_MEDIA.QQ);
        addItem("QQ空间", R.mipmap.common_ic_share_qzone, SHARE_MEDIA.QZONE);
        addItem("微博", R.mipmap.common_ic_share_weibo, SHARE_MEDIA.SINA);
    }

    private void addItem(String name, int iconRes, SHARE_MEDIA media) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        // The lambda reads the fields when the tap happens, not when the item is built, so later
        // setter calls are picked up.
        item.setOnClickListener(v -> QJShareUtils.socialShare(activity, shareUrl, shareTitle, shareContent, shareUMImage, media));
        // Width 0 with weight 1 gives each of the five items an equal share of the row's width.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    /**
     * Returns this so the setters can be chained, for example
     * view.setShareTitle(t).setShareUrl(u).
     */
    public CustomShareView setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public CustomShareView setShareContent(String shareContent) {
        this.shareContent = shareContent;
        return this;
    }

    public CustomShareView setShareUMImage(UMImage shareUMImage) {
        this.shareUMImage = shareUMImage;
        return this;
    }

    public CustomShareView setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }
}
