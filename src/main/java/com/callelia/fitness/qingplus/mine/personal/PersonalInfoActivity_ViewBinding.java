/*
 * Binds PersonalInfoActivity's annotated view fields from a root view and attaches the edit
 * button's click to onClick. unbind nulls those fields and detaches the listener again.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view2131297431;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so a layout change
    // fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    view2131297431 = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadingEmptyView = Utils.findRequiredView(source, R.id.loading_empty_view, "field 'loadingEmptyView'");
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // collapsingToolbar is not cleared here because it is not bound here; the activity sets it
    // itself.
    target.recyclerView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.feedEditImg = null;
    target.loadingEmptyView = null;

    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
