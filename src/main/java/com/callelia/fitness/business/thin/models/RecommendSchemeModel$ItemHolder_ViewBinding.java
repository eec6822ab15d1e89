/*
 * Fills the two view fields of a recommended scheme item holder, the scheme text and its
 * RelativeLayout container, by id from the item layout; unbind nulls them.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendSchemeModel$ItemHolder_ViewBinding<T extends RecommendSchemeModel.ItemHolder> implements Unbinder {
  protected T target;

  public RecommendSchemeModel$ItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // A missing id or a view of another class fails here with the quoted field text.
    view = Utils.findRequiredView(source, R.id.tv_scheme_item, "field 'schemeItem'");
    target.schemeItem = Utils.castView(view, R.id.tv_scheme_item, "field 'schemeItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_scheme_container, "field 'schemeContainer'");
    target.schemeContainer = Utils.castView(view, R.id.recommend_scheme_container, "field 'schemeContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.schemeItem = null;
    target.schemeContainer = null;
  }
}
