/*
 * ButterKnife Unbinder for MyCampListHolder. The constructor finds each annotated view inside
 * source by id and stores it in the holder's field. unbind clears those fields again and can
 * succeed only once.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCampListHolder_ViewBinding implements Unbinder {
  private MyCampListHolder target;

  @UiThread
  public MyCampListHolder_ViewBinding(MyCampListHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the message names the field it was
    // meant for.
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_textview, "field 'statusText'", TextView.class);
    target.finishImg = Utils.findRequiredViewAsType(source, R.id.qm_img_camp_finished, "field 'finishImg'", ImageView.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.finish_textview, "field 'finishLayout'", TextView.class);
    target.arrowRightImg = Utils.findRequiredViewAsType(source, R.id.arrow_right_imageView, "field 'arrowRightImg'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCampListHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call hits the check above.
    this.target = null;

    target.viewImg = null;
    target.nameTextView = null;
    target.statusText = null;
    target.finishImg = null;
    target.finishLayout = null;
    target.arrowRightImg = null;
    target.itemLayout = null;
  }
}
