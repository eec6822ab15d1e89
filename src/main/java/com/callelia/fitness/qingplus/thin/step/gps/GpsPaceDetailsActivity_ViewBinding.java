/*
 * Wires GpsPaceDetailsActivity to four views of its layout: two text views, a LinearLayout
 * container and a RelativeLayout root. The constructor finds, casts and stores them in the order
 * written, and unbind resets the same four fields to null. The activity may use these fields only
 * after binding and before unbinding.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsPaceDetailsActivity_ViewBinding<T extends GpsPaceDetailsActivity> implements Unbinder {
  protected T target;

    /**
     * Each findRequiredView fails at bind time if the layout lacks that id.
     */
    public GpsPaceDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // The single view local is reused for each lookup. castView checks each element against
        // the field's type, so a title_left that is not a TextView fails here with the field name
        // in the message.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.average_text, "field 'averageText'");
        target.averageText = Utils.castView(view, R.id.average_text, "field 'averageText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.rootLayout = Utils.castView(view, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    }

    /**
     * Clears the view references so the target no longer holds the views after unbinding.
     */
    @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so calling unbind a second time throws rather than
    // clearing again.
    this.target = null;
        target.titleLeft = null;
        target.averageText = null;
        target.contentLayout = null;
        target.rootLayout = null;
    }
}
