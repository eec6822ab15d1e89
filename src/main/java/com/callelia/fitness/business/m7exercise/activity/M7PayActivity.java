/*
 * Shows an order confirmation screen, fills it from the order info the presenter loads, and keeps
 * the discount and amount-to-pay labels in step as the user picks coupons and turns the profit
 * balance on or off. The presenter holds the shared state, which this activity reads and changes
 * directly: the loaded order, the chosen coupon list, isUseProfit and payType. init registers the
 * activity as an observer and requests the order. updateViewData then draws the coupon rows, the
 * profit switch and the profit text, in that order. The pay button opens a pay-method popup.
 * onDataUpdate sets payType for event types 264 and 265 and starts the purchase, and onResume
 * routes a pending "W" payment to the result screen. The labels mCheapMoneyTv and mRealPayMoneyTv
 * also act as state, because updateProfit parses them back as numbers.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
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
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.presenter.M7PayViewPresenter;
import com.callelia.fitness.business.m7exercise.view.M7PayView;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.AntiHijackingUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import butterknife.BindView;

public class M7PayActivity extends BaseActivity implements View.OnClickListener, M7PayView, ClassObserver {

    private static final int REQUEST_FOR_RESULT_USERINFO = 0;
    //判断是否使用结余钱
    boolean isChooseProfit = false;

    @BindView(R.id.top_tips_iv)
    ImageView topTipsIv;
    @BindView(R.id.price_iv)
    ImageView packageIv;
    @BindView(R.id.package_name_tv)
    TextView packageNameTv;
    @BindView(R.id.sku_specifications_tv)
    TextView skuSpecificationsTv;
    @BindView(R.id.package_price_tv)
    TextView packagePriceTv;
    @BindView(R.id.checkbox)
    public CheckBox mCheckBox;
    @BindView(R.id.checkbox_tv)
    TextView checkboxTv;
    @BindView(R.id.pay_sure_button)
    Button paySureBtn;
    @BindView(R.id.m7_pay_empty_layout)
    public EmptyLayout mEmptyLayout;
    @BindView(R.id.coupons_title_tv)
    TextView mCouponTitleTv;
    @BindView(R.id.coupons_layout)
    RelativeLayout mCouponsLayout;
    @BindView(R.id.pay_coupons_count)
    TextView mPayCouponsCountTv;
    @BindView(R.id.pay_qq_coupons_count)
    TextView mPayQQCouponsCountTv;
    @BindView(R.id.pay_hd_coupons_count)
    TextView mPayHDCouponsCountTv;
    @BindView(R.id.qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;
    @BindView(R.id.qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    @BindView(R.id.hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    @BindView(R.id.hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    @BindView(R.id.use_profit_switch_button)
    ImageButton mUseProfitSwitchButton;

    @BindView(R.id.m7_pay_package_money_tv)
    TextView mPackageMoneyTv;
    /**
     * Holds the total deduction as a bare number. updateProfit parses it with Double.valueOf, so
     * no currency sign or other text may be written into it.
     */
    @BindView(R.id.m7_pay_cheap_money_tv)
    TextView mCheapMoneyTv;
    /**
     * Holds the amount to pay as a bare number, for the same reason: updateProfit(true) and
     * updateProfit(false) read it back with Double.valueOf.
     */
    @BindView(R.id.m7_pay_real_pay_money_tv)
    TextView mRealPayMoneyTv;//实付款
    @BindView(R.id.real_pay_money_left_tv)
    TextView realPayMoneyLeftTv;//实付款
    @BindView(R.id.real_pay_money_right_tv)
    TextView realPayMoneyRightTv;

    @BindView(R.id.total_profit_money_tv)
    TextView mTotalProfitMoneyTv;//奖金收益

    @BindView(R.id.deposit_iv)
    ImageView depositIv;

    @BindView(R.id.deposit_tv)
    TextView mCouponsTv;

    @BindView(R.id.coupons_tv)
    TextView mQQCouponsTv;

    @BindView(R.id.hd_coupons_tv)
    TextView mHDCouponsTv;

    // 优惠券抵扣
    @BindView(R.id.deposit_num_tv)
    TextView mDepositNumTv;
    // 优惠券抵扣 layout
    @BindView(R.id.deposit_num_layout)
    RelativeLayout mDepositNumLayout;

    @BindView(R.id.et_user_qq)
    public EditText mUserQqEt;
    @BindView(R.id.et_user_phone)
    public EditText mUserPhoneEt;

    /**
     * Created in init and used by every handler below. Its isUseProfit field is 0 when the profit
     * balance is applied and 1 when it is not. couponsVOList holds at most one chosen coupon per
     * row.
     */
    private M7PayViewPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_m7_pay;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // This title is a default; updateViewData overwrites it according to the order's play
        // method.
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The private init runs after the base init, so the presenter exists before any callback
        // below touches it.
        super.init(savedInstanceState);

        init();
    }

    /**
     * Registers the observer before the order request, so payment events can reach onDataUpdate
     * from the start. Profit starts off, with isUseProfit 1 and the locked icon, until
     * updateProfitView turns it on when there is a balance.
     */
    private void init() {
        //注册观察者
        ClassConcrete.getInstance().addObserver(this);

        //初始化presenter
        mPresenter = new M7PayViewPresenter(this, this, applicationEx);

        // 默认不使用结余
        mPresenter.isUseProfit = 1;

        // 默认不使用结余
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);

        mTitleBar.setTitleMainText("订单确认");
        mPresenter.getPayOrderInfo();
    }

    /**
     * Only afterTextChanged acts. It asks the presenter for coupons once the trimmed text is
     * non-empty and passes Utils.isPhone. updateViewData attaches this watcher after it prefills
     * the phone field, so the prefilled number does not trigger a request.
     */
    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneNum = s.toString().trim();
            if (!StringUtils.isEmpty(phoneNum) && Utils.isPhone(phoneNum)) {
                mPresenter.getMsevenCouons(phoneNum);
            }
        }
    };

    @Override
    public void updateViewData(M7PayOrderInfoVO payPackageInfoVO) {

        if (payPackageInfoVO.getPlayMethod() == 3) {
            //付费版权方案
            topTipsIv.setVisibility(View.GONE);
            depositIv.setVisibility(View.GONE);
            realPayMoneyLeftTv.setVisibility(View.VISIBLE);
            realPayMoneyRightTv.setVisibility(View.GONE);

            mTitleBar.setTitleMainText("订单确认");
            paySureBtn.setText("立即购买");
            checkboxTv.setText("我已阅读并同意《轻加付费版权方案用户协议》");
        } else {
            //挑战押金
            mTitleBar.setTitleMainText("支付挑战押金");
        }
        //设置用户的信息
        if (!StringUtils.isEmpty(payPackageInfoVO.getUserQq()) || !StringUtils.isEmpty(payPackageInfoVO.getUserTel())) {
            // A user info object is built only when the QQ or phone value is non-empty; otherwise
            // the presenter's existing userInfoVO is left untouched.
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserQq(payPackageInfoVO.getUserQq());
            mPresenter.userInfoVO.setUserPhone(payPackageInfoVO.getUserTel());
        }
        if (!StringUtils.isEmpty(payPackageInfoVO.getUserQq())) {
            mUserQqEt.setText(payPackageInfoVO.getUserQq());
        }
        if (!StringUtils.isEmpty(payPackageInfoVO.getUserTel())) {
            mUserPhoneEt.setText(payPackageInfoVO.getUserTel());
        }

        //设置商品图片
        StImageUtils.loadDefault(this, payPackageInfoVO.getItemPic(), packageIv);

        //设置商品名
        packageNameTv.setText("" + payPackageInfoVO.getItemName());
        //设置商品价格
        packagePriceTv.setText("￥" + payPackageInfoVO.getPrice());
        //设置商品规格
        if(!StringUtils.isEmpty(payPackageInfoVO.getSkuSpec())&&payPackageInfoVO.getSkuSpec().length()!=0){

            try {
                // The SKU spec is a JSON array whose elements are joined with commas, and the
                // trailing comma is then cut off. For example, ["red","L"] gives "red,L". An empty
                // array leaves specStr empty, so the label keeps its old text. A parse error only
                // prints the stack trace and also leaves the label as it was.
                JSONArray arrayStart = new JSONArray(payPackageInfoVO.getSkuSpec());
                String specStr = "";
                for (int i = 0; i < arrayStart.length(); i++) {
                    specStr += arrayStart.get(i) + ",";
                }
                if (!StringUtils.isEmpty(specStr)) {
                    specStr = specStr.substring(0, specStr.length() - 1);
                    skuSpecificationsTv.setText(specStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            skuSpecificationsTv.setText(null);
        }


        // 优惠券抵扣金额
        if (payPackageInfoVO.getDepositNum() > 0) {
            // 抵扣layout 显示
            mDepositNumLayout.setVisibility(View.VISIBLE);
            // 设置抵扣金额
            mDepositNumTv.setText("-" + (payPackageInfoVO.getDepositNum() <= payPackageInfoVO.getPrice() ?
                    payPackageInfoVO.getDepositNum() : payPackageInfoVO.getPrice()));
        } else {
            // 隐藏抵扣 layout
            mDepositNumLayout.setVisibility(View.GONE);
        }

        //设置各种金额
        mPackageMoneyTv.setText("￥" + DoubleUtil.round(Double.valueOf(payPackageInfoVO.getPrice()), 2));
        // The deduction row above caps the deposit at the price, so a deposit of 80 on a price of
        // 50 shows -50. This label takes depositNum as it is. These two labels are the base that
        // updateCoupons and updateProfit later add to, subtract from and parse.
        mCheapMoneyTv.setText("" + payPackageInfoVO.getDepositNum());
        // The three calls below run in order: coupons first, then the profit switch, which may
        // subtract profit from this amount, then the profit text, which caps profit by what the
        // coupons leave.
        mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(payPackageInfoVO.getMinusDepositPrice()), 2));
        //设置用新的优惠券模块
        updateAllCouponsView(payPackageInfoVO.getCustomerCouponsNum(), payPackageInfoVO.getChooseCustomerCouponsMap());

        //更新结余view
        updateProfitView();

        //更新结余金额respone
        updateProfitMoneyText();
        //添加电话号码监听器
        mUserPhoneEt.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void onResume() {
        // Publishes this instance under the pay-activity key. The key is cleared in onDestroy only
        // if it still points here.
        super.onResume();
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr,this);
        // Acts only when an order number and payType are both set and a global order number is
        // pending. For type "W", it opens the result screen with "fail" preset. It then clears the
        // global order number and the paying flag, so the redirect happens once.
        if (!(StringUtils.isEmpty(mPresenter.orderNo))&&!(StringUtils.isEmpty(mPresenter.payType))){
            if ((ApplicationEx.coach_order_no)!=null) {
                // 微信支付，返回结果
                if (mPresenter.payType.equals("W")){
                    BuyServicePackageBackVO packageBackVO = new BuyServicePackageBackVO();
                    packageBackVO.setOrderNum(ApplicationEx.coach_order_no);
                    packageBackVO.setPayType("weixin");
                    // 默认失败
                    packageBackVO.setPayResult("fail");
                    // 获取是否是付费页面或是轻加产品详情页面中的付费
                    packageBackVO.setIsFromDetail(mPresenter.getIsFromDetail());
                    QMallPayResultActivity.launchActivity(this, packageBackVO);
                    ApplicationEx.coach_order_no = null;
                    ApplicationEx.isWeixinPaying = false;
                }
            }
        }
        applicationEx.mBeautyOnLineList.add(this);
    }

    /**
     * The extras keys differ from the parameter names: goodsId goes in under "productId",
     * orderSource under "orderFlag" and isFromCouponsGift under "isFromDetail". Readers must use
     * the keys.
     */
    public static void launchActivity(Context context,String itemId,String goodsId,String orderSource,String isFromCouponsGift,boolean isClockInBuy){
        Bundle extras = new Bundle();
        extras.putString("itemId",itemId);
        extras.putString("productId",goodsId);
        extras.putString("orderFlag",orderSource);
        extras.putString("isFromDetail",isFromCouponsGift);
        extras.putBoolean("isClockIn",isClockInBuy);
        Utils.jumpUI(context, M7PayActivity.class, extras);
    }

    @Override
    public void onClick(View v) {
        int ids = v.getId();
        switch (ids) {
            case R.id.pay_coupons_layout:
                // 优惠券
                // 检查优惠券
                QMallCouponVO addupCustomerCouponsVO = null;
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                } else {
                    if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                            // 类型 2 或 4 的券
                            if ((mPresenter.couponsVOList.get(i).getType() == 2
                                    || mPresenter.couponsVOList.get(i).getType() == 4)
                                    && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                addupCustomerCouponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                    // Row codes: this row sends 0 and covers coupon types 2 and 4, the QQ row
                    // sends 1 for type 1, and the HD row sends 3 for type 3. A pick comes back
                    // through onActivityResult with request code 11.
                    MyCouponListActivity.launchActivity(M7PayActivity.this, 0, "", 2
                            , addupCustomerCouponsVO, mPresenter.itemId);
                }
                break;
            case R.id.pay_qq_coupons_layout:
                // 轻券
                // 检查优惠券
                QMallCouponVO addupQQCouponsVO = null;
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                } else {
                    if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                            if (mPresenter.couponsVOList.get(i).getType() == 1
                                    && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                addupQQCouponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                    MyCouponListActivity.launchActivity(M7PayActivity.this, 1, "", 2
                            ,addupQQCouponsVO, mPresenter.itemId);
                }
                break;
            case R.id.pay_hd_coupons_layout:
                // 活动券
                // 检查优惠券
                QMallCouponVO addupHDCouponsVO = null;
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                } else {
                    if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                            if (mPresenter.couponsVOList.get(i).getType() == 3
                                    && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())) {
                                addupHDCouponsVO = mPresenter.couponsVOList.get(i);
                            }
                        }
                    }
                    MyCouponListActivity.launchActivity(M7PayActivity.this, 3, "", 2
                            , addupHDCouponsVO, mPresenter.itemId);

                }
                break;
            case R.id.pay_sure_button:
                //检查是否可以支付
                if (!mPresenter.isCanBuy()) {
                    return;
                }
                if (ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }
                if (mPresenter.payType.equals("Z")) {
                    //支付宝支付
                    PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, v, 1);

                } else if (mPresenter.payType.equals("W")) {
                    //微信支付
                    PaySelectPopWindow.showPayPopWindow(M7PayActivity.this, v, 2);
                }

                break;
            case R.id.agreement_accept_layout:
                // The agreement shown follows the plan's play method, so it waits for the order.
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    break;
                }
                // Agreement type 1 is sent together with the play method taken from the loaded
                // order.
                Bundle bundle = new Bundle();
                bundle.putInt("agreementType", 1);
                bundle.putInt("playMethod", mPresenter.payOrderInfoVO.getPlayMethod());
                Utils.jumpUI(M7PayActivity.this, QMallAgreementActivity.class, false, false, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 11 with RESULT_OK is handled. The returned "couponsVO" goes through
        // updateCoupons, which checks it, replaces any coupon in the same slot and redraws the
        // amounts.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // 选择优惠券
            QMallCouponVO retCouponsVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
            updateCoupons(retCouponsVO);
        }
    }

    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> customerCouponsNumVOMap,
                                     Map<Integer, QMallCouponVO> chooseCouponsVOMap) {
        // Clears the chosen list and hides all three rows, so the call rebuilds both the list and
        // the rows from scratch. A row reappears only for a map key with a non-null value.
        mPresenter.couponsVOList.clear();
        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);
        //customerCouponsNumVOMap
        for (Map.Entry<Integer, CouponsNumVO> couoMapEntry : customerCouponsNumVOMap.entrySet()) {
            // The count map's keys do not match coupon types. Key 1 drives the first coupon row
            // (types 2 and 4), key 2 the QQ row (type 1), and key 3 the HD row (type 3). Any other
            // key is ignored.
            if (couoMapEntry.getKey() == 1) {
                // 优惠券
                CouponsNumVO coupons = couoMapEntry.getValue();
                if (null != coupons) {
                    // 数量
                    mCouponsLayout.setVisibility(View.VISIBLE);
                    // With a count of 0, the row shows a fallback title, an empty count and the
                    // no-coupon background instead of a number.
                    if (coupons.getCount() > 0) {
                        mCouponTitleTv.setText("" + coupons.getName());
                        mPayCouponsCountTv.setText("" + coupons.getCount());
                    } else {
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (couoMapEntry.getKey() == 2) {
                // 轻券
                CouponsNumVO qqCoupons = couoMapEntry.getValue();
                if (null != qqCoupons) {
                    // 数量
                    mQQCouponsLayout.setVisibility(View.VISIBLE);
                    if (qqCoupons.getCount() > 0) {
                        mQQCouponsTitleTv.setText("" + qqCoupons.getName());
                        mPayQQCouponsCountTv.setText("" + qqCoupons.getCount());
                    } else {
                        if (!StringUtils.isEmpty(qqCoupons.getName())) {
                            mQQCouponsTitleTv.setText("" + qqCoupons.getName());
                        } else {
                            mQQCouponsTitleTv.setText("轻券");
                        }
                        mPayQQCouponsCountTv.setText(null);
                        mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if (couoMapEntry.getKey() == 3) {
                // 活动券
                CouponsNumVO hdCoupons = couoMapEntry.getValue();
                if (null != hdCoupons) {
                    // 数量
                    mHDCouponsLayout.setVisibility(View.VISIBLE);
                    if (hdCoupons.getCount() > 0) {
                        mHDCouponsTitleTv.setText("" + hdCoupons.getName());
                        mPayHDCouponsCountTv.setText("" + hdCoupons.getCount());
                    } else {
                        if (!StringUtils.isEmpty(hdCoupons.getName())) {
                            mHDCouponsTitleTv.setText("" + hdCoupons.getName());
                        } else {
                            mHDCouponsTitleTv.setText("活动券");
                        }
                        mPayHDCouponsCountTv.setText(null);
                        mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            }

        }

        //  一次更新各种优惠券对应的金额
        for (Map.Entry<Integer, QMallCouponVO> couoMapEntry : chooseCouponsVOMap.entrySet()) {
            // Every preselected coupon passes through updateCoupons. This applies its condition
            // check and slot rules to the list cleared above and redraws the totals. When
            // updateViewData calls this, isUseProfit is still 1 from init, so these checks ignore
            // profit.
            updateCoupons(couoMapEntry.getValue());
        }
    }

    /**
     * 更新奖金收益View
     */
    private void updateProfitView() {
        // With a positive balance, the switch is enabled and turned on, profit is applied once
        // through updateProfit(true), and the toggle listener is installed. With no balance, the
        // switch is disabled and isUseProfit keeps its current value, which is 1 from init.
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            //更新新的价格金额
            isChooseProfit = true;
            updateProfit(true);
            //设置点击事件
            mUseProfitSwitchButton.setOnClickListener(v -> {
                if (isChooseProfit) {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
                    isChooseProfit = false;
                    //更新新的价格金额
                    updateProfit(false);
                } else {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
                    isChooseProfit = true;
                    //更新新的价格金额
                    updateProfit(true);
                }
            });
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * 更新奖金收益
     *
     * @param isuseAccount
     */
    private void updateProfit(boolean isuseAccount) {

        double newCheckMoney = 0;
        double newRealMoney = 0;

        if (isuseAccount) {
            mPresenter.isUseProfit = 0;
            //计算总的优惠券抵扣以及奖金收益抵扣
            //更新实付款
            newCheckMoney = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
            // For example, with 60 shown to pay and a profit of 80, the result is -20. The clamp
            // below then sets the amount to pay to 0 and the deduction to the full price.
            newRealMoney = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
            //实付款有可能为负数
            if (newRealMoney < 0) {
                //减数大于实付总额，新的实付款直接为0
                newRealMoney = 0;
                newCheckMoney = mPresenter.payOrderInfoVO.getPrice();
            }

            //设置各种金额
            mCheapMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(newCheckMoney), 2));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(newRealMoney), 2));
        } else {
            mPresenter.isUseProfit = 1;
            //计算优惠券的价格
            double totalCouponsPriceAll = 0;
            double payPriceAll = 0;
            // Rebuilds the amounts from the coupons alone. For each coupon, its deduction is the
            // price after the deposit minus getPayPrice(...) for that coupon, rounded to two
            // decimals. The deductions are summed, and the amount to pay is the price after the
            // deposit minus that sum.
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
                payPriceAll = mPresenter.getPayPrice(mPresenter.payOrderInfoVO.getMinusDepositPrice()
                        , couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
                double currCouponsPriceAll = mPresenter.payOrderInfoVO.getMinusDepositPrice() - (payPriceAll);
                // 计算优惠券使用价格 + 活动押金券使用价格
                totalCouponsPriceAll += mPresenter.parseTwoDecimal(currCouponsPriceAll);
            }
            //更新实付款
            mRealPayMoneyTv.setText("" + mPresenter.parseTwoDecimal((mPresenter.payOrderInfoVO.getMinusDepositPrice() - totalCouponsPriceAll)));
            // 按最后一张券的支付价判断
            if (payPriceAll > 0) {
                // payPriceAll belongs to the last coupon only. With no coupons it stays 0, so the
                // else branch sets the deduction to price minus amount to pay. For example, a
                // price of 100 and 80 after the deposit gives 80 to pay and 20 deducted.
                mCheapMoneyTv.setText("" + (totalCouponsPriceAll + mPresenter.payOrderInfoVO.getDepositNum()));
            } else {
                double realPayMoney = Double.valueOf(mRealPayMoneyTv.getText().toString());
                mCheapMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getPrice() - realPayMoney), 2));
            }
        }
    }

    /**
     * 更新优惠券
     *
     * @param customerCouponsVO
     */
    public void updateCoupons(QMallCouponVO customerCouponsVO) {

        // A coupon with useType 1 needs the price after the deposit to reach its condition. With a
        // condition of 100 and 80 to pay, the user gets a toast and the list and labels stay
        // unchanged.
        if (customerCouponsVO.getUseType() == 1
                && mPresenter.payOrderInfoVO.getMinusDepositPrice() < customerCouponsVO.getCondition()) {
            ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
            return;
        }
        //先移除相同类型的券，移除完再添加，保证只添加了一张券
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // A coupon whose id is already chosen means the user picked it again, which deselects
            // it. It is removed, and a placeholder of the same type, with a null id and zero value
            // and condition, goes through this method again. That call clears the slot, adds
            // nothing and redraws the totals and the row label.
            if (mPresenter.couponsVOList.get(i).getId().equals(customerCouponsVO.getId())) {
                //找到了，重新去除，不添加
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO newCouponsVO = new QMallCouponVO();
                newCouponsVO.setId(null);
                newCouponsVO.setType(customerCouponsVO.getType());
                newCouponsVO.setUseType(customerCouponsVO.getUseType());
                newCouponsVO.setValue(0);
                newCouponsVO.setCondition(0);
                updateCoupons(newCouponsVO);
                // 已用空券重新计算，直接返回
                return;
            } else {
                // A coupon of the same type is removed so the slot holds one coupon. Types 2 and 4
                // share one slot, so a new coupon of either type also drops a chosen coupon of the
                // other.
                if (mPresenter.couponsVOList.get(i).getType() == customerCouponsVO.getType()) {
                    // 如果类型相同，去除掉
                    LogUtils.d("===================", "移除掉相同类型的券");
                    mPresenter.couponsVOList.remove(i);
                } else {
                    if (customerCouponsVO.getType() == 2
                            || customerCouponsVO.getType() == 4) {
                        // 类型 2 和 4 的券只保留一张
                        if (mPresenter.couponsVOList.get(i).getType() == 2
                                || mPresenter.couponsVOList.get(i).getType() == 4) {
                            LogUtils.d("===================", "移除掉上一张红包或续营");
                            mPresenter.couponsVOList.remove(i);
                        }
                    }

                }
            }
        }
        // Only a coupon with a non-empty id is added, which is how the placeholder from the
        // deselect path leaves its slot empty.
        if (!StringUtils.isEmpty(customerCouponsVO.getId())) {
            //添加当前券
            mPresenter.couponsVOList.add(customerCouponsVO);
        }
        //计算优惠券的价格
        double orderPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        double totalCouponsPriceAll = 0;
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            double payPriceAll = 0;
            QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
            payPriceAll = mPresenter.getPayPrice(orderPrice, couponsVO.getCondition()
                    , couponsVO.getValue(), couponsVO.getUseType());
            //使用了券后的当前价格
            double currCouponsPriceAll = orderPrice - (payPriceAll);
            // 计算优惠券使用价格 + 活动押金券使用价格
            totalCouponsPriceAll += mPresenter.parseTwoDecimal(currCouponsPriceAll);
        }

        //判断是否使用结余钱
        double newCheck = 0.0;
        // isUseProfit 0 means the profit balance is applied, so the new coupon must leave room for
        // the whole profit within the price still to pay.
        if (mPresenter.isUseProfit == 0) {
            //减掉结余的优惠券抵扣
            newCheck = orderPrice - totalCouponsPriceAll;
            // With profit applied, a coupon is refused once coupons plus profit would exceed the
            // price. With 100 to pay, 30 in coupons and 80 profit, 70 − 80 is below 0, so the new
            // coupon is removed, the totals redrawn from the coupons left (one of its type that it
            // replaced is gone too) and its slot cleared.
            if (mPresenter.parseTwoDecimal(newCheck) - mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                // 移除掉当前券型
                mPresenter.couponsVOList.remove(customerCouponsVO);
                // The reset to the coupons left must come before profit is applied again, because
                // updateProfit(true) adds and subtracts on the shown labels.
                updateProfit(false);
                updateProfit(true);
                // Passing true clears the deduction label on the row of the removed coupon's type.
                updateCouponsView(customerCouponsVO, true);
                //直接return错误提示
                ToastUtil.show("奖金收益金额已足够抵扣，无法使用优惠券！");
                return;
            }
            // For example, with 100 to pay, 30 in coupons and 50 profit, newCheck is 70 and the
            // amount to pay is 20. The deduction is 30 plus 50 plus depositNum.
            mCheapMoneyTv.setText("" + (totalCouponsPriceAll + mPresenter.payOrderInfoVO.getProfitNum() + mPresenter.payOrderInfoVO.getDepositNum()));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(newCheck - mPresenter.payOrderInfoVO.getProfitNum()), 2));
        } else {
            //不用加上结余价
            newCheck = orderPrice - totalCouponsPriceAll;
            // Without profit, the coupon is refused only when the coupons alone exceed the price
            // to pay; the totals are then redrawn from the coupons left, as with profit.
            if (mPresenter.parseTwoDecimal(newCheck) < 0) {
                //把刚加到列表中的优惠券移除
                mPresenter.couponsVOList.remove(customerCouponsVO);
                // Profit is not in use here, so a single redraw from the remaining coupons is
                // enough.
                updateProfit(false);
                updateCouponsView(customerCouponsVO, true);
                //直接return错误提示
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }
            mCheapMoneyTv.setText("" + (totalCouponsPriceAll + mPresenter.payOrderInfoVO.getDepositNum()));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(newCheck), 2));
        }
        // On success, the row of this coupon's type shows its own deduction.
        updateCouponsView(customerCouponsVO, false);
    }

    /**
     * 更新结余金额
     */
    private void updateProfitMoneyText() {
        // Computes the amount of profit that can be deducted this time. That is the profit balance
        // capped at the price after the deposit minus all coupon deductions. For example, with 100
        // to pay, 30 in coupons and a profit of 80, the text reports 80 in total and 70 usable.
        double orderPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        double totalCouponsPriceAll = 0;
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            double payPriceAll = 0;
            QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
            payPriceAll = mPresenter.getPayPrice(orderPrice, couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
            double currCouponsPriceAll = orderPrice - (payPriceAll);
            totalCouponsPriceAll += mPresenter.parseTwoDecimal(currCouponsPriceAll);
        }

        double maxProfitNum = 0;
        //判断结余是否超过剩余实付款
        if (mPresenter.payOrderInfoVO.getProfitNum() > mPresenter.parseTwoDecimal(orderPrice - totalCouponsPriceAll)) {
            maxProfitNum = mPresenter.parseTwoDecimal(orderPrice - totalCouponsPriceAll);
        } else {
            maxProfitNum = mPresenter.payOrderInfoVO.getProfitNum();
        }

        mTotalProfitMoneyTv.setText("共有"
                + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()), 2) + "元奖金收益，本次可抵" + DoubleUtil.round(Double.valueOf(maxProfitNum), 2) + "元");
    }

    /**
     * 更新优惠券block
     *
     * @param customerCouponsVO
     * @param isRemoveData
     */
    private void updateCouponsView(QMallCouponVO customerCouponsVO, boolean isRemoveData) {
        //更新结余金额respone
        updateProfitMoneyText();

        // Refreshes the profit text first, because coupons change the usable cap. It then computes
        // this one coupon's deduction in the same way as the totals. Type 1 writes to the QQ row,
        // types 2 and 4 to mCouponsTv, and type 3 to the HD row. A zero deduction, or isRemoveData
        // true, clears the label. Any other type changes nothing.
        double orderPrice = mPresenter.payOrderInfoVO.getMinusDepositPrice();
        // 更新已获得的红包已经优惠券金额
        double payPrice = mPresenter.getPayPrice(orderPrice,
                customerCouponsVO.getCondition(), customerCouponsVO.getValue(), customerCouponsVO.getUseType());
        double couponsMoney = orderPrice - payPrice;
        couponsMoney = mPresenter.parseTwoDecimal(couponsMoney);
        switch (customerCouponsVO.getType()) {
            case 1: {
                if (!isRemoveData) {
                    if (couponsMoney != 0) {
                        mQQCouponsTv.setText("-" + couponsMoney + "元");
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
                if (!isRemoveData) {
                    if (couponsMoney != 0) {
                        mCouponsTv.setText("-" + couponsMoney + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                } else {
                    mCouponsTv.setText(null);
                }
                break;
            }
            case 3: {
                if (!isRemoveData) {
                    if (couponsMoney != 0) {
                        mHDCouponsTv.setText("-" + couponsMoney + "元");
                    } else {
                        mHDCouponsTv.setText(null);
                    }
                } else {
                    mHDCouponsTv.setText(null);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map slot is cleared only if it still points to this instance, so a newer pay screen
        // registered under the same key keeps its entry.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr)==this) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr,null);
        }
        ApplicationEx.isWeixinPaying = false;
        // Pairs with the registration in init, so no events reach this activity after it is
        // destroyed.
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The three AntiHijackingUtil checks run on a new thread each time the screen stops. A
        // warning toast appears only when all three return false. Looper.prepare gives that thread
        // the Looper that Toast requires, and Looper.loop then runs that thread's message queue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean appHijacking = AntiHijackingUtil.checkActivity(getApplicationContext());
                boolean localHijacking = AntiHijackingUtil.isHome(getApplicationContext());
                boolean isRecent = AntiHijackingUtil.isReflectScreen(getApplicationContext());
                if (!appHijacking && !localHijacking && !isRecent) {
                    Looper.prepare();
                    Toast.makeText(getApplicationContext(), R.string.activity_safe_warning, Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }
        }).start();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.show(text);
    }

    @Override
    public void showProgressDialog(String message) {
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void postDataUpdate(Object event) {

    }

    @Override
    public boolean onDataUpdate(Object event) {

        // Every event is cast to EventBean. Type 264 sets payType "Z" and starts the purchase.
        // Type 265 does the same with "W", but only when PayUtils reports the WeChat app as
        // installed; otherwise it does nothing. Other types are ignored.
        int type = ((EventBean) event).getType();

        switch (type) {
            case 264: {
                //支付宝支付
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            }
            case 265: {
                if (PayUtils.isWeixinInstalled(M7PayActivity.this)) {
                    //微信支付
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
            }
            default: {

            }
        }
        // Returns false for every event type.
        return false;
    }
}
