/*
 * Binds the share page's left title view and page title, both as TextViews, from the given source
 * view. A missing or mistyped id throws, and unbind clears both fields once.
 */
package com.callelia.fitness.qmall.ui.my.welfare;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class QMallShareActivity_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.welfare.QMallShareActivity> implements Unbinder {
  protected T target;

    public QMallShareActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
        target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    }

    @Override public void unbind() {
    T target = this.target;
    // A second call throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.titleLeft = null;
        target.titlePageName = null;
    }
}
