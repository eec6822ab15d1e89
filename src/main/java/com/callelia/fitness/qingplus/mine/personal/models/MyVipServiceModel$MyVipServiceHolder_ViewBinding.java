/*
 * Connects the views of an inflated layout to the fields of MyVipServiceModel.MyVipServiceHolder
 * using ButterKnife. The constructor looks up five views by id, and unbind later releases them,
 * which can be done only once.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyVipServiceModel$MyVipServiceHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the holder's view fields; it is null once the bindings have been
   * cleared.
   */
  private MyVipServiceModel.MyVipServiceHolder target;

  public MyVipServiceModel$MyVipServiceHolder_ViewBinding(MyVipServiceModel.MyVipServiceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another type,
    // and the quoted field name appears in that error.
    target.my_vipservice_layout = Utils.findRequiredViewAsType(source, R.id.my_vipservice_layout, "field 'my_vipservice_layout'", RelativeLayout.class);
    target.my_vipservice_iv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_iv, "field 'my_vipservice_iv'", ImageView.class);
    target.my_vipservice_tv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_tv, "field 'my_vipservice_tv'", TextView.class);
    target.my_vipservice_more_layout = Utils.findRequiredViewAsType(source, R.id.my_vipservice_more_layout, "field 'my_vipservice_more_layout'", RelativeLayout.class);
    target.my_vipservice_more_iv = Utils.findRequiredViewAsType(source, R.id.my_vipservice_more_iv, "field 'my_vipservice_more_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVipServiceModel.MyVipServiceHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views once they are unbound.
    target.my_vipservice_layout = null;
    target.my_vipservice_iv = null;
    target.my_vipservice_tv = null;
    target.my_vipservice_more_layout = null;
    target.my_vipservice_more_iv = null;
  }
}
