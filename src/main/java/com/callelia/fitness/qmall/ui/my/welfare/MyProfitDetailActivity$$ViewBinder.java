package com.callelia.fitness.qmall.ui.my.welfare;

import android.view.View;

import com.callelia.fitness.R;

public class MyProfitDetailActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.welfare.MyProfitDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = finder.findRequiredView(source, R.id.type_text, "field 'typeText'");
        target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
        view = finder.findRequiredView(source, R.id.money_text, "field 'moneyText'");
        target.moneyText = finder.castView(view, R.id.money_text, "field 'moneyText'");
        view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
        target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
        view = finder.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
        target.usericonImg = finder.castView(view, R.id.usericon_img, "field 'usericonImg'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.success_text, "field 'successText'");
        target.successText = finder.castView(view, R.id.success_text, "field 'successText'");
    }

    /**
     * Clears every bound reference. After unbind the fields are null and must not be used.
     */
    @Override public void unbind(T target) {
        target.titleLeft = null;
        target.typeText = null;
        target.moneyText = null;
        target.usernameText = null;
        target.usericonImg = null;
        target.contentLayout = null;
        target.successText = null;
    }
}
