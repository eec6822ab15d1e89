/*
 * Order confirmation and payment screen: init registers it as a ClassConcrete observer, builds the
 * presenter and asks it for the order, and the presenter answers through updateViewData, which
 * fills the product, deposit, coupon and profit views. Chosen coupons live in the presenter's
 * couponsVOList, while the running totals live only as bare numbers in mCheapMoneyTv and
 * mRealPayMoneyTv, which updateProfit parses back. Coupon picks return through onActivityResult
 * into updateCoupons, which recomputes the totals and redraws one coupon row through
 * updateCouponsView. The pay button opens a pay-type popup, and onDataUpdate turns event types 264
 * and 265 into payType "Z" or "W" plus a buyServicePackage call.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.ui.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.ui.m7exercise.view.M7PayView;
import com.callelia.fitness.ui.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.pay.PayUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 支付页面
 */
public class M7PayActivity extends BaseActivity implements View.OnClickListener, M7PayView, ClassObserver {

    private static final int REQUEST_FOR_RESULT_USERINFO = 0;

    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;
    @BindView(R.id.pay_coupons_tv)
    TextView mCouponsTv;
    @BindView(R.id.packages_money_tv)
    TextView mPackageMoneyTv;
    /**
     * Running discount total: deposit plus coupon savings plus, when switched on, the profit.
     * updateProfit reads this text back with Double.valueOf, so every writer must leave a plain
     * number here, without a currency sign.
     */
    @BindView(R.id.cheap_money_tv)
    TextView mCheapMoneyTv;
    /**
     * Running amount to pay. Like mCheapMoneyTv it is parsed back as a number, both by
     * updateProfit(true) and by the fallback in updateProfit(false).
     */
    @BindView(R.id.real_pay_money_tv)
    TextView mRealPayMoneyTv;

    @BindView(R.id.user_update_qq_et)
    public EditText mUserQqEt;
    @BindView(R.id.user_update_phone_et)
    public EditText mUserPhoneEt;

