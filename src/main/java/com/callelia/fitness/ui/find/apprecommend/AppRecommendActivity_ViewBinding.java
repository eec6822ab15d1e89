/*
 * Generated ButterKnife binding for an activity. The constructor finds the back text, the list and
 * the error layout by id, casts them and stores them on the activity. unbind clears them and drops
 * target.
 */
package com.callelia.fitness.ui.find.apprecommend;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class AppRecommendActivity_ViewBinding<T extends AppRecommendActivity> implements Unbinder {
  protected T target;


	/**
	 * Each lookup throws if the id is absent or if the view is not the cast class, so all three
	 * fields are non-null after construction.
	 */
	public AppRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;
		View view;
		view = (View) Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
		target.mBackTv = (TextView) Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
		view = (View) Utils.findRequiredView(source, R.id.app_recommend_listview, "field 'mListView'");
		target.mListView = (ListView) Utils.castView(view, R.id.app_recommend_listview, "field 'mListView'", ListView.class);
		// The id error_layout binds to the EmptyLayout field, so that view must be an EmptyLayout
		// or a subclass of it.
		view = (View) Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
		target.mEmptyLayout = (EmptyLayout) Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
	}

	@Override
	public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
		// Drops the view references so the target no longer holds them after unbind.
		target.mBackTv = null;
		target.mListView = null;
		target.mEmptyLayout = null;
	}

}
