/*
 * Binds eighteen views of the portrait video explanation screen to fields of the activity: the
 * video controls plus a title bar, a scroll view, a description text and a horizontal screen
 * button. The constructor fetches each id in turn and casts it to the field's declared type, and
 * unbind nulls the same eighteen fields. The target reference ties the two together. It is set in
 * the constructor, cleared by the first unbind, and checked so a second unbind throws.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.callelia.fitness.view.TextureVideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainProtraitActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.VideoExplainProtraitActivity> implements Unbinder {
  /**
   * Holds the activity between construction and the first unbind, and is null afterwards.
   */
  protected T target;

  public VideoExplainProtraitActivity_ViewBinding(final T target, View source) {
    // Assigned before the first lookup. A failed lookup therefore leaves this binding holding the
    // activity, with only the fields above the failing id filled.
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    // castView throws if the view is not of the field's type.
    target.rootLayout = Utils.castView(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoview'");
    target.videoview = Utils.castView(view, R.id.videoview, "field 'videoview'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.repeat_btn, "field 'repeatBtn'");
    target.repeatBtn = Utils.castView(view, R.id.repeat_btn, "field 'repeatBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.currentposition_text, "field 'currentpositionText'");
    target.currentpositionText = Utils.castView(view, R.id.currentposition_text, "field 'currentpositionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duration_text, "field 'durationText'");
    target.durationText = Utils.castView(view, R.id.duration_text, "field 'durationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = Utils.castView(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    target.popwindowLayout = Utils.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = Utils.castView(view, R.id.progress_text, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = Utils.castView(view, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    // title_left and title_back are two different views bound to a TextView field and an
    // ImageButton field. Each must keep its own widget type in the layout or castView throws.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.content_scrollview, "field 'content_scrollview'");
    target.content_scrollview = Utils.castView(view, R.id.content_scrollview, "field 'content_scrollview'", ScrollView.class);
    // horizontalScreenImg must be an ImageButton, while the play and repeat controls above must be
    // ImageViews. castView checks each against its own declared class.
    view = Utils.findRequiredView(source, R.id.horizontal_screen_img, "field 'horizontalScreenImg'");
    target.horizontalScreenImg = Utils.castView(view, R.id.horizontal_screen_img, "field 'horizontalScreenImg'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.description_text, "field 'descriptionText'");
    target.descriptionText = Utils.castView(view, R.id.description_text, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // If unbind is called twice, the second call finds target null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After unbinding, every view field is null. Code that runs later, such as onDestroy, must
    // check before using a view.
    target.rootLayout = null;
    // The order here mirrors the constructor, which makes it easy to check that all eighteen bound
    // fields are cleared. A field left out would keep its view reachable from the activity.
    target.videoview = null;
    target.nameText = null;
    target.playBtn = null;
    target.repeatBtn = null;
    target.currentpositionText = null;
    target.durationText = null;
    target.seekbar = null;
    target.popwindowLayout = null;
    target.viewImg = null;
    target.progressText = null;
    target.loadingLayout = null;
    target.titleLeft = null;
    target.titleBack = null;
    target.titleLayout = null;
    target.content_scrollview = null;
    target.horizontalScreenImg = null;
    target.descriptionText = null;
  }
}