    @BindView(R.id.pay_qq_coupons_tv)
    TextView mQQCouponsTv;
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    @BindView(R.id.pay_qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;

    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    @BindView(R.id.pay_hd_coupons_tv)
    TextView mHDCouponsTv;
    @BindView(R.id.pay_hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;

    @BindView(R.id.pay_use_profit_switchButton)
    ImageButton mUseProfitSwitchButton;
    /**
     * Whether the profit switch is on and matches its image. The presenter keeps the inverse code
     * in isUseProfit: 0 means the profit is used, 1 means it is not.
     */
    boolean isChooseProfit = false;

    @BindView(R.id.pay_total_profit_tv)
    TextView mTotalProfitMoneyTv;

    @BindView(R.id.pay_coupons_count_textview)
    TextView mPayCouponsCountTv;

    @BindView(R.id.pay_qq_count_textview)
    TextView mPayQQCouponsCountTv;

    @BindView(R.id.pay_hd_count_textview)
    TextView mPayHDCouponsCountTv;

    /**
     * Title of the general coupon row, the row that holds types 2 and 4.
     */
    @BindView(R.id.pay_coupons_count_title_textview)
    TextView mCouponTitleTv;

    @BindView(R.id.pay_depositnum_layout)
    RelativeLayout mDepositNumLayout;

    @BindView(R.id.pay_depositnum_tv)
    TextView mDepositNumTv;

    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;

    @BindView(R.id.view_img)
    ImageView packageIv;

    @BindView(R.id.package_name_tv)
    TextView packageNameTv;

    @BindView(R.id.sku_spec_tv)
    TextView skuSpecificationsTv;

    @BindView(R.id.package_price)
    TextView packagePriceTv;

    @BindView(R.id.pay_sure_button)
    Button paySureBtn;

    @BindView(R.id.checkbox_accept)
    public CheckBox mCheckBox;
    @BindView(R.id.checkbox_accept_tv)
    TextView checkboxTv;

    @BindView(R.id.title_page_name)
    TextView titlePageName;

    @BindView(R.id.tv_real_pay_money_left)
    TextView realPayMoneyLeftTv;
    @BindView(R.id.tv_real_pay_money_right)
    TextView realPayMoneyRightTv;
    @BindView(R.id.iv_top_tips)
    ImageView topTipsIv;

    @BindView(R.id.deposit_iv)
    ImageView depositIv;

    /**
     * Holds the order data, the chosen-coupon list, payType and the pay calls. It is created in
     * init before the order is requested, so every callback here relies on it being set.
     */
    private M7PayViewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    private void init() {
        ThinFragment.isRefresh = true;
        // Lets onDataUpdate receive the pay-type events; onDestroy removes this registration.
        ClassConcrete.getInstance().addObserver(this);
        mPresenter = new M7PayViewPresenter(this, this, applicationEx);
        // Profit starts unused (1), with the locked switch image. updateProfitView turns it on
        // once the loaded order shows a positive profit.
        mPresenter.isUseProfit = 1;
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
        titlePageName.setText("订单确认");
        //页面加载
        mPresenter.getPayOrderInfo();
    }

    @Override
    public void updateViewData(final M7PayOrderInfoVO payOrderInfoVO) {
        // Play method 3 hides the top tip and deposit image, shows only the left pay-money label
        // and switches to purchase wording and agreement text. Every other value keeps the layout
        // and only retitles the page as a deposit payment.
        if (payOrderInfoVO.getPlayMethod() == 3) {
            topTipsIv.setVisibility(View.GONE);
            depositIv.setVisibility(View.GONE);
            realPayMoneyLeftTv.setVisibility(View.VISIBLE);
            realPayMoneyRightTv.setVisibility(View.GONE);
            titlePageName.setText("订单确认");
            paySureBtn.setText("立即购买");
            checkboxTv.setText("我已阅读并同意《轻加付费版权方案用户协议》");
        } else {
            titlePageName.setText("支付挑战押金");
        }

        // A user-info object is built only when the order carries a QQ number or a phone. With
        // neither, the presenter's userInfoVO keeps whatever it held.
        if (!StringUtils.isEmpty(payOrderInfoVO.getUserQq()) || !StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            mPresenter.userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());
        }
        if (!StringUtils.isEmpty(payOrderInfoVO.getUserQq())) {
            mUserQqEt.setText(payOrderInfoVO.getUserQq());
        }

        // These fields are filled before the phone watcher is attached at the end, so this prefill
        // does not start a coupon lookup.
        if (!StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            mUserPhoneEt.setText(payOrderInfoVO.getUserTel());
        }

        GlideUtil.loadCropSquare(M7PayActivity.this, payOrderInfoVO.getItemPic(), packageIv);
        packageNameTv.setText("" + payOrderInfoVO.getItemName());


        packagePriceTv.setText("￥" + payOrderInfoVO.getPrice());
        // The spec is a JSON array whose elements are joined with commas before the trailing comma
        // is cut. For example, ["red","XL"] builds "red,XL," and shows "red,XL".
        if (!StringUtils.isEmpty(payOrderInfoVO.getSkuSpec()) && payOrderInfoVO.getSkuSpec().length() != 0) {
            try {
                JSONArray jsonArray = new JSONArray(payOrderInfoVO.getSkuSpec());
                String attributes = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    attributes += jsonArray.get(i) + ",";
                }
                // An empty array leaves attributes empty, and the spec text is then left unchanged
                // rather than cleared; a JSONException also leaves it unchanged.
                if (!StringUtils.isEmpty(attributes)) {
                    skuSpecificationsTv.setText(attributes.substring(0, attributes.length() - 1));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            skuSpecificationsTv.setText(null);
        }

        if (payOrderInfoVO.getDepositNum() > 0) {
            mDepositNumLayout.setVisibility(View.VISIBLE);
            // The deposit row shows the deposit capped at the price, so a deposit of 50 on a price
            // of 30 shows -30.
            mDepositNumTv.setText("-" + (payOrderInfoVO.getDepositNum() <= payOrderInfoVO.getPrice() ? payOrderInfoVO.getDepositNum() : payOrderInfoVO.getPrice()));
        } else {
            mDepositNumLayout.setVisibility(View.GONE);
        }

        mPackageMoneyTv.setText("￥" + DoubleUtil.round(payOrderInfoVO.getPrice(), 2));

        // The discount starts at the full deposit, uncapped unlike the row above. Coupons and
        // profit are added to it further on.
        mCheapMoneyTv.setText("" + payOrderInfoVO.getDepositNum());


        // Pay starts at the price after deposit. The calls below then adjust both totals in a
        // fixed order: coupons first, while isUseProfit is still 1, then profit on top, then the
        // profit caption.
        mRealPayMoneyTv.setText("" + DoubleUtil.round(payOrderInfoVO.getMinusDepositPrice(), 2));

        updateAllCouponsView(payOrderInfoVO.getCustomerCouponsNum(), payOrderInfoVO.getChooseCustomerCouponsMap());
        updateProfitView();
        updateProfitMoneyText();
        // Attached last, so only the user's own edits trigger a coupon lookup.
        mUserPhoneEt.addTextChangedListener(phoneWatcher);
    }

    /**
     * Only afterTextChanged acts. A trimmed input that Utils.isPhone accepts asks the presenter
     * for coupons through getMsevenCouons; partial or empty numbers do nothing.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String userPhone = s.toString().trim();
            if (!StringUtils.isEmpty(userPhone) && Utils.isPhone(userPhone)) {
                mPresenter.getMsevenCouons(userPhone);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Publishes this screen in the shared activity map under the pay-screen key. onDestroy
        // nulls the entry only if it still points here.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, this);
        // With a presenter order, payType "W" and an order number still held in
        // ApplicationEx.coach_order_no, resuming jumps to the result page marked fail. Clearing
        // coach_order_no and isWeixinPaying afterwards makes this jump happen only once and
        // unblocks the pay button.
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType) && ApplicationEx.coach_order_no != null && mPresenter.payType.equals("W")) {
            Bundle bundle = new Bundle();
            bundle.putString("orderno", ApplicationEx.coach_order_no);
            bundle.putString("payType", "weixin");
            bundle.putString("payResult", "fail");
            bundle.putString("isFromDetail", mPresenter.getIsFromDetail());
            Utils.jumpUI(this, QMallPayResultActivity.class, false, false, bundle);
            ApplicationEx.coach_order_no = null;
            ApplicationEx.isWeixinPaying = false;
        }
        applicationEx.mBeautyOnLineList.add(this);
    }

    @Override
    @OnClick({R.id.title_left, R.id.pay_coupons_layout, R.id.agreement_accept_layout,
            R.id.pay_qq_coupons_layout, R.id.pay_hd_coupons_layout, R.id.pay_sure_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left: {
                finish();
                break;
            }
            // Each of the three coupon rows follows the same pattern. It waits for the order, then
            // finds the chosen coupon of the row's type, where the last match with a non-empty id
            // wins. It then opens the coupon list with that coupon as the current pick. Slot 0
            // covers types 2 and 4, slot 1 covers type 1, and slot 3 covers the cooperation type.
            case R.id.pay_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO couponsVO = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == 2 ||
                                mPresenter.couponsVOList.get(i).getType() == 4) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                couponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(M7PayActivity.this, 0, "", 2, couponsVO, mPresenter.itemId);
                break;
            }
            case R.id.pay_qq_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO couponsVO = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == 1) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                couponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(M7PayActivity.this, 1, "", 2, couponsVO, mPresenter.itemId);
                break;
            }
            case R.id.pay_hd_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                QMallCouponVO couponsVO = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if (mPresenter.couponsVOList.get(i).getType() == QMallContants.QMallPayContants.PAY_COOPERATION) {
                            if (!StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                couponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                }
                MyCouponListActivity.launchActivity(M7PayActivity.this, 3, "", 2, couponsVO, mPresenter.itemId);
                break;
            }
            case R.id.agreement_accept_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                // The agreement page gets type 1 plus the order's play method, the same value
                // updateViewData uses to choose the agreement wording.
                bundle.putInt("agreementType", 1);
                bundle.putInt("playMethod", mPresenter.payOrderInfoVO.getPlayMethod());
                Utils.jumpUI(M7PayActivity.this, QMallAgreementActivity.class, false, false, bundle);
                break;
            }
            case R.id.pay_sure_button: {
                // Recorded on every tap, before isCanBuy decides anything.
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be658");
                if (mPresenter.isCanBuy()) {
                    // While isWeixinPaying is set a second payment is refused; onResume and
                    // onDestroy reset the flag.
                    if (ApplicationEx.isWeixinPaying) {
                        ToastUtil.show("正在支付中...请等候");
                        return;
                    }
                    // The popup mode follows the current payType: 1 for "Z" and 2 for "W". Any
                    // other value shows nothing.
                    if (mPresenter.payType.equals("Z")) {
                        PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, view, 1);
                    } else if (mPresenter.payType.equals("W")) {
                        PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, view, 2);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result with request code 11 and RESULT_OK carries a picked coupon under
            // "couponsVO". Any other result leaves the selection as it was.
            case 11: {
                if (resultCode == RESULT_OK) {
                    QMallCouponVO couponsVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
                    updateCoupons(couponsVO);
                }
                break;
            }
        }
    }

    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> customerCouponsNumMap, Map<Integer, QMallCouponVO> chooseCustomerCouponsNumMap) {
        // Rebuilds the selection from scratch. The chosen list is cleared and every row hidden,
        // then each row whose count entry is non-null is shown again.
        mPresenter.couponsVOList.clear();

        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);

        Iterator<Map.Entry<Integer, CouponsNumVO>> iter = customerCouponsNumMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, CouponsNumVO> entry = iter.next();
            // Count keys are row slots, not coupon types. Key 2 fills the QQ row, key 1 the
            // general coupon row and key 3 the HD row; other keys are ignored.
            if (entry.getKey() == 2) {
                CouponsNumVO couponsVO = entry.getValue();
                if (couponsVO == null) {
                    continue;
                }
                mQQCouponsLayout.setVisibility(View.VISIBLE);
                // A positive count shows the given name and number. Zero or less shows a default
                // title and the no-coupon icon in the count view.
                if (couponsVO.getCount() > 0) {
                    mQQCouponsTitleTv.setText("" + couponsVO.getName());
                    mPayQQCouponsCountTv.setText("" + couponsVO.getCount());

                } else {
                    if (!StringUtils.isEmpty(couponsVO.getName())) {
                        mQQCouponsTitleTv.setText("" + couponsVO.getName());
                    } else {
                        mQQCouponsTitleTv.setText("轻券");
                    }
                    mPayQQCouponsCountTv.setText(null);
                    mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                }
            } else if (entry.getKey() == 1) {
                CouponsNumVO couponsVO = entry.getValue();
                if (couponsVO == null) {
                    continue;
                }
                mCouponsLayout.setVisibility(View.VISIBLE);
                if (couponsVO.getCount() > 0) {
                    mCouponTitleTv.setText("" + couponsVO.getName());
                    mPayCouponsCountTv.setText("" + couponsVO.getCount());
                } else {
                    mCouponTitleTv.setText("优惠券");
                    mPayCouponsCountTv.setText(null);
                    mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                }
            } else if (entry.getKey() == 3) {
                CouponsNumVO couponsVO = entry.getValue();
                if (couponsVO == null) {
                    continue;
                }
                mHDCouponsLayout.setVisibility(View.VISIBLE);
                if (couponsVO.getCount() > 0) {
                    mHDCouponsTitleTv.setText("" + couponsVO.getName());
                    mPayHDCouponsCountTv.setText("" + couponsVO.getCount());
                } else {
                    if (!StringUtils.isEmpty(couponsVO.getName())) {
                        mHDCouponsTitleTv.setText("" + couponsVO.getName());
                    } else {
                        mHDCouponsTitleTv.setText("活动券");
                    }
                    mPayHDCouponsCountTv.setText(null);
                    mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                }
            }
        }

        // Each preselected coupon runs through updateCoupons. It is checked against the order,
        // added to the list just cleared above, and the totals are recomputed once per coupon.
        Iterator<Map.Entry<Integer, QMallCouponVO>> iter2 = chooseCustomerCouponsNumMap.entrySet().iterator();
        while (iter2.hasNext()) {
            Map.Entry<Integer, QMallCouponVO> entry = iter2.next();
            QMallCouponVO couponsVO = entry.getValue();
            updateCoupons(couponsVO);
        }
    }

    private void updateProfitView() {
        // A positive profit enables the switch, turns it on and applies the profit at once. With
        // none the switch is disabled and keeps the locked image set in init.
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(isChooseProfit);
            // Each tap flips isChooseProfit, the switch image and the totals together.
            mUseProfitSwitchButton.setOnClickListener(view -> {
                if (isChooseProfit) {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
                    isChooseProfit = false;
                    updateProfit(isChooseProfit);
                } else {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
                    isChooseProfit = true;
                    updateProfit(isChooseProfit);
                }
            });
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * Turning profit on works on the displayed totals: it adds the profit to the discount text and
     * subtracts it from the pay text, so two calls in a row would count the profit twice. Turning
     * it off rebuilds both totals from the coupons, leaving the profit out.
     */
    private void updateProfit(boolean isChecked) {
        if (isChecked) {
            mPresenter.isUseProfit = 0;
            // For example, discount 50 and pay 50 with profit 10 give 60 and 40. If pay would drop
            // below zero, as with pay 20 and profit 50, the discount becomes the full price and
            // pay becomes 0.
            double cheapMoney = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
            double realMoney = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
            if (realMoney < 0) {
                cheapMoney = mPresenter.payOrderInfoVO.getPrice();
                realMoney = 0.00;
            }
            mCheapMoneyTv.setText("" + DoubleUtil.round(cheapMoney, 2));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(realMoney, 2));
        } else {
            mPresenter.isUseProfit = 1;
            double realPayPrice = 0;
            double cheapPrice = 0;
            // getPayPrice prices each coupon alone against the price after deposit, and each
            // coupon's saving is summed. realPayPrice keeps only the last coupon's result.
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
                realPayPrice = mPresenter.getPayPrice(mPresenter.payOrderInfoVO.getMinusDepositPrice(), couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
                cheapPrice += mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - realPayPrice);
            }
            // The pay text is written first because the fallback below reads it back.
            mRealPayMoneyTv.setText("" + mPresenter.parseTwoDecimal(mPresenter.payOrderInfoVO.getMinusDepositPrice() - cheapPrice));
            // With no coupons realPayPrice stays 0, so the fallback runs. For example, price 100
            // with 70 left after deposit gives pay 70 and discount 100 - 70 = 30.
            if (realPayPrice > 0) {
                mCheapMoneyTv.setText("" + (mPresenter.payOrderInfoVO.getDepositNum() + cheapPrice));
            } else {
                mCheapMoneyTv.setText("" + (mPresenter.payOrderInfoVO.getPrice() - Double.valueOf(mRealPayMoneyTv.getText().toString())));
            }
        }
    }

