/*
 * Binds seven views of the tag detail screen into the activity: left and right title image
 * buttons, the title text, title and indicator layouts, a RecyclerView and an edit image. This
 * binding attaches no click handler to any of them. Each lookup is required and type-checked, so
 * the first missing or mistyped id throws during construction. unbind clears the same seven fields
 * and can be called only once.
 */
package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TagDetailActivity_ViewBinding<T extends TagDetailActivity> implements Unbinder {
  protected T target;

  public TagDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    // title_left is typed as ImageButton here, while the share page binds the same id as a
    // TextView, so each layout must match the type its own binding expects.
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_textview, "field 'titleTextView'");
    target.titleTextView = Utils.castView(view, R.id.title_textview, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = Utils.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleTextView = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.titleLayout = null;
    target.feedEditImg = null;
    target.titleIndicatorLayout = null;
  }
}
