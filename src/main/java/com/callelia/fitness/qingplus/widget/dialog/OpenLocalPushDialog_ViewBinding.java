/*
 * Routes clicks on three views of OpenLocalPushDialog's layout, the close, cancel and confirm ids,
 * to a single onClick method on the target, binding no fields. Each view is kept so unbind can
 * remove its listener. Because all three share one method, the target's onClick must tell them
 * apart by view id.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OpenLocalPushDialog_ViewBinding implements Unbinder {
    private OpenLocalPushDialog target;

    private View closeButtonView;
    private View cancelButtonView;
    private View confirmButtonView;

    public OpenLocalPushDialog_ViewBinding(OpenLocalPushDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_push_close_button, "method 'onClick'");
        closeButtonView = view;
        // Debounced so a burst of taps produces one call; the listeners call the constructor
        // parameter, which nulling the target field does not affect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_push_cancle_button, "method 'onClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_push_confirm_button, "method 'onClick'");
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // There are no target fields to clear, so the field is checked and nulled directly; a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
