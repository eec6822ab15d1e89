/*
 * Connects the five view fields of the account summary popup for ButterKnife. The constructor
 * finds each required view by id in source, casts it to the field's type and assigns it to the
 * target. unbind() nulls them all again. A missing or mistyped view makes the lookup throw with
 * the field's name in the message.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PropertyBottomPopwindow_ViewBinding implements Unbinder {
  /**
   * Held from construction until the first unbind(); null afterwards marks the bindings as
   * cleared.
   */
  private PropertyBottomPopwindow target;

  @UiThread
  public PropertyBottomPopwindow_ViewBinding(PropertyBottomPopwindow target, View source) {
    this.target = target;

    target.dismissBtn = Utils.findRequiredViewAsType(source, R.id.dismiss_btn, "field 'dismissBtn'", ImageView.class);
    target.bonusTotalTextView = Utils.findRequiredViewAsType(source, R.id.bonus_total_textview, "field 'bonusTotalTextView'", TextView.class);
    target.withDrawalsTextView = Utils.findRequiredViewAsType(source, R.id.withdrawals_textview, "field 'withDrawalsTextView'", TextView.class);
    target.questionTextView = Utils.findRequiredViewAsType(source, R.id.cash_back_question_text, "field 'questionTextView'", TextView.class);
    // The popup animates contentLayout and null-checks it before showing, so clearing it here
    // blocks any later show.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PropertyBottomPopwindow target = this.target;
    // A repeated unbind() throws IllegalStateException rather than clearing again; the popup's
    // close() would trigger this if it ran twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissBtn = null;
    target.bonusTotalTextView = null;
    target.withDrawalsTextView = null;
    target.questionTextView = null;
    target.contentLayout = null;
  }
}
