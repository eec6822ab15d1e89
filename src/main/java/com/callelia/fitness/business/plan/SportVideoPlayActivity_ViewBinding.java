/*
 * Binds the player texture view and its controller from the SportVideoPlayActivity layout, and
 * clears both on unbind, which may succeed only once.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.PLVideoTextureViewController;

public class SportVideoPlayActivity_ViewBinding implements Unbinder {
  private SportVideoPlayActivity target;

  @UiThread
  public SportVideoPlayActivity_ViewBinding(SportVideoPlayActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportVideoPlayActivity_ViewBinding(SportVideoPlayActivity target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or has the wrong class, so the layout must hold both
    // ids.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.plvideoview, "field 'videoview'", PLVideoTextureView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_contorller, "field 'videoController'", PLVideoTextureViewController.class);
  }

  @Override
  public void unbind() {
    SportVideoPlayActivity target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
    target.videoController = null;
  }
}
