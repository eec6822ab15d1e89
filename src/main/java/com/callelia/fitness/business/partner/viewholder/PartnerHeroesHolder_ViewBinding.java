/*
 * Wires PartnerHeroesHolder's six view fields to the views of a leaderboard row, and clears them
 * on unbind. All six lookups are required, so building the binding fails if the layout lacks any
 * of these ids.
 */
package com.callelia.fitness.business.partner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerHeroesHolder_ViewBinding implements Unbinder {
    private PartnerHeroesHolder target;

    public PartnerHeroesHolder_ViewBinding(PartnerHeroesHolder target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message if a lookup fails.
        target.rankText = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'rankText'", TextView.class);
        target.consumeText = Utils.findRequiredViewAsType(source, R.id.consume_text, "field 'consumeText'", TextView.class);
        target.firstIconImg = Utils.findRequiredViewAsType(source, R.id.first_icon_img, "field 'firstIconImg'", ImageView.class);
        target.firstNameText = Utils.findRequiredViewAsType(source, R.id.first_name_text, "field 'firstNameText'", TextView.class);
        target.secondIconImg = Utils.findRequiredViewAsType(source, R.id.second_icon_img, "field 'secondIconImg'", ImageView.class);
        target.secondNameText = Utils.findRequiredViewAsType(source, R.id.second_name_text, "field 'secondNameText'", TextView.class);
    }

    @Override
    public void unbind() {
        PartnerHeroesHolder target = this.target;
        // A second unbind on the same binding throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are nulled, the holder must not use them until a new binding assigns
        // them again.
        target.rankText = null;
        target.consumeText = null;
        target.firstIconImg = null;
        target.firstNameText = null;
        target.secondIconImg = null;
        target.secondNameText = null;
    }
}
