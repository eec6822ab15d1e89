/*
 * Sets QMallAgreementActivity's title and body text view fields to the views with their ids, found
 * under the window decor view or under a given source view, and sets them back to null in unbind.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class QMallAgreementActivity_ViewBinding implements Unbinder {
  private QMallAgreementActivity target;

  public QMallAgreementActivity_ViewBinding(QMallAgreementActivity target) {
    // Uses the activity's whole window as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QMallAgreementActivity_ViewBinding(QMallAgreementActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView.
    target.mAgreementTitleTv = Utils.findRequiredViewAsType(source, R.id.user_agreement_title_tv, "field 'mAgreementTitleTv'", TextView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.user_agreement_tv, "field 'mAgreementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    QMallAgreementActivity target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementTitleTv = null;
    target.mAgreementTv = null;
  }
}
