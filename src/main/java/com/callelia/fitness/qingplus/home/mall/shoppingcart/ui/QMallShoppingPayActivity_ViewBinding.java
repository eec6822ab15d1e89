/*
 * Looks up the views of the mall checkout screen in a given view hierarchy, stores them into the
 * activity's fields, and routes clicks on twelve of them to the activity's single onClick method.
 * The constructor does all lookups and wiring in one pass, and unbind undoes it. The binding keeps
 * its own references to the clickable views so that unbind can detach their listeners later, even
 * after the activity's fields have been cleared. Construction must happen after the activity's
 * layout is in place, and unbind may run only once per instance.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.view.View;
import android.widget.Button;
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

/**
 * Returned to the caller as an Unbinder, so the owner only needs to keep that handle and call
 * unbind when the screen's views should be released.
 */
public class QMallShoppingPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect a second
     * call.
     */
    private QMallShoppingPayActivity target;

    /**
     * Each view2131... field holds one view that received a click listener, kept separately from
     * the target's fields because the pay_sure_button view has no target field at all and would
     * otherwise be unreachable in unbind.
     */
    private View view2131298706;
    private View view2131297439;
    private View view2131298556;
    private View view2131298659;
    private View view2131298684;
    private View view2131298671;
    private View view2131297089;
    private View view2131298674;
    private View view2131298675;
    private View view2131298709;
    private View view2131298710;
    private View view2131298702;

    public QMallShoppingPayActivity_ViewBinding(QMallShoppingPayActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // hierarchy can be found; the layout must already be inflated, or the required-view
        // lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source or the view has the wrong class,
     * so a layout change that drops or retypes one of these ids fails here at bind time rather
     * than later with a null field. The quoted strings only name the field or method in that error
     * message.
     */
    public QMallShoppingPayActivity_ViewBinding(final QMallShoppingPayActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field assignment and a listener, so the same
        // found instance is cast, stored and wired without a second lookup.
        View view;
        // findRequiredView returns an untyped View; castView then checks it against LinearLayout,
        // so one lookup serves both the typed field and the listener below.
        view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
        target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
        // Remembered here so unbind can remove the listener from this exact instance, independent
        // of whether the target field has been changed since.
        view2131298706 = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, so a double
        // tap reaches target.onClick once. Every listener in this constructor calls the same
        // onClick, so that method has to tell the twelve sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are fetched with findRequiredViewAsType, which combines the lookup
        // and the type check; no listener is attached and nothing is remembered locally, since
        // unbind only needs to null the target field.
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
        target.mUserAddressTv = Utils.findRequiredViewAsType(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
        // Same lookup, cast, remember and listen sequence as for the user-info layout; the order
        // of steps matters only in that the cast must succeed before the view is stored or wired.
        view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
        target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
        view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPackageItemLayout = Utils.findRequiredViewAsType(source, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
        target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
        view2131298556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mShoppingCountTv = Utils.findRequiredViewAsType(source, R.id.shopping_count_textview, "field 'mShoppingCountTv'", TextView.class);
        target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
        target.mPackageMoneyTv = Utils.findRequiredViewAsType(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
        target.mCheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
        target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
        // The three coupon rows (plain, QQ and HD) follow the same pattern: the row layout is
        // clickable while its title, value and count text views are display-only.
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
        // Declared as an ImageButton but given no listener here, so any toggle behaviour for this
        // switch has to be wired by the activity itself.
        target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
        target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
        target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
        target.mPayQQCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
        target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
        target.deliveryPriceDescTv = Utils.findRequiredViewAsType(source, R.id.deliveryPriceDesc_tv, "field 'deliveryPriceDescTv'", TextView.class);
        // Only the image half of the delivery-price pair is clickable; the description and price
        // text views on either side are plain bindings.
        view = Utils.findRequiredView(source, R.id.deliveryPriceDesc_iv, "field 'deliveryPriceDescIv' and method 'onClick'");
        target.deliveryPriceDescIv = Utils.castView(view, R.id.deliveryPriceDesc_iv, "field 'deliveryPriceDescIv'", ImageView.class);
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.deliveryPriceTv = Utils.findRequiredViewAsType(source, R.id.deliveryPrice_tv, "field 'deliveryPriceTv'", TextView.class);
        target.singleShopLayoutLayout = Utils.findRequiredViewAsType(source, R.id.single_shop_layout, "field 'singleShopLayoutLayout'", RelativeLayout.class);
        target.singleShopIv = Utils.findRequiredViewAsType(source, R.id.single_shop_img_imageview, "field 'singleShopIv'", ImageView.class);
        target.singleShopNameTv = Utils.findRequiredViewAsType(source, R.id.single_shop_name_tv, "field 'singleShopNameTv'", TextView.class);
        target.singleShopTypeTv = Utils.findRequiredViewAsType(source, R.id.single_shop_type_tv, "field 'singleShopTypeTv'", TextView.class);
        target.singleShopSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.single_shop_specifications_textview, "field 'singleShopSpecificationsTv'", TextView.class);
        target.singleShopPriceTv = Utils.findRequiredViewAsType(source, R.id.single_shop_price_tv, "field 'singleShopPriceTv'", TextView.class);
        target.singleShopCountTv = Utils.findRequiredViewAsType(source, R.id.single_shop_count_textview, "field 'singleShopCountTv'", TextView.class);
        target.payIdnLayout = Utils.findRequiredViewAsType(source, R.id.pay_idn_layout, "field 'payIdnLayout'", RelativeLayout.class);
        target.payIdnEdittext = Utils.findRequiredViewAsType(source, R.id.pay_idn_edittext, "field 'payIdnEdittext'", EditText.class);
        // The ID-number block binds an input layout with its edit text and submit button, plus a
        // separate finished layout with a text view and edit button; both buttons report to
        // onClick.
        view = Utils.findRequiredView(source, R.id.pay_idn_button, "field 'payIdnBtn' and method 'onClick'");
        target.payIdnBtn = Utils.castView(view, R.id.pay_idn_button, "field 'payIdnBtn'", Button.class);
        view2131298674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.payIdnFinishLayout = Utils.findRequiredViewAsType(source, R.id.pay_idn_finish_layout, "field 'payIdnFinishLayout'", LinearLayout.class);
        target.payIdnFinishTextView = Utils.findRequiredViewAsType(source, R.id.pay_idn_finish_textview, "field 'payIdnFinishTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_idn_edit_button, "field 'payIdnEditBtn' and method 'onClick'");
        target.payIdnEditBtn = Utils.castView(view, R.id.pay_idn_edit_button, "field 'payIdnEditBtn'", ImageButton.class);
        view2131298675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The WeChat block repeats the ID-number block's structure exactly: input layout, edit
        // text, submit button, finished layout, finished text and edit button.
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
        // The error_layout id must resolve to the project's EmptyLayout class, or castView throws
        // during binding.
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        // Bound for its click only: the description names just the method, and the view is kept
        // solely in view2131298702 so unbind can still reach it.
        view = Utils.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
        view2131298702 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the references in both directions: the activity stops pointing at views, and the
     * views stop holding listeners that capture the activity.
     */
    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the nulling below still has the
        // activity to work on.
        QMallShoppingPayActivity target = this.target;
        // A second call on the same binding throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so the guard above trips on a later call even if
        // this one throws partway.
        this.target = null;

        // Every field assigned in the constructor is nulled, including the clickable ones whose
        // views are detached further down; pay_sure_button has no field and so appears only in the
        // listener section.
        target.mUserInfoLayout = null;
        target.mUserNameTv = null;
        target.mUserPhoneTv = null;
        target.mUserAddressTv = null;
        target.mFillUserInfoTv = null;
        target.mPackageItemLayout = null;
        target.mPackageItemAllLayout = null;
        target.mShoppingCountTv = null;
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
        target.deliveryPriceDescTv = null;
        target.deliveryPriceDescIv = null;
        target.deliveryPriceTv = null;
        target.singleShopLayoutLayout = null;
        target.singleShopIv = null;
        target.singleShopNameTv = null;
        target.singleShopTypeTv = null;
        target.singleShopSpecificationsTv = null;
        target.singleShopPriceTv = null;
        target.singleShopCountTv = null;
        target.payIdnLayout = null;
        target.payIdnEdittext = null;
        target.payIdnBtn = null;
        target.payIdnFinishLayout = null;
        target.payIdnFinishTextView = null;
        target.payIdnEditBtn = null;
        target.payWXLayout = null;
        target.payWXEdittext = null;
        target.payWXBtn = null;
        target.payWXFinishLayout = null;
        target.payWXFinishTextView = null;
        target.payWXEditBtn = null;
        target.mEmptyLayout = null;

        // Removing each listener drops the anonymous listener, which captured the final target
        // parameter, so a view that outlives this binding no longer keeps the activity reachable.
        view2131298706.setOnClickListener(null);
        view2131298706 = null;
        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131298556.setOnClickListener(null);
        view2131298556 = null;
        view2131298659.setOnClickListener(null);
        view2131298659 = null;
        view2131298684.setOnClickListener(null);
        view2131298684 = null;
        view2131298671.setOnClickListener(null);
        view2131298671 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131298674.setOnClickListener(null);
        view2131298674 = null;
        view2131298675.setOnClickListener(null);
        view2131298675 = null;
        view2131298709.setOnClickListener(null);
        view2131298709 = null;
        view2131298710.setOnClickListener(null);
        view2131298710 = null;
        // Nulling the remembered view after detaching it leaves the binding holding no view; all
        // twelve listener views are handled here, one pair of lines each, matching the twelve set
        // in the constructor.
        view2131298702.setOnClickListener(null);
        view2131298702 = null;
    }
}
