/*
 * Shows the user's slimming plan on a pull-to-zoom scroll view: a header with the goal weight and
 * its body type, and a content section with current weight, BMI bar, estimated days and one card
 * per plan stage. initView builds both view holders, then initData loads the plan from the slim
 * DAO, binds both holders and requests the stage list from the server. The response replaces the
 * stored stages and rebinds both holders. The isAll field links these steps, because content
 * binding may clear it before the request reads it. Scrolling fades the title background, and
 * restart stops the plan after confirmation.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.my.account.XiangShouReadingActivity;
import com.callelia.fitness.ui.my.slimplan.views.SimPlanBmiBar;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.util.List;

public class SlimPlanActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener {

    @BindView(R.id.slim_plan_recycler_view)
    PullToZoomScrollViewEx pullToZoomScrollViewEx;
    @BindView(R.id.slim_plan_title_bg_view)
    View bgView;
    @BindView(R.id.slim_plan_restart_button)
    ImageView restartButton;
    @BindView(R.id.activity_my_slim_plan_start_button)
    Button startButton;

    /**
     * Filled by initData, which must run before either holder binds, since both read the user, DAO
     * and plan through these fields.
     */
    private ApplicationEx applicationEx;
    private ISlimDao slimDao;
    private UserSlimSchemaModel mUserSlimSchema;
    private UserModel user;
    private CommonTipsDialog mTipsDialog;
    /**
     * Flag sent with the stage request; starts at 1 and is set to 0 by ContentViewHolder.bindData
     * when fewer stage rows are stored than the current stage code.
     */
    private int isAll=1;

    HeadViewHolder headViewHolder;
    ContentViewHolder contentViewHolder;
    /**
     * Scroll distance in pixels over which the title background fades from clear to opaque.
     */
    int changeTitleStatusHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slim_plan;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initView();
        initData();

    }

    private void initView() {
        // Header and content are inflated without a parent and handed to the scroll view, which
        // places them; the zoom image sits behind the header.
        View headView = getLayoutInflater().inflate(R.layout.layout_slim_plan_head_view,null,false);
        View contentView = getLayoutInflater().inflate(R.layout.layout_slim_plan_content_view,null,false);
        ImageView zoomView = (ImageView) getLayoutInflater().inflate(R.layout.view_tag_detail_zoom,null,false);


        headViewHolder = new HeadViewHolder(headView);
        contentViewHolder = new ContentViewHolder(contentView);

        zoomView.setImageResource(R.drawable.slim_plan_bg);
        pullToZoomScrollViewEx.setHeaderView(headView);
        pullToZoomScrollViewEx.setScrollContentView(contentView);
        // The header height (250 dp) is the same value used below to work out the fade distance.
        pullToZoomScrollViewEx.setHeaderLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(this,250)));
        pullToZoomScrollViewEx.setZoomView(zoomView);
        pullToZoomScrollViewEx.setOnScrollListener(this);

        // The fade ends 70 dp before the header scrolls away, so it covers 250 − 70 = 180 dp
        // converted to pixels.
        changeTitleStatusHeight = DisplayUtils.dip2px(this,250) - DisplayUtils.dip2px(this, 70);
    }

    private void initData() {
        applicationEx = ApplicationEx.getInstance();
        user = applicationEx.getCurrentUser();
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        mUserSlimSchema = slimDao.getUserSlimSchema();
        // Any intent extras mark the screen as opened to begin a plan, so it shows the start
        // button; without extras it shows the restart button instead.
        if (getIntent().getExtras() != null) {
            restartButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        } else {
            restartButton.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.GONE);
        }

        // Holders are bound before the request is sent, so ContentViewHolder.bindData can set
        // isAll to 0 before getSchemaStageAndPic reads it.
        if (headViewHolder != null) {
            headViewHolder.bindData();
        }

        if (contentViewHolder != null) {
            contentViewHolder.bindData();
        }

        getSchemaStageAndPic();
    }

    @OnClick({R.id.activity_my_slim_plan_start_button, R.id.slim_plan_back_button, R.id.slim_plan_restart_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_slim_plan_start_button:
                // Starting the plan first closes the activity registered under "FindActivity" if
                // one is in the shared map.
                if(ApplicationEx.mActivityMap.get("FindActivity") != null){
                    ApplicationEx.mActivityMap.get("FindActivity").finish();
                }

                // When "hasActivity" is registered this screen only closes; otherwise it first
                // posts true on the "EVENT_REFRESHUSERSLIM" bus tag so listeners reload the plan.
                if(ApplicationEx.mActivityMap.get("hasActivity") != null){
                    finish();
                }else{
                    RxBus.getDefault().post(true,"EVENT_REFRESHUSERSLIM");
                    finish();
                }

                break;
            case R.id.slim_plan_back_button:
                finish();
                break;
            case R.id.slim_plan_restart_button:
                showTipsDialog();
                break;
            default:
                break;
        }
    }

    private void showTipsDialog(){
        // The dialog is built once and reused on later taps; its listener tells the two buttons
        // apart by view id.
        if(mTipsDialog == null){
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "你确定要重头开始计划？一旦开始，之前的努力见证都将消失!!!", "是", "否",
                    new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.cancle_btn:
                                    mTipsDialog.dismiss();
                                    break;
                                // Only the confirm button stops the plan; the dialog is dismissed
                                // first so the progress dialog shown by stopSimPlan is not hidden
                                // behind it.
                                case R.id.confirm_btn:
                                    mTipsDialog.dismiss();
                                    stopSimPlan();
                                    break;
                            }
                        }
                    });
        }
        mTipsDialog.show();
    }

    private void stopSimPlan(){
        ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                // isDestroy guards every UI call, because the response can arrive after the
                // activity has been destroyed.
                if(!isDestroy){
                    dismissProgressDialog();
                    toast(errorMessage);
                }
            }
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(!isDestroy){
                    dismissProgressDialog();
                    // On success the two per-user config keys are cleared (one also keyed by
                    // today's date), the local plan is deleted, and the reset screen is opened.
                    if(result.OK()){
                        appConfig.set(applicationEx.getCurrentUser().getServerId() + "isFirstGetDC" + DateUtils.getCurrentDate("yyyy-MM-dd"),"");
                        appConfig.set(applicationEx.getCurrentUser().getServerId() + "lastLineChartDate", "");
                        slimDao.deleteUserSlimSchema(applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema());
                        Utils.jumpUI(SlimPlanActivity.this, SimPlanResetActivity.class, false, true);
                    }
                }
            }
        };
        // The progress dialog is shown before the request and dismissed in both the failure and
        // the completion callback.
        showProgressDialog("正在终止");
        applicationEx.getServiceHelper().getMyService().stopslimschema(mHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (contentViewHolder != null) {
            contentViewHolder.destroy();
        }

        if (headViewHolder != null) {
            headViewHolder.destroy();
        }

    }


    @Override
    public void onScroll(float scrollY) {
        // Example: with a 360 px fade distance, scrollY 180 gives alpha 0.5; values past the range
        // are clamped by changeTitleStatus.
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);

    }

    private void changeTitleStatus(float alpha) {

        // Clamping keeps alpha within 0 to 1, since scrollY beyond the fade distance gives values
        // above 1 and a pulled-down header can give negative values.
        if (alpha > 1f) {
            alpha = 1f;
        }

        if (alpha < 0f) {
            alpha = 0f;
        }

        bgView.setAlpha(alpha);

    }

    /**
     * Stage pictures ordered by stage code, so code n uses index n − 1; stage 1 maps to index 0
     * and stage 6 to index 5.
     */
    public final int[] imagesId = new int[]{
            R.drawable.slim_plan_stage_1_shiying,
            R.drawable.slim_plan_stage_2_rumen,
            R.drawable.slim_plan_stage_3_ranzhi,
            R.drawable.slim_plan_stage_4_jiasu,
            R.drawable.slim_plan_stage_5_quxian,
            R.drawable.slim_plan_stage_6_yishou};

    /*
     * 计划分阶段请求
     */
    private void getSchemaStageAndPic() {
        // Uses the plan id from the DAO and the current isAll value; the result is handled by
        // getSchemaStageAndPicHandler.
        applicationEx.getServiceHelper().getMyService().getschemastageandpic(getSchemaStageAndPicHandler,
                slimDao.getUserSlimSchema().getUssId(), isAll);
    }

    private ValidationHttpResponseHandler getSchemaStageAndPicHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!isDestroy) {
                if (result.OK()) {
                    final JSONObject dataObj = JSONObject.parseObject(result.getData());
                    if (dataObj.containsKey("schemaStage")) {
                        JSONArray schemaStageArray = dataObj.getJSONArray("schemaStage");
                        int length = schemaStageArray.size();
                        // The current stage code is read before the stored stages are deleted,
                        // since deleting them would lose which stage was current.
                        int currentCode = slimDao.getCurrentUserSchemaStage().getStageCode();
                        // An empty array leaves the stored stages untouched; only a non-empty
                        // array replaces them.
                        if (length > 0) {
                            slimDao.deleteUserSchemaStage();
                        }
                        for (int i = 0; i < length; i++) {
                            JSONObject obj = schemaStageArray.getJSONObject(i);
                            String id = obj.getString("id");
                            int stage = obj.getInteger("stageCode");
                            String startDate = obj.getString("startDate");
                            String endDate = obj.getString("endDate");
                            String firstStageStartDate = obj.getString("firstStageStartDate");

                            // Every entry is saved; only the one whose code equals the earlier
                            // current code is marked as current.
                            {
                                UserSchemaStageModel schemaStageModel = new UserSchemaStageModel();
                                schemaStageModel.setStageServerId(id);
                                schemaStageModel.setStageCode(stage);
                                // Only the row matching the earlier current code gets value 1.
                                if (currentCode == stage) {
                                    schemaStageModel.setCurrentStage(1);
                                }
                                // Creation time and stage start time both come from startDate; all
                                // three dates are parsed with the pattern yyyy-MM-dd HH:mm:ss.
                                schemaStageModel.setCreateTime(DateUtils.date2long(startDate, "yyyy-MM-dd HH:mm:ss"));
                                schemaStageModel.setStageStartTime(schemaStageModel.getCreateTime());
                                schemaStageModel.setStageStartDate(startDate);
                                schemaStageModel.setStageEndTime(DateUtils.date2long(endDate, "yyyy-MM-dd HH:mm:ss"));
                                schemaStageModel.setStageEndDate(endDate);
                                schemaStageModel.setFirstStageStartTime(DateUtils.date2long(firstStageStartDate,"yyyy-MM-dd HH:mm:ss"));
                                slimDao.saveUserSchemaStage(schemaStageModel);
                            }
                        }
                        //保存阶段成功后
                        if(contentViewHolder != null && headViewHolder != null){
                            contentViewHolder.bindData();
                            headViewHolder.bindData();
                        }
                    }
                }
            }
        }
    };


    class HeadViewHolder {
        Unbinder unbinder;

        @BindView(R.id.slim_plan_goal_weight_text)
        TextView goalWeightText;
        @BindView(R.id.slim_plan_goal_weight_status_text)
        TextView goalWeightStatusText;

        public HeadViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        /**
         * The status text is the body type for the BMI of the target weight at the plan's height,
         * and its background comes from that same text through getBodyTypeImg.
         */
        public void bindData() {
            // Weights are rounded to one decimal before display.
            goalWeightText.setText(String.valueOf(DoubleUtil.round(mUserSlimSchema.getTargetWeight(), 1)));

            goalWeightStatusText.setText(UserSlimSchemaModel.getBodyType(UserSlimSchemaModel.getBmi(mUserSlimSchema.getTargetWeight(), mUserSlimSchema.getHeight())));
            goalWeightStatusText.setBackgroundResource(getBodyTypeImg(goalWeightStatusText.getText().toString()));
        }

        public void destroy() {
            unbinder.unbind();
        }
    }

    class ContentViewHolder {
        Unbinder unbinder;
        @BindView(R.id.view_weight_bar_current_weight_value_text)
        TextView currentWeightText;
        @BindView(R.id.lowest_weight_textView)
        TextView limitWeightText;
        @BindView(R.id.standard_weight_textView)
        TextView standardWeightText;
        @BindView(R.id.view_weight_bar_current_weight_status_text)
        TextView barWeightStatusText;
        @BindView(R.id.slim_plan_bmi_bar)
        SimPlanBmiBar simPlanBmiBar;
        @BindView(R.id.activity_my_slim_plan_plan_end_days_textView)
        TextView dayText;
        @BindView(R.id.slim_plan_schema_layout)
        LinearLayout slimPlanSchemaLayout;

        public ContentViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        /**
         * All four labels and their question icons open the same reading screen.
         */
        @OnClick({R.id.lowest_weight_textView, R.id.standard_weight_textView,
                R.id.lowest_weight_textView_question, R.id.standard_weight_textView_question})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lowest_weight_textView:
                case R.id.standard_weight_textView:
                case R.id.lowest_weight_textView_question:
                case R.id.standard_weight_textView_question:
                    Utils.jumpUI(SlimPlanActivity.this, XiangShouReadingActivity.class, false, false);
                    break;
            }
        }

        /**
         * Redraws all stage cards from the DAO each time, so it can run again after the server
         * response without duplicating cards, because the layout is emptied first.
         */
        public void bindData() {
            currentWeightText.setText(DoubleUtil.round(mUserSlimSchema.getCurrentWeight(), 1) + " kg");
            limitWeightText.setText("体重下限：" + user.getLowestWeightByGender() + " kg");
            standardWeightText.setText("标准体重：" + user.getStandardWeight() + " kg");
            simPlanBmiBar.setCurrentBmi(mUserSlimSchema.getBmi());
            barWeightStatusText.setText(UserSlimSchemaModel.getBodyType(UserSlimSchemaModel.getBmi(mUserSlimSchema.getCurrentWeight(), mUserSlimSchema.getHeight())));
            barWeightStatusText.setBackgroundResource(getBodyTypeImg(barWeightStatusText.getText().toString()));
            int[] mEstimateDays = mUserSlimSchema.getEstimateDays();
            // The plan's estimated days are shown as a range, first element to second, e.g.
            // 30~45天.
            dayText.setText(mEstimateDays[0] + "~" + mEstimateDays[1] + "天");

            UserSchemaStageModel currentStageModel = null;
            List<UserSchemaStageModel> data = slimDao.getAllUserSchemaStage();
            if (data != null) {
                currentStageModel = slimDao.getCurrentUserSchemaStage();

                // When the current stage is past the first one but fewer rows are stored than its
                // code (e.g. current stage 4 with 3 rows), the stored stages are deleted and isAll
                // is set to 0 for the next stage request.
                if(currentStageModel.getStageCode() > 1){
                    if(data.size() < currentStageModel.getStageCode()){
                        slimDao.deleteUserSchemaStage();
                        isAll = 0;
                    }

                }
                // Unless the current stage is the last one (code 6), an empty model is appended so
                // the list ends with a card for the next, still locked stage.
                if(currentStageModel.getStageCode() != 6){
                    UserSchemaStageModel next = new UserSchemaStageModel();
                    data.add(next);
                }

                // Item heights scale with screen width: on a 1080 px wide screen a stage card is
                // 475 px and a lock card 356 px.
                int itemHeight = (int) (0.44 * applicationEx.getWidthPixels());
                int lockItemHeight = (int) (0.33 * applicationEx.getWidthPixels());
                slimPlanSchemaLayout.removeAllViews();

                // A 24 dp spacer is added before the first card.
                slimPlanSchemaLayout.addView(new Space(SlimPlanActivity.this),
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(SlimPlanActivity.this, 24)));

                for (UserSchemaStageModel userSchemaStageModel : data) {
                    View convertView;
                    // Entries with stage code 0 get the lock layout, whose info button logs an
                    // event and opens the stage introduction.
                    if (userSchemaStageModel.getStageCode() == 0) {
                        convertView = LayoutInflater.from(SlimPlanActivity.this)
                                .inflate(R.layout.layout_slim_plan_schema_item_lock, null, false);

                        ImageView descButton = (ImageView) convertView.findViewById(R.id.desc_button);
                        descButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CustomEventUtil.onEvent(SlimPlanActivity.this,"跳阶段说明25_2_9");
                                SlimIntroductionActivity.launchActivity(SlimPlanActivity.this,
                                        SlimIntroductionActivity.TYPE_SCHEME_INTRODUCTION);
                            }
                        });

                    } else {
                        convertView = LayoutInflater.from(SlimPlanActivity.this)
                                .inflate(R.layout.layout_slim_plan_schema_item, null, false);

                        ImageView schema_img = (ImageView) convertView.findViewById(R.id.schema_img);
                        TextView schema_name_text = (TextView) convertView.findViewById(R.id.schema_name_text);
                        TextView schema_start_and_end_date_text = (TextView) convertView.findViewById(R.id.schema_start_and_end_date_text);
                        TextView schema_exercise_desc_text = (TextView) convertView.findViewById(R.id.schema_exercise_desc_text);
                        TextView schema_diet_desc_text = (TextView) convertView.findViewById(R.id.schema_diet_desc_text);

                        // Name and descriptions come from the stage definition for this code,
                        // while the dates come from the user's stored row; the start date shown is
                        // the first stage's start time, not this stage's.
                        SchemaStageModel stage = slimDao.getSchemaStageByCode(userSchemaStageModel.getStageCode());
                        schema_name_text.setText(stage.getStageName());
                        String startDate = DateUtils.convertDate(userSchemaStageModel.getFirstStageStartTime(), "yyyy.MM.dd");
                        String endDate = DateUtils.convertDate(userSchemaStageModel.getStageEndTime(), "yyyy.MM.dd");
                        // Stage code n picks imagesId[n − 1], so codes 1 to 6 cover the six
                        // pictures.
                        schema_img.setImageResource(imagesId[userSchemaStageModel.getStageCode() - 1]);
                        schema_start_and_end_date_text.setText(startDate + "-" + endDate);
                        schema_exercise_desc_text.setText("运动强度：" + stage.getExerciseDesc());
                        schema_diet_desc_text.setText("饮食控制：" + stage.getDietDesc());

                        // The current stage's card is renamed with the "现阶段：" prefix, and the span
                        // from 0 to 4 colours just those four prefix characters in the main color.
                        if (userSchemaStageModel.getStageCode() == currentStageModel.getStageCode()) {

                            SpannableStringBuilder fontStyleBuilder = new SpannableStringBuilder("现阶段：" + stage.getStageName());
                            fontStyleBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.v4_main_color)),
                                    0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            schema_name_text.setText(fontStyleBuilder);
                        }
                    }

                    // Each card's height is chosen by the same stage-code-0 check used to pick its
                    // layout.
                    slimPlanSchemaLayout.addView(convertView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            userSchemaStageModel.getStageCode() == 0 ? lockItemHeight : itemHeight));
                }
            }
        }

        public void destroy() {
            unbinder.unbind();
        }
    }

    /**
     * Matches the body-type text set by the holders; any other text falls back to the first image,
     * the same one used for "苗条".
     */
    private int getBodyTypeImg(String type) {
        int bodyTypeImg = R.drawable.my_slimplan_mt_img;
        if (type.equals("苗条")) {
            bodyTypeImg = R.drawable.my_slimplan_mt_img;
        } else if (type.equals("标准")) {
            bodyTypeImg = R.drawable.my_slimplan_bz_img;
        } else if (type.equals("肥胖")) {
            bodyTypeImg = R.drawable.my_slimplan_fp_img;
        } else if (type.equals("超重")) {
            bodyTypeImg = R.drawable.my_slimplan_cz_img;
        }
        return bodyTypeImg;
    }

}
