/*
 * Lets the user rate a camp order with three star ratings and a text review, or shows an
 * evaluation already on record in read-only form. The order value object arrives in the launch
 * extras under "vo". getLayoutId reads it and picks the layout, and init then calls loadComment,
 * which uses that same field. For an order that already has an evaluation id, loadComment locks
 * the widgets and fills them from the server. Otherwise the title-right button calls sendComment,
 * which posts the ratings and text and, on success, broadcasts a refresh on RxBus and closes the
 * screen. Both directions use the same rating type codes: 0 overall, 1 supervising assistant, 2
 * coach.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * @className：订单评论
 */
public class OrderCommentActivity extends BaseActivity {

    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.overall_service_attitude_bar)
    RatingBar overallServiceAttitudeBar;
    @BindView(R.id.supervise_service_attitude_bar)
    RatingBar superviseServiceAttitudeBar;
    @BindView(R.id.coach_service_attitude_bar)
    RatingBar coachServiceAttitudeBar;
    @BindView(R.id.comment_edit)
    EditText commentEdit;

    /**
     * The order being rated. It is set only in getLayoutId from the "vo" extra, and loadComment
     * and sendComment both dereference it, so they rely on getLayoutId having found a bundle.
     */
    private QMallOrderCampVO qMallOrderListVO;

    @Override
    protected int getLayoutId() {
        // Besides choosing a layout, this caches the order, because nothing else in the class
        // reads the intent extras.
        Bundle bundle = getIntent().getExtras();

        if(bundle!=null) {
            qMallOrderListVO = (QMallOrderCampVO)bundle.getSerializable("vo");

            // A non-empty evaluation id means the order was already rated, so the view-only layout
            // is used. An empty id falls through to the editable form.
            if(!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())) {
                return R.layout.activity_view_order_comment;
            }
        }

        return R.layout.qm_activity_order_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        loadComment();
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                sendComment();
                break;
        }
    }

    private void loadComment() {
        // Only acts on orders that are already evaluated. For a new rating the editable form is
        // left blank with its default ratings.
        if(!StringUtils.isEmpty(qMallOrderListVO.getCampEvaluateId())) {
            // Hiding the submit button, making the bars indicator-only and disabling the text
            // field keep a stored evaluation from being changed or resubmitted.
            titleRight.setVisibility(View.GONE);
            overallServiceAttitudeBar.setIsIndicator(true);
            superviseServiceAttitudeBar.setIsIndicator(true);
            coachServiceAttitudeBar.setIsIndicator(true);
            commentEdit.setEnabled(false);

            applicationEx.getServiceHelper().getQMallService().getEvaluateByOrderno(qMallOrderListVO.getOrderNo(), new ValidationHttpResponseHandler(){
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);

                    // The response data is expected to hold the review text under "content" and an
                    // "evaluateListDto" array of objects with integer "type" and "attitude"
                    // fields.
                    JSONObject jsonObject = JSON.parseObject(result.getData());

                    JSONArray evaluateVoList = jsonObject.getJSONArray("evaluateListDto");
                    String commentInfo = jsonObject.getString("content");

                    // The request is asynchronous, so the views are touched only if the activity
                    // has not been destroyed while it was pending.
                    if(!isDestroy) {
                        commentEdit.setText(commentInfo);
                        for (int i = 0; i < evaluateVoList.size(); i++) {
                            JSONObject evaluateObj = evaluateVoList.getJSONObject(i);
                            // fastjson's getIntValue yields 0 for a missing key, so an entry
                            // without a type lands on the overall bar. Type values outside 0 to 2
                            // are ignored by the switch.
                            int type = evaluateObj.getIntValue("type");
                            // The integer attitude becomes the bar's star count. For example,
                            // attitude 4 shows four stars.
                            int attitude = evaluateObj.getIntValue("attitude");
                            switch (type) {

                                case 0:
                                    // 综合服务态度
                                    overallServiceAttitudeBar.setRating(attitude);
                                    break;
                                case 1:
                                    // 巡查助教服务态度
                                    superviseServiceAttitudeBar.setRating(attitude);
                                    break;
                                case 2:
                                    // 减肥教练服务态度
                                    coachServiceAttitudeBar.setRating(attitude);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int error, String message, String content) {
                    super.onFailure(error, message, content);
                }
            });
        }
    }

    private void sendComment() {
        String comment = commentEdit.getText().toString();
        // An empty review stops here with a toast before the progress dialog is shown, so no
        // dialog is left open.
        if (StringUtils.isEmpty(comment)) {
            ToastUtil.show("评价不能为空");
            return;
        } else {
            // RatingBar returns a float, which is widened to double for the payload, so fractional
            // ratings are sent unchanged.
            double overallServiceAttitude = overallServiceAttitudeBar.getRating();
            double superviseServiceAttitude = superviseServiceAttitudeBar.getRating();
            double coachServiceAttitude = coachServiceAttitudeBar.getRating();

            showProgressDialog();

            org.json.JSONObject jsonData = new org.json.JSONObject();

            // The type codes set below must match the ones loadComment switches on. Otherwise
            // saved ratings would appear on the wrong bar when the evaluation is viewed.
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            org.json.JSONObject scoreOverall = new org.json.JSONObject();
            org.json.JSONObject scoreSuperviseService = new org.json.JSONObject();
            org.json.JSONObject scoreCoach = new org.json.JSONObject();

            try {
                // 综合服务
                scoreOverall.put("attitude", overallServiceAttitude);
                scoreOverall.put("type", 0);
                // 巡查助教服务
                scoreSuperviseService.put("attitude", superviseServiceAttitude);
                scoreSuperviseService.put("type", 1);
                // 减肥教练服务
                scoreCoach.put("attitude", coachServiceAttitude);
                scoreCoach.put("type", 2);

                jsonArray.put(scoreOverall);
                jsonArray.put(scoreSuperviseService);
                jsonArray.put(scoreCoach);

                jsonData.put("evaluateListDto", jsonArray);
                jsonData.put("content", comment);
                jsonData.put("campType", qMallOrderListVO.getCampType());
                jsonData.put("orderNo", qMallOrderListVO.getOrderNo());
                jsonData.put("slimCampId", qMallOrderListVO.getSlimCampId());
                jsonData.put("campTypeId", qMallOrderListVO.getCampTypeId());
                jsonData.put("recruitCycle", qMallOrderListVO.getRecruitCycle());
                jsonData.put("recruitName", qMallOrderListVO.getRecruitName());

                // The reviewer's avatar, nickname, server id and gender are sent together with the
                // order fields.
                UserModel currentUser = applicationEx.getCurrentUser();
                jsonData.put("pic", currentUser.getAvatarUrl());
                jsonData.put("nickname", currentUser.getNickName());
                jsonData.put("customerId", currentUser.getServerId());
                jsonData.put("sex", currentUser.getGender());

                applicationEx.getServiceHelper().getQMallService().saveOrderEvaluate(jsonData, new ValidationHttpResponseHandler() {

                    @Override
                    public void onFailure(int error, String message, String content) {
                        // On failure the dialog closes but the screen stays open, so the user can
                        // edit the review and submit again.
                        super.onFailure(error, message, content);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        ToastUtil.show("评论成功");
                        dismissProgressDialog();
                        // Listeners on this tag refresh the camp order list, so the order can show
                        // as evaluated once this screen finishes.
                        RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the order under the "vo" key that getLayoutId reads back. The value object must be
     * Serializable to go into the bundle.
     */
    public static void launchActivity(Context ctx, QMallOrderCampVO qMallOrderListVO){
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo",qMallOrderListVO);

        Utils.jumpUI(ctx, OrderCommentActivity.class, bundle);
    }
}
