/*
 * ButterKnife binding that finds the images, text and rows of a FeedStatusSelectView by id and
 * sets them back to null on unbind.
 */
package com.callelia.fitness.business.feed.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedStatusSelectView_ViewBinding implements Unbinder {
  private FeedStatusSelectView target;

  public FeedStatusSelectView_ViewBinding(FeedStatusSelectView target) {
    // Uses the view as both target and lookup source, since the layout is inflated into the view
    // itself.
    this(target, target);
  }

  public FeedStatusSelectView_ViewBinding(FeedStatusSelectView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must contain all five.
    target.mImgOpenSelect = Utils.findRequiredViewAsType(source, R.id.img_open_select, "field 'mImgOpenSelect'", ImageView.class);
    target.mTxtOpenSelect = Utils.findRequiredViewAsType(source, R.id.txt_open_select, "field 'mTxtOpenSelect'", TextView.class);
    target.mRlytOpen = Utils.findRequiredViewAsType(source, R.id.rlyt_open, "field 'mRlytOpen'", RelativeLayout.class);
    target.mImgCloseSelect = Utils.findRequiredViewAsType(source, R.id.img_close_select, "field 'mImgCloseSelect'", ImageView.class);
    target.mRlytClose = Utils.findRequiredViewAsType(source, R.id.rlyt_close, "field 'mRlytClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedStatusSelectView target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgOpenSelect = null;
    target.mTxtOpenSelect = null;
    target.mRlytOpen = null;
    target.mImgCloseSelect = null;
    target.mRlytClose = null;
  }
}
