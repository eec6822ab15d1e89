package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the fields and click handlers. Each click goes through a debouncing listener, so rapid
 * repeat taps are dropped.
 */
public class M7BindPhoneActivity$$ViewBinder<T extends M7BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'");
        target.mMobileEditText = finder.castView(view, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'");
        view = finder.findRequiredView(source, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'");
        target.mCodeEditText = finder.castView(view, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'");
        view = finder.findRequiredView(source, R.id.m7_bind_phone_code_button, "field 'mCodeButton' and method 'onClick'");
        target.mCodeButton = finder.castView(view, R.id.m7_bind_phone_code_button, "field 'mCodeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m7_bind_phone_next_button, "field 'mNextButton' and method 'onClick'");
        target.mNextButton = finder.castView(view, R.id.m7_bind_phone_next_button, "field 'mNextButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.m7_bind_phone_back_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields become null after unbind, so anything that runs later, such as the countdown,
        // must null-check them.
        target.mMobileEditText = null;
        target.mCodeEditText = null;
        target.mCodeButton = null;
        target.mNextButton = null;
    }
}
