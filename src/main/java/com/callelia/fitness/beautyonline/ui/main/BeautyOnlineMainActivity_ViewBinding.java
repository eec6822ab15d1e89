/*
 * Looks up three required views in the activity's root and stores them on the activity: a frame
 * for content, an EmptyLayout found under error_layout, and a title layout. It sets no click
 * bindings. unbind() can run once; after that it throws.
 */
package com.callelia.fitness.beautyonline.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class BeautyOnlineMainActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity> implements Unbinder {
  protected T target;



    public BeautyOnlineMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.beautyonline_main_content_fragment, "field 'mContentLayout'");
        target.mContentLayout = Utils.castView(view, R.id.beautyonline_main_content_fragment, "field 'mContentLayout'", FrameLayout.class);
        // castView throws IllegalStateException, quoting this description, if the view under
        // error_layout is not an EmptyLayout, so the layout id and the field type must agree.
        view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.beauty_main_title_layout, "field 'mTitleLayout'");
        target.mTitleLayout = Utils.castView(view, R.id.beauty_main_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mContentLayout = null;
        target.mEmptyLayout = null;
        target.mTitleLayout = null;
    }
}
