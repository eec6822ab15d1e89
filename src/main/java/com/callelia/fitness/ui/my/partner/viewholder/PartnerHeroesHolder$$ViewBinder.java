package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PartnerHeroesHolder$$ViewBinder<T extends PartnerHeroesHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_text, "field 'rankText'");
        target.rankText = finder.castView(view, R.id.rank_text, "field 'rankText'");
        view = finder.findRequiredView(source, R.id.consume_text, "field 'consumeText'");
        target.consumeText = finder.castView(view, R.id.consume_text, "field 'consumeText'");
        view = finder.findRequiredView(source, R.id.first_icon_img, "field 'firstIconImg'");
        target.firstIconImg = finder.castView(view, R.id.first_icon_img, "field 'firstIconImg'");
        view = finder.findRequiredView(source, R.id.first_name_text, "field 'firstNameText'");
        target.firstNameText = finder.castView(view, R.id.first_name_text, "field 'firstNameText'");
        view = finder.findRequiredView(source, R.id.second_icon_img, "field 'secondIconImg'");
        target.secondIconImg = finder.castView(view, R.id.second_icon_img, "field 'secondIconImg'");
        view = finder.findRequiredView(source, R.id.second_name_text, "field 'secondNameText'");
        target.secondNameText = finder.castView(view, R.id.second_name_text, "field 'secondNameText'");
    }

    /**
     * Clears every bound view field; a field added to the holder needs a line here and in bind.
     */
    @Override
    public void unbind(T target) {
        target.rankText = null;
        target.consumeText = null;
        target.firstIconImg = null;
        target.firstNameText = null;
        target.secondIconImg = null;
        target.secondNameText = null;
    }
}
