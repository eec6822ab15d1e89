/*
 * Attaches SelectFeedTypeDialog's onClick(View) to its photo layout, video layout and close image.
 * Each view is looked up as required, so inflation fails with an error if the layout lacks any of
 * the three ids. The views are kept in fields so unbind can detach them. The constructor binds
 * once and unbind releases once; a repeat unbind throws.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SelectFeedTypeDialog_ViewBinding implements Unbinder {
    private SelectFeedTypeDialog target;

    private View view2131297155;
    private View view2131297157;
    private View view2131297154;

    @UiThread
    public SelectFeedTypeDialog_ViewBinding(final SelectFeedTypeDialog target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error raised when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.dialog_select_feed_photo_layout, "method 'onClick'");
        view2131297155 = view;
        // All three views route to the same onClick, which switches on view.getId(). Debouncing
        // drops a fast second tap before it can post a second event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_select_feed_video_layout, "method 'onClick'");
        view2131297157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_select_feed_close_image, "method 'onClick'");
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled up front, so this check stops a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops their hold on the dialog, so the dialog is not kept alive
        // through its views.
        view2131297155.setOnClickListener(null);
        view2131297155 = null;
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
    }
}
