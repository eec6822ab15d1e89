/*
 * Connects SportVideoPlayActivity to its layout: bind finds the video texture view and its
 * controller by id and casts them into the activity's fields, and unbind clears both fields so the
 * activity keeps no view references.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportVideoPlayActivity$$ViewBinder<T extends SportVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plvideoview, "field 'videoview'");
    target.videoview = finder.castView(view, R.id.plvideoview, "field 'videoview'");
    view = finder.findRequiredView(source, R.id.video_contorller, "field 'videoController'");
    target.videoController = finder.castView(view, R.id.video_contorller, "field 'videoController'");
  }

  @Override
  public void unbind(T target) {
    target.videoview = null;
    target.videoController = null;
  }
}
