/*
 * Attaches the six views of a property-list row (image and the title, time, price, name and record
 * detail texts) to a holder's fields, and drops them again in unbind. The source view's layout
 * must hold every id, or the lookup throws IllegalStateException naming the missing field.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PropertyThinModel$ViewHolder_ViewBinding<T extends PropertyThinModel.ViewHolder> implements Unbinder {
  protected T target;

  public PropertyThinModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each pair of lines finds the id, then checks the found view against the field's class before
    // storing it. A widget swapped for another type therefore fails here at bind time, not later
    // when it is used.
    view = Utils.findRequiredView(source, R.id.item_image, "field 'imageView'");
    target.imageView = Utils.castView(view, R.id.item_image, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_textview, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_textview, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_textview, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_textview, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_textview, "field 'priceText'");
    target.priceText = Utils.castView(view, R.id.price_textview, "field 'priceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_textview, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_textview, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_detail_textview, "field 'recordDetailText'");
    target.recordDetailText = Utils.castView(view, R.id.record_detail_textview, "field 'recordDetailText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first makes a repeated unbind fail at the check above.
    this.target = null;
    target.imageView = null;
    target.titleText = null;
    target.timeText = null;
    target.priceText = null;
    target.nameText = null;
    target.recordDetailText = null;
  }
}
