/*
 * Connects the back view and the two seek bars of a VideoVolumeDialog by resource id and
 * disconnects them again. unbind nulls them and may run once per binding.
 */
package com.callelia.fitness.business.training.dialog;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoVolumeDialog_ViewBinding implements Unbinder {
  private VideoVolumeDialog target;

  public VideoVolumeDialog_ViewBinding(VideoVolumeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoVolumeDialog_ViewBinding(VideoVolumeDialog target, View source) {
    this.target = target;

    // titleBack is looked up as a plain View, so any view type fits. The seek bars must be SeekBar
    // instances, or construction throws.
    target.titleBack = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.countVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.count_volume_seekbar, "field 'countVolumeSeekbar'", SeekBar.class);
    target.backgroundVolumeSeekbar = Utils.findRequiredViewAsType(source, R.id.background_volume_seekbar, "field 'backgroundVolumeSeekbar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    VideoVolumeDialog target = this.target;
    // A second call throws. The reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.countVolumeSeekbar = null;
    target.backgroundVolumeSeekbar = null;
  }
}
