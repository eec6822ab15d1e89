/*
 * Binds the splash layout's background image, jump button and family image into SplashActivity's
 * fields, and clears them again on unbind.
 */
package com.callelia.fitness.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SplashActivity_ViewBinding<T extends com.callelia.fitness.main.SplashActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the binding as released, and unbind checks for it.
   */
  protected T target;

  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all three views.
    view = (View)Utils.findRequiredView(source, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    // castView fails when the view with this id is not an ImageView, so the layout must use that
    // class.
    target.startupBgImageView = (ImageView)Utils.castView(view, R.id.startup_bg_imageView, "field 'startupBgImageView'", ImageView.class);
    view = (View)Utils.findRequiredView(source, R.id.jump_button, "field 'jumpButton'");
    target.jumpButton = (Button)Utils.castView(view, R.id.jump_button, "field 'jumpButton'", Button.class);
    view = (View)Utils.findRequiredView(source, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
    target.startupFamilyImageView = (ImageView)Utils.castView(view, R.id.startup_family_imageView, "field 'startupFamilyImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears the view references; code that may run later checks them for null.
    target.startupBgImageView = null;
    target.jumpButton = null;
    target.startupFamilyImageView = null;
  }
}
