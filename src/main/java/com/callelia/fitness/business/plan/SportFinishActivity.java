/*
 * Shows the result of a finished plan training day and uploads its sport data. launchActivity
 * bundles the parameter object and the feedback tags; init reads them back. bindData first saves
 * the upload as an offline HTTP record, then fills the date, calorie and comparison texts, the tag
 * row and an optional advert. The upload starts from the send button, the retry button, or 500 ms
 * after a feeling tag is tapped; success deletes the offline record and hands over to the feed
 * editor, while failure shows the retry/later layout. Back asks for confirmation, and finish and
 * onDestroy both set the plan detail screen's refresh flag.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.plan.dto.FeedBackTagDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * 自由运动完成
 */
public class SportFinishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bundle keys shared by launchActivity and init; changing only one side makes init read null.
     */
    static final String BUNDLEKEY_TAGS = "tags";
    static final String BUNDLEKEY_PARAMDATA = "data";

    @Inject
    ThinService thinService;

    @BindView(R.id.text_training_info)
    TextView textTrainingInfo;
    @BindView(R.id.text_kcal)
    TextView textKcal;
    @BindView(R.id.text_kcal_info)
    TextView textKcalInfo;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_send_feed)
    Button btnSendFeed;
    @BindView(R.id.btn_submit_later)
    Button btnSubmitLater;
    @BindView(R.id.btn_submit_again)
    Button btnSubmitAgain;
    @BindView(R.id.layout_submit_failed)
    LinearLayout layoutSubmitFailed;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.text_tag_middle)
    TextView textTagMiddle;
    @BindView(R.id.text_tag_min)
    TextView textTagMin;
    @BindView(R.id.text_tag_max)
    TextView textTagMax;
    @BindView(R.id.layout_tag)
    RelativeLayout layoutTag;

    @BindView(R.id.fd_advert_image)
    ImageView fd_advert_image;

    /**
     * Feeling choices in the order of the min, middle and max tag views (indexes 0, 1, 2), as used
     * by showTags and feedBack.
     */
    List<FeedBackTagDto> tags;
    /**
     * Both the upload body and the source of every displayed value; feedBack writes the chosen tag
     * id into it before submitting.
     */
    SportFinishPostParamDto paramDto;

    private CommonTipsDialog commonTipsDialog;

    /**
     * Holds only the delayed submit posted by feedBack, so clearing all its callbacks cancels
     * exactly that.
     */
    private Handler showLoadingHandler = new Handler();

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        StatusBarUtil.setTransparentForImageView(this,null);

        //获取传递过来的参数
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is bound and no listeners are set, leaving the layout in its
        // default state.
        if (extras == null){
            return;
        }

        this.tags = extras.getParcelableArrayList(BUNDLEKEY_TAGS);
        this.paramDto = extras.getParcelable(BUNDLEKEY_PARAMDATA);

        bindData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Kept as a field so the success callback in submit can delete the same record that bindData
     * saved.
     */
    HttpRecordModel httpRecordModel;

    private void bindData() {
        if (paramDto == null){
            return;
        }


        //把数据存入离线库
        httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(paramDto.getSubmitSportData());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(1);
        //瘦身方案提交运动数据地址
        String submitUrl = URLs.BASE_HOST + "/plan/v1/scheme/submitsport";
        httpRecordModel.setUrl(submitUrl);
        httpRecordModel.setDesc(String.format(Locale.getDefault(),
                "%s第%d运动数据", paramDto.getPlanName(), paramDto.getDay()));
        httpRecordModel.setType("POST");
        httpRecordModel.setTime(paramDto.getDay());
        httpRecordModel.setPlanId(paramDto.getId());

        ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);

        // 设置字体
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        textKcal.setTypeface(typeFace);

        // startTime is parsed with TimeUtils' default pattern and shown as month and day only.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String trainingTimeText = TimeUtils.millis2String(TimeUtils.string2Millis(paramDto.getStartTime()),sdf);


        // The text is the date, a line break, then the plan name and the day number.
        textTrainingInfo.setText(trainingTimeText +
                "\n" + paramDto.getPlanName() + "第" + paramDto.getDay() + "天训练完成");
        textKcal.setText(String.format("%s", paramDto.getCalorie()));
        showKcalLike();
        showTags();
        showFdAdvert();
    }

    private void showFdAdvert() {
        if(null != paramDto.getPopupAdInfo()){
            FDAdvertVO fdAdvertVO = paramDto.getPopupAdInfo();
            StImageUtils.loadCommonImage(SportFinishActivity.this,fdAdvertVO.getPic(),0,fd_advert_image,20);
            fd_advert_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(SportFinishActivity.this, fdAdvertVO.getRedirectUri());
                }
            });
        }
    }


    private void setListener() {
        btnClose.setOnClickListener(this);
        btnSendFeed.setOnClickListener(this);
        btnSubmitAgain.setOnClickListener(this);
        btnSubmitLater.setOnClickListener(this);

        textTagMin.setOnClickListener(this);
        textTagMiddle.setOnClickListener(this);
        textTagMax.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag views and the action buttons share this one listener, dispatched by view id.
        switch (v.getId()) {

            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_send_feed:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_发布动态6_0");
                submit();
                break;
            case R.id.btn_submit_again:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_重新上传6_0");
                submit();
                break;
            case R.id.btn_submit_later:
                // "Later" skips the upload and passes null, so the feed editor gets no preselected
                // labels; the offline record stays saved.
                jumpToFeedEdit(null);
                break;
            // The max, middle and min views map to tag indexes 2, 1 and 0. The tapped view
            // switches to its selected icon, and earlier selections keep theirs.
            case R.id.text_tag_max:
                textTagMax.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_hard_s, 0, 0);
                feedBack(2);
                break;
            case R.id.text_tag_middle:
                textTagMiddle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_normal_s, 0, 0);
                feedBack(1);
                break;
            case R.id.text_tag_min:
                textTagMin.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_easy_s, 0, 0);
                feedBack(0);
                break;
        }

    }

    /**
     * 记录用户选择的体验反馈标签，并延迟提交
     */
    private void feedBack(int index) {
        CustomEventUtil.onEvent(this, "方案详情_完成弹窗_体验反馈6_0");
        // The index is always in range, because the tag views are only shown when showTags found
        // at least three tags.
        paramDto.setTagId(tags.get(index).getId());
        // Submits 500 ms later on the main thread, and a new tap replaces any pending submit. finish and
        // onDestroy remove pending callbacks, so none fires after leaving.
        showLoadingHandler.removeCallbacksAndMessages(null);
        showLoadingHandler.postDelayed(() -> {
            submit();
        }, 500);
    }

    /**
     * Picks a comparison food by calorie range, using 21, 110 and 378 kcal as unit sizes. For
     * example, 250 kcal falls between 110 and 378 and gives 250 / 110 ≈ 2.27 cups, shown with one
     * decimal. Zero or negative calories match no branch, so the text is shown without any
     * quantity.
     */
    private void showKcalLike() {

        double calorie = paramDto.getCalorie();
        String tempString = "";
        // Exactly 110 or 378 kcal goes to the larger unit and shows 1.0.
        if (calorie > 0 && calorie < 110) { //介于1个大红枣，和1杯星巴克之间，显示多少个大红枣
            tempString = getDouble(calorie / 21d) + "颗大红枣";

        } else if (calorie >= 110 && calorie < 378) { //介于1杯星巴克，和1个奶油蛋糕之间，显示多少杯星巴克
            tempString = getDouble(calorie / 110d) + "杯星巴克";

        } else if (calorie >= 378) { //大于1个奶油蛋糕卡路里，显示多少个奶油蛋糕
            tempString = getDouble(calorie / 378d) + "块奶油蛋糕";

        }

        //设置热量所展示的信息
        textKcalInfo.setText("消耗" + tempString + "的热量");

    }

    /**
     * 热量与东西转换时保留1位小数，结果小于0.1时统一为0.1
     */
    private double getDouble(double value) {

        double tempValue = DoubleUtil.decimalOne(value);
        // Keeps a positive calorie from showing as zero: 1 kcal gives 1/21 ≈ 0.048, which is below
        // 0.1 after one decimal, so 0.1 is shown.
        if (tempValue < 0.1) {
            tempValue = 0.1;
            return tempValue;
        } else {
            return tempValue;
        }
    }


    /**
     * Hides every action and shows the progress bar, then sends paramDto with the subscription
     * registered in mRxManager. The first send and a retry both take this path, so a retry resends
     * the same body, including any chosen tag.
     */
    private void submit() {

        btnSendFeed.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);


        mRxManager.add(thinService.submitSport(paramDto).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {
            @Override
            protected void responseOnNext(SportSubmitResultDto sportSubmitResultDto) {
                //上传成功后删除离线库数据
                ApplicationEx.getInstance().getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
                jumpToFeedEdit(sportSubmitResultDto);
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                ToastUtil.show(errorMsg);
                // The progress bar is hidden and retry or later is offered; the offline record is
                // kept.
                showSubmitFailed();
            }
        }));
    }

    /**
     * 展示标签选择的UI
     */
    private void showTags() {
        // Fewer than three tags, including null or empty, falls back to the plain send button; any
        // tags beyond the third are ignored.
        int count = Utils.isListEmpty(tags) ? 0 : tags.size();
        if (count < 3) {
            btnSendFeed.setVisibility(View.VISIBLE);
            layoutTag.setVisibility(View.GONE);

        } else {
            textTagMin.setText(tags.get(0).getName());
            textTagMiddle.setText(tags.get(1).getName());
            textTagMax.setText(tags.get(2).getName());

            btnSendFeed.setVisibility(View.GONE);
            layoutTag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示提交失败的UI
     */
    private void showSubmitFailed() {

        btnSendFeed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.VISIBLE);
    }

    /**
     * 跳转到feed编辑界面
     *
     * @param sportSubmitResultDto 提交结果的对象:用于把{@link SportSubmitResultDto#getLables()}转换为Feed的选中标签
     */
    private void jumpToFeedEdit(SportSubmitResultDto sportSubmitResultDto) {

        // Built from paramDto alone, so it works both after a successful upload and on the "later"
        // path.
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("scheme");
        feedSendVO.setTotalKcal(paramDto.getCalorie());
        feedSendVO.setSportid(paramDto.getSportid());
        feedSendVO.setSportName(paramDto.getPlanName());

        // Server labels become both the chosen and the "same" label lists, passed as one shared
        // list instance; the map's iteration order decides their order.
        if (sportSubmitResultDto != null) {
            List<LabelVO> chooseTags = new ArrayList<>();
            Map<String, String> lables = sportSubmitResultDto.getLables();
            if (lables != null) {
                for (Map.Entry<String, String> item : lables.entrySet()) {
                    LabelVO choosedLabelVO = new LabelVO();
                    choosedLabelVO.setId(item.getKey());
                    choosedLabelVO.setName(item.getValue());
                    chooseTags.add(choosedLabelVO);
                }
            }
            feedSendVO.setChooseLableList(chooseTags);
            feedSendVO.setChooseSameLableList(chooseTags);
        }

        //跳转到动态编辑界面
        FeedEditActivity.launchActivity(this, feedSendVO);
        // Finishing here also sets the refresh flag through finish.
        finish();
    }

    /**
     * Tapping cancle_btn closes the dialog and finishes the activity without uploading;
     * confirm_btn only closes the dialog and keeps the screen open.
     */
    private void showQuitDialog() {

        commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(SportFinishActivity.this, "", "还有训练数据没有提交，确定退出吗？退出将无法保存训练数据。", "取消", "退出");
        commonTipsDialog.setListener(v -> {
            commonTipsDialog.dismiss();
            switch (v.getId()) {
                case R.id.cancle_btn:
                    commonTipsDialog.close();
                    finish();
                    break;
                case R.id.confirm_btn:
                    commonTipsDialog.close();
                    break;
                default:
                    break;
            }
        });
        commonTipsDialog.show();
    }

    @Override
    public void onBackPressedSupport() {
        showQuitDialog();
    }

    /**
     * A null tag list is replaced by an empty one; a non-null list must be an ArrayList, because
     * it is cast for the bundle.
     */
    public static void launchActivity(Context context, SportFinishPostParamDto data, List<FeedBackTagDto> tags) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SportFinishActivity.BUNDLEKEY_TAGS,
                tags == null ? new ArrayList<FeedBackTagDto>() : (ArrayList<FeedBackTagDto>) tags);
        bundle.putParcelable(SportFinishActivity.BUNDLEKEY_PARAMDATA, data);
        Utils.jumpUI(context, SportFinishActivity.class, bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_sport_finish;
    }


    @Override
    public void finish() {
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.finish();
        // The flag is set here and again in onDestroy, so it is raised both when the activity
        // finishes itself and when the system destroys it.
        SportPlanDetailActivity.isRefresh = true;
    }

    @Override
    protected void onDestroy() {
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        SportPlanDetailActivity.isRefresh = true;
    }
}
