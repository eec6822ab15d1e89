/*
 * Connects the three view fields of a BodyFileComparePhotoHolder to views found by id under a
 * source view, and disconnects them again on unbind.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyClickGridView;

public class BodyFileComparePhotoModel$BodyFileComparePhotoHolder_ViewBinding implements Unbinder {
  private BodyFileComparePhotoModel.BodyFileComparePhotoHolder target;

  public BodyFileComparePhotoModel$BodyFileComparePhotoHolder_ViewBinding(
      BodyFileComparePhotoModel.BodyFileComparePhotoHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the given type.
    target.bodydegree_compare_photo_tv = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_tv, "field 'bodydegree_compare_photo_tv'", TextView.class);
    target.bodydegree_compare_photo_gv = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_gv, "field 'bodydegree_compare_photo_gv'", EmptyClickGridView.class);
    target.bodydegree_compare_photo_add_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_compare_photo_add_layout, "field 'bodydegree_compare_photo_add_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BodyFileComparePhotoModel.BodyFileComparePhotoHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.bodydegree_compare_photo_tv = null;
    target.bodydegree_compare_photo_gv = null;
    target.bodydegree_compare_photo_add_layout = null;
  }
}
