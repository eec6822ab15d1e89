/*
 * The one-argument constructor uses the controller itself as the root of the search, so the layout
 * must already be inflated into it before binding. Each field receives the view with its id,
 * checked against and cast to the field's type. unbind then drops the target, and a second unbind
 * throws.
 */
package com.callelia.fitness.qingplus.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Wires the controller's view fields to ids in its layout (view_video_controller) and clears them again on unbind.
 */
public class PLVideoViewController_ViewBinding implements Unbinder {
  private PLVideoViewController target;

  public PLVideoViewController_ViewBinding(PLVideoViewController target) {
    // The controller is itself the View that is searched, so its own children must already be
    // present.
    this(target, target);
  }

  public PLVideoViewController_ViewBinding(PLVideoViewController target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is of another type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.text_video_source = Utils.findRequiredViewAsType(source, R.id.text_video_source, "field 'text_video_source'", TextView.class);
    // Bound as a plain View, so no type check or cast happens here.
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.layoutController = Utils.findRequiredViewAsType(source, R.id.layout_controller, "field 'layoutController'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.textCurrentTime = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'textCurrentTime'", TextView.class);
    // Needs the VideoSeekBar class; a plain SeekBar under this id fails the type check.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", VideoSeekBar.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.imgFullscreen = Utils.findRequiredViewAsType(source, R.id.img_fullscreen, "field 'imgFullscreen'", ImageView.class);
    target.img_tv_guide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'img_tv_guide'", ImageView.class);
    target.layouToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layouToBeUploaded'", RelativeLayout.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PLVideoViewController target = this.target;
    // Makes a second unbind call fail loudly instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the controller's view fields are null, so any code that runs after unbind must
    // check for null before using them.
    target.rootLayout = null;
    target.titleBack = null;
    target.text_video_source = null;
    target.viewLayer = null;
    target.imgView = null;
    target.layoutController = null;
    target.progressbar = null;
    target.playBtn = null;
    target.textCurrentTime = null;
    target.textDuration = null;
    target.seekbar = null;
    target.imgFullscreen = null;
    target.img_tv_guide = null;
    target.layouToBeUploaded = null;
    target.textToBeUploadedNum = null;
  }
}
