/*
 * Binds M7BindPhoneActivity's mobile and code inputs and its code and next buttons. Clicks on
 * those two buttons and on a back button all go to the activity's single onClick. The constructor
 * must succeed for every id. unbind may run once; it clears the four fields, and the listeners
 * remain on the views.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class M7BindPhoneActivity_ViewBinding<T extends M7BindPhoneActivity> implements Unbinder {
  protected T target;

    public M7BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Both EditText lookups come first, so a layout missing the code input fails before any
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'");
        target.mMobileEditText = Utils.castView(view, R.id.m7_bind_phone_mobile_edittext, "field 'mMobileEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'");
        target.mCodeEditText = Utils.castView(view, R.id.m7_bind_phone_code_edittext, "field 'mCodeEditText'", EditText.class);
        // The code button is both stored and wired, so onClick receives it as the clicked view and
        // must compare its id with those of the next and back buttons.
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_code_button, "field 'mCodeButton' and method 'onClick'");
        target.mCodeButton = Utils.castView(view, R.id.m7_bind_phone_code_button, "field 'mCodeButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_next_button, "field 'mNextButton' and method 'onClick'");
        target.mNextButton = Utils.castView(view, R.id.m7_bind_phone_next_button, "field 'mNextButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button is looked up only for its listener and has no field, which is why unbind
        // clears four fields, not five.
        view = Utils.findRequiredView(source, R.id.m7_bind_phone_back_button, "method 'onClick'");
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
        target.mMobileEditText = null;
        target.mCodeEditText = null;
        target.mCodeButton = null;
        target.mNextButton = null;
    }
}
