package com.callelia.fitness.ui.my.personal.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the two menu containers and routes eight clickable views to target.onClick. Every id is
 * required, so a layout missing any of them fails while binding, when the window is constructed.
 */
public class TalkMoreOptionPopWindow$$ViewBinder<T extends TalkMoreOptionPopWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.first_menu, "field 'firstMenu'");
        target.firstMenu = finder.castView(view, R.id.first_menu, "field 'firstMenu'");
        view = finder.findRequiredView(source, R.id.second_menu, "field 'secondMenu'");
        target.secondMenu = finder.castView(view, R.id.second_menu, "field 'secondMenu'");
        view = finder.findRequiredView(source, R.id.chat_room_more_cancel, "method 'onClick'");
        // Debouncing drops a click arriving before the previous one has been handled. The guard is
        // shared by all debouncing listeners, so a quick double tap on a reason files a single
        // report.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chat_room_more_dismiss_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chat_room_more_report, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.chat_room_more_delete_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_item_1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_item_2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_item_3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.record_item_4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are released. The click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.firstMenu = null;
        target.secondMenu = null;
    }
}
