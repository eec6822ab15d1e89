/*
 * Runs the end-of-workout screen. It reads the plan parameters and feedback tags from the intent
 * extras and stores a pending POST of the sport data in the local DAO before any network call. It
 * then shows the date, plan, day, calories and a food comparison, plus either three feel tags or a
 * send button. A tag tap records that tag's id and submits 500 ms later. A send or retry tap
 * submits at once. submit posts through ThinService; on success it deletes the pending record,
 * flags the plan detail screen for refresh and opens the feed editor, and on failure it shows
 * retry and later buttons. The shared Handler is cleared in finish and onDestroy.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.FeedBackTagDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 结束弹窗，提交或保存运动数据由这里发起
 */

public class SportFinishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * launchActivity writes the extras under these two keys and init reads them back, so the two
     * must stay in step.
     */
    static final String BUNDLEKEY_PARAMDATA = "data";//完成计划需要的参数对象
    static final String BUNDLEKEY_TAGS = "tags";    //标签

    @Bind(R.id.text_training_info)
    TextView textTrainingInfo;  //训练计划， 第几天，完成 这个tv
    @Bind(R.id.text_kcal)
    TextView textKcal;  //消耗多少热量
    @Bind(R.id.text_kcal_info)
    TextView textKcalInfo;  //消耗的热量等价于多少颗、杯、块
    @Bind(R.id.btn_close)
    ImageButton btnClose;   //关闭界面
    @Bind(R.id.btn_send_feed)
    Button btnSendFeed;
    @Bind(R.id.btn_submit_later)
    Button btnSubmitLater;
    @Bind(R.id.btn_submit_again)
    Button btnSubmitAgain;
    @Bind(R.id.layout_submit_failed)
    LinearLayout layoutSubmitFailed;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.text_tag_middle)
    TextView textTagMiddle;
    @Bind(R.id.text_tag_min)
    TextView textTagMin;
    @Bind(R.id.text_tag_max)
    TextView textTagMax;
    @Bind(R.id.layout_tag)
    RelativeLayout layoutTag;

    /**
     * Stays null until getActivityComponent().inject(this) runs in init, and submit depends on it.
     */
    @Inject
    ThinService thinService;

    /**
     * Holds only the delayed submit posted by feedBack, which is why clearing all its callbacks is
     * enough to cancel that submit.
     */
    private Handler showLoadingHandler = new Handler();
    List<FeedBackTagDto> tags;
    SportFinishPostParamDto paramDto;
    HttpRecordModel httpRecordModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_sport_finish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before any click can reach submit, because submit calls thinService.
        getActivityComponent().inject(this);
        StatusBarUtil.setTransparentForImageView(this, null);
        Bundle bundle = getIntent().getExtras();
        // Without extras, nothing is bound and no click listeners are set, so only the layout's
        // default state is shown.
        if (bundle != null) {
            tags = bundle.getParcelableArrayList(BUNDLEKEY_TAGS);
            paramDto = bundle.getParcelable(BUNDLEKEY_PARAMDATA);
            bindData();
            setListener();
        }


    }

    private void bindData() {
        if (paramDto != null) {
            // The record is saved before any upload and is removed only in responseOnNext, so a
            // failed upload, or a tap on the later button, leaves it stored in the DAO.
            httpRecordModel = new HttpRecordModel();
            httpRecordModel.setParams(paramDto.getSubmitSportData());
            httpRecordModel.setIsCheckToken(true);
            httpRecordModel.setSpecies(1);
            httpRecordModel.setUrl(URLs.V6_SPORTFINISH_URL);
            // For a plan named X on day 3 the description reads "X第3运动数据", and setTime stores the
            // day number, not a timestamp.
            httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s第%d运动数据", paramDto.getPlanName(), paramDto.getDay()));
            httpRecordModel.setType("POST");
            httpRecordModel.setTime(paramDto.getDay());
            httpRecordModel.setPlanId(paramDto.getId());
            ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(httpRecordModel);

            Typeface fontface = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
            textKcal.setTypeface(fontface);

            // Parses the start-time string into milliseconds and reformats it as month and day
            // only.
            String date = TimeUtils.millis2String(TimeUtils.string2Millis(paramDto.getStartTime()), "MM月dd日");
            String trainingInfo = date + "\n" + paramDto.getPlanName() + "第" + paramDto.getDay() + "天训练完成";
            textTrainingInfo.setText(trainingInfo);

            textKcal.setText(String.format("%s", paramDto.getCalorie()));
            showKcalLike();
            showTags();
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

    /**
     * btn_send_feed and btn_submit_again both upload now. btn_submit_later goes to the feed editor
     * without uploading. Each tag view shows its selected icon and passes its position: 0 for min,
     * 1 for middle, 2 for max.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_send_feed:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_发布动态6_0");

                submit();
                break;
            case R.id.btn_submit_later:
                jumpToFeedEdit();
                break;
            case R.id.btn_submit_again:
                CustomEventUtil.onEvent(v.getContext(), "方案详情_完成弹窗_重新上传6_0");
                submit();
                break;
            case R.id.text_tag_middle:
                textTagMiddle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_normal_s, 0, 0);
                feedBack(1);
                break;

            case R.id.text_tag_min:
                textTagMin.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_easy_s, 0, 0);
                feedBack(0);
                break;
            case R.id.text_tag_max:
                textTagMax.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_feel_hard_s, 0, 0);
                feedBack(2);
                break;
        }
    }

    /**
     * tagIndex indexes into tags, which showTags only makes tappable when it holds at least three
     * entries. Each tap overwrites the tag id and restarts the 500 ms delay, so taps within that
     * window cause one submit, carrying the last tag chosen.
     */
    private void feedBack(int tagIndex) {
        CustomEventUtil.onEvent(this, "方案详情_完成弹窗_体验反馈6_0");
        paramDto.setTagId(tags.get(tagIndex).getId());
        showLoadingHandler.removeCallbacksAndMessages(null);
        //延迟 500ms 后提交
        showLoadingHandler.postDelayed(() -> {

            submit();


        }, 500);

    }

    /**
     * Chooses the comparison food by calorie band, divides by that food's per-unit value, and
     * formats the result. For 250 kcal the 110-to-378 band applies, giving 250 / 110 ≈ 2.27 cups.
     * At 0 kcal or less no band matches, so likeMsg stays empty and the text reads "消耗的热量".
     */
    private void showKcalLike() {
        double totalKcal = paramDto.getCalorie();
        String likeMsg = "";
        if (totalKcal > 0 && totalKcal < 110) {
            likeMsg = getDouble(totalKcal / 21) + "颗大红枣";
        } else if (totalKcal >= 110 && totalKcal < 378) {
            likeMsg = getDouble(totalKcal / 110) + "杯星巴克";
        } else if (totalKcal >= 378) {
            likeMsg = getDouble(totalKcal / 378) + "块奶油蛋糕";
        }

        textKcalInfo.setText("消耗" + likeMsg + "的热量");
    }

    /**
     * Reduces the value to one decimal with DoubleUtil.decimalOne, with a floor of 0.1 so a small
     * burn never shows as zero. For example, 1 kcal gives 1 / 21 ≈ 0.048, which is shown as 0.1.
     */
    private double getDouble(double kcal) {
        double doubleValue = DoubleUtil.decimalOne(kcal);
        if (doubleValue < 0.1) {
            doubleValue = 0.1;
        }
        return doubleValue;
    }

    /**
     * Hides the send button, the tag row and the failed panel, and shows the progress bar. This
     * removes every path to a second submit while one is running. The subscription is handed to
     * mRxManager.
     */
    final void submit() {
        btnSendFeed.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.VISIBLE);
        mRxManager.add(thinService.submitSport(paramDto).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {
            @Override
            protected void responseOnNext(SportSubmitResultDto sportSubmitResultDto) {
                //标记计划详情页需要刷新
                SportPlanDetailActivity.isRefresh = true;
                // The pending record is deleted only after the server accepts the data.
                ApplicationEx.getInstance().getUserDaoHelper().getMainDao().deleteHttpRecordModel(httpRecordModel);
                jumpToFeedEdit();
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                ToastUtil.show(message);
                // Leaves the retry and later buttons as the only actions. paramDto keeps any
                // chosen tag id, so a retry resends it.
                showSubmitFailed();
            }
        }));

    }

    /**
     * A null or empty list counts as size 0. With fewer than three tags only the send button
     * appears. With three or more, the first three label min, middle and max, and any further tags
     * are ignored.
     */
    private void showTags() {
        int size = Utils.isListEmpty(tags) ? 0 : tags.size();
        if (size < 3) {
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

    private void showSubmitFailed() {
        btnSendFeed.setVisibility(View.GONE);
        layoutTag.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        layoutSubmitFailed.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the calories, sport id and plan name to the feed editor with the source "scheme". It
     * then finishes this screen, so going back does not return to it.
     */
    private void jumpToFeedEdit() {
        FeedSendVO vo = new FeedSendVO();
        vo.setFrom("scheme");
        vo.setTotalKcal(paramDto.getCalorie());
        vo.setSportid(paramDto.getSportid());
        vo.setSportName(paramDto.getPlanName());
        FeedEditActivity.launchActivity(this, vo);
        finish();
    }

    @Override
    public void finish() {
        // Cancels a pending delayed submit so it cannot start an upload after the screen has
        // closed.
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.finish();
    }


    @Override
    protected void onDestroy() {
        showLoadingHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * A null tag list is replaced by an empty ArrayList, so the screen shows the send button. A
     * non-null list must be an ArrayList at runtime, or the cast throws a ClassCastException.
     */
    public static void launchActivity(Context context, SportFinishPostParamDto params, List<FeedBackTagDto> tags) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(BUNDLEKEY_TAGS, (ArrayList<? extends Parcelable>) (tags == null ? new ArrayList<FeedBackTagDto>() : tags));
        bundle.putParcelable(BUNDLEKEY_PARAMDATA, params);
        Utils.jumpUI(context, SportFinishActivity.class, bundle);
    }
}
