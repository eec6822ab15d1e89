package com.callelia.fitness.qmall.ui.main.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class QMallUpdateUserInfoActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.main.pay.QMallUpdateUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted text in its
    // message, so every bound view must exist.
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.user_update_name_et, "field 'mNameEt'");
    target.mNameEt = finder.castView(view, R.id.user_update_name_et, "field 'mNameEt'");
    view = finder.findRequiredView(source, R.id.user_update_name_layout, "field 'mNameLayout'");
    target.mNameLayout = finder.castView(view, R.id.user_update_name_layout, "field 'mNameLayout'");
    view = finder.findRequiredView(source, R.id.user_update_address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = finder.castView(view, R.id.user_update_address_layout, "field 'mAddressLayout'");
    view = finder.findRequiredView(source, R.id.user_update_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = finder.castView(view, R.id.user_update_phone_et, "field 'mPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_update_qq_et, "field 'mQqEt'");
    target.mQqEt = finder.castView(view, R.id.user_update_qq_et, "field 'mQqEt'");
    view = finder.findRequiredView(source, R.id.user_update_address_et, "field 'mAddressEt'");
    target.mAddressEt = finder.castView(view, R.id.user_update_address_et, "field 'mAddressEt'");
    view = finder.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = finder.castView(view, R.id.user_district_tv, "field 'mDistrictTv'");
    view = finder.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
    target.mDistrictLayout = finder.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, which
    // stops double submits from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_update_qq_layout, "field 'mQQLayout'");
    target.mQQLayout = finder.castView(view, R.id.user_update_qq_layout, "field 'mQQLayout'");
    view = finder.findRequiredView(source, R.id.user_update_sure_button, "field 'mSureBtn' and method 'onClick'");
    target.mSureBtn = finder.castView(view, R.id.user_update_sure_button, "field 'mSureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its click handler is bound.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.titlePageName = null;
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
  }
}
