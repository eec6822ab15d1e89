/*
 * Shows the course list from the first entry of the VipServeService getYueZhiMain response, under
 * a header with an image, a name and a description. init injects dependencies, registers with
 * RxBus and builds a ListPageHelper over mRecyclerView with this fragment as its data-load
 * listener. loadData then fetches the data, fills the header, records the course just before the
 * first one whose isLocked is 0, and hands YueZhiMainItemModel_ rows to the helper. Tapping a row
 * whose isLocked is 0 opens a reused dialog whose positive button opens that recorded course;
 * tapping any other row opens that row's own detail page. Reloads come from the tab-reselect and
 * TAG_EVENT_ONREFRESHYUEZHIMAIN bus events.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuezhi.YueZhiCourseDetailActivity;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiDTO;
import com.callelia.fitness.qingplus.vipserve.yuezhi.model.YueZhiMainItemModel_;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * vip课程
 */
public class ServeCourseFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener{
    /**
     * Package-private so the members injector in this package can assign it; init injects before
     * initRecyclerView starts the first refresh.
     */
    @Inject
    VipServeService vipServeService;

    /**
     * Package-private so the view binding can set it; it must already be bound when init runs,
     * because initRecyclerView hands it to ListPageHelper.
     */
    RecyclerView mRecyclerView;

    /**
     * Header views are set and cleared by the view binding and filled by initTitle.
     */
    ImageView yuezhi_main_title_bg;

    TextView yuezhi_main_title_name_tv;

    /**
     * Written twice in each load that gets a non-empty response: initTitle puts the course count
     * here, and buildModels then replaces it with the unlock count.
     */
    TextView yuezhi_main_title_desc_tv;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Created on the first call to showPreviousCourseDialog with the activity current at that
     * time, and kept from then on.
     */
    private CommonTipsDialog previousCourseDialog;

    /**
     * Course just before the first course whose isLocked is 0. It is null if that course is
     * first or none has isLocked 0, and every load works it out again.
     */
    private YueZhiCourseDTO previousCourseDTO;

