package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Binds the three views by id; findRequiredView throws if the layout lacks one, so these ids must
 * stay in activity_beautyonline_main.
 */
public class BeautyOnlineMainActivity$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.beautyonline_main_content_fragment, "field 'mContentLayout'");
        target.mContentLayout = (FrameLayout) finder.castView(view, R.id.beautyonline_main_content_fragment, "field 'mContentLayout'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.beauty_main_title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = (RelativeLayout) finder.castView(view, R.id.beauty_main_title_layout, "field 'mTitleLayout'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references so the activity no longer holds views after unbinding.
        target.mContentLayout = null;
        target.mEmptyLayout = null;
        target.mTitleLayout = null;
    }
}
