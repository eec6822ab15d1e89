/*
 * Binds the four views of a menu card into a YueChiMenuModel.ModelHolder and clears them again.
 * The constructor looks up each view by id in the inflated layout and stores it in the matching
 * holder field. unbind nulls those fields and drops the holder reference, so a second unbind
 * throws.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueChiMenuModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private YueChiMenuModel.ModelHolder target;

  public YueChiMenuModel$ModelHolder_ViewBinding(YueChiMenuModel.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type, and the quoted field name appears in the message.
    target.model_yuechi_menu_cardview = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_cardview, "field 'model_yuechi_menu_cardview'", CardView.class);
    target.model_yuechi_menu_bg_iv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_bg_iv, "field 'model_yuechi_menu_bg_iv'", ImageView.class);
    target.model_yuechi_menu_title_tv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_title_tv, "field 'model_yuechi_menu_title_tv'", TextView.class);
    target.model_yuechi_menu_status_iv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_menu_status_iv, "field 'model_yuechi_menu_status_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueChiMenuModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_yuechi_menu_cardview = null;
    target.model_yuechi_menu_bg_iv = null;
    target.model_yuechi_menu_title_tv = null;
    target.model_yuechi_menu_status_iv = null;
  }
}
