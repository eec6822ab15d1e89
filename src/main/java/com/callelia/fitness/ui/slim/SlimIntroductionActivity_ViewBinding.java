/*
 * Binds four views of an introduction screen, a content layout, a title_left view, a title text
 * and a join layout, to fields of a SlimIntroductionActivity. No listeners are attached here, so
 * any clicks on these views are wired elsewhere. unbind nulls the four fields once.
 */
package com.callelia.fitness.ui.slim;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SlimIntroductionActivity_ViewBinding<T extends SlimIntroductionActivity> implements Unbinder {
  protected T target;

  public SlimIntroductionActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The content_layout id is stored under webViewLayout and must be a RelativeLayout, or
    // castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'webViewLayout'");
    target.webViewLayout = Utils.castView(view, R.id.content_layout, "field 'webViewLayout'", RelativeLayout.class);
    // title_left is stored as backText, a TextView, without any listener.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backText'");
    target.backText = Utils.castView(view, R.id.title_left, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_layout, "field 'joinLayout'");
    target.joinLayout = Utils.castView(view, R.id.join_layout, "field 'joinLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.webViewLayout = null;
    target.backText = null;
    target.titleText = null;
    target.joinLayout = null;
  }
}
