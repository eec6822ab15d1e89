/*
 * Binds FindPartnerActivity's three filter labels and three tappable rows to views looked up by
 * id, and clears those fields again on unbind.
 */
package com.callelia.fitness.business.partner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FindPartnerActivity_ViewBinding implements Unbinder {
  private FindPartnerActivity target;

  public FindPartnerActivity_ViewBinding(FindPartnerActivity target) {
    // Without an explicit root view, the lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FindPartnerActivity_ViewBinding(FindPartnerActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or has the wrong type,
    // so the layout must contain all six views.
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    target.bodyText = Utils.findRequiredViewAsType(source, R.id.body_text, "field 'bodyText'", TextView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.body_layout, "field 'bodyLayout'", LinearLayout.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'cityLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindPartnerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sexText = null;
    target.sexLayout = null;
    target.bodyText = null;
    target.bodyLayout = null;
    target.cityText = null;
    target.cityLayout = null;
  }
}
