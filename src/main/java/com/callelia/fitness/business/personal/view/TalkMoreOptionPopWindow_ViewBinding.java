/*
 * Connects TalkMoreOptionPopWindow to its inflated layout: the constructor looks up both menu
 * panels and eight option views by id and gives each option a debouncing click listener that
 * forwards to the popup's onClick, where the id decides the action. Each listened view is kept in
 * a field so unbind can detach its listener later. ButterKnife.bind in the popup returns this
 * object as its Unbinder, and the popup calls unbind when it closes.
 */
package com.callelia.fitness.business.personal.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TalkMoreOptionPopWindow_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it as the guard against a second call.
     */
    private TalkMoreOptionPopWindow target;

    /**
     * One field per option view that gets a listener, held only so unbind can detach it.
     */
    private View view2131296837;
    private View view2131296839;
    private View view2131296840;
    private View view2131296838;
    private View view2131298971;
    private View view2131298972;
    private View view2131298973;
    private View view2131298974;

    public TalkMoreOptionPopWindow_ViewBinding(final TalkMoreOptionPopWindow target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, naming the field or
        // method in the message, so a layout lacking any of these ids fails at construction.
        target.firstMenu = Utils.findRequiredViewAsType(source, R.id.first_menu, "field 'firstMenu'", LinearLayout.class);
        target.secondMenu = Utils.findRequiredViewAsType(source, R.id.second_menu, "field 'secondMenu'", LinearLayout.class);
        // One local is reused for each option: look the view up, store it in its field, then
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.chat_room_more_cancel, "method 'onClick'");
        view2131296837 = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap on a reason
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every option forwards the tapped view unchanged, so onClick must tell the
                // options apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_dismiss_layout, "method 'onClick'");
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_report, "method 'onClick'");
        view2131296840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_more_delete_record, "method 'onClick'");
        view2131296838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_1, "method 'onClick'");
        view2131298971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_2, "method 'onClick'");
        view2131298972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_3, "method 'onClick'");
        view2131298973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_item_4, "method 'onClick'");
        view2131298974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TalkMoreOptionPopWindow target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the teardown, so any later unbind call hits the guard above.
        this.target = null;

        // The popup's menu fields become null, so popup code touching firstMenu or secondMenu
        // after close would fail.
        target.firstMenu = null;
        target.secondMenu = null;

        // Each listener is removed before its field is dropped, so the views stop reaching the
        // popup's onClick.
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;
        view2131296840.setOnClickListener(null);
        view2131296840 = null;
        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131298971.setOnClickListener(null);
        view2131298971 = null;
        view2131298972.setOnClickListener(null);
        view2131298972 = null;
        view2131298973.setOnClickListener(null);
        view2131298973 = null;
        view2131298974.setOnClickListener(null);
        view2131298974 = null;
    }
}
