/*
 * Connects a LoginDialogActivity to its layout. It stores the root LinearLayout in the activity's
 * mRootLayout and routes taps on the close, register and login buttons to the activity's single
 * onClick, which tells them apart by view id. The button views are kept in fields only so that
 * unbind can detach their listeners. unbind then clears the target, so each binding can be undone
 * once.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LoginDialogActivity_ViewBinding implements Unbinder {
    private LoginDialogActivity target;

    private View closeButtonView;
    private View registButtonView;
    private View loginButtonView;

    public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
        // Looks views up in the window's decor view, so the activity's content must already be set
        // or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_root_layout, "field 'mRootLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_dialog_close_button, "method 'onClick'");
        closeButtonView = view;
        // The debouncing listener ignores repeat taps that arrive before the previous tap has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_dialog_regist_button, "method 'onClick'");
        registButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_dialog_login_button, "method 'onClick'");
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginDialogActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRootLayout = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        registButtonView.setOnClickListener(null);
        registButtonView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
    }
}
