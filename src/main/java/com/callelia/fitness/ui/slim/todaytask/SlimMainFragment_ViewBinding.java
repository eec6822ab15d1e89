/*
 * Looks up six views of the fragment's layout by id and stores them in the fragment's fields, then
 * clears those fields again on unbind. The constructor must run on the inflated layout before the
 * fragment touches any of these fields. Each binding can be unbound only once, because a second
 * call finds target already null and throws.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SlimMainFragment_ViewBinding<T extends SlimMainFragment> implements Unbinder {
  /**
   * Set while the binding is live. It becomes null after unbind, which marks the binding as spent.
   */
  protected T target;

  public SlimMainFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.main_slim_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    target.mPullToZoomScrollViewEx = Utils.castView(view, R.id.main_slim_registered_scrollview, "field 'mPullToZoomScrollViewEx'", PullToZoomScrollViewEx.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_main_head_tab_layout, "field 'tabInHeadLayout'");
    target.tabInHeadLayout = Utils.castView(view, R.id.slim_main_head_tab_layout, "field 'tabInHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.slim_main_title_bg_view, "field 'tileBackgroundView'");
    // tileBackgroundView is kept as a plain View, so no castView type check runs for it.
    target.tileBackgroundView = view;
    view = Utils.findRequiredView(source, R.id.slim_main_head_datacenter, "field 'dataCenterImageView'");
    target.dataCenterImageView = Utils.castView(view, R.id.slim_main_head_datacenter, "field 'dataCenterImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slim_main_head_discovery, "field 'discoveryImageView'");
    target.discoveryImageView = Utils.castView(view, R.id.slim_main_head_discovery, "field 'discoveryImageView'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the binding is marked spent here, any later unbind call fails at the null check above.
    this.target = null;
    target.mPullToZoomScrollViewEx = null;
    target.titleLayout = null;
    target.tabInHeadLayout = null;
    target.tileBackgroundView = null;
    target.dataCenterImageView = null;
    target.discoveryImageView = null;
  }
}
