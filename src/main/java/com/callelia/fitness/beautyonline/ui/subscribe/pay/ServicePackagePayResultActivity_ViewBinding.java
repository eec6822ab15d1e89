/*
 * Binds nine views of the pay-result screen into fields of the activity and releases them again.
 * Source must already contain every id, or the constructor throws. Each step looks up one id,
 * checks the view's type and assigns the field, and unbind later nulls the same fields once. No
 * click listener is attached here, so the binder keeps no state beyond the target reference.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServicePackagePayResultActivity_ViewBinding<T extends ServicePackagePayResultActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * An id missing from source, or a view of another type, throws IllegalStateException naming the
   * field, and fields bound before it stay assigned.
   */
  public ServicePackagePayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackBtn'");
    target.mBackBtn = Utils.castView(view, R.id.back_tv, "field 'mBackBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'");
    target.mTitleTv = Utils.castView(view, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_text, "field 'mResultTv'");
    target.mResultTv = Utils.castView(view, R.id.result_text, "field 'mResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_img, "field 'mResultIv'");
    target.mResultIv = Utils.castView(view, R.id.result_img, "field 'mResultIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'mTimeTv'");
    target.mTimeTv = Utils.castView(view, R.id.time_text, "field 'mTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.result_bg, "field 'mResultBgLayout'");
    target.mResultBgLayout = Utils.castView(view, R.id.result_bg, "field 'mResultBgLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ramark_tv, "field 'mRemarkTv'");
    target.mRemarkTv = Utils.castView(view, R.id.ramark_tv, "field 'mRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayBtn'");
    target.mPayBtn = Utils.castView(view, R.id.pay_button, "field 'mPayBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'mCallTv'");
    target.mCallTv = Utils.castView(view, R.id.call_tv, "field 'mCallTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is nulled before the fields are cleared, a second unbind throws here
    // rather than touching an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
