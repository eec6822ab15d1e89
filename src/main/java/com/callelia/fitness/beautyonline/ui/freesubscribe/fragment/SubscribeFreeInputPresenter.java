/*
 * Drives the free trial course booking form. It holds a FreeCourseVO draft prefilled from the
 * logged-in user, fills the form's widgets, picks a package from a JSON list and submits the
 * order. submitSubscribe() posts the draft as JSON; on a good reply it records the order number
 * and starts Alipay for payType "Z" or WeChat Pay for "W". Alipay results come back through
 * mPayHandler, which opens ServicePackagePayResultActivity with the outcome. The WeChat path
 * stores the order number and type "F" in ApplicationEx statics before handing off to PayUtils.
 * isPaying blocks overlapping submissions, and orderNo and payInfo carry values from the server
 * reply to the handler.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.freesubscribe.vo.FreeCourseVO;
import com.callelia.fitness.beautyonline.ui.main.vo.BeautyPackageVO;
import com.callelia.fitness.beautyonline.ui.main.vo.PackagesTypeVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackagePayResultActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeFreeInputPresenter {

    /**
     * Acts as the view: the presenter writes to the fragment's public widgets and calls its dialog
     * and toast helpers directly.
     */
    private SubscribeFreeInputFragment subscribeFreeView;

    private ApplicationEx applicationEx;

    /**
     * Captured once in the constructor and read by initFreeCourse() and initBeautyDefault().
     */
    private UserModel currentUser;

    /**
     * Filled by initBeautyTarget() from the chosen package's type list. It stays null if no
     * package qualifies or every qualifying list is empty.
     */
    private PackagesTypeVO[] packagesTypeArray;

    /**
     * Chosen by initBeautyTarget(). initBeautyDefault() reads its price without a null check, so a
     * package must have been found first.
     */
    private BeautyPackageVO beautyPackageVO;

    private IBeautyOnLineService beautyOnLineService;

    private FreeCourseVO freeCourse;

    /**
     * Set before the request and cleared in both onComplete and onFailure, so taps while a request
     * is in flight are ignored.
     */
    private boolean isPaying = false;

    /**
     * orderNo comes from the server reply and is read by mPayHandler when Alipay reports back.
     * payInfo is kept so that a failed result can forward it.
     */
    private String orderNo;
    private String payInfo;

    /**
     * initFreeCourse() runs last because it needs applicationEx and currentUser to be set first.
     */
    public SubscribeFreeInputPresenter(SubscribeFreeInputFragment subscribeFreeView) {
        this.subscribeFreeView = subscribeFreeView;
        this.applicationEx = ApplicationEx.getInstance();
        this.currentUser = applicationEx.getCurrentUser();

        this.beautyOnLineService = applicationEx.getServiceHelper().getBeautyOnLineService();

        this.initFreeCourse();
    }

    /**
     * Sends every draft field plus payFrom "ANDROID", wrapped under a "data" key. A getter that
     * returns null leaves that key out, because JSONObject.put with a null value removes the
     * mapping.
     */
    public void submitSubscribe() {
        if (!isPaying) {
            isPaying = true;
            try {

                JSONObject paramObject = new JSONObject();
                paramObject.put("userId", freeCourse.getUserId());
                paramObject.put("userName", freeCourse.getUserName());
                paramObject.put("nickName", freeCourse.getNickName());
                paramObject.put("birthday", freeCourse.getBirthday());
                paramObject.put("qq", freeCourse.getQq());
                paramObject.put("userTel", freeCourse.getUserTel());
                paramObject.put("userPic", freeCourse.getUserPic());
                paramObject.put("userSex", freeCourse.getUserSex());
                paramObject.put("userCodeId", freeCourse.getUserCodeId());
                paramObject.put("height", freeCourse.getHeight());
                paramObject.put("weight", freeCourse.getWeight());
                paramObject.put("address", freeCourse.getAddress());
                paramObject.put("packagesTypeId", freeCourse.getPackagesTypeId());
                paramObject.put("smscode", freeCourse.getSmscode());
                paramObject.put("payType", freeCourse.getPayType());
                paramObject.put("channel", freeCourse.getChannel());
                paramObject.put("payFrom", "ANDROID");
                paramObject.put("district", freeCourse.getDistrict());

                JSONObject jsonRequest = new JSONObject();
                jsonRequest.put("data", paramObject);
                // The progress dialog opens only once the JSON is fully built. Both response
                // callbacks dismiss it.
                subscribeFreeView.showProgressDialog("支付中");
                ApiHttpClient.post(subscribeFreeView.getActivity(),
                        "https://api.example/ws/beauty/v2/courseorder/freesubscribecourse",
                        jsonRequest, new ValidationHttpResponseHandler() {

                            @Override
                            public void onComplete(Result result) {
                                super.onComplete(result);
                                // Cleared before the result is inspected, so any reply, good or
                                // bad, lets the user submit again.
                                isPaying = false;
                                subscribeFreeView.dismissProgressDialog();
                                if (result.OK()) {
                                    try {
                                        JSONObject resultObject = new JSONObject(result.getData());

                                        BuyServicePackageBackVO subscribeCourseBackVO = BuyServicePackageBackVO
                                                .parseVO(resultObject);

                                        // A null parse result ends the flow with no payment and no
                                        // toast.
                                        if (subscribeCourseBackVO != null) {
                                            orderNo = subscribeCourseBackVO.getOrderNum();
                                            // payType picks the channel: "Z" goes to Alipay and
                                            // "W" to WeChat. Any other value does nothing after
                                            // the order is created.
                                            if (freeCourse.getPayType().equals("Z")) {
                                                aliPay(subscribeCourseBackVO);
                                            } else if (freeCourse.getPayType().equals("W")) {
                                                WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppJson();
                                                if (wxAppVO != null) {
                                                    // 保存一个订单号码给微信回调时使用
                                                    ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                                    // "F" is also the orderType sent to the result
                                                    // screen on Alipay success, so both channels tag the
                                                    // order the same way.
                                                    ApplicationEx.orderType = "F";
                                                    PayUtils.weixinPay(wxAppVO);

                                                }
                                            }
                                        }

                                    } catch (JSONException e) {

                                        e.printStackTrace();
                                    }

                                } else {
                                    // A reply the server marks as not OK shows the server's own
                                    // message.
                                    subscribeFreeView.showShortToast(result.getMsg());
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, String errorMessage, String responseString) {
                                isPaying = false;
                                subscribeFreeView.dismissProgressDialog();
                                // Prefixing "" turns a null errorMessage into the text "null"
                                // instead of failing.
                                subscribeFreeView.showShortToast("" + errorMessage);
                            }
                        });
            } catch (JSONException e1) {

                e1.printStackTrace();
            }
        }
    }

    /**
     * Stores payInfo before starting payment so the handler can pass it on if payment fails.
     * PayUtils reports back through mPayHandler.
     */
    private void aliPay(BuyServicePackageBackVO buyServicePackageBackVO) {
        payInfo = buyServicePackageBackVO.getPayInfo();
        PayUtils.aliPay(subscribeFreeView.getActivity(), payInfo, mPayHandler);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter. Because
     * handleMessage opens activities and shows toasts, that thread must be the main thread.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Alipay payment result
                case 1: {
                    AliResult resultObj = new AliResult((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    // Status "9000" leads to payResult "success" with orderType "F", and "8000" to
                    // "wait". Any other status, including null (TextUtils.equals accepts null),
                    // leads to "fail", with payInfo and payType also passed.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", orderNo);
                        bundle.putString("orderType", "F");
                        bundle.putString("payResult", "success");
                        Utils.jumpUI(subscribeFreeView.getActivity(), ServicePackagePayResultActivity.class, false, false,
                                bundle);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", orderNo);
                        bundle.putString("payResult", "wait");
                        Utils.jumpUI(subscribeFreeView.getActivity(), ServicePackagePayResultActivity.class, false, false,
                                bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", orderNo);
                        bundle.putString("payResult", "fail");
                        bundle.putString("payInfo", payInfo);
                        bundle.putString("payType", freeCourse.getPayType());
                        Utils.jumpUI(subscribeFreeView.getActivity(), ServicePackagePayResultActivity.class, false, false,
                                bundle);
                    }
                    break;
                }
                // Alipay check result
                case 2: {
                    // Shows the check result by appending msg.obj to a fixed prefix.
                    subscribeFreeView.showShortToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Parses the JSON array under "value" and keeps a package whose isFree is 0. If several match,
     * the last one wins, since each match overwrites beautyPackageVO. An empty or null type list
     * keeps the earlier array. A null bundle does nothing, and malformed JSON is logged, keeping
     * whatever was parsed before the error.
     */
    public void initBeautyTarget(Bundle bundle) {
        if (bundle != null) {
            try {
                String value = bundle.getString("value");
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    BeautyPackageVO bp = BeautyPackageVO.parse(jsonArray.getJSONObject(i));
                    if (bp.getIsFree() == 0) {
                        beautyPackageVO = bp;
                        List<PackagesTypeVO> packagesTypeVOs = beautyPackageVO.getPackagesTypeVOs();
                        if (packagesTypeVOs != null && packagesTypeVOs.size() > 0) {
                            setPackagesTypeArray(packagesTypeVOs.toArray(new PackagesTypeVO[packagesTypeVOs.size()]));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the form from currentUser and the chosen package. The weight is cast to int, so 52.8
     * shows as 52, and the price is wrapped in a currency sign and unit.
     */
    public void initBeautyDefault() {

        subscribeFreeView.mtitleTextView.setText("预约体验课");
        subscribeFreeView.mGenderTextView.setText(currentUser.getGender());
        subscribeFreeView.mBirthdayTextView
                .setText(DateUtils.formatDate(currentUser.getBirthday(), "yyyy-MM-dd"));
        subscribeFreeView.mHeightTextView.setText("" + currentUser.getHeight());
        subscribeFreeView.mWeightTextView.setText("" + (int) currentUser.getCurrentWeight());

        subscribeFreeView.mFreeOneTextView.setText("￥" + beautyPackageVO.getPrice() + "元");
    }

    /**
     * Replaces the draft with a new FreeCourseVO that holds only user-derived fields and the app
     * channel. Phone, SMS code, package type and pay type are left for the form to fill. It also
     * clears isPaying, which re-enables submission.
     */
    public void initFreeCourse() {
        this.isPaying = false;
        this.freeCourse = new FreeCourseVO();
        this.freeCourse.setUserId(currentUser.getServerId());
        this.freeCourse.setUserCodeId(currentUser.getServerCode());
        this.freeCourse.setNickName(currentUser.getNickName());
        this.freeCourse.setUserPic(currentUser.getAvatarUrl());
        this.freeCourse.setUserSex(currentUser.getGender());
        // Uses the same yyyy-MM-dd pattern as the birthday shown by initBeautyDefault(), so the
        // sent and displayed values match.
        this.freeCourse.setBirthday(DateUtils.formatDate(currentUser.getBirthday(), "yyyy-MM-dd"));
        this.freeCourse.setHeight(currentUser.getHeight());
        this.freeCourse.setWeight(currentUser.getCurrentWeight());
        this.freeCourse.setChannel(applicationEx.getAppChannel());
    }

    public PackagesTypeVO[] getPackagesTypeArray() {
        return packagesTypeArray;
    }

    public void setPackagesTypeArray(PackagesTypeVO[] packagesTypeArray) {
        this.packagesTypeArray = packagesTypeArray;
    }

    /**
     * Returns the live draft, not a copy, so edits made through it are what submitSubscribe()
     * sends.
     */
    public FreeCourseVO getFreeCourse() {
        return freeCourse;
    }

    /**
     * A replaced draft is what submitSubscribe() reads next, and mPayHandler reads its payType
     * when reporting a failure.
     */
    public void setFreeCourse(FreeCourseVO freeCourse) {
        this.freeCourse = freeCourse;
    }

}
