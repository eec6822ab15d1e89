package com.callelia.fitness.view.popupwindow;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportResetPopWindow$$ViewBinder<T extends com.callelia.fitness.view.popupwindow.SportResetPopWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view id fails the bind with a message that names the field.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.kcal_text, "field 'kcalText'");
    target.kcalText = finder.castView(view, R.id.kcal_text, "field 'kcalText'");
    view = finder.findRequiredView(source, R.id.kcal_like_text, "field 'kcalLikeText'");
    target.kcalLikeText = finder.castView(view, R.id.kcal_like_text, "field 'kcalLikeText'");
    view = finder.findRequiredView(source, R.id.next_name_text, "field 'nextNameText'");
    target.nextNameText = finder.castView(view, R.id.next_name_text, "field 'nextNameText'");
  }

  @Override
  public void unbind(T target) {
    target.progressbar = null;
    target.progressText = null;
    target.kcalText = null;
    target.kcalLikeText = null;
    target.nextNameText = null;
  }
}
