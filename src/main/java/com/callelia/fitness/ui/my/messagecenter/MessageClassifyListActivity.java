package com.callelia.fitness.ui.my.messagecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qmall.common.webview.QMallWebViewActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.topic.TopicReplyDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.my.messagecenter.adapter.MessageListAdapter;
import com.callelia.fitness.ui.my.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one category of message-center entries from the local database. When the cached unread
 * count for that category is above zero, it first fetches from the server, stores the result, and
 * then reloads from the database.
 */
public class MessageClassifyListActivity extends BaseActivity implements View.OnClickListener, ClassObserver, XListView.IXListViewListener {


    @BindView(R.id.title_back_text)
    TextView mBackTv;
    @BindView(R.id.title_textView)
    TextView mTitleTv;
    @BindView(R.id.listview)
    XListView listview;
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    private CommonTipsDialog mCommonTipsDialog;
    private MessageCenterModel listItem;
    private MessageType MSGTYPE;
    private int page = 0;
    private String title;
    private MessageListAdapter adapter;
    private MessageCountVO countVO;
    private ArrayList<MessageCenterModel> data = new ArrayList<MessageCenterModel>();

    //left delete
    private static final int REQUEST_FOR_RESULT_DELETE_TALK = 30;
    private PopupWindow mDeleteWindow;
    private int mCurrentX;
    private int mCurrentY;

