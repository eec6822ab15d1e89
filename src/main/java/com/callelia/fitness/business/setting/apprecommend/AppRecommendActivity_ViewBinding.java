/*
 * Finds the list view and the empty/error layout in AppRecommendActivity's content and assigns
 * them to its fields; unbind clears both fields.
 */
package com.callelia.fitness.business.setting.apprecommend;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class AppRecommendActivity_ViewBinding implements Unbinder {
  private AppRecommendActivity target;

  public AppRecommendActivity_ViewBinding(AppRecommendActivity target) {
    // Binds against the decor view, so it works only after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AppRecommendActivity_ViewBinding(AppRecommendActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.app_recommend_listview, "field 'mListView'", ListView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    AppRecommendActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyLayout = null;
  }
}
