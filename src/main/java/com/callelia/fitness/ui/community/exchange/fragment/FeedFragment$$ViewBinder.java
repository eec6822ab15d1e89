package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment$$ViewBinder;

/**
 * Binds the empty-state and login views on top of the base list views. All are required, so a
 * layout missing any of these ids fails at bind. unbind clears them so the fragment keeps no view
 * references.
 */
public class FeedFragment$$ViewBinder<T extends FeedFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_or_register_view, "field 'loginOrRegisterView'");
    target.loginOrRegisterView = finder.castView(view, R.id.login_or_register_view, "field 'loginOrRegisterView'");
    view = finder.findRequiredView(source, R.id.empty_img, "field 'emptyImg'");
    target.emptyImg = finder.castView(view, R.id.empty_img, "field 'emptyImg'");
    view = finder.findRequiredView(source, R.id.empty_hint_text, "field 'emptyHintText'");
    target.emptyHintText = finder.castView(view, R.id.empty_hint_text, "field 'emptyHintText'");
    view = finder.findRequiredView(source, R.id.empty_btn, "field 'emptyBtn'");
    target.emptyBtn = finder.castView(view, R.id.empty_btn, "field 'emptyBtn'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginOrRegisterView = null;
    target.emptyImg = null;
    target.emptyHintText = null;
    target.emptyBtn = null;
  }
}
