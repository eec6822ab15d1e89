/*
 * Binds a back control plus two parallel groups of views, open and close, to fields on the
 * activity, then clears them on unbind. Each group is made of an image, a text and a container
 * layout. The constructor stores the activity in target and fills the seven fields, each cast to
 * its declared type. unbind nulls target before clearing the fields, so only the first call
 * succeeds.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OtherIsVisibleAcitivity_ViewBinding<T extends OtherIsVisibleAcitivity> implements Unbinder {
  /**
   * The bound activity. It is non-null until unbind, and null afterwards.
   */
  protected T target;

  public OtherIsVisibleAcitivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so every bound view
    // must exist there.
    view = Utils.findRequiredView(source, R.id.other_is_visible_back_button, "field 'mBackButton'");
    target.mBackButton = Utils.castView(view, R.id.other_is_visible_back_button, "field 'mBackButton'", TextView.class);
    // The open group comes first: image, text, then its RelativeLayout container.
    view = Utils.findRequiredView(source, R.id.img_open_select, "field 'mImgOpenSelect'");
    target.mImgOpenSelect = Utils.castView(view, R.id.img_open_select, "field 'mImgOpenSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_open_select, "field 'mTxtOpenSelect'");
    target.mTxtOpenSelect = Utils.castView(view, R.id.txt_open_select, "field 'mTxtOpenSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_open, "field 'mRlytOpen'");
    target.mRlytOpen = Utils.castView(view, R.id.rlyt_open, "field 'mRlytOpen'", RelativeLayout.class);
    // The close group mirrors the open group in order and in view types.
    view = Utils.findRequiredView(source, R.id.img_close_select, "field 'mImgCloseSelect'");
    target.mImgCloseSelect = Utils.castView(view, R.id.img_close_select, "field 'mImgCloseSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_close_select, "field 'mTxtCloseSelect'");
    target.mTxtCloseSelect = Utils.castView(view, R.id.txt_close_select, "field 'mTxtCloseSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'mRlytClose'");
    target.mRlytClose = Utils.castView(view, R.id.rlyt_close, "field 'mRlytClose'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field so no view references survive unbinding. A field added to bind must
   * also be cleared here.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind fails the check above.
    this.target = null;
    target.mBackButton = null;
    target.mImgOpenSelect = null;
    target.mTxtOpenSelect = null;
    target.mRlytOpen = null;
    target.mImgCloseSelect = null;
    target.mTxtCloseSelect = null;
    target.mRlytClose = null;
  }
}
