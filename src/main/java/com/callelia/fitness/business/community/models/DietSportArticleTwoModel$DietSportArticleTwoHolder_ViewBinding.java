/*
 * Connects the image-text card's holder to the views of an inflated card. The constructor looks up
 * four child views by id and stores them in the holder, and unbind sets those fields back to null.
 * Each instance can be unbound only once.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyClickGridView;

public class DietSportArticleTwoModel$DietSportArticleTwoHolder_ViewBinding implements Unbinder {
  private DietSportArticleTwoModel.DietSportArticleTwoHolder target;

  public DietSportArticleTwoModel$DietSportArticleTwoHolder_ViewBinding(DietSportArticleTwoModel.DietSportArticleTwoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given type, so the layout must contain all four.
    target.model_diet_sport_two_article_layout = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_layout, "field 'model_diet_sport_two_article_layout'", LinearLayout.class);
    target.model_diet_sport_two_article_gridview = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_gridview, "field 'model_diet_sport_two_article_gridview'", EmptyClickGridView.class);
    target.model_diet_sport_two_article_title = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_title, "field 'model_diet_sport_two_article_title'", TextView.class);
    target.model_diet_sport_two_article_user = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_two_article_user, "field 'model_diet_sport_two_article_user'", TextView.class);
  }

  @Override
  public void unbind() {
    DietSportArticleTwoModel.DietSportArticleTwoHolder target = this.target;
    // target also acts as a flag: it is set to null here, so a second unbind throws instead of
    // clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_diet_sport_two_article_layout = null;
    target.model_diet_sport_two_article_gridview = null;
    target.model_diet_sport_two_article_title = null;
    target.model_diet_sport_two_article_user = null;
  }
}
