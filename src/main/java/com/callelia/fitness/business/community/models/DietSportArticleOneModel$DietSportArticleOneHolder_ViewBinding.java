/*
 * Connects the four views of the one-image article row to
 * DietSportArticleOneModel.DietSportArticleOneHolder and releases them again. The constructor
 * finds each view by id under source and casts it to the field's type, throwing if any view is
 * missing. unbind() nulls the fields and may run only once per binding.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietSportArticleOneModel$DietSportArticleOneHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is rejected.
   */
  private DietSportArticleOneModel.DietSportArticleOneHolder target;

  public DietSportArticleOneModel$DietSportArticleOneHolder_ViewBinding(
      DietSportArticleOneModel.DietSportArticleOneHolder target, View source) {
    this.target = target;

    target.model_diet_sport_one_article_layout = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_layout, "field 'model_diet_sport_one_article_layout'", LinearLayout.class);
    target.model_diet_sport_one_article_image = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_image, "field 'model_diet_sport_one_article_image'", ImageView.class);
    target.model_diet_sport_one_article_title = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_title, "field 'model_diet_sport_one_article_title'", TextView.class);
    target.model_diet_sport_one_article_user = Utils.findRequiredViewAsType(source, R.id.model_diet_sport_one_article_user, "field 'model_diet_sport_one_article_user'", TextView.class);
  }

  @Override
  public void unbind() {
    DietSportArticleOneModel.DietSportArticleOneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even if this object is kept it no
    // longer reaches the holder.
    this.target = null;

    target.model_diet_sport_one_article_layout = null;
    target.model_diet_sport_one_article_image = null;
    target.model_diet_sport_one_article_title = null;
    target.model_diet_sport_one_article_user = null;
  }
}
