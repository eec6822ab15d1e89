/*
 * Connects VideoExplainDetailActivity to its layout. bind finds each required view by id (title
 * bar, back text, video view, controller, action name, description and root layout) and casts it
 * into the matching field; unbind nulls the same seven fields.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainDetailActivity$$ViewBinder<T extends VideoExplainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is missing, so every id
    // listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.title_layout, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.plvideoview, "field 'plVideoView'");
    target.plVideoView = finder.castView(view, R.id.plvideoview, "field 'plVideoView'");
    view = finder.findRequiredView(source, R.id.video_contorller, "field 'videoController'");
    target.videoController = finder.castView(view, R.id.video_contorller, "field 'videoController'");
    view = finder.findRequiredView(source, R.id.actionname_text, "field 'actionnameText'");
    target.actionnameText = finder.castView(view, R.id.actionname_text, "field 'actionnameText'");
    view = finder.findRequiredView(source, R.id.description_text, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.description_text, "field 'descriptionText'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Must cover every field that bind sets, or that view reference outlives unbinding.
    target.layoutTitle = null;
    target.titleLeft = null;
    target.plVideoView = null;
    target.videoController = null;
    target.actionnameText = null;
    target.descriptionText = null;
    target.rootLayout = null;
  }
}
