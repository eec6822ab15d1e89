/*
 * Shows one category of messages (system and bulletin, comments, or private letters), chosen by
 * MessageType, in an XListView. Rows are read page by page from the local DAO. A pull-to-refresh
 * goes through loadMsg, which reads a per-user cached unread count and asks the server only when
 * that category has unread items. The response handler clears those counts, saves them back and
 * rebuilds the list from page 0. Taps route each row by its numeric message type to a detail
 * screen, long-presses open a delete popup at the last touch point, and while resumed the fragment
 * takes observer events that confirm a partner request.
 */
package com.callelia.fitness.ui.my.messagecenter.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.common.webview.BeautyWebViewActivity;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.course.CourseListActivity;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.TopicReplyDetialActivity;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.my.messagecenter.adapter.MessageListAdapter;
import com.callelia.fitness.ui.my.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.ui.my.partner.PartnerVSActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.business.personal.TalkActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.xlistview.XListView;
import com.callelia.fitness.view.xlistview.XListView.IXListViewListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息模块 - 分类别(系统,私信,评论)消息列表
 */
public class MessageCenterFragment extends BaseFragment implements OnClickListener, ClassObserver, IXListViewListener {

    /**
     * Serves as the request code for the chat screen and also as the message type value (30) whose
     * rows open that screen.
     */
    private static final int REQUEST_FOR_RESULT_DELETE_TALK = 30;

    /**
     * Category shown by this instance. newInstance sets it and restoreMsgType refills it when it
     * is null; every switch on it needs it non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    private MessageType MSGTYPE;
    /**
     * Next DAO page to read. It is reset to 0 before a full reload and advanced only after a full
     * page.
     */
    private int page = 0;
    private MessageListAdapter adapter;
    private IMyDao myDao;
    private String msgnumkey = "";

    /**
     * Unread counts for all categories. loadMsg rebuilds it from the per-user cache before any
     * request, so getMsgHandler can zero fields on it and save it back.
     */
    private MessageCountVO countVO;

    /**
     * Rows behind the adapter. The click handlers index it with the list position minus one.
     */
    private ArrayList<MessageCenterModel> data = new ArrayList<>();

    private XListView listview;
    private TextView null_data_view;
    private PopupWindow mDeleteWindow;
    /**
     * Row picked by the most recent long-press. The shared delete popup removes whichever item
     * this holds when it is tapped.
     */
    private MessageCenterModel listItem;

