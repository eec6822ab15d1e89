/*
 * Binds a RecommendTarentoViewHolder to its item view. The constructor finds five child views by
 * id and stores them in the holder's fields. It also makes the follow layout call target.onclick
 * through a debounced listener. unbind later clears the five fields and may run only once.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

public class RecommendTarentoViewHolder_ViewBinding<T extends RecommendTarentoViewHolder> implements Unbinder {
  protected T target;

  public RecommendTarentoViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id, and
    // castView throws one if the view is not a ProfileImageView; the quoted text only names the
    // field in that message.
    view = Utils.findRequiredView(source, R.id.tarento_avadar_imageview, "field 'mTarentoAvadarImageView'");
    target.mTarentoAvadarImageView = Utils.castView(view, R.id.tarento_avadar_imageview, "field 'mTarentoAvadarImageView'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.tarento_name_textview, "field 'mTarentoNameTextview'");
    target.mTarentoNameTextview = Utils.castView(view, R.id.tarento_name_textview, "field 'mTarentoNameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tarento_desc_textview, "field 'mTarentoDescTextview'");
    target.mTarentoDescTextview = Utils.castView(view, R.id.tarento_desc_textview, "field 'mTarentoDescTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tarento_follow_text, "field 'mTarentoFollowText'");
    target.mTarentoFollowText = Utils.castView(view, R.id.tarento_follow_text, "field 'mTarentoFollowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tarento_follow_gridview, "field 'mTarentoFollowGridview'");
    target.mTarentoFollowGridview = Utils.castView(view, R.id.tarento_follow_gridview, "field 'mTarentoFollowGridview'", ScrollGridView.class);
    // The follow layout gets a listener but no field, so unbind has nothing to clear for it and
    // the listener stays on the view.
    view = Utils.findRequiredView(source, R.id.tarento_follow_layout, "method 'onclick'");
    // DebouncingOnClickListener drops a click while an earlier click's re-enable task is still
    // queued on the main thread, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTarentoAvadarImageView = null;
    target.mTarentoNameTextview = null;
    target.mTarentoDescTextview = null;
    target.mTarentoFollowText = null;
    target.mTarentoFollowGridview = null;
  }
}
