package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SportVideoGallery$GalleryAdapter$ViewHolder$$ViewBinder<T extends SportVideoGallery.GalleryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_bg_image, "field 'videoBgImage'");
    target.videoBgImage = finder.castView(view, R.id.video_bg_image, "field 'videoBgImage'");
    view = finder.findRequiredView(source, R.id.video_name_text, "field 'videoNameText'");
    target.videoNameText = finder.castView(view, R.id.video_name_text, "field 'videoNameText'");
    view = finder.findRequiredView(source, R.id.video_explain_text, "field 'videoExplainText'");
    target.videoExplainText = finder.castView(view, R.id.video_explain_text, "field 'videoExplainText'");
    view = finder.findRequiredView(source, R.id.video_content_text, "field 'videoContentText'");
    target.videoContentText = finder.castView(view, R.id.video_content_text, "field 'videoContentText'");
    // content_layout is the container that the shared video view is added to.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = finder.castView(view, R.id.content_layout, "field 'content_layout'");
  }

  /**
   * Sets every bound field of the holder back to null.
   */
  @Override public void unbind(T target) {
    target.videoBgImage = null;
    target.videoNameText = null;
    target.videoExplainText = null;
    target.videoContentText = null;
    target.content_layout = null;
  }
}
