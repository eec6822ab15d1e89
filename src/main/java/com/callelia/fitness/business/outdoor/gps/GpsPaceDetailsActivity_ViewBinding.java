/*
 * Connects the pace details screen's three view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if a view is absent or has another type.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsPaceDetailsActivity_ViewBinding implements Unbinder {
  private GpsPaceDetailsActivity target;

  public GpsPaceDetailsActivity_ViewBinding(GpsPaceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GpsPaceDetailsActivity_ViewBinding(GpsPaceDetailsActivity target, View source) {
    this.target = target;

    target.averageText = Utils.findRequiredViewAsType(source, R.id.average_text, "field 'averageText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GpsPaceDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageText = null;
    target.contentLayout = null;
    target.rootLayout = null;
  }
}
