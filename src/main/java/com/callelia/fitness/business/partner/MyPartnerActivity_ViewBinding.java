/*
 * Looks up MyPartnerActivity's tab strip and ViewPager by id, assigns them to its fields and
 * clears both on unbind.
 */
package com.callelia.fitness.business.partner;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class MyPartnerActivity_ViewBinding implements Unbinder {
  private MyPartnerActivity target;

  public MyPartnerActivity_ViewBinding(MyPartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPartnerActivity_ViewBinding(MyPartnerActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view raises an error naming the field.
    target.mabs = Utils.findRequiredViewAsType(source, R.id.my_partner_tabs, "field 'mabs'", CommonTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.my_partner_viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPartnerActivity target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mabs = null;
    target.mViewpager = null;
  }
}
