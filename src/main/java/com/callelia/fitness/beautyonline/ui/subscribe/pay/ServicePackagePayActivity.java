/*
 * Shows an order confirmation screen for a service package, with the buyer's contact details, up
 * to three package items, the chosen coach, a coupon and the price totals, and starts payment from
 * it. On start it creates the presenter and asks it to load the order, and the result comes back
 * through updateViewData. The presenter's public fields (payOrderInfoVO, userInfoVO,
 * beautyCoachVO, couponsVO, payType, orderNo) are the shared state. Click handlers read them to
 * open the user-info, coach and coupon pickers with startActivityForResult, and onActivityResult
 * writes the picked values back into them. The pay buttons set payType and call buyServicePackage,
 * and the presenter reports back through the view methods at the end of the class.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.presenter.ServicePackagePayViewPresenter;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.view.ServicePackagePayView;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.CouponsVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class ServicePackagePayActivity extends BaseActivity implements View.OnClickListener, ServicePackagePayView {
    /**
     * These request codes tell onActivityResult which picker returned, so the three values must
     * stay distinct.
     */
    private static final int REQUEST_FOR_RESULT_USERINFO = 0;
    private static final int REQUEST_FOR_RESULT_COACH   = 1;
    private static final int REQUEST_FOR_RESULT_COUPONS = 2;
    @BindView(R.id.back_tv)
    TextView         mBackTv;
    @BindView(R.id.pay_user_info_layout)
    LinearLayout     mUserInfoLayout;
    @BindView(R.id.pay_user_name_tv)
    TextView         mUserNameTv;
    @BindView(R.id.pay_user_phone_tv)
    TextView         mUserPhoneTv;
    @BindView(R.id.pay_user_qq_tv)
    TextView         mUserQQTv;
    @BindView(R.id.pay_user_address_tv)
    TextView         mUserAddressTv;
    @BindView(R.id.fill_userinfo_tv)
    TextView         mFillUserInfoTv;
    @BindView(R.id.package_item_layout)
    LinearLayout     mPackageItemLayout;
    @BindView(R.id.package_name_tv)
    TextView         mPackageNameTv;
    @BindView(R.id.package_useful_time_tv)
    TextView         mPackageValidityPeriodTv;
    @BindView(R.id.package_price)
    TextView         mPackagePriceTv;
    @BindView(R.id.package_item_all_layout)
    RelativeLayout   mPackageItemAllLayout;
    @BindView(R.id.package_pay_coach_layout)
    RelativeLayout   mCoachLayout;
    @BindView(R.id.package_detail_img)
    ImageView        mCoachIconImg;
    @BindView(R.id.package_pay_coach_name_tv)
    TextView         mCoachNameTv;
    @BindView(R.id.package_pay_coach_remark_tv)
    TextView         mCoachRemarkTv;
    @BindView(R.id.pay_coupons_tv)
    TextView         mCouponsTv;
    @BindView(R.id.packages_money_tv)
    TextView         mPackageMoneyTv;
    @BindView(R.id.cheap_money_tv)
    TextView         mCheapMoneyTv;
    @BindView(R.id.real_pay_money_tv)
    TextView         mRealPayMoneyTv;
    @BindView(R.id.pay_coupons_layout)
    RelativeLayout   mCouponsLayout;
    @BindView(R.id.ali_pay_btn)
    LinearLayout     mAliPayBtn;
    @BindView(R.id.weixin_pay_btn)
    LinearLayout     mWeixinPayBtn;
    @BindView(R.id.checkbox_accept)
    CheckBox         mCheckBox;
    @BindView(R.id.agreement_accept_layout)
    LinearLayout     mAgreementLayout;
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    /**
     * Holds the shared order state; the screen keeps no copies of those values and always reads
     * them through this presenter.
     */
    private ServicePackagePayViewPresenter mPresenter;
    private ProgressDialog pd;

    /**
     * 触摸变暗
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautyonline_packages_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Runs after the base class setup, so the bound views are used only once super.init has
        // finished.
        init();
    }

    private void init() {
        // The activity is passed twice, once as the context and once as the ServicePackagePayView
        // callback target.
        mPresenter = new ServicePackagePayViewPresenter(this, this, applicationEx);

        mAliPayBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        mWeixinPayBtn.setOnTouchListener(onToucDarkListenerWithAnimation);

        // The agreement box starts checked, and isAgreementCheck() reports its current state to
        // the presenter.
        mCheckBox.setChecked(true);
        // The loaded order is delivered back through updateViewData.
        mPresenter.getPayOrderInfo();
    }

    @Override
    public void updateViewData(PayOrderInfoVO payOrderInfoVO) {
        // District is not part of this check. If any of the other four fields is empty, the fill
        // prompt is shown and presenter.userInfoVO is not set here, which later blocks the coupon
        // picker.
        if (StringUtils.isEmpty(payOrderInfoVO.getAddress()) ||
                StringUtils.isEmpty(payOrderInfoVO.getUserName()) ||
                StringUtils.isEmpty(payOrderInfoVO.getUserQq()) ||
                StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        } else {
            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);

            // A complete profile is copied into a fresh PayOrderUserInfoVO; the order's userTel
            // becomes the VO's userPhone.
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserAddress(payOrderInfoVO.getAddress());
            mPresenter.userInfoVO.setUserName(payOrderInfoVO.getUserName());
            mPresenter.userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            mPresenter.userInfoVO.setDistrict(payOrderInfoVO.getDistrict());
            mPresenter.userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());
        }

        // The texts are filled even when the info block is hidden, so they are already present
        // once it becomes visible.
        mUserNameTv.setText(payOrderInfoVO.getUserName());
        mUserPhoneTv.setText(payOrderInfoVO.getUserTel());
        mUserQQTv.setText(payOrderInfoVO.getUserQq());
        // A comma-separated district is joined with spaces and put before the address. For
        // example, district "A,B,C" with address "X" shows "A B C X". A district without a comma
        // is dropped and only the address shows.
        if (!StringUtils.isEmpty(payOrderInfoVO.getDistrict()) && payOrderInfoVO.getDistrict().contains(",")) {
            String district = payOrderInfoVO.getDistrict().replace(",", " ");
            mUserAddressTv.setText(district + " " + payOrderInfoVO.getAddress());
        } else {
            mUserAddressTv.setText(payOrderInfoVO.getAddress());
        }

        mPackageNameTv.setText(payOrderInfoVO.getServicePackageName());
        mPackageValidityPeriodTv.setText("（有效期" + payOrderInfoVO.getValidityPeriod() + "天）");
        mPackagePriceTv.setText("￥" + payOrderInfoVO.getPrice());

        // The coach is seeded only when the order carries a coach id; otherwise beautyCoachVO and
        // the coach views keep whatever they held before.
        if (!StringUtils.isEmpty(payOrderInfoVO.getCoachId())) {
            mPresenter.beautyCoachVO = new CoachInfoVO();
            mPresenter.beautyCoachVO.setCoachPic(payOrderInfoVO.getCoachPic());
            mPresenter.beautyCoachVO.setCoachId(payOrderInfoVO.getCoachId());
            mPresenter.beautyCoachVO.setCoachName(payOrderInfoVO.getCoachName());
            mPresenter.beautyCoachVO.setProfile(payOrderInfoVO.getCoachProfile());

            mCoachNameTv.setText(payOrderInfoVO.getCoachName());
            mCoachRemarkTv.setText(payOrderInfoVO.getCoachProfile());
            GlideUtil.loadRoundUserAvatarWithBorder(this, "", mPresenter.beautyCoachVO.getCoachPic(), mCoachIconImg, 0);
        }

        // The item list is iterated directly, so the order must carry a non-null list here.
        createItemLayout(mPackageItemLayout, payOrderInfoVO.getServiceItemDto());

        // The totals start with no discount, and updateCoupons overwrites them when the order
        // already carries a coupon.
        mPackageMoneyTv.setText("￥" + payOrderInfoVO.getPrice());
        mCheapMoneyTv.setText("-￥0");
        mRealPayMoneyTv.setText("￥" + payOrderInfoVO.getPrice());

        // A coupon counts as present only when it has a non-empty id; otherwise the label shows
        // the not-used text.
        if (payOrderInfoVO.getCouponsVO() != null && !StringUtils.isEmpty(payOrderInfoVO.getCouponsVO().getId())) {
            updateCoupons(payOrderInfoVO.getCouponsVO());
        } else {
            mCouponsTv.setText("未使用");
        }
    }

    @SuppressLint("InflateParams")
    private void createItemLayout(LinearLayout packageItemLayout, List<ServicePackageItemVO> voList) {
        packageItemLayout.removeAllViews();
        int index = 0;
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (ServicePackageItemVO vo : voList) {
            // The index counts every item, but only items 1 to 3 are inflated, so later items pass
            // through the loop without effect.
            index++;
            if (index <= 3) {
                View mItemView = LayoutInflater.from(this).inflate(R.layout.view_beauty_package_item, null);
                ImageView mPicIv = (ImageView) mItemView.findViewById(R.id.package_item_img);
                TextView mNameTv = (TextView) mItemView.findViewById(R.id.package_item_name);

                GlideUtil.loadDefault(this, vo.getItemPic(), mPicIv);
                // The item name is followed by " x count" in a coloured font span, rendered
                // through Html.fromHtml.
                mNameTv.setText(Html.fromHtml(vo.getItemName() + "<font color='#E8A387'> x " + vo.getCount() + "</font>"));

                mParams.width = mScreenWidth / 3 - UIUtils.dip2px(this, 15.0F);
                packageItemLayout.addView(mItemView, mParams);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result screen is opened only when an order number exists, a pay type was chosen and
        // the static coach_order_no is set. Only the WeChat type "W" is handled, and it always
        // reports "fail"; the "Z" type does nothing here.
        if (!StringUtils.isEmpty(mPresenter.orderNo)) {
            if (!StringUtils.isEmpty(mPresenter.payType) && ApplicationEx.coach_order_no != null) {
                if (mPresenter.payType.equals("W")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderno", ApplicationEx.coach_order_no);
                    bundle.putString("payType", "weixin");
                    bundle.putString("payResult", "fail");
                    Utils.jumpUI(this, ServicePackagePayResultActivity.class, false, false, bundle);
                    // Clearing the static number stops the result screen from opening again on the
                    // next resume.
                    ApplicationEx.coach_order_no = null;
                }
            }
        }

        // This instance is added to the application's mBeautyOnLineList, and the add runs on every
        // resume.
        applicationEx.mBeautyOnLineList.add(this);
        // The analytics session and page tracking opened here are closed in onPause under the same
        // page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("美体学院2.0确认套餐页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("美体学院2.0确认套餐页");
    }

    @Override
    @OnClick({R.id.back_tv, R.id.package_pay_coach_layout, R.id.fill_userinfo_tv, R.id.pay_user_info_layout, R.id.pay_coupons_layout, R.id.ali_pay_btn, R.id.weixin_pay_btn, R.id.package_item_all_layout, R.id.agreement_accept_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.package_pay_coach_layout:
                CustomEventUtil.onEvent(v.getContext(), "进入教练List页1");
                if (mPresenter.payOrderInfoVO == null) {
                    toast("信息暂未加载成功，请稍等...");
                    return;
                }
                Intent coachIntent = new Intent(this, BeautyCoachListActivity.class);
                // The current coach is passed only when it has an id, so the picker gets no extra
                // when none is chosen.
                if (mPresenter.beautyCoachVO != null && !StringUtils.isEmpty(mPresenter.beautyCoachVO.getCoachId())) {
                    coachIntent.putExtra("beautyCoachVO", mPresenter.beautyCoachVO);
                }
                startActivityForResult(coachIntent, REQUEST_FOR_RESULT_COACH);
                break;
            case R.id.fill_userinfo_tv:
            case R.id.pay_user_info_layout:
                if (mPresenter.payOrderInfoVO == null) {
                    toast("信息暂未加载成功，请稍等...");
                    return;
                }

                Intent userInfoIntent = new Intent(this, UpdateUserInfoActivity.class);
                // userInfoVO is still null when the loaded profile was incomplete, so the editor
                // then receives a null extra.
                userInfoIntent.putExtra("userInfoVO", mPresenter.userInfoVO);
                startActivityForResult(userInfoIntent, REQUEST_FOR_RESULT_USERINFO);
                break;
            case R.id.package_item_all_layout:
                if (mPresenter.payOrderInfoVO == null) {
                    toast("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                // The cast assumes the list returned by getServiceItemDto is a Serializable
                // implementation; otherwise the cast throws.
                bundle.putSerializable("ServicePackageItemVOList", (Serializable) mPresenter.payOrderInfoVO.getServiceItemDto());
                Utils.jumpUI(this, PackageInventoryListActivity.class, false, false, bundle);
                break;
            case R.id.pay_coupons_layout:
                if (mPresenter.payOrderInfoVO == null) {
                    toast("信息暂未加载成功，请稍等...");
                    return;
                }
                // The coupon picker needs the buyer's phone, so it stays closed until a complete
                // profile exists.
                if (mPresenter.userInfoVO == null) {
                    toast("请先完善您的个人信息");
                    return;
                }
                Intent couponsIntent = new Intent(this, CouponsListActivity.class);
                if (mPresenter.couponsVO != null) {
                    couponsIntent.putExtra("couponsVO", mPresenter.couponsVO);
                }
                couponsIntent.putExtra("servicepackageid", mPresenter.payOrderInfoVO.getServicePackageId());
                couponsIntent.putExtra("phone", mPresenter.userInfoVO.getUserPhone());
                startActivityForResult(couponsIntent, REQUEST_FOR_RESULT_COUPONS);
                break;
            case R.id.ali_pay_btn:
                CustomEventUtil.onEvent(v.getContext(), "支付（支付宝支付&微信支付）");
                // payType must be set before buyServicePackage, and onResume also reads it
                // afterward. Alipay runs with no install check.
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            case R.id.weixin_pay_btn:
                // Without WeChat installed, the tap sends no event and starts no purchase here.
                if (PayUtils.isWeixinInstalled(this)) {
                    CustomEventUtil.onEvent(v.getContext(), "支付（支付宝支付&微信支付）");
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }

                break;
            // Opens the agreement text; the checkbox itself is a separate view and is not toggled
            // here.
            case R.id.agreement_accept_layout:
                Utils.jumpUI(this, QMallAgreementActivity.class, false, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and then reads its extra from data without a null
        // check.
        switch (requestCode) {
            case REQUEST_FOR_RESULT_USERINFO:
                if (resultCode == Activity.RESULT_OK) {

                    mPresenter.userInfoVO = (PayOrderUserInfoVO) data.getSerializableExtra("userInfoVO");

                    mUserNameTv.setText(mPresenter.userInfoVO.getUserName());
                    mUserPhoneTv.setText(mPresenter.userInfoVO.getUserPhone());
                    mUserQQTv.setText(mPresenter.userInfoVO.getUserQq());

                    // Uses the same district-joining rule as updateViewData.
                    if (!StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {
                        String district = mPresenter.userInfoVO.getDistrict().replace(",", " ");
                        mUserAddressTv.setText(district + " " + mPresenter.userInfoVO.getUserAddress());
                    } else {
                        mUserAddressTv.setText(mPresenter.userInfoVO.getUserAddress());
                    }

                    // A successful edit always swaps the fill prompt for the info block.
                    mFillUserInfoTv.setVisibility(View.GONE);
                    mUserInfoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_FOR_RESULT_COACH:
                if (resultCode == Activity.RESULT_OK) {
                    CustomEventUtil.onEvent(this, "选择教练1");
                    // Replaces the coach state with the picker's choice, then redraws the name,
                    // profile and avatar from it.
                    mPresenter.beautyCoachVO = (CoachInfoVO) data.getSerializableExtra("beautyCoachVO");
                    mCoachNameTv.setText(mPresenter.beautyCoachVO.getCoachName());
                    mCoachRemarkTv.setText(mPresenter.beautyCoachVO.getProfile());
                    GlideUtil.loadRoundUserAvatarWithBorder(this, "", mPresenter.beautyCoachVO.getCoachPic(), mCoachIconImg, 0);
                }
                break;
            case REQUEST_FOR_RESULT_COUPONS:
                if (resultCode == Activity.RESULT_OK) {
                    updateCoupons((CouponsVO) data.getSerializableExtra("couponsVO"));
                }
                break;
        }
    }

    /**
     * Applies a coupon or rejects it. Type "A" needs price >= condition, and type "B" needs price
     * >= value; other types skip both checks. For example, a price of 100 with a type B value of
     * 120 is rejected. A rejection clears presenter.couponsVO and resets the totals to the full
     * price.
     */
    public void updateCoupons(CouponsVO couponsVO) {
        mPresenter.couponsVO = couponsVO;
        if ("A".equals(mPresenter.couponsVO.getType())) {
            // The price is parsed from a string with Double.valueOf, so a non-numeric price throws
            // NumberFormatException.
            if (Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < mPresenter.couponsVO.getCondition()) {
                toast("您当前套餐包不满足使用该优惠券的条件，请重新选择！");
                mPresenter.couponsVO = null;
                // Passing null to setText clears the coupon label.
                mCouponsTv.setText(null);
                mCheapMoneyTv.setText("-￥0");
                mRealPayMoneyTv.setText("￥" + mPresenter.payOrderInfoVO.getPrice());
                return;
            }
        } else if ("B".equals(mPresenter.couponsVO.getType())) {
            if (Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < mPresenter.couponsVO.getValue()) {
                toast("您当前套餐包不满足使用该优惠券的条件，请重新选择！");
                mPresenter.couponsVO = null;
                mCouponsTv.setText(null);
                mCheapMoneyTv.setText("-￥0");
                mRealPayMoneyTv.setText("￥" + mPresenter.payOrderInfoVO.getPrice());
                return;
            }
        }
        mCouponsTv.setText(mPresenter.couponsVO.getName());

        double packagesPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        // The presenter computes the amount to pay from the coupon's condition, value and type.
        // The discount shown is the difference from the list price, rounded to two decimals by
        // parseTwoDecimal.
        double realPayPrice = mPresenter.getPayPrice(packagesPrice, mPresenter.couponsVO.getCondition(), mPresenter.couponsVO.getValue(), mPresenter.couponsVO.getType());
        double cheapPrice = mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        mCheapMoneyTv.setText("-￥" + cheapPrice);
        mRealPayMoneyTv.setText("￥" + realPayPrice);
    }


    @Override
    public void showToast(String msg) {
        toast(msg);
    }


    @Override
    public void showProgressDialog(String msg) {
        super.showProgressDialog(msg);
    }

    @Override
    public void disProgressDialog() {
        // Maps the interface name onto the base class's dismissProgressDialog.
        dismissProgressDialog();
    }

    @Override
    public boolean isAgreementCheck() {
        // The presenter reads this before paying, so the checkbox state is never cached elsewhere.
        return mCheckBox.isChecked();
    }


}
