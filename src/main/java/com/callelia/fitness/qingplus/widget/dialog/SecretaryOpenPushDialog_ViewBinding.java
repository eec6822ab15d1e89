/*
 * Connects the close, cancel and confirm buttons of SecretaryOpenPushDialog to its one
 * onClick(View), which tells the buttons apart by the view it receives. Each button is looked up
 * as required and kept in a field, so unbind can later detach its listener. The constructor binds,
 * unbind undoes it once, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryOpenPushDialog_ViewBinding implements Unbinder {
    private SecretaryOpenPushDialog target;

    private View view2131297150;
    private View view2131297149;
    private View view2131297151;

    @UiThread
    public SecretaryOpenPushDialog_ViewBinding(final SecretaryOpenPushDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_push_close_button, "method 'onClick'");
        view2131297150 = view;
        // DebouncingOnClickListener drops a rapid repeat tap, so a double tap reaches onClick
        // once. p0 is the tapped button, which is passed through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_push_cancle_button, "method 'onClick'");
        view2131297149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_push_confirm_button, "method 'onClick'");
        view2131297151 = view;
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
        // Clearing target first marks the binding as used up. Any later unbind then fails fast
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener releases the anonymous listeners that keep a reference to the
        // dialog, and nulling the fields lets the views go.
        view2131297150.setOnClickListener(null);
        view2131297150 = null;
        view2131297149.setOnClickListener(null);
        view2131297149 = null;
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
    }
}
