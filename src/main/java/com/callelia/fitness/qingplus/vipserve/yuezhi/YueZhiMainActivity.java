/*
 * Shows one course category, with a header of its picture, name and course count and a list of its
 * courses. The list is loaded from the service through ListPageHelper, with pull-to-refresh and
 * paging off. Each load redraws the header, works out previousCourseDTO and replaces the list.
 * Tapping a course with isLocked 0, or the title bar's right text, opens an unlock dialog whose
 * positive button opens previousCourseDTO's detail. Other courses open their own detail, and a
 * tagged RxBus event starts a fresh load.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.model.YueZhiMainItemModel_;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YueZhiMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {
    /**
     * Bus events with this tag and a Boolean payload reload the list; the payload's value is not
     * read.
     */
    public static final String TAG_EVENT_ONREFRESHYUEZHIMAIN = "TAG_EVENT_ONREFRESHYUEZHIMAIN";

    @BindView(R.id.yuezhi_main_title_bg)
    ImageView yuezhi_main_title_bg;
    @BindView(R.id.yuezhi_main_title_name_tv)
    TextView yuezhi_main_title_name_tv;
    @BindView(R.id.yuezhi_main_title_desc_tv)
    TextView yuezhi_main_title_desc_tv;
    @BindView(R.id.yuezhi_main_title_desc_btn)
    Button yuezhi_main_title_desc_btn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    VipServeService vipServeService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    private YueZhiCourseDTO previousCourseDTO;

    /**
     * Both dialogs are built once and reused; courseDescDialog is dropped on each load so its text
     * can change.
     */
    private CommonTipsDialog courseDescDialog;
    private CommonTipsDialog previousCourseDialog;

    private YueZhiMainItemModel_ clickedYueZhiMainItemModel_;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("悦知");
        mTitleBar.setRightText("解锁说明");
        // Before the first load previousCourseDTO is null, so the dialog's positive button then
        // only closes it.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousCourseDialog(previousCourseDTO);
            }
        });
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Registering lets onRefreshYueZhiMain receive tagged events; onDestroy unregisters.
        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHYUEZHIMAIN)
    public void onRefreshYueZhiMain(boolean flag, String tag) {
        // Valid only after init, because initRecyclerView creates mListPageHelper.
        mListPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        // This activity is handed over as the data-load listener whose loadData fetches the
        // category.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        // With paging off, loadData ignores its pullToRefresh flag and each load replaces the full
        // list.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        mRxManager.add(vipServeService
                .getYueZhiMain()
                .subscribe(new ResponseSubscriber<List<YueZhiDTO>>() {
                    @Override
                    protected void responseOnNext(List<YueZhiDTO> data) {
                        // An empty response leaves the title and previousCourseDTO as they were
                        // and empties the list.
                        if (!ObjectUtils.isEmpty(data)) {
                            // Only the first category in the reply is shown; any others are
                            // ignored.
                            YueZhiDTO yueZhiDTO = data.get(0);

                            initTitle(yueZhiDTO);

                            // Item clicks read previousCourseDTO when tapped, so after this call
                            // they see this load's value.
                            getPreviousCourseDTO(yueZhiDTO);

                            mListPageHelper.ensureList(buildModels(yueZhiDTO));
                        } else {
                            mListPageHelper.ensureList(new ArrayList<EpoxyModel<?>>());
                        }
                    }

                    @Override
                    protected void responseOnError(int errorCode, String errorMessage) {
                        // On failure only the helper's refresh state is reset; the header, list
                        // and previousCourseDTO keep the last load's values.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }


    private void initTitle(final YueZhiDTO yueZhiDTO) {
        StImageUtils.loadDefault(this, yueZhiDTO.getTypePic(), yuezhi_main_title_bg);
        yuezhi_main_title_name_tv.setText(yueZhiDTO.getTypeName());
        // The count is 0 when the course list is null or empty.
        int num = ObjectUtils.isEmpty(yueZhiDTO.getCourseDTOS()) ? 0 : yueZhiDTO.getCourseDTOS().size();
        yuezhi_main_title_desc_tv.setText(num + "节课程");
        // Drops the dialog built on an earlier load, so showCourseDescDialog builds a new one with
        // this category's name and explain text.
        if (courseDescDialog != null) {
            courseDescDialog.dismiss();
            courseDescDialog = null;
        }
        // The listener is replaced on each load so it captures the new category.
        yuezhi_main_title_desc_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCourseDescDialog(yueZhiDTO.getTypeName(), yueZhiDTO.getExplain());
            }
        });
    }

    /**
     * Finds the first course with isLocked 0 and keeps the one just before it, the course whose
     * exam the unlock dialog leads to. It is null if that course is first or none has isLocked 0,
     * and every load works it out again.
     */
    private void getPreviousCourseDTO(YueZhiDTO yueZhiDTO) {
        final List<YueZhiCourseDTO> courseDTOS = yueZhiDTO.getCourseDTOS();
        previousCourseDTO = null;

        // For example, isLocked values 1, 1, 0, 0 stop at i 2 and keep course 1. With 0 first, i
        // is 0 and nothing is kept.
        for (int i = 0; courseDTOS != null && i < courseDTOS.size(); i++) {
            YueZhiCourseDTO yueZhiCourseDTO = courseDTOS.get(i);
            yueZhiCourseDTO.setIndex(i);
            if (yueZhiCourseDTO.getIsLocked() == 0) {
                //上一节课程锁定获取到
                if (i > 0) {
                    // getIndex() was just set to i, so this is the course at i - 1.
                    previousCourseDTO = courseDTOS.get(yueZhiCourseDTO.getIndex() - 1);
                }
                break;
            }
        }
    }

    private List<EpoxyModel<?>> buildModels(YueZhiDTO yueZhiDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        final List<YueZhiCourseDTO> courseDTOS = yueZhiDTO.getCourseDTOS();
        if (!ObjectUtils.isEmpty(courseDTOS)) {
            for (int i = 0; i < courseDTOS.size(); i++) {
                final YueZhiCourseDTO courseDTO = courseDTOS.get(i);
                // Index is set on every course here, because getPreviousCourseDTO sets it only up
                // to where it stops.
                courseDTO.setIndex(i);

                YueZhiMainItemModel_ yueZhiMainItemModel_ = new YueZhiMainItemModel_();
                yueZhiMainItemModel_.context(this).yueZhiCourseDTO(courseDTO).onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A course with isLocked 0 opens the unlock dialog; any other value opens
                        // that course's detail by id.
                        if (courseDTO.getIsLocked() == 0) {
                            showPreviousCourseDialog(previousCourseDTO);
                        } else {
                            YueZhiCourseDetailActivity.lauchActivity(courseDTO.getId());
                        }
                    }
                });

                models.add(yueZhiMainItemModel_);
            }
        }

        return models;
    }

    private void showPreviousCourseDialog(final YueZhiCourseDTO courseDTO) {
        // Built once with fixed title and text; its negative button only closes it.
        if (previousCourseDialog == null) {

            previousCourseDialog = QJDialogUtils.getCommonTipsDialog(YueZhiMainActivity.this,
                    "解锁说明",
                    "进行上一节科课程内容的考核满足\n解锁条件即可开启下一节课程",
                    "去考核",
                    "取消");

            previousCourseDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    previousCourseDialog.dismiss();
                }
            });
        }

        // Rebound on every show so the button opens the current previous course
        previousCourseDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no previous course the button just closes the dialog.
                if (courseDTO != null) {
                    YueZhiCourseDetailActivity.lauchActivity(courseDTO.getId());
                }
                previousCourseDialog.dismiss();
            }
        });

        previousCourseDialog.show();
    }

    private void showCourseDescDialog(String title, String content) {
        // Built on the first call after each load, with that load's title and content.
        if (courseDescDialog == null) {
            courseDescDialog = QJDialogUtils.getCommonTipsDialog(YueZhiMainActivity.this,
                    title,
                    content,
                    "我知道了",
                    "");

            // The positive button only closes the dialog.
            courseDescDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseDescDialog.dismiss();
                }
            });
        }

        courseDescDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuezhi_main;
    }
}
