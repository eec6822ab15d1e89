package com.callelia.fitness.ui.community.exchange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class ExchangeEditActivity$$ViewBinder<T extends ExchangeEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up and cast to the field's declared type. Changing a field's type
        // requires the view in the layout to match.
        view = (View) finder.findRequiredView(source, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
        target.mFeedTaskBackButton = (TextView) finder.castView(view, R.id.feed_task_back_button, "field 'mFeedTaskBackButton'");
        view = (View) finder.findRequiredView(source, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
        target.mTxtExchangeSend = (TextView) finder.castView(view, R.id.exchange_send_button, "field 'mTxtExchangeSend'");
        view = (View) finder.findRequiredView(source, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
        target.mRlytIsVisible = (RelativeLayout) finder.castView(view, R.id.rlyt_is_visible, "field 'mRlytIsVisible'");
        view = (View) finder.findRequiredView(source, R.id.img_lock, "field 'mImgLock'");
        target.mImgLock = (ImageView) finder.castView(view, R.id.img_lock, "field 'mImgLock'");
        view = (View) finder.findRequiredView(source, R.id.txt_visible, "field 'mTxtVisible'");
        target.mTxtVisible = (TextView) finder.castView(view, R.id.txt_visible, "field 'mTxtVisible'");
        view = (View) finder.findRequiredView(source, R.id.linearGroup, "field 'mLinearGroup'");
        target.mLinearGroup = (LinearLayout) finder.castView(view, R.id.linearGroup, "field 'mLinearGroup'");
        view = (View) finder.findRequiredView(source, R.id.content_editText, "field 'mEdtContent'");
        target.mEdtContent = (EditText) finder.castView(view, R.id.content_editText, "field 'mEdtContent'");
        view = (View) finder.findRequiredView(source, R.id.radio_wechat, "field 'mRadioWechat'");
        target.mRadioWechat = (CheckBox) finder.castView(view, R.id.radio_wechat, "field 'mRadioWechat'");
        view = (View) finder.findRequiredView(source, R.id.radio_weibo, "field 'mRadioWeibo'");
        target.mRadioWeibo = (CheckBox) finder.castView(view, R.id.radio_weibo, "field 'mRadioWeibo'");
        view = (View) finder.findRequiredView(source, R.id.radio_qzone, "field 'mRadioQzone'");
        target.mRadioQzone = (CheckBox) finder.castView(view, R.id.radio_qzone, "field 'mRadioQzone'");
        view = (View) finder.findRequiredView(source, R.id.label_text, "field 'mLabelText'");
        target.mLabelText = (TextView) finder.castView(view, R.id.label_text, "field 'mLabelText'");
        view = (View) finder.findRequiredView(source, R.id.layer_layout, "field 'mlayerLayout'");
        target.mlayerLayout = (RelativeLayout) finder.castView(view, R.id.layer_layout, "field 'mlayerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mFeedTaskBackButton = null;
        target.mTxtExchangeSend = null;
        target.mRlytIsVisible = null;
        target.mImgLock = null;
        target.mTxtVisible = null;
        target.mLinearGroup = null;
        target.mEdtContent = null;
        target.mRadioWechat = null;
        target.mRadioWeibo = null;
        target.mRadioQzone = null;
        target.mLabelText = null;
        target.mlayerLayout = null;
    }
}
