/*
 * Connects CropImageActivity's view fields and button clicks to the views found under a given
 * root. The constructor looks up each required id, casts the view to its field's type and stores
 * it in the activity. For the three buttons it also installs a click listener that forwards to
 * target.onClick. unbind reverses all of this and may run only once.
 */
package com.callelia.fitness.view.cropper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.edmodo.cropper.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  /**
   * These views are kept so unbind can detach the listeners after the target's fields are cleared.
   */
  private View cancleTextView;
  private View okBtnView;
  private View roateBtnView;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cancle_text, "field 'cancle_text' and method 'onClick'");
    target.cancle_text = Utils.castView(view, R.id.cancle_text, "field 'cancle_text'", TextView.class);
    cancleTextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'ok_btn' and method 'onClick'");
    target.ok_btn = Utils.castView(view, R.id.ok_btn, "field 'ok_btn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roate_btn, "field 'roate_btn' and method 'onClick'");
    target.roate_btn = Utils.castView(view, R.id.roate_btn, "field 'roate_btn'", Button.class);
    roateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.crop_image = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'crop_image'", CropImageView.class);
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // A second call fails because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle_text = null;
    target.ok_btn = null;
    target.roate_btn = null;
    target.crop_image = null;

    cancleTextView.setOnClickListener(null);
    cancleTextView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    roateBtnView.setOnClickListener(null);
    roateBtnView = null;
  }
}
