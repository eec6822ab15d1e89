/*
 * Connects PartnerFindHolder's five view fields to the views inside one row, and later releases
 * them. The constructor must run before initData touches those fields. unbind may be called only
 * once per binding.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerFindHolder_ViewBinding implements Unbinder {
    private PartnerFindHolder target;

    public PartnerFindHolder_ViewBinding(PartnerFindHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class; a missing or
        // mistyped view throws, and the quoted field text appears in the message.
        target.usericonImg = Utils.findRequiredViewAsType(source, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
        target.ageAndWeightText = Utils.findRequiredViewAsType(source, R.id.age_and_weight_text, "field 'ageAndWeightText'", TextView.class);
        target.bodyTypeText = Utils.findRequiredViewAsType(source, R.id.body_type_text, "field 'bodyTypeText'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerFindHolder target = this.target;
        // Clearing target before nulling the fields makes a second unbind call throw instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.usericonImg = null;
        target.usernameText = null;
        target.cityText = null;
        target.ageAndWeightText = null;
        target.bodyTypeText = null;
    }
}
