/*
 * The constructor binds the video volume dialog's title view and its two seek bars from the
 * layout, and unbind clears the same three fields. unbind may run once per binding.
 */
package com.callelia.fitness.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.R;

public class VideoVolumeDialog_ViewBinding implements Unbinder {
  private VideoVolumeDialog target;

  @UiThread
  public VideoVolumeDialog_ViewBinding(final VideoVolumeDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the constructor
    // fail with an error naming the field.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", TextView.class);
    target.countVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.count_volume_seekbar, "field 'countVolumeSeekbar'", SeekBar.class);
    target.backgroundVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.background_volume_seekbar, "field 'backgroundVolumeSeekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoVolumeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.countVolumeSeekbar = null;
    target.backgroundVolumeSeekbar = null;
  }
}