    /**
     * Counts the courses whose isLocked is 1 in the last built list; buildModels resets it to 0
     * before counting.
     */
    private int unlockCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serve_course;
    }

    public static ServeCourseFragment newInstance() {
        return new ServeCourseFragment();
    }

    @Override
    public void init() {
        // Runs first so vipServeService is set before the helper is created and asked to refresh.
        getActivityComponent().inject(this);

        // Lets the two @RxBusReact methods receive events; onDestroyView unregisters before the
        // views are released.
        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Follows onSupportVisible and onSupportInvisible and starts false, so a reselect event that
     * arrives before the first onSupportVisible is ignored.
     */
    private boolean visible;

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {

        // The serve fragments listen for the same tag; each checks only its own visible flag, and
        // only position 0 triggers a reload.
        if(position == 0 && visible) {
            mListPageHelper.onRefresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        this.visible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        this.visible = true;
    }

    public static final String TAG_EVENT_ONREFRESHYUEZHIMAIN = "TAG_EVENT_ONREFRESHYUEZHIMAIN";

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONREFRESHYUEZHIMAIN)
    public void onRefreshYueZhiMain(final boolean isRefresh, String tag) {
        mListPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        // Load-more is turned off below and loadData ignores isRefresh, so every load fetches the
        // full course list again.
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Asks for the first refresh only after the empty model and the load-more setting are in
        // place.
        mListPageHelper.onRefresh();
    }


    @Override
    public void loadData(final boolean isRefresh) {
        // isRefresh is not used; the request is the same for a first load and for a refresh.
        mRxManager.add(vipServeService.getYueZhiMain()
        .subscribe(new ResponseSubscriber<List<YueZhiDTO>>() {
            @Override
            protected void responseOnNext(List<YueZhiDTO> yueZhiDTOS) {

                // Only the first YueZhiDTO is used. A null or empty response shows the empty view
                // and leaves the title as it was.
                if(!ObjectUtils.isEmpty(yueZhiDTOS)) {
                    YueZhiDTO yueZhiDTO = yueZhiDTOS.get(0);
                    // Posted before the header and the rows change, so other bus listeners get the
                    // same DTO this fragment is about to show.
                    RxBus.getDefault().post(yueZhiDTO, "TAG_EVENT_ONINITSERVECOURSEVIEW");
                    initTitle(yueZhiDTO);
                    //上一节课程对象
                    getPreviousCourseDTO(yueZhiDTO);
                    // By this point getPreviousCourseDTO has recomputed previousCourseDTO from
                    // this response, so the dialog opened from these rows leads to a course from
                    // the same data.
                    mListPageHelper.ensureList(buildModels(yueZhiDTO));
                } else {
                    // Hands an empty list to the helper; unlockCount and previousCourseDTO keep
                    // the values from the last non-empty load.
                    mListPageHelper.ensureList(new ArrayList<EpoxyModel<?>>());
                }

            }

            @Override
            protected void responseOnError(int errorCode, String errorDesc) {
                // On failure nothing is rebuilt: the rows, the header and previousCourseDTO stay
                // as the last successful load left them.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    private void initTitle(YueZhiDTO yueZhiDTO) {

        StImageUtils.loadDefault(getActivity(), yueZhiDTO.getTypePic(), yuezhi_main_title_bg);
        yuezhi_main_title_name_tv.setText(yueZhiDTO.getTypeName());

        // A null getCourseDTOS() counts as no courses, as it does in buildModels.
        int size = ObjectUtils.isEmpty(yueZhiDTO.getCourseDTOS()) ? 0 : yueZhiDTO.getCourseDTOS().size();
        // For example, 5 courses give the text "5节课程".
        yuezhi_main_title_desc_tv.setText(size + "节课程");
    }

    private void getPreviousCourseDTO(YueZhiDTO yueZhiDTO) {

        List<YueZhiCourseDTO> youHuiCourseDTOS = yueZhiDTO.getCourseDTOS();
        previousCourseDTO = null;
        // Each visited course gets its position as index, which the check below reads back.
        // Example: isLocked values 1, 1, 0, 0 stop at index 2 and pick the course at index 1. A 0
        // at index 0, or no 0 at all, leaves previousCourseDTO null.
        for(int i = 0; youHuiCourseDTOS != null && i < youHuiCourseDTOS.size(); i ++) {
            YueZhiCourseDTO youHuiCourseDTO = youHuiCourseDTOS.get(i);
            youHuiCourseDTO.setIndex(i);
            if(youHuiCourseDTO.getIsLocked() == 0) {
                // the first course has no previous one
                if(youHuiCourseDTO.getIndex() > 0) {
                    // getIndex() was just set to i, so this is the entry at i - 1.
                    previousCourseDTO = youHuiCourseDTOS.get(youHuiCourseDTO.getIndex() - 1);
                }
                break;
            }
        }
    }

    private List<EpoxyModel<?>> buildModels(YueZhiDTO yueZhiDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        List<YueZhiCourseDTO> courseDTOS = yueZhiDTO.getCourseDTOS();
        // Reset on every build so that counts from earlier loads are not added in.
        unlockCount = 0;
        if(!ObjectUtils.isEmpty(courseDTOS)) {

            for(int i = 0; i < courseDTOS.size(); i ++) {
                final YueZhiCourseDTO courseDTO = courseDTOS.get(i);
                // Sets the index again for every course, including those after the first 0 where
                // getPreviousCourseDTO stopped.
                courseDTO.setIndex(i);

                // Example: isLocked values 1, 0, 0 give unlockCount 1 and the text "已解锁：1节".
                if(courseDTO.getIsLocked() == 1) {
                    unlockCount ++;
                }

                YueZhiMainItemModel_ model_ = new YueZhiMainItemModel_();
                model_.context(getActivity())
                        .yueZhiCourseDTO(courseDTO)
                        .onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A row whose isLocked is 0 does not open its own page; it shows
                                // the unlock dialog, whose button leads to previousCourseDTO.
                                if(courseDTO.getIsLocked() == 0) {
                                    showPreviousCourseDialog();
                                } else {

                                    YueZhiCourseDetailActivity.lauchActivity(courseDTO.getId());
                                }
                            }
                        });
                models.add(model_);
            }
        }

        // Set even when the course list is empty or null, which gives "已解锁：0节"; this replaces the
        // course count that initTitle wrote earlier in the same load.
        yuezhi_main_title_desc_tv.setText("已解锁：" +
                unlockCount + "节");

        return models;
    }

    private void showPreviousCourseDialog() {

        // Built once and reused. Its positive listener reads the current previousCourseDTO
        // field.
        if(previousCourseDialog == null) {
            previousCourseDialog =
                    QJDialogUtils.getCommonTipsDialog(getActivity(),
                            "解锁说明",
                            "进行上一节科课程内容的考核满足\n解锁条件即可开启下一节课程",
                            "去考核", "取消");
            previousCourseDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // previousCourseDTO is null when the first course already has isLocked 0; the
                    // positive button then only closes the dialog.
                    if(previousCourseDTO != null) {
                        YueZhiCourseDetailActivity.lauchActivity(previousCourseDTO.getId());
                    }

                    previousCourseDialog.dismiss();
                }
            });
            previousCourseDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previousCourseDialog.dismiss();
                }
            });
        }

        // Shown on every tap of a row whose isLocked is 0, reusing the same instance and
        // listeners.
        previousCourseDialog.show();

    }
}
