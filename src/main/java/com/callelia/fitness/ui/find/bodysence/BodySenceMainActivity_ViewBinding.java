/*
 * Generated ButterKnife binding for a screen with a title bar, a ViewPager, a horizontal scroll
 * view and a TabHost. The constructor resolves each view by id and casts it to its field's type.
 * unbind nulls the same five fields and clears target, which is the only state the binding keeps.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodySenceMainActivity_ViewBinding<T extends BodySenceMainActivity> implements Unbinder {
  protected T target;

  /**
   * Casts can fail too. castView rejects a view that is not the named class, for example a plain
   * FrameLayout under bodysence_main_pager.
   */
  public BodySenceMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing from the layout, so each field is non-null
    // once bind returns.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // The pager is the support-library ViewPager, so the layout must declare that class or a
    // subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.bodysence_main_pager, "field 'bodysenceMainPager'");
    target.bodysenceMainPager = Utils.castView(view, R.id.bodysence_main_pager, "field 'bodysenceMainPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bodysence_main_horizontalScrollView, "field 'bodysenceMainHorizontalScrollView'");
    target.bodysenceMainHorizontalScrollView = Utils.castView(view, R.id.bodysence_main_horizontalScrollView, "field 'bodysenceMainHorizontalScrollView'", HorizontalScrollView.class);
    // The TabHost is looked up under the platform id, which is also the id TabHost.setup relies
    // on.
    view = Utils.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = Utils.castView(view, android.R.id.tabhost, "field 'tabhost'", TabHost.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is checked and cleared before the fields are nulled, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleText = null;
    target.bodysenceMainPager = null;
    target.bodysenceMainHorizontalScrollView = null;
    target.tabhost = null;
  }
}
