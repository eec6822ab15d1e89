/*
 * Connects CommentItemView's @BindView fields to its inflated child views. The constructor looks
 * up each id under the source view and assigns it to the matching field. unbind later sets those
 * fields back to null.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CommentItemView_ViewBinding implements Unbinder {
  private CommentItemView target;

  @UiThread
  public CommentItemView_ViewBinding(CommentItemView target) {
    // With no separate source, the target view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public CommentItemView_ViewBinding(CommentItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not of the stated class, so
    // a layout without these six views fails here.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.attributeContainer = Utils.findRequiredViewAsType(source, R.id.attribute_container, "field 'attributeContainer'", LinearLayout.class);
    target.productRating = Utils.findRequiredViewAsType(source, R.id.product_rating, "field 'productRating'", RatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentImageContainer = Utils.findRequiredViewAsType(source, R.id.comment_image_container, "field 'commentImageContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the target.
    target.productImage = null;
    target.productName = null;
    target.attributeContainer = null;
    target.productRating = null;
    target.commentContent = null;
    target.commentImageContainer = null;
  }
}
