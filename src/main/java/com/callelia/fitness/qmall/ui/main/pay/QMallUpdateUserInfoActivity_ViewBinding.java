/*
 * Fetches the user-info edit screen's title, four EditText inputs, their containing layouts and
 * the district row from the inflated layout, and assigns them to the activity. The district row,
 * confirm button and back button send clicks to the activity's onClick. Binding needs the layout
 * already set, and unbind clears the eleven fields once.
 */
package com.callelia.fitness.qmall.ui.main.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class QMallUpdateUserInfoActivity_ViewBinding<T extends com.callelia.fitness.qmall.ui.main.pay.QMallUpdateUserInfoActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats a null here as a repeated call and
   * throws.
   */
  protected T target;

  /**
   * source must be the inflated root containing every id below. Lookups run in order, so a missing
   * id stops binding partway through.
   */
  public QMallUpdateUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws when the id is missing from the layout, using the quoted text in its
    // message, so every bound view must exist.
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    // The name, phone, QQ and address inputs are cast to EditText. castView throws if the layout
    // declares a different type for any of these ids.
    view = Utils.findRequiredView(source, R.id.user_update_name_et, "field 'mNameEt'");
    target.mNameEt = Utils.castView(view, R.id.user_update_name_et, "field 'mNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_name_layout, "field 'mNameLayout'");
    target.mNameLayout = Utils.castView(view, R.id.user_update_name_layout, "field 'mNameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_update_address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = Utils.castView(view, R.id.user_update_address_layout, "field 'mAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_update_phone_et, "field 'mPhoneEt'");
    target.mPhoneEt = Utils.castView(view, R.id.user_update_phone_et, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_qq_et, "field 'mQqEt'");
    target.mQqEt = Utils.castView(view, R.id.user_update_qq_et, "field 'mQqEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_address_et, "field 'mAddressEt'");
    target.mAddressEt = Utils.castView(view, R.id.user_update_address_et, "field 'mAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = Utils.castView(view, R.id.user_district_tv, "field 'mDistrictTv'", TextView.class);
    // mDistrictLayout is both stored and made clickable, while the adjacent mDistrictTv only
    // displays text.
    view = Utils.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'onClick'");
    target.mDistrictLayout = Utils.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'", LinearLayout.class);
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, which
    // stops double submits from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update_qq_layout, "field 'mQQLayout'");
    target.mQQLayout = Utils.castView(view, R.id.user_update_qq_layout, "field 'mQQLayout'", LinearLayout.class);
    // mSureBtn is cast to Button, so onClick receives that Button as p0 for this id. All three
    // listeners forward to the same method.
    view = Utils.findRequiredView(source, R.id.user_update_sure_button, "field 'mSureBtn' and method 'onClick'");
    target.mSureBtn = Utils.castView(view, R.id.user_update_sure_button, "field 'mSureBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // Each listener is a separate instance, but the debounce flag is shared among them. A tap on
    // back right after a confirm tap is dropped until the flag resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; click listeners stay attached to the views.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind throws at the check above.
    this.target = null;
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
