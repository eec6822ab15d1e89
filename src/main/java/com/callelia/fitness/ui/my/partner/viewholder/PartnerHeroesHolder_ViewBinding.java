/*
 * Connects a partner ranking row's six views, rank and consume text plus an icon and name for
 * first and second place, to the fields of a holder. The constructor looks up each id under
 * source, casts the view to the field's widget type and stores it. unbind later nulls those same
 * fields. The two calls must come in that order, and unbind can run only once because it clears
 * target before anything else.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * The type parameter lets one binder serve PartnerHeroesHolder or any subclass, since only
 * inherited fields are written.
 */
public class PartnerHeroesHolder_ViewBinding<T extends PartnerHeroesHolder> implements Unbinder {
  protected T target;

    public PartnerHeroesHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // Lookup and cast are separate steps: findRequiredView throws when source has no view with
        // this id, and castView throws when the view found is not a TextView; both errors quote
        // the field name.
        view = Utils.findRequiredView(source, R.id.rank_text, "field 'rankText'");
        target.rankText = Utils.castView(view, R.id.rank_text, "field 'rankText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consume_text, "field 'consumeText'");
        target.consumeText = Utils.castView(view, R.id.consume_text, "field 'consumeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.first_icon_img, "field 'firstIconImg'");
        target.firstIconImg = Utils.castView(view, R.id.first_icon_img, "field 'firstIconImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.first_name_text, "field 'firstNameText'");
        target.firstNameText = Utils.castView(view, R.id.first_name_text, "field 'firstNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.second_icon_img, "field 'secondIconImg'");
        target.secondIconImg = Utils.castView(view, R.id.second_icon_img, "field 'secondIconImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.second_name_text, "field 'secondNameText'");
        target.secondNameText = Utils.castView(view, R.id.second_name_text, "field 'secondNameText'", TextView.class);
    }

    /**
     * Clears every bound view field; a field added to the holder needs a line here and in bind.
     */
    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.rankText = null;
        target.consumeText = null;
        target.firstIconImg = null;
        target.firstNameText = null;
        target.secondIconImg = null;
        target.secondNameText = null;
    }
}
