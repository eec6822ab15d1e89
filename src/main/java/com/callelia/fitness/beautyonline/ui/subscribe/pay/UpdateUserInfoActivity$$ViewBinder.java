package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class UpdateUserInfoActivity$$ViewBinder<T extends UpdateUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the onClick method for the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
    target.mBackTv = finder.castView(view, R.id.back_tv, "field 'mBackTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_update_name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.user_update_name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.user_update_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.user_update_phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_update_qq_et, "field 'mQqEt'");
    target.mQqEt = finder.castView(view, R.id.user_update_qq_et, "field 'mQqEt'");
    view = finder.findRequiredView(source, R.id.user_update_address_et, "field 'mAddressEt'");
    target.mAddressEt = finder.castView(view, R.id.user_update_address_et, "field 'mAddressEt'");
    view = finder.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = finder.castView(view, R.id.user_district_tv, "field 'mDistrictTv'");
    // Tapping the district row opens the picker. The picker's confirm button reaches onClick only
    // through the dialog, not through this binder.
    view = finder.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
    target.mDistrictLayout = finder.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_update_sure_button, "field 'mSureBtn' and method 'onClick'");
    target.mSureBtn = finder.castView(view, R.id.user_update_sure_button, "field 'mSureBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views. A new
    // @Bind field needs a line in both bind and unbind.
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
