/*
 * Connects the six views of a fans-or-follows list row to a holder's fields: the avatar, a
 * name-and-sex line, city, declaration, a follow label and a follow container. It later releases
 * them. The constructor must run before the holder touches these fields, and unbind may run at
 * most once.
 */
package com.callelia.fitness.ui.my.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * All six views are required, so a row layout missing any of these ids fails while binding. No
 * click handlers are bound here; setListener attaches them.
 */
public class FansAndFollowViewHolder_ViewBinding<T extends FansAndFollowViewHolder> implements Unbinder {
  /**
   * Kept until unbind; after that the binder holds no reference to the holder.
   */
  protected T target;

    public FansAndFollowViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'userIconImg'");
        // The avatar must be the app's ProfileImageView or a subclass at this id; a plain
        // ImageView fails the cast.
        target.userIconImg = Utils.castView(view, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
        view = Utils.findRequiredView(source, R.id.name_and_sex_text, "field 'nameAndSexText'");
        target.nameAndSexText = Utils.castView(view, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.city_text, "field 'cityText'");
        target.cityText = Utils.castView(view, R.id.city_text, "field 'cityText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
        target.declarationText = Utils.castView(view, R.id.declaration_text, "field 'declarationText'", TextView.class);
        // followText and followLayout are bound as two separate views, a TextView and a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText'");
        target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout'");
        target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    }

    /**
     * After unbind every view field is null, so initData or setListener would then throw.
     */
    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw
    // IllegalStateException.
    this.target = null;
        target.userIconImg = null;
        target.nameAndSexText = null;
        target.cityText = null;
        target.declarationText = null;
        target.followText = null;
        target.followLayout = null;
    }
}
