package com.callelia.fitness.business.messagecenter.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.adapter.MessageCenterListAdapter;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IMugenCallbacks {

    protected MugenLoadUtil mMugenLoadUtil;
    protected boolean isRefreshing;
    protected boolean isLoadingMore;
    protected boolean hasLoadedAllItems;

    @BindView(R.id.swipe_refresh_layout)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MessageCenterListAdapter messageCenterListAdapter;
    List<MessageCenterModel> scripSessions = new ArrayList<>();

    List<MessageCenterModel> lastSessionList = new ArrayList<>();
    int page = 0;
    private IMyDao myDao;

    private String cacheKey;

    public static MessageCenterListFragment newInstance() {
        return new MessageCenterListFragment();
    }

    @Override
    public void init() {
        super.init();
        cacheKey = "message_noread_count_v4p4_user_" + applicationEx.getServerId();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.v4_main_color));
        swipeRefreshLayout.setOnRefreshListener(this);

        messageCenterListAdapter = new MessageCenterListAdapter(scripSessions, mActivity);

        myDao = applicationEx.getUserDaoHelper().getMyDao();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setVerticalScrollBarEnabled(true);

        recyclerView.setAdapter(messageCenterListAdapter);

        mMugenLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);

        loadScripSessionList(true);
        loadServerNewMessage();
    }

    @Override
    public void onRefresh() {

        if (this.swipeRefreshLayout != null) {
            this.isRefreshing = true;
            swipeRefreshLayout.setRefreshing(true);
        }
        page = 0;
        hasLoadedAllItems = false;

        updateMessageCountVO();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadScripSessionList(false);

        final MessageCountVO messageCountVO = (MessageCountVO) applicationEx.readObject(cacheKey);
        if (messageCountVO != null && messageCountVO.getNoReadCount() == 0) {
            //没有未读消息，小红点消除
            messageCountVO.setHasNewMsg(false);
            applicationEx.saveObject(messageCountVO, cacheKey);
        }
    }

    private void loadScripSessionList(boolean isRenew) {

        if (isRenew) {
            page = 0;
            hasLoadedAllItems = false;
            lastSessionList = myDao.findMessageByTypeAndNum(30, 39, 0);
        } else {
            lastSessionList = myDao.getScripSessionListByCount(scripSessions.size());
        }

        scripSessions.clear();
        scripSessions.addAll(lastSessionList);

        messageCenterListAdapter.notifyDataSetChanged();
    }

    /**
     * 查询服务器最新信息
     */
    private void loadServerNewMessage() {

        MessageCountVO messageCountVO;
        messageCountVO = (MessageCountVO) applicationEx.readObject(cacheKey);
        if (messageCountVO == null || messageCountVO.getLetterMsg() <= 0) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("type", 4);
        applicationEx.getServiceHelper().getMyService().getMsgByTypeV44(requestParams, getMsgHandler);
    }


    /**
     * 获取未读消息数
     */
    private ValidationHttpResponseHandler getMsgCountHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
            if (result.OK() && !TextUtils.isEmpty(result.getData()) && Utils.isLogin()) {
                MessageCountVO xMessageCount = JSON.parseObject(result.getData(), MessageCountVO.class);

                if (xMessageCount == null) {
                    return;
                }

                MessageCountVO messageCountVO = (MessageCountVO) applicationEx.readObject(cacheKey);
                if (messageCountVO == null) {
                    messageCountVO = xMessageCount;
                }

                xMessageCount.setHasNewMsg(messageCountVO.isHasNewMsg());

                applicationEx.saveObject(xMessageCount, cacheKey);

                messageCenterListAdapter.refreshHeadData();

                if (xMessageCount.getLetterMsg() > 0) {

                    RequestParams requestParams = new RequestParams();
                    requestParams.put("type", 4);
                    applicationEx.getServiceHelper().getMyService().getMsgByTypeV44(requestParams, getMsgHandler);
                } else {

                    lastSessionList = myDao.findMessageByTypeAndNum(30, 39, page);
                    scripSessions.clear();
                    scripSessions.addAll(lastSessionList);
                    messageCenterListAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(int ret, String errMessage, String responseString) {
            super.onFailure(ret, errMessage, responseString);
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    };


    /**
     * 获取私信消息
     */
    private ValidationHttpResponseHandler getMsgHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {
                MessageCountVO messageCountVO = (MessageCountVO) applicationEx.readObject(cacheKey);
                MessageCenterModel.praseScripMsg(JSON.parseArray(result.getData()));

                if (messageCountVO == null) {
                    return;
                }

                messageCountVO.setLetterMsg(0);
                if (messageCountVO.getNoReadCount() == 0) {
                    messageCountVO.setHasNewMsg(false);
                }

                applicationEx.saveObject(messageCountVO, cacheKey);
                loadScripSessionList(true);
            }
        }
    };

    private void updateMessageCountVO(){
        String version = applicationEx.getAppConfig("version");
        RequestParams param = new RequestParams();
        param.put("version", version);
        applicationEx.getServiceHelper().getMyService().getUnLoadMsgCountV44(param, getMsgCountHandler);
    }

    @Override
    public void onLoadMore() {

        isLoadingMore = true;

        page++;
        lastSessionList = myDao.findMessageByTypeAndNum(30, 39, page);
        scripSessions.addAll(lastSessionList);
        // 一页15条，不足一页说明已全部加载
        hasLoadedAllItems = (lastSessionList == null || lastSessionList.size() != 15);

        messageCenterListAdapter.notifyDataSetChanged();
        isLoadingMore = false;
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore || isRefreshing;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return hasLoadedAllItems;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_message_fragment;
    }

    @Override
    public int getLoadMoreOffset() {
        return 1;
    }
}
