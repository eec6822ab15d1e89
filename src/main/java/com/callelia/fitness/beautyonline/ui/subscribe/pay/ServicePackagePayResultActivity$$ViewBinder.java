package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class ServicePackagePayResultActivity$$ViewBinder<T extends ServicePackagePayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.back_tv, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.result_text, "field 'mResultTv'");
    target.mResultTv = finder.castView(view, R.id.result_text, "field 'mResultTv'");
    view = finder.findRequiredView(source, R.id.result_img, "field 'mResultIv'");
    target.mResultIv = finder.castView(view, R.id.result_img, "field 'mResultIv'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.time_text, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.result_bg, "field 'mResultBgLayout'");
    target.mResultBgLayout = finder.castView(view, R.id.result_bg, "field 'mResultBgLayout'");
    view = finder.findRequiredView(source, R.id.ramark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.ramark_tv, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.pay_button, "field 'mPayBtn'");
    target.mPayBtn = finder.castView(view, R.id.pay_button, "field 'mPayBtn'");
    view = finder.findRequiredView(source, R.id.call_tv, "field 'mCallTv'");
    target.mCallTv = finder.castView(view, R.id.call_tv, "field 'mCallTv'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields bound above. A new @Bind field needs a line in both bind and
    // unbind.
    target.mBackBtn = null;
    target.mTitleTv = null;
    target.mResultTv = null;
    target.mResultIv = null;
    target.mTimeTv = null;
    target.mResultBgLayout = null;
    target.mRemarkTv = null;
    target.mPayBtn = null;
    target.mCallTv = null;
  }
}
