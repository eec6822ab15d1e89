package com.callelia.fitness.ui.slim;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the four views of SlimIntroductionActivity's layout by id.
 */
public class SlimIntroductionActivity$$ViewBinder<T extends SlimIntroductionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. findRequiredView fails, quoting the field name, if the layout lacks
   * that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'webViewLayout'");
    target.webViewLayout = (RelativeLayout) finder.castView(view, R.id.content_layout, "field 'webViewLayout'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'backText'");
    target.backText = (TextView) finder.castView(view, R.id.title_left, "field 'backText'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.join_layout, "field 'joinLayout'");
    target.joinLayout = (RelativeLayout) finder.castView(view, R.id.join_layout, "field 'joinLayout'");
  }

  /**
   * Clears the fields, which is why callbacks in the activity check joinLayout and titleText for
   * null.
   */
  @Override public void unbind(T target) {
    target.webViewLayout = null;
    target.backText = null;
    target.titleText = null;
    target.joinLayout = null;
  }
}
