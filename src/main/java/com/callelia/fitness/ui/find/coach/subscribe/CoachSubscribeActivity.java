/*
 * Drives a screen for booking a course with a coach and paying for it by Alipay or WeChat. On
 * start it loads the coach's available dates and price, sorts the dates by key and keeps them in
 * dateList for the time-picker dialog. The picker's confirm button sets timeType and courseDate. A
 * pay button sets payType and runs subscribeCourse, which checks the form and posts the order;
 * mSubscribeCourseHandler then launches the chosen payment using the returned order. Alipay
 * results come back through mPayHandler, and WeChat returns are caught in onResume; both routes
 * open CoachPayResultActivity with the order number.
 */
package com.callelia.fitness.ui.find.coach.subscribe;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.coach.subscribe.adapter.SubcribeTimeAdapter;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeCourseBackVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeCourseVO;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeDto;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeOneDayTimesGroupDto;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeTimeDto;
import com.callelia.fitness.ui.find.coach.subscribe.vo.SubscribeTimeMapDto;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallAgreementActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.ScrollListView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.SelectCoachTimeDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the layout's buttons and for the time-picker dialog,
 * so onClick switches on view ids from both.
 */
public class CoachSubscribeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mSubscribeDateLayout;
    private ScrollListView mSubscribeTimeListView;
    private TextView mBackTv;
    private RelativeLayout mTimeSelectLayout;
    private TextView mTimeTv;
    private EditText mPhoneEt;
    private EditText mQQEt;
    private TextView mPayMoneyTv;
    private TextView mRemarkTv;
    private RelativeLayout mRemarkLayout;
    private LinearLayout mAliPayBtn;
    private LinearLayout mWeixinPayBtn;
    private CheckBox mCheckBox;
    private LinearLayout mAgreementLayout;
    private TextView mDiscountRemarkTv;

    private ProgressDialog pd;
    private CommonTipsDialog mTipsDialog;

    private SelectCoachTimeDialog selectDatePopupWindow;
    private SubcribeTimeAdapter subcribeTimeAdapter;
    /**
     * Last course-list response, kept after mHandler parses it; null until that response arrives
     * or when parsing fails.
     */
    private SubscribeDto subscribeDto;

    private IFindService findService;
    private UserModel mUser;

    private String coachId;
    private String userId;
    /**
     * Type code of the chosen slot, taken from the picker tag; subscribeCourse refuses to submit
     * while it is empty.
     */
    private String timeType;
    /**
     * "Z" for Alipay or "W" for WeChat, set by onClick just before subscribeCourse and read again
     * when the order response and onResume arrive.
     */
    private String payType;
    /**
     * Date of the chosen slot, from the confirm button's year tag; it is sent unchanged as the
     * order's course date.
     */
    private String courseDate;
    /**
     * Order number from the order response; onResume reads it to tell that a WeChat payment was
     * started.
     */
    private String orderNo;

    /**
     * One map per available date, in ascending key order, handed to SelectCoachTimeDialog; an
     * empty list makes the time row reload the data instead of opening the picker.
     */
    private List<Map<String, Object>> dateList = new ArrayList<Map<String,Object>>();
    private ArrayList<SubscribeTimeDto> timeList = new ArrayList<SubscribeTimeDto>();
    /**
     * Handles the course-list response: it parses a SubscribeDto, rebuilds dateList from the first
     * time group and fills the price and remark views.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                if (pd != null)
                    pd.dismiss();
                // The progress dialog is closed only on an OK result here; onFailure closes it for
                // transport errors.
                subscribeDto = SubscribeDto.parse(result.getData());
                if (subscribeDto != null) {
                    // Only the first element of the times list is used; with an empty list,
                    // dateList keeps its old contents but the price and remarks are still shown.
                    if (subscribeDto.getTimesGroupDto().getTimes().size() != 0) {
                        SubscribeTimeMapDto mapDto = subscribeDto
                                .getTimesGroupDto().getTimes().get(0);
                        dateList.clear();
                        for (int i = 0; i < mapDto.getSubscribeTimeMapDto()
                                .size(); i++) {
                            // Entries come back sorted by date key, so index i walks the dates in
                            // calendar order; the map size bounds the loop, so i never exceeds the
                            // array length.
                            Map.Entry[] set = getSortedHashtable(mapDto
                                    .getSubscribeTimeMapDto());
                            Date date = convertStrDate(set[i].getKey()
                                    .toString(), "yyyy-MM-dd");
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("date", set[i].getKey().toString());
                            // getDate gives the day of the month, e.g. 5 for a date key ending in
                            // "-05", used as the short day label.
                            map.put("dateD", date.getDate());
                            // Every entry holds the same whole date-to-slots map, not just its own
                            // day, so the dialog can look up any date's slots through any entry.
                            map.put("data", mapDto.getSubscribeTimeMapDto());
                            map.put("dateW", DateUtils.getWeekOfDate(date));
                            dateList.add(map);
                        }
                    }
                    updateOtherDataView(subscribeDto);
                }
            }
        }

        public void onFailure(int statusCode, String errorMessage,
                String responseString) {
            if (pd != null)
                pd.dismiss();
            toast("请求失败！");
        }

    };
    /**
     * Handles the order-creation response: it stores the order number and starts the payment that
     * matches payType.
     */
    private ValidationHttpResponseHandler mSubscribeCourseHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (pd != null)
                pd.dismiss();
            if (result.OK()) {
                try {
                    JSONObject resultObject = new JSONObject(result.getData());
                    SubscribeCourseBackVO subscribeCourseBackVO = SubscribeCourseBackVO
                            .parseVO(resultObject);
                    if (subscribeCourseBackVO != null) {
                        orderNo = subscribeCourseBackVO.getOrderNum();
                        // payType was set by the button that started this order, so it is not null
                        // when the order response arrives.
                        if (payType.equals("Z")) {
                            // 支付宝
                            String subject = "瘦身教练";
                            aliPay(subject, userId, subscribeCourseBackVO);
                        } else if (payType.equals("W")) {// 微信支付
                            WXAppVO wxAppVO = subscribeCourseBackVO
                                    .getWxAppJson();
                            if (wxAppVO != null) {
                                ApplicationEx.coach_order_no = subscribeCourseBackVO
                                        .getOrderNum();
                                // Registers this activity in the shared activity map under that
                                // key, next to the order number kept in ApplicationEx.
                                ApplicationEx.mActivityMap.put(
                                        "CoachPayActivity",
                                        CoachSubscribeActivity.this);
                                weixinPay(wxAppVO);
                            }
                        }
                    } else {
                        // A successful status with a body that does not parse into an order only
                        // shows the server's message; no payment starts.
                        toast("" + result.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                toast("" + result.getMsg());
            }
            LogUtil.i("tag", "msg===" + result);
        }

        public void onFailure(int statusCode, String errorMessage,
                String responseString) {
            if (pd != null)
                pd.dismiss();
            toast("请求失败！");
        }

    };

    /**
     * What codes for mPayHandler; SDK_PAY_FLAG messages carry the Alipay result string built in
     * aliPay.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created while the activity is being built, so it binds to the main looper and its
     * handleMessage may start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mPayHandler = new Handler() {
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
            case SDK_PAY_FLAG: {
                // AliResult splits the raw SDK result string; only resultStatus is read here.
                AliResult resultObj = new AliResult((String) msg.obj);
                String resultStatus = resultObj.resultStatus;
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {

                    // Each branch passes the same orderno to CoachPayResultActivity and differs
                    // only in payResult: success, wait or fail.
                    bundle = new Bundle();
                    bundle.putString("orderno", orderNo);
                    bundle.putString("payResult", "success");
                    Utils.jumpUI(CoachSubscribeActivity.this,
                            CoachPayResultActivity.class, false, true, bundle);
                } else if (TextUtils.equals(resultStatus, "8000")) {

                    bundle = new Bundle();
                    bundle.putString("orderno", orderNo);
                    bundle.putString("payResult", "wait");
                    Utils.jumpUI(CoachSubscribeActivity.this,
                            CoachPayResultActivity.class, false, true, bundle);
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    bundle = new Bundle();
                    bundle.putString("orderno", orderNo);
                    bundle.putString("payResult", "fail");
                    Utils.jumpUI(CoachSubscribeActivity.this,
                            CoachPayResultActivity.class, false, true, bundle);
                }
                break;
            }
            // Shows whatever string arrives in msg.obj with a fixed prefix.
            case SDK_CHECK_FLAG: {
                Toast.makeText(CoachSubscribeActivity.this, "检查结果为：" + msg.obj,
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
            }
        };
    };
    /**
     * WeChat API client, created and registered in init and used by weixinPay to send the payment
     * request.
     */
    private IWXAPI msgApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_coach_detail_subscribe);
        // Views must be bound before setListener attaches listeners to them, and init writes into
        // them, so these three calls must stay in this order.
        findViewById();
        setListener();
        init();
    }

    private void findViewById() {
        mSubscribeDateLayout = (LinearLayout) findViewById(R.id.subscribe_date_layout);
        mSubscribeTimeListView = (ScrollListView) findViewById(R.id.subscribe_time_listview);
        mBackTv = (TextView) findViewById(R.id.back_button);
        mTimeSelectLayout = (RelativeLayout) findViewById(R.id.subscribe_time_select_layout);
        mTimeTv = (TextView) findViewById(R.id.subscribe_time_tv);
        mPhoneEt = (EditText) findViewById(R.id.subscribe_phone_et);
        mQQEt = (EditText) findViewById(R.id.subscribe_qq_et);
        mPayMoneyTv = (TextView) findViewById(R.id.pay_money_tv);
        mRemarkTv = (TextView) findViewById(R.id.remark_tv);
        mDiscountRemarkTv = (TextView) findViewById(R.id.discount_remark_tv);
        mRemarkLayout = (RelativeLayout) findViewById(R.id.remark_layout);
        mAliPayBtn = (LinearLayout) findViewById(R.id.ali_pay_btn);
        mWeixinPayBtn = (LinearLayout) findViewById(R.id.weixin_pay_btn);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox_accept);
        mAgreementLayout = (LinearLayout) findViewById(R.id.agreement_accept_layout);
    }

    private void setListener() {
        mBackTv.setOnClickListener(this);
        mTimeSelectLayout.setOnClickListener(this);
        mAliPayBtn.setOnClickListener(this);
        mWeixinPayBtn.setOnClickListener(this);
        mAgreementLayout.setOnClickListener(this);

        TouchedAnimationUtil.addTouchDrak(mAliPayBtn, true);
        TouchedAnimationUtil.addTouchDrak(mWeixinPayBtn, true);
    }

    /**
     * Needs a logged-in user: the server id read here keys the saved form values and both
     * requests.
     */
    private void init() {
        findService = applicationEx.getServiceHelper().getFindService();
        mUser = applicationEx.getCurrentUser();
        userId = mUser.getServerId();
        // 微信
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WEIXIN_APP_ID");

        // Saved QQ and phone values are stored under userId plus a suffix, so each account on the
        // device gets its own remembered contact details.
        if (!StringUtils.isEmpty(appConfig.get(userId + "subscribeQQ"))) {
            mQQEt.setText(""
                    + appConfig.get(userId + "subscribeQQ"));
        }
        // If no phone was saved, the account's registered mobile is used, but only when
        // Utils.isPhone accepts it.
        if (!StringUtils.isEmpty(appConfig.get(userId + "subscribeTel"))) {
            mPhoneEt.setText(""
                    + appConfig.get(userId + "subscribeTel"));
        } else {
            // 默认取用户的注册电话
            if (!StringUtils.isEmpty(applicationEx.getCurrentUser().getMobile())) {
                if(Utils.isPhone(applicationEx.getCurrentUser().getMobile())){
                    mPhoneEt.setText(""+ applicationEx.getCurrentUser().getMobile());
                }
            }
        }

        // The agreement box starts checked in both branches; the else branch also stores the flag
        // for this user.
        if (!StringUtils.isEmpty(appConfig.get("coachAgreementCheck" + userId))) {
            mCheckBox.setChecked(true);
        } else {
            appConfig.set("coachAgreementCheck" + userId, "true");
            mCheckBox.setChecked(true);
        }
        // Without a coachId extra no data is requested, and the time picker will try getCourse
        // again with a null coachId.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("coachId"))) {
            coachId = getIntent().getStringExtra("coachId");
            getCourse();
        }

    }

    /**
     * Back never closes the screen directly: super is not called, and the activity finishes only
     * when the confirm button of the tip dialog is pressed.
     */
    @Override
    public void onBackPressed() {
        mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示",
                "确定退出预约吗", "是", "否", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                        case R.id.cancle_btn:
                            mTipsDialog.dismiss();
                            break;

                        case R.id.confirm_btn:
                            finish();
                            mTipsDialog.dismiss();
                            break;

                        default:
                            break;
                        }
                    }
                });
        mTipsDialog.show();
    }

    /**
     * 获取预约信息
     */
    private void getCourse() {
        RequestParams params = new RequestParams();
        params.put("coachid", coachId);
        params.put("userid", userId);
        findService.getCourseList(params, mHandler);
        // The request is sent first and the progress dialog is kept in pd, so the response
        // handlers can close it.
        pd = Utils.customProgressDialog(this, "正在加载数据，请稍后...");
    }

    /**
     * 填充数据
     * 
     * @param subscribeDto
     */
    private void updateOtherDataView(SubscribeDto subscribeDto) {
        if (subscribeDto != null) {
            // Price is shown as sent by the server, with a currency sign before it and a yuan unit
            // after it.
            mPayMoneyTv.setText("￥" + subscribeDto.getPrice() + "元");
            if (!StringUtils.isEmpty(subscribeDto.getRemark())) {
                mRemarkLayout.setVisibility(View.VISIBLE);
                mRemarkTv.setText(""
                        + subscribeDto.getRemark());
            }if (!StringUtils.isEmpty(subscribeDto.getDiscountRemark())) {
                mRemarkLayout.setVisibility(View.VISIBLE);
                mDiscountRemarkTv.setText(""
                        + subscribeDto.getDiscountRemark());
            }
        }

    }

    /**
     * 预约课程
     */
    private void subscribeCourse() {
        String qq = mQQEt.getText().toString().trim();
        String tel = mPhoneEt.getText().toString().trim();

        // Checks run in screen order and stop at the first failure with a toast: time chosen,
        // phone present and valid, QQ present and at least five characters, agreement checked.
        if (StringUtils.isEmpty(timeType)) {
            toast("请选择上课时间");
            return;
        }
        if (StringUtils.isEmpty(tel)) {
            toast("请输入手机号码");
            return;
        }else if(!Utils.isPhone(tel)){
            toast("请输入正确的手机号码");
            return;
        }
        if (StringUtils.isEmpty(qq)) {
            toast("请输入QQ号码");
            return;
        }else{
            // Only the length is checked, so "1234" is rejected while "12345" is accepted.
            if (qq.length()<5) {
                toast("请输入正确的QQ号码");
                return;
            }
        }
        if (!mCheckBox.isChecked()) {
            toast("请先同意瘦身教练服务协议");
            return;
        }else{
            appConfig.set("coachAgreementCheck" + userId, "true");
        }
        SubscribeCourseVO subscribeCourseVO = new SubscribeCourseVO();
        subscribeCourseVO.setCoachId(coachId);
        subscribeCourseVO.setUserId(userId);
        subscribeCourseVO.setNickName(mUser.getNickName());
        subscribeCourseVO.setType(timeType);
        subscribeCourseVO.setCourseDate(courseDate);
        subscribeCourseVO.setQq(qq);
        subscribeCourseVO.setUserTel(tel);
        subscribeCourseVO.setPayType(payType);
        subscribeCourseVO.setPayFrom("ANDROID");
        subscribeCourseVO.setChannel(getString(R.string.umeng_chanel));
        subscribeCourseVO.setUserPic(mUser.getAvatarUrl());
        subscribeCourseVO.setUserSex(mUser.getGender());
        subscribeCourseVO.setUserCodeId(mUser.getServerCode());
        
        // The QQ and phone values are saved before the request is sent, so init shows them next
        // time even if the order fails.
        appConfig.set(userId + "subscribeQQ", qq);
        appConfig.set(userId + "subscribeTel", tel);
        findService.subscribeCourse(this, mSubscribeCourseHandler,
                subscribeCourseVO);
        // The progress dialog is stored in pd, and mSubscribeCourseHandler dismisses it whatever
        // the outcome.
        pd = Utils.customProgressDialog(this, "正在生成订单，请稍后...");

    }

    /**
     * 支付宝
     * 
     * @param subject
     * @param userid
     * @param subscribeCourseBackVO
     */
    private void aliPay(String subject, String userid,
            final SubscribeCourseBackVO subscribeCourseBackVO) {
        // The server-signed order string is passed to the SDK unchanged; without it no payment is
        // tried.
        if (subscribeCourseBackVO.getPayInfo() == null) {
            toast("交易信息为空,无法交易");
            return;
        }

        final String payInfo = subscribeCourseBackVO.getPayInfo();

        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts its
        // result string to mPayHandler for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CoachSubscribeActivity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Copies the server's signed prepay fields one by one into a WeChat PayReq; the payment result
     * does not come back to this method, and onResume handles the return to this screen.
     */
    private void weixinPay(WXAppVO wxAppVO) {

        PayReq pay = new PayReq();
        pay.appId = wxAppVO.getAppid();
        pay.prepayId = wxAppVO.getPrepayid();
        pay.sign = wxAppVO.getSgin();
        pay.nonceStr = wxAppVO.getNoncestr();
        pay.partnerId = wxAppVO.getPartnerid();
        pay.packageValue = wxAppVO.getPackagewx();
        pay.timeStamp = wxAppVO.getTimestamp();

        msgApi.registerApp("YOUR_WEIXIN_APP_ID");
        msgApi.sendReq(pay);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_button:
            onBackPressed();
            break;
        case R.id.ali_pay_btn:
            payType = "Z";
            subscribeCourse();
            break;
        case R.id.weixin_pay_btn:

            // The WeChat client is checked before any order is created, so without it the server
            // gets no request.
            UMWXHandler wxHandler = new UMWXHandler(this,
                    "YOUR_WEIXIN_APP_ID");
            boolean isClientInstalled = wxHandler.isClientInstalled();
            if (!isClientInstalled) {
                toast("您暂未安装微信！");
                return;
            }
            payType = "W";
            subscribeCourse();
            break;
        case R.id.agreement_accept_layout:
            Utils.jumpUI(this, QMallAgreementActivity.class, false, false);
            break;
        case R.id.subscribe_time_select_layout:
            // With no dates loaded yet, tapping the time row requests the course list again
            // instead of opening an empty picker.
            if (dateList == null) {
                getCourse();
                return;
            } else {
                if (dateList.size() == 0) {
                    getCourse();
                    return;
                }
            }
            // The dialog is built only once with this dateList instance; mHandler clears and
            // refills that same list rather than replacing it.
            if (selectDatePopupWindow == null) {
                selectDatePopupWindow = new SelectCoachTimeDialog(this, "",
                        true, this, dateList);
            }
            selectDatePopupWindow.show();
            break;
        case R.id.select_pop_confirm_button:
            selectDatePopupWindow.dismiss();
            // The month tag is "&"-separated and must have at least three parts: a tag "T&K&true"
            // gives display time T, timeType K and an available slot.
            String[] timeStr = v.getTag(R.id.tag_select_popup_month).toString()
                    .split("&");
            if (timeStr[2].equals("true")) {
                String time = timeStr[0];
                timeType = timeStr[1];
                // The year tag supplies courseDate, which is shown with the time and later sent
                // with the order.
                courseDate = v.getTag(R.id.tag_select_popup_year).toString();
                mTimeTv.setText(courseDate + " " + time);
            } else {
                toast("该时间段不可预约或预约已满！");
            }

            break;
        }
    }

    /**
     * 水平线
     */
    private LinearLayout createLineView() {
        // Builds a horizontal row holding one image with the coach line drawable.
        LinearLayout mContentLayouts = new LinearLayout(this);
        mContentLayouts.setOrientation(LinearLayout.HORIZONTAL);
        ImageView mImgIv = new ImageView(this);

        LinearLayout.LayoutParams mImgParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are in pixels, so this offset is 15 px whatever the screen density.
        mImgParam.leftMargin = 15;
        mImgIv.setBackgroundResource(R.drawable.icon_coach_color_line);
        mImgIv.setLayoutParams(mImgParam);

        mContentLayouts.addView(mImgIv);

        return mContentLayouts;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 微信支付，需要在onResume中判断
        if (!StringUtils.isEmpty(orderNo) && !StringUtils.isEmpty(payType)
                && payType.equals("W")) {
            // Runs whenever the screen resumes after a WeChat order was created, including the
            // return from the WeChat app; it opens the result page with payResult "fail" and the
            // order number kept in ApplicationEx.
            Bundle bundle = new Bundle();
            bundle.putString("orderno", ApplicationEx.coach_order_no);
            bundle.putString("payType", "weixin");
            bundle.putString("payResult", "fail");
            Utils.jumpUI(this, CoachPayResultActivity.class, false, true,
                    bundle);
            // Clearing the shared order number only resets the static field; orderNo and payType
            // stay set on this activity.
            ApplicationEx.coach_order_no = null;
        }
        // Umeng page tracking starts here and ends in onPause under the same page name, so the two
        // calls must stay paired.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("教练预约页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("教练预约页");
    }

    /**
     * 将字符串转为日期
     * 
     * @param date
     * @param format
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static Date convertStrDate(String date, String format) {
        // A new formatter is made per call; an unparsable string prints the stack trace and
        // returns null.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Returns the map's entries as an array sorted ascending by key, without changing the map.
     */
    public static Map.Entry[] getSortedHashtable(
            Map<String, SubscribeOneDayTimesGroupDto> dataMap) {

        Set<Map.Entry<String, SubscribeOneDayTimesGroupDto>> set = dataMap
                .entrySet();

        // Copying into an array lets Arrays.sort reorder the entries, which a plain map's entry
        // set does not allow.
        Map.Entry[] entries = set.toArray(new Map.Entry[set.size()]);

        // 按日期字符串键升序排列
        Arrays.sort(entries, new Comparator() {
            @SuppressWarnings("unchecked")
            public int compare(Object o1, Object o2) {
                Object key1 = ((Map.Entry) o1).getKey();
                Object key2 = ((Map.Entry) o2).getKey();
                // Keys are compared as strings; with zero-padded "yyyy-MM-dd" keys this matches
                // calendar order, e.g. month "09" sorts before "10".
                return ((Comparable) key1).compareTo(key2);
            }
        });

        return entries;

    }
}
