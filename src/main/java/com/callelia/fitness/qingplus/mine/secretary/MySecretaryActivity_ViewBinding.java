/*
 * Binds the secretary screen's views into the activity: a recycler inside a pull-to-refresh
 * layout, the detail and health-report buttons, an update count, and a scroll view with the
 * dietitian's avatar, name, explanation and description. Three click targets, the two buttons and
 * the title bar's left view, all forward to target.onClick, which receives the clicked view.
 * unbind sets the ten fields to null but does not remove the click listeners.
 */
package com.callelia.fitness.qingplus.mine.secretary;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MySecretaryActivity_ViewBinding<T extends com.callelia.fitness.qingplus.mine.secretary.MySecretaryActivity> implements Unbinder {
  protected T target;

  /**
   * The lookups may run in any order, but every one is required. The first id missing from source,
   * or bound to another widget class, throws IllegalStateException with the quoted field text in
   * its message.
   */
  public MySecretaryActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = (View) Utils.findRequiredView(source, R.id.secretary_recycler, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) Utils.castView(view, R.id.secretary_recycler, "field 'recyclerView'", RecyclerView.class);
    view = (View) Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = (SwipeRefreshLayout) Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // The quoted text names both the field and the method, so the error for a missing button
    // points at both uses.
    view = (View) Utils.findRequiredView(source, R.id.secretary_detail_button, "field 'secretary_detail_button' and method 'onClick'");
    target.secretary_detail_button = (ImageButton) Utils.castView(view, R.id.secretary_detail_button, "field 'secretary_detail_button'", ImageButton.class);
    // Each listener is its own DebouncingOnClickListener. After a click, further clicks are
    // dropped until a re-enable step posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.secretary_health_report_button, "field 'secretary_health_report_button' and method 'onClick'");
    target.secretary_health_report_button = (Button) Utils.castView(view, R.id.secretary_health_report_button, "field 'secretary_health_report_button'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.secretary_update_num_text, "field 'secretary_update_num_text'");
    target.secretary_update_num_text = (TextView) Utils.castView(view, R.id.secretary_update_num_text, "field 'secretary_update_num_text'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_diettian_info_layout, "field 'secretary_diettian_info_layout'");
    target.secretary_diettian_info_layout = (ScrollView) Utils.castView(view, R.id.secretary_diettian_info_layout, "field 'secretary_diettian_info_layout'", ScrollView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_diettian_avatar_image, "field 'secretary_diettian_avatar_image'");
    target.secretary_diettian_avatar_image = (ImageView) Utils.castView(view, R.id.secretary_diettian_avatar_image, "field 'secretary_diettian_avatar_image'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_diettian_name_text, "field 'secretary_diettian_name_text'");
    target.secretary_diettian_name_text = (TextView) Utils.castView(view, R.id.secretary_diettian_name_text, "field 'secretary_diettian_name_text'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_diettian_explain_text, "field 'secretary_diettian_explain_text'");
    target.secretary_diettian_explain_text = (TextView) Utils.castView(view, R.id.secretary_diettian_explain_text, "field 'secretary_diettian_explain_text'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.secretary_diettian_desc_text, "field 'secretary_diettian_desc_text'");
    target.secretary_diettian_desc_text = (TextView) Utils.castView(view, R.id.secretary_diettian_desc_text, "field 'secretary_diettian_desc_text'", TextView.class);
    // title_left only gets a listener and is never stored, so no field exists for it and unbind
    // has nothing to clear.
    view = (View) Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.secretary_detail_button = null;
    target.secretary_health_report_button = null;
    target.secretary_update_num_text = null;
    target.secretary_diettian_info_layout = null;
    target.secretary_diettian_avatar_image = null;
    target.secretary_diettian_name_text = null;
    target.secretary_diettian_explain_text = null;
    target.secretary_diettian_desc_text = null;
  }
}
