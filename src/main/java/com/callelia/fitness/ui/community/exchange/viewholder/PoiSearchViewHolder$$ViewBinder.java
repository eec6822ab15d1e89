package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Same binding contract as the other holder: each id must exist in the row layout and hold a view
 * of the field's type.
 */
public class PoiSearchViewHolder$$ViewBinder<T extends PoiSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.checked_img, "field 'checkedImg'");
    target.checkedImg = finder.castView(view, R.id.checked_img, "field 'checkedImg'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view references when the holder is unbound.
    target.nameText = null;
    target.addressText = null;
    target.checkedImg = null;
  }
}
