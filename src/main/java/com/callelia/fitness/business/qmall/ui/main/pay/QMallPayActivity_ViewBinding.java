/*
 * Binds the views of the pay screen's layout onto fields of a QMallPayActivity and routes clicks
 * on thirteen of those views to the activity's single onClick(View) method, using ButterKnife's
 * Utils lookups and DebouncingOnClickListener. A constructor does all lookups in one pass. Each
 * clickable view is kept in a private field so that unbind() can remove its listener later.
 * unbind() reverses the work: it nulls every bound field on the activity, detaches each listener
 * and drops the stored views. It may run only once per binding instance.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class QMallPayActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it stays set until unbind(), which sets it to null and uses that null
     * to detect a second call.
     */
    private QMallPayActivity target;

    /**
     * One field per view that received a click listener (listener-only views included), kept
     * solely so unbind() can call setOnClickListener(null) on them; the names are used as they
     * stand.
     */
    private View view2131298706;
    private View view2131297439;
    private View view2131298556;
    private View view2131298662;
    private View view2131298665;
    private View view2131298659;
    private View view2131298684;
    private View view2131298671;
    private View view2131296438;
    private View view2131298709;
    private View view2131298661;
    private View view2131298710;
    private View view2131298702;

    /**
     * Searches from the window's decor view, so every id below must be present in the activity's
     * window. That means the content view has to be set before this runs, or the first required
     * lookup throws.
     */
    public QMallPayActivity_ViewBinding(QMallPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and any missing or wrongly typed view throws at that point. The
     * activity is then left with the fields before the failure bound and the rest unset, and no
     * Unbinder is returned for them.
     */
    public QMallPayActivity_ViewBinding(final QMallPayActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message. That message names the field
        // and method that needed this view when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
        // castView checks the found view against LinearLayout and throws with the same kind of
        // message if the layout declares a different type under this id.
        target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
        // Kept so unbind() can later detach this exact view's listener.
        view2131298706 = view;
        // Every click listener here forwards to the same target.onClick, so the activity must tell
        // the clicked view apart itself, for example by v.getId(). The debouncing base class
        // suppresses a second click that arrives before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views: findRequiredViewAsType combines lookup and cast, with no listener
        // and no stored reference in this class.
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
        target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
        target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
        view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The package item layout is bound here without a listener. Clicks on the package row are
        // handled through package_item_all_layout bound a few lines below.
        target.mPackageItemLayout = Utils.findRequiredViewAsType(source, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
        target.mPackageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'mPackageNameTv'", TextView.class);
        target.mPackageImageView = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'mPackageImageView'", ImageView.class);
        target.mPackagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price, "field 'mPackagePriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
        target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
        view2131298556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Delivery-related views follow. Only the two row layouts get listeners; the text views
        // inside them are plain fields the activity writes to.
        target.mSkuSpeceTv = Utils.findRequiredViewAsType(source, R.id.sku_spec_tv, "field 'mSkuSpeceTv'", TextView.class);
        target.mCyLayout = Utils.findRequiredViewAsType(source, R.id.cy_layout, "field 'mCyLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout' and method 'onClick'");
        target.mDeliveryLayout = Utils.castView(view, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout'", RelativeLayout.class);
        view2131298662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mDeliveryTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout' and method 'onClick'");
        target.mReceivingLayout = Utils.castView(view, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout'", RelativeLayout.class);
        view2131298665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mReceivingTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'", TextView.class);
        target.mCyTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'", TextView.class);
        // The four amount text views are bound with no listeners and are only written to by the
        // activity.
        target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
        target.mPackageMoneyTv = Utils.findRequiredViewAsType(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
        target.mCheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
        target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
        // Three coupon rows (pay_coupons, pay_qq_coupons, pay_hd_coupons) each get a layout with a
        // listener plus title and count text views. All three clicks arrive at the same onClick.
        view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
        target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
        view2131298659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCouponTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
        target.mQQCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
        target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
        view2131298684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mQQCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
        target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
        view2131298671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHDCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
        target.mHDCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
        // The profit switch is bound as an ImageButton but gets no listener here. Any toggle
        // behaviour on it has to be wired by the activity itself.
        target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
        target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
        target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
        target.mPayQQCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
        target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
        // The checkbox itself gets no listener. The click is taken by the surrounding
        // agreement_accept_layout bound next, so tapping the row and tapping the box both reach
        // that row's handler only if the box does not consume the touch.
        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
        target.mAgreementLayout = Utils.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'", LinearLayout.class);
        view2131296438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_tv, "field 'mAgreementTv'", TextView.class);
        // WeChat-related views: an input field, a confirm button with a listener, a finished-state
        // layout and an edit button with a listener.
        target.payWXLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_layout, "field 'payWXLayout'", RelativeLayout.class);
        target.payWXEdittext = Utils.findRequiredViewAsType(source, R.id.pay_weixin_edittext, "field 'payWXEdittext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pay_weixin_button, "field 'payWXBtn' and method 'onClick'");
        target.payWXBtn = Utils.castView(view, R.id.pay_weixin_button, "field 'payWXBtn'", Button.class);
        view2131298709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.payWXFinishLayout = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_layout, "field 'payWXFinishLayout'", LinearLayout.class);
        target.payWXFinishTextView = Utils.findRequiredViewAsType(source, R.id.pay_weixin_finish_textview, "field 'payWXFinishTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_weixin_edit_button, "field 'payWXEditBtn' and method 'onClick'");
        target.payWXEditBtn = Utils.castView(view, R.id.pay_weixin_edit_button, "field 'payWXEditBtn'", ImageButton.class);
        view2131298710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The EmptyLayout type comes from the app's own view package. The cast fails at bind time
        // if the layout declares a different class under error_layout.
        target.invalidTextView = Utils.findRequiredViewAsType(source, R.id.invalid_address_tv, "field 'invalidTextView'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // This view and the one at pay_cy_delivery_date_desc are bound for clicks only. The
        // activity gets no field for them, so the stored fields here are their only references in
        // this binding.
        view = Utils.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
        view2131298702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_desc, "method 'onClick'");
        view2131298661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are touched,
        // while the clearing still has the activity to work on.
        QMallPayActivity target = this.target;
        // A second unbind() on the same instance lands here, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree. After
        // this, any code in the activity that reads these fields gets null.
        target.mUserInfoLayout = null;
        target.mUserNameTv = null;
        target.mUserPhoneTv = null;
        target.mUserAddressTv = null;
        target.mFillUserInfoTv = null;
        target.mPackageItemLayout = null;
        target.mPackageNameTv = null;
        target.mPackageImageView = null;
        target.mPackagePriceTv = null;
        target.mPackageItemAllLayout = null;
        target.mSkuSpeceTv = null;
        target.mCyLayout = null;
        target.mDeliveryLayout = null;
        target.mDeliveryTv = null;
        target.mReceivingLayout = null;
        target.mReceivingTv = null;
        target.mCyTipsTv = null;
        target.mCouponsTv = null;
        target.mPackageMoneyTv = null;
        target.mCheapMoneyTv = null;
        target.mRealPayMoneyTv = null;
        target.mCouponsLayout = null;
        target.mCouponTitleTv = null;
        target.mQQCouponsTv = null;
        target.mQQCouponsLayout = null;
        target.mQQCouponsTitleTv = null;
        target.mHDCouponsLayout = null;
        target.mHDCouponsTv = null;
        target.mHDCouponsTitleTv = null;
        target.mUseProfitSwitchButton = null;
        target.mTotalProfitMoneyTv = null;
        target.mPayCouponsCountTv = null;
        target.mPayQQCouponsCountTv = null;
        target.mPayHDCouponsCountTv = null;
        target.mCheckBox = null;
        target.mAgreementLayout = null;
        target.mAgreementTv = null;
        target.payWXLayout = null;
        target.payWXEdittext = null;
        target.payWXBtn = null;
        target.payWXFinishLayout = null;
        target.payWXFinishTextView = null;
        target.payWXEditBtn = null;
        target.invalidTextView = null;
        target.mEmptyLayout = null;

        // Each anonymous listener captured the activity through the final constructor parameter,
        // not through this.target. While a view still holds its listener, that view keeps the
        // activity reachable and would still forward clicks to it, so each listener is removed
        // before the stored view is dropped.
        view2131298706.setOnClickListener(null);
        view2131298706 = null;
        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131298556.setOnClickListener(null);
        view2131298556 = null;
        view2131298662.setOnClickListener(null);
        view2131298662 = null;
        view2131298665.setOnClickListener(null);
        view2131298665 = null;
        view2131298659.setOnClickListener(null);
        view2131298659 = null;
        view2131298684.setOnClickListener(null);
        view2131298684 = null;
        view2131298671.setOnClickListener(null);
        view2131298671 = null;
        view2131296438.setOnClickListener(null);
        view2131296438 = null;
        view2131298709.setOnClickListener(null);
        view2131298709 = null;
        view2131298710.setOnClickListener(null);
        view2131298710 = null;
        // The two listener-only views are cleared the same way as the others. Their stored fields
        // are the only handles on them, so this is the one place their listeners can be detached.
        view2131298702.setOnClickListener(null);
        view2131298702 = null;
        view2131298661.setOnClickListener(null);
        view2131298661 = null;
    }
}
