/*
 * Binds M7MyArenaActivity's content frame, empty-state layout and title text, and forwards clicks
 * on a back button and a reason text view to the activity's onClick. unbind clears only the three
 * views that have fields, and it throws if it runs twice.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class M7MyArenaActivity_ViewBinding<T extends M7MyArenaActivity> implements Unbinder {
  protected T target;

    public M7MyArenaActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // mDataLayout and mEmptyLayout are bound side by side; the binding sets no visibility, so
        // choosing which one shows stays with the activity.
        view = Utils.findRequiredView(source, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'");
        target.mDataLayout = Utils.castView(view, R.id.m7_my_arena_contentFrame, "field 'mDataLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = Utils.castView(view, R.id.m7_my_arena_empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.title, "field 'titleText'");
        target.titleText = Utils.castView(view, R.id.title, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m7_my_arena_back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A TextView can take a click listener like any view, so taps on the reason text reach the
        // same onClick as the back button and are told apart by view id.
        view = Utils.findRequiredView(source, R.id.m7_my_arena_reason_textview, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mDataLayout = null;
        target.mEmptyLayout = null;
        target.titleText = null;
    }
}
