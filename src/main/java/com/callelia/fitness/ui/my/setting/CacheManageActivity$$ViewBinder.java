package com.callelia.fitness.ui.my.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Looks up the seven views of activity_cache_manage by ID and assigns them to the fields of
 * target. The title and both clear rows also get click listeners that call onClick.
 */
public class CacheManageActivity$$ViewBinder<T extends CacheManageActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this ID, and the quoted text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // posted by the first one, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_video_clear_size, "field 'videoSizeText'");
    target.videoSizeText = finder.castView(view, R.id.cache_video_clear_size, "field 'videoSizeText'");
    view = finder.findRequiredView(source, R.id.cache_image_clear_size, "field 'imageSizeText'");
    target.imageSizeText = finder.castView(view, R.id.cache_image_clear_size, "field 'imageSizeText'");
    view = finder.findRequiredView(source, R.id.cache_image_progressbar, "field 'imageProgressbar'");
    target.imageProgressbar = finder.castView(view, R.id.cache_image_progressbar, "field 'imageProgressbar'");
    view = finder.findRequiredView(source, R.id.cache_video_progressbar, "field 'videoProgressbar'");
    target.videoProgressbar = finder.castView(view, R.id.cache_video_progressbar, "field 'videoProgressbar'");
    view = finder.findRequiredView(source, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout' and method 'onClick'");
    target.imageLinearLayout = finder.castView(view, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout' and method 'onClick'");
    target.videoLinearLayout = finder.castView(view, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.titleLeft = null;
    target.videoSizeText = null;
    target.imageSizeText = null;
    target.imageProgressbar = null;
    target.videoProgressbar = null;
    target.imageLinearLayout = null;
    target.videoLinearLayout = null;
  }
}