    /**
     * Assigned in refreshListView. agreePartner's success path also uses it to persist the
     * accepted state.
     */
    private IMyDao myDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_classify_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
        setListener();
    }


    public static enum MessageType {
        SYS_MSG, FANS_MSG, COMMENT_MSG, PRAISE_MSG, SCRIP_MSG;
    }


    /**
     * Registers the list, touch, back and empty-view handlers. Tapping the empty view repeats the
     * whole load, including the server check.
     */
    public void setListener() {
        mBackTv.setOnClickListener(this);
        mEmptyLayout.setOnClickListener(v -> loadMsg());
        listview.setXListViewListener(this);
        listview.setOnTouchListener(mOnTouchListener);
        listview.setOnItemLongClickListener((parent, view, position, id) -> {
            // List positions here run one higher than the adapter index, so one is subtracted
            // before the lookup.
            listItem = adapter.getItem(position - 1);
            if (listItem != null) {
                // Uses the coordinates mOnTouchListener recorded on the latest touch, so the popup
                // opens where the finger is.
                createDeleteWindow(mCurrentX, mCurrentY);
            }
            // Returning true consumes the long press, so the item click handler does not also
            // fire.
            return true;
        });
        listview.setOnItemClickListener((parent, view, position, id) -> {
            MessageCenterModel item = adapter.getItem(position - 1);
            if (item != null) {
                // Only the in-memory item is flagged read here; nothing in this handler writes it
                // to the database.
                item.setIsRead(1);
                adapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                // Message type codes not listed below only mark the item read and open nothing.
                switch (item.getMsgType()) {
                    case 0:
                        SettingAnounceActivity.launcherActivity(this, "", item.getMsgUrl(), false, false);
                        break;
                    case 4001:
                    case 4002:
                    case 4012:
                        QMallWebViewActivity.launchActivity(MessageClassifyListActivity.this, null, "true");
                        break;
                    case 11:
                    case 12:
                        PersonalHomePageActivity.launchActivity(MessageClassifyListActivity.this, item.getSenderUserId());
                        break;
                    case 22:
                        PartnerDetailActivity.launchActivity(MessageClassifyListActivity.this, "", item.getNoteId());
                        QMallWebViewActivity.launchActivity(MessageClassifyListActivity.this, null, "true");
                        break;
                    case 17:
                        if (!StringUtils.isEmpty(item.getAssociationId())) {
                            FeedDetailActivity.launchActivityFromMsgCenter(MessageClassifyListActivity.this, item.getAssociationId(), null, null, null);
                        }
                        break;
                    case 20:
                    case 26:
                        FeedDetailActivity.launchActivity(MessageClassifyListActivity.this, item.getNoteId(), item.getSenderUserId(), item.getSenderNickname());
                        break;
                    case 21:
                        TopicVO topicDto = new TopicVO();
                        topicDto.setTopicid(item.getNoteId());
                        topicDto.setLordUserId(item.getSenderUserId());
                        bundle.putSerializable("topicItem", topicDto);
                        // A topic reply is opened only when the message carries a page value;
                        // otherwise the tap does nothing more.
                        if (!TextUtils.isEmpty(item.getPage())) {
                            bundle.putString("replyTopicIndex", item.getPage());
                            bundle.putString("replyFloor", item.getFloor());
                            bundle.putString("flag", "message");
                            Utils.jumpUI(MessageClassifyListActivity.this, TopicReplyDetialActivity.class, false, false, bundle);
                        }
                        break;
                    case 25:
                        FeedDetailActivity.launchActivityFromMsgCenter(MessageClassifyListActivity.this, item.getNoteId(), item.getSenderUserId(), item.getSenderNickname(), item.getNoteItemId());
                        break;
                }
            }
        });
    }

    //mCurrentX, mCurrentY 是当前触摸的坐标，用作删除弹窗的显示位置
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are screen-relative, which matches showAtLocation with NO_GRAVITY.
            mCurrentX = (int) event.getRawX();
            // Shifted up by 50dp so the popup sits above the finger rather than under it.
            mCurrentY = (int) event.getRawY() - UIUtils.dip2px(v.getContext(), 50);
            // Returning false leaves scrolling, clicks and long presses to the list itself.
            return false;
        }

    };

    @Override
    public void onPause() {
        // Events are observed only while the page is in the foreground. Anything posted while
        // paused is not delivered here.
        ClassConcrete.getInstance().removeObserver(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        //友盟统计
        if (MSGTYPE == null) {
            MSGTYPE = MessageType.COMMENT_MSG;
        }
        switch (MSGTYPE) {
            case SYS_MSG:
                MobclickAgent.onPageStart("系统消息页");
                break;
            case COMMENT_MSG:
                MobclickAgent.onPageStart("评论页");
                break;
            case PRAISE_MSG:
                MobclickAgent.onPageStart("点赞页");
                break;
            case FANS_MSG:
                MobclickAgent.onPageStart("粉丝关注页");
                break;
            case SCRIP_MSG:
                MobclickAgent.onPageStart("私信页");
                break;
        }
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
    }


    public void init() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields null, which later falls back to COMMENT_MSG.
            MSGTYPE = (MessageType) bundle.getSerializable("msgtype");
            title = bundle.getString("title");
        }
        adapter = new MessageListAdapter(this, data);
        listview.setAdapter(adapter);
        loadMsg();

    }

    /**
     * Pull-down refresh repeats the unread check and may hit the server again.
     */
    public void onRefresh() {
        loadMsg();
    }

    /**
     * Load-more reads only the next local page and never contacts the server.
     */
    public void onLoadMore() {
        refreshListView();
    }


    /**
     * On success it parses and stores the server data, zeroes this category's unread counters and
     * saves them. It always finishes by rebuilding the list from page 0, even on failure or empty
     * data.
     */
    private ValidationHttpResponseHandler getMsgHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                if (!TextUtils.isEmpty(result.getData())) {
                    JSONObject obj;
                    switch (MSGTYPE) {
                        case SYS_MSG:
                            obj = JSON.parseObject(result.getData());
                            MessageCenterModel.praseBulletinMsg(obj.getJSONObject("BulletinMessageDto"));
                            MessageCenterModel.praseSysMsg(obj.getJSONArray("SystemMessageDto"));
                            // Both counters are cleared because loadMsg reads their combined value
                            // for the system category.
                            countVO.setBulletin(0);
                            countVO.setSysmsg(0);
                            break;
                        case COMMENT_MSG:
                            MessageCenterModel.praseCommentMsg(JSON.parseArray(result.getData()));
                            countVO.setComment(0);
                            break;
                        case PRAISE_MSG:
                            MessageCenterModel.praseCommentMsg(JSON.parseArray(result.getData()));
                            countVO.setLike(0);
                            break;
                        case FANS_MSG:
                            obj = JSON.parseObject(result.getData());
                            MessageCenterModel.praseSysMsg(obj.getJSONArray("SystemMessageDto"));
                            countVO.setFollowMsg(0);
                            break;
                        case SCRIP_MSG:
                            countVO.setLetterMsg(0);
                            MessageCenterModel.praseScripMsg(JSON.parseArray(result.getData()));
                            break;
                    }
                    // Must match the key built in loadMsg, or the cleared counts would never be
                    // read back. When logged out, the bare prefix is used.
                    String key = "message_noread_count_v4p4_user_";
                    if (Utils.isLogin()) {
                        key += applicationEx.getCurrentUser().getServerId();
                    }
                    applicationEx.saveObject(countVO, key);
                }
            }
            // Page 0 makes refreshListView clear the list and replace it instead of appending.
            page = 0;
            refreshListView();
        }
    };

    private void loadMsg() {
        // Concatenation with "" shows the text "null" when no title extra was passed.
        mTitleTv.setText("" + title);
        countVO = new MessageCountVO();
        String key = "message_noread_count_v4p4_user_";
        if (Utils.isLogin()) {
            key += applicationEx.getCurrentUser().getServerId();
        }
        // Without a cached entry, the freshly created MessageCountVO is used.
        if (applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) applicationEx.readObject(key);
        }
        int noReadCount = 0;
        String msgType = "";
        if (MSGTYPE == null) {
            MSGTYPE = MessageType.COMMENT_MSG;
        }
        switch (MSGTYPE) {
            case SYS_MSG:
                msgType = "1";
                AppConfig.setMessageNewFans(applicationEx, "0");
                noReadCount = countVO.getSysmsgandbulletin();
                break;
            case COMMENT_MSG:
                msgType = "2";
                noReadCount = countVO.getComment();
                break;
            case PRAISE_MSG:
                msgType = "5";
                noReadCount = countVO.getLike();
                break;
            case FANS_MSG:
                msgType = "3";
                AppConfig.setMessageNewFans(applicationEx, "0");
                noReadCount = countVO.getFollowMsg();
                break;
            case SCRIP_MSG:
                msgType = "4";
                noReadCount = countVO.getLetterMsg();
                break;
        }
        // The server is queried only when there are unread items; otherwise only the local
        // database is read.
        if (noReadCount > 0) {
            RequestParams params = new RequestParams();
            // These codes are what the server expects for each category. They do not follow the
            // enum order.
            params.put("type", msgType);
            applicationEx.getServiceHelper().getMyService().getMsgByTypeV44(params, getMsgHandler);
        } else {
            refreshListView();
        }
    }


    public void refreshListView() {
        myDao = applicationEx.getUserDaoHelper().getMyDao();
        listview.refreshComplete();
        // Page 0 replaces the list contents; a higher page appends to them.
        if (page == 0) {
            data.clear();
        }
        List<MessageCenterModel> list = new ArrayList<>();
        String nullMsg = "";
        switch (MSGTYPE) {
            case SYS_MSG:
                list = myDao.findSysMessage(page);
                nullMsg = "亲，您暂时木有消息哦~";
                break;
            case COMMENT_MSG:
                list = myDao.findCommentMessage(page);
                nullMsg = "亲，您暂时还木有收到任何评论消息哦~";
                break;
            case PRAISE_MSG:
                list = myDao.findMessageByTypeAndNum(26, 26, page);
                nullMsg = "亲，您暂时还木有收到任何赞哦~";
                break;
            case FANS_MSG:
                list = myDao.findMessageByTypeAndNum(11, 15, page);
                nullMsg = "亲，您暂时木有收到任何关注消息哦~";
                break;
            case SCRIP_MSG:
                list = myDao.findMessageByTypeAndNum(30, 39, page);
                nullMsg = "亲，您暂时木收到私信哦~";
                break;
        }
        data.addAll(list);
        if (data != null && data.size() == 15) {
            page++;
            listview.setPullLoadEnable(true);
        } else {
            listview.setPullLoadEnable(false);
        }

        // The adapter wraps the same data list, so this reflects what was just loaded.
        if (adapter.isEmpty()) {
            mEmptyLayout.setErrorType(1);
            mEmptyLayout.setErrorImag(R.drawable.bg_message_empty);
            mEmptyLayout.setErrorMessage(nullMsg);
            mEmptyLayout.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setErrorType(4);
            mEmptyLayout.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }

    }

    public void postDataUpdate(Object data) {
    }


    /**
     * Returns true only for events handled here. Accepting a request applies only on the fans
     * list, and the event object carries the row index as a string.
     */
    public boolean onDataUpdate(Object data) {
        EventBean event = (EventBean) data;
        boolean flag = false;
        if (event.getType() == 1) {
            if (MSGTYPE == MessageType.FANS_MSG) {
                switch (event.getClickId()) {
                    case R.id.confirm_text:
                        //设置已读
                        this.data.get(Integer.valueOf(event.getObj().toString())).setIsRead(1);
                        agreePartner("agree_partner", this.data.get(Integer.valueOf(event.getObj().toString())));
                        flag = true;
                        break;
                }
            }
        } else if (2 == event.getType()) {
            switch (event.getClickId()) {
                case R.id.add_follow:
                    flag = true;
                    break;
            }
        }
        return flag;
    }


    /**
     * action is sent to the server as given. "reject_partner" only shows a toast; any other action
     * stores the sender as the user's partner and marks the message accepted.
     */
    private void agreePartner(final String action, final MessageCenterModel messageCenter) {

        ValidationHttpResponseHandler agreePartnerHandler = new ValidationHttpResponseHandler() {

            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                // The response may arrive after the activity is gone, so no UI is touched then.
                if (!isDestroy) {
                    dismissProgressDialog();
                    showShortToast(errorMessage);
                }
            }

            public void onComplete(Result result) {

                super.onComplete(result);
                if (!isDestroy) {
                    dismissProgressDialog();
                    if (result.OK()) {
                        if ("reject_partner".equals(action)) {
                            showShortToast("已拒绝" + messageCenter.getSenderNickname() + "添加拍档请求");
                        } else {
                            UserModel user = applicationEx.getCurrentUser();
                            user.setPartnerId(messageCenter.getSenderUserId());
                            user.setPartnerAvatar(messageCenter.getSenderLogo());
                            user.setPartnerName(messageCenter.getSenderNickname());
                            applicationEx.getDBService().updateUser(user);
                            messageCenter.setIsAccpet(1);
                            myDao.updateMessageCenterModel(messageCenter);//更新数据库
                            // Resets to page 0 so the list is rebuilt from the database with the
                            // accepted state.
                            page = 0;
                            refreshListView();
                            adapter.notifyDataSetChanged();
                            //撮合成功的Dialog提示
                            if (mCommonTipsDialog == null)
                                mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(MessageClassifyListActivity.this, null, "赶紧动起来吧，PK全国瘦身战友！",
                                        "关闭", "", MessageClassifyListActivity.this);
                            mCommonTipsDialog.show();
                        }
                    } else {
                        showShortToast(result.getMsg());
                    }
                }
            }
        };
        showProgressDialog("邀请发送中");
        applicationEx.getServiceHelper().getMyService().confirmPartner(agreePartnerHandler, messageCenter.getSenderUserId(), action);
    }


    @SuppressLint("InflateParams")
    private void createDeleteWindow(int mCurrentX, int mCurrentY) {
        if (null == mDeleteWindow) {
            mDeleteWindow = new PopupWindow();
            View mDeleteLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_message_delete, null);

            mDeleteWindow = new PopupWindow(this);
            // A background drawable is set so outside touches can dismiss the window on older
            // platform versions.
            mDeleteWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            // -2 is WRAP_CONTENT for both height and width.
            mDeleteWindow.setHeight(-2);
            mDeleteWindow.setWidth(-2);
            mDeleteWindow.setOutsideTouchable(true);
            mDeleteWindow.setContentView(mDeleteLayout);
            mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);
            LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout.findViewById(R.id.view_main_right_delete_whole_layout);
            mItemWholeLayout.setOnClickListener(v -> {
                // The row is removed from the database first, then from the in-memory list backing
                // the adapter.
                applicationEx.getUserDaoHelper().getMyDao().deleteMessageCenterModel(listItem);
                data.remove(listItem);
                adapter.notifyDataSetChanged();
                mDeleteWindow.dismiss();
            });


        }
        mDeleteWindow.showAtLocation(listview, Gravity.NO_GRAVITY, mCurrentX, mCurrentY);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_RESULT_DELETE_TALK:
                if (resultCode == RESULT_OK) {
                    // Only the exact string "true" triggers a reload; a missing or other value
                    // leaves the list unchanged.
                    if (!StringUtils.isEmpty(data.getStringExtra("deleteTalkSuccess")) && data.getStringExtra("deleteTalkSuccess").equals("true")) {
                        refreshListView();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_text:
                finish();
                break;
            case R.id.dismiss_btn:
            case R.id.confirm_btn:
                // These ids belong to the tips dialog's buttons, which route clicks here.
                mCommonTipsDialog.dismiss();
                break;
        }

    }


    /**
     * The "msgtype" and "title" keys must match those read in init.
     */
    public static void launchActivity(Context ctx, MessageType msgtype, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("msgtype", msgtype);
        bundle.putString("title", title);
        Utils.jumpNewTaskUI(ctx, MessageClassifyListActivity.class, bundle);
    }


}
