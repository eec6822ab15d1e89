/*
 * Generated ButterKnife binding for a video exercise screen with the same nine views as the
 * face-in screen plus three number texts. The constructor looks up all twelve ids under source,
 * casts each view and stores it on the activity. unbind nulls those twelve fields and drops
 * target. The order of calls is construction first, then a single unbind, since a second one
 * throws.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.TextureVideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodySenceSportHandInActivity_ViewBinding<T extends BodySenceSportHandInActivity> implements Unbinder {
  protected T target;

  /**
   * A wrong widget type throws in castView, just as a missing id throws in findRequiredView. Both
   * name the field in the message.
   */
  public BodySenceSportHandInActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails the bind with the quoted field name if the id is missing from the
    // layout. A missing view never leaves the field null.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoview, "field 'mTextureVideoView'");
    // The videoview id must be the project's TextureVideoView or a subclass, because castView
    // checks the class before assigning.
    target.mTextureVideoView = Utils.castView(view, R.id.videoview, "field 'mTextureVideoView'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.countdown_text, "field 'countdownText'");
    target.countdownText = Utils.castView(view, R.id.countdown_text, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = Utils.castView(view, R.id.progress_text, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    target.videoviewLayout = Utils.castView(view, R.id.videoview_layout, "field 'videoviewLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.end_btn, "field 'endBtn'");
    target.endBtn = Utils.castView(view, R.id.end_btn, "field 'endBtn'", Button.class);
    // These are three separate TextViews. Each of number1_text, number2_text and number3_text must
    // be present, or binding fails with that field's name.
    view = Utils.findRequiredView(source, R.id.number1_text, "field 'number1Text'");
    target.number1Text = Utils.castView(view, R.id.number1_text, "field 'number1Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number2_text, "field 'number2Text'");
    target.number2Text = Utils.castView(view, R.id.number2_text, "field 'number2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.number3_text, "field 'number3Text'");
    target.number3Text = Utils.castView(view, R.id.number3_text, "field 'number3Text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleText = null;
    target.mTextureVideoView = null;
    target.countdownText = null;
    target.viewImg = null;
    target.progressbar = null;
    target.progressText = null;
    target.videoviewLayout = null;
    target.endBtn = null;
    // The three number fields are cleared with the rest, so the fields nulled match the twelve
    // bound in the constructor.
    target.number1Text = null;
    target.number2Text = null;
    target.number3Text = null;
  }
}
