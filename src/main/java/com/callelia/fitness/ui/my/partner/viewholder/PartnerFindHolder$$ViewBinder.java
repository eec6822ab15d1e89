package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PartnerFindHolder$$ViewBinder<T extends PartnerFindHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
        target.usericonImg = finder.castView(view, R.id.usericon_img, "field 'usericonImg'");
        view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
        target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
        view = finder.findRequiredView(source, R.id.city_text, "field 'cityText'");
        target.cityText = finder.castView(view, R.id.city_text, "field 'cityText'");
        view = finder.findRequiredView(source, R.id.age_and_weight_text, "field 'ageAndWeightText'");
        target.ageAndWeightText = finder.castView(view, R.id.age_and_weight_text, "field 'ageAndWeightText'");
        view = finder.findRequiredView(source, R.id.body_type_text, "field 'bodyTypeText'");
        target.bodyTypeText = finder.castView(view, R.id.body_type_text, "field 'bodyTypeText'");
    }

    /**
     * Clears every bound field so the holder keeps no view references; a field added to the holder
     * needs a line here and in bind.
     */
    @Override
    public void unbind(T target) {
        target.usericonImg = null;
        target.usernameText = null;
        target.cityText = null;
        target.ageAndWeightText = null;
        target.bodyTypeText = null;
    }
}
