/*
 * Generated ButterKnife binding for a detail screen with thirteen views. They are the title texts,
 * an image with a play button, a progress bar and its text, the video container, name, efficacies,
 * count and introduction texts, and the face_count_btn and hand_count_btn buttons. The constructor
 * binds them all by id and stores them on the activity. unbind drops target and nulls every field.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodySenceSubActivity_ViewBinding<T extends BodySenceSubActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredView throws if an id is missing, and castView throws if a view is not the named
   * class. After construction all thirteen fields are therefore non-null.
   */
  public BodySenceSubActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    // play_btn is cast to ImageView, not Button, so the layout must use an ImageView or a subclass
    // of it, such as ImageButton.
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = Utils.castView(view, R.id.progress_text, "field 'progressText'", TextView.class);
    // The container is bound as a RelativeLayout, and declaring it as another layout type would
    // make the cast throw.
    view = Utils.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    target.videoviewLayout = Utils.castView(view, R.id.videoview_layout, "field 'videoviewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.efficacies_text, "field 'efficaciesText'");
    target.efficaciesText = Utils.castView(view, R.id.efficacies_text, "field 'efficaciesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = Utils.castView(view, R.id.count_text, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduction_text, "field 'introductionText'");
    target.introductionText = Utils.castView(view, R.id.introduction_text, "field 'introductionText'", TextView.class);
    // Both count buttons are cast to Button, unlike play_btn.
    view = Utils.findRequiredView(source, R.id.face_count_btn, "field 'faceCountBtn'");
    target.faceCountBtn = Utils.castView(view, R.id.face_count_btn, "field 'faceCountBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.hand_count_btn, "field 'handCountBtn'");
    target.handCountBtn = Utils.castView(view, R.id.hand_count_btn, "field 'handCountBtn'", Button.class);
  }

  /**
   * Clears every bound field. After this runs, any view access in the activity would hit null, so
   * unbind must cover exactly the fields set in bind.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later call.
    this.target = null;
    target.titleLeft = null;
    target.titleText = null;
    target.viewImg = null;
    target.playBtn = null;
    target.progressbar = null;
    target.progressText = null;
    target.videoviewLayout = null;
    target.nameText = null;
    target.efficaciesText = null;
    target.countText = null;
    target.introductionText = null;
    target.faceCountBtn = null;
    target.handCountBtn = null;
  }
}
