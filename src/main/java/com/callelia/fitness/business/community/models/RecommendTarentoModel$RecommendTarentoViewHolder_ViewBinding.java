/*
 * Connects a RecommendTarentoViewHolder to its row view. It looks up the five view fields by id
 * and fails right away if a view is missing or has the wrong type. It also sends clicks on the
 * follow layout to the holder's onclick method. unbind undoes all of this once; calling it a
 * second time throws.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

public class RecommendTarentoModel$RecommendTarentoViewHolder_ViewBinding implements Unbinder {
  private RecommendTarentoModel.RecommendTarentoViewHolder target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131299471;

  public RecommendTarentoModel$RecommendTarentoViewHolder_ViewBinding(
      final RecommendTarentoModel.RecommendTarentoViewHolder target, View view) {
    this.target = target;

    View view2;
    target.mTarentoAvadarImageView = Utils.findRequiredViewAsType(view, R.id.tarento_avadar_imageview, "field 'mTarentoAvadarImageView'", ProfileImageView.class);
    target.mTarentoNameTextview = Utils.findRequiredViewAsType(view, R.id.tarento_name_textview, "field 'mTarentoNameTextview'", TextView.class);
    target.mTarentoDescTextview = Utils.findRequiredViewAsType(view, R.id.tarento_desc_textview, "field 'mTarentoDescTextview'", TextView.class);
    target.mTarentoFollowText = Utils.findRequiredViewAsType(view, R.id.tarento_follow_text, "field 'mTarentoFollowText'", TextView.class);
    target.mTarentoFollowGridview = Utils.findRequiredViewAsType(view, R.id.tarento_follow_gridview, "field 'mTarentoFollowGridview'", ScrollGridView.class);
    view2 = Utils.findRequiredView(view, R.id.tarento_follow_layout, "method 'onclick'");
    view2131299471 = view2;
    // The debouncing listener ignores rapid repeat clicks. Otherwise a double tap could fire two
    // follow requests.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  /**
   * Clearing target first marks the binding as used. Any later call hits the exception instead of
   * clearing views again.
   */
  @Override
  public void unbind() {
    RecommendTarentoModel.RecommendTarentoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTarentoAvadarImageView = null;
    target.mTarentoNameTextview = null;
    target.mTarentoDescTextview = null;
    target.mTarentoFollowText = null;
    target.mTarentoFollowGridview = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    view2131299471.setOnClickListener(null);
    view2131299471 = null;
  }
}
