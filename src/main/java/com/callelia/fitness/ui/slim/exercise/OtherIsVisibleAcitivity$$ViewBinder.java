package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class OtherIsVisibleAcitivity$$ViewBinder<T extends OtherIsVisibleAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so every bound view
    // must exist there.
    view = finder.findRequiredView(source, R.id.other_is_visible_back_button, "field 'mBackButton'");
    target.mBackButton = finder.castView(view, R.id.other_is_visible_back_button, "field 'mBackButton'");
    view = finder.findRequiredView(source, R.id.img_open_select, "field 'mImgOpenSelect'");
    target.mImgOpenSelect = finder.castView(view, R.id.img_open_select, "field 'mImgOpenSelect'");
    view = finder.findRequiredView(source, R.id.txt_open_select, "field 'mTxtOpenSelect'");
    target.mTxtOpenSelect = finder.castView(view, R.id.txt_open_select, "field 'mTxtOpenSelect'");
    view = finder.findRequiredView(source, R.id.rlyt_open, "field 'mRlytOpen'");
    target.mRlytOpen = finder.castView(view, R.id.rlyt_open, "field 'mRlytOpen'");
    view = finder.findRequiredView(source, R.id.img_close_select, "field 'mImgCloseSelect'");
    target.mImgCloseSelect = finder.castView(view, R.id.img_close_select, "field 'mImgCloseSelect'");
    view = finder.findRequiredView(source, R.id.txt_close_select, "field 'mTxtCloseSelect'");
    target.mTxtCloseSelect = finder.castView(view, R.id.txt_close_select, "field 'mTxtCloseSelect'");
    view = finder.findRequiredView(source, R.id.rlyt_close, "field 'mRlytClose'");
    target.mRlytClose = finder.castView(view, R.id.rlyt_close, "field 'mRlytClose'");
  }

  /**
   * Nulls every bound field so no view references survive unbinding. A field added to bind must
   * also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mBackButton = null;
    target.mImgOpenSelect = null;
    target.mTxtOpenSelect = null;
    target.mRlytOpen = null;
    target.mImgCloseSelect = null;
    target.mTxtCloseSelect = null;
    target.mRlytClose = null;
  }
}
