/*
 * Shows one category of message-center messages from a local database, a page at a time, and
 * refreshes it from the server on pull-to-refresh or when the cached unread count for that
 * category is positive. init reads the type and title extras, wires the adapter, the swipe-refresh
 * and the load-more helper, then calls initData. initData loads the cached MessageCountVO, chooses
 * the request type code, and either fetches from the server or reads the local list. getMsgHandler
 * passes the response to the MessageCenterModel parsers, zeroes that category's counts, saves them
 * under the same per-user key, and rereads the list through refreshList. data, page and the three
 * loading flags are shared between refreshList, the adapter and MugenLoadUtil.
 */
package com.callelia.fitness.business.messagecenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.business.messagecenter.view.MessageListClearPopWindow;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的Activity
 */
public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IMugenCallbacks {

    /**
     * Bound by MessageListActivity_ViewBinding from the layout, so these four views must be set
     * before init uses them.
     */
    CustomSwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    EmptyLayout mEmptyLayout;

    TextView updateNumTv;

    /**
     * isLoadingMore and isRefreshing together make isLoading() true, which tells MugenLoadUtil not
     * to start another load.
     */
    protected boolean isLoadingMore;

    protected boolean isRefreshing;

    /**
     * Set by refreshList: true once a page comes back with other than 15 rows; onRefresh sets it
     * back to false.
     */
    protected boolean hasLoadedAllItems;

    protected MugenLoadUtil moreLoadUtil;

    private MessageType messageType;

    private String title;

    private IMyDao myDao;

    /**
     * This same list instance is handed to the adapter and changed in place, so replacing the
     * reference would leave the adapter showing the old list.
     */
    private ArrayList<MessageCenterModel> data = new ArrayList<>();

    /**
     * Zero-based page index for the DAO queries; 0 makes refreshList clear data first, higher
     * pages append.
     */
    private int page = 0;

    private MessageRecyclerViewAdapter adapter;

    /**
     * Unread counts per category, read from and written back to the app cache under the per-user
     * key.
     */
    private MessageCountVO countVO;

    /**
     * Request "type" value, set by initData; it stays empty until initData has run.
     */
    String msgTypeForHttp = "";

    /**
     * Passed through the launching intent as a Serializable under "msgtype".
     */
    public enum MessageType {
        SYS_MSG, FANS_MSG, COMMENT_MSG, PRAISE_MSG
    }

    /**
     * Order matters: the adapter and myDao must exist before initData, because refreshList calls
     * adapter.notifyDataSetChanged and queries myDao.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            messageType = (MessageType) bundle.getSerializable("msgtype");
            title = bundle.getString("title");
            mTitleBar.setTitleMainText(title);

        }

        myDao = super.applicationEx.getUserDaoHelper().getMyDao();
        adapter = new MessageRecyclerViewAdapter(this, data, messageType);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.v4_main_color));
        swipeRefreshLayout.setOnRefreshListener(this);

        moreLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setAdapter(adapter);
        // The 300 pixels of extra layout space make the manager lay out rows beyond the visible
        // area ahead of scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        });

        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The cache key is the prefix plus the server id when logged in; for example, a user with
     * server id 42 gives "message_noread_count_v4p4_user_42", and a logged-out user gives the bare
     * prefix. A category count above zero triggers a server fetch; otherwise only local rows are
     * shown.
     */
    private void initData() {

        countVO = new MessageCountVO();
        String key = "message_noread_count_v4p4_user_";
        if (Utils.isLogin()) {
            key += super.applicationEx.getCurrentUser().getServerId();
        }
        if (super.applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) super.applicationEx.readObject(key);
        }

        // Switching on a null enum throws a NullPointerException, so a missing extra falls back to
        // COMMENT_MSG.
        if (messageType == null) {
            messageType = MessageType.COMMENT_MSG;
        }
        int num = 0;

        switch (messageType) {

            case SYS_MSG:
                msgTypeForHttp = "1";
                num = countVO.getSysmsgandbulletin();
                break;
            case COMMENT_MSG:
                msgTypeForHttp = "2";
                num = countVO.getComment();
                break;
            case FANS_MSG:
                msgTypeForHttp = "3";
                // Opening the fans list also resets the new-fans flag in AppConfig to "0".
                AppConfig.setMessageNewFans(super.applicationEx, "0");
                num = countVO.getFollowMsg();
                break;
            case PRAISE_MSG:
                msgTypeForHttp = "5";
                num = countVO.getLike();
                break;
        }

        // Example: SYS_MSG with getSysmsgandbulletin() = 3 shows the "更新了3条消息" banner and then
        // fetches; for the other types with a positive count, only the fetch runs.
        if (num > 0) {
            if (messageType == MessageType.SYS_MSG) {
                updateNumTv.setVisibility(View.VISIBLE);
                updateNumTv.setText("更新了" + num + "条消息");
                UIUtils.showDropView(updateNumTv);
            }
            refreshMessageFromServer();

        } else {
            refreshList();
        }
    }

    /**
     * Reads one page for the current type from the DAO and sets the empty text for that type. page
     * 0 replaces the list; later pages extend it.
     */
    private void refreshList() {
        myDao = super.applicationEx.getUserDaoHelper().getMyDao();
        if (page == 0) {
            data.clear();
        }
        List<MessageCenterModel> mdl = new ArrayList<MessageCenterModel>();
        String info = "";
        switch (messageType) {

            case SYS_MSG:
                mdl = myDao.findSysMessage(page);
                info = "亲，您暂时木有消息哦~";
                break;
            case COMMENT_MSG:
                mdl = myDao.findCommentMessage(page);
                info = "还没有收到任何评论呢～";
                break;
            case FANS_MSG:
                // Passes the codes 11 and 15 with the page; clearMessageList deletes with the same
                // pair, so clearing and listing cover the same rows.
                mdl = myDao.findMessageByTypeAndNum(11, 15, page);
                info = "小主人不要害羞，快去关注别人吧～";
                break;
            case PRAISE_MSG:
                mdl = myDao.findPraiseMessage(page);
                info = "还没有收到任何赞呢～";
                break;
        }

        data.addAll(mdl);

        // A full page of 15 means more rows may exist. A page of 15 keeps load-more going, and a
        // page of 7 stops it. When the total is an exact multiple of 15, one more empty page is
        // read before it stops.
        if (mdl == null || mdl.size() != 15) {
            hasLoadedAllItems = true;
        } else {
            hasLoadedAllItems = false;
        }
        adapter.notifyDataSetChanged();

        // With no rows, the empty layout shows the per-type text, and the "清空" title-bar action is
        // hidden because there is nothing to clear.
        if (Utils.isListEmpty(data)) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mEmptyLayout.setErrorImag(R.mipmap.common_img_blank7);
            mEmptyLayout.setErrorMessage(info);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mTitleBar.setRightVisible(false);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mEmptyLayout.setVisibility(View.GONE);
            mTitleBar.setRightVisible(true);
        }
    }

    @Override
    public boolean isLoading() {
        return this.isLoadingMore || this.isRefreshing;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return this.hasLoadedAllItems;
    }

    /**
     * The DAO read runs synchronously between setting and resetting the flag, so isLoading reports
     * true only for the duration of this call.
     */
    @Override
    public void onLoadMore() {
        this.isLoadingMore = true;
        this.page++;
        refreshList();
        this.isLoadingMore = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public int getLoadMoreOffset() {
        return 1;
    }

    /**
     * Resets paging before the fetch so that the handler's refreshList starts again from page 0.
     * isRefreshing holds off load-more until the handler clears it.
     */
    @Override
    public void onRefresh() {

        if (this.swipeRefreshLayout != null) {
            this.isRefreshing = true;
            this.swipeRefreshLayout.setRefreshing(true);
        }
        this.page = 0;
        this.hasLoadedAllItems = false;
        refreshMessageFromServer();
    }

    /**
     * Sends the type code and the app's configured version; getMsgHandler receives the reply.
     */
    private void refreshMessageFromServer() {
        RequestParams params = new RequestParams();
        params.put("type", msgTypeForHttp);
        params.put("version", applicationEx.getAppConfig("version"));
        applicationEx.getServiceHelper().getMyService().getMsgByTypeV44(params, getMsgHandler);
    }

    /**
     * On an OK reply with data, SYS_MSG and FANS_MSG read arrays out of a JSON object, while
     * COMMENT_MSG and PRAISE_MSG parse the body as a JSON array. Only the fetched category's
     * counts are zeroed; SYS_MSG clears both the announce and system counts.
     */
    private ValidationHttpResponseHandler getMsgHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {
                switch (messageType) {
                    case SYS_MSG:
                        JSONObject json = JSON.parseObject(result.getData());
                        MessageCenterModel.praseSysMsg(json.getJSONArray("SystemMessageDto"));
                        MessageCenterModel.parseBulletinMessageDtoList(json
                                .getJSONArray("BulletinMessageDtoList"));
                        countVO.setAnnounceCount(0);
                        countVO.setSystemMsg(0);

                        break;
                    case COMMENT_MSG:
                        MessageCenterModel.praseCommentMsg(JSON.parseArray(result.getData()));
                        countVO.setComment(0);
                        break;

                    case FANS_MSG:

                        MessageCenterModel.praseSysMsg(JSON.parseObject(result.getData()).getJSONArray(
                                "SystemMessageDto"));
                        countVO.setFollowMsg(0);
                        break;

                    case PRAISE_MSG:
                        MessageCenterModel.praseCommentMsg(JSON.parseArray(result.getData()));
                        countVO.setLike(0);
                        break;
                }

                // Built the same way as in initData, so the save overwrites the entry that was
                // read.
                String key;
                if (Utils.isLogin()) {
                    key = "message_noread_count_v4p4_user_" + applicationEx.getCurrentUser().getServerId();
                } else {
                    key = "message_noread_count_v4p4_user_";
                }
                applicationEx.saveObject(countVO, key);
            }
            // Runs even when the result is not OK or has no data, so the local list is still shown
            // and the spinner stops.
            refreshList();
            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    };

    /**
     * Rereads the cached counts instead of using the countVO field, so only the cleared category
     * is zeroed in the latest saved counts. PRAISE_MSG deletes three single codes in turn. Setting
     * page to 0 makes refreshList empty data and show the empty state.
     */
    private void clearMessageList() {
        myDao = super.applicationEx.getUserDaoHelper().getMyDao();
        countVO = new MessageCountVO();
        String key = "message_noread_count_v4p4_user_";
        if (Utils.isLogin()) {
            key += super.applicationEx.getCurrentUser().getServerId();
        }
        if (super.applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) super.applicationEx.readObject(key);
        }
        switch (messageType) {
            case SYS_MSG:
                myDao.deleteAllSysMessage();
                countVO.setAnnounceCount(0);
                countVO.setSystemMsg(0);
                break;
            case COMMENT_MSG:
                myDao.deleteAllCommentMessage();
                countVO.setComment(0);
                break;
            case FANS_MSG:
                myDao.deleteMessageByType(11, 15);
                countVO.setFollowMsg(0);
                break;
            case PRAISE_MSG:
                myDao.deleteMessageByType(26, 26);
                myDao.deleteMessageByType(532, 532);
                myDao.deleteMessageByType(600, 600);
                countVO.setLike(0);
                break;
        }
        page = 0;
        applicationEx.saveObject(countVO, key);
        refreshList();
    }

    /**
     * Builds extras under the same "msgtype" and "title" keys that init reads.
     */
    public static void launchActivity(Context context, MessageType msgtype, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgtype", msgtype);
        bundle.putString("title", title);
        Utils.jumpNewTaskUI(context, MessageListActivity.class, bundle);
    }

    /**
     * "清空" opens a confirmation pop-up; clearMessageList runs only after its item is clicked, and
     * the pop-up is dismissed first.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("消息列表");
        mTitleBar.setRightText("清空");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessageListClearPopWindow mPopWindow = new MessageListClearPopWindow(
                        MessageListActivity.this);
                mPopWindow.setOnPopWindowItemClickListener(new MessageListClearPopWindow.OnPopWindowItemClickListener() {
                    @Override
                    public void OnItemClick(View v) {
                        mPopWindow.dismiss();
                        clearMessageList();
                    }
                });

                mPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });

    }
}