    /**
     * Applies one picked coupon, or removes it when it is picked again, then recomputes the
     * totals. A coupon with an empty id only clears its slot.
     */
    public void updateCoupons(QMallCouponVO couponsVO) {
        // Coupons of use type 1 need the price after deposit to reach their condition. For
        // example, 70 against a condition of 100 is refused with a toast and nothing changes.
        if (couponsVO.getUseType() == 1) {
            if (mPresenter.payOrderInfoVO.getMinusDepositPrice() < couponsVO.getCondition()) {
                ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
                return;
            }
        }
        //判断是否有相同类型的优惠券
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // Picking a coupon that is already in the list removes it and re-runs this method with
            // a zero-valued coupon of the same type and use type. That coupon's null id keeps it
            // out of the list, so the recursion only recomputes the totals and redraws the row
            // from a coupon worth nothing.
            if (mPresenter.couponsVOList.get(i).getId().equals(couponsVO.getId())) {
                // 再次选中已使用的券时取消使用
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO unUseCcouponsVO = new QMallCouponVO();
                unUseCcouponsVO.setId(null);
                unUseCcouponsVO.setType(couponsVO.getType());
                unUseCcouponsVO.setUseType(couponsVO.getUseType());
                unUseCcouponsVO.setValue(0);
                unUseCcouponsVO.setCondition(0);
                updateCoupons(unUseCcouponsVO);
                return;
            } else if (mPresenter.couponsVOList.get(i).getType() == couponsVO.getType()) {
                LogUtil.d("===================", "移除掉相同类型的券");
                //移除掉相同类型的券
                mPresenter.couponsVOList.remove(i);
            } else if ((couponsVO.getType() == 2 || couponsVO.getType() == 4)
                    && (mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4)) {
                LogUtil.d("===================", "移除掉上一张红包或续营");
                //移除掉上一张红包或续营
                mPresenter.couponsVOList.remove(i);
            }
        }
        // Coupons with an empty id, such as the zero-valued one above, are never stored.
        if (!StringUtils.isEmpty(couponsVO.getId())) {
            mPresenter.couponsVOList.add(couponsVO);
        }
        double realPayPrice = 0;
        double cheapPrice = 0;
        // Every coupon is measured against the same base, the price after deposit, not against
        // what earlier coupons left. For example, with base 70, a coupon saving 20 and one saving
        // 10 sum to a 30 saving.
        double packagesPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO tempCouponsVO = mPresenter.couponsVOList.get(i);
            realPayPrice = mPresenter.getPayPrice(packagesPrice, tempCouponsVO.getCondition(), tempCouponsVO.getValue(), tempCouponsVO.getUseType());
            cheapPrice += mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        }
        // With the profit applied, a coupon is rejected when base minus coupons minus profit is
        // below 0. For example, 100 - 30 - 80 = -10 rejects it, removes it, redraws the totals from
        // the coupons left (a coupon of its slot it replaced is gone too) and clears its row.
        if (mPresenter.isUseProfit == 0) {
            if (mPresenter.parseTwoDecimal(packagesPrice - cheapPrice) - mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                mPresenter.couponsVOList.remove(couponsVO);
                // Order matters here. updateProfit(false) first rebuilds the totals from the
                // remaining coupons without the profit, and updateProfit(true) then adds the
                // profit once. Calling true alone would subtract the profit again from the stale
                // totals.
                updateProfit(false);
                updateProfit(true);
                updateCouponsView(couponsVO, true);
                ToastUtil.show("奖金收益金额已足够抵扣，无法使用优惠券！");
                return;
            }
            // Accepted with profit, the discount is profit plus coupons plus deposit, and pay is
            // the base minus coupons minus profit. For example, base 70, coupons 20, profit 10 and
            // deposit 30 give 60 and 40; only the pay text is rounded.
            mCheapMoneyTv.setText("" + (mPresenter.payOrderInfoVO.getProfitNum() + cheapPrice + mPresenter.payOrderInfoVO.getDepositNum()));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(packagesPrice - cheapPrice - mPresenter.payOrderInfoVO.getProfitNum(), 2));
        } else {
            // Without the profit, a coupon is rejected only when the coupons together exceed the
            // base; the totals are then redrawn from the coupons left, as with the profit.
            if (mPresenter.parseTwoDecimal(packagesPrice - cheapPrice) < 0) {
                mPresenter.couponsVOList.remove(couponsVO);
                // Only the rebuild without profit is needed, and it keeps isUseProfit at 1.
                updateProfit(false);
                updateCouponsView(couponsVO, true);
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }
            // Accepted without profit: for example, base 70 with 20 off and a deposit of 30 shows
            // discount 50 and pay 50.
            mCheapMoneyTv.setText("" + (mPresenter.payOrderInfoVO.getDepositNum() + cheapPrice));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(packagesPrice - cheapPrice, 2));
        }
        // The row for this coupon's type shows this coupon's own saving.
        updateCouponsView(couponsVO, false);
    }

    /**
     * Builds the caption of how much profit can offset this order: the smaller of the whole profit
     * and what is left after coupons. For example, with base 70 and 20 off, profit 80 offers 50
     * and profit 30 offers 30. It ignores the switch state.
     */
    private void updateProfitMoneyText() {
        double realPayPrice = 0;
        double cheapPrice = 0;
        double packagesPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO tempCouponsVO = mPresenter.couponsVOList.get(i);
            realPayPrice = mPresenter.getPayPrice(packagesPrice, tempCouponsVO.getCondition(), tempCouponsVO.getValue(), tempCouponsVO.getUseType());
            cheapPrice += mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        }
        double usefulMoney = 0;
        if (mPresenter.payOrderInfoVO.getProfitNum() > mPresenter.parseTwoDecimal(packagesPrice - cheapPrice)) {
            usefulMoney = mPresenter.parseTwoDecimal(packagesPrice - cheapPrice);
        } else {
            usefulMoney = mPresenter.payOrderInfoVO.getProfitNum();
        }
        mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2) + "元奖金收益，本次可抵" + DoubleUtil.round(usefulMoney, 2) + "元");
    }

    private void updateCouponsView(QMallCouponVO couponsVO, boolean isSetNull) {
        // Refreshes the profit caption first, because a coupon change alters the usable amount.
        // The row for the coupon's type then shows "-saving元": type 1 uses the QQ row, types 2 and
        // 4 the general row and type 3 the HD row. The row is blanked when isSetNull is true or
        // the saving is 0, and other types only refresh the caption.
        updateProfitMoneyText();
        double realPayPrice = 0;
        double cheapPrice = 0;
        double packagesPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        realPayPrice = mPresenter.getPayPrice(packagesPrice, couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
        cheapPrice = mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        switch (couponsVO.getType()) {
            case 1: {
                if (!isSetNull) {
                    if (cheapPrice != 0) {
                        mQQCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mQQCouponsTv.setText(null);
                    }
                } else {
                    mQQCouponsTv.setText(null);
                }
                break;
            }
            case 2:
            case 4: {
                if (!isSetNull) {
                    if (cheapPrice != 0) {
                        mCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                } else {
                    mCouponsTv.setText(null);
                }
                break;
            }
            case 3: {
                if (!isSetNull) {
                    if (cheapPrice != 0) {
                        mHDCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mHDCouponsTv.setText(null);
                    }
                } else {
                    mHDCouponsTv.setText(null);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map entry is set to null when it still holds this screen.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == this) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }
        // Clears the paying flag so a later pay screen is not blocked, and drops the observer
        // added in init.
        ApplicationEx.isWeixinPaying = false;
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showProgressDialog(String msg) {
        // The message is ignored; the base dialog is shown without it.
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Every payload is cast to EventBean, so any other object here throws ClassCastException.
        EventBean mEventBean = (EventBean) data;
        switch (mEventBean.getType()) {
            // Type 264 selects payType "Z" and starts the purchase. Type 265 selects "W" only when
            // PayUtils finds the weixin app installed, and otherwise does nothing. The method
            // always returns false.
            case 264:
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            case 265:
                if (PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;

            default:
                break;
        }
        return false;
    }

    /**
     * Packs the four strings under the keys itemId, productId, orderFlag and isFromDetail, then
     * starts this screen through Utils.jumpUI.
     */
    public static void launchActivity(Context ctx, String itemId, String productId, String orderFlag, String isFromDetail) {
        Bundle bundle = new Bundle();
        //商品id
        bundle.putString("itemId", itemId);
        //skuid
        bundle.putString("productId", productId);
        bundle.putString("orderFlag", orderFlag);
        //是否从商品页跳过来
        bundle.putString("isFromDetail", isFromDetail);
        Utils.jumpUI(ctx, M7PayActivity.class, bundle);
    }

}
