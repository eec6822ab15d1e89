/*
 * Shows the same body-file photo history as PhotoHistoryGridFragment, but as a list with a year
 * header followed by one row per day holding that day's photos. init registers with RxBus, injects
 * mineService and starts a refresh through ListPageHelper, whose callback loadData fetches the
 * data and rebuilds the adapter from scratch. Grouping runs in two passes: photos by getPhotoYear,
 * then each year's photos by getDayAndMonth. Both passes use LinkedHashMaps, so headers and rows
 * keep the order in which keys first appear in the response. A true Boolean event on
 * TAG_EVENT_REFRESHBODYPHOTOHISTORY reloads the list.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.bodyfile.models.PhotoHistoryDayModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.PhotoHistoryYearModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PhotoHistoryListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Event tag for refresh requests; PhotoHistoryGridFragment reacts to the same string literal,
     * so one post with true reloads both views.
     */
    public final static String TAG_EVENT_REFRESHBODYPHOTOHISTORY = "TAG_EVENT_REFRESHBODYPHOTOHISTORY";


    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    @Inject
    MineService mineService;


    private List<String> pics = new ArrayList<>();

    public static PhotoHistoryListFragment newInstance() {
        return new PhotoHistoryListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_history_list;
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);

        // Injection comes before initRecyclerView, because the refresh it starts calls loadData,
        // which needs mineService.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // The whole history comes back in one response, so paging is off.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        mRxManager.add(mineService.getBodyFilePhotoHistory()
                .subscribe(new ResponseSubscriber<BodyPhotoHistoryDto>() {

                    @Override
                    public void responseOnError(int code, String message) {
                        // On error only the refresh indicator is reset, and the adapter keeps the
                        // models from the last successful load.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    public void responseOnNext(BodyPhotoHistoryDto bodyPhotoHistoryDto) {
                        pics.clear();
                        // All models are removed before rebuilding, so a refresh does not add a
                        // second copy of every header and row.
                        adapter.removeAllModel();
                        ArrayList<BodyPhotoDto> userPhoto = bodyPhotoHistoryDto.getUserPhoto();
                        //按照年份分组
                        Map<String, ArrayList<BodyPhotoDto>> yearMap = new LinkedHashMap<>();
                        // Photos arriving with years A, B, A give yearMap {A: [p1, p3], B: [p2]},
                        // so A's header comes first and holds p1 and p3 even though p2 arrived
                        // between them.
                        for (BodyPhotoDto u : userPhoto) {
                            pics.add(u.getUserPhoto());
                            ArrayList<BodyPhotoDto> list1 = yearMap.get(u.getPhotoYear());
                            if (list1 == null) {
                                list1 = new ArrayList<BodyPhotoDto>();
                                list1.add(u);
                                yearMap.put(u.getPhotoYear(), list1);
                            } else {
                                list1.add(u);
                            }
                        }
                        Iterator<String> iter = yearMap.keySet().iterator();
                        while (iter.hasNext()) {
                            String year = iter.next();
                            // Each header is added just before its day rows, which keeps each
                            // year's rows directly under it.
                            adapter.addModel(new PhotoHistoryYearModel_().year(year));
                            ArrayList<BodyPhotoDto> dtos = yearMap.get(year);
                            //按照日期再分组
                            Map<String, ArrayList<BodyPhotoDto>> dayMap = new LinkedHashMap<>();
                            // Same grouping, now by day and month inside one year, so equal
                            // day-month keys from different years never merge.
                            for (BodyPhotoDto u : dtos) {
                                ArrayList<BodyPhotoDto> list1 = dayMap.get(u.getDayAndMonth());
                                if (list1 == null) {
                                    list1 = new ArrayList<BodyPhotoDto>();
                                    list1.add(u);
                                    dayMap.put(u.getDayAndMonth(), list1);
                                } else {
                                    list1.add(u);
                                }
                            }
                            Iterator<String> iter2 = dayMap.keySet().iterator();
                            while (iter2.hasNext()) {
                                String key = iter2.next();
                                ArrayList<BodyPhotoDto> list1 = dayMap.get(key);
                                // Each list in dayMap is created with its first photo, and that
                                // photo supplies the day and month shown for the whole row.
                                if (list1 != null && list1.size() > 0) {
                                    BodyPhotoDto u = list1.get(0);
                                    adapter.addModel(new PhotoHistoryDayModel_()
                                            .context(getActivity())
                                            .day(u.getPhotoDay())
                                            .month(u.getPhotoMonth())
                                            .bodyphotoDtos(list1));
                                }
                            }
                        }
                        // Models are added straight to the adapter above, so here only the refresh
                        // state has to be reset.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHBODYPHOTOHISTORY)
    public void onRefreshBodyPhotoHistory(boolean refresh, String key) {
        // A false payload is ignored; only true reloads the list.
        if (refresh) {
            mListPageHelper.onRefresh();
        }
    }
}
