/*
 * ButterKnife binding that looks up the three checkboxes of a FeedShareSelectView by id and clears
 * them again on unbind.
 */
package com.callelia.fitness.business.feed.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedShareSelectView_ViewBinding implements Unbinder {
  private FeedShareSelectView target;

  public FeedShareSelectView_ViewBinding(FeedShareSelectView target) {
    // The view itself serves as the lookup source, since its layout is inflated into it.
    this(target, target);
  }

  public FeedShareSelectView_ViewBinding(FeedShareSelectView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not a CheckBox.
    target.weiboRadio = Utils.findRequiredViewAsType(source, R.id.weibo_radio, "field 'weiboRadio'", CheckBox.class);
    target.wechatRadio = Utils.findRequiredViewAsType(source, R.id.wechat_radio, "field 'wechatRadio'", CheckBox.class);
    target.qzoneRadio = Utils.findRequiredViewAsType(source, R.id.qzone_radio, "field 'qzoneRadio'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FeedShareSelectView target = this.target;
    // A second unbind fails, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiboRadio = null;
    target.wechatRadio = null;
    target.qzoneRadio = null;
  }
}
