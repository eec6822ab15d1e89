/*
 * Shows the user's body-file photo history as a three-column grid and opens a photo pager when a
 * cell is tapped. init registers with RxBus, injects mineService, works out the cell height and
 * starts a refresh through ListPageHelper, which calls back into loadData. loadData fetches the
 * history, keeps the raw photo list and builds one grid model per photo. A tap comes back through
 * notifyModelsChanged, which uses the model's adapter position as the index into that list. A
 * Boolean RxBus event on the tag PhotoHistoryListFragment also uses triggers a fresh load.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoHistoryDto;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalPicModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoHistoryGridFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    @Inject
    MineService mineService;
    private List<String> pics = new ArrayList<>();

    /**
     * Last loaded photos, passed whole to the pager; adapter positions line up with indices here
     * because parseModel adds one model per photo, in list order.
     */
    private ArrayList<BodyPhotoDto> photoList;
    /**
     * Cell height in pixels, worked out once in init and given to every grid model.
     */
    private int imgHeight;

    public static PhotoHistoryGridFragment newInstance() {
        return new PhotoHistoryGridFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_history_grid;
    }

    @Override
    public void init() {
        RxBus.getDefault().register(this);

        // Injection has to come before initRecyclerView, because onRefresh leads to loadData,
        // which uses mineService.
        getActivityComponent().inject(this);

        // A third of the screen width after subtracting the px value for 10 dp, truncated by
        // integer division; for example, with a 1080 px width and 30 px for 10 dp, (1080 - 30) / 3
        // = 350.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 10f)) / 3;

        initRecyclerView();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Three columns, which matches the divide-by-three used for imgHeight.
        mListPageHelper.setGridLayoutManager(3);
        // One request returns the whole history, so there is no paging.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        mRxManager.add(mineService.getBodyFilePhotoHistory()
                .subscribe(new ResponseSubscriber<BodyPhotoHistoryDto>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        // On error only the refresh indicator is reset, and the grid keeps the
                        // models from the last successful load.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    public void responseOnNext(BodyPhotoHistoryDto bodyPhotoHistoryDto) {
                        pics.clear();
                        photoList = bodyPhotoHistoryDto.getUserPhoto();
                        // photoList is replaced before the models are built, so a later tap
                        // indexes the same list the grid shows.
                        mListPageHelper.ensureList(parseModel(photoList));
                    }
                }));
    }

    private List<EpoxyModel<?>> parseModel(List<BodyPhotoDto> data) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // When isListEmpty reports the data as empty, no models are made and an empty list is
        // returned.
        if (!Utils.isListEmpty(data)) {
            for (BodyPhotoDto bodyPhotoDto : data) {
                pics.add(bodyPhotoDto.getUserPhoto());
                models.add(new PersonalPicModel_()
                        .height(imgHeight)
                        .url(bodyPhotoDto.getUserPhoto())
                        .notifyListener(this));
            }
        }
        return models;
    }

    @Override
    public void notifyModelsChanged(int model, EpoxyModel<?> epoxyModel) {
        // The model's position in the adapter doubles as the index of the photo the pager opens
        // on.
        int position = adapter.getModelPosition(epoxyModel);
        BodyFilePhotoPagerActivity.launchActivity(getActivity(), position, photoList);
    }

    @RxBusReact(clazz = Boolean.class, tag = "TAG_EVENT_REFRESHBODYPHOTOHISTORY")
    public void onRefreshBodyPhotoHistory(boolean refresh, String key) {
        // A false payload is ignored; only true reloads the grid.
        if (refresh) {
            mListPageHelper.onRefresh();
        }
    }
}
