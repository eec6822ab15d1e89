package com.callelia.fitness.ui.find.bodysence;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class BodySenceSubActivity$$ViewBinder<T extends BodySenceSubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    target.videoviewLayout = finder.castView(view, R.id.videoview_layout, "field 'videoviewLayout'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.efficacies_text, "field 'efficaciesText'");
    target.efficaciesText = finder.castView(view, R.id.efficacies_text, "field 'efficaciesText'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.introduction_text, "field 'introductionText'");
    target.introductionText = finder.castView(view, R.id.introduction_text, "field 'introductionText'");
    view = finder.findRequiredView(source, R.id.face_count_btn, "field 'faceCountBtn'");
    target.faceCountBtn = finder.castView(view, R.id.face_count_btn, "field 'faceCountBtn'");
    view = finder.findRequiredView(source, R.id.hand_count_btn, "field 'handCountBtn'");
    target.handCountBtn = finder.castView(view, R.id.hand_count_btn, "field 'handCountBtn'");
  }

  /**
   * Clears every bound field. After this runs, any view access in the activity would hit null, so
   * unbind must cover exactly the fields set in bind.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleText = null;
    target.viewImg = null;
    target.playBtn = null;
    target.progressbar = null;
    target.progressText = null;
    target.videoviewLayout = null;
    target.nameText = null;
    target.efficaciesText = null;
    target.countText = null;
    target.introductionText = null;
    target.faceCountBtn = null;
    target.handCountBtn = null;
  }
}
