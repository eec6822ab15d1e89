/*
 * Wires a popup window's layout to a TalkMoreOptionPopWindow: two menu containers become fields,
 * and eight views get click listeners that all forward to the same onClick(View) on the target.
 * Because one handler serves every clickable view, the target must tell them apart by the view it
 * receives. unbind clears the stored target and the two menu fields, and throws if it is called a
 * second time.
 */
package com.callelia.fitness.ui.my.personal.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class TalkMoreOptionPopWindow_ViewBinding<T extends TalkMoreOptionPopWindow> implements Unbinder {
  /**
   * Set once in the constructor; unbind sets it back to null, which also marks the binding as used
   * up.
   */
  protected T target;

    public TalkMoreOptionPopWindow_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws IllegalStateException quoting the description if first_menu is
        // not under source; castView then requires a LinearLayout.
        view = Utils.findRequiredView(source, R.id.first_menu, "field 'firstMenu'");
        target.firstMenu = Utils.castView(view, R.id.first_menu, "field 'firstMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.second_menu, "field 'secondMenu'");
        target.secondMenu = Utils.castView(view, R.id.second_menu, "field 'secondMenu'", LinearLayout.class);
        // Views bound only with "method 'onClick'" get a listener but no field, so the popup can
        // reach them only through the onClick argument.
        view = Utils.findRequiredView(source, R.id.chat_room_more_cancel, "method 'onClick'");
        // butterknife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread turn, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the constructor's final target parameter rather than the
                // field, so it keeps calling that same object after unbind has set this.target to
                // null.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_dismiss_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_report, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_delete_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four record items share the one handler with the cancel, dismiss, report and delete
        // views; all eight differ only in the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.record_item_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the menus are nulled, so any later call reaches the guard above.
    this.target = null;
        target.firstMenu = null;
        target.secondMenu = null;
    }
}
