package com.callelia.fitness.ui.find.apprecommend;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class AppRecommendActivity$$ViewBinder<T extends AppRecommendActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv'");
		target.mBackTv = (TextView) finder.castView(view, R.id.back_tv, "field 'mBackTv'");
		view = (View) finder.findRequiredView(source, R.id.app_recommend_listview, "field 'mListView'");
		target.mListView = (ListView) finder.castView(view, R.id.app_recommend_listview, "field 'mListView'");
		view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
		target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
	}

	@Override
	public void unbind(T target) {
		// Drops the view references so the target no longer holds them after unbind.
		target.mBackTv = null;
		target.mListView = null;
		target.mEmptyLayout = null;
	}

}
