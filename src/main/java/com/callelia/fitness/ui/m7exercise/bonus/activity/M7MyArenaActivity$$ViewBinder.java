package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds three layout views and two click targets, both with debounced clicks. A missing id makes
 * findRequiredView throw.
 */
public class M7MyArenaActivity$$ViewBinder<T extends M7MyArenaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'");
        target.mDataLayout = finder.castView(view, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'");
        view = finder.findRequiredView(source, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.title, "field 'titleText'");
        target.titleText = finder.castView(view, R.id.title, "field 'titleText'");
        view = finder.findRequiredView(source, R.id.m7_my_arena_back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The reason text view only forwards clicks, so unbind has no field to clear for it.
        view = finder.findRequiredView(source, R.id.m7_my_arena_reason_textview, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the fields set in bind. The click listeners stay attached to their views.
        target.mDataLayout = null;
        target.mEmptyLayout = null;
        target.titleText = null;
    }
}
