/*
 * Shows one lesson's detail screen. It loads the lesson from the training service and works out a
 * calorie figure for each video. It then builds one pager fragment per video, with a horizontal
 * gallery when there are two or more. A bottom button either subscribes to the lesson or downloads
 * the video and music files still missing before starting playback. The isDownloading flag is
 * shared by the gallery, pager, title-bar menu and bottom button, and it locks navigation while a
 * download runs. Integer events on the refresh tag either finish the screen at once or are stored
 * until onResume reloads the data.
 */
package com.callelia.fitness.business.training;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.training.dialog.LessonInfoDialog;
import com.callelia.fitness.business.training.remote.TrainingService;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.business.training.vo.SystemLessonVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.business.training.vo.TrainingParamVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.common.download.DownloadFileWrapper;
import com.callelia.fitness.qingplus.common.download.QJVideoDownload;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LessonDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to true in downLoad before the missing-file query starts. It is cleared by completion,
     * pause, cancel, network failure, permission denial, or when nothing needs downloading. While
     * it is true, gallery selection and the title-bar menu are refused and pager touch scrolling
     * is turned off.
     */
    boolean isDownloading;
    /**
     * Only ever set to true, in the positive branch of the non-Wi-Fi dialog. Once set, every later
     * downLoadCheck in this activity skips that dialog.
     */
    private boolean hasReminded;//用户是否已经点击继续下载 跳转音 默认false
    /**
     * Filled by QJRouter.inject from the "lessonId" route extra. The detail, subscribe,
     * unsubscribe and start-scheme requests all send it.
     */
    @Autowired(name = "lessonId")
    String lessonId;
    /**
     * When it is zero or less, the bottom button can offer subscription and the menu can offer
     * unsubscribe. It is also copied into the training parameters as the day.
     */
    @Autowired
    int planDay;
    /**
     * When true, showBottomView shows a disabled lock state, whatever the download or subscription
     * state.
     */
    @Autowired
    boolean isLocked;
    /**
     * True only between onResume and onPause. A finished download starts playback on its own only
     * while this is set.
     */
    boolean isShow;
    @Inject
    TrainingService trainingService;
    @Inject
    EventService thinService;

    private SystemLessonVO systemLessonVO;
    private SingleLessonVO currentSingleLessonVO;
    private LessonGalleryAdapter lessonGalleryAdapter;
    /**
     * Recomputed from zero in every bindData call. The introduction dialog reads it when it is
     * tapped.
     */
    private int totalKcal = 0;
    /**
     * Header height in pixels. Dividing the app bar offset by it gives the title's alpha.
     */
    private int mHeaderHeight = SizeUtils.dp2px(120);
    /**
     * The same list instance is handed to FragmentAdapter and reused across reloads. Existing
     * entries are rebound, and entries beyond the new video count are trimmed.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;

    @BindView(R.id.title_left)
    ImageButton titleLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_right)
    ImageButton titleRight;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.gallery_lesson)
    RecyclerView galleryLesson;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.img_lesson_detail)
    ImageView imgLessonDetail;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    @BindView(R.id.text_view_introduction)
    TextView textViewIntroduction;
    @BindView(R.id.btn_start)
    TextView btnStart;
    @BindView(R.id.progressbar_download)
    ProgressBar progressbarDownload;
    @BindView(R.id.text_download_progress)
    TextView textDownloadProgress;
    @BindView(R.id.layout_download)
    LinearLayout layoutDownload;
    @BindView(R.id.layout_bottom)
    FrameLayout layoutBottom;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;

    private static final int CLICK_TYPE_SUB = 0;
    private static final int CLICK_TYPE_PLAY = 2;
    /**
     * Chosen by showBottomView and read by onClick to decide whether the bottom bar subscribes or
     * plays.
     */
    private int clickType;
    private static final String DOWNLOADING_TIP = "下载中，请稍后...";
    private static final String ERROR_NETWORK_TIP = "网络错误，请检查网络连接";
    private static final String MOBILE_NETWORK_TIP = "你正在使用移动网络，是否继续下载？";


    /**
     * Other screens post an Integer on this tag. 1 asks for a reload on the next onResume, and 2
     * finishes the screen.
     */
    public static final String RXBUS_EVENT_REFRESH_LESSON_DETAIL = "RXBUS_EVENT_REFRESH_LESSON_DETAIL";
    public static final int RXBUS_EVENT_TYPE_REFRESH = 1;
    public static final int RXBUS_EVENT_TYPE_FINISH = 2;
    /**
     * Holds the last event type received. loadData resets it to 0, so a stored refresh is handled
     * only once.
     */
    private int eventType;

    /**
     * Injection must come before loadData, because loadData reads lessonId and trainingService.
     * Registering on RxBus here is matched by the unregister in onDestroy.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        QJRouter.inject(this);
        RxBus.getDefault().register(this);
        setListener();
        loadData();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        layoutBottom.setOnClickListener(this);
        textViewIntroduction.setOnClickListener(this);

        // verticalOffset is zero or negative, so its absolute value gives the collapsed distance.
        // For example, with a 360px header, an offset of -180 gives alpha 0.5, and offsets past
        // the header height give values above 1.
        layoutAppbar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            verticalOffset = Math.abs(verticalOffset);
            float f = (verticalOffset * 1.0f) / mHeaderHeight;
            textTitle.setAlpha(f);//标题透明度随AppBar折叠偏移逐渐增加，基准高度120dp
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    /**
     * The progress dialog is dismissed on both success and error. On error, only the server
     * message is shown as a toast, and the screen keeps its previous content.
     */
    private void loadData() {
        eventType = 0;
        showProgressDialog();
        String token = applicationEx.getServerId();
        mRxManager.add(trainingService.getLessonDetail(lessonId, token).subscribe(new ResponseSubscriber<SystemLessonVO>() {
            @Override
            protected void responseOnNext(SystemLessonVO systemLessonVO) {
                dismissProgressDialog();
                bindData(systemLessonVO);
            }

            @Override
            protected void responseOnError(int statusCode, String error) {
                dismissProgressDialog();
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * Stores the lesson for later click handlers, then rebuilds fragments, gallery and pager. The
     * code requires getVideoItems and the current user to be non-null.
     */
    private void bindData(SystemLessonVO systemLessonVO) {
        this.systemLessonVO = systemLessonVO;
        textTitle.setText(systemLessonVO.getName());
        textName.setText(systemLessonVO.getName());
        textDesc.setText(systemLessonVO.getSubName());

        String pic = systemLessonVO.getPic();
        StImageUtils.loadCommonImage(this, pic, 0, imgLessonDetail);
        saveLessonCoverPic(pic);

        List<SingleLessonVO> videoItems = systemLessonVO.getVideoItems();
        int size = videoItems.size();
        List<String> galleryItems = new ArrayList<>(size);

        UserModel userinfo = applicationEx.getCurrentUser();
        double GenderCoefficient = userinfo.getGenderCoefficient();
        double bmiCoefficient = userinfo.getBmi();

        totalKcal = 0;//每次进来重置加载，防止因多次加载导致累加剧增
        for (int i = 0; i < size; i++) {
            SingleLessonVO singleLessonVO = videoItems.get(i);
            LessonMainPointVO point = singleLessonVO.getPoint();
            if (point != null) {
                int trainingTime = point.getTrainingTime();
                double kkVal = point.getKk();
                // The cast truncates toward zero. For example, trainingTime 600 × kk 0.01 × gender
                // 1.0 × bmi 1.2 = 7.2, which is stored as 7 kcal. Videos without a point add
                // nothing to the total.
                int kcal = (int) (trainingTime * kkVal * GenderCoefficient * bmiCoefficient);
                point.setKcal(kcal);
                totalKcal += kcal;
            }
            galleryItems.add(singleLessonVO.getName());
            addSingleLessonFragmet(singleLessonVO, i);
        }
        // A previous load may have left more fragments than there are videos now, so the extras
        // are dropped before the adapter sees the list.
        synSingleFragmentSize(size);
        initLessonGallery(galleryItems);
        initViewPager();

        if (systemLessonVO.getIntroduce() != null) {
            textViewIntroduction.setVisibility(View.VISIBLE);
            // This replaces the activity-wide click listener set in setListener. The lambda reads
            // totalKcal when tapped, so it always shows the latest total.
            textViewIntroduction.setOnClickListener(view -> new LessonInfoDialog(view.getContext()).totalKcal(totalKcal).bindData(systemLessonVO.getIntroduce()).show());
        }
    }

    /**
     * Deletes any earlier file at the fixed path first, so the download writes a new copy. The
     * path is saved in app config only on completion. Pause, pending, warn, error and progress
     * callbacks do nothing.
     */
    private void saveLessonCoverPic(String url) {
        String dirPath = AppConfig.Path.EXERCISE_PIC_PATH;
        final String picPath = dirPath + File.separator + "feed_background.png";

        if (FileUtils.isFileExists(picPath)) {
            FileUtils.delete(picPath);
        }

        FileDownloader.getImpl().create(url).setPath(picPath).setListener(new FileDownloadListener() {
            @Override
            protected void completed(BaseDownloadTask baseDownloadTask) {
                ApplicationEx.getInstance().setAppConfig("after_exercise_feed_background_pic", picPath);
            }

            @Override
            protected void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void warn(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {

            }

            @Override
            protected void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {

            }
        }).start();
    }

    /**
     * 视频详情fragment填充
     *
     * @param singleLessonVO
     * @param position
     */
    private void addSingleLessonFragmet(SingleLessonVO singleLessonVO, int position) {
        // When position equals the list size, a fragment is appended. For example, reloading 3
        // videos over 2 existing fragments rebinds positions 0 and 1 and appends one at 2.
        if (position >= fragments.size()) {
            fragments.add(SingleLessonFragment.newInstance(singleLessonVO));
        } else {
            ((SingleLessonFragment) fragments.get(position)).bindData(singleLessonVO);
        }
    }

    /**
     * Removes the last fragment and recurses until the size is no more than videoSize. For
     * example, 4 fragments and 2 videos takes two removals.
     */
    private void synSingleFragmentSize(int videoSize) {
        if (fragments.size() > videoSize) {
            fragments.remove(fragments.size() - 1);
            synSingleFragmentSize(videoSize);
        }
    }

    /**
     * 初始化课程视频选择栏，多于一个视频时才显示
     *
     * @param galleryStrs
     */
    private void initLessonGallery(List<String> galleryStrs) {
        // The gallery appears only for two or more videos. In that case swipe-back is turned off
        // and the collapsed toolbar keeps 112dp instead of 50dp.
        if (!Utils.isListEmpty(galleryStrs) && galleryStrs.size() != 1) {

            setSwipeBackEnable(false);
            collapseToolbar.setMinimumHeight(SizeUtils.dp2px(112));
            lessonGalleryAdapter = new LessonGalleryAdapter(galleryStrs);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            //适配 not request layout
            linearLayoutManager.setAutoMeasureEnabled(true);
            galleryLesson.setLayoutManager(linearLayoutManager);
            galleryLesson.setHasFixedSize(true);
            // Returning false rejects the tap while a download runs, and the pager stays put.
            // Returning true moves the pager to the tapped video.
            lessonGalleryAdapter.setOnItemSelectedListener(position -> {
                if (isDownloading) {
                    ToastUtil.show(DOWNLOADING_TIP);
                    return false;
                }
                viewpager.setCurrentItem(position);
                return true;
            });
            galleryLesson.setAdapter(lessonGalleryAdapter);

            galleryLesson.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            galleryLesson.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            collapseToolbar.setMinimumHeight(SizeUtils.dp2px(50));
            setSwipeBackEnable(true);
        }
    }

    /**
     * 填充视频详情到viewpager
     */
    private void initViewPager() {
        // The first call starts at the server's 1-based progress, so progress 3 opens page 2.
        // Later calls refresh the adapter and keep the current page. An out-of-range value such as
        // -1 (from progress 0) falls back to page 0.
        int pos;
        if (fragmentAdapter == null) {
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(fragmentAdapter);
            //SystemLessonVO下的VideoItems的List中
            pos = systemLessonVO.getProgress() - 1;
        } else {
            fragmentAdapter.notifyDataSetChanged();
            pos = viewpager.getCurrentItem();
        }
        // With no videos, the bottom bar is hidden and the method returns before indexing
        // getVideoItems.
        if (fragments.isEmpty()) {
            layoutBottom.setVisibility(View.GONE);
            return;
        }
        if (pos < 0 || pos > fragments.size() - 1) {
            pos = 0;
        }
        viewpager.setCurrentItem(pos);
        // This must be set before showBottomView, because the play label reads its play number.
        currentSingleLessonVO = systemLessonVO.getVideoItems().get(pos);
        if (lessonGalleryAdapter != null) {
            lessonGalleryAdapter.setSelected(pos);
        }
        showBottomView();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentSingleLessonVO and the gallery highlight in step with swipes, so
                // the bottom button always acts on the visible video.
                currentSingleLessonVO = systemLessonVO.getVideoItems().get(position);
                showBottomView();
                if (lessonGalleryAdapter != null) {
                    lessonGalleryAdapter.setSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 显示底部按钮视图
     */
    final void showBottomView() {
        // A subscribed value of 0 means subscribed: subscribeLesson sets 0 and unSubscribeLesson
        // sets 1. The add button therefore appears only when the lesson is not subscribed and
        // planDay is zero or less. In the downloading branch the label is reset to 0/0, and
        // startDownLoadTask then overwrites it with the real total.
        layoutBottom.setVisibility(View.VISIBLE);
        if (isLocked) {
            //待解锁
            layoutBottom.setEnabled(false);
            btnStart.setVisibility(View.VISIBLE);
            btnStart.setText("待解锁");
            btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_lock, 0, 0, 0);
            layoutBottom.setBackgroundResource(R.color.text_disable);
        } else {
            layoutBottom.setEnabled(true);
            viewpager.setEnableTouchScroll(!isDownloading);
            if (isDownloading) {
                //下载中
                layoutDownload.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                progressbarDownload.setProgress(0);
                textDownloadProgress.setText(String.format(Locale.getDefault(), "正在下载 %dM/%dM", 0, 0));

            } else {
                //未在下载
                layoutDownload.setVisibility(View.GONE);
                btnStart.setVisibility(View.VISIBLE);
                if (systemLessonVO.getSubscribed() != 0 && planDay <= 0) {
                    //添加课程
                    titleRight.setVisibility(View.GONE);
                    clickType = CLICK_TYPE_SUB;
                    btnStart.setText("添加课程");
                    btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_add, 0, 0, 0);
                } else {
                    //开始训练
                    titleRight.setVisibility(View.VISIBLE);
                    clickType = CLICK_TYPE_PLAY;
                    btnStart.setText(String.format(Locale.getDefault(), "开始第%d次运动", currentSingleLessonVO.getPlayNumber()));
                    btnStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.slim_detail_ic_btn_play, 0, 0, 0);
                }
            }
        }
    }

    /**
     * A tap on the bottom bar while downloading reaches downLoad, and downLoad treats that tap as
     * a pause.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                if (isDownloading) {
                    ToastUtil.show(DOWNLOADING_TIP);
                    return;
                }
                showMoreDialog();
                break;
            case R.id.layout_bottom:
                if (clickType == CLICK_TYPE_SUB) {
                    subscribeLesson();
                } else if (clickType == CLICK_TYPE_PLAY) {
                    boolean isSystemCourse = isSystemCourse();
                    List<TrainingActionVO> trainingActionVOs = currentSingleLessonVO.getItems();
                    //单个课程不可以整课程下载
                    downLoad(trainingActionVOs);
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the pager has more than one attached child view. The count covers only attached
     * page views, not every video.
     */
    private boolean isSystemCourse() {
        int count = viewpager.getChildCount();
        return count > 1;
    }

    /**
     * Does nothing until the lesson has loaded. Menu items are dispatched by their label text, so
     * each label added to the list must exactly match a case in the switch.
     */
    private void showMoreDialog() {
        if (systemLessonVO == null) return;
        List<String> operations = new ArrayList<>();
        //如果课程视频多于1个，展示----下载课程；单个视频不显示此项
        if (Utils.isListEmpty(systemLessonVO.getVideoItems())) {

        } else {
            if (systemLessonVO.getVideoItems().size() > 1) {
                operations.add("下载全部视频");
            }
        }


        if (systemLessonVO.getShareInfoDto() != null) {
            operations.add("分享课程");
        }
        if (systemLessonVO.getSubscribed() == 0 && planDay <= 0) {
            operations.add("退订课程");
        }
        if (!Utils.isListEmpty(operations)) {

            operations.toArray();
            MorePopWindow.getMorePopWindow(this)
                    .initOptions(operations.toArray(new String[operations.size()]))
                    .setItemTextColor(getResources().getColor(R.color.text_primary))
                    .show(titleRight)
                    .setOnItemClickListener(
                            (view, item, dialog) -> {
                                dialog.dismiss();
                                switch (item) {
                                    case "退订课程":
                                        unSubscribeLesson();
                                        break;
                                    case "下载全部视频":
                                        downLoad(getLessonAllAction());
                                        break;
                                    case "分享课程":
                                        shareLesson();
                                        break;
                                    default:
                                        break;
                                }
                            }
                    );
        }
    }

    /**
     * Opens the share board only when the lesson carries share info.
     */
    private void shareLesson() {
        if (systemLessonVO != null && systemLessonVO.getShareInfoDto() != null)
            QJShareUtils.socialShareWithBoard(this, systemLessonVO.getShareInfoDto());
    }

    /**
     * On success, the lesson is marked subscribed (0) and the bottom bar switches to play. It then
     * posts the lessonId to the course-market subscribed tag and true to the refresh tag. Errors
     * are ignored without any message.
     */
    private void subscribeLesson() {
        mRxManager.add(trainingService.subscribeLesson(applicationEx.getServerId(), lessonId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {

                        QJAnalyticsUtils.recordEvent(LessonDetailActivity.this, "1004");

                        systemLessonVO.setSubscribed(0);
                        ToastUtil.show("添加成功");
                        showBottomView();
                        RxBus.getDefault().post(lessonId, "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");

                    }

                    @Override
                    protected void responseOnError(int statusCode, String error) {
                    }
                }));
    }

    /**
     * Mirrors subscribeLesson. Setting 1 turns the bottom bar back to the add button, because this
     * menu item is offered only when planDay is zero or less.
     */
    private void unSubscribeLesson() {
        mRxManager.add(trainingService.unSubscribeLesson(applicationEx.getServerId(), lessonId)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        systemLessonVO.setSubscribed(1);
                        ToastUtil.show("退订成功");
                        showBottomView();
                        RxBus.getDefault().post(lessonId, "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                    }

                    @Override
                    protected void responseOnError(int statusCode, String error) {
                    }
                }));
    }

    /**
     * 传递一个课程列表的所有视频
     *
     * @return List<TrainingActionVO>
     */
    private List<TrainingActionVO> getLessonAllAction() {
        // Joins every video's actions in pager order. It returns null when there are no videos,
        // and downLoad treats null as empty and returns. Each video's getItems must be non-null,
        // or addAll throws.
        List<SingleLessonVO> videoItems = systemLessonVO.getVideoItems();
        if (Utils.isListEmpty(videoItems)) return null;
        int size = videoItems.size();
        List<TrainingActionVO> allActionVO = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            allActionVO.addAll(videoItems.get(i).getItems());
        }
        return allActionVO;
    }

    /**
     * 下载方法分两种，一是整课程下载 二是单个视频（没有导入介绍页）
     *
     * @param trainingActionVOs
     */
    private void downLoad(List<TrainingActionVO> trainingActionVOs) {

        //判空
        if (Utils.isListEmpty(trainingActionVOs)) {
            return;
        }
        // The same entry point toggles: a call while a download runs pauses it instead of starting
        // a second one.
        if (isDownloading) {
            //下载中，状态设置为暂停
            pauseDownLoad();
            return;
        }
        //没有下载行为，那就下载吧，设置下载状态为=正在下载
        isDownloading = true;
        // The flag is set before the asynchronous query, so taps during the query already count as
        // a pause. If no files are missing, the bottom bar is restored and the current video plays
        // at once, even when the whole lesson was requested.
        QJVideoDownload.getUnDownloadVideoAndMusicPObs(trainingActionVOs, LessonDetailActivity.this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> {
                    if (wrapper.getDownloadFiles().size() > 0) {
                        if (downLoadCheck(wrapper, null)) {
                            startDownLoadTask(wrapper);
                        }
                    } else {
                        isDownloading = false;
                        showBottomView();
                        launchVideo();
                    }
                });
    }

    /**
     * 取消下载
     */
    final void cancleDownLoad() {
        // Drops all FileDownloader task data and puts the start button and pager scrolling back.
        // Each view is null-checked before it is used.
        FileDownloader.getImpl().clearAllTaskData();
        if (layoutDownload != null) {
            layoutDownload.setVisibility(View.GONE);
        }
        if (btnStart != null) {
            btnStart.setVisibility(View.VISIBLE);
        }
        isDownloading = false;
        if (viewpager != null) {
            viewpager.setEnableTouchScroll(true);
        }
    }

    /**
     * 暂停下载
     */
    final void pauseDownLoad() {
        // Keeps the download layout visible and swaps only the label prefix, for example "正在下载
        // 3.2M/10.5M" becomes "已暂停 3.2M/10.5M". The next bottom tap runs downLoad again with a new
        // missing-file query.
        FileDownloader.getImpl().clearAllTaskData();
        isDownloading = false;

        String downLoadInfo = textDownloadProgress.getText().toString();
        downLoadInfo = downLoadInfo.replace("正在下载", "已暂停");
        textDownloadProgress.setText(downLoadInfo);
        viewpager.setEnableTouchScroll(true);
    }

    /**
     * 下载视频条件判断
     * 1.网络是否可用
     * 2.网络变成移动网络时 弹出对话框提醒用户,可以继续下载或者停止下载
     *
     * @return
     */
    final boolean downLoadCheck(DownloadFileWrapper wrapper, String tip) {

        // The network counts as down only when Wi-Fi is off, mobile data is off, and the ping
        // fails together. Without Wi-Fi, the first check shows a dialog and returns false.
        // Continue starts the task directly, and Cancel cancels. It returns true on Wi-Fi, or
        // after the user has confirmed once. A null tip uses the default text with the download
        // size.
        if (!NetworkUtils.isWifiConnected() && !NetworkUtils.getMobileDataEnabled() && !NetworkUtils.isAvailableByPing("www.qq.com")) {
            ToastUtil.show(ERROR_NETWORK_TIP);
            isDownloading = false;
            return false;
        } else {
            //如果不是wifi环境
            if (!NetworkUtils.isWifiConnected() && !hasReminded) {
                CommonTipsDialog dialog = AlertDialogUtil.getCommonTipsDialog(this,
                        null,
                        StringUtils.isEmpty(tip) ? String.format("当前网络为非WIFI环境，下载本课程将消耗流量%sMB，是否继续下载？", wrapper.getDownloadFileSize()) : tip,
                        "继续下载",
                        "取消");
                dialog.setOnNegativeListener(v -> {
                    dialog.dismiss();
                    cancleDownLoad();
                });
                dialog.setOnPositiveListener(v -> {
                    dialog.dismiss();
                    hasReminded = true;
                    startDownLoadTask(wrapper);
                });
                dialog.show();
                return false;
            }
        }
        return true;

    }

    /**
     * 真正开始下载任务
     *
     * @param wrapper
     */
    private void startDownLoadTask(DownloadFileWrapper wrapper) {

        // The task starts only after both storage permissions are granted. Calling showBottomView
        // first shows the download layout, because isDownloading is already true.
        new RxPermissions(this).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(aBoolean -> {
            if (aBoolean) {
                showBottomView();
                FileDownloader.getImpl().clearAllTaskData();

                progressbarDownload.setProgress(0);
                layoutDownload.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);

                // The label starts at 0 and shows the total, e.g. 10.5M, as given by
                // DoubleUtil.decimalOne.
                textDownloadProgress.setText(String.format(Locale.getDefault(), "正在下载 %dM/%sM", 0, DoubleUtil.decimalOne(wrapper.getDownloadFileSize())));
                QJVideoDownload.downloadVideoAndMusic(wrapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DownloadFileWrapper>() {
                            @Override
                            public void onCompleted() {
                                // A normal end clears the flag and redraws the bottom bar, which
                                // brings back the start button.
                                isDownloading = false;
                                showBottomView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                //downLoad error ,judgement the network  .
                                if (!downLoadCheck(wrapper, MOBILE_NETWORK_TIP)) {
                                    pauseDownLoad();
                                } else {
                                    cancleDownLoad();
                                }
                            }

                            @Override
                            public void onNext(DownloadFileWrapper downloadFileWrapper) {

                                //我的进度
                                int percent = downloadFileWrapper.getPercent();
                                // percent is an int but totalSize is a double, so there is no
                                // integer division. For example, total 10.5 at 40 percent gives
                                // 10.5 × 40 / 100 = 4.2.
                                double totalSize = DoubleUtil.decimalOne(downloadFileWrapper.getDownloadFileSize());
                                double currdSize = DoubleUtil.decimalOne(totalSize * percent / 100);

                                progressbarDownload.setProgress(percent);
                                layoutDownload.setVisibility(View.VISIBLE);
                                btnStart.setVisibility(View.GONE);
                                textDownloadProgress.setText(String.format("正在下载 %sM/%sM", currdSize, totalSize));
                                // Plays automatically only while this activity is in the
                                // foreground; otherwise the user taps start again. The wrapper is
                                // one shared instance, so two files ending close together are
                                // both seen at 100: only the first plays.
                                if (percent >= 100) {
                                    //下载成功
                                    if (isShow && isDownloading) launchVideo();
                                    // Clearing the flag after the first 100 event stops later 100
                                    // events from starting playback again.
                                    isDownloading = false;
                                } else {
                                    //judgement the network  .
                                    if (!downLoadCheck(downloadFileWrapper, MOBILE_NETWORK_TIP)) {
                                        pauseDownLoad();
                                    }
                                }
                            }
                        });

            } else {
                //没有权限
                isDownloading = false;
                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
            }
        });
    }

    /**
     * 跳转视频播放界面
     */
    final void launchVideo() {
        // Records an analytics event named after the video and routes to the player with the
        // current video's actions. It then reports the 1-based page index to the server and
        // ignores the reply. currentSingleLessonVO must be set before this runs.
        QJAnalyticsUtils.recordEvent(this, currentSingleLessonVO.getName());
        TrainingRouterPath.launchVideo(currentSingleLessonVO.getItems(), getTrainingParam());
        int currItem = viewpager.getCurrentItem();
        mRxManager.add(thinService.startscheme(applicationEx.getServerId(), lessonId, 0, currItem + 1)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                    }

                    @Override
                    protected void responseOnError(int statusCode, String error) {

                    }
                }));
    }

    /**
     * 将用户的训练记录存入训练参数对象
     *
     * @return TrainingParamVO
     */
    private TrainingParamVO getTrainingParam() {
        // The index is the pager position plus one, so the first page is sent as 1.
        TrainingParamVO trainingParamVO = new TrainingParamVO();
        trainingParamVO.setCourseId(lessonId);
        trainingParamVO.setItemId(currentSingleLessonVO.getItemId());
        trainingParamVO.setIndex(viewpager.getCurrentItem() + 1);
        trainingParamVO.setDay(planDay);
        trainingParamVO.setPlayNumber(currentSingleLessonVO.getPlayNumber());
        trainingParamVO.setCourseName(currentSingleLessonVO.getName());
        trainingParamVO.setPopupAdInfo(systemLessonVO.getPopupAdInfo());
        return trainingParamVO;
    }

    /**
     * Type 2 finishes at once. Type 1 is only stored, and the next onResume reloads the data
     * through handleRxBusEvent.
     */
    @RxBusReact(clazz = Integer.class, tag = RXBUS_EVENT_REFRESH_LESSON_DETAIL)
    public void onEvent(Integer type, String tag) {
        eventType = type.intValue();
        if (eventType == RXBUS_EVENT_TYPE_FINISH) {
            finish();
        }
    }

    /**
     * Reloading runs loadData, which resets eventType to 0 so the same refresh does not run again
     * on a later resume.
     */
    private void handleRxBusEvent() {
        if (eventType == RXBUS_EVENT_TYPE_REFRESH) {
            loadData();
        } else if (eventType == RXBUS_EVENT_TYPE_FINISH) {
            finish();
        }
    }

    /**
     * isShow is set before stored events are handled, so a reload happens while the screen counts
     * as shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        handleRxBusEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    /**
     * Unregisters from RxBus and clears FileDownloader task data before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        FileDownloader.getImpl().clearAllTaskData();
        super.onDestroy();
    }
}
