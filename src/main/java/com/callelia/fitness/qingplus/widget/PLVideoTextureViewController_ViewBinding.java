/*
 * Binds the view fields of a PLVideoTextureViewController to the child views of a layout. It looks
 * each one up by resource id and writes it straight into the controller's fields. unbind() later
 * sets all of those fields back to null. The two calls are meant to pair: one construction fills
 * the fields, and one unbind clears them, so a second unbind throws.
 */
package com.callelia.fitness.qingplus.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PLVideoTextureViewController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind; a null value here marks the bindings as already cleared.
   */
  private PLVideoTextureViewController target;

  /**
   * Uses the controller itself as the root that the ids are searched under, so this form only fits
   * when the controller's own view tree holds the layout.
   */
  public PLVideoTextureViewController_ViewBinding(PLVideoTextureViewController target) {
    this(target, target);
  }

  /**
   * Every lookup here is required. Utils throws if an id is absent under source or the view is not
   * of the requested type, so a layout that drops or retypes one of these ids fails at
   * construction. The quoted string only names the field in that error message.
   */
  public PLVideoTextureViewController_ViewBinding(PLVideoTextureViewController target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // Looked up without a type, so any View subclass with this id is accepted; btnLast and btnNext
    // below work the same way.
    target.viewLayer = Utils.findRequiredView(source, R.id.view_layer, "field 'viewLayer'");
    target.textCurrentTime = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'textCurrentTime'", TextView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    // The seek bar must be the package's own VideoSeekBar; a plain seek bar under this id fails
    // the type check.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", VideoSeekBar.class);
    target.layoutController = Utils.findRequiredViewAsType(source, R.id.layout_controller, "field 'layoutController'", RelativeLayout.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.imgFullscreen = Utils.findRequiredViewAsType(source, R.id.img_fullscreen, "field 'imgFullscreen'", ImageView.class);
    target.layouToBeUploaded = Utils.findRequiredViewAsType(source, R.id.layout_to_be_uploaded, "field 'layouToBeUploaded'", RelativeLayout.class);
    target.textToBeUploadedNum = Utils.findRequiredViewAsType(source, R.id.text_to_be_uploaded_num, "field 'textToBeUploadedNum'", TextView.class);
    target.btnLast = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast'");
    target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.textLastProgress = Utils.findRequiredViewAsType(source, R.id.text_last_progress, "field 'textLastProgress'", TextView.class);
    target.textSeekToLastProgress = Utils.findRequiredViewAsType(source, R.id.text_seek_to_last_progress, "field 'textSeekToLastProgress'", TextView.class);
    target.layoutLastProgress = Utils.findRequiredViewAsType(source, R.id.layout_last_progress, "field 'layoutLastProgress'", LinearLayout.class);
    target.btnCloseLastProgressView = Utils.findRequiredViewAsType(source, R.id.btn_close_last_progress_view, "field 'btnCloseLastProgressView'", ImageButton.class);
    target.textVideoSource = Utils.findRequiredViewAsType(source, R.id.text_video_source, "field 'textVideoSource'", TextView.class);
    target.layoutSelecteSource = Utils.findRequiredViewAsType(source, R.id.layout_selecte_source, "field 'layoutSelecteSource'", RelativeLayout.class);
    target.imgTvGuide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'imgTvGuide'", ImageView.class);
    target.layoutVideoQualitys = Utils.findRequiredViewAsType(source, R.id.layout_video_qualitys, "field 'layoutVideoQualitys'", LinearLayout.class);
    target.layoutVideoLines = Utils.findRequiredViewAsType(source, R.id.layout_video_lines, "field 'layoutVideoLines'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields can still be
    // nulled through it while any later call sees null and throws.
    PLVideoTextureViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor, in the same order; a field added to the constructor
    // needs a matching line here, or it keeps pointing at its view after unbind.
    target.imgView = null;
    target.progressbar = null;
    target.viewLayer = null;
    target.textCurrentTime = null;
    target.textDuration = null;
    target.seekbar = null;
    target.layoutController = null;
    target.titleBack = null;
    target.playBtn = null;
    target.rootLayout = null;
    target.imgFullscreen = null;
    target.layouToBeUploaded = null;
    target.textToBeUploadedNum = null;
    target.btnLast = null;
    target.btnNext = null;
    target.textLastProgress = null;
    target.textSeekToLastProgress = null;
    target.layoutLastProgress = null;
    target.btnCloseLastProgressView = null;
    target.textVideoSource = null;
    target.layoutSelecteSource = null;
    target.imgTvGuide = null;
    target.layoutVideoQualitys = null;
    target.layoutVideoLines = null;
  }
}