    /**
     * Raw screen coordinates of the latest touch, with Y moved up by 50dp. createDeleteWindow
     * places the popup there.
     */
    private int mCurrentX;
    private int mCurrentY;

    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Handles the unread-message fetch started by loadMsg. Whether or not the request succeeded,
     * it ends by reloading page 0 from the DAO, so the list is redrawn even when the fetch fails.
     */
    private ValidationHttpResponseHandler getMsgHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Only a successful result with a non-empty body is parsed. The body is an object
            // holding a bulletin and a system array for SYS_MSG, and a plain array for the other
            // two types.
            if (result.OK() && !TextUtils.isEmpty(result.getData())) {
                switch (MSGTYPE) {
                    case SYS_MSG:
                        JSONObject obj = JSON.parseObject(result.getData());
                        MessageCenterModel.praseBulletinMsg(obj.getJSONObject("BulletinMessageDto"));
                        MessageCenterModel.praseSysMsg(obj.getJSONArray("SystemMessageDto"));
                        // Only the counters of the category just fetched are zeroed, so the other
                        // categories keep their unread numbers in the saved object.
                        countVO.setBulletin(0);
                        countVO.setSysmsg(0);
                        break;
                    case COMMENT_MSG:
                        MessageCenterModel.praseCommentMsg(JSON.parseArray(result.getData()));
                        countVO.setCommentary(0);
                        break;
                    case SCRIP_MSG:
                        countVO.setLetterMsg(0);
                        MessageCenterModel.praseScripMsg(JSON.parseArray(result.getData()));
                        break;
                }
                // Same key scheme as loadMsg: a logged-in user with server id 42 gets
                // "message_noread_count_user_42", and a logged-out user gets the bare prefix.
                String key = "message_noread_count_user_";
                if (Utils.isLogin()) {
                    key += applicationEx.getCurrentUser().getServerId();
                }
                applicationEx.saveObject(countVO, key);
            }
            page = 0;
            refreshListView();
        }
    };

    /**
     * 触摸监听事件 用于定位长按事件中的坐标
     */
    private OnTouchListener mOnTouchListener = new OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Raw coordinates are used because showAtLocation below positions the popup in screen
            // terms, not relative to the row.
            mCurrentX = (int) event.getRawX();
            mCurrentY = (int) event.getRawY() - UIUtils.dip2px(v.getContext(), 50);
            // Returning false leaves the event unconsumed, so the list still gets its own click
            // and long-click handling.
            return false;
        }

    };

    /**
     * Stores the type both on the field and in the arguments Bundle. A fragment re-created from
     * its arguments can then restore it in restoreMsgType.
     */
    public static final MessageCenterFragment newInstance(MessageType MSGTYPE) {
        MessageCenterFragment f = new MessageCenterFragment();
        f.MSGTYPE = MSGTYPE;
        Bundle args = new Bundle();
        args.putSerializable("MSGTYPE", MSGTYPE);
        f.setArguments(args);
        return f;
    }

    /**
     * Called before the switches in onResume and loadMsg. It falls back to COMMENT_MSG when
     * neither the field nor the arguments hold a type.
     */
    private void restoreMsgType() {
        if (MSGTYPE == null && getArguments() != null) {
            MSGTYPE = (MessageType) getArguments().getSerializable("MSGTYPE");
        }
        if (MSGTYPE == null) {
            MSGTYPE = MessageType.COMMENT_MSG;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void onResume() {
        // MSGTYPE is set by newInstance and also stored in the fragment arguments. A fragment
        // re-created by the system restores it from there; the comment list is the fallback.
        restoreMsgType();
        // Starts analytics page timing under a per-category name. onPause ends timing under the
        // same name, so the two switches must stay in step.
        switch (MSGTYPE) {
            case SYS_MSG:
                MobclickAgent.onPageStart("系统消息页"); // 统计页面
                break;
            case COMMENT_MSG:
                MobclickAgent.onPageStart("评论页"); // 统计页面
                break;
            case SCRIP_MSG:
                MobclickAgent.onPageStart("私信页"); // 统计页面
                break;
        }

        // The observer is registered only while resumed and removed in onPause, so onDataUpdate
        // runs for the visible fragment.
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        switch (MSGTYPE) {
            case SYS_MSG:
                MobclickAgent.onPageEnd("系统消息页"); // 统计页面
                break;
            case COMMENT_MSG:
                MobclickAgent.onPageEnd("评论页"); // 统计页面
                break;
            case SCRIP_MSG:
                MobclickAgent.onPageEnd("私信页"); // 统计页面
                break;
        }
        ClassConcrete.getInstance().removeObserver(this);
        super.onPause();
    }

    @Override
    public void findViewById() {

        listview = (XListView) findViewById(R.id.listview);
        null_data_view = (TextView) findViewById(R.id.null_data_view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setListener() {
        // Tapping the empty-state text retries the whole load, including the unread-count check.
        null_data_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMsg();
            }
        });
        listview.setXListViewListener(this);
        listview.setOnTouchListener(mOnTouchListener);
        listview.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one ahead of the data index, hence the minus one here and
                // in the click handler.
                listItem = data.get(position - 1);
                createDeleteWindow(mCurrentX, mCurrentY);
                return true;
            }
        });
        listview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageCenterModel item = data.get(position - 1);

                // The read flag is set on the in-memory item and the adapter is redrawn before any
                // navigation, so unknown types still end up marked read.
                data.get(position - 1).setIsRead(1);
                adapter.notifyDataSetChanged();

                Bundle bundle = new Bundle();
                switch (item.getMsgType()) {
                    case 0:
                        // Type 0 opens the announcement screen with the message URL.
                        SettingAnounceActivity.launcherActivity(getActivity(), "", item.getMsgUrl(), false, false);
                        break;
                    case 11: // 个人广场话题
                    case 12: // 个人广场回帖
                        PersonalHomePageActivity.launchActivity(getActivity(), item.getSenderUserId());
                        break;
                    case 20://心情点赞
                        FeedDetailActivity.launchActivity(getActivity(),item.getNoteId(),item.getSenderUserId(),item.getSenderNickname());
                        break;
                    case 21://回帖点赞
                        // For type 21, a row without a page value returns early after being marked
                        // read, so no screen opens.
                        TopicVO topicDto = new TopicVO();
                        topicDto.setTopicid(item.getNoteId());
                        topicDto.setLordUserId(item.getSenderUserId());
                        bundle.putSerializable("topicItem", topicDto);
                        if(TextUtils.isEmpty(item.getPage())){
                            return;
                        }
                        bundle.putString("replyTopicIndex", item.getPage());
                        bundle.putString("replyFloor", item.getFloor());
                        bundle.putString("flag", "message");
                        Utils.jumpUI(getActivity(),TopicReplyDetialActivity.class, false, false, bundle);
                        break;
                    case 22: // 拍戏赛投票
                        bundle.putString("Id", item.getNoteId());
                        Utils.jumpUI(getActivity(), PartnerVSActivity.class, false, false, bundle);
                        break;
                    case 24:
                        TopicVO topic24Dto = new TopicVO();
                        topic24Dto.setTopicid(item.getNoteId());
                        topic24Dto.setLordUserId(item.getSenderUserId());
                        bundle.putSerializable("topicItem", topic24Dto);
                        bundle.putString("flag", "message");
                        Utils.jumpUI(getActivity(), TopicDetialActivity.class, false, false, bundle);
                        break;
                    // Matches message type 30. The chat opens only for a logged-in user, and it is
                    // started for result so onActivityResult can reload after a chat is deleted.
                    case REQUEST_FOR_RESULT_DELETE_TALK:
                        if (!Utils.isLogin(getActivity())) {
                            break;
                        }
                        Bundle talkBundle = new Bundle();
                        talkBundle.putString("targetId", item.getSenderUserId());
                        talkBundle.putString("targetName", item.getSenderNickname());
                        talkBundle.putString("targetSex", item.getSenderSex());
                        // The avatar extra is omitted when the sender logo is empty.
                        if (!StringUtils.isEmpty(item.getSenderLogo())) {
                            talkBundle.putString("targetPic", item.getSenderLogo());
                        }
                        Intent intent = new Intent(getActivity(), TalkActivity.class);
                        intent.putExtras(talkBundle);
                        startActivityForResult(intent, REQUEST_FOR_RESULT_DELETE_TALK);
                        break;
                    case 4001:// 体重趋势变化
                    case 4002:// 围度变化趋势
                    case 4012:// 评测数据已生成到我的足迹
                        Utils.jumpUI(getActivity(), BeautyOnlineMainActivity.class);
                        break;
                    case 4003:// 综合评测 - 我的评测（点击查看完整报告）
                        // The report URL is built from the row's param. disBottom is passed as the
                        // string "true", not a boolean.
                        IBeautyOnLineService beautyService = ApplicationEx.getInstance().getServiceHelper().getBeautyOnLineService();
                        String url = beautyService.getReportInfoH5(item.getParam(), "1","1");
                        Intent i = new Intent(getActivity(), BeautyWebViewActivity.class);
                        Bundle bun = new Bundle();
                        bun.putString("url", url);
                        bun.putString("disBottom", "true");
                        i.putExtras(bun);
                        startActivity(i);
                        break;

                    case 4004:
                    case 4005:
                    case 4006:
                    case 4007:
                    case 4008: // 上午下午训练安排
                    case 4009: // 上午下午训练安排
                    case 4010: // 系统取消了训练室的安排
                        // Types 4004 to 4010 all open the course list with the row's param.
                        CourseListActivity.launcherActivity(getActivity(), item.getParam());
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        adapter = new MessageListAdapter(getActivity(), data);
        listview.setAdapter(adapter);
        // autoRefresh triggers onRefresh, so the first load also goes through loadMsg.
        listview.autoRefresh();
    }

    @Override
    public void onRefresh() {
        loadMsg();
    }

    @Override
    public void onLoadMore() {
        // Loading more reads only the next local DAO page. It never contacts the server.
        refreshListView();
    }

    private void loadMsg() {
        // A fresh MessageCountVO is kept when no cache entry exists, so all of its counts start at
        // their defaults.
        countVO = new MessageCountVO();
        String key = "message_noread_count_user_";
        if (Utils.isLogin()) {
            key += applicationEx.getCurrentUser().getServerId();
        }
        if (applicationEx.isReadDataCache(key)) {
            countVO = (MessageCountVO) applicationEx.readObject(key);
        }
        int noReadCount = 0;
        String msgType = "";
        restoreMsgType();
        switch (MSGTYPE) {
            case SYS_MSG:
                msgType = "sysmsgandbulletin";
                msgnumkey = "message_sysmsg_num";
                // Opening the system category also resets the stored new-fans flag to "0".
                AppConfig.setMessageNewFans(applicationEx, "0");
                // The system category uses the combined sysmsg-and-bulletin count to decide
                // whether to fetch.
                noReadCount = countVO.getSysmsgandbulletin();
                break;
            case COMMENT_MSG:
                msgType = "commentary";
                msgnumkey = "message_commentary_num";
                noReadCount = countVO.getCommentary();
                break;
            case SCRIP_MSG:
                msgType = "letterMsg";
                msgnumkey = "message_letterMsg_num";
                noReadCount = countVO.getLetterMsg();
                break;
        }
        // Example: a cached comment count of 3 sends a "commentary" request, whose handler then
        // reloads the list, while a count of 0 goes straight to the local page 0.
        if (noReadCount > 0) {
            RequestParams params = new RequestParams();
            params.put("type", msgType);
            applicationEx.getServiceHelper().getMyService().getMsgByType(params, getMsgHandler);
        } else {
            page = 0;
            refreshListView();
        }
    }

    public void refreshListView() {
        // The DAO is fetched on each call. agreePartner's handler also uses this field.
        myDao = applicationEx.getDaoHelper().getMyDao();
        // Stops the refresh indicator first, whichever path led here.
        listview.refreshComplete();
        // Page 0 means a full reload, so existing rows are dropped. Later pages append.
        if (page == 0) {
            data.clear();
        }
        List<MessageCenterModel> list = new ArrayList<MessageCenterModel>();
        String nullMsg = "";
        switch (MSGTYPE) {
            case SYS_MSG:
                list = myDao.findSysMessage(page);
                nullMsg = "亲，您暂时木有消息哦~";
                break;
            case COMMENT_MSG:
                // Comment messages are read from the DAO type range 20 to 29, and private letters
                // below from 30 to 39.
                list = myDao.findMessageByTypeAndNum(20, 29, page);
                nullMsg = "亲，您暂时还木有收到任何评论消息哦~";
                break;
            case SCRIP_MSG:
                list = myDao.findMessageByTypeAndNum(30, 39, page);
                nullMsg = "亲，您暂时木收到私信哦~";
                break;
        }
        // Trace: page 0 returns 15 rows, so page becomes 1 and more loading is allowed. onLoadMore
        // then reads page 1; if it returns 7, those are appended and loading is switched off.
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // Further loading is enabled, and page advanced, only when the page just read holds
        // exactly 15 rows. Any other count, including zero, turns pull-to-load off.
        if (list != null && list.size() == 15) {
            page++;
            listview.setPullLoadEnable(true);
        } else {
            listview.setPullLoadEnable(false);
        }
        // Checks the adapter, which reflects all accumulated rows, not just the last page. The
        // empty text is the one chosen for the current category.
        if (adapter.isEmpty()) {
            null_data_view.setText(nullMsg);
            null_data_view.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            null_data_view.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        }
    }

    public enum MessageType {
        SYS_MSG, COMMENT_MSG, SCRIP_MSG
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Returns true only when this fragment handled the event.
        boolean flag = false;
        EventBean event = (EventBean) data;
        // Only type-1 events are handled, and only by the system-message fragment.
        if (event.getType() == 1) {
            if (MSGTYPE == MessageType.SYS_MSG)
                switch (event.getClickId()) {
                    case R.id.confirm_text:
                        // The event object's string form is parsed as an index into the row list.
                        // this.data is needed because the parameter named data hides the field.
                        this.data.get(Integer.valueOf(event.getObj().toString())).setIsRead(1);
                        // The row is marked read in memory before the confirm request is sent with
                        // the "agree_partner" action.
                        agreePartner("agree_partner", this.data.get(Integer.valueOf(event.getObj().toString())));
                        flag = true;
                        break;
                    default:
                        break;
                }
        }

        return flag;
    }

    /**
     * 同意战友内的邀请
     */
    private void agreePartner(final String action, final MessageCenterModel messageCenter) {

        // Built per call so the callbacks capture this action and row.
        ValidationHttpResponseHandler agreePartnerHandler = new ValidationHttpResponseHandler() {
            public void onFailure(int errorCode, String errorMessage, String errorResult) {

                super.onFailure(errorCode, errorMessage, errorResult);
                // isDestroy guards all UI work, so a reply arriving after the fragment is gone
                // does not touch dialogs or toasts.
                if (!isDestroy) {
                    dismissProgressDialog();
                    showShortToast(errorMessage);
                }
            }

            @Override
            public void onComplete(Result result) {

                super.onComplete(result);
                if (isDestroy)// 界面已销毁则不再处理结果
                {
                    return;
                }
                dismissProgressDialog();
                if (result.OK()) {

                    // For any action other than "reject_partner", a successful reply stores the
                    // sender as the current user's partner.
                    if ("reject_partner".equals(action)) {
                        // 提示成功
                        showShortToast("已拒绝" + messageCenter.getSenderNickname() + "添加拍档请求");

                    } else {

                        UserModel user = applicationEx.getCurrentUser();
                        user.setPartnerId(messageCenter.getSenderUserId());
                        user.setPartnerAvatar(messageCenter.getSenderLogo());
                        user.setPartnerName(messageCenter.getSenderNickname());
                        // The partner fields are written to the current user and persisted through
                        // the DB service. The row is then marked accepted and saved through the
                        // DAO.
                        applicationEx.getDBService().updateUser(user);
                        messageCenter.setIsAccpet(1);
                        // 更新拍档消息状态
                        myDao.updateMessageCenterModel(messageCenter);

                        // Reloads page 0 so the list shows the stored accepted state.
                        page = 0;
                        refreshListView();
                        adapter.notifyDataSetChanged();
                        // The tips dialog is created once and reused. This fragment is its click
                        // listener, so onClick dismisses it.
                        if (null == mCommonTipsDialog) {
                            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), null, "赶紧动起来吧，PK全国瘦身战友！", "关闭", "", MessageCenterFragment.this);
                        }
                        mCommonTipsDialog.show();
                    }
                } else {
                    showShortToast(result.getMsg());
                }
            }

        };

        // The progress dialog shown here is dismissed in both onComplete and onFailure, unless the
        // fragment is destroyed first.
        showProgressDialog("正在发送邀请，请稍候...");
        applicationEx.getServiceHelper().getMyService().confirmPartner(agreePartnerHandler, messageCenter.getSenderUserId(), action);
    }

    /**
     * 长按弹出删除消息窗口
     */
    @SuppressLint("InflateParams")
    private void createDeleteWindow(int mCurrentX, int mCurrentY) {
        // The popup and its click handler are built only on first use. Later long-presses reuse
        // them and only change where the popup appears.
        if (null == mDeleteWindow) {

            mDeleteWindow = new PopupWindow();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mDeleteLayout = inflater.inflate(R.layout.view_message_delete, null);
            mDeleteWindow = new PopupWindow(getActivity());
            // 点击外部隐藏popupwindow
            mDeleteWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            mDeleteWindow.setHeight(LayoutParams.WRAP_CONTENT);
            mDeleteWindow.setWidth(LayoutParams.WRAP_CONTENT);
            mDeleteWindow.setOutsideTouchable(true);
            mDeleteWindow.setContentView(mDeleteLayout);
            mDeleteWindow.setAnimationStyle(R.style.PopupAnimation);

            LinearLayout mItemWholeLayout = (LinearLayout) mDeleteLayout.findViewById(R.id.view_main_right_delete_whole_layout);
            mItemWholeLayout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Deletes listItem, the row stored by the latest long-press, from the DAO and
                    // from the visible list, then closes the popup.
                    applicationEx.getDaoHelper().getMyDao().deleteMessageCenterModel(listItem);
                    data.remove(listItem);
                    adapter.notifyDataSetChanged();
                    mDeleteWindow.dismiss();
                }
            });
        }
        // The coordinates come from the touch listener and are shown relative to the screen via
        // NO_GRAVITY.
        mDeleteWindow.showAtLocation(listview, Gravity.NO_GRAVITY, mCurrentX, mCurrentY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_RESULT_DELETE_TALK:
                if (resultCode == Activity.RESULT_OK) {
                    // The private-letter list is reloaded from page 0 only when the chat screen
                    // returns RESULT_OK with a "deleteTalkSuccess" extra of "true".
                    if (!StringUtils.isEmpty(data.getStringExtra("deleteTalkSuccess")) && data.getStringExtra("deleteTalkSuccess").equals("true")) {
                        // 刷新私信列表
                        page = 0;
                        refreshListView();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons of the tips dialog shown after confirming a partner just dismiss it.
        switch (v.getId()) {
            case R.id.confirm_btn:
            case R.id.dismiss_btn:
                mCommonTipsDialog.dismiss();
                break;
        }
    }
}
