/*
 * Binds the submit button and the two photo ImageViews of BodyFileAddPhotoActivity to its fields
 * and sends all three clicks to its onClick. Each view is looked up by id in the given source
 * view, must be present, and is cast to its field's type. Clicks go through a
 * DebouncingOnClickListener, which filters out rapid repeat clicks. unbind undoes this by clearing
 * the fields and listeners, and it may be called only once.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodyFileAddPhotoActivity_ViewBinding implements Unbinder {
  private BodyFileAddPhotoActivity target;

  /**
   * The bound views are kept so unbind can remove their click listeners later.
   */
  private View view2131299408;

  private View view2131297513;

  private View view2131299292;

  @UiThread
  public BodyFileAddPhotoActivity_ViewBinding(BodyFileAddPhotoActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFileAddPhotoActivity_ViewBinding(final BodyFileAddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.submit, "field 'mSubmitButton'", RelativeLayout.class);
    view2131299408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.front_user_image, "field 'frontImageView' and method 'onClick'");
    target.frontImageView = Utils.castView(view, R.id.front_user_image, "field 'frontImageView'", ImageView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_user_image, "field 'sideImageView' and method 'onClick'");
    target.sideImageView = Utils.castView(view, R.id.side_user_image, "field 'sideImageView'", ImageView.class);
    view2131299292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileAddPhotoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.frontImageView = null;
    target.sideImageView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131299408.setOnClickListener(null);
    view2131299408 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131299292.setOnClickListener(null);
    view2131299292 = null;
  }
}
