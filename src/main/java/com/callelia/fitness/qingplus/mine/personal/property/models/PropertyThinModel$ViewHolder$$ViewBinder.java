package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the holder's six view fields by id. Every lookup is required, so a layout missing any id
 * fails here instead of leaving a field null.
 */
public class PropertyThinModel$ViewHolder$$ViewBinder<T extends PropertyThinModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_textview, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_textview, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_textview, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.price_textview, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_textview, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.name_textview, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_textview, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.record_detail_textview, "field 'recordDetailText'");
    target.recordDetailText = finder.castView(view, R.id.record_detail_textview, "field 'recordDetailText'");
  }

  /**
   * Drops every view reference so the holder no longer holds on to the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.imageView = null;
    target.titleText = null;
    target.timeText = null;
    target.priceText = null;
    target.nameText = null;
    target.recordDetailText = null;
  }
}
