/*
 * Binds an options row's TextView from its item view and passes debounced clicks on it to the
 * holder's Onclick; unbind clears the field and the listener once.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MorePopWindow$OptionsHolder_ViewBinding implements Unbinder {
    private MorePopWindow.OptionsHolder target;

    private View optionsTextView;

    @UiThread
    public MorePopWindow$OptionsHolder_ViewBinding(final MorePopWindow.OptionsHolder target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when options_text is missing; the
        // found view is also kept in optionsTextView so unbind can detach its listener later.
        target.optionsText = Utils.castView(view =
                Utils.findRequiredView(source, R.id.options_text, "field 'optionsText' and method 'Onclick'"),
                R.id.options_text, "field 'optionsText'", TextView.class);
        optionsTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.Onclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MorePopWindow.OptionsHolder target = this.target;
        // target serves as the bound flag, so a second unbind sees null and throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optionsText = null;

        optionsTextView.setOnClickListener(null);
        optionsTextView = null;
    }
}
