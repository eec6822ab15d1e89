/*
 * Binds the name text, the address text and the checked image of one POI search result row to the
 * view holder's fields. No click listener is set here.
 */
package com.callelia.fitness.business.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PoiSearchViewHolder_ViewBinding<T extends PoiSearchViewHolder> implements Unbinder {
  protected T target;

  public PoiSearchViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checked_img, "field 'checkedImg'");
    target.checkedImg = Utils.castView(view, R.id.checked_img, "field 'checkedImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target first makes a repeated unbind throw. Nulling the three fields drops the
    // holder's references to the row's views while the holder object itself lives on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameText = null;
    target.addressText = null;
    target.checkedImg = null;
  }
}
