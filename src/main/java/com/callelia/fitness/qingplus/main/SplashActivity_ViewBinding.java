/*
 * Binds the splash screen's background image, a jump button and a second image into the activity's
 * fields. The button gets no click listener here. unbind nulls the three fields and throws on a
 * second call.
 */
package com.callelia.fitness.qingplus.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    target.startupBgImageView = Utils.castView(view, R.id.startup_bg_imageView, "field 'startupBgImageView'", ImageView.class);
    // The view at jump_button must be a Button or subclass, or castView throws
    // IllegalStateException naming jumpButton.
    view = Utils.findRequiredView(source, R.id.jump_button, "field 'jumpButton'");
    target.jumpButton = Utils.castView(view, R.id.jump_button, "field 'jumpButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
    target.startupFamilyImageView = Utils.castView(view, R.id.startup_family_imageView, "field 'startupFamilyImageView'", ImageView.class);
  }

  /**
   * Nulling target first makes a repeat call fail the null check instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.startupBgImageView = null;
    target.jumpButton = null;
    target.startupFamilyImageView = null;
  }
}
