/*
 * Looks up the splash screen's image view, video view and skip button by id under a root view and
 * stores them in the activity's fields; unbind clears those fields again.
 */
package com.callelia.fitness.business.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.callelia.fitness.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception when the id is missing or the view has another
    // type.
    target.startupBgImageView = Utils.findRequiredViewAsType(source, R.id.startup_bg_imageView, "field 'startupBgImageView'", ImageView.class);
    target.startup_bg_videoview = Utils.findRequiredViewAsType(source, R.id.startup_bg_videoview, "field 'startup_bg_videoview'", PLVideoTextureView.class);
    target.jumpButton = Utils.findRequiredViewAsType(source, R.id.jump_button, "field 'jumpButton'", Button.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startupBgImageView = null;
    target.startup_bg_videoview = null;
    target.jumpButton = null;
  }
}
