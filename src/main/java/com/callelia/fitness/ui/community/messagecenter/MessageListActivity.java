/*
 * Shows one message-centre category (system, comment, follower or praise) as a paged list read
 * from the local database, with pull-to-refresh and scroll-to-load-more. On start, initData reads
 * the cached unread counts for the current user. If the chosen category has unread items it asks
 * the server first; the response handler hands the parsed JSON to MessageCenterModel, zeroes and
 * saves that category's counts, then reloads the list from the DAO. Load-more reads the next local
 * page, and clearing deletes the category's rows, zeroes its counts and reloads. All three count
 * reads and writes share one cache key, built from the logged-in user's server id.
 */
package com.callelia.fitness.ui.community.messagecenter;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.community.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.ui.community.messagecenter.view.MessageListClearPopWindow;
import com.callelia.fitness.ui.community.messagecenter.vo.MessageCountVO;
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
 * Acts as its own refresh listener and as the callbacks object passed to MugenLoadUtil in init.
 */
public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        IMugenCallbacks {

    @BindView(R.id.message_list_pull_to_refresh_view)
    CustomSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.message_list_recycler_view)
    RecyclerView recyclerView;
    /**
     * isRefreshing stays true from onRefresh until the server handler completes. isLoadingMore is
     * set only around the synchronous local read in onLoadMore.
     */
    protected boolean isRefreshing;
    protected boolean isLoadingMore;
    protected boolean hasLoadedAllItems;
    protected MugenLoadUtil moreLoadUtil;
    @BindView(R.id.title_text)
    TextView titleTextView;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.clear_text)
    TextView clearButton;
    @BindView(R.id.update_num_text)
    TextView updateNumTv;

    private MessageRecyclerViewAdapter adapter;
    private MessageCountVO countVO;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged. Reassigning it would leave the adapter showing the old list.
     */
    private ArrayList<MessageCenterModel> data = new ArrayList<MessageCenterModel>();

    /**
     * Page index passed to the DAO queries. 0 means start over, and refreshList then clears data
     * before appending.
     */
    private int page = 0;

    private MessageType messageType;

    private IMyDao myDao;

    private String title;

    /**
     * Set from messageType in initData and left as the empty string until then;
     * refreshMessageFromServer sends whatever it holds.
     */
    String msgTypeForHttp = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // With no extras, messageType stays null here and initData later defaults it to
        // COMMENT_MSG.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            messageType = (MessageType) bundle.getSerializable("msgtype");
            title = bundle.getString("title");
            titleTextView.setText(title);
        }
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        adapter = new MessageRecyclerViewAdapter(this, data, messageType);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.v4_main_color));
        swipeRefreshLayout.setOnRefreshListener(this);

        moreLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setAdapter(adapter);
        // Returning 300 asks the layout manager to lay out that many extra pixels beyond the
        // visible area.
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        });

        // Must run last: refreshList may run synchronously from here and needs the adapter and
        // views set up above.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    public void onResume() {
        super.onResume();
    }
    /**
     * On a successful, non-empty response it stores the parsed messages and resets that category's
     * unread counts. On any outcome it reloads from the database and stops the spinner, so a
     * failed request still shows locally stored messages.
     */
    private ValidationHttpResponseHandler getMsgHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result ret) {
            super.onComplete(ret);
            if (ret.OK() && !TextUtils.isEmpty(ret.getData())) {
                switch (messageType) {
                    // The system response is an object with two arrays, so both the system and the
                    // announcement counts are zeroed.
                    case SYS_MSG: {
                        JSONObject jsonObject = JSON.parseObject(ret.getData());
                        MessageCenterModel.praseSysMsg(jsonObject.getJSONArray("SystemMessageDto"));
                        MessageCenterModel.parseBulletinMessageDtoList(jsonObject.getJSONArray("BulletinMessageDtoList"));
                        countVO.setAnnounceCount(0);
                        countVO.setSystemMsg(0);
                        break;
                    }
                    case COMMENT_MSG:
                        MessageCenterModel.praseCommentMsg(JSON.parseArray(ret.getData()));
                        countVO.setComment(0);
                        break;
                    // Follower messages arrive in the same SystemMessageDto array and use the
                    // system parser.
                    case FANS_MSG:
                        MessageCenterModel.praseSysMsg(JSON.parseObject(ret.getData()).getJSONArray("SystemMessageDto"));
                        countVO.setFollowMsg(0);
                        break;
                    case PRAISE_MSG:
                        MessageCenterModel.praseCommentMsg(JSON.parseArray(ret.getData()));
                        countVO.setLike(0);
                        break;
                }
                // Must match the key built in initData and clearMessageList. When logged out, the
                // bare prefix is used.
                String key = "message_noread_count_v4p4_user_";
                if (Utils.isLogin()) {
                    key += applicationEx.getCurrentUser().getServerId();
                }
                applicationEx.saveObject(countVO, key);
            }

            // Reads the page currently set: 0 after onRefresh or on first load from initData.
            refreshList();

            swipeRefreshLayout.setRefreshing(false);
            isRefreshing = false;
        }
    };

    private void initData() {
        // Fallback when no cached counts exist, so every count starts at its default.
        countVO = new MessageCountVO();
        String key = "message_noread_count_v4p4_user_";
        if (Utils.isLogin()) {
            key += applicationEx.getCurrentUser().getServerId();
        }
        if (applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) applicationEx.readObject(key);
        }
        int noReadCount = 0;
        if (messageType == null) {
            messageType = MessageType.COMMENT_MSG;
        }
        // Picks the server type code and this category's unread count. For example, PRAISE_MSG
        // sends "5" and reads getLike().
        switch (messageType) {
            case SYS_MSG:
                msgTypeForHttp = "1";
                noReadCount = countVO.getSysmsgandbulletin();
                break;
            case COMMENT_MSG:
                msgTypeForHttp = "2";
                noReadCount = countVO.getComment();
                break;
            case FANS_MSG:
                msgTypeForHttp = "3";
                // Opening the follower list also resets the stored new-fans flag.
                AppConfig.setMessageNewFans(applicationEx, "0");
                noReadCount = countVO.getFollowMsg();
                break;
            case PRAISE_MSG:
                msgTypeForHttp = "5";
                noReadCount = countVO.getLike();
                break;
        }
        // For example, a cached comment count of 3 triggers a server fetch, while 0 only shows
        // what is already stored.
        if (noReadCount > 0) {
            // Only the system category shows the drop-down "updated N messages" banner.
            if (messageType == MessageType.SYS_MSG) {
                updateNumTv.setVisibility(View.VISIBLE);
                updateNumTv.setText("更新了" + noReadCount + "条消息");
                UIUtils.showDropView(updateNumTv);
            }
            refreshMessageFromServer();
        } else {
            refreshList();
        }
    }

    /**
     * Re-fetches the DAO, then appends one page of this category's rows to data and toggles the
     * empty view and clear button.
     */
    private void refreshList() {
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        if (page == 0) {
            data.clear();
        }
        List<MessageCenterModel> list = new ArrayList<MessageCenterModel>();
        String nullMsg = "";
        switch (messageType) {
            case SYS_MSG:
                list = myDao.findSysMessage(page);
                nullMsg = "亲，您暂时木有消息哦~";
                break;
            case COMMENT_MSG:
                list = myDao.findCommentMessage(page);
                nullMsg = "还没有收到任何评论呢～";
                break;
            case FANS_MSG:
                // The same arguments (11, 15) are passed to deleteMessageByType when this category
                // is cleared.
                list = myDao.findMessageByTypeAndNum(11, 15, page);
                nullMsg = "小主人不要害羞，快去关注别人吧～";
                break;
            case PRAISE_MSG:
                list = myDao.findPraiseMessage(page);
                nullMsg = "还没有收到任何赞呢～";
                break;

        }
        data.addAll(list);
        // a page that is not full (15 items) means there is nothing more to load
        hasLoadedAllItems = list == null || list.size() != 15;
        adapter.notifyDataSetChanged();
        // An empty result on page 0 shows the category's own empty-state text and hides the clear
        // button, since there is nothing to clear.
        if (Utils.isListEmpty(data)) {
            mEmptyLayout.setErrorType(1);
            mEmptyLayout.setErrorImag(R.mipmap.common_img_blank7);
            mEmptyLayout.setErrorMessage(nullMsg);
            mEmptyLayout.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setErrorType(4);
            mEmptyLayout.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null) {
            isRefreshing = true;
            swipeRefreshLayout.setRefreshing(true);
        }
        page = 0;
        hasLoadedAllItems = false;
        refreshMessageFromServer();
    }

    /**
     * Sends the category code and the app version. The reply goes to getMsgHandler, which does the
     * list reload.
     */
    private void refreshMessageFromServer() {
        RequestParams params = new RequestParams();
        params.put("type", msgTypeForHttp);
        params.put("version", applicationEx.getAppConfig("version"));
        applicationEx.getServiceHelper().getMyService().getMsgByTypeV44(params, getMsgHandler);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        page++;
        refreshList();
        isLoadingMore = false;
    }

    /**
     * Re-reads the cached counts rather than trusting countVO, so only this category's fields are
     * zeroed and the others are saved back unchanged.
     */
    private void clearMessageList() {
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        countVO = new MessageCountVO();
        String key = "message_noread_count_v4p4_user_";
        if (Utils.isLogin()) {
            key += applicationEx.getCurrentUser().getServerId();
        }
        if (applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) applicationEx.readObject(key);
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
            // Praise rows are deleted for three separate type values, each passed as both
            // arguments.
            case PRAISE_MSG:
                myDao.deleteMessageByType(26, 26);
                myDao.deleteMessageByType(532, 532);
                myDao.deleteMessageByType(600, 600);
                countVO.setLike(0);
                break;
        }
        // Resetting page makes refreshList clear data before reading, so the emptied list is
        // shown.
        page = 0;
        applicationEx.saveObject(countVO, key);
        refreshList();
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
    public int getLoadMoreOffset() {
        return 1;
    }

    @OnClick({R.id.title_left, R.id.clear_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.clear_text:
                MessageListClearPopWindow messageListClearPopWindow = new MessageListClearPopWindow(this);
                messageListClearPopWindow.setOnPopWindowItemClickListener(view -> {
                    messageListClearPopWindow.dismiss();
                    clearMessageList();
                });
                messageListClearPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * The extra keys "msgtype" and "title" must match the ones read in init.
     */
    public static void launchActivity(Context ctx, MessageType msgtype, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgtype", msgtype);
        bundle.putString("title", title);
        Utils.jumpNewTaskUI(ctx, MessageListActivity.class, bundle);
    }

    /**
     * Each value is handled by four switches: in initData, refreshList, getMsgHandler and
     * clearMessageList. A new value needs a case in each of them.
     */
    public enum MessageType {
        SYS_MSG, FANS_MSG, COMMENT_MSG, PRAISE_MSG
    }

}
