/*
 * Binds AdActivity's three view fields to the views with ids content_layout, title_left and
 * title_text, and unbind clears those fields again.
 */
package com.callelia.fitness.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  public AdActivity_ViewBinding(AdActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is of another type, rather than
    // leaving a null field.
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'webviewLayout'", RelativeLayout.class);
    target.backText = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'backText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // Unbinding works once: the target reference is dropped first, so a second call throws instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewLayout = null;
    target.backText = null;
    target.titleText = null;
  }
}
