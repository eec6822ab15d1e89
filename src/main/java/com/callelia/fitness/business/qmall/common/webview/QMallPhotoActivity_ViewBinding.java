/*
 * Binds the activity's submit layout and its two photo image views by view id, failing if a view
 * is missing or of the wrong type, and clears those fields again on unbind.
 */
package com.callelia.fitness.business.qmall.common.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class QMallPhotoActivity_ViewBinding implements Unbinder {
  private QMallPhotoActivity target;

  public QMallPhotoActivity_ViewBinding(QMallPhotoActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public QMallPhotoActivity_ViewBinding(QMallPhotoActivity target, View source) {
    this.target = target;

    target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmitButton'", RelativeLayout.class);
    target.frontImageView = Utils.findRequiredViewAsType(source, R.id.front_user_image, "field 'frontImageView'", ImageView.class);
    target.sideImageView = Utils.findRequiredViewAsType(source, R.id.side_user_image, "field 'sideImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    QMallPhotoActivity target = this.target;
    // unbind may be called only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmitButton = null;
    target.frontImageView = null;
    target.sideImageView = null;
  }
}
