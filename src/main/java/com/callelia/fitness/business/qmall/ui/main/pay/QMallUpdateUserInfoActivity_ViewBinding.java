/*
 * Binds the activity's view fields to views found under a root view and sends clicks on the
 * district row to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one finds each id as a required view and casts it to the
 * field's type. unbind clears the target reference, nulls every bound field and removes the click
 * listener; a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class QMallUpdateUserInfoActivity_ViewBinding implements Unbinder {
  private QMallUpdateUserInfoActivity target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View viewUserDistrictLayout;

  public QMallUpdateUserInfoActivity_ViewBinding(QMallUpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QMallUpdateUserInfoActivity_ViewBinding(final QMallUpdateUserInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.user_update_name_et, "field 'mNameEt'", EditText.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.user_update_name_layout, "field 'mNameLayout'", LinearLayout.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.user_update_address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_update_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mQqEt = Utils.findRequiredViewAsType(source, R.id.user_update_qq_et, "field 'mQqEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.user_update_address_et, "field 'mAddressEt'", EditText.class);
    target.mDistrictTv = Utils.findRequiredViewAsType(source, R.id.user_district_tv, "field 'mDistrictTv'", TextView.class);
    // The district layout is looked up once and serves both as the field and as the click source;
    // a missing id makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
    target.mDistrictLayout = Utils.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'", LinearLayout.class);
    viewUserDistrictLayout = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to target.onClick,
    // which opens the address dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mQQLayout = Utils.findRequiredViewAsType(source, R.id.user_update_qq_layout, "field 'mQQLayout'", LinearLayout.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.user_update_sure_button, "field 'mSureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    QMallUpdateUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail the check above.
    this.target = null;

    target.mNameEt = null;
    target.mNameLayout = null;
    target.mAddressLayout = null;
    target.mPhoneEt = null;
    target.mQqEt = null;
    target.mAddressEt = null;
    target.mDistrictTv = null;
    target.mDistrictLayout = null;
    target.mQQLayout = null;
    target.mSureBtn = null;

    viewUserDistrictLayout.setOnClickListener(null);
    viewUserDistrictLayout = null;
  }
}
