package com.callelia.fitness.qingplus.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the three bound views; findRequiredView fails with the given field name if a view id is
 * missing from the layout.
 */
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    target.startupBgImageView = finder.castView(view, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    view = finder.findRequiredView(source, R.id.jump_button, "field 'jumpButton'");
    target.jumpButton = finder.castView(view, R.id.jump_button, "field 'jumpButton'");
    view = finder.findRequiredView(source, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
    target.startupFamilyImageView = finder.castView(view, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
  }

  @Override
  public void unbind(T target) {
    // Views are nulled here, which is why SplashActivity checks jumpButton for null in its async
    // callback.
    target.startupBgImageView = null;
    target.jumpButton = null;
    target.startupFamilyImageView = null;
  }
}
