/*
 * Binds a grid cell's photo ImageView into its holder and forwards debounced clicks on it to the
 * holder's Onclick method. unbind nulls the field and detaches that listener. It is marked
 * @CallSuper, so a subclass override must call it.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PersonalHomePageFragment$GridImgViewHolder_ViewBinding implements Unbinder {
  private PersonalHomePageFragment.GridImgViewHolder target;

  /**
   * The clicked view is kept here so unbind can still remove its listener after the holder's field
   * has been nulled.
   */
  private View view_photo_img;

  public PersonalHomePageFragment$GridImgViewHolder_ViewBinding(final PersonalHomePageFragment.GridImgViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photo_img' and method 'Onclick'");
    target.photo_img = Utils.castView(view, R.id.photo_img, "field 'photo_img'", ImageView.class);
    view_photo_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageFragment.GridImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_img = null;

    view_photo_img.setOnClickListener(null);
    view_photo_img = null;
  }
}
