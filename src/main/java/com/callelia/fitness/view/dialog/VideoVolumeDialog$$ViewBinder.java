package com.callelia.fitness.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the title and both seek bars by id. Binding fails if any of them is missing from
 * popwindow_video_volume or has a different view type.
 */
public class VideoVolumeDialog$$ViewBinder<T extends com.callelia.fitness.view.dialog.VideoVolumeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.count_volume_seekbar, "field 'countVolumeSeekbar'");
    target.countVolumeSeekbar = finder.castView(view, R.id.count_volume_seekbar, "field 'countVolumeSeekbar'");
    view = finder.findRequiredView(source, R.id.background_volume_seekbar, "field 'backgroundVolumeSeekbar'");
    target.backgroundVolumeSeekbar = finder.castView(view, R.id.background_volume_seekbar, "field 'backgroundVolumeSeekbar'");
  }

  /**
   * After unbinding, listener code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.titleBack = null;
    target.countVolumeSeekbar = null;
    target.backgroundVolumeSeekbar = null;
  }
}
