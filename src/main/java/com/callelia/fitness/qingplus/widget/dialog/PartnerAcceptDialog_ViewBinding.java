/*
 * Routes clicks on the accept button of PartnerAcceptDialog's layout to the target's onClick,
 * debounced, and removes that listener on unbind.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerAcceptDialog_ViewBinding implements Unbinder {
    private PartnerAcceptDialog target;

    private View acceptButtonView;

    public PartnerAcceptDialog_ViewBinding(PartnerAcceptDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_partner_accept_button, "method 'onClick'");
        // Kept in a field only so unbind can detach the listener, which otherwise keeps the target
        // reachable.
        acceptButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second unbind because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        acceptButtonView.setOnClickListener(null);
        acceptButtonView = null;
    }
}
