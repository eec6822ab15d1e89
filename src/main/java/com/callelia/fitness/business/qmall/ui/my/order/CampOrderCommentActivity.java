/*
 * Shows the rating and comment screen for a camp order. The order VO arrives under the extra "vo".
 * When it carries an evaluation id, the screen is read-only and the saved ratings and text are
 * fetched by order number. Otherwise the user rates three aspects, writes a comment and submits
 * it. Views and clicks are wired by CampOrderCommentActivity_ViewBinding, and a successful submit
 * posts a refresh event on RxBus and closes the screen.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderCampVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

/**
 * 训练营订单评论
 */
public class CampOrderCommentActivity extends BaseActivity {

    /**
     * The send button in the title bar; loadComment hides it when an existing evaluation is shown.
     */
    TextView titleRight;
    RatingBar overallServiceAttitudeBar;
    RatingBar superviseServiceAttitudeBar;
    RatingBar coachServiceAttitudeBar;
    EditText commentEdit;

    /**
     * Set in getLayoutId from the launch extras. loadComment and sendComment read it without a
     * null check, so the activity must be started with the "vo" extra, as launchActivity does.
     */
    private QMallOrderCampVO qMallOrderListVO;

    /**
     * Besides choosing the layout, this is where qMallOrderListVO is read. A non-empty
     * campEvaluateId selects the view layout; anything else, including missing extras, selects the
     * editable one.
     */
    @Override
    protected int getLayoutId() {

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // The key "vo" must match the one launchActivity writes.
            qMallOrderListVO = (QMallOrderCampVO) extras.getSerializable("vo");

            if(!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())){
                return R.layout.activity_view_order_comment;
            }else{
                return R.layout.qm_activity_order_comment;
            }

        }else{
            return R.layout.qm_activity_order_comment;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // loadComment writes to the view fields, so it relies on them already being bound at this
        // point.
        loadComment();
    }

    /**
     * Bound to title_left and title_right by the binding class through debouncing listeners; any
     * other id matches no case and does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left://返回
                finish();
                break;
            case R.id.title_right://发送
                sendComment();
                break;
        }
    }

    /**
     * 读取以前评论信息
     */
    private void loadComment(){
        // With no evaluation id, this block is skipped: the form stays editable and no request is
        // made.
        if (!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())){
            titleRight.setVisibility(View.GONE);
            overallServiceAttitudeBar.setIsIndicator(true);
            superviseServiceAttitudeBar.setIsIndicator(true);
            coachServiceAttitudeBar.setIsIndicator(true);
            commentEdit.setEnabled(false);

            // The saved evaluation is fetched by order number, not by the evaluation id.
            applicationEx.getServiceHelper().getQMallService().getEvaluateByOrderno(qMallOrderListVO.getOrderNo(), new ValidationHttpResponseHandler(){

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);

                    // Expects the result data to be an object holding an "evaluateListDto" array
                    // and a "content" string.
                    JSONObject jsonObject = JSON.parseObject(result.getData());
                    JSONArray jsonArray = jsonObject.getJSONArray("evaluateListDto");
                    String content = jsonObject.getString("content");

                    // The response can arrive after the activity is destroyed; returning here
                    // keeps the views from being written to then.
                    if(isDestroy) {
                        return;
                    }
                    commentEdit.setText(content);

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject ratingObject = jsonArray.getJSONObject(i);

                        // Type codes 0, 1 and 2 match the ones sendComment writes and must change
                        // together; other types are ignored. The rating is read as a float, so a
                        // saved 3.5 shows as 3.5 stars.
                        int type = ratingObject.getIntValue("type");
                        float attitude = ratingObject.getFloatValue("attitude");

                        switch (type){
                            case 0:
                                overallServiceAttitudeBar.setRating(attitude);
                                break;
                            case 1:
                                superviseServiceAttitudeBar.setRating(attitude);
                                break;
                            case 2:
                                coachServiceAttitudeBar.setRating(attitude);
                                break;
                        }

                    }
                }

                // Only the base handler runs on failure; the read-only form keeps whatever the
                // layout shows.
                @Override
                public void onFailure(int error, String responseString, String msg) {
                    super.onFailure(error, responseString, msg);
                }
            });
        }
    }

    /**
     * 提交评论
     */
    private void sendComment(){
        // An empty comment stops the submit with a toast, before any progress dialog or request.
        String content = commentEdit.getText().toString();
        if(StringUtils.isEmpty(content)){
            ToastUtil.show("评价不能为空");
            return;
        }

        // RatingBar returns floats that are widened to double here, so a 4.5-star rating is sent
        // as 4.5.
        double overallScore = overallServiceAttitudeBar.getRating();
        double superviseScore = superviseServiceAttitudeBar.getRating();
        double coachScore = coachServiceAttitudeBar.getRating();
        // Shown before the request; both the success and the failure callback dismiss it.
        showProgressDialog();

        // The request body is built with org.json classes, while loadComment parses responses with
        // fastjson.
        org.json.JSONObject evaluateObject = new org.json.JSONObject();
        org.json.JSONArray jsonArray = new org.json.JSONArray();
        org.json.JSONObject overallScoreObject = new org.json.JSONObject();
        org.json.JSONObject superviseObject = new org.json.JSONObject();
        org.json.JSONObject coachObject = new org.json.JSONObject();

        try {
            overallScoreObject.put("attitude", overallScore);
            overallScoreObject.put("type", 0);

            superviseObject.put("attitude", superviseScore);
            superviseObject.put("type", 1);

            coachObject.put("attitude", coachScore);
            coachObject.put("type", 2);

            jsonArray.put(overallScoreObject);
            jsonArray.put(superviseObject);
            jsonArray.put(coachObject);

            evaluateObject.put("evaluateListDto",jsonArray);

            evaluateObject.put("content", content);

            // The order and camp identifiers come from the VO passed in at launch.
            evaluateObject.put("campType", qMallOrderListVO.getCampType());
            evaluateObject.put("orderNo", qMallOrderListVO.getOrderNo());
            evaluateObject.put("slimCampId", qMallOrderListVO.getSlimCampId());
            evaluateObject.put("campTypeId", qMallOrderListVO.getCampTypeId());
            evaluateObject.put("recruitCycle", qMallOrderListVO.getRecruitCycle());
            evaluateObject.put("recruitName", qMallOrderListVO.getRecruitName());

            // The reviewer's picture, nickname, id and gender come from the current user, which
            // must be non-null here.
            UserModel userModel = this.applicationEx.getCurrentUser();
            evaluateObject.put("pic", userModel.getAvatarUrl());
            evaluateObject.put("nickname", userModel.getNickName());
            evaluateObject.put("customerId", userModel.getServerId());
            evaluateObject.put("sex", userModel.getGender());

            applicationEx.getServiceHelper().getQMallService().saveOrderEvaluate(evaluateObject, new ValidationHttpResponseHandler(){

                @Override
                public void onFailure(int error, String responseString, String msg) {
                    // On failure the dialog closes, and the screen stays open with its input
                    // intact so the user can send again.
                    super.onFailure(error, responseString, msg);
                    dismissProgressDialog();
                }

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    ToastUtil.show("评论成功");
                    dismissProgressDialog();

                    // Subscribers registered on this exact tag string receive the value true.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the VO under "vo", the key getLayoutId reads, then hands the Bundle to Utils.jumpUI.
     */
    public static void launchActivity(Context context,QMallOrderCampVO vo){
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo",vo);
        Utils.jumpUI(context,CampOrderCommentActivity.class,bundle);
    }
}
