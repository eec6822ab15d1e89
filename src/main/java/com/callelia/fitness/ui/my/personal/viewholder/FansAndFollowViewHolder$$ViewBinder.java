package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * All six views are required, so a row layout missing any of these ids fails while binding. No
 * click handlers are bound here; setListener attaches them.
 */
public class FansAndFollowViewHolder$$ViewBinder<T extends FansAndFollowViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.user_icon_img, "field 'userIconImg'");
        target.userIconImg = finder.castView(view, R.id.user_icon_img, "field 'userIconImg'");
        view = finder.findRequiredView(source, R.id.name_and_sex_text, "field 'nameAndSexText'");
        target.nameAndSexText = finder.castView(view, R.id.name_and_sex_text, "field 'nameAndSexText'");
        view = finder.findRequiredView(source, R.id.city_text, "field 'cityText'");
        target.cityText = finder.castView(view, R.id.city_text, "field 'cityText'");
        view = finder.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
        target.declarationText = finder.castView(view, R.id.declaration_text, "field 'declarationText'");
        view = finder.findRequiredView(source, R.id.follow_text, "field 'followText'");
        target.followText = finder.castView(view, R.id.follow_text, "field 'followText'");
        view = finder.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
        target.followLayout = finder.castView(view, R.id.follow_layout, "field 'followLayout'");
    }

    /**
     * After unbind every view field is null, so initData or setListener would then throw.
     */
    @Override
    public void unbind(T target) {
        target.userIconImg = null;
        target.nameAndSexText = null;
        target.cityText = null;
        target.declarationText = null;
        target.followText = null;
        target.followLayout = null;
    }
}
