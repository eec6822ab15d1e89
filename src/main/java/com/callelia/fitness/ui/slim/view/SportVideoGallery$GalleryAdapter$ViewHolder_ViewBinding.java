/*
 * Fills the five view fields of a video gallery item's holder from the item view passed as source:
 * a background image, three text views and the container layout. Once the constructor returns, the
 * holder can use every field. After unbind they are all null, and a second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportVideoGallery$GalleryAdapter$ViewHolder_ViewBinding<T extends SportVideoGallery.GalleryAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null to mark the binding as spent.
   */
  protected T target;

  public SportVideoGallery$GalleryAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.video_bg_image, "field 'videoBgImage'");
    target.videoBgImage = Utils.castView(view, R.id.video_bg_image, "field 'videoBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_name_text, "field 'videoNameText'");
    target.videoNameText = Utils.castView(view, R.id.video_name_text, "field 'videoNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_explain_text, "field 'videoExplainText'");
    target.videoExplainText = Utils.castView(view, R.id.video_explain_text, "field 'videoExplainText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_content_text, "field 'videoContentText'");
    target.videoContentText = Utils.castView(view, R.id.video_content_text, "field 'videoContentText'", TextView.class);
    // content_layout is the container that the shared video view is added to.
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    // castView requires this view to be a RelativeLayout. Any other type stops the binding with an
    // exception, and the fields assigned before it stay set.
    target.content_layout = Utils.castView(view, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
  }

  /**
   * Sets every bound field of the holder back to null.
   */
  @Override public void unbind() {
    T target = this.target;
    // Null here means unbind already ran, so this call refuses to run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.videoBgImage = null;
    target.videoNameText = null;
    target.videoExplainText = null;
    target.videoContentText = null;
    target.content_layout = null;
  }
}
