/*
 * Binds the five annotated view fields of VideoExplainDetailActivity by resource id and clears
 * them again in unbind. The one-argument constructor searches the window's decor view.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.PLVideoViewController;

public class VideoExplainDetailActivity_ViewBinding implements Unbinder {
  private VideoExplainDetailActivity target;

  @UiThread
  public VideoExplainDetailActivity_ViewBinding(VideoExplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoExplainDetailActivity_ViewBinding(VideoExplainDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. A layout missing any of these ids therefore fails at bind time rather than later in
    // the activity.
    target.plVideoView = Utils.findRequiredViewAsType(source, R.id.plvideoview, "field 'plVideoView'", PLVideoView.class);
    target.videoController = Utils.findRequiredViewAsType(source, R.id.video_contorller, "field 'videoController'", PLVideoViewController.class);
    target.actionnameText = Utils.findRequiredViewAsType(source, R.id.actionname_text, "field 'actionnameText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'descriptionText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoExplainDetailActivity target = this.target;
    // unbind may run only once: the target reference is cleared just below, so a second call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's own null checks on plVideoView and videoController are what keep
    // finish, onPause and onDestroy from failing.
    target.plVideoView = null;
    target.videoController = null;
    target.actionnameText = null;
    target.descriptionText = null;
    target.rootLayout = null;
  }
}
