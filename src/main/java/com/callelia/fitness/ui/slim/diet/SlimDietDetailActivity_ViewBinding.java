/*
 * Binds a diet detail screen's title bar to a SlimDietDetailActivity: back and more image buttons,
 * a title text and a background view. Nothing is made clickable here, and unbind nulls the four
 * fields once.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;

import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SlimDietDetailActivity_ViewBinding<T extends SlimDietDetailActivity> implements Unbinder {
  protected T target;

  public SlimDietDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView requires an ImageButton; a missing id or other widget type throws
    // IllegalStateException quoting the field description.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'");
    target.mTitleBackButton = Utils.castView(view, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'", ImageButton.class);
    // The title and more-button ids contain a double underscore; the lookup must match the
    // layout's ids exactly as written.
    view = Utils.findRequiredView(source, R.id.slim_diet__detail_title_text, "field 'mTitleText'");
    target.mTitleText = Utils.castView(view, R.id.slim_diet__detail_title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'");
    target.mTitleMoreButton = Utils.castView(view, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_title_bg_view, "field 'mTitleBgView'");
    // The background view is stored as a plain View with no cast, so any widget at this id is
    // accepted.
    target.mTitleBgView = view;
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitleBackButton = null;
    target.mTitleText = null;
    target.mTitleMoreButton = null;
    target.mTitleBgView = null;
  }
}
