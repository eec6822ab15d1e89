/*
 * Shows the list of training stages for the slim programme: a request fetches the stage list, each
 * entry is parsed into a model and bound to a row, and each row is marked done, current or locked
 * by comparing its stage code with the user's current stage code from the local DAO. The list sits
 * under a zooming banner header, and scroll callbacks fade the title bar in as the header scrolls
 * away. `init` must build the views before loading data, because `initData` and the header holder
 * use views created in `initView`. A one-time introduction screen is opened on the first visit,
 * tracked by an app config flag.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ITrainingService;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.ui.slim.exercise.adapter.StageSportListAdapter;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import org.json.JSONArray;

import java.util.ArrayList;

public class StageSportListActivity extends BaseActivity implements PullToZoomScrollViewEx.OnScrollListener, View.OnClickListener {

    @BindView(R.id.title_left)
    ImageButton titleLeft;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.title_bg_view)
    View titleBgView;

    @BindView(R.id.stage_sport_list_recyclerview)
    PullToZoomRecyclerViewEx recyclerView;

    @BindView(R.id.desc_button)
    ImageView descButton;

    /**
     * App config key for the introduction tip: empty or "0" means it has not been shown yet, and
     * "1" is written once the check has run.
     */
    public static final String CONFIG_STAGE_SPORT_DESC_TIP = "stage_sport_desc_tip";

    /**
     * Header height in pixels, set in initView to a 16:9 box across the screen width.
     */
    private int headerHeight;
    /**
     * Scroll distance at which the title bar becomes fully opaque: the header height less 50dp.
     */
    private float changeTitleStatusHeight;

    private UserDayTaskModel userDayTask;

    private ISlimDao slimDao;
    private UserSchemaStageModel userSchemaStage;

    private ITrainingService trainingService;

    /**
     * Filled by the list request and shared with ItemHolder, which reads its size to find the last
     * row.
     */
    ArrayList<TrainingSportInfoModel> trainingSportInfoList = new ArrayList<TrainingSportInfoModel>();

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Copied from userSchemaStage in initData and compared with each row's stage code in bindData.
     */
    private int currentStageCode;

    StageSportListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stage_sport_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The dialog is dismissed in the request's onComplete, whatever the result.
        showProgressDialog("正在加载....");
        // initView must run before initData, because initData sets the banner image on zoomView.
        initView();
        initData();
        showStageSportDescOnce();
    }

    private void initView() {
        View headView = getLayoutInflater().inflate(R.layout.view_stage_sport_list_headview, null, false);
        stageNoTextView = (TextView) headView.findViewById(R.id.how_many_stage_textview);

        zoomView = (ImageView) getLayoutInflater().inflate(R.layout.view_tag_detail_zoom, null, false);
        recyclerView.setHeaderView(headView);
        recyclerView.setZoomView(zoomView);

        View contentView = getLayoutInflater().inflate(R.layout.view_stage_sport_list_content_view, null, false);
        contentHolder = new ContentHolder(contentView);

        // For example, a 1080px-wide screen gives 1080 * 9 / 16 = 607.5, truncated to 607; at
        // density 3, dip2px(50) is 150, so the title finishes fading at 457px of scroll.
        headerHeight = (int)(DisplayUtils.getScreenWidth(this) * 9.0 / 16.0);
        changeTitleStatusHeight = (float) (headerHeight - DisplayUtils.dip2px(this, 50));


        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(DisplayUtils.getScreenWidth(this), headerHeight);
        recyclerView.setHeaderLayoutParams(layoutParams);

        // Scroll offsets from the list drive onScroll, which sets the title bar alpha.
        recyclerView.setOnScrollListener(this);

        titleLeft.setOnClickListener(this);
        descButton.setOnClickListener(this);
    }

    TextView stageNoTextView;

    ImageView zoomView;

    private void initData() {
        // With no extras, userDayTask stays null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            userDayTask = (UserDayTaskModel) bundle.getSerializable("userDayTask");
        }
        zoomView.setImageResource(R.drawable.stage_list_banner);

        slimDao = applicationEx.getUserDaoHelper().getSlimDao();

        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        // getStageCode is called straight away, so getCurrentUserSchemaStage must return a stage
        // here.
        currentStageCode = userSchemaStage.getStageCode();

        trainingService = applicationEx.getServiceHelper().getTrainingService();

        //获取训练配表单表
        trainingService.getTrainingList(applicationEx.getServerId(), "T", new ValidationHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                try {
                    // The adapter is only created for an OK result with non-empty data; otherwise
                    // the list is left without an adapter and no message is shown.
                    if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                        JSONArray jsonArray = new JSONArray(result.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Parsed rows are appended to the existing list, which is not cleared
                            // first.
                            trainingSportInfoList.add(TrainingSportInfoModel.parse(jsonArray.getJSONObject(i)));
                        }

                        adapter = new StageSportListAdapter(StageSportListActivity.this, trainingSportInfoList, mRecyclerViewHolderManager);

                        recyclerView.setAdapterAndLayoutManager(adapter, getLayoutManager());

                        // Tapping a row opens its detail screen, passing false as the third
                        // argument.
                        adapter.setOnItemClickListener((view, trainingSportInfo) -> {
                                TrainingSportDetailActivity.launchActivity(StageSportListActivity.this, trainingSportInfo, false);
                        });
                    }
                } catch (Exception e) {
                    // Any parse or setup failure is logged and toasted. Rows parsed before the
                    // failure stay in the list, but the adapter may never have been set.
                    Log.e("StageSportListActivity", "failed to parse training list", e);
                    toast("加载失败");
                }
            }
        });

    }

    /**
     * The header holder is always the single contentHolder built in initView, so the itemView
     * passed for the header is ignored. Normal rows get a fresh ItemHolder.
     */
    RecyclerViewHolderManager mRecyclerViewHolderManager = new RecyclerViewHolderManager() {

        @Override
        public BaseRecyclerViewHolder createHeader(View itemView) {
            return contentHolder;
        }

        @Override
        public BaseRecyclerViewHolder createHolder(View itemView) {
            return new ItemHolder(itemView);
        }
    };

    ContentHolder contentHolder;

    class ContentHolder extends BaseRecyclerViewHolder {

        public ContentHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Created on first call and reused after that, so every adapter set on the list shares one
     * layout manager.
     */
    public LinearLayoutManager getLayoutManager() {
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    // Lays out 300px beyond the visible area, so rows just off screen are already
                    // bound before they scroll in.
                    return 300;
                }
            };
        }
        return mLinearLayoutManager;
    }

    class ItemHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.top_line)
        View topLine;

        @BindView(R.id.bottom_line)
        View bottomLine;

        @BindView(R.id.stage_no)
        TextView stageNoTextview;

        @BindView(R.id.stage_day)
        TextView stageDayTextview;

        @BindView(R.id.stage_desc)
        TextView descTextView;

        @BindView(R.id.stage_name)
        TextView stageNameText;

        @BindView(R.id.stage_image)
        ImageView stageImageview;

        @BindView(R.id.stage_state)
        ImageView stageLockImageview;

        @BindView(R.id.stage_doing_flag_imageview)
        ImageView stageFlagImageview;

        @BindView(R.id.stage_doing_flag_textview)
        TextView stageFlagTextview;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, Object item) {
            super.bindData(position, item);
            TrainingSportInfoModel trainingSportInfo = (TrainingSportInfoModel) item;

            // The first row hides its top connector line, and the last row hides its bottom line.
            // A list with one row hides both.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }

            if (position == trainingSportInfoList.size() - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }

            // With currentStageCode 2: stage 1 shows as open with its own day count; stage 2 shows
            // as open, shows the in-progress flag and takes its day count from userSchemaStage;
            // stage 3 shows as locked. Each branch sets every view itself because holders are
            // reused across rows.
            if (trainingSportInfo.getStageCode() < currentStageCode) {
                stageFlagImageview.setVisibility(View.GONE);
                stageFlagTextview.setVisibility(View.GONE);
                stageLockImageview.setImageResource(R.mipmap.stage_open);

                stageDayTextview.setText(trainingSportInfo.getTotalDay() + "天");
            } else if (trainingSportInfo.getStageCode() == currentStageCode) {
                stageFlagImageview.setVisibility(View.VISIBLE);
                stageFlagTextview.setVisibility(View.VISIBLE);
                stageLockImageview.setImageResource(R.mipmap.stage_open);

                stageDayTextview.setText(userSchemaStage.getTotalDay() + "天");
            } else if (trainingSportInfo.getStageCode() > currentStageCode) {
                stageFlagImageview.setVisibility(View.GONE);
                stageFlagTextview.setVisibility(View.GONE);
                stageLockImageview.setImageResource(R.mipmap.stage_lock);

                stageDayTextview.setText(trainingSportInfo.getTotalDay() + "天");
            }

            // The stage number comes from the row position, not the stage code: position 0 reads
            // 第1阶段.
            stageNoTextview.setText("第" + (position + 1) + "阶段");
            descTextView.setText(trainingSportInfo.getApparatusDesc());
            stageNameText.setText(trainingSportInfo.getSportName());

            GlideUtil.loadCommonImage(StageSportListActivity.this, trainingSportInfo.getTitlePicUrl(), 0, stageImageview);
        }
    }

    @Override
    public void onScroll(float scrollY) {
        // For example, a scrollY of 343 with a threshold of 457 gives 0.75, which already switches
        // to the opaque icon set. Negative or very large values are clamped in changeTitleStatus.
        float alpha = scrollY / changeTitleStatusHeight;

        changeTitleStatus(alpha);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.desc_button:
                showStageSportDesc();
                break;
        }
    }

    private void showStageSportDescOnce() {
        // The introduction opens when the key is missing or "0". The key is then set to "1" in
        // every case, so later visits skip it.
        if (StringUtils.isEmpty(applicationEx.getAppConfig(CONFIG_STAGE_SPORT_DESC_TIP))
            || applicationEx.getAppConfig(CONFIG_STAGE_SPORT_DESC_TIP).equals("0")) {
            showStageSportDesc();
        }
        applicationEx.setAppConfig(CONFIG_STAGE_SPORT_DESC_TIP, "1");
    }

    private void showStageSportDesc() {
        SlimIntroductionActivity.launchActivity(this, SlimIntroductionActivity.TYPE_SPORT_INTRODUCTION);
    }

    private void changeTitleStatus(float alpha) {
        // Clamps alpha to 0..1, since scrollY can fall below zero or run past the threshold.
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha < 0) {
            alpha = 0;
        }

        // At 0.75 and above the title uses the regular icons and a visible text colour. Below that
        // it uses the transparent-style icons, hides the title text by colouring it transparent,
        // and clears the back button padding.
        if (alpha >= 0.75) {
            descButton.setImageResource(R.drawable.slim_remark_icon_button);
            titleLeft.setImageResource(R.drawable.back_btn_state);
            titleText.setTextColor(getResources().getColor(R.color.title_text_color));
        } else {
            descButton.setImageResource(R.drawable.slim_remark_icon_button_press);
            titleLeft.setPadding(0, 0, 0, 0);
            titleLeft.setImageResource(R.drawable.transparent_back_btn_state);
            titleText.setTextColor(getResources().getColor(R.color.transparent));
        }

        // The background fades smoothly with the clamped alpha, while the icons only flip at the
        // 0.75 step.
        titleBgView.setAlpha(alpha);
    }


    /**
     * Stores userDayTask under the same "userDayTask" key that initData reads back.
     */
    public static void launchActivity(Activity activity, UserDayTaskModel userDayTask) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userDayTask", userDayTask);
        Utils.jumpUI(activity, StageSportListActivity.class, bundle);
    }

}
