/*
 * Connects AllTopicsActivity's view fields to its inflated layout and later disconnects them.
 * Either constructor fills all four fields at once, and unbind must follow at most once. Every
 * lookup is required, so binding has to wait until the layout that holds these ids exists.
 */
package com.callelia.fitness.business.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the four views by id and routes title_left clicks to onClick. findRequiredView fails if an
 * id is missing from the layout.
 */
public class AllTopicsActivity_ViewBinding implements Unbinder {
  private AllTopicsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's titleLeft field has
   * been nulled.
   */
  private View view_title_left;

  public AllTopicsActivity_ViewBinding(AllTopicsActivity target) {
    // Searches the whole window's decor view, so this form works only after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AllTopicsActivity_ViewBinding(final AllTopicsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view_title_left = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'pageTitle'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTopicsActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleLeft = null;
    target.pageTitle = null;
    target.titleRight = null;

    view_title_left.setOnClickListener(null);
    view_title_left = null;
  }
}
