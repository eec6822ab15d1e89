/*
 * A view that lists paged sport or diet detail records for a date and tab, using a RecyclerView
 * driven by ListPageHelper. The first show call clears old state, and every show call requests the
 * first page, injecting the remote service beforehand. Each response becomes a DataCenterSportVO,
 * which updateView turns into list models with date headers. ListPageHelper calls loadData back
 * for refresh and further pages, which re-enters the same request path with the stored date.
 */
package com.callelia.fitness.business.datacenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.dto.DCDetailDataListItemModel;
import com.callelia.fitness.business.datacenter.dto.DataCenterSportVO;
import com.callelia.fitness.business.datacenter.model.DataCenterDetailModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DataCenterDetailDataView extends LinearLayout implements ListPageHelper.OnDataLoadListener {
    public static final int EXTRA_DAY = 0;
    public static final int EXTRA_WEEK = EXTRA_DAY+1;
    public static final int EXTRA_MONTH = EXTRA_WEEK+1;

    /**
     * This field is null until show injects it. getData must not run before show.
     */
    @Inject
    ThinService thinService;

    View convertView;
    LinearLayout titleLayout;
    LinearLayout sportHeaderLayout;
    TextView timeTextView;
    TextView calsTextView;
    TextView countTextView;
    RelativeLayout contentLayout;
    RecyclerView mRecyclerView;
    TextView emptyView;

    /**
     * Holds DataCenterActivity.EXTRA_SPORT or EXTRA_DIET. Any other value makes getData send no
     * request.
     */
    private int type;
    private int tabIndex;
    private String date;
    private int index;
    private ListPageHelper listPageHelper;
    /**
     * Once set to true, later show calls skip clearing the header texts and the list. The code
     * here never sets it back to false.
     */
    public boolean isShow;

    /**
     * This list collects every model built by parseData, and it is emptied on each refresh.
     */
    List<DataCenterDetailModel_> allModelData = new ArrayList<>();
    public RxManager mRxManager = new RxManager();

    ArrayList<DCDetailDataListItemModel> detailList = new ArrayList<>();

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public DataCenterDetailDataView(Context context) {
        super(context);
        init();
    }

    public DataCenterDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DataCenterDetailDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated straight into this view. ListPageHelper receives this view as its
     * load listener, so pull-to-refresh and paging come back through loadData.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.view_sport_datacenter_popwindow,this,true);

        titleLayout = convertView.findViewById(R.id.title_layout);
        sportHeaderLayout = convertView.findViewById(R.id.sport_header_layout);
        timeTextView = convertView.findViewById(R.id.time_textview);
        calsTextView = convertView.findViewById(R.id.cals_textview);
        countTextView = convertView.findViewById(R.id.count_textview);
        contentLayout = convertView.findViewById(R.id.content_layout);
        mRecyclerView = convertView.findViewById(R.id.recycler_view);
        emptyView = convertView.findViewById(R.id.tv_error_layout);

        listPageHelper = new ListPageHelper(mRecyclerView,adapter,this);
    }
    
    /**
     * The header row and empty text are chosen by type, and the injection must come before
     * getData, which uses thinService. The request always uses isRefresh true, which resets to the
     * first page even when isShow skipped the earlier clearing.
     */
    public void show(Activity context,int type,int tabIndex,String dateCode,int index) {
        this.type = type;
        this.tabIndex = tabIndex;
        this.date = dateCode;
        this.index = index;
        if (type==DataCenterActivity.EXTRA_SPORT) {
            sportHeaderLayout.setVisibility(VISIBLE);
            emptyView.setText("运动数据为空");
        } else if (type==DataCenterActivity.EXTRA_DIET) {
            sportHeaderLayout.setVisibility(GONE);
            emptyView.setText("饮食数据为空");
        }
        ((BaseActivity)context).getActivityComponent().inject(this);
        if (!isShow) {
            timeTextView.setText(null);
            calsTextView.setText(null);
            countTextView.setText(null);

            listPageHelper.setPageIndex(1);
            detailList.clear();
            allModelData.clear();
            adapter.removeAllModel();
            contentLayout.setVisibility(VISIBLE);
        }

        isShow = true;
        listPageHelper.setShowEmptyView(false);
        getData(true,dateCode);
    }

    /**
     * detailList is replaced with the response list before parseData runs, because parseData reads
     * detailList to compare neighbouring dates. The empty view appears only when the first page
     * returns no items. Later empty pages keep the existing list visible.
     */
    public void updateView(DataCenterSportVO vo) {
        if (vo == null) {
            return;
        }
        detailList = vo.getDetailDataList();
        if (vo !=null) {
            timeTextView.setText(""+vo.getTime());
            calsTextView.setText(""+vo.getKcal());
            countTextView.setText(""+vo.getNumber());
        }
        List<DataCenterDetailModel_> data = new ArrayList<>();
        data.addAll(parseData(vo.getDetailDataList()));
        listPageHelper.ensureList(data);

        emptyView.setVisibility(GONE);
        if (listPageHelper.getPageIndex() == listPageHelper.getFirstPage()) {
            if (data.size() == 0) {
                emptyView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        getData(isRefresh, date);
    }

    /**
     * Each item becomes a model, flagged to show its date when that date differs from the previous
     * item's. On the first page, dates A, A, B give true, false, true. On a later page, item 0 is
     * always flagged, because there is no previous item in this batch to compare against.
     */
    private List<DataCenterDetailModel_> parseData(List<DCDetailDataListItemModel> dataList) {
        List<DataCenterDetailModel_> tempList = new ArrayList<>();
        if (dataList != null && dataList.size() != 0) {
            int count = dataList.size();
            boolean first = false;
            for (int i = 0; i < count; i++) {
                DCDetailDataListItemModel item = dataList.get(i);

                // Show the date only where it differs from the previous item's date
                if (i == 0 && listPageHelper.getPageIndex() == listPageHelper.getFirstPage()) {
                    first = true;
                } else {
                    if (i != 0 && detailList.get(i).getDateCode().equals(detailList.get(i-1).getDateCode())) {
                        first = false;
                    } else {
                        first = true;
                    }
                }

                DataCenterDetailModel_ model = new DataCenterDetailModel_().item(item).type(type).tabIndex(tabIndex).isShowDate(first);

                tempList.add(model);
            }

            // The new models are appended to the running list across pages. The returned list
            // holds only this batch.
            allModelData.addAll(tempList);
        }

        return tempList;
    }

    /**
     * Sport and diet use different endpoints. For any other type, nothing is requested.
     */
    private void getData(final boolean isRefresh, final String date) {
        if (type==DataCenterActivity.EXTRA_SPORT) {
            getSportDetail(isRefresh,date);
        } else if (type==DataCenterActivity.EXTRA_DIET) {
            getDietDetail(isRefresh,date);
        }
    }

    /**
     * A refresh rewinds to the first page and clears all cached lists and models before the
     * request is built, so the request asks for the first page.
     */
    private void getSportDetail(final boolean isRefresh, final String date) {
        if (isRefresh) {
            listPageHelper.setPageIndex(listPageHelper.getFirstPage());
            detailList.clear();
            allModelData.clear();
            adapter.removeAllModel();
        }
        // The request sends the server id, date, tabIndex and current page. On error, only the
        // refresh indicator is reset, and the list is left as it was.
        mRxManager.add(thinService.getSportDetail(ApplicationEx.getInstance().getServerId(),date,tabIndex,listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<DataCenterSportVO>() {
            @Override
            public void responseOnError(int error_code, String error_msg) {
                listPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(DataCenterSportVO sportVO) {
                listPageHelper.setSwipeRefreshLoadedState();
                updateView(sportVO);
            }
        }));
    }

    private void getDietDetail(final boolean isRefresh, final String date) {
        if (isRefresh) {
            listPageHelper.setPageIndex(listPageHelper.getFirstPage());
            detailList.clear();
            allModelData.clear();
            adapter.removeAllModel();
        }
        // The diet endpoint returns a bare list, so the success path wraps it in the same value
        // type that the sport path uses.
        mRxManager.add(thinService.getDietDetail(ApplicationEx.getInstance().getServerId(),date,tabIndex,listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<ArrayList<DCDetailDataListItemModel>>() {
            @Override
            public void responseOnError(int error_code, String error_msg) {
                listPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            public void responseOnNext(ArrayList<DCDetailDataListItemModel> sportVO) {
                DataCenterSportVO dto = new DataCenterSportVO();
                dto.setDateCode(date);
                // A null or empty response becomes an empty list, so updateView still runs and can
                // show the empty view on the first page.
                if (sportVO == null || sportVO.size() == 0) {
                    dto.setDetailDataList(new ArrayList<>());
                } else {
                    dto.setDetailDataList(sportVO);
                }
                listPageHelper.setSwipeRefreshLoadedState();
                updateView(dto);
            }
        }));
    }
}
