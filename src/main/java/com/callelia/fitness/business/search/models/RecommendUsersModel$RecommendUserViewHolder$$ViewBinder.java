package com.callelia.fitness.business.search.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class RecommendUsersModel$RecommendUserViewHolder$$ViewBinder<T extends RecommendUsersModel.RecommendUserViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the bound layout lacks the id, so model_recommend_user must
        // contain both views with these ids.
        view = finder.findRequiredView(source, R.id.follow_tarento_gridview, "field 'mTarentoGridView'");
        target.mTarentoGridView = (ScrollGridView) finder.castView(view, R.id.follow_tarento_gridview, "field 'mTarentoGridView'");
        view = finder.findRequiredView(source, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout'");
        target.mTarentoMoreLayout = (RelativeLayout) finder.castView(view, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout'");
    }

    /**
     * Clearing both fields drops the holder's references to the views once they are released.
     */
    @Override public void unbind(T target) {
        target.mTarentoGridView = null;
        target.mTarentoMoreLayout = null;
    }
}
