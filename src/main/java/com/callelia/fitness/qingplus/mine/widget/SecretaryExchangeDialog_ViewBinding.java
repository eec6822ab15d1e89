/*
 * Assigns the dialog's four view fields from views found by id, failing if any is missing or of
 * another type, and nulls them on unbind. The one-argument constructor searches the window's decor
 * view. The dialog discards the Unbinder that ButterKnife.bind returns.
 */
package com.callelia.fitness.qingplus.mine.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SecretaryExchangeDialog_ViewBinding implements Unbinder {
  private SecretaryExchangeDialog target;

  public SecretaryExchangeDialog_ViewBinding(SecretaryExchangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretaryExchangeDialog_ViewBinding(SecretaryExchangeDialog target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.textConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'textConfirm'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecretaryExchangeDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textContent = null;
    target.textConfirm = null;
    target.imgClose = null;
  }
}
