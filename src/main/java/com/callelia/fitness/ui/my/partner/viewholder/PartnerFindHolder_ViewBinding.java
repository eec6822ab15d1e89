/*
 * Connects PartnerFindHolder's icon, name, city, age-and-weight and body type fields to the views
 * under source by id. unbind drops the holder and nulls those five fields, and it may run only
 * once.
 */
package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerFindHolder_ViewBinding<T extends PartnerFindHolder> implements Unbinder {
  /**
   * The bound holder; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

    public PartnerFindHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws when source has no view with the id, and castView throws when
        // the view is of another class, so the row layout must carry all five ids with these
        // types.
        view = Utils.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
        target.usericonImg = Utils.castView(view, R.id.usericon_img, "field 'usericonImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.username_text, "field 'usernameText'");
        target.usernameText = Utils.castView(view, R.id.username_text, "field 'usernameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_text, "field 'cityText'");
        target.cityText = Utils.castView(view, R.id.city_text, "field 'cityText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.age_and_weight_text, "field 'ageAndWeightText'");
        target.ageAndWeightText = Utils.castView(view, R.id.age_and_weight_text, "field 'ageAndWeightText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.body_type_text, "field 'bodyTypeText'");
        target.bodyTypeText = Utils.castView(view, R.id.body_type_text, "field 'bodyTypeText'", TextView.class);
    }

    /**
     * Clears every bound field so the holder keeps no view references; a field added to the holder
     * needs a line here and in bind.
     */
    @Override
    public void unbind() {
    T target = this.target;
    // This check runs before anything is cleared, so a repeated unbind throws
    // IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.usericonImg = null;
        target.usernameText = null;
        target.cityText = null;
        target.ageAndWeightText = null;
        target.bodyTypeText = null;
    }
}
