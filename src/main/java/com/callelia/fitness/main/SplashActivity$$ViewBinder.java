package com.callelia.fitness.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SplashActivity$$ViewBinder<T extends com.callelia.fitness.main.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all three views.
    view = (View)finder.findRequiredView(source, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    target.startupBgImageView = (ImageView)finder.castView(view, R.id.startup_bg_imageView, "field 'startupBgImageView'");
    view = (View)finder.findRequiredView(source, R.id.jump_button, "field 'jumpButton'");
    target.jumpButton = (Button)finder.castView(view, R.id.jump_button, "field 'jumpButton'");
    view = (View)finder.findRequiredView(source, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
    target.startupFamilyImageView = (ImageView)finder.castView(view, R.id.startup_family_imageView, "field 'startupFamilyImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the view references; code that may run later checks them for null.
    target.startupBgImageView = null;
    target.jumpButton = null;
    target.startupFamilyImageView = null;
  }
}
