/*
 * Binds the four TextViews of a profit row holder to the views with matching ids under the given
 * root, and unbind clears them again; the binding object keeps the holder until unbind.
 */
package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Created once per holder with the row's root view. unbind must follow at most once.
 */
public class MyProfitViewHolder_ViewBinding<T extends MyProfitViewHolder> implements Unbinder {
  protected T target;

    public MyProfitViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // If an id is missing, this fails with the quoted field name.
        view = Utils.findRequiredView(source, R.id.type_text, "field 'typeText'");
        // castView also checks the found view's type, so a non-TextView with this id fails here
        // and names the same field.
        target.typeText = Utils.castView(view, R.id.type_text, "field 'typeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.from_text, "field 'fromText'");
        target.fromText = Utils.castView(view, R.id.from_text, "field 'fromText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
        target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.value_text, "field 'valueText'");
        target.valueText = Utils.castView(view, R.id.value_text, "field 'valueText'", TextView.class);
    }

    /**
     * Nulls the bound views so the holder releases them.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first means a repeated call reaches the check above.
    this.target = null;
        target.typeText = null;
        target.fromText = null;
        target.timeText = null;
        target.valueText = null;
    }
}
