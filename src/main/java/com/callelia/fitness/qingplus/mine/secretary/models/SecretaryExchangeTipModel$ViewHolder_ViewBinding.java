/*
 * Binds the progress and title texts of one exchange-tip row to its holder and clears them in
 * unbind. Both ids must be TextViews present in source, or the constructor throws
 * IllegalStateException.
 */
package com.callelia.fitness.qingplus.mine.secretary.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryExchangeTipModel$ViewHolder_ViewBinding<T extends SecretaryExchangeTipModel.ViewHolder> implements Unbinder {
  protected T target;

  public SecretaryExchangeTipModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = Utils.castView(view, R.id.text_progress, "field 'textProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After this line the binding is spent, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textProgress = null;
    target.textTitle = null;
  }
}
