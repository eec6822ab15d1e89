/*
 * Binds a cache settings screen to a CacheManageActivity: a title view, size labels and progress
 * bars for images and videos, and two clear rows. The title and both rows are also clickable and
 * route to the activity's onClick(View), which can tell them apart from the view it is given.
 * unbind nulls all seven fields and throws if called again.
 */
package com.callelia.fitness.ui.my.setting;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CacheManageActivity_ViewBinding<T extends CacheManageActivity> implements Unbinder {
  protected T target;


  /**
   * Every lookup searches source; any of the seven ids missing, or bound to the wrong widget type,
   * throws IllegalStateException naming the field.
   */
  public CacheManageActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft' and method 'onClick'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    // The listener goes on the same view just stored in titleLeft, so the field and the click
    // source are one object.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two size labels and two progress bars are stored without listeners; only the rows and
    // title take clicks.
    view = Utils.findRequiredView(source, R.id.cache_video_clear_size, "field 'videoSizeText'");
    target.videoSizeText = Utils.castView(view, R.id.cache_video_clear_size, "field 'videoSizeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_image_clear_size, "field 'imageSizeText'");
    target.imageSizeText = Utils.castView(view, R.id.cache_image_clear_size, "field 'imageSizeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cache_image_progressbar, "field 'imageProgressbar'");
    target.imageProgressbar = Utils.castView(view, R.id.cache_image_progressbar, "field 'imageProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cache_video_progressbar, "field 'videoProgressbar'");
    target.videoProgressbar = Utils.castView(view, R.id.cache_video_progressbar, "field 'videoProgressbar'", ProgressBar.class);
    // The image clear row is stored as a LinearLayout and also made clickable, so tapping anywhere
    // on the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout' and method 'onClick'");
    target.imageLinearLayout = Utils.castView(view, R.id.cache_image_clear_linearlayout, "field 'imageLinearLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video row mirrors the image row, differing only in id and field.
    view = Utils.findRequiredView(source, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout' and method 'onClick'");
    target.videoLinearLayout = Utils.castView(view, R.id.cache_video_clear_linearlayout, "field 'videoLinearLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All seven fields are nulled, the clickable ones included, so the activity holds no view
    // after unbind.
    target.titleLeft = null;
    target.videoSizeText = null;
    target.imageSizeText = null;
    target.imageProgressbar = null;
    target.videoProgressbar = null;
    target.imageLinearLayout = null;
    target.videoLinearLayout = null;
  }
}
