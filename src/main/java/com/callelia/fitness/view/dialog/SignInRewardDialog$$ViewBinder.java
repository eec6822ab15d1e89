package com.callelia.fitness.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds each annotated field by view id. Binding fails if a view is missing from the layout or is
 * not of the field's type, so the layout must contain every id listed here.
 */
public class SignInRewardDialog$$ViewBinder<T extends com.callelia.fitness.view.dialog.SignInRewardDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint_text, "field 'dayTextView'");
    target.dayTextView = finder.castView(view, R.id.hint_text, "field 'dayTextView'");
    view = finder.findRequiredView(source, R.id.po_button, "field 'poButton'");
    target.poButton = finder.castView(view, R.id.po_button, "field 'poButton'");
    view = finder.findRequiredView(source, R.id.close_img, "field 'closeButton'");
    target.closeButton = finder.castView(view, R.id.close_img, "field 'closeButton'");
    view = finder.findRequiredView(source, R.id.sign_complete_view, "field 'signInCompleteView'");
    target.signInCompleteView = finder.castView(view, R.id.sign_complete_view, "field 'signInCompleteView'");
    view = finder.findRequiredView(source, R.id.cup_img, "field 'cupImage'");
    target.cupImage = finder.castView(view, R.id.cup_img, "field 'cupImage'");
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
    view = finder.findRequiredView(source, R.id.sign_in_complete_hint_text, "field 'completeHintView'");
    target.completeHintView = finder.castView(view, R.id.sign_in_complete_hint_text, "field 'completeHintView'");
    view = finder.findRequiredView(source, R.id.po_photo_complete_layout, "field 'poPhotoCompleteLayout'");
    target.poPhotoCompleteLayout = finder.castView(view, R.id.po_photo_complete_layout, "field 'poPhotoCompleteLayout'");
  }

  /**
   * Clears every bound field. Code that touches these views after unbinding, such as animation
   * callbacks, will see null.
   */
  @Override public void unbind(T target) {
    target.dayTextView = null;
    target.poButton = null;
    target.closeButton = null;
    target.signInCompleteView = null;
    target.cupImage = null;
    target.hintLayout = null;
    target.completeHintView = null;
    target.poPhotoCompleteLayout = null;
  }
}
