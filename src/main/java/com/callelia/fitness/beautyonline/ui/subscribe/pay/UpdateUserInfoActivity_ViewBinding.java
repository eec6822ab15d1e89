/*
 * Binds the eight views of the user info form to the activity's fields. Taps on the back text, the
 * district row and the sure button go to the activity's one onClick(View), which must branch on
 * the view id. All binding happens in the constructor, before any tap can arrive, and unbind
 * undoes the field assignments in one step.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class UpdateUserInfoActivity_ViewBinding<T extends UpdateUserInfoActivity> implements Unbinder {
  protected T target;

  public UpdateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    // The debouncing listener drops a tap that comes before the main thread has run the re-enable
    // posted by the previous tap, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The four edit texts are bound as fields only, with no listener, so the activity reads their
    // text itself.
    view = Utils.findRequiredView(source, R.id.user_update_name_et, "field 'mNameEt'");
    target.mNameEt = Utils.castView(view, R.id.user_update_name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = Utils.castView(view, R.id.user_update_phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_qq_et, "field 'mQqEt'");
    target.mQqEt = Utils.castView(view, R.id.user_update_qq_et, "field 'mQqEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_address_et, "field 'mAddressEt'");
    target.mAddressEt = Utils.castView(view, R.id.user_update_address_et, "field 'mAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = Utils.castView(view, R.id.user_district_tv, "field 'mDistrictTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
    target.mDistrictLayout = Utils.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.user_update_sure_button, "field 'mSureBtn' and method 'onClick'");
    target.mSureBtn = Utils.castView(view, R.id.user_update_sure_button, "field 'mSureBtn'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading and nulling this.target before clearing the fields makes a second call fail at once
    // with IllegalStateException instead of clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBackTv = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mQqEt = null;
    target.mAddressEt = null;
    target.mDistrictTv = null;
    target.mDistrictLayout = null;
    target.mSureBtn = null;
  }
}
